/*
 * Drives the app under Robolectric from its launcher entry onward, with BackendServer started
 * before anything else. Each activity is set up and drawn into a PNG under target/screens. The
 * main looper is then advanced in 100 ms steps until the app starts another explicit activity,
 * which becomes the next screen. The walk ends after 100 such steps pass with no new screen, and
 * only then is the server stopped.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brivitec.healthyelders.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backendstub.BackendServer;

/** The host's part: starts the backend stand-in and the app as the launcher would, then follows the app's own navigation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Set before the first activity is built, so app code that reads this property sees the
        // server's URL.
        System.setProperty("healthyelders.baseUrl", server.baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        for (int n = 1; screen != null; n++) {
            show(n, screen);
            screen = null;
            // At most 100 rounds of 100 ms looper time plus 20 ms real sleep: 10 s of virtual time
            // and at least 2 s of wall clock before the walk gives up.
            for (int s = 0; s < 100 && screen == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                // Each started intent is handed out once, so one that is ignored here is not seen
                // again.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Intents without an explicit component are only logged, and polling carries on.
                if (next != null && next.getComponent() == null) {
                    System.out.println("system request: " + next.getAction());
                } else if (next != null) {
                    Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(c, next).setup().get();
                }
            }
        }
        server.stop();
    }

    private static void show(int n, Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        // Bitmap.createBitmap rejects zero sizes, so a root that was never measured yields a 1x1
        // image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The first screen becomes target/screens/1-SplashActivity.png.
        File file = new File("target/screens/" + n + "-" + a.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + n + ": " + a.getClass().getName() + " -> " + file);
    }
}
