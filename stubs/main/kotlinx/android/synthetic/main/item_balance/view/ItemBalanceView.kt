// Stand-in for Kotlin Android Extensions (layout item_balance, view form): the item's views as properties of its root View, found by id.
package kotlinx.android.synthetic.main.item_balance.view

import android.view.View
import android.widget.TextView
import com.belrarix.removebg.R

/**
 * A missing view throws; the plugin returns null.
 */
val View.count: TextView get() = findViewById(R.id.count)!!
val View.price: TextView get() = findViewById(R.id.price)!!
