/*
 * Serves the pages and JSON actions for managing release entries under /web/cms/release. Page
 * handlers return a template path built from the request plus a view name. The edit and view pages
 * first load one record through the repository and put it in the model as a JSON string. The JSON
 * handlers check their inputs and pack them into a PostParamMap named after a remote operation,
 * then return what the shared service sends back. When input is missing, they log the problem and
 * return an error bean without making the call.
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.portal.bean.DoclistBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/** 
 * 发布管理
 * 
 */
@Controller
@RequestMapping("/web/cms/release")
public class ReleaseCon extends SpringmvcController {
	
	/**
	 * Prefix for log entries; each handler appends its own method name to it.
	 */
	private static String CODE = "cms.release.con";

	@Autowired
	private CmsRepository cmsRepository;

	@Override
	protected String getContext() {
		return "release";
	}
	
	/**
	 * 新增发布页
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}

	/**
	 * 新增保存发布页
	 * 
	 * @param DoclistBean
	 * @return
	 */
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(DoclistBean DoclistBean) {
		// Rejects a missing bean before any remote call and answers with the error code and the
		// text "null".
		if (null==DoclistBean) {
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The constructor argument names the remote operation. The bean is serialized under the
		// key cmsDoclistDomainBean, which is the same key editSave uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.saveDoclist");
		pmap.putParamToJson("cmsDoclistDomainBean", DoclistBean);
		return htmlIBaseService.sendMesReBean(pmap);
		
	}
	
	/**
	 * 编辑发布页
	 * 
	 * @param request
	 * @param doclistId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String doclistId, ModelMap modelMap) {
		// The template receives the record as a JSON string, or "{}" when no id was given.
		modelMap.put("doclistReBean", getDoclist(doclistId));
		return getFtlTempPath(request) + "edit";
	}

	/**
	 * 编辑保存发布页
	 * 
	 * @param request
	 * @param DoclistBean
	 * @return
	 */
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, DoclistBean DoclistBean) {
		if (null==DoclistBean) {
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
				
		// Same payload shape as addSave; only the named operation differs.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.updateDoclist");
		pmap.putParamToJson("cmsDoclistDomainBean", DoclistBean);
		return htmlIBaseService.sendMesReBean(pmap);
		
	}

	/**
	 * 删除发布页
	 * 
	 * @param request
	 * @param doclistId
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String doclistId) {
		// The id is sent as the raw string here, whereas stateSave and releaseSave convert it to
		// an Integer first.
		if (StringUtils.isBlank(doclistId)) {
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.deleteDoclist");
		pmap.putParam("doclistId", doclistId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 修改状态
	 * 
	 * @param request
	 * @param doclistId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String doclistId,String dataState,String oldDataState) {
		// All three values are required. For example, doclistId "12", dataState "2" and
		// oldDataState "1" are sent as the integers 12, 2 and 1.
		if (StringUtils.isBlank(doclistId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)) {
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.updateDoclistState");
		// Integer.valueOf throws NumberFormatException for non-numeric text such as "abc", so that
		// input ends in an exception instead of the error bean.
		pmap.putParam("doclistId", Integer.valueOf(doclistId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	/**
	 * 发布处理
	 * 
	 * @param request
	 * @param doclistId
	 * @param dataState
	 * @return
	 */
	@RequestMapping("releaseSave.json")
	@ResponseBody
	public HtmlJsonReBean releaseSave(HttpServletRequest request, String doclistId,String dataState) {
		if (StringUtils.isBlank(doclistId)||StringUtils.isBlank(dataState)) {
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Releasing sends the id and the target state, but no old state.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.updateReleaseDoclist");
		pmap.putParam("doclistId", Integer.valueOf(doclistId));
		pmap.putParam("userCode", "");
		pmap.putParam("dataState", Integer.valueOf(dataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 查看发布页
	 * 
	 * @param request
	 * @param doclistId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String doclistId, ModelMap modelMap) {
		// Loads the record the same way as edit, but stores it under the model key releaseReBean.
		modelMap.put("releaseReBean", getDoclist(doclistId));
		return getFtlTempPath(request) + "view";
	}

	/**
	 * 根据发布ID 查询单个发布页
	 * 
	 * @param doclistId
	 * @return
	 */
	private String getDoclist(String doclistId) {
		// Default value when the id is blank, so the caller always gets a JSON object string.
		String rs = "{}";
		if (StringUtils.isBlank(doclistId)) {
			logger.error(CODE+".getDoclist", "doclistId is null");
		} else {
			// Integer.parseInt throws NumberFormatException for a non-numeric id. Whatever the
			// repository returns is converted to JSON.
			rs = JsonUtil.buildNormalBinder().toJson(cmsRepository.getDoclistById(Integer.parseInt(doclistId)));
		}
		return rs;
	}
	

	/**
	 * 发布页列表展示
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}

	/**
	 * 获取发布页分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.queryDoclistPage");
		// Every request parameter is forwarded as it arrives, including any paging fields.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			// Ordering and fuzzy matching are switched on for every list query.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Sets the state filter to "1", replacing any dataState the client sent.
		param.put("dataState", "1");
		pmap.putParamToJson("map", param);
		// Unlike the other JSON handlers, this one passes a SupQueryResult to the service to shape
		// the reply.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}

	
}
