package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The bank's payment page for a new card or SEPA top-up: the page address and, for a card, the
 * form body to post to it (null when the page is only opened).
 */
@Parcelize
class TopUpPaymentPage(val url: String, val formBody: String?) : Parcelable
