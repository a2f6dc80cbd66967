/*
 * Builds canvas drawers for progress-driven transforms. Each rotate, scale, translate or wrap call
 * stores a new transformer in the package-visible drawable field and returns it. The transformers
 * keep a reference to this builder and read drawable only when they draw, so they delegate to
 * whatever drawer the builder holds at that moment.
 */
package com.welnelio.carmanager;

import android.view.animation.Interpolator;

public class ViewTransformerBuilder {
    /**
     * Shared by all builders; the overloads without an interpolator pass it, giving linear easing.
     */
    private static Interpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();
    CanvasDrawer drawable;

    /**
     * Installs an IdentityTransformer only when no drawer is set yet; a drawer already present is
     * kept.
     */
    private void ensureBase() {
        if (drawable == null) {
            drawable = new IdentityTransformer(this);
        }
    }

    /**
     * Same as the full overload with linear easing; the other short overloads for scale and
     * translate follow the same pattern.
     */
    public CanvasDrawer rotate(int fromRotation, int toRotation, int pivotX,
            int pivotY) {
        return rotate(fromRotation, toRotation, pivotX, pivotY,
                DEFAULT_INTERPOLATOR);
    }

    public CanvasDrawer rotate(int fromRotation, int toRotation, int pivotX,
            int pivotY, Interpolator interpolator) {
        ensureBase();
        drawable = new RotateTransformer(this, interpolator, fromRotation,
                toRotation, pivotX, pivotY);
        return drawable;
    }

    public CanvasDrawer scale(int fromX, int toX, int fromY, int toY,
            int pivotX, int pivotY) {
        return scale(fromX, toX, fromY, toY, pivotX, pivotY,
                DEFAULT_INTERPOLATOR);
    }

    public CanvasDrawer scale(int fromX, int toX, int fromY, int toY,
            int pivotX, int pivotY, Interpolator interpolator) {
        ensureBase();
        drawable = new ScaleTransformer(this, interpolator, fromX, toX, fromY,
                toY, pivotX, pivotY);
        return drawable;
    }

    public CanvasDrawer translate(int fromX, int toX, int fromY, int toY) {
        return translate(fromX, toX, fromY, toY, DEFAULT_INTERPOLATOR);
    }

    public CanvasDrawer translate(int fromX, int toX, int fromY, int toY,
            Interpolator interpolator) {
        ensureBase();
        drawable = new TranslateTransformer(this, interpolator, fromX, toX,
                fromY, toY);
        return drawable;
    }

    public CanvasDrawer wrap(CanvasDrawer transformer) {
        ensureBase();
        drawable = new WrapTransformer(this, transformer);
        return drawable;
    }
}
