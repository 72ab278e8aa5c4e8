// Stands in for the SAP system that 345_ims calls over RFC (ZFM_INT_9011_GET, the goods code tables);
// served by the program under /stubs/sap/rfc/, the address of the setting sap.rfc.url.
package com.talvibex.laser.stubs.sap;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small SAP: an RFC call is the function's import values as JSON; ZFM_INT_9011_GET (import IM_DATA)
 * answers its export RE_DATA, the code tables as JSON text: large, middle and extended classes
 * (LCLS, MCLS, SCLS), colours, sizes, seasons, units and class matches. Other functions are unknown.
 */
@RestController
public class SapRfcStubController {

	private static final String GOODS_TABLES = "ZFM_INT_9011_GET";

	@PostMapping("/stubs/sap/rfc/{function}")
	public ResponseEntity<String> call(@PathVariable("function") String function, @RequestBody(required = false) String body) {
		Map<String, Object> imports = null == body ? null : JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (!GOODS_TABLES.equals(function)) {
			return answer(HttpStatus.NOT_FOUND, "function not found: " + function);
		}
		if (null == imports || !imports.containsKey("IM_DATA")) {
			return answer(HttpStatus.BAD_REQUEST, "import IM_DATA missing");
		}
		Map<String, Object> tables = new LinkedHashMap<String, Object>();
		tables.put("LCLS", rows("LABOR", "LBTXT", "01", "女装", "02", "童装"));
		tables.put("MCLS", rows("MATKL", "WGBEZ", "0101", "连衣裙", "0102", "外套"));
		tables.put("SCLS", rows("EXTWG", "EWBEZ", "010101", "长袖连衣裙", "010201", "羊毛大衣"));
		tables.put("COLOR", rows("J_3ACOL", "TEXT", "001", "黑色", "002", "白色"));
		tables.put("SIZE", rows("JSIZE", "SIZET", "S", "小号", "M", "中号"));
		tables.put("MVGR1", rows("MVGR1", "BEZEI", "A", "春季", "B", "秋季"));
		tables.put("UNIT", rows("MSEHI", "MSEHT", "PC", "件", "ST", "套"));
		tables.put("PLDZ", rows("MATCL", "LTEXT", "0101", "连衣裙", "0102", "外套"));
		Map<String, Object> exports = new LinkedHashMap<String, Object>();
		exports.put("RE_DATA", JsonUtil.buildNormalBinder().toJson(tables));
		return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(JsonUtil.buildNormalBinder().toJson(exports));
	}

	/** two rows of a code table: the code and text columns, then code, text pairs */
	private static List<Map<String, String>> rows(String codeKey, String textKey, String... pairs) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			Map<String, String> row = new LinkedHashMap<String, String>();
			row.put(codeKey, pairs[i]);
			row.put(textKey, pairs[i + 1]);
			list.add(row);
		}
		return list;
	}

	private static ResponseEntity<String> answer(HttpStatus status, String message) {
		return ResponseEntity.status(status).contentType(MediaType.TEXT_PLAIN).body(message);
	}
}
