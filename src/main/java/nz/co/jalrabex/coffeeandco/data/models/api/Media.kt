/*
 * Describes a media item with an image, a layout string and optional format and text, and derives
 * a coupon view type and a gallery position from the layout string.
 */
package nz.co.jalrabex.coffeeandco.data.models.api

import android.net.Uri
import android.os.Parcelable
import logging.Analytics
import app.model.CouponTemplate
import app.model.CouponViewType
import java.util.Locale
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize @JsonClass(generateAdapter = true) open class Media(val id: String,
        val image: String,
        val layout: String,
        val format: String?,
        val text: Map<String, String>?) : Parcelable {

    /**
     * When a template is given, its raw string is appended to the image after "?"; if parsing
     * throws, the image is logged and null is returned.
     */
    fun imageUrl(template: CouponTemplate?) : Uri? {
        val url = if (template != null) "$image?${template.getRawString()}" else image
        return try { Uri.parse(url) }
            catch (t: Throwable) {
                Analytics.error("Could not create image URL from: $image")
                null
            }
    }

    /**
     * "voucher" is checked first and within it "main" before "gallery", all ignoring case, so
     * "voucher_main" gives VoucherMain, "voucher_gallery_2" gives VoucherGallery,
     * "slideshow_gallery_1" gives SlideshowGallery and anything else gives Other.
     */
    val layoutType: CouponViewType
        get() = when {
            layout.lowercase(Locale.getDefault()).contains("voucher") -> when {
                layout.lowercase(Locale.getDefault()).contains("main") -> CouponViewType.VoucherMain
                layout.lowercase(Locale.getDefault()).contains("gallery") -> CouponViewType.VoucherGallery
                else -> CouponViewType.Other
            }
            layout.lowercase(Locale.getDefault()).contains("slideshow_gallery") -> CouponViewType.SlideshowGallery
            else -> CouponViewType.Other
        }

    // The gallery index is the number after the last underscore of the layout
    val galleryIndex: Int
        get() = if (layout.lowercase(Locale.getDefault()).contains("gallery")) {
            // For "voucher_gallery_2" this is 2; for "gallery" or "gallery_x" the last part is not
            // a number, so the exception is logged and 0 is returned.
            try { layout.lowercase(Locale.getDefault()).split("_").last().toInt() }
            catch (t: Throwable) {
                Analytics.logException(t)
                0
            }
        } else 0
}
