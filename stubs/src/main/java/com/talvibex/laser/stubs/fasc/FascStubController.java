// Stands in for the e-signing open api (v5.1) that 005_sign reaches through its SDK's OpenApiClient
// (POST <server url><path>, form field bizContent, X-FASC-* headers; answers {"code":"100000","msg":...,"data":...});
// served by the program under /stubs/fasc/.
package com.talvibex.laser.stubs.fasc;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small e-signing service. POST /stubs/fasc/put/{kind}/{appId} keeps records of an app (JSON
 * object or array; kind member: the SDK's EmployeeInfo fields, kind template: SignTemplateListInfo's).
 * /service/get-access-token gives the app of the X-FASC-App-Id header a token; the other calls need
 * a token it gave (X-FASC-AccessToken), else code "100002". /corp/member/get-list and
 * /sign-template/get-list answer the page (bizContent's listPageNo from 1, listPageSize) of the
 * app's members or templates with their total count; /sign-template/get-detail the template of
 * bizContent's signTemplateId (none: code "100005"). Another path answers code "100004".
 */
@RestController
public class FascStubController {

	private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();
	private static final Map<String, List<JSONObject>> RECORDS = new ConcurrentHashMap<String, List<JSONObject>>();

	@PostMapping(value = "/stubs/fasc/put/{kind}/{appId}", produces = "application/json;charset=UTF-8")
	public String put(@PathVariable("kind") String kind, @PathVariable("appId") String appId, @RequestBody String body) {
		Object in = JSONObject.parse(body);
		List<JSONObject> kept = RECORDS.computeIfAbsent(kind + "-" + appId, k -> new ArrayList<JSONObject>());
		synchronized (kept) {
			if (in instanceof JSONArray) {
				for (Object o : (JSONArray) in)
					kept.add((JSONObject) o);
			} else {
				kept.add((JSONObject) in);
			}
			return answer("100000", "success", kept.size());
		}
	}

	@PostMapping(value = "/stubs/fasc/service/get-access-token", produces = "application/json;charset=UTF-8")
	public String accessToken(@RequestHeader HttpHeaders headers) {
		String appId = headers.getFirst("X-FASC-App-Id");
		if (null == appId || appId.isEmpty()) {
			return answer("100001", "X-FASC-App-Id missing", null);
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		TOKENS.put(token, appId);
		JSONObject data = new JSONObject();
		data.put("accessToken", token);
		data.put("expiresIn", "7200");
		return answer("100000", "success", data);
	}

	@PostMapping(value = "/stubs/fasc/{group}/**", produces = "application/json;charset=UTF-8")
	public String api(@RequestHeader HttpHeaders headers, @RequestParam Map<String, String> form,
			javax.servlet.http.HttpServletRequest request) {
		String appId = TOKENS.get(String.valueOf(headers.getFirst("X-FASC-AccessToken")));
		if (null == appId) {
			return answer("100002", "invalid access token", null);
		}
		String path = request.getRequestURI().substring(request.getRequestURI().indexOf("/stubs/fasc") + "/stubs/fasc".length());
		JSONObject biz = null == form.get("bizContent") ? new JSONObject() : JSONObject.parseObject(form.get("bizContent"));
		if ("/corp/member/get-list".equals(path)) {
			return page(appId, "member", "employeeInfos", biz);
		}
		if ("/sign-template/get-list".equals(path)) {
			return page(appId, "template", "signTemplates", biz);
		}
		if ("/sign-template/get-detail".equals(path)) {
			for (JSONObject t : records("template-" + appId)) {
				if (t.getString("signTemplateId").equals(biz.getString("signTemplateId")))
					return answer("100000", "success", t);
			}
			return answer("100005", "no template " + biz.getString("signTemplateId"), null);
		}
		return answer("100004", "not served: " + path, null);
	}

	private String page(String appId, String kind, String listName, JSONObject biz) {
		List<JSONObject> all = records(kind + "-" + appId);
		int no = null == biz.getInteger("listPageNo") ? 1 : biz.getInteger("listPageNo");
		int size = null == biz.getInteger("listPageSize") ? 10 : biz.getInteger("listPageSize");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = (no - 1) * size; i >= 0 && i < all.size() && i < no * size; i++)
			rows.add(all.get(i));
		JSONObject data = new JSONObject();
		data.put(listName, rows);
		data.put("listPageNo", no);
		data.put("countInPage", rows.size());
		data.put("listPageCount", (all.size() + size - 1) / size);
		data.put("totalCount", all.size());
		return answer("100000", "success", data);
	}

	private static List<JSONObject> records(String key) {
		List<JSONObject> kept = RECORDS.getOrDefault(key, new ArrayList<JSONObject>());
		synchronized (kept) {
			return new ArrayList<JSONObject>(kept);
		}
	}

	private static String answer(String code, String msg, Object data) {
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		answer.put("msg", msg);
		answer.put("data", data);
		return answer.toJSONString();
	}
}
