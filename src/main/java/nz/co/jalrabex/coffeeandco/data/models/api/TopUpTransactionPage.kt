/*
 * One page of top-up transactions, plus a flag saying whether another page follows.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopUpTransactionPage(
    val content: List<TopUpTransaction>,
    val hasNextPage: Boolean
)
