/*
 * Serves the pages and JSON endpoints for random list records under /web/rd/randomList. Page
 * handlers return a template path made of getFtlTempPath(request) plus a page name; edit and view
 * first load the record as a JSON string through getRandomList and put it in the model as
 * randomListReBean. Each JSON handler checks its input and returns an error bean without any
 * remote call when input is missing. Otherwise it packs its parameters into a PostParamMap named
 * after a remote operation and passes that to htmlIBaseService, whose result goes straight back to
 * the caller.
 */
package com.talvibex.laser.html.randomList.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.randomList.bean.RandomListBean;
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
@RequestMapping("/web/rd/randomList")
public class RandomListCon extends SpringmvcController {

    /**
     * Prefix for log messages, combined with the method name, e.g. "rd.randomList.con.addSave".
     */
    private static String CODE = "rd.randomList.con";

    /**
     * Overrides the base controller's context hook, giving it the fixed name randomList.
     */
    @Override
    protected String getContext() {
        return "randomList";
    }

    /**
     * 跳转页面
     *
     * @param request the request
     * @return the add
     */
    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        // With a template path of "x/", the view name resolves to "x/add".
        return getFtlTempPath(request) + "add";
    }

    /**
     * 保存添加信息
     *
     * @param randomListBean the rd random list domain
     * @return the add save
     */
    @RequestMapping("addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(RandomListBean randomListBean) {
        // A null bean gets an ERRORCODE bean with message "null", and nothing is sent to the
        // remote service.
        if (randomListBean == null) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "rd.randomList.saveRandomList");
        // The whole bean is sent as JSON under the key rdRandomListDomain, the same key editSave
        // uses.
        pmap.putParamToJson("rdRandomListDomain", randomListBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 跳转页面
     *
     * @param request      the request
     * @param randomlistId the randomlistId
     * @param modelMap     the model map
     * @return the edit
     */
    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String randomlistId, ModelMap modelMap) {
        // A blank id still renders the page; the model then holds "{}" from getRandomList.
        modelMap.put("randomListReBean", getRandomList(randomlistId));
        return getFtlTempPath(request) + "edit";
    }

    /**
     * 保存编辑信息
     *
     * @param request        the request
     * @param randomListBean the rd random list domain
     * @return the edit save
     */
    @RequestMapping("editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, RandomListBean randomListBean) {
        if (randomListBean == null) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same payload shape as addSave, but sent to the update operation instead of save.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.randomList.updateRandomList");
        pmap.putParamToJson("rdRandomListDomain", randomListBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除
     *
     * @param request      the request
     * @param randomlistId the randomlistId
     * @return the del save
     */
    @RequestMapping("delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String randomlistId) {
        // A blank id, meaning null, empty or whitespace, is rejected before any delete is sent.
        if (StringUtils.isBlank(randomlistId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "rd.randomList.deleteRandomList");
        pmap.putParam("randomlistId", randomlistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 状态更改
     *
     * @param request      the request
     * @param randomlistId the randomlistId
     * @param dataState    the data state
     * @param oldDataState the old data state
     * @return the start save
     */
    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String randomlistId, String dataState, String oldDataState) {
        // All three values are required; if any is blank, the handler returns an error bean before
        // parsing.
        if (StringUtils.isBlank(randomlistId) || StringUtils.isBlank(dataState) ||
                StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.randomList.updateRandomListState");
        // Integer.valueOf throws NumberFormatException for non-numeric text such as "abc", so all
        // three values must be integer strings.
        pmap.putParam("randomlistId", Integer.valueOf(randomlistId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查看方法
     *
     * @param request      the request
     * @param randomlistId the randomlistId
     * @param modelMap     the model map
     * @return the view
     */
    @RequestMapping("view")
    public String view(HttpServletRequest request, String randomlistId, ModelMap modelMap) {
        modelMap.put("randomListReBean", getRandomList(randomlistId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Returns the record as raw JSON text for templates, used by both edit and view.
     */
    private String getRandomList(String randomlistId) {
        // Default returned when the id is blank, so the model always gets a JSON object string.
        String rs = "{}";
        if (StringUtils.isBlank(randomlistId)) {
            logger.error(CODE + ".getRandomList", "randomlistId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                    "rd.randomList.getRandomList");
            pmap.putParam("randomlistId", randomlistId);
            // sendMesReJson returns the response as a JSON string, where the save handlers use
            // sendMesReBean and get a bean.
            rs = htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }

    /**
     * 跳转列表查询页面
     *
     * @return the list
     */
    @RequestMapping("list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    /**
     * 列表查询数据接口
     *
     * @param request the request
     * @return the object
     */
    @RequestMapping("listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.randomList.queryRandomListPage");
        // Converts every request parameter into one map, which is sent as the query criteria.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            // put overwrites any request parameter named order or fuzzy, so every query goes out
            // with both set to true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        // The empty SupQueryResult typed to RandomListBean is passed along with the request to
        // senBySupRq.
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<RandomListBean>());
    }
}
