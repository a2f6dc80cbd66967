/*
 * Header slideshow: a ViewPager of image pages built either from resource ids or from advert
 * entries whose icons load by URL, with a row of indicator dots and timed paging. setUp must run
 * once before use. It inflates the layout into this view, builds the images and dots, attaches the
 * pager adapter and page listener, and starts a single-thread scheduler. Static accessors expose
 * the pager, the image and dot lists, the handler, the circle flag and currentPosition to the
 * helper objects it passes itself to. stopAutoScroll shuts the scheduler down.
 */
package com.welnelio.carmanager.insurance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.R;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.SlideShowAdClickListener;
import com.welnelio.carmanager.SlideShowAutoScroller;
import com.welnelio.carmanager.SlideShowHandler;
import com.welnelio.carmanager.SlideShowPageListener;
import com.welnelio.carmanager.SlideShowPagerAdapter;
import com.welnelio.carmanager.http.model.InsAdverlistInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 头部广告轮播组件
 * 
 */
public class SlideShowView extends FrameLayout {

	private ViewPager viewPager;
	private List<InsAdverlistInfo> adverList;
	private int[] imageResIds;
	/**
	 * setUp appends one entry per slide, so calling setUp a second time adds to the existing
	 * slides.
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	/**
	 * Indicator dots, created only when there are at least two slides.
	 */
	private List<ImageView> dotViews = new ArrayList<ImageView>();

	private ScheduledExecutorService scheduler;

	/**
	 * Index of the page being shown, read and written through the static accessors.
	 */
	private int currentPosition = 0;
	private Handler handler = new SlideShowHandler(this);

	/**
	 * Loop bound used by releaseDrawables.
	 */
	private static final int MAX_SLIDE_COUNT = 5;
	private static final int DEFAULT_SLIDE_COUNT = 5;
	private static final boolean DEFAULT_CIRCLE = true;
	/**
	 * Set only through setIsCircle and false until that is called.
	 */
	private boolean isCircle;
	private Context context;

	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher)
			.showImageForEmptyUri(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(300)).build();

	public SlideShowView(Context context) {
		// Only this constructor stores context; the other two leave the field null.
		this(context, null);
		this.context = context;
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 添加广告图像
	private void addAdverImages(Context context, List<InsAdverlistInfo> list) {
		if (list != null) {
			for (InsAdverlistInfo info : list) {
				ImageView imgView = new ImageView(context);
				imgView.setScaleType(ImageView.ScaleType.CENTER);
				imageLoader.displayImage(info.getAd_icon(), imgView);
				imgView.setOnClickListener(new SlideShowAdClickListener(this, info, context));
				// This scale type replaces the CENTER set above.
				imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageViews.add(imgView);
			}
		}
	}

	// 添加资源图像
	private void addResImages(Context context, int[] resArray) {
		for (int resid : resArray) {
			ImageView imgView = new ImageView(context);
			imgView.setImageResource(resid);
			imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageViews.add(imgView);
		}
	}

	// 开始自动轮播
	private void startAutoScroll() {
		// Each call creates a new single-thread scheduler and overwrites the field.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// SlideShowAutoScroller first runs after 1 second and then every 4 seconds counted from
		// each start, for example at 1 s, 5 s and 9 s.
		scheduler.scheduleAtFixedRate(new SlideShowAutoScroller(this, null), 1, 4, TimeUnit.SECONDS);
	}

	// 回收drawable
	private void releaseDrawables() {
		for (int i = 0; i < MAX_SLIDE_COUNT; i++) {
			ImageView imageView = imageViews.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// Clearing the callback stops the drawable from holding a reference back to its
				// image view.
				drawable.setCallback(null);
			}
		}
	}

	public void stopAutoScroll() {
		// Throws NullPointerException if setUp has not run, because only startAutoScroll creates
		// the scheduler. shutdown stops any further periodic runs.
		scheduler.shutdown();
	}

	/**
	 * from == 0 reads res and ignores list; any other value reads list. A null list gives no
	 * slides; a null res array throws.
	 */
	public void setUp(Context context, int from, int[] res, List<InsAdverlistInfo> list) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with attachToRoot true makes the slideshow layout a child of this view; the
		// dot container is taken from it.
		LinearLayout imagello = (LinearLayout) inflater.inflate(R.layout.layout_slideshow, this, true).findViewById(R.id.slide_linearout);
		int size = 0;
		if (from == 0) {
			addResImages(context, res);
			size = res.length;
		} else {
			addAdverImages(context, list);
			size = list == null ? 0 : list.size();
		}
		for (int i = 0; i < size; i++) {
			// A single slide gets no dots. For example, a size of 3 gives three dots of 30 by 30
			// pixels with a 10-pixel left margin, and the first one is marked selected.
			if (size > 1) {
				ImageView imageView = new ImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
				params.leftMargin = 10;
				imagello.addView(imageView, params);
				if (i == 0) {
					imageView.setBackgroundResource(R.drawable.ins_selected);
				} else {
					imageView.setBackgroundResource(R.drawable.ins_unselected);
				}
				dotViews.add(imageView);
			}
		}
		// The pager lives in the inflated layout, so this lookup depends on the inflate above.
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);
		// The adapter and the page listener both receive this view itself, not the lists.
		SlideShowPagerAdapter adapter = new SlideShowPagerAdapter(this, null);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new SlideShowPageListener(this, null));

		// Auto-scroll always starts here; callers that want a still header call stopAutoScroll
		// after setUp, as both insurance screens do.
		startAutoScroll();
	}

	public List<InsAdverlistInfo> getInsadverlist() {
		// setUp does not store the list it receives, so this returns only what setInsadverlist
		// set.
		return adverList;
	}

	public void setInsadverlist(List<InsAdverlistInfo> adverList) {
		this.adverList = adverList;
	}

	public void setIsCircle(boolean isCircle) {
		this.isCircle = isCircle;
	}

	public static int getCurrentPosition(SlideShowView slideShowView) {
		return slideShowView.currentPosition;
	}

	public static void setCurrentPosition(SlideShowView slideShowView, int currentPosition) {
		slideShowView.currentPosition = currentPosition;
	}

	public static ViewPager getViewPager(SlideShowView slideShowView) {
		return slideShowView.viewPager;
	}

	public static List getImageViews(SlideShowView slideShowView) {
		return slideShowView.imageViews;
	}

	public static boolean isCircle(SlideShowView slideShowView) {
		return slideShowView.isCircle;
	}

	public static Handler getHandler(SlideShowView slideShowView) {
		return slideShowView.handler;
	}

	public static List getDotViews(SlideShowView slideShowView) {
		return slideShowView.dotViews;
	}
}
