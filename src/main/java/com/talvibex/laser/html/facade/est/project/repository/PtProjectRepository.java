/*
 * Turns the project pages' calls into requests to the project service and its answers back into
 * page types. Each method builds a PostParamMap holding its api code, adds its arguments either as
 * JSON (putParamToJson) or as plain values (putParam), and sends it through the htmlIBaseService
 * inherited from SupperFacade. The reply is decoded into the caller's expected type. The class
 * keeps no state of its own, so calls may come in any order. A few methods build on others: the
 * flagged queryProjectPage and getProjectByRole both go through the one-argument queryProjectPage,
 * getProjectInfoByUserCode goes through queryProjectByUserCode, and the three save*Ret methods
 * share the code helper.
 */
package com.talvibex.laser.html.facade.est.project.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectCpReBean;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectTmReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtBuildingDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtFloorDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectCpDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStReDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectTmDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtUnitDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;
import com.talvibex.laser.service.suppercore.SupperSysException;

/**
 * Projects and their parts (pt.project.*: projects, their companies, staff and teams, floors, units)
 * as the project pages use them: each method sends its api code through HtmlIBaseService; saves,
 * updates and deletes answer the service's HtmlJsonReBean.
 */
@Repository
public class PtProjectRepository extends SupperFacade {

	/**
	 * Sends the caller's map unchanged as JSON under "map" and decodes each row of the page as a
	 * ProjectReBean. The flagged overload and getProjectByRole both reach the service through this
	 * method.
	 */
	public SupQueryResult<ProjectReBean> queryProjectPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryProjectPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, ProjectReBean.class);
	}

	/** The page as a map of its list and total, matched in order and fuzzily as the flags say. */
	public Object queryProjectPage(Map<String, Object> map, boolean order, boolean fuzzy) {
		// A null map is replaced so the flags have somewhere to go. A non-null map is changed in
		// place, so the caller's map gains the order and fuzzy keys and still holds them after the
		// call.
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		// Java picks the one-argument overload by arity, so this is not a recursive call.
		SupQueryResult<ProjectReBean> result = queryProjectPage(map);
		// A missing answer gives null rather than an empty page, so callers must check for null
		// before reading list or total.
		if (null == result) {
			return null;
		}
		// The list holds ProjectReBean objects, not maps, and total is passed on as the service
		// gives it. For example, a result with three beans and total 3 becomes {list: [three
		// beans], total: 3}.
		Map<String, Object> page = new HashMap<String, Object>();
		page.put("list", result.getList());
		page.put("total", result.getTotal());
		return page;
	}

	/**
	 * The projects the signed-in user may pick on the developer's pages: its tenant's projects, in order
	 * (pt.project.queryProjectPage), each as {projectCode, projectName}. What the state and flag the pages pass (0, false;
	 * true on 012's import page) would select, no caller says; they are not sent.
	 */
	public List<Map<String, String>> getProjectByRole(UserSession user, int dataState, boolean all) {
		// The list starts empty, so callers get a list and never null, even when the service does
		// not answer.
		List<Map<String, String>> projects = new ArrayList<Map<String, String>>();
		Map<String, Object> map = new HashMap<String, Object>();
		// The user must not be null, because getTenantCode is called without a check. Only the
		// tenant, order true and fuzzy false go into the query.
		map.put("tenantCode", user.getTenantCode());
		map.put("order", true);
		map.put("fuzzy", false);
		SupQueryResult<ProjectReBean> result = queryProjectPage(map);
		// A null result and a result with a null list both end here with the empty list.
		if (null == result || null == result.getList()) {
			return projects;
		}
		// Rows keep the order the service returns and are not deduplicated. Two rows with the same
		// code give two entries, and a bean with a null name puts null under projectName.
		for (ProjectReBean project : result.getList()) {
			Map<String, String> one = new HashMap<String, String>();
			one.put("projectCode", project.getProjectCode());
			one.put("projectName", project.getProjectName());
			projects.add(one);
		}
		return projects;
	}

	public HtmlJsonReBean saveProjectSt(PtProjectStDomain ptProjectStDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectSt");
		pmap.putParamToJson("ptProjectStDomain", ptProjectStDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateProjectSt(PtProjectStDomain ptProjectStDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectSt");
		pmap.putParamToJson("ptProjectStDomain", ptProjectStDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteProjectSt(Integer stId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteProjectSt");
		pmap.putParam("stId", stId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Integer.valueOf parses all three strings before anything is sent. A null, empty or
	 * non-numeric value such as " 3" throws NumberFormatException and no request goes out. The
	 * other update*State methods follow the same rule.
	 */
	public HtmlJsonReBean updateProjectStState(String stId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectStState");
		pmap.putParam("stId", Integer.valueOf(stId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		// The previous state goes along with the new one; this method does not compare them.
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public PtProjectStDomain getProjectSt(Integer stId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getProjectSt");
		pmap.putParam("stId", stId);
		return (PtProjectStDomain) htmlIBaseService.senReObject(pmap, PtProjectStDomain.class);
	}

	public SupQueryResult<PtProjectStReDomain> queryProjectStPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryProjectStPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PtProjectStReDomain.class);
	}

	/** the projects of map's userCode (else of its teamCode), each as its row's map (pt.project.queryByUserCode) */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> queryProjectByUserCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryByUserCode");
		pmap.putParamToJson("map", map);
		// The unchecked cast only fixes the compile-time type. Each element is whatever map the
		// service decoded, and its keys are not checked here.
		return (List<Map<String, Object>>) htmlIBaseService.senReList(pmap, Map.class);
	}

	public HtmlJsonReBean saveProjectCp(PtProjectCpDomain ptProjectCpDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectCp");
		pmap.putParamToJson("ptProjectCpDomain", ptProjectCpDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateProjectCp(PtProjectCpDomain ptProjectCpDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectCp");
		pmap.putParamToJson("ptProjectCpDomain", ptProjectCpDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteProjectCp(Integer cpId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteProjectCp");
		pmap.putParam("cpId", cpId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateProjectCpState(String cpId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectCpState");
		pmap.putParam("cpId", Integer.valueOf(cpId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public PtProjectCpDomain getProjectCp(Integer cpId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getProjectCp");
		pmap.putParam("cpId", cpId);
		return (PtProjectCpDomain) htmlIBaseService.senReObject(pmap, PtProjectCpDomain.class);
	}

	public SupQueryResult<ProjectCpReBean> queryProjectCpPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryProjectCpPage");
		// This api reads its conditions under "param", not "map" as most queries here do. The key
		// must match what the service expects, or the conditions are not seen.
		pmap.putParamToJson("param", map);
		return htmlIBaseService.sendReSupObject(pmap, ProjectCpReBean.class);
	}

	public HtmlJsonReBean saveProjectTm(PtProjectTmDomain ptProjectTmDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectTm");
		pmap.putParamToJson("ptProjectTmDomain", ptProjectTmDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateProjectTm(PtProjectTmDomain ptProjectTmDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectTm");
		pmap.putParamToJson("ptProjectTmDomain", ptProjectTmDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteProjectTm(Integer tmId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteProjectTm");
		pmap.putParam("tmId", tmId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateProjectTmState(String tmId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectTmState");
		pmap.putParam("tmId", Integer.valueOf(tmId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public PtProjectTmDomain getProjectTm(Integer tmId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getProjectTm");
		pmap.putParam("tmId", tmId);
		return (PtProjectTmDomain) htmlIBaseService.senReObject(pmap, PtProjectTmDomain.class);
	}

	public SupQueryResult<ProjectTmReBean> queryProjectTmPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryProjectTmPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, ProjectTmReBean.class);
	}

	public HtmlJsonReBean saveFloor(PtFloorDomain ptFloorDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveFloor");
		pmap.putParamToJson("ptFloorDomain", ptFloorDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateFloor(PtFloorDomain ptFloorDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateFloor");
		pmap.putParamToJson("ptFloorDomain", ptFloorDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteFloor(Integer floorId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteFloor");
		pmap.putParam("floorId", floorId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateFloorState(String floorId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateFloorState");
		pmap.putParam("floorId", Integer.valueOf(floorId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public PtFloorDomain getFloor(Integer floorId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getFloor");
		pmap.putParam("floorId", floorId);
		return (PtFloorDomain) htmlIBaseService.senReObject(pmap, PtFloorDomain.class);
	}

	public SupQueryResult<PtFloorDomain> queryFloorPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryFloorPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PtFloorDomain.class);
	}

	public HtmlJsonReBean saveUnit(PtUnitDomain ptUnitDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveUnit");
		pmap.putParamToJson("ptUnitDomain", ptUnitDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateUnit(PtUnitDomain ptUnitDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateUnit");
		pmap.putParamToJson("ptUnitDomain", ptUnitDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteUnit(Integer unitId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteUnit");
		pmap.putParam("unitId", unitId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateUnitState(String unitId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateUnitState");
		pmap.putParam("unitId", Integer.valueOf(unitId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public PtUnitDomain getUnit(Integer unitId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getUnit");
		pmap.putParam("unitId", unitId);
		return (PtUnitDomain) htmlIBaseService.senReObject(pmap, PtUnitDomain.class);
	}

	public SupQueryResult<PtUnitDomain> queryUnitPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryUnitPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PtUnitDomain.class);
	}

	/** saves the staff rows, answers how many (pt.project.saveProjectStBatch) */
	public Integer saveProjectStBatch(List<PtProjectStDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectStBatch");
		pmap.putParamToJson("list", list);
		// The reply is decoded as an Integer, and the cast only restates that type.
		return (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
	}

	/** deletes the staff rows the map selects (pt.project.delProjectStByCode, which answers no count) */
	public Integer delProjectStByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.delProjectStByCode");
		pmap.putParamToJson("map", map);
		return (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
	}

	/** saves the company rows, answers how many (pt.project.saveProjectCpBatch) */
	public Integer saveProjectCpBatch(List<PtProjectCpDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectCpBatch");
		// This batch api reads its rows under "ptProjectCpDomainList", not "list" as the staff and
		// team batches do.
		pmap.putParamToJson("ptProjectCpDomainList", list);
		return (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
	}

	/** deletes the company rows the map selects, answers how many (pt.project.delProjectCpByCode) */
	public Integer delProjectCpByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.delProjectCpByCode");
		// Like queryProjectCpPage, this api takes its map under "param".
		pmap.putParamToJson("param", map);
		return (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
	}

	/** saves the team rows, answers how many (pt.project.saveProjectTmBatch) */
	public Integer saveProjectTmBatch(List<PtProjectTmDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectTmBatch");
		pmap.putParamToJson("list", list);
		return (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
	}

	/** deletes the team rows the map selects, answers how many (pt.project.delProjectTmByCode) */
	public Integer delProjectTmByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.delProjectTmByCode");
		pmap.putParamToJson("map", map);
		return (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
	}

	/** the project the map names (projectCode, tenantCode) (pt.project.getProjectByCode) */
	public ProjectReBean getProjectByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getProjectByCode");
		pmap.putParamToJson("map", map);
		return (ProjectReBean) htmlIBaseService.senReObject(pmap, ProjectReBean.class);
	}

	/** the unit the map names (unitCode) (pt.project.getUnitByCode) */
	public PtUnitDomain getUnitByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getUnitByCode");
		pmap.putParamToJson("map", map);
		return (PtUnitDomain) htmlIBaseService.senReObject(pmap, PtUnitDomain.class);
	}

	/** the first project of map's user (else of its team) as {projectCode, projectName} (pt.project.queryByUserCode); empty without one */
	public String[] getProjectInfoByUserCode(Map<String, Object> map) {
		// The array always has two slots. When no project is found it comes back as {null, null},
		// not as an empty or null array.
		String[] projectInfo = new String[2];
		List<Map<String, Object>> projects = queryProjectByUserCode(map);
		if (null != projects && !projects.isEmpty()) {
			// Only the first row is read, and the two casts assume the service sends both values
			// as strings. A number there would throw ClassCastException.
			projectInfo[0] = (String) projects.get(0).get("projectCode");
			projectInfo[1] = (String) projects.get(0).get("projectName");
		}
		return projectInfo;
	}

	/** saves the project and answers its code (pt.project.saveProject); null when not saved */
	public String saveProjectRet(com.talvibex.laser.service.project.domain.PtProjectDomain projectBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProject");
		pmap.putParamToJson("ptProjectDomain", projectBean);
		// The raw JSON reply is passed through code, so a quoted string answer becomes the bare
		// code.
		return code(htmlIBaseService.sendMesReJson(pmap));
	}

	/** saves the project's company and answers its code (pt.project.saveProjectCp); null when not saved */
	public String saveProjectCpRet(PtProjectCpDomain ptProjectCpDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectCp");
		pmap.putParamToJson("ptProjectCpDomain", ptProjectCpDomain);
		return code(htmlIBaseService.sendMesReJson(pmap));
	}

	/** saves the project's team and answers its code (pt.project.saveProjectTm); null when not saved */
	public String saveProjectTmRet(PtProjectTmDomain ptProjectTmDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectTm");
		pmap.putParamToJson("ptProjectTmDomain", ptProjectTmDomain);
		return code(htmlIBaseService.sendMesReJson(pmap));
	}

	/**
	 * The service's answer is dropped, so this method returns normally whether or not anything was
	 * deleted.
	 */
	public void deleteProjectByCode(String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.delProjectByCode");
		pmap.putParamToJson("map", map);
		htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Uses the same api and "param" key as delProjectCpByCode(Map), with the map built here from
	 * the code and tenant.
	 */
	public void deleteProjectCpByCode(String cpCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cpCode", cpCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.delProjectCpByCode");
		pmap.putParamToJson("param", map);
		htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * An overload of delProjectTmByCode(Map) with the same name. It builds its map from tmCode and
	 * tenantCode and does not return the count that the map form returns.
	 */
	public void delProjectTmByCode(String tmCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tmCode", tmCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.delProjectTmByCode");
		pmap.putParamToJson("map", map);
		htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The building methods use the pt.project.*Building* apis, with the domain sent as JSON under
	 * "ptBuildingDomain".
	 */
	public HtmlJsonReBean saveBuilding(PtBuildingDomain ptBuildingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveBuilding");
		pmap.putParamToJson("ptBuildingDomain", ptBuildingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateBuilding(PtBuildingDomain ptBuildingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateBuilding");
		pmap.putParamToJson("ptBuildingDomain", ptBuildingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteBuilding(Integer buildingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteBuilding");
		pmap.putParam("buildingId", buildingId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateBuildingState(String buildingId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateBuildingState");
		pmap.putParam("buildingId", Integer.valueOf(buildingId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public BuildingReBean getBuilding(Integer buildingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getBuilding");
		pmap.putParam("buildingId", buildingId);
		return htmlIBaseService.senReObject(pmap, BuildingReBean.class);
	}

	/** a page of the buildings of map's conditions (pt.project.queryBuildingPage) */
	public SupQueryResult<BuildingReBean> queryBuildingPage(Map<String, Object> map) {
		// Uses the same api as PtBuildingRepository's queryBuildingPage2, but sends the map
		// without adding the order and fuzzy flags.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryBuildingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BuildingReBean.class);
	}

	/** a code the service answers, without the quotes of its JSON text */
	private static String code(String json) {
		// Quotes are stripped only when the text has both a leading and a trailing quote and a
		// length of at least two. For example, "\"ab\"" (length 4) becomes substring(1, 3) = ab,
		// and "\"\"" becomes the empty string. A lone "\"", unquoted text or null is returned
		// unchanged.
		if (null != json && json.length() > 1 && json.startsWith("\"") && json.endsWith("\"")) {
			return json.substring(1, json.length() - 1);
		}
		return json;
	}
}
