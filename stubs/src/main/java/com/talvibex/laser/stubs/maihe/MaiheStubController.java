// Stands in for the maihe ESB's SAP material check that 317_ext's mh.busRsGoods.checkSkuByESB posts to (its
// Esbfacade posts {IT_MATNR: [...]} with Basic authorization to the tenant's setting EsbGoodsUrl); served
// under /stubs/maihe/.
package com.talvibex.laser.stubs.maihe;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/maihe/esb/goods (any query after it): without Basic authorization key:secret it answers
 * E_MSG only; else ET_DATA with one row per non-blank material number sent (MATNR, and MTART "FERT");
 * no non-blank material number: E_MSG only (the bridge's failure).
 */
@RestController
public class MaiheStubController {

	@PostMapping(value = "/stubs/maihe/esb/goods", produces = "application/json;charset=UTF-8")
	public String goods(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestBody(required = false) String body) {
		JSONObject answer = new JSONObject();
		String basic = null == authorization || !authorization.startsWith("Basic ") ? ""
				: new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
		if (basic.indexOf(':') < 1 || basic.endsWith(":")) {
			answer.put("E_MSG", "authorization required");
			return answer.toJSONString();
		}
		JSONObject request = JSONObject.parseObject(null == body || body.isEmpty() ? "{}" : body);
		JSONArray asked = request.getJSONArray("IT_MATNR");
		JSONArray rows = new JSONArray();
		for (int i = 0; null != asked && i < asked.size(); i++) {
			String matnr = asked.getString(i);
			if (null == matnr || matnr.trim().isEmpty())
				continue;
			JSONObject row = new JSONObject();
			row.put("MATNR", matnr.trim());
			row.put("MTART", "FERT");
			rows.add(row);
		}
		if (rows.isEmpty()) {
			answer.put("E_MSG", "IT_MATNR required");
			return answer.toJSONString();
		}
		answer.put("ET_DATA", rows);
		return answer.toJSONString();
	}
}
