/*
 * Maps page names sent by the web page to strategy objects. getStrategyByMethod checks the
 * constants in declaration order and returns the strategy whose name equals the argument exactly.
 * A null or unknown name returns null.
 */
package com.fendetor.sdbao.web.method;

public enum JsPageEnum {

    /**
     * 注销成功页
     */
    JOINPLAN("logoffResult", new JsPageCancellation()),

    /**
     * 返回首页
     */
    GOTO_ARTICLE_PAGE("gobackHome", new JsPageGoHome())
    ;


    private String pageName;
    private JsPageJumpStrategy strategy;

    /**
     * Each constant builds its strategy once when the enum is initialized, so every lookup returns
     * that same shared instance.
     */
    JsPageEnum(String pageName, JsPageJumpStrategy strategy) {
        this.pageName = pageName;
        this.strategy = strategy;
    }

    public static JsPageJumpStrategy getStrategyByMethod(String methodName) {
        for (JsPageEnum value : JsPageEnum.values()) {
            String valueName = value.getPageName();
            JsPageJumpStrategy strategy = value.getStrategy();
            if (methodName != null && methodName.equals(valueName)) {
                return strategy;
            }
        }
        return null;
    }

    public String getPageName() {
        return pageName;
    }

    public JsPageJumpStrategy getStrategy() {
        return strategy;
    }
}
