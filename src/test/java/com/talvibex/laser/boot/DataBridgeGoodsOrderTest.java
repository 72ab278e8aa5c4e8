package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The data bridge's goods sync busRsGoods (218_data: a spreadsheet row's goods and SKU saved in the
 * platform's goods under the bridge's channel, a second SKU put under the goods of the same number) and its order
 * calls busOrder (215_data: an order handed in process to the app bridge's app.exOrder.sendSaveExOrder, which keeps it
 * in oc.contract once; the freight asked without goods).
 */
class DataBridgeGoodsOrderTest extends BeanCall {

	private static final String T = "00000000";

	private Map<String, Object> row(String goodsNo, String goodsName, String skuNo, String skuName, int price) {
		return bean("tenantCode", T, "goodsNo", goodsNo, "goodsEocode", goodsNo, "goodsName", goodsName, "skuNo", skuNo,
				"rsSkuDomainList", List.of(bean("tenantCode", T, "skuNo", skuNo, "goodsNo", goodsNo, "skuName", skuName,
						"pricesetNprice", price, "goodsNum", 5, "goodsSupplynum", 5, "disDgoodsScopelistDomains", List.of())));
	}

	private List<String> skus(String goodsNo) throws Exception {
		List<Map<String, Object>> rows = list("rs.sku.querySkuPage", bean("tenantCode", T, "goodsNo", goodsNo));
		// an empty page has no list
		return null == rows ? List.of() : rows.stream().map(s -> s.get("skuNo") + "/" + s.get("skuName")).sorted().collect(Collectors.toList());
	}

	@Test
	void spreadsheetRowsAreSavedAsGoodsAndSkusAndARowWithoutGoodsNameIsRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		call("busdata.busRsGoods.sendSaveExcelBusGoods", "rsResourceGoodsDomain", row("GN" + n, "Lamp", "SK" + n, "Lamp white", 12));
		call("busdata.busRsGoods.sendSaveExcelBusGoods", "rsResourceGoodsDomain", row("GM" + n, "Fan", "SM" + n, "Fan", 30));
		// a second SKU of the first goods number goes under the same goods
		call("busdata.busRsGoods.sendSaveExcelBusGoods", "rsResourceGoodsDomain", row("GN" + n, "Lamp", "SL" + n, "Lamp black", 13));
		assertEquals(List.of("SK" + n + "/Lamp white", "SL" + n + "/Lamp black"), skus("GN" + n));
		assertEquals(List.of("SM" + n + "/Fan"), skus("GM" + n));
		Map<String, Object> goods = list("rs.resourceGoods.queryResourceGoodsPage", bean("tenantCode", T, "goodsNo", "GM" + n)).get(0);
		// the bridge's channel and member, the goods kept unlisted
		assertEquals("728296217517314110", goods.get("channelCode"));
		assertEquals(0, goods.get("dataOpbillstate"));
		// no goods name: refused before anything is saved
		String refused = call("busdata.busRsGoods.sendSaveExcelBusGoods", "rsResourceGoodsDomain", row("GX" + n, null, "SX" + n, "X", 1));
		assertTrue(refused.contains("error_response"), refused);
		assertEquals(List.of(), skus("GX" + n));
	}

	@Test
	void ordersGoToTheAppBridgeWhichKeepsEachOnceAndFreightWithoutGoodsIsAnError() throws Exception {
		String t = "bo" + System.nanoTime();
		String channel = call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", t, "channelName", "Shop", "channelSort", "1",
				"channelType", "0", "memberCode", "M" + t, "memberMcode", "MM" + t)).replace("\"", "");
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", bean("tenantCode", t, "goodsCode", "G" + t, "goodsNo", "G" + t,
				"goodsName", "Tea", "channelCode", channel, "goodsPro", "0", "goodsType", "0", "memberCode", "M" + t, "memberName", "Shop",
				"pricesetNprice", 15, "goodsNum", 50, "rsSkuDomainList", List.of(bean("tenantCode", t, "skuNo", "S" + t, "skuName", "Tea 1kg",
						"channelCode", channel, "goodsNum", 50, "pricesetNprice", 15, "pricesetBaseprice", 12, "memberCode", "M" + t))));
		// the tenant's order flow of type 50: its start node answers the app bridge's wait (oc.contractEngine.sendsaveContractRe)
		call("oc.cflow.saveCflow", "ocCflowDomain", bean("cflowCode", "F", "dicPaypdCode", "50", "tenantCode", t, "dataState", 1));
		call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", bean("cflowCode", "F", "cflowNodeCode", "N1", "cflowNodeName", "N1",
				"cflowNodeParentcode", "F", "cflowNodeNextcode", "N1", "cflowNodeStart", "AU", "cflowNodeIndex", "1", "cflowPserviceCode",
				"mock-submit", "cflowNodeScallcon", "'ok'", "cflowNodeScallparam", json(bean("dataState", 1, "oldDataState", 0,
						"callDataState", "1")), "tenantCode", t, "dataState", 1));
		call("oc.cflow.queryCflowCache");
		long start = System.currentTimeMillis();
		for (int k = 1; k <= 2; k++)
			assertEquals("success", call("busdata.busOrder.sendSaveBusOrder", "ocContractDomain", order(t, channel, k)));
		assertTrue(System.currentTimeMillis() - start < 10000);
		// the first order again: the app bridge refuses its taken number, the answer is "success" all the same
		assertEquals("success", call("busdata.busOrder.sendSaveBusOrder", "ocContractDomain", order(t, channel, 1)));
		List<String> kept = list("oc.contract.queryContractPage", bean("tenantCode", t)).stream()
				.map(c -> c.get("contractNbillcode") + "/" + c.get("contractType") + "/" + c.get("dataBmoney")).sorted().collect(Collectors.toList());
		assertEquals(List.of("N1" + t + "/50/12.0", "N2" + t + "/50/24.0"), kept);
		assertEquals("error", call("busdata.busOrder.getFreight", "whGoodsBeanList", List.of(), "areaStr", "330100", "memberCode", "M" + t,
				"tenantCode", t));
	}

	private Map<String, Object> order(String t, String channel, int k) {
		return bean("tenantCode", t, "contractNbillcode", "N" + k + t, "contractType", "00", "channelCode", channel, "goodsNum", k,
				"goodsLogmoney", 0, "packageList", List.of(bean("contractGoodsList", List.of(bean("skuNo", "S" + t, "goodsNum", k)))));
	}
}
