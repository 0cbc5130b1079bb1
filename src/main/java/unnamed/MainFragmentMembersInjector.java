/*
 * Plain assignments into MainFragment's public fields. Each setter is independent, so they run in
 * any order, and null is stored as given.
 */
package unnamed;

/**
 * Injects MainFragment. The server API goes into serverApi and the api service into storage.
 */
public final class MainFragmentMembersInjector {
    public static void setServerApi(final MainFragment instance, final ServerApi serverApi) {
        instance.serverApi = serverApi;
    }

    public static void setApiService(final MainFragment instance, final Storage apiService) {
        instance.storage = apiService;
    }
}
