/*
 * Builds a sales dashboard page and a paged sales-ranking popup for the project chosen in the
 * request. Both entry points first call switchProject, which fills a missing projectCode with the
 * first project the user may see and puts the project list into the model. The home page then
 * fills one shared parameter map and reuses it for four trend queries, switching only tcType
 * between them. It also adds a funnel of report, visit and reserve-unit counts turned into
 * percentages, the latest reports and the top five of the sales ranking. Remote calls go through
 * htmlIBaseService with a named service key and the parameters packed as JSON under "map".
 */
package com.talvibex.laser.html.devmain.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.constants.EstateConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.mm.repository.VisitingRepository;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/devest/home")
public class DevHomeCon extends SpringmvcController {

    /**
     * Injected data sources: projects the user may see, report queries and counts, reserve-unit
     * counts and visit counts.
     */
    @Resource
    private PtProjectRepository ptProjectRepository;
    @Autowired
    private ReportRepository reportRepository;
    @Autowired
    private ReserveUnitRepository reserveUnitRepository;
    @Autowired
    private VisitingRepository visitingRepository;
    
    /**
     * Supplies the base controller with this controller's context name.
     */
    @Override
    protected String getContext() {
        return "devmain";
    }

    
    /**
     * 房地产版首页
     */
    @RequestMapping(value = "page")
    public String screeningQueryList(final HttpServletRequest request, final ModelMap modelMap) {
        // The map starts with the request's values, so a projectCode sent by the client is kept as
        // it is.
        Map<String, Object> param = HtmlUtil.buildPageMap(request);

        UserSession userSession = getUserSession(request);

        // 项目隔离
        this.switchProject(request, modelMap, param);
        // String.valueOf turns whatever switchProject left under projectCode into text. If no
        // project was found it is the text "null", and that text is what the later queries
        // receive.
        String projectCode = String.valueOf(param.get("projectCode"));
        param.put("projectCode", projectCode);
        // All four trend queries share this map, so cycleType and tenantCode stay the same for
        // each of them and only tcType changes.
        param.put("cycleType", "week");
        param.put("tcType", "report");
        param.put("tenantCode", userSession.getTenantCode());

        //报备趋势
        Map<String, Map<String, Object>> reportTrendChartResult = this.queryTrendChartByDayx(param);
        this.trendChartFormatData(reportTrendChartResult, "report", modelMap);

        //来访趋势
        param.put("tcType", "visit");
        Map<String, Map<String, Object>> visitingTrendChartResult = this.queryTrendChartByDayx(param);
        this.trendChartFormatData(visitingTrendChartResult, "visiting", modelMap);
        //认筹趋势
        param.put("tcType", "sbuy");
        Map<String, Map<String, Object>> sbuyTrendChartResult = this.queryTrendChartByDayx(param);
        this.trendChartFormatData(sbuyTrendChartResult, "sbuy", modelMap);
        //成交趋势
        param.put("tcType", "trade");
        Map<String, Map<String, Object>> tradeTrendChartResult = this.queryTrendChartByDayx(param);
        this.trendChartFormatData(tradeTrendChartResult, "trade", modelMap);

        this.funnelChartData(projectCode, userSession.getTenantCode(), modelMap);

        // The model gets the same map object, so the page sees the last tcType, "trade", along
        // with the other values.
        modelMap.addAttribute("paramMap", param);
        
        // 最新报备
        SupQueryResult<EstReport> supQueryResult = this.queryRealTimeRptPage(userSession, projectCode);
        modelMap.addAttribute("reportList", supQueryResult.getList());

        // 排行榜
        SupQueryResult<Map<String, Object>> membersSalesStatistics = this.performanceRanking(userSession, projectCode);
        modelMap.addAttribute("mmSalesList", membersSalesStatistics.getList());
        // The view is the "home" template under the path the base class gives for this request.
        return super.getFtlTempPath(request) + "home";
    }
    
    /**
     * 更多业绩排行榜
     */
    @RequestMapping(value = "performanceRanking/query")
    public String performanceRankingQueryList(final HttpServletRequest request, final ModelMap modelMap) {
        // Uses the same ranking service as performanceRanking, but the page and rows come from the
        // request instead of the fixed first five.
        PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.membersSalesStatistics");
        UserSession userSession = getUserSession(request);
        Map<String, Object> param = HtmlUtil.buildPage(request);

        // 项目隔离
        this.switchProject(request, modelMap, param);
        String projectCode = String.valueOf(param.get("projectCode"));
        param.put("projectCode", projectCode);
        // Same approvalStatus value as performanceRanking, so the popup list and the home-page top
        // five filter rows the same way.
        param.put("approvalStatus", 2);
        param.put("tenantCode", userSession.getTenantCode());
        pmap.putParamToJson("map", param);
        // HashMap.class makes each returned row a plain map, which setUserNameMmVisiting then adds
        // userName to.
        SupQueryResult<Map<String, Object>> supQueryResult = htmlIBaseService.sendReSupObject(pmap, HashMap.class);

        // 设置用户名称
        this.setUserNameMmVisiting(supQueryResult.getRows());

        if (supQueryResult != null) {
            // mmSalesList and pageTools are set only when there are rows, so with an empty result
            // the template gets neither attribute.
            if (ListUtil.isNotEmpty(supQueryResult.getRows())) {
                modelMap.put("mmSalesList", supQueryResult.getRows());
                modelMap.addAttribute("pageTools", this.buildPage(supQueryResult.getPageTools(), request));
            }
        }

        return super.getFtlTempPath(request) + "alertMemStatisticalList";
    }
    
    /**
     * 销售业绩排行榜
     */
    public SupQueryResult<Map<String, Object>> performanceRanking(UserSession userSession, String projectCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.membersSalesStatistics");
        Map<String, Object> param = new HashMap<>();
        param.put("projectCode", projectCode);
        param.put("approvalStatus", 2);
        param.put("tenantCode", userSession.getTenantCode());
        param.put("page", 0);
        param.put("rows", 5);
        pmap.putParamToJson("map", param);
        SupQueryResult<Map<String, Object>> membersSalesStatistics = htmlIBaseService
                .sendReSupObject(pmap, HashMap.class);
        // 设置用户名称
        this.setUserNameMmVisiting(membersSalesStatistics.getRows());
        return membersSalesStatistics;
    }
    
    /**
     * 设置用户名称
     */
    private void setUserNameMmVisiting(List<Map<String, Object>> mapList) {
        if (mapList == null) return;
        List<String> userCodes = new ArrayList<>();

        for (Iterator<Map<String, Object>> iterator = mapList.iterator(); iterator.hasNext(); ) {
            Map<String, Object> map = iterator.next();
            userCodes.add((String) map.get("userCode"));
        }

        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserList");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userCodes", userCodes);
        pmap.putParamToJson("map", parmMap);
        List<UserBean> users = (List<UserBean>) htmlIBaseService.senReList(pmap, UserBean.class);
        if (users == null) return;

        for (Iterator<Map<String, Object>> iteratorN = mapList.iterator(); iteratorN.hasNext(); ) {
            Map<String, Object> map = iteratorN.next();

            // This nested loop compares every row with every user, so its cost is rows times
            // users. That stays small for the five-row home list and a single page.
            for (UserBean userBean : users) {

                if (map.get("userCode").equals(userBean.getUserCode())) {
                    String userRelname = userBean.getUserRelname();
                    map.put("userName", userRelname);
                }
            }
        }

    }
    
    
    /**
     * 实时报备
     */
    private SupQueryResult<EstReport> queryRealTimeRptPage(UserSession user, String projectCode) {
        // Takes the first page with 8 rows and passes rptDateSort 0 as the sort flag to the report
        // repository.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("rptDateSort", 0);
        paramMap.put("page", 0);
        paramMap.put("rows", 8);
        paramMap.put("projectCode", projectCode);
        paramMap.put("tenantCode", user.getTenantCode());
        SupQueryResult<EstReport> supQueryResult = reportRepository.queryReportScreeningPage(paramMap);
        return supQueryResult;
    }
    
    
    /**
     * 渠道统计图数据
     */
    private void funnelChartData(String projectCode, String tenantCode, ModelMap modelMap) {
        Map<String, Object> paramMap = new HashMap<>();
         Calendar curr = Calendar.getInstance();
        // The start is this moment yesterday, from the local calendar.
        curr.add(Calendar.DAY_OF_MONTH, -1);
        String startDate = DateUtils.parseDate(curr.getTime());
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", DateUtils.parseDate(new Date()));

        Integer reportCount = reportRepository.getReportCount(paramMap, projectCode, tenantCode);

        paramMap.put("dataState", 1);
        Integer reportCountP = reportRepository.getReportCount(paramMap, projectCode, tenantCode);

        // dataState applies only to the second report count. It is removed before the visit count.
        // groupBy is added afterwards and stays in place for the reserve-unit count.
        paramMap.remove("dataState");
        paramMap.put("groupBy", true);
        Integer visitingCount = visitingRepository.getVisitingCount(paramMap, projectCode, tenantCode);

        // Only the reserve-unit query gets this type bound, taken from the subscription entry of
        // the flow-link enum.
        paramMap.put("reserveUnitTypeGt", EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType());
        Integer reserveUnitCount = reserveUnitRepository.getReserveUnitCount(paramMap, projectCode, tenantCode);

        int reportPercent = 0, reportPPercent = 0, visitingPercent = 0, reserveUnitPercent = 0;

        // The four counts are summed as separate parts, so a record counted in both report totals
        // counts twice.
        int countTotal = reportCount + reportCountP + visitingCount + reserveUnitCount;
        // A zero total leaves all four percentages at 0 and avoids dividing by zero.
        if (countTotal != 0) {

            if (reportCount != 0) {
                // Integer division cuts off fractions, so the four values can add up to less than
                // 100. For example, counts 3, 1, 1 and 1 give a total of 6 and shares of 50, 16,
                // 16 and 16, which add up to 98.
                reportPercent = reportCount * 100 / countTotal;
            }
            if (reportCountP != 0) {
                reportPPercent = reportCountP * 100 / countTotal;
            }
            if (visitingCount != 0) {
                visitingPercent = visitingCount * 100 / countTotal;
            }
            if (reserveUnitCount != 0) {
                reserveUnitPercent = reserveUnitCount * 100 / countTotal;
            }

        }

        modelMap.addAttribute("reportPercent", reportPercent);
        modelMap.addAttribute("reportPPercent", reportPPercent);
        modelMap.addAttribute("visitingPercent", visitingPercent);
        modelMap.addAttribute("reserveUnitPercent", reserveUnitPercent);
    }
    
    /**
     * 根据趋势日期格式化数据json
     */
    private void trendChartFormatData(Map<String, Map<String, Object>> trendChartResult, String dataName,
            ModelMap modelMap) {
        if (MapUtil.isEmpty(trendChartResult)) return;

        List<String> dateWeekArray = new ArrayList<>();
        List<String> dateMonthArray = new ArrayList<>();
        List<Integer> dataWeekArray = new ArrayList<>();
        List<Integer> dataMonthArray = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> tcMap : trendChartResult.entrySet()) {
            // Only the "week" and "month" keys are read, and any other key is ignored. Dates and
            // values go into lists kept side by side, so index i of the date list matches index i
            // of the data list.
            if ("week".equals(tcMap.getKey())) {
                for (Map.Entry<String, Object> dataMap : tcMap.getValue().entrySet()) {
                    dateWeekArray.add(dataMap.getKey());
                    // Each value must print as a plain integer. A value such as 3.5 makes
                    // Integer.valueOf throw NumberFormatException.
                    dataWeekArray.add(Integer.valueOf(String.valueOf(dataMap.getValue())));
                }
            } else if ("month".equals(tcMap.getKey())) {
                for (Map.Entry<String, Object> dataMap : tcMap.getValue().entrySet()) {
                    dateMonthArray.add(dataMap.getKey());
                    dataMonthArray.add(Integer.valueOf(String.valueOf(dataMap.getValue())));
                }
            }
        }
        // The order of the array follows the iteration order of the map the service returned.
        String dateWeekArrayJson = JsonUtil.buildNormalBinder()
                .toJson(dateWeekArray.toArray(new String[dateWeekArray.size()]));
        modelMap.addAttribute(dataName + "DateWeekArray", dateWeekArrayJson);
        String dataWeekArrayJson = JsonUtil.buildNormalBinder()
                .toJson(dataWeekArray.toArray(new Integer[dataWeekArray.size()]));
        modelMap.addAttribute(dataName + "DataWeekArray", dataWeekArrayJson);
        String dateMonthArrayJson = JsonUtil.buildNormalBinder()
                .toJson(dateMonthArray.toArray(new String[dateMonthArray.size()]));
        modelMap.addAttribute(dataName + "DateMonthArray", dateMonthArrayJson);
        String dataMonthArrayJson = JsonUtil.buildNormalBinder()
                .toJson(dataMonthArray.toArray(new Integer[dataMonthArray.size()]));
        modelMap.addAttribute(dataName + "DataMonthArray", dataMonthArrayJson);
    }

    /**
     * Sends the current param map, tcType included, to the trend service. The empty HashMap is
     * given as the result type, and the result is cast to a map of chart keys to date-to-value
     * maps.
     */
    public Map<String, Map<String, Object>> queryTrendChartByDayx(Map<String, Object> param) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.queryTrendChartByDayx");
        pmap.putParamToJson("map", param);
        Map<String, Map<String, Object>> trendChartResult = (Map<String, Map<String, Object>>) htmlIBaseService
                .senBySupRq(pmap, new HashMap<String, Map<String, Object>>());

        return trendChartResult;
    }

    /**
     * 查询项目
     */
    public List<Map<String, String>> queryProjects(HttpServletRequest request) {

        // 用户当前登录信息
        UserSession user = super.getUserSession(request);

        // 项目权限
        List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
        return list;
    }

    /**
     * 切换项目
     */
    private void switchProject(final HttpServletRequest request, final ModelMap modelMap,
            final Map<String, Object> param) {
        // The code has to be resolved before the model is filled. Otherwise the projectCode placed
        // in the model would be missing when the request did not send one. When the code is blank,
        // the project repository is queried twice: once here and once in queryProjects.
        getFirstProjectCode(request, param);
        modelMap.put("projects", queryProjects(request));
        modelMap.put("projectCode", param.get("projectCode"));
    }

    /**
     * Keeps a non-blank projectCode that is already present. Otherwise it stores the first entry
     * value of the first non-empty project map, and which entry counts as first depends on that
     * map's iteration order. If the list is null or empty, or every map is empty, parmMap is left
     * unchanged.
     */
    public void getFirstProjectCode(HttpServletRequest request, Map<String, Object> parmMap) {
        UserSession user = super.getUserSession(request);

        String projectCode = (String) parmMap.get("projectCode");
        if (StringUtils.isNotBlank(projectCode)) {
            return;
        }
        // 项目权限
        List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
        if (list != null && list.size() > 0) {
            // 取第一个非空项目的第一个值
            for (Map<String, String> map : list) {
                for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // The inner return ends the whole method after the first entry, so empty maps
                    // are skipped and only one value is ever stored.
                    parmMap.put("projectCode", entry.getValue());
                    return;
                }
            }

        }
    }


}
