// Stands in for the SIS host that 214_app's BusSisServiceImpl asks for an equipment's materials
// (SapClient.doPostJson of {"equipmentCode"} to its URL); served under /stubs/sanysis/ (setting sany.sis.url).
package com.talvibex.laser.stubs.sanysis;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/sanysis/materials?equCode=&matnr=&partCode=&partName=&parentPartCode=&parentPartName=&belongLevel=&componentsNum=
 * keeps a material of an equipment; POST /stubs/sanysis/equipmentOSBO ({"equipmentCode"}) answers code 0 with the
 * equipment and its kept materials, or code 3 where none is kept.
 */
@RestController
public class SanySisStubController {

	private static final Map<String, JSONObject> EQUIPMENTS = new ConcurrentHashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/sanysis/materials", produces = "application/json;charset=UTF-8")
	public String material(@RequestParam String equCode, @RequestParam String matnr, @RequestParam String partCode,
			@RequestParam String partName, @RequestParam String parentPartCode, @RequestParam String parentPartName,
			@RequestParam Integer belongLevel, @RequestParam Integer componentsNum) {
		JSONObject equipment = EQUIPMENTS.computeIfAbsent(equCode, k -> {
			JSONObject e = new JSONObject();
			e.put("equCode", equCode);
			e.put("matnr", matnr);
			e.put("productModel", equCode);
			e.put("materials", new JSONArray());
			return e;
		});
		JSONObject material = new JSONObject();
		material.put("id", String.valueOf(System.nanoTime()));
		material.put("partCode", partCode);
		material.put("partName", partName);
		material.put("parentPartCode", parentPartCode);
		material.put("parentPartName", parentPartName);
		material.put("belongLevel", belongLevel);
		material.put("componentsNum", componentsNum);
		equipment.getJSONArray("materials").add(material);
		return String.valueOf(equipment.getJSONArray("materials").size());
	}

	@PostMapping(value = "/stubs/sanysis/equipmentOSBO", produces = "application/json;charset=UTF-8")
	public String equipment(@RequestBody String json) {
		JSONObject equipment = EQUIPMENTS.get(String.valueOf(JSONObject.parseObject(json).getString("equipmentCode")));
		JSONObject answer = new JSONObject();
		if (null == equipment) {
			answer.put("code", 3);
			answer.put("message", "no equipment");
			return answer.toJSONString();
		}
		JSONArray data = new JSONArray();
		data.add(equipment);
		answer.put("code", 0);
		answer.put("message", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}
}
