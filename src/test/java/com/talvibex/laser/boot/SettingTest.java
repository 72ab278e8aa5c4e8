package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * Basic settings (118_basicsetting, 119_service: bs.*), configuration sets (406_pconfig: pc.pconfig.*)
 * and sensitive words (504_sw: sw.*) through the router. Every test works in a tenant of its own; the
 * city cache reads the fixed tenant "11111111", so that test uses area codes of its own.
 */
class SettingTest extends BeanCall {

	private final String tenant = "T" + System.nanoTime();

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(String body) throws Exception {
		Object o = read(body);
		return (List<Map<String, Object>>) (o instanceof Map ? ((Map<String, Object>) o).get("list") : o);
	}

	/**
	 * One bs.* record through its jobs: save, page query, get by code, update, state, delete.
	 * prefix "bs.brand.", name "Brand", the record's id and code properties, and one text property
	 * the update changes.
	 */
	private void cycle(String prefix, String name, String id, String code, String text) throws Exception {
		String domain = "bs" + name + "Domain";
		String codeValue = code.substring(0, 2) + tenant;
		String saved = call(prefix + "save" + name, domain, bean("tenantCode", tenant, code, codeValue, text, "a"));
		assertTrue(!saved.contains("error_response"), saved);
		List<Map<String, Object>> page = rows(call(prefix + "query" + name + "Page", "map", bean("tenantCode", tenant)));
		assertEquals(1, page.size(), name);
		String key = String.valueOf(page.get(0).get(id));
		Map<String, Object> byCode = map(call(prefix + "get" + name + "ByCode", "map",
				bean("tenantCode", tenant, code, codeValue)));
		assertEquals(key, String.valueOf(byCode.get(id)));
		call(prefix + "update" + name, domain, bean(id, key, "tenantCode", tenant, text, "b"));
		call(prefix + "update" + name + "State", id, key, "dataState", "1", "oldDataState", "0");
		Map<String, Object> got = map(call(prefix + "get" + name, id, key));
		assertEquals("b", got.get(text), name);
		assertEquals(1, got.get("dataState"), name);
		call(prefix + "delete" + name, id, key);
		assertEquals("", call(prefix + "get" + name, id, key), name);
	}

	@Test
	void brandsRelationsPartsnamesCollectionsWarehousesAndTreeNodes() throws Exception {
		cycle("bs.brand.", "Brand", "brandId", "brandCode", "brandName");
		cycle("bs.brandRelation.", "BrandRelation", "brandRelationId", "brandRelationCode", "brandName");
		cycle("bs.partsname.", "Partsname", "partsnameId", "partsnameCode", "partsnameName");
		cycle("bs.coll.", "Coll", "collId", "collCode", "collTitle");
		cycle("bs.warehouse.", "Warehouse", "warehouseId", "warehouseCode", "warehouseName");
		cycle("bs.pntree.", "Pntree", "pntreeId", "pntreeCode", "pntreeName");
	}

	@Test
	void roadsByIdAndCode() throws Exception {
		String code = call("bs.road.saveRoad", "bsRoadDomain", bean("tenantCode", tenant, "roadName", "中山路"));
		String last = call("bs.road.saveRoadBatch", "bsRoadDomainList", Arrays.asList(
				bean("tenantCode", tenant, "roadName", "长江路"), bean("tenantCode", tenant, "roadName", "北京东路")));
		assertEquals(3, rows(call("bs.road.queryRoadPage", "map", bean("tenantCode", tenant))).size());
		Map<String, Object> road = map(call("bs.road.getRoadByCode", "tenantCode", tenant, "RoadCode", code));
		String id = String.valueOf(road.get("roadId"));
		call("bs.road.updateRoad", "bsRoadDomain", bean("roadId", id, "tenantCode", tenant, "roadName", "中山北路"));
		call("bs.road.updateRoadStateByCode", "tenantCode", tenant, "RoadCode", code, "dataState", "1",
				"oldDataState", "0");
		road = map(call("bs.road.getRoad", "RoadId", id));
		assertEquals("中山北路", road.get("roadName"));
		assertEquals(1, road.get("dataState"));
		call("bs.road.deleteRoadByCode", "tenantCode", tenant, "RoadCode", last);
		call("bs.road.deleteRoad", "RoadId", id);
		assertEquals(1, rows(call("bs.road.queryRoadPage", "map", bean("tenantCode", tenant))).size());
		assertEquals("bs.BASIC_SETTING.BsRoadServiceImpl.saveRoad.checkRoad",
				error(call("bs.road.saveRoad", "bsRoadDomain", bean("roadName", "x"))).get("subCode"));
	}

	/** provinces and areas come in by the division import (their single saves also send an event) */
	@Test
	void divisionImportFillsProvincesAndAreas() throws Exception {
		String p = String.valueOf(System.nanoTime() % 100000 + 100);
		call("bs.province.saveAdministrativeDivisions", "json", json(Arrays.asList(bean("code", p, "name", "江苏省",
				"children", Arrays.asList(bean("code", p + "01", "name", "南京市", "children",
						Arrays.asList(bean("code", p + "0102", "name", "玄武区"), bean("code", p + "0104", "name", "秦淮区"))))))));
		Map<String, Object> province = map(call("bs.province.getProvinceByCode", "map",
				bean("tenantCode", "00000000", "provinceCode", p)));
		assertEquals("江苏省", province.get("provincName"));
		List<Map<String, Object>> towns = rows(call("bs.area.queryAreaPage", "map",
				bean("tenantCode", "00000000", "areaParentCode", p + "01")));
		assertEquals(2, towns.size());
		String id = String.valueOf(towns.get(0).get("areaId"));
		call("bs.area.updateAreaState", "areaId", id, "dataState", "1", "oldDataState", "0");
		assertEquals(1, map(call("bs.area.getArea", "areaId", id)).get("dataState"));
		call("bs.area.updateByAreaRemark", "map", bean("tenantCode", "00000000", "areaCode", p + "0104", "areaRemark", "hot"));
		assertEquals("hot", map(call("bs.area.getAreaByCode", "map",
				bean("tenantCode", "00000000", "areaCode", p + "0104"))).get("areaRemark"));
		call("bs.area.delAreaByCode", "map", bean("tenantCode", "00000000", "areaCode", p + "0104"));
		call("bs.province.updateProvinceState", "provinceId", String.valueOf(province.get("provinceId")),
				"dataState", "1", "oldDataState", "0");
		call("bs.province.delProvinceByCode", "map", bean("tenantCode", "00000000", "provinceCode", p));
		assertEquals("", call("bs.province.getProvince", "provinceId", String.valueOf(province.get("provinceId"))));
	}

	@Test
	void sensitiveWordsJobs() throws Exception {
		String code = call("sw.swSensitiveword.saveSensitiveword", "swSensitivewordDomain",
				bean("tenantCode", tenant, "swWords", "赌博"));
		call("sw.swSensitiveword.saveSensitivewordBatch", "swSensitivewordDomainList", Arrays.asList(
				bean("tenantCode", tenant, "swWords", "诈骗"), bean("tenantCode", tenant, "swWords", "传销")));
		assertEquals(3, rows(call("sw.swSensitiveword.querySensitivewordPage", "map", bean("tenantCode", tenant))).size());
		Map<String, Object> word = map(call("sw.swSensitiveword.getSensitivewordByCode", "tenantCode", tenant, "swCode", code));
		String id = String.valueOf(word.get("swId"));
		call("sw.swSensitiveword.updateSensitiveword", "swSensitivewordDomain",
				bean("swId", id, "tenantCode", tenant, "swCode", code, "swWords", "赌钱"));
		call("sw.swSensitiveword.updateSensitivewordStateByCode", "tenantCode", tenant, "swCode", code,
				"dataState", "1", "oldDataState", "0");
		word = map(call("sw.swSensitiveword.getSensitiveword", "swId", id));
		assertEquals("赌钱", word.get("swWords"));
		assertEquals(1, word.get("dataState"));
		call("sw.swSensitiveword.updateSensitivewordState", "swId", id, "dataState", "0", "oldDataState", "1");
		call("sw.swSensitiveword.deleteSensitivewordByCode", "tenantCode", tenant, "swCode", code);
		assertEquals("", call("sw.swSensitiveword.getSensitiveword", "swId", id));
		assertEquals("sw.SwSensitivewordServiceImpl.saveSensitiveword.checkSensitiveword",
				error(call("sw.swSensitiveword.saveSensitiveword", "swSensitivewordDomain", bean("swWords", "x"))).get("subCode"));
	}

	/** the text is checked against the tenant's words the map selects: hits listed, each replaced */
	@Test
	void textCheckedAgainstSensitiveWords() throws Exception {
		call("sw.swSensitiveword.saveSensitivewordBatch", "swSensitivewordDomainList", Arrays.asList(
				bean("tenantCode", tenant, "swWords", "赌博"), bean("tenantCode", tenant, "swWords", "诈骗"),
				bean("tenantCode", tenant, "swWords", "传销")));
		String off = String.valueOf(rows(call("sw.swSensitiveword.querySensitivewordPage", "map",
				bean("tenantCode", tenant, "swWords", "传销"))).get(0).get("swId"));
		call("sw.swSensitiveword.updateSensitivewordState", "swId", off, "dataState", "1", "oldDataState", "0");
		Map<String, Object> r = map(call("sw.swSensitiveword.checkSensitiveword", "map",
				bean("tenantCode", tenant, "dataState", 0), "checkWords", "禁止赌博、诈骗和传销，赌博违法", "replaceWords", "**"));
		assertEquals("禁止**、**和传销，**违法", r.get("checkwords"));
		assertEquals(Arrays.asList("诈骗", "赌博"), Arrays.asList(((String) r.get("sw")).split(",")).stream().sorted().toList());
		r = map(call("sw.swSensitiveword.checkSensitiveword", "map", bean("tenantCode", tenant, "dataState", 0),
				"checkWords", "今天天气好", "replaceWords", "**"));
		assertEquals("今天天气好", r.get("checkwords"));
		assertEquals("", r.get("sw"));
	}

	/** a child's code starts with its depth, and the tree nests children under their parents */
	@Test
	void productTreeAsTheCodeBuildsIt() throws Exception {
		String app = "app" + tenant;
		call("bs.pntree.savePntree", "bsPntreeDomain", bean("tenantCode", tenant, "pntreeName", "家电",
				"appmanageIcode", app, "pntreeType", "goods"));
		call("bs.pntree.savePntree", "bsPntreeDomain", bean("tenantCode", tenant, "pntreeName", "服装",
				"appmanageIcode", app, "pntreeType", "goods"));
		Map<String, Object> root = map(call("bs.pntree.getPntreeByName", "pntreeName", "家电", "tenantCode", tenant));
		String rootCode = (String) root.get("pntreeCode");
		assertTrue(rootCode.startsWith("1"));
		assertEquals("-1", root.get("pntreeParentcode"));
		call("bs.pntree.savePntree", "bsPntreeDomain", bean("tenantCode", tenant, "pntreeName", "冰箱",
				"pntreeParentcode", rootCode, "appmanageIcode", app, "pntreeType", "goods"));
		Map<String, Object> child = map(call("bs.pntree.getPntreeByName", "pntreeName", "冰箱", "tenantCode", tenant));
		String childCode = (String) child.get("pntreeCode");
		assertTrue(childCode.startsWith("2"));
		assertEquals(2, child.get("pntreeStep"));
		call("bs.pntree.savePntree", "bsPntreeDomain", bean("tenantCode", tenant, "pntreeName", "双门冰箱",
				"pntreeParentcode", childCode, "appmanageIcode", app, "pntreeType", "goods"));

		List<Map<String, Object>> tree = rows(call("bs.pntree.queryPntreeList", "appmanageIcode", app, "pntreeType", "goods"));
		assertEquals(2, tree.size());
		Map<String, Object> top = tree.stream().filter(t -> rootCode.equals(t.get("pntreeCode"))).findFirst().get();
		@SuppressWarnings("unchecked")
		Map<String, Object> second = ((List<Map<String, Object>>) top.get("children")).get(0);
		assertEquals("冰箱", second.get("pntreeName"));
		@SuppressWarnings("unchecked")
		Map<String, Object> third = ((List<Map<String, Object>>) second.get("children")).get(0);
		assertEquals("双门冰箱", third.get("pntreeName"));
		assertTrue(((String) third.get("pntreeCode")).startsWith("3"));
		assertEquals(1, rows(call("bs.pntree.getChildByPntree", "map", bean("pntreeCode", rootCode))).size());
		assertEquals("", call("bs.pntree.queryPntreeList", "appmanageIcode", "app-none" + tenant, "pntreeType", "goods"));
		assertEquals("bs.BASIC_SETTING.BsPntreeServiceImpl.delPntreeModelByCode.num",
				error(call("bs.pntree.delPntreeByCode", "map", bean("tenantCode", tenant, "pntreeCode", "none"))).get("subCode"));

		// brands under a tree node are found through the brand-node relations
		String brand = call("bs.brand.saveBrand", "bsBrandDomain", bean("tenantCode", tenant, "brandName", "海尔"));
		call("bs.brand.saveBrand", "bsBrandDomain", bean("tenantCode", tenant, "brandName", "美的"));
		call("bs.brandRelation.saveBrandRelation", "bsBrandRelationDomain", bean("tenantCode", tenant,
				"brandCode", brand, "pntreeCode", childCode));
		List<Map<String, Object>> brands = rows(call("bs.brand.queryBrandByPntree", "map",
				bean("tenantCode", tenant, "pntreeCode", childCode)));
		assertEquals(1, brands.size());
		assertEquals("海尔", brands.get(0).get("brandName"));
		assertEquals("美的", map(call("bs.brand.getBrandByName", "brandName", "美的", "tenantCode", tenant)).get("brandName"));
	}

	/** the area caches: per province the areas with their children, per first letter the cities */
	@Test
	void areaCachesBuiltFromTheAreas() throws Exception {
		String p = String.valueOf(System.nanoTime() % 100000 + 100);
		call("bs.area.saveAreaList", "bsAreaDomains", Arrays.asList(
				bean("tenantCode", "11111111", "areaCode", p + "01", "areaName", "南京市", "areaParentCode", "-1", "provinceCode", p),
				bean("tenantCode", "11111111", "areaCode", p + "02", "areaName", "无锡市", "areaParentCode", "-1", "provinceCode", p),
				bean("tenantCode", "11111111", "areaCode", p + "0102", "areaName", "玄武区", "areaParentCode", p + "01", "provinceCode", p)));
		call("bs.province.queryCityCache");
		assertTrue(DisUtil.getRemotMap("cityCache_key", "N").contains("\"areaCode\":\"" + p + "01\""));
		assertTrue(DisUtil.getRemotMap("cityCache_key", "W").contains("\"areaCode\":\"" + p + "02\""));
		assertTrue(!DisUtil.getRemotMap("cityCache_key", "X").contains("\"areaCode\":\"" + p + "0102\""));

		call("bs.province.queryProvinceAreaCache");
		List<Map<String, Object>> areas = rows(DisUtil.getRemotMap("areaCache_key", p));
		assertEquals(3, areas.size());
		Map<String, Object> nanjing = areas.stream().filter(a -> (p + "01").equals(a.get("areaCode"))).findFirst().get();
		assertEquals(p + "0102", ((List<?>) nanjing.get("children")).stream().map(c -> ((Map<?, ?>) c).get("areaCode"))
				.findFirst().get());

		assertEquals("bs.BASIC_SETTING.BsAreaServiceImpl.saveAreaListModel",
				error(call("bs.area.saveAreaList", "bsAreaDomains", Arrays.asList())).get("subCode"));
		assertEquals(0, map(call("bs.area.queryAreaPage", "map", bean("tenantCode", "11111111"))).get("total"));
	}

	@Test
	void configurationSetsTypesAndValuesJobs() throws Exception {
		call("pc.pconfig.savePConfigSetType", "pcPConfigSetTypeDomainBean", bean("tenantCode", tenant, "settypeType", "tab"));
		Map<String, Object> type = rows(call("pc.pconfig.queryPConfigSetTypePage", "map", bean("tenantCode", tenant))).get(0);
		String typeId = String.valueOf(type.get("settypeId"));
		call("pc.pconfig.updatePConfigSetType", "pcPConfigSetTypeDomainBean", bean("settypeId", typeId, "settypeName", "页签"));
		call("pc.pconfig.updatePConfigSetTypeState", "settypeId", typeId, "dataState", "1", "oldDataState", "0");
		assertEquals("页签", map(call("pc.pconfig.getPConfigSetType", "settypeId", typeId)).get("settypeName"));
		call("pc.pconfig.deletePConfigSetType", "settypeId", typeId);

		call("pc.pconfig.savePConfigSet", "pcPConfigSetDomainBean", bean("tenantCode", tenant, "pconfigsetKey", "k" + tenant,
				"pconfigsetScope", "s", "pconfigsetType", "t"));
		Map<String, Object> set = map(call("pc.pconfig.queryPConfigSet", "map", bean("pconfigsetKey", "k" + tenant)));
		String setId = String.valueOf(set.get("pconfigsetId"));
		call("pc.pconfig.updatePConfigSet", "pcPConfigSetDomainBean", bean("pconfigsetId", setId, "pconfigsetName", "名"));
		call("pc.pconfig.updatePConfigSetState", "pconfigsetId", setId, "dataState", "1", "oldDataState", "0");
		assertEquals("名", map(call("pc.pconfig.getPConfigSet", "pconfigsetId", setId)).get("pconfigsetName"));
		call("pc.pconfig.deletePConfigSet", "pconfigsetId", setId);
		assertEquals("", call("pc.pconfig.getPConfigSet", "pconfigsetId", setId));

		call("pc.pconfig.savePConfigValue", "pcPConfigValueDomainBean", bean("tenantCode", tenant, "userCode", tenant,
				"appmanageAppkey", "k1", "pconfigsetKey", "k", "pconfigsetScope", "s", "pconfigsetType", "t",
				"pconfigvalueValue", "v1"));
		Map<String, Object> value = rows(call("pc.pconfig.queryPConfigValuePage", "map", bean("userCode", tenant))).get(0);
		String valueId = String.valueOf(value.get("pconfigvalueId"));
		call("pc.pconfig.updatePConfigValue", "pcPConfigValueDomainBean", bean("pconfigvalueId", valueId,
				"pconfigsetKey", "k", "pconfigsetScope", "s", "pconfigsetType", "t", "pconfigvalueValue", "v2"));
		call("pc.pconfig.updatePConfigValueState", "pconfigvalueId", valueId, "dataState", "1", "oldDataState", "0");
		assertEquals("v2", call("pc.pconfig.getPConfigValueValue", "pconfigsetKey", "k", "pconfigsetScope", "s",
				"userCode", tenant, "appmanageAppkey", "k1", "pconfigsetType", "t", "getEdit", "0"));
		call("pc.pconfig.deletePConfigValue", "pconfigvalueId", valueId);
		assertEquals("", call("pc.pconfig.getPConfigValue", "pconfigvalueId", valueId));
		assertEquals("pc.PCONFIG.PConfigValueServiceImpl.savePConfigValue.checkPConfigValue",
				error(call("pc.pconfig.savePConfigValueList", "pcvList", Arrays.asList(), "userCode", tenant)).get("subCode"));

		// saved again without audit (bizType 0) under one appkey: the same key of another appkey stays
		for (String appkey : Arrays.asList("k2", "k3", "k3"))
			call("pc.pconfig.savePConfigValueList", "pcvList", Arrays.asList(bean("tenantCode", tenant, "userCode", tenant,
					"appmanageAppkey", appkey, "pconfigsetKey", "k", "pconfigsetScope", "s", "pconfigsetType", "t",
					"pconfigvalueValue", appkey, "bizType", "0")), "userCode", tenant);
		assertEquals("k2", call("pc.pconfig.getPConfigValueValue", "pconfigsetKey", "k", "pconfigsetScope", "s",
				"userCode", tenant, "appmanageAppkey", "k2", "pconfigsetType", "t", "getEdit", "0"));
	}

	/**
	 * A value saved for audit waits in the audit state; passing the audit releases it and puts the
	 * pending edit values of its child settings in force. Values read back per tab channel; a wallet
	 * template goes to the css cache.
	 */
	@Test
	void configurationValuesAuditedReleasedAndCached() throws Exception {
		String ch = "ch" + tenant, app = "app" + tenant, type = "pay" + tenant;
		call("pc.pconfig.savePConfigSet", "pcPConfigSetDomainBean", bean("tenantCode", tenant, "pconfigsetKey", ch,
				"settypeType", "tab", "pconfigsetScope", "channel", "pconfigsetType", type, "pconfigsetIsauth", "1"));
		call("pc.pconfig.savePConfigSet", "pcPConfigSetDomainBean", bean("tenantCode", tenant, "pconfigsetKey", app,
				"settypeType", "tabchannel", "pconfigsetScope", ch, "pconfigsetType", type));
		call("pc.pconfig.savePConfigSet", "pcPConfigSetDomainBean", bean("tenantCode", tenant, "pconfigsetKey", "appId",
				"settypeType", "text", "pconfigsetScope", app, "pconfigsetType", type));
		List<Map<String, Object>> tabs = rows(call("pc.pconfig.queryPConfigSetList", "map", bean("pconfigsetKey", ch)));
		assertEquals(app, ((Map<?, ?>) ((List<?>) tabs.get(0).get("pcPConfigSetReDomainBeanList")).get(0)).get("pconfigsetKey"));

		Map<String, Object> appId = bean("tenantCode", tenant, "userCode", tenant, "appmanageAppkey", "k1", "pconfigsetKey",
				"appId", "pconfigsetScope", app, "pconfigsetType", type, "pconfigvalueValue", "wx1", "bizType", "0");
		call("pc.pconfig.savePConfigValueList", "pcvList", Arrays.asList(appId), "userCode", tenant);
		appId.put("pconfigvalueValue", "wx2");
		appId.put("bizType", "1");
		call("pc.pconfig.savePConfigValueList", "pcvList", Arrays.asList(appId), "userCode", tenant);
		assertEquals("wx1", call("pc.pconfig.getPConfigValueValue", "pconfigsetKey", "appId", "pconfigsetScope", app,
				"userCode", tenant, "appmanageAppkey", "k1", "pconfigsetType", type, "getEdit", "0"));
		assertEquals("wx2", call("pc.pconfig.getPConfigValueValue", "pconfigsetKey", "appId", "pconfigsetScope", app,
				"userCode", tenant, "appmanageAppkey", "k1", "pconfigsetType", type, "getEdit", "1"));

		call("pc.pconfig.savePConfigValue", "pcPConfigValueDomainBean", bean("tenantCode", tenant, "userCode", tenant,
				"appmanageAppkey", "k1", "pconfigsetKey", ch, "pconfigsetScope", "channel", "pconfigsetType", type,
				"pconfigvalueValue", "on", "bizType", "1", "pconfigsetIsauth", "1", "pconfigsetIsconfirm", "0"));
		Map<String, Object> parent = rows(call("pc.pconfig.queryPConfigValueList", "map", bean("pconfigsetKey", ch))).get(0);
		assertEquals(1, parent.get("dataState"));
		call("pc.pconfig.updatePConfigReleaseValue", "map", bean("bizType", "auth", "dataState", "1",
				"pconfigvalueId", parent.get("pconfigvalueId"), "memo", "ok"));
		assertEquals(0, map(call("pc.pconfig.getPConfigValue", "pconfigvalueId",
				String.valueOf(parent.get("pconfigvalueId")))).get("dataState"));
		assertEquals("wx2", call("pc.pconfig.getPConfigValueValue", "pconfigsetKey", "appId", "pconfigsetScope", app,
				"userCode", tenant, "appmanageAppkey", "k1", "pconfigsetType", type, "getEdit", "0"));

		Map<String, Object> byChannel = map(call("pc.pconfig.queryPConfigValuesByCondition", "pconfigsetType", type,
				"appkey", "k1", "channelType", "channel", "channel", ch));
		assertEquals("wx2", byChannel.get(type + "_k1_channel_" + ch + "_appId"));
		assertEquals("wx2", map(call("pc.pconfig.queryPConfigValues")).get(type + "_k1_channel_" + ch + "_appId"));

		call("pc.pconfig.savePConfigValueList", "pcvList", Arrays.asList(bean("tenantCode", tenant, "userCode", tenant,
				"appmanageAppkey", "k1", "pconfigsetKey", "钱包模板", "pconfigsetScope", "wallet", "pconfigsetType", "css",
				"pconfigvalueValue", "/css/" + tenant + ".css", "bizType", "0")), "userCode", tenant);
		assertEquals("/css/" + tenant + ".css", DisUtil.getRemotMap("PcOauthTokenCss-pro", "k1_" + tenant + "_0"));
		assertNull(DisUtil.getRemotMap("PcOauthTokenCss-pro", "k1_" + tenant + "_1"));
		call("pc.pconfig.deletePConfigValueByConfig", "map", bean("userCode", tenant, "pconfigsetScope", "wallet"));
		assertEquals("", call("pc.pconfig.getPConfigValueValue", "pconfigsetKey", "钱包模板", "pconfigsetScope", "wallet",
				"userCode", tenant, "appmanageAppkey", "k1", "pconfigsetType", "css", "getEdit", "0"));
	}
}
