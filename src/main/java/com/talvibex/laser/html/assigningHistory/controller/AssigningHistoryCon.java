/*
 * Spring MVC controller under /web/est/assigningHistory for creating, editing, deleting, changing
 * the state of, viewing and listing assigning-history records. Page methods only return a template
 * path, or first load one record as a JSON string into the model. Each .json method checks its
 * input and builds a PostParamMap naming an "est.estate.*" service. It sends the map through
 * htmlIBaseService and returns that service's reply bean to the browser. edit and view share
 * getAssigningHistory, so both show the same record data.
 */
package com.talvibex.laser.html.assigningHistory.controller;

import com.talvibex.laser.html.assigningHistory.bean.AssigningHistoryBean;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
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
@RequestMapping("/web/est/assigningHistory")
public class AssigningHistoryCon extends SpringmvcController {
	
	/**
	 * Prefix for the error-log tags written by each handler.
	 */
	private static String CODE = "est.assigningHistory.con";
	@Override
	protected String getContext() {
		return "assigningHistory";
	}

	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}
	
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(AssigningHistoryBean assigningHistoryBean) {
		// Guard that answers ERRORCODE with the message "null" instead of sending an empty save.
		if (null == assigningHistoryBean) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveAssigningHistory");
		// The whole bound bean is serialized to JSON under the key the save service reads.
		pmap.putParamToJson("estAssigningHistoryDomain", assigningHistoryBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String assigningHistoryId, ModelMap modelMap) {
		modelMap.put("assigningHistoryReBean", getAssigningHistory(assigningHistoryId));
		return getFtlTempPath(request) + "edit";
	}
	
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, AssigningHistoryBean assigningHistoryBean) {
		if (null == assigningHistoryBean) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateAssigningHistory");
		// Same payload key as addSave; only the service name differs.
		pmap.putParamToJson("estAssigningHistoryDomain", assigningHistoryBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String assigningHistoryId) {
		// A blank id is rejected before any remote call. The id is sent as a String here, while
		// stateSave converts it to Integer.
		if (StringUtils.isBlank(assigningHistoryId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.deleteAssigningHistory");
		pmap.putParam("assigningHistoryId", assigningHistoryId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String assigningHistoryId, String dataState, String oldDataState) {
		// All three values are required. Integer.valueOf below throws NumberFormatException for
		// non-numeric text such as "abc", and that exception leaves the handler uncaught.
		if (StringUtils.isBlank(assigningHistoryId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateAssigningHistoryState");
		// Both the new and the previous state go to the service as integers.
		pmap.putParam("assigningHistoryId", Integer.valueOf(assigningHistoryId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("view")
	public String view(HttpServletRequest request, String assigningHistoryId, ModelMap modelMap) {
		modelMap.put("assigningHistoryReBean", getAssigningHistory(assigningHistoryId));
		return getFtlTempPath(request) + "view";
	}
	
	private String getAssigningHistory(String assigningHistoryId) {
		// Default "{}" gives the template an empty object when the id is blank.
		String rs = "{}";
		if (StringUtils.isBlank(assigningHistoryId)) {
			this.logger.error(CODE + ".getAssigningHistory", "assigningHistoryId is null");
		} else {
			PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getAssigningHistory");
			pmap.putParam("assigningHistoryId", assigningHistoryId);
			rs = this.htmlIBaseService.sendMesReJson(pmap);
		}
			
		return rs;
	}
	
	@RequestMapping("list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}
	
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryAssigningHistoryPage");
		// Request parameters are turned into a plain map that becomes the query conditions.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			// Every list query is sent with ordering and fuzzy matching switched on. If tranMap
			// returns null, a null map is sent without these flags.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);

		// An empty SupQueryResult is passed in, and the reply is returned as-is to be written as
		// JSON.
		return this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}

}
