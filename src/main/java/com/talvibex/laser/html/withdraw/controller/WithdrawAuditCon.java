/*
 * Handles the audit side of withdrawal records over HTTP. Page routes return a template path built
 * from the base class's getFtlTempPath plus a view name. The .json routes wrap form data or an id
 * in a PostParamMap named after a backend call and forward it through htmlIBaseService. The audit
 * action first reads the stored record through getWithdraw and checks that it is in data state 1.
 * It then writes the record back with new data and withdrawal states, so it relies on the
 * applicant-side submit having moved the record to state 1.
 */
package com.talvibex.laser.html.withdraw.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.withdraw.WithdrawConstants;
import com.talvibex.laser.html.withdraw.bean.WithdrawBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 提现审核
 */
@Controller
@RequestMapping("/web/cp/withdrawAudit")
public class WithdrawAuditCon extends SpringmvcController {


    /**
     * Prefix for log entries; each method appends its own name, for example
     * cp.withdrawAudit.con.addSave.
     */
    private static String CODE = "cp.withdrawAudit.con";

    @Override
    protected String getContext() {
        return "withdrawAudit";
    }

    /**
     * 添加页面
     */
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    /**
     * 添加提现表
     */
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(WithdrawBean withdrawAuditBean) {
        // A null bean gets an error result and no backend call is made.
        if (withdrawAuditBean == null) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The bean is serialised to JSON under the key cpWithdrawDomain for the saveWithdraw call.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.saveWithdraw");
        pmap.putParamToJson("cpWithdrawDomain", withdrawAuditBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 编辑页面
     */
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String withdrawId, ModelMap modelMap) {

        // When withdrawId is blank, getWithdraw returns the JSON text {} without a backend call,
        // so the page still renders with an empty record.
        modelMap.put("withdrawAuditReBean", getWithdraw(withdrawId));
        return getFtlTempPath(request) + "edit";
    }

    /**
     * 编辑提现表
     */
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, WithdrawBean withdrawAuditBean) {
        if (withdrawAuditBean == null) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.updateWithdraw");
        pmap.putParamToJson("cpWithdrawDomain", withdrawAuditBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除提现表
     */
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String withdrawId) {
        // A blank id is rejected before the delete call is built.
        if (StringUtils.isBlank(withdrawId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.deleteWithdraw");
        pmap.putParam("withdrawId", withdrawId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 审核提现表，更新数据状态和提现状态
     */
    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String withdrawId, String dataState, String oldDataState) {
        // All three parameters must be non-blank before any backend call is made.
        if (StringUtils.isBlank(withdrawId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Reloads the stored record instead of using client fields, so the state check and the
        // update both work on the persisted values.
        String withdrawJson = getWithdraw(withdrawId);
        WithdrawBean withdrawBean = JsonUtil.buildNormalBinder().getJsonToObject(withdrawJson, WithdrawBean.class);

        // Only a record in data state 1 (submitted, awaiting audit) may be audited; a missing
        // record or any other state gets an error and no update.
        if (null == withdrawBean || WithdrawConstants.DATA_STATE_1 != withdrawBean.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前状态不允许操作");
        }

        // The requested state is applied as given; a non-numeric value makes parseInt throw
        // NumberFormatException.
        withdrawBean.setDataState(Integer.parseInt(dataState));
        // dataState 0 means returned, so withdrawState becomes 2; dataState 10 means approved, so
        // withdrawState becomes 10; any other value leaves withdrawState as loaded, which is 1
        // after a submit through the applicant controller.
        if (WithdrawConstants.DATA_STATE_0.toString().equals(dataState)) {
            withdrawBean.setWithdrawState(WithdrawConstants.WITHDRAW_STATE_2);
        } else if (WithdrawConstants.DATA_STATE_10.toString().equals(dataState)) {
            withdrawBean.setWithdrawState(WithdrawConstants.WITHDRAW_STATE_10);
        }


        // The whole reloaded bean, not just the two states, goes to the same update call used by
        // editing.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.updateWithdraw");
        pmap.putParamToJson("cpWithdrawDomain", withdrawBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查看页面
     */
    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String withdrawId, ModelMap modelMap) {
        modelMap.put("withdrawAuditReBean", getWithdraw(withdrawId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * 获取提现表
     */
    private String getWithdraw(String withdrawId) {
        // Starts as the JSON text {} so that a blank id returns an empty object instead of calling
        // the backend.
        String rs = "{}";
        if (StringUtils.isBlank(withdrawId)) {
            logger.error(CODE + ".getWithdraw", "withdrawId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.getWithdraw");
            pmap.putParam("withdrawId", withdrawId);
            // The backend reply comes back as raw JSON text; callers either put it into the model
            // or parse it into a WithdrawBean.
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
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.queryWithdrawPage");
        // Request parameters are copied into a map and given order and fuzzy flags for the paged
        // query; a null map is sent as is without the flags.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", param);
        // The reply goes back through senBySupRq with a new SupQueryResult rather than as an
        // HtmlJsonReBean like the save actions.
        return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
    }
}
