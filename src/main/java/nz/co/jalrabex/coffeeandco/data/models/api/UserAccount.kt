/*
 * Holds a user's account profile, read from and written to JSON by the adapter beside it, and
 * passed between Android components as a Parcelable. Most profile fields are mutable and nullable,
 * while id and login are fixed and email is mutable but never null. equals and hashCode both cover
 * all fourteen constructor fields, so they stay consistent with each other.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserAccount(
        @JvmField
        var email: String,
        @JvmField
        var firstName: String?,
        @JvmField
        var lastName: String?,
        @JvmField
        val id: Int,
        @JvmField
        val login: String,
        @JvmField
        val createdDate: String?,
        @JvmField
        var address1: String?,
        @JvmField
        var city: String?,
        @JvmField
        var country: String?,
        @JvmField
        var mobileNumber: String?,
        @JvmField
        var zip: String?,
        @JvmField
        var langKey: String?,
        @JvmField
        var gender: String?,
        @JvmField
        var birthDate: String?
): Parcelable {
    // Java reads the email through its accessor as well as the field.
    fun getEmail(): String = email

    val displayName: String
        get() {
            // Falls back to the email unless firstName has non-blank text, and the last name is
            // added only together with a first name. For example, firstName "Ana" with lastName
            // "Lee" gives "Ana Lee", but a blank firstName with lastName "Lee" gives the email.
            var name = email
            if (!firstName.isNullOrBlank()) {
                name = firstName!!
                if (!lastName.isNullOrBlank()) {
                    name += " $lastName"
                }
            }
            return name
        }

    override fun equals(other: Any?): Boolean {
        return other is UserAccount &&
                address1 == other.address1 &&
                city == other.city &&
                mobileNumber == other.mobileNumber &&
                country == other.country &&
                zip == other.zip &&
                id == other.id &&
                email == other.email &&
                login == other.login &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                langKey == other.langKey &&
                gender == other.gender &&
                birthDate == other.birthDate &&
                createdDate == other.createdDate
    }

    override fun hashCode(): Int {
        // Folds each field in with the multiplier 31, in the same order every time and with null
        // counting as 0, so accounts that are equal under equals produce equal hashes.
        var result = email.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + login.hashCode()
        result = 31 * result + (address1?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (zip?.hashCode() ?: 0)
        result = 31 * result + (langKey?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        return result
    }
}
