/*
 * Dagger Android subcomponent declaration whose builder creates the injector that fills
 * IntroActivity's fields.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.belrarix.removebg.screens.intro.IntroActivity;

public abstract class IntroActivityComponent {
    public interface Builder extends AndroidInjector<IntroActivity> {
        public abstract class BuilderImpl extends AndroidInjector.Builder<IntroActivity> {
        }

    }
}
