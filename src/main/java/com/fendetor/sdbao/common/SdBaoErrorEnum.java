/*
 * Maps numeric server error codes to Chinese messages for the user, plus handling hints from
 * NetErrorDispose. Each constant is named "E" followed by its code, so get(int) finds an entry by
 * building that name and calling valueOf; codes with no constant give null. Every constant keeps
 * its message in errorName and a result-code category in type, which falls back to D when none is
 * passed. A few constants also carry a dialog title or a dispose action such as RETRY. Callers
 * read these public fields directly from the constant they get back.
 */
package com.fendetor.sdbao.common;

import com.zenvotia.common.http.base.NetErrorDispose;

public enum SdBaoErrorEnum{
    //用户基础数据响应异常
    E10002("您没有操作权限，建议您联系管理员进行开通", NetErrorDispose.ResultCodeType.A, "提示"),//没有权限
    E10010("用户不存在", NetErrorDispose.ResultCodeType.A, "提示"),
    E10011("您没有操作权限，建议您联系管理员进行开通。", NetErrorDispose.ResultCodeType.A, "提示"),
    E10012("您没有操作权限，建议您联系管理员进行开通。", NetErrorDispose.ResultCodeType.A, "提示"),
    E10051("门店不存在,请联系客服反馈", NetErrorDispose.ResultCodeType.A, "提示"),//门店不存在
    E10052("门店已停用,请联系客服反馈", NetErrorDispose.ResultCodeType.A, "提示"),//门店暂停使用

    //服务器/本地服务出错
    E23038("服务异常，请重试"),
    E23053("服务异常，请重试"),
    E23055("服务异常，请重试"),
    E23057("服务异常，请重试"),
    E23061("服务异常，请联系客服反馈"),
    E23062("订单已支付"),
    E23063("订单已退款，请勿重复发起"),
    E23064("服务异常，请联系客服"),
    E23065("订单退款中，请勿重复发起"),
    E23066("订单已关闭"),
    E23069("服务异常，请联系客服反馈"),
    E23071("数据异常，请联系客服"),
    E23075("服务异常，请重试"),
    E23077("服务异常，请重试"),
    E23078("请求超时，请重试"),
    E23079("服务异常，请联系客服反馈"),
    E23080("服务异常，请重试"),
    E23081("服务异常，请重试"),
    E23103("商品不存在"),
    E23104("商品价格不存在"),
    E23105("服务异常，请联系客服反馈"),
    E23106("请求超时，请重试"),
    E23107("服务异常，请联系客服反馈"),
    E23109("服务异常，请重试"),
    E23111("订单已超出退款时间"),
    E23112("服务异常，请联系客服反馈"),
    E23113("非本人收银，该订单无法退款"),
    E23114("非本设备收银，该订单无法退款"),
    E23115("订单不支持退款，请联系客服"),
    E23116("退款单创建超时，请重试"),
    E23124("服务异常，请重试"),
    E23125("服务异常，请联系客服反馈"),
    E23136("服务异常，请联系客服反馈"),
    E23141("服务异常，请联系客服反馈"),
    E23169("不可以切换支付方式"),
    E23170("支付码格式错误"),
    E23171("支付金额超过最大值"),
    E23172("密码请求超时，请重试"),
    E23173("服务异常，请联系客服"),
    E23174("订单不属于本班次，请联系客服"),
    E23178("不可变更其他用户卡进行支付"),
    E23179("数据异常，请联系客服"),
    E23182("数据异常，请联系客服"),

    E30002("登录失效，请重新登录"),
    E30003("用户不存在，请登录"),
    E30203("请求超时"),
    E30204("服务异常，请联系客服反馈"),
    E30210("服务异常，请联系客服反馈"),
    E30216("金额不能大于10000"),
    E30211("创建订单出错，请重新下单"),
    E30223("请求超时，请重试"),
    E30224("服务异常，请联系客服反馈"),
    E30225("无可用商品，请联系客服反馈"),
    E30261("请求超时，请重试"),
    E30263("无法获取商品价格"),
    E30264("服务异常，请联系客服反馈"),
    E30265("该商品尚未配置价格"),
    E30290("请求超时，请重试"),
    E30291("服务异常，请联系客服反馈"),
    E30301("请求超时，请重试"),
    E30302("服务异常，请联系客服反馈"),
    E30303("该门店尚未配置商品"),
    E30322("服务异常，请联系客服反馈"),
    E30581("请求超时，请重试"),
    E30582("服务异常，请联系客服反馈"),
    E30583("请求超时，请重试"),
    E30584("服务异常，请联系客服反馈"),
    E30585("请求超时，请重试"),
    E30586("服务异常，请联系客服反馈"),
    /**
     * Unlike its neighbours, this code is tagged category A rather than left on the default D.
     */
    E30589("支付码验证失效,建议用户切换支付方式",NetErrorDispose.ResultCodeType.A),
    E30594("二维码不可用，请重试"),
    E30850("请求超时，请重试"),
    E30851("服务异常，请联系客服反馈"),
    E30852("请求超时，请重试"),
    E30853("服务异常，请联系客服反馈"),
    E30861("请求超时"),
    E30862("服务异常，请联系客服反馈"),
    E30863("不可切换支付方式"),
    E30864("请求超时"),
    E30865("服务异常，请联系客服反馈"),

    /**
     * The refund and card codes from here on are tagged category B, except E30888 and E30889,
     * which fall back to D.
     */
    E30877("该订单无法退款",NetErrorDispose.ResultCodeType.B),
    E30878("您无权发起退款，请使用收款设备退款",NetErrorDispose.ResultCodeType.B),
    E30879("该订单无法退款",NetErrorDispose.ResultCodeType.B),
    E30881("该订单正在退款中，请不要再次发起",NetErrorDispose.ResultCodeType.B),
    E30885("请求超时",NetErrorDispose.ResultCodeType.B),
    E30886("服务异常，请联系客服反馈",NetErrorDispose.ResultCodeType.B),
    E30887("退款中，请稍后",NetErrorDispose.ResultCodeType.B),
    E30888("请求超时，请重试"),
    E30889("服务异常，请联系客服反馈"),
    E30893("同一笔订单不可以在不同的客户端发起支付",NetErrorDispose.ResultCodeType.B),
    E30894("您还未绑定油卡，请联系客服绑定",NetErrorDispose.ResultCodeType.B),
    E30895("您还未绑定油枪，请联系客服绑定",NetErrorDispose.ResultCodeType.B),
    E30896("油卡支付的订单不可以退款",NetErrorDispose.ResultCodeType.B),
    //支付错误
    E70010("服务异常，请联系客服反馈"),
    E70014("订单已支付，请勿重复支付"),
    E70015("服务异常，请联系客服反馈"),
    E70026("超出每日限额，建议更换支付方式",NetErrorDispose.ResultCodeType.A),
    E70027("超出每周限额，建议更换支付方式",NetErrorDispose.ResultCodeType.A),
    E70028("余额不足，建议更换支付方式",NetErrorDispose.ResultCodeType.A),
    E70031("请求超时，请重试",NetErrorDispose.ResultCodeType.A),
    E70032("服务异常，请联系客服反馈",NetErrorDispose.ResultCodeType.A),
    E70035("订单已取消支付，请重新下单"),
    E70041("服务异常，请联系客服反馈"),
    E70043("门店暂不支持此支付方式，请联系客服开通",NetErrorDispose.ResultCodeType.A),
    E70044("服务异常，请联系客服反馈",NetErrorDispose.ResultCodeType.A),
    E70046("服务异常，请联系客服反馈",NetErrorDispose.ResultCodeType.A),
    E70047("服务异常，请联系客服反馈",NetErrorDispose.ResultCodeType.A),
    E70048("服务异常，请联系客服反馈",NetErrorDispose.ResultCodeType.A),
    E70050("服务异常，请联系客服反馈",NetErrorDispose.ResultCodeType.A),
    E70053("服务异常，请联系客服反馈"),
    E70054("服务异常，请联系客服反馈"),
    E70055("订单创建成功，等待车主支付",NetErrorDispose.ResultCodeType.A),
    E70060("服务异常，请联系客服反馈"),
    E70061("卡片已关闭，建议更改支付方式"),
    E70062("请求超时，请重试"),
    E70063("服务异常，请联系客服反馈"),
    E70067("卡片不可用，建议更改支付方式"),
    E70078("服务异常"),
    E70083("另一台设备正在支付，请勿重新支付"),
    E70085("支付码已经失效"),
    E70086("服务异常，请联系客服反馈"),
    E70087("服务异常，请联系客服反馈"),
    E77701("识别无效的支付方式"),
    E77702("账户被停用，请更换支付方式"),
    /**
     * This uses the (name, DisposeType) constructor, so disposeType becomes RETRY and type is
     * forced to D.
     */
    E77788("重试",NetErrorDispose.DisposeType.RETRY),
    E77789("系统异常，请联系客服"),
    E77790("系统异常，请联系客服"),
    E77791("重试",NetErrorDispose.DisposeType.RETRY),
    E77792("系统异常，请联系客服"),
    E77795("识别无效的支付方"),
    E77796("系统异常，请联系客服"),
    /**
     * The lone semicolon ends the constant list, so new constants go before it and end with a
     * comma.
     */
    ;

    /**
     * This is the message shown to the user; it is declared as Object, but every constant here
     * passes a String.
     */
    public Object errorName;
    /**
     * Only the title constructor sets this; it is null for every other constant.
     */
    public String title;
    public NetErrorDispose.ResultCodeType type;
    /**
     * This stays null unless a constructor receives a DisposeType, which only E77788 and E77791
     * do.
     */
    public NetErrorDispose.DisposeType disposeType;

    /**
     * Besides the dispose action, this forces the category to D; title stays null.
     */
    SdBaoErrorEnum(Object name, NetErrorDispose.DisposeType disposeType) {
        this.errorName = name;
        this.disposeType = disposeType;
        this.type = NetErrorDispose.ResultCodeType.D;
    }

    /**
     * Finds a constant by its numeric code. A non-negative code becomes "E"+code: 70028 gives
     * "E70028" and returns E70028, while 12345 matches nothing, so valueOf throws
     * IllegalArgumentException and the method returns null. A negative code becomes something like
     * "E-5F". A Java identifier cannot contain '-', so that lookup always fails and returns null.
     * Callers must handle a null result.
     */
    public static SdBaoErrorEnum get(int errorCode){
        try {
            if (errorCode >= 0){
                return valueOf("E"+errorCode);
            }
            return valueOf("E"+errorCode+"F");
        } catch (IllegalArgumentException e){
            return null;
        }
    }

    /**
     * Sets category, dispose action and message together. Unlike the shorter constructors, it has
     * no fallback to D, so a null category stays null.
     */
    SdBaoErrorEnum(Object name, NetErrorDispose.ResultCodeType type, NetErrorDispose.DisposeType disposeType) {
        this.errorName = name;
        this.disposeType = disposeType;
        this.type = type;
    }

    /**
     * Message-only form: type falls back to D, and title and disposeType stay null.
     */
    SdBaoErrorEnum(Object name) {
        this.errorName = name;
        this.type = NetErrorDispose.ResultCodeType.D;
    }

    /**
     * Keeps the given category; title and disposeType stay null.
     */
    SdBaoErrorEnum(Object name, NetErrorDispose.ResultCodeType type) {
        this.errorName = name;
        this.type = type;
    }

    /**
     * This is the only constructor that sets title; disposeType stays null.
     */
    SdBaoErrorEnum(Object name, NetErrorDispose.ResultCodeType type, String title) {
        this.errorName = name;
        this.type = type;
        this.title = title;
    }
}
