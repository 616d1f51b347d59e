package com.zenvotia.sdhttp.bean;

/**
 * 接口统一返回结构 {code, msg, data}，code 为 0 表示成功。
 * 由 Gson 和 fastjson 解析（fastjson 通过 setter 赋值）。
 */
public class SDResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * code 为 0 表示成功
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SDResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
