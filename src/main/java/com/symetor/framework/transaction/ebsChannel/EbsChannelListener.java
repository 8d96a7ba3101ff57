/*
 * Abstract callback whose subclasses continue processing with the given ccbParam string.
 */
package com.symetor.framework.transaction.ebsChannel;

public abstract class EbsChannelListener {
    protected abstract void moveOn(String ccbParam);
}
