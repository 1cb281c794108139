/*
 * Holds string tags that mostly equal their field names; the first four are non-final and can be
 * reassigned at runtime, while the rest are compile-time constants.
 */
package wu.fei.myditu.Other.Public_Class;

public class BroadCastAll {
    public static String ACTMAIN = "ACTMAIN";
    public static String RED_ACT_MAIN = "REDACTMAIN";
    public static String A_618 = "A618";
    public static String A_619 = "A619";
    public static final String HISTORY = "HISTORY";
    public static final String POWERELECT = "POWERELECT";
    public static final String REALLYTIMEFOLLOW = "REALLYTIMEFOLLOW";
    public static final String HOME = "HOME";
    public static final String FRAG_HOME_PUBLIC = "FRAG_HOME_PUBLIC";
    public static final String TCPSERVICE = "TCPSERVICE";
    public static final String SETTING = "SETTING";
}
