package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.ServiceFlow;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.flowable.engine.ProcessEngine;
import org.flowable.engine.repository.Deployment;
import org.flowable.engine.repository.Model;
import org.flowable.engine.runtime.ProcessInstance;
import org.flowable.task.api.Task;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The Flowable bpm services (333_service: bpm.*), the service flows, dictionary and mappings
 * (493_serviceflow: sf.serviceflow.*) and the tasks with their members (505_impl: tk.task.*)
 * through the router.
 */
class FlowTest extends BeanCall {

	private final String run = Long.toString(System.nanoTime(), 36);

	@Autowired
	ProcessEngine processEngine;

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String code, Object... kv) throws Exception {
		return (List<Map<String, Object>>) map(call(code, "map", bean(kv))).get("list");
	}

	/** the cache's local copy of these keys follows Redis on every read ("synctimer" -1) */
	private static void readFresh(String... keys) {
		for (String key : keys) {
			((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove(key);
		}
	}

	// ---- 333_service: bpm

	/**
	 * bpm.bpmModel.saveModel stores the model in the engine's repository (its id is the answer);
	 * the engine on the program's database then deploys a process under the model's key and
	 * tenant, starts it and completes its two user tasks.
	 */
	@Test
	void bpmModelSavedAndItsProcessRunsOnTheEngine() throws Exception {
		String key = "leave" + run;
		String modelId = call("bpm.bpmModel.saveModel", "bpmModelDomain",
				bean("key", key, "name", "Leave request", "category", "hr", "tenantCode", "t" + run));
		Model model = processEngine.getRepositoryService().getModel(modelId);
		assertEquals(key, model.getKey());
		assertEquals("t" + run, model.getTenantId());

		String bpmn = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\""
				+ " xmlns:flowable=\"http://flowable.org/bpmn\" targetNamespace=\"laser\">"
				+ "<process id=\"" + key + "\" name=\"Leave request\">"
				+ "<startEvent id=\"start\"/><sequenceFlow id=\"f1\" sourceRef=\"start\" targetRef=\"apply\"/>"
				+ "<userTask id=\"apply\" flowable:assignee=\"${applicant}\"/><sequenceFlow id=\"f2\" sourceRef=\"apply\" targetRef=\"approve\"/>"
				+ "<userTask id=\"approve\" flowable:candidateGroups=\"managers\"/><sequenceFlow id=\"f3\" sourceRef=\"approve\" targetRef=\"end\"/>"
				+ "<endEvent id=\"end\"/></process></definitions>";
		processEngine.getRepositoryService().addModelEditorSource(modelId, bpmn.getBytes(StandardCharsets.UTF_8));
		Deployment deployment = processEngine.getRepositoryService().createDeployment().key(key).tenantId(model.getTenantId())
				.addBytes(key + ".bpmn20.xml", processEngine.getRepositoryService().getModelEditorSource(modelId)).deploy();
		model = processEngine.getRepositoryService().getModel(modelId);
		model.setDeploymentId(deployment.getId());
		processEngine.getRepositoryService().saveModel(model);

		ProcessInstance instance = processEngine.getRuntimeService().startProcessInstanceByKeyAndTenantId(key,
				Collections.<String, Object>singletonMap("applicant", "u1"), model.getTenantId());
		Task apply = processEngine.getTaskService().createTaskQuery().processInstanceId(instance.getId()).singleResult();
		assertEquals("apply", apply.getTaskDefinitionKey());
		assertEquals("u1", apply.getAssignee());
		processEngine.getTaskService().complete(apply.getId());
		Task approve = processEngine.getTaskService().createTaskQuery().processInstanceId(instance.getId())
				.taskCandidateGroup("managers").singleResult();
		processEngine.getTaskService().complete(approve.getId());
		assertNotNull(processEngine.getHistoryService().createHistoricProcessInstanceQuery()
				.processInstanceId(instance.getId()).finished().singleResult());
	}

	// ---- 493_serviceflow: service flows

	/**
	 * Saved steps get numbered flow codes and state 0; once enabled (state 1), the flow cache puts
	 * them under the api's code-version token in flow order, where the router reads them.
	 */
	@Test
	void enabledServiceFlowStepsReachTheRoutersCache() throws Exception {
		String api = "ft.api" + run;
		for (String no : Arrays.asList("2", "1", "3"))
			call("sf.serviceflow.saveFlow", "sfFlowDomain", bean("appapiCode", api, "appapiVersion", "1.0", "flowNo", no,
					"dataCalltype", "API", "dataCallurl", "sf.serviceflow.getDicName", "tenantCode", "t" + run));
		List<Map<String, Object>> steps = rows("sf.serviceflow.queryFlowPage", "appapiCode", api);
		assertEquals(3, steps.size());
		assertEquals(8, ((String) steps.get(0).get("flowCode")).length());
		for (Map<String, Object> step : steps)
			if (!"3".equals(step.get("flowNo")))
				call("sf.serviceflow.updateFlowState", "flowId", step.get("flowId"), "dataState", 1, "oldDataState", 0);
		call("sf.serviceflow.queryFlowCache");

		readFresh(LocalCache.VFOFLOW_PRO);
		List<ServiceFlow> flows = LocalCache.getServiceFlowMap().get(TokenUtil.genToken(api, "1.0"));
		assertEquals(2, flows.size());
		assertEquals("1", flows.get(0).getFlowNo());
		assertEquals("2", flows.get(1).getFlowNo());
	}

	/** Every blank required field is reported in one answer; a state change from a stale state is refused. */
	@Test
	void serviceFlowChecks() throws Exception {
		Map<String, Object> err = error(call("sf.serviceflow.saveFlow", "sfFlowDomain", bean("appapiVersion", "1.0")));
		assertEquals("sf.SERVICEFLOW.FlowServiceImpl.saveFlow.checkFlow", err.get("subCode"));
		assertEquals("AppapiCode为空;FlowNo为空;", err.get("subMsg"));

		call("sf.serviceflow.saveFlow", "sfFlowDomain", bean("appapiCode", "ft.stale" + run, "appapiVersion", "1.0", "flowNo", "1"));
		Object flowId = rows("sf.serviceflow.queryFlowPage", "appapiCode", "ft.stale" + run).get(0).get("flowId");
		assertEquals("sf.SERVICEFLOW.FlowServiceImpl.updateStateFlowModel.null", error(call("sf.serviceflow.updateFlowState",
				"flowId", flowId, "dataState", 2, "oldDataState", 1)).get("subCode"));
	}

	// ---- 493_serviceflow: dictionary and mappings

	/**
	 * The dictionary load caches enabled entries (value by table-column-code, list by
	 * table-column); enabling one more entry later adds it to both.
	 */
	@Test
	void dictionaryLoadAndRefresh() throws Exception {
		readFresh("EcoreDd-list", "EcoreDd-list-list", "EcoreDd-list-list-entity");
		String table = "FT" + run;
		call("sf.serviceflow.saveDd", "sfDdDomain", bean("ddTable", table, "ddColumn", "KIND", "ddCode", "01", "ddValue", "Retail",
				"tenantCode", "t" + run, "dataState", 1));
		call("sf.serviceflow.saveDd", "sfDdDomain", bean("ddTable", table, "ddColumn", "KIND", "ddCode", "02", "ddValue", "Catering",
				"tenantCode", "t" + run));
		call("sf.serviceflow.queryDdLoadCache");
		assertEquals("Retail", call("sf.serviceflow.getDicName", "key", table + "-KIND-01"));
		assertTrue(call("sf.serviceflow.getDidList", "key", table + "-KIND").contains("\"ddValue\":\"Retail\""));

		Object ddId = rows("sf.serviceflow.queryDdPage", "ddTable", table, "ddCode", "02").get(0).get("ddId");
		call("sf.serviceflow.updateDdState", "ddId", ddId, "dataState", 1, "oldDataState", 0);
		String list = call("sf.serviceflow.queryDdList", "ddTable", table, "ddColumn", "KIND");
		assertTrue(list.contains("\"ddCode\":\"01\"") && list.contains("\"ddCode\":\"02\""), list);
		assertEquals("Catering", call("sf.serviceflow.getDicName", "key", table + "-KIND-02"));
	}

	/** Saving a mapping again for the same tenant, system, type and local value overwrites its outside value. */
	@Test
	void mappingSavedTwiceKeepsTheLatestOutsideValue() throws Exception {
		Map<String, Object> unit = bean("tenantCode", "t" + run, "mappingSystem", "erp", "mappingType", "unit", "mappingLocal", "PCS",
				"mappingOutside", "EA");
		call("sf.serviceflow.saveMapping", "sfMappingDomain", unit);
		unit.put("mappingOutside", "PC");
		call("sf.serviceflow.saveMapping", "sfMappingDomain", unit);
		assertEquals("PC", map(call("sf.serviceflow.getMappingOutside", "tenantCode", "t" + run, "mappingSystem", "erp",
				"mappingType", "unit", "mappingLocal", "PCS")).get("mappingOutside"));
		assertEquals(1, ((List<?>) read(call("sf.serviceflow.queryMappingByCode", "tenantCode", "t" + run,
				"mappingSystem", "erp", "mappingType", "unit"))).size());
	}

	// ---- 505_impl: tasks

	/**
	 * A task and its members are saved together; one whose start time has come runs at once (a
	 * member's progress counts his tasks by state); each customer a member wins counts one, and the
	 * members' counts add up in the task's report number; a running task is not deleted with its
	 * members, one not started is.
	 */
	@Test
	void taskWithMembers() throws Exception {
		String tenant = "t" + run;
		List<Map<String, Object>> members = Arrays.asList(bean("userCode", "u1", "userName", "Alice"), bean("userCode", "u2", "userName", "Bob"));
		call("tk.task.saveTaskAndMm", "tkTaskDomain", bean("taskTitle", "Street promotion", "taskSdate", "2020-01-01 09:00:00",
				"taskEdate", "2099-01-01 18:00:00", "taskAddr", "West Lake", "tenantCode", tenant, "taskMmLists", members));
		call("tk.task.saveTaskAndMm", "tkTaskDomain", bean("taskTitle", "Roadshow", "taskSdate", "2098-01-01 09:00:00",
				"taskEdate", "2099-01-01 18:00:00", "taskAddr", "Central mall", "tenantCode", tenant, "taskMmLists", members.subList(0, 1)));
		Map<String, Object> running = rows("tk.task.queryTaskPage", "tenantCode", tenant, "taskTitle", "Street promotion").get(0);
		Map<String, Object> later = rows("tk.task.queryTaskPage", "tenantCode", tenant, "taskTitle", "Roadshow").get(0);
		assertEquals(1, running.get("dataState"));
		assertEquals(0, later.get("dataState"));
		Map<?, ?> progress = (Map<?, ?>) ((List<?>) read(call("tk.task.queryTaskStateCount", "map",
				bean("userCode", "u1", "tenantCode", tenant)))).get(0);
		assertEquals(1, ((Number) progress.get("dataState0")).intValue());
		assertEquals(1, ((Number) progress.get("dataState1")).intValue());

		String code = (String) running.get("taskCode");
		for (String user : Arrays.asList("u1", "u2", "u1"))
			call("tk.task.updateTokerNum", "map", bean("taskCode", code, "userCode", user));
		Map<String, Object> task = map(call("tk.task.getTaskAndMm", "taskId", running.get("taskId")));
		assertEquals(3, task.get("taskReportnum"));
		assertEquals(2, ((List<?>) task.get("taskMmLists")).size());

		assertEquals("tk.TASK.TkTaskServiceImpl.deleteTaskAndMmModel.ex", error(call("tk.task.delTaskByCode", "map",
				bean("taskCode", code, "tenantCode", tenant, "tkMmMark", "taskMm"))).get("subCode"));
		call("tk.task.delTaskByCode", "map", bean("taskCode", later.get("taskCode"), "tenantCode", tenant, "tkMmMark", "taskMm"));
		assertEquals(1, rows("tk.task.queryTaskPage", "tenantCode", tenant).size());
		assertEquals(0, ((List<?>) read(call("tk.task.getTaskMmByTaskCode", "map", bean("taskCode", later.get("taskCode"))))).size());
	}

	/** A new task needs a title, start and end times, a place and members; a count update that hits no member fails. */
	@Test
	void taskChecks() throws Exception {
		Map<String, Object> err = error(call("tk.task.saveTaskAndMm", "tkTaskDomain", bean("taskAddr", "Central mall", "tenantCode", "t" + run)));
		assertEquals("tk.TASK.TkTaskServiceImpl.saveTaskAndMm.checkTask", err.get("subCode"));
		assertEquals("任务名为空;任务开始时间为空;任务结束时间为空;任务成员为空;", err.get("subMsg"));
		assertEquals("已拓客人数更新失败", error(call("tk.task.updateTokerNum", "map",
				bean("taskCode", "none" + run, "userCode", "u1"))).get("subMsg"));
	}
}
