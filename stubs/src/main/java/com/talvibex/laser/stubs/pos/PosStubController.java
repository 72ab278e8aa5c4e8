// Stands in for the POS system's retail api that 346_ims reads (the store sales of a time window, at
// the address saved under code cdp_order in cdp_open_api_url); served by the program under /stubs/pos/.
package com.talvibex.laser.stubs.pos;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small POS: the stores' sales are put into it one by one (POST /stubs/pos/retail/put, the sale as
 * the retail api gives it: docno, billdate yyyyMMdd, store, vip, item, payitem, itempay, emps ...); the
 * retail api (POST /stubs/pos/retail?dateb=&datee=&page=&rows=) answers {"list": [...], "total": n}
 * with the sales whose bill day lies within the window's days, rows a page.
 */
@RestController
public class PosStubController {

	private static final List<Map<String, Object>> SALES = new CopyOnWriteArrayList<Map<String, Object>>();

	@PostMapping("/stubs/pos/retail/put")
	public ResponseEntity<String> put(@RequestBody(required = false) String body) {
		Map<String, Object> sale = null == body ? null : JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (null == sale || null == sale.get("docno") || null == sale.get("billdate")) {
			return ResponseEntity.status(HttpStatus.BAD_REQUEST).contentType(MediaType.TEXT_PLAIN).body("docno and billdate are required");
		}
		SALES.add(sale);
		return ResponseEntity.ok().contentType(MediaType.TEXT_PLAIN).body(String.valueOf(SALES.size()));
	}

	@PostMapping("/stubs/pos/retail")
	public ResponseEntity<String> retail(@RequestParam("dateb") String dateb, @RequestParam("datee") String datee,
			@RequestParam(value = "page", defaultValue = "1") int page, @RequestParam(value = "rows", defaultValue = "50") int rows) {
		String from = day(dateb);
		String to = day(datee);
		if (from.length() != 8 || to.length() != 8) {
			return ResponseEntity.status(HttpStatus.BAD_REQUEST).contentType(MediaType.TEXT_PLAIN).body("dateb and datee are yyyy-MM-dd HH:mm:ss");
		}
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> sale : SALES) {
			String billdate = String.valueOf(sale.get("billdate"));
			if (billdate.compareTo(from) >= 0 && billdate.compareTo(to) <= 0) {
				found.add(sale);
			}
		}
		int start = Math.max(0, (page - 1) * rows);
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("list", found.subList(Math.min(start, found.size()), Math.min(start + rows, found.size())));
		res.put("total", found.size());
		return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(JsonUtil.buildNormalBinder().toJson(res));
	}

	/** yyyy-MM-dd HH:mm:ss -> yyyyMMdd */
	private static String day(String date) {
		String d = date.trim();
		return d.length() < 10 ? d : d.substring(0, 10).replace("-", "");
	}
}
