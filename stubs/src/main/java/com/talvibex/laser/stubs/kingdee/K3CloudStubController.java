// Stands in for the Kingdee K3 Cloud ERP web api that 319_external's KingdeeServiceImpl calls
// (sign-in and bill query of materials); served by the program under /stubs/kingdee/k3cloud/.
package com.talvibex.laser.stubs.kingdee;

import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MD5Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small K3 Cloud: the sign-in (AuthService.ValidateUser) hands out a session cookie made from
 * the account set and user sent; the bill query (DynamicFormService.ExecuteBillQuery) of the
 * material form answers, for a known session, the rows of its material list with the columns
 * the request's FieldKeys name, from StartRow, at most Limit (or TopRowCount) rows.
 */
@RestController
public class K3CloudStubController {

	private static final String LOGIN = "Kingdee.BOS.WebApi.ServicesStub.AuthService.ValidateUser.common.kdsvc";
	private static final String QUERY = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.ExecuteBillQuery.common.kdsvc";
	private static final String COOKIE = "kdservice-sessionid";

	/** the material list (form BD_MATERIAL), one map of field key to value per material */
	private static final List<Map<String, Object>> MATERIALS = new ArrayList<Map<String, Object>>();

	static {
		MATERIALS.add(material("Green tea 250g", "100001", "M.01.001", "12.50", "250g box", "6901234500011", "2026-01-05T09:00:00"));
		MATERIALS.add(material("Black tea 500g", "100002", "M.01.002", "30.00", "500g tin", "6901234500028", "2026-01-06T09:00:00"));
	}

	private static Map<String, Object> material(String name, String org, String number, String price, String spec,
			String barcode, String created) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("FNAME", name);
		m.put("FUSEORGID", org);
		m.put("FNUMBER", number);
		m.put("FSALEPRICE_CMK", price);
		m.put("FSPECIFICATION", spec);
		m.put("FBARCODE_CMK", barcode);
		m.put("FCREATEDATE", created);
		return m;
	}

	@PostMapping("/stubs/kingdee/k3cloud/{service:.+}")
	public ResponseEntity<String> call(@PathVariable("service") String service, @RequestBody(required = false) String body,
			@RequestHeader(value = "Cookie", required = false) String cookie) {
		Map<String, Object> req = null == body ? null
				: JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (null == req) {
			return answer(HttpStatus.BAD_REQUEST, null, error("request is not JSON"));
		}
		if (LOGIN.equals(service)) {
			return login(req);
		}
		if (QUERY.equals(service)) {
			return query(req, cookie);
		}
		return answer(HttpStatus.NOT_FOUND, null, error("service not served: " + service));
	}

	private ResponseEntity<String> login(Map<String, Object> req) {
		// The password is never read, so any non-empty acctID and username sign in, unlike K3
		// Cloud, which checks the user's password for the account set.
		Object acct = req.get("acctID");
		Object user = req.get("username");
		if (null == acct || null == user || String.valueOf(acct).isEmpty() || String.valueOf(user).isEmpty()) {
			return answer(HttpStatus.UNAUTHORIZED, null, error("acctID and username are required"));
		}
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.SET_COOKIE, COOKIE + "=" + session(acct, user) + "; Path=/");
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("LoginResultType", 1);
		res.put("Message", "");
		return answer(HttpStatus.OK, headers, JsonUtil.buildNormalBinder().toJson(res));
	}

	@SuppressWarnings("unchecked")
	private ResponseEntity<String> query(Map<String, Object> req, String cookie) {
		// Only the cookie's name is checked, not its value, so any kdservice-sessionid passes,
		// where K3 Cloud looks the session up.
		if (null == cookie || !cookie.contains(COOKIE + "=")) {
			return answer(HttpStatus.OK, null, error("session lost, sign in again"));
		}
		Object d = req.get("data");
		Map<String, Object> data = d instanceof Map ? (Map<String, Object>) d : req;
		// Forms other than BD_MATERIAL answer an empty list, and FilterString and OrderString are
		// ignored, whereas K3 Cloud queries the named form's data with those conditions.
		if (!"BD_MATERIAL".equals(data.get("FormId"))) {
			return answer(HttpStatus.OK, null, JsonUtil.buildNormalBinder().toJson(new ArrayList<Object>()));
		}
		String fieldKeys = null == data.get("FieldKeys") ? "" : String.valueOf(data.get("FieldKeys"));
		int start = number(data.get("StartRow"));
		int limit = number(data.get("Limit"));
		if (limit <= 0) {
			limit = number(data.get("TopRowCount"));
		}
		List<List<Object>> rows = new ArrayList<List<Object>>();
		for (int i = Math.max(start, 0); i < MATERIALS.size() && (limit <= 0 || rows.size() < limit); i++) {
			List<Object> row = new ArrayList<Object>();
			for (String key : Arrays.asList(fieldKeys.split(","))) {
				row.add(MATERIALS.get(i).get(key.trim().toUpperCase()));
			}
			rows.add(row);
		}
		return answer(HttpStatus.OK, null, JsonUtil.buildNormalBinder().toJson(rows));
	}

	private static String session(Object acct, Object user) {
		return MD5Util.MD5(acct + "|" + user);
	}

	private static int number(Object o) {
		try {
			return null == o ? 0 : Integer.parseInt(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String error(String message) {
		Map<String, Object> status = new LinkedHashMap<String, Object>();
		status.put("IsSuccess", false);
		status.put("Errors", Arrays.asList(java.util.Collections.singletonMap("Message", message)));
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("ResponseStatus", status);
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("Result", result);
		res.put("Message", message);
		return JsonUtil.buildNormalBinder().toJson(res);
	}

	private static ResponseEntity<String> answer(HttpStatus status, HttpHeaders headers, String body) {
		HttpHeaders h = null == headers ? new HttpHeaders() : headers;
		h.setContentType(MediaType.APPLICATION_JSON);
		return new ResponseEntity<String>(body, h, status);
	}
}
