package com.zenvotia.hawkeye.bean.po;

import java.util.List;
import java.util.Map;

/**
 * 试验查询结果 (/api/hawkeye/experiment/query): the experiments the device takes part in.
 */
public class HawkeyeEyePo {

    public List<Result> result;

    public static class Result {

        /**
         * The experiment's values by key.
         */
        public Map<String, Object> extInfo;

        public String version;

        public int experimentId;
    }
}
