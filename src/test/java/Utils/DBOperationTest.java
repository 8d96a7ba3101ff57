package Utils;

import static org.junit.Assert.assertEquals;

import com.symetor.bean.HangYeAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The application list stored in ccbapp.db (the table starts with two rows). */
@RunWith(RobolectricTestRunner.class)
public class DBOperationTest {

    @Test
    public void queryAppInfoReadsEveryStoredRow() {
        GlobalInfo.appContext = RuntimeEnvironment.getApplication();
        ArrayList<HangYeAppInfo> apps = new DBOperation(GlobalInfo.appContext, null).queryAppInfo();

        assertEquals(2, apps.size());
        assertEquals("粤通卡", apps.get(0).hangyeName);
        assertEquals("5800", apps.get(0).areaCode);
        assertEquals("30000", apps.get(0).totalLimit);
        assertEquals("0", apps.get(0).budeng);
    }
}
