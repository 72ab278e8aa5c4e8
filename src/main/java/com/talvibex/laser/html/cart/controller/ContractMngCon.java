/*
 * Serves a member's contracts (orders) on the web: it lists them and shows one, lets the member
 * cancel one, accepts a signed status callback, and starts a payment. Cancel and callback follow
 * the same path: look up the contract by bill code, load its goods lines, copy each into an
 * OcContractGoodsDomain, then hand that list with a target state to
 * contractRepository.updateContractDataState. Payment first logs the session user in to the remote
 * API at a configured URL and stores the returned token in a cookie. It then submits a payment
 * form to the same URL and returns the payment URL it gets back.
 */
package com.talvibex.laser.html.cart.controller;

import com.talvibex.laser.api.demo.ApiTest;
import com.talvibex.laser.api.request.LoginWithNameFormalRequest;
import com.talvibex.laser.api.request.SavePyamentToPteFormRequest;
import com.talvibex.laser.api.response.LoginWithNameFormalResponse;
import com.talvibex.laser.api.response.SavePyamentToPteFormResponse;
import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.exchange.bean.OcContract;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcContractGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ContractRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.yqbclient.util.BeijiaApi;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/oc/contractmng")
@Layout(frameName = "application")
public class ContractMngCon extends SpringmvcController {
	
	@Autowired
	private ContractRepository contractRepository;
	
	@Override
	@Autowired
    protected String getContext() {
        return "contractmng";
    }
	
	@RequestMapping(value = "contractlist")
	public String contractList(HttpServletRequest request,ModelMap map, String dataState,String time) {
		UserSession user = this.getUserSession(request);
		Map<String,Object> mmap=HtmlUtil.buildPage(request);
		mmap.put("tenantCode",user.getTenantCode());
		mmap.put("memberCode", user.getUserPcode());
		mmap.put("contractTypepro", "0"); 
		if(StringUtils.isNotBlank(dataState)) {
			mmap.put("dataState", dataState);
		}
		if(StringUtils.isNotBlank(time)) {
			// time must parse as an integer, or Integer.valueOf throws NumberFormatException. The
			// date is offset from now by that many months through DateUtil.getAfterMonth and
			// converted through the yyyy-MM-dd pattern, so it is passed as a day rather than a
			// moment.
			Date date=DateUtil.getDateToString(DateUtil.getAfterMonth(new Date(), Integer.valueOf(time), "yyyy-MM-dd"), "yyyy-MM-dd");
			mmap.put("fuzzy", true);
			mmap.put("startDate", date);
		}
		mmap.put("childFlag", 1);
		mmap.put("order", true);
		SupQueryResult<OcContract> rs =contractRepository.queryContractPage(mmap);
		// On an empty page the list attribute is left unset, so the template sees no list at all
		// rather than an empty one. pageTools is still set whenever a result came back.
		if(rs!=null&&rs.getList().size()>0) {
			map.addAttribute("list", rs.getList());
		}
		if(rs!=null) {
			map.addAttribute("pageTools", this.buildPage(rs.getPageTools(), request));
		}
		// The raw filter values are echoed back so the page can keep the selected filters.
		map.addAttribute("dataState",dataState);
		map.addAttribute("time", time);
		return getFtlTempPath(request)+"contractlist";
	}

	@RequestMapping(value = "orderdetil")
	public String orderdetil(HttpServletRequest request,ModelMap map, String contractBillcode) {
		UserSession user = this.getUserSession(request);
		Map<String,Object> mmap=new HashMap<String,Object>();
		mmap.put("contractBillcode", contractBillcode);
		mmap.put("tenantCode",user.getTenantCode());
		mmap.put("memberCode", user.getUserPcode());
		mmap.put("childFlag", 1);
		SupQueryResult<OcContract> rs =contractRepository.queryContractPage(mmap);
		if(rs!=null && rs.getList().size()>0) {
		map.addAttribute("contract", rs.getList().get(0));
	    }
		return getFtlTempPath(request)+"orderdetil";
	}
	
	@RequestMapping(value = "cancle.json")
	@ResponseBody
	public HtmlJsonReBean cancle(HttpServletRequest request, String contractBillcode,Integer contractId) {
		UserSession user = this.getUserSession(request);
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("contractBillcode", contractBillcode);
		OcContract ocContract = contractRepository.getContract(map);
		if (ocContract == null || contractId == null || !contractId.equals(ocContract.getContractId())
				|| !user.getUserPcode().equals(ocContract.getMemberCode())
				|| !user.getTenantCode().equals(ocContract.getTenantCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息查询失败！");
		}
		// The goods query uses the same map, which holds only the bill code.
		SupQueryResult<OcContractGoodsReDomain> rs = contractRepository.queryContractGoodsPage(map);
		if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单信息查询失败！");
		}
		List<OcContractGoodsDomain> list=new ArrayList<OcContractGoodsDomain>();
		for (OcContractGoodsReDomain contractGoodsReDomain : rs.getList()) {
			OcContractGoodsDomain goodsDomain= new OcContractGoodsDomain();
			try {
				BeanUtils.copyAllPropertysNotNull(goodsDomain, contractGoodsReDomain);
			} catch (Exception e) {
				// A failed copy is only logged, and the goods domain is still added to the list,
				// possibly partly filled.
				this.logger.error("cancle", e.getMessage());
			}
			list.add(goodsDomain);
		}
		// The repository's result bean is returned to the caller unchanged.
		return contractRepository.updateContractDataState(contractId, 9, 0, 3, list);
	}
	
	@RequestMapping(value = "updateContract.json")
	@ResponseBody
	public String updateContract(HttpServletRequest request,String businessOrderno,String dataState) {
		// 验签
		if (!new BeijiaApi().verify(request.getParameterMap())) {
			return "false";
		}
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("contractBillcode", businessOrderno);
		OcContract ocContract= contractRepository.getContract(map);
		// Only a contract whose dataState is 0 is updated. A repeated callback that arrives after
		// the state has left 0 returns "false" and changes nothing.
		if(ocContract!=null&&ocContract.getDataState()==0) {
			map.put("contractBillcode", businessOrderno);
			 SupQueryResult<OcContractGoodsReDomain> rs = contractRepository.queryContractGoodsPage(map);
				if (rs == null || rs.getList() == null || rs.getList().size() == 0) {
					return "false";
				}
				List<OcContractGoodsDomain> list=new ArrayList<OcContractGoodsDomain>();
				for (OcContractGoodsReDomain contractGoodsReDomain : rs.getList()) {
					OcContractGoodsDomain goodsDomain= new OcContractGoodsDomain();
					try {
						BeanUtils.copyAllPropertysNotNull(goodsDomain, contractGoodsReDomain);
					} catch (Exception e) {
						this.logger.error("cancle", e.getMessage());
					}
					list.add(goodsDomain);
				}
				// dataState must be numeric, or Integer.parseInt throws NumberFormatException. An
				// update that returns null or reports failure becomes "false".
				HtmlJsonReBean updateRe = contractRepository.updateContractDataState(ocContract.getContractId(), Integer.parseInt(dataState), 0, 2, list);
				if (updateRe == null || !updateRe.isSuccess()) {
					return "false";
				}
				return "success";
		}
		return "false";
	}
	
	@RequestMapping(value = "sendContract.json")
	@ResponseBody
	public HtmlJsonReBean sendContract(HttpServletRequest request,HttpServletResponse response, String contractBillcode) {
		UserSession user=this.getUserSession(request);
		if(StringUtils.isBlank(contractBillcode)){
			return new HtmlJsonReBean("error", "参数为空!"); 
		}
		String url="";
		// The base URL is read from the "laser" resource under key "url" and is used for both
		// remote calls.
		url=ResourceUtil.getOut("laser", "", "url");
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("contractBillcode", contractBillcode);
		OcContract ocContract=contractRepository.getContract(map);
		
		if(ocContract==null) {
			return new HtmlJsonReBean("error", "订单不存在！");
		}
	
		try {
			 
         	LoginWithNameFormalRequest login = new LoginWithNameFormalRequest();
         	login.setBrowType("WEB");
         	login.setTenantCode(user.getTenantCode());
         	login.setUserName(user.getUserName());
	    	 
	    	 // The response is cast to the login response type. An unsuccessful login returns its
	    	 // message without attempting payment.
	    	 LoginWithNameFormalResponse loging = (LoginWithNameFormalResponse) new ApiTest(url).execRequest(login, null);
	    	 if (!loging.getSuccess()) {
					return new HtmlJsonReBean("error", loging.getMsg());
	    	 }
	    	 // The token cookie is written before the payment request, so it stays set even if
	    	 // payment then fails.
	    	 CookieUtil.CreateCook(response, "tokenkey", loging.getTokenkey(), "yqb");
	    	
			// The return URL points at the contract detail page under /web/oc/contract, built from
			// the tenant's full base path.
			String reback_url = this.getAllPathUrl(request,user.getTenantCode())+"/web/oc/contract/orderdetil?contractBillcode="+ocContract.getContractBillcode();
				//支付请求 
				SavePyamentToPteFormRequest rr = new SavePyamentToPteFormRequest();
		        // A null contract amount throws here, and the catch below turns that into an error
		        // bean.
		        rr.setOrderAmount(ocContract.getContractMoney().toString());	 
		        rr.setPtradeType("03");
		        rr.setPartnerCode(ocContract.getMemberCode());
		        rr.setBusinessOrderno(ocContract.getContractBillcode());
		        rr.setPaymentMemo(ocContract.getContractRemark());
		        rr.setPaymentReturnurl(reback_url);
		        rr.setOpuserCode(ocContract.getMemberBcode());
		        rr.setPtradpdeCode("PAYMENT");
		        rr.setTenantCode(ocContract.getTenantCode());
		        rr.setMerchantCode(ocContract.getMemberCode());
		        rr.setFchannelPmodeCode("WEB");
		        rr.setOpuserName(ocContract.getMemberBname());
		        SavePyamentToPteFormResponse rs = (SavePyamentToPteFormResponse) new ApiTest(url).execRequest(rr, null);
		        if (!rs.getSuccess()) {
					return new HtmlJsonReBean("error", rs.getMsg());
				}     
			    // The success bean carries only the payment URL returned by the remote API.
			    return new HtmlJsonReBean(rs.getUrl());
	    	 } catch (Exception e) {
				// Any exception from either remote call, a cast, or the form fields is returned as
				// an error bean holding its message.
				return new HtmlJsonReBean("error", e.getMessage());
			 }
		
	}

}
