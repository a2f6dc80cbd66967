/*
 * Item-selection callback for a spinner in the mall search fragment; both callbacks have empty
 * bodies, so a selection changes no state here.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.mall.MallSearchListFragment;

public final class FragmentSpinnerItemSelectedListener implements
        AdapterView.OnItemSelectedListener {
    final MallSearchListFragment fragment;

    @SuppressWarnings("unused")
    private FragmentSpinnerItemSelectedListener(
            MallSearchListFragment aThis, int spinnerId) {
        this.fragment = aThis;
    }

    /**
     * The third argument is ignored and the call delegates to the private constructor, which keeps
     * only the fragment.
     */
    public FragmentSpinnerItemSelectedListener(
            MallSearchListFragment aThis, int spinnerId,
            FragmentSpinnerItemSelectedListener unused) {
        this(aThis, spinnerId);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
            int selectedId, long arg3) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
