/*
 * Writes the shared preferences into an IntroSecondFragment's preferences field.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ViewHolderMembersInjector {
    public static void setPreferences(final IntroSecondFragment instance, final SharedPreferences preferences) {
        instance.preferences = (preferences);
    }
}
