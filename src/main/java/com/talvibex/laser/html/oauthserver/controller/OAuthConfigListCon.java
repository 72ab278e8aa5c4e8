/*
 * Handles the web pages and JSON calls for OAuth configuration list entries under
 * /web/os/oAuthConfigList, using the same OsOAuthConfigRepository as OAuthConfigCon. Page handlers
 * return getFtlTempPath plus a suffix; add, edit and view put a JSON string under
 * oAuthConfigListReBean, and add serializes the bean bound from the request, so incoming values
 * such as oauthConfigCode carry into the add page. The .json handlers log and reject missing input
 * with an ERRORCODE bean and otherwise pass the repository result through, except listQuery, which
 * returns only the result rows.
 */
package com.talvibex.laser.html.oauthserver.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.domain.os.OsOAuthConfigListDomain;
import com.talvibex.laser.html.facade.ar.domain.os.OsOAuthConfigListReDomain;
import com.talvibex.laser.html.facade.ar.repository.os.OsOAuthConfigRepository;
import com.talvibex.laser.html.oauthserver.bean.OAuthConfigListBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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
@RequestMapping("/web/os/oAuthConfigList")
public class OAuthConfigListCon extends SpringmvcController {

    /**
     * Log prefix; each handler name is appended, for example "os.oAuthConfigList.con.delSave".
     */
    private static String CODE = "os.oAuthConfigList.con";

    @Autowired
    private OsOAuthConfigRepository osOAuthConfigRepository;

    @Override
    protected String getContext() {
        return "oAuthConfigList";
    }

    @RequestMapping("add")
    public String add(HttpServletRequest request, OAuthConfigListBean oAuthConfigListBean, ModelMap modelMap) {
        modelMap.put("oAuthConfigListReBean", JsonUtil.buildNormalBinder().toJson(oAuthConfigListBean));
        return getFtlTempPath(request) + "add";
    }

    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(OsOAuthConfigListDomain oAuthConfigListBean) {
        // A null bean is logged and answered with an ERRORCODE bean instead of reaching the
        // repository.
        if (null == oAuthConfigListBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return osOAuthConfigRepository.saveOAuthConfigList(oAuthConfigListBean);
    }

    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String oauthConfigListId, ModelMap modelMap) {
        // 获取实体信息
        modelMap.put("oAuthConfigListReBean", this.getOAuthConfigList(oauthConfigListId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, OsOAuthConfigListDomain oAuthConfigListBean) {
        if (null == oAuthConfigListBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return osOAuthConfigRepository.updateOAuthConfigList(oAuthConfigListBean);
    }

    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String oauthConfigListId) {
        // Blank ids are refused; Integer.valueOf throws NumberFormatException on a non-numeric id
        // such as "3a", so only parseable integers reach the repository.
        if (StringUtils.isBlank(oauthConfigListId)){
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return osOAuthConfigRepository.deleteOAuthConfigList(Integer.valueOf(oauthConfigListId));
    }

    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String oauthConfigListId, String dataState, String oldDataState) {
        // Requires the id, the new state and the old state to be non-blank; all three go to the
        // repository as Strings.
        if (StringUtils.isBlank(oauthConfigListId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return osOAuthConfigRepository.updateOAuthConfigListState(oauthConfigListId, dataState, oldDataState);
    }

    @RequestMapping("view")
    public String view(HttpServletRequest request, String oauthConfigListId, ModelMap modelMap) {
        // 获取实体信息
        modelMap.put("oAuthConfigListReBean", this.getOAuthConfigList(oauthConfigListId));
        return getFtlTempPath(request) + "view";
    }


    private String getOAuthConfigList(String oauthConfigListId) {
        // Starting value kept when the id is blank, giving the page an empty JSON object.
        String rs = "{}";
        if (StringUtils.isBlank(oauthConfigListId)) {
            logger.error(CODE + ".getOAuthConfigList", "oauthConfigListId is null");
        } else {
            // 接口返回的是实体对象,需要做转换为json
            rs = JsonUtil.buildNormalBinder().toJson(osOAuthConfigRepository.getOAuthConfigList(Integer.parseInt(oauthConfigListId)));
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
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // Only the sort flag is added here, not the fuzzy flag that OAuthConfigCon.listQuery sets;
        // a null map is passed on unchanged.
        if (null != param) {
            param.put("order", true);// 启用排序
        }
        // 只返回查询结果的行数据
        SupQueryResult<OsOAuthConfigListReDomain> supQueryResult = osOAuthConfigRepository.queryOAuthConfigListPage(param);
        // A null result becomes a null body; otherwise the paging data is dropped and only the row
        // list is returned.
        if (null==supQueryResult){
            return null;
        }
        return supQueryResult.getRows();
    }
}
