/*
 * Serves the follow-up records kept against property reports: adding, editing, deleting and
 * changing the state of follow-ups, listing them, and building per-consultant lists of reports
 * that are due or overdue. Every handler builds a PostParamMap that names a remote service code,
 * fills it from request parameters and session data, sends it through the inherited
 * htmlIBaseService, and wraps the reply in HtmlJsonReBean or a SupQueryResult. Adding a follow-up
 * also moves the report's protection end date forward by a number of days read from a dictionary
 * keyed by the report's role code. It then records a state entry through StateCon and updates the
 * intention and report grade through the repositories. Helpers that take no request parameter read
 * the session and tenant from the injected request field.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.FollowBean;
import com.talvibex.laser.html.est.bean.FollowReBean;
import com.talvibex.laser.html.est.bean.MemberConcise;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.SfDdBean;
import com.talvibex.laser.html.est.bean.vo.OverdueMember;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.est.constants.EstateConstants;
import com.talvibex.laser.html.facade.est.bean.EstIntentionBean;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.repository.EstIntentionRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/est/follow")
public class FollowCon extends SpringmvcController {
	/**
	 * Prefix for the log keys written by the handlers below.
	 */
	private static String CODE = "est.follow.con";

	@Override
	protected String getContext() {
		// Context name returned to the base controller.
		return "follow";
	}
	
	@Autowired
	private PushNotifyMessage pushNotifyMessage;

	@Autowired
	private EstIntentionRepository estIntentionRepository;

	@Autowired
	private ReportRepository reportRepository;

	/**
	 * No-argument constructor used when the container creates the controller and injects the
	 * autowired fields.
	 */
	FollowCon() {
	}
	
	/**
	 * Lets other code create the controller around an existing service, as this class does with
	 * ReportCon. Autowired fields stay null on instances built this way.
	 */
	FollowCon(HtmlIBaseService htmlIBaseService) {
		this.htmlIBaseService = htmlIBaseService;
	}

	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}

	/**
	 * Saves a new follow-up for a report. It looks up the report, fills in the owner fields,
	 * optionally schedules a reminder, extends the report's protection period, logs a state entry,
	 * updates the intention and grade, and then sends the save request.
	 */
	@RequestMapping("add.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request,
			@RequestBody @Validated FollowReBean followBean,
			BindingResult result) {
		if (null == followBean || result.hasErrors()) {
			logger.error(CODE + ".addSave", "param is null");
			// Only the first field error is reported back to the client.
			FieldError fieldError = result.getFieldError();
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, fieldError.getDefaultMessage());
		}
		UserSession userSession = getUserSession(request);
		// The three-argument lookup filters on dataState 1, so a report in any other state yields
		// the error below.
		ReportReBean reportReBean = getReportByCode("reportCode", followBean.getReportCode(),getTenantCode(request));

		if(reportReBean == null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到报备code数据");
		}
		// Project and tenant come from the stored report, and user code and name come from the
		// session. Any values the client sent for these fields are overwritten.
		followBean.setProjectCode(reportReBean.getProjectCode());
		followBean.setUserCode(userSession.getUserCode());
		followBean.setUserName(userSession.getUserRelname());
		followBean.setTenantCode(reportReBean.getTenantCode());
		PostParamMap<String, Object> pmap = new PostParamMap(
				"est.estate.saveFollow");
		pmap.putParamToJson("estFollowDomain", followBean);

		// A reminder is pushed only when the client asks for one and supplies a non-blank next
		// date. The literal "2" is passed through to the notifier unchanged.
		if (followBean.isIfSendMsg()&&StringUtils.isNotBlank(followBean.getFollowNextdate())){
			//发送下次跟进提醒通知
			pushNotifyMessage.pushMessageJumpCustomerPage(userSession, followBean.getUserCode(), reportReBean.getReportCode(),
					reportReBean.getTenantCode(), "2", followBean.getFollowNextdate());
		}

		// These three steps run before the follow-up save is sent at the return, and their results
		// are not checked. The report extension and the state entry therefore take effect whatever
		// the save returns.
		reEDateSubmitReport(reportReBean);
		saveState(reportReBean.getReportCode(), "新增跟进,保护期顺延", reportReBean.getTenantCode());
		updateIntentionOpType(followBean, reportReBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Copies the optional intention op type onto the member's intention, and the optional
	 * intention grade onto the report. Each field is written only when the follow-up carries a
	 * non-null value. If either record is missing, nothing changes. Exceptions are printed and
	 * swallowed so the add still completes.
	 */
	private void updateIntentionOpType(FollowReBean followBean, ReportReBean reportReBean) {
		try {
			EstIntentionBean estIntentionBean = estIntentionRepository.getIntention(reportReBean.getMemberCode(), reportReBean.getProjectCode(), reportReBean.getTenantCode());
			EstReport estReport = reportRepository.getReportByCode("reportCode", reportReBean.getReportCode(), reportReBean.getProjectCode(), 1);
			if(estIntentionBean == null || estReport == null)
				return;
            if(followBean.getIntentionOpType() != null) {
				estIntentionBean.setIntentionOpType(followBean.getIntentionOpType());
				estIntentionRepository.updateIntention(estIntentionBean);
			}
			if(followBean.getIntentionGrade() != null) {
				estReport.setReportGrade(followBean.getIntentionGrade());
				reportRepository.updateReport(estReport);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the report's protection end date from the current time and persists the report. For
	 * example, a dictionary entry matching the role code with value "7" gives an end date seven
	 * days from now.
	 */
	public HtmlJsonReBean reEDateSubmitReport(ReportReBean reportReBean) {
		// The base is the current time, not the previous end date, so each follow-up restarts the
		// protection window.
		reportReBean.setReportEdate(DateUtils.parseDateTime(new Date()));
		setReportEdate(reportReBean);//重设报备保护时间
		HtmlJsonReBean htmlJsonReBean = updateReport(reportReBean);
		return htmlJsonReBean;
	}

	/**
	 * Sends the whole report bean to the update service and returns the service reply unchanged.
	 */
	public HtmlJsonReBean updateReport(ReportReBean reportBean){
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReport");
		pmap.putParamToJson("estReportDomain", reportBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Reads the dictionary entries for table EstReport, column roleCode, and adds ddValue days to
	 * the end date for each entry whose ddCode equals the report's role code. With no match the
	 * date is left unchanged. With several matches the day counts add up. A null role code or a
	 * non-numeric ddValue throws.
	 */
	private void setReportEdate(ReportReBean reportBean){
		PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
		pmap.putParam("ddTable", "EstReport");
		pmap.putParam("ddColumn", "roleCode");
		List<SfDdBean> sfDds = JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap), SfDdBean.class);

		Iterator<SfDdBean> i = sfDds.iterator();
		while (i.hasNext()){
			SfDdBean sfd = i.next();
			if (reportBean.getRoleCode().equals(sfd.getDdCode())){
				Calendar rightNow = Calendar.getInstance();
				// Converts the date string set just before back into a Date for the calendar
				// arithmetic.
				rightNow.setTime(DateUtil.isDate(reportBean.getReportEdate()));
				rightNow.add(Calendar.DAY_OF_MONTH, Integer.parseInt(sfd.getDdValue()));
				reportBean.setReportEdate(DateUtil.parseDateTime(rightNow.getTime()));
			}
		}

	}

	/**
	 * Spring injects a proxy bound to the current request. This lets the helper methods read the
	 * session and tenant without a request parameter.
	 */
	@Autowired
	private HttpServletRequest request;

	/**
	 * Writes a state entry for the report through StateCon, tagged with the current user and the
	 * project code that UserProjectCon resolves for that user and tenant.
	 */
	private void saveState(String reportCode, String content, String tenantCode) {
		UserSession user = getUserSession(request);
		StateCon.sysSaveState(
				reportCode,
				UserProjectCon.getUserProjectCode(this.htmlIBaseService,
						this.getUserSession(this.request).getUserCode(),
						this.getTenantCode(this.request)),
				content,
				user.getUserCode(),
				user.getUserRelname(),
				tenantCode,
				htmlIBaseService);
	}

	/**
	 * Passes followId as the reportCode argument of getFollow and puts the resulting
	 * HtmlJsonReBean into the model for the edit template.
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String followId,
			ModelMap modelMap) {
		modelMap.put("followReBean", getFollow(request, followId, null));
		return getFtlTempPath(request) + "edit";
	}

	/**
	 * Forwards the posted bean to the update service. Apart from a null check, no validation or
	 * owner fields are applied, unlike the add path.
	 */
	@RequestMapping("edit.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,
			@RequestBody FollowBean followBean) {
		if (null == followBean) {
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap(
				"est.estate.updateFollow");
		pmap.putParamToJson("estFollowDomain", followBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Deletes by id. A blank id is rejected before any service call.
	 */
	@RequestMapping("del.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String followId) {
		if (StringUtils.isBlank(followId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap(
				"est.estate.deleteFollow");
		pmap.putParam("followId", followId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * All three values are required and are converted with Integer.valueOf, so a non-numeric value
	 * throws NumberFormatException before the service is called.
	 */
	@RequestMapping("state/update.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,
			String followId, String dataState, String oldDataState) {
		if (StringUtils.isBlank(followId) || StringUtils.isBlank(dataState)
				|| StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap(
				"est.estate.updateFollowState");
		pmap.putParam("followId", Integer.valueOf(followId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Same model setup as edit, rendered with the view template.
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String followId,
			ModelMap modelMap) {
		modelMap.put("followReBean", getFollow(request, followId, null));
		return getFtlTempPath(request) + "view";
	}

	@RequestMapping("get.json")
	@ResponseBody
	private Object getFollow(HttpServletRequest request
			, @RequestParam(required = false)String reportCode
			, @RequestParam(required = false)String bizType) {
		if (StringUtils.isBlank(reportCode)) {
			logger.error(CODE + ".getFollow", "param reportCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
					"param reportCode is null");
		}

		// The two-argument lookup applies no dataState filter, unlike the add path.
		ReportReBean reportBean = getReportByCode(reportCode, getTenantCode(request));
		if (reportBean == null){
			// A missing report gives an empty success bean rather than an error.
			return new HtmlJsonReBean();
		}

		UserSession userSession = getUserSession(request);
		String roleCode=userSession.getRoleCode();
		// A non-blank bizType replaces the session role, using the role mapped by EstateConstants.
		if (StringUtils.isNotBlank(bizType))
			roleCode =EstateConstants.getRoleCodeByBizType(bizType);
		// Null role and state are passed, so reports are matched on member and project only.
		List<ReportReBean> reportReBeans = queryReportReBeenList(reportBean.getMemberCode(), reportBean.getProjectCode(), null, null);
		List<FollowReBean> followReBeanList = new ArrayList<FollowReBean>();

		if (reportReBeans != null && reportReBeans.size() > 0){
			for(ReportReBean reportReBean: reportReBeans){
				PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getFollowByUCode");
				Map<String, Object> parmMap = new HashMap<String, Object>();
				parmMap.put("reportCode",reportReBean.getReportCode());
				// For these two role codes only the current user's follow-ups are fetched. For
				// other roles, all follow-ups of each report are fetched.
				if (roleCode.equals("0001001") || roleCode.equals("0001003"))
					parmMap.put("userCode",userSession.getUserCode());
				pmap.putParamToJson("map", parmMap);
				followReBeanList.addAll((Collection<FollowReBean>) htmlIBaseService.senReList(pmap, FollowReBean.class));
			}

			if (followReBeanList != null && followReBeanList.size() > 0){
				//按照时间，倒序排序
				Collections.sort(followReBeanList, new Comparator<FollowReBean>() {
					// Compares gmtCreate as strings. This orders entries by time because the
					// yyyy-MM-dd HH:mm:ss form sorts the same way lexically and chronologically.
					public int compare(FollowReBean b1, FollowReBean b2) {
						return b2.getGmtCreate().compareTo(b1.getGmtCreate());
					}
				});

				// The try wraps the whole loop, so one unparsable date stops tagging the entries
				// after it.
				try{
					for (FollowReBean follow:followReBeanList){
						Date gmtCreate = DateUtils.parseDate(follow.getGmtCreate(), "yyyy-MM-dd HH:mm:ss");
						follow.setIntervalDateTag(runTimeFormat(gmtCreate, new Date()));
					}
				}catch (ParseException e){
					e.printStackTrace();
				}
			}
		}
		return new HtmlJsonReBean(followReBeanList);
	}

	/**
	 * Builds a label from the largest non-zero unit: day count, else hours, else minutes, else
	 * seconds. Days are the calendar-date difference between gmtCreate and date. The smaller units
	 * use the current clock minus gmtCreate. For example, 90 minutes ago on the same day gives
	 * 5400 seconds and hours 1, so the hour label with 1. Non-positive elapsed time keeps the
	 * zero-seconds label, and any exception yields null.
	 */
	public static String runTimeFormat(Date gmtCreate, Date date) {
		try{
			String html = "0秒";
			long days = DateUtils.getBetweenDays(DateUtils.parseDateToString(gmtCreate, "yyyy-MM-dd"), DateUtils.parseDateToString(date, "yyyy-MM-dd"));
			long now = new Date().getTime();
			long second = (now - gmtCreate.getTime()) / 1000;
			if (second > 0) {
				long s = second;
				Integer hours = (int) (s / 3600);
				// Minutes and seconds are the remainders after whole hours. For example, s=3725
				// gives hours 1, minutes 62-60=2 and seconds 3725-120-3600=5.
				Integer minutes = (int) ((s / 60) - (hours * 60));
				Integer seconds = (int) (s - (minutes * 60) - (hours * 60 * 60));
				String format = "";
				Object[] array;
				if (days > 0){
					// The comma flag in %,d inserts grouping separators, so 1234 is printed as
					// 1,234.
					format = "第%1$,d天";
					array = new Object[]{days};
				}else{
					if (hours > 0) {
						format = "%1$,d小时";
						array = new Object[]{hours};
					} else {
						if (minutes > 0) {
							format = "%1$,d分钟";
							array = new Object[]{minutes};
						} else {
							format = "%1$,d秒";
							array = new Object[]{seconds};
						}
					}
				}
				html = String.format(format, array);
			}
			return html;
		}catch (Exception e){
			return null;
		}
	}

	/**
	 * Returns the follow-ups of one report by one user. The result is null, not an empty list,
	 * when there are none.
	 */
	public List<FollowReBean> getFollowList(String reportCode, String userCode){
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getFollowByUCode");
		Map<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("reportCode",reportCode);
		parmMap.put("userCode",userCode);
		pmap.putParamToJson("map", parmMap);
		List<FollowReBean> followReBeanList = (List<FollowReBean>) htmlIBaseService.senReList(pmap, FollowReBean.class);

		if(followReBeanList != null && followReBeanList.size() > 0){

			return followReBeanList;
		}
		return null;
	}

	@RequestMapping("list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}

	/**
	 * Pages follow-ups from the request parameters, with ordering and fuzzy matching switched on
	 * and limited to the current user's code.
	 */
	@RequestMapping("list/query.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {

		PostParamMap<String, Object> pmap = new PostParamMap(
				"est.estate.queryFollowPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("userCode",this.getUserSession(request).getUserCode());
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}

	/**
	 * Pages the project's follow-ups and returns member summaries in place of the follow-ups.
	 * Total and page tools come from the follow-up query, so rows can be fewer than the total when
	 * reports are missing.
	 */
	@RequestMapping("by/project/list.json")
	@ResponseBody
	public Object byProjectListQuery(HttpServletRequest request, String projectCode) {
		if (StringUtils.isBlank(projectCode)) {
			logger.error(CODE + ".projectListQuery", "param projectCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param projectCode is null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryFollowPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("projectCode",projectCode);
		pmap.putParamToJson("map", param);
		SupQueryResult<FollowReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, FollowReBean.class);
		List<FollowReBean> followList = supQueryResult.getList();

		List<MemberConcise> memberConciseList = new ArrayList<MemberConcise>();
		forFollowsReport(followList,memberConciseList);

		//将获取的客户列表放入到返回值中
		SupQueryResult<MemberConcise> supQuery = new SupQueryResult<MemberConcise>();
		supQuery.setTotal(supQueryResult.getTotal());
		supQuery.setPageTools(supQueryResult.getPageTools());
		supQuery.setRows(memberConciseList);
		supQuery.setList(memberConciseList);
		return new HtmlJsonReBean(supQuery);

	}

	/**
	 * Lists the current user's reports that wait for a follow-up in the user's project and tenant.
	 * Member phone numbers are filled in by ReportCon when rows exist.
	 */
	@RequestMapping("waiting/list.json")
	@ResponseBody
	public HtmlJsonReBean waitingForFollowUpList(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.waitingForFollowUpList");
		param.put("userCode",this.getUserSession(request).getUserCode());
		param.put("projectCode",UserProjectCon.getUserProjectCode(this.htmlIBaseService, this.getUserSession(this.request).getUserCode(), this.getTenantCode(this.request)));
		param.put("tenantCode",this.getTenantCode(this.request));
		pmap.putParamToJson("map", param);
		SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);

		ReportCon reportCon = new ReportCon(this.htmlIBaseService);
		if (supQueryResult != null && supQueryResult.getRows().size() > 0) {
			reportCon.getReportMemberPhone(supQueryResult, this.getTenantCode(request));
		}

		return new HtmlJsonReBean(supQueryResult);
	}

	/**
	 * Alias for the waiting list under another path.
	 */
	@RequestMapping("followup/list.json")
	@ResponseBody
 	public HtmlJsonReBean followUpReport(HttpServletRequest request) {
		return waitingForFollowUpList(request);
 	}

	/**
	 * Builds one OverdueMember per consultant, holding that consultant's due reports. The
	 * consultants come from the session role type. Type "3" uses the members of the user's first
	 * team with a teamCode. Type "5" uses the "member" lists of all teams found for role code
	 * 0001003. Any other type leaves the list empty and returns the error reply.
	 */
	@RequestMapping("following/up/list.json")
	@ResponseBody
	public HtmlJsonReBean followingUpList(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		Map<String,Object> obj=(Map<String,Object>)user.getExtensions();
		Map<String,Object> role=(Map<String, Object>) obj.get("role");
		String roleType = (String) role.get("roleType");

		List<Map<String, Object>> teams = null;
		List<Map<String, Object>> teamMaps = new ArrayList<Map<String, Object>>();

		if ("3".equals(roleType)) {
			PostParamMap<String, Object> pmap = null;
			pmap = new PostParamMap("um.user.queryTeamByUser");

			// 获取团队code
			Map<String, Object> param = new HashMap<>();
			param.put("userCode",user.getUserCode());
			pmap.putParamToJson("map", param);

			teams = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
			if (teams == null || teams.size() == 0) {
				logger.error(CODE + ".listQueryCondition.json", "team is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
						"未查到您所在的团队信息");
			}

			// Only the first team with a non-empty teamCode is used, and later teams are ignored.
			String teamCode="";
			for (Map<String, Object> team : teams){
				if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))){
					teamCode = ((String) team.get("teamCode"));
					break;
				}
			}

			//获取置业顾问人员
			Map<String, Object> teamUsers = this.getTeamUsers(teamCode,user.getTenantCode());
			// getTeamUsers returns null for an empty reply, so the null check below covers it.
			teamMaps = teamUsers == null ? null : (List<Map<String, Object>>) teamUsers.get("members");

		}

		if ("5".equals(roleType)) {
			teams=queryTeamAndMember("0001003",user.getTenantCode());
			if (teams == null || teams.size() == 0) {
				logger.error(CODE + ".listQueryCondition.json", "team is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
						"未查到您的团队信息");
			}

			for (Map<String, Object> teamListMaps :teams){
				List<Map<String, Object>> propertyConsultants = (List<Map<String, Object>>) teamListMaps.get("member");

				if (propertyConsultants != null && propertyConsultants.size() > 0){
					teamMaps.addAll(propertyConsultants);
				}
			}
		}

		if (teamMaps != null && teamMaps.size() > 0){
			List<OverdueMember> overdueMemberList = new ArrayList<>();
			ReportCon reportCon = new ReportCon(this.htmlIBaseService);
			for (Map<String, Object> team : teamMaps){
				// A fresh map per consultant keeps the previous consultant's userCode from
				// carrying over into the next query.
				Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
				paramMap.put("overdueDate", new Date());
				paramMap.put("userCode", team.get("userCode"));
				// The project code is the logged-in user's, not the consultant's.
				paramMap.put("projectCode", UserProjectCon.getUserProjectCode(this.htmlIBaseService, this.getUserSession(this.request).getUserCode(), this.getTenantCode(this.request)));
				paramMap.put("dataState", 1);   //审核成功的报备
				paramMap.put("tenantCode", user.getTenantCode());
				PostParamMap<String, Object> param = new PostParamMap("est.estate.followingUpList");
				param.putParamToJson("map", paramMap);
				SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(param, ReportReBean.class);

				if (supQueryResult != null && supQueryResult.getRows().size() > 0){
					reportCon.getReportMemberPhone(supQueryResult, this.getTenantCode(request));
					List<ReportReBean> reportReBeanList = supQueryResult.getRows();
					List<OverdueMember.Member> members = new ArrayList<>();
					for (ReportReBean report : reportReBeanList){
						// The last argument is empty because this list carries no day count,
						// unlike the overdue list.
						OverdueMember.Member member = new OverdueMember.Member(
								report.getMemberName(), report.getMerberPhone(),
								report.getMemberCode(), report.getReportCode(), report.getReportEdate(),"");
						members.add(member);
					}
					// The count is the number of rows in the returned page for this consultant.
					overdueMemberList.add(new OverdueMember(String.valueOf(team.get("userRelName")), reportReBeanList.size(), members));
				}
			}
			return new HtmlJsonReBean(overdueMemberList);
		}
		return new HtmlJsonReBean("error", "没有置业顾问列表");
	}


	/**
	 * Delegates to overdueNotFollowedUp with the same request and bizType.
	 */
	@RequestMapping("overdue/followup/list.json")
	@ResponseBody
	public Object overdueNotFollowedUpList(HttpServletRequest request, String bizType) {
		HtmlUtil.tranMap(request.getParameterMap());
		return overdueNotFollowedUp(request, bizType);
	}

	/**
	 * Lists overdue reports of the user's team that have not been followed up, using a single
	 * query over all member user codes. The rows are then grouped by member, and the flattened
	 * rows are returned with the service's paging data.
	 */
	@RequestMapping("overdue/followup.json")
	@ResponseBody
	public Object overdueNotFollowedUp(HttpServletRequest request, String bizType) {
		String projectCode = UserProjectCon.getUserProjectCode(this.htmlIBaseService, this.getUserSession(request).getUserCode(), this.getTenantCode(request));

		UserSession user = getUserSession(request);
		PostParamMap<String, Object> pmap = new PostParamMap(
				"um.user.queryTeamByUser");
		// 获取团队code
		Map<String, Object> param = new HashMap<>();
		param.put("userCode", user.getUserCode());

		pmap.putParamToJson("map", param);
		List<Map<String, Object>> teams = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());

		if (teams == null || teams.size() == 0) {
			logger.error(CODE + ".listQueryCondition.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}

		String teamCode="";
		for (Map<String, Object> team : teams){
			if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))){
				teamCode = ((String) team.get("teamCode"));
				break;
			}
		}

		Map<String, Object> teamUsers = this.getTeamUsers(teamCode,user.getTenantCode());
		List<Map<String, Object>> teamMaps = teamUsers == null ? null : (List<Map<String, Object>>) teamUsers.get("members");
		if (teamMaps != null && teamMaps.size() > 0){
			List<String> userCodes = new ArrayList<>();
			for (Map<String, Object> team : teamMaps){
				// When bizType maps to role 0001003, the current user's code is added once per
				// team member instead of each member's code, so only that user's reports are
				// queried.
				if (!"0001003".equals(EstateConstants.getRoleCodeByBizType(bizType))){
					userCodes.add((String) team.get("userCode"));
				}else {
					userCodes.add(user.getUserCode());
				}
			}

			pmap = new PostParamMap("est.estate.overdueNotFollowedUpList");
			Map<String, Object> parmMap = new HashMap<String, Object>();
			parmMap.put("overdueDate",new Date());
			parmMap.put("userCodes",userCodes);
			parmMap.put("projectCode", projectCode);
			parmMap.put("dataState", 1);   //审核成功的报备
			parmMap.put("tenantCode", user.getTenantCode());
			pmap.putParamToJson("map", parmMap);

			SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);

			if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0){
				SupQueryResult<OverdueMember.Member> memberSupQueryResult = new SupQueryResult<>();
				List<OverdueMember> overdueMemberList = new ArrayList<>();
				List<OverdueMember.Member> membersResult = new ArrayList<>();

				ReportCon reportCon = new ReportCon(this.htmlIBaseService);
				for (Map<String, Object> team : teamMaps){
					reportCon.getReportMemberPhone(supQueryResult, this.getTenantCode(request));
					List<ReportReBean> reportReBeanList = supQueryResult.getRows();
					List<OverdueMember.Member> members = new ArrayList<>();
					for (ReportReBean report : reportReBeanList){
						// A report goes to the team member whose userCode matches the report's
						// userCode.
						if (team.get("userCode").equals(report.getUserCode())) {
							String days = null;
							if (StringUtils.isNotBlank(report.getMemo())){
								// memo holds a date string here, and days counts from that date to
								// today. A blank memo leaves days null.
								days = String.valueOf(DateUtils.getBetweenDays(report.getMemo(),DateUtil.parseDate(new Date())));
							}
							OverdueMember.Member member = new OverdueMember.Member(
									report.getMemberName(), report.getMerberPhone(),
									report.getMemberCode(), report.getReportCode(), report.getMemo(),days);
							members.add(member);
						}
					}
					membersResult.addAll(members);
					overdueMemberList.add(new OverdueMember(String.valueOf(team.get("userRelName")), reportReBeanList.size(), members));
				}

				// Rows are the grouped members flattened in team order. Total and page tools are
				// copied from the service result.
				memberSupQueryResult.setRows(membersResult);
				memberSupQueryResult.setPageTools(supQueryResult.getPageTools());
				memberSupQueryResult.setTotal(supQueryResult.getTotal());
				return new HtmlJsonReBean(memberSupQueryResult);
			}else{
				// No rows gives an empty query result wrapped in JsonResult rather than
				// HtmlJsonReBean.
				return new JsonResult(new SupQueryResult<>());
			}
		}
		return new HtmlJsonReBean("error", "没有置业顾问列表");
	}

	/**
	 * Queries teams with their members for a role code and tenant, starting from the current
	 * request's parameters. Returns null instead of an empty list.
	 */
	public List<Map<String, Object>> queryTeamAndMember(String roleCode,String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamAndMember");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		param.put("roleCode",roleCode);
		param.put("tenantCode",tenantCode);
		pmap.putParamToJson("map", param);
		List<Map<String, Object>> listMaps = (List<Map<String, Object>>) htmlIBaseService
				.senReObject(pmap,List.class);
		if(listMaps!=null&&listMaps.size()>0){
			return listMaps;
		}
		return null;
	}

	/**
	 * Fetches one team's members by exact team code, newest account first, through the paged team
	 * query. Returns null when the reply map is empty.
	 */
	public Map<String,Object> getTeamUsers(String teamCode,String tenantCode){
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamConditionPage");
		Map<String, Object> param = new HashMap<>();
		param.put("teamCode", teamCode);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
			param.put("orderStr", " uu.GMT_CREATE desc");
		}
		param.put("useMark", "mark");
		param.put("tenantCode",tenantCode);
		pmap.putParamToJson("map", param);
		Map<String,Object> maps = (Map<String,Object>)htmlIBaseService.senReObject(pmap, HashMap.class);
		if(maps!=null&&maps.size()>0){
			return maps;
		}
		return null;
	}

	/**
	 * Returns the follow-up method dictionary entries whose remark is "FollowUp", in ascending
	 * ddOrder.
	 */
	@RequestMapping("method/list/query.json")
	@ResponseBody
 	public Object queryFollowMethodList(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
		pmap.putParam("ddTable", "EstFollow");
		pmap.putParam("ddColumn", "followMethod");
		List<SfDdBean> sfDds = JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap), SfDdBean.class);

		Iterator<SfDdBean> iterDdList = sfDds.iterator();
		// Removing through the iterator avoids ConcurrentModificationException while filtering in
		// place.
		while (iterDdList.hasNext()){
			SfDdBean sfd = iterDdList.next();
			if (!sfd.getDdRemark().equals("FollowUp"))
				iterDdList.remove();
		}
		//按照排序号升序排序
		Collections.sort(sfDds, new Comparator<SfDdBean>() {
			public int compare(SfDdBean b1, SfDdBean b2) {
				return b1.getDdOrder().compareTo(b2.getDdOrder());
			}
		});
		return new HtmlJsonReBean(sfDds);
	}

	/**
	 * Returns member summaries for the current user's follow-ups whose next date is today in the
	 * user's project, with one entry per report code.
	 */
	@RequestMapping("today/return/visit.json")
	@ResponseBody
	public HtmlJsonReBean getToDayReturnVisit(HttpServletRequest request){
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryFollowList");
		Map<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("followNextdate",new Date());
		parmMap.put("userCode",this.getUserSession(request).getUserCode());
		parmMap.put("projectCode", UserProjectCon.getUserProjectCode(this.htmlIBaseService, this.getUserSession(this.request).getUserCode(), this.getTenantCode(this.request)));
		pmap.putParamToJson("map", parmMap);

		List<FollowReBean> followList = (List<FollowReBean>) htmlIBaseService.senReList(pmap, FollowReBean.class);
		List<MemberConcise> memberConciseList = new ArrayList<MemberConcise>();

		//遍历通过followBean里的reportCode查询出客户信息
		forFollowsReport(followList,memberConciseList);

		//去重（同一个客户，只展示一次）
		for (int i=0;i<memberConciseList.size()-1;i++){
			// Scans from the end and removes later duplicates, so each removal leaves unvisited
			// indices unchanged and the first occurrence is kept. For example, [A,B,A,C,B] becomes
			// [A,B,C,B] after i=0 and [A,B,C] after i=1.
			for (int j=memberConciseList.size()-1;j>i;j--){
				if (memberConciseList.get(j).getReportCode().equals(memberConciseList.get(i).getReportCode()))
					memberConciseList.remove(j);
			}
		}

		return new HtmlJsonReBean(memberConciseList);
	}

	/**
	 * For each follow-up, loads its report (dataState 1) and that report's member. It overwrites
	 * the member's name and report code with the report's values, then both appends the member to
	 * the output list and attaches it to the follow-up. Follow-ups without a matching report are
	 * skipped.
	 */
	private void forFollowsReport(List<FollowReBean> followList, List<MemberConcise> memberConciseList) {
		for (FollowReBean follow: followList){
			ReportReBean reportBean = getReportByCode("reportCode", follow.getReportCode(), this.getTenantCode(this.request));
			if (reportBean == null){
				continue;
			}

			PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.getMerberByCode");
			Map<String, Object> parmMap = new HashMap<String, Object>();
			parmMap.put("merberCode",reportBean.getMemberCode());
			parmMap.put("tenantCode",reportBean.getTenantCode());
			pmap.putParamToJson("map", parmMap);
			MemberConcise merber = (MemberConcise) htmlIBaseService.senReObject(pmap, MemberConcise.class);
			merber.setMemberName(reportBean.getMemberName());
			merber.setReportCode(reportBean.getReportCode());
			memberConciseList.add(merber);
			follow.setMemberConcise(merber);
		}
	}
	//根据报备编号获取报备信息
	private ReportReBean getReportByCode(String reportCode, String tenantCode) {
		// Looks up a report by code and tenant with no dataState filter.
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getReportByCode");
		Map<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("reportCode",reportCode);
		parmMap.put("tenantCode",tenantCode);
		pmap.putParamToJson("map", parmMap);
		return (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);
	}

	/**
	 * Looks up a report by an arbitrary column and value, restricted to dataState 1 and the
	 * tenant.
	 */
	private ReportReBean getReportByCode(String columnName, Object obj, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getReportByCode");
		Map<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put(columnName, obj);
		parmMap.put("dataState",1);
		parmMap.put("tenantCode",tenantCode);
		pmap.putParamToJson("map", parmMap);
		return (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);
	}
	/**
	 * Sends every argument, null ones included, as keys of the query map.
	 */
	public List<ReportReBean> queryReportReBeenList(String memberCode, String projectCode, String roleCode, String dataState){
		PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getReportList");
		Map<String, Object> parmMap = new HashMap<String, Object>();
		parmMap.put("memberCode", memberCode);
		parmMap.put("projectCode", projectCode);
		parmMap.put("roleCode", roleCode);
		parmMap.put("dataState",dataState);
		pmap.putParamToJson("map", parmMap);
		return (List<ReportReBean>) htmlIBaseService.senReList(pmap, ReportReBean.class);
	}
}
