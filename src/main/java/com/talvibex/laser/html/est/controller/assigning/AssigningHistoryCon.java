/*
 * Spring MVC controller that renders the add, edit and view templates for assigning-history
 * records and forwards their create, update, delete, state-change and paged-query requests to
 * backend routes through PostParamMap and htmlIBaseService. Edit and view load the record as a
 * JSON string through getAssigningHistory and put it in the model under assigningHistoryReBean.
 * The personal list, list.json, answers only when the resolved role code is 0001005 and restricts
 * rows to the caller's own user code. The team list, team/list.json, first calls getTeamCode and
 * then getTeamUsers to gather member codes and names. It queries with those codes and copies each
 * member's real name onto the matching rows.
 */
package com.talvibex.laser.html.est.controller.assigning;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.assigningHistory.bean.AssigningHistoryBean;
import com.talvibex.laser.html.est.bean.AssigningHistoryReBean;
import com.talvibex.laser.html.est.constants.EstateConstants;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/est/assigning/history")
public class AssigningHistoryCon extends SpringmvcController{
    /**
     * Prefix for log keys, so addSave logs under "est.assigningHistory.con.addSave".
     */
    private static String CODE = "est.assigningHistory.con";
    @Override
    protected String getContext() {
        // Context name this controller gives its base class.
        return "assigningHistory";
    }
    
    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        // The view name is appended to the template directory resolved from the request.
        return getFtlTempPath(request)+"add";
    }

    @RequestMapping(value="addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(AssigningHistoryBean assigningHistoryBean) {
       // A missing bean is answered with ERRORCODE and the message "null", and the backend is not
       // called.
       if(null == assigningHistoryBean){
       	logger.error(CODE+".addSave", "param is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
       }

        PostParamMap<String, Object>  pmap = new PostParamMap<String, Object>("est.estate.saveAssigningHistory");
        // The whole bean is serialized to JSON under estAssigningHistoryDomain, and the backend
        // reply bean is returned unchanged.
        pmap.putParamToJson("estAssigningHistoryDomain", assigningHistoryBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    @RequestMapping("edit")
    public String edit(HttpServletRequest request,String assigningHistoryId,ModelMap modelMap) {
        // When the id is blank, getAssigningHistory yields "{}" without a backend call, so the
        // template receives an empty JSON object.
        modelMap.put("assigningHistoryReBean", getAssigningHistory(assigningHistoryId));
        return getFtlTempPath(request)+"edit";
    }

    @RequestMapping(value="editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request,AssigningHistoryBean assigningHistoryBean) {
        if(null == assigningHistoryBean){
        	logger.error(CODE+".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Same payload shape as addSave; only the backend route differs.
        PostParamMap<String, Object>  pmap = new PostParamMap<String, Object>("est.estate.updateAssigningHistory");
        pmap.putParamToJson("estAssigningHistoryDomain", assigningHistoryBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    @RequestMapping(value="delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request,String assigningHistoryId) {
        if(StringUtils.isBlank(assigningHistoryId)){
        	logger.error(CODE+".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object>  pmap = new PostParamMap<String, Object>("est.estate.deleteAssigningHistory");
        // The id is sent as the raw string, unlike stateSave.json, which converts it to an
        // integer.
        pmap.putParam("assigningHistoryId", assigningHistoryId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * 状态变更
     * @param request
     * @param assigningHistoryId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value="stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request,String assigningHistoryId,String dataState,String oldDataState) {
        // All three values are required, and a blank one is rejected before any conversion.
        if(StringUtils.isBlank(assigningHistoryId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)){
        	logger.error(CODE+".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        
        PostParamMap<String, Object>  pmap = new PostParamMap<String, Object>("est.estate.updateAssigningHistoryState");
        // Integer.valueOf runs before the call, so a non-numeric value such as "a" throws
        // NumberFormatException and nothing is sent.
        pmap.putParam("assigningHistoryId", Integer.valueOf(assigningHistoryId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    @RequestMapping("view")
    public String view(HttpServletRequest request,String assigningHistoryId,ModelMap modelMap) {
        // Loads the record the same way as edit and differs only in the template name.
        modelMap.put("assigningHistoryReBean", getAssigningHistory(assigningHistoryId));
        return getFtlTempPath(request)+"view";
    }
    
    private String getAssigningHistory(String assigningHistoryId) {
        // Default returned for a blank id: an empty JSON object, not null.
        String rs = "{}";
        if(StringUtils.isBlank(assigningHistoryId)) {
            logger.error(CODE+".getAssigningHistory", "assigningHistoryId is null");
            return rs;
        }
        PostParamMap<String, Object>  pmap = new PostParamMap<String, Object>("est.estate.getAssigningHistory");
        pmap.putParam("assigningHistoryId", assigningHistoryId);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    @RequestMapping(value="list.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request, @RequestParam(required = false) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) String queryDate, @RequestParam(required = false) String bizType) {

        PostParamMap<String, Object>  pmap = new PostParamMap<String, Object>("est.estate.queryAssigningHistoryPage");
        // Starts from all request parameters, then adds the order and fuzzy flags the query route
        // reads.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // 创建开始结束时间默认查询同一天
        if (StringUtils.isNotBlank(queryDate)) {
            param.put("startDate", queryDate);
            param.put("endDate", queryDate);
        }
        UserSession userSession=getUserSession(request);
        String roleCode = "";
        // An explicit bizType takes precedence and is mapped to a role code by EstateConstants;
        // without one, the session's role code is used.
        if (StringUtils.isNotBlank(bizType)) {
            roleCode = EstateConstants.getRoleCodeByBizType(bizType);
        } else {
            roleCode = userSession.getRoleCode();
        }

        // Only role code 0001005 gets data. For example, a bizType that maps to any other code
        // gets status "error" with a no-permission message, and no query is sent.
        if(roleCode.equals("0001005")){
            // Rows are limited to those whose opBillno equals the current user's code, within the
            // request's tenant.
            param.put("opBillno",userSession.getUserCode());//咨询师
            param.put("tenantCode",getTenantCode(request));
            pmap.putParamToJson("map", param);
            // The backend result is read into a SupQueryResult and wrapped as the response data.
            return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap,new SupQueryResult()));
        }else{
            return new HtmlJsonReBean("error","没有权限访问");
        }
    }

    // 查询团队分配记录
    @RequestMapping(value = "team/list.json")
    @ResponseBody
    public Object listQueryByTeamMember(HttpServletRequest request, @RequestParam(required = false) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) String queryDate) {

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryAssigningHistoryPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isNotBlank(queryDate)) {
            param.put("startDate", queryDate);
            param.put("endDate", queryDate);
        }
        UserSession userSession = getUserSession(request);
        // The role type is read from the session extensions as extensions.role.roleType.
        Map<String, Object> obj = (Map<String, Object>) userSession.getExtensions();
        Map<String, Object> role = (Map<String, Object>) obj.get("role");
        String roleType = (String) role.get("roleType");

        List<String> userCodes = new ArrayList<>();
        Map<String, String> operatorMap = new HashMap<>();
        // Role type "5" queries the members of the caller's team who hold role 0001005; any other
        // role type queries only the caller's own records.
        if ("5".equals(roleType)) {
            Map<String, Object> teamUserMap = getTeamUsers(getTeamCode(userSession),"0001005",getTenantCode(request));
            // getTeamUsers returns null for an empty reply, so both missing and empty team data
            // end here with an error message.
            if(teamUserMap == null || teamUserMap.size()==0){
                logger.error(CODE + ".queryReportByTeam.json", "team is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未查到您的团队信息");
            }
            List<Map<String,Object>> propertyConsultants = (List<Map<String, Object>>) teamUserMap.get("members");
            if (propertyConsultants != null && propertyConsultants.size() > 0) {
                for (Map<String, Object> userMap : propertyConsultants) {
                    // For example, members U1 (Ann) and U2 (Bo) give opBillnos [U1, U2] and
                    // operatorMap {U1=Ann, U2=Bo}; String.valueOf turns a missing userCode into
                    // "null".
                    userCodes.add(String.valueOf(userMap.get("userCode")));
                    operatorMap.put(String.valueOf(userMap.get("userCode")),String.valueOf(userMap.get("userRelName")));
                }
            }
            // With no members, opBillnos is an empty list.
            param.put("opBillnos", userCodes);
        } else {
            userCodes.add(userSession.getUserCode());
            // Outside the team branch operatorMap stays empty.
            param.put("opBillnos", userCodes);
        }

        param.put("tenantCode", getTenantCode(request));
        pmap.putParamToJson("map", param);

        // Unlike list.json, the rows are typed as AssigningHistoryReBean so operator names can be
        // set on them.
        SupQueryResult<AssigningHistoryReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, AssigningHistoryReBean.class);
        if(supQueryResult != null && supQueryResult.getRows() != null){
            for (AssigningHistoryReBean assigningHistory : supQueryResult.getRows()) {
                // The name is looked up by each row's opBillno; rows with no entry in operatorMap,
                // including every row when the caller is not role type "5", get null.
                assigningHistory.setOperatorName(operatorMap.get(assigningHistory.getOpBillno()));
            }
        }

        return new HtmlJsonReBean(supQueryResult);
    }
    
    /**
     * Looks up the teams of the given user and returns the first non-null, non-empty teamCode, or
     * "" when there is none.
     */
    public String getTeamCode(UserSession user){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryTeamByUser");
        Map<String, Object> param = new HashMap<String,Object>();
        param.put("userCode",user.getUserCode());
        pmap.putParamToJson("map", param);
        // The reply is cast to a list of team maps, and the loop stops at the first usable code.
        Object obj = htmlIBaseService.senBySupRq(pmap,new HashMap<String,Object>());
        List<Map<String,Object>> teams = (List<Map<String,Object>>)obj;
        String teamCode="";
        for (Map<String,Object> team : teams) {
            if(team.get("teamCode") != null && !"".equals(team.get("teamCode"))){
                teamCode = (String)team.get("teamCode");
                break;
            }
        }
        return teamCode;
    }

    /**
     * 根据团队code和角色code去查人
     * @param teamCode
     * @param roleCode
     * @return
     */
    public Map<String, Object> getTeamUsers(String teamCode, String roleCode, String tenantCode) {
        // Paged member query for one team, filtered by role code and tenant.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryTeamConditionPage");
        Map<String, Object> param = new HashMap<>();
        param.put("teamCode", teamCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            // Newest users come first, ordered by creation time descending.
            param.put("orderStr", " uu.GMT_CREATE desc");
        }
        // Passes useMark=mark as a further filter to the member query.
        param.put("useMark", "mark");
        param.put("tenantCode", tenantCode);
        param.put("roleCode", roleCode);
        pmap.putParamToJson("map", param);

        Map<String, Object> maps = htmlIBaseService.senReObject(pmap, HashMap.class);
        // An empty map becomes null, so callers only need a null check besides the size test they
        // do.
        if (maps != null && maps.size() > 0) {
            return maps;
        } else {
            return null;
        }
    }
    
}
