// Stand-in for starting the app on a device (the README's start command): sets up the host side
// (server, storage permission, Play services package, media store), launches the manifest's
// launcher activity, follows the activities it hands over to, and saves the screen it ends on.
// Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerStandIn server = prepareHost(app);
        try {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) {
                throw new IllegalStateException("The manifest has no launcher activity");
            }
            Activity activity = launch(launcher);
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            File png = saveScreen(activity, new File("target/start-screen.png"));
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * The host's part: starts the server and points the app at it, grants the storage permission,
     * installs the Play services package and the media store. Stop the returned server when done.
     */
    public static ServerStandIn prepareHost(Application app) throws Exception {
        ServerStandIn server = ServerStandIn.start();
        server.pointAppAtIt();
        // On a device the user may refuse this storage permission at runtime; here it is granted
        // before the app starts, so a denial path is never taken.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One shared storage, as on a device: the public folders (Pictures, DCIM...) lie under
        // the external storage root that the media store scans and the FileProvider serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        installPlayServices(app);
        MediaStoreStandIn.install();
        return server;
    }

    /** Installs the Play services package on the device. */
    public static void installPlayServices(Application app) {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = PLAY_SERVICES_PACKAGE;
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = PLAY_SERVICES_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    /**
     * Starts the activity of the intent as a device would, then, while the activity on screen is
     * finishing and has started another one, starts that one. Returns the activity on screen.
     */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = startActivity(app, intent);
        // Only a finishing activity is followed; on a device an activity started by one that stays
        // open comes to the front too, but here its intent stays queued and the opener is
        // returned.
        while (activity.isFinishing()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            activity = startActivity(app, next);
        }
        return activity;
    }

    private static Activity startActivity(Application app, Intent intent) throws ClassNotFoundException {
        String className;
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("No activity handles " + intent);
            }
            className = info.activityInfo.name;
        }
        Class<? extends Activity> activityClass = Class.forName(className).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Draws the activity's window into a bitmap of the screen's size and writes it as a PNG. */
    public static File saveScreen(Activity activity, File file) throws Exception {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getWidth() == 0 || decorView.getHeight() == 0) {
            decorView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decorView.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
