/*
 * Spring MVC controller for intention records under /web/est/intention. Page handlers return view
 * names from getFtlTempPath(request) plus a suffix; edit and view put the record's JSON text,
 * fetched by getIntention, into the model as intentionReBean. The .json handlers validate their
 * input, wrap it in a PostParamMap keyed by an est.estate intention operation, and return the
 * htmlIBaseService reply unchanged. The only shared state is the constant log prefix CODE.
 */
package com.talvibex.laser.html.estate.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.IntentionBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 意向 Controller
 * 
 */
@Controller
@RequestMapping("/web/est/intention")
public class IntentionCon extends SpringmvcController {

	/**
	 * Log prefix; handlers append their name, e.g. "est.intention.con.delSave".
	 */
	private static String CODE = "est.intention.con";

	@Override
	protected String getContext() {
		return "intention";
	}

	/**
	 * 新增
	 */
	@RequestMapping(value = "add")
	public String add(HttpServletRequest request) {
		// Returns only the view name; no data is placed in the model.
		return getFtlTempPath(request) + "add";
	}

	/**
	 * 新增保存
	 */
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(IntentionBean intentionBean) {
		// A null bean skips the service call and returns an ERRORCODE bean with message "null"; a
		// non-null bean is forwarded without checking its fields.
		if (intentionBean == null) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// The bean is serialized as JSON under estIntentionDomain, the key editSave also uses, so
		// both operations receive the same payload shape.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveIntention");
		pmap.putParamToJson("estIntentionDomain", intentionBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改
	 */
	@RequestMapping(value = "edit")
	public String edit(HttpServletRequest request, String intentionId, ModelMap modelMap) {
		// A blank intentionId puts "{}" in the model, so the page renders without a record instead
		// of failing.
		modelMap.put("intentionReBean", getIntention(intentionId));
		return getFtlTempPath(request) + "edit";
	}

	/**
	 * 修改保存
	 */
	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, IntentionBean intentionBean) {
		if (intentionBean == null) {
			logger.error(CODE + ".editSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// Differs from addSave only in the operation code named here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateIntention");
		pmap.putParamToJson("estIntentionDomain", intentionBean);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除保存
	 */
	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String intentionId) {
		// Null, empty and whitespace-only ids are rejected before anything is sent.
		if (StringUtils.isBlank(intentionId)) {
			logger.error(CODE + ".delSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.deleteIntention");
		// The id travels as a string here, while startSave converts it to Integer.
		pmap.putParam("intentionId", intentionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 修改状态
	 */
	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String intentionId, String dataState, String oldDataState) {
		// Each of the three values must be non-blank; any missing one produces the same error
		// bean.
		if (StringUtils.isBlank(intentionId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateIntentionState");
		// Non-numeric text such as "abc" makes Integer.valueOf throw NumberFormatException, which
		// is not caught, so the request fails with that exception instead of returning an error
		// bean.
		pmap.putParam("intentionId", Integer.valueOf(intentionId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查看
	 */
	@RequestMapping(value = "view")
	public String view(HttpServletRequest request, String intentionId, ModelMap modelMap) {
		modelMap.put("intentionReBean", getIntention(intentionId));
		return getFtlTempPath(request) + "view";
	}

	/**
	 * Yields the service's JSON text for the id, or "{}" when the id is blank, after logging the
	 * blank case.
	 */
	private String getIntention(String intentionId) {
		String rs = "{}";
		if (StringUtils.isBlank(intentionId)) {
			logger.error(CODE + ".getIntention","intentionId is null");
		} else {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getIntention");
			pmap.putParam("intentionId", intentionId);
			rs = htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}

	/**
	 * 列表
	 */
	@RequestMapping(value = "list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}

	/**
	 * 列表查询
	 * 
	 * @param request
	 */
	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryIntentionPage");
		// Request parameters are copied into a map; if tranMap returns null, the flags are skipped
		// and null is sent under "map".
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (param != null) {
			// The order and fuzzy flags are forced to true for every query, replacing any
			// same-named request parameters.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// The SupQueryResult typed to IntentionBean shapes the paged reply, which is returned as
		// the JSON body.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<IntentionBean>());
	}
}
