/*
 * Shared test helpers: a JUnit rule that runs a StubServer on the port of the app's base_url
 * setting for each test, and a wait that keeps the Robolectric main looper running while the
 * server replies from its own thread.
 */
package geeta.apps.videostatusforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Runs the main looper while the stand-in server answers on its own threads. */
final class Screen {
    private Screen() {
    }

    /** The port of the app's base URL setting, where the stand-in server listens. */
    static int serverPort() {
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
    }

    /** Runs the stand-in server around each test. */
    static final class Server extends ExternalResource {
        StubServer stub;

        @Override
        protected void before() throws Exception {
            // A fresh server for each test, so state such as latestVersion and download counts
            // does not carry over.
            stub = new StubServer(serverPort());
        }

        @Override
        protected void after() {
            stub.stop();
        }
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 1000 rounds without failing, and the caller's asserts then report the
        // miss. Each round moves the looper clock on 20 ms and sleeps 10 ms of real time so the
        // server can answer, which adds up to at least 10 s of real time.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // This final idle runs anything already due, and it is all that happens when the condition
        // holds at once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
