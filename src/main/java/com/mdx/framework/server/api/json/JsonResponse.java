/*
 * Turns a raw JSON response body into an ApiResult. The request's name, handler, cache mode, retry
 * count and cache map are copied into the result's fields, and then the text is parsed. The parsed
 * object either becomes the result data or is passed to the request's ApiResultHandler. The error
 * code and message come from the body's "error" and "errormsg" keys or from the handler, and each
 * parse or handler failure is mapped to a code and message.
 */
package com.mdx.framework.server.api.json;

import android.util.Log;

import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.log.Logger;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.server.api.impl.ApiResultHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse extends ApiResult {
    public JsonResponse(String responseText, ApiRequest request) {
        String name = request.getApiName();
        // The cast runs outside the try block, so a fallbackData of another type throws
        // ClassCastException from the constructor instead of becoming an error code.
        ApiResultHandler resultHandler = (ApiResultHandler) request.fallbackData;
        int mode = request.getCacheMode();
        int retry = request.getRetryCount();
        HashMap<String, String> cacheMap = request.getCacheMap();

        // Leading and trailing whitespace is removed before parsing; raw newlines and tabs inside
        // string values do not stop the parser.
        responseText = responseText.trim();

        JSONObject jsonObj;
        // a top-level array is wrapped so it can be parsed as an object
        if (responseText.startsWith("[")) {
            // For example, "[1,2]" becomes {"data":[1,2]}, so callers find a top-level array under
            // the "data" key.
            responseText = "{\"data\":" + responseText + "}";
        }
        Logger.debug("system.run", responseText);
        this.url = name;
        this.path = this.url;
        this.extra = name;
        this.data = resultHandler;
        this.flags = mode;
        this.level = retry;
        this.headers = cacheMap;
        try {
            jsonObj = new JSONObject(responseText);
            String codeStr;
            String msg;
            // With no handler, the code and message come straight from the body's top-level keys,
            // and each is left unchanged if its key is absent.
            if (resultHandler == null) {
                if (jsonObj.has("error")) {
                    codeStr = jsonObj.getString("error");
                    if (codeStr == null)
                        codeStr = "0";
                    // A value that is not a number makes parseInt throw NumberFormatException,
                    // which the generic catch below turns into code 97 and message "error".
                    this.code = Integer.parseInt(codeStr);
                }

                if (jsonObj.has("errormsg")) {
                    msg = jsonObj.getString("errormsg");
                    this.message = msg;
                }
            }
            // When getData() is null, the parsed object becomes the data. Otherwise that data is
            // cast to ApiResultHandler and fills itself from the object.
            if (this.getData() == null) {
                this.data = jsonObj;
            } else {
                ((ApiResultHandler) this.getData()).parse(jsonObj);
            }
            // This runs after parse, so getErrorCode and getErrorMessage return what the handler
            // read from the body. useResponseError chooses between the body's own keys and the
            // handler's values.
            if (resultHandler != null) {
                if (resultHandler.useResponseError()) {
                    if (jsonObj.has("error")) {
                        codeStr = jsonObj.getString("error");
                        if (codeStr == null)
                            codeStr = "0";
                        this.code = Integer.parseInt(codeStr);
                    }

                    if (jsonObj.has("errormsg")) {
                        msg = jsonObj.getString("errormsg");
                        this.message = msg;
                    }
                } else {
                    this.code = resultHandler.getErrorCode();
                    this.message = resultHandler.getErrorMessage();
                }
            }
        } catch (JSONException e) {
            Log.e("frame", Log.getStackTraceString(e));
            // Malformed JSON, including text that is neither an object nor an array, ends up as
            // code 96.
            this.code = 96;
            this.message = "JsonError";
        } catch (FrameworkException e) {
            Log.e("frame", Log.getStackTraceString(e));
            // A FrameworkException thrown by the handler keeps its own code and message.
            this.code = e.getCode();
            this.message = e.getMessage();
        } catch (Exception e) {
            Log.e("frame", Log.getStackTraceString(e));
            this.code = 97;
            this.message = "error";
        }
    }
}
