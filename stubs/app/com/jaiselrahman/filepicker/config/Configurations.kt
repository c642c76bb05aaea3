// Stand-in for com.jaiselrahman:filepicker's Configurations (no registry here serves that library):
// what FilePickerActivity lists. This stand-in lists files only (no images, videos or audio), picks
// one file, and asks for no permission, so those setters are taken and have nothing to change.
package com.jaiselrahman.filepicker.config

import android.os.Parcel
import android.os.Parcelable

class Configurations private constructor(val suffixes: Array<String>, val skipZeroSizeFiles: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(suffixes)
        parcel.writeInt(if (skipZeroSizeFiles) 1 else 0)
    }

    override fun describeContents() = 0

    class Builder {
        private var suffixes = arrayOf<String>()
        private var skipZeroSizeFiles = false

        fun setCheckPermission(checkPermission: Boolean) = this

        fun setShowFiles(showFiles: Boolean) = this

        fun setShowVideos(showVideos: Boolean) = this

        fun setShowAudios(showAudios: Boolean) = this

        fun setShowImages(showImages: Boolean) = this

        fun setSingleChoiceMode(singleChoiceMode: Boolean) = this

        fun setSuffixes(vararg suffixes: String) = apply { this.suffixes = arrayOf(*suffixes) }

        fun setSkipZeroSizeFiles(skipZeroSizeFiles: Boolean) = apply { this.skipZeroSizeFiles = skipZeroSizeFiles }

        fun build() = Configurations(suffixes, skipZeroSizeFiles)
    }

    companion object CREATOR : Parcelable.Creator<Configurations> {
        override fun createFromParcel(parcel: Parcel) =
            Configurations(parcel.createStringArray()!!, parcel.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<Configurations>(size)
    }
}
