/*
 * Inflates the verify page with data binding and gives it the LoginViewModel that Koin shares
 * across the host activity, so this page's bindings act on the same login state as the other
 * onboarding pages.
 */
package nz.co.jalrabex.coffeeandco.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ActivationStatusBinding
import app.onboarding.LoginViewModel
import com.cafeplusco.hu.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Onboarding page 3: waits for the account's activation (check activation, resend activation). */
class OnboardingVerifyFragment : Fragment() {

    private val viewModel: LoginViewModel by sharedViewModel()
    lateinit var binding: ActivationStatusBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_verify, container, false)
        binding.viewModel = viewModel
        // The view's lifecycle, not the fragment's, so LiveData bindings stop updating once the
        // view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
}
