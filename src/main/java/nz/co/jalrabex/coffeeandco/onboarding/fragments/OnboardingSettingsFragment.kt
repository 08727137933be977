package nz.co.jalrabex.coffeeandco.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.SettingsFormBinding
import app.onboarding.LoginViewModel
import com.cafeplusco.hu.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Onboarding page 4: the location permission, the terms and conditions, and the terms switch,
 * whose state is the acceptance that "next" requires on this page.
 */
class OnboardingSettingsFragment : Fragment() {

    private val viewModel: LoginViewModel by sharedViewModel()
    lateinit var binding: SettingsFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_settings, container, false)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.termsAccepted.value = isChecked }
        return binding.root
    }
}
