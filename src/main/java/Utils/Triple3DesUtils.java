package Utils;

/**
 * The 3DES helper of the card modules: the HCE one.
 */
public class Triple3DesUtils extends com.symetor.hce.PBOCHCE.util.Triple3DesUtils {
}
