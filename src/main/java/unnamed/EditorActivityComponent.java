package unnamed;

import com.belrarix.removebg.screens.editor.EditorActivity;

/**
 * Injector contract for EditorActivity. Its builder adds no members of its own.
 */
public abstract class EditorActivityComponent {
    public interface Builder extends ScreenInjector<EditorActivity> {
        public abstract class BuilderImpl extends ScreenInjector.Builder<EditorActivity> {
        }

    }
}
