package Utils;

public class XmlReadRequest {
}
