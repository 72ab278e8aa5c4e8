package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.miniprogramservice.MiniProgramAddress;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 063_service's video-channel jobs (OrderService, lancy.contract.*) through the router, for the
 * tenant the code names (2022012800000001) and its channel B2Cchannel: the mini program's appid and
 * secret come from zyCdp.guide.querySecret, the channel shop is the stand-in under /stubs/weixin,
 * which keeps the orders and after-sales a test sends it. Orders are made with the contract
 * service, the buyer's openid with the user service; every test has a buyer of its own.
 */
class VideoChannelTest extends BeanCall {

	private static final String TENANT = "2022012800000001";

	@Autowired
	JdbcTemplate jdbc;

	@LocalServerPort
	int port;

	/** MiniProgramAddress.weixinApiUrl as it was before the test */
	private String weixinApiUrl;

	private final String buyer = "VB" + System.nanoTime();
	private final String openid = "op" + buyer;
	/** the mini program's appid and secret, as the cdp service answers them */
	private String appid;
	private String secret;

	private static String day(int daysBack) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysBack * 86400000L));
	}

	@BeforeEach
	void appAndBuyer() throws Exception {
		// the jobs call the platform at the static MiniProgramAddress.weixinApiUrl, which the last
		// application context started in this JVM (e.g. one of a test with @AutoConfigureMockMvc) set
		// to its own port: point it at the stand-in of this test's context, where the test keeps its
		// orders and after-sales
		weixinApiUrl = MiniProgramAddress.weixinApiUrl;
		MiniProgramAddress.weixinApiUrl = "http://127.0.0.1:" + port + "/stubs/weixin";
		// the mini program 021 (channel B2Cchannel): its appid and secret, kept by the cdp service
		jdbc.update("INSERT INTO cdp_app_secret (channel_code, appid, secret) SELECT '021', 'wxvideo', 'videosecret' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM cdp_app_secret WHERE channel_code = '021')");
		appid = call("zyCdp.guide.querySecret", "map", bean("proappCode", "021", "types", "appid"));
		secret = call("zyCdp.guide.querySecret", "map", bean("proappCode", "021", "types", "appid_secret"));
		call("um.umUserinfoChannel.saveUserinfoChannel", "umUserinfoChannelDomain", bean("tenantCode", TENANT, "userinfoCode", buyer,
				"channelCode", "B2Cchannel", "userinfoChannelKey", "openid", "userinfoChannelVaule", openid));
	}

	@AfterEach
	void platformAddressBack() {
		MiniProgramAddress.weixinApiUrl = weixinApiUrl;
	}

	/** an order of the buyer in state, one goods line G1 of 2 x 10.00, made by the contract service */
	private String order(int state) throws Exception {
		Map<String, Object> line = bean("tenantCode", TENANT, "memberCode", "M1", "goodsCode", "G1", "skuCode", "S1", "skuNo", "S1",
				"goodsName", "Video goods", "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10, "contractGoodsMoney", 20,
				"contractGoodsInmoney", 20, "goodsPro", "0", "goodsProperty1", "1", "contractGoodsType", 0);
		Map<String, Object> o = bean("tenantCode", TENANT, "memberCode", "M1", "memberName", "Seller", "memberBcode", buyer,
				"memberBname", "Buyer", "memberCcode", "C1", "channelCode", "B2Cchannel", "channelName", "Video channel",
				"contractType", "00", "goodsMoney", 20, "contractInmoney", 20, "dataBmoney", 20, "packageList",
				Arrays.asList(bean("tenantCode", TENANT, "goodsMoney", 20, "goodsInmoney", 20, "contractGoodsList", Arrays.asList(line))));
		String billcode = (String) map(call("oc.contract.saveContract", "ocContractDomain", o)).get("contractBillcode");
		assertNotNull(billcode);
		jdbc.update("UPDATE oc_contract SET data_state = ?, contract_paydate = NULL WHERE contract_billcode = ?", state, billcode);
		return billcode;
	}

	/** a channel-shop call with a token of the mini program's appid */
	private Map<String, Object> shop(String path, Map<String, Object> body) throws Exception {
		Map<?, ?> token = rest.getForObject("/stubs/weixin/cgi-bin/token?grant_type=client_credential&appid=" + appid + "&secret="
				+ secret, Map.class);
		return map(rest.postForObject("/stubs/weixin" + path + "?access_token=" + token.get("access_token"), body, String.class));
	}

	private Object shopOrder(String billcode, String payTime, int status) throws Exception {
		Map<String, Object> detail = bean("pay_info", bean("pay_time", payTime), "price_info", bean("order_price", 2000));
		return ((Map<?, ?>) shop("/shop/order/add", bean("out_order_id", billcode, "openid", openid, "status", status, "order_detail",
				detail)).get("data")).get("order_id");
	}

	/** an after-sale of the order's goods line: type 1 refund only, 2 goods back too */
	private String aftersale(String billcode, int status, int type, int amount) throws Exception {
		Map<String, Object> a = shop("/shop/ecaftersale/add", bean("out_order_id", billcode, "openid", openid, "status", status, "type",
				type, "orderamt", amount, "refund_reason", "not wanted", "product_info", bean("out_product_id", "G1", "out_sku_id", "S1",
						"product_cnt", 1)));
		return String.valueOf(a.get("aftersale_id"));
	}

	private Map<String, Object> refund(String aftersaleId) {
		List<Map<String, Object>> rows = jdbc.queryForList("SELECT refund_type, refund_ocode, refund_class, refund_umoney,"
				+ " DATE_FORMAT(refund_date, '%Y-%m-%d %H:%i:%s') AS refund_date FROM oc_refund WHERE refund_zip = ?", aftersaleId);
		return rows.isEmpty() ? null : rows.get(0);
	}

	@Test
	void payTimesOfTheShopAreTakenWithAFreshTokenWhenTheKeptOneIsRefused() throws Exception {
		String paid = order(2);
		String unpaid = order(2);
		shopOrder(paid, day(0) + " 10:11:12", 20);
		shopOrder(unpaid, "", 10);
		// a token the shop no longer knows (40001): a new one is taken and the call made again
		DisUtil.set(appid + "-" + secret, "stale", 7000);
		assertEquals("", call("lancy.contract.saveOrderTime"));
		assertEquals(day(0) + " 10:11:12", jdbc.queryForObject("SELECT DATE_FORMAT(contract_paydate, '%Y-%m-%d %H:%i:%s')"
				+ " FROM oc_contract WHERE contract_billcode = ?", String.class, paid));
		// without a pay time there, the order's own creation time stands for it
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM oc_contract WHERE contract_billcode = ? AND contract_paydate = gmt_create",
				Integer.class, unpaid));
	}

	@Test
	void afterSalesBecomeRefundsThenGetTheirTimeFlowsAndNotice() throws Exception {
		String billcode = order(2);
		Object orderId = shopOrder(billcode, day(2) + " 09:00:00", 20);
		String refund = aftersale(billcode, 2, 1, 2000);
		assertEquals("", call("lancy.contract.saveChargeBack"));
		Map<String, Object> row = refund(refund);
		assertNotNull(row);
		assertEquals("B01", row.get("refund_type"));
		assertEquals(String.valueOf(orderId), row.get("refund_ocode"));
		// nothing new the next time; an amount other than the goods line's is not taken
		assertTrue(String.valueOf(error(call("lancy.contract.saveChargeBack"))).contains("没有要拉的退单"));
		String other = aftersale(billcode, 2, 1, 1500);
		call("lancy.contract.saveChargeBack");
		assertEquals(null, refund(other));

		// the shop finishes it two days back: its time and amount, the day's flows, the buyer's notice
		shop("/shop/ecaftersale/update", bean("aftersale_id", Long.valueOf(refund), "finish_time", day(2) + " 12:00:00"));
		call("lancy.contract.saveRefund");
		row = refund(refund);
		assertEquals(day(2) + " 12:00:00", row.get("refund_date"));
		assertEquals(0, new BigDecimal("20").compareTo(new BigDecimal(String.valueOf(row.get("refund_umoney")))));
		call("lancy.contract.running");
		assertEquals(Arrays.asList("IN", "INO"), jdbc.queryForList(
				"SELECT running_type FROM sph_running WHERE order_billcode = ? ORDER BY running_type", String.class, billcode));
		call("lancy.contract.orderCompletion");
		assertEquals("informed", refund(refund).get("refund_class"));
		List<?> sent = rest.getForObject("/stubs/weixin/cgi-bin/message/subscribe/sent?touser=" + openid, List.class);
		assertEquals(1, sent.size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void goodsBackAfterSalesAndUnpaidOrdersReminded() throws Exception {
		String billcode = order(2);
		shopOrder(billcode, day(0) + " 09:00:00", 20);
		String back = aftersale(billcode, 23, 2, 2000);
		assertEquals("", call("lancy.contract.refund"));
		assertEquals("B02", refund(back).get("refund_type"));

		String unpaid = order(1);
		call("lancy.contract.orderInform");
		List<Map<String, Object>> sent = rest.getForObject("/stubs/weixin/cgi-bin/message/subscribe/sent?touser=" + openid, List.class);
		assertEquals(1, sent.size());
		assertTrue(String.valueOf(sent.get(0).get("page")).endsWith("contractBillcode=" + unpaid));
	}

	@Test
	void anAfterSaleTheShopListsAgainIsExaminedByTheMiniProgram() throws Exception {
		String billcode = order(2);
		shopOrder(billcode, day(0) + " 09:00:00", 20);
		String sale = aftersale(billcode, 2, 1, 2000);
		call("lancy.contract.saveChargeBack");
		shop("/shop/ecaftersale/update", bean("aftersale_id", Long.valueOf(sale), "status", 1));
		call("lancy.contract.cancel");
		assertEquals("MINI", jdbc.queryForObject("SELECT refund_ucode FROM oc_refund WHERE refund_zip = ?", String.class, sale));
	}

	@Test
	void withoutTheMiniProgramsAppidTheJobsEnd() throws Exception {
		jdbc.update("UPDATE cdp_app_secret SET channel_code = '021-off' WHERE channel_code = '021'");
		try {
			assertNotNull(error(call("lancy.contract.running")));
		} finally {
			jdbc.update("UPDATE cdp_app_secret SET channel_code = '021' WHERE channel_code = '021-off'");
		}
	}
}
