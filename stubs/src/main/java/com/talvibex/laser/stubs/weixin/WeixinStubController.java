// Stands in for the mini-program platform's third-party api that 375_miniprogramservice's
// AiCclassServiceImpl (categories, domains, name, signature) and AiCtemlpServiceImpl (template
// library) call, and the QR code tickets of 011_html's WxQrCodeCon; served by the program under
// /stubs/weixin/ (setting miniprogram.weixin.api-url).
package com.talvibex.laser.stubs.weixin;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps, per access token, the categories, domains and templates the calls set, and answers the
 * platform's errcode/errmsg: a call without a token is refused (41001); deleting what is not there
 * answers an error. The category tree offered (getallcategories) is a fixed two entries.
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

	@PostMapping(value = PREFIX + "/**", produces = MediaType.APPLICATION_JSON_VALUE)
	public synchronized String call(HttpServletRequest request,
			@RequestParam(value = "access_token", required = false) String token,
			@RequestBody(required = false) String body) {
		String path = request.getRequestURI().substring(request.getRequestURI().indexOf(PREFIX) + PREFIX.length());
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
