/*
 * Reads single fields out of JSON object text, reparsing the whole text on every call and
 * rethrowing any JSONException as WrappedRuntimeException.
 */
package com.aldevan.LearnUCBrowser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

  public JSONArray getJsonArray(String json, String key) {
    try {
      return new JSONObject(json).getJSONArray(key);
    } catch (JSONException e) {
      throw new WrappedRuntimeException(e);
    }
  }

  public String getJsonValue(String json, String key) {
    try {
      JSONObject object = new JSONObject(json);
      // An absent key gives null instead of an exception; malformed JSON still throws.
      return object.has(key) ? object.getString(key) : null;
    } catch (JSONException e) {
      throw new WrappedRuntimeException(e);
    }
  }
}
