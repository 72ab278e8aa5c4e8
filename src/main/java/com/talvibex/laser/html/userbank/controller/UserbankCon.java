/*
 * Spring MVC controller that serves pages and JSON for the logged-in user's bank cards: listing
 * them masked, showing the add-card form, saving a new card and deleting one. Each backend call
 * builds a PostParamMap named by a service code, puts the query values into it and sends it
 * through htmlIBaseService. Tenant code and user code always come from the UserSession, never from
 * the request. deleteSave re-reads the user's own active cards before changing any state.
 */
package com.talvibex.laser.html.userbank.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.userbank.bean.FchannelBankDomain;
import com.talvibex.laser.html.userbank.bean.MmMerber;
import com.talvibex.laser.html.userbank.bean.UserbankDomain;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 银行卡
 */
@Controller
@RequestMapping("/web/cp/userbank")
public class UserbankCon extends SpringmvcController {

	/**
	 * Prefix for log keys, e.g. "cp.userbank.con.addSave".
	 */
	private static String CODE = "cp.userbank.con";
	@Override
	protected String getContext() {
		return "userbank";
	}

	/**
	 * 银行列表
	 * @param userSession
	 * @return
	 */
	private List<FchannelBankDomain> queryBanklist(UserSession userSession){
		// A missing session yields null, not an empty list, and that null goes straight into the
		// model.
		if (userSession == null)
			return null;
		PostParamMap<String, Object> paramMap = new PostParamMap("cm.fchannelBank.queryFchannelBankPage");
		Map<String, Object> map = new HashMap<>();
		// Only banks with dataState 1 are asked for; the user's own cards use 0 in queryUserbank.
		map.put("dataState", 1);
		map.put("tenantCode", userSession.getTenantCode());
		paramMap.putParamToJson("map", map);
		SupQueryResult<FchannelBankDomain> supQueryResult = htmlIBaseService.sendReSupObject(paramMap, FchannelBankDomain.class);
		// The result's list may itself still be null.
		if (supQueryResult != null)
			return supQueryResult.getList();
		return null;
	}

	/**
	 * 查看银行卡
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request,ModelMap map){
		UserSession userSession = getUserSession(request);
		// Null when there is no session or no active card, so the template must allow a missing
		// list.
		map.addAttribute("userbankList", queryUserbank(userSession));
		return getFtlTempPath(request) + "bank";
	}

	/**
	 * 添加银行卡
	 */
	@RequestMapping("add")
	public String add(HttpServletRequest request,ModelMap map){
		UserSession userSession = getUserSession(request);
		map.addAttribute("bankList", queryBanklist(userSession));
		// Unlike queryBanklist, this line needs a non-null session.
		map.addAttribute("userRelname", userSession.getUserRelname());
		MmMerber mmMerber = getMerberByCode(userSession.getUserPcode(),userSession.getTenantCode());
		if(mmMerber != null && StringUtils.isNotBlank(mmMerber.getMerberCoid())) {
			String userCoid=mmMerber.getMerberCoid();
			// Keeps the first and last three characters around eight asterisks, e.g. "ABCDEFGHIJ"
			// becomes "ABC********HIJ"; a value shorter than three characters makes substring
			// throw.
			map.addAttribute("userCoid", userCoid.substring(0, 3)+"********"+ userCoid.substring(userCoid.length()-3, userCoid.length()));
		}
		return getFtlTempPath(request) + "addBank";
	}
	
	
	private MmMerber getMerberByCode(String merberCode,String tenantCode) {
		MmMerber member=null;
		Map<String, Object> map = new HashMap<>();
		map.put("merberCode",merberCode);
		map.put("tenantCode",tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.getMerberByCode");
		pmap.putParamToJson("map",map);
		// May return null; add and addInterface check for that before masking.
		member = (MmMerber) htmlIBaseService.senReObject(pmap,MmMerber.class);
		return member;
	}

	//查询所有银行卡
	private List<UserbankDomain> queryUserbank(UserSession userSession){
		if (userSession == null)
			return null;
		PostParamMap<String, Object> paramMap = new PostParamMap("cp.userbank.queryUserbankPage");
		Map<String, Object> map = new HashMap<>();
		map.put("userCode", userSession.getUserPcode());
		// Only active cards (dataState 0) are listed; deleteSave moves a card to -1, so deleted
		// cards drop out here.
		map.put("dataState", 0);
		map.put("tenantCode", userSession.getTenantCode());
		paramMap.putParamToJson("map", map);
		SupQueryResult<UserbankDomain> supQueryResult = htmlIBaseService.sendReSupObject(paramMap, UserbankDomain.class);
		// No result, a null list and an empty list all collapse to null.
		if (supQueryResult == null || supQueryResult.getList() == null || supQueryResult.getList().isEmpty())
			return null;
		List<UserbankDomain> userbankList=supQueryResult.getList();
		for(UserbankDomain userbankDomain:userbankList) {
			String userbankNo=userbankDomain.getUserbankNo();
			if(StringUtils.isBlank(userbankNo))continue;
			// The domain objects are changed in place to show only the last four digits, e.g.
			// "6222020200112233" becomes "**** **** **** 2233"; a number under four characters
			// would make substring throw.
			userbankDomain.setUserbankNo("**** **** **** "+userbankNo.substring(userbankNo.length()-4, userbankNo.length()));
		}
		return userbankList;
	}

	/**
	 * 添加银行资料
	 * @param request
	 * @param userbankDomain
	 * @return
	 */
	@RequestMapping(value="addSave",produces="application/json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request, UserbankDomain userbankDomain){
		// Spring normally binds a fresh object, so this guard is only a fallback.
		if (userbankDomain == null){
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		PostParamMap<String, Object> paramMap = new PostParamMap("cp.userbank.saveUserbank");
		UserSession userSession = getUserSession(request);
		// Owner fields are overwritten from the session, so values posted for them are ignored.
		userbankDomain.setTenantCode(userSession.getTenantCode());
		userbankDomain.setUserCode(userSession.getUserPcode());
		userbankDomain.setUserName(userSession.getUserRelname());
		userbankDomain.setUserbankMemname(userSession.getUserRelname());
		// New cards are always saved with type "0".
		userbankDomain.setUserbankType("0");
		paramMap.putParamToJson("cpUserbankDomain", userbankDomain);
		return htmlIBaseService.sendMesReBean(paramMap);
	}

	/**
	 * 删除银行卡
	 * @return
	 */
	@RequestMapping(value="deleteSave",produces="application/json")
	@ResponseBody
	public HtmlJsonReBean deleteSave(HttpServletRequest request, Integer userbankId){
		if (userbankId == null){
			logger.error(CODE + ".deleteSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		UserSession userSession = getUserSession(request);
		// Ownership check: the id must appear among this user's active cards, otherwise nothing is
		// sent. The card numbers here are masked, but only the ids are compared.
		List<UserbankDomain> userbankList = queryUserbank(userSession);
		boolean owned = false;
		if (userbankList != null) {
			for (UserbankDomain userbankDomain : userbankList) {
				if (userbankId.equals(userbankDomain.getUserbankId())) {
					owned = true;
					break;
				}
			}
		}
		if (!owned) {
			logger.error(CODE + ".deleteSave", "userbank not found");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userbank not found");
		}
		PostParamMap<String, Object> paramMap = new PostParamMap("cp.userbank.updateUserbankState");
		paramMap.putParam("userbankId", userbankId);
		// Moves the card from state 0 to -1, with oldDataState giving the state it is expected to
		// be in.
		paramMap.putParam("dataState", -1);
		paramMap.putParam("oldDataState", 0);
		boolean flag = htmlIBaseService.sendMesReState(paramMap);
		// The boolean from the state update becomes the success or failure of the JSON reply.
		return new HtmlJsonReBean(flag);
	}
	
	/**
	 * 查看银行卡json接口
	 */
	@ResponseBody
    @RequestMapping(value="bankInterface",produces="application/json")
	public JsonReBean bankInterface(HttpServletRequest request){
		Map<String, Object> map = new HashMap<>();
		UserSession userSession = getUserSession(request);
		// Same masked list as view, returned as JSON; it may be null.
		map.put("userbankList", queryUserbank(userSession));
		return new HtmlJsonReBean(map);
	}
	
	/**
	 * 添加银行卡json接口
	 */
	@ResponseBody
    @RequestMapping(value="addInterface",produces="application/json")
	public HtmlJsonReBean addInterface(HttpServletRequest request){
		Map<String, Object> map = new HashMap<>();
		UserSession userSession = getUserSession(request);
		map.put("bankList", queryBanklist(userSession));
		// Same data and masking as add, sent as JSON; this too needs a non-null session.
		map.put("userRelname", userSession.getUserRelname());
		MmMerber mmMerber = getMerberByCode(userSession.getUserPcode(),userSession.getTenantCode());
		if(mmMerber != null && StringUtils.isNotBlank(mmMerber.getMerberCoid())) {
			String userCoid=mmMerber.getMerberCoid();
			map.put("userCoid", userCoid.substring(0, 3)+"********"+ userCoid.substring(userCoid.length()-3, userCoid.length()));
		}
		return new HtmlJsonReBean(map);
	}
	
}
