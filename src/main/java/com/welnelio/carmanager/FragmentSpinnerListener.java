/*
 * Reacts to a popup spinner in the mall search fragment opening or closing by toggling the
 * activity's outline border view and restyling the matching header label and arrow. The spinnerId
 * given at construction picks which pair, order or type, is restyled, and any other id only
 * toggles the border. On show the label turns blue and the arrow rotates a half turn; on dismiss
 * the label turns white and the arrow rotates back. Both paths set the same arrow drawable, so the
 * rotation alone shows whether the popup is open.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

import com.welnelio.carmanager.mall.MallSearchListFragment;
import com.welnelio.carmanager.widget.PopupSpinnerView;

public final class FragmentSpinnerListener implements
        SpinnerVisibilityListener {
    final MallSearchListFragment fragment;
    private int spinnerId;

    private FragmentSpinnerListener(MallSearchListFragment aThis, int spinnerId) {
        this.fragment = aThis;
        this.spinnerId = spinnerId;
    }

    /**
     * The third argument is ignored, and construction delegates to the private constructor that
     * stores the fragment and spinner id.
     */
    public FragmentSpinnerListener(MallSearchListFragment aThis, int spinnerId,
            FragmentSpinnerListener unused) {
        this(aThis, spinnerId);
    }

    @Override
    public void onShow(PopupSpinnerView view) {
        // getActivity() is dereferenced directly, so this callback expects the fragment to be
        // attached to an activity when the popup shows.
        fragment.getActivity().findViewById(R.id.layout_outline_border)
                .setVisibility(View.VISIBLE);
        switch (spinnerId) {
            case R.id.spinner_order:
                MallSearchListFragment.getOrderSpinner(fragment).setTextColor(fragment
                        .getResources().getColor(R.color.text_color_blue));
                MallSearchListFragment.getOrderArrow(fragment).setImageResource(
                        R.drawable.ic_poi_spinner_dismiss);
                rotateArrowUp(MallSearchListFragment.getOrderArrow(fragment));
                break;
            case R.id.spinner_type:
                MallSearchListFragment.getTypeSpinner(fragment).setTextColor(fragment
                        .getResources().getColor(R.color.text_color_blue));
                MallSearchListFragment.getTypeArrow(fragment).setImageResource(
                        R.drawable.ic_poi_spinner_dismiss);
                rotateArrowUp(MallSearchListFragment.getTypeArrow(fragment));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(PopupSpinnerView view) {
        fragment.getActivity().findViewById(R.id.layout_outline_border)
                .setVisibility(View.GONE);
        switch (spinnerId) {
            case R.id.spinner_order:
                MallSearchListFragment.getOrderSpinner(fragment).setTextColor(fragment
                        .getResources().getColor(R.color.white));
                MallSearchListFragment.getOrderArrow(fragment).setImageResource(
                        R.drawable.ic_poi_spinner_dismiss);
                rotateArrowDown(MallSearchListFragment.getOrderArrow(fragment));
                break;
            case R.id.spinner_type:
                MallSearchListFragment.getTypeSpinner(fragment).setTextColor(fragment
                        .getResources().getColor(R.color.white));
                MallSearchListFragment.getTypeArrow(fragment).setImageResource(
                        R.drawable.ic_poi_spinner_dismiss);
                rotateArrowDown(MallSearchListFragment.getTypeArrow(fragment));
                break;
            default:
                break;
        }
    }

    /**
     * Turns the view from 0 to -180 degrees around its own center over 500 ms; fillAfter keeps the
     * arrow flipped after the animation ends instead of letting it snap back.
     */
    public void rotateArrowUp(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0.f, -180.f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        animationSet.addAnimation(rotate);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }

    /**
     * Reverses rotateArrowUp, turning from -180 back to 0 degrees about the center in 500 ms, so
     * it starts at the angle the up rotation left the arrow in.
     */
    public void rotateArrowDown(View view) {
        AnimationSet animationSet = new AnimationSet(true);

        // rotate
        RotateAnimation rotate = new RotateAnimation(-180.f, 0.f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        animationSet.addAnimation(rotate);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }

}
