/*
 * Converts BookedVoucher to and from JSON with Moshi by handing each of its two properties to an
 * adapter that the Moshi instance supplies for Booking and Voucher. Reading walks the object once
 * and keeps the last value seen for each name. It throws if either property is null or absent.
 * Writing emits booking, then voucher.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.BookedVoucher
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.Voucher

internal class VoucherModel_BookedVoucherJsonAdapter(moshi: Moshi) :
  JsonAdapter<BookedVoucher?>() {
  public val options: Options = Options.of("booking", "voucher")

  public val bookingAdapter: JsonAdapter<Booking> = moshi.adapter(Booking::class.java, emptySet(),
      "booking")

  public val voucherAdapter: JsonAdapter<Voucher> = moshi.adapter(Voucher::class.java, emptySet(),
      "voucher")

  /**
   * selectName returns the name's index in options (0 for booking, 1 for voucher) or -1 for any
   * other name. An explicit JSON null throws at once through unexpectedNull. A missing name is
   * caught only after endObject, by missingProperty.
   */
  override public fun fromJson(reader: JsonReader): BookedVoucher? {
    var booking: Booking? = null
    var voucher: Voucher? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> booking = bookingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("booking",
            "booking", reader)
        1 -> voucher = voucherAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucher",
            "voucher", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookedVoucher(
        booking = booking ?: throw Util.missingProperty("booking", "booking", reader),
        voucher = voucher ?: throw Util.missingProperty("voucher", "voucher", reader)
    )
  }

  /**
   * Rejects a null value itself; a caller that must write null needs this adapter wrapped with
   * nullSafe().
   */
  override public fun toJson(writer: JsonWriter, value: BookedVoucher?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("booking")
    bookingAdapter.toJson(writer, value.booking)
    writer.name("voucher")
    voucherAdapter.toJson(writer, value.voucher)
    writer.endObject()
  }

  /**
   * The initial capacity of 48 is the exact result length: 21 for "GeneratedJsonAdapter(", 26 for
   * the class name and 1 for the closing parenthesis.
   */
  override public fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VoucherModel.BookedVoucher").append(')') }
}
