/*
 * Edits the user account passed in as the "_KEY_ACCOUNT" Parcelable argument through
 * AccountEditViewModel, whose editedAccount the form both reads and writes. onCreateView builds
 * every row in code inside contentLayout. Each row is filled from editedAccount, with a null value
 * shown as empty text, and then given a listener that writes changes back. Nothing is saved while
 * the user edits: the back-press callback registered in onCreate calls saveChanges. The
 * balance/points header is started in onViewCreated and released in onDestroyView, so its
 * subscriptions last only as long as the view.
 */
package nz.co.jalrabex.coffeeandco.screensmain.settings.personal

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import app.events.LoaderFragment
import app.events.TaggedObserver
import com.cafeplusco.hu.R
import app.databinding.HeaderLayoutBinding
import forms.MessageFormatter
import app.model.Gender
import text.StringUtils
import app.account.language.AccountEditViewModel
import app.account.language.ClearBirthdateHandler
import app.account.language.NameFieldListener
import app.account.language.PersonalDetailsEvent
import settings.AppSettings
import app.di.AppConstants
import app.language.LanguageSpinnerListener
import app.ui.ClickDispatcher
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import ui.widgets.PickerFieldView
import ui.widgets.SelectFieldView
import ui.widgets.SettingsButton

class SettingsPersonalFragment : LoaderFragment<PersonalDetailsEvent, AccountEditViewModel>() {

	/**
	 * The account is read from arguments only on first access to viewModel; a bundle without the
	 * key passes null to the creator lambda.
	 */
	override val viewModel: AccountEditViewModel by lazy(LazyThreadSafetyMode.NONE) {
		viewModelCreator<AccountEditViewModel> { arguments?.getParcelable<UserAccount>("_KEY_ACCOUNT") }
	}

	private lateinit var binding: HeaderLayoutBinding

	private lateinit var backCallback: OnBackPressedCallback

	override fun model(): AccountEditViewModel = viewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// While enabled, this replaces the default back behaviour with saveChanges, so leaving by
		// back is the point where edits are saved.
		backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
			model().saveChanges()
		}
		backCallback.isEnabled = true
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_personal, container, false)
		binding.viewModel = model()
		binding.lifecycleOwner = viewLifecycleOwner

		// Observe events
		model().events.observe(viewLifecycleOwner, TaggedObserver(this, 19))

		// Set up views
		context?.let { c ->
			// Gender
			val genderStrings = resources.getStringArray(R.array.settings_personal_gender_)
			// A stored gender is matched to the enum by exact name. A null value, or one with no
			// matching constant, gives null, because valueOf throws and runCatching turns the
			// error into null.
			val gender = model().editedAccount.gender?.let { gender ->
				runCatching { Gender.valueOf(gender) }.getOrNull()
			}
			// Create field
			val genderSelectionView = SelectFieldView(c)
			genderSelectionView.setTitleText(R.string.settings_personal_gender)
			genderSelectionView.spinner.adapter = ArrayAdapter(
				genderSelectionView.context,
				R.layout.view_spinner_item,
				genderStrings
			)
			// Spinner positions are matched to Gender.position, so the order of the gender string
			// array must agree with those positions. Without a known gender the spinner starts at
			// 0.
			genderSelectionView.spinner.setSelection(gender?.position ?: 0)
			// A Spinner can report its initial selection here too, so the gender may be written
			// without any user action. Position 0 (none) clears it.
			genderSelectionView.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
					// This is the reverse of the lookup above: a position that no Gender claims
					// stores null rather than failing.
					model().editedAccount.gender = Gender.values().firstOrNull { it.position == position }?.name
				}

				override fun onNothingSelected(parent: AdapterView<*>?) {
				}
			}
			binding.contentLayout.addView(genderSelectionView)

			// First name
			val firstNameView = MessageFormatter.createTextField(c, R.string.settings_personal_firstname)
			firstNameView.setFieldText(model().editedAccount.firstName ?: "")
			firstNameView.setEditable(true)
			// The text fields share one listener type and are told apart by its number: 2 first
			// name, 3 last name, 5 mobile, 6 street, 7 postcode, 8 area and 1 country.
			firstNameView.setTextFieldChangedCallback(NameFieldListener(this, 2))
			binding.contentLayout.addView(firstNameView)

			// Last name
			val lastNameView = MessageFormatter.createTextField(c, R.string.settings_personal_lastname)
			lastNameView.setFieldText(model().editedAccount.lastName ?: "")
			lastNameView.setEditable(true)
			lastNameView.setTextFieldChangedCallback(NameFieldListener(this, 3))
			binding.contentLayout.addView(lastNameView)

			// Birthdate
			val dateParts = model().editedAccount.birthDate
				?.split("-")
			// The birth date is split on "-" as year, month and day, in that order. Parts after
			// the third are ignored.
			val dobYear = dateParts?.getOrNull(0)?.toIntOrNull()
			val dobMonth = dateParts?.getOrNull(1)?.toIntOrNull()
			val dobDay = dateParts?.getOrNull(2)?.toIntOrNull()
			// The date is shown only when all three parts parse as integers; a missing or
			// non-numeric part leaves the whole field empty rather than half filled.
			val birthdateString = if (dobYear != null && dobMonth != null && dobDay != null) {
				val monthString = StringUtils.padDatePart(dobMonth.toString())
				val dayString = StringUtils.padDatePart(dobDay.toString())
				AppConstants.formatDate(dayString, dobYear, monthString)
			} else {
				null
			}
			val birthdateView = PickerFieldView(c)
			birthdateView.setTitleText(R.string.settings_personal_birthdate)
			birthdateView.setFieldText(birthdateString ?: "")
			// A tap opens the date picker (ClearBirthdateHandler, fragment first).
			birthdateView.setFieldClickedCallback(ClearBirthdateHandler(this, birthdateView))
			// Clearing empties the field and the edited account's birth date (field view first).
			birthdateView.setFieldClearedCallback(ClearBirthdateHandler(birthdateView, this))
			binding.contentLayout.addView(birthdateView)

			// Email address
			val emailAddressView = MessageFormatter.createTextField(c, R.string.settings_personal_emailaddress)
			// Unlike the other fields, email is passed in without a fallback to empty text.
			emailAddressView.setFieldText(model().editedAccount.email)
			emailAddressView.setEditable(false)
			emailAddressView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
			emailAddressView.setGreyText(true)
			// The field is read-only, so this callback has nothing to forward.
			emailAddressView.setTextFieldChangedCallback {
			}
			binding.contentLayout.addView(emailAddressView)

			// Mobile number
			val mobileNumberView = MessageFormatter.createTextField(c, R.string.settings_personal_mobilenumber)
			mobileNumberView.setFieldText(model().editedAccount.mobileNumber ?: "")
			mobileNumberView.setEditable(true)
			mobileNumberView.setInputType(InputType.TYPE_CLASS_PHONE)
			mobileNumberView.setTextFieldChangedCallback(NameFieldListener(this, 5))
			binding.contentLayout.addView(mobileNumberView)

			// Street address
			val streetAddressView = MessageFormatter.createTextField(c, R.string.settings_personal_streetaddress)
			streetAddressView.setFieldText(model().editedAccount.address1 ?: "")
			streetAddressView.setEditable(true)
			streetAddressView.setInputType(InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
			streetAddressView.setTextFieldChangedCallback(NameFieldListener(this, 6))
			binding.contentLayout.addView(streetAddressView)

			// Postcode
			val postcodeView = MessageFormatter.createTextField(c, R.string.settings_personal_postcode)
			postcodeView.setFieldText(model().editedAccount.zip ?: "")
			postcodeView.setEditable(true)
			postcodeView.setTextFieldChangedCallback(NameFieldListener(this, 7))
			binding.contentLayout.addView(postcodeView)

			// Area
			val areaView = MessageFormatter.createTextField(c, R.string.settings_personal_area)
			areaView.setFieldText(model().editedAccount.city ?: "")
			areaView.setEditable(true)
			areaView.setTextFieldChangedCallback(NameFieldListener(this, 8))
			binding.contentLayout.addView(areaView)

			// Country
			val countryView = MessageFormatter.createTextField(c, R.string.settings_personal_country)
			countryView.setFieldText(model().editedAccount.country ?: "")
			countryView.setEditable(true)
			countryView.setTextFieldChangedCallback(NameFieldListener(this, 1))
			binding.contentLayout.addView(countryView)

			// Language
			val settings = AppSettings.getLocaleManager()
			val currentLocale = AppSettings.getLocaleManager().getCurrentLanguage()
			// The spinner lists supportedLocales in order, so a spinner position is an index into
			// this list, and the same list goes to LanguageSpinnerListener.
			val locales = settings.supportedLocales
			// The current language is found by equality in the supported list; its index becomes
			// the spinner's starting selection.
			val languageIndex = locales.indexOf(currentLocale)
			val languageSelectionView = SelectFieldView(c)
			languageSelectionView.setTitleText(R.string.settings_personal_language)
			languageSelectionView.spinner.adapter = ArrayAdapter(
				languageSelectionView.context,
				R.layout.view_spinner_item,
				locales.map { it.displayName }
			)
			languageSelectionView.spinner.setSelection(languageIndex)
			// Like the gender spinner, this can fire for the initial selection and write the
			// current locale's tag as the account's language (LanguageSpinnerListener kind 2).
			languageSelectionView.spinner.onItemSelectedListener = LanguageSpinnerListener(2, locales, this)
			binding.contentLayout.addView(languageSelectionView)

			// Delete button
			val deleteButton = SettingsButton(c)
			deleteButton.setTitleText(R.string.settings_personal_delete)
			deleteButton.setTint(R.color.red)
			deleteButton.setIconRes(R.drawable.icon_delete_black)
			deleteButton.setBorderVisibility(4)
			// Opens the delete-account screen (ClickDispatcher's default case).
			deleteButton.setOnClickListener(ClickDispatcher(this, 20))
			binding.contentLayout.addView(deleteButton)
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The header starts observing only once the view exists. It pairs with disposeAll in
		// onDestroyView, so each view instance gets one start and one release.
		binding.balancePointsHeader.observeData()
	}

	override fun onDestroyView() {
		// The header is released before super.onDestroyView, while the binding's views are still
		// in place.
		binding.balancePointsHeader.disposeAll()
		super.onDestroyView()
	}

	override fun onDetach() {
		// Turning the callback off here stops saveChanges being triggered by back presses after
		// the fragment has left its activity.
		backCallback.isEnabled = false
		super.onDetach()
	}

	companion object {
		const val INITIAL_STATE = 0
	}
}
