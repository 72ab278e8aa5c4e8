/*
 * Serves the warning-configuration pages: a paged elevator list limited to the user's permitted
 * projects, with each row's region and address text taken from its project, and a JSON lookup of
 * fault types by controller type. It also serves a page listing the property and maintenance users
 * linked to one elevator, and a JSON commit that stores the chosen fault codes and recipient
 * codes, names and phones on the elevator record. The repair page puts the fault codes,
 * descriptions, elevator code and tenant code it receives into its model. The commit handler takes
 * those same values plus the selected users' codes, names and phones.
 */
package com.talvibex.laser.html.warn.controller;

import com.talvibex.laser.html.base.config.ElevatorBaseSupport;
import com.talvibex.laser.html.com.ElevatorConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDtReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.html.facade.pt.repository.ElevatorBadDtRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorWarnRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/warn/config/")
public class WarnConfigCon extends SpringmvcController {

	@Resource
	private UserRepository userRepository;

	@Resource
	private ElevatorBaseSupport elevatorBaseSupport;

	@Resource
	private DdRepository ddRepository;

	@Resource
	private ElevatorWarnRepository elevatorWarnRepository;

	@Resource
	private ElevatorRepository elevatorRepository;

	@Resource
	private PtProjectRepository ptProjectRepository;
	
	@Resource
	private ElevatorBadDtRepository elevatorBadDtRepository;

	@Override
	protected String getContext() {
		return "warn";
	}
	
	@RequestMapping("list")
	public String list(HttpServletRequest request ,ModelMap modelMap,String findType){
		UserSession user = getUserSession(request);
		Map<String, Object> pageMap = HtmlUtil.buildPageMap(request);
		pageMap.put("order", true);
		// The returned project codes restrict the page query only when the set is non-empty;
		// otherwise no projectCodes key is added and the query runs without a project filter.
		Set<String> projectCodesTemp = elevatorBaseSupport.assemblyProject(user, findType, modelMap); //组装权限对应的项目编号
		if(ListUtil.isNotEmpty(projectCodesTemp)){
			pageMap.put("projectCodes", projectCodesTemp);
		}
		SupQueryResult<PtElevatorReBean> elevatorResult = elevatorRepository.queryElevatorPage(pageMap);
		if(elevatorResult != null && ListUtil.isNotEmpty(elevatorResult.getList())){
			Set<String> projectCodes = new HashSet<>();
			List<PtElevatorReBean> elevators = elevatorResult.getList();
			for (PtElevatorReBean ptElevatorReBean : elevators) {
				projectCodes.add(ptElevatorReBean.getProjectCode());
			}
			// Collects the distinct project codes of the current page so that one project query
			// serves all rows instead of one query per elevator.
			if(ListUtil.isNotEmpty(projectCodes)){//根据电梯对应的项目，查询省市区信息并拼接
				Map<String, Object> map = new HashMap<>();
				map.put("projectCodes", projectCodes);
				SupQueryResult<ProjectReBean> projectResult = ptProjectRepository.queryProjectPage(map);
				if(projectResult != null && ListUtil.isNotEmpty(projectResult.getList())){
					List<ProjectReBean> projects = projectResult.getList();
					// The same map is cleared and reused as a project code to address lookup, so
					// the projectCodes filter entry does not stay mixed in with the address
					// entries.
					map.clear();
					for (ProjectReBean project : projects) {
						String provinceCode = project.getProvinceCode();//省code/市code/区code
						String areaCode = project.getAreaCode();
						String areaAddress = project.getAreaAddress();
						// A region prefix is built only when both province and area codes are
						// present. For example, prefix P with areaAddress "No. 5 Road" gives "PNo.
						// 5 Road", and a blank address gives P alone. Otherwise the raw
						// areaAddress is stored, and it may be null.
						if(StringUtils.isNotBlankLoop(provinceCode, areaCode)){
							provinceCode = elevatorBaseSupport.getProvinceCityArea(areaCode,provinceCode);
							if(StringUtils.isNotBlank(areaAddress)){
								areaAddress = provinceCode + areaAddress;
							}else{
								areaAddress = provinceCode ;
							}
						}
						map.put(project.getProjectCode(), areaAddress);
					}
				}
				
				for (PtElevatorReBean temp : elevators) {
					Object object = map.get(temp.getProjectCode());
					// Elevators whose project has no entry or a null address keep whatever pcaName
					// they already had.
					if(object != null){
						temp.setPcaName(String.valueOf(object));
					}
				}
			}
			modelMap.addAttribute("results", elevators);
			modelMap.addAttribute("pageTools", buildPage(elevatorResult.getPageTools(), request));
		}
		// paramMap is added even when the page has no results, so the view still receives the
		// query parameters.
		modelMap.addAttribute("paramMap", pageMap);
		return getFtlTempPath(request) + "config/list";
	}
	
	@RequestMapping("getElevatorError.json")
	@ResponseBody
	public HtmlJsonReBean getElevatorError(HttpServletRequest request,String controllerType){
		// A non-null but blank controllerType is still queried. Only a null type or an empty
		// result returns the error saying fault types could not be loaded and fault assignment is
		// not possible yet.
		if(controllerType != null){
			Map<String, Object> map = new HashMap<>();
			map.put("controllerType", controllerType);
			List<PtElevatorBadDtReDomain> elevatorBadDtList = elevatorBadDtRepository.queryElevatorBadDtList(map);
			if(ListUtil.isNotEmpty(elevatorBadDtList)){
				return new HtmlJsonReBean(elevatorBadDtList);
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到故障类型，暂不能进行故障分配");
	}
	
	@RequestMapping("repair_page")
	public String repair_page(HttpServletRequest request , ModelMap modelMap,String elevatorCode, String tenantCode,String badCodes,String badDescs){
		// When isBlankLoop reports the fault codes or descriptions blank, errorCode -1 is set and
		// no user lookup runs. The request values are still added to the model below.
		if(StringUtils.isBlankLoop(badCodes,badDescs)){//不能为空
			modelMap.addAttribute("errorCode",-1);
		}else{
			PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode, tenantCode);
			if(elevator != null){
				// Holds the owner codes of the elevator's property company and repair company.
				// Because it is a set, equal codes collapse into one entry, and the user query is
				// skipped when neither code is present.
				Set<String> userPcodes = new HashSet<>();
				String propertyCode = elevator.getPropertyCode();
				String repairCompanyCode = elevator.getRepairCompanyCode();
				if(StringUtils.isNotBlank(propertyCode)){
					userPcodes.add(propertyCode);
				}
				if(StringUtils.isNotBlank(repairCompanyCode)){
					userPcodes.add(repairCompanyCode);
				}
				if(ListUtil.isNotEmpty(userPcodes)){
					Map<String,Object> param = new HashMap<>();
					param.put("userPcodes", userPcodes);
					param.put("tenantCode", tenantCode);
					List<String> roleCodes = new ArrayList<>();
					// Only users with the WY_ROLE or WB_ROLE role code are requested, and the loop
					// below replaces those codes with the display labels "物业" and "维保".
					roleCodes.add(ElevatorConstants.RoleEnum.WY_ROLE.getRoleCode());
					roleCodes.add(ElevatorConstants.RoleEnum.WB_ROLE.getRoleCode());
					param.put("roleCodes", roleCodes);
					List<UserBean> userList = (List<UserBean>)userRepository.queryUserList(param);
					for (UserBean userBean : userList) {
						String roleCode = userBean.getRoleCode();
						if(ElevatorConstants.RoleEnum.WY_ROLE.getRoleCode().equals(roleCode)){
							userBean.setRoleCode("物业");
						}else if(ElevatorConstants.RoleEnum.WB_ROLE.getRoleCode().equals(roleCode)){
							userBean.setRoleCode("维保");
						}
					}
					if(ListUtil.isNotEmpty(userList)){
						modelMap.addAttribute("results", userList);
					}
				} 
				
			}
		}
		modelMap.addAttribute("elevatorCode", elevatorCode);
		modelMap.addAttribute("tenantCode", tenantCode);
		modelMap.addAttribute("badCodes", badCodes);
		modelMap.addAttribute("badDescs", badDescs);
		return getFtlTempPath(request) + "config/repair";
	}
	
	@RequestMapping("commit.json")
	@ResponseBody
	public HtmlJsonReBean commit(HttpServletRequest request ,ModelMap modelMap,String elevatorCode, String userCodeStr, String userNameStr, String userPhoneStr,String badCodes, String badDescs,String tenantCode){
		// All seven parameters must pass isNotBlankLoop. If one fails, the elevator is not found,
		// or the update returns false, the generic failure message is returned.
		if(StringUtils.isNotBlankLoop(elevatorCode,userCodeStr,userNameStr,userPhoneStr,badCodes,badDescs,tenantCode)){
			PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode, tenantCode);
			if(elevator != null){
				// Each comma-joined value is cut before its last comma, so "A1,B2," becomes
				// "A1,B2". The caller is expected to send every value with a trailing comma.
				elevator.setBadCodes(badCodes.substring(0, badCodes.lastIndexOf(",")));
				elevator.setWarnCodes(userCodeStr.substring(0, userCodeStr.lastIndexOf(",")));
				elevator.setWarnPhones(userPhoneStr.substring(0, userPhoneStr.lastIndexOf(",")));
				elevator.setWarnNames(userNameStr.substring(0, userNameStr.lastIndexOf(",")));

				// The elevator read above is written back with the four new fields set, so all its
				// other fields go back exactly as they were read.
				Boolean success = elevatorRepository.updateElevatorDomainReturn(elevator);
				if(success){
					return new HtmlJsonReBean(true);
				}
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"配置失败，请刷新后重试");
	}
}
