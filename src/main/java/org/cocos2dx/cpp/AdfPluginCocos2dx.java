/*
 * Wraps one movie-reward ad object for native game code. initInter builds it on the UI thread with
 * a state listener that only logs preload progress, and showInter plays it once it is prepared.
 * Playback callbacks call three native methods to tell native code about start, completion and
 * end. The shared static mReward stays null until the posted runnable runs, so showInter and the
 * lifecycle hooks do nothing before then.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import jp.tjkapp.adfurikunsdk.movieReward.AdfurikunMovieReward;
import jp.tjkapp.adfurikunsdk.movieReward.MovieRewardData;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdfPluginCocos2dx {
	// 動画リワード用
	static AdfurikunMovieReward mReward = null;
	
	/**
	 * Casts the cocos2dx context, so it must be an Activity.
	 */
	private static Activity getCurrentActivity() {
		return (Activity) Cocos2dxActivity.getContext();
	}
	
	static public void initInter(final String sid)
	{
		/**
		 * 動画リワードの準備
		 */
		getCurrentActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Assigned inside the UI-thread runnable, so mReward is still null right after
				// initInter returns.
				mReward = new AdfurikunMovieReward(sid, getCurrentActivity());
				// 動画の状態を受け取るリスナー
				mReward.setStateListener(new AdfurikunMovieReward.Inf_StateListener() {
					@Override
					public void onStartPreload(MovieRewardData data) {
						// 動画の事前読み込みを開始したときに呼ばれます
						Log.v("AdfPluginCocos2dx", "動画の事前読み込みを開始しました。"+data.adnetworkKey+":"+data.adnetworkName);
					}

					@Override
					public void onPrepareSuccess(MovieRewardData data) {
						// 動画の事前読み込みが完了したときに呼ばれます
						Log.v("AdfPluginCocos2dx", "動画の準備が完了しました。"+data.adnetworkKey+":"+data.adnetworkName);
					}

					@Override
					public void onFailurePreload(MovieRewardData data) {
						// 動画の事前読み込みが失敗したときに呼ばれます
						Log.v("AdfPluginCocos2dx", "動画の事前読み込みが失敗しました。"+data.adnetworkKey+":"+data.adnetworkName);
					}
				});
			}
		});
	}

	static public void showInter() {
		showMovieReward();
	}
	
	/**
	 * 動画広告の再生 Start
	 */
	private static void showMovieReward() {
		// When it is missing or not prepared, this only logs and no native method is called, so
		// native code gets no end signal for this request.
		if (mReward != null && mReward.isPrepared()) {
			mReward.play(new AdfurikunMovieReward.Inf_ActionListener() {
				// 動画広告の再生を開始したときに呼ばれます
				@Override
				public void onStartPlaying(MovieRewardData data) {
					Log.v("AdfPluginCocos2dx", "動画広告の再生を開始しました。("+data.adnetworkKey+":"+data.adnetworkName+")");
					startInter();
				}

				// 動画広告の再生が完了したときに呼ばれます
				@Override
				public void onFinishedPlaying(MovieRewardData data) {
					Log.v("AdfPluginCocos2dx", "動画広告の再生が完了しました。("+data.adnetworkKey+":"+data.adnetworkName+")");

					// Reloads after every finished play so a later showInter can find it prepared
					// again.
					mReward.reload();
					Log.v("AdfPluginCocos2dx", "動画広告の再読み込みを開始します。");

					// finishInter runs only on completion, while endInter runs on both completion
					// and failure, so endInter is the common close signal for native code.
					finishInter();
					endInter();
				}

				// 動画広告再生中に遷移など、
				// ユーザの行動によってリワードの獲得条件を満たさなかった場合に呼ばれます
				@Override
				public void onFailedPlaying(MovieRewardData data) {
					Log.v("AdfPluginCocos2dx", "動画広告の再生が中断しました。("+data.adnetworkKey+":"+data.adnetworkName+")");

					mReward.reload();
					Log.v("AdfPluginCocos2dx", "動画広告の再読み込みを開始します。");
					
					endInter();
				}
			});
		}
		else {
			Log.v("AdfPluginCocos2dx", "動画広告の準備中です。");
		}
	}

	static private native void startInter();
	static private native void finishInter();
	static private native void endInter();
	
	/**
	 * Each of these three forwards a lifecycle event only once the ad object exists.
	 */
	public static void onPause() {
		if(mReward != null)
			mReward.onPause();
	}

	public static void onResume() {
		if(mReward != null)
			mReward.onResume();
	}

	public static void onDestroy() {
		if(mReward != null)
			mReward.onDestroy();
	}
}
