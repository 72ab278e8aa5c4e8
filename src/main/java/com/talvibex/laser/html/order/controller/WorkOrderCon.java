/*
 * Serves the work order pages. The list view loads a page of work orders, limited to the user's
 * project scope, and names each order's type from a cached dictionary. It also adds the elevator
 * error code dictionary for the page. The detail view loads one order by work order code and
 * tenant code. Both return the template path from getFtlTempPath plus a view name, and put
 * errorCode "-1" in the model when data is missing.
 */
package com.talvibex.laser.html.order.controller;

import com.talvibex.laser.html.base.config.ElevatorBaseSupport;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkOrderReDomain;
import com.talvibex.laser.html.facade.bm.workorder.repository.WoWorkOrderRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorBadRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorWarnRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/web/workorder/manage")
public class WorkOrderCon extends SpringmvcController {

	/**
	 * Prefix for log messages from the detail view.
	 */
	private static String CODE = "workorder.manage.con";
	
	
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
    private DdRepository ddRepository;
    @Resource
    private ElevatorWarnRepository elevatorWarnRepository;
    @Resource
    private WoWorkOrderRepository woWorkOrderRepository;
	@Override
	protected String getContext() {
		return "bad";
	}
	/**
	 * 跳转工单管理界面
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request, ModelMap modelMap,
					   String projectCode, String badCode, Integer dataState, String findType) {
		// pageMap holds values echoed back to the page. param is built from all request
		// parameters, so projectCode, badCode and dataState reach the query through it, not as
		// separate arguments.
		Map<String, Object> pageMap = HtmlUtil.buildPageMap(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		/*页面默认数据状态*/
		pageMap.put("dataState",0);
		param.put("order", true);
		// 用户权限处理
		UserSession user = getUserSession(request);
		// When the user has no project codes in scope, no opBillno2s filter is added and the query
		// runs without it.
		Set<String> projectCodes = elevatorBaseSupport.assemblyProject(user, findType, modelMap);
		if (ListUtil.isNotEmpty(projectCodes))
			param.put("opBillno2s", projectCodes);
		/*查询工单信息*/
		SupQueryResult<WoWorkOrderReDomain> workOrderResult = woWorkOrderRepository.queryWorkOrderPage(param);
		// results and pageTools are set only when the page has rows, so the template must cope
		// when they are absent.
		if(workOrderResult != null && ListUtil.isNotEmpty(workOrderResult.getList())){
			List<WoWorkOrderReDomain> workOrders = workOrderResult.getList();
			/*工单类型说明*/
			for (WoWorkOrderReDomain temp : workOrders) {
				// The cache key is built from the order type: type 2 gives
				// "PtWoWorkOrder-orderType-2". A blank lookup keeps the description the order
				// already had.
				String orderTypeDesc = SupDisUtil.getMap("EcoreDd-list","PtWoWorkOrder-orderType-"+temp.getOrderType());
				if(StringUtils.isNotBlank(orderTypeDesc)){
					temp.setOrderTypeDesc(orderTypeDesc);
				}
			}
			modelMap.addAttribute("results", workOrders);
			modelMap.addAttribute("pageTools",buildPage(workOrderResult.getPageTools(), request));
		}
		// 查询故障代码字典
		List<SfDd> ddList = ddRepository.queryDdList("ElevatorError", null);
		if(ListUtil.isNotEmpty(ddList)){
			Map<String,String> ddMap = new HashMap<String,String>();
			for (SfDd sfDd : ddList) {
				// Maps each error code to its remark; if a code repeats, the later entry wins.
				ddMap.put(sfDd.getDdValue(), sfDd.getDdRemark());
			}
			modelMap.addAttribute("badCodes",ddMap);
		}
		modelMap.addAttribute("paramMap", pageMap);
		return getFtlTempPath(request) + "list";
	}
	
	/**
	 * 工单详情
	 * @param request
	 * @param modelMap
	 * @param workOrderCode 工单编号
	 * @param tenantCode 租户编号
	 * @return
	 */
	@RequestMapping("detail")
	public String dispatchRepair(HttpServletRequest request, ModelMap modelMap, String workOrderCode, String tenantCode) {

		// A blank tenantCode only flags the error and logs it; the lookup below still runs.
		if (StringUtils.isBlankLoop(new String[] {tenantCode})) {
			modelMap.addAttribute("errorCode", "-1");
			logger.error(CODE + "detail", "未获取到工单详情");
		}
		Map<String, Object> param = new HashMap<>();
		param.put("workOrderCode", workOrderCode);
		param.put("tenantCode", tenantCode);
		WoWorkOrderReDomain workOrder = woWorkOrderRepository.getWorkOrderByCode(param);
		// With no order found, the detail template gets errorCode "-1" and no workOrder attribute.
		if (workOrder == null) {
			modelMap.addAttribute("errorCode", "-1");
			logger.error(CODE + "detail", "未获取到工单详情");
			return getFtlTempPath(request) + "detail";
		}
		String orderTypeDesc = SupDisUtil.getMap("EcoreDd-list",
				"PtWoWorkOrder-orderType-"+workOrder.getOrderType());
		// Unlike the list view, the description is set even when the lookup is blank.
		workOrder.setOrderTypeDesc(orderTypeDesc);
		modelMap.addAttribute("workOrder", workOrder);
		return getFtlTempPath(request) + "detail";
	}
}
