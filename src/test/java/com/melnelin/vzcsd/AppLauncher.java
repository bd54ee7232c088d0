/*
 * Launches the app from its launcher activity under Robolectric, against the loopback server that
 * AppRun starts, and waits until a dialog shows. It then prints the top activity's visible view
 * tree and any showing dialog's view tree, and renders both into one PNG. The run method is a
 * JUnit test, and main runs it through JUnitCore to give the process an exit code.
 */
package com.melnelin.vzcsd;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.ui.entrance.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the server replacement on loopback, then the app under Robolectric from the manifest's
 * launcher activity, running its own flow; prints the screen with its view tree and writes
 * target/screenshots/start.png. Run: mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        System.out.println("server replacement at " + AppRun.start().base());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The result of until is ignored, so the run goes on even if no dialog shows before the
        // time-out; dialogView is then null and only the activity is dumped and drawn.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Activity top = ActivityUtils.getTopActivity();
        System.out.println("on screen: " + top.getClass().getName());
        View decor = top.getWindow().getDecorView();
        dump(decor, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("dialog: " + dialog.getClass().getName());
            dump(dialogView, "  ");
        }
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a width or height
        // of 0, as a decor view that was never laid out would give.
        Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialogView != null) {
            // A translucent black wash dims the activity before the dialog is drawn over it,
            // centred. For example, a 600-wide dialog on a 720-wide bitmap is shifted by
            // (720-600)/2 = 60.
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((bmp.getWidth() - dialogView.getWidth()) / 2f, (bmp.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screenshots/start.png");
        // Creates target/screenshots when it is absent, since FileOutputStream cannot create
        // missing directories.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Only positive ids are looked up, because View.NO_ID is -1. A positive id with no
            // resource entry throws, which the catch below absorbs.
            id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException ignored) {
            // an id that is no resource
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 0 only when the test passed, and any failure traces are printed to
        // stderr before exiting.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
