package Utils;

public class Iso7816 {
}
