// Stands in for the JBS SAP gateway that 479_sap posts its messages to ({"header": {interface_id,
// message_id, sender, receiver, dtsend}, "data": {...}}, at the "url" of the data setting
// 2019071800001392-jbs_sap-jbs_sap, and the invoice service at the "url" of ...-jbs_inv-jbs_inv);
// served by the program under /stubs/sap/jbs/.
package com.talvibex.laser.stubs.sap;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small SAP behind the JBS gateway. Every message is kept under its interface (the header's
 * interface_id, else the path after /stubs/sap/jbs/); the answers:
 * os_mpf_if_sc_006 (STO) a purchase order number per item ({"data":{"PO":[{EBELN, MATNR, WERKS}]}});
 * os_mpf_if_sc_010 (purchase requisition) {"PREQ_NUMB": n}, or its messages without items;
 * os_mpf_if_sc_005 (material move) books each item's ENTRY_QNT on the stock of PLANT/MATERIAL/STGE_LOC
 * (issue move types 201, 221, 261, 551 take it off);
 * os_mpf_if_sc_008 (stock) {"data":{"stock":[{material, Plant, SLoc, Batch, Quantity, Unit}]}} from that stock, of the
 * plants asked for (Plant Low) if any; it keeps no batches (the moves send none), so Batch is empty;
 * the deliveries' confirmations (oa_mpf_if_sc_002/004) and the sales sums (oa_mpf_if_otc_001/002)
 * {"data":{"status":"S","items":n}}; an invoice (path invoice) {"requestionNo", "invoices": []}.
 * A message without data answers 400, an unknown interface 404.
 * GET /stubs/sap/jbs/received?interfaceId= lists the data an interface got.
 */
@RestController
public class JbsSapStubController {

	private static final Map<String, List<Object>> RECEIVED = new ConcurrentHashMap<String, List<Object>>();

	/** plant|material|storage location -> [quantity, unit] */
	private static final Map<String, Object[]> STOCK = new ConcurrentHashMap<String, Object[]>();

	private static final AtomicLong NUMBERS = new AtomicLong(4500000000L);

	private static final List<String> ISSUES = Arrays.asList("201", "221", "261", "551");

	private static final List<String> ACKNOWLEDGED = Arrays.asList("oa_mpf_if_sc_002", "oa_mpf_if_sc_004",
			"oa_mpf_if_otc_001", "oa_mpf_if_otc_002");

	@PostMapping({ "/stubs/sap/jbs", "/stubs/sap/jbs/", "/stubs/sap/jbs/{path}" })
	@SuppressWarnings("unchecked")
	public ResponseEntity<String> message(@PathVariable(value = "path", required = false) String path,
			@RequestBody(required = false) String body) {
		Map<String, Object> message = null == body || body.trim().isEmpty() ? null
				: JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		Map<String, Object> header = null == message ? null : (Map<String, Object>) message.get("header");
		String function = null != header && null != header.get("interface_id") ? String.valueOf(header.get("interface_id")) : path;
		if (null == message) {
			return answer(HttpStatus.BAD_REQUEST, "message", "no message");
		}
		Object data = null == header ? message : message.get("data");
		if (!(data instanceof Map)) {
			return answer(HttpStatus.BAD_REQUEST, "message", "no data");
		}
		Map<String, Object> dataMap = (Map<String, Object>) data;
		List<Map<String, Object>> items = items(dataMap.get("item"));
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		if ("os_mpf_if_sc_006".equals(function)) {
			keep(function, dataMap);
			List<Map<String, Object>> po = new ArrayList<Map<String, Object>>();
			String ebeln = String.valueOf(NUMBERS.incrementAndGet());
			for (Map<String, Object> item : items) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("EBELN", ebeln);
				row.put("MATNR", item.get("material"));
				row.put("WERKS", item.get("plant"));
				po.add(row);
			}
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("PO", po);
			res.put("data", out);
		} else if ("os_mpf_if_sc_010".equals(function)) {
			keep(function, dataMap);
			if (items.isEmpty()) {
				Map<String, Object> msg = new LinkedHashMap<String, Object>();
				msg.put("TYPE", "E");
				msg.put("MESSAGE", "no item");
				res.put("message", Arrays.asList(msg));
			} else {
				res.put("PREQ_NUMB", String.valueOf(NUMBERS.incrementAndGet()));
			}
		} else if ("os_mpf_if_sc_005".equals(function)) {
			keep(function, dataMap);
			for (Map<String, Object> item : items) {
				String key = item.get("PLANT") + "|" + item.get("MATERIAL") + "|" + item.get("STGE_LOC");
				BigDecimal qty = new BigDecimal(String.valueOf(null == item.get("ENTRY_QNT") ? "0" : item.get("ENTRY_QNT")));
				if (ISSUES.contains(String.valueOf(item.get("MOVE_TYPE"))))
					qty = qty.negate();
				Object[] was = STOCK.get(key);
				STOCK.put(key, new Object[] { null == was ? qty : ((BigDecimal) was[0]).add(qty), item.get("ENTRY_UOM") });
			}
			res.put("data", ack(items.size()));
		} else if ("os_mpf_if_sc_008".equals(function)) {
			keep(function, dataMap);
			List<Map<String, Object>> stock = new ArrayList<Map<String, Object>>();
			List<Object> plants = new ArrayList<Object>();
			for (Map<String, Object> plant : items(dataMap.get("Plant")))
				plants.add(plant.get("Low"));
			for (Map.Entry<String, Object[]> e : STOCK.entrySet()) {
				String[] key = e.getKey().split("\\|", -1);
				if (!plants.isEmpty() && !plants.contains(key[0]))
					continue;
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("material", key[1]);
				row.put("Plant", key[0]);
				row.put("SLoc", key[2]);
				row.put("Batch", "");
				row.put("Quantity", e.getValue()[0].toString());
				row.put("Quantity_BLOCK", "0");
				row.put("Unit", e.getValue()[1]);
				stock.add(row);
			}
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("stock", stock);
			res.put("data", out);
		} else if (ACKNOWLEDGED.contains(function)) {
			keep(function, dataMap);
			res.put("data", ack(items.size()));
		} else if ("invoice".equals(function)) {
			keep(function, dataMap);
			res.put("requestionNo", dataMap.get("requestionNo"));
			res.put("sellerTaxNo", dataMap.get("sellerTaxNo"));
			res.put("source", dataMap.get("memo"));
			res.put("invoices", new ArrayList<Object>());
		} else {
			return answer(HttpStatus.NOT_FOUND, "message", "unknown interface: " + function);
		}
		return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(JsonUtil.buildNormalBinder().toJson(res));
	}

	@GetMapping("/stubs/sap/jbs/received")
	public ResponseEntity<String> received(@RequestParam("interfaceId") String interfaceId) {
		List<Object> got = RECEIVED.get(interfaceId);
		return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON)
				.body(JsonUtil.buildNormalBinder().toJson(null == got ? new ArrayList<Object>() : got));
	}

	private static void keep(String function, Map<String, Object> data) {
		RECEIVED.computeIfAbsent(function, k -> new CopyOnWriteArrayList<Object>()).add(data);
	}

	private static Map<String, Object> ack(int items) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("status", "S");
		out.put("items", items);
		return out;
	}

	/** the items of a message: a list of rows, or one row */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> items(Object item) {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		if (item instanceof List) {
			for (Object o : (List<Object>) item)
				if (o instanceof Map)
					items.add((Map<String, Object>) o);
		} else if (item instanceof Map) {
			items.add((Map<String, Object>) item);
		}
		return items;
	}

	private static ResponseEntity<String> answer(HttpStatus status, String key, String text) {
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put(key, text);
		return ResponseEntity.status(status).contentType(MediaType.APPLICATION_JSON).body(JsonUtil.buildNormalBinder().toJson(res));
	}
}
