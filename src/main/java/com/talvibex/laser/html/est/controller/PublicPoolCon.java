/*
 * Handles the public pool pages and JSON actions under /web/est/public-pool by turning each
 * request into a named remote call: its parameters go into a PostParamMap, and htmlIBaseService
 * sends it and returns a result bean, a JSON string or a paged query result. Page handlers return
 * a template path from getFtlTempPath plus a suffix, and edit and view first load the record JSON
 * through getPublicPool. The assigning-object query maps the logged-in user's role to a next-level
 * role with getNextClassRoleCode, and for some pool types it sends an automatic init call before
 * querying. adminAssigningMember checks the target user, then sends one assignment per report code
 * through assigningMember, which reads the report before assigning.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.PublicPoolBean;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.est.config.handler.RestError;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/est/public-pool")
public class PublicPoolCon extends SpringmvcController {
    /**
     * Prefix for log keys, so errors read like est.publicPool.con.addSave.
     */
    private static String CODE = "est.publicPool.con";

    protected String getContext(){
		return "publicPool";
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
	public HtmlJsonReBean addSave(PublicPoolBean publicPoolBean) {
		// A missing bean is logged and answered with an error bean whose message is the literal
		// text null, and no remote call is made.
		if(null == publicPoolBean){
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		} 
		
		// The whole bean goes into the request under estPublicPoolDomain via putParamToJson;
		// editSave uses the same key with the update call name.
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.savePublicPool");
        pmap.putParamToJson("estPublicPoolDomain", publicPoolBean);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 编辑
	 * @return
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String publicPoolId, ModelMap modelMap){
		// The model gets the raw JSON string, or {} when the id is blank, so the template must
		// cope with an empty object.
		modelMap.put("publicPoolReBean", getPublicPool(publicPoolId));
        return getFtlTempPath(request)+"edit";
	}
	
	/**
	 * 编辑保存
	 * @return
	 */
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, PublicPoolBean publicPoolBean){
		if(null == publicPoolBean){
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		} 
		
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.updatePublicPool");
        pmap.putParamToJson("estPublicPoolDomain", publicPoolBean);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 删除
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String publicPoolId){
		// A blank or whitespace-only id stops here; a valid id is sent as the string it arrived
		// as.
		if(StringUtils.isBlank(publicPoolId)){
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.deletePublicPool");
        pmap.putParam("publicPoolId", publicPoolId);
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 保存启用/禁用
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String publicPoolId, String dataState, String oldDataState){
		// All three values are required; after this check Integer.valueOf parses them, so a
		// non-numeric value such as abc raises NumberFormatException, which is not caught here.
		if(StringUtils.isBlank(publicPoolId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.updatePublicPoolState");
        // Unlike delSave, this call sends the id as an Integer, together with the new and old
        // states.
        pmap.putParam("publicPoolId", Integer.valueOf(publicPoolId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 查看
	 * @return
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String publicPoolId, ModelMap modelMap){
		modelMap.put("publicPoolReBean", getPublicPool(publicPoolId));
        return getFtlTempPath(request)+"view";
	}
	
	/**
	 * 根据id获取信息
	 * @param publicPoolId
	 * @return
	 */
	private String getPublicPool(String publicPoolId){
		// {} is the fallback result, so a blank id still yields empty JSON object text and no
		// remote call is made.
		String rs = "{}";
		if(StringUtils.isBlank(publicPoolId)){
			logger.error(CODE + ".getPublicPool", "publicPoolId is null");
		}else{
			PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.getPublicPool");
	        pmap.putParam("publicPoolId", publicPoolId);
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
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.queryPublicPoolPage");
        // Request parameters become the query map; order and fuzzy are then set to true, replacing
        // any request values with those names.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null!=param){
        	param.put("order", true);
        	param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        // The paged result is returned as is, while the by-team and assigning queries below wrap
        // theirs in HtmlJsonReBean.
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Object>());
	}


	/**
	 * 根据部组查询
	 * @return
	 */
	@RequestMapping("by/team/list/query.json")
	@ResponseBody
	public Object getByTeamPublicPool(HttpServletRequest request) {
		// 从session中获取到用户信息
		String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.queryPublicPoolByOpPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// These filters are put last, so they override request parameters of the same name: the op
		// type is fixed at 2, otherPublicPool at true, and projectCode and tenantCode come from
		// the user and tenant rather than the client.
		param.put("projectCode", projectCode);
		param.put("publicPoolOpType", 2);
		param.put("otherPublicPool", true);
		param.put("tenantCode", getTenantCode(request));
		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Object>()));
	}


	/**
	 * 查询报备公池的分配对象
	 * @return
	 */
	@RequestMapping("assigning/object/list.json")
	@ResponseBody
	public Object assigningObjectList(HttpServletRequest request, @RequestParam String publicPoolCode, @RequestParam Integer publicPoolType){
		// 获取到登录项目
		String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
		UserSession userSession = getUserSession(request);
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.queryPublicPoolOpPage");
		// Starts from an empty map, so no request parameters other than publicPoolCode and
		// publicPoolType reach the query.
		Map<String, Object> param = new HashMap<>();
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// 按当前角色与公池类型取下一级角色作为分配对象
		String roleCode = userSession.getRoleCode();
		// For an unlisted role and type pair this is an empty string, and for a blank role or a
		// type of zero or less it is null; either value is still put as roleCode.
		String nextClassRoleCode = getNextClassRoleCode(roleCode, publicPoolType);
		param.put("roleCode", nextClassRoleCode);
		param.put("projectCode", projectCode);
		param.put("publicPoolCode", publicPoolCode);
		param.put("publicPoolType", publicPoolType);
		param.put("tenantCode", getTenantCode(request));
		pmap.putParamToJson("map", param);
		// Types 1 and 2, and any type of zero or less, first send the same map to the automatic
		// init call, whose reply is ignored; the page query is sent after that call returns.
		if(publicPoolType <= 2) {
			automaticInitPublicPoolOp(param);
		}
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Object>()));
	}
	
	/**
	 * automatic init PublicPoolOp
	 * @param param
	 */
	private void automaticInitPublicPoolOp(Map<String, Object> param) {
		PostParamMap<String, Object> postParamMap = new PostParamMap<>("est.estate.automaticInitPublicPoolOp");
		postParamMap.putParamToJson("map", param);
		htmlIBaseService.sendMesReJson(postParamMap);
	}
	
	/**
	 * 获取下一级角色编号
	 * @param roleCode
	 * @param publicPoolType
	 * @return
	 */
	private String getNextClassRoleCode(String roleCode, int publicPoolType) {
		// A blank role or a non-positive type yields null; any other unmatched pair falls through
		// to an empty string.
		if(StringUtils.isBlank(roleCode) || publicPoolType <=0) {
			return null;
		}
		String nextClassRoleCode = "";
		// Fixed mapping: in type 1, 0001008 goes to 0001007 and 0001007 to 0001002; in type 2,
		// 0001008 goes to 0001006 and 0001006 to 0001004. So role 0001007 with type 1 gives
		// 0001002, while role 0001006 with type 1 gives an empty string.
		if(publicPoolType == 1) {
			if("0001008".equals(roleCode)) {
				nextClassRoleCode = "0001007";
			}
			if("0001007".equals(roleCode)) {
				nextClassRoleCode = "0001002";
			}
		}
		if(publicPoolType == 2) {
			if("0001008".equals(roleCode)) {
				nextClassRoleCode = "0001006";
			}
			if("0001006".equals(roleCode)) {
				nextClassRoleCode = "0001004";
			}
		}
		return nextClassRoleCode;
	}

	/**
	 * 管理员分配给部组
	 * @param request
	 * @param userCode
	 * @param reportCode
	 * @return
	 */
	@RequestMapping("admin/bet/assigning.json")
	@ResponseBody
	public HtmlJsonReBean adminAssigningMember(HttpServletRequest request, String userCode, String reportCode) {
		// The lookup runs before the blank check, so it is sent even for a blank userCode; it
		// gives null for unknown users and for any user whose dataState is not 0.
		UserBean userBean = getUserByCode(userCode);
		if(StringUtils.isBlank(userCode) || StringUtils.isBlank(reportCode)) {
			logger.error(CODE + ".assigning", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param is null, userCode reportCode");
		}
		String tenantCode;
		// Only an active user whose role is none of 0001001, 0001003 or 0001005 may be assigned;
		// otherwise the reply is a RestError, returned as an HtmlJsonReBean.
		if (userBean != null && !userBean.getRoleCode().equals("0001001")  && !userBean.getRoleCode().equals("0001003") && !userBean.getRoleCode().equals("0001005")){
			HtmlJsonReBean htmlJsonReBean = null;
			tenantCode = getTenantCode(request);
			// Codes are assigned one by one in list order, and the first failure is returned at
			// once: for R1,R2,R3 with R2 failing, R1 has already been sent, R2's error is returned
			// and R3 is never sent.
			if(reportCode.contains(",")) {
				String[] repCodes = reportCode.split(",");
				for(String repCode : repCodes) {
					htmlJsonReBean = assigningMember(request, userCode, repCode, tenantCode);
					if(!htmlJsonReBean.isSuccess()) {
						return htmlJsonReBean;
					}
				}
			}else {
				htmlJsonReBean = assigningMember(request, userCode, reportCode, tenantCode);
			}
			// The bean stays null only when the loop never runs, as for a reportCode of a single
			// comma, which split turns into an empty array; a default bean is then returned.
			if(htmlJsonReBean != null) {
				return htmlJsonReBean;
			}else {
				return new HtmlJsonReBean();
			}
		} else {
			return new RestError("无法分配给经理以下级别人员");
		}
	}
	
	private HtmlJsonReBean assigningMember(HttpServletRequest request, String userCode, String reportCode, String tenantCode) {
		// The user is looked up again for each report code, even though the caller has already
		// checked it.
		UserBean user = getUserByCode(userCode);
		if(user == null) {
			return new HtmlJsonReBean("error", "用户不存在");
		}
		// The report is read first, by code and the request tenant; if it is null, an error bean
		// is returned and no assignment is sent.
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.getReportByCode");
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("reportCode", reportCode);
		parmMap.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", parmMap);
		// 报备信息表模型
		ReportReBean reportBean = (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);
		if(reportBean == null) {
			return new HtmlJsonReBean("error", "无报备信息");
		}
		pmap = new PostParamMap<>("est.estate.adminBetAssigningMember");
		Map<String, Object> param = new HashMap<>();
		param.put("userCode", userCode);
		param.put("reportCode", reportCode);
		// Project and tenant for the assignment come from the stored report, not from the request.
		param.put("projectCode", reportBean.getProjectCode());
		param.put("tenantCode", reportBean.getTenantCode());
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	private UserBean getUserByCode(String userCode) {
		PostParamMap<String, Object> params = new PostParamMap<>( "um.user.getUserByCode" );
		params.putParam( "userCode", userCode );
		UserBean userBean = ( UserBean ) htmlIBaseService.senReObject( params, UserBean.class );
		// Only a dataState equal to 0 counts as a usable user; any other state is treated like a
		// missing user.
		if (userBean != null && userBean.getDataState().equals(0)) {
			return userBean;
		} else {
			return null;
		}
	}
}
