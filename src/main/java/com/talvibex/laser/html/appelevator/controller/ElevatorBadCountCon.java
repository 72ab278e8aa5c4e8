/*
 * Provides elevator fault-statistics endpoints. The list endpoint first works out which projects
 * the logged-in user may see. It then runs a paged per-project fault query limited to those
 * projects. Each returned row is enriched in place with its unit's signLong/signLat and with its
 * project's full address, built from cached province and area names. The detail endpoint returns,
 * for one elevator and an optional date range, a count per fault category and the fault list, with
 * both queries sharing one parameter map.
 */
package com.talvibex.laser.html.appelevator.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.serviceflow.bean.DdReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadReDomain;
import com.talvibex.laser.html.facade.pt.bean.UnitReBean;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.pt.repository.PtUnitRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 故障统计
 */
@Controller
@RequestMapping("/web/pt/elevator/badcount")
public class ElevatorBadCountCon extends SpringmvcController{
	/**
	 * Prefix joined with the endpoint name to form log keys.
	 */
	private static String CODE = "elevator.badcount.con";

	@Resource
	private ElevatorRepository elevatorRepository;
	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private PtUnitRepository ptUnitRepository;
	@Resource
	private TeamRepository teamRepository;
	@Override
	protected String getContext() {
		return "badcount";
	}
	
	/**
	 * 故障数量统计列表
	 * @param request
	 * @param inputParam
	 * @return
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public HtmlJsonReBean listQuery(HttpServletRequest request,String inputParam){
		UserSession user = getUserSession(request);
		String userCode = user.getUserCode();
		String tenantCode = user.getTenantCode();
		// All request parameters are copied in first. Keys put afterwards, such as tenantCode and
		// projectCodes, replace any client-sent values with the same name.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		param.put("tenantCode", tenantCode);
		//获取项目权限列表 
		Set<String> projectCodes = getProjectCodeByUserCode(userCode, tenantCode);
		// With no visible projects the endpoint returns an error before querying, so the fault
		// query never runs without a project filter.
		if (!ListUtil.isNotEmpty(projectCodes)){
			logger.error(CODE+"listQuery.json" , "未找到您所管辖的项目userCode:" + userCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到您所管辖的项目");
		}
		
		param.put("projectCodes", projectCodes);
		param.put("elevatorBadDataState", 0);
		param.put("projectDataState", 0);
		param.put("elevatorDataState", 0);
        //查询的设备一定要有单元信息
		param.put("teminalCodeIsNotNull", true);
		
		// These sets keep each distinct unit and project code once, so each lookup below is one
		// batch query rather than one per row.
		Set<String> projectSet = new HashSet<>();
		Set<String> unitSet = new HashSet<>();
		SupQueryResult<Map<String, Object>> result = elevatorRepository.elevatorBadProjectStatisticsPage(param);
		if (result != null && ListUtil.isNotEmpty(result.getList())){
			for (Map<String, Object> temp : result.getList()){
				// Rows without a code are skipped, and codes are turned into text with
				// String.valueOf.
				if (temp.get("unitCode") != null){
					unitSet.add(String.valueOf(temp.get("unitCode")));
				}
				if (temp.get("projectCode") != null){
					projectSet.add(String.valueOf(temp.get("projectCode")));
				}
			}
		}
		// This map is reused: it holds unitCodes for the unit query, then it is cleared and holds
		// projectCodes for the project query.
		Map<String, Object> map = new HashMap<>();
		if (ListUtil.isNotEmpty(unitSet)){
			map.put("unitCodes", unitSet);
			SupQueryResult<UnitReBean> unitResult = ptUnitRepository.queryUnitPage(map, false, false);
			if (unitResult!=null && ListUtil.isNotEmpty(unitResult.getList())){
				for (UnitReBean temp : unitResult.getList()){
					// Each unit is matched against every row. A row gets coordinates only when a
					// returned unit has an equal unitCode; rows with no match keep none.
					for (Map<String, Object> tempBad : result.getList()){
						if (temp.getUnitCode().equals(tempBad.get("unitCode"))){
							tempBad.put("signLong", temp.getSignLong());
							tempBad.put("signLat", temp.getSignLat());
						}
					}
				}
			}
		}
		// With no project codes the result is returned with only unit coordinates added; this also
		// covers a null or empty result.
		if (!ListUtil.isNotEmpty(projectSet)) {
			return new HtmlJsonReBean(result);
		}
		map.clear();
		map.put("projectCodes", projectSet);
		SupQueryResult<ProjectReBean> projectResult = ptProjectRepository.queryProjectPage(map);
		if (projectResult != null && ListUtil.isNotEmpty(projectResult.getList())){
			for (ProjectReBean temp : projectResult.getList()){
				// The address becomes the province, city and area names followed by the stored
				// detail address. For example, names "P", "C", "A" with address "No.1" give
				// "PCANo.1", while a blank address leaves just "PCA".
				String address = temp.getAreaAddress();
				if (StringUtils.isBlank(address)){
					temp.setAreaAddress(getProvinceCityArea(temp.getAreaCode(), temp.getProvinceCode()));
					continue;
				}
				temp.setAreaAddress(getProvinceCityArea(temp.getAreaCode(), temp.getProvinceCode()) +temp.getAreaAddress());
			}
			// Copies each project's finished address onto every row with the same projectCode.
			for (ProjectReBean temp : projectResult.getList()){
				for (Map<String, Object> tempBad : result.getList()){
					if (temp.getProjectCode().equals(tempBad.get("projectCode"))){
						tempBad.put("areaAddress", temp.getAreaAddress());
					}
				}
			}
		}
		return new HtmlJsonReBean(result);
	}

	/**
	 * 故障详细列表
	 * @param request
	 * @param elevatorCode
	 * @return
	 */
	@RequestMapping("badClassifyDetails.json")
	@ResponseBody
	public HtmlJsonReBean badDetail(HttpServletRequest request,String elevatorCode,String startDate,String endDate){
		Map<String,Object> map = new HashMap<>();
		map.put("elevatorCode", elevatorCode);
		map.put("tenantCode", getTenantCode(request));
		// The date range is applied only when both dates are non-empty; a single date is ignored.
		if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
			map.put("startDate", startDate);
			map.put("endDate", endDate);
		}
		//故障分类 数量汇总
		List<Map<String,Object>> statistics = elevatorRepository.badClassifyStatistics(map);
			
		// The order flag is added after the statistics query, so it reaches only the list query.
		map.put("order", true);
		//故障列表
		List<PtElevatorBadReDomain> elevatorBads = elevatorRepository.queryElevatorBadList(map);
		// The map is cleared and reused as the response body holding both results.
		map.clear();
		map.put("statistics", statistics);
		map.put("elevatorBads", elevatorBads);
		return new HtmlJsonReBean(map);	
	}
	//组装故障分类颜色
	private void assemblyBadColor(List<Map<String,Object>> statistics){
		Map<String, String> ddMap = SupDisUtil.getMapAll("EcoreDd-list-list-entity");//dd字典SfMapping-mappingSystem
		if (ddMap.isEmpty() || ddMap == null) {
			return;
		}
		for (Map map : statistics) {
			
		}
		String jsonList = ddMap.get("SfMapping-mappingSystem");
		List<DdReBean> ddList = null;
		if (StringUtils.isNotBlank(jsonList)) {
			ddList = JsonUtil.buildNormalBinder().getJsonToList(jsonList, DdReBean.class);
		}
	}
	
	/**
	 * Collects the codes of projects linked to the user through queryProjectStPage. Only when that
	 * finds none does it fall back to the user's team: it queries projects with dataState 0 in the
	 * tenant and reads the PROJECT_CODE column, and the map still carries userCode at that point.
	 * An empty set means neither lookup found a project.
	 */
	private Set<String> getProjectCodeByUserCode(String userCode,String tenantCode){
		Set<String> projectCodes = new HashSet<>();
		//获取项目权限列表 
		Map<String,Object> map = new HashMap<>();
		map.put("userCode", userCode);
		SupQueryResult<PtProjectStReDomain> projectResult = ptProjectRepository.queryProjectStPage(map);
		if (projectResult != null && ListUtil.isNotEmpty(projectResult.getList())) {
			for (PtProjectStReDomain str : projectResult.getList()){
				projectCodes.add(str.getProjectCode());
			}
		}
		if (ListUtil.isEmpty(projectCodes)) {
			String teamCode = teamRepository.getTeamCode(userCode);
			map.put("dataState", 0);
			map.put("teamCode", teamCode);
			map.put("tenantCode", tenantCode);
			List<Map<String, Object>> projectByUserCodes = ptProjectRepository.queryProjectByUserCode(map);
			if (ListUtil.isNotEmpty(projectByUserCodes)) {
				for (Map<String, Object> map2 : projectByUserCodes) {
					projectCodes.add(String.valueOf(map2.get("PROJECT_CODE")));
				}
			}
		}
		return projectCodes;
	}
	
	 /**
	  * Joins province, city and area names, leaving each empty when it is not found. The province
	  * name comes from a scan of the cached list, where the last match wins. The area cache, keyed
	  * by province code, holds a JSON list of cities with child areas. The first child equal to
	  * areaCode supplies the area name and its parent supplies the city name, and the labelled
	  * break ends both loops.
	  */
	 public String getProvinceCityArea(String areaCode, String provinceCode){
		 
		String provinceName = "";
		String cityName = "";
		String areaName = "";
		List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		for (BsProvince temp: bsProvince){
			if (temp.getProvinceCode().equals(provinceCode)){
				provinceName = temp.getProvincName();
			}
		}
		Map<String,String> area = SupDisUtil.getMapAll("areaCache_key");
		String rs = area.get(provinceCode);
		List<BsArea> list = JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
		if (ListUtil.isNotEmpty(list)){
			outer:
			for (BsArea temp : list){
				List<BsArea> children = temp.getChildren();
				for (BsArea temp1 : children){
					if (!temp1.getAreaCode().equals(areaCode)) {
						continue;
					}
					areaName = temp1.getAreaName();
					cityName = temp.getAreaName();
					break outer;
				}
			}
		}

		return provinceName + cityName + areaName;
	}
}
