/*
 * Drives the distribution channel's order and promotion codes for the jddj channel end to end.
 * Each test makes a tenant named from System.nanoTime() and registers the shop for it with shop,
 * plus store where a station is needed. It then seeds orders or promotions, calls a channel api
 * and checks the router's answer together with what the endpoints under /stubs/jddj kept or what
 * the database rows now say. shop must run before a test's first channelApi call, because those
 * calls read the channel, config, api parameters and token it writes. Promotions are saved with
 * pm's own code and pushed by promotion code, so promotion, item and takeOut tie each pushed
 * record to its pm_promotion and pm_promotion_rangelist rows.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The distribution-channel framework's order codes (250_discom's DisOrderBaseService, cmc.disOrder.*) served by a
 * built channel, the JD home-delivery shop (261_jd, channel jddj, jd.disOrderService), through the router against
 * its stand-in under /stubs/jddj: each call goes through DisBaseServiceImpl.sendCall with the shop's config (address,
 * action, key, secret), its api parameter and token, is signed and posted. Every test works in a tenant of its own.
 */
class JddjDisChannelTest extends ChannelRouterCall {

	/**
	 * The random port of the running application; shop builds the serviceUrl from it, so the
	 * channel's calls go to the /stubs/jddj endpoints of this same server.
	 */
	@LocalServerPort
	int port;

	/**
	 * Read from the property jddj.stub.app-secret and saved by shop as the secret config row of
	 * scope all, so every api of the channel is configured with that value.
	 */
	@Value("${jddj.stub.app-secret}")
	String secret;

	/**
	 * Used only for reads: states, memos and ids from pm_promotion, pm_promotion_rangelist,
	 * oc_refund, dis_contract, res_evaluate_goods and the channel send tables.
	 */
	@Autowired
	JdbcTemplate jdbc;

	/** the shop of the tenant (channel jddj) with, per code, its action at the stand-in and the api parameter key (its script) */
	private void shop(String tenant, String key, String script, String... actions) {
		// Removes these four keys from the distribution cache's time-value map before any row is
		// written, so no entry held under those keys from an earlier test stays there while this
		// tenant's channel is set up.
		for (String cache : Arrays.asList("DisChannel-channelCode", "DisChannelConfig-channelCode", "DisOauthToken-channelCode",
				"DisChannelApiparam-channelCode")) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(cache);
		}
		// Saves the channel record of the tenant for member M1. The token saved at the end and
		// every later call use the same member, which is why the tests pass memberCode M1
		// throughout.
		call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", tenant, "channelCode", "jddj", "channelName",
				"JD home", "channelSort", "1", "channelType", "0", "memberCode", "M1", "memberMcode", "MM1"));
		call("dis.channel.queryCompanyLoadCache");
		// Config is kept as a flat list of triples (api code, key, value). The five "all" triples
		// hold the address, key, secret, format json and version 1.0 for every api of the channel.
		// The list must stay a multiple of three for the save loop below.
		List<String> config = new ArrayList<String>(Arrays.asList("all", "serviceUrl", "http://127.0.0.1:" + port + "/stubs/jddj/",
				"all", "key", "app01", "all", "secret", secret, "all", "format", "json", "all", "v", "1.0"));
		// actions holds pairs (router code, marketplace path), and each pair adds an action triple
		// scoped to that code only. An odd count throws ArrayIndexOutOfBoundsException here. For
		// example cmc.disOrder.getSendOrderLog, djapi/orderTrace/query becomes the triple
		// (cmc.disOrder.getSendOrderLog, action, djapi/orderTrace/query).
		for (int i = 0; i < actions.length; i += 2)
			config.addAll(Arrays.asList(actions[i], "action", actions[i + 1]));
		// Saves one config row of scope P per triple. With the five "all" triples and the order
		// test's eleven action pairs, the loop saves sixteen rows.
		for (int i = 0; i < config.size(); i += 3)
			call("dis.channel.saveChannelConfig", "disChannelConfigDomain", map("tenantCode", tenant, "channelCode", "jddj",
					"channelApiCode", config.get(i), "channelConfigScope", "P", "channelConfigKey", config.get(i + 1),
					"channelConfigValue", config.get(i + 2)));
		// Every listed code gets the same api parameter: key is the parameter's key and script
		// fills it. The order tests map orderId from param.contractNbillcode, and the promotion
		// and bill tests map operator from param.memberCode.
		for (int i = 0; i < actions.length; i += 2)
			call("dis.channelApi.saveChannelApiparam", "disChannelApiparamDomain", map("tenantCode", tenant, "channelCode", "jddj",
					"channelApiCode", actions[i], "channelApiparamType", "0", "channelApiparamKey", key,
					"channelApiparamMcon", script));
		// The token is tok-<tenant> for member M1, so it differs per test just as the tenant does.
		call("dis.oauth.saveOauthToken", "disOauthTokenDomain", map("tenantCode", tenant, "channelCode", "jddj",
				"memberCode", "M1", "oauthTokenToken", "tok-" + tenant));
	}

	/**
	 * Puts an order for the tenant and member M1 at the marketplace with status 32000. The put
	 * must answer {"code":"0"}, so a failed put stops the test here rather than at a later step.
	 */
	private void order(String orderId, String tenant) {
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jddj/order/put", map("orderId", orderId, "tenantCode",
				tenant, "memberCode", "M1", "orderStatus", 32000, "orderStartTime", "2026-12-13 10:00:00"), String.class));
	}

	// the order's steps a shop sends to the marketplace, in the order a shop takes them, and the trace that lists them

	@Test
	@SuppressWarnings("unchecked")
	void anOrdersStepsReachTheMarketplaceAndItsLogListsThem() throws Exception {
		// Two separate nanoTime reads give the tenant and the order id. The tenant keys the rows,
		// and the order id keys the marketplace's record.
		String tenant = "D" + System.nanoTime(), orderId = "JD" + System.nanoTime();
		// Each pair is a router code and the operation the marketplace's trace is expected to show
		// for it. The array order is both the send order and the order the trace must list.
		String[][] steps = { { "cmc.disOrder.updateSendOrderPrint", "printOrder" }, { "cmc.disOrder.updateSendOrderPickCode", "checkSelfPickCode" },
				{ "cmc.disOrder.updateSendOrderAddTips", "addTips" }, { "cmc.disOrder.updateSendOrderPlatDelivery", "modifySellerDelivery" },
				{ "cmc.disOrder.updateSendOrderAdjust", "adjustOrder" }, { "cmc.disOrder.updateSendOrderOK", "deliveryEndOrder" },
				{ "cmc.disOrder.updateSendOrderReceiveAccept", "receiveFailedAudit" }, { "cmc.disOrder.updateSendOrderUserCanelAccept", "orderCancelOperate" },
				{ "cmc.disOrder.updateSendOrderCanRefund", "afsOpenApprove" }, { "cmc.disOrder.commentReply", "orgReplyComment" } };
		List<String> actions = new ArrayList<String>();
		// The action path is djapi/ocs/ plus the operation, so printOrder becomes
		// djapi/ocs/printOrder.
		for (String[] step : steps)
			actions.addAll(Arrays.asList(step[0], "djapi/ocs/" + step[1]));
		// The trace read is configured like the steps but is not one of them, so the loop does not
		// send it and the trace does not list it.
		actions.addAll(Arrays.asList("cmc.disOrder.getSendOrderLog", "djapi/orderTrace/query"));
		// All eleven codes share the orderId parameter, which is filled from
		// param.contractNbillcode. That is why the fields and the later trace reads pass the order
		// id as contractNbillcode.
		shop(tenant, "orderId", "param.contractNbillcode", actions.toArray(new String[0]));
		// The order must exist at the marketplace before any step is sent. A missing order is the
		// refused case checked at the end with JD-none.
		order(orderId, tenant);
		// One field map serves every step, and each operation reads what it needs. The trace later
		// shows selfPickCode P77 on its second entry and tips 5 on its third.
		Map<String, Object> fields = map("contractNbillcode", orderId, "selfPickCode", "P77", "operPin", "pin1", "tips", "5",
				"operator", "op1", "remark", "ok");
		for (String[] step : steps) {
			// Each step is called on jd.disOrderService in this tenant, with the fields as the map
			// parameter and memberCode M1.
			String body = call(channelApi("jd.disOrderService", step[0], tenant, 1), "map", fields, "memberCode", "M1", "tenantCode", tenant);
			// Only the adjust step is checked as the marketplace's JSON, with code "0". Every
			// other step must answer the plain SUCCESS, and the step's code is the failure
			// message.
			if ("cmc.disOrder.updateSendOrderAdjust".equals(step[0]))
				assertEquals("0", ((Map<String, Object>) read(body)).get("code"), body); // it answers the marketplace's data
			else
				assertEquals("SUCCESS", body, step[0]);
		}
		// The trace api is kept in a variable because it is reused at the end for the unknown
		// order.
		String api = channelApi("jd.disOrderService", "cmc.disOrder.getSendOrderLog", tenant, 1);
		Map<String, Object> log = (Map<String, Object>) read(call(api, "map", map("contractNbillcode", orderId), "memberCode", "M1",
				"tenantCode", tenant));
		// result holds one entry per step the marketplace took, in send order.
		List<Map<String, Object>> done = (List<Map<String, Object>>) log.get("result");
		// Ten steps are sent, so ten entries are expected. A step that never arrived, or one
		// logged twice, breaks the count.
		assertEquals(steps.length, done.size(), String.valueOf(log));
		// Entry i must carry operation steps[i][1]; for example entry 0 is printOrder and entry 9
		// is orgReplyComment.
		for (int i = 0; i < steps.length; i++)
			assertEquals(steps[i][1], done.get(i).get("operation"), String.valueOf(done));
		// Index 1 is the pick-code step, so its entry keeps the selfPickCode given in fields.
		assertEquals("P77", done.get(1).get("selfPickCode"));
		// Index 2 is addTips, and tips arrives as the string 5 from fields.
		assertEquals("5", done.get(2).get("tips"));
		// Index 7 is orderCancelOperate, sent by updateSendOrderUserCanelAccept. String.valueOf
		// lets the check pass whether isAgreed comes back as a Boolean or as a string.
		assertEquals("false", String.valueOf(done.get(7).get("isAgreed")));
		// an order the marketplace does not have: the step is refused, and its log answers the marketplace's code
		assertEquals("ERROR", call(channelApi("jd.disOrderService", "cmc.disOrder.updateSendOrderPrint", tenant, 1), "map",
				map("contractNbillcode", "JD-none"), "memberCode", "M1", "tenantCode", tenant));
		// The trace of JD-none answers code "-1" as a string.
		assertEquals("-1", ((Map<String, Object>) read(call(api, "map", map("contractNbillcode", "JD-none"), "memberCode", "M1",
				"tenantCode", tenant))).get("code"));
	}

	/** a promotion (2026 to 2099) of the items (range code, price), its condition 2 items at 0.85; its code */
	@SuppressWarnings("unchecked")
	private String promotion(String tenant, String name, Object[][] items) throws Exception {
		// Builds one range row per item: type 0, term =, range code item[0], price item[1] as
		// discountAmount1, and state 0. Callers pass {code, price} pairs such as {a, 8}.
		List<Object> ranges = new ArrayList<Object>();
		for (Object[] item : items)
			ranges.add(map("pprlType", "0", "pprlTerm", "=", "rangeCode", item[0], "discountAmount1", item[1], "dataOpnextbillstate", 0,
					"tenantCode", tenant));
		// Saved with pm's own save code, so the rows exist in pm_promotion and
		// pm_promotion_rangelist before any push. The single condition is 2 at 0.85, which the
		// fold tests expect back as discount 85.0 and lowMoney 200.
		String saved = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", map("tenantCode", tenant, "promotionName", name,
				"pbCode", "0001", "rangeType", 1, "promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", "2099-01-01 00:00:00",
				"pmPromotionRangeList", ranges, "pmPromotionConditionList", Arrays.asList(map("condAmount", 2, "condConstraint", 0,
						"condResultAmount", 0.85, "tenantCode", tenant))));
		// The save answers a JSON list, and the first element's channelsendOpcode becomes the
		// promotion code that pushes, item and takeOut key on. A non-list answer fails with
		// ClassCastException.
		return (String) ((Map<String, Object>) ((List<Object>) read(saved)).get(0)).get("channelsendOpcode");
	}

	/** the item's state and memo */
	private Map<String, Object> item(String tenant, String promotion, String rangeCode) {
		// queryForMap needs exactly one row. None throws EmptyResultDataAccessException and more
		// than one throws IncorrectResultSizeDataAccessException, so a missing item fails the
		// calling test.
		return jdbc.queryForMap("SELECT data_opnextbillstate, memo FROM pm_promotion_rangelist WHERE tenant_code = ? AND promotion_code = ? "
				+ "AND range_code = ?", tenant, promotion, rangeCode);
	}

	/** the item taken out of the promotion as pm does it (pm.PmPromotion.updatePromotionRangelist) */
	private void takeOut(String tenant, String promotion, String rangeCode) {
		// Looks up the item's pprl_id first, then has pm delete that range row. The tests then
		// call the channel's delete-item code and expect the item's state to be -1.
		call("pm.PmPromotion.updatePromotionRangelist", "pmPromotionDomain", map("promotionCode", promotion, "tenantCode", tenant,
				"delPmPromotionRangeList", Arrays.asList(map("pprlId", jdbc.queryForObject("SELECT pprl_id FROM pm_promotion_rangelist"
						+ " WHERE tenant_code = ? AND promotion_code = ? AND range_code = ?", Integer.class, tenant, promotion, rangeCode)))));
	}

	// 261's price-drop promotion (DisPmBaseService, cmc.disPm.*Promote*): the promotion is created at the shop, which then
	// takes its rules and items and confirms it; an item the shop refuses keeps the shop's reason; a promotion the shop
	// has already is refused with its reason in the promotion's memo; a deleted one is dropped there

	@Test
	@SuppressWarnings("unchecked")
	void aPriceDropPromotionGoesToTheShopWithItsRulesAndItemsAndIsDeleted() throws Exception {
		// a and b are item codes built from the tenant, so they are unique per test as well.
		String tenant = "D" + System.nanoTime(), a = "A" + tenant, b = "B" + tenant;
		// Maps six codes to the promote paths; the operator parameter is filled from
		// param.memberCode.
		shop(tenant, "operator", "param.memberCode", "cmc.disPm.savePromotePromotionInfos", "djapi/promote/addPromotionInfos",
				"cmc.disPm.savePromotePromotionRules", "djapi/promote/addPromotionRules", "cmc.disPm.savePromotePromotionSku",
				"djapi/promote/addPromotionSku", "cmc.disPm.updatePromotePromotion", "djapi/promote/confirmPromotion",
				"cmc.disPm.deletePromotePromotion", "djapi/promote/cancelPromotion", "cmc.disPm.deletePromotePromotionSku",
				"djapi/promote/cancelPromotionSku");
		// Item a, priced 8, is expected to be taken; item b, priced 0, is expected to be refused
		// by the marketplace with a reason.
		String promotion = promotion(tenant, "drop", new Object[][] { { a, 8 }, { b, 0 } });
		// Each push carries only the promotion code and tenant as JSON under pmPromotionDomain.
		// The shop record is expected to be built from the saved rows.
		Map<String, Object> push = map("pmPromotionDomain", json(map("promotionCode", promotion, "tenantCode", tenant)));
		// One save call is expected to create the promotion, add its rules and items and confirm
		// it, as the checks on kept show.
		call(channelApi("jd.disPmService", "cmc.disPm.savePromotePromotionInfos", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		// Reads back what the marketplace keeps under outInfoId, which is the promotion code.
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject("/stubs/jddj/promotion?outInfoId=" + promotion, String.class));
		assertEquals("drop", kept.get("promotionName"), String.valueOf(kept));
		// promotionType 4 marks the price-drop kind; the seckill, gift and second-fold tests
		// expect 3, 5 and 7.
		assertEquals(4, kept.get("promotionType"));
		assertEquals(0, kept.get("limitCount"), String.valueOf(kept));
		assertEquals(true, kept.get("confirmed"), String.valueOf(kept));
		List<Map<String, Object>> skus = (List<Map<String, Object>>) kept.get("skus");
		assertEquals(1, skus.size(), String.valueOf(kept));
		assertEquals(a, skus.get(0).get("outSkuId"));
		// Price 8 is expected back as 800, a factor of 100. Item b is absent, which is why the
		// list has exactly one entry.
		assertEquals(800, skus.get(0).get("promotionPrice"));
		// promotion_ocode equal to the promotion code shows that the outInfoId sent was written
		// back to the row.
		Map<String, Object> row = jdbc.queryForMap("SELECT data_opnextbillstate, memo, promotion_ocode FROM pm_promotion WHERE tenant_code = ? "
				+ "AND promotion_code = ?", tenant, promotion);
		assertEquals(promotion, row.get("promotion_ocode"), String.valueOf(row));
		// Promotion state 3 with item b in state 2. By contrast, a fully taken push leaves state
		// 1, as the gift test's first promotion shows.
		assertEquals(3, ((Number) row.get("data_opnextbillstate")).intValue(), String.valueOf(row)); // one item refused
		Map<String, Object> refused = item(tenant, promotion, b);
		assertEquals(2, ((Number) refused.get("data_opnextbillstate")).intValue(), String.valueOf(refused));
		// The refused item's memo holds the marketplace's reason word for word.
		assertEquals("promotionPrice must be above 0", refused.get("memo"));
		// sent again: the shop has it already
		call(channelApi("jd.disPmService", "cmc.disPm.savePromotePromotionInfos", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		// The second push is refused, and its reason replaces the promotion's memo.
		assertEquals("outInfoId " + promotion + " is kept already", jdbc.queryForObject("SELECT memo FROM pm_promotion WHERE tenant_code = ? "
				+ "AND promotion_code = ?", String.class, tenant, promotion));
		// item a taken out of the promotion: withdrawn at the shop
		takeOut(tenant, promotion, a);
		call(channelApi("jd.disPmService", "cmc.disPm.deletePromotePromotionSku", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		// skus is empty because b never reached the shop and a is now withdrawn.
		assertEquals("[]", String.valueOf(((Map<String, Object>) read(rest.getForObject("/stubs/jddj/promotion?outInfoId=" + promotion,
				String.class))).get("skus")));
		// Withdrawn items take state -1, the same value the deleted promotion takes below.
		assertEquals(-1, ((Number) item(tenant, promotion, a).get("data_opnextbillstate")).intValue());
		// deleted at the shop, and the promotion's state says so
		String delete = channelApi("jd.disPmService", "cmc.disPm.deletePromotePromotion", tenant, 1);
		call(delete, "map", push, "memberCode", "M1", "tenantCode", tenant);
		// An empty JSON object is what the endpoint answers for a promotion it no longer holds.
		assertEquals("{}", rest.getForObject("/stubs/jddj/promotion?outInfoId=" + promotion, String.class));
		assertEquals(-1, jdbc.queryForObject("SELECT data_opnextbillstate FROM pm_promotion WHERE tenant_code = ? AND promotion_code = ?",
				Integer.class, tenant, promotion));
		// one the shop does not have is refused
		String body = call(delete, "map", push, "memberCode", "M1", "tenantCode", tenant);
		// The repeated delete is checked only by its answer, which must contain the marketplace's
		// reason no promotion <code>.
		assertEquals(true, body.contains("no promotion " + promotion), body);
	}

	// 261's second-fold promotion: created with its discount, rules and items, confirmed; an item taken out and the promotion
	// deleted at the shop

	@Test
	@SuppressWarnings("unchecked")
	void aSecondFoldPromotionGoesToTheShopAndItsItemAndItAreWithdrawn() throws Exception {
		String tenant = "D" + System.nanoTime(), a = "A" + tenant, b = "B" + tenant;
		shop(tenant, "operator", "param.memberCode", "cmc.disPm.saveSecondFoldPromotionInfos", "djapi/promote/addPromotionInfos",
				"cmc.disPm.saveSecondFoldPromotionRules", "djapi/promote/addPromotionRules", "cmc.disPm.saveSecondFoldPromotionSku",
				"djapi/promote/addPromotionSku", "cmc.disPm.updateSecondFoldPromotionInfos", "djapi/promote/confirmPromotion",
				"cmc.disPm.deleteSecondFoldPromotionSku", "djapi/promote/cancelPromotionSku", "cmc.disPm.deleteSecondFoldPromotionInfos",
				"djapi/promote/cancelPromotion");
		// Both items are priced (8 and 9), so the shop is expected to take both, and item b stays
		// in state 1.
		String promotion = promotion(tenant, "fold", new Object[][] { { a, 8 }, { b, 9 } });
		Map<String, Object> push = map("pmPromotionDomain", json(map("promotionCode", promotion, "tenantCode", tenant)));
		call(channelApi("jd.disPmService", "cmc.disPm.saveSecondFoldPromotionInfos", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject("/stubs/jddj/promotion?outInfoId=" + promotion, String.class));
		// Type 7 is the second-fold kind. Discount 85.0 is the condition's 0.85 times 100.
		assertEquals(7, kept.get("promotionType"), String.valueOf(kept));
		assertEquals(85.0, ((Number) kept.get("discount")).doubleValue(), String.valueOf(kept));
		assertEquals(0, kept.get("limitPin"), String.valueOf(kept));
		assertEquals(true, kept.get("confirmed"), String.valueOf(kept));
		assertEquals(2, ((List<Object>) kept.get("skus")).size(), String.valueOf(kept));
		assertEquals(1, ((Number) item(tenant, promotion, b).get("data_opnextbillstate")).intValue());
		// Only a is taken out, so after the delete-item call b must be the single item left.
		takeOut(tenant, promotion, a);
		call(channelApi("jd.disPmService", "cmc.disPm.deleteSecondFoldPromotionSku", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		kept = (Map<String, Object>) read(rest.getForObject("/stubs/jddj/promotion?outInfoId=" + promotion, String.class));
		// Checks which item stayed before the count, so a wrong survivor fails with the kept
		// record in the message.
		assertEquals(b, ((List<Map<String, Object>>) kept.get("skus")).get(0).get("outSkuId"), String.valueOf(kept));
		assertEquals(1, ((List<Object>) kept.get("skus")).size(), String.valueOf(kept));
		assertEquals(-1, ((Number) item(tenant, promotion, a).get("data_opnextbillstate")).intValue());
		call(channelApi("jd.disPmService", "cmc.disPm.deleteSecondFoldPromotionInfos", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		// After the delete, the endpoint answers the empty object for this outInfoId.
		assertEquals("{}", rest.getForObject("/stubs/jddj/promotion?outInfoId=" + promotion, String.class));
	}

	// 261's answers to a buyer's refund or cancel request: the marketplace takes the shop's decision and the refund keeps it
	// (agreed 32, refused 33, a part refund applied 60)

	@Test
	void aRefundDecidedAtTheMarketplaceKeepsItsState() throws Exception {
		String tenant = "D" + System.nanoTime(), orderId = "JD" + System.nanoTime();
		// Maps three refund-answer codes to their ocs paths; orderId is filled from
		// param.contractNbillcode.
		shop(tenant, "orderId", "param.contractNbillcode", "cmc.disOrder.updateSendOrderUserAccept", "djapi/ocs/orderCancelAgree",
				"cmc.disOrder.updateSendOrderUserNoAccept", "djapi/ocs/orderCancelRefuse", "cmc.disOrder.partrefundApply",
				"djapi/ocs/partRefundApply");
		order(orderId, tenant);
		// (the part refund's send answers nothing, which the framework's sendComParam answers as "error")
		String[][] steps = { { "cmc.disOrder.updateSendOrderUserAccept", "SUCCESS", "32" }, { "cmc.disOrder.updateSendOrderUserNoAccept",
				"SUCCESS", "33" }, { "cmc.disOrder.partrefundApply", "error", "60" } };
		// A new refund is saved per step, so each state check starts from a fresh refund and never
		// sees the previous step's state.
		for (String[] step : steps) {
			// saveRefund answers the refund code as a JSON string, and stripping the quotes leaves
			// the bare code. Each refund is for bill B<orderId> with type B01.
			String refund = call("oc.refund.saveRefund", "ocRefundDomain", map("contractBillcode", "B" + orderId,
					"refundType", "B01", "tenantCode", tenant)).replace("\"", "");
			// The router answer must be SUCCESS for agree and refuse, and error for the part
			// refund.
			assertEquals(step[1], call(channelApi("jd.disOrderService", step[0], tenant, 1), "map", map("contractNbillcode", orderId,
					"ocRefundDomain", map("refundCode", refund)), "memberCode", "M1", "tenantCode", tenant), step[0]);
			// The state is read as Object and turned into a string, so 32, 33 or 60 match whatever
			// numeric type the column comes back as.
			assertEquals(step[2], String.valueOf(jdbc.queryForObject("SELECT data_opnextbillstate FROM oc_refund WHERE tenant_code = ? AND "
					+ "refund_code = ?", Object.class, tenant, refund)), step[0]);
		}
		// an order the marketplace does not have: refused, the refund keeps its state
		String refund = call("oc.refund.saveRefund", "ocRefundDomain", map("contractBillcode", "B" + orderId, "refundType", "B01",
				"tenantCode", tenant)).replace("\"", "");
		// The same state query is reused before and after the refused call.
		String state = "SELECT data_opnextbillstate FROM oc_refund WHERE tenant_code = ? AND refund_code = ?";
		// The state is read before the call, and equals then compares the raw objects, so any
		// change of value fails.
		Object before = jdbc.queryForObject(state, Object.class, tenant, refund);
		assertEquals("ERROR", call(channelApi("jd.disOrderService", "cmc.disOrder.updateSendOrderUserAccept", tenant, 1), "map",
				map("contractNbillcode", "JD-none", "ocRefundDomain", map("refundCode", refund)), "memberCode", "M1", "tenantCode", tenant));
		// The refused call must leave the refund exactly as it was.
		assertEquals(before, jdbc.queryForObject(state, Object.class, tenant, refund));
	}

	// 261's bill of orders (cmc.disOrder.getBalanceBillList): the marketplace's bills of the orders summed into the statement

	@Test
	@SuppressWarnings("unchecked")
	void theBillsOfOrdersAreSummedIntoTheStatement() throws Exception {
		// Three nanoTime reads give the tenant and two order ids.
		String tenant = "D" + System.nanoTime(), one = "JD" + System.nanoTime(), two = "JD" + System.nanoTime();
		shop(tenant, "operator", "param.memberCode", "cmc.disOrder.getBalanceBillList", "djapi/bill/list");
		// Order one has total 1000 and discount 100, of which 40 is the vendor's; order two has
		// total 2000 and no discount. The put answers are not checked in this test.
		rest.postForObject("/stubs/jddj/order/put", map("orderId", one, "tenantCode", tenant, "orderTotalMoney", 1000, "orderDiscountMoney", 100,
				"venderDiscountMoney", 40), String.class);
		rest.postForObject("/stubs/jddj/order/put", map("orderId", two, "tenantCode", tenant, "orderTotalMoney", 2000, "orderDiscountMoney", 0),
				String.class);
		// JD-none is in the list but the marketplace has no order for it, so the expected sums
		// cover only one and two.
		String body = call(channelApi("jd.disOrderService", "cmc.disOrder.getBalanceBillList", tenant, 1), "map", map("orderIds",
				Arrays.asList(one, two, "JD-none"), "startTime", "20261201", "endTime", "20261215"), "memberCode", "M1", "tenantCode", tenant);
		Map<String, Object> statement = (Map<String, Object>) read(body);
		// The totals add up as 1000 + 2000 = 3000.
		assertEquals(3000.0, ((Number) statement.get("contractInmoney")).doubleValue(), body);
		assertEquals(100.0, ((Number) statement.get("goodsPmoney")).doubleValue(), body);
		assertEquals(40.0, ((Number) statement.get("contractGmoney")).doubleValue(), body);
		// 60 is the 100 discount less the vendor's 40.
		assertEquals(60.0, ((Number) statement.get("contractPaygmoney")).doubleValue(), body);
		assertEquals(150.0, ((Number) statement.get("statementContractSmoney")).doubleValue(), body);
		// The expected figures meet 3000 − 150 − 40 = 2810.
		assertEquals(2810.0, ((Number) statement.get("dataBmoney")).doubleValue(), body);
	}

	// 261's full-fold activity: created with its threshold, its store and items, audited; an item taken out; cancelled at
	// the shop

	@Test
	@SuppressWarnings("unchecked")
	void aFullFoldActivityGoesToTheShopWithItsStoreAndItemsAndIsCancelled() throws Exception {
		String tenant = "D" + System.nanoTime(), a = "A" + tenant, b = "B" + tenant;
		// Maps six codes to the activity paths; two of them share djapi/activity/audit.
		shop(tenant, "operator", "param.memberCode", "cmc.disPm.savexyPromoteOpenActivityXy", "djapi/activity/createActivity",
				"cmc.disPm.saveOpAcitivityXyStationNew", "djapi/activity/addStations", "cmc.disPm.saveOpAcitivityXySkuNew",
				"djapi/activity/setSkus", "cmc.disPm.deletexyPromoteOpenActivityXy", "djapi/activity/audit",
				"cmc.disPm.deleteOpAcitivityXySkuNew", "djapi/activity/deleteSkus", "cmc.disPm.cancelxyPromoteOpenActivityXy",
				"djapi/activity/audit");
		String promotion = promotion(tenant, "fold", new Object[][] { { a, 8 }, { b, 9 } });
		Map<String, Object> push = map("pmPromotionDomain", json(map("promotionCode", promotion, "tenantCode", tenant)));
		call(channelApi("jd.disPmService", "cmc.disPm.savexyPromoteOpenActivityXy", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		String url = "/stubs/jddj/activity?outActivityId=" + promotion;
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject(url, String.class));
		// Type 1208 is expected. lowMoney 200 is the condition's amount 2 times 100.
		assertEquals(1208, kept.get("type"), String.valueOf(kept));
		assertEquals(200, kept.get("lowMoney"), String.valueOf(kept));
		// Exactly one station entry is expected.
		assertEquals(1, ((List<Object>) kept.get("activityStationList")).size(), String.valueOf(kept));
		// Items are compared as sets, so the order in which the shop lists them does not matter.
		assertEquals(new HashSet<Object>(Arrays.asList(a, b)), new HashSet<Object>((List<Object>) kept.get("skus")), String.valueOf(kept));
		// auditStatus is expected as the string "1" right after the save call.
		assertEquals("1", kept.get("auditStatus"), String.valueOf(kept));
		assertEquals(1, ((Number) item(tenant, promotion, a).get("data_opnextbillstate")).intValue());
		takeOut(tenant, promotion, a);
		call(channelApi("jd.disPmService", "cmc.disPm.deleteOpAcitivityXySkuNew", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		// After a's removal, skus is exactly [b].
		assertEquals(Arrays.asList(b), ((Map<String, Object>) read(rest.getForObject(url, String.class))).get("skus"));
		assertEquals(-1, ((Number) item(tenant, promotion, a).get("data_opnextbillstate")).intValue());
		String cancel = channelApi("jd.disPmService", "cmc.disPm.cancelxyPromoteOpenActivityXy", tenant, 1);
		call(cancel, "map", push, "memberCode", "M1", "tenantCode", tenant);
		// The cancelled activity answers the empty object at its url.
		assertEquals("{}", rest.getForObject(url, String.class));
		assertEquals(-1, jdbc.queryForObject("SELECT data_opnextbillstate FROM pm_promotion WHERE tenant_code = ? AND promotion_code = ?",
				Integer.class, tenant, promotion));
		// cancelled again: the shop has it no more
		String body = call(cancel, "map", push, "memberCode", "M1", "tenantCode", tenant);
		// The second cancel is checked only by its answer, which names the missing activity.
		assertEquals(true, body.contains("no activity " + promotion), body);
	}

	// 261's gift promotion: created at the shop, which takes its first item with the first gift of its discount list and is
	// confirmed; an item the shop refuses keeps its reason; removing a gift sends nothing; deleted at the shop

	@Test
	@SuppressWarnings("unchecked")
	void aGiftPromotionGoesToTheShopWithItsItemAndGiftAndIsDeleted() throws Exception {
		// Only the tenant is made here; item and gift codes are built per promotion inside the
		// loop.
		String tenant = "D" + System.nanoTime();
		// Maps four gift codes. deleteGifPromotionGiftSku is not among them, yet it is called
		// below.
		shop(tenant, "operator", "param.memberCode", "cmc.disPm.saveGifPromotionInfos", "djapi/promote/addPromotionInfos",
				"cmc.disPm.saveGifcreatePromotionGiftSku", "djapi/promote/addGiftSkus", "cmc.disPm.updateGifPromotionInfos",
				"djapi/promote/confirmPromotion", "cmc.disPm.deleteGifPromotionInfos", "djapi/promote/cancelPromotion");
		String save = channelApi("jd.disPmService", "cmc.disPm.saveGifPromotionInfos", tenant, 1);
		String[] promotions = new String[2];
		// Promotion 0's item is priced 8 × (1 − 0) = 8, and promotion 1's is 8 × (1 − 1) = 0.
		for (int i = 0; i < 2; i++) { // the second one's item has no price: refused by the shop
			// Each promotion carries one item, A<i><tenant>, and a discount list whose single gift
			// is G<tenant> with amount 1, so both promotions share the gift code.
			String saved = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", map("tenantCode", tenant, "promotionName", "gift",
					"pbCode", "0001", "rangeType", 1, "promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", "2099-01-01 00:00:00",
					"pmPromotionRangeList", Arrays.asList(map("pprlType", "0", "pprlTerm", "=", "rangeCode", "A" + i + tenant,
							"discountAmount1", 8 * (1 - i), "dataOpnextbillstate", 0, "tenantCode", tenant)),
					"pmPromotionDiscountList", Arrays.asList(map("tenantCode", tenant, "pmPromotionDiscountlistList",
							Arrays.asList(map("discountCode", "G" + tenant, "discountAmount", 1))))));
			// Uses the same code extraction as promotion(); codes are kept per index so the checks
			// can address either promotion.
			promotions[i] = (String) ((Map<String, Object>) ((List<Object>) read(saved)).get(0)).get("channelsendOpcode");
			// Each promotion is pushed right after it is saved.
			call(save, "map", map("pmPromotionDomain", json(map("promotionCode", promotions[i], "tenantCode", tenant))), "memberCode", "M1",
					"tenantCode", tenant);
		}
		String url = "/stubs/jddj/promotion?outInfoId=" + promotions[0];
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject(url, String.class));
		// Type 5 is the gift kind.
		assertEquals(5, kept.get("promotionType"), String.valueOf(kept));
		assertEquals(true, kept.get("confirmed"), String.valueOf(kept));
		// The first item's price 8 comes back as 800, and the first gift comes back as outSkuId
		// G<tenant>.
		assertEquals(800, ((List<Map<String, Object>>) kept.get("skus")).get(0).get("promotionPrice"), String.valueOf(kept));
		assertEquals("G" + tenant, ((List<Map<String, Object>>) kept.get("giftSkus")).get(0).get("outSkuId"), String.valueOf(kept));
		// A fully taken push leaves item state 1 and promotion state 1. Promotion 1 is checked
		// against 2 and 3 instead.
		assertEquals(1, ((Number) item(tenant, promotions[0], "A0" + tenant).get("data_opnextbillstate")).intValue());
		String state = "SELECT data_opnextbillstate FROM pm_promotion WHERE tenant_code = ? AND promotion_code = ?";
		assertEquals(1, jdbc.queryForObject(state, Integer.class, tenant, promotions[0]));
		Map<String, Object> refused = item(tenant, promotions[1], "A1" + tenant);
		assertEquals(2, ((Number) refused.get("data_opnextbillstate")).intValue(), String.valueOf(refused));
		assertEquals("promotionPrice must be above 0", refused.get("memo"));
		assertEquals(3, jdbc.queryForObject(state, Integer.class, tenant, promotions[1]));
		// This push names promotion 0 only.
		Map<String, Object> push = map("pmPromotionDomain", json(map("promotionCode", promotions[0], "tenantCode", tenant)));
		// the gift's removal is not sent (DisPmBaseService.deleteGifPromotionGiftSku answers null): the shop keeps it
		call(channelApi("jd.disPmService", "cmc.disPm.deleteGifPromotionGiftSku", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		// The whole kept record must compare equal after the call, so any change at the shop
		// fails.
		assertEquals(kept, read(rest.getForObject(url, String.class)));
		call(channelApi("jd.disPmService", "cmc.disPm.deleteGifPromotionInfos", tenant, 1), "map", push, "memberCode", "M1",
				"tenantCode", tenant);
		assertEquals("{}", rest.getForObject(url, String.class));
		assertEquals(-1, jdbc.queryForObject(state, Integer.class, tenant, promotions[0]));
	}

	/** the shop's store at the marketplace: member M1 is store ST&lt;tenant&gt; (the dictionary UmUserinfo of jddj) */
	private void store(String tenant) {
		// The dictionary row maps the member value M1 (field userinfoCode) to stationNo
		// ST<tenant>. The DisDictionary key is removed from the cache map after the save, not
		// before it as in shop.
		call("dis.dictionary.saveDictionary", "disDictionaryDomain", map("tenantCode", tenant, "channelCode", "jddj", "dictionaryType",
				"UmUserinfo", "dictionaryGoods", "userinfoCode", "dictionaryValue", "M1", "dictionaryDisgoods", "stationNo",
				"dictionaryBvalue", "ST" + tenant));
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DisDictionary-channelCode");
	}

	// 261's seckill promotion: created at the shop, which takes its rules and (after the code's 15 s wait) its items and
	// confirms it; an item the shop refuses keeps its reason; an item taken out and the promotion withdrawn there

	@Test
	@SuppressWarnings("unchecked")
	void aSeckillPromotionGoesToTheShopWithItsRulesAndItemsAndIsWithdrawn() throws Exception {
		String tenant = "D" + System.nanoTime(), a = "A" + tenant, b = "B" + tenant;
		shop(tenant, "operator", "param.memberCode", "cmc.disPm.saveSeckillPromotionInfos", "djapi/promote/addPromotionInfos",
				"cmc.disPm.saveSeckillPromotionRules", "djapi/promote/addPromotionRules", "cmc.disPm.saveSeckillPromotionSku",
				"djapi/promote/addPromotionSku", "cmc.disPm.updateSeckillPromotion", "djapi/promote/confirmPromotion",
				"cmc.disPm.deleteSeckillPromotionSku", "djapi/promote/cancelPromotionSku", "cmc.disPm.deleteSeckillPromotion",
				"djapi/promote/cancelPromotion");
		// Item a is priced 8 and item b is priced 0.
		String promotion = promotion(tenant, "seckill", new Object[][] { { a, 8 }, { b, 0 } });
		Map<String, Object> push = map("pmPromotionDomain", json(map("promotionCode", promotion, "tenantCode", tenant)));
		call(channelApi("jd.disPmService", "cmc.disPm.saveSeckillPromotionInfos", tenant, 1), "map", push,
				"memberCode", "M1", "tenantCode", tenant);
		String url = "/stubs/jddj/promotion?outInfoId=" + promotion;
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject(url, String.class));
		// Type 3 is the seckill kind, with limitDaily 0.
		assertEquals(3, kept.get("promotionType"), String.valueOf(kept));
		assertEquals(0, kept.get("limitDaily"), String.valueOf(kept));
		assertEquals(true, kept.get("confirmed"), String.valueOf(kept));
		List<Map<String, Object>> skus = (List<Map<String, Object>>) kept.get("skus");
		assertEquals(1, skus.size(), String.valueOf(kept));
		assertEquals(800, skus.get(0).get("promotionPrice"), String.valueOf(kept));
		String state = "SELECT data_opnextbillstate FROM pm_promotion WHERE tenant_code = ? AND promotion_code = ?";
		// Promotion state 3, as in the price-drop test, because b was refused.
		assertEquals(3, jdbc.queryForObject(state, Integer.class, tenant, promotion));
		// Item b's memo holds the refusal reason.
		assertEquals("promotionPrice must be above 0", item(tenant, promotion, b).get("memo"));
		takeOut(tenant, promotion, a);
		call(channelApi("jd.disPmService", "cmc.disPm.deleteSeckillPromotionSku", tenant, 1), "map", push,
				"memberCode", "M1", "tenantCode", tenant);
		assertEquals("[]", String.valueOf(((Map<String, Object>) read(rest.getForObject(url, String.class))).get("skus")));
		// a is withdrawn, so its state is -1.
		assertEquals(-1, ((Number) item(tenant, promotion, a).get("data_opnextbillstate")).intValue());
		call(channelApi("jd.disPmService", "cmc.disPm.deleteSeckillPromotion", tenant, 1), "map", push,
				"memberCode", "M1", "tenantCode", tenant);
		assertEquals("{}", rest.getForObject(url, String.class));
		// The withdrawn promotion takes state -1 as well.
		assertEquals(-1, jdbc.queryForObject(state, Integer.class, tenant, promotion));
	}

	// 261's basic (full-reduction) activity: created with its discounts, the shop's store and its items, passed; an item
	// taken out; cancelled at the shop

	@Test
	@SuppressWarnings("unchecked")
	void aBasicActivityGoesToTheShopWithItsStoreAndItemsAndIsCancelled() throws Exception {
		String tenant = "D" + System.nanoTime(), a = "A" + tenant, b = "B" + tenant;
		shop(tenant, "operator", "param.memberCode", "cmc.disPm.saveOpenPlatActivityBasicInfo", "djapi/activity/createActivity",
				"cmc.disPm.saveOpenPlatAcitivityStation", "djapi/activity/addStations", "cmc.disPm.saveOpenPlatAcitivitySku",
				"djapi/activity/setSkus", "cmc.disPm.updataPassOrCancelActivity", "djapi/activity/audit", "cmc.disPm.deleteOpenPlatSku",
				"djapi/activity/deleteSkus", "cmc.disPm.deletePassOrCancelActivity", "djapi/activity/audit");
		// store runs before the push, and the kept activity is expected to list ST<tenant> as its
		// station.
		store(tenant);
		// Both items are priced 8. The rows are built here rather than with promotion() because
		// this promotion needs a discount list instead of the condition.
		List<Object> ranges = new ArrayList<Object>();
		for (String item : Arrays.asList(a, b))
			ranges.add(map("pprlType", "0", "pprlTerm", "=", "rangeCode", item, "discountAmount1", 8, "dataOpnextbillstate", 0, "tenantCode", tenant));
		// The discount is 5 off from 50 up, expected back as discountMoney 500 and lowMoney 5000,
		// each times 100.
		String saved = call("pm.PmPromotion.savePromotion", "pmPromotionDomain", map("tenantCode", tenant, "promotionName", "basic",
				"pbCode", "0001", "rangeType", 1, "promotionBegintime", "2026-01-01 00:00:00", "promotionEndtime", "2099-01-01 00:00:00",
				"pmPromotionRangeList", ranges, "pmPromotionDiscountList", Arrays.asList(map("tenantCode", tenant, "discAmount", 5,
						"discStart", 50))));
		String promotion = (String) ((Map<String, Object>) ((List<Object>) read(saved)).get(0)).get("channelsendOpcode");
		// Besides the promotion JSON, the push carries app_poi_code M1.
		Map<String, Object> push = map("pmPromotionDomain", json(map("promotionCode", promotion, "tenantCode", tenant)), "app_poi_code", "M1");
		call(channelApi("jd.disPmService", "cmc.disPm.saveOpenPlatActivityBasicInfo", tenant, 1), "map", push,
				"memberCode", "M1", "tenantCode", tenant);
		String url = "/stubs/jddj/activity?outActivityId=" + promotion;
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject(url, String.class));
		// participationMode 2 is expected.
		assertEquals(2, kept.get("participationMode"), String.valueOf(kept));
		assertEquals(map("discountMoney", 500, "lowMoney", 5000), ((List<Object>) kept.get("discountInfoList")).get(0), String.valueOf(kept));
		// The station list must equal the single dictionary value ST<tenant>.
		assertEquals(Arrays.asList(map("stationNo", "ST" + tenant)), kept.get("activityStationList"), String.valueOf(kept));
		assertEquals(new HashSet<Object>(Arrays.asList(a, b)), new HashSet<Object>((List<Object>) kept.get("skus")), String.valueOf(kept));
		assertEquals("1", kept.get("auditStatus"), String.valueOf(kept));
		assertEquals(1, ((Number) item(tenant, promotion, a).get("data_opnextbillstate")).intValue());
		takeOut(tenant, promotion, a);
		call(channelApi("jd.disPmService", "cmc.disPm.deleteOpenPlatSku", tenant, 1), "map", push,
				"memberCode", "M1", "tenantCode", tenant);
		assertEquals(Arrays.asList(b), ((Map<String, Object>) read(rest.getForObject(url, String.class))).get("skus"));
		assertEquals(-1, ((Number) item(tenant, promotion, a).get("data_opnextbillstate")).intValue());
		String cancel = channelApi("jd.disPmService", "cmc.disPm.deletePassOrCancelActivity", tenant, 1);
		call(cancel, "map", push, "memberCode", "M1", "tenantCode", tenant);
		assertEquals("{}", rest.getForObject(url, String.class));
		assertEquals(-1, jdbc.queryForObject("SELECT data_opnextbillstate FROM pm_promotion WHERE tenant_code = ? AND promotion_code = ?",
				Integer.class, tenant, promotion));
		// The second cancel is checked only by its answer, which names the missing activity.
		String body = call(cancel, "map", push, "memberCode", "M1", "tenantCode", tenant);
		assertEquals(true, body.contains("no activity " + promotion), body);
	}

	/** an order of the shop's store at the marketplace, its courier's reports and its buyer's comment */
	private void fullOrder(String orderId, String tenant) {
		// One product: 3 of SKU-1 at 250, which matches orderTotalMoney 750 (3 × 250). The buyer
		// pays 700 after the discount of 50.
		Map<String, Object> goods = map("skuIdIsv", "SKU-1", "skuId", 1001, "skuName", "apple", "skuCount", 3, "skuJdPrice", 250,
				"skuStorePrice", 200, "skuWeight", 0.5);
		// Besides the order fields, the put carries one handle report and a comment with two
		// scores and two texts. deliveryStationNo is ST<tenant>, the station store() maps member
		// M1 to.
		assertEquals("{\"code\":\"0\"}", rest.postForObject("/stubs/jddj/order/put", map("orderId", orderId, "tenantCode", tenant,
				"memberCode", "M1", "orderNum", 7, "orderStatus", 32000, "orderStartTime", "2026-12-14 10:00:00", "buyerFullName", "Li Lei",
				"buyerFullAddress", "1 Road", "buyerMobile", "13800000000", "deliveryStationNo", "ST" + tenant, "deliveryStationName",
				"Store one", "orderTotalMoney", 750, "orderBuyerPayableMoney", 700, "orderDiscountMoney", 50, "orderFreightMoney", 0,
				"payChannel", 1, "deliveryCarrierNo", "9966", "product", Arrays.asList(goods), "handleReports", Arrays.asList(map(
						"reportContent", "door closed", "imgs", "r1.jpg")), "comment", map("score3", 5, "score4", 4, "score3Content", "fast",
						"score4Content", "fresh", "createTime", 1765700000000L)), String.class));
	}

	// 261's reads of an order at the marketplace: its courier's handle reports, and its buyer's comment, which goes to the
	// evaluations (res.evaluateBase.sendChannelSendBatch)

	@Test
	@SuppressWarnings("unchecked")
	void anOrdersReportsAndCommentAreReadFromTheMarketplace() throws Exception {
		String tenant = "D" + System.nanoTime(), orderId = "JD" + System.nanoTime();
		// Maps two read codes, with orderId filled from param.contractNbillcode.
		shop(tenant, "orderId", "param.contractNbillcode", "cmc.disOrder.getHandleReportRecord", "djapi/orderReport/query",
				"cmc.disOrder.queryComment", "djapi/orderComment/query");
		fullOrder(orderId, tenant);
		String reports = channelApi("jd.disOrderService", "cmc.disOrder.getHandleReportRecord", tenant, 1);
		String body = call(reports, "map", map("contractNbillcode", orderId), "memberCode", "M1", "tenantCode", tenant);
		Map<String, Object> record = (Map<String, Object>) read(body);
		// The first report's reportContent must be door closed.
		assertEquals("door closed", ((List<Map<String, Object>>) record.get("result")).get(0).get("reportContent"), body);
		body = call(reports, "map", map("contractNbillcode", "JD-none"), "memberCode", "M1", "tenantCode", tenant);
		// Reading the reports of JD-none answers code "-1".
		assertEquals("-1", ((Map<String, Object>) read(body)).get("code"), body);
		// the comment goes to the evaluations as a channel send (261 answers nothing, "error"), which their send engine keeps as
		// the order's evaluation
		String comment = channelApi("jd.disOrderService", "cmc.disOrder.queryComment", tenant, 1);
		// The call answers error even though the evaluation is still expected below.
		assertEquals("error", call(comment, "map", map("contractNbillcode", orderId), "memberCode", "M1", "tenantCode", tenant));
		String evaluations = "SELECT evaluate_goods_ocode, evaluate_goods_content FROM res_evaluate_goods WHERE tenant_code = ?";
		List<Map<String, Object>> kept = jdbc.queryForList(evaluations, tenant);
		// Polls up to 60 times with a 500 ms sleep, about 30 s in all, re-reading after each
		// sleep. It stops as soon as a row appears, and the assert below fails if none does.
		for (int i = 0; i < 60 && kept.isEmpty(); i++, kept = jdbc.queryForList(evaluations, tenant))
			Thread.sleep(500);
		// Exactly one evaluation is expected. Its ocode is the order id and its content joins
		// score3Content and score4Content with a semicolon: fast;fresh.
		assertEquals(Arrays.asList(map("evaluate_goods_ocode", orderId, "evaluate_goods_content", "fast;fresh")), kept);
		// an order the marketplace does not have: nothing is sent
		assertEquals("error", call(comment, "map", map("contractNbillcode", "JD-none"), "memberCode", "M1", "tenantCode", tenant));
		// Counts the tenant's channel send rows in the live and _bak tables together, so a send
		// already moved to the bak table still counts. 1 means only the first comment produced
		// one.
		assertEquals(1, jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM res_channelsend WHERE tenant_code = ?) + (SELECT COUNT(*) FROM "
				+ "res_channelsend_bak WHERE tenant_code = ?)", Integer.class, tenant, tenant));
	}

	// 261's reconciliation: the marketplace's orders of the store in the window come back as statements, the order taken in
	// first; and the store's notice goes to the marketplace

	@Test
	@SuppressWarnings("unchecked")
	void theStoresOrdersComeBackAsStatementsAndItsNoticeReachesTheMarketplace() throws Exception {
		String tenant = "D" + System.nanoTime(), orderId = "JD" + System.nanoTime();
		// queryReconciliation and getSendOrder share djapi/order/es/query.
		shop(tenant, "orderId", "param.contractNbillcode", "cmc.disOrder.queryReconciliation", "djapi/order/es/query",
				"cmc.disOrder.getSendOrder", "djapi/order/es/query", "cmc.disOrder.saveStoreNotice", "djapi/store/updateStoreNotice");
		// store runs first, so member M1 maps to ST<tenant>, the order's deliveryStationNo.
		store(tenant);
		fullOrder(orderId, tenant);
		String api = channelApi("jd.disOrderService", "cmc.disOrder.queryReconciliation", tenant, 1);
		// window is the whole parameter set: it carries memberCode and tenantCode itself, so these
		// calls pass no trailing pairs.
		Map<String, Object> window = map("memberCode", "M1", "tenantCode", tenant, "start_time", "2026-12-14 00:00:00", "end_time",
				"2026-12-14 23:59:59");
		// Takes the first statement of the list in the answer.
		Map<String, Object> statement = (Map<String, Object>) ((List<Object>) ((Map<String, Object>) read(call(api, "map", window)))
				.get("list")).get(0);
		assertEquals(orderId, statement.get("statementContractCode"), String.valueOf(statement));
		assertEquals(3, statement.get("statementSstate"), String.valueOf(statement)); // the order was taken in by this pull
		// contractMoney 7.5 is orderTotalMoney 750 divided by 100.
		assertEquals(7.5, ((Number) statement.get("contractMoney")).doubleValue(), String.valueOf(statement));
		// The contract the first pull created; its billcode is expected as statementCode on the
		// second pull.
		String contract = jdbc.queryForObject("SELECT contract_billcode FROM dis_contract WHERE tenant_code = ? AND contract_nbillcode = ?",
				String.class, tenant, orderId);
		// pulled again: the order is known, its statement is still to check
		String body = call(api, "map", window);
		List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) read(body)).get("list");
		assertEquals(1, list.size(), body);
		// On the second pull the statement's state is 0 rather than 3.
		assertEquals(0, list.get(0).get("statementSstate"), body);
		assertEquals(contract, list.get(0).get("statementCode"), body);
		// the store's notice reaches the marketplace (261 answers nothing: "error")
		assertEquals("error", call(channelApi("jd.disOrderService", "cmc.disOrder.saveStoreNotice", tenant, 1), "map", map("memberCode",
				"M1", "tenantCode", tenant, "noticeContext", "closed on Monday")));
		// The notice is read back under outSystemId ST<tenant>, the store's station.
		Map<String, Object> kept = (Map<String, Object>) read(rest.getForObject("/stubs/jddj/store?outSystemId=ST" + tenant, String.class));
		assertEquals("closed on Monday", kept.get("storeNotice"), String.valueOf(kept));
	}
}
