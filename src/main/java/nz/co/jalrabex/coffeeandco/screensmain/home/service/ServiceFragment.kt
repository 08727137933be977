/*
 * Runs the service request form. onCreateView binds the view model, fills the subject spinner with
 * the options in the current locale, and also loads the same options in a fixed Hungarian locale,
 * whose texts go to the view model and the spinner listener. It then preselects a subject and a
 * prefilled message from whichever reference id the view model carries. The burger menu and bottom
 * navigation are styled and wired during inflation. The burger menu starts observing in
 * onViewCreated and is disposed in onDestroyView, both through the binding stored during
 * inflation.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.service

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.cafeplusco.hu.R
import app.events.LoaderFragment
import app.events.TaggedObserver
import app.di.AppConstants
import app.databinding.SubjectFormBinding
import app.language.LanguageSpinnerListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.remote.api.NavArgsFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.DefinitionParameters
import service.ServiceAction
import service.ServiceViewModel
import service.UiEvent
import app.ui.ClickDispatcher

class ServiceFragment : LoaderFragment<UiEvent, ServiceViewModel>(),
BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Koin creates the view model lazily on first access, with the definition parameters returned
     * by ServiceAction tagged 5.
     */
    override val viewModel: ServiceViewModel by viewModel { ServiceAction(this, 5).invoke() as DefinitionParameters }

    /**
     * Assigned during inflation; onViewCreated and onDestroyView read it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SubjectFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<SubjectFormBinding>(inflater, R.layout.fragment_service, container, false).apply {
            binding = this
            viewModel = this@ServiceFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // The first binding pass writes the (empty) message now, not over the prefilled one below.
            executePendingBindings()
            viewModel.liveData.observe(viewLifecycleOwner, TaggedObserver(this@ServiceFragment, 8))

            // Display texts in the current UI locale; only these are shown in the spinner.
            val subjects = resources.getStringArray(R.array.service_options)

            // The same subjects resolved in the app's fixed locale
            val ctx = requireContext()
            val locale = AppConstants.HUNGARIAN_LOCALE
            // A copy is changed so the fragment's own resources keep their locale; only the
            // derived context resolves in the fixed locale. Both arrays come from one resource, so
            // position i in subjects matches position i in subjectsHungarian.
            val configuration = Configuration(ctx.resources.configuration)
            configuration.setLocale(locale)
            val subjectsHungarian = ctx.createConfigurationContext(configuration).resources
                .getStringArray(R.array.service_options)

            // Seeds the pending message with the fixed-locale text of subject 0, which is also the
            // spinner's first selection.
            viewModel.pendingMessage = subjectsHungarian[DEFAULT_INDEX]

            subjectSpinner.adapter = ArrayAdapter(subjectSpinner.context, R.layout.view_spinner_item, subjects)
            subjectSpinner.onItemSelectedListener = LanguageSpinnerListener(1, this@ServiceFragment, subjectsHungarian)
            // Provisional selection, replaced below once the reference ids are checked.
            subjectSpinner.setSelection(0)

            // Preselect the subject and message for the reference the screen was opened with
            var index = 0
            var message: String? = null
            val machineId = viewModel.machineId
            val transactionId = viewModel.topUpId
            val orderId = viewModel.orderId
            val walletId = viewModel.walletId

            // The checks run in order and a later match overwrites an earlier one. With machineId
            // and walletId both set, index ends at 2 and the message is the wallet-transaction
            // text. With none set, index stays 0 and message stays null.
            if (machineId != null) {
                index = 1
                message = getString(R.string.service_message_default_machine, machineId)
            }
            if (transactionId != null) {
                index = 2
                message = getString(R.string.service_message_default_transaction, transactionId)
            }
            if (orderId != null) {
                index = 4
                // An order reuses the transaction message template but selects subject 4.
                message = getString(R.string.service_message_default_transaction, orderId)
            }
            if (walletId != null) {
                index = 2
                message = getString(R.string.service_message_default_wallettransaction, walletId)
            }

            subjectSpinner.setSelection(index)

            // A null message leaves the input empty.
            subjectInput.setText(message)

            val color = ContextCompat.getColor(burgerMenu.context, R.color.cc_orange)
            burgerMenu.binding.balanceText.setTextColor(color)
            burgerMenu.binding.menuIcon.setColorFilter(color)
            burgerButton.setOnClickListener(ClickDispatcher(this@ServiceFragment, 12))
            burgerMenu.setBackgroundRes(R.drawable.gradient_gray_lighttodark)
            burgerMenu.setButtonClickListeners(
                ServiceAction(this@ServiceFragment, 0)::invoke,
                ServiceAction(this@ServiceFragment, 1)::invoke,
                ServiceAction(this@ServiceFragment, 2)::invoke,
                ServiceAction(this@ServiceFragment, 3)::invoke,
                ServiceAction(this@ServiceFragment, 4)::invoke
            )
            // Makes items with no group uncheckable, so no bottom tab shows as checked on this
            // screen.
            bottomNav.menu.setGroupCheckable(Menu.NONE, false, true)
            bottomNav.setOnNavigationItemSelectedListener(this@ServiceFragment)
            // The background is set on the activity window, so it stays after this fragment goes
            // until another screen sets its own.
            activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_orange_darktolight)
        }.root

    override fun onDestroyView() {
        binding.burgerMenu.disposeAll()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.burgerMenu.observeData()
    }

    /**
     * Every bottom item leads to the global home action, with arguments built from the tapped
     * item's id and false; returning true marks the selection as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        findNavController().navigate(
            R.id.action_global_fragment_home,
            NavArgsFactory.buildArgs(item.itemId, false)
        )
        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
