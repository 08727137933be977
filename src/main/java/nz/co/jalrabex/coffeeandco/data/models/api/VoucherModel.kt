/*
 * Holds the API models for vouchers. A Voucher has per-language title and description maps,
 * optional display flags, media, a partner and an optional sale end timestamp. A BookedVoucher
 * pairs a Booking with its Voucher. The classes are parcelable so they can pass between Android
 * components, and the adapter classes beside this file read and write their JSON shape. Voucher
 * adds lookups that pick a language entry ignoring case, with a fallback, and a parser that turns
 * the timestamp string into a Date and logs each attempt.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import app.model.ParcelableModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import logging.Analytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Serves as a namespace with no members of its own; the nested classes carry all the data.
 */
class VoucherModel {

    @Parcelize
    @JsonClass(generateAdapter = true)
    class Voucher(
        val id: String,
        val description: Map<String, String>,
        val displayOptions: DisplayOptions?,
        val media: List<Media>,
        val partner: Partner,
        val position: Int,
        val pricePoints: Int,
        val salePeriodTo: String?,
        val title: Map<String, String>
    ) : ParcelableModel() {
        companion object {
            /**
             * Shared by all Voucher instances. The quoted 'Z' is matched as a literal character,
             * so the zone it stands for, UTC, is set on the format.
             */
            private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }

        /**
         * Scans every entry and returns the first whose key equals langKey ignoring case, so "EN"
         * finds an "en" entry. On a miss it logs, then falls back to the value of the first key in
         * the map's iteration order. An empty map yields null.
         */
        fun descriptionFor(langKey: String): String? {
            description.forEach {
                if (it.key.equals(langKey, ignoreCase = true)) {
                    return it.value
                }
            }
            Analytics.log("Description for language key $langKey not found, returning first language found or nothing")
            // Fall back to the first language present, if any
            return description.keys.firstOrNull()?.let {
                description[it]
            }
        }

        /**
         * Same lookup as descriptionFor, applied to the title map: a case-insensitive match first,
         * then the first key's value, then null for an empty map.
         */
        fun titleFor(langKey: String): String? {
            title.forEach {
                if (it.key.equals(langKey, ignoreCase = true)) {
                    return it.value
                }
            }
            Analytics.log("Title for language key $langKey not found, returning first language found or nothing")
            return title.keys.firstOrNull()?.let {
                title[it]
            }
        }

        /**
         * Returns null both when salePeriodTo is null and when parsing throws, so callers cannot
         * tell the two apart; only the second case is logged as an error. The text must fit the
         * yyyy-MM-dd'T'HH:mm:ss'Z' pattern and is read as UTC.
         */
        fun parseSalePeriodTo(): Date? {
            return try {
                salePeriodTo?.let {
                    Analytics.log("Attempt to parse sale period date $it")
                    val response = dateFormat.parse(it)
                    Analytics.log("Attempt to parse sale period date succeeded $response")
                    response
                }
            } catch (e:Exception){
                Analytics.logError(e, "Unable to parse sale period date")
                null
            }
        }

        /**
         * Compares all nine constructor properties, the same set hashCode folds in, so equal
         * vouchers produce equal hash codes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Voucher

            if (id != other.id) return false
            if (description != other.description) return false
            if (displayOptions != other.displayOptions) return false
            if (media != other.media) return false
            if (partner != other.partner) return false
            if (position != other.position) return false
            if (pricePoints != other.pricePoints) return false
            if (salePeriodTo != other.salePeriodTo) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Starts from id's hash and, for each later property f in declaration order, sets result
         * to 31 * result + hash(f). Ints add their own value, and the nullable displayOptions and
         * salePeriodTo add 0 when null.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (displayOptions?.hashCode() ?: 0)
            result = 31 * result + media.hashCode()
            result = 31 * result + partner.hashCode()
            result = 31 * result + position
            result = 31 * result + pricePoints
            result = 31 * result + (salePeriodTo?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            return result
        }

        /**
         * isFeatured alone is nullable here; the JSON adapter treats the other six flags as
         * required.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        class DisplayOptions(
            val isFeatured: Boolean?,
            val isPartnerAddressVisible: Boolean,
            val isPartnerEmailVisible: Boolean,
            val isPartnerNameVisible: Boolean,
            val isPartnerPhoneVisible: Boolean,
            val isPartnerUrlVisible: Boolean,
            val isSalePeriodVisible: Boolean
        ): Parcelable

        @Parcelize
        @JsonClass(generateAdapter = true)
        class Partner(
            val name: String?,
            val email: String?,
            val id: String,
            val phone: String?,
            val url: String?,
            val tenantId: String,
            val address: String?
        ): Parcelable

    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class BookedVoucher(
        val booking: Booking,
        val voucher: Voucher
    ) : ParcelableModel(), Parcelable
}
