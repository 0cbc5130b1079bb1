/*
 * Dagger Android subcomponent declaration whose builder creates the injector that fills
 * LoginActivity's fields.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.belrarix.removebg.screens.login.LoginActivity;

public abstract class LoginActivityComponent {
    public interface Builder extends AndroidInjector<LoginActivity> {
        public abstract class BuilderImpl extends AndroidInjector.Builder<LoginActivity> {
        }

    }
}
