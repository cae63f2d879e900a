package com.example.doctorhousekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.doctorhousekeeper.activity.ProjectDetailsActivity;
import com.example.doctorhousekeeper.activity.SignDrawActivity;
import com.example.doctorhousekeeper.activity.WebViewChildActivity;
import com.example.doctorhousekeeper.activity.WebViewDocxActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Backend;

/**
 * Drives the app as a person would, under Robolectric: launches the launcher activity as Android does, opens each
 * screen the app starts (a task stack), taps, types, and waits for the replies of the backend stand-in.
 * Like the system, it pauses and stops a screen that another one covers, restarts and resumes it when the one on
 * top finishes, and destroys a screen that finishes. As a test rule it starts a fresh stand-in where the JVM's proxy setting (surefire's argLine) points
 * the app, and closes every screen and the stand-in after the test. It also holds the steps several job tests share.
 */
public final class AppRobot extends ExternalResource {
    /** The screens opened so far, oldest first (finished ones are dropped as they are seen). */
    public final List<Activity> stack = new ArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final Map<Activity, Activity> parents = new HashMap<>();
    /** Each opened screen's controller and its state: "resumed", "paused", "stopped" or "destroyed". */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private final Map<Activity, String> states = new HashMap<>();
    public Backend backend;

    @Override
    protected void before() {
        backend = Backend.start(Integer.parseInt(System.getProperty("https.proxyPort")));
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
            okhttp3.Dispatcher d = client().dispatcher();
            long end = System.currentTimeMillis() + 15000;
            for (boolean quiet = false; !quiet && System.currentTimeMillis() < end; Thread.sleep(20)) {
                quiet = d.runningCallsCount() == 0;
                idle();
                quiet &= d.runningCallsCount() == 0;
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's HTTP client (OkGoUtils'). */
    private static okhttp3.OkHttpClient client() {
        return ReflectionHelpers.getStaticField(com.example.doctorhousekeeper.utils.OkGoUtils.class, "client");
    }

    /** Launches the launcher activity (MAIN/LAUNCHER of the manifest) and opens what it starts. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** Opens the screen an intent names, as the system would after startActivity (the screen gets a copy of it). */
    public Activity open(Intent intent) {
        Parcel copy = Parcel.obtain();
        intent.writeToParcel(copy, 0);
        copy.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(copy);
        copy.recycle();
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

    /** Launches with the seeded housekeeper's stored session, waits for its check, and taps this tab (0: none). */
    public Activity signedIn(int tab) {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "user_id", "10001");
        Activity main = launch();
        awaitToast("个人信息已完善");
        if (tab != 0) click(main, tab);
        return main;
    }

    /** The seeded housekeeper as the stand-in holds it now. */
    public JsonObject user() {
        return backend.record("users", "userId", "10001");
    }

    /** Opens every screen started so far (in order; a permission request is answered "allow") and answers the top one. */
    public Activity follow() {
        idle();
        for (Intent i; (i = started()) != null; ) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) open(i);
            else shadowOf(RuntimeEnvironment.getApplication())
                    .grantPermissions(i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        }
        return top();
    }

    /** Takes the next screen the app started (not opened yet) off the list, to read its intent; null if none. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
     * it, the screen it uncovers is restarted and resumed (unless the app has already started another one), and then
     * the finished one is stopped and destroyed.
     */
    public Activity top() {
        boolean uncovered = false;
        List<Activity> finished = new ArrayList<>();
        for (Activity a : new ArrayList<>(stack)) {
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            stack.remove(a);
            uncovered = true;
            if (!a.isDestroyed()) finished.add(a);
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
        for (Activity a : finished) {
            if (!states.get(a).equals("stopped")) controllers.get(a).stop();
            controllers.get(a).destroy();
            states.put(a, "destroyed");
        }
        return top;
    }

    /** Turns the screen: the system destroys the activity and creates it again from its saved state. */
    public Activity recreate(Activity a) {
        ActivityController<?> c = controllers.remove(a);
        c.recreate();
        Activity b = c.get();
        controllers.put(b, c);
        states.put(b, states.remove(a));
        stack.set(stack.indexOf(a), b);
        if (parents.containsKey(a)) parents.put(b, parents.remove(a));
        idle();
        return b;
    }

    /** Runs the steps while every call the app makes waits unanswered, then lets those calls fail (a lost network). */
    public static void unanswered(Runnable steps) {
        String port = System.getProperty("https.proxyPort");
        try {
            try (ServerSocket silent = new ServerSocket(0)) {
                client().connectionPool().evictAll();
                System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
                steps.run();
            }
            settle();
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("https.proxyPort", port);
        }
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

    /** Waits until the latest dialog is showing this text, and answers it. */
    public static Dialog dialog(String text) {
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        }, "a dialog showing \"" + text + "\"");
        return ShadowDialog.getLatestDialog();
    }

    /** Taps this text (the clickable view holding it) in the latest dialog, once it shows it. */
    public static void clickInDialog(String text) {
        tapRow(dialog(text).getWindow().getDecorView(), text, 0);
    }

    /** Waits until the tree shows this text, then taps the row holding it: its ancestor with this id (0: the clickable one). */
    public static void tapRow(View root, String text, int rowId) {
        await(() -> find(root, text) != null, "\"" + text + "\" in " + root);
        View v = find(root, text);
        while (v != null && (rowId == 0 ? !v.isClickable() : v.getId() != rowId))
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("no row showing " + text + " in " + texts(root));
        click(v);
    }

    public static void tapRow(Activity a, String text, int rowId) {
        tapRow(a.getWindow().getDecorView(), text, rowId);
    }

    /**
     * Turns the latest dialog's wheels (in order) as a fling that settles there would: a number to that value, a text
     * to the row showing it, null leaves a wheel; then taps 确定 and waits for what that loads.
     */
    public static void wheels(Object... turns) {
        List<NumberPicker> wheels = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < turns.length; i++) {
            if (turns[i] == null) continue;
            NumberPicker w = wheels.get(i);
            int to = turns[i] instanceof Integer ? (Integer) turns[i]
                    : w.getMinValue() + Arrays.asList(w.getDisplayedValues()).indexOf(turns[i]);
            assertTrue(turns[i] + " not on the wheel", to >= w.getMinValue());
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, w, "setValueInternal", from(int.class, to), from(boolean.class, true));
        }
        clickInDialog("确定");
        settle();
    }

    /** A small PNG: the picture a person picks or photographs. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPwWR+AFTEMLQkAVKhSwf/HEg8AAAAASUVORK5CYII=");

    /**
     * Plays the picture picker: a tap (later than its 600 ms double-tap guard) opens PictureSelector, the person picks a
     * picture (a real PNG file, as the app's crop and compress engines leave it), and the picker hands it back as the
     * result of the screen's request 188.
     */
    public static void pickPicture(Activity screen, Runnable tap) {
        later(700);
        tap.run();
        Intent picker = started();
        assertTrue(String.valueOf(picker), picker != null && picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        File f = new File(screen.getCacheDir(), "picked.png");
        try {
            Files.write(f.toPath(), PNG);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia m = LocalMedia.generateLocalMedia(f.getPath(), "image/png");
        m.setCut(true);
        m.setCutPath(f.getPath());
        m.setCompressed(true);
        m.setCompressPath(f.getPath());
        shadowOf(screen).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(m))));
        idle();
    }

    /** The (first) web view a screen shows. */
    public static WebView webView(Activity a) {
        return views(a.getWindow().getDecorView(), WebView.class).get(0);
    }

    /** The views of this type in a view tree, in order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return out;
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

    // ---- ways through the app that several job tests take ----

    /** On the main tabs: the project tab → the project's row → its details page, once it shows the project. */
    public Activity projectDetails(Activity main, String project) {
        click(main, R.id.tab_two);
        tapRow(main, project, R.id.rl_item_layout);
        Activity d = waitFor(ProjectDetailsActivity.class);
        await(() -> project.equals(text(d, R.id.tv_project_name)), "details of " + project);
        return d;
    }

    /** Fills in the self-employed certification form (name, number, a licence picture) and submits it. */
    public static void certify(Activity form) {
        type(form, R.id.edt_self_name, "王芳");
        type(form, R.id.edt_registration_no, "310115000123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickPicture(form, () -> click(form, R.id.iv_camera));
        await(() -> form.findViewById(R.id.iv_business_license).isShown(), "the uploaded licence");
        click(form, R.id.btn_submit);
        awaitToast("个体户认证已完成");
    }

    /** From the contract viewer the app opened (showing the contract): 下一页 → the service agreement → 去签署 → the signature board. */
    public Activity signatureBoard() {
        String files = "https://view.officeapps.live.com/op/view.aspx?src=https%3A%2F%2Fapp.example%2Ffiles%2F";
        Activity docx = waitFor(WebViewDocxActivity.class);
        assertEquals(files + "contract.pdf", shadowOf(webView(docx)).getLastLoadedUrl());
        click(docx, R.id.tv_turn_page);
        Activity child = waitFor(WebViewChildActivity.class);
        assertEquals(files + "agreement.pdf", shadowOf(webView(child)).getLastLoadedUrl());
        click(child, R.id.tv_go_sign);
        return waitFor(SignDrawActivity.class);
    }

    /**
     * A person's pull up at the end of a list in its refresh layout; then the wait for the next page (which some lists
     * ask for only after 2 s) and for the footer to slide away; the list is shown at its end.
     */
    public static void pullUp(RecyclerView list, View refresh) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later(20); // a frame lays the scrolled list out
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 1000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 1000, 0));
        later(2000);
        settle();
        later(500);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later(20);
    }

    /** A finger stroke across the signature board. */
    public static void stroke(Activity board) {
        View pad = ((ViewGroup) board.findViewById(R.id.fl_sign_board)).getChildAt(0);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 80}, {MotionEvent.ACTION_UP, 140}}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], e[1], 0));
        }
    }
}
