/*
 * Drives the funds admin pages end to end as a signed-in user. Each test saves records through the
 * page endpoints or straight through named services, then reads them back through list queries and
 * rendered pages. Setup grants the per-instance tag the page paths, reloads the permissions and
 * logs in as the tag, in that order, before each test. Rows are kept apart from other data by a
 * tenant code, address, account or merchant code built from the tag. The helpers turn a list
 * query's list entry into row maps and a numeric key into its int text for the next request.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The schedule (047, /web/job/schedule, job.job.*), task (048, /web/tk/task and /web/tk/taskMm,
 * tk.task.*), recharge (022, /web/cp/recharge) and withdrawal pages (058, /web/cp/withdraw,
 * /web/cp/withdrawAudit, /web/cp/withdrawCash, cp.withdraw.*), 022's trade and capital flows (/web/pe/tradeflow on
 * pte.ptrade.*, /web/vd/capitalflow on vd.faccountOuter.*), opened by a signed-in user with the permissions.
 */
class WebFundsPagesTest extends WebPagesCall {

	/**
	 * JUnit builds a new instance for each test by default, so every test gets its own tag. It is
	 * used as the granted name, the login and the filter value.
	 */
	private final String tag = "F" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// Grants the tag the page paths the tests below open. The reload and the login come after
		// it.
		permit(tag, "funds pages", "/web/job/schedule/*", "/web/tk/task/*", "/web/tk/taskMm/*", "/web/cp/recharge/*",
				"/web/cp/withdraw/*", "/web/cp/withdrawAudit/*", "/web/cp/withdrawCash/*", "/web/pe/tradeflow/*",
				"/web/vd/capitalflow/*");
		// The reload must report success, or the test stops before logging in.
		assertEquals(true, reload().get("success"));
		login(tag, tag);
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String url, String... params) throws Exception {
		// The cast is unchecked: a missing list entry gives null, and a row of the wrong shape
		// fails only where it is read as a map.
		return (List<Map<String, Object>>) send(url, params).get("list");
	}

	private static String id(Map<String, Object> row, String key) {
		// Any Number type is accepted and cut to int, so 42 and 42L both give "42". A missing key
		// throws a NullPointerException.
		return String.valueOf(((Number) row.get(key)).intValue());
	}

	@Test
	void schedulesAreAddedListedEditedSwitchedAndDeleted() throws Exception {
		assertTrue(page("/web/job/schedule/list").contains("schedules"));
		// Two schedules are saved, so the list shows two rows and one is left after the delete
		// below.
		for (String name : new String[] { "A" + tag, "B" + tag }) {
			Map<String, Object> saved = send("/web/job/schedule/addSave.json", "scheduleName", name, "scheduleExp", "0 0 3 * * ?",
					"scheduleType", "0", "scheduleUrl", "http://127.0.0.1/none", "tenantCode", tag);
			assertEquals(true, saved.get("success"), String.valueOf(saved));
		}
		// Filtering on the tag as tenant code keeps rows of other tests and runs out of the count.
		List<Map<String, Object>> list = rows("/web/job/schedule/listQuery.json", "tenantCode", tag);
		assertEquals(2, list.size(), String.valueOf(list));
		String scheduleId = id(list.get(0), "scheduleId");
		// The edit page must show the name of the row it was opened for.
		assertTrue(page("/web/job/schedule/edit?scheduleId=" + scheduleId).contains(String.valueOf(list.get(0).get("scheduleName"))));
		assertEquals(true, send("/web/job/schedule/editSave.json", "scheduleId", scheduleId, "scheduleName", "C" + tag).get("success"));
		assertTrue(page("/web/job/schedule/view?scheduleId=" + scheduleId).contains("C" + tag));
		// The request carries the expected current state 0 along with the new state 1.
		assertEquals(true, send("/web/job/schedule/stateSave.json", "scheduleId", scheduleId, "dataState", "1", "oldDataState", "0").get("success"));
		// the state it had is gone: a second change from 0 is refused
		assertEquals(false, send("/web/job/schedule/stateSave.json", "scheduleId", scheduleId, "dataState", "1", "oldDataState", "0").get("success"));
		assertEquals(true, send("/web/job/schedule/delSave.json", "scheduleId", scheduleId).get("success"));
		// Of the two schedules, only the one not deleted is still listed.
		assertEquals(1, rows("/web/job/schedule/listQuery.json", "tenantCode", tag).size());
		// An empty name is refused, and the message names the empty field.
		Map<String, Object> empty = send("/web/job/schedule/addSave.json", "scheduleName", "", "scheduleExp", "0 0 3 * * ?");
		assertEquals(false, empty.get("success"));
		assertTrue(String.valueOf(empty.get("msg")).contains("scheduleName为空"), String.valueOf(empty));
		// Without the state fields, msg is the four-letter text null rather than a JSON null, so
		// it is compared with that string.
		assertEquals("null", send("/web/job/schedule/stateSave.json", "scheduleId", scheduleId).get("msg"));
	}

	@Test
	void tasksAndTheirMembersAreSavedListedAndDeleted() throws Exception {
		assertTrue(page("/web/tk/task/list").contains("tasks"));
		// The tenant code is shared, so these two tasks are told apart by an address built from
		// the tag.
		for (String title : new String[] { "Street " + tag, "Roadshow " + tag })
			assertEquals(true, send("/web/tk/task/addSave.json", "taskTitle", title, "taskAddr", "Main " + tag, "taskSdate", "2098-01-01 09:00:00",
					"taskEdate", "2098-01-02 09:00:00", "tenantCode", "00000000").get("success"));
		List<Map<String, Object>> tasks = rows("/web/tk/task/listQuery.json", "taskAddr", "Main " + tag);
		assertEquals(2, tasks.size(), String.valueOf(tasks));
		String taskId = id(tasks.get(0), "taskId");
		// The code is kept because member rows are linked to a task by it, not by id.
		String taskCode = String.valueOf(tasks.get(0).get("taskCode"));
		assertTrue(page("/web/tk/task/view?taskId=" + taskId).contains(taskCode));
		// The expected old state is read from the row, so the change to 2 works whatever state a
		// new task starts in.
		assertEquals(true, send("/web/tk/task/stateSave.json", "taskId", taskId, "dataState", "2", "oldDataState",
				id(tasks.get(0), "dataState")).get("success"));
		assertEquals(true, send("/web/tk/task/delSave.json", "taskId", taskId).get("success"));
		assertEquals(1, rows("/web/tk/task/listQuery.json", "taskAddr", "Main " + tag).size());
		// A blank id is answered with the text null as msg.
		assertEquals("null", send("/web/tk/task/delSave.json", "taskId", " ").get("msg"));

		// The member is added under the code of the task deleted above, and the member list is
		// queried by that code.
		assertEquals(true, send("/web/tk/taskMm/addSave.json", "taskCode", taskCode, "userCode", tag, "userName", "Ann",
				"tenantCode", "00000000").get("success"));
		List<Map<String, Object>> members = rows("/web/tk/taskMm/listQuery.json", "taskCode", taskCode);
		assertEquals(tag, members.get(0).get("userCode"));
		assertEquals(true, send("/web/tk/taskMm/delSave.json", "tmmId", id(members.get(0), "tmmId")).get("success"));
		// Once the member row is deleted by its tmmId, that task code lists no members.
		assertEquals(0, rows("/web/tk/taskMm/listQuery.json", "taskCode", taskCode).size());
	}

	@Test
	void withdrawalsAreSubmittedAndAuditedAndRechargesListed() throws Exception {
		// Two withdrawals of 20 each: the first is submitted below and the second is deleted.
		for (String bank : new String[] { "6222000011112222", "6222000033334444" }) {
			Map<String, Object> saved = send("/web/cp/withdraw/addSave.json", "tenantCode", tag, "withdrawMoney", "20", "faccountId", "F1",
					"userCode", tag, "userbankNo", bank, "fchannelPmodeCode", "BANK");
			assertEquals(true, saved.get("success"), String.valueOf(saved));
		}
		// Without faccountId, userbankNo and the pay mode, the save is refused with the message
		// checked below.
		Map<String, Object> empty = send("/web/cp/withdraw/addSave.json", "tenantCode", tag, "withdrawMoney", "20", "userCode", tag);
		assertTrue(String.valueOf(empty.get("msg")).contains("提现账号为空"), String.valueOf(empty));
		assertTrue(page("/web/cp/withdraw/list").contains("withdrawals"));
		List<Map<String, Object>> list = rows("/web/cp/withdraw/listQuery.json", "tenantCode", tag);
		assertEquals(2, list.size(), String.valueOf(list));
		String withdrawId = id(list.get(0), "withdrawId");
		assertTrue(page("/web/cp/withdraw/edit?withdrawId=" + withdrawId).contains(String.valueOf(list.get(0).get("withdrawCode"))));
		// submitting wants the new record's state 0, and moves the withdrawal to "to audit"
		Map<String, Object> submitted = send("/web/cp/withdraw/stateSave.json", "withdrawId", withdrawId, "dataState", "1", "oldDataState", "0");
		assertEquals(true, submitted.get("success"), String.valueOf(submitted));
		// The audit list, narrowed to this id, must show the submitted withdrawal with
		// withdrawState 1.
		List<Map<String, Object>> audit = rows("/web/cp/withdrawAudit/listQuery.json", "tenantCode", tag, "withdrawId", withdrawId);
		assertEquals(1, ((Number) audit.get(0).get("withdrawState")).intValue(), String.valueOf(audit));
		// The second withdrawal, never submitted, can be deleted.
		assertEquals(true, send("/web/cp/withdraw/delSave.json", "withdrawId", id(list.get(1), "withdrawId")).get("success"));
		assertEquals("null", send("/web/cp/withdrawAudit/delSave.json").get("msg"));

		// The service answers the new recharge code as a JSON string, so its quotes are stripped
		// before the page is searched for it.
		String code = call("cp.recharge.saveRecharge", "cpRechargeDomain", bean("tenantCode", "00000000", "rechargeMoney", 50,
				"fchannelCode", "BAL", "faccountId", "F1", "userCode", tag)).replace("\"", "");
		String recharges = page("/web/cp/recharge/list?queryUserCode=" + tag);
		assertTrue(recharges.contains(code), recharges);
	}

	@Test
	void withdrawalsOfTheUsersTenantAreListedAndPaidFromState3() throws Exception {
		// A fresh tenant keeps this test's withdrawals apart. Its code arrives quoted and is
		// stripped.
		String tenant = call("tm.tenant.saveTenant", "tmTenantDomain", bean("tenantCompname", "Cash " + tag, "tenantCon", "Ann",
				"tenantMember", "W" + tag, "tenantDomain", "w.local", "tenantOpuser", tag)).replace("\"", "");
		for (String bank : new String[] { "6222000055556666", "6222000077778888" })
			assertEquals(true, send("/web/cp/withdraw/addSave.json", "tenantCode", tenant, "withdrawMoney", "20", "faccountId", "F1",
					"userCode", "W" + tag, "userbankNo", bank, "fchannelPmodeCode", "BANK").get("success"));
		String list = page("/web/cp/withdrawCash/list");
		assertTrue(list.contains("6222000055556666") && list.contains("6222000077778888"), list);
		// The two ids are told apart by bank number. The first is moved to state 3 and the other
		// stays as saved.
		String withdrawId = null, unchecked = null;
		for (Map<String, Object> row : rows("/web/cp/withdraw/listQuery.json", "tenantCode", tenant))
			if ("6222000055556666".equals(row.get("userbankNo")))
				withdrawId = id(row, "withdrawId");
			else
				unchecked = id(row, "withdrawId");
		// The service call sets state 3 directly, giving 0 as the expected old state.
		call("cp.withdraw.updateWithdrawState", "withdrawId", withdrawId, "dataState", 3, "oldDataState", 0);
		// the pay list holds the withdrawals in state 3 only; paying moves them to 5
		String admin = page("/web/cp/withdrawCash/withdrawAdmin");
		assertTrue(admin.contains("6222000055556666") && !admin.contains("6222000077778888"), admin);
		// a withdrawal of the batch that is not in state 3 is answered, and the batch stops there
		assertEquals(false, send("/web/cp/withdrawCash/pay.json", "ids", unchecked + "," + withdrawId).get("success"));
		// On its own, the state 3 withdrawal is paid, and it then leaves the pay list.
		assertEquals(true, send("/web/cp/withdrawCash/pay.json", "ids", withdrawId).get("success"));
		assertTrue(!page("/web/cp/withdrawCash/withdrawAdmin").contains("6222000055556666"));
		// A pay request without ids is answered with this message.
		assertEquals("参数为空", send("/web/cp/withdrawCash/pay.json").get("msg"));
		// a withdrawal of another tenant in state 3 is not paid
		assertEquals(true, send("/web/cp/withdraw/addSave.json", "tenantCode", "O" + tag, "withdrawMoney", "20", "faccountId", "F1",
				"userCode", "W" + tag, "userbankNo", "6222000099990000", "fchannelPmodeCode", "BANK").get("success"));
		// The other tenant's single withdrawal is found by listing that tenant.
		String otherId = id(rows("/web/cp/withdraw/listQuery.json", "tenantCode", "O" + tag).get(0), "withdrawId");
		call("cp.withdraw.updateWithdrawState", "withdrawId", otherId, "dataState", 3, "oldDataState", 0);
		assertEquals("null", send("/web/cp/withdrawCash/pay.json", "ids", otherId).get("msg"));
		// Its state is still 3, so the refused payment changed nothing.
		assertEquals(3, map(call("cp.withdraw.getWithdraw", "withdrawId", otherId)).get("dataState"));
		// A commit with only money and member code is answered with this message.
		assertEquals("验证码不能为空，", send("/web/cp/withdrawCash/withdrawCommit.json", "money", "5", "merberCode", "W" + tag).get("msg"));
		// A four-digit card number is refused.
		assertEquals("卡号长度不正确", send("/web/cp/withdrawCash/getBankcard.json", "userBankNo", "6222").get("msg"));
	}

	@Test
	void tradeAndCapitalFlowsOfTheTenantAreListed() throws Exception {
		// Two trades for a merchant built from the tag, with order numbers B12.5 and B30 followed
		// by the tag, so the list can be searched for each.
		for (String amount : new String[] { "12.5", "30" })
			call("pte.ptrade.savePtrade", "ptePtradeDomain", bean("tenantCode", "00000000", "merchantCode", "M" + tag, "opuserCode", tag,
					"ptradpdeCode", "PD01", "orderAmount", amount, "partnerCode", "P1", "businessOrderno", "B" + amount + tag));
		String trades = page("/web/pe/tradeflow/list?merchantCode=M" + tag);
		assertTrue(trades.contains("B12.5" + tag) && trades.contains("B30" + tag), trades);
		// Two capital flow rows of 40 each on the account A plus the tag.
		for (String order : new String[] { "C1" + tag, "C2" + tag })
			call("vd.faccountOuter.saveFaccountOuterDt", "vdFaccountOuterDtDomain", bean("businessOrderno", order, "faccountOuterNo", "A" + tag,
					"orderAmount", 40, "orderDc", "1", "tenantCode", "00000000"));
		String flows = page("/web/vd/capitalflow/list?faccountOuterNo=A" + tag);
		assertTrue(flows.contains("C1" + tag) && flows.contains("C2" + tag), flows);
		// a member filter that names no member lists nothing
		String none = page("/web/vd/capitalflow/list?faccountOuterNo=A" + tag + "&memberInfo=N" + tag);
		// The page must still render its title while holding none of the rows.
		assertTrue(none.contains("capital flow: list") && !none.contains("C1" + tag), none);
	}

	@Test
	void anAgentListsTheFlowsOfItsSecondaryTenantsOnly() throws Exception {
		// The session returned by login is marked as an agent for the lists below.
		login(tag, tag).setAgentFlag(true);
		// Tenant S plus the tag is registered as secondary to the shared tenant; O plus the tag is
		// not.
		call("tm.tenantSecondary.saveTenantSecondary", "tmTenantSecondaryDomain", bean("tenantCode", "00000000", "secondaryTenantCode", "S" + tag));
		// Each tenant gets one trade and one capital flow, with order numbers built from the
		// tenant code, e.g. BS plus the tag and CS plus the tag.
		for (String tenant : new String[] { "S" + tag, "O" + tag }) {
			call("pte.ptrade.savePtrade", "ptePtradeDomain", bean("tenantCode", tenant, "merchantCode", "M" + tag, "opuserCode", tag,
					"ptradpdeCode", "PD01", "orderAmount", "5", "partnerCode", "P1", "businessOrderno", "B" + tenant));
			call("vd.faccountOuter.saveFaccountOuterDt", "vdFaccountOuterDtDomain", bean("businessOrderno", "C" + tenant, "faccountOuterNo",
					"A" + tag, "orderAmount", 40, "orderDc", "1", "tenantCode", tenant));
		}
		// the tenant code of its secondary tenant is taken, another tenant's is not
		assertTrue(page("/web/pe/tradeflow/list?merchantCode=M" + tag + "&tenantCode=S" + tag).contains("BS" + tag));
		assertTrue(!page("/web/pe/tradeflow/list?merchantCode=M" + tag + "&tenantCode=O" + tag).contains("BO" + tag));
		assertTrue(page("/web/vd/capitalflow/list?faccountOuterNo=A" + tag + "&tenantCode=S" + tag).contains("CS" + tag));
		assertTrue(!page("/web/vd/capitalflow/list?faccountOuterNo=A" + tag + "&tenantCode=O" + tag).contains("CO" + tag));
	}
}
