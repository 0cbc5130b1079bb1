/*
 * Drives the app's start flow under Robolectric: each test prepares the host with
 * AppStart.prepareHost, signs out, then launches the package's launcher intent and follows the
 * activities it hands over to. Routing depends on three states set per test: the intro_shown
 * preference, the FirebaseAuth current user and whether the Play services package is installed.
 * Started intents queue on the application's shadow; tests drain that queue before a launch and
 * read it with next() afterwards.
 */
package com.belrarix.removebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.belrarix.removebg.screens.gms.GMSActivity;
import com.belrarix.removebg.screens.intro.IntroActivity;
import com.belrarix.removebg.screens.login.LoginActivity;
import com.belrarix.removebg.screens.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import host.AppStart;
import host.ServerStandIn;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.BalanceFragment;
import unnamed.FolderFragment;
import unnamed.FoldersFragment;
import unnamed.HistoryFragment;

/** The start jobs: start routing, intro, login, Play services and the main screen's navigation. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static final String GMS = AppStart.PLAY_SERVICES_PACKAGE;

    private Application app;
    private ServerStandIn server;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets its own server, stopped in tearDown; prepareHost also installs Play
        // services, so only the intro and sign-in conditions start unmet.
        server = AppStart.prepareHost(app);
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- start ----

    @Test
    public void freshInstallStartsWithTheIntro() throws Exception {
        assertEquals(IntroActivity.class, start().getClass());
        // the intro alone: no sign-in screen that would clear it away
        for (Intent started; (started = next()) != null; ) {
            // The loop ends on an empty queue, so no further intents at all also passes.
            assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void introShownWithoutUserStartsWithLogin() throws Exception {
        introShown();
        assertEquals(LoginActivity.class, start().getClass());
    }

    @Test
    public void signedInWithoutPlayServicesStartsWithGms() throws Exception {
        introShown();
        FirebaseAuth.getInstance().signInAnonymously();
        // Removing the package that setUp installed leaves Play services as the only unmet
        // condition.
        shadowOf(app.getPackageManager()).removePackage(GMS);
        assertEquals(GMSActivity.class, start().getClass());
    }

    @Test
    public void allMetStartsWithTheFolders() throws Exception {
        MainActivity main = signedIn();
        RecyclerView folders = main.findViewById(R.id.recycler_view);
        // The folder list fills asynchronously from the one photo that signedIn wrote, so the test
        // polls rather than asserting at once.
        waitFor(() -> folders.getAdapter().getItemCount() == 1);
        assertTrue(shown(main) instanceof FoldersFragment);
        assertEquals("Camera", ((TextView) folders.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    // ---- intro ----

    @Test
    public void introOkPagesOnThenOpensLoginAndIsNotShownAgain() throws Exception {
        IntroActivity intro = (IntroActivity) start();
        // Drops intents the intro queued while starting, so the next() after the last OK sees only
        // the hand-over to login.
        drain();
        ViewPager pager = intro.findViewById(R.id.pager);
        settle();
        ok(intro, 0).performClick();
        assertEquals(1, pager.getCurrentItem());

        ok(intro, 1).performClick();
        // The flag must be stored before the hand-over, since the start() at the end reads it to
        // route straight to login.
        assertTrue(preferences.getBoolean("intro_shown", false));
        assertTrue(intro.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        assertEquals(LoginActivity.class, start().getClass());
    }

    @Test
    public void introSkipOpensLogin() throws Exception {
        IntroActivity intro = (IntroActivity) start();
        drain();
        intro.findViewById(R.id.skip).performClick();
        assertTrue(preferences.getBoolean("intro_shown", false));
        assertTrue(intro.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    // ---- login ----

    @Test
    public void signingInOpensTheMainScreen() throws Exception {
        introShown();
        Activity login = start();
        drain();
        login.findViewById(R.id.sign_in).performClick();
        settle();

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(login.isFinishing());
        Intent next = next();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Launched apart from start(), which would drain the queue first; the main screen must
        // stay open rather than hand over again.
        Activity main = AppStart.launch(next);
        assertEquals(MainActivity.class, main.getClass());
        assertFalse(main.isFinishing());
    }

    // ---- Play services ----

    @Test
    public void gmsScreenOpensTheStoreIgnoresBackAndRestartsOnceInstalled() throws Exception {
        introShown();
        FirebaseAuth.getInstance().signInAnonymously();
        shadowOf(app.getPackageManager()).removePackage(GMS);
        // Built with a controller rather than through start() so its lifecycle can be driven by
        // hand; each restart().start() below makes it check for Play services again, as the
        // asserts after them show.
        ActivityController<GMSActivity> controller = Robolectric.buildActivity(GMSActivity.class).setup();
        GMSActivity gms = controller.get();

        gms.findViewById(R.id.btn_update).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + GMS, store.getDataString());

        gms.onBackPressed();
        assertFalse(gms.isFinishing());
        // A restart while the package is still missing must start nothing.
        controller.pause().stop().restart().start();
        assertNull(next());

        AppStart.installPlayServices(app);
        controller.restart().start();
        Intent restart = next();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(gms.isFinishing());
    }

    // ---- main navigation ----

    @Test
    public void tabsShowTheirScreensAndAFolderGoesBackToTheFolders() throws Exception {
        MainActivity main = signedIn();
        TabLayout tabs = main.findViewById(R.id.navigation);
        Class<?>[] screens = {FoldersFragment.class, HistoryFragment.class, BalanceFragment.class};
        int[] titles = {R.string.title_main, R.string.title_history, R.string.title_balance};
        // Visiting 1, 2, 0 makes each selection a change away from the initial Folders tab and
        // ends back on it, ready for the folder click below.
        for (int i : new int[] {1, 2, 0}) {
            tabs.getTabAt(i).select();
            settle();
            assertEquals(screens[i], shown(main).getClass());
            assertEquals(main.getString(titles[i]), main.getTitle().toString());
        }

        RecyclerView folders = main.findViewById(R.id.recycler_view);
        waitFor(() -> folders.getAdapter().getItemCount() == 1);
        // The folder info shows the name and its image count; the one photo gives Camera (1).
        folders.getChildAt(0).performClick();
        settle();
        assertTrue(shown(main) instanceof FolderFragment);
        assertEquals("Camera (1)", ((TextView) main.findViewById(R.id.folder_info)).getText().toString());

        main.onBackPressed();
        settle();
        assertTrue(shown(main) instanceof FoldersFragment);
    }

    // ---- helpers ----

    private MainActivity signedIn() throws Exception {
        // A one-byte file under DCIM/Camera: the media store goes only by the .jpg name, so this
        // gives one image in one folder named Camera, though the bytes are no real picture.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[] {1});
        introShown();
        FirebaseAuth.getInstance().signInAnonymously();
        Activity main = start();
        settle();
        assertEquals(MainActivity.class, main.getClass());
        return (MainActivity) main;
    }

    private Activity start() throws Exception {
        // Drained first so intents left by earlier steps are not taken for ones this launch
        // produced.
        drain();
        return AppStart.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private void introShown() {
        preferences.edit().putBoolean("intro_shown", true).commit();
    }

    private static View ok(IntroActivity intro, int page) {
        // requireView throws if the page fragment has no view yet, which is why tests settle
        // before calling this.
        return intro.adapter.getFragment(page).requireView().findViewById(R.id.ok);
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Intent next() {
        // Each call removes the intent it returns from the shadow's queue; null means the queue is
        // empty.
        return shadowOf(app).getNextStartedActivity();
    }

    private void drain() {
        while (next() != null) {
        }
    }

    private static void settle() {
        // idleFor advances the looper clock by 100 ms and runs tasks due by then, so short delayed
        // posts run too, unlike idle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep plus a settle, so background work gets at least 2
        // seconds before the final assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
