package com.zenvotia.buriedpoint.listener;

import com.zenvotia.buriedpoint.bean.BuriedPointParams;

import java.util.List;

/**
 * Gets each batch of events after its upload has been answered, on the main thread.
 */
public interface BuriedPointReportListener {

    void onBuriedPointReportListener(List<BuriedPointParams> list);
}
