/*
 * Serves the public pool op pages and JSON actions under /web/est/publicPoolOp, turning each
 * request into a named est.estate call built in a PostParamMap and sent through htmlIBaseService.
 * Page handlers return a template path from getFtlTempPath plus add, edit, view or list, and edit
 * and view first load the record JSON via getPublicPoolOp. Save, delete and state actions reject
 * missing input with an error bean before any call, and listQuery forwards the request parameters
 * as a paged query.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.PublicPoolOpBean;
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
@RequestMapping("/web/est/publicPoolOp")
public class PublicPoolOpCon extends SpringmvcController {
    /**
     * Prefix for log keys, giving keys such as est.publicPoolOp.con.delSave.
     */
    private static String CODE = "est.publicPoolOp.con";

    protected String getContext(){
		return "publicPoolOp";
	}
    
    /**
	 * 添加
	 * @return
	 */
	@RequestMapping("add")
	public String add(HttpServletRequest request){
		return getFtlTempPath(request)+"add";
	}
	
    /**
	 * 保存添加
	 * @return
	 */
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(PublicPoolOpBean publicPoolOpBean) {
		// A null bean is logged and answered with an error bean that reads null; nothing is sent.
		if(null == publicPoolOpBean){
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		} 
		
		// The bean is sent whole under estPublicPoolOpDomain; editSave reuses that key with the
		// update call.
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.savePublicPoolOp");
        pmap.putParamToJson("estPublicPoolOpDomain", publicPoolOpBean);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 编辑
	 * @return
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String publicPoolOpId, ModelMap modelMap){
		// The model holds the raw JSON text, or {} for a blank id.
		modelMap.put("publicPoolOpReBean", getPublicPoolOp(publicPoolOpId));
        return getFtlTempPath(request)+"edit";
	}
	
	/**
	 * 编辑保存
	 * @return
	 */
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, PublicPoolOpBean publicPoolOpBean){
		if(null == publicPoolOpBean){
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		} 
		
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.updatePublicPoolOp");
        pmap.putParamToJson("estPublicPoolOpDomain", publicPoolOpBean);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 删除
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String publicPoolOpId){
		// Blank ids stop here; a valid id is sent unparsed, as a string.
		if(StringUtils.isBlank(publicPoolOpId)){
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.deletePublicPoolOp");
        pmap.putParam("publicPoolOpId", publicPoolOpId);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 保存启用/禁用
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String publicPoolOpId, String dataState, String oldDataState){
		// Each of the three values must be non-blank; they are then parsed with Integer.valueOf,
		// which throws NumberFormatException for text like 1a, and nothing here catches it.
		if(StringUtils.isBlank(publicPoolOpId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.updatePublicPoolOpState");
        // The id goes out as an Integer here, whereas delSave sends it as a string.
        pmap.putParam("publicPoolOpId", Integer.valueOf(publicPoolOpId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 查看
	 * @return
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String publicPoolOpId, ModelMap modelMap){
		modelMap.put("publicPoolOpReBean", getPublicPoolOp(publicPoolOpId));
        return getFtlTempPath(request)+"view";
	}
	
	/**
	 * 根据id获取信息
	 * @param publicPoolOpId
	 * @return
	 */
	private String getPublicPoolOp(String publicPoolOpId){
		// {} is what the page gets when the id is blank, and no remote call is made in that case.
		String rs = "{}";
		if(StringUtils.isBlank(publicPoolOpId)){
			logger.error(CODE + ".getPublicPoolOp", "publicPoolOpId is null");
		}else{
			PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.getPublicPoolOp");
	        pmap.putParam("publicPoolOpId", publicPoolOpId);
	        rs = htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	
	/**
	 * 列表
	 * @return
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request){
		return getFtlTempPath(request)+"list";
	}
	
	/**
	 * 列表查询
	 * @return
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.queryPublicPoolOpPage");
        // Request parameters form the query map, and order and fuzzy are forced to true over any
        // client values with those names.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null!=param){
        	param.put("order", true);
        	param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        // The paged query result is returned as is, not wrapped in an HtmlJsonReBean.
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Object>());
	}
}
