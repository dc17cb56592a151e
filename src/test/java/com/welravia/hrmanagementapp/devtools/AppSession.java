/*
 * Runs the app inside a single Robolectric test method and keeps its own back stack of
 * ActivityControllers. Commands come from stdin or from the app.script property and act on the top
 * screen or on the dialog shown over it. Each command that touches the UI ends with settle: it
 * drains the main looper, starts the activities the app asked for, drops finished screens and
 * resumes the one that comes back to the top. Views are looked up by id name first and by visible
 * text second, in the showing dialog before the screen. When input ends or quit arrives, every
 * controller still on the stack is destroyed.
 */
package com.welravia.hrmanagementapp.devtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * A terminal session with the app (run by {@link AppLauncher}; its name does not end in Test, so surefire skips it).
 * Commands: tree | click ID-or-TEXT | type ID TEXT | select ID TEXT | back | idle [MS] | shot FILE.png | start CLASS
 * | help | quit
 * The manifest's permissions are granted, as a device user would, the device has an ANDROID_ID;
 * -Dapp.location=LAT,LNG turns location on and sets the device location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppSession {

    /**
     * The top of the deque is the current screen; start pushes and settle removes.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The screens under the top one, stopped when another was started over them. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    @Test
    public void session() throws Exception {
        // Permissions, ANDROID_ID and location are set before the first screen starts, so its
        // onCreate already sees them.
        grantPermissions();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9d3b4e71");
        setLocation(System.getProperty("app.location", ""));
        String activity = System.getProperty("app.activity", "");
        if (activity.isEmpty()) activity = launcherActivity();
        start(new Intent().setClassName(RuntimeEnvironment.getApplication(), activity));
        settle();

        String script = System.getProperty("app.script", "");
        // In a script each semicolon becomes a line break, so "tree; shot a.png; quit" gives three
        // commands; the trim below removes the space after each semicolon.
        BufferedReader in = script.isEmpty()
                ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
                : new BufferedReader(new java.io.StringReader(String.join("\n", script.split(";"))));
        System.out.println("App started: " + current().getClass().getName() + "  (type 'help')");
        String line;
        // prompt only prints and always returns true; the loop ends at end of input or when
        // command returns false for quit or exit.
        while (prompt() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // Script lines are echoed so the output shows which command produced it.
            if (!script.isEmpty()) System.out.println(line);
            try {
                if (!command(line)) break;
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            (stopped.remove(c) ? c : c.pause().stop()).destroy();
        }
    }

    private void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so permission checks pass without a
        // prompt.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    private void setLocation(String latLng) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        ShadowLocationManager shadow = shadowOf(lm);
        // An empty value turns location off; "52.5,13.4" turns it on and gives both the GPS and
        // network providers latitude 52.5 and longitude 13.4, while a value without a comma
        // throws.
        shadow.setLocationEnabled(!latLng.isEmpty());
        if (latLng.isEmpty()) return;
        String[] p = latLng.split(",");
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadow.setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(Double.parseDouble(p[0].trim()));
            location.setLongitude(Double.parseDouble(p[1].trim()));
            location.setTime(System.currentTimeMillis());
            shadow.simulateLocation(location);
        }
    }

    private boolean prompt() {
        System.out.print("> ");
        System.out.flush();
        return true;
    }

    private boolean command(String line) throws Exception {
        // The limit of 3 keeps everything after the id as one word, so "type et_name Ana Maria"
        // puts "Ana Maria" in w[2].
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "quit": case "exit": return false;
            case "help":
                System.out.println("tree | click ID-or-TEXT | type ID TEXT | select ID TEXT | back | idle [MS] | shot FILE.png | start CLASS | quit");
                break;
            case "tree":
                dump(current().getWindow().getDecorView(), "");
                if (dialog() != null) {
                    System.out.println("dialog:");
                    dump(dialog().getWindow().getDecorView(), "  ");
                }
                break;
            // The substring keeps spaces, so "click Save changes" searches for "Save changes"; the
            // click goes to the nearest ancestor with a listener.
            case "click": clickable(find(line.substring(6).trim())).performClick(); settle(); break;
            // Without text the field is cleared.
            case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); settle(); break;
            case "select": select(w[1], w.length > 2 ? w[2] : ""); settle(); break;
            case "back": current().onBackPressed(); settle(); break;
            case "idle":
                // lets real time pass too, so replies from the network arrive meanwhile
                long end = System.currentTimeMillis() + (w.length > 1 ? Long.parseLong(w[1]) : 1000);
                // With no argument this waits 1000 ms, advancing the looper clock and sleeping 10
                // ms per round.
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                    Thread.sleep(10);
                }
                settle();
                break;
            case "shot": shot(w[1]); break;
            case "start": start(new Intent().setClassName(RuntimeEnvironment.getApplication(), w[1])); settle(); break;
            default: System.out.println("unknown command: " + w[0]);
        }
        return true;
    }

    private Activity current() {
        // Throws if the stack is empty, which cannot happen once session has started its first
        // screen.
        return stack.peek().get();
    }

    /**
     * Builds the new screen through setup, then pauses and stops the old top and records it in
     * stopped, so settle later restarts it instead of building it again; an unknown class name
     * becomes an IllegalArgumentException.
     */
    private void start(Intent intent) {
        ActivityController<? extends Activity> c;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            c = Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no such activity: " + intent.getComponent(), e);
        }
        if (!stack.isEmpty()) stopped.add(stack.peek().pause().stop());
        stack.push(c);
        System.out.println("now showing " + c.get().getClass().getName());
    }

    /** Runs pending main-looper work, follows startActivity() and finish(). */
    private void settle() {
        // Running posted work first makes the startActivity calls it contains visible as queued
        // intents.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Each started screen can start another during setup, so the loop keeps going until the
        // newest top has queued nothing.
        while ((next = shadowOf(current()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) continue; // another app's screen (a browser, the settings)
            // CLEAR_TASK finishes every screen already on the stack, so the removal below drops
            // them once the new one is on top.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            }
            start(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // finished screens under the top one were stopped when it started
        stack.removeIf(c -> c != stack.peek() && c.get().isFinishing() && stopped.remove(c) && c.destroy() != null);
        // The top was stopped earlier only if the screens above it were removed, so it is brought
        // back through restart and resume.
        if (stopped.remove(stack.peek())) {
            stack.peek().restart().resume();
            System.out.println("back to " + current().getClass().getName());
        }
    }

    /** The dialog on top of the screen, if one shows. */
    private Dialog dialog() {
        // The latest dialog may already be dismissed, so only one that is showing counts.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View find(String idName) {
        // getIdentifier gives 0 for an unknown name; the search order is dialog by id, screen by
        // id, dialog by text, screen by text.
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View v = id == 0 || dialog() == null ? null : dialog().findViewById(id);
        if (v == null && id != 0) v = current().findViewById(id);
        if (v == null && dialog() != null) v = withText(dialog().getWindow().getDecorView(), idName);
        if (v == null) v = withText(current().getWindow().getDecorView(), idName);
        if (v == null) throw new IllegalArgumentException("no view with id or text " + idName);
        return v;
    }

    /** The shown view whose text is the given one (side-menu items have no ids of their own). */
    private static View withText(View v, String text) {
        // A hidden view is skipped along with all of its children, so text in gone layouts never
        // matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Exact, case-sensitive match against the whole text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** In the drop-down with that id, chooses the item that shows that text, as a tap on it would. */
    private void select(String idName, String text) {
        View v = find(idName);
        // Any view that is not an AdapterView must be an AutoCompleteTextView; any other view
        // throws ClassCastException here.
        Adapter items = v instanceof AdapterView ? ((AdapterView<?>) v).getAdapter() : ((AutoCompleteTextView) v).getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Each row is inflated into a throwaway parent and searched for the text, so a match
            // can be a label nested anywhere inside the row.
            if (withText(items.getView(i, null, new FrameLayout(current())), text) == null) continue;
            if (v instanceof AdapterView) {
                ((AdapterView<?>) v).setSelection(i); // its selection listener runs on the next layout
            } else {
                AutoCompleteTextView field = (AutoCompleteTextView) v;
                field.showDropDown();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the rows are laid out
                // a tap on the row: the text and the item-click listener, through the field's own popup list
                ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(i);
            }
            // Gives the listeners the choice triggers time to run before settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return;
        }
        throw new IllegalArgumentException("no item " + text + " in " + idName);
    }

    /** The view itself, or its nearest ancestor that reacts to a click. */
    private static View clickable(View v) {
        // Climbs until it reaches a view with a click listener or the root, whose parent is not a
        // View; with no listener found it clicks the view itself.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    private void shot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a screen not yet laid out gives a
        // 1x1 image.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " (" + bmp.getWidth() + "x" + bmp.getHeight()
                + ", graphics mode " + System.getProperty("robolectric.graphicsMode") + ")");
    }

    private String launcherActivity() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The first activity that declares MAIN and LAUNCHER for this package.
        ActivityInfo info = pm.queryIntentActivities(main, 0).isEmpty() ? null
                : pm.queryIntentActivities(main, 0).get(0).activityInfo;
        if (info == null) throw new IllegalStateException("no launcher activity in the manifest; pass -Dapp.activity=CLASS");
        return info.name;
    }

    /**
     * Prints one line per view, with nesting shown by indent, such as: Button #btn_next "Next"
     * [0,120 300x48], where left and top are relative to the parent.
     */
    private void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // Ids created at run time have no resource entry and throw, so the number is
                // printed instead.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String vis = v.getVisibility() == View.VISIBLE ? "" : (v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        System.out.println(indent + v.getClass().getSimpleName() + id + text + vis
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
