/*
 * Runs the city search when Enter is released in the search box, then hides the soft keyboard
 * using the search box's window token.
 */
package com.welnelio.carmanager;

import android.view.KeyEvent;
import android.view.View;

import com.welnelio.carmanager.car.ChooseCityActivity;

public class CityKeyListener implements View.OnKeyListener {

    final ChooseCityActivity activity;

    public CityKeyListener(ChooseCityActivity activity) {
      this.activity = activity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean result;
      if (event.getAction() == KeyEvent.ACTION_UP) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
          ChooseCityActivity.filterCitiesOf(activity);
          DeviceUtils.hideKeyboard(ChooseCityActivity.getActivityContext(activity), ChooseCityActivity.getSearchBox(activity).getWindowToken());
        }
        // Every key-up event is reported as consumed, not just Enter. Key-down and other actions
        // are passed on.
        result = true;
      } else {
        result = false;
      }
      return result;
    }

  }
