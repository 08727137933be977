/*
 * Reads and writes Media as JSON for Moshi. fromJson collects the five fields into locals, skips
 * unknown names and builds a Media after endObject. It requires id, image and layout and leaves
 * format and text null when they are absent or null. toJson writes all five names in order. The
 * adapter always constructs the base Media class, so a subclass is read back as plain Media and
 * only these five fields are written.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {

    private val options: Options = Options.of("id",
            "image",
            "layout",
            "format",
            "text")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "format")

    /**
     * Builds the parameterized type Map<String, String> so Moshi reads text as an object whose
     * values are strings.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                    emptySet(), "text")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter").append('(').append("Media").append(')')
    }

    override fun fromJson(reader: JsonReader): Media {
        var id: String? = null
        var image: String? = null
        var layout: String? = null
        var format: String? = null
        var text: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // An explicit null for id, image or layout fails at once with the field name and
                // path.
                2 -> layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout",
                        reader)
                3 -> format = nullableStringAdapter.fromJson(reader)
                // A null or absent text stays null rather than becoming an empty map.
                4 -> text = mapAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is skipped with its whole value so extra fields do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared throws here; for example {"id":"1","image":"i"}
        // fails on layout.
        return Media(id ?: throw Util.missingProperty("id", "id", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                layout ?: throw Util.missingProperty("layout", "layout", reader), format, text)
    }

    override fun toJson(writer: JsonWriter, value: Media?) {
        if (value == null) {
            // Null is refused; wrap with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("layout")
        stringAdapter.toJson(writer, value.layout)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value.format)
        writer.name("text")
        mapAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
