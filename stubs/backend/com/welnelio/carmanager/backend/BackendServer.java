// Backend stand-in: a small working replacement of the app's own server (which can't be had),
// on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port. It speaks the wire
// contract of the request layer (form or multipart POST in, {resultcode,message,count,info} out),
// keeps real state in memory seeded from stubs/backend/seed.json, and gives plain answers for the
// services that are not the app's own (ads, SMS, push, weather, violation provider, payment).
package com.welnelio.carmanager.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendServer {
    /** The one SMS code the stand-in sends. */
    public static final String VERI_CODE = "123456";
    private static final String OK = "00000", FAIL = "00001";
    private static final long DAY = 24L * 3600 * 1000, CODE_LIFE = 10 * 60 * 1000L;

    private final HttpServer server;
    private final String base;
    private final Map<String, Object> seed;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, long[]> codes = new HashMap<>();          // phone/type -> {code, expiry}
    private final List<Map<String, Object>> cars = new ArrayList<>();
    private final Map<String, Map<String, Object>> businesses = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> services = new LinkedHashMap<>();
    private final List<Map<String, Object>> reviews = new ArrayList<>();
    private final List<Map<String, Object>> favBusins = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> products = new LinkedHashMap<>();
    private final List<String> favProds = new ArrayList<>();            // userno/pd_id
    private final List<Map<String, Object>> tickets = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> vipOrders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> stickers = new ArrayList<>();
    private final List<Map<String, Object>> errorReports = new ArrayList<>();
    private final Map<String, Map<String, Object>> pushBinds = new HashMap<>();
    private int seq = 1000;
    private byte[] placeholder;

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        this.seed = map(Json.parse(readSeed().replace("{B}", base)));
        for (Map<String, Object> u : list(seed.get("users"))) {
            Map<String, Object> user = newUser(str(u.get("userno")), str(u.get("password")));
            u.forEach((k, v) -> { if (k.startsWith("u_")) user.put(k, v); });
        }
        for (Map<String, Object> b : list(seed.get("businesses"))) {
            businesses.put(str(b.get("b_id")), b);
            b.putIfAbsent("addtime", 1400000000000L);
            for (Map<String, Object> s : list(b.get("soulist"))) {
                s.put("b_id", b.get("b_id"));
                s.put("r_id", s.get("id"));
                services.put(num(s.get("id")).intValue(), s);
            }
            for (Map<String, Object> s : list(b.get("suplist"))) s.put("b_id", b.get("b_id"));
        }
        for (Map<String, Object> r : list(seed.get("reviews"))) addReview(r);
        for (Map<String, Object> p : list(seed.get("products"))) products.put(num(p.get("pd_id")).intValue(), p);
    }

    public static BackendServer start() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            BackendServer b = new BackendServer(s);
            s.createContext("/", b::handle);
            s.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start();
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    /** The seed file, looked up from the working directory (the project root) and its parents. */
    private static String readSeed() throws IOException {
        File dir = new File("").getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/backend/seed.json");
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        throw new IOException("stubs/backend/seed.json not found from " + dir);
    }

    // ---------------------------------------------------------------- transport

    /** The parameters of one request: query, form fields, multipart text parts and file parts. */
    private static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String k) { return p.get(k); }
        boolean has(String k) { return p.get(k) != null && !p.get(k).isEmpty(); }
        int i(String k, int def) { try { return has(k) ? (int) Double.parseDouble(p.get(k)) : def; } catch (NumberFormatException e) { return def; } }
        long l(String k, long def) { try { return has(k) ? (long) Double.parseDouble(p.get(k)) : def; } catch (NumberFormatException e) { return def; } }
        double d(String k, double def) { try { return has(k) ? Double.parseDouble(p.get(k)) : def; } catch (NumberFormatException e) { return def; } }
        List<Map<String, Object>> json(String k) { return has(k) ? list(Json.parse(p.get(k))) : new ArrayList<>(); }
        byte[] file(String k) {
            if (files.containsKey(k)) return files.get(k);
            if (!has(k)) return null;
            try { return Base64.getDecoder().decode(p.get(k)); } catch (IllegalArgumentException e) { return null; }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) parseMultipart(body, ct, r);
            else parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").substring(1);
            String type = "application/json; charset=utf-8";
            byte[] out;
            int status = 200;
            synchronized (this) {
                if (path.startsWith("jsonData/") || path.startsWith("serData/") || path.startsWith("platData/")) {
                    Map<String, Object> reply;
                    try {
                        reply = route(path.substring(path.indexOf('/') + 1), r);
                    } catch (RuntimeException e) {
                        reply = fail(FAIL, "服务器错误: " + e);
                    }
                    out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("yct/")) {                   // the car sticker: a QR code of the number
                    out = path.matches("yct/\\d+\\.jpg") ? stickerJpeg(path.substring(4, path.length() - 4)) : new byte[0];
                    type = "image/jpeg";
                    if (out.length == 0) status = 404;
                } else if (isImage(path)) {
                    out = files.containsKey(path) ? files.get(path)
                            : path.startsWith("img/user/") || path.startsWith("img/usercar/") ? null : placeholder();
                    type = "image/png";
                    if (out == null) { status = 404; out = new byte[0]; }
                } else if ((base + path).equals(map(seed.get("newVersion")).get("softurl"))) {
                    out = EMPTY_ZIP;                                     // the update package (an empty archive)
                    type = "application/vnd.android.package-archive";
                } else {
                    out = page(path, r).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                    if (out.length == 0) status = 404;
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } finally {
            ex.close();
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String ct, Req r) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);   // byte-preserving
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) r.files.put(m.group(1), bytes);
            else r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static boolean isImage(String path) {
        return path.startsWith("img/") || path.startsWith("btype/") || path.startsWith("vip/");
    }

    private static final byte[] EMPTY_ZIP = {0x50, 0x4B, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /** A 300x300 JPEG of the QR code that carries the number. */
    private static byte[] stickerJpeg(String number) throws IOException {
        com.google.zxing.common.BitMatrix qr;
        try {
            qr = new com.google.zxing.qrcode.QRCodeWriter().encode(number, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(qr.getWidth(), qr.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < qr.getHeight(); y++) for (int x = 0; x < qr.getWidth(); x++) img.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", bos);
        return bos.toByteArray();
    }

    /** A 96x96 solid grey PNG, written by hand (no AWT needed). */
    private byte[] placeholder() {
        if (placeholder == null) {
            int w = 96;
            byte[] raw = new byte[w * (1 + w * 3)];
            for (int y = 0; y < w; y++) for (int x = 0; x < w * 3; x++) raw[y * (1 + w * 3) + 1 + x] = (byte) 0x9E;
            java.util.zip.Deflater z = new java.util.zip.Deflater();
            z.setInput(raw);
            z.finish();
            byte[] buf = new byte[raw.length + 64];
            byte[] idat = java.util.Arrays.copyOf(buf, z.deflate(buf));
            byte[] ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bos.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(bos, "IHDR", ihdr);
            chunk(bos, "IDAT", idat);
            chunk(bos, "IEND", new byte[0]);
            placeholder = bos.toByteArray();
        }
        return placeholder;
    }

    private static void chunk(ByteArrayOutputStream bos, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        bos.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        bos.writeBytes(t);
        bos.writeBytes(data);
        bos.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- routes

    private Map<String, Object> route(String method, Req r) {
        String userno = r.s("userno");
        switch (method) {
            // account
            case "getVeriCode": return getVeriCode(r);
            case "checkVeriCode": return codeOk(userno, r.i("veritype", 0), r.s("vericode")) ? ok(null) : fail("00004", "验证码错误或已过期");
            case "registerUser": return registerUser(r);
            case "login": return login(userno, r.s("userpass"), false);
            case "loginByTelecom": return login(userno, r.s("userpass"), true);
            case "upForgetPass": return upForgetPass(r);
            case "upPass": return upPass(r);
            case "upInfo": return upInfo(r);
            case "upUserIcon": return upUserIcon(r);
            case "getUserState": return users.containsKey(userno) ? ok(userState(userno)) : fail("00004", "用户不存在");
            case "upUserScore": return upUserScore(r);
            case "getVipProd": return ok(seed.get("vipProducts"));
            case "upVipOrder": return upVipOrder(r);
            case "clientVipOrderNotify": return clientVipOrderNotify(r);
            // cars
            case "getUserCar": return ok(userCars(userno));
            case "addCar": return saveCar(r, null);
            case "editCar": return saveCar(r, r.i("uc_id", -1));
            case "delCar": return delCar(r);
            case "upUserCarIcon": return upUserCarIcon(r);
            // violations and hot spots
            case "getCarIllegality":
            case "getCarIllegalityByAll": return getCarIllegality(r);
            case "saveIlleOrder": return saveIlleOrder(r);
            case "payIlleOrder": return payIlleOrder(r);
            case "getIlleOrderState": return getIlleOrderState(r);
            case "getIlleOrderDetail": return getIlleOrderDetail(r);
            case "getIlleOrder": return getIlleOrder(r);
            case "getRadar": return getRadar(r);
            case "getRadarDetail": return getRadarDetail(r);
            // businesses
            case "getBusin": return getBusin(r, null);
            case "getBusinByCoupon": return getBusinByCoupon(r);
            case "getBusinDetail": return getBusinDetail(r);
            case "getBusinReview": return getBusinReview(r);
            case "upBusiReview": return upBusiReview(r);
            case "upFavBusin": return upFavBusin(r);
            case "delFavBusin": return delFavBusin(r);
            case "getFavBusin": return ok(page(favBusins.stream().filter(f -> f.get("userno").equals(userno)).collect(Collectors.toList()), r));
            case "upError": errorReports.add(m("userno", userno, "b_id", r.s("b_id"), "b_error", r.s("b_error"))); return ok(null);
            // mall
            case "productList": return productList(r);
            case "productDetail": return productDetail(r);
            case "productBusin": return productBusin(r);
            case "upFavProd": return favProd(r, true);
            case "cancelFavProd": return favProd(r, false);
            case "getFavProd": return ok(page(products.values().stream().filter(p -> favProds.contains(userno + "/" + p.get("pd_id")))
                    .map(p -> productOut(p, userno, null)).collect(Collectors.toList()), r));
            case "submitOrder": return submitOrder(r);
            // orders and coupons
            case "submitSerOrder": return submitSerOrder(r);
            case "editOrder": return editOrder(r);
            case "cancelOrder": return cancelOrder(r);
            case "delOrder": return delOrder(r);
            case "orderDetail": return orderDetail(r);
            case "orderList": return ok(page(userOrders(userno, r), r));
            case "notifyOrder": return notifyOrder(r);
            case "getMyTicket": return getMyTicket(r);
            case "delTicket": return delTicket(r);
            // home, config, content, device
            case "getHomeinfo": return getHomeinfo(r);
            case "getClientConfig": return ok(clientConf(r.s("nowVersion")));
            case "clientAct": return ok(campaigns(r.s("citycode")));
            case "getAdList": return getAdList(r);
            case "getInsurance": return ok(m("insList", seed.get("insurers"), "adList", seed.get("insAds")));
            case "getWeather": return getWeather(r);
            case "getNewVer": return getNewVer(r);
            case "upFeedback": return upFeedback(r);
            case "upPushBind": pushBinds.put(userno, m("user_id", r.s("user_id"), "channel_id", r.s("channel_id"), "cli_type", r.s("cli_type"))); return ok(null);
            case "cancelPushBind": pushBinds.remove(userno); return ok(null);
            case "upCarSticker": return upCarSticker(r);
            case "downloadCarSticker": return ok(null);
            default: return fail(FAIL, "no such method: " + method);
        }
    }

    // ---------------------------------------------------------------- account

    private Map<String, Object> newUser(String userno, String pass) {
        int id = users.size() + 1;
        Map<String, Object> u = m("u_id", id, "u_name", userno, "u_nickname", "", "u_sex", 0, "u_icon", "",
                "u_email", "", "u_tel", userno, "u_address", "", "u_rename", "", "u_birthday", 0L, "u_score", 0,
                "u_car_card", 0, "u_drive_age", 0L, "u_vip_type", 0, "u_vip_startdate", 0L, "u_vip_enddate", 0L,
                "_pass", pass);
        users.put(userno, u);
        long now = System.currentTimeMillis();
        for (Map<String, Object> c : list(seed.get("newUserCoupons"))) {
            int tid = tickets.size() + 1;
            Map<String, Object> t = new LinkedHashMap<>(c);
            t.remove("days");
            long end = now + num(c.get("days")).longValue() * DAY;
            t.putAll(m("t_id", tid, "t_no", String.format("T%06d", tid), "t_state", 0, "t_startdate", now,
                    "t_enddate", end, "c_enddate", end, "verify_code", String.format("%06d", 100000 + tid * 7919 % 900000),
                    "_userno", userno));
            tickets.add(t);
        }
        return u;
    }

    private Map<String, Object> getVeriCode(Req r) {
        String phone = r.s("userno");
        int type = r.i("veritype", 0);
        if (phone == null || !phone.matches("1\\d{10}")) return fail(FAIL, "手机号码不正确");
        if (type == 0 && users.containsKey(phone)) return fail("00005", "该号码已注册");
        if (type == 1 && !users.containsKey(phone)) return fail("00006", "该号码未注册");
        codes.put(phone + "/" + type, new long[]{Long.parseLong(VERI_CODE), System.currentTimeMillis() + CODE_LIFE});
        System.out.println("[backend] SMS code for " + phone + ": " + VERI_CODE);
        return ok(null);
    }

    private boolean codeOk(String phone, int type, String code) {
        long[] c = codes.get(phone + "/" + type);
        return c != null && code != null && code.trim().equals(String.valueOf(c[0])) && System.currentTimeMillis() < c[1];
    }

    private Map<String, Object> registerUser(Req r) {
        String phone = r.s("userno");
        if (users.containsKey(phone)) return fail("00005", "该号码已注册");
        if (!codeOk(phone, 0, r.s("vericode"))) return fail("00004", "验证码错误或已过期");
        if (!r.has("userpass")) return fail(FAIL, "密码不能为空");
        codes.remove(phone + "/0");
        Map<String, Object> u = newUser(phone, r.s("userpass"));
        return ok(m("u_id", u.get("u_id"), "u_name", phone));
    }

    private Map<String, Object> login(String userno, String pass, boolean telecom) {
        Map<String, Object> u = users.get(userno);
        if (u == null && telecom && userno != null && !userno.isEmpty() && pass != null && !pass.isEmpty()) u = newUser(userno, pass);
        if (u == null) return fail("00004", "用户不存在");
        if (!str(u.get("_pass")).equals(pass)) return fail("00003", "密码错误");
        refreshVip(u);
        return ok(u);
    }

    private Map<String, Object> upForgetPass(Req r) {
        String phone = r.s("userno");
        Map<String, Object> u = users.get(phone);
        if (u == null) return fail("00006", "该号码未注册");
        if (!codeOk(phone, 1, r.s("vericode"))) return fail("00004", "验证码错误或已过期");
        if (!r.has("newpass")) return fail(FAIL, "密码不能为空");
        codes.remove(phone + "/1");
        u.put("_pass", r.s("newpass"));
        return ok(null);
    }

    private Map<String, Object> upPass(Req r) {
        Map<String, Object> u = users.get(r.s("userno"));
        if (u == null) return fail("00004", "用户不存在");
        if (!str(u.get("_pass")).equals(r.s("oldpass"))) return fail("00003", "原密码错误");
        if (!r.has("newpass")) return fail(FAIL, "密码不能为空");
        u.put("_pass", r.s("newpass"));
        return ok(null);
    }

    private Map<String, Object> upInfo(Req r) {
        Map<String, Object> u = users.get(r.s("userno"));
        if (u == null) return fail("00004", "用户不存在");
        String[][] keys = {{"nickname", "u_nickname"}, {"rename", "u_rename"}, {"address", "u_address"}, {"email", "u_email"}};
        for (String[] k : keys) if (r.s(k[0]) != null) u.put(k[1], r.s(k[0]));
        if (r.has("drive_age")) u.put("u_drive_age", r.l("drive_age", 0));
        return ok(null);
    }

    private Map<String, Object> upUserIcon(Req r) {
        Map<String, Object> u = users.get(r.s("userno"));
        if (u == null) return fail("00004", "用户不存在");
        byte[] img = r.file("user_icon");
        if (img == null || img.length == 0) return fail(FAIL, "没有图片");
        String name = "u" + u.get("u_id") + "_" + (++seq) + ext(r.s("imageFileName"));
        files.put("img/user/" + name, img);
        u.put("u_icon", name);
        return ok(name);
    }

    private static String ext(String fileName) {
        return fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
    }

    private void refreshVip(Map<String, Object> u) {
        if (num(u.get("u_vip_type")).intValue() == 2 && num(u.get("u_vip_enddate")).longValue() < System.currentTimeMillis())
            u.put("u_vip_type", 3);
    }

    private boolean isVip(String userno) {
        Map<String, Object> u = users.get(userno);
        if (u == null) return false;
        refreshVip(u);
        int t = num(u.get("u_vip_type")).intValue();
        return t == 1 || t == 2;
    }

    private Map<String, Object> userState(String userno) {
        Map<String, Object> u = users.get(userno);
        refreshVip(u);
        return m("userno", userno, "score", u.get("u_score"), "isVip", u.get("u_vip_type"),
                "u_vip_startdate", u.get("u_vip_startdate"), "u_vip_enddate", u.get("u_vip_enddate"));
    }

    private Map<String, Object> upUserScore(Req r) {
        Map<String, Object> u = users.get(r.s("userno"));
        if (u == null) return fail("00004", "用户不存在");
        int type = r.i("type", 0);
        if (type < 1 || type > 8) return fail(FAIL, "未知积分类型");
        int points = type == 1 ? 20 : type == 2 ? 10 : 5;
        u.put("u_score", num(u.get("u_score")).intValue() + points);
        return ok(null);
    }

    private Map<String, Object> upVipOrder(Req r) {
        String userno = r.s("userno");
        if (!users.containsKey(userno)) return fail("00004", "用户不存在");
        Map<String, Object> prod = list(seed.get("vipProducts")).stream().filter(v -> str(v.get("vip_id")).equals(r.s("vip_id"))).findFirst().orElse(null);
        if (prod == null) return fail(FAIL, "会员产品不存在");
        double price = num(prod.get("vip_price")).doubleValue();
        String ids = "," + (r.s("tc_ids") == null ? "" : r.s("tc_ids")) + ",";
        for (Map<String, Object> tc : list(prod.get("tclist")))
            if (ids.contains("," + tc.get("tc_id") + ",")) price += num(tc.get("tc_price")).doubleValue();
        String id = "V" + (++seq);
        vipOrders.put(id, m("order_id", id, "userno", userno, "vip_id", prod.get("vip_id"), "order_price", price,
                "order_user", r.s("order_user"), "paid", false, "months", prod.get("vip_time")));
        return ok(id);
    }

    /** The client's word on a VIP order: answers the order's state; only the provider's callback (notify_order.jsp) pays it. */
    private Map<String, Object> clientVipOrderNotify(Req r) {
        Map<String, Object> o = vipOrders.get(r.s("order_id"));
        if (o == null || !o.get("userno").equals(r.s("userno"))) return fail(FAIL, "订单不存在");
        if (!Boolean.TRUE.equals(o.get("paid"))) return fail(FAIL, "订单未支付");
        return ok(null);
    }

    private void grantVip(Map<String, Object> o) {
        o.put("paid", true);
        Map<String, Object> u = users.get(str(o.get("userno")));
        refreshVip(u);
        long now = System.currentTimeMillis();
        long from = num(u.get("u_vip_type")).intValue() == 2 ? num(u.get("u_vip_enddate")).longValue() : now;
        if (num(u.get("u_vip_type")).intValue() != 2) u.put("u_vip_startdate", now);
        u.put("u_vip_enddate", from + num(o.get("months")).longValue() * 30 * DAY);
        u.put("u_vip_type", 2);
    }

    // ---------------------------------------------------------------- cars

    private List<Map<String, Object>> userCars(String userno) {
        return cars.stream().filter(c -> c.get("userno").equals(userno))
                .sorted(Comparator.comparing(c -> -num(c.get("uc_isdefault")).intValue())).collect(Collectors.toList());
    }

    private Map<String, Object> saveCar(Req r, Integer ucId) {
        String userno = r.s("userno");
        if (!users.containsKey(userno)) return fail("00004", "用户不存在");
        Map<String, Object> car;
        if (ucId != null) {
            car = cars.stream().filter(c -> num(c.get("uc_id")).intValue() == ucId && c.get("userno").equals(userno)).findFirst().orElse(null);
            if (car == null) return fail(FAIL, "车辆不存在");
        } else {
            if (!r.has("carno")) return fail(FAIL, "车牌号不能为空");
            car = cars.stream().filter(c -> c.get("userno").equals(userno) && c.get("uc_carno").equals(r.s("carno"))).findFirst().orElse(null);
            if (car == null) {
                car = m("uc_id", ++seq, "userno", userno, "uc_city", "000000", "uc_isdefault", 0);
                cars.add(car);
            }
        }
        String[][] text = {{"carno", "uc_carno"}, {"car_biz", "uc_car_biz"}, {"car_brand", "uc_car_brand"}, {"car_series", "uc_car_series"},
                {"car_model", "uc_car_model"}, {"car_engine", "uc_engineno"}, {"car_frameno", "uc_frameno"}, {"car_nickname", "uc_nickname"},
                {"car_city", "uc_city"}};
        for (String[] k : text) if (r.s(k[0]) != null) car.put(k[1], r.s(k[0]));
        String[][] ints = {{"car_brandid", "uc_car_brandid"}, {"car_seriesid", "uc_car_seriesid"}, {"car_modelid", "uc_car_modelid"}, {"carno_type", "uc_notype"}};
        for (String[] k : ints) if (r.has(k[0])) car.put(k[1], r.i(k[0], 0));
        if (r.has("car_buydate")) car.put("uc_car_buydate", r.l("car_buydate", 0));
        String icon = r.s("car_icon");
        if (icon != null && !icon.isEmpty() && !icon.startsWith("/") && !icon.startsWith("file:")) car.put("uc_car_icon", icon);
        if (r.i("car_default", 0) == 1) {
            for (Map<String, Object> c : userCars(userno)) c.put("uc_isdefault", 0);
            car.put("uc_isdefault", 1);
        }
        return ok(car);
    }

    private Map<String, Object> delCar(Req r) {
        int id = r.i("uc_id", -1);
        boolean gone = cars.removeIf(c -> num(c.get("uc_id")).intValue() == id && c.get("userno").equals(r.s("userno")));
        return gone ? ok(null) : fail(FAIL, "车辆不存在");
    }

    private Map<String, Object> upUserCarIcon(Req r) {
        String userno = r.s("userno");
        byte[] img = r.file("car_icon");
        if (img == null || img.length == 0) return ok(null);
        List<Map<String, Object>> mine = cars.stream().filter(c -> c.get("userno").equals(userno) && c.get("uc_carno").equals(r.s("carno"))).collect(Collectors.toList());
        String name = "c" + (mine.isEmpty() ? "0" : mine.get(0).get("uc_id")) + "_" + (++seq) + ext(r.s("imageFileName"));
        files.put("img/usercar/" + name, img);
        for (Map<String, Object> c : mine) c.put("uc_car_icon", name);
        return ok(name);
    }

    // ---------------------------------------------------------------- violations

    private Map<String, Object> city(String strCode) {
        return list(seed.get("cities")).stream().filter(c -> str(c.get("str_code")).equals(strCode)).findFirst().orElse(null);
    }

    private static boolean tailMatches(String given, String known, int len) {
        if (len == 0) return true;
        if (given == null) return false;
        given = given.trim().toUpperCase();
        if (len < 0 || len > known.length()) return given.equals(known.toUpperCase());
        return given.length() >= len && given.substring(given.length() - len).equals(known.substring(known.length() - len).toUpperCase());
    }

    private Map<String, Object> vioCar(String carno) {
        return list(seed.get("violations")).stream().filter(v -> str(v.get("carno")).equals(carno)).findFirst().orElse(null);
    }

    /** Codes of the records in a violation order that is not cancelled. */
    private List<String> recordsInOrders(String carno) {
        List<String> codes = new ArrayList<>();
        for (Map<String, Object> o : orders.values())
            if (num(o.get("order_sub_type")).intValue() == 10 && carno.equals(o.get("_carno")) && num(o.get("order_state")).intValue() != 5)
                for (Map<String, Object> rec : list(o.get("_records"))) codes.add(str(rec.get("secondaryUniqueCode")));
        return codes;
    }

    private Map<String, Object> getCarIllegality(Req r) {
        Map<String, Object> city = city(r.s("city_code"));
        if (city == null) return fail("10004", "该城市暂不支持查询");
        String carno = r.s("carno");
        Map<String, Object> car = carno == null ? null : vioCar(carno.toUpperCase());
        if (car == null) return fail("10003", "没有该车辆的违章记录");
        if (!tailMatches(r.s("car_code"), str(car.get("car_code")), num(city.get("car_codelen")).intValue())) return fail("10005", "车架号错误");
        if (!tailMatches(r.s("carengine"), str(car.get("carengine")), num(city.get("car_enginelen")).intValue())) return fail("10006", "发动机号错误");
        List<String> taken = recordsInOrders(str(car.get("carno")));
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Map<String, Object> rec : list(car.get("records"))) {
            if (!str(rec.get("city_code")).equals(r.s("city_code"))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(rec);
            if (taken.contains(str(rec.get("secondaryUniqueCode")))) copy.put("canProcess", 0);
            recs.add(copy);
        }
        return ok(m("id", ++seq, "carno", car.get("carno"), "city_code", r.s("city_code"), "records", recs,
                "hasData", !recs.isEmpty(), "query_date", System.currentTimeMillis(), "errorCode", 0));
    }

    private Map<String, Object> saveIlleOrder(Req r) {
        String userno = r.s("userno");
        if (!users.containsKey(userno)) return fail("00004", "用户不存在");
        Map<String, Object> car = r.s("carno") == null ? null : vioCar(r.s("carno").toUpperCase());
        if (car == null) return fail(FAIL, "没有该车辆的违章记录");
        List<String> want = new ArrayList<>();
        for (String s : (r.s("tempID") == null ? "" : r.s("tempID")).split(",")) if (!s.trim().isEmpty()) want.add(s.trim());
        List<String> taken = recordsInOrders(str(car.get("carno")));
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Map<String, Object> rec : list(car.get("records"))) {
            String code = str(rec.get("secondaryUniqueCode"));
            if (!want.contains(code)) continue;
            if (num(rec.get("canProcess")).intValue() != 1 || taken.contains(code)) return fail(FAIL, "违章 " + code + " 不能代办");
            recs.add(new LinkedHashMap<>(rec));
        }
        if (recs.isEmpty()) return fail(FAIL, "请选择要代办的违章");
        double fine = 0, fee = 0;
        for (Map<String, Object> rec : recs) {
            fine += Double.parseDouble(str(rec.get("count")));
            fee += num(rec.get("poundage")).doubleValue();
        }
        String id = "WZ" + (++seq);
        String carno = str(car.get("carno"));
        Map<String, Object> o = m("order_id", id, "userno", userno, "order_userno", userno, "order_type", 1, "order_sub_type", 10,
                "order_state", 0, "order_name", "违章代缴 " + carno, "order_icon", "wz", "order_address", "",
                "order_time", System.currentTimeMillis(), "order_total_price", fine + fee, "order_price", fine + fee,
                "order_coupon_price", 0.0, "order_other_price", fee, "order_rev", 0, "tickets", new ArrayList<>(), "details", new ArrayList<>(),
                "_carno", carno, "_engine", r.s("car_engine"), "_frame", r.s("car_framecode"), "_tempID", r.s("tempID"), "_records", recs);
        orders.put(id, o);
        stateStr(o);
        return ok(m("order_id", id, "id", id, "orderTotal", money(fine + fee), "preOrderTotal", money(fine), "details", recs));
    }

    private Map<String, Object> ownOrder(Req r, String idKey) {
        Map<String, Object> o = orders.get(r.s(idKey));
        return o != null && o.get("userno").equals(r.s("userno")) ? o : null;
    }

    private Map<String, Object> payIlleOrder(Req r) {
        Map<String, Object> o = ownOrder(r, "order_id");
        if (o == null || num(o.get("order_sub_type")).intValue() != 10) return fail(FAIL, "订单不存在");
        if (num(o.get("order_state")).intValue() != 0) return fail(FAIL, "订单不是待支付状态");
        return ok(payPage(o));
    }

    private String payPage(Map<String, Object> o) {
        return "<html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + "<p>违章代缴支付（后台替身的支付页）</p><p>订单 " + o.get("order_id") + "，金额 " + money(num(o.get("order_price")).doubleValue()) + " 元</p>"
                + "<p><a id=\"pay\" href=\"" + base + "pay/confirm?order_id=" + o.get("order_id") + "\">确认支付</a></p></body></html>";
    }

    private Map<String, Object> ilOrderState(Map<String, Object> o) {
        String carno = str(o.get("_carno"));
        return m("order_id", o.get("order_id"), "userno", o.get("userno"), "carno", carno, "car_framecode", o.get("_frame"),
                "car_engine", o.get("_engine"), "tempID", o.get("_tempID"), "order_time", o.get("order_time"),
                "order_pay_time", o.get("order_pay_time"), "order_price", o.get("order_price"),
                "order_total_price", o.get("order_total_price"), "order_state", o.get("order_state"), "channel_orderid", o.get("_channel"));
    }

    private Map<String, Object> getIlleOrderState(Req r) {
        Map<String, Object> o = ownOrder(r, "order_id");
        return o == null || num(o.get("order_sub_type")).intValue() != 10 ? fail(FAIL, "订单不存在") : ok(ilOrderState(o));
    }

    private Map<String, Object> getIlleOrderDetail(Req r) {
        Map<String, Object> o = ownOrder(r, "order_id");
        if (o == null || num(o.get("order_sub_type")).intValue() != 10) return fail(FAIL, "订单不存在");
        String carno = str(o.get("_carno"));
        Map<String, Object> info = ilOrderState(o);
        info.putAll(m("carnosf", carno.substring(0, 1), "carno", carno.substring(1), "order_oper_user", o.get("userno"),
                "order_state_str", o.get("order_state_str"), "list", o.get("_records")));
        info.remove("order_pay_time");
        Map<String, Object> reply = ok(info);
        reply.put("message", o.get("order_id"));
        return reply;
    }

    private Map<String, Object> getIlleOrder(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            if (!o.get("userno").equals(r.s("userno")) || num(o.get("order_sub_type")).intValue() != 10 || num(o.get("order_state")).intValue() == 5) continue;
            for (Map<String, Object> rec : list(o.get("_records"))) {
                Map<String, Object> x = new LinkedHashMap<>(rec);
                x.putAll(m("Fine", rec.get("count"), "ActualPoundage", str(rec.get("poundage")), "order_id", o.get("order_id"),
                        "order_state", o.get("order_state"), "order_time", o.get("order_time")));
                out.add(x);
            }
        }
        out.sort(Comparator.comparing(x -> -num(x.get("order_time")).longValue()));
        return ok(page(out, r));
    }

    private static int distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private Map<String, Object> getRadar(Req r) {
        int radius = r.i("distance", 2000) > 0 ? r.i("distance", 2000) : 2000;
        double lat = r.d("lat", 0), lng = r.d("lng", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : list(seed.get("hotspots"))) {
            if (!str(h.get("r_area")).equals(r.s("r_area")) || num(h.get("r_type")).intValue() != r.i("r_type", 0)) continue;
            int d = distance(lat, lng, num(h.get("r_lat")).doubleValue(), num(h.get("r_lng")).doubleValue());
            if (d > radius) continue;
            Map<String, Object> x = new LinkedHashMap<>(h);
            x.remove("details");
            x.put("distance", d);
            out.add(x);
        }
        out.sort(Comparator.comparing(x -> num(x.get("distance")).intValue()));
        return ok(out, out.size());
    }

    private Map<String, Object> getRadarDetail(Req r) {
        Map<String, Object> h = list(seed.get("hotspots")).stream().filter(x -> str(x.get("id")).equals(r.s("radar_id"))).findFirst().orElse(null);
        if (h == null) return fail(FAIL, "热点不存在");
        List<Map<String, Object>> d = list(h.get("details"));
        return ok(d, d.size());
    }

    // ---------------------------------------------------------------- businesses

    private Map<String, Object> comment(String bId) {
        double n = 0, f = 0, s = 0, sc = 0;
        for (Map<String, Object> rv : reviews) {
            if (!rv.get("b_id").equals(bId)) continue;
            n++;
            f += num(rv.get("faclit_score")).doubleValue();
            s += num(rv.get("service_score")).doubleValue();
            sc += num(rv.get("science_score")).doubleValue();
        }
        double c = n == 0 ? 0 : (f + s + sc) / (3 * n);
        return m("b_id", bId, "count_score", round1(c), "faclit_score", n == 0 ? 0.0 : round1(f / n),
                "service_score", n == 0 ? 0.0 : round1(s / n), "science_score", n == 0 ? 0.0 : round1(sc / n));
    }

    private Map<String, Object> businOut(Map<String, Object> b, double lat, double lng) {
        String[] keys = {"b_id", "b_name", "b_address", "b_tel", "b_lat", "b_lon", "b_area", "b_icon", "b_thumbnail", "b_price",
                "b_opentime", "b_attribute", "b_card_ids", "b_brand", "b_url", "b_email", "b_fax", "b_ewm", "b_spid"};
        Map<String, Object> x = new LinkedHashMap<>();
        for (String k : keys) if (b.containsKey(k)) x.put(k, b.get(k));
        x.put("auth_flag", 1);
        x.put("b_score", comment(str(b.get("b_id"))).get("count_score"));
        x.put("distance", distance(lat, lng, num(b.get("b_lat")).doubleValue(), num(b.get("b_lon")).doubleValue()));
        return x;
    }

    private Map<String, Object> getBusin(Req r, Predicate<Map<String, Object>> only) {
        double lat = r.d("lat", 0), lng = r.d("lng", 0);
        String city = r.s("citycode"), kw = r.s("b_keyword");
        int type = r.i("qiye_type", 0), flag = r.i("cbt_flag", 0), radius = r.i("distance", -1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : businesses.values()) {
            if (only != null && !only.test(b)) continue;
            if (city != null && !city.isEmpty() && !"000000".equals(city) && !city.equals(b.get("b_area"))) continue;
            if (type > 0 && num(b.get("qiye_type")).intValue() != type) continue;
            if (flag > 0 && num(b.get("cbt_flag")).intValue() != flag) continue;
            if (kw != null && !kw.trim().isEmpty() && !(str(b.get("b_name")) + str(b.get("b_address")) + str(b.get("b_keyword")) + str(b.get("b_service_type_str"))).contains(kw.trim())) continue;
            Map<String, Object> x = businOut(b, lat, lng);
            if (radius > 0 && num(x.get("distance")).intValue() > radius) continue;
            out.add(x);
        }
        int order = r.i("order_type", 1);
        Comparator<Map<String, Object>> byDistance = Comparator.comparing(x -> num(x.get("distance")).intValue());
        out.sort(order == 2 ? Comparator.<Map<String, Object>, Double>comparing(x -> -num(x.get("b_score")).doubleValue()).thenComparing(byDistance)
                : order == 3 ? Comparator.<Map<String, Object>, Double>comparing(x -> num(x.get("b_price")).doubleValue()).thenComparing(byDistance)
                : byDistance);
        return ok(page(out, r));
    }

    private Map<String, Object> getBusinByCoupon(Req r) {
        Map<String, Object> t = tickets.stream().filter(x -> str(x.get("t_no")).equals(r.s("t_no"))).findFirst().orElse(null);
        if (t == null) return fail(FAIL, "优惠券不存在");
        List<Object> ids = rawList(t.get("_busins"));
        return getBusin(r, b -> ids.contains(b.get("b_id")));
    }

    private boolean isFavBusin(String userno, String bId) {
        return favBusins.stream().anyMatch(f -> f.get("userno").equals(userno) && f.get("b_id").equals(bId));
    }

    private Map<String, Object> getBusinDetail(Req r) {
        Map<String, Object> b = businesses.get(r.s("b_id"));
        if (b == null) return fail("00003", "商家不存在");
        String userno = r.s("userno");
        Map<String, Object> x = new LinkedHashMap<>(b);
        x.remove("qiye_type");
        x.remove("cbt_flag");
        Map<String, Object> c = comment(str(b.get("b_id")));
        x.put("comment", c);
        x.put("b_score", c.get("count_score"));
        x.put("auth_flag", 1);
        x.put("isFav", userno != null && isFavBusin(userno, str(b.get("b_id"))) ? 1 : 0);
        x.put("info", products.values().stream().filter(p -> rawList(p.get("_busins")).contains(b.get("b_id")))
                .map(p -> productOut(p, userno, str(b.get("b_id")))).collect(Collectors.toList()));
        return ok(x);
    }

    private void addReview(Map<String, Object> rv) {
        rv.put("id", reviews.size() + 1);
        double c = (num(rv.get("faclit_score")).doubleValue() + num(rv.get("service_score")).doubleValue() + num(rv.get("science_score")).doubleValue()) / 3;
        rv.put("count_score", round1(c));
        reviews.add(rv);
    }

    private Map<String, Object> getBusinReview(Req r) {
        List<Map<String, Object>> out = reviews.stream().filter(x -> x.get("b_id").equals(r.s("b_id")))
                .sorted(Comparator.comparing(x -> -num(x.get("addtime")).longValue())).collect(Collectors.toList());
        return ok(page(out, r), out.size());
    }

    private Map<String, Object> upBusiReview(Req r) {
        String userno = r.s("userno");
        Map<String, Object> u = users.get(userno);
        if (u == null) return fail("00004", "用户不存在");
        if (!businesses.containsKey(r.s("b_id"))) return fail("00003", "商家不存在");
        int f = r.i("facility_score", 0), s = r.i("service_score", 0), sc = r.i("science_score", 0);
        if (f < 1 || f > 5 || s < 1 || s > 5 || sc < 1 || sc > 5) return fail(FAIL, "请为每一项打分");
        Map<String, Object> o = null;
        if (r.has("order_id")) {
            o = ownOrder(r, "order_id");
            if (o == null || !r.s("b_id").equals(o.get("b_id"))) return fail(FAIL, "订单不存在");
            if (num(o.get("order_rev")).intValue() == 1) return fail(FAIL, "该订单已评价");
        }
        String nick = str(u.get("u_nickname")).isEmpty() ? userno : str(u.get("u_nickname"));
        addReview(m("b_id", r.s("b_id"), "userno", userno, "user_nickname", nick, "remark", r.s("content") == null ? "" : r.s("content"),
                "faclit_score", f, "service_score", s, "science_score", sc, "addtime", System.currentTimeMillis(), "_order", r.s("order_id")));
        if (o != null) {
            o.put("order_rev", 1);
            if (num(o.get("order_state")).intValue() == 98) { o.put("order_state", 99); stateStr(o); }
        }
        return ok(null);
    }

    private Map<String, Object> upFavBusin(Req r) {
        String userno = r.s("userno");
        Map<String, Object> b = businesses.get(r.s("b_id"));
        if (!users.containsKey(userno)) return fail("00004", "用户不存在");
        if (b == null) return fail("00003", "商家不存在");
        if (!isFavBusin(userno, str(b.get("b_id"))))
            favBusins.add(m("id", ++seq, "userno", userno, "b_id", b.get("b_id"), "b_name", b.get("b_name"),
                    "b_address", b.get("b_address"), "b_service_type", str(b.get("b_service_type"))));
        return ok(null);
    }

    private Map<String, Object> delFavBusin(Req r) {
        favBusins.removeIf(f -> f.get("userno").equals(r.s("userno")) && f.get("b_id").equals(r.s("b_id")));
        return ok(null);
    }

    // ---------------------------------------------------------------- mall

    private Map<String, Object> productOut(Map<String, Object> p, String userno, String bId) {
        Map<String, Object> x = new LinkedHashMap<>(p);
        List<Object> bs = rawList(p.get("_busins"));
        x.put("b_id", bId != null ? bId : bs.isEmpty() ? "" : str(bs.get(0)));
        x.put("isFav", favProds.contains(userno + "/" + p.get("pd_id")) ? 1 : 0);
        x.put("pd_state", 1);
        return x;
    }

    private Map<String, Object> productList(Req r) {
        String bId = r.has("pd_id") && !"0".equals(r.s("pd_id")) ? r.s("pd_id") : null;
        int type = r.i("pd_type", 0), cat = r.i("pd_category", 0), sort = r.i("sort_type", 0);
        String kw = r.s("keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : products.values()) {
            if (bId != null && !rawList(p.get("_busins")).contains(bId)) continue;
            if (type > 0 && num(p.get("pd_type")).intValue() != type) continue;
            if (cat > 0 && num(p.get("pd_category")).intValue() != cat) continue;
            if (kw != null && !kw.trim().isEmpty() && !(str(p.get("pd_name")) + str(p.get("pd_detail"))).contains(kw.trim())) continue;
            out.add(productOut(p, r.s("userno"), bId));
        }
        out.sort(sort == 1 ? Comparator.comparing(x -> -num(x.get("count")).intValue())
                : sort == 2 ? Comparator.comparing(x -> num(x.get("pd_price")).doubleValue())
                : Comparator.comparing(x -> -num(x.get("addtime")).longValue()));
        return ok(page(out, r), out.size());
    }

    private List<Map<String, Object>> stores(Map<String, Object> p, double lat, double lng) {
        List<Object> ids = rawList(p.get("_busins"));
        return businesses.values().stream().filter(b -> ids.contains(b.get("b_id"))).map(b -> businOut(b, lat, lng))
                .sorted(Comparator.comparing(x -> num(x.get("distance")).intValue())).collect(Collectors.toList());
    }

    private Map<String, Object> productDetail(Req r) {
        Map<String, Object> p = products.get(r.i("pd_id", -1));
        if (p == null) return fail("00003", "商品不存在");
        Map<String, Object> x = productOut(p, r.s("userno"), null);
        List<Map<String, Object>> st = stores(p, r.d("lat", 0), r.d("lng", 0));
        if (!st.isEmpty()) {
            Map<String, Object> b = businesses.get(str(st.get(0).get("b_id")));
            x.put("b_id", b.get("b_id"));
            x.put("busin", m("b_id", b.get("b_id"), "b_name", b.get("b_name"), "b_tel", b.get("b_tel"), "b_lat", b.get("b_lat"),
                    "b_lon", b.get("b_lon"), "b_address", b.get("b_address"), "b_score", st.get(0).get("b_score"),
                    "b_service_type", b.get("b_service_type"), "b_service_remark", b.get("b_service_remark"), "distance", st.get(0).get("distance")));
        }
        return ok(x);
    }

    private Map<String, Object> productBusin(Req r) {
        Map<String, Object> p = products.get(r.i("pd_id", -1));
        if (p == null) return fail("00003", "商品不存在");
        return ok(page(stores(p, r.d("lat", 0), r.d("lng", 0)), r));
    }

    private Map<String, Object> favProd(Req r, boolean add) {
        String userno = r.s("userno");
        if (!users.containsKey(userno)) return fail("00004", "用户不存在");
        if (!products.containsKey(r.i("pd_id", -1))) return fail("00003", "商品不存在");
        String key = userno + "/" + r.i("pd_id", -1);
        favProds.remove(key);
        if (add) favProds.add(key);
        return ok(null);
    }

    // ---------------------------------------------------------------- coupons

    private int ticketState(Map<String, Object> t) {
        int s = num(t.get("t_state")).intValue();
        return s == 0 && num(t.get("t_enddate")).longValue() < System.currentTimeMillis() ? 2 : s;
    }

    private List<Map<String, Object>> userTickets(String userno, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : tickets) {
            if (!userno.equals(t.get("_userno"))) continue;
            t.put("t_state", ticketState(t));
            if (keep.test(t)) out.add(t);
        }
        return out;
    }

    /** GetMyTicketRequestAllUsable (b_id), GetMyTicketRequest (t_state: 0 unused, 1 used, 2 expired), GetMyAllTickets (t_type). */
    private List<Map<String, Object>> ticketsFor(String userno, Map<String, String> p) {
        Req r = new Req();
        r.p.putAll(p);
        if (r.has("b_id")) {
            int cType = r.i("c_type", 0);
            return userTickets(userno, t -> num(t.get("t_state")).intValue() == 0 && rawList(t.get("_busins")).contains(r.s("b_id"))
                    && (cType == 0 || num(t.get("c_type")).intValue() == cType));
        }
        if (r.has("t_state")) {
            int st = r.i("t_state", 0);
            return userTickets(userno, t -> { int s = num(t.get("t_state")).intValue(); return st == 1 ? s == 1 || s == 3 : s == st; });
        }
        int type = r.i("t_type", 0);
        return userTickets(userno, t -> {
            int s = num(t.get("t_state")).intValue();
            return type == 0 || (type == 1 && (s == 1 || s == 3)) || (type == 2 && s == 0) || (type == 3 && s == 2);
        });
    }

    private Map<String, Object> getMyTicket(Req r) {
        if (!users.containsKey(r.s("userno"))) return fail("00004", "用户不存在");
        return ok(page(ticketsFor(r.s("userno"), r.p), r));
    }

    private Map<String, Object> delTicket(Req r) {
        boolean gone = tickets.removeIf(t -> str(t.get("t_id")).equals(r.s("t_id")) && r.s("userno") != null && r.s("userno").equals(t.get("_userno")));
        return gone ? ok(null) : fail(FAIL, "优惠券不存在");
    }

    // ---------------------------------------------------------------- orders

    private static final Map<Integer, String> STATES = new HashMap<>();
    static {
        String[] s = {"0", "待确认", "1", "已确认", "2", "待付款", "3", "已付款", "4", "已付款", "5", "已取消", "98", "已完成", "99", "已评价",
                "100", "待付款", "101", "已付款", "102", "已发货", "103", "待取货", "104", "服务中", "105", "已完成"};
        for (int i = 0; i < s.length; i += 2) STATES.put(Integer.parseInt(s[i]), s[i + 1]);
    }

    private void stateStr(Map<String, Object> o) {
        int st = num(o.get("order_state")).intValue();
        boolean vio = num(o.get("order_sub_type")).intValue() == 10;
        o.put("order_state_str", vio ? (st == 0 ? "待支付" : st == 3 ? "已缴费" : "已取消") : STATES.getOrDefault(st, ""));
    }

    /** Checks the user's own unused coupons by t_id and locks them to the order (state 3). */
    private List<Map<String, Object>> takeTickets(String userno, List<Map<String, Object>> wanted, Map<String, Object> order) {
        List<Map<String, Object>> got = new ArrayList<>();
        for (Map<String, Object> w : wanted) {
            if (w == null || w.get("t_id") == null) continue;
            int id = num(w.get("t_id")).intValue();
            Map<String, Object> t = tickets.stream().filter(x -> num(x.get("t_id")).intValue() == id && userno.equals(x.get("_userno"))).findFirst().orElse(null);
            if (t == null || ticketState(t) != 0) throw new IllegalArgumentException("优惠券不可用: " + id);
            if (order.get("b_id") != null && !rawList(t.get("_busins")).isEmpty() && !rawList(t.get("_busins")).contains(order.get("b_id")))
                throw new IllegalArgumentException("优惠券不能在该商家使用: " + id);
            got.add(t);
        }
        for (Map<String, Object> t : got) { t.put("t_state", 3); t.put("_order", order.get("order_id")); }
        return got;
    }

    private void releaseTickets(Map<String, Object> o) {
        for (Map<String, Object> t : tickets)
            if (o.get("order_id").equals(t.get("_order"))) { t.put("t_state", 0); t.remove("_order"); }
    }

    private static double couponSum(List<Map<String, Object>> ts) {
        return ts.stream().mapToDouble(t -> num(t.get("c_price")).doubleValue()).sum();
    }

    private static double servicePrice(Map<String, Object> s, boolean vip) {
        double p = num(s.get(vip ? "p_vip_price" : "p_czgj_price")).doubleValue();
        return p > 0 ? p : num(s.get("p_price")).doubleValue();
    }

    /** Sets details, tickets and prices of a service order from the services and coupons asked for, priced here. */
    private void fillServiceOrder(Map<String, Object> o, List<Map<String, Object>> detail, List<Map<String, Object>> wantedTickets, Double other) {
        String userno = str(o.get("userno"));
        boolean vip = isVip(userno);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> d : detail) {
            Map<String, Object> s = d == null ? null : services.get(num(d.get("r_id")).intValue());
            if (s == null || !s.get("b_id").equals(o.get("b_id"))) throw new IllegalArgumentException("服务不存在");
            Map<String, Object> line = new LinkedHashMap<>(s);
            line.put("jiesuan_price", servicePrice(s, vip));
            lines.add(line);
        }
        if (lines.isEmpty()) throw new IllegalArgumentException("请选择服务");
        releaseTickets(o);
        List<Map<String, Object>> ts = takeTickets(userno, wantedTickets, o);
        double total = lines.stream().mapToDouble(x -> num(x.get("jiesuan_price")).doubleValue()).sum();
        double coupon = Math.min(total, couponSum(ts));
        double extra = other == null ? 0 : other;
        o.putAll(m("details", lines, "tickets", ts, "order_user_tickey", ts.isEmpty() ? 0 : 1, "order_total_price", total,
                "order_coupon_price", coupon, "order_other_price", extra, "order_price", total - coupon + extra, "user_type", vip ? 1 : 0,
                "order_name", lines.stream().map(x -> str(x.get("p_name"))).collect(Collectors.joining(",")),
                "order_icon", lines.stream().map(x -> str(x.get("p_mingxi"))).collect(Collectors.joining(","))));
    }

    private Map<String, Object> newOrder(String prefix, String userno, Map<String, Object> b, int type) {
        String id = prefix + (++seq);
        Map<String, Object> o = m("order_id", id, "userno", userno, "order_userno", userno, "b_id", b.get("b_id"),
                "order_type", type, "order_sub_type", 1, "order_address", b.get("b_address"), "order_time", System.currentTimeMillis(),
                "order_rev", 0, "order_invoice", 0, "order_score", 0, "verify_code", String.format("%06d", (seq * 7919L) % 1000000),
                "order_ewm", id, "tickets", new ArrayList<>(), "details", new ArrayList<>());
        return o;
    }

    private Map<String, Object> submitSerOrder(Req r) {
        String userno = r.s("userno");
        if (!users.containsKey(userno)) return fail("00004", "用户不存在");
        Map<String, Object> b = businesses.get(r.s("b_id"));
        if (b == null) return fail("00003", "商家不存在");
        Map<String, Object> o = newOrder("S", userno, b, 1);
        o.putAll(m("order_state", 0, "order_yuyue_time", r.l("yy_time", System.currentTimeMillis()),
                "order_username", r.s("order_user"), "order_tel", r.s("order_tel")));
        try {
            fillServiceOrder(o, r.json("detail"), r.json("tickets"), r.has("other_price") ? r.d("other_price", 0) : null);
        } catch (IllegalArgumentException e) {
            releaseTickets(o);
            return fail(FAIL, e.getMessage());
        }
        stateStr(o);
        orders.put(str(o.get("order_id")), o);
        return ok(o.get("order_id"));
    }

    private Map<String, Object> editOrder(Req r) {
        Map<String, Object> o = ownOrder(r, "orderid");
        if (o == null || num(o.get("order_type")).intValue() != 1) return fail(FAIL, "订单不存在");
        if (num(o.get("order_state")).intValue() > 2) return fail(FAIL, "订单已不能修改");
        List<Object> oldTickets = new ArrayList<>(list(o.get("tickets")));
        Map<String, Object> saved = new LinkedHashMap<>(o);
        try {
            fillServiceOrder(o, r.json("detail"), r.json("tickets"), r.has("other_price") ? r.d("other_price", 0) : null);
        } catch (IllegalArgumentException e) {
            releaseTickets(o);
            o.putAll(saved);
            for (Object t : oldTickets) { map(t).put("t_state", 3); map(t).put("_order", o.get("order_id")); }
            return fail(FAIL, e.getMessage());
        }
        return ok(null);
    }

    private Map<String, Object> submitOrder(Req r) {
        String userno = r.s("userno");
        if (!users.containsKey(userno)) return fail("00004", "用户不存在");
        Map<String, Object> p = products.get(r.i("pd_id", -1));
        if (p == null) return fail("00003", "商品不存在");
        Map<String, Object> b = businesses.get(r.s("b_id"));
        if (b == null || !rawList(p.get("_busins")).contains(b.get("b_id"))) return fail("00003", "该商家不销售此商品");
        int amount = r.i("pd_amount", 1);
        if (amount < 1 || amount > num(p.get("pd_amount")).intValue()) return fail(FAIL, "数量不正确");
        boolean vip = isVip(userno);
        double unit = num(p.get("pd_price")).doubleValue() * (vip ? num(p.get("pd_vipdiscount")).doubleValue() / 10 : 1);
        double total = (unit + num(p.get("pd_labor_fee")).doubleValue()) * amount;
        Map<String, Object> o = newOrder("P", userno, b, 2);
        List<Map<String, Object>> ts;
        try {
            ts = takeTickets(userno, r.json("tickets"), o);
        } catch (IllegalArgumentException e) {
            return fail(FAIL, e.getMessage());
        }
        double coupon = Math.min(total, couponSum(ts));
        Map<String, Object> item = productOut(p, userno, str(b.get("b_id")));
        item.put("pd_amount", amount);
        o.putAll(m("order_state", 100, "order_name", p.get("pd_name"), "order_icon", p.get("pd_thumbnail_url"),
                "order_total_price", round2(total), "order_coupon_price", round2(coupon), "order_other_price", 0.0, "order_price", round2(total - coupon),
                "order_username", r.s("order_username"), "order_userno", r.has("order_userno") ? r.s("order_userno") : userno,
                "tickets", ts, "order_user_tickey", ts.isEmpty() ? 0 : 1, "order_others", item, "user_type", vip ? 1 : 0));
        stateStr(o);
        orders.put(str(o.get("order_id")), o);
        return ok(m("order_id", o.get("order_id")));
    }

    private Map<String, Object> orderOut(Map<String, Object> o) {
        Map<String, Object> x = new LinkedHashMap<>(o);
        Map<String, Object> b = businesses.get(str(o.get("b_id")));
        if (b != null) x.put("busin", businOut(b, num(b.get("b_lat")).doubleValue(), num(b.get("b_lon")).doubleValue()));
        return x;
    }

    /** The merchant side: each poll of a service order waiting for the merchant, or of a paid product order, moves it one step on. */
    private void merchantStep(Map<String, Object> o) {
        int st = num(o.get("order_state")).intValue();
        long now = System.currentTimeMillis();
        if (num(o.get("order_type")).intValue() == 1 && num(o.get("order_sub_type")).intValue() == 1 && (st == 0 || st == 1)) {
            o.put("order_state", st + 1);
            if (st == 0) o.put("order_accept_time", now);
            else o.put("order_service_time", now);
        } else if (num(o.get("order_type")).intValue() == 2 && st >= 101 && st < 105) {
            o.put("order_state", st + 1);
            if (st + 1 == 102) o.put("order_accept_time", now);
            if (st + 1 == 104) o.put("order_service_time", now);
            if (st + 1 == 105) o.put("order_completed_time", now);
        } else {
            return;
        }
        stateStr(o);
    }

    private Map<String, Object> orderDetail(Req r) {
        Map<String, Object> o = ownOrder(r, "order_id");
        if (o == null) return fail("00004", "订单不存在");
        merchantStep(o);
        return ok(orderOut(o));
    }

    private List<Map<String, Object>> userOrders(String userno, Req r) {
        int type = r.i("order_type", 0), sub = r.i("order_sub_type", 0);
        boolean byState = r.has("order_state");
        int state = r.i("order_state", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            if (!o.get("userno").equals(userno) || Boolean.TRUE.equals(o.get("_hidden"))) continue;
            if (type > 0 && num(o.get("order_type")).intValue() != type) continue;
            if (sub > 0 && num(o.get("order_sub_type")).intValue() != sub) continue;
            if (byState && num(o.get("order_state")).intValue() != state) continue;
            out.add(orderOut(o));
        }
        out.sort(Comparator.comparing(x -> -num(x.get("order_time")).longValue()));
        return out;
    }

    private Map<String, Object> cancelOrder(Req r) {
        Map<String, Object> o = ownOrder(r, "order_id");
        if (o == null) return fail("00004", "订单不存在");
        int st = num(o.get("order_state")).intValue();
        boolean can = num(o.get("order_type")).intValue() == 1 ? st <= 2 : st == 100;
        if (!can) return fail(FAIL, "订单已不能取消");
        o.put("order_state", 5);
        o.put("order_cancel_time", System.currentTimeMillis());
        releaseTickets(o);
        stateStr(o);
        return ok(null);
    }

    private Map<String, Object> delOrder(Req r) {
        Map<String, Object> o = ownOrder(r, "order_id");
        if (o == null) return fail("00004", "订单不存在");
        o.put("_hidden", true);
        return ok(null);
    }

    /** Marks an order paid: a service order becomes `to` (3/4 paid, 98 done), a product order 101, a violation order 3. */
    private void pay(Map<String, Object> o, int to) {
        o.put("order_pay_time", System.currentTimeMillis());
        o.put("order_state", to);
        for (Map<String, Object> t : tickets) if (o.get("order_id").equals(t.get("_order"))) t.put("t_state", 1);
        stateStr(o);
    }

    private Map<String, Object> notifyOrder(Req r) {
        Map<String, Object> o = ownOrder(r, "order_id");
        if (o == null) return fail("00004", "订单不存在");
        int st = num(o.get("order_state")).intValue(), to = r.i("order_state", -1);
        if (num(o.get("order_type")).intValue() == 2) {
            if (st != 100 || to < 0) return fail(FAIL, "订单状态不允许");
            pay(o, 101);
        } else if (num(o.get("order_sub_type")).intValue() == 1 && (st == 1 || st == 2) && (to == 3 || to == 4 || to == 98)) {
            if (r.d("other_fee", 0) > 0) {
                o.put("order_other_price", r.d("other_fee", 0));
                o.put("order_price", num(o.get("order_total_price")).doubleValue() - num(o.get("order_coupon_price")).doubleValue() + r.d("other_fee", 0));
            }
            pay(o, to);
        } else if (num(o.get("order_sub_type")).intValue() == 1 && (st == 3 || st == 4) && (to == 98 || to == 99)) {
            o.put("order_completed_time", System.currentTimeMillis());
            o.put("order_state", to);
            stateStr(o);
        } else {
            return fail(FAIL, "订单状态不允许");
        }
        return ok(orderOut(o));
    }

    // ---------------------------------------------------------------- home, config, content

    private Map<String, Object> clientConf(String nowVersion) {
        List<Map<String, Object>> details = new ArrayList<>();
        String ver = str(seed.get("configVersion"));
        for (Map.Entry<String, Object> e : map(seed.get("cityFeatures")).entrySet())
            for (Object ft : rawList(e.getValue()))
                details.add(m("id", details.size() + 1, "city_code", e.getKey(), "ft_id", str(ft), "edit_type", 1, "now_ver", ver, "previous_ver", ver));
        return m("new_ver", ver, "now_ver", nowVersion == null ? ver : nowVersion, "featList", seed.get("features"),
                "details", details, "cateList", seed.get("categories"), "cityList", seed.get("cities"));
    }

    private List<Map<String, Object>> campaigns(String city) {
        return list(seed.get("campaigns")).stream().filter(c -> city == null || str(c.get("a_city")).equals(city)).collect(Collectors.toList());
    }

    private Map<String, Object> getHomeinfo(Req r) {
        String userno = r.s("userno");
        Map<String, Object> reply = ok(null);
        reply.put("count", (int) tickets.stream().map(t -> t.get("_userno")).distinct().count());
        for (Map<String, Object> item : r.json("contents")) {
            Map<String, String> sub = new LinkedHashMap<>();
            map(item.get("request")).forEach((k, v) -> { if (v != null) sub.put(k, v instanceof Map || v instanceof List ? Json.write(v) : str(v)); });
            sub.put("userno", userno);
            Req q = new Req();
            q.p.putAll(sub);
            int type = num(item.get("type")).intValue();
            boolean known = userno != null && users.containsKey(userno);
            if (type == 18) {
                List<Map<String, Object>> all = known ? userOrders(userno, q) : new ArrayList<>();
                reply.put("orders", m("productOrders", page(all.stream().filter(o -> num(o.get("order_type")).intValue() == 2).collect(Collectors.toList()), q),
                        "serviceOrders", page(all.stream().filter(o -> num(o.get("order_type")).intValue() == 1).collect(Collectors.toList()), q)));
            } else if (type == 6) {
                reply.put("coupons", known ? page(ticketsFor(userno, sub), q) : new ArrayList<>());
            } else if (type == 21) {
                if (known) reply.put("userstate", userState(userno));
            } else if (type == 22) {
                reply.put("configs", clientConf(q.s("nowVersion")));
            } else if (type == 17) {
                reply.put("campigns", campaigns(q.s("citycode")));
            }
        }
        return reply;
    }

    private Map<String, Object> getWeather(Req r) {
        Object forecast = map(seed.get("weather")).get(r.s("citycode"));
        if (forecast == null) return fail(FAIL, "暂无该城市的天气");
        Map<String, Object> w = new LinkedHashMap<>(map(forecast));
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> d : list(w.get("weather_data"))) {
            Map<String, Object> day = new LinkedHashMap<>(d);
            day.put("index", w.get("index"));
            days.add(day);
        }
        w.put("weather_data", days);
        Map<String, Object> c = city(r.s("citycode"));
        w.put("currentCity", r.has("cityname") ? r.s("cityname") : c != null ? c.get("city_name") : "");
        return ok(w);
    }

    private Map<String, Object> getNewVer(Req r) {
        Map<String, Object> v = map(seed.get("newVersion"));
        if (compareVersions(str(v.get("version")), r.s("nowver")) > 0) return ok(v, 1);
        Map<String, Object> reply = ok(v);
        reply.put("message", "已是最新版本");
        return reply;
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"); a missing or non-numeric part counts 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? num(x[i]).longValue() : 0, i < y.length ? num(y[i]).longValue() : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** The splash ad of the type for the city that runs now (info is one ad, or none). */
    private Map<String, Object> getAdList(Req r) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> ad : list(seed.get("ads")))
            if (num(ad.get("ad_type")).intValue() == r.i("ad_type", 0) && str(ad.get("citycode")).equals(r.s("citycode"))
                    && num(ad.get("ad_startdate")).longValue() <= now && now <= num(ad.get("ad_enddate")).longValue()) return ok(ad);
        return ok(null);
    }

    private Map<String, Object> upFeedback(Req r) {
        if (!r.has("feedback") || r.s("feedback").trim().isEmpty()) return fail(FAIL, "反馈内容不能为空");
        feedback.add(m("userno", r.s("userno"), "feedback", r.s("feedback"), "addtime", System.currentTimeMillis()));
        return ok(null);
    }

    /** A car-sticker application; the first is free, a repeat costs 500 points. */
    private Map<String, Object> upCarSticker(Req r) {
        Map<String, Object> u = users.get(r.s("userno"));
        if (u == null) return fail("00004", "用户不存在");
        if (!r.has("address") || !r.has("tel") || !r.has("carno")) return fail(FAIL, "请填写完整的收件信息");
        if (num(u.get("u_car_card")).intValue() == 1) {
            int score = num(u.get("u_score")).intValue();
            if (score < 500) return fail(FAIL, "积分不足500，无法再次申请");
            u.put("u_score", score - 500);
        }
        u.put("u_car_card", 1);
        Map<String, Object> a = new LinkedHashMap<>(r.p);
        a.put("addtime", System.currentTimeMillis());
        stickers.add(a);
        return ok(null);
    }

    // ---------------------------------------------------------------- pages

    private String page(String path, Req r) {
        String head = "<html><head><meta charset=\"utf-8\"><title>车管家</title></head><body>";
        if (path.equals("pay/confirm")) {                        // the provider's page: nothing is paid here
            Map<String, Object> o = orders.get(r.s("order_id"));
            if (o == null) return head + "<p>订单不存在</p></body></html>";
            return head + "<p>订单 " + o.get("order_id") + "：" + o.get("order_state_str") + "</p></body></html>";
        }
        if (path.equals("notify_order.jsp")) {                   // the payment provider's server-to-server callback
            String st = r.s("trade_status"), id = r.s("out_trade_no");
            if (("TRADE_SUCCESS".equals(st) || "TRADE_FINISHED".equals(st)) && id != null) {
                Map<String, Object> o = orders.get(id);
                if (o != null && num(o.get("order_type")).intValue() == 2 && num(o.get("order_state")).intValue() == 100) pay(o, 101);
                else if (o != null && num(o.get("order_sub_type")).intValue() == 1 && num(o.get("order_state")).intValue() == 2) pay(o, 3);
                else if (o != null && num(o.get("order_sub_type")).intValue() == 10 && num(o.get("order_state")).intValue() == 0) pay(o, 3);
                Map<String, Object> v = vipOrders.get(id);
                if (v != null && !Boolean.TRUE.equals(v.get("paid"))) grantVip(v);
            }
            return "success";
        }
        if (path.equals("qcgh/getGuohuView") || path.startsWith("page/") || path.isEmpty())
            return head + "<p>车管家后台替身页面：" + path + "</p><p>" + r.p + "</p></body></html>";
        return "";
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> ok(Object info) {
        return ok(info, info instanceof List ? ((List<?>) info).size() : 0);
    }

    private static Map<String, Object> ok(Object info, int count) {
        return m("resultcode", OK, "message", "success", "count", count, "info", info);
    }

    private static Map<String, Object> fail(String code, String msg) {
        return m("resultcode", code, "message", msg, "count", 0);
    }

    /** Paging from 0: `nowpage` and `pagesize` (10 when absent). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Req r) {
        int size = r.i("pagesize", 10) > 0 ? r.i("pagesize", 10) : 10;
        int from = Math.max(0, r.i("nowpage", 0)) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> rawList(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static String str(Object o) {
        return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
    }

    private static Number num(Object o) {
        if (o instanceof Number) return (Number) o;
        try { return o == null || o.toString().isEmpty() ? 0 : Double.parseDouble(o.toString()); } catch (NumberFormatException e) { return 0; }
    }

    private static double round1(double d) { return Math.round(d * 10) / 10.0; }

    private static double round2(double d) { return Math.round(d * 100) / 100.0; }

    private static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(round2(d));
    }
}
