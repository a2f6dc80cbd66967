/*
 * Edits the user's profile (nickname, real name, riding-age date, address and email): onCreate
 * fills the fields from prefs, and the title bar's right text saves them. Saving copies the values
 * into a UserProfileInfo and sends an UpInfoResquest with UserInfoChangeRequestListener, and the
 * static callApplyUserInfo lets outside code write that object back into prefs. The riding-age
 * date is chosen in a dialog with a DatePicker, shown as text in date_format, and parsed back to a
 * long on save. The left text closes the screen.
 */
package com.welnelio.carmanager.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.TimeFormatter;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.http.reqresp.UpInfoResquest;
import com.welnelio.carmanager.UserProfileInfo;
import com.welnelio.carmanager.BirthdayPickListener;
import com.welnelio.carmanager.DatePickConfirmListener;
import com.welnelio.carmanager.DialogDismissClickListener;
import com.welnelio.carmanager.UserInfoChangeRequestListener;
import com.welnelio.carmanager.view.CustomEditText;
import com.welnelio.carmanager.widget.datepicker.DatePicker;

import java.util.Calendar;

/**
 * 用户详情
 */
public class UserInfoDetailActivity extends BaseActivity implements
    View.OnClickListener {
  private CustomEditText nickNameEdit;
  private CustomEditText realNameEdit;
  private TextView rideAgeText;
  private CustomEditText addressEdit;
  private CustomEditText emailEdit;
  private LinearLayout ageLayout;
  
  /**
   * Only read and written through the static accessors.
   */
  private String userNo;
  /**
   * Created on the first save click; applyUserInfo needs it to be non-null.
   */
  private UserProfileInfo userInfo = null;

  // 供外部监听器访问的方法
  public static void callApplyUserInfo(UserInfoDetailActivity activity) {
    activity.applyUserInfo();
  }

  public static void setUserNo(UserInfoDetailActivity activity, String userNo) {
    activity.userNo = userNo;
  }

  public static TextView getRideAgeText(UserInfoDetailActivity activity) {
    return activity.rideAgeText;
  }

  public static String getUserNo(UserInfoDetailActivity activity) {
    return activity.userNo;
  }

  /**
   * Reads back the slots that saveUserInfo filled: token holds the nickname, sessionKey the real
   * name, avatar the address, password the email and timestamp the riding age.
   */
  private void applyUserInfo() {
    prefs.setNickname(userInfo.getToken());
    prefs.setRealName(userInfo.getSessionKey());
    prefs.setAddress(userInfo.getAvatar());
    prefs.setMail(userInfo.getPassword());
    prefs.setRideAge(userInfo.getTimestamp());
  }
  
  /**
   * userInfo is updated before the request is sent, so applyUserInfo sees the new values whenever
   * it runs.
   */
  private void saveUserInfo(String nickName, String realName, long rideAge,
      String address, String email) {
    userInfo.setToken(nickName);
    userInfo.setSessionKey(realName);
    userInfo.setTimestamp(rideAge);
    userInfo.setAvatar(address);
    userInfo.setPassword(email);
    UpInfoResquest request = new UpInfoResquest(nickName, realName, rideAge,
        address, email);
    getRequestManager().execute(request, new UserInfoChangeRequestListener(this));
  }

  private void initTitleBar() {
    TextView leftText = (TextView) findViewById(R.id.left_text);
    TextView rightText = (TextView) findViewById(R.id.right_text);

    TextView title = (TextView) findViewById(R.id.title);
    title.setText(getString(R.string.string_user_info));

    leftText.setVisibility(View.VISIBLE);
    rightText.setVisibility(View.VISIBLE);

    leftText.setOnClickListener(this);
    rightText.setOnClickListener(this);
  }

  private void fillViews() {
    nickNameEdit.setText(prefs.getNickname());
    realNameEdit.setText(prefs.getRealName());
    emailEdit.setText(prefs.getMail());
    // A riding age of 0 or less leaves the text empty, and the save path then reads it as 0.
    if (prefs.getRideAge() > 0)
      rideAgeText.setText(TimeFormatter.format(prefs.getRideAge(),
          getResources().getString(R.string.date_format)));
    addressEdit.setText(prefs.getAddress());
  }
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_info_activity);

    nickNameEdit = (CustomEditText) findViewById(R.id.nick_name);
    realNameEdit = (CustomEditText) findViewById(R.id.real_name);
    emailEdit = (CustomEditText) findViewById(R.id.email);
    rideAgeText = (TextView) findViewById(R.id.ride_age);
    ageLayout = (LinearLayout) findViewById(R.id.age_layout);
    addressEdit = (CustomEditText) findViewById(R.id.address);
    // The action bar is hidden; initTitleBar wires the layout's own left and right text as close
    // and save.
    getSupportActionBar().hide();
    ageLayout.setOnClickListener(this);

    initTitleBar();

    fillViews();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.left_text:
        finish();
        break;
      case R.id.right_text:
        if (userInfo == null) {
          userInfo = new UserProfileInfo();
        }
        long rideAge = 0;
        Log.i("1111", "age = " + rideAge);
        // Empty text keeps rideAge at 0; otherwise the text is parsed with the same date_format
        // used by fillViews.
        if (!TextUtils.isEmpty(rideAgeText.getText().toString()))
          rideAge = TimeFormatter.parse(rideAgeText.getText().toString(),
              getResources().getString(R.string.date_format));
        Log.i("2222", "age = " + rideAge);
        // When every field is empty the screen just closes, without sending a request.
        if ("".equals(nickNameEdit.getText().toString())
            && "".equals(realNameEdit.getText().toString())
            && "".equals(rideAgeText.getText().toString())
            && "".equals(addressEdit.getText().toString())
            && "".equals(emailEdit.getText().toString()))
          finish();
        else {
          // A nickname over 6 characters blocks saving: 7 characters shows a toast and returns,
          // while exactly 6 is accepted.
          if (nickNameEdit.getText().toString().length() > 6) {
            ToastUtils.showToastText(context, getResources().getString(R.string.nickname_length_limit));
            return;
          }
          saveUserInfo(nickNameEdit.getText().toString(),
              realNameEdit.getText().toString(), rideAge, addressEdit.getText()
                  .toString(), emailEdit.getText().toString());
          Log.i("1111", "bao cun cheng gong");
        }
        break;
      case R.id.age_layout:
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        int initYear = c.get(Calendar.YEAR);
        int initMonth = c.get(Calendar.MONTH);
        int initDay = c.get(Calendar.DAY_OF_MONTH);
        final Dialog dateDialog = new Dialog(UserInfoDetailActivity.this,
            R.style.AlertDialog);

        LayoutInflater inflater = LayoutInflater
            .from(UserInfoDetailActivity.this);
        final View dateView = inflater.inflate(R.layout.date_picker_dialog,
            null);
        final DatePicker datePicker = (DatePicker) dateView
            .findViewById(R.id.date_picker);
        // 20 * 365 * 24 * 3600 is 630,720,000, which still fits in an int, and multiplying by the
        // long 1000l gives 630,720,000,000 ms, about twenty 365-day years before now.
        datePicker.setMinDate(System.currentTimeMillis() - 20 * 365 * 24 * 3600 * 1000l); // 最小时间
        // No date later than now can be picked.
        datePicker.setMaxDate(System.currentTimeMillis()); // 最大时间

        datePicker.setCalendarViewShown(false);
        Button btnPositive = (Button) dateView
            .findViewById(R.id.btn_positive);
        Button btnNegative = (Button) dateView
            .findViewById(R.id.btn_negative);
        // BirthdayPickListener receives date changes, and the confirm and cancel listeners hold
        // the dialog so they can act on it.
        datePicker.init(initYear, initMonth, initDay, new BirthdayPickListener(this));
        btnPositive.setOnClickListener(new DatePickConfirmListener(this, datePicker,
            dateDialog));
        btnNegative
            .setOnClickListener(new DialogDismissClickListener(this, dateDialog));
        dateDialog.setContentView(dateView);
        dateDialog.show();
        break;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }
}
