// Stand-in for Kotlin Android Extensions (layout fragment_intro_first): the layout's views as Fragment properties, found by id.
package kotlinx.android.synthetic.main.fragment_intro_first

import android.widget.Button
import androidx.fragment.app.Fragment
import com.belrarix.removebg.R

/**
 * Throws when there is no view; the plugin gives null.
 */
val Fragment.ok: Button get() = view!!.findViewById(R.id.ok)!!
