/*
 * Flutter container activity that inherits all behaviour from FlutterBoostActivity unchanged.
 */
package com.fendetor.sdbao.main;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

public class FlutterMainActivity extends FlutterBoostActivity {
}
