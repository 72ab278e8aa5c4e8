/*
 * Spring MVC controller for message management under /web/est/basic: a paged message list, a send
 * form, and a POST handler that saves a message and then pushes a notification. The POST handler
 * takes the bound message bean and fills in the tenant and check flag from the session user. For
 * system messages it also sets the sender and recipient. It saves through the repository and, only
 * when a non-blank message code comes back, builds a content map and calls pushMessage, which
 * hands everything to the push handler. Each view name is the base-class template path plus a
 * fixed suffix.
 */
package com.talvibex.laser.html.basic.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.domian.ImsgImsgReDomainBean;
import com.talvibex.laser.html.facade.bm.repository.ImsgRspository;
import com.talvibex.laser.html.facade.bm.repository.PushImsgHandler;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 基础
 *
 */
@Controller
@RequestMapping("/web/est/basic")
public class EstateBasicCon  extends SpringmvcController {

    /**
     * Repository used for both the paged list query and saving a new message.
     */
    @Autowired
    private ImsgRspository imsgRspository;
    /**
     * Handler that actually delivers pushes; pushMessage only forwards its arguments here.
     */
    @Resource
    private PushImsgHandler pushImsgHandler;

    @Override
    protected String getContext() {
        return "basic";
    }

    /**
     * Runs before binding in this controller, so Date fields on bound beans such as the message
     * bean are parsed with this format.
     */
    @InitBinder
    public void initBinder(WebDataBinder binder) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        dateFormat.setLenient(false);
        // The true flag lets an empty string bind as null rather than failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat, true));
    }

    /**
     * 消息管理
     * @param request
     * @param response
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "dev/sys/list", method = {RequestMethod.GET})
    public String list(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) {
        // 分页查询
        Map<String, Object> params = HtmlUtil.buildPage(request);
        // Adds the session tenant to the page parameters so the query is scoped to the caller's
        // tenant.
        params.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<ImsgImsgReDomainBean> supQueryResult = imsgRspository.queryImsgPage(params);
        modelMap.addAttribute("imsglist",supQueryResult.getList());
        // Paging controls are built from the result's page tools plus the request.
        modelMap.addAttribute("pageTools", this.buildPage(supQueryResult.getPageTools(),request));
        return getFtlTempPath(request) + "list";
    }

    /**
     * 发送消息get
     * @param request
     * @param response
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "dev/sys/sendmessage_get", method = {RequestMethod.GET})
    public String redirectSendMessage(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) {
        return getFtlTempPath(request) + "sendMsg";
    }

    /**
     * 发送消息
     * @param request
     * @param response
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "dev/sys/sendmessage_post", method = {RequestMethod.POST})
    public String sendMessage(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap, ImsgImsgReDomainBean imsgImsgBean) {
        // The session user's tenant code is used for the saved message, for the system-message
        // recipient and for the push.
        UserSession user = getUserSession(request);

        /** 如果是系统消息特殊处理 */
        String imsgType = imsgImsgBean.getImsgType();//消息类别
        // Type "1" is handled as a system message: sender code and name become "sys", and
        // recipient code and name both become the tenant code.
        if (StringUtils.isNotBlank(imsgType) && "1".equals(imsgType)) {
            imsgImsgBean.setImsgSuserCode("sys");
            imsgImsgBean.setImsgSuserName("sys");
            imsgImsgBean.setImsgAuserCode(user.getTenantCode());
            imsgImsgBean.setImsgAuserName(user.getTenantCode());
        }

        // Overwrites any tenant code that came from the form, and marks the check flag "1" before
        // saving.
        imsgImsgBean.setTenantCode(user.getTenantCode());
        imsgImsgBean.setImsgCheckFlag("1");

        // A blank or null code is treated as a failed save, and no push is sent.
        String imsgCode = imsgRspository.saveImsgReturn(imsgImsgBean);

        // 推送
        if (StringUtils.isNotBlank(imsgCode)) {
            // Payload carries the message text, a fixed link path and the saved code, so the
            // receiver can look up this message.
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("content", imsgImsgBean.getImsgContent());
            contentMap.put("url", "/web/ex/imsg/pushmsg/sysMsgByMsgCode");
            contentMap.put("code", imsgCode);

            // Uses the bean's sender and recipient after any system override, the current time in
            // the binder's format, and fixed values for the remaining arguments.
            this.pushMessage(imsgImsgBean.getImsgSuserCode(), imsgImsgBean.getImsgSuserName(),
                    imsgImsgBean.getImsgAuserCode(), imsgImsgBean.getImsgAuserName(),
                    user.getTenantCode(), "11",
                    DateUtils.getDateStr("yyyy-MM-dd HH:mm:ss"), "系统通知",
                    contentMap, "0", "0");
        }
        // The same form view is returned whether or not the save and push succeeded.
        return getFtlTempPath(request) + "sendMsg";
    }

    /**
     * 发送推送消息
     * @param suserCode 推送人编码
     * @param suserName 推送人名字
     * @param auserCode 被推送人编码
     * @param auserName 被推送人名字
     * @param tenantCode 租户编码
     * @param businessObject 业务提醒方向
     * @param pushSendDate 推送时间
     * @param subject 标题
     * @param contentMap 推送信息
     * @param pushmsgJpushType 推送类型
     * @param mnslistSource 发起模式
     */
    public void pushMessage(String suserCode, String suserName, String auserCode, String auserName, String tenantCode, String businessObject,
                            String pushSendDate, String subject, Map<String, String> contentMap, String pushmsgJpushType, String mnslistSource) {

        // Passes every argument through unchanged and in the same order.
        this.pushImsgHandler.pushTeam( suserCode,  suserName,  auserCode,  auserName,  tenantCode,  businessObject,
                pushSendDate,  subject,  contentMap,  pushmsgJpushType,  mnslistSource);

    }

}
