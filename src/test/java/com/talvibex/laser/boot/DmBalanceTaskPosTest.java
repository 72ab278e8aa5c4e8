/*
 * Sends DM ERP orders and payments, saves balance lists, posts POS payable bills and moves
 * channel-send tasks, all through router codes. The DM checks read what the ERP endpoint under
 * /stubs/dmerp recorded, and they need tenant 00000000, whose ERP settings the refusal test shows
 * a new tenant lacks. The other tests use a nano-clock tenant so page counts see only their own
 * rows. The task test is a chain: save, page, move state by id, then move both tasks by code,
 * comparing channel-send counts before and after.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Through the router: 096_oms's DM ERP orders (extlg.dm.*, its stand-in under
 * /stubs/dmerp, tenant 00000000's settings), 403's balance lists (pte.balancelist.*), 424's POS payable bills
 * (jbsPos.finance.*) and 510's channel-send tasks (tk.channelsendBase.*, on 505's joined task service).
 */
class DmBalanceTaskPosTest extends RouterCall {

	/**
	 * A LinkedHashMap keeps keys in the order given, so JSON built from it lists fields in that
	 * order. A trailing key with no value is dropped.
	 */
	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	private static Map<String, Object> dmOrder(String tenant, String bill) {
		// Builds one order with a single goods line. The bill code is the number the ERP is later
		// expected to record.
		return map("tenantCode", tenant, "contractBillcode", bill, "memberBcode", "C01", "memberBname", "Shop", "dataBmoney", 30,
				"goodsLogmoney", 5, "goodsReceiptArrdess", "Prov,City", "goodsList", List.of(map("goodsNo", "G1", "goodsName", "Tea",
						"pricesetNprice", 12, "contractGoodsPrice", 10, "goodsNum", 2, "goodsCamount", 2, "partsnameNumunit", "pcs")));
	}

	@Test
	void dmOrdersAndPaymentsAreSavedSubmittedAndAuditedInTheErp() {
		String bill = "DM" + System.nanoTime();
		// Two orders and one payment bill are sent. Each bill number must then appear in the ERP's
		// bill list.
		assertEquals("success", call("extlg.dm.contract.sendSaveContract", "ocContractDomain", dmOrder("00000000", bill)));
		assertEquals("success", call("extlg.dm.contract.sendSaveContract", "ocContractDomain", dmOrder("00000000", bill + "B")));
		assertEquals("success", call("extlg.dm.contract.sendSavepaymentContract", "ocContractDomain", dmOrder("00000000", bill + "P")));
		String bills = rest.getForObject("/stubs/dmerp/bills", String.class);
		assertTrue(bills.contains("\"number\":\"" + bill + "\"") && bills.contains("\"number\":\"" + bill + "B\"")
				&& bills.contains("\"number\":\"" + bill + "P\""), bills);
		// Both a delivery and a receipt kind must be present, along with at least one bill whose
		// status is "C".
		assertTrue(bills.contains("\"kind\":\"delivery\"") && bills.contains("\"kind\":\"receipt\"") && bills.contains("\"status\":\"C\""), bills);
	}

	@Test
	void dmRefusals() throws Exception {
		// a tenant without ERP settings gets no token: nothing is posted
		assertEquals("error", call("extlg.dm.contract.sendSaveContract", "ocContractDomain", dmOrder("DMN" + System.nanoTime(), "DMN1")));
		// a bill that the ERP refuses (it has no number)
		assertEquals("error", call("extlg.dm.contract.sendSaveContract", "ocContractDomain", dmOrder("00000000", "")));
		// no goods in the list sent
		assertEquals("-2", ((Map<?, ?>) read(call("extlg.dm.saveSendGoods", "resourceGoods", "[]", "tenantCode", "00000000"))).get("errorCode"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void balanceListsAreSavedAndPaged() throws Exception {
		String tenant = "PBL" + System.nanoTime();
		// Each save answers its balance list's code, and both codes must show up in the tenant's
		// page.
		String code1 = call("pte.balancelist.saveBalancelist", "pteBalancelistDomain", map("tenantCode", tenant, "businessOrderno", "O1", "balanceTime", "30"));
		String code2 = call("pte.balancelist.saveBalancelist", "pteBalancelistDomain", map("tenantCode", tenant, "businessOrderno", "O2", "balanceTime", "30"));
		Map<String, Object> page = (Map<String, Object>) read(call("pte.balancelist.queryBalancelistPage", "map", map("tenantCode", tenant)));
		String list = json(page.get("list"));
		assertTrue(list.contains(code1) && list.contains(code2) && list.contains("O2"), list);
		assertEquals(2, ((List<?>) page.get("list")).size());
		// Without tenantCode, the save is refused by the checkBalancelist step.
		assertEquals("pte.PteBalancelistServiceImpl.saveBalancelist.checkBalancelist",
				error(call("pte.balancelist.saveBalancelist", "pteBalancelistDomain", map("businessOrderno", "O3"))).get("subCode"));
	}

	@Test
	void posPayableBills() {
		// The total of 20 equals the two lines of 1 × 10 each.
		String bill = json(map("daPayableCode", "DA1", "totalPrice", 20, "daPayableList", List.of(
				map("skuCode", "S1", "storeCode", "ST1", "goodsNum", 1, "contractGoodsPrice", 10),
				map("skuCode", "S2", "storeCode", "ST1", "goodsNum", 1, "contractGoodsPrice", 10))));
		assertTrue(call("jbsPos.finance.receivePayableBill", "dataStr", bill).contains("存储成功"));
		// a number that is none
		assertTrue(call("jbsPos.finance.receivePayableBill", "dataStr", "{\"daPayableCode\":\"DA2\",\"totalPrice\":\"x\"}").contains("参数转换错误"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void channelSendTasksAreSavedAndTheirStateMoved() throws Exception {
		String tenant = "TKC" + System.nanoTime();
		// A single save and a batch save each answer a task code. Both codes must appear among the
		// tasks and among the channel sends.
		String code1 = call("tk.channelsendBase.saveTask", "tkTaskDomain", map("tenantCode", tenant, "taskTitle", "one"));
		String code2 = call("tk.channelsendBase.saveTaskBatch", "tkTaskDomainList", List.of(map("tenantCode", tenant, "taskTitle", "two")));
		Map<String, Object> page = (Map<String, Object>) read(call("tk.task.queryTaskPage", "map", map("tenantCode", tenant)));
		List<Map<String, Object>> tasks = (List<Map<String, Object>>) page.get("list");
		assertEquals(2, tasks.size());
		assertTrue(json(tasks).contains(code1) && json(tasks).contains(code2), json(tasks));
		Map<String, Object> sends = (Map<String, Object>) read(call("tk.channelsend.queryChannelsendPage", "map", map("tenantCode", tenant)));
		assertTrue(json(sends).contains(code1) && json(sends).contains(code2), json(sends));
		Object taskId = tasks.get(0).get("taskId");
		// The page's current state of the first task is passed as the old state, so this move to 2
		// succeeds.
		call("tk.channelsendBase.updateTaskState", "taskId", taskId, "dataState", 2, "oldDataState", tasks.get(0).get("dataState"), "map", "{}");
		assertEquals(2, ((Map<String, Object>) read(call("tk.task.getTask", "taskId", taskId))).get("dataState"));
		// the old state no longer holds
		assertEquals("tk.TASK.TkTaskServiceImpl.updateStateTaskModel.null", error(call("tk.channelsendBase.updateTaskState",
				"taskId", taskId, "dataState", 1, "oldDataState", 0, "map", "{}")).get("subCode"));

		// by code: both tasks move, each with a channel send of its update; a stale old state is refused
		int sent = ((List<?>) ((Map<String, Object>) read(call("tk.channelsend.queryChannelsendPage", "map", map("tenantCode", tenant)))).get("list")).size();
		// The sends are counted before the loop. The first task now holds state 2, so 2 is passed
		// as its old state, while the other task uses its paged state.
		for (Map<String, Object> task : tasks)
			call("tk.channelsendBase.updateTaskStateByCode", "tenantCode", tenant, "taskCode", task.get("taskCode"), "dataState", 3,
					"oldDataState", taskId.equals(task.get("taskId")) ? 2 : task.get("dataState"), "map", "{}");
		page = (Map<String, Object>) read(call("tk.task.queryTaskPage", "map", map("tenantCode", tenant)));
		for (Map<String, Object> task : (List<Map<String, Object>>) page.get("list"))
			assertEquals(3, task.get("dataState"));
		sends = (Map<String, Object>) read(call("tk.channelsend.queryChannelsendPage", "map", map("tenantCode", tenant)));
		// Each by-code update adds one channel send, so the count grows by exactly 2.
		assertEquals(sent + 2, ((List<?>) sends.get("list")).size(), json(sends));
		// The first task is now at 3, so an old state of 2 no longer matches and the move is
		// refused.
		assertEquals("tk.TASK.TkTaskServiceImpl.updateStateTaskModelByCode.null", error(call("tk.channelsendBase.updateTaskStateByCode",
				"tenantCode", tenant, "taskCode", tasks.get(0).get("taskCode"), "dataState", 1, "oldDataState", 2, "map", "{}")).get("subCode"));
	}
}
