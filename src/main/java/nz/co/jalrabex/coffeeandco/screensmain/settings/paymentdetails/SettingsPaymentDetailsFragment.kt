/*
 * Shows one saved payment token, passed in as the "_KEY_TOKEN" Parcelable argument, and lets the
 * user rename or delete it through the PaymentTokenEditor view model. onCreate registers a
 * back-press callback before any view exists, so a back press calls submitUpdate instead of
 * running the default back behaviour. onCreateView then builds the form rows in a fixed order: the
 * editable name, the read-only expiry, the read-only status and the delete button. All rows read
 * from the model's updatedToken, so what the user sees and what submitUpdate sends come from the
 * same object.
 */
package nz.co.jalrabex.coffeeandco.screensmain.settings.paymentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import app.events.LoaderFragment
import app.events.TaggedObserver
import com.cafeplusco.hu.R
import app.databinding.PaymentDetailsBindingBase
import forms.MessageFormatter
import app.model.PaymentStatus
import app.payment.BackPressHandler
import app.payment.PaymentEvent
import app.payment.PaymentTokenEditor
import app.ui.ClickDispatcher
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import ui.widgets.SettingsButton
import ui.widgets.TextFieldView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class SettingsPaymentDetailsFragment : LoaderFragment<PaymentEvent, PaymentTokenEditor>() {

	/**
	 * The token is read from arguments only on first access to viewModel, so the arguments must
	 * already be set by then; a bundle without the key passes null to the creator lambda.
	 */
	override val viewModel: PaymentTokenEditor by lazy(LazyThreadSafetyMode.NONE) {
		viewModelCreator<PaymentTokenEditor> { arguments?.getParcelable<PaymentToken>("_KEY_TOKEN") }
	}

	private lateinit var binding: PaymentDetailsBindingBase

	private lateinit var backCallback: OnBackPressedCallback

	override fun model(): PaymentTokenEditor = viewModel

	/** The view model, under the name the back-press and name-field callbacks use. */
	fun getEditor(): PaymentTokenEditor = viewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Adding with this fragment as the lifecycle owner means the callback only gets back
		// presses while the fragment is at least started, and it is removed when the fragment is
		// destroyed.
		backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
			model().submitUpdate()
		}
		backCallback.isEnabled = true
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_payment_details, container, false)
		// The layout's binding expressions read the model through this variable, and setting the
		// lifecycle owner lets them follow LiveData until the view is destroyed.
		binding.mViewModel = model()
		binding.lifecycleOwner = viewLifecycleOwner

		// Observe events
		model().events.observe(viewLifecycleOwner, TaggedObserver(this, 18))

		// Set up views
		context?.let { c ->
			// Update the payment method icon
			val paymentIcon = model().updatedToken.getLogoRes()
			// The icon comes from the token itself, so it matches the card type but never changes
			// during editing.
			binding.mEditButton.setImageResource(paymentIcon)

			// Card name
			val cardNameView = MessageFormatter.createTextField(c, R.string.settings_paymentdetails_form_cardname)
			// A missing name shows as an empty field. Every edit is pushed to the model's
			// updatedToken (BackPressHandler 1).
			cardNameView.setFieldText(model().updatedToken.name ?: "")
			cardNameView.setEditable(true)
			cardNameView.setTextFieldChangedCallback(BackPressHandler(this, 1))
			binding.mLayoutContainer.addView(cardNameView)

			// Card expiry
			val cardExpiryView = TextFieldView(c)
			// Expiry is held as epoch millis and may be null, in which case a fixed "none" string
			// is shown instead.
			val cardExpiryMillis: Long? = model().updatedToken.validityDateMillis
			val cardExpiryString: String = if (cardExpiryMillis != null) {
				val formatter = SimpleDateFormat("MM/yy").also {
					// Formatting in UTC keeps the month stable: a value at midnight on the first
					// of a month in UTC would show the previous month on a device set to a time
					// zone behind UTC.
					it.timeZone = TimeZone.getTimeZone("UTC")
				}
				formatter.format(Date(cardExpiryMillis))
			} else {
				getString(R.string.settings_paymentdetails_form_cardexpiry_none)
			}
			cardExpiryView.setTitleText(R.string.settings_paymentdetails_form_cardexpiry)
			cardExpiryView.setFieldText(cardExpiryString)
			cardExpiryView.setEditable(false)
			cardExpiryView.setGreyText(true)
			binding.mLayoutContainer.addView(cardExpiryView)

			// Card status
			val cardStatusView = TextFieldView(c)
			// The "last status" title is used only when the token is still usable (active and valid)
			// and its status is one of the listed failures. Anything else, including BANK_PENDING,
			// gets the plain title.
			val titleId = when {
				// An inactive or invalid token always gets the plain title, whatever its status;
				// the "last status" title is reached only through the inner when.
				!model().updatedToken.isActiveAndValid() -> R.string.settings_paymentdetails_form_card_status_title
				else -> when (model().updatedToken.parseStatus()) {
					PaymentStatus.BANK_INVALID_EXPIRATION_DATE_101,
					PaymentStatus.BANK_LOST_STOLEN_108,
					PaymentStatus.BANK_NON_EXISTENT_CARD_111,
					PaymentStatus.BANK_RESOLVING,
					PaymentStatus.EXPIRED,
					PaymentStatus.BANK_AMOUNT_LIMIT_EXCEEDED_130,
					PaymentStatus.BANK_INSUFFICIENT_FUNDS_116,
					PaymentStatus.BANK_NOT_HONOR_105-> R.string.settings_paymentdetails_form_card_status_last_title
					else -> R.string.settings_paymentdetails_form_card_status_title
				}
			}
			// The status text is chosen separately from the title. For example, an inactive token
			// whose status is EXPIRED gets the plain title but the expired text, and any status
			// not listed here shows the active text.
			val status = when (model().updatedToken.parseStatus()) {
				PaymentStatus.BANK_NOT_HONOR_105 -> R.string.settings_paymentdetails_form_card_status_nothonored
				PaymentStatus.BANK_LOST_STOLEN_108 -> R.string.settings_paymentdetails_form_card_status_lostorstolen
				PaymentStatus.EXPIRED -> R.string.settings_paymentdetails_form_card_status_expired
				PaymentStatus.BANK_INSUFFICIENT_FUNDS_116 -> R.string.settings_paymentdetails_form_card_status_insufficientfunds
				PaymentStatus.BANK_NON_EXISTENT_CARD_111 -> R.string.settings_paymentdetails_form_card_status_nonexistentcard
				PaymentStatus.BANK_AMOUNT_LIMIT_EXCEEDED_130 -> R.string.settings_paymentdetails_form_card_status_limitexceeded
				PaymentStatus.BANK_INVALID_EXPIRATION_DATE_101 -> R.string.settings_paymentdetails_form_card_status_invalidexpirationdate
				PaymentStatus.BANK_PENDING -> R.string.topup_choosepayment_token_paysepa_pending
				else -> R.string.settings_paymentdetails_form_card_status_active
			}
			cardStatusView.setTitleText(titleId)
			cardStatusView.setFieldText(getString(status))
			cardStatusView.setEditable(false)
			cardStatusView.setGreyText(false)
			binding.mLayoutContainer.addView(cardStatusView)

			// Delete button
			val deleteButton = SettingsButton(c)
			deleteButton.setTitleText(R.string.settings_paymentdetails_form_delete)
			deleteButton.setTint(R.color.red)
			deleteButton.setIconRes(R.drawable.icon_delete_black)
			deleteButton.setBorderVisibility(0)
			// Deleting asks first (ClickDispatcher 19).
			deleteButton.setOnClickListener(ClickDispatcher(this, 19))
			binding.mLayoutContainer.addView(deleteButton)
		}

		return binding.root
	}

	/**
	 * Turning the callback off here stops submitUpdate being called for back presses after the
	 * fragment has left its activity.
	 */
	override fun onDetach() {
		backCallback.isEnabled = false
		super.onDetach()
	}

	companion object {
		const val INITIAL_STATE = 0
	}
}
