/*
 * Stand-in for the JSON ME library's org.json.me.JSONObject, which no registry serves here.
 * Only the members the MIDlet calls; the parsing is handed on to org.json.JSONObject.
 */
package org.json.me;

public class JSONObject {
    private final org.json.JSONObject json;

    private JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    public JSONObject(String text) throws JSONException {
        try {
            json = new org.json.JSONObject(text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public int length() {
        return json.length();
    }

    public JSONObject getJSONObject(String key) throws JSONException {
        try {
            return new JSONObject(json.getJSONObject(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String getString(String key) throws JSONException {
        try {
            return json.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
