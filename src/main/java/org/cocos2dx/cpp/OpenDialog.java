/*
 * Shows Android alert dialogs on the UI thread for native callers. openReview lists three choices
 * under a centered white title and reports the tapped index through a JavaNativeListener. open
 * shows a plain message with one OK button whose handler does nothing beyond the dialog's own
 * close.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class OpenDialog {

	static public void openReview(final String str, final String btn1, final String btn2, final String btn3, final JavaNativeListener listener)
	{
		final Cocos2dxActivity activity = AppActivity.getActivity();
		// The array order sets the code sent to the listener: btn1 gives 0, btn2 gives 1, btn3
		// gives 2.
		final String[] menulist = new String[]{btn1 , btn2 , btn3};
		activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setItems(menulist, new DialogInterface.OnClickListener()
				{
					@Override
				    public void onClick(DialogInterface dialog, int id)
					{
				        // Runs on the UI thread, and the id is the index of the tapped item.
				        listener.onResult(id);
				    }
				});
				AlertDialog alert = dialog.create();
				
				TextView t = new TextView(activity);
			    t.setText(str);
			    t.setGravity(Gravity.CENTER);
			    t.setTextSize(16);
			    t.setTextColor(Color.WHITE);

			    alert.setCustomTitle(t);
			    // ダイアログ外をタッチしてキャンセル可能にします
			    alert.setCancelable(true);
				
			    alert.show();
		    }
		});
	}
	static public void open(final String str)
	{
		final Cocos2dxActivity activity = AppActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				
		    	dialog.setNegativeButton("OK",new DialogInterface.OnClickListener()
		    	{
		    		  @Override
		    		  public void onClick(DialogInterface dialog, int which)
		    		  {

		    		  }
		    	});

				AlertDialog alert = dialog.create();
				alert.setMessage(str);
				// キャンセル不可にします
			    alert.setCancelable(false);
			    
			    alert.show();
		    }
		});
	}
}
