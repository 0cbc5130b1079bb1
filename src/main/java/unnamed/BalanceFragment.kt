/*
 * Shows the account balance, three purchase items and an HTML text that is loaded in a coroutine.
 * onViewCreated reads myAccount and inflates one item per product into container. It then starts
 * loadBalanceText. Each item click reports a metrics event and passes a product id to the
 * activity's billing object. The three lateinit fields must be assigned before the view is
 * created, or reading them throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belrarix.removebg.R
import com.belrarix.removebg.data.models.Dimensions
import com.belrarix.removebg.data.models.MyAccount
import com.belrarix.removebg.screens.main.MainActivity
import com.yandex.metrica.YandexMetrica
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.fragment_balance.*
import kotlinx.android.synthetic.main.item_balance.view.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip

class BalanceFragment : BaseFragment() {

    lateinit var myAccount: MyAccount
    lateinit var serverApi: ServerApi
    lateinit var storage: Storage

    override fun getLayoutRes(): Int = R.layout.fragment_balance

    /**
     * Uses the main dispatcher, so code after withContext inside launch updates views on the UI
     * thread. ErrorHandler logs any exception those coroutines leave uncaught.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job + ErrorHandler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setTitle(R.string.title_balance)

        updateBalance(myAccount.balance)

        addBalanceItem(4, Dimensions(5, 1), 0) {
            YandexMetrica.reportEvent("buy_rm_bg_05")
            (activity as MainActivity).billing.purchase(activity, "rm_bg_05")
        }

        addBalanceItem(5, Dimensions(10, 2), 0) {
            YandexMetrica.reportEvent("buy_rm_bg_10")
            (activity as MainActivity).billing.purchase(activity, "rm_bg_10")
        }

        // Only this item gets a nonzero margin, and in addBalanceItem that margin also selects the
        // highlighted background. With no context the margin falls back to 0.
        addBalanceItem(6, Dimensions(30, 5), context?.dip(12) ?: 0, {
            YandexMetrica.reportEvent("buy_rm_bg_30")
            (activity as MainActivity).billing.purchase(activity, "rm_bg_30")
        })

        loadBalanceText()
    }

    /**
     * Keeps the model and the big label in step. It needs the view to exist, because balance_big
     * is looked up in it.
     */
    fun updateBalance(balance: Int) {
        myAccount.balance = balance
        balance_big.text = "$balance"
    }

    private fun loadBalanceText() {
        launch {
            // Prefer the stored page, otherwise fetch it from the server
            val response = withContext(Dispatchers.IO) {
                val file = "${storage.basePath()}${fileSeparator}balance.html"
                if (storage.fileExists(file)) {
                    storage.readText(file)
                } else {
                    // execute() is a blocking call, hence the IO dispatcher; a null body yields an
                    // empty page.
                    serverApi.getBalance().execute().body()?.string() ?: ""
                }
            }

            text.setHtml(response)

            // Lets links inside the loaded HTML respond to taps.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addBalanceItem(
        layout: Int,
        dimensions: Dimensions,
        bottomMargin: Int,
        onClick: ((View) -> Unit)?,
    ) {
        // Inflated against container without being attached, so its layout params come from the
        // container and can be adjusted before addView.
        val view: View = container.inflate(R.layout.item_balance)

        (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin

        // Width is shown as the item count and height as the price: Dimensions(10, 2) shows "10 "
        // followed by the balance_text string, and "2$".
        view.count.text =
            "${dimensions.width} ${getString(R.string.balance_text)}"
        view.price.text =
            "${dimensions.height}$"

        view.setOnClickListener(
            onClick?.let { View.OnClickListener(it) },
        )

        if (bottomMargin > 0) {
            view.background = ContextCompat.getDrawable(view.context ?: return, R.drawable.balance_button)
        }

        // layout is the position of the item inside the container
        container.addView(view, layout)
    }

    private class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logError(exception)
        }
    }
}
