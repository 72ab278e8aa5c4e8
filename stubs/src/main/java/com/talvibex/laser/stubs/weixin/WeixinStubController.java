// Stands in for the mini-program platform's third-party api that 375_miniprogramservice's
// AiCclassServiceImpl (categories, domains, name, signature) and AiCtemlpServiceImpl (template
// library) call, the QR code tickets of 011_html's WxQrCodeCon, and the access token, channel-shop
// orders, after-sales, funds flows and subscribe messages of 063_service's video-channel jobs
// (OrderServiceImpl); served by the program under /stubs/weixin/ (setting miniprogram.weixin.api-url);
// also the token, stable token and order shipping calls of 230_service's distribution setting and
// 292/293_wechatmini's orders, goods and setting (setting weixin.api-url); the live-room goods
// warehouse (wxaapi/broadcast/goods/*, wxa/business/getgoodswarehouse) that 293's goods jobs call.
package com.talvibex.laser.stubs.weixin;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps, per access token, the categories, domains and templates the calls set, and answers the
 * platform's errcode/errmsg: a call without a token is refused (41001); deleting what is not there
 * answers an error. The category tree offered (getallcategories) is a fixed two entries.
 * The channel shop: cgi-bin/token gives a token for any appid and secret, and its shop/ and
 * message calls take only the tokens it gave (else 40001). The shop keeps, per appid, the orders
 * (shop/order/add, by out_order_id) and after-sales (shop/ecaftersale/add and update, each given
 * an aftersale_id) sent to it and answers from them: an order's related after-sales and its
 * refunds (those with a finish_time), the after-sales of a status, and the funds flows of a day
 * (an order paid that day, an after-sale finished that day). cgi-bin/stable_token answers as cgi-bin/token (both
 * also posted, as JSON);
 * the order shipping calls (wxa/sec/order/upload_shipping_info, notify_confirm_receive) take a given token
 * and a transaction_id and are kept per appid.
 * The goods warehouse (a token it gave): wxaapi/broadcast/goods/add keeps a goods of its goodsInfo (name,
 * coverImgUrl, price, url required) and sends it to audit (audit_status 1); goods/audit sends a goods to
 * audit again, goods/resetaudit withdraws an audit (audit_status 0), goods/delete drops a goods, goods/update
 * (goodsInfo.goodsId) changes a goods not in audit; wxa/business/getgoodswarehouse
 * answers the kept goods of goods_ids. POST /stubs/weixin/test/goods/audited?goodsId=&amp;pass= ends an
 * audit (audit_status 2 passed, 3 refused), as WeChat's reviewers do.
 */
@RestController
public class WeixinStubController {

	private static final String PREFIX = "/stubs/weixin";

	/** token -> the categories added (each the strParam sent) */
	private final Map<String, List<Object>> categories = new ConcurrentHashMap<String, List<Object>>();
	/** token -> kind ("webviewdomain", "requestdomain", ...) -> domains */
	private final Map<String, Map<String, List<Object>>> domains = new ConcurrentHashMap<String, Map<String, List<Object>>>();
	/** token -> the templates added from drafts */
	private final Map<String, List<Map<String, Object>>> templates = new ConcurrentHashMap<String, List<Map<String, Object>>>();
	private final AtomicInteger ids = new AtomicInteger(1000);
	/** the channel shop's tokens given -> their appid */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	/** appid -> out_order_id -> the order sent (with its order_id) */
	private final Map<String, Map<String, Map<String, Object>>> orders = new ConcurrentHashMap<String, Map<String, Map<String, Object>>>();
	/** appid -> the after-sales sent (each with its aftersale_id and order_id), in order */
	private final Map<String, List<Map<String, Object>>> aftersales = new ConcurrentHashMap<String, List<Map<String, Object>>>();
	/** appid -> the order shipping and receipt calls sent (each the body, with its path) */
	private final Map<String, List<Map<String, Object>>> shipping = new ConcurrentHashMap<String, List<Map<String, Object>>>();
	/** touser -> the subscribe messages sent to it */
	private final Map<String, List<Object>> messages = new ConcurrentHashMap<String, List<Object>>();
	/** appid -> goodsId -> the goods kept (its goodsInfo, audit_status, auditId) */
	private final Map<String, Map<Integer, Map<String, Object>>> goods = new ConcurrentHashMap<String, Map<Integer, Map<String, Object>>>();
	/** ids of orders and after-sales, from the start time, so that a later start does not give them again */
	private final AtomicLong shopIds = new AtomicLong(System.currentTimeMillis());

	@GetMapping(value = { PREFIX + "/cgi-bin/token", PREFIX + "/cgi-bin/stable_token" }, produces = MediaType.APPLICATION_JSON_VALUE)
	public String token(@RequestParam(value = "grant_type", required = false) String grantType,
			@RequestParam(value = "appid", required = false) String appid,
			@RequestParam(value = "secret", required = false) String secret) {
		if (!"client_credential".equals(grantType)) {
			return answer(40002, "invalid grant_type", null);
		}
		if (null == appid || appid.isEmpty() || null == secret || secret.isEmpty()) {
			return answer(null == appid || appid.isEmpty() ? 41002 : 41004, "appid or secret missing", null);
		}
		String token = "tk" + ids.incrementAndGet() + "-" + appid;
		tokens.put(token, appid);
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("access_token", token);
		out.put("expires_in", 7200);
		return JsonUtil.buildNormalBinder().toJson(out);
	}

	/** the order shipping and receipt calls of appid's mini program (for the tests to read back) */
	public List<Map<String, Object>> shipping(String appid) {
		return shipping.getOrDefault(appid, new ArrayList<Map<String, Object>>());
	}

	/** the subscribe messages sent to touser (what the jobs sent, for their callers to read back) */
	@GetMapping(value = PREFIX + "/cgi-bin/message/subscribe/sent", produces = MediaType.APPLICATION_JSON_VALUE)
	public String sent(@RequestParam("touser") String touser) {
		return JsonUtil.buildNormalBinder().toJson(messages.getOrDefault(touser, new ArrayList<Object>()));
	}

	@PostMapping(value = PREFIX + "/**", produces = MediaType.APPLICATION_JSON_VALUE)
	public synchronized String call(HttpServletRequest request,
			@RequestParam(value = "access_token", required = false) String token,
			@RequestBody(required = false) String body) {
		String path = request.getRequestURI().substring(request.getRequestURI().indexOf(PREFIX) + PREFIX.length());
		if ("/cgi-bin/token".equals(path) || "/cgi-bin/stable_token".equals(path)) {
			Map<String, Object> asked = null == body || body.trim().isEmpty() ? new LinkedHashMap<String, Object>()
					: JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
			return token((String) asked.get("grant_type"), (String) asked.get("appid"), (String) asked.get("secret"));
		}
		if (null == token || token.trim().isEmpty()) {
			return answer(41001, "access_token missing", null);
		}
		Map<String, Object> in = null == body || body.trim().isEmpty() ? null
				: JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (null == in) {
			in = new LinkedHashMap<String, Object>();
		}
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		List<Object> cats = categories.computeIfAbsent(token, k -> new ArrayList<Object>());
		List<Map<String, Object>> temps = templates.computeIfAbsent(token, k -> new ArrayList<Map<String, Object>>());
		if (path.startsWith("/wxaapi/broadcast/goods/") || "/wxa/business/getgoodswarehouse".equals(path)) {
			return null == tokens.get(token) ? answer(40001, "invalid credential, access_token is invalid", null)
					: goods(goods.computeIfAbsent(tokens.get(token), k -> new LinkedHashMap<Integer, Map<String, Object>>()), path, in, out);
		}
		if (path.startsWith("/shop/") || path.startsWith("/cgi-bin/message/") || path.startsWith("/wxa/sec/order/")) {
			return null == tokens.get(token) ? answer(40001, "invalid credential, access_token is invalid", null)
					: shop(tokens.get(token), path, in, out);
		}
		switch (path) {
		case "/cgi-bin/wxopen/getallcategories":
			List<Object> all = new ArrayList<Object>();
			all.add(category(1, "IT科技", "1", "0"));
			all.add(category(2, "教育", "1", "1"));
			out.put("categories", all);
			return answer(0, "ok", out);
		case "/cgi-bin/wxopen/addcategory":
		case "/cgi-bin/wxopen/modifycategory":
			if (null == in.get("strParam")) {
				return answer(47001, "data format error", null);
			}
			cats.add(in.get("strParam"));
			return answer(0, "ok", null);
		case "/cgi-bin/wxopen/deletecategory":
			String key = in.get("first") + "," + in.get("second");
			if (!cats.remove(key)) {
				return answer(53300, "category " + key + " not set", null);
			}
			return answer(0, "ok", null);
		case "/cgi-bin/wxopen/getcategory":
		case "/wxa/get_category":
			out.put("category_list", cats);
			return answer(0, "ok", out);
		case "/cgi-bin/account/modifysignature":
			if (null == in.get("signature") || in.get("signature").toString().isEmpty()) {
				return answer(53200, "signature is empty", null);
			}
			return answer(0, "ok", null);
		case "/wxa/setnickname":
			out.put("audit_id", ids.incrementAndGet());
			out.put("wording", "nick_name " + in.get("nick_name") + " sent to audit");
			return answer(0, "ok", out);
		case "/wxa/setwebviewdomain":
			return domains(token, in, out, "webviewdomain");
		case "/wxa/modify_domain":
			return domains(token, in, out, "requestdomain", "wsrequestdomain", "uploaddomain", "downloaddomain");
		case "/wxa/addtotemplate":
			if (null == in.get("draft_id")) {
				return answer(85064, "draft not found", null);
			}
			Map<String, Object> template = new LinkedHashMap<String, Object>();
			template.put("template_id", ids.incrementAndGet());
			template.put("draft_id", in.get("draft_id"));
			temps.add(template);
			return answer(0, "ok", null);
		case "/wxa/gettemplatelist":
			out.put("template_list", temps);
			return answer(0, "ok", out);
		case "/wxa/gettemplatedraftlist":
			out.put("draft_list", new ArrayList<Object>());
			return answer(0, "ok", out);
		case "/wxa/deletetemplate":
			String id = String.valueOf(in.get("template_id"));
			if (!temps.removeIf(t -> id.equals(String.valueOf(t.get("template_id"))))) {
				return answer(85064, "template " + id + " not found", null);
			}
			return answer(0, "ok", null);
		case "/cgi-bin/qrcode/create":
			if (null == in.get("action_name") || !(in.get("action_info") instanceof Map)) {
				return answer(40053, "invalid action info", null);
			}
			String ticket = "ticket" + ids.incrementAndGet();
			out.put("ticket", ticket);
			out.put("expire_seconds", in.get("expire_seconds"));
			out.put("url", "http://weixin.qq.com/q/" + ticket);
			return answer(0, "ok", out);
		default:
			return answer(40066, "invalid url " + path, null);
		}
	}

	@PostMapping(value = PREFIX + "/test/goods/audited", produces = MediaType.APPLICATION_JSON_VALUE)
	public synchronized String audited(@RequestParam("goodsId") Integer goodsId, @RequestParam("pass") boolean pass) {
		for (Map<Integer, Map<String, Object>> mine : goods.values())
			if (mine.containsKey(goodsId) && Integer.valueOf(1).equals(mine.get(goodsId).get("audit_status"))) {
				mine.get(goodsId).put("audit_status", pass ? 2 : 3);
				return answer(0, "ok", null);
			}
		return answer(300001, "goods " + goodsId + " is not in audit", null);
	}

	/** the goods warehouse's calls for the goods of an appid */
	@SuppressWarnings("unchecked")
	private String goods(Map<Integer, Map<String, Object>> mine, String path, Map<String, Object> in, Map<String, Object> out) {
		if ("/wxa/business/getgoodswarehouse".equals(path)) {
			if (!(in.get("goods_ids") instanceof List)) {
				return answer(47001, "goods_ids required", null);
			}
			List<Object> list = new ArrayList<Object>();
			for (Object id : (List<Object>) in.get("goods_ids")) {
				Map<String, Object> one = mine.get(Integer.valueOf(String.valueOf(id)));
				if (null != one) {
					Map<String, Object> g = new LinkedHashMap<String, Object>();
					Map<String, Object> info = (Map<String, Object>) one.get("goodsInfo");
					g.put("goods_id", one.get("goodsId"));
					g.put("name", info.get("name"));
					g.put("cover_img_url", info.get("coverImgUrl"));
					g.put("url", info.get("url"));
					g.put("price", info.get("price"));
					g.put("audit_status", one.get("audit_status"));
					list.add(g);
				}
			}
			out.put("goods", list);
			out.put("total", list.size());
			return answer(0, "ok", out);
		}
		if ("/wxaapi/broadcast/goods/add".equals(path)) {
			Map<String, Object> info = in.get("goodsInfo") instanceof Map ? (Map<String, Object>) in.get("goodsInfo") : null;
			for (String key : new String[] { "name", "coverImgUrl", "price", "url" })
				if (null == info || null == info.get(key) || String.valueOf(info.get(key)).isEmpty())
					return answer(47001, "goodsInfo." + key + " required", null);
			Map<String, Object> one = new LinkedHashMap<String, Object>();
			one.put("goodsId", ids.incrementAndGet());
			one.put("goodsInfo", info);
			mine.put((Integer) one.get("goodsId"), one);
			path = "/wxaapi/broadcast/goods/audit";
			in.put("goodsId", one.get("goodsId"));
		}
		if ("/wxaapi/broadcast/goods/update".equals(path) && in.get("goodsInfo") instanceof Map) {
			in.put("goodsId", ((Map<String, Object>) in.get("goodsInfo")).get("goodsId"));
		}
		Map<String, Object> one = null == in.get("goodsId") ? null : mine.get(Integer.valueOf(String.valueOf(in.get("goodsId"))));
		if (null == one) {
			return answer(300004, "goods " + in.get("goodsId") + " not found", null);
		}
		switch (path) {
		case "/wxaapi/broadcast/goods/audit":
			if (Integer.valueOf(1).equals(one.get("audit_status"))) {
				return answer(300003, "goods " + one.get("goodsId") + " is in audit", null);
			}
			one.put("auditId", ids.incrementAndGet());
			one.put("audit_status", 1);
			out.put("goodsId", one.get("goodsId"));
			out.put("auditId", one.get("auditId"));
			return answer(0, "ok", out);
		case "/wxaapi/broadcast/goods/resetaudit":
			if (!Integer.valueOf(1).equals(one.get("audit_status")) || !String.valueOf(one.get("auditId")).equals(String.valueOf(in.get("auditId")))) {
				return answer(300005, "audit " + in.get("auditId") + " of goods " + one.get("goodsId") + " is not going", null);
			}
			one.put("audit_status", 0);
			return answer(0, "ok", null);
		case "/wxaapi/broadcast/goods/delete":
			mine.remove(one.get("goodsId"));
			return answer(0, "ok", null);
		case "/wxaapi/broadcast/goods/update":
			if (Integer.valueOf(1).equals(one.get("audit_status"))) {
				return answer(300003, "goods " + one.get("goodsId") + " is in audit", null);
			}
			((Map<String, Object>) one.get("goodsInfo")).putAll((Map<String, Object>) in.get("goodsInfo"));
			return answer(0, "ok", null);
		default:
			return answer(40066, "invalid url " + path, null);
		}
	}

	/** the channel shop's calls for the shop of appid */
	@SuppressWarnings("unchecked")
	private String shop(String appid, String path, Map<String, Object> in, Map<String, Object> out) {
		Map<String, Map<String, Object>> mine = orders.computeIfAbsent(appid, k -> new LinkedHashMap<String, Map<String, Object>>());
		List<Map<String, Object>> after = aftersales.computeIfAbsent(appid, k -> new ArrayList<Map<String, Object>>());
		Map<String, Object> order = mine.get(String.valueOf(in.get("out_order_id")));
		Map<String, Object> sale = null;
		for (Map<String, Object> a : after) {
			if (String.valueOf(a.get("aftersale_id")).equals(String.valueOf(in.get("aftersale_id")))) {
				sale = a;
			}
		}
		switch (path) {
		case "/shop/order/add":
			if (null == in.get("out_order_id") || null == in.get("openid")) {
				return answer(47001, "out_order_id and openid required", null);
			}
			in.put("order_id", null == order ? shopIds.incrementAndGet() : order.get("order_id"));
			mine.put(String.valueOf(in.get("out_order_id")), in);
			out.put("data", in);
			return answer(0, "ok", out);
		case "/shop/order/get":
			if (null == order || !String.valueOf(order.get("openid")).equals(String.valueOf(in.get("openid")))) {
				return answer(100002, "order " + in.get("out_order_id") + " of openid " + in.get("openid") + " not found", null);
			}
			Map<String, Object> got = new LinkedHashMap<String, Object>(order);
			List<Object> related = new ArrayList<Object>();
			List<Object> refunds = new ArrayList<Object>();
			for (Map<String, Object> a : after) {
				if (order.get("out_order_id").equals(a.get("out_order_id"))) {
					related.add(entry("aftersale_id", a.get("aftersale_id"), "version", 3));
					if (null != a.get("finish_time")) {
						refunds.add(entry("refund_no", "refund" + a.get("aftersale_id"), "finish_time", a.get("finish_time"), "amount", a.get("orderamt")));
					}
				}
			}
			got.put("related_aftersale_info", entry("aftersale_list", related));
			got.put("refund_info", entry("refund_list", refunds));
			out.put("order", got);
			return answer(0, "ok", out);
		case "/shop/ecaftersale/add":
			if (null == order) {
				return answer(100002, "order " + in.get("out_order_id") + " not found", null);
			}
			in.put("aftersale_id", shopIds.incrementAndGet());
			in.put("order_id", order.get("order_id"));
			after.add(in);
			out.put("aftersale_id", in.get("aftersale_id"));
			return answer(0, "ok", out);
		case "/shop/ecaftersale/update":
			if (null == sale) {
				return answer(100003, "aftersale " + in.get("aftersale_id") + " not found", null);
			}
			sale.putAll(in);
			return answer(0, "ok", null);
		case "/shop/ecaftersale/get":
			if (null == sale) {
				return answer(100003, "aftersale " + in.get("aftersale_id") + " not found", null);
			}
			out.put("after_sales_order", sale);
			return answer(0, "ok", out);
		case "/shop/ecaftersale/get_list":
			List<Object> ids = new ArrayList<Object>();
			for (Map<String, Object> a : after) {
				if (String.valueOf(a.get("status")).equals(String.valueOf(in.get("status")))) {
					ids.add(String.valueOf(a.get("aftersale_id")));
				}
			}
			int offset = number(in.get("offset"), 0);
			int limit = number(in.get("limit"), 50);
			out.put("after_sales_orders", ids.subList(Math.min(offset, ids.size()), Math.min(offset + limit, ids.size())));
			out.put("has_more", offset + limit < ids.size());
			return answer(0, "ok", out);
		case "/shop/funds/scanorderflow":
		case "/shop/funds/getorderflow":
			// the day's flows: an order paid that day (its pay_time), an after-sale finished that day
			String day = String.valueOf(in.get("date"));
			Map<String, Map<String, Object>> flows = new LinkedHashMap<String, Map<String, Object>>();
			for (Map<String, Object> o : mine.values()) {
				Object pay = ((Map<String, Object>) ((Map<String, Object>) o.getOrDefault("order_detail", new LinkedHashMap<String, Object>()))
						.getOrDefault("pay_info", new LinkedHashMap<String, Object>())).get("pay_time");
				Object price = ((Map<String, Object>) ((Map<String, Object>) o.getOrDefault("order_detail", new LinkedHashMap<String, Object>()))
						.getOrDefault("price_info", new LinkedHashMap<String, Object>())).get("order_price");
				flows.put("of" + o.get("order_id"), entry("funds_flow_id", "of" + o.get("order_id"), "bookkeeping_time", pay,
						"amount", String.valueOf(number(price, 0)), "busi_type", "订单", "request_no", o.get("out_order_id")));
			}
			for (Map<String, Object> a : after) {
				flows.put("af" + a.get("aftersale_id"), entry("funds_flow_id", "af" + a.get("aftersale_id"), "bookkeeping_time",
						a.get("finish_time"), "amount", String.valueOf(-number(a.get("orderamt"), 0)), "busi_type", "售后", "request_no",
						String.valueOf(a.get("aftersale_id"))));
			}
			if (path.endsWith("getorderflow")) {
				if (null == flows.get(String.valueOf(in.get("funds_flow_id")))) {
					return answer(100004, "funds flow " + in.get("funds_flow_id") + " not found", null);
				}
				out.put("funds_flow", flows.get(String.valueOf(in.get("funds_flow_id"))));
				return answer(0, "ok", out);
			}
			List<Object> dayIds = new ArrayList<Object>();
			for (Map<String, Object> f : flows.values()) {
				if (null != f.get("bookkeeping_time") && String.valueOf(f.get("bookkeeping_time")).replace("-", "").startsWith(day)) {
					dayIds.add(f.get("funds_flow_id"));
				}
			}
			int size = number(in.get("page_size"), 100);
			int from = (number(in.get("page_num"), 1) - 1) * size;
			out.put("funds_flow_ids", dayIds.subList(Math.min(from, dayIds.size()), Math.min(from + size, dayIds.size())));
			out.put("total_num", dayIds.size());
			return answer(0, "ok", out);
		case "/wxa/sec/order/upload_shipping_info":
		case "/wxa/sec/order/notify_confirm_receive":
			Object transaction = path.endsWith("receive") ? in.get("transaction_id")
					: in.get("order_key") instanceof Map ? ((Map<String, Object>) in.get("order_key")).get("transaction_id") : null;
			if (null == transaction || String.valueOf(transaction).isEmpty()) {
				return answer(10060001, "transaction_id not found", null);
			}
			in.put("path", path);
			shipping.computeIfAbsent(appid, k -> new ArrayList<Map<String, Object>>()).add(in);
			return answer(0, "ok", null);
		case "/cgi-bin/message/subscribe/send":
			if (null == in.get("touser") || String.valueOf(in.get("touser")).isEmpty()) {
				return answer(40003, "invalid openid", null);
			}
			if (null == in.get("template_id") || String.valueOf(in.get("template_id")).isEmpty()) {
				return answer(40037, "invalid template_id", null);
			}
			messages.computeIfAbsent(String.valueOf(in.get("touser")), k -> new ArrayList<Object>()).add(in);
			return answer(0, "ok", null);
		default:
			return answer(40066, "invalid url " + path, null);
		}
	}

	private static Map<String, Object> entry(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		}
		return m;
	}

	private static int number(Object value, int otherwise) {
		return null == value ? otherwise : new java.math.BigDecimal(String.valueOf(value)).intValue();
	}

	/** add, delete, set or get the domains of the kinds; an unknown action is refused */
	private String domains(String token, Map<String, Object> in, Map<String, Object> out, String... kinds) {
		Map<String, List<Object>> mine = domains.computeIfAbsent(token, k -> new ConcurrentHashMap<String, List<Object>>());
		String action = String.valueOf(in.get("action"));
		for (String kind : kinds) {
			List<Object> list = mine.computeIfAbsent(kind, k -> new ArrayList<Object>());
			Object value = in.get(kind);
			if ("add".equals(action) && null != value) {
				list.add(value);
			} else if ("delete".equals(action)) {
				list.remove(value);
			} else if ("set".equals(action)) {
				list.clear();
				if (null != value) {
					list.add(value);
				}
			} else if (!"get".equals(action) && !"add".equals(action)) {
				return answer(86103, "invalid action " + action, null);
			}
			out.put(kind, list);
		}
		return answer(0, "ok", out);
	}

	private static Map<String, Object> category(int id, String name, String level, String sensitiveType) {
		Map<String, Object> category = new LinkedHashMap<String, Object>();
		category.put("id", id);
		category.put("name", name);
		category.put("level", level);
		category.put("sensitive_type", sensitiveType);
		return category;
	}

	private static String answer(int errcode, String errmsg, Map<String, Object> more) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("errcode", errcode);
		out.put("errmsg", errmsg);
		if (null != more) {
			more.remove("errcode");
			more.remove("errmsg");
			out.putAll(more);
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}
}
