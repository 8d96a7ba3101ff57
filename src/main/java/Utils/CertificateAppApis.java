package Utils;

public class CertificateAppApis {
}
