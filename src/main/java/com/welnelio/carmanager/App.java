/*
 * Application object that prepares shared resources at start-up. It configures the global image
 * loader and copies the bundled car.db and city.db into the app's database folder when they are
 * not there yet. It also listens for finished system downloads and collects download ids. It keeps
 * the last known location and passes each new one to registered observers.
 */
package com.welnelio.carmanager;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;

import com.google.api.client.http.HttpTransport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Observer;
import java.util.Set;

import org.litepal.LitePalApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

@SuppressLint("NewApi")
public class App extends LitePalApplication {
	private final String TAG = App.class.getSimpleName();

	private Context context;
	private MyLocationObservable mLocationObservable;
	private DownloadCompleteReceiver mDownloadCompleteReceiver;
	private MyLocationInfo myLocationInfo;

	/**
	 * Copies the named asset to path and returns true only when the asset reported bytes
	 * available; with forced set, an existing file is deleted first. Any IOException becomes a
	 * RuntimeException that carries only its message.
	 */
	public static boolean GetAssetsFile(Context context, String filename,
			String path, boolean forced) {
		try {
			boolean isok = false;
			InputStream is = context.getAssets().open(filename);
			File file = new File(path);
			if (forced && file.exists()) {
				file.delete();
			}
			// available() is 0 for an empty asset, so in that case no file is created and false is
			// returned.
			if (is.available() != 0) {
				FileOutputStream fos = new FileOutputStream(path);
				byte[] buffer = new byte[1024 * 4];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				isok = true;
			}

			return isok;
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	final void loadFile() {
		// The parent of the cache directory is the app's data directory, so d becomes its
		// databases folder, which is where getDatabasePath points.
		File f = context.getCacheDir().getParentFile();

		File d = new File(f.getAbsolutePath() + "/databases");
		if (!d.exists()) {
			d.mkdir();
		}
		File file = context.getDatabasePath("car.db");
		File cityfile = context.getDatabasePath("city.db");

		// A copy is made only when the file is missing, so a database already on the device is
		// kept; this runs on the main thread from onCreate.
		if (!file.exists()) {
			GetAssetsFile(context, "car.db", file.getAbsolutePath(), true);
		}
		if (!cityfile.exists()) {
			GetAssetsFile(context, "city.db", cityfile.getAbsolutePath(), true);
		}
	}

	/**
	 * LoadFileRunnable is given this App; newInitThread runs it on a new thread named
	 * "gxwsapplication".
	 */
	Runnable mTask = new LoadFileRunnable(this);

	public void newInitThread() {
		Thread thr = null;
		thr = new Thread(null, mTask, "gxwsapplication");
		thr.start();
	}

	@Override
	public void onCreate() {

		super.onCreate();
		// The Google HTTP client logs through java.util.logging, so level ALL turns on its full
		// logging.
		java.util.logging.Logger pLogger = java.util.logging.Logger
				.getLogger(HttpTransport.class.getName());
		pLogger.setLevel(java.util.logging.Level.ALL);
		context = this;
		initImageLoader(getApplicationContext());
		// loadFile reads the context field, which is assigned just above.
		loadFile();
		this.mDownloadCompleteReceiver = new DownloadCompleteReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(mDownloadCompleteReceiver, filter);
	}
	
	/**
	 * Because this is a HashSet, adding the same download id twice keeps a single entry.
	 */
	Set<Long> downloadIdSet = new HashSet<Long>();
	public void addDownloadId(long id){
		downloadIdSet.add(id);
	}

	public void addLocationObserver(Observer observer) {
		if (mLocationObservable == null) {
			// The observable is created on the first registration, so deleting an observer before
			// any add does nothing.
			mLocationObservable = new MyLocationObservable();
		}
		mLocationObservable.addObserver(observer);
	}

	public void deleteLocationObserver(Observer observer) {
		if (mLocationObservable != null) {
			mLocationObservable.deleteObserver(observer);
		}
	}

	public void notifyLocationChanged(MyLocationInfo myLocationInfo) {
		if (myLocationInfo != null) {
			if (mLocationObservable != null) {
				mLocationObservable.updateLocation(myLocationInfo);
			}
			// The location is stored even when nobody is observing, so getMyLocationInfo returns
			// the latest non-null value.
			this.myLocationInfo = myLocationInfo;
		}
	}

	public MyLocationInfo getMyLocationInfo() {
		return this.myLocationInfo;
	}

	/** 当前城市名：用户选择的城市，否则定位到的城市 */
	public String getCity() {
		return new AppPreferences(this).getEffectiveCity();
	}

	@Override
	public void onTerminate() {
		unregisterReceiver(mDownloadCompleteReceiver);
		super.onTerminate();
	}

	public void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}
}
