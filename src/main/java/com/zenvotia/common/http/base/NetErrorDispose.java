/*
 * Turns a failed request's reason and result code into user feedback. The reason gets the code
 * appended in parentheses, then the ResultCodeType picks a dialog (A, B, C) or a toast with an
 * optional callback (D). One shared instance tracks whether an error dialog is on screen; while
 * one is shown, further A, B and C errors show nothing but still return true. Dialog types need a
 * live Activity, otherwise at most a toast appears and the call returns false. MessageSpecial
 * builds a colored SpannableStringBuilder that can be passed as the reason.
 */
package com.zenvotia.common.http.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.view.dialog.SdDialog;

public class NetErrorDispose {
  
  private static final String TAG = "NetErrorDispose";
  
  private static volatile NetErrorDispose instance;
  /**
   * Set by showErrorDialog and cleared by the dialog's dismiss listener; while true, types A, B
   * and C skip building a new dialog.
   */
  private boolean isErrorDialogShow;
  
  
  /**
   * 特殊处理回调
   */
  public interface DirectDisposeWayCallback {
    void specialDispose();
  }
  
  /**
   * 错误码枚举
   */
  public enum ResultCodeType {
    A,//直接对话框
    B,//直接对话框.只有知道了按钮
    C,//带取消按钮对话框显示
    D,//直接 toast 提示
  }
  
  public enum DisposeType {
    RETRY
  }
  
  private NetErrorDispose() {
  }
  
  public static NetErrorDispose getInstance() {
    if (instance == null) {
      synchronized (NetErrorDispose.class) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance; volatile makes the finished instance visible to other threads.
        if (instance == null) {
          instance = new NetErrorDispose();
        }
      }
    }
    return instance;
  }
  
  
  private void showErrorDialog(SdDialog sdDialog) {
    sdDialog.show();
    isErrorDialogShow = true;
    // Any dismissal clears the flag, including the cancel button of type C, so the next error can
    // show a dialog again.
    sdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        isErrorDialogShow = false;
      }
    });
  }
  
  /**
   * Returns true when the caller must stop: null context (fixed toast), destroyed Activity
   * (nothing shown) or a non-Activity context (error logged and the reason toasted).
   */
  private boolean verifyContext(Context context, String message) {
    if (context == null) {
      SdToast.showNormal("context 为null");
      return true;
    }
    if (context instanceof Activity) {
      if (((Activity) context).isDestroyed()) {
        return true;
      }
      return false;
    } else {
      //context 必为Activity
      LogUtils.errorMemory(TAG, "NetErrorDispose context需要传递Activity实例");
      SdToast.showNormal(message);
      return true;
    }
  }
  
  /**
   * @param context           上下文
   * @param resultCode        错误码 int类型
   * @param reasonObject      错误原因
   * @param resultCodeType    错误码类型
   * @param title             对话框标题
   * @param positiveListener  确认按钮监听
   *
   */
  public boolean errorDispose(Context context, int resultCode, Object reasonObject, ResultCodeType resultCodeType, final String title, final DialogInterface.OnClickListener positiveListener, boolean needMessage) {
    // Delegates with no special callback, so type D only shows a toast, and only when needMessage
    // is true.
    return errorDispose(context, resultCode, reasonObject, resultCodeType, title, positiveListener, needMessage, null);
  }
  
  /**
   * @param context                   上下文
   * @param resultCode                错误码 int类型
   * @param reasonObject              错误原因
   * @param resultCodeType            错误码类型
   * @param title                     标题
   * @param positiveListener          确认按钮监听
   * @param directDisposeWayCallback  特殊处理回调
   */
  public boolean errorDispose(Context context, int resultCode, Object reasonObject, ResultCodeType resultCodeType, final String title, final DialogInterface.OnClickListener positiveListener, boolean needMessage, DirectDisposeWayCallback directDisposeWayCallback) {
    // Only String or SpannableStringBuilder reasons are used; anything else, including null,
    // returns false with nothing shown. Example: "服务异常" with code 500 becomes "服务异常(500)".
    SpannableStringBuilder reason = null;
    if (reasonObject instanceof String) {
      String reasonString = (String) reasonObject;
      reason = new SpannableStringBuilder(reasonString + "(" + resultCode + ")");
    } else if (reasonObject instanceof SpannableStringBuilder) {
      SpannableStringBuilder reasonSSB = (SpannableStringBuilder) reasonObject;
      // append changes the caller's builder in place, so the code suffix stays on the object that
      // was passed in.
      reason = reasonSSB.append("(").append(String.valueOf(resultCode)).append(")");
    }
    if (reason == null) {
      return false;
    }
    // Toasts need no Activity, so only the dialog types check the context.
    if (resultCodeType != ResultCodeType.D && verifyContext(context, reason.toString())) {
      return false;
    }
    if (resultCodeType == NetErrorDispose.ResultCodeType.A) {
      if (!isErrorDialogShow) {
        new SdDialog.Builder(context).setTitle(title == null ? "提示" : title)
            .setMessage(reason)
            .setPositiveButton("我知道了", positiveListener)
            .asyncCreate(new SdDialog.AsyncCreateDialogCallback() {
              @Override
              public void createDialog(SdDialog dialog) {
                showErrorDialog(dialog);
              }
            });
      }
      // Returns true even when the dialog was skipped because another is open, so the caller
      // treats the error as handled.
      return true;
    } else if (resultCodeType == NetErrorDispose.ResultCodeType.B) {
      if (!isErrorDialogShow) {
        new SdDialog.Builder(context).setMessage(reason)
            .setPositiveButton("知道了", positiveListener)
            .asyncCreate(new SdDialog.AsyncCreateDialogCallback() {
              @Override
              public void createDialog(SdDialog dialog) {
                showErrorDialog(dialog);
              }
            });
      }
      return true;
    } else if (resultCodeType == NetErrorDispose.ResultCodeType.C) {
      if (!isErrorDialogShow) {
        new SdDialog.Builder(context).setTitle(title == null ? "警告" : title)
            .setMessage(reason)
            .setPositiveButton("确定", positiveListener)
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .asyncCreate(new SdDialog.AsyncCreateDialogCallback() {
              @Override
              public void createDialog(SdDialog dialog) {
                showErrorDialog(dialog);
              }
            });
      }
      return true;
    } else if (resultCodeType == NetErrorDispose.ResultCodeType.D) {
      // needMessage controls only the toast; the callback still runs when it is false.
      if (needMessage) {
        SdToast.showNormal(reason.toString());
      }
      if (directDisposeWayCallback != null) {
        directDisposeWayCallback.specialDispose();
      }
      return true;
    } else {
      // Reached only for a null resultCodeType, since A to D are all handled above.
      LogUtils.info(TAG, "此API错误没有enum定义");
    }
    return false;
  }
  
  /**
   * 常用的几种错误沟通方式
   */
  public interface Constants {
    String ERROR_SERVICE_CALL = "服务异常，请联系客服反馈";
    String ERROR_PERMISSION_CALL = "无权限操作，请联系客服反馈";
    String ERROR_REQUEST_RETRY = "请求超时，请重试";
    String ERROR_SERVICE_RETRY = "服务异常，请重试";
  }
  
  //定制化errorDispose dialogMessage,前段可对Dialog中的message进行定制
  public static class MessageSpecial {
    private SpannableStringBuilder message;
    
    public SpannableStringBuilder getSpannableStringBuilder() {
      return message;
    }
    
    public MessageSpecial setMessage(String message) {
      this.message = new SpannableStringBuilder(message);
      return this;
    }
    
    /**
     * Call setMessage first, because message is null until then; start and end index into that
     * text. INCLUSIVE_EXCLUSIVE does not extend the span to text added at end, so a "(code)"
     * suffix later appended by errorDispose stays uncolored.
     */
    public MessageSpecial setTextColor(int color, int start, int end) {
      ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
      message.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      return this;
    }
    
  }
}
