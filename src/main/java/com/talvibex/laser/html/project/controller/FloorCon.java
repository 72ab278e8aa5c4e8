/*
 * Serves floor admin pages and JSON endpoints. Page handlers return template paths built from the
 * request, while the .json handlers check their parameters and hand create, update, delete, state
 * change and paged query to the project repository, returning its result as the response body.
 * Input that fails the checks is logged under a CODE-prefixed name and answered with an error bean
 * carrying the message "null", without reaching the repository. Edit and view put the floor into
 * the model as a JSON string.
 */
package com.talvibex.laser.html.project.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.domain.PtFloorDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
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
 * @title: FloorCon.java
 * @package com.talvibex.laser.html.project.controller
 */
@Controller
@RequestMapping("/web/pt/floor")
public class FloorCon extends SpringmvcController {

    /**
     * Prefix for log entry names, e.g. "pt.floor.con.addSave".
     */
    private static String CODE = "pt.floor.con";
    @Autowired
    private PtProjectRepository projectRepository;

    @Override
    protected String getContext() {
        return "floor";
    }

    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(PtFloorDomain floorBean) {
        if (null == floorBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return projectRepository.saveFloor(floorBean);
    }

    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String floorId, ModelMap modelMap) {
        modelMap.put("floorReBean", getFloor(floorId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, PtFloorDomain floorBean) {
        if (null == floorBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return projectRepository.updateFloor(floorBean);
    }

    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String floorId) {
        if (StringUtils.isBlank(floorId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A non-numeric floorId makes Integer.parseInt throw NumberFormatException, which leaves
        // the handler before the repository is called.
        return projectRepository.deleteFloor(Integer.parseInt(floorId));
    }
    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String floorId, String dataState,String oldDataState) {
        if (StringUtils.isBlank(floorId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return projectRepository.updateFloorState(floorId,dataState,oldDataState);
    }

    @RequestMapping("view")
    public String view(HttpServletRequest request, String floorId, ModelMap modelMap) {
        modelMap.put("floorReBean", getFloor(floorId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Returns the string "{}" for a blank id, so the edit and view templates always get a JSON
     * object string. Otherwise the repository result is serialized with the normal binder, and a
     * non-numeric id throws NumberFormatException.
     */
    private String getFloor(String floorId) {
        String rs = "{}";
        if (StringUtils.isBlank(floorId)) {
            logger.error(CODE + ".getFloor", "floorId is null");
        } else {
            rs = JsonUtil.buildNormalBinder().toJson(projectRepository.getFloor(Integer.parseInt(floorId)));
        }
        return rs;
    }

    @RequestMapping("list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    @RequestMapping("listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        // Every request parameter becomes a query key, but order and fuzzy are then forced to
        // true, overriding request values of the same name; if the conversion returns null, null
        // goes to queryFloorPage as is.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return projectRepository.queryFloorPage(param);
    }
}
