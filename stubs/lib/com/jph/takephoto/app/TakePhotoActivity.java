// Stand-in for TakePhoto's TakePhotoActivity (only its class name is used, as a log tag).
package com.jph.takephoto.app;

import android.app.Activity;

public class TakePhotoActivity extends Activity {
}
