package Utils;

public class Triple3DesUtils {
}
