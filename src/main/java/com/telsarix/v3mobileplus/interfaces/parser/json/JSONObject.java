/*
 * Adds no behavior: the empty constructor and the string parser both defer to the platform class.
 */
package com.telsarix.v3mobileplus.interfaces.parser.json;

import org.json.JSONException;

/**
 * The SDK's JSON object, handed on to the platform's org.json.JSONObject.
 */
public class JSONObject extends org.json.JSONObject {
    public JSONObject() {
    }

    public JSONObject(String json) throws JSONException {
        super(json);
    }
}
