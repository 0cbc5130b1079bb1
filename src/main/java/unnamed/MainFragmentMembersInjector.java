package unnamed;

/**
 * Injects MainFragment. The data source goes into serverApi and the api service into storage.
 */
public final class MainFragmentMembersInjector {
    public static void setDataSource(final MainFragment instance, final ServerApi dataSource) {
        instance.serverApi = dataSource;
    }

    public static void setApiService(final MainFragment instance, final Storage apiService) {
        instance.storage = apiService;
    }
}
