// Part of the stand-in for the app's backend (stubs/server): the {"status":...,"msg":...} envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

final class Json {

    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();

    static final String SUCCESS = "success";
    static final String FAILURE = "failure";

    /** The text of the failure answer for an access_token that finds no member. */
    static final String EXPIRED = "登录信息已过期，请重新登录";

    private Json() {
    }

    static String ok(Object msg) {
        return answer(SUCCESS, msg);
    }

    static String fail(String msg) {
        return answer(FAILURE, msg);
    }

    /** The failure answer for an unknown access_token (the screens' "login expired" path). */
    static String expired() {
        return fail(EXPIRED);
    }

    /**
     * The whole answer. A String msg is sent as it is; any other msg (bean, map, list, JsonElement)
     * is turned into JSON text first, because the app parses msg a second time.
     */
    static String answer(String status, Object msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (msg == null) {
            o.addProperty("msg", "");
        } else if (msg instanceof String) {
            o.addProperty("msg", (String) msg);
        } else {
            o.addProperty("msg", G.toJson(msg));
        }
        return G.toJson(o);
    }
}
