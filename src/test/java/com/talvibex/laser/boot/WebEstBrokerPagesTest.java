/*
 * Drives the broker pages through WebPagesCall. Tests seed project releases, files, brokers,
 * commissions and reports with call(...), then fetch pages with page, open, send or sendRaw and
 * check the HTML text or the JSON answer. permissionsAndSession grants the test's paths to a fresh
 * tag, reloads the permissions, signs in, and sets the session user's name, id, role code and
 * appmanageIcode. Several tests save pairs of records that differ only in a tenant code, and check
 * that the pages act on one record and refuse or hide the other.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.service.suppercore.point.ServletMain;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The broker pages: 026_devbroker's project releases (/web/broker/project, pt.project.*ProjectRelation*)
 * and brokers (/web/devbroker/member, mm.merber.queryMbuserPage, est.estate commissions); 029_estbroker's app pages
 * (/web/estbroker/index, commission, report, usercenter) behind 029's PermissInterceptor. The signed-in user is the UserSession
 * the login stores.
 */
class WebEstBrokerPagesTest extends WebPagesCall {

	/**
	 * A new test instance is built per method, so every test gets its own tag.
	 */
	private final String tag = "E" + System.nanoTime();

	/**
	 * Kept so tests can change the signed-in user after login. The commission test sets a phone
	 * and real name on it between two requests, and the second request is no longer redirected.
	 */
	private UserSession user;

	@BeforeEach
	void permissionsAndSession() throws Exception {
		permit(tag, "broker pages", "/web/broker/project/release/*", "/web/devbroker/member/*", "/web/estbroker/index/*",
				"/web/estbroker/commission/*", "/web/estbroker/commission/query", "/web/estbroker/usercenter/*", "/web/estbroker/report/*");
		assertEquals(true, reload().get("success"));
		user = login(tag, tag);
		// n+tag is also the mbuserName given to another member in the profile test, where it is
		// sent as an already-taken phone.
		user.setUserName("n" + tag);
		user.setUserId(-1);
		user.setRoleCode("R" + tag);
		user.setAppmanageIcode("laser");
	}

	private Map<String, Object> relation(String code, String tenantCode) throws Exception {
		// Reads a release by code and tenant; used to check its state and name after the pages
		// acted on it.
		return map(call("pt.project.getProjectRelationByCode", "param", bean("relationCode", code, "tenantCode", tenantCode)));
	}

	@Test
	void releasedProjectListedShownAndStopped() throws Exception {
		// The save answers with the new relation's code, which the list must then contain.
		String code = call("pt.project.saveProjectRelation", "ptProjectRelationDomain", bean("relationName", "R" + tag,
				"relationBillno", "P" + tag, "relationTenantCode", "00000000", "tenantCode", "10000002", "commission", "3", "commissionType", 1));
		assertTrue(page("/web/broker/project/release/list?relationName=R" + tag).contains(code));
		assertFalse(page("/web/broker/project/release/details?tenantCode=10000002&relationCode=" + code).contains("未获取到项目信息"));
		assertTrue(page("/web/broker/project/release/details?tenantCode=10000002&relationCode=X" + tag).contains("未获取到项目信息"));
		Object id = relation(code, "10000002").get("relationId");
		// Stopping moves the state from oldDataState 0 to dataState 1; the release read back shows
		// 1.
		assertEquals(true, map(page("/web/broker/project/release/stop.json?oldDataState=0&dataState=1&relationId=" + id)).get("success"));
		assertEquals(1, relation(code, "10000002").get("dataState"));
		// Without the two states the stop request gets the update-failure message.
		assertEquals("更新失败", map(page("/web/broker/project/release/stop.json?relationId=" + id)).get("msg"));
	}

	@Test
	void releaseEditedOnlyByItsCompany() throws Exception {
		// own and other differ only in relationTenantCode. Only own accepts the rename; other
		// keeps its old name and the page shows the failure.
		String own = call("pt.project.saveProjectRelation", "ptProjectRelationDomain", bean("relationName", "R" + tag, "relationBillno", "P" + tag,
				"relationTenantCode", "00000000", "tenantCode", "10000002", "commission", "3", "commissionType", 1));
		String other = call("pt.project.saveProjectRelation", "ptProjectRelationDomain", bean("relationName", "R" + tag, "relationBillno", "P" + tag,
				"relationTenantCode", "T" + tag, "tenantCode", "10000002", "commission", "3", "commissionType", 1));
		// The page's answer is not checked here; the rename is checked by reading the release
		// back.
		sendRaw("/web/broker/project/release/editor", "relationCode", own, "relationName", "New" + tag);
		assertEquals("New" + tag, relation(own, "10000002").get("relationName"));
		assertTrue(sendRaw("/web/broker/project/release/editor", "relationCode", other, "relationName", "New" + tag).contains("更新失败"));
		assertEquals("R" + tag, relation(other, "10000002").get("relationName"));
	}

	@Test
	void releaseListedAndStoppedOnlyByItsCompany() throws Exception {
		String other = call("pt.project.saveProjectRelation", "ptProjectRelationDomain", bean("relationName", "R" + tag, "relationBillno", "P" + tag,
				"relationTenantCode", "T" + tag, "tenantCode", "10000002", "commission", "3", "commissionType", 1));
		// The release of tenant T+tag is left out of the list. Stopping it fails, and its state
		// stays 0.
		assertFalse(page("/web/broker/project/release/list?relationName=R" + tag).contains(other));
		Object id = relation(other, "10000002").get("relationId");
		assertEquals("更新失败", map(page("/web/broker/project/release/stop.json?oldDataState=0&dataState=1&relationId=" + id)).get("msg"));
		assertEquals(0, relation(other, "10000002").get("dataState"));
	}

	@Test
	void releaseFileDeletedOnlyAmongThePagesOwnFiles() throws Exception {
		// Files with the same owner and sort are saved in two tenants. Deleting in 00000000
		// succeeds, while the same request for 10000002 answers file-not-found and that file is
		// still found by its code.
		for (String t : new String[] { "00000000", "10000002" })
			call("fm.file.saveFile", "fmFileDomainBean", bean("fileCode", "F" + t + tag, "fileType", "jpg", "fileSort", "FILE_01",
					"fileOwner", "R" + tag, "tenantCode", t), "fileBeanList", "[]");
		String del = "/web/broker/project/release/delFile.json?tenantCode=";
		assertEquals(true, map(page(del + "00000000&fileCode=F00000000" + tag)).get("success"));
		assertEquals("未找到文件", map(page(del + "10000002&fileCode=F10000002" + tag)).get("msg"));
		assertEquals("F10000002" + tag, map(call("fm.file.getFileByCode", "tenantCode", "10000002", "fileCode", "F10000002" + tag)).get("fileCode"));
	}

	@Test
	void brokersListedWithTheirCommission() throws Exception {
		// The broker's mbuserCode is also the commission's userCode, which ties the 12.5 amount to
		// the broker on the details page.
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserCode", "K" + tag, "mbuserName", "k" + tag, "roleCode", "BK00001",
				"merberCode", "K" + tag, "tenantCode", "10000002"));
		call("est.estate.saveCommission", "estCommissionDomain", bean("userCode", "K" + tag, "commissionAmount", 12.5, "tenantCode", "10000002"));
		assertTrue(page("/web/devbroker/member/list?mbuserName=k" + tag).contains("k" + tag));
		assertTrue(page("/web/devbroker/member/details?tenantCode=10000002&mbuserCode=K" + tag).contains("12.5"));
	}

	@Test
	void brokerAppPagesAskForPhoneAndRealNameFirst() throws Exception {
		// The commission is saved for the signed-in user's code, so the commission page shows 7.25
		// once it stops redirecting.
		call("est.estate.saveCommission", "estCommissionDomain", bean("userCode", tag, "commissionAmount", 7.25, "tenantCode", "00000000"));
		// With no phone or real name in the session, the commission page redirects to the profile
		// page and passes its own path as nextRedirect. That profile page echoes whatever next
		// target it is given.
		assertEquals("http://localhost/web/estbroker/usercenter/redirect_perfectinfo_h5?nextRedirect=/web/estbroker/commission/query",
				open("/web/estbroker/commission/query").getRedirectedUrl());
		assertTrue(page("/web/estbroker/usercenter/redirect_perfectinfo_h5?nextRedirect=x" + tag).contains("next x" + tag));
		user.setUserPhone("139" + tag.substring(tag.length() - 8));
		user.setUserRelname("Rel" + tag);
		// The same session now carries a phone and real name, so there is no redirect and the
		// commission is rendered.
		MockHttpServletResponse commission = open("/web/estbroker/commission/query");
		assertEquals(null, commission.getRedirectedUrl());
		assertTrue(commission.getContentAsString(StandardCharsets.UTF_8).contains("commission 7.25"));
	}

	/** a sms code of the business type for the host, as the pages' verification reads it */
	private String code(String busType, String host) throws Exception {
		// The code is created for the business type, the host and this app's name, and is taken
		// from the message field of the answer.
		return (String) map(call("rd.random.createRandom", "businessType", busType, "host", host, "proappCode", ServletMain.getAppName(),
				"tenantCode", "00000000")).get("message");
	}

	@Test
	void profileCompletedWithAShortPhoneAndARefusedSaveNotShownAsDone() throws Exception {
		String busType = "pi" + tag;
		// The business type's config is saved first so that createRandom can make six-character
		// codes for it.
		call("rd.randomConfig.saveRandomConfig", "rdRandomConfigDomain", bean("randomconfigCode", busType, "randomconfigBustype", busType,
				"randomconfigBusname", busType, "randomconfigHosttype", 2, "randomconfigGentype", 0, "randomconfigLength", 6, "randomconfigValid", 1,
				"randomconfigTime", 5, "randomconfigEncrypt", 0, "mnsconfigBustype", "sms-" + busType, "tenantCode", "00000000"));
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserCode", tag, "mbuserName", "m" + tag, "merberCode", tag, "tenantCode", "00000000"));
		// a phone already another member's login name: refused, and the page says so
		String taken = "n" + tag;
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserCode", "O" + tag, "mbuserName", taken, "merberCode", "O" + tag, "tenantCode", "00000000"));
		// Each save asks code(...) for a fresh code, with its own phone as the host.
		assertEquals(false, send("/web/estbroker/usercenter/perfectinfo.json", "userPhone", taken, "userRelname", "Rel" + tag,
				"businessType", busType, "verCode", code(busType, taken)).get("success"));
		// a phone of five digits: saved, its password the whole phone
		String shortPhone = tag.substring(tag.length() - 5);
		Map<String, Object> done = send("/web/estbroker/usercenter/perfectinfo.json", "userPhone", shortPhone, "userRelname", "Rel" + tag,
				"businessType", busType, "verCode", code(busType, shortPhone));
		assertEquals(true, done.get("success"), String.valueOf(done));
		// The member found by the short phone now has that phone as its mbuserName.
		assertEquals(shortPhone, map(call("mm.merber.getMbuserByUserPhone", "mbuserPhone", shortPhone, "tenantCode", "00000000")).get("mbuserName"));
	}

	@Test
	void reportDetailsShownOnlyToItsBroker() throws Exception {
		// A phone and real name are set on the session, as in the commission test, before the
		// report page is opened.
		user.setUserPhone("136" + tag.substring(tag.length() - 8));
		user.setUserRelname("Rel" + tag);
		// One report belongs to the tag's user and one to other+tag; the details page shows only
		// the first.
		for (String owner : new String[] { tag, "other" + tag })
			call("est.estate.saveReport", "estReportDomain", bean("reportCode", "RC" + owner, "memberName", "Buyer " + tag, "projectCode",
					"P" + tag, "userCode", owner, "dataState", 1, "tenantCode", "00000000"));
		assertTrue(page("/web/estbroker/report/details?reportCode=RC" + tag).contains("RC" + tag));
		assertFalse(page("/web/estbroker/report/details?reportCode=RCother" + tag).contains("RCother" + tag));
	}

	@Test
	@SuppressWarnings("unchecked")
	void brokerAppListsReleasesAndKeepsTheUsersName() throws Exception {
		user.setUserPhone("137" + tag.substring(tag.length() - 8));
		user.setUserRelname("Rel" + tag);
		// The release carries areaCode A+tag, and getProductList filtered by that area lists it
		// with its relationName as projectName.
		call("pt.project.saveProjectRelation", "ptProjectRelationDomain", bean("relationName", "Q" + tag, "relationBillno", "P" + tag,
				"relationTenantCode", "00000000", "tenantCode", "00000000", "areaCode", "A" + tag, "commission", "2", "commissionType", 1));
		List<Map<String, Object>> projects = (List<Map<String, Object>>) ((Map<String, Object>) send("/web/estbroker/index/getProductList.json",
				"areaCode", "A" + tag).get("dataObj")).get("list");
		assertEquals("Q" + tag, projects.get(0).get("projectName"));
		// The member's real name is what the user center page reports as userRelname.
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserCode", tag, "mbuserName", "m" + tag, "mbuserRelname", "Rel" + tag,
				"merberCode", tag, "tenantCode", "00000000"));
		assertEquals("Rel" + tag, ((Map<String, Object>) send("/web/estbroker/usercenter/page.json").get("dataObj")).get("userRelname"));
		// A missing name and an unchanged name each get their own error message. Only a new name
		// succeeds, and the page then shows it.
		assertEquals("请输入用户名", send("/web/estbroker/usercenter/updateUserRelname.json").get("msg"));
		assertEquals("请输入新的姓名", send("/web/estbroker/usercenter/updateUserRelname.json", "userRelname", "Rel" + tag).get("msg"));
		assertEquals(true, send("/web/estbroker/usercenter/updateUserRelname.json", "userRelname", "New" + tag).get("success"));
		assertEquals("New" + tag, ((Map<String, Object>) send("/web/estbroker/usercenter/page.json").get("dataObj")).get("userRelname"));
	}
}
