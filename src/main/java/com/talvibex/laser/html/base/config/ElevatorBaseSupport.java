/*
 * Helper component that narrows the province and area pick-lists to places where the tenant has
 * projects, builds a province, city and district name string from cached region data, picks role
 * codes by company type, and collects the project codes a user may see. queryProjectProvinceArea
 * builds two code maps: index 0 holds province codes and index 1 holds area codes.
 * cleanOtherProvinceLogic and cleanOtherAreaLogic then use those maps as filters. assemblyProject
 * uses findType to decide whether to restrict projects at all. If it does,
 * getProjectCodeByUserCode queries by user first and falls back to the user's team and tenant.
 */
package com.talvibex.laser.html.base.config;

import com.talvibex.laser.html.com.ElevatorConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectStReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.ui.ModelMap;

@Component
public class ElevatorBaseSupport {
	@Resource
	private PtProjectRepository	ptProjectRepository;
	@Resource
    private BaseRepository		baseRepository;
	@Resource
	private TeamRepository teamRepository;
	
	/**
	 * Removes in place each province whose code has no non-empty value in provinceCodeMap, so the
	 * caller's own list is changed and returned. An empty or null list gives null, not an empty
	 * list.
	 */
	public List<BsProvince> cleanOtherProvinceLogic(List<BsProvince> bsProvince, Map<String, String> provinceCodeMap) {
		if (ListUtil.isNotEmpty(bsProvince)) {
			Iterator<BsProvince> itProvince = bsProvince.iterator();
			while (itProvince.hasNext()) {
				BsProvince bp = itProvince.next();
				if (StringUtils.isEmpty(provinceCodeMap.get(bp.getProvinceCode()))) {
					// Removing through the iterator is what lets elements be dropped during the
					// walk; list.remove inside a for-each would throw
					// ConcurrentModificationException.
					itProvince.remove();
				}
			}
			return bsProvince;
		}
		return null;
	}

	/**
	 * Writes tenantCode and dataState 0 into the caller's param map, so that map is changed. Each
	 * code is stored as both key and value, so a lookup on a hit returns a non-empty string, which
	 * the clean methods test for. A null query result leaves both maps empty.
	 */
	public List<Map<String, String>> queryProjectProvinceArea(Map<String, Object> param, String tenantCode) {
		param.put("tenantCode", tenantCode);
		param.put("dataState", 0);
		SupQueryResult<ProjectReBean> projectResult = ptProjectRepository.queryProjectPage(param);
		Map<String, String> provinceCodeMap = new HashMap<String, String>();
		Map<String, String> areaCodeMap = new HashMap<String, String>();
		if (projectResult != null) {
			List<ProjectReBean> projects = projectResult.getList();
			if (ListUtil.isNotEmpty(projects)) {
				for (ProjectReBean temp : projects) {
					// A project with an empty province code is skipped entirely, so its area code
					// is not recorded either.
					if (!StringUtils.isEmpty(temp.getProvinceCode())) {
						provinceCodeMap.put(temp.getProvinceCode(), temp.getProvinceCode());
						areaCodeMap.put(temp.getAreaCode(), temp.getAreaCode());
					}
				}
			}
		}
		List<Map<String, String>> list = new ArrayList<Map<String,String>>();
		list.add(provinceCodeMap);
		list.add(areaCodeMap);
		return list;
	}

	/**
	 * Same in-place filter as cleanOtherProvinceLogic, keyed on area code against index 1 of
	 * queryProjectProvinceArea's result.
	 */
	public List<BsArea> cleanOtherAreaLogic(List<BsArea> bsArea, Map<String, String> areaCodeMap) {
		if (ListUtil.isNotEmpty(bsArea)) {
			Iterator<BsArea> itArea = bsArea.iterator();
			while (itArea.hasNext()) {
				BsArea bp = itArea.next();
				if (StringUtils.isEmpty(areaCodeMap.get(bp.getAreaCode()))) {
					itArea.remove();
				}
			}
			return bsArea;
		}
		return null;
	}
	
	public List<BsProvince> queryProvince(Map<String, Object> param) {
		SupQueryResult<BsProvince> provinceResult = baseRepository.getProvincePage(param);
		// Null when the repository returns no page result; otherwise the page's list as given.
		if (provinceResult != null) {
			return provinceResult.getList();
		}
		return null;
	}

	public List<BsArea> queryArea(Map<String, Object> param) {
		SupQueryResult<BsArea> areaResult = baseRepository.getAreaPage(param);
		// Null when the repository returns no page result.
		if (areaResult != null) {
			return areaResult.getList();
		}
		return null;
	}

	/**
	 * @desc    拼接省、市、区名称
	 * @param   areaCode        区域编码
	 * @param   provinceCode    省编码
	 * @return	
	 */
	public String getProvinceCityArea(String areaCode, String provinceCode) {
		// Each part starts empty, so a part that is not found adds nothing. A province match with
		// no district match returns only the province name.
		String provinceName = "";
		String cityName = "";
		String areaName = "";
		List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		// The loop does not break, so if two provinces share a code the last one wins.
		for (BsProvince temp:bsProvince) {
			if (temp.getProvinceCode().equals(provinceCode)) {
				provinceName = temp.getProvincName();
			}
		}
		
		// The areaCache_key hash maps a province code to a JSON array of cities, each holding its
		// districts as children.
		Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
		
		String rs = area.get(provinceCode);
		List<BsArea> list = JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
		// The labelled break leaves both loops at the first district match, so the city and
		// district names always come from the same pair.
		outer:
		for (BsArea temp:list) {
			List<BsArea> children = temp.getChildren();
			for (BsArea temp2:children) {
				if (temp2.getAreaCode().equals(areaCode)) {
					areaName = temp2.getAreaName();
					cityName = temp.getAreaName();
					break outer;
				}
			}
		}
		return provinceName + cityName + areaName;
	}
	
	/**
	 * @desc 根据公司类型筛选出角色编码。
	 * @param companyType 公司类型
	 * @param hasBreak true:仅第一个匹配成功的角色编码将会被返回
	 * @return
	 */
	public static String filterRoleEnumCodeByCompanyType(Integer companyType, boolean hasBreak) {
		// With hasBreak false the loop runs on, so the last matching enum constant's role code is
		// returned. An empty string means no constant matched.
		String roleCode = "";
		ElevatorConstants.RoleEnum[] res = ElevatorConstants.RoleEnum.values();
		for (ElevatorConstants.RoleEnum roleEnum:res) {
			if (roleEnum.getCompanyType() == companyType) {
				roleCode = roleEnum.getRoleCode();
				if (hasBreak) {
					break;
				}
			}
		}
		return roleCode;
	}
	
	/**
	 * @desc 筛选出角色编码
	 * @param companyType 公司类型
	 * @return
	 */
	public static String filterRoleEnumCodeByCompanyType2(Integer companyType) {
		// No break here, so among constants whose role type is shorter than two characters the
		// last one matching the company type wins.
		String roleCode = "";
		ElevatorConstants.RoleEnum[] res = ElevatorConstants.RoleEnum.values();
		for (ElevatorConstants.RoleEnum roleEnum:res) {
			if (roleEnum.getRoleType().length() < 2) { // 只选中长度小于2的角色类型
				if (roleEnum.getCompanyType() == companyType) {
					roleCode = roleEnum.getRoleCode();
				}
			}
		}
		return roleCode;
	}
	
	/**
	 * @desc 区域、电梯选中全部(2)设置为true.
	 * @param findType
	 * @return
	 */
	public static boolean findTypeAll(String findType){
		// Only the exact text "2" gives true; null and any other value give false.
		if ("2".equals(findType)) {
			return true;
		} else {
			return false;
		}
	}
	
	public Set<String> getProjectCodeByUserCode(String userCode, String prefix, 
			String teamCode, String tenantCode) {
		// The HashSet drops duplicate project codes.
		Set<String> projectCodes = new HashSet<String>();
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("userCode", userCode);
		
		SupQueryResult<PtProjectStReDomain> projectResult = ptProjectRepository.queryProjectStPage(map);
		if (projectResult != null && ListUtil.isNotEmpty(projectResult.getList())) {
			for (PtProjectStReDomain str:projectResult.getList()) {
				// Only codes from this first lookup get the prefix.
				projectCodes.add(prefix + str.getProjectCode());
			}
		}
		
		// The fallback runs only when the first lookup found nothing. It reuses the same map, so
		// userCode stays in the query alongside dataState, teamCode and tenantCode.
		if (ListUtil.isEmpty(projectCodes)) {
			map.put("dataState", 0);
			/*
			 * 根据登录用户所在团队取项目
			 */
			map.put("teamCode", teamCode);
			map.put("tenantCode", tenantCode);
			List<Map<String, Object>> projectByUserCodes = ptProjectRepository.queryProjectByUserCode(map);
			if (ListUtil.isNotEmpty(projectByUserCodes)) {
				for (Map<String, Object> map2:projectByUserCodes) {
					// String.valueOf turns a missing PROJECT_CODE into the text "null". These
					// codes are not prefixed.
					projectCodes.add(String.valueOf(map2.get("PROJECT_CODE")));
				}
				return projectCodes;
			}
		}
		
		return projectCodes;
	}
	
	/**
	 * <p>
	 * 登录相关:项目集合获取
	 * </p>
	 * @param user
	 * @param findType 查询项目集合类型
	 * @param modelMap
	 * @return
	 */
	public Set<String> assemblyProject(UserSession user, String findType, ModelMap modelMap){
		String tenantCode = user.getTenantCode();
		String userCode = user.getUserCode();
		
		// The default is true, so a blank findType is treated like "2" and the method returns null
		// instead of a set.
		boolean findTypeAll = true;//区域、电梯选中全部(2)设置为true
		if (StringUtils.isNotBlank(findType)) {
			// findType is put into the model only when it is not blank.
			modelMap.addAttribute("findType", findType);
			findTypeAll = ElevatorBaseSupport.findTypeAll(findType);
		}
		if (!findTypeAll) {
			// The team code feeds the fallback query. An empty prefix leaves the codes as stored.
			String teamCode = teamRepository.getTeamCode(userCode);
			
			Set<String> projectCodes = this.getProjectCodeByUserCode(userCode, "", teamCode, tenantCode);
			return projectCodes;
		}
		return null;
	}
}
