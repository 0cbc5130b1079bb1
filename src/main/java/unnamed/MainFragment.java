/*
 * Exposes serverApi and storage as public fields for MainFragmentMembersInjector to fill.
 */
package unnamed;

import dagger.android.support.DaggerFragment;

/**
 * Fragment of the main screen's graph; it only holds what injection gives it.
 */
public final class MainFragment extends DaggerFragment {
    public ServerApi serverApi;
    public Storage storage;
}
