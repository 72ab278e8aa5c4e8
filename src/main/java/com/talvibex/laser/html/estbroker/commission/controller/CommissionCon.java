/*
 * Renders the signed-in broker's commission page. It reads the user's total commission by tenant
 * and user code, then queries customer capital records for that user through
 * customerCapitalRepository, combining the request's own parameters with fixed filters. Both
 * results go into one model attribute, retMap, next to the echoed search text, and the
 * my_commission template under the request's template path displays them.
 */
package com.talvibex.laser.html.estbroker.commission.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.domain.EstCommissionReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.EstCommissionRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @ClassName: CommissionCon
 */
@Controller
@RequestMapping("/web/estbroker/commission")
@Layout(frameName = "h5application")
public class CommissionCon extends SpringmvcController {
	/**
	 * Log key prefix; query appends "query" directly to it, giving
	 * "estbroker.commission.conquery".
	 */
	private static String CODE = "estbroker.commission.con";

	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private ReserveUnitRepository reserveUnitRepository;
	@Resource
	private CustomerCapitalRepository customerCapitalRepository;
	@Resource
	private PtHouseRepository ptHouseRepository;
	
	@Resource
	private EstCommissionRepository estCommissionRepository;
	
	@Override
	protected String getContext() {
		return "usercenter";
	}
	
	@RequestMapping("query")
	public String query(HttpServletRequest request,ModelMap modelMap,String inputParam){
		// The session is dereferenced at once, so this handler expects a logged-in user.
		UserSession user = getUserSession(request);
		String tenantCode = user.getTenantCode();
		String userCode = user.getUserCode();
		EstCommissionReDomain commission = estCommissionRepository.getCommissionByCode(null, tenantCode,userCode);
		//佣金总金额
		BigDecimal commissionAmount = BigDecimal.ZERO;
		// A missing commission record is logged and the total stays zero, so the page still
		// renders with an amount of 0.
		if(commission != null){
			commissionAmount = commission.getCommissionAmount();
		}else{
			logger.error(CODE+"query", "未获取到您的佣金总金额，userCode为："+userCode);
		}
		// Request parameters are copied first, and the fixed filters put after this replace any
		// request parameter of the same name, so eccUserCode always comes from the session.
		Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
		Map<String,Object> retMap = new HashMap<String,Object>();
		param.put("eccUserCode", userCode);
		param.put("membership", 0);
		param.put("notReserveDataState", -1);
		param.put("dataExamState", 1);
		param.put("capitalType",5);
		param.put("order",true);
		// Blank search text is left out of the query rather than sent as an empty filter.
		if(StringUtils.isNotBlank(inputParam)){
			param.put("inputParam", inputParam);
		}
		SupQueryResult<Map<String,Object>> queryCustomerCapitalOrRes = customerCapitalRepository.queryCustomerCapitalOrRes(param);
		// With no matching records the commissions key is never set, so the template sees it
		// absent rather than as an empty list.
		if(queryCustomerCapitalOrRes != null && ListUtil.isNotEmpty(queryCustomerCapitalOrRes.getList())){
			List<Map<String,Object>> list = queryCustomerCapitalOrRes.getList();
			retMap.put("commissions", list);
		}
		retMap.put("commissionAmount", commissionAmount);
		modelMap.addAttribute("retMap",retMap);
		modelMap.addAttribute("inputParam",inputParam);
		return getFtlTempPath(request)+"my_commission";
	}
	
	
	
}
