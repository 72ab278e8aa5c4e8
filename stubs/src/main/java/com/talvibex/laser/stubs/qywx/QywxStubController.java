// Stands in for WeCom's server api that 445_qywx's QywxAccessTokenUtil, QyWeChatServiceImpl and
// BusWeChatServiceImpl call (token, departments, tags and their members, members, the login's
// user lookups); served by the program under /stubs/qywx/cgi-bin/ (setting qywx.api-url).
package com.talvibex.laser.stubs.qywx;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps the departments, tags and members the calls create, and answers WeCom's errcode/errmsg.
 * The token call issues a token for any corp id and secret given (no check of the secret); every
 * other call needs a token it issued (else 40014). The sign-in calls (getuserinfo, getuserdetail)
 * always refuse the code or ticket (40029): no one signs in through this stand-in.
 */
@RestController
public class QywxStubController {

	private static final String PREFIX = "/stubs/qywx/cgi-bin";
	private static final String TOKEN = "stub-qywx-token-";

	private final Map<Integer, Map<String, Object>> departments = new LinkedHashMap<Integer, Map<String, Object>>();
	private final Map<Integer, Map<String, Object>> tags = new LinkedHashMap<Integer, Map<String, Object>>();
	private final Map<Integer, Set<Object>> tagUsers = new LinkedHashMap<Integer, Set<Object>>();
	private final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
	private final AtomicInteger ids = new AtomicInteger(100);

	@RequestMapping(value = PREFIX + "/**", produces = MediaType.APPLICATION_JSON_VALUE)
	public synchronized String call(HttpServletRequest request, @RequestParam Map<String, String> query,
			@RequestBody(required = false) String body) {
		String path = request.getRequestURI().substring(request.getRequestURI().indexOf(PREFIX) + PREFIX.length());
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if ("/gettoken".equals(path)) {
			String corpid = query.get("corpid");
			if (blank(corpid) || blank(query.get("corpsecret"))) {
				return answer(40013, "invalid corpid or corpsecret", null);
			}
			out.put("access_token", TOKEN + corpid);
			out.put("expires_in", 7200);
			return answer(0, "ok", out);
		}
		String token = query.get("access_token");
		// A token passes here on its prefix alone and never lapses, unlike WeCom, whose tokens
		// stop working after the expires_in seconds given by gettoken.
		if (blank(token) || !token.startsWith(TOKEN)) {
			return answer(40014, "invalid access_token", null);
		}
		Map<String, Object> in = blank(body) || !body.trim().startsWith("{") ? null
				: JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (null == in) {
			in = new LinkedHashMap<String, Object>();
		}
		switch (path) {
		case "/department/create": {
			if (blank(in.get("name"))) {
				return answer(60001, "department name is empty", null);
			}
			Integer id = null == in.get("id") ? ids.incrementAndGet() : toInt(in.get("id"));
			if (departments.containsKey(id)) {
				return answer(60008, "department " + id + " existed", null);
			}
			Map<String, Object> depart = new LinkedHashMap<String, Object>(in);
			depart.put("id", id);
			departments.put(id, depart);
			out.put("id", id);
			return answer(0, "created", out);
		}
		case "/department/update": {
			Integer id = toInt(in.get("id"));
			if (null == id || !departments.containsKey(id)) {
				return answer(60003, "department " + id + " not found", null);
			}
			departments.get(id).putAll(in);
			return answer(0, "updated", null);
		}
		case "/department/delete": {
			Integer id = toInt(query.get("id"));
			// The department is removed even if it still has members or sub-departments, and users
			// keep its id in their department lists; WeCom refuses to delete such a department.
			if (null == departments.remove(id)) {
				return answer(60003, "department " + id + " not found", null);
			}
			return answer(0, "deleted", null);
		}
		case "/department/list":
			// Every kept department is answered and any id in the query is ignored, unlike WeCom,
			// where department/list with an id gives only that department and those below it.
			out.put("department", new ArrayList<Object>(departments.values()));
			return answer(0, "ok", out);
		case "/tag/create": {
			if (blank(in.get("tagname"))) {
				return answer(40071, "tag name is empty", null);
			}
			Integer id = null == in.get("tagid") ? ids.incrementAndGet() : toInt(in.get("tagid"));
			if (tags.containsKey(id)) {
				return answer(40071, "tag " + id + " existed", null);
			}
			tags.put(id, new LinkedHashMap<String, Object>(in));
			tagUsers.put(id, new LinkedHashSet<Object>());
			out.put("tagid", id);
			return answer(0, "created", out);
		}
		case "/tag/update": {
			Integer id = toInt(in.get("tagid"));
			if (!tags.containsKey(id)) {
				return answer(40068, "invalid tagid " + id, null);
			}
			tags.get(id).putAll(in);
			return answer(0, "updated", null);
		}
		case "/tag/delete": {
			Integer id = toInt(query.get("tagid"));
			if (null == tags.remove(id)) {
				return answer(40068, "invalid tagid " + id, null);
			}
			tagUsers.remove(id);
			return answer(0, "deleted", null);
		}
		case "/tag/addtagusers":
		case "/tag/deltagusers": {
			Integer id = toInt(in.get("tagid"));
			if (!tags.containsKey(id)) {
				return answer(40068, "invalid tagid " + id, null);
			}
			List<Object> invalid = new ArrayList<Object>();
			for (Object userid : list(in.get("userlist"))) {
				if (!users.containsKey(String.valueOf(userid))) {
					invalid.add(userid);
				} else if (path.endsWith("addtagusers")) {
					tagUsers.get(id).add(userid);
				} else {
					tagUsers.get(id).remove(userid);
				}
			}
			if (!invalid.isEmpty()) {
				out.put("invalidlist", String.join("|", invalid.stream().map(String::valueOf).toArray(String[]::new)));
			}
			return answer(0, invalid.size() < list(in.get("userlist")).size() ? "ok" : "all list invalid", out);
		}
		case "/user/create": {
			String userid = null == in.get("userid") ? null : String.valueOf(in.get("userid"));
			if (blank(userid) || blank(in.get("name"))) {
				return answer(60111, "userid or name is empty", null);
			}
			if (users.containsKey(userid)) {
				return answer(60102, "userid " + userid + " existed", null);
			}
			for (Object depart : list(in.get("department"))) {
				if (!departments.containsKey(toInt(depart))) {
					return answer(60003, "department " + depart + " not found", null);
				}
			}
			users.put(userid, new LinkedHashMap<String, Object>(in));
			return answer(0, "created", null);
		}
		case "/user/update": {
			String userid = String.valueOf(in.get("userid"));
			if (!users.containsKey(userid)) {
				return answer(60111, "userid " + userid + " not found", null);
			}
			users.get(userid).putAll(in);
			return answer(0, "updated", null);
		}
		case "/user/delete": {
			String userid = query.get("userid");
			if (null == users.remove(userid)) {
				return answer(60111, "userid " + userid + " not found", null);
			}
			return answer(0, "deleted", null);
		}
		case "/user/getuserinfo":
			return answer(40029, "invalid code " + query.get("code"), null);
		case "/user/getuserdetail":
			return answer(40029, "invalid user_ticket", null);
		default:
			return answer(40066, "invalid url " + path, null);
		}
	}

	private static boolean blank(Object value) {
		return null == value || value.toString().trim().isEmpty();
	}

	private static Integer toInt(Object value) {
		if (blank(value)) {
			return null;
		}
		try {
			return Integer.valueOf(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static List<Object> list(Object value) {
		List<Object> list = new ArrayList<Object>();
		if (value instanceof List) {
			list.addAll((List<?>) value);
		} else if (!blank(value)) {
			list.add(value);
		}
		return list;
	}

	private static String answer(int errcode, String errmsg, Map<String, Object> more) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("errcode", errcode);
		out.put("errmsg", errmsg);
		if (null != more) {
			out.putAll(more);
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}
}
