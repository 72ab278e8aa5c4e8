package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Bridges through the router: the zq link of 108_zq pushes orders and returns
 * (zq.contract.sendSaveContract, zq.contract.returnSaveContract) to the Wangdiantong trade push
 * stood in for under /stubs/wdt/, at the tenant's zqUrl setting. Each test uses a tenant of its
 * own, so reruns on the same database don't meet.
 */
class ZqWdtBridgeTest extends ServiceCall {

	@LocalServerPort
	int port;

	/** a tenant of its own with the zq settings pointing at the stand-in; shop number as given */
	private String tenant(String shopNo) {
		String tenant = "zq" + System.nanoTime();
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-zqUrl-url", "http://127.0.0.1:" + port + "/stubs/wdt");
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-zqSid-app_id", "sid1");
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-zqAppkey-appkey", "key1");
		SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-zqAppsecret-appsecret", "secret1");
		if (null != shopNo)
			SupDisUtil.setMapVer("DdFalgSetting-key", tenant + "-zsSendgoodsShop_no-shop_no", shopNo);
		return tenant;
	}

	private static Map<String, Object> goods(String code) {
		return map("contractGoodsCode", code, "goodsCamount", 3, "goodsNum", 3, "pricesetNprice", 10,
				"contractGoodsPrice", 8, "goodsNo", "G-" + code, "skuNo", "S-" + code, "skuName", "K-" + code, "goodsName", "tea");
	}

	private static Map<String, Object> contract(String tenant, String billcode, Object... goods) {
		return map("tenantCode", tenant, "contractBillcode", billcode, "memberBname", "buyer",
				"goodsReceiptArrdess", "浙江省杭州市西湖区文三路1号", "goodsReceiptPhone", "13800000000",
				"goodsReceiptMem", "Li", "goodsLogmoney", 5, "dataBmoney", 29, "goodsList", Arrays.asList(goods));
	}

	@Test
	void anOrderIsPushed() {
		String t = tenant("shop1");
		assertEquals("success", call("zq.contract.sendSaveContract", "ocContractDomain",
				contract(t, "B-" + t, goods("L1"), goods("L2"))));
	}

	@Test
	void aReturnIsPushed() {
		String t = tenant("shop1");
		assertEquals("success", call("zq.contract.returnSaveContract", "ocContractDomain",
				contract(t, "R-" + t, goods("L1"))));
	}

	@Test
	void anOrderOrReturnWithoutGoodsIsNotPushed() {
		String t = tenant("shop1");
		assertEquals("error", call("zq.contract.sendSaveContract", "ocContractDomain", contract(t, "B-" + t)));
		assertEquals("error", call("zq.contract.returnSaveContract", "ocContractDomain", contract(t, "R-" + t)));
	}

	@Test
	void aPushTheTradeSystemRefusesFailsTheOrderAndAnswersErrorForTheReturn() throws Exception {
		// no shop number set for the tenant: the stand-in answers code 100
		String t = tenant(null);
		assertNotNull(error(call("zq.contract.sendSaveContract", "ocContractDomain", contract(t, "B-" + t, goods("L1")))));
		assertEquals("error", call("zq.contract.returnSaveContract", "ocContractDomain", contract(t, "R-" + t, goods("L1"))));
		// no bill code: the trade has no tid
		String u = tenant("shop1");
		assertNotNull(error(call("zq.contract.sendSaveContract", "ocContractDomain", contract(u, null, goods("L1")))));
	}
}
