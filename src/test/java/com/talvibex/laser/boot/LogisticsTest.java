/*
 * Drives the logistics services through the router's call and list helpers, and each test first
 * takes a fresh tenant code from tenant() so its rows stay apart. Freight tests build one quantity
 * template with freightExp and price it with fare. Express tests set up an organisation with
 * exporg, whose config keys, api code and express mapping decide what the trace and info calls
 * return. The trace test waits for a background send by polling, then feeds a push back in with
 * the EBusinessID that exporg configured.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Logistics (360-363 wl.*) through the router: freight templates and the freight they compute,
 * express companies and organisations, express times, pessimistic rules, and traces sent to the
 * express-data stand-in (/stubs/kdniao/, /stubs/kuaidi100/). Every test works in a tenant of its
 * own, so runs on the same database don't meet.
 */
class LogisticsTest extends ServiceCall {

	/**
	 * nanoTime keeps codes distinct between calls in one run, so a second tenant() inside a test
	 * is a tenant with no organisation configured.
	 */
	private static String tenant() {
		return "WL" + System.nanoTime();
	}

	private static Map<String, Object> area(String area, int postage, int plus) {
		// Start and plus are both 1, so postage pays for the first piece and each further piece
		// adds postageplus: for 10 and 2, three pieces cost 10 + 2 × 2 = 14.
		return map("freightExpallArea", area, "freightExpallStart", "1", "freightExpallPostage", postage,
				"freightExpallPlus", "1", "freightExpallPostageplus", plus);
	}

	/** a template by quantity: area 330100 10 + 2 a piece over one, elsewhere (100000) 20 + 5 */
	private String freightExp(String t, String payer) {
		// The returned string is the new template's code, which fare and the goods, tag and
		// exclusion saves pass as freightExpCode.
		return call("wl.FreightTem.saveFreightExp", "wlFreightExpDomain", map("tenantCode", t, "freightExpName", "std",
				"freightTemType", "0", "freightExpValuation", "quantity", "freightExpPayer", payer,
				"freightExpallList", Arrays.asList(area("330100", 10, 2), area("100000", 20, 5))));
	}

	/**
	 * The tenant and template code are put after the caller's pairs, so they override any same
	 * keys given in kv; the fare comes back as a string.
	 */
	private String fare(String t, String code, Object... kv) {
		Map<String, Object> m = map(kv);
		m.put("tenantCode", t);
		m.put("freightExpCode", code);
		return call("wl.FreightTem.getFreightFare", "map", m);
	}

	/** an express organisation with its business id and key configs, its query api and one express */
	private void exporg(String t, String org, String key, String apicode, String express, String mpcode) throws Exception {
		call("wl.exporg.saveExporg", "wlExporgDomain", map("tenantCode", t, "exporgCode", org, "exporgName", org));
		call("wl.exporg.saveExporgConfig", "wlExporgConfigDomain", map("tenantCode", t, "exporgCode", org,
				"exporgConfigKey", "EBusinessID", "exporgConfigVaule", "B1"));
		call("wl.exporg.saveExporgConfig", "wlExporgConfigDomain", map("tenantCode", t, "exporgCode", org,
				"exporgConfigKey", "AppKey", "exporgConfigVaule", key));
		call("wl.exporg.saveExporgApi", "wlExporgApiDomain", map("tenantCode", t, "exporgCode", org,
				"exporgApiApitype", "1", "exporgApiApicode", apicode));
		call("wl.exporg.saveExporgExp", "wlExporgExpDomain", map("tenantCode", t, "exporgCode", org,
				"expressCode", express, "exporgExpMpcode", mpcode));
		// The page query filters by tenant and organisation code, so the first row is this
		// organisation as long as exporg runs once per tenant and code; its id is needed to move
		// dataState from 0 to 1.
		Object id = list("wl.exporg.queryExporgPage", map("tenantCode", t, "exporgCode", org)).get(0).get("exporgId");
		call("wl.exporg.updateExporgState", "exporgId", String.valueOf(id), "dataState", "1", "oldDataState", "0");
	}

	@Test
	void freightTemplatesSavedAndListed() throws Exception {
		String t = tenant();
		call("wl.FreightTem.saveFreightTem", "wlFreightTemDomain", map("tenantCode", t, "freightTemName", "one", "freightTemType", "0"));
		call("wl.FreightTem.saveFreightTem", "wlFreightTemDomain", map("tenantCode", t, "freightTemName", "two", "freightTemType", "1"));
		// The two templates differ in freightTemType and both come back, so this page query
		// filters by tenant alone.
		assertEquals(2, list("wl.FreightTem.queryFreightTemPage", map("tenantCode", t)).size());
	}

	@Test
	void freightOfGoodsToAnAreaByTheAreaRuleElseTheDefaultRule() throws Exception {
		String t = tenant();
		String code = freightExp(t, "buyer");
		// compareTo ignores scale, so a fare of 14.00 still matches 14, where BigDecimal.equals
		// would not.
		assertEquals(0, new BigDecimal(14).compareTo(new BigDecimal(fare(t, code, "areaCode", "330100", "quantity", 3))));
		// 440100 has no rule of its own, so the 100000 rule prices it: 20 + 2 × 5 = 30.
		assertEquals(0, new BigDecimal(30).compareTo(new BigDecimal(fare(t, code, "areaCode", "440100", "quantity", 3))));
		// One piece is covered by the start postage alone: 10.
		assertEquals(0, new BigDecimal(10).compareTo(new BigDecimal(fare(t, code, "areaCode", "330100", "quantity", 1))));
		// The same rules on a template paid by the shop charge nothing.
		assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(fare(t, freightExp(t, "shop"), "areaCode", "330100", "quantity", 3))));
	}

	@Test
	void freightWithoutAreaOrQuantityIsRefused() throws Exception {
		String t = tenant();
		String code = freightExp(t, "buyer");
		// Each missing parameter yields its own subCode naming that field.
		assertEquals("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.areaCode.null", error(fare(t, code, "quantity", 3)).get("subCode"));
		assertEquals("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.quantity.null", error(fare(t, code, "areaCode", "330100")).get("subCode"));
	}

	@Test
	void templateGoodsTagsAndExclusionsHangOffItsCode() throws Exception {
		String t = tenant();
		String code = freightExp(t, "buyer");
		call("wl.freight.saveFreightExpgoods", "wlFreightExpgoodsDomain", map("tenantCode", t, "freightExpCode", code,
				"freightExpgoodsPro", "goodsClass", "freightExpgoodsOp", "=", "freightExpgoodsValue", "GC1"));
		call("wl.freight.saveFreightExptag", "wlFreightExptagDomain", map("tenantCode", t, "freightExpCode", code,
				"freightExptagName", "provinceCode", "freightExptagOp", "=", "freightExptagPro", "330000"));
		call("wl.freight.saveFreightExpdis", "wlFreightExpdisDomain", map("tenantCode", t, "freightExpCode", code,
				"freightExpdisPro", "areaCode", "freightExpdisOp", "=", "freightExpdisValue", "540100"));
		// The two area rules saved with the template come back alongside one entry for each goods,
		// tag and exclusion row saved under its code.
		Map<String, Object> exp = obj(call("wl.FreightTem.getFreightExpByCode", "map", map("tenantCode", t, "freightExpCode", code)));
		assertEquals(2, ((List<?>) exp.get("freightExpallList")).size());
		assertEquals(1, ((List<?>) exp.get("wlFreightExpgoodsDomainList")).size());
		assertEquals(1, ((List<?>) exp.get("wlFreightExptagDomainList")).size());
		assertEquals(1, ((List<?>) exp.get("wlFreightExpdisDomainList")).size());
	}

	@Test
	void expressCompaniesSavedAndListed() throws Exception {
		String t = tenant();
		call("wl.express.saveExpress", "wlExpressDomain", map("tenantCode", t, "expressCode", "SF", "expressName", "sf"));
		call("wl.express.saveExpress", "wlExpressDomain", map("tenantCode", t, "expressCode", "YT", "expressName", "yt"));
		assertEquals(2, list("wl.express.queryExpressPage", map("tenantCode", t)).size());
	}

	@Test
	void expressInfoAskedOfTheOrganisationTheExpressNames() throws Exception {
		String t = tenant();
		call("wl.express.saveExpress", "wlExpressDomain", map("tenantCode", t, "expressCode", "YT", "expressName", "yt",
				"expressapiCode", "kuaidi100"));
		exporg(t, "kuaidi100", "kuaidi100-local-key", "kuaidi100.kuaidi100.adapter.queryExpressInfo", "YT", "yuantong");
		// YT names kuaidi100 as its api organisation; com in the answer is the code exporg mapped
		// for YT there, and nu echoes the trace code.
		Map<String, Object> info = obj(call("wl.exporg.queryExpInfo", "expressCode", "YT", "traceCode", "Y9", "tenantCode", t));
		assertEquals("yuantong", info.get("com"));
		assertEquals("Y9", info.get("nu"));
		// An express code never saved yields an answer with result false rather than a router
		// error.
		assertEquals(false, obj(call("wl.exporg.queryExpInfo", "expressCode", "NONE", "traceCode", "Y9", "tenantCode", t)).get("result"));
	}

	@Test
	void tracesOfTheExpressDataServiceSignedWithTheTenantKey() throws Exception {
		String t = tenant();
		exporg(t, "kdniao", "kdniao-local-key", "wl.api.getOrderTraces", "SF", "SF");
		// Two trace steps come back, and the later one holds the bill number.
		List<?> steps = (List<?>) read(call("wl.api.getOrderTraces", "expressCode", "SF", "traceBillno", "SF1", "tenantCode", t));
		assertEquals(2, steps.size());
		assertTrue(String.valueOf(steps.get(1)).contains("已签收 SF1"));
		assertEquals("wl.LOGISTICS.KdniaoUtil.makeDefaultMap",
				error(call("wl.api.getOrderTraces", "expressCode", "SF", "traceBillno", "SF1", "tenantCode", tenant())).get("subCode"));
		String u = tenant();
		exporg(u, "kdniao", "wrong-key", "wl.api.getOrderTraces", "SF", "SF");
		// The same setup with a different AppKey is refused with sign error, so the request is
		// signed with the tenant's configured key.
		assertEquals("sign error", error(call("wl.api.getOrderTraces", "expressCode", "SF", "traceBillno", "SF1", "tenantCode", u)).get("subMsg"));
	}

	@Test
	void savedTraceIsOrderedAndSubscribedThenUpdatedByPush() throws Exception {
		String t = tenant();
		exporg(t, "kdniao", "kdniao-local-key", "wl.api.getOrderTraces", "SF", "SF");
		Map<String, Object> trace = map("tenantCode", t, "traceCode", t, "expressCode", "SF", "expressName", "sf", "tracePaytype", 1,
				"traceRName", "Li", "traceRMobile", "139", "traceRProvincecode", "33", "traceRProvincename", "ZJ", "traceRCitycode", "3301",
				"traceRCityname", "HZ", "traceRAreaname", "XH", "traceRAddress", "r1", "traceSName", "Wang", "traceSMobile", "138",
				"traceSProvincecode", "33", "traceSProvincename", "ZJ", "traceSCitycode", "3301", "traceSCityname", "HZ",
				"traceSAreaname", "BJ", "traceSAddress", "r2", "traceGoods", "[{\"GoodsName\":\"cup\"}]");
		call("wl.trace.saveTrace", "wlTraceDomain", trace);
		// A pause before the job call below, so the save's own send gets its chance first.
		Thread.sleep(500);
		// the queue may take the trace before its insert is committed: the job for traces still in state 0
		call("wl.trace.loadSendTraces");
		Map<String, Object> saved = null;
		// Polls at most 50 times at 200 ms, about ten seconds, and stops once the trace reaches
		// dataState 2; if it never does, the assertion below fails on the last row read.
		for (int i = 0; i < 50 && (null == saved || !Integer.valueOf(2).equals(saved.get("dataState"))); i++) {
			Thread.sleep(200);
			saved = list("wl.trace.queryTracePage", map("tenantCode", t)).get(0);
		}
		assertEquals(2, saved.get("dataState"));
		String billno = String.valueOf(saved.get("traceBillno"));
		// The bill number is filled in by the send and starts with KD; the message shows the
		// actual value on failure.
		assertTrue(billno.startsWith("KD"), billno);
		// The push carries EBusinessID B1, the value exporg configured, with the saved bill number
		// as LogisticCode so it matches this tenant's trace.
		call("wl.trace.pushTraces", "RequestData", json(map("EBusinessID", "B1", "Data", Arrays.asList(map("ShipperCode", "SF",
				"LogisticCode", billno, "Success", true, "Traces", Arrays.asList(map("AcceptStation", "pushed")))))));
		assertTrue(String.valueOf(list("wl.trace.queryTracePage", map("tenantCode", t)).get(0).get("traceDynamic")).contains("pushed"));
		// With the receiver's province code dropped, the same trace is refused at save time.
		trace.remove("traceRProvincecode");
		assertTrue(String.valueOf(error(call("wl.trace.saveTrace", "wlTraceDomain", trace)).get("subMsg")).contains("收件省为空"));
	}

	@Test
	void expressTimesFoundByChannelElseGoodsClass() throws Exception {
		String t = tenant();
		call("wl.exptime.saveExptime", "wlExptimeDomain", map("tenantCode", t, "exptimeName", "channel", "channelCode", "C1"));
		call("wl.exptime.saveExptime", "wlExptimeDomain", map("tenantCode", t, "exptimeName", "class", "goodsClass", "G1"));
		assertEquals("channel", ((Map<?, ?>) ((List<?>) read(call("wl.exptime.getExpTimes", "map", map("tenantCode", t, "channelCode", "C1")))).get(0)).get("exptimeName"));
		assertEquals("class", ((Map<?, ?>) ((List<?>) read(call("wl.exptime.getExpTimes", "map", map("tenantCode", t, "goodsClass", "G1")))).get(0)).get("exptimeName"));
		// A channel without a match yields no times even though G1 has one, so a given channel
		// code is not followed by a goods-class lookup.
		assertTrue(((List<?>) read(call("wl.exptime.getExpTimes", "map", map("tenantCode", t, "channelCode", "C9", "goodsClass", "G1")))).isEmpty());
		// A save without tenantCode is refused with a message naming TenantCode.
		assertTrue(String.valueOf(error(call("wl.exptime.saveExptime", "wlExptimeDomain", map("exptimeName", "x")))).contains("TenantCode为空"));
	}

	@Test
	void pessimisticRulesAndTheirConfigs() throws Exception {
		String t = tenant();
		// savepessrul returns the new rule's code, which the config saves and the config query use
		// to hang off it.
		String code = call("wl.Pessrul.savepessrul", "wlPessrulDomain", map("tenantCode", t, "pessrulName", "rule"));
		call("wl.PessrulConf.savepessrulConf", "wlPessrulConfDomain", map("tenantCode", t, "pessrulCode", code, "pessrulConfValue", "330100"));
		call("wl.PessrulConf.savepessrulConf", "wlPessrulConfDomain", map("tenantCode", t, "pessrulCode", code, "pessrulConfValue", "440100"));
		assertEquals(1, list("wl.Pessrul.querypessrulPage", map("tenantCode", t)).size());
		// Both config values under one rule come back when querying by its code.
		assertEquals(2, list("wl.PessrulConf.querypessrulConfPage", map("tenantCode", t, "pessrulCode", code)).size());
		assertTrue(String.valueOf(error(call("wl.Pessrul.savepessrul", "wlPessrulDomain", map("pessrulName", "x")))).contains("TenantCode为空"));
	}
}
