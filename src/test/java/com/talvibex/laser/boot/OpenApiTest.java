package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Issue 32: 391_openapi's member tags (a brand's channel found by name in dis_channel, label types
 * and labels in um_label_type/um_label, a member's labels in um_userinfo_label), members by card
 * date (um_userinfo) and the video account callback, through the router.
 */
class OpenApiTest extends RouterCall {

	@Autowired
	JdbcTemplate jdbc;

	/** a resStream api: the JSON is the request's body */
	private String stream(String code, String body) {
		org.springframework.http.HttpHeaders headers = new org.springframework.http.HttpHeaders();
		headers.setContentType(org.springframework.http.MediaType.APPLICATION_JSON);
		String answer = rest.postForObject("/laserEr/http/post?method=" + code + "&version=1.0",
				new org.springframework.http.HttpEntity<String>(body, headers), String.class);
		return null == answer ? "" : answer;
	}

	/** a member, the LANCY brand's channel (朗姿), a label type and a label of its own */
	private String member(String m) {
		jdbc.update("INSERT INTO um_userinfo (userinfo_code, userinfo_compname, userinfo_phone, tenant_code, gmt_create) VALUES (?, ?, ?, ?, NOW())",
				m, "Name " + m, "P" + m, "T" + m);
		if (jdbc.queryForObject("SELECT COUNT(*) FROM dis_channel WHERE channel_name LIKE '%朗姿%'", Integer.class) == 0)
			jdbc.update("INSERT INTO dis_channel (channel_code, channel_name) VALUES ('LANCYCH', '朗姿官方')");
		jdbc.update("INSERT INTO um_label_type (ltype_code, ltype_name, ltype_pcode, ltype_pname) VALUES (?, 'Style', 'ROOT', 'Root')", "G" + m);
		jdbc.update("INSERT INTO um_label (label_code, label_name, label_sort, ltype_code) VALUES (?, 'Classic', '1', ?)", "L" + m, "G" + m);
		return m;
	}

	private static String tag(String m, int isAdd) {
		return json(java.util.Map.of("member_code", m, "bunit", "LANCY", "tag_group_code", "G" + m, "tag_group_name", "Style",
				"tag_code", "L" + m, "tag_name", "Classic", "is_add", isAdd));
	}

	@Test
	void aTagIsSetOnAMemberFoundInItsBrandAndRemovedAgain() throws Exception {
		String m = member("om" + System.nanoTime());
		assertTrue(stream("openapi.member.cdpSetMemberTags", tag(m, 1)).contains("添加1条数据"));
		String tags = stream("openapi.member.cdpGetTagsByMember", json(java.util.Map.of("member_code", m, "bunit", "LANCY")));
		assertTrue(tags.contains("\"tagCode\":\"L" + m + "\"") && tags.contains("\"tagGroupName\":\"Style\""), tags);
		assertTrue(stream("openapi.member.cdpGetTagsByBuit", "{}").contains("L" + m));

		assertTrue(stream("openapi.member.cdpSetMemberTags", tag(m, 0)).contains("删除1条数据"));
		assertFalse(stream("openapi.member.cdpGetTagsByMember", json(java.util.Map.of("member_code", m, "bunit", "LANCY")))
				.contains("L" + m));
	}

	@Test
	void anUnknownMemberOrTagGroupIsRefused() throws Exception {
		String m = member("ox" + System.nanoTime());
		assertTrue(stream("openapi.member.cdpSetMemberTags", tag("none" + m, 1)).contains("error_response"));
		String noGroup = tag(m, 1).replace("\"G" + m + "\"", "\"none\"");
		assertTrue(stream("openapi.member.cdpSetMemberTags", noGroup).contains("error_response"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM um_userinfo_label WHERE userinfo_code = ?", Integer.class, m));
	}

	@Test
	void membersWhoOpenedTheirCardInThePeriodAreListed() throws Exception {
		String m = member("od" + System.nanoTime());
		String found = stream("openapi.member.cdpQueryMemberCreateInfoByDate",
				json(java.util.Map.of("begin_date", "2000-01-01 00:00:00", "end_date", "2999-01-01 00:00:00")));
		assertTrue(found.contains("\"member_code\":\"" + m + "\"") && found.contains("P" + m), found);
		assertFalse(stream("openapi.member.cdpQueryMemberCreateInfoByDate",
				json(java.util.Map.of("begin_date", "2000-01-01 00:00:00", "end_date", "2000-01-02 00:00:00"))).contains(m));
	}

	@Test
	void theCallbackAnswersItsEchostr() throws Exception {
		assertEquals("12345", call("openapi.wx.callback", "signature", "s", "timestamp", "1", "nonce", "n", "echostr", "12345"));
	}
}
