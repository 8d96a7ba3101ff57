/*
 * Turns face-capture status codes into short Chinese on-screen prompts using one switch. Any code
 * it does not list returns an empty string.
 */
package hc.mhis.paic.com.essclibrary.common;

public class Tips {

    public static String getDescription(int resultCode) {
        // Starts empty because the switch has no default, so unlisted codes such as 1002, 1015 or
        // 1020 return "" rather than null.
        String msg = "";
        switch (resultCode) {

            case 1001:
                msg = "人脸检测中";
                break;
            // These four codes, and 1016 further down, all give the same face-the-camera prompt,
            // so the text alone cannot tell them apart.
            case 1004:
            case 1005:
            case 1006:
            case 1007:
                msg = "请正对摄像头";
                break;
            case 1008:
                msg = "请稍微低头";
                break;
            case 1009:
                msg = "请稍微抬头";
                break;
            case 1010:
                msg = "光线太暗,请调整";
                break;
            case 1011:
                msg = "光线太亮,请调整";
                break;
            case 1012:
                msg = "图像模糊,请调整";
                break;
            case 1013:
                msg = "手机拿远一点";
                break;
            case 1014:
                msg = "手机拿近一点";
                break;
            case 1016:
                msg = "请正对摄像头";
                break;
            case 1017:
                msg = "请保持单人脸";
                break;

            //质量检测
            case 1023:
                msg = "请不要遮挡嘴巴";
                break;
            case 1024:
                msg = "请不要遮挡眼睛";
                break;
            case 1025:
                msg = "请不要遮挡脸部";
                break;
            case 1026:
                msg = "请不要摇头";
                break;
            //活体
            case 2000:
                msg = "请缓慢眨眼";
                break;
            case 2010:
                msg = "请缓慢张嘴";
                break;
            case 2020:
                msg = "请缓慢摇头";
                break;
            case 2030:
                msg = "向右缓慢转头";
                break;
            case 2040:
                msg = "向左缓慢转头";
                break;
        }
        return msg;
    }
}
