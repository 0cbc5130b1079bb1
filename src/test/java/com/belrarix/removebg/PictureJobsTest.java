package com.belrarix.removebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;
import com.belrarix.removebg.screens.editor.BackgroundAdapter;
import com.belrarix.removebg.screens.editor.EditorActivity;
import com.belrarix.removebg.screens.preview.PreviewActivity;
import com.belrarix.removebg.services.PictureService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import host.AppStart;
import host.ServerStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** Preview, background removal (PictureService) and the editor, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureJobsTest {
    private static final String PICTURE = "/rapid/api/picture.php";

    private Application app;
    private ServerStandIn server;
    /**
     * Default shared preferences, which hold intro_shown, the local balance my_account_balance and
     * the ";"-separated background list app_backgrounds.
     */
    private SharedPreferences prefs;
    /**
     * The anonymous user's id, used as the document key under "accounts" in setCredit.
     */
    private String uid;
    /**
     * DCIM/Camera, where photo() writes its files.
     */
    private File photos;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppStart.prepareHost(app);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("intro_shown", true).commit();
        // Signs out first, so the sign-in below sets the user that uid and setCredit refer to.
        FirebaseAuth.getInstance().signOut();
        uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        // Server-side credit; the tests lower it to 0 to get the 402 answer.
        setCredit(5);
        photos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        photos.mkdirs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- PictureService ----

    @Test
    public void pictureServiceSavesTransparentPngOfRotatedPhoto() throws Exception {
        // 60 × 40 with the red block at x 6..23, y 6..15. A quarter turn clockwise maps (x, y) to
        // (39 − y, x), giving a 40 × 60 picture with red at x 24..33, y 6..23. So (28, 15) is red,
        // (11, 15) is where the white was and is now transparent, and the corner (0, 0) is
        // transparent too.
        File photo = photo("turned.jpg", 60, 40, ExifInterface.ORIENTATION_ROTATE_90);
        File result = new File(history(), "turned.png");

        assertEquals(0, runPictureService(photo, result));

        assertEquals(Collections.singletonList(PICTURE), server.requests());
        Bitmap saved = decode(result.getPath());
        // turned a quarter clockwise: 40 x 60, the red block moved from the top left to the top right
        assertEquals(40, saved.getWidth());
        assertEquals(60, saved.getHeight());
        assertRed(saved.getPixel(28, 15));
        assertEquals(0, Color.alpha(saved.getPixel(11, 15)));
        assertEquals(0, Color.alpha(saved.getPixel(0, 0)));
        // The saved PNG is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(result.getPath()));
    }

    @Test
    public void pictureServiceTurnsByOrientationAndScalesTheLongerSide() throws Exception {
        // Half turn: (x, y) goes to (59 − x, 39 − y), so the block lands at x 36..53, y 24..33.
        // That makes (44, 28) red, while the old spot (15, 11) is now transparent.
        File upsideDown = photo("upside.jpg", 60, 40, ExifInterface.ORIENTATION_ROTATE_180);
        // Three-quarter turn: (x, y) goes to (y, 59 − x), giving a 40 × 60 picture with red at x
        // 6..15, y 36..53, so (11, 44) is red.
        File left = photo("left.jpg", 60, 40, ExifInterface.ORIENTATION_ROTATE_270);
        // A PNG with orientation 0 gets no EXIF tag. Its longer side comes out at 2828 and the
        // shorter side is scaled by the same ratio: 1000 × 2828 / 3000 = 942.67, stored as 942.
        File big = photo("big.png", 3000, 1000, 0);
        File out1 = new File(history(), "upside.png");
        File out2 = new File(history(), "left.png");
        File out3 = new File(history(), "big.png");

        assertEquals(0, runPictureService(upsideDown, out1));
        assertEquals(0, runPictureService(left, out2));
        assertEquals(0, runPictureService(big, out3));

        Bitmap turned = decode(out1.getPath());
        assertEquals(60, turned.getWidth());
        assertRed(turned.getPixel(44, 28));
        assertEquals(0, Color.alpha(turned.getPixel(15, 11)));
        turned = decode(out2.getPath());
        assertEquals(40, turned.getWidth());
        assertRed(turned.getPixel(11, 44));
        Bitmap scaled = decode(out3.getPath());
        assertEquals(2828, scaled.getWidth());
        assertEquals(942, scaled.getHeight());
    }

    @Test
    public void pictureServiceReportsServerCodesAndNoNetwork() throws Exception {
        File photo = photo("a.jpg", 60, 40, 0);
        File result = new File(history(), "a.png");

        // Each case changes one thing: no credit gives 402, no signed-in user gives 401, and no
        // active network gives -1.
        setCredit(0);
        assertEquals(402, runPictureService(photo, result));
        FirebaseAuth.getInstance().signOut();
        assertEquals(401, runPictureService(photo, result));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(-1, runPictureService(photo, result));

        // Only the 402 and 401 runs reached the server; with no network the service gives up
        // before sending. No run writes the result file.
        assertEquals(2, server.requests().size());
        assertFalse(result.exists());
    }

    // ---- Preview ----

    @Test
    public void previewRemovesBackgroundSpendsOneCreditAndOpensEditor() throws Exception {
        File photo = photo("cat.jpg", 60, 40, ExifInterface.ORIENTATION_ROTATE_90);
        // Local balance shown by the preview; it is separate from the server credit set in setUp.
        prefs.edit().putInt("my_account_balance", 2).commit();
        PreviewActivity preview = launch(PreviewActivity.class, photo);
        assertEquals(app.getString(R.string.preview_balance, 2), text(preview, R.id.balance));
        ImageView image = preview.findViewById(R.id.preview);
        waitFor(() -> image.getDrawable() != null);

        preview.findViewById(R.id.remove).performClick();
        // Robolectric only records the startService call, so the test runs the recorded service
        // itself.
        runStartedService();
        waitFor(preview::isFinishing);

        // One credit was spent from the local balance. The saved picture is 40 wide because the
        // photo's quarter turn was applied.
        assertEquals(1, prefs.getInt("my_account_balance", -1));
        Intent editor = shadowOf(preview).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        File saved = new File(editor.getStringExtra("path"));
        assertEquals(history(), saved.getParentFile());
        assertEquals(40, decode(saved.getPath()).getWidth());
    }

    @Test
    public void previewShowsErrorCodeOrClosesWithoutCredit() throws Exception {
        File photo = photo("dog.jpg", 60, 40, 0);
        prefs.edit().putInt("my_account_balance", 1).commit();
        // Local balance 1 lets the tap go through, while server credit 0 makes the service answer
        // 402.
        setCredit(0);
        PreviewActivity preview = launch(PreviewActivity.class, photo);
        View remove = preview.findViewById(R.id.remove);

        remove.performClick();
        // The button stays disabled while the service runs, and is enabled again once the error is
        // shown.
        assertFalse(remove.isEnabled());
        runStartedService();
        String message = app.getString(R.string.preview_error_402);
        waitFor(() -> shows(preview.getWindow().getDecorView(), message));
        assertTrue(remove.isEnabled());
        assertFalse(preview.isFinishing());
        // A failed removal spends nothing locally.
        assertEquals(1, prefs.getInt("my_account_balance", -1));

        prefs.edit().putInt("my_account_balance", 0).commit();
        PreviewActivity broke = launch(PreviewActivity.class, photo);
        broke.findViewById(R.id.remove).performClick();
        // With a local balance of 0 the preview finishes at once with RESULT_OK and starts no
        // service.
        assertTrue(broke.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(broke).getResultCode());
        assertNull(shadowOf(app).getNextStartedService());
    }

    // ---- Editor ----

    @Test
    public void editorPutsServerBackgroundBehindPictureAndSavesIt() throws Exception {
        // Two names give four tiles: the "none" tile, sky, grass, and the "plus" tile that opens
        // the gallery.
        prefs.edit().putString("app_backgrounds", "sky.png;grass.png").commit();
        File picture = transparent("cut.png", 40, 30);
        EditorActivity editor = launch(EditorActivity.class, picture);
        RecyclerView list = editor.findViewById(R.id.backgrounds);
        assertEquals(4, list.getAdapter().getItemCount());
        ImageView foreground = editor.findViewById(R.id.foreground);
        waitFor(() -> foreground.getDrawable() != null);
        ImageView background = editor.findViewById(R.id.background);

        // Tile 1 is sky.png, loaded from the server's originals folder, which is what the request
        // check below confirms.
        click(list, 1);
        waitFor(() -> background.getDrawable() != null);
        assertTrue(server.requests().contains("/rapid/backgrounds/originals/sky.png"));
        editor.findViewById(R.id.save).performClick();
        // Saving writes exactly one new file into "New Rapid"; the wait ends once it appears, and
        // then the message with its path is expected.
        waitFor(() -> newRapid().listFiles() != null && newRapid().listFiles().length == 1);
        File saved = newRapid().listFiles()[0];
        waitFor(() -> shows(editor.getWindow().getDecorView(), app.getString(R.string.editor_save_path, saved.getPath())));

        Bitmap bitmap = decode(saved.getPath());
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        // The saved picture keeps the foreground's 40 × 30 size. At (1, 1), where the cut picture
        // is transparent, the sky picture's colour shows; at (20, 15), inside the red middle, the
        // foreground covers it.
        assertEquals(Color.rgb(135, 206, 235), bitmap.getPixel(1, 1));
        assertRed(bitmap.getPixel(20, 15));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
    }

    @Test
    public void editorOpensOnlyExistingFilesOfTheHistoryFolder() throws Exception {
        File photo = photo("outside.jpg", 60, 40, 0);
        // A file outside the history folder is refused and the editor finishes at once.
        assertTrue(launch(EditorActivity.class, photo).isFinishing());
        // A missing file in the history folder is refused too; only an existing one keeps the
        // editor open.
        assertTrue(launch(EditorActivity.class, new File(history(), "gone.png")).isFinishing());
        EditorActivity editor = launch(EditorActivity.class, transparent("here.png", 40, 30));
        assertFalse(editor.isFinishing());
        // no backgrounds saved yet: the none and plus items alone
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.backgrounds)).getAdapter().getItemCount());
    }

    @Test
    public void editorClearsOrPicksBackgroundFromGallery() throws Exception {
        // One saved background gives tiles 0 none, 1 grass and 2 plus.
        prefs.edit().putString("app_backgrounds", "grass.png").commit();
        EditorActivity editor = launch(EditorActivity.class, transparent("cut.png", 40, 30));
        RecyclerView list = editor.findViewById(R.id.backgrounds);
        ImageView background = editor.findViewById(R.id.background);
        click(list, 1);
        waitFor(() -> background.getDrawable() != null);

        // The "none" tile removes the background picture.
        click(list, 0);
        assertNull(background.getDrawable());
        // a tile tapped while the list is refreshed has no position: the tap does nothing
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(1).performClick();
        // After the stale tap the "none" tile is still the selected one.
        assertTrue(((BackgroundAdapter) list.getAdapter()).getItems().get(0).isSelected());

        click(list, 2);
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Cancelling the gallery changes nothing: "none" stays selected and there is still no
        // background.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(((BackgroundAdapter) list.getAdapter()).getItems().get(0).isSelected());
        assertNull(background.getDrawable());

        click(list, 2);
        chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        File photo = photo("beach.jpg", 60, 40, 0);
        // A plain file Uri from the gallery is loaded as the background.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> background.getDrawable() != null);

        // a gallery answers with the media store Uri of the picked picture: a blue one, not the first
        File holiday = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Holiday");
        holiday.mkdirs();
        File dog = new File(holiday, "dog.png");
        Bitmap blue = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(dog)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = null;
        // Searches every media store row and keeps the one whose DATA column equals dog.png's
        // path. The loop runs through all rows, so the last match wins.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {BaseColumns._ID, MediaStore.Images.Media.DATA}, null, null, null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(1).equals(dog.getPath())) {
                    picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                }
            }
        }
        assertNotNull(picked);
        click(list, 2);
        chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // The pixel must be blue, so a background loaded from any other media store row fails the
        // wait.
        waitFor(() -> background.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(10, 10) == Color.BLUE);
    }

    @Test
    public void editorRefusesToSaveAPictureOfNoSize() throws Exception {
        File broken = new File(history(), "broken.png");
        broken.getParentFile().mkdirs();
        // Three bytes under a .png name: the file exists in the history folder, so the editor
        // opens, but it does not decode into a picture with a size.
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        EditorActivity editor = launch(EditorActivity.class, broken);

        editor.findViewById(R.id.save).performClick();
        idle();

        assertEquals("Invalid image dimension", ShadowToast.getTextOfLatestToast());
        // "New Rapid" was never made, so listFiles returns null rather than an empty array.
        assertNull(newRapid().listFiles());
    }

    // ---- helpers ----

    private static void assertRed(int pixel) {
        // Thresholds instead of an exact match allow for JPEG compression, which shifts the red
        // slightly. The hex value of the pixel becomes the failure message.
        assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 255 && Color.red(pixel) > 220
                && Color.green(pixel) < 40 && Color.blue(pixel) < 40);
    }

    private void setCredit(long balance) {
        // Writes the balance field of this user's document under "accounts"; the service's 402
        // answer with a balance of 0 shows that the server side reads it.
        FirebaseFirestore.getInstance().collection("accounts").document(uid)
                .set(Collections.singletonMap("balance", balance));
    }

    private File history() {
        // Pictures/<app_name>/Transparent Rapid, the folder where results are saved and which the
        // editor alone accepts.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name) + "/Transparent Rapid");
    }

    private File newRapid() {
        // Pictures/<app_name>/New Rapid, where the editor saves composed pictures.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name) + "/New Rapid");
    }

    /** A white photo with a red block in its top left quarter; JPEG with the EXIF orientation, or PNG. */
    private File photo(String name, int width, int height, int orientation) throws Exception {
        // For 60 × 40, the block loop covers x 6..23 (60/10 up to 240/10) and y 6..15 (120/20 up
        // to 320/20).
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = width / 10; x < width * 4 / 10; x++) {
            for (int y = height * 3 / 20; y < height * 8 / 20; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(photos, name);
        boolean png = name.endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Orientation 0 writes no EXIF tag, which is also how PNGs are made here.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

    /** A picture as the server gives it back: transparent with a red middle, in the history folder. */
    private File transparent(String name, int width, int height) throws Exception {
        // A new ARGB_8888 bitmap starts fully transparent, so only the red middle is opaque: x
        // 10..29 and y 7..21 for 40 × 30.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = width / 4; x < width * 3 / 4; x++) {
            for (int y = height / 4; y < height * 3 / 4; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(history(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts PictureService as Android does and waits for the code it reports. */
    private int runPictureService(File from, File to) throws Exception {
        // A ResultReceiver made with a null handler calls onReceiveResult on the thread that sends
        // the result. The code lands in the queue without the main looper having to run.
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(1);
        Intent intent = new Intent(app, PictureService.class)
                .putExtra("pathFrom", from.getPath())
                .putExtra("pathTo", to.getPath())
                .putExtra("callback", new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        codes.add(resultCode);
                    }
                });
        // The service's work runs off the test thread, so the poll waits up to 30 s for the code.
        Robolectric.buildIntentService(PictureService.class, intent).create().startCommand(0, 1);
        Integer code = codes.poll(30, TimeUnit.SECONDS);
        assertNotNull("no result from PictureService", code);
        return code;
    }

    /** Runs the service the activity started, as Android does. */
    private void runStartedService() {
        // Takes the intent the activity passed to startService, checks that it targets
        // PictureService and runs it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PictureService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(PictureService.class, started).create().startCommand(0, 1);
    }

    private <T extends Activity> T launch(Class<T> type, File file) {
        // setup() takes the activity through create, start and resume; the following idle runs
        // what those steps posted.
        T activity = Robolectric.buildActivity(type, new Intent(app, type).putExtra("path", file.getPath())).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work is real threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 50 ms give the background threads up to 20 s.
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static void click(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: lays the list out
        // Without the frame above, the holder can be missing and this line throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static Bitmap decode(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree for a TextView whose whole text equals the given
        // string; used to spot messages shown inside the window.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
