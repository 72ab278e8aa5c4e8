/*
 * Serves the customer-fund pages and drives the payment and refund flow for receivables records.
 * List pages query customer capitals and enrich each row with dictionary labels, payment-detail
 * types and counts of pending arrivals. An arrival (receivables type "1") or refund (type "2") is
 * first saved as a record, then either sent to capitalArrivalHandler or, in simple mode, given a
 * local UUID sequence number and settled at once through simpleNotify. Both the remote notify
 * endpoints and simpleNotify end in returnNotifyWrapper. That method moves the record's dataState,
 * adjusts the capital's alreadyReceivables and writes the resulting state into SupDisUtil under
 * the code it was called with, where refundWait polls for it.
 */
package com.talvibex.laser.html.capital.controller;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.request.SaveParticipantFromByRefundRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.request.SendOpenMerberFormRequest;
import com.talvibex.laser.api.response.SaveParticipantFromByRefundResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.api.response.SendOpenMerberFormResponse;
import com.talvibex.laser.html.capital.bean.OpenMerber;
import com.talvibex.laser.html.constants.EstateConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.datadictionary.bean.DdFalgSettingReBean;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.bean.EstCustomerCapitalReBean;
import com.talvibex.laser.html.facade.est.bean.EstReceivablesRecordBean;
import com.talvibex.laser.html.facade.est.bean.EstReceivablesRecordReBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.bean.PaymentDetailsReBean;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtBuildingRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.EstReceivablesRecordRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.handler.config.CapitalArrivalHandler;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Handles routes under /web/devest/capital/. Page methods return getFtlTempPath(request) plus a
 * template name. Callback and redirect methods write to the response directly and return null, or
 * return a plain string body.
 */
@Controller
@RequestMapping("/web/devest/capital/")
public class CapitalCon extends SpringmvcController {

	/**
	 * Prefix for log tags, for example CODE + ".returnNotifyWrapper".
	 */
	private static String CODE = "devest.capital.con";
	private static final String RESERVEUNITCODEKEY = "reserveUnitCode";
	
	private static final String CACHEKEY = "EstReserveUnit-paymentMethod-";
	
	/**
	 * Cache map name for dictionary descriptions. Keys look like
	 * "PaymentDetails-paymentDetailsType-2" or "ReceivablesRecord-receivablesType-1", built as a
	 * prefix plus a raw code.
	 */
	private static final String CACHEENTITY = "EcoreDd-list";

	@Resource
	private PaymentDetailsRepository paymentDetailsRepository;

	@Resource
	private CustomerCapitalRepository customerCapitalRepository;

	@Resource
	private DdRepository ddRepository;

	@Resource
	private EstReceivablesRecordRepository estReceivablesRecordRepository;

	/**
	 * Sends the payment, refund and merchant-opening requests to the external service. Each
	 * response is cast through Object to the response type that matches its request, and a null or
	 * unsuccessful response is treated as failure.
	 */
	@Resource
	private CapitalArrivalHandler capitalArrivalHandler;

	@Resource
	private DdFalgSettingRepository ddFalgSettingRepository;
	
	@Resource
	private ReserveUnitMemberRepository reserveUnitMemberRepository;

	@Resource
	private PtProjectRepository ptProjectRepository;

	@Resource
	private ReserveUnitRepository reserveUnitRepository;
	@Resource
	private PtBuildingRepository ptBuildingRepository;

	@Override
	protected String getContext() {
		// Supplies "capital" as this controller's context to SpringmvcController.
		return "capital";
	}

	/**
	 * 审批状态、流转类型
	 * @param param 请求参数
	 * @return 流转类型
	 */
	private Set<String> appendFlowLinkTypeParam(Map<String, Object> param) {
		// Sets approvalStatus 2 on the caller's map as a side effect and returns the flow link
		// types to filter by. No handleType and no customerCapitalCode gives 1, 2, 3. handleType
		// "1" also gives 1, 2, 3, and "2" gives 4, 5, 6. Any other handleType, or no handleType
		// with a customerCapitalCode present, gives an empty set.
		Set<String> flowLinkTypes = new HashSet<>();
		
		// 审批状态
		param.put("approvalStatus", 2);
		
		if (param.get("handleType") == null) {
			if (param.get("customerCapitalCode") == null) {
				flowLinkTypes.add("1");
				flowLinkTypes.add("2");
				flowLinkTypes.add("3");
			}
		}
		// 购房收款
		else if ("1".equals(param.get("handleType"))) {
			flowLinkTypes.add("1");
			flowLinkTypes.add("2");
			flowLinkTypes.add("3");
		}
		// 按揭收款
		else if ("2".equals(param.get("handleType"))) {
			flowLinkTypes.add("4");
			flowLinkTypes.add("5");
			flowLinkTypes.add("6");
		}
		
		return flowLinkTypes;
	}

	/**
	 * 资金页面
	 * 
	 * @param request
	 * @param reserveUnitType
	 * @param projectCode
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("customercapitallist/{reserveUnitType}")
	public String customercapitallist(HttpServletRequest request, @PathVariable("reserveUnitType") String reserveUnitType, String projectCode, ModelMap modelMap) {
		// The session supplies the tenant, which scopes every query in this page.
		UserSession user = this.getUserSession(request);
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		param.put("tenantCode", user.getTenantCode());
		
		// An empty set is not put into param, so the query then has no flowLinkTypes filter rather
		// than one that matches nothing.
		Set<String> flowLinkTypes = appendFlowLinkTypeParam(param);
		if (ListUtil.isNotEmpty(flowLinkTypes)) {
			param.put("flowLinkTypes", flowLinkTypes);
		}
		// 横栏查询项目展示
		List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
		if (ListUtil.isNotEmpty(projects)) {
			modelMap.addAttribute("projects", projects);
			// With no projectCode in the request, the first project the user's role can see is
			// used. The projectCode variable is reassigned so the building lookup further down
			// uses the same project.
			if (StringUtils.isEmpty(projectCode)) {
				projectCode = String.valueOf(projects.get(0).get("projectCode"));
				param.put("projectCode",projectCode); // 横栏项目查询为空默认 第一个项目
			}
		}
		// Types "3" and "4" filter on capitalType and also ask for payment details. Types "1" and
		// "2" filter on capitalType only. Any other value sets no capitalType at all, and every
		// non-3/4 path drops any paymentDetailsType filter.
		if ("3".equals(reserveUnitType) || "4".equals(reserveUnitType)) {
			param.put("capitalType", reserveUnitType);
			param.put("needPaymentDetails", true); // 补缴预定款 预留定金
		} else {
			if ("1".equals(reserveUnitType)) {
				param.put("capitalType", reserveUnitType);
			} else if ("2".equals(reserveUnitType)) {
				param.put("capitalType", reserveUnitType);
			}
			if (param.containsKey("paymentDetailsType")) {
				param.remove("paymentDetailsType"); // 去除付款明细类型查询参数
			}
		}
		// 排除已提交注销,（注销/已退房）
		param.put("notReserveDataState", -1);
		param.put("order", true);
		param.put("membership", 0);
		// reserveUnitType is removed so the query does not filter on it, then put back right after
		// the query so the page can echo it. Moving the put above the query would make it a filter
		// again.
		if (param.containsKey("reserveUnitType")) { // 预存单位类型不作为查询参数
			param.remove("reserveUnitType");
		}
		SupQueryResult<Map<String, Object>> sup = customerCapitalRepository.queryCustomerCapitalOrRes(param);
		
		param.put("reserveUnitType", reserveUnitType); // 非查询参数，为了页面回显
		
		List<Map<String, Object>> capitals = sup.getList();
		
		// Both sets cover only the rows of the current page. They feed the payment-detail lookup
		// and the pending-arrival count below.
		Set<String> set = new HashSet<>();
		Set<String> customerCapitalCodes = new HashSet<>();
		if (ListUtil.isNotEmpty(capitals)) {
			for (Map<String, Object> map : capitals) {
				set.add(String.valueOf(map.get("reserveUnitCode")));
				customerCapitalCodes.add(String.valueOf(map.get("customerCapitalCode")));
			}
			if (ListUtil.isNotEmpty(set)) {
				Map<String, Object> map = new HashMap<>();
				map.put("reserveUnitCodes", set);
				
				SupQueryResult<PaymentDetailsReBean> supPays= paymentDetailsRepository.queryPaymentDetailsPage(map); 
				
				List<PaymentDetailsReBean> list = supPays.getList();
				// The same map is cleared and reused. It first maps each reserveUnitCode to its
				// paymentDetailsType, and if two details share a unit, the later one in the list
				// wins. The capital codes and the wait filters are then added on top, so
				// countWaitPaymentRecord receives all these entries together.
				map.clear();
				for (PaymentDetailsReBean pdb : list) {
					map.put(pdb.getReserveUnitCode(),pdb.getPaymentDetailsType());
				}
				map.put("customerCapitalCodes", customerCapitalCodes); // 客户资金编号集合
				wrapperWaitPaymentParam(map);
				// The result is keyed by customerCapitalCode, as read back below.
				Map<String, Integer> waitMap = estReceivablesRecordRepository.countWaitPaymentRecord(map);
				// waitMapFlag ends up true only when the count map is non-empty. A capital missing
				// from a non-empty map gets a null waitPaymentCount.
				boolean waitMapFlag=false;
				if(MapUtil.isNotEmpty(waitMap)){
					waitMapFlag=!waitMapFlag;
				}
				String cacheStr;
				for (Map<String, Object> capitalMap : capitals) {
					// A unit with detail type "2" looks up "PaymentDetails-paymentDetailsType-2".
					// A unit with no detail appends null, giving "...-null", and an empty lookup
					// result is stored as "".
					cacheStr=SupDisUtil.getMap(CACHEENTITY,new StringBuilder("PaymentDetails-paymentDetailsType-").append(map.get(capitalMap.get("reserveUnitCode"))).toString());
					if (StringUtils.isEmpty(cacheStr)) {
						cacheStr="";
					}
					capitalMap.put("paymentDetailsTypeDesc", cacheStr);
					if(waitMapFlag){
						capitalMap.put("waitPaymentCount", waitMap.get(capitalMap.get("customerCapitalCode")));
					}
				}
			}
			// paymentDetails and pageTools are only added when the page has rows, so an empty
			// result leaves both attributes unset.
			modelMap.addAttribute("paymentDetails", capitals);
			modelMap.addAttribute("pageTools", buildPage(sup.getPageTools(), request));
		}

		List<SfDd> receivablesMethods = ddRepository.getDisList("EstCustomerCapital-receivablesMethod");
		modelMap.addAttribute("receivablesMethods", receivablesMethods);
		// The default handleType "1" is applied after the query, so it only affects what the page
		// shows as selected.
		if (param.get("handleType") == null || "".equals(param.get("handleType"))) {
			param.put("handleType", "1"); // 默认 购房收款
		}
		
		param.put("paymentDetailsTypeSelect", ddRepository.getDisList("PaymentDetails-paymentDetailsType"));
		
		// 查楼栋
		Map<String, Object> buildingParam = new HashMap<>();
        // projectCode may still be null here when the user has no visible projects and none was
        // passed in.
        buildingParam.put("projectCode", projectCode);
        buildingParam.put("dataState", 0);
        buildingParam.put("tenantCode", user.getTenantCode());
        SupQueryResult<BuildingReBean> queryBuildingResult = ptBuildingRepository.queryBuildingPage2(buildingParam, true, false);
        if (queryBuildingResult != null) {
            if(ListUtil.isNotEmpty(queryBuildingResult.getList())){
                List<BuildingReBean> list = queryBuildingResult.getList();
                modelMap.addAttribute("buildings",list);
            }
        }
		boolean capitalModel = hasCapitalSimpleModel();
		modelMap.addAttribute("capitalModel", capitalModel);
		
		modelMap.addAttribute("paramMap", param);
		return getFtlTempPath(request) + "customercapitallist";
	}

	/**
	 * 待支付记录统计的筛选条件
	 * 
	 * @param map
	 */
	private void wrapperWaitPaymentParam(Map<String, Object> map) {
		// Restricts the count to arrival records (type "1") still in dataState 0 that already
		// carry a pre-pay sequence number. These are arrivals sent to the cashier but not yet
		// settled.
		map.put("dataState", 0);
		map.put("receivablesType", "1");
		map.put("ptradeSeqnoIsnotnull",true);
	}

	/**
	 * 提交待支付订单
	 * @param request
	 * @param response
	 * @param modelMap
	 */
	@RequestMapping("commitWaitArrival")
	public String queryWaitCapitalPayment(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap, String receivablesRecordCode, String tenantCode) {
		// Every request parameter is taken, not just the bound method arguments.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// In non-simple mode, all parameters are re-encoded as a query string and appended to the
		// tenant's cashier URL. For example, a=1 and b=2 become "?a=1&b=2", in the map's iteration
		// order. A request with no parameters returns null without rendering anything.
		if(!hasCapitalSimpleModel()){
		boolean failure=false;
		StringBuffer absUrl=new StringBuffer();
		if( MapUtil.isNotEmpty(param)){
			String firstSeparator="?";
			String otherSeparator="&";
			for (Map.Entry<String, Object> item : param.entrySet()) {
				if(absUrl.length()==0){
					absUrl.append(firstSeparator);	
				}else{
					absUrl.append(otherSeparator);
				}
				absUrl.append(item.getKey()+"="+item.getValue().toString());
			}
			if(absUrl.length()==0){
				failure=!failure;
			}
		}else{
			failure=!failure;
		}
		if(failure){
			return null;
		}
		// The cashier base URL is read from the flag-setting cache under
		// "<tenantCode>-pay-cashier_PAYMENTLINE". The tenant code comes from the base class's
		// getTenantCode.
		String cashierUrl = SupDisUtil.getDisCache().getMap("DdFalgSetting-key",getTenantCode()+"-pay-cashier_PAYMENTLINE");
		cashierUrl+=absUrl.toString();
		return waitLinePay(request,modelMap,cashierUrl,receivablesRecordCode,tenantCode);
		}
		// In simple mode, the record is settled locally as a PAYMENTLINE arrival, and the browser
		// is then sent to the type-1 capital list.
		simpleNotify("PAYMENTLINE",receivablesRecordCode,tenantCode);
		try {
			response.sendRedirect(getRequestservice(request)+ request.getContextPath() +"/web/devest/capital/customercapitallist/1");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
		
	}

	/**
	 * 资金收款
	 * 
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("capitalcalllist")
	public String capitalcalllist(HttpServletRequest request, ModelMap modelMap, String projectCode) {
		UserSession user = this.getUserSession(request);
		// beyondDay 0 and dataState 0 restrict the call list to pending capitals.
		Map<String, Object> param = HtmlUtil.buildPage(request);
		param.put("beyondDay", 0);
		param.put("tenantCode", user.getTenantCode());
		// 横栏查询项目展示
		List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
		if (ListUtil.isNotEmpty(projects)) {
			modelMap.addAttribute("projects", projects);
			if (StringUtils.isEmpty(projectCode)) {
				param.put("projectCode", String.valueOf(projects.get(0).get("projectCode"))); // 横栏项目查询为空默认
																								// 第一个项目
			}
		}
		param.put("dataState", 0); // 待收
		SupQueryResult<Map<String, Object>> sup = customerCapitalRepository.queryCustomerCapitalOrRes(param);
		
		List<Map<String, Object>> capitals = sup.getList();
		if (ListUtil.isNotEmpty(capitals)) {
			// Adds hasArrivalDesc to every row from the CustomerCapital/hasArrival dictionary and
			// collects the rows' reserve unit codes for the payment-detail lookup.
			List<SfDd> acceptHandleState = queryDdList("CustomerCapital", "hasArrival");
			Set<String> reserveUnitCodes = wrapper(acceptHandleState, capitals, "hasArrival");
			if (ListUtil.isNotEmpty(reserveUnitCodes)) {
				Map<String, Object> mapReserveUnitCode = new HashMap<>();
				mapReserveUnitCode.put("reserveUnitCodes", reserveUnitCodes);
				SupQueryResult<PaymentDetailsReBean> supPay = paymentDetailsRepository.queryPaymentDetailsPage(mapReserveUnitCode);
				if (supPay != null) {
					List<PaymentDetailsReBean> pays = supPay.getList();
					if (ListUtil.isNotEmpty(pays)) {
						// Maps reserveUnitCode to loanWay, with the last detail per unit winning.
						// Rows whose unit has no detail get a null loanWay.
						Map<String, String> strMap = new HashMap<>();
						for (PaymentDetailsReBean payment : pays) {
							strMap.put(payment.getReserveUnitCode(), payment.getLoanWay());
						}
						for (Map<String, Object> map : capitals) {
							map.put("loanWay", strMap.get(map.get("reserveUnitCode")));
						}
					}
				}
			}
			modelMap.addAttribute("paymentDetails", capitals);
			modelMap.addAttribute("pageTools", buildPage(sup.getPageTools(), request));
		}
		modelMap.addAttribute("paramMap", param);
		return getFtlTempPath(request) + "capitalcalllist";
	}

	/**
	 * 保存资金流水记录
	 * 
	 * @param user
	 * @param estReceivablesRecordReBean
	 * @param alreadyReceivables 已处理应收款金额
	 * @return
	 */
	private EstReceivablesRecordReBean saveReceivablesRecordReWrapper(UserSession user, EstReceivablesRecordReBean estReceivablesRecordReBean, BigDecimal alreadyReceivables){
		// Stamps the operator and tenant from the session onto the record. The capital's current
		// alreadyReceivables is recorded as previousOperationAmount before saving, and refunds
		// pass zero. Callers rely on the returned record's receivablesRecordCode to update or
		// delete it later.
		estReceivablesRecordReBean.setUserCode(user.getUserCode());
		estReceivablesRecordReBean.setUserName(user.getUserRelname());
		estReceivablesRecordReBean.setTenantCode(user.getTenantCode());
		estReceivablesRecordReBean.setPreviousOperationAmount(alreadyReceivables);
		EstReceivablesRecordReBean record = estReceivablesRecordRepository.saveReceivablesRecordRe(estReceivablesRecordReBean);
		return record;
	}
	/**
	 * 是否简单资金模式
	 * @return
	 */
	private boolean hasCapitalSimpleModel() {
		// Reads a global, not per-tenant, flag setting. The method returns false only when the
		// value equals the literal checked below. A missing or different value means simple mode,
		// where no external payment call is made.
		String capitalModel = SupDisUtil.getDisCache().getMap("DdFalgSetting-key","00000000-capital-capitalModel");
		logger.info(CODE+"hasCapitalSimpleModel"+"到账退款使用模式",capitalModel);
		if("yqb".equals(capitalModel)){
		    return false;
		}
		return true;
	}
	
	/**
	 * 到账退款操作
	 * @param request
	 * @param response
	 * @param page
	 * @param rows
	 * @param projectCode
	 * @param buildingCode
	 * @param handleType
	 * @param estReceivablesRecordReBean
	 * @param attr
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value = "capitalHandleArrivalRefund", method = RequestMethod.POST)
	public String capitalHandleArrival(HttpServletRequest request, HttpServletResponse response, String page, String rows, String projectCode, String buildingCode, String handleType, EstReceivablesRecordReBean estReceivablesRecordReBean, RedirectAttributes attr,
			ModelMap modelMap) {

		// 去除分页参数中的千分位逗号 (例如 2,000)
		if (StringUtils.isNotBlank(page)) {
			page = page.replaceAll(",", "");
		}
		if (StringUtils.isNotBlank(rows)) {
			rows = rows.replaceAll(",", "");
		}
		UserSession user = this.getUserSession(request);
		String tenantCode = user.getTenantCode();
		// The capital is found from the bound record's customerCapitalCode. When it is missing,
		// nothing is saved and the method just redirects.
		EstCustomerCapitalReBean customerCapital = getCustomerCapitalByCode(user.getTenantCode(), estReceivablesRecordReBean);
		if (customerCapital != null) {
			// The record is saved before any external call, so every failure path below deletes it
			// again by its code.
			EstReceivablesRecordBean record = saveReceivablesRecordReWrapper(user, estReceivablesRecordReBean, customerCapital.getAlreadyReceivables());
			String receivablesRecordCode = record.getReceivablesRecordCode();
			attr.addAttribute("receivablesRecordCode", record.getReceivablesRecordCode());
			// The external cashier sends the browser here after payment, handled by
			// capitalHandleRefundReturn.
			String orderSuccessReturnUrl = getRequestservice(request) + request.getContextPath() + "/web/devest/capital/capitalArrivalRefundReturn";
			// 判断本次操作类别
			String type = estReceivablesRecordReBean.getReceivablesType();
			if (StringUtils.isNotBlank(type)) {
				Integer receivablesType = Integer.parseInt(type);
				// Only type 1, an arrival, goes on to payment. A record of any other numeric type
				// stays as saved, and the request falls through to the redirect.
				if (receivablesType == 1)
				{
					try {
						String reserveUnitCode = customerCapital.getReserveUnitCode();
						EstReserveUnitMemberBean unitMember = reserveUnitMemberRepository.getReserveUnitMainMemberName(reserveUnitCode, 0);
						boolean success=false;
						// In non-simple mode, capitalArrival fills cashierUrl and ptradeSeqno on
						// record. In simple mode, a local UUID becomes the sequence number, and
						// the cashier URL "-" marks the record for local settlement below.
						if(!hasCapitalSimpleModel()){
							success = capitalArrival(record, orderSuccessReturnUrl, unitMember);
						}else{
							record.setPtradeSeqno(createUUIDString());
							success=true;
							record.setCashierUrl("-");
						}
						// When no pre-pay order was created, the saved record is deleted by code
						// so that no unpaid record is left behind.
						if (!success) {
							logger.error(CODE + ".capitalHandleArrivalRefund", "资金到账操作，预付单生成失败，资金流水号：" + receivablesRecordCode);
							Map<String, Object> param = new HashMap<>();
							param.put("receivablesRecordCode", receivablesRecordCode);
							boolean delSuccess = estReceivablesRecordRepository.delReceivablesRecordByCode(param);
							if (delSuccess) {
								logger.error(CODE + ".capitalHandleArrivalRefund", "资金记录流水已回滚删除，客户资金编号为：" + record.getCustomerCapitalCode());
							}
						} else {
							// 预付单生成成功时
							String ptradeSeqno = record.getPtradeSeqno();
							// A new bean carrying only the code is enough, because
							// updateReceivablesRecord reloads the record by code. This step sets
							// dataState 0 and stores the sequence number.
							EstReceivablesRecordReBean estReceivablesRecord = new EstReceivablesRecordReBean();
							
							estReceivablesRecord.setReceivablesRecordCode(receivablesRecordCode);
							updateReceivablesRecord(estReceivablesRecord, 0, ptradeSeqno);
							// The "-" marker means simple mode, so the record is settled at once
							// through returnNotifyWrapper and the request then redirects.
							// Otherwise, the wait page is rendered with the real cashier URL.
							if(StringUtils.isNotBlank(record.getCashierUrl()) && "-".equals(record.getCashierUrl())){
								boolean notifyFlag=simpleNotify("PAYMENTLINE",receivablesRecordCode,tenantCode);
								if(notifyFlag){
									logger.info("到账交易简单回调成功");
								}else{
									logger.info("到账交易简单回调失败");
								}
							}else{
								return waitLinePay(request, modelMap, record.getCashierUrl(), receivablesRecordCode, tenantCode);
							}
						}

					} catch (Exception e) {
						logger.error(CODE + ".capitalHandleArrivalRefund", "资金到账操作，预防单生成失败，资金流水号：" + receivablesRecordCode);
						Map<String, Object> param = new HashMap<>();
						param.put("receivablesRecordCode", receivablesRecordCode);
						boolean delSuccess = estReceivablesRecordRepository.delReceivablesRecordByCode(param);
						if (delSuccess) {
							logger.error(CODE + ".capitalHandleArrivalRefund", "资金记录流水已回滚删除，客户资金编号为：" + record.getCustomerCapitalCode());
						}
					}
				}
			}
		}
		try {
			response.sendRedirect(getRequestservice(request) + request.getContextPath() + "/web/devest/capitalhouse/house_list");
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * 简单模式，本地回调逻辑
	 * @param ptradpdeCode
	 * @param receivablesRecordCode
	 * @param tenantCode
	 * @return
	 */
	private boolean simpleNotify(String ptradpdeCode,String receivablesRecordCode,String tenantCode) {
		// Reorders its arguments for returnNotifyWrapper, which takes the record code first. From
		// the refund path, the "record code" passed in is a back code, which returnNotifyWrapper
		// resolves through its PAYMENTBACK fallback lookup.
		boolean flag = returnNotifyWrapper(receivablesRecordCode, ptradpdeCode, tenantCode);
		return flag;
	}
	/**
	 * 待支付
	 * 
	 * @param request
	 * @param modelMap
	 * @param cashierUrl 收银台地址
	 * @param receivablesRecordCode
	 * @param tenantCode
	 * @return
	 */
	private String waitLinePay(HttpServletRequest request, ModelMap modelMap, String cashierUrl, String receivablesRecordCode, String tenantCode) {
		// The wait page gets the cashier URL, the record code and the tenant. Its confirm action
		// posts the code and tenant to payCompleteConfirm.
		modelMap.addAttribute("cashierUrl", cashierUrl);
		modelMap.addAttribute("code", receivablesRecordCode);
		modelMap.addAttribute("tenantCode", tenantCode);
		return getFtlTempPath(request) + "orderSuccessInWaitLinePay";
	}
	
	/**
	 * 收银台点击完成付款操作
	 * @param request
	 * @param response
	 * @param code
	 * @param tenantCode
	 * @param type
	 * @return
	 */
	@RequestMapping(value = "payCompleteConfirm/{code}/{tenantCode}/{type}", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean payCompleteConfirm(HttpServletRequest request, HttpServletResponse response, @PathVariable("code") String code, @PathVariable("tenantCode") String tenantCode,
			@PathVariable("type") Integer type) {
		Map<String, Object> map = new HashMap<>();

		if (StringUtils.isNotBlank(code)) {
			// The record is looked up by code within the given tenant. An unknown code returns an
			// error bean.
			EstReceivablesRecordReBean estReceivablesRecord = getReceivablesRecordByCode(tenantCode, code, "");
			if (estReceivablesRecord == null) {
				return new HtmlJsonReBean("error", "未查到该订单");
			}
			String payFlagDesc = "操作失败";
			String receivablesTypeDesc =SupDisUtil.getMap(CACHEENTITY, new StringBuilder("ReceivablesRecord-receivablesType-").append(estReceivablesRecord.getReceivablesType()).toString());
			// The message is the dictionary label for the record's type followed by "操作成功" when
			// dataState is 1, or "操作失败" otherwise. String.valueOf turns a missing label into
			// "null".
			if (estReceivablesRecord.getDataState() == 1) {
				payFlagDesc = new StringBuilder(String.valueOf(receivablesTypeDesc)).append("操作成功").toString();
			} else {
				payFlagDesc = new StringBuilder(String.valueOf(receivablesTypeDesc)).append(payFlagDesc).toString();
			}
			EstCustomerCapitalReBean customerCapital = getCustomerCapitalByCode(tenantCode, estReceivablesRecord);
			customerCapital.getReserveUnitType();

			Integer flowLinkType = Integer.parseInt(customerCapital.getFlowLinkType());
			String handleType = "2"; // 按揭收款
			if (flowLinkType == 1 || flowLinkType == 2 || flowLinkType == 3) {
				handleType = "1"; // 购房收款
			}
			
			// The returned url is always the house list, whatever the payment state.
			map.put("url", "/web/devest/capitalhouse/house_list");
			map.put("payFlagDesc", payFlagDesc);
			return new HtmlJsonReBean(map);
		}
		return new HtmlJsonReBean("error", "未查到该订单");
	}

	/**
	 * 到账退款返回页面
	 * 
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("capitalArrivalRefundReturn")
	public String capitalHandleRefundReturn(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) {
		try {
			Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
			// businessOrderno is the receivablesRecordCode that capitalArrival sent as the
			// business order number.
			if (param == null || param.get("businessOrderno") == null) {
				throw new Exception("订单异常");
			}
			String receivablesRecordCode = (String)param.get("businessOrderno");
			
			boolean flag = true;
			// 等待回调结果写入缓存
			flag = refundWait(receivablesRecordCode, flag);
			if (flag) {
				modelMap.put("successDesc", "操作成功");
				modelMap.put("success", true);
			}else {
				modelMap.put("successDesc", "订单正在排队中，请稍后查看");
				modelMap.put("success", false);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getFtlTempPath(request) + "redirectClose";
	}

	/**
	 * Returns true once the cache holds "1" under the record code. The first call (flag true)
	 * sleeps 3000 ms and checks once more with flag false, so a request blocks about 3 s at most.
	 * A cached "2", meaning the capital write-back failed, gives false on both checks.
	 */
	public boolean refundWait(String receivablesRecordCode, boolean flag) {
		String catchState = SupDisUtil.get(receivablesRecordCode);
		if(StringUtils.isNotBlank(catchState) && 1 == Integer.parseInt(catchState)){
			return true;
		}else{
			if(flag){
				flag = false;
				// 3S后在请求一次
				try {
					Thread.sleep(3000);
					return refundWait(receivablesRecordCode, flag);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return false;
				}
			}else{
				return false;
			}
		}
	}

	/**
	 * 退款处理后异步通知
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping("capitalArrivalRefundNotify")
	@ResponseBody
	public String capitalArrivalRefundNotify(HttpServletRequest request, HttpServletResponse response) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		boolean flag = false;
		// The raw parameter map must pass the signature check, and ptradpdeCode, businessOrderno
		// and tenantCode must all be present. The body is "success" only when returnNotifyWrapper
		// succeeds, and otherwise the literal "faliure".
		if (new BeijiaApi().verify(request.getParameterMap()) && param.get("ptradpdeCode") != null && param.get("businessOrderno") != null && param.get("tenantCode") != null) {
			String ptradpdeCode = String.valueOf(param.get("ptradpdeCode"));
			String businessOrderno = String.valueOf(param.get("businessOrderno"));
			String tenantCode = String.valueOf(param.get("tenantCode"));
			flag = returnNotifyWrapper(businessOrderno, ptradpdeCode, tenantCode);
		}

		if (flag) {
			return "success";
		}
		return "faliure";
	}

	/**
	 * 
	 * 回调逻辑处理
	 * 
	 * @param receivablesRecordCode
	 * @param ptradpdeCode
	 *            交易码
	 * @param tenantCode
	 * @return
	 */
	private boolean returnNotifyWrapper(String receivablesRecordCode, String ptradpdeCode, String tenantCode) {
		// Settles one record from a notification. dataState tracks the value written to the cache:
		// 1 on success, 2 after a rolled-back capital write.
		Boolean success = false;
		String successDesc = "操作成功";
		Integer dataState = 0;
		boolean backNotify=false; // 是否退款回调true/到账回调false
		EstReceivablesRecordReBean record = getReceivablesRecordByCode(tenantCode, receivablesRecordCode, "");
		// A refund notification may carry the back code instead of a record code. The code is then
		// retried as a ptradeSeqno, which the refund path set to the back code, and backNotify
		// marks the call as a refund.
		if ("PAYMENTBACK".equals(ptradpdeCode) && record == null) {
			record = getReceivablesRecordByCode(tenantCode, "", receivablesRecordCode);
			backNotify=true;
		}
		if (record == null) {
			logger.info(CODE + ".returnNotifyWrapper", "未查到该笔订单，已更新过操作，无需再次处理");
			return false;
		}
		// Acts only on records in state 0 (sent) or 2. Any other state, such as 1 after an earlier
		// notice, is acknowledged with true and nothing changes, so a repeated notification is
		// harmless.
		if (record.getDataState() != 0 && record.getDataState() != 2) {
			logger.info(CODE + ".returnNotifyWrapper", successDesc + "，已更新过操作，无需再次处理");
			return true;
		}
		// The record is marked 1 before the capital is touched. A null sequence number keeps the
		// stored one.
		dataState = 1;
		success = updateReceivablesRecord(record, dataState, null);
		boolean capitalUpdated = false;
		try {
			if (success) {
				String receivablesType = record.getReceivablesType();
				EstCustomerCapitalReBean customerCapital = getCustomerCapitalByCode(tenantCode, record);
				// A refund (type "2") subtracts the amount and any other type adds it. For
				// example, alreadyReceivables 100000 with an amount of 20000 becomes 120000 for an
				// arrival and 80000 for a refund. Each notice also adds 1 to receivablesRecordNum.
				BigDecimal calcul = BigDecimal.ZERO;
				if ("2".equals(receivablesType)) {
					calcul = customerCapital.getAlreadyReceivables().subtract(record.getReceivablesAmount());
				} else {
					calcul = customerCapital.getAlreadyReceivables().add(record.getReceivablesAmount());
				}
				customerCapital.setAlreadyReceivables(calcul);
				customerCapital.setReceivablesRecordNum(customerCapital.getReceivablesRecordNum() + 1);	
				success = customerCapitalRepository.updateCustomerCapital(customerCapital);
				capitalUpdated = success;
				// When the capital write fails, the record goes to state 2. That state is accepted
				// at the idempotency check above, so a later notification can apply it again.
				if (!success) {
					successDesc = "客户资金数据回写失败";
					dataState = 2;
					success = updateReceivablesRecord(record, dataState, "");
					if (success) {
						successDesc += ",已成功回滚状态，需再次进行补帐";
					}
				} else {
					// After a refund settles, the capital's first type-1 record in state 2 (refund
					// started) moves to 3. Only the first record of the list is moved per
					// notification.
					if(backNotify){
						Map<String,Object> map=new HashMap<>();
						map.put("customerCapitalCode",customerCapital.getCustomerCapitalCode());
						map.put("receivablesType","1");
						map.put("dataState","2");
						map.put("tenantCode",tenantCode);
						List<EstReceivablesRecordReBean> list=estReceivablesRecordRepository.queryEstReceivablesRecordList(map);
						if(ListUtil.isNotEmpty(list)){
							updateReceivablesRecord(list.get(0), 3, "");
						}
					}else if(customerCapital.getCapitalType() == 4){
						// 释放选房
						String reserveUnitCode = customerCapital.getReserveUnitCode();
						EstReserveUnitReBean reserveUnitBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode, tenantCode);
						reserveUnitBean.setDataExamState(0);
						reserveUnitRepository.updateReserveUnit(reserveUnitBean);
					}
				}
				
				// Written under the code this method was called with. refundWait reads it back,
				// where only "1" counts as done.
				SupDisUtil.set(receivablesRecordCode, dataState.toString());
				
			}else{
				successDesc = "资金流水记录回写失败";
			}
		} catch (Exception e) {
			// Any exception before the capital write, including a null capital, puts the record
			// back to state 0 so the next notice retries it. After the write, the record stays at
			// 1 and success keeps its value.
			if (!capitalUpdated) {
				success = updateReceivablesRecord(record, 0, null);
			} else {
				logger.error(CODE + ".returnNotifyWrapper", "客户资金已回写，后续处理异常，资金流水号：" + receivablesRecordCode);
			}
		}

		logger.info(CODE + ".returnNotifyWrapper", successDesc);

		return success;
	}

	/**
	 * 资金页面 (资金明细，资金明细详情中，退款操作的提交页面)
	 * 
	 * @param request
	 * @param amountCount
	 *            资金数额
	 * @param customerCapitalCode
	 *            客户资金编号
	 * @param receivablesRecordCode
	 *            资金明细详情退款跳转，需传递此参数 from：退款按钮
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value = "capitalHandleRefundSubmit.json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean capitalHandleRefundAllSubmit(HttpServletRequest request, BigDecimal amountCount, String customerCapitalCode, String receivablesRecordCode, ModelMap modelMap) {

		UserSession user = this.getUserSession(request);
		Map<String, Object> param = new HashMap<>();
		// With a record code, only that arrival is refunded. Without one, every settled arrival of
		// the capital is refunded together.
		if (StringUtils.isNotBlank(receivablesRecordCode)) {
			param.put("receivablesRecordCode", receivablesRecordCode);
		}
		param.put("customerCapitalCode", customerCapitalCode);
		param.put("tenantCode", user.getTenantCode());
		// Candidates are arrival records (type "1") in dataState 1 that have a sequence number.
		// Records already moved to 2 by a started refund drop out, which blocks a second refund.
		param.put("ptradeSeqnoIsNotNull", true);
		param.put("dataState", 1);
		param.put("receivablesType", "1"); // 流水类型 1 到账
		List<EstReceivablesRecordReBean> list = estReceivablesRecordRepository.queryEstReceivablesRecordList(param);
		if (ListUtil.isEmpty(list)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到该笔到账记录，或该笔订单已发起退款");
		}
		// 全款退款
		if (amountCount == null || StringUtils.isEmpty(customerCapitalCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未接收到需退款信息，刷新后重试");
		}

		// The submitted amount must equal the sum of the matched records exactly, compared with
		// compareTo so that scale is ignored. For example, records of 30000 and 20000 require
		// 50000, and 49999 is rejected with both figures in the message.
		BigDecimal tempAmountCount = new BigDecimal(0);
		for (EstReceivablesRecordReBean estRecord : list) {
			tempAmountCount = tempAmountCount.add(estRecord.getReceivablesAmount());
		}
		if (amountCount.subtract(tempAmountCount).compareTo(BigDecimal.ZERO) != 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "输入退款金额有误，请刷新后重试，应退：" + tempAmountCount + "实退" + amountCount);
		}
		return capitalHandleRefundWrapper(list, param, customerCapitalCode, user);
	}

    /**
     * Per-instance lock that serializes createUUIDString.
     */
    private Object UUIDLock =new Object();

    /**
     * Returns a random UUID with its dashes removed: 32 hex characters. It serves as a local
     * sequence or back code in simple mode.
     */
    protected String createUUIDString() {
        synchronized (UUIDLock) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
	/**
	 * 
	 * 资金记录退款生成
	 * 
	 * @param list
	 * @param param
	 * @param customerCapitalCode
	 * @param user
	 * @return
	 */
	private HtmlJsonReBean capitalHandleRefundWrapper(List<EstReceivablesRecordReBean> list, Map<String, Object> param, String customerCapitalCode, UserSession user) {
		// Each arrival record is refunded separately, so some can succeed while others fail. The
		// result bean carries both tallies as text, even when every refund failed.
		BigDecimal succAmount = new BigDecimal(0);
		BigDecimal faliureAmount = new BigDecimal(0);
		int succCount = 0;
		int faliureCount = 0;
		for (EstReceivablesRecordReBean record : list) {
			// The refund record starts at dataState -1, with the same amount and capital as the
			// arrival. Zero is passed as previousOperationAmount.
			EstReceivablesRecordReBean reBean = new EstReceivablesRecordReBean();
			reBean.setReceivablesType("2"); // 退款操作
			reBean.setDataState(-1); // 退款发起前记录状态为 -1
			reBean.setCustomerCapitalCode(customerCapitalCode);
			reBean.setReceivablesAmount(record.getReceivablesAmount());
			reBean.setReceivablesComment("退款");
			EstReceivablesRecordReBean saveReturnBean = saveReceivablesRecordReWrapper(user, reBean, BigDecimal.ZERO);
			boolean flag = false;
			String newReceivablesRecordCode = saveReturnBean.getReceivablesRecordCode();
			try {
				// In non-simple mode, capitalRefund sets ptradeBackCode on the arrival record. In
				// simple mode, a local UUID stands in for the back code.
				if(!hasCapitalSimpleModel()){
				flag = capitalRefund(record, newReceivablesRecordCode);
				}else{
				flag=true;
				record.setPtradeBackCode(createUUIDString());
				}
				if (flag) {
					// update 更新成功的退款记录
					updateReceivablesRecord(saveReturnBean, 0, record.getPtradeBackCode());
					updateReceivablesRecord(record, 2, "");
					succAmount = succAmount.add(record.getReceivablesAmount());
					++succCount;
					if(hasCapitalSimpleModel()){
						simpleNotify("PAYMENTBACK",record.getPtradeBackCode(),record.getTenantCode());
					}
				} else {
					// When the refund order was not created, the refund record is deleted and the
					// amount is counted as failed.
					logger.error(CODE + ".capitalHandleRefundSubmit.json", "退款操作，退款订单发起失败，原到账资金流水号：" + record.getReceivablesRecordCode() + ",退款资金流水号为：" + saveReturnBean.getReceivablesRecordCode());
					param.clear();
					param.put("receivablesRecordCode", saveReturnBean.getReceivablesRecordCode());
					// 删除该退款流水
					boolean delSuccess = estReceivablesRecordRepository.delReceivablesRecordByCode(param);
					if (delSuccess) {
						logger.error(CODE + ".capitalHandleRefundSubmit.json", "退款操作：资金记录流水已回滚删除，客户资金编号为：" + customerCapitalCode);
					}
					faliureAmount = faliureAmount.add(record.getReceivablesAmount());
					++faliureCount;
				}
			} catch (Exception e) {
				logger.error(CODE + ".capitalHandleRefundSubmit.json", "退款操作异常，原到账资金流水号：" + record.getReceivablesRecordCode() + ",退款资金流水号为：" + newReceivablesRecordCode);
				// The refund record is deleted only when the external step had not succeeded. If
				// flag was already true and a later update threw, the refund record is kept and is
				// counted in neither tally.
				if (!flag) {
					param.clear();
					param.put("receivablesRecordCode", newReceivablesRecordCode);
					estReceivablesRecordRepository.delReceivablesRecordByCode(param);
					faliureAmount = faliureAmount.add(record.getReceivablesAmount());
					++faliureCount;
				}
			}
		}
		StringBuffer succ = new StringBuffer();
		succ.append("退款成功资金记录笔数：");
		succ.append(succCount);
		if (succCount > 0) {
			succ.append("，成功资金记录总金额：");
			succ.append(succAmount);
			succ.append("，客户资金编号为：");
			succ.append(customerCapitalCode);
			logger.info(succ.toString());
		}
		StringBuffer faliure = new StringBuffer();
		faliure.append("退款失败资金记录笔数：");
		faliure.append(faliureCount);
		if (faliureCount > 0) {
			faliure.append("，失败资金记录总金额：");
			faliure.append(faliureAmount);
			faliure.append("，客户资金编号为：");
			faliure.append(customerCapitalCode);
			logger.error(faliure.toString());
		}
		// Success and failure summaries are joined with a newline into one message.
		return new HtmlJsonReBean(succ.toString() + "\n" + faliure.toString());
	}

	/**
	 * 退款操作回调页面
	 * 
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("capitalRefundReturn")
	public String capitalRefundReturn(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) {
		// Prints the parameters to standard output and returns an empty view name.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		System.out.println(param.toString());
		return "";
	}


	/**
	 * 退款后异步回调
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping("capitalRefundNotify")
	@ResponseBody
	public String capitalRefundNotify(HttpServletRequest request, HttpServletResponse response) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// Needs the same signature check and fields as capitalArrivalRefundNotify. Unlike that
		// method, this one answers "success" once the check passes, whatever returnNotifyWrapper
		// returns.
		if (param == null || !new BeijiaApi().verify(request.getParameterMap()) || param.get("ptradpdeCode") == null || param.get("businessOrderno") == null || param.get("tenantCode") == null) {
			return "faliure";
		}
		String ptradpdeCode = String.valueOf(param.get("ptradpdeCode"));
		String businessOrderno = String.valueOf(param.get("businessOrderno"));
		String tenantCode = String.valueOf(param.get("tenantCode"));
		
		returnNotifyWrapper(businessOrderno, ptradpdeCode, tenantCode);
		
		return "success";
	}

	
	
	/**
	 * 客户资金 查询资金流水列表
	 * 
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("queryReceivablesRecord")
	public String queryReceivablesRecord(HttpServletRequest request, ModelMap modelMap) {
		UserSession user = this.getUserSession(request);
		Map<String, Object> param = HtmlUtil.buildPage(request);
		// receivablesType is echoed to the page as an Integer, which assumes the parameter holds a
		// numeric string.
		if (param.get("receivablesType") != null && !"".equals(param.get("receivablesType"))) {
			modelMap.put("receivablesType", Integer.valueOf((String)param.get("receivablesType")));
		}
		// Any model value requires a sequence number. Every model other than 2 also restricts the
		// list to dataState 1.
		if (param.get("model") != null && !"".equals(param.get("model"))) {
			Integer model = Integer.valueOf((String)param.get("model"));
			if (model != 2) {
				param.put("dataState", 1);
			}
			param.put("ptradeSeqnoIsnotnull", true);
			modelMap.put("model", model);
		}
		// A missing capital code is replaced with "-" so the filter is never blank.
		if(param.get("customerCapitalCode")==null||"".equals(param.get("customerCapitalCode"))){
			param.put("customerCapitalCode", "-");
		}
		param.put("order", true);
		param.put("tenantCode", user.getTenantCode());
		modelMap.addAttribute("customerCapitalCode",param.get("customerCapitalCode"));
		queryEstReceivablesRecordWrapper(request, param, modelMap);
		return getFtlTempPath(request) + "receivablesRecord";
	}
	/**
	 * 查询
	 * @param param
	 * @param modelMap
	 */
	private void queryEstReceivablesRecordWrapper(HttpServletRequest request, Map<String, Object> param, ModelMap modelMap) {
		// Lists the records for the given filters and computes page totals. It also rewrites each
		// record's type and method codes into labels for display.
		SupQueryResult<EstReceivablesRecordReBean> sup = estReceivablesRecordRepository.queryEstReceivablesRecord(param);
		List<EstReceivablesRecordReBean> list = sup.getList();
		int refundCount =0;
		BigDecimal amountCount = new BigDecimal(0);
		if (ListUtil.isNotEmpty(list)) {
			Map<String,String> ddMap = new HashMap<>();
			List<SfDd> sfdds = queryDdList("ReceivablesRecord", "receivablesType");
			for (SfDd dd : sfdds) {
				ddMap.put(dd.getDdCode(), dd.getDdValue());
			}
			for (EstReceivablesRecordReBean obj : list) {
				// Counts settled arrivals (type 1, state 1) and sums their amounts as what can be
				// refunded. Both totals cover only the current page.
				if(Integer.parseInt(obj.getReceivablesType()) == 1 && obj.getDataState() == 1 ) {
					++refundCount;
					amountCount=amountCount.add(obj.getReceivablesAmount());
				}
				// The memo text is chosen by matching the raw type and state against the
				// EstateConstants receivables entries.
				if(EstateConstants.ReceivablesEnum.ARRIVAL_ING.getReceivablesType().equals(obj.getReceivablesType()) ) {
					if(EstateConstants.ReceivablesEnum.ARRIVAL_ING.getDataState().equals(obj.getDataState())) {
						obj.setMemo("到账中");
					}else if(EstateConstants.ReceivablesEnum.ARRIVAL_ED.getDataState().equals(obj.getDataState())) {
						obj.setMemo("已到账");
					}else if (EstateConstants.ReceivablesEnum.ARRIVAL_EXE_BACK.getDataState().equals(obj.getDataState())) {
						obj.setMemo("已发起退款");
					}else if (EstateConstants.ReceivablesEnum.ARRIVAL_BACK_SUCC.getDataState().equals(obj.getDataState())) {
						obj.setMemo("退款成功");
					}
				}else if(EstateConstants.ReceivablesEnum.REFUND_ING.getReceivablesType().equals(obj.getReceivablesType()) ) {
					if(EstateConstants.ReceivablesEnum.REFUND_ING.getDataState().equals(obj.getDataState())) {
						obj.setMemo("退款中");
					}else if(EstateConstants.ReceivablesEnum.REFUND_ED.getDataState().equals(obj.getDataState())) {
						obj.setMemo("已退款");
					}else if (EstateConstants.ReceivablesEnum.REFUND_UN.getDataState().equals(obj.getDataState())) {
						obj.setMemo("未成功发起退款");
					}
				}
				String receivablesMethod = SupDisUtil.getMap(CACHEENTITY, new StringBuilder("EstCustomerCapital-receivablesMethod-").append(obj.getReceivablesMethod()).toString());
				if (StringUtils.isNotBlank(receivablesMethod)) {
					obj.setReceivablesMethod(receivablesMethod);
				}
				// Replaces the type code with its dictionary label. This must stay after the
				// checks above, which read the raw code, and a code with no label becomes null.
				obj.setReceivablesType(ddMap.get(obj.getReceivablesType()));
			}
		}
			
		modelMap.addAttribute("listCount",refundCount);	
		modelMap.addAttribute("amountCount", amountCount);		
		
		modelMap.addAttribute("receivablesRecords", list);
		modelMap.addAttribute("pageTools", buildPage(sup.getPageTools(), request));
	}

	
	
	/**
	 *  客户资金 退款查询资金明细列表
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("refundDetails")
	public String refundDetails(HttpServletRequest request, ModelMap modelMap) {
		UserSession user = this.getUserSession(request);
		Map<String, Object> param = HtmlUtil.buildPage(request);
		if (param == null) {
			return "";
		}
		param.put("order", true);
		param.put("tenantCode", user.getTenantCode());
		queryEstReceivablesRecordWrapper(request, param, modelMap);
		return getFtlTempPath(request) + "refundDetailsSubmit";
	}

	
	/**
	 * 更新 资金流水记录
	 * 
	 * @param estReceivablesRecord
	 * @param dataState
	 * @param ptradeSeqno
	 * @return
	 */
	private boolean updateReceivablesRecord(EstReceivablesRecordReBean estReceivablesRecord, Integer dataState, String ptradeSeqno) {		
		// The passed bean is used only for its code: the record is reloaded by code with no tenant
		// filter. The caller's bean is not modified, and a code that no longer exists throws
		// NullPointerException here.
		estReceivablesRecord = this.getReceivablesRecordByCode(null, estReceivablesRecord.getReceivablesRecordCode(),"");
		Map<String,Object> param=new HashMap<>();
		// A null or blank sequence number leaves the stored one unchanged. For example, (record,
		// 2, "") changes only dataState.
		if(StringUtils.isNotBlank(ptradeSeqno)){
			estReceivablesRecord.setPtradeSeqno(ptradeSeqno);
			param.put("ptradeSeqno",ptradeSeqno);
		}
		param.put("dataState",dataState);
		param.put("receivablesRecordCode",estReceivablesRecord.getReceivablesRecordCode());
		// The tenant is taken from the stored record, not the caller.
		param.put("tenantCode",estReceivablesRecord.getTenantCode());
		return estReceivablesRecordRepository.updateReceivablesRecordMap(param);
	}

	/**
	 * 获取客户资金
	 * @param tenantCode 
	 * @param estReceivablesRecordReBean
	 * @return
	 */
	private EstCustomerCapitalReBean getCustomerCapitalByCode(String tenantCode, EstReceivablesRecordReBean estReceivablesRecordReBean) {
		// Finds the capital by the record's customerCapitalCode within the tenant. The result may
		// be null, and only some callers check for that.
		Map<String, Object> param = new HashMap<>();
		String customerCapitalCode = estReceivablesRecordReBean.getCustomerCapitalCode();
		param.put("customerCapitalCode", customerCapitalCode);
		param.put("tenantCode", tenantCode);
		EstCustomerCapitalReBean customerCapital = customerCapitalRepository.getCustomerCapitalByCode(param);
		return customerCapital;
	}
	

	/**
	 * 资金预收操作校验 ，若返回值为空则校验通过
	 * 
	 * @param request
	 * @param receivablesAmount
	 * @param customerCapitalCode
	 * @param receivablesType
	 * @return
	 */
	@RequestMapping(value = "capitalArrivalValidate.json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean capitalArrivalValidate(HttpServletRequest request, BigDecimal receivablesAmount, String customerCapitalCode, String receivablesType) {
		UserSession user = this.getUserSession(request);
		// Every request parameter, plus tenant, dataState 0, type and amount, is passed as the
		// capital lookup filter.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (param == null) {
			return new HtmlJsonReBean("error", "输入资金有误");
		}
		param.put("tenantCode", user.getTenantCode());
		param.put("dataState", 0);
		param.put("receivablesType", receivablesType);
		param.put("receivablesAmount", receivablesAmount);
		EstCustomerCapitalReBean customer = customerCapitalRepository.getCustomerCapitalByCode(param);
		if (customer != null) {
			if (param.get("receivablesType") != null && "1".equals(param.get("receivablesType"))) {
				// Both branches apply the same rule: shouldReceivables minus alreadyReceivables
				// must be at least the amount. For example, 500000 due with 480000 received allows
				// 20000 and rejects 20001. Only the message differs.
				if ((customer.getShouldReceivables().subtract(customer.getAlreadyReceivables())).compareTo(receivablesAmount) < 0) {
					return new HtmlJsonReBean("error", "修改超额,请刷新后重试");
				}
			} else {
				if ((customer.getShouldReceivables().subtract(customer.getAlreadyReceivables())).compareTo(receivablesAmount) < 0) { // 资金相加金额与应收相比
					return new HtmlJsonReBean("error", "资金超额,请刷新后重试");
				}
			}
		}else {
			return new HtmlJsonReBean("error", "未找到该资金记录，请刷新后重试");
		}
		
		// An empty message means the validation passed.
		return new HtmlJsonReBean("");
	}

	
	
	
	/**
	 * 根据流水编码、预付流水号查到一笔订单
	 * @param tenantCode 租户编号
	 * @param receivablesRecordCode 资金流水编号
	 * @param ptradeSeqno 预付流水号
	 * @return
	 */
	private EstReceivablesRecordReBean getReceivablesRecordByCode(String tenantCode,String receivablesRecordCode,String ptradeSeqno) {
		// The tenant filter is added only when the tenant is non-blank. The record code wins over
		// the sequence number, and with the sequence number the first matching record is taken.
		// When both are blank, the method returns null without querying.
		Map<String, Object> param = new HashMap<>();
		if(StringUtils.isNotBlank(tenantCode)){
			param.put("tenantCode", tenantCode);
		}
		EstReceivablesRecordReBean estReceivablesRecord=null;
		if(StringUtils.isNotBlank(receivablesRecordCode)){
			param.put("receivablesRecordCode", receivablesRecordCode);
			estReceivablesRecord = estReceivablesRecordRepository.getReceivablesRecordByCode(param);
		}else if(StringUtils.isNotBlank(ptradeSeqno)){
			param.put("ptradeSeqno", ptradeSeqno);
			List<EstReceivablesRecordReBean> lists=estReceivablesRecordRepository.queryEstReceivablesRecordList(param);
			if(ListUtil.isNotEmpty(lists)){
				estReceivablesRecord=lists.get(0);
			}
		}
		return estReceivablesRecord;
	}

	/**
	 * 组装数据字典映射数据
	 * @param sfdds 数据字典数据
	 * @param payments 需要改变映射的资金列表
	 * @param key 映射字段
	 * @return
	 */
	private Set<String> wrapper(List<SfDd> sfdds, List<Map<String, Object>> payments, String key){
		// Maps each row's key value to its dictionary value under key+"Desc". For example,
		// hasArrival 1 becomes hasArrivalDesc set to the label for "1". A row without the key
		// throws NullPointerException, and a row without reserveUnitCode adds "null" to the
		// returned set.
		Set<String> reserveUnitCodes=new HashSet<>();
		String reserveUnitCodeKey="reserveUnitCode";
		String descKey = key+"Desc";
		Map<String,String> ddMap = new HashMap<>();
		for (SfDd dd : sfdds) {
			ddMap.put(dd.getDdCode(), dd.getDdValue());
		}		
		for (Map<String, Object> payment : payments) {
			payment.put(descKey,ddMap.get(payment.get(key).toString()));
			reserveUnitCodes.add(String.valueOf(payment.get(reserveUnitCodeKey)));
		}
		return reserveUnitCodes;
	}
	
	/**
	 * 查询数据字典表
	 * 
	 * @param ddTable 表
	 * @param ddColumn 列
	 * @return
	 */
	public List<SfDd> queryDdList(String ddTable, String ddColumn) {
		List<SfDd> ddLists = ddRepository.queryDdList(ddTable, ddColumn);
		return ddLists;
	}
	
	/**
	 * 资金到账
	 * 
	 * @param record 资金流水
	 * @param returnUrl 支付完成返回地址
	 * @param unitMember 预存单位人员信息
	 * @return
	 */
	private boolean capitalArrival(EstReceivablesRecordBean record, String returnUrl,EstReserveUnitMemberBean unitMember) {
		// unitMember must be non-null. The caller's try block catches a failure here and deletes
		// the saved record.
		String memberName = unitMember.getMemberName();
		StringBuffer sb = new StringBuffer("");

		String receivablesType = SupDisUtil.getMap(CACHEENTITY,new StringBuilder("ReceivablesRecord-receivablesType-").append(record.getReceivablesType()).toString());
		// The merchant code is read from the flag-setting cache under
		// "<tenantCode>-openMerber-merberCode". Without it, no request is sent and the arrival
		// fails.
		String merberCode = SupDisUtil.getDisCache().getMap("DdFalgSetting-key",new StringBuilder(String.valueOf(record.getTenantCode())).append("-openMerber-merberCode").toString());
		if(StringUtils.isEmpty(merberCode)){
			logger.error("CapitalCon.capitalArrival 合作方ID为空");
			return false;
		}
		sb.append(record.getUserName());
		sb.append(receivablesType);
		sb.append(",客户：");
		sb.append(memberName);
		// The memo reads operator name, type label, then the customer name. Sending the record
		// code as businessOrderno lets it come back in the return page and in the notifications.
		SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
		rr.setOrderAmount(record.getReceivablesAmount().toString());
		
		rr.setPtradeType("03");
		rr.setPartnerCode(merberCode);
		rr.setBusinessOrderno(record.getReceivablesRecordCode());
		rr.setPaymentMemo(sb.toString());
		rr.setPaymentReturnurl(returnUrl);
		rr.setOpuserCode(record.getUserCode());
		// PAYMENTLINE is the trade code the notifications carry back. returnNotifyWrapper treats
		// every code other than PAYMENTBACK as an arrival.
		rr.setPtradpdeCode("PAYMENTLINE");	
		
		rr.setTenantCode(record.getTenantCode());
		
		rr.setMerchantCode(merberCode);
		rr.setFchannelPmodeCode("WEB");	
		rr.setOpuserName(record.getUserName());
		
		SavePyamentToPteFormResponse rs = (SavePyamentToPteFormResponse) (Object) capitalArrivalHandler
				.execRequest((LaserRequest) rr, null);
		// On success, the cashier URL and sequence number are written into the caller's record,
		// which capitalHandleArrival reads next.
		if (rs != null && rs.getSuccess()) {
			record.setCashierUrl(rs.getUrl());
			record.setPtradeSeqno(rs.getPtradeSeqno());
			return true;
		}
		return false;
	}

	/**
	 * 资金退款
	 * 
	 * @param record 资金流水
	 * @param newReceivablesRecordCode 新资金流水编号
	 * @return
	 */
	private boolean capitalRefund(EstReceivablesRecordBean record, String newReceivablesRecordCode) {
		StringBuffer sb = new StringBuffer("云销管家用户操作：");
		String receivablesType = SupDisUtil.getMap(CACHEENTITY,new StringBuilder("ReceivablesRecord-receivablesType-").append(record.getReceivablesType()).toString());
		String merberCode =SupDisUtil.getDisCache().getMap("DdFalgSetting-key", new StringBuilder(String.valueOf(record.getTenantCode())).append("-openMerber-merberCode").toString()); 
		if(StringUtils.isEmpty(merberCode)){
			logger.error("CapitalCon.capitalArrival 合作方ID为空");
			return false;
		}
			
		sb.append(record.getUserName());
		sb.append(receivablesType);
		
		// The original arrival code goes as businessOrderno and the new refund record code as
		// refundOrderno. The arrival's sequence number identifies the payment to refund.
		SaveParticipantFromByRefundRequest rr = new SaveParticipantFromByRefundRequest();
		rr.setBusinessOrderno(record.getReceivablesRecordCode());
		rr.setRefundOrderno(newReceivablesRecordCode);
		rr.setPartnerCode(merberCode);
		rr.setPtradpdeCode("PAYMENTBACK");		
		rr.setPtradeSeqno(record.getPtradeSeqno());
		rr.setTenantCode(record.getTenantCode());
		rr.setOrderAmount(String.valueOf(record.getReceivablesAmount()));
		try {
			// Exceptions are caught here and reported as false, so the caller takes its
			// delete-and-count-failure path.
			SaveParticipantFromByRefundResponse rs = (SaveParticipantFromByRefundResponse) (Object) capitalArrivalHandler.execRequest((LaserRequest) rr,null);
			if (rs != null && rs.getSuccess()) {
				record.setPtradeBackCode(rs.getPtradeBackCode());
				return true;
			}
		} catch (Exception e) {
			logger.error("生成退款单失败,原订单号："+record.getReceivablesRecordCode()+"，商户号:"+merberCode,e);
		}
		return false;	
	}
	
	/**
	 * 创建商户
	 * @param request
	 * @param openMerber
	 * @return
	 */
	@RequestMapping(value = "saveMerchant.json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean queryMerchant(HttpServletRequest request,OpenMerber openMerber) {
		UserSession user = this.getUserSession(request);
		String tenantCode=user.getTenantCode();
		String merberCode = SupDisUtil.getDisCache().getMap("DdFalgSetting-key",new StringBuilder(String.valueOf(tenantCode)).append("-openMerber-merberCode").toString()); 
		// A tenant that already has a merchant code in the cache is refused, so each tenant opens
		// a merchant only once.
		if(StringUtils.isNotBlank(merberCode)){
			return new HtmlJsonReBean("error", new StringBuilder("该平台商户已存在，商户号为：").append(merberCode).toString());
		}
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (param == null || openMerber==null) {
			return new HtmlJsonReBean("error", "输入参数有误");
		}
		SendOpenMerberFormRequest rr = new SendOpenMerberFormRequest();
		rr.setTenantCode(tenantCode);
		rr.setUserName(user.getUserName());
		// Every attempt gets a fresh external code: a UUID without dashes.
		rr.setMerberExcode(UUID.randomUUID().toString().replace("-",""));
		rr.setMerberType(openMerber.getMerberType());
		rr.setPaypw(openMerber.getPaypw());
		rr.setMerberCompname(openMerber.getMerberCompname());
		rr.setMerberArea(openMerber.getMerberArea());
		rr.setMerberTel(openMerber.getMerberTel());
		rr.setMerberPhone(openMerber.getMerberPhone());
		rr.setMerberEmail(openMerber.getMerberEmail());
		rr.setMerberCon(openMerber.getMerberCon());
		SendOpenMerberFormResponse rs = (SendOpenMerberFormResponse) (Object) capitalArrivalHandler.execRequest((LaserRequest) rr,null);
		if (rs != null && rs.getSuccess()) {
			// The returned merchant code is persisted before the success message is built.
			saveFalgSetting(rs.getMerberCode(), tenantCode);
			return new HtmlJsonReBean(new StringBuilder("开户成功,商户号为：").append(rs.getMerberCode()).toString());
		}
    	return new HtmlJsonReBean("error", "开户失败");
	}

	/**
	 * 保存开户成功的商户
	 * @param merberCode 商户Code
	 * @param tenantCode 租户Code
	 */
	private void saveFalgSetting(String merberCode, String tenantCode) {
		// Stores the code under type "openMerber" and code "merberCode" for the tenant. These are
		// the same parts as the "<tenantCode>-openMerber-merberCode" cache key that
		// capitalArrival, capitalRefund and queryMerchant read.
		DdFalgSettingReBean reBean=new DdFalgSettingReBean();
		reBean.setFlagSettingInfo(merberCode);
		reBean.setFlagSettingCode("merberCode");
		reBean.setFlagSettingScope(ServletMain.getAppName());
		reBean.setFlagSettingType("openMerber");
		reBean.setTenantCode(tenantCode);
		reBean.setMemo("商户代码");
		ddFalgSettingRepository.saveFalgSetting(reBean);
	}
}
