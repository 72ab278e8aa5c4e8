/*
 * Serves an after-sale contract entry screen, scoped to the user's tenant. A page handler lists
 * payment-detail rows joined with reservations and adds payment type labels, house handover dates
 * and formatted signing dates, plus the tenant's buildings. A JSON POST handler first saves a
 * contract number and signing date on a reservation. It then loads that reservation's house and
 * saves the house's handover date, returning an error message at the first failed step. Private
 * helpers carry out the two writes, map dictionary codes to labels, or update the state of a
 * single commission record.
 */
package com.talvibex.laser.html.aftersale.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.bean.EstCustomerCapitalReBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtBuildingRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 合同录入
 */
@Controller
@RequestMapping("/web/devest/entryContract/")
public class EntryContractCon extends SpringmvcController {

	/**
	 * Prefix for log entries, joined to the method name with no separator, giving for example
	 * "devest.entryContract.conupdateCommissionState".
	 */
	private static String CODE ="devest.entryContract.con";

	@Override
	protected String getContext() {
		// Supplies the context name the base controller asks for through this override.
		return "aftersale";
	}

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
    private PtBuildingRepository ptBuildingRepository;
	
	/**
	 *合同录入
	 */
	@RequestMapping(value = "entryContractlist")
	public String loanservicelist(HttpServletRequest request, ModelMap modelMap,String projectCode,String inputState) {

		UserSession us = getUserSession(request);
		Map<String, Object> paramMap = HtmlUtil.buildPage(request);
		// The role-filtered project list feeds the page's project selector; when projectCode is
		// empty, the first project's code becomes the default filter.
		List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(us,0,false);
		if(ListUtil.isNotEmpty(projects)){
			modelMap.addAttribute("projects",projects);
			if(StringUtils.isEmpty(projectCode)){
				paramMap.put("projectCode",String.valueOf(projects.get(0).get("projectCode")));
			}
		}

		if (!StringUtils.isEmpty(inputState)) {
			// Integer.parseInt throws NumberFormatException on a non-numeric value such as "abc",
			// so this filter must arrive as digits; an empty value falls back to 0.
			paramMap.put("inputState", Integer.parseInt(inputState));
		}else{
			paramMap.put("inputState", 0);
		}

		String tenantCode = us.getTenantCode();
		paramMap.put("tenantCode", tenantCode);
		// Fixed filter values sent to the joined payment/reservation query together with the
		// tenant code.
		paramMap.put("dataState", 1);
		paramMap.put("membership",0);
		SupQueryResult<Map<String, Object>> result= paymentDetailsRepository.queryPaymentDetailsAndreserveUnit(paramMap);
		List<Map<String, Object>> listResult = result.getList();
		List<String> houseCodes = new ArrayList<String>();
		for(Map<String, Object> map : listResult){

			// String.valueOf turns a missing houseCode into the text "null", which then goes into
			// the house lookup list.
			houseCodes.add(String.valueOf(map.get("houseCode")));
			// The dictionary key is built from the row's type, so type 3 looks up
			// "PaymentDetails-paymentDetailsType-3"; an empty result becomes "" so the template
			// always gets a string.
			String paymentDetailsTypeDesc = SupDisUtil.getMap("EcoreDd-list", "PaymentDetails-paymentDetailsType-" + map.get("paymentDetailsType"));
			if(StringUtils.isEmpty(paymentDetailsTypeDesc)){
				paymentDetailsTypeDesc = "";
			}
			map.put("paymentDetailsTypeDesc",paymentDetailsTypeDesc);

		}

		if(ListUtil.isNotEmpty(houseCodes)){
			Map<String, Object> houseMap = new HashMap<String, Object>();
			houseMap.put("houseCodes", houseCodes);
			houseMap.put("tenantCode", tenantCode);

			SupQueryResult<HouseReBean> houseRe = ptHouseRepository.queryHousePageSup(houseMap, false, false);
			Map<String, Date> houseHandoverDateMap = new HashMap<String, Date>();

			if(houseRe != null && ListUtil.isNotEmpty(houseRe.getList())){
				List<HouseReBean> houseList = houseRe.getList();
				for(HouseReBean hrb : houseList){
					// A house code that appears more than once keeps the last date read; a house
					// with no handover date maps to null.
					houseHandoverDateMap.put(hrb.getHouseCode(), hrb.getHouseHandoverDate());
				}
			}

			if(MapUtil.isNotEmpty(houseHandoverDateMap)){
				for(Map<String, Object> temp : listResult){
					// Keys are matched as strings, so the row's houseCode must stringify exactly
					// like HouseReBean.getHouseCode().
					if(houseHandoverDateMap.get(String.valueOf(temp.get("houseCode"))) != null){
						temp.put("houseHandoverDate", DateUtil.getDateString(houseHandoverDateMap.get(String.valueOf(temp.get("houseCode"))),"yyyy-MM-dd"));
					}
					// Reformatting signingDate happens only when at least one house returned a
					// handover date; otherwise rows keep the raw value from the query.
					temp.put("signingDate", DateUtil.getDateString(String.valueOf(temp.get("signingDate")),"yyyy-MM-dd"));
				}
			}
		}
		
		
		//查询楼幢
        Map<String,Object> buildingMap = new HashMap<String,Object>();
        buildingMap.put("dataState", 0);
        buildingMap.put("tenantCode", us.getTenantCode());
        // Buildings are queried by tenant and dataState 0 only, without the project filter.
        SupQueryResult<BuildingReBean> queryBuildingResult = ptBuildingRepository.queryBuildingPage2(buildingMap,true,false);
        if(queryBuildingResult != null && ListUtil.isNotEmpty(queryBuildingResult.getList())){
            List<BuildingReBean> buildingReBeanList = queryBuildingResult.getList();
            // The "buildings" attribute is set only when the query returns rows, so the template
            // must allow it to be absent.
            modelMap.addAttribute("buildings", buildingReBeanList);
        }

		
		modelMap.addAttribute("paramMap", paramMap);
		modelMap.addAttribute("paymentDetails", listResult);
		// buildingCode is whatever the request's paging map holds and is null when the request did
		// not send it.
		modelMap.addAttribute("buildingCode", paramMap.get("buildingCode"));
		modelMap.addAttribute("pageTools", this
				.buildPage(result.getPageTools(), request));

		return getFtlTempPath(request) + "entryContractlist";
	}

	/**
	 * Builds a ddCode-to-ddValue map (a repeated code keeps the last value) and writes the label
	 * under key + "Desc" on each row; a code with no entry gives null. A user code is added only
	 * while the set is empty, so at most the first row's code is collected.
	 */
	private void wrapper(List<SfDd> sfdds, List<Map<String, Object>> listResult, String key, Set<String> userCodes) {
		String descKey = key + "Desc";
		String userCodeKey = "userCode";
		Map<String, String> ddMap = new HashMap<String, String>();
		for (SfDd dd : sfdds) {
			ddMap.put(dd.getDdCode(), dd.getDdValue());
		}
		for (Map<String, Object> payment : listResult) {
			payment.put(descKey, ddMap.get(payment.get(key)));

			if (ListUtil.isEmpty(userCodes)) {
				userCodes.add(String.valueOf(payment.get(userCodeKey)));
			}
		}
	}
	
	public List<SfDd> queryDdList(String ddTable, String ddColumn) {
		// Passes the table and column name straight to the dictionary repository and returns its
		// list unchanged.
		List<SfDd> list = ddRepository.queryDdList(ddTable, ddColumn);

		return list;
	}

	/**
	 * 修改合同编号及房屋交房日期
	 */
	@RequestMapping(value = "updateEntryContract.json", method = { RequestMethod.POST })
	@ResponseBody
	public HtmlJsonReBean updateEntryContract(HttpServletRequest request) {
		UserSession us = getUserSession(request);
		String tenantCode = us.getTenantCode();
		Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());

		// Only the presence of these three parameters is checked; blank strings pass, and
		// signingDate is optional because updateContractNo defaults it.
		if(paramMap == null || paramMap.get("contractNo") == null || paramMap.get("reserveUnitCode") == null || paramMap.get("houseHandoverDate") == null){
			return new HtmlJsonReBean("error","请输入数据");
		}
		String reserveUnitCode = String.valueOf(paramMap.get("reserveUnitCode"));

		// The contract number is written first. The reservation lookup and the handover date write
		// run only if that write succeeds, and a later failure leaves this first write in place.
		if(!updateContractNo(paramMap, us, 2)){
			return new HtmlJsonReBean("error","合同编号修改失败,请刷新后重试");
		}
		EstReserveUnitReBean reserveUnitReBean = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode, us.getTenantCode());
		// The reservation is read after the update in order to find which house receives the
		// handover date.
		String houseCode = reserveUnitReBean.getHouseCode();

		//更新房屋交房日期
		if(!updateHouseHandoverDate(houseCode, paramMap.get("houseHandoverDate"), tenantCode)){
			return new HtmlJsonReBean("error","交房日期修改失败,请刷新后重试");
		}

		// Channel is checked for null before it is unboxed for comparison with 0.
		if(reserveUnitReBean != null && reserveUnitReBean.getChannel() != null){
			 if(reserveUnitReBean.getChannel() == 0){
			}
		}
		return new HtmlJsonReBean(true);
	}

	private boolean updateContractNo(Map<String, Object> paramMap, UserSession us, Integer acceptMaterialState) {
		EstReserveUnitBean estReserveUnitBean = new EstReserveUnitBean();

		String contractNo = (String) paramMap.get("contractNo");
		String signingDate = (String) paramMap.get("signingDate");
		if(StringUtils.isBlank(signingDate)){
			// A missing or blank signing date defaults to the current time, formatted with hours,
			// minutes and seconds, unlike the yyyy-MM-dd form used for display.
			signingDate = DateUtils.getDateString(new Date(),"yyyy-MM-dd HH:mm:ss");
		}
		estReserveUnitBean.setSigningDate(signingDate);
		estReserveUnitBean.setContractNo(contractNo);
		estReserveUnitBean.setTenantCode(us.getTenantCode());
		// Only the reservation code and the tenant identify the record; the contract number and
		// signing date are the values written.
		estReserveUnitBean.setReserveUnitCode((String)paramMap.get("reserveUnitCode"));

		// The repository's boolean result is returned as is, and the caller turns false into its
		// "refresh and retry" message.
		boolean flag = reserveUnitRepository.updateReserveUnit(estReserveUnitBean);
		return flag;
	}

	private boolean updateHouseHandoverDate(String houseCode, Object houseHandoverDate, String tenantCode){
		// The handover date is passed on as the raw request value, without parsing it here.
		return ptHouseRepository.updateHouseHandoverDate(houseCode, houseHandoverDate, tenantCode);
	};

	/**
	 * 合同录入操作 修改佣金状态
	 * @param reserveUnitCode
	 * @return
	 */
	private boolean updateCommissionState(String reserveUnitCode){
		// Looks up capital records for this reservation with reserveUnitType 9 and dataState 0.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("reserveUnitCode", reserveUnitCode);
		paramMap.put("reserveUnitType",9);
		paramMap.put("dataState",0);
		SupQueryResult<EstCustomerCapitalReBean> customerCapitalResult = customerCapitalRepository.queryCustomerCapitalPage(paramMap);

		if(customerCapitalResult != null && ListUtil.isNotEmpty(customerCapitalResult.getList())){
			List<EstCustomerCapitalReBean> customerCapitalList = customerCapitalResult.getList();
			// The state is updated only when exactly one record matches. Zero or several matches
			// fall through to the "not found" log and return false.
			if(customerCapitalList != null && customerCapitalList.size()==1){
				EstCustomerCapitalReBean customerCapital = customerCapitalList.get(0);

				// The fixed values 1 and 0 are passed with the record id; a null Boolean result
				// would throw on unboxing in the next check.
				Boolean flag = customerCapitalRepository.updateCustomerCapitalState(customerCapital.getCustomerCapitalId(), 1, 0);
				if(flag){
					logger.info(CODE + "updateCommissionState", "合同录入操作，佣金状态修改成功，订单编号为：" + customerCapital.getReserveUnitCode());
					return true;
				}else{
					logger.error(CODE + "updateCommissionState", "合同录入操作，佣金状态修改失败，订单编号为：" + customerCapital.getReserveUnitCode());
					return false;
				}
			}
		}

		// Reached when the query returns nothing or returns more than one record; both cases are
		// logged as an order that was not found.
		logger.error(CODE + "updateCommissionState", "合同录入操作，佣金状态修改失败，未找到该笔订单，订单编号为：" + reserveUnitCode);

		return false;
	}
}
