package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Channel jobs whose api code no part served: 293's sku upload asks the file service for each image's
 * outside code of the channel (fm.file.getFileOcode), 298's stock query maps the buyer's area through the address
 * contrast (bs.addressContrast.*), 271's refund callback unbinds a big order's small order
 * (oc.contract.updateContractByMemberGcode). Every test works in a tenant of its own.
 */
class ChannelGapsTest extends ChannelRouterCall {

	private final String tenant = "G" + System.nanoTime();

	@LocalServerPort
	int port;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * 293's sku upload: the image's outside code at WeChat (its storage row of the channel) is the goods' cover, the
	 * goods is added to WeChat's warehouse and the sku keeps "goodsId|auditId"; a sku whose image has no such code
	 * sends nothing (ERROR).
	 */
	@Test
	@SuppressWarnings("unchecked")
	void wechatminiUploadsASkuWithItsImagesOutsideCodeAndNoneWithoutIt() throws Exception {
		String appid = "wx" + tenant, code = "cmc.disGoods.saveSendSku", stub = "http://127.0.0.1:" + port + "/stubs/weixin";
		for (String[] kv : new String[][] { { "appid", appid }, { "secret", "s" + tenant } })
			call("cm.fchannelConfig.saveFchannelConfig", "cmFchannelConfigDomain", map("fchannelCode", "wechatmini",
					"fchannelConfigScope", "PRO", "fchannelConfigKey", kv[0], "fchannelConfigValue", kv[1], "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApi", "cmFchannelApiDomain", map("fchannelApiCode", "cmc.channelToken.getToken" + tenant,
				"fchannelCode", "wechatmini", "channelApiCode", "cmc.channelToken.getToken", "appapiCode", stub + "/cgi-bin/stable_token",
				"fchannelApiRetype", "2", "fchannelApiSecure", "1", "fchannelApiResign", "1", "fchannelApiUrl", stub + "/cgi-bin/stable_token",
				"dataState", 1, "tenantCode", tenant));
		for (String[] kv : new String[][] { { "appid", "config.get('appid')" }, { "secret", "config.get('secret')" } })
			call("cm.fchannelApi.saveFchannelApiparam", "cmFchannelApiparamDomain", map("fchannelCode", "wechatmini", "channelApiCode",
					"cmc.channelToken.getToken", "fchannelApiparamType", "IN", "fchannelApiparamKey", kv[0], "fchannelApiparamMcon", kv[1],
					"dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.savechannelApires", "cmFchannelApiresDomain", map("fchannelCode", "wechatmini", "channelApiCode",
				"cmc.channelToken.getToken", "fchannelApiresInre", "SUCCESS", "dataState", 1, "tenantCode", tenant));
		call("cm.fchannelApi.queryFchannelApiresCache");
		call("fm.file.saveFilelist", "fmFilelistDomainBean", map("fileCode", "tea-" + tenant + ".jpg", "fchannelCode", "wechatmini",
				"filelistOcode", "media-" + tenant, "tenantCode", tenant));
		jdbc.update("INSERT INTO rs_sku (sku_code, goods_code, sku_no, member_ccode, channel_code, data_state, tenant_code)"
				+ " VALUES (?, ?, ?, ?, 'wechatmini', 0, ?)", "S" + tenant, "G" + tenant, "N" + tenant, "C" + tenant, tenant);
		jdbc.update("INSERT INTO rs_resource_goods (goods_code, data_state, tenant_code) VALUES (?, 0, ?)", "G" + tenant, tenant);
		disChannel("wechatmini", tenant, code, map("appid", appid, "secret", "s" + tenant, "serviceUrl", stub
				+ "/wxaapi/broadcast/goods/add?access_token="), "tenantCode", "param.tenantCode");
		String api = channelApi("wechatmini.disGoodsService", code, tenant, 1);
		Map<String, Object> sku = map("skuCode", "S" + tenant, "skuNo", "N" + tenant, "goodsName", "tea", "pricesetNprice", 12.5,
				"memberCcode", "C" + tenant, "tenantCode", tenant, "rsGoodsFileDomainList", List.of(map("goodsFileName", "tea-" + tenant + ".jpg", "tenantCode", tenant)));
		assertEquals("SUCCESS", call(api, "rsSkuDomain", sku, "memberCode", "M" + tenant, "tenantCode", tenant));
		String eocode = jdbc.queryForObject("SELECT sku_eocode FROM rs_sku WHERE sku_code = ?", String.class, "S" + tenant);
		String token = (String) ((Map<String, Object>) read(rest.getForObject(stub + "/cgi-bin/token?grant_type=client_credential&appid="
				+ appid + "&secret=s" + tenant, String.class))).get("access_token");
		List<Map<String, Object>> goods = (List<Map<String, Object>>) ((Map<String, Object>) read(rest.postForObject(stub
				+ "/wxa/business/getgoodswarehouse?access_token=" + token, map("goods_ids", List.of(eocode.split("\\|")[0])), String.class))).get("goods");
		assertEquals("media-" + tenant, goods.get(0).get("cover_img_url"), eocode);
		// an image WeChat has no code of: nothing is sent
		sku.put("rsGoodsFileDomainList", List.of(map("goodsFileName", "other-" + tenant + ".jpg", "tenantCode", tenant)));
		assertEquals("ERROR", call(api, "rsSkuDomain", sku, "memberCode", "M" + tenant, "tenantCode", tenant));
	}

	/**
	 * 298's stock query: the buyer's county (the platform's area code) is mapped through the address contrast to the
	 * marketplace's province, city and county, whose stock there flags each sku (in stock where it covers the number).
	 */
	@Test
	@SuppressWarnings("unchecked")
	void xfsStockIsAskedForInTheMarketplacesCountyOfTheBuyersArea() throws Exception {
		String code = "cmc.disOrder.getNewStockById", stub = "http://127.0.0.1:" + port + "/stubs/xfs";
		call("bs.addressContrast.saveAddressContrast", "bsAddressContrastDomain", map("addressCode", "A" + tenant, "addressThreeCode",
				"K" + tenant, "addressThreeLevel", "103", "contrastType", "01", "channelCode", "xfs", "addressThreeParentcodeDetail",
				"P1/C1/K" + tenant, "addressThreeParentnameDetail", "p/c/k", "tenantCode", "00000000"));
		rest.postForObject(stub + "/put/stock", map("skuNo", "X" + tenant, "countyCode", "K" + tenant, "stockNum", 5), String.class);
		disChannel("xfs", tenant, code, map("serviceUrl", stub), "tenantCode", "param.tenantCode");
		String body = call(channelApi("xfs.disOrderService", code, tenant, 1), "whGoodsBeanList", Arrays.asList(map("skuEocode", "X" + tenant,
				"goodsNum", 2), map("skuEocode", "Y" + tenant, "goodsNum", 1)), "areaStr", json(map("areaCode", "A" + tenant)),
				"memberCode", "M" + tenant, "tenantCode", tenant);
		List<Map<String, Object>> beans = (List<Map<String, Object>>) read(body);
		assertEquals(true, beans.get(0).get("flag"), body);
		assertEquals(5, beans.get(0).get("goodsStockNum"), body);
		assertEquals(false, beans.get(1).get("flag"), body);
	}

	/**
	 * 271's refund callback of a big order (type 03) all of whose payments are refunded: the order goes back along its
	 * flow and the small order booked under it (its memberGcode the big order) is unbound.
	 */
	@SuppressWarnings("unchecked")
	@Test
	void mountsRefundOfABigOrderUnbindsItsSmallOrder() throws Exception {
		call("oc.cflow.saveCflow", "ocCflowDomain", map("cflowCode", "F", "dicPaypdCode", "03", "tenantCode", tenant, "dataState", 1));
		String[][] nodes = { { "N1", "F", "N1", "AU", "0", "1" }, { "N2", "N1", "N2", "CS", "1", "2" }, { "B", "N2", "B", "AB", "2", "-1" } };
		for (String[] n : nodes)
			call("oc.cflow.saveCflowNode", "ocCflowNodeDomain", map("cflowCode", "F", "cflowNodeCode", n[0], "cflowNodeName", n[0],
					"cflowNodeParentcode", n[1], "cflowNodeNextcode", n[2], "cflowNodeStart", n[3], "cflowNodeIndex", "1",
					"cflowPserviceCode", "mock-" + n[0], "cflowNodeScallcon", "'ok'", "cflowNodeScallparam",
					json(map("dataState", Integer.valueOf(n[5]), "oldDataState", Integer.valueOf(n[4]))), "tenantCode", tenant, "dataState", 1));
		call("oc.cflow.queryCflowCache");
		Map<String, Object> line = map("tenantCode", tenant, "memberCode", "M1", "goodsCode", "G1", "skuCode", "G1", "goodsName", "G1",
				"goodsNum", 1, "contractGoodsPrice", 25, "contractGoodsMoney", 25, "contractGoodsInmoney", 25, "contractGoodsType", 0);
		String billcode = (String) ((Map<String, Object>) read(call("oc.contractEngine.sendsaveContract", "ocContractDomain", map("tenantCode",
				tenant, "memberCode", "M1", "memberBcode", "B1", "channelCode", "C1", "contractType", "03", "goodsMoney", 25, "contractInmoney",
				25, "packageList", Arrays.asList(map("tenantCode", tenant, "goodsMoney", 25, "goodsInmoney", 25, "contractGoodsList",
						Arrays.asList(line))))))).get("code");
		jdbc.update("INSERT INTO oc_contract (contract_billcode, member_gcode, member_gname, contract_type, data_state, tenant_code)"
				+ " VALUES (?, ?, 'big', '00', 1, ?)", "S" + tenant, billcode, tenant);
		for (String type : new String[] { "PAYMENT", "PAYMENTBACK" })
			jdbc.update("INSERT INTO cm_channel_clear (channel_clear_seqno, payment_order_memo, ptradpde_code, order_amount, data_state, tenant_code)"
					+ " VALUES (?, ?, ?, 25, 2, ?)", type + tenant, billcode, type, tenant);
		for (int i = 0; i < 100 && !"2".equals(jdbc.queryForObject("SELECT data_state FROM oc_contract WHERE contract_billcode = ?",
				String.class, billcode)); i++)
			Thread.sleep(200);
		assertEquals("success", call("cmc.qrmount.refund.callBack.sendActureRefundDomain", "ocRefundDomain", map("contractBillcode",
				billcode, "contractType", "03", "tenantCode", tenant)));
		assertEquals("", jdbc.queryForObject("SELECT member_gcode FROM oc_contract WHERE contract_billcode = ?", String.class, "S" + tenant));
	}

	@Test
	@SuppressWarnings("unchecked")
	void xfsStockOfABuyersAreaWithoutContrastFlagsEveryGoodsOutOfStock() throws Exception {
		String code = "cmc.disOrder.getNewStockById", stub = "http://127.0.0.1:" + port + "/stubs/xfs";
		rest.postForObject(stub + "/put/stock", map("skuNo", "X" + tenant, "countyCode", "K" + tenant, "stockNum", 5), String.class);
		disChannel("xfs", tenant, code, map("serviceUrl", stub), "tenantCode", "param.tenantCode");
		String body = call(channelApi("xfs.disOrderService", code, tenant, 1), "whGoodsBeanList", Arrays.asList(map("skuEocode", "X" + tenant,
				"goodsNum", 2)), "areaStr", json(map("areaCode", "N" + tenant)), "memberCode", "M" + tenant, "tenantCode", tenant);
		Object answer = read(body);
		assertEquals(true, answer instanceof List, body);
		List<Map<String, Object>> beans = (List<Map<String, Object>>) answer;
		assertEquals(false, beans.get(0).get("flag"), body);
		assertEquals(0, beans.get(0).get("goodsStockNum"), body);
	}
}
