/*
 * Shows a bottom share menu as its own Activity. A caller's instance only prepares a launch
 * Intent: setMenuList turns platforms into menu entries, setId adds an id, and showDialog starts
 * it. The instance the system then creates reads the entries back in initView, lists them in a
 * one-row horizontal grid, and on a tap runs the platform's share, closes itself and reports the
 * tap to the listener registered under that id in the SDShare singleton. onDestroy clears both
 * listeners stored under the id and calls the dismiss listener.
 */
package com.zenvotia.sdshare.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdshare.R;
import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.listeners.SDShareMenuDismissListener;
import com.zenvotia.sdshare.platform.GlobleHelper;
import com.zenvotia.sdshare.platform.QQChartPlatform;
import com.zenvotia.sdshare.platform.SDSharePlatform;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.zenvotia.sdshare.platform.menu.SDShareMenu;

import java.util.ArrayList;
import java.util.List;

public class SDShareDialog extends Activity {
    private static final String EXTRA_DATA = "share_data";
    private static final String EXTRA_ID = "share_id";

    /**
     * Used only on the caller's instance, filled by setId and setMenuList and started by
     * showDialog; the launched instance reads getIntent instead.
     */
    Intent intent;
    TextView cancelView;
    TextView titleView;
    RecyclerView recyclerView;
    ArrayList<SDShareMenu> menus;
    SDShareDialogMenuAdapter adapter;
    String shareId;

    /**
     * The returned object is never shown itself; the system creates a separate instance when
     * showDialog runs.
     */
    public static SDShareDialog createDialog() {
        SDShareDialog dialog = new SDShareDialog();
        return dialog;
    }


    private void initView() {
        if (!getIntent().hasExtra(EXTRA_DATA)) {
            finish();
        }

        // If setMenuList got a null or empty list this extra was never added, menus is null and
        // the adapter reports zero items.
        menus = (ArrayList<SDShareMenu>) getIntent().getSerializableExtra(EXTRA_DATA);
        shareId = getIntent().getStringExtra(EXTRA_ID);

        recyclerView = (RecyclerView) findViewById(R.id.rv_grid);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);

        titleView.setText("分享到");
        cancelView.setText("取消");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this,
                1, RecyclerView.HORIZONTAL, false);
        // 10 dp in pixels for this screen, for example 30 px at density 3; it sets the side
        // padding, twice that at top and bottom, and the gap on each side of every item.
        int itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f
                , this.getResources().getDisplayMetrics());
        recyclerView.setPadding(itemWidth, itemWidth * 2, itemWidth, itemWidth * 2);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(itemWidth));
        adapter = new SDShareDialogMenuAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter
                .setSDShareMenus(menus)
                .setOnShareMenuItemClickListener(new SDShareDialogMenuAdapter.OnShareMenuItemClickListener() {
                    @Override
                    public void onShareMenuItemClickListener(SDShareMenu shareMenu) {
                        SDSharePlatform<SDShareData> sharePlatform = shareMenu.getSharePlatform();
                        if (sharePlatform != null) {
                            sharePlatform.doShare();
                        }
                        // The dialog closes after the share call whether or not a platform was
                        // set; the removal below takes the listener out, so the click callback
                        // runs at most once per id.
                        hideDialog();
                        if (sharePlatform != null) {
                            SDShareMenuClickListener listener = (((SDShare) SDShare.getInstance()).removeSDShareMenuClickListener(shareId));
                            // Platforms are matched by simple class name; any other platform still
                            // has its listener removed without being told.
                            if (sharePlatform.getClass().getSimpleName().equals(WXCirclePlatform.class.getSimpleName())) {
                                if (listener != null) {
                                    listener.onSDShareMenuClickListener(SDShareMenuClickListener.MenuType.wxCircle, sharePlatform.getShareData());
                                }
                            } else if (sharePlatform.getClass().getSimpleName().equals(WXChartPlatform.class.getSimpleName())) {
                                if (listener != null) {
                                    listener.onSDShareMenuClickListener(SDShareMenuClickListener.MenuType.wxChart, sharePlatform.getShareData());
                                }
                            }
                        }
                    }
                });
    }

    public void hideDialog() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        super.onCreate(savedInstanceState);
        // Must come before setContentView, otherwise the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_bottom_dialog);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Removing the click listener again covers a dialog closed by cancel or back with no tap;
        // the dismiss listener is taken out and called at most once per id.
        SDShare sdShare = (SDShare) SDShare.getInstance();
        sdShare.removeSDShareMenuClickListener(shareId);
        SDShareMenuDismissListener dismissListener = sdShare.removeSDShareMenuDismissListener(shareId);
        if (dismissListener != null) dismissListener.onSDShareMenuDismissListener();
        super.onDestroy();
    }

    public SDShareDialog setId(String id) {
        intent.putExtra(EXTRA_ID, id);
        return this;
    }


    public SDShareDialog setMenuList(List<SDSharePlatform<SDShareData>> menuList) {
        // A null or empty list adds no extra, so the launched dialog shows no entries. Entries
        // keep input order; only a platform whose class is exactly WXChartPlatform or
        // WXCirclePlatform gets an icon and label, any other class, including a subclass, is
        // dropped.
        if (menuList != null && menuList.size() > 0) {
            ArrayList<SDShareMenu> shareMenuList = new ArrayList<>();

            for (SDSharePlatform sharePlatform : menuList) {
                Class menuClass = sharePlatform.getClass();

                if ((WXChartPlatform.class.equals(menuClass))) {
                    shareMenuList.add(new SDShareMenu(R.drawable.share_session, "微信", sharePlatform));
                } else if (WXCirclePlatform.class.equals(menuClass)) {
                    shareMenuList.add(new SDShareMenu(R.drawable.share_circle, "朋友圈", sharePlatform));
                } else if (QQChartPlatform.class.equals(menuClass)) {
                    // QQ chat gets no menu entry
                }
            }

            intent.putExtra(EXTRA_DATA, shareMenuList);
        }
        return this;
    }

    public void showDialog() {
        // NEW_TASK lets startActivity succeed when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GlobleHelper.sContext.startActivity(intent);
    }


    public SDShareDialog() {
        intent = new Intent(GlobleHelper.sContext, SDShareDialog.class);
    }


    /**
     * Both sides get the same margin and top and bottom none, so neighbouring items sit 2 × space
     * apart, for example 60 px for a 30 px space.
     */
    static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }

}
