/*
 * Calls distribution channel, price, goods, channel-send, statistics and dms codes through the
 * router and checks the answers, mostly by reading rows back through tenant-scoped page queries.
 * Each test makes its own tenant code, so counts such as "2 channels" or "1 price config" only
 * hold because nothing else was saved under that tenant. The helpers build request maps, save a
 * channel with fixed member codes, and unwrap the "list" of a page answer. Refusals are checked
 * through the subCode or subMsg that error(...) reads from the router's answer.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Distribution (165-168 dis.*: channels, channel goods and prices, channel sends), statistics
 * (169 dm.*) and the dms look-ups (170) through the router. Every test works in a tenant of its
 * own, so runs on the same database don't meet.
 */
class DistributionTest extends RouterCall {

	/**
	 * The "DI" prefix plus the current nanoTime gives each test a tenant code of its own.
	 */
	private static String tenant() {
		return "DI" + System.nanoTime();
	}

	/**
	 * Keys and values alternate in kv and each key goes through String.valueOf. The loop needs i +
	 * 1 < length, so a trailing key with no value is dropped: map("a", 1, "b") gives {a=1}. A
	 * HashMap keeps no order.
	 */
	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		// The query map goes under the "map" parameter. The JSON answer is read as a map and only
		// its "list" entry is returned, with an unchecked cast. The result is null if the answer
		// has no list.
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", map))).get("list");
	}

	private String channel(String t, String name, String sort) {
		// Returns the router's raw answer, which callers use as the new channel's code. The sort
		// is passed through unchanged, so an empty sort reaches the check asserted in the first
		// test.
		return call("dis.channel.saveChannel", "disChannelDomain", map("tenantCode", t, "channelName", name,
				"channelSort", sort, "channelType", "0", "memberCode", "M1", "memberMcode", "MM1"));
	}

	@Test
	void channelsSavedFoundByCodeAndChecked() throws Exception {
		String t = tenant();
		String code = channel(t, "Shop A", "1");
		channel(t, "Shop B", "1");
		// Both channels belong to the fresh tenant, so the page holds exactly these two.
		assertEquals(2, list("dis.channel.queryChannelPage", map("tenantCode", t)).size());
		@SuppressWarnings("unchecked")
		Map<String, Object> a = (Map<String, Object>) read(call("dis.channel.getChannelByCode", "tenantCode", t, "channelCode", code));
		assertEquals("Shop A", a.get("channelName"));
		// A blank channelSort is refused by validation before anything is saved.
		assertEquals("ChannelSort为空;", error(channel(t, "Shop C", "")).get("subMsg"));
	}

	@Test
	void channelVersionCountsAndStateMovesOnlyFromTheOldState() throws Exception {
		String t = tenant();
		String code = channel(t, "Shop A", "1");
		// The version starts at 0 for a new channel and each update adds one, so two updates read
		// back as "2".
		call("dis.channel.updateChannelVer", "channelCode", code, "tenantCode", t);
		call("dis.channel.updateChannelVer", "channelCode", code, "tenantCode", t);
		assertEquals("2", call("dis.channel.getChannelVer", "channelCode", code, "tenantCode", t));
		// The state only moves if the stored state equals oldDataState, here 0 to 1.
		call("dis.channel.updateChannelStateByCode", "tenantCode", t, "channelCode", code, "dataState", "1", "oldDataState", "0");
		assertEquals(1, list("dis.channel.queryChannelPage", map("tenantCode", t, "dataState", 1)).size());
		// The same move again finds state 1, not the old state 0, so it is refused with the
		// ".null" subCode.
		String again = call("dis.channel.updateChannelStateByCode", "tenantCode", t, "channelCode", code, "dataState", "1", "oldDataState", "0");
		assertEquals("dis.DisChannelServiceImpl.updateStateChannelModelByCode.null", error(again).get("subCode"));
	}

	@Test
	void pricesNeedTheirChannelAndGoodsBumpTheChannelVersion() throws Exception {
		String t = tenant();
		// Prices are saved under channel code CH1 even though no such channel has been saved in
		// this tenant.
		call("dis.dprice.saveDprice", "disDpriceDomain", map("tenantCode", t, "channelCode", "CH1", "dpriceName", "p1", "dpriceWeight", 1));
		call("dis.dprice.saveDprice", "disDpriceDomain", map("tenantCode", t, "channelCode", "CH1", "dpriceName", "p2", "dpriceWeight", 2));
		List<Map<String, Object>> prices = list("dis.dprice.queryDpricePage", map("tenantCode", t));
		assertEquals(2, prices.size());
		assertEquals(0, prices.get(0).get("dataState"));
		assertEquals("ChannelCode为空;", error(call("dis.dprice.saveDprice", "disDpriceDomain", map("tenantCode", t))).get("subMsg"));
		String code = channel(t, "Shop A", "1");
		// Saving goods raises the channel's version, so a fresh channel reads "1" afterwards.
		call("dis.dgoods.saveDgoods", "disDgoodsDomain", map("tenantCode", t, "channelCode", code, "dgoodsName", "all", "memberCode", "M1", "memberMcode", "MM1"));
		assertEquals(1, list("dis.dgoods.queryDgoodsPage", map("tenantCode", t)).size());
		assertEquals("1", call("dis.channel.getChannelVer", "channelCode", code, "tenantCode", t));
		// goods of a channel that does not exist: its version cannot be raised
		assertEquals("dis.DisChannelServiceImpl.updateChannelVerModel.num", error(call("dis.dgoods.saveDgoods", "disDgoodsDomain",
				map("tenantCode", t, "channelCode", "NONE", "dgoodsName", "all", "memberCode", "M1", "memberMcode", "MM1"))).get("subCode"));
		// memberMcode is left out here, so validation refuses the goods.
		assertEquals("MemberMcode为空;", error(call("dis.dgoods.saveDgoods", "disDgoodsDomain",
				map("tenantCode", t, "channelCode", code, "dgoodsName", "all", "memberCode", "M1"))).get("subMsg"));
	}

	@Test
	void channelSendWithoutConfiguredApiIsArchived() throws Exception {
		String t = tenant();
		assertEquals("success", call("dis.channelsendBase.sendChannelsendBatch", "disChannelsendDomainList", Arrays.asList(
				map("tenantCode", t, "channelCode", "CH1", "channelsendType", "RsSku", "channelsendDir", "skuadd", "channelsendTxt", "{}"))));
		List<Map<String, Object>> bak = null;
		// The send is archived asynchronously, so the backup page is polled every 500 ms, up to 60
		// times (about 30 s), until it is no longer empty.
		for (int i = 0; i < 60 && (null == bak || bak.isEmpty()); i++) {
			Thread.sleep(500);
			bak = list("dis.channelsend.queryChannelsendBakPage", map("tenantCode", t));
		}
		assertEquals(1, bak.size());
		assertEquals("RsSku", bak.get(0).get("channelsendType"));
	}

	@Test
	void statisticsAndDmsLookups() throws Exception {
		String t = tenant();
		// A fresh tenant has no general statistics rows.
		assertTrue(list("dm.dmgeneralstat.queryGeneralStatPage", map("tenantCode", t)).isEmpty());
		// the outside dms look-up (stand-in) has no record: nothing is sent
		assertEquals("", call("dms.erpWuliufo.getdmsWuliu", "contactNo", "C1"));
		// Unlike the look-up above, this one answers a record whose contactNo is "1".
		assertTrue(call("dms.pmpDeliver.getdmsWuliuByContractNo", "contactNo", "C1").contains("\"contactNo\":\"1\""));
	}

	@Test
	void aPricesConditionsGivenAsDomainsAreStored() throws Exception {
		String t = tenant();
		String channel = channel(t, "Shop A", "1");
		// The conditions are given as disDpriceConfDomainList inside the price. The save answer is
		// the price code, which is then used to page its conditions.
		String code = call("dis.dprice.saveDprice", "disDpriceDomain", map("tenantCode", t, "channelCode", channel, "dpriceName", "p1",
				"dpriceWeight", 1, "disDpriceConfDomainList", Arrays.asList(map("tenantCode", t, "dpriceConfType", "skuNo",
						"dpriceConfTerm", "=", "dpriceConfValue", "S1"))));
		List<Map<String, Object>> confs = list("dis.dprice.queryDpriceConfPage", map("tenantCode", t, "dpriceCode", code));
		assertEquals(1, confs.size());
		assertEquals("S1", confs.get(0).get("dpriceConfValue"));
	}

	@Test
	void aPriceWithConditionsIsDeletedByCode() throws Exception {
		String t = tenant();
		// This save passes its conditions under the key disDpriceConfList.
		String code = call("dis.dprice.saveDprice", "disDpriceDomain", map("tenantCode", t, "channelCode", "CH1", "dpriceName", "p1",
				"dpriceWeight", 1, "disDpriceConfList", Arrays.asList(map("tenantCode", t, "dpriceConfType", "skuNo",
						"dpriceConfTerm", "=", "dpriceConfValue", "S1"))));
		assertEquals(1, list("dis.dprice.queryDpriceConfPage", map("tenantCode", t, "dpriceCode", code)).size());
		String answer = call("dis.dprice.deleteDpriceByCode", "tenantCode", t, "dpriceCode", code);
		assertEquals(false, answer.contains("error_response"), answer);
		// After the delete, both the price page and its condition page must come back empty or
		// null.
		for (List<Map<String, Object>> rows : Arrays.asList(list("dis.dprice.queryDpricePage", map("tenantCode", t)),
				list("dis.dprice.queryDpriceConfPage", map("tenantCode", t, "dpriceCode", code))))
			assertTrue(null == rows || rows.isEmpty(), String.valueOf(rows));
	}

	@Test
	void updatingASyncedGoodsKeepsItsScopeRows() throws Exception {
		String t = tenant();
		String code = channel(t, "Shop A", "1");
		// The goods is saved synced ("1") with one scope row attached.
		call("dis.dgoods.saveDgoods", "disDgoodsDomain", map("tenantCode", t, "channelCode", code, "dgoodsName", "all", "memberCode", "M1", "memberMcode", "MM1",
				"dgoodsSync", "1", "disDgoodsScopelistDomainList", Arrays.asList(map("dgoodsScopelistType", "skuNo", "dgoodsScopelistTerm", "=", "dgoodsScopelistValue", "S1"))));
		assertEquals(1, list("dis.dgoods.queryDgoodsScopelistPage", map("tenantCode", t)).size());
		Object id = list("dis.dgoods.queryDgoodsPage", map("tenantCode", t)).get(0).get("dgoodsId");
		// The update carries no scope list, and the check below expects the one scope row to
		// remain.
		call("dis.dgoods.updateDgoods", "disDgoodsDomain", map("dgoodsId", id, "tenantCode", t, "channelCode", code, "dgoodsRemark", "renamed", "memberCode", "M1", "memberMcode", "MM1"));
		assertEquals("renamed", list("dis.dgoods.queryDgoodsPage", map("tenantCode", t)).get(0).get("dgoodsRemark"));
		assertEquals(1, list("dis.dgoods.queryDgoodsScopelistPage", map("tenantCode", t)).size());
	}

	@Test
	void templateWithoutConfigurationsIsSaved() throws Exception {
		String t = tenant();
		call("dis.Channeltemp.saveChanneltemp", "disChanneltempDomain", map("tenantCode", t, "channeltempName", "T1"));
		assertEquals(1, list("dis.Channeltemp.queryChanneltempPage", map("tenantCode", t)).size());
	}
}
