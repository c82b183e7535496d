package com.github.kr328.clash.service.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class Profile(
    val uuid: UUID,
    val name: String,
    val type: Type,
    val source: String,
    val active: Boolean,
    val interval: Long,
    val upload: Long,
    val download: Long,
    val total: Long,
    val expire: Long,
    val updatedAt: Long,
    val imported: Boolean,
    val pending: Boolean,
) : Parcelable {
    // The binder code sends a Type as its ordinal, so the order of these values is part of the
    // wire format.
    enum class Type {
        File, Url
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid.toString())
        parcel.writeString(name)
        parcel.writeInt(type.ordinal)
        parcel.writeString(source)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(interval)
        parcel.writeLong(upload)
        parcel.writeLong(download)
        parcel.writeLong(total)
        parcel.writeLong(expire)
        parcel.writeLong(updatedAt)
        parcel.writeInt(if (imported) 1 else 0)
        parcel.writeInt(if (pending) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                return Profile(
                    uuid = UUID.fromString(parcel.readString()!!),
                    name = parcel.readString()!!,
                    type = Type.values()[parcel.readInt()],
                    source = parcel.readString()!!,
                    active = parcel.readInt() != 0,
                    interval = parcel.readLong(),
                    upload = parcel.readLong(),
                    download = parcel.readLong(),
                    total = parcel.readLong(),
                    expire = parcel.readLong(),
                    updatedAt = parcel.readLong(),
                    imported = parcel.readInt() != 0,
                    pending = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
}
