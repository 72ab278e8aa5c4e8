/*
 * Shows a paged list of contracts of one fixed type (ContractTypeProEnum.type2) whose state is in
 * a fixed set, for the logged-in user's tenant and member code. It builds the query map from the
 * request's page parameters plus session values, calls the contract repository once, and puts the
 * rows and page tools into the model. The bill code and remark arguments are only echoed back to
 * the template.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.constant.ContractTypeProEnum;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Arrays;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/web/rs/arrival")
public class ArrivalCon extends SpringmvcController {
	
	@Autowired
	private ContractRepository contractRepository;

	@Override
	@Autowired
	protected String getContext() {
		return "arrival";
	}
	
	@RequestMapping("index")
	public String getResource(HttpServletRequest request, ModelMap map, String contractBillcode,String contractTypepro, String contractRemark) {
		UserSession user = getUserSession(request);
		Map<String, Object> postmap = HtmlUtil.buildPageMap(request);
		// Tenant and member code come from the session, so the list is always limited to the
		// logged-in user's own contracts.
		postmap.put("tenantCode", user.getTenantCode());
		postmap.put("memberBcode", user.getUserPcode());
		// The type filter is fixed here; the contractTypepro argument is not used for the query.
		postmap.put("contractTypepro", ContractTypeProEnum.type2.getCode());
		postmap.put("dataList", Arrays.asList(6,7,8,9,10)); //合同状态-合同状态大于等于6
		postmap.put("fuzzy", true);
		postmap.put("order", true);
		SupQueryResult<OcContract> rs = contractRepository.queryContractPage(postmap);
		// The list and pageTools are added only when the result and its list are non-null, so the
		// template must render when both are absent.
		if (rs != null &&rs.getList()!= null) {
			map.addAttribute("list", rs.getList());
			map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));
		}
		// These two values go into the model only; this method does not add them to the query map.
		map.addAttribute("contractBillcode", contractBillcode);
		map.addAttribute("contractRemark", contractRemark);
		return getFtlTempPath(request) + "index";
	}
	
}
