package l2;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** Stand-in for Material's password-toggle end icon: f is the password field; the icon is checked while the password shows. */
public final class s_2 {
    public EditText f;
    public boolean checked;

    public void q() {
        checked = f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
