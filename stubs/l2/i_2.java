package l2;

/**
 * Stand-in for Material's dropdown-menu end icon: l records that the text has focus, m that the
 * popup was just dismissed; the icon is checked while the dropdown is open.
 */
public final class i_2 {
    public boolean l;
    public boolean m;
    public boolean checked;
    public boolean activated;

    // Opens the dropdown when it is closed, and closes it when it is open.
    public void u() {
        t(!checked);
    }

    // The icon is drawn as activated while the text has focus.
    public void q() {
        activated = l;
    }

    public void t(boolean checked) {
        this.checked = checked;
    }
}
