/*
 * Serves floor pages and JSON endpoints under /web/ex/pt/floor. Page routes return the request's
 * template path with a view name appended. The edit and view pages first load the floor's JSON
 * through getFloor and put it in the model as floorReBean. JSON routes check their input, answer
 * with an error bean when it is missing, and otherwise forward to a named backend operation.
 */
package com.talvibex.laser.html.est.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.project.bean.FloorBean;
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
@RequestMapping("/web/ex/pt/floor")
public class FloorExternalCon extends SpringmvcController {
    /**
     * Prefix for log tags, giving for example "pt.floor.con.delSave".
     */
    private static String CODE = "pt.floor.con";

    @Override
    protected String getContext() {
        return "floor";
    }

    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        // The view name is appended to the template path that the base controller derives from the
        // request.
        return getFtlTempPath(request) + "add";
    }

    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(FloorBean floorBean) {
        // A missing bean is logged and answered with ERRORCODE and the message "null", and no
        // backend call is made.
        if (null == floorBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The bean is sent as JSON under "ptFloorDomain"; editSave uses the same key with the
        // updateFloor operation.
        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.saveFloor");
        pmap.putParamToJson("ptFloorDomain", floorBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String floorId, ModelMap modelMap) {
        // The model gets a JSON string, "{}" when floorId is blank.
        modelMap.put("floorReBean", getFloor(floorId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, FloorBean floorBean) {
        if (null == floorBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.updateFloor");
        pmap.putParamToJson("ptFloorDomain", floorBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String floorId) {
        // A blank id is rejected before any delete request is sent.
        if (StringUtils.isBlank(floorId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.deleteFloor");
        pmap.putParam("floorId", floorId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String floorId, String dataState, String oldDataState) {
        // All three values must be non-blank, or the request fails with the same error bean as the
        // other saves.
        if (StringUtils.isBlank(floorId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.updateFloorState");
        // Integer.valueOf throws NumberFormatException on non-numeric text; here floorId is sent
        // as an integer, while delSave and getFloor send it as a string.
        pmap.putParam("floorId", Integer.valueOf(floorId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping("view")
    public String view(HttpServletRequest request, String floorId, ModelMap modelMap) {
        modelMap.put("floorReBean", getFloor(floorId));
        return getFtlTempPath(request) + "view";
    }

    private String getFloor(String floorId) {
        // The default "{}" gives the page an empty JSON object when no id is given.
        String rs = "{}";
        if (StringUtils.isBlank(floorId)) {
            logger.error(CODE + ".getFloor", "floorId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap("pt.project.getFloor");
            pmap.putParam("floorId", floorId);
            // The backend reply is kept as raw JSON text for the template to use.
            rs = htmlIBaseService.sendMesReJson(pmap);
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
        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.queryFloorPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            // As in the building list query, ordering and fuzzy matching are switched on for the
            // paged floor query.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
    }
}
