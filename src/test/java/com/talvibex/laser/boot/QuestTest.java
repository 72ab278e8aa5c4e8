/*
 * Checks several small services through the router. Each test saves rows under a tenant built from
 * a letter and the run suffix, then reads them back through page queries and compares counts and
 * fields. Refused saves are checked by the subCode or subMsg of the error answer, and some tests
 * also confirm that nothing was stored after a refusal. The evaluation tests chain their calls: a
 * saved template must be read for its id and enabled before queryUseTemplate lists it or
 * saveEvaluateGoods gets past the template check.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Evaluations (208_service, 209_service: res.*), questionnaires (443_quest, 444_service: qt.*),
 * online customer service (390_oncustomerservice: ocs.*), task types and lists (510_service:
 * tk.*) and work teams (542_service: wt.*) through the router.
 */
class QuestTest extends BeanCall {

	/**
	 * nanoTime in base 36, a short suffix that differs per run. Tests prefix a letter per area (e,
	 * q, o, k, w, g) so a tenant holds only rows made under it.
	 */
	private final String run = Long.toString(System.nanoTime(), 36);

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String code, Object... kv) throws Exception {
		// Passes the key/value pairs as one filter map and returns the page's list of row maps.
		// The result is null if the answer has no list.
		return (List<Map<String, Object>>) map(call(code, "map", bean(kv))).get("list");
	}

	/**
	 * One option value of an evaluation template: name, score scope, default flag and sort, never
	 * marked deleted.
	 */
	private static Map<String, Object> value(String name, String scope, boolean dflt, int sort) {
		return bean("templateValuesName", name, "templateValuesScope", scope, "templateValuesDel", false,
				"templateValuesDefault", dflt, "templateValuesSort", sort);
	}

	// ---- 208/209: evaluations

	/**
	 * An evaluation template is saved with its values; a template in use is an enabled one; a
	 * tenant's config key is read or, the first time, stored with its default; a shop score is kept.
	 */
	@Test
	void evaluationTemplatesConfigsAndScores() throws Exception {
		String tenant = "e" + run;
		// The save answers with the new template code. Quality carries two values and Speed none,
		// yet both count on the template page.
		String code = call("res.resTemplate.saveTemplate", "resTemplateDomain", bean("templateTitle", "Quality",
				"templateApplyTarget", "goods", "templateContentType", "option", "templateSort", 1, "tenantCode", tenant,
				"templateValuesList", Arrays.asList(value("good", "5", true, 1), value("bad", "1", false, 2))));
		call("res.resTemplate.saveTemplate", "resTemplateDomain", bean("templateTitle", "Speed", "templateApplyTarget", "shop",
				"templateContentType", "option", "templateSort", 2, "tenantCode", tenant));
		assertEquals(2, rows("res.resTemplate.queryTemplatePage", "tenantCode", tenant).size());
		assertEquals(2, rows("res.resTemplate.queryTemplateValuesPage", "tenantCode", tenant, "templateCode", code).size());

		// Before enabling, no template is in use for goods, although Quality applies to goods.
		assertEquals(0, ((List<?>) read(call("res.resTemplate.queryUseTemplate", "map", bean("tenantCode", tenant,
				"templateApplyTarget", "goods")))).size());
		// The enable call wants the id, so the template is first read by its code and its
		// templateId is passed as a string.
		Map<String, Object> template = map(call("res.resTemplate.getTemplateByCode", "map", bean("tenantCode", tenant, "templateCode", code)));
		call("res.resTemplate.updateTemplateEnableById", "templateId", String.valueOf(template.get("templateId")), "templateEnable", "true");
		List<?> used = (List<?>) read(call("res.resTemplate.queryUseTemplate", "map", bean("tenantCode", tenant, "templateApplyTarget", "goods")));
		assertEquals(1, used.size());
		// The template in use comes with its values under templateValuesReList, both of them.
		assertEquals(2, ((List<?>) ((Map<?, ?>) used.get(0)).get("templateValuesReList")).size());

		// The first call finds no TOTAL_SCORE for the tenant and stores it with the value false;
		// the second reads it back. The page then shows one row, so the read did not store a
		// duplicate.
		assertEquals("false", call("res.resConfig.saveGetConfigByKey", "configKey", "TOTAL_SCORE", "tenantCode", tenant));
		assertEquals("false", call("res.resConfig.saveGetConfigByKey", "configKey", "TOTAL_SCORE", "tenantCode", tenant));
		List<Map<String, Object>> configs = rows("res.resConfig.queryConfigPage", "tenantCode", tenant);
		assertEquals(1, configs.size());
		assertEquals("TOTAL_SCORE", configs.get(0).get("configKey"));

		// A shop score of 4.5 for shop1 is saved and read back unchanged as a double.
		call("res.resScore.saveScore", "resScoreDomain", bean("scoreType", "shop", "memberBgCode", "shop1", "memberBgName", "Shop one",
				"scoreValue", 4.5, "tenantCode", tenant));
		assertEquals(4.5, ((Number) rows("res.resScore.queryScorePage", "tenantCode", tenant).get(0).get("scoreValue")).doubleValue());
	}

	/**
	 * A template needs a title, content type and sort; a goods evaluation needs its goods, order and
	 * shop, score items, an enabled template, and an order the contract service knows.
	 */
	@Test
	void evaluationChecks() throws Exception {
		String tenant = "e" + run;
		// A template with only a target and a tenant fails three checks. They are reported
		// together in one subMsg, each ending with a semicolon.
		Map<String, Object> err = error(call("res.resTemplate.saveTemplate", "resTemplateDomain", bean("templateApplyTarget", "shop", "tenantCode", tenant)));
		assertEquals("res.ResTemplateServiceImpl.saveTemplate.checkTemplate", err.get("subCode"));
		assertEquals("templateTitle为空;templateContentType为空;templateSort为空;", err.get("subMsg"));
		// An empty goods evaluation fails its own check before any template or order lookup.
		assertEquals("res.ResEvaluateServiceImpl.saveEvaluateGoods.checkEvaluateGoods",
				error(call("res.evaluate.saveEvaluateGoods", "resEvaluateGoodsDomain", bean("tenantCode", tenant))).get("subCode"));

		Map<String, Object> goods = bean("goodsCode", "g1", "goodsName", "Tea", "contractBillcode", "b" + run, "memberBcode", "shop1",
				"memberBname", "Shop one", "skuCode", "s1", "evaluateGoodsContent", "Fine tea", "memberCode", "m1", "memberCcode", "c1",
				"tenantCode", tenant, "evaluateScopeList", Arrays.asList());
		// With every field set but an empty score list, the score-item check refuses the
		// evaluation.
		assertEquals("评分项为空", error(call("res.evaluate.saveEvaluateGoods", "resEvaluateGoodsDomain", goods)).get("subMsg"));
		goods.put("evaluateScopeList", Arrays.asList(bean("templateCode", "none", "templateContentType", "option", "evaluateScopeValue", "5")));
		// A score item naming the template code none finds no template set up.
		assertEquals("模板未设置", error(call("res.evaluate.saveEvaluateGoods", "resEvaluateGoodsDomain", goods)).get("subMsg"));

		// Quality is saved and enabled, the same steps as in evaluationTemplatesConfigsAndScores,
		// so the score item passes the template check.
		String code = call("res.resTemplate.saveTemplate", "resTemplateDomain", bean("templateTitle", "Quality", "templateApplyTarget", "goods",
				"templateContentType", "option", "templateSort", 1, "tenantCode", tenant));
		Map<String, Object> template = map(call("res.resTemplate.getTemplateByCode", "map", bean("tenantCode", tenant, "templateCode", code)));
		call("res.resTemplate.updateTemplateEnableById", "templateId", String.valueOf(template.get("templateId")), "templateEnable", "true");
		goods.put("evaluateScopeList", Arrays.asList(bean("templateCode", code, "templateContentType", "option", "evaluateScopeValue", "5")));
		// The save now reaches the contract service, which refuses bill b plus the run suffix. The
		// subCode names that service's updateContractAppraise.
		assertEquals("oc.CONTRACT.OcContractServiceImpl.updateContractAppraise.null",
				error(call("res.evaluate.saveEvaluateGoods", "resEvaluateGoodsDomain", goods)).get("subCode"));
		// The refusal leaves no evaluation row behind.
		assertEquals(0, rows("res.evaluate.queryEvaluateGoodsPage", "tenantCode", tenant).size());
	}

	// ---- 443/444: questionnaires

	/** Templates, a question, a user's answer with its values, a recruit company. */
	@Test
	void questionnaireAnswered() throws Exception {
		String tenant = "q" + run;
		// The save answers with the new template code, used below both as a page filter and as the
		// answer's template.
		String temp = call("qt.questtemp.saveQuesttemp", "qtQuesttempDomain", bean("questtempName", "Coffee survey", "questtempNum", 100,
				"questtempJnum", 1, "tenantCode", tenant));
		// A second template with only a name and a tenant is also accepted.
		call("qt.questtemp.saveQuesttemp", "qtQuesttempDomain", bean("questtempName", "Tea survey", "tenantCode", tenant));
		assertEquals(2, rows("qt.questtemp.queryQuesttempPage", "tenantCode", tenant).size());
		// Filtering the page by questtempCode narrows the two templates to Coffee survey.
		assertEquals("Coffee survey", rows("qt.questtemp.queryQuesttempPage", "tenantCode", tenant, "questtempCode", temp).get(0).get("questtempName"));

		// A question with only its tenant is accepted; its code links the answer value below.
		String pro = call("qt.questpro.saveQuestpro", "qtQuestproDomain", bean("tenantCode", tenant));
		// The answer and its one value are saved in one call; the value row is then stored with
		// the answer's code as its questuserCode.
		String user = call("qt.questuser.saveQuestuser", "qtQuestuserDomain", bean("questtempCode", temp, "memberCode", "m1", "memberName", "Ann",
				"tenantCode", tenant, "qtQuestuserValueDomainList", Arrays.asList(bean("questproCode", pro, "questuserValueValue", "dark", "tenantCode", tenant))));
		assertEquals("Ann", rows("qt.questuser.queryQuestuserPage", "tenantCode", tenant).get(0).get("memberName"));
		List<Map<String, Object>> values = rows("qt.questuser.queryQuestuserValuePage", "tenantCode", tenant);
		assertEquals(1, values.size());
		assertEquals(user, values.get(0).get("questuserCode"));
		assertEquals("dark", values.get(0).get("questuserValueValue"));

		call("qt.recruitCompany.saverecruitCompany", "qtRecruitCompanyDomain", bean("tenantCode", tenant));
		assertEquals(1, rows("qt.recruitCompany.queryrecruitCompanyPage", "tenantCode", tenant).size());
	}

	/** A template needs its tenant. */
	@Test
	void questionnaireChecks() throws Exception {
		Map<String, Object> err = error(call("qt.questtemp.saveQuesttemp", "qtQuesttempDomain", bean("questtempName", "x")));
		assertEquals("qt.QtQuesttempServiceImpl.saveQuesttemp.checkQuesttemp", err.get("subCode"));
		assertEquals("TenantCode为空;", err.get("subMsg"));
	}

	// ---- 390: online customer service

	/**
	 * A config and a service are kept; a service-time rule for a service type answers whether the
	 * service is open now (sort 1: open outside 00:00-00:01).
	 */
	@Test
	void customerServiceTimes() throws Exception {
		String tenant = "o" + run;
		// Config and service are saved with only their tenant, and each page then shows its one
		// row.
		call("ocs.ocsconfig.saveOcsconfig", "ocsOcsconfigDomain", bean("tenantCode", tenant));
		call("ocs.ocservice.saveOcservice", "ocsOcserviceDomain", bean("tenantCode", tenant));
		assertEquals(1, rows("ocs.ocsconfig.queryOcsconfigPage", "tenantCode", tenant).size());
		assertEquals(1, rows("ocs.ocservice.queryOcservicePage", "tenantCode", tenant).size());

		// One rule of sort 1 with a channel window from 00:00 to 00:01 and one service type, chat,
		// saved together as the rule and its type row.
		call("ocs.ocstime.saveServiceByRule", "ocsOcsTimeDomain", bean("tenantCode", tenant, "channelStartt", "00:00", "channelEndt", "00:01",
				"channelSort", "1", "ocsOcsTimeScDomains", Arrays.asList(bean("ocstimeScTyppe", "chat", "ocstimeScValue", "1", "ocstimeScName", "Chat"))));
		assertEquals(1, rows("ocs.ocstime.queryOcsOcsTimePage", "tenantCode", tenant).size());
		assertEquals("chat", rows("ocs.ocstimesc.queryOcsOcsTimeScPage", "tenantCode", tenant).get(0).get("ocstimeScTyppe"));
		// Asked about type chat, the service answers with the string true.
		assertEquals("true", call("ocs.ocstime.getServiceStateNew", "map", bean("tenantCode", tenant, "ocstimeScTyppe", "chat")));
	}

	/** Day periods of a rule may not overlap (nothing is kept), a period needs its start and end. */
	@Test
	void customerServiceTimeChecks() throws Exception {
		String tenant = "o" + run;
		// Two everyday periods, 08:00–12:00 and 11:00–13:00, share 11:00–12:00, so the whole rule
		// is refused.
		Map<String, Object> err = error(call("ocs.ocstime.saveServiceByRule", "ocsOcsTimeDomain", bean("tenantCode", tenant, "channelSort", "0",
				"ocsOcsTimeItDomains", Arrays.asList(bean("ocstimeItType", "everyday", "ocstimeItStart", "08:00", "ocstimeItEnd", "12:00"),
						bean("ocstimeItType", "everyday", "ocstimeItStart", "11:00", "ocstimeItEnd", "13:00")))));
		assertEquals("多个时间段存在冲突", err.get("subMsg"));
		// The time page stays empty: the refused rule stored nothing.
		assertEquals(0, rows("ocs.ocstime.queryOcsOcsTimePage", "tenantCode", tenant).size());
		// A rule of sort 0 without any period is refused as well.
		assertEquals("每天一个时间段:开始时间或结束时间未设置", error(call("ocs.ocstime.saveServiceByRule", "ocsOcsTimeDomain",
				bean("tenantCode", tenant, "channelSort", "0"))).get("subMsg"));
	}

	// ---- 510: task types and lists; 542: work teams

	/** Task types and task lists of a tenant; a type needs its tenant. 505's tasks stay served. */
	@Test
	void taskTypesAndLists() throws Exception {
		String tenant = "k" + run;
		// Two saves with identical fields give two rows, so types are not merged by content.
		call("tk.tasktype.saveTasktype", "tkTasktypeDomain", bean("tenantCode", tenant));
		call("tk.tasktype.saveTasktype", "tkTasktypeDomain", bean("tenantCode", tenant));
		call("tk.tasklist.saveTasklist", "tkTasklistDomain", bean("tenantCode", tenant));
		assertEquals(2, rows("tk.tasktype.queryTasktypePage", "tenantCode", tenant).size());
		assertEquals(1, rows("tk.tasklist.queryTasklistPage", "tenantCode", tenant).size());
		// Without a tenant the type save is refused.
		assertEquals("TenantCode为空;", error(call("tk.tasktype.saveTasktype", "tkTasktypeDomain", bean("memo", "x"))).get("subMsg"));
		// The tenant has no tasks; the task page still answers, with an empty list.
		assertEquals(0, rows("tk.task.queryTaskPage", "tenantCode", tenant).size());
	}

	/** Team projects of a tenant and a task of one; a project needs its name, a team task its project. */
	@Test
	void workTeams() throws Exception {
		String tenant = "w" + run;
		// The save answers with the project code, which the team task below needs as its projCode.
		String proj = call("wt.teamProj.saveTeamProj", "wtTeamProjDomain", bean("teamProjName", "Store opening", "tenantCode", tenant));
		call("wt.teamProj.saveTeamProj", "wtTeamProjDomain", bean("teamProjName", "Refit", "tenantCode", tenant));
		List<Map<String, Object>> projects = rows("wt.teamProj.queryTeamProjPage", "tenantCode", tenant);
		assertEquals(2, projects.size());
		// Looked up by name, as the page order of the two projects is not asserted.
		assertTrue(projects.stream().anyMatch(p -> "Refit".equals(p.get("teamProjName"))));
		assertEquals("TeamProjName为空;", error(call("wt.teamProj.saveTeamProj", "wtTeamProjDomain", bean("tenantCode", tenant))).get("subMsg"));
		// The task save without a projCode is refused even though it has its name and tenant.
		assertEquals("ProjCode为空;", error(call("wt.teamTask.saveTeamTask", "wtTeamTaskDomain", bean("teamTaskName", "Hire staff",
				"tenantCode", tenant))).get("subMsg"));
		call("wt.teamTask.saveTeamTask", "wtTeamTaskDomain", bean("projCode", proj, "teamTaskName", "Hire staff", "tenantCode", tenant));
		// Filtering by projCode finds the task saved under the first project.
		assertEquals("Hire staff", rows("wt.teamTask.queryTeamTaskPage", "tenantCode", tenant, "projCode", proj).get(0).get("teamTaskName"));
	}

	/**
	 * Two reviews of the same goods from two orders keep one goods score, found by the goods code it
	 * is stored under: 5 then 3 give 5.0 then (5 + 3) / 2 = 4.0. Before the mend the lookup used the
	 * order's bill code, so each review made a new score row.
	 */
	@Test
	void secondGoodsReviewUpdatesTheGoodsScore() throws Exception {
		String tenant = "g" + run;
		// The goods evaluation config names T1, the template code that the reviews score with. It
		// and TOTAL_SCORE true are saved before any score update.
		call("res.resConfig.saveConfig", "resConfigDomain", bean("configKey", "EVALUATE_VALUES_GOODS", "configValue", "T1=1", "tenantCode", tenant));
		call("res.resConfig.saveConfig", "resConfigDomain", bean("configKey", "TOTAL_SCORE", "configValue", "true", "tenantCode", tenant));
		// Each review has its own bill code but the same goods g1, so only a lookup by goods code
		// finds the row of the first review.
		for (String[] review : new String[][] { { "b1" + run, "5" }, { "b2" + run, "3" } }) {
			// Calls the score update directly with one option item, of value 5 and then 3.
			call("res.resScore.updateScoresGoods", "resEvaluateGoodsReDomain", bean("goodsCode", "g1", "goodsName", "Tea",
					"contractBillcode", review[0], "tenantCode", tenant, "evaluateScopeReList", Arrays.asList(bean("templateCode", "T1",
							"templateTitle", "Quality", "templateContentType", "option", "evaluateScopeValue", review[1]))));
		}
		List<Map<String, Object>> scores = rows("res.resScore.queryScorePage", "tenantCode", tenant, "scoreType", "goods");
		// One goods score row, stored under g1.
		assertEquals(1, scores.size());
		assertEquals("g1", scores.get(0).get("memberBgCode"));
		assertEquals(4.0, ((Number) scores.get(0).get("scoreValue")).doubleValue());
	}
}
