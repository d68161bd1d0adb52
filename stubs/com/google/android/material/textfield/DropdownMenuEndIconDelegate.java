package com.google.android.material.textfield;

/**
 * Stand-in for Material's dropdown-menu end icon: editTextHasFocus records that the text has focus,
 * dropdownPopupDirty that the popup was just dismissed; the icon is checked while the dropdown is
 * open.
 */
public final class DropdownMenuEndIconDelegate {
    public boolean editTextHasFocus;
    public boolean dropdownPopupDirty;
    public boolean checked;
    public boolean activated;

    // Opens the dropdown when it is closed, and closes it when it is open.
    public void showHideDropdown() {
        setEndIconChecked(!checked);
    }

    // The icon is drawn as activated while the text has focus.
    public void refreshIconState() {
        activated = editTextHasFocus;
    }

    public void setEndIconChecked(boolean checked) {
        this.checked = checked;
    }
}
