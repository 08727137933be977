/*
 * API model for a booking that Moshi can decode and that can be passed in a Parcel. It keeps the
 * expiry as raw text and the code type as a string, and turns them into a Date or a BarcodeFormat
 * on request, falling back to null or NONE when they are absent or do not parse.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import logging.Analytics
import app.model.BarcodeFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@JsonClass(generateAdapter = true)
@Parcelize
class Booking(
    @JvmField
    val codeType: String?,
    val createdDateMillis: Long,
    val expirationDate: String?,
    val isPastExpirationDate: Boolean?,
    val voucherCode: String?,
    val voucherId: String
) : Parcelable {

    fun getCreatedDate(): Date = Date(createdDateMillis)

    fun parseExpirationDate(): Date? {
        if (expirationDate != null) {
            try {
                Analytics.log("Attempt to parse expiration date $expirationDate")
                // Parsing is in UTC and stops after the seconds, so any trailing text such as a
                // zone letter or fractions is ignored.
                val date = DATE_FORMAT.parse(expirationDate)
                Analytics.log("Attempt to parse sale expiration succeeded $date")
                return date
            } catch (e: Exception) {
                Analytics.logError(e, "Unable to parse expiration date")
            }
        }
        return null
    }

    fun getCodeType(): BarcodeFormat {
        return try {
            if (codeType != null) {
                BarcodeFormat.valueOf(codeType) ?: BarcodeFormat.NONE
            } else {
                BarcodeFormat.NONE
            }
        } catch (e: Exception) {
            BarcodeFormat.NONE
        }
    }

    companion object {

        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
