/*
 * Declares a Dagger injector for the application object, with a builder that takes that
 * application.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface ApplicationComponent extends AndroidInjector<BaseApplication> {

    interface Builder {
        Builder setApplication(BaseApplication application);

        ApplicationComponent build();
    }
}
