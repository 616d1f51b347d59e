package com.zenvotia.report;

import static org.junit.Assert.assertEquals;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.db.dbdao.BusinessOrmDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The business reporter (used while the tracking SDK is switched off): an event is kept in the
 * ORMLite table until a batch goes out, then uploaded to the log endpoint and removed.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessReportTest {

    @Test
    public void businessReportIsStoredThenUploaded() throws Exception {
        StubServer.start();
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();
        BusinessOrmDao dao = new BusinessOrmDao();

        ReportInstance.getInstance().postBusinessReport(BusinessNo.BusinessEventType.CLICK, "117242",
                new CustomParams().addParam("pageName", "MainActivity"));
        Looper.await(() -> dao.selectAll().size() == 1);
        assertEquals("117242", dao.selectAll().get(0).element_code);

        ReportUtils.businessReportCacheSend();
        Looper.await(() -> StubServer.received("/log").stream()
                .anyMatch(r -> r.body.contains("\"operation\":\"click\",\"elementCode\":\"117242\"")));
        Looper.await(() -> dao.selectAll().isEmpty());
    }
}
