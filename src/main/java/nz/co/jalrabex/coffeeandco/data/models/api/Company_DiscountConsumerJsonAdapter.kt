/*
 * Reads and writes DiscountConsumer as a JSON object with two required booleans, active and
 * hospitality, using one Boolean adapter for both.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Company_DiscountConsumerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Company.DiscountConsumer>() {
  override fun toString(): String =
    "GeneratedJsonAdapter(Company.DiscountConsumer)"

  private val options: JsonReader.Options =
    JsonReader.Options.of("active",
        "hospitality")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "active")

  /**
   * Both flags start as null rather than false so that a missing key is caught: an object holding
   * only active fails on hospitality, while both keys set to false build a consumer with both
   * flags off.
   */
  override fun fromJson(reader: JsonReader): Company.DiscountConsumer {
    var active: Boolean? = null
    var hospitality: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          active = booleanAdapter.fromJson(reader)
          if (active == null) {
            throw Util.unexpectedNull("active", "active", reader)
          }
        }
        1 -> {
          hospitality = booleanAdapter.fromJson(reader)
          if (hospitality == null) {
            throw Util.unexpectedNull("hospitality", "hospitality", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // active is checked first, so an empty object reports active as the missing property.
    if (active == null) {
      throw Util.missingProperty("active", "active", reader)
    } else if (hospitality == null) {
      throw Util.missingProperty("hospitality", "hospitality", reader)
    }
    return Company.DiscountConsumer(active = active, hospitality = hospitality)
  }

  /**
   * The output always contains both keys, active then hospitality, whatever their values.
   */
  override fun toJson(writer: JsonWriter, value_: Company.DiscountConsumer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("hospitality")
    booleanAdapter.toJson(writer, value_.hospitality)
    writer.endObject()
  }
}
