/*
 * Menu panel that shows the wallet balance and loyalty points from an AccountRepository taken from
 * the global Koin context, and passes taps on its close and menu entries to caller callbacks.
 * observeData subscribes to both repository streams and keeps each handle in disposables, and
 * disposeAll releases them. Each observeData call adds two more subscriptions, and disposeAll
 * leaves the handles in the list, so a later disposeAll disposes them again.
 */
package nz.co.jalrabex.coffeeandco.common.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.cafeplusco.hu.R
import app.databinding.ViewBalancePointsBurgerMenuBaseBinding
import kotlinx.coroutines.DisposableHandle
import app.vending.AccountRepository
import formatting.DisplayFormatter
import androidx.databinding.DataBindingUtil
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class BalancePointsBurgerMenuView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), KoinComponent {
    val binding: ViewBalancePointsBurgerMenuBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_balance_points_burger_menu, this, true)
    /**
     * Resolved on first use without synchronisation, so Koin has to be started before observeData
     * first runs.
     */
    val dataRepository: AccountRepository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AccountRepository>() }

    val disposables = mutableListOf<DisposableHandle>()


    init {
        setWillNotDraw(false)
    }

    fun disposeAll() = disposables.forEach { it.dispose() }

    fun observeData() {
        // A null wallet leaves the balance text as it was, while a null loyalty card or points
        // balance shows "-".
        disposables.add(dataRepository.walletFlow.subscribe { it?.value?.let { w -> binding.currentBalanceValue.text = DisplayFormatter.formatWalletLabel(w) } })
        disposables.add(dataRepository.loyaltyCard.subscribe { binding.zenmeroPointsValue.text = it?.value?.pointsBalance?.toString() ?: "-" })
    }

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

    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Sets the background of the inner content layout, not of this view.
     */
    fun setBackgroundRes(@DrawableRes res: Int) {
        binding.contentLayout.setBackgroundResource(res)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
