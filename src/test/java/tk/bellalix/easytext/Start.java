/*
 * Lays the decor view out at exactly 480 by 800 pixels, then walks the content view depth first.
 * It prints one line per shown view: its class name, then its text if it is a TextView, indented
 * two spaces per level.
 */
package tk.bellalix.easytext;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part: starts MainActivity on Robolectric and prints the text the first screen shows.
 * Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = controller.get().getWindow().getDecorView();
            View content = root.findViewById(android.R.id.content);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            print(content, "");
        }
    }

    private static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped and only visible views are listed.
        if (!view.isShown()) {
            return;
        }
        // Example: a TextView reading Pages two levels below the content view prints as four
        // spaces, then TextView "Pages".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
