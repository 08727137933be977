/*
 * Maps WalletTransaction to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals through one adapter per value type, skips unknown keys, and after endObject
 * requires every field except orderId; toJson writes the six keys in options order. Only orderId
 * uses nullableStringAdapter, so it may be absent or null and then stays null.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletTransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletTransaction>() {
  /**
   * The index of each name is the branch number below, so reordering this list means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "actionType", "amount",
      "createdDateMillis", "walletId", "orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
      emptySet(), "amount")

  /**
   * Reads createdDateMillis as a primitive long, not as a date.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      emptySet(), "createdDateMillis")

  /**
   * Only orderId uses this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "orderId")

  override fun toString(): String =
      buildString(39) { append("GeneratedJsonAdapter(WalletTransaction)") }

  override fun fromJson(reader: JsonReader): WalletTransaction {
    var id: String? = null
    var actionType: String? = null
    var amount: Double? = null
    var createdDateMillis: Long? = null
    var walletId: String? = null
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any required key throws unexpectedNull right away, before the rest
        // of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
            "actionType", reader)
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> createdDateMillis = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdDateMillis", "createdDateMillis", reader)
        4 -> walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId",
            "walletId", reader)
        // An absent or null orderId leaves the local null, which the constructor accepts.
        5 -> orderId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with every key except amount reaches here with amount null and throws
    // missingProperty for amount; an object lacking only orderId builds a transaction with orderId
    // null.
    return WalletTransaction(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        actionType = actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        createdDateMillis = createdDateMillis ?:
            throw Util.missingProperty("createdDateMillis", "createdDateMillis", reader),
        walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader),
        orderId = orderId
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletTransaction?) {
    // Null input is refused with this message rather than written, so callers that need null must
    // use nullSafe().
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("actionType")
    stringAdapter.toJson(writer, value_.actionType)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("createdDateMillis")
    longAdapter.toJson(writer, value_.createdDateMillis)
    writer.name("walletId")
    stringAdapter.toJson(writer, value_.walletId)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
