/*
 * Spring MVC controller under /web/est/flowLink that serves page templates for flow-link records
 * and forwards their create, update, delete, status-change, single-fetch and paged-query requests
 * to a backend service, each named by an operation code in a PostParamMap. Each JSON endpoint
 * checks its input; missing input is logged and answered with an error bean, otherwise the
 * service's reply is returned unchanged. The edit and view pages share getFlowLink, which yields
 * "{}" when no id is given.
 */
package com.talvibex.laser.html.flowLink.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.flowLink.bean.FlowLinkBean;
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
@RequestMapping("/web/est/flowLink")
public class FlowLinkCon  extends SpringmvcController {
	/**
	 * Prefix for log messages, joined with the method name, e.g. "est.flowLink.con.delSave".
	 */
	private static String CODE="est.flowLink.con";
	@Override
	protected String getContext() {
		return "flowLink";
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
	public HtmlJsonReBean addSave(FlowLinkBean flowLinkBean) {
		// A null bean returns an error bean with message "null" and skips the service.
		if(flowLinkBean==null){
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The bean is sent as JSON under "estFlowLinkDomain"; editSave uses the same key with the
		// update code.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveFlowLink");
		pmap.putParamToJson("estFlowLinkDomain", flowLinkBean);

		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 编辑
	 * @param request
	 * @param flowLinkId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String flowLinkId,ModelMap modelMap) {
		// The template always gets a JSON string under "flowLinkReBean", "{}" when the id is
		// blank.
		modelMap.put("flowLinkReBean", getFlowLink(flowLinkId));
		return getFtlTempPath(request)+"edit";
	}
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,FlowLinkBean flowLinkBean) {
		if(flowLinkBean==null){
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateFlowLink");
		pmap.putParamToJson("estFlowLinkDomain", flowLinkBean);

		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 删除
	 * @param request
	 * @param flowLinkId
	 * @return
	 */
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String flowLinkId) {
		// A blank id returns the error bean before any delete request is built.
		if(StringUtils.isBlank(flowLinkId)){
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.deleteFlowLink");
		// The id is sent as the raw string, unlike startSave, which converts it to Integer.
		pmap.putParam("flowLinkId", flowLinkId);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String flowLinkId,String dataState,String oldDataState) {
		// All three values are required; any blank one stops the status change.
		if(StringUtils.isBlank(flowLinkId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateFlowLinkState");
		// Non-numeric input such as "x1" makes Integer.valueOf throw NumberFormatException before
		// the request is sent.
		pmap.putParam("flowLinkId",Integer.valueOf(flowLinkId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 查看
	 * @param request
	 * @param flowLinkId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String flowLinkId,ModelMap modelMap) {
		modelMap.put("flowLinkReBean", getFlowLink(flowLinkId));
		return getFtlTempPath(request)+"view";
	}
	private String getFlowLink(String flowLinkId) {
		// Default result; replaced only when an id is present.
		String rs="{}";//默认对象
		if(StringUtils.isBlank(flowLinkId)){
			logger.error(CODE+".getFlowLink", "flowLinkId is null");
		}else {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getFlowLink");
			pmap.putParam("flowLinkId", flowLinkId);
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
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFlowLinkPage");
		Map<String ,Object>	param= HtmlUtil.tranMap(request.getParameterMap());
		// If tranMap returns null, a null map is sent without the "order" and "fuzzy" flags.
		if(param!=null){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// The SupQueryResult instance is passed as the result holder for the paged reply.
		return htmlIBaseService.senBySupRq(pmap,new SupQueryResult<Map<String,Object>>());
	}



}
