/*
 * Web endpoints under /web/ex/tk/task that create, change, delete and list tasks together with
 * their member rows (the "Mm" remote operations), each sent through htmlIBaseService as a
 * PostParamMap. Several handlers need the caller's team: getTeamCode asks um.user.queryTeamByUser,
 * and each caller takes the first entry with a non-empty teamCode. listQuery picks both the remote
 * query and the scope from a role type. getTaskTeamPersons joins the team's members with a task's
 * member rows to flag who is already on the task.
 */
package com.talvibex.laser.html.est.task.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.task.bean.TaskBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/*

 * 

 * 描述：<code>TaskExternalCon</code> 对外展示，任务信息Con.

 * */
@Controller
@RequestMapping("/web/ex/tk/task")
public class TaskExternalCon extends SpringmvcController {

    /**
     * Log prefix, joined with the handler name.
     */
    private static String CODE = "tk.task.con";

    @Override
    protected String getContext() {
        return "task";
    }

    /**
     * Queries um.user.queryTeamByUser with the session user's userCode. The reply is returned
     * untyped, and callers cast it to a list of team maps.
     */
    public Object getTeamCode(PostParamMap<String, Object> pmap, UserSession user) {
        pmap = new PostParamMap<String, Object>("um.user.queryTeamByUser");
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("userCode", user.getUserCode());
        pmap.putParamToJson("map", param);
        return htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());

    }

    /**
     * Rejects a null body and a user with no teams. It then stamps tenant, team and user from the
     * session, defaults taskNum, resets taskYnum and sends tk.task.saveTaskAndMm.
     */
    @RequestMapping(value = "addSave.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean addSave(HttpServletRequest request, @RequestBody TaskBean taskBean) {
        UserSession user = getUserSession(request);
        if (null == taskBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "任务为空");
        }
        PostParamMap<String, Object> pmap = null;
        List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, user);
        if (teams == null || teams.size() == 0) {
            logger.error(CODE + ".addSave.json", "team is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
        }
        String teamCode = "";
        String teamName = "";
        // The first team with a non-empty teamCode wins. Example: [{teamCode:""}, {teamCode:"T7",
        // teamName:"North"}] gives T7 and North. If no team has a code, both stay "" and the save
        // still goes ahead.
        for (Map<String, Object> team : teams) {
            if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))) {
                teamCode = (String) team.get("teamCode");
                teamName = (String) team.get("teamName");
                break;
            }

        }

        taskBean.setTenantCode(user.getTenantCode());
        taskBean.setTeamCode(teamCode);
        taskBean.setTeamName(teamName);
        taskBean.setUserName(user.getUserRelname());
        taskBean.setUserCode(user.getUserCode());
        // A null, empty or all-space taskNum becomes "0", so "  " becomes "0" while "5" is kept.
        if (taskBean.getTaskNum() == null || "".equals(taskBean.getTaskNum().trim())) {
            taskBean.setTaskNum("0");
        }
        // taskYnum is always set to "0" on creation, whatever the body sent.
        taskBean.setTaskYnum("0");
        pmap = new PostParamMap<String, Object>("tk.task.saveTaskAndMm");
        pmap.putParamToJson("tkTaskDomain", taskBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Only tenantCode is restamped from the session; the rest of the body goes to
     * tk.task.updateTaskAndMm unchanged.
     */
    @RequestMapping(value = "editSave.json", produces = "application/json", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, @RequestBody TaskBean taskBean) {
        UserSession user = getUserSession(request);
        if (null == taskBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        taskBean.setTenantCode(user.getTenantCode());
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTaskAndMm");
        pmap.putParamToJson("tkTaskDomain", taskBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Loads the stored task by taskId and requires that its tenant equal the session tenant before
     * sending tk.task.updateTask. An unknown task and a task from another tenant give the same
     * "null" error.
     */
    @RequestMapping(value = "editTask.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean editTask(HttpServletRequest request, @RequestBody TaskBean taskBean) {
        if (null == taskBean) {
            logger.error(CODE + ".editTask", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> gmap = new PostParamMap<String, Object>("tk.task.getTask");
        gmap.putParam("taskId", taskBean.getTaskId());
        TaskBean oldTask = (TaskBean) htmlIBaseService.senReObject(gmap, TaskBean.class);
        if (oldTask == null || !getTenantCode(request).equals(oldTask.getTenantCode())) {
            logger.error(CODE + ".editTask", "task not find");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTask");
        pmap.putParamToJson("tkTaskDomain", taskBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * GET with a required taskCode. The request sent to tk.task.delTaskByCode carries the code,
     * the marker tkMmMark "taskMm", and the session's tenant and user codes.
     */
    @RequestMapping(value = "delSave.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, @RequestParam("taskCode") String taskCode) {
        UserSession user = getUserSession(request);
        if (taskCode == null || "".equals(taskCode)) {
            logger.error(CODE + ".delSave", "taskCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入需要删除的任务");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.delTaskByCode");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tkMmMark", "taskMm");
        map.put("taskCode", taskCode);
        map.put("tenantCode", user.getTenantCode());
        map.put("userCode", user.getUserCode());
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * All three values are required and are converted with Integer.valueOf, which throws
     * NumberFormatException on non-numeric input.
     */
    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(String taskId, String dataState, String oldDataState) {
        if (StringUtils.isBlank(taskId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTaskState");
        pmap.putParam("taskId", Integer.valueOf(taskId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Paged task list. The bizType request parameter and the session role type decide which query
     * runs and how results are scoped.
     */
    @RequestMapping("listQuery.json")
    @ResponseBody
    public HtmlJsonReBean listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = null;
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        String roleType = "";
        // bizType, if present, is the first choice of role type.
        if (param.get("bizType") != null) {
            roleType = String.valueOf(param.get("bizType"));
        }
        Map<String, Object> obj = (Map<String, Object>) user.getExtensions();
        Map<String, Object> role = (Map<String, Object>) obj.get("role");
        // A session role type of "0" overrides bizType, and an empty bizType falls back to the
        // session role type. Example: bizType "1" with session role "0" gives "0"; bizType "1"
        // with session role "2" gives "1".
        if (StringUtils.isEmpty(roleType) || (role != null && "0".equals(role.get("roleType")))) {
            roleType = (String) role.get("roleType");
        }

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("tenantCode", user.getTenantCode());
        }

        String apiName = "tk.task.queryTaskAndMmPage";
        // Passed verbatim as orderStr. The "0" branch uses the same terms with the tt alias
        // prefix.
        String orderStr = "DATA_STATE=2,DATA_STATE=0,DATA_STATE=1,GMT_CREATE DESC";
        // "0" lists the caller's own tasks through specialiTaskAndMmPage, "1" lists the first
        // team's tasks, and any other value sends teamCode "-".
        if ("0".equals(roleType)) {
            param.put("userCode", user.getUserCode());
            apiName = "tk.task.specialiTaskAndMmPage";
            orderStr = "tt.DATA_STATE=2,tt.DATA_STATE=0,tt.DATA_STATE=1,tt.GMT_CREATE DESC";
        } else if ("1".equals(roleType)) {
            List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, user);
            if (teams == null || teams.size() == 0) {
                logger.error(CODE + ".listQuery.json", "team is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
            }
            String teamCode = "";
            for (Map<String, Object> team : teams) {
                if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))) {
                    teamCode = (String) team.get("teamCode");
                    break;
                }
            }
            // If no team has a non-empty code, teamCode "" is sent.
            param.put("teamCode", teamCode);
        } else {
            param.put("teamCode", "-");
        }
        pmap = new PostParamMap<String, Object>(apiName);
        param.put("orderStr", orderStr);
        pmap.putParamToJson("map", param);
        return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));
    }

    /**
     * Lists members of the caller's team for the session tenant, each tagged with existsState,
     * which tells whether the member already belongs to the task named by the taskCode request
     * parameter.
     */
    @RequestMapping(value = "getTaskTeamPersons.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getTaskTeamPersons(HttpServletRequest request) {

        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("orderStr", " uu.GMT_CREATE desc");
        }
        PostParamMap<String, Object> pmap = null;
        List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, user);
        if (teams == null || teams.size() == 0) {
            logger.error(CODE + ".getTaskTeamPersons.json", "team is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的团队信息");
        }
        String teamCode = "";
        for (Map<String, Object> team : teams) {
            if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))) {
                teamCode = (String) team.get("teamCode");
                break;
            }
        }
        // An empty code is replaced by "not team", so the team query never gets a blank teamCode.
        if (teamCode == null || "".equals(teamCode)) {
            teamCode = "not team";
        }
        pmap = new PostParamMap<String, Object>("um.user.queryTeamConditionPage");
        param.put("teamCode", teamCode);
        param.put("tenantCode", user.getTenantCode());
        pmap.putParamToJson("map", param);
        Map<String, Object> allTeamMap = (Map<String, Object>) htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
        List<Map<String, Object>> members = null;
        // The paged reply must contain a "members" list; otherwise the handler returns a message
        // asking the user to add members.
        if (allTeamMap == null || allTeamMap.get("members") == null) {
            logger.error(CODE + ".getTaskTeamPersons.json", "您没有团队成员,请先添加成员");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "您没有团队成员,请先添加成员");
        }
        members = (List<Map<String, Object>>) allTeamMap.get("members");

        pmap = new PostParamMap<String, Object>("tk.task.getTaskMmByTaskCode");
        // The same parameter map, which now includes teamCode and tenantCode, is reused for the
        // task-member lookup. That lookup is sent only when taskCode is given; otherwise the list
        // stays empty and every member gets 0.
        pmap.putParamToJson("map", param);
        List<Map<String, Object>> taskMms = new ArrayList<Map<String, Object>>();
        if (param.get("taskCode") != null && !"".equals(param.get("taskCode"))) {
            taskMms = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
        }
        // existsState is 1 if any task member row has the member's userCode, and 0 otherwise.
        // Example: members U1 and U2 with task rows [U2] give U1:0 and U2:1.
        for (Map<String, Object> member : members) {
            int i = 0;
            for (Map<String, Object> taskMm : taskMms) {
                if (taskMm.get("userCode").equals(member.get("userCode"))) {
                    i++;
                    break;
                }
            }
            member.put("existsState", i);
        }

        return new HtmlJsonReBean(members);
    }

    /**
     * Requires taskId, which must be numeric for Integer.valueOf. Returns the task and its members
     * from tk.task.getTaskAndMm, read as a TaskBean.
     */
    @RequestMapping(value = "getedit.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getedit(HttpServletRequest request, String taskId) {
        if (null == taskId) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到任务");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.getTaskAndMm");
        pmap.putParam("taskId", Integer.valueOf(taskId));
        return new HtmlJsonReBean(htmlIBaseService.sendMes(pmap, TaskBean.class));
    }
}
