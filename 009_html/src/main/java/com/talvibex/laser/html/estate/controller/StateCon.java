/*
 * Spring MVC controller under /web/est/state that serves page templates for state records and
 * forwards their create, update, delete, status-change, single-fetch and paged-query requests to a
 * backend service, each request named by an operation code in a PostParamMap. Each JSON endpoint
 * checks its input first; missing input is logged and answered with an error bean, otherwise the
 * service's reply is returned as is. The edit and view pages share getState, so both receive a
 * JSON string even without an id. sysSaveStatus is not request-mapped: it looks up a report
 * through a ReportCon built on the same service, then saves a state entry built from that report.
 * The one-argument constructor sets the inherited service field so the class also works when
 * created with new.
 */
package com.talvibex.laser.html.estate.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.StateBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/est/state")
public class StateCon  extends SpringmvcController {
	/**
	 * Prefix for log messages, joined with the method name, e.g. "est.state.con.addSave".
	 */
	private static String CODE="est.state.con";
	@Override
	protected String getContext() {
		return "state";
	}
	
	
	/**
	 * 添加
	 * @param request
	 * @return 
	 */
	@RequestMapping(value="add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request)+"add";
	}
	@RequestMapping(value="addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(StateBean stateBean) {
		// A null bean is answered with an error bean whose message is "null", and the service is
		// not called.
		if(stateBean==null){
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The bean goes out as JSON under "estStateDomain" with code est.estate.saveState, the
		// same code and key sysSaveStatus uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveState");
		pmap.putParamToJson("estStateDomain", stateBean);

		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 编辑
	 * @param request
	 * @param stateId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String stateId,ModelMap modelMap) {
		// getState returns "{}" for a blank id, so the template always gets a JSON string under
		// "stateReBean".
		modelMap.put("stateReBean", getState(stateId));
		return getFtlTempPath(request)+"edit";
	}
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,StateBean stateBean) {
		if(stateBean==null){
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateState");
		pmap.putParamToJson("estStateDomain", stateBean);

		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 删除
	 * @param request
	 * @param stateId
	 * @return
	 */
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String stateId) {
		// A blank id returns the error bean before any delete request is built.
		if(StringUtils.isBlank(stateId)){
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.deleteState");
		// The id is sent as the raw string here, whereas startSave converts it to Integer.
		pmap.putParam("stateId", stateId);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String stateId,String dataState,String oldDataState) {
		// All three values are required; a blank one in any position stops the status change.
		if(StringUtils.isBlank(stateId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateStateState");
		// Non-numeric text such as "1a" makes Integer.valueOf throw NumberFormatException here,
		// before anything is sent.
		pmap.putParam("stateId",Integer.valueOf(stateId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 查看
	 * @param request
	 * @param stateId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String stateId,ModelMap modelMap) {
		modelMap.put("stateReBean", getState(stateId));
		return getFtlTempPath(request)+"view";
	}
	private String getState(String stateId) {
		// Starts as an empty JSON object and is replaced only when an id is given.
		String rs="{}";//默认对象
		if(StringUtils.isBlank(stateId)){
			logger.error(CODE+".getState", "stateId is null");
		}else {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getState");
			pmap.putParam("stateId", stateId);
			rs= htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	
	

	
	@RequestMapping(value="list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request)+"list";
	}
	
	@RequestMapping(value="listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryStatePage");
		// Request parameters become a map; if tranMap returns null, the null is sent and the two
		// flags are not added.
		Map<String ,Object>	param= HtmlUtil.tranMap(request.getParameterMap());
		if(param!=null){
			// Every list query is sent with both "order" and "fuzzy" set to true.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// The SupQueryResult instance is passed as the result holder for the paged reply.
		return htmlIBaseService.senBySupRq(pmap,new SupQueryResult<Map<String,Object>>());
	}

	
	/**
	 * Called from code, not by request; returns silently when no report matches reportCode within
	 * projectCode (looked up with dataState 1).
	 */
	public void sysSaveStatus(String reportCode,String projectCode,String content,String userCode,String userName,String tenantCode) {
		
		ReportReBean reportReBean = getReportByCode("reportCode",reportCode,projectCode);
		if(reportReBean==null){
			return;
		}
		StateBean stateBean = new StateBean();
		// Project and member codes come from the found report, not from the projectCode argument.
		stateBean.setProjectCode(reportReBean.getProjectCode());
		stateBean.setMemberCode(reportReBean.getMemberCode());
		stateBean.setStateContent(content);
		stateBean.setUserCode(userCode);
		stateBean.setUserName(userName);
		// Entries saved through this path get the fixed state type 1; addSave leaves the type as
		// posted.
		stateBean.setStateType(1);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveState");
		stateBean.setTenantCode(tenantCode);
		pmap.putParamToJson("estStateDomain", stateBean);

		// The service reply is discarded, so the caller cannot tell whether the save worked.
		htmlIBaseService.sendMesReBean(pmap);
	}
	public StateCon(){};
	public StateCon(HtmlIBaseService htmlIBaseService){
		super.htmlIBaseService = htmlIBaseService;
	};
	public ReportReBean getReportByCode(String columnName,Object obj,String projectCode){
		// Fixes dataState to 1 for the lookup.
		return getReportByCode(columnName,obj,projectCode,1);
	}
	private ReportReBean getReportByCode(String columnName,Object obj,String projectCode,Integer dataState){

		// A new ReportCon is made per call, sharing this controller's service.
		ReportCon reportCon = new ReportCon(htmlIBaseService);
		return reportCon.getReportByCode(columnName,obj,projectCode,dataState);
	}
}
