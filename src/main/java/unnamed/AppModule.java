package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belrarix.removebg.data.local.AppDatabase;

/**
 * Each provider method builds its object on every call and caches nothing.
 */
public final class AppModule {
    public final SharedPreferences providePreferences(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        RuntimeChecks.checkExpressionNotNull(defaultSharedPreferences, "PreferenceManager.getDef…haredPreferences(context)");
        return defaultSharedPreferences;
    }

    public final ApiService provideApiService(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        return new ApiService(context);
    }

    public final AppDatabase provideAppDatabase(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        // The database file is named "app.db"; changing the name opens a different, empty database
        // on devices that already have data.
        DatabaseBase database = DatabaseBuilders.databaseBuilder(context, AppDatabase.class, "app.db").build();
        RuntimeChecks.checkExpressionNotNull(database, "Room.databaseBuilder(con…db\")\n            .build()");
        return (AppDatabase) database;
    }
}
