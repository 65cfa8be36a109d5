/*
 * Builds the manifest's launcher activity under Robolectric with native graphics, walks its view
 * tree, and prints each visible view that has an app resource id or text. It then draws the window
 * into a bitmap. A dialog showing on top is printed too and drawn centred over a dimmed copy of
 * the screen before the picture is written as PNG.
 */
package com.MilaVo.videoapp.telugu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app the way Android does, from the manifest's launcher activity, then prints what
 * the screen and a showing dialog hold and writes their picture to target/screen.png. Not a test: run it
 * with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tlg_Vid_Launcher {

    /**
     * Marked as a test only so the Robolectric runner can start it; it asserts nothing.
     */
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so dialogs shown at startup
        // already exist when the screen is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Screen " + launcher.getSimpleName() + ":");
        View screen = activity.getWindow().getDecorView();
        print(screen, "  ");
        Bitmap picture = draw(screen);

        // Only the most recent dialog is looked at, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            View dialogView = dialog.getWindow().getDecorView();
            print(dialogView, "  ");
            Bitmap dialogPicture = draw(dialogView);
            Canvas canvas = new Canvas(picture);
            // Dims the screen picture with translucent black before the dialog is drawn over it.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 972 px wide dialog on a 1080 px wide screen gets
            // its left edge at 54 px.
            canvas.drawBitmap(dialogPicture, (picture.getWidth() - dialogPicture.getWidth()) / 2f,
                    (picture.getHeight() - dialogPicture.getHeight()) / 2f, null);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Resource ids whose top byte is 0x7f belong to the app's own package, so framework ids
        // get no name lookup.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Views with neither an id nor text are not printed and add no indent, but their children
        // are still walked.
        if (id != null || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text.isEmpty() ? "" : " \"" + text + "\""));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static Bitmap draw(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // A dialog window not yet laid out has width 0. It is then measured to at most 90% of the
        // screen each way, for example 972 px on a 1080 px wide screen, and laid out at that size
        // so createBitmap gets nonzero sizes.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels * 9 / 10, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
