/*
 * Converts Company to and from a JSON object with the keys companyProfile, discountConsumer and
 * discountVendingMachines, handing each value to the adapter the Moshi instance provides for its
 * type. Reading accepts keys in any order and skips unknown ones. It rejects a null value as soon
 * as one is read, and once the object ends it reports the first missing key in declaration order.
 * Writing always emits all three keys in a fixed order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<Company>() {

  @Suppress("unused")
  override fun toString() = "GeneratedJsonAdapter(${Company::class.java.simpleName})"

  /**
   * selectName returns a name's index in this list, so the 0, 1 and 2 branches in fromJson depend
   * on this order; it returns -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyProfile", "discountConsumer",
      "discountVendingMachines")

  private val nullableCompanyProfileAdapter: JsonAdapter<Company.CompanyProfile> =
      moshi.adapter<Company.CompanyProfile>(Company.CompanyProfile::class.java, emptySet(), "companyProfile")

  private val nullableDiscountConsumerAdapter: JsonAdapter<Company.DiscountConsumer> =
      moshi.adapter<Company.DiscountConsumer>(Company.DiscountConsumer::class.java, emptySet(),
      "discountConsumer")

  /**
   * The adapter is requested for the parameterized type List<DiscountVendingMachine>, so each
   * array element is read with the machine adapter.
   */
  private val nullableListOfNullableDiscountVendingMachineAdapter:
         JsonAdapter<List<Company.DiscountVendingMachine>> = moshi.adapter<List<Company.DiscountVendingMachine>>(
      Types.newParameterizedType(List::class.java, Company.DiscountVendingMachine::class.java),
          emptySet(), "discountVendingMachines")

  override fun fromJson(reader: JsonReader): Company {
    var companyProfile: Company.CompanyProfile? = null
    var discountConsumer: Company.DiscountConsumer? = null
    var discountVendingMachines: List<Company.DiscountVendingMachine>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch simply reassigns, so if a key appears twice the later value replaces the
      // earlier one.
      when (reader.selectName(options)) {
        0 -> {
          companyProfile = nullableCompanyProfileAdapter.fromJson(reader)
          if (companyProfile == null) {
            throw Util.unexpectedNull("companyProfile", "companyProfile", reader)
          }
        }
        1 -> {
          discountConsumer = nullableDiscountConsumerAdapter.fromJson(reader)
          if (discountConsumer == null) {
            throw Util.unexpectedNull("discountConsumer", "discountConsumer", reader)
          }
        }
        2 -> {
          discountVendingMachines = nullableListOfNullableDiscountVendingMachineAdapter.fromJson(reader)
          if (discountVendingMachines == null) {
            throw Util.unexpectedNull("discountVendingMachines", "discountVendingMachines",
                reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, which keeps
          // the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a key counts as missing only if it never appeared; with
    // both discountConsumer and discountVendingMachines absent, the error names discountConsumer.
    if (companyProfile == null) {
      throw Util.missingProperty("companyProfile", "companyProfile", reader)
    } else if (discountConsumer == null) {
      throw Util.missingProperty("discountConsumer", "discountConsumer", reader)
    } else if (discountVendingMachines == null) {
      throw Util.missingProperty("discountVendingMachines", "discountVendingMachines", reader)
    }
    return Company(companyProfile = companyProfile, discountConsumer = discountConsumer,
        discountVendingMachines = discountVendingMachines)
  }

  /**
   * Keys are written in options order, and no property can be null here because every Company
   * property has a non-null type.
   */
  override fun toJson(writer: JsonWriter, value_: Company?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyProfile")
    nullableCompanyProfileAdapter.toJson(writer, value_.companyProfile)
    writer.name("discountConsumer")
    nullableDiscountConsumerAdapter.toJson(writer, value_.discountConsumer)
    writer.name("discountVendingMachines")
    nullableListOfNullableDiscountVendingMachineAdapter.toJson(writer,
        value_.discountVendingMachines)
    writer.endObject()
  }
}
