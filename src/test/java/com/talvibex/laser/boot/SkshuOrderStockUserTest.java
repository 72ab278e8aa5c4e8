/*
 * Drives the router's skshu order, stock and user methods. Order tests first build a five-node
 * contract flow with orderFlow. order then saves a contract, starts the engine and steps it with
 * sendContractNext, polling through await because the engine moves state on its own threads. ESB
 * pushes are then checked to move the order further or be refused. Other tests create a user,
 * warehouse and goods before a stock flow, save and cache department rules before filtering, or
 * write a cached setting pointing at this server before reading an account. dataObj pulls returned
 * codes out of answers.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 318_skshu's exOrder/exStore/exUser jobs left after SkshuBridgeTest: the ESB's return-inbound confirmation
 * and the shipping state list moving orders on their flow, a stock flow into a user's warehouse, a user updated and one
 * opened for the shared platform, a customer's account read from the skshu system (the stand-in /stubs/skshu/acc). Each test has a tenant of its own, but the state list's, which the code fixes.
 */
class SkshuOrderStockUserTest extends RouterCall {

	/**
	 * Spring Boot's test server port, used to build the local account URL in the setting.
	 */
	@LocalServerPort
	int port;

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			map.put(String.valueOf(pairs[i]), pairs[i + 1]);
		return map;
	}

	/** the skshu system's push: its JSON as the request body (the router's resStream), its fields the call's parameters */
	private String push(String code, Object body) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Unlike the goods test's push, code here is the full method name.
		String answer = rest.postForObject("/laserEr/http/post?version=1.0&method=" + code, new HttpEntity<>(json(body), headers), String.class);
		return null == answer ? "" : answer;
	}

	private static String dataObj(String answer) {
		// Takes the text after the 11-character key "dataObj":" up to the next quote. If the key
		// is absent, indexOf gives -1 and the cut starts at index 10 of the answer.
		return answer.substring(answer.indexOf("\"dataObj\":\"") + 11).split("\"")[0];
	}

	private void setting(String field, String value) {
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		SupDisUtil.setMapVer("DdFalgSetting-key", field, value);
	}

	/** the tenant's order flow f of type 00: started (0->1) by itself, three business steps (1->2, 2->3, 3->4), then done (4->5) */
	private void orderFlow(String tenant, String f) {
		call("oc.cflow.saveCflow", "ocCflowDomain", map("cflowCode", f, "dicPaypdCode", "00", "tenantCode", tenant, "dataState", 1));
		// Node i gets start kind start[i], so the first node is AU, the middle three AN and the
		// last CS.
		String[] start = { "AU", "AN", "AN", "AN", "CS" };
		// Node i has code f+i and parent f for node 0, else the previous node. Its next code is
		// itself for nodes 0 to 3 and f for the last. Nodes 0 to 3 call service mock-i and the
		// last none. Each node's parameter moves dataState from i to i+1, e.g. node 2 sends
		// {"dataState":3,"oldDataState":2}.
		for (int i = 0; i < start.length; i++)
			call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", f, "cflowNodeCode", f + i, "cflowNodeName", f + i,
					"cflowNodeParentcode", i == 0 ? f : f + (i - 1), "cflowNodeNextcode", i == 4 ? f : f + i, "cflowNodeStart", start[i],
					"cflowNodeIndex", "1", "cflowPserviceCode", i == 4 ? null : "mock-" + i, "cflowNodeScallcon", "'ok'",
					"cflowNodeScallparam", json(map("dataState", i + 1, "oldDataState", i)), "tenantCode", tenant, "dataState", 1));
		// Runs after all nodes are saved, as the flow setup's last call.
		call("oc.cflow.queryCflowCache");
	}

	/** a skshu order nb of one goods line, started on the tenant's flow and taken to the state by business steps */
	private String order(String tenant, String nb, int state) throws Exception {
		// The contract has one goods line of 2 at price 5, and the order's goodsNum is 2.
		assertTrue(call("skshu.exOrder.sendSaveExOrder", "ocContractDomain", map("tenantCode", tenant, "contractType", "00",
				"contractNbillcode", nb, "channelCode", "C1", "goodsNum", 2, "memberBcode", "M1", "goodsList", Arrays.asList(map("goodsCode", "G1",
						"skuCode", "S1", "skuNo", "S1", "contractGoodsGtype", "0", "goodsNum", 2, "pricesetNprice", 5, "tenantCode", tenant))))
				.contains("\"success\":true"));
		String page = call("oc.contract.queryContractPage", "map", map("tenantCode", tenant, "contractNbillcode", nb));
		// The platform's own contractBillcode is read back from the page found by nb; 20 is the
		// length of the key text.
		String billcode = page.substring(page.indexOf("\"contractBillcode\":\"") + 20).split("\"")[0];
		// The contract fetched by billcode is passed straight as the engine start's
		// ocContractDomain parameter.
		call("oc.contractEngine.sendContractEngineStart", "ocContractDomain",
				call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", tenant)));
		// For state 3: wait for 1, next, wait for 2, next, wait for 3. There is no next after the
		// last wait, so the order is returned in exactly that state.
		for (int s = 1; s <= state; s++) {
			assertEquals(s, await(billcode, tenant, s));
			if (s < state)
				call("oc.contractEngine.sendContractNext", "contractBillcode", billcode, "tenantCode", tenant, "map", "{}");
		}
		return billcode;
	}

	/** waits for the engine's threads to bring the order to the state; its state */
	@SuppressWarnings("unchecked")
	private Object await(String billcode, String tenant, int state) throws Exception {
		Object got = null;
		// Up to 100 reads, 200 ms apart after the first, about 20 seconds in all. The loop stops
		// once dataState equals Integer state and returns the last value read, so a timeout shows
		// the state reached. A value read back as a Long or string would not match and would run
		// all 100 reads.
		for (int i = 0; i < 100 && !Integer.valueOf(state).equals(got); i++) {
			if (i > 0)
				Thread.sleep(200);
			got = ((Map<String, Object>) read(call("oc.contract.getContractByCode", "map", map("contractBillcode", billcode, "tenantCode", tenant))))
					.get("dataState");
		}
		return got;
	}

	@Test
	void theEsbsReturnInboundConfirmationTakesAnOrderInState2OnItsFlowAndRefusesOneBefore() throws Exception {
		String tenant = "sy" + System.nanoTime();
		orderFlow(tenant, "F");
		String billcode = order(tenant, "N-" + tenant, 1);
		// An order still in state 1 is refused.
		assertTrue(push("skshu.exOrder.sendRefundStateForEsb", map("tenantCode", tenant, "contractBillcode", billcode)).contains("订单状态错误"));
		call("oc.contractEngine.sendContractNext", "contractBillcode", billcode, "tenantCode", tenant, "map", "{}");
		// After one step the order is in state 2; the same push is then accepted and the order
		// reaches 3.
		assertEquals(2, await(billcode, tenant, 2));
		assertTrue(push("skshu.exOrder.sendRefundStateForEsb", map("tenantCode", tenant, "contractBillcode", billcode)).contains("\"success\":true"));
		assertEquals(3, await(billcode, tenant, 3));
	}

	@Test
	void theShippingStateListMovesTheFixedTenantsOrderInState3AndListsAnUnknownOrder() throws Exception {
		// the code reads its orders under this tenant
		String tenant = "606480622092365916", t = "" + System.nanoTime();
		orderFlow(tenant, "SL" + t);
		String billcode = order(tenant, "NL-" + t, 3);
		// mapList is a JSON array string naming one known and one unknown order.
		String answer = call("skshu.exOrder.sendContractByStateList", "mapList",
				json(Arrays.asList(map("orderNo", billcode, "status", "4"), map("orderNo", "none" + t, "status", "4"))));
		// Only the unknown order is listed in the answer, with the not-found message; the known
		// one is not.
		assertTrue(answer.contains("订单号查询不到") && answer.contains("none" + t) && !answer.contains(billcode), answer);
		// status 4 of an order in state 3: its next step (3->4), then done (4->5)
		assertEquals(5, await(billcode, tenant, 5));
		// An empty list is refused.
		assertTrue(call("skshu.exOrder.sendContractByStateList", "mapList", "[]").contains("数据为空"));
	}

	@Test
	void aSkshuStockFlowIntoAUsersWarehouseIsSavedWithItsGoodsAndOneOfAnUnknownSkuIsRefused() throws Exception {
		String tenant = "sk" + System.nanoTime();
		// The user's platform code from dataObj becomes memberCode of the warehouse and the goods.
		String user = dataObj(push("skshu.exUser.sendSaveUserinfo", map("tenantCode", tenant, "userinfoOcode", "U-" + tenant,
				"userinfoCompname", "Shop A", "userName", "u" + tenant, "userPhone", "13800000002")));
		call("wh.warehouse.saveWarehouse", "whWarehouseDomain", map("tenantCode", tenant, "warehouseOcode", "WO-" + tenant,
				"warehouseName", "east", "memberCode", user, "memberName", "Shop A"));
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", map("tenantCode", tenant, "goodsNo", "G-" + tenant, "goodsName", "Paint",
				"goodsClass", "plat", "goodsType", "00", "memberCode", user, "memberName", "Shop A", "pricesetNprice", 3, "goodsNum", 5,
				"rsSkuDomainList", Arrays.asList(map("skuNo", "S-" + tenant, "skuName", "Paint 5L", "goodsNum", 5, "pricesetNprice", 3))));
		Map<String, Object> sku = map("skuNo", "S-" + tenant, "goodsNum", 2, "opstoreDir", "1", "storeType", "0", "partsnameNumunit", "桶",
				"warehouseOcode", "WO-" + tenant, "warehouseName", "east");
		Map<String, Object> goods = map("goodsNo", "G-" + tenant, "goodsNum", 2, "opstoreDir", "1", "storeType", "0", "partsnameNumunit", "桶",
				"warehouseOcode", "WO-" + tenant, "warehouseName", "east", "whOpstoreSkuDomainList", Arrays.asList(sku));
		// The flow nests goods, which nest the SKU, each with direction 1, type 0 and count 2.
		Map<String, Object> flow = map("tenantCode", tenant, "opstoreOcode", "OP-" + tenant, "warehouseOcode", "WO-" + tenant, "warehouseName", "east",
				"goodsNum", 2, "storeGoodsBtype", "0", "storeGoodsType", "1", "storeType", "0", "whOpstoreGoodsDomainList", Arrays.asList(goods));
		String answer = call("skshu.exStore.sendSaveExOpstore", "whOpstoreDomain", flow);
		assertTrue(answer.contains("\"success\":true"), answer);
		String page = call("wh.WhOpstore.queryOpstorePage", "map", map("tenantCode", tenant, "opstoreOcode", "OP-" + tenant));
		// The flow is filed under the user, and its opstoreCode is the code returned by the save.
		assertTrue(page.contains("\"memberCode\":\"" + user + "\"") && page.contains("\"opstoreCode\":\"" + dataObj(answer) + "\""), page);
		// inbound (direction 1): the SKU's stock in the user's warehouse
		String stock = call("wh.whStoreGoods.queryStoreSkuPage", "map", map("tenantCode", tenant, "skuNo", "S-" + tenant));
		assertTrue(stock.contains("\"goodsNum\":2"), stock);

		// A new opstoreOcode keeps the second flow from being the same one. The sku map is the
		// same object nested inside goods inside flow, so the put on it changes the flow sent.
		flow.put("opstoreOcode", "OP2-" + tenant);
		sku.put("skuNo", "none");
		assertTrue(call("skshu.exStore.sendSaveExOpstore", "whOpstoreDomain", flow).contains("sku为空"));
	}

	@Test
	void aDepartmentsCachedRulesGiveTheGoodsOfItsCustomerAndProvinceRulesForSaleByPriority() throws Exception {
		String tenant = "sr" + System.nanoTime(), dept = "D-" + tenant;
		// the sks table's own save (sendSaveOrUpdateSksDisAllprodOne's check wants customer and province both)
		String[][] rules = { { "C1", "", "0", "S1", "1" }, { "", "", "0", "S2", "0" }, { "", "33", "1", "S3", "1" }, { "C2", "", "0", "S4", "1" } };
		for (int i = 0; i < rules.length; i++) {
			call("sks.disAllprod.savedisAllprod", "sksDisAllprodDomain", map("tenantCode", tenant, "requestid", "R" + i + tenant, "deptid", dept,
					"custid", rules[i][0], "province", rules[i][1], "throwtype", rules[i][2], "property1", rules[i][3], "property2", "G" + rules[i][3],
					"sellflag", rules[i][4]));
			// Each row is cached by requestid and department right after its save.
			call("sks.disAllprod.sendSaveSksDisAllprodToRedis", "map", map("tenantCode", tenant, "requestid", "R" + i + tenant, "deptid", dept));
		}
		// Filters for the department, customer C1 and province 33, first page of 10 rows.
		String answer = push("skshu.exRsGoods.ruleFiltration", map("newdepartOcode", dept, "custid", "C1", "province", "33", "page", "1", "rows", "10"));
		// the customer's product rule and the province's category rule are for sale; the department's S2 not, C2's not this customer's
		assertTrue(answer.contains("\"rsSkuNoList\":\"S1,S3\"") && answer.contains("\"goodsNoList\":\"GS1,GS3\""), answer);
	}

	@Test
	void aSkshuUserIsUpdatedByItsOutsideCodeAndOneOpenedForTheSharedPlatformNeedsAKnownType() throws Exception {
		String tenant = "sv" + System.nanoTime();
		String user = dataObj(push("skshu.exUser.sendSaveUserinfo", map("tenantCode", tenant, "userinfoOcode", "U-" + tenant,
				"userinfoCompname", "Shop A", "userName", "u" + tenant, "userPhone", "13800000003")));
		// The update names the user by outside code, and the answer echoes that code.
		String answer = push("skshu.exUser.sendUpdateUserinfo", map("tenantCode", tenant, "userinfoOcode", "U-" + tenant, "userinfoCompname", "Shop B"));
		assertTrue(answer.contains("\"success\":true") && answer.contains("U-" + tenant), answer);
		// The change is read back by the platform code.
		String saved = call("um.user.getUserinfoByCode", "userinfoCode", user, "tenantCode", tenant);
		assertTrue(saved.contains("\"userinfoCompname\":\"Shop B\""), saved);
		// An unknown outside code is refused.
		assertTrue(push("skshu.exUser.sendUpdateUserinfo", map("tenantCode", tenant, "userinfoOcode", "none")).contains("用户编号不存在"));

		Map<String, Object> open = map("tenantCode", tenant, "userinfoOcode", "X-" + tenant, "userinfoCompname", "Shop X", "userinfoType", 1,
				"userinfoQuality", "store", "userName", "x" + tenant, "userPhone", "13800000004");
		answer = call("skshu.exUser.sendSaveExUserUserinfo", "umUserDomainBean", open);
		assertTrue(answer.contains("\"success\":true"), answer);
		assertTrue(call("um.user.getUserinfoByCode", "userinfoCode", dataObj(answer), "tenantCode", tenant).contains("\"userinfoCompname\":\"Shop X\""));
		// Sending the same open map again is refused as a duplicate userinfoOcode.
		assertTrue(call("skshu.exUser.sendSaveExUserUserinfo", "umUserDomainBean", open).contains("userinfoOcode[X-" + tenant + "]重复"));
		// A new outside code gets past the duplicate check, so the refusal comes from userinfoType
		// 3 alone.
		open.put("userinfoOcode", "Y-" + tenant);
		open.put("userinfoType", 3);
		assertTrue(call("skshu.exUser.sendSaveExUserUserinfo", "umUserDomainBean", open).contains("userinfoType[3]异常"));
	}

	@Test
	void aCustomersAccountIsReadFromTheTenantsSkshuSystemAndNothingWithoutItsAddress() throws Exception {
		String tenant = "sa" + System.nanoTime();
		// The field name is the tenant plus -getUserAcc-getUserAcc, and its value is this server's
		// /stubs/skshu/acc URL.
		setting(tenant + "-getUserAcc-getUserAcc", "http://127.0.0.1:" + port + "/stubs/skshu/acc");
		// the code asks for its fixed business unit and customer, whatever the call's type and JSON
		String answer = call("skshu.exUser.getUserAccInfo", "tenantCode", tenant, "faccountType", "1", "JsonStr", "{}");
		assertTrue(answer.contains("\"customer\":\"8a8ad0c35ac02ca8015ada27cd287642\"") && answer.contains("\"syb\":\"8a8ad0a038d53d3a0138d58b16cf006b\""), answer);
		// A tenant with no such setting gets an empty answer.
		assertEquals("", call("skshu.exUser.getUserAccInfo", "tenantCode", "none" + tenant, "faccountType", "1", "JsonStr", "{}"));
	}

	@Test
	void theEsbsShippingConfirmationMovesTheOrderItNamesBySendgoodsCode() throws Exception {
		String tenant = "sz" + System.nanoTime();
		orderFlow(tenant, "F");
		// The order is taken to state 2 before the confirmation, which must then move it to 3.
		String billcode = order(tenant, "N-" + tenant, 2);
		// the ESB names the order by sendgoodsCode only, as SkshuBridgeTest's confirmation does
		assertTrue(push("skshu.exOrder.sendContractStateForEsb", map("tenantCode", tenant, "sendgoodsCode", billcode)).contains("\"success\":true"));
		assertEquals(3, await(billcode, tenant, 3));
	}
}
