/*
 * Exercises the voucher tab end to end against the test server. Vouchers are added as maps shaped
 * like the server's voucher data. The app is then started and the tab opened from the bottom bar.
 * Rows, details screens, dialogs and started intents are found by walking the view and fragment
 * trees. The helpers share the email and main fields, which openTab or the test itself sets before
 * any of them are read. Assertions check both the texts on screen and the server's state, such as
 * the points left and the bookings made.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.belnonor

import adapters.BelnoNorFragment
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails.BelnoNorVoucherDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import testing.texts
import testing.allViews

/** The voucher tab: list, details, booking, the booked voucher's code and the partner's contacts. */
class VouchersTest : AppTest() {

    private lateinit var email: String
    private lateinit var main: FragmentActivity

    /** The points sparkle waits a random, often endless, start delay: with no animation time the looper can idle. */
    @Before
    fun noAnimationTime() {
        android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
    }

    /**
     * Every voucher shares this partner. partnerContactsAndBack expects its phone number and url
     * in the dial and view intents.
     */
    private val partner = mapOf("id" to "P1", "tenantId" to "HU", "name" to "Bean Partner", "email" to "shop@bean.hu",
        "phoneNumber" to "+3611234567", "url" to "https://bean.hu/shop")
    /**
     * These flags hide the address and sale period and show the name, email, phone and url, so the
     * details screen offers the contact buttons used below.
     */
    private val shown = mapOf("isFeatured" to false, "isPartnerAddressVisible" to false, "isPartnerEmailVisible" to true,
        "isPartnerNameVisible" to true, "isPartnerPhoneVisible" to true, "isPartnerUrlVisible" to true, "isSalePeriodVisible" to false)

    /**
     * Builds one voucher with English-only title and description; the description is the title
     * followed by " for you". Each media layout becomes an entry with an id such as V1-m0 and an
     * image under the server's /img path, so three layouts give three images.
     */
    private fun voucher(id: String, title: String, price: Int, position: Int = 0, media: List<String> = emptyList()) = mapOf(
        "id" to id, "position" to position, "pricePoints" to price, "title" to mapOf("en" to title),
        "description" to mapOf("en" to "$title for you"), "partner" to partner, "displayOptions" to shown,
        "media" to media.mapIndexed { i, layout -> mapOf("id" to "$id-m$i", "image" to "${server.baseUrl}/img/$id-$i.png", "layout" to layout) })

    /** Logs in with the points, starts the app and opens the voucher tab from the bottom bar. */
    private fun openTab(points: Int): BelnoNorFragment {
        email = logIn()
        server.setLoyaltyPoints(email, points)
        main = startApp() as FragmentActivity
        waitUntil { find<HomeFragment>() != null }
        main.findViewById<View>(R.id.fragment_belnonor).performClick()
        // The tab counts as ready only when it is shown and the points value appears as text, for
        // example "150" for openTab(150).
        waitUntil { find<BelnoNorFragment>()?.view?.isShown == true && "$points" in texts(main.window.decorView) }
        return find()!!
    }

    /** Taps the shown row titled title; returns the title's view. */
    private fun tapRow(title: String): View {
        waitUntil { title in texts(main.window.decorView) }
        val row = allViews(main.window.decorView).first { it is TextView && it.text == title && it.isShown }
        // The title view may not be clickable itself, so the walk climbs its parents and clicks
        // the first one that has a click listener. first throws if no parent has one.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return row
    }

    /** Opens the details of the shown row titled title. */
    private fun openVoucher(title: String): BelnoNorVoucherDetailsFragment {
        tapRow(title)
        waitUntil { find<BelnoNorVoucherDetailsFragment>()?.view != null }
        return find()!!
    }

    private fun started(): Intent {
        // peekNextStartedActivity leaves the intent queued while waiting. nextStartedActivity then
        // removes it, so the next call sees the following intent.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    private fun confirm() {
        // The cast to AlertDialog throws if the latest dialog is another kind of dialog.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Searches every fragment under the activity, depth first through each child manager, and
     * returns the first one of type T, or null.
     */
    private inline fun <reified T : Fragment> find(): T? = all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull()
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    /**
     * Clicks the first shown TextView whose text equals the given text exactly, and throws if none
     * matches.
     */
    private fun clickText(text: String) = allViews(main.window.decorView).first { it is TextView && it.isShown && it.text == text }.performClick()

    @Test
    fun voucherTabListsVouchersPagedAndThePoints() {
        (1..31).forEach { server.addVoucher(voucher("PG$it", "Paged $it", 10, 100 + it)) }
        // Thirty-one vouchers are added at 10 points each, with positions 101 to 131. "Paged 31"
        // is absent until the load-more row is tapped, so the first page holds fewer than 31.
        val tab = openTab(150)
        waitUntil { "Paged 1" in texts(main.window.decorView) }
        assertFalse("Paged 31" in texts(main.window.decorView))
        clickText(main.getString(R.string.belnonor_loadmore))
        waitUntil { "Paged 31" in texts(main.window.decorView) }
        assertFalse(main.getString(R.string.belnonor_loadmore) in texts(main.window.decorView))
        tab.binding.secondTab.performClick()
        assertTrue(tab.binding.secondScroll.isShown && !tab.binding.firstScroll.isShown)
        // Listing vouchers spends nothing: the server still holds 150 points.
        assertEquals(150, server.loyaltyCard(email)!!["pointsBalance"])
    }

    @Test
    fun openBookAndShowCodeThenTheBookedTab() {
        // One main image and two gallery images make the slideshow and its right button show.
        server.addVoucher(voucher("V1", "Free espresso", 100, media = listOf("voucher_main", "voucher_gallery", "voucher_gallery")))
        openTab(150)
        val details = openVoucher("Free espresso")
        waitUntil { "Free espresso for you" in texts(main.window.decorView) }
        assertTrue(main.getString(R.string.belnonor_details_redeem_redeembutton, "100") in texts(main.window.decorView))
        assertTrue("Bean Partner" in texts(main.window.decorView))
        assertTrue(details.binding.slideshow.isShown && details.binding.slideshowRightButton.isShown)

        details.binding.redeemButton.performClick()
        // Idling the main looper lets the confirmation dialog raised by the tap appear before
        // confirm looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        confirm()
        // This wait gets a longer limit than the default and needs both a stored booking and the
        // success text.
        waitUntil(20_000) { server.bookedVouchers(email).isNotEmpty() && main.getString(R.string.belnonor_details_redeem_success) in texts(main.window.decorView) }
        val booked = server.bookedVouchers(email).single()
        // 150 points minus the price of 100 leaves 50.
        assertEquals(50, server.loyaltyCard(email)!!["pointsBalance"])
        @Suppress("UNCHECKED_CAST") val code = (booked["booking"] as Map<String, Any?>)["voucherCode"] as String
        // The code the server stored for the booking must appear as text next to a drawn QR image.
        waitUntil { details.binding.qrCodeView.isShown && code in texts(main.window.decorView) }
        assertTrue((details.binding.qrCodeDisplayImageView as ImageView).drawable != null)

        details.binding.backButton.performClick()
        waitUntil { find<BelnoNorFragment>()?.view?.isShown == true }
        val tab = find<BelnoNorFragment>()!!
        // Back on the tab, the booked list shows the new balance of 50 and the voucher's title.
        waitUntil { tab.binding.secondScroll.isShown && "50" in texts(main.window.decorView) && "Free espresso" in texts(main.window.decorView) }
    }

    /** A booked code shows in its voucher's code type; a booking that ran out is dimmed and only says so. */
    @Test
    fun bookedCodesShowInTheirTypeAndExpiredOnesSaySo() {
        // Three bookings cover the display cases: EAN_13 gives a barcode, ALPHANUM gives plain
        // text, and the voucher with no codeType is expired.
        server.addVoucher(voucher("V7", "Bagel", 10) + ("codeType" to "EAN_13"))
        server.addVoucher(voucher("V8", "Muffin", 10) + ("codeType" to "ALPHANUM"))
        server.addVoucher(voucher("V9", "Donut", 10))
        email = logIn()
        val ean = server.addBooking(email, "V7")
        val text = server.addBooking(email, "V8")
        server.addBooking(email, "V9")
        server.expireBooking(email, "V9")
        main = startApp() as FragmentActivity
        waitUntil { find<HomeFragment>() != null }
        main.findViewById<View>(R.id.fragment_belnonor).performClick()
        waitUntil { find<BelnoNorFragment>()?.view?.isShown == true }
        find<BelnoNorFragment>()!!.binding.secondTab.performClick()

        // Tapping an expired booking opens no details screen. It shows the expired message
        // instead, and its title is drawn at half alpha.
        val donut = tapRow("Donut")
        waitUntil { main.getString(R.string.belnonor_voucher_booked_expired_message) in texts(main.window.decorView) }
        assertEquals(null, find<BelnoNorVoucherDetailsFragment>())
        assertEquals(0.5f, donut.alpha)
        // Formatting the label with an empty argument leaves only its fixed part. Some text must
        // start with that part and be longer, meaning the value was filled in.
        val expired = main.getString(R.string.belnonor_voucher_booked_expired, "")
        assertTrue(texts(main.window.decorView).any { it.startsWith(expired) && it.length > expired.length })

        val bagel = openVoucher("Bagel")
        waitUntil { bagel.binding.barcodeView.isShown && ean in texts(main.window.decorView) && bagel.binding.barcodeDisplayImageView.let { it is ImageView && it.drawable != null } }
        assertFalse(bagel.binding.qrCodeView.isShown)
        bagel.binding.backButton.performClick()
        waitUntil { find<BelnoNorFragment>()?.view?.isShown == true }
        val muffin = openVoucher("Muffin")
        waitUntil { muffin.binding.alphanumericView.isShown && text in texts(main.window.decorView) }
    }

    @Test
    fun bookingRefusedShowsItsMessage() {
        server.addVoucher(voucher("V2", "Big breakfast", 500))
        server.addVoucher(voucher("V3", "Latte", 100))
        openTab(150)
        val expensive = openVoucher("Big breakfast")
        // A 500-point voucher against 150 points disables redeem and reports the 350 points still
        // missing.
        assertFalse(expensive.binding.redeemButton.isEnabled)
        assertTrue(main.getString(R.string.belnonor_details_redeem_redeemdescription_notenoughpoints, "350") in texts(main.window.decorView))
        expensive.binding.backButton.performClick()

        val latte = openVoucher("Latte")
        // Points drop to 20 on the server after the details screen opened, so redeem is still
        // offered and the refusal comes from the server's answer.
        server.setLoyaltyPoints(email, 20)
        latte.binding.redeemButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        confirm()
        waitUntil { main.getString(R.string.belnonor_details_redeem_error_loyaltyservice) in texts(main.window.decorView) }
        assertTrue(server.bookedVouchers(email).isEmpty())

        // A voucher the server no longer offers.
        val gone = VoucherModel.Voucher("GONE", mapOf("en" to "-"), null, emptyList(),
            VoucherModel.Voucher.Partner(null, null, "P1", null, null, "HU", null), 0, 10, null, mapOf("en" to "Old offer"))
        // A voucher never added to the server is handed straight to the details destination under
        // _KEY_VOUCHER. Booking it must show the code-management error and store nothing.
        NavHostFragment.findNavController(latte).navigate(R.id.action_global_fragment_voucher_details, bundleOf("_KEY_VOUCHER" to gone))
        // The wait needs a details fragment other than the latte one, showing "Old offer".
        waitUntil { find<BelnoNorVoucherDetailsFragment>()?.let { it !== latte && it.view != null } == true && "Old offer" in texts(main.window.decorView) }
        find<BelnoNorVoucherDetailsFragment>()!!.binding.redeemButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        confirm()
        waitUntil { main.getString(R.string.belnonor_details_redeem_error_codemanagement) in texts(main.window.decorView) }
        assertTrue(server.bookedVouchers(email).isEmpty())
    }

    @Test
    fun partnerContactsAndBack() {
        server.addVoucher(voucher("V4", "Cake", 10))
        openTab(150)
        val details = openVoucher("Cake")
        details.binding.partnerPhoneButton.performClick()
        assertEquals(Intent.ACTION_DIAL to "tel:+3611234567", started().let { it.action to it.dataString })
        details.binding.partnerURLButton.performClick()
        val web = started()
        assertEquals(Intent.ACTION_VIEW to "https://bean.hu/shop", web.action to web.dataString)
        // From here on, Robolectric throws on starting an activity no app can handle. The email
        // button's handling of that shows the email error text.
        shadowOf(main.application).checkActivities(true)
        details.binding.partnerEmailButton.performClick()
        waitUntil { main.getString(R.string.belnonor_details_error_email) in texts(main.window.decorView) }
        details.binding.backButton.performClick()
        waitUntil { find<BelnoNorFragment>()?.view?.isShown == true }
    }
}
