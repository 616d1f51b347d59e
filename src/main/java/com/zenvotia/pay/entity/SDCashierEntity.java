/*
 * Carries the cashier data for one order between Android components. It holds whether payment is
 * allowed, the amount, a nested pending-order object, the order id, type and signature, and the
 * success and failure routing. It also holds an error code and message. Each field has a plain
 * getter and setter. The class is Parcelable: writeToParcel and the Parcel constructor must walk
 * the fields in one fixed sequence, which is the only contract tying them together. CREATOR is
 * what Android calls to rebuild an instance when one is read back from a Parcel, including when
 * SDPayCallBackResult nests it.
 */
package com.zenvotia.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDCashierEntity implements Parcelable{

    /**
     * Reads false until set. Across a parcel it travels as a single byte: 1 for true, 0 for false.
     */
    private boolean canPay; //鉴权结果 * 是否可以支付(true/false)
    /**
     * Kept as a String, so this class does no arithmetic or format check on the amount.
     */
    private String payAmount; //支付总金额
    /**
     * A nested Parcelable written with writeParcelable, so it may be null and is rebuilt through
     * its own CREATOR.
     */
    private SDStayPayInfoEntity payInfo; //* 待支付订单信息
    private String productName; //商品名/订单标题

    /**
     * The same three values also exist inside payInfo. These are separate fields, and nothing in
     * this class keeps the two copies equal.
     */
    private String payServiceOrderId; //* 签名前的订单号
    /**
     * Like every int field here, this reads 0 when never set.
     */
    private int unifiedOrderType; //* 商品类型
    private String signature;  //* 加密sign

    private String successType;
    private String redirect_url;
    private String fail_url;
    private String successPath;
    private String failedPath;
    private String jumpUrl; //成功跳的地址

    private String paySeq;
    private String toNativePage;//支付成功后跳转的页面
    private int paymentPlatform;

    private int errorCode;   // * 订单已支付返回的code
    private String errorMsg; // * 订单已支付返回的message

    private String orderNo; //商品id/订单号

    /**
     * Parcel.readParcelable finds this field to rebuild the entity; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<SDCashierEntity> CREATOR = new Creator<SDCashierEntity>() {
        @Override
        public SDCashierEntity createFromParcel(Parcel source) {
            return new SDCashierEntity(source);
        }

        @Override
        public SDCashierEntity[] newArray(int size) {
            return new SDCashierEntity[size];
        }
    };

    public boolean isCanPay() {
        return canPay;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public SDStayPayInfoEntity getPayInfo() {
        return payInfo;
    }

    public String getSuccessType() {
        return successType;
    }

    public int getPaymentPlatform() {
        return paymentPlatform;
    }

    public String getSuccessPath() {
        return successPath;
    }

    public String getToNativePage() {
        return toNativePage;
    }

    public String getFail_url() {
        return fail_url;
    }

    public int getUnifiedOrderType() {
        return unifiedOrderType;
    }

    public String getProductName() {
        return productName;
    }

    public String getFailedPath() {
        return failedPath;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPayServiceOrderId() {
        return payServiceOrderId;
    }

    public String getPaySeq() {
        return paySeq;
    }

    public String getSignature() {
        return signature;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayInfo(SDStayPayInfoEntity payInfo) {
        this.payInfo = payInfo;
    }

    public void setSuccessType(String successType) {
        this.successType = successType;
    }

    public void setPaymentPlatform(int paymentPlatform) {
        this.paymentPlatform = paymentPlatform;
    }

    public void setSuccessPath(String successPath) {
        this.successPath = successPath;
    }

    public void setToNativePage(String toNativePage) {
        this.toNativePage = toNativePage;
    }

    public void setFail_url(String fail_url) {
        this.fail_url = fail_url;
    }

    public void setUnifiedOrderType(int unifiedOrderType) {
        this.unifiedOrderType = unifiedOrderType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setFailedPath(String failedPath) {
        this.failedPath = failedPath;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setPayServiceOrderId(String payServiceOrderId) {
        this.payServiceOrderId = payServiceOrderId;
    }

    public void setPaySeq(String paySeq) {
        this.paySeq = paySeq;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.canPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.payAmount);
        // Passing flags through lets the nested entity write under the same rules as its parent.
        dest.writeParcelable(this.payInfo, flags);
        dest.writeString(this.productName);

        dest.writeString(this.payServiceOrderId);
        dest.writeInt(this.unifiedOrderType);
        dest.writeString(this.signature);

        dest.writeString(this.successType);
        dest.writeString(this.redirect_url);
        dest.writeString(this.fail_url);
        dest.writeString(this.successPath);
        dest.writeString(this.failedPath);

        dest.writeString(this.jumpUrl);

        dest.writeString(this.paySeq);
        dest.writeString(this.toNativePage);
        dest.writeInt(this.paymentPlatform);

        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeString(this.orderNo);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping, say, unifiedOrderType and
     * signature would read an int slot as a string and shift every field after it.
     */
    protected SDCashierEntity(Parcel in) {
        // Any nonzero byte counts as true, matching the 1 or 0 written for canPay.
        this.canPay = in.readByte() != 0;
        this.payAmount = in.readString();
        // Passing SDStayPayInfoEntity's class loader lets the parcel locate that class's CREATOR;
        // a payInfo written as null comes back null.
        this.payInfo = in.readParcelable(SDStayPayInfoEntity.class.getClassLoader());
        this.productName = in.readString();

        this.payServiceOrderId = in.readString();
        this.unifiedOrderType = in.readInt();
        this.signature = in.readString();

        this.successType = in.readString();
        this.redirect_url = in.readString();
        this.fail_url = in.readString();
        this.successPath = in.readString();
        this.failedPath = in.readString();

        this.jumpUrl = in.readString();

        this.paySeq = in.readString();
        this.toNativePage = in.readString();
        this.paymentPlatform = in.readInt();

        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.orderNo = in.readString();
    }
}
