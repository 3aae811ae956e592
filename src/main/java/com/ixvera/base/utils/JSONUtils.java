package com.ixvera.base.utils;

import com.google.gson.Gson;

public class JSONUtils {
    private static final Gson GSON = new Gson();

    /**
     * null when json is empty or not a JSON object of that shape.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
