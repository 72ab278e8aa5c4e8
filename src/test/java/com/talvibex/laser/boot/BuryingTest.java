/*
 * Tests the data-analysis service by writing source rows straight into tables with JdbcTemplate,
 * calling one router method and reading the outcome back from the answer or the tables. order and
 * refund insert contract and refund rows for a tenant from tenant(); the statistics tests then
 * check sums and counts derived from those rows. The courier test instead registers API rows and
 * partner settings so the service's outgoing calls reach the stub on this run's port.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Data analysis (063_service) through the router: buried points, door pick-up settings, big batch
 * uploads, the order temp sync, refunds, the order statistics and the SF Express calls (to the
 * stand-in under /stubs/shunfeng/). Orders, refunds, pick-up settings and upload records are rows
 * the other services or uploads write, put in here with SQL; every test has its own tenant.
 */
class BuryingTest extends ServiceCall {

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Used only to build the courier stub URLs.
	 */
	@LocalServerPort
	int port;

	private static String tenant() {
		// A nanoTime tenant keeps each test's rows apart, so tenant-filtered counts in the asserts
		// see only that test's data.
		return "DA" + System.nanoTime();
	}

	/**
	 * Each order gets pay and create times at 10:00 of day, goods_num 2, data_state 1 and
	 * contract_gmoney equal to contract_money; buyer fills both member_bcode and member_bname.
	 */
	private void order(String t, String code, String member, String buyer, String channel, String money, String day) {
		jdbc.update("INSERT INTO oc_contract (contract_billcode, member_code, member_bcode, member_bname, channel_code, contract_money,"
				+ " contract_gmoney, goods_num, contract_paydate, gmt_create, data_state, tenant_code) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
				code, member, buyer, buyer, channel, money, money, 2, day + " 10:00:00", day + " 10:00:00", 1, t);
	}

	/**
	 * Refunds get data_state 0, goods_num 1 and a create time at 12:00 of day, after an order
	 * placed on the same day.
	 */
	private void refund(String t, String code, String member, String type, String money, String day) {
		jdbc.update("INSERT INTO oc_refund (refund_code, refund_type, member_code, refund_money, goods_num, gmt_create, data_state, tenant_code)"
				+ " VALUES (?,?,?,?,?,?,?,?)", code, type, member, money, 1, day + " 12:00:00", 0, t);
	}

	@Test
	void buryingPointsSaved() throws Exception {
		String t = tenant();
		// The point travels as a JSON string under buryingPoints, not as nested fields of map.
		call("um.points.saveBuryingPoints", "map", map("buryingPoints", json(map("id", "A" + t, "type", 1, "userinfoCode", t,
				"channelCode", "c1", "tenantCode", t))));
		call("um.points.saveBuryingPoints", "map", map("buryingPoints", json(map("id", "B" + t, "type", 2, "spu", "S" + t,
				"createTime", "2026-01-01 10:00:00", "userinfoCode", t, "tenantCode", t))));
		// Ordering by id puts A before B, so rows.get(1) is the type 2 point; in_time was never
		// sent, so a positive value there was written by the save.
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM burying_points WHERE tenant_code = ? ORDER BY id", t);
		assertEquals(2, rows.size());
		assertTrue(Long.parseLong(String.valueOf(rows.get(1).get("in_time"))) > 0);
	}

	@Test
	void paidGoodsPulledAsPoints() throws Exception {
		String t = tenant();
		order(t, "O" + t, "M" + t, "U" + t, "c1", "30", "2026-02-01");
		jdbc.update("INSERT INTO oc_contract_goods (contract_billcode, goods_name, spu_code, tenant_code) VALUES (?,?,?,?)", "O" + t, "tea", "S" + t, t);
		// No tenant or spu is passed; the query below narrows the result to this test's spu.
		call("um.points.saveBuryingPointsTypes5");
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM burying_points WHERE spu = ? AND type = 5", "S" + t);
		assertTrue(rows.size() >= 1);
		// The point's userinfo_code is the order's buyer (member_bcode), not its member code.
		assertEquals("U" + t, rows.get(0).get("userinfo_code"));
	}

	@Test
	void expressHomeListedAndChanged() throws Exception {
		String t = tenant();
		// Both start with home_state 0, so the later filter on 1 can only find the one row
		// updated.
		for (String e : new String[] { "SF", "ZTO" })
			jdbc.update("INSERT INTO express_home (express_code, express_name, home_state, tenant_code, data_state) VALUES (?,?,?,?,?)", e, e, 0, t, 0);
		Map<String, Object> page = obj(call("da.express.queryExpressHomePage", "map", map("tenantCode", t)));
		assertEquals(2, ((Number) page.get("total")).intValue());
		Object id = jdbc.queryForObject("SELECT id FROM express_home WHERE tenant_code = ? AND express_code = 'SF'", Integer.class, t);
		call("da.express.updateExpressHome", "expressHome", map("id", id, "homeState", 1));
		page = obj(call("da.express.queryExpressHomePage", "map", map("tenantCode", t, "homeState", 1)));
		assertEquals(1, ((Number) page.get("total")).intValue());
	}

	@Test
	void bigBatchUploadsHandledOnce() throws Exception {
		String t = tenant();
		for (String f : new String[] { "a.zip", "b.zip" })
			jdbc.update("INSERT INTO file_big_batch_upload (file_url, data_state, file_type, tenant_code) VALUES (?,?,?,?)", f, "0", "img", t);
		// MIN(id) picks the a.zip row, inserted first.
		Integer id = jdbc.queryForObject("SELECT MIN(id) FROM file_big_batch_upload WHERE tenant_code = ?", Integer.class, t);
		// getFile takes no tenant, so the check only asks that a.zip appears somewhere in its
		// answer.
		assertTrue(call("lancy.file.getFile").contains("\"fileUrl\":\"a.zip\""));
		// The first update answers "1" and a repeat on the same id answers "0", leaving b.zip as
		// this tenant's only row with data_state '0'.
		assertEquals("1", call("lancy.file.updateFile", "id", String.valueOf(id)));
		assertEquals("0", call("lancy.file.updateFile", "id", String.valueOf(id)));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM file_big_batch_upload WHERE tenant_code = ? AND data_state = '0'", Integer.class, t));
	}

	@Test
	void refundsListedAndOrderTempSynced() throws Exception {
		String t = tenant();
		refund(t, "R1" + t, "M" + t, "B01", "5", "2026-03-01");
		refund(t, "R2" + t, "M" + t, "B02", "7", "2026-03-02");
		Map<String, Object> page = obj(call("lancy.refundContract.queryContractAfterSale", "map", map("tenantCode", t)));
		// Both refunds, of types B01 and B02, are listed.
		assertEquals(2, ((List<?>) page.get("list")).size());
		// The temp sync over the two refund days answers an empty body.
		assertEquals("", call("lancy.order.saveOrderTemp", "map", map("tenantCode", t, "startTime", "2026-03-01", "endTime", "2026-03-02")));
	}

	@Test
	void statisticsOfOrdersLessRefunds() throws Exception {
		String t = tenant();
		// Worked numbers: orders of 100 and 50 give contactPrice 150.00 over 2 contracts, and 150
		// less the 20.5 refund gives payPrice 129.50.
		order(t, "O1" + t, "M" + t, "U1", "c1", "100", "2026-04-01");
		// The empty channel matters: memberTotal counts both buyers (2), while the asserted
		// memberQdTotal of 1 matches the single order with channel c1.
		order(t, "O2" + t, "M" + t, "U2", "", "50", "2026-04-02");
		refund(t, "R1" + t, "M" + t, "B01", "20.5", "2026-04-02");
		Map<String, Object> total = obj(call("lancy.statistics.queryTotal", "map",
				map("tenantCode", t, "memberCode", "M" + t, "startTime", "2026-04-01", "endTime", "2026-04-02")));
		// Money and contract count come back as strings with fixed decimals; member counts come
		// back as integers.
		assertEquals("150.00", total.get("contactPrice"));
		assertEquals("2", total.get("contactNum"));
		assertEquals("129.50", total.get("payPrice"));
		assertEquals(2, total.get("memberTotal"));
		assertEquals(1, total.get("memberQdTotal"));
		Map<String, Object> graph = obj(call("lancy.statistics.queryGraphical", "map",
				map("tenantCode", t, "memberCode", "M" + t, "startTime", "2026-04-01", "endTime", "2026-04-03")));
		assertEquals(3, ((List<?>) graph.get("series")).size());
		// Without memberCode the graph answers an empty string.
		assertEquals("", call("lancy.statistics.queryGraphical", "map", map("tenantCode", t, "startTime", "2026-04-01", "endTime", "2026-04-03")));
	}

	@Test
	void storeStatisticsWithTodaysFiguresAndGuides() throws Exception {
		String t = tenant();
		// Today from the JVM clock; one order and the refund fall on it, which gives the "now"
		// figures 1 and 20.
		String today = java.time.LocalDate.now().toString();
		order(t, "O1" + t, "M" + t, "U1" + t, "c1", "100", "2026-04-01");
		order(t, "O2" + t, "M" + t, "U2" + t, "c1", "50", today);
		// Every order of the tenant gets guide G+t, which the um_userinfo row below names as a
		// child of store M+t.
		jdbc.update("UPDATE oc_contract SET member_gcode = ?, member_gname = 'Ann' WHERE tenant_code = ?", "G" + t, t);
		refund(t, "R1" + t, "M" + t, "B01", "20", today);
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, user_rel_name, userinfo_parent_code, tenant_code, data_state) VALUES (?,?,?,?,?)",
				"G" + t, "Ann", "M" + t, t, 0);
		// no startTime: all-time figures, and today's alongside
		Map<String, Object> s = obj(call("lancy.storeStatistics.query", "map", map("tenantCode", t, "memberCode", "M" + t)));
		// All-time figures are 2 contracts worth 150 and 2 distinct buyers; today's are 1
		// contract, the 20 refund and 1 buyer.
		assertEquals(2, ((Number) s.get("contractTotalNum")).intValue());
		assertEquals(150, ((Number) s.get("contractTotalMoney")).intValue());
		assertEquals(1, ((Number) s.get("contractNowTotalNum")).intValue());
		assertEquals(20, ((Number) s.get("refundNowTotalMoney")).intValue());
		assertEquals(2, ((Number) s.get("userTotal")).intValue());
		assertEquals(1, ((Number) s.get("userNowTotal")).intValue());
		Map<String, Object> detail = obj(call("lancy.storeStatistics.detail", "map", map("tenantCode", t, "memberCode", "M" + t)));
		assertEquals(2, ((Number) detail.get("total")).intValue());
		assertTrue(call("lancy.storeStatistics.user", "map", map("tenantCode", t, "memberCode", "M" + t)).contains("\"guideCode\":\"G" + t));
		assertTrue(call("lancy.storeStatistics.queryGuide", "map", map("tenantCode", t, "memberCode", "M" + t)).contains("\"userinfoName\":\"Ann\""));
		// a store without orders: total 0, no list
		detail = obj(call("lancy.storeStatistics.detail", "map", map("tenantCode", t, "memberCode", "X" + t)));
		assertEquals(0, ((Number) detail.get("total")).intValue());
		assertEquals(null, detail.get("list"));
	}

	@Test
	void shunfengOrderedOnceAndCancelled() throws Exception {
		// Built from this run's port, so the API rows saved below point at this run's stub.
		String base = "http://127.0.0.1:" + port + "/stubs/shunfeng";
		String[][] apis = { { "004", base + "/oauth2/accessToken" }, { "005", base + "/std/service" }, { "006", base + "/std/service" } };
		// the api rows hold this run's port (the newest row is the one read); the partner's settings are written once
		boolean configured = jdbc.queryForObject("SELECT COUNT(*) FROM wl_exporg_config WHERE exporg_code = 'shunfeng'", Integer.class) > 0;
		for (String[] api : apis) {
			call("wl.exporg.saveExporgApi", "wlExporgApiDomain", map("tenantCode", "sf", "exporgCode", "shunfeng", "exporgApiCode", api[0],
					"exporgApiApicode", api[1], "exporgApiApiver", "005".equals(api[0]) ? "EXP_RECE_CREATE_ORDER" : "EXP_RECE_UPDATE_ORDER"));
			if (!configured)
				call("wl.exporg.saveExporgConfig", "wlExporgConfigDomain", map("tenantCode", "sf", "exporgCode", "shunfeng",
						"exporgConfigKey", "partnerID", "exporgConfigVaule", "P1", "exporgConfigRemark", api[0]));
		}
		if (!configured)
			call("wl.exporg.saveExporgConfig", "wlExporgConfigDomain", map("tenantCode", "sf", "exporgCode", "shunfeng",
					"exporgConfigKey", "secret", "exporgConfigVaule", "S1", "exporgConfigRemark", "004"));
		String orderId = "SO" + System.nanoTime();
		// The order id goes inside msgData as a JSON string.
		String first = call("lancy.shunfeng.expCreateOrder", "map", map("msgData", json(map("orderId", orderId, "language", "zh_CN"))));
		assertTrue(first.contains("S0000") && first.contains("waybillNo"), first);
		// A second create with the same orderId answers 8016 instead of S0000, which is why the id
		// is fresh for each run.
		String again = call("lancy.shunfeng.expCreateOrder", "map", map("msgData", json(map("orderId", orderId))));
		assertTrue(again.contains("8016"), again);
		String cancel = call("lancy.shunfeng.cancelOrder", "map", map("orderId", orderId, "dealType", 2));
		assertTrue(cancel.contains("S0000"), cancel);
		// msgData without an orderId answers 8000.
		String none = call("lancy.shunfeng.expCreateOrder", "map", map("msgData", json(map("language", "zh_CN"))));
		assertTrue(none.contains("8000"), none);
	}
}
