/*
 * Manages reminder follow-ups on a report (报备): saving a reminder, reading a report's reminders,
 * paging them by reservation, and listing the reminder methods. addSave validates the body,
 * confirms the report exists in the caller's tenant, fills in user, project and tenant from the
 * session, and saves the follow through htmlIBaseService. When asked, it then schedules a push
 * through PushNotifyMessage for the next follow date. getReminders and the reason-list endpoint
 * share getReasonList, which filters and sorts the followMethod dictionary so both see the same
 * set of reminder methods.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.FollowBean;
import com.talvibex.laser.html.est.bean.FollowReBean;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.SfDdBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/est/reminder")
public class ReminderCon extends SpringmvcController{

	/**
	 * Prefix for log keys, giving for example "est.reminders.con.addSave".
	 */
	private static String CODE = "est.reminders.con";
	
	@Autowired
	private PushNotifyMessage pushNotifyMessage;
	
	@Override
	protected String getContext() {
		return "reminders";
	}
	
	/**
	 * 保存
	 * @param request
	 * @param followBean
	 * @param result
	 * @return
	 */
	@RequestMapping(value = "add.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request,@RequestBody @Validated FollowReBean followBean,BindingResult	result){
		// A null body or any validation error stops the save; the error text is taken from the
		// first field error in the binding result.
		if (null == followBean|| result.hasErrors()){
			HtmlJsonReBean jsonBean = null;
			logger.error(CODE+".addSave", "param is null");
			jsonBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,result.getFieldError().toString());
			return jsonBean;
		}
		UserSession userSession = getUserSession(request);
		// The project code is resolved from the session user and tenant so the stored follow
		// carries the user's current project.
		String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), userSession.getTenantCode());
		// 检查报备数据是否真实
		ReportReBean reportReBean = getReportByCode("reportCode", followBean.getReportCode(),	getTenantCode(request));
		if (reportReBean == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未找到报备code数据");
		}
		// These session values replace anything the client sent for user, project and tenant.
		followBean.setUserCode(userSession.getUserCode());
		followBean.setUserName(userSession.getUserRelname());
		followBean.setProjectCode(projectCode);
		followBean.setTenantCode(userSession.getTenantCode());
		followBean.setFollowType(6); // 提醒
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.saveFollow");
		pmap.putParamToJson("estFollowDomain",followBean);
		// The save result is what the client receives; the push below does not change it.
		HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
		// A push is scheduled only when the client asked for one and gave a next follow date, and
		// that date becomes the push send date.
		if (followBean.isIfSendMsg() && StringUtils.isNotBlank(followBean.getFollowNextdate())) {
			// These keys are merged by pushMessageJumpReminder after its own "type" and
			// "redirectMark", so the push content carries the report code, the reservation code
			// (opBillcode), the overdue type and the customer name.
			Map<String, String> param = new HashMap<>();
			param.put("code", followBean.getReportCode());
			param.put("reserveUnitCode", followBean.getOpBillcode());
			param.put("overdueType", String.valueOf(followBean.getFollowOpType()));
			param.put("memberName", reportReBean.getMemberName());
			pushNotifyMessage.pushMessageJumpReminder(param, userSession, userSession.getUserCode(), followBean.getTenantCode(), "5", followBean.getFollowNextdate());
		}
		return htmlJsonReBean;	
	}
	
	/**
	 * 根据报备编号获取报备信息
	 * @param columnName
	 * @param obj
	 * @return
	 */
	private ReportReBean getReportByCode(String columnName,Object obj,String tenantCode){
		// Looks up one report by the given column, limited to live rows (dataState 1) of the
		// tenant; addSave treats a null result as a missing report.
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.getReportByCode");	
		Map<String,Object> parmMap = new HashMap<String,Object>();
		parmMap.put(columnName,obj);
		parmMap.put("dataState",1);
		parmMap.put("tenantCode", tenantCode);
		pmap.putParamToJson("map",parmMap);	
		return (ReportReBean)htmlIBaseService.senReObject(pmap,ReportReBean.class);
	}
	
	/**
	 * 查询提醒
	 * @param reportCode 报备单号
	 * @return
	 */
	@RequestMapping(value = "get.json")
	@ResponseBody
	public HtmlJsonReBean getReminders(String reportCode){
		// Loads every follow of the report, then keeps only those whose followType equals the
		// ddCode of a reminder-method entry from getReasonList, so other follow kinds are dropped.
		// The kept follows stay in backend order.
		PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.getFollowByUCode");	
		Map<String,Object> parmMap = new HashMap<String,Object>();
		parmMap.put("reportCode",reportCode);
		pmap.putParamToJson("map",parmMap);	
		List<FollowBean> followBeanList = (List) htmlIBaseService.senReList(pmap,FollowBean.class);
		List<FollowBean> followList = new ArrayList<>();
		List<SfDdBean> reasonList = getReasonList();
		for (FollowBean follow : followBeanList) {
			Iterator<SfDdBean> i = reasonList.iterator();
			while (i.hasNext()) {
				SfDdBean sfd = i.next();
				if (sfd.getDdCode().equals(follow.getFollowType())) {
					followList.add(follow);
				}
			}
		}
		return new HtmlJsonReBean(followList);
		
	}
	
	/**
	 * 获取提醒列表
	 * @return
	 */
	@RequestMapping(value = "list/query.json")
	@ResponseBody
	public  HtmlJsonReBean queryRemindersList(HttpServletRequest request,String reportCode,String reserveUnitCode,String bizType){
		// Both the report code and the reservation code are required; reservation code is stored
		// as opBillcode, the same field addSave fills.
		if (StringUtils.isBlank(reportCode) || StringUtils.isBlank(reserveUnitCode)) {
			logger.error(CODE+".queryRemindersList", "param (reportCode or reserveUnitCode) is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param (reportCode or reserveUnitCode) is null");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.queryFollowPage");
		// All request parameters pass through as filters with order and fuzzy set; reportCode and
		// opBillcode are written afterwards and override same-named parameters.
		Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("reportCode", reportCode);
		param.put("opBillcode", reserveUnitCode);
		pmap.putParamToJson("map",param);
		SupQueryResult<FollowReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, FollowReBean.class);
		return new HtmlJsonReBean(supQueryResult);
	
	}
	
	/**
	 * 提醒方式
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "reason/list.json")
	@ResponseBody
	public Object queryFollowMethodList(HttpServletRequest request){
		// Returns the same filtered and sorted list that getReminders matches against.
		List<SfDdBean> sfDds = getReasonList();
		return new HtmlJsonReBean(sfDds);
	}
	
	private List<SfDdBean> getReasonList() {
		// Reads the followMethod dictionary of the EstFollow table.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("sf.serviceflow.queryDdList");
		pmap.putParam("ddTable", "EstFollow");
		pmap.putParam("ddColumn", "followMethod");
		List<SfDdBean>  sfDds = (List) JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap),SfDdBean.class);
		// Removal goes through the iterator so the list can shrink while being walked; only
		// entries whose ddRemark is exactly "Reminders" remain, and a null remark is removed.
		Iterator<SfDdBean> i = sfDds.iterator();
		while (i.hasNext()) {
			SfDdBean sfd = i.next();
			if (!"Reminders".equals(sfd.getDdRemark())) {
				i.remove();
			}
		}
		// Sorts ascending by ddOrder, e.g. orders 3, 1, 2 become 1, 2, 3; every remaining entry
		// needs a non-null ddOrder.
		Collections.sort(sfDds, new Comparator<SfDdBean>() {
			public int compare(SfDdBean b1, SfDdBean b2) {
				return b1.getDdOrder().compareTo(b2.getDdOrder());
			}
	    });
		return sfDds;
	}
}
