package Utils;

public class byteUtilities {
}
