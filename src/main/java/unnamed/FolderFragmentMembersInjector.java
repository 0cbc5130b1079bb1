/*
 * Fills FolderFragment's adapter field with a HistoryAdapter and its storage field with a Storage,
 * each by plain assignment.
 */
package unnamed;

public final class FolderFragmentMembersInjector {
    /**
     * The presenter is written into the fragment's adapter field.
     */
    public static void setPresenter(final FolderFragment instance, final HistoryAdapter presenter) {
        instance.adapter = (presenter);
    }

    public static void setApiService(final FolderFragment instance, final Storage apiService) {
        instance.storage = (apiService);
    }
}
