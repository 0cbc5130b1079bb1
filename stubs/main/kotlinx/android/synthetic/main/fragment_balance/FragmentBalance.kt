// Stand-in for Kotlin Android Extensions (layout fragment_balance): the layout's views as Fragment properties, found by id.
package kotlinx.android.synthetic.main.fragment_balance

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrarix.removebg.R

/**
 * Throws when there is no view; the plugin returns null then.
 */
val Fragment.container: LinearLayout get() = view!!.findViewById(R.id.container)!!
val Fragment.balance_big: TextView get() = view!!.findViewById(R.id.balance_big)!!
val Fragment.text: TextView get() = view!!.findViewById(R.id.text)!!
