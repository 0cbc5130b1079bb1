/*
 * Base class for activities that runs a chain of entry checks, reports screen opens and sessions
 * to the analytics library, and owns a coroutine scope tied to the activity's life. Field
 * injection fills auth and preferences, which checkRequirements reads in onCreate and again in
 * onStart. A failed check starts another activity and finishes this one. Coroutines launched in
 * the scope run on the main dispatcher under one Job that onDestroy cancels, and their uncaught
 * failures go to CoroutineErrorHandler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;
import com.belrarix.removebg.screens.gms.GMSActivity;
import com.belrarix.removebg.screens.intro.IntroActivity;
import com.belrarix.removebg.screens.login.LoginActivity;
import com.yandex.metrica.YandexMetrica;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;

import dagger.android.support.DaggerAppCompatActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.jetbrains.anko.internals.AnkoInternals;

@SuppressLint("Registered")
public abstract class BaseActivity extends DaggerAppCompatActivity implements CoroutineScope {
    // Reflection metadata of the lazily delegated contentView property
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "contentView", "getContentView()Landroid/view/View;"))};

    /**
     * Filled by BaseActivityMembersInjector.setAuth; getAuth and checkAuth throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public FirebaseAuth auth;
    /**
     * Filled by BaseActivityMembersInjector.setPreferences; getPreferences and checkIntroShown
     * throw UninitializedPropertyAccessException while it is still null.
     */
    public SharedPreferences preferences;

    /**
     * Parent Job of every coroutine in this scope. Field initializers run before the constructor
     * body, so it already exists when the constructor composes coroutineContext.
     */
    private final Job job = JobKt.Job(null);

    protected final Job getJob() {
        return job;
    }

    public final FirebaseAuth getAuth() {
        FirebaseAuth auth = this.auth;
        if (auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
        }
        return auth;
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        return preferences;
    }

    private final CoroutineContext coroutineContext;

    /**
     * The content frame is looked up on the first getContentView call, and the same view is
     * returned afterwards.
     */
    private final Lazy contentView$delegate = LazyKt.lazy((Function0) new Function0() {
        public final View findContentView() {
            return BaseActivity.this.findViewById(android.R.id.content);
        }

        @Override
        public View invoke() {
            return findContentView();
        }
    });

    protected final View getContentView() {
        Lazy lazy = this.contentView$delegate;
        return (View) lazy.getValue();
    }

    /**
     * super.onCreate must come first because the Dagger base class injects auth and preferences
     * there, and checkRequirements needs both. The event name is the simple class name with a
     * prefix, for example open_activity_MainActivity.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YandexMetrica.reportEvent("open_activity_" + getClass().getSimpleName());
        checkRequirements();
    }

    /**
     * The checks run again on each start, so a change such as signing out while the activity was
     * stopped is caught when it comes back.
     */
    protected void onStart() {
        super.onStart();
        checkRequirements();
    }

    /**
     * The session resumes after super.onResume and pauses before super.onPause, so it spans the
     * time the activity is in the foreground.
     */
    protected void onResume() {
        super.onResume();
        YandexMetrica.resumeSession(this);
    }

    /**
     * Order is intro, sign-in, then services. A failed check opens another screen and finishes
     * this one, and the checks after it don't run.
     */
    public final void checkRequirements() {
        checkIntroShown();
        if (!isFinishing()) {
            checkAuth();
        }
        if (!isFinishing()) {
            checkPlayServices();
        }
    }

    public void checkIntroShown() {
        SharedPreferences preferences = this.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        // Reads "intro_shown" by matching the requested type against the supported preference types
        Boolean defaultValue = false;
        KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
        Boolean introShown = null;
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            introShown = (Boolean) (Object) preferences.getString("intro_shown",
                    (String) (Object) (!((Object) defaultValue instanceof String) ? null : defaultValue));
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            Integer intDefault = (Integer) (Object) (!((Object) defaultValue instanceof Integer) ? null : defaultValue);
            introShown = (Boolean) (Object) Integer.valueOf(preferences.getInt("intro_shown", intDefault != null ? intDefault.intValue() : 0));
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            introShown = preferences.getBoolean("intro_shown", defaultValue != null ? defaultValue.booleanValue() : false);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            Float floatDefault = (Float) (Object) (!((Object) defaultValue instanceof Float) ? null : defaultValue);
            introShown = (Boolean) (Object) Float.valueOf(preferences.getFloat("intro_shown", floatDefault != null ? floatDefault.floatValue() : 0.0F));
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
            Long longDefault = (Long) (Object) (!((Object) defaultValue instanceof Long) ? null : defaultValue);
            introShown = (Boolean) (Object) Long.valueOf(preferences.getLong("intro_shown", longDefault != null ? longDefault.longValue() : 0L));
        }
        // Any value other than Boolean true, including the null left when no branch matched, sends
        // the user to the intro. Because the default is false, a missing intro_shown key does too.
        if (!Intrinsics.areEqual(introShown, Boolean.valueOf(true))) {
            startActivity(AnkoInternals.createIntent(this, IntroActivity.class, new Pair[0]));
            finish();
        }
    }

    public void checkAuth() {
        FirebaseAuth auth = this.auth;
        if (auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
        }
        // No signed-in user opens the login screen.
        if (auth.getCurrentUser() == null) {
            Intent intent = AnkoInternals.createIntent(this, LoginActivity.class, new Pair[0]);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // finish() removes this activity from the back stack, so Back from the login screen
            // does not return to it.
            finish();
        }
    }

    public void checkPlayServices() {
        // Zero is ConnectionResult.SUCCESS. Any other status, such as services missing, disabled
        // or out of date, opens GMSActivity.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) != 0) {
            Intent intent = AnkoInternals.createIntent(this, GMSActivity.class, new Pair[0]);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkParameterIsNotNull(newBase, "newBase");
        // Wrapping the base context routes view inflation through ViewPump, so its interceptors
        // see every view this activity inflates.
        super.attachBaseContext((Context) ViewPumpContextWrapper.wrap(newBase));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The toolbar Up button closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {
        YandexMetrica.pauseSession((Activity) this);
        super.onPause();
    }

    protected void onDestroy() {
        // Cancelling the Job found in the context stops every coroutine launched in this scope
        // before teardown.
        JobKt.cancel(getCoroutineContext(), null);
        super.onDestroy();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public void onIndexSelected(int position) {
    }

    private HashMap _$_findViewCache;

    /**
     * A found view is cached. A null result is stored too, but it reads back as null, so an id
     * missing from the layout is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if(_$_findViewCache == null) _$_findViewCache = new HashMap();
        View view = (View)_$_findViewCache.get(i);
        if(view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public BaseActivity() {
        Job job = this.job;
        // The handler is registered under CoroutineExceptionHandler.Key so that coroutines in this
        // scope find it. It keeps this activity so it can show its toast there.
        this.coroutineContext = Dispatchers.getMain().plus((CoroutineContext)job).plus((CoroutineContext)(CoroutineExceptionHandler)(new CoroutineErrorHandler((CoroutineContext.Key) CoroutineExceptionHandler.Key, this)));
    }
}
