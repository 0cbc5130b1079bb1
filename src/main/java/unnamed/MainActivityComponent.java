package unnamed;

import com.belrarix.removebg.screens.main.MainActivity;

/**
 * Injector contract for MainActivity. Its builder adds no members of its own.
 */
public abstract class MainActivityComponent {
    public interface Builder extends ScreenInjector<MainActivity> {
        public abstract class BuilderImpl extends ScreenInjector.Builder<MainActivity> {
        }

    }
}
