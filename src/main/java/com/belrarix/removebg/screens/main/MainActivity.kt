/*
 * Hosts the three tab destinations in one fragment container and receives purchases and balance
 * updates. Tab positions equal indexes into destinations, so tab 2 is always the balance screen.
 * Each PlayBilling purchase becomes a MyPayment that is handed to PaymentService with a
 * main-thread ResultReceiver. A non-negative answer is written into myAccount and, when the
 * balance screen is showing, into its view.
 */
package com.belrarix.removebg.screens.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import billing.PlayBilling
import com.belrarix.removebg.R
import com.belrarix.removebg.data.models.Destination
import com.belrarix.removebg.data.models.MyAccount
import com.belrarix.removebg.data.models.MyPayment
import com.belrarix.removebg.services.MainService
import com.belrarix.removebg.services.PaymentService
import com.google.android.material.tabs.TabLayout
import unnamed.BalanceFragment
import unnamed.BaseActivity
import unnamed.FoldersFragment
import unnamed.HistoryFragment

/**
 * The launcher: one tab per destination above the fragment container. It refreshes the server
 * data and the balance on start and hands purchases to PaymentService.
 */
class MainActivity : BaseActivity() {

    /**
     * Must be assigned, for example through AccountSetter.applyAccount, before a balance result is
     * received, because the receiver writes to it.
     */
    lateinit var myAccount: MyAccount

    val billing = PlayBilling { sku, token, json, signature ->
        val payment = MyPayment().apply {
            // When no user is signed in, the literal text "null" is stored as the account id.
            accountUid = auth.currentUser?.uid ?: "null"
            productId = sku
            purchaseToken = token
            responseData = json
            this.signature = signature
            isProcessed = false
        }
        startService(Intent(this, PaymentService::class.java)
            .putExtra("payment", payment)
            .putExtra("callback", balanceReceiver()))
    }

    /**
     * Lazy because getString needs the activity's resources, which are first read when onCreate
     * uses the list.
     */
    private val destinations by lazy {
        listOf(
            Destination(getString(R.string.title_main), FoldersFragment::class.java, null),
            Destination(getString(R.string.title_history), HistoryFragment::class.java, null),
            Destination(getString(R.string.title_balance), BalanceFragment::class.java, null),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checks of BaseActivity may have sent the user to another screen.
        if (isFinishing) return
        setContentView(R.layout.activity_main)

        val tabs = findViewById<TabLayout>(R.id.navigation)
        destinations.forEach { tabs.addTab(tabs.newTab().setText(it.title)) }
        // TabLayout selects the first tab added to it, and that happens before this listener
        // exists, so no fragment is shown until the explicit call below.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onIndexSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // On recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            onIndexSelected(0)
        }

        startService(Intent(this, MainService::class.java))
        // This start carries only the callback and no payment, so whatever balance the service
        // reports still reaches this screen.
        startService(Intent(this, PaymentService::class.java).putExtra("callback", balanceReceiver()))
    }

    override fun onIndexSelected(position: Int) {
        val destination = destinations[position]
        // Each destination class needs an accessible no-argument constructor. Every argument here
        // is null, so no fragment gets arguments.
        val fragment = destination.targetClass.getDeclaredConstructor().newInstance() as Fragment
        (destination.argument as? Bundle)?.let { fragment.arguments = it }
        // Screens opened inside the previous tab are dropped with it.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Puts a screen over the current tab's fragment. Back returns to that fragment, and switching
     * tabs pops the screen.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Preview answers OK when the balance is used up: the balance screen offers more.
        if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            // Selecting the tab runs onIndexSelected(2); if the balance tab is already selected,
            // onTabReselected does nothing.
            findViewById<TabLayout>(R.id.navigation)?.getTabAt(2)?.select()
        }
    }

    /** PaymentService answers with the balance (>= 0) or -1 on failure. */
    private fun balanceReceiver() = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        // Runs on the main thread through the handler. Example: an answer of 15 sets
        // myAccount.balance to 15 and the showing balance screen to 15, while -1 changes nothing.
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode < 0) return
            myAccount.balance = resultCode
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as? BalanceFragment)
                ?.takeIf { it.view != null }
                ?.updateBalance(resultCode)
        }
    }
}
