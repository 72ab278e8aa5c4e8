/*
 * Serves the Spring MVC endpoints under /web/cms/mmodel with the same shape as HtmltagCon. Pages
 * resolve to getFtlTempPath(request) plus a suffix, and each .json action checks its input, fills
 * a PostParamMap with a cms.mmodel operation code and returns the htmlIBaseService reply as the
 * response body. Unlike HtmltagCon, the edit and view pages put the record into the model as a
 * JSON string from getMmodel, which falls back to an empty object when no id is given.
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.portal.bean.MmodelBean;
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
 * 应用模版关系表
 *
 */
@Controller
@RequestMapping("/web/cms/mmodel")
public class MmodelCon extends SpringmvcController{
	/**
	 * Prefix for log entries, joined with the method name, such as .delSave.
	 */
	private static String CODE = "cms.mmodel.con";

	@Override
	protected String getContext() {
		return "mmodel";
	}
	
   	@RequestMapping(value = "add")
   	public String add(HttpServletRequest request) {
        return getFtlTempPath(request)+"add";
    }
	
   	@RequestMapping(value="addSave.json")
   	@ResponseBody
   	public HtmlJsonReBean addSave(MmodelBean mmodelBean) {
        if (null == mmodelBean) {
            logger.error(CODE+".addSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

    	PostParamMap<String, Object>  pmap = new PostParamMap("cms.mmodel.saveMmodel");
   		pmap.putParamToJson("cmsMmodelDomain", mmodelBean);
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	
   	@RequestMapping(value="edit")
   	public String edit(HttpServletRequest request,String mmodelId,ModelMap modelMap) {
   		// mmodelReBean is a string here: either the service's JSON reply or {} for a blank id.
   		modelMap.put("mmodelReBean", getMmodel(mmodelId));
        return getFtlTempPath(request)+"edit";
    }
   	
   	@RequestMapping(value="editSave.json")
   	@ResponseBody
   	public HtmlJsonReBean editSave(HttpServletRequest request,MmodelBean mmodelBean) {
        if (null == mmodelBean) {
            logger.error(CODE+".editSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        
    	PostParamMap<String, Object>  pmap = new PostParamMap("cms.mmodel.updateMmodel");
   		pmap.putParamToJson("cmsMmodelDomain", mmodelBean);
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	@RequestMapping(value="delSave.json")
   	@ResponseBody
   	public HtmlJsonReBean delSave(HttpServletRequest request,String mmodelId) {
        // A blank id returns an error bean before any service call; a non-blank id is forwarded as
        // text.
        if (StringUtils.isBlank(mmodelId)) {
            logger.error(CODE+".delSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.mmodel.deleteMmodel");
		pmap.putParam("mmodelId", mmodelId);

		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
   	@RequestMapping(value="stateSave.json")
   	@ResponseBody
   	public HtmlJsonReBean startSave(HttpServletRequest request,String mmodelId,String dataState,String oldDataState) {
        // All three must be non-blank; each is then parsed with Integer.valueOf, so a value like
        // 7x throws NumberFormatException rather than returning an error bean, while 5, 1 and 0
        // are sent as integers.
        if (StringUtils.isBlank(mmodelId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)) {
            logger.error(CODE+".startSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.mmodel.updateMmodelState");
		pmap.putParam("mmodelId", Integer.valueOf(mmodelId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
   	}
   	
	
	@RequestMapping(value="view")
   	public String view(HttpServletRequest request,String mmodelId,ModelMap modelMap) {
   		modelMap.put("mmodelReBean", getMmodel(mmodelId));
        return getFtlTempPath(request)+"view";
    }

	
	/**
	 * Starts from {}, which is returned with a logged error for a blank id; otherwise the raw JSON
	 * text of the cms.mmodel.getMmodel reply replaces it.
	 */
	private String getMmodel(String mmodelId) {
       String rs= "{}";
       if (StringUtils.isBlank(mmodelId)) {
           logger.error(CODE+".getMmodel","mmodelId is null");
       }else {
    	   PostParamMap<String, Object>  pmap = new PostParamMap("cms.mmodel.getMmodel");
    	   pmap.putParam("mmodelId", mmodelId);
    	   rs=htmlIBaseService.sendMesReJson(pmap);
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
		PostParamMap<String, Object>  pmap = new PostParamMap("cms.mmodel.queryMmodelPage");
		// The request parameters become the query map, with order and fuzzy forced to true; if
		// tranMap returns null, null is sent under map without those flags.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null!=param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// The paged query goes out with a new SupQueryResult, and the service's reply becomes the
		// response body.
		return htmlIBaseService.senBySupRq(pmap,new SupQueryResult());
	}

}
