/*
 * Serves Spring MVC endpoints that create and change teams and answer team, member and
 * customer-count queries for the logged-in user's tenant. Most endpoints turn request parameters
 * into a map and add tenant and team scope from the UserSession. They send that map as JSON under
 * a named remote operation through htmlIBaseService and wrap the reply in HtmlJsonReBean. Scope is
 * usually found first: getTeamCode lists the user's teams, getCompany picks the company of the
 * first team that has a code, and the role type or role code decides how far a query reaches. The
 * statistics endpoints walk parent and child teams through UmTeamRepository, gather per-user
 * report or visit totals and roll them up per team.
 */
package com.talvibex.laser.html.est.team.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.constants.EstateConstants;
import com.talvibex.laser.html.est.team.bean.TeamBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectTmReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.StatisticsRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.mm.repository.VisitingRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.domain.UmRelationReDomain;
import com.talvibex.laser.html.facade.um.domain.UmTeamDomain;
import com.talvibex.laser.html.facade.um.repository.UmTeamRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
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
 * 团队
 */
@Controller
@RequestMapping("/web/ex/um/team")
public class TeamExternalCon extends SpringmvcController {

	/**
	 * Key定义
	 */
	private static final String memberKey = "member";
	/**
	 * userCodeKey reads a member's user code, and reportTotalKey names the per-member count that
	 * listTeamCustomers writes back onto each member map.
	 */
	private static final String userCodeKey = "userCode";
	private static final String reportTotalKey = "reportTotal";

	/**
	 * Prefix for logger entries, followed by the method or endpoint name.
	 */
	private static String CODE = "um.team.con";
	@Resource
	private TeamRepository teamRepository;
	@Resource
	private UmTeamRepository umTeamRepository;
	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private ReportRepository reportRepository;
	@Resource
	private StatisticsRepository statisticsRepository;
	@Resource
	private UserRepository userRepository;
	@Resource
	private VisitingRepository visitingRepository;


	@Override
	protected String getContext() {
		// Context name returned to the SpringmvcController base for this controller.
		return "team";
	}

	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request,@RequestBody TeamBean teamBean) {
		// The session user is read before the null check because its tenant code replaces whatever
		// tenant the body carries, so a saved team always belongs to the caller's tenant.
		UserSession user = getUserSession(request);

		if (null == teamBean) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		teamBean.setTenantCode(user.getTenantCode());
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveTeam");

		// 团队添加应用编码
		teamBean.setAppmanageIcode(ServletMain.getAppName());
		// appmanageIcode is set before this line so it is part of the JSON that um.user.saveTeam
		// receives under umTeamDomain.
		pmap.putParamToJson("umTeamDomain", teamBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,@RequestParam String teamName, @RequestParam String teamId) {

		TeamBean bean = new TeamBean();
		bean.setTeamName(teamName);
		// teamId arrives as text, and Integer.valueOf throws NumberFormatException for non-numeric
		// input before any remote call; the update message carries only the name and the id.
		bean.setTeamId(Integer.valueOf(teamId));

		PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateTeam");
		pmap.putParamToJson("umTeamDomain", bean);
		return htmlIBaseService.sendMesReBean(pmap);

	}

	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String teamId) {

		// A blank teamId returns ERRORCODE with the message "null" and makes no remote call; the
		// id is forwarded as a raw string, unlike stateSave, which parses it.
		if (StringUtils.isBlank(teamId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.deleteTeam");

		pmap.putParam("teamId", teamId);

		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String teamId, String dataState,String oldDataState) {

		// All three values are required; each is parsed with Integer.valueOf, so non-numeric text
		// throws before um.user.updateTeamState is called.
		if (StringUtils.isBlank(teamId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateTeamState");

		pmap.putParam("teamId", Integer.valueOf(teamId));

		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));

		return htmlIBaseService.sendMesReBean(pmap);

	}

	@RequestMapping("listQuery.json")
	@ResponseBody
	public HtmlJsonReBean listQuery(HttpServletRequest request) {

		PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamPage");

		// The paged list always asks for ordered, fuzzy matching and only for rows with dataState
		// 0.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);

			param.put("fuzzy", true);
		}
		param.put("dataState", 0);
		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map>()));
	}

	@RequestMapping(value = { "listQueryCondition.json" }, produces = "application/json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean listQueryCondition(HttpServletRequest request) {
		UserSession user = getUserSession(request);

		PostParamMap<String, Object> pmap = null;
		// getTeamCode replaces the pmap it is given, so passing null here has no effect on the
		// lookup of the user's teams.
		List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, user);
		if (teams == null || teams.size() == 0) {
			logger.error(CODE + ".listQueryCondition.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}

		// The first team whose teamCode is non-empty wins, and if none has one the literal "not
		// team" is sent as the filter instead of an empty value; for example, teams
		// [{teamCode:""},{teamCode:"T9"}] give "T9".
		String teamCode = "";
		for (Map<String, Object> team : teams) {
			if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))) {
				teamCode = (String) team.get("teamCode");
				break;
			}
		}
		if (teamCode == null || "".equals(teamCode)) {
			teamCode = "not team";
		}

		// 管理端团队查询
		pmap = new PostParamMap("um.user.queryTeamConditionPage");
		
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// The user's own team code overwrites any teamCode sent in the request, so the condition
		// query stays within the caller's team.
		param.put("teamCode", teamCode);
		if (null != param) {
			param.put("order", true);

			param.put("fuzzy", false);
			// orderStr is an ordering clause on creation time, newest first.
			param.put("orderStr", " uu.GMT_CREATE desc");
		}
		
		// useMark picks the query variant: "delPerson" needs delUserCode or the call fails early,
		// and "distributiyNotQueryRole" needs notQueryRoleCode or falls back to normalMark. An
		// absent mark also becomes normalMark, and any other value is forwarded as given.
		String mark="normalMark";
		if(param.get("useMark") != null && !"".equals(param.get("useMark"))){
			boolean noParam=false;
			mark = (String) param.get("useMark");
			if("delPerson".equals(mark)){//删除人员查询人员使用
				if(param.get("delUserCode") == null || "".equals(param.get("delUserCode"))){
					logger.error(CODE + ".listQueryCondition.json", "delUserCode is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入删除人员信息");
				}
			}else if("distributiyNotQueryRole".equals(mark)){//分配查询用户不查询的角色
				String notQueryRoleCode="";
				if(param.get("notQueryRoleCode") != null && !"".equals(param.get("notQueryRoleCode"))){
					notQueryRoleCode = (String) param.get("notQueryRoleCode");
					// split takes a regular expression, so the pipe is escaped to split on a
					// literal "|"; for example, "R1|R2" becomes [R1, R2] under notQueryRoleCodes.
					String[] roleCodes = notQueryRoleCode.split("\\|");
					List<String> codes = Arrays.asList(roleCodes);
					if(ListUtil.isNotEmpty(codes)){
						param.put("notQueryRoleCodes", codes);
					}else{
						noParam=true;
					}
				}else{
					noParam=true;
				}
			}
			if(noParam){
				mark="normalMark";
			}
		}
		param.put("useMark", mark);
		param.put("dataState", 0);
		
		//传入tenanatCode
		param.put("tenantCode", user.getTenantCode());
		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map>()));
	}

	@RequestMapping(value = { "teamallperson.json" })
	@ResponseBody
	public HtmlJsonReBean teamallperson(HttpServletRequest request) {
		UserSession user =getUserSession(request);
		// 管理端团队查询
		PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamAllPerson");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);

			param.put("fuzzy", false);
			param.put("orderStr", " uu.GMT_CREATE desc");
		    if (param.get("teamCode") == null || "".equals(param.get("teamCode"))) {
			logger.error(CODE + ".teamallperson.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有传入团队信息");
		    }
			
		}
				
		param.put("dataState", 0);
		//传入tenanatCode
		param.put("tenantCode", user.getTenantCode());
		// teamCode is mandatory and is forwarded both as teamCode and as a one-element teamCodes
		// list; for example, "T1" becomes ["T1"].
		List<String> teamCodes = new ArrayList<String>();
		teamCodes.add((String) param.get("teamCode"));
		param.put("teamCodes", teamCodes);

		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map>()));
	}

	/**
	 * 客户管理人事管理团队类型
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = { "listTeamType.json" })
	@ResponseBody
	public HtmlJsonReBean listTeamType(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		PostParamMap<String, Object> pmap = null;
		if (null != param) {
			param.put("order", true);

			param.put("fuzzy", false);
		}
		String companyCode;
		List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, user);
		if (teams == null || teams.size() == 0) {
			logger.error(CODE + ".listTeamType.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}

		// The company is taken from the first team with a code, and the tenant's roles from
		// getRoles travel along as wrapperRoles.
		companyCode = getCompany(teams);
		List<Map<String, Object>> wrapperRoles = getRoles(pmap, user);
		param.put("wrapperRoles", wrapperRoles);

		pmap = new PostParamMap("um.user.queryTeamTypeInfo");
		// relationBillno defaults to the first team's teamCode, but a relationBillno sent in the
		// request replaces it.
		String relationBillno = (String) (teams.get(0).get("teamCode"));
		if (param.get("relationBillno") != null) {
			relationBillno = (String) param.get("relationBillno");
		}

		param.put("relationBillno", relationBillno);
		param.put("tenantCode", user.getTenantCode());
		param.put("companyCode", companyCode);
		// dataState goes out as the string "0" here, while the other queries send the number 0.
		param.put("dataState", "0");
		pmap.putParamToJson("map", param);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map>()));
	}

	/**
	 * 客户管理人事管理团队及成员
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = { "listTeamAndMember.json" })
	@ResponseBody
	public HtmlJsonReBean listTeamAndMember(HttpServletRequest request, @RequestBody TeamBean teamBean) {
		UserSession user = getUserSession(request);
		 PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamAndMember");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		  if (null != param && teamBean != null ) {
		            param.put("order", true);

		            param.put("fuzzy", false);
		        }

		List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, user);
		if (teams == null || teams.size() == 0) {
			logger.error(CODE + ".listTeamType.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}
		// bizCode from the body wins, and when it is empty the session's role type decides. Only
		// types "5" and "6" narrow the query to the first team's code as relationBillno.
		String bizType = teamBean.getBizCode();
		   if(StringUtils.isEmpty(bizType))
           bizType = getCurrentRoleType(user);
		//专业经纪查带看
		if( "5".equals(bizType) || "6".equals(bizType)){
			Object relationBillno =  (teams.get(0).get("teamCode"));
			if(relationBillno!=null && !"".equals(relationBillno))
            teamBean.setRelationBillno((String)relationBillno);
		}
		teamBean.setTenantCode(user.getTenantCode());		
		//获取公司
		teamBean.setCompanyCode(getCompany(teams));
		// The request body, not the parameter map, is sent under "map", with the tenant and the
		// company filled in from the session and the team list.
		pmap.putParamToJson("map", teamBean);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map>()));
	}

	
	
	
	/**
	 * 专业关系查看
	 * @param request
	 * @return
	 */
	@RequestMapping(value = { "querySingleZY.json" })
	@ResponseBody
	public HtmlJsonReBean querySingleZYTeam(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		PostParamMap<String, Object> pmap = null;
		
		// 查询条件
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());

		String projectCode = "";

		if (null != param) {
			param.put("order", true);

			param.put("fuzzy", false);
			// projectCode stays "" when the request has none, and getProjectCode is then queried
			// with that empty code.
			if (param.get("projectCode") != null)
				projectCode = (String) param.get("projectCode");
		}

		List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, user);
		if (teams == null || teams.size() == 0) {
			logger.error(CODE + ".listTeamType.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}
        TeamBean teamBean = new TeamBean();
        //设置特殊项目编码
		String matchTeamCode = getProjectCode(user, projectCode);
		if (matchTeamCode != null || !"".equals(matchTeamCode)) {
			teamBean.setMatchTeamCode(matchTeamCode);
		}
        //查询专精中
		teamBean.setRoleCode("0001003");
		// Members with role 0001003 are selected. Role types "2" and "7" leave relationBillno
		// unset, and every other type is limited to the first team's code.
		pmap = new PostParamMap("um.user.queryTeamAndMember");
		//如果是二手经理（团队经理）
		if("2".equals(getCurrentRoleType(user))||("7".equals(getCurrentRoleType(user))))
		{
			//表示查找当前所有的团队
		}else{
			//专业经纪查带看
			Object relationBillno =  (teams.get(0).get("teamCode"));
			if(relationBillno!=null && !"".equals(relationBillno))
	        teamBean.setRelationBillno((String)relationBillno);
		}
		teamBean.setCompanyCode(getCompany(teams));
		teamBean.setTenantCode(user.getTenantCode());		

		pmap.putParamToJson("map", teamBean);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map>()));
	}
	
	/**
	 * 查询二手经理
	 * @param request
	 * @return
	 */
	@RequestMapping(value = { "querySingleTK.json" })
	@ResponseBody
	public HtmlJsonReBean querySingleTKTeam(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		PostParamMap<String, Object> pmap = null;
		
		// 查询条件
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());

		String projectCode = "";

		if (null != param) {
			param.put("order", true);

			param.put("fuzzy", false);
			if (param.get("projectCode") != null)
				projectCode = (String) param.get("projectCode");
		}

		List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, user);
		if (teams == null || teams.size() == 0) {
			logger.error(CODE + ".listTeamType.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}
        TeamBean teamBean = new TeamBean();
        //设置特殊项目编码
		String matchTeamCode = getProjectCode(user, projectCode);
		if (matchTeamCode != null || !"".equals(matchTeamCode)) {
			teamBean.setMatchTeamCode(matchTeamCode);
		}
		//查询二手
		teamBean.setRoleCode("0001001");
		pmap = new PostParamMap("um.user.queryTeamAndMember");
		//专业经纪查带看
		Object relationBillno =  (teams.get(0).get("teamCode"));
		if(relationBillno!=null && !"".equals(relationBillno))
        teamBean.setRelationBillno((String)relationBillno);
		
		teamBean.setCompanyCode(getCompany(teams));
		teamBean.setTenantCode(user.getTenantCode());		

		pmap.putParamToJson("map", teamBean);
		return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map>()));
	}
	
	/**
	 * Looks up the session user's teams through um.user.queryTeamByUser. The pmap argument is
	 * replaced at once, so callers pass null. The reply is returned as Object, and callers cast it
	 * to a list of team maps from which they read teamCode and companyCode.
	 */
	public Object getTeamCode(PostParamMap<String, Object> pmap, UserSession user) {
		pmap = new PostParamMap("um.user.queryTeamByUser");
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userCode", user.getUserCode());
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new HashMap<String,Object>());
	}

	/**
	 * Fetches roles for the tenant code read through ResourceUtil.getOut with "laser" and
	 * "tenantCode", not for the session tenant. It keeps only roleCode and roleName of each role
	 * and returns an empty list when nothing comes back; like getTeamCode, it replaces the pmap
	 * argument.
	 */
	public List<Map<String, Object>> getRoles(PostParamMap<String, Object> pmap, UserSession user) {
		pmap = new PostParamMap("up.permis.queryUpRoleInfo");
		Map<String, Object> param = new HashMap<String, Object>();
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		param.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", param);
		List<Map<String, Object>> roles = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, Map.class);
		List<Map<String, Object>> wrapperRole = new ArrayList<>();
		if (roles != null && roles.size() > 0) {
			for (Map<String, Object> map : roles) {
				Map<String, Object> r = new HashMap<>();
				r.put("roleCode", map.get("roleCode"));
				r.put("roleName", map.get("roleName"));
				wrapperRole.add(r);
			}
		}
		return wrapperRole;
	}
	
	public String getCurrentRoleType(UserSession user) {
		
		// roleType is read from the "role" map inside the session extensions; listTeamAndMember
		// and querySingleZYTeam compare it with "2", "5", "6" and "7".
		Map<String, Object> obj = (Map<String, Object>) user.getExtensions();
		Map<String, Object> role = (Map<String, Object>) obj.get("role");
		String roleType = (String) role.get("roleType");
		return roleType;
	}
	

	/**
	 * 根据楼盘查特殊项目编码
	 * @param user
	 * @param projectCode
	 * @return
	 */
	public String getProjectCode(UserSession user, String projectCode){
		// Queries the project's team rows by project and tenant and collects their distinct team
		// codes in a HashSet. It formats the codes as ('A','B') in set iteration order; a null
		// page or an empty set gives "".
		Map<String, Object> param = new HashMap<String, Object>();
		param = new HashMap<>();
		param.put("projectCode", projectCode);
		param.put("tenantCode", user.getTenantCode());
		SupQueryResult<ProjectTmReBean> supProject = ptProjectRepository.queryProjectTmPage(param);
		if (supProject != null) {
			Set<String> set = new HashSet<>();
			List<ProjectTmReBean> projects = supProject.getList();

			if (ListUtil.isNotEmpty(projects)) {
				for (ProjectTmReBean projectTm : projects) {
					set.add(projectTm.getTeamCode());
				}
			}
			StringBuffer teamCodes = new StringBuffer("(");
			if(ListUtil.isNotEmpty(set)){
				for (String str : set) {
					teamCodes.append("'");
					teamCodes.append(str);
					teamCodes.append("'");
					teamCodes.append(",");
				}
				// Removes the trailing comma that the loop leaves before the bracket is closed;
				// for example, "('T1','T2'," becomes "('T1','T2')".
				teamCodes.delete(teamCodes.length() - 1, teamCodes.length());
				teamCodes.append(")");
				return teamCodes.toString();
			}
			
		}
		return "";
	}
	
	public String getCompany(List<Map<String, Object>> teams){
		// Returns the companyCode of the first team with a non-empty teamCode, or "" if there is
		// none. The teamCode check alone picks the team, so that team's companyCode may itself be
		// null.
		String companyCode = "";
		for (Map<String, Object> team : teams) {
			if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))) {
				companyCode = (String) team.get("companyCode");
				break;
			}
		}
		return companyCode;
	}
	/**
	 * 项目信息
	 */
	private String[] getProjectInfo(UserSession userSession, String teamCode) {
		// Asks the project repository for project info of this user and team with dataState "0";
		// listTeamCustomers uses element 0 as the project code for its report totals.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userCode", userSession.getUserCode());
		param.put("tenantCode", userSession.getTenantCode());
		param.put("dataState", "0");
		param.put("teamCode", teamCode);
		String[] projectInfo = ptProjectRepository.getProjectInfoByUserCode(param);
		return projectInfo;
	}
	
	@RequestMapping(value = { "listTeamCustomers.json" }, produces = "application/json", method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean listTeamCustomers(HttpServletRequest request) {

		UserSession user = getUserSession(request);
		Map<String, Object> param = new HashMap<String, Object>();

		param.put("userCode", user.getUserCode());

		// Element 0 of teamInfo is used as the user's team code and element 2 as the company code.
		// param is then replaced by the request parameters, so the userCode put above does not
		// reach the later queries.
		String[] teamInfo = teamRepository.getTeamInfo(param);

		param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);

			param.put("fuzzy", false);
		}
		if (StringUtils.isBlank(teamInfo[0])) {
			logger.error(CODE + ".listTeamCustomers.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}

		String bizCode = "";
		// bizCode comes from the request when it is present, and otherwise from the session role
		// code.
		if (param.get("bizCode") != null && !"".equals(param.get("bizCode")))
			bizCode = (String) param.get("bizCode");

		if (StringUtils.isEmpty(bizCode))
			bizCode = user.getRoleCode();

		List<String> teamCodes = new ArrayList<>();
		// Codes 0001006, 0001007 and 0001008 cover the sub-teams of the user's team; any other
		// code covers only the user's own team and adds createTeamUserCode as a filter.
		if ("0001006".equals(bizCode) || "0001007".equals(bizCode)) {// 专精中
			param.put("relationBillno", teamInfo[0]);
			teamCodes = (List<String>) teamRepository.getSonTeamCodeByTeamCode(param, List.class);
		} else if ("0001008".equals(bizCode)) {// 职能主管
			param.put("relationBillno", teamInfo[0]);
			teamCodes = (List<String>) teamRepository.getSonTeamCodeByTeamCode(param, List.class);
		} else {
			param.put("createTeamUserCode", user.getUserCode());
			teamCodes.add(teamInfo[0]);// 中介经纪人
		}

		if (ListUtil.isEmpty(teamCodes)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您的下属团队信息");
		}
		// queryTeamsPersons returns team maps, each carrying a "member" list, filtered by these
		// team codes, the tenant, dataState 0 and the company when one is known.
		param.put("hasManager", true);
		param.put("teamCodes", teamCodes);
		param.put("tenantCode", user.getTenantCode());
		param.put("dataState", 0);
		if(StringUtils.isNotBlank(teamInfo[2]))
			param.put("companyCode",teamInfo[2]);
		
		List<String> userCodes = new ArrayList<String>();
		List<Map<String, Object>> teams = (List<Map<String, Object>>) teamRepository.queryTeamsPersons(param,
				new SupQueryResult());
		if (ListUtil.isEmpty(teams)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到团队相关信息");
		}

		// Member codes from every team are gathered so that all report totals can be fetched in
		// one call.
		for (Map<String, Object> team : teams) {
			List<Map<String, Object>> members = (List<Map<String, Object>>) team.get(memberKey);
			
			for (Map<String, Object> member : members) {
				userCodes.add((String)member.get("userCode"));
			}
		}
		if(ListUtil.isEmpty(userCodes)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到团队下人员信息");
		}
		
		String[] projectInfo = getProjectInfo(user, teamInfo[0]);
		// The report totals come back as maps keyed by user code with counts stored as strings,
		// for the project code from getProjectInfo.
		List<Map<String, Object>> reportTotals = reportRepository.getReportTotalByCode(userCodes, user.getTenantCode(), 1,
				projectInfo[0], "", "");
		
		for (Map<String, Object> team : teams) {
			// continue memberLoop stops the search once a member's total is found, and each count
			// is parsed from text and added to the team. For example, members u1 and u2 with
			// totals {u1:"3"} and {u2:"5"} get reportTotal 3 and 5 and give teamReportTotal 8. A
			// member with no entry gets no reportTotal and adds 0.
			Integer count = 0;
			List<Map<String, Object>> members = (List<Map<String, Object>>) team.get(memberKey);
			// 每个成员只取第一条匹配的报备数
			memberLoop: for (Map<String, Object> member : members) {
				for (Map<String, Object> reportMap : reportTotals) {
					Set<String> reportUserCodeKeys = reportMap.keySet();
					for (String reportUserCodeKey : reportUserCodeKeys) {
						if (reportUserCodeKey.equals((String)member.get(userCodeKey))) {
							member.put(reportTotalKey, reportMap.get(reportUserCodeKey));
							count += Integer.valueOf((String)reportMap.get(reportUserCodeKey));
							continue memberLoop;
						}
					}
				} 
			}
			team.put("teamReportTotal", count);
		}


		return new HtmlJsonReBean(teams);

	}

	@RequestMapping(value = { "queryMyTeamGroupMember.json" }, produces = "application/json", method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean queryMyTeamGroupMember(HttpServletRequest request) {

		UserSession user = getUserSession(request);
		Map<String, Object> param = new HashMap<String, Object>();

		param.put("userCode", user.getUserCode());
		param.put("tenantCode", user.getTenantCode());

		// The team lookup only checks that the user has a team. The group query receives the
		// request parameters plus tenantCode, and its map is returned as is.
		String[] teamInfo = teamRepository.getTeamInfo(param);
       param = HtmlUtil.tranMap(request.getParameterMap());
       param.put("tenantCode", user.getTenantCode());
        if (null != param) {
            param.put("order", true);

            param.put("fuzzy", false);
        }
		if (StringUtils.isBlank(teamInfo[0])) {
			logger.error(CODE + ".listTeamCustomers.json", "team is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
		}

		String bizCode = "";
		if (param.get("bizCode") != null && !"".equals(param.get("bizCode")))
			bizCode = (String) param.get("bizCode");

		if (StringUtils.isEmpty(bizCode))
			bizCode = user.getRoleCode();

		Map<String, Object> teamGroup = teamRepository.queryMyTeamGroupInfo(param);
        
		return new HtmlJsonReBean(teamGroup);

	}
	
	/**
	 * 统计类型与统计字段的对应关系
	 */
	private static final Map<Integer, String> typeParam = new HashMap<Integer, String>();
	static {
		// Type numbers 1 to 6 name the statistic field. statisTeamMerber sets typeName from the
		// request's "type", and a number outside 1 to 6 yields null.
		typeParam.put(1, "reportNum");
		typeParam.put(2, "visitNum");
		typeParam.put(3, "followNum");
		typeParam.put(4, "fromNum");
		typeParam.put(5, "sbuyNum");
		typeParam.put(6, "tradeNum");
	}
	@RequestMapping(value = "statisTeamMerber.json")
	@ResponseBody
	public HtmlJsonReBean statisTeamMerber(HttpServletRequest request, String bizType, String relationBillno) {
		UserSession user = getUserSession(request);

		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// Both bizType and relationBillno are required before any query runs.
		if (StringUtils.isBlank(bizType) || StringUtils.isBlank(relationBillno))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到查询条件");

		param.put("tenantCode", user.getTenantCode());

		// sonTeamCodes 为所有子团队编码的集合
		
		List<String> sonTeamCodes = umTeamRepository.querySonTeamsByTeamCode(param);
		
		Map<String, Object> teamCodesMap = new HashMap<>();

		boolean advanceTeam = true;
		// For bizType "7" each child maps to its own children, and the totals are later rolled up
		// per child. For "5" and "6" the requested team maps to its children, and each child is
		// reported on its own.
		if ("7".equals(bizType)) {// 拓客中心下所有团队
			for (String value : sonTeamCodes) {
				List<String> teamCodes = new ArrayList<>();
				param.put("relationBillno", value);
				List<String> querySonTeamsByTeamCode = umTeamRepository.querySonTeamsByTeamCode(param);
				if (ListUtil.isNotEmpty(querySonTeamsByTeamCode)) {
					teamCodes.addAll(querySonTeamsByTeamCode);
				}
				teamCodesMap.put(value, teamCodes);
			}

		} else if ("6".equals(bizType) || "5".equals(bizType)) {// 房屋管理中心\ 实战中心
			// 查询团队中所有成员所包含客户信息
			teamCodesMap.put(relationBillno, sonTeamCodes);
			advanceTeam = false;

		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未知团队类型");
		}

		// Here teamCodes is the map from parent code to child codes, not a flat list.
		param.put("teamCodes", teamCodesMap); 
		param.put("typeName", typeParam.get(Integer.valueOf(String.valueOf(param.get("type")))));

		Map<String, Object> map = new HashMap<>();
		map.put("teamCodes", sonTeamCodes);
		map.put("tenantCode", user.getTenantCode());
		Map<String, UmTeamDomain> map2 = new HashMap<>();

		// Team details are loaded for sonTeamCodes only and indexed by teamCode in map2 for names
		// and role codes; rows are built only when map2 is non-empty.
		SupQueryResult<UmTeamDomain> teamResult = umTeamRepository.queryTeamPage(map);
		if (teamResult != null) {
			map.clear();
			List<UmTeamDomain> teams = teamResult.getList();
			for (UmTeamDomain teamTemp : teams) {
				map2.put(teamTemp.getTeamCode(), teamTemp);
			}
		}

		List<Map<String, Object>> retMaps = new ArrayList<>();
		if (MapUtil.isNotEmpty(map2)) {
			Long total = 0L;
			// queryTeamRanking returns, for each parent code, a map from child team code to count.
			Map<String, Map<String, Long>> queryTeamRanking = statisticsRepository.queryTeamRanking(param);
			if (queryTeamRanking != null && MapUtil.isNotEmpty(queryTeamRanking)) {

				for (Map.Entry<String, Map<String, Long>> temp : queryTeamRanking.entrySet()) {
					Map<String, Long> sonTeamMerber = temp.getValue();

					if (advanceTeam) {
						Map<String, Object> team = new HashMap<>();// 拓客中心
						team.put("teamCode", temp.getKey());
						team.put("teamName", map2.get(temp.getKey()).getTeamName());
						team.put("bizType",
								EstateConstants.getBizTypeByRoleCode(map2.get(temp.getKey()).getRoleCode()));
						// total adds only the counts of the child codes listed for this parent and
						// is reset after each row; for example, children [A,B] with counts
						// {A:2,B:3,C:4} give 5.
						String zjTeamCode = temp.getKey();
						List<String> jlTeamCodes = (List<String>) teamCodesMap.get(zjTeamCode);
						if (ListUtil.isNotEmpty(jlTeamCodes)) {// [实战中心]
							for (String jlTeamCode : jlTeamCodes) {
								for (Map.Entry<String, Long> temp2 : sonTeamMerber.entrySet()) {
									if (temp2.getKey().equals(jlTeamCode)) {
										total += Long.valueOf(String.valueOf(temp2.getValue()));
									}
								}
							}
						}
						team.put("total", total);
						retMaps.add(team);
						total = 0L;

					} else {
						// Each child entry becomes its own row with its own count, and its name
						// and bizType come from map2.
						for (Map.Entry<String, Long> temp2 : sonTeamMerber.entrySet()) {
							Map<String, Object> sonMap = new HashMap<>();
							sonMap.put("teamCode", temp2.getKey());
							sonMap.put("teamName", map2.get(temp2.getKey()).getTeamName());
							sonMap.put("bizType",
									EstateConstants.getBizTypeByRoleCode(map2.get(temp2.getKey()).getRoleCode()));
							sonMap.put("total", temp2.getValue());
							retMaps.add(sonMap);
						}
					}
				}
				total = 0L;
			} else {
				logger.error(CODE + "statisTeamMerber.json", "团队客户查询为空");
			}
		}
		return new HtmlJsonReBean(retMaps);
	}

	/**
	 * 根据roleCode查询人员所在团队及团队成员
	 * @param request
	 * @param queryRoleCode 需要查询的团队信息
	 * @param inputParam 查询条件
	 * @return
	 */
	@RequestMapping(value = "queryTeamAllPersoByRole.json")
	@ResponseBody
	public HtmlJsonReBean getTeamPersonByRole(HttpServletRequest request, String queryRoleCode, String inputParam) {
		
		//根据查询的roleCode查询所有团队user，组合所有团队
		UserSession user = getUserSession(request);

		String tenantCode = user.getTenantCode();
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (StringUtils.isBlank(queryRoleCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到团队类型");
		}
				
		// Tenant, queried role and the optional inputParam are added to the request parameters
		// before the person-team query.
		param.put("tenantCode", tenantCode);
		param.put("roleCode", queryRoleCode);
		if(StringUtils.isNotBlank(inputParam))
		param.put("inputParam", inputParam);
		List<Map<String,Object>> personTeams = umTeamRepository.queryPersonTeamByParam(param);
		
		if(ListUtil.isNotEmpty(personTeams)){
			// A set keeps each team code once, even when many persons share a team.
			Set<String> teamCodes = new HashSet<>();
			for(Map<String,Object> temp : personTeams){
				if(temp.containsKey("teamCode")){
					String teamCode =String.valueOf(temp.get("teamCode"));
					teamCodes.add(teamCode);
				}
			}
			
			if(ListUtil.isNotEmpty(teamCodes)){
				// param is cleared so that only teamCodes filters the team page query.
				param.clear();
				param.put("teamCodes", teamCodes);
				
				SupQueryResult<UmTeamDomain> teamResult = umTeamRepository.queryTeamPage(param);
				if(teamResult!=null && ListUtil.isNotEmpty(teamResult.getList())){
					List<UmTeamDomain> list = teamResult.getList();
					List<Map<String,Object>> retMaps = new ArrayList<>();
					Object companyName = "";
					// Persons whose teamCode equals the team's code become that team's member
					// list, and their number becomes memberCount.
					for(UmTeamDomain umTeam : list){
						Map<String,Object> retMap = new HashMap<>();
						int memNum = 0;
						List<Map<String,Object>> personMaps = new ArrayList<>();
						for(Map<String,Object> temp : personTeams){
							if(umTeam.getTeamCode().equals(temp.get("teamCode"))){
								companyName = temp.get("companyName");
								personMaps.add(temp);
								memNum++;
							}
						}
						retMap.put("memberCount", memNum);//团队人员的人数
						retMap.put("companyCode", companyName);
						retMap.put("teamId", umTeam.getTeamId());
						retMap.put("teamName", umTeam.getTeamName());
						retMap.put("member", personMaps);
						retMaps.add(retMap);
					}
					return new HtmlJsonReBean(retMaps);
				}
			}
			
		}
		
		// No persons, no team codes or an empty team page all give an empty list rather than an
		// error.
		return new HtmlJsonReBean(new ArrayList<>());
	}
	
	/**
	 * 统计团队客户
	 * @param request
	 * @param bizType 团队类型
	 * @param relationBillno 一级团队查询子团队
	 * @param type 1为到访统计，其他为报备统计
	 * @return
	 */
	@RequestMapping(value = "statisTeamTodayCustomerNum.json")
	@ResponseBody
	public HtmlJsonReBean statisTeamTodayCustomerNum(HttpServletRequest request, String bizType, String relationBillno,String queryDate,
			Integer type,String projectCode) {
		
		UserSession user = getUserSession(request);
		String tenantCode = user.getTenantCode();

		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		Map<String,Object> retMap = new HashMap<>();
		List<Map<String, Object>> retMaps = new ArrayList<>();
		// bizType, relationBillno, type and projectCode are all required.
		if (StringUtils.isBlank(bizType) || StringUtils.isBlank(relationBillno)||type==null||StringUtils.isBlank(projectCode))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到查询条件");
		
		param.put("tenantCode", tenantCode);
				
		List<String> sonTeamCodes = umTeamRepository.querySonTeamsByTeamCode(param);
		Map<String, List<String>> teamCodesMap = new HashMap<>();

		// advanceTeam becomes true only for bizType "7". Any bizType other than 5, 6 or 7 leaves
		// teamCodesMap empty and falls through to per-user counts for relationBillno itself.
		boolean advanceTeam = false;
		List<String> teamCodes =new ArrayList<>();
		
		if ("7".equals(bizType)) {// 拓客中心下所有团队 查询所有团队的下级团队
			for (String value : sonTeamCodes) {
				List<String> teamCodeSet = new ArrayList<>();
				param.put("relationBillno", value);
				List<String> querySonTeamsByTeamCode = umTeamRepository.querySonTeamsByTeamCode(param);
				if (ListUtil.isNotEmpty(querySonTeamsByTeamCode)) {
					teamCodeSet.addAll(querySonTeamsByTeamCode);
				}
				teamCodesMap.put(value, teamCodeSet);
			}
			advanceTeam = true;
		} else if ("6".equals(bizType) || "5".equals(bizType)) {// 房屋管理中心\ 实战中心
            teamCodesMap.put(relationBillno,sonTeamCodes);
		}
		
		Long totalAll = 0L;
		if(MapUtil.isNotEmpty(teamCodesMap)){
			// All child codes are flattened into teamCodes for one count call, and wrapperCustomer
			// is asked for per-team sums (flag true) in both team branches.
			for(Map.Entry<String, List<String>> entry : teamCodesMap.entrySet()){
			   teamCodes.addAll(entry.getValue());
			}
			if(ListUtil.isNotEmpty(teamCodes)){
				Map<String, Long> teamCustomerMap = wrapperCustomer(teamCodes, true, type, tenantCode, projectCode,queryDate);
				if(advanceTeam){//拓客经纪人团队
					Set<String> keySet = teamCodesMap.keySet();
					// teamCodes is reused and refilled with the parent codes so that
					// getTeamInfosByCodes loads the parents' names.
					teamCodes.clear();
					teamCodes.addAll(keySet);
					Map<String, UmTeamDomain> teamInfoMap = getTeamInfosByCodes(teamCodes, tenantCode);
					for ( Map.Entry<String, List<String>> entry : teamCodesMap.entrySet()) {
						UmTeamDomain umTeam = teamInfoMap.get(entry.getKey());
						if(umTeam!=null){
							Long zjTotal = 0L;
							String zjTeamCode = entry.getKey();
							List<String> jlTeamCodes = (List<String>)entry.getValue();
							Map<String, Object> retMapTemp = new HashMap<>();
							retMapTemp.put("code", zjTeamCode);
							retMapTemp.put("name", umTeam.getTeamName());
							retMapTemp.put("bizType", EstateConstants.getBizTypeByRoleCode(umTeam.getRoleCode()));
							// A child with no count adds zero; for example, children [A,B] with
							// counts {A:3} give 3.
							for(String jl : jlTeamCodes){
								Long long1 = teamCustomerMap.get(jl);
								if(long1==null)
									long1 = Long.valueOf(0);
								zjTotal+=long1;
							}
							retMapTemp.put("total", zjTotal);
							retMaps.add(retMapTemp);
							totalAll+=zjTotal;
						}
					}
				}else{
					// One row is built for each counted team that has team info, and teams missing
					// from teamInfoMap are left out of both the rows and totalAll.
					Map<String, UmTeamDomain> teamInfoMap = getTeamInfosByCodes(teamCodes, tenantCode);
					for (Map.Entry<String, Long> entry : teamCustomerMap.entrySet()) {
						UmTeamDomain umTeam = teamInfoMap.get(entry.getKey());
						if(umTeam!=null){
							Long value = entry.getValue();
							Map<String, Object> retMapTemp = new HashMap<>();
							retMapTemp.put("code", umTeam.getTeamCode());
							retMapTemp.put("name", umTeam.getTeamName());
							retMapTemp.put("total", value);
							retMapTemp.put("bizType", EstateConstants.getBizTypeByRoleCode(umTeam.getRoleCode()));
							retMaps.add(retMapTemp);
							totalAll+=value;
						}
						
					}
				}
				retMap.put("totalAll", totalAll);
				retMap.put("names", retMaps);
			}
		}else{
			// Per-user branch: counts cover the members of the relationBillno team. Names come
			// from queryUserList over every seeded user, including users whose count stays 0.
			teamCodes.add(relationBillno);
			Map<String, Long> userCustomerMap = wrapperCustomer(teamCodes, false, type, tenantCode, projectCode,queryDate);
			
			Set<String> userCodes = userCustomerMap.keySet();
			Map<String, Object> userTempMap = new HashMap<>();
			userTempMap.put("userCodes", userCodes);
			userTempMap.put("dataState", 0);
			List<UserBean> userList = (List<UserBean>)userRepository.queryUserList(userTempMap);
			
			
			for(UserBean userTemp : userList){
				Long value = userCustomerMap.get(userTemp.getUserCode());
				
				Map<String, Object> retMapTemp = new HashMap<>();
				retMapTemp.put("code", userTemp.getUserCode());
				retMapTemp.put("name", userTemp.getUserRelname());
				retMapTemp.put("total", value);
				retMapTemp.put("bizType", EstateConstants.getBizTypeByRoleCode(userTemp.getRoleCode()));
				retMaps.add(retMapTemp);
				totalAll+=value;
			}
			retMap.put("totalAll", totalAll);
			retMap.put("names", retMaps);
		}
		// The result holds totalAll and the names rows of code, name, total and bizType. If
		// teamCodesMap is non-empty but holds no child codes, retMap is returned empty.
		return new HtmlJsonReBean(retMap);
	}
	
	/**
	 * 根据团队信息查询相关客户信息
	 * @param teamCodes
	 * @param advanceTeam
	 * @param type
	 * @param tenantCode
	 * @param projectCode
	 * @param queryDate
	 * @return
	 */
	private Map<String, Long> wrapperCustomer(List<String> teamCodes,boolean advanceTeam,
			Integer type,String tenantCode,String projectCode,String queryDate) {
		// Loads the relations of the given teams with dataState 0. Each user maps to one team, so
		// a user in several teams keeps only the last relation read, and every team and user
		// starts at 0.
		Map<String, Object> tempMap = new HashMap<>();
		tempMap.put("relationBillnos", teamCodes);
		tempMap.put("dataState", 0);
		
		List<UmRelationReDomain> relationList = (List<UmRelationReDomain>)umTeamRepository.queryRelationList(tempMap);
		Map<String, String> userTeamMap = new HashMap<>();
		Map<String ,Long> teamCustomerMap = new HashMap<>();
		Map<String ,Long> userCustomerMap = new HashMap<>();
		for(UmRelationReDomain relationTemp : relationList){
			userTeamMap.put(relationTemp.getUserCode(), relationTemp.getRelationBillno());
			teamCustomerMap.put(relationTemp.getRelationBillno(), 0L);
			userCustomerMap.put(relationTemp.getUserCode(), 0L);
		}
		
		if(MapUtil.isNotEmpty(userTeamMap)){
			Set<String> userCodes = userTeamMap.keySet();
			List<String> userCodesTemp = new ArrayList<>();
			userCodesTemp.addAll(userCodes);
			List<Map<String, Object>> callMaps = null;
			// Type 1 takes visit totals and any other type takes report totals; both arrive as
			// maps from user code to count and are merged into callMap with values parsed as Long.
			if(1==type){
				 callMaps = visitingRepository.getVisitingTotalByCode(userCodes , projectCode, tenantCode, queryDate);
			}else{
				 callMaps = reportRepository.getReportTotalByCode(userCodesTemp, tenantCode, 1, projectCode, "",queryDate);
			}
			
			if(ListUtil.isNotEmpty(callMaps)){
				Map<String,Long> callMap = new HashMap<>();
				for(Map<String, Object> map : callMaps){
					for(Map.Entry<String, Object> entry : map.entrySet()){
						callMap.put(entry.getKey(),Long.valueOf(String.valueOf(entry.getValue())));
					}
				}
				if(MapUtil.isNotEmpty(callMap)){
					// Each user's count is added to that user's team, and users without a team in
					// userTeamMap are skipped. For example, u1 and u2 in A and u3 in B with counts
					// {u1:2,u2:1,u3:4} give A=3 and B=4.
					if(advanceTeam){
						for(Map.Entry<String, Long> entry : callMap.entrySet()){
							String relationBillnoTemp = userTeamMap.get(entry.getKey());
							Long longTemp = teamCustomerMap.get(relationBillnoTemp);
							if(teamCustomerMap.get(relationBillnoTemp)!=null){
								teamCustomerMap.put(relationBillnoTemp, longTemp+(entry.getValue()));
							}
						}
						return teamCustomerMap;
					}
					// The counts overwrite the zero seeds, and users without a count keep 0.
					userCustomerMap.putAll(callMap);
					return userCustomerMap;
				}
			}
		}
		// With no relations or no counts, the zero-seeded map for the chosen mode is returned.
		if(advanceTeam)
			return teamCustomerMap;
		return userCustomerMap;
	}

	/**
	 * 根据团队Code查询团队相关信息
	 * @param teamCodes
	 * @param tenantCode
	 * @return
	 */
	private Map<String, UmTeamDomain> getTeamInfosByCodes(List<String> teamCodes,String tenantCode) {
		// Loads teams by code within the tenant and indexes them by teamCode; a null page gives an
		// empty map, and map.clear runs only after the query.
		Map<String,Object> map = new HashMap<>();
		map.put("teamCodes", teamCodes);
		map.put("tenantCode", tenantCode);
		Map<String,UmTeamDomain> teamInfoMap = new HashMap<>();
	
		SupQueryResult<UmTeamDomain> teamResult = umTeamRepository.queryTeamPage(map);
		if (teamResult != null) {
			map.clear();
			List<UmTeamDomain> teams = teamResult.getList();
			for (UmTeamDomain teamTemp : teams) {
				teamInfoMap.put(teamTemp.getTeamCode(), teamTemp);
			}
		}
		return teamInfoMap;
	}
	
}
