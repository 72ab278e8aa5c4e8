package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Bridges through the router: 079_fuji brings the retail system's brands into the
 * platform's resources (rs.brand.*): the paged sync fuji.infBrand.inertBrandByPage from the
 * tenant's SSURL setting, answered by the stand-in under /stubs/fuji/, and the single
 * fuji.infBrand.insertOneBrand of a given brand record. Each test uses a tenant and
 * brand ids of its own, so reruns on the same database don't meet.
 */
class FujiBridgeTest extends BeanCall {

	@LocalServerPort
	int port;

	/** a tenant of its own whose retail system address is the stand-in (none: without one) */
	private String tenant(boolean address) {
		String tenant = "fj" + System.nanoTime();
		if (address) {
			SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-SSURL-requestUrl", "http://127.0.0.1:" + port + "/stubs/fuji");
		}
		return tenant;
	}

	/** a brand id the retail system has not used yet */
	private static int brandId() {
		return (int) (System.nanoTime() % 1000000000L);
	}

	/** puts a brand into the retail system's stand-in */
	private void putBrand(int brandid, String brandname) {
		Map<String, Object> brand = new HashMap<String, Object>();
		brand.put("brandid", brandid);
		brand.put("brandname", brandname);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		assertTrue(rest.postForObject("/stubs/fuji/qj/put/brand", new HttpEntity<>(json(brand), headers), String.class).contains("\"S\""));
	}

	/** the platform's brand of this tenant for the retail system's brand id; "" when none */
	private String platformBrand(String tenant, int brandid) {
		return call("rs.brand.getBrandByEcode", "brandEocode", String.valueOf(brandid), "tenantCode", tenant);
	}

	@Test
	void theRetailSystemsBrandsComeInByPage() {
		String t = tenant(true);
		int b1 = brandId(), b2 = b1 + 1;
		putBrand(b1, "FB1-" + t);
		putBrand(b2, "FB2-" + t);
		call("fuji.infBrand.inertBrandByPage", "pageNo", "0", "pageSize", "50", "tenantCode", t);
		assertTrue(platformBrand(t, b1).contains("FB1-" + t));
		assertTrue(platformBrand(t, b2).contains("FB2-" + t));
	}

	@Test
	void oneGivenBrandComesIn() {
		String t = tenant(false);
		int b = brandId();
		Map<String, Object> brand = new HashMap<String, Object>();
		brand.put("brandid", b);
		brand.put("brandname", "FB-" + t);
		call("fuji.infBrand.insertOneBrand", "brandId", String.valueOf(b), "tenantCode", t, "infBrand", brand);
		assertTrue(platformBrand(t, b).contains("FB-" + t));
	}

	@Test
	void aTenantWithoutTheRetailSystemsAddressBringsNothing() {
		String t = tenant(false);
		int b = brandId();
		putBrand(b, "FB-" + t);
		call("fuji.infBrand.inertBrandByPage", "pageNo", "0", "pageSize", "50", "tenantCode", t);
		assertFalse(platformBrand(t, b).contains("brandName"));
	}

	/** saves the platform's order of a delivery channel with one line of the sku, refunded once */
	private void order(String t, String channel, String order, String sku) {
		Map<String, Object> line = bean("tenantCode", t, "memberCode", "M1", "goodsCode", sku, "skuCode", sku, "skuNo", sku,
				"goodsName", "Tea", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 5, "contractGoodsMoney", 10,
				"contractGoodsInmoney", 10, "goodsPro", "0", "contractGoodsType", 0, "contractGoodsRefnum", 1, "refundFlag", 1);
		call("oc.contract.saveContract", "ocContractDomain", bean("tenantCode", t, "memberCode", "M1", "memberName", "Seller",
				"memberBcode", "B1", "channelCode", channel, "contractType", "00", "contractNbbillcode", order, "goodsMoney", 10,
				"contractInmoney", 10, "packageList", Arrays.asList(bean("tenantCode", t, "goodsMoney", 10, "goodsInmoney", 10,
						"contractGoodsList", Arrays.asList(line)))));
	}

	/** the refund flag of the order's line of the sku */
	@SuppressWarnings("unchecked")
	private int refundFlag(String t, String sku) throws Exception {
		Map<String, Object> goods = ((List<Map<String, Object>>) ((Map<String, Object>) read(call("oc.contract.queryContractGoodsPage",
				"map", bean("tenantCode", t, "skuNo", sku)))).get("list")).get(0);
		return ((Number) goods.get("refundFlag")).intValue();
	}

	private void put(String path, Map<String, Object> body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		rest.postForObject(path, new HttpEntity<>(json(body), headers), String.class);
	}

	@Test
	void aBeOrdersRefundIsFetchedItsLinesResetAndItIsPushed() throws Exception {
		String t = tenant(false), order = "E" + t, sku = "SKU-" + t;
		order(t, "be", order, sku);
		put("/stubs/elm/put/refund", bean("order_id", order, "type", 1, "refund_price", 500,
				"refund_detail", Arrays.asList(bean("custom_sku_id", sku, "sku_id", "9" + t.substring(2), "name", "Tea", "number", 1,
						"total_refund", 500, "refund_id", "RF-" + t, "status", 10))));
		String answer = call("fuji.ztOrder.dealRefund", "contractNbillcode", order, "url", "http://127.0.0.1:" + port + "/stubs/elm",
				"channelCode", "be", "tenantCode", t);
		assertTrue(answer.contains("success"), answer);
		assertEquals(0, refundFlag(t, sku));
		assertTrue(rest.getForObject("/stubs/elm/pushed?order_id=" + order, String.class).contains("RF-" + t));
	}

	@Test
	void anMtOrdersRefundDetailIsFetchedItsLinesResetAndItIsAgreed() throws Exception {
		String t = tenant(false), order = "M" + t, sku = "SKU-" + t;
		order(t, "mt", order, sku);
		put("/stubs/mt/put/refund", bean("wm_order_id_view", order, "refund_id", "RM-" + t, "ctime", 1700000000, "utime", 1700000100,
				"money", 5, "res_type", 1, "wmAppRetailForOrderPartRefundList", Arrays.asList(bean("sku_id", sku, "count", 1))));
		String answer = call("fuji.ztOrder.dealRefund", "contractNbillcode", order, "url", "http://127.0.0.1:" + port + "/stubs/mt/refund",
				"channelCode", "mt", "tenantCode", t);
		assertTrue(answer.contains("ok"), answer);
		assertEquals(0, refundFlag(t, sku));
		String pushed = rest.getForObject("/stubs/mt/pushed?order_id=" + order, String.class);
		assertTrue(pushed.contains("RM-" + t) && pushed.contains("agree"), pushed);
		// an order the platform has no refund for: nothing is fetched
		assertEquals("map is null", call("fuji.ztOrder.dealRefund", "contractNbillcode", "N" + t, "url",
				"http://127.0.0.1:" + port + "/stubs/mt/refund", "channelCode", "mt", "tenantCode", t));
	}

	@Test
	void aStoresPriceSyncAsksOnlyForPricesSinceItsLastSync() {
		String t = tenant(true), user = "U" + t, shop = "S" + t;
		int goodsid = brandId();
		String channel = call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", t, "channelName", "Shop", "channelSort", "1",
				"channelType", "1", "memberCode", "M" + t, "memberMcode", "M" + t, "memberCcode", user)).replace("\"", "");
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", bean("tenantCode", t, "goodsCode", "G" + t, "goodsNo", "G" + t,
				"goodsName", "Tea", "channelCode", channel, "goodsPro", "0", "goodsType", "0", "memberCode", user, "memberName", "Shop",
				"pricesetNprice", 15, "goodsNum", 50, "rsSkuDomainList", List.of(bean("tenantCode", t, "skuNo", String.valueOf(goodsid),
						"skuName", "Tea 1kg", "channelCode", channel, "goodsNum", 50, "pricesetNprice", 15, "memberCode", user))));
		put("/stubs/fuji/qj/put/viewElabalSend", bean("shopid", shop, "goodsid", goodsid, "newprice", 20, "flag", false));
		// the store's last sync came after that price
		String last = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 10 * 60 * 1000));
		DisUtil.set(shop + "GoodsPriceKey", last);
		call("fuji.viewElabalSend.sendUpdateUserinfo", "umUserinfo", bean("userinfoCode", user, "userinfoOcode", shop, "tenantCode", t,
				"pageNo", "0", "pageSize", "50", "requestUrl", "http://127.0.0.1:" + port + "/stubs/fuji"));
		// asked only for prices since then (less two minutes): none came, the store keeps its sync time
		assertEquals(last, DisUtil.getRemot(shop + "GoodsPriceKey"));
	}
}
