/*
 * Shows a chooser dialog for recording or picking a video, then starts the matching system
 * activity for result with TAKE_VIDEO (102) or SELECT_VIDEO (101). The result arrives in the
 * calling Activity's onActivityResult. The dialog is kept in a field so that a new showVideoDialog
 * can replace one that is showing and dismissPhotoDialog can close it. dismissPhotoDialog also
 * clears the singleton, so the next getInstance creates a fresh object. When permissions are
 * missing, a menu choice requests them and shows a permission dialog instead of launching
 * anything.
 */
package com.fendetor.sdbao.web.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.zenvotia.common.utils.PermissionUtil;
import com.fendetor.sdbao.view.PermissionView;

public class PhotoUtils {

    public static final int TAKE_VIDEO = 102;
    public static final int SELECT_VIDEO = 101;
    private SelectImageDialog mSelectImageDialog;

    public interface OnVideoListener {
        void cancel();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     * dismissPhotoDialog resets it to null.
     */
    private static volatile PhotoUtils instance;

    private PhotoUtils() {
    }

    public static PhotoUtils getInstance() {
        if (instance == null) {
            synchronized (PhotoUtils.class) {
                if (instance == null) {
                    instance = new PhotoUtils();
                }
            }
        }
        return instance;
    }

    public void dismissPhotoDialog() {
        try {
            if (mSelectImageDialog != null) {
                mSelectImageDialog.dismiss();
                mSelectImageDialog = null;
            }
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }
    }

    public void showVideoDialog(final Activity activity, final OnVideoListener listener) {
        // Only a dialog that is still showing is dismissed here; a hidden earlier one is simply
        // overwritten by the new builder result.
        if (mSelectImageDialog != null && mSelectImageDialog.isShowing()) {
            try {
                mSelectImageDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSelectImageDialog = null;
        }
        mSelectImageDialog = new SelectImageDialog.Builder(activity)
                .setTitle("请选择")
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // cancel, unlike dismiss in the menu handlers, fires the OnCancelListener
                        // set below. So the listener hears about this button but not about a menu
                        // choice.
                        mSelectImageDialog.cancel();
                    }
                })
                .addMenu("拍视频", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chooser is closed first, so only the camera or permission UI stays
                        // on screen.
                        mSelectImageDialog.dismiss();
                        takeVideoIntent(activity);
                    }
                })
                .addMenu("选择视频", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSelectImageDialog.dismiss();
                        choiceVideoIntent(activity);
                    }
                }).create();

        mSelectImageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        mSelectImageDialog.show();
    }

    /**
     * 拍视频
     */
    @SuppressLint("WrongConstant")
    private void takeVideoIntent(Activity activity) {
        // Without CAMERA, request code 1003 asks for it, PermissionView shows dialog type 3, and
        // the method returns without launching the camera.
        if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            PermissionUtil.requestPermission(activity, 1003, Manifest.permission.CAMERA);
            PermissionView.showPermissionDialog(activity, 3);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            activity.startActivityForResult(intent, TAKE_VIDEO);
        }
    }

    /**
     * 相册视频
     */
    @SuppressLint("WrongConstant")
    private void choiceVideoIntent(Activity activity) {
        // Both storage permissions are required; if either is missing, both are requested together
        // under code 1004.
        boolean hasPermission = PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            PermissionUtil.requestPermission(activity, 1004, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionView.showPermissionDialog(activity, 2);
        } else {
            // From Android 10 (Q), the storage access framework picker is used, limited to
            // openable video documents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
                activity.startActivityForResult(intent, SELECT_VIDEO);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                PackageManager packageManager = activity.getPackageManager();
                // Below Q, ACTION_PICK on the video media store starts only when some activity
                // resolves it. With zero matches nothing happens and the listener is not told.
                int size = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
                if (size != 0) {
                    activity.startActivityForResult(intent, SELECT_VIDEO);
                }
            }
        }
    }
}
