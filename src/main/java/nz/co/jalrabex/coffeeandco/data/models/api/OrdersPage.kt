/*
 * One page of orders plus whether another page follows.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrdersPage(
        val content: List<Order>,
        val hasNextPage: Boolean
)
