package com.example.doctorhousekeeper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Backend;

/**
 * Drives the app as a person would, under Robolectric: launches the launcher activity as Android does, opens each
 * screen the app starts (a task stack), taps, types, and waits for the replies of the backend stand-in.
 * Like the system, it pauses and stops a screen that another one covers, and restarts and resumes it when the one on
 * top finishes. As a test rule it starts a fresh stand-in where the JVM's proxy setting (surefire's argLine) points
 * the app, and closes every screen and the stand-in after the test.
 */
public final class AppRobot extends ExternalResource {
    /** The screens opened so far, oldest first (finished ones are dropped as they are seen). */
    public final List<Activity> stack = new ArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final Map<Activity, Activity> parents = new HashMap<>();
    /** Each opened screen's controller and its state: "resumed", "paused" or "stopped". */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private final Map<Activity, String> states = new HashMap<>();
    public Backend backend;

    @Override
    protected void before() {
        backend = Backend.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        // static state that outlives a test in this JVM, which a fresh device has not: PictureSelector's last tap
        // (its double-tap guard compares it with a clock that starts again at 0) and FileProvider's cached roots
        // (of an earlier test's files dir)
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -600L);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Override
    protected void after() {
        settle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                ActivityController<?> c = opened.get(i);
                String state = states.get(c.get());
                if (c.get().isDestroyed()) continue;
                if (state.equals("resumed")) c.pause();
                if (!state.equals("stopped")) c.stop();
                c.destroy();
            } catch (RuntimeException ignored) {
                // a screen that fails to close must not hide the test's own result
            }
        }
        backend.stop();
    }

    /**
     * Waits until every call the app made has been answered and its reply run (as a person waits for a page to
     * load); after a test it lets replies still on their way reach their screens, so none lands in the next test.
     */
    public static void settle() {
        try {
            java.lang.reflect.Field f = com.example.doctorhousekeeper.utils.OkGoUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            long end = System.currentTimeMillis() + 15000;
            for (boolean quiet = false; !quiet && System.currentTimeMillis() < end; Thread.sleep(20)) {
                quiet = d.runningCallsCount() == 0;
                idle();
                quiet &= d.runningCallsCount() == 0;
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the launcher activity (MAIN/LAUNCHER of the manifest) and opens what it starts. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** Opens the screen an intent names, as the system would after startActivity. */
    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity parent = top();
            if (parent != null && states.get(parent).equals("resumed")) controllers.get(parent).pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            Activity a = c.get();
            controllers.put(a, c);
            states.put(a, "resumed");
            if (parent != null) {
                parents.put(a, parent);
                controllers.get(parent).stop();
                states.put(parent, "stopped");
            }
            stack.add(a);
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens every screen started so far (in order) and answers the top one. */
    public Activity follow() {
        idle();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) open(i);
        return top();
    }

    /** Waits until the app starts a screen of this class, opens it (and what it starts) and answers it. */
    public <T extends Activity> T waitFor(Class<T> type) {
        await(() -> {
            follow();
            return type.isInstance(top());
        }, "screen " + type.getSimpleName() + " (top is " + top() + ")");
        return type.cast(top());
    }

    /**
     * The top screen that is not finishing. A finished screen is paused, its result goes to the screen that started
     * it, and the screen it uncovers is restarted and resumed (unless the app has already started another one).
     */
    public Activity top() {
        boolean uncovered = false;
        for (Activity a : new ArrayList<>(stack)) {
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            stack.remove(a);
            uncovered = true;
            if (states.get(a).equals("resumed") && !a.isDestroyed()) {
                controllers.get(a).pause();
                states.put(a, "paused");
            }
            Activity parent = parents.remove(a);
            if (parent != null && shadowOf(a).getResultIntent() != null) {
                try {
                    shadowOf(parent).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult: nobody waits for its result
                }
            }
        }
        Activity top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (uncovered && top != null && states.get(top).equals("stopped")
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            controllers.get(top).restart().resume();
            states.put(top, "resumed");
        }
        return top;
    }

    /** Runs what the main thread has to do now. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main thread's clock run on (delayed tasks such as a refresh's finish or a countdown). */
    public static void later(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Waits (for replies from the stand-in) until the condition holds, running the main thread meanwhile. */
    public static void await(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a toast with this text is shown (since the last reset of toasts). */
    public static void awaitToast(String text) {
        await(() -> ShadowToast.showedToast(text), "toast \"" + text + "\" (latest: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " in " + a);
        click(v);
    }

    public static void click(View v) {
        if (!v.performClick()) v.callOnClick();
        idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text in the latest dialog. */
    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in the latest dialog: " + texts(d.getWindow().getDecorView()));
        click(v);
    }

    /** The first shown view (a TextView, or one holding it) whose text is this. */
    public static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The texts a person sees on a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) out.add(t.toString());
            else if (v instanceof EditText && ((EditText) v).getHint() != null) out.add("[" + ((EditText) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Everything visible on a screen, for assertions on what a person would read. */
    public static String screen(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }
}
