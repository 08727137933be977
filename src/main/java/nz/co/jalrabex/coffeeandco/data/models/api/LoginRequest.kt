/*
 * Holds login credentials, with rememberMe true unless given.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) class LoginRequest(val username: String,
        val password: String,
        val rememberMe: Boolean = true)
