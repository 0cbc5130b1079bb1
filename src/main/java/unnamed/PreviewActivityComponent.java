/*
 * Dagger Android subcomponent declaration whose builder creates the injector that fills
 * PreviewActivity's fields.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.belrarix.removebg.screens.preview.PreviewActivity;

public abstract class PreviewActivityComponent {
    public interface Builder extends AndroidInjector<PreviewActivity> {
        public abstract class BuilderImpl extends AndroidInjector.Builder<PreviewActivity> {
        }

    }
}
