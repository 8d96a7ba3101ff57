package Utils;

public class EncrypAES {
}
