/*
 * A left top-bar button that inflates button_left_layout into itself and keeps its background
 * image and its small dot image. Only the AttributeSet constructor inflates them. With the
 * Context-only constructor both fields stay null.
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
 * top 左侧按钮类
 * 
 */
public class LeftImageButton extends LinearLayout {

	private ImageView backgroundView;
	
	private ImageView rightPointView;

	public LeftImageButton(Context context) {
		super(context);
	}

	public LeftImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.button_left_layout, this);
		backgroundView = (ImageView) findViewById(R.id.button_background);
		rightPointView = (ImageView) findViewById(R.id.button_right_point);
	}

	public void setImageBackGround(int resId) {
		backgroundView.setImageResource(resId);
	}
	
	/**
	 * 小点的显示与隐藏
	 * @param visible 0 隐藏，否则显示
	 */
	
	public void setIsshow(int visible){
		// Any value other than 0 shows the dot. GONE also frees the dot's space in the layout.
		if(visible == 0){
			rightPointView.setVisibility(View.GONE);
		}
		else{
			rightPointView.setVisibility(View.VISIBLE);
		}
	}
	

}
