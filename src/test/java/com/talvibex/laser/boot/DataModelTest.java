package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Data models (397_pattem, dp.data.*) through the router: domains, projects, conversion rules and
 * their details, property data types, properties, markers, views, calculation models and user
 * reports, with the checks their saves make. Every test works in a tenant of its own, so runs on
 * the same database don't meet.
 */
class DataModelTest extends RouterCall {

	private static String tenant() {
		return "DP" + System.nanoTime();
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String code, Map<String, Object> map) throws Exception {
		return (List<Map<String, Object>>) ((Map<String, Object>) read(call(code, "map", map))).get("list");
	}

	private static String subCode(String body) throws Exception {
		Map<String, Object> e = error(body);
		assertNotNull(e, body);
		return String.valueOf(e.get("subCode")) + " " + e.get("msg") + " " + e.get("subMsg");
	}

	@Test
	void domainsSavedAndListed() throws Exception {
		String t = tenant();
		call("dp.data.domain.saveDataDomain", "dpDataDomainDomainBean", map("tenantCode", t, "dataDomainName", "sales"));
		call("dp.data.domain.saveDataDomain", "dpDataDomainDomainBean", map("tenantCode", t, "dataDomainName", "stock"));
		List<Map<String, Object>> domains = list("dp.data.domain.queryDataDomainPage", map("tenantCode", t));
		assertEquals(2, domains.size());
		assertNotNull(domains.get(0).get("dataDomainCode"));
	}

	@Test
	void projectsOfADomain() throws Exception {
		String t = tenant();
		call("dp.data.project.saveDataProject", "dpDataProjectDomainBean", map("tenantCode", t, "dataDomainCode", "D" + t, "dataProjectName", "p1"));
		call("dp.data.project.saveDataProject", "dpDataProjectDomainBean", map("tenantCode", t, "dataDomainCode", "D" + t, "dataProjectName", "p2"));
		List<Map<String, Object>> projects = list("dp.data.project.queryDataProjectPage", map("tenantCode", t, "dataDomainCode", "D" + t));
		assertEquals(2, projects.size());
	}

	@Test
	void rulesWithTheirDetails() throws Exception {
		String t = tenant();
		call("dp.data.crule.saveDataCrule", "dpDataCruleDomainBean", map("tenantCode", t, "dataCruleCode", "R" + t, "dataCruleName", "grade"));
		call("dp.data.crule.saveDataCruleDetail", "dpDataCruleDetailDomainBean", map("tenantCode", t, "dataCruleCode", "R" + t,
				"dataCruledetailMin", "0", "dataCruledetailMax", "59", "dataCruledetailRule", "<60", "dataCruledetailValue", "C"));
		call("dp.data.crule.saveDataCruleDetail", "dpDataCruleDetailDomainBean", map("tenantCode", t, "dataCruleCode", "R" + t,
				"dataCruledetailMin", "60", "dataCruledetailMax", "100", "dataCruledetailRule", ">=60", "dataCruledetailValue", "A"));
		assertEquals(1, list("dp.data.crule.queryDataCrulePage", map("tenantCode", t)).size());
		assertEquals(2, list("dp.data.crule.queryDataCruleDetailPage", map("tenantCode", t, "dataCruleCode", "R" + t)).size());
		// a rule with two details is deleted with both
		call("dp.data.crule.deleteDataCruleByCode", "dataCruleCode", "R" + t);
		assertEquals(0, list("dp.data.crule.queryDataCrulePage", map("tenantCode", t)).size());
		assertEquals(0, list("dp.data.crule.queryDataCruleDetailPage", map("tenantCode", t, "dataCruleCode", "R" + t)).size());
	}

	@Test
	void dataTypesPropertiesAndMarkers() throws Exception {
		String t = tenant();
		call("dp.data.view.saveDataMarker", "dpDataMarkerDomainBean", map("tenantCode", t, "dataMarkerCode", "M" + t,
				"dataMarkerName", "text", "dataMarkerDraw", 1, "dataMarkerOutformat", "text", "dataMarkerOuttype", "input"));
		call("dp.data.pro.savProDt", "dpDataProDataTypeDomainBean", map("tenantCode", t, "dataPropDatatypeCode", "T" + t,
				"dataPropDatatypeName", "name", "dataPropDatatypeType", "1", "dataMarkerCode", "M" + t));
		call("dp.data.pro.savPro", "dpDataPropertyDomainBean", map("tenantCode", t, "dataPropertyCode", "P" + t,
				"dataPropertyName", "customer", "dataDomainCode", "D" + t, "dataPropertyType", 1, "dataPropertyStruct", 1));
		assertEquals(1, list("dp.data.view.queryDataMarkerPage", map("tenantCode", t)).size());
		assertEquals(1, list("dp.data.pro.queProDtPage", map("tenantCode", t)).size());
		assertEquals(1, list("dp.data.pro.queProPage", map("tenantCode", t)).size());
	}

	@Test
	void viewsAndModels() throws Exception {
		String t = tenant();
		call("dp.data.view.saveDataView", "dpDataViewDomainBean", map("tenantCode", t, "dataViewCode", "V" + t, "dataViewName", "board"));
		call("dp.data.calculate.saveDataModel", "dpDataModelDomainBean", map("tenantCode", t, "dataModelCode", "C" + t,
				"dataModelName", "sum", "dataModelExpression", "A0001+A0002"));
		assertEquals(1, list("dp.data.view.queryDataViewPage", map("tenantCode", t)).size());
		assertEquals(1, list("dp.data.calculate.queryDataModelPage", map("tenantCode", t)).size());
	}

	@Test
	void userReports() throws Exception {
		String t = tenant();
		call("dp.data.dimen.saveModelUserRep", "dtModelUserRepDomainBean", map("tenantCode", t, "dataPparamsCode", "PP" + t,
				"dataPropertyCode", "P" + t, "dataPropDatatypeCode", "T" + t));
		assertEquals(1, list("dp.data.dimen.queryModelUserRepPage", map("tenantCode", t)).size());
	}

	@Test
	void savesCheckTheirRequiredFields() throws Exception {
		String t = tenant();
		assertTrue(subCode(call("dp.data.domain.saveDataDomain", "dpDataDomainDomainBean", map("tenantCode", t))).contains("DataDomainName"));
		assertTrue(subCode(call("dp.data.project.saveDataProject", "dpDataProjectDomainBean", map("tenantCode", t, "dataProjectName", "p")))
				.contains("DataDomainCode"));
		assertTrue(subCode(call("dp.data.crule.saveDataCruleDetail", "dpDataCruleDetailDomainBean", map("tenantCode", t,
				"dataCruleCode", "R" + t, "dataCruledetailMin", "0", "dataCruledetailRule", "r", "dataCruledetailValue", "v"))).contains("checkDataCruleDetail"));
		assertTrue(subCode(call("dp.data.dimen.saveModelUserRep", "dtModelUserRepDomainBean", map("tenantCode", t, "dataPropertyCode", "P")))
				.contains("checkModelUserRep"));
		assertEquals(0, list("dp.data.domain.queryDataDomainPage", map("tenantCode", t)).size());
		assertEquals(0, list("dp.data.project.queryDataProjectPage", map("tenantCode", t)).size());
	}
}
