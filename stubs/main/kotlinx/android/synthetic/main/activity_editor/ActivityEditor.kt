// Stand-in for Kotlin Android Extensions (layout activity_editor): the layout's views as Activity properties, found by id.
package kotlinx.android.synthetic.main.activity_editor

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrarix.removebg.R

/**
 * Looks the view up on each access, and a missing view throws; the plugin caches views and gives
 * null.
 */
val Activity.save: Button get() = findViewById(R.id.save)!!
val Activity.canvas_container: FrameLayout get() = findViewById(R.id.canvas_container)!!
val Activity.background: ImageView get() = findViewById(R.id.background)!!
val Activity.center_rect: FrameLayout get() = findViewById(R.id.center_rect)!!
val Activity.foreground: ImageView get() = findViewById(R.id.foreground)!!
val Activity.backgrounds: RecyclerView get() = findViewById(R.id.backgrounds)!!
