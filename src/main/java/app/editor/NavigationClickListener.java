package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import b0.A_2;
import b0.C_2;
import b0.u_2;
import b0.v_2;
import b0.x_2;

import java.util.ArrayList;

import l2.s_2;

import list.actions.PageEntry;
import tk.bellalix.easytext.lista.Lista;

/**
 * The target's type depends on action: EditText for 0, Lista for 1, k_2 for 2, C_2 for 3, l2.c for
 * 4, l2.i_2 for 5 and s_2 otherwise. A mismatch throws ClassCastException on click.
 */
public final class NavigationClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs
    public final int action;
    public final Object target;

    public NavigationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only the deep-link loop in action 3 uses this index.
        int index = 0;
        Object target = this.target;
        switch (action) {
            case 0:
                ((EditText) target).getText().clear();
                return;
            case 1:
                S2.b_2.x((Lista) target).m(new PageEntry(0L, ""));
                return;
            case 2:
                ((com.google.android.material.datepicker.k_2) target).T();
                throw null;
            case 3:
                {
                    // Navigate up, rebuilding the task stack when launched from a deep link
                    C_2 navController = (C_2) target;
                    navController.f();
                    int destinationCount = navController.g();
                    r2.g_2 backQueue = navController.g;
                    // When g() returns 1, up cannot simply pop. It either relaunches at a parent
                    // or rebuilds the task from the intent's deep-link ids.
                    if (destinationCount == 1) {
                        Activity activity = navController.b;
                        Intent intent;
                        BaseBundle extras;
                        if (activity != null && (intent = activity.getIntent()) != null) {
                            extras = intent.getExtras();
                        } else {
                            extras = null;
                        }
                        // With no deep-link ids in the intent, the code climbs the parent graphs
                        // instead.
                        if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null)
                                == null) {
                            x_2 currentDestination = navController.f();
                            C2.h_2.b(currentDestination);
                            int childId = currentDestination.q;
                            // The climb continues while a parent's u equals the child's id. The
                            // first parent with a different u is the one launched.
                            for (A_2 parent = currentDestination.k; parent != null; parent = parent.k) {
                                if (parent.u != childId) {
                                    Bundle args = new Bundle();
                                    // The original intent and its matched arguments are passed on
                                    // only when the intent carries a data URI.
                                    if (activity != null && activity.getIntent() != null
                                            && activity.getIntent().getData() != null) {
                                        args.putParcelable("android-support-nav:controller:deepLinkIntent",
                                                activity.getIntent());
                                        A_2 topGraph = navController.j(backQueue);
                                        Intent activityIntent = activity.getIntent();
                                        v_2 match = topGraph.i(new D1.f(activityIntent), true, topGraph);
                                        if ((match != null ? match.k : null) != null) {
                                            args.putAll(match.j.a(match.k));
                                        }
                                    }
                                    L0.i_2 deepLinkBuilder = new L0.i_2(navController);
                                    int parentId = parent.q;
                                    ArrayList destinations = (ArrayList) deepLinkBuilder.n;
                                    // The builder's list is reset, so the new task starts at that
                                    // parent alone.
                                    destinations.clear();
                                    destinations.add(new u_2(parentId, null));
                                    if (deepLinkBuilder.m != null) {
                                        deepLinkBuilder.i();
                                    }
                                    ((Intent) deepLinkBuilder.l).putExtra("android-support-nav:controller:deepLinkExtras", args);
                                    deepLinkBuilder.a().c();
                                    if (activity != null) {
                                        // This activity is finished so the relaunched task
                                        // replaces it.
                                        activity.finish();
                                    }
                                    return;
                                }
                                childId = parent.q;
                            }
                            // If the root is reached without a match, the click does nothing.
                            return;
                        }
                        if (navController.f) {
                            C2.h_2.b(activity);
                            Intent activityIntent = activity.getIntent();
                            Bundle activityExtras = activityIntent.getExtras();
                            C2.h_2.b(activityExtras);
                            int[] deepLinkIds = activityExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                            C2.h_2.b(deepLinkIds);
                            ArrayList destinationIds = r2.h_2.F(deepLinkIds);
                            ArrayList deepLinkArgs = activityExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                            int destinationId = ((Number) r2.o_2.G(destinationIds)).intValue();
                            if (deepLinkArgs != null) {
                                r2.o_2.G(deepLinkArgs);
                            }
                            // Nothing is relaunched unless ids remain.
                            if (!destinationIds.isEmpty()) {
                                x_2 destination = C_2.d(destinationId, navController.h(), false);
                                if (destination instanceof A_2) {
                                    destinationId = z1.a_2.v((A_2) destination).q;
                                }
                                x_2 currentDestination = navController.f();
                                // The task is rebuilt only when the resolved id matches the
                                // current destination. Otherwise the click does nothing.
                                if (currentDestination != null && destinationId == currentDestination.q) {
                                    L0.i_2 deepLinkBuilder = new L0.i_2(navController);
                                    Bundle args = S2.b_2.i(new q2.d_2("android-support-nav:controller:deepLinkIntent",
                                            activityIntent));
                                    Bundle deepLinkExtras = activityExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                                    if (deepLinkExtras != null) {
                                        args.putAll(deepLinkExtras);
                                    }
                                    ((Intent) deepLinkBuilder.l).putExtra("android-support-nav:controller:deepLinkExtras", args);
                                    // Each id is paired with the argument bundle at the same
                                    // position. When deepLinkArgs is present, it must be at least
                                    // as long as destinationIds, or get(index) throws.
                                    for (Object id : destinationIds) {
                                        int nextIndex = index + 1;
                                        // The index can go negative only if the count overflows
                                        // int.
                                        if (index < 0) {
                                            r2.j_2.D();
                                            throw null;
                                        }
                                        int idValue = ((Number) id).intValue();
                                        Bundle destinationArgs = deepLinkArgs != null
                                                ? (Bundle) deepLinkArgs.get(index) : null;
                                        ((ArrayList) deepLinkBuilder.n).add(new u_2(idValue, destinationArgs));
                                        if (deepLinkBuilder.m != null) {
                                            deepLinkBuilder.i();
                                        }
                                        index = nextIndex;
                                    }
                                    deepLinkBuilder.a().c();
                                    activity.finish();
                                }
                            }
                        }
                    } else if (!backQueue.isEmpty()) {
                        x_2 currentDestination = navController.f();
                        C2.h_2.b(currentDestination);
                        if (navController.n(currentDestination.q, true, false)) {
                            navController.b();
                        }
                    }
                    return;
                }
            case 4:
                {
                    l2.c delegate = (l2.c) target;
                    EditText editText = delegate.i;
                    // With no edit text, neither clearing nor q() happens.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.q();
                    }
                    return;
                }
            case 5:
                ((l2.i_2) target).u();
                return;
            default:
                {
                    // Toggle password visibility, keeping the cursor position
                    s_2 delegate = (s_2) target;
                    TextView field = delegate.f;
                    if (field != null) {
                        // The cursor end is captured before the swap and put back after it. A
                        // value of -1 means there is no selection, so nothing is restored.
                        int selectionEnd = field.getSelectionEnd();
                        TextView current = delegate.f;
                        // Any transformation other than the password one, including none, switches
                        // the field to password.
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.f.setTransformationMethod(null);
                        } else {
                            delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.f.setSelection(selectionEnd);
                        }
                        delegate.q();
                    }
                    return;
                }
        }
    }

    /**
     * This constructor always uses action 3 and ignores its second argument.
     */
    public NavigationClickListener(C_2 target, D0.m_2 unused) {
        action = 3;
        this.target = target;
    }
}
