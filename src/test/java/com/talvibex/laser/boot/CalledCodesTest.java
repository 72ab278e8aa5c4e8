/*
 * Calls service codes through ServiceCall and checks each reply against data seeded beforehand,
 * either posted as JSON to the server's /stubs/jd paths, saved through earlier calls, or inserted
 * with SQL. The tenant comes from uid("T") once per test instance, except for trade products,
 * which are saved under the tenant code "00000000". Each test ends by sending one incomplete or
 * unknown request and checks the message or code read through error or subMsg.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Api codes that built jobs call, now served: JD's stock and balance (omns.jd.*, through the JD
 * stand-in), the pay trade engine's trade products, transfer and statistics (pte.*), the credit's count of
 * recharges to be repaid (crp.crpRecharge.queryCrpRechargeCount) and the distribution's batch channel send
 * (dis.dgoods.saveChannelsendBatch).
 */
class CalledCodesTest extends ServiceCall {

	private final String tenant = uid("T");

	@Autowired
	JdbcTemplate jdbc;

	@Test
	void aContractReadsItsJdBalanceAndItsDetailAndAnUnknownPayTypeIsRefused() throws Exception {
		// The balance and two detail rows are posted before reading. payType 4 then returns 1234.5
		// and a detail total of 2 with J2 second, while payType 9 gets resultCode 2001.
		rest.postForObject("/stubs/jd/balance/put", new org.springframework.http.HttpEntity<>(json(map("payType", "4", "balance", 1234.5,
				"detail", List.of(map("orderId", "J1", "amount", -20), map("orderId", "J2", "amount", -30.5)))), jsonHeaders()), String.class);
		assertEquals(1234.5, ((Number) obj(call("oc.contract.getBalance", "payType", "4")).get("result")).doubleValue());
		Map<String, Object> detail = obj(call("oc.contract.getBalanceDetail", "map", map("pageNum", 1, "pageSize", 10)));
		assertEquals(2, detail.get("total"));
		assertEquals("J2", ((List<Map<String, Object>>) detail.get("list")).get(1).get("orderId"));
		assertEquals("2001", obj(call("oc.contract.getBalance", "payType", "9")).get("resultCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void goodsStockIsAskedOfJdPerSku() throws Exception {
		String sku = uid("S");
		// The sku is given a remainNum of 5; the ask is for 2 of it and 1 of an unseeded sku +
		// "x". The result field is itself a JSON string and is parsed again, and its rows follow
		// the order of the ask.
		rest.postForObject("/stubs/jd/stock/put", new org.springframework.http.HttpEntity<>(json(map("skuId", sku, "remainNum", 5)), jsonHeaders()), String.class);
		String skuNums = json(List.of(map("skuId", sku, "num", 2), map("skuId", sku + "x", "num", 1)));
		Map<String, Object> answer = obj(call("rs.stockGetNewStockById", "tenantCode", tenant, "skuNums", skuNums, "area", "1_72_2799_0"));
		List<Map<String, Object>> stock = (List<Map<String, Object>>) read((String) answer.get("result"));
		assertEquals(33, stock.get(0).get("stockStateId"));
		assertEquals(34, stock.get(1).get("stockStateId"));
		assertEquals("area is not passed", error(call("rs.stockGetNewStockById", "tenantCode", tenant, "skuNums", skuNums, "area", "")).get("msg"));
	}

	/**
	 * Marks the posted bodies as JSON so the /stubs endpoints parse them as JSON.
	 */
	private org.springframework.http.HttpHeaders jsonHeaders() {
		org.springframework.http.HttpHeaders h = new org.springframework.http.HttpHeaders();
		h.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		return h;
	}

	@Test
	void aTradeProductIsListedByCodeAsARechargeAsksItAndNeedsItsCode() throws Exception {
		String product = uid("PD");
		// The second product's code starts with the first one's, yet the query by code returns a
		// single row, so codes are matched whole and not by prefix.
		call("pte.ptradpde.savePtradpde", "ptePtradpdeDomain", map("ptradpdeCode", product, "ptradpdeName", "card", "tenantCode", "00000000"));
		call("pte.ptradpde.savePtradpde", "ptePtradpdeDomain", map("ptradpdeCode", product + "b", "ptradpdeName", "other", "tenantCode", "00000000"));
		List<Map<String, Object>> rows = list("pte.ptradpde.queryPtradpdePage", map("ptradpdeCode", product, "tenantCode", "00000000"));
		assertEquals(1, rows.size());
		assertEquals("card", rows.get(0).get("ptradpdeName"));
		assertEquals("交易产品代码为空;", subMsg(call("pte.ptradpde.savePtradpde", "ptePtradpdeDomain", map("tenantCode", "00000000"))));
	}

	@Test
	void aTransferIsATradeOfProductTransferAndNeedsItsAmount() throws Exception {
		// The transfer is stored as a trade with product TRANSFER, type 04 taken from requestType,
		// and orderAmount taken from money; rows.get(0) relies on this tenant having only this one
		// trade.
		Map<String, Object> request = map("tenantCode", tenant, "userCode", "IN925", "faccountId", "IN925", "fchannelCode", "09",
				"fchannelClassifyCode", "925", "partnerCode", "B1", "userPcode", "B1", "requestType", "04", "money", 88.8, "remark", "推荐客户：A");
		call("pte.ptrade.saveTransfer", "requestObject", request);
		List<Map<String, Object>> rows = list("pte.ptrade.queryPtradePage", map("tenantCode", tenant));
		assertEquals("TRANSFER", rows.get(0).get("ptradpdeCode"));
		assertEquals("04", rows.get(0).get("ptradeType"));
		assertEquals(88.8, ((Number) rows.get(0).get("orderAmount")).doubleValue());
		request.remove("money");
		assertEquals("金额为空;", subMsg(call("pte.ptrade.saveTransfer", "requestObject", request)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theDailyStatisticsCountADaysTradesPerMerchantAndPerTradeType() throws Exception {
		// Two PAYMENT trades for M1, so today's statistics must show a count of 2 and an amount of
		// 10 + 15.5 = 25.5.
		for (double amount : new double[] { 10, 15.5 })
			call("pte.ptrade.savePtrade", "ptePtradeDomain", map("tenantCode", tenant, "merchantCode", "M1", "opuserCode", "U1",
					"ptradpdeCode", "PAYMENT", "ptradeType", "03", "orderAmount", amount, "partnerCode", "P1"));
		String today = LocalDate.now().toString();
		List<Map<String, Object>> daily = (List<Map<String, Object>>) read(call("pte.ptrade.statOrderInfo", "gmtPaid", today, "ptradpdeCode", "PAYMENT",
				"tenantCode", tenant, "merchantCode", "M1"));
		assertEquals(2, daily.get(0).get("ptradeCount"));
		assertEquals(25.5, ((Number) daily.get(0).get("ptradeAmount")).doubleValue());
		assertEquals(0, daily.get(0).get("ptradePayCount"));
		assertEquals("DATA_SCOPE_MERCHANT", daily.get(0).get("dataScope"));
		// The same day's trades grouped by ptradeType give one row, for type 03 with a count of 2;
		// without tenantCode the call is refused.
		List<Map<String, Object>> byType = (List<Map<String, Object>>) read(call("pte.ptrade.statRevenueExpenditureInfo.byPtradeType", "map",
				map("tenantCode", tenant, "startDate", today)));
		assertEquals("03", byType.get(0).get("ptradeType"));
		assertEquals(2, ((Number) byType.get(0).get("ptradeCount")).intValue());
		assertEquals("tenantCode is null", subMsg(call("pte.ptrade.statRevenueExpenditureInfo.byPtradeType", "map", map("startDate", today))));
	}

	@Test
	void scopeRowsAreSentAsAFullReloadOfTheirChannelAndAnUnknownChannelIsRefused() throws Exception {
		String channel = uid("CH");
		// The channel row is inserted directly so that the batch send finds its channel.
		jdbc.update("INSERT INTO dis_channel (channel_code, channel_name, tenant_code) VALUES (?, 'Company', ?)", channel, tenant);
		List<Map<String, Object>> rows = List.of(map("channelCode", channel, "tenantCode", tenant, "dgoodsScopelistValue", "G1"),
				map("channelCode", channel, "tenantCode", tenant, "dgoodsScopelistValue", "G2"));
		assertEquals("success", call("dis.dgoods.saveChannelsendBatch", "disDgoodsScopelistDomainList", rows));
		Integer sends = null; // the send thread moves them from dis_channelsend to its bak table
		// Polls up to 50 times with a 200 ms sleep after each query, counting the 'ex' sends in
		// both tables, since a send may already have moved to the bak table.
		for (int i = 0; i < 50 && !Integer.valueOf(2).equals(sends); i++, Thread.sleep(200))
			sends = jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM dis_channelsend WHERE channel_code = ? AND channelsend_dir = 'ex')"
					+ " + (SELECT COUNT(*) FROM dis_channelsend_bak WHERE channel_code = ? AND channelsend_dir = 'ex')", Integer.class, channel, channel);
		assertEquals(2, sends);
		// A batch for an unknown channel is refused, with a subCode naming the disChannel check.
		assertEquals("dis.DisDgoodsServiceImpl.saveOrUpdateDgoodsScopelistBatch.disChannel", error(call("dis.dgoods.saveChannelsendBatch",
				"disDgoodsScopelistDomainList", List.of(map("channelCode", channel + "x", "tenantCode", tenant)))).get("subCode"));
	}
}
