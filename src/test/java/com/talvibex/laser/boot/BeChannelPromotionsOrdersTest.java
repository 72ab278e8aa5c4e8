package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The "be" distribution channel's (238_be) other promotion kinds and order steps through the router against its
 * stand-in (/stubs/be): a seckill and a package (x for y) promotion go up with their skus, a promotion's removed skus
 * and the promotion itself come off the channel, an order's status push moves its contract on, its cancel and part refund
 * pushes are kept as refunds. Set up as
 * BeChannelJobsTest: the tenant's channel, config and api parameters in the caches, the member's shop id in the
 * channel's dictionary.
 */
class BeChannelPromotionsOrdersTest extends ChannelRouterCall {

	private final String tenant = "E" + System.nanoTime(), shop = "S" + tenant, member = "M" + tenant, sold = "N" + tenant,
			other = "O" + tenant;

	private final String range = "SELECT CONCAT_WS(' ', data_opnextbillstate, memo) FROM pm_promotion_rangelist WHERE promotion_code = ? AND range_code = ?",
			state = "SELECT CONCAT_WS(' ', promotion_ocode, data_opnextbillstate, memo) FROM pm_promotion WHERE promotion_code = ?";

	@Autowired
	JdbcTemplate jdbc;

	/** the channel's config of the code (its host at the stand-in, version 3, the secret), the shop id as api parameter */
	private void config(String code, String cmd) {
		disChannel("be", tenant, code, map("host", rest.getRootUri() + "/stubs/be/" + cmd, "version", "3", "secret", "K" + tenant),
				"shop_id", "param.shoppingId");
	}

	/** the shop at the channel (selling the sku "sold"), the member's shop id in the channel's dictionary */
	private void shop(Object... more) {
		Map<String, Object> at = map(more);
		at.putAll(map("shop_id", shop, "name", "Noodle Bar", "skus", map(sold, map("name", "Beef noodles"))));
		rest.postForObject("/stubs/be/put/shop", json(at), String.class);
		call("dis.dictionary.saveDictionary", "disDictionaryDomain", map("channelCode", "be", "tenantCode", tenant, "dictionaryType",
				"UmUserinfo", "dictionaryGoods", "userinfoCode", "dictionaryValue", member, "dictionaryDisgoods", "shopId", "dictionaryBvalue", shop));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> activities() throws Exception {
		return (Map<String, Object>) ((Map<String, Object>) read(rest.getForObject("/stubs/be/shop?shop_id=" + shop, String.class))).get("activities");
	}

	/** a promotion of the tenant (range type 1, the channel's activity id) over the skus "sold" and "other", each in the given states */
	private void promotion(String pm, String ocode, int soldState, int otherState, int dataState) {
		jdbc.update("INSERT INTO pm_promotion (promotion_code, promotion_name, promotion_ocode, range_type, promotion_begintime, promotion_endtime,"
				+ " data_state, data_opnextbillstate, tenant_code) VALUES (?, 'Lunch deal', ?, 1, '2026-12-01 00:00:00', '2027-01-31 00:00:00', 1, 1, ?)",
				pm, ocode, tenant);
		for (Object[] r : new Object[][] { { sold, soldState }, { other, otherState } })
			jdbc.update("INSERT INTO pm_promotion_rangelist (pprl_code, promotion_code, range_code, discount_amount1, data_state, data_opnextbillstate,"
					+ " tenant_code) VALUES (?, ?, ?, 12.341, ?, ?, ?)", "R" + r[0] + pm, pm, r[0], dataState, r[1], tenant);
	}

	private String send(String code, String pm, String poi) throws Exception {
		return call(channelApi("be.disPmService", code, tenant, 1), "map", map("pmPromotionDomain", json(map("promotionCode", pm, "tenantCode",
				tenant)), "app_poi_code", poi), "memberCode", member, "tenantCode", tenant);
	}

	// cmc.disPm.saveSeckillPromotionInfos: a seckill activity (type 2) goes up and keeps the channel's activity id, then its
	// skus (cmc.disPm.saveSeckillPromotionSku) with the seckill price in cents rounded up: the shop's sku kept 1, one it
	// lacks 2 with the channel's message, the promotion 3; a member without a shop at the channel: the channel's error
	// as the promotion's memo, no activity id

	@Test
	@SuppressWarnings("unchecked")
	void aSeckillPromotionAndItsSkusGoUp() throws Exception {
		String pm = "P" + tenant, lost = "Q" + tenant;
		shop();
		promotion(pm, null, 0, 0, 0);
		config("cmc.disPm.saveSeckillPromotionSku", "act.sku.add");
		config("cmc.disPm.saveSeckillPromotionInfos", "act.create");
		send("cmc.disPm.saveSeckillPromotionInfos", pm, member);
		Map<String, Object> activity = (Map<String, Object>) activities().values().iterator().next();
		assertEquals(Arrays.asList("Lunch deal", 2, 0), Arrays.asList(activity.get("activity_name"), activity.get("activity_type"),
				activity.get("child_type")), String.valueOf(activity));
		assertEquals(Set.of(sold + ":999:1235:999:999", other + ":999:1235:999:999"), Set.of(String.valueOf(activity.get("activity_custom_skus")).split(";")));
		assertEquals(activity.get("activity_id") + " 3", jdbc.queryForObject(state, String.class, pm));
		assertEquals("1", jdbc.queryForObject(range, String.class, pm, sold));
		assertEquals("2 sku not exist", jdbc.queryForObject(range, String.class, pm, other));
		// the member has no shop at the channel
		promotion(lost, null, 0, 0, 0);
		send("cmc.disPm.saveSeckillPromotionInfos", lost, "X" + member);
		assertEquals("1 shop not exist", jdbc.queryForObject(state, String.class, lost));
	}

	// cmc.disPm.savexyPromoteOpenActivityXy: a package activity (type 32, "pick 4" at the condition's price) goes up and
	// keeps the channel's activity id, then its skus (cmc.disPm.saveOpAcitivityXySkuNew, one skuInfo): the shop's sku kept 1,
	// one it lacks 2 with the channel's message, the promotion 3; a member without a shop: the channel's error as memo, ERROR

	@Test
	@SuppressWarnings("unchecked")
	void aPackagePromotionAndItsSkusGoUp() throws Exception {
		String pm = "P" + tenant, lost = "Q" + tenant;
		shop();
		promotion(pm, null, 0, 0, 0);
		jdbc.update("INSERT INTO pm_promotion_condition (ppc_code, promotion_code, cond_amount, data_state, tenant_code) VALUES (?, ?, 19.9, 1, ?)",
				"C" + pm, pm, tenant);
		config("cmc.disPm.saveOpAcitivityXySkuNew", "act.sku.batch.add");
		config("cmc.disPm.savexyPromoteOpenActivityXy", "act.create");
		send("cmc.disPm.savexyPromoteOpenActivityXy", pm, member);
		Map<String, Object> activity = (Map<String, Object>) activities().values().iterator().next();
		assertEquals(Arrays.asList("Lunch deal", 32, 2, List.of(map("sku_amount", 4, "special_price", 19.9))), Arrays.asList(activity.get("activity_name"),
				activity.get("activity_type"), activity.get("child_type"), activity.get("rule")), String.valueOf(activity));
		assertEquals(Set.of(sold + ":999", other + ":999"), Set.of(String.valueOf(activity.get("activity_custom_skus")).split(";")));
		assertEquals(activity.get("activity_id") + " 3", jdbc.queryForObject("SELECT CONCAT_WS(' ', promotion_ocode, data_opnextbillstate)"
				+ " FROM pm_promotion WHERE promotion_code = ?", String.class, pm));
		assertEquals("1", jdbc.queryForObject(range, String.class, pm, sold));
		assertEquals("2 sku not exist", jdbc.queryForObject(range, String.class, pm, other));
		// the member has no shop at the channel
		promotion(lost, null, 0, 0, 0);
		jdbc.update("INSERT INTO pm_promotion_condition (ppc_code, promotion_code, cond_amount, data_state, tenant_code) VALUES (?, ?, 9.9, 1, ?)",
				"C" + lost, lost, tenant);
		assertEquals("ERROR", send("cmc.disPm.savexyPromoteOpenActivityXy", lost, "X" + member));
		assertEquals("1 shop not exist", jdbc.queryForObject(state, String.class, lost));
	}

	// cmc.disPm.deleteOpenPlatSku takes the promotion's skus that were sent (1) and are now removed (data state -1) off the
	// channel's activity and marks them -1; cmc.disPm.deletePassOrCancelActivity closes the activity and marks the
	// promotion -1; an activity the channel lacks: the promotion stays as it was

	@Test
	void aPromotionsRemovedSkusAndThenThePromotionComeOffTheChannel() throws Exception {
		String pm = "P" + tenant, lost = "Q" + tenant;
		shop("activities", map("701", map("activity_id", "701", "activity_custom_skus", sold + ":999;" + other + ":999")));
		promotion(pm, "701", 1, 1, -1);
		jdbc.update("UPDATE pm_promotion_rangelist SET data_state = 0 WHERE promotion_code = ? AND range_code = ?", pm, other);
		config("cmc.disPm.deleteOpenPlatSku", "act.sku.delete");
		send("cmc.disPm.deleteOpenPlatSku", pm, member);
		assertEquals(map("activity_id", "701", "activity_custom_skus", other + ":999"), activities().get("701"));
		assertEquals("-1", jdbc.queryForObject(range, String.class, pm, sold));
		assertEquals("1", jdbc.queryForObject(range, String.class, pm, other));
		config("cmc.disPm.deletePassOrCancelActivity", "act.disable");
		send("cmc.disPm.deletePassOrCancelActivity", pm, member);
		assertFalse(activities().containsKey("701"));
		assertEquals("701 -1", jdbc.queryForObject(state, String.class, pm));
		// an activity the channel does not have
		promotion(lost, "799", 1, 1, 0);
		assertEquals("SUCCESS", send("cmc.disPm.deletePassOrCancelActivity", lost, member));
		assertEquals("799 1", jdbc.queryForObject(state, String.class, lost));
	}

	// cmc.disOrder.saveSendOrderState with the channel's order.status.push: a pulled order's contract takes the pushed
	// status (a finished one, 9, its deposit date too); a push of an older status leaves it; an order the channel lacks:
	// errno -1 "false"

	@Test
	@SuppressWarnings("unchecked")
	void anOrderStatusPushMovesItsContractOn() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/", order = "BO" + tenant;
		shop();
		rest.postForObject("/stubs/be/put/order?shop_id=" + shop, json(map("source", "src1",
				"order", map("order_id", order, "status", 5, "create_time", 1765700000, "send_fee", 350, "user_fee", 2550, "shop_fee", 2200,
						"total_fee", 2900, "discount_fee", 0, "commission", 100, "package_fee", 100, "order_index", 8, "down_flag", 0),
				"user", map("name", "Li", "phone", "1398", "address", "1 Main St", "coord_amap", map("longitude", "121.47", "latitude", "31.23")),
				"shop", map("id", shop, "name", "Noodle Bar"),
				"products", List.of(List.of(map("product_name", "Beef noodles", "product_type", 1, "custom_sku_id", sold,
						"baidu_product_id", 555, "product_price", 2100, "product_amount", 1))),
				"discount", List.of(map("desc", "none", "baidu_rate", 0, "shop_rate", 0)))), String.class);
		disChannel("be", tenant, "cmc.disOrder.saveSendOrderState", map("host", url + "order.none", "version", "3", "secret", "K" + tenant));
		disChannel("be", tenant, "cmc.disOrder.getSendOrder", map("host", url + "order.get", "version", "3", "secret", "K" + tenant),
				"shop_id", "param.memberCode", "order_id", "param.contractNbillcode");
		String api = channelApi("be.disOrderService", "cmc.disOrder.saveSendOrderState", tenant, 1);
		String contract = "SELECT CONCAT_WS(' ', data_state, data_statestr, contract_depositdate IS NOT NULL) FROM dis_contract"
				+ " WHERE tenant_code = ? AND contract_nbillcode = ?";
		Map<String, Object> push = map("channelCode", "be", "tenantCode", tenant, "memberCode", shop, "cmd", "order.create", "version", "3",
				"body", json(map("order_id", order)));
		assertEquals(0, ((Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body")).get("errno"));
		assertEquals("5 5 0", jdbc.queryForObject(contract, String.class, tenant, order));
		for (Object[] at : new Object[][] { { 9, "9 9 1" }, { 7, "9 9 1" } }) {
			push.putAll(map("cmd", "order.status.push", "body", json(map("order_id", order, "status", at[0]))));
			Map<String, Object> answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
			assertEquals(0, answer.get("errno"), String.valueOf(answer));
			assertEquals(at[1], jdbc.queryForObject(contract, String.class, tenant, order));
		}
		// an order the channel does not have
		push.put("body", json(map("order_id", "X" + order, "status", 9)));
		Map<String, Object> answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
		assertEquals(Arrays.asList(-1, "false"), Arrays.asList(answer.get("errno"), answer.get("error")), String.valueOf(answer));
		assertEquals(List.of(), jdbc.queryForList(contract, String.class, tenant, "X" + order));
	}

	// cmc.disOrder.saveSendOrderState with the channel's order.user.cancel: a cancel (type 10) of a pulled order is kept as a
	// refund of the channel (its refund id, the order's state, the type as state text), a later one (type 20) moves that
	// refund to its state (its state text stays); a cancel of an order the channel lacks: errno -1 "false", no refund

	@Test
	@SuppressWarnings("unchecked")
	void aCancelPushIsKeptAsARefundOfItsOrder() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/", order = "BC" + tenant;
		shop();
		rest.postForObject("/stubs/be/put/order?shop_id=" + shop, json(map("source", "src1",
				"order", map("order_id", order, "status", 5, "create_time", 1765700000, "send_fee", 350, "user_fee", 2550, "shop_fee", 2200,
						"total_fee", 2900, "discount_fee", 0, "commission", 100, "package_fee", 100, "order_index", 9, "down_flag", 0),
				"user", map("name", "Li", "phone", "1398", "address", "1 Main St", "coord_amap", map("longitude", "121.47", "latitude", "31.23")),
				"shop", map("id", shop, "name", "Noodle Bar"),
				"products", List.of(List.of(map("product_name", "Beef noodles", "product_type", 1, "custom_sku_id", sold,
						"baidu_product_id", 555, "product_price", 2100, "product_amount", 1))),
				"discount", List.of(map("desc", "none", "baidu_rate", 0, "shop_rate", 0)))), String.class);
		disChannel("be", tenant, "cmc.disOrder.saveSendOrderState", map("host", url + "order.none", "version", "3", "secret", "K" + tenant));
		disChannel("be", tenant, "cmc.disOrder.getSendOrder", map("host", url + "order.get", "version", "3", "secret", "K" + tenant),
				"shop_id", "param.memberCode", "order_id", "param.contractNbillcode");
		String api = channelApi("be.disOrderService", "cmc.disOrder.saveSendOrderState", tenant, 1);
		String refund = "SELECT CONCAT_WS(' ', refund_ocode, data_state, data_statestr) FROM dis_refund WHERE tenant_code = ? AND channel_code = 'be'";
		Map<String, Object> push = map("channelCode", "be", "tenantCode", tenant, "memberCode", shop, "cmd", "order.user.cancel", "version", "3",
				"body", json(map("order_id", order, "type", "10", "refund_id", "RF" + tenant, "cancel_reason", "out of stock", "cancel_time", "1765700100")));
		Map<String, Object> answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
		assertEquals(0, answer.get("errno"), String.valueOf(answer));
		assertEquals(List.of("RF" + tenant + " 5 10"), jdbc.queryForList(refund, String.class, tenant));
		// a later push (type 20) of the same order moves its refund to state 20
		push.put("body", json(map("order_id", order, "type", "20", "refund_id", "RF" + tenant, "cancel_time", "1765700200")));
		answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
		assertEquals(0, answer.get("errno"), String.valueOf(answer));
		assertEquals(List.of("RF" + tenant + " 20 10"), jdbc.queryForList(refund, String.class, tenant));
		// an order the channel does not have (its later push finds no refund of the tenant's other order)
		push.put("body", json(map("order_id", "X" + order, "type", "20", "refund_id", "RX" + tenant, "cancel_time", "1765700100")));
		answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
		assertEquals(Arrays.asList(-1, "false"), Arrays.asList(answer.get("errno"), answer.get("error")), String.valueOf(answer));
		assertEquals(List.of("RF" + tenant + " 20 10"), jdbc.queryForList(refund, String.class, tenant));
	}

	// cmc.disOrder.saveSendOrderState with the channel's order.partrefund.push (status 10): a part refund of a pulled order is
	// kept as a refund of the channel (its refund id, the money from cents, the status as state text); one of an order the
	// channel lacks: errno -1 "false"

	@Test
	@SuppressWarnings("unchecked")
	void aPartRefundPushIsKeptAsARefundOfItsOrder() throws Exception {
		String url = rest.getRootUri() + "/stubs/be/", order = "BP" + tenant;
		shop();
		rest.postForObject("/stubs/be/put/order?shop_id=" + shop, json(map("source", "src1",
				"order", map("order_id", order, "status", 5, "create_time", 1765700000, "send_fee", 350, "user_fee", 4650, "shop_fee", 4300,
						"total_fee", 5000, "discount_fee", 0, "commission", 100, "package_fee", 100, "order_index", 3, "down_flag", 0),
				"user", map("name", "Li", "phone", "1398", "address", "1 Main St", "coord_amap", map("longitude", "121.47", "latitude", "31.23")),
				"shop", map("id", shop, "name", "Noodle Bar"),
				"products", List.of(List.of(map("product_name", "Beef noodles", "product_type", 1, "custom_sku_id", sold,
						"baidu_product_id", 555, "product_price", 2100, "product_amount", 2))),
				"discount", List.of(map("desc", "none", "baidu_rate", 0, "shop_rate", 0)))), String.class);
		disChannel("be", tenant, "cmc.disOrder.saveSendOrderState", map("host", url + "order.none", "version", "3", "secret", "K" + tenant));
		disChannel("be", tenant, "cmc.disOrder.getSendOrder", map("host", url + "order.get", "version", "3", "secret", "K" + tenant),
				"shop_id", "param.memberCode", "order_id", "param.contractNbillcode");
		String api = channelApi("be.disOrderService", "cmc.disOrder.saveSendOrderState", tenant, 1);
		Map<String, Object> push = map("channelCode", "be", "tenantCode", tenant, "memberCode", shop, "cmd", "order.create", "version", "3",
				"body", json(map("order_id", order)));
		assertEquals(0, ((Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body")).get("errno"));
		push.putAll(map("cmd", "order.partrefund.push", "body", json(map("order_id", order, "status", 10, "refund_id", "PR" + tenant, "type", 1,
				"reason", "cold", "refund_price", 1050, "refund_products", List.of(map("custom_sku_id", sold, "number", 1, "total_refund", 1050))))));
		Map<String, Object> answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
		assertEquals(0, answer.get("errno"), String.valueOf(answer));
		String refund = "SELECT CONCAT_WS(' ', refund_ocode, CAST(refund_money * 100 AS SIGNED), data_statestr) FROM dis_refund WHERE tenant_code = ? AND channel_code = 'be'";
		assertEquals(List.of("PR" + tenant + " 1050 10"), jdbc.queryForList(refund, String.class, tenant));
		// an order the channel does not have
		push.put("body", json(map("order_id", "X" + order, "status", 10, "refund_id", "PX" + tenant, "refund_price", 100)));
		answer = (Map<String, Object>) ((Map<String, Object>) read(call(api, "map", push))).get("body");
		assertEquals(Arrays.asList(-1, "false"), Arrays.asList(answer.get("errno"), answer.get("error")), String.valueOf(answer));
		assertEquals(1, jdbc.queryForList(refund, String.class, tenant).size());
	}

	// cmc.disOrder.updateSendOrderDeling / updateSendOrderOK: the shop's delivery steps of an order go to the channel and the
	// order's send-goods bill gets the step as send data (the channel's status 8 / 16 in the tenant's local state); a
	// delivered step of an order without a bill: nothing kept; the channel's own delivered push keeps the step with the
	// channel's rider of the order

	@Test
	void theDeliveryStepsOfAnOrderAreKeptAsSendDataOfItsBill() throws Exception {
		String order = "BD" + tenant, data = "SELECT CONCAT_WS(' ', sendgoods_code, sendgoods_data_dir, sendgoods_data_type) FROM sg_sendgoods_data"
				+ " WHERE tenant_code = ? ORDER BY sendgoods_data_id";
		shop();
		for (String[] s : new String[][] { { "8", "3" }, { "16", "4" } })
			call("dis.dictionary.saveDictionary", "disDictionaryDomain", map("channelCode", "be", "tenantCode", tenant, "dictionaryType",
					"SgSendgoods", "dictionaryGoods", "dataState", "dictionaryValue", s[1], "dictionaryDisgoods", "status", "dictionaryBvalue", s[0]));
		String bill = call("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", map("tenantCode", tenant, "memberCode", member,
				"contractNbbillcode", order, "goodsReceiptMem", "Li", "goodsReceiptArrdess", "1 Main St", "goodsReceiptPhone", "1398"));
		config("cmc.disOrder.updateSendOrderDeling", "order.delivery");
		config("cmc.disOrder.updateSendOrderOK", "order.complete");
		call(channelApi("be.disOrderService", "cmc.disOrder.updateSendOrderDeling", tenant, 1), "map", map("sgSendgoodsDomain",
				json(map("sendgoodsCode", bill)), "contractNbillcode", order), "memberCode", member, "tenantCode", tenant);
		call(channelApi("be.disOrderService", "cmc.disOrder.updateSendOrderOK", tenant, 1), "map", map("contractNbillcode", order),
				"memberCode", member, "tenantCode", tenant);
		assertEquals(List.of(bill + " 3 DisSendGoodsNotice", bill + " 4 DisSendGoodsNotice"), jdbc.queryForList(data, String.class, tenant));
		// an order without a bill
		call(channelApi("be.disOrderService", "cmc.disOrder.updateSendOrderOK", tenant, 1), "map", map("contractNbillcode", "X" + order),
				"memberCode", member, "tenantCode", tenant);
		assertEquals(2, jdbc.queryForList(data, String.class, tenant).size());
		// the channel's delivered push (order.deliveryStatus.push, status 16): the bill's data of both types with the channel's rider
		rest.postForObject("/stubs/be/put/order?shop_id=" + shop, json(map("order", map("order_id", order), "delivery",
				map("name", "Wang", "phone", "1390"))), String.class);
		disChannel("be", tenant, "cmc.disOrder.saveSendOrderState", map("host", rest.getRootUri() + "/stubs/be/order.none", "version", "3",
				"secret", "K" + tenant));
		disChannel("be", tenant, "cmc.disOrder.getSendCannelDelivery", map("host", rest.getRootUri() + "/stubs/be/order.delivery.get",
				"version", "3", "secret", "K" + tenant), "shop_id", "param.shoppingId", "order_id", "param.contractNbillcode");
		Map<String, Object> push = map("channelCode", "be", "tenantCode", tenant, "memberCode", shop, "cmd", "order.deliveryStatus.push",
				"version", "3", "body", json(map("order_id", order, "status", 16)));
		read(call(channelApi("be.disOrderService", "cmc.disOrder.saveSendOrderState", tenant, 1), "map", push));
		assertEquals(List.of(bill + " 4 DisSgSendgoods", bill + " 4 DisSendGoodsNotice"), jdbc.queryForList(data
				+ " LIMIT 2 OFFSET 2", String.class, tenant));
		assertEquals(2, jdbc.queryForList("SELECT sendgoods_data_id FROM sg_sendgoods_data WHERE tenant_code = ? AND sendgoods_data_txt"
				+ " LIKE '%\"Wang\"%' AND sendgoods_data_txt LIKE '%\"1390\"%'", String.class, tenant).size());
	}
}
