/*
 * Stand-in for the JSON ME library's org.json.me.JSONException, which no registry serves here.
 * Thrown for text that is no JSON object and for a missing key.
 */
package org.json.me;

public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
