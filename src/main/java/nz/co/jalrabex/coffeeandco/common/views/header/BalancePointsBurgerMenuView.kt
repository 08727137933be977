package nz.co.jalrabex.coffeeandco.common.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.cafeplusco.hu.R
import app.databinding.ViewBalancePointsBurgerMenuBaseBinding
import f8.a_2
import app.vending.AccountRepository
import androidx.databinding.DataBindingUtil

class BalancePointsBurgerMenuView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ee.d_2 {
    private val binding: ViewBalancePointsBurgerMenuBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_balance_points_burger_menu, this, true)
    /**
     * Resolved on first access, not during inflation. NONE means no locking, so first access must
     * come from a single thread.
     */
    val dataRepository: AccountRepository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AccountRepository>() }

    val disposables = mutableListOf<a_2>()


    init {
        setWillNotDraw(false)
    }

    /**
     * Disposes every stored subscription but does not clear the list, so the entries stay in it
     * after this call.
     */
    fun disposeAll() = disposables.forEach { it.a() }

    /**
     * Each call adds two more subscriptions; pair every call with disposeAll.
     */
    fun observeData() {
        disposables.add(dataRepository.sequentialUserBalance.k {})
        disposables.add(dataRepository.remainingRewardPoints.k {})
    }

    /**
     * Each call replaces any listeners previously set on these five views.
     */
    fun setButtonClickListeners(
        closeButtonCallback: () -> Unit,
        faqButtonCallback: () -> Unit,
        serviceButtonCallback: () -> Unit,
        tosButtonCallback: () -> Unit,
        settingsButtonCallback: () -> Unit
    ) {
        binding.apply {
            closeButton.setOnClickListener { closeButtonCallback.invoke() }
            faqContainer.setOnClickListener { faqButtonCallback.invoke() }
            serviceContainer.setOnClickListener { serviceButtonCallback.invoke() }
            tosContainer.setOnClickListener { tosButtonCallback.invoke() }
            settingsContainer.setOnClickListener { settingsButtonCallback.invoke() }
        }
    }

    override fun getKoin(): ee.a_2 = a3.p_2.i()

    fun setBackgroundRes(@DrawableRes res: Int) {
        binding.contentLayout.setBackgroundResource(res)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
