/*
 * Handles customer ("merber") records for the current tenant under the /web/est/merber URL prefix,
 * together with their extension records, reports, intention levels and data-dictionary labels.
 * Almost every method builds a PostParamMap named after a remote service code, sends it through
 * the inherited htmlIBaseService, and either returns the reply or wraps it in an HtmlJsonReBean.
 * The tenant code and user session are read from the request, so lookups and writes stay scoped to
 * the caller's tenant. getMerber merges the customer, extension, report and intention data into
 * one bean. updateMerber edits the stored copy, updates reports, saves the customer, and then
 * saves the extension and intention.
 */
package com.talvibex.laser.html.est.merber.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.IntentionBean;
import com.talvibex.laser.html.est.bean.IntentionReBean;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.SfDdBean;
import com.talvibex.laser.html.est.bean.SfDdReBean;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.est.controller.ReportCon;
import com.talvibex.laser.html.est.controller.UserProjectCon;
import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Merber
 *
 */
@Controller
@RequestMapping("/web/est/merber")
public class MmMerberCon extends SpringmvcController {

    /**
     * Prefix for log keys; method names are appended to it, so addMerber logs under
     * "est.merber.con.addMerber".
     */
    private static String CODE = "est.merber.con";

    /**
     * getMerber and deleteMerber have no request parameter, so they read the tenant code and user
     * session through this injected request.
     */
    @Autowired
    private HttpServletRequest request;

    /**
     * Only queryMerber uses this repository; every other method goes through htmlIBaseService.
     */
    @Autowired
    private MmMerberRepository memberRepository;

    protected String getContext() {
        return "merber";
    }

    /**
     * Package-private constructor that sets nothing itself; htmlIBaseService then comes from the
     * base class.
     */
    MmMerberCon() {
    }

    /**
     * Sets the inherited service used by every remote call here, so the public helper methods can
     * also run on an instance created by hand.
     */
    public MmMerberCon(HtmlIBaseService htmlIBaseService) {
        this.htmlIBaseService = htmlIBaseService;
    }

    /**
     * 添加客户
     * @param request
     * @param mmMerber
     * @param result
     * @return
     */
    @RequestMapping(value = "add.json")
    @ResponseBody
    public HtmlJsonReBean addMerber(HttpServletRequest request, @RequestBody @Validated MmMerberBean mmMerber, BindingResult result) {
        // Stops on a null body or failed bean validation and returns ERRORCODE with the first
        // field error as its text.
        if (null == mmMerber || result.hasErrors()) {
            logger.error(CODE + ".addMerber", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getFieldError().toString());
        }

        UserSession userSession = getUserSession(request);
        // The tenant code is set from the session before the bean is serialized, so any tenant
        // code sent in the body is overwritten.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.insertMerber");

        mmMerber.setTenantCode(getTenantCode(request));

        // The customer bean is sent as JSON under "mmMerberDomain", and the insert service's reply
        // is returned unchanged.
        pmap.putParamToJson("mmMerberDomain", mmMerber);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询客户列表
     * @param request
     * @return
     */
    @RequestMapping(value = "list/query.json")
    @ResponseBody
    public Object queryMerber(HttpServletRequest request) {
        // Flattens all request parameters into one map and adds the order and fuzzy flags before
        // passing it to the repository's paged query.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return memberRepository.queryMerberPage(param);
    }

    /**
     * 查询普通客户和公海客户
     * @param request
     * @param intentionType
     * @param protcPeriod
     * @param followupTime
     * @param likeVal
     * @return
     */
    @RequestMapping(value = "my/list.json")
    @ResponseBody
    public Object screeningQuery(HttpServletRequest request,
                                 @RequestParam(required = false) Integer intentionType,
                                 @RequestParam(required = false) Integer protcPeriod,
                                 @RequestParam(required = false) Integer followupTime,
                                 @RequestParam(required = false) String likeVal) {
        // Sends the "est.estate.screeningQueryList" query and wraps its SupQueryResult reply in an
        // HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        pmap.putParamToJson("map", new HashMap<String, Object>() {
            {
                put("intentionType", intentionType);
                put("protcPeriod", protcPeriod);
                put("followupTime", followupTime);
                put("likeVal", likeVal);
            }
        });
        // The session user's code is written last, so it overrides any userCode the client passed.
        param.put("userCode", getUserSession(request).getUserCode());
        pmap.putParamToJson("map", param);
        Object obj = this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
        return new HtmlJsonReBean(obj);
    }

    /**
     * 查询客户
     * @param merberId 客户id
     * @param merberPhone 客户手机号
     * @return
     */
    @RequestMapping("get.json")
    @ResponseBody
    public HtmlJsonReBean getMerber(@RequestParam(required = false) Integer merberId,
                                    @RequestParam(required = false) String merberPhone,
                                    @RequestParam(required = false) String memberCode) {
        // At least one identifier is required. With all three absent or blank, the method returns
        // ERRORCODE without calling any service.
        if (merberId == null && StringUtils.isBlank(merberPhone) && StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".getMerber", "param is null, merberId or merberPhone not null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        // Each later check replaces pmap, so memberCode takes precedence over merberPhone, which
        // takes precedence over merberId. For example, merberId=5 with memberCode="A" ends up
        // calling getMerberByCode with "A".
        PostParamMap<String, Object> pmap = null;
        if (merberId != null) {
            pmap = new PostParamMap<>("mm.merber.getMerber");
            pmap.putParam("merberId", merberId);
        }
        //  如果是用户登录则通过用户手机号查询
        if (!StringUtils.isBlank(merberPhone)) {
            // The phone lookup is also limited to the session tenant. The id lookup above carries
            // no tenant code.
            pmap = new PostParamMap<>("mm.merber.getMerberByUserPhone");
            pmap.putParam("merberPhone", merberPhone);
            pmap.put("tenantCode",getTenantCode(request));
        }
        if (!StringUtils.isBlank(memberCode)) {
            pmap = new PostParamMap<>("mm.merber.getMerberByCode");
            pmap.putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("merberCode", memberCode);
                    put("tenantCode", getTenantCode(request));
                }
            });
        }
        // A missing customer ends the request with a JsonResult error, and none of the enrichment
        // steps below run.
        MmMerberBean merberBean = (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
        if (merberBean == null) {
            return JsonResult.error("\u67e5\u8be2\u5ba2\u6237\u4fe1\u606f\u4e3a\u7a7a");
        }
        // The extension is looked up by the code on the fetched record, so this works whichever
        // identifier was used.
        PostParamMap<String, Object> phmap = new PostParamMap<String, Object>("mm.merber.getMberextendByCode") {
            {
                putParamToJson("map", new HashMap<String, Object>() {
                    {
                        put("merberCode", merberBean.getMerberCode());
                    }
                });
            }
        };
        MmMberextendBean mberextendBean = (MmMberextendBean) htmlIBaseService.senReObject(phmap, MmMberextendBean.class);
        if (mberextendBean != null) {
            // The sex is copied to the top-level bean, and the whole extension is attached so the
            // intention label can be stored on it later.
            merberBean.setMbextendSex(mberextendBean.getMbextendSex());
            merberBean.setMberextend(mberextendBean);
        }
        // 报备信息
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        ReportReBean reportBean = new ReportCon(htmlIBaseService).getReportByMemberCode(merberBean.getMerberCode(), projectCode, null, "1", getTenantCode(request));
        if (reportBean != null) {
            merberBean.setMemberName(reportBean.getMemberName());
            merberBean.setCognitiveChannel(reportBean.getCognitiveChannel());
            merberBean.setCognitiveChannelTag(reportBean.getCognitiveChannelTag());
        }
        // 当前客户意向度
        IntentionReBean intentionBean = getIntentionReBean(merberBean.getMerberCode(), projectCode);
        // 当前客户意向度 数据字典dd_Value
        if (intentionBean != null) {
            SfDdReBean sfDd = getSfDb(intentionBean.getIntentionContent());
            if (sfDd != null && merberBean.getMberextend() != null) {
                merberBean.getMberextend().setMbextendStateStr(sfDd.getDdValue());
            }
        }

        return new HtmlJsonReBean(merberBean);
    }

    /**
     * 查询客户信息
     * @param memberCode
     * @return
     */
    public MmMerberBean getMmMerberBean(String memberCode,String tenantCode) {
        // Both codes must be non-blank. Otherwise the method returns null without any remote call.
        if (!StringUtils.isBlank(memberCode) && !StringUtils.isBlank(tenantCode)) {
            PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.getMerberByCode");
            pmap.putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("merberCode", memberCode);
                    put("tenantCode", tenantCode);
                }
            });
            MmMerberBean merberBean = (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
            return merberBean;
        }
        return null;
    }

    /**
     * 根据用户Code批量获取客户信息
     * @param merberCodes
     * @param tenantCode
     * @return
     */
    public List<MmMerberBean> forGetMemberListByCodes(List<String> merberCodes, String tenantCode) {

        // The list of codes is sent as JSON and the tenant code as a plain parameter. The reply is
        // cast to an ArrayList of beans.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.forQueryMerberByCodes");
        pmap.putParamToJson("merberCodes", merberCodes);
        pmap.putParam("tenantCode", tenantCode);

        List<MmMerberBean> memberList = (ArrayList<MmMerberBean>) htmlIBaseService.senReList(pmap, MmMerberBean.class);

        return memberList;
    }

    /**
     * 获取客户意向度
     * @param memberCode
     * @param projectCode
     * @return
     */
    public IntentionReBean getIntentionReBean(String memberCode, String projectCode) {
        PostParamMap<String, Object> pmap = null;
        if (!StringUtils.isBlank(memberCode)) {
            // Builds the same getIntentionByCode request as getIntention, keyed by member code and
            // project code.
            pmap = new PostParamMap<String, Object>("est.estate.getIntentionByCode");
            pmap.putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("memberCode", memberCode);
                    put("projectCode", projectCode);
                }
            });
        }
        IntentionReBean intentionBean = (IntentionReBean) htmlIBaseService.senReObject(pmap, IntentionReBean.class);
        return intentionBean;
    }

    /**
     * 删除客户
     *
     * @param merberId
     * @return
     */
    @RequestMapping(value = "delete.json")
    @ResponseBody
    public HtmlJsonReBean deleteMerber(Integer merberId) {
        // Loads by id, then requires the stored tenant code to equal the session's. A missing
        // record and another tenant's record both get the same "merber not find" reply.
        PostParamMap<String, Object> gmap = new PostParamMap<>("mm.merber.getMerber");
        gmap.putParam("merberId", merberId);
        MmMerberBean merberBean = (MmMerberBean) htmlIBaseService.senReObject(gmap, MmMerberBean.class);
        String tenantCode = getTenantCode(request);
        if (merberBean == null || tenantCode == null || !tenantCode.equals(merberBean.getTenantCode())) {
            logger.error(CODE + ".deleteMerber", "merber not find");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "merber not find");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.deleteMerber");
        // The delete is sent only after the tenant check above has passed.
        pmap.putParamToJson("merberId", merberId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改客户信息
     * @param request
     * @param mmMerberBean
     * @param result
     * @return
     */
    @RequestMapping(value = "update.json")
    @ResponseBody
    public HtmlJsonReBean updateMerber(HttpServletRequest request, @RequestBody @Validated MmMerberBean mmMerberBean, BindingResult result) {
        if (null == mmMerberBean || result.hasErrors()) {
            logger.error(CODE + ".updateMerber", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getFieldError().toString());
        }

        // Loads the stored customer by code within the session tenant. Edits are applied to this
        // stored copy, so only the fields copied below reach the update.
        String sessionTenantCode = getTenantCode(request);
        MmMerberBean merberBean = (MmMerberBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("mm.merber.getMerberByCode") {
            {
                putParamToJson("map", new HashMap<String, Object>() {
                    {
                        put("merberCode", mmMerberBean.getMerberCode());
                        put("tenantCode", sessionTenantCode);
                    }
                });
            }
        }, MmMerberBean.class);

        if (merberBean == null) {
            logger.error(CODE + ".updateMerber", "merber not find");
            return new HtmlJsonReBean("error", "\u5ba2\u6237\u672a\u67e5\u5230");
        }
        // 修改性别
        merberBean.setMbextendSex(mmMerberBean.getMbextendSex());
        ReportCon reportCon = new ReportCon(htmlIBaseService);
        // The phone is validated only when it changes. If any customer in the tenant already has
        // the new number, the method returns an error before anything is saved.
        if (!merberBean.getMerberPhone().equals(mmMerberBean.getMerberPhone())) {
            if (reportCon.getMerberByAllPhone(mmMerberBean.getMerberPhone(), getTenantCode(request)) != null) {
                return new HtmlJsonReBean("error", "\u624b\u673a\u53f7\u5df2\u88ab\u5360\u7528");
            }
            merberBean.setMerberPhone(mmMerberBean.getMerberPhone());
        }

        // The session user's project scopes the report list below.
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), getTenantCode(request));
        // 报备信息
        List<ReportReBean> reportReBeans = reportCon.queryReportReBeenList(mmMerberBean.getMerberCode(), projectCode, null, null, getTenantCode(request));
        // A non-blank name is written to every report for this customer. The cognitive channel is
        // written only to reports owned by the session user, so one report can receive two
        // updateReport calls.
        if (reportReBeans != null && reportReBeans.size() > 0) {
            for (ReportReBean report : reportReBeans) {
                if (StringUtils.isNotBlank(mmMerberBean.getMemberName())) {
                    report.setMemberName(mmMerberBean.getMemberName());
                    reportCon.updateReport(report);
                }
                if (userSession.getUserCode().equals(report.getUserCode()) && mmMerberBean.getCognitiveChannel() != null) {
                    report.setCognitiveChannel(mmMerberBean.getCognitiveChannel());
                    reportCon.updateReport(report);
                }
            }
        }
        // The customer is saved before the extension is touched, so the extension steps below can
        // still return an error after this save has happened.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.updateMerber");
        pmap.putParamToJson("mmMerberDomain", merberBean);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        // A request without extension data ends here with the customer update's result.
        if (mmMerberBean.getMberextend() == null) {
            return htmlJsonReBean;
        }
        // Loads the stored extension by customer code and copies the requested fields onto it. A
        // missing extension returns an error.
        MmMberextendBean mberextendBean = (MmMberextendBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("mm.merber.getMberextendByCode") {
            {
                putParamToJson("map", new HashMap<String, Object>() {
                    {
                        put("merberCode", mmMerberBean.getMerberCode());
                    }
                });
            }
        }, MmMberextendBean.class);
        if (mberextendBean == null) {
            logger.error(CODE + ".updateMerber", "mberextendBean not find");
            return new HtmlJsonReBean("error", "\u5ba2\u6237\u6269\u5c55\u4fe1\u606f\u672a\u67e5\u5230");
        }
        mberextendBean.setMbextendSex(mmMerberBean.getMberextend().getMbextendSex());
        mberextendBean.setMbextendBirthDate(mmMerberBean.getMberextend().getMbextendBirthDate());
        mberextendBean.setMbextendProvince(mmMerberBean.getMberextend().getMbextendProvince());
        mberextendBean.setMbextendCity(mmMerberBean.getMberextend().getMbextendCity());
        mberextendBean.setMbextendArea(mmMerberBean.getMberextend().getMbextendArea());
        mberextendBean.setMbextendWork(mmMerberBean.getMberextend().getMbextendWork());
        mberextendBean.setMbextendSource(mmMerberBean.getMberextend().getMbextendSource());
        mberextendBean.setMbextendState(mmMerberBean.getMberextend().getMbextendState());
        // A positive state also rewrites the intention for the session user's project, passing the
        // number as text; for example, state 3 becomes content "3". A null or zero state leaves
        // the intention unchanged.
        if (mmMerberBean.getMberextend().getMbextendState() != null && mmMerberBean.getMberextend().getMbextendState() > 0) {
            updateIntention(mberextendBean.getMerberCode(), projectCode,mmMerberBean.getMberextend().getMbextendState()+"");
        }
        mberextendBean.setMbextendOrder(mmMerberBean.getMberextend().getMbextendOrder());
        mberextendBean.setMbextendIntLevel(mmMerberBean.getMberextend().getMbextendIntLevel());
        mberextendBean.setReportRemark(mmMerberBean.getMberextend().getReportRemark());
        // The result of saving the extension is what the caller receives.
        return htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("mm.merber.updateMberextend") {
            {
                putParamToJson("mmMberextendDomain", mberextendBean);
            }
        });
    }

    /**
     * 根据用户phone查询客户信息
     * @param merberPhone
     * @param tenantCode
     * @return
     */
    private MmMerberBean getMerberByUserPhone(String merberPhone, String tenantCode) {
        // Looks up a customer by phone within a tenant, sending both values as plain parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerberByUserPhone");
        pmap.putParam("merberPhone", merberPhone);
        pmap.putParam("tenantCode", tenantCode);
        return (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
    }


    /**
     * 修改客户意向度状态
     * @param memberCode
     * @param projectCode
     * @param state
     */
    public void updateIntention(String memberCode, String projectCode, String state) {
        // When no intention exists for the member and project, nothing is written.
        IntentionReBean intentionBean = (IntentionReBean) getIntention(memberCode, projectCode);
        if (intentionBean == null) {
            return;
        }
        // The new state replaces the intention content, and the service's reply is not checked.
        intentionBean.setIntentionContent(state);
        PostParamMap<String, Object> pmap = new PostParamMap<>("est.estate.updateIntention");
        pmap.putParamToJson("estIntentionDomain", intentionBean);
        htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据客户编号和项目编号获取客户意向度
     * @param merberCode
     * @param projectCode
     * @return
     */
    private IntentionBean getIntention(String merberCode, String projectCode) {
        // Sends the same getIntentionByCode request as getIntentionReBean, but its declared return
        // type is IntentionBean.
        PostParamMap<String, Object> pmap = null;
        if (!StringUtils.isBlank(merberCode)) {
            pmap = new PostParamMap<String, Object>("est.estate.getIntentionByCode");
            pmap.putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("memberCode", merberCode);
                    put("projectCode", projectCode);
                }
            });
        }
        return (IntentionReBean) htmlIBaseService.senReObject(pmap, IntentionReBean.class);
    }

    /**
     * 查询客户来源
     * @param request
     * @return
     */
    @RequestMapping(value = "source/list.json")
    @ResponseBody
    public Object queryFollowMethodList(HttpServletRequest request) {
        // Reads the dictionary entries for table MmMberextend, column mbextendSource, and returns
        // them sorted in ascending ddOrder.
        PostParamMap<String, Object> pmap = new PostParamMap<>("sf.serviceflow.queryDdList");
        pmap.putParam("ddTable", "MmMberextend");
        pmap.putParam("ddColumn", "mbextendSource");
        List<SfDdReBean> sfDds = (List) JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap), SfDdBean.class);
        // Sorts in place by ddOrder. Entries with equal order keep their service order, because
        // Collections.sort is stable.
        Collections.sort(sfDds, new Comparator<SfDdBean>() {
            @Override
            public int compare(SfDdBean o1, SfDdBean o2) {
                return o1.getDdOrder().compareTo(o2.getDdOrder());
            }
        });
        return new HtmlJsonReBean(sfDds);
    }

    // 查询数据字典的ddcode 和tableName columnName 查询当前数据字典得字段 （返回单个）
    public SfDdReBean getSfDb(String ddCode){
        // Takes the EstIntention / intentionContent entries whose remark is "member" and returns
        // the first one with a matching ddCode, or null when none matches.
        List<SfDdReBean> sfDds = queryDdList("EstIntention", "intentionContent","member");
        for (SfDdReBean sfd : sfDds) {
            if(sfd.getDdCode().equals(ddCode)){
                return sfd;
            }
        }
        return null;
    }

    // 查询数据字典的ddcode 和tableName columnName 查询当前数据字典得字段
    public List<SfDdReBean> queryDdList(String tableName, String columnName,String remarkEqs) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("sf.serviceflow.queryDdList");
        pmap.putParam("ddTable", tableName);
        pmap.putParam("ddColumn", columnName);
        // Parses the service's JSON reply into dictionary beans.
        List<SfDdReBean> sfDds = (List) JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap), SfDdReBean.class);
        Iterator<SfDdReBean> iterator = sfDds.iterator();
        // A blank remark skips filtering, so every entry for the table and column is returned.
        if (!StringUtils.isBlank(remarkEqs)) {
            while (iterator.hasNext()) {
                SfDdReBean sfd = iterator.next();
                if(!sfd.getDdRemark().equals(remarkEqs)){
                    // Entries are removed through the iterator; removing them from the list during
                    // the loop would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        return sfDds;
    }
}
