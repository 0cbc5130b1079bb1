package unnamed;

public final class PresenterMembersInjector {
    /**
     * The presenter is written into the fragment's adapter field.
     */
    public static void setPresenter(final FolderFragment instance, final FolderPresenter presenter) {
        instance.adapter = (presenter);
    }

    public static void setApiService(final FolderFragment instance, final ApiService apiService) {
        instance.storage = (apiService);
    }
}
