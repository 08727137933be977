/*
 * Inflates onboarding page 1 and binds it to LoginViewModel, the same instance that the password
 * page uses.
 */
package nz.co.jalrabex.coffeeandco.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.LanguageBindingBase
import app.onboarding.LoginViewModel
import com.cafeplusco.hu.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Onboarding page 1: the e-mail (checked on "next"), Google sign-in and Facebook log-in. */
class OnboardingEmailFragment : Fragment() {

    /**
     * Scoped to the host activity, so every onboarding page shares what is typed here.
     */
    private val viewModel: LoginViewModel by sharedViewModel()
    lateinit var binding: LanguageBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_email, container, false)
        binding.mViewModel = viewModel
        // Without this, LiveData values in the layout would not reach the views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
}
