/*
 * Runnable that writes the parts of a CityClientInfo, updates the stored database version, and
 * then sends empty message 0 to the given handler.
 */
package com.welnelio.carmanager;

import android.os.Handler;

import com.welnelio.carmanager.http.model.CityClientInfo;

import org.litepal.crud.DataSupport;

class SaveCityDataTask implements Runnable
{
   final MainActivity activity;
   private final CityClientInfo info;
   private final Handler handler;

   SaveCityDataTask(final MainActivity activity, final CityClientInfo info,
      final Handler handler)
   {
      this.activity = activity;
      this.info = info;
      this.handler = handler;
   }// -- SaveCityDataTask()

   @Override
   public void run()
   {
      // This is a substring test, so any stored version containing "0.9", such as "0.9.2" or
      // "10.9", takes the saveAll branch. Other versions go through the per-type helpers.
      if (activity.prefs.getDatabaseVersion().contains("0.9")) {
         DataSupport.saveAll(info.getCateList());
         DataSupport.saveAll(info.getDetails());
         DataSupport.saveAll(info.getFeatList());
      }
      else {
         CarManagerUtils.saveCategories(info.getCateList());
         CarManagerUtils.saveCityFeatures(info.getDetails());
         CarManagerUtils.saveFeatures(info.getFeatList());
      }
      // City configurations are saved on both branches.
      CarManagerUtils.saveConfigurations(info.getCityList());

      // The version is replaced only when new_ver is non-null and non-empty. Otherwise the old
      // value decides the branch on the next run.
      if (info.getNew_ver() != null && info.getNew_ver().length() != 0) {
         activity.prefs.setDatabaseVersion(info.getNew_ver());
      }

      // The message is sent only after every save has returned, so the receiver runs after the
      // data is written.
      handler.sendEmptyMessage(0);
   }
}
