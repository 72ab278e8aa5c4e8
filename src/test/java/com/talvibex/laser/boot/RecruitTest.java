package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 455_recruit, 456_recruit (rec.*) through the router: recruitments with their files and other
 * items, enrolments with their files, the counts, the send apis and their conditions. Every test
 * works in a tenant of its own, so runs on the same database don't meet.
 */
class RecruitTest extends ServiceCall {

	@Test
	void recruitmentSavedWithItsFilesAndOtherItems() throws Exception {
		String t = uid("T");
		String code = call("rec.recruit.saveRecruit", "recRecruitDomain", map("tenantCode", t, "recruitName", "dealers",
				"recruitType", "1", "memberCode", "M1",
				"recRecruitFileDomainList", Arrays.asList(map("recruitFileName", "terms.pdf"), map("recruitFileName", "map.png")),
				"recRecruitOtherDomainList", Arrays.asList(map("recruitOtherName", "deposit", "recruitOtherValue", "1000"))));
		Map<String, Object> r = obj(call("rec.recruit.getRecruitByCode", "tenantCode", t, "recruitCode", code));
		assertEquals("dealers", r.get("recruitName"));
		assertEquals(0, r.get("dataState"));
		List<Map<String, Object>> files = list("rec.recruitFile.queryRecruitFilePage", map("tenantCode", t, "recruitCode", code));
		assertEquals(2, files.size());
		assertEquals(1, list("rec.recruitOther.queryRecruitOtherPage", map("tenantCode", t, "recruitCode", code)).size());
		assertEquals(1, list("rec.recruit.queryRecruitPage", map("tenantCode", t)).size());
	}

	@Test
	void recruitmentsSavedInABatchKeepTheirFilesAndOtherItems() throws Exception {
		String t = uid("T");
		String code = call("rec.recruit.saveRecruitBatch", "recRecruitDomainList", Arrays.asList(map("tenantCode", t, "recruitName", "dealers",
				"recruitType", "1", "memberCode", "M1",
				"recRecruitFileDomainList", Arrays.asList(map("recruitFileName", "terms.pdf"), map("recruitFileName", "map.png")),
				"recRecruitOtherDomainList", Arrays.asList(map("recruitOtherName", "deposit", "recruitOtherValue", "1000")))));
		assertEquals(2, list("rec.recruitFile.queryRecruitFilePage", map("tenantCode", t, "recruitCode", code)).size());
		assertEquals(1, list("rec.recruitOther.queryRecruitOtherPage", map("tenantCode", t, "recruitCode", code)).size());
	}

	@Test
	void enrolmentSavedWithItsFilesStampedWithTheRecruitment() throws Exception {
		String t = uid("T");
		String code = call("rec.recruit.saveRecruit", "recRecruitDomain", map("tenantCode", t, "recruitName", "stores", "recruitType", "2"));
		String enroll = call("rec.recruitEnroll.saveRecruitEnroll", "recRecruitEnrollDomain", map("tenantCode", t, "recruitCode", code,
				"recruitName", "stores", "recruitType", "2", "memberCode", "S1", "memberName", "shop",
				"recRecruitEnrollFileDomainList", Arrays.asList(map("recruitEnrollfileName", "licence", "recruitEnrollfileUrl", "/f/1.png"))));
		Map<String, Object> e = obj(call("rec.recruitEnroll.getRecruitEnrollByCode", "tenantCode", t, "recruitEnrollCode", enroll));
		assertEquals(code, e.get("recruitCode"));
		List<Map<String, Object>> files = list("rec.recruitEnrollFile.queryRecruitEnrollFilePage", map("tenantCode", t));
		assertEquals(1, files.size());
		assertEquals(enroll, files.get(0).get("recruitEnrollCode"));
		assertEquals("S1", files.get(0).get("memberCode"));
		assertEquals(code, files.get(0).get("recruitCode"));
	}

	@Test
	void recruitmentRulesCountsAndDeletion() throws Exception {
		String t = uid("T");
		// a tenant is required
		assertTrue(subMsg(call("rec.recruit.saveRecruit", "recRecruitDomain", map("recruitName", "x"))).contains("TenantCode为空"));
		String code = call("rec.recruit.saveRecruit", "recRecruitDomain", map("tenantCode", t, "recruitName", "x", "recruitType", "3", "memberCode", "M1",
				"recRecruitFileDomainList", Arrays.asList(map("recruitFileName", "a"))));
		call("rec.recruitEnroll.saveRecruitEnroll", "recRecruitEnrollDomain", map("tenantCode", t, "recruitCode", code));
		call("rec.recruit.saveRecruit", "recRecruitDomain", map("tenantCode", t, "recruitName", "y", "recruitType", "3", "memberCode", "M2"));
		call("rec.recruit.updateRecruitStateByCode", "tenantCode", t, "recruitCode", code, "dataState", "1", "oldDataState", "0", "map", map());
		assertEquals(1, obj(call("rec.recruit.getRecruitByCode", "tenantCode", t, "recruitCode", code)).get("dataState"));
		assertEquals(1, obj(call("rec.recruit.queryCountByState", "tenantCode", t, "dataState", "0")).get("num"));
		assertEquals(1, obj(call("rec.recruit.queryCountByState1", "tenantCode", t, "dataState", "1", "recruitType", "3", "memberCode", "M1")).get("num"));
		assertEquals(0, obj(call("rec.recruit.queryCountByState1", "tenantCode", t, "dataState", "1", "recruitType", "3", "memberCode", "M2")).get("num"));
		// a file needs its recruitment
		assertTrue(subMsg(call("rec.recruitFile.saveRecruitFile", "recRecruitFileDomain", map("tenantCode", t))).length() > 0);
		// deleting the recruitment deletes its files and enrolments
		call("rec.recruit.deleteRecruitByCode", "tenantCode", t, "recruitCode", code);
		assertTrue(call("rec.recruit.getRecruitByCode", "tenantCode", t, "recruitCode", code).isEmpty()
				|| "null".equals(call("rec.recruit.getRecruitByCode", "tenantCode", t, "recruitCode", code)));
		assertEquals(0, list("rec.recruitFile.queryRecruitFilePage", map("tenantCode", t, "recruitCode", code)).size());
		assertEquals(0, list("rec.recruitEnroll.queryRecruitEnrollPage", map("tenantCode", t, "recruitCode", code)).size());
	}

	@Test
	void sendApisAndTheirConditions() throws Exception {
		String t = uid("T");
		String api = call("rec.channelSendApi.saveChannelSendApi", "recChannelSendApiDomain", map("tenantCode", t,
				"channelsendApiType", "RecRecruit-in", "channelsendApiApicode", "rec.recruit.queryRecruitPage", "channelsendApiName", "push"));
		assertNotNull(obj(call("rec.channelSendApi.getChannelSendApiByCode", "tenantCode", t, "channelsendApiCode", api)));
		String conf = call("rec.channelSendApiConf.saveChannelSendApiConf", "recChannelSendApiConfDomain", map("tenantCode", t,
				"channelsendApiCode", api, "channelsendApiconfType", "recruitType", "channelsendApiconfTerm", "=", "channelsendApiconfOp", "1"));
		List<Map<String, Object>> confs = list("rec.channelSendApiConf.queryChannelSendApiConfPage", map("tenantCode", t, "channelsendApiCode", api));
		assertEquals(1, confs.size());
		assertEquals(conf, confs.get(0).get("channelsendApiconfCode"));
		call("rec.channelSendApiConf.deleteChannelSendApiConfByCode", "tenantCode", t, "channelsendApiconfCode", conf);
		assertEquals(0, list("rec.channelSendApiConf.queryChannelSendApiConfPage", map("tenantCode", t, "channelsendApiCode", api)).size());
		// a send api needs a tenant
		assertTrue(subMsg(call("rec.channelSendApi.saveChannelSendApi", "recChannelSendApiDomain", map("channelsendApiName", "x"))).length() > 0);
	}
}
