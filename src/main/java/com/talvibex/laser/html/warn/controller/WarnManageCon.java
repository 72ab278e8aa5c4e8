/*
 * Serves the warning management pages. The list page shows paged warning records limited to the
 * user's permitted projects, each enriched with the repair company and property names of its
 * elevator. The detail page shows one warning together with its paged list of warners, whose type
 * codes are turned into role labels. Both handlers take their filters directly from the request
 * parameters.
 */
package com.talvibex.laser.html.warn.controller;

import com.talvibex.laser.html.base.config.ElevatorBaseSupport;
import com.talvibex.laser.html.com.ElevatorConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorWarnReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtWarnerReDomain;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorWarnRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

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

@Controller
@RequestMapping("/web/warn/manage/")
public class WarnManageCon extends SpringmvcController {

	@Resource
	private ElevatorWarnRepository elevatorWarnRepository;

	@Resource
	private ElevatorRepository elevatorRepository;
	@Resource
	private ElevatorBaseSupport elevatorBaseSupport;
	
	@Override
	protected String getContext() {
		return "warn";
	}
	
	@RequestMapping("list")
	public String list(HttpServletRequest request ,ModelMap modelMap,String projectCode,String inputState,String findType){
		UserSession user = getUserSession(request);
		// param holds only the request's own parameters and is passed to the view as paramMap.
		// queryParam is a copy, so the added projectCodes set never appears in that map.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());//小区code,故障电梯
		Set<String> projectCodesTemp =  elevatorBaseSupport.assemblyProject(user, findType,modelMap);     //组装权限对应的项目编号
		Map<String, Object> queryParam = new HashMap<>(param);
		if(ListUtil.isNotEmpty(projectCodesTemp)){
			queryParam.put("projectCodes", projectCodesTemp);
		}
		SupQueryResult<PtElevatorWarnReDomain> elevatorWarnResult = elevatorWarnRepository.queryElevatorWarnPage(queryParam);//根据小区code,故障电梯查询维修单
		Set<String> elevatorCodes = new HashSet<>();
		if(elevatorWarnResult != null && ListUtil.isNotEmpty(elevatorWarnResult.getList())){
			List<PtElevatorWarnReDomain> list = elevatorWarnResult.getList();
			for (PtElevatorWarnReDomain warnTemp : list) {
				elevatorCodes.add(warnTemp.getElevatorCode());
			}
			Map<String, Object> map = new HashMap<>();
			if(ListUtil.isNotEmpty(projectCodesTemp)){
				map.put("projectCodes", projectCodesTemp);
			}
			// This elevator lookup is filtered by the same permitted projects, not by the elevator
			// codes of the current warnings. A warning whose elevator is missing from the returned
			// elevator page keeps its company and property names unset.
			SupQueryResult<PtElevatorReBean> elevatorResult = elevatorRepository.queryElevatorPage(map);
			Map<String, PtElevatorReBean> elevatorMap	 = new HashMap<>();
			if(elevatorResult != null && ListUtil.isNotEmpty(elevatorResult.getList())){	
				List<PtElevatorReBean> elevators = elevatorResult.getList();
				for (PtElevatorReBean temp : elevators) {
					// The map is keyed by elevator code, so a later elevator with the same code
					// replaces an earlier one.
					elevatorMap.put(temp.getElevatorCode(), temp);
				}
				if(MapUtil.isNotEmpty(elevatorMap)){
					for (PtElevatorWarnReDomain warnTemp : list) {
						PtElevatorReBean ptElevatorReBean = elevatorMap.get(warnTemp.getElevatorCode());
						if(ptElevatorReBean != null){
							warnTemp.setRepairCompanyName(ptElevatorReBean.getRepairCompanyName());
							warnTemp.setPropertyName(ptElevatorReBean.getPropertyName());
						}
					}
				}
			}
			modelMap.addAttribute("results", list);
			modelMap.addAttribute("pageTools", buildPage(elevatorWarnResult.getPageTools(), request));
		}
		modelMap.addAttribute("paramMap", param);
		return getFtlTempPath(request) + "list/list";
	}
	
	@RequestMapping("detail")
	public String detail(HttpServletRequest request ,ModelMap modelMap,String elevatorWarnCode, String tenantCode){
		PtElevatorWarnReDomain elevatorWarn = null;
		// A blank warning code skips both lookups, so the view receives neither elevatorWarn nor
		// warners.
		if(StringUtils.isNotBlank(elevatorWarnCode)){
			elevatorWarn = elevatorWarnRepository.getElevatorWarnByCode(elevatorWarnCode, tenantCode);
			if(elevatorWarn != null){
				modelMap.addAttribute("elevatorWarn", elevatorWarn);
			}
			// The warner query receives every request parameter, including elevatorWarnCode and
			// tenantCode, as its filter map.
			Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
			SupQueryResult<PtWarnerReDomain> warnerResult = elevatorWarnRepository.queryWarnerPage(param);
			if(warnerResult != null && ListUtil.isNotEmpty(warnerResult.getList())){
				List<PtWarnerReDomain> warners = warnerResult.getList();
				for (PtWarnerReDomain temp : warners) {
					// Warner types matching the WY_ROLE or WB_ROLE code become "物业" or "维保"; any
					// other type is left unchanged.
					if(ElevatorConstants.RoleEnum.WY_ROLE.getRoleCode().equals(temp.getWarnerType())){
						temp.setWarnerType("物业");
					}else if(ElevatorConstants.RoleEnum.WB_ROLE.getRoleCode().equals(temp.getWarnerType())){
						temp.setWarnerType("维保");
					}
				}
				modelMap.addAttribute("warners", warners);
			}
		}
		return getFtlTempPath(request) + "list/detail";
	}

}
