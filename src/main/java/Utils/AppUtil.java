package Utils;

public class AppUtil {
}
