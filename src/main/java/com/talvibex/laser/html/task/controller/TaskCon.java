/*
 * Spring MVC controller under /web/tk/task that serves task page templates and JSON endpoints,
 * turning each request into a PostParamMap named by a call code such as tk.task.saveTask and
 * passing it to htmlIBaseService. Page handlers (add, edit, view, list) return
 * getFtlTempPath(request) plus a fixed suffix; edit and view also put the task JSON fetched by
 * getTask into the model as taskReBean. Each .json handler except listQuery checks its input first
 * and, when it is null or blank, logs and returns an ERRORCODE HtmlJsonReBean without making any
 * call.
 */
package com.talvibex.laser.html.task.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.task.bean.TaskBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/tk/task")
public class TaskCon extends SpringmvcController {

    /**
     * Log prefix; each handler appends its own name, giving for example tk.task.con.addSave.
     */
    private static String CODE = "tk.task.con";

    @Override
    protected String getContext(){
        return "task";
    }

    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }


    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(TaskBean taskBean) {
        // A null bean returns an error bean with message "null", and nothing is sent.
        if (null == taskBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.saveTask");
        // The whole bean is written as JSON under the key tkTaskDomain; editSave uses the same key
        // with the update call code.
        pmap.putParamToJson("tkTaskDomain", taskBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request,String taskId,  ModelMap modelMap) {
        // getTask yields the string "{}" for a blank taskId, so the edit page still renders with
        // an empty object.
        modelMap.put("taskReBean", getTask(taskId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, TaskBean taskBean) {
        if (null == taskBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTask");
        pmap.putParamToJson("tkTaskDomain", taskBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request,  String taskId) {
        if (StringUtils.isBlank(taskId) ) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.deleteTask");
        // taskId is sent as the raw request string here, whereas stateSave converts its values to
        // Integer.
        pmap.putParam("taskId", taskId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request,  String taskId,  String dataState,  String oldDataState) {
        // All three values are required; any blank one stops the call before conversion.
        if (StringUtils.isBlank(taskId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTaskState");
        // Integer.valueOf throws NumberFormatException on non-numeric text such as "7a", which the
        // blank check above lets through.
        pmap.putParam("taskId", Integer.valueOf(taskId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String taskId, ModelMap modelMap) {
        modelMap.put("taskReBean", getTask(taskId));
        return getFtlTempPath(request) + "view";
    }

    private String getTask(String taskId) {
        // Default result for a blank taskId, so this method never returns null from that branch.
        String rs = "{}";
        if (StringUtils.isBlank(taskId)) {
            logger.error(CODE + ".getTask", "taskId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.getTask");
            pmap.putParam("taskId", taskId);
            // The raw JSON text from sendMesReJson goes into the model as is, without parsing.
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
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.queryTaskPage");
        // The request parameters are converted by HtmlUtil.tranMap; if that returns null, the
        // flags below are skipped and null is sent under map.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            // put overwrites any order or fuzzy value the request carried, so both are always true
            // when the map exists.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        // A new empty SupQueryResult typed to TaskBean goes to senBySupRq with the map, and its
        // return value becomes the response body.
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<TaskBean>());
    }


}
