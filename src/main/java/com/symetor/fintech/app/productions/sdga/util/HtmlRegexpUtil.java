package com.symetor.fintech.app.productions.sdga.util;

import java.util.regex.Pattern;

/**
 * Plain text out of HTML: drops scripts, styles and tags, and trims.
 */
public class HtmlRegexpUtil {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    private HtmlRegexpUtil() {
    }

    /**
     * The text without its HTML tags ("" for null).
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Scripts and styles go before the tag pass. Otherwise their code would stay behind as
        // text once the tags around it were dropped.
        String text = SCRIPT.matcher(htmlStr).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        // Entities such as &nbsp; stay as written, because nothing decodes them.
        text = TAG.matcher(text).replaceAll("");
        return text.trim();
    }
}
