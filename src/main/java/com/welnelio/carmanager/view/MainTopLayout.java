/*
 * Lays out two inflated panels across the top area: zhishuLayout as a square one quarter of the
 * content width at the left, and weizhangLayout to its right, three quarters wide and as tall as
 * the content. onMeasure works out every size, padding and margin from the measured size on each
 * pass, and onLayout then places the panels from those layout params, so measuring must come
 * first. The weather, radar and weizhang views inside are placed through their padding and
 * margins.
 */
package com.welnelio.carmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welnelio.carmanager.R;

/**
 * 描述：此类负责重新规划主界面的top区域
 * 
 */
public class MainTopLayout extends FrameLayout {

	/** log标志位 */
	protected static final String TAG = "MainTopLayout";
	/** 天气指数布局 */
	private ViewGroup zhishuLayout;
	private ViewGroup weizhangLayout;
	/** 天气指数内容布局 */
	private View weatherLayout;
	/** 违章雷达布局 */
	private View radarLayout;
	/** 违章布局 */
	private View weizhangView;
	
	public MainTopLayout(Context context) {
		
		// All constructors chain to the three-argument one, which passes only context and attrs to
		// super, so defStyle has no effect.
		this(context, null);
	}

	public MainTopLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public MainTopLayout(Context context, AttributeSet attrs,
				int defStyle) {
		super(context, attrs);
		initLayouts(context);
	}
	private void initLayouts(Context context) {
		// Both panels are inflated with a null root. After addView, FrameLayout gives them
		// FrameLayout.LayoutParams, a MarginLayoutParams, which makes the casts in onMeasure
		// valid.
		zhishuLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.main_activity_layout_top_zhishu, null);
		weizhangLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.main_activity_layout_top_weizhang, null);
		weatherLayout = zhishuLayout.findViewById(R.id.weather_layout); //获取天气的布局
		radarLayout = weizhangLayout.findViewById(R.id.weizhang_radar_layout); //获取radar的布局
		weizhangView = weizhangLayout.findViewById(R.id.main_weizhang); //得到违章布局
		addView(zhishuLayout);
		addView(weizhangLayout);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// A fixed 10px offset. This view's own padding is not used here, although onMeasure
		// subtracts it.
		final int paddingLeft = 10;
		final int paddingTop = 0;
		zhishuLayout.layout(paddingLeft, paddingTop, paddingLeft + zhishuLayout.getLayoutParams().width, paddingTop + zhishuLayout.getLayoutParams().height);
		int rightl = paddingLeft + zhishuLayout.getLayoutParams().width;
		int top = paddingTop;
		// The second panel starts exactly where the first one ends.
		weizhangLayout.layout(rightl, top, rightl + weizhangLayout.getLayoutParams().width, top + weizhangLayout.getLayoutParams().height);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float partRatio;
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // The spec sizes are taken whatever the measure mode is.
        setMeasuredDimension(width, height);
        int parentContentWidth = width - getPaddingLeft() - getPaddingRight();
        int parentContentHeight = height - getPaddingTop() - getPaddingBottom();
        
        //首先更改天气指数的高度和宽度。保持比较适宜的样子
        partRatio = 1/4.f; //天气指数在左侧，占父布局的宽度
        // Example with width 1080, height 400 and no padding: zhishuLayout becomes 270x270, and
        // weizhangLayout becomes 810 wide (1080*3/4) and 400 tall.
        float zhishuWidthHeight = parentContentWidth * partRatio;
        ViewGroup.LayoutParams zhishuLp = zhishuLayout.getLayoutParams();
        zhishuLp.width = (int) zhishuWidthHeight;
        zhishuLp.height = (int) zhishuWidthHeight;
        
        //接下来更改违章布局
        int sch_right_restwidth = (int)(parentContentWidth * 3/4.f); //右侧违章剩余的宽度
        MarginLayoutParams  layoutParams = (MarginLayoutParams) weizhangLayout.getLayoutParams();
        layoutParams.width  = sch_right_restwidth;
        layoutParams.height = parentContentHeight;
        
        //设置天气指数内容的位置
        weatherLayout.setPadding(0, (int)(zhishuLayout.getLayoutParams().height*1/6.f), 0, 0);
        
        
        float ratio = 1.6111112f; //图片宽高像素比
        // Continuing the example: 400 * 1.6111112 is 644 after truncation, so the right padding is
        // (810 - 644) / 2 = 83.
        int sch_content_width = (int)(layoutParams.height * ratio);     //内容的宽度
        int sch_marginWidth = (int)((layoutParams.width - sch_content_width) / 2.f); //左右边距的宽度
        weizhangLayout.setPadding(0, 0, sch_marginWidth, 0);
       
        //设置雷达的位置
        MarginLayoutParams radarLp = (MarginLayoutParams) radarLayout.getLayoutParams();
        // getPaddingRight() returns the value set just above. In the example this gives 644/14.5 +
        // 41.5 = 85 for the left margin, a top margin of 40 and a 320px square radar.
        radarLp.leftMargin = (int) (sch_content_width*1/14.5 + weizhangLayout.getPaddingRight()/2.f);
        radarLp.topMargin  = (int) (layoutParams.height*1.0/10);
        
        int radar_width_height_temp = (int) (layoutParams.height * 3.2 / 4.0);
        radarLp.width = radar_width_height_temp;
        radarLp.height= radar_width_height_temp;
        
        //设置车辆布局的相关内容
        MarginLayoutParams weizhangLp = (MarginLayoutParams) weizhangView.getLayoutParams();
        int weizhang_width_height = (int) (layoutParams.height * 1 / 3.f);
        weizhangLp.width = weizhang_width_height;
        weizhangLp.height= weizhang_width_height;
        // In the example: a 133px square, a right margin of 644/13 + 41.5 = 91 and a top margin of
        // 66.
        weizhangLp.rightMargin = (int) (sch_content_width*1/13.f + weizhangLayout.getPaddingRight()/2.f);
        weizhangLp.topMargin = (int) (layoutParams.height * 1.f/6);
        // The children are measured last, after all their layout params have been updated.
        measureChild(zhishuLayout, zhishuLp.width, zhishuLp.height);
        measureChild(weizhangLayout, layoutParams.width, layoutParams.height);
	}
}
