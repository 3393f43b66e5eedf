package com.albelio.cloudmp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The device's part under Robolectric: starts the launcher Activity as Android does, follows the
 * activities the app starts and finishes, taps, types, swipes, waits, and prints what the screen
 * shows. Used by the start ({@link Start}) and by the tests.
 */
public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();
    /** For each Activity started for a result: the Activity that started it and its request. */
    private final java.util.Map<Activity, Object[]> resultTo = new java.util.HashMap<>();
    /** Outside activities (a browser, the dialer, a share sheet) that cover the app's screen, last on top. */
    private final List<Intent> outside = new ArrayList<>();
    /** The app's last screen as it closed (its last Activity finished). */
    private Bitmap lastScreen;
    /** The app's tasks on RxJava's io threads (an API call, its answer read and mapped) scheduled and not yet done. */
    private static final java.util.concurrent.atomic.AtomicInteger ioTasks = new java.util.concurrent.atomic.AtomicInteger();

    /** Makes the manifest's bound services answer bindService with their binder, as Android does. */
    @SuppressWarnings("unchecked")
    public Device() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
                IBinder binder = Robolectric.setupService((Class<? extends Service>) Class.forName(info.name)).onBind(new Intent());
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, info.name), binder);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // the app's io work runs on RxJava's io threads as before, counted from its scheduling to its end: an answer
        // is read and mapped there after its call is done, and only then posted to the screen
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            ioTasks.incrementAndGet();
            io.scheduleDirect(() -> {
                try {
                    task.run();
                } finally {
                    ioTasks.decrementAndGet();
                }
            });
        }));
        // -Dprinter=ADDRESS: a Bluetooth printer paired with the device (the printer stand-in opens its port)
        if (System.getProperty("printer") != null) {
            pairPrinter(System.getProperty("printer"));
        }
    }

    /** Turns Bluetooth on with one paired printer at this address, named "Printer". */
    public void pairPrinter(String address) {
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance(address);
        shadowOf(printer).setName("Printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new java.util.HashSet<>(java.util.Collections.singleton(printer)));
    }

    /** A push as JPush hands it on: the manifest's JPush receiver gets the notification (builder id, extras JSON), arrived or tapped. */
    public Device push(int builderId, String extras, boolean tapped) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationBuilderId = builderId;
        message.notificationExtras = extras;
        try {
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers) {
                // as Android does for a manifest receiver: a new instance, onReceive on the main thread
                if (JPushMessageReceiver.class.isAssignableFrom(Class.forName(info.name))) {
                    ((JPushMessageReceiver) Class.forName(info.name).getDeclaredConstructor().newInstance()).onReceive(app,
                            new Intent(tapped ? "cn.jpush.android.intent.NOTIFICATION_OPENED" : "cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                                    .setComponent(new ComponentName(app, info.name)).putExtra("message", message));
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle(1500);
        return this;
    }

    /**
     * The device's camera or gallery answers the picture request that the top Activity (the app's
     * screen or the photo picker) started last with this image file, as those apps do: the camera
     * writes it to the request's EXTRA_OUTPUT, a gallery or picker returns its uri.
     */
    public Device photo(String file) throws IOException {
        Activity top = activity();
        ShadowActivity.IntentForResult request = shadowOf(top).peekNextStartedActivityForResult();
        String app = top.getPackageName();
        if (request == null || request.intent.getComponent() != null && request.intent.getComponent().getPackageName().equals(app)) {
            throw new AssertionError("no camera or gallery waits for a picture\n" + screen());
        }
        shadowOf(top).getNextStartedActivityForResult();
        android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent result = null;
        if (output != null) {
            try (java.io.OutputStream out = top.getContentResolver().openOutputStream(output)) {
                java.nio.file.Files.copy(new java.io.File(file).toPath(), out);
            }
        } else {
            result = new Intent().setData(android.net.Uri.fromFile(new java.io.File(file).getAbsoluteFile()));
        }
        shadowOf(top).receiveResult(request.intent, Activity.RESULT_OK, result);
        settle(1500);
        return this;
    }

    /** Starts the manifest's launcher Activity and lets the screen settle. */
    public Device launch() {
        return start(launchIntent());
    }

    /** The manifest's launcher intent, as the home screen sends it. */
    public Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            intent = main.setClassName(app.getPackageName(), info.activityInfo.name);
        }
        return intent;
    }

    /** Starts an Activity of the app from an intent, as another screen of the app would. */
    public Device start(Intent intent) {
        open(intent);
        settle(1500);
        return this;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Intents of every Activity the app has started so far, in order. */
    public List<Intent> startedIntents() {
        return started;
    }

    /** Creates, starts and resumes the Activity of the intent, without letting time pass. */
    @SuppressWarnings("unchecked")
    public void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && outside.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            // the app's own Activity comes over the outside one (the Activity under it is stopped already)
            outside.clear();
            // singleTask: the Activity already in the task takes the intent as a new one, those above it close
            int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            for (int i = 0; i < stack.size() && mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK; i++) {
                if (stack.get(i).get().getClass() == type && !stack.get(i).get().isFinishing()) {
                    while (stack.size() > i + 1) {
                        stack.remove(stack.size() - 1).stop().destroy();
                    }
                    started.add(intent);
                    stack.get(i).newIntent(intent).resume();
                    return;
                }
            }
            started.add(intent);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("no such activity: " + intent.getComponent(), e);
        }
    }

    /** Lets time pass (simulated for timers, real for network threads: a fifth of it) and follows screen changes. */
    public void settle(long millis) {
        settle(millis, 5);
    }

    /** Lets time pass, real time 1/slower as fast (1: all of it, for the app's timers on other threads). */
    private void settle(long millis, int slower) {
        long step = 25;
        for (long t = 0; t < millis; t += step) {
            try {
                Thread.sleep(step / slower);
                // A user waits while the app's API calls are on their way and their answers are read
                // on the io threads (a loaded machine can take seconds); the screen's clock stands still meanwhile.
                for (int i = 0; i < 6000 && (apiCallsInFlight() > 0 || ioTasks.get() > 0); i++) {
                    Thread.sleep(5);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            follow();
        }
    }

    /** Calls of the app's API client (ApiClient's Retrofit) that have not yet been answered. */
    private static int apiCallsInFlight() {
        if (app.network.ApiClient.apiService == null) {
            return 0;
        }
        try {
            Object handler = java.lang.reflect.Proxy.getInvocationHandler(app.network.ApiClient.apiService);
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            okhttp3.Call.Factory client = ((retrofit2.Retrofit) retrofit.get(handler)).callFactory();
            return ((okhttp3.OkHttpClient) client).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                Activity starter = activity();
                ShadowActivity.IntentForResult request = request(next, true);
                open(next);
                if (starter != null && request != null && request.requestCode >= 0 && activity() != starter) {
                    resultTo.put(activity(), new Object[]{starter, request});
                }
            } else {
                started.add(next);
                // an outside Activity covers the app, whose screen pauses and stops; a camera or gallery
                // started for a result is not covered so, the photo step answers it
                ShadowActivity.IntentForResult request = request(next, false);
                if (!stack.isEmpty() && (request == null || request.requestCode < 0)) {
                    if (outside.isEmpty()) {
                        stack.get(stack.size() - 1).pause().stop();
                    }
                    outside.add(next);
                }
            }
        }
        // the app closes (every Activity left finishes): its last screen is kept
        if (!stack.isEmpty() && stack.stream().allMatch(controller -> controller.get().isFinishing())) {
            lastScreen = shot();
        }
        while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            ShadowActivity shadow = shadowOf(done.get());
            if (outside.isEmpty()) {
                done.pause().stop();
            }
            done.destroy();
            // as Android does, the result goes to the Activity that started this one for it, with its request code
            Object[] to = resultTo.remove(done.get());
            if (to != null && !((Activity) to[0]).isDestroyed()) {
                shadowOf((Activity) to[0]).receiveResult(((ShadowActivity.IntentForResult) to[1]).intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            if (!stack.isEmpty() && outside.isEmpty()) {
                stack.get(stack.size() - 1).resume();
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).stop();
            }
        }
    }

    /** The app's record of this start (its request code) among the requests that wait for a result; taken out if take. */
    @SuppressWarnings("unchecked")
    private static ShadowActivity.IntentForResult request(Intent intent, boolean take) {
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(
                    ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            Field field = instrumentation.getClass().getDeclaredField("startedActivitiesForResults");
            field.setAccessible(true);
            List<ShadowActivity.IntentForResult> requests = (List<ShadowActivity.IntentForResult>) field.get(instrumentation);
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).intent == intent) {
                    return take ? requests.remove(i) : requests.get(i);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The root views on screen, bottom first: the top Activity's window and the windows above it. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (!outside.isEmpty()) {
            return roots;
        }
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            roots.addAll((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Activity top = activity();
        int from = top == null ? -1 : roots.indexOf(top.getWindow().getDecorView());
        List<View> shown = new ArrayList<>();
        for (int i = Math.max(from, 0); i < roots.size(); i++) {
            if (roots.get(i).isShown() || i == from) {
                shown.add(roots.get(i));
            }
        }
        return shown;
    }

    /** The screen as text: one line a visible view, with its class, id name and text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = activity();
        out.append("== ").append(!outside.isEmpty() ? "outside: " + outsideName()
                : top == null ? "the app has closed" : top.getClass().getSimpleName()).append('\n');
        for (View root : windows()) {
            dump(root, 0, out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("last toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        return out.toString();
    }

    /** The outside Activity on top: its component or action, with its data or type. */
    private String outsideName() {
        Intent intent = outside.get(outside.size() - 1);
        String action = String.valueOf(intent.getAction());
        String name = intent.getComponent() != null ? intent.getComponent().flattenToShortString() : "ACTION_" + action.substring(action.lastIndexOf('.') + 1);
        return name + (intent.getData() != null ? " " + intent.getData() : intent.getType() != null ? " " + intent.getType() : "");
    }

    private void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !inSight(view)) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text).append('"');
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append(" hint \"").append(((EditText) view).getHint()).append('"');
            }
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID || (id >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The wheels (date and option pickers) on screen, in the order they lie. */
    public List<com.contrarywind.view.WheelView> wheels() {
        List<com.contrarywind.view.WheelView> wheels = new ArrayList<>();
        java.util.Deque<View> views = new java.util.ArrayDeque<>(windows());
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view instanceof com.contrarywind.view.WheelView && view.isShown()) {
                wheels.add((com.contrarywind.view.WheelView) view);
            }
            for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
                views.push(((ViewGroup) view).getChildAt(i));
            }
        }
        return wheels;
    }

    /**
     * Finds a view on screen by "#idName" or by its text (whole text first, then a part), topmost window first;
     * "#idName/TARGET" finds TARGET within the view #idName; "TEXT/#idName" the #idName in the nearest row round TEXT that holds one.
     */
    public View find(String target) {
        boolean byText = !target.startsWith("#");
        int within = byText ? target.indexOf("/#") : target.indexOf('/');
        View row = within < 0 ? null : find(target.substring(0, within));
        target = target.substring(within + 1);
        // TEXT/#idName: out from TEXT to the row that holds an #idName (one answer field of several, by its question)
        while (byText && row != null && find(row, target, false) == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        List<View> roots = row == null ? windows() : java.util.Collections.singletonList(row);
        for (int pass = 0; pass < 2; pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), target, pass == 1);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new AssertionError("nothing on screen matches \"" + target + "\"\n" + screen());
    }

    private View find(View view, String target, boolean part) {
        if (!view.isShown() || !inSight(view)) {
            return null;
        }
        if (target.startsWith("#") ? target.substring(1).equals(idName(view)) : matches(view, target, part)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), target, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether a finger can reach the view: some of it lies within each parent's bounds, but where a list or scroll view holds it,
     * which a finger scrolls to bring it in sight. A pager's other pages lie outside the pager: a finger swipes to them.
     */
    private static boolean inSight(View view) {
        // by where it lies, not its size (a view laid out empty is still where it is)
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            rect.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (parent instanceof RecyclerView || parent instanceof android.widget.ScrollView || parent instanceof android.widget.AbsListView
                    || parent instanceof android.widget.HorizontalScrollView) {
                rect.set(0, 0, parent.getWidth(), parent.getHeight());
            } else if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(View view, String target, boolean part) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if ((text == null || text.length() == 0) && view instanceof EditText) {
            text = ((EditText) view).getHint();
        }
        if (text == null) {
            return false;
        }
        String value = text.toString().trim();
        return part ? value.contains(target) : value.equals(target);
    }

    /** Taps the view (or its nearest clickable parent) as a finger would. */
    public Device tap(String target) {
        View view = find(target);
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        View receiver = clickable != null && clickable.isClickable() ? clickable : view;
        if (inList(view)) {
            touch(view);
        } else if (receiver.isEnabled()) {
            // A finger on a disabled view does nothing.
            receiver.performClick();
        }
        settle(1500);
        return this;
    }

    private static boolean inList(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

    /** A finger's tap at the view's centre, through its window: list rows see taps only this way. */
    private static void touch(View view) {
        // as a finger would, first scrolls the list until the view is in sight
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types into a field found by "#idName", its text or its hint; a disabled field takes no text, as on a device. */
    public Device type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new AssertionError(target + " is no text field but " + view.getClass().getName());
        }
        if (view.isEnabled()) {
            view.requestFocus();
            ((EditText) view).setText(text);
        }
        settle(500);
        return this;
    }

    /** Presses the keyboard's search key in a field found by "#idName", its text or its hint. */
    public Device search(String target) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new AssertionError(target + " is no text field but " + view.getClass().getName());
        }
        view.requestFocus();
        ((EditText) view).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle(1500);
        return this;
    }

    /** Presses the keyboard's action key (search, done, ...) in a field found as for {@link #type}. */
    public Device ime(String target) {
        View view = find(target);
        if (!(view instanceof TextView)) {
            throw new AssertionError(target + " is no text field but " + view.getClass().getName());
        }
        int action = ((TextView) view).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        ((TextView) view).onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
        settle(1500);
        return this;
    }

    /**
     * Swipes a pager to its next page (or previous one with "right"): a finger drags across it. The
     * pager is the one in the named view (a pager's wrapper names its pager), else the one it is in.
     */
    public Device swipe(String target, boolean toNext) {
        View named = target.isEmpty() ? windows().get(windows().size() - 1) : find(target);
        View view = pager(named) != null ? pager(named) : named;
        while (view != null && !(view instanceof ViewPager)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no pager at " + target);
        }
        float from = view.getWidth() * (toNext ? 0.9f : 0.1f);
        drag(view, from, view.getHeight() / 2f, view.getWidth() * (toNext ? 0.1f : 0.9f), view.getHeight() / 2f);
        // the lifted pager moves on to its page a step each frame the screen draws; Robolectric draws none
        for (int t = 0; t < 1000; t += 25) {
            settle(25);
            view.computeScroll();
        }
        return this;
    }

    /** Pulls the list found by "#idName" or text down by half the screen, as a finger reloads a list. */
    public Device pull(String target) {
        View view = find(target);
        drag(view, view.getWidth() / 2f, Math.min(view.getHeight(), 40) / 2f, view.getWidth() / 2f, view.getRootView().getHeight() / 2f);
        settle(1500);
        return this;
    }

    /** Drags the view found by "#idName" or text up by half the screen with a finger, as a user reads on down a page. */
    public Device dragUp(String target) {
        View view = find(target);
        // from the middle of the part of the view on screen
        float y = shownHeight(view) / 2f;
        drag(view, view.getWidth() / 2f, y, view.getWidth() / 2f, y - view.getRootView().getHeight() / 2f);
        settle(1500);
        return this;
    }

    /** The height of the part of the view above the bottom of its window. */
    private static int shownHeight(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return Math.max(0, Math.min(view.getHeight(), view.getRootView().getHeight() - at[1]));
    }

    /** A finger put down at a point of the view (its own coordinates), moved to another and lifted, through its window. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        int moves = 10;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + fromX, at[1] + fromY, 0));
        for (int i = 1; i <= moves; i++) {
            float x = at[0] + fromX + (toX - fromX) * i / moves;
            float y = at[1] + fromY + (toY - fromY) * i / moves;
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * moves, MotionEvent.ACTION_UP, at[0] + toX, at[1] + toY, 0));
    }

    private static View pager(View view) {
        if (view instanceof ViewPager && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = pager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list or scroll view that holds the view found by "#idName" or text to its end (a list on past it, loading its next page). */
    public Device scroll(String target) {
        View view = find(target);
        while (view != null && !(view instanceof RecyclerView) && !(view instanceof android.widget.ScrollView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            int lastPosition = ((RecyclerView) view).getAdapter().getItemCount() - 1;
            ((RecyclerView) view).scrollToPosition(lastPosition);
            settle(500);
            // a list laid out whole in a scroll view: the scroll view brings its last item on screen
            View last = ((RecyclerView) view).getLayoutManager().findViewByPosition(lastPosition);
            if (last != null) {
                last.requestRectangleOnScreen(new android.graphics.Rect(0, 0, last.getWidth(), last.getHeight()), true);
                settle(500);
            }
            // and on past its end, as a finger drags it up: a list that pages loads its next page
            // from its bottom on screen (a list laid out whole in a scroll view runs on below the screen)
            float bottom = shownHeight(view) - 10f;
            drag(view, view.getWidth() / 2f, bottom, view.getWidth() / 2f, bottom - view.getRootView().getHeight() / 2f);
        } else if (view != null) {
            ((android.widget.ScrollView) view).fullScroll(View.FOCUS_DOWN);
        } else {
            throw new AssertionError("no list at " + target);
        }
        settle(500);
        return this;
    }

    /** On the login screen: the password sign-in (密码登录) with this phone and password. */
    public Device signInWithPassword(String phone, String password) {
        tap("#tv_pwd_login");
        type("#et_phone", phone);
        type("#et_password", password);
        tap("#btn_login");
        settle(3000);
        return this;
    }

    /** Presses the system back key: an outside Activity closes (the app's screen restarts), else an open popup takes it, else the activity. */
    public Device back() {
        if (!outside.isEmpty()) {
            outside.remove(outside.size() - 1);
            if (outside.isEmpty() && !stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume();
            }
            settle(1000);
            return this;
        }
        Activity activity = activity();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(1000);
        return this;
    }

    /** Whether some visible view shows this text (whole or part). */
    public boolean shows(String text) {
        try {
            find(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Writes the top Activity's window, with the windows above it, as a PNG; once the app has closed, its last screen. */
    public void screenshot(String file) throws IOException {
        Bitmap bitmap = stack.isEmpty() ? lastScreen : shot();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Bitmap shot() {
        List<View> roots = windows();
        View base = roots.isEmpty() ? activity().getWindow().getDecorView() : roots.get(0);
        int width = Math.max(base.getWidth(), 1);
        int height = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (!outside.isEmpty()) {
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setTextSize(20);
            String text = "outside: " + outsideName();
            for (int y = 40, n; !text.isEmpty(); text = text.substring(n), y += 28) {
                n = paint.breakText(text, true, width - 32, null);
                canvas.drawText(text, 0, n, 16, y, paint);
            }
        }
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /** Runs a step list such as "tap:登录;type:#phone=13800000000;search:#phone;swipe:;back;wait:2000;pushtap:{...}". */
    public void run(String steps, java.util.function.Consumer<String> afterEach) {
        for (String step : steps.split(";")) {
            step = step.trim();
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            // no step reaches an app that has closed but a push, whose tap starts it again (the receiver's branch for no screen)
            if (step.isEmpty() || stack.isEmpty() && !verb.startsWith("push")) {
                continue;
            }
            try {
                step(verb, arg, step);
            } catch (AssertionError e) {
                throw new AssertionError("at step \"" + step + "\": " + e.getMessage(), e);
            }
            afterEach.accept(step);
        }
    }

    /** Does one step of the list (see run). */
    private void step(String verb, String arg, String step) {
        switch (verb) {
            case "tap":
                tap(arg);
                break;
            case "type":
                type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "search":
                search(arg);
                break;
            case "ime":
                ime(arg);
                break;
            case "swipe":
                if (arg.endsWith(":down")) {
                    pull(arg.substring(0, arg.length() - ":down".length()));
                } else {
                    swipe(arg.replace(":right", "").replace(":left", ""), !arg.endsWith(":right"));
                }
                break;
            case "scroll":
                scroll(arg);
                break;
            case "back":
                back();
                break;
            case "push":
            case "pushtap":
                // push:{extras} or push:BUILDER:{extras} arrives; pushtap:{extras} is the tapped notification
                int colon = arg.startsWith("{") ? -1 : arg.indexOf(':');
                push(colon < 0 ? 0 : Integer.parseInt(arg.substring(0, colon)), arg.substring(colon + 1), verb.equals("pushtap"));
                break;
            case "photo":
                try {
                    photo(arg);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case "wait":
                // MS pass for the app, also in real time: its timers on other threads (the survey's 10 s) run out
                settle(arg.isEmpty() ? 1000 : Long.parseLong(arg), 1);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** The day the project's data files were written for: their records' dates lie before it as a user's lie before today. */
    public static final java.time.LocalDate DATA_DAY = java.time.LocalDate.of(2026, 12, 15);

    /**
     * A data file of the data with the dates of the named tables' records ("2026-12-10 15:00:00", both of a range's
     * "2026-12-01,2026-12-12") moved on by as many days, and their months ("2026-12") by as many months, as today lies after
     * DATA_DAY: each keeps its distance from today, so a ranking's 过去7天 holds the same records on any day.
     */
    public static java.io.File dated(com.google.gson.JsonObject data, String... tables) throws IOException {
        java.time.LocalDate today = java.time.LocalDate.now();
        long months = java.time.temporal.ChronoUnit.MONTHS.between(java.time.YearMonth.from(DATA_DAY), java.time.YearMonth.from(today));
        for (String table : tables) {
            for (com.google.gson.JsonElement record : data.getAsJsonObject("records").getAsJsonArray(table)) {
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : record.getAsJsonObject().entrySet()) {
                    String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                    if (value.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                        field.setValue(new com.google.gson.JsonPrimitive(java.util.Arrays.stream(value.split(",")).map(day -> java.time.LocalDate
                                .parse(day.substring(0, 10)).plusDays(java.time.temporal.ChronoUnit.DAYS.between(DATA_DAY, today)) + day.substring(10))
                                .collect(java.util.stream.Collectors.joining(","))));
                    } else if (value.matches("\\d{4}-\\d{2}")) {
                        field.setValue(new com.google.gson.JsonPrimitive(java.time.YearMonth.parse(value).plusMonths(months).toString()));
                    }
                }
            }
        }
        java.io.File file = java.io.File.createTempFile("dated", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return file;
    }
}
