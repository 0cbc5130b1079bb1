/*
 * Dependency module whose methods build the shared preferences, the Storage service and the Room
 * database from a Context; the provider factories in this package call them. Each method throws at
 * once on a null context through Intrinsics. Preferences come from the default shared preferences
 * of the context. The database is built anew on every call, under the file name app.db.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belrarix.removebg.data.local.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    public final SharedPreferences providePreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef…haredPreferences(context)");
        return defaultSharedPreferences;
    }

    public final Storage provideApiService(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new Storage(context);
    }

    public final AppDatabase provideAppDatabase(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        RoomDatabase database = Room.databaseBuilder(context, AppDatabase.class, "app.db").build();
        Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(con…db\")\n            .build()");
        return (AppDatabase) database;
    }
}
