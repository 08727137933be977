/*
 * Moshi adapter for BookedVoucherPage in which both fields are required. A key holding JSON null
 * fails inside the read loop, while a key that never appears fails after the object ends, and each
 * error names the field and the reader path. Unknown keys are skipped, and the voucher list is
 * decoded by whatever adapter Moshi has for BookedVoucher, found through the parameterized List
 * type.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class BookedVoucherPageJsonAdapter(moshi: Moshi) : JsonAdapter<BookedVoucherPage>() {
    /**
     * Capacity 39 is the exact length: the 20-character prefix, 17 for the class name and two
     * parentheses.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("BookedVoucherPage").append(')')
    }

    /**
     * The indexes in this list match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "hasNextPage")

    private val listAdapter: JsonAdapter<List<VoucherModel.BookedVoucher>> = moshi.adapter(Types.newParameterizedType(List::class.java, VoucherModel.BookedVoucher::class.java), emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasNextPage")

    public override fun fromJson(reader: JsonReader): BookedVoucherPage {
        var content: List<VoucherModel.BookedVoucher>? = null
        var hasNextPage: Boolean? = null

        reader.beginObject()
        // Example: {"content":[],"hasNextPage":false} yields an empty page with no next page;
        // dropping hasNextPage makes missingProperty throw at the return.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> hasNextPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNextPage", "hasNextPage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookedVoucherPage(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            hasNextPage = hasNextPage ?: throw Util.missingProperty("hasNextPage", "hasNextPage", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: BookedVoucherPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listAdapter.toJson(writer, value.content)
        writer.name("hasNextPage")
        booleanAdapter.toJson(writer, value.hasNextPage)
        writer.endObject()
    }
}
