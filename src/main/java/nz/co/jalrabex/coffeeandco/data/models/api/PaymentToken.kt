/*
 * Holds one stored payment method as received from JSON and passed between Android components as a
 * Parcelable. Status and type arrive as raw strings and become enums only when asked, with
 * fallbacks for unknown values: parseType feeds getLogoRes, and parseStatus feeds
 * isActiveAndValid. writeToParcel and CREATOR must keep the same field order, and equals and
 * hashCode both leave type out.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcel
import android.os.Parcelable
import com.cafeplusco.hu.R
import com.squareup.moshi.JsonClass
import app.model.CardBrand
import app.model.PaymentStatus
import app.model.TokenProvider

@JsonClass(generateAdapter = true)
class PaymentToken(
    @JvmField
    val active: Boolean,
    @JvmField
    val id:String,
    @JvmField
    val maskedData: String,
    @JvmField
    var name: String,
    @JvmField
    val status: String,
    @JvmField
    val type: String,
    @JvmField
    val validityDateMillis: Long?
) : Parcelable {
    // Java reads these properties both as fields and through accessors.
    fun getId(): String = id

    fun getName(): String = name

    fun getStatus(): String = status

    fun getType(): String = type

    /**
     * Picks the drawable for the token's logo: a masked number starting with "4" gives the Visa
     * logo, "5" gives Mastercard, and anything else gives the generic card logo. Both whens cover
     * every constant of their enum without else, so a new constant won't compile until it gets a
     * branch here.
     */
    fun getLogoRes(): Int {
        return when (parseType()) {
            TokenProvider.RBI_TOKEN -> {
                // The card brand follows from the leading digit of the masked number.
                val cardBrand = when {
                    maskedData.startsWith("4", false) -> CardBrand.VISA
                    maskedData.startsWith("5", false) -> CardBrand.MASTERCARD
                    else -> CardBrand.UNKNOWN
                }
                when (cardBrand) {
                    CardBrand.VISA -> R.drawable.visa_logo_round_tableview
                    CardBrand.MASTERCARD -> R.drawable.mastercard_logo_round_tableview
                    CardBrand.UNKNOWN -> R.drawable.creditcard_logo_round_tableview
                }
            }
            TokenProvider.PAYSEPA_TOKEN -> R.drawable.token_paysepa_logo_round_tableview
        }
    }

    // Parses the status, falling back to UNKNOWN for values that
    // aren't one of the known ones.
    fun parseStatus() = try {
        PaymentStatus.valueOf(status)
    } catch (e: Throwable) {
        PaymentStatus.UNKNOWN
    }

    /**
     * An unknown type falls back to RBI_TOKEN, so getLogoRes gives it a card logo rather than
     * failing.
     */
    fun parseType() = try {
        TokenProvider.valueOf(type)
    } catch (e: Throwable) {
        TokenProvider.RBI_TOKEN
    }

    /**
     * True only when active is set and the status parses to one of the six listed values. For
     * example, an active token with "BANK_VALID" gives true, while an unrecognised status parses
     * to UNKNOWN and gives false.
     */
    fun isActiveAndValid(): Boolean {
        if (active == false) return false

        return when (parseStatus()) {
            PaymentStatus.CREATED,
            PaymentStatus.UPDATED,
            PaymentStatus.BANK_VALID,
            PaymentStatus.BANK_NOT_HONOR_105,
            PaymentStatus.BANK_INSUFFICIENT_FUNDS_116,
            PaymentStatus.BANK_AMOUNT_LIMIT_EXCEEDED_130 -> true
            else -> false
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentToken> = object : Parcelable.Creator<PaymentToken> {
            // Reads in the order writeToParcel writes; the Long follows its own 1/0 flag.
            override fun createFromParcel(parcel: Parcel) = PaymentToken(
                parcel.readInt() != 0,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )

            override fun newArray(size: Int): Array<PaymentToken?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // The type is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentToken

        if (active != other.active) return false
        if (id != other.id) return false
        if (maskedData != other.maskedData) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (validityDateMillis != other.validityDateMillis) return false

        return true
    }

    /**
     * Combines the same six fields that equals compares, so equal tokens share a hash. name is a
     * var, so renaming a token after placing it in a HashSet or as a HashMap key leaves it where
     * the old hash put it.
     */
    override fun hashCode(): Int {
        var result = active.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + maskedData.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (validityDateMillis?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentToken(active=$active, id=$id, maskedData=$maskedData, name=$name, status=$status, type=$type, validityDateMillis=$validityDateMillis)"
    }

    /**
     * The nullable Long is written as a 1 flag followed by the value, or as a lone 0. let returns
     * Unit, not null, so the elvis branch runs only when validityDateMillis is null. CREATOR reads
     * in this order, so changing one side means changing the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (active) 1 else 0)
        writeString(id)
        writeString(maskedData)
        writeString(name)
        writeString(status)
        writeString(type)
        validityDateMillis?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
    }
}
