package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences store of the app (file "gst_sp_data"). put/get keep String, Integer, Boolean,
 * Float and Long values as they are; saveObject/readObject keep any object as JSON (a String as
 * it is).
 */
public class SPUtils {
    public static final String FILE_NAME = "gst_sp_data";
    private static SPUtils instance;
    private final Gson mGson = new Gson();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key. Types other than String, Integer, Boolean, Float and Long are
     * stored as their toString().
     */
    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value in the type of defaultValue (a stored number is converted, e.g. a
     * Float read with a Double default comes back as Double), or defaultValue when the key is
     * missing or holds another kind of value.
     */
    public Object get(Context context, String key, Object defaultValue) {
        Object value = getSp(context).getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Float) {
                return number.floatValue();
            } else if (defaultValue instanceof Double) {
                return number.doubleValue();
            } else if (defaultValue instanceof Integer) {
                return number.intValue();
            } else if (defaultValue instanceof Long) {
                return number.longValue();
            }
        }
        if (defaultValue.getClass().isInstance(value)) {
            return value;
        }
        if (defaultValue instanceof String) {
            return String.valueOf(value);
        }
        return defaultValue;
    }

    /**
     * Stores obj as JSON; a String is stored as it is. null removes the key.
     */
    public void saveObject(Context context, String key, Object obj) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (obj == null) {
            editor.remove(key);
        } else if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else {
            editor.putString(key, mGson.toJson(obj));
        }
        editor.apply();
    }

    /**
     * Reads what saveObject (or put) stored under key as clazz. null when the key is missing or
     * the stored value cannot be read as clazz.
     */
    public <T> T readObject(Context context, String key, Class<T> clazz) {
        Object value = getSp(context).getAll().get(key);
        if (value == null) {
            return null;
        }
        if (clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        if (value instanceof String) {
            try {
                return mGson.fromJson((String) value, clazz);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
