/*
 * Reads and writes Voucher.DisplayOptions as a flat JSON object of seven booleans through Moshi.
 * Two child adapters split the work by nullability: one handles the optional isFeatured flag, and
 * the other is shared by the six required visibility flags. fromJson gathers values by name into
 * nullable locals and constructs the object once the JSON object ends. It rejects explicit nulls
 * and missing names for the required flags. toJson writes all seven flags in a fixed order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.Voucher.DisplayOptions

internal class VoucherModel_Voucher_DisplayOptionsJsonAdapter(moshi: Moshi) :
  JsonAdapter<DisplayOptions?>() {
  /**
   * A name's index in this list is what selectName returns: 0 is isFeatured, and 1 to 6 are the
   * visibility flags in the order listed.
   */
  public val options: Options = Options.of("isFeatured", "isPartnerAddressVisible",
      "isPartnerEmailVisible", "isPartnerNameVisible", "isPartnerPhoneVisible",
      "isPartnerUrlVisible", "isSalePeriodVisible")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which suits the nullable isFeatured.
   */
  public val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFeatured")

  /**
   * Boolean::class.java is the primitive boolean type. The name passed is only the first of the
   * six properties this adapter serves.
   */
  public val booleanAdapter_1: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPartnerAddressVisible")

  /**
   * Example: an object with isFeatured set to null and the six other flags all true gives a
   * DisplayOptions whose isFeatured is null. The same object without isSalePeriodVisible makes
   * missingProperty throw once the object has been read. Names not in options are skipped along
   * with their values.
   */
  override public fun fromJson(reader: JsonReader): DisplayOptions? {
    var isFeatured: Boolean? = null
    var isPartnerAddressVisible: Boolean? = null
    var isPartnerEmailVisible: Boolean? = null
    var isPartnerNameVisible: Boolean? = null
    var isPartnerPhoneVisible: Boolean? = null
    var isPartnerUrlVisible: Boolean? = null
    var isSalePeriodVisible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isFeatured = booleanAdapter.fromJson(reader)
        1 -> isPartnerAddressVisible = booleanAdapter_1.fromJson(reader) ?:
            throw Util.unexpectedNull("isPartnerAddressVisible", "isPartnerAddressVisible", reader)
        2 -> isPartnerEmailVisible = booleanAdapter_1.fromJson(reader) ?:
            throw Util.unexpectedNull("isPartnerEmailVisible", "isPartnerEmailVisible", reader)
        3 -> isPartnerNameVisible = booleanAdapter_1.fromJson(reader) ?:
            throw Util.unexpectedNull("isPartnerNameVisible", "isPartnerNameVisible", reader)
        4 -> isPartnerPhoneVisible = booleanAdapter_1.fromJson(reader) ?:
            throw Util.unexpectedNull("isPartnerPhoneVisible", "isPartnerPhoneVisible", reader)
        5 -> isPartnerUrlVisible = booleanAdapter_1.fromJson(reader) ?:
            throw Util.unexpectedNull("isPartnerUrlVisible", "isPartnerUrlVisible", reader)
        6 -> isSalePeriodVisible = booleanAdapter_1.fromJson(reader) ?:
            throw Util.unexpectedNull("isSalePeriodVisible", "isSalePeriodVisible", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required flags are checked in constructor order, so the first missing flag in that order is
    // the one reported.
    return DisplayOptions(
        isFeatured = isFeatured,
        isPartnerAddressVisible = isPartnerAddressVisible ?:
            throw Util.missingProperty("isPartnerAddressVisible", "isPartnerAddressVisible",
            reader),
        isPartnerEmailVisible = isPartnerEmailVisible ?:
            throw Util.missingProperty("isPartnerEmailVisible", "isPartnerEmailVisible", reader),
        isPartnerNameVisible = isPartnerNameVisible ?:
            throw Util.missingProperty("isPartnerNameVisible", "isPartnerNameVisible", reader),
        isPartnerPhoneVisible = isPartnerPhoneVisible ?:
            throw Util.missingProperty("isPartnerPhoneVisible", "isPartnerPhoneVisible", reader),
        isPartnerUrlVisible = isPartnerUrlVisible ?:
            throw Util.missingProperty("isPartnerUrlVisible", "isPartnerUrlVisible", reader),
        isSalePeriodVisible = isSalePeriodVisible ?:
            throw Util.missingProperty("isSalePeriodVisible", "isSalePeriodVisible", reader)
    )
  }

  /**
   * Writes isFeatured even when it is null, handing the null to the boxed adapter; the six
   * required flags go through the primitive adapter in declaration order.
   */
  override public fun toJson(writer: JsonWriter, value: DisplayOptions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFeatured")
    booleanAdapter.toJson(writer, value.isFeatured)
    writer.name("isPartnerAddressVisible")
    booleanAdapter_1.toJson(writer, value.isPartnerAddressVisible)
    writer.name("isPartnerEmailVisible")
    booleanAdapter_1.toJson(writer, value.isPartnerEmailVisible)
    writer.name("isPartnerNameVisible")
    booleanAdapter_1.toJson(writer, value.isPartnerNameVisible)
    writer.name("isPartnerPhoneVisible")
    booleanAdapter_1.toJson(writer, value.isPartnerPhoneVisible)
    writer.name("isPartnerUrlVisible")
    booleanAdapter_1.toJson(writer, value.isPartnerUrlVisible)
    writer.name("isSalePeriodVisible")
    booleanAdapter_1.toJson(writer, value.isSalePeriodVisible)
    writer.endObject()
  }

  /**
   * 57 is the exact length: 21 for the prefix, 35 for VoucherModel.Voucher.DisplayOptions and 1
   * for the closing parenthesis.
   */
  override public fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("VoucherModel.Voucher.DisplayOptions").append(')')
      }
}
