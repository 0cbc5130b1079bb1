/*
 * Assigns the folder adapter and the storage service straight into a FoldersFragment's fields,
 * using one static setter per field.
 */
package unnamed;

public final class AdapterMembersInjector {
    public static void setAdapter(final FoldersFragment instance, final FolderAdapter adapter) {
        instance.adapter = (adapter);
    }

    public static void setApiService(final FoldersFragment instance, final Storage apiService) {
        instance.storage = (apiService);
    }
}
