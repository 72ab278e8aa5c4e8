/*
 * Serves pages and JSON endpoints for the people linked to a reservation (预约单相关人). Page actions
 * return the template path from getFtlTempPath plus a view name, while JSON actions build a
 * PostParamMap naming an est.estate service and send it through htmlIBaseService. The paged list
 * endpoints and both static helpers use the same service, est.estate.queryReserveUnitMemberPage,
 * and differ only in the fixed filters they add. The static helpers take the service as an
 * argument so callers can use them without an instance, and they return null instead of an empty
 * list. The relationship dictionary is read through DdCacheCon.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.ReserveUnitMemberBean;
import com.talvibex.laser.html.est.bean.SfDdReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 预约单相关人
 * 
 */
@Controller
@RequestMapping("/web/est/reserve-unit-member")
public class ReserveUnitMemberCon extends SpringmvcController {

	/**
	 * Prefix for log keys, giving for example "est.reserveUnitMember.con.delSave".
	 */
	private static String CODE = "est.reserveUnitMember.con";

	@Override
	protected String getContext() {
		return "reserveUnitMember";
	}
	
	/**
	 * Returns only the template path; the form data is later posted to addSave.json.
	 */
	@RequestMapping("add")
	public String add(HttpServletRequest request){
		return getFtlTempPath(request) + "add";
	}
	
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(ReserveUnitMemberBean reserveUnitMemberBean){
		if (null == reserveUnitMemberBean){
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String, Object>("est.estate.saveReserveUnitMember");
		pmap.putParamToJson("estReserveUnitMemberDomain", reserveUnitMemberBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String reserveUnitMemberId, ModelMap modelMap){
		// The record goes into the model as a raw JSON string, not a bean; a blank id yields "{}".
		modelMap.put("reserveUnitMemberReBean", getReserveUnitMember(reserveUnitMemberId));
		return getFtlTempPath(request) + "edit";
	}

	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, ReserveUnitMemberBean reserveUnitMemberBean) {
		if (null == reserveUnitMemberBean){
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Update uses the same domain key as save, so the backend receives the same shape for
		// both.
		PostParamMap<String,Object> pmap = new PostParamMap<String, Object>("est.estate.updateReserveUnitMember");
		pmap.putParamToJson("estReserveUnitMemberDomain", reserveUnitMemberBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String reserveUnitMemberId) {
		// Only the id is checked; a blank id returns an error bean without calling the backend.
		if (StringUtils.isBlank(reserveUnitMemberId)){
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String, Object>("est.estate.deleteReserveUnitMember");
		pmap.putParam("reserveUnitMemberId", reserveUnitMemberId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String reserveUnitMemberId ,String dataState, String oldDataState) {
		// All three values are required and parsed with Integer.valueOf, so non-numeric text
		// throws NumberFormatException instead of returning an error bean. The old state is sent
		// along with the new one.
		if (StringUtils.isBlank(reserveUnitMemberId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String, Object>("est.estate.updateReserveUnitMemberState");
		pmap.putParam("reserveUnitMemberId", Integer.valueOf(reserveUnitMemberId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);	
	} 
	
	@RequestMapping("view")
	public String view(HttpServletRequest request, String reserveUnitMemberId, ModelMap modelMap){
		modelMap.put("reserveUnitMemberReBean", getReserveUnitMember(reserveUnitMemberId));
		return getFtlTempPath(request) + "view";
	}
	
	private String getReserveUnitMember(String reserveUnitMemberId){
		// Defaults to an empty JSON object so the edit and view templates always receive valid
		// JSON.
		String rs = "{}";
		if (StringUtils.isBlank(reserveUnitMemberId)){
			logger.error(CODE+".getReserveUnitMember","reserveUnitMemberId is null");
		} else {
	    	PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.getReserveUnitMember");
	    	pmap.putParam("reserveUnitMemberId",reserveUnitMemberId);
	    	rs = htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	
	@RequestMapping("list")
	public String list(HttpServletRequest request){
		return getFtlTempPath(request) + "list";
	}
	
	/**
	 * The paged result is returned as is here, while the other list endpoints wrap it in
	 * HtmlJsonReBean.
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitMemberPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// Every query built from request parameters gets the order and fuzzy flags.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}

	/**
	 * 查询交易相关人关系字典
	 * @return
	 */
	@RequestMapping("relationship.json")
	@ResponseBody
	public Object queryMemberRelationshipDd() {
		// Loads the membership dictionary of EstReserveUnitMember through DdCacheCon with the
		// arguments shown and wraps the list for the client.
		List<SfDdReBean> sfDdReBeanList = DdCacheCon.queryDdList("EstReserveUnitMember", "membership", "", "up", htmlIBaseService);
		return new HtmlJsonReBean(sfDdReBeanList);
	}
	
	/**
	 * 根据客户编号查询预约单相关人
	 * @param memberCode 客户编号
	 * @return
	 */
	@RequestMapping(value = "list/query.json")
	@ResponseBody
	private Object getReserveUnitMemberListQuery(HttpServletRequest request,@RequestParam String memberCode,@RequestParam int memberType) {
		// memberCode filters on opBillno together with memberType; both are set after the request
		// parameters and override same-named ones.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitMemberPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("opBillno", memberCode);
		param.put("memberType", memberType);
		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));
	}
	
	/**
	 * 查询交易客户，交易客户 membership:0
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "trade/customers/list.json")
	@ResponseBody
	private Object queryTradeCustomersList(HttpServletRequest request) {
		// memberType 2 and membership 0 are written after the request parameters, so a client
		// cannot widen this query.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitMemberPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("memberType", 2);
		param.put("membership", 0);
		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));
	}
	
	/**
	 * 根据用户编号与用户类型获取客户信息集合
	 * @param memberCode
	 * @return
	 */
	public static List<ReserveUnitMemberBean> getReserveUnitMemberList(String memberCode, int memberType, HtmlIBaseService htmlIBaseService) {
		// Uses an exact filter map with no request parameters, ordering or fuzzy flags, so only
		// the first page the backend returns by default is read.
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.queryReserveUnitMemberPage");
		Map<String, Object> param = new HashMap<>();
		param.put("opBillno", memberCode);
		param.put("memberType", memberType);
		pmap.putParamToJson("map", param);
		SupQueryResult<ReserveUnitMemberBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReserveUnitMemberBean.class);
		// Callers must check for null: an empty or missing result returns null, not an empty list.
		if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
			return supQueryResult.getRows();
		}
		return null;
	}
	
	/**
	 * 根据预约单号获取交易客户信息
	 * @param reserveUnitCode
	 * @param htmlIBaseService
	 * @return
	 */
	public static List<ReserveUnitMemberBean> getReserveUnitMemberList(String reserveUnitCode, HtmlIBaseService htmlIBaseService) {
		// Filters by reservation code with memberType 2, the same member type the trade-customer
		// endpoint uses, but without a membership filter.
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.queryReserveUnitMemberPage");
		Map<String, Object> param = new HashMap<>();
		param.put("reserveUnitCode", reserveUnitCode);
		param.put("memberType", 2);
		pmap.putParamToJson("map", param);
		SupQueryResult<ReserveUnitMemberBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReserveUnitMemberBean.class);
		// As in the other helper, no rows means null.
		if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
			return supQueryResult.getRows();
		}
		return null;
	}
}
