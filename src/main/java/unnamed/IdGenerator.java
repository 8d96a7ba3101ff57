/*
 * Builds numeric IDs from the current time formatted as yyMMddHHmmssSSS (15 digits) followed by a
 * random suffix in 100–999, giving 18 digits; generateLongId parses that into a long and returns 0
 * if parsing fails.
 */
package unnamed;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IdGenerator {
    public static String generateId() {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmssSSS");
        Date date = new Date();
        String simpleDate = format.format(date);

        SecureRandom secureRandom = new SecureRandom();
        int random = secureRandom.nextInt(900) + 100;

        return simpleDate + random;
    }

    public static long generateLongId() {
        String id = generateId();
        long lid = 0L;
        try {
            lid = Long.parseLong(id);
        } catch (NumberFormatException e) {
        }
        return lid;
    }
}
