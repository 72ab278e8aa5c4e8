/*
 * These tests send orders through the router and check the tasks the order service makes from
 * them. Each test builds a fresh tenant code, so the task page it reads holds only its own tasks.
 * order() saves a type 17 contract and returns its bill code, which later orders link to. tasks()
 * reads that tenant's page back. The first test reads the page by index, so it expects the tasks
 * in the order they were sent.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Through the router: 510's order tasks (tk.task.sendOrderTask, joined into 505's task service): an order
 * of contract type 17 makes a 精修 task (first goods of property 01) or a Vlog task, any other a 快修 task; each is
 * saved through tk.channelsendBase.saveTask and read back with tk.task.queryTaskPage.
 */
class TaskOrderTest extends RouterCall {

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		// Keys and values alternate. A trailing odd argument has no value and is dropped, so five
		// arguments give two entries.
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	private static Map<String, Object> goods(String t, String code, String name, String type, String pro, String pic) {
		return map("tenantCode", t, "goodsCode", code, "goodsName", name, "goodsType", type, "goodsPro", pro, "dataPic", pic,
				"goodsNum", 1, "contractGoodsPrice", 5, "contractGoodsMoney", 5, "contractGoodsInmoney", 5);
	}

	/** a saved order of type 17 with the given goods and more; its bill code */
	@SuppressWarnings("unchecked")
	private String order(String t, List<Map<String, Object>> goods, Object... more) throws Exception {
		Map<String, Object> order = map("tenantCode", t, "memberCode", "M1", "memberBcode", "B1", "contractType", "17",
				"goodsMoney", 10, "contractMoney", 10, "contractInmoney", 10);
		// The extra pairs go in after the defaults, so they can override any of them. packageList
		// is set afterwards, so the extra pairs cannot replace it.
		order.putAll(map(more));
		order.put("packageList", List.of(map("tenantCode", t, "goodsMoney", 10, "goodsInmoney", 10, "contractGoodsList", goods)));
		return (String) ((Map<String, Object>) read(call("oc.contract.saveContract", "ocContractDomain", order))).get("contractBillcode");
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> tasks(String t) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call("tk.task.queryTaskPage", "map", map("tenantCode", t)))).get("list");
	}

	@Test
	void aQuickAndARetouchOrderMakeTheirTasks() throws Exception {
		// The nanoTime suffix keeps each run's tenant apart, which is why the task count below can
		// be exact.
		String t = "TKO" + System.nanoTime();
		// The shoot order holds one goods of type 0 and one of type 1. Only the type 1 goods,
		// Album, shows up in the retouch task.
		String shoot = order(t, List.of(goods(t, "G0", "Shoot", "0", "01", "shoot.png"), goods(t, "G2", "Album", "1", "02", "album.png")));
		// contractNbbillcode links this order to the shoot order. Its single goods has property
		// 01, which makes it a 精修 task.
		String retouch = order(t, List.of(goods(t, "G3", "Retouch", "1", "01", "retouch.png")), "contractNbbillcode", shoot,
				"goodsReceiptArrdess", "Lake Road 1", "goodsReceiptMem", "Ann", "goodsReceiptPhone", "13800000001", "areaName", "West",
				"ocContractproDomainList", List.of(map("tenantCode", t, "contractproKey", "pic", "contractproName", "pic",
						"contractproValue", "brief.png")));
		// the order as the contract service answers it
		String saved = call("oc.contract.getContractByCode", "map", map("tenantCode", t, "contractBillcode", retouch));
		assertEquals("success", call("tk.task.sendOrderTask", "ocContractDomain", saved));
		// This order has contract type 00 and no goods, yet it still makes a 快修 task.
		assertEquals("success", call("tk.task.sendOrderTask", "ocContractDomain", map("tenantCode", t, "contractBillcode", "Q" + t,
				"contractType", "00")));
		List<Map<String, Object>> tasks = tasks(t);
		assertEquals(2, tasks.size());
		Map<String, Object> task = tasks.get(0);
		// the goods name of the related order's goods of a type not 0, the order's first property value
		assertEquals(List.of("精修", "精修", retouch, retouch, "Album", "brief.png", shoot, "Lake Road 1", "Ann", "West", "13800000001"),
				List.of(task.get("taskName"), task.get("taskDes"), task.get("taskOpcode"), task.get("tasktypeCode"), task.get("taskIndes"),
						task.get("taskOutdes"), task.get("taskOpdes"), task.get("taskEpcode"), task.get("taskEpname"), task.get("taskOpcode1"),
						task.get("taskOpcode2")));
		task = tasks.get(1);
		// Unlike the 精修 task, whose tasktypeCode is its bill code, this task's tasktypeCode is the
		// fixed value 123456789.
		assertEquals(List.of("快修", "快修", "Q" + t, "123456789"),
				List.of(task.get("taskName"), task.get("taskDes"), task.get("taskOpcode"), task.get("tasktypeCode")));
	}

	@Test
	void aVlogOrderTakesTheRelatedOrdersPictureAndGoodsName() throws Exception {
		String t = "TKV" + System.nanoTime();
		String shoot = order(t, List.of(goods(t, "G0", "Shoot", "0", "01", "shoot.png"), goods(t, "G2", "Album", "1", "02", "album.png")));
		// The clip's goods property 02 makes this a Vlog task. Its picture and goods name still
		// come from the related shoot order's Album, not from the clip.
		assertEquals("success", call("tk.task.sendOrderTask", "ocContractDomain", map("tenantCode", t, "contractBillcode", "V" + t,
				"contractType", "17", "contractNbbillcode", shoot, "goodsList", List.of(map("goodsName", "Clip", "goodsPro", "02",
						"goodsType", "1", "dataPic", "clip.png", "contractBillcode", "V" + t)))));
		Map<String, Object> task = tasks(t).get(0);
		assertEquals(List.of("Vlog", "Vlog", "V" + t, "Album", "album.png", shoot),
				List.of(task.get("taskName"), task.get("taskDes"), task.get("taskOpcode"), task.get("taskIndes"), task.get("taskOutdes"),
						task.get("taskOpdes")));
	}

	@Test
	void noOrderOrAType17OrderWithoutGoodsMakesNoTask() throws Exception {
		String t = "TKN" + System.nanoTime();
		assertEquals("ocContractDomain is not passed", error(call("tk.task.sendOrderTask")).get("msg"));
		// Only the presence of an error is checked here, not its message.
		assertNotNull(error(call("tk.task.sendOrderTask", "ocContractDomain", map("tenantCode", t, "contractBillcode", "N" + t,
				"contractType", "17"))));
		// Neither refused call left a task behind.
		assertEquals(0, tasks(t).size());
	}
}
