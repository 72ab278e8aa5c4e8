/*
 * Serves the report admin pages under /web/est/report and also offers query helpers that other
 * code can call. The page and .json handlers follow one pattern: check input, fill a PostParamMap
 * named after a remote API, send it through htmlIBaseService and return the reply. delSave and
 * stateSave first load the report and refuse it unless its tenant code matches the request's. The
 * rectify handlers pick a user, copy that user into the report's reporter fields and move the
 * report from state 0 to 1. The public methods after the constructors run report and intention
 * lookups by member, project, role or caller-chosen columns.
 */
package com.talvibex.laser.html.estate.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.IntentionBean;
import com.talvibex.laser.html.est.bean.IntentionReBean;
import com.talvibex.laser.html.est.bean.ReportBean;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.estate.bean.ReportRectifyBean;
import com.talvibex.laser.html.facade.est.bean.EstState;
import com.talvibex.laser.html.facade.est.repository.EstStateRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/est/report")
public class ReportCon extends SpringmvcController{	
	
	/**
	 * Log prefix, e.g. est.report.con.delSave.
	 */
	private static String CODE="est.report.con";
	
	/**
	 * Used only by stateView, which pages state records through this repository rather than
	 * through a remote API name.
	 */
	@Resource
	private EstStateRepository estStateRepository;

	@Override
	protected String getContext() {
		return "report";
	}
	/**
	 * 进入添加Report页面
	 * @return
	 */
	@RequestMapping(value="add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}
	/**
	 * 保存添加Report
	 * @param reportBean
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value="addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(ReportBean reportBean) {
		// Only null is rejected; fields are serialized unchecked under estReportDomain.
		if (reportBean == null) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.saveReport");
		pmap.putParamToJson("estReportDomain",reportBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="edit")
	public String edit(HttpServletRequest request,String reportId, ModelMap modelMap) {
		modelMap.put("reportReBean", getReport(reportId));
		return getFtlTempPath(request) + "edit";
	}
	/**
	 * 保存修改Report
	 * @param reportBean
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value="editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,ReportBean reportBean) {
		if (reportBean == null) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.updateReport");
		pmap.putParamToJson("estReportDomain",reportBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String reportId) {
		if (StringUtils.isBlank(reportId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmapReport = new PostParamMap<String,Object>("est.estate.getReport");
		pmapReport.putParam("reportId", reportId);
		// The report is loaded first so its tenant code can be compared with the request's. A
		// missing report and a report of another tenant get the same not-found reply, and nothing
		// is deleted in either case.
		ReportReBean report = (ReportReBean) htmlIBaseService.senReObject(pmapReport, ReportReBean.class);
		if (report == null || !getTenantCode(request).equals(report.getTenantCode())) {
			this.logger.error(CODE + ".delSave", "report not found: " + reportId);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未找到报备信息");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.deleteReport");
		pmap.putParam("reportId", reportId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request,String reportId,String dataState,String oldDataState) {
		if (StringUtils.isBlank(reportId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String,Object> pmapReport = new PostParamMap<String,Object>("est.estate.getReport");
		pmapReport.putParam("reportId", reportId);
		// Runs the same tenant check as delSave before the state change. After it, each of the
		// three strings must parse as an integer, or Integer.valueOf throws NumberFormatException.
		ReportReBean report = (ReportReBean) htmlIBaseService.senReObject(pmapReport, ReportReBean.class);
		if (report == null || !getTenantCode(request).equals(report.getTenantCode())) {
			this.logger.error(CODE + ".startSave", "report not found: " + reportId);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未找到报备信息");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.updateReportState");
		pmap.putParam("reportId", Integer.valueOf(reportId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="view")
	public String view(HttpServletRequest request,String reportId, ModelMap modelMap) {
		String reportJson=getReport(reportId);
		modelMap.put("reportReBean", reportJson);
		return getFtlTempPath(request) + "view";
	}
	
	@RequestMapping(value="rectify/against_view")
	public String rectifyAgainstView(HttpServletRequest request,String reportId, ModelMap modelMap) {
		// The rectify page reuses the plain report JSON, stored under the model key
		// reportRectifyBean.
		modelMap.put("reportRectifyBean", getReport(reportId));
		return getFtlTempPath(request) + "rectify";
	}
	@RequestMapping(value="flowRecord/state_view")
	public String stateView(HttpServletRequest request,String memberCode,String tenantCode, ModelMap modelMap) {
		
		// The whole query string becomes the filter, so memberCode and tenantCode reach the
		// repository only as entries of this map; order is added as a flag.
		Map<String,Object> param= HtmlUtil.tranMap(request.getParameterMap());
		param.put("order", true);
		SupQueryResult<EstState> stateResult= estStateRepository.listQueryPage(param);
		
		// The model gets results only when at least one state exists; with none, the states
		// template finds no results entry.
		if(stateResult!=null && ListUtil.isNotEmpty(stateResult.getList())) {
			List<EstState> states=stateResult.getList();
			modelMap.put("results", states);
		}
		
		return getFtlTempPath(request) + "states";
	}
	@RequestMapping(value="rectify/getOldReportUserTeamInfo.json")
	@ResponseBody
	public HtmlJsonReBean getOldReportUserTeamInfo(HttpServletRequest request,String userRelnameLike) {
		Map<String,Object> param= HtmlUtil.tranMap(request.getParameterMap());
		if (param == null) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未接收到数据");
		}
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.queryTeamByUser");
		
		pmap = new PostParamMap<String,Object>("um.user.queryTeamAndMember");
		// userCode is removed so the team query is not narrowed to one user. A non-null
		// userRelnameLike, even an empty one, switches on userRelnameLikeQuery.
		param.remove("userCode");
		if(userRelnameLike!=null) {
			param.put("userRelnameLikeQuery", true);
		}
		pmap.putParamToJson("map", param);
		List<Map<String, Object>> teamAndMembers=(List<Map<String, Object>>)htmlIBaseService.senBySupRq(pmap,List.class);
		List<Map<String, Object>> teamsMap=new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		// Members of all teams are flattened into one list of userCode and userRelName pairs. With
		// teams [u1,u2] and [u3] the result is u1, u2, u3, and only u1 has selected set, because
		// the list is empty only for the very first member.
		if(ListUtil.isNotEmpty(teamAndMembers)) {
			for(Map<String, Object> teamAndMember:teamAndMembers) {
				List<Map<String, Object>> teamMaps=(List<Map<String, Object>>)teamAndMember.get("member");
				for (Map<String, Object> map : teamMaps) {
					Map<String, Object> m=new HashMap<String,Object>();
					m.put("userCode", map.get("userCode"));
					m.put("userRelName", map.get("userRelName"));
					// 第一个成员默认选中
					if (list.size()<1) {
						m.put("selected", true);
					}
					list.add(m);
				}
			}
			teamsMap=(List<Map<String, Object>>)teamAndMembers.get(0).get("member");
		}
		return new HtmlJsonReBean(list);
	}
	
	@RequestMapping(value="rectify/against_operate.json")
	@ResponseBody
	public HtmlJsonReBean rectifyAgainstOperate(HttpServletRequest request,ReportRectifyBean reportRectifyBean) {
		// A report id of 0 is treated the same as a missing bean.
		if (reportRectifyBean == null || reportRectifyBean.getReportId()==0) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未接收到数据");
		}
		// The chosen reporter is looked up by reportUcode. The report's reporter name, phone, user
		// code and role code are then taken from that user record, not from the form.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserByCode");
		pmap.putParam("userCode", reportRectifyBean.getReportUcode());
		Map<String, Object> user=(Map<String, Object>)htmlIBaseService.senReObject(pmap,Map.class);
		if (user == null) {
			this.logger.error(CODE + ".rectifyAgainstOperate", "user is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未查询到用户");
		}
		
		ReportBean reportBean=new ReportBean();
		reportBean.setReportId(reportRectifyBean.getReportId());
		reportBean.setReportUname((String)user.get("userRelname"));
		reportBean.setReportUphone((String)user.get("userPhone"));
		reportBean.setUserCode((String)user.get("userCode"));
		reportBean.setRoleCode((String)user.get("roleCode"));
		reportBean.setReportRemark(reportRectifyBean.getReportRemark());
		reportBean.setMemberName(reportRectifyBean.getMemberName());
		pmap = new PostParamMap<String,Object>("est.estate.updateReport");
		pmap.putParamToJson("estReportDomain",reportBean);
		// This update's reply is not returned; the caller sees only the result of the state change
		// below.
		htmlIBaseService.sendMesReBean(pmap);
		
		pmap = new PostParamMap<String,Object>("est.estate.updateReportState");
		pmap.putParam("reportId", reportBean.getReportId());
		// Moves the report from state 0 to 1. These values go as strings, while stateSave sends
		// integers.
		pmap.putParam("dataState", "1");
		pmap.putParam("oldDataState", "0");
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@RequestMapping(value="rectify/autoFull.json")
	@ResponseBody
	public HtmlJsonReBean autoFull(HttpServletRequest request,ReportRectifyBean reportRectifyBean) {
		
		
		return new HtmlJsonReBean();
	}
	
	private String getReport(String reportId){
		// A blank id gives "{}" and makes no remote call; otherwise the report comes back as a
		// JSON string for the model.
		String rs="{}";
		if (StringUtils.isBlank(reportId)) {
			this.logger.error(CODE + ".getReport", "reportId is null");
		} else {
			PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.getReport");
			pmap.putParam("reportId", reportId);
			rs=htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	/**
	 * 列表展示
	 */
	@RequestMapping(value="list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}
	@SuppressWarnings("unchecked")
	@RequestMapping(value="reportsAll.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		// Mapped to reportsAll.json even though the method is named listQuery. It pages reports
		// filtered by the raw request parameters plus the order and fuzzy flags.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("est.estate.queryReportPage");
		Map<String,Object> param= HtmlUtil.tranMap(request.getParameterMap());
		if(param!=null) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}
	
	/**
	 * 根据客户电话、项目code、渠道code查询所有报备记录
	 */
	@RequestMapping(value="listQuery.json")
	@ResponseBody
	public Object reportsAll(HttpServletRequest request) {
		//根据手机号查询客户
		PostParamMap<String,Object> pmap = null;
		// Mapped to listQuery.json. The request parameters form one shared map that is reused
		// through every step below. Keys added for the member lookup therefore also reach the
		// report query.
		Map<String,Object> param= HtmlUtil.tranMap(request.getParameterMap());
		if(param!=null) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		boolean hasCondition=false;//是否查询客户
		String merberApi="mm.merber.getMerberByUserPhone";
		pmap = new PostParamMap<String,Object>(merberApi);
		// A non-blank tenantCode or a non-blank merberPhone turns on the member lookup; either one
		// alone is enough.
		if(param.get("tenantCode")!=null && !"".equals(param.get("tenantCode")))
		{
			logger.info("tenantCode或merberPhone为空");
			pmap.putParam("tenantCode",param.get("tenantCode"));
			hasCondition=true;
		}
		if(param.get("merberPhone")!=null && !"".equals(param.get("merberPhone"))){
			pmap.putParam("merberPhone",param.get("merberPhone"));
			hasCondition=true;
		}
		
		// merberCode stays "" when no condition was given. With a condition it starts as "-" and
		// is replaced by the code of a found member. That code may be null if the result has no
		// merberCode entry.
		String merberCode="";
		if (hasCondition){
			merberCode="-";
			@SuppressWarnings({ "unchecked" })
			Map<String,Object> result=(Map<String,Object>)htmlIBaseService.sendMes(pmap,Map.class);
			if(result!=null) {
				merberCode=(String)result.get("merberCode");
				logger.info("Merber中存在该客户");
			}
			//根据手机号和租户查询mberextend
			String mberextendApi="mm.merber.queryMberextendPage";
			pmap = new PostParamMap<String,Object>(mberextendApi);
			// mbextendPhone copies merberPhone. The whole parameter map, tenantCode included,
			// becomes the extension query.
			param.put("mbextendPhone", param.get("merberPhone")); 
			pmap.putParamToJson("map", param);
			@SuppressWarnings("unchecked")
			Map<String,Object> supMberextends= (Map<String,Object>)htmlIBaseService.senBySupRq(pmap, new HashMap<String,Object>());
			if(supMberextends!=null){
				List<Map<String, Object>> mberextends=(List<Map<String, Object>>)supMberextends.get("list");
				if (mberextends != null) {
					if (mberextends.size() >1){
						logger.info("Mberextend中存在多条该客户记录");
					}
					// Only the first extension record is read, and its merberCode overrides the
					// one from the member lookup. For example, a member lookup giving M1 and an
					// extension list [M2, M3] ends with M2.
					for (Map<String, Object> mberextend : mberextends) {
						merberCode=(String)mberextend.get("merberCode");
						logger.info("Mberextend中也存在该客户");
						break;
					}
				}
			}
		}
		
		//根据客户 项目 渠道查询注报备记录
		String reportApi="est.estate.queryReportPage";
		pmap = new PostParamMap<String,Object>(reportApi);
		// The resolved code is sent as memberCode. In the "" case the key is still present in the
		// map.
		param.put("memberCode",merberCode); 
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}

	public ReportCon() {}
	
	/**
	 * Sets the inherited htmlIBaseService, which carries every remote call in this class, so the
	 * helper methods also work on an instance built by hand.
	 */
	public ReportCon(HtmlIBaseService htmlIBaseService) {
		this.htmlIBaseService = htmlIBaseService;
	}
	
	/**
	 * Returns the first report left after forReportByMemberCode removes outranked entries, or null
	 * when none remain.
	 */
	public ReportReBean getReportByMemberCode(String memberCode,String projectCode,String roleCode,String dataState) {
		List<ReportReBean> reBeanList=forReportByMemberCode(memberCode,projectCode,roleCode,dataState);
		if(reBeanList!=null&&reBeanList.size()>0) {
			return reBeanList.get(0);
		}else {
			return null;
		}
	}
	
	public List<ReportReBean> forReportByMemberCode(String memberCode,String projectCode,String roleCode,String dataState){
		List<ReportReBean> list=queryReportReBeenList(memberCode,projectCode,roleCode,dataState);
		// Removes each report for which a later entry has the same memberCode and projectCode and
		// a greater roleCode by String.compareTo. After a removal, j is reset to list.size(), so
		// the new element at i is checked against the whole tail. Example: [A role "1", B role
		// "2"] with the same member and project returns [B]. The comparison is lexical, so "10"
		// ranks below "9".
		for (int i=0;i<list.size()-1;i++){
			for (int j=list.size()-1;j>i;j--){
				if (list.get(j).getMemberCode().equals(list.get(i).getMemberCode()) 
						&& list.get(j).getRoleCode().compareTo(list.get(i).getRoleCode())>0
						&& list.get(j).getProjectCode().equals(list.get(i).getProjectCode())){
					list.remove(i);
					j=list.size();
				}
			}
		}
		return list;
	}
	
	public List<ReportReBean> queryReportReBeenList(String memberCode,String projectCode,String roleCode,String dataState){
		// Double-brace initialization builds anonymous subclasses of PostParamMap and HashMap,
		// which read the method parameters as captured effectively final values. The four filters
		// are sent under the key map.
		return (List) htmlIBaseService.senReList(new PostParamMap<String,Object>("est.estate.getReportList") {{
			putParamToJson("map", new HashMap<String,Object>() {{
				put("memberCode", memberCode);
				put("projectCode", projectCode);
				put("roleCode", roleCode);
				put("dataState", dataState);
			}});
		}}, ReportReBean.class);		
	}
	
	public ReportReBean getReportByCode(String columnName,Object obj,String projectCode,Integer dataState) {
		return (ReportReBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("est.estate.getReportByCode") {{
			// columnName is a map key chosen by the caller. dataState and projectCode are put
			// after it, so a columnName of "dataState" or "projectCode" is overwritten by those
			// arguments.
			putParamToJson("map", new HashMap() {{
				put(columnName, obj);
				put("dataState", dataState);
				put("projectCode", projectCode);
			}});
		}}, ReportReBean.class);
	}
	
	public ReportReBean getReportByCode(String columnName,Object obj,String columnName2,Object obj2,String projectCode,Integer dataState) {
		return (ReportReBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("est.estate.getReportByCode") {{
			// If columnName2 equals columnName, obj2 replaces obj in the map.
			putParamToJson("map", new HashMap() {{
				put(columnName, obj);
				put(columnName2, obj2);
				put("dataState", dataState);
				put("projectCode", projectCode);
			}});
		}}, ReportReBean.class);
	}
	
	public IntentionBean getIntention(String memberCode,String projectCode,String tenantCode) {
		PostParamMap<String, Object> pmap = null;
		// The request is built only for a non-blank memberCode. The reply is read as
		// IntentionReBean and returned through the IntentionBean type.
		if (!StringUtils.isBlank(memberCode)) {
			pmap=new PostParamMap<String, Object>("est.estate.getIntentionByCode");
			pmap.putParamToJson("map", new HashMap<String,Object>() {{
				put("memberCode", memberCode);
				put("projectCode", projectCode);
				put("tenantCode", tenantCode);
			}});;
		}
		return (IntentionReBean)htmlIBaseService.senReObject(pmap,IntentionReBean.class);
	}
	
	public List<ReportReBean> getReportByCondForeach(Map<String,Object> map){
		// The caller's map is sent as given under the key map, and the reply is read as a list of
		// ReportReBean.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReportByCondForeach");
		pmap.putParamToJson("map", map);
		return (List)htmlIBaseService.senReList(pmap,ReportReBean.class);
	}
}
