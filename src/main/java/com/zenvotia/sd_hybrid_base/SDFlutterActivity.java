/*
 * Flutter Boost container activity that passes container finishing and creation to the base class,
 * then reads the engine's binary messenger after creation.
 */
package com.zenvotia.sd_hybrid_base;

import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.Map;

public class SDFlutterActivity extends FlutterBoostActivity {


    @Override
    public void finishContainer(Map<String, Object> result) {
        super.finishContainer(result);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }
}
