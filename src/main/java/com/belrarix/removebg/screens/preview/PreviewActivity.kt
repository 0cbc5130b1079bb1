/*
 * Shows a chosen picture with the account balance and, when remove is tapped, sends it to
 * PictureService for processing, or closes with RESULT_OK if the balance is zero or below. The
 * service replies through a ResultReceiver. Its callback launches showResult on this activity's
 * main-thread coroutine context. showResult re-enables the button and hides the progress dialog,
 * then either charges one unit and opens EditorActivity with the output path, or shows a snackbar
 * for the error code.
 */
package com.belrarix.removebg.screens.preview

import android.os.Bundle
import android.os.ResultReceiver
import android.widget.Toast
import com.belrarix.removebg.R
import com.belrarix.removebg.data.models.MyAccount
import com.belrarix.removebg.screens.editor.EditorActivity
import com.belrarix.removebg.services.PictureService
import com.bumptech.glide.Glide
import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.activity_preview.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.Storage
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.progressDialog
import unnamed.Logger
import unnamed.fileSeparator
import unnamed.put
import unnamed.showSnackbar
import unnamed.toUri

class PreviewActivity : BaseActivity() {
    /**
     * Built on first use and not cancelable, so the user cannot dismiss it while the service is
     * working.
     */
    private val dialog by lazy {
        progressDialog(null, R.string.wait, null).apply {
            setCancelable(false)
        }
    }

    /**
     * Empty string when the intent has no "path" extra.
     */
    private val path by lazy {
        intent.getStringExtra("path").orEmpty()
    }

    /**
     * The callback's launch runs here, so an exception thrown in showResult restores the button
     * and dialog state that showResult would otherwise have set.
     */
    override val coroutineContext: CoroutineContext =
            Dispatchers.Main + job + object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logError(exception)
            remove.isEnabled = true
            dialog.hide()
            Toast.makeText(this@PreviewActivity, exception.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    @Inject
    lateinit var storage: Storage

    @Inject
    lateinit var myAccount: MyAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        // Writes the current balance back and fills in the balance label.
        onIndexSelected(myAccount.balance)
        Glide.with(applicationContext).load(path.toUri()).into(preview)
        remove.setOnClickListener {
            remove.isEnabled = false
            YandexMetrica.reportEvent("click_rm_bg");
            // The button stays disabled on this branch because the activity finishes.
            if (myAccount.balance <= 0) {
                setResult(RESULT_OK)
                finish()
                return@setOnClickListener
            }
            processImage()
        }
    }

    /**
     * Stores index as the balance and shows it; for example, 3 is formatted into preview_balance.
     */
    override fun onIndexSelected(index: Int) {
        myAccount.balance = index
        balance.text = getString(R.string.preview_balance, index)
    }

    private fun processImage() {
        val storeFolder = storage.getHistoryPath(applicationContext)
        storage.setCurrentDir(storeFolder)
        // The output file goes in the history folder, named from the source name plus ".png" and
        // passed through storage.getFile.
        val filePath = "$storeFolder$fileSeparator" + storage.getFile(storage.getName(path) + ".png")
        Logger.log("filePath: $filePath")
        dialog.show()
        val pictureService = AnkoInternals.createIntent(this, PictureService::class.java, emptyArray())
        pictureService.putExtra("pathFrom", path)
        pictureService.putExtra("pathTo", filePath)
        // With a null handler, onReceiveResult may run off the main thread, so launch moves the UI
        // work onto Dispatchers.Main; isFinishing skips it once the activity is closing.
        pictureService.putExtra("callback", object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                if (isFinishing) return
                Logger.log("code $resultCode")
                launch { showResult(filePath, resultCode) }
            }
        })
        startService(pictureService)
    }

    // 0 means success, -1 a connection failure, anything else is an HTTP status code
    private fun showResult(filePath: String, resultCode: Int) {
        // Both run before the branch, so the user can retry after every error code.
        remove.isEnabled = true
        dialog.hide()
        when (resultCode) {
            0 -> {
                // Balance is charged only on success; the error branches leave it unchanged.
                deductBalance()
                val editor = AnkoInternals.createIntent(this, EditorActivity::class.java, emptyArray())
                editor.putExtra("path", filePath)
                startActivity(editor)
                finish()
            }
            // An unlisted code, such as 500, reaches the last branch, which formats the code into
            // the unknown-error text.
            429 -> contentView.showSnackbar(getString(R.string.preview_error_429), getString(android.R.string.ok)) { }
            403 -> contentView.showSnackbar(getString(R.string.preview_error_403), getString(android.R.string.ok)) { }
            402 -> contentView.showSnackbar(getString(R.string.preview_error_402), getString(android.R.string.ok)) { }
            401 -> contentView.showSnackbar(getString(R.string.preview_error_401), getString(android.R.string.ok)) { }
            400 -> contentView.showSnackbar(getString(R.string.preview_error_400), getString(android.R.string.ok)) { }
            -1 -> contentView.showSnackbar(getString(R.string.preview_error_internet), getString(android.R.string.ok)) { }
            else -> contentView.showSnackbar(getString(R.string.preview_error_unknown, resultCode), getString(android.R.string.ok)) { }
        }
    }

    /**
     * The decremented value is saved under "my_account_balance". The label is not refreshed
     * because the caller finishes the activity right after.
     */
    private fun deductBalance() {
        myAccount.balance--
        preferences.put("my_account_balance", myAccount.balance)
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window does not outlive the activity.
        dialog.dismiss()
        super.onDestroy()
    }
}
