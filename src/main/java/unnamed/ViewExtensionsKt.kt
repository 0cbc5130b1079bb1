@file:JvmName("ViewExtensionsKt")

package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates [layout] with this group as its parent, without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View {
    return context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE,
    ).run {
        this as LayoutInflater
        // Passing false uses the group only for layout params; the caller must add the view
        // itself.
        inflate(layout, this@inflate, false)
    }

}
