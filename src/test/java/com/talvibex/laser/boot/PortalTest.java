package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 421-423_portal (cms.*) and 438_producestaticfile, 439_service (pfs.*) through the router: documents
 * and static-page models are saved, read and listed; the checks the saves make refuse an empty
 * required field. Every test works in a tenant of its own.
 */
class PortalTest extends BeanCall {

	private final String tenant = "P" + System.nanoTime();

	@Autowired
	JdbcTemplate jdbc;

	/** cms.doclist: two documents saved under one menu, listed and read back by code. */
	@Test
	void documentsAreSavedListedAndReadByCode() throws Exception {
		for (String t : new String[] { "first", "second" })
			call("cms.doclist.saveDoclist", "cmsDoclistDomainBean",
					bean("tginfoMenuCode", "M1", "doclistTitle", t, "doclistCode", tenant + t, "tenantCode", tenant));
		List<Map<String, Object>> docs = list(call("cms.doclist.queryDoclistPage", "map", bean("tenantCode", tenant)));
		assertEquals(2, docs.size());
		Map<String, Object> doc = map(call("cms.doclist.getDoclistByCode", "map",
				bean("tenantCode", tenant, "doclistCode", tenant + "first")));
		assertEquals("first", doc.get("doclistTitle"));
		assertEquals(0, doc.get("dataState"));
	}

	/** the document check: a document without its menu code is refused */
	@Test
	void documentWithoutMenuCodeIsRefused() throws Exception {
		String body = call("cms.doclist.saveDoclist", "cmsDoclistDomainBean", bean("doclistTitle", "x", "tenantCode", tenant));
		assertEquals("菜单代码为空;", error(body).get("subMsg"), body);
		assertTrue(list(call("cms.doclist.queryDoclistPage", "map", bean("tenantCode", tenant))).isEmpty());
	}

	/** pfs.mmodel: two page models saved under one member model and listed; each gets a code */
	@Test
	void staticPageModelsAreSavedAndListed() throws Exception {
		for (int i = 0; i < 2; i++)
			assertTrue(call("pfs.mmodel.saveModel", "pfsModelDomain", bean("mmodelCode", "MM1", "tenantCode", tenant)).length() > 0);
		List<Map<String, Object>> models = list(call("pfs.mmodel.queryModelPage", "map", bean("tenantCode", tenant, "mmodelCode", "MM1")));
		assertEquals(2, models.size());
		assertNotNull(models.get(0).get("modelCode"));
	}

	/** the model checks: a page model without its member model is refused, and a member model whose
	 * channel has no model in use is refused */
	@Test
	void staticPageModelChecks() throws Exception {
		String body = call("pfs.mmodel.saveModel", "pfsModelDomain", bean("tenantCode", tenant));
		assertEquals("MmodelCode为空;", error(body).get("subMsg"), body);
		body = call("pfs.mmodel.saveMmodel", "pfsMmodelDomain", bean("mmodelName", "home", "tenantCode", tenant, "channelCode", "C1"));
		assertNotNull(error(body), body);
	}

	/** cms.tginfoConfig with goods (cms.tginfoGoods read on save): with memo shown for goods failing the
	 * rules (goodsMemoshow 1), a config whose goods rule the line does not meet marks the line, one
	 * without goods rules marks nothing */
	@Test
	@SuppressWarnings("unchecked")
	void contentConfigGoodsRulesDecideTheMemo() throws Exception {
		jdbc.update("INSERT INTO cms_tginfo_goods (tginfo_config_code, tginfo_goods_type, tginfo_goods_value, data_state, tenant_code)"
				+ " VALUES (?, 'goodsCode', 'G1', 0, ?)", tenant + "C", tenant);
		Object lines = List.of(bean("shoppingGoodsList", List.of(bean())));
		for (String c : new String[] { "C", "D" }) {
			call("cms.tginfoConfig.saveTginfoConfig", "cmsTginfoConfigDomain", bean("tginfoCode", tenant + c,
					"tginfoConfigCode", tenant + c, "goodsMemoshow", 1, "tenantCode", tenant));
			String body = call("cms.tginfoConfig.checkContractGoodsMemo", "tenantCode", tenant, "tginfoCode", tenant + c,
					"shoppingpackageList", lines);
			Object flag = ((List<Map<String, Object>>) list(body).get(0).get("shoppingGoodsList")).get(0).get("memoFlag");
			assertEquals("C".equals(c) ? Boolean.TRUE : null, flag, body);
		}
	}

	/** pfs.htmldataConf: an active conf of an active html data source is saved, listed, and loaded
	 * into the cache with its source (pfs.htmldata.queryLoadCache) */
	@Test
	void htmlDataConfsAreSavedAndLoaded() throws Exception {
		call("pfs.htmldata.saveHtmldata", "pfsHtmldataDomain", bean("htmldataCode", tenant, "dataState", 1, "tenantCode", tenant));
		String code = call("pfs.htmldataConf.saveHtmldataConf", "pfsHtmldataConfDomain",
				bean("htmldataCode", tenant, "htmldataConfPro", "${pfsHtmlcont.htmldataCode}", "dataState", 1, "tenantCode", tenant));
		List<Map<String, Object>> confs = list(call("pfs.htmldataConf.queryHtmldataConfPage", "map", bean("tenantCode", tenant)));
		assertEquals(code, confs.get(0).get("htmldataConfCode"));
		assertEquals("", call("pfs.htmldata.queryLoadCache"));
		String body = call("pfs.htmldataConf.saveHtmldataConf", "pfsHtmldataConfDomain", bean("tenantCode", tenant));
		assertEquals("HtmldataCode为空;", error(body).get("subMsg"), body);
	}
}
