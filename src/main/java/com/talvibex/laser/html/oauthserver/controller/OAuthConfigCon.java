/*
 * Handles the web pages and JSON calls for OAuth configuration records under /web/os/oAuthConfig.
 * The page handlers (add, edit, view, list) return a template path from getFtlTempPath plus a
 * fixed suffix, and edit and view first place the record, serialized to a JSON string, in the
 * model. The .json handlers check their inputs, log and return an error bean when one is missing,
 * and otherwise return the OsOAuthConfigRepository result unchanged. The injected repository is
 * the only state the handlers share.
 */
package com.talvibex.laser.html.oauthserver.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.domain.os.OsOAuthConfigDomain;
import com.talvibex.laser.html.facade.ar.repository.os.OsOAuthConfigRepository;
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

@Controller
@RequestMapping("/web/os/oAuthConfig")
public class OAuthConfigCon extends SpringmvcController {

    /**
     * Prefix for log entries; each handler appends its own name, giving for example
     * "os.oAuthConfig.con.addSave".
     */
    private static String CODE = "os.oAuthConfig.con";

    @Autowired
    private OsOAuthConfigRepository authConfigRepository;

    @Override
    protected String getContext() {
        return "oAuthConfig";
    }

    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(OsOAuthConfigDomain oAuthConfigBean) {
        // Guard before the repository call: a null bean is logged and answered with an ERRORCODE
        // bean whose message is "null".
        if (null == oAuthConfigBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return authConfigRepository.saveOAuthConfig(oAuthConfigBean);
    }

    /**
     * The model value is a JSON string, not an object, and it is "{}" when oauthConfigId is blank.
     */
    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String oauthConfigId, ModelMap modelMap) {
        // 获取实体信息
        modelMap.put("oAuthConfigReBean", this.getOAuthConfig(oauthConfigId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, OsOAuthConfigDomain oAuthConfigBean) {
        if (null == oAuthConfigBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return authConfigRepository.updateOAuthConfig(oAuthConfigBean);
    }

    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String oauthConfigId) {
        // A blank id is refused; a non-numeric one such as "7x" makes Integer.parseInt throw
        // NumberFormatException, so the handler returns no response bean for it.
        if (StringUtils.isBlank(oauthConfigId)){
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return authConfigRepository.deleteOAuthConfig(Integer.parseInt(oauthConfigId));
    }

    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String oauthConfigId, String dataState, String oldDataState) {
        // All three values must be non-blank; the id stays a String here, unlike delSave, which
        // converts it before the repository call.
        if (StringUtils.isBlank(oauthConfigId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return authConfigRepository.updateOAuthConfigState(oauthConfigId, dataState, oldDataState);
    }

    @RequestMapping("view")
    public String view(HttpServletRequest request, String oauthConfigId, ModelMap modelMap) {
        // 获取实体信息
        modelMap.put("oAuthConfigReBean", this.getOAuthConfig(oauthConfigId));
        return getFtlTempPath(request) + "view";
    }


    private String getOAuthConfig(String oauthConfigId) {
        // Default kept when the id is blank, so the page still receives an empty JSON object.
        String rs = "{}";
        if (StringUtils.isBlank(oauthConfigId)) {
            logger.error(CODE + ".getOAuthConfig", "oauthConfigId is null");
        } else {
            // 接口返回的是实体对象,需要做转换为json
            rs = JsonUtil.buildNormalBinder().toJson(authConfigRepository.getOAuthConfig(Integer.parseInt(oauthConfigId)));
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
        // Request parameters become a map; the sort and fuzzy flags are added only when that map
        // is non-null, and a null map is still passed to the repository.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);// 启用排序
            param.put("fuzzy", true);
        }
        // 接口返回的是一个基础中间实体对象,前端做分页兼容
        return authConfigRepository.queryOAuthConfigPage(param);
    }

}
