package com.welnelio.carmanager;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressWebChromeClient extends WebChromeClient
{
   final ProgressWebView progressView;

   public ProgressWebChromeClient(final ProgressWebView progressView)
   {
      this.progressView = progressView;
   }// -- ProgressWebChromeClient()

   @Override
   public void onGeolocationPermissionsShowPrompt(final String origin,
      final GeolocationPermissions.Callback callback)
   {
      super.onGeolocationPermissionsShowPrompt(origin, callback);
      callback.invoke(origin, true, false);
   }// -- onGeolocationPermissionsShowPrompt()

   @Override
   public void onProgressChanged(final WebView view, final int newProgress)
   {
      if (newProgress == 100) {
         progressView.progressBar.setVisibility(View.GONE);// 加载完网页进度条消失
      }
      else {
         if (progressView.progressBar.getVisibility() == View.GONE) {
            progressView.progressBar.setVisibility(View.VISIBLE);// 开始加载网页时显示进度条
         }
         progressView.progressBar.setProgress(newProgress);// 设置进度值
      }
      super.onProgressChanged(view, newProgress);
   }// -- onProgressChanged()

}
