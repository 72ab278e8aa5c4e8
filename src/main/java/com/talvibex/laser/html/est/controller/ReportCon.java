/*
 * Handles customer reports, which are records tying a member (customer) to a project and an owning
 * user, under /web/est/report. It creates them, reports on another user's behalf, assigns,
 * invalidates, unbinds, recovers, recycles to the public pool, and serves many filtered lists.
 * Nearly every read and write is a remote call through htmlIBaseService with a PostParamMap naming
 * the service method, plus a few repositories. A new report runs addReport, then
 * reportCheckMemberPhone, then processAddReport or reportPublicCustomer. Each write is followed by
 * a state entry through StateCon and, for a remark, a follow record.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.assigningHistory.bean.AssigningHistoryBean;
import com.talvibex.laser.html.est.bean.BsCollBean;
import com.talvibex.laser.html.est.bean.IntentionBean;
import com.talvibex.laser.html.est.bean.IntentionReBean;
import com.talvibex.laser.html.est.bean.Member;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.ReserveUnitMemberBean;
import com.talvibex.laser.html.est.bean.SfDdBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.est.bean.vo.TeamMember;
import com.talvibex.laser.html.est.config.handler.RestError;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.est.constants.EstateConstants;
import com.talvibex.laser.html.est.constants.StateContent;
import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;
import com.talvibex.laser.html.est.merber.bean.VisitingBean;
import com.talvibex.laser.html.est.merber.controller.MmMerberCon;
import com.talvibex.laser.html.est.merber.controller.VisitingCon;
import com.talvibex.laser.html.est.project.bean.ProjectBean;
import com.talvibex.laser.html.facade.bm.datadictionary.bean.DdFalgSettingReBean;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.est.bean.EstFollow;
import com.talvibex.laser.html.facade.est.bean.SfDdReBean;
import com.talvibex.laser.html.facade.est.bean.SignReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.DdCacheRepository;
import com.talvibex.laser.html.facade.est.repository.EstStateRepository;
import com.talvibex.laser.html.facade.est.repository.FollowRepository;
import com.talvibex.laser.html.facade.est.repository.PublicPoolRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/est/report")
public class ReportCon extends SpringmvcController {
    /**
     * Prefix for log keys; for example CODE + ".addSave" logs under est.report.con.addSave.
     */
    private static String CODE = "est.report.con";

    /**
     * Spring fills this with a proxy to the current request. Helpers that take no request
     * argument, such as reportCheckMemberPhone, getReserveUnitMemberByPhone and
     * queryReportListByLikePage, use it to read the session and tenant of the call in progress.
     * Handler parameters named request shadow this field inside those handlers.
     */
    @Autowired
    private HttpServletRequest request;
    /**
     * Sends in-app notices. The first reporter is told when someone else tries to report the same
     * customer, and the assignee is told after a customer is assigned.
     */
    @Autowired
    private PushNotifyMessage pushNotifyMessage;
    /**
     * Used for the bulk state change of all of one user's reports and for per-user report totals.
     */
    @Autowired
    private ReportRepository reportRepository;
    /**
     * Supplies subordinate user codes for manager queries and the session user's team info for
     * report counts.
     */
    @Resource
    private TeamRepository teamRepository;
    /**
     * Looks up project info for a user and team, which checkUserReportCount reads.
     */
    @Resource
    private PtProjectRepository ptProjectRepository;
    /**
     * Takes a report out of the public pool when it is claimed or assigned, and records recycling
     * when a report is turned public.
     */
    @Autowired
    private PublicPoolRepository publicPoolRepository;
    /**
     * Dictionary lookups: the membership code meaning the customer themself, and the cognitive
     * channel list.
     */
    @Autowired
    private DdCacheRepository ddCacheRepository;
    /**
     * Persists the follow records built by reportSaveFollow.
     */
    @Autowired
    private FollowRepository followRepository;
    /**
     * Updates reserve unit records after a customer is assigned to a 0001003 user.
     */
    @Autowired
    private ReserveUnitRepository reserveUnitRepository;
    /**
     * Holds the stored query presets read by getQueryParams and getReportQueryCondition.
     */
    @Autowired
    private DdFalgSettingRepository ddFalgSettingRepository;
    /**
     * Writes the 客户到访 state entry when a customer is assigned to a 0001003 user.
     */
    @Autowired
    private EstStateRepository estStateRepository;
    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "report";
    }

    /**
     * Package-private no-argument constructor for the Spring container, which then injects the
     * annotated fields.
     */
    ReportCon() {
    }

    public ReportCon(HtmlIBaseService htmlIBaseService) {
        this.htmlIBaseService = htmlIBaseService;
    }

    /**
     * Returns the add form template under this controller's template path.
     */
    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    /**
     * Entry point for a report made by the current user. The body is validated, the tenant
     * resolved and the project checked. The role-specific duplicate check then picks one of three
     * outcomes, described below.
     */
    @RequestMapping("add.json")
    @ResponseBody
    public HtmlJsonReBean addReport(HttpServletRequest request, @RequestBody @Validated ReportReBean reportBean, BindingResult result) {
        // When validation fails, the first field error's default message becomes the error text.
        if (null == reportBean || result.hasErrors()) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getFieldError().getDefaultMessage());
        }
        logger.info(CODE + ".addSave", reportBean);
        // A tenant sent in the body takes precedence; the session tenant is used only when the
        // body leaves it blank.
        String tenantCode = reportBean.getTenantCode();
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = getTenantCode(request);
        }
        // The lookup uses the resolved tenant, so a project belonging to another tenant counts as
        // missing.
        ProjectBean projectBean = getProjectByCode(reportBean.getProjectCode(), tenantCode); //检查项目是否存在
        if (projectBean == null) {
            return JsonResult.error("项目不存在");
        }
        // Stored back on the bean so that processAddReport and later helpers see the resolved
        // tenant.
        reportBean.setTenantCode(tenantCode);

        // reportCheckMemberPhone returns one of three things. Null means no existing customer
        // blocks the report. A result carrying a data object means that object is an existing
        // report to reclaim. Anything else is returned unchanged: an error, or a success already
        // written during the check.
        HtmlJsonReBean htmlJsonReBean = reportCheckMemberPhone(reportBean);
        if (htmlJsonReBean == null) {
            //报备新客户
            logger.info(CODE + ".addSave->processAddReport=reportCode:", reportBean.getReportCode());
            // No clash was found, so a fresh report and possibly a new member are created.
            htmlJsonReBean = processAddReport(request, reportBean);
        } else if (htmlJsonReBean.getDataObj() != null) {
            //报备公共客户
            ReportReBean reportReBean = (ReportReBean) htmlJsonReBean.getDataObj();
            // The reclaim works on the existing customer, so its member code replaces whatever
            // member code the request sent.
            reportBean.setMemberCode(reportReBean.getMemberCode());
            logger.info(CODE + ".addSave->reportPublicCustomer=reportCode:", reportReBean.getReportCode());
            htmlJsonReBean = reportPublicCustomer(request, reportBean);
        }
        return htmlJsonReBean;
    }

    //报备公共客户
    private HtmlJsonReBean reportPublicCustomer(HttpServletRequest request, ReportReBean reportBean) {
        UserSession userSession = getUserSession(request);
        // The tenant comes from the session here, not from the bean.
        List<ReportReBean> reportReBeanList = queryReportReBeenList(reportBean.getMemberCode(), reportBean.getProjectCode(),
                null, null, getTenantCode(request));
        if(reportReBeanList == null ){
            logger.info(CODE + ".reportPublicCustomer-queryReportReBeenList result reportReBeanList is null");
            return JsonResult.error("报备出错");
        }
        String successMgs = "报备成功";
        for (ReportReBean report : reportReBeanList) {
            // Only public records are candidates. Records in other states are skipped by the rules
            // but still count in the list size.
            if (!report.getDataState().equals(2)) {
                continue;
            }
            // A lone record with no owning role or no owning user is reclaimed directly.
            if ((StringUtils.isBlank(report.getRoleCode()) || StringUtils.isBlank(report.getUserCode()))
                    && reportReBeanList.size() == 1) {
                logger.info(CODE + ".reportPublicCustomer->setReportPublicCustomerVal (roleCode and userCode is null) size=1 reportCode:", reportBean.getReportCode());
                setReportPublicCustomerVal(request, reportBean, userSession, report);
                return JsonResult.success(successMgs);
            } else if ((report.getRoleCode().equals("0001001") || report.getRoleCode().equals("0001003") || report.getRoleCode().equals("BK00001"))
                    && reportReBeanList.size() == 1) {
                logger.info(CODE + ".reportPublicCustomer->setReportPublicCustomerVal (roleCode and userCode is not null) size=1 reportCode:", reportBean.getReportCode());
                setReportPublicCustomerVal(request, reportBean, userSession, report);
                return JsonResult.success(successMgs);
            } else if (reportReBeanList.size() == 2) {
                for (ReportReBean rep : reportReBeanList) {
                    if(!report.getRoleCode().equals(rep.getRoleCode()) && rep.getDataState().equals(2)){
                        ReportReBean reportReBean = null;
                        if( report.getRoleCode().equals(userSession.getRoleCode())){
                            reportReBean = report;
                        }else{
                            reportReBean = rep;
                        }
                        logger.info(CODE + ".reportPublicCustomer->setReportPublicCustomerVal (dataState=2) size=2 reportCode:", reportReBean.getReportCode());
                        setReportPublicCustomerVal(request, reportBean, userSession, reportReBean);
                        return JsonResult.success(successMgs);
                    }else if(!report.getRoleCode().equals(rep.getRoleCode()) && (report.getRoleCode().equals("0001001")
                            || report.getRoleCode().equals("BK00001"))&& userSession.getRoleCode().equals(report.getRoleCode()) && !rep.getDataState().equals(1)){
                        logger.info(CODE + ".reportPublicCustomer->setReportPublicCustomerVal (dataState=1 and dataState2=2) size=2 reportCode:", reportBean.getReportCode());
                        setReportPublicCustomerVal(request, reportBean, userSession, report);
                        return JsonResult.success(successMgs);
                    }
                }
            }
        }
        // No rule matched. The error names the earliest reporter when that record is in state 1,
        // else the first state 1 record in the list; if neither exists, the name is empty.
        ReportReBean firstReport = getReportMemberFirst(reportBean.getMemberCode(), reportBean.getProjectCode(),
                null, null, getTenantCode(request));
        String firstReportUserName = "";
        if(firstReport!=null && firstReport.getDataState().equals(1)){
            firstReportUserName = firstReport.getReportUname();
        }
        if (StringUtils.isBlank(firstReportUserName)) {
            for (ReportReBean report : reportReBeanList) {
                if(report.getDataState().equals(1)){
                    firstReportUserName = report.getReportUname();
                    break;
                }
            }
        }
        return new RestError("客户已被" + firstReportUserName + "报备");
    }

    /**
     * Rewrites an existing record so the session user owns it as an active report (state 1).
     * setUserInfo must run before setReportEdate, because the expiry is looked up by the role code
     * that setUserInfo sets. After the update, a 报备 state entry and, for a non-blank remark, a
     * follow record are written, and the report leaves the public pool.
     */
    private void setReportPublicCustomerVal(HttpServletRequest request, ReportReBean reportBean, UserSession userSession, ReportReBean report) {
        logger.info(CODE + ".setReportPublicCustomerVal reportCode:", reportBean.getReportCode());
        report.setMemberName(reportBean.getMemberName());
        setUserInfo(request, report, userSession.getUserCode());
        // The report time is now; setReportEdate then recomputes the expiry date starting from
        // today.
        report.setReportDate(DateUtils.parseDateTime(new Date()));
        report.setReportEdate(DateUtils.parseDate(new Date()));
        setReportEdate(report);
        report.setGmtModified(DateUtils.parseDateTime(new Date()));
        report.setDataState(1);
        if (StringUtils.isNotBlank(reportBean.getReportRemark())) {
            report.setReportRemark(reportBean.getReportRemark());
        }
        // Sent as an update, so the record keeps its report code and id.
        updateReport(report);
        saveState(report.getReportCode(), report.getProjectCode(), "报备", getTenantCode(request));
        if (StringUtils.isNotBlank(reportBean.getReportRemark())) {
            report.setReportRemark(reportBean.getReportRemark());
            reportSaveFollow(report.getReportCode(), report.getProjectCode(), report.getReportUname(),
                    report.getUserCode(), report.getReportRemark(), report.getTenantCode());
        }
        // Runs last, once the record is active again.
        publicPoolRepository.removedPublicPoolCustomer(report.getReportCode(), report.getProjectCode(), report.getTenantCode());
    }

    private void saveReportCustomer(HttpServletRequest request, ReportReBean reportBean, UserSession userSession, ReportReBean report) {
        logger.info(CODE + ".setReportUnpackCustomerVal reportCode:", reportBean.getReportCode());
        report.setMemberName(reportBean.getMemberName());
        if (StringUtils.isNotBlank(reportBean.getReportRemark())) {
            report.setReportRemark(reportBean.getReportRemark());
        }
        setUserInfo(request, report, userSession.getUserCode());
        report.setReportDate(DateUtils.parseDateTime(new Date()));
        report.setReportEdate(DateUtils.parseDate(new Date()));
        setReportEdate(report);
        report.setGmtModified(DateUtils.parseDateTime(new Date()));
        report.setDataState(1);
        saveReport(report);
        saveState(report.getReportCode(), report.getProjectCode(), "报备", getTenantCode(request));
        if (StringUtils.isNotBlank(reportBean.getReportRemark())) {
            reportSaveFollow(report.getReportCode(), report.getProjectCode(), report.getReportUname(),
                    report.getUserCode(), report.getReportRemark(), report.getTenantCode());
        }
        if (userSession.getRoleCode().equals("0001003")) {
            //更新客户意向状态
            updateIntention(report.getMemberCode(), report.getProjectCode(), "2", report.getTenantCode());
        }
    }

    /**
     * Does the same rewrite as setReportPublicCustomerVal, for a record reclaimed from state 0 or
     * left without a role, but without removing anything from the public pool.
     */
    private void setReportUnpackCustomerVal(HttpServletRequest request, ReportReBean reportBean, UserSession userSession, ReportReBean report) {
        logger.info(CODE + ".setReportUnpackCustomerVal reportCode:", reportBean.getReportCode());
        report.setMemberName(reportBean.getMemberName());
        if (StringUtils.isNotBlank(reportBean.getReportRemark())) {
            report.setReportRemark(reportBean.getReportRemark());
        }
        setUserInfo(request, report, userSession.getUserCode());
        report.setReportDate(DateUtils.parseDateTime(new Date()));
        report.setReportEdate(DateUtils.parseDate(new Date()));
        setReportEdate(report);
        report.setGmtModified(DateUtils.parseDateTime(new Date()));
        report.setDataState(1);
        updateReport(report);
        saveState(report.getReportCode(), report.getProjectCode(), "报备", getTenantCode(request));
        if (StringUtils.isNotBlank(reportBean.getReportRemark())) {
            reportSaveFollow(report.getReportCode(), report.getProjectCode(), report.getReportUname(),
                    report.getUserCode(), report.getReportRemark(), report.getTenantCode());
        }
    }

    /**
     * Stores the report remark as a follow record tied to the report. Channel and type are fixed
     * at 1 and the method at 报备.
     */
    private void reportSaveFollow(String reportCode, String projectCode, String userName, String userCode, String reportRemark, String tenantCode) {
        EstFollow follow = new EstFollow();
        follow.setFollowContent(reportRemark);
        follow.setTenantCode(tenantCode);
        follow.setFollowChannel(1);
        follow.setFollowType(1);
        follow.setFollowMethod("报备");
        follow.setReportCode(reportCode);
        follow.setProjectCode(projectCode);
        follow.setUserName(userName);
        follow.setUserCode(userCode);
        followRepository.addSave(follow);
    }

    /**
     * 报备新客户
     *
     * @param request
     * @param reportBean
     * @return
     */
    private HtmlJsonReBean processAddReport(HttpServletRequest request, ReportReBean reportBean) {
        // Repeats addReport's tenant fallback so this method also works on a bean whose tenant is
        // still blank.
        String tenantCode = reportBean.getTenantCode();
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = getTenantCode(request);
        }

        //报备预约单位客户，登记客户说明数据
        String reserveUnitMsg = checkReserveUnitMemberBean(reportBean);
        // Any non-blank message, such as a missing name, phone or membership on a reserve unit
        // member, stops the report before anything is written.
        if (StringUtils.isNotBlank(reserveUnitMsg)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, reserveUnitMsg);
        }
        // Must run before setReportMember, because the self phones copied into the member
        // extension here are saved when inputMerber creates a new member.
        setReserveUnitMemberDefault(reportBean);


        reportBean.setTenantCode(tenantCode);


        // Fills memberCode. A non-null result is the error to return, for example when a report
        // already links the member to this project.
        HtmlJsonReBean x = setReportMember(request, reportBean);
        if (x != null) {
            return x;
        }
        String userCode = getUserSession(request).getUserCode();
        // setUserInfo returns true only when there is no session user, which becomes an account
        // data error.
        if (setUserInfo(request, reportBean, userCode))
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账号数据异常");
        // The expiry is computed after setUserInfo, so the role code is already set when
        // setReportEdate looks up its day count.
        reportBean.setReportEdate(DateUtils.parseDate(new Date()));
        reportBean.setReportDate(DateUtils.parseDateTime(new Date()));
        setReportEdate(reportBean);
        reportBean.setDataState(1);
        // The save request is built now but sent only after the task counter and intention writes
        // below.
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveReport");
        pmap.putParamToJson("estReportDomain", reportBean);
        //存在任务码则增加接访数
        if (!StringUtils.isBlank(reportBean.getTaskCode())) {
            // The counter is keyed by the task code and the session user's code.
            updateTaskCount(reportBean.getTaskCode(), userCode);
        }
        //初始化客户意向
        initIntention(reportBean.getUserCode(), getUserSession(request).getRoleCode()
                , reportBean.getProjectCode(), reportBean.getMemberCode(), tenantCode);
        // The caller receives this save response unless the sign step below returns an error.
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);

        // The save response is not used for the generated code. The new record is read back by
        // member, project, owner and state 1, and its first row supplies the report code.
        ReportReBean reportReBean = queryReportReByCode(reportBean.getMemberCode(), reportBean.getProjectCode(),
                reportBean.getUserCode(), "1", tenantCode);
        if (reportReBean == null) {
            logger.error("report add processAddReport: ", reportReBean);
            return JsonResult.error("报备出错");
        }
        String reportCode = reportReBean.getReportCode();
        // Writes a state entry of type STATE_TYPE_2 under the read-back code.
        saveState(reportCode, reportBean.getProjectCode(), "报备", StateContent.STATE_TYPE_2, tenantCode);
        if (StringUtils.isNotBlank(reportBean.getReportRemark())) {
            reportSaveFollow(reportCode, reportBean.getProjectCode(), reportBean.getReportUname(),
                    reportBean.getUserCode(), reportBean.getReportRemark(), reportBean.getTenantCode());
        }
        // An error from the sign step replaces the save response, but by then the report, state
        // entry and follow record are already stored.
        HtmlJsonReBean sifnHtmlJsonReBean = signReportAddress(reportBean.getSign(), userCode, reportBean.getMemberName(),
                reportBean.getMerberPhone(), getUserSession(request).getRoleCode());
        if (sifnHtmlJsonReBean != null) {
            return sifnHtmlJsonReBean;
        }
        return htmlJsonReBean;
    }

    /**
     * 设置预约单位客户的默认项目、租户，并将本人手机号写入客户扩展信息
     */
    void setReserveUnitMemberDefault(ReportReBean reportReBean) {
        // Only the first dictionary row is used. With no row, no phone is copied.
        List<SfDdReBean> sfDdReBeanList = ddCacheRepository.queryDdList("EstReserveUnitMember", "membership", "oneself", "up");
        SfDdReBean sfDdReBean = null;
        if (sfDdReBeanList != null && sfDdReBeanList.size() > 0) {
            sfDdReBean = sfDdReBeanList.get(0);
        }

        List<String> oneselfPhones = new ArrayList<>();

        // Without reserve unit members nothing is changed, although the dictionary query above has
        // already run.
        if (reportReBean.getReserveUnitMembers() == null) return;
        for (ReserveUnitMemberBean resMember : reportReBean.getReserveUnitMembers()) {
            //本人手机号写入mmMberExtend
            if (sfDdReBean != null && String.valueOf(resMember.getMembership()).equals(sfDdReBean.getDdCode())) {
                oneselfPhones.add(resMember.getMemberPhone());
            }

            resMember.setProjectCode(reportReBean.getProjectCode());
            // The tenant comes from the session even when the body carried a different one.
            resMember.setTenantCode(getTenantCode(request));
        }

        if (oneselfPhones.size() > 0) {
            for (int i = 0; i < oneselfPhones.size(); i++) {
                if(i == 0){
                    reportReBean.getMberextend().setMbextendPhone(oneselfPhones.get(i));
                }
                if(i == 1){
                    reportReBean.getMberextend().setMbextendPhone1(oneselfPhones.get(i));
                }
                if(i == 2){
                    reportReBean.getMberextend().setMbextendPhone2(oneselfPhones.get(i));
                }
            }
        }
    }

    /**
     * 报备前先检验注册手机号，用户预约单位是否已经被报备
     *
     * @return
     */
    private HtmlJsonReBean reportCheckMemberPhone(ReportReBean reportReBean) {
        UserSession userSession = getUserSession(request);
        HtmlJsonReBean htmlJsonReBean = null;
        if (!"BK00001".equals(userSession.getRoleCode())) {
            htmlJsonReBean = checkReserveUnitMemberPhone(reportReBean);
        } else {
            htmlJsonReBean = checkBrokerReportMemberPhone(reportReBean);
        }
        return htmlJsonReBean;
    }

    /**
     * 经纪人 报备
     *
     * @param reportReBean
     * @return
     */
    private HtmlJsonReBean checkBrokerReportMemberPhone(ReportReBean reportReBean) {

        List<String> phones = getReserveUnitMemberPhone(reportReBean);
        // getReserveUnitMemberPhone returns a new list, so adding to it leaves the bean unchanged.
        phones.add(reportReBean.getMerberPhone());
        for (String phone : phones) {
            String userName = null;
            String memberCode = null;
            String projectCode = null;
            SupQueryResult<ReserveUnitMemberBean> supQueryResult = getReserveUnitMemberByPhone(phone);
            if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
                ReserveUnitMemberBean reserveUnitMember = supQueryResult.getRows().get(0);
                memberCode = reserveUnitMember.getOpBillno();
                projectCode = reserveUnitMember.getProjectCode();
            } else {
                //预约单位客户中未找到则查找客户
                MmMerberBean merberBean = getMerberByAllPhone(phone, reportReBean.getTenantCode());
                if (merberBean != null) {
                    memberCode = merberBean.getMerberCode();
                    projectCode = reportReBean.getProjectCode();
                }
            }
            if (StringUtils.isNotBlank(memberCode) && StringUtils.isNotBlank(projectCode)) {

                return JsonResult.error("所选项目已存在此客户");
            }
        }


        // No phone matched a known customer, so addReport goes on to create a new report.
        return null;
    }

    /**
     * 根据项目和客户code 查询这个客户的报备状态
     *
     * @param reportReBean
     * @return
     */
    private HtmlJsonReBean checkReserveUnitMemberPhone(ReportReBean reportReBean) {
        UserSession userSession = getUserSession(request);
        List<String> phones = getReserveUnitMemberPhone(reportReBean);
        phones.add(reportReBean.getMerberPhone());
        for (String phone : phones) {
            String userName = null;
            String memberCode = null;
            String projectCode = null;
            // Uses the same resolution as the broker check: reserve unit member first, then member
            // by any phone with the report's project.
            SupQueryResult<ReserveUnitMemberBean> supQueryResult = getReserveUnitMemberByPhone(phone);
            if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
                ReserveUnitMemberBean reserveUnitMember = supQueryResult.getRows().get(0);
                memberCode = reserveUnitMember.getOpBillno();
                projectCode = reserveUnitMember.getProjectCode();
            } else {
                //预约单位客户中未找到则查找客户
                MmMerberBean merberBean = getMerberByAllPhone(phone, getTenantCode(request));
                if (merberBean != null) {
                    memberCode = merberBean.getMerberCode();
                    projectCode = reportReBean.getProjectCode();
                }
            }
            if (StringUtils.isNotBlank(memberCode) && StringUtils.isNotBlank(projectCode)) {
                // getReportByMemberCode drops state -1 and BK00001 records. When nothing is left,
                // this phone is treated as free and the next phone is checked.
                ReportReBean report = getReportByMemberCode(memberCode, projectCode, null, null, getTenantCode(request));
                if (report != null) {
                    logger.info(CODE + ".checkReserveUnitMemberPhone", "report=" + report);
                    // The earliest reporter among all records, unfiltered, is used when that
                    // record is in state 1. Otherwise the filtered record above serves as both the
                    // name and the notification target.
                    ReportReBean firstReport = getReportMemberFirst(memberCode, projectCode, null, null, getTenantCode(request));
                    String firstReportUserName = "";
                    if (firstReport != null && firstReport.getDataState().equals(1)) {
                        firstReportUserName = firstReport.getReportUname();
                    } else {
                        firstReportUserName = report.getReportUname();
                        firstReport = report;
                    }

                    List<ReportReBean> reportReBeanList = queryReportReBeenList(memberCode, projectCode, null, null, getTenantCode(request));
                    // Each outer pass examines one record, but the label lets the inner scan end
                    // the whole loop and jump to the notification.
                    checkLoop:
                    for (ReportReBean reportCheck : reportReBeanList) {
                        //已有置业顾问有效报备且当前为拓客专员时，直接提醒归属人
                        for (ReportReBean reportOut : reportReBeanList) {
                            if(StringUtils.isNotBlank(reportOut.getRoleCode()) && reportOut.getDataState().equals(1)
                                    && reportOut.getRoleCode().equals("0001003")
                                    && userSession.getRoleCode().equals("0001001")){
                                break checkLoop;
                            }
                        }
                        // An invalid record (state 0) is reclaimed only when it is the only record
                        // and reportInvalidCustomer finds its role equal to the session role;
                        // otherwise checking goes on.
                        if (reportCheck.getDataState().equals(0)) {
                            HtmlJsonReBean htmlJsonReBean = null;
                            if (reportReBeanList.size() == 1) {
                                htmlJsonReBean = reportInvalidCustomer(reportReBean, userSession, reportCheck);
                            }
                            if (htmlJsonReBean != null)
                                return htmlJsonReBean;
                        }
                        // A lone public record is handed back inside the result, so addReport runs
                        // reportPublicCustomer.
                        if (reportReBeanList.size() == 1) {
                            if (reportCheck.getDataState().equals(2)) {
                                logger.info(CODE + ".checkReserveUnitMemberPhone", reportCheck.getReportCode() + ":,dataState=2");
                                return new HtmlJsonReBean(report);
                            }
                        } else {
                            // With several records, the current one is paired with every record. A
                            // pair with differing non-blank roles returns the existing report when
                            // both are public, or when the current one is public and has the
                            // session role.
                            for (ReportReBean report2 : reportReBeanList) {
                                if (StringUtils.isNotBlank(reportCheck.getRoleCode()) && StringUtils.isNotBlank(report2.getRoleCode())) {
                                    if(!reportCheck.getRoleCode().equals(report2.getRoleCode())){
                                        if(report2.getDataState().equals(2) && reportCheck.getDataState().equals(2)){
                                            logger.info(CODE + ".checkReserveUnitMemberPhone", reportCheck.getReportCode() + ":,dataState=2");
                                            return new HtmlJsonReBean(report);
                                        }else if(reportCheck.getDataState().equals(2) && reportCheck.getRoleCode().equals(userSession.getRoleCode())){
                                            logger.info(CODE + ".checkReserveUnitMemberPhone", reportCheck.getReportCode() + ":,dataState=2");
                                            return new HtmlJsonReBean(report);
                                        }
                                    }
                                } else {
                                    // For a pair where exactly one role is blank: if the other
                                    // role differs from the session role, the blank-role record is
                                    // reclaimed for the session user and success is returned.
                                    HtmlJsonReBean htmlJsonReBean = JsonResult.success("报备成功");
                                    if (StringUtils.isBlank(reportCheck.getRoleCode()) && StringUtils.isNotBlank(report2.getRoleCode())
                                            && !userSession.getRoleCode().equals(report2.getRoleCode())) {
                                        setReportUnpackCustomerVal(request, reportReBean, userSession, reportCheck);
                                        return htmlJsonReBean;
                                    } else if (StringUtils.isBlank(report2.getRoleCode()) && StringUtils.isNotBlank(reportCheck.getRoleCode())
                                            && !userSession.getRoleCode().equals(reportCheck.getRoleCode())) {
                                        setReportUnpackCustomerVal(request, reportReBean, userSession, report2);
                                        return htmlJsonReBean;
                                    }
                                }
                            }
                        }
                        // Refuses when the current record already belongs to the session user in
                        // state 1 or state 3.
                        HtmlJsonReBean checkReportByMe = checkReportByMe(userSession, reportCheck);
                        if (checkReportByMe != null) return checkReportByMe;
                    }
                    // Notification fields: the phone that matched, the session user's role label
                    // and name, and the current time.
                    Map<String, String> sendMsgMap=new HashMap<>();
                    sendMsgMap.put("phoneNo", phone);
                    sendMsgMap.put("roleName", getRoleNameByCode(userSession.getRoleCode()));
                    sendMsgMap.put("userName", userSession.getUserRelname());
                    sendMsgMap.put("dateTime", DateUtils.parseDateTime(new Date()));
                    // Passes message type 7 and the first reporter's user, report and tenant to
                    // the push service.
                    pushNotifyMessage.pushMessageText(userSession, firstReport.getUserCode(), firstReport.getReportCode(),
                            firstReport.getTenantCode(), sendMsgMap, "7", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                    // The attempt ends as an error naming the owner, after the owner has been
                    // notified.
                    return new HtmlJsonReBean("error", "该客户归属于" + firstReportUserName + "系统已提醒他关注");
                }
            }
        }
        return null;
    }

    /**
     * Maps the three roles this controller handles to their labels. Any other code, including
     * null, gets [未知用户].
     */
    private String getRoleNameByCode(String roleCode) {
        if("0001001".equals(roleCode)){
            return "拓客专员";
        }else if("0001003".equals(roleCode)){
            return "置业顾问";
        }else if("BK00001".equals(roleCode)){
            return "经纪人";
        }
        return "[未知用户]";
    }

    /**
     * Collects the non-blank reserve unit member phones in list order. The result is a new mutable
     * list, empty when there are none.
     */
    private List<String> getReserveUnitMemberPhone(ReportReBean reportReBean) {
        List<String> phones = new ArrayList<>();
        if (reportReBean.getReserveUnitMembers() != null) {
            for (ReserveUnitMemberBean resMember : reportReBean.getReserveUnitMembers()) {
                if (StringUtils.isBlank(resMember.getMemberPhone())) continue;
                phones.add(resMember.getMemberPhone());
            }
        } else {
            logger.info(CODE + ".checkReserveUnitMemberPhone", "reserveUnitMembers is null");
        }
        return phones;
    }

    /**
     * Applies only when the record's owner is the session user. State 1 means the customer is
     * already reported and state 3 means this user deleted it. Anything else returns null so
     * checking continues.
     */
    private HtmlJsonReBean checkReportByMe(UserSession userSession, ReportReBean reportCheck) {
        if (StringUtils.isNotBlank(reportCheck.getUserCode()) && reportCheck.getUserCode().equals(userSession.getUserCode())
                && reportCheck.getDataState().equals(1)) {
            return new RestError("你已报备此客户,无需再报备");
        } else if (StringUtils.isNotBlank(reportCheck.getUserCode()) && reportCheck.getUserCode().equals(userSession.getUserCode())
                && reportCheck.getDataState().equals(3)) {
            return new RestError("你已删除此客户");
        }
        return null;
    }

    private HtmlJsonReBean reportDeleteCustomer(ReportReBean reportReBean, UserSession userSession, ReportReBean reportCheck) {
        if (reportCheck.getDataState().equals(3)
                && StringUtils.isNotBlank(reportCheck.getRoleCode()) && reportCheck.getRoleCode().equals(userSession.getRoleCode())) {
            logger.info(CODE + ".reportDeleteCustomer", reportCheck.getReportCode() + ":,dataState=3");
            setReportUnpackCustomerVal(request, reportReBean, userSession, reportCheck);
            return JsonResult.success("报备成功");
        }
        return null;
    }

    /**
     * Reclaims an invalid (state 0) record for the session user when its role matches the session
     * role. Null tells the caller to keep checking.
     */
    private HtmlJsonReBean reportInvalidCustomer(ReportReBean reportReBean, UserSession userSession, ReportReBean reportCheck) {
        if (reportCheck.getDataState().equals(0) && StringUtils.isNotBlank(reportCheck.getRoleCode()) && reportCheck.getRoleCode().equals(userSession.getRoleCode())) {
            logger.info(CODE + ".reportInvalidCustomer", reportCheck.getReportCode() + ":,dataState=0");
            setReportUnpackCustomerVal(request, reportReBean, userSession, reportCheck);
            return JsonResult.success("报备成功");
        }
        return null;
    }

    /**
     * 根据手机号查询预约单位客户
     *
     * @param phone
     * @return
     */
    private SupQueryResult<ReserveUnitMemberBean> getReserveUnitMemberByPhone(String phone) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("memberPhone", phone);
        parmMap.put("memberType", 1);
        parmMap.put("tenantCode", getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReserveUnitMemberPage");
        pmap.putParamToJson("map", parmMap);
        return htmlIBaseService.sendReSupObject(pmap, ReserveUnitMemberBean.class);
    }

    /**
     * 根据手机号查询预约单位客户，返回客户code
     *
     * @param phone
     * @return
     */
    private String getReserveUnitMemberPhone(String phone) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("memberPhone", phone);
        parmMap.put("memberType", 1);
        parmMap.put("tenantCode", getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReserveUnitMemberPage");
        pmap.putParamToJson("map", parmMap);
        SupQueryResult<ReserveUnitMemberBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReserveUnitMemberBean.class);
        if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
            String memberCode = supQueryResult.getRows().get(0).getOpBillno();
            return memberCode;
        }
        return null;
    }

    /**
     * 校验预约单位客户必填字段
     *
     * @param reportReBean
     */
    private String checkReserveUnitMemberBean(ReportReBean reportReBean) {
        if (reportReBean.getReserveUnitMembers() == null) return "";
        String msg = "";
        for (ReserveUnitMemberBean resMember : reportReBean.getReserveUnitMembers()) {

            if (StringUtils.isBlank(resMember.getMemberName())) {
                msg += "客户姓名为空;";
            }
            if (StringUtils.isBlank(resMember.getMemberPhone())) {
                msg += "手机号为空;";
            }
            if (resMember.getMembership() == null) {
                msg += "客户关系直属未选";
            }
        }
        return msg;
    }

    /**
     * 储存前台返回的位置信息
     *
     * @param signReBean
     * @param userCode
     * @param memberName
     * @param memberPhone
     */
    private HtmlJsonReBean signReportAddress(SignReBean signReBean, String userCode, String memberName, String memberPhone, String userRole) {
        if (signReBean == null) {
            return null;
        }
        String checkError = checkSignReBean(signReBean);
        if (!StringUtils.isBlank(checkError)) {
            return new HtmlJsonReBean("error", checkError);
        }
        signReBean.setTenantCode(getTenantCode(request));
        signReBean.setUserCode(userCode);
        signReBean.setUserName(memberName);
        signReBean.setUserPhone(memberPhone);
        signReBean.setRoleCode(userRole);
        signReBean.setSignType(3);
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveSign");
        pmap.putParamToJson("umSignDomain", signReBean);
        htmlIBaseService.sendMesReBean(pmap);
        return null;
    }

    /**
     * Longitude and latitude must both be present. A blank in either gives the single message
     * 经度为空!.
     */
    private String checkSignReBean(SignReBean signReBean) {
        if (signReBean == null) return "参数为空";
        String msg = "";
        if (StringUtils.isBlank(signReBean.getSignLong()) || StringUtils.isBlank(signReBean.getSignLat())) {
            msg += "经度为空!";
        }
        return msg;
    }

    /**
     * Finds a member by exact phone (getMerberByUserPhone) and returns the report code of its
     * first filtered report in the project. Returns null when either the member or the report is
     * missing.
     */
    public String getReportCodeByMemberPhone(String memberPhone, String roleCode, String projectCode, String tenantCode) {
        MmMerberBean merberBean = getMerberByUserPhone(memberPhone, tenantCode);
        if (merberBean == null) return null;
        ReportReBean reportReBean = getReportByMemberCode(merberBean.getMerberCode(), projectCode, roleCode, null, tenantCode);
        if (reportReBean == null) return null;
        return reportReBean.getReportCode();
    }

    /**
     * State entry without type or data state. In all four overloads the operator is the session
     * user.
     */
    private void saveState(String reportCode, String projectCode, String content, String tenantCode) {
        UserSession user = getUserSession(request);
        StateCon.sysSaveState(reportCode, projectCode, content, user.getUserCode(), user.getUserRelname(),
                tenantCode, htmlIBaseService);
    }

    /**
     * Variant that also passes a state type.
     */
    private void saveState(String reportCode, String projectCode, String content, Integer stateType, String tenantCode) {
        UserSession user = getUserSession(request);
        StateCon.sysSaveState(reportCode, projectCode, content, user.getUserCode(), user.getUserRelname(),
                stateType, tenantCode, htmlIBaseService);
    }

    /**
     * Variant that also passes a data state.
     */
    private void saveState(String reportCode, String projectCode, String content, String tenantCode, Integer dataState) {
        UserSession user = getUserSession(request);
        StateCon.sysSaveState(reportCode, projectCode, content, user.getUserCode(), user.getUserRelname(),
                tenantCode, dataState, htmlIBaseService);
    }

    /**
     * Variant with both state type and data state, used by actingReport.
     */
    private void saveState(String reportCode, String projectCode, String content, Integer stateType, String tenantCode, Integer dataState) {
        UserSession user = getUserSession(request);
        StateCon.sysSaveState(reportCode, projectCode, content, user.getUserCode(), user.getUserRelname(),
                stateType, tenantCode, dataState, htmlIBaseService);
    }

    /**
     * 存在任务码则增加接访数
     *
     * @param taskCode
     */
    public void updateTaskCount(final String taskCode, final String userCode) {
        htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("tk.task.updateTokerNum") {{
            putParamToJson("map", new HashedMap() {{
                put("taskCode", taskCode);
                put("userCode", userCode);
            }});
        }});
    }

    /**
     * 初始化意向
     *
     * @param userCode
     * @param userRole       创建人角色
     * @param projectCode
     * @param memberCode
     * @param tenantCode
     */
    public void initIntention(String userCode, String userRole, String projectCode, String memberCode, String tenantCode) {
        IntentionBean intentionBean = new IntentionBean();
        intentionBean.setUserCode(userCode);
        intentionBean.setProjectCode(projectCode);
        intentionBean.setMemberCode(memberCode);
        if (userRole.equals("0001003")) {
            intentionBean.setIntentionContent("2");
        } else {
            intentionBean.setIntentionContent("1");
        }
        intentionBean.setTenantCode(tenantCode);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveIntention");
        pmap.putParamToJson("estIntentionDomain", intentionBean);
        htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 保存上报信息
     *
     * @param reportBean
     * @return
     */
    public HtmlJsonReBean saveReport(ReportReBean reportBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveReport");
        pmap.putParamToJson("estReportDomain", reportBean);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        return htmlJsonReBean;
    }

    /**
     * 更新意向
     *
     * @param intentionBean
     */
    public void updateInten(IntentionBean intentionBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateIntention");
        pmap.putParamToJson("estIntentionDomain", intentionBean);
        htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据客户code查找到该项目客户  意向
     *
     * @param memberCode
     * @param projectCode
     * @param tenantCode
     * @return
     */
    public IntentionBean getIntention(String memberCode, String projectCode, String tenantCode) {
        PostParamMap<String, Object> pmap = null;
        if (!StringUtils.isBlank(memberCode)) {
            pmap = new PostParamMap("est.estate.getIntentionByCode");
            pmap.putParamToJson("map", new HashMap<String, Object>() {{
                put("memberCode", memberCode);
                put("projectCode", projectCode);
                put("tenantCode", tenantCode);
            }});
        }
        return (IntentionReBean) htmlIBaseService.senReObject(pmap, IntentionReBean.class);
    }

    /**
     * Passes the caller's map to the query unchanged and returns the matching reports.
     */
    public List<ReportReBean> getReportByCondForeach(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReportByCondForeach");
        pmap.putParamToJson("map", map);
        return (List) htmlIBaseService.senReList(pmap, ReportReBean.class);
    }

    /**
     * memberCode
     * 不为空，判断memberCode+projectCode
     * 为空，判断memberPhone+projectCode，客户不存在则录入
     *
     * @param request
     * @param reportBean
     * @return
     */
    private HtmlJsonReBean setReportMember(HttpServletRequest request, ReportReBean reportBean) {
        String errorMsg = "此客户已被报备";
        if (StringUtils.isBlank(reportBean.getMemberCode())) {
            MmMerberBean merberBean = getMerberByAllPhone(reportBean.getMerberPhone(), getTenantCode(request));
            logger.info(CODE + ".setReportMember ", merberBean);
            if (merberBean == null) {
                merberBean = inputMerber(request, reportBean);//客户不存在  客户录入
                if (merberBean == null) {
                    logger.error(CODE + ".setReportMember", "客户录入失败");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "客户录入失败");
                }
            } else if (isReportBool(merberBean.getMerberCode(), reportBean.getProjectCode())) {
                logger.error(CODE + ".setReportMember", errorMsg);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, errorMsg);
            }
            // Reached for a newly created member, and for an existing one with no report in the
            // project.
            reportBean.setMemberCode(merberBean.getMerberCode());
        } else {

            //用户用手机号查询客户，再用客户code报备
            if (isReportBool(reportBean.getMemberCode(), reportBean.getProjectCode())) {
                logger.error(CODE + ".setReportMember", errorMsg);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, errorMsg);
            }
        }
        return null;
    }

    /**
     * 设置用户信息 当用userCode的时候用
     *
     * @param request
     * @param reportBean
     * @param userCode
     * @return
     */
    private boolean setUserInfo(HttpServletRequest request, ReportReBean reportBean, String userCode) {
        logger.info(CODE + ".setUserInfo:", reportBean.getReportCode());
        getUserByCode(userCode);
        if (setUserInfo(request, reportBean, getUserSession(request))) return true;
        return false;
    }

    /**
     * A return of true signals failure. The role comes from the EstateConstants bizType mapping
     * when bizType is set, otherwise from the session role. Phone, name and user code always come
     * from the session user.
     */
    private boolean setUserInfo(HttpServletRequest request, ReportReBean reportBean, UserSession user) {
        if (user != null) {
            if (StringUtils.isBlank(reportBean.getBizType())) {
                reportBean.setRoleCode(user.getRoleCode());
            } else {
                reportBean.setRoleCode(EstateConstants.getRoleCodeByBizType(reportBean.getBizType()));
            }
            reportBean.setReportUphone(user.getUserPhone());
            reportBean.setReportUname(user.getUserRelname());
            reportBean.setUserCode(user.getUserCode());
            logger.info(CODE + ".setUserInfo result false:", reportBean.getReportCode());
            return false;
        }
        logger.info(CODE + ".setUserInfo result true:", reportBean.getReportCode());
        return true;
    }


    /**
     * 代报备
     *
     * @return
     */
    @RequestMapping("acting/add.json")
    @ResponseBody
    public HtmlJsonReBean actingReport(HttpServletRequest request, @RequestBody @Validated ReportReBean reportBean, BindingResult result) {
        if (null == reportBean || result.hasErrors()) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getFieldError().toString());
        }
        UserSession user = getUserSession(request);

        // getUserByCode also treats users whose dataState is not 0 as missing.
        UserBean userBean = getUserByCode(reportBean.getUserCode());
        if (userBean == null) {
            return JsonResult.error("未找到此置业顾问");
        }
        String tenantCode = userBean.getTenantCode();
        reportBean.setTenantCode(tenantCode);
        //检查项目是否存在
        HtmlJsonReBean checkReJson = checkExistsProject(reportBean.getProjectCode(), tenantCode);
        if (checkReJson != null) return checkReJson;


        //报备预约单位客户，登记客户说明数据
        String reserveUnitMsg = checkReserveUnitMemberBean(reportBean);
        if (StringUtils.isNotBlank(reserveUnitMsg)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, reserveUnitMsg);
        }
        // Unlike addReport, there is no broker branch and no public reclaim. Any non-null result,
        // including one carrying an existing report, is returned as is.
        HtmlJsonReBean checkPhone = checkReserveUnitMemberPhone(reportBean);
        if (checkPhone != null) return checkPhone;
        setReserveUnitMemberDefault(reportBean);

        HtmlJsonReBean x = setReportMember(request, reportBean);
        if (x != null) {
            return x;
        }

        // With no target user, the session user owns the record as a public customer (state 2).
        // Otherwise the target user owns it in state 1 with the target's role.
        if (StringUtils.isBlank(reportBean.getUserCode())) {
            reportBean.setUserCode(user.getUserCode());
            reportBean.setReportUname(user.getUserRelname());
            reportBean.setReportUphone(user.getUserPhone());
            reportBean.setDataState(2); //公共客户
        } else {
            reportBean.setUserCode(userBean.getUserCode());
            reportBean.setReportUname(userBean.getUserRelname());
            reportBean.setReportUphone(userBean.getUserPhone());
            reportBean.setRoleCode(userBean.getRoleCode());
            reportBean.setDataState(1);
        }

        reportBean.setReportDate(DateUtils.parseDateTime(new Date()));
        reportBean.setReportEdate(DateUtils.parseDate(new Date()));
        // Computed after the role is set, so the owner's role decides the number of expiry days.
        setReportEdate(reportBean);
        // The tenant is set again from the session. This replaces the target user's tenant set at
        // the top, for the save and everything after it.
        reportBean.setTenantCode(getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveReport");
        pmap.putParamToJson("estReportDomain", reportBean);
        // The intention's starting value follows the owner's role: the session role when there is
        // no target, the target's role otherwise.
        if (StringUtils.isBlank(reportBean.getUserCode())) {
            initIntention(user.getUserCode(), user.getRoleCode()
                    , reportBean.getProjectCode(), reportBean.getMemberCode(), reportBean.getTenantCode());
        } else {
            initIntention(reportBean.getUserCode(), reportBean.getRoleCode(), reportBean.getProjectCode(),
                    reportBean.getMemberCode(), reportBean.getTenantCode());
        }
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);

        // The new code is found by exact phone in the session tenant, with no role given, and is
        // added to the response when found.
        String reportCode = getReportCodeByMemberPhone(reportBean.getMerberPhone(), null, reportBean.getProjectCode(), getTenantCode(request));
        saveState(reportCode, reportBean.getProjectCode(), "报备", StateContent.STATE_TYPE_2, getTenantCode(request), null);

        if (StringUtils.isNotBlank(reportCode)) {
            htmlJsonReBean.setDataObj(new HashMap<String, String>() {{
                put("reportCode", reportCode);
            }});
        }

        // History is written only when the session role is 0001005, because no bizType is passed.
        // The visiting record has no relative user.
        saveAssigningHistory(reportBean);
        saveVisiting(reportBean, null);
        return htmlJsonReBean;
    }

    /**
     * 检查项目是否存在
     *
     * @param projectCode 项目code
     * @param tenantCode  企业code
     */
    public HtmlJsonReBean checkExistsProject(String projectCode, String tenantCode) {
        ProjectBean projectBean = getProjectByCode(projectCode, tenantCode);
        if (projectBean == null) return new HtmlJsonReBean("error", "项目不存在或关联错误");
        return null;
    }

    /**
     * 根据项目code获取项目bean
     */
    public ProjectBean getProjectByCode(String projectCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.getProjectByCode");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("projectCode", projectCode);
        map.put("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        ProjectBean projectBean = (ProjectBean) htmlIBaseService.senReObject(pmap, ProjectBean.class);
        return projectBean;
    }

    /**
     * 查看此用户是否有此项目权限
     *
     * @param reportBean
     * @return
     */
    public HtmlJsonReBean checkUserIsBoolProject(ReportReBean reportBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getTeamCodeByPhone");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", reportBean.getReportUphone());
        map.put("tenantCode", reportBean.getTenantCode());
        pmap.putParamToJson("map", map);
        String teamCode = htmlIBaseService.sendMesReJson(pmap);
        pmap = new PostParamMap("pt.project.queryProjectChoicePermiss");
        if (teamCode == null || "".equals(teamCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到所在团队");
        }
        map.put("teamCode", teamCode);
        map.put("projectCode", reportBean.getProjectCode());
        pmap.putParamToJson("map", map);
        Boolean roleFlag = (Boolean) htmlIBaseService.senBySupRq(pmap, Boolean.class);
        if (!roleFlag) {
            return new HtmlJsonReBean("error", "代报备人不属于此项目");
        }
        return null;
    }

    /**
     * 设置报备 失效时间
     *
     * @param reportBean
     */
    private void setReportEdate(ReportReBean reportBean) {
        reportBean.setReportEdate(DateUtil.parseDate(new Date()));
        PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
        pmap.putParam("ddTable", "EstReport");
        pmap.putParam("ddColumn", "roleCode");
        List<SfDdBean> sfDds = JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap), SfDdBean.class);
        for (Iterator i = sfDds.iterator(); i.hasNext(); ) {
            SfDdBean sfd = (SfDdBean) i.next();
            if (StringUtils.isNotBlank(reportBean.getRoleCode()) && reportBean.getRoleCode().equals(sfd.getDdCode())) {
                Calendar rightNow = Calendar.getInstance();
                // Starts from the date just stored, so a second matching entry adds its days on
                // top of the first.
                rightNow.setTime(DateUtil.isDate(reportBean.getReportEdate()));
                rightNow.add(Calendar.DATE, Integer.parseInt(sfd.getDdValue()));
                reportBean.setReportEdate(DateUtil.parseDate(rightNow.getTime()));
            }
        }
    }

    /**
     * 判断是否报备
     *
     * @param memberCode
     * @param projectCode
     * @return
     */
    public boolean isReportBool(String memberCode, String projectCode) {
        List<ReportReBean> list = (List<ReportReBean>) htmlIBaseService.senReList(new PostParamMap<String, Object>("est.estate.getReportList") {{
            putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("memberCode", memberCode);
                    put("projectCode", projectCode);
                }
            });
        }}, ReportReBean.class);
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            ReportReBean report = (ReportReBean) i.next();
            // Rows are matched on memberCode again before they count.
            if (report.getMemberCode().equals(memberCode))
                return true;
        }
        return false;
    }

    /**
     * 根据客户code 和项目code查找到符合的用户对象
     *
     * @param projectCode
     * @param memberCode
     * @param roleCode
     * @param dataState
     * @return
     */
    public ReportReBean getReportByMemberCode(String memberCode, String projectCode, String roleCode, String dataState, String tenantCode) {
        List<ReportReBean> reBeanList = forReportByMemberCode(memberCode, projectCode, roleCode, dataState, tenantCode);
        if (reBeanList != null && reBeanList.size() > 0) {
            return reBeanList.get(0);
        }
        return null;
    }

    /**
     * Variant used by queryReport. State -1 records are dropped. BK00001 records are dropped only
     * while more than one record remains at that point. Example: [0001003, BK00001] drops the
     * broker record, while a lone BK00001 record is kept.
     */
    public List<ReportReBean> forReportByMemberCode(final String memberCode, final String projectCode, final String roleCode, final String dataState, String tenantCode, boolean brokerF) {
        List<ReportReBean> list = queryReportReBeenList(memberCode, projectCode, roleCode, dataState, tenantCode);
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            ReportReBean j = (ReportReBean) iter.next();
            if (j.getDataState().equals(-1)) {
                iter.remove();
            } else if (list.size() > 1 && StringUtils.isNotBlank(j.getRoleCode())
                    && "BK00001".equals(j.getRoleCode())) {
                iter.remove();
            }
        }

        forReportByRCode(list);
        return list;
    }

    /**
     * Drops state -1 records and every BK00001 record, then keeps one record per member and
     * project through forReportByRCode.
     */
    public List<ReportReBean> forReportByMemberCode(final String memberCode, final String projectCode, final String roleCode, final String dataState, String tenantCode) {
        List<ReportReBean> list = queryReportReBeenList(memberCode, projectCode, roleCode, dataState, tenantCode);
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            ReportReBean j = (ReportReBean) iter.next();
            if (j.getDataState().equals(-1) || "BK00001".equals(j.getRoleCode())) {
                iter.remove();
            }
        }

        forReportByRCode(list);
        return list;
    }

    /**
     * Collapses records of the same member and project to the one with the greatest roleCode in
     * string order, comparing the records pair by pair. Blank roles are first rewritten to "0" on
     * the beans themselves, which sorts below any real code. Example: 0001001 and 0001003 for one
     * project leave only 0001003. Records with equal roles both stay.
     */
    private void forReportByRCode(List<ReportReBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getMemberCode().equals(list.get(i).getMemberCode())) {
                    if (StringUtils.isBlank(list.get(j).getRoleCode())) {
                        list.get(j).setRoleCode("0");
                    }
                    if (StringUtils.isBlank(list.get(i).getRoleCode())) {
                        list.get(i).setRoleCode("0");
                    }

                    if (StringUtils.isNotBlank(list.get(j).getRoleCode()) && StringUtils.isNotBlank(list.get(i).getRoleCode())) {
                        if (list.get(j).getRoleCode().compareTo(list.get(i).getRoleCode()) > 0
                                && list.get(j).getProjectCode().equals(list.get(i).getProjectCode())) {
                            // After index i is removed, the next element moves into i, so j
                            // restarts at the end to compare that element with the rest.
                            list.remove(i);
                            j = list.size();
                        } else if (list.get(i).getRoleCode().compareTo(list.get(j).getRoleCode()) > 0 && list.get(j).getProjectCode().equals(list.get(i).getProjectCode())) {
                            // Removing j needs no restart; the loop goes on to lower indexes.
                            list.remove(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * 查找最先报备该客户的人
     *
     * @param memberCode
     * @param projectCode
     * @param roleCode
     * @param dataState
     * @return
     */
    public ReportReBean getReportMemberFirst(String memberCode, String projectCode, String roleCode, String dataState, String tenantCode) {
        List<ReportReBean> list = queryReportReBeenList(memberCode, projectCode, roleCode, dataState, tenantCode);
        ReportReBean first = null;
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            ReportReBean reportReBean = (ReportReBean) iter.next();
            if (list != null && list.size() == 1) {
                return list.get(0);
            }
            if (StringUtils.isNotBlank(reportReBean.getReportDate())
                    && (first == null || reportReBean.getReportDate().compareTo(first.getReportDate()) < 0)) {
                first = reportReBean;
            }
        }
        return first;
    }

    /**
     * 根据条件查询报备记录，返回第一条
     *
     * @param memberCode
     * @param projectCode
     * @param userCode
     * @param dataState
     * @param tenantCode
     * @return
     */
    public ReportReBean queryReportReByCode(String memberCode, String projectCode, String userCode,
                                            String dataState, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getReportList");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("memberCode", memberCode);
        parmMap.put("projectCode", projectCode);
        parmMap.put("userCode", userCode);
        parmMap.put("dataState", dataState);
        parmMap.put("tenantCode", tenantCode);
        pmap.putParamToJson("map", parmMap);
        List<ReportReBean> resultList = (List<ReportReBean>) htmlIBaseService.senReList(pmap, ReportReBean.class);
        if (ListUtil.isNotEmpty(resultList))
            return resultList.get(0);
        return null;
    }

    /**
     * 根据条件查询报备记录列表
     *
     * @param memberCode
     * @param projectCode
     * @param roleCode
     * @param dataState
     * @return
     */
    public List<ReportReBean> queryReportReBeenList(final String memberCode, final String projectCode, final String roleCode, final String dataState, final String tenantCode) {
        return (List<ReportReBean>) htmlIBaseService.senReList(new PostParamMap<String, Object>("est.estate.getReportList") {{
            putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("memberCode", memberCode);
                    put("projectCode", projectCode);
                    put("roleCode", roleCode);
                    put("dataState", dataState);
                    put("tenantCode", tenantCode);
                }
            });
        }}, ReportReBean.class);
    }

    /**
     * 客户这个项目 客户录入
     *
     * @param reportBean
     */
    public MmMerberBean inputMerber(HttpServletRequest request, ReportReBean reportBean) {
        UserSession userSession = getUserSession(request);
        MmMerberBean mmMerber = new MmMerberBean();
        mmMerber.setMerberPhone(reportBean.getMerberPhone());
        mmMerber.setMemberName(reportBean.getMemberName());
        mmMerber.setMerberType(1);
        mmMerber.setTenantCode(reportBean.getTenantCode());
        htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("mm.merber.insertMerber") {{
            putParamToJson("mmMerberDomain", mmMerber);
        }});
        MmMerberBean merber = getMerberByUserPhone(reportBean.getMerberPhone(), reportBean.getTenantCode());
        if (merber == null) {
            logger.error(CODE + ".inputMerber", "客户录入失败: merber insert fail");
            return null;
        }
        // The bean must carry a member extension. Apart from code, tenant and source, its fields
        // are saved as the client sent them.
        reportBean.getMberextend().setMerberCode(merber.getMerberCode());
        reportBean.getMberextend().setReportRemark(reportBean.getMberextend().getReportRemark());
        reportBean.getMberextend().setMbextendIntLevel(
                reportBean.getMberextend().getMbextendIntLevel());
        reportBean.getMberextend().setTenantCode(reportBean.getTenantCode());

        // Any role not listed below keeps the source the client sent.
        if ("0001001".equals(userSession.getRoleCode())) {
            if (StringUtils.isNotBlank(reportBean.getTaskCode())) {
                reportBean.getMberextend().setMbextendSource(EstateConstants.MbextendSourceEnum.BIZ_TYPE_3.getMbextendSource());
            } else if (StringUtils.isBlank(reportBean.getTaskCode())) {
                reportBean.getMberextend().setMbextendSource(EstateConstants.MbextendSourceEnum.BIZ_TYPE_1.getMbextendSource());
            }
        } else if ("0001005".equals(userSession.getRoleCode()) ||
                "0001003".equals(userSession.getRoleCode())) {
            reportBean.getMberextend().setMbextendSource(EstateConstants.MbextendSourceEnum.BIZ_TYPE_2.getMbextendSource());
        } else if ("BK00001".equals(userSession.getRoleCode())) {
            reportBean.getMberextend().setMbextendSource(EstateConstants.MbextendSourceEnum.BIZ_TYPE_5.getMbextendSource());
        }
        htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("mm.merber.saveMberextend") {{
            putParamToJson("mmMberextendDomain", reportBean.getMberextend());
        }});
        return merber;
    }

    /**
     * Puts the raw report JSON, or {} for a blank id, in the model for the edit template.
     */
    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String reportId, ModelMap modelMap) {
        modelMap.put("reportReBean", getReport(reportId));
        return getFtlTempPath(request) + "edit";
    }

    private String getProjectCodeByTimely() {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        return projectCode;
    }

    private String getTenantCodeByPt() {
        ProjectBean projectBean = getProjectByCode(getProjectCodeByTimely(), getTenantCode());
        if (projectBean != null) {
            return projectBean.getTenantCode();
        }
        return null;
    }

    /**
     * Renames the customer on every record of its member and project. The record named by
     * reportCode must be active (state 1) and in the user's current project. Each record is
     * updated with its own call. A blank new name updates nothing, but the 客户姓名修改 state entry is
     * still written and an empty success is returned.
     */
    @RequestMapping("edit.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, @RequestBody ReportReBean reportBean) {
        if (null == reportBean || StringUtils.isBlank(reportBean.getReportCode())) {
            logger.error(CODE + ".edit", "param is null");
            return new RestError("reportBean param is null");
        }
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        // The four-argument getReportByCode adds dataState 1.
        ReportReBean reportReBean = getReportByCode("reportCode", reportBean.getReportCode(), projectCode, getTenantCode(request));//根据reportCode
        if (reportReBean == null) {
            return new RestError("报备信息未找到");
        }
        List<ReportReBean> reportReBeans = queryReportReBeenList(reportReBean.getMemberCode(),
                reportReBean.getProjectCode(), null, null, getTenantCode(request));
        if (reportReBeans == null || reportReBeans.size() == 0) {
            return new RestError("修改失败");
        }
        for (ReportReBean report : reportReBeans) {
            if (StringUtils.isNotBlank(reportBean.getMemberName())) {
                report.setMemberName(reportBean.getMemberName());
                PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReport");
                pmap.putParamToJson("estReportDomain", report);
                htmlIBaseService.sendMesReBean(pmap);
            }
        }
        saveState(reportReBean.getReportCode(), reportReBean.getProjectCode(), "客户姓名修改",
                reportReBean.getTenantCode());
        return new HtmlJsonReBean();
    }

    /**
     * 分配客户：报备、客户-状态
     *
     * @param request
     * @param userCode
     * @param reportCode
     * @return
     */
    @RequestMapping("assigning.json")
    @ResponseBody
    public HtmlJsonReBean assigning(HttpServletRequest request, String userCode, String reportCode) {
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(reportCode)) {
            logger.error(CODE + ".assigning", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null, userCode reportCode");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        if (reportCode.contains(",")) {
            String[] repCodes = reportCode.split(",");
            // Codes are processed in the given order without trimming, so spaces around commas
            // stay part of a code.
            for (String repCode : repCodes) {
                HtmlJsonReBean repResult = assigningMember(request, userCode, repCode);
                if (repResult != null) htmlJsonReBean = repResult;
            }
        } else {
            htmlJsonReBean = assigningMember(request, userCode, reportCode);
        }
        if (htmlJsonReBean != null) {
            return htmlJsonReBean;
        }
        return new HtmlJsonReBean();
    }

    /**
     * 将原用户的报备客户分配给所选用户
     *
     * @param request
     * @param userCode
     * @param reUserCode 原用户Code 以 “，”进行分割
     * @return
     */
    @RequestMapping({"assigning/all/reuser.json"})
    @ResponseBody
    public Object assigningReportAllByUser(HttpServletRequest request, String userCode, String reUserCode) {
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(reUserCode)) {
            logger.error(CODE + ".assigningReportAllByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null, userCode reportCode");
        }

        UserBean userBean = getUserByCode(userCode);
        if (userBean == null) {
            return new RestError("所选用户不存在");
        }
        List<String> reUserCodes = new ArrayList<String>();
        Object objError;
        HtmlJsonReBean htmlJsonReBean = null;
        if (reUserCode.contains(",")) {
            // The codes are only read, so the fixed-size list from Arrays.asList is enough. A
            // single code goes into the ArrayList instead.
            reUserCodes = Arrays.asList(reUserCode.split(","));
            for (String reUCode : reUserCodes) {
                // Every source is checked before any change is sent.
                objError = checkUserByAssigning(reUCode, userBean.getRoleCode());
                if (objError != null) return objError;
            }
        } else {
            objError = checkUserByAssigning(reUserCode, userBean.getRoleCode());
            if (objError != null) return objError;
            reUserCodes.add(reUserCode);
        }

        ReportReBean reportBean = new ReportReBean();
        reportBean.setReportEdate(DateUtils.parseDate(new Date()));
        reportBean.setReportDate(DateUtils.parseDateTime(new Date()));
        setReportEdate(reportBean);
        reportBean.setTenantCode(userBean.getTenantCode());
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateAssigningReport");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("estReport", reportBean);
        parmMap.put("userCode", userCode);
        parmMap.put("reUserCodes", reUserCodes);
        pmap.putParamToJson("map", parmMap);
        return htmlIBaseService.sendMesReBean(pmap);

    }

    /**
     * 校验两个用户 角色 和 是否存在
     *
     * @param reUserCode
     * @param roleCode
     * @return
     */
    private Object checkUserByAssigning(String reUserCode, String roleCode) {
        UserBean reUserBean = getUserByCode(reUserCode);
        if (reUserBean == null) return new RestError("所选用户不存在");
        if (!roleCode.equals(reUserBean.getRoleCode())) return new RestError("选者的用户对应角色不符合");
        return null;
    }

    /**
     * 解绑客户
     *
     * @param request
     * @param reportCode
     * @return
     */
    @RequestMapping("unbundling.json")
    @ResponseBody
    public HtmlJsonReBean unbundlingReportByUser(HttpServletRequest request, String reportCode) {
        if (StringUtils.isBlank(reportCode)) {
            logger.error(CODE + ".unbundlingReportByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param reportCode is null");
        }

        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        ReportReBean report = getReportByCode("reportCode", reportCode, projectCode, null, getTenantCode(request));
        if (report == null) {
            return new HtmlJsonReBean("error", "未找到报备信息");
        }
        if (report.getDataState().intValue() == 0) {
            return new HtmlJsonReBean("error", "已是无效客户，无法进行操作");
        }
        if (report.getDataState().intValue() == 2) {
            return new HtmlJsonReBean("error", "公共客户，无法进行操作");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId", report.getReportId());
        pmap.putParam("dataState", 3);
        pmap.putParam("oldDataState", 1);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        saveState(reportCode, report.getProjectCode(), "解绑客户", report.getTenantCode());
        unfollowMember(report.getMemberCode(), report.getUserCode());
        return htmlJsonReBean;
    }

    /**
     * 恢复客户
     *
     * @param request
     * @param reportCode
     * @return
     */
    @RequestMapping("recovery.json")
    @ResponseBody
    public HtmlJsonReBean recoveryReportByUser(HttpServletRequest request, String reportCode) {
        if (StringUtils.isBlank(reportCode)) {
            logger.error(CODE + ".recoveryReportByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param reportCode is null");
        }
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        ReportReBean report = getReportByCode("reportCode", reportCode, projectCode, null, getTenantCode(request));
        if (report == null) {
            return new HtmlJsonReBean("error", "未找到报备信息");
        }
        if (report.getDataState().intValue() == 1) {
            return new HtmlJsonReBean("error", "客户所属状态无效，无法进行操作");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId", report.getReportId());
        pmap.putParam("dataState", 1);
        pmap.putParam("oldDataState", report.getDataState().intValue());
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);

        saveState(reportCode, report.getProjectCode(), "恢复客户", report.getTenantCode());
        return htmlJsonReBean;
    }

    /**
     * 客户分配
     *
     * @param userCode   用户code
     * @param reportCode 报备code
     * @return
     */
    private HtmlJsonReBean assigningMember(HttpServletRequest request, final String userCode, final String reportCode) {
        UserSession userSession=getUserSession(request);
        // bizType is read from the request and decides only which role the assigning history is
        // judged by.
        final String  bizType = request.getParameter("bizType");
        UserBean user = getUserByCode(userCode);
        if (user == null) {
            return new HtmlJsonReBean("error", "用户不存在");
        }
        try {
            if ("0001003".equals(user.getRoleCode()) || "0001001".equals(user.getRoleCode())
                    || "BK00001".equals(user.getRoleCode())) {
                ReportReBean reportBean = (ReportReBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("est.estate.getReportByCode") {{
                    putParamToJson("map", new HashMap<String, Object>() {
                        {
                            put("reportCode", reportCode);
                            put("tenantCode", ReportCon.this.getTenantCode(request));
                        }
                    });
                }}, ReportReBean.class);
                if (reportBean == null) {
                    return new HtmlJsonReBean("error", "无报备信息");
                }
                logger.info(CODE + ".assigningMember", "user roleCode: " + user.getRoleCode() + " report: " + reportBean);
                // Captured before any change, because reassignment sets the state to 1.
                boolean publicCustomer = Integer.valueOf(2).equals(reportBean.getDataState());
                // An active 0001003 record for the same member and project, if one exists, blocks
                // handing a public 0001001 record to a 0001001 user.
                ReportReBean reportReBean = getReportByMemberCode(reportBean.getMemberCode(), reportBean.getProjectCode(),
                        "0001003", "1", getTenantCode(request));
                if (reportReBean != null && (reportBean.getRoleCode().equals("0001001") && reportBean.getDataState().equals(2))
                        && user.getRoleCode().equals("0001001")) {
                    return new RestError("该客户属于(置业顾问)" + reportReBean.getReportUname() + "不能分配给拓客专员");
                } else if (StringUtils.isNotBlank(reportBean.getRoleCode()) &&
                        ("0001001".equals(reportBean.getRoleCode()) || "BK00001".equals(reportBean.getRoleCode()))) {
                    logger.info(CODE + ".assigningMember", " point->拓客或经纪人客户分配");
                    // The original record stays as it is. A separate record is built for the
                    // target, in state 1 and with today's dates.
                    ReportReBean report =
                            new ReportReBean(user.getRoleCode(), user.getUserCode(), reportBean.getMemberCode(),
                                    reportBean.getMemberName(), reportBean.getProjectCode(), reportBean.getReportChannel(),
                                    DateUtil.parseDate(new Date()), user.getUserRelname(), user.getUserPhone(),
                                    reportBean.getTaskCode(), Integer.valueOf(1), DateUtil.parseDateTime(new Date()));

                    report.setReportDate(DateUtil.parseDateTime(new Date()));
                    setReportEdate(report);
                    report.setTenantCode(getTenantCode(request));
                    // For a 0001003 target the new record is saved, the intention set to 2, and
                    // history and a visiting record are written. The visiting relative is the
                    // original owner only when that owner was an active 0001001 user.
                    if (user.getRoleCode().equals("0001003")) {
                        saveReport(report);
                        //更新意向状态
                        updateIntention(report.getMemberCode(), report.getProjectCode(), "2", report.getTenantCode());
                        //写入分配记录
                        saveAssigningHistory(report, bizType);
                        if (StringUtils.isNotBlank(reportBean.getUserCode())) {
                            String tkUserCode = null;
                            if (reportBean.getDataState().equals(1) && "0001001".equals(reportBean.getRoleCode())) {
                                tkUserCode = reportBean.getUserCode();
                            }
                            saveVisiting(report, tkUserCode);
                        }
                        // This state entry is keyed by member code rather than report code, with
                        // the session user as operator.
                        estStateRepository.sysSaveState(reportBean.getMemberCode(), reportBean.getProjectCode(), "客户到访",
                        		userSession.getUserCode(), userSession.getUserRelname(), StateContent.STATE_TYPE_2,userSession.getTenantCode());
                    }
                    // A 0001001 target takes over the original record in place instead.
                    if (user.getRoleCode().equals("0001001")) {
                        updateReportInfo(user, reportBean);
                    }
                } else {
                    updateReportInfo(user, reportBean);
                }
                // A public record leaves the pool once it has an owner.
                if (publicCustomer) {
                    publicPoolRepository.removedPublicPoolCustomer(reportBean.getReportCode(), reportBean.getProjectCode(), reportBean.getTenantCode());
                }
                // Only a 0001003 target triggers the reserve unit update. The push notice after it
                // uses message type 4 and goes to the target user.
                if (user.getRoleCode().equals("0001003")) {
                    //修改预约单位状态
                    reserveUnitRepository.updateReserveUnitByReport(user.getUserCode(), reportBean.getReportCode(), reportBean.getProjectCode(), reportBean.getTenantCode());
                }

                //推送跳转客户页面的消息
                pushNotifyMessage.pushMessageJumpCustomerPage(getUserSession(request), userCode, reportBean.getReportCode(), user.getTenantCode(), "4", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                // The state entry is logged under the code passed in; then the target user's focus
                // on the member is removed.
                saveState(reportCode, reportBean.getProjectCode(), "分配客户", getTenantCode(request));
                unfollowMember(reportBean.getMemberCode(), userCode);
                return null;
            }
            // A target with any other role is refused by name.
            return new HtmlJsonReBean("error", "无法分配给" + user.getUserRelname());
        } catch (Exception e) {
            logger.error("est.report.assigning: ", e);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分配失败");
    }

    /**
     * Hands an existing record to the user in place: owner fields and role, state 1, fresh report
     * and modified times, and an expiry computed after the role is set, all sent in one update
     * call.
     */
    private void updateReportInfo(UserBean user, ReportReBean reportBean) {
        reportBean.setReportUphone(user.getUserPhone());
        reportBean.setUserCode(user.getUserCode());
        reportBean.setReportUname(user.getUserRelname());
        reportBean.setRoleCode(user.getRoleCode());
        reportBean.setDataState(1);
        reportBean.setGmtModified(DateUtil.parseDateTime(new Date()));
        reportBean.setReportDate(DateUtil.parseDateTime(new Date()));
        reportBean.setReportEdate(DateUtil.parseDate(new Date()));
        setReportEdate(reportBean);
        updateReport(reportBean);
    }

    /**
     * Returns the user only when its dataState is 0. A user in any other state gives null like a
     * missing user, so callers' not-found errors cover both.
     */
    private UserBean getUserByCode(String userCode) {
        PostParamMap<String, Object> params = new PostParamMap("um.user.getUserByCode");
        params.putParam("userCode", userCode);
        UserBean userBean = (UserBean) htmlIBaseService.senReObject(params, UserBean.class);
        if (userBean != null && userBean.getDataState().equals(0)) {
            return userBean;
        }
        return null;
    }

    /**
     * 插入分配历史记录
     *
     * @param reportReBean
     */
    private void saveAssigningHistory(ReportReBean reportReBean) {
        saveAssigningHistory(reportReBean, null);
    }


    /**
     * Writes an assigning history row only when the deciding role is 0001005: the role mapped from
     * bizType when given, else the session role. The row records the session user as operator, the
     * report's new owner, and the member with its phone taken from the member record when found.
     */
    private void saveAssigningHistory(ReportReBean reportReBean, String bizType) {
        UserSession userSession = getUserSession(request);
        String bizCode = "";
        if(StringUtils.isNotBlank(bizType)){
            bizCode = EstateConstants.getRoleCodeByBizType(bizType);
        }else{
            bizCode = userSession.getRoleCode();
        }
        if (bizCode.equals("0001005")) {
            MmMerberBean merberBean = new MmMerberCon(htmlIBaseService).getMmMerberBean(reportReBean.getMemberCode(), reportReBean.getTenantCode());
            AssigningHistoryBean assigningHistoryBean = new AssigningHistoryBean();
            assigningHistoryBean.setReportCode(reportReBean.getReportCode());
            assigningHistoryBean.setOpBillno(userSession.getUserCode());
            assigningHistoryBean.setMemberName(reportReBean.getMemberName());
            assigningHistoryBean.setMemberCode(reportReBean.getMemberCode());
            if (merberBean != null) {
                assigningHistoryBean.setMemberPhone(merberBean.getMerberPhone());
            }
            assigningHistoryBean.setUserName(reportReBean.getReportUname());
            assigningHistoryBean.setUserCode(reportReBean.getUserCode());
            assigningHistoryBean.setProjectCode(reportReBean.getProjectCode());
            assigningHistoryBean.setTenantCode(reportReBean.getTenantCode());

            PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveAssigningHistory");
            pmap.putParamToJson("estAssigningHistoryDomain", assigningHistoryBean);
            htmlIBaseService.sendMesReBean(pmap);
        }
    }

    /**
     * 插入分配访问记录
     *
     * @param reportReBean
     */
    private void saveVisiting(ReportReBean reportReBean, String opRelative) {
        VisitingBean visitingBean = new VisitingBean();
        visitingBean.setMemberCode(reportReBean.getMemberCode());
        visitingBean.setMemberName(reportReBean.getMemberName());
        if (StringUtils.isNotBlank(opRelative)) {
            visitingBean.setOpRelative(opRelative);
        }
        visitingBean.setOpBillno(reportReBean.getUserCode());
        visitingBean.setMemberPhone(reportReBean.getMerberPhone());
        MmMerberBean mmMerberBean = getMmMerberBean(reportReBean.getMemberCode(), reportReBean.getTenantCode());
        if (mmMerberBean != null) {
            visitingBean.setMemberPhone(mmMerberBean.getMerberPhone());
        }
        visitingBean.setOpCode(reportReBean.getProjectCode());
        visitingBean.setTenantCode(reportReBean.getTenantCode());
        new VisitingCon(htmlIBaseService).saveVisiting(visitingBean);
    }

    /**
     * 是否有重点客户
     *
     * @param memberCode
     * @param userCode
     */
    public int isFocusCollReport(String memberCode, String userCode) {
        BsCollBean coll = (BsCollBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("bs.coll.getCollByCode") {{
            putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("memberCode", memberCode);
                    put("opBillno", userCode);
                }
            });
        }}, BsCollBean.class);
        return coll != null ? 1 : 0;
    }

    /**
     * 取消该用户对客户的重点关注
     *
     * @param memberCode
     * @param userCode
     * @return
     */
    public HtmlJsonReBean unfollowMember(final String memberCode, final String userCode) {
        if (StringUtils.isNotBlank(memberCode) && StringUtils.isNotBlank(userCode) && isFocusCollReport(memberCode, userCode) == 1) {
            return htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("bs.coll.delCollByCode") {{
                putParamToJson("map", new HashMap<String, Object>() {
                    {
                        put("memberCode", memberCode);
                        put("opBillno", userCode);
                    }
                });
            }});
        }
        return null;
    }


    /**
     * 更新 意向
     *
     * @param memberCode
     * @param projectCode
     */
    public void updateIntention(String memberCode, String projectCode, String state, String tenantCode) {
        IntentionReBean intentionBean = (IntentionReBean) getIntention(memberCode, projectCode, tenantCode);
        if (intentionBean == null) return;
        intentionBean.setIntentionContent(state);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateIntention");
        pmap.putParamToJson("estIntentionDomain", intentionBean);
        htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 客户转移
     *
     * @param reportId
     * @param userCode
     * @return
     */
    @RequestMapping("transfer.json")
    @ResponseBody
    public HtmlJsonReBean transfer(HttpServletRequest request, String reportId, String userCode) {
        if (StringUtils.isBlank(reportId)) {
            logger.error(CODE + ".transfer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmapReport = new PostParamMap("est.estate.getReport");
        pmapReport.putParam("reportId", reportId);
        ReportReBean report = (ReportReBean) htmlIBaseService.senReObject(pmapReport, ReportReBean.class);
        report.setReportId(null);
        report.setMemberCode(null);
        report.setUserCode(userCode);
        return addReport(request, report, new BeanPropertyBindingResult(report, "reportBean"));
    }

    /**
     * Deletes a report by id, reachable only with HTTP DELETE. The report must exist in the
     * session tenant.
     */
    @RequestMapping(value = "delete.json", method = RequestMethod.DELETE)
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String reportId) {
        if (StringUtils.isBlank(reportId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PostParamMap<String, Object> pmapReport = new PostParamMap("est.estate.getReport");
        pmapReport.putParam("reportId", reportId);
        ReportReBean report = (ReportReBean) htmlIBaseService.senReObject(pmapReport, ReportReBean.class);
        if (report == null || !getTenantCode(request).equals(report.getTenantCode())) {
            logger.error(CODE + ".delSave", "report not found: " + reportId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到报备信息");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.deleteReport");
        pmap.putParam("reportId", reportId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改报备信息是否可用
     *
     * @param reportId
     * @param dataState
     * @return
     */
    @RequestMapping("state/update.json")
    @ResponseBody
    public HtmlJsonReBean updateState(HttpServletRequest request, Integer reportId, Integer dataState, Integer oldDataState) {
        if (reportId == null || dataState == null) {
            logger.error(CODE + ".updateState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmapReport = new PostParamMap("est.estate.getReport");
        pmapReport.putParam("reportId", reportId);
        ReportReBean report = (ReportReBean) htmlIBaseService.senReObject(pmapReport, ReportReBean.class);
        if (report == null || !getTenantCode(request).equals(report.getTenantCode())) {
            logger.error(CODE + ".updateState", "report not found: " + reportId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到报备信息");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId", reportId);
        pmap.putParam("dataState", dataState);
        if (oldDataState != null) {
            pmap.putParam("oldDataState", oldDataState);
        }
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 置为无效客户
     *
     * @param request
     * @param reportCode
     * @return
     */
    @RequestMapping({"set/to/invalid.json"})
    @ResponseBody
    public HtmlJsonReBean setToInvalid(HttpServletRequest request, String reportCode) {
        if (StringUtils.isBlank(reportCode)) {
            logger.error(CODE + ".updateState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        ReportReBean report = getReportByCode("reportCode", reportCode, projectCode, null, getTenantCode(request));
        if (report == null) {
            return new HtmlJsonReBean("error", "未找到报备信息");
        }
        if (report.getDataState().intValue() == 0) {
            return new HtmlJsonReBean("error", "已是无效客户，无法再次进行操作");
        }
        if (report.getDataState().intValue() == 2) {
            return new HtmlJsonReBean("error", "公共客户，无法进行操作");
        }

        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId", report.getReportId());
        pmap.putParam("dataState", 0);
        pmap.putParam("oldDataState", 1);

        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        saveState(reportCode, report.getProjectCode(), "设为无效", report.getTenantCode());
        unfollowMember(report.getMemberCode(), report.getUserCode());
        return htmlJsonReBean;
    }

    /**
     * 回收客户，转为公共客户
     *
     * @param request
     * @param reportCode
     * @param userCode
     * @return
     */
    @RequestMapping("recycling/customers.json")
    @ResponseBody
    public HtmlJsonReBean recyclingCustomers(HttpServletRequest request, String reportCode, String userCode) {
        if (StringUtils.isBlank(reportCode) && StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".recyclingCustomers", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isNotBlank(reportCode)) {
            if (reportCode.contains(",")) {
                String[] repCodes = reportCode.split(",");
                for (String repCode : repCodes) {
                    ReportReBean report = getReportByCode("reportCode", repCode, null, getTenantCode(request));
                    if (report == null) {
                        return new HtmlJsonReBean("error", "未找到报备信息, reportCode: " + repCode);
                    }
                    //客户recycling -- 转公共客户
                    updateState(request, report.getReportId(), 2, null);
                    // Pool bookkeeping receives the report code, its owner, project and tenant.
                    publicPoolRepository.customerRecyclingMember(report.getReportCode(), report.getUserCode(), report.getProjectCode(), report.getTenantCode());

                    saveState(repCode, report.getProjectCode(), "回收客户", report.getTenantCode());
                    unfollowMember(report.getMemberCode(), report.getUserCode());
                }
            } else {
                ReportReBean report = getReportByCode("reportCode", reportCode, null, getTenantCode(request));
                if (report == null) {
                    return new HtmlJsonReBean("error", "未找到报备信息");
                }
                //客户recycling -- 转公共客户
                updateState(request, report.getReportId(), 2, null);
                publicPoolRepository.customerRecyclingMember(report.getReportCode(), report.getUserCode(), report.getProjectCode(), report.getTenantCode());

                saveState(reportCode, report.getProjectCode(), "回收客户", report.getTenantCode());
                unfollowMember(report.getMemberCode(), report.getUserCode());
            }
        }

        if (StringUtils.isNotBlank(userCode)) {
            // Owner-wide recycling runs after any per-code work, and its response replaces the
            // empty success.
            return reportRepository.updateReportStateByCode(userCode, getTenantCode(request));
        }
        return new HtmlJsonReBean();
    }

    /**
     * 报备详情视图
     *
     * @param request
     * @param reportId
     * @param modelMap
     * @return
     */
    @RequestMapping("view")
    public String view(HttpServletRequest request, String reportId, ModelMap modelMap) {
        modelMap.put("reportReBean", getReport(reportId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Returns the raw JSON of the report by id, or {} for a blank id so the template still gets an
     * object.
     */
    private String getReport(String reportId) {
        String rs = "{}";
        if (StringUtils.isBlank(reportId)) {
            logger.error(CODE + ".getReport", "reportId is null");
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getReport");
            pmap.putParam("reportId", reportId);
            rs = htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }

    /**
     * 查询报备
     * phone
     *
     * @param reportId
     * @param merberPhone
     * @param reportCode
     * @return
     */
    @RequestMapping("get.json")
    @ResponseBody
    public HtmlJsonReBean getReport(@RequestParam(required = false) Integer reportId, @RequestParam(required = false) String merberPhone, @RequestParam(required = false) String reportCode, @RequestParam(value = "merberName", required = false) String memberName) {
        if (reportId == null && StringUtils.isBlank(merberPhone) && StringUtils.isBlank(reportCode) && StringUtils.isBlank(memberName)) {
            logger.error(CODE + ".getReport", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        PostParamMap<String, Object> pmap = null;
        if (!StringUtils.isBlank(memberName)) {
            String name = null;

            // The injected request field supplies the paging parameters, since this method has no
            // request argument.
            Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());

            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(param, memberName, null, null, "1");
            getReportMemberPhone(reBeanSupQueryResult);
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        if (reportId != null) {
            pmap = new PostParamMap("est.estate.getReport");
            pmap.putParam("reportId", reportId);
        }
        if (!StringUtils.isBlank(merberPhone)) {
            MmMerberBean merberBean = getMerberByAllPhone(merberPhone, getTenantCode(request));
            if (merberBean == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有录入此客户");
            }
            List<ReportReBean> reBeanList = forReportByMemberCode(merberBean.getMerberCode(),
                    UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request)), null, "1", getTenantCode(request));

            if (reBeanList != null && reBeanList.size() > 0) {
                ReportReBean report = null;
                // Each record gets the phone and member extension; the last record in the list is
                // the one returned.
                for (ReportReBean reportBean : reBeanList) {
                    reportBean.setMerberPhone(merberPhone);
                    MmMberextendBean mberextendBean = getMberextend(reportBean);
                    reportBean.setMberextend(mberextendBean);
                    report = reportBean;
                }
                return new HtmlJsonReBean(report);
            } else {
                return new HtmlJsonReBean("error", "客戶未找到");
            }
        }

        if (!StringUtils.isBlank(reportCode)) {
            pmap = new PostParamMap("est.estate.getReportByCode");
            pmap.putParamToJson("map", new HashMap() {{
                put("reportCode", reportCode);
            }});
        }
        ReportReBean reportBean = (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);
        if (reportBean == null) {
            return new HtmlJsonReBean("error", "未找到报备信息");
        }
        MmMberextendBean mberextendBean = getMberextend(reportBean);
        reportBean.setMberextend(mberextendBean);
        return new HtmlJsonReBean(reportBean);
    }

    /**
     * 查询该客户 报备状态是否可用
     *
     * @param reportCode
     * @return
     */
    @RequestMapping("get/state.json")
    @ResponseBody
    public Object getReportState(@RequestParam(required = false) String reportCode) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        ReportReBean report = getReportByCode("reportCode", reportCode, projectCode, null, getTenantCode(request));
        Map<String, Object> resultMap = new HashMap<>();
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        htmlJsonReBean.setErrorCode("success");
        if (report != null) {
            if (report.getDataState().equals(1)) {
                resultMap.put("stateTag", "normal");
                htmlJsonReBean.setDataObj("normal");
            } else {
                resultMap.put("stateTag", "invalid");
            }
            htmlJsonReBean.setDataObj(resultMap);
            return htmlJsonReBean;
        }
        return new RestError("客户不存在");
    }

    /**
     * 查询客户 附加信息  根据   merbercode  与  tenantcode
     *
     * @param reportBean
     * @return
     */
    private MmMberextendBean getMberextend(ReportReBean reportBean) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("merberCode", reportBean.getMemberCode());
        paramMap.put("tenantCode", reportBean.getTenantCode());
        PostParamMap<String, Object> parm = new PostParamMap("mm.merber.getMberextendByCode");
        parm.putParamToJson("map", paramMap);
        return (MmMberextendBean) htmlIBaseService.senReObject(parm, MmMberextendBean.class);
    }

    /**
     * Member by code within a tenant.
     */
    public MmMerberBean getMmMerberBean(final String memberCode, final String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.getMerberByCode");
        pmap.putParamToJson("map", new HashMap<String, Object>() {{
            put("merberCode", memberCode);
            put("tenantCode", tenantCode);
        }});
        MmMerberBean merberBean = (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
        return merberBean;
    }

    /**
     * 根据手机号等条件查询报备客户
     *
     * @param reportId
     * @param merberPhone
     * @param reportCode
     * @return
     */
    @RequestMapping("search.json")
    @ResponseBody
    public HtmlJsonReBean queryReport(@RequestParam(required = false) Integer reportId, @RequestParam(required = false) String merberPhone, @RequestParam(required = false) String reportCode, @RequestParam(value = "merberName", required = false) String memberName) {
        if (reportId == null && StringUtils.isBlank(merberPhone) && StringUtils.isBlank(reportCode) && StringUtils.isBlank(memberName)) {
            logger.error(CODE + ".getReport", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        PostParamMap<String, Object> pmap = null;
        List<Object> array = new ArrayList<Object>();
        if (!StringUtils.isBlank(memberName)) {
            String name = null;

            Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());

            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(param, memberName, null, null, null);
            getReportMemberPhone(reBeanSupQueryResult);
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        if (reportId != null) {
            pmap = new PostParamMap("est.estate.getReport");
            pmap.putParam("reportId", reportId);
        }
        if (!StringUtils.isBlank(merberPhone)) {
            String memberCode = null;
            MmMerberBean merberBean = getMerberByAllPhone(merberPhone, getTenantCode(request));
            if (merberBean == null) {
                memberCode = getReserveUnitMemberPhone(merberPhone);
                if (StringUtils.isNotBlank(memberCode)) {
                    merberBean = new MmMerberCon(htmlIBaseService).getMmMerberBean(memberCode, getTenantCode(request));
                }
            }
            HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
            if (merberBean == null) {
                // A missing member is reported through msg on a bean without an error code.
                htmlJsonReBean.setMsg("没有录入此客户");
                return htmlJsonReBean;
            }

            List<ReportReBean> reBeanList = forReportByMemberCode(merberBean.getMerberCode(),
                    null, null, null, merberBean.getTenantCode(), true);

            if (reBeanList != null && !ListUtil.isEmpty(reBeanList)) {
                for (ReportReBean reportBean : reBeanList) {
                    reportBean.setMerberPhone(merberBean.getMerberPhone());
                    MmMberextendBean mberextendBean = getMberextend(reportBean);
                    reportBean.setMberextend(mberextendBean);
                    array.add(reportBean);
                }
                // Rows and list hold the same records, with default page tools because no paging
                // took place.
                SupQueryResult<Object> reBeanSupQueryResult = new SupQueryResult<Object>();
                reBeanSupQueryResult.setPageTools(new SupPageTools());
                reBeanSupQueryResult.setRows(array);
                reBeanSupQueryResult.setList(array);
                reBeanSupQueryResult.setTotal(1L);
                return new HtmlJsonReBean(reBeanSupQueryResult);
            } else {
                htmlJsonReBean.setMsg("客户未找到");
                return htmlJsonReBean;
            }
        }

        if (!StringUtils.isBlank(reportCode)) {
            pmap = new PostParamMap("est.estate.getReportByCode");
            pmap.putParamToJson("map", new HashMap() {{
                put("reportCode", reportCode);
            }});
        }
        // The record is added to the list even when the lookup found nothing.
        ReportReBean reportBean = (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);
        array.add(reportBean);
        return new HtmlJsonReBean(array);
    }

    /**
     * 查询有效状态的报备信息
     *
     * @param columnName 字段名
     * @return
     */
    public ReportReBean getReportByCode(String columnName, Object obj, String projectCode, String tenantCode) {
        return getReportByCode(columnName, obj, projectCode, Integer.valueOf(1), tenantCode);
    }

    /**
     * 根据dataState
     *
     * @param columnName 字段名
     * @param dataState  状态
     * @return
     */

    public ReportReBean getReportByCode(String columnName, Object obj, String projectCode, Integer dataState, String tenantCode) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put(columnName, obj);
        paramMap.put("dataState", dataState);
        paramMap.put("projectCode", projectCode);
        paramMap.put("tenantCode", tenantCode);
        PostParamMap<String, Object> pram = new PostParamMap("est.estate.getReportByCode");
        pram.putParamToJson("map", paramMap);
        return (ReportReBean) htmlIBaseService.senReObject(pram, ReportReBean.class);
    }

    /**
     * 根据客户手机号码  租户Code 查询客户
     *
     * @param merberPhone
     * @param tenantCode
     */
    private MmMerberBean getMerberByUserPhone(String merberPhone, String tenantCode) {
        PostParamMap<String, Object> param = new PostParamMap("mm.merber.getMerberByUserPhone");
        param.putParam("merberPhone", merberPhone);
        param.putParam("tenantCode", tenantCode);
        logger.info(CODE + "getMerberByUserPhone:", "merberPhone:" + merberPhone + "  tenantCode:" + tenantCode);
        return (MmMerberBean) htmlIBaseService.senReObject(param, MmMerberBean.class);
    }

    /**
     * 根据客户手机号码  租户Code 查询客户
     *
     * @param merberPhone
     * @param tenantCode
     */
    public MmMerberBean getMerberByAllPhone(String merberPhone, String tenantCode) {
        PostParamMap<String, Object> param = new PostParamMap("mm.merber.getMerberByAllPhone");
        param.putParam("merberPhone", merberPhone);
        param.putParam("tenantCode", tenantCode);
        logger.info(CODE + "getMerberByAllPhone:", "merberPhone:" + merberPhone + "  tenantCode:" + tenantCode);
        return (MmMerberBean) htmlIBaseService.senReObject(param, MmMerberBean.class);
    }

    /**
     * 根据客户姓名和项目code查询 报备客户集合
     *
     * @param memberName
     * @param dataState
     * @return
     */
    private ReportReBean queryReportListByLike(String memberName, String projectCode, String roleCode, String dataState) {
        SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(new HashedMap(), memberName, projectCode, roleCode, dataState);
        if (reBeanSupQueryResult != null && reBeanSupQueryResult.getRows().size() > 0) {
            return reBeanSupQueryResult.getRows().get(0);
        }
        return null;
    }

    /**
     * 根据客户姓名和项目code查询 报备客户集合 返回分页对象
     * param
     *
     * @param memberName
     * @param dataState
     * @return
     */
    private SupQueryResult<ReportReBean> queryReportListByLikePage(Map<String, Object> param, String memberName, String projectCode,
                                                                   String roleCode, String dataState) {
        param.put("memberName", memberName);
        if (StringUtils.isNotBlank(projectCode)) {
            param.put("projectCode", projectCode);
        }
        if (StringUtils.isNotBlank(roleCode)) {
            param.put("roleCode", roleCode);
        }
        if (StringUtils.isNotBlank(dataState)) {
            param.put("dataState", dataState);
        }
        param.put("tenantCode", getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportListByLikePage");
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        return supQueryResult;
    }


    /**
     * 报备列表页
     *
     * @param request
     * @return
     */
    @RequestMapping("list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    /**
     * 按用户或下级用户及关键字查询报备客户
     *
     * @param userCode
     * @return
     */
    @RequestMapping("byuser/like/query.json")
    @ResponseBody
    public Object listByuserByPhoneLikeQuery(HttpServletRequest request, @RequestParam(required = false) String userCode, @RequestParam(required = false) String likeVal) {
        //query condition
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // phoneNo counts only for the argument check; it stays in param and goes to the query as
        // sent.
        String phoneNo = param.get("phoneNo") == null ? null : String.valueOf(param.get("phoneNo"));
        if (StringUtils.isBlank(userCode) && StringUtils.isBlank(phoneNo)) {
            logger.error(CODE + ".listByuserByPhoneLikeQuery", "param likeVal or phoneNo is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        String tenantCode = getTenantCode(request);
        String roleCode = getBaseRoleByCurrentManager(userSession.getRoleCode());
        if (StringUtils.isNotBlank(userCode)) {
            param.put("userCode", userCode);
        } else {
            // Without a target user, reports of every subordinate of the session user are listed.
            List<String> userCodes = getSonUserCodesByUserCode(userSession);
            param.put("userCodes", userCodes);
        }
        param.put("roleCode", roleCode);
        if (StringUtils.isNotBlank(likeVal)) {
            param.put("projectCode", projectCode);
            param.put("tenantCode", tenantCode);
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(param, likeVal, projectCode, roleCode, "1");
            if (reBeanSupQueryResult != null && ListUtil.isNotEmpty(reBeanSupQueryResult.getRows())) {
                getReportMemberPhone(reBeanSupQueryResult);
            }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        } else {
            PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }

            param.put("projectCode", projectCode);
            param.put("dataState", 1);
            param.put("tenantCode", getTenantCode(request));
            pmap.putParamToJson("map", param);
            SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
            if (supQueryResult != null && supQueryResult.getRows() != null) {
                getReportMemberPhone(supQueryResult);
            }

            return new HtmlJsonReBean(supQueryResult);
        }
    }

    /**
     * 根据当前用户角色获取基础 角色
     *
     * @param currentRoleCode
     * @return
     */
    private String getBaseRoleByCurrentManager(String currentRoleCode) {
        String roleCode = null;
        if(currentRoleCode.equals("0001002") || currentRoleCode.equals("0001007")){
            roleCode = "0001001";
        }else if(currentRoleCode.equals("0001004") || currentRoleCode.equals("0001006")){
            roleCode = "0001003";
        }
        return roleCode;
    }

    /**
     * 按指定用户查询报备客户
     *
     * @param userCode
     * @return
     */
    @RequestMapping("byuser/list/query.json")
    @ResponseBody
    public Object queryReportListByUser(HttpServletRequest request, String likeVal, @RequestParam String userCode) {

        if (StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".listByuserQuery", "param userCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }

        UserBean userBean = getUserByCode(userCode);
        if (userBean == null) {
            return new RestError("用户不存在");
        }

        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        String tenantCode = getTenantCode(request);//租户code
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        String roleCode = getBaseRoleByCurrentManager(userSession.getRoleCode());
        if (StringUtils.isNotBlank(roleCode)) {
            param.put("roleCode", roleCode);
        }
        if (StringUtils.isNotBlank(likeVal)) {
            param.put("userCode", userCode);
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(param, likeVal, projectCode,
                    userBean.getRoleCode(), "1");
            if (reBeanSupQueryResult != null && reBeanSupQueryResult.getRows() != null) {
                getReportMemberPhone(reBeanSupQueryResult);
            }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        } else {
            param.put("userCode", userCode);
            param.put("projectCode", projectCode);
            param.put("dataState", 1);
            param.put("tenantCode", getTenantCode(request));
            pmap.putParamToJson("map", param);
            SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
            if (supQueryResult != null && supQueryResult.getRows() != null) {
                getReportMemberPhone(supQueryResult);
            }
            return new HtmlJsonReBean(supQueryResult);
        }
    }

    /**
     * 分页查询报备
     *
     * @param request
     * @return
     */
    @RequestMapping("list/query.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
        }
        pmap.putParamToJson("map", param);
        return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult()));
    }

    /**
     * 首页筛选查询报备客户
     *
     * @param request
     * @param queryDate
     * @return
     */
    @RequestMapping("h/page/query.json")
    @ResponseBody
    public Object hPageScreeningQuery(HttpServletRequest request, @RequestParam(required = false)
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) String queryDate) {
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), getTenantCode(request));

        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isNotBlank(queryDate)) {
            param.put("reportDate", queryDate);
        }
        if (userSession.getRoleCode().equals("0001001")
                || userSession.getRoleCode().equals("0001003")) {
            param.put("userCode", userSession.getUserCode());
            param.put("roleCode", userSession.getRoleCode());
        }
        // The groupBy and opType flags go to the screening service as true.
        param.put("groupBy", true);
        param.put("projectCode", projectCode);
        param.put("tenantCode", getTenantCode(request));
        param.put("opType", true);
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if (supQueryResult != null && supQueryResult.getRows() != null) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
        }

        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Subordinate user codes of the session user through its team, passing queryManager false and
     * the user's own code.
     */
    private List<String> getSonUserCodesByUserCode(UserSession user) {
        Map<String, Object> param = new HashMap<String, Object>();
        List<String> inUserCodes = new ArrayList<String>();
        inUserCodes.add(user.getUserCode());
        param.put("queryManager", false);
        param.put("inUserCodes", inUserCodes);
        param.put("tenantCode", user.getTenantCode());
        List<String> userCodes = teamRepository.getSonUserCodeByTeamCode(param, List.class);
        return userCodes;
    }

    /**
     * 根据查询标识读取配置的查询参数并合并到map中
     *
     * @param reportQuery 以“,”分隔的配置code
     * @param map
     * @return
     */
    public Map<String, Object> getQueryParams(String reportQuery, Map<String, Object> map) {
        String[] reportQueryArray = reportQuery.split(",");
        if (reportQueryArray.length <= 0) {
            return map;
        }
        for (String str : reportQueryArray) {
            Map<String, Object> param = new HashMap<>();
            param.put("flagSettingScope", "estate");
            param.put("flagSettingCode", str);
            Map<String, Object> resultMap = ddFalgSettingRepository.getFalgSetting(param);
            map.putAll(getParams((String) resultMap.get("FLAG_SETTING_INFO")));
        }
        return map;
    }

    /**
     * 解析形如 key=value,key2=true 的参数串，true/false 转为布尔值
     *
     * @param param
     * @return
     */
    private Map<String, Object> getParams(String param) {
        Map<String, Object> map = new HashMap<>();
        if (null == param || "".equals(param)) {
            return map;
        }
        String[] params = param.split(",");
        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");
            if (p.length == 2 && StringUtils.isNotBlank(p[1])) {
                if ("true".equals(p[1]) || "false".equals(p[1])) {
                    map.put(p[0], Boolean.parseBoolean(p[1]));
                } else {
                    map.put(p[0], p[1]);
                }
            }
        }
        return map;
    }

    /**
     * 筛选当前用户的报备客户，v=1.2 时使用新版查询
     *
     * @param request
     * @param intentionType
     * @param protcPeriod
     * @param rptDateSort
     * @param rptDateTypeSort
     * @param followupTime
     * @param likeVal
     * @param dataState
     * @return
     */
    @RequestMapping("my/list.json")
    @ResponseBody
    public Object screeningQuery(HttpServletRequest request, @RequestParam(required = false) Integer intentionType,
                                 @RequestParam(required = false) Integer protcPeriod, @RequestParam(required = false, defaultValue = "0") Integer rptDateSort,
                                 @RequestParam(required = false) Integer rptDateTypeSort,
                                 @RequestParam(required = false) Integer followupTime, @RequestParam(required = false) String likeVal,
                                 @RequestParam(required = false, defaultValue = "1") Integer dataState) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        UserSession userSession = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        String v = (String) param.get("v");
        // The version switch is checked before any other parameter handling.
        if (StringUtils.isNotBlank(v) && v.equals("1.2")) {
            return screeningQuery(request, intentionType, rptDateSort, rptDateTypeSort, likeVal, dataState);
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isNotBlank(likeVal)) {
            Map<String, Object> parm = new HashMap<>();
            parm.put("userCode", getUserSession(request).getUserCode());
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(parm, likeVal, projectCode,
                    userSession.getRoleCode(), "1");
            if (reBeanSupQueryResult != null && reBeanSupQueryResult.getRows() != null) {
                getReportMemberPhone(reBeanSupQueryResult);
            }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        // The request parameters are copied wholesale, so filters the caller did not set are
        // removed by key, and dataState (default 1) is put.
        removeMapParm(intentionType, protcPeriod, followupTime, likeVal, dataState, param);
        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", projectCode);
        param.put("roleCode", getUserSession(request).getRoleCode());
        param.put("tenantCode", getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if (supQueryResult != null && supQueryResult.getRows() != null) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
        }

        return new HtmlJsonReBean(supQueryResult);
    }

    public Object screeningQuery(HttpServletRequest request, @RequestParam(required = false) Integer intentionType,
                                 @RequestParam(required = false, defaultValue = "0") Integer rptDateSort,
                                 Integer rptDateType, @RequestParam(required = false) String likeVal,
                                 @RequestParam(required = false, defaultValue = "1") Integer dataState) {
        Map<String, Object> param = HtmlUtil.buildPage(request);
        if (param.containsKey("report_query")) {
            // Presets are merged before projectCode and tenantCode are read, so a preset can set
            // them.
            param.putAll(getQueryParams((String) param.get("report_query"), param));
        }
        UserSession userSession = getUserSession(request);
        String projectCode = (String) param.get("projectCode");
        String tenantCode = (String) param.get("tenantCode");
        if (StringUtils.isBlank(projectCode)) {
            projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), getTenantCode(request));
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryMyReportScreeningPage");
        if (null != param) {
            param.put("order", true);
        }
        if (StringUtils.isNotBlank(likeVal)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("userCode", userSession.getUserCode());
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(paramMap, likeVal, projectCode,
                    userSession.getRoleCode(), "1");
            if (reBeanSupQueryResult != null && reBeanSupQueryResult.getRows() != null) {
                getReportMemberPhone(reBeanSupQueryResult);
            }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        if (intentionType == null) {
            param.remove("intentionType");
        }
        if (likeVal == null) {
            param.remove("likeVal");
        }
        if (dataState != null) {
            param.put("dataState", dataState);
        }

        param.put("userCode", userSession.getUserCode());

        if (StringUtils.isNotBlank(projectCode))
            param.put("projectCode", projectCode);
        if (StringUtils.isNotBlank(projectCode) && StringUtils.isNotBlank(tenantCode)) {
            ProjectBean projectBean = getProjectByCode(projectCode, tenantCode);
            if (projectBean != null) {
                param.put("tenantCode", projectBean.getTenantCode());
            }
        } else {
            param.put("tenantCode", userSession.getTenantCode());
        }
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if (supQueryResult != null && supQueryResult.getRows() != null) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
        }
        return new HtmlJsonReBean(supQueryResult);

    }

    /**
     * Builds the filter menu from flag settings coded report_query_ in scope estate. Settings with
     * a non-blank pro1 are groups and are moved out of the list; the rest are options. Each group
     * gets the options whose pro2 equals its pro1, sorted by flag setting code. rptChannel groups
     * appear only for 0001003 users. Example: group g1 with options q2 and q1 is returned with
     * [q1, q2].
     */
    @ResponseBody
    @RequestMapping({"query/condition/list.json"})
    public HtmlJsonReBean getReportQueryCondition(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("flagSettingCode", "report_query_");
        paramMap.put("flagSettingScope", "estate");
        SupQueryResult<DdFalgSettingReBean> supQueryResult = ddFalgSettingRepository.queryDdFalgSettingPage(paramMap, Boolean.valueOf(false), Boolean.valueOf(true));
        if (supQueryResult == null || ListUtil.isEmpty(supQueryResult.getRows())) {
            return JsonResult.error("获取失败");
        }
        Map<String, DdFalgSettingReBean> resultMap = new LinkedHashMap<>();
        List<DdFalgSettingReBean> ddFalgSettingList = supQueryResult.getRows();
        Iterator<DdFalgSettingReBean> iterator = ddFalgSettingList.iterator();
        List<DdFalgSettingReBean> ddFalgSubset = new ArrayList<>();
        while (iterator.hasNext()) {
            DdFalgSettingReBean ddFalgSetting = iterator.next();
            if (StringUtils.isBlank(ddFalgSetting.getFlagSettingPro1()))
                continue;
            ddFalgSubset.add(ddFalgSetting);
            // Removing through the iterator leaves only options in ddFalgSettingList for the
            // matching below.
            iterator.remove();
        }
        Iterator<DdFalgSettingReBean> ddSubsetF = ddFalgSubset.iterator();
        List<DdFalgSettingReBean> resultList = new ArrayList<>();
        while (ddSubsetF.hasNext()) {
            DdFalgSettingReBean sfd = ddSubsetF.next();
            if ("rptChannel".equals(sfd.getFlagSettingType())) {
                if (!"0001003".equals(userSession.getRoleCode())) {
                    continue;
                }
            }

            List<DdFalgSettingReBean> forSubset = new ArrayList<>();
            for (DdFalgSettingReBean dd : ddFalgSettingList) {
                // Matching is by exact string: the group's pro1 against the option's pro2.
                if (dd.getFlagSettingPro2().equals(sfd.getFlagSettingPro1())) {
                    forSubset.add(dd);
                }
            }

            Collections.sort(forSubset, new Comparator<DdFalgSettingReBean>() {
                @Override
                public int compare(DdFalgSettingReBean b1, DdFalgSettingReBean b2) {
                    return b1.getFlagSettingCode().compareTo(b2.getFlagSettingCode());
                }
            });
            sfd.setList(forSubset);
            resultList.add(sfd);
        }
        return JsonResult.success(resultList);
    }

    /**
     * 查询该用户删除的客户
     *
     * @param request
     * @param intentionType
     * @param protcPeriod
     * @param followupTime
     * @param likeVal
     * @param dataState
     * @return
     */
    @RequestMapping("my/delete/customer/list.json")
    @ResponseBody
    public Object queryDeleteCustomerList(HttpServletRequest request,
                                          @RequestParam(required = false) Integer intentionType,
                                          @RequestParam(required = false) Integer protcPeriod,
                                          @RequestParam(required = false) Integer followupTime, @RequestParam(required = false) String likeVal,
                                          @RequestParam(required = false, defaultValue = "3") Integer dataState) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        UserSession userSession = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isNotBlank(likeVal)) {
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(new HashedMap() {{
                put("userCode", ReportCon.this.getUserSession(request).getUserCode());
            }}, likeVal, projectCode, userSession.getRoleCode(), "1");
            if (reBeanSupQueryResult != null && reBeanSupQueryResult.getRows() != null) {
                getReportMemberPhone(reBeanSupQueryResult);
            }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        removeMapParm(intentionType, protcPeriod, followupTime, likeVal, dataState, param);
        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request)));
        param.put("roleCode", getUserSession(request).getRoleCode());
        param.put("tenantCode", getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if (supQueryResult != null && supQueryResult.getRows() != null) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
        }

        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * The annotations have no effect on a private helper; values are passed in directly. Removes
     * the keys of filters given as null, and puts dataState whenever it is non-null.
     */
    private void removeMapParm(@RequestParam(required = false) Integer intentionType,
                               @RequestParam(required = false) Integer protcPeriod,
                               @RequestParam(required = false) Integer followupTime,
                               @RequestParam(required = false) String likeVal,
                               @RequestParam(required = false, defaultValue = "1") Integer dataState, Map<String, Object> param) {
        if (intentionType == null) {
            param.remove("intentionType");
        }
        if (protcPeriod == null) {
            param.remove("protcPeriod");
        }
        if (followupTime == null) {
            param.remove("followupTime");
        }
        if (likeVal == null) {
            param.remove("likeVal");
        }
        if (dataState != null) {
            param.put("dataState", dataState);
        }
    }

    /**
     * Returns the first non-empty teamCode among the user's teams, or an empty string when there
     * is none.
     */
    public String getTeamCode(UserSession user) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamByUser");
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", user.getUserCode());
        pmap.putParamToJson("map", param);
        Object obj = htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
        List<Map<String, Object>> teams = (List<Map<String, Object>>) obj;
        String teamCode = "";
        for (Map<String, Object> team : teams) {
            if (team.get("teamCode") == null || "".equals(team.get("teamCode"))) {
                continue;
            }
            teamCode = (String) team.get("teamCode");
            break;
        }
        return teamCode;
    }

    /**
     * 按团队查询下级成员的报备客户
     *
     * @param request
     * @param dataState
     * @param intention
     * @param bizType
     * @return
     */
    @RequestMapping("by/team/list.json")
    @ResponseBody
    public Object queryReportByTeam(HttpServletRequest request,
                                    @RequestParam(value = "state", required = false, defaultValue = "1") Integer dataState,
                                    @RequestParam(value = "intention", required = false) String intention,
                                    @RequestParam(required = false) String bizType) {
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        List<String> userCodes = new ArrayList<>();

        Map<String, Object> obj = (Map<String, Object>) getUserSession(request).getExtensions();
        Map<String, Object> role = (Map<String, Object>) obj.get("role");
        String roleType = (String) role.get("roleType");

        if (StringUtils.isNotBlank(bizType)) {
            roleType = bizType;
        }

        List<Map<String, Object>> teams = null;
        if ("5".equals(roleType)) {
            // Teams and members for role 0001003 within the session user's team.
            teams = queryTeamAndMember("0001003", userSession.getTenantCode(), getTeamCode(userSession));

            if (teams == null || teams.size() == 0) {
                logger.error(CODE + ".queryReportByTeam.json", "team is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您的团队信息");
            }
            for (Map<String, Object> teamListMaps : teams) {
                List<Map<String, Object>> propertyConsultants = (List<Map<String, Object>>) teamListMaps.get("member");
                if (propertyConsultants != null && propertyConsultants.size() > 0) {
                    for (Map<String, Object> userMap : propertyConsultants) {
                        userCodes.add(String.valueOf(userMap.get("userCode")));
                    }
                }
            }
        }
        if("6".equals(roleType) || "1".equals(roleType)){
            String teamCode = getTeamCode(userSession);
            userCodes = queryTeamAndMember(teamCode);
            // For 1 and 6, teams of role 0001001 across the tenant supply the team names later.
            teams = queryTeamAndMember("0001001", userSession.getTenantCode(), null);
        }
        if("1".equals(roleType)){
            String teamCode = getTeamCode(userSession);
            // When the member page has members, their codes replace the team's user codes.
            Map<String, Object> teamUserMap = getTeamUsers(getTeamCode(userSession), "0001001", getTenantCode(request));
            if (teamUserMap == null || teamUserMap.size() == 0) {
                logger.error(CODE + ".queryReportByTeam.json", "team is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您的团队成员");
            }
            List<Map<String, Object>> propertyConsultants = (List<Map<String, Object>>) teamUserMap.get("members");
            if (propertyConsultants != null && propertyConsultants.size() > 0) {
                userCodes = new ArrayList<>();
                for (Map<String, Object> userMap : propertyConsultants) {
                    userCodes.add(String.valueOf(userMap.get("userCode")));
                }
            }
        }
        String roleCode = "";
        if (userCodes == null || userCodes.size() == 0) {
            logger.error(CODE + ".queryReportByTeam.json", "userCodes is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有下级成员");
        }

        // The first user's role decides the output roleType, unless bizType maps to another role.
        UserBean userBean = getUserByCode(userCodes.get(0));
        if (userBean != null) {
            roleCode = userBean.getRoleCode();
            if (StringUtils.isNotBlank(bizType)) {
                roleCode = EstateConstants.getRoleCodeByBizType(bizType);
            }
        }

        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isNotBlank(intention)) {
            param.put("intentionType", intention);
        }
        if (dataState != null) {
            param.put("dataState", dataState);
        }
        param.put("userCodes", userCodes);
        // Intention 1 filters role 0001001, any other intention filters 0001003, and no intention
        // filters 0001001.
        if (StringUtils.isNotBlank(intention)) {
            param.put("roleCode", intention.equals("1") ? "0001001" : "0001003");
        } else {
            param.put("roleCode", "0001001");
        }
        param.put("projectCode", projectCode);
        param.put("tenantCode", getTenantCode(request));
        // protcPeriod is fixed at 2 for this listing.
        param.put("protcPeriod", 2);
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        List<ReportReBean> reportReBeanList = supQueryResult != null ? supQueryResult.getRows() : null;
        if (supQueryResult != null && supQueryResult.getRows().size() > 0) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
            List<Member> members = new ArrayList<>();
            for (ReportReBean report : reportReBeanList) {
                Member member = new Member(report.getMemberName(), report.getMerberPhone(), report.getMemberCode(), report.getUserCode(), report.getReportCode(), report.getReportDate());
                members.add(member);
            }

            // Reports are matched to team members by user code. A null result (no teams or no
            // reports) becomes an empty list.
            List<TeamMember> teamMembers = getReportUserTeamName(members, teams);
            if (teamMembers == null) {
                teamMembers = new LinkedList<>();
            }

            //添加用户信息
            for (TeamMember teamMember : teamMembers) {
                for (ReportReBean report : reportReBeanList) {
                    if (teamMember.getUserCode().equals(report.getUserCode())) {
                        teamMember.setUserName(report.getReportUname());
                        teamMember.setUserCode(report.getUserCode());
                        // roleType 0 marks 0001001 owners and 2 all others; the names come from
                        // the report.
                        teamMember.setRoleType(roleCode.equals("0001001") ? 0 : 2);
                    }
                }
            }
            SupQueryResult<TeamMember> supQuery = new SupQueryResult<>();
            supQuery.setList(teamMembers);
            supQuery.setRows(teamMembers);
            supQuery.setPageTools(supQueryResult.getPageTools());
            supQuery.setTotal(supQueryResult.getTotal());
            return new HtmlJsonReBean(supQuery);
        }

        return new HtmlJsonReBean();
    }

    /**
     * Page of team members with the given role in a tenant, newest first by creation time, with
     * useMark set to mark. Returns null when nothing comes back.
     */
    public Map<String, Object> getTeamUsers(String teamCode, String roleCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamConditionPage");
        Map<String, Object> param = new HashMap<>();
        param.put("teamCode", teamCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("orderStr", " uu.GMT_CREATE desc");
        }
        param.put("useMark", "mark");
        param.put("tenantCode", tenantCode);
        param.put("roleCode", roleCode);
        pmap.putParamToJson("map", param);
        Map<String, Object> maps = (Map<String, Object>) htmlIBaseService.senReObject(pmap, HashMap.class);
        if (maps != null && maps.size() > 0) {
            return maps;
        }
        return null;
    }

    private String getRoleType() {
        Map<String, Object> obj = (Map<String, Object>) getUserSession(request).getExtensions();
        Map<String, Object> role = (Map<String, Object>) obj.get("role");
        String roleType = (String) role.get("roleType");
        return roleType;
    }

    /**
     * Pairs each team member entry with each report owned by the same user. Each pair produces a
     * TeamMember with the member's name and code, the team's name and roleType 2. Example: one
     * user with three reports in one team gives three entries. Returns null when either list is
     * empty.
     */
    public List<TeamMember> getReportUserTeamName(List<Member> members, List<Map<String, Object>> teams) {
        List<TeamMember> teamMembers = new LinkedList<>();
        if (ListUtil.isEmpty(members) || ListUtil.isEmpty(teams)) return null;
        for (Map<String, Object> teamListMaps : teams) {
            List<Map<String, Object>> propertyConsultants = (List<Map<String, Object>>) teamListMaps.get("member");
            if (propertyConsultants != null && propertyConsultants.size() > 0) {
                for (Map<String, Object> userMap : propertyConsultants) {
                    //用户user_code 对比报备userCode 如果符合 则用 团队名赋值
                    for (Member member : members) {
                        // userCode values from the team maps are compared through String.valueOf.
                        if (member.getUserCode().equals(String.valueOf(userMap.get("userCode")))) {
                            TeamMember teamMember = new TeamMember(String.valueOf(userMap.get("userName")), String.valueOf(userMap.get("userCode")), String.valueOf(userMap.get("teamName")), member);
                            teamMember.setRoleType(2);
                            teamMembers.add(teamMember);
                        }
                    }
                }
            }
        }
        return teamMembers;
    }

    /**
     * Teams with members for a role in a tenant. For 0001003 with a team code, the query is
     * narrowed by relationBillno and by a companyCode taken from getCompany. Returns null when
     * nothing comes back.
     */
    public List<Map<String, Object>> queryTeamAndMember(String roleCode, String tenantCode, String teamCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamAndMember");
        Map<String, Object> param = new HashMap<>();
        param.put("roleCode", roleCode);
        param.put("tenantCode", tenantCode);
        if (roleCode.equals("0001003") && StringUtils.isNotBlank(teamCode)) {
            if (teamCode != null && !"".equals(teamCode)) {
                param.put("relationBillno", teamCode);
            }
            param.put("companyCode", getCompany(new ArrayList<Map<String, Object>>() {
                {
                    add(new HashedMap() {{
                        put("teamCode", teamCode);
                    }});
                }
            }));
        }
        pmap.putParamToJson("map", param);
        List<Map<String, Object>> listMaps = (List<Map<String, Object>>) htmlIBaseService.senReObject(pmap, List.class);
        if (listMaps != null && listMaps.size() > 0) {
            return listMaps;
        }
        return null;
    }

    /**
     * Returns the companyCode of the first team whose teamCode is non-empty, or an empty string.
     */
    public String getCompany(List<Map<String, Object>> teams) {
        String companyCode = "";
        for (Map<String, Object> team : teams) {
            if (team.get("teamCode") == null || "".equals(team.get("teamCode"))) {
                continue;
            }
            companyCode = (String) team.get("companyCode");
            break;
        }
        return companyCode;

    }

    /**
     * User codes of a team, or null when there are none.
     */
    public List<String> queryTeamAndMember(String teamCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserCodeByTeamCode");
        Map<String, Object> param = new HashMap<>();
        param.put("teamCode", teamCode);
        pmap.putParamToJson("map", param);
        List<String> listStrList = (List<String>) htmlIBaseService.senReObject(pmap, List.class);
        if (listStrList != null && listStrList.size() > 0) {
            return listStrList;
        }
        return null;
    }

    /**
     * 是否有重点客户
     *
     * @param reportR
     */
    public int isFocusCollReport(ReportReBean reportR) {
        BsCollBean coll = (BsCollBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("bs.coll.getCollByCode") {{
            putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("memberCode", reportR.getMemberCode());
                    put("opBillno", reportR.getUserCode());
                }
            });
        }}, BsCollBean.class);
        return coll != null ? 1 : 0;
    }

    /**
     * 是否有重点客户
     *
     * @param reBeanList
     */
    public void forIsFocusCollReport(List<ReportReBean> reBeanList) {
        if (reBeanList == null || reBeanList.size() == 0) return;
        List<Map<String, Object>> listMap = new ArrayList<>();
        for (ReportReBean reportR : reBeanList) {
            listMap.add(new HashedMap() {
                {
                    put("memberCode", reportR.getMemberCode());
                    put("opBillno", reportR.getUserCode());
                }
            });
        }
        List<BsCollBean> collLists = (List<BsCollBean>) htmlIBaseService.senReList(new PostParamMap<String, Object>("bs.coll.queryCollListByCodes") {{
            putParamToJson("map", new HashMap<String, Object>() {
                {
                    put("listMap", listMap);
                }
            });
        }}, BsCollBean.class);
        if (collLists != null && collLists.size() > 0) {
            for (ReportReBean report : reBeanList) {
                for (BsCollBean coll : collLists) {
                    // A pair matches on both member code and owner code.
                    if (report.getMemberCode().equals(coll.getMemberCode()) && report.getUserCode().equals(coll.getOpBillno())) {
                        report.setIsFocus(coll != null ? 1 : 0);
                    }
                }
            }
        }
        return;
    }

    /**
     * 获取当前用户接访的客户记录
     *
     * @param request
     * @param electricPin
     * @param queryDate
     */
    @RequestMapping("my/history.json")
    @ResponseBody
    public HtmlJsonReBean tokerHistory(HttpServletRequest request, @RequestParam(required = false) Boolean electricPin, @RequestParam(required = false)
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) String queryDate) {
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request)));
        if (electricPin != null) {
            param.put("electricPin", electricPin);
        }
        if (StringUtils.isNotBlank(queryDate)) {
            param.put("reportDate", queryDate);
        }
        param.put("tenantCode", getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
            getReportMemberPhone(supQueryResult);

            for (ReportReBean report : supQueryResult.getRows()) {
                SignReBean sign = getSign(report.getUserCode(), report.getMerberPhone());
                if (sign == null) continue;
                report.setTaskAddr(sign.getSignAddr());
            }
        }
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * 查找签到地址
     * userCode userPhone signType 3
     *
     * @param userCode
     * @return
     */
    private SignReBean getSign(String userCode, String userPhone) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.querySignPage");
        Map<String, Object> param = new HashedMap();
        param.put("userCode", userCode);
        param.put("userPhone", userPhone);
        param.put("signType", 3);
        param.put("tenantCode", getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<SignReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, SignReBean.class);
        if (supQueryResult != null && supQueryResult.getRows().size() > 0) {
            for (Iterator i = supQueryResult.getList().iterator(); i.hasNext(); ) {
                SignReBean reportR = (SignReBean) i.next();
                return reportR;
            }
        }
        return null;
    }

    private Map<String, String> getTaskAddrByCodes(final List<String> taskCodes) {
        Map<String, String> taskAddrMaps = (Map<String, String>) htmlIBaseService.senReObject(new PostParamMap<String, Object>("tk.task.getTasksAddrByCodes") {{
            putParamToJson("list", taskCodes);
        }}, Object.class);
        return taskAddrMaps;
    }

    /**
     * 查询当前用户的跟进客户
     *
     * @param request
     * @return
     */
    @RequestMapping("followup/list.json")
    @ResponseBody
    public HtmlJsonReBean followUpReport(HttpServletRequest request) {
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request)));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * 根据memberCode获取客户手机号并写入报备信息
     *
     * @param supQueryResult
     */
    public void getReportMemberPhone(SupQueryResult<ReportReBean> supQueryResult) {
        getReportMemberPhone(supQueryResult.getRows(), getTenantCode(request));
    }

    /**
     * Fills merberPhone using the given tenant.
     */
    public void getReportMemberPhone(SupQueryResult<ReportReBean> supQueryResult, String tenantCode) {
        getReportMemberPhone(supQueryResult.getRows(), tenantCode);
    }

    /**
     * Fetches the members of all listed reports in one call, then copies each member's phone onto
     * every report with that member code. Reports without a match keep their phone. An empty or
     * null list returns at once.
     */
    public void getReportMemberPhone(List<ReportReBean> reBeanList, String tenantCode) {
        if (reBeanList == null || reBeanList.size() == 0) return;
        MmMerberCon mmMerberCon = new MmMerberCon(htmlIBaseService);
        List<String> merberCodes = new ArrayList<>();
        for (ReportReBean reportR : reBeanList) {
            merberCodes.add(reportR.getMemberCode());
        }
        List<MmMerberBean> merberList = (List<MmMerberBean>) mmMerberCon.forGetMemberListByCodes(merberCodes, tenantCode);
        if (merberList != null && merberList.size() > 0) {
            for (ReportReBean reportR : reBeanList) {
                for (MmMerberBean merber : merberList) {
                    if (merber == null) continue;
                    if (merber.getMerberCode().equals(reportR.getMemberCode())) {
                        reportR.setMerberPhone(merber.getMerberPhone());
                    }
                }
            }
        }
        return;
    }

    /**
     * Always returns a RestError; nothing is read or written.
     */
    @RequestMapping("re/submit.json")
    @ResponseBody
    public HtmlJsonReBean reSubmitReport(HttpServletRequest request, String reportCode) {
        return new RestError("重新报备功能已被移除");
    }

    /**
     * Sends the whole bean as the report update and returns the service response.
     */
    public HtmlJsonReBean updateReport(final ReportReBean reportReBean) {
        logger.info(CODE + ".updateReport:", reportReBean.getReportCode());
        return htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("est.estate.updateReport") {{
            putParamToJson("estReportDomain", reportReBean);
        }});
    }

    /**
     * 查询无效客户
     *
     * @param request
     * @param projectCode
     * @return
     */
    @RequestMapping("invalid/list.json")
    @ResponseBody
    public HtmlJsonReBean invalidReport(HttpServletRequest request, @RequestParam(required = false) String projectCode) {
        if (StringUtils.isBlank(projectCode)) return new HtmlJsonReBean("error", "projectCode not is null");
        projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("roleCode", "0001003");
        param.put("dataState", "0");
        param.put("projectCode", projectCode);
        param.put("tenantCode", getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * 查询新分配的客户信息
     *
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping("newly/assigned/list.json")
    @ResponseBody
    public HtmlJsonReBean newlyAssignedList(HttpServletRequest request) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.newlyAssignedList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", projectCode);
        param.put("dataState", 1);
        param.put("roleCode", "0001003");
        param.put("tenantCode", getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * 查询当前项目的公共客户，未指定公共池code时按当前用户查询
     *
     * @param request
     * @return
     */
    @RequestMapping("public/customers/list.json")
    @ResponseBody
    public HtmlJsonReBean publicCustomersPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,
                userSession.getUserCode(), getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.publicCustomersPage");
        Map<String, Object> param = HtmlUtil.buildPageMap(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        param.put("dataState", 2);
        param.put("projectCode", projectCode);
        param.put("tenantCode", userSession.getTenantCode());
        if (!param.containsKey("publicPoolCode") || !StringUtils.isNotBlank(String.valueOf(param.get("publicPoolCode")))) {
            param.put("userCode", userSession.getUserCode());
        }
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Project info for the user in a team; checkUserReportCount reads index 0 as the project code.
     */
    private String[] getProjectInfo(UserSession userSession, String teamCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", userSession.getUserCode());
        param.put("tenantCode", userSession.getTenantCode());
        param.put("dataState", "0");//过滤掉无效数据
        param.put("teamCode", teamCode);
        String[] projectInfo = ptProjectRepository.getProjectInfoByUserCode(param);
        return projectInfo;
    }

    /**
     * 查询该用户的上报数量
     *
     * @param request
     * @param userCode
     * @return
     */
    @RequestMapping("get/count.json")
    @ResponseBody
    public HtmlJsonReBean checkUserReportCount(HttpServletRequest request, @RequestParam String userCode) {
        UserSession user = getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", user.getUserCode());
        String[] teamInfo = teamRepository.getTeamInfo(param);
        String[] projectInfo = getProjectInfo(user, teamInfo[0]);
        List<String> userCodes = new ArrayList<>();
        userCodes.add(userCode);
        Map<String, Object> reportCountObj = new HashMap<>();
        List<Map<String, Object>> resultMap = reportRepository.getReportTotalByCode(userCodes, getTenantCode(request), 1, projectInfo[0], null, "");
        for (Map<String, Object> map : resultMap) {
            if (map.size() > 0) {
                Set set = map.keySet();
                for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                    String key = (String) iter.next();
                    reportCountObj.put("userCode", key);
                }
                reportCountObj.put("reportCount", map.get(reportCountObj.get("userCode")));
                // The count value must be a String holding an integer, or the cast or the parse
                // throws.
                if (Integer.parseInt((String) map.get(reportCountObj.get("userCode"))) > 0) {
                    reportCountObj.put("existFlag", true);
                } else {
                    reportCountObj.put("existFlag", false);
                }
            }
        }
        return new HtmlJsonReBean(reportCountObj);
    }


    /**
     * Cognitive channel dictionary entries of EstReport, wrapped as a JsonResult.
     */
    @RequestMapping({"cognitive/channel/list.json"})
    @ResponseBody
    public Object queryCognitiveChannelByDdList() {
        return new JsonResult(ddCacheRepository.queryDdList("EstReport", "cognitiveChannel", null, "up"));
    }


}
