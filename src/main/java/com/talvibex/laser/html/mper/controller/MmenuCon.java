/*
 * Serves the menu maintenance pages and JSON actions under /web/mp/mmenu. Page handlers return
 * getFtlTempPath(request) followed by a page name. Edit and view first fetch the menu as JSON text
 * through getmmenu and place it in the model as mmenuReBean. Write actions check their input,
 * build a PostParamMap naming a mp.mpermis operation, and return what
 * htmlIBaseService.sendMesReBean yields. When the input is invalid, they log it and return an
 * error bean without making any remote call.
 */
package com.talvibex.laser.html.mper.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.mper.bean.MmenuBean;
import com.talvibex.laser.html.mper.bean.MmenuReBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 菜单
 *
 */
@Controller
@RequestMapping("/web/mp/mmenu")
public class MmenuCon extends SpringmvcController {
    /**
     * Prefix for log keys; each handler appends its own name, giving keys such as
     * mp.mmenu.con.addSave.
     */
    private static String CODE = "mp.mmenu.con";
    
    @Override
    protected String getContext() {
        return "mmenu";
    }
    
    // 打开添加菜单页面
    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }
    
    // 新增菜单
    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(MmenuBean mmenuBean) {
        // When the bean is null, the handler logs and returns an error bean whose message is the
        // text "null"; nothing is sent.
        if (mmenuBean == null) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.saveMmenu");
        // The whole bean is sent as JSON under the key mpMmenu. editSave uses the same key, so
        // both the save and update operations receive the same shape.
        pmap.putParamToJson("mpMmenu", mmenuBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    // 打开更新菜单页面
    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String menuId, ModelMap modelMap) {
        // A blank menuId still renders the page, with the empty JSON object {} as the model data.
        modelMap.put("mmenuReBean", getmmenu(menuId));
        return getFtlTempPath(request) + "edit";
    }
    
    // 更新菜单信息
    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, MmenuBean mmenuBean) {
        if (mmenuBean == null) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.updateMmenu");
        pmap.putParamToJson("mpMmenu", mmenuBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    // 删除菜单
    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String menuId) {
        // isBlank rejects null, empty and whitespace-only ids. The id is sent as a String under
        // mmenuId, whereas stateSave converts its id to Integer.
        if (StringUtils.isBlank(menuId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.deleteMmenu");
        pmap.putParam("mmenuId", menuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    // 菜单启用/停用
    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String menuId, String dataState, String oldDataState) {
        // All three values are required. oldDataState is sent alongside dataState, so the remote
        // operation receives both the prior state and the target state.
        if (StringUtils.isBlank(menuId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.updateMmenuState");
        // Integer.valueOf throws NumberFormatException for text such as "1a", so a non-numeric
        // value fails before any remote call is made.
        pmap.putParam("menuId", Integer.valueOf(menuId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    // 打开查看菜单页面
    @RequestMapping("view")
    public String view(HttpServletRequest request, String menuId, ModelMap modelMap) {
        modelMap.put("mmenuReBean", getmmenu(menuId));
        return getFtlTempPath(request) + "view";
    }
    
    // 获取一份菜单信息
    private String getmmenu(final String menuId) {
        // Starts as "{}", so a blank menuId yields a parseable empty object. Otherwise the JSON
        // text from sendMesReJson is returned as it came.
        String rs = "{}";
        if (StringUtils.isBlank(menuId)) {
            logger.error(CODE + ".view", "menuId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.getMmenu");
            pmap.putParam("mmenuId", menuId);
            rs = htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }
    
    // 打开菜单Tree列表页面
    @RequestMapping("list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }
    
    // 获取菜单Tree列表数据
    @RequestMapping("listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap("mp.mpermis.queryMpMmenuTree");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // A blank or missing appmanageIcode falls back to ServletMain.getAppName(). A supplied
        // value such as appmanageIcode=crm is passed through unchanged.
        if (StringUtils.isBlank((String) param.get("appmanageIcode"))) {
            pmap.putParam("appmanageIcode", ServletMain.getAppName());
        } else {
            pmap.putParam("appmanageIcode", param.get("appmanageIcode"));
        }
        // The parent code is fixed at -1 for every tree request, whatever the client sends.
        pmap.putParam("menuParentCode", "-1");
        // MmenuReBean.class is passed to senReList as the element type for the returned list.
        return htmlIBaseService.senReList(pmap, MmenuReBean.class);
    }
}
