package com.welnelio.carmanager;

import android.content.Context;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgressListener;

/**
 * Sends requests through the bound request service and calls their callbacks back on the main
 * thread. Started with init, stopped with release (pending callbacks are then dropped).
 */
public class SpiceRequestBase extends SpiceManager {

	public SpiceRequestBase(Class<? extends SpiceService> spiceServiceClass) {
		super(spiceServiceClass);
	}

	/**
	 * Binds with the application context, so a receiver's context will do.
	 */
	public void init(Context context) {
		// The application context outlives any activity, so the binding holds no activity.
		start(context.getApplicationContext());
	}

	public void release() {
		shouldStop();
	}

	/**
	 * A callback that is also a ProgressListener gets the request's progress too.
	 */
	public <T extends BaseResponse2> void execute(BaseRequest<T> request, RequestCallback<? super T> callback) {
		// The wrapper implements both RoboSpice listener types, so progress is offered to every
		// callback.
		execute(request, new CallbackListener<T>(callback));
	}

	/** Hands RoboSpice's callbacks on to a RequestCallback. */
	private static final class CallbackListener<T> implements RequestListener<T>, RequestProgressListener {
		private final RequestCallback<? super T> callback;

		CallbackListener(RequestCallback<? super T> callback) {
			this.callback = callback;
		}

		@Override
		public void onRequestSuccess(T result) {
			callback.onRequestSuccess(result);
		}

		@Override
		public void onRequestFailure(SpiceException e) {
			// The wrapped cause, when there is one, is what the callback sees. Its toString, e.g.
			// "java.net.SocketTimeoutException: …", becomes the message.
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			callback.onRequestFailure(new RequestError(cause.toString(), cause));
		}

		@Override
		public void onRequestProgressUpdate(com.octo.android.robospice.request.listener.RequestProgress progress) {
			// Callbacks that are not ProgressListeners never see progress.
			if (callback instanceof ProgressListener) {
				((ProgressListener) callback).onRequestProgressUpdate(
						new RequestProgress(progress.getStatus(), progress.getProgress()));
			}
		}
	}
}
