// Stand-in for the hospital's HTTP/JSON server, which can't be had: it answers the app's calls
// (utils.API) from the fixed data in stubs/server/hospital.json and from state kept in memory
// while it runs. Every answer is {"code":int,"msg":String,"data":...}, code 0 on success.
package hospital;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class HospitalServer {

    /** The fixed data read from the data file. */
    public final JSONObject data;
    /** Patients by ID-card number (patientCard); each holds the patient record and its cards. */
    public final Map<String, JSONObject> patients = new LinkedHashMap<>();
    /** The last code sent to each phone. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** Family members of all owners; "patientsId" is the owner's patientid. */
    public final List<JSONObject> family = new ArrayList<>();
    /** Registrations (RbhRegistration keys plus DOCTOR_ID, OFFICE_ID, PATIENT_CARD, APP_PATIENT_ID, PHONE, COST_STANDARD). */
    public final List<JSONObject> registrations = new ArrayList<>();
    /** Numbers left by slotKey(doctorId, date, aTime), set on first use from the slot's countNumber. */
    public final Map<String, Integer> slotCounts = new HashMap<>();
    /** Uploaded avatars by file name, served at /image/{name}. */
    public final Map<String, byte[]> images = new HashMap<>();

    private final HttpServer server;
    private final Random random = new Random();
    private int nextId = 1;
    private int nextPatientid = 100001;

    private HospitalServer(int port) throws IOException {
        String file = System.getProperty("hospital.data", "stubs/server/hospital.json");
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Feature.OrderedField);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static HospitalServer start(int port) {
        try {
            return new HospitalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        HospitalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 29092);
        System.out.println("hospital stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    public synchronized JSONObject patient(String patientCard) {
        return patients.get(patientCard);
    }

    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    public static String slotKey(String doctorId, String date, String aTime) {
        return doctorId + "|" + date + "|" + aTime;
    }

    /** Numbers left in a slot, or -1 when the doctor has no such slot that day. */
    public synchronized int remaining(String doctorId, String date, String aTime) {
        JSONObject d = find(data.getJSONArray("doctors"), "doctorId", doctorId);
        LocalDate day = parseDate(date);
        JSONObject slot = find(data.getJSONArray("slots"), "aTime", aTime);
        if (d == null || day == null || slot == null || !worksOn(d, day)) {
            return -1;
        }
        Integer n = slotCounts.get(slotKey(doctorId, date, aTime));
        return n != null ? n : slot.getIntValue("countNumber");
    }

    private void handle(HttpExchange ex) throws IOException {
        // Not getPath(): a request path starting with "//" (hospitalGuides) would read as an authority.
        String path = ex.getRequestURI().getRawSchemeSpecificPart().replaceAll("/{2,}", "/");
        String body = read(ex.getRequestBody());
        String line = body.replaceAll("[\\r\\n]+", " ");
        System.out.println(ex.getRequestMethod() + " " + path + " "
                + (line.length() > 2000 ? line.substring(0, 2000) + "...(" + line.length() + " chars)" : line));
        if (path.startsWith("/image/")) {
            byte[] image;
            synchronized (this) {
                image = images.get(path.substring("/image/".length()));
            }
            send(ex, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
            return;
        }
        JSONObject req = null;
        try {
            req = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
        } catch (RuntimeException e) {
            // answered below
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        JSONObject answer;
        synchronized (this) {
            answer = req == null ? fail("请求数据格式不正确") : answer(path, req, host != null ? host : "127.0.0.1:" + port());
        }
        byte[] out = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        send(ex, answer.getIntValue("code") == 404 ? 404 : 200, "application/json;charset=utf-8", out);
    }

    private JSONObject answer(String path, JSONObject req, String host) {
        switch (path) {
            case "/login/patientRegister": return register(req);
            case "/login/patientLogin": return login(req);
            case "/code/sendMsg": return sendMsg(req);
            case "/login/forgetPw": return forgetPw(req);
            case "/login/info": return info(req);
            case "/login/extraInformation": return extraInformation(req, host);
            case "/login/logOut": return logOut(req);
            case "/login/cardList": return cardList(req);
            case "/login/cardAdd": return cardAdd(req);
            case "/login/deleteCard": return deleteCard(req);
            case "/family/familyList": return familyList(req);
            case "/family/addFamily": return addFamily(req);
            case "/family/delete": return deleteFamily(req);
            case "/area/getArea": return area(req);
            case "/office/officeList": return ok("查询成功", data.getJSONArray("departments"));
            case "/doctor/doctorList": return doctorList(req);
            case "/arrange/dateArrange": return dateArrange(req);
            case "/arrange/docInfo": return docInfo(req);
            case "/registrationRecord/add": return addRegistration(req);
            case "/registrationRecord/recordList": return recordList(req);
            case "/registrationRecord/delete": return deleteRegistration(req);
            case "/hospital/total": return ok("查询成功", countRegistrations());
            case "/hospital/hospitalGuides": return ok("查询成功", list(data.getJSONObject("hospital")));
            case "/hospital/hospitalNews": return ok("查询成功", data.getJSONArray("news"));
            case "/banner/bannerList": return ok("查询成功", data.getJSONArray("banners"));
            case "/Verison/getVersion": return ok("查询成功", data.getJSONObject("version"));
            default:
                JSONObject r = fail("接口不存在");
                r.put("code", 404);
                return r;
        }
    }

    // ---- patients ----

    private JSONObject register(JSONObject req) {
        String card = text(req, "patientCard");
        if (card.isEmpty() || text(req, "patientPw").isEmpty()) {
            return fail("身份证号和密码不能为空");
        }
        if (patients.containsKey(card)) {
            return fail("该身份证号已注册");
        }
        String code = codes.get(text(req, "patientTel"));
        if (code == null || !code.equals(text(req, "codeNum"))) {
            return fail("验证码错误");
        }
        codes.remove(text(req, "patientTel"));
        JSONObject p = new JSONObject(true);
        p.put("id", String.valueOf(nextId++));
        p.put("patientid", "");
        p.put("patientName", text(req, "patientName"));
        p.put("patientCard", card);
        p.put("patientPw", text(req, "patientPw"));
        p.put("patientTel", text(req, "patientTel"));
        p.put("patientSex", "");
        p.put("patientBirth", "");
        p.put("patientAge", "");
        p.put("patientNation", "");
        p.put("patientAddress", "");
        p.put("patientImage", "");
        p.put("healthCard", "");
        p.put("socialCard", "");
        p.put("hospitalCard", "");
        p.put("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if (card.length() == 18) { // birth date and sex as the ID number gives them
            LocalDate birth = parseDate(card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14));
            if (birth != null) {
                setBirth(p, birth.toString());
            }
            if (Character.isDigit(card.charAt(16))) {
                p.put("patientSex", (card.charAt(16) - '0') % 2 == 1 ? "1" : "2");
            }
        }
        patients.put(card, p);
        return ok("注册成功", p);
    }

    private JSONObject login(JSONObject req) {
        JSONObject p = patients.get(text(req, "patientCard"));
        if (p == null) {
            return fail("该身份证号未注册");
        }
        if (!p.getString("patientPw").equals(text(req, "patientPw"))) {
            return fail("密码错误");
        }
        return ok("登录成功", p);
    }

    private JSONObject sendMsg(JSONObject req) {
        String phone = text(req, "phone");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return ok("验证码已发送", null); // the code reaches the phone only, never the app
    }

    private JSONObject forgetPw(JSONObject req) {
        String phone = text(req, "patientTel");
        String code = codes.get(phone);
        if (code == null || !code.equals(text(req, "codeNum"))) {
            return fail("验证码错误");
        }
        if (text(req, "patientPw").isEmpty()) {
            return fail("密码不能为空");
        }
        boolean found = false;
        for (JSONObject p : patients.values()) {
            if (phone.equals(p.getString("patientTel"))) {
                p.put("patientPw", text(req, "patientPw"));
                found = true;
            }
        }
        if (!found) {
            return fail("该手机号未注册");
        }
        codes.remove(phone);
        return ok("密码修改成功", null);
    }

    private JSONObject info(JSONObject req) {
        JSONObject p = patients.get(text(req, "patientCard"));
        return p == null ? fail("用户不存在") : ok("查询成功", p);
    }

    private JSONObject extraInformation(JSONObject req, String host) {
        JSONObject p = patients.get(text(req, "patientCard"));
        if (p == null) {
            return fail("用户不存在");
        }
        String image = text(req, "patientImage");
        if (!image.isEmpty() && !image.equals("null") && !image.equals(p.getString("patientImage")) && !image.startsWith("http")) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                return fail("头像数据不正确");
            }
            String name = p.getString("id") + "-" + (images.size() + 1) + ".jpg";
            images.put(name, bytes);
            p.put("patientImage", "http://" + host + "/image/" + name);
        }
        for (String key : new String[]{"patientName", "patientTel", "patientAddress", "patientNation", "patientSex"}) {
            if (req.getString(key) != null) {
                p.put(key, req.getString(key));
            }
        }
        if (req.getString("patientBirth") != null) {
            p.put("patientBirth", req.getString("patientBirth"));
            setBirth(p, req.getString("patientBirth"));
        }
        return ok("修改成功", null);
    }

    private JSONObject logOut(JSONObject req) {
        JSONObject p = patients.remove(text(req, "patientCard"));
        if (p == null) {
            return fail("用户不存在");
        }
        String owner = p.getString("patientid");
        for (Iterator<JSONObject> it = family.iterator(); it.hasNext(); ) {
            if (owner.equals(it.next().getString("patientsId")) && !owner.isEmpty()) {
                it.remove();
            }
        }
        return ok("注销成功", null);
    }

    // ---- cards ----

    private JSONObject cardList(JSONObject req) {
        JSONObject p = patients.get(text(req, "patientCard"));
        if (p == null) {
            return fail("用户不存在");
        }
        JSONObject cards = new JSONObject(true);
        for (String key : new String[]{"healthCard", "socialCard", "hospitalCard"}) {
            cards.put(key, p.getString(key));
        }
        if (cards.getString("healthCard").isEmpty() && cards.getString("socialCard").isEmpty()
                && cards.getString("hospitalCard").isEmpty()) {
            return fail("暂无绑定的卡");
        }
        return ok("查询成功", cards);
    }

    private JSONObject cardAdd(JSONObject req) {
        JSONObject p = patients.get(text(req, "patientCard"));
        if (p == null) {
            return fail("用户不存在");
        }
        String health = text(req, "healthCard");
        String social = text(req, "socialCard");
        if (health.isEmpty() && social.isEmpty()) {
            return fail("请填写卡号");
        }
        if (!health.isEmpty() && !p.getString("healthCard").isEmpty()) {
            return fail("已绑定健康卡，请先解绑");
        }
        if (!social.isEmpty() && !p.getString("socialCard").isEmpty()) {
            return fail("已绑定社保卡，请先解绑");
        }
        if (!health.isEmpty()) {
            p.put("healthCard", health);
        }
        if (!social.isEmpty()) {
            p.put("socialCard", social);
        }
        if (p.getString("patientid").isEmpty()) { // the first card makes the hospital's patient file and card
            p.put("patientid", String.valueOf(nextPatientid++));
            p.put("hospitalCard", p.getString("patientid"));
        }
        return ok("绑定成功", null);
    }

    private JSONObject deleteCard(JSONObject req) {
        JSONObject p = patients.get(text(req, "patientCard"));
        if (p == null) {
            return fail("用户不存在");
        }
        String type = text(req, "type");
        String key = type.equals("居民健康卡") ? "healthCard" : type.equals("社保卡") ? "socialCard" : null;
        if (key == null) {
            return fail("不支持解绑该类卡");
        }
        if (p.getString(key).isEmpty()) {
            return fail("未绑定" + type);
        }
        p.put(key, "");
        return ok("解绑成功", null);
    }

    // ---- family ----

    private JSONObject familyList(JSONObject req) {
        String owner = text(req, "patientId");
        if (owner.isEmpty()) {
            return fail("请先绑定健康卡或社保卡");
        }
        JSONArray list = new JSONArray();
        for (JSONObject f : family) {
            if (owner.equals(f.getString("patientsId"))) {
                JSONObject m = new JSONObject(new LinkedHashMap<>(f));
                JSONObject registered = patients.get(f.getString("familyIdNumber"));
                m.put("head", registered != null ? registered.getString("patientImage") : "");
                list.add(m);
            }
        }
        return ok("查询成功", list);
    }

    private JSONObject addFamily(JSONObject req) {
        String owner = text(req, "patientsId");
        if (owner.isEmpty() || byPatientid(owner) == null) {
            return fail("请先绑定健康卡或社保卡");
        }
        if (text(req, "familyName").isEmpty() || text(req, "familyIdNumber").isEmpty()) {
            return fail("姓名和身份证号不能为空");
        }
        for (JSONObject f : family) {
            if (owner.equals(f.getString("patientsId")) && text(req, "familyIdNumber").equals(f.getString("familyIdNumber"))) {
                return fail("该成员已添加");
            }
        }
        JSONObject f = new JSONObject(true);
        f.put("id", String.valueOf(nextId++));
        f.put("patientId", text(req, "patientId").isEmpty() ? text(req, "familyIdNumber") : text(req, "patientId"));
        f.put("patientsId", owner);
        for (String key : new String[]{"familyName", "familyPhone", "familyRelation", "familyIdNumber", "familyGender",
                "familyNation", "familyAddress", "familyAge"}) {
            f.put(key, text(req, key));
        }
        f.put("head", "");
        family.add(f);
        return ok("添加成功", null);
    }

    private JSONObject deleteFamily(JSONObject req) {
        for (Iterator<JSONObject> it = family.iterator(); it.hasNext(); ) {
            if (it.next().getString("id").equals(text(req, "familyId"))) {
                it.remove();
                return ok("删除成功", null);
            }
        }
        return fail("该成员不存在");
    }

    private JSONObject area(JSONObject req) {
        JSONArray children = data.getJSONObject("areas").getJSONArray(text(req, "parentCode"));
        return children == null || children.isEmpty() ? fail("没有下级地区") : ok("查询成功", children);
    }

    // ---- schedules ----

    private JSONObject doctorList(JSONObject req) {
        JSONObject office = find(data.getJSONArray("departments"), "ID", text(req, "officeId"));
        if (office == null) {
            return fail("科室不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject d : doctorsOf(office)) {
            JSONObject row = doctorRow(d, office);
            row.put("id", d.getString("doctorId"));
            row.put("officeId", office.getString("ID"));
            // the doctor's next day with numbers left: its date, first open slot and numbers left that day
            row.put("arrangeTime", "");
            row.put("aTime", "");
            row.put("countNumber", 0);
            LocalDate today = LocalDate.now();
            for (int i = 0; i <= data.getIntValue("scheduleDays") && row.getIntValue("countNumber") == 0; i++) {
                String day = today.plusDays(i).toString();
                for (JSONObject slot : slots()) {
                    int n = remaining(d.getString("doctorId"), day, slot.getString("aTime"));
                    if (n > 0) {
                        if (row.getString("aTime").isEmpty()) {
                            row.put("arrangeTime", day);
                            row.put("aTime", slot.getString("aTime"));
                        }
                        row.put("countNumber", row.getIntValue("countNumber") + n);
                    }
                }
            }
            list.add(row);
        }
        return ok("查询成功", list);
    }

    private JSONObject dateArrange(JSONObject req) {
        JSONObject office = find(data.getJSONArray("departments"), "ID", text(req, "officeId"));
        if (office == null) {
            return fail("科室不存在");
        }
        LocalDate day = parseDate(text(req, "arrangeTime"));
        if (day == null) {
            return fail("日期格式不正确");
        }
        JSONArray list = new JSONArray();
        for (JSONObject d : doctorsOf(office)) {
            if (worksOn(d, day)) {
                list.add(doctorRow(d, office));
            }
        }
        return ok("查询成功", list);
    }

    private JSONObject docInfo(JSONObject req) {
        JSONObject d = find(data.getJSONArray("doctors"), "doctorId", text(req, "doctorId"));
        if (d == null) {
            return fail("医生不存在");
        }
        LocalDate day = parseDate(text(req, "arrangeTime"));
        if (day == null) {
            return fail("日期格式不正确");
        }
        JSONObject info = doctorRow(d, find(data.getJSONArray("departments"), "ID", d.getString("officeId")));
        info.put("doctorPhoto", d.getString("doctorPhoto"));
        info.put("money", d.getString("money"));
        JSONArray arrange = new JSONArray();
        if (worksOn(d, day)) {
            for (JSONObject slot : slots()) {
                JSONObject a = new JSONObject(true);
                a.put("doctorId", d.getString("doctorId"));
                a.put("officeId", d.getString("officeId"));
                a.put("arrangeTime", day.toString());
                a.put("aTime", slot.getString("aTime"));
                a.put("countNumber", remaining(d.getString("doctorId"), day.toString(), slot.getString("aTime")));
                arrange.add(a);
            }
        }
        info.put("arrange", arrange);
        return ok("查询成功", info);
    }

    // ---- registrations ----

    private JSONObject addRegistration(JSONObject req) {
        JSONObject owner = byPatientid(text(req, "patientId"));
        if (owner == null) {
            return fail("请先绑定健康卡或社保卡");
        }
        JSONObject d = find(data.getJSONArray("doctors"), "doctorId", text(req, "doctorId"));
        if (d == null) {
            return fail("医生不存在");
        }
        String day = text(req, "clinicalTime");
        String aTime = text(req, "aTime");
        int left = remaining(d.getString("doctorId"), day, aTime);
        if (left < 0) {
            return fail("该时段没有排班");
        }
        if (left == 0) {
            return fail("该时段号源已满");
        }
        for (JSONObject r : registrations) {
            if (isActive(r) && text(req, "patientCard").equals(r.getString("PATIENT_CARD")) && d.getString("doctorId").equals(r.getString("DOCTOR_ID"))
                    && day.equals(r.getString("CLINICAL_TIME")) && aTime.equals(r.getString("A_TIME"))) {
                return fail("该就诊人已预约此时段，请勿重复挂号");
            }
        }
        slotCounts.put(slotKey(d.getString("doctorId"), day, aTime), left - 1);
        JSONObject r = new JSONObject(true);
        r.put("ID", String.valueOf(nextId++));
        r.put("REGISTRATION_STATE", "0");
        r.put("CLINICAL_TIME", day);
        r.put("REGISTRATION_TIME", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        r.put("A_TIME", aTime);
        r.put("DOCTOR_NAME", d.getString("doctorName"));
        r.put("OFFICE_NAME", find(data.getJSONArray("departments"), "ID", d.getString("officeId")).getString("OFFICE_NAME"));
        r.put("PATIENTS_NAME", text(req, "patientsName"));
        r.put("PATIENT_ID", owner.getString("patientid"));
        r.put("TELL", req.containsKey("tell") ? text(req, "tell") : null); // no symptom sent: none stored
        r.put("DOCTOR_ID", d.getString("doctorId"));
        r.put("OFFICE_ID", d.getString("officeId"));
        r.put("PATIENT_CARD", text(req, "patientCard"));
        r.put("APP_PATIENT_ID", text(req, "appPatientId"));
        r.put("PHONE", text(req, "phone"));
        r.put("COST_STANDARD", text(req, "costStandard"));
        registrations.add(r);
        return ok("挂号成功", r);
    }

    private JSONObject recordList(JSONObject req) {
        String owner = text(req, "patientId");
        if (owner.isEmpty()) {
            return fail("请先绑定健康卡或社保卡");
        }
        JSONArray list = new JSONArray();
        for (JSONObject r : registrations) {
            if (owner.equals(r.getString("PATIENT_ID"))) {
                list.add(0, r); // newest first
            }
        }
        return ok("查询成功", list);
    }

    private JSONObject deleteRegistration(JSONObject req) {
        JSONObject r = find(registrations, "ID", text(req, "registrationId"));
        if (r == null) {
            return fail("预约记录不存在");
        }
        if (!"0".equals(r.getString("REGISTRATION_STATE"))) {
            return fail("该预约不能取消");
        }
        r.put("REGISTRATION_STATE", "2");
        String key = slotKey(r.getString("DOCTOR_ID"), r.getString("CLINICAL_TIME"), r.getString("A_TIME"));
        if (slotCounts.containsKey(key)) {
            slotCounts.put(key, slotCounts.get(key) + 1);
        }
        return ok("取消成功", null);
    }

    /** Registrations not cancelled ("0" unconfirmed, "1" confirmed). */
    public synchronized int countRegistrations() {
        int n = 0;
        for (JSONObject r : registrations) {
            n += isActive(r) ? 1 : 0;
        }
        return n;
    }

    // ---- helpers ----

    private static boolean isActive(JSONObject r) {
        return "0".equals(r.getString("REGISTRATION_STATE")) || "1".equals(r.getString("REGISTRATION_STATE"));
    }

    private JSONObject byPatientid(String patientid) {
        return patientid.isEmpty() ? null : find(new ArrayList<>(patients.values()), "patientid", patientid);
    }

    private boolean worksOn(JSONObject doctor, LocalDate day) {
        LocalDate today = LocalDate.now();
        return !day.isBefore(today) && !day.isAfter(today.plusDays(data.getIntValue("scheduleDays")))
                && doctor.getJSONArray("weekdays").contains(day.getDayOfWeek().getValue());
    }

    private List<JSONObject> doctorsOf(JSONObject office) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < data.getJSONArray("doctors").size(); i++) {
            JSONObject d = data.getJSONArray("doctors").getJSONObject(i);
            if (office.getString("ID").equals(d.getString("officeId"))) {
                list.add(d);
            }
        }
        return list;
    }

    private List<JSONObject> slots() {
        return data.getJSONArray("slots").toJavaList(JSONObject.class);
    }

    private static JSONObject doctorRow(JSONObject d, JSONObject office) {
        JSONObject row = new JSONObject(true);
        row.put("doctorId", d.getString("doctorId"));
        row.put("doctorName", d.getString("doctorName"));
        row.put("officeName", office.getString("OFFICE_NAME"));
        row.put("doctorZhicheng", d.getString("doctorZhicheng"));
        row.put("doctorSpecialty", d.getString("doctorSpecialty"));
        return row;
    }

    private static void setBirth(JSONObject p, String birth) {
        p.put("patientBirth", birth);
        LocalDate day = parseDate(birth);
        if (day != null) {
            p.put("patientAge", String.valueOf(Period.between(day, LocalDate.now()).getYears()));
        }
    }

    private static JSONObject find(List<?> list, String key, String value) {
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            if (value != null && value.equals(j.getString(key))) {
                return j;
            }
        }
        return null;
    }

    private static JSONArray list(Object item) {
        JSONArray a = new JSONArray();
        a.add(item);
        return a;
    }

    private static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JSONObject req, String key) {
        String s = req.getString(key);
        return s == null ? "" : s.trim();
    }

    private static JSONObject ok(String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    private static JSONObject fail(String msg) {
        JSONObject r = new JSONObject(true);
        r.put("code", 1);
        r.put("msg", msg);
        r.put("data", null);
        return r;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
