package Utils;

public class ByteStringConvertor {
}
