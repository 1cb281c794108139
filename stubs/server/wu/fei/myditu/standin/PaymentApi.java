// Stand-in for the tracker platform: payment endpoints of its web API (packages, orders, order results, recharge records); no order is ever paid here.
package wu.fei.myditu.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static wu.fei.myditu.standin.StandInServer.API;
import static wu.fei.myditu.standin.StandInServer.fail;
import static wu.fei.myditu.standin.StandInServer.ok;

/**
 * Orders live in State.orders, each with "paid" false: billing is not rebuilt, so the platform never learns of a
 * payment. Recharge records are the paid orders of a device.
 */
public class PaymentApi {
    /** A payment order of one device's package. */
    public static class Order {
        public String outTradeno, devId, parentCode, serveCode, serveName, amount, actId, createTime;
        public boolean paid;
    }

    static void register(StandInServer s) {
        State st = s.state;

        // packages of a service: the seed's plans under that parent code
        s.route(API + "payment/v2/allChildServe.do", r -> {
            if (DeviceApi.account(st, r) == null) return fail("001027", "6");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.plans) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("parentCode").getAsString().equals(r.query.get("parentCode"))) continue;
                JsonObject o = new JsonObject();
                o.add("amount", p.get("amount"));
                o.add("validMonth", p.get("validMonth"));
                o.add("serveCode", p.get("serveCode"));
                o.add("serveName", p.get("serveName"));
                out.add(o);
            }
            return ok(out);
        });

        // an order for one package of one of the account's devices, with what the chosen pay SDK needs
        s.route(API + "payment/v3/getSingnPaymentStr.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return fail("001027", "6");
            State.Device d = st.byDevId(r.str("deviceId"));
            if (d == null || !a.phone.equals(d.owner)) return fail("002001", "设备不存在");
            JsonObject plan = null;
            for (JsonElement e : st.plans)
                if (e.getAsJsonObject().get("serveCode").getAsString().equals(r.str("serveCode"))) plan = e.getAsJsonObject();
            if (plan == null) return fail("002002", "套餐不存在");
            String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + State.randomHex(4);
            Order order = new Order();
            order.outTradeno = no;
            order.devId = d.devId;
            order.parentCode = plan.get("parentCode").getAsString();
            order.serveCode = plan.get("serveCode").getAsString();
            order.serveName = plan.get("serveName").getAsString();
            order.amount = new BigDecimal(r.str("amount")).stripTrailingZeros().toPlainString();
            order.actId = r.str("actId");
            order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            st.orders.add(order);
            JsonObject sign = new JsonObject();
            String nonce = State.randomHex(8), time = String.valueOf(System.currentTimeMillis() / 1000);
            if ("1".equals(r.str("organType"))) {
                sign.addProperty("partnerid", "1900000109");
                sign.addProperty("prepayid", "wx" + no);
                sign.addProperty("packageStr", "Sign=WXPay");
                sign.addProperty("noncestr", nonce);
                sign.addProperty("timestamp", time);
                sign.addProperty("sign", State.randomHex(16));
            } else {
                String info = "out_trade_no=" + no + "&total_amount=" + order.amount + "&timestamp=" + time;
                sign.addProperty("authSignStr", "auth_" + nonce);
                sign.addProperty("orderSingStr", info + "&sign=" + State.randomHex(16));
            }
            JsonObject res = new JsonObject();
            res.addProperty("outTradeno", no);
            res.addProperty("singnPayStr", sign.toString());
            return ok(res);
        });

        // the result of an order: success only once it is paid
        s.route(API + "payment/getPayResult.do", r -> {
            if (DeviceApi.account(st, r) == null) return fail("001027", "6");
            Order o = null;
            for (Order x : st.orders) if (x.outTradeno.equals(r.query.get("orderNo"))) o = x;
            if (o == null) return fail("002003", "订单不存在");
            if (!o.paid) return fail("002004", "未支付");
            JsonObject res = new JsonObject();
            res.addProperty("createTime", o.createTime);
            res.addProperty("description", o.serveName);
            res.addProperty("amount", Double.parseDouble(o.amount));
            return ok(res);
        });

        // recharge records: the device's paid orders of a service, newest first, a page at a time
        s.route(API + "payment/rechInfo.do", r -> {
            State.Account a = DeviceApi.account(st, r);
            if (a == null) return fail("001027", "6");
            State.Device d = st.byDevId(r.str("devId"));
            List<Order> all = new ArrayList<>();
            for (int i = st.orders.size() - 1; d != null && a.phone.equals(d.owner) && i >= 0; i--) {
                Order o = st.orders.get(i);
                if (o.paid && o.devId.equals(d.devId) && o.parentCode.equals(r.str("serveCode"))) all.add(o);
            }
            int counts = Integer.parseInt(r.str("counts")), from = (Integer.parseInt(r.str("page")) - 1) * counts + Integer.parseInt(r.str("start"));
            JsonArray out = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + counts, all.size()); i++) {
                Order o = all.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("createTime", o.createTime);
                row.addProperty("serveName", o.serveName);
                row.addProperty("amount", o.amount);
                out.add(row);
            }
            return ok(out);
        });
    }
}
