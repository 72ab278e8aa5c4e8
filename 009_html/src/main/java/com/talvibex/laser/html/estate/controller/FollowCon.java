/*
 * Spring MVC controller for follow records under /web/est/follow, which renders pages and relays
 * JSON requests to a backend service. Page handlers (add, edit, view, list) return a view name
 * made from the base class's getFtlTempPath(request) plus a fixed suffix; edit and view first
 * fetch the record through getFollow and place its JSON text in the model as followReBean. The
 * .json handlers check their input, pack it into a PostParamMap named by an est.estate operation
 * code, and return whatever htmlIBaseService answers. Apart from the constant CODE the class keeps
 * no state, so handlers need no call order.
 */
package com.talvibex.laser.html.estate.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.estate.bean.FollowBean;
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
 * 跟进 Controller
 * 
 */
@Controller
@RequestMapping("/web/est/follow")
public class FollowCon extends SpringmvcController {

    /**
     * Prefix for log messages; each handler appends its own name, e.g. "est.follow.con" +
     * ".addSave" gives "est.follow.con.addSave".
     */
    private static String CODE = "est.follow.con";

    @Override
    protected String getContext() {
	   return "follow";
    }

    /**
     * 新增
     */
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
	   // Only builds the view name; nothing is loaded into the model, so the add page gets no
	   // record data.
	   return getFtlTempPath(request) + "add";
    }

    /**
     * 新增保存
     */
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(FollowBean followBean) {
	   // Guard: on a null bean the service is not called and the caller gets an ERRORCODE bean
	   // whose message is "null"; fields inside a non-null bean are not checked here.
	   if (followBean == null) {
		   logger.error(CODE + ".addSave", "param is null");
		  return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	   }

	   // The constructor argument names the backend operation; the whole bean is serialized as
	   // JSON under the key estFollowDomain, the same key editSave uses.
	   PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveFollow");
	   pmap.putParamToJson("estFollowDomain", followBean);
	   return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改
     */
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String followId, ModelMap modelMap) {
	   // If followId is blank, getFollow yields the literal "{}", so the edit page still renders,
	   // just with no record.
	   modelMap.put("followReBean", getFollow(followId));
	   return getFtlTempPath(request) + "edit";
    }

    /**
     * 修改保存
     */
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, FollowBean followBean) {
	   if (followBean == null) {
		       logger.error(CODE+".editSave",  "param is null");
		  return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	   }

	   // Same payload shape as addSave; only the operation code differs.
	   PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateFollow");
	   pmap.putParamToJson("estFollowDomain", followBean);

	   return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除保存
     */
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String followId) {
	   // isBlank rejects null, empty and whitespace-only ids before any request is sent.
	   if (StringUtils.isBlank(followId)) {
		   logger.error(CODE + ".delSave", "param is null");
		   return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	   }

	   PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.deleteFollow");
	   // Unlike startSave, the id is passed on as the raw string, not converted to Integer.
	   pmap.putParam("followId", followId);
	   return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 修改状态
     */
    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String followId, String dataState, String oldDataState) {
	   // All three values are required; a blank one in any position returns the same error bean
	   // without calling the service.
	   if (StringUtils.isBlank(followId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
		  logger.error(CODE + ".startSave", "param is null");
		  return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	   }

	   PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateFollowState");
    // Integer.valueOf throws NumberFormatException for non-numeric text such as "12a"; it is not
    // caught here, so such input ends the request with that exception rather than an error bean.
    pmap.putParam("followId", Integer.valueOf(followId));
    pmap.putParam("dataState", Integer.valueOf(dataState));
    pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
	   return htmlIBaseService.sendMesReBean(pmap);
    }
	/**
	 * 查看
	 */
	@RequestMapping(value = "view")
	public String view(HttpServletRequest request, String followId, ModelMap modelMap) {
		modelMap.put("followReBean", getFollow(followId));
		return getFtlTempPath(request) + "view";
	}

    /**
     * Returns the record as raw JSON text from sendMesReJson, or "{}" when followId is blank, so a
     * blank id still yields an empty JSON object for the template.
     */
    private String getFollow(String followId) {
    	String rs = "{}";
	   if (StringUtils.isBlank(followId)) {
		  logger.error(CODE + ".getFollow", "followId is null");
	   } else {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getFollow");
		pmap.putParam("followId", followId);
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
	   PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFollowPage");
	   // Copies the request parameters into a plain map; the null check below covers tranMap
	   // returning null, in which case null is stored under "map".
	   Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
	   if (param != null) {
		// The order and fuzzy flags are set to true on every list query, overwriting any request
		// parameters with those names.
		param.put("order", true);
		param.put("fuzzy", true);
	   }
	   pmap.putParamToJson("map", param);
	   // A fresh SupQueryResult typed to FollowBean tells the call how to shape the page result,
	   // which is returned unchanged as the JSON body.
	   return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<FollowBean>());
    }
}
