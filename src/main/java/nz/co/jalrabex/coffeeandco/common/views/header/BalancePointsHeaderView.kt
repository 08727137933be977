package nz.co.jalrabex.coffeeandco.common.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cafeplusco.hu.R
import app.databinding.BalanceSparkleBinding
import f8.a_2
import app.vending.AccountRepository
import androidx.databinding.DataBindingUtil

class BalancePointsHeaderView(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs), ee.d_2 {

    private val binding: BalanceSparkleBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_balance_header, this, true)

    /**
     * Looked up lazily without locking, so first access should happen on a single thread.
     */
    val dataRepository: AccountRepository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AccountRepository>() }

    val disposables = mutableListOf<a_2>()

    init {
        setWillNotDraw(false)
    }

    /**
     * The list is not cleared, so disposed entries remain in it.
     */
    fun disposeAll() {
        disposables.forEach { it.a() }
    }

    /**
     * Adds two subscriptions per call.
     */
    fun observeData() {
        disposables.add(
            dataRepository.sequentialUserBalance.k {}
        )
        disposables.add(
            dataRepository.remainingRewardPoints.k {}
        )
    }

    override fun getKoin(): ee.a_2 = a3.p_2.i()

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
