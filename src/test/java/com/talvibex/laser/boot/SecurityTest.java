/*
 * Calls the sm.security and mu.manager jobs through the router and checks both the stored rows and
 * the router's own caches. Api limits go to the remote SmApilimit-pro value; black ips, parameter
 * checks and security lists go to LocalCache maps, as their state changes or saves happen. The
 * second half covers the rules the jobs enforce. Saves report each missing required field. A state
 * change or delete must match an existing row, a state change must also match its old state, and
 * sign-in checks refuse a wrong or missing password and a restricted manager. Each test keys its
 * rows by the instance's tag.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.tool.util.MD5Util;

/**
 * Api security (487_security: api limits, parameter control and allotment, parameter checks, black
 * ips, api rights, security lists and their logs) and managers (367_manager: managers, their
 * details and login info) through the router. Every test works on values of its own, so runs on the
 * same database don't meet.
 */
class SecurityTest extends BeanCall {

	/**
	 * A new instance per test method gives each test its own nanoTime tag, used as api suffix, app
	 * code, tenant and manager name.
	 */
	private final String tag = "t" + System.nanoTime();

	// ---- the services' jobs ----

	@Test
	void apiLimitIsActivatedIntoTheRoutersCache() throws Exception {
		String api = "sm.security." + tag;
		// The save returns the new row's id, which the state change and read below use.
		String id = call("sm.security.saveApilimit", "smApilimitDomain",
				bean("appapiCode", api, "appapiVersion", "1.0", "apilimitType", "num", "apilimitUtype", 1));
		// Activation is a 0 to 1 move that needs the old state to match.
		call("sm.security.updateApilimitState", "apilimitId", id, "dataState", "1", "oldDataState", "0");
		Map<String, Object> limit = map(call("sm.security.getApilimit", "apilimitId", id));
		assertEquals(1, limit.get("dataState"));
		// The saved limit gets an eight-digit generated code.
		assertTrue(String.valueOf(limit.get("apilimitCode")).matches("\\d{8}"), limit.toString());
		// Once active, the remote SmApilimit-pro value holds the api code followed by "-1" as a
		// quoted string.
		assertTrue(DisUtil.getRemot("SmApilimit-pro").contains("\"" + api + "-1\""));
	}

	@Test
	void parameterControlAndAllotment() throws Exception {
		String con = call("sm.security.saveApiparamCon", "smApiparamConDomain", bean("appmanageIcode", tag,
				"appapiCode", "mu.manager.getMuser", "appapiVersion", "1.0", "paramName", "muserId", "conType", "1", "conUtype", 1));
		// The control reads back with the parameter name it was saved with.
		assertEquals("muserId", map(call("sm.security.getApiparamCon", "apiparamConId", con)).get("paramName"));
		// an allotment is active as soon as it is saved
		String allot = call("sm.security.saveApiparamAllot", "smApiparamAllotDomain",
				bean("appmanageAppkey", tag, "userCode", "u1", "conType", "1", "allotValue", "5", "allotUtype", 1));
		// The value changes from 5 to 7 without a separate activation; the list below shows state
		// 1 and value 7.
		call("sm.security.updateApiparamAllotValue", "apiparamAllotId", allot, "allotValue", "7");
		Map<String, Object> row = list(call("sm.security.queryApiparamAllotList", "map", bean("appmanageAppkey", tag))).get(0);
		assertEquals(1, row.get("dataState"));
		assertEquals("7", row.get("allotValue"));
	}

	@Test
	void blackIpReachesTheRoutersBlacklistAndLeavesIt() throws Exception {
		String ip = "10." + (System.nanoTime() % 250) + ".0." + (System.nanoTime() % 250), ip2 = ip.replace(".0.", ".1.");
		// Saved without a state change, so it isn't in the blacklist map yet.
		call("sm.security.saveSmBlackip", "smBlackipDomain", bean("blackipIp", ip, "appmanageIcode", tag));
		Object id = list(call("sm.security.querySmBlackipList", "map", bean("appmanageIcode", tag))).get(0).get("blackipId");
		call("sm.security.updateBlackipState", "blackipId", String.valueOf(id), "dataState", "1", "oldDataState", "0");
		// The router's blacklist map is keyed by the ip itself once the row is switched on.
		assertEquals(ip, LocalCache.getBlackipMap().get(ip).getBlackipIp());
		// a second one switched on at once joins the first
		call("sm.security.saveSmBlackip", "smBlackipDomain", bean("blackipIp", ip2, "appmanageIcode", tag + "2"));
		Object id2 = list(call("sm.security.querySmBlackipList", "map", bean("appmanageIcode", tag + "2"))).get(0).get("blackipId");
		call("sm.security.updateBlackipState", "blackipId", String.valueOf(id2), "dataState", "1", "oldDataState", "0");
		assertEquals(ip2, LocalCache.getBlackipMap().get(ip2).getBlackipIp());
		// Switching on the second ip leaves the first one's entry in place.
		assertEquals(ip, LocalCache.getBlackipMap().get(ip).getBlackipIp());
		// a deleted one leaves the list as one switched off does
		call("sm.security.deleteSmBlackipById", "blackipId", String.valueOf(id2));
		// Deleting an active ip removes its entry from the map.
		assertNull(LocalCache.getBlackipMap().get(ip2));
		call("sm.security.updateBlackipState", "blackipId", String.valueOf(id), "dataState", "0", "oldDataState", "1");
		// Switching the first one back 1 to 0 removes its entry too.
		assertNull(LocalCache.getBlackipMap().get(ip));
	}

	@Test
	void parameterCheckIsNumberedAndCachedByTypeAndCode() throws Exception {
		call("sm.security.saveParamVerify", "smParamVerifyDomain",
				bean("paramVerifyName", "goodsNum", "paramVerifyType", 1, "conType", tag));
		Map<String, Object> row = list(call("sm.security.queryParamVerifyList", "map", bean("conType", tag))).get(0);
		call("sm.security.updateParamVerifyState", "paramVerifyId", String.valueOf(row.get("paramVerifyId")),
				"dataState", "1", "oldDataState", "0");
		// The cached entry is keyed by the check's conType, a dash and its generated code.
		assertNotNull(LocalCache.getParamVerifyMap().get(tag + "-" + row.get("paramVerifyCode")));
	}

	@Test
	void apiRightsOfAnAppAndOfItsType() throws Exception {
		// Object type 0 gives the right to the app coded tag.
		call("sm.security.saveSecapi", "smSecapiDomain", bean("secapiOcode", tag, "secapiOtype", 0, "secapiUtype", 1,
				"appapiCode", "mu.manager.saveMuser", "appapiVersion", "1.0"));
		// Object type 3 gives the right to tag+"T", passed below as the app type.
		call("sm.security.saveSecapi", "smSecapiDomain", bean("secapiOcode", tag + "T", "secapiOtype", 3, "secapiUtype", 1,
				"appapiCode", "mu.manager.getMuser", "appapiVersion", "1.0"));
		// Asks with the app code and the app type together, so the rights saved under each come
		// back: 2 rows.
		String both = call("sm.security.querySecapiByType", "appmanageIncode", tag, "appmanageApptype", tag + "T",
				"appmanageUtype", "1");
		assertEquals(2, list(both).size(), both);
		// the app page holds the rights given to apps (object type 0) only
		List<Map<String, Object>> app = list(call("sm.security.queryAppSecapiPage", "map", bean("secapiUtype", 1)));
		assertTrue(app.stream().anyMatch(r -> tag.equals(r.get("secapiOcode"))));
		assertFalse(app.stream().anyMatch(r -> (tag + "T").equals(r.get("secapiOcode"))));
	}

	@Test
	void securityListIsLoggedCachedAndDeletedInBatch() throws Exception {
		// Two lists for the same object differ only in utype 0 and 1; cacheFlag "1" also puts them
		// into LocalCache. The response is a JSON list of the new ids.
		String ids = call("sm.security.saveSeclistLot", "smSeclistDomainList",
				java.util.Arrays.asList(bean("seclistOtype", 0, "seclistOcode", tag, "seclistUtype", 0, "seclistType", 1, "seclistProxy", "ALL"),
						bean("seclistOtype", 0, "seclistOcode", tag, "seclistUtype", 1, "seclistType", 1, "seclistProxy", "ALL")),
				"cacheFlag", "1");
		String first = String.valueOf(((List<?>) read(ids)).get(0));
		// Sets the outer values pub and pri and value k1 on the first list.
		call("sm.security.updateSeclistMes", "seclistId", first, "seclistOvalue1", "pub", "seclistOvalue2", "pri",
				"seclistValue1", "k1");
		assertEquals("pub", map(call("sm.security.getSeclist", "seclistId", first)).get("seclistOvalue1"));
		// each save writes a log of what was saved
		Map<String, Object> log = list(call("sm.security.querySeclogPage", "map", bean("seclistId", first))).get(0);
		// The save log's new content text carries the object code as Ocode:tag.
		assertTrue(String.valueOf(log.get("seclogNewcontent")).contains("Ocode:" + tag), log.toString());
		// The cache key is built from proxy, object type, utype and object code, followed by
		// "-null".
		assertTrue(LocalCache.getSeclistMap().containsKey("ALL-0-0-" + tag + "-null"));
		// Deletes by object type, code, list type and utype 0, so only the utype 0 list goes.
		call("sm.security.deleteSeclistBatch", "seclistOtype", "0", "seclistOcode", tag, "seclistType", "1", "seclistUtype", "0");
		// The utype 1 list stays, so one row is left for the code.
		assertEquals(1, list(call("sm.security.querySeclistPage", "map", bean("seclistOcode", tag))).size());
		// The key stays in the cache but with an empty list after the delete.
		assertTrue(LocalCache.getSeclistMap().get("ALL-0-0-" + tag + "-null").isEmpty());
	}

	@Test
	void checkLogsOfBothEnvironments() throws Exception {
		call("sm.security.saveSecclog", "smSecclog", bean("appmanageIcode", tag, "secclogIp", "10.0.0.7", "secclogType", "black"));
		call("sm.security.saveSecclogTest", "smSecclogTest", bean("appmanageIcode", tag, "secclogIp", "10.0.0.8"));
		call("sm.security.saveSeclog", "smSeclogDomain", bean("seclistId", 0, "seclogType", "1", "tenantCode", tag));
		assertEquals("black", list(call("sm.security.querySecclogPage", "map", bean("appmanageIcode", tag))).get(0).get("secclogType"));
		assertEquals("10.0.0.8", list(call("sm.security.querySecclogTestPage", "map", bean("appmanageIcode", tag))).get(0).get("secclogIp"));
		// Only the log saved with tenantCode tag matches, so exactly one row.
		assertEquals(1, list(call("sm.security.querySeclogPage", "map", bean("tenantCode", tag))).size());
	}

	@Test
	void managerSignsInWithItsSaltedPassword() throws Exception {
		// The stored password is the salted MD5 of s3cret, while the check below is sent the plain
		// text.
		call("mu.manager.saveMuser", "muMuserDomainBean",
				bean("userName", tag, "userPwsswd", MD5Util.saltMD5("s3cret"), "tenantCode", tag));
		Map<String, Object> user = map(call("mu.manager.queryMuMuserByName", "map", bean("userName", tag, "tenantCode", tag)));
		// The saved manager gets an eight-digit generated user code.
		assertTrue(String.valueOf(user.get("userCode")).matches("\\d{8}"), user.toString());
		// isValid "1" checks by user name and password; a match gives flag true and the manager's
		// code.
		Map<String, Object> ok = map(call("mu.manager.queryMuMuserCheck", "userName", tag, "password", "s3cret",
				"appmanageIcode", "000", "tenantCode", tag, "isValid", "1"));
		assertEquals(true, ok.get("flag"));
		assertEquals(user.get("userCode"), ok.get("userCode"));
		call("mu.manager.saveMuserinfo", "muMuserinfoDomainBean",
				bean("userCode", user.get("userCode"), "userinfoCompname", "Laser " + tag, "tenantCode", tag));
		// The detail row is tied to the manager by its user code.
		assertEquals(1, list(call("mu.manager.queryMuMuserinfoList", "map", bean("userCode", user.get("userCode")))).size());
	}

	@Test
	void loginInfoOfTodayByUserAndApp() throws Exception {
		// The login record is saved with one error for user code tag and app 000.
		call("mu.manager.saveMuserlogininfo", "muMuserlogininfoDomainBean",
				bean("userCode", tag, "userName", "ops", "appmanageIcode", "000", "loginIp", "127.0.0.1", "errorNum", 1));
		Map<String, Object> info = map(call("mu.manager.getMuserlogininfoByUserCode", "userCode", tag, "appmanageIcode", "000"));
		// The update finds the record by its id and sets locked 1 and five errors.
		call("mu.manager.updateMuserlogininfo", "muMuserlogininfoDomainBean",
				bean("userlogininfoId", info.get("userlogininfoId"), "locked", 1, "errorNum", 5));
		Map<String, Object> locked = list(call("mu.manager.queryMuserlogininfoPage", "map", bean("userCode", tag))).get(0);
		assertEquals(1, locked.get("locked"));
		assertEquals(5, locked.get("errorNum"));
	}

	// ---- rules the jobs rest on ----

	@Test
	void requiredFieldsAreRefused() throws Exception {
		// Each refusal lists the missing field by name followed by the same marker and a
		// semicolon.
		assertEquals("AppapiCode为空;", subMsg(call("sm.security.saveApilimit", "smApilimitDomain", bean("appapiCode", ""))));
		assertEquals("BlackipIp为空;", subMsg(call("sm.security.saveSmBlackip", "smBlackipDomain", bean("blackipIp", ""))));
		assertEquals("ParamName为空;", subMsg(call("sm.security.saveApiparamCon", "smApiparamConDomain", bean("appapiCode", "x"))));
		assertEquals("AppmanageAppkey为空;", subMsg(call("sm.security.saveApiparamAllot", "smApiparamAllotDomain", bean("userCode", "u"))));
		assertEquals("UserName为空;", subMsg(call("mu.manager.saveMuser", "muMuserDomainBean", bean("userName", ""))));
		// With neither field given, both are reported in this order, each ending in a semicolon.
		assertEquals("UserinfoCompname为空;UserCode为空;", subMsg(call("mu.manager.saveMuserinfo", "muMuserinfoDomainBean", bean("memo", tag))));
	}

	@Test
	void stateChangesAndDeletesMeetExactlyOneRow() throws Exception {
		// Only the api code is given; the second 0 to 1 change below uses the id returned here.
		String id = call("sm.security.saveApilimit", "smApilimitDomain", bean("appapiCode", "sm.security." + tag));
		call("sm.security.updateApilimitState", "apilimitId", id, "dataState", "1", "oldDataState", "0");
		// the old state must match: a second 0 -> 1 finds no row
		assertEquals("sm.SECURITY.ApilimitServiceImpl.updateStateApilimitModel.null",
				subCode(call("sm.security.updateApilimitState", "apilimitId", id, "dataState", "1", "oldDataState", "0")));
		call("sm.security.deleteApilimit", "apilimitId", id);
		// The first delete removed the row, so the second finds none and fails with the .num sub
		// code.
		assertEquals("sm.SECURITY.ApilimitServiceImpl.deleteApilimitModel.num", subCode(call("sm.security.deleteApilimit", "apilimitId", id)));
		// Id -1 matches no list, so the update is refused for empty data.
		assertEquals("数据为空", subMsg(call("sm.security.updateSeclist", "smSeclistDomain", bean("seclistId", -1))));
		// Deleting a login record by id -1 meets no row and fails the same way.
		assertEquals("mu.MANAGER.MuserlogininfoServiceImpl.deleteMuserlogininfoModel.num",
				subCode(call("mu.manager.deleteMuserlogininfo", "userlogininfoId", "-1")));
	}

	@Test
	void signInRefusesWrongPasswordMissingPasswordAndRestrictedManagers() throws Exception {
		// Phone is 139 plus nanoTime modulo 10^8 padded to eight digits, for example 123456
		// becomes 13900123456, so 11 digits.
		String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
		call("mu.manager.saveMuser", "muMuserDomainBean",
				bean("userName", tag, "userPwsswd", MD5Util.saltMD5("s3cret"), "userPhone", phone, "tenantCode", tag));
		// This second manager is saved without a password.
		call("mu.manager.saveMuser", "muMuserDomainBean", bean("userName", tag + "b", "tenantCode", tag));
		// by phone ("2"), wrong password
		Map<String, Object> wrong = map(call("mu.manager.queryMuMuserCheck", "userName", phone, "password", "nope",
				"appmanageIcode", "000", "tenantCode", tag, "isValid", "2"));
		// isValid "2" looks the manager up by phone; the wrong password gives flag false with the
		// mismatch message.
		assertEquals(false, wrong.get("flag"));
		assertEquals("用户名或者密码不匹配！", wrong.get("msg"));
		// a manager without a stored password
		assertEquals("empty", map(call("mu.manager.queryMuMuserCheck", "userName", tag + "b", "password", "x",
				"appmanageIcode", "000", "tenantCode", tag, "isValid", "1")).get("msg"));
		// "3" skips the password, not the manager's state
		Object userId = map(call("mu.manager.queryMuMuserByName", "map", bean("userName", tag + "b", "tenantCode", tag))).get("userId");
		// State moves from 0 to -1 for the manager without password.
		call("mu.manager.updateMuserState", "userId", String.valueOf(userId), "dataState", "-1", "oldDataState", "0");
		Map<String, Object> restricted = map(call("mu.manager.queryMuMuserCheck", "userName", tag + "b", "password", "x",
				"appmanageIcode", "000", "tenantCode", tag, "isValid", "3"));
		// Even with isValid "3", state -1 gives flag false and the restricted-login message.
		assertEquals(false, restricted.get("flag"));
		assertEquals("用户登录被限制,请联系管理员!", restricted.get("msg"));
	}
}
