/*
 * Tests the supply and demand pages and their approval pages. Goods are posted through two save
 * handlers and read back with rs.resourceGoods.queryResourceGoodsPage by a name that carries the
 * per-test tag. The first test follows an offer through save, listing, state 1, approval to state
 * 2, and deletion, with a price-less save refused on the way. The second test moves a demand to
 * another tenant by SQL, then checks that each write handler refuses it and that the stored row is
 * unchanged.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.html.core.auth.UserSession;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The goods pages of 031: supply offers and purchase demands (/web/rs/supply, /web/rs/demand), their review
 * (/web/rs/supplydemand) on rs.resourceGoods.*, opened by a signed-in member with the permissions.
 */
class WebResourcePagesTest extends WebPagesCall {

	private static final String TENANT = "00000000";

	/**
	 * JUnit makes a new instance for each test by default, so every test gets its own tag and its
	 * names match no other rows.
	 */
	private final String tag = "R" + System.nanoTime();

	@Autowired
	JdbcTemplate jdbc;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// The permission grants the tag the listed page prefixes before each test.
		permit(tag, "resource pages", "/web/rs/supply/*", "/web/rs/demand/*", "/web/rs/supplydemand/*", "/web/rs/arrival/*");
		assertEquals(true, reload().get("success"));
		UserSession user = login(tag, tag);
		user.setUserName("Ann " + tag);
	}

	/** the stored goods of that name */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> goods(String name) throws Exception {
		// The goods names carry the tag, so the list holds only this test's rows, and callers can
		// take get(0) as the row they saved.
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call("rs.resourceGoods.queryResourceGoodsPage", "map",
				bean("tenantCode", TENANT, "goodsName", name)))).get("list");
	}

	private String[] item(String name) {
		// Name/value pairs for send: five units at price 3 under category P+tag. The save handler
		// decides whether the goods is an offer or a demand.
		return new String[] { "goodsName", name, "goodsType", "0", "pntreeCode", "P" + tag, "pntreeName", "Metals", "memberName",
				"Ann", "goodsNum", "5", "pricesetNprice", "3" };
	}

	@Test
	void offersAndDemandsArePostedListedReviewedAndDeleted() throws Exception {
		String steel = "Steel " + tag, coal = "Coal " + tag;
		assertTrue(page("/web/rs/supply/supplyIndex").contains("savesupply.json"));
		Map<String, Object> saved = send("/web/rs/supply/savesupply.json", item(steel));
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		assertEquals(true, send("/web/rs/demand/saveDemand.json", item(coal)).get("success"));
		// Each name was saved once, so get(0) is that save.
		Map<String, Object> offer = goods(steel).get(0), demand = goods(coal).get(0);
		// The form sends no goodsPro; the supply handler stores 4 and the demand handler stores 3,
		// and the lists below filter on that.
		assertEquals("4", offer.get("goodsPro"));
		assertEquals("3", demand.get("goodsPro"));
		// A new offer starts in state 0.
		assertEquals(0, offer.get("dataOpbillstate"));

		// each list holds its own kind
		String supplies = page("/web/rs/supply/supplyList"), demands = page("/web/rs/demand/demandList");
		// Each list shows only its own kind.
		assertTrue(supplies.contains(steel) && !supplies.contains(coal), supplies);
		assertTrue(demands.contains(coal) && !demands.contains(steel), demands);

		// the offer goes up for review (state 1): the review list shows it, and the review passes it
		String id = String.valueOf(offer.get("goodsId"));
		// State 1 puts the offer on the approval list.
		assertEquals(true, send("/web/rs/supply/updateSupplyState.json", "goodsId", id, "state", "1").get("success"));
		String review = page("/web/rs/supplydemand/reviewList");
		// Only the offer was moved to state 1, so the demand stays off this list.
		assertTrue(review.contains(steel) && !review.contains(coal), review);
		assertTrue(page("/web/rs/supplydemand/reviewInfo?goodsId=" + id).contains(steel));
		// State 2 passes the offer.
		assertEquals(true, send("/web/rs/supplydemand/updateResourceState.json", "goodsId", id, "state", "2").get("success"));
		// The stored state is now 2.
		assertEquals(2, goods(steel).get(0).get("dataOpbillstate"));
		// type=1 opens the form read-only.
		assertTrue(page("/web/rs/supply/supplyIndex?type=1&goodsId=" + id).contains("view only"));

		// an offer without a price is refused; a deleted one leaves its list
		Map<String, Object> refused = send("/web/rs/supply/savesupply.json", "goodsName", "X" + tag, "goodsType", "0", "memberName", "Ann",
				"goodsNum", "5");
		// Without pricesetNprice the save answers failure.
		assertEquals(false, refused.get("success"), String.valueOf(refused));
		assertTrue(String.valueOf(refused.get("msg")).contains("价格信息有误"), String.valueOf(refused));
		// goodsId takes a comma-separated list, so a single id with a trailing comma deletes one
		// row.
		assertEquals(true, send("/web/rs/supply/deletesupply.json", "goodsId", id + ",").get("success"));
		// The deleted offer no longer appears in the supply list.
		assertFalse(page("/web/rs/supply/supplyList").contains(steel));
	}

	@Test
	void goodsOfAnotherTenantAreNotChanged() throws Exception {
		String coal = "Coal " + tag;
		assertEquals(true, send("/web/rs/demand/saveDemand.json", item(coal)).get("success"));
		// The id goes into the SQL below as an Integer.
		Integer id = Integer.valueOf(String.valueOf(goods(coal).get(0).get("goodsId")));
		// Only the tenant changes, so ownership is the only thing that differs from a row these
		// handlers accept.
		jdbc.update("UPDATE rs_resource_goods SET tenant_code = ? WHERE goods_id = ?", "T" + tag, id);
		// Apart from the goodsId that now belongs to another tenant, the form is complete and
		// valid, so the refusal comes from the ownership check.
		assertEquals("无权修改该数据", send("/web/rs/demand/saveDemand.json", "state", "1", "goodsId", String.valueOf(id), "goodsName", "Taken " + tag,
				"goodsType", "0", "pntreeCode", "P" + tag, "pntreeName", "Metals", "memberName", "Ann", "goodsNum", "5", "pricesetNprice", "3").get("msg"));
		assertEquals("无权修改该数据", send("/web/rs/demand/updateDemandState.json", "goodsId", String.valueOf(id), "state", "1").get("msg"));
		assertEquals("无权修改该数据", send("/web/rs/supply/updateSupplyState.json", "goodsId", String.valueOf(id), "state", "1").get("msg"));
		assertEquals("无权删除该数据", send("/web/rs/supply/deletesupply.json", "goodsId", String.valueOf(id)).get("msg"));
		// The row is read straight from the table, so a refused handler that still wrote to it
		// would show here.
		Map<String, Object> kept = jdbc.queryForMap("SELECT goods_name, data_opbillstate FROM rs_resource_goods WHERE goods_id = ?", id);
		assertEquals(coal, kept.get("goods_name"));
		// The column is read through Number, because the JDBC driver decides its Java type.
		assertEquals(0, ((Number) kept.get("data_opbillstate")).intValue());
	}

}
