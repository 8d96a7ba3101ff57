package Utils;

public class SdCardPathUtil {
}
