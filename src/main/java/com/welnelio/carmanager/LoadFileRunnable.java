package com.welnelio.carmanager;

/**
 * Runs the app's copying of its asset databases (on the "gxwsapplication" thread). A failed copy
 * is logged instead of ending the process.
 */
class LoadFileRunnable implements Runnable {
	private final App app;

	LoadFileRunnable(App app) {
		this.app = app;
	}

	@Override
	public void run() {
		try {
			app.loadFile();
		} catch (RuntimeException e) {
			LogUtil.e(LogUtil.getTag(App.class), e, "loadFile");
		}
	}
}
