/*
 * Serves the role pages under /web/up/role and forwards role create, update, delete, state-change,
 * fetch and list requests to a backend service as named messages. Each JSON handler builds a
 * PostParamMap for one service code, fills it from request parameters or a bound RoleBean, and
 * returns the service's reply unchanged. The edit and view pages share getRole, which puts the
 * role's JSON into the model before the template path from getFtlTempPath is returned.
 */
package com.talvibex.laser.html.role.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.role.bean.RoleBean;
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
@RequestMapping("/web/up/role")
public class RoleCon extends SpringmvcController{
	
	/**
	 * Prefix for log tags; each handler appends its own method name, e.g. "up.role.con.addSave".
	 */
	private static String CODE="up.role.con";
	
	@Override
	protected String getContext() {
		return "role";
	}
	
	@RequestMapping(value="add")
	public String add(HttpServletRequest request){
		return getFtlTempPath(request)+"add";
	}
	
	@RequestMapping(value="addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(RoleBean roleBean){
		// A null bean is answered with ERRORCODE and the message "null", and no service call is
		// made.
		if(null == roleBean){
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("up.permis.saveRole");
		// The whole bean goes in as JSON under the key upRoleDomainBean; editSave sends the same
		// key to the update code.
		pmap.putParamToJson("upRoleDomainBean", roleBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String roleId,ModelMap modelMap){
		modelMap.put("roleReBean",getRole(roleId));
		return getFtlTempPath(request)+"edit";
	}
	
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,RoleBean roleBean){
		if(null == roleBean){
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("up.permis.updateRole");
		pmap.putParamToJson("upRoleDomainBean", roleBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String roleId){
		// Blank or null ids stop here, so the delete message always carries a non-empty roleId.
		if(StringUtils.isBlank(roleId)){
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("up.permis.deleteRole");
		pmap.putParam("roleId", roleId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String roleId,String dataState,String oldDataState){
		// All three values must be non-blank, because each is parsed to an Integer below.
		if(StringUtils.isBlank(roleId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("up.permis.updateRoleState");
		// Integer.valueOf throws NumberFormatException on non-numeric text such as "a"; only blank
		// values are screened out above.
		pmap.putParam("roleId", Integer.valueOf(roleId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String roleId,ModelMap modelMap){
		modelMap.put("roleReBean",getRole(roleId));
		return getFtlTempPath(request)+"view";
	}
	
	/**
	 * Returns the role as a JSON string; a blank id is logged and yields "{}", so the template
	 * still gets an object.
	 */
	private String getRole(String roleId){
		String rs="{}";
		if(StringUtils.isBlank(roleId)){
			logger.error(CODE+".getRole", "roleId is null");
		}else{
			PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("up.permis.getRole");
			pmap.putParam("roleId", roleId);
			rs=htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	@RequestMapping(value="list")
	public String list(HttpServletRequest request){
		return getFtlTempPath(request)+"list";
	}
	
	@RequestMapping(value="listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request){
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("up.permis.queryUpRoleList");
		// The request's parameter map is converted so that extra keys can be added to it.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null != param){
			// Every list query is sent with order and fuzzy set to true; if tranMap returns null,
			// no flags are added.
			param.put("order",true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// The reply is shaped through SupQueryResult typed to RoleBean.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<RoleBean>());
	}
}
