// Stand-in for Kotlin Android Extensions (layout activity_preview): the layout's views as Activity properties, found by id.
package kotlinx.android.synthetic.main.activity_preview

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.belrarix.removebg.R

/**
 * Uncached; missing views throw, unlike the plugin's null.
 */
val Activity.preview: ImageView get() = findViewById(R.id.preview)!!
val Activity.balance: TextView get() = findViewById(R.id.balance)!!
val Activity.remove: Button get() = findViewById(R.id.remove)!!
