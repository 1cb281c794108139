/*
 * Spinner progress dialog with an optional timeout. createProgressDialog builds it and calls
 * setTimeOut when the timeout is nonzero. Each onStart starts a Timer that, after mTimeOut
 * milliseconds, sends a message to mHandler on the thread that created the dialog. The handler
 * calls the listener and then dismisses the dialog. onStop cancels the pending timer, so a dialog
 * closed early never fires the listener.
 */
package wu.fei.myditu.View.Custom;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class MyProgressDialog extends ProgressDialog {
    
    /**
     * Delay in milliseconds before the timeout fires, and 0 means no timer is started.
     */
    private long mTimeOut = 0;
    private OnTimeOutListener mTimeOutListener = null;
    private Timer mTimer = null;
    
    public MyProgressDialog(Context context, String message, boolean indeterminate, boolean cancelable)
    {
    	super(context);

    	setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	setTitle("\u63d0\u793a");
    	setMessage(message);
    	setIndeterminate(indeterminate);
    	setCancelable(cancelable);
    }
    
    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    
    public interface OnTimeOutListener {
        void onTimeOut(MyProgressDialog dialog);
    }
    
    /**
     * The handler is created with the looper of the thread that constructs the dialog, so the
     * listener and dismiss run there and not on the Timer thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {   //创建Handler
        
        @Override
        public void handleMessage(Message msg) {   
            // Without a listener, the timeout does nothing and the dialog stays open.
            if(mTimeOutListener != null)
            {
                mTimeOutListener.onTimeOut(MyProgressDialog.this);
                MyProgressDialog.this.dismiss();
            }
        }  
    }; 
    
    @Override
    protected void onStop(){
        super.onStop();
        if(mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        // A new Timer is made on every show. For example, with mTimeOut 5000 the listener fires 5
        // s after each show unless the dialog stops first.
        if(mTimeOut != 0)
        {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {   
                @Override
                public void run() {   
                    Message message = mHandler.obtainMessage();   
                    mHandler.sendMessage(message);      
                }   
            }; 
            
            mTimer.schedule(task, mTimeOut);  //超时后发送消息
        }
    }
    
    /**
     * A timeOut of 0 skips setTimeOut, so the listener is ignored and no timer is ever started.
     */
    public static MyProgressDialog createProgressDialog(Context context, String message, boolean indeterminate, boolean cancelable, long timeOut, OnTimeOutListener listener) {
    	MyProgressDialog dialog = new MyProgressDialog( context, message, indeterminate, cancelable);

        if(timeOut != 0)
        {
        	 dialog.setTimeOut(timeOut, listener);
        }

        return dialog;
    }
    
    public void setTimeOut(long timeOut, OnTimeOutListener listener){
        mTimeOut = timeOut;
        // A null listener leaves any listener set earlier in place, while the timeout value is
        // always replaced.
        if(listener != null)
            mTimeOutListener = listener;
    }
}
