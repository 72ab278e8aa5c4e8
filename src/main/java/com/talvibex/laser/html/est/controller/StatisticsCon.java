/*
 * Serves the sales-statistics pages and JSON endpoints: the add, edit and view pages and their
 * saves, state changes, deletion and paged listing, plus ranking, cycle and trend queries. Most
 * handlers turn the request into a parameter map, add the tenant and often the project code, and
 * send it under a named service code through htmlIBaseService. Group and member rankings go
 * through StatisticsRepository instead. Before any project-scoped query, the project code is
 * resolved through UserProjectCon from the session user. The fixed typeParam table turns a numeric
 * ranking type into the statistic field that the ranking is ordered by.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.StatisticsBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.est.config.handler.RestError;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.est.repository.StatisticsRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 售楼数据控制器
 */
@Controller
@RequestMapping("/web/est/statistics")
public class StatisticsCon extends SpringmvcController {
    /**
     * Prefix for logger keys, so each error message names this controller and the method that
     * failed.
     */
    private static String CODE = "est.statistics.con";

    @Autowired
    private ReserveUnitRepository reserveUnitRepository;
    @Autowired
    private TeamRepository teamRepository;
    @Autowired
    private StatisticsRepository statisticsRepository;

    @Override
    protected String getContext() {
        return "statistics";
    }

    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    /**
     * 添加统计数据
     *
     * @param statisticsBean
     * @return
     */
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(StatisticsBean statisticsBean) {
        if (null == statisticsBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Bean goes to the save service as JSON under estStatisticsDomain; the service's result
        // bean is returned unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveStatistics");
        pmap.putParamToJson("estStatisticsDomain", statisticsBean);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String statisticsId, ModelMap modelMap) {
        // getStatistics gives "{}" for a blank id, so the edit page always gets a JSON string to
        // render.
        modelMap.put("statisticsReBean", getStatistics(statisticsId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, StatisticsBean statisticsBean) {
        if (null == statisticsBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same payload shape as addSave; only the service code differs.
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateStatistics");
        pmap.putParamToJson("estStatisticsDomain", statisticsBean);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String statisticsId) {
        if (StringUtils.isBlank(statisticsId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.deleteStatistics");
        pmap.putParam("statisticsId", statisticsId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String statisticsId, String dataState, String oldDataState) {
        // All three values are required; the old state is sent so the service can check the
        // current state.
        if (StringUtils.isBlank(statisticsId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateStatisticsState");
        // Integer.valueOf throws NumberFormatException on non-numeric input, so a bad value fails
        // here before any service call.
        pmap.putParam("statisticsId", Integer.valueOf(statisticsId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String statisticsId, ModelMap modelMap) {
        modelMap.put("statisticsReBean", this.getStatistics(statisticsId));
        return getFtlTempPath(request) + "view";
    }

    private String getStatistics(String statisticsId) {
        // Default empty JSON object is returned when the id is blank, and no service call is made.
        String rs = "{}";
        if (StringUtils.isBlank(statisticsId)) {
            logger.error(CODE + ".getStatistics", "statisticsId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getStatistics");
            pmap.putParam("statisticsId", statisticsId);
            // Raw JSON text from the service is returned as is, not parsed into a bean.
            rs = this.htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }

    @RequestMapping("list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryStatisticsPage");
        // tranMap flattens the request's parameter arrays into one map; the null check keeps order
        // and fuzzy from being set on a missing map.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        return this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Map<String, Object>>());
    }

    /**
     * function:获取个人售楼数据
     */
    @RequestMapping(value = "performance/ranking.json")
    @ResponseBody
    public Object performanceRanking(HttpServletRequest request) {
        //get 用户信息
        UserSession userSession = this.getUserSession(request);
        //获取项目CODE
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, this.getUserSession(request).getUserCode(), getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.membersSalesStatistics");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // Request parameters are kept and overridden with the session's project and tenant, so a
        // client cannot widen the scope by sending its own values; approvalStatus 2 limits the
        // count to records with that status.
        param.put("projectCode", projectCode);
        param.put("approvalStatus", 2);
        param.put("tenantCode", userSession.getTenantCode());
        pmap.putParamToJson("map", param);

        //调用查询多条接口
        SupQueryResult<Map<String, Object>> membersSalesStatistics =
                this.htmlIBaseService.sendReSupObject(pmap, HashMap.class);
        //查询用户名称
        setUserNameMmVisiting(membersSalesStatistics.getRows());

        //返回一个json格式的数据
        HtmlJsonReBean jsonReBean = new HtmlJsonReBean(membersSalesStatistics);
        return jsonReBean;
    }

    /**
     * function:获取组员销冠排行数据（按月统计）
     */
    @RequestMapping(value = "team/performance/ranking.json")
    @ResponseBody
    public HtmlJsonReBean performanceRankingByTeam(HttpServletRequest request) {
        //获取项目CODE
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, this.getUserSession(request).getUserCode(), getTenantCode(request));
        // Window for this ranking runs from one month before now up to now.
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.performanceRankingByTeam");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("projectCode", projectCode);
        param.put("approvalStatus", 2);
        param.put("tenantCode", this.getUserSession(request).getTenantCode());
        Calendar curr = Calendar.getInstance();
        // Lenient Calendar rolls a negative month into the year before, so a request in January
        // (month 0) sets month -1, which becomes December of the previous year.
        curr.set(Calendar.MONTH, curr.get(Calendar.MONTH) - 1);
        param.put("startDate", DateUtils.parseDate(curr.getTime()));
        param.put("endDate", DateUtils.parseDate(new Date()));
        pmap.putParamToJson("map", param);

        //调用查询多条接口
        SupQueryResult<Map<String, Object>> membersSalesStatistics =
                this.htmlIBaseService.sendReSupObject(pmap, HashMap.class);
        //返回一个json格式的数据
        HtmlJsonReBean jsonReBean = new HtmlJsonReBean(membersSalesStatistics);
        return jsonReBean;
    }

    /**
     * function:团队排行，暂未实现，始终返回null
     */
    @RequestMapping(value = "team/ranking.json")
    @ResponseBody
    public HtmlJsonReBean queryTeamRanking(HttpServletRequest request) {
        // Parameters are read but not used; the endpoint returns null.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        return null;
    }

    /**
     * Ranking type number to statistic field name, 1 to 6; a type outside 1 to 6 leaves typeName
     * null.
     */
    private static final Map<Integer, String> typeParam = new HashMap();

    static {
        typeParam.put(1, "reportNum");
        typeParam.put(2, "visitNum");
        typeParam.put(3, "followNum");
        typeParam.put(4, "fromNum");
        typeParam.put(5, "sbuyNum");
        typeParam.put(6, "tradeNum");
    }

    /***
     * 获取小组排行
     * @param request
     * @return
     */
    @RequestMapping(value = "group/ranking.json")
    @ResponseBody
    public HtmlJsonReBean queryGroupRanking(HttpServletRequest request) {
        Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // teamCode must be present and non-blank; a blank value is rejected the same way as a
        // missing one.
        if(!param.containsKey("teamCode")||StringUtils.isBlank((String)param.get("teamCode"))){
            return JsonResult.error("团队代码不能为空");
        }
        // Exact matching on codes, not fuzzy, for ranking queries.
        param.put("fuzzy",false);
        Object typeValue = param.get("type");
        // Blank or missing type becomes null and is rejected below; a non-numeric type throws
        // NumberFormatException here.
        Integer type = null == typeValue || StringUtils.isBlank(String.valueOf(typeValue)) ? null : Integer.valueOf(String.valueOf(typeValue));
        if(null==type){
            return JsonResult.error("排名类型为空");
        }
        param.put("typeName",typeParam.get(type));
        param.put("tenantCode", this.getUserSession(request).getTenantCode());
        if(param.containsKey("teamCode")){
            // The repository filters by relevantCode, so the team code is copied under that key.
            param.put("relevantCode",param.get("teamCode"));
            List<Map<String, Object>> membersSalesStatistics =statisticsRepository.queryGroupRanking(param);
            return new HtmlJsonReBean(membersSalesStatistics);
        }else{
            return JsonResult.error("未查到该团小组列表");
        }
    }

    /**
     * 分页获取员工排行
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "member/ranking/page.json")
    @ResponseBody
    public HtmlJsonReBean memberRankingPage(HttpServletRequest request) {
        // buildPageMap adds paging values to the request parameters, and the repository returns a
        // page result.
        Map<String, Object> param = HtmlUtil.buildPageMap(request);
        UserSession userSession = this.getUserSession(request);
        Object typeValue = param.get("type");
        Integer type = null == typeValue || StringUtils.isBlank(String.valueOf(typeValue)) ? null : Integer.valueOf(String.valueOf(typeValue));
        if (null == type) {
            return JsonResult.error("排名类型为空");
        }
        //不用模糊查找
        param.put("fuzzy", false);
        param.put("typeName", typeParam.get(type));
        param.put("tenantCode", userSession.getTenantCode());
        // For roles 0001001 and 0001003 the group always comes from the session user's own group,
        // and any groupCode sent is ignored; every other role must name the group itself.
        if ("0001001".equals(userSession.getRoleCode()) || "0001003".equals(userSession.getRoleCode())) {
            Map<String, String> groupInfoMap = getGroupInfoMap(userSession.getUserCode(), userSession.getTenantCode());
            // getGroupInfoMap returns null for both a missing and an empty result, so this one
            // check covers both.
            if (MapUtil.isEmpty(groupInfoMap)) {
                return JsonResult.error("没有小组排名信息");
            }
            // relationbillno2 in the group lookup is the group code used as the relevantCode2
            // filter.
            param.put("relevantCode2", groupInfoMap.get("relationbillno2"));
        } else {
            if (param.containsKey("groupCode") && !StringUtils.isBlank((String) param.get("groupCode"))) {
                param.put("relevantCode2", param.get("groupCode"));
            } else {
                return JsonResult.error("组代码不能为空");
            }
        }
        SupQueryResult<Map<String, Object>> membersSalesStatistics = statisticsRepository.queryMemberRankingPage(param);
        return new HtmlJsonReBean(membersSalesStatistics);
    }

    /**
     * 获取当前组信息
     *
     * @param userCode
     * @param tenantCode
     * @return
     */
    public Map<String, String> getGroupInfoMap(String userCode, String tenantCode) {
        // Asks the user service for the group a user belongs to in one tenant.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getGroupByUserCode");
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("tenantCode", tenantCode);
        pmap.putParamToJson("map", param);
        // The empty HashMap passed in sets the result type, and the reply is cast to a String map.
        Map<String, String> groupInfoMap = (Map) htmlIBaseService.senBySupRq(pmap, new HashMap<>());
        if (MapUtil.isNotEmpty(groupInfoMap)) {
            return groupInfoMap;
        }
        // Null, not an empty map, marks that no group was found.
        return null;
    }

    @RequestMapping(value = "cycle.json")
    @ResponseBody
    public Object getStatisticsByCycle(HttpServletRequest request, String bizType) {
        //获取项目CODE
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, this.getUserSession(request).getUserCode(), getTenantCode(request));
        //get 用户信息
        UserSession userSession = this.getUserSession(request);

        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getStatisticsByCycle");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("projectCode", projectCode);
        //设置查询人员范围
        setSonUserCodes(userSession, param);
        param.put("tenantCode", userSession.getTenantCode());
        pmap.putParamToJson("map", param);
        // Any failure in the call or the cast is logged and answered with a RestError, not passed
        // on as an exception.
        try {
            Map<String, Object> statisticsMapResult =
                    (Map<String, Object>) this.htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
            return new HtmlJsonReBean(statisticsMapResult);
        } catch (Exception e) {
            logger.error(CODE + ".getStatisticsByCycle", e.toString());
            return new RestError("没有数据");
        }
    }

    /**
     * Roles 0001001 and 0001003 are limited to their own user code, and roles 0001002, 0001004,
     * 0001006 and 0001007 get a list of subordinate user codes; any other role adds neither key.
     */
    private void setSonUserCodes(UserSession userSession, Map<String, Object> param) {
        if ("0001003".equals(userSession.getRoleCode()) || "0001001".equals(userSession.getRoleCode())) {
            param.put("userCode", userSession.getUserCode());
        }
        if ("0001004".equals(userSession.getRoleCode()) || "0001006".equals(userSession.getRoleCode()) ||
                "0001002".equals(userSession.getRoleCode()) || "0001007".equals(userSession.getRoleCode())) {
            param.put("userCodes", getSonUserCodesByUserCode(userSession));
        }
    }


    /**
     * Two-step lookup: first the user's team, with queryParentTeam 1, then the members of that
     * team.
     */
    private List<String> getTeammateUserCodes(UserSession userSession) {
        List<String> userCodes = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userCode", userSession.getUserCode());
        paramMap.put("queryParentTeam", 1);
        String[] teamInfo = teamRepository.getTeamInfo(paramMap);
        Map<String, Object> paramPost = new HashMap<>();
        // Uses the first entry of the team info array as the team code.
        paramPost.put("teamCode", teamInfo[0]);
        paramPost.put("queryParentTeam", 1);
        paramPost.put("tenantCode", userSession.getTenantCode());
        List<Map<String, Object>> members = (List) teamRepository.getTeam(paramPost);
        // A null or empty member list gives an empty result, not null.
        if (members != null && members.size() > 0) {
            for (Map<String, Object> user : members) {
                userCodes.add((String) user.get("userCode"));
            }
        }
        return userCodes;
    }

    /**
     * Asks the team repository for user codes under the given user, passed as a one-item
     * inUserCodes list; queryManager false is sent with the query.
     */
    private List<String> getSonUserCodesByUserCode(UserSession user) {
        Map<String, Object> param = new HashMap<>();
        List<String> inUserCodes = new ArrayList<>();
        inUserCodes.add(user.getUserCode());
        param.put("queryManager", false);
        param.put("inUserCodes", inUserCodes);
        param.put("tenantCode", user.getTenantCode());
        List<String> userCodes = teamRepository.getSonUserCodeByTeamCode(param, List.class);
        return userCodes;
    }

    /**
     * function:根据时间查询销量
     */
    @RequestMapping(value = "trend/chart.json")
    @ResponseBody
    public Object queryTrendChartByDayx(HttpServletRequest request) {
        //获取项目CODE
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, this.getUserSession(request).getUserCode(), getTenantCode(request));
        // Project and tenant from the session override any sent in the request; the service
        // returns chart data keyed by series, wrapped as is.
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryTrendChartByDayx");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("projectCode", projectCode);
        param.put("tenantCode", this.getUserSession(request).getTenantCode());
        pmap.putParamToJson("map", param);
        Map<String, Map<String, Object>> trendChartResult
                = (Map<String, Map<String, Object>>) this.htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
        //返回组装的趋势图数据
        return new HtmlJsonReBean(trendChartResult);
    }

    /**
     * function: 给带看单数据设置用户名
     *
     * @param mapList
     */
    private void setUserNameMmVisiting(List<Map<String, Object>> mapList) {
        if (mapList == null) {
            return;
        }
        List<String> userCodes = new ArrayList<>();
        // First pass gathers every row's userCode so all names come from one user-service call.
        for (Iterator<Map<String, Object>> iterator = mapList.iterator(); iterator.hasNext(); ) {
            Map<String, Object> map = iterator.next();
            userCodes.add((String) map.get("userCode"));
        }
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryUserList");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userCodes", userCodes);
        pmap.putParamToJson("map", parmMap);
        List<UserBean> users = (List) this.htmlIBaseService.senReList(pmap, UserBean.class);
        // With no user list returned, the rows are left without names.
        if (users == null) {
            return;
        }
        // Each row is matched against every user; a row whose code has no match gets no userName,
        // and if several users match, the last one wins.
        for (Iterator<Map<String, Object>> iteratorN = mapList.iterator(); iteratorN.hasNext(); ) {
            Map<String, Object> map = iteratorN.next();
            for (UserBean userBean : users) {
                if (map.get("userCode").equals(userBean.getUserCode())) {
                    map.put("userName", userBean.getUserRelname());

                }
            }
        }

    }
}
