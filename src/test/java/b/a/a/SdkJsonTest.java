package b.a.a;

import com.ralmetra.business.domain.ParamsCheckResult;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The SDK's JSON as the developer approval uses it: a result bean is written under the key names
 * its annotations give (unset properties left out), and parsed text gives nested objects of the
 * SDK's own JSON object type, which the approval reads the response head from.
 */
public class SdkJsonTest {

    @Test
    public void beanKeysComeFromTheAnnotationsAndNestedObjectsParseAsSdkObjects() {
        ParamsCheckResult refused = new ParamsCheckResult(false, "SDK0100005", "refused");

        String text = Json.toJsonString((Object) refused);
        Map<String, Object> parsed = Json.parseObject("{\"Head\":" + text + ",\"Data\":{}}");

        JsonObject head = (JsonObject) parsed.get("Head");
        assertEquals("SDK0100005", head.getString("Txn_Rsp_Cd_Dsc"));
        assertEquals("refused", head.getString("Txn_Rsp_Inf"));
        assertEquals(Boolean.FALSE, head.get("success"));
        assertFalse(head.containsKey("Sys_Evt_Trace_Id"));
        assertFalse(head.containsKey("txn_Rsp_Cd_Dsc"));
        assertTrue(parsed.get("Data") instanceof JsonObject);
    }
}
