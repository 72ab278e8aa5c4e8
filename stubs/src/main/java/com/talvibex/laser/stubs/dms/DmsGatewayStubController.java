// Stands in for the DMS master data gateway (eOrder /rest/gateway/masterdata/...) and the WCP open
// api (user tags) that 253_dms's BasicInfoServiceImpl and WcpServiceImpl call; served by the
// program under /stubs/dms/eOrder/ and /stubs/dms/wcp/open/ (settings dms.eorder.url, dms.wcp.url).
package com.talvibex.laser.stubs.dms;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small DMS: the records of each master data list (getorg, getvendors, getstoretype, getinventory
 * ...) are what was put there (POST /stubs/dms/eOrder/records/{list}, a JSON array of rows); a
 * gateway call answers {"returncode":"0","data":[...]} with the rows whose LAST_UPDATE_DATE is not
 * before the request's last_update_date (rows without one always), and keeps each request it gets.
 * A small WCP: a tag made (api/defination/tags, name and optional parentId) gets the next id; the
 * unionIds bound to a known tag (api/defination/tag/openid) are kept with it; an unknown tag or a
 * missing name answers errcode.
 */
@RestController
public class DmsGatewayStubController {

	/** list name -> its rows */
	private static final Map<String, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<String, List<Map<String, Object>>>();
	/** every gateway and WCP request, in order: path and body */
	private static final List<Map<String, Object>> REQUESTS = new CopyOnWriteArrayList<Map<String, Object>>();
	/** tag id -> tag (name, parentId, unionIds) */
	private static final Map<String, Map<String, Object>> TAGS = new ConcurrentHashMap<String, Map<String, Object>>();
	private static final AtomicLong TAG_IDS = new AtomicLong();

	public static List<Map<String, Object>> getRequests() {
		return Collections.unmodifiableList(REQUESTS);
	}

	public static Map<String, Object> getTag(String tagId) {
		return TAGS.get(tagId);
	}

	@PostMapping("/stubs/dms/eOrder/records/{list}")
	public String put(@PathVariable("list") String list, @RequestBody String body) {
		List<Map> rows = JsonUtil.buildNormalBinder().getJsonToList(body, Map.class);
		if (null == rows) {
			return answer("1", "rows are not a JSON array", null);
		}
		List<Map<String, Object>> kept = RECORDS.computeIfAbsent(list, k -> new CopyOnWriteArrayList<Map<String, Object>>());
		for (Map row : rows) {
			kept.add(row);
		}
		return answer("0", "ok", null);
	}

	@PostMapping("/stubs/dms/eOrder/rest/gateway/masterdata/{list}")
	public String masterdata(@PathVariable("list") String list, @RequestBody(required = false) String body) {
		Map<String, Object> req = null == body || body.isEmpty() ? null
				: JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		keep("masterdata/" + list, req);
		String since = null == req || null == req.get("last_update_date") ? null : String.valueOf(req.get("last_update_date"));
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : RECORDS.getOrDefault(list, Collections.<Map<String, Object>>emptyList())) {
			Object changed = row.get("LAST_UPDATE_DATE");
			if (null == since || null == changed || String.valueOf(changed).compareTo(since) >= 0) {
				data.add(row);
			}
		}
		return answer("0", "ok", data);
	}

	@PostMapping("/stubs/dms/wcp/open/api/defination/tags")
	public String createTag(@RequestBody String body) {
		Map<String, Object> req = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		keep("wcp/tags", req);
		if (null == req || null == req.get("name") || String.valueOf(req.get("name")).isEmpty()) {
			return wcpError("40001", "name is required");
		}
		if (null != req.get("parentId") && !TAGS.containsKey(String.valueOf(req.get("parentId")))) {
			return wcpError("40002", "parent tag not found");
		}
		String tagId = String.valueOf(TAG_IDS.incrementAndGet());
		Map<String, Object> tag = new ConcurrentHashMap<String, Object>(req);
		tag.put("unionIds", new CopyOnWriteArrayList<Object>());
		TAGS.put(tagId, tag);
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("errmsg", "ok");
		res.put("tagId", tagId);
		return JsonUtil.buildNormalBinder().toJson(res);
	}

	@SuppressWarnings("unchecked")
	@PostMapping("/stubs/dms/wcp/open/api/defination/tag/openid")
	public String bindTag(@RequestBody String body) {
		Map<String, Object> req = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		keep("wcp/tag/openid", req);
		Map<String, Object> tag = null == req || null == req.get("tagId") ? null : TAGS.get(String.valueOf(req.get("tagId")));
		if (null == tag) {
			return wcpError("40003", "tag not found");
		}
		((List<Object>) tag.get("unionIds")).add(req.get("unionIds"));
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("errmsg", "ok");
		return JsonUtil.buildNormalBinder().toJson(res);
	}

	private static void keep(String path, Map<String, Object> body) {
		Map<String, Object> request = new LinkedHashMap<String, Object>();
		request.put("path", path);
		request.put("body", body);
		REQUESTS.add(request);
	}

	private static String wcpError(String errcode, String errmsg) {
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("errcode", errcode);
		res.put("errmsg", errmsg);
		return JsonUtil.buildNormalBinder().toJson(res);
	}

	private static String answer(String returncode, String msg, Object data) {
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("returncode", returncode);
		res.put("msg", msg);
		res.put("data", data);
		return JsonUtil.buildNormalBinder().toJson(res);
	}
}
