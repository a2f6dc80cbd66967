/*
 * Runs a sticker application form whose province, city, plate, engine-number and frame-number
 * fields are driven by Configuration rows read through LitePal's DataSupport. onCreate binds the
 * views and sets defaults, then fillSavedInfo pre-fills them for a logged-on user and calls
 * applyCarConfiguration. That call stores the matching rows in the shared configurations field and
 * sets the province, city and hint text. Picker screens started with startActivityForResult report
 * back through onActivityResult, and submitForm checks every field against the first stored row
 * before sending an UpCarStickerRequest or showing a dialog. A broadcast receiver is registered in
 * onStart and unregistered in onStop, and static accessors let the separate listener and receiver
 * classes reach private members.
 */
package com.welnelio.carmanager.car;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.CarStickerSubmitListener;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.DismissClickListener3;
import com.welnelio.carmanager.EventLogger;
import com.welnelio.carmanager.FinishClickListener;
import com.welnelio.carmanager.PlateInputWatcher;
import com.welnelio.carmanager.PostActivityReceiver;
import com.welnelio.carmanager.ProvinceItemClickListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.StringArrayAdapter;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.ApplyTransferListener;
import com.welnelio.carmanager.CarInfoDao;
import com.welnelio.carmanager.account.RegistAndLogonActivity;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.model.Configuration;
import com.welnelio.carmanager.http.reqresp.UpCarStickerRequest;
import com.welnelio.carmanager.message.push.Utils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * A single onClick serves every clickable view; each listener registered in onCreate passes this
 * activity, and the view id picks the branch.
 */
public class YichetiePostActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * These are constant variables (final fields with constant initialisers), which is what lets
	 * onActivityResult use them as case labels; they must stay distinct so each result reaches the
	 * right branch.
	 */
	private final int topRequestCode = 17;
	private final int leftRequestCode = 12;
	private final int rightRequestCode = 13;

	private LinearLayout provinceLayout;
	private GridView provinceGrid;
	private EditText phoneEdit, userNoEdit, carCodeEdit, carFrameNoEdit,
			engineNoEdit, addressEdit;
	private TextView provinceInitialText, provinceText, cityText, saveText;
	private LinearLayout registLayout;

	private String[] provinceNames;
	/**
	 * Holds the last value a picker returned; depending on the request code it is used as a plate
	 * initial, a province name or a city name.
	 */
	private String selectedProvince;
	/**
	 * Rebuilt from the database on every province pick and every city click; it starts as an empty
	 * list so the first clear() is safe.
	 */
	private List<String> cityNames = new ArrayList<String>();
	/**
	 * Null until applyCarConfiguration first runs and replaced on every call, even with an empty
	 * list; submitForm refuses to submit while it is null or empty and takes its length limits
	 * from element 0.
	 */
	private List<Configuration> configurations;

	/**
	 * A new instance is created and registered in each onStart, and the same reference is
	 * unregistered in onStop.
	 */
	private PostActivityReceiver postInfoReceiver;

	private CarInfoItem carInfoItem;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed pickers change nothing; only RESULT_OK reads the "provence" extra.
		if (resultCode == RESULT_OK) {
			// 返回省级
			selectedProvince = data.getStringExtra("provence");

			switch (requestCode) {
			case topRequestCode:
				if (selectedProvince != null) {
					provinceInitialText.setText(selectedProvince);
				}

				// For example, an initial "X" and plate text "A12345" give the prefix "XA"; with
				// an empty plate field the prefix is the initial alone.
				String carnoPrifix = selectedProvince
						+ (TextUtils.isEmpty(carCodeEdit.getText()) ? "" : carCodeEdit
								.getText().toString().substring(0, 1));
				String carmessage = selectedProvince;
				applyCarConfiguration(carmessage, carnoPrifix);
				break;
			case leftRequestCode:
				if (selectedProvince != null) {
					provinceText.setText(selectedProvince);
				}
				// 管理右侧控件的值、读取左侧控件获取新的值
				cityNames.clear();
				// Loads every city row for the chosen province so the city field can be reset to a
				// value that belongs to it.
				for (Configuration configuration : DataSupport.where(
						"provinceName=?", selectedProvince).find(
						Configuration.class)) {
					cityNames.add(configuration.getCityName());
				}
				// For these four names the city is set to the province name itself rather than
				// taken from the database list.
				if (provinceText.getText().equals("北京")
						|| provinceText.getText().equals("天津")
						|| provinceText.getText().equals("上海")
						|| provinceText.getText().equals("重庆")) {
					cityText.setText(provinceText.getText());
				} else {
					// Only a single blank entry at the head of the list is dropped; the first
					// remaining city then becomes the default shown.
					if (!cityNames.isEmpty() && (cityNames.get(0) == null || cityNames.get(0).length() == 0)) {
						cityNames.remove(0);
					}
					if (!cityNames.isEmpty()) {
						cityText.setText(cityNames.get(0));
					}
				}

				break;
			case rightRequestCode:
				if (selectedProvince != null) {
					cityText.setText(selectedProvince);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Logs the event and opens the login screen with a boolean extra telling it the request
		// came from this form.
		case R.id.post_text_regist:
			EventLogger.logEvent(context, "regLoginCarSticker");
			Intent intent = new Intent(this, RegistAndLogonActivity.class);
			intent.putExtra("com.welnelio.carmanager.car.EXTRA.CAR_PASTE", true);
			startActivity(intent);
			break;
		case R.id.post_text_save://完成按钮
			submitForm();
			break;
		case R.id.post_text_top://京
			// Reveals the inline initial grid; a new ProvinceItemClickListener is attached on
			// every click, replacing the previous one.
			provinceLayout.setVisibility(View.VISIBLE);
			provinceGrid.setOnItemClickListener(new ProvinceItemClickListener(this));
			break;
		case R.id.post_text_left://北京
			Intent intent3 = new Intent(this, ProvenceActivity.class);
			// The full province list comes from resources; the reply is routed back through
			// leftRequestCode.
			intent3.putExtra("items", getResources().getStringArray(R.array.provence_detail));
			intent3.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			overridePendingTransition(R.anim.dialog_fade_in,
					R.anim.dialog_fade_out);
			startActivityForResult(intent3, leftRequestCode);
			break;
		case R.id.post_text_right://北京
			// The city list is rebuilt from whatever province is currently shown, with the same
			// defaulting rules as the province-pick branch of onActivityResult.
			cityNames.clear();
			for (Configuration configuration : DataSupport.where(
					"provinceName=?", provinceText.getText().toString()).find(
					Configuration.class)) {
				cityNames.add(configuration.getCityName());
			}
			if (provinceText.getText().equals("北京")
					|| provinceText.getText().equals("天津")
					|| provinceText.getText().equals("上海")
					|| provinceText.getText().equals("重庆")) {
				cityText.setText(provinceText.getText());
			} else {
				if (!cityNames.isEmpty() && (cityNames.get(0) == null || cityNames.get(0).length() == 0)) {
					cityNames.remove(0);
				}
				if (!cityNames.isEmpty()) {
					cityText.setText(cityNames.get(0));
				}
			}
			
			// With no city rows the picker is not opened and only the defaulting above takes
			// effect.
			if (cityNames.size() != 0) {
				Intent intent4 = new Intent(this, ProvenceActivity.class);
				// Copies the list into an array because the extra is passed as a String[].
				String[] city = new String[cityNames.size()];
				for (int i = 0; i < cityNames.size(); i++) {
					city[i] = cityNames.get(i);
				}
				intent4.putExtra("items", city);
				intent4.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				overridePendingTransition(R.anim.dialog_fade_in,
						R.anim.dialog_fade_out);
				startActivityForResult(intent4, rightRequestCode);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yichetie_post);

		provinceLayout = (LinearLayout) findViewById(R.id.linearlayout_post);
		provinceGrid = (GridView) findViewById(R.id.grid_post);
		phoneEdit = (EditText) findViewById(R.id.post_edit_phone);
		userNoEdit = (EditText) findViewById(R.id.post_edit_usno);
		carCodeEdit = (EditText) findViewById(R.id.post_edit_carcode);
		carFrameNoEdit = (EditText) findViewById(R.id.post_edit_carcrim);
		engineNoEdit = (EditText) findViewById(R.id.post_edit_engineno);
		addressEdit = (EditText) findViewById(R.id.post_edit_address);
		provinceInitialText = (TextView) findViewById(R.id.post_text_top);
		registLayout = (LinearLayout) findViewById(R.id.post_text_regist);
		saveText = (TextView) findViewById(R.id.post_text_save);
		provinceText = (TextView) findViewById(R.id.post_text_left);
		cityText = (TextView) findViewById(R.id.post_text_right);
		
		// The same array backs the grid adapter and is handed out by getProvinceNames.
		provinceNames = getResources().getStringArray(R.array.provence);
		StringArrayAdapter adapter = new StringArrayAdapter(this, provinceNames);
		provinceGrid.setAdapter(adapter);

		saveText.setOnClickListener(this);
		registLayout.setOnClickListener(this);
		provinceInitialText.setOnClickListener(this);
		provinceInitialText.setText("京");
		provinceText.setOnClickListener(this);
		provinceText.setText("北京");
		cityText.setOnClickListener(this);
		cityText.setText("北京");

		// Attached before fillSavedInfo, so the saved plate written by setText there also reaches
		// the watcher.
		carCodeEdit.addTextChangedListener(new PlateInputWatcher(this));

		// May overwrite the defaults set just above with stored user and car data.
		fillSavedInfo();

		// Re-applies the four-name rule in case fillSavedInfo left one of those provinces with a
		// different city.
		if (provinceText.getText().equals("北京")
				|| provinceText.getText().equals("天津")
				|| provinceText.getText().equals("上海")
				|| provinceText.getText().equals("重庆")) {
			cityText.setText(provinceText.getText());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// Pairs with the registration in onStart, so the receiver is active only while the
		// activity is started.
		unregisterReceiver(postInfoReceiver);
		super.onStop();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	protected void onStart() {
		// Listens only for the "update_post_infomation" action; the receiver gets this activity
		// and a null second argument.
		IntentFilter filterSetting = new IntentFilter();
		filterSetting.addAction("update_post_infomation");
		postInfoReceiver = new PostActivityReceiver(this, null);
		super.registerReceiver(postInfoReceiver, filterSetting);
		super.onStart();
	}

	/**
	 * 读取已保存的个人信息和车辆信息
	 */
	private void fillSavedInfo() {
		// Nothing is filled when logged off; otherwise the register entry is hidden and phone and
		// recipient come from prefs.
		if (prefs.isLoggedOn()) {
			registLayout.setVisibility(View.GONE);
			phoneEdit.setText(prefs.getPhoneNumber());
			userNoEdit.setText(prefs.getUserNo());
			CarInfoDao carInfoDao = new CarInfoDao();
			carInfoItem = carInfoDao.findDefault(context);
			if (carInfoItem != null) {
				carCodeEdit.setText(carInfoItem.getCarno());
				carFrameNoEdit.setText(carInfoItem.getCar_frameno());
				engineNoEdit.setText(carInfoItem.getCar_engine());
				provinceInitialText.setText(carInfoItem.getCarnosf());
				String carnosf = carInfoItem.getCarnosf();
				// Needs a non-empty saved plate for substring(0, 1); with initial "X" and plate
				// "A12345" the lookup prefix is "XA".
				String carnoPrifix = carnosf
						+ carInfoItem.getCarno().substring(0, 1);
				applyCarConfiguration(carnosf, carnoPrifix);
			}
		}
	}

	private void applyCarConfiguration(String carmessage, String carnoPrifix) {
		// For these four initials rows are matched by provinceInitial alone; any other initial is
		// matched by the two-character carnoPrifix.
		if (carmessage.equals("沪") || carmessage.equals("津")
				|| carmessage.equals("渝") || carmessage.equals("京")) {
			configurations = DataSupport.where("provinceInitial=?", carmessage)
					.find(Configuration.class);
		} else {
			configurations = DataSupport.where("carnoPrifix=?", carnoPrifix)
					.find(Configuration.class);
		}

		// Only the first matching row is used; when nothing matches, province and city are left
		// unchanged and the hints fall back to fixed prompts.
		if (configurations.size() != 0) {
			if (carmessage.equals("沪") || carmessage.equals("津")
					|| carmessage.equals("渝") || carmessage.equals("京")) {
				provinceText.setText(configurations.get(0).getProvinceName());
				cityText.setText(provinceText.getText());
			} else {
				provinceText.setText(configurations.get(0).getProvinceName());
				cityText.setText(configurations.get(0).getCityName());
			}
			// Utils.setHint builds the hint text from the row's required length.
			engineNoEdit.setHint(Utils.setHint(configurations.get(0)
					.getCarEngineLimit()));
			carFrameNoEdit.setHint(Utils.setHint(configurations.get(0)
					.getCarFrameNoLimit()));
		} else {
			engineNoEdit.setHint("输入发动机号码");
			carFrameNoEdit.setHint("输入车架号码");
		}
	}

	public void submitForm() {
		String userNo = userNoEdit.getText().toString();
		String phone = phoneEdit.getText().toString();

		String address = addressEdit.getText().toString();
		String provincecity = provinceText.getText().toString()
				+ cityText.getText().toString();
		String addressAll = provincecity + address;
		String engineNo = engineNoEdit.getText().toString();
		String CFno = carFrameNoEdit.getText().toString();

		// Checks run in a fixed order (phone, plate, configuration, engine, frame, address,
		// recipient), and the first failure shows a toast and stops; the phone length is measured
		// after trim, but the untrimmed text is what gets sent.
		if (phone.trim().length() == 11) {
			// The plate field must hold exactly 6 characters, since the initial is kept in a
			// separate view.
			if (carCodeEdit.getText().length() != 6) {
				ToastUtils.showToastText(context, "请填写正确车牌号码");
				return;
			} else {
				if (configurations == null || configurations.size() == 0) {
					ToastUtils.showToastText(this, "请输入正确的车牌号");
					return;
				} else {
					Configuration configuration = configurations.get(0);

					// 限制为0表示不需要填写，99表示不限制长度
					if (engineNo != null && engineNo.length() != 0
							|| configuration.getCarEngineLimit() == 0) {
						if (engineNo != null
								&& engineNo.length() >= configuration
										.getCarEngineLimit()
								|| configuration.getCarEngineLimit() == 0
								|| configuration.getCarEngineLimit() == 99) {
							// The frame number follows the same rule against getCarFrameNoLimit;
							// CFno comes from toString and is not null here.
							if (CFno != null
									&& (CFno.length() != 0
									|| configuration.getCarFrameNoLimit() == 0)) {
								if (CFno != null
										&& CFno.length() >= configuration
												.getCarFrameNoLimit()
										|| configuration
												.getCarFrameNoLimit() == 0
										|| configuration
												.getCarFrameNoLimit() == 99) {
									if (TextUtils.isEmpty(address)) {
										ToastUtils.showToastText(context,
												"请填写收件地址");
										return;
									} else if (TextUtils
											.isEmpty(userNo)) {
										ToastUtils.showToastText(context,
												"请填写收件人");
										return;
									} else {
										// A logged-on user who has already applied sees a dialog:
										// non-members (vipType 0) can only close the screen, while
										// others can confirm, which hands the address, recipient
										// and phone to CarStickerSubmitListener.
										if (prefs.isLoggedOn()) {
											if (prefs.isRequestedYct()) {
												if (prefs.getVipType() == 0) {
													// 非会员不能申请
													CustomAlertDialog
															.create(this)
															.setMessage(
																	"非会员不能再次申请")
															.setPositiveButton(
																	new FinishClickListener(
																			this))
															.show();
												} else {
													// 再次申请需要积分兑换
													CustomAlertDialog
															.create(this)
															.setMessage(
																	"再次申请需要利用500积分兑换")
															.setPositiveButton(
																	new CarStickerSubmitListener(
																			this,
																			addressAll,
																			userNo,
																			phone))
															.setNegativeButton(
																	new DismissClickListener3(
																			this))
															.show();
												}
											} else {
												// 第一次直接申请
												UpCarStickerRequest transfer = new UpCarStickerRequest(
														0,
														addressAll,
														userNo,
														"",
														phone,
														carCodeEdit
																.getText()
																.toString(),
														carFrameNoEdit
																.getText()
																.toString(),
														engineNoEdit
																.getText()
																.toString());

												getRequestManager().execute(transfer,
														new ApplyTransferListener(
																this,
																context,
																true,
																"申请移车贴"));
											}
										} else {
											// A logged-off user skips the repeat check and sends
											// the same request that a first-time logged-on
											// application sends.
											UpCarStickerRequest transfer = new UpCarStickerRequest(
													0,
													addressAll,
													userNo,
													"",
													phone,
													carCodeEdit
															.getText()
															.toString(),
													carFrameNoEdit
															.getText()
															.toString(),
													engineNoEdit
															.getText()
															.toString());
											getRequestManager().execute(transfer,
													new ApplyTransferListener(
															this,
															context,
															true,
															"申请移车贴"));
										}
									}
								} else {
									ToastUtils.showToastText(this,
											"请输入正确的车架号");
									carFrameNoEdit.requestFocus();
									return;
								}
							} else {
								ToastUtils.showToastText(this, "请输入正确的车架号");
								carFrameNoEdit.requestFocus();
								return;
							}
						} else {
							ToastUtils.showToastText(this, "请输入正确的发动机号");
							engineNoEdit.requestFocus();
							return;
						}
					} else {
						ToastUtils.showToastText(this, "请输入正确的发动机号");
						engineNoEdit.requestFocus();
						return;
					}
				}
			}

		} else if (!TextUtils.isEmpty(phone)) {
			ToastUtils.showToastText(context, "手机号填写错误");
		} else {
			ToastUtils.showToastText(context, "请填写手机号码");
		}

	}

	// Accessors for the listener and receiver classes of this screen.

	public static Context getActivityContext(YichetiePostActivity a) {
		return a.context;
	}

	public static EditText getCarCodeEdit(YichetiePostActivity a) {
		return a.carCodeEdit;
	}

	public static EditText getCarFrameNoEdit(YichetiePostActivity a) {
		return a.carFrameNoEdit;
	}

	public static EditText getEngineNoEdit(YichetiePostActivity a) {
		return a.engineNoEdit;
	}

	public static TextView getTopText(YichetiePostActivity a) {
		return a.provinceInitialText;
	}

	/**
	 * Returns the field's array reference itself.
	 */
	public static String[] getProvinceNames(YichetiePostActivity a) {
		return a.provinceNames;
	}

	public static LinearLayout getProvinceLayout(YichetiePostActivity a) {
		return a.provinceLayout;
	}

	/**
	 * Lets the listener classes run the private lookup, for example after a new initial is picked
	 * from the grid.
	 */
	public static void applyCarConfig(YichetiePostActivity a, String carmessage, String carnoPrifix) {
		a.applyCarConfiguration(carmessage, carnoPrifix);
	}

	/**
	 * Re-runs the saved-data fill, which returns early while prefs reports the user as logged off.
	 */
	public static void reloadSavedInfo(YichetiePostActivity a) {
		a.fillSavedInfo();
	}
}
