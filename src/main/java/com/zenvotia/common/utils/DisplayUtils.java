/*
 * Collects static helpers for Android screen, view-size and soft-keyboard work, plus a lazily
 * built singleton that caches display measurements. The singleton reads screen width and height
 * from the default display once. It records the visible window height and status bar offset only
 * when the context passed at first creation is an Activity. View-size measurement either answers
 * at once from the existing measured size or defers to the main thread, then waits for a layout
 * pass or forces measure and layout. The keyboard helpers are meant to run on each touch dispatch:
 * a finger-down outside the focused EditText and outside every exempt view hides the soft input.
 */
package com.zenvotia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Display related tools, used to obtain the screen width, height and other parameters
 *
 */
public class DisplayUtils {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private volatile static DisplayUtils instance;
    private int screenWidth;
    private int screenHeight;
    /**
     * Stays zero, like statusHeight, unless the context used at first creation was an Activity.
     */
    private int applicationHeight;
    private int statusHeight;

    /**
     * Throwing here leaves getInstance, through the context constructor, as the only way to build
     * an instance.
     */
    private DisplayUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 判断view是否在屏幕内
     */
    public static Boolean checkIsVisible(Context context,View view){
        // getLocalVisibleRect overwrites rect with the visible portion in the view's own
        // coordinates, so the screen-sized starting values do not limit the result; true means
        // some part of the view is currently not clipped.
        Rect rect = new Rect(0, 0,getInstance(context).screenWidth, getInstance(context).screenHeight);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (view.getLocalVisibleRect(rect)){
            return true;
        }else{
            return false;
        }

    }


    private void getAreaApplication(Activity activity) {
        Rect rect = new Rect();
        // The visible display frame starts below the status bar, so top gives its height; the
        // values are captured once, at the moment of first creation.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        applicationHeight = rect.height();
        statusHeight = rect.top;
    }

    /**
     * 获取setContentView(R.layout.activity_main)的view
     *
     * @return 内容view
     */
    public static ViewGroup getContentView(Activity activity) {
        ViewGroup view = (ViewGroup) activity.getWindow().getDecorView();
        view = (FrameLayout) view.findViewById(android.R.id.content);
        // The first child of the android.R.id.content frame is the root of the layout inflated by
        // setContentView.
        view = (ViewGroup) view.getChildAt(0);//得到自己的view
        return view;
    }

    /**
     * @return 根据屏幕密度，判断其对应的密集型的值
     */
    public static String getDensityValue() {
        // Default when no branch changes it. Traces: density 1.5 gives 480p, 1.8 gives 720p, 2.0
        // stays 720p because only 2.75 or more upgrades in that band, 3.0 gives 1080p, and below 1
        // stays 720p.
        String densityName = "720p";
        float density = DensityUtils.getDensity();
        if (density >= 1 && density < 2) {
            if (density >= 1.75f) {
                densityName = "720p";
            } else {
                densityName = "480p";
            }
        } else if (density >= 2 && density < 3) {
            if (density >= 2.75f) {
                densityName = "1080p";
            }
        } else if (density >= 3) {
            densityName = "1080p";
        }
        return densityName;
    }

    /**
     * The first caller's context decides every cached value; contexts passed on later calls are
     * ignored.
     */
    public static DisplayUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (DisplayUtils.class) {
                if (instance == null) {
                    instance = new DisplayUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param listView   目标listview
     * @param itemHeight 单个itemView的height，如果为0的话，效率很低
     * @return 返回listview的height
     */
    public static int getListViewHeight(ListView listView, int itemHeight) {
        if (listView == null) {
            return 0;
        }
        Adapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        // With itemHeight 0 every row is built and measured, one adapter view per item.
        for (int i = 0; i < adapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            if (itemHeight == 0) {
                View listItem = adapter.getView(i, null, listView);
                // Both specs 0 mean UNSPECIFIED, so each row reports its natural height.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            } else {
                totalHeight += itemHeight;
            }
        }
        // Dividers sit only between rows: 5 rows of 40 px with a 2 px divider give 200 + 4 * 2 =
        // 208. The max keeps an empty adapter at 0 rather than minus one divider.
        return totalHeight + (listView.getDividerHeight() * Math.max(0, listView.getAdapter().getCount() - 1));
    }

    /**
     * @param sizeCallback 回调的width和height单位是px
     */
    public static void getViewSize(final View view, final MeasureViewSizeCallback sizeCallback){
        if (sizeCallback == null){
            LogUtils.errorMemory(null,"DisplayUtils的getViewHeight的heightCallback为null");
            return;
        }
        if (view == null){
            // A null view still gets a callback, with zero size, so the caller is not left
            // waiting.
            sizeCallback.sizeCallback(view,0,0);
            LogUtils.errorMemory(null,"DisplayUtils的getViewHeight的view为null");
            return;
        }

        final int measuredWidth = view.getMeasuredWidth();
        final int measuredHeight = view.getMeasuredHeight();
        // Both sides must be nonzero; then the callback runs at once on the calling thread.
        if (measuredWidth != 0 && measuredHeight != 0){
            sizeCallback.sizeCallback(view,measuredWidth,measuredHeight);
            return;
        }
        // Otherwise the work runs 200 ms later on the main thread, so the callback arrives
        // asynchronously.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                final View targetView = view;
                final MeasureViewSizeCallback mSizeCallback = sizeCallback;

                if (targetView.isAttachedToWindow()){

                    final long startTime = System.currentTimeMillis();
                    final ViewTreeObserver treeObserver = targetView.getViewTreeObserver();
                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewTreeObserver vto = treeObserver;
                            // A stored observer can stop being alive once the view's tree changes,
                            // so the current one is fetched before removing the listener.
                            if (!vto.isAlive()){
                                vto = targetView.getViewTreeObserver();
                            }
                            int w = targetView.getWidth();
                            int h = targetView.getHeight();
                            if (w != 0 && h != 0){
                                if (vto.isAlive()){
                                    vto.removeOnGlobalLayoutListener(this);
                                }
                                mSizeCallback.sizeCallback(targetView,w,h);
                            }else{
                                // The timeout is only checked inside a layout pass, so without a
                                // further pass no callback fires. toSeconds truncates: 2999 ms
                                // gives 2 and keeps waiting, 3000 ms gives 3 and reports 0 by 0.
                                long distanceTime = System.currentTimeMillis()-startTime;
                                if (TimeUnit.MILLISECONDS.toSeconds(distanceTime) >= 3){
                                    if (vto.isAlive()){
                                        vto.removeOnGlobalLayoutListener(this);
                                    }
                                    mSizeCallback.sizeCallback(targetView,0,0);
                                }
                            }
                        }
                    };
                    treeObserver.addOnGlobalLayoutListener(listener);

                }else{
                    // A detached view never gets a layout pass, so it is measured directly with
                    // UNSPECIFIED specs built from the earlier measured sizes.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth,View.MeasureSpec.UNSPECIFIED);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight,View.MeasureSpec.UNSPECIFIED);

                    // UNSPECIFIED mode has zero mode bits, so a zero size gives spec 0. That
                    // dimension then stays unspecified and is measured at its natural size.
                    if (widthSpec == 0){
                        widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth,View.MeasureSpec.UNSPECIFIED);
                    }
                    if (heightSpec == 0){
                        heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight,View.MeasureSpec.UNSPECIFIED);
                    }
                    if (widthSpec == 0){
                        widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth,View.MeasureSpec.UNSPECIFIED);
                    }
                    if (heightSpec == 0){
                        heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight,View.MeasureSpec.UNSPECIFIED);
                    }
                    targetView.measure(widthSpec,heightSpec);
                    // Laying out at the origin makes getWidth and getHeight equal the measured
                    // size reported below.
                    targetView.layout(0, 0, targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
                    mSizeCallback.sizeCallback(targetView,targetView.getWidth(),targetView.getHeight());
                }

            }
        },200);
    }


    public interface MeasureViewSizeCallback{
        void sizeCallback(View view,int width,int height);
    }


    /**
     * 处理点击外部其他地方UI隐藏软键盘的行为，在baseActivity中的dispatchTouchEvent方法中执行
     * @param view 点击后不需要隐藏键盘的view列表
     */
    public static final void hideInputWhenTouchOtherView(Activity activity,MotionEvent ev,List<View> view){
        // Only finger-down counts, so moves and lifts never hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean hide = true;
            if (view != null && !view.isEmpty()){
                for (int i = 0; i < view.size(); i++) {
                    if (isTouchView(view.get(i),ev)){
                        //点击了不需要隐藏键盘的view
                        hide = false;
                        break;
                    }
                }
            }

            if (hide){
                View currentFocus = activity.getCurrentFocus();
                // A null focus makes isShouldHideInput return false, so getWindowToken is reached
                // only on a focused EditText.
                if (isShouldHideInput(currentFocus,ev)){
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),0);
                    }
                }
            }
        }
    }

    /**
     * 根据目前手指点击的位置，判断是否需要隐藏键盘
     */
    public static final boolean isShouldHideInput(View view,MotionEvent ev){
        boolean result = false;
        if (view != null && (view instanceof EditText) ){
            // Only an EditText qualifies; a touch inside it keeps the keyboard open.
            return !isTouchView(view,ev);
        }
        return result;
    }

    /**
     * 根据目前手指点击的位置，判断是否触摸到了此view
     */
    public static final boolean isTouchView(View view,MotionEvent ev){

        if (view == null || ev == null){
            return false;
        }

        int[] leftTop = {0, 0};
        // Window coordinates are compared with raw screen coordinates; these match when the window
        // sits at the screen origin. The bounds are strict: a view at (100, 200) sized 50 by 40
        // contains raw (120, 220) but not (100, 220) on its left edge.
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        if (ev.getRawX() > left && ev.getRawX() < right
                && ev.getRawY() > top && ev.getRawY() < bottom) {
            return true;
        }
        return false;
    }

    /**
     * 根据textSize，得到此string在此size中的宽度，单位是px
     */
    public static int measureTextWidth(String text,float size){
        Paint paint = new Paint();
        paint.setTextSize(size);
        Rect rect = new Rect();
        // getTextBounds gives the tight box around the drawn glyphs; a null text throws on
        // length().
        paint.getTextBounds(text,0,text.length(),rect);
        return rect.width();
    }

    /**
     * Zero unless the first context given to getInstance was an Activity.
     */
    public int getApplicationHeight() {
        return this.applicationHeight;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public int getStatusHeight() {
        return this.statusHeight;
    }

    private DisplayUtils(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        this.screenWidth = outMetrics.widthPixels;//得到宽度
        this.screenHeight = outMetrics.heightPixels;//得到高度
        if (context instanceof Activity) {
            getAreaApplication((Activity) context);
        }
    }
}
