/*
 * Receives the NP0009 result as a list of NodeList entries. The raw result text is also kept in a
 * static field. NodeList can be passed through an Android Parcel or Java serialization, and it can
 * order entries by firstCode.
 */
package com.symetor.framework.transaction.openservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class MbsNP0009Response extends MbsTransactionResponse {
    /**
     * Static, so it is shared by every instance; each parseResult call replaces the text stored by
     * the call before it.
     */
    public static String json = "";
    public ArrayList<NodeList> nodeList = new ArrayList<NodeList>();


    @SuppressWarnings("unchecked")
    @Override
    public <T> T parseResult(String result) throws TransactionException {
        // Stores the raw text before delegating, so json is set even when super.parseResult throws
        // TransactionException.
        json = result;
        return (T) super.parseResult(result);
    }

    /**
     * Each entry holds three strings, all empty by default.
     */
    public static class NodeList implements Parcelable, Serializable, Comparator<NodeList> {
        public String nodeName = "";
        public String nodeCode = "";
        public String firstCode = "";

        public NodeList() {

        }

        /**
         * Reads the fields in the order writeToParcel writes them (nodeName, nodeCode, firstCode);
         * changing one order without the other would mix up the values.
         */
        protected NodeList(Parcel in) {
            nodeName = in.readString();
            nodeCode = in.readString();
            firstCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nodeName);
            dest.writeString(nodeCode);
            dest.writeString(firstCode);
        }

        public static final Creator<NodeList> CREATOR = new Creator<NodeList>() {
            @Override
            public NodeList createFromParcel(Parcel in) {
                return new NodeList(in);
            }

            @Override
            public NodeList[] newArray(int size) {
                return new NodeList[size];
            }
        };

        /**
         * Orders entries by String.compareTo on firstCode alone, so "A01" sorts before "B01"; the
         * instance this is called on is not used.
         */
        @Override
        public int compare(NodeList lhs, NodeList rhs) {
            return lhs.firstCode.compareTo(rhs.firstCode);
        }
    }
}
