/*
 * Concrete fragment on SupportFragment that logs each lifecycle callback under a per-class tag,
 * passing every call to the superclass first. On attach it keeps the host activity as context, its
 * App and an AppPreferences built on that context, all null before onAttach. Saved-state bundles
 * are logged as text built by LogUtil.formatBundle.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoggingFragment extends SupportFragment {
    /**
     * Built from getClass() at construction, so a subclass logs under its own tag.
     */
    protected final String tag = LogUtil.getTag(getClass());
    protected Context context;
	protected App app;
	protected AppPreferences dataHelper;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.d(tag, "onAttach()");
        // Throws ClassCastException if the application is not an App, leaving context and
        // dataHelper unset.
        app = (App) activity.getApplication();
        this.context = activity;
        // Rebuilt on every attach so it is bound to the current activity.
        dataHelper = new AppPreferences(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(tag, "onCreate(%s)", LogUtil.formatBundle("", savedInstanceState));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(tag, "onActivityCreated(%s)", LogUtil.formatBundle("", savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Logged before super, because the superclass view is returned as is.
        LogUtil.d(tag, "onCreateView(%s,%s,%s)", inflater, container, LogUtil.formatBundle("", savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(tag, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d(tag, "onDestroyView()");
    }

    @Override
    public void onDetach() {
        // context, app and dataHelper keep their values after detach.
        super.onDetach();
        LogUtil.d(tag, "onDetach()");
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        LogUtil.d(tag, "onInflate(%s,%s,%s)", activity, attrs, LogUtil.formatBundle("", savedInstanceState));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.d(tag, "onLowMemory()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(tag, "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(tag, "onResume()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Logging after super shows the entries the superclass added to outState.
        super.onSaveInstanceState(outState);
        LogUtil.d(tag, "onSaveInstanceState(%s)", LogUtil.formatBundle("", outState));
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(tag, "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d(tag, "onStop()");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d(tag, "onViewCreated(%s,%s)", view, LogUtil.formatBundle("", savedInstanceState));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LogUtil.d(tag, "onViewStateRestored(%s)", LogUtil.formatBundle("", savedInstanceState));
    }
}
