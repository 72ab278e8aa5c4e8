/*
 * Serves the elevator fault pages and a JSON endpoint under /web/bad/manage. The list page queries
 * faults within the projects the session user may see. It then fills each fault row with its
 * project's region-plus-street address and the contact phones of its use, repair and manufacturer
 * companies, and adds province filters. The dispatch page loads users with a fixed role under the
 * repair company. The commit endpoint turns a fault into a saved work order, adds one solution
 * record per chosen user plus a system record, and then updates the fault state.
 */
package com.talvibex.laser.html.bad.controller;

import com.talvibex.laser.html.base.config.ElevatorBaseSupport;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkOrderDomain;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkSolutionDomain;
import com.talvibex.laser.html.facade.bm.workorder.repository.WoWorkOrderRepository;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDtReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.html.facade.pt.repository.ElevatorBadDtRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorBadRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorWarnRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/bad/manage")
public class BadManageCon extends SpringmvcController {
	/**
	 * Error codes are built by plain concatenation with no separator, so the commit endpoint
	 * reports "bad.manage.condispatchCommit.json".
	 */
	private static String CODE = "bad.manage.con";
	@Resource
	private ElevatorBadRepository elevatorBadRepository;
	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private UserRepository userRepository;
	
	@Resource
	private ElevatorBaseSupport elevatorBaseSupport;
	@Resource
	private ElevatorRepository elevatorRepository;
	@Resource
	private ElevatorWarnRepository elevatorWarnRepository;
	
	@Resource
	private WoWorkOrderRepository woWorkOrderRepository;
	@Resource
	private ElevatorBadDtRepository elevatorBadDtRepository;

	@Override
	protected String getContext() {
		// Context name handed to the base controller.
		return "bad";
	}
	
	// 故障列表
	@RequestMapping("list/{badDataState}")
	public String list(HttpServletRequest request, ModelMap modelMap, @PathVariable("badDataState") String badDataState, String projectCode, String inputState, String findType) {
		UserSession user = getUserSession(request);
		// 封装查询条件
		Map<String, Object> pageMap = HtmlUtil.buildPageMap(request);
		// Two separate maps come from the same request: pageMap keeps paging and drives the fault
		// query, while param later loses page and rows so that it fetches every matching project.
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		// 故障数据状态(实时/历史)
		if(StringUtils.isBlank(badDataState)) {
			// A blank state defaults to "0". Only "2" switches to the history title and also puts
			// badDataState into pageMap, so for "0" or "1" the fault query gets no badDataState
			// while param always does.
			badDataState = "0";
		}
		String title = "实时故障";
		if("2".equals(badDataState)) {
			title = "历史故障";
			pageMap.put("badDataState", badDataState);
		}
		modelMap.addAttribute("title", title);
		param.put("badDataState", badDataState);
		
		// The project dropdown is added only when non-empty, so the template must cope with the
		// attribute being absent.
		List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
		if(ListUtil.isNotEmpty(projects)) {
			modelMap.addAttribute("projects", projects);
		}

		// Project codes allowed for this findType; when the set is empty pageMap gets no
		// projectCodes key and the query is not narrowed by it.
		Set<String> projectCodesTemp = elevatorBaseSupport.assemblyProject(user, findType, modelMap);
		if(ListUtil.isNotEmpty(projectCodesTemp)) {
			pageMap.put("projectCodes", projectCodesTemp);
		}
		// Fixed filters for the fault query: dataState 0, fuzzy matching and ordering on.
		pageMap.put("dataState", 0);
		pageMap.put("fuzzy", true);
		pageMap.put("order", true);
		SupQueryResult<Map<String, Object>> elevatorBadProject = elevatorBadRepository.queryElevatorBadProject(pageMap);
		if(elevatorBadProject != null && ListUtil.isNotEmpty(elevatorBadProject.getList())) {
			List<Map<String, Object>> elevatorBads = elevatorBadProject.getList();
			// One set gathers the codes of all three company roles so their phones can be fetched
			// in a single query; a HashSet also accepts the null of a missing code.
			Set<Object> companys = new HashSet<Object>();
			Set<Object> projectCodes = new HashSet<Object>();
			for (Map<String, Object> temp : elevatorBads) {
				companys.add(temp.get("useCompanyCode"));
				companys.add(temp.get("repairCompanyCode"));
				companys.add(temp.get("manufacturer"));
				projectCodes.add(temp.get("projectCode"));
			}
			// Each row adds three entries, even nulls, so this block runs whenever at least one
			// fault row exists.
			if(companys.size() > 0) {
				param.put("projectCodes", projectCodes);
				// Paging is dropped so every project referenced by the page of faults is returned,
				// not just the first page of projects.
				param.remove("page");
				param.remove("rows");
				SupQueryResult<ProjectReBean> projectResult = ptProjectRepository.queryProjectPage(param);
				Map<String, String> addressMap = new HashMap<String, String>();
				if(projectResult != null && ListUtil.isNotEmpty(projectResult.getList())) {
					List<ProjectReBean> projectss = projectResult.getList();
					for (ProjectReBean projectReBean : projectss) {
						String  projectCodeTemp = projectReBean.getProjectCode();
						String  provinceCode = projectReBean.getProvinceCode();
						String  areaCode = projectReBean.getAreaCode();
						String  areaAddress = projectReBean.getAreaAddress();
						// With both codes present the region text is prefixed, e.g. region "X" and
						// street "Road 5" give "XRoad 5", and a blank street gives just "X";
						// otherwise the raw street, possibly null, is kept.
						if(StringUtils.isNotBlankLoop(provinceCode, areaCode)) {
							String provinceCityArea = elevatorBaseSupport.getProvinceCityArea(areaCode, provinceCode);
							if(StringUtils.isBlank(areaAddress)) {
								areaAddress = provinceCityArea;
							} else {
								areaAddress = provinceCityArea + areaAddress;
							}
						}
						addressMap.put(projectCodeTemp, areaAddress);
					}
				}

				for (Map<String, Object> temp : elevatorBads) {
					// Every row gets areaAddress, null when its project was not returned.
					temp.put("areaAddress", addressMap.get(temp.get("projectCode")));
				}
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("userinfoCodes", companys);
				// Looks up the collected company codes in one query and maps each userinfoCode to
				// its contact phone.
				SupQueryResult<UmUserinfoReDomainBean> userinfoResult = userRepository.queryUserinfoPage(map1);
				if(userinfoResult != null && ListUtil.isNotEmpty(userinfoResult.getList())) {
					List<UmUserinfoReDomainBean> list = userinfoResult.getList();
					Map<String, Object> companyMap = new HashMap<String, Object>();
					for (UmUserinfoReDomainBean company : list) {
						// If a code appears twice, the later phone wins.
						companyMap.put(company.getUserinfoCode(), company.getUserinfoConPhone());
					}
					if(MapUtil.isNotEmpty(companyMap)) {
						for (Map<String, Object> temp : elevatorBads) {
							// Sets the same address value as the earlier loop.
							String addre = addressMap.get(temp.get("projectCode"));
							temp.put("areaAddress", addre);
							// Each phone key is set only when the company was found, so the
							// template may see it missing.
							Object object = companyMap.get(temp.get("useCompanyCode"));
							if(object != null) {
								temp.put("useCompanyPhone", object);
							}
							object = companyMap.get(temp.get("repairCompanyCode"));
							if(object != null) {
								temp.put("repairCompanyPhone", object);
							}
							object = companyMap.get(temp.get("manufacturer"));
							if(object != null) {
								temp.put("manufacturerPhone", object);
							}
						}
					}
				}
				
			}
			modelMap.addAttribute("results", elevatorBads);
			// 封装分页
			modelMap.addAttribute("pageTools", buildPage(elevatorBadProject.getPageTools(), request));
		}
		
		// Provinces come from the cache and are narrowed to those where the tenant has projects;
		// get(0) needs provinceCodeMaps to hold at least one entry.
		List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		Map<String, Object> map1 = new HashMap<String, Object>();
		List<Map<String, String>> provinceCodeMaps = elevatorBaseSupport.queryProjectProvinceArea(map1, user.getTenantCode());
		bsProvince = elevatorBaseSupport.cleanOtherProvinceLogic(bsProvince, provinceCodeMaps.get(0));
		modelMap.addAttribute("provinces", bsProvince);
		// The template sees pageMap, including the filters added above, for echoing the search
		// form.
		modelMap.addAttribute("paramMap", pageMap);
		

		return getFtlTempPath(request) + "list";
	}
	// 派发维修
	// elevatorCode(电梯编号), elevatorBadCode(故障编号)
	@RequestMapping("dispatchRepair")
	public String dispatchRepair(HttpServletRequest request, ModelMap modelMap, String elevatorCode, String elevatorBadCode,
			String tenantCode, String useCompanyCode, String repairCompanyCode, String manufacturer, String propertyCode) {
		// 判断参数
		if(StringUtils.isBlankLoop(elevatorCode, elevatorBadCode, tenantCode)) {
			// When any of the three codes is blank, the same view is shown with errorCode -1 and
			// no user list.
			modelMap.addAttribute("errorCode", "-1");
			return getFtlTempPath(request) + "dispatchRepair";
		}

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userPcode", repairCompanyCode);
		param.put("tenantCode", tenantCode);
		// Selects users under the repair company (userPcode) with the fixed role code, within the
		// given tenant.
		param.put("roleCode", "0000002");
		@SuppressWarnings("unchecked")
		List<UserBean> userList = (List<UserBean>) userRepository.queryUserList(param);
		if(ListUtil.isNotEmpty(userList)) {
			modelMap.addAttribute("results", userList);
		}
		// Passed on so the form can post them back to dispatchCommit.json.
		modelMap.addAttribute("tenantCode1", tenantCode);
		modelMap.addAttribute("elevatorCode", elevatorCode);
		modelMap.addAttribute("elevatorBadCode", elevatorBadCode);
		return getFtlTempPath(request) + "dispatchRepair";
	}
	
	@ResponseBody
	@RequestMapping("dispatchCommit.json")
	public HtmlJsonReBean dispatchRepair(HttpServletRequest request, String userCodeStr, String userNameStr, String elevatorBadCode, 
			String elevatorCode, Integer orderType, String tenantCode, String gmtCreate) {
		// 判断参数
		UserSession user = getUserSession(request);
		// Only user codes and the fault code are required; userNameStr may be null.
		if(StringUtils.isBlankLoop(userCodeStr, elevatorBadCode)) {
			return new HtmlJsonReBean(CODE + "dispatchCommit.json", "请选择维保人员");
		}
		// Cuts the string from its last comma on, e.g. "u1,u2," becomes "u1,u2"; a comma at index
		// 0 is left as is.
		int lastIndexOf = userCodeStr.lastIndexOf(",");
		if(lastIndexOf > 0) {
			userCodeStr = userCodeStr.substring(0, userCodeStr.lastIndexOf(","));
		}
		int lastIndexOf2 = userNameStr == null ? -1 : userNameStr.lastIndexOf(",");
		if(lastIndexOf2 > 0) {
			userNameStr = userNameStr.substring(0, userNameStr.lastIndexOf(","));
		}
		// The fault is found by code and tenant; a missing elevator only leaves the company fields
		// of the order null.
		PtElevatorBadReDomain elevatorBad = elevatorBadRepository.getElevatorBadByCode(elevatorBadCode, tenantCode);
		PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode, tenantCode);
		
		if (elevatorBad != null) {
			// From here the fault's own tenant, not the request's, is written on the order and on
			// every solution record.
			tenantCode = elevatorBad.getTenantCode();
			String badCode = elevatorBad.getBadCode();
			WoWorkOrderDomain woWorkOrderDomain = new WoWorkOrderDomain();
			woWorkOrderDomain.setBadCode(badCode);
			woWorkOrderDomain.setBadDesc(elevatorBad.getBadDesc());
			woWorkOrderDomain.setBadHappenDate(elevatorBad.getGmtCreate());
			woWorkOrderDomain.setAreaAddress(elevatorBad.getElevatorAddress());
			// opBillno1 and opBillno2 link the order back to the elevator and the fault.
			woWorkOrderDomain.setOpBillno1(elevatorCode);
			woWorkOrderDomain.setOpBillno2(elevatorBad.getElevatorBadCode());
			woWorkOrderDomain.setOrderType(orderType);
			woWorkOrderDomain.setOrderScode(user.getUserCode());
			woWorkOrderDomain.setOrderSname(user.getUserName());
			woWorkOrderDomain.setAppmanageIcode(ServletMain.getAppName());
			woWorkOrderDomain.setTenantCode(tenantCode);
			woWorkOrderDomain.setCompanyScode(elevator == null ? null : elevator.getUseCompanyCode());
			woWorkOrderDomain.setCompanySname(elevator == null ? null : elevator.getUseCompanyName());
			// The returned order code links the solution records, so the order must be saved
			// first.
			String workOrderCode = woWorkOrderRepository.saveWorkOrder(woWorkOrderDomain);
			// 每个维保人员一条处理记录
			List<WoWorkSolutionDomain> list = new ArrayList<WoWorkSolutionDomain>();
			String[] userCodes = userCodeStr.split(",");
			// Names pair with codes by position; codes "a,b" with names "x" give a/x and b/null.
			String[] userNames = userNameStr == null ? new String[0] : userNameStr.split(",");
			int i = 0;
			for (String userCode : userCodes) {
				WoWorkSolutionDomain woWorkSolutionDomain = new WoWorkSolutionDomain();
				woWorkSolutionDomain.setTenantCode(tenantCode);
				woWorkSolutionDomain.setUserCode(userCode);
				woWorkSolutionDomain.setUserName(i < userNames.length ? userNames[i] : null);
				woWorkSolutionDomain.setWorkOrderCode(workOrderCode);
				list.add(woWorkSolutionDomain);
				i++;
			}
			// 系统处理记录
			WoWorkSolutionDomain woWorkSolutionDomain = new WoWorkSolutionDomain();
			woWorkSolutionDomain.setTenantCode(tenantCode);
			woWorkSolutionDomain.setUserCode("sys");
			woWorkSolutionDomain.setUserName("sys");
			woWorkSolutionDomain.setWorkOrderCode(workOrderCode);
			woWorkSolutionDomain.setSolutionDate(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("weBadCode", badCode);
			List<PtElevatorBadDtReDomain> elevatorBadDtList = elevatorBadDtRepository.queryElevatorBadDtList(map);
			if (ListUtil.isNotEmpty(elevatorBadDtList)) {
				String resolvent = elevatorBadDtList.get(0).getResolvent();
				if(StringUtils.isNotBlank(resolvent)) {
					woWorkSolutionDomain.setSolutionDesc(resolvent);
				}
			}
			list.add(woWorkSolutionDomain);
			// On a failed batch save this returns an error before the fault state is changed; the
			// work order saved above stays.
			Boolean flag = woWorkOrderRepository.saveWorkSolutionBatch(list);
			if(!flag) {
				return new HtmlJsonReBean(CODE + "dispatchCommit.json", "分配失败，分配人未分配成功");
			}
			// Sets the fault's state to 1 (third argument 0) and returns the repository's response
			// as the endpoint result.
			return elevatorBadRepository.updateElevatorBadState(elevatorBad.getElevatorBadId(), 1, 0);
		}
		// Reached when no fault matches the code and tenant; nothing has been saved.
		return new HtmlJsonReBean(CODE + "dispatchCommit.json", "未找到该故障，请刷新后重试");
	}

}
