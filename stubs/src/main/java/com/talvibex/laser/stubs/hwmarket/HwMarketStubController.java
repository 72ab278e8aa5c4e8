// Stands in for the cloud marketplace licence api that 341_saas's HwSaasServiceImpl calls
// (licence activate and heartbeat); served by the program under /stubs/hwmarket/license/.
package com.talvibex.laser.stubs.hwmarket;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A licence server that always refuses: every activate or heartbeat answers a licence error
 * naming the licence sent, never the success code.
 */
@RestController
public class HwMarketStubController {

	@PostMapping(value = "/stubs/hwmarket/license/{action}", produces = MediaType.APPLICATION_JSON_VALUE)
	public ResponseEntity<String> license(@PathVariable("action") String action,
			@RequestBody(required = false) String body) {
		Object license = null;
		if (null != body && !body.isEmpty()) {
			Map<String, Object> request = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
			license = null == request ? null : request.get("license");
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("error_code", "MKT.0201");
		answer.put("error_msg", "license " + license + " is not valid (" + action + " refused)");
		return ResponseEntity.ok(JsonUtil.buildNormalBinder().toJson(answer));
	}
}
