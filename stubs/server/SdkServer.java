/*
 * Serves the SDK's form-POST API on the loopback address, with players, roles and orders held only
 * in these maps in memory and not saved anywhere.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Replacement for the SDK's own server: init, Xiaomi login check, role report and pay order, form
 * POSTs to /api named by "action". Answers {"code":0,"msg":"…","data":{…}}; code 0 = success.
 */
public class SdkServer {
    public String gameId = "1001";
    public final Map<String, String> initData = new HashMap<>();
    //Xiaomi uid -> player uid
    public final Map<String, String> players = new HashMap<>();
    //player uid -> role
    public final Map<String, Map<String, String>> roles = new HashMap<>();
    public final Map<String, Map<String, String>> orders = new HashMap<>();
    private final HttpServer http;

    public SdkServer(int port) throws IOException {
        String url = "http://127.0.0.1:" + port + "/";
        initData.putAll(Map.of("customer_service_phone", "400-800-1001", "h5_game_url", url + "h5/" + gameId,
                "pay_url", url + "notify/xiaomi", "server_url", url, "extra_data", "{}", "talking_data_app_id", "TD" + gameId));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[kv.length - 1], StandardCharsets.UTF_8));
        }
        String answer;
        try {
            answer = "{\"code\":0,\"msg\":\"ok\",\"data\":" + new JSONObject(answer(form)) + "}";
        } catch (IllegalArgumentException e) {
            answer = "{\"code\":1,\"msg\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new IllegalArgumentException(msg);
        }
    }

    private static String need(Map<String, String> form, String name) {
        String value = form.get(name);
        check(value != null && !value.isEmpty(), "缺少参数" + name);
        return value;
    }

    private Map<String, ?> answer(Map<String, String> form) {
        check(gameId.equals(form.get("game_id")), "游戏不存在");
        switch (need(form, "action")) {
            case "init":
                return initData;
            case "xiaomi_login": {
                need(form, "session_id");
                // session_id must only be non-empty and is never verified; each new Xiaomi uid
                // gets the next player uid, counting from 10001.
                String uid = players.computeIfAbsent(need(form, "xiaomi_uid"), k -> String.valueOf(10001 + players.size()));
                return Map.of("uid", uid, "token", UUID.randomUUID().toString());
            }
            case "role": {
                String uid = need(form, "uid");
                need(form, "role_name");
                check(players.containsValue(uid), "用户不存在");
                roles.put(uid, form);
                return Map.of("uid", uid);
            }
            case "xiaomi_pay": {
                check(need(form, "cp_user_id").equals(players.get(form.get("xiaomi_uid"))), "用户不存在");
                String fee = need(form, "pay_fee");
                check(fee.matches("[1-9][0-9]{0,8}"), "金额错误");
                // Order ids count the stored orders, so the first order is FQ10011; the order is
                // stored and nothing here settles the payment.
                String orderId = "FQ" + gameId + (orders.size() + 1);
                orders.put(orderId, form);
                return Map.of("order_id", orderId, "pay_fee", Integer.parseInt(fee));
            }
            default:
                throw new IllegalArgumentException("未知请求");
        }
    }
}
