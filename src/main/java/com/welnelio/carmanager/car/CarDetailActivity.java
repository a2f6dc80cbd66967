/*
 * Add-or-edit screen for one car. onCreate loads the car by row id through CarInfoDao, or builds a
 * blank one, and showCar fills the form. The brand, plate type and picture screens report back
 * through onActivityResult. The date dialog and the province grid report through listener classes
 * that reach this screen's private state via the static accessors at the end. save checks the
 * plate, engine and frame lengths against the province's Configuration row, then copies the form
 * into carInfo. A signed-in user's car goes to the server, whose listeners finish the save;
 * otherwise it is written locally and the screen finishes at once. CarImageLoader derives the
 * picture URI from carInfo's current fields.
 */
package com.welnelio.carmanager.car;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.welnelio.carmanager.AddCarLogRequestListener;
import com.welnelio.carmanager.AddCarRequestListener;
import com.welnelio.carmanager.CarBuyDateClickListener;
import com.welnelio.carmanager.CarDatabaseQuery;
import com.welnelio.carmanager.CarDetailItemAdapter;
import com.welnelio.carmanager.CarDetailItemClickListener;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.DatePickerListener;
import com.welnelio.carmanager.DismissClickListener2;
import com.welnelio.carmanager.PickImageDialogActivity;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.UpdateCarIconRequestListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.model.Configuration;
import com.welnelio.carmanager.http.reqresp.AddCarRequest;
import com.welnelio.carmanager.http.reqresp.UpCarRequest;
import com.welnelio.carmanager.http.reqresp.UpUserCarIconRequest;
import com.welnelio.carmanager.message.push.Utils;
import com.welnelio.carmanager.widget.datepicker.DatePicker;

import org.litepal.crud.DataSupport;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adds a car, or edits the car whose row id comes in the "car_info" extra: plate with its
 * province, engine and frame numbers, nickname, brand/series/model, buy date, plate type and
 * picture. Saves on the phone and, for a signed-in user, on the server.
 */
public class CarDetailActivity extends BaseActivity implements OnClickListener {

	/**
	 * Request codes for onActivityResult. Only REQUEST_CAR_TYPE and REQUEST_PICTURE are tested by
	 * value; a brand result is recognised by its "carinfo" extra.
	 */
	private static final int REQUEST_PICTURE = 1;
	private static final int REQUEST_CAR_TYPE = 2;
	private static final int REQUEST_BRAND = 3;
	/**
	 * Used both to show the buy date and to parse it back in getBuyDateText, so both must use the
	 * same pattern.
	 */
	private static final String DATE_PATTERN = "yyyy年MM月dd日";
	/** Plate types, as WheelDialogActivity lists them, with their codes. */
	private static final String[] PLATE_TYPES = { "大型汽车", "小型汽车" };

	private CarInfoItem carInfo;
	/**
	 * Set only when a picture file is picked and cleared on reset; other classes read it through
	 * needsIconUpload.
	 */
	private boolean iconChanged = false;
	private String pickedDate;
	private Dialog datePopup;
	/**
	 * Province abbreviations from the provence array, shown in the grid popup.
	 */
	private String[] optionItems;

	private TextView provenceText, carTypeText, buyDateText, plateTypeText;
	private EditText plateEdit, engineEdit, frameEdit, nicknameEdit;
	private ImageView carImage;
	private View optionPopup;
	private CarImageLoader carImageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_detail_activity);
		getSupportActionBar().hide();

		// -1 means no car was passed; if findById gives null, the screen also falls back to a new
		// car.
		long id = getIntent().getLongExtra("car_info", -1L);
		if (id > -1) {
			carInfo = new CarInfoDao().findById(context, id);
		}
		boolean isNew = carInfo == null;
		if (isNew) {
			carInfo = new CarInfoItem();
			// Id -1 marks a row not yet stored on the phone, and uc_id 0 a car not yet on the
			// server; save branches on both.
			carInfo.setId(-1);
			carInfo.setUc_id(0);
			carInfo.setUserno(prefs.getUserNo());
			carInfo.setCar_city("000000");
			// Code 2 shows as the small-car name in plateTypeName.
			carInfo.setCarno_type(2);
		}

		((TextView) findViewById(R.id.title)).setText(isNew ? R.string.string_add_car : R.string.string_car_info);
		TextView saveText = (TextView) findViewById(R.id.right_text);
		saveText.setText(R.string.string_save);
		saveText.setVisibility(View.VISIBLE);
		saveText.setOnClickListener(this);
		findViewById(R.id.left_icon).setOnClickListener(this);

		provenceText = (TextView) findViewById(R.id.provence_text);
		plateEdit = (EditText) findViewById(R.id.car_pai_num);
		engineEdit = (EditText) findViewById(R.id.engine_num);
		frameEdit = (EditText) findViewById(R.id.car_frame);
		nicknameEdit = (EditText) findViewById(R.id.backup);
		carTypeText = (TextView) findViewById(R.id.car_type2);
		buyDateText = (TextView) findViewById(R.id.buy_date);
		plateTypeText = (TextView) findViewById(R.id.haopai);
		carImage = (ImageView) findViewById(R.id.car_img);
		optionPopup = findViewById(R.id.linearlayout_back);

		optionItems = getResources().getStringArray(R.array.provence);
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new CarDetailItemAdapter(this, optionItems));
		grid.setOnItemClickListener(new CarDetailItemClickListener(this));
		// The province popup starts hidden; spinner_layout shows it and back hides it.
		optionPopup.setVisibility(View.GONE);

		findViewById(R.id.spinner_layout).setOnClickListener(this);
		findViewById(R.id.car_brand).setOnClickListener(this);
		findViewById(R.id.date_select).setOnClickListener(this);
		findViewById(R.id.pic_select).setOnClickListener(this);
		plateTypeText.setOnClickListener(this);

		// Must exist before showCar runs, because showCar calls reload.
		carImageLoader = new CarImageLoader(this);
		showCar();
	}

	private void showCar() {
		// An empty province shows the hu string as the default.
		provenceText.setText(TextUtils.isEmpty(carInfo.getCarnosf()) ? getString(R.string.hu) : carInfo.getCarnosf());
		plateEdit.setText(carInfo.getCarno());
		engineEdit.setText(carInfo.getCar_engine());
		frameEdit.setText(carInfo.getCar_frameno());
		nicknameEdit.setText(carInfo.getCar_nickname());
		showCarType();
		// A value of 0 or less means no buy date, so the field keeps its layout text.
		if (carInfo.getCar_buydate() > 0) {
			buyDateText.setText(new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date(carInfo.getCar_buydate())));
		}
		plateTypeText.setText(plateTypeName(carInfo.getCarno_type()));
		carImageLoader.reload();
		engineEdit.setHint("输入发动机号码");
		frameEdit.setHint("输入车架号码");
	}

	private void showCarType() {
		StringBuilder text = new StringBuilder();
		// Non-empty parts are joined with single spaces. For example, brand "A", an empty series
		// and model "C" give "A C"; if all three are empty, the choose-brand prompt is shown
		// instead.
		for (String part : new String[] { carInfo.getCar_brand(), carInfo.getCar_series(), carInfo.getCar_model() }) {
			if (!TextUtils.isEmpty(part)) {
				text.append(text.length() > 0 ? " " : "").append(part);
			}
		}
		carTypeText.setText(text.length() > 0 ? text.toString() : getString(R.string.string_choose_band));
	}

	private static String plateTypeName(int type) {
		// Only code 1 maps to the large-car name; any other code, including 0, shows the small-car
		// name.
		return type == 1 ? PLATE_TYPES[0] : PLATE_TYPES[1];
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_icon:
			finish();
			break;
		case R.id.right_text:
			save();
			break;
		case R.id.spinner_layout:
			optionPopup.setVisibility(View.VISIBLE);
			break;
		case R.id.car_brand:
			startActivityForResult(new Intent(this, ChooseCarActivity.class), REQUEST_BRAND);
			break;
		case R.id.haopai:
			startActivityForResult(new Intent(this, WheelDialogActivity.class), REQUEST_CAR_TYPE);
			break;
		case R.id.pic_select:
			Intent pick = new Intent(this, PickImageDialogActivity.class);
			pick.putExtra("isUserCarIcon", !TextUtils.isEmpty(carInfo.getCar_pic()));
			startActivityForResult(pick, REQUEST_PICTURE);
			break;
		case R.id.date_select:
			showDateDialog();
			break;
		default:
			break;
		}
	}

	private void showDateDialog() {
		Dialog dialog = new Dialog(this, R.style.AlertDialog);
		dialog.setContentView(R.layout.date_picker_dialog);
		DatePicker picker = (DatePicker) dialog.findViewById(R.id.date_picker);
		Calendar calendar = Calendar.getInstance();
		if (carInfo.getCar_buydate() > 0) {
			calendar.setTimeInMillis(carInfo.getCar_buydate());
		}
		// Calendar months are 0-based and passed on as they are; without a buy date, the picker
		// starts on today.
		picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), (DatePickerListener) null);
		dialog.findViewById(R.id.btn_positive).setOnClickListener(new CarBuyDateClickListener(this, picker, dialog));
		dialog.findViewById(R.id.btn_negative).setOnClickListener(new DismissClickListener2(this, dialog));
		datePopup = dialog;
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and results without data change nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_CAR_TYPE) {
			String type = data.getStringExtra("carno_type");
			// Any text other than the large-car name stores code 2.
			carInfo.setCarno_type(PLATE_TYPES[0].equals(type) ? 1 : 2);
			plateTypeText.setText(plateTypeName(carInfo.getCarno_type()));
			return;
		}
		// A "carinfo" array is applied whatever the request code. After a picture request with no
		// own picture, the series may have changed, so the image is reloaded.
		String[] chosen = data.getStringArrayExtra("carinfo");
		if (chosen != null) {
			applyChosenCar(chosen);
			if (requestCode == REQUEST_PICTURE && TextUtils.isEmpty(carInfo.getCar_pic())) {
				carImageLoader.reload();
			}
			return;
		}
		if (requestCode == REQUEST_PICTURE) {
			String pic = data.getStringExtra("pic");
			// A reset clears the picture so the series or default image shows, and clears the
			// pending upload flag.
			if ("userCarIconReset".equals(pic)) {
				carInfo.setCar_pic("");
				iconChanged = false;
			} else if (!TextUtils.isEmpty(pic)) {
				carInfo.setCar_pic(pic);
				// With scflag 0, a path that does not start with http is shown by imageUri as a
				// local file.
				carInfo.setCar_scflag(0);
				iconChanged = true;
			}
			carImageLoader.reload();
		}
	}

	/** {brand, series, brandId, seriesId} from the series list, or {brand, series, model}. */
	private void applyChosenCar(String[] chosen) {
		CarDatabaseQuery query = new CarDatabaseQuery();
		carInfo.setCar_brand(chosen[0]);
		carInfo.setCar_series(chosen[1]);
		// Four entries carry numeric ids, which are parsed directly; fewer entries have their ids
		// looked up by name. For example, {"A","B","12","34"} sets brand 12, series 34 and an
		// empty model.
		if (chosen.length >= 4) {
			carInfo.setCar_model("");
			carInfo.setBrandID(Integer.parseInt(chosen[2]));
			carInfo.setSeriesID(Integer.parseInt(chosen[3]));
		} else {
			carInfo.setCar_model(chosen.length > 2 ? chosen[2] : "");
			carInfo.setBrandID(query.getBrandIdByName(context, chosen[0]));
			carInfo.setSeriesID(query.getSeriesIdByName(context, chosen[1]));
		}
		showCarType();
	}

	/** The Configuration row for a plate: municipalities by their abbreviation, others by prefix. */
	private Configuration findConfiguration(String province, String plate) {
		List<Configuration> rows;
		// The four listed provinces match by abbreviation alone. Others match by abbreviation plus
		// the plate's first character: province P with plate "A12345" looks up prefix "PA".
		if (province.equals(getString(R.string.hu)) || province.equals(getString(R.string.jin))
				|| province.equals(getString(R.string.yu)) || province.equals(getString(R.string.jing))) {
			rows = DataSupport.where("provinceInitial=?", province).find(Configuration.class);
		} else {
			rows = DataSupport.where("carnoPrifix=?", province + plate.substring(0, 1)).find(Configuration.class);
		}
		// The first matching row is used; no row gives null, which save turns into limits of 99.
		return rows == null || rows.isEmpty() ? null : rows.get(0);
	}

	// A limit of 0 means the number is not needed, 99 any length, n at least n characters.
	private static boolean lengthOk(String value, int limit) {
		// For example, with limit 6, "12345" fails and "123456" passes; with limit 99, any
		// non-empty value passes.
		if (limit == 0) {
			return true;
		}
		if (limit == 99) {
			return value.length() > 0;
		}
		return value.length() >= limit;
	}

	private void save() {
		String province = provenceText.getText().toString();
		// Trimmed and upper-cased with Locale.US, so letter case and surrounding spaces do not
		// matter.
		String plate = plateEdit.getText().toString().trim().toUpperCase(Locale.US);
		String engine = engineEdit.getText().toString().trim().toUpperCase(Locale.US);
		String frame = frameEdit.getText().toString().trim().toUpperCase(Locale.US);
		// The plate must be exactly 6 characters after the province, for example "A12345". This
		// also gives findConfiguration a first character to read.
		if (plate.length() != 6) {
			ToastUtils.showToastText(context, "请填写正确车牌号码");
			plateEdit.requestFocus();
			return;
		}
		Configuration configuration = findConfiguration(province, plate);
		// Without a configuration row, both limits are 99, so each number only has to be
		// non-empty.
		int engineLimit = configuration == null ? 99 : configuration.getCarEngineLimit();
		int frameLimit = configuration == null ? 99 : configuration.getCarFrameNoLimit();
		if (!lengthOk(engine, engineLimit)) {
			ToastUtils.showToastText(context, "请输入正确的发动机号，" + Utils.setHint(engineLimit));
			engineEdit.requestFocus();
			return;
		}
		if (!lengthOk(frame, frameLimit)) {
			ToastUtils.showToastText(context, "请输入正确的车架号，" + Utils.setHint(frameLimit));
			frameEdit.requestFocus();
			return;
		}

		// Form fields are copied only after every check passes, so a rejected save leaves them out
		// of carInfo.
		carInfo.setCarnosf(province);
		carInfo.setCarno(plate);
		carInfo.setCar_engine(engine);
		carInfo.setCar_frameno(frame);
		carInfo.setCar_nickname(nicknameEdit.getText().toString().trim());
		if (TextUtils.isEmpty(carInfo.getUserno())) {
			carInfo.setUserno(prefs.getUserNo());
		}
		CarInfoDao dao = new CarInfoDao();
		// A new car becomes the default when the user has no stored cars yet.
		if (carInfo.getId() <= -1 && dao.listByUserno(context, prefs.getUserNo()).isEmpty()) {
			carInfo.setUc_isdefault(1);
		}

		// When signed in, uc_id 0 means the server has no copy, so the car is added; otherwise it
		// is updated. In both cases the listeners finish the save.
		if (prefs.isLoggedOn()) {
			if (carInfo.getUc_id() == 0) {
				getRequestManager().execute(new AddCarRequest(carInfo), new AddCarRequestListener(this));
			} else {
				getRequestManager().execute(new UpCarRequest(carInfo), new AddCarLogRequestListener(this));
			}
		} else {
			if (carInfo.getId() > -1) {
				dao.setDefault(context, carInfo);
			} else {
				dao.insert(context, carInfo);
			}
			// When signed out, the screen finishes right after the local write.
			finishSave(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses a showing date dialog before the activity goes away.
		if (datePopup != null && datePopup.isShowing()) {
			datePopup.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back closes the province popup first; only a second back leaves the screen.
		if (optionPopup.getVisibility() == View.VISIBLE) {
			optionPopup.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Shows the car picture: the user's own (on the server or a local file), else the series
	 * picture, else the default.
	 */
	public static class CarImageLoader {
		private final CarDetailActivity activity;
		/**
		 * Loading, empty and failed images all show default_car_img. Images are cached in memory
		 * and on disk and drawn with a corner radius of 300.
		 */
		private final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_car_img).showImageForEmptyUri(R.drawable.default_car_img)
				.showImageOnFail(R.drawable.default_car_img).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).displayer(new RoundedBitmapDisplayer(300)).build();

		CarImageLoader(CarDetailActivity activity) {
			this.activity = activity;
		}

		private String imageUri() {
			CarInfoItem car = activity.carInfo;
			String pic = car.getCar_pic();
			if (!TextUtils.isEmpty(pic)) {
				return pic.startsWith("http") || car.getCar_scflag() == 1 ? UrlConfig.getUserCarImageUrl(pic) : "file://" + pic;
			}
			// With no own picture, the series picture is used; series id 0 gives null, which
			// reload shows as the default image.
			return car.getSeriesID() != 0 ? UrlConfig.getSeriesImageUrl(car.getSeriesID()) : null;
		}

		/** Drops the current picture from the memory and disk caches. */
		public void refresh() {
			// Uses the same URI rule as reload, so the entries cleared are the ones that would be
			// shown.
			String uri = imageUri();
			if (uri != null) {
				ImageLoader loader = ImageLoader.getInstance();
				MemoryCacheUtils.removeFromCache(uri, loader.getMemoryCache());
				DiskCacheUtils.removeFromCache(uri, loader.getDiskCache());
			}
		}

		/** Shows the current picture again. */
		public void reload() {
			String uri = imageUri();
			if (uri == null) {
				activity.carImage.setImageResource(R.drawable.default_car_img);
			} else {
				ImageLoader.getInstance().displayImage(uri, activity.carImage, options);
			}
		}
	}

	// Accessors for the listener classes of this screen.

	public static Context getActivityContext(CarDetailActivity a) {
		return a.context;
	}

	public static CarInfoItem getCarInfo(CarDetailActivity a) {
		return a.carInfo;
	}

	/** True when a new picture from the phone waits to be sent to the server. */
	public static boolean needsIconUpload(CarDetailActivity a) {
		return a.iconChanged;
	}

	/** Sends the car's picture file to the server; UpdateCarIconRequestListener then saves. */
	public static void uploadCarIcon(CarDetailActivity a) {
		try {
			File file = new File(a.carInfo.getCar_pic());
			FileInputStream fis = new FileInputStream(file);
			// The buffer is sized from the file length and filled in a loop, because one read may
			// return fewer bytes; a negative count stops the loop.
			byte[] bytes = new byte[(int) file.length()];
			int read = 0;
			while (read < bytes.length) {
				int n = fis.read(bytes, read, bytes.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			fis.close();
			// The car is named by province abbreviation plus plate number: P and "A12345" give
			// "PA12345".
			String carno = a.carInfo.getCarnosf() + a.carInfo.getCarno();
			UpUserCarIconRequest upload = new UpUserCarIconRequest(file.getName(), bytes, carno);
			a.getRequestManager().execute(upload, new UpdateCarIconRequestListener(a));
		} catch (Exception e) {
			ToastUtils.showToastText(a.context, "保存失败!");
		}
	}

	public static void finishSave(CarDetailActivity a) {
		// RESULT_OK tells the caller the car changed, and the broadcast lets screens listening for
		// it refresh.
		a.setResult(RESULT_OK);
		a.sendBroadcast(new Intent("update_weizhang_info"));
		a.finish();
	}

	public static void setPickedDate(CarDetailActivity a, String date) {
		a.pickedDate = date;
	}

	public static String getPickedDate(CarDetailActivity a) {
		return a.pickedDate;
	}

	public static TextView getBuyDateView(CarDetailActivity a) {
		return a.buyDateText;
	}

	/** The shown buy date in milliseconds, 0 when none is shown. */
	public static long getBuyDateText(CarDetailActivity a) {
		try {
			// Text not in DATE_PATTERN fails to parse and gives 0.
			return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(a.buyDateText.getText().toString()).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	public static Dialog getDatePopup(CarDetailActivity a) {
		return a.datePopup;
	}

	public static void setDatePopup(CarDetailActivity a, Dialog dialog) {
		a.datePopup = dialog;
	}

	public static TextView getDetailTextView(CarDetailActivity a) {
		return a.provenceText;
	}

	public static String[] getOptionItems(CarDetailActivity a) {
		return a.optionItems;
	}

	public static View getOptionPopup(CarDetailActivity a) {
		return a.optionPopup;
	}

	public static CarImageLoader getCarImageLoader(CarDetailActivity a) {
		return a.carImageLoader;
	}
}
