package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.adapter.resource.service.impl.IntergraAddServiceImpl;
import com.talvibex.laser.service.tool.util.MD5Util;

/**
 * 098_resource: the welfare platform's points (point.query, point.consume on the vd accounts and ta
 * transfers), its user authorization link and the supplier's goods (omns.rs.saveGoods on rs.*),
 * through the router.
 */
class WelfarePlatformTest extends RouterCall {

	final String tenant = "R98" + System.nanoTime();

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> answer(String code, Object... params) throws Exception {
		return (Map<String, Object>) read(call(code, params));
	}

	/** an outer points account (type 101) of user with amount on its subset */
	@SuppressWarnings("unchecked")
	private void account(String user, int amount) throws Exception {
		call("vd.faccountOuter.saveFaccountOuter", "vdFaccountOuterDomain", map("merchantCode", user, "merchantName", user,
				"faccountType", "101", "currencyCode", "CNY", "faccountTitileCode", "2201", "fundType", "01",
				"tenantCode", tenant));
		Map<String, Object> page = answer("vd.faccountOuter.queryFaccountOuterPage", "map",
				map("tenantCode", tenant, "merchantCode", user));
		String no = String.valueOf(((List<Map<String, Object>>) page.get("list")).get(0).get("faccountOuterNo"));
		call("vd.faccountOuter.saveFaccountOuterSubset", "vdFaccountOuterSubsetDomain", map("faccountOuterNo", no,
				"merchantCode", user, "faccountAmount", amount, "currencyCode", "CNY", "fundType", "01",
				"tenantCode", tenant));
	}

	@Test
	void pointsQueriedAndConsumed() throws Exception {
		account("U1" + tenant, 50);
		Map<String, Object> points = answer("point.query", "xml", json(map("request_id", "Q1", "user_id", "U1" + tenant)),
				"tenantCode", tenant);
		assertEquals("00", points.get("return_code"));
		assertEquals(0, new java.math.BigDecimal("50").compareTo(new java.math.BigDecimal(String.valueOf(points.get("amount")))));
		assertEquals("Q1", points.get("request_id"));
	}

	@Test
	void pointsRulesNoUserOverTheBalanceAndNoTransfer() throws Exception {
		account("U2" + tenant, 30);
		String user = "U2" + tenant;
		assertEquals("没有此用户", answer("point.query", "xml", json(map("request_id", "Q2", "user_id", "NO" + tenant)),
				"tenantCode", tenant).get("msg"));
		assertEquals("积分不足", answer("point.consume", "xml", json(map("request_id", "C1", "user_id", user, "amount", "31")),
				"tenantCode", tenant).get("msg"));
		assertEquals("参数不对", answer("point.consume", "xml", json(map("request_id", "C2", "user_id", user, "amount", "0")),
				"tenantCode", tenant).get("msg"));
		// within the balance the transfer is asked for; the user is no member of the user centre: refused
		assertEquals("操作失败", answer("point.consume", "xml", json(map("request_id", "C3", "user_id", user, "amount", "10")),
				"tenantCode", tenant).get("msg"));
	}

	@Test
	void userAuthorizationLink() throws Exception {
		String link = call("user.authorization", "channelId", "CH1", "channelToken", "T1", "thirdUserId", "U1");
		assertTrue(link.endsWith("authorlogin.do?channelId=CH1&channelToken=T1&thirdUserId=U1"), link);
	}

	private String goods(String customCode, String items) {
		return "<Request service=\"ITEM_SERVICE\"><Body><ItemRequest><CustomCode>" + customCode + "</CustomCode><Items>"
				+ items + "</Items></ItemRequest></Body></Request>";
	}

	/** omns.rs.saveGoods with the supplier's data_digest: Base64 of the MD5 of the XML and the key, as the package's senders sign */
	private String saveGoods(String xml) throws Exception {
		return call("omns.rs.saveGoods", "logistics_interface", xml, "data_digest", IntergraAddServiceImpl.base64(MD5Util.generate32md5(xml + "000"), "UTF-8"));
	}

	@Test
	void supplierGoodsWithAWrongDigestRefused() throws Exception {
		assertTrue(call("omns.rs.saveGoods", "logistics_interface", goods(tenant, "<Item><SkuNo>S3</SkuNo></Item>"), "data_digest", "d")
				.contains("<Head>ERR</Head><Error code=\"0000000\">签名错误</Error>"));
	}

	@Test
	void supplierGoodsCheckedLineByLine() throws Exception {
		String item = "<Item><GoodsBn>G1</GoodsBn><SkuNo>S1</SkuNo><GoodsName>Tea</GoodsName><BrandName>B</BrandName>"
				+ "<Spec>colour:red</Spec><GoodsCat>Food/NoClass" + tenant + "</GoodsCat><Cost>1</Cost><SalePrice>2</SalePrice>"
				+ "<Weight>1</Weight></Item>";
		String noClass = "<Item><GoodsBn>G2</GoodsBn><SkuNo>S2</SkuNo></Item>";
		String answer = saveGoods(goods(tenant, item + noClass));
		assertTrue(answer.contains("<Head>PART</Head>") && answer.contains("NoClass" + tenant + "分类不存在")
				&& answer.contains("没有填写分类"), answer);
		// a class of the tenant's goods classes, but linked to no product type (this build's classes carry no pntreeCode)
		call("rs.rsClasstree.saveClasstree", "rsClasstreeDomain", map("classtreeName", "Tea" + tenant,
				"classtreeCode", "CT" + tenant, "classtreeParentcode", "-1", "tenantCode", tenant));
		answer = saveGoods(goods(tenant, item.replace("NoClass", "Tea")));
		assertTrue(answer.contains("<skuNo>S1</skuNo>") && answer.contains("分类没有关联类型"), answer);
	}

	@Test
	void supplierGoodsRequestsUnreadableWithoutCustomerOrItemsRefused() throws Exception {
		assertTrue(saveGoods("<Request")
				.contains("<Head>ERR</Head><Error code=\"0000000\">参数异常</Error>"));
		assertTrue(saveGoods(goods("", "<Item/>"))
				.contains("没有customCode"));
		assertTrue(saveGoods("<Request><Body><ItemRequest><CustomCode>" + tenant + "</CustomCode></ItemRequest></Body></Request>").contains("没有Items"));
	}
}
