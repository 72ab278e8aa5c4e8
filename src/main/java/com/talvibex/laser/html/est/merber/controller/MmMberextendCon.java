/*
 * Handles Spring MVC JSON endpoints under /web/est/mberextend and forwards each member-extension
 * create, edit, fetch, delete and paged query to a backend service. Each handler checks its input,
 * builds a PostParamMap naming a backend operation such as mm.merber.saveMberextend, attaches a
 * bean or parameter map under a fixed key, and returns the service's reply. add, edit and update
 * stamp the tenant code taken from the request before sending. The housing-intention update reads
 * the stored record by merber code, copies only the order field onto it and sends that record
 * back.
 */
package com.talvibex.laser.html.est.merber.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/est/mberextend")
public class MmMberextendCon extends SpringmvcController {
	/**
	 * Prefix for log entries; each handler appends its own suffix, such as ".add" or ".edit".
	 */
	private static String CODE = "est.mberextend.con";

	@Override
	protected String getContext() {
		return "mberextend";
	}

	@RequestMapping(value = "println.json")
	@ResponseBody
	public HtmlJsonReBean println() {
		// Makes no backend call; it wraps a freshly constructed, unpopulated bean in a reply.
		return new HtmlJsonReBean(new MmMberextendBean());
	}

	@RequestMapping(value = "add.json")
	@ResponseBody
	public HtmlJsonReBean saveMberextend(HttpServletRequest request,
			@RequestBody @Validated MmMberextendBean mmMberextend, BindingResult result) {
		// Rejects a null body or any binding error before the backend is reached, replying with
		// the first field error's text.
		if (null == mmMberextend || result.hasErrors()) {
			logger.error(CODE + ".add", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,result.getFieldError().toString());
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mm.merber.saveMberextend");
		// Overwrites any tenant code the body carried with the one resolved from the request.
		mmMberextend.setTenantCode(getTenantCode(request));
		pmap.putParamToJson("mmMberextendDomain", mmMberextend);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "edit.json")
	@ResponseBody
	public HtmlJsonReBean edit(HttpServletRequest request,
			@RequestBody @Validated MmMberextendBean mmMberextend, BindingResult result) {
		// Unlike update.json, which sends to the same backend operation, edit also demands
		// mbextendId.
		if (null == mmMberextend || mmMberextend.getMbextendId() == null || result.hasErrors()) {
			logger.error(CODE + ".edit", "param is null");
			// a missing id leaves no field error behind
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
					null == result.getFieldError() ? "param is null" : result.getFieldError().toString());
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mm.merber.updateMberextend");
		mmMberextend.setTenantCode(getTenantCode(request));
		pmap.putParamToJson("mmMberextendDomain", mmMberextend);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "list/query.json")
	@ResponseBody
	public Object queryMberextendList(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mm.merber.queryMberextendPage");
		// Request parameters are converted to a map; the null check only guards the flag writes,
		// so a null map is still sent as "map".
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			// Both flags are forced to true and override any request parameters of the same name.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// Returns the raw query result unwrapped, typed as a list of beans, unlike most other
		// handlers here.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<List<MmMberextendBean>>());
	}
	
	@RequestMapping(value = "get.json")
	@ResponseBody
	private HtmlJsonReBean getMberextend(String mbextendId){
		String rs = "{}";
		// A blank id is rejected locally, so the backend never sees an empty lookup.
		if (StringUtils.isBlank(mbextendId)) {
			logger.error(CODE+".getMberextend","mbextendId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"mbextendId is null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMberextend");
		pmap.putParam("mbextendId", mbextendId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value = "delete.json")
	@ResponseBody
	public HtmlJsonReBean deleteMberextend(HttpServletRequest request,String mbextendId) {
		// Same blank check as get.json; the reply's message is the literal text "null".
		if (StringUtils.isBlank(mbextendId)) {
			logger.error(CODE+".delSave","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.deleteMberextend");
		pmap.putParam("mbextendId", mbextendId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "update.json")
	@ResponseBody
	public HtmlJsonReBean updateMberextend(HttpServletRequest request,
			@RequestBody @Validated MmMberextendBean mmMberextend, BindingResult result) {
		// Same flow as edit but without requiring mbextendId.
		if (null == mmMberextend || result.hasErrors()) {
			logger.error(CODE + ".updateMberextend", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,result.getFieldError().toString());
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mm.merber.updateMberextend");
		mmMberextend.setTenantCode(getTenantCode(request));
		pmap.putParamToJson("mmMberextendDomain", mmMberextend);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value = "get/housing/intention.json")
	@ResponseBody
	public HtmlJsonReBean getHouseIntention(HttpServletRequest request, String mbextendCode, String merberCode) {
		// At least one code is required; a request with only merberCode passes, one with neither
		// fails here.
		if (StringUtils.isBlank(mbextendCode) && StringUtils.isBlank(merberCode)) {
			logger.error(CODE + ".getMberextendByCode",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param is null, mbextendCode or merberCode not null ");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMberextendByCode");
		// Every other request parameter is forwarded as well, alongside the chosen code.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// When both codes are given, mbextendCode wins and merberCode is not added by this branch.
		if (!StringUtils.isBlank(mbextendCode)) {
			param.put("mbextendCode", mbextendCode);
		}else {
			param.put("merberCode", merberCode);
		}
		pmap.putParamToJson("map", param);
		// A null result means no record matched; the reply then carries code "error" and a fixed
		// not-found message.
		MmMberextendBean mberextendBean = htmlIBaseService.senReObject(pmap, MmMberextendBean.class);		
		if (mberextendBean == null) {
			return new HtmlJsonReBean("error","未查到客户信息");
		}
		return new HtmlJsonReBean(mberextendBean);
	}
	
	@RequestMapping(value = "housing/intention/update.json")
	@ResponseBody
	public HtmlJsonReBean updateHouseIntention(@RequestBody @Validated MmMberextendBean mmMberextend, BindingResult result) {
		if (null == mmMberextend || result.hasErrors()) {
			logger.error(CODE + ".updateHouseIntention", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,result.getFieldError().toString());
		}
		// Double-brace anonymous subclasses build the lookup inline; it filters by merberCode
		// alone, whatever else the body holds.
		MmMberextendBean mberextendBean = htmlIBaseService.senReObject(new PostParamMap<String, Object>("mm.merber.getMberextendByCode"){{putParamToJson("map",new HashMap<String,Object>(){{put("merberCode",mmMberextend.getMerberCode());}});}}, MmMberextendBean.class);
		if (mberextendBean == null) {
			logger.error(CODE + ".updateMerber", "mberextendBean not find");
			return new HtmlJsonReBean("error","客户扩展信息未查到");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMberextend");
		// Only the order field is taken from the request body; every other field, tenant code
		// included, keeps the stored value.
		mberextendBean.setMbextendOrder(mmMberextend.getMbextendOrder());
		pmap.putParamToJson("mmMberextendDomain", mberextendBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping(value = "bycode/query.json")
	@ResponseBody
	public HtmlJsonReBean getMberextendByCode(HttpServletRequest request, String mbextendCode, String merberCode) {
		if (StringUtils.isBlank(mbextendCode) && StringUtils.isBlank(merberCode)) {
			logger.error(CODE + ".getMberextendByCode",
					"param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param is null, mbextendCode or merberCode not null ");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMberextendByCode");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (!StringUtils.isBlank(mbextendCode)) {
			param.put("mbextendCode", mbextendCode);
		}else {
			param.put("merberCode", merberCode);
		}
		pmap.putParamToJson("map", param);
		// Same lookup as get/housing/intention.json, but the query result is wrapped whole with no
		// not-found check.
		return new HtmlJsonReBean(
				htmlIBaseService.senBySupRq(pmap, new SupQueryResult<List<MmMberextendBean>>()));
	}
}
