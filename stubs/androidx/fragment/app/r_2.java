package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Bridge: Fragment under short names. w is onCreateView, H onViewCreated, D onResume, C onPause,
 * y onDestroyView (the bridge calls the superclass itself; M records that it was called); L
 * requireContext, K requireActivity, g getActivity, m getViewLifecycleOwner, p isResumed.
 */
public abstract class r_2 extends Fragment {
    public boolean M;

    public abstract View w(LayoutInflater inflater, ViewGroup container);

    public void H(View view) {
    }

    public void D() {
    }

    public void C() {
    }

    public void y() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        H(view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        D();
    }

    @Override
    public final void onPause() {
        C();
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        y();
        super.onDestroyView();
    }

    public final Context L() {
        return requireContext();
    }

    public final FragmentActivity K() {
        return requireActivity();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final LifecycleOwner m() {
        return getViewLifecycleOwner();
    }

    public final boolean p() {
        return isResumed();
    }
}
