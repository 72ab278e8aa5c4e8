/*
 * Serves the reserve-unit web pages and JSON endpoints under /web/est/reserveUnit. Page handlers
 * return template paths built from getFtlTempPath plus a fixed suffix; edit and view also put the
 * record as a JSON string into the model. Each JSON handler checks its required input, logs and
 * returns an error bean when input is missing, and otherwise names a remote operation in a
 * PostParamMap, adds the parameters and passes it to htmlIBaseService.
 */
package com.talvibex.laser.html.reserveUnit.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.reserveUnit.bean.ReserveUnitBean;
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
@RequestMapping("/web/est/reserveUnit")
public class ReserveUnitCon extends SpringmvcController{
	/**
	 * Prefix for log keys; each handler appends its own method name, e.g.
	 * est.reserveUnit.con.delSave.
	 */
	private static String CODE="est.reserveUnit.con";

	@Override
	protected String getContext() {
		return "reserveUnit";
	}
	
	@RequestMapping("add")
	public String add(HttpServletRequest request){
		return getFtlTempPath(request)+"add";
	}
	
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(ReserveUnitBean reserveUnitBean){
		if(null==reserveUnitBean){
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String,Object> pmap =new PostParamMap<String,Object>("est.estate.saveReserveUnit");
		pmap.putParamToJson("estReserveUnitDomain", reserveUnitBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String reserveUnitId, ModelMap modelMap){
		modelMap.put("reserveUnitReBean", getReserveUnit(reserveUnitId));
		return getFtlTempPath(request)+"edit";
	}
	
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, ReserveUnitBean reserveUnitBean){
		if(null==reserveUnitBean){
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String,Object> pmap =new PostParamMap<String,Object>("est.estate.updateReserveUnit");
		pmap.putParamToJson("estReserveUnitDomain", reserveUnitBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("delSave.json")
	@ResponseBody
	public  HtmlJsonReBean delSave(HttpServletRequest request, String reserveUnitId){
		if(StringUtils.isBlank(reserveUnitId)){
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String,Object> pmap =new PostParamMap<String,Object>("est.estate.deleteReserveUnit");
		pmap.putParam("reserveUnitId", reserveUnitId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean   startSave(HttpServletRequest request, String reserveUnitId, String dataState, String oldDataState){
		if(StringUtils.isBlank(reserveUnitId) ||StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		PostParamMap<String,Object> pmap =new PostParamMap<String,Object>("est.estate.updateReserveUnitState");
		pmap.putParam("reserveUnitId", Integer.valueOf(reserveUnitId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	
	@RequestMapping("view")
	public String view(HttpServletRequest request, String reserveUnitId, ModelMap modelMap){
		modelMap.put("reserveUnitReBean", getReserveUnit(reserveUnitId));
		return getFtlTempPath(request)+"view";
	}
	
	/**
	 * Falls back to "{}" and only logs when the id is blank, so edit and view still render;
	 * otherwise it returns whatever JSON string the remote getReserveUnit call returns.
	 */
	private String getReserveUnit(String reserveUnitId){
		String rs="{}";
		if(StringUtils.isBlank(reserveUnitId)){
			logger.error(CODE+".getReserveUnit", "reserveUnitId is null");
		}else{
			//发送远程请求
			PostParamMap<String,Object> pmap =new PostParamMap<String,Object>("est.estate.getReserveUnit");
			pmap.putParam("reserveUnitId", reserveUnitId);
			rs=htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	

	@RequestMapping("list")
	public String list(HttpServletRequest request){
		return getFtlTempPath(request)+"list";
	}
	
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request){
		PostParamMap<String,Object> pmap =new PostParamMap<String,Object>("est.estate.queryReserveUnitPage");
		Map<String,Object> param=HtmlUtil.tranMap(request.getParameterMap());
		if(param!=null){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap,new SupQueryResult());
		
	}
	
	
}
