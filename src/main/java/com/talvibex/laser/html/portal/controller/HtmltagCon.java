/*
 * Serves the Spring MVC endpoints under /web/cms/htmltag. Page actions return a template path
 * built from the inherited getFtlTempPath(request) plus a fixed suffix. Each .json action checks
 * its input, packs it into a PostParamMap named by a remote operation code and returns whatever
 * htmlIBaseService sends back as the response body. The edit and view pages share getHtmltag to
 * load one record into the model under htmltagReBean. The logger and htmlIBaseService come from
 * SpringmvcController.
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.portal.bean.HtmltagBean;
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
 * 对象碎片表
 *
 */
@Controller
@RequestMapping("/web/cms/htmltag")
public class HtmltagCon extends SpringmvcController{
	/**
	 * Log prefix; each error appends the method name, giving for example cms.htmltag.con.addSave.
	 */
	private static String CODE = "cms.htmltag.con";

	
	@Override
	protected String getContext() {
		return "htmltag";
	}
	
   	@RequestMapping(value = "add")
   	public String add(HttpServletRequest request) {
        return getFtlTempPath(request)+"add";
    }
	
   	/**
   	 * Spring binds request fields into htmltagBean, which is then sent as one JSON value under
   	 * cmsHtmltagDomain rather than as separate parameters.
   	 */
   	@RequestMapping(value="addSave.json")
   	@ResponseBody
   	public HtmlJsonReBean addSave(HtmltagBean htmltagBean) {
        if (null == htmltagBean) {
            logger.error(CODE+".addSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

    	PostParamMap<String, Object>  pmap = new PostParamMap("cms.htmltag.saveHtmltag");
   		pmap.putParamToJson("cmsHtmltagDomain", htmltagBean);
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	
   	@RequestMapping(value="edit")
   	public String edit(HttpServletRequest request,String htmltagId,ModelMap modelMap) {
   		// getHtmltag yields null for a blank id, so the model then holds null under htmltagReBean.
   		modelMap.put("htmltagReBean", getHtmltag(htmltagId));
        return getFtlTempPath(request)+"edit";
    }
   	
   	@RequestMapping(value="editSave.json")
   	@ResponseBody
   	public HtmlJsonReBean editSave(HttpServletRequest request,HtmltagBean htmltagBean) {
        if (null == htmltagBean) {
            logger.error(CODE+".editSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        
    	PostParamMap<String, Object>  pmap = new PostParamMap("cms.htmltag.updateHtmltag");
   		pmap.putParamToJson("cmsHtmltagDomain", htmltagBean);
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	@RequestMapping(value="delSave.json")
   	@ResponseBody
   	public HtmlJsonReBean delSave(HttpServletRequest request,String htmltagId) {
        // Ids that StringUtils.isBlank rejects return an error bean without calling the service;
        // the id is sent as a string, unlike stateSave.json, which converts it.
        if (StringUtils.isBlank(htmltagId)) {
            logger.error(CODE+".delSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.htmltag.deleteHtmltag");
		pmap.putParam("htmltagId", htmltagId);

		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	@RequestMapping(value="stateSave.json")
   	@ResponseBody
   	public HtmlJsonReBean startSave(HttpServletRequest request,String htmltagId,String dataState,String oldDataState) {
        // All three values are required, and the old state is sent along with the new one, for
        // example htmltagId 12, dataState 1, oldDataState 0.
        if (StringUtils.isBlank(htmltagId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)) {
            logger.error(CODE+".startSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.htmltag.updateHtmltagState");
		// Integer.valueOf throws NumberFormatException for text such as 1a, so a non-numeric value
		// ends the request with that exception instead of an error bean.
		pmap.putParam("htmltagId", Integer.valueOf(htmltagId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
	
	@RequestMapping(value="view")
   	public String view(HttpServletRequest request,String htmltagId,ModelMap modelMap) {
   		modelMap.put("htmltagReBean", getHtmltag(htmltagId));
        return getFtlTempPath(request)+"view";
    }

	
	/**
	 * Returns null and logs an error for a blank id; otherwise it asks the service for
	 * cms.htmltag.getHtmltag and returns the reply typed as HtmltagBean.
	 */
	private HtmltagBean getHtmltag(String htmltagId) {
       HtmltagBean rs= null;
       if (StringUtils.isBlank(htmltagId)) {
           logger.error(CODE+".getHtmltag","htmltagId is null");
       }else {
    	   PostParamMap<String, Object>  pmap = new PostParamMap("cms.htmltag.getHtmltag");
    	   pmap.putParam("htmltagId", htmltagId);
    	   rs=htmlIBaseService.sendMes(pmap, HtmltagBean.class);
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
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.htmltag.queryHtmltagPage");
		// tranMap turns the raw request parameter map into a Map of String to Object; order and
		// fuzzy are then set to true on every query, replacing any request parameters with those
		// names.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null!=param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// A fresh SupQueryResult is passed with the request, and the service's reply is returned
		// as the JSON body.
		return htmlIBaseService.senBySupRq(pmap,new SupQueryResult());
	}

}
