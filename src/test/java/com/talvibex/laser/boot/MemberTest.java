package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Organisations through the router: companies, their departments and employees (369_mcompany), and
 * members with their users, extensions, addresses, channels, departments, invitations, partners,
 * attachments and visits (373_merbermanage). Every test works in a tenant of its own, so runs on the
 * same database don't meet.
 */
class MemberTest extends BeanCall {

	private final String tenant = "t" + System.nanoTime();

	// ---- the services' jobs ----

	@Test
	void companyIsSavedNumberedChangedAndDeleted() throws Exception {
		call("om.open.mcompany.saveMcompany", "omMcompanyDomain", bean("companyName", "Acme", "tenantCode", tenant));
		call("om.open.mcompany.saveMcompany", "omMcompanyDomain", bean("companyName", "Beta", "companyCode", "B-" + tenant, "tenantCode", tenant));
		List<Map<String, Object>> rows = list(call("om.open.mcompany.queryMcompanyPage", "map", bean("tenantCode", tenant)));
		assertEquals(2, rows.size());
		Map<String, Object> acme = rows.get(1);
		// a company saved without a code is numbered from the highest id
		assertTrue(String.valueOf(acme.get("companyCode")).matches("\\d{8}"), acme.toString());
		String id = String.valueOf(acme.get("companyId"));
		call("om.open.mcompany.updateMcompany", "omMcompanyDomain", bean("companyId", acme.get("companyId"), "companyAddress", "Lake Rd 1"));
		call("om.open.mcompany.updateMcompanyState", "companyId", id, "dataState", "1", "oldDataState", "0");
		Map<String, Object> got = map(call("om.open.mcompany.getMcompany", "companyId", id));
		assertEquals("Lake Rd 1", got.get("companyAddress"));
		assertEquals("Acme", got.get("companyName"));
		assertEquals(1, got.get("dataState"));
		call("om.open.mcompany.deleteMcompany", "companyId", id);
		assertEquals(1, list(call("om.open.mcompany.queryMcompanyPage", "map", bean("tenantCode", tenant))).size());
	}

	@Test
	void departmentsAndEmployeesOfACompany() throws Exception {
		call("om.open.mcompany.saveMdepartment", "omMdepartmentDomain", bean("departmentName", "Sales", "companyCode", tenant, "tenantCode", tenant));
		String dept = String.valueOf(list(call("om.open.mcompany.queryMdepartmentPage", "map", bean("companyCode", tenant))).get(0).get("departmentCode"));
		call("om.open.mcompany.saveMemployee", "omMemployeeDomain", bean("employeeName", "Li Lei", "companyCode", tenant, "departmentCode", dept, "tenantCode", tenant));
		Map<String, Object> emp = list(call("om.open.mcompany.queryMemployeePage", "map", bean("departmentCode", dept, "tenantCode", tenant))).get(0);
		String id = String.valueOf(emp.get("employeeId"));
		call("om.open.mcompany.updateMemployeeState", "memployeeId", id, "dataState", "1", "oldDataState", "0");
		assertEquals(1, map(call("om.open.mcompany.getMemployee", "memployeeId", id)).get("dataState"));
		call("om.open.mcompany.deleteMemployee", "memployeeId", id);
		assertEquals("", call("om.open.mcompany.getMemployee", "memployeeId", id));
	}

	@Test
	void memberOpenedWithItsUserAndExtensionLogsIn() throws Exception {
		String code = call("mm.merber.sendOpenMerber", "mmMerberDomain", bean("merberType", 1, "merberArea", "21",
				"merberName", "Zhao", "merberPhone", "137" + tenant.substring(tenant.length() - 8), "userName", "u" + tenant,
				"paypw", "Secret#1", "mbextendSex", "F", "tenantCode", tenant));
		// the code is type, area (4 digits) and a bill number
		assertTrue(code.startsWith("10021"), code);
		Map<String, Object> member = map(call("mm.merber.getMerberByCode", "map", bean("merberCode", code, "tenantCode", tenant)));
		assertEquals("Zhao", member.get("merberName"));
		assertEquals("F", map(call("mm.merber.getMberextendByCode", "map", bean("merberCode", code, "tenantCode", tenant))).get("mbextendSex"));
		Map<String, Object> ok = map(call("mm.merber.queryMmuserByTenant", "userName", "u" + tenant, "password", "Secret#1",
				"appmanageIcode", "A1", "tenantCode", tenant, "isValid", "1"));
		assertEquals(true, ok.get("flag"));
		assertEquals(code, map(String.valueOf(ok.get("message"))).get("userPcode"));
		Map<String, Object> wrong = map(call("mm.merber.queryMmuserByTenant", "userName", "u" + tenant, "password", "nope",
				"appmanageIcode", "A1", "tenantCode", tenant, "isValid", "1"));
		assertEquals(false, wrong.get("flag"));
	}

	@Test
	void addressesOfAMember() throws Exception {
		Map<String, Object> a = bean("merberCode", "M1", "addressMember", "Zhang", "addressPhone", "139", "provinceCode", "33",
				"areaCode", "3301", "cityCode", "330106", "addressDetail", "Wensan Rd 8", "tenantCode", tenant);
		call("mm.merber.saveAddress", "mmAddressDomain", a);
		call("mm.merber.saveAddress", "mmAddressDomain", a);
		List<Map<String, Object>> rows = list(call("mm.merber.queryAddressBymerberCode", "merberCode", "M1", "tenantCode", tenant));
		// the first address of a member becomes its default, the next one not
		assertEquals("0", rows.get(0).get("addressDefault"));
		assertEquals("1", rows.get(1).get("addressDefault"));
		call("mm.merber.setAddressDefault", "merberCode", "M1", "addressCode", rows.get(0).get("addressCode"), "tenantCode", tenant);
		List<Map<String, Object>> defaults = list(call("mm.merber.queryAddressPage", "map", bean("tenantCode", tenant, "addressDefault", "1")));
		assertEquals(1, defaults.size());
		assertEquals(rows.get(0).get("addressId"), defaults.get(0).get("addressId"));
		call("mm.merber.delAddressByCode", "map", bean("addressCode", rows.get(1).get("addressCode"), "tenantCode", tenant));
		assertEquals(1, list(call("mm.merber.queryAddressBymerberCode", "merberCode", "M1", "tenantCode", tenant)).size());
	}

	@Test
	void channelsAndPartnersByCode() throws Exception {
		assertEquals("C-" + tenant, call("mm.merber.saveChannel", "mmChannelDomain", bean("channelName", "Store", "channelCode", "C-" + tenant, "tenantCode", tenant)));
		String partner = call("mm.merber.savePartner", "mmPartnerDomain", bean("partnerName", "Qian Foods", "tenantCode", tenant));
		assertEquals(32, partner.length());
		assertEquals("Store", map(call("mm.merber.getChannelByCode", "map", bean("channelCode", "C-" + tenant, "tenantCode", tenant))).get("channelName"));
		assertEquals("Qian Foods", map(call("mm.merber.getPartnerByCode", "map", bean("partnerCode", partner, "tenantCode", tenant))).get("partnerName"));
		call("mm.merber.delChannelByCode", "map", bean("channelCode", "C-" + tenant, "tenantCode", tenant));
		assertEquals(0, list(call("mm.merber.queryChannelPage", "map", bean("tenantCode", tenant))).size());
	}

	@Test
	void departmentsOfAMember() throws Exception {
		call("mm.merber.saveDepartment", "mmDepartmentDomain", bean("departmentName", "Cardiology", "departmentCode", "D1" + tenant, "tenantCode", tenant));
		call("mm.merber.saveMerdept", "mmMerdeptDomain", bean("merberCode", "M1", "departmentCode", "D1" + tenant, "tenantCode", tenant));
		List<Map<String, Object>> depts = list(call("mm.merber.queryDepartmentByMerber", "map", bean("merberCode", "M1", "tenantCode", tenant)));
		assertEquals("Cardiology", depts.get(0).get("departmentName"));
		call("mm.merber.deleteMerdeptByMerber", "map", bean("merberCode", "M1", "tenantCode", tenant));
		assertTrue(list(call("mm.merber.getMerdeptByMerber", "map", bean("merberCode", "M1", "tenantCode", tenant))).isEmpty());
	}

	@Test
	void newestAttachmentOfEachType() throws Exception {
		for (String[] t : new String[][] { { "idcard", "/1" }, { "idcard", "/2" }, { "license", "/3" } })
			call("mm.merber.saveUserattr", "mmUserattrDomain", bean("userattrRelcode", "R1", "userattrType", t[0], "userattrUrl", t[1], "tenantCode", tenant));
		List<Map<String, Object>> rows = list(call("mm.merber.queryNewestType", "map", bean("userattrRelcode", "R1", "tenantCode", tenant)));
		assertEquals(2, rows.size());
		assertEquals("/2", rows.get(0).get("userattrUrl"));
		assertEquals("/3", rows.get(1).get("userattrUrl"));
	}

	@Test
	void visitsCountedPerReceiverWithZeroForTheOthers() throws Exception {
		call("mm.merber.saveVisiting", "mmVisitingDomain", bean("memberCode", "C1", "opCode", "P1", "opBillno", "U9", "tenantCode", tenant));
		call("mm.merber.saveBatchVisiting", "list", Arrays.asList(bean("memberCode", "C1", "opCode", "P1", "opBillno", "U9", "tenantCode", tenant),
				bean("memberCode", "C2", "opCode", "P1", "opBillno", "U8", "tenantCode", tenant)));
		assertEquals("2", call("mm.merber.countVisiting", "map", bean("memberCode", "C1", "tenantCode", tenant)));
		String totals = call("mm.merber.getVisitingTotalByCode", "map", bean("userCodes", Arrays.asList("U9", "U8", "U7"), "tenantCode", tenant));
		assertEquals(read("[{\"U8\":\"1\"},{\"U9\":\"2\"},{\"U7\":\"0\"}]"), read(totals));
	}

	// ---- rules and error paths ----

	@Test
	void stateChangeNeedsTheStoredStateAndDeleteAnExistingRow() throws Exception {
		call("om.open.mcompany.saveMdepartment", "omMdepartmentDomain", bean("departmentName", "Ops", "tenantCode", tenant));
		String id = String.valueOf(list(call("om.open.mcompany.queryMdepartmentPage", "map", bean("tenantCode", tenant))).get(0).get("departmentId"));
		assertEquals("", call("om.open.mcompany.updateMdepartmentState", "departmentId", id, "dataState", "1", "oldDataState", "0"));
		assertEquals("om.POS.BASEINFO.MdepartmentServiceImpl.updateStateMdepartmentModel.null",
				subCode(call("om.open.mcompany.updateMdepartmentState", "departmentId", id, "dataState", "1", "oldDataState", "0")));
		call("om.open.mcompany.deleteMdepartment", "departmentId", id);
		assertEquals("om.POS.BASEINFO.MdepartmentServiceImpl.deleteMdepartmentModel.num",
				subCode(call("om.open.mcompany.deleteMdepartment", "departmentId", id)));
		assertEquals("数据为空", subMsg(call("om.open.mcompany.updateMdepartment", "omMdepartmentDomain", bean("departmentId", 0))));
	}

	@Test
	void addressNeedsItsFieldsUnlessAttributeTwo() throws Exception {
		String body = call("mm.merber.saveAddress", "mmAddressDomain", bean("merberCode", "M1", "addressMember", "Zhang", "tenantCode", tenant));
		assertEquals("联系方式为空;省份代码为空;城市代码为空;地区代码为空;信息地址为空;", subMsg(body));
		assertEquals("", call("mm.merber.saveAddress", "mmAddressDomain", bean("merberCode", "M1", "addressMember", "Zhang",
				"addressTel", "0571", "addressAttribute", "2", "tenantCode", tenant)));
	}

	@Test
	void memberNeedsAKnownTypeAndATenant() throws Exception {
		assertEquals("MerberType非法;", subMsg(call("mm.merber.saveMerber", "mmMerberDomain", bean("merberType", 7, "tenantCode", tenant))));
		assertEquals("TenantCode为空;", subMsg(call("mm.merber.saveMerber", "mmMerberDomain", bean("merberType", 1))));
	}

	@Test
	void memberUserNamePhoneAndMailAreUniqueInATenant() throws Exception {
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserName", "a" + tenant, "mbuserPhone", "p" + tenant, "tenantCode", tenant));
		String body = call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserName", "a" + tenant, "mbuserPhone", "p" + tenant, "tenantCode", tenant));
		assertEquals("用户名已存在!手机号已存在!", subMsg(body));
		// a member's external number must name one member
		assertEquals("mm.MmMerberServiceImpl.saveMbuser.list", subCode(call("mm.merber.saveMbuser", "mmMbuserDomain",
				bean("mbuserName", "b" + tenant, "merberExcode", "none", "tenantCode", tenant))));
	}

	@Test
	void openingProcessMarksTheMemberAndCallsTheAccountService() throws Exception {
		String code = call("mm.merber.sendOpenMerber", "mmMerberDomain", bean("merberType", 2, "userName", "o" + tenant, "tenantCode", tenant));
		Object state = null;
		for (int i = 0; i < 50 && !Integer.valueOf(1).equals(state); i++) {
			Thread.sleep(100);
			state = map(call("mm.merber.getMerberByCode", "map", bean("merberCode", code, "tenantCode", tenant))).get("merberState");
		}
		// the poll thread took the member (state 1, opening) and handed it to the account service (vd.faccount)
		assertEquals(1, state);
		assertFalse(call("vd.faccount.saveOpenFaccoun", "vdFaccountOuterCtrlDomain", "{}").contains("api is not found"));
	}

	@Test
	void invitationGetsTheInvitedMemberByOpenId() throws Exception {
		String openId = "oid" + tenant;
		call("mm.merber.saveInviteRelation", "mmInviteRelationDomain", bean("inviteCode", "M1", "invitedOpenId", openId, "tenantCode", tenant));
		assertNull(list(call("mm.merber.queryInviteRelationList", "map", bean("invitedOpenId", openId))).get(0).get("invitedCode"));
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserName", "i" + tenant, "mbuserOpenid", openId,
				"merberCode", "M2" + tenant, "tenantCode", tenant));
		call("mm.merber.taskFlushInvitedByOpendID");
		assertEquals("M2" + tenant, list(call("mm.merber.queryInviteRelationList", "map", bean("invitedOpenId", openId))).get(0).get("invitedCode"));
	}

	@Test
	void expiredTemporaryResourcesAreDropped() throws Exception {
		call("mm.merber.saveMberextend", "mmMberextendDomain", bean("merberCode", "M1", "tenantCode", tenant));
		Map<String, Object> key = bean("merberCode", "M1", "tenantCode", tenant);
		for (String r : new String[] { "{\"resourceType\":\"temp\",\"resourceCode\":\"old\",\"expireTime\":\"2020-01-01 00:00:00\"}",
				"{\"resourceType\":\"temp\",\"resourceCode\":\"new\",\"expireTime\":\"2099-01-01 00:00:00\"}",
				"{\"resourceType\":\"permanent\",\"resourceCode\":\"keep\"}" }) {
			Map<String, Object> m = new HashMap<String, Object>(key);
			m.put("mbextendResource", r);
			call("mm.merber.saveMberextendResource", "map", m);
		}
		List<Map<String, Object>> left = list(call("mm.merber.listMberextendResourceByCode", "map", key));
		assertEquals(Arrays.asList("new", "keep"), Arrays.asList(left.get(0).get("resourceCode"), left.get(1).get("resourceCode")));
		assertEquals("mbextendResource is bank", subMsg(call("mm.merber.saveMberextendResource", "map", key)));
	}
}
