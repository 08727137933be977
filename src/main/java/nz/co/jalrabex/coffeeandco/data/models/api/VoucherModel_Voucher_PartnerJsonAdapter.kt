/*
 * Turns a JSON object into a VoucherModel.Voucher.Partner and back with Moshi. fromJson walks the
 * object key by key, matches each name against options, stores the value in a local, and builds
 * the Partner after endObject; toJson writes all seven keys in a fixed order. Only id and tenantId
 * are required: they go through the non-null stringAdapter, while the other five use
 * nullableStringAdapter and stay null when absent.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoucherModel_Voucher_PartnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoucherModel.Voucher.Partner>() {
  /**
   * The position of each name here is the number that selectName returns, so the when branches in
   * fromJson must keep this order; "phoneNumber" at index 4 fills the phone property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "email", "id",
      "name", "phoneNumber", "tenantId", "url")

  /**
   * One adapter is shared by all five optional text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * The capacity of 50 equals the length of the appended text.
   */
  override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(VoucherModel.Voucher.Partner)") }

  override fun fromJson(reader: JsonReader): VoucherModel.Voucher.Partner {
    var address: String? = null
    var email: String? = null
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    var tenantId: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for id throws here, while an absent id is caught later by
        // missingProperty.
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> phone = nullableStringAdapter.fromJson(reader)
        5 -> tenantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenantId",
            "tenantId", reader)
        6 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value, because each branch overwrites its local.
    return VoucherModel.Voucher.Partner(
        address = address,
        email = email,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        phone = phone,
        tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: VoucherModel.Voucher.Partner?) {
    // Null input is rejected here, so callers that need to write null must wrap the adapter with
    // nullSafe().
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("tenantId")
    stringAdapter.toJson(writer, value_.tenantId)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
