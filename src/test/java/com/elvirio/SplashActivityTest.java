/*
 * Starts the manifest's launcher against a local HTTP server that serves the config at /url.txt,
 * waits until the launcher finishes, then checks the stored search URL and the next activity it
 * started. launch puts the server address into SplashActivity's private url field after the
 * controller creates the activity but before setup, so creation fetches from the local server.
 * AppConst.APP_URL_SEARCH is static and shared between tests, so tearDown restores it.
 */
package com.elvirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher fetches the search URL from its config address, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Read when the class is initialised, before any test can change the static value.
     */
    private static final String DEFAULT_SEARCH = AppConst.APP_URL_SEARCH;
    private HttpServer mServer;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.elvirio.tedpermissionprovider");
    }

    @After
    public void tearDown() {
        // mServer is set only in launch, so tearDown relies on every test having called launch.
        mServer.stop(0);
        AppConst.APP_URL_SEARCH = DEFAULT_SEARCH;
    }

    /** Serves the config at a local address and starts the manifest's launcher with that address in `url`. */
    private Activity launch(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the address is built.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/url.txt", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The URL is served wrapped in HTML, and the success test expects only the text inside
            // the body to be stored.
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        mServer.start();

        // The activity class is taken from the package's launch intent, which also checks that the
        // manifest's launcher is SplashActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elvirio");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        // The field is set before setup because setup runs onCreate, which reads it.
        Field url = SplashActivity.class.getDeclaredField("url");
        url.setAccessible(true);
        url.set(controller.get(), "http://127.0.0.1:" + mServer.getAddress().getPort() + "/url.txt");
        controller.setup();

        Activity splash = controller.get();
        // The splash finishes only after the fetch completes, so the test waits up to ten seconds,
        // idling the main looper every 20 ms so that posted work runs.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void launcherStoresServedSearchUrlAndOpensMain() throws Exception {
        Activity splash = launch(200, "<html><body>https://search.test/?q=</body></html>");

        assertTrue(splash instanceof SplashActivity);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("https://search.test/?q=", AppConst.APP_URL_SEARCH);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(MainActivity.class, main).setup().get().isFinishing());
    }

    @Test
    public void failedFetchKeepsSearchUrlAndOpensMain() throws Exception {
        // A 404 response must leave the default search URL unchanged while the main screen still
        // opens.
        Activity splash = launch(404, "<html><body>https://wrong.test/</body></html>");

        assertEquals(DEFAULT_SEARCH, AppConst.APP_URL_SEARCH);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
