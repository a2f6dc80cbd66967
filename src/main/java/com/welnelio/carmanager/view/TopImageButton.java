/*
 * Compound view that inflates a layout into itself and then sets, on request, a background image,
 * an icon, a count, a colored date note, a second text line and an expiry icon. Only the
 * two-argument constructor inflates the layout and looks up the child views. The setters therefore
 * need an instance built that way, as when the view is declared in XML; with the one-argument
 * constructor every field stays null.
 */
package com.welnelio.carmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.R;

public class TopImageButton extends LinearLayout {
	private ImageView icon;
	private TextView text; // 提醒右上角日期
	private TextView number;
	private TextView activitiesText;// 提醒右上角日期正下方的车险内容
	private ImageView backgroundImage;// 背景图片
	private ImageView expiryIcon; // 过期图标
	private LinearLayout buttonLayout;

	public TopImageButton(Context context) {
		super(context);
	}

	public TopImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout's children here, so the lookups
		// below find them and cache them for the setters.
		inflater.inflate(R.layout.button_layout, this);
		buttonLayout = (LinearLayout) this.findViewById(R.id.button_linear);
		expiryIcon = (ImageView) this.findViewById(R.id.expiy_dates);
		backgroundImage = (ImageView) this.findViewById(R.id.button_background);
		icon = (ImageView) this.findViewById(R.id.button_image);
		text = (TextView) this.findViewById(R.id.button_text);
		number = (TextView) this.findViewById(R.id.button_number);
		activitiesText = (TextView) this
				.findViewById(R.id.button_text_activities); // 车险时的内容
	}

	public void setImageBackGround(int resid) {
		this.backgroundImage.setImageResource(resid);

	}

	// 设置车险过期数量
	public void setNumber(int num) {
		// String.valueOf matters here: passing the int straight to setText would make TextView
		// read it as a string resource id.
		this.number.setText(String.valueOf(num));
	}

	// 设置车险或活动数量下的文字
	public void setText(String str) {
		this.activitiesText.setText(str);
	}

	// 设置日期过期下的log
	public void setTextNote(String str, int color) {
		this.text.setText(str);
		this.text.setTextColor(color);
	}

	// 设置日期过期下的log
	public void setTextNote(String str, int color, boolean istrue) {
		this.text.setText(str);
		this.text.setTextColor(color);
		if (istrue) {
			expiryIcon.setVisibility(View.VISIBLE);
		} else {
			expiryIcon.setVisibility(View.GONE);
		}
	}

	public void setimageDrawable(int id) {
		this.icon.setImageResource(id);
	}

	// 判断active是否显示
	public void setviewVisable(boolean b) {
		// Only true has an effect; false leaves both views at whatever visibility they already
		// have.
		if (b) {
			buttonLayout.setVisibility(View.VISIBLE);
			activitiesText.setVisibility(View.VISIBLE);
		}
	}
}
