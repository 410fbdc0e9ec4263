// Stand-in for the ad network SDK's rewarded movie ad (no registry serves it, and an ad service is
// not rebuilt): a preload succeeds for any non-empty app id, and a playback ends when the UI thread
// next runs, or at once, interrupted, when the activity pauses.
package jp.tjkapp.adfurikunsdk.movieReward;

import android.app.Activity;
import android.os.Handler;

public class AdfurikunMovieReward {
	public interface Inf_StateListener {
		void onStartPreload(MovieRewardData data);
		void onPrepareSuccess(MovieRewardData data);
		void onFailurePreload(MovieRewardData data);
	}

	public interface Inf_ActionListener {
		void onStartPlaying(MovieRewardData data);
		void onFinishedPlaying(MovieRewardData data);
		void onFailedPlaying(MovieRewardData data);
	}

	private final String mAppId;
	private final Activity mActivity;
	private Inf_StateListener mStateListener;
	private Inf_ActionListener mPlaying = null;
	private boolean mPrepared = false;

	public AdfurikunMovieReward(String appId, Activity activity) {
		mAppId = appId;
		mActivity = activity;
	}

	public void setStateListener(Inf_StateListener listener) {
		mStateListener = listener;
		reload();
	}

	public void reload() {
		mStateListener.onStartPreload(data());
		mPrepared = mAppId != null && !mAppId.isEmpty();
		if (mPrepared)
			mStateListener.onPrepareSuccess(data());
		else
			mStateListener.onFailurePreload(data());
	}

	public boolean isPrepared() {
		return mPrepared;
	}

	public void play(final Inf_ActionListener listener) {
		mPrepared = false;
		mPlaying = listener;
		listener.onStartPlaying(data());
		new Handler(mActivity.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				end(listener, true);
			}
		});
	}

	private void end(Inf_ActionListener listener, boolean finished) {
		if (mPlaying != listener)
			return;
		mPlaying = null;
		if (finished)
			listener.onFinishedPlaying(data());
		else
			listener.onFailedPlaying(data());
	}

	public void onPause() {
		if (mPlaying != null)
			end(mPlaying, false);
	}

	public void onResume() {
	}

	public void onDestroy() {
		mPrepared = false;
	}

	private MovieRewardData data() {
		MovieRewardData data = new MovieRewardData();
		data.adnetworkKey = mAppId;
		data.adnetworkName = "stand-in";
		return data;
	}
}
