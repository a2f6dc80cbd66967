/*
 * A right top-bar button that inflates button_right_layout into itself and keeps its dot image and
 * its background image. Only the AttributeSet constructor inflates them. The Context-only one
 * leaves both fields null.
 */
package com.welnelio.carmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnelio.carmanager.R;

/**
 * top 右侧键 类
 * 
 */
public class RightImageButton extends LinearLayout {

	private ImageView rightPointView;

	private ImageView backgroundView;

	public RightImageButton(Context context) {
		super(context);
	}

	public RightImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.button_right_layout, this);
		rightPointView = (ImageView) findViewById(R.id.button_right_point);
		backgroundView = (ImageView) findViewById(R.id.button_background);
		
	}

	public void setImageBackGround(int resId) {
		backgroundView.setImageResource(resId);
	}
	/**
	 * 小点的显示与隐藏
	 * @param visible 0 隐藏，否则显示
	 */
	public void setIsshow(int visible){
		// Any value other than 0 shows the dot. GONE also removes its space from the layout.
		if(visible == 0){
			rightPointView.setVisibility(View.GONE);
		}
		else{
			rightPointView.setVisibility(View.VISIBLE);
		}
	}
	
}
