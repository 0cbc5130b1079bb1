package unnamed;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for BaseApplication. The Builder binds the application instance before build.
 */
public interface ApplicationComponent extends AndroidInjector<BaseApplication> {

    interface Builder {
        Builder application(BaseApplication application);

        ApplicationComponent build();
    }
}
