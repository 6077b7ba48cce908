// Stand-in for the Flutter embedding's method call, as the app's own channel handlers read it.
package methodchannel;

import java.util.Map;

import org.json.JSONObject;

public class MethodCall extends R3.n_2 {
    public final String method;

    public MethodCall(String method, Object arguments) {
        super(method, arguments);
        this.method = method;
    }

    public Object argument(String key) {
        if (b instanceof JSONObject) {
            Object value = ((JSONObject) b).opt(key);
            return value == JSONObject.NULL ? null : value;
        }
        return b == null ? null : ((Map) b).get(key);
    }

    public boolean hasArgument(String key) {
        if (b instanceof JSONObject) {
            return ((JSONObject) b).has(key);
        }
        return b != null && ((Map) b).containsKey(key);
    }
}
