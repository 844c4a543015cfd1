/* Stand-in for lamfire JSON (com.lamfire:lamfire), not served by any registry here: only the members this app calls. */
package com.lamfire.json;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object built key by key; toString() gives its JSON text. Hands on to org.json. */
public class JSON {
    private final JSONObject object = new JSONObject();

    public JSON put(String key, Object value) {
        try {
            object.put(key, value == null ? JSONObject.NULL : JSONObject.wrap(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
