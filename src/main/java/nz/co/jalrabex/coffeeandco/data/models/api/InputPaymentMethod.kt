/*
 * Carries a payment input with its amount, currency, type and wallet, plus an optional token, save
 * flag and locale.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) class InputPaymentMethod(val amount: Double,
        val currency: String,
        val paymentTokenId: String?,
        val saveToken: Boolean?,
        val locale: String?,
        val type: String,
        val walletId: String)
