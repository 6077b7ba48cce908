// Stand-in for the Flutter embedding's method codecs. Calls and replies travel as UTF-8 JSON text:
// a call is {"method": name, "args": arguments}, a success reply [result], an error reply
// [code, message, details], and notImplemented no reply at all. Codec a hands handlers Java maps,
// lists, Integer, Boolean and String; codec b hands them org.json values.
package R3;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class x_2 {
    public static final x_2 a = new x_2(false);
    public static final x_2 b = new x_2(true);

    private final boolean json;

    private x_2(boolean json) {
        this.json = json;
    }

    /** An error reply from the other side of a channel. */
    public static final class Error extends RuntimeException {
        public final String code;
        public final Object details;

        public Error(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public ByteBuffer encodeMethodCall(String method, Object arguments) {
        try {
            return encode(new JSONObject().put("method", method).put("args", JSONObject.wrap(arguments)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public io.flutter.plugin.common.MethodCall decodeMethodCall(ByteBuffer message) {
        JSONObject call = (JSONObject) decode(message);
        return new io.flutter.plugin.common.MethodCall(call.optString("method", null), value(call.opt("args")));
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode(new JSONArray().put(code).put(message).put(JSONObject.wrap(details)));
    }

    /** The result of a success reply; an error reply throws Error. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        JSONArray reply = (JSONArray) decode(envelope);
        // Here any reply whose length is not one counts as an error, while Flutter's JSON codec
        // wants exactly three entries and rejects other shapes.
        if (reply.length() == 1) {
            return value(reply.opt(0));
        }
        throw new Error((String) value(reply.opt(0)), (String) value(reply.opt(1)), value(reply.opt(2)));
    }

    private static ByteBuffer encode(Object value) {
        return ByteBuffer.wrap(value.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object decode(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        try {
            return new org.json.JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Object value(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (json) {
            return value;
        }
        if (value instanceof JSONObject) {
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(((JSONObject) value).opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(value(((JSONArray) value).opt(i)));
            }
            return list;
        }
        return value;
    }
}
