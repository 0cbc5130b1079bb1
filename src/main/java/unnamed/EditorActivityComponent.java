/*
 * Dagger Android subcomponent declaration whose builder creates the injector that fills
 * EditorActivity's fields.
 */
package unnamed;

import dagger.android.AndroidInjector;

import com.belrarix.removebg.screens.editor.EditorActivity;

public abstract class EditorActivityComponent {
    public interface Builder extends AndroidInjector<EditorActivity> {
        public abstract class BuilderImpl extends AndroidInjector.Builder<EditorActivity> {
        }

    }
}
