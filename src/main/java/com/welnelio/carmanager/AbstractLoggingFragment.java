/*
 * Base fragment on SupportBaseFragment that logs each lifecycle callback under a per-class tag
 * and, on attach, stores the host activity as context, its App and an AppPreferences built on that
 * context. Each override calls the superclass and logs, so lifecycle behaviour is unchanged.
 * Saved-state bundles are turned into text with LogUtil.formatBundle before logging. Subclasses
 * read app, context and dataHelper, which stay null until onAttach has run;
 * LocationObserverFragment depends on app being set here.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractLoggingFragment extends SupportBaseFragment {
    /**
     * Computed from getClass() when the instance is built, so each subclass logs under its own tag
     * and not this base class's.
     */
    protected final String tag = LogUtil.getTag(getClass());
    protected Context context;
	protected App app;
	protected AppPreferences dataHelper;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.d(tag, "onAttach()");
        // The cast requires the application class to be App; any other application class throws
        // ClassCastException here, before context and dataHelper are set.
        app = (App) activity.getApplication();
        this.context = activity;
        // A new AppPreferences is built on every attach, so a re-attached fragment gets one bound
        // to the new activity.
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
        // Unlike the other callbacks, this one logs before calling super, because the superclass
        // result is returned unchanged.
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
        // The context, app and dataHelper fields are not cleared on detach and still point at the
        // old activity afterwards.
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
        // Logged after super so the output includes what the superclass wrote into outState.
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
