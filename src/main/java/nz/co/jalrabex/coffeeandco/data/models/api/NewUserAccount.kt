package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Models the data required to create a new user account
 */
@JsonClass(generateAdapter = true)
@Parcelize
class NewUserAccount(
    val email: String,
    val login: String,
    val password: String,
    val langKey: String,
    val tenantId: String = "HU",
) : Parcelable
