/*
 * Builds the JSON data for the home screen and a few related actions, choosing what to count from
 * the user's role type. The role type is read from the session's extensions and checked against
 * the one the client sends. Counts for tasks, visits, reports, sales, pending approvals and
 * follow-ups come from injected repositories or from htmlIBaseService.senBySupRq, which takes a
 * PostParamMap naming a remote query with its parameters packed under the "map" key. getTeam feeds
 * getTeamCode, and that team code feeds getProjectCode, so project-scoped statistics depend on the
 * first team with a non-empty code. The controller also sends team notifications through
 * PushImsgHandler and returns app upgrade settings.
 */
package com.talvibex.laser.html.est.main.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.main.bean.MainBean;
import com.talvibex.laser.html.facade.bm.bean.PushmsgReBean;
import com.talvibex.laser.html.facade.bm.repository.PushImsgHandler;
import com.talvibex.laser.html.facade.bm.repository.PushmsgRepository;
import com.talvibex.laser.html.facade.bm.workflow.repository.WFApproveRepository;
import com.talvibex.laser.html.facade.est.bean.Statistics;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.FollowRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.StatisticsRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.mm.repository.VisitingRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**  
 * 
 * 描述：主页Controller
 *
 */
@Controller
@RequestMapping("/web/ex/um/main")
public class MainExternalCon extends SpringmvcController {
	//日志前缀
	private static String CODE="um.main.con";
	
	/**
	 * Used only by pushMessage, which sends the team notification for addSave.
	 */
	@Resource
	private PushImsgHandler pushImsgHandler;
	
	/**
	 * Supplies today's report count for role 7 in query and for the role branches of
	 * queryMain_V2_Wrraper.
	 */
	@Resource
	private ReportRepository reportRepository;
	
	@Resource
	private PtProjectRepository ptProjectRepository;
	
	/**
	 * Looks up the user's parent team in queryMain_V2 and the subordinate user codes in
	 * getSonUserCodesByUserCode.
	 */
	@Resource
	private TeamRepository teamRepository;
	
	/**
	 * Source of the four sales counters that getSalesStatistics writes into the result map.
	 */
	@Resource
	private StatisticsRepository statisticsRepository;
	
	/**
	 * Backs getHandlerDo, whose unDone entry becomes waitHandlerTotals.
	 */
	@Resource
	private WFApproveRepository wfApproveRepository;
	
	/**
	 * Today's visiting count, filtered in different argument positions depending on the role
	 * branch.
	 */
	@Resource
	private VisitingRepository visitingRepository;
	
	/**
	 * Paged push message query used by getMsgContents.
	 */
	@Resource
	private PushmsgRepository pushmsgRepository;
	
	/**
	 * Counts customers waiting for follow-up in queryMain_V2.
	 */
	@Resource
	private FollowRepository followRepository;

	/**
	 * Overrides the base controller's context name with a fixed value.
	 */
	@Override
	protected String getContext() {
		return "main";
	}
	
	/**
	 * Handles queryMain.json. Each role branch adds its own entries to map. Every branch except
	 * role 2 then falls through to attach the team's newest push message as currentImsg. Role 2
	 * returns early with only dayReturnVisitCount.
	 */
	@RequestMapping("queryMain.json")
	@ResponseBody
	public HtmlJsonReBean query(HttpServletRequest request, @RequestBody MainBean mainBean){
		UserSession user = getUserSession(request);
		String roleType = getRoleType(user);
		// The session role is the receiver of equals, so a missing roleType in the body just fails
		// the match, and the error comes back before any query runs.
		if(!roleType.equals(mainBean.getRoleType())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "角色匹配错误！");
		}
		//首页上层数据
		PostParamMap<String, Object> pmap = null;
		// map is the response payload, and param is rebuilt for each remote query.
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> param = new HashMap<String, Object>();
		//获取当前团队
		String teamCode = getTeamCode(user);
		String userCode = user.getUserCode();
		//获取当前项目
		String projectCode = getProjectCode(user,teamCode);
		if("0".equals(mainBean.getRoleType())){
			//当前任务
			pmap = new PostParamMap<>("tk.task.queryTaskAndMm");
			param = new HashMap<String, Object>();
			param.put("userCode", userCode);
			param.put("order", true);
			// Passed through as the ordering of the remote task query, with newest creation time
			// as the last key, which breaks ties.
			param.put("orderStr", "tt.DATA_STATE=2,tt.DATA_STATE=0,tt.DATA_STATE=1,tt.GMT_CREATE DESC");
			pmap.putParamToJson("map", param);
			List<Map<String, Object>> currentTasks = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
			map.put("currentTasks", currentTasks);
		}else if("1".equals(mainBean.getRoleType())){
			pmap = new PostParamMap<>("tk.task.queryTaskStateCount");
			param.put("userCode", userCode);
			pmap.putParamToJson("map", param);
			List<Map<String, Object>> stateNum = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
			//任务进行情况，每种状态的任务数量
			if(stateNum.size()>=1 && stateNum.get(0)!=null){
				map.put("taskProgress", stateNum.get(0));
			}else{
				map.put("taskProgress", new HashMap<String, Object>());
			}
			//本日报备条数
			Integer totals = getReportTotalByDateInJL(user,mainBean);
			map.put("reportTotals", totals.toString());
		}else if("2".equals(mainBean.getRoleType())){
			pmap = new PostParamMap<>("est.estate.getToDayReturnVisitCount");
			param.put("userCode", userCode);
			param.put("projectCode", projectCode);
			pmap.putParamToJson("map", param);
			//当日回访数
			Integer dayReturnVisitCount = (Integer) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
			// A null count from the remote call is reported as 0, so the client always gets a
			// number.
			if(dayReturnVisitCount==null){
				dayReturnVisitCount = 0;
			}
			map.put("dayReturnVisitCount", dayReturnVisitCount);
			return new HtmlJsonReBean(map);
		}else if("3".equals(mainBean.getRoleType()) || "4".equals(mainBean.getRoleType()) || "5".equals(mainBean.getRoleType())){
			
		}else if("6".equals(mainBean.getRoleType())){
			//本日报备条数
			Integer totals = getReportTotalByDateInZJ(pmap,user,mainBean);
			// The total covers the members of the user's current team. pmap is still null here and
			// is replaced inside the helper.
			map.put("reportTotals", totals.toString());
		}else if("7".equals(mainBean.getRoleType())){
			//看房、报备、销售统计
			int todayVisitTotals = 0;
			// Counts across the whole project, passing empty strings and nulls for the user
			// filters.
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, "", "", null, null, user.getTenantCode());
			map.put("todayVisitTotals", String.valueOf(todayVisitTotals));
			int todayReportTotals = 0;
			todayReportTotals = reportRepository.getTodayReportCount(projectCode, "", null, user.getTenantCode());
			map.put("todayReportTotals", String.valueOf(todayReportTotals));
			// Empty userCode and null list, so the four sales counters cover the whole project in
			// this tenant.
			getSalesStatistics(projectCode, user.getTenantCode(), "", map,null);
			Map<String, String> handler = getHandlerDo(user);
			// Only the unDone entry of the approval summary is exposed.
			map.put("waitHandlerTotals", handler.get("unDone"));
			
		}
		// This part runs for every role except 2 and fetches the newest message pushed to the
		// user's team.
		pmap = new PostParamMap<>("imsg.imsg.getPushmsgByAuserCode");
		//用户所在团队最近一条信息
		param = new HashMap<String, Object>();
		String imsg = "";
		// A user without a team gets a fixed prompt, and no message query is sent.
		if(teamCode==null || "".equals(teamCode)){
			imsg = "您还没有加入团队";
		}else{
			param.put("order", true);
			// The limit is appended to the ordering, so at most one row comes back.
			param.put("orderStr", " pushmsg_senddate desc limit 1");
			param.put("pushmsgAuserCode", teamCode);
			param.put("tenantCode", user.getTenantCode());
			pmap.putParamToJson("map", param);
			List<Map<String, Object>> messages = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map<String, Object>>());
			// Keeps the last row's content. With the limit of one, that is the newest message.
			for (int i = 0; i < messages.size(); i++) {
				Map<String, Object> message = messages.get(i);
				imsg =  (String) message.get("pushmsgContent");
			}
		}
		// A null or empty message content falls back to the no-notice text.
		if(imsg==null || "".equals(imsg)){
			imsg = "暂无通知";
		}
		map.put("currentImsg", imsg);
		return new HtmlJsonReBean(map);
	}
	
	/**
	 * 获取今日销售统计
	 * @param projectCode
	 * @param tenantCode
	 * @param userCode
	 * @param map
	 * @param userCodes
	 */
	private void getSalesStatistics(String projectCode,String tenantCode,String userCode, Map<String, Object> map,List<String> userCodes){
		// Each null counter becomes "0", so the client always gets four numeric strings. For
		// example, visitNum null and tradeNum 3 give countReportTotals "0" and countVolumeTotals
		// "3". Note the mapping: visitNum goes to countReportTotals, fromNum to
		// countRenchouTotals, sbuyNum to countRengouTotals and tradeNum to countVolumeTotals.
		Statistics statistics = statisticsRepository.getTodaySalesStatistics(projectCode, tenantCode, userCode, userCodes);
		Integer fromNum = statistics.getFromNum();
		Integer sbuyNum = statistics.getSbuyNum();
		Integer visitNum = statistics.getVisitNum();
		Integer tradeNum = statistics.getTradeNum();
		map.put("countReportTotals", String.valueOf(visitNum == null ? 0 : visitNum));
		map.put("countRenchouTotals", String.valueOf(fromNum == null ? 0 : fromNum));
		map.put("countRengouTotals", String.valueOf(sbuyNum == null ? 0 : sbuyNum));
		map.put("countVolumeTotals", String.valueOf(tradeNum == null ? 0 : tradeNum));
	}
	
	/**
	 * 主页面数据
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryMain/v2.json",produces="application/json",method=RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean queryMain_V2(HttpServletRequest request){
		// GET variant of the home page that reads the role from query parameters (roleType, or
		// bizType as a fallback) instead of a JSON body.
		UserSession user = getUserSession(request);
		
		//获取UrL请求参数
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		String roleType = getRoleType(user);
		// tranMap's result is checked before any role or parameter is read from it.
		if(null == param){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未获取到用户相关信息");
		}
		//获取团队ID
		String teamCode = getTeamCode(user);
		String tenantCode = user.getTenantCode();
		//返回首页map
		Map<String,Object> indexResult = new HashMap<String,Object>();
		Map<String,Object> map = new HashMap<>();
		//获取当前用户的团队
		map.put("userCode", user.getUserCode());
		map.put("queryParentTeam", "1");
		// Its first element, when present, is treated as a team code for the message filter.
		String[] teamInfo = teamRepository.getTeamInfo(map);
		//组装查询条件
		Map<String, Object> msgParam = new HashMap<String, Object>();
		//控制查询记录数为两条
		msgParam.put("startRow", 0);
		// startRow 0 with two rows limits the message list to the two newest entries.
		msgParam.put("rows", 2);
		
		// A set, so duplicates collapse. With teamInfo[0] "T1" and teamCode "T1" the filter is
		// {T1}; with "T0" and "T1" it holds both.
		Set<String> teamCodes = new HashSet<String>();
		List<String> msgContents = null;
		if(teamInfo != null && teamInfo.length >0 && teamInfo[0] != null){
			teamCodes.add(teamInfo[0]);
		}else{
			teamCodes.add(teamCode);
		}
		teamCodes.add(teamCode);
		msgParam.put("pushmsgAuserCodes", teamCodes);
		//获得最新资讯 *1
		msgContents = getMsgContents(msgParam, user, 1);
		indexResult.put("msgContents", msgContents);
		
		//获取当前项目
		String projectCode = getProjectCode(user,teamCode);
		//获取待处理信息 *2
		Map<String,String> handler = getHandlerDo(user);
		indexResult.put("waitHandlerTotals", handler.get("unDone"));
		//待跟进客户 *3
		Integer waitingForFollowUpCount = followRepository.waitingForFollowUpCount(user.getUserCode(), projectCode, tenantCode);
		indexResult.put("waitFollowupTotals", waitingForFollowUpCount);
		// The query string's roleType, or bizType when roleType is missing or empty, must equal
		// the session role. A mismatch, or neither parameter being present, sets userFaliure. The
		// message, handler and follow-up queries above have already run by then.
		boolean userFaliure = false;
		String inParam = "";
		if(param.get("roleType") != null && !"".equals(param.get("roleType"))){
			//角色别名
			String roleTypeInParam = (String) param.get("roleType");
			if(!roleType.equals(roleTypeInParam)){
			// Starts false, and each path flips it at most once, so here it becomes true.
			userFaliure=!userFaliure;
			}
			// The accepted value decides which branch queryMain_V2_Wrraper takes.
			inParam=roleTypeInParam;
		}else if(param.get("bizType") != null && !"".equals(param.get("bizType"))){
			String roleTypeInParam = (String) param.get("bizType");
			if(!roleType.equals(roleTypeInParam)){
			userFaliure=!userFaliure;
			}
			inParam=roleTypeInParam;
		}else{
			userFaliure=!userFaliure;
		}
		if(userFaliure){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"您的用户信息有误,请重新登录");
		}
		//开始记录统计
		boolean hasCaseFieldIdentification = queryMain_V2_Wrraper(user, inParam, projectCode, indexResult);
		if(hasCaseFieldIdentification){
			return new HtmlJsonReBean(indexResult);
		}
		return new HtmlJsonReBean(indexResult);
	}
	
	/**
	 * 按角色统计今日看房、报备及销售数据
	 * @param user
	 * @param inParam
	 * @param projectCode
	 * @param indexResult
	 * @return
	 */
	private boolean queryMain_V2_Wrraper(UserSession user, String inParam, String projectCode,
			Map<String, Object> indexResult) {
		//用户编号组
		List<String> userCodes = null;
		//当日报备数目
		int todayReportTotals = 0;
		//当日看房数目
		int todayVisitTotals = 0;
		//用户ID
		String userCodeParam = "" ;
		//租户编号
		String tenantCode = user.getTenantCode();
		// Each role is matched either by a single digit or by a seven-digit code. The role decides
		// which getTodayVisitingCount filter is set: the user code in the second or third
		// argument, or the subordinate list in the fourth or fifth.
		if("0".equals(inParam) || "0001001".equals(inParam)){
			// userCodeParam is set only for roles 0 and 2. It also narrows the sales and report
			// counts below to this user.
			userCodeParam = user.getUserCode();
			//获取到访客数目
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, null, userCodeParam, null, null, tenantCode);
		}else if("1".equals(inParam) || "0001002".equals(inParam)){
			//获取下属编号
			userCodes = this.getSonUserCodesByUserCode(user);
			// The subordinate list goes in the fifth argument here, and in the same place for role
			// 6.
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, null, null, null, userCodes, tenantCode);
		}else if("2".equals(inParam) || "0001003".equals(inParam)){
			userCodeParam = user.getUserCode();
			// Unlike role 0, the user code goes in the second argument.
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, userCodeParam, null, null,null, tenantCode);
		}else if("3".equals(inParam) || "0001004".equals(inParam)){
			//获取下属编号
			userCodes = this.getSonUserCodesByUserCode(user);
			//获取到访客数目
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, null, null, userCodes, null, tenantCode);
		}else if("4".equals(inParam) || "0001005".equals(inParam)){
			//不需要处理
			return false;
		}else if("5".equals(inParam) || "0001006".equals(inParam)){
			// The subordinate list goes in the fourth argument, as for role 3.
			userCodes = this.getSonUserCodesByUserCode(user);
			//获取到访客数目
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, null, null, userCodes, null, tenantCode);
		}else if("6".equals(inParam) || "0001007".equals(inParam)){
			// Same filter position as role 1.
			userCodes = this.getSonUserCodesByUserCode(user);
			//获取到访客数目
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, null, null, null, userCodes, tenantCode);
		}else if("7".equals(inParam) || "0001008".equals(inParam)){
			//获取到访客数目
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, null, null, null, null, tenantCode);
		}else if("7".equals(inParam) || "0001021".equals(inParam)){
			//获取到访客数目
			todayVisitTotals = visitingRepository.getTodayVisitingCount(projectCode, null, null, null, null, tenantCode);
		}
		//获取今日销售统计
		getSalesStatistics(projectCode, tenantCode, userCodeParam, indexResult,userCodes);
		//获取本日报备
		todayReportTotals = reportRepository.getTodayReportCount(projectCode,userCodeParam,userCodes,tenantCode);
		// Stored as strings, matching the format of the query endpoint.
		indexResult.put("todayReportTotals",String.valueOf(todayReportTotals));
		indexResult.put("todayVisitTotals",String.valueOf(todayVisitTotals));
		// Reached for every value except 4 and 0001005, including unknown values, which leave the
		// visit count at 0.
		return true;
	}


	/**
	 * 获取当前消息
	 * @return
	 */
	private List<String> getMsgContents(Map<String, Object> param, UserSession user, int dataState) {

		// Writes into the caller's map itself, so msgParam in queryMain_V2 carries these keys
		// afterwards.
		param.put("orderStr", " pushmsg_senddate desc ");
		param.put("tenantCode", user.getTenantCode());
		param.put("dataState", dataState);
		//查询资讯
		SupQueryResult<PushmsgReBean> pushmsgResult = pushmsgRepository.queryPushmsgPageSup(param, true,false);
		List<PushmsgReBean> pushmsgs = pushmsgResult.getList();
		List<String> msgContents = new ArrayList<String>();
		//遍历查询出的数据信息
		for (PushmsgReBean pushmsg : pushmsgs) {
			msgContents.add(pushmsg.getPushmsgContent());//信息内容
		}
		// An empty result is replaced by a single placeholder entry, so the client never receives
		// an empty list.
		if(ListUtil.isEmpty(msgContents)){
			msgContents.add("暂无消息");
		}
		return msgContents;
	}

	/**
	 * 获取待处理内容
	 * @param user
	 * @return
	 */
	private Map<String, String> getHandlerDo(UserSession user) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userAcode", user.getUserCode());
		param.put("tenantCode", user.getTenantCode());
		// The map comes back unchanged from the repository. Callers read only its unDone entry.
		Map<String, String> countDone = wfApproveRepository.getApproveYbdb(param, false,false);
		return countDone;
	}
	
	/**
	 * 根据userCode查找属下加入的团队的所有人员编码
	 * @param user
	 * @return
	 */
	private List<String> getSonUserCodesByUserCode(UserSession user){
		Map<String, Object> param = new HashMap<String, Object>();
		List<String> inUserCodes = new ArrayList<String>();
		// The current user's code is the only entry in inUserCodes, sent along with queryManager
		// false. The repository returns the matching user codes.
		inUserCodes.add(user.getUserCode());
		param.put("queryManager",false);
		param.put("inUserCodes",inUserCodes);
		param.put("tenantCode",user.getTenantCode());
		List<String> userCodes = teamRepository.getSonUserCodeByTeamCode(param, List.class);
		return userCodes;
	}
	
	
	/**
	 * Only session roles 1 and 6 compute a total, and any other role reports "0". Unlike query,
	 * the body's roleType is not checked here.
	 */
	@RequestMapping("queryToker.json")
	@ResponseBody
	public HtmlJsonReBean queryToker(HttpServletRequest request, @RequestBody MainBean mainBean){
		UserSession user = getUserSession(request);
		PostParamMap<String, Object> pmap = null;
		Map<String, Object> map = new HashMap<String, Object>();
		Integer totals = 0;
		String roleType = getRoleType(user);
		if("1".equals(roleType)){
			totals = getReportTotalByDateInJL(user,mainBean);
		}else if("6".equals(roleType)){
			// pmap is null and is replaced inside the helper.
			totals = getReportTotalByDateInZJ(pmap,user,mainBean);
		}
		//获得报备量
		map.put("reportTotals", totals.toString());
		return new HtmlJsonReBean(map);
	}
	
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request,@RequestParam String content){
		UserSession user = getUserSession(request);
		// Null, empty or whitespace-only content is rejected with an error.
		if(content!=null && !"".equals(content.trim())){
			// If the user has no team, both entries are null and are passed on as the accept code
			// and name.
			String[] team = getTeamNameAndCode(user);
			Map<String, String> contentMap = new HashMap<String, String>();
			contentMap.put("content", content);
			// The text travels inside contentMap under the key "content", stamped with the current
			// time as yyyy-MM-dd HH:mm:ss.
			pushMessage(user.getUserCode(),user.getUserRelname(), team[0], team[1], user.getTenantCode(), "3", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"), "团队发送通知", contentMap,"0");
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发送内容为空");
		}
		return new HtmlJsonReBean();
	}
	
	/**
	 * 推送消息
	 */
	private void pushMessage(String imsgSuserCode, String imsgSuserName, String acceptCode, String acceptName,
			String tenantCode, String businessObject, String pushSendDate, String subject,
			Map<String, String> contentMap, String pushmsgJpushType){
		//消息推送
		pushImsgHandler.pushTeam(imsgSuserCode, imsgSuserName, acceptCode, acceptName, tenantCode, businessObject, pushSendDate, subject, contentMap, pushmsgJpushType,"1");
	}
	
	/**
	 * 获取当前团队Code
	 */
	public String getTeamCode(UserSession user){
		// Starts as "", so callers get an empty string rather than null when getTeam returns null
		// or no team has a code.
		String teamCode = "";
		Object obj = getTeam(user);
		if(obj==null){
			return teamCode;
		}
		List<Map<String, Object>> teams = (List<Map<String, Object>>) obj;
		for (Map<String, Object> team : teams) {
			// Skips rows with a null or empty code, so the first usable row wins. For example,
			// [{teamCode:""},{teamCode:"A"},{teamCode:"B"}] gives "A".
			if(team.get("teamCode")==null || "".equals(team.get("teamCode"))){
				continue;
			}
			teamCode = (String) team.get("teamCode");
			break;
		}
		return teamCode;
	}
	
	/**
	 * 获取当前团队Code和名称(Code，名称)
	 */
	public String[] getTeamNameAndCode(UserSession user){
		// Both slots stay null when there is no team or no row has a code.
		String[] teamArgs = new String[2];
		Object obj = getTeam(user);
		if(obj==null){
			return teamArgs;
		}
		List<Map<String, Object>> teams = (List<Map<String, Object>>) obj;
		// Like getTeamCode, code and name both come from the first team with a non-empty code.
		for (Map<String, Object> team : teams) {
			if(team.get("teamCode")!=null && !"".equals(team.get("teamCode"))){
				teamArgs[0] = (String) team.get("teamCode");
				teamArgs[1] = (String) team.get("teamName");
				break;
			}
		}
		return teamArgs;
	}
	
	public Object getTeam(UserSession user){
		// Teams are looked up by the user's code. The raw result is returned, and callers cast it
		// to a list of maps.
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryTeamByUser");
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userCode", user.getUserCode());
		pmap.putParamToJson("map", param);
		return (Object) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
	}
	
	/**
	 * Collects the userCode of every member of the teams created by this user. It then delegates
	 * to getReportTotal, where the user's current team code picks the project.
	 */
	public Integer getReportTotalByDateInJL(UserSession user,MainBean mainBean){
		String userCode = user.getUserCode();
		//获得部下用户
		PostParamMap<String, Object> pmap = null;
		String teamCode = getTeamCode(user);
			//获得团队
			Map<String, Object> param = new HashMap<String, Object>();
			// Same remote query as getTeam, but filtered by team creator instead of member.
			pmap = new PostParamMap<>("um.user.queryTeamByUser");
			param = new HashMap<String, Object>();
			param.put("createTeamUserCode", userCode);
			pmap.putParamToJson("map", param);
			//当前用户创建的团队
			List<Map<String, Object>> teamInfo = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
			// No created team means 0, and no report query is sent.
			if(teamInfo==null || teamInfo.size()==0){
				logger.info(CODE+".editSave", "team is null");
				return 0;
			}
			
			//团队用户
			List<String> userCodes = new ArrayList<String>();
			for (Map<String, Object> member : teamInfo) {
				// Every returned row must carry userCode, since toString is called on it directly.
				userCodes.add(member.get("userCode").toString());
			}
		return getReportTotal(user,teamCode,param,mainBean,userCodes);
	}
	
	public Integer getReportTotalByDateInZJ(PostParamMap<String, Object> pmap,UserSession user,MainBean mainBean){
		String teamCode = getTeamCode(user);
		//获得团队
		Map<String, Object> param = new HashMap<String, Object>();
		// Fetches the user codes of all members of the user's current team. The pmap argument is
		// overwritten.
		pmap = new PostParamMap<>("um.user.getUserCodeByTeamCode");
		param = new HashMap<String, Object>();
		param.put("teamCode", teamCode);
		pmap.putParamToJson("map", param);
		List<String> userCodes = (List<String>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
		return getReportTotal(user,teamCode,param,mainBean,userCodes);
	}
	
	/**
	 * Counts reports by the given users in the project resolved from teamCode on one day. param is
	 * rebuilt, so the map passed in is ignored.
	 */
	public Integer getReportTotal(UserSession user,String teamCode,Map<String, Object> param,MainBean mainBean,List<String> userCodes){
		String projectCode = getProjectCode(user,teamCode);
		Integer totals = 0;
		//获得这些用户在该项目该天的报备
		PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.getReportTotalByDate");
		param = new HashMap<String, Object>();
		param.put("userCodes", userCodes);
		param.put("projectCode", projectCode);
		// A null or empty user list returns 0 before the date is chosen or the query is sent.
		if(userCodes==null || userCodes.size()== 0){
			return 0;
		}
		String otherDay = mainBean.getOtherDay();
		// A non-empty otherDay from the request wins. Otherwise the day is today, formatted as
		// yyyy-MM-dd.
		if(otherDay!=null && !"".equals(otherDay)){
			param.put("otherDay", otherDay);
		}else{
			param.put("otherDay", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
		}
		pmap.putParamToJson("map", param);
		//当日报备客户数
		totals = (Integer) htmlIBaseService.senBySupRq(pmap, Integer.class);
		return totals;
	}
	
	/**
	 * 查看待处理
	 * @param request
	 * @return
	 */
	@RequestMapping("myselfhandlelist.json")
	@ResponseBody
	public HtmlJsonReBean myselfhandlelist(HttpServletRequest request){
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// The request is rejected only when handleType is absent. Otherwise an empty success bean
		// is returned.
		if(param==null || param.get("handleType")==null){
			logger.error(CODE+".myselfhandlelist.json", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入查询条件");
		}
		return new HtmlJsonReBean();
	}
	
	/**
	 * 获取新速版本的app的版本更新使用
	 * @param request
	 * @return
	 */
	@RequestMapping("regenerateApp.json")
	@ResponseBody
	public HtmlJsonReBean regenerateApp(HttpServletRequest request){
		// Any request parameters are kept, but flagSettingCode is always overwritten with the
		// fixed key.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		PostParamMap<String, Object> pmap = new PostParamMap<>("dd.falgSetting.getFalgSettingByCode");
		if(param==null){
			param = new HashMap<String, Object>();
		}
		param.put("flagSettingCode", "xinsuRegenerate");
		pmap.putParamToJson("map", param);
		Map<String, Object> version = (Map<String, Object>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
		//返回给前端的内容
		Map<String, Object> map = new HashMap<String, Object>();
		// Renames the setting's columns for the client: the info column becomes appUrl, PRO
		// becomes appSize, PRO1 becomes forceUpgrade, PRO2 becomes version, and MEMO becomes
		// appDesc.
		map.put("appUrl", version.get("FLAG_SETTING_INFO"));
		map.put("appSize", version.get("FLAG_SETTING_PRO"));
		map.put("forceUpgrade", version.get("FLAG_SETTING_PRO1"));
		map.put("version", version.get("FLAG_SETTING_PRO2"));
		map.put("appDesc", version.get("MEMO"));
		return new HtmlJsonReBean(map);
	}
	
	/**
	 * 获取项目Code
	 * @return
	 */
	public String getProjectCode(UserSession user,String teamCode){
		//查询当前项目Code
		PostParamMap<String, Object> pmap = new PostParamMap<>("pt.project.queryByUserCode");
		// Filters by user, team, tenant and dataState "0".
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userCode", user.getUserCode());
		param.put("dataState", "0");
		param.put("teamCode", teamCode);
		param.put("tenantCode", user.getTenantCode());
		pmap.putParamToJson("map", param);
		List<Map<String, Object>> pros = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
		String projectCode = "";
		// Takes PROJECT_CODE from the first row. No rows gives "", which callers pass on to their
		// counts unchanged.
		if(pros!=null && pros.size()>0){
			projectCode = (String) pros.get(0).get("PROJECT_CODE");
		}
		return projectCode;
	}
	
	/**
	 * 获取角色类型
	 * @param user
	 * @return
	 */
	public String getRoleType(UserSession user){
		// Expects the extensions to be a map holding a "role" map with a String roleType. All
		// three role checks in this controller compare against this value.
		Map<String, Object> obj = (Map<String, Object>) user.getExtensions();
		Map<String, Object> role = (Map<String, Object>) obj.get("role");
		String roleType = (String) role.get("roleType");
		return roleType;
	}
}
