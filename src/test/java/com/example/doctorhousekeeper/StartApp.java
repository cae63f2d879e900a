package com.example.doctorhousekeeper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start (tools/start.sh runs it, not the test suite): launches the launcher activity as Android would,
 * against the backend stand-in that the start command runs on -Dstart.port, follows the screens it opens, and
 * prints what the screen shows; where the machine draws (-Drobolectric.graphicsMode=NATIVE) it saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String port = System.getProperty("start.port");
        for (String p : new String[]{"http.proxyPort", "https.proxyPort"}) System.setProperty(p, port);
        AppRobot app = new AppRobot();
        Activity top = app.launch();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            top = app.follow();
            Thread.sleep(50);
        }
        System.out.println("screen: " + top.getClass().getName());
        System.out.println("shows:  " + AppRobot.screen(top));
        String png = System.getProperty("start.png");
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && png != null) {
            View decor = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            new File(png).getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png);
        }
    }
}
