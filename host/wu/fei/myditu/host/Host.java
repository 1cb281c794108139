/*
 * Stands in for the Android system around the app inside a Robolectric JVM: it keeps the activity
 * back stack and the running services, advances the main looper by real elapsed time, and plays
 * the user's input while printing what the screen shows. Each public action changes the app's
 * state and then calls settle. settle repeats pump, which runs the looper, advances scrollers, and
 * lets manage turn what the instrumentation recorded (activity starts, service starts and stops)
 * and the static binds list into controller lifecycle calls. Exceptions thrown by app code are
 * counted by crash and are not rethrown. Screen reading goes through windows(), which reflectively
 * reads WindowManagerGlobal's views; find, screen and dump build on it.
 */
package wu.fei.myditu.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wu.fei.myditu.View.Custom.WheelView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the app under Robolectric: the activity manager (starts, finishes,
 * results, services), the clock (the main looper runs as real time passes) and the user's hands
 * (the commands of ./run). Tests drive the app through the same object.
 */
public class Host {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    /**
     * The back stack, bottom first. The last element is the top screen, and it stays there while
     * finishing until manage closes it.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The intent each open activity was built with. close uses it to deliver a result to the
     * caller, and scan uses it to recognise the scanner screen.
     */
    private final Map<Activity, Intent> startedBy = new HashMap<>();
    /**
     * Set only for starts with a request code of 0 or more. The result goes to this caller on
     * close, and only if the caller is still on the stack then.
     */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /**
     * Running services keyed by class name. An intent with no component maps to "", which no entry
     * uses.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Log lines for intents the app sent that resolve outside its own package, in the order they
     * were seen.
     */
    private final List<String> outside = new ArrayList<>();
    /** How many times the app has crashed. */
    public int crashes;
    /**
     * Wall time of the previous pump. Each pump advances the looper by the difference from this
     * value.
     */
    private long lastPump = System.currentTimeMillis();
    /**
     * The shown-toast count at the last newToast call. A higher current count means a new toast
     * has appeared.
     */
    private int toastsSeen;
    private String lastToast;
    /**
     * Keys of the form id/tag/when/description, so that screen prints each distinct notification
     * state once.
     */
    private final Set<String> notificationsSeen = new java.util.HashSet<>();
    /** The app's binds to its own services (intent, connection, flags), answered as the activity manager does. */
    static final List<Object[]> binds = new ArrayList<>();
    /**
     * The binder from the first onBind of each service class. It is reused for later binds until
     * that service stops.
     */
    private final Map<String, IBinder> binders = new HashMap<>();
    /**
     * The active network captured at construction. network(true) restores it after network(false)
     * sets it to null.
     */
    private final NetworkInfo network;
    /** The intent that started the task's root screen (the launcher's, after a launch). */
    private Intent task;

    public Host() {
        try {
            // Every permission the manifest requests is granted up front, so the app's permission
            // checks pass without a prompt.
            PackageInfo info = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package must resolve for the host to work at all.
            throw new IllegalStateException(e);
        }
        // The phone's shared storage is there (APK downloads, photo files).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Read before any network(false) call, while the default connection is still active.
        network = connectivity().getActiveNetworkInfo();
        // binds outlives Host instances; clearing it drops binds left over from an earlier Host.
        binds.clear();
        // The phone has a back camera (the QR scanners open it).
        android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
        camera.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        camera.orientation = 90;
        // Registered as camera id 0, so opening the default camera finds a back-facing one.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, camera);
    }

    /** bindService to a service of the app reaches the host, as it reaches the activity manager on a phone. */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class Binding extends ShadowContextImpl {
        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection conn, int flags) {
            // Intents without an explicit component, or aimed at another package, get the default
            // shadow behaviour. Binds to the app's own services are queued and reported as
            // successful at once; a later pump answers them.
            if (intent.getComponent() == null || !RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName())) {
                return super.bindService(intent, conn, flags);
            }
            // The flags are autoboxed here; manage reads slot 2 back as an Integer.
            binds.add(new Object[] {intent, conn, flags});
            return true;
        }
    }

    /** ViewAnimator (ViewSwitcher, TextSwitcher) runs the framework's own code, as on a phone. */
    @Implements(android.widget.ViewAnimator.class)
    public static class Animator extends ShadowViewGroup {
    }

    // ---- the activity manager and the clock ----

    /** The launcher icon tapped: open screens close, the launcher activity starts. */
    public void launch() {
        // Screens left from an earlier run are destroyed first, so the launch always starts on an
        // empty stack.
        clearTask();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(pkg);
        // The fallback requires some activity in the app that answers MAIN/LAUNCHER; otherwise ri
        // is null.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(pkg, ri.activityInfo.name);
        }
        // No caller is passed, so the launcher screen's result goes nowhere.
        open(intent, null);
        // Gives the first screen 300 ms for the work its onCreate and onResume post.
        settle(300);
    }

    /** Lets real time pass for ms milliseconds while the app runs. */
    public void settle(long ms) {
        // The loop runs at least once, even for ms of 0. settle(300) makes roughly twenty
        // pump-and-15 ms-sleep rounds, and the last pump runs work that became due during the
        // final sleep.
        long end = System.currentTimeMillis() + ms;
        do {
            pump();
            sleep(15);
        } while (System.currentTimeMillis() < end);
        pump();
    }

    /** One step: the main looper catches up with real time, then started and finished screens are handled. */
    public void pump() {
        // At most 20 rounds. A round repeats only while manage handled something, so a screen
        // started by another screen's onCreate is set up in the same pump. The cap ends a chain of
        // starts that never settles.
        for (int round = 0; round < 20; round++) {
            long now = System.currentTimeMillis();
            // max(0, …) keeps a backwards clock step from asking for a negative idle. With
            // lastPump at 1000 and now at 1015, the looper runs the tasks due in those 15 ms;
            // later rounds see a dt near 0 and run only tasks already due.
            long dt = Math.max(0, now - lastPump);
            lastPump = now;
            try {
                // A RuntimeException thrown by a looper task is counted through crash, and the
                // pump goes on to the next step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(dt));
            } catch (RuntimeException e) {
                crash(e);
            }
            scroll();
            if (!manage()) {
                return;
            }
        }
    }

    /** What drawing a frame does for scrolling views: each advances its scroller (a pager's smooth page change). */
    private void scroll() {
        // Calls computeScroll on every view of every shown window. One exception ends this pass
        // for the views not yet reached.
        try {
            for (View w : windows()) {
                List<View> all = new ArrayList<>();
                collect(w, View.class, all);
                for (View v : all) {
                    v.computeScroll();
                }
            }
        } catch (RuntimeException e) {
            crash(e);
        }
    }

    /**
     * Returns whether anything was handled, which tells pump whether to run another round. The
     * order matters: activity starts first, then finishing screens, service starts, queued binds,
     * and service stops last.
     */
    private boolean manage() {
        boolean changed = false;
        ShadowActivity.IntentForResult started;
        // Robolectric records each start in both the for-result queue and the plain queue. Popping
        // the plain entry as well keeps the two queues aligned.
        while ((started = (ShadowActivity.IntentForResult) instrumentation("getNextStartedActivityForResult")) != null) {
            instrumentation("getNextStartedActivity");
            // The caller is whichever screen was on top when the start was picked up.
            Activity caller = top();
            Intent intent = started.intent;
            // The system's permission screen is never opened: every name is granted, and the grant
            // array is all zeros, which equals PERMISSION_GRANTED.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && caller != null) {
                // The user allows what the app asks for.
                String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(app).grantPermissions(names);
                try {
                    caller.onRequestPermissionsResult(started.requestCode, names, new int[names.length]);
                } catch (RuntimeException e) {
                    crash(e);
                }
            } else if (resolve(intent) == null) {
                outside("activity", intent);
            } else {
                // A plain startActivity records request code -1, so a caller is passed only for
                // startActivityForResult.
                open(intent, started.requestCode >= 0 ? caller : null);
            }
            changed = true;
        }
        // Walking from the top down keeps the indices valid while close removes entries.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                close(c);
                changed = true;
            }
        }
        Intent service;
        while ((service = (Intent) instrumentation("getNextStartedService")) != null) {
            startService(service);
            changed = true;
        }
        // Iterates over a copy because successful binds are removed from binds inside the loop. A
        // bind that is not answered stays queued and is retried on every pump.
        for (Object[] b : new ArrayList<>(binds)) {
            if (bind((Intent) b[0], (ServiceConnection) b[1], (Integer) b[2])) {
                binds.remove(b);
                changed = true;
            }
        }
        while ((service = (Intent) instrumentation("getNextStoppedService")) != null) {
            // The binder is dropped along with the service, so a later bind calls onBind on the
            // new instance.
            binders.remove(service.getComponent() == null ? "" : service.getComponent().getClassName());
            ServiceController<? extends Service> c = services.remove(service.getComponent() == null ? "" : service.getComponent().getClassName());
            if (c != null) {
                try {
                    c.destroy();
                } catch (RuntimeException e) {
                    crash(e);
                }
            }
            changed = true;
        }
        return changed;
    }

    /** What Robolectric's instrumentation recorded of the app's starts and stops. */
    private static Object instrumentation(String method) {
        // Calls the named no-argument method on the instrumentation's shadow. manage relies on
        // each call popping one recorded entry and returning null when none is left.
        try {
            ShadowInstrumentation si = Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
            Method m = ShadowInstrumentation.class.getDeclaredMethod(method);
            m.setAccessible(true);
            return m.invoke(si);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns a component only for the app's own activities. An explicit component must name the
     * app's package, and an implicit intent must resolve to one of its activities. null means the
     * intent leaves the app.
     */
    private ComponentName resolve(Intent intent) {
        if (intent.getComponent() != null) {
            return pkg.equals(intent.getComponent().getPackageName()) ? intent.getComponent() : null;
        }
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        if (ri == null || ri.activityInfo == null || !pkg.equals(ri.activityInfo.packageName)) {
            return null;
        }
        return new ComponentName(pkg, ri.activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity caller) {
        ComponentName cn = resolve(intent);
        // CLEAR_TASK together with NEW_TASK destroys every open screen first. The caller is
        // dropped because it no longer exists to receive a result.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            clearTask();
            caller = null;
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && !stack.isEmpty() && intent.filterEquals(task)) {
            return; // the task that intent started runs: it comes to the front as it was
        }
        if (stack.isEmpty()) {
            // The first screen on an empty stack becomes the task root used by the check above.
            task = intent;
        }
        // The top at entry; the stop call further down runs only when one existed.
        Activity previous = top();
        try {
            for (ActivityController<? extends Activity> c : stack) {
                // With REORDER_TO_FRONT, an unfinished screen of the same class is moved to the
                // top and receives the new intent, with the old top paused before and stopped
                // after. If that screen is already on top, nothing changes.
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0 && !c.get().isFinishing()
                        && c.get().getClass().getName().equals(cn.getClassName())) {
                    // The open screen of that class comes to the front with the new intent.
                    ActivityController<? extends Activity> prev = stack.get(stack.size() - 1);
                    if (prev != c) {
                        prev.pause();
                        stack.remove(c);
                        stack.add(c);
                        c.newIntent(intent).restart().resume().visible();
                        prev.stop();
                    }
                    return;
                }
            }
            // Loaded through the app's class loader. An unknown class is logged as an outside
            // intent by the catch below.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName(), true, app.getClassLoader());
            ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // A finishing top screen is not paused again.
            if (prev != null && !prev.get().isFinishing()) {
                prev.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            // Recorded before setup, so a result can be delivered even for a screen that finishes
            // during its own onCreate.
            startedBy.put(c.get(), intent);
            if (caller != null) {
                callers.put(c.get(), caller);
            }
            // setup runs create, start, postCreate, resume and visible.
            c.setup();
            // The previous screen stops only after the new one has resumed: pause A, bring up B,
            // then stop A.
            if (prev != null && !prev.get().isFinishing() && previous != null) {
                prev.stop();
            }
        } catch (ClassNotFoundException e) {
            outside("activity", intent);
        } catch (RuntimeException e) {
            crash(e);
        }
    }

    /** A new task clears the old one: the open screens are destroyed, top first, none resumed on the way. */
    private void clearTask() {
        // The stack is emptied before closing anything, so close never sees a top screen. No
        // screen is resumed, and no result is delivered, because no caller is found on the empty
        // stack.
        List<ActivityController<? extends Activity>> open = new ArrayList<>(stack);
        stack.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            close(open.get(i));
        }
    }

    private void close(ActivityController<? extends Activity> c) {
        // Only the top screen is paused here, and only its closing brings the next screen back to
        // the front.
        boolean wasTop = !stack.isEmpty() && stack.get(stack.size() - 1) == c;
        Activity a = c.get();
        stack.remove(c);
        try {
            if (wasTop) {
                c.pause();
            }
            Activity caller = callers.remove(a);
            if (caller != null && stack.stream().anyMatch(s -> s.get() == caller)) {
                ShadowActivity sa = shadowOf(a);
                // receiveResult matches the intent against the one the caller's
                // startActivityForResult recorded, so this must be the same intent object that was
                // stored in startedBy.
                shadowOf(caller).receiveResult(startedBy.get(a), sa.getResultCode(), sa.getResultIntent());
            }
            // The caller gets onActivityResult before it restarts and resumes, in the same order
            // as on a phone.
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> next = stack.get(stack.size() - 1);
                next.restart().resume().visible();
            }
            c.close();
            // Windows that used the activity's token go when the activity is destroyed.
            removeLeakedWindows(a);
        } catch (RuntimeException e) {
            crash(e);
        }
        // Placed outside the try so the bookkeeping is cleared even when a lifecycle call threw.
        // closeWindowsOf then removes the windows that are matched by context.
        startedBy.remove(a);
        closeWindowsOf(a);
    }

    /** As the system does for a destroyed activity: the dialogs and popups it left open go away. */
    @SuppressWarnings("unchecked")
    private void closeWindowsOf(Activity a) {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            // A copy, because removeView changes mViews. The true argument removes each view
            // immediately.
            for (View v : new ArrayList<>((List<View>) f.get(g))) {
                if (owner(v) == a) {
                    wmg.getMethod("removeView", View.class, boolean.class).invoke(g, v, true);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            crash(e);
        }
    }

    /** The activity a window's view belongs to (by its context), or null. */
    private static Activity owner(View v) {
        android.content.Context ctx = v.getContext();
        // Unwraps nested wrappers, such as a dialog's themed context, until it reaches an
        // Activity. It stops at the first context that is not a wrapper. An application context
        // yields null.
        while (!(ctx instanceof Activity) && ctx instanceof android.content.ContextWrapper) {
            ctx = ((android.content.ContextWrapper) ctx).getBaseContext();
        }
        return ctx instanceof Activity ? (Activity) ctx : null;
    }

    /** As Android does when an activity is destroyed: the windows it left open (a dialog still showing) go. */
    @SuppressWarnings("unchecked")
    private void removeLeakedWindows(Activity a) {
        try {
            Field t = Activity.class.getDeclaredField("mToken");
            t.setAccessible(true);
            Object token = t.get(a);
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Field fv = wmg.getDeclaredField("mViews"), fp = wmg.getDeclaredField("mParams");
            fv.setAccessible(true);
            fp.setAccessible(true);
            // mViews and mParams are parallel lists. Copying both before any removal keeps index i
            // pointing at the same view and params pair.
            List<View> views = new ArrayList<>((List<View>) fv.get(g));
            List<android.view.WindowManager.LayoutParams> params = new ArrayList<>((List<android.view.WindowManager.LayoutParams>) fp.get(g));
            for (int i = 0; i < views.size(); i++) {
                // A null token matches nothing, so no window is removed for it.
                if (token != null && params.get(i).token == token) {
                    wmg.getMethod("removeView", View.class, boolean.class).invoke(g, views.get(i), true);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void startService(Intent intent) {
        ComponentName cn = intent.getComponent();
        // Only explicit intents to the app's own services are started; anything else is logged as
        // leaving the app.
        if (cn == null || !pkg.equals(cn.getPackageName())) {
            outside("service", intent);
            return;
        }
        try {
            // service() runs before the argument is evaluated, so the startId counts running
            // services including this one. A first service gets 1, and another start of it while
            // it is the only running service gets 1 again.
            service(cn, intent).withIntent(intent).startCommand(0, services.size());
        } catch (ClassNotFoundException e) {
            outside("service", intent);
        } catch (RuntimeException e) {
            crash(e);
        }
    }

    /** The running service of that class, created first if it isn't running. */
    @SuppressWarnings("unchecked")
    private ServiceController<? extends Service> service(ComponentName cn, Intent intent) throws ClassNotFoundException {
        // A service is created (onCreate) on first use and kept until a stop intent removes it.
        ServiceController<? extends Service> c = services.get(cn.getClassName());
        if (c == null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(cn.getClassName(), true, app.getClassLoader());
            c = Robolectric.buildService(cls, intent).create();
            services.put(cn.getClassName(), c);
        }
        return c;
    }

    /** A bind is answered once the service runs (BIND_AUTO_CREATE creates it): its binder reaches the connection. */
    private boolean bind(Intent intent, ServiceConnection conn, int flags) {
        ComponentName cn = intent.getComponent();
        // Without BIND_AUTO_CREATE, a bind waits until something starts the service; returning
        // false keeps it queued.
        if (!services.containsKey(cn.getClassName()) && (flags & Context.BIND_AUTO_CREATE) == 0) {
            return false;
        }
        try {
            Service s = service(cn, intent).get();
            // onBind runs once per running service, and every connection receives the cached
            // binder.
            conn.onServiceConnected(cn, binders.computeIfAbsent(cn.getClassName(), k -> s.onBind(intent)));
        } catch (ClassNotFoundException e) {
            outside("service", intent);
        } catch (RuntimeException e) {
            crash(e);
        }
        // true even after a failure, so a failing bind is dropped rather than retried on every
        // pump.
        return true;
    }

    /** The running service of that class, or null. */
    public Service service(Class<? extends Service> cls) {
        // Only services that this host created are found; the lookup is by class name.
        ServiceController<? extends Service> c = services.get(cls.getName());
        return c == null ? null : c.get();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The phone's network goes off or comes back: the connectivity state changes and the system broadcasts it. */
    public void network(boolean on) {
        // A null active network means no connection.
        shadowOf(connectivity()).setActiveNetworkInfo(on ? network : null);
        // The broadcast carries EXTRA_NO_CONNECTIVITY, as connectivity receivers expect. The
        // settle that follows lets them run.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
        settle(300);
    }

    /** The scanner reads a code: the scan screen on top hands the text back as its result, as zxing's capture does. */
    public void scan(String text) {
        Activity a = top();
        // The top screen must have been started with the SCAN action, as recorded in startedBy.
        if (a == null || !"com.google.zxing.client.android.SCAN".equals(startedBy.get(a).getAction())) {
            throw new IllegalArgumentException("no scanner on the screen");
        }
        // The result is built the way the scanner library builds it: a QR result carrying only the
        // text, without raw bytes or points. finish lets the next pump close the screen and
        // deliver the result to its caller.
        a.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null), null));
        a.finish();
        settle(300);
    }

    private void outside(String kind, Intent intent) {
        // For example, a DIAL intent with data tel:555 logs "[outside activity]
        // android.intent.action.DIAL tel:555". Any sms_body extra is appended as body=….
        String line = "[outside " + kind + "] " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                + (intent.getComponent() != null ? " " + intent.getComponent().flattenToShortString() : "")
                + (intent.getStringExtra("sms_body") != null ? " body=" + intent.getStringExtra("sms_body") : "");
        outside.add(line);
        System.out.println(line);
    }

    private void crash(Throwable e) {
        // Counts every throwable in the cause chain, so an exception wrapped once adds 2. Only
        // stack frames whose class names start with the two listed prefixes are printed.
        crashes++;
        System.out.println("[crash] " + e);
        for (StackTraceElement el : e.getStackTrace()) {
            if (el.getClassName().startsWith("wu.fei") || el.getClassName().startsWith("com.cytavel")) {
                System.out.println("    at " + el);
            }
        }
        // Recursion ends at a null cause or at a cause that refers to itself.
        if (e.getCause() != null && e.getCause() != e) {
            crash(e.getCause());
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. Later sleeps then return at once, and settle keeps
            // looping until its end time without pausing.
            Thread.currentThread().interrupt();
        }
    }

    // ---- what is on the screen ----

    public Activity top() {
        // This can be a screen that is finishing until manage closes it.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The intents for other apps seen so far (dialer, SMS, browser...). */
    public List<String> outsideIntents() {
        // The live list, so later outside intents appear in a list already returned.
        return outside;
    }

    /** The root views of the windows showing, bottom to top (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            // WindowManagerGlobal lists windows in the order they were added, which is bottom to
            // top.
            List<View> all = new ArrayList<>((List<View>) f.get(g));
            // a screen's dialogs and popups show only while it is on top
            all.removeIf(v -> v.getVisibility() != View.VISIBLE || !v.isShown() || owner(v) != null && owner(v) != top());
            for (ActivityController<? extends Activity> c : stack) {
                // Every screen's decor view is removed from the list, and only the top screen's
                // decor is put back, at index 0. Screens below the top never appear.
                if (all.remove(c.get().getWindow().getDecorView()) && c.get() == top()) {
                    // Under its dialogs and popups, even those shown before it was (in onCreate).
                    all.add(0, c.get().getWindow().getDecorView());
                }
            }
            return all;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The window the user sees on top. */
    public View topWindow() {
        // Falls back to the top screen's decor when no window passes the filter in windows().
        List<View> w = windows();
        if (!w.isEmpty()) {
            return w.get(w.size() - 1);
        }
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    public Dialog dialog() {
        List<View> ws = windows();
        // Returns the first shown dialog whose decor is among the visible windows, so a dialog
        // belonging to a screen below the top is skipped.
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && ws.contains(d.getWindow().getDecorView())) {
                return d;
            }
        }
        return null;
    }

    /** The newest toast's text if one appeared since the last call, else null. */
    public String newToast() {
        // Compares counts, so several toasts shown between two calls are reported as only the
        // latest one.
        int n = ShadowToast.shownToastCount();
        if (n == toastsSeen) {
            return null;
        }
        toastsSeen = n;
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // A toast with a custom view gets the texts of its TextViews joined in tree order, for
        // example "Saved" and "!" give "Saved!".
        if ((text == null || text.isEmpty()) && t != null && t.getView() != null) {
            List<TextView> tvs = new ArrayList<>();
            collect(t.getView(), TextView.class, tvs);
            StringBuilder sb = new StringBuilder();
            for (TextView tv : tvs) {
                sb.append(tv.getText());
            }
            text = sb.toString();
        }
        lastToast = text;
        return text;
    }

    /** The last toast shown, whether or not it was read before. */
    public String lastToast() {
        // Calling newToast first records any toast shown since the last read before the stored
        // value is returned.
        newToast();
        return lastToast;
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("activity: ").append(a == null ? "(none)" : a.getClass().getSimpleName()).append('\n');
        // newToast marks the toast as read, so a toast appears in the output of one screen() call
        // only.
        String toast = newToast();
        if (toast != null) {
            sb.append("toast: ").append(toast).append('\n');
        }
        List<StatusBarNotification> ns = notifications();
        for (int i = 0; i < ns.size(); i++) {
            // The key uses describe(0, …) so that the list position does not change it. A
            // notification reposted with the same id but a new text or time prints again, under
            // its current position i.
            if (notificationsSeen.add(ns.get(i).getId() + "/" + ns.get(i).getTag() + "/" + ns.get(i).getNotification().when + "/" + describe(0, ns.get(i)))) {
                sb.append(describe(i, ns.get(i))).append('\n');
            }
        }
        List<View> ws = windows();
        View topW = topWindow();
        // More than one window means something is shown over the screen; it is called a dialog
        // when dialog() finds one.
        if (ws.size() > 1) {
            sb.append(dialog() != null ? "dialog showing" : "popup showing").append('\n');
        }
        if (topW != null) {
            // Dumping from the content frame leaves out the decor's own views.
            View content = topW.findViewById(android.R.id.content);
            dump(content != null ? content : topW, 0, sb);
        }
        return sb.toString();
    }

    /** The notifications the app has posted and that still show, in the order they were posted. */
    public List<StatusBarNotification> notifications() {
        NotificationManager nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<StatusBarNotification> ns = new ArrayList<>(Arrays.asList(shadowOf(nm).getActiveNotifications()));
        // Sorted by post time, oldest first; tapNotification uses the same positions.
        ns.sort(java.util.Comparator.comparingLong(StatusBarNotification::getPostTime));
        return ns;
    }

    /** "notification N: title | text". */
    public static String describe(int n, StatusBarNotification sbn) {
        android.os.Bundle x = sbn.getNotification().extras;
        // A missing title or text prints as "null".
        return "notification " + n + ": " + x.getCharSequence(Notification.EXTRA_TITLE) + " | " + x.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** The user taps notification n: its intent is sent, and an auto-cancel notification goes away. */
    public void tapNotification(int n) {
        List<StatusBarNotification> ns = notifications();
        if (n < 0 || n >= ns.size()) {
            throw new IllegalArgumentException("no notification " + n);
        }
        StatusBarNotification sbn = ns.get(n);
        Notification notification = sbn.getNotification();
        // An auto-cancel notification is removed before its intent is sent.
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            ((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(sbn.getTag(), sbn.getId());
        }
        if (notification.contentIntent != null) {
            try {
                // settle then lets pump handle whatever the intent starts.
                notification.contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalArgumentException("notification " + n + " has a cancelled intent");
            }
        }
        settle(300);
    }

    private void dump(View v, int depth, StringBuilder sb) {
        // A GONE or INVISIBLE view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // The content frame itself, and views that describe skips, print no line. Their children
        // then stay at the same depth, so indentation grows only under printed views.
        String line = v.getId() == android.R.id.content ? null : describe(v);
        int next = depth;
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(line).append('\n');
            next = depth + 1;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean list = v instanceof AdapterView || isRecycler(v);
            boolean pager = v instanceof android.support.v4.view.ViewPager;
            // Pages are numbered from 1, for example "page 2 of 5:".
            if (pager && ((android.support.v4.view.ViewPager) v).getAdapter() != null) {
                for (int k = 0; k < next; k++) {
                    sb.append("  ");
                }
                android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) v;
                sb.append("page ").append(vp.getCurrentItem() + 1).append(" of ").append(vp.getAdapter().getCount()).append(":\n");
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                // Only the child whose left edge sits at the current scroll offset is dumped. With
                // a 1080-pixel page on the second page, scrollX is 1080 and the child at left 1080
                // is dumped.
                if (pager && child.getLeft() - v.getScrollX() != 0) {
                    continue; // a page off the screen
                }
                // Each visible row of a list gets an "item N:" header with its adapter position,
                // and its content is dumped one level deeper.
                if (list && child.getVisibility() == View.VISIBLE) {
                    for (int k = 0; k < next; k++) {
                        sb.append("  ");
                    }
                    sb.append("item ").append(position(v, child, i)).append(":\n");
                    dump(child, next + 1, sb);
                } else {
                    dump(child, next, sb);
                }
            }
        }
    }

    private String describe(View v) {
        String id = idName(v);
        String text = shown(v);
        // An empty text field shows its hint instead.
        if (v instanceof TextView && text.isEmpty() && ((TextView) v).getHint() != null) {
            text = "hint: " + ((TextView) v).getHint();
        }
        boolean pressable = v.isClickable() || v.isLongClickable();
        // A view gets a line only when it has an id name, shows text, is checkable, or is
        // pressable with a click listener.
        if (id == null && (text == null || text.isEmpty()) && !(v instanceof Checkable) && !(pressable && v.hasOnClickListeners())) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Lines look like `- CheckBox "Remember" [checked]`, with "-" standing in for a view that
        // has no id name.
        sb.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
        if (text != null && !text.isEmpty()) {
            sb.append(" \"").append(text.replace('\n', ' ')).append('"');
        }
        if (v instanceof Checkable) {
            sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        }
        if (v instanceof SeekBar) {
            sb.append(" [").append(((SeekBar) v).getProgress()).append('/').append(((SeekBar) v).getMax()).append(']');
        }
        if (v instanceof android.webkit.WebView) {
            sb.append(" url: ").append(((android.webkit.WebView) v).getUrl());
        }
        if (!v.isEnabled()) {
            sb.append(" [disabled]");
        }
        return sb.toString();
    }

    /** The text a view shows: a text view's text, a wheel's current item with its label; else null. */
    private static String shown(View v) {
        if (v instanceof WheelView && ((WheelView) v).getAdapter() != null) {
            WheelView w = (WheelView) v;
            // The wheel's current item is followed directly by its label; item "05" with label
            // "min" gives "05min".
            return w.getAdapter().getItem(w.getCurrentItem()) + (w.getLabel() == null ? "" : w.getLabel());
        }
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
    }

    /** The position of the list row that holds v, or -1. */
    private static int row(View v) {
        // Walks up the ancestors to the first AdapterView or RecyclerView, then returns the
        // position of that list's direct child that contains v.
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup p = (ViewGroup) c.getParent();
            if (p instanceof AdapterView || isRecycler(p)) {
                return position(p, c, p.indexOfChild(c));
            }
        }
        return -1;
    }

    private String idName(View v) {
        // Negative ids, including NO_ID (-1), and zero have no name.
        if (v.getId() == View.NO_ID || v.getId() <= 0) {
            return null;
        }
        try {
            // Ids with no resource entry make the lookup throw, and such views are treated as
            // unnamed.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isRecycler(View v) {
        // Checks by class name through the superclass chain, so subclasses also count as
        // RecyclerViews.
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals("android.support.v7.widget.RecyclerView")) {
                return true;
            }
        }
        return false;
    }

    private static int position(View list, View child, int index) {
        if (list instanceof AdapterView) {
            // An AdapterView's children are only its laid-out rows: with the first visible
            // position at 10, child index 2 is position 12.
            return ((AdapterView<?>) list).getFirstVisiblePosition() + index;
        }
        try {
            Method m = list.getClass().getMethod("getChildAdapterPosition", View.class);
            // Falls back to the child index when the list has no getChildAdapterPosition method.
            return (Integer) m.invoke(list, child);
        } catch (ReflectiveOperationException e) {
            return index;
        }
    }

    /**
     * Depth-first, with each parent added before its children.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    // ---- the user's hands ----

    public View find(String target) {
        return find(target, -1);
    }

    /**
     * Finds a shown view by id name or, when quoted, by its text, in the top window first (only there when it is a
     * dialog or a focusable popup: it takes the touch); in list row {@code row} when that isn't -1; one on the
     * screen before one scrolled or paged off it.
     */
    public View find(String target, int row) {
        List<View> ws = windows();
        // Before any window shows, the top screen's decor is searched.
        if (ws.isEmpty() && top() != null) {
            ws.add(top().getWindow().getDecorView());
        }
        int bottom = 0;
        // A focusable window on top takes the touch, so only that window is searched. Otherwise
        // every window is searched from the top down, and a non-focusable popup is tried before
        // the screen under it.
        if (ws.size() > 1 && focusable(ws.get(ws.size() - 1))) {
            bottom = ws.size() - 1;
        }
        for (int i = ws.size() - 1; i >= bottom; i--) {
            View v = find(ws.get(i), target, row);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no view " + target + (bottom > 0 ? " in the dialog or popup on top" : " on the screen"));
    }

    /** Whether a window takes the focus (and so the touch and the keys) from the windows under it. */
    private static boolean focusable(View window) {
        return window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && (((android.view.WindowManager.LayoutParams) window.getLayoutParams()).flags
                & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0;
    }

    private View find(View root, String target, int row) {
        List<View> all = new ArrayList<>();
        collect(root, View.class, all);
        // A row of 0 or more keeps only views inside that list row.
        all.removeIf(v -> !v.isShown() || row >= 0 && row(v) != row);
        if (target.startsWith("\"")) {
            // Strips one leading and one trailing quote. An exact trimmed match anywhere in the
            // window wins over a substring match, so "OK" picks a view showing "OK" before one
            // showing "OK then".
            String text = target.replaceAll("^\"|\"$", "");
            for (View tv : all) {
                if (shown(tv) != null && shown(tv).trim().equals(text)) {
                    return tv;
                }
            }
            for (View tv : all) {
                if (shown(tv) != null && shown(tv).contains(text)) {
                    return tv;
                }
            }
            return null;
        }
        int id = app.getResources().getIdentifier(target, "id", pkg);
        if (id == 0) {
            // An unknown id name is an error, while a known name not present on the screen returns
            // null.
            throw new IllegalArgumentException("no id named " + target);
        }
        View off = null;
        for (View v : all) {
            // Prefers a view with that id that has some visible area. The first matching view
            // scrolled off the screen is kept as the fallback.
            if (v.getId() == id && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return v;
            }
            off = off == null && v.getId() == id ? v : off;
        }
        return off;
    }

    public void click(String target) {
        click(target, -1);
    }

    public void click(String target, int row) {
        View v = find(target, row);
        View c = v;
        // Walks up from the found view to the nearest ancestor with a click listener, so a click
        // on a row's text reaches the row. If no ancestor has one, the found view itself is
        // clicked.
        while (c != null && !c.hasOnClickListeners() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        (c != null && c.hasOnClickListeners() ? c : v).performClick();
        settle(300);
    }

    public void longClick(String target, int row) {
        find(target, row).performLongClick();
        settle(300);
    }

    public void type(String target, String text) {
        View v = find(target);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException(target + " is not a text field");
        }
        // Focus comes first so focus listeners run before the text watchers fire.
        v.requestFocus();
        ((EditText) v).setText(text);
        settle(100);
    }

    public void item(String target, int n) {
        View v = find(target);
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            if (av instanceof AbsListView) {
                ((AbsListView) av).setSelection(n);
                settle(50);
            }
            // The child index is relative to the first visible row: with the first visible at 3,
            // item 5 is child 2.
            View child = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(child, n, av.getItemIdAtPosition(n));
        } else if (isRecycler(v)) {
            try {
                v.getClass().getMethod("scrollToPosition", int.class).invoke(v, n);
                settle(50);
                // A position that is not laid out gives a null holder; the NullPointerException
                // that follows is reported as "no item".
                Object holder = v.getClass().getMethod("findViewHolderForAdapterPosition", int.class).invoke(v, n);
                View itemView = (View) holder.getClass().getField("itemView").get(holder);
                View c = itemView;
                List<View> all = new ArrayList<>();
                collect(itemView, View.class, all);
                // Clicks the first view in the row, the row itself included, that has a click
                // listener, in preorder; otherwise the item view.
                for (View x : all) {
                    if (x.hasOnClickListeners()) {
                        c = x;
                        break;
                    }
                }
                c.performClick();
            } catch (ReflectiveOperationException | NullPointerException e) {
                throw new IllegalArgumentException("no item " + n + " in " + target);
            }
        } else {
            throw new IllegalArgumentException(target + " is not a list");
        }
        settle(300);
    }

    /** A pull to refresh, from the top (the default) or the bottom. */
    public void pull(String target, String where) {
        View v = find(target);
        if (v.getClass().getName().equals("android.support.v4.widget.SwipeRefreshLayout")) {
            // the support library's layout: a pull shows the spinner and tells its listener, when enabled
            if (!v.isEnabled()) throw new IllegalArgumentException(target + " is disabled");
            try {
                java.lang.reflect.Field f = v.getClass().getDeclaredField("mListener");
                f.setAccessible(true);
                // setRefreshing alone does not call the listener, so the stored listener's
                // onRefresh is invoked directly after it.
                v.getClass().getMethod("setRefreshing", boolean.class).invoke(v, true);
                Object l = f.get(v);
                if (l != null) Class.forName(v.getClass().getName() + "$OnRefreshListener", true, app.getClassLoader()).getMethod("onRefresh").invoke(l);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(target + " can't be pulled", e);
            }
            settle(300);
            return;
        }
        try {
            // Otherwise the view must have a public pull method that takes the library's direction
            // enum. Any where other than "bottom" means TOP.
            Class<?> dir = Class.forName("com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection", true, app.getClassLoader());
            Object d = dir.getField("bottom".equalsIgnoreCase(where) ? "BOTTOM" : "TOP").get(null);
            v.getClass().getMethod("pull", dir).invoke(v, d);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(target + " can't be pulled");
        }
        settle(300);
    }

    /** A swipe across a pager (the view or the first pager in it): left shows the next page, right the previous. */
    public void swipe(String target, String where) {
        List<android.support.v4.view.ViewPager> pagers = new ArrayList<>();
        collect(find(target), android.support.v4.view.ViewPager.class, pagers);
        if (pagers.isEmpty()) {
            throw new IllegalArgumentException(target + " can't be swiped");
        }
        android.support.v4.view.ViewPager vp = pagers.get(0);
        // "right" moves one page back and any other value one page forward, with no animation.
        vp.setCurrentItem(vp.getCurrentItem() + ("right".equalsIgnoreCase(where) ? -1 : 1), false);
        settle(500);
    }

    /** Moves a seek bar as a user would, or turns a wheel to the item n. */
    public void seek(String target, int n) {
        View v = find(target);
        if (v instanceof WheelView) {
            WheelView w = (WheelView) v;
            for (int i = 0; i < w.getAdapter().getItemsCount(); i++) {
                // Leading zeros are stripped, keeping at least one digit: "05" becomes "5" and
                // "00" becomes "0". The first item that matches is chosen.
                if (w.getAdapter().getItem(i).replaceFirst("^0+(?=\\d)", "").equals(String.valueOf(n))) {
                    w.setCurrentItem(i);
                    settle(300);
                    return;
                }
            }
            throw new IllegalArgumentException(target + " has no item " + n);
        }
        if (!(v instanceof SeekBar)) {
            throw new IllegalArgumentException(target + " is not a seek bar");
        }
        SeekBar sb = (SeekBar) v;
        try {
            Method m = android.widget.ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
            m.setAccessible(true);
            // Goes through the framework's internal setter with fromUser set to true, so change
            // listeners see a user's move. The fallback setProgress reports the change as not
            // coming from the user.
            m.invoke(sb, n, true, false);
        } catch (ReflectiveOperationException e) {
            sb.setProgress(n);
        }
        settle(300);
    }

    /** The back key goes to a focusable popup on top (which closes itself), else a dialog, else the top screen. */
    public void back() {
        Dialog d = dialog();
        View w = topWindow();
        // A popup's root view is a class nested in PopupWindow. The key up is sent only when the
        // popup handled the key down.
        if (w != null && w.getClass().getEnclosingClass() == android.widget.PopupWindow.class && focusable(w)) {
            if (w.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))) {
                w.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            }
        } else if (d != null) {
            d.onBackPressed();
        } else if (top() != null) {
            // the back key as the system delivers it: onKeyDown, then onKeyUp (which calls onBackPressed)
            Activity a = top();
            // When onKeyDown does not handle the back key, onBackPressed is called directly.
            if (a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))) {
                a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            } else {
                a.onBackPressed();
            }
        }
        settle(300);
    }

    /** Draws the top window into a PNG file. */
    public void shot(String file) throws java.io.IOException {
        View v = topWindow();
        // Sizes are raised to at least 1 because a bitmap cannot have a zero width or height.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
