/*
 * Applies the same rewrite as the NJH001 reply to the NJH002 body. Each PAGE_ARRAY element is
 * copied with its object values turned into JSON strings, the copies replace the body under a lone
 * PAGE_ARRAY key, and the result goes to the base parser. An absent or empty PAGE_ARRAY passes the
 * body through unchanged.
 */
package com.symetor.framework.transaction.pageConfig;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.pageConfig.Bean.UserPageCfg;
import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MbsNJH002Response extends MbsTransactionResponse {

    /**
     * Unlike the NJH001 reply, this list starts as null.
     */
    public List<UserPageCfg> PAGE_ARRAY;

    @Override
    public <T> T parseResult(String result) throws TransactionException{
        MbsLogManager.logD("===============  result : "+result);
        JsonParser parser = new JsonParser();
        // A non-object body makes this throw instead of reaching the base parser.
        JsonArray jsonArray = parser.parse(result).getAsJsonObject().getAsJsonArray("PAGE_ARRAY");
        JsonObject convertedObject = null;
        // A missing PAGE_ARRAY gives null, which is counted here as size 0; a value that is not an
        // array throws ClassCastException instead.
        int arraySize = jsonArray == null ? 0 : jsonArray.size();
        if(arraySize >0){
            JsonArray jsonArrayAfter = new JsonArray();
            for (Iterator<JsonElement> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
                // An element that is not an object throws, which aborts the whole parse.
                JsonObject jsonObjectInArray = iterator.next().getAsJsonObject();
                //开始处理单个对象
                JsonObject oneObj = new JsonObject();
                for (Map.Entry<String, JsonElement> entryInArray : jsonObjectInArray.entrySet()) {
                    if (entryInArray.getValue().isJsonObject()) {
                        // For {"CFG":{"x":"y"}} the copy holds "CFG" as the string {"x":"y"}.
                        oneObj.addProperty(entryInArray.getKey(), entryInArray.getValue().toString());
                    } else {
                        oneObj.add(entryInArray.getKey(), entryInArray.getValue());
                    }
                }
                if (!oneObj.isJsonNull()) {
                    jsonArrayAfter.add(oneObj);
                }
            }
            convertedObject = new JsonObject();
            convertedObject.add("PAGE_ARRAY",jsonArrayAfter);
        }

        if(null !=convertedObject){
            result = convertedObject.toString();
        }
        return super.parseResult(result);
    }
}
