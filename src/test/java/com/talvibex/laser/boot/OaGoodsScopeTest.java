package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

/**
 * The scope send of goods to the channels of a company and its department
 * (dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch) from the OA's price change (yankon.oa.updateResourceGoodsPriceDate)
 * and from SAP's goods sync (yankon.sap.sendOrUpdateChannelGoods: the B2B goods listed after the platform's, then the send,
 * which the channel send list hands to resources' scope update);
 * a scope row of goods the distribution does not hold is refused.
 */
class OaGoodsScopeTest extends ServiceCall {

	private static final String T = "568457092274532359";

	@Autowired
	JdbcTemplate jdbc;

	/** a company (ocode O+n) with its channel CC+n and a department (short code c+n) with its channel CH+n, each channel with its goods */
	private void channelsOfCompany(String n) {
		jdbc.update("INSERT INTO org_company (company_code, company_ocode, company_name, tenant_code) VALUES (?, ?, 'Yankon', ?)", "CO" + n, "O" + n, T);
		jdbc.update("INSERT INTO org_depart (depart_code, company_code, depart_shortcode, userinfo_sort, tenant_code) VALUES (?, ?, ?, '1', ?)", "D" + n, "CO" + n, "c" + n, T);
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_quality, depart_code, company_code, tenant_code) VALUES (?, 'depart', ?, ?, ?), (?, 'company', NULL, ?, ?)",
				"UD" + n, "D" + n, "CO" + n, T, "UC" + n, "CO" + n, T);
		jdbc.update("INSERT INTO dis_channel (channel_code, channel_name, member_code, tenant_code) VALUES (?, 'Retail', ?, ?), (?, 'Company', ?, ?)",
				"CH" + n, "UD" + n, T, "CC" + n, "UC" + n, T);
		jdbc.update("INSERT INTO dis_dgoods (dgoods_code, channel_code, dgoods_sync, data_state, tenant_code) VALUES (?, ?, '0', 0, ?), (?, ?, '0', 0, ?)",
				"DH" + n, "CH" + n, T, "DC" + n, "CC" + n, T);
	}

	private Map<String, Object> scopeOf(String n, String goodsNo) {
		return jdbc.queryForMap("SELECT GROUP_CONCAT(dgoods_code ORDER BY dgoods_code) codes, MIN(data_state) s, COUNT(*) c FROM dis_dgoods_scopelist"
				+ " WHERE dgoods_scopelist_value = ? AND dgoods_scopelist_type = 'skuNo' AND tenant_code = ?", goodsNo, T);
	}

	@Test
	void anOaPriceChangeSendsTheGoodsToTheCompanysAndTheDepartmentsChannel() throws Exception {
		String n = String.valueOf(System.nanoTime());
		channelsOfCompany(n);
		call("yankon.oa.updateResourceGoodsPriceDate", "rsResourceGoodsDomain", map("goodsNo", "P" + n, "goodsName", "Lamp", "tenantCode", T),
				"param", map("ORGCODE", "O" + n, "CHANNELCODE", "c" + n, "DEALER", 12));
		assertEquals(map("codes", "DC" + n + ",DH" + n, "s", 0, "c", 2L), scopeOf(n, "P" + n));
		// goods with an active scope row are marked synced
		assertEquals(Arrays.asList("1", "1"), jdbc.queryForList("SELECT dgoods_sync FROM dis_dgoods WHERE dgoods_code IN (?, ?)", String.class, "DC" + n, "DH" + n));
		// the same change marked "update", both scopes held: the company channel's scope rows are sent again as its full reload
		call("yankon.oa.updateResourceGoodsPriceDate", "rsResourceGoodsDomain", map("goodsNo", "P" + n, "goodsName", "Lamp", "tenantCode", T),
				"param", map("ORGCODE", "O" + n, "CHANNELCODE", "c" + n, "DEALER", 13, "update", "update"));
		assertEquals(1, sendsOf("CC" + n, 1));
	}

	/** the channel's "ex" sends, waiting (up to 10 s) while the send thread moves them from dis_channelsend to its bak table */
	private int sendsOf(String channel, int expected) throws Exception {
		Integer now = null;
		for (int i = 0; i < 50 && !Integer.valueOf(expected).equals(now); i++, Thread.sleep(200))
			now = jdbc.queryForObject("SELECT (SELECT COUNT(*) FROM dis_channelsend WHERE channel_code = ? AND channelsend_dir = 'ex')"
					+ " + (SELECT COUNT(*) FROM dis_channelsend_bak WHERE channel_code = ? AND channelsend_dir = 'ex')", Integer.class, channel, channel);
		return now;
	}

	@Test
	void aSapGoodsSyncListsTheB2bGoodsAfterThePlatformsAndSendsItToTheChannels() throws Exception {
		String n = String.valueOf(System.nanoTime());
		channelsOfCompany(n);
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, goods_no, goods_name, goods_class, data_state, data_opbillstate, tenant_code) VALUES"
				+ " (?, ?, 'Lamp', 'plat', 2, 1, ?), (?, ?, 'Lamp', 'B2B', 0, 0, ?)", "GP" + n, "P" + n, T, "GB" + n, "P" + n, T);
		jdbc.update("INSERT INTO rs_sku (sku_code, goods_code, sku_no, goods_no, goods_class, tenant_code) VALUES (?, ?, ?, ?, 'plat', ?), (?, ?, ?, ?, 'B2B', ?)",
				"GP" + n + "s", "GP" + n, "P" + n, "P" + n, T, "GB" + n + "s", "GB" + n, "P" + n, "P" + n, T);
		jdbc.update("INSERT INTO rs_goods_syn (sku_no, goods_syn1, goods_syn2, goods_syn3, data_state, gmt_create, tenant_code) VALUES (?, '1', ?, ?, 0, NOW(), ?)",
				"P" + n, "O" + n, "c" + n, T);
		Object synId = jdbc.queryForObject("SELECT syn_id FROM rs_goods_syn WHERE sku_no = ?", Object.class, "P" + n);
		// the channels as the distribution caches them (top channels: no parent)
		for (String c : new String[] { "CC" + n, "CH" + n })
			DisUtil.setMap("DisChannel-channelCode", c + "-" + T, json(map("channelCode", c, "channelPcode", "-1", "channelName", "Retail", "tenantCode", T)));
		call("yankon.sap.sendOrUpdateChannelGoods", "rsGoodsSynReDomain", map("synId", synId, "skuNo", "P" + n, "goodsSyn1", "1",
				"goodsSyn2", "O" + n, "goodsSyn3", "c" + n, "dataState", 0, "tenantCode", T));
		assertEquals(map("data_state", 2, "data_opbillstate", 1), jdbc.queryForMap("SELECT data_state, data_opbillstate FROM rs_resource_goods WHERE goods_code = ?", "GB" + n));
		assertEquals(map("codes", "DC" + n + ",DH" + n, "s", 0, "c", 2L), scopeOf(n, "P" + n));
		// waiting for SAP's next round: pushed
		assertEquals(map("data_state", 0, "goods_syn6", "已推送"), jdbc.queryForMap("SELECT data_state, goods_syn6 FROM rs_goods_syn WHERE syn_id = ?", synId));
		// the queued send runs to its end: the channel's scope update at resources (rs.resource.sendUpdateChannelScope) takes it, the row is kept as sent
		String sent = null;
		for (int i = 0; i < 100 && (null == sent || 0 < jdbc.queryForObject("SELECT COUNT(*) FROM dis_channelsendlist WHERE channel_code = ?", Integer.class, "CC" + n)); i++) {
			Thread.sleep(200);
			sent = jdbc.query("SELECT channelsend_api_apicode FROM dis_channelsendlistbak WHERE channel_code = ?", r -> r.next() ? r.getString(1) : null, "CC" + n);
		}
		assertEquals("rs.resource.sendUpdateChannelScope", sent);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM dis_channelsendlist WHERE channel_code = ?", Integer.class, "CC" + n));
		// resources queues the platform's SKU of that number with its goods (rs.resource.sendSaveChannelGoods): the channel's two send
		// records of the SKU are sent and, no channel api being named for them, kept as sent
		List<String> kept = null;
		for (int i = 0; i < 100 && (null == kept || kept.size() < 2); i++) {
			Thread.sleep(200);
			kept = jdbc.queryForList("SELECT CONCAT(fd_biztype, ' ', esrequest_type) FROM rs_senddatabak WHERE fd_bizcode = ? ORDER BY fd_biztype", String.class, "GP" + n + "s");
		}
		assertEquals(Arrays.asList("RcRsSku skuinsert", "RsSku skuinsert"), kept);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM rs_senddata WHERE fd_bizcode = ?", Integer.class, "GP" + n + "s"));
		// the pushed row waits for SAP's next rounds: gone, so that a later yankon.sap.loadSynGoods does not re-push it 15 times
		jdbc.update("DELETE FROM rs_goods_syn WHERE syn_id = ?", synId);
	}

	@Test
	void aScopeRowOfGoodsTheDistributionDoesNotHoldIsRefused() throws Exception {
		String n = String.valueOf(System.nanoTime());
		String answer = call("dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch", "disDgoodsScopelistDomainList", Arrays.asList(map("dgoodsCode", "none" + n,
				"dgoodsScopelistType", "skuNo", "dgoodsScopelistValue", "P" + n, "tenantCode", T)), "flag", "true");
		assertTrue(answer.contains("saveOrUpdateDgoodsScopelistBatch.disDgoods"), answer);
		assertEquals(0L, scopeOf(n, "P" + n).get("c"));
	}
}
