/*
 * RxJava error consumer that sorts a Throwable into HTTP, JSON parsing, I/O, API request, API
 * response and other errors. Each kind is routed to one of the abstract callbacks that subclasses
 * implement. A false return from onError, onOtherError or handlerApiException means the subclass
 * did not handle the error, and this class then logs a default message or, for response entities,
 * shows a toast. onErrorDisposeComplete runs first for every error.
 */
package com.zenvotia.common.base;

import android.util.Log;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.zenvotia.common.R;
import com.zenvotia.common.http.exception.ApiRequestException;
import com.zenvotia.common.http.exception.ApiResEntityException;
import com.zenvotia.common.http.httpmodel.ResCodeEntity;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.SdToast;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * 统一的错误处理
 */
public abstract class BaseErrorAction implements Consumer<Throwable> {
  private final static String TAG = "BaseErrorAction";

  // 返回 false 时记录默认的错误日志
  public abstract boolean onError(Throwable e);

  public abstract boolean onOtherError(Throwable e);

  public void onErrorDisposeComplete() {

  }

  public abstract boolean handlerApiException(ResCodeEntity resCodeEntity);

  @Override
  public void accept(Throwable throwable) {
    onErrorDisposeComplete();

    if (throwable instanceof HttpException) {
      if (!onError(throwable)) {
        LogUtils.error(TAG, "系统异常，请联系客服");
      }
    } else if (throwable instanceof JsonParseException
        || throwable instanceof MalformedJsonException
        || throwable instanceof JsonIOException
        || throwable instanceof JsonSyntaxException) {
      LogUtils.error(TAG, "json解析失败!");
      if (!onOtherError(throwable)) {
        LogUtils.error(TAG, "获取数据失败");
      }
    } else if (throwable instanceof IOException ||
        throwable instanceof SocketTimeoutException) {
      // The fallback message depends on connectivity: with a network, the server could not be
      // reached; without one, the network is unavailable.
      if (!onError(throwable)) {
        String msg;
        if (NetworkInfoUtils.isNetworkConnected())
          msg = BaseApplication.getInstance().getApplicationContext().getString(R.string.cannot_connected_server);
        else
          msg = "网络连接不可用";
        LogUtils.error(TAG, msg);
      }
    } else if (throwable instanceof ApiRequestException) {
      LogUtils.error(TAG, "请求接口业务异常: " + Log.getStackTraceString(throwable));
      // The stack trace is already logged, so the value onOtherError returns is ignored here.
      onOtherError(throwable);
    } else if (throwable instanceof ApiResEntityException) {
      // 接口返回数据异常处理，暴露此方法到调用者处理
      if (!handlerApiException(((ApiResEntityException) throwable).getResEntity())) {
        // The toast shows the exception's own message only when handlerApiException returns false.
        SdToast.showNormal(throwable.getMessage());
      }
    }else {
      LogUtils.error(TAG, "RxTask其他异常: " + Log.getStackTraceString(throwable));
      // This catches everything not matched above; again the return value of onOtherError is
      // ignored.
      onOtherError(throwable);
    }
  }

  public abstract void handleTokenError();
}
