/*
 * Spring MVC controller under /web/job/schedule that serves the scheduled-task pages and their
 * JSON actions. The page handlers return getFtlTempPath(request) plus a fixed name such as add or
 * list. The edit and view handlers also put the task into the model, already serialized to a JSON
 * string, under scheduleReBean. The .json handlers reject missing input by logging and returning
 * an ERRORCODE HtmlJsonReBean; otherwise they delegate straight to ScheduleRepository and return
 * its result as the response body. No request data is kept in fields; the only fields are the log
 * code and the injected repository.
 */
package com.talvibex.laser.html.schedule.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.domian.JobScheduleDomainBean;
import com.talvibex.laser.html.facade.bm.repository.ScheduleRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 定时任务 controller
 */
@Controller
@RequestMapping("/web/job/schedule")
public class ScheduleCon extends SpringmvcController {

    /**
     * Log prefix to which each handler appends its own name, giving for example
     * job.schedule.con.addSave.
     */
    private static String CODE = "job.schedule.con";

    @Autowired
    private ScheduleRepository scheduleRepository;

    @Override
    protected String getContext() {
        return "schedule";
    }

    @RequestMapping("add")
    public String add(final HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    /** 添加任务 */
    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(JobScheduleDomainBean scheduleBean) {
        // Spring MVC normally creates and binds this bean from request parameters, so null is
        // unlikely in a web request; if it happens, the caller gets ERRORCODE with the text null.
        if (null == scheduleBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.scheduleRepository.saveSchedule(scheduleBean);
    }

    @RequestMapping("edit")
    public String edit(final HttpServletRequest request, final String scheduleId,
            final ModelMap modelMap) {
        // getSchedule yields the string {} for a blank id, so the edit page always receives a JSON
        // string and never null.
        modelMap.put("scheduleReBean", this.getSchedule(scheduleId));
        return getFtlTempPath(request) + "edit";
    }

    /** 修改任务 */
    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(final HttpServletRequest request,
            final JobScheduleDomainBean scheduleBean) {
        if (null == scheduleBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.scheduleRepository.updateScheduleById(scheduleBean);
    }

    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(final HttpServletRequest request, final String scheduleId) {
        if (StringUtils.isBlank(scheduleId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only a blank id gets the error result; a non-numeric id such as abc makes
        // Integer.parseInt throw NumberFormatException instead.
        return this.scheduleRepository.deleteSchedule(Integer.parseInt(scheduleId));

    }

    /** 开始、结束任务 */
    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(final HttpServletRequest request, final String scheduleId,
            final String dataState, final String oldDataState) {
        // All three values must be non-blank, and they are passed on as strings without parsing,
        // for example scheduleId 5 with dataState 1 and oldDataState 0.
        if (StringUtils.isBlank(scheduleId) || StringUtils.isBlank(dataState)
                || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.scheduleRepository.updateScheduleState(scheduleId, dataState, oldDataState);

    }

    @RequestMapping("view")
    public String view(final HttpServletRequest request, final String scheduleId,
            final ModelMap modelMap) {
        modelMap.put("scheduleReBean", this.getSchedule(scheduleId));
        return getFtlTempPath(request) + "view";
    }

    private String getSchedule(final String scheduleId) {
        // Default for a blank id, so both edit and view receive an empty JSON object instead of
        // nothing.
        String rs = "{}";
        if (StringUtils.isBlank(scheduleId)) {
            logger.error(CODE + ".getSchedule", "scheduleId is null");
        } else {
            // The repository result is serialized with JsonUtil's normal binder; parseInt throws
            // here for a non-numeric id.
            rs = JsonUtil.buildNormalBinder().toJson(
                    this.scheduleRepository.getSchedule(Integer.parseInt(scheduleId)));
        }
        return rs;
    }

    @RequestMapping("list")
    public String list(final HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    @RequestMapping("listQuery.json")
    @ResponseBody
    public Object listQuery(final HttpServletRequest request) {
        // Converts the request parameter map with HtmlUtil.tranMap; the null check below guards
        // against that call returning null.
        final Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            // Map.put sets order and fuzzy to true, overriding any request parameters with the
            // same names; a null map skips this and is passed on unchanged.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.scheduleRepository.querySchedulePage(param);
    }
}
