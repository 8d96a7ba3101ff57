package Utils;

public class SmartSDLib {
}
