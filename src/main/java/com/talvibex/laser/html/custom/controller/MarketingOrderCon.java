/*
 * Lists marketing orders and issues marketing amounts to members for the session's tenant. list
 * copies each non-empty filter into the query and echoes it back to the model. savemarketing
 * resolves the given identifier to a member code, makes sure the member has an outer account of
 * the derived type (opening one if it is missing), then builds a marketing order and hands it to
 * the repository. The red-packet type also needs the tenant's inner red-packet account.
 * cashBackRecords returns marketing-order statistics for a date range as JSON.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.custom.bean.DateConditions;
import com.talvibex.laser.html.facade.bm.bean.MkMarketingOrder;
import com.talvibex.laser.html.facade.bm.domian.mk.MkMarketingOrderDomainBean;
import com.talvibex.laser.html.facade.bm.repository.MarketingOrderRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.vd.bean.VdFaccountInfo;
import com.talvibex.laser.html.facade.vd.constant.VdFaccountInnerTypeEnum;
import com.talvibex.laser.html.facade.vd.repository.VdFaccountRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 营销订单
 */
@Controller
@RequestMapping("/web/mk/marketingorder")
public class MarketingOrderCon extends SpringmvcController {
	

	@Autowired
	private MarketingOrderRepository marketingOrderRepository;
	@Autowired
	MmMerberRepository merberRepository;
	@Autowired
	VdFaccountRepository vdFaccountRepository;
	
	@Override
	@Autowired
	protected String getContext() {
		return "marketingorder";
	}
	
	@RequestMapping(value="list")
	public String list(HttpServletRequest request,ModelMap map,String startDate,String endDate,String selectMarketingType,String querySellerId) {
	
		UserSession user = getUserSession(request);
		Map<String, Object> paramMap = HtmlUtil.buildPage(request);
		// The tenant always comes from the session user, never from a request value.
		paramMap.put("tenantCode", user.getTenantCode());
		
		//开始时间
		if (startDate != null && !startDate.equals("")) {
			paramMap.put("gmtCreateStart", startDate);
			map.addAttribute("startDate", startDate);
		}
		//结束时间
		if (endDate != null && !endDate.equals("")) {
			paramMap.put("gmtCreateEnd", endDate);
			map.addAttribute("endDate", endDate);
		}
		//查询类型
		if (selectMarketingType != null && !selectMarketingType.equals("")) {
			paramMap.put("marketingType", selectMarketingType);
			map.addAttribute("selectMarketingType", selectMarketingType);
		}
		//被营销帐号
		if (querySellerId != null && !querySellerId.equals("")) {
			paramMap.put("sellerId", querySellerId);
			map.addAttribute("querySellerId", querySellerId);
		}
		
		SupQueryResult<MkMarketingOrder> supQueryResult = marketingOrderRepository.list(paramMap);
		
		map.addAttribute("marketingOrderList", supQueryResult.getList());
		map.addAttribute("pageTools",buildPage(supQueryResult.getPageTools(), request));
		
		return new StringBuilder(String.valueOf(getFtlTempPath(request))).append("list")
				.toString();
	}
	
	/**
	 * 发放营销金额
	 * @param merberCode 会员编号或手机号
	 * @param money 发放金额
	 * @param marketingType 营销类型
	 */
	@RequestMapping(value = "savemarketing.json")
	@ResponseBody
	public HtmlJsonReBean savemarketing(HttpServletRequest request,String merberCode,String money,String marketingType) {
	
		UserSession user = getUserSession(request);
		
		// merberCode is first looked up as a member. If that finds none, it is treated as a
		// member-user phone and the first match's member code is used. Either way merberCode holds
		// a member code from here on.
		MmMerber merber = merberRepository.getMerberByAllPhone(merberCode, user.getTenantCode());
		
		if(merber == null){
			Map<String,Object> map =new HashMap<String,Object>();
			map.put("mbuserPhone", merberCode);
			map.put("tenantCode", user.getTenantCode());
			List<MmMbuserReDomain> list = merberRepository.queryMbuserPage(map).getList();
			// No matching member user ends the call with a member-not-found error.
			if(!ListUtil.isNotEmpty(list)){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员不存在");
			}
			merberCode = list.get(0).getMerberCode();
		}else{
			merberCode = merber.getMerberCode();
		}
		
		// 账户类型
		String faccountType ="";
		// The account type is a prefix plus "02": the session's userinfo type when it is set,
		// otherwise the first character of the member code. For example, member code "M1001" with
		// no userinfo type gives "M02".
		if(StringUtils.isNotBlank(user.getUserinfoType())){
			faccountType = user.getUserinfoType()+"02";
		}else{
			faccountType = merberCode.substring(0, 1)+"02";
		}
		
		// If the member has no account of that type, one is opened here. If that also returns
		// nothing, the call stops with an error before any order is built.
		List<VdFaccountInfo> userAccount = vdFaccountRepository.queryOuterFaccount(merberCode, faccountType, user.getTenantCode());
		if(ListUtil.isEmpty(userAccount)) {
			// 补开账户
			userAccount = vdFaccountRepository.savePolishAccountInfo(merberCode,
					faccountType, user.getTenantCode());
			// 保存失败
			if(ListUtil.isEmpty(userAccount)) {
				return new HtmlJsonReBean("userAccount.null", "该会员未开通营销账户，请联系管理员！");
			}
		}
		MkMarketingOrderDomainBean domain = new MkMarketingOrderDomainBean();
		// 应用编号
		domain.setAppmanageKey(ServletMain.getAppName());	
		// 发放会员的编号
		domain.setUserCode(merberCode);
		// 接收红包的收款人Id
		domain.setSellerId(merberCode);
		// 资金付款方信息类型 UID
		domain.setFundinIdentitytype("UID");	
		// 资金收款方信息类型
		domain.setFundoutIdentitytype("INNER");	
		// 营销类型
		domain.setMarketingType(marketingType);	
		// 营销金额
		domain.setRebateAmount(money);
		
		// Set before the red-packet branch because getInnerFaccountNo reads the tenant back from
		// domain.
		domain.setTenantCode(user.getTenantCode());

		// 送红包
		if ("1".equals(marketingType)) {
			// 资金付款方账户类型
			domain.setFundinAccounttype(merberCode.substring(0, 1)+"02");
			domain.setApilistName("赠送红包");
			// 资金收款方账户类型（营销红包）
			domain.setFundoutAccounttype(VdFaccountInnerTypeEnum.REDPACKET_TYPE.getCode());
			// 赠送红包，查询营销账号
			String innerNo = vdFaccountRepository.getInnerFaccountNo(domain.getTenantCode(), domain.getFundoutAccounttype());
			// Without the tenant's red-packet inner account there is no buyer to record, so the
			// order is not saved.
			if(StringUtils.isBlank(innerNo)) {
				return new HtmlJsonReBean("innerNo.null", "营销账户异常，请联系管理员！");
			}
			// 发红包时需要存接收营销用户号
			domain.setBuyerId(innerNo);			
		}

		// Types other than "1" are saved without a payer account type, payee account type, API
		// name or buyer id.
		return marketingOrderRepository.saveMarketing(domain);
	}

    @RequestMapping(value = "stat/cashback", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
	public JsonReBean cashBackRecords(DateConditions conditions, HttpServletRequest request) {
		// The dates come straight from conditions, and the tenant comes from getTenantCode rather
		// than from any request parameter.
		List<Map<String, Object>> result = this.marketingOrderRepository.statMarketingOrder(conditions.getStartDate(), conditions.getEndDate(), getTenantCode(request));
		return new JsonReBean(result);
	}

}
