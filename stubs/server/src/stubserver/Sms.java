// Part of the stand-in for the app's backend (stubs/server): the SMS gateway (codes go to the log).
package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class Sms {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new HashMap<>();

    private Sms() {
    }

    /** Makes a new 6-digit code for the phone (replacing any older one) and "sends" it: SMS PHONE CODE. */
    static String send(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        Db.log("SMS " + phone + " " + code);
        return code;
    }

    /** True when the code is the last one sent to the phone. The code stays valid until used up. */
    static boolean check(String phone, String code) {
        String c = CODES.get(phone);
        return c != null && code != null && c.equals(code.trim());
    }

    /** Ends the code of the phone once the action it allowed is done. */
    static void use(String phone) {
        CODES.remove(phone);
    }
}
