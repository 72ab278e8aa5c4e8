package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Channel goods (458-468_resources, group "channel goods") through the router: channel goods and
 * SKUs with their records (rs.rsChannlGoods.*), channel goods buying, files, relations, shops and
 * warehouses, goods warehouses, files and relations, goods syncs, sales stock allocation, device
 * info and the crm price sync. Every test works in a tenant of its own.
 */
class ChannelGoodsTest extends RouterCall {

	private static String tenant() {
		return "CG" + System.nanoTime();
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", map))).get("list");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	/** saves one record through the code given and answers the stored rows of the tenant */
	private List<Map<String, Object>> saveAndList(String save, String param, String query, Map<String, Object> domain)
			throws Exception {
		String code = call(save, param, domain);
		assertTrue(code.matches("\\w+"), code);
		return list(query, map("tenantCode", domain.get("tenantCode")));
	}

	@Test
	void channelGoodsBuyIsSavedListedGotAndDeleted() throws Exception {
		String t = tenant();
		String c1 = call("rs.rsChannelgoodsBuy.saveChannelgoodsBuy", "rsChannelgoodsBuyDomain",
				map("tenantCode", t, "goodsCode", "G1", "skuCode", "S1", "channelCode", "C1"));
		String c2 = call("rs.rsChannelgoodsBuy.saveChannelgoodsBuy", "rsChannelgoodsBuyDomain",
				map("tenantCode", t, "goodsCode", "G2", "skuCode", "S2", "channelCode", "C1"));
		assertEquals(2, list("rs.rsChannelgoodsBuy.queryChannelgoodsBuyPage", map("tenantCode", t)).size());
		Map<String, Object> got = obj(call("rs.rsChannelgoodsBuy.getChannelgoodsBuyByCode", "tenantCode", t, "channelgoodsBuyCode", c1));
		assertEquals("G1", got.get("goodsCode"));
		assertEquals(0, got.get("dataState"));
		call("rs.rsChannelgoodsBuy.deleteChannelgoodsBuyByCode", "tenantCode", t, "channelgoodsBuyCode", c2);
		List<Map<String, Object>> rows = list("rs.rsChannelgoodsBuy.queryChannelgoodsBuyPage", map("tenantCode", t));
		assertEquals(1, rows.size());
		assertEquals(c1, rows.get(0).get("channelgoodsBuyCode"));
	}

	@Test
	void channelGoodsFileRelShopAndWhAreSavedAndListed() throws Exception {
		String t = tenant();
		Map<String, Object> d = map("tenantCode", t, "goodsCode", "G1", "channelCode", "C1");
		assertEquals(1, saveAndList("rs.rsChannelgoodsFile.savechannelgoodsFile", "rsChannelgoodsFileDomain",
				"rs.rsChannelgoodsFile.querychannelgoodsFilePage", d).size());
		assertEquals(1, saveAndList("rs.rsChannelgoodsRel.saveChannelgoodsRel", "rsChannelgoodsRelDomain",
				"rs.rsChannelgoodsRel.queryChannelgoodsRelPage", d).size());
		assertEquals(1, saveAndList("rs.rsChannelgoodsShop.saveChannelgoodsShop", "rsChannelgoodsShopDomain",
				"rs.rsChannelgoodsShop.queryChannelgoodsShopPage", d).size());
		List<Map<String, Object>> wh = saveAndList("rs.rsChannelgoodsWh.saveChannelgoodsWh", "rsChannelgoodsWhDomain",
				"rs.rsChannelgoodsWh.queryChannelgoodsWhPage", map("tenantCode", t, "goodsCode", "G1", "warehouseCode", "W1"));
		assertEquals("W1", wh.get(0).get("warehouseCode"));
	}

	@Test
	void channelGoodsAndSkusAreFoundByRule() throws Exception {
		String t = tenant();
		call("rs.rsChannlGoods.saveChannlGoods", "rsChannlGoodsDomain", map("tenantCode", t, "goodsCode", "G1", "channelCode", "C1"));
		call("rs.rsChannlGoods.saveChannlSku", "rsChannlSkuDomain", map("tenantCode", t, "goodsCode", "G1", "skuCode", "S1", "channelCode", "C1"));
		call("rs.rsChannlGoods.saveChannlSku", "rsChannlSkuDomain", map("tenantCode", t, "goodsCode", "G1", "skuCode", "S2", "channelCode", "C1"));
		call("rs.rsChannlGoods.saveChannlSku", "rsChannlSkuDomain", map("tenantCode", t, "goodsCode", "G9", "skuCode", "S9", "channelCode", "C2"));
		assertEquals(1, list("rs.rsChannlGoods.queryChannlGoodsPage", map("tenantCode", t)).size());
		List<?> skus = (List<?>) read(call("rs.rsChannlGoods.querySkuByRule", "map", map("tenantCode", t, "channelCode", "C1")));
		assertEquals(Arrays.asList("S1", "S2"), skus.stream().sorted().toList());
	}

	@Test
	void channelSkuPricesAndNumbersAreSaved() throws Exception {
		String t = tenant();
		Map<String, Object> d = map("tenantCode", t, "goodsCode", "G1", "skuCode", "S1");
		for (String kind : Arrays.asList("Price", "Num", "Rem", "Pricelist", "Pricesku", "Numsku")) {
			String code = call("rs.rsChannlGoods.saveChannelsku" + kind, "rsChannelsku" + kind + "Domain", d);
			Map<String, Object> got = obj(call("rs.rsChannlGoods.getChannelsku" + kind + "ByCode", "tenantCode", t,
					"channelsku" + kind + "Code", code));
			assertEquals("S1", got.get("skuCode"), kind);
		}
	}

	@Test
	void goodsWarehousesFilesRelationsAndSyncsAreSaved() throws Exception {
		String t = tenant();
		call("rs.rsGoodsWh.saveGoodsWhBatch", "rsGoodsWhDomainList", Arrays.asList(map("tenantCode", t, "goodsCode", "G1", "warehouseCode", "W1"),
				map("tenantCode", t, "goodsCode", "G2", "warehouseCode", "W2")));
		call("rs.rsGoodsWh.deleteGoodsWhByGoodsCode", "tenantCode", t, "goodsCode", "G2");
		List<Map<String, Object>> wh = list("rs.rsGoodsWh.queryGoodsWhPage", map("tenantCode", t));
		assertEquals(1, wh.size());
		assertEquals("W1", wh.get(0).get("warehouseCode"));
		assertEquals(1, saveAndList("rs.goodsOther.saveGoodsFile", "rsGoodsFileDomain", "rs.goodsOther.queryGoodsFilePage",
				map("tenantCode", t, "goodsCode", "G1", "goodsFileUrl", "/f/a.png")).size());
		assertEquals(1, saveAndList("rs.goodsOther.saveGoodsRel", "rsGoodsRelDomain", "rs.goodsOther.queryGoodsRelPage",
				map("tenantCode", t, "goodsCode", "G1", "skuCode", "S1")).size());
		assertEquals(1, saveAndList("rs.goodsSyn.savegoodsSyn", "rsGoodsSynDomain", "rs.goodsSyn.querygoodsSynPage",
				map("tenantCode", t, "skuNo", "SN1")).size());
		assertEquals(1, saveAndList("rs.goodsChannelSyn.savegoodsChannelSyn", "rsGoodsChannelSynDomain",
				"rs.goodsChannelSyn.querygoodsChannelSynPage", map("tenantCode", t, "skuNo", "SN1", "channelCode", "C1")).size());
	}

	@Test
	void salesStockAllocationsAreSaved() throws Exception {
		String t = tenant();
		Map<String, Object> d = map("tenantCode", t, "goodsCode", "G1", "skuCode", "S1");
		assertEquals(1, saveAndList("rs.rsOpstore.saveOpstore", "rsOpstoreDomain", "rs.rsOpstore.queryOpstorePage", d).size());
		assertEquals(1, saveAndList("rs.rsOpstore.saveOpstoreGoods", "rsOpstoreGoodsDomain", "rs.rsOpstore.queryOpstoreGoodsPage", d).size());
		assertEquals(1, saveAndList("rs.rsOpstore.saveOpstoreSku", "rsOpstoreSkuDomain", "rs.rsOpstore.queryOpstoreSkuPage", d).size());
	}

	@Test
	void deviceInfoIsSavedAndGotByCode() throws Exception {
		String t = tenant();
		call("rs.rsDeviceInfo.saveDeviceInfo", "rsDeviceInfoDomain", map("tenantCode", t, "deviceCode", "D1", "deviceName", "Pump"));
		assertEquals("Pump", obj(call("rs.rsDeviceInfo.getDeviceInfoByCode", "tenantCode", t, "deviceCode", "D1")).get("deviceName"));
	}

	@Test
	void crmPriceSyncAnswersZeroWhileTheCrmProviderIsNotBuilt() {
		// sany.crm.part.price is served by 214_app, not in the build: the router answers "api is not found"
		assertEquals("0", call("sany.goods.crm.part.syncPrice", "paramNo", "R1/ORG1"));
	}

	// rules and error paths

	@Test
	void savesWithoutTheirRequiredCodeAreRefused() throws Exception {
		Map<String, Object> e = error(call("rs.rsChannlGoods.saveChannlGoods", "rsChannlGoodsDomain", map("tenantCode", "", "goodsCode", "G1")));
		assertEquals("TenantCode为空;", e.get("subMsg"));
		e = error(call("rs.rsChannelgoodsBuy.saveChannelgoodsBuy", "rsChannelgoodsBuyDomain", map("goodsCode", "G1")));
		assertEquals("TenantCode为空;", e.get("subMsg"));
		e = error(call("rs.rsDeviceInfo.saveDeviceInfo", "rsDeviceInfoDomain", map("tenantCode", tenant(), "deviceName", "Pump")));
		assertEquals("DeviceCode为空;", e.get("subMsg"));
	}

	@Test
	void stateChangesOnlyFromTheExpectedOldState() throws Exception {
		String t = tenant();
		String code = call("rs.rsChannelgoodsWh.saveChannelgoodsWh", "rsChannelgoodsWhDomain", map("tenantCode", t, "goodsCode", "G1"));
		assertNotNull(error(call("rs.rsChannelgoodsWh.updateChannelgoodsWhStateByCode", "tenantCode", t, "channelgoodsWhCode", code,
				"dataState", "2", "oldDataState", "1", "map", map())));
		assertEquals("", call("rs.rsChannelgoodsWh.updateChannelgoodsWhStateByCode", "tenantCode", t, "channelgoodsWhCode", code,
				"dataState", "1", "oldDataState", "0", "map", map()));
		assertEquals(1, obj(call("rs.rsChannelgoodsWh.getChannelgoodsWhByCode", "tenantCode", t, "channelgoodsWhCode", code)).get("dataState"));
	}

	@Test
	void updateWritesTheWholeRecordItIsGiven() throws Exception {
		String t = tenant();
		String code = call("rs.rsChannelgoodsBuy.saveChannelgoodsBuy", "rsChannelgoodsBuyDomain",
				map("tenantCode", t, "goodsCode", "G1", "skuCode", "S1"));
		Object id = obj(call("rs.rsChannelgoodsBuy.getChannelgoodsBuyByCode", "tenantCode", t, "channelgoodsBuyCode", code)).get("channelgoodsBuyId");
		call("rs.rsChannelgoodsBuy.updateChannelgoodsBuy", "rsChannelgoodsBuyDomain",
				map("channelgoodsBuyId", id, "tenantCode", t, "channelgoodsBuyCode", code, "goodsCode", "G1", "memberName", "Shop one"));
		Map<String, Object> got = obj(call("rs.rsChannelgoodsBuy.getChannelgoodsBuy", "channelgoodsBuyId", String.valueOf(id)));
		assertEquals("Shop one", got.get("memberName"));
		assertEquals(null, got.get("skuCode"));
	}
}
