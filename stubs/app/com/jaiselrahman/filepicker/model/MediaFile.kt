// Stand-in for com.jaiselrahman:filepicker's MediaFile (no registry here serves that library):
// the file that FilePickerActivity returns.
package com.jaiselrahman.filepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MediaFile(val uri: Uri) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MediaFile> {
        override fun createFromParcel(parcel: Parcel) =
            MediaFile(parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!)

        override fun newArray(size: Int) = arrayOfNulls<MediaFile>(size)
    }
}
