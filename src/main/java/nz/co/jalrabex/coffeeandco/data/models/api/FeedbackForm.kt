/*
 * Holds a feedback submission built from JSON or from a Parcel. subject, message and deviceInfo
 * are required, and the five location and id fields are optional. The init block rejects messages
 * over 255 characters on every construction path, including the parcel constructor.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcel
import android.os.Parcelable
import app.model.MessageTooLongError
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackForm(
    val subject: String,
    val message: String,
    val deviceInfo: String,
    val deviceLocation: String?,
    val machineId: String?,
    val orderId: String?,
    val topUpId: String?,
    val walletId: String?
) : Parcelable {

    /**
     * 255 characters pass and 256 throw MessageTooLongError, so no form can exist with a longer
     * message.
     */
    init {
        if (message.length > 255) {
            throw MessageTooLongError()
        }
    }

    /**
     * The first three reads are cast to String and fail if the parcel holds null. The last five
     * accept null, as writeString allows for the optional fields, and the read order matches
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject)
        parcel.writeString(message)
        parcel.writeString(deviceInfo)
        parcel.writeString(deviceLocation)
        parcel.writeString(machineId)
        parcel.writeString(orderId)
        parcel.writeString(topUpId)
        parcel.writeString(walletId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackForm> {
        override fun createFromParcel(parcel: Parcel): FeedbackForm {
            return FeedbackForm(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackForm?> {
            return arrayOfNulls(size)
        }
    }
}
