// Stands in for the toll-road app's api 004_gst calls (its tokens, virtual goods, card orders, SMS,
// suppliers, invoices and payments); served by the program under /stubs/gst/.
package com.talvibex.laser.stubs.gst;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small toll-road app. POST /stubs/gst/getTokenUrl (form: grant_type=password, username,
 * password; headers Authorization, Tenant-Id) issues a bearer token for its account (gst.username,
 * gst.password); another account, or no Authorization or Tenant-Id: an error without access_token.
 * POST /stubs/gst/goods keeps virtual goods (a JSON list); POST /stubs/gst/queryVirtualGoodsPage
 * (JSON current, size; header Blade-Auth "bearer " + an issued token) answers that page of them,
 * an unknown token code 401.
 * Card orders (JSON, Blade-Auth): cardLock locks kept goods (stockId, quantity) for a member's order,
 * createOrder issues the locked order's cards (couponStatus 3), cancelCardLock drops a lock not yet
 * ordered, queryCardStatus answers the order's cards, cancelCard voids one card (couponStatus 5),
 * getCardInfo answers the state of the cards named (cardNo); an unknown goods, order or card: code 400.
 * sendSms (JSON, Blade-Auth) keeps a message for a mobile. The supplier calls (JSON content AES'd with
 * the accessKey sent beside it) answer the suppliers kept with POST /stubs/gst/suppliers, their answer
 * AES'd with the same key; saveInv, queryInvStatus, queryInvPage (content AES'd with gst.inv-aes-key)
 * keep an invoice and answer it issued, code 10000. savePay/savePayH5/saveRefund (form data AES'd
 * with gst.secretkey, Blade-Auth) keep an unpaid pay order and a refund of a kept one.
 */
@RestController
public class GstStubController {

	private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
	private static final List<JSONObject> GOODS = new ArrayList<JSONObject>();
	/** order number -> {memId, productList, cards, state} */
	private static final Map<String, JSONObject> ORDERS = new ConcurrentHashMap<String, JSONObject>();
	private static final List<JSONObject> SMS = new ArrayList<JSONObject>();
	/** orgNo -> supplier */
	private static final Map<String, JSONObject> SUPPLIERS = new ConcurrentHashMap<String, JSONObject>();
	/** orderNo -> invoice */
	private static final Map<String, JSONObject> INVOICES = new ConcurrentHashMap<String, JSONObject>();
	/** thirdOrderNumber -> pay order */
	private static final Map<String, JSONObject> PAYS = new ConcurrentHashMap<String, JSONObject>();

	@Value("${gst.username:}")
	private String username;

	@Value("${gst.password:}")
	private String password;

	@Value("${gst.inv-aes-key:}")
	private String invKey;

	@Value("${gst.secretkey:}")
	private String secretKey;

	@PostMapping(value = "/stubs/gst/getTokenUrl", produces = "application/json;charset=UTF-8")
	public String token(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestHeader(value = "Tenant-Id", required = false) String tenantId, @RequestParam Map<String, String> form) {
		JSONObject answer = new JSONObject();
		if (null == authorization || null == tenantId || !"password".equals(form.get("grant_type"))
				|| username.isEmpty() || !username.equals(form.get("username")) || !password.equals(form.get("password"))) {
			answer.put("error_code", 400);
			answer.put("error_description", "用户名或密码错误");
			return answer.toJSONString();
		}
		String token = UUID.randomUUID().toString();
		// The answer announces expires_in 3600, but nothing in this stub ever removes a token from
		// TOKENS, so an issued token is still accepted by refused() and virtualGoods for as long
		// as the program runs.
		TOKENS.add(token);
		answer.put("access_token", token);
		answer.put("refresh_token", UUID.randomUUID().toString());
		answer.put("token_type", "bearer");
		answer.put("expires_in", 3600);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/gst/goods", produces = "application/json;charset=UTF-8")
	public String goods(@RequestBody String body) {
		JSONArray list = JSONArray.parseArray(body);
		synchronized (GOODS) {
			for (int i = 0; i < list.size(); i++)
				GOODS.add(list.getJSONObject(i));
			return answer(200, "操作成功", GOODS.size()).toJSONString();
		}
	}

	@PostMapping(value = "/stubs/gst/queryVirtualGoodsPage", produces = "application/json;charset=UTF-8")
	public String virtualGoods(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (null == auth || !TOKENS.contains(auth.replaceFirst("^bearer ", ""))) {
			return answer(401, "请求未授权", null).toJSONString();
		}
		JSONObject query = JSONObject.parseObject(body);
		int current = query.getIntValue("current"), size = query.getIntValue("size");
		JSONObject page = new JSONObject();
		synchronized (GOODS) {
			int from = Math.min(GOODS.size(), Math.max(0, (current - 1) * size));
			page.put("records", new ArrayList<JSONObject>(GOODS.subList(from, Math.min(GOODS.size(), from + size))));
			page.put("total", GOODS.size());
			page.put("pages", size <= 0 ? 0 : (GOODS.size() + size - 1) / size);
		}
		page.put("size", size);
		page.put("current", current);
		return answer(200, "操作成功", page).toJSONString();
	}

	private static boolean refused(String auth) {
		return null == auth || !TOKENS.contains(auth.replaceFirst("^bearer ", ""));
	}

	private static JSONObject stock(String stockId) {
		synchronized (GOODS) {
			for (JSONObject g : GOODS)
				if (g.getString("id").equals(stockId))
					return g;
		}
		return null;
	}

	/** the order of the body's thirdPartyOrderNumber kept for its memId, else null */
	private static JSONObject order(JSONObject body) {
		JSONObject order = ORDERS.get(String.valueOf(body.getString("thirdPartyOrderNumber")));
		return null != order && order.getString("memId").equals(body.getString("memId")) ? order : null;
	}

	@PostMapping(value = "/stubs/gst/cardLock", produces = "application/json;charset=UTF-8")
	public String cardLock(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (refused(auth))
			return answer(401, "请求未授权", null).toJSONString();
		JSONObject lock = JSONObject.parseObject(body);
		JSONArray products = lock.getJSONArray("productList");
		if (null == lock.getString("memId") || null == lock.getString("thirdPartyOrderNumber") || null == products || products.isEmpty())
			return answer(400, "参数错误", null).toJSONString();
		for (int i = 0; i < products.size(); i++)
			if (null == stock(products.getJSONObject(i).getString("stockId")))
				return answer(400, "券不存在:" + products.getJSONObject(i).getString("stockId"), null).toJSONString();
		if (null != ORDERS.get(lock.getString("thirdPartyOrderNumber")))
			return answer(400, "订单已存在", null).toJSONString();
		lock.put("state", "locked");
		ORDERS.put(lock.getString("thirdPartyOrderNumber"), lock);
		return answer(200, "操作成功", null).toJSONString();
	}

	@PostMapping(value = "/stubs/gst/createOrder", produces = "application/json;charset=UTF-8")
	public String createOrder(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (refused(auth))
			return answer(401, "请求未授权", null).toJSONString();
		JSONObject order = order(JSONObject.parseObject(body));
		if (null == order || !"locked".equals(order.getString("state")))
			return answer(400, "订单未锁定", null).toJSONString();
		JSONArray cards = new JSONArray();
		JSONArray products = order.getJSONArray("productList");
		for (int i = 0; i < products.size(); i++) {
			JSONObject product = products.getJSONObject(i), g = stock(product.getString("stockId"));
			for (int n = 0; n < product.getIntValue("quantity"); n++) {
				JSONObject card = new JSONObject();
				card.put("stockId", product.getString("stockId"));
				card.put("stockName", g.getString("stockName"));
				card.put("seriNo", order.getString("thirdPartyOrderNumber") + "-" + (cards.size() + 1));
				card.put("couponStatus", 3);
				cards.add(card);
			}
		}
		order.put("cards", cards);
		order.put("state", "ordered");
		return answer(200, "操作成功", cards).toJSONString();
	}

	@PostMapping(value = "/stubs/gst/cancelCardLock", produces = "application/json;charset=UTF-8")
	public String cancelCardLock(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (refused(auth))
			return answer(401, "请求未授权", null).toJSONString();
		JSONObject order = order(JSONObject.parseObject(body));
		if (null == order || !"locked".equals(order.getString("state")))
			return answer(400, "订单未锁定", null).toJSONString();
		ORDERS.remove(order.getString("thirdPartyOrderNumber"));
		return answer(200, "操作成功", null).toJSONString();
	}

	@PostMapping(value = "/stubs/gst/queryCardStatus", produces = "application/json;charset=UTF-8")
	public String queryCardStatus(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (refused(auth))
			return answer(401, "请求未授权", null).toJSONString();
		JSONObject order = order(JSONObject.parseObject(body));
		if (null == order)
			return answer(400, "订单不存在", null).toJSONString();
		return answer(200, "操作成功", null == order.get("cards") ? new JSONArray() : order.get("cards")).toJSONString();
	}

	@PostMapping(value = "/stubs/gst/cancelCard", produces = "application/json;charset=UTF-8")
	public String cancelCard(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (refused(auth))
			return answer(401, "请求未授权", null).toJSONString();
		JSONObject cancel = JSONObject.parseObject(body), order = order(cancel);
		JSONArray cards = null == order ? null : order.getJSONArray("cards");
		for (int i = 0; null != cards && i < cards.size(); i++) {
			JSONObject card = cards.getJSONObject(i);
			if (card.getString("seriNo").equals(cancel.getString("seriNo")) && 5 != card.getIntValue("couponStatus")) {
				card.put("couponStatus", 5);
				card.put("afterSalesTrackingNumber", cancel.getString("afterSalesTrackingNumber"));
				return answer(200, "操作成功", null).toJSONString();
			}
		}
		return answer(400, "卡券不存在", null).toJSONString();
	}

	@PostMapping(value = "/stubs/gst/getCardInfo", produces = "application/json;charset=UTF-8")
	public String getCardInfo(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (refused(auth))
			return answer(401, "请求未授权", null).toJSONString();
		JSONArray asked = JSONArray.parseArray(body), states = new JSONArray();
		for (int i = 0; i < asked.size(); i++) {
			String cardNo = asked.getJSONObject(i).getString("cardNo");
			for (JSONObject order : ORDERS.values()) {
				JSONArray cards = order.getJSONArray("cards");
				for (int c = 0; null != cards && c < cards.size(); c++) {
					if (cards.getJSONObject(c).getString("seriNo").equals(cardNo)) {
						JSONObject state = new JSONObject();
						state.put("cardNo", cardNo);
						state.put("cardStatus", cards.getJSONObject(c).getString("couponStatus"));
						states.add(state);
					}
				}
			}
		}
		return answer(200, "操作成功", states).toJSONString();
	}

	@PostMapping(value = "/stubs/gst/sendSms", produces = "application/json;charset=UTF-8")
	public String sendSms(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (refused(auth))
			return answer(401, "请求未授权", null).toJSONString();
		JSONObject sms = JSONObject.parseObject(body);
		if (null == sms.getString("mobile") || null == sms.getString("code"))
			return answer(400, "手机号或模板为空", null).toJSONString();
		synchronized (SMS) {
			SMS.add(sms);
		}
		return answer(200, "操作成功", sms.getString("requestNo")).toJSONString();
	}

	@PostMapping(value = "/stubs/gst/suppliers", produces = "application/json;charset=UTF-8")
	public String suppliers(@RequestBody String body) {
		JSONArray list = JSONArray.parseArray(body);
		for (int i = 0; i < list.size(); i++)
			SUPPLIERS.put(list.getJSONObject(i).getString("orgNo"), list.getJSONObject(i));
		return answer(200, "操作成功", SUPPLIERS.size()).toJSONString();
	}

	/** a supplier call: its content AES'd with the accessKey sent beside it; the answer's result AES'd with it too */
	@PostMapping(value = "/stubs/gst/supplier/{call}", produces = "application/json;charset=UTF-8")
	public String supplier(@PathVariable("call") String call, @RequestBody String body) throws Exception {
		JSONObject sent = JSONObject.parseObject(body);
		String key = sent.getString("accessKey");
		JSONObject param = JSONObject.parseObject(aes(Cipher.DECRYPT_MODE, sent.getString("content"), key));
		JSONObject found = null;
		for (JSONObject s : SUPPLIERS.values())
			if (s.getString("orgNo").equals(param.getString("orgNo")) || s.getString("account").equals(param.getString("account")))
				found = s;
		Object result = found;
		if ("supplierLogin".equals(call) && (null == found || !found.getString("password").equals(param.getString("password"))))
			found = null;
		if ("passwordUpdate".equals(call) && null != found)
			found.put("password", param.getString("password"));
		if ("queryUserSupplierPage".equals(call)) {
			List<JSONObject> all = new ArrayList<JSONObject>(SUPPLIERS.values());
			int current = param.getIntValue("current"), size = param.getIntValue("size");
			int from = Math.min(all.size(), Math.max(0, (current - 1) * size));
			JSONObject page = new JSONObject();
			page.put("records", all.subList(from, Math.min(all.size(), from + size)));
			page.put("total", all.size());
			page.put("size", size);
			page.put("current", current);
			result = page;
		} else if (null == found) {
			return answer(400, "供应商不存在或密码错误", null).toJSONString();
		}
		JSONObject data = new JSONObject();
		data.put("accessKey", key);
		data.put("result", aes(Cipher.ENCRYPT_MODE, JSON.toJSONString(result), key));
		return answer(200, "操作成功", data).toJSONString();
	}

	/** the invoice calls: content AES'd with gst.inv-aes-key; answers code 10000 and the data AES'd with that key */
	@PostMapping(value = "/stubs/gst/inv/{call}", produces = "application/json;charset=UTF-8")
	public String invoice(@PathVariable("call") String call, @RequestBody String body) throws Exception {
		JSONObject param = JSONObject.parseObject(aes(Cipher.DECRYPT_MODE, JSONObject.parseObject(body).getString("content"), invKey));
		JSONObject answer = new JSONObject();
		if ("saveInv".equals(call)) {
			if (null == param.getString("orderNo") || null == param.getString("ghdwmc") || null == param.getJSONArray("orderDetails")
					|| param.getJSONArray("orderDetails").isEmpty()) {
				answer.put("code", "20001");
				answer.put("msg", "订单号、购方名称或明细为空");
				return answer.toJSONString();
			}
			param.put("fphm", String.format("%08d", INVOICES.size() + 1));
			INVOICES.put(param.getString("orderNo"), param);
			answer.put("code", "10000");
			answer.put("msg", "受理成功");
			return answer.toJSONString();
		}
		JSONObject inv = INVOICES.get(String.valueOf(param.getString("queryInvStatus".equals(call) ? "orderNos" : "orderNo")));
		if (null == inv) {
			answer.put("code", "20002");
			answer.put("msg", "发票不存在");
			return answer.toJSONString();
		}
		Object data;
		if ("queryInvStatus".equals(call)) {
			JSONObject state = new JSONObject();
			state.put("orderNo", inv.getString("orderNo"));
			state.put("kpzt", "1");
			data = List.of(state);
		} else {
			JSONObject detail = new JSONObject();
			detail.put("fphm", inv.getString("fphm"));
			detail.put("pdfUrl", "/stubs/gst/inv/pdf/" + inv.getString("fphm"));
			detail.put("internalPdfUrl", "/stubs/gst/inv/pdf/" + inv.getString("fphm"));
			data = detail;
		}
		answer.put("code", "10000");
		answer.put("msg", "成功");
		answer.put("data", aes(Cipher.ENCRYPT_MODE, JSON.toJSONString(data), invKey));
		return answer.toJSONString();
	}

	/** savePay, savePayH5, saveRefund: the form's data AES'd with gst.secretkey, the answer too; a pay order stays unpaid */
	@PostMapping(value = "/stubs/gst/pay/{call}", produces = "text/plain;charset=UTF-8")
	public String pay(@PathVariable("call") String call, @RequestHeader(value = "Blade-Auth", required = false) String auth,
			@RequestParam("data") String content) throws Exception {
		JSONObject answer, param = JSONObject.parseObject(aes(Cipher.DECRYPT_MODE, content, secretKey));
		JSONObject pay = PAYS.get(String.valueOf(param.getString("thirdOrderNumber")));
		if (refused(auth)) {
			answer = answer(401, "请求未授权", null);
		} else if ("saveRefund".equals(call)) {
			if (null == pay || param.getIntValue("refundFee") > pay.getIntValue("payMoney")) {
				answer = answer(400, "原订单不存在或退款金额超出", null);
			} else {
				pay.put("refundFee", param.getIntValue("refundFee"));
				answer = answer(200, "退款受理中", pay);
			}
		} else if (null != pay || null == param.getString("thirdOrderNumber") || param.getIntValue("payMoney") <= 0) {
			answer = answer(400, "订单号重复或金额错误", null);
		} else {
			param.put("payState", "unpaid");
			PAYS.put(param.getString("thirdOrderNumber"), param);
			answer = answer(200, "下单成功", param);
		}
		return aes(Cipher.ENCRYPT_MODE, answer.toJSONString(), secretKey);
	}

	private static String aes(int mode, String text, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		if (Cipher.ENCRYPT_MODE == mode)
			return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
	}

	private static JSONObject answer(int code, String msg, Object data) {
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		answer.put("success", 200 == code);
		answer.put("msg", msg);
		answer.put("data", data);
		return answer;
	}
}
