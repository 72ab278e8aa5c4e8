/*
 * Serves the operation-permission pages and JSON actions under /web/mp/moppermis. Page handlers
 * return getFtlTempPath(request) plus a page name. Edit and view load the record through
 * getMopPermission and expose it as moppermisBean-style JSON under moppermisReBean. Save, update,
 * delete and state changes each validate their input and then send one PostParamMap to a
 * mp.mpermis operation through htmlIBaseService. A failed check logs under the CODE prefix and
 * returns an error bean. listQuery forwards all request parameters as a paged query.
 */
package com.talvibex.laser.html.mper.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.mper.bean.MoppermisBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * （操作）基础权限
 *
 */
@Controller
@RequestMapping("/web/mp/moppermis")
public class MopPermissionCon extends SpringmvcController {
    /**
     * Prefix for log keys; each handler appends its name, for example mp.moppermis.con.delSave.
     */
    private static String CODE = "mp.moppermis.con";

    @Override
    protected String getContext() {
        return "moppermis";
    }

    // 打开新增（操作）权限页面
    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    // 保存新增的（操作）权限
    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(MoppermisBean moppermisBean) {
        // When the bean is null, the handler logs and returns an error bean with message "null",
        // without a remote call.
        if (moppermisBean == null) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.saveMopPermission");
        // The bean is sent as JSON under mpMopPermission. editSave uses the same key, so add and
        // update send one shape.
        pmap.putParamToJson("mpMopPermission", moppermisBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 打开修改（操作）权限页面
    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String opPermissionId, ModelMap modelMap) {
        // A blank opPermissionId still opens the page, with "{}" as the model data.
        modelMap.put("moppermisReBean", getMopPermission(opPermissionId));
        return getFtlTempPath(request) + "edit";
    }

    // 保存（操作）权限的变更
    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, MoppermisBean moppermisBean) {
        if (moppermisBean == null) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.updateMopPermission");
        pmap.putParamToJson("mpMopPermission", moppermisBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据ID删除（操作）权限
    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String opPermissionId) {
        // The id goes out as a String under the key mopPermssionId, the same key getMopPermission
        // uses. stateSave instead sends an Integer under opPermissionId.
        if (StringUtils.isBlank(opPermissionId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.deleteMopPermission");
        pmap.putParam("mopPermssionId", opPermissionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 启用/停用（操作）权限
    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String opPermissionId, String dataState, String oldDataState) {
        // All three values must be non-blank. The prior state is sent together with the new one.
        if (StringUtils.isBlank(opPermissionId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.updateMopPermissionState");
        // A non-numeric value such as "x" makes Integer.valueOf throw NumberFormatException before
        // anything is sent.
        pmap.putParam("opPermissionId", Integer.valueOf(opPermissionId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    // 打开查看页面
    @RequestMapping("view")
    public String view(HttpServletRequest request, String opPermissionId, ModelMap modelMap) {
        modelMap.put("moppermisReBean", getMopPermission(opPermissionId));
        return getFtlTempPath(request) + "view";
    }

    // 根据id获取（操作）权限
    private String getMopPermission(final String opPermissionId) {
        // Defaults to "{}" for a blank id; otherwise the JSON text returned by sendMesReJson is
        // passed on unchanged.
        String rs = "{}";
        if (StringUtils.isBlank(opPermissionId)) {
            logger.error(CODE + ".getMopPermission", "opPermissionId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.getMopPermission");
            pmap.putParam("mopPermssionId", opPermissionId);
            rs = htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }

    // 打开（操作）权限列表
    @RequestMapping("list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    // 根据条件查询（操作）权限列表
    @RequestMapping("listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.queryMpMopPermissionPage");
        // Every request parameter is copied into the query map. order and fuzzy are then forced to
        // true, overriding any same-named client parameter: ?permissionCode=a&order=false still
        // sends order=true.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The whole map, filters included, is sent as JSON under the key map.
        pmap.putParamToJson("map", param);
        // Each call passes a fresh SupQueryResult, so no result object is shared between requests.
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
    }
}
