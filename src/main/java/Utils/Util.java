package Utils;

public class Util {
}
