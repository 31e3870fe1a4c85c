/*
 * Shows a fixed layout and nothing more: it reads no intent extras, keeps no state and starts no
 * other screen.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.abouterbox;

import android.app.Activity;
import android.os.Bundle;

import com.sellerex.apps.extremecode.duaeganjalarsh.R;

/**
 * About screen: the app's name and what it does.
 */
public class AbouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouter);
    }
}
