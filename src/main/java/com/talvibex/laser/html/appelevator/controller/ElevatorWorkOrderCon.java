/*
 * Serves the elevator app's work-order JSON endpoints, with every lookup scoped to the caller's
 * tenant taken from the session. The list endpoint goes from user to team code, then to managed
 * projects, then to their elevators, and finally to the orders whose first bill number is one of
 * those elevator codes. The detail endpoint joins an order with its solutions, its elevator, the
 * elevator's trapped-person record and the contact records into one flat map. Commit saves a
 * solution, may update the elevator's repair or check dates, then closes the order. The remaining
 * endpoints read a property phone or an elevator id, or mark an order deleted, and no state is
 * kept between calls.
 */
package com.talvibex.laser.html.appelevator.controller;

import com.talvibex.laser.html.base.config.BaseSupport;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkOrderReDomain;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkSolutionDomain;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkSolutionReDomain;
import com.talvibex.laser.html.facade.bm.workorder.repository.WoWorkOrderRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.html.facade.pt.repository.ElevatorBadRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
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

/** 工单
 * 
 */
@Controller
@RequestMapping(value= {"/web/pt/elevator/workorder"})
public class ElevatorWorkOrderCon extends SpringmvcController{
	// Prefix for log tags; each error log appends the endpoint name to it, for example
	// "elevator.workorder.conlistQuery.json".
	private static String CODE="elevator.workorder.con";
	@Resource
	private ElevatorRepository elevatorRepository;
	@Resource
	private ElevatorBadRepository elevatorBadRepository;
	@Resource
	private BaseRepository baseRepository;
	@Resource
	private BaseSupport baseSupport;
	@Resource
	private TeamRepository teamRepository;
	@Resource
	private WoWorkOrderRepository woWorkOrderRepository;
	@Resource
	private UserRepository userRepository;
	
	@Override
	protected String getContext() {
		// Context name handed to the base controller.
		return "workorder";
	}
	
    /**
     * 查询工单列表
     */
    @RequestMapping(value="listQuery.json")
    @ResponseBody
    public HtmlJsonReBean listQuery(HttpServletRequest request,Integer hasClose,Integer orderType){
    	//获取当前用户的的userCode
    	UserSession user = getUserSession(request);
    	String userCode = user.getUserCode();
    	String tenantCode = user.getTenantCode();
    	
    	// The team code is needed because the project lookup takes user, an empty second argument,
    	// team and tenant; the message controller passes "1" in that slot instead.
    	String teamCode = teamRepository.getTeamCode(userCode);
    	//先查询此人管辖的项目
    	Set<String> projectCodes = baseSupport.getProjectCodeByUserCode(userCode,"",teamCode,tenantCode);
		// With no managed projects the method returns an error before querying elevators or
		// orders.
		if(ListUtil.isNotEmpty(projectCodes)) {
			//根据项目查询电梯
        	Map<String,Object> map = new HashMap<String,Object>();
        	map.put("projectCodes", projectCodes);
        	// A set, so an elevator code that comes back more than once is sent to the order query
        	// only once.
        	Set<String> elevatorCodes = new HashSet<String>();
        	
          	SupQueryResult<PtElevatorReBean> queryElevatorResult  = elevatorRepository.queryElevatorPage(map);
          	
          	if(null != queryElevatorResult && ListUtil.isNotEmpty(queryElevatorResult.getList())) {
				List<PtElevatorReBean> elevators = queryElevatorResult.getList(); 
				for(PtElevatorReBean elevator : elevators) {
					elevatorCodes.add(elevator.getElevatorCode());
				}
			}
          	
          	// Projects that exist but hold no elevators give their own error message rather than
          	// an empty page.
          	if(ListUtil.isNotEmpty(elevatorCodes)) {
          		//根据电梯编码查询工单
              	Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
              	param.put("order", true);
              	param.put("tenantCode", tenantCode); //租户代码
          		// Orders are matched on opBillno1 holding the elevator code, the same field the
          		// detail endpoint reads as the elevator code.
          		param.put("opBillno1s",elevatorCodes);
          		// Value 0 selects live orders; the delete endpoint sets the state to -1, which
          		// drops an order from this list.
          		param.put("dataState", 0);// 取未删除的
          		param.put("userCode", userCode);
          		
          		//参数处理
          		if(null == orderType){
          			//如果为空,删除该参数,全部查询
          			param.remove("orderType");
          		}
          		
          		SupQueryResult<WoWorkOrderReDomain> queryWorkOrderPage = woWorkOrderRepository.queryOrderSolution(param);
          		
          		//处理工单类型描述
          		List<WoWorkOrderReDomain> list = queryWorkOrderPage.getList();
          		// Each order's type is turned into a display text from the cached dictionary, for
          		// example type 2 looks up "PtWoWorkOrder-orderType-2"; a blank result leaves the
          		// order's description unchanged.
          		for (WoWorkOrderReDomain wo : list) {
					Integer orderType2 = wo.getOrderType();
	              	//1、从ecore的EcoreDd-list中取服务类型
	              	String value = SupDisUtil.getMap("EcoreDd-list", "PtWoWorkOrder-orderType-"+orderType2);
	              	if(StringUtils.isNotBlank(value)) {
	              		wo.setOrderTypeDesc(value);
	              	}
				}
          		
                // The whole paged result, with the descriptions filled in, is wrapped as the
                // response data.
                return new HtmlJsonReBean(queryWorkOrderPage);
          	}else {
          		logger.error(CODE+"listQuery.json", "您所管辖的未查找电梯，userCode->"+userCode);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"你所管理的项目下无电梯");
			}
		}else {
			logger.error(CODE+"listQuery.json", "未找到您所管辖的项目userCode:"+userCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未找到您所管辖的项目");
		}
    }
    
    
    /**
     * 根据工单编码查询工单详情
     */
    @RequestMapping(value="getWorkOrder.json")
    @ResponseBody
    public HtmlJsonReBean listQuery(HttpServletRequest request,String workOrderCode){
    	// A blank code is rejected before any repository call.
    	if(StringUtils.isBlank(workOrderCode)) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择要进行的工单");
    	}
    	//初始化信息
    	String solutionDesc ="";
    	String propertyName ="";
    	String propertyPhone = "";
    	String previousRepairDate = "";
    	String nextRepairDate = "";
    	String previousCheckDate = "";
    	String nextCheckDate = "";
    	String useCompanyCode="";
    	String useCompanyName="";
    	String useCompanyPhone="";
    	String useCompanyAddress = "";
    	String solutionComplate = "";
    	Integer elevatorId = null;
    	
    	//困人特殊信息
    	Integer badNum = 1;// 困人层
    	String floorCode = "";//困人楼层
    	BigDecimal badRunVelocity = BigDecimal.ZERO;//困人速度
    	Integer badRunDirection = 1;//困人方向
    	
    	//获取当前用户的的userCode
    	UserSession user = getUserSession(request);
    	
    	//根据工单编码查询工单
    	Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
    	String tenantCode = user.getTenantCode();
		param.put("tenantCode", tenantCode);
    	WoWorkOrderReDomain workOrder = woWorkOrderRepository.getWorkOrderByCode(param);
    	if(workOrder == null) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到工单信息");
    	}
    	
    	//获取工单解决方案
    	WoWorkSolutionReDomain sysWorkSolution = woWorkOrderRepository.getSysWorkSolutionByOrderCode(workOrderCode, tenantCode);
    	if(sysWorkSolution != null) {
    		solutionDesc = sysWorkSolution.getSolutionDesc();
    	}
    	// 判断工单是否结束,若以结束,获取到已完成 的工单解决方案
    	if(workOrder.getHasClose() !=null && workOrder.getHasClose() > 0) {
    		WoWorkSolutionReDomain workSolution = woWorkOrderRepository.getWorkSolutionByUserCode(workOrderCode,tenantCode,user.getUserCode());
    		if(workSolution !=null) {
    			solutionComplate = workSolution.getSolutionDesc();
    		}
    	}
    	
    	Integer orderType = workOrder.getOrderType();
    	Integer hasClose = workOrder.getHasClose();// 是否结束
    	//1、从ecore的EcoreDd-list中取服务类型
		String orderTypeDesc = SupDisUtil.getMap("EcoreDd-list", "PtWoWorkOrder-orderType-"+orderType);
    	String badCode = workOrder.getBadCode();
    	String badDesc = workOrder.getBadDesc();
    	String badHappenDate = workOrder.getBadHappenDate();
    	//如电梯编码不为空,那么查询物业
    	String elevatorCode = workOrder.getOpBillno1();
    	// 困人的编码
    	String elevatorBadCode = workOrder.getOpBillno2();
    	// With a blank elevator code, every elevator, trapped-person and contact field keeps its
    	// default.
    	PtElevatorReBean elevator = StringUtils.isNotBlank(elevatorCode) ? elevatorRepository.getElevatorByCode(elevatorCode,tenantCode) : null;
    	if(elevator != null) {
    		elevatorId = elevator.getElevatorId();
    		
    		String propertyCode = elevator.getPropertyCode();
    		propertyName = elevator.getPropertyName();
    		previousRepairDate = elevator.getPreviousRepairDate();
    		nextRepairDate = elevator.getNextRepairDate();
    		previousCheckDate = elevator.getPreviousCheckDate();
    		nextCheckDate = elevator.getNextCheckDate();
    		// The floor count comes from the elevator record, not from the trapped-person record.
    		badNum =elevator.getBadNum();
    		
    		// The trapped-person record is read by opBillno2 for any order type, but its values
    		// reach the response only for type 1.
    		PtElevatorBadReDomain elevatorBad = elevatorBadRepository.getElevatorBadByCode(elevatorBadCode, tenantCode);
    		if(elevatorBad != null) {
    			floorCode = elevatorBad.getFloorCode();
    			badRunVelocity = elevatorBad.getBadRunVelocity();
    			badRunDirection = elevatorBad.getBadRunDirection();
    		}
    		// A recorded speed of exactly zero is replaced by the elevator's rated speed, for
    		// example 0 becomes 1.75 if that is the rating; a null speed is left as null.
    		if(badRunVelocity != null && badRunVelocity.compareTo(BigDecimal.ZERO)==0) {
    			// 如果困人速度为零,则取电梯的额定速度
    			badRunVelocity = elevator.getRatedVelocity();
    		}
    		//使用方
    		useCompanyCode = elevator.getUseCompanyCode();
    		useCompanyName = elevator.getUseCompanyName();
    		// The use company's code is also a user-info code; its contact phone and address come
    		// from that record.
    		if(StringUtils.isNotBlank(useCompanyCode)) {
    			//根据使用方获取其联系人,并查找联系人电话
    			UmUserinfoReDomainBean userinfo = userRepository.getUserinfoByCode(useCompanyCode,tenantCode);
    			if(userinfo != null) {
    				useCompanyPhone = userinfo.getUserinfoConPhone();
    				// The address is the province/city/area text followed directly by the street
    				// address, with nothing inserted between them.
    				useCompanyAddress = baseSupport.getProvinceCityArea(userinfo.getAreaCode(), userinfo.getProvinceCode()) + userinfo.getCompanyAddress();
    			}
    		}
    		
    		// The property's code is looked up the same way, and only its contact phone is kept.
    		if(StringUtils.isNotBlank(propertyCode)) {
    			//先查物业
    			UmUserinfoReDomainBean userinfo = userRepository.getUserinfoByCode(propertyCode,tenantCode);
    			if(userinfo != null) {
    				propertyPhone = userinfo.getUserinfoConPhone();//物业联系电话
    			}
    		}
    	}
    	
    	Map<String,Object> retMap = new HashMap<String,Object>();
    	retMap.put("orderType", orderType);
    	retMap.put("hasClose", hasClose);
    	// The orderTypeDesc key is left out entirely when the dictionary has no text for this
    	// type.
    	if(StringUtils.isNotBlank(orderTypeDesc)) {
    		retMap.put("orderTypeDesc", orderTypeDesc);
    	}
    	retMap.put("badCode", badCode);
    	retMap.put("badDesc", badDesc); 
    	retMap.put("badHappenDate", badHappenDate); 
    	retMap.put("solutionComplate", solutionComplate);// 已完成工单的解决方案描述
    	retMap.put("solutionDesc", solutionDesc);// 工单的解决方案描述
    	
    	retMap.put("previousRepairDate", previousRepairDate); // 上次维保日期
    	retMap.put("nextRepairDate",nextRepairDate); // 下次维保日期
    	retMap.put("previousCheckDate",previousCheckDate);// 上次年检日期
    	retMap.put("nextCheckDate", nextCheckDate); // 下次年检日期
    	
    	retMap.put("propertyName",propertyName);// 物业联系人
    	retMap.put("propertyPhone", propertyPhone);	// 物业联系电话
    	
    	retMap.put("useCompanyCode", useCompanyCode);//使用方编号
    	retMap.put("useCompanyName", useCompanyName);//使用方名称
    	retMap.put("useCompanyPhone", useCompanyPhone);//使用方联系电话
    	retMap.put("useCompanyAddress", useCompanyAddress);//使用方地址
    	
    	//增加困人信息
    	if(orderType == 1) {
    		retMap.put("badNum", badNum);
    		retMap.put("badRunVelocity", badRunVelocity);
    		retMap.put("floorCode", floorCode);
    		retMap.put("badRunDirection", badRunDirection);
    	}
    	
    	retMap.put("elevatorCode", elevatorCode);//电梯编码
    	retMap.put("elevatorId", elevatorId);//电梯id
    	
    	return new HtmlJsonReBean(retMap);
    }
    
    /**
     * 提交工单处理意见
     */
    @RequestMapping(value="workOrderSolutionCommit.json")
    @ResponseBody
    public HtmlJsonReBean workOrderSolutionCommit(HttpServletRequest request,String workOrderCode,String solutionDesc,String nextRepairDate,String currentRepairDate, String nextCheckDate, String currentCheckDate){
    	//获取当前用户的的userCode
    	UserSession user = getUserSession(request);
    	// A blank order code skips everything and returns the refresh-and-retry message.
    	if(StringUtils.isNotBlank(workOrderCode)) {
    		String tenantCode = user.getTenantCode();
    		String userCode = user.getUserCode();
    		String userRelname = user.getUserRelname();
    		
    		Map<String,Object> map = new HashMap<String,Object>();
    		map.put("workOrderCode", workOrderCode);
    		map.put("tenantCode", tenantCode);
    		WoWorkOrderReDomain workOrder = woWorkOrderRepository.getWorkOrderByCode(map);
			// 根据工单获得当前电梯
    		String elevatorCode = workOrder == null ? null : workOrder.getOpBillno1();
			// The elevator is read only when the order exists; it stays null when the order has no
			// elevator code or no elevator matches.
			PtElevatorReBean elevator = workOrder == null ? null : elevatorRepository.getElevatorByCode(elevatorCode, tenantCode);
			if(workOrder != null) {
				WoWorkSolutionDomain workSolution = new WoWorkSolutionDomain();
				workSolution.setWorkOrderCode(workOrderCode);
				workSolution.setTenantCode(tenantCode);
				workSolution.setUserCode(userCode);
				workSolution.setUserName(userRelname);
				// The solution is stamped with the current time as text in "yyyy-MM-dd HH:mm:ss"
				// form.
				workSolution.setSolutionDate(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
				// 是否为困人,判断
				if(workOrder.getOrderType() == 1) {//困人
					if(StringUtils.isNotBlank(solutionDesc)) {
						workSolution.setSolutionDesc(solutionDesc);
					}else {
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入解决方案");
					}
				}else if(workOrder.getOrderType() == 2){//维保
					workSolution.setSolutionDesc("维护保养成功");
					// Repair dates change only when both the next and current dates are given.
					if(elevator != null && StringUtils.isNotBlank(nextRepairDate) && StringUtils.isNotBlank(currentRepairDate)) {
						elevator.setNextRepairDate(nextRepairDate);
						elevator.setPreviousRepairDate(currentRepairDate);
					}
					
				}else {//年检
					workSolution.setSolutionDesc("正常年检成功");
					// Only the next check date is tested, so the previous check date is set to
					// currentCheckDate even when that is blank.
					if(elevator != null && StringUtils.isNotBlank(nextCheckDate)) {
						elevator.setNextCheckDate(nextCheckDate);
						elevator.setPreviousCheckDate(currentCheckDate);
					}
				}
				
				//保存解决方案
				String workSolutionCode = woWorkOrderRepository.saveWorkSolution(workSolution);

				if(StringUtils.isNotBlank(workSolutionCode)) {
					// The elevator is written back only for non-type-1 orders that have an
					// elevator; the date setters above change only the in-memory copy.
					if(workOrder.getOrderType() == 1 || elevator == null){
						// 根据类型判断是否需要 根新电梯
					}else {
						//更新电梯
						elevatorRepository.updateElevatorDomain(elevator);
					}
					if(workOrder != null) {
						//更新工单状态
						workOrder.setHasClose(1);
						workOrder.setCloseUserCode(userCode);
						workOrder.setCloseUserName(userRelname);
						
						// The repository's update response is returned directly as this endpoint's
						// result.
						return woWorkOrderRepository.updateWorkOrder(workOrder);
					}
				}
				
			}
			// Reached when the order is not found or the solution save returns no code.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "工单解决提交失败");
    	}
    	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交失败，请刷新后重试");
    }
    

    /**
     * 拨打物业电话
     */
    @RequestMapping(value="callPropertyPhone.json")
    @ResponseBody
    public HtmlJsonReBean callPropertyPhone(HttpServletRequest request, String elevatorCode){
    	//获取当前用户的的userCode
    	UserSession user = getUserSession(request);
    	String tenantCode = user.getTenantCode();
    	PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode,tenantCode);
    	if(elevator == null) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未找到该电梯");
    	}
    	
    	String propertyCode = elevator.getPropertyCode();

    	// The elevator's property code serves as a user-info code; the contact phone is returned
    	// as is, even when empty.
    	UmUserinfoReDomainBean userinfo = userRepository.getUserinfoByCode(propertyCode,tenantCode);
    	if(userinfo == null) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未找到物业信息");
    	}
    	
    	String propertyPhone = userinfo.getUserinfoConPhone();//物业联系电话
    	
        return new HtmlJsonReBean(propertyPhone);
    }
    
    
    
    /**
     * 根据电梯编号查询电梯id
     */
    @RequestMapping(value="getElevatorId.json")
    @ResponseBody
    public HtmlJsonReBean getElevatorId(HttpServletRequest request, String elevatorCode){
    	if(StringUtils.isBlank(elevatorCode)) {
    		return new  HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"请传入电梯编号");
    	}
    	UserSession user = getUserSession(request);
    	PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode,user.getTenantCode());
    	if(elevator!=null) {
    		// Only the numeric id is returned as the response data.
    		return new HtmlJsonReBean(elevator.getElevatorId());
    	} else {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未找到该电梯");
    	}
    }
    
    /**
     * 根据工单编码删除工单
     */
    @RequestMapping(value="delWorkOrderByCode.json")
    @ResponseBody
    public HtmlJsonReBean delWorkOrderByCode(HttpServletRequest request, String workOrderCode){
    	if(StringUtils.isBlank(workOrderCode)) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE , "请传工单编号");
    	}
    	UserSession user = getUserSession(request);
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("workOrderCode", workOrderCode);
    	map.put("tenantCode", user.getTenantCode());
    	
    	// The order is looked up by code and session tenant first, because the state update works
    	// by the order's numeric id.
    	WoWorkOrderReDomain workOrder = woWorkOrderRepository.getWorkOrderByCode(map);
    	if(workOrder != null) {
    		Integer workOrderId = workOrder.getWorkOrderId();
    		//更新状态为-1,删除该工单
    		return woWorkOrderRepository.updateWorkOrderState(workOrderId, -1,0);
    	}
    	
    	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE , "删除失败，未获取到工单信息");
    }
    
    
    
    
}
