// Stand-in for the tracker platform: account endpoints of its web API (key, login, token login, sign-up, SMS code, password reset).
package wu.fei.myditu.standin;

import com.google.gson.JsonObject;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/** Codes: 001000 phone already registered, 001001 no such account, 001002 wrong password, 001015 SMS code wrong,
 *  001016 SMS type unknown, 001003 password unreadable (key unknown), 001027 token invalid (message "6"). */
class AccountApi {
    static void register(StandInServer s) {
        State st = s.state;

        s.route(API + "sys/getkey.do", r -> {
            if (st.refuseKeys) return fail("500", "系统繁忙");
            JsonObject res = new JsonObject();
            res.addProperty("publicKey", st.newKey());
            return ok(res);
        });

        s.route(API + "acc/login.do", r -> {
            State.Account a = st.accounts.get(r.str("account"));
            if (a == null) return fail("001001", "账号不存在");
            if (!st.decryptions(r.str("password")).contains(a.password)) return fail("001002", "密码错误");
            a.token = State.randomHex(16);
            seen(a, r);
            return ok(session(a));
        });

        s.route(API + "acc/tLogin.do", r -> {
            String token = r.str("accessToken");
            if (token.isEmpty() && r.header("accessToken") != null) token = r.header("accessToken");
            State.Account a = st.byToken(token);
            if (a == null) return fail("001027", "6");
            seen(a, r);
            return ok(session(a));
        });

        s.route(API + "sys/smsCode.do", r -> {
            String phone = r.str("phone"), type = r.str("smsType"), purpose = st.smsPurpose(type);
            if (!phone.matches("\\d{6,15}")) return fail("001004", "手机号格式错误");
            if (purpose == null) {
                System.out.println("[sms] refused: unknown smsType '" + type + "' (seed smsTypes: " + st.smsTypes + ")");
                return fail("001016", "短信类型错误");
            }
            boolean known = st.accounts.containsKey(phone);
            if (purpose.equals("reg") && known) return fail("001000", "手机号已注册");
            if (purpose.equals("forgetPsd") && !known) return fail("001001", "账号不存在");
            s.sendSms(phone, st.newSmsCode(phone, type));
            return ok(null);
        });

        s.route(API + "acc/v2/reg.do", r -> {
            String phone = r.str("telephone");
            if (st.accounts.containsKey(phone)) return fail("001000", "手机号已注册");
            if (!st.useSmsCode(phone, smsType(st, "reg"), r.str("verifyCode"))) return fail("001015", "短信验证失败");
            String psw = st.decrypt(r.str("password"));
            if (psw == null) return fail("001003", "密码无法解密");
            st.addAccount(phone, psw);
            return ok(null);
        });

        s.route(API + "acc/pwd/v2/modifyBySms.do", r -> {
            State.Account a = st.accounts.get(r.str("account"));
            if (a == null) return fail("001001", "账号不存在");
            if (!st.useSmsCode(a.phone, smsType(st, "forgetPsd"), r.str("smsCode"))) return fail("001015", "短信验证码错误");
            String psw = st.decrypt(r.str("newPassword"));
            if (psw == null) return fail("001003", "密码无法解密");
            a.password = psw;
            a.token = null;
            return ok(null);
        });
    }

    static String smsType(State st, String purpose) {
        return st.smsTypes.has(purpose) ? st.smsTypes.get(purpose).getAsString() : purpose;
    }

    /** Records the client a login came from: its MAC and its push registration id (appId). */
    private static void seen(State.Account a, StandInServer.Req r) {
        a.macAddr = r.str("macAddr");
        String appId = r.str("appId");
        if (!appId.isEmpty() && !appId.equals("null")) a.pushIds.add(appId);
    }

    private static JsonObject session(State.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", a.userId);
        o.addProperty("account", a.phone);
        o.addProperty("accessToken", a.token);
        o.addProperty("usrAvatar", a.avatar);
        return o;
    }
}
