/*
 * Serves the back-office pages for reserve units: one audit list and audit detail, plus a list and
 * a detail page each for reserve-unit types 1, 2 and 3 (registration, subscription and deal). Each
 * handler builds a parameter map from the request and the session user, adding tenant code,
 * project code and any phone filter. It queries the repositories, turns dictionary codes into
 * display text through SupDisUtil, and puts the results into the ModelMap before returning a
 * template path. The three list pages run the same pipeline: role filter, default project, phone
 * filter, paged query, then conversion into TradeCustomers rows.
 */
package com.talvibex.laser.html.transaction.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.workflow.bean.WfApproveReBean;
import com.talvibex.laser.html.facade.bm.workflow.repository.WFApproveRepository;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkReBean;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberReBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.bean.PaymentDetailsReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.FlowLinkRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.transaction.bean.TradeCustomers;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Every handler is mapped under /web/devest/reserv-unit/ and returns getFtlTempPath(request)
 * followed by a template name, so the view folder comes from the base controller and the page name
 * from each method.
 */
@Controller
@RequestMapping(value = "/web/devest/reserv-unit/")
public class ReserveUnitCon extends SpringmvcController {
	   
	 private static String CODE = "devest.reserveUnit.con";
	 
	 @Autowired
     private ReserveUnitRepository reserveUnitRepository;

	 @Autowired
     private TeamRepository teamRepository;

	 @Autowired
     private PaymentDetailsRepository paymentDetailsRepository;
	 
	 @Autowired
     private ReserveUnitMemberRepository reserveUnitMemberRepository;
	 
	 @Autowired
     private ReportRepository reportRepository;
	 
	 @Autowired
	 private MmMerberRepository mmMemberRepository;
	 
	 @Autowired
     private PtProjectRepository ptProjectRepository;
	 
	 @Autowired
     private WFApproveRepository wfApproveRepository;
	 
	 @Autowired
     private FlowLinkRepository flowLinkRepository;
	 
	 @Autowired
     private UserRepository userRepository;
    
    
    
    @Override
    protected String getContext() {
        return "reserveUnit";
    }
    
    @RequestMapping(value = "audit/list")
    public String  auditList(HttpServletRequest request,ModelMap modelMap) {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.buildPage(request);
    	Map<String, Object> map = new HashMap<String, Object>();
    	// The role-based project list is fetched first because it serves two purposes: it supplies
    	// the default project when the request has none, and it fills the project selector in the
    	// model.
    	List<Map<String, String>> list = queryProjects(request);
    	
    	String  projectCode = "";
    	String  memberPhone = "";
    	String  approveState = "0";
    	// A projectCode from the request wins; otherwise the first project's "projectCode" entry
    	// is used, and if the user has no projects it stays "". For example, with no request value
    	// and projects [P1, P2], projectCode becomes P1.
    	if(param.get("projectCode") != null ){
    		projectCode = (String) param.get("projectCode");
    	}else{
    		if(ListUtil.isNotEmpty(list)){
    			projectCode = list.get(0).get("projectCode");
    		}
    	}
    	if(param.get("memberPhone") != null ){
    		memberPhone = (String) param.get("memberPhone");
    		modelMap.put("memberPhone", memberPhone);
    	}
    	// When approveState is absent, the default "0" is written back into param so that the page
    	// state and the approval query agree. queryApprovePage puts it again in any case.
    	if(param.get("approveState") != null ){
    		approveState  = (String) param.get("approveState");
    	}else{
    		param.put("approveState", approveState);
    	}
    	
    	// The phone filter narrows the approval query only when the phone matches some flow links.
    	// If nothing matches, getOpBillcodesByMemberPhone returns null and no "opBillcodes" key is
    	// added, so the approval query runs without a phone restriction.
    	if(StringUtils.isNotBlank(memberPhone)){
    		Set<String> opBillcodes = getOpBillcodesByMemberPhone(map, memberPhone,  user , projectCode);
    		if(ListUtil.isNotEmpty(opBillcodes)){
    			param.put("opBillcodes", opBillcodes);
    		}
    	}
    	
    	// queryApprovePage adds the user, tenant, state and project keys to this same param map,
    	// so they stay in param after the call.
    	List<WfApproveReBean> approves = queryApprovePage( param,  user ,  projectCode,  approveState);
    	// A HashSet collapses duplicate bill codes, because several approval records can point at
    	// the same flow link.
    	Set<String> opBillcodes = new HashSet<String>();
    	if(ListUtil.isNotEmpty(approves)){
    		for(WfApproveReBean wf :approves){
    			opBillcodes.add(wf.getOpBillcode());
    		}
    	}
    	// map is cleared because getOpBillcodesByMemberPhone filled it with memberPhone,
    	// memberType and the other lookup keys. Without clearing, those keys would be passed into
    	// the approve-links query.
    	map.clear();
		// With at least one bill code, the approve-links query is limited to those flow-link codes
		// in the current project. With none, only projectCode "-" is sent, with no flowLinkCodes
		// filter.
		if(ListUtil.isNotEmpty(opBillcodes)){
    		map.put("flowLinkCodes", opBillcodes);
    		map.put("projectCode", projectCode);
    	}else{
    		map.put("projectCode", "-");
    	}
    	map.put("tenantCode", user.getTenantCode());
    	// The second argument is true here, as in the other paged repository calls in this class.
    	SupQueryResult<Map<String, Object>> flowLinkSup = flowLinkRepository.queryApproveLinks(map, true);
    	 // When the repository returns null, auditList and pageTools are left out of the model,
    	 // but projects, projectCode and approveState are still set below.
    	 if (flowLinkSup != null) {
    		 List<Map<String, Object>> flowLinks = flowLinkSup.getList();
    		 Set<String> userCodes = new HashSet<String>();
    		 for(Map<String, Object> flowLink : flowLinks){
    			// Each row gets display text from the "EcoreDd-list" dictionary under a key made
    			// of a prefix and the raw value. For example, approvalStatus 1 is looked up as
    			// "EstFlowLink-approvalStatus-1", and the result is stored in approvalStatusStr
    			// next to the raw code.
    			flowLink.put("approvalStatusStr", SupDisUtil.getMap("EcoreDd-list", "EstFlowLink-approvalStatus-"+flowLink.get("approvalStatus")));
    			flowLink.put("flowLinkTypeDesc", SupDisUtil.getMap("EcoreDd-list", "EstFlowLink-flowLinkType-"+flowLink.get("flowLinkType")));
    			userCodes.add((String)flowLink.get("userCode"));
    		 }
    		 // The user codes are collected over the whole page first, so one repository call
    		 // receives all of them together with the rows.
    		 userRepository.assemblyUserRelname(userCodes, flowLinks);
	         modelMap.addAttribute("auditList", flowLinks);
	         modelMap.addAttribute("pageTools", buildPage(flowLinkSup.getPageTools(), request));
	     }
    	 
    	modelMap.put("projects", list);
    	modelMap.put("projectCode", projectCode);
    	modelMap.put("approveState", approveState);
        return getFtlTempPath(request) + "auditList";
    }
    
	/**
	 * The caller's map is used as scratch space. It is filled for the member lookup and then
	 * cleared before the flow-link query, so the caller sees it empty on return.
	 */
	private Set<String> getOpBillcodesByMemberPhone(Map<String, Object> map, String memberPhone, UserSession user,
			String projectCode) {
		 map.put("memberPhone", memberPhone);
		 // memberType 2 restricts the lookup to one member type; queryReserveUnitByPhone uses the
		 // same value.
		 map.put("memberType", 2);
		 map.put("tenantCode", user.getTenantCode());
		 List<EstReserveUnitMemberBean> members =reserveUnitMemberRepository.getReserveUnitMemberList(map);
		  Set<String> reserveUnitCodes = new HashSet<String>();
		  for(EstReserveUnitMemberBean member : members){
			  reserveUnitCodes.add(member.getReserveUnitCode());
		  }
		  map.clear();
		  // The flow-link page query runs only when at least one reserve unit matched the phone.
		  // The method returns the flow-link codes on that page, or null when either step finds
		  // nothing.
		  if(ListUtil.isNotEmpty(reserveUnitCodes)){
			  map.put("reserveUnitCodes", reserveUnitCodes);
			  map.put("projectCode", projectCode);
			  SupQueryResult<EstFlowLinkReBean> flowLinkSup = flowLinkRepository.queryFlowLinkPage(map, true);
			  List<EstFlowLinkReBean> flowLinks = flowLinkSup.getList();
			  if(ListUtil.isNotEmpty(flowLinks)){
				  Set<String> flowLinkCodes = new HashSet<String>();
				  for(EstFlowLinkReBean estFlowLinkReBean : flowLinks){
					  flowLinkCodes.add(estFlowLinkReBean.getFlowLinkCode());
				  }
				  return flowLinkCodes;
			  }
		  }
		  
		return null;
	}

	/**
	 * All filters are written into the caller's param map, which also carries the paging keys from
	 * buildPage and any opBillcodes phone filter, so all of them reach the approval query
	 * together. The project code is sent under the key opBillcode2.
	 */
	private List<WfApproveReBean> queryApprovePage(Map<String, Object> param, UserSession user, String projectCode,
			String approveState) {
		
		param.put("userAcode", user.getUserCode());
		param.put("tenantCode", user.getTenantCode());
		param.put("nodeBeginType", "0" );
		param.put("approveState",approveState );
		param.put("opBillcode2", projectCode);
		param.put("dataState", 0);
		// The result is cast to SupQueryResult<WfApproveReBean>; only its list is returned, and
		// its paging information is not used.
		SupQueryResult<WfApproveReBean> sup = (SupQueryResult<WfApproveReBean>) wfApproveRepository.queryApprovePage(param,true,false);
		List<WfApproveReBean> approves = sup.getList();
		return approves;
	}
	@RequestMapping(value = "audit/detail")
	public String auditDetail(HttpServletRequest request, ModelMap modelMap,String reserveUnitCode,String flowLinkCode,String reserveUnitMemberCode){
		UserSession user = getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		param.put("tenantCode", user.getTenantCode());
		EstFlowLinkReBean estFlowLinkReBean = flowLinkRepository.getFlowLinkByCode(param);
		if(estFlowLinkReBean != null ){
			// The raw approval status stays on the bean; only the separate description field is
			// filled from the dictionary.
			estFlowLinkReBean.setApprovalStatusDesc( SupDisUtil.getMap("EcoreDd-list", "EstFlowLink-approvalStatus-"+estFlowLinkReBean.getApprovalStatus()));
			modelMap.put("estFlowLink",estFlowLinkReBean );
		}
		EstReserveUnitMemberReBean estReserveUnitMemberReBean = reserveUnitMemberRepository.getReserveUnitMemberByCode(param);
		if(estReserveUnitMemberReBean != null ){
			modelMap.put("estMember",estReserveUnitMemberReBean );
		}
		EstReserveUnitReBean estReserveUnitReBean  = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode,getTenantCode(request));
		if(estReserveUnitReBean != null ){
			// The dictionary text replaces the discount type code on the bean, so after this line
			// the template sees the description, not the code.
			estReserveUnitReBean.setDiscountTypeCode( SupDisUtil.getMap("EcoreDd-list", "EstReserveUnit-discountTypeCode-"+estReserveUnitReBean.getDiscountTypeCode()));
			modelMap.put("reserveUnit",estReserveUnitReBean );
		}
		PaymentDetailsReBean paymentDetailsReBean =   paymentDetailsRepository.getPaymentDetailsByCode(param);
		if(paymentDetailsReBean != null ){
			paymentDetailsReBean.setPaymentDetailsTypeDesc(SupDisUtil.getMap("EcoreDd-list", "PaymentDetails-paymentDetailsType-"+paymentDetailsReBean.getPaymentDetailsType()) );
			// The bank and provident fund fields are looked up under their own
			// "PaymentDetails-" field prefixes, and the result replaces the field's
			// value.
			paymentDetailsReBean.setShangDynastyBank(SupDisUtil.getMap("EcoreDd-list", "PaymentDetails-shangDynastyBank-"+paymentDetailsReBean.getShangDynastyBankCode()) );
			paymentDetailsReBean.setProvidentFundType(SupDisUtil.getMap("EcoreDd-list", "PaymentDetails-providentFundType-"+paymentDetailsReBean.getProvidentFundType()) );
			
			
			modelMap.put("paymentDetails",paymentDetailsReBean );
		}
		// The report is looked up only when the reserve unit was found, because its report code
		// and project code come from that unit. The final argument is 1 here and in the other
		// detail pages, while the list conversion passes null.
		if(estReserveUnitReBean != null ){
			EstReport estReport = reportRepository.getReportByCode("reportCode",estReserveUnitReBean.getReportCode(), estReserveUnitReBean.getProjectCode(), 1);
			if(estReport != null ){
				modelMap.put("report",estReport);
			}
		}
		
		return getFtlTempPath(request) + "auditDetail";
		
	}
	
	/**
	 * Fills parmMap's projectCode only when it is blank. It takes the value of the first entry
	 * yielded by iterating the first non-empty project map, whatever that entry's key is. If the
	 * user has no projects, parmMap is left unchanged.
	 */
	public void getFirstProjectCode(HttpServletRequest request, Map<String, Object> parmMap) {
		UserSession user = getUserSession(request);
		String projectCode = (String) parmMap.get("projectCode");
		if (StringUtils.isNotBlank(projectCode)) {
			return;
		}

		List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
		if (list == null || list.size() <= 0) {
			return;
		}
		for (Map<String, String> map : list) {
			Iterator iterator = map.entrySet().iterator();
			if (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				parmMap.put("projectCode", entry.getValue());
				return;
			}
		}
	}
	
	/**
	 * This is the same role-based repository call that getFirstProjectCode makes, so the project
	 * selector and the default project come from the same list.
	 */
	public List<Map<String, String>> queryProjects(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		
			List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
			return list;
	}
    
    
    //报名名单-1
    @RequestMapping(value = "registration/list")
    public String registrationlist(HttpServletRequest request,ModelMap modelMap) {
    	UserSession user = getUserSession(request);
    	
    	
    	
    	Map<String, Object> param = HtmlUtil.buildPage(request);
    	param.put("reserveUnitType", 1);
    	
    	
    	// Only role code 0001003 adds a userCode filter, limiting rows to the session user. The
    	// other two listed codes, like any other role, add no user filter.
    	if(user.getRoleCode().equals("0001003")){
    		param.put("userCode",  user.getUserCode());
    	}else if(user.getRoleCode().equals("0001004")){
    	}else if(user.getRoleCode().equals("0001006")){
    	}
    	// The default project is applied after the request parameters are read, so an explicit
    	// projectCode from the page is kept.
    	getFirstProjectCode(request, param);
    	param.put("dataState", 1);
        param.put("tenantCode",  user.getTenantCode());
        // Passes null as the project, so the phone lookup is not limited by project. When the
        // phoneNo matches, the rows are narrowed through reserveUnitCodes.
        queryReserveUnitByPhone(param, null, user.getTenantCode());
        SupQueryResult<TradeCustomers> supQueryResult = ssignmentaReserveUnitTradingClient(reserveUnitRepository.queryAuditReserveUnitPage(param));
         // With an empty result, tradeCustomerList and pageTools are left out of the model; the
         // project selector and projectCode are still set.
         if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
         	    modelMap.put("tradeCustomerList",  supQueryResult.getRows());
         	    modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
         }
         modelMap.put("projects",  queryProjects(request));
         modelMap.put("projectCode", param.get("projectCode"));
        return getFtlTempPath(request) + "registrationList";
    }
    /**
     * Reads phoneNo from parmMap, resolves it to a member, and then finds that member's reserve
     * units with member type 2. It adds their codes as "reserveUnitCodes" only when at least one
     * is found. A blank phone, an unknown member or no rows returns early and leaves parmMap
     * unchanged.
     */
    private void queryReserveUnitByPhone(Map<String, Object> parmMap, String projectCode, String tenantCode) {
		String phoneNo = (String) parmMap.get("phoneNo");
		if(StringUtils.isBlank(phoneNo)) {
			return;
		}
		MmMerber mmMerber = mmMemberRepository.getMerberByAllPhone(phoneNo, tenantCode);
		if(mmMerber == null) {
			return;
		}
		String memberCode = mmMerber.getMerberCode();
		SupQueryResult<EstReserveUnitMemberBean> reserveUnitMemberSupQueryResult = reserveUnitMemberRepository
				.getReserveUnitMemberByCode(memberCode, 2, projectCode, tenantCode);
		if(reserveUnitMemberSupQueryResult == null || reserveUnitMemberSupQueryResult.getRows() == null) {
			return ;
		}
		if(reserveUnitMemberSupQueryResult.getRows() != null && reserveUnitMemberSupQueryResult.getRows().size() > 0) {
			List<String> reserveUnitCodes = new ArrayList<String>();
			for(EstReserveUnitMemberBean reserveUnitMember : reserveUnitMemberSupQueryResult.getRows()) {
				reserveUnitCodes.add(reserveUnitMember.getReserveUnitCode());
			}
			if(reserveUnitCodes != null && reserveUnitCodes.size() > 0) {
				parmMap.put("reserveUnitCodes", reserveUnitCodes);
				
			}
		}
		
	}

	/**
	 * Converts each reserve-unit row into a TradeCustomers row, keeping the paging data and total
	 * from the source result. Null input or null rows give an empty SupQueryResult, which the list
	 * handlers treat as "no rows".
	 */
	public SupQueryResult<TradeCustomers> ssignmentaReserveUnitTradingClient(SupQueryResult<EstReserveUnitReBean> supQueryResult) {
		if (supQueryResult != null && supQueryResult.getRows() != null) {
			List<TradeCustomers> tradeCustomerss = new ArrayList<TradeCustomers>();
			for (EstReserveUnitReBean reserveUnitReBean : supQueryResult.getRows()) {
				TradeCustomers tradeCustomers = new TradeCustomers();
				tradeCustomers.setReserveUnitCode(reserveUnitReBean.getReserveUnitCode());
				tradeCustomers.setReserveUnit(reserveUnitReBean);
				// Member name and phone are copied only when the unit has an attached member;
				// otherwise they stay unset.
				if (reserveUnitReBean.getEstReserveUnitMember() != null) {
					tradeCustomers.setMemberName(reserveUnitReBean.getEstReserveUnitMember().getMemberName());
					tradeCustomers.setMemberPhone(reserveUnitReBean.getMemberPhone());
				}
				if (reserveUnitReBean.getEstFlowLink() != null) {

					tradeCustomers.setFlowLinkType(reserveUnitReBean.getEstFlowLink().getFlowLinkType());
					tradeCustomers.setAuditDate(reserveUnitReBean.getEstFlowLink().getAuditDate());
					tradeCustomers.setOperationType(reserveUnitReBean.getEstFlowLink().getOperationType());
				}
				

				// The last flow link is applied after the current one, so its flowLinkType and
				// operationType overwrite the values set just above. For example, a current link
				// of type 1 and a last link of type 2 end with flowLinkType 2.
				if (reserveUnitReBean.getEstFlowLinkLast() != null) {
					tradeCustomers.setFlowLinkTypeLast(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkType());
					tradeCustomers.setFlowLinkType(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkType());
					tradeCustomers.setApprovalStatus(reserveUnitReBean.getEstFlowLinkLast().getApprovalStatus());
					tradeCustomers.setFlowLinkCode(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkCode());
					tradeCustomers.setOperationType(reserveUnitReBean.getEstFlowLinkLast().getOperationType());
				}
				tradeCustomers.setHouseTag(getHouseTag(reserveUnitReBean));

				tradeCustomers.setReserveUnitType(reserveUnitReBean.getReserveUnitType());

				// The row is added to the list before the remaining setters run. This is harmless
				// because the list holds the same object, so the later values still appear in the
				// result.
				tradeCustomerss.add(tradeCustomers);
				tradeCustomers.setGmtCreate(DateUtils.parseDateTime(reserveUnitReBean.getGmtCreate()));
				tradeCustomers.setGmtModified(DateUtils.parseDateTime(reserveUnitReBean.getGmtModified()));
				tradeCustomers.setDataState(reserveUnitReBean.getDataState());
				tradeCustomers.setProjectCode(reserveUnitReBean.getProjectCode());
				tradeCustomers.setRemark(reserveUnitReBean.getRemark());
				// Runs one report lookup per row, with null as the final argument. When no report
				// is found, userName stays unset.
				EstReport estReport = reportRepository.getReportByCode("reportCode", reserveUnitReBean.getReportCode(),
						reserveUnitReBean.getProjectCode(), null);
				if (estReport != null) {
					tradeCustomers.setUserName(estReport.getReportUname());
				}
			}
			// Both rows and list are set to the same converted list. pageTools and total are
			// copied from the source so that paging matches the original query.
			SupQueryResult<TradeCustomers> tradeCustomersSupQueryResult = new SupQueryResult<TradeCustomers>();
			tradeCustomersSupQueryResult.setRows(tradeCustomerss);
			tradeCustomersSupQueryResult.setList(tradeCustomerss);
			tradeCustomersSupQueryResult.setPageTools(supQueryResult.getPageTools());
			tradeCustomersSupQueryResult.setTotal(supQueryResult.getTotal());

			return tradeCustomersSupQueryResult;
		}
		return new SupQueryResult<TradeCustomers>();
	}

	/**
	 * Joins building, unit and room numbers with no separator, skipping any blank part. For
	 * example, "3", "2" and "1501" give "321501", and all blanks give "".
	 */
	private String getHouseTag(EstReserveUnitReBean reserveUnitReBean) {
		String houseTag = "";
		if (StringUtils.isNotBlank(reserveUnitReBean.getBuildingNumber())) {
			houseTag = houseTag + reserveUnitReBean.getBuildingNumber();
		}
		if (StringUtils.isNotBlank(reserveUnitReBean.getUnitNumber())) {
			houseTag = houseTag + reserveUnitReBean.getUnitNumber();
		}
		if (StringUtils.isNotBlank(reserveUnitReBean.getRoomNumber())) {
			houseTag = houseTag + reserveUnitReBean.getRoomNumber();
		}
		return houseTag;
	}
	
	/**
	 * 获取下级用户编码
	 * 
	 * @param user
	 * @return
	 */
	private List<String> getSonUserCodesByUserCode(UserSession user) {
		// The team query receives a one-element inUserCodes list holding only the session user's
		// code, with queryManager set to false, scoped to the user's tenant.
		Map<String, Object> param = new HashMap<String, Object>();

		List<String> inUserCodes = new ArrayList<String>();
		inUserCodes.add(user.getUserCode());
		param.put("queryManager", false);
		param.put("inUserCodes", inUserCodes);
		param.put("tenantCode", user.getTenantCode());

		List<String> userCodes = teamRepository.getSonUserCodeByTeamCode(param, List.class);
		return userCodes;
	}
	
	
    //报名名单-2
    @RequestMapping(value = "registration/detail")
    public String registrationdetail(HttpServletRequest request, ModelMap modelMap)  {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
    	// String.valueOf turns a missing parameter into the text "null", and that text is what the
    	// reserve-unit lookup receives.
    	String reserveUnitCode = String.valueOf(param.get("reserveUnitCode"));
    	param.put("tenantCode",  user.getTenantCode());
    	EstReserveUnitReBean estReserveUnitReBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode,getTenantCode(request));
    	if(estReserveUnitReBean == null) {
    		// When no reserve unit is found, an empty view name is returned instead of the detail
    		// template, and the model is left empty.
    		return "";
    	}
		modelMap.put("reserveUnit",  estReserveUnitReBean);
		
		// The unit is already in the model; the member is attached to the same object afterwards,
		// so the template still sees it.
		getReserveUnitMember(estReserveUnitReBean);
		
		EstReport estReport = reportRepository.getReportByCode("reportCode",estReserveUnitReBean.getReportCode(), estReserveUnitReBean.getProjectCode(), 1);
		
		if(estReport != null){
			modelMap.put("report",estReport);
		}
		
    	return getFtlTempPath(request) + "registrationDetail";
    }
    
/**
 * Attaches to the unit the member whose membership equals 0. If several qualify, the last one in
 * the list wins; if none do, the unit is left unchanged.
 */
private void getReserveUnitMember(EstReserveUnitReBean reserveUnit) {
	if(reserveUnit == null) {
		return;
	}
	
	List<EstReserveUnitMemberBean> reserveUnitMembers = reserveUnitMemberRepository.getReserveUnitMemberList(reserveUnit.getReserveUnitCode());
	if(reserveUnitMembers != null && reserveUnitMembers.size() > 0) {
		for(EstReserveUnitMemberBean reserveUnitMember : reserveUnitMembers) {
			if(reserveUnitMember.getMembership().equals(0)) {
				reserveUnit.setEstReserveUnitMember(reserveUnitMember);
			}
		}
	}
}
    
    
    //认购名单-1
    @RequestMapping(value = "subscription/list")
    public String confirmbuylist(HttpServletRequest request,ModelMap modelMap) {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.buildPage(request);
    	// Same pipeline as the registration list, but with reserveUnitType 2 and the
    	// subscriptionList template.
    	param.put("reserveUnitType", 2);
    	
    	// As in the registration list, only role code 0001003 restricts rows to the session user's
    	// own code.
    	if(user.getRoleCode().equals("0001003")){
    		param.put("userCode",  user.getUserCode());
    	}else if(user.getRoleCode().equals("0001004")){
    	}else if(user.getRoleCode().equals("0001006")){
    	}
    	
    	getFirstProjectCode(request, param);
    	param.put("dataState", 1);
        param.put("tenantCode",  user.getTenantCode());
        queryReserveUnitByPhone(param, null, user.getTenantCode());
        SupQueryResult<TradeCustomers> supQueryResult = ssignmentaReserveUnitTradingClient(reserveUnitRepository.queryAuditReserveUnitPage(param));
         if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
         	    modelMap.put("tradeCustomerList",  supQueryResult.getRows());
         	    modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
         }
         modelMap.put("projects",  queryProjects(request));
         modelMap.put("projectCode", param.get("projectCode"));
    	return getFtlTempPath(request) + "subscriptionList";
    }
    
    //认购名单-2
    @RequestMapping(value = "subscription/detail")
    public String confirmbuydetail(HttpServletRequest request, ModelMap modelMap)  {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
    	String reserveUnitCode = String.valueOf(param.get("reserveUnitCode"));
    	param.put("tenantCode",  user.getTenantCode());
    	// Same steps as the registration detail; only the template name differs.
    	EstReserveUnitReBean estReserveUnitReBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode,getTenantCode(request));
    	if(estReserveUnitReBean == null) {
    		return "";
    	}
		modelMap.put("reserveUnit",  estReserveUnitReBean);
		
		getReserveUnitMember(estReserveUnitReBean);
		
		EstReport estReport = reportRepository.getReportByCode("reportCode",estReserveUnitReBean.getReportCode(), estReserveUnitReBean.getProjectCode(), 1);
		
		if(estReport != null){
			modelMap.put("report",estReport);
		}
		
    	return getFtlTempPath(request) + "subscriptionDetail";
    }
    
    
    
    //签约名单-1
    @RequestMapping(value = "deal/list")
    public String deallist(HttpServletRequest request,ModelMap modelMap) {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.buildPage(request);
    	// Same pipeline as the registration list, but with reserveUnitType 3 and the dealList
    	// template.
    	param.put("reserveUnitType", 3);
    	
    	
    	if(user.getRoleCode().equals("0001003")){
    		param.put("userCode",  user.getUserCode());
    	}else if(user.getRoleCode().equals("0001004")){
    	}else if(user.getRoleCode().equals("0001006")){
    	}
    	getFirstProjectCode(request, param);
    	param.put("dataState", 1);
        param.put("tenantCode",  user.getTenantCode());
        queryReserveUnitByPhone(param, null, user.getTenantCode());
        SupQueryResult<TradeCustomers> supQueryResult = ssignmentaReserveUnitTradingClient(reserveUnitRepository.queryAuditReserveUnitPage(param));
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
       	    modelMap.put("tradeCustomerList",  supQueryResult.getRows());
       	    modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
       }
        modelMap.put("projects",  queryProjects(request));
        modelMap.put("projectCode", param.get("projectCode"));
    	return getFtlTempPath(request) + "dealList";
    }
    
    //签约名单-2
    @RequestMapping(value = "deal/detail")
    public String dealdetail(HttpServletRequest request, ModelMap modelMap)  {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
    	String reserveUnitCode = String.valueOf(param.get("reserveUnitCode"));
    	param.put("tenantCode",  user.getTenantCode());
    	// Starts like the other detail pages and then also loads payment details for the unit.
    	EstReserveUnitReBean estReserveUnitReBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode,getTenantCode(request));
    	if(estReserveUnitReBean == null) {
    		return "";
    	}
		modelMap.put("reserveUnit",  estReserveUnitReBean);
		
		getReserveUnitMember(estReserveUnitReBean);
		
		EstReport estReport = reportRepository.getReportByCode("reportCode",estReserveUnitReBean.getReportCode(), estReserveUnitReBean.getProjectCode(), 1);
		
		if(estReport != null){
			modelMap.put("report",estReport);
		}
		param.put("dataState", 1);
		// The payment query receives a fresh map holding only the reserve-unit code, so request
		// parameters and the tenant code are not passed to it.
		Map<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("reserveUnitCode", estReserveUnitReBean.getReserveUnitCode());
		
		SupQueryResult<PaymentDetailsReBean> paymentDetailsReBeanSupQueryResult = paymentDetailsRepository.queryPaymentDetailsPage(parmMap);

		// Only the first payment row is shown; when there are no rows or the result is null,
		// paymentDetails is left out of the model.
		if(paymentDetailsReBeanSupQueryResult != null && paymentDetailsReBeanSupQueryResult.getRows() != null) {
			if(paymentDetailsReBeanSupQueryResult.getRows().size() > 0) {
				modelMap.put("paymentDetails",  paymentDetailsReBeanSupQueryResult.getRows().get(0));
			}
		}
		
    	return getFtlTempPath(request) + "dealDetail";
    }
    
}
