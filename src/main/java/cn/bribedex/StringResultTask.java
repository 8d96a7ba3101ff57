/*
 * Capture task built without an activity that carries a public text string.
 */
package cn.bribedex;

public class StringResultTask extends BaseCaptureTask<String> {

    public String text;

    protected StringResultTask() {
        super(null);
    }

}
