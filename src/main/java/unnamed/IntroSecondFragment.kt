/*
 * Last intro page: its button records that the intro was seen and asks IntroActivity to move to
 * login. preferences must be assigned before the view is created.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.belrarix.removebg.R
import com.belrarix.removebg.screens.intro.IntroActivity
import kotlinx.android.synthetic.main.fragment_intro_second.*

class IntroSecondFragment : BaseFragment() {

    lateinit var preferences: SharedPreferences

    override fun getLayoutRes(): Int = R.layout.fragment_intro_second

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        ok.setOnClickListener {
            // The flag is written before navigateToLogin is called.
            preferences.put("intro_shown", true)
            (activity as IntroActivity).navigateToLogin()
        }
    }

}
