package unnamed;

import com.belrarix.removebg.data.models.MyAccount;

/**
 * Injects BalanceFragment. The server API goes into serverApi and the api service into storage.
 */
public final class FragmentMembersInjector {
    public static void setAccount(final BalanceFragment instance, final MyAccount account) {
        instance.myAccount = (account);
    }

    public static void setServerApi(final BalanceFragment instance, final ServerApi serverApi) {
        instance.serverApi = serverApi;
    }

    public static void setApiService(final BalanceFragment instance, final Storage apiService) {
        instance.storage = (apiService);
    }
}
