package com.calnelio.play;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.calnelio.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/** A test against the server stand-in: it runs around each test; the app's answers are awaited on the main looper. */
public abstract class ServerTest {
    protected ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for up to about 20 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
