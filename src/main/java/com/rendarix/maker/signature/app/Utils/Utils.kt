package com.rendarix.maker.signature.app.Utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore

import java.io.File

// Adds the image file at path to the device's gallery (MediaStore images).
fun saveImageToGallery(contentResolver: ContentResolver, path: String) {
    MediaStore.Images.Media.insertImage(contentResolver, path, File(path).name, null)
}

// The file path of a plain path, a file: URI, or a content: URI that MediaStore knows the file of.
fun getpdfPath(context: Context, uri: Uri): String {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(0)?.let { return it }
            }
        }
    }
    return uri.path ?: uri.toString()
}

// True when every pixel is white or fully transparent.
fun ImageIsBlankOrWhite(bitmap: Bitmap): Boolean {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    return pixels.all { Color.alpha(it) == 0 || it and 0xFFFFFF == 0xFFFFFF }
}
