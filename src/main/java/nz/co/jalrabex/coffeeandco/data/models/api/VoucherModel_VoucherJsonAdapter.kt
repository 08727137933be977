/*
 * Moves a Voucher between JSON and objects through Moshi, matching the nine JSON names to
 * constructor properties by their position in options. The constructor builds one child adapter
 * per property type from the Moshi instance, and properties of the same type share one: the map
 * adapter serves both description and title, and the int adapter serves both position and
 * pricePoints. fromJson collects values into nullable locals and builds the Voucher only after the
 * whole object has been read, so member order in the JSON does not matter. toJson writes every
 * property in the fixed options order.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.Voucher
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.Voucher.DisplayOptions
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.Voucher.Partner

internal class VoucherModel_VoucherJsonAdapter(moshi: Moshi) :
  JsonAdapter<Voucher?>() {
  /**
   * The order here sets the indices that selectName returns in fromJson; reordering these names
   * means renumbering the when branches to match.
   */
  public val options: Options = Options.of("id", "description", "displayOptions", "media",
      "partner", "position", "pricePoints", "salePeriodTo", "title")

  public val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Built for Map<String, String> and reused for title, even though the name passed here is
   * "description".
   */
  public val mapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "description")

  public val displayOptionsAdapter: JsonAdapter<DisplayOptions?> =
      moshi.adapter(DisplayOptions::class.java, emptySet(), "displayOptions")

  public val mediaAdapter: JsonAdapter<List<Media>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
      "media")

  public val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  /**
   * Int::class.java is the primitive int type; this one adapter reads and writes both position and
   * pricePoints.
   */
  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  /**
   * Kept separate from idAdapter because its declared type is nullable, matching the optional
   * salePeriodTo.
   */
  public val salePeriodToAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "salePeriodTo")

  /**
   * A required property throws unexpectedNull on an explicit JSON null, and missingProperty after
   * the loop if it never appeared. displayOptions and salePeriodTo skip both checks, so a null or
   * absent value just stays null. If a name repeats, the later value overwrites the earlier one.
   */
  override public fun fromJson(reader: JsonReader): Voucher? {
    var id: String? = null
    var description: Map<String, String>? = null
    var displayOptions: DisplayOptions? = null
    var media: List<Media>? = null
    var partner: Partner? = null
    var position: Int? = null
    var pricePoints: Int? = null
    var salePeriodTo: String? = null
    var title: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> description = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> displayOptions = displayOptionsAdapter.fromJson(reader)
        3 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media",
            reader)
        4 -> partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
            "partner", reader)
        5 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        6 -> pricePoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricePoints",
            "pricePoints", reader)
        7 -> salePeriodTo = salePeriodToAdapter.fromJson(reader)
        8 -> title = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in constructor order and throw on the first required property still null, so a
    // body that lacks both id and title reports id.
    return Voucher(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        displayOptions = displayOptions,
        media = media ?: throw Util.missingProperty("media", "media", reader),
        partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        pricePoints = pricePoints ?: throw Util.missingProperty("pricePoints", "pricePoints", reader),
        salePeriodTo = salePeriodTo,
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Writes the nine names in options order. The two nullable values, displayOptions and
   * salePeriodTo, go to their adapters as they are, null included.
   */
  override public fun toJson(writer: JsonWriter, value: Voucher?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("description")
    mapAdapter.toJson(writer, value.description)
    writer.name("displayOptions")
    displayOptionsAdapter.toJson(writer, value.displayOptions)
    writer.name("media")
    mediaAdapter.toJson(writer, value.media)
    writer.name("partner")
    partnerAdapter.toJson(writer, value.partner)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("pricePoints")
    intAdapter.toJson(writer, value.pricePoints)
    writer.name("salePeriodTo")
    salePeriodToAdapter.toJson(writer, value.salePeriodTo)
    writer.name("title")
    mapAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact length: 21 characters of prefix, 20 for VoucherModel.Voucher
   * and 1 for the closing parenthesis.
   */
  override public fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VoucherModel.Voucher").append(')') }
}
