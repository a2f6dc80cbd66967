/*
 * Restyles the mall search activity's header when one of its popup spinners opens or closes. The
 * outline border view is shown or hidden, and for the order or type spinner chosen by spinnerId
 * the label colour and arrow rotation change. Opening turns the label blue and flips the arrow;
 * closing turns it white and rotates it back. Other ids only toggle the border.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

import com.welnelio.carmanager.mall.MallSearchActivity;
import com.welnelio.carmanager.widget.PopupSpinnerView;

public final class MallSearchSpinnerListener implements SpinnerVisibilityListener {
    final MallSearchActivity activity;
    private int spinnerId;
    
    private MallSearchSpinnerListener(MallSearchActivity aThis, int spinnerId) {
        this.activity = aThis;
        this.spinnerId = spinnerId;  
    }

    /**
     * The third argument is ignored, and the call delegates to the private constructor.
     */
    public MallSearchSpinnerListener(MallSearchActivity aThis, int spinnerId, MallSearchSpinnerListener unused) {
        this(aThis, spinnerId);
    }
    
    @Override
    public void onShow(PopupSpinnerView view) {
        // The border is toggled before the switch, so it changes for every spinner id, not only
        // for the two handled cases.
        activity.findViewById(R.id.layout_outline_border).setVisibility(View.VISIBLE);
        switch (spinnerId) {
            case R.id.spinner_order:
                MallSearchActivity.getOrderSpinner(activity).setTextColor(activity.getResources().getColor(R.color.text_color_blue));
                MallSearchActivity.getOrderArrow(activity).setImageResource(R.drawable.ic_poi_spinner_dismiss);
                rotateArrowUp(MallSearchActivity.getOrderArrow(activity));
                break;
            case R.id.spinner_type:
                MallSearchActivity.getTypeSpinner(activity).setTextColor(activity.getResources().getColor(R.color.text_color_blue));
                MallSearchActivity.getTypeArrow(activity).setImageResource(R.drawable.ic_poi_spinner_dismiss);
                rotateArrowUp(MallSearchActivity.getTypeArrow(activity));
                break;
            default: 
                break;
        }
    }

    @Override
    public void onDismiss(PopupSpinnerView view) {
        // The same drawable is set as in onShow; the arrow's direction comes only from the
        // rotation, which starts from -180 degrees, the angle the up rotation ends at.
        activity.findViewById(R.id.layout_outline_border).setVisibility(View.GONE);
        switch (spinnerId) {
            case R.id.spinner_order:
                MallSearchActivity.getOrderSpinner(activity).setTextColor(activity.getResources().getColor(R.color.white));
                MallSearchActivity.getOrderArrow(activity).setImageResource(R.drawable.ic_poi_spinner_dismiss);
                rotateArrowDown(MallSearchActivity.getOrderArrow(activity));
                break;
            case R.id.spinner_type:
                MallSearchActivity.getTypeSpinner(activity).setTextColor(activity.getResources().getColor(R.color.white));
                MallSearchActivity.getTypeArrow(activity).setImageResource(R.drawable.ic_poi_spinner_dismiss);
                rotateArrowDown(MallSearchActivity.getTypeArrow(activity));
                break;
            default: 
                break;
        }
    }

    /**
     * A half turn from 0 to -180 degrees about the view's center in 200 ms; fillAfter holds the
     * final angle so the arrow stays flipped while the popup is open.
     */
    public void rotateArrowUp(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0.f, -180.f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        animationSet.addAnimation(rotate);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }

    /**
     * Mirror of rotateArrowUp: it turns from -180 back to 0 degrees in 200 ms and ends at the
     * arrow's resting angle.
     */
    public void rotateArrowDown(View view) {
        AnimationSet animationSet = new AnimationSet(true);

        // rotate
        RotateAnimation rotate = new RotateAnimation(-180.f, 0.f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        animationSet.addAnimation(rotate);
        animationSet.setFillAfter(true);
        view.startAnimation(animationSet);
    }

}
