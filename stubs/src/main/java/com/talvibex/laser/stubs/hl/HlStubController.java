// Stands in for the school platform (星河) that 217_laser's DataUserInfoService queries (hl bridge): its
// paged lists of students with their families (synXfStu), school departments (synDepart), grades (synGrade)
// and classes (synClass), each a JSON post of pageNum, pageSize (and parentTelephone for students);
// served by the program under /stubs/hl/.
package com.talvibex.laser.stubs.hl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small school platform: records of a list are put in with {@code /stubs/hl/{list}/add} (a JSON record);
 * a query of a list ({@code /stubs/hl/{list}}, JSON pageNum, pageSize) answers
 * {@code {status, success, message, data: {records, total, current, size, pages}}} with that page of the
 * kept records (students only those of the posted parentTelephone); without pageNum or pageSize it answers
 * status 400, success false. Every query posted to a list is kept as it came ({@code GET /stubs/hl/{list}/queries}).
 */
@RestController
public class HlStubController {

	private static final String P = "/stubs/hl";

	/** list name -> its records as put in */
	private final Map<String, List<JSONObject>> lists = new ConcurrentHashMap<String, List<JSONObject>>();

	/** list name -> the queries posted to it */
	private final Map<String, List<JSONObject>> queries = new ConcurrentHashMap<String, List<JSONObject>>();

	@GetMapping(value = P + "/{list}/queries", produces = "application/json;charset=UTF-8")
	public List<JSONObject> queries(@PathVariable String list) {
		return queries.getOrDefault(list, new ArrayList<JSONObject>());
	}

	@PostMapping(value = P + "/{list}/add", produces = "application/json;charset=UTF-8")
	public String add(@PathVariable String list, @RequestBody JSONObject record) {
		lists.computeIfAbsent(list, k -> new CopyOnWriteArrayList<JSONObject>()).add(record);
		JSONObject answer = new JSONObject();
		answer.put("status", 200);
		answer.put("success", true);
		return answer.toJSONString();
	}

	@PostMapping(value = P + "/{list}", produces = "application/json;charset=UTF-8")
	public String query(@PathVariable String list, @RequestBody JSONObject query) {
		queries.computeIfAbsent(list, k -> new CopyOnWriteArrayList<JSONObject>()).add(query);
		JSONObject answer = new JSONObject();
		Integer pageNum = query.getInteger("pageNum");
		Integer pageSize = query.getInteger("pageSize");
		if (null == pageNum || null == pageSize || pageNum < 1 || pageSize < 1) {
			answer.put("status", 400);
			answer.put("success", false);
			answer.put("message", "pageNum and pageSize are required");
			return answer.toJSONString();
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject record : lists.getOrDefault(list, new ArrayList<JSONObject>())) {
			if (!query.containsKey("parentTelephone") || query.getString("parentTelephone").equals(record.getString("parentTelephone")))
				found.add(record);
		}
		int from = Math.min((pageNum - 1) * pageSize, found.size());
		JSONObject page = new JSONObject();
		page.put("records", found.subList(from, Math.min(from + pageSize, found.size())));
		page.put("total", found.size());
		page.put("current", pageNum);
		page.put("size", pageSize);
		page.put("pages", (found.size() + pageSize - 1) / pageSize);
		answer.put("status", 200);
		answer.put("success", true);
		answer.put("message", "ok");
		answer.put("data", page);
		return answer.toJSONString();
	}
}
