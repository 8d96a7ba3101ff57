package Utils;

import static org.junit.Assert.assertEquals;

import com.symetor.pboc.PBOC;
import com.symetor.pboc.TagLengthValue;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** Reading a card's records (AFL, tag 94) collects the static data that offline authentication hashes. */
public class ReadRecordTest {

    @Test
    public void everySignedRecordGoesIntoTheStaticDataWithItsLengthBytes() throws Exception {
        // SFI 1, records 1 to 2, both signed; record 1 holds a tag with a two-byte length (81 02)
        final Map<String, String> records = new HashMap<String, String>();
        records.put("01", "70069F468102ABCD9000");
        records.put("02", "70055A031234569000");
        PBOC card = (PBOC) Proxy.newProxyInstance(PBOC.class.getClassLoader(), new Class<?>[] {PBOC.class},
                (proxy, method, args) -> method.getName().equals("RunScript")
                        ? records.get(((String) args[0]).substring(4, 6)) : null);
        Map<String, TagLengthValue> tags = new HashMap<String, TagLengthValue>();
        tags.put("94", new TagLengthValue("04", "08010202", "b"));

        new ReadRecord(card, tags).performReadRecord();

        assertEquals("9F468102ABCD" + "5A03123456", tags.get("SDA").getValue());
    }
}
