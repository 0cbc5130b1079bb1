/*
 * Robolectric tests that drive MainActivity, EditorActivity, PaymentService and MainService
 * against the server from AppStart.prepareHost, whose recorded request paths let each test count
 * balance-page and payment calls. Each test signs in anonymously, launches MainActivity and
 * collects the services it started. Intent services are run by creating them and invoking
 * onHandleIntent on a separate thread, then idling the main looper so posted results reach the
 * screen. Payments are judged by the result code sent to the callback and by the unprocessed rows
 * left in the service's database.
 */
package com.belrarix.removebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrarix.removebg.data.models.MyPayment;
import com.belrarix.removebg.data.models.OptionItem;
import com.belrarix.removebg.screens.editor.BackgroundAdapter;
import com.belrarix.removebg.screens.editor.EditorActivity;
import com.belrarix.removebg.screens.main.MainActivity;
import com.belrarix.removebg.services.MainService;
import com.belrarix.removebg.services.PaymentService;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import host.AppStart;
import host.ServerStandIn;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.shadows.ShadowLog;
import unnamed.BalanceFragment;
import unnamed.Storage;

/** Balance screen, purchases and payments (PaymentService), background sync (MainService). */
@RunWith(RobolectricTestRunner.class)
public class BalanceJobsTest {

    /**
     * Text that the server's balance page contains; finding it shows the page came from the server
     * or from its cached copy.
     */
    private static final String PAGE_TEXT = "Each background removal spends one credit";

    private Application app;
    private ServerStandIn server;
    private SharedPreferences prefs;
    private String uid;
    /**
     * Refilled by pay after every payment run.
     */
    private List<MyPayment> unprocessed;
    /** The services MainActivity started when it came up. */
    private final List<Intent> startup = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppStart.prepareHost(app);
        // Signing out first gives each test a fresh anonymous uid. getResult is read at once, so
        // the sign-in must complete synchronously here.
        FirebaseAuth.getInstance().signOut();
        uid = FirebaseAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Set before any launch; launchMain then asserts that MainActivity did not finish during
        // onCreate.
        prefs.edit().putBoolean("intro_shown", true).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void balanceScreenShowsCreditsOffersUnpaidItemsAndThePageText() throws Exception {
        // Seeds the stored balance that the screen is expected to show.
        prefs.edit().putInt("my_account_balance", 7).commit();
        MainActivity main = launchMain();
        View screen = openBalance(main);
        assertEquals("7", text(screen, R.id.balance_big));

        LinearLayout container = screen.findViewById(R.id.container);
        // Each row holds the count prefix, the price, and the product id that a click must
        // request.
        String[][] offers = {{"5 ", "1$", "rm_bg_05"}, {"10 ", "2$", "rm_bg_10"}, {"30 ", "5$", "rm_bg_30"}};
        // Cleared so that only the logs of these three clicks are collected.
        ShadowLog.clear();
        for (int i = 0; i < offers.length; i++) {
            // Offer rows are the container's children 4 to 6, and the page text is child 7.
            View item = container.getChildAt(4 + i);
            assertTrue(text(item, R.id.count).startsWith(offers[i][0]));
            assertEquals(offers[i][1], text(item, R.id.price));
            assertTrue(item.performClick());
        }
        assertSame(screen.findViewById(R.id.text), container.getChildAt(7));
        List<String> asked = new ArrayList<>();
        // ".*: " is greedy, so each message keeps only what follows its last colon and space,
        // which is the requested product id.
        ShadowLog.getLogsForTag("PlayBilling").forEach(log -> asked.add(log.msg.replaceAll(".*: ", "")));
        assertEquals(Arrays.asList("rm_bg_05", "rm_bg_10", "rm_bg_30"), asked);
        // The store answers unpaid: nothing reaches PaymentService, nothing is credited.
        assertNull(shadowOf(app).getNextStartedService());
        // launchMain drained the startup services, so the null check shows the clicks started
        // nothing; the balance stays at 7.
        assertEquals("7", text(screen, R.id.balance_big));
        assertEquals(7, prefs.getInt("my_account_balance", -1));

        // No cached page: the text comes from the server.
        assertTrue(awaitText(screen, PAGE_TEXT).contains(PAGE_TEXT));
        assertEquals(1, balancePageRequests());

        // A cached page is shown instead, without asking the server.
        Files.write(new File(app.getFilesDir(), "balance.html").toPath(),
                "<p>Cached <b>offer</b></p>".getBytes(StandardCharsets.UTF_8));
        // Leaving tab 2 and selecting it again builds a new BalanceFragment, which now finds the
        // cached file.
        tabs(main).getTabAt(0).select();
        screen = openBalance(main);
        // The markup is rendered away, and the line breaks around the paragraph are trimmed.
        assertEquals("Cached offer", awaitText(screen, "Cached").trim());
        assertEquals(1, balancePageRequests());
    }

    @Test
    public void paymentsAreStoredOfflineSentOnlineAndCreditTheShownBalance() throws Exception {
        MainActivity main = launchMain();
        View screen = openBalance(main);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the test can go back online later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // Offline: the purchase is kept, unprocessed; the result is -1 and nothing changes.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Calls the billing callback as a completed purchase would, so MainActivity starts
        // PaymentService with this payment.
        main.getBilling().deliverPurchase("rm_bg_05", "token-5", "{\"orderId\":\"o5\"}", "sig-5");
        // -1 is the failure answer, which the screen's receiver ignores.
        assertEquals(-1, pay(nextService()));
        assertEquals(1, unprocessed.size());
        MyPayment stored = unprocessed.get(0);
        assertEquals(Arrays.asList(uid, "rm_bg_05", "token-5", "{\"orderId\":\"o5\"}", "sig-5"), Arrays.asList(
                stored.getAccountUid(), stored.getProductId(), stored.getPurchaseToken(),
                stored.getResponseData(), stored.getSignature()));
        assertEquals(0, paymentRequests());
        // The failed run must not write any balance.
        assertFalse(prefs.contains("my_account_balance"));

        // Online: the next run sends the stored payment with the new one; the server credits both.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.getBilling().deliverPurchase("rm_bg_10", "token-10", "{\"orderId\":\"o10\"}", "sig-10");
        // 15 is 5 from the stored rm_bg_05 plus 10 from rm_bg_10, both credited in one run.
        assertEquals(15, pay(nextService()));
        assertTrue(unprocessed.isEmpty());
        // Two requests: one for each payment sent in this run.
        assertEquals(2, paymentRequests());
        assertEquals(15, prefs.getInt("my_account_balance", -1));
        // The forwarded result updated both MainActivity's account and the balance screen that is
        // still showing.
        assertEquals(15, main.getMyAccount().getBalance());
        assertEquals("15", text(screen, R.id.balance_big));

        // A payment the server does not accept stays unprocessed; processed ones are not re-sent.
        main.getBilling().deliverPurchase("rm_bg_99", "token-99", "{}", "sig-99");
        // The rejected product leaves the balance at 15, and the answer is still non-negative.
        assertEquals(15, pay(nextService()));
        assertEquals(1, unprocessed.size());
        assertEquals("token-99", unprocessed.get(0).getPurchaseToken());
        // Only one new request, for token-99; the two processed payments were not sent again.
        assertEquals(3, paymentRequests());
    }

    @Test
    public void syncStoresBackgroundsAndBalancePageForTheScreens() throws Exception {
        MainActivity main = launchMain();
        // MainActivity starts MainService first, so it is the first intent collected.
        Intent sync = startup.get(0);
        assertEquals(MainService.class.getName(), sync.getComponent().getClassName());
        run(Robolectric.buildIntentService(MainService.class, sync), sync);

        assertEquals("sky.png;grass.png;sand.png", prefs.getString("app_backgrounds", null));
        File page = new File(app.getFilesDir(), "balance.html");
        assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains(PAGE_TEXT));

        // The editor lists them between "none" and "plus".
        File picture = new File(new Storage(app).getHistoryPath(app), "cut.png");
        // The picture goes into the history folder, whose parents may not exist yet; its path
        // reaches the editor as the path extra.
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[] {1});
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent(app, EditorActivity.class).putExtra("path", picture.getPath())).setup().get();
        RecyclerView list = editor.findViewById(R.id.backgrounds);
        List<String> labels = new ArrayList<>();
        for (OptionItem item : ((BackgroundAdapter) list.getAdapter()).getItems()) {
            labels.add(item.getLabel());
        }
        // The null labels at both ends are the none and plus entries around the three stored
        // names.
        assertEquals(Arrays.asList(null, "sky.png", "grass.png", "sand.png", null), labels);

        // The balance screen shows the stored page without asking the server again.
        assertTrue(awaitText(openBalance(main), PAGE_TEXT).contains(PAGE_TEXT));
        // One request overall: the one MainService made during the sync.
        assertEquals(1, balancePageRequests());
    }

    private MainActivity launchMain() {
        // setup runs create, start and resume; idle then runs the tasks they posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertFalse(main.isFinishing());
        // Drains the started-service queue in start order, so later calls to nextService see only
        // newer starts.
        for (Intent next; (next = nextService()) != null; ) {
            startup.add(next);
        }
        return main;
    }

    private static TabLayout tabs(MainActivity main) {
        return main.findViewById(R.id.navigation);
    }

    private View openBalance(MainActivity main) {
        // select triggers onIndexSelected only when tab 2 is not already selected, and the
        // fragment transaction runs on idle.
        tabs(main).getTabAt(2).select();
        idle();
        BalanceFragment fragment = (BalanceFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment.getView();
    }

    private Intent nextService() {
        // Each call removes one intent from the recorded start queue and returns null when the
        // queue is empty.
        return shadowOf(app).getNextStartedService();
    }

    /** Runs PaymentService for the intent; returns its result code and keeps the unprocessed payments. */
    private int pay(Intent intent) throws Exception {
        ResultReceiver screen = intent.getParcelableExtra("callback");
        // MIN_VALUE stays when the service never answers.
        int[] result = {Integer.MIN_VALUE};
        // With a null handler, onReceiveResult runs on the sending thread, so the code is recorded
        // at once. Forwarding keeps MainActivity's receiver, which posts to the main looper, in
        // the loop.
        intent.putExtra("callback", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                result[0] = code;
                screen.send(code, data);
            }
        });
        IntentServiceController<PaymentService> controller = Robolectric.buildIntentService(PaymentService.class, intent);
        run(controller, intent);
        // Queried off the main thread after the run, while the service still exists.
        unprocessed = onWorker(() -> controller.get().appDatabase.paymentDao().getUnprocessedPayments(uid));
        controller.destroy();
        return result[0];
    }

    /** Creates the service and handles the intent off the main thread, as its worker would. */
    private static void run(IntentServiceController<? extends IntentService> controller, Intent intent) throws Exception {
        // create runs the service's onCreate before any intent is handled.
        IntentService service = controller.create().get();
        // onHandleIntent is protected, so it is called through reflection.
        Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        onWorker(() -> handle.invoke(service, intent));
        // Delivers what the service posted to the main looper, such as the screen's balance
        // result.
        idle();
    }

    private static <T> T onWorker(Callable<T> work) throws Exception {
        // Slot 0 holds the result and slot 1 any throwable; an array is used because the lambda
        // can only capture effectively final locals.
        Object[] outcome = new Object[2];
        Thread worker = new Thread(() -> {
            try {
                outcome[0] = work.call();
            } catch (Throwable e) {
                outcome[1] = e;
            }
        });
        worker.start();
        worker.join();
        if (outcome[1] != null) {
            // A failure in the worker fails the test here, including a reflection wrapper around
            // the service's own exception.
            throw new AssertionError(outcome[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) outcome[0];
        return value;
    }

    private static String awaitText(View screen, String part) throws InterruptedException {
        TextView view = screen.findViewById(R.id.text);
        // Polls up to 500 times, about 5 seconds, idling the main looper between sleeps so posted
        // loads can finish. The last text is returned either way.
        for (int i = 0; i < 500 && !view.getText().toString().contains(part); i++) {
            idle();
            Thread.sleep(10);
        }
        return view.getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private long balancePageRequests() {
        // Counts recorded request paths that end in the balance page's path.
        return server.requests().stream().filter(p -> p.endsWith("resources/balance.html")).count();
    }

    private long paymentRequests() {
        return server.requests().stream().filter(p -> p.endsWith("api/payment.php")).count();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
