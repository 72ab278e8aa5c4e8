/*
 * Spring MVC controller under /web/sf/dd that serves page templates and JSON endpoints for
 * dictionary records. The page handlers return getFtlTempPath(request) plus a template name. edit
 * and view first load the record as JSON text through getDd into the model attribute ddReBean. The
 * .json handlers check their input, pack it into a PostParamMap keyed by an sf.serviceflow
 * operation code, and return whatever htmlIBaseService yields. On missing input they log under
 * CODE and return an ERRORCODE bean without calling the service.
 */
package com.talvibex.laser.html.dd.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.dd.bean.DdBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/sf/dd")
public class DdCon extends SpringmvcController {
    /**
     * Prefix for each log message this controller writes, followed by the method name, e.g.
     * sf.dd.con.addSave.
     */
    private static String CODE = "sf.dd.con";

    /**
     * Context name this controller reports to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "dd";
    }

    /**
     * 新增字典
     */
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    /**
     * 保存字典信息
     */
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(DdBean ddBean) {
        // On null input the service is not called; the caller gets ERRORCODE with the message
        // null. editSave repeats this check.
        if (null == ddBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The operation code selects the remote service, and the bean is serialized whole under
        // sfDdDomain. editSave does the same with updateDd.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.saveDd");
        pmap.putParamToJson("sfDdDomain", ddBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 编辑字典
     */
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String ddId, ModelMap modelMap) {
        // edit and view share getDd, so both receive the record as a JSON string, or {} when ddId
        // is blank.
        modelMap.put("ddReBean", this.getDd(ddId));
        return getFtlTempPath(request) + "edit";
    }

    /**
     * 编辑字典
     */
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, DdBean ddBean) {
        if (null == ddBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.updateDd");
        pmap.putParamToJson("sfDdDomain", ddBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除字典
     */
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String ddId) {
        if (StringUtils.isBlank(ddId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.deleteDd");
        // The id is forwarded as the raw string, whereas startSave converts its ids to Integer
        // before sending.
        pmap.putParam("ddId", ddId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改字典状态
     */
    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String ddId, String dataState, String oldDataState) {
        // All three values are required.
        if (StringUtils.isBlank(ddId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.updateDdState");
        // Each value goes through Integer.valueOf, so a non-numeric value such as abc throws
        // NumberFormatException before anything is sent.
        pmap.putParam("ddId", Integer.valueOf(ddId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查看字典信息,不做修改
     */
    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String ddId, ModelMap modelMap) {
        modelMap.put("ddReBean", this.getDd(ddId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Returns raw JSON text from the service rather than a bean. The {} default keeps ddReBean
     * non-null when ddId is missing, and only a log line records the problem.
     */
    private String getDd(String ddId) {
        String rs = "{}";
        if (StringUtils.isBlank(ddId)) {
            logger.error(CODE + ".getDd", "ddId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.getDd");
            pmap.putParam("ddId", ddId);
            rs = htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }

    /**
     * 字典列表
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    /**
     * 字典列表查询
     */
    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.queryDdPage");
        // Copies the request parameters into a map. When the result is non-null, the order and
        // fuzzy flags are forced to true, overriding any request values with those names.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The whole map is serialized under the key map, so paging and filter parameters from the
        // request travel with it.
        pmap.putParamToJson("map", param);
        // SupQueryResult is given as the result type, and the endpoint returns whatever senBySupRq
        // builds from it.
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
    }


}
