/*
 * Returns progress unchanged, so 0.3 stays 0.3.
 */
package com.welnelio.carmanager;

import android.view.animation.Interpolator;

// 线性插值器：按照时间动画

class LinearInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
