// Stand-in for the company's server (not the server itself): a small JDK-only replacement that answers the app's 23 requests
// from its own data files (stubs/server/data) and keeps what the app uploads for the run. Start: java stub.server.StandInServer <port> [dataDir]
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
	/** Key of the URL params and of every reply; the form bodies of postWithURL1 use BODY_KEY (both are tried). */
	static final String URL_KEY = "AES_KEY_16_BYTES", BODY_KEY = "CHANGE_ME_AESKEY";
	static final String[] MARKS = {"A", "B", "C", "不订购", "D"}; // index = the code the app reads back
	static final String[] SCORES = {"材质", "颜色", "工艺", "舒适度"};

	private final HttpServer http;
	private final ExecutorService pool = Executors.newFixedThreadPool(4);
	private final Map<String, Object> conf;
	private final Map<String, Packages.Table> tables = new TreeMap<>();
	private final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
	private final List<Map<String, Object>> sizeRules;
	private final List<String> sizes = new ArrayList<>(); // StyleNo|SizeName
	private final Map<String, Callable<byte[]>> files = new LinkedHashMap<>();
	private final Map<String, byte[]> built = new ConcurrentHashMap<>();

	// what the app uploaded during this run
	private final Map<String, String> marks = new LinkedHashMap<>(); // D|user|product -> A/B/C/D/不订购
	private final Map<String, Map<String, Object>> comments = new LinkedHashMap<>(); // D|customer|product -> saveCommentScore body
	private final Map<String, List<Map<String, Object>>> feedback = new LinkedHashMap<>(); // D|user -> notes
	private final Map<String, Map<String, Object>> sizeOrders = new LinkedHashMap<>(); // D|customer|operator -> lines + story packages
	private final Map<String, List<Map<String, Object>>> sumOrders = new LinkedHashMap<>(); // D|owner -> lines

	private StandInServer(int port, File dataDir) throws IOException {
		conf = obj(Json.parse(new String(Files.readAllBytes(new File(dataDir, "server.json").toPath()), StandardCharsets.UTF_8)));
		File[] list = new File(dataDir, "tables").listFiles((d, n) -> n.endsWith(".txt"));
		if (list == null) throw new IOException("no " + dataDir + "/tables");
		for (File f : list) tables.put(f.getName().replace(".txt", ""), Packages.table(f));
		for (Map<String, Object> p : tables.get("LX_ProductOrder_ProductInfo").maps()) products.put(s(p, "StyleNo"), p);
		sizeRules = Packages.table(new File(dataDir, "CustomerSizeRule.txt")).maps();
		for (Map<String, Object> f : tables.get("LX_ProductOrder_FactSize").maps()) sizes.add(s(f, "StyleNo") + "|" + s(f, "SizeName"));
		for (Object o : arr(conf.get("dataPackages"))) {
			Map<String, Object> p = obj(o);
			files.put(dataPath(p), () -> Packages.dataZip(tables, arr(p.get("tables"))));
		}
		for (Object o : arr(conf.get("picturePackages"))) {
			Map<String, Object> p = obj(o);
			List<String> styles = new ArrayList<>();
			for (Object st : arr(p.get("styles"))) styles.add(String.valueOf(st));
			files.put(picturePath(p), () -> Packages.pictureZip(styles.isEmpty() ? new ArrayList<>(products.keySet()) : styles, new ArrayList<>(products.keySet())));
		}
		for (Object o : arr(conf.get("notices"))) {
			Map<String, Object> n = obj(o);
			files.put(s(n, "pdfPath"), () -> Packages.pdf("Notice " + s(n, "pdfPath"), "Sent " + s(n, "sendTime"), "Valid " + s(n, "notificationStartDate") + " - " + s(n, "notificationEndDate")));
		}
		files.put(s(obj(conf.get("logo")), "path"), Packages::logo);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/m/", this::handle);
		http.setExecutor(pool);
	}

	/** Starts the stand-in on 127.0.0.1:port (0 = any free port); the app's address is then http://127.0.0.1:port()/m/. */
	public static StandInServer start(int port, File dataDir) throws IOException {
		System.setProperty("java.awt.headless", "true");
		StandInServer s = new StandInServer(port, dataDir);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File(args.length > 1 ? args[1] : "stubs/server/data"));
		System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + "/m/ (start the app with -Dlining.urlHost=http://127.0.0.1:" + s.port() + "/m/)");
	}

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "text/plain; charset=UTF-8";
		byte[] out;
		try {
			String path = ex.getRequestURI().getRawPath().substring(3);
			if (path.equals("padJsonInterface.show")) {
				Map<String, String> q = form(ex.getRequestURI().getRawQuery());
				Map<String, String> body = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				Map<String, Object> reply;
				try {
					reply = act(q.get("actionMethod"), q, body, "http://" + ex.getRequestHeaders().getFirst("Host") + "/m/");
				} catch (IllegalArgumentException e) {
					reply = fail(e.getMessage());
				}
				System.out.println("stand-in: " + q.get("actionMethod") + " -> " + reply.get("resultCode") + " " + s(reply, "resultMsg"));
				out = encrypt(Json.write(reply)).getBytes(StandardCharsets.US_ASCII);
			} else {
				String file = URLDecoder.decode(path, "UTF-8");
				Callable<byte[]> maker = files.get(file);
				if (maker == null) {
					status = 404;
					out = ("no such file: " + file).getBytes(StandardCharsets.UTF_8);
				} else {
					out = built.get(file);
					if (out == null) built.put(file, out = maker.call());
					type = file.endsWith(".zip") ? "application/zip" : file.endsWith(".png") ? "image/png" : "application/pdf";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private synchronized Map<String, Object> act(String action, Map<String, String> q, Map<String, String> body, String base) {
		if (action == null) throw new IllegalArgumentException("缺少actionMethod");
		switch (action) {
			case "getAppVersion": {
				Map<String, Object> v = new LinkedHashMap<>(obj(conf.get("appVersion")));
				v.put("urlPath", base + v.remove("path"));
				return ok("", "padAppVersion", list(v));
			}
			case "loginNew": return login(params(q, body));
			case "userNotification": {
				List<Object> notices = new ArrayList<>();
				for (Object o : arr(conf.get("notices"))) {
					Map<String, Object> n = new LinkedHashMap<>(obj(o));
					if (s(n.remove("area")).equals(q.get("orderActivitCode"))) notices.add(n);
				}
				return ok("", "noticeList", notices);
			}
			case "getPicturePackage": {
				List<Object> l = new ArrayList<>();
				for (Object o : arr(conf.get("picturePackages"))) {
					Map<String, Object> p = obj(o);
					l.add(m("type", s(p, "type"), "effectiveVersion", s(p, "version"), "urlPath", picturePath(p), "padPicPackageName", s(p, "name")));
				}
				return ok("", "padPicPackageVersion", l);
			}
			case "getDateVersion": {
				String area = raw(q.get("activityCode"));
				if (meetingsOf(area).isEmpty()) return fail("订货会" + area + "不存在");
				List<Object> l = new ArrayList<>();
				for (Object o : arr(conf.get("dataPackages"))) {
					Map<String, Object> p = obj(o);
					l.add(m("data_package_name", s(p, "name"), "Version", s(p, "version"), "ApplicationVersion", s(obj(conf.get("appVersion")), "effectiveVersion"), "data_package_path", dataPath(p)));
				}
				return ok("", "dataPackageInfo", l);
			}
			case "getRuleSizeDef": {
				Map<String, Object> p = params(q, body);
				String d = meeting(s(p, "orderDetailsCode"));
				List<Object> l = new ArrayList<>();
				for (Map<String, Object> r : sizeRules)
					if (s(r, "orderActivitDetailsCode").equals(d) && s(r, "directlyCustomerCode").equals(s(p, "directlyCustomerCode"))) {
						Map<String, Object> row = new LinkedHashMap<>(r);
						row.put("orderActivitCode", area(d));
						l.add(row);
					}
				return ok("", "datas", l);
			}
			case "getCommentScore": {
				Map<String, Object> p = params(q, body);
				String prefix = meeting(s(p, "orderActivityDetailCode")) + "|" + s(p, "customerCode") + "|";
				List<Object> l = new ArrayList<>();
				for (Map.Entry<String, Map<String, Object>> e : comments.entrySet())
					if (e.getKey().startsWith(prefix)) {
						Map<String, Object> c = e.getValue();
						l.add(m("comment", c.get("comment"), "customerCode", c.get("customerCode"), "orderActivityCode", c.get("orderActivityCode"),
								"orderActivityDetailCode", c.get("orderActivityDetailCode"), "productCode", c.get("productCode"), "padScores", c.get("padScores")));
					}
				return ok("", "datas", l);
			}
			case "getProductMark": {
				Map<String, Object> p = params(q, body);
				String d = meeting(s(p, "orderDetailsCode")), prefix = d + "|" + s(p, "userCode") + "|";
				List<Object> l = new ArrayList<>();
				for (Map.Entry<String, String> e : marks.entrySet())
					if (e.getKey().startsWith(prefix))
						l.add(m("productCode", e.getKey().substring(prefix.length()), "productMark", String.valueOf(List.of(MARKS).indexOf(e.getValue()))));
				Map<String, Object> r = ok("", "orderDetailsCode", d);
				r.put("userCode", s(p, "userCode"));
				r.put("userName", s(p, "userName"));
				r.put("padProductMarkList", l);
				return r;
			}
			case "getMarkPercent": {
				String d = meeting(s(params(q, body), "orderDetailsCode"));
				Map<String, int[]> counts = new TreeMap<>();
				for (Map.Entry<String, String> e : marks.entrySet())
					if (e.getKey().startsWith(d + "|")) counts.computeIfAbsent(e.getKey().split("\\|")[2], k -> new int[MARKS.length])[List.of(MARKS).indexOf(e.getValue())]++;
				List<Object> l = new ArrayList<>();
				for (Map.Entry<String, int[]> e : counts.entrySet()) {
					int total = 0;
					for (int c : e.getValue()) total += c;
					List<Object> percents = new ArrayList<>();
					for (int k = 0; k < MARKS.length; k++) percents.add(m("productMark", String.valueOf(k), "proMarkPercent", String.valueOf(Math.round(100.0 * e.getValue()[k] / total))));
					l.add(m("orderCode", area(d), "orderDetailsCode", d, "productCode", e.getKey(), "padProductMarkPercentList", percents));
				}
				return ok("", "proMarksPercentList", l);
			}
			case "getScoreAverage": {
				String d = meeting(s(params(q, body), "orderDetailsCode"));
				Map<String, Map<String, double[]>> sums = new TreeMap<>();
				for (Map<String, Object> c : comments.values())
					if (s(c, "orderActivityDetailCode").equals(d))
						for (Object o : arr(c.get("padScores"))) {
							double[] sum = sums.computeIfAbsent(s(c, "productCode"), k -> new LinkedHashMap<>()).computeIfAbsent(s(obj(o), "scoreText"), k -> new double[2]);
							sum[0] += number(s(obj(o), "scoreValue"));
							sum[1]++;
						}
				List<Object> l = new ArrayList<>();
				for (Map.Entry<String, Map<String, double[]>> e : sums.entrySet()) {
					List<Object> avgs = new ArrayList<>();
					e.getValue().forEach((text, sum) -> avgs.add(m("scoreText", text, "scoreAverage", String.format("%.1f", sum[0] / sum[1]))));
					l.add(m("orderCode", area(d), "orderDetailsCode", d, "productCode", e.getKey(), "productAverageScoreList", avgs));
				}
				return ok("", "proScoreInfoDtoList", l);
			}
			case "userProductMark": {
				Map<String, Object> p = params(q, body);
				String d = meeting(s(p, "orderDetailsCode")), mark = s(p, "productMark"), key = d + "|" + user(s(p, "userCode")) + "|" + product(d, s(p, "productCode"));
				if (mark.isEmpty()) return ok(marks.remove(key) == null ? "该产品没有标记" : "已取消标记");
				if (!List.of(MARKS).contains(mark)) return fail("无效的标记: " + mark);
				marks.put(key, mark);
				return ok("标记成功(" + mark + ")");
			}
			case "saveCommentScore": {
				Map<String, Object> c = params(q, body);
				String d = meeting(s(c, "orderActivityDetailCode"));
				if (s(c, "comment").trim().isEmpty()) return fail("评价内容不能为空");
				for (Object o : arr(c.get("padScores"))) {
					if (!List.of(SCORES).contains(s(obj(o), "scoreText"))) return fail("无效的评分项: " + s(obj(o), "scoreText"));
					number(s(obj(o), "scoreValue"));
				}
				comments.put(d + "|" + user(s(c, "customerCode")) + "|" + product(d, s(c, "productCode")), c);
				return ok("评价提交成功");
			}
			case "getUserLastNotation": {
				Map<String, Object> p = params(q, body);
				return ok("", "feedbackList", feedback.getOrDefault(meeting(s(p, "orderDetailsCode")) + "|" + s(p, "userCode"), new ArrayList<>()));
			}
			case "userFeedback": {
				Map<String, Object> p = params(q, body);
				String d = meeting(s(p, "orderDetailsCode")), code = product(d, s(p, "productCode"));
				List<Map<String, Object>> notes = feedback.computeIfAbsent(d + "|" + user(s(p, "userCode")), k -> new ArrayList<>());
				if (!s(p, "feedbackInfo").isEmpty()) {
					String time = s(p, "submitTime").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : s(p, "submitTime");
					notes.add(m("id", String.valueOf(notes.size() + 1), "userCode", s(p, "userCode"), "userName", s(p, "userName"), "styleNo", code,
							"feedbackInfo", s(p, "feedbackInfo"), "submitTime", time, "orderDetailsCode", d, "areaId", area(d)));
				}
				List<Object> l = new ArrayList<>();
				for (Map<String, Object> n : notes) if (s(n, "styleNo").equals(code)) l.add(n);
				return ok("提交成功", "feedbackList", l);
			}
			case "getOrderTopRank": return topRank(List.of(meeting(raw(q.get("orderActivityDetailCode")))));
			case "getMainOrderTopRank": return topRank(meetingsOf(raw(q.get("orderActivityCode"))));
			case "getProductMarkARank": return markARank(List.of(meeting(raw(q.get("orderActivityDetailCode")))));
			case "getMainOrderMarkARank": return markARank(meetingsOf(raw(q.get("orderActivityCode"))));
			case "orderToSize": return orderToSize(params(q, body));
			case "submitOrder": return submitOrder(params(q, body));
			case "getSizeOrder": {
				Map<String, Object> p = params(q, body);
				String d = meeting(s(p, "orderDetailsCode"));
				Map<String, Object> o = sizeOrders.getOrDefault(d + "|" + s(p, "directlyCustomerCode") + "|" + s(p, "userCode"), m("lines", new ArrayList<>(), "stories", new ArrayList<>()));
				List<Object> l = new ArrayList<>();
				for (Object x : arr(o.get("lines"))) {
					Map<String, Object> line = new LinkedHashMap<>(obj(x));
					line.put("totalPrice", price(s(line, "productCode"), s(line, "quantity")));
					l.add(line);
				}
				Map<String, Object> r = ok(l.isEmpty() ? "没有已上传的订单" : "", "orderSizeList", l);
				r.put("storyPackageList", o.get("stories"));
				return r;
			}
			case "getTotalAmountOrder":
			case "getAllOrder": {
				Map<String, Object> p = params(q, body);
				String d = meeting(s(p, "orderDetailsCode")), owner = s(p, action.equals("getAllOrder") ? "owner" : "userCode");
				Map<String, Object> u = obj(obj(conf.get("users")).get(owner));
				String customer = action.equals("getAllOrder") ? (s(u, "superiorCustomerCode").isEmpty() ? owner : s(u, "superiorCustomerCode")) : s(p, "directlyCustomerCode");
				List<Object> l = new ArrayList<>();
				for (Map<String, Object> line : sumOrders.getOrDefault(d + "|" + owner, new ArrayList<>())) {
					Map<String, Object> row = new LinkedHashMap<>(line);
					row.put("id", String.valueOf(l.size() + 1));
					row.put("directlyCustomerCode", customer);
					l.add(row);
				}
				return ok(l.isEmpty() ? "没有已上传的订单" : "", "orderList", l);
			}
			default: return fail("未知的接口: " + action);
		}
	}

	private Map<String, Object> login(Map<String, Object> p) {
		Map<String, Object> u = obj(obj(conf.get("users")).get(s(p, "acctName")));
		if (u.isEmpty()) return fail("账号" + s(p, "acctName") + "不存在");
		if (!s(u, "password").equals(s(p, "acctPwd"))) return fail("密码错误,请重新输入");
		String expired = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).compareTo(s(u, "expires")) > 0 ? "1" : "0";
		List<Object> meetings = new ArrayList<>();
		for (Object o : arr(conf.get("meetings"))) {
			Map<String, Object> mt = new LinkedHashMap<>(obj(o));
			Object shops = obj(u.get("meetings")).get(s(mt, "orderDetailsCode"));
			if (shops == null) continue;
			mt.put("shopCodes", shops);
			meetings.add(mt);
		}
		Map<String, Object> info = m("userCode", s(p, "acctName"), "id", s(u, "id"), "userName", s(u, "userName"), "phone", s(u, "phone"),
				"sessionId", UUID.randomUUID().toString(), "superiorCustomerCode", s(u, "superiorCustomerCode"), "superiorCustomerName", s(u, "superiorCustomerName"),
				"isOrder", s(u, "isOrder"), "isBuyer", s(u, "isBuyer"), "isInner", s(u, "isInner"), "isExpired", expired, "status", "1",
				"district", u.get("district"), "orderDetailsInfo", meetings, "padLogoPicList", list(conf.get("logo")));
		Map<String, Object> r = ok(expired.equals("1") ? "账号已过期" : "登录成功", "isExpired", expired);
		r.put("userInfo", info);
		return r;
	}

	/** Replaces what this operator last sent for this customer and meeting. */
	private Map<String, Object> orderToSize(Map<String, Object> p) {
		List<Object> depts = arr(p.get("orderInfoList"));
		if (depts.isEmpty()) return fail("没有可上传的订单");
		Map<String, Object> first = obj(depts.get(0));
		String d = meeting(s(first, "orderDetailsCode")), customer = s(first, "directlyCustomer"), operator = orderer(s(first, "operator"), customer);
		List<Object> lines = new ArrayList<>();
		int pieces = 0;
		for (Object o : depts) {
			Map<String, Object> dept = obj(o);
			if (!d.equals(meeting(s(dept, "orderDetailsCode"))) || !customer.equals(s(dept, "directlyCustomer"))) return fail("一次只能上传一个客户一个订货会的订单");
			for (Object x : arr(dept.get("orderList"))) {
				Map<String, Object> line = obj(x);
				String code = product(d, s(line, "productCode"));
				int n = count(s(line, "amount"));
				if (!sizes.contains(code + "|" + s(line, "sizeName"))) return fail("产品" + code + "没有尺码" + s(line, "sizeName"));
				pieces += n;
				lines.add(m("productCode", code, "sizeName", s(line, "sizeName"), "quantity", String.valueOf(n), "orderMonthly", s(line, "month"),
						"storyKey", s(line, "storyKey"), "directlyCustomerCode", customer, "baseUnitCode", s(dept, "orderUser")));
			}
		}
		List<Object> stories = new ArrayList<>();
		for (Object o : arr(p.get("storyPackageList"))) {
			Map<String, Object> st = new LinkedHashMap<>(obj(o));
			st.remove("operation");
			stories.add(st);
		}
		sizeOrders.put(d + "|" + customer + "|" + operator, m("lines", lines, "stories", stories));
		return ok("订单上传成功: " + depts.size() + "个部门, " + lines.size() + "条尺码明细, 共" + pieces + "件, 故事包" + stories.size() + "个");
	}

	private Map<String, Object> submitOrder(Map<String, Object> p) {
		List<Object> depts = arr(p.get("orderInfoList"));
		if (depts.isEmpty()) return fail("没有可上传的订单");
		Map<String, List<Map<String, Object>>> byOwner = new LinkedHashMap<>();
		int pieces = 0;
		for (Object o : depts) {
			Map<String, Object> dept = obj(o);
			String owner = orderer(s(dept, "owner"), null);
			List<Map<String, Object>> lines = byOwner.computeIfAbsent(meeting(s(dept, "orderDetailsCode")) + "|" + owner, k -> new ArrayList<>());
			for (Object x : arr(dept.get("orderList"))) {
				Map<String, Object> line = obj(x);
				int n = count(s(line, "quantity"));
				pieces += n;
				String code = product(meeting(s(dept, "orderDetailsCode")), s(line, "productCode"));
				lines.add(m("productCode", code, "quantity", String.valueOf(n), "orderMonthly", s(line, "orderMonthly"),
						"totalPrice", s(line, "totalPrice").isEmpty() ? price(code, String.valueOf(n)) : s(line, "totalPrice"),
						"brgainMonth", s(line, "brgainMonth"), "storyKey", s(line, "storyKey"), "baseUnitCode", s(dept, "userCode")));
			}
		}
		sumOrders.putAll(byOwner);
		return ok("总量上传成功: " + depts.size() + "个部门, 共" + pieces + "件");
	}

	/** Per meeting and product: the pieces of each user's size upload, or of the total upload of a user without one. */
	private Map<String, Object> topRank(List<String> meetings) {
		List<Object> l = new ArrayList<>();
		for (String d : meetings) {
			Map<String, Integer> sum = new TreeMap<>();
			for (Map.Entry<String, Map<String, Object>> e : sizeOrders.entrySet())
				if (e.getKey().startsWith(d + "|")) for (Object x : arr(e.getValue().get("lines"))) sum.merge(s(obj(x), "productCode"), count(s(obj(x), "quantity")), Integer::sum);
			for (Map.Entry<String, List<Map<String, Object>>> e : sumOrders.entrySet()) {
				if (!e.getKey().startsWith(d + "|")) continue;
				String owner = e.getKey().substring(d.length() + 1);
				if (sizeOrders.keySet().stream().anyMatch(k -> k.startsWith(d + "|") && k.endsWith("|" + owner))) continue;
				for (Map<String, Object> x : e.getValue()) sum.merge(s(x, "productCode"), count(s(x, "quantity")), Integer::sum);
			}
			sorted(sum).forEach((code, n) -> l.add(m("productCode", code, "countOrder", String.valueOf(n), "orderActivityCode", area(d), "orderActivityDetailCode", d, "orderActivityDetailName", meetingName(d))));
		}
		return ok("", "datas", l);
	}

	/** Per meeting and product: how many users marked it A. */
	private Map<String, Object> markARank(List<String> meetings) {
		List<Object> l = new ArrayList<>();
		for (String d : meetings) {
			Map<String, Integer> sum = new TreeMap<>();
			marks.forEach((k, v) -> { if (k.startsWith(d + "|") && v.equals("A")) sum.merge(k.split("\\|")[2], 1, Integer::sum); });
			sorted(sum).forEach((code, n) -> l.add(m("productCode", code, "markCount", String.valueOf(n), "proMark", "0", "orderCode", area(d), "orderDetailsCode", d, "orderDetailsName", meetingName(d))));
		}
		return ok("", "proMarksAInfoList", l);
	}

	private static Map<String, Integer> sorted(Map<String, Integer> sum) {
		Map<String, Integer> r = new LinkedHashMap<>();
		sum.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> r.put(e.getKey(), e.getValue()));
		return r;
	}

	// ---- data look-ups

	private String meeting(String d) {
		for (Object o : arr(conf.get("meetings"))) if (s(obj(o), "orderDetailsCode").equals(d)) return d;
		throw new IllegalArgumentException("订货会" + d + "不存在");
	}

	private List<String> meetingsOf(String area) {
		List<String> l = new ArrayList<>();
		for (Object o : arr(conf.get("meetings"))) if (area(s(obj(o), "orderDetailsCode")).equals(area)) l.add(s(obj(o), "orderDetailsCode"));
		return l;
	}

	private String user(String code) {
		if (!obj(conf.get("users")).containsKey(code)) throw new IllegalArgumentException("用户" + code + "不存在");
		return code;
	}

	/** A user who may order, for his customer (a buyer's superior customer, else his own code). */
	private String orderer(String code, String customer) {
		Map<String, Object> u = obj(obj(conf.get("users")).get(user(code)));
		if (s(u, "isInner").equals("1") || code.startsWith("G") || !s(u, "isOrder").equals("1")) throw new IllegalArgumentException("用户" + code + "不可下单");
		String own = s(u, "superiorCustomerCode").isEmpty() ? code : s(u, "superiorCustomerCode");
		if (customer != null && !customer.equals(own)) throw new IllegalArgumentException("用户" + code + "不能为客户" + customer + "下单");
		return code;
	}

	private String meetingName(String d) {
		for (Object o : arr(conf.get("meetings"))) if (s(obj(o), "orderDetailsCode").equals(d)) return s(obj(o), "orderDetailsName");
		return "";
	}

	private static String area(String d) {
		return d.split("_")[0];
	}

	private String product(String d, String code) {
		if (!s(products.get(code), "AreaID").equals(area(d))) throw new IllegalArgumentException("产品" + code + "不在订货会" + d + "中");
		return code;
	}

	private String price(String code, String quantity) {
		return new BigDecimal(s(products.get(code), "ClothingPrice")).multiply(new BigDecimal(quantity)).stripTrailingZeros().toPlainString();
	}

	private static int count(String n) {
		try {
			int v = Integer.parseInt(n.trim());
			if (v >= 0) return v;
		} catch (NumberFormatException e) {
		}
		throw new IllegalArgumentException("数量无效: " + n);
	}

	private static double number(String n) {
		try {
			return Double.parseDouble(n);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("分数无效: " + n);
		}
	}

	private static String dataPath(Map<String, Object> p) {
		return "data/" + s(p, "name") + "_" + s(p, "version") + ".zip";
	}

	private static String picturePath(Map<String, Object> p) {
		return "Product_Picture/" + s(p, "name") + "_" + s(p, "version") + ".zip";
	}

	// ---- protocol

	/** The encrypted JSON params: from the URL (params=) or from a postWithURL1 form body (params=). */
	private static Map<String, Object> params(Map<String, String> q, Map<String, String> body) {
		String v = body.containsKey("params") ? body.get("params") : q.get("params");
		if (v == null) throw new IllegalArgumentException("缺少参数");
		return obj(Json.parse(raw(v)));
	}

	/** A value as the app sends it: URL-encoded twice (the form decoding undid once), Base64, AES. */
	static String raw(String v) {
		if (v == null) throw new IllegalArgumentException("缺少参数");
		byte[] data;
		try {
			data = Base64.getMimeDecoder().decode(URLDecoder.decode(v, "UTF-8"));
		} catch (Exception e) {
			throw new IllegalArgumentException("参数无法解密");
		}
		for (String key : new String[] {URL_KEY, BODY_KEY}) {
			try {
				String s = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
						.decode(ByteBuffer.wrap(aes(Cipher.DECRYPT_MODE, key, data))).toString();
				if (s.chars().noneMatch(c -> c < 0x20 && c != '\n' && c != '\r' && c != '\t')) return s;
			} catch (Exception e) {
			}
		}
		throw new IllegalArgumentException("参数无法解密");
	}

	/** A reply as DcStringRequest (and the app's JSON request) decode it. */
	static String encrypt(String json) throws IOException {
		String twice = URLEncoder.encode(URLEncoder.encode(json, "UTF-8"), "UTF-8");
		try {
			return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, URL_KEY, twice.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	static byte[] aes(int mode, String key, byte[] data) throws Exception {
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		return c.doFinal(data);
	}

	private static Map<String, String> form(String text) throws IOException {
		Map<String, String> f = new LinkedHashMap<>();
		if (text == null) return f;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return f;
	}

	// ---- small JSON helpers

	private static Map<String, Object> ok(String msg, Object... kv) {
		Map<String, Object> r = m("resultCode", "0", "resultMsg", msg);
		r.putAll(m(kv));
		return r;
	}

	private static Map<String, Object> fail(String msg) {
		return m("resultCode", "1", "resultMsg", msg);
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
		return r;
	}

	private static List<Object> list(Object o) {
		List<Object> l = new ArrayList<>();
		l.add(o);
		return l;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> obj(Object o) {
		return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
	}

	@SuppressWarnings("unchecked")
	static List<Object> arr(Object o) {
		return o instanceof List ? (List<Object>) o : new ArrayList<>();
	}

	static String s(Object map, String key) {
		return s(obj(map).get(key));
	}

	static String s(Object v) {
		return v == null ? "" : String.valueOf(v);
	}
}
