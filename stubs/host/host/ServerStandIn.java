// Stand-in for the app's server ("rapid"): picture.php removes an image's background for one
// credit, payment.php credits bought removals, plus the balance page and the backgrounds. Runs on
// loopback; accounts live in the Firestore stand-in and id tokens are checked by the FirebaseAuth
// stand-in.
package host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

public final class ServerStandIn {

    private static final String ROOT = "/rapid/";

    /** Pixels this close (RGB distance) to the corners' colour count as background. */
    private static final double BACKGROUND_DISTANCE = 48;

    /** Removals each product buys. */
    private static final Map<String, Integer> PRODUCTS = new HashMap<>();

    /** The backgrounds the server has, each drawn in one colour. */
    private static final Map<String, Color> BACKGROUNDS = new LinkedHashMap<>();

    static {
        PRODUCTS.put("rm_bg_05", 5);
        PRODUCTS.put("rm_bg_10", 10);
        PRODUCTS.put("rm_bg_30", 30);
        BACKGROUNDS.put("sky.png", new Color(135, 206, 235));
        BACKGROUNDS.put("grass.png", new Color(76, 153, 0));
        BACKGROUNDS.put("sand.png", new Color(237, 201, 175));
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Purchase tokens already credited. */
    private final Set<String> creditedTokens = new HashSet<>();
    /** Guards the balance read-modify-write and the credited tokens. */
    private final Object accountsLock = new Object();

    private ServerStandIn(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    public static ServerStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "server-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        ServerStandIn standIn = new ServerStandIn(server, executor);
        server.createContext("/", standIn::handle);
        server.setExecutor(executor);
        server.start();
        return standIn;
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + ROOT;
    }

    public void pointAppAtIt() {
        String base = baseUrl();
        System.setProperty("removebg.api.url", base);
        System.setProperty("removebg.thumbnails.url", base + "backgrounds/thumbnails/");
        System.setProperty("removebg.originals.url", base + "backgrounds/originals/");
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Paths of the requests that reached the server, in order (e.g. "/rapid/api/picture.php"). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String method = exchange.getRequestMethod();
            String name = path.startsWith(ROOT) ? path.substring(ROOT.length()) : null;
            if (name == null) {
                send(exchange, 404, null, null);
            } else if (method.equals("POST") && name.equals("api/picture.php")) {
                picture(exchange);
            } else if (method.equals("POST") && name.equals("api/payment.php")) {
                payment(exchange);
            } else if (method.equals("GET") && name.equals("resources/balance.html")) {
                send(exchange, 200, "text/html; charset=utf-8", balancePage().getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && name.equals("backgrounds/backgrounds.json")) {
                JsonArray names = new JsonArray();
                for (String background : BACKGROUNDS.keySet()) {
                    names.add(background);
                }
                send(exchange, 200, "application/json", names.toString().getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && name.startsWith("backgrounds/thumbnails/")) {
                background(exchange, name.substring("backgrounds/thumbnails/".length()), 64, 64);
            } else if (method.equals("GET") && name.startsWith("backgrounds/originals/")) {
                background(exchange, name.substring("backgrounds/originals/".length()), 640, 480);
            } else {
                send(exchange, 404, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, null, null);
            } catch (IOException alreadyAnswered) {
                // The answer had started; closing the exchange cuts it short.
            }
        } finally {
            exchange.close();
        }
    }

    private void picture(HttpExchange exchange) throws Exception {
        // Read in full first, so the client finishes sending even when the answer is an error.
        byte[] body = exchange.getRequestBody().readAllBytes();
        String uid = uidOf(exchange);
        if (uid == null) {
            send(exchange, 401, null, null);
            return;
        }
        DocumentReference account = account(uid);
        if (balanceOf(account) <= 0) {
            send(exchange, 402, null, null);
            return;
        }
        byte[] imageBytes = multipartPart(exchange.getRequestHeaders().getFirst("Content-Type"), body, "image");
        BufferedImage image = imageBytes == null ? null : ImageIO.read(new ByteArrayInputStream(imageBytes));
        if (image == null) {
            send(exchange, 400, null, null);
            return;
        }
        byte[] result = png(removeBackground(image));
        // Spent before the answer goes out, so a balance read right after the answer sees it.
        synchronized (accountsLock) {
            setBalance(account, balanceOf(account) - 1);
        }
        send(exchange, 200, "image/png", result);
    }

    private void payment(HttpExchange exchange) throws Exception {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String uid = uidOf(exchange);
        if (uid == null) {
            send(exchange, 401, null, null);
            return;
        }
        boolean processed = false;
        JsonElement json;
        try {
            json = new JsonParser().parse(body);
        } catch (RuntimeException e) {
            json = null;
        }
        if (json != null && json.isJsonObject()) {
            String productId = stringOf(json.getAsJsonObject(), "product_id");
            String purchaseToken = stringOf(json.getAsJsonObject(), "purchase_token");
            Integer count = productId == null ? null : PRODUCTS.get(productId);
            if (count != null && purchaseToken != null && !purchaseToken.isEmpty()) {
                synchronized (accountsLock) {
                    if (creditedTokens.add(purchaseToken)) {
                        DocumentReference account = account(uid);
                        setBalance(account, balanceOf(account) + count);
                    }
                }
                processed = true;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_processed", processed);
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void background(HttpExchange exchange, String name, int width, int height) throws IOException {
        Color color = BACKGROUNDS.get(name);
        if (color == null) {
            send(exchange, 404, null, null);
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        send(exchange, 200, "image/png", png(image));
    }

    private static String balancePage() {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Credits</title></head><body>\n"
                + "<p>Each background removal spends one credit. Buy credits here:</p>\n"
                + "<ul><li>5 removals: 1$</li><li>10 removals: 2$</li><li>30 removals: 5$</li></ul>\n"
                + "</body></html>\n";
    }

    private static String uidOf(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        return token == null ? null : FirebaseAuth.getInstance().verifyIdToken(token);
    }

    private static DocumentReference account(String uid) {
        return FirebaseFirestore.getInstance().collection("accounts").document(uid);
    }

    private static long balanceOf(DocumentReference account) throws Exception {
        Map<String, Object> data = await(account.get()).getData();
        Object balance = data == null ? null : data.get("balance");
        return balance instanceof Number ? ((Number) balance).longValue() : 0;
    }

    private static void setBalance(DocumentReference account, long balance) throws Exception {
        DocumentSnapshot snapshot = await(account.get());
        Map<String, Object> data = new HashMap<>();
        if (snapshot.getData() != null) {
            data.putAll(snapshot.getData());
        }
        data.put("balance", balance);
        await(account.set(data));
    }

    private static <T> T await(Task<T> task) throws Exception {
        return Tasks.await(task, 10, TimeUnit.SECONDS);
    }

    private static String stringOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** Clears every pixel close to the corners' mean colour; the rest keep their colour. */
    private static BufferedImage removeBackground(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] corners = {
                image.getRGB(0, 0), image.getRGB(width - 1, 0),
                image.getRGB(0, height - 1), image.getRGB(width - 1, height - 1)
        };
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int corner : corners) {
            red += (corner >> 16) & 0xff;
            green += (corner >> 8) & 0xff;
            blue += corner & 0xff;
        }
        red /= corners.length;
        green /= corners.length;
        blue /= corners.length;
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                int dr = ((argb >> 16) & 0xff) - red;
                int dg = ((argb >> 8) & 0xff) - green;
                int db = (argb & 0xff) - blue;
                boolean background = Math.sqrt(dr * dr + dg * dg + db * db) <= BACKGROUND_DISTANCE;
                result.setRGB(x, y, background ? 0 : argb);
            }
        }
        return result;
    }

    /** The content of the multipart/form-data part with that name, or null. */
    private static byte[] multipartPart(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        String boundary = null;
        for (String parameter : contentType.split(";")) {
            parameter = parameter.trim();
            if (parameter.toLowerCase().startsWith("boundary=")) {
                boundary = parameter.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return null;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 2 > body.length || (body[headersStart] == '-' && body[headersStart + 1] == '-')) {
                return null;
            }
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) {
                return null;
            }
            int contentStart = headersEnd + headerEnd.length;
            int next = indexOf(body, delimiter, contentStart);
            if (next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (isPartNamed(headers, name)) {
                int contentEnd = next;
                if (contentEnd - 2 >= contentStart && body[contentEnd - 2] == '\r' && body[contentEnd - 1] == '\n') {
                    contentEnd -= 2;
                }
                byte[] content = new byte[contentEnd - contentStart];
                System.arraycopy(body, contentStart, content, 0, content.length);
                return content;
            }
            start = next;
        }
        return null;
    }

    private static boolean isPartNamed(String headers, String name) {
        for (String header : headers.split("\r\n")) {
            if (header.toLowerCase().startsWith("content-disposition:")) {
                for (String parameter : header.split(";")) {
                    parameter = parameter.trim();
                    if (parameter.startsWith("name=")) {
                        return parameter.substring("name=".length()).replace("\"", "").equals(name);
                    }
                }
            }
        }
        return false;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
        } else {
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
