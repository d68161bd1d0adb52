package S2;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

/** Bridge: x(fragment) is findNavController(fragment), m(directions) its navigate(directions). */
public final class b_2 {
    public final NavController controller;

    private b_2(NavController controller) {
        this.controller = controller;
    }

    public static b_2 x(Fragment fragment) {
        return new b_2(NavHostFragment.findNavController(fragment));
    }

    public void m(NavDirections directions) {
        controller.navigate(directions);
    }
}
