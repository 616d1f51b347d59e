/*
 * Event object carrying one flag: whether a countdown is shown.
 */
package com.fendetor.sdbao.main;

public class EventGetKanBanToast {
    public boolean isCountDownShow;

}
