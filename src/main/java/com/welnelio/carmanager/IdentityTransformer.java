/*
 * Draws nothing and leaves the canvas untouched; ViewTransformerBuilder installs it when its
 * drawer is still null.
 */
package com.welnelio.carmanager;

import android.graphics.Canvas;

class IdentityTransformer implements CanvasDrawer {
    final ViewTransformerBuilder owner;

    IdentityTransformer(ViewTransformerBuilder viewTransformerBuilder){
    	owner = viewTransformerBuilder;
    }
	
	@Override
	public void draw(Canvas canvas, float progress) {
		
	}

}
