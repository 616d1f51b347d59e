/*
 * A lazily created singleton that owns one HawkeyePresenter and forwards every experiment, data,
 * default-data and report call to it. The two put methods return this instance so they can be
 * chained. release tears down the presenter and clears the singleton reference, so the next
 * getInstance call builds a fresh instance with a new presenter.
 */
package com.zenvotia.hawkeye;

import com.zenvotia.hawkeye.biz.HawkeyeCallback;
import com.zenvotia.hawkeye.biz.HawkeyePresenter;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.MultipurposeParams;

/**
 * @desc 描述:对接接口的实现类
 */
public class HawkeyeInstance {

	private static volatile HawkeyeInstance instance;

	private HawkeyePresenter hawkeyePresenter;

	private HawkeyeInstance() {
		hawkeyePresenter = new HawkeyePresenter();
	}

	protected static HawkeyeInstance getInstance() {
		// Double-checked locking: the volatile field makes the constructed instance visible to
		// other threads, and the second null check inside the lock on ReportUtils.class stops two
		// threads that both saw null from each creating an instance.
		if (instance == null) {
			synchronized (ReportUtils.class) {
				if (instance == null) {
					instance = new HawkeyeInstance();
				}
			}
		}
		return instance;
	}

	protected void experiment(CustomParams customParams) {
		hawkeyePresenter.experiment(customParams);
	}

	protected <T> void getDataAsync(final String key, final HawkeyeCallback<T> callback) {
		hawkeyePresenter.getDataAsync(key, callback);
	}

	protected <T> void getDataReportAsync(final String biz_key, final HawkeyeCallback<T> callback) {
		hawkeyePresenter.getDataReportAsync(biz_key, callback);
	}

	public void clearExposureData() {
		hawkeyePresenter.clearExposure();
	}

	protected <T> T getDataReportSync(String biz_key) {
		return hawkeyePresenter.getDataReportSync(biz_key);
	}

	protected <T> T getDataSync(String key) {
		return hawkeyePresenter.getDataSync(key);
	}

	protected void init(int projectId, boolean isOpenDebug) {
		hawkeyePresenter.init(projectId, isOpenDebug);
	}

	protected HawkeyeInstance putDataFinish() {
		hawkeyePresenter.putDataFinish();
		return this;
	}

	protected HawkeyeInstance putDefaultData(MultipurposeParams multipurposeParams) {
		hawkeyePresenter.putDefaultData(multipurposeParams);
		return this;
	}

	protected void release() {
		hawkeyePresenter.release();
		hawkeyePresenter = null;
		instance = null;
	}

	protected void reportHawkeye(String key) {
		hawkeyePresenter.reportHawkeye(key);
	}

}
