package nz.co.jalrabex.coffeeandco.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.PasswordFormBinding
import app.onboarding.LoginViewModel
import com.cafeplusco.hu.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Onboarding page 2: the password, to log in to an existing account or sign up a new one; forgot password. */
class OnboardingPasswordFragment : Fragment() {

    private val viewModel: LoginViewModel by sharedViewModel()
    lateinit var binding: PasswordFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_password, container, false)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
}
