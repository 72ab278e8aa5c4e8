/*
 * Serves poster pages and JSON endpoints, and takes online bookings made from poster links. Poster
 * create, edit, delete, state change and listing each build a PostParamMap named by a service
 * code, send it through htmlIBaseService, and return the reply bean as is. Page handlers return
 * getFtlTempPath plus a view name. The booking submit builds a ReportReBean from the form, fills
 * reporter details from the user record, checks the project through ReportCon, finds or creates
 * the customer, and saves the report. It then updates the task count, intention, state log and,
 * for some pending staff reports, public customer assignment; later steps read tenant and member
 * codes that earlier steps set on the same bean.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.estate.bean.PosterBean;
import com.talvibex.laser.html.est.bean.PosterReBean;
import com.talvibex.laser.html.est.bean.PosterReportMember;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.SfDdBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.est.constants.StateContent;
import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;
import com.talvibex.laser.html.est.project.bean.ProjectBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/est/poster")
public class PosterCon extends SpringmvcController {

	/**
	 * Prefix for the logger keys, joined with the method name, for example
	 * "est.poster.con.addSave".
	 */
	private static String CODE = "est.poster.con";

	/**
	 * onlineBespeakSubmit uses this name as the prefix of one log message.
	 */
	protected String getContext() {
		return "poster";
	}

	/**
	 * @Title: add
	 * @Description: 海报添加页面
	 * @param request
	 * @return
	 */
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		// View name "add" appended to the template path for this request.
		return getFtlTempPath(request) + "add";
	}
	

	/**
	 * @Title: posterAddSave
	 * @Description: 海报添加(数据添加到estPoster表中)
	 * @param request
	 * @param posterBean
	 * @param result
	 * @return
	 */
	@RequestMapping("add.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request, @RequestBody @Validated PosterBean posterBean, BindingResult result) {
		// Rejects the request if bean validation reported errors, returning the first field
		// error's text as the message.
		if (null == posterBean || result.hasErrors()) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getFieldError().toString());
		}
		// The tenant code comes from the request, not the posted JSON, so a client cannot choose
		// the tenant for a new poster.
		posterBean.setTenantCode(getTenantCode(request));
		// The string names the remote operation; the bean is serialized to JSON under the key
		// "estPosterDomain".
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.savePoster");
		pmap.putParamToJson("estPosterDomain", posterBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * @Title: editSave
	 * @Description: 海报修改
	 * @param request
	 * @param posterBean
	 * @return
	 */
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, PosterBean posterBean) {
		// Unlike addSave, this binds from form parameters, runs no validation and leaves the
		// tenant code as posted.
		if (null == posterBean) {
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updatePoster");
		pmap.putParamToJson("estPosterDomain", posterBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * @Title: delSave
	 * @Description: 海报删除
	 * @param request
	 * @param posterId
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String posterId) {
		if (StringUtils.isBlank(posterId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.deletePoster");
		// The id is sent as the raw string here, whereas stateSave.json converts it to Integer.
		pmap.putParam("posterId", posterId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 海报状态修改
	 *
	 * @param request
	 * @param posterId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String posterId, String dataState, String oldDataState) {
		// All three values are required; the old state is sent together with the new one.
		if (StringUtils.isBlank(posterId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updatePosterState");
		// Integer.valueOf throws NumberFormatException on non-numeric input such as "abc", and
		// nothing here catches it.
		pmap.putParam("posterId", Integer.valueOf(posterId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 项目海报列表页
	 * @param request
	 * @param posterId
	 * @param projectCode
	 * @param modelMap
	 * @return
	 */
	@RequestMapping(value="view/url/list")
	public String viewProjectUrl(HttpServletRequest request, String posterId, String projectCode, ModelMap modelMap) {
		// A blank project code is only logged; the query still runs with it.
		if (StringUtils.isBlank(projectCode)) {
			logger.error(CODE + ".viewUrl", "param projectCode is null");
		}

		// The tenant comes from the session, so a user only lists posters of their own tenant.
		List<PosterReBean> posterReList = getPosterByProjectCode(projectCode, getUserSession(request).getTenantCode());
		for (PosterReBean poster : posterReList) { //拼接url
			// Appends query parameters with a leading "&", so the stored URL must already have a
			// query string; "x?a=1" becomes "x?a=1&project_code=P1&user_code=U1".
			poster.setPosterRurl(poster.getPosterRurl() + "&project_code=" + poster.getProjectCode() + "&user_code=" + getUserSession(request).getUserCode());
		}

		modelMap.put("posterReList",posterReList);
		return getFtlTempPath(request) + "poster_list";
	}

	/**
	 * 根据海报编码获取海报
	 * @param posterCode
	 * @return
	 */
	private PosterReBean getPosterByCode(String posterCode){

		// The poster code is sent wrapped in a map under the key "map".
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getPosterByCode");
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("posterCode",posterCode);
		pmap.putParamToJson("map", parmMap);
		PosterReBean poster = (PosterReBean) htmlIBaseService.senReObject(pmap, PosterReBean.class);
		return poster;
	}

	/**
	 * 查询项目下海报
	 * @param projectCode
	 * @param tenantCode
	 * @return
	 */
	private List<PosterReBean> getPosterByProjectCode(String projectCode, String tenantCode){
		// Reuses the paged list query, filtered by project and tenant, and returns only the list
		// from the paged result.
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryPosterPage");
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("projectCode",projectCode);
		parmMap.put("tenantCode",tenantCode);
		pmap.putParamToJson("map", parmMap);
		SupQueryResult<PosterReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, PosterReBean.class);
		return supQueryResult.getList();
	}


	/**
	 *
	 * @Title: getPoster
	 * @Description: 海报详情页
	 * @param request
	 * @param posterCode
	 */
	@RequestMapping(value="view/url")
	private String getPoster(HttpServletRequest request, String posterCode, ModelMap modelMap) {
		String rs = "{}";
		// Puts the session into the model as "userInfo" for the details template.
		UserSession userSession = getUserSession(request);
		modelMap.put("userInfo", userSession);
		return getFtlTempPath(request) + "poster_details";
	}

	/**
	 *
	 * @Title: getPosterShareInfo
	 * @Description: 根据posterCode得到客户分享信息
	 * @param request
	 * @param posterCode
	 * @return
	 */
	@RequestMapping("view/share.json")
	@ResponseBody
	private HtmlJsonReBean getPosterShareInfo(HttpServletRequest request,String posterCode) {
		// A null lookup gets status "error" with a message instead of the error-code constant used
		// elsewhere.
		PosterReBean posterReBean = getPosterByCode(posterCode);
		if (posterReBean == null) {
			logger.info(CODE + ".getPosterShareInfo", "posterReBean is null");
			return new HtmlJsonReBean("error","无此海报分享");
		}
		//拼接长url
		posterReBean.setPosterRurl(
				posterReBean.getPosterRurl()+"&project_code="+posterReBean.getProjectCode()+"&user_code="+getUserSession(request).getUserCode());
		// On success the bean is returned with the same long URL built in viewProjectUrl.
		return new HtmlJsonReBean(posterReBean);
	}

	/**
	 *
	 * @Title: onlineBespeak
	 * @Description: 网络预约入口
	 * @param request
	 * @return
	 */
	@RequestMapping("view/bespeak")
	private String onlineBespeak(HttpServletRequest request,ModelMap modelMap) {
		String rs = "{}";
		// The template receives an empty string, not a list, for "posterReList".
		modelMap.put("posterReList", "");
		return getFtlTempPath(request) + "online";
	}

	/**
	 *
	 * @Title: onlineBespeakSubmit
	 * @Description: 网络预约接口
	 * @param request
	 * @return
	 */
	@RequestMapping("view/bespeak/submit")
	@ResponseBody
	private HtmlJsonReBean onlineBespeakSubmit(HttpServletRequest request,@RequestBody @Validated PosterReportMember reportMember, BindingResult result,ModelMap modelMap) {
		// Bean validation of the posted JSON; any field error stops the booking.
		if (null == reportMember || result.hasErrors()) {
			logger.error(CODE + ".onlineBespeakSubmit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getFieldError().toString());
		}
		// A user code in the body takes priority; the session's user code fills it only when the
		// body has none.
		if (StringUtils.isBlank(reportMember.getUserCode())) {
			UserSession userSession = getUserSession(request);
			if (userSession != null) {
				reportMember.setUserCode(userSession.getUserCode());
			}
		}

		//---1.封装实体
		ReportReBean reportBean = new ReportReBean();
		// Copies the customer's phone, name, reporter code and project into a new report bean.
		reportBean.setMerberPhone(reportMember.getPhoneNumber());
		reportBean.setMemberName(reportMember.getMemberName());
		if (StringUtils.isNotBlank(reportMember.getUserCode())) {
			reportBean.setUserCode(reportMember.getUserCode());
		}
		reportBean.setProjectCode(reportMember.getProjectCode());
		// Every report from this entry point carries channel 2.
		reportBean.setReportChannel(2);
		//报备附属信息
		MmMberextendBean mmMberextendBean = new MmMberextendBean();
		// The sex goes into an extension bean that inputMerber later completes and saves for a new
		// customer.
		mmMberextendBean.setMbextendSex(reportMember.getSex());
		reportBean.setMberextend(mmMberextendBean);
		HtmlJsonReBean htmlJsonReBean = null;
		UserBean user = null;
		String userCode = reportBean.getUserCode();
		// When the code resolves to a user, setUserInfo overwrites role, reporter phone and name,
		// tenant and user code from that record; it returns true only for a null user, which the
		// check above excludes.
		if (StringUtils.isNotBlank(userCode)) {
			user = getUserByCode(userCode);
			if (user != null) {
				if (setUserInfo(reportBean, user))
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账号数据异常");
			}
		}

		//---2.检验项目相关信息
		ReportCon reportCon = new ReportCon(htmlIBaseService);
		// The project is looked up by code alone, with no tenant filter.
		ProjectBean projectBean = reportCon.getProjectByCode(reportBean.getProjectCode(), null);
		if (projectBean == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无效分享链接，没有此项目");
		}
		// Without a resolved user, the tenant comes from the project, so later lookups stay within
		// that project's tenant.
		if (user == null) {

			reportBean.setTenantCode(projectBean.getTenantCode());
		}

		//---3.核验客户是否在项目中
		boolean flag = false;
		// A null or unsuccessful reply from checkUserIsBoolProject means a report is to be made;
		// flag records this for the steps after saving. If the check succeeds, flag stays false
		// and the data state is left unset.
		if (user != null) {
			htmlJsonReBean = reportCon.checkUserIsBoolProject(reportBean);
			if (htmlJsonReBean == null || !htmlJsonReBean.isSuccess()) {
				//报备客户接口
				flag = true;
				// Roles "0001001" and "0001003" get data state 1; any other role gets 2.
				if (user.getRoleCode().equals("0001001") || user.getRoleCode().equals("0001003")) {
					reportBean.setDataState(1);//设置审核通过
				} else {
					reportBean.setDataState(2);//设置为待审核
				}
				// Start and end dates are both set to now; setReportEdate then moves the end date
				// forward by the days configured for the role.
				reportBean.setReportDate(DateUtil.parseDateTime(new Date()));
				reportBean.setReportEdate(DateUtil.parseDateTime(new Date()));
				setReportEdate(reportBean);
			}
		} else {
			// Anonymous bookings always get state 2, with reporter code, name and phone cleared.
			reportBean.setDataState(2);//设置为待审核
			reportBean.setUserCode(null);
			reportBean.setReportUname(null);
			reportBean.setReportUphone(null);


			logger.info(getContext() + ".onlineBespeakSubmit()--> user is null");
		}

		//--- 4.设置报备信息客户
		HtmlJsonReBean x = setReportMember(reportBean);
		if (x != null) {
			return x;
		}


		//报备
		htmlJsonReBean = reportCon.saveReport(reportBean);
		if (htmlJsonReBean != null && !htmlJsonReBean.isSuccess()) {
			return htmlJsonReBean;
		}
		// A user report updates the task count (only if a task code is present) and creates the
		// intention under the user's role; all other cases create it under role "0001001", with
		// userCode possibly null.
		if (flag) {

			if (!StringUtils.isBlank(reportBean.getTaskCode())) {
				updateTaskCount(reportBean.getTaskCode(), userCode);
			}
			reportCon.initIntention(userCode, user.getRoleCode(), reportBean.getProjectCode(), reportBean.getMemberCode(), reportBean.getTenantCode());
		} else {
			reportCon.initIntention(userCode, "0001001", reportBean.getProjectCode(), reportBean.getMemberCode(), reportBean.getTenantCode());
		}

		// 记录状态
		saveState(new ReportCon(htmlIBaseService).getReportCodeByMemberPhone(reportBean.getMerberPhone(), null, reportBean.getProjectCode(),
						reportBean.getTenantCode()), reportBean.getProjectCode(), "报备",
				user == null ? null : user.getUserCode(), user == null ? null : user.getUserRelname(),
				StateContent.STATE_TYPE_2, reportBean.getTenantCode());


		//如果当前为员工，则完成客户报备，分配公客
		if (StringUtils.isNotBlank(reportBean.getUserCode()) && StringUtils.isNotBlank(reportBean.getRoleCode()) && Integer.valueOf(2).equals(reportBean.getDataState()) && !reportBean.getRoleCode().equals("0001001") && !reportBean.getRoleCode().equals("0001003")) {
			// Reached only for a report with user code and role, data state 2, and a role other
			// than "0001001" and "0001003"; the tenant must be present to fetch the saved report
			// by member and project.
			String tenantCode = reportBean.getTenantCode();
			if (StringUtils.isNotBlank(tenantCode)) {
				ReportReBean getReportBean = new ReportCon(htmlIBaseService).getReportByMemberCode(reportBean.getMemberCode(), reportBean.getProjectCode(), null, null, tenantCode);
				if (getReportBean != null) {
					// The assignment result is discarded; the caller still gets the save reply.
					assigningPublicMember(request, getReportBean.getUserCode(), getReportBean.getReportCode(), getReportBean.getTenantCode());
				}
			}
		}


		return htmlJsonReBean;
	}


	/**
	 *
	 * @Title: assigningPublicMember
	 * @Description: 分配公有客户
	 * @param request
	 * @param userCode
	 * @param reportCode
	 * @param tenantCode
	 * @return
	 */
	private HtmlJsonReBean assigningPublicMember(HttpServletRequest request,String userCode,String reportCode,String tenantCode) {
		// The user must exist, then the report is fetched by code and tenant; the assignment call
		// uses the project and tenant from that fetched report rather than the arguments.
		UserBean user = getUserByCode(userCode);
		if (user == null) {
			return new HtmlJsonReBean("error", "用户不存在");

		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getReportByCode");
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("reportCode",reportCode);
		parmMap.put("tenantCode",tenantCode);
		pmap.putParamToJson("map", parmMap);
		ReportReBean reportBean = (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);

		if (reportBean == null) {
			return new HtmlJsonReBean("error", "无报备信息");
		}
		pmap = new PostParamMap("est.estate.adminBetAssigningMember");
		Map<String, Object> param = new HashMap<>();
		param.put("userCode", userCode);
		param.put("reportCode", reportCode);
		param.put("projectCode", reportBean.getProjectCode());
		param.put("tenantCode", reportBean.getTenantCode());
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 *
	 * @param reportCode
	 * @param projectCode
	 * @param content
	 * @param userCode
	 * @param userReName
	 * @param stateType
	 * @param tenantCode
	 */
	private void saveState(String reportCode, String projectCode, String content, String userCode, String userReName, Integer stateType,
		String tenantCode) {
		// Delegates to StateCon's static method, passing this controller's service.
		StateCon.sysSaveState(reportCode, projectCode, content, userCode, userReName, stateType, tenantCode, htmlIBaseService);
	}

	/**
	 *
	 * @Title: getUserByCode
	 * @Description: 根据用户编码得到用户信息
	 * @param userCode
	 * @return
	 */
	private UserBean getUserByCode(String userCode) {
		// Fetches the user from the user service by user code alone.
		PostParamMap<String, Object> params = new PostParamMap("um.user.getUserByCode");
		params.putParam("userCode", userCode);
		return (UserBean) htmlIBaseService.senReObject(params, UserBean.class);
	}

	/**
	 *
	 * @param reportBean
	 * @param user
	 * @return
	 */
	private boolean setUserInfo(ReportReBean reportBean, UserBean user) {
		// Copies the user's role, phone, real name, tenant and code onto the report; returns true
		// only when the user is null.
		if (user != null) {
			reportBean.setRoleCode(user.getRoleCode());
			reportBean.setReportUphone(user.getUserPhone());
			reportBean.setReportUname(user.getUserRelname());
			reportBean.setTenantCode(user.getTenantCode());
			reportBean.setUserCode(user.getUserCode());
		} else {
			return true;
		}
		return false;
	}

	/**
	 *
	 * @param taskCode
	 * @param userCode
	 */
	public void updateTaskCount(String taskCode, String userCode) {
		// Sends task and user codes to the task service; the reply is discarded.
		PostParamMap<String, Object> pmap = new PostParamMap("tk.task.updateTokerNum");
		Map<String, Object> parmMap = new HashMap<>();
		parmMap.put("taskCode", taskCode);
		parmMap.put("userCode", userCode);
		pmap.putParamToJson("map", parmMap);
		htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 *
	 * @param reportBean
	 */
	private void setReportEdate(ReportReBean reportBean) {
		// Loads the dictionary entries for table "EstReport", column "roleCode"; each entry's
		// ddCode is a role and its ddValue a day count.
		PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
		pmap.putParam("ddTable", "EstReport");
		pmap.putParam("ddColumn", "roleCode");
		JSONArray.fromObject(htmlIBaseService.sendMesReJson(pmap));
		List<SfDdBean> sfDds = (List) JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap), SfDdBean.class);
		//遍历字典
		Iterator<SfDdBean> i = sfDds.iterator();
		while(i.hasNext()){
			SfDdBean sfd = i.next();
			// An entry matching the report's role adds ddValue days to the current end date, so
			// "7" moves it a week ahead; several matching entries add up, and a non-numeric
			// ddValue throws NumberFormatException.
			if(reportBean.getRoleCode().equals(sfd.getDdCode())) {
				// 使用Calendar 计算报备截止时间
				Calendar rightNow = Calendar.getInstance();
				//设置时间戳
				rightNow.setTime(DateUtil.isDate(reportBean.getReportEdate()));
				//增加时间
				rightNow.add(Calendar.DATE, Integer.parseInt(sfd.getDdValue()));
				//修改
				reportBean.setReportEdate(DateUtil.parseDateTime(rightNow.getTime()));
			}
		}
	}

	/**
	 * @Title: checkProjectExisting
	 * @param reportBean
	 * @return
	 */
	public ProjectBean checkProjectExisting(ReportReBean reportBean) {
		// Looks up the project by both code and tenant, unlike the ReportCon lookup used in
		// onlineBespeakSubmit, and returns null when none is found.
		PostParamMap<String, Object> pmap = new PostParamMap("pt.project.getProjectByCode");
		Map<String, Object> map = new HashMap<>();
		map.put("projectCode", reportBean.getProjectCode());
		map.put("tenantCode", reportBean.getTenantCode());
		pmap.putParamToJson("map", map);
		ProjectBean projectBean = (ProjectBean) htmlIBaseService.senReObject(pmap, ProjectBean.class);
		if (projectBean == null) {
			return null;
		} else {
			return projectBean;
		}
	}

	/**
	 *
	 * @param reportBean
	 * @return
	 */
	private HtmlJsonReBean setReportMember(ReportReBean reportBean) {
		// Returns null when the report may go ahead, otherwise an error bean; as a side effect it
		// sets the member code.
		ReportCon reportCon = new ReportCon(htmlIBaseService);
		// Without a member code, the customer is looked up by phone within the tenant: if not
		// found they are created, if found they must not already be reported for this project.
		if (StringUtils.isBlank(reportBean.getMemberCode())) {
			//判读 客户有无录入
			MmMerberBean merberBean = getMerberByAllPhone(reportBean.getMerberPhone(), reportBean.getTenantCode());
			if (merberBean == null) {//新录入客户
				merberBean = inputMerber(reportBean);

				if (merberBean == null) { //录入客户失败
					logger.error(CODE + ".setReportMember", "客户录入失败");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"客户录入失败");

				}
			} else { // 判读 客户项目有无绑定
				if (reportCon.isReportBool(merberBean.getMerberCode(), reportBean.getProjectCode())) {
					logger.error(CODE + ".setReportMember", "此客户已被报备");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"此客户已被报备");
				}
			}
			// The member code set here is read later by saveReport, initIntention and
			// getReportByMemberCode.
			reportBean.setMemberCode(merberBean.getMerberCode());
		} else {
			if (reportCon.isReportBool(reportBean.getMemberCode(), reportBean.getProjectCode())) {
				logger.error(CODE + ".setReportMember", "此客户已被报备");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"此客户已被报备");
			}
		}

		return null;
	}

	/**
	 *
	 * @param reportBean
	 * @return
	 */
	private MmMerberBean inputMerber(ReportReBean reportBean) {
		// The insert reply is ignored; success is judged by reading the customer back by phone to
		// obtain its code.
		MmMerberBean mmMerber = new MmMerberBean();

		mmMerber.setMerberPhone(reportBean.getMerberPhone());
		mmMerber.setMemberName(reportBean.getMemberName());
		mmMerber.setMerberType(1);//客户类型默认
		mmMerber.setTenantCode(reportBean.getTenantCode());

		PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.insertMerber");
		pmap.putParamToJson("mmMerberDomain", mmMerber);
		htmlIBaseService.sendMesReBean(pmap);
		MmMerberBean merber = getMerberByUserPhone(reportBean.getMerberPhone(), reportBean.getTenantCode());
		if (merber == null) {
			logger.error(CODE + ".inputMerber", "客户录入失败: merber insert fail");
			return null;
		}

		// The extension bean prepared in onlineBespeakSubmit gets the new member's code and tenant
		// and the source label before it is saved.
		reportBean.getMberextend().setMerberCode(merber.getMerberCode());
		reportBean.getMberextend().setReportRemark(reportBean.getMberextend().getReportRemark());
		reportBean.getMberextend().setTenantCode(merber.getTenantCode());
		reportBean.getMberextend().setMbextendSource("网络预约");
		pmap = new PostParamMap("mm.merber.saveMberextend");
		pmap.putParamToJson("mmMberextendDomain", reportBean.getMberextend());
		htmlIBaseService.sendMesReBean(pmap);
		return merber;
	}

	/**
	 *
	 * @param merberPhone
	 * @param tenantCode
	 * @return
	 */
	private MmMerberBean getMerberByUserPhone(String merberPhone, String tenantCode) {
		// Used after an insert to read back the new customer; differs from getMerberByAllPhone
		// only in the service code.
		PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.getMerberByUserPhone");
		pmap.putParam("merberPhone", merberPhone);
		pmap.putParam("tenantCode", tenantCode);
		return (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
	}

	/**
	 *
	 * @param merberPhone
	 * @param tenantCode
	 * @return
	 */
	private MmMerberBean getMerberByAllPhone(String merberPhone, String tenantCode) {
		// Used to decide whether a customer with this phone already exists in the tenant.
		PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.getMerberByAllPhone");
		pmap.putParam("merberPhone", merberPhone);
		pmap.putParam("tenantCode", tenantCode);
		return (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
	}

	/**
	 * 列表查询
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping("list.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryPosterPage");
		// All request parameters become the query map, with ordering and fuzzy matching switched
		// on; a null map is sent unchanged.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		// The empty SupQueryResult is passed to senBySupRq together with the request, and the
		// call's result is returned as the response.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}



}
