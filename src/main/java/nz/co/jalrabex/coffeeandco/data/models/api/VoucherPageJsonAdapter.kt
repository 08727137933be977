/*
 * Reads and writes VoucherPage JSON with Moshi, handing each voucher to the adapter Moshi supplies
 * for List<VoucherModel.Voucher>. fromJson collects both keys into nullable locals, skips unknown
 * keys, and then builds the page; toJson writes content first and hasNextPage second.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VoucherPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoucherPage>() {
  /**
   * Index 0 is content and index 1 is hasNextPage, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "hasNextPage")

  /**
   * Built from a parameterized List type so that Moshi keeps the element type when it picks the
   * list adapter.
   */
  private val contentAdapter: JsonAdapter<List<VoucherModel.Voucher>> =
            moshi.adapter<List<VoucherModel.Voucher>>(Types.newParameterizedType(List::class.java,
      VoucherModel.Voucher::class.java), emptySet(), "content")

  private val hasNextPageAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "hasNextPage")

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(VoucherPage)") }

  override fun fromJson(reader: JsonReader): VoucherPage {
    var content: List<VoucherModel.Voucher>? = null
    var hasNextPage: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once; an empty array is accepted and gives an empty
        // list.
        0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        1 -> hasNextPage = hasNextPageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasNextPage", "hasNextPage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"content":[]} with no hasNextPage key ends here with missingProperty for
    // hasNextPage.
    return VoucherPage(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        hasNextPage = hasNextPage ?: throw Util.missingProperty("hasNextPage", "hasNextPage",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VoucherPage?) {
    checkNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("hasNextPage")
    hasNextPageAdapter.toJson(writer, value_.hasNextPage)
    writer.endObject()
  }
}
