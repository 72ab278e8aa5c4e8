package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * User levels (512_ul, 513_ul: ul.*) and labels (514_ula: ula.*) through the router. Every test works
 * in a tenant of its own, so runs on the same database don't meet. Growth-value clears are handled by
 * the services' own poll threads, so those tests wait for the ledger.
 */
class UserLevelTest extends BeanCall {

	private final String tenant = "T" + System.nanoTime();

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Object... kv) throws Exception {
		return (List<Map<String, Object>>) map(call(code, "map", bean(kv))).get("list");
	}

	private Map<String, Object> line(String code, int level, String name, int start, int end, String below) {
		return bean("tenantCode", tenant, "levelCode", "LV" + tenant, "levelType", "0", "levelUserqua", "buy",
				"levelListCode", code, "levelListLevel", level, "levelListName", name, "levelListStart", start,
				"levelListEnd", end, "levelDatatype", "levelListParentCode", "levelDatavalue", below);
	}

	/** a level "LV<tenant>" for buyers, valid 7 days, with the lines silver (from 0), gold (from 100) */
	private void level() {
		call("ul.ulLevel.saveUlLevel", "ulLevelDomain", bean("tenantCode", tenant, "levelCode", "LV" + tenant,
				"levelType", "0", "levelUserqua", "buy", "levelSort", "1", "levelOk", 7));
		call("ul.ulLevel.saveUlLevelListBatch", "ulLevelListDomainList", Arrays.asList(
				line("S" + tenant, 1, "银卡", 0, 99, "0"), line("G" + tenant, 2, "金卡", 100, 499, "S" + tenant)));
	}

	/** an active rule for the api, giving num at ratio per cent, with the extra fields given */
	private void rule(String api, String num, int ratio, Object... more) throws Exception {
		Map<String, Object> rule = bean("tenantCode", tenant, "levelCode", "LV" + tenant, "levelRuleCode", api + tenant,
				"levelRuleName", api, "levelRuleApi", api, "levelRuleNum", num, "levelRuleRatio", ratio,
				"levelRuleDir", "0", "memberMcode", "all");
		rule.putAll(bean(more));
		call("ul.ulLevelRule.saveUlLevelRule", "ulLevelRuleDomain", rule);
		Object id = map(call("ul.ulLevelRule.getUlLevelRuleByCode", "tenantCode", tenant, "levelRuleCode", api + tenant))
				.get("levelRuleId");
		call("ul.ulLevelRule.updateUlLevelRuleState", "levelRuleId", String.valueOf(id), "dataState", "1",
				"oldDataState", "0", "map", bean());
	}

	private String clear(String member, String api, String opcode) {
		return call("ul.levelClearBase.sendLevelClear", "ulLevelClearDomain", bean("tenantCode", tenant,
				"memberCode", member, "memberName", member, "memberMcode", "all", "levelType", "0",
				"levelUserqua", "buy", "levelRuleApi", api, "levelClearDirection", "0", "levelClearOpcode", opcode));
	}

	/** the member's ledger once it holds n entries (the clears run on the service's poll threads) */
	private List<Map<String, Object>> ledger(String member, int n) throws Exception {
		List<Map<String, Object>> rows = null;
		for (int i = 0; i < 100; i++) {
			rows = list("ul.ulLevelUllist.queryUlLevelUllistPage", "tenantCode", tenant, "memberCode", member);
			if (rows.size() >= n)
				break;
			Thread.sleep(100);
		}
		return rows;
	}

	private Map<String, Object> points(String member, String levelName) throws Exception {
		Map<String, Object> p = null;
		for (int i = 0; i < 100; i++) {
			p = map(call("ul.ulLevelUllist.getUlLevelUpointsByMember", "map", bean("tenantCode", tenant, "memberCode", member)));
			if (levelName.equals(p.get("levelListName")))
				break;
			Thread.sleep(100);
		}
		return p;
	}

	// --- the service jobs through the router

	@Test
	void levelsAndTheirLinesAreSavedQueriedChangedAndDeleted() throws Exception {
		level();
		Map<String, Object> lv = map(call("ul.ulLevel.getUlLevelByCode", "tenantCode", tenant, "levelCode", "LV" + tenant));
		assertEquals("0", lv.get("levelStart"));
		assertEquals(0, lv.get("dataState"));
		assertEquals(1, list("ul.ulLevel.queryUlLevelPage", "tenantCode", tenant).size());
		assertEquals(2, list("ul.ulLevel.queryUlLevelListPage", "tenantCode", tenant).size());
		call("ul.ulLevel.updateUlLevelState", "levelId", String.valueOf(lv.get("levelId")), "dataState", "1",
				"oldDataState", "0", "map", bean());
		assertEquals(1, map(call("ul.ulLevel.getUlLevel", "levelId", String.valueOf(lv.get("levelId")))).get("dataState"));
		// the line whose level number is 2 (a caller's lookup of "the level above")
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> two = (List<Map<String, Object>>) read(call("ul.ulLevel.queryLevelListByLevelListNum",
				"map", bean("tenantCode", tenant, "levelListLevel", "2")));
		assertEquals("金卡", two.get(0).get("levelListName"));
		call("ul.ulLevel.deleteUlLevelByCode", "tenantCode", tenant, "levelCode", "LV" + tenant);
		assertEquals(0, list("ul.ulLevel.queryUlLevelPage", "tenantCode", tenant).size());
		// a level needs its source of users
		assertEquals("LevelUserqua为空;", error(call("ul.ulLevel.saveUlLevel", "ulLevelDomain",
				bean("tenantCode", tenant, "levelType", "0", "levelSort", "1"))).get("subMsg"));
	}

	@Test
	void labelsAreSavedQueriedChangedAndDeleted() throws Exception {
		call("ula.UlaLabel.saveUlaLabel", "ulaLabelDomain", bean("lableCode", "A" + tenant, "lableName", "高消费", "tenantCode", tenant));
		call("ula.UlaLabel.saveUlaLabel", "ulaLabelDomain", bean("lableCode", "B" + tenant, "lableName", "新客", "tenantCode", tenant));
		assertEquals(2, list("ula.UlaLabel.queryUlaLabelPage", "tenantCode", tenant).size());
		Map<String, Object> a = map(call("ula.UlaLabel.getUlaLabelByCode", "tenantCode", tenant, "lableCode", "A" + tenant));
		call("ula.UlaLabel.updateUlaLabelState", "lableId", String.valueOf(a.get("lableId")), "dataState", "1",
				"oldDataState", "0", "map", bean());
		assertEquals(1, map(call("ula.UlaLabel.getUlaLabel", "lableId", String.valueOf(a.get("lableId")))).get("dataState"));
		call("ula.UlaLabel.deleteUlaLabelByCode", "tenantCode", tenant, "lableCode", "B" + tenant);
		assertEquals(1, list("ula.UlaLabel.queryUlaLabelPage", "tenantCode", tenant).size());
		assertEquals("TenantCode为空;", error(call("ula.UlaLabel.saveUlaLabel", "ulaLabelDomain",
				bean("lableName", "无租户"))).get("subMsg"));
	}

	// --- level computing

	@Test
	void aClearIsWeightedByItsRuleAndLiftsTheMemberToTheFirstLevel() throws Exception {
		level();
		rule("SignIn", "60", 50);
		assertEquals("success", clear("M1", "SignIn", "op1"));
		List<Map<String, Object>> rows = ledger("M1", 1);
		// 60 at 50 per cent: 30 added to a balance of 0
		assertEquals(30.0, ((Number) rows.get(0).get("levelListNum")).doubleValue());
		assertEquals(30.0, ((Number) rows.get(0).get("levelAfnum")).doubleValue());
		// 30 reaches silver (from 0), not gold (from 100); on a new level the balance restarts at the
		// level's days of validity (7) and the level holds until today + 7 days
		Map<String, Object> p = points("M1", "银卡");
		assertEquals("S" + tenant, p.get("levelDatavalue"));
		assertEquals(7.0, ((Number) p.get("levelNum")).doubleValue());
		Calendar until = Calendar.getInstance();
		until.add(Calendar.DAY_OF_MONTH, 7);
		assertTrue(String.valueOf(p.get("levelUpointsState")).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(until.getTime())),
				String.valueOf(p.get("levelUpointsState")));
	}

	@Test
	void aDailyMaximumStopsTheClearsThatWouldPassIt() throws Exception {
		level();
		// counted per day (apivalue 0, apinum 1), at most 100 a day
		rule("Share", "60", 100, "levelRuleType", "0", "levelRuleApinum", "1", "levelRuleApivalue", "0",
				"levelRuleMintype", 0, "levelRuleMaxtype", 1, "levelRuleMax", 100);
		for (int i = 1; i <= 3; i++) {
			assertEquals("success", clear("M2", "Share", "share" + i));
			final int n = i;
			for (int w = 0; w < 100 && list("ul.ulLevelClear.queryUlLevelClearPage", "tenantCode", tenant, "dataState", 1).size() < n; w++)
				Thread.sleep(100);
		}
		// the first opens the day's counter, the second brings it to 61, the third (121) is over 100
		assertEquals(2, ledger("M2", 2).size());
		assertEquals(121.0, ((Number) list("ul.ulLevelRulenum.queryUlLevelRulenumPage", "tenantCode", tenant)
				.get(0).get("levelRulenumNum")).doubleValue());
	}

	@Test
	void aClearIsTakenOnceAndNeedsItsSource() throws Exception {
		level();
		rule("SignIn", "10", 100);
		assertEquals("success", clear("M3", "SignIn", "same"));
		assertEquals("error", clear("M3", "SignIn", "same"));
		assertEquals("error", call("ul.levelClearBase.sendLevelClear", "ulLevelClearDomain", bean("tenantCode", tenant,
				"memberCode", "M3", "memberMcode", "all", "levelType", "0", "levelRuleApi", "SignIn", "levelClearOpcode", "x")));
		// without the member's company the user service is asked for it: an unknown member has none
		assertEquals("error", call("ul.levelClearBase.sendLevelClear", "ulLevelClearDomain", bean("tenantCode", tenant,
				"memberCode", "M3", "levelType", "0", "levelUserqua", "buy", "levelRuleApi", "SignIn", "levelClearOpcode", "y")));
	}

	// --- label rules

	@Test
	void labelTypesComeBackAsATreeUnderTheirParents() throws Exception {
		call("ula.ulaLtype.saveUlaLtype", "ulaLtypeDomain", bean("ltypeCode", "R" + tenant, "ltypePcode", "0", "ltypeName", "客观", "tenantCode", tenant));
		call("ula.ulaLtype.saveUlaLtype", "ulaLtypeDomain", bean("ltypeCode", "C" + tenant, "ltypePcode", "R" + tenant, "ltypeName", "消费", "tenantCode", tenant));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> tree = (List<Map<String, Object>>) read(call("ula.ulaLtype.queryUlaLtype", "map", bean("tenantCode", tenant)));
		assertEquals(1, tree.size());
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> children = (List<Map<String, Object>>) tree.get(0).get("list");
		assertEquals("C" + tenant, children.get(0).get("ltypeCode"));
	}

	@Test
	void aGroupsLabelsAreFoundThroughItsLabelRules() throws Exception {
		call("ula.UlaLabel.saveUlaLabel", "ulaLabelDomain", bean("lableCode", "L" + tenant, "lableName", "高消费", "tenantCode", tenant));
		call("ula.UlaLabel.saveUlaLabel", "ulaLabelDomain", bean("lableCode", "N" + tenant, "lableName", "其他", "tenantCode", tenant));
		call("ula.ulaLtypeRule.saveUlaLtypeRule", "ulaLtypeRuleDomain", bean("ltypeRuleCode", "R" + tenant, "lableCode", "L" + tenant,
				"ltypeRuleOperate", ">=", "ltypeRuleValue", "1000", "tenantCode", tenant));
		call("ula.ulaLgroup.saveUlaLgroup", "ulaLgroupDomain", bean("lgroupCode", "G" + tenant, "lgroupName", "重点客户", "tenantCode", tenant));
		call("ula.ulaLgroupLtype.saveUlaLgroupLtype", "ulaLgroupLtypeDomain", bean("lgroupLtypeCode", "GL" + tenant,
				"lgroupCode", "G" + tenant, "ltypeRuleCode", "R" + tenant, "tenantCode", tenant));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> labels = (List<Map<String, Object>>) read(call("ula.ulaLgroupLtype.queryUlaTypeRuleByLgroupCode", "lgroupCode", "G" + tenant));
		assertEquals(1, labels.size());
		assertEquals("L" + tenant, labels.get(0).get("lableCode"));
		assertEquals("L" + tenant, map(call("ula.ulaLtypeRule.getUlaLtypeRuleIdByCode", "labelCode", "L" + tenant)).get("lableCode"));
	}
}
