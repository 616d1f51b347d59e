/*
 * Records two click events. Each static method passes a fixed page key and module ID pair to the
 * inherited buryPointClick helper. No state is kept between calls.
 */
package com.fendetor.sdbao.mine.track;

import com.fendetor.sdbao.common.TrackData;

public class MineTrackData extends TrackData {

    private static final String UPDATE_PAGE_KEY = "Update";
    private static final String UPDATE_MODULE_ID = "101179";

    private static final String ABOUT_ZENVOTIA_PAGE_KEY = "AboutZenvotia";
    private static final String ABOUT_ZENVOTIA_MODULE_ID = "101178";


    /**
     * Sends the Update key with its module ID; every call records one more click.
     */
    public static final void traceUpdate() {
        buryPointClick(UPDATE_PAGE_KEY, UPDATE_MODULE_ID);
    }

    public static final void traceAboutZenvotia() {
        buryPointClick(ABOUT_ZENVOTIA_PAGE_KEY, ABOUT_ZENVOTIA_MODULE_ID);
    }


}
