/*
 * Holds a native handle and passes it back with each result code to onNativeResult.
 */
package org.cocos2dx.cpp;

public class JavaNativeListener 
{
	public JavaNativeListener(long delegate)
	{
		_delegate = delegate;
	}
	
	public void onResult(int nCode)
	{
		onNativeResult(_delegate, nCode);
	}
	 public native void onNativeResult(long delegate,int nCode);
	 
	 private long _delegate;
}
