/*
 * Adds nothing to SDKWebViewActivity, so it behaves the same under another class name.
 */
package renvevex.ccb.llbt.ccbpaylibrary;

public class SDKWebViewActivityVariant extends SDKWebViewActivity {
}
