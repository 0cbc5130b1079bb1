package com.belrarix.removebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.belrarix.removebg.data.models.SampleImage;
import com.belrarix.removebg.screens.editor.EditorActivity;
import com.belrarix.removebg.screens.main.MainActivity;
import com.belrarix.removebg.screens.preview.PreviewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import host.AppStart;
import host.ServerStandIn;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.BalanceFragment;
import unnamed.FolderAdapter;
import unnamed.FolderFragment;
import unnamed.FoldersFragment;
import unnamed.HistoryFragment;

/** The main screen's picture jobs: folders, a folder's images, the camera, the history. */
@RunWith(RobolectricTestRunner.class)
public class FoldersJobsTest {

    private Application app;
    private ServerStandIn server;
    /**
     * The app's own folder under Pictures, holding the "Photo Rapid", "Transparent Rapid" and "New
     * Rapid" subfolders that the tests fill.
     */
    private File appDir;

    /**
     * Runs before each test, so each launch starts signed in and with the intro preference already
     * set true.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppStart.prepareHost(app);
        FirebaseAuth.getInstance().signInAnonymously();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("intro_shown", true).commit();
        appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Remove Background");
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Writes three bytes, which are no real image: the listings only look at the file and its
     * extension, as the counts in the tests show (a.jpg counts, notes.txt does not).
     */
    private static File put(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file;
    }

    /**
     * Resolves a path relative to the external storage root, e.g. "DCIM/Camera" to
     * <root>/DCIM/Camera.
     */
    private static File ext(String dir) {
        return new File(Environment.getExternalStorageDirectory(), dir);
    }

    /**
     * Starts MainActivity through AppStart and fails the test if something else comes back.
     */
    private MainActivity main() throws Exception {
        Activity activity = AppStart.launch(new Intent(app, MainActivity.class));
        assertTrue(activity instanceof MainActivity);
        return (MainActivity) activity;
    }

    /** Idles the main looper until the condition holds, giving IO work up to 5 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The do-while runs the looper and checks the condition at least once, even if the
        // deadline has somehow passed.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The short sleep gives the background IO threads time to post their results before
            // the next idle.
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** Waits until the screen shown is of the given class and its coroutines have ended. */
    private static void awaitScreen(MainActivity activity, Class<?> screen) throws InterruptedException {
        // The && chain short-circuits, so the casts run only once a fragment of the wanted class
        // with a view is shown. Its coroutine Job having no children means every load it launched
        // has ended.
        await(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return screen.isInstance(fragment) && fragment.getView() != null
                    && !((Job) ((CoroutineScope) fragment).getCoroutineContext().get(Job.Key)).getChildren().iterator().hasNext();
        });
    }

    /**
     * RecyclerView only builds view holders for rows it has laid out. Measuring exactly 1080 ×
     * 4000 and laying out gives room for the rows, so findViewHolderForAdapterPosition does not
     * return null.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler;
    }

    private static View row(Activity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter without forcing a layout; enough for item counts and the adapter's own
     * items.
     */
    private static RecyclerView.Adapter<?> adapter(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    public void foldersListOneItemPerBucketAfterTheGrant() throws Exception {
        // Camera gets two images and a text file; the three app subfolders each get one file, but
        // only "Photo Rapid" is expected in the list.
        put(ext("DCIM/Camera"), "a.jpg");
        put(ext("DCIM/Camera"), "b.jpg");
        put(ext("DCIM/Camera"), "notes.txt");
        put(ext("Download"), "c.png");
        put(new File(appDir, "Photo Rapid"), "p.jpg");
        put(new File(appDir, "Transparent Rapid"), "t.png");
        put(new File(appDir, "New Rapid"), "n.png");
        // Storage is denied first, so the launch has to ask for it and must show an empty list
        // until the grant arrives.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity activity = main();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Only the low 16 bits are compared, so the check holds whatever is packed above them in
        // the request code.
        assertEquals(2000, request.requestCode & 0xffff);
        awaitScreen(activity, FoldersFragment.class);
        assertEquals(0, adapter(activity).getItemCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Feeds the grant back as Android would; the folders screen then loads again and the await
        // waits for that load.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        awaitScreen(activity, FoldersFragment.class);

        // Three buckets: Camera counts 2 because notes.txt is skipped, Download counts 1, and
        // Photo Rapid counts 1. "Transparent Rapid" and "New Rapid" give no row. Each item's
        // preview file is that bucket's first image, e.g. a.jpg for Camera.
        assertEquals(3, adapter(activity).getItemCount());
        String[][] expected = {{"Camera", "2", "DCIM/Camera/a.jpg"}, {"Download", "1", "Download/c.png"},
                {"Photo Rapid", "1", "Pictures/Remove Background/Photo Rapid/p.jpg"}};
        List<SampleImage> items = ((FolderAdapter) adapter(activity)).getItems();
        for (int i = 0; i < expected.length; i++) {
            View row = row(activity, i);
            assertEquals(expected[i][0], text(row, R.id.name));
            assertEquals(expected[i][1], text(row, R.id.count));
            assertEquals(ext(expected[i][2]), items.get(i).getPreviewFile());
        }
    }

    @Test
    public void folderShowsItsImagesAndATapPreviewsOne() throws Exception {
        put(ext("Download"), "c.png");
        put(ext("DCIM/Camera"), "a.jpg");
        // The upper-case extension still counts as an image, as "Camera (2)" below shows.
        File b = put(ext("DCIM/Camera"), "b.JPG");
        put(ext("DCIM/Camera"), "notes.txt");
        MainActivity activity = main();
        // Download's file was written first, yet row 0 is Camera, so the row order does not follow
        // the order the files were made.
        awaitScreen(activity, FoldersFragment.class);

        // a row tapped while the list is refreshed has no position: the tap does nothing
        View stale = row(activity, 0);
        adapter(activity).notifyDataSetChanged();
        stale.performClick();
        // Still on the folders screen: the stale tap opened nothing.
        awaitScreen(activity, FoldersFragment.class);

        row(activity, 0).performClick();
        awaitScreen(activity, FolderFragment.class);

        assertEquals("Camera (2)", ((TextView) activity.findViewById(R.id.folder_info)).getText().toString());
        assertEquals(2, adapter(activity).getItemCount());
        // Row 1 is b.JPG; the preview gets its path in the "path" extra and request code 4321.
        row(activity, 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PreviewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(b.getPath(), started.intent.getStringExtra("path"));
        assertEquals(4321, started.requestCode);

        // The preview answers OK when no credit is left: the main screen opens the balance.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        awaitScreen(activity, BalanceFragment.class);
    }

    /** Taps "take photo", checks the capture intent and answers it; returns the photo's file. */
    private static File takePhoto(MainActivity activity, int result) {
        View button = activity.findViewById(R.id.take_photo);
        button.performClick();
        assertFalse(button.isEnabled());
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's FileProvider. Its path is "/pictures/" followed by
        // the photo's path from the external storage root, which is how ext turns it back into a
        // File.
        assertEquals("com.belrarix.removebg.fileprovider", output.getAuthority());
        String prefix = "/pictures/";
        assertTrue(output.getPath().startsWith(prefix));
        File photo = ext(output.getPath().substring(prefix.length()));
        // The empty file already exists before the camera answers; the app made it ahead of the
        // capture.
        assertTrue(photo.exists());

        shadowOf(activity).receiveResult(capture, result, null);
        // Lets the main looper handle the result before the button state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
        return photo;
    }

    @Test
    public void cameraPhotoIsPreviewedAndACancelledOneDeleted() throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Robolectric's package manager knows no camera by default. This registers an activity
        // whose filter matches ACTION_IMAGE_CAPTURE in the default category, so the capture intent
        // has somewhere to go.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        MainActivity activity = main();
        awaitScreen(activity, FoldersFragment.class);

        File taken = takePhoto(activity, Activity.RESULT_OK);
        // New camera photos go into the app's "Photo Rapid" folder, named photo-….jpg.
        assertEquals(new File(appDir, "Photo Rapid"), taken.getParentFile());
        assertTrue(taken.getName().startsWith("photo-") && taken.getName().endsWith(".jpg"));
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(taken.getPath(), preview.intent.getStringExtra("path"));
        assertEquals(4321, preview.requestCode);

        // A cancelled capture starts no preview and deletes its own empty file, while the earlier
        // kept photo is left alone.
        File cancelled = takePhoto(activity, Activity.RESULT_CANCELED);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(cancelled.exists());
        assertTrue(taken.exists());
    }

    @Test
    public void historyListsSavedPngsAndATapEditsOne() throws Exception {
        // The history tab should list only the PNGs in "Transparent Rapid": x.png and y.png. It
        // skips z.jpg and the PNG in "New Rapid", hence the count of 2.
        File history = new File(appDir, "Transparent Rapid");
        put(history, "x.png");
        File y = put(history, "y.png");
        put(history, "z.jpg");
        put(new File(appDir, "New Rapid"), "n.png");
        MainActivity activity = main();
        awaitScreen(activity, FoldersFragment.class);

        ((TabLayout) activity.findViewById(R.id.navigation)).getTabAt(1).select();
        awaitScreen(activity, HistoryFragment.class);

        assertEquals(2, adapter(activity).getItemCount());
        // Row 1 is y.png. A history tap opens the editor rather than the preview, still with
        // request code 4321.
        row(activity, 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditorActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(y.getPath(), started.intent.getStringExtra("path"));
        assertEquals(4321, started.requestCode);
    }
}
