/*
 * Spring MVC controller under /web/est/statistics that serves the add, edit, view and list pages
 * for statistics records and passes their JSON actions on to a backend service. Each JSON action
 * checks its input and packs it into a PostParamMap named by a backend code such as
 * est.estate.saveStatistics. It then returns whatever htmlIBaseService sends back. On null or
 * blank input it logs under the CODE prefix and returns an error bean without calling the service.
 * The edit and view pages share getStatistics, which fetches one record as JSON text for the
 * model. The logger, htmlIBaseService and getFtlTempPath are inherited from SpringmvcController.
 */
package com.talvibex.laser.html.statistics.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.statistics.bean.StatisticsBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * <p>
 * 楼盘/项目业绩填报
 * </p>
 * 类'StatisticsCon'
 */
@Controller
@RequestMapping("/web/est/statistics")
public class StatisticsCon extends SpringmvcController{

    /**
     * Prefix for log tags: each handler appends its own name, so addSave logs under
     * "est.statistics.con.addSave".
     */
    private static String CODE="est.statistics.con";

    /**
     * Overrides the base class hook with this module's name; how it is used is up to the base
     * class.
     */
    @Override
    protected String getContext() {
        return "statistics";
    }

    /**
     * 楼盘/项目目标填报表增加页面
     *
     * @param request
     * @return String
     */
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
        // Page handlers return a view name made of getFtlTempPath(request) plus a fixed suffix,
        // here "add".
        return getFtlTempPath(request) + "add";
    }

    /**
     * 楼盘/项目目标填报表增加保存
     *
     * @param statisticsBean
     */
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(StatisticsBean statisticsBean) {
        if (statisticsBean==null){
            logger.error(CODE+".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The bean is serialized to JSON under estStatisticsDomain; editSave sends the same key to
        // the update code, so both backend calls get the same shape.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveStatistics");
        pmap.putParamToJson("estStatisticsDomain",statisticsBean);
        HtmlJsonReBean jsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return jsonReBean;
    }

    /**
     * 楼盘/项目目标填报表编辑页
     *
     * @param request
     * @param statisticsId
     * @return
     */
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request,String statisticsId, ModelMap modelMap) {
        // A blank statisticsId still renders the page, because getStatistics then supplies "{}"
        // instead of a record.
        modelMap.put("statisticsReBean", getStatistics(statisticsId));
        return getFtlTempPath(request) + "edit";
    }

    /**
     * 楼盘/项目目标填报表编辑保存
     *
     * @param request
     * @param statisticsBean
     * @return
     */
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, StatisticsBean statisticsBean) {
        if (statisticsBean==null){
            logger.error(CODE+".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateStatistics");
        pmap.putParamToJson("estStatisticsDomain",statisticsBean);
        HtmlJsonReBean jsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return jsonReBean;
    }

    /**
     * 楼盘/项目目标填报表根据id删除
     *
     * @param request
     * @param statisticsId
     * @return
     */
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String statisticsId) {
        // isBlank rejects an empty or whitespace-only id as well as a missing one, so the service
        // is only called with some text.
        if (StringUtils.isBlank(statisticsId)){
            logger.error(CODE+".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.deleteStatistics");
        // The id is sent as the raw String, while startSave converts its id to Integer first.
        pmap.putParam("statisticsId",statisticsId);
        HtmlJsonReBean jsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return jsonReBean;
    }

    /**
     * 楼盘/项目目标填报表启用停用
     *
     * @param request
     * @param statisticsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String statisticsId, String dataState, String oldDataState) {
        // All three values must be present; the old state travels with the new dataState, so the
        // backend receives both the current and the target state.
        if (StringUtils.isBlank(statisticsId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
            logger.error(CODE+".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateStatisticsState");
        // Integer.valueOf throws NumberFormatException on text such as "1a". Nothing here catches
        // it, so a non-numeric value ends the request with an exception rather than an error bean.
        pmap.putParam("statisticsId",Integer.valueOf(statisticsId));
        pmap.putParam("dataState",Integer.valueOf(dataState));
        pmap.putParam("oldDataState",Integer.valueOf(oldDataState));
        HtmlJsonReBean jsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return jsonReBean;
    }

    /**
     * 楼盘/项目目标填报表查看页
     *
     * @param request
     * @param statisticsId
     * @return String
     */
    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String statisticsId, ModelMap modelMap) {
        modelMap.put("statisticsReBean", getStatistics(statisticsId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * 根据id获取楼盘/项目目标填报表详情
     *
     * @param statisticsId
     * @return String
     */
    private String getStatistics(String statisticsId) {
        // Starts as an empty JSON object, so edit and view always get a string to put in the
        // model; it is replaced only when an id is given.
        String rs = "{}";
        if (StringUtils.isBlank(statisticsId)) {
            logger.error(CODE+".getStatistics", "statisticsId is null");
        }else {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getStatistics");
            pmap.putParam("statisticsId",statisticsId);
            // The reply comes back as JSON text, which edit and view hand to the model unchanged.
            rs = htmlIBaseService.sendMesReJson(pmap);
        }

        return rs;
    }

    /**
     * 楼盘/项目目标填报表列表页
     *
     * @param request
     * @return String
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    /**
     * 楼盘/项目目标填报表分页查询
     *
     * @param request
     * @return Object
     */
    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryStatisticsPage");
        // getParameterMap gives String to String[]; tranMap turns it into a String to Object map,
        // and the null check guards that result before the flags are added.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            // The flags are put after the request parameters are copied, so a request value named
            // order or fuzzy is replaced by true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        // senBySupRq gets a SupQueryResult typed with StatisticsBean, and its result is returned
        // as the JSON body without change.
        Object rt = htmlIBaseService.senBySupRq(pmap, new SupQueryResult<StatisticsBean>());
        return rt;
    }
}
