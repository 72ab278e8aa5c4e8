/*
 * Exercises the portal pages with both page renders and JSON saves, checking saved rows back
 * through the cms services. Setup saves one permission list row per page under the tag's
 * permission code, reloads, then logs in, so every request runs with those actions granted.
 * Adverts, links and sites are posted as multipart forms with an empty file field, and the other
 * forms as plain posts. Each test keys its rows by the tag, and the other-tenant test shows edits,
 * state changes and deletes by id leaving a foreign advert as it was.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * 044_portal's content portal pages (/web/cms/*) on the cms.* services: adverts and links with their
 * release pages, templates and pages, html tags, documents and sites, for a signed-in user with the
 * pages' permissions.
 */
class WebPortalPagesTest extends WebPagesCall {

	/**
	 * A fresh suffix per test instance, so the permission code and all saved names differ between
	 * tests and runs.
	 */
	private final String tag = "C" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// Unlike the other page tests, permit gets no URL patterns here; the loop below saves them
		// page by page.
		permit(tag, "portal pages");
		for (String page : new String[] { "adver", "adverrelease", "link", "linkrelease", "mmodel", "model", "htmltag", "doclist", "release", "tginfo" })
			call("up.permis.savePermissionList", "upPermissionListDomainBean",
					bean("permissionCode", tag, "permissionListName", page, "permissionListAction", "/web/cms/" + page + "/*",
							"permissionListMethod", "*", "permissionListSort", 1, "appmanageIcode", "laser", "tenantCode", "00000000"));
		// The reload must report success before login.
		assertEquals(true, reload().get("success"));
		login(tag, tag);
	}

	/** a form with the file field the advert, link and site saves require (left empty) */
	private Map<String, Object> sendWithFile(String url, String... params) throws Exception {
		// The empty MockMultipartFile satisfies the file field; signed also gets the url, body
		// adds the name/value pairs, and the answer is parsed into a map.
		return map(body(signed(multipart(url).file(new MockMultipartFile("file", new byte[0])), url), params));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> advert(String name) throws Exception {
		// Looks the advert up by exact name in the tenant; get(0) throws if the query returned no
		// row.
		Map<String, Object> page = map(call("cms.advertise.queryadvertisePage", "map", bean("advertiseName", name, "tenantCode", "00000000")));
		return ((List<Map<String, Object>>) page.get("list")).get(0);
	}

	@Test
	void advertsAndLinksSavedListedAndEdited() throws Exception {
		// Two adverts are saved so the list check can require both names.
		for (String name : new String[] { "Ad1 " + tag, "Ad2 " + tag })
			assertEquals(true, sendWithFile("/web/cms/adver/addSave.json", "advertiseName", name, "advertisePlace", "top", "advertiseUrl", "http://a.local/").get("success"));
		// Links are saved through their own page but with the same advertiseName and advertiseUrl
		// fields as adverts.
		assertEquals(true, sendWithFile("/web/cms/link/addSave.json", "advertiseName", "Link " + tag, "advertiseUrl", "http://l.local/").get("success"));
		// adverts (kind 0) and links (kind 1) have their own lists
		String adverts = page("/web/cms/adver/list");
		assertTrue(adverts.contains("Ad1 " + tag) && adverts.contains("Ad2 " + tag), adverts);
		assertFalse(adverts.contains("Link " + tag), adverts);
		assertTrue(page("/web/cms/link/list").contains("Link " + tag));
		Map<String, Object> ad = advert("Ad1 " + tag);
		// The saved advert carries the signed-in user's code, which equals the tag.
		assertEquals(tag, ad.get("userCode"));
		String id = String.valueOf(ad.get("advertiseId"));
		// The edit page is opened by advertiseCode, while editSave below takes the numeric
		// advertiseId.
		assertTrue(page("/web/cms/adver/edit?advertiseCode=" + ad.get("advertiseCode")).contains("value=\"Ad1 " + tag + "\""));
		// Renames Ad1 to Ad1x; the release check below then looks for the new name.
		assertEquals(true, sendWithFile("/web/cms/adver/editSave.json", "advertiseId", id, "advertiseName", "Ad1x " + tag).get("success"));
		// the release page lists state 1 only
		assertFalse(page("/web/cms/adverrelease/list").contains("Ad1x " + tag));
		// A delete with no advertiseId answers the string null as its msg rather than success.
		assertEquals("null", send("/web/cms/adver/delSave.json").get("msg"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void advertsOfAnotherTenantAreNeitherChangedNorDeleted() throws Exception {
		// The advert is saved straight through the service on tenant T plus the tag, away from the
		// tenant the pages work on.
		call("cms.advertise.saveadvertise", "cmsAdvertiseDomain", bean("advertiseName", "Other " + tag, "tenantCode", "T" + tag));
		Map<String, Object> page = map(call("cms.advertise.queryadvertisePage", "map", bean("advertiseName", "Other " + tag, "tenantCode", "T" + tag)));
		String id = String.valueOf(((List<Map<String, Object>>) page.get("list")).get(0).get("advertiseId"));
		// Delete, state change and edit by that id each answer msg null instead of success.
		assertEquals("null", send("/web/cms/adver/delSave.json", "advertiseId", id).get("msg"));
		assertEquals("null", send("/web/cms/adver/stateSave.json", "advertiseId", id, "dataState", "1", "oldDataState", "0").get("msg"));
		assertEquals("null", sendWithFile("/web/cms/adver/editSave.json", "advertiseId", id, "advertiseName", "Taken " + tag).get("msg"));
		// Reading it back through the service shows its name and its data state 0 unchanged by the
		// three posts.
		Map<String, Object> kept = map(call("cms.advertise.getadvertise", "advertiseId", id));
		assertEquals("Other " + tag, kept.get("advertiseName"));
		assertEquals(0, kept.get("dataState"));
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String url, String... params) throws Exception {
		Map<String, Object> result = send(url, params);
		// List answers carry their rows under rows or under list; rows wins when both keys are
		// present.
		return (List<Map<String, Object>>) (result.containsKey("rows") ? result.get("rows") : result.get("list"));
	}

	@Test
	void templatesPagesTagsAndDocuments() throws Exception {
		assertEquals(true, send("/web/cms/mmodel/addSave.json", "mmodelCode", "M" + tag, "mmodelName", "Tpl " + tag, "appmanageIcode", "shop",
				"tenantCode", "00000000").get("success"));
		// The template is found again by its code, and its id drives the edit page and the delete
		// below.
		List<Map<String, Object>> templates = rows("/web/cms/mmodel/listQuery.json", "mmodelCode", "M" + tag);
		assertEquals("M" + tag, templates.get(0).get("mmodelCode"));
		String mmodelId = String.valueOf(templates.get(0).get("mmodelId"));
		assertTrue(page("/web/cms/mmodel/edit?mmodelId=" + mmodelId).contains("value=\"M" + tag + "\""));
		// a page is saved on its template
		assertEquals(true, send("/web/cms/model/addSave.json", "mmodelCode", "M" + tag, "modelCode", "P" + tag).get("success"));
		// The page is looked up by its own code after being saved on the template code.
		Map<String, Object> model = rows("/web/cms/model/listQuery.json", "modelCode", "P" + tag).get(0);
		assertTrue(page("/web/cms/model/view?modelId=" + model.get("modelId")).contains("P" + tag));
		assertEquals(true, send("/web/cms/htmltag/addSave.json", "htmltagCode", "H" + tag, "htmltagName", "Tag " + tag).get("success"));
		Map<String, Object> htmltag = rows("/web/cms/htmltag/listQuery.json", "htmltagCode", "H" + tag).get(0);
		// Moves the tag from state 0 to 1, and the list query then shows dataState 1.
		assertEquals(true, send("/web/cms/htmltag/stateSave.json", "htmltagId", String.valueOf(htmltag.get("htmltagId")), "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals(1, rows("/web/cms/htmltag/listQuery.json", "htmltagCode", "H" + tag).get(0).get("dataState"));
		// the document form has no menu code (DoclistBean's menuCode is not the service's tginfoMenuCode)
		assertEquals("菜单代码为空;", send("/web/cms/doclist/addSave.json", "doclistCode", "D" + tag, "doclistTitle", "Doc " + tag, "menuCode", "m1").get("msg"));
		// Because the form's menuCode is refused, the document is saved directly with
		// tginfoMenuCode so the release view can be opened.
		call("cms.doclist.saveDoclist", "cmsDoclistDomainBean", bean("doclistCode", "D" + tag, "doclistTitle", "Doc " + tag, "tginfoMenuCode", "m1",
				"tenantCode", "00000000"));
		Map<String, Object> doc = rows("/web/cms/doclist/listQuery.json", "doclistCode", "D" + tag).get(0);
		assertTrue(page("/web/cms/release/view?doclistId=" + doc.get("doclistId")).contains("Doc " + tag));
		// Deleting the template by id empties its list query; a delete with no id answers msg
		// null.
		assertEquals(true, send("/web/cms/mmodel/delSave.json", "mmodelId", mmodelId).get("success"));
		assertTrue(rows("/web/cms/mmodel/listQuery.json", "mmodelCode", "M" + tag).isEmpty());
		assertEquals("null", send("/web/cms/mmodel/delSave.json").get("msg"));
	}

	@Test
	void sitesSavedListedAndStateChanged() throws Exception {
		// the site wants its environment and addresses
		assertTrue(String.valueOf(sendWithFile("/web/cms/tginfo/addSave.json", "tginfoCode", "S" + tag, "tginfoName", "Site " + tag, "appmanageIcode", "shop")
				.get("msg")).contains("OauthEnvCode为空"));
		// The same post passes once oauthEnvCode and both site addresses are added.
		Map<String, Object> saved = sendWithFile("/web/cms/tginfo/addSave.json", "tginfoCode", "S" + tag, "tginfoName", "Site " + tag, "appmanageIcode", "shop",
				"oauthEnvCode", "env", "tginfoCompanyurl", "http://c.local/", "tginfoExchangeurl", "http://e.local/");
		assertEquals(true, saved.get("success"), String.valueOf(saved));
		String list = page("/web/cms/tginfo/list");
		assertTrue(list.contains("Site " + tag), list);
		@SuppressWarnings("unchecked")
		Map<String, Object> site = ((List<Map<String, Object>>) map(call("cms.tginfo.queryTginfoPage", "map", bean("tginfoCode", "S" + tag))).get("list")).get(0);
		String id = String.valueOf(site.get("tginfoId"));
		assertTrue(page("/web/cms/tginfo/addEdit?tginfoId=" + id).contains("value=\"Site " + tag + "\""));
		// A state change from 0 to 1 succeeds with oldDataState given; the same post without
		// oldDataState answers msg null.
		assertEquals(true, send("/web/cms/tginfo/stateSave.json", "tginfoId", id, "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals("null", send("/web/cms/tginfo/stateSave.json", "tginfoId", id, "dataState", "1").get("msg"));
		// After the delete the list page no longer shows the site name.
		assertEquals(true, send("/web/cms/tginfo/delSave.json", "tginfoId", id).get("success"));
		assertFalse(page("/web/cms/tginfo/list").contains("Site " + tag));
	}
}
