/*
 * Reads and writes CompanyProfile as a JSON object whose id, active, address and name are all
 * required and none may be null. One String adapter serves all three string fields. Unknown keys
 * are skipped, and a repeated key keeps its last value.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Company_CompanyProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Company.CompanyProfile>() {

  @Suppress("unused")
  override fun toString() = "GeneratedJsonAdapter(Company.CompanyProfile)"

  /**
   * Indices 0 to 3 follow this list, which differs from the constructor's parameter order; the
   * branches and the named arguments at the end tie each value to its property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "active", "address",
      "name")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "active")

  override fun fromJson(reader: JsonReader): Company.CompanyProfile {
    var id: String? = null
    var active: Boolean? = null
    var address: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // active is a nullable Boolean so that absence can be told apart from false: a JSON
          // false sets it, and only a missing key leaves it null.
          active = booleanAdapter.fromJson(reader)
          if (active == null) {
            throw Util.unexpectedNull("active", "active", reader)
          }
        }
        2 -> {
          address = nullableStringAdapter.fromJson(reader)
          if (address == null) {
            throw Util.unexpectedNull("address", "address", reader)
          }
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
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
    // The first still-null field in id, active, address, name order is reported; an object holding
    // only name reports id.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    } else if (active == null) {
      throw Util.missingProperty("active", "active", reader)
    } else if (address == null) {
      throw Util.missingProperty("address", "address", reader)
    } else if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    return Company.CompanyProfile(id = id, active = active, address = address, name = name)
  }

  /**
   * Emits all four keys in options order, producing an object that fromJson reads back into the
   * same values.
   */
  override fun toJson(writer: JsonWriter, value_: Company.CompanyProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
