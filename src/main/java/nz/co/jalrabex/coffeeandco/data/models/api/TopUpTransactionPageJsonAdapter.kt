/*
 * Converts TopUpTransactionPage to and from JSON with Moshi. content is decoded as a list whose
 * elements go through the TopUpTransaction adapter that Moshi resolves, and both keys are
 * required.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE FOR TOP UP TRANSACTION PAGE CLASS
 */
class TopUpTransactionPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopUpTransactionPage>() {
    /**
     * Index 0 is content and index 1 is hasNextPage, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "hasNextPage")

    private val contentAdapter: JsonAdapter<List<TopUpTransaction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopUpTransaction::class.java),
                emptySet(),
                "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasNextPage")

    /**
     * Declaring the locals before beginObject changes nothing. An empty array gives an empty
     * content list, which is accepted. Only a JSON null or an absent key fails: a null fails
     * inside the loop, and an absent key fails after endObject.
     */
    override fun fromJson(reader: JsonReader): TopUpTransactionPage? {
        var content: List<TopUpTransaction>? = null
        var hasNextPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                1 -> {
                    hasNextPage = booleanAdapter.fromJson(reader)
                    if (hasNextPage == null) {
                        throw Util.unexpectedNull("hasNextPage", "hasNextPage", reader)
                    }
                }
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        if (hasNextPage == null) {
            throw Util.missingProperty("hasNextPage", "hasNextPage", reader)
        }
        return TopUpTransactionPage(content, hasNextPage)
    }

    /**
     * A null value throws, so wrap this adapter with nullSafe() to allow nulls. Both keys are
     * always written, with content first.
     */
    override fun toJson(writer: JsonWriter, value: TopUpTransactionPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("hasNextPage")
        booleanAdapter.toJson(writer, value.hasNextPage)
        writer.endObject()
    }

    /**
     * A capacity of 42 is 21 for "GeneratedJsonAdapter(", plus 20 for "TopUpTransactionPage", plus
     * 1 for ")".
     */
    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("TopUpTransactionPage")
                .append(')').toString()
    }
}
