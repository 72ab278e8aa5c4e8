/*
 * Handles create, edit, delete, status change, detail and paged queries of state records under
 * /web/est/state. Each handler packs its input into a PostParamMap keyed by a service code such as
 * est.estate.saveState and sends it through htmlIBaseService. The static sysSaveState overloads
 * let other code record a state from a report code. They resolve the report through ReportCon,
 * then call saveState, which builds the StateBean itself. The paged list by report also resolves
 * the report first, so the member and project filters come from it.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.StateBean;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 描述：状态<br/>
 */
@Controller
@RequestMapping(value = "/web/est/state")
public class StateCon extends SpringmvcController {
	/**
	 * Prefix for the log keys below, joined with the method name, e.g. "est.state.con.addSave".
	 */
	private static String CODE = "est.state.con";

    @Override
    protected String getContext() {
    	// Context name handed to the base controller.
    	return "state";
    }
    
    
    /**
     * 描述:保存<br/>
     * @param request
     * @param stateBean
     * @param result
     * @return
     */
    @RequestMapping(value = "add.json")
    @ResponseBody
    public HtmlJsonReBean addSave(HttpServletRequest request, @RequestBody @Validated StateBean stateBean, BindingResult result) {
    	if (null == stateBean) {
    		logger.error(CODE + ".addSave", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// Only the first validation error's default message goes back to the caller, even when
    	// several fields fail.
    	if (null != result && result.hasErrors()) {
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getAllErrors().get(0).getDefaultMessage());
    	}
    	// Before saving, the member is looked up by memberCode and tenantCode; the map keys must
    	// match what the service mm.merber.getMerberByCode reads, including the spelling
    	// "merberCode".
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerberByCode");
		Map<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("merberCode", stateBean.getMemberCode());
		parmMap.put("tenantCode", stateBean.getTenantCode());
		pmap.putParamToJson("map", parmMap);
		MmMerberBean merberBean = (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
		// An unknown member stops the request here with an error, so nothing is saved.
		if(merberBean == null){
			return JsonResult.error("客户不存在");
		}
		pmap = new PostParamMap<String, Object>("est.estate.saveState");
		// The saved tenant is replaced with the member's own tenant, whatever tenantCode the
		// request carried.
		stateBean.setTenantCode(merberBean.getTenantCode());//使用客户的租户
    	pmap.putParamToJson("estStateDomain", stateBean);
    	return htmlIBaseService.sendMesReBean(pmap);
    }
    
	StateCon() { }
	/**
	 * Sets the service directly; getReportByCode builds ReportCon the same way, so lookups can run
	 * on an instance created by hand.
	 */
	public StateCon(HtmlIBaseService htmlIBaseService) {
		this.htmlIBaseService = htmlIBaseService;
	 }
    public static void sysSaveState(String reportCode, String projectCode, String content,
            String userCode, String userName, String tenantCode,HtmlIBaseService htmlIBaseService) {
    	// Delegates with a null dataState, which goes on to the report lookup.
    	sysSaveState(reportCode,projectCode,content,userCode,userName,tenantCode,null,htmlIBaseService);
    }
    public static void sysSaveState(String reportCode, String projectCode, String content,
									String userCode, String userName, String tenantCode, Integer dataState,HtmlIBaseService htmlIBaseService) {
    	// The report is found by its reportCode column. The projectCode and memberCode that get
    	// saved come from the report, not from the arguments.
    	ReportReBean reportReBean = getReportByCode("reportCode", reportCode,projectCode,dataState, htmlIBaseService, tenantCode);
    	if(reportReBean == null){//找不到报备，不产生状态
    		return;
    	}
    	// Passes a null stateType, so saveState stores type 1.
    	saveState(reportReBean.getProjectCode(),reportReBean.getMemberCode(), content, userCode, userName,null,tenantCode,htmlIBaseService);
    }
    public static void sysSaveState(String reportCode, String projectCode,String content,
            String userCode, String userName,Integer stateType,String tenantCode,HtmlIBaseService htmlIBaseService) {
    	// Same as the overload above, but keeps the caller's stateType and passes a null
    	// dataState.
    	sysSaveState(reportCode,projectCode,content,userCode,userName,stateType,tenantCode,null,htmlIBaseService);
    }
    public static void sysSaveState(String reportCode, String projectCode, String content,
									String userCode, String userName,Integer stateType,String tenantCode, Integer dataState,HtmlIBaseService htmlIBaseService) {
    	ReportReBean reportReBean = getReportByCode("reportCode", reportCode,projectCode, dataState, htmlIBaseService,tenantCode);
    	if(reportReBean == null){//找不到报备，不产生状态
    		return;
    	}
    	saveState(reportReBean.getProjectCode(),reportReBean.getMemberCode(), content, userCode, userName,stateType,tenantCode,htmlIBaseService);
    }
    /**
     * Builds a new StateBean from the arguments and sends it to est.estate.saveState. The reply
     * from sendMesReBean is not returned, so callers get no result or error from this path.
     */
    public static void saveState(String projectCode,String memberCode,  String content,
            String userCode, String userName,Integer stateType,String tenantCode,HtmlIBaseService htmlIBaseService) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveState");
    	StateBean stateBean = new StateBean();
        stateBean.setProjectCode(projectCode);
        stateBean.setMemberCode(memberCode);
        stateBean.setStateContent(content);
        stateBean.setUserCode(userCode);
        stateBean.setUserName(userName);
    	// A null stateType defaults to 1; any other value, zero included, is stored as given.
    	if(stateType==null){
        	stateBean.setStateType(1);//默认状态类型
    	}else{
    		stateBean.setStateType(stateType);
    	}
        stateBean.setTenantCode(tenantCode);
    	pmap.putParamToJson("estStateDomain", stateBean);
    	htmlIBaseService.sendMesReBean(pmap);
    }

	/**
	 * 通过项目中的编码取报备
	 * @param columnName
	 * @param obj
	 * @param projectCode
     * @param tenantCode
     * @return
     */
	private ReportReBean getReportByCode(String columnName, Object obj,String projectCode,String tenantCode) {
		// The instance variant always filters on dataState 1 and uses this controller's service.
		return getReportByCode(columnName,obj,projectCode, 1, htmlIBaseService,tenantCode);
	}
	/**
	 * 通过项目中的编码取报备
	 * @param columnName
	 * @param obj
	 * @param projectCode
	 * @param dataState
     * @param htmlIBaseService
     * @param tenantCode
     * @return
     */
	private static ReportReBean getReportByCode(String columnName, Object obj, String projectCode,Integer dataState, HtmlIBaseService htmlIBaseService, String tenantCode) {
		// A new ReportCon is created on each call with the caller's service, so the static helpers
		// need no Spring-managed instance.
		ReportCon reportCon = new ReportCon(htmlIBaseService);
		return reportCon.getReportByCode(columnName, obj, projectCode,dataState,tenantCode);
	}
	/**
     * 描述:修改<br/>
     * @param request
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String stateId, ModelMap modelMap) {
    	// Loads by stateId alone. getState returns an HtmlJsonReBean wrapper, so the template gets
    	// the wrapper under stateReBean, not a bare StateBean.
    	modelMap.put("stateReBean", getState(stateId,null,null));
        return getFtlTempPath(request) + "edit";
    }

    /**
     * 描述:修改保存<br/>
     * @param request
     * @param stateBean
     * @return
     */
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, StateBean stateBean) {
    	if (null == stateBean) {
    		logger.error(CODE + ".editSave", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	// The whole bean, id included, is sent to est.estate.updateState; no validation or member
    	// check runs here, unlike addSave.
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateState");
    	pmap.putParamToJson("estStateDomain", stateBean);
    	return htmlIBaseService.sendMesReBean(pmap);
    }
    
	/**
	 * 描述:删除
	 * 
	 * @param request
	 * @param stateId
	 * @return
	 */
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String stateId) {
    	// A blank or null stateId is rejected before any call is made.
    	if (StringUtils.isBlank(stateId)) {
    		logger.error(CODE + ".delSave", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.deleteState");
    	pmap.putParam("stateId", stateId);
    	return htmlIBaseService.sendMesReBean(pmap);
    }
    
	/**
	 * 描述:状态
	 * 
	 * @param request
	 * @param stateId
	 * @return
	 */
    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String stateId, String dataState, String oldDataState) {
    	// All three values are required. Each is then parsed with Integer.valueOf, so a
    	// non-numeric value such as "a" throws NumberFormatException instead of returning an error
    	// bean.
    	if (StringUtils.isBlank(stateId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
    		logger.error(CODE + ".startSave", "param is null");
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateStateState");
    	pmap.putParam("stateId", Integer.valueOf(stateId));
    	pmap.putParam("dataState", Integer.valueOf(dataState));
    	// The previous state travels with the new one so the service can compare them.
    	pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
    	return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述:明细<br/>
     * @param request
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String stateId, ModelMap modelMap) {
    	modelMap.put("stateReBean", getState(stateId,null,null));
        return getFtlTempPath(request) + "view";
    }
    /**
     * 描述:查询状态<br/>
     * @param stateId
     * @param memberCode
     * @param projectCode
     * @return
     */
    @RequestMapping(value = "get.json")
    @ResponseBody
    private Object getState(String stateId, String memberCode, String projectCode) {
		// When both keys are blank, this only logs; execution continues.
		if (StringUtils.isBlank(stateId) && StringUtils.isBlank(memberCode)) {
			logger.error(CODE + ".getState", "stateId or memberCode is null");
		}
    	PostParamMap<String, Object> pmap = null;
    	// Lookup by stateId uses est.estate.getState.
    	if(!StringUtils.isBlank(stateId)){
    		pmap = new PostParamMap<String, Object>("est.estate.getState");
        	pmap.putParam("stateId", stateId);
    	}
    	// If memberCode is also given, this branch replaces the stateId request, so the lookup
    	// goes by member and project. For example, stateId "5" with memberCode "M1" queries
    	// est.estate.getStateByCode.
    	if(!StringUtils.isBlank(memberCode)){
    		pmap = new PostParamMap<String, Object>("est.estate.getStateByCode");
    		Map<String, Object> parmMap = new HashMap<String, Object>();
    		parmMap.put("memberCode", memberCode);
    		parmMap.put("projectCode", projectCode);
        	pmap.putParamToJson("map", parmMap);
    	}
    	StateBean stateBean = (StateBean) htmlIBaseService.senReObject(pmap, StateBean.class);
    	// The result is wrapped whether or not a state was found.
    	return new HtmlJsonReBean(stateBean);
    }
    
    /**
	 * 查询状态列表
	 */
	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryStatePage");
		// Every request parameter is copied into the query map, then ordering and fuzzy matching
		// are switched on; if the map comes back null, the flags are skipped and null is sent.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	} 
	/**
	 * 按报备查询状态列表
	 */
	@RequestMapping(value = "list.json")
	@ResponseBody
	public Object listQueryByMember(HttpServletRequest request, @RequestParam(required = false) String memberCode, String reportCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryStatePage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null != param) {
			param.put("order", true);
		}
		// A reportCode is required. The memberCode parameter is not read; member and project are
		// taken from the report.
		if(StringUtils.isNotBlank(reportCode)){
			UserSession userSession = getUserSession(request);
			userSession.getRoleCode();
			//判断关联
			ReportReBean reportReBean = getReportByCode("reportCode", reportCode,null,null,htmlIBaseService,userSession.getTenantCode());
			if(reportReBean == null){
				return new HtmlJsonReBean("error","未找到报备信息");
			}
			String projectCode = reportReBean.getProjectCode();
			// These overwrite any memberCode or projectCode sent with the request, so the list
			// stays limited to that report's member and project.
			param.put("memberCode", reportReBean.getMemberCode());
			param.put("projectCode", projectCode);
		}else {
			logger.error(CODE + ".listQueryByMember", "memberCode or reportCode is null");
			return new HtmlJsonReBean("error","reportCode is null");
		}
		pmap.putParamToJson("map", param);
		// Unlike listQuery, the page result is wrapped in an HtmlJsonReBean.
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));
	} 
}
