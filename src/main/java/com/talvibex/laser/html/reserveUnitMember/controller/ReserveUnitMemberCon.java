/*
 * Spring MVC controller under /web/est/reserveUnitMember for reserve unit-member records: it
 * returns the add, edit, view and list pages and relays each JSON action to the backend. An action
 * builds a PostParamMap named by an est.estate code, adds the bean as JSON or the id and states as
 * plain parameters, and sends it through htmlIBaseService. The service reply goes straight back to
 * the browser. Null or blank input is logged under the CODE prefix and answered with an ERRORCODE
 * bean carrying "null". Edit and view both load the record through getReserveUnitMember.
 * getFtlTempPath, logger and htmlIBaseService are inherited from SpringmvcController.
 */
package com.talvibex.laser.html.reserveUnitMember.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.reserveUnitMember.bean.ReserveUnitMemberBean;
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
 * <p>
 * <p>
 * 预留单位与人员对应关系
 * </p>
 * 类'ReserveUnitMemberCon'
 */
@Controller
@RequestMapping("/web/est/reserveUnitMember")
public class ReserveUnitMemberCon extends SpringmvcController{

    /**
     * Log tag prefix; startSave, for example, logs as "est.reserveUnitMember.con.startSave".
     */
    private static String CODE="est.reserveUnitMember.con";

    /**
     * Supplies this module's name to the base class, which decides how it is used.
     */
    @Override
    protected String getContext() {
        return "reserveUnitMember";
    }

    /**
     * 预留单位与人员对应关系增加页面
     *
     * @param request
     * @return String
     */
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
        // View name is getFtlTempPath(request) followed by "add"; list, edit and view follow the
        // same pattern.
        return getFtlTempPath(request) + "add";
    }

    /**
     * 预留单位与人员对应关系增加保存
     *
     * @param reserveUnitMemberBean
     */
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(ReserveUnitMemberBean reserveUnitMemberBean) {
        // On null input the method returns before any service call, so the backend never sees an
        // empty save.
        if (reserveUnitMemberBean==null){
            logger.error(CODE+".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveReserveUnitMember");
        // Save and update both use the key estReserveUnitMemberDomain, so the two backend codes
        // read the bean under the same name.
        pmap.putParamToJson("estReserveUnitMemberDomain",reserveUnitMemberBean);
        HtmlJsonReBean jsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return jsonReBean;
    }

    /**
     * 预留单位与人员对应关系编辑页
     *
     * @param request
     * @param reserveUnitMemberId
     * @return
     */
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request,String reserveUnitMemberId, ModelMap modelMap) {
        // When the id is blank, the model gets "{}" from getReserveUnitMember and the edit page is
        // still returned.
        modelMap.put("reserveUnitMemberReBean", getReserveUnitMember(reserveUnitMemberId));
        return getFtlTempPath(request) + "edit";
    }

    /**
     * 预留单位与人员对应关系编辑保存
     *
     * @param request
     * @param reserveUnitMemberBean
     * @return
     */
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, ReserveUnitMemberBean reserveUnitMemberBean) {
        if (reserveUnitMemberBean==null){
            logger.error(CODE+".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateReserveUnitMember");
        pmap.putParamToJson("estReserveUnitMemberDomain",reserveUnitMemberBean);
        HtmlJsonReBean jsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return jsonReBean;
    }

    /**
     * 预留单位与人员对应关系根据id删除
     *
     * @param request
     * @param reserveUnitMemberId
     * @return
     */
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String reserveUnitMemberId) {
        // isBlank rejects null, empty and whitespace-only ids before the delete is sent.
        if (StringUtils.isBlank(reserveUnitMemberId)){
            logger.error(CODE+".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.deleteReserveUnitMember");
        // The id is sent as the request's String, unlike startSave, which converts its id to
        // Integer.
        pmap.putParam("reserveUnitMemberId",reserveUnitMemberId);
        HtmlJsonReBean jsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return jsonReBean;
    }

    /**
     * 预留单位与人员对应关系启用停用
     *
     * @param request
     * @param reserveUnitMemberId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String reserveUnitMemberId, String dataState, String oldDataState) {
        // Any one blank value of the three stops the call; the old state is sent alongside the new
        // one, so the backend receives both.
        if (StringUtils.isBlank(reserveUnitMemberId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
            logger.error(CODE+".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateReserveUnitMemberState");
        // Integer.valueOf throws NumberFormatException on non-numeric text such as "x1". That
        // exception is not caught here, so the request fails with an exception instead of an error
        // bean.
        pmap.putParam("reserveUnitMemberId",Integer.valueOf(reserveUnitMemberId));
        pmap.putParam("dataState",Integer.valueOf(dataState));
        pmap.putParam("oldDataState",Integer.valueOf(oldDataState));
        HtmlJsonReBean jsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return jsonReBean;
    }

    /**
     * 预留单位与人员对应关系查看页
     *
     * @param request
     * @param reserveUnitMemberId
     * @return String
     */
    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String reserveUnitMemberId, ModelMap modelMap) {
        modelMap.put("reserveUnitMemberReBean", getReserveUnitMember(reserveUnitMemberId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * 根据id获取预留单位与人员对应关系详情
     *
     * @param reserveUnitMemberId
     * @return String
     */
    private String getReserveUnitMember(String reserveUnitMemberId) {
        // "{}" is the default, so a blank id yields an empty JSON object rather than null in the
        // model.
        String rs = "{}";
        if (StringUtils.isBlank(reserveUnitMemberId)) {
            logger.error(CODE+".getReserveUnitMember", "reserveUnitMemberId is null");
        }else {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReserveUnitMember");
            pmap.putParam("reserveUnitMemberId",reserveUnitMemberId);
            // The reply comes back as JSON text and is put into the model as is.
            rs = htmlIBaseService.sendMesReJson(pmap);
        }

        return rs;
    }

    /**
     * 预留单位与人员对应关系列表页
     *
     * @param request
     * @return String
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    /**
     * 预留单位与人员对应关系分页查询
     *
     * @param request
     * @return Object
     */
    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitMemberPage");
        // tranMap turns the servlet's String to String[] parameter map into a String to Object
        // map; only a non-null result gets the flags.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            // Put after the copy, so any order or fuzzy value from the request is replaced by
            // true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // A null result from tranMap is sent as is under the key "map".
        pmap.putParamToJson("map", param);
        // SupQueryResult is typed with ReserveUnitMemberBean, and senBySupRq's result is returned
        // unchanged as the JSON body.
        Object rt = htmlIBaseService.senBySupRq(pmap, new SupQueryResult<ReserveUnitMemberBean>());
        return rt;
    }
}
