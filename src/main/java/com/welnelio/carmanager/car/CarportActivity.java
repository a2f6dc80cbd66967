/*
 * Shows the signed-in user's cars in a drag-sort list, with a footer row for adding a car and a
 * header that switches edit mode on and off. onCreate builds the views and the image options,
 * registers a receiver for two actions that handleIntent reacts to, and then calls loadCars. That
 * method fetches from the server only when the local store has no cars, the network is up and the
 * user is logged on; otherwise LoadCarsTask loads the local cars. Deleting, updating, binding and
 * icon uploads all go through the request manager, and each request is given a listener object
 * that is handed this activity. The static accessors at the end let those helper classes read and
 * replace this activity's private state, such as the adapter, the default-car index and the
 * pending position.
 */
package com.welnelio.carmanager.car;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.NetworkChecker;
import com.welnelio.carmanager.CarportDeleteClickListener;
import com.welnelio.carmanager.CarportSaveClickListener;
import com.welnelio.carmanager.CarportAdapter;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.DeleteCarRequestListener;
import com.welnelio.carmanager.GetUserCarsListener;
import com.welnelio.carmanager.IntentCallback;
import com.welnelio.carmanager.AddCarListener;
import com.welnelio.carmanager.BindCarListener;
import com.welnelio.carmanager.UploadCarIconListener;
import com.welnelio.carmanager.LoadCarsTask;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.car.violation.UpdateUiReceiver;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.EventLogger;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.reqresp.AddCarRequest;
import com.welnelio.carmanager.http.reqresp.DelCarRequest;
import com.welnelio.carmanager.http.reqresp.GetUserCarRequest;
import com.welnelio.carmanager.http.reqresp.UpCarRequest;
import com.welnelio.carmanager.http.reqresp.UpUserCarIconRequest;
import com.welnelio.carmanager.widget.dragsortlistview.DragSortListView;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class CarportActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, IntentCallback {

	private DragSortListView carListView;
	private CarportAdapter carAdapter;
	private ImageView leftIcon, rightIcon;
	private TextView rightText;
	private View footerView;
	/**
	 * Cached task: loadCars and startCarTask create one only while this is null, and
	 * onActivityResult and refreshCars clear it so that the next load builds a new one.
	 */
	private LoadCarsTask loadTask = null;
	/**
	 * Changed only through setEditMode, never by the edit-mode clicks in onClick; when it is true,
	 * tapping "done" sends the first list item to updateCar.
	 */
	private boolean editMode;
	private CarInfoDao carDao;
	/**
	 * Request codes passed to startActivityForResult and compared in onActivityResult; opening an
	 * existing car also uses ADD_CAR_REQUEST.
	 */
	public static int ADD_CAR_REQUEST = 45;
	public static int GET_ILLGEAL_CAR = 44;
	/**
	 * Index of the car that becomes the default after a delete; onCreate sets it to -1, and
	 * removeCar moves it.
	 */
	private int defaultCarIndex;
	private AppPreferences userSession;
	private UpdateUiReceiver updateReceiver;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Starts at 0 and is read and written only through its accessors.
	 */
	private int pendingPosition = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_port_activity);
		carListView = (DragSortListView) findViewById(R.id.car_list);
		initViews();
		// The footer is inflated with no parent, hidden, and added before any adapter is attached,
		// because older ListView versions reject footers added after setAdapter.
		footerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.car_port_listview_footer, null);
		footerView.setVisibility(View.GONE);
		carListView.addFooterView(footerView);
		// The footer's click reaches onClick's layout_carport_listview_footer case, which opens
		// CarDetailActivity to add a car.
		footerView.setOnClickListener(this);
		defaultCarIndex = -1;
		carListView.setOnItemClickListener(this);
		getSupportActionBar().hide();
		carDao = new CarInfoDao();

		userSession = new AppPreferences(context);

		imageLoader = ImageLoader.getInstance();
		// Shows a placeholder while loading and for an empty URI, caches in memory and on disk,
		// and uses RGB_565, which stores 2 bytes per pixel instead of 4 for ARGB_8888; corners are
		// rounded with a radius of 300.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_car_img)
				.showImageForEmptyUri(R.drawable.default_car_img).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(300)).build();
		// 注册广播
		IntentFilter filter = new IntentFilter();
		// handleIntent branches on exactly these two action strings, so a new action must be added
		// both here and there.
		filter.addAction("update_car_weizhang_info");
		filter.addAction("updateCarDetailsAction");
		updateReceiver = new UpdateUiReceiver(this);
		registerReceiver(updateReceiver, filter);
	
		// Runs last, after the DAO, the session and the image loader are ready.
		loadCars();
	}

	/**
	 * A local DAO shadows the field here, and the user number comes from the inherited prefs, not
	 * from userSession. With an empty store while offline or logged out, the else branch still
	 * starts LoadCarsTask, using the empty list.
	 */
	private void loadCars() {
		CarInfoDao carDao = new CarInfoDao();
		List<CarInfoItem> items = carDao.listByUserno(this, prefs.getUserNo());
		if (items.size() == 0 && NetworkChecker.isNetworkAvailable(context) && userSession.isLoggedOn()) {
			// 拉取车辆
			GetUserCarRequest getUserCar = new GetUserCarRequest();
			getRequestManager().execute(getUserCar, new GetUserCarsListener(this));
		} else {
			if (loadTask == null) {
				loadTask = new LoadCarsTask(this, items);
			}
			// Calling execute is skipped while the task is RUNNING.
			if (!loadTask.getStatus().equals(Status.RUNNING)) {
				loadTask.execute();
			}
		}
	}

	/**
	 * Same guard as the local branch of loadCars, but the task is built without an item list;
	 * refreshCars calls this after clearing loadTask.
	 */
	private void startCarTask() {
		if (loadTask == null) {
			loadTask = new LoadCarsTask(this);
		}
		if (!loadTask.getStatus().equals(Status.RUNNING)) {
			loadTask.execute();
		}
	}

	/**
	 * The header starts in view mode, with the manage icon shown and the "done" text hidden; all
	 * three clicks are routed to onClick.
	 */
	private void initViews() {
		leftIcon = (ImageView) findViewById(R.id.left_icon);
		rightIcon = (ImageView) findViewById(R.id.right_icon);
		rightText = (TextView) findViewById(R.id.right_text);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getString(R.string.string_car_port));
		rightIcon.setImageResource(R.drawable.car_manage_icon);
		leftIcon.setVisibility(View.VISIBLE);
		rightIcon.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);
		leftIcon.setOnClickListener(this);
		rightIcon.setOnClickListener(this);
		rightText.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == ADD_CAR_REQUEST) {
				Log.i("onActivityResult", "resultCode = RESULT_OK");
				carAdapter.clearItems();
				GetUserCarRequest getUserCar = new GetUserCarRequest();
				getRequestManager().execute(getUserCar, new GetUserCarsListener(this));
			}
			if (requestCode == GET_ILLGEAL_CAR) {
				carAdapter.notifyDataSetChanged();
			}
			if (loadTask != null) {
				loadTask = null;
				carAdapter.setEditMode(false);
			}
			carAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 退出
		case R.id.left_icon:
			finish();
			break;

		// 完成编辑
		case R.id.right_text:
			leftIcon.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.GONE);
			rightIcon.setVisibility(View.VISIBLE);
			if (editMode) {
				updateCar(carAdapter.getItemWrapper(0).getCarInfo(), 0);
			}

			carAdapter.setEditMode(false);
			break;

		// 进入编辑
		case R.id.right_icon:
			// Enters edit mode only on the adapter; the editMode field stays as it was.
			EventLogger.logEvent(context, "editCar");
			leftIcon.setVisibility(View.VISIBLE);
			rightText.setVisibility(View.VISIBLE);
			rightIcon.setVisibility(View.GONE);
			carAdapter.setEditMode(true);
			break;

		// 添加车辆
		case R.id.layout_carport_listview_footer:
			EventLogger.logEvent(context, "addCarGarage");
			Intent intent = new Intent(CarportActivity.this,
					CarDetailActivity.class);
			startActivityForResult(intent, ADD_CAR_REQUEST);
			rightText.setVisibility(View.GONE);
			rightIcon.setVisibility(View.VISIBLE);
			carAdapter.setEditMode(false);
			break;

		default:
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		// The car's id is sent as the "car_info" extra. The same request code as adding is used,
		// so an OK return also triggers the server refetch.
		final CarInfoItem car = carAdapter.getItemWrapper(position).getCarInfo();

		Intent intent = new Intent();
		intent.setClass(CarportActivity.this, CarDetailActivity.class);
		intent.putExtra("car_info", car.getId());

		// A hidden manage icon means the header is in edit mode, so it is reset before the detail
		// screen opens.
		if (!rightIcon.isShown()) {
			rightText.setVisibility(View.GONE);
			rightIcon.setVisibility(View.VISIBLE);
			carAdapter.setEditMode(false);
		}
		Log.i("car_info_id", car.getId() + "");
		startActivityForResult(intent, ADD_CAR_REQUEST);
	}

	@Override
	public void handleIntent(Intent intent) {
		// The violation-info action only clears the adapter's selection, while the details action
		// reloads the cars from local storage.
		if ("update_car_weizhang_info".equals(intent.getAction())) {
			carAdapter.clearSelection();
		}
		if ("updateCarDetailsAction".equals(intent.getAction())) {
			refreshCars(this);
		}
	}

	@Override
	protected void onDestroy() {
		// This action differs from the two this activity registered for, so its own receiver does
		// not get it; the receiver is unregistered before super.onDestroy.
		sendBroadcast(new Intent("update_weizhang_info"));
		if (updateReceiver != null) {
			unregisterReceiver(updateReceiver);
		}
		super.onDestroy();
	}

	/**
	 * When the default car is deleted and more than one car is listed, a new default index is
	 * chosen. Deleting the last of 3 cars (position 2) gives index 1; otherwise the index moves up
	 * by one, so from the initial -1 it becomes 0. For a car that exists only locally (uc_id <=
	 * 0), that new default is written to the DAO at once.
	 */
	private void removeCar(CarInfoItem car, int position) {
		// 删除默认
		if (car.getUc_isdefault() == 1
				&& CarportAdapter.getItems(carAdapter).size() > 1) {
			if (position == CarportAdapter.getItems(carAdapter).size() - 1) {
				defaultCarIndex = position - 1;
			} else {
				defaultCarIndex = defaultCarIndex + 1;
			}
			if (car.getUc_id() <= 0) {
				carDao.setDefault(context, carAdapter
						.getItemWrapper(defaultCarIndex).getCarInfo());
			}
		}
		// 未同步到服务器的车辆只在本地删除
		if (car.getUc_id() > 0) {
			DelCarRequest delCarRequest = new DelCarRequest(car.getUc_id());
			getRequestManager().execute(delCarRequest,
					new DeleteCarRequestListener(CarportActivity.this, context,
							position, false));
		} else {
			carDao.delete(context, carAdapter.getItemWrapper(position).getCarInfo());
			carAdapter.removeAt(position);
		}
	}

	/**
	 * For a custom icon, the whole file at car_pic is read into memory and sent with its file
	 * name. For the default icon, both the name and the bytes stay null. Any exception shows a
	 * toast and sends nothing.
	 */
	private void uploadCarIcon(CarInfoItem item, Boolean isDefaultIcon) {
		try {
			byte[] buffer = null;
			File file = null;
			String picName = null;
			if (!isDefaultIcon) {
				FileInputStream fis = new FileInputStream(item.getCar_pic());
				int lengh = fis.available();
				byte[] bytes = new byte[lengh];
				fis.read(bytes);
				file = new File(item.getCar_pic());
				buffer = bytes;
				picName = file.getName();
				fis.close();
			}
			// The plate string is the prefix and the number joined with no separator.
			String carno = item.getCarnosf() + item.getCarno();
			UpUserCarIconRequest upload = new UpUserCarIconRequest(picName,
					buffer, carno);
			getRequestManager().execute(upload, new UploadCarIconListener(CarportActivity.this, item));
		} catch (Exception e) {
			ToastUtils.showToastText(context, "保存失败!");
		}
	}

	private int unboundCount = 0;

	/**
	 * The dialog is shown only for a non-empty list, for a logged-on user who is not correlated;
	 * unboundCount records how many cars it offers, and both buttons get the same list.
	 */
	private void promptBindCars(List<CarInfoItem> cars) {
		if (cars != null && cars.size() > 0) {
			if (userSession.isLoggedOn() && !userSession.isCorrelated()) {
				unboundCount = cars.size();
				CustomAlertDialog builder = new CustomAlertDialog(
						CarportActivity.this);
				builder.setPositiveButton(new CarportDeleteClickListener(
						CarportActivity.this, cars));
				builder.setNegativeButton(new CarportSaveClickListener(
						CarportActivity.this, cars));
				builder.setMessage("您存在未关联的车辆，点击确定进行关联!");
				builder.show();
			}
		}
	}

	/**
	 * Cars with a server id are sent as UpCarRequest, and AddCarListener gets index i. Local cars
	 * are marked default in the DAO using the adapter item at i, not the passed object.
	 */
	private void updateCar(CarInfoItem car, int i) {
		if (car.getUc_id() > 0) {
			UpCarRequest upCarRequest = new UpCarRequest(car);
			getRequestManager().execute(upCarRequest, new AddCarListener(CarportActivity.this, i));
		} else {
			carDao.setDefault(context, carAdapter.getItemWrapper(i).getCarInfo());
		}
	}

	private void addCars(List<CarInfoItem> bindCars) {
		// Sends one AddCarRequest per car, each with its own BindCarListener; an empty list sends
		// nothing.
		for (CarInfoItem car : bindCars) {
			AddCarRequest reqBind = new AddCarRequest(car);
			getRequestManager().execute(reqBind, new BindCarListener(CarportActivity.this, car));
		}
	}

	// Accessors for the listener classes of this screen.

	public static Context getActivityContext(CarportActivity a) {
		return a.context;
	}

	public static CarportAdapter getCarAdapter(CarportActivity a) {
		return a.carAdapter;
	}

	public static void setCarAdapter(CarportActivity a, CarportAdapter adapter) {
		a.carAdapter = adapter;
	}

	public static CarInfoDao getCarDao(CarportActivity a) {
		return a.carDao;
	}

	public static DragSortListView getCarListView(CarportActivity a) {
		return a.carListView;
	}

	public static int getDefaultCarIndex(CarportActivity a) {
		return a.defaultCarIndex;
	}

	public static void setDefaultCarIndex(CarportActivity a, int index) {
		a.defaultCarIndex = index;
	}

	public static ImageLoader getImageLoader(CarportActivity a) {
		return a.imageLoader;
	}

	public static DisplayImageOptions getDisplayOptions(CarportActivity a) {
		return a.displayOptions;
	}

	public static View getFooterView(CarportActivity a) {
		return a.footerView;
	}

	public static int getPendingPosition(CarportActivity a) {
		return a.pendingPosition;
	}

	public static void setPendingPosition(CarportActivity a, int position) {
		a.pendingPosition = position;
	}

	public static int getUnboundCount(CarportActivity a) {
		return a.unboundCount;
	}

	/**
	 * getSessionInfo and getUserSession return the same object.
	 */
	public static AppPreferences getSessionInfo(CarportActivity a) {
		return a.userSession;
	}

	public static AppPreferences getUserSession(CarportActivity a) {
		return a.userSession;
	}

	public static void setEditMode(CarportActivity a, boolean editMode) {
		a.editMode = editMode;
	}

	public static void promptBindCarsOf(CarportActivity a, List<CarInfoItem> cars) {
		a.promptBindCars(cars);
	}

	@SuppressWarnings("unchecked")
	public static void addCarsOf(CarportActivity a, List cars) {
		// The raw list is cast without a check; a non-CarInfoItem element would throw
		// ClassCastException in the loop in addCars.
		a.addCars((List<CarInfoItem>) cars);
	}

	public static void removeCarAt(CarportActivity a, CarInfoItem car, int position) {
		a.removeCar(car, position);
	}

	public static void updateCarAt(CarportActivity a, CarInfoItem car, int position) {
		a.updateCar(car, position);
	}

	public static void uploadCarIconOf(CarportActivity a, CarInfoItem item, boolean isDefaultIcon) {
		a.uploadCarIcon(item, isDefaultIcon);
	}

	/** Reloads the list from the local store (an AsyncTask runs only once, so a new one). */
	public static void refreshCars(CarportActivity a) {
		a.loadTask = null;
		a.startCarTask();
	}

	public static void reloadCars(CarportActivity a) {
		// Does the same as refreshCars.
		refreshCars(a);
	}
}
