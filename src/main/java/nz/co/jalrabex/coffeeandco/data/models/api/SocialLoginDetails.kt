/*
 * Social login details for JSON conversion: provider, authToken, locale and email must be present,
 * while the other four fields may be null.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass
import app.model.LoginProvider

@JsonClass(generateAdapter = true)
data class SocialLoginDetails(
    val provider: LoginProvider,
    val socialId: String?,
    val authToken: String,
    val locale: String,
    val firstName: String?,
    val lastName: String?,
    val email: String,
    val photoUrl: String?
)
