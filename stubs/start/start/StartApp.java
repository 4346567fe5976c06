/*
 * The host's start command (not a test): starts the stub server from stubs/ on a free loopback
 * port, points the panel setting at it, launches SplashActivity under Robolectric, lets its
 * start-up run, prints what the screen shows and writes a PNG screenshot to target/start.png.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cz.RDTV.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class StartApp {

    @Test
    public void start() throws Exception {
        int port = StubServer.start(Integer.getInteger("stubs.port", 0));
        System.setProperty("rdtv.panel.url", "http://127.0.0.1:" + port + "/");
        System.out.println("stub server on 127.0.0.1:" + port);
        try {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The panel answers on OkHttp's thread; idle the main looper until its result shows.
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog() == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            printTexts(root, "  ");
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View dialogView = null;
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                dialogView = dialog.getWindow().getDecorView();
                printTexts(dialogView, "  ");
            }
            screenshot(root, dialogView, "target/start.png");
            System.out.println("screenshot: target/start.png");
        } finally {
            StubServer.stop();
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(View root, View dialogView, String path) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogView != null && dialogView.getWidth() > 0) {
            canvas.save();
            canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
