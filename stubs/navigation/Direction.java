package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** Bridge: NavDirections; toBundle() gives its arguments. */
public interface Direction extends NavDirections {
    Bundle toBundle();

    @Override
    default Bundle getArguments() {
        return toBundle();
    }
}
