/*
 * Converts Wallet objects to and from JSON with Moshi. All five fields are required. fromJson
 * stores each key's value in a nullable local and skips unknown keys; after endObject it throws
 * missingProperty for any field still null, so no Wallet is built from partial data. toJson writes
 * the five keys in the same order as options.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wallet>() {
  /**
   * Each name's index is the case number that fromJson matches on, so the list and the branches
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "consumerId",
      "currency", "id", "tenantId")

  /**
   * Reads balance as the primitive double type.
   */
  private val balanceAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
      emptySet(), "balance")

  /**
   * One adapter is shared by consumerId, currency, id and tenantId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "consumerId")

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Wallet)") }

  override fun fromJson(reader: JsonReader): Wallet {
    var balance: Double? = null
    var consumerId: String? = null
    var currency: String? = null
    var id: String? = null
    var tenantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value throws unexpectedNull naming the field, which is a different
        // error from the missingProperty thrown for an absent key.
        0 -> balance = balanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "balance", reader)
        1 -> consumerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerId",
            "consumerId", reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> tenantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenantId",
            "tenantId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"balance":5.0,"consumerId":"c","currency":"NZD","id":"w"} reaches here with
    // tenantId still null and throws missingProperty for tenantId.
    return Wallet(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        consumerId = consumerId ?: throw Util.missingProperty("consumerId", "consumerId", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Wallet?) {
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("balance")
    balanceAdapter.toJson(writer, value_.balance)
    writer.name("consumerId")
    stringAdapter.toJson(writer, value_.consumerId)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("tenantId")
    stringAdapter.toJson(writer, value_.tenantId)
    writer.endObject()
  }
}
