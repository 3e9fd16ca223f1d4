/*
 * Test support shared by the screen tests. start() brings up one CatalogueServer per test JVM and
 * sets the catalogue.url property, and because RetroClient reads that property on each call, the
 * app's next request goes there. answering() points the property at a one-reply HTTP server
 * instead. waitFor() pumps the Robolectric main looper while the real server threads answer, and
 * started() and launch() wrap Robolectric's intent and activity handling.
 */
package com.fenneren.lucasfilter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import catalogue.CatalogueServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: the catalogue stand-in, and the screens that the app starts. */
final class Catalogue {

    /**
     * Static, so the server outlives single tests and every test class reuses it.
     */
    private static CatalogueServer server;

    /** Starts the stand-in once and points the app's "catalogue.url" setting at it. */
    static void start() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, which url() then reports.
            server = new CatalogueServer(CatalogueServer.DATA, 0);
        }
        // This runs even when the server already exists, so each setUp undoes an earlier
        // answering() call.
        System.setProperty("catalogue.url", server.url());
    }

    /**
     * Points the app at a server that gives every call this one answer, for answers that the
     * stand-in never gives; start() points it back at the stand-in.
     */
    static void answering(String json) throws IOException {
        // Binding to loopback on port 0 gives a fresh free port. A backlog of 0 means the system
        // default.
        HttpServer fixed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fixed.createContext("/", exchange -> {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the byte count after UTF-8 encoding, not the character count, so
            // non-ASCII JSON is not cut short.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        fixed.start();
        // Ends in a slash, as Retrofit requires of a base URL.
        System.setProperty("catalogue.url", "http://127.0.0.1:" + fixed.getAddress().getPort() + "/");
    }

    /**
     * Runs the main looper, where Retrofit and Picasso hand on their answers, until the condition
     * holds; the clock moves on too, for Picasso's delayed steps.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // There are at most 1000 rounds, each a 5 ms real sleep for the server thread plus 10 ms
        // of looper time, so a condition that never holds fails after about 5 s of sleep and 10 s
        // of simulated time.
        for (int i = 0; i < 1000 && !met; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** The message of the alert on screen, once the progress dialog has given way to it. */
    static String alert() throws InterruptedException {
        // ProgressDialog is itself an AlertDialog, so the newest dialog may still be the spinner.
        // The wait lasts until a different alert replaces it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The next intent that the activity started, or null. */
    static Intent started(Activity activity) {
        // Each call takes the next intent off the queue, so a second call returns the following
        // intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as Android would. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible, so click listeners and
        // initial requests are in place when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
