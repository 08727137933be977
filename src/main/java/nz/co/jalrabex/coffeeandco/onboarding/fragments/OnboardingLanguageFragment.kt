package nz.co.jalrabex.coffeeandco.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.LanguageSpinnerBinding
import app.language.LanguageSpinnerListener
import com.cafeplusco.hu.R
import settings.AppSettings

/**
 * Onboarding page 0: the app language. The spinner lists the supported locales in their order;
 * picking another one sets the app locale and recreates the screen (LanguageSpinnerListener kind 0).
 */
class OnboardingLanguageFragment : Fragment() {

    lateinit var binding: LanguageSpinnerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_language, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        val locales = AppSettings.getInstance().supportedLocales
        val names = locales.map { locale -> locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) } }
        val spinner = binding.mLanguageSpinner
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        // The current locale is selected before the listener is set; its first call then changes nothing.
        spinner.setSelection(locales.indexOf(AppSettings.getInstance().locale).coerceAtLeast(0), false)
        spinner.onItemSelectedListener = LanguageSpinnerListener(0, locales, this)
        return binding.root
    }
}
