package com.obremex.acceptsdk;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UrlQueryParser {

  // Parse the query section of the url part of the given text into a JSON object, and return its JSON string representation.
  // If the url part could not be parsed for any reason, null will be returned.
  public static String queryToJson(String text) {
    try {
      JSONObject o = new JSONObject();
      Map<String, String> query_pairs = new HashMap<String, String>();
      // Only text between the first '?' and any second '?' is read; with no '?' the result is
      // "{}".
      String[] parts = text.split("\\?");
      if (parts.length > 1) {
        String query = parts[1];
        String[] pairs = query.split("&");
        for (String pair : pairs) {
          String[] keyValue = pair.split("=");
          String key = URLDecoder.decode(keyValue[0], "UTF-8");
          // Pairs with no value are dropped; "a=b=c" stores "b", and a repeated key keeps its last
          // value.
          if (keyValue.length > 1) {
            String value = URLDecoder.decode(keyValue[1], "UTF-8");
            o.put(key, value);
          }
        }
      }
      return o.toString();
    } catch (Exception e) {
      return null;
    }
  }
}
