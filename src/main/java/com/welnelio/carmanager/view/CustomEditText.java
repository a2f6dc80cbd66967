/*
 * Builds a one-line text input row from styled attributes: the constructor copies icon, clear
 * drawable, colours, text size, hint and input type out of a TypedArray, then initViews creates a
 * left ImageView, an EditText and a clear-button ImageView and adds them in that order. The text
 * watcher and the clear button's click listener both receive this instance. onLayout then
 * overrides the LinearLayout placement with fixed dp sizes, and the static getters expose the
 * private children.
 */
package com.welnelio.carmanager.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnelio.carmanager.DensityUtil;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.SearchTextWatcher;
import com.welnelio.carmanager.ClearTextClickListener2;
import com.welnelio.carmanager.StyleableAttrs;

/**
 * 带有清除文字的EditText
 * 
 */
public class CustomEditText extends LinearLayout {
	/**
	 * Created in the field initializer, which runs before the constructor body, so it already
	 * exists when initViews attaches it to the EditText.
	 */
	public TextWatcher textWatcher = new SearchTextWatcher(this);

	private Drawable leftDrawable;
	private Drawable clearDrawable;
	private ColorStateList textColor;
	private float textSize;
	private String hint;
	private ColorStateList hintColor;
	private int inputType;
	private ImageView leftImage;
	private ImageView clearButton;
	private EditText editText;

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The indices below are positions inside the StyleableAttrs.edit_attr array and must stay
		// in step with its order.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				StyleableAttrs.edit_attr);
		leftDrawable = ta.getDrawable(0);
		clearDrawable = ta.getDrawable(1);
		textColor = ta.getColorStateList(2);
		// The size is in pixels (default 15px) and is applied as pixels in initViews.
		textSize = ta.getDimensionPixelSize(3, 15);
		hint = ta.getString(4);
		hintColor = ta.getColorStateList(6);
		// The default of -1 matches neither branch in initViews, so the EditText keeps its own
		// default input type.
		inputType = ta.getInt(5, -1);
		// initViews reads only the fields filled in above, so every attribute must be copied out
		// first; the TypedArray is recycled afterward and must not be used again.
		initViews();
		ta.recycle();
	}

	private void initViews() {
		this.setBackgroundResource(R.drawable.edittext_bg);
		setOrientation(LinearLayout.HORIZONTAL);
		leftImage = new ImageView(getContext());
		clearButton = new ImageView(getContext());
		editText = new EditText(getContext());

		if (leftDrawable != null) {
			leftImage.setImageDrawable(leftDrawable);
		}
		// Without a clear drawable in the attributes, the built-in edit_clear_text drawable is
		// used, so the clear button always has an image.
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(
					R.drawable.edit_clear_text);
		}
		clearButton.setImageDrawable(clearDrawable);
		editText.setSingleLine(true);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		if (textColor != null) {
			// Only the list's default colour is applied, as one fixed colour for every state.
			editText.setTextColor(textColor.getDefaultColor());
		} else {
			editText.setTextColor(getResources().getColor(
					R.color.text_color_dark_gray));
		}
		editText.setGravity(Gravity.LEFT | Gravity.CENTER);
		editText.setBackgroundColor(getResources().getColor(R.color.transparent));

		if (hint != null) {
			editText.setHint(hint);
		}

		if (hintColor != null) {
			editText.setHintTextColor(hintColor.getDefaultColor());
		} else {
			editText.setHintTextColor(getResources().getColor(
					R.color.text_color_light_gray));
		}

		editText.addTextChangedListener(textWatcher);
		clearButton.setOnClickListener(new ClearTextClickListener2(this));

		// The add order sets the LinearLayout child order, but onLayout repositions all three
		// children afterward.
		addView(leftImage);
		addView(editText);
		addView(clearButton);

		if (inputType == 0) { // numberKeyPad
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (inputType == 1) {
			editText.setInputType(0x81); // textPassword
		}
		// The clear button starts hidden. Its visibility is changed only through the static
		// getter.
		clearButton.setVisibility(View.GONE);
	}

	public EditText getEditText() {
		return editText;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// These are this view's own width and height, taken from its bounds.
		int screenwidth = r - l;
		int screenHeight = b - t;

		// The icon gets an explicit 55dp square only when a left drawable was given.
		if (leftDrawable != null) {
			leftImage.layout(0, 0, DensityUtil.dipToPx(getContext(), 55),
					DensityUtil.dipToPx(getContext(), 55));
		}
		// Example at density 3 with width 1080 and height 150: 50dp is 150px, so clearLeft is 930.
		// 40dp is 120px, so clearTop is 75 - 60 = 15, and the button spans 930..1050 by 15..135.
		int clearLeft = screenwidth
				- DensityUtil.dipToPx(getContext(), 50);
		int clearTop = screenHeight / 2
				- DensityUtil.dipToPx(getContext(), 40) / 2;
		clearButton.layout(clearLeft,
				clearTop,
				clearLeft + DensityUtil.dipToPx(getContext(), 40),
				clearTop + DensityUtil.dipToPx(getContext(), 40));
		// The EditText keeps the height that super.onLayout gave it and is centred vertically. Its
		// right edge is clearButton.getLeft(), so the clear button must be laid out first.
		int editTextTop = screenHeight / 2 - (editText.getBottom() - editText.getTop()) / 2;
		editText.layout(leftImage.getRight() + DensityUtil.dipToPx(getContext(), 5),
				editTextTop, clearButton.getLeft(), editTextTop + editText.getBottom()
						- editText.getTop());
	}

	public CharSequence getHint() {
		return editText.getHint();
	}

	public CharSequence getText() {
		return editText.getText();
	}

	/**
	 * Only the stored reference changes: the new EditText is not added as a child and gets none of
	 * the styling or the watcher from initViews.
	 */
	public void setEditText(EditText editText) {
		this.editText = editText;
	}

	public void setHint(String hint) {
		this.editText.setHint(hint);
	}

	public void setText(String str) {
		editText.setText(str);
	}

	/**
	 * Static accessors that give outside code the private clear button and edit text.
	 */
	public static ImageView getClearButton(CustomEditText obj) {
		return obj.clearButton;
	}

	public static EditText getEditTextOf(CustomEditText obj) {
		return obj.editText;
	}
}
