/*
 * Holds a language's code, display name and selection flag, and makes it Parcelable by writing and
 * reading those three fields in one fixed order.
 */
package com.android.inputmethod.latin.model

import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(
    var languageCode: String? = null,
    var languageName: String? = null,
    var isSelected: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(languageCode)
        dest.writeString(languageName)
        // The boolean is sent as an int, 1 for true and 0 for false.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            // Reads must follow the write order of code, name, then flag; any nonzero int becomes
            // true.
            return LanguageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LanguageModel?> = arrayOfNulls(size)
    }
}
