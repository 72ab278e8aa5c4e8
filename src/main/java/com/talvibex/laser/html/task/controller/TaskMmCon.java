/*
 * Spring MVC controller under /web/tk/taskMm that mirrors the task controller for TaskMm records,
 * keyed by tmmId, and sends every call under the tk.task.*TaskMm codes. Page handlers build their
 * template path from getFtlTempPath(request) plus add, edit, view or list; edit and view place the
 * JSON returned by getTaskMm in the model as taskMmReBean. Each .json handler except listQuery
 * checks its input, logs and returns an ERRORCODE HtmlJsonReBean on null or blank input, otherwise
 * fills a PostParamMap and returns what htmlIBaseService gives back.
 */
package com.talvibex.laser.html.task.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.task.bean.TaskMmBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/tk/taskMm")
public class TaskMmCon extends SpringmvcController {

    /**
     * Log prefix; handlers append their name, as in tk.taskMm.con.delSave.
     */
    private static String CODE = "tk.taskMm.con";

    @Override
    protected String getContext(){
        return "taskMm";
    }

    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }


    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(TaskMmBean taskMmBean) {
        // Returns an error bean with message "null" and skips the call when no bean is bound.
        if (null == taskMmBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.saveTaskMm");
        // The bean is serialized as JSON under tkTaskMmDomain; editSave reuses this key with
        // tk.task.updateTaskMm.
        pmap.putParamToJson("tkTaskMmDomain", taskMmBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request,String tmmId,  ModelMap modelMap) {
        // A blank tmmId still renders the page, because getTaskMm then returns "{}".
        modelMap.put("taskMmReBean", getTaskMm(tmmId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, TaskMmBean taskMmBean) {
        if (null == taskMmBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTaskMm");
        pmap.putParamToJson("tkTaskMmDomain", taskMmBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request,  String tmmId) {
        if (StringUtils.isBlank(tmmId) ) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.deleteTaskMm");
        // tmmId travels as the request string, while stateSave sends it as an Integer.
        pmap.putParam("tmmId", tmmId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request,  String tmmId,  String dataState,  String oldDataState) {
        // Every one of the three values must be non-blank before any conversion runs.
        if (StringUtils.isBlank(tmmId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTaskMmState");
        // Each Integer.valueOf throws NumberFormatException for text like "x1", which the blank
        // check does not reject, so the exception leaves this handler.
        pmap.putParam("tmmId", Integer.valueOf(tmmId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String tmmId, ModelMap modelMap) {
        modelMap.put("taskMmReBean", getTaskMm(tmmId));
        return getFtlTempPath(request) + "view";
    }

    private String getTaskMm(String tmmId) {
        // Returned unchanged when tmmId is blank, giving the page an empty JSON object.
        String rs = "{}";
        if (StringUtils.isBlank(tmmId)) {
            logger.error(CODE + ".getTaskMm", "tmmId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.getTaskMm");
            pmap.putParam("tmmId", tmmId);
            // The JSON text from sendMesReJson is stored in the model without parsing.
            rs = htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }


    @RequestMapping(value = "list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.queryTaskMmPage");
        // Request parameters come through HtmlUtil.tranMap; a null result skips the flags below
        // and is sent as map anyway.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            // These puts replace any order or fuzzy value from the request, so when the map exists
            // both are true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        // The map and a fresh SupQueryResult typed to TaskMmBean go to senBySupRq, and its result
        // is written as the response body.
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<TaskMmBean>());
    }


}
