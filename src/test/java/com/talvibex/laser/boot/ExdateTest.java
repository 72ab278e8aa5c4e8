package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.exdate.test.GneteGatewayRequestUtils;
import com.talvibex.laser.stubs.ayd.AydStubController;

/**
 * 212_exdate: mirroring of the outside store/goods system (its stand-in under /stubs/ayd/) into
 * the platform's services, and orders and returns pushed to the WMS (its stand-in under
 * /stubs/ayd/wms), through the router.
 */
class ExdateTest extends RouterCall {

	@LocalServerPort
	int port;

	/** a tenant of this test whose "aydSynUrl" setting points at the stand-in */
	private String tenant(String name) {
		String tenant = name + System.nanoTime();
		DisUtil.setMap("DdFalgSetting-key", tenant + "-aydSynUrl-url", "http://127.0.0.1:" + port + "/stubs/ayd");
		return tenant;
	}

	private void platformUser(String tenant) {
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("userinfoQuality", "plat");
		user.put("userinfoCompname", "Plat " + tenant);
		user.put("tenantCode", tenant);
		assertTrue(call("um.user.saveUserinfo", "umUserinfoDomainBean", user, "tenantCode", tenant).length() > 0);
	}

	@Test
	void classTreeIsPulledForTheTenantsPlatform() throws Exception {
		String tenant = tenant("EXCT");
		platformUser(tenant);
		assertEquals("success", call("exterp.classTree.queryclassTree", "tenantCode", tenant));
	}

	// ---- rules and error paths the jobs rest on ----

	@Test
	void classTreeWithoutPlatformUserIsRefused() throws Exception {
		assertEquals("error", call("exterp.classTree.queryclassTree", "tenantCode", tenant("EXNP")));
	}

	@Test
	void blankTenantIsRefusedByTheRouter() throws Exception {
		Map<String, Object> error = error(call("exterp.classTree.queryclassTree", "tenantCode", ""));
		assertEquals("tenantCode is not passed", error.get("msg"));
	}

	@Test
	void brandsAreMirroredIntoTheBrandService() throws Exception {
		String tenant = tenant("EXBR");
		platformUser(tenant);
		assertEquals("success", call("cmc.dmsbrand.getGoodsBrandInfo", "tenantCode", tenant, "brandName", "Little"));
		Map<String, Object> query = new LinkedHashMap<String, Object>();
		query.put("tenantCode", tenant);
		String page = call("rs.brand.queryBrandPage", "map", query);
		assertTrue(page.contains("Little Tree"), page);
	}

	@Test
	void storesStopAtTheQualityTypeQuery() throws Exception {
		// the code is declared by aydUserService and userinfoService (which passes it on): both take these
		Map<String, Object> error = error(call("exterp.customerStore.queryStoreInfoDirect", "tenantCode", tenant("EXST"),
				"userinfoCode", "EXSTU", "page", "1"));
		assertEquals("map is not passed", error.get("subMsg"));
	}

	// ---- contracts and WMS (ContractServiceImpl) ----

	/** a shipment of one goods line for the WMS; the receiver's phone left out when phone is null */
	private Map<String, Object> shipment(String bill, String phone) {
		Map<String, Object> goods = new LinkedHashMap<String, Object>();
		goods.put("sendgoodsGoodsCode", bill + "-1");
		goods.put("goodsCode", "G" + bill);
		goods.put("skuNo", "SKU" + bill);
		goods.put("goodsNum", 2);
		goods.put("goodsWeight", 1.5);
		List<Object> list = new ArrayList<Object>();
		list.add(goods);
		Map<String, Object> sg = new LinkedHashMap<String, Object>();
		sg.put("contractBillcode", bill);
		sg.put("contractType", "00");
		sg.put("goodsReceiptMem", "Li Lei");
		sg.put("goodsReceiptArrdess", "广东省广州市天河区体育西路1号");
		if (null != phone) {
			sg.put("goodsReceiptPhone", phone);
		}
		sg.put("tenantCode", "EXWMS");
		sg.put("sgSendgoodsGoodsDomainList", list);
		return sg;
	}

	private Map<String, Object> refund(String refundCode) {
		Map<String, Object> goods = new LinkedHashMap<String, Object>();
		goods.put("contractGoodsCode", refundCode + "-1");
		goods.put("refundGoodsNum", 1);
		goods.put("memberCcode", "WH01");
		List<Object> list = new ArrayList<Object>();
		list.add(goods);
		Map<String, Object> refund = new LinkedHashMap<String, Object>();
		refund.put("contractBillcode", "B" + refundCode);
		refund.put("refundCode", refundCode);
		refund.put("contractType", "00");
		refund.put("refundPumode", "0");
		refund.put("memberCcode", "WH01");
		refund.put("tenantCode", "EXWMS");
		refund.put("ocRefundGoodsDomainList", list);
		return refund;
	}

	@Test
	void shipmentIsPushedToTheWmsOnce() throws Exception {
		String bill = "EXSG" + System.nanoTime();
		assertEquals("success", call("exterp.order.sendSgSendgoods", "sgSendgoodsDomain", shipment(bill, "13800000000")));
		// the WMS takes an order once per bill code
		assertEquals("error", call("exterp.order.sendSgSendgoods", "sgSendgoodsDomain", shipment(bill, "13800000000")));
	}

	@Test
	void returnIsPushedToTheWms() throws Exception {
		assertEquals("success", call("exterp.order.sendChargeback", "ocRefundDomain", refund("EXRF" + System.nanoTime())));
	}

	@Test
	void replenishmentOrdersAreAnsweredByWarehouse() throws Exception {
		// ZY001's warehouse is nowhere: the order is answered with status 1; ZY002's warehouse is
		// the platform's but its store S02 is no user: it stays open
		Map<String, Object> wh = new LinkedHashMap<String, Object>();
		wh.put("warehouseCode", "ZYWH02");
		wh.put("warehouseName", "Replenishment warehouse");
		wh.put("tenantCode", "2021122100000001");
		Map<String, Object> query = new LinkedHashMap<String, Object>();
		query.put("warehouseCode", "ZYWH02");
		query.put("tenantCode", "2021122100000001");
		if (!call("wh.warehouse.queryWarehousePage", "map", query).contains("ZYWH02")) {
			call("wh.warehouse.saveWarehouse", "whWarehouseDomain", wh);
		}
		assertEquals("success", call("exterp.contract.saveContractDirectSales", "ocContractDomain", "{}", "map", "{}"));
		assertEquals("1", AydStubController.CONFIRMED.get("ZY001"));
		assertFalse(AydStubController.CONFIRMED.containsKey("ZY002"));
	}

	@Test
	void shipmentWithoutReceiverPhoneIsRefused() throws Exception {
		Map<String, Object> answer = (Map<String, Object>) read(call("exterp.order.sendSgSendgoods", "sgSendgoodsDomain",
				shipment("EXSN" + System.nanoTime(), null)));
		assertEquals(Boolean.FALSE, answer.get("success"));
		assertEquals("GoodsReceiptPhone为空;", answer.get("msg"));
	}

	@Test
	void returnWithoutRefundCodeIsRefused() throws Exception {
		Map<String, Object> refund = refund("EXRN" + System.nanoTime());
		refund.remove("refundCode");
		Map<String, Object> error = error(call("exterp.order.sendChargeback", "ocRefundDomain", refund));
		assertNotNull(error);
		assertTrue(String.valueOf(error).contains("sendChargeback.e"), String.valueOf(error));
	}

	@Test
	void cancelOfAShipmentNotSentIsRefused() throws Exception {
		Map<String, Object> refund = refund("EXCN" + System.nanoTime());
		Map<String, Object> goods = ((List<Map<String, Object>>) refund.get("ocRefundGoodsDomainList")).get(0);
		goods.put("goodsNum", 1);
		goods.put("goodsWeight", 1);
		Map<String, Object> answer = (Map<String, Object>) read(call("exterp.order.sendCancelShipment", "ocRefundDomain", refund));
		assertEquals("发货单数据不存在", answer.get("msg"));
	}

	// ---- users and warehouse documents (UserinfoServiceImpl, WmsWarehouseServiceImpl) ----

	private Map<String, Object> notice(String code, boolean goods) {
		Map<String, Object> line = new LinkedHashMap<String, Object>();
		line.put("goodsNo", "G" + code);
		line.put("goodsName", "Stage 1 milk");
		line.put("goodsNum", 6);
		line.put("opstoreDir", "1");
		List<Object> lines = new ArrayList<Object>();
		if (goods) {
			lines.add(line);
		}
		Map<String, Object> op = new LinkedHashMap<String, Object>();
		op.put("opstoreCode", code);
		op.put("warehouseCode", "WH" + code);
		op.put("warehouseName", "Harbour warehouse");
		op.put("storeGoodsBtype", "R1");
		op.put("tenantCode", "EXWMS");
		op.put("whOpstoreGoodsDomainList", lines);
		return op;
	}

	@Test
	void inboundNoticeIsSentToTheWmsOnce() throws Exception {
		String code = "EXIN" + System.nanoTime();
		Map<String, Object> answer = (Map<String, Object>) read(call("exterp.warehouse.sendPurchaseInwhNoticeBill", "whOpstoreDomain", notice(code, true)));
		assertEquals(Boolean.TRUE, answer.get("success"), String.valueOf(answer));
		Map<String, Object> sent = AydStubController.NOTICES.get("swift.in.order.create:" + code);
		assertEquals("WH" + code, sent.get("whNo"));
		answer = (Map<String, Object>) read(call("exterp.warehouse.sendPurchaseInwhNoticeBill", "whOpstoreDomain", notice(code, true)));
		assertEquals(Boolean.FALSE, answer.get("success"));
		assertTrue(String.valueOf(answer.get("dataObj")).contains("exists"), String.valueOf(answer));
	}

	@Test
	void allotmentNoticeGoesUnderItsOwnMethod() throws Exception {
		String code = "EXAL" + System.nanoTime();
		Map<String, Object> answer = (Map<String, Object>) read(call("exterp.warehouse.sendAllotExwhNoticeBill", "whOpstoreDomain", notice(code, true)));
		assertEquals(Boolean.TRUE, answer.get("success"), String.valueOf(answer));
		assertTrue(AydStubController.NOTICES.containsKey("swift.out.allocation.create:" + code));
	}

	@Test
	void usersOfAQualityTypeAreFoundByItsName() throws Exception {
		String tenant = "EXQT" + System.nanoTime();
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("userinfoQuality", "store");
		user.put("userinfoCompname", "Quay store");
		user.put("qualityQtypeName", "Direct " + tenant);
		user.put("tenantCode", tenant);
		call("um.user.saveUserinfo", "umUserinfoDomainBean", user, "tenantCode", tenant);
		List<Object> found = (List<Object>) read(call("um.user.getUserinfoByQualityQtypeName", "tenantCode", tenant, "qualityQtypeName", "Direct " + tenant));
		assertEquals(1, found.size());
		assertTrue(String.valueOf(found).contains("Quay store"));
	}

	@Test
	void noticeWithoutGoodsIsRefusedBeforeSending() throws Exception {
		String code = "EXNG" + System.nanoTime();
		Map<String, Object> answer = (Map<String, Object>) read(call("exterp.warehouse.sendPurchaseExwhNoticeBill", "whOpstoreDomain", notice(code, false)));
		assertEquals(Boolean.FALSE, answer.get("success"));
		assertTrue(String.valueOf(answer.get("msg")).contains("单据商品信息为空"), String.valueOf(answer));
		assertFalse(AydStubController.NOTICES.containsKey("swift.out.order.create:" + code));
	}

	@Test
	void wmsConfirmationIsBookedByTheWmsLink() throws Exception {
		Map<String, Object> goods = new LinkedHashMap<String, Object>();
		goods.put("skuChangeNum", 1);
		goods.put("skuChangeWeight", 0);
		goods.put("storeGoodsBtype", "R1");
		List<Object> list = new ArrayList<Object>();
		list.add(goods);
		Map<String, Object> answer = (Map<String, Object>) read(call("exterp.warehouse.receivePurchaseInwhConfirmBill", "dataStr", json(list)));
		assertEquals(Boolean.FALSE, answer.get("success"));
		assertTrue(String.valueOf(answer.get("dataObj")).contains("仓库编号不能为空"), String.valueOf(answer));
	}

	@Test
	void callsWithoutAKnownOutsideServiceAnswerError() throws Exception {
		assertEquals("error", call("exterp.user.queryUserByBalance", "tenantCode", "EXFN", "faccountType", "1", "JsonStr", "{}"));
		assertEquals("error", call("exterp.resource.sendMakeUpUpdateSkuNum", "skuNo", "S1", "channelCode", "C1", "tenantCode", "EXFN",
				"warehouseCode", "W1"));
	}

	// ---- wallet (YlUnionPayWalletServiceImpl; the gateway refuses unless the test sets its answer) ----

	private Map<String, Object> walletUser(String extUserId) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("extUserId", extUserId);
		map.put("tenantCode", "EXWALLET");
		return map;
	}

	@Test
	void walletRegistrationAnswersTheGatewaysTicket() throws Exception {
		String user = "EXWR" + System.nanoTime();
		GneteGatewayRequestUtils.answer("gnete.wextbc.WextbcTradeRpcService.applyTicket", user,
				"{\"rspCode\":\"00000\",\"ticket\":\"T" + user + "\"}");
		Map<String, Object> ticket = (Map<String, Object>) read(call("cmc.union.saveWalletRegistration", "map", walletUser(user)));
		assertEquals("T" + user, ticket.get("ticket"));
	}

	@Test
	void walletBalanceIsTheGatewaysAvailableAmount() throws Exception {
		String user = "EXWB" + System.nanoTime();
		GneteGatewayRequestUtils.answer("gnete.wextbc.WextbcQueryRpcService.queryWalletId", user,
				"{\"rspCode\":\"00000\",\"walletId\":\"W" + user + "\"}");
		GneteGatewayRequestUtils.answer("gnete.wallbc.WallbcOpenapi102QueryRpcService.queryAcctBal", "W" + user,
				"{\"rspCode\":\"00000\",\"msgBody\":\"{\\\"avlblAmt\\\":1250}\"}");
		List<Map<String, Object>> list = (List<Map<String, Object>>) read(call("cmc.union.queryWalletPay", "map", walletUser(user)));
		assertEquals("W" + user, list.get(0).get("faccountOuterNo"));
		assertEquals(1250, ((Number) list.get(0).get("faccountAmount")).intValue());
	}

	@Test
	void walletRechargeIsRefusedByTheGatewayUnlessGranted() throws Exception {
		Map<String, Object> error = error(call("cmc.union.saveWalletRecharge", "map", walletUser("EXWN" + System.nanoTime())));
		assertNotNull(error);
		assertTrue(String.valueOf(error).contains("applyTicket refused"), String.valueOf(error));
	}

	@Test
	void walletWithoutUserIsRefused() throws Exception {
		Map<String, Object> error = error(call("cmc.union.saveWalletWithdrawal", "map", "{}"));
		assertTrue(String.valueOf(error).contains("extUserId is null"), String.valueOf(error));
	}
}
