package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Issue 34's goods pages of 031: supply offers and purchase demands (/web/rs/supply, /web/rs/demand), their review
 * (/web/rs/supplydemand) on rs.resourceGoods.*, opened by a signed-in member with the permissions.
 */
@AutoConfigureMockMvc
class WebResourcePagesTest extends RouterCall {

	private static final String TENANT = "00000000";

	private final String tag = "R" + System.nanoTime();

	@Autowired
	MockMvc mvc;

	@Autowired
	JdbcTemplate jdbc;

	private MockHttpSession session;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		for (String key : new String[] { "laser-uper-html-CacheKey", "laser-uperlist-html-CacheKey" })
			DisUtil.setMap("synctimer", key, "-1");
		call("up.permis.savePermission", "upPermissionDomainBean",
				bean("permissionCode", tag, "permissionName", "resource pages", "appmanageIcode", "laser", "tenantCode", TENANT));
		for (String action : new String[] { "/web/rs/supply/*", "/web/rs/demand/*", "/web/rs/supplydemand/*", "/web/rs/arrival/*" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", action, "permissionListAction", action, "permissionListMethod", "*",
							"permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", TENANT));
		assertEquals(true, ((Map<?, ?>) read(mvc.perform(get("/testReload/mp/mpercache/loadPer.json")).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8))).get("success"));
		UserSession user = new UserSession();
		user.setTenantCode(TENANT);
		user.setUserCode(tag);
		user.setUserPcode(tag);
		user.setUserName("Ann " + tag);
		session = new MockHttpSession();
		session.setAttribute(SpringMVCInterceptor.SESSION_KEY, user);
	}

	private static Map<String, Object> bean(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private MockHttpServletRequestBuilder request(boolean isPost, String url) {
		String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
		return (isPost ? post(url) : get(url)).servletPath(path).session(session).cookie(new Cookie("tenantCode", TENANT));
	}

	private String page(String url) throws Exception {
		return mvc.perform(request(false, url)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> send(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = request(true, url);
		for (int i = 0; i + 1 < params.length; i += 2)
			request.param(params[i], params[i + 1]);
		return (Map<String, Object>) read(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	/** the stored goods of that name */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> goods(String name) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call("rs.resourceGoods.queryResourceGoodsPage", "map",
				bean("tenantCode", TENANT, "goodsName", name)))).get("list");
	}

	private String[] item(String name) {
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
		Map<String, Object> offer = goods(steel).get(0), demand = goods(coal).get(0);
		assertEquals("4", offer.get("goodsPro"));
		assertEquals("3", demand.get("goodsPro"));
		assertEquals(0, offer.get("dataOpbillstate"));

		// each list holds its own kind
		String supplies = page("/web/rs/supply/supplyList"), demands = page("/web/rs/demand/demandList");
		assertTrue(supplies.contains(steel) && !supplies.contains(coal), supplies);
		assertTrue(demands.contains(coal) && !demands.contains(steel), demands);

		// the offer goes up for review (state 1): the review list shows it, and the review passes it
		String id = String.valueOf(offer.get("goodsId"));
		assertEquals(true, send("/web/rs/supply/updateSupplyState.json", "goodsId", id, "state", "1").get("success"));
		String review = page("/web/rs/supplydemand/reviewList");
		assertTrue(review.contains(steel) && !review.contains(coal), review);
		assertTrue(page("/web/rs/supplydemand/reviewInfo?goodsId=" + id).contains(steel));
		assertEquals(true, send("/web/rs/supplydemand/updateResourceState.json", "goodsId", id, "state", "2").get("success"));
		assertEquals(2, goods(steel).get(0).get("dataOpbillstate"));
		assertTrue(page("/web/rs/supply/supplyIndex?type=1&goodsId=" + id).contains("view only"));

		// an offer without a price is refused; a deleted one leaves its list
		Map<String, Object> refused = send("/web/rs/supply/savesupply.json", "goodsName", "X" + tag, "goodsType", "0", "memberName", "Ann",
				"goodsNum", "5");
		assertEquals(false, refused.get("success"), String.valueOf(refused));
		assertTrue(String.valueOf(refused.get("msg")).contains("价格信息有误"), String.valueOf(refused));
		assertEquals(true, send("/web/rs/supply/deletesupply.json", "goodsId", id + ",").get("success"));
		assertFalse(page("/web/rs/supply/supplyList").contains(steel));
	}

}
