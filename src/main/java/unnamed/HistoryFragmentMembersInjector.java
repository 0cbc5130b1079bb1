/*
 * Two independent setters write HistoryFragment's storage and adapter fields by plain assignment;
 * their order does not matter and nothing else is touched.
 */
package unnamed;

/**
 * Injects HistoryFragment. The api service goes into storage and the presenter into adapter.
 */
public final class HistoryFragmentMembersInjector {
    public static void setApiService(final HistoryFragment instance, final Storage apiService) {
        instance.storage = apiService;
    }

    public static void setPresenter(final HistoryFragment instance, final HistoryAdapter presenter) {
        instance.adapter = presenter;
    }
}
