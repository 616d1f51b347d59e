/*
 * Bridges JavaScript to native code for a statistics layer: it exposes device constants, tracks
 * app sessions, stores and returns unsent log records, and reports analytics, connection type and
 * location as JSON strings. Session state is kept in mIsNewSession, mAppStartTime and mAppTimer. A
 * pause saves the elapsed time, marks the session as continuing and starts a 30 s timer that marks
 * it new again. A resume cancels that timer and restarts the clock only for a new session. A
 * location request stores its promise and asks for permission through AndPermission, with this
 * module as the callback. A grant or a matching activity result resolves the promise with the
 * network location and city, and a denial rejects it.
 */
package com.fendetor.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.fendetor.statistics.data.DataHelper;
import com.fendetor.statistics.db.RecordDaoImpl;
import com.fendetor.statistics.db.StatisticsDbHelper;
import com.fendetor.statistics.module.AnalyticsInfo;
import com.fendetor.statistics.module.LocationInfo;
import com.fendetor.statistics.module.Record;
import com.fendetor.statistics.utils.ContextHolder;
import com.fendetor.statistics.utils.JsonUtils;
import com.fendetor.statistics.utils.LocationUtils;
import com.fendetor.statistics.utils.Logger;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("unused")
public class StatisticsNativeModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener {

  /**
   * Request code shared by the permission request, the PermissionYes/PermissionNo handlers and
   * onActivityResult, so that only location results are matched.
   */
  private static final int CODE_LOCATION_REQUEST = 911283;
  /**
   * Volatile because the timer thread writes it while bridge and lifecycle threads read it; it
   * starts true so the first resume opens a new session.
   */
  private volatile boolean mIsNewSession = true;
  /**
   * Pending background timer while the app is paused; null after a resume cancels it.
   */
  private Timer mAppTimer;
  /**
   * 返回定位结果
   */
  private Promise mLocationPromise;

  /**
   * Keys of the map returned by getConstants, which JavaScript reads as module constants.
   */
  private static final String PACKAGE_NAME = "packageName";
  private static final String DEVICE_ID = "deviceId";
  private static final String MODEL = "model";
  private static final String CHANNEL = "channel";
  private static final String SYSTEM_VERSION = "systemVersion";
  private static final String BRAND = "brand";
  private static final String PLATFORM = "platform";

  // 单次应用使用时间
  private long mAppStartTime;

  /**
   * Codes passed to promise.reject when saving, deleting or reading stored logs fails.
   */
  private static final String ERR_CODE_LOG_SAVE = "-94501";
  private static final String ERR_CODE_LOG_DELETE = "-94502";
  private static final String ERR_CODE_LOG_GET = "-94503";
  private final Statistics statistics;

  public StatisticsNativeModule(ReactApplicationContext reactContext, Statistics statistics) {
    super(reactContext);

    Logger.d("create module");
    // Publishes the context through ContextHolder before the database helper is initialised.
    ContextHolder.getInstance().context = getReactApplicationContext();

    // init db
    StatisticsDbHelper.init(reactContext);

    this.statistics = statistics;

    // Registration lets host lifecycle and activity result callbacks reach this module.
    reactContext.addLifecycleEventListener(this);
    reactContext.addActivityEventListener(this);
  }

  /**
   * 模块名称
   */
  @Override
  public String getName() {
    // Name under which JavaScript looks up this module.
    return "SDStatisticsModule";
  }

  @Override
  public void onHostResume() {

    // The flag is read before the timer is cancelled, so it reflects whether the 30 s timer fired.
    // Example: pause at 0 s and resume at 20 s keeps the session and the old start time; resume at
    // 40 s resets the start time.
    boolean newSession = isNewSession();

    // 防止在30s之内又重新进了app
    if (mAppTimer != null) {
      mAppTimer.cancel();
      mAppTimer = null;
    }

    if (newSession) {
      // 这次前台应用应该是新打开的才去记录
      mAppStartTime = System.currentTimeMillis();
    }

    Logger.d("resume");


    Logger.d("resume: newSession: " + mIsNewSession);

  }

  @Override
  public void onHostPause() {

    long nowTime = System.currentTimeMillis();

    // 得到app耗时
    long durationTime = nowTime - mAppStartTime;

    setLastDurationTime(durationTime);

    // 30s 后仍未回到前台，则下次启动为新的会话
    mAppTimer = new Timer();
    mAppTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        mIsNewSession = true;
        Logger.d("时间到30s 下次启动为新的会话");
      }
    }, 30 * 1000);

    // 说明这次的会话没结束 下次再开为续接上次
    mIsNewSession = false;
    Logger.d("pause");
  }

  @Nullable
  @Override
  public Map<String, Object> getConstants() {
    // Values are gathered again each time the bridge asks for constants.
    Map<String, Object> constants = new HashMap<>();
    constants.put(DEVICE_ID, DataHelper.getUniqueId(getReactApplicationContext()));
    constants.put(PACKAGE_NAME, DataHelper.getAppPackage(getReactApplicationContext()));
    constants.put(MODEL, DataHelper.getSystemModel());
    constants.put(BRAND, DataHelper.getDeviceBrand());
    constants.put(SYSTEM_VERSION, DataHelper.getSystemVersion());
    constants.put(PLATFORM, "android");

    return constants;
  }

  /**
   * 保存最后会话停留时长
   * @param durationTime 时长，ms
   */
  private void setLastDurationTime(long durationTime) {
    SharedPreferences storage = getStorage();
    // Stored under "last_duration" in the "statistics" preferences file so it outlives the
    // process; apply writes asynchronously.
    storage.edit().putLong("last_duration", durationTime).apply();
  }

  /**
   * 得到上一次会话的停留时长
   * @return long
   */
  private long getLastDurationTime(){
    SharedPreferences storage = getStorage();
    // Returns -1 until a pause has stored a duration.
    return storage.getLong("last_duration", -1);
  }

  /**
   * 得到sp文件
   * @return SharedPreferences
   */
  private SharedPreferences getStorage(){
    ReactApplicationContext context = getReactApplicationContext();
    return context.getSharedPreferences("statistics", Context.MODE_PRIVATE);
  }

  /**
   * 得到是否为新的session
   * @return boolean
   */
  private boolean isNewSession(){
    return mIsNewSession;
  }

  @Override
  public void onHostDestroy() {
    // destroy program
    mIsNewSession = true;
    Logger.d("destory");
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    // After an activity result with the location code, the pending promise is resolved only if the
    // location permission is now held.
    if (requestCode == CODE_LOCATION_REQUEST) {
      ReactApplicationContext context = getReactApplicationContext();
      if (AndPermission.hasPermission(context, Permission.LOCATION)) {
        promoteLocationInfo();
      }
    }

  }

  @Override
  public void onNewIntent(Intent intent) {

  }

  /**
   * promise
   *
   * @param promise promise
   */
  @SuppressWarnings("unused")
  @ReactMethod
  public void isNewSession(Promise promise) {
    // Resolves true until the first pause, and again after 30 s in the background or after host
    // destroy.
    promise.resolve(mIsNewSession);
  }

  /**
   * save
   *
   * @param logStr log str
   * @param promise e:-94501
   */
  @SuppressWarnings("unused")
  @ReactMethod
  public void saveUnsendLog(String logStr, Promise promise){

    RecordDaoImpl dao = getRecordDao();
    // A null conversion rejects with -94501; otherwise the new row id is resolved as a string.
    Record record = Record.convertLogStr2Record(logStr);

    if (record == null) {
      String msg = "saveUnsendLog failure with record null: " + logStr;
      Logger.d(msg);
      promise.reject(ERR_CODE_LOG_SAVE, msg);
    } else {
      long id = dao.add(record);
      Logger.d("saveUnsendLog success with dataId = " + id + "::::" + logStr);
      promise.resolve(String.valueOf(id));
    }
  }

  @SuppressWarnings("unused")
  @ReactMethod
  public void updateLogsStatus(String logIds){
    Logger.d("updateLogsStatus: " + logIds);
  }

  @ReactMethod
  public void deleteLogs(String logIds, Promise promise) {
    try {
      // Expects a JSON array of id strings such as ["3","7"]; null or empty rejects, and parse or
      // delete exceptions reject with the same code.
      String[] ids = JsonUtils.fromJson(logIds, String[].class);

      if (ids == null || ids.length == 0) {
        String msg = "delete logs failures";
        promise.reject(ERR_CODE_LOG_DELETE, msg);
      } else {
        Logger.d("deleteLogs: " + logIds);
        RecordDaoImpl dao = getRecordDao();
        dao.deleteByIds(ids);
        promise.resolve("success");
      }
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(ERR_CODE_LOG_DELETE, "delete failure" + logIds);
    }
  }

  @SuppressWarnings("unused")
  @ReactMethod
  public void getUnsendLogs(Promise promise){
    try{
      Logger.d("getUnsendLogs: ");
      RecordDaoImpl dao = getRecordDao();
      List<Record> records = dao.selectAll();
      // Resolves with a JSON array string of every stored record.
      String s = JsonUtils.toJson(records);
      promise.resolve(s);
    }catch (Exception e){
      String msg = e.getMessage();
      promise.reject(ERR_CODE_LOG_GET, msg);
      e.printStackTrace();
    }
  }

  @NonNull
  private RecordDaoImpl getRecordDao() {
    // A new DAO is built per call, so this module keeps no database handle.
    return new RecordDaoImpl(getReactApplicationContext());
  }

  @SuppressWarnings("unused")
  @ReactMethod
  public void getAnalyticsInfos(Promise promise){

    ReactApplicationContext context = getReactApplicationContext();

    // Combines config, session flag, start time and the previous duration (-1 if none) into one
    // JSON string.
    AnalyticsInfo analyticsInfo = AnalyticsInfo.newInstance(context, statistics.getConfig(), mIsNewSession, mAppStartTime, getLastDurationTime());

    String s = JsonUtils.toJson(analyticsInfo);
    promise.resolve(s);
  }

  @SuppressWarnings("unused")
  @ReactMethod
  public void getConnectType(Promise promise){
    ReactApplicationContext context = getReactApplicationContext();
    String connectType = DataHelper.getConnectType(context);
    Map<String, String> map = new HashMap<>();
    map.put("connectType", connectType);
    // Resolves a string such as {"connectType":"..."} built from the value DataHelper reports.
    String ds = JsonUtils.toJson(map);
    promise.resolve(ds);
  }

  @SuppressWarnings("unused")
  @ReactMethod
  public void getLocationInfos(Promise promise){

    // Only one request is kept; a second call replaces the stored promise.
    mLocationPromise = promise;
    ReactApplicationContext context = getReactApplicationContext();
    AndPermission
            .with(context)
            .requestCode(CODE_LOCATION_REQUEST)
            .permission(Permission.LOCATION)
            .rationale(new RationaleListener() {
              @Override
              public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                ReactApplicationContext context = getReactApplicationContext();
                Activity currentActivity = context.getCurrentActivity();

                if (currentActivity != null) {
                  AlertDialog.newBuilder(currentActivity)
                          .setTitle("友好提醒")
                          .setMessage("为了提供更好的服务，我们建议您授予权限")
                          .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                              rationale.resume();
                            }
                          })
                          .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              rationale.cancel();
                            }
                          })
                          .show();
                }
                Logger.d("重新取权限？");
              }
            })
            .callback(this)
            .start();

  }

  private void promoteLocationInfo() {
    // Does nothing when no request is pending; otherwise resolves with the LocationInfo JSON,
    // whose fields stay unset when no location was found.
    if (mLocationPromise != null) {
      ReactApplicationContext context = getReactApplicationContext();
      LocationInfo locationInfo = getLocationInfo(context);
      String s = JsonUtils.toJson(locationInfo);
      Logger.d(s);
      mLocationPromise.resolve(s);
    }
  }

  @SuppressWarnings("unused")
  @PermissionYes(CODE_LOCATION_REQUEST)
  private void onLocationYes(List<String> grantedPermissions) {

    ReactApplicationContext context = getReactApplicationContext();

    // The grant callback resolves the promise only if a permission check also passes; otherwise it
    // just logs.
    if (!AndPermission.hasPermission(context, Permission.LOCATION)) {

      // user need to check authority
      Logger.d("没取到权限");
      Activity currentActivity = getCurrentActivity();
      if (currentActivity == null) {
        Logger.d("activity null");
      }

    } else {
      Logger.d("申请权限成功");
      promoteLocationInfo();
    }

  }

  @NonNull
  private LocationInfo getLocationInfo(ReactApplicationContext context) {
    LocationInfo locationInfo = new LocationInfo();
    // Uses the network location; when it is null, latitude, longitude and city are left unset.
    Location location = LocationUtils.getNetWorkLocation(context);
    if (location != null) {
      Logger.d(String.valueOf(location.getLatitude()));
      locationInfo.latitude = String.valueOf(location.getLatitude());
      locationInfo.longitude = String.valueOf(location.getLongitude());
      locationInfo.city = getCity(context, location);
    } else {
      Logger.d("没取到位置");
    }
    return locationInfo;
  }

  /**
   * 获取城市
   */
  private String getCity(Context context, Location location) {

    // Returns the locality of the first geocoder result; an empty string stays when the location
    // is null, no address is found or an IOException is caught.
    List<Address> result = null;
    String city = "";
    if (location == null) {
      city = "";
    } else {
      try {
        Geocoder gc = new Geocoder(context, Locale.getDefault());
        result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (result != null && !result.isEmpty()) {
          Address address = result.get(0);
          city = address.getLocality(); //获取市区
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
      Logger.d(String.valueOf(result));
    }
    return city;
  }

  private void requestAlertWindowPermission() {
    getCurrentActivity();
  }

  @SuppressWarnings("unused")
  @PermissionNo(CODE_LOCATION_REQUEST)
  private void onLocationNo(List<String> grantedPermissions) {
    Logger.d("申请权限失败");
    if (mLocationPromise != null) {
      // Rejects with LOCATION_PERMISSION_DENIED and clears the field so a later result cannot
      // settle the same promise.
      mLocationPromise.reject("LOCATION_PERMISSION_DENIED", "location permission denied");
      mLocationPromise = null;
    }
  }

}
