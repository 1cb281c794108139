// Stand-in for AutoLayout's AutoLayoutActivity: a plain AppCompatActivity (layouts keep their dp sizes).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
