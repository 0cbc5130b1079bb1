// Stand-in for Kotlin Android Extensions (layout fragment_folder): the layout's views as Fragment properties, found by id.
package kotlinx.android.synthetic.main.fragment_folder

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrarix.removebg.R

/**
 * Throws when there is no view; the plugin returns null then.
 */
val Fragment.folder_info: TextView get() = view!!.findViewById(R.id.folder_info)!!
val Fragment.recycler_view: RecyclerView get() = view!!.findViewById(R.id.recycler_view)!!
