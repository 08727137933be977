/*
 * A key-value pair in which key is required and value may be null.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class TransactionOption(val key: String, val value: String?) : Parcelable
