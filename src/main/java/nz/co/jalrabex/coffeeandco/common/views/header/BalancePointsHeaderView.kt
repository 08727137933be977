/*
 * Header strip showing the wallet balance and loyalty points, fed by subscriptions to an
 * AccountRepository taken lazily from the global Koin context. Handles from observeData collect in
 * disposables until disposeAll disposes them; the list is never cleared, so repeated observeData
 * calls keep adding subscriptions.
 */
package nz.co.jalrabex.coffeeandco.common.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cafeplusco.hu.R
import app.databinding.BalanceSparkleBinding
import kotlinx.coroutines.DisposableHandle
import app.vending.AccountRepository
import formatting.DisplayFormatter
import androidx.databinding.DataBindingUtil
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class BalancePointsHeaderView(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs), KoinComponent {

    private val binding: BalanceSparkleBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_balance_header, this, true)

    val dataRepository: AccountRepository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AccountRepository>() }

    val disposables = mutableListOf<DisposableHandle>()

    init {
        setWillNotDraw(false)
    }

    fun disposeAll() {
        disposables.forEach { it.dispose() }
    }

    fun observeData() {
        disposables.add(
            dataRepository.walletFlow.subscribe { it?.value?.let { w -> binding.currentBalanceLabel.text = DisplayFormatter.formatWalletLabel(w) } }
        )
        // Missing points show "-", unlike the balance, which keeps its previous text when the
        // wallet value is null.
        disposables.add(
            dataRepository.loyaltyCard.subscribe { binding.zenmeroPointsLabel.text = it?.value?.pointsBalance?.toString() ?: "-" }
        )
    }

    override fun getKoin(): Koin = GlobalContext.get()

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
