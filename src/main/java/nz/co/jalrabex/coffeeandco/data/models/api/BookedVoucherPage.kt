package nz.co.jalrabex.coffeeandco.data.models.api

import b8.n_2

/**
 * Both fields are required; the adapter fails when either one is missing or null.
 */
@n_2(generateAdapter = true)
class BookedVoucherPage(
    val content: List<VoucherModel.BookedVoucher>,
    val hasNextPage: Boolean
)
