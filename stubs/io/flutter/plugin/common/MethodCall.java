// Stand-in for the Flutter embedding's method call: the method name and its decoded arguments.
package io.flutter.plugin.common;

import java.util.Map;

public class MethodCall extends R3.n_2 {
    public final String method;

    public MethodCall(String method, Object arguments) {
        super(method, arguments);
        this.method = method;
    }

    /**
     * Only Map arguments work here, while Flutter also reads JSONObject arguments.
     */
    public Object argument(String key) {
        return b == null ? null : ((Map) b).get(key);
    }

    public boolean hasArgument(String key) {
        return b != null && ((Map) b).containsKey(key);
    }
}
