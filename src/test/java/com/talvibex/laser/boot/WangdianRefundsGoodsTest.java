package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 006_wangdian's send goods and refunds through the router, against the Wangdian ERP stand-in
 * (/stubs/wangdian/): a platform order's refunds pushed as trade updates or as refunds, and a pushed order
 * the ERP ships synced back to the platform. Each test has a tenant of its own.
 * Goods and stock: platform goods pushed to the ERP and listed on the shop, the ERP's goods pulled
 * into the platform through the send engine's queue, the ERP's stock and stock changes synced to the SKUs.
 */
class WangdianRefundsGoodsTest extends RouterCall {

	@LocalServerPort
	int port;

	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	/** a tenant whose Wangdian settings point at the stand-in (seller sid1, shop shop1) */
	private String tenant() {
		String t = "wg" + System.nanoTime();
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		String[] settings = { "wdUrl", "url", "http://127.0.0.1:" + port + "/stubs/wangdian/", "wdSid", "app_id", "sid1", "wdAppkey", "appkey",
				"k1", "wdAppsecret", "appsecret", "s1", "zsSendgoodsShop_no", "shop_no", "shop1", "memberCode", "memberCode", "MB1",
				"memberCcode", "memberCcode", "MC1", "memberName", "memberName", "Wd shop" };
		for (int i = 0; i + 2 < settings.length; i += 3)
			SupDisUtil.setMapVer("DdFalgSetting-key", t + "-" + settings[i] + "-" + settings[i + 1], settings[i + 2]);
		return t;
	}

	/** a platform order of the tenant with postage 6: tea 2 x 10 and a cup 1 x 5; the order as oc.contract.getContractByCode answers it */
	@SuppressWarnings("unchecked")
	private Map<String, Object> order(String t) throws Exception {
		Map<String, Object> tea = bean("tenantCode", t, "goodsCode", "G1", "goodsNo", "G1", "skuNo", "S1", "skuCode", "SC1", "goodsName", "Tea",
				"goodsNum", 2, "goodsCamount", 2, "pricesetNprice", 10, "contractGoodsPrice", 10, "contractGoodsMoney", 20, "contractGoodsInmoney", 20);
		Map<String, Object> cup = bean("tenantCode", t, "goodsCode", "G2", "goodsNo", "G2", "skuNo", "S2", "skuCode", "SC2", "goodsName", "Cup",
				"goodsNum", 1, "goodsCamount", 1, "pricesetNprice", 5, "contractGoodsPrice", 5, "contractGoodsMoney", 5, "contractGoodsInmoney", 5);
		Map<String, Object> order = bean("tenantCode", t, "memberCode", "M-" + t, "memberBcode", "B-" + t, "memberBname", "Buyer", "channelCode", "C1",
				"contractType", "00", "goodsMoney", 25, "contractMoney", 31, "contractInmoney", 31, "goodsLogmoney", 6,
				"packageList", List.of(bean("tenantCode", t, "goodsMoney", 25, "goodsInmoney", 25, "contractGoodsList", List.of(tea, cup))));
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
		return (Map<String, Object>) read(call("oc.contract.getContractByCode", "map", bean("tenantCode", t, "contractBillcode", billcode)));
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> lines(Map<String, Object> order) {
		return (List<Map<String, Object>>) order.get("goodsList");
	}

	/** a refund of the order's given lines (one piece each) */
	private static Map<String, Object> refund(String t, Map<String, Object> order, String type, int... lines) {
		List<Object> goods = new java.util.ArrayList<Object>();
		for (int i : lines) {
			Map<String, Object> l = lines(order).get(i);
			goods.add(bean("contractGoodsCode", l.get("contractGoodsCode"), "refundGoodsNum", 1, "pricesetNprice", l.get("pricesetNprice"),
					"goodsNo", l.get("goodsNo"), "skuNo", l.get("skuNo"), "goodsName", l.get("goodsName")));
		}
		return bean("tenantCode", t, "contractBillcode", order.get("contractBillcode"), "refundCode", "R-" + t, "refundType", type,
				"memberBname", "Buyer", "refundMoney", 10, "refundEx", "broken", "packageBillno", "SF9", "packageName", "SF",
				"ocRefundGoodsDomainList", goods);
	}

	/** a POST of the form to the stand-in; its answer */
	@SuppressWarnings("unchecked")
	private Map<String, Object> erp(String path, Object... kv) throws Exception {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
		String[] base = { "sid", "sid1", "appkey", "k1", "timestamp", "1", "sign", "x", "shop_no", "shop1" };
		for (int i = 0; i + 1 < base.length; i += 2)
			form.add(base[i], base[i + 1]);
		for (int i = 0; i + 1 < kv.length; i += 2)
			form.set(String.valueOf(kv[i]), String.valueOf(kv[i + 1]));
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		return (Map<String, Object>) read(rest.postForObject("/stubs/wangdian/" + path, new HttpEntity<>(form, headers), String.class));
	}

	@Test
	@SuppressWarnings("unchecked")
	void refundsArePushedAsTradeUpdatesOrAsRefundsAndOneWithoutGoodsIsNot() throws Exception {
		String t = tenant();
		Map<String, Object> order = order(t);
		String billcode = (String) order.get("contractBillcode");
		// a cancel of the tea line before shipping: the whole order goes as a trade, still open (30)
		assertEquals("success", call("wd.sendrefund.sendrefund", "ocRefundDomain", refund(t, order, "B01", 0)));
		assertEquals("30", call("wd.contract.queryContract", "tenantCode", t, "contractBillcode", billcode));
		// every line refunded: the trade is closed (80)
		assertEquals("success", call("wd.sendrefund.sendrefund5", "ocRefundDomain", refund(t, order, "B01", 0, 1)));
		assertEquals("80", call("wd.contract.queryContract", "tenantCode", t, "contractBillcode", billcode));
		// goods sent back: a refund of type 3 with its parcel, kept by the ERP at process status 10
		assertEquals("success", call("wd.sendrefund.sendrefund2", "ocRefundDomain", refund(t, order, "B02", 1)));
		List<Map<String, Object>> kept = (List<Map<String, Object>>) erp("refund_query.php").get("refunds");
		Map<String, Object> mine = kept.stream().filter(r -> ("R-" + t).equals(r.get("src_no"))).findFirst().orElseThrow();
		assertEquals(billcode, mine.get("tid"));
		assertEquals(10, mine.get("process_status"));
		assertEquals(3, ((Number) mine.get("type")).intValue());
		assertEquals("error", call("wd.sendrefund.sendrefund2", "ocRefundDomain", refund(t, order, "B02")));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aShippedOrdersLogisticsAreSyncedBackAndAcknowledged() throws Exception {
		String t = tenant();
		Map<String, Object> order = order(t);
		String billcode = (String) order.get("contractBillcode");
		order.put("goodsReceiptArrdess", null);
		assertEquals("success", call("wd.contract.sendSaveContract30", "ocContractDomain", order));
		String rec = String.valueOf(erp("erp/ship", "tid", billcode, "logistics_type", 8, "logistics_name", "SF", "logistics_no", "SF-" + t,
				"oids", "").get("rec_id"));
		assertEquals("success", call("wd.sendgoods.queryLogistics", "tenantCode", t, "time", "600000"));
		List<Map<String, Object>> open = (List<Map<String, Object>>) erp("logistics_sync_query.php").get("trades");
		assertTrue(open.stream().noneMatch(r -> rec.equals(String.valueOf(r.get("rec_id")))), String.valueOf(open));
	}

	/** the ERP's answer to one of its list methods with the given fields: the list under key */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> erpList(String path, String key, Object... kv) throws Exception {
		return (List<Map<String, Object>>) erp(path, kv).get(key);
	}

	@Test
	@SuppressWarnings("unchecked")
	void platformGoodsArePushedToTheErpAndListedOnTheShop() throws Exception {
		String t = tenant();
		Map<String, Object> sku = bean("skuNo", "S-" + t, "skuCode", "SC-" + t, "skuName", "500g", "pricesetNprice", 10, "pricesetMakeprice", 12);
		assertEquals("success", call("wd.goodsInfo.saveSynchronizationGoodsInfo", "rsResourceGoodsDomain", bean("tenantCode", t, "goodsNo", "G-" + t,
				"goodsCode", "GC-" + t, "goodsName", "Tea", "brandName", "Leaf", "classtreeName", "Drinks", "rsSkuDomainList", List.of(sku))));
		Map<String, Object> goods = erpList("goods_query.php", "goods_list", "goods_no", "G-" + t).get(0);
		assertEquals("Drinks", goods.get("class_name"));
		Map<String, Object> spec = ((List<Map<String, Object>>) goods.get("spec_list")).get(0);
		assertEquals("S-" + t, spec.get("spec_no"));
		assertEquals(10, ((Number) spec.get("retail_price")).intValue());
		assertTrue(call("wd.dm.sku.queryGoods", "map", bean("goods_no", "G-" + t), "tenantCode", t).contains("S-" + t));
		// a tenant the ERP settings name nothing for: nothing reaches it
		assertEquals("error", call("wd.goodsInfo.saveSynchronizationGoodsInfo", "rsResourceGoodsDomain", bean("tenantCode", "none" + t,
				"goodsNo", "G-" + t, "rsSkuDomainList", List.of(sku))));
	}

	/** the goods of the tenant's SKU S-tenant as the platform keeps it (rs.resourceGoods.getResourceBySkuNo); null if none */
	@SuppressWarnings("unchecked")
	private Map<String, Object> goods(String t) throws Exception {
		String answer = call("rs.resourceGoods.getResourceBySkuNo", "skuNo", "S-" + t, "memberCode", "MB1", "memberCcode", "MC1", "tenantCode", t);
		return answer.contains("\"rsResourceGoods\":{") ? (Map<String, Object>) ((Map<String, Object>) read(answer)).get("rsResourceGoods") : null;
	}

	@Test
	@SuppressWarnings("unchecked")
	void theErpsGoodsArePulledAndOnlyStockChangesWrittenToASkuAreAcknowledged() throws Exception {
		String t = tenant();
		erp("erp/goods", "goods_no", "G-" + t, "goods_name", "Tea", "brand_name", "Leaf", "class_id", "CL-" + t, "class_name", "Drinks",
				"spec_list", json(List.of(bean("spec_no", "S-" + t, "spec_name", "500g", "barcode", "690", "retail_price", "10", "market_price", "12"))));
		// the tenant's default product type, which the pull files goods, classes and specs under
		call("rs.pntree.savePntree", "rsPntreeDomain", bean("tenantCode", t, "pntreeName", "旺店铺通默认"));
		String pulled = call("wd.goodsInfo.saveGoodsInfo", "tenantCode", t);
		Map<String, Object> goods = null;
		for (int i = 0; i < 40 && null == goods; i++) {
			Thread.sleep(500);
			goods = goods(t);
		}
		assertEquals("Tea", null == goods ? pulled : goods.get("goodsName"));
		// stock of 3 and 5 in two warehouses, then a change: the ERP answers them
		erp("erp/stock", "spec_no", "S-" + t, "warehouse_no", "W1", "stock_num", 3, "cost_price", 4);
		String rec = String.valueOf(erp("erp/stock", "spec_no", "S-" + t, "warehouse_no", "W2", "stock_num", 5, "cost_price", 4).get("rec_id"));
		assertEquals("success", call("wd.dm.sku.sendSaveOpstore", "tenantCode", t, "time", "600000"));
		assertEquals(2, ((List<Object>) ((Map<String, Object>) read(call("wd.dm.sku.queryStockNum", "map", bean("spec_no", "S-" + t), "tenantCode", t))).get("stocks")).size());
		// the stock syncs look SKUs up among the platform's own (goodsClass plat, skuOldcode -1), which a pulled one is not:
		// its change is not written, so it is not acknowledged and the ERP offers it again
		assertEquals("success", call("wd.dm.sku.sendStoreChange", "tenantCode", t, "time", "600000"));
		assertTrue(erpList("api_goods_stock_change_query.php", "stock_change_list").stream().anyMatch(c -> rec.equals(String.valueOf(c.get("rec_id")))));
	}

	@Test
	@SuppressWarnings("unchecked")
	void anErpGoodsWithTwoSpecsIsPulledWithTheSpecValuesOfBoth() throws Exception {
		String t = tenant();
		erp("erp/goods", "goods_no", "G-" + t, "goods_name", "Tea", "brand_name", "Leaf", "class_id", "CL-" + t, "class_name", "Drinks",
				"spec_list", json(List.of(bean("spec_no", "S-" + t, "spec_name", "500g", "retail_price", "10"),
						bean("spec_no", "S2-" + t, "spec_name", "1kg", "retail_price", "18"))));
		call("rs.pntree.savePntree", "rsPntreeDomain", bean("tenantCode", t, "pntreeName", "旺店铺通默认"));
		String pulled = call("wd.goodsInfo.saveGoodsInfo", "tenantCode", t);
		Map<String, Object> goods = null;
		for (int i = 0; i < 40 && null == goods; i++) {
			Thread.sleep(500);
			goods = goods(t);
		}
		assertEquals("Tea", null == goods ? pulled : goods.get("goodsName"));
		List<Map<String, Object>> values = (List<Map<String, Object>>) ((Map<String, Object>) read(call("rs.specValue.querySpecValuePage", "map",
				bean("tenantCode", t, "specValueBillno", goods.get("goodsCode"))))).get("list");
		assertEquals(List.of("1kg", "500g"), values.stream().map(v -> String.valueOf(v.get("specValueValue"))).sorted().toList());
	}
}
