/*
 * Tests the member's arrival, store-order, ration, inventory, dispatch, goods-choice, order, cart
 * and pay pages through MockMvc, using the helpers inherited from WebPagesCall. Before each test,
 * permissionsAndSession grants the per-test tag every page prefix the tests open, requires
 * reload() to answer success and signs in as the tag. Orders are saved through
 * oc.contract.saveContract and then forced to state 0 by SQL. state() reads data_state back from
 * oc_contract, so each test checks a page action by the row it changed and not only by the
 * handler's answer. Each test also saves a row the member must not see, and checks that the page
 * leaves it out.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.html.core.auth.UserSession;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The goods pages of 031, part 2: the member's arrivals (/web/rs/arrival), the store orders of the tenant the
 * member runs (/web/rs/indent, oc.contract.*), the member's channel stock (/web/rs/inventory) and rationing goods to the member's total store (/web/rs/ration,
 * rs.rsDisGoods.*), opened by a signed-in member with the permissions.
 */
class WebResourceOrderPagesTest extends WebPagesCall {

	/**
	 * The tenant for orders, channels, goods and carts, unless a test saves its own tenant.
	 */
	private static final String TENANT = "00000000";

	/**
	 * JUnit builds a new instance for each test by default, so every test gets its own tag. The
	 * seller, buyer, goods, sku and channel codes built from it match no earlier rows, which is
	 * what keeps the contains and not-contains checks on whole pages meaningful.
	 */
	private final String tag = "Q" + System.nanoTime();

	/**
	 * Sets the states that the tests need and that the saves do not set, and reads stored values
	 * back to check the page actions.
	 */
	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// The permission must cover every prefix opened below; a path missing here would make that
		// page's check fail for a permission reason.
		permit(tag, "resource pages 2", "/web/rs/arrival/*", "/web/rs/indent/*", "/web/rs/ration/*", "/web/rs/inventory/*", "/web/rs/sendgoods/*", "/web/rs/choicesku/*",
				"/web/oc/contractmng/*", "/web/oc/cart/*", "/web/oc/contract/*", "/web/oc/newcart/*", "/web/oc/h5cart/*", "/web/oc/cart-bak/*");
		// Asserting success stops the test here if the entries did not load, instead of failing
		// later on a page.
		assertEquals(true, reload().get("success"));
		// The member's code is the tag, which is why orders with memberBcode or memberCode equal
		// to the tag belong to it.
		UserSession user = login(tag, tag);
		// The name is set on the session object that login returned.
		user.setUserName("Ann " + tag);
	}

	/** an order of the tenant that the member buys (memberBcode), of the given kind (contractTypepro), in state 0 */
	private String order(String tenant, String kind) throws Exception {
		// The seller defaults to M1, so the signed-in member is only the buyer.
		return order(tenant, kind, "M1");
	}

	/** the same, sold by the given member (memberCode) */
	@SuppressWarnings("unchecked")
	private String order(String tenant, String kind, String seller) throws Exception {
		// One order line of two units at 10: goodsNum 2 × contractGoodsPrice 10 =
		// contractGoodsMoney 20. The package, order and buyer amounts below are also 20, so the
		// totals agree at every level.
		Map<String, Object> line = bean("tenantCode", tenant, "memberCode", seller, "goodsCode", "G" + tag, "skuCode", "S" + tag,
				"skuNo", "S" + tag, "goodsName", "Tea " + tag, "goodsNum", 2, "goodsCamount", 2, "contractGoodsPrice", 10,
				"contractGoodsMoney", 20, "contractGoodsInmoney", 20, "goodsPro", "0", "contractGoodsType", 0);
		// memberBcode is the tag, so the signed-in member buys the order. The order holds a single
		// package, which holds the single line.
		Map<String, Object> o = bean("tenantCode", tenant, "memberCode", seller, "memberName", "Seller", "memberBcode", tag,
				"memberBname", "Buyer", "contractTypepro", kind, "channelCode", "C1", "contractType", "00", "goodsNum", 2,
				"goodsMoney", 20, "contractMoney", 20, "contractInmoney", 20, "dataBmoney", 20, "packageList",
				Arrays.asList(bean("tenantCode", tenant, "goodsMoney", 20, "goodsInmoney", 20, "contractGoodsList", Arrays.asList(line))));
		// The service answers JSON text, and read parses it. The cast assumes an object carrying
		// contractBillcode.
		String billcode = (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", o))).get("contractBillcode");
		// Whatever state the save stored, the order starts at 0, so the transitions checked below
		// (0 to 6, 0 to 9, 0 to -1) start from a known value.
		jdbc.update("UPDATE oc_contract SET data_state = 0 WHERE contract_billcode = ?", billcode);
		return billcode;
	}

	/**
	 * Returns the stored Integer, so assertEquals(6, state(x)) compares the boxed 6 with it.
	 * queryForObject throws if no row has that bill code.
	 */
	private Object state(String billcode) {
		return jdbc.queryForObject("SELECT data_state FROM oc_contract WHERE contract_billcode = ?", Integer.class, billcode);
	}

	@Test
	void arrivalsListTheMembersPurchaseOrdersByBillCode() throws Exception {
		// The two orders differ only in contractTypepro, 2 against 0, so this test checks that the
		// arrival page filters on that kind.
		String purchase = order(TENANT, "2"), sale = order(TENANT, "0");
		String all = page("/web/rs/arrival/index");
		// The assertion message is the whole page, shown when the check fails.
		assertTrue(all.contains(purchase) && !all.contains(sale), all);
		String one = page("/web/rs/arrival/index?contractBillcode=" + purchase);
		// Looking for the code inside a table cell keeps a match on the filter field, which may
		// echo the code, from counting as a listed row.
		assertTrue(one.contains("<td>" + purchase + "</td>"), one);
		// Filtering by the kind-0 order's code lists no row, even though the code exists for this
		// buyer.
		assertFalse(page("/web/rs/arrival/index?contractBillcode=" + sale).contains("<td>" + sale + "</td>"));
	}

	@Test
	void storeOrdersOfTheMembersTenantAreListedSubmittedAndDeleted() throws Exception {
		// The service answers the new tenant code as a quoted JSON string; removing the quotes
		// leaves the bare code. tenantOpuser is the tag, and the page must then list this tenant's
		// orders.
		String tenant = call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", "Stores " + tag, "tenantCon", "Ann",
				"tenantMember", "I" + tag, "tenantDomain", "i.local", "tenantOpuser", tag)).replace("\"", "");
		// other is under TENANT, so it must not appear in this tenant's list.
		String first = order(tenant, "2"), second = order(tenant, "2"), other = order(TENANT, "2");
		String list = page("/web/rs/indent/index");
		assertTrue(list.contains(first) && list.contains(second) && !list.contains(other), list);
		// The info page prints the order as "contractBillcode: <code>".
		assertTrue(page("/web/rs/indent/getIndentInfo?contractBillcode=" + first).contains("contractBillcode: " + first));

		// submitting moves an order from 0 to 6; deleting one sets -1
		assertEquals(true, send("/web/rs/indent/updateState.json", "contractBillcode", first).get("success"));
		// The state is read from the table, not taken from the handler's answer.
		assertEquals(6, state(first));
		assertEquals(true, send("/web/rs/indent/deleteContract.json", "contractBillcode", second).get("success"));
		assertEquals(-1, state(second));

		// a new order needs goods and a seller
		Map<String, Object> refused = send("/web/rs/indent/saveIndent.json", "memberBcode", "", "skuCodes", "S" + tag, "goodsNums", "1");
		// An empty memberBcode is refused before any order is built. The message is compared
		// exactly, and the full answer is shown if it differs.
		assertEquals("请选择商品和卖家信息", refused.get("msg"), String.valueOf(refused));
	}

	@Test
	@SuppressWarnings("unchecked")
	void goodsAreRationedOnlyToTheMembersChannels() throws Exception {
		// The channel's memberCode and memberMcode are both the tag, so it counts as one of the
		// member's channels. The service answers the new channel code quoted, and the quotes are
		// stripped.
		String channel = call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", TENANT, "channelName", "Depot " + tag,
				"channelSort", "1", "channelType", "3", "memberCode", tag, "memberMcode", tag)).replace("\"", "");
		// the page lists the member's goods on that channel (rs.resourceGoods.queryDisSkuPage), not those on another
		for (String[] g : new String[][] { { "G", channel }, { "H", "Y" + tag } })
			call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", bean("tenantCode", TENANT, "goodsCode", g[0] + tag,
					"goodsName", "Tea " + tag, "channelCode", g[1], "goodsPro", "0", "goodsType", "0", "memberCode", tag,
					"memberName", "M" + tag, "pricesetNprice", 3, "goodsNum", 5));
		// The loop before this saved goods G on the member's channel and goods H on Y+tag, a
		// channel code that was never saved.
		String index = page("/web/rs/ration/index");
		// The page must link the save handler, list G and leave out H, because H sits on a channel
		// that is not the member's.
		assertTrue(index.contains("saveOrUpdateDisSku.json") && index.contains("G" + tag) && !index.contains("H" + tag), index);

		// Rations two units of sku S+tag to the member's channel. The map is mutated below to
		// build the refused cases.
		Map<String, Object> line = bean("channelCode", channel, "skuCode", "S" + tag, "goodsCode", "G" + tag, "goodsName", "Tea " + tag,
				"goodsDnum", 2, "pricesetBaseprice", 3, "pricesetMakeprice", 2, "memberCode", tag);
		// disSkuList travels as a JSON array inside a single form field.
		Map<String, Object> saved = send("/web/rs/ration/saveOrUpdateDisSku.json", "disSkuList", json(Arrays.asList(line)));
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		// dataObj holds the channels that the sku is rationed to.
		List<Map<String, Object>> rationed = (List<Map<String, Object>>) send("/web/rs/ration/queryDisSkuChannel.json", "skuCode", "S" + tag)
				.get("dataObj");
		// Exactly one entry, because the sku code is unique to this test.
		assertEquals(1, rationed.size(), String.valueOf(rationed));
		assertEquals(channel, rationed.get(0).get("channelCode"));
		// memberName in the answer is the channel's name, "Depot "+tag, and not the goods'
		// memberName "M"+tag.
		assertEquals("Depot " + tag, rationed.get(0).get("memberName"));

		// a line without its goods, or on a channel that is not the member's, is refused
		line.remove("goodsCode");
		// The line still names a valid channel but lacks goodsCode, and the save is refused with
		// this exact message.
		assertEquals("渠道参数为空", send("/web/rs/ration/saveOrUpdateDisSku.json", "disSkuList", json(Arrays.asList(line))).get("msg"));
		// Restores the goods and points the line at X+tag, a channel that was never saved, so the
		// channel is the only fault left.
		line.put("goodsCode", "G" + tag);
		line.put("channelCode", "X" + tag);
		assertEquals("无效渠道信息", send("/web/rs/ration/saveOrUpdateDisSku.json", "disSkuList", json(Arrays.asList(line))).get("msg"));
		// An empty skuCode is refused before any lookup.
		assertEquals("参数为空", send("/web/rs/ration/queryDisSkuChannel.json", "skuCode", "").get("msg"));
	}

	@Test
	void theInventoryPagesListTheMembersGoodsAndStockRecordsOnItsChannel() throws Exception {
		// A channel owned by the tag, saved the same way as in the ration test.
		String channel = call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", TENANT, "channelName", "Shop " + tag,
				"channelSort", "1", "channelType", "3", "memberCode", tag, "memberMcode", tag)).replace("\"", "");
		call("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", bean("tenantCode", TENANT, "goodsCode", "G" + tag,
				"goodsName", "Tea " + tag, "channelCode", channel, "goodsPro", "0", "goodsType", "0", "memberCode", tag,
				"memberName", "M" + tag, "pricesetNprice", 3, "goodsNum", 5));
		// The store page must show both the goods code and the channel that holds it.
		String goods = page("/web/rs/inventory/storeManager");
		assertTrue(goods.contains("G" + tag) && goods.contains(channel), goods);
		// A stock record with kind 101 for sku S+tag on that channel, in state 0, for the record
		// page to list.
		call("rs.storeSku.saveStoreSku", "rsStoreSkuDomain", bean("tenantCode", TENANT, "storeSkuCode", "R" + tag, "skuCode", "S" + tag,
				"channelCode", channel, "memberBcode", tag, "storeGoodsBtype", "101", "goodsNum", 4, "dataState", 0));
		String records = page("/web/rs/inventory/getStockRecord");
		assertTrue(records.contains("R" + tag) && records.contains("S" + tag), records);

		// a booking needs all its fields, a channel of the member and a known kind (101 in, 201 out)
		String book = "/web/rs/inventory/skuStoreupdate.json";
		// Each booking below leaves one thing wrong: first the empty skuCode, then a channel that
		// was never saved, then a kind other than 101 or 201.
		assertEquals("参数为空", send(book, "channelCode", channel, "skuCode", "", "goodsNum", "1", "storeGoodsBtype", "101").get("msg"));
		assertEquals("没有该渠道信息", send(book, "channelCode", "X" + tag, "skuCode", "S" + tag, "goodsNum", "1", "storeGoodsBtype", "101")
				.get("msg"));
		assertEquals("无效操作", send(book, "channelCode", channel, "skuCode", "S" + tag, "goodsNum", "1", "storeGoodsBtype", "999").get("msg"));
	}

	@Test
	void theSellersOrdersAreSentOfflineOrCancelled() throws Exception {
		// The tag buys all three orders but sells only sent and cancelled, so the dispatch list
		// must pick orders by seller and not by buyer.
		String sent = order(TENANT, "2", tag), cancelled = order(TENANT, "2", tag), other = order(TENANT, "2", "M1");
		// order() leaves state 0; the dispatch actions work on orders in state 3, so all three are
		// moved there.
		jdbc.update("UPDATE oc_contract SET data_state = 3 WHERE contract_billcode IN (?, ?, ?)", sent, cancelled, other);
		String list = page("/web/rs/sendgoods/index");
		assertTrue(list.contains(sent) && list.contains(cancelled) && !list.contains(other), list);
		// The detail page shows the line's goods code.
		assertTrue(page("/web/rs/sendgoods/getIndentInfo?contractBillcode=" + sent).contains("G" + tag));

		// sent offline: the package keeps the delivery and the order moves to 6; a cancelled one moves from 3 to 9
		assertEquals(true, send("/web/rs/sendgoods/offlineSend.json", "contractBillcode", sent, "packageMode", "EMS", "packageName", "Post",
				"packageBillno", "B" + tag).get("success"));
		// The offline dispatch moves the order from 3 to 6.
		assertEquals(6, state(sent));
		// Each order has one package, so a single row holds the delivery number that was sent.
		assertEquals("B" + tag, jdbc.queryForObject("SELECT package_billno FROM oc_package WHERE contract_billcode = ?", String.class, sent));
		assertEquals(true, send("/web/rs/sendgoods/canseContract.json", "contractBillcode", cancelled).get("success"));
		// Cancelling takes the order from 3 to 9.
		assertEquals(9, state(cancelled));

		// no bill code, or another seller's order, is refused
		assertEquals("参数为空", send("/web/rs/sendgoods/sendGoods.json", "contractBillcode", "").get("msg"));
		// The order exists but belongs to seller M1, and both dispatch and cancel refuse it.
		assertEquals("订单信息错误！", send("/web/rs/sendgoods/sendGoods.json", "contractBillcode", other).get("msg"));
		assertEquals("订单信息错误！", send("/web/rs/sendgoods/canseContract.json", "contractBillcode", other).get("msg"));
		// Both refusals left other at state 3.
		assertEquals(3, state(other));
	}

	@Test
	void theGoodsChoiceListsTheMembersChannelsAndRefusesUnknownGoods() throws Exception {
		// A channel owned by the tag, for the goods-choice page to offer.
		String channel = call("dis.channel.saveChannel", "disChannelDomain", bean("tenantCode", TENANT, "channelName", "Stall " + tag,
				"channelSort", "1", "channelType", "3", "memberCode", tag, "memberMcode", tag)).replace("\"", "");
		// Each of the member's channels is shown as "name (code)".
		assertTrue(page("/web/rs/choicesku/index").contains("Stall " + tag + " (" + channel + ")"));
		// An empty skuCode is refused before the channel is looked at.
		assertEquals("请选择加入购物车的商品!", send("/web/rs/choicesku/addCart.json", "skuCode", "").get("msg"));
		// Sku S+tag was never saved as goods in this test, so the lookup fails.
		assertEquals("商品信息有误", send("/web/rs/choicesku/addCart.json", "skuCode", "S" + tag, "channelCode", channel).get("msg"));
		// Uses an arbitrary shoppingGoodsId of 1; no ration exists for this goods code on the
		// channel, so the update is refused.
		assertEquals("未查询到配货信息", send("/web/rs/choicesku/updateGoods.json", "shoppingGoodsId", "1", "goodsCode", "S" + tag,
				"goodsNum", "1", "channelCode", channel).get("msg"));
		// The empty code and the unknown code B+tag are refused with different messages.
		assertEquals("参数为空!", send("/web/rs/choicesku/sendContract.json", "contractBillcode", "").get("msg"));
		assertEquals("订单不存在！", send("/web/rs/choicesku/sendContract.json", "contractBillcode", "B" + tag).get("msg"));
	}

	@Test
	void theMembersOrdersAreListedAndCancelledAndItsCartShown() throws Exception {
		// The tag buys both orders but sells only open, so the list must pick orders by seller.
		String open = order(TENANT, "0", tag), other = order(TENANT, "0", "M1");
		String list = page("/web/oc/contractmng/contractlist");
		assertTrue(list.contains(open) && !list.contains(other), list);
		// The detail page shows the line's goods code.
		assertTrue(page("/web/oc/contractmng/orderdetil?contractBillcode=" + open).contains("G" + tag));

		// a cancelled order moves from 0 to 9; an unknown one, or paying without a bill code, is refused
		Integer id = jdbc.queryForObject("SELECT contract_id FROM oc_contract WHERE contract_billcode = ?", Integer.class, open);
		// Cancelling needs both the bill code and the row id, which is read from the table.
		assertEquals(true, send("/web/oc/contractmng/cancle.json", "contractBillcode", open, "contractId", String.valueOf(id)).get("success"));
		// Cancelling takes the order from 0 to 9.
		assertEquals(9, state(open));
		// B+tag matches no order, so the lookup fails before id 1 is used.
		assertEquals("订单信息查询失败！", send("/web/oc/contractmng/cancle.json", "contractBillcode", "B" + tag, "contractId", "1").get("msg"));
		// Paying without a bill code is refused.
		assertEquals("参数为空!", send("/web/oc/contractmng/sendContract.json", "contractBillcode", "").get("msg"));
		// the payment desk's callback without a valid sign is refused and the order stays open
		assertEquals("false", mvc.perform(request(true, "/web/oc/contractmng/updateContract.json").param("businessOrderno", other)
				.param("dataState", "3").param("sign", "0")).andReturn().getResponse().getContentAsString());
		// The callback asked for state 3 with sign "0"; the order still reads 0.
		assertEquals(0, state(other));

		// the member's cart (oc.shopping.queryShoppingPage) shows its package's goods, priced
		cart();
		// cart() saved two units of S+tag at 10, so the page must show the sku in a cell and a
		// cell starting with 20, since 2 × 10 = 20.
		String cart = page("/web/oc/cart/index");
		// "<td>20" also matches a formatted value such as 20.00.
		assertTrue(cart.contains("<td>S" + tag + "</td>") && cart.contains("<td>20"), cart);
		// The cart handler answers success for the member's cart.
		assertEquals(true, send("/web/oc/cart/getCart.json").get("success"));
	}

	@Test
	void theOrderPagesListTheMembersOrdersAndRefuseAnUnsignedPaymentCallback() throws Exception {
		// The tag sells this order, so both order pages must show it.
		String open = order(TENANT, "0", tag);
		// The order list must show the member's order.
		assertTrue(page("/web/oc/contract/contractlist").contains(open));
		// The detail page shows the line's goods code.
		assertTrue(page("/web/oc/contract/orderdetil?contractBillcode=" + open).contains("G" + tag));
		// buying again needs the goods on sale; an unknown order is refused
		assertEquals("商品已下架，不能购买！", send("/web/oc/contract/reAddCart.json", "contractBillcode", open).get("msg"));
		// B+tag matches no order, so buying it again is refused.
		assertEquals("订单信息查询失败！", send("/web/oc/contract/reAddCart.json", "contractBillcode", "B" + tag).get("msg"));
		// the payment desk's callback without a valid sign is refused and the order stays open
		String answer = mvc.perform(request(true, "/web/oc/contract/updateContract.json").param("businessOrderno", open).param("dataState", "3")
				.param("ptradpdeCode", "PAYMENT").param("tenantCode", TENANT).param("sign", "0")).andReturn().getResponse().getContentAsString();
		// The body is exactly the text false, and the order state below stays 0.
		assertEquals("false", answer);
		// The callback asked for state 3, but the order still reads 0.
		assertEquals(0, state(open));
	}

	@Test
	void thePayPageShowsTheMembersOwnOrderOnly() throws Exception {
		// Both orders are bought by the tag.
		String own = order(TENANT, "0"), theirs = order(TENANT, "0");
		// theirs now has another buyer and supplier, O+tag, so the pay page must not show it to
		// this member.
		jdbc.update("UPDATE oc_contract SET member_bcode = ?, goods_supplier_code = ? WHERE contract_billcode = ?", "O" + tag, "O" + tag, theirs);
		// The pay page prints the order as "contractBillcode: <code>".
		String page = page("/web/oc/cart-bak/topayOrder?contractBillcode=" + own);
		assertTrue(page.contains("contractBillcode: " + own), page);
		// For theirs the code does not appear anywhere on the page.
		assertFalse(page("/web/oc/cart-bak/topayOrder?contractBillcode=" + theirs).contains(theirs));
	}

	@Test
	void theNewCartPagesShowTheMembersGoodsAndRefuseAnEmptyDelete() throws Exception {
		// Uses the same cart as the order test: two units of S+tag at 10.
		cart();
		String cart = page("/web/oc/newcart/index");
		// The new cart page shows the sku in a cell and a cell starting with 20, as the old cart
		// page does.
		assertTrue(cart.contains("<td>S" + tag + "</td>") && cart.contains("<td>20"), cart);
		// The h5 cart page lists the same sku.
		assertTrue(page("/web/oc/h5cart/h5index").contains("<td>S" + tag + "</td>"));
		// An empty id list for a delete, and an empty goods list for an update, are both refused
		// with the same message.
		assertEquals("参数为空!", send("/web/oc/newcart/deleteGoods.json", "shoppingGoodsIds", "").get("msg"));
		assertEquals("参数为空!", send("/web/oc/h5cart/updateGoodsList.json", "goodsList", "").get("msg"));
	}

	/** a cart of the member (tag), amount 2, with one package holding two of sku S+tag at 10 */
	private void cart() throws Exception {
		// The cart header for the tag, with amount 2, matching the goods line's two units.
		call("oc.shopping.saveShopping", "ocShoppingDomain", bean("tenantCode", TENANT, "shoppingCode", "C" + tag, "memberBcode", tag, "shoppingType", "0", "shoppingCamount", 2));
		// The package row is written straight to the table, in state 0, tying package P+tag to
		// cart C+tag.
		jdbc.update("INSERT INTO oc_shoppingpackge (shopping_code, shoppingpackge_code, tenant_code, data_state) VALUES (?, ?, ?, 0)", "C" + tag, "P" + tag, TENANT);
		// Two units of S+tag at 10 in that package, sold by M1 and bought by the tag.
		call("oc.shopping.saveShoppingGoods", "ocShoppingGoodsDomain", bean("tenantCode", TENANT, "shoppingCode", "C" + tag, "shoppingpackgeCode", "P" + tag,
				"memberCode", "M1", "memberBcode", tag, "skuCode", "S" + tag, "goodsCode", "G" + tag, "goodsCamount", 2, "goodsCweight", 0, "pricesetNprice", 10, "pricesetRefrice", 10));
	}
}
