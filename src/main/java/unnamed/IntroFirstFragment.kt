/*
 * First intro page: its button, shown with a trailing arrow icon, advances the activity's pager to
 * the second page.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belrarix.removebg.R
import com.belrarix.removebg.screens.intro.IntroActivity
import kotlinx.android.synthetic.main.fragment_intro_first.*

class IntroFirstFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_intro_first

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ok.setDrawables(0, 0, R.drawable.ic_arrow_next)
        // Looks up the pager in the hosting IntroActivity and scrolls to index 1 with animation.
        ok.setOnClickListener {
            (activity as IntroActivity).findViewById<ViewPager>(R.id.pager).setCurrentItem(1, true)
        }
    }

}
