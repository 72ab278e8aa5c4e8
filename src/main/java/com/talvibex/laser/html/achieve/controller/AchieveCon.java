/*
 * Serves the achievement review screen and its exam-commit action under /web/devest/achieve/. The
 * list path builds a query map from the request, narrows it by the caller's subordinate scope and
 * a default permitted project, pins fixed capital filters, then pages capital records and adds to
 * each the name of its zyUserCode user before rendering the achieve_exam template. The commit path
 * stores the review state and remark on the reserve unit's capital records; when that succeeds, it
 * credits the first matching capital record's receivable to a commission record under the broker
 * tenant, either by updating an existing record or by creating one. Other public helpers map
 * reserve-unit results to TradeCustomers rows and list the caller's permitted projects.
 */
package com.talvibex.laser.html.achieve.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.bean.EstCustomerCapitalReBean;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.service.estate.domain.EstCommissionDomain;
import com.talvibex.laser.html.facade.est.domain.EstCommissionReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.EstCommissionRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmMemberRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.handler.config.SubordinateCodeHandler;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.transaction.bean.TradeCustomers;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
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
@RequestMapping("/web/devest/achieve/")
public class AchieveCon extends SpringmvcController {
	/**
	 * Prefix for the logger messages written by examCommit, combined with the method name as in
	 * "devest.achieve.con.examCommit".
	 */
	private static String CODE = "devest.achieve.con";
	@Resource
	private PaymentDetailsRepository paymentDetailsRepository;
	@Resource
	private DdRepository ddRepository;
	@Resource
	private UserRepository userRepository;
	@Resource
	private ReserveUnitRepository reserveUnitRepository;
	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private CustomerCapitalRepository customerCapitalRepository;
	@Resource
	private PtHouseRepository ptHouseRepository;
	@Resource
	private ReportRepository reportRepository;
	@Resource
	private ReserveUnitMemberRepository reserveUnitMemberRepository;
	@Resource
	private MmMemberRepository mmMemberRepository;
	@Resource
	private SubordinateCodeHandler subordinateCodeHandler;
	@Resource
	private EstCommissionRepository estCommissionRepository;
	@Override
	protected String getContext() {
		return "achieve";
	}

	/**
	 * Entry point for the list page; it delegates everything to loanservicelist2 with the same
	 * arguments.
	 */
	@RequestMapping(value = "list")
	public String loanservicelist(HttpServletRequest request, ModelMap modelMap,
			String projectCode,
			String inputState,
			String findType

	) {

		return loanservicelist2(request, modelMap, projectCode, inputState,findType);

	}

	public String loanservicelist2(HttpServletRequest request, ModelMap modelMap,
			String projectCode,
			String inputState,
			String findType

	) {
		// All later lookups are scoped by this session's user code and tenant code.
		UserSession user = this.getUserSession(request);// 获取用户
		// The filter map starts from the request's own parameters, so projectCode and
		// dataExamState can come from the query string.
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		String userCode = user.getUserCode();
		String tenantCode = user.getTenantCode();
		// Scope narrowing must run before the fixed filters below so that those filters are not
		// replaced by anything the handler writes.
		findHandler(modelMap, findType, userCode, tenantCode, param);
		// Fills projectCode only when the request left it blank, so a result page always belongs
		// to a single project.
		getFirstProjectCode(request, param);
		// These fixed values overwrite any request values under the same keys, so a caller cannot
		// widen the query through them.
		param.put("reserveDataState", 1);
		param.put("capitalType", 5);
		param.put("membership", 0);

		// containsKey is true even for a key whose value is null, so only a request that omits
		// dataExamState entirely gets the default of 0.
		if (!param.containsKey("dataExamState")) {
			param.put("dataExamState", 0);
		}
		param.put("dataExamStateAble", true);
		param.put("order", true);
		SupQueryResult<Map<String, Object>> customerCapitalOrRes = customerCapitalRepository.queryCustomerCapitalOrRes(param);
		if(customerCapitalOrRes!=null&&ListUtil.isNotEmpty(customerCapitalOrRes.getList())) {
			List<Map<String,Object>> list = customerCapitalOrRes.getList();
			// A Set keeps each commissioner user code once, so the user lookup below takes a
			// single batched query however many rows share a code.
			Set<String> zyUserCodes = new HashSet<>();
			for(Map<String,Object> map : list) {
				if(map.containsKey("zyUserCode")) {
					// String.valueOf turns a null value into the text "null", which then goes into
					// the lookup set like any other code.
					String zyUserCode = String.valueOf(map.get("zyUserCode"));
					zyUserCodes.add(zyUserCode);
				}
			}
			//专员信息查询
			if(ListUtil.isNotEmpty(zyUserCodes)) {
				Map<String,Object> map = new HashMap<>();
				map.put("userCodes", zyUserCodes);
				List<UserBean> users = (List) userRepository.queryUserList(map);
				// The same map is cleared and reused as a lookup from user code to real name,
				// which is only valid once queryUserList has finished with it.
				map.clear();
				for(UserBean userTemp : users) {
					map.put(userTemp.getUserCode(), userTemp.getUserRelname());
				}
				//专员信息放入
				if(MapUtil.isNotEmpty(map)) {
					for(Map<String,Object> mapTemp : list) {
						// A row whose code matches no returned user gets a null zyUserName instead
						// of being skipped.
						mapTemp.put("zyUserName", map.get(mapTemp.get("zyUserCode")));
					}
				}
			}
				// The list and pageTools attributes are set only when rows exist, so the template
				// must cope with both being absent on an empty result.
				modelMap.put("tradeCustomerList", list);
				modelMap.addAttribute("pageTools", this.buildPage(customerCapitalOrRes.getPageTools(), request));
			}
		// Exposes the final filter map, including defaults and the chosen projectCode, so the page
		// can show the filters that were applied.
		modelMap.put("paramMap", param);
		modelMap.put("projects", queryProjects(request));
		modelMap.put("projectCode", param.get("projectCode"));

		return getFtlTempPath(request) + "achieve_exam";

	}

	/**
	 *
	 * @param modelMap
	 * @param findType
	 * @param userCode
	 * @param tenantCode
	 * @param param
	 * @discribe 按 findType 处理查询范围规则
	 *
	 */
	private void findHandler(ModelMap modelMap, String findType, String userCode, String tenantCode,
			Map<String, Object> param) {
		if (StringUtils.isNotBlank(findType)) {
			subordinateCodeHandler.wrapperSubordinateUserCode(userCode, tenantCode, findType, param);
			if (modelMap != null) {
				modelMap.put("findType", findType);
			}
		}
	}

	/**
	 *
	 * @param parmMap
	 * @param projectCode
	 * @discribe 根据电话查询预定单元信息
	 */
	private void queryReserveUnitByPhone(Map<String, Object> parmMap, String projectCode, String tenantCode) {
		String phoneNo = (String) parmMap.get("likeVal");
		if (StringUtils.isBlank(phoneNo)) {
			return;
		}
		MmMerber mmMerber = mmMemberRepository.getMerberByAllPhone(phoneNo, tenantCode);
		if (mmMerber == null) {
			return;
		}
		String memberCode = mmMerber.getMerberCode();
		SupQueryResult<EstReserveUnitMemberBean> reserveUnitMemberSupQueryResult = reserveUnitMemberRepository
				.getReserveUnitMemberByCode(memberCode, 2, projectCode, tenantCode);
		if (reserveUnitMemberSupQueryResult == null || reserveUnitMemberSupQueryResult.getRows() == null
				|| reserveUnitMemberSupQueryResult.getRows().size() <= 0) {
			return;
		}
		List<String> reserveUnitCodes = new ArrayList<>();
		for (EstReserveUnitMemberBean reserveUnitMember : reserveUnitMemberSupQueryResult.getRows()) {
			reserveUnitCodes.add(reserveUnitMember.getReserveUnitCode());
		}
		if (reserveUnitCodes != null && reserveUnitCodes.size() > 0) {
			parmMap.put("reserveUnitCodes", reserveUnitCodes);
		}

		return;
	}

	/**
	 * 只查权限内的楼盘
	 * @param request
	 * @return
	 */
	public List<Map<String, String>> queryProjects(HttpServletRequest request) {
		UserSession user = this.getUserSession(request);
		List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
		return list;
	}

	public void getFirstProjectCode(HttpServletRequest request, Map<String, Object> parmMap) {
		UserSession user = this.getUserSession(request);
		// A non-blank projectCode already in the map always wins over the default.
		String projectCode = (String) parmMap.get("projectCode");
		if (StringUtils.isNotBlank(projectCode)) {
			return;
		}
		List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
		if (list != null && list.size() > 0) {
			// 取第一个非空项目的第一个值
			for (Map<String, String> map : list) {
				// Takes the value of whichever entry the map yields first; a map with no entries
				// is passed over and the next map is tried.
				for (Map.Entry<String, String> entry : map.entrySet()) {
					parmMap.put("projectCode", entry.getValue());
					return;
				}
			}
		}
	}


	/**
	 * Returns an empty result when the input or its rows are null; otherwise it keeps the input's
	 * paging and total so that only the row type changes.
	 */
	public SupQueryResult<TradeCustomers> ssignmentaReserveUnitTradingClient(
			SupQueryResult<EstReserveUnitReBean> supQueryResult) {
		if (supQueryResult != null && supQueryResult.getRows() != null) {
			List<TradeCustomers> tradeCustomerss = new ArrayList<TradeCustomers>();
			for (EstReserveUnitReBean reserveUnitReBean : supQueryResult.getRows()) {
				TradeCustomers tradeCustomers = new TradeCustomers();
				if (reserveUnitReBean.getDataExamState() != null) {
					tradeCustomers.setDataExamState(reserveUnitReBean.getDataExamState());
				}
				tradeCustomers.setReserveUnitCode(reserveUnitReBean.getReserveUnitCode());
				tradeCustomers.setReserveUnit(reserveUnitReBean);
				if (reserveUnitReBean.getEstReserveUnitMember() != null) {
					tradeCustomers.setMemberName(reserveUnitReBean.getEstReserveUnitMember().getMemberName());
					// The phone number is read from the reserve unit bean itself, but only when a
					// member record is attached.
					tradeCustomers.setMemberPhone(reserveUnitReBean.getMemberPhone());
				}
				if (reserveUnitReBean.getEstFlowLink() != null) {
					tradeCustomers.setFlowLinkType(reserveUnitReBean.getEstFlowLink().getFlowLinkType());
					tradeCustomers.setAuditDate(reserveUnitReBean.getEstFlowLink().getAuditDate());
					tradeCustomers.setOperationType(reserveUnitReBean.getEstFlowLink().getOperationType());
				}
				// When a last flow link is present, its flowLinkType and operationType replace the
				// values copied from the first flow link above.
				if (reserveUnitReBean.getEstFlowLinkLast() != null) {
					tradeCustomers.setFlowLinkTypeLast(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkType());
					tradeCustomers.setFlowLinkType(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkType());
					tradeCustomers.setApprovalStatus(reserveUnitReBean.getEstFlowLinkLast().getApprovalStatus());
					tradeCustomers.setFlowLinkCode(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkCode());
					tradeCustomers.setOperationType(reserveUnitReBean.getEstFlowLinkLast().getOperationType());
				}
				tradeCustomers.setHouseTag(getHouseTag(reserveUnitReBean));
				tradeCustomers.setReserveUnitType(reserveUnitReBean.getReserveUnitType());
				// The row is added before its remaining fields are set; this works because the
				// list holds the same object that the following setters fill in.
				tradeCustomerss.add(tradeCustomers);
				tradeCustomers.setFlowLinkTotal(reserveUnitReBean.getFlowLinkTotal());
				tradeCustomers.setGmtCreate(DateUtil.parseDateTime(reserveUnitReBean.getGmtCreate()));
				tradeCustomers.setGmtModified(DateUtil.parseDateTime(reserveUnitReBean.getGmtModified()));
				tradeCustomers.setDataState(reserveUnitReBean.getDataState());
				tradeCustomers.setProjectCode(reserveUnitReBean.getProjectCode());
				tradeCustomers.setRemark(reserveUnitReBean.getRemark());
				// Makes one report query per row to fill the reporting user's name; rows without a
				// matching report keep no user name.
				EstReport estReport = reportRepository.getReportByCode("reportCode",reserveUnitReBean.getReportCode()
								,reserveUnitReBean.getProjectCode(),null);
				if(estReport!=null){
					tradeCustomers.setUserName(estReport.getReportUname());
				}
			}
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
	 * Joins building, unit and room with no separator and skips blank parts, so building 3, unit 2
	 * and room 1501 give the tag 321501, and all blank parts give an empty string.
	 */
	private String getHouseTag(EstReserveUnitReBean reserveUnitReBean) {
		String houseTag = "";
		if (StringUtils.isNotBlank(reserveUnitReBean.getBuildingNumber())) {
			houseTag += reserveUnitReBean.getBuildingNumber();
		}
		if (StringUtils.isNotBlank(reserveUnitReBean.getUnitNumber())) {
			houseTag += reserveUnitReBean.getUnitNumber();
		}
		if (StringUtils.isNotBlank(reserveUnitReBean.getRoomNumber())) {
			houseTag += reserveUnitReBean.getRoomNumber();
		}
		return houseTag;
	}

	/**
	 * Adds a text field to each payment: for key "payType" it writes payment.payTypeDesc, looked
	 * up from the dictionary by the payment's payType code, and null when no code matches.
	 */
	private void wrapper(List<SfDd> sfdds, List<Map<String, Object>> payments, String key, Set<String> userCodes) {
		String descKey = key + "Desc";
		String userCodeKey = "userCode";
		Map<String, String> ddMap = new HashMap<String, String>();
		for (SfDd dd : sfdds) {
			ddMap.put(dd.getDdCode(), dd.getDdValue());
		}
		for (Map<String, Object> payment : payments) {
			payment.put(descKey, ddMap.get(payment.get(key)));
			if (ListUtil.isEmpty(userCodes)) {
				userCodes.add(String.valueOf(payment.get(userCodeKey)));
			}

		}
	}

	public List<SfDd> queryDdList(String ddTable, String ddColumn) {
		List<SfDd> ddLists = ddRepository.queryDdList(ddTable, ddColumn);
		return ddLists;
	}
	/**
	 * Requires a non-blank remark before anything is loaded or changed, and rejects the request if
	 * the reserve unit is not found under the caller's tenant.
	 */
	@ResponseBody
	@RequestMapping(value = "examCommit.json")
	public HtmlJsonReBean examCommit(HttpServletRequest request,String reserveUnitCode,String dataExamRemark,Integer dataExamState){
		if(StringUtils.isBlank(dataExamRemark)){
			return new HtmlJsonReBean("error","请输入意见");
		}
		UserSession user = this.getUserSession(request);// 获取用户
		String tenantCode = user.getTenantCode();
		EstReserveUnitReBean reserveUnit = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode,tenantCode);
		if(reserveUnit==null){
			return new HtmlJsonReBean("error", "该笔订单失效，请刷新后重试");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reserveUnitCode", reserveUnitCode);
		map.put("capitalType", 5);
		map.put("dataExamRemark", dataExamRemark);
		map.put("dataExamState", dataExamState);
		// The review state and remark are stored on the capital-type-5 records of this reserve
		// unit before any commission is touched, so a failure here leaves commissions unchanged.
		Boolean success = customerCapitalRepository.updateTransforCommission(map);
		if(success){
			//接下来是中介录入
			String jjrTenantCode = SupDisUtil.getMap("DdFalgSetting-key", "00000000-devbroker-jjrTenantCode");
			if(StringUtils.isEmpty(jjrTenantCode)){
				jjrTenantCode = "10000002";//默认10000002 中介分组
			}
			//查询资金
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("reserveUnitCode", reserveUnitCode);
			param.put("tenantCode", jjrTenantCode);
			param.put("capitalType", 5);
			String brokerUserCode = "";
			// Searches for capital records of the same reserve unit and capital type, but within
			// the broker tenant rather than the caller's tenant.
			SupQueryResult<EstCustomerCapitalReBean> customerCapitalResult = customerCapitalRepository.queryCustomerCapitalPage(param);
			if(customerCapitalResult!= null && ListUtil.isNotEmpty(customerCapitalResult.getList())){
				List<EstCustomerCapitalReBean> list = customerCapitalResult.getList();
				brokerUserCode = list.get(0).getUserCode();
				// Only the first capital record is used: its user code picks the broker and its
				// shouldReceivables is the amount credited. The lookup passes jjrTenantCode.
				EstCommissionReDomain commission = estCommissionRepository.getCommissionByCode(null, jjrTenantCode, brokerUserCode);
				if(commission!=null){
					//已经存在金额累加就行
					BigDecimal commissionAmount = commission.getCommissionAmount();
					// Adds the receivable to the running total, for example an existing 1000 plus
					// a receivable of 250 gives 1250, and then saves the commission.
					commissionAmount =commissionAmount.add(list.get(0).getShouldReceivables());
					commission.setCommissionAmount(commissionAmount);
					return estCommissionRepository.updateCommission(commission);
				}else if(StringUtils.isNotBlank(brokerUserCode)){
					EstCommissionDomain estCommissionDomain = new EstCommissionDomain();
					estCommissionDomain.setCommissionAmount(list.get(0).getShouldReceivables());
					estCommissionDomain.setTenantCode(jjrTenantCode);
					estCommissionDomain.setUserCode(brokerUserCode);
					return estCommissionRepository.saveCommission(estCommissionDomain);
				}

			}else{
				logger.error(CODE + ".examCommit", "未获取到资金记录");
			}

		}else {
			logger.error(CODE + ".examCommit", "佣金修改失败");
		}
		// Reached when the exam update fails, when no broker capital record exists, or when no
		// commission exists and the broker user code is blank.
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "审核失败");
	}
}
