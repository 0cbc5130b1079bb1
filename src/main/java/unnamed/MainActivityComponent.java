/*
 * Dagger Android subcomponent declaration whose builder creates the injector that fills
 * MainActivity's fields.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.belrarix.removebg.screens.main.MainActivity;

public abstract class MainActivityComponent {
    public interface Builder extends AndroidInjector<MainActivity> {
        public abstract class BuilderImpl extends AndroidInjector.Builder<MainActivity> {
        }

    }
}
