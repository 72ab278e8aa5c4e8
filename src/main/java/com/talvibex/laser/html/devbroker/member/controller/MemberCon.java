/*
 * Renders the broker team list and a single broker's detail page under /web/devbroker/member. The
 * list queries members with role BK00001 in the broker platform's tenant, then counts each listed
 * member's bank cards and stores that count on the rows before they reach the model. The detail
 * page loads one member and adds its total commission and its cleared and uncleared frozen
 * commission. It then clears its parameter map and reuses it to query the member's reservation
 * records.
 */
package com.talvibex.laser.html.devbroker.member.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.devbroker.base.config.BaseSupport;
import com.talvibex.laser.html.facade.cp.domain.CpUserbankReDomain;
import com.talvibex.laser.html.facade.cp.repository.CpUserbankRepository;
import com.talvibex.laser.html.facade.est.domain.EstCommissionReDomain;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.EstCommissionRepository;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMemberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 经纪人页面交互逻辑
 */
@Controller("devbrokerMemberCon")
@RequestMapping(value = "/web/devbroker/member")
public class MemberCon extends SpringmvcController {

	@Autowired
	private MmMemberRepository mmMemberRepository;
	
	@Autowired
	private EstCommissionRepository estCommissionRepository;
	 
	@Autowired
	private CustomerCapitalRepository customerCapitalRepository;
	
	@Autowired
	private CpUserbankRepository cpUserbankRepository;
	
	@Autowired
	private BaseSupport baseSupport;
	
	/**
	 * Comes from BaseSupport: the flag-setting cache entry, or its fixed fallback when that entry
	 * is empty.
	 */
	private String getJjrTenantCode() {
		return baseSupport.getJjrTenantCode();
	}
	
	@Override
	protected String getContext() {
		return "member";
	}

	/**
	 * 经纪人团队信息
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value = "list")
	public String listQuery(HttpServletRequest request, ModelMap modelMap) {
		UserSession user = getUserSession(request);
		// The map holds the request's paging and filter values; the three puts below replace any
		// request values under the same keys.
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		//固定只查经纪人
		param.put("roleCode", "BK00001");
		//经纪人租户编码 
		param.put("tenantCode", getJjrTenantCode());
		//排序
		param.put("order", true);
		SupQueryResult<MmMbuserReDomain> supQueryResult = mmMemberRepository.queryMbuserPage(param);
		// The rows are enriched only when the page has some; otherwise mbUserList is never set and
		// the template sees no list.
		if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
			// A set, so a member code that appears on several rows is sent only once.
			Set<String> userCodes = new HashSet<>();
			
			List<MmMbuserReDomain> rows = supQueryResult.getRows();
			for (MmMbuserReDomain mmMbuser : rows) {
				String mbuserCode = mmMbuser.getMbuserCode();
				userCodes.add(mbuserCode);
			}
			
			if (ListUtil.isNotEmpty(userCodes)) {
				Map<String, Object> queryParam = new HashMap<>();
				queryParam.put("userCodes", userCodes);
				SupQueryResult<EstCommissionReDomain> queryCommissionResult = estCommissionRepository.queryCommissionPage(queryParam);
				if (queryCommissionResult != null && ListUtil.isNotEmpty(queryCommissionResult.getList())) {
					List<EstCommissionReDomain> list = queryCommissionResult.getList();

					Map<String, Map<String, BigDecimal>> commissionTemp = new HashMap<>();
					for (EstCommissionReDomain estCommission : list) {
						Map<String, BigDecimal> map = new HashMap<>();
						map.put(estCommission.getUserCode(), estCommission.getCommissionAmount());
						commissionTemp.put(estCommission.getUserCode(), map);
					}
							
				}

				// The bank-card query reuses queryParam, so it still carries userCodes. It adds
				// the session user's tenant code, not the broker platform tenant used for the
				// member list.
				queryParam.put("tenantCode", user.getTenantCode());
				Map<String, Integer> userBankCardMap = countUserBankCard(queryParam);
					
				// A null or empty count map leaves every bankCardNum as the member query returned
				// it, and members without a card are skipped the same way.
				if (MapUtil.isNotEmpty(userBankCardMap)) {
					for (MmMbuserReDomain mmMbuser : rows) {
						String mbuserCode = mmMbuser.getMbuserCode();
						Integer bankCardNum = userBankCardMap.get(mbuserCode);
						if (bankCardNum != null) {
							mmMbuser.setBankCardNum(bankCardNum);
						}
					}
				}
			}
			
			modelMap.put("mbUserList", rows);
		}
		// 查询参数MAP
		modelMap.addAttribute("paramMap", param);
		// 分页
		if (supQueryResult != null) {
			modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
		}
		return getFtlTempPath(request) + "list";
	}

	/**
	 * Counts bank-card records per user code from the rows of the returned page. For example,
	 * records for A, A and B give {A=2, B=1}. Returns null, not an empty map, when there is no
	 * result or no rows.
	 */
	private Map<String, Integer> countUserBankCard(Map<String, Object> param) {
		SupQueryResult<CpUserbankReDomain> queryUserbankResult = cpUserbankRepository.queryUserbankPage(param);
        if (queryUserbankResult != null && ListUtil.isNotEmpty(queryUserbankResult.getList())) {
        	List<CpUserbankReDomain> userBanks = queryUserbankResult.getList();
        	Map<String, Integer> userBankMap = new HashMap<>();
        	for (CpUserbankReDomain cpUserbank : userBanks) {
				String userCode = cpUserbank.getUserCode();
				Integer cardNum = userBankMap.get(userCode);
				userBankMap.put(userCode, (cardNum == null ? 0 : cardNum) + 1);
			}
        	return userBankMap;
		}
        return null;
	}
	
	/**
	 * 经纪人详情查询
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value = "details")
	public String getOpenDetail(HttpServletRequest request, ModelMap modelMap) {
		Map<String, Object> param = HtmlUtil.buildPageMap(request);
		// The member is looked up with the raw request map; when none is found, the template
		// renders with no model entries added.
		MmMbuserReDomain mmMbuser = mmMemberRepository.queryMbuserByCode(param);
		if (mmMbuser != null) {
			String mbuserCode = mmMbuser.getMbuserCode();
			String tenantCode = mmMbuser.getTenantCode();
			// allCommission is set only when a commission record exists; otherwise it keeps
			// whatever the member query gave it.
			EstCommissionReDomain commission = estCommissionRepository.getCommissionByCode(null, tenantCode, mbuserCode);
			if (commission != null) {
				BigDecimal commissionAmount = commission.getCommissionAmount();
				mmMbuser.setAllCommission(commissionAmount);
			}
			
			//已结算冻结佣金  未结算冻结佣金
			Set<String> userCodes = new HashSet<>();
			userCodes.add(mbuserCode);
			param.put("userCodes", userCodes);
			param.put("tenantCode", tenantCode);
			List<Map<String, Object>> customerCapitalGroups = customerCapitalRepository.getCustomerCapitalGroup(param);
            if(ListUtil.isNotEmpty(customerCapitalGroups)) {
            	for (Map<String, Object> temp : customerCapitalGroups) {
            		// A missing value counts as zero. Each group overwrites both fields, so with
            		// several groups the last group's amounts remain. String.valueOf feeds
            		// BigDecimal, so 12.5 becomes "12.5" and then 12.5, while text that is not
            		// numeric throws NumberFormatException.
            		BigDecimal bunclearedTemp = new BigDecimal(String.valueOf(temp.get("uncleared") == null ? 0 : temp.get("uncleared")));
        			BigDecimal bclearedTemp = new BigDecimal(String.valueOf(temp.get("cleared") == null ? 0 : temp.get("cleared")));
            		mmMbuser.setUnclearedCommission(bunclearedTemp);
            		mmMbuser.setClearedCommission(bclearedTemp);
				}
			}
            
			modelMap.addAttribute("mmMbuser", mmMbuser);
			
			
			// Clearing drops the request's paging and filter entries and the userCodes and
			// tenantCode added above, so the reservation query gets only the filters set next.
			param.clear();
			// 业务ID
			param.put("eccUserCode", mbuserCode);
			param.put("membership", 0);
			param.put("notReserveDataState", -1);// 删除状态
			param.put("dataExamState", 1);// 审核状态
			param.put("capitalType", 5);
			param.put("order", true);
			SupQueryResult<Map<String, Object>> queryCustomerCapitalOrRes = customerCapitalRepository.queryCustomerCapitalOrRes(param);
			// reserveUnits is set only for a non-empty result, so a broker with no matching
			// records has no such key in the model.
			if (queryCustomerCapitalOrRes != null && ListUtil.isNotEmpty(queryCustomerCapitalOrRes.getList())) {
				List<Map<String, Object>> list = queryCustomerCapitalOrRes.getList();
				modelMap.addAttribute("reserveUnits", list);
			}
		}
	
		return getFtlTempPath(request) + "mbUserDetails";
	}

}
