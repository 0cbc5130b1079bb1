/*
 * DaggerApplication takes the root injector from applicationInjector; the builder receives this
 * instance as the application the whole graph is built around.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The application: builds the root injection graph that every screen, fragment and service is
 * injected from.
 */
public class BaseApplication extends DaggerApplication {
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().setApplication(this).build();
    }
}
