package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

/**
 * The session tokens read from a login response's Set-Cookie headers. Only the refresh token
 * carries an expiry (epoch milliseconds). Kept on the device, never sent as a body.
 */
@JsonClass(generateAdapter = true)
class AuthToken(
    val xsrfToken: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val refreshTokenExpiry: Long?
)
