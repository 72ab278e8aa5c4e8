/*
 * Exercises the member coupon, till, cash and order pages as a member signed in under a
 * per-instance tag. Test data is created through named services. Where a state is needed, it is
 * set before the page action is called: order rows through JdbcTemplate, and settlements through
 * their state service. Results are checked in the answer and, for order changes, in the row read
 * back by its bill code. All data sits in one shared tenant, so the tag inside member codes, names
 * and bill codes keeps tests apart.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The member coupon pages (020, /web/cop/coupon, cop.coupon.*), the shop's till (033, /web/rs/invoicing)
 * its cash settlement (033, /web/rs/cash, oc.settl.*) and the order pages (042, /web/order/mng, oc.contract.*), opened by a signed-in member with the permissions.
 */
class WebGoodsPagesTest extends WebPagesCall {

	/**
	 * Every coupon, channel, settlement and order in these tests belongs to this shared tenant.
	 */
	private static final String TENANT = "00000000";

	/**
	 * A new value per test instance. It is the member code and login, and it prefixes names and
	 * codes.
	 */
	private final String tag = "G" + System.nanoTime();

	/**
	 * Used to set order states and owners directly in the oc_contract table.
	 */
	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		permit(tag, "goods pages", "/web/cop/coupon/*", "/web/rs/invoicing/*", "/web/rs/cash/*", "/web/order/mng/*",
				"/web/order/mng/orderList/*");
		assertEquals(true, reload().get("success"));
		UserSession user = login(tag, tag);
		user.setUserName("Ann " + tag);
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> holds(Object... kv) throws Exception {
		// The tenant code is put first and the given pairs after, so a pair may replace it. For
		// example, holds("memberCode", tag) queries tenant 00000000 for that member.
		Map<String, Object> query = bean("tenantCode", TENANT);
		query.putAll(bean(kv));
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call("cop.coupon.queryCouponHoldPage", "map", query))).get("list");
	}

	@Test
	void couponsAreListedUsedAndExchangedOnce() throws Exception {
		// A type 1 coupon worth 10 with couponSum 5. The two receives below give this member two
		// holds.
		String coupon = call("cop.coupon.saveCoupon", "copCouponDomain", bean("tenantCode", TENANT, "couponName", "Ten " + tag,
				"couponType", "1", "couponAmount", 10, "couponSum", 5, "couponVaildType", "1", "couponVaildEdate", "2099-12-31 00:00:00"));
		for (int i = 0; i < 2; i++)
			call("cop.coupon.saveCouponReceive", "copCouponReceiveDomain", bean("tenantCode", TENANT, "couponCode", coupon, "memberCode", tag));
		List<Map<String, Object>> mine = holds("memberCode", tag);
		assertEquals(2, mine.size(), String.valueOf(mine));
		String list = page("/web/cop/coupon/myCouponList");
		for (Map<String, Object> hold : mine)
			assertTrue(list.contains(String.valueOf(hold.get("couponHoldCode"))), list);

		// one hold is used on an order: it leaves the unused list and shows in the used one
		call("cop.coupon.saveCouponUse", "copCouponUseDomain", bean("tenantCode", TENANT, "couponCode", coupon, "couponHoldCode",
				mine.get(0).get("couponHoldCode"), "memberCode", tag, "opBillno", "O-" + tag, "opType", "order"));
		// After the use, the order's bill number appears on the page.
		list = page("/web/cop/coupon/myCouponList");
		assertTrue(list.contains("O-" + tag), list);
		// The unused section runs from its marker to the used section's marker. If either marker
		// is missing, or they are out of order, substring throws.
		String unused = list.substring(list.indexOf("id=\"unused\""), list.indexOf("id=\"used\""));
		assertTrue(!unused.contains(String.valueOf(mine.get(0).get("couponHoldCode"))) && unused.contains(String.valueOf(mine.get(1).get("couponHoldCode"))), unused);

		// an exchange code binds its hold to the member once
		String exchange = call("cop.coupon.saveCoupon", "copCouponDomain", bean("tenantCode", TENANT, "couponName", "Swap " + tag,
				"couponType", "3", "couponSum", 1));
		// The type 3 coupon with couponSum 1 has a hold carrying an exchange code, which is read
		// back here.
		String excode = String.valueOf(holds("couponCode", exchange).get(0).get("couponExcode"));
		assertTrue(page("/web/cop/coupon/exchangeCoupon").contains("couponExcode"));
		Map<String, Object> bound = send("/web/cop/coupon/exchangeCoupon.json", "couponExcode", excode);
		assertEquals(true, bound.get("success"), String.valueOf(bound));
		assertEquals(tag, holds("couponCode", exchange).get(0).get("memberCode"));
		// The same code a second time, an unknown code and an empty code are each refused with
		// their own message.
		assertEquals("该兑换券已被使用", send("/web/cop/coupon/exchangeCoupon.json", "couponExcode", excode).get("msg"));
		assertEquals("兑换券不存在", send("/web/cop/coupon/exchangeCoupon.json", "couponExcode", "X" + tag).get("msg"));
		assertEquals("兑换码为空", send("/web/cop/coupon/exchangeCoupon.json", "couponExcode", "").get("msg"));
	}

	@Test
	void theTillFindsTheStoreChannelAndCashIsSettledOnlyWithAnAccount() throws Exception {
		assertTrue(page("/web/rs/invoicing/index").contains("saveContract.json"));
		// An empty sku list with a goods count is refused.
		assertEquals("参数为空!", send("/web/rs/invoicing/saveContract.json", "skuCodes", "", "goodsNums", "1").get("msg"));
		// Before the member has a store channel, a barcode lookup is refused.
		assertEquals("本用户不存在门店渠道", send("/web/rs/invoicing/getSkubyBarcode.json", "skuBarcode", "B" + tag).get("msg"));
		call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", TENANT, "channelName", "Store " + tag, "channelSort", "1",
				"channelType", "1", "memberCode", tag, "memberMcode", tag));
		// with its store channel the member's unknown barcode finds no goods
		Map<String, Object> none = send("/web/rs/invoicing/getSkubyBarcode.json", "skuBarcode", "B" + tag);
		assertEquals(true, none.get("success"), String.valueOf(none));
		assertNull(none.get("dataObj"));

		// The cash page starts with an order count of 0.
		assertTrue(page("/web/rs/cash/index").contains("<span id=\"orderSize\">0</span>"));
		// with the tenant's settlement account set (before the page first reads it: the cache keeps what it read), the member
		// has no cash orders to settle
		String account = TENANT + "-cash-cashSettlAccount";
		// The key is the tenant code followed by -cash-cashSettlAccount. It is removed in the
		// finally block so it does not stay in the shared map.
		SupDisUtil.setMapVer("DdFalgSetting-key", account, tag);
		try {
			assertEquals("待结算订单不存在", send("/web/rs/cash/saveSettl.json").get("msg"));
		} finally {
			SupDisUtil.delMapVer("DdFalgSetting-key", account);
		}

		// a settlement is paid when its state is 1
		String settl = call("oc.settl.saveSettl", "ocSettlDomain", bean("tenantCode", TENANT));
		// dataObj is false while the settlement is still in its saved state.
		assertEquals(false, send("/web/rs/cash/checkSuccess.json", "settlCode", settl).get("dataObj"));
		@SuppressWarnings("unchecked")
		Map<String, Object> stored = (Map<String, Object>) read(call("oc.settl.getSettlByCode", "map", bean("tenantCode", TENANT, "settlCode", settl)));
		// The id is read back by code, then the state service moves the settlement from 0 to 1.
		call("oc.settl.updateSettlState", "settlId", stored.get("settlId"), "dataState", 1, "oldDataState", 0);
		assertEquals(true, send("/web/rs/cash/checkSuccess.json", "settlCode", settl).get("dataObj"));
	}

	/** an order the member supplies (goodsSupplierCode) and buys (memberBcode), in the given state, made by the contract service */
	@SuppressWarnings("unchecked")
	private String order(int state) throws Exception {
		// One line of two at 10, so 2 × 10 = 20, which matches goodsMoney, contractMoney and the
		// package's goodsMoney.
		Map<String, Object> line = bean("tenantCode", TENANT, "memberCode", "M1", "goodsCode", "G" + tag, "skuCode", "S" + tag,
				"skuNo", "S" + tag, "goodsName", "Tea " + tag, "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10,
				"contractGoodsMoney", 20, "contractGoodsInmoney", 20, "goodsPro", "0", "contractGoodsType", 0);
		Map<String, Object> o = bean("tenantCode", TENANT, "memberCode", "M1", "memberName", "Seller", "memberBcode", tag,
				"memberBname", "Buyer", "goodsSupplierCode", tag, "contractTypepro", "0", "channelCode", "C1", "contractType", "00",
				"goodsNum", 2, "goodsMoney", 20, "contractMoney", 20, "contractInmoney", 20, "dataBmoney", 20, "packageList",
				java.util.Arrays.asList(bean("tenantCode", TENANT, "goodsMoney", 20, "goodsInmoney", 20, "contractGoodsList",
						java.util.Arrays.asList(line))));
		// The bill code is taken from the saved contract that the service answers.
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", o))).get("contractBillcode");
		// The state is then written straight into the row, so an order can start in any state,
		// e.g. 6 before a receipt.
		jdbc.update("UPDATE oc_contract SET data_state = ? WHERE contract_billcode = ?", state, billcode);
		return billcode;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> stored(String billcode) throws Exception {
		// Reads the order back through the service by bill code, so state and remark checks see
		// what was stored.
		return (Map<String, Object>) read(call("oc.contract.getContractByCode", "map", bean("tenantCode", TENANT, "contractBillcode", billcode)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void theMembersOrdersAreListedShownRemarkedReceivedAndDeleted() throws Exception {
		// paid starts in state 6 and open in state 0.
		String paid = order(6), open = order(0);
		String list = page("/web/order/mng/orderList/type1");
		assertTrue(list.contains(paid) && list.contains(open), list);
		assertTrue(page("/web/order/mng/myOrderListByState").contains(open));
		assertEquals(paid, ((Map<String, Object>) send("/web/order/mng/orderDetil.json", "contractBillcode", paid).get("dataObj"))
				.get("contractBillcode"));
		// A blank bill code is refused.
		assertEquals("参数不能为空！", send("/web/order/mng/orderDetil.json", "contractBillcode", "").get("msg"));
		assertTrue(page("/web/order/mng/h5orderDetil?contractBillcode=" + paid).contains(paid));
		// The remark is saved on the open order and read back below.
		assertEquals(true, send("/web/order/mng/updateRemark.json", "contractBillcode", open, "contractRemark", "Gift " + tag).get("success"));
		assertEquals("Gift " + tag, stored(open).get("contractRemark"));

		// received (6 -> 7), then deleted (-1); an open order can be neither
		assertEquals("订单状态不能确认收货!", send("/web/order/mng/receipt.json", "contractBillcode", open).get("msg"));
		assertEquals(true, send("/web/order/mng/receipt.json", "contractBillcode", paid).get("success"));
		assertEquals(7, stored(paid).get("dataState"));
		assertEquals("订单不能删除", send("/web/order/mng/delete.json", "contractBillcode", open).get("msg"));
		assertEquals(true, send("/web/order/mng/delete.json", "contractBillcode", paid).get("success"));
		assertEquals(-1, stored(paid).get("dataState"));
		assertEquals("订单信息不存在！", send("/web/order/mng/delete.json", "contractBillcode", "X" + tag).get("msg"));
	}

	@Test
	void anotherMembersOrderIsNeitherCancelledReceivedNorDeleted() throws Exception {
		String theirs = order(6);
		// Buyer and supplier are both moved to another code, so the order is no longer the
		// member's on either side.
		jdbc.update("UPDATE oc_contract SET member_bcode = ?, goods_supplier_code = ? WHERE contract_billcode = ?", "O" + tag, "O" + tag, theirs);
		// Cancel, receipt and delete each give the same message as an unknown bill code. The
		// action name labels any failure.
		for (String action : new String[] { "cancle", "receipt", "delete" })
			assertEquals("订单信息不存在！", send("/web/order/mng/" + action + ".json", "contractBillcode", theirs).get("msg"), action);
		// Deleting by contract id gives that message too.
		assertEquals("订单信息不存在！", send("/web/order/mng/orderDelete.json", "contractId", String.valueOf(stored(theirs).get("contractId"))).get("msg"));
		// The order keeps state 6, so none of the four requests changed it.
		assertEquals(6, stored(theirs).get("dataState"));
		// a blank code names no order (the tenant's query would answer its first one)
		assertEquals("参数为空！", send("/web/order/mng/cancle.json", "contractBillcode", "").get("msg"));
	}
}
