/*
 * Reshapes the NJH001 reply before the base parser sees it, so that each page entry holds its
 * nested JSON objects as strings. parseResult reads PAGE_ARRAY and copies each element key by key,
 * turning any object value into its JSON text. It then wraps the copies in a new body that holds
 * only PAGE_ARRAY, while an absent or empty array leaves the body untouched.
 */
package com.symetor.framework.transaction.pageConfig;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.pageConfig.Bean.CommonPageCfg;
import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MbsNJH001Response extends MbsTransactionResponse {

        public List<CommonPageCfg> PAGE_ARRAY = new ArrayList<>();

        @Override
        public <T> T parseResult(String result) throws TransactionException{
            MbsLogManager.logD("===============  result : "+result);
            JsonParser parser = new JsonParser();
            // Throws if the body is not a JSON object, or if PAGE_ARRAY is present but is not an
            // array; a missing key gives null.
            JsonArray jsonArray = parser.parse(result).getAsJsonObject().getAsJsonArray("PAGE_ARRAY");
            JsonObject convertedObject = null;
            int arraySize = jsonArray == null ? 0 : jsonArray.size();
            if(arraySize >0){
                JsonArray jsonArrayAfter = new JsonArray();
                for (Iterator<JsonElement> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
                    // Each element must itself be an object, or getAsJsonObject throws and the
                    // whole parse fails.
                    JsonObject jsonObjectInArray = iterator.next().getAsJsonObject();
                    //开始处理单个对象
                    JsonObject oneObj = new JsonObject();
                    for (Map.Entry<String, JsonElement> entryInArray : jsonObjectInArray.entrySet()) {
                        if (entryInArray.getValue().isJsonObject()) {
                            // Example: {"PAGE_CFG":{"a":1}} becomes {"PAGE_CFG":"{\"a\":1}"};
                            // arrays and primitives are copied as they are.
                            oneObj.addProperty(entryInArray.getKey(), entryInArray.getValue().toString());
                        } else {
                            oneObj.add(entryInArray.getKey(), entryInArray.getValue());
                        }
                    }
                    if (!oneObj.isJsonNull()) {
                        jsonArrayAfter.add(oneObj);
                    }
                }
                // Top-level fields other than PAGE_ARRAY are dropped from the rewritten body.
                convertedObject = new JsonObject();
                convertedObject.add("PAGE_ARRAY",jsonArrayAfter);
            }

            if(null !=convertedObject){
                result = convertedObject.toString();
            }
            return super.parseResult(result);
        }
}
