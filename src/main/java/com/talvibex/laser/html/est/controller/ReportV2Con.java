/*
 * Handles customer reports (报备) for a real-estate sales app: registering a customer against a
 * project, reclaiming public-pool customers, assigning, unbinding, recovering, invalidating and
 * recycling reports, and paging report lists. Almost every step builds a PostParamMap naming a
 * remote operation and sends it through the inherited htmlIBaseService, so the controller keeps no
 * report data of its own. The injected request supplies the session user and tenant code that many
 * private helpers read without taking them as parameters. A new report goes from addReport through
 * checkReserveUnitMemberPhone, then to processAddReport (member, report, intention, state log,
 * optional sign-in) or to reportPublicCustomer (taking over a pool report). dataState drives most
 * rules: 1 is owned by a user, 2 is in the public pool, 3 is unbound, 0 is invalid, and -1 is
 * dropped from member lookups.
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
import com.talvibex.laser.html.est.bean.SfDdReBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.est.bean.vo.TeamMember;
import com.talvibex.laser.html.est.config.handler.RestError;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;
import com.talvibex.laser.html.est.merber.bean.VisitingBean;
import com.talvibex.laser.html.est.merber.controller.MmMerberCon;
import com.talvibex.laser.html.est.merber.controller.VisitingCon;
import com.talvibex.laser.html.est.project.bean.ProjectBean;
import com.talvibex.laser.html.facade.est.bean.SignReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.DdCacheRepository;
import com.talvibex.laser.html.facade.est.repository.PublicPoolRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Extends SpringmvcController, which provides the logger, htmlIBaseService, getUserSession,
 * getTenantCode and getFtlTempPath used throughout; none of these are declared in this class.
 */
@Controller
@RequestMapping(name = "/web/est/report/")
public class ReportV2Con extends SpringmvcController {

    /**
     * Prefix for most log keys, so CODE + ".addSave" logs under "est.report.con.addSave".
     */
    private static String CODE = "est.report.con";

    /**
     * Spring injects a proxy for the current request here, which is how helpers such as saveState,
     * getReserveUnitMemberByPhone and queryReportListByLikePage get the session user and tenant
     * without a request parameter.
     */
    @Autowired
    private HttpServletRequest request;
    /**
     * Sends in-app notices: message type "7" tells a report owner that someone else tried to
     * report their customer, and type "4" tells a user that a customer was assigned to them.
     */
    @Autowired
    private PushNotifyMessage pushNotifyMessage;
    /**
     * Used for the bulk state change of all of a user's reports when recycling and for per-user
     * report counts.
     */
    @Autowired
    private ReportRepository reportRepository;
    @Resource
    private TeamRepository teamRepository;
    @Resource
    private PtProjectRepository ptProjectRepository;
    /**
     * Keeps public-pool entries in step with dataState: an entry is removed when a pool report is
     * claimed or assigned, and one is added when a report is recycled into state 2.
     */
    @Autowired
    private PublicPoolRepository publicPoolRepository;
    @Autowired
    private DdCacheRepository ddCacheRepository;

    @Override
    protected String getContext() {
        return "report";
    }

    ReportV2Con() {
    }

    public ReportV2Con(HtmlIBaseService htmlIBaseService) {
        this.htmlIBaseService = htmlIBaseService;
    }

    /**
     * Returns the template path for the add page, built from the base controller's path for this
     * request plus "add".
     */
    @RequestMapping("add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }
    /**
     * 添加客户接口方法
     * @param request
     * @param reportBean
     * @param result
     * @return
     */
    @RequestMapping("add.json")
    @ResponseBody
    public HtmlJsonReBean addReport(HttpServletRequest request, @RequestBody @Validated ReportReBean reportBean, BindingResult result) {
        // Rejects a missing body or failed bean validation, using the first field error as the
        // message; otherwise the outcome depends on what the phone check below returns.
        if (null == reportBean || (result != null && result.hasErrors())){
            logger.error(CODE + ".addSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getFieldError().toString());
        }
        logger.info(CODE + ".addSave", reportBean);
        //同一项目下只要客户和所属随访人员有一个一样就不让报备
        HtmlJsonReBean htmlJsonReBean = checkReserveUnitMemberPhone(reportBean);
        if(htmlJsonReBean  == null){
            logger.info(CODE + ".addSave->processAddReport=reportCode:",reportBean.getReportCode());
            htmlJsonReBean = processAddReport(request, reportBean);
        }else if(htmlJsonReBean.getDataObj()!=null){
            ReportReBean reportReBean = (ReportReBean) htmlJsonReBean.getDataObj();
            reportBean.setMemberCode(reportReBean.getMemberCode());
            logger.info(CODE + ".addSave->reportPublicCustomer=reportCode:",reportReBean.getReportCode());
            htmlJsonReBean = reportPublicCustomer(request, reportBean);
        }
        return htmlJsonReBean;
    }

    /**
     * 报备公池客户方法
     * @param request
     * @param reportBean
     * @return
     */
    private HtmlJsonReBean reportPublicCustomer(HttpServletRequest request, ReportReBean reportBean) {
        // Loads every report of this member in this project and tenant, with no role or state
        // filter, and tries to hand one of them to the session user; when no rule fits, it answers
        // with an error naming the earliest reporter.
        UserSession userSession = getUserSession(request);
        List<ReportReBean> reportReBeanList = queryReportReBeenList(reportBean.getMemberCode(),
                reportBean.getProjectCode(), null, null,getTenantCode(request));
        if(reportReBeanList == null) {
            logger.info(CODE + ".reportPublicCustomer-queryReportReBeenList result reportReBeanList is null");
        }
        String successMgs = "报备成功";
        // The loop stops at the first report that is not in the pool, so a member with any owned
        // report listed before the pool reports ends in the error at the bottom.
        for (ReportReBean report : reportReBeanList) {
            //公池客户判断
             if (!report.getDataState().equals(2)) {
                break;
            }
            // Case one: the member has a single report and it has no role or no user, so the
            // session user claims it. The size check keeps this case from firing when a second
            // report exists for another role.
            if ((StringUtils.isBlank(report.getRoleCode()) || StringUtils.isBlank(report.getUserCode()))
                    && reportReBeanList.size() == 1) {
                logger.info(CODE + ".reportPublicCustomer->setReportPublicCustomerVal (roleCode and userCode is null) size=1 reportCode:",
                        reportBean.getReportCode());
                setReportPublicCustomerVal(request, reportBean, userSession, report);
                return new HtmlJsonReBean("success", successMgs);
            } else if ((report.getRoleCode().equals("0001001") ||
                    report.getRoleCode().equals("0001003")) && reportReBeanList.size() == 1) {
                logger.info(CODE + ".reportPublicCustomer->setReportPublicCustomerVal (roleCode and userCode is not null) size=1 reportCode:",
                        reportBean.getReportCode());
                setReportPublicCustomerVal(request, reportBean, userSession, report);
                return new HtmlJsonReBean("success", successMgs);
            } else if (reportReBeanList.size() == 2) {
                for (ReportReBean rep : reportReBeanList) {
                    if(!report.getRoleCode().equals(rep.getRoleCode()) && rep.getDataState().equals(2)) {
                        ReportReBean reportReBean = null;
                        if(report.getRoleCode().equals(userSession.getRoleCode())) {
                            reportReBean = report;
                        }else {
                            reportReBean = rep;
                        }
                        logger.info(CODE + ".reportPublicCustomer->setReportPublicCustomerVal (dataState=2) size=2 reportCode:",
                                reportReBean.getReportCode());
                        setReportPublicCustomerVal(request, reportBean, userSession, reportReBean);
                        return new HtmlJsonReBean("success", successMgs);
                    }else if(!report.getRoleCode().equals(rep.getRoleCode()) && report.getRoleCode().equals("0001003")
                            && userSession.getRoleCode().equals(report.getRoleCode()) && rep.getDataState().equals(1)) {
                        logger.info(CODE + ".reportPublicCustomer->setReportPublicCustomerVal (dataState=1 and dataState2=2) size=2 reportCode:",
                                reportBean.getReportCode());
                        setReportPublicCustomerVal(request, reportBean, userSession, report);
                        return new HtmlJsonReBean("success", successMgs);
                    }
                }
            }
        }
        // Reached when no case applied or the first report was not pooled; the earliest report by
        // reportDate gives the name shown, or an empty name if no report was found.
        ReportReBean firstReport = getReportMemberFirst(reportBean.getMemberCode(),reportBean.getProjectCode(),null,null,getTenantCode(request));
        String firstReportUserName = "";
        if(firstReport != null) {
            firstReportUserName = firstReport.getReportUname();
        }
        return new RestError("客户已被" + firstReportUserName + "报备");
    }

    /**
     * Moves a pool report to the session user: takes the caller's customer name, replaces reporter
     * fields with the session user's, restarts report and expiry dates, sets state 1, saves,
     * writes a "报备" state log and finally removes the report from the public pool.
     */
    private void setReportPublicCustomerVal(HttpServletRequest request, ReportReBean reportBean, UserSession userSession, ReportReBean report) {
        logger.info(CODE + ".setReportPublicCustomerVal reportCode:", reportBean.getReportCode());
        report.setMemberName(reportBean.getMemberName());
        //设置用户信息
        setUserInfo(request, report, userSession.getUserCode());
        report.setReportDate(DateUtils.parseDateTime(new Date()));
        // Today's date is the base that setReportEdate then pushes forward by the role's
        // configured number of days.
        report.setReportEdate(DateUtils.parseDate(new Date()));
        setReportEdate(report);
        report.setGmtModified(DateUtils.parseDateTime(new Date()));
        report.setDataState(1);
        updateReport(report);
        //报备添加记录
        saveState(report.getReportCode(),report.getProjectCode(),"报备",getTenantCode(request));
        //移除公池
        publicPoolRepository.removedPublicPoolCustomer(report.getReportCode(),report.getProjectCode(),report.getTenantCode());
    }

    /**
     * Same takeover as setReportPublicCustomerVal but for an unbound report (dataState 3); there
     * is no pool entry, so nothing is removed from the pool.
     */
    private void setReportUnpackCustomerVal(HttpServletRequest request, ReportReBean reportBean, UserSession userSession, ReportReBean report) {
        logger.info(CODE + ".setReportUnpackCustomerVal reportCode:", reportBean.getReportCode());
        report.setMemberName(reportBean.getMemberName());
        //设置用户信息
        setUserInfo(request, report, userSession.getUserCode());
        report.setReportDate(DateUtils.parseDateTime(new Date()));
        report.setReportEdate(DateUtils.parseDate(new Date()));
        setReportEdate(report);
        report.setGmtModified(DateUtils.parseDateTime(new Date()));
        report.setDataState(1);
        updateReport(report);
        saveState(report.getReportCode(),report.getProjectCode(),"报备",getTenantCode(request));
    }

    /**
     * Creates a brand-new report. Each check returns its error at once, so later steps such as
     * member creation or the save only happen once the earlier ones have passed.
     */
    private HtmlJsonReBean processAddReport(HttpServletRequest request, ReportReBean reportBean){
        // The project must exist within the request's tenant; a null result means the check
        // passed.
        HtmlJsonReBean checkReJson = checkExistsProject(reportBean.getProjectCode(), getTenantCode(request));
        if (checkReJson != null)return checkReJson;
        //检查随访人员
        String checkMemberMsg = checkReserveUnitMemberBean(reportBean);
        // A non-blank message lists every missing field of the accompanying members; a blank one
        // means all passed.
        if (StringUtils.isNotBlank(checkMemberMsg)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, checkMemberMsg);
        //设置随访人员默认参数
        setReserveUnitMemberDefault(reportBean);
        //设置报备客户的enCode
        HtmlJsonReBean x = setReportMember(request, reportBean);
        // A non-null result means the member was already reported in this project or could not be
        // created; otherwise memberCode is now set on the bean.
        if (x != null)return x;
        //设置用户信息
        String userCode = getUserSession(request).getUserCode();
        // setUserInfo returns true when the session user is not found with dataState 0; its result
        // is inverted, so true here means failure.
        if (setUserInfo(request, reportBean, userCode)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账号数据异常");
        reportBean.setTenantCode(getTenantCode(request));
        reportBean.setReportEdate(DateUtils.parseDate(new Date()));
        reportBean.setReportDate(DateUtils.parseDateTime(new Date()));
        //设置有效日期
        setReportEdate(reportBean);
        reportBean.setDataState(1);
        // The save payload is built here but sent at the sendMesReBean call below, after the task
        // counter and intention record are written.
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveReport");
        pmap.putParamToJson("estReportDomain", reportBean);
        //更新任务拓客数
        if(!StringUtils.isBlank(reportBean.getTaskCode())) {
            updateTaskCount(reportBean.getTaskCode(), userCode);
        }
        // The intention level comes from the session role: "2" for role 0001003, "1" for any other
        // role.
        initIntention(reportBean.getUserCode(),getUserSession(request).getRoleCode(),reportBean.getProjectCode(),
                reportBean.getMemberCode(),getTenantCode(request));

        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        // The save response is not used for the report code; the code is looked up again by the
        // customer's phone, the session role and the project, and a failed lookup passes a null
        // code to the state log.
        saveState(getReportCodeByMemberPhone(reportBean.getMerberPhone(),getUserSession(request).getRoleCode(),reportBean.getProjectCode(),getTenantCode(request)),
                reportBean.getProjectCode(),"报备",getTenantCode(request));
        // A sign-in record is only written when the request carries one; a sign validation error
        // replaces the save result even though the report has already been saved.
        HtmlJsonReBean sifnHtmlJsonReBean = signReportAddress(reportBean.getSign(), userCode, reportBean.getMemberName(),
                reportBean.getMerberPhone(),getUserSession(request).getRoleCode());

        if (sifnHtmlJsonReBean != null) return sifnHtmlJsonReBean;
        return htmlJsonReBean;
    }

    /**
     * Finds the dictionary entry for EstReserveUnitMember.membership "oneself" and uses its ddCode
     * to spot accompanying members marked as the customer themself; their phones go to
     * mbextendPhone, mbextendPhone1 and mbextendPhone2 in list order, and any fourth or later
     * phone is dropped.
     */
    void setReserveUnitMemberDefault(ReportReBean reportReBean) {
        List<SfDdReBean> sfDdReBeanList = DdCacheCon.queryDdList("EstReserveUnitMember", "membership", "oneself", "up", htmlIBaseService);
        SfDdReBean sfDdReBean = null;
        if (sfDdReBeanList != null && sfDdReBeanList.size() > 0)
            sfDdReBean = sfDdReBeanList.get(0);

        List<String> oneselfPhones = new ArrayList<>();
        // With no accompanying members there is nothing to stamp or copy, so the extension phones
        // keep whatever the request sent.
        if (reportReBean.getReserveUnitMembers() == null) return;
        for (ReserveUnitMemberBean resMember : reportReBean.getReserveUnitMembers()) {
            // membership is compared as text, so an Integer 1 matches a ddCode of "1". Example:
            // memberships [oneself, spouse, oneself] put the first and third phones into
            // mbextendPhone and mbextendPhone1.
            if (sfDdReBean != null && String.valueOf(resMember.getMembership()).equals(sfDdReBean.getDdCode())) {
                oneselfPhones.add(resMember.getMemberPhone());
            }
            resMember.setProjectCode(reportReBean.getProjectCode());
            // Every accompanying member gets the report's project and the request tenant before
            // the report is saved with them.
            resMember.setTenantCode(getTenantCode(request));
        }
        if (oneselfPhones.size() > 0) {
            for (int i = 0; i < oneselfPhones.size(); i++) {
                // getMberextend must be non-null here whenever at least one member matched the
                // oneself code.
                if (i == 0) reportReBean.getMberextend().setMbextendPhone(oneselfPhones.get(i));
                if (i == 1) reportReBean.getMberextend().setMbextendPhone1(oneselfPhones.get(i));
                if (i == 2) reportReBean.getMberextend().setMbextendPhone2(oneselfPhones.get(i));
            }
        }
    }

    /**
     * Duplicate check across every phone in the request. For each phone it resolves a member code
     * and project, looks up that member's current report and decides by dataState; the first phone
     * that hits a report decides the result.
     */
    private HtmlJsonReBean checkReserveUnitMemberPhone(ReportReBean reportReBean) {
        UserSession userSession = getUserSession(request);
        List<String> phones = new ArrayList<>();
        if (reportReBean.getReserveUnitMembers() != null) {
            for (ReserveUnitMemberBean resMember : reportReBean.getReserveUnitMembers()) {
                phones.add(resMember.getMemberPhone());
            }
        }else{
            logger.info(CODE + ".checkReserveUnitMemberPhone","reserveUnitMembers is null");
        }
        // The main customer phone is added last, so a hit on an accompanying member's phone is
        // reported before one on the main phone.
        phones.add(reportReBean.getMerberPhone());
        for (String phone : phones) {
            String userName = null;
            String memberCode = null;
            String projectCode = null;

            SupQueryResult<ReserveUnitMemberBean> supQueryResult = getReserveUnitMemberByPhone(phone);
            // A reserve-unit record wins over a member record and brings its own project, which
            // may differ from the project being reported.
            if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
                ReserveUnitMemberBean reserveUnitMember = supQueryResult.getRows().get(0);
                memberCode = reserveUnitMember.getOpBillno();
                projectCode = reserveUnitMember.getProjectCode();
            } else {
                // Falls back to a member found by any of its phones, checked against the project
                // of the incoming report.
                MmMerberBean merberBean = getMerberByAllPhone(phone,getTenantCode(request));
                if (merberBean != null) {
                    memberCode = merberBean.getMerberCode();
                    projectCode = reportReBean.getProjectCode();
                }
            }

            if (StringUtils.isNotBlank(memberCode) && StringUtils.isNotBlank(projectCode)) {
                // getReportByMemberCode returns the first report left after forReportByMemberCode
                // drops state -1 rows and keeps the higher role per project.
                ReportReBean report = getReportByMemberCode(memberCode, projectCode,
                        null, null,getTenantCode(request));
                if (report != null) {
                    logger.info(CODE + ".checkReserveUnitMemberPhone","report=" + report);
                    ReportReBean firstReport = getReportMemberFirst(memberCode, projectCode, null, null,getTenantCode(request));
                    String firstReportUserName = "";
                    // The name shown is the earliest reporter's while that earliest report is
                    // still owned (state 1); otherwise it is the current report's reporter.
                    if (firstReport != null) {
                        if (firstReport.getDataState().equals(1)) {
                            firstReportUserName = firstReport.getReportUname();
                        } else {
                            firstReportUserName = report.getReportUname();
                        }
                    }
                    // An invalid report (state 0) blocks the new report outright.
                    if (report.getDataState().equals(0)) {
                        return new RestError("该客户已经被" + firstReportUserName + "报备");
                    }
                    //公池客户
                    if (report.getDataState().equals(2)) {
                        logger.info(CODE + ".checkReserveUnitMemberPhone",report.getReportCode() + ":,dataState=2");
                        return new HtmlJsonReBean(report);
                    }

                    // An unbound report (state 3) of the session user's own role is taken over on
                    // the spot and a success result returned, so addReport skips processAddReport.
                    if (report.getDataState().equals(3) && StringUtils.isNotBlank(report.getRoleCode()) && report.getRoleCode().equals(userSession.getRoleCode())) {
                        logger.info(CODE + ".checkReserveUnitMemberPhone",report.getReportCode() + ":,dataState=3");
                        setReportUnpackCustomerVal(request, reportReBean, userSession, report);
                        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
                        htmlJsonReBean.setMsg("报备成功");
                        return htmlJsonReBean;
                    } else if (StringUtils.isNotBlank(report.getUserCode()) && report.getUserCode().equals(userSession.getUserCode())){
                        return new RestError("你已报备此客户,无需再报备");
                    }
                    // Any other owner is sent a type "7" notice with the phone, the session user's
                    // role label ("拓客专员" for 0001001, otherwise "置业顾问"), name and time, and the
                    // caller gets an error naming the owner.
                    pushNotifyMessage.pushMessageText(userSession, report.getUserCode(), report.getReportCode(),
                            report.getTenantCode(), new HashMap<String, String>() {
                                {
                                    put("phoneNo", phone);
                                    put("roleName", userSession.getRoleCode().equals("0001001") ? "拓客专员" : "置业顾问");
                                    put("userName", userSession.getUserRelname());
                                    put("dateTime", DateUtils.parseDateTime(new Date()));
                                }
                            }, "7", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                    return new HtmlJsonReBean("error", "该客户归属于" + firstReportUserName + "系统已提醒他关注");
                }
            }
        }
        // Null tells the callers that no phone matched an existing report, so a new report may be
        // created.
        return null;
    }

    /**
     * Page query for reserve-unit members of type 1 with this phone in the request tenant; rows
     * carry opBillno, which this class reads as the member code.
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
     * Same query as getReserveUnitMemberByPhone, returning only the first row's opBillno, or null
     * when nothing matched.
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
     * Builds one message from every accompanying member's missing fields; an empty string means
     * valid, including when the list is null. Example: first member without a name and second
     * without a phone gives "客户姓名为空;手机号为空;".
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
     * Stores the reporter's sign-in location as a sign record of type 3. userName and userPhone
     * hold the customer's name and phone, which is the pair tokerHistory later uses with the
     * reporter's userCode to find the address.
     */
    private HtmlJsonReBean signReportAddress(SignReBean signReBean, String userCode, String memberName,
                                             String memberPhone, String userRole) {
        // A missing sign is not an error; null tells processAddReport to keep the save result.
        if (signReBean == null) return null;
        String checkError = checkSignReBean(signReBean);
        if (!StringUtils.isBlank(checkError)) return new HtmlJsonReBean("error", checkError);
        signReBean.setTenantCode(getTenantCode(request));
        signReBean.setUserCode(userCode);
        signReBean.setUserName(memberName);
        signReBean.setUserPhone(memberPhone);
        signReBean.setRoleCode(userRole);
        signReBean.setSignType(3);
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.saveSign");
        pmap.putParamToJson("umSignDomain", signReBean);
        // The save response is ignored, so a failed sign save still returns null.
        htmlIBaseService.sendMesReBean(pmap);
        return null;
    }

    /**
     * Only the coordinates are required: blank longitude or blank latitude yields the same "经度为空!"
     * message, and an empty string means the sign is usable.
     */
    private String checkSignReBean(SignReBean signReBean) {
        if (signReBean == null) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(signReBean.getSignLong()) || StringUtils.isBlank(signReBean.getSignLat()))
            msg += "经度为空!";
        return msg;
    }

    /**
     * Resolves a report code from a phone using the getMerberByUserPhone operation, then the first
     * filtered report of that member in the project and role; null when either step finds nothing.
     */
    public String getReportCodeByMemberPhone(String memberPhone,String roleCode,String projectCode,String tenantCode){
        MmMerberBean merberBean = getMerberByUserPhone(memberPhone,tenantCode);
        if(merberBean == null) return null;
        ReportReBean reportReBean = getReportByMemberCode(merberBean.getMerberCode(),projectCode,roleCode,null,tenantCode);
        if(reportReBean == null) return null;
        return reportReBean.getReportCode();
    }

    /**
     * Writes a report state-log entry attributed to the session user through StateCon.
     */
    private void saveState(String reportCode,String projectCode,String content,String tenantCode){
        UserSession user = getUserSession(request);
        StateCon.sysSaveState(reportCode,projectCode,content,user.getUserCode(),user.getUserRelname(),tenantCode,htmlIBaseService);
    }

    /**
     * Same as the four-argument saveState but also records the given dataState in the log entry.
     */
    private void saveState(String reportCode,String projectCode,String content,String tenantCode,Integer dataState){
        UserSession user = getUserSession(request);
        StateCon.sysSaveState(reportCode,projectCode,content,user.getUserCode(),user.getUserRelname(),tenantCode,dataState,htmlIBaseService);
    }

    /**
     * Tells the task service that this user gained one more outreach customer under the task; the
     * response is not checked.
     */
    public void updateTaskCount(String taskCode, String userCode) {
        htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("tk.task.updateTokerNum") {
            {
                putParamToJson("map", new HashedMap() {
                    {
                        put("taskCode", taskCode);
                        put("userCode", userCode);
                    }
                });
            }
        });
    }

    /**
     * Creates the intention record of a new report with content "2" when the role is 0001003 and
     * "1" otherwise; userRole must not be null because equals is called on it.
     */
    public void initIntention(String userCode,String userRole,String projectCode,String memberCode,String tenantCode){
        IntentionBean intentionBean = new IntentionBean();
        intentionBean.setUserCode(userCode);
        intentionBean.setProjectCode(projectCode);
        intentionBean.setMemberCode(memberCode);
        if(userRole.equals("0001003")) { //'0001003 置业顾问',
            intentionBean.setIntentionContent("2");
        }else{
            intentionBean.setIntentionContent("1");
        }
        intentionBean.setTenantCode(tenantCode);
        PostParamMap<String,Object> pmap = new PostParamMap("est.estate.saveIntention");
        pmap.putParamToJson("estIntentionDomain",intentionBean);
        htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends a report to the saveReport operation and returns the service's response unchanged.
     */
    public HtmlJsonReBean saveReport(ReportReBean reportBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveReport");
        pmap.putParamToJson("estReportDomain", reportBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends an intention update; the response is not used.
     */
    public void updateInten(IntentionBean intentionBean){
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateIntention");
        pmap.putParamToJson("estIntentionDomain",intentionBean);
        htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Looks up the intention of a member in a project and tenant; the query map is only built when
     * memberCode is non-blank.
     */
    private IntentionBean getIntention(String memberCode, String projectCode, String tenantCode) {
        PostParamMap<String, Object> pmap = null;
        if (!StringUtils.isBlank(memberCode)) {
            pmap = new PostParamMap<>("est.estate.getIntentionByCode");
            pmap.putParamToJson("map", new HashMap<String, Object>() {{
                put("memberCode", memberCode);
                put("projectCode",projectCode);
                put("tenantCode",tenantCode);
            }});
        }
        return (IntentionReBean) htmlIBaseService.senReObject(pmap, IntentionReBean.class);
    }

    /**
     * Ensures the bean has a member code. Without one, the member is found by any of its phones or
     * created by inputMerber; an existing member already reported in this project is refused. With
     * a code, only the already-reported check runs.
     */
    private HtmlJsonReBean setReportMember(HttpServletRequest request, ReportReBean reportBean) {
        String errorMsg = "此客户已被报备";
        if (StringUtils.isBlank(reportBean.getMemberCode())) {
            MmMerberBean merberBean = getMerberByAllPhone(reportBean.getMerberPhone(),getTenantCode(request));
            logger.info(CODE + ".setReportMember ",merberBean);
            if (merberBean == null) {
                merberBean = inputMerber(request, reportBean);
                if (merberBean == null) {
                    logger.error(CODE + ".setReportMember","客户录入失败");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "客户录入失败");
                }
            } else {
                // isReportBool ignores tenant and state, so any report of this member in this
                // project blocks a new one.
                if (isReportBool(merberBean.getMerberCode(),reportBean.getProjectCode())) {
                    logger.error(CODE + ".setReportMember", errorMsg);
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, errorMsg);
                }
            }
            reportBean.setMemberCode(merberBean.getMerberCode());
        } else {
            if (isReportBool(reportBean.getMemberCode(),reportBean.getProjectCode())) {
                logger.error(CODE + ".setReportMember", errorMsg);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, errorMsg);
            }
        }
        return null;
    }

    /**
     * Looks up the user by code and copies their details onto the report; returns true on failure,
     * that is when no user with dataState 0 exists.
     */
    private boolean setUserInfo(HttpServletRequest request, ReportReBean reportBean, String userCode) {
        logger.info(CODE + ".setUserInfo:", reportBean.getReportCode());
        UserBean user = getUserByCode(userCode);
        if(setUserInfo(request,reportBean,user)) {
            return true;
        }
        return false;
    }

    /**
     * Copies role, phone, real name and code from the user and the request tenant onto the report;
     * true is returned only when user is null.
     */
    private boolean setUserInfo(HttpServletRequest request,ReportReBean reportBean,UserBean user) {
        if (user != null) {
            reportBean.setRoleCode(user.getRoleCode());
            reportBean.setReportUphone(user.getUserPhone());
            reportBean.setReportUname(user.getUserRelname());
            reportBean.setUserCode(user.getUserCode());
            reportBean.setTenantCode(getTenantCode(request));
            logger.info(CODE + ".setUserInfo result false:", reportBean.getReportCode());
        } else {
            logger.info(CODE + ".setUserInfo result true:", reportBean.getReportCode());
            return true;
        }
        return false;
    }

    /**
     * 添加客户接口方法
     * @param request
     * @param reportBean
     * @param result
     * @return
     */
    @RequestMapping("acting/add.json")
    @ResponseBody
    public HtmlJsonReBean actingReport(HttpServletRequest request, @RequestBody @Validated ReportReBean reportBean, BindingResult result) {
        // Reports a customer on behalf of someone else. Unlike addReport, any phone hit is
        // returned as is, so a pool hit is not reclaimed here. Without a target userCode the
        // report belongs to the session user but goes to the pool (state 2); with one it is owned
        // (state 1) by that user.
        if (null == reportBean || result.hasErrors()){
            logger.error(CODE + ".addSave","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.getFieldError().toString());
        }
        UserSession user = getUserSession(request);
        // Loads the target user up front; this direct call applies no dataState filter, unlike
        // getUserByCode.
        UserBean userBean = (UserBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("um.user.getUserByCode") {{
            putParam("userCode", reportBean.getUserCode());
        }}, UserBean.class);

        HtmlJsonReBean checkReJson = checkExistsProject(reportBean.getProjectCode(), getTenantCode(request));
        if (checkReJson != null)return checkReJson;

        //检查随访人员
        String checkMemberMsg = checkReserveUnitMemberBean(reportBean);
        if (StringUtils.isNotBlank(checkMemberMsg)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, checkMemberMsg);
        HtmlJsonReBean checkPhone = checkReserveUnitMemberPhone(reportBean);
        if(checkPhone != null) return checkPhone;
        //设置随访人员默认参数
        setReserveUnitMemberDefault(reportBean);
        //设置报备客户的enCode
        HtmlJsonReBean x = setReportMember(request, reportBean);
        if (x != null)return x;
        //未传入用户时dataState=2(公共客户)，否则dataState=1(归为该用户的客户)
        if (StringUtils.isBlank(reportBean.getUserCode())) {
            reportBean.setUserCode(user.getUserCode());
            reportBean.setReportUname(user.getUserRelname());
            reportBean.setReportUphone(user.getUserPhone());
            reportBean.setDataState(2);

        } else {
            if (userBean == null) return new HtmlJsonReBean("error","未找到此置业顾问");
            reportBean.setUserCode(userBean.getUserCode());
            reportBean.setReportUname(userBean.getUserRelname());
            reportBean.setReportUphone(userBean.getUserPhone());
            reportBean.setRoleCode(userBean.getRoleCode());
            reportBean.setDataState(1);
        }
        reportBean.setReportDate(DateUtils.parseDateTime(new Date()));
        reportBean.setReportEdate(DateUtils.parseDate(new Date()));
        //设置有效日期
        setReportEdate(reportBean);
        reportBean.setTenantCode(getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveReport");
        pmap.putParamToJson("estReportDomain", reportBean);

        // Pool reports credit the intention to the session user; owned ones credit the target user
        // with the target's role.
        if(reportBean.getDataState().equals(2)) {
            initIntention(user.getUserCode(), user.getRoleCode(), reportBean.getProjectCode(),
                    reportBean.getMemberCode(), reportBean.getTenantCode());
        }else{
            initIntention(reportBean.getUserCode(), reportBean.getRoleCode(), reportBean.getProjectCode(),
                    reportBean.getMemberCode(), reportBean.getTenantCode());
        }
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        // The report code is found again by phone with no role filter, logged with dataState 2,
        // and returned to the client in dataObj when found.
        String reportCode = getReportCodeByMemberPhone(reportBean.getMerberPhone(),null,reportBean.getProjectCode(),getTenantCode(request));
        saveState(reportCode,reportBean.getProjectCode(),"报备",getTenantCode(request),2);
      if(StringUtils.isNotBlank(reportCode)) {
          htmlJsonReBean.setDataObj(new HashMap<String, String>() {
              {
                  put("reportCode", reportCode);
              }
          });
      }
        // The assignment history is only written when the session role is 0001005; a visiting
        // record follows with the report's userCode as opRelative.
        saveAssigningHistory(reportBean);

        saveVisiting(reportBean, reportBean.getUserCode());
        return htmlJsonReBean;
    }

    /**
     * Returns an error bean when the project is not found in the tenant and null when it exists.
     */
    public HtmlJsonReBean checkExistsProject(String projectCode,String tenantCode){
        ProjectBean projectBean = getProjectByCode(projectCode,tenantCode);
        if(projectBean == null) return new HtmlJsonReBean("error", "项目不存在或关联错误");
        return null;
    }

    /**
     * Fetches a project by code within a tenant; null when the service finds none.
     */
    public ProjectBean getProjectByCode(String projectCode,String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("pt.project.getProjectByCode");
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("projectCode",projectCode);
        map.put("tenantCode",tenantCode);
        pmap.putParamToJson("map",map);
        ProjectBean projectBean = (ProjectBean)htmlIBaseService.senReObject(pmap,ProjectBean.class);
        return projectBean;
    }

    /**
     * Checks that the reporter belongs to a team with access to the project: the team is found by
     * the reporter's phone, then the same map, extended with teamCode and projectCode, is sent as
     * the permission query.
     */
    public HtmlJsonReBean checkUserIsBoolProject(ReportReBean reportBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getTeamCodeByPhone");
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("userPhone",reportBean.getReportUphone());
        map.put("tenantCode",reportBean.getTenantCode());
        pmap.putParamToJson("map",map);
        String teamCode = htmlIBaseService.sendMesReJson(pmap);
        pmap = new PostParamMap("pt.project.queryProjectChoicePermiss");
        // A null or empty team code ends the check before the permission query is sent.
        if(teamCode == null || "".equals(teamCode)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到所在团队");
        map.put("teamCode",teamCode);
        map.put("projectCode",reportBean.getProjectCode());
        pmap.putParamToJson("map",map);
        Boolean roleFlag = (Boolean) htmlIBaseService.senBySupRq(pmap,Boolean.class);
        if(!roleFlag) return new HtmlJsonReBean("error","代报备人不属于此项目");
        return null;
    }

    /**
     * Moves reportEdate forward by the number of days configured for the report's role in the
     * EstReport.roleCode dictionary. Example: reportEdate is today and a matching entry has
     * ddValue "30", so reportEdate becomes the date-time 30 days later.
     */
    private void setReportEdate(ReportReBean reportBean){
        PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
        pmap.putParam("ddTable", "EstReport");
        pmap.putParam("ddColumn", "roleCode");
        List<SfDdBean> sfDds = JsonUtil.buildNormalBinder().getJsonToList(
                htmlIBaseService.sendMesReJson(pmap), SfDdBean.class);
        Iterator iterator = sfDds.iterator();
        while (iterator.hasNext()) {
            SfDdBean sfd = (SfDdBean) iterator.next();
            // A blank roleCode matches no entry, leaving reportEdate as the caller set it; should
            // several entries share the role's code, their offsets add up.
            if(StringUtils.isNotBlank(reportBean.getRoleCode()) && reportBean.getRoleCode().equals(sfd.getDdCode())){
                Calendar rightNow = Calendar.getInstance();
                // reportEdate must be a date string DateUtil.isDate can read and ddValue an
                // integer string, so callers set reportEdate first.
                rightNow.setTime(DateUtil.isDate(reportBean.getReportEdate()));
                rightNow.add(Calendar.DAY_OF_MONTH, Integer.parseInt(sfd.getDdValue()));
                reportBean.setReportEdate(DateUtil.parseDateTime(rightNow.getTime()));
            }
        }
    }

    /**
     * True when any report exists for the member in the project; the query has no tenant or state
     * filter.
     */
    public boolean isReportBool(String memberCode,String projectCode) {
        List<ReportReBean> list = (List) htmlIBaseService.senReList(new PostParamMap<String, Object>("est.estate.getReportList") {{
            putParamToJson("map", new HashMap<String, Object>() {{
                put("memberCode", memberCode);
                put("projectCode",projectCode);
            }});
        }}, ReportReBean.class);
        for (ReportReBean report : list) {
            if (report.getMemberCode().equals(memberCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * First report left after forReportByMemberCode's filtering, or null when none remain.
     */
    public ReportReBean getReportByMemberCode(String memberCode,String projectCode,String roleCode,String dataState,String tenantCode) {
        List<ReportReBean> reBeanList = forReportByMemberCode(memberCode, projectCode, roleCode, dataState, tenantCode);
        if(reBeanList != null && reBeanList.size() > 0) {
            return reBeanList.get(0);
        }
        return null;
    }

    /**
     * Loads a member's reports, removes those in state -1, then for pairs of the same member in
     * the same project keeps only the one with the larger roleCode string. Blank roles are set to
     * "0" on the returned beans, so they lose to any real role.
     */
    public List<ReportReBean> forReportByMemberCode(String memberCode,String projectCode,String roleCode,String dataState,String tenantCode) {
        List<ReportReBean> list = queryReportReBeenList(memberCode, projectCode, roleCode, dataState,tenantCode);
        //1 将无效数据删除
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            ReportReBean report = (ReportReBean) iter.next();
            if (report.getDataState().equals(-1)) {
                iter.remove();
            }
        }
        //2 查出一个客户接近两个相同的记录（roleCode不同），且它们项目编号相同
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
                        //3 保留roleCode较大的记录，移除另一条
                        if (list.get(j).getRoleCode().compareTo(list.get(i).getRoleCode()) > 0 &&
                                list.get(j).getProjectCode().equals(list.get(i).getProjectCode())) {
                            list.remove(i);
                        } else if (list.get(i).getRoleCode().compareTo(list.get(j).getRoleCode()) > 0 &&
                                list.get(j).getProjectCode().equals(list.get(i).getProjectCode())) {
                            list.remove(j);
                        }
                    }
                }
            }
        }
        return list;
    }


    /**
     * Returns the earliest report of the member by reportDate, or the only report when there is
     * one, or null when there are none; reports in state -1 are not filtered out here.
     */
    public ReportReBean getReportMemberFirst(String memberCode,String projectCode,String roleCode,String dataState,String tenantCode) {
        List<ReportReBean> list = queryReportReBeenList(memberCode, projectCode, roleCode, dataState,tenantCode);
        Iterator iter = list.iterator();
        if(list !=null && list.size() == 1) return list.get(0);
        ReportReBean firstReport = null;
        while (iter.hasNext()) {
            ReportReBean reportReBean = (ReportReBean) iter.next();
            // The first smallest reportDate wins; a later report with an equal date does not
            // replace it.
            if (firstReport == null || reportReBean.getReportDate().compareTo(firstReport.getReportDate()) < 0) {
                firstReport = reportReBean;
            }
        }
        return firstReport;
    }

    /**
     * Generic report query; null arguments are put in the map as null values, and the result is
     * cast from the service's raw list.
     */
    public List<ReportReBean> queryReportReBeenList(String memberCode,String projectCode,String roleCode,String dataState,String tenantCode) {
        return (List) htmlIBaseService.senReList(new PostParamMap<String, Object>("est.estate.getReportList") {{
            putParamToJson("map", new HashMap<String, Object>() {{
                put("memberCode", memberCode);
                put("projectCode",projectCode);
                put("roleCode",roleCode);
                put("dataState",dataState);
                put("tenantCode",tenantCode);
            }});
        }}, ReportReBean.class);
    }

    /**
     * Inserts a member of type 1 and reads it back by phone to get the generated member code, then
     * saves the member extension with that code. getMberextend must not be null.
     */
    public MmMerberBean inputMerber(HttpServletRequest request, ReportReBean reportBean) {
        MmMerberBean mmMerber = new MmMerberBean();
        mmMerber.setMerberPhone(reportBean.getMerberPhone());
        mmMerber.setMemberName(reportBean.getMemberName());
        mmMerber.setMerberType(1);
        mmMerber.setTenantCode(getTenantCode(request));
        htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("mm.merber.insertMerber") {{
            putParamToJson("mmMerberDomain", mmMerber);
        }});

        MmMerberBean merber = getMerberByUserPhone(reportBean.getMerberPhone(),getTenantCode(request));
        // The insert response is not checked; a failed read-back is the only way failure is
        // detected.
        if (merber == null) {
            logger.error(CODE + ".inputMerber", "客户录入失败: merber insert fail");
            return null;
        }
        reportBean.getMberextend().setMerberCode(merber.getMerberCode());
        reportBean.getMberextend().setReportRemark(reportBean.getMberextend().getReportRemark());
        reportBean.getMberextend().setMbextendIntLevel(reportBean.getMberextend().getMbextendIntLevel());
        reportBean.getMberextend().setTenantCode(merber.getTenantCode());
        // The customer source follows the session role: 0001001 with a task gives "行销拓客", 0001001
        // without one gives "电销拓客", 0001005 gives "来访报备", and other roles keep the source sent by
        // the client.
        if (getUserSession(request).getRoleCode().equals("0001001")) {
            if(StringUtils.isNotBlank(reportBean.getTaskCode())){
                reportBean.getMberextend().setMbextendSource("行销拓客");
            }else if(StringUtils.isBlank(reportBean.getTaskCode())){
                reportBean.getMberextend().setMbextendSource("电销拓客");
            }
        } else if (getUserSession(request).getRoleCode().equals("0001005")) {
            reportBean.getMberextend().setMbextendSource("来访报备");
        }
        htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("mm.merber.saveMberextend") {{
            putParamToJson("mmMberextendDomain", reportBean.getMberextend());
        }});
        return merber;
    }

    /**
     * Renders the edit page with the report's raw JSON, or "{}" when reportId is blank.
     */
    @RequestMapping("edit")
    public String edit(HttpServletRequest request, String reportId, ModelMap modelMap){
        modelMap.put("reportReBean", getReport(reportId));
        return getFtlTempPath(request) + "edit";
    }

    /**
     * Renames the customer: the report must exist in the session user's project with dataState 1,
     * then every report of that member in the project, whatever its role or state, gets the new
     * name.
     */
    @RequestMapping("edit.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, @RequestBody ReportReBean reportBean){
        if(null == reportBean || StringUtils.isBlank(reportBean.getReportCode())){
            logger.error(CODE + ".edit", "param is null");
            return new RestError("reportBean param is null");
        }
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,getUserSession(request).getUserCode(),getTenantCode(request));
        ReportReBean reportReBean = getReportByCode("reportCode", reportBean.getReportCode(),projectCode);
        if(reportReBean == null) return new RestError("报备信息未找到");
        List<ReportReBean> reportReBeans = queryReportReBeenList(reportReBean.getMemberCode(), reportReBean.getProjectCode(),
                null, null,getTenantCode(request));
        if(reportReBeans == null || reportReBeans.size() == 0) return new RestError("修改失败");
        for (ReportReBean report : reportReBeans) {
            // A blank new name updates nothing, but the "客户姓名修改" state log is still written below.
            if(StringUtils.isNotBlank(reportBean.getMemberName())){
                report.setMemberName(reportBean.getMemberName());
                PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReport");
                pmap.putParamToJson("estReportDomain", report);
                htmlIBaseService.sendMesReBean(pmap);
            }
        }
        saveState(reportReBean.getReportCode(), reportReBean.getProjectCode(), "客户姓名修改", reportReBean.getTenantCode());
        return new HtmlJsonReBean();
    }

    /**
     * Assigns one report, or several given as comma-separated codes, to the user. Each code is
     * tried independently and the last non-null result is returned. Example: "A,B" where A fails
     * and B succeeds returns A's error while B is assigned.
     */
    @RequestMapping("assigning.json")
    @ResponseBody
    public HtmlJsonReBean assigning(HttpServletRequest request,String userCode,String reportCode) {
        if(StringUtils.isBlank(userCode) || StringUtils.isBlank(reportCode)) {
            logger.error(CODE + ".assigning","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null, userCode reportCode");
        }
        HtmlJsonReBean htmlJsonReBean =  null;
        if(reportCode.contains(",")) {
            String[] repCodes = reportCode.split(",");
            for (String repCode : repCodes) {
                HtmlJsonReBean repResult = assigningMember(request, userCode, repCode);
                if(repResult != null) htmlJsonReBean = repResult;
            }
        }else {
            htmlJsonReBean = assigningMember(request, userCode, reportCode);
        }
        if(htmlJsonReBean != null) return htmlJsonReBean;
        return new HtmlJsonReBean();
    }

    /**
     * Moves all reports of userCode to reUserCode. Both users must exist with dataState 0 and
     * share a role; a template report with the new owner's identity and fresh dates is sent with
     * the old userCode to updateAssigningReport.
     */
    @RequestMapping("assigning/all/reuser.json")
    @ResponseBody
    public HtmlJsonReBean assigningReportAllByUser(HttpServletRequest request, String userCode, String reUserCode) {
        if(StringUtils.isBlank(userCode) || StringUtils.isBlank(reUserCode)) {
            logger.error(CODE + ".assigningReportAllByUser","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param is null, userCode reportCode");
        }
        UserBean userBean = getUserByCode(userCode);
        UserBean reUserBean = getUserByCode(reUserCode);
        if(userBean == null || reUserBean ==null) {
            return new RestError("所选用户不存在");
        }
        if(!userBean.getRoleCode().equals(reUserBean.getRoleCode())) {
            return new RestError("选者的用户对应角色不符合");
        }

        ReportReBean reportBean = new ReportReBean();
        reportBean.setUserCode(reUserBean.getUserCode());
        reportBean.setReportUname(reUserBean.getUserRelname());
        reportBean.setReportUphone(reUserBean.getUserPhone());
        reportBean.setReportEdate(DateUtils.parseDate(new Date()));
        reportBean.setRoleCode(reUserBean.getRoleCode());
        reportBean.setReportDate(DateUtils.parseDateTime(new Date()));
        // The expiry uses the new owner's role, since roleCode is set just before.
        setReportEdate(reportBean);
        reportBean.setTenantCode(userBean.getTenantCode());

        PostParamMap<String,Object> pmap = new PostParamMap("est.estate.updateAssigningReport");
        Map<String,Object> parmMap = new HashMap<>();
        parmMap.put("estReport",reportBean);
        parmMap.put("userCode",userCode);
        pmap.putParamToJson("map",parmMap);

        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Unbinds a customer from its owner: the report must exist in the session user's project (any
     * state), invalid (0) and pool (2) reports are refused, and the state becomes 3 on the
     * condition that it was 1.
     */
    @RequestMapping("unbundling.json")
    @ResponseBody
    public HtmlJsonReBean unbundlingReportByUser(HttpServletRequest request, String reportCode){
        if(StringUtils.isBlank(reportCode)) {
            logger.error(CODE + ".unbundlingReportByUser","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param reportCode is null");
        }
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,getUserSession(request).getUserCode(),getTenantCode(request));
        ReportReBean report = getReportByCode("reportCode",reportCode,projectCode,null);
        if(report == null) return new HtmlJsonReBean("error","未找到报备信息");
        if(report.getDataState().intValue() == 0) return new HtmlJsonReBean("error","已是无效客户，无法进行操作");
        if(report.getDataState().intValue() == 2) return new HtmlJsonReBean("error","公共客户，无法进行操作");
        PostParamMap<String,Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId",report.getReportId());
        pmap.putParam("dataState",3);
        pmap.putParam("oldDataState",1);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        saveState(reportCode,report.getProjectCode(),"解绑客户",report.getTenantCode());
        // The previous owner's follow mark on this member is removed after the state log.
        unfollowMember(report.getMemberCode(),report.getUserCode());
        return htmlJsonReBean;
    }

    /**
     * Restores a report to state 1 from whatever state it has now; only reports already in state 1
     * are refused.
     */
    @RequestMapping("recovery.json")
    @ResponseBody
    public HtmlJsonReBean recoveryReportByUser(HttpServletRequest request, String reportCode){
        if(StringUtils.isBlank(reportCode)) {
            logger.error(CODE + ".recoveryReportByUser","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"param reportCode is null");
        }
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,getUserSession(request).getUserCode(),getTenantCode(request));
        ReportReBean report = getReportByCode("reportCode",reportCode,projectCode,null);
        if(report == null) return new HtmlJsonReBean("error","未找到报备信息");
        if(report.getDataState().intValue() == 1) return new HtmlJsonReBean("error","客户所属状态无效，无法进行操作");
        PostParamMap<String,Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId",report.getReportId());
        pmap.putParam("dataState",1);
        pmap.putParam("oldDataState",report.getDataState().intValue());
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        saveState(reportCode,report.getProjectCode(),"恢复客户",report.getTenantCode());
        return htmlJsonReBean;
    }

    /**
     * Assigns one report to a user with role 0001003 or 0001001; other roles get an error. Any
     * exception inside is logged and turned into a "分配失败" error, and null means success.
     */
    private HtmlJsonReBean assigningMember(HttpServletRequest request, String userCode, String reportCode) {
        UserBean user = getUserByCode(userCode);
        if(user == null) return new HtmlJsonReBean("error","用户不存在");
        try {
            if(user.getRoleCode().equals("0001003") || user.getRoleCode().equals("0001001")) {
                ReportReBean reportBean = (ReportReBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("est.estate.getReportByCode") {{
                    putParamToJson("map", new HashMap<String, Object>() {{
                        put("reportCode", reportCode);
                        put("tenantCode",getTenantCode(request));
                    }});
                }}, ReportReBean.class);

                if (reportBean == null) return new HtmlJsonReBean("error", "无报备信息");
                Integer oldDataState = reportBean.getDataState();
                // Looks for an owned (state 1) 0001003 report of the same member in the project,
                // used to stop a pool 0001001 report from going to another 0001001 user.
                ReportReBean reportReBean = getReportByMemberCode(reportBean.getMemberCode(),
                        reportBean.getProjectCode(),"0001003","1",
                        getTenantCode(request));
                if (reportReBean != null && reportBean.getRoleCode().equals("0001001") && reportBean.getDataState().equals(2)
                        && user.getRoleCode().equals("0001001")) {
                    return new RestError("该客户属于(置业顾问)" + reportReBean.getReportUname() + "不能分配给拓客专员");
                }
                // A report held by role 0001001 is split by target role: a 0001003 target gets a
                // new report of their own while the original is set to state 1 and kept; a 0001001
                // target takes over the original report.
                if (StringUtils.isNotBlank(reportBean.getRoleCode()) && reportBean.getRoleCode().equals("0001001")) {
                    ReportReBean report = new ReportReBean(user.getRoleCode(), user.getUserCode(), reportBean.getMemberCode(),
                            reportBean.getMemberName(), reportBean.getProjectCode(), reportBean.getReportChannel(),
                            DateUtil.parseDate(new Date()), user.getUserRelname(), user.getUserPhone(), reportBean.getTaskCode(),
                            1, DateUtil.parseDateTime(new Date()));
                    report.setReportDate(DateUtil.parseDateTime(new Date()));
                    setReportEdate(report);
                    report.setTenantCode(getTenantCode(request));
                    //如果为置业顾问
                    if(user.getRoleCode().equals("0001003")) {
                        // The new consultant report is saved first, then the outreach report is
                        // updated, then history and, if it had an owner, a visiting record are
                        // written.
                        saveReport(report);
                        reportBean.setDataState(1);
                        //更新拓客
                        updateReport(reportBean);
                        //保存分配历史
                        saveAssigningHistory(report);

                        if(StringUtils.isNotBlank(reportBean.getUserCode())) {
                            saveVisiting(report, reportBean.getUserCode());
                        }
                    }
                    if(user.getRoleCode().equals("0001001")){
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
                } else {
                    // Reports not held by 0001001 are taken over in place by the target with fresh
                    // dates and expiry.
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
                // A report that was in the pool before assignment has its pool entry removed,
                // using the state read before any change.
                if(Integer.valueOf(2).equals(oldDataState)) {
                    publicPoolRepository.removedPublicPoolCustomer(reportBean.getReportCode(),reportBean.getProjectCode(),reportBean.getTenantCode());
                }
                // A consultant (0001003) target sets the member's intention content to "2";
                // updateIntention expects that intention record to exist.
                if(user.getRoleCode().equals("0001003")) {
                    updateIntention(reportBean.getMemberCode(), reportBean.getProjectCode(), "2",
                            reportBean.getTenantCode());
                }
                // The target user receives a type "4" notice; then the state log is written and
                // the target's own follow mark on the member removed.
                pushNotifyMessage.pushMessageJumpCustomerPage(getUserSession(request), userCode,reportBean.getReportCode(),user.getTenantCode(), "4", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
                saveState(reportCode,reportBean.getProjectCode(),"分配客户",getTenantCode(request));
                unfollowMember(reportBean.getMemberCode(),userCode);
            }else{
                return new HtmlJsonReBean("error","无法分配给" + user.getUserRelname() );
            }
        } catch (Exception e) {
            logger.error("est.report.assigning: ", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分配失败");
        }
        return null;
    }

    /**
     * Returns the user only when the service finds one with dataState 0; every other case,
     * including a missing user, gives null.
     */
    private UserBean getUserByCode(String userCode) {
        PostParamMap<String, Object> params = new PostParamMap<>("um.user.getUserByCode");
        params.putParam("userCode", userCode);
        UserBean userBean = (UserBean) htmlIBaseService.senReObject(params, UserBean.class);
        if(userBean != null && userBean.getDataState().equals(0)) return userBean;
        return null;
    }

    /**
     * Records who assigned the customer, only when the session role is 0001005; opBillno is the
     * session user and the phone comes from the member record when found.
     */
    private void saveAssigningHistory(ReportReBean reportReBean) {
        UserSession userSession = getUserSession(request);
        if (userSession.getRoleCode().equals("0001005")) {
            MmMerberBean merberBean = new MmMerberCon(htmlIBaseService).getMmMerberBean(reportReBean.getMemberCode(),reportReBean.getTenantCode());
            AssigningHistoryBean assigningHistoryBean = new AssigningHistoryBean();
            assigningHistoryBean.setReportCode(reportReBean.getReportCode());
            assigningHistoryBean.setOpBillno(userSession.getUserCode());
            assigningHistoryBean.setMemberName(reportReBean.getMemberName());
            assigningHistoryBean.setMemberCode(reportReBean.getMemberCode());
            if(merberBean != null) {
                assigningHistoryBean.setMemberPhone(merberBean.getMerberPhone());
            }
            assigningHistoryBean.setUserName(reportReBean.getReportUname());
            assigningHistoryBean.setUserCode(reportReBean.getUserCode());
            assigningHistoryBean.setProjectCode(reportReBean.getProjectCode());
            assigningHistoryBean.setTenantCode(reportReBean.getTenantCode());
            PostParamMap<String,Object> pmap = new PostParamMap("est.estate.saveAssigningHistory");
            pmap.putParamToJson("estAssigningHistoryDomain",assigningHistoryBean);
            htmlIBaseService.sendMesReBean(pmap);
        }
    }

    /**
     * Writes a visiting record for the report's member in its project; the phone from the member
     * record, when found, replaces the report's own merberPhone.
     */
    private void saveVisiting(ReportReBean reportReBean,String opRelative) {
        VisitingBean visitingBean = new VisitingBean();
        visitingBean.setMemberCode(reportReBean.getMemberCode());
        visitingBean.setMemberName(reportReBean.getMemberName());

        visitingBean.setOpRelative(opRelative);
        visitingBean.setOpBillno(reportReBean.getUserCode());
        visitingBean.setMemberPhone(reportReBean.getMerberPhone());
        MmMerberBean mmMerberBean = getMmMerberBean(reportReBean.getMemberCode(),reportReBean.getTenantCode());
        if(mmMerberBean != null) {
            visitingBean.setMemberPhone(mmMerberBean.getMerberPhone());
        }
        visitingBean.setOpCode(reportReBean.getProjectCode());
        visitingBean.setTenantCode(reportReBean.getTenantCode());
        new VisitingCon(htmlIBaseService).saveVisiting(visitingBean);

    }

    /**
     * Returns 1 when the user has a follow record on the member and 0 otherwise.
     */
    public int isFocusCollReport(String memberCode, String userCode) {
        BsCollBean coll = (BsCollBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("bs.coll.getCollByCode") {{
            putParamToJson("map", new HashMap<String, Object>() {{
                put("memberCode", memberCode);
                put("opBillno", userCode);
            }});
        }}, BsCollBean.class);
        return coll != null ? 1 : 0;
    }

    /**
     * Deletes the user's follow record on the member when both codes are present and one exists;
     * returns the delete result or null when nothing was deleted.
     */
    public HtmlJsonReBean unfollowMember(String memberCode,String userCode) {
        if(StringUtils.isNotBlank(memberCode) && StringUtils.isNotBlank(userCode)) {
            if (isFocusCollReport(memberCode, userCode) == 1) {
                return htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("bs.coll.delCollByCode") {{
                    putParamToJson("map", new HashMap<String, Object>() {{
                        put("memberCode", memberCode);
                        put("opBillno", userCode);
                    }});
                }});
            }
        }
        return null;
    }

    /**
     * Loads the member's intention in the project and tenant, replaces its content with state and
     * saves it.
     */
    public void updateIntention(String memberCode,String projectCode,String state,String tenantCode) {
        IntentionReBean intentionBean = (IntentionReBean) getIntention(memberCode,projectCode,tenantCode);
        intentionBean.setIntentionContent(state);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateIntention");
        pmap.putParamToJson("estIntentionDomain",intentionBean);
        htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Loads a report by id, clears its id and member code so addReport treats it as new and
     * resolves the member again by phone, and sets the given userCode; a null BindingResult is
     * passed.
     */
    @RequestMapping("transfer.json")
    @ResponseBody
    public HtmlJsonReBean transfer(HttpServletRequest request, String reportId,String userCode){
        if(StringUtils.isBlank(reportId)){
            logger.error(CODE + ".transfer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        PostParamMap<String, Object> pmapReport = new PostParamMap("est.estate.getReport");
        pmapReport.putParam("reportId", reportId);
        ReportReBean report = (ReportReBean) htmlIBaseService.senReObject(pmapReport,ReportReBean.class);
        report.setReportId(null);
        report.setMemberCode(null);
        report.setUserCode(userCode);

        return addReport(request, report, null);
    }

    /**
     * Deletes a report only after confirming it exists and belongs to the request tenant.
     */
    @RequestMapping(value = "delete.json", method = RequestMethod.DELETE)
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String reportId) {
        if (StringUtils.isBlank(reportId)){
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmapReport = new PostParamMap("est.estate.getReport");
        pmapReport.putParam("reportId", reportId);
        ReportReBean report = (ReportReBean) htmlIBaseService.senReObject(pmapReport,ReportReBean.class);
        if (report == null || !getTenantCode(request).equals(report.getTenantCode())){
            logger.error(CODE + ".delSave", "report not found: " + reportId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到报备信息");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.deleteReport");
        pmap.putParam("reportId",reportId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sets a report's dataState after the same tenant check as delete; oldDataState is only sent
     * when given, in which case the service receives it alongside the new state.
     */
    @RequestMapping("state/update.json")
    @ResponseBody
    public HtmlJsonReBean updateState(HttpServletRequest request,Integer reportId,Integer dataState,Integer oldDataState) {
        if (reportId == null || dataState == null){
            logger.error(CODE + ".updateState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String, Object> pmapReport = new PostParamMap("est.estate.getReport");
        pmapReport.putParam("reportId", reportId);
        ReportReBean report = (ReportReBean) htmlIBaseService.senReObject(pmapReport,ReportReBean.class);
        if (report == null || !getTenantCode(request).equals(report.getTenantCode())){
            logger.error(CODE + ".updateState", "report not found: " + reportId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到报备信息");
        }
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId",reportId);
        pmap.putParam("dataState",dataState);
        if(oldDataState != null) {
            pmap.putParam("oldDataState", oldDataState);
        }
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Marks a report invalid (state 0) from state 1; reports already invalid or in the pool are
     * refused, and the owner's follow mark is removed.
     */
    @RequestMapping("set/to/invalid.json")
    @ResponseBody
    public HtmlJsonReBean setToInvalid(HttpServletRequest request,String reportCode){
        if(StringUtils.isBlank(reportCode)){
            logger.error(CODE + ".updateState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,getUserSession(request).getUserCode(),getTenantCode(request));
        ReportReBean report = getReportByCode("reportCode",reportCode,projectCode,null);
        if(report == null) return new HtmlJsonReBean("error","未找到报备信息");
        if(report.getDataState().intValue() == 0) return new HtmlJsonReBean("error","已是无效客户，无法再次进行操作");
        if(report.getDataState().intValue() == 2) return new HtmlJsonReBean("error","公共客户，无法进行操作");
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId",report.getReportId());
        pmap.putParam("dataState",0);
        pmap.putParam("oldDataState",1);
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        saveState(reportCode,report.getProjectCode(),"设为无效",report.getTenantCode());
        unfollowMember(report.getMemberCode(),report.getUserCode());
        return htmlJsonReBean;
    }

    /**
     * Recycles reports into the public pool: each code is set to state 2, recorded in the pool
     * with its previous owner, logged and unfollowed. When userCode is given, all of that user's
     * reports are then changed through reportRepository and its result returned.
     */
    @RequestMapping("recycling/customers.json")
    @ResponseBody
    public HtmlJsonReBean recyclingCustomers(HttpServletRequest request, String reportCode, String userCode){
        if(StringUtils.isBlank(reportCode) && StringUtils.isBlank(userCode)){
            logger.error(CODE + ".recyclingCustomers", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        if(StringUtils.isNotBlank(reportCode)) {
            if(reportCode.contains(",")){
                String[] repCodes = reportCode.split(",");
                // Codes are handled in order, so a missing code stops the loop after earlier codes
                // are already recycled. Example: "A,B,C" with B missing recycles A, returns B's
                // error and leaves C untouched.
                for (String repCode : repCodes) {
                    ReportReBean report = getReportByCode("reportCode",repCode,null,null);
                    if(report == null) return new HtmlJsonReBean("error","未找到报备信息, reportCode: " + repCode);
                    // updateState also checks the tenant; its result is not checked here.
                    updateState(request,report.getReportId(),2,null);
                    publicPoolRepository.customerRecyclingMember(report.getReportCode(),report.getUserCode(),report.getProjectCode(),report.getTenantCode());
                    saveState(repCode,report.getProjectCode(),"回收客户",report.getTenantCode());
                    unfollowMember(report.getMemberCode(),report.getUserCode());
                }
            }else {
                ReportReBean report = getReportByCode("reportCode",reportCode,null,null);
                if(report == null) return new HtmlJsonReBean("error","未找到报备信息");
                updateState(request,report.getReportId(),2,null);
                publicPoolRepository.customerRecyclingMember(report.getReportCode(),report.getUserCode(),report.getProjectCode(),report.getTenantCode());
                saveState(reportCode,report.getProjectCode(),"回收客户",report.getTenantCode());
                unfollowMember(report.getMemberCode(),report.getUserCode());
            }
        }
        if(StringUtils.isNotBlank(userCode)){
            return reportRepository.updateReportStateByCode(userCode,getTenantCode(request));
        }
        return new HtmlJsonReBean();
    }

    /**
     * Renders the view page with the report's raw JSON, or "{}" when reportId is blank.
     */
    @RequestMapping("view")
    public String view(HttpServletRequest request, String reportId, ModelMap modelMap) {
        modelMap.put("reportReBean", getReport(reportId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Returns the report as a JSON string, or "{}" when reportId is blank.
     */
    private String getReport(String reportId) {
        String rs = "{}";
        if (StringUtils.isBlank(reportId)){
            logger.error(CODE + ".getReport", "reportId is null");
        }else {
            PostParamMap<String, Object> pmap = new PostParamMap("est.estate.getReport");
            pmap.putParam("reportId", reportId);
            rs = htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }

    @RequestMapping("get.json")
    @ResponseBody
    public HtmlJsonReBean getReport(@RequestParam(required = false) Integer reportId, @RequestParam(required = false) String merberPhone, @RequestParam(required = false) String reportCode,
                                    @RequestParam(value = "merberName", required = false) String memberName) {
        // At least one lookup key is required. memberName is checked first, then phone; reportCode
        // replaces a reportId lookup, so reportId=5 with reportCode=X looks up X.
        if (reportId == null && StringUtils.isBlank(merberPhone) && StringUtils.isBlank(reportCode) && StringUtils.isBlank(memberName)) {
            logger.error(CODE + ".getReport", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        PostParamMap<String, Object> pmap = null;

        if(!StringUtils.isBlank(memberName)){
            //1 判断memberName是否是被报备的memberName 是：有报备；否：没有报备
            //2 查出报备用户的联系方式
            String name = null;
            // The name search passes all request parameters, such as paging, and limits results to
            // dataState "1" in the request tenant.
            Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(param, memberName, null, null,"1");
            getReportMemberPhone(reBeanSupQueryResult);
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }

        if (reportId != null) {
            pmap = new PostParamMap("est.estate.getReport");
            pmap.putParam("reportId", reportId);
        }

        if (!StringUtils.isBlank(merberPhone)) {
            MmMerberBean merberBean = getMerberByAllPhone(merberPhone,getTenantCode(request));
            if (merberBean == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有录入此客户");
            }
            String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,getUserSession(request).getUserCode(),getTenantCode(request));
            // Phone lookup covers only the session user's project and state "1" reports; the loop
            // fills phone and extension on every report but returns only the last one.
            List<ReportReBean> reBeanList = forReportByMemberCode(merberBean.getMerberCode(), projectCode,null,"1",getTenantCode(request));
            if (reBeanList != null && reBeanList.size() > 0) {
                ReportReBean report = null;
                for (ReportReBean reportBean : reBeanList) {
                    reportBean.setMerberPhone(merberPhone);
                    MmMberextendBean mberextendBean = getMberextend(reportBean);
                    reportBean.setMberextend(mberextendBean);
                    report = reportBean;
                }
                return new HtmlJsonReBean(report);
            } else {
                return new HtmlJsonReBean("error", "客户未找到");
            }
        } else if(!StringUtils.isBlank(reportCode)) {
            pmap=new PostParamMap("est.estate.getReportByCode");
            pmap.putParamToJson("map",new HashMap(){{
                put("reportCode",reportCode);
            }});
        }
        // Reached for reportId or reportCode lookups; the member extension is attached before
        // returning.
        ReportReBean reportBean = (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);
        if (reportBean == null) return new HtmlJsonReBean("error", "客户未找到");
        MmMberextendBean mberextendBean = getMberextend(reportBean);
        reportBean.setMberextend(mberextendBean);
        return new HtmlJsonReBean(reportBean);
    }

    @RequestMapping("get/state.json")
    @ResponseBody
    public Object getReportState(@RequestParam(required = false) String reportCode){
        // Answers whether a report in the session user's project is still owned: dataState 1 gives
        // stateTag "normal", any other state "invalid", and a missing report an error.
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,getUserSession(request).getUserCode(),getTenantCode(request));
        ReportReBean report = getReportByCode("reportCode",reportCode,projectCode,null);
        Map<String,Object> resultMap = new HashMap<String,Object>();
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        htmlJsonReBean.setErrorCode("success");
        if(report != null){
            if(report.getDataState().equals(1)) {
                resultMap.put("stateTag", "normal");
                htmlJsonReBean.setDataObj("normal");
            }else {
                resultMap.put("stateTag", "invalid");
            }
            htmlJsonReBean.setDataObj(resultMap);
            return htmlJsonReBean;
        }
        return new RestError("客户不存在");
    }

    /**
     * Fetches a member's extension by member code alone, without tenant.
     */
    private MmMberextendBean getMberextend(ReportReBean reportBean) {
        return (MmMberextendBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("mm.merber.getMberextendByCode") {{
            putParamToJson("map", new HashMap<String, Object>() {{
                put("merberCode", reportBean.getMemberCode());
            }});
        }}, MmMberextendBean.class);
    }

    /**
     * Fetches a member by code within a tenant; null when not found.
     */
    public MmMerberBean getMmMerberBean(String memberCode,String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.getMerberByCode");
        pmap.putParamToJson("map", new HashMap<String, Object>() {{
            put("merberCode", memberCode);
            put("tenantCode",tenantCode);
        }});
        MmMerberBean merberBean = (MmMerberBean) htmlIBaseService.senReObject(pmap, MmMerberBean.class);
        return merberBean;
    }

    @RequestMapping("search.json")
    @ResponseBody
    public HtmlJsonReBean queryReport(@RequestParam(required = false) Integer reportId, @RequestParam(required = false) String merberPhone, @RequestParam(required = false) String reportCode,
                                 @RequestParam(value = "merberName", required = false) String memberName) {
        // Like get.json, but the name search has no state filter and phone lookup covers all
        // projects and falls back to reserve-unit member records.
        if (reportId == null && StringUtils.isBlank(merberPhone) && StringUtils.isBlank(reportCode) && StringUtils.isBlank(memberName)) {
            logger.error(CODE + ".getReport", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        PostParamMap<String, Object> pmap = null;
        List<Object> array = new ArrayList<>();

        if(!StringUtils.isBlank(memberName)){
            //1 判断memberName是否是被报备的memberName 是：有报备；否：没有报备
            //2 查出报备用户的联系方式
            String name = null;
            Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(param, memberName, null, null,null);
            getReportMemberPhone(reBeanSupQueryResult);
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }

        if (reportId != null) {
            pmap = new PostParamMap("est.estate.getReport");
            pmap.putParam("reportId", reportId);
        }

        if (!StringUtils.isBlank(merberPhone)) {
            String memberCode = null;
            MmMerberBean merberBean = getMerberByAllPhone(merberPhone,getTenantCode(request));
            // A phone not on any member record may still belong to an accompanying member; its
            // opBillno is then used to load the member.
            if(merberBean == null){
                memberCode = getReserveUnitMemberPhone(merberPhone);
                if(StringUtils.isNotBlank(memberCode))
                     merberBean = new MmMerberCon(htmlIBaseService).getMmMerberBean(memberCode,getTenantCode(request));
            }
            HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
            if (merberBean == null) {
                htmlJsonReBean.setMsg("没有录入此客户");
                return htmlJsonReBean;
            }
            List<ReportReBean> reBeanList = forReportByMemberCode(merberBean.getMerberCode(), null, null, null,getTenantCode(request));
            if (reBeanList != null && reBeanList.size() > 0) {
                for (ReportReBean reportBean : reBeanList) {
                    reportBean.setMerberPhone(merberBean.getMerberPhone());
                    MmMberextendBean mberextendBean = getMberextend(reportBean);
                    reportBean.setMberextend(mberextendBean);
                    array.add(reportBean);
                }
                // Phone results are wrapped in a page result built here with empty page tools, so
                // the client receives the same shape as a paged query.
                SupQueryResult<Object> reBeanSupQueryResult = new SupQueryResult<>();
                reBeanSupQueryResult.setPageTools(new SupPageTools());
                reBeanSupQueryResult.setRows(array);
                reBeanSupQueryResult.setList(array);
                reBeanSupQueryResult.setTotal(1L);
                return new HtmlJsonReBean(reBeanSupQueryResult);
            } else {
                htmlJsonReBean.setMsg("客户未找到");
                return htmlJsonReBean;
            }
        } else if(!StringUtils.isBlank(reportCode)) {
            pmap=new PostParamMap("est.estate.getReportByCode");
            pmap.putParamToJson("map",new HashMap(){{
                put("reportCode",reportCode);
            }});
        }
        // reportId and reportCode lookups return a one-element list.
        ReportReBean reportBean = (ReportReBean) htmlIBaseService.senReObject(pmap, ReportReBean.class);
        array.add(reportBean);
        return new HtmlJsonReBean(array);
    }


    /**
     * Same as the four-argument getReportByCode with dataState fixed to 1, so only owned reports
     * are found.
     */
    public ReportReBean getReportByCode(String columnName, Object obj,String projectCode) {
        return getReportByCode(columnName, obj,projectCode,1);
    }

    /**
     * Looks up one report where the given column equals obj; dataState and projectCode are sent
     * even when null, and no tenant is added.
     */
    public ReportReBean getReportByCode(String columnName, Object obj,String projectCode,Integer dataState) {
        return (ReportReBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("est.estate.getReportByCode") {{
            putParamToJson("map", new HashMap() {{
                put(columnName, obj);
                put("dataState", dataState);
                put("projectCode", projectCode);
            }});
        }}, ReportReBean.class);
    }

    /**
     * Member lookup through the getMerberByUserPhone operation, used when a report code or a
     * freshly inserted member is resolved by phone.
     */
    private MmMerberBean getMerberByUserPhone(String merberPhone,String tenantCode){
        PostParamMap<String, Object> param = new PostParamMap<>("mm.merber.getMerberByUserPhone");
        param.putParam("merberPhone", merberPhone);
        param.putParam("tenantCode",tenantCode);
        logger.info(CODE+"getMerberByUserPhone:","merberPhone:"+merberPhone + "  tenantCode:" + tenantCode);
        return (MmMerberBean) htmlIBaseService.senReObject(param, MmMerberBean.class);
    }

    /**
     * Member lookup through the getMerberByAllPhone operation, used by the duplicate checks and
     * phone searches.
     */
    public MmMerberBean getMerberByAllPhone(String merberPhone,String tenantCode){
        PostParamMap<String, Object> param = new PostParamMap<>("mm.merber.getMerberByAllPhone");
        param.putParam("merberPhone", merberPhone);
        param.putParam("tenantCode",tenantCode);
        logger.info(CODE+"getMerberByAllPhone:","merberPhone:"+merberPhone+"  tenantCode:" + tenantCode);
        return (MmMerberBean) htmlIBaseService.senReObject(param,MmMerberBean.class);
    }

    /**
     * First row of a fuzzy name search with empty extra parameters, or null when nothing matched.
     */
    private ReportReBean queryReportListByLike(String memberName,String projectCode,String roleCode,String dataState){
        SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(new HashedMap(),memberName,
                projectCode,roleCode,dataState);
        if(reBeanSupQueryResult != null && reBeanSupQueryResult.getRows().size() > 0) return reBeanSupQueryResult.getRows().get(0);
        return null;
    }
    /**
     * Fuzzy search by customer name; it adds to the caller's map, sets project, role and state
     * only when non-blank, and always sets the request tenant.
     */
    private SupQueryResult<ReportReBean> queryReportListByLikePage(Map<String,Object> param,String memberName,
                                                                   String projectCode,String roleCode,String dataState) {
        param.put("memberName",memberName);
        if(StringUtils.isNotBlank(projectCode)) param.put("projectCode", projectCode);
        if(StringUtils.isNotBlank(roleCode)) param.put("roleCode", roleCode);
        if(StringUtils.isNotBlank(dataState)) param.put("dataState", dataState);
        param.put("tenantCode",getTenantCode(request));
        PostParamMap<String,Object> pmap = new PostParamMap("est.estate.queryReportListByLikePage");
        pmap.putParamToJson("map",param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap,ReportReBean.class);
        return supQueryResult;
    }

    /**
     * Returns the template path for the list page.
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    /**
     * Lists reports of a given user in the session user's project. The user must exist with
     * dataState 0; with likeVal a fuzzy name search limited to that user, project, role and state
     * "1" is used instead of the page query.
     */
    @RequestMapping("byuser/list/query.json")
    @ResponseBody
    public Object listByuserQuery(HttpServletRequest request,String likeVal,@RequestParam String userCode) {
        if(StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".listByuserQuery","param userCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数错误");
        }
        UserBean userBean = getUserByCode(userCode);
        if(userBean == null) return new RestError("用户不存在");
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,getUserSession(request).getUserCode(),getTenantCode(request));
        String tenantCode = getTenantCode(request);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        if(StringUtils.isNotBlank(likeVal)) {
             SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(new HashedMap() {{
                put("userCode", userCode);
            }},likeVal,projectCode,userBean.getRoleCode(),"1");
             if(reBeanSupQueryResult !=null && reBeanSupQueryResult.getRows() !=null) {
                 getReportMemberPhone(reBeanSupQueryResult);
             }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        // Page query with the request's parameters plus the user, project, state 1 and tenant;
        // phones are filled from member records.
        param.put("userCode",userCode);
        param.put("projectCode", projectCode);
        param.put("dataState",1);
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if(supQueryResult !=null && supQueryResult.getRows()!=null) getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Pages all reports of the session user's project in the tenant, with request parameters
     * passed as filters.
     */
    @RequestMapping("list/query.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("projectCode", projectCode);
        param.put("tenantCode", getTenantCode(request));
        pmap.putParamToJson("map", param);
        return new HtmlJsonReBean(htmlIBaseService.senBySupRq(pmap, new SupQueryResult<ReportReBean>()));
    }

    /**
     * Pages grouped reports in the session user's project, optionally for one report date; roles
     * 0001001 and 0001003 only see their own reports, while other roles see the whole project.
     */
    @RequestMapping("h/page/query.json")
    @ResponseBody
    public Object hPageScreeningQuery(HttpServletRequest request,@RequestParam(required = false)
                    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) String queryDate) {
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(),getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(StringUtils.isNotBlank(queryDate)) {
            param.put("reportDate", queryDate);
        }
        if(userSession.getRoleCode().equals("0001001") || userSession.getRoleCode().equals("0001003")){
            param.put("userCode",userSession.getUserCode());
            param.put("roleCode",userSession.getRoleCode());
        }
        param.put("groupBy", true);
        param.put("projectCode",projectCode);
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);

        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        // Phones and follow flags are filled in one batch query each for the whole page.
        if(supQueryResult != null && supQueryResult.getRows() !=null) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
        }
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Version 1.2 of my/list.json, chosen by the api-version header; lists the session user's own
     * reports in their project by role, with likeVal switching to a fuzzy name search in state
     * "1".
     */
    @RequestMapping(value = "my/list.json",headers = "api-version=1.2")
    @ResponseBody
    public Object screeningQuery(HttpServletRequest request,@RequestParam(required = false) Integer intentionType,
                                 @RequestParam(required = false,defaultValue = "0") Integer rptDateSort,
                                 @RequestParam(required = false) String likeVal, @RequestParam(required = false
                                 ,defaultValue = "1") Integer dataState) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request));
        UserSession userSession = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryMyReportScreeningPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(StringUtils.isNotBlank(likeVal)) {
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(new HashedMap() {{
                put("userCode", getUserSession(request).getUserCode());
            }},likeVal,projectCode,userSession.getRoleCode(),"1");
            if(reBeanSupQueryResult !=null && reBeanSupQueryResult.getRows() != null) {
                getReportMemberPhone(reBeanSupQueryResult);
            }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        // Filters the client did not send are removed from the copied parameters so the query does
        // not receive them; dataState defaults to 1.
        if(intentionType == null) {
            param.remove("intentionType");
        }
        if(rptDateSort == null) {
            param.remove("rptDateSort");
        }
        if(likeVal == null) {
            param.remove("likeVal");
        }
        if(dataState !=null) {
            param.put("dataState",dataState);
        }
        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request)));
        param.put("roleCode",getUserSession(request).getRoleCode());
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);

        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if(supQueryResult != null && supQueryResult.getRows() !=null) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
        }
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Version 2 of my/list.json, chosen by the api-version header; uses screeningQueryList and
     * adds protcPeriod and followupTime filters through removeMapParm.
     */
    @RequestMapping(value = "my/list.json",headers = "api-version=2")
    @ResponseBody
    public Object screeningQueryV2(HttpServletRequest request,@RequestParam(required = false) Integer intentionType,
                                    @RequestParam(required = false) Integer protcPeriod,
                                    @RequestParam(required = false) Integer followupTime,
                                    @RequestParam(required = false) String likeVal,
                                    @RequestParam(required = false,defaultValue = "1") Integer dataState) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request));
        UserSession userSession = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(StringUtils.isNotBlank(likeVal)) {
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(new HashedMap() {{
                put("userCode", getUserSession(request).getUserCode());
            }},likeVal,projectCode,userSession.getRoleCode(),"1");
            if(reBeanSupQueryResult !=null && reBeanSupQueryResult.getRows() != null) {
                getReportMemberPhone(reBeanSupQueryResult);
            }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        removeMapParm(intentionType, protcPeriod, followupTime, likeVal, dataState, param);
        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request)));
        param.put("roleCode",getUserSession(request).getRoleCode());
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);

        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if(supQueryResult != null && supQueryResult.getRows() !=null) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
        }
        return new HtmlJsonReBean(supQueryResult);
    }

    void forSetDynamicTime(SupQueryResult<ReportReBean> supQueryResult) {
        List<ReportReBean> reportReBeanList = supQueryResult.getRows();
        for (ReportReBean bean : reportReBeanList) {
        }
    }

    /**
     * Lists the session user's reports with dataState defaulting to 3, the unbound state; a
     * likeVal search instead looks in state "1".
     */
    @RequestMapping(value = "my/delete/customer/list.json")
    @ResponseBody
    public Object queryDeleteCustomerList(HttpServletRequest request,@RequestParam(required = false) Integer intentionType,
                                    @RequestParam(required = false) Integer protcPeriod,
                                    @RequestParam(required = false) Integer followupTime,
                                    @RequestParam(required = false) String likeVal,
                                    @RequestParam(required = false,defaultValue = "3") Integer dataState) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request));
        UserSession userSession = getUserSession(request);
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(StringUtils.isNotBlank(likeVal)) {
            SupQueryResult<ReportReBean> reBeanSupQueryResult = queryReportListByLikePage(new HashedMap() {{
                put("userCode", getUserSession(request).getUserCode());
            }},likeVal,projectCode,userSession.getRoleCode(),"1");
            if(reBeanSupQueryResult !=null && reBeanSupQueryResult.getRows() != null) {
                getReportMemberPhone(reBeanSupQueryResult);
            }
            return new HtmlJsonReBean(reBeanSupQueryResult);
        }
        removeMapParm(intentionType, protcPeriod, followupTime, likeVal, dataState, param);
        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request)));
        param.put("roleCode",getUserSession(request).getRoleCode());
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);

        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if(supQueryResult != null && supQueryResult.getRows() !=null) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
        }
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Removes filters whose request value is null from the copied parameters and forces dataState
     * when one is given.
     */
    private void removeMapParm(@RequestParam(required = false) Integer intentionType, @RequestParam(required = false) Integer protcPeriod,
                               @RequestParam(required = false) Integer followupTime, @RequestParam(required = false) String likeVal,
                               @RequestParam(required = false, defaultValue = "1") Integer dataState,
                               Map<String, Object> param) {
        if(intentionType == null) {
            param.remove("intentionType");
        }
        if(protcPeriod == null) {
            param.remove("protcPeriod");
        }
        if(followupTime == null) {
            param.remove("followupTime");
        }
        if(likeVal == null) {
            param.remove("likeVal");
        }
        if(dataState !=null) {
            param.put("dataState",dataState);
        }
    }



    /**
     * Returns the first non-empty teamCode among the user's teams, or "" when none has one.
     */
    public String getTeamCode(UserSession user) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamByUser");
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", user.getUserCode());
        pmap.putParamToJson("map", param);
        Object obj = htmlIBaseService.senBySupRq(pmap,new HashMap<>());
        List<Map<String,Object>> teams = (List<Map<String, Object>>) obj;
        String teamCode = "";
        for (Map<String,Object> team : teams) {
            if(team.get("teamCode") == null || "".equals(team.get("teamCode"))) continue;
            teamCode = (String) team.get("teamCode");
            break;
        }
        return teamCode;
    }

    /**
     * Lists reports of the session user's subordinates, grouped by team member. roleType from the
     * session's role extension picks who counts: "5" means consultants in the user's teams, "6"
     * and "1" mean outreach staff of the user's team, and "1" then replaces them with the team's
     * 0001001 members.
     */
    @RequestMapping("by/team/list.json")
    @ResponseBody
    public Object queryReportByTeam(HttpServletRequest request, @RequestParam(value = "state",
            required = false,defaultValue = "1") Integer dataState,
                                    @RequestParam(value = "intention",required = false) String intention) {
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request));
        List<String> userCodes = new ArrayList<>();
        Map<String,Object> obj = (Map<String, Object>) getUserSession(request).getExtensions();
        Map<String,Object> role = (Map<String,Object>) obj.get("role");
        String roleType = (String) role.get("roleType");
        List<Map<String, Object>> teams = null;
        //团队下级为置业顾问
        if("5".equals(roleType)) {
            teams = queryTeamAndMember("0001003",userSession.getTenantCode(),getTeamCode(userSession));
            if(teams == null || teams.size() == 0) {
                logger.error(CODE + ".queryReportByTeam.json","team is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未查到您的团队信息");
            }
            // teams可以多个团队，团队里面为组成员信息
            for (Map<String,Object> teamListMaps : teams) {
                List<Map<String,Object>>  propertyConsultants = (List<Map<String, Object>>) teamListMaps.get("member");
                if(propertyConsultants != null && propertyConsultants.size() > 0) {
                    for (Map<String, Object> userMap : propertyConsultants) {
                        userCodes.add(String.valueOf(userMap.get("userCode")));
                    }
                }
            }
        }

        //团队下级为拓客专员
        if("6".equals(roleType) || "1".equals(roleType)) {
            String teamCode = getTeamCode(userSession);
            userCodes = queryTeamAndMember(teamCode);
            teams = queryTeamAndMember("0001001",userSession.getTenantCode(),null);
        }

        if("1".equals(roleType)) {
            String teamCode = getTeamCode(userSession);

            Map<String,Object> teamUserMap = getTeamUsers(getTeamCode(userSession),"0001001",getTenantCode(request));
            if(teamUserMap == null || teamUserMap.size() == 0) {
                logger.error(CODE + ".queryReportByTeam.json","team is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未查到您的团队成员");
            }
            List<Map<String,Object>> propertyConsultants = (List<Map<String, Object>>) teamUserMap.get("members");
            if(propertyConsultants != null && propertyConsultants.size() > 0) {
                userCodes = new ArrayList<>();
                for (Map<String, Object> userMap : propertyConsultants) {
                    userCodes.add(String.valueOf(userMap.get("userCode")));
                }

            }
        }

        String roleCode = "";
        if(userCodes ==null || userCodes.size() == 0) {
            logger.error(CODE + ".queryReportByTeam.json","userCodes is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"没有下级成员");
        }
        // The first user's role decides the roleType shown for every entry: 0 for 0001001, 2
        // otherwise.
        UserBean userBean = getUserByCode(userCodes.get(0));
        if(userBean != null) roleCode = userBean.getRoleCode();

        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.screeningQueryList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(StringUtils.isNotBlank(intention)) {
            param.put("intentionType", intention);
        }
        if(dataState !=null) {
            param.put("dataState",dataState);
        }
        param.put("userCodes", userCodes);
        // intention "1" queries outreach reports (0001001); any other value queries consultant
        // reports (0001003); without it, outreach reports are queried.
        if(StringUtils.isNotBlank(intention)) {
            param.put("roleCode", intention.equals("1") ? "0001001" : "0001003");
        }else{
            param.put("roleCode", "0001001");
        }
        param.put("projectCode",projectCode);
        param.put("tenantCode",getTenantCode(request));
        param.put("protcPeriod",2);
        pmap.putParamToJson("map", param);

        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        List<ReportReBean> reportReBeanList = supQueryResult != null ? supQueryResult.getRows() : null;
        if(reportReBeanList != null && reportReBeanList.size() > 0) {
            getReportMemberPhone(supQueryResult);
            forIsFocusCollReport(supQueryResult.getRows());
            // Each report becomes a Member, and getReportUserTeamName attaches the team name for
            // users found in teams.
            List<Member> members = new ArrayList<>();
            for (ReportReBean report : reportReBeanList) {
                Member member = new Member(report.getMemberName(), report.getMerberPhone(), report.getMemberCode(),
                        report.getUserCode(), report.getReportCode(), report.getReportDate());
                members.add(member);
            }
            List<TeamMember> teamMembers = getReportUserTeamName(members, teams);
            // Overwrites name and roleType on each team entry from the matching report, so the
            // page returned holds TeamMember rows with the original page's total and page tools.
            for (TeamMember teamMember : teamMembers) {
                for (ReportReBean report : reportReBeanList) {
                    if (teamMember.getUserCode().equals(report.getUserCode())) {
                        teamMember.setUserName(report.getReportUname());
                        teamMember.setUserCode(report.getUserCode());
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
     * Page query for team members of a role in a tenant, newest first; returns the result map, or
     * null when it is empty.
     */
    public Map<String,Object> getTeamUsers(String teamCode,String roleCode,String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamConditionPage");
        Map<String, Object> param = new HashMap<>();
        param.put("teamCode",teamCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("orderStr", " uu.GMT_CREATE desc");
        }
        param.put("useMark", "mark");
        param.put("tenantCode",tenantCode);
        param.put("roleCode",roleCode);
        pmap.putParamToJson("map", param);
        Map<String,Object> maps = (Map) htmlIBaseService.senReObject(pmap,HashMap.class);
        if(maps != null && maps.size() > 0) {
            return maps;
        }
        return null;
    }

    /**
     * Reads roleType from the role map in the session's extensions; assumes both maps are present.
     */
    private String getRoleType() {
        Map<String,Object> obj = (Map<String, Object>) getUserSession(request).getExtensions();
        Map<String,Object> role = (Map<String,Object>) obj.get("role");
        String roleType = (String) role.get("roleType");
        return roleType;
    }


    /**
     * Builds one TeamMember for every pair of team member entry and report with the same userCode,
     * so a user with three reports yields three entries; an empty list is returned when teams is
     * null.
     */
    public List<TeamMember> getReportUserTeamName(List<Member> members, List<Map<String, Object>> teams) {
        List<TeamMember> teamMembers = new LinkedList<>();
        if (teams == null) return teamMembers;
        for (Map<String,Object> teamListMaps : teams) {
            List<Map<String,Object>>  propertyConsultants = (List<Map<String, Object>>) teamListMaps.get("member");
            if(propertyConsultants != null && propertyConsultants.size() > 0) {
                for (Map<String,Object> userMap : propertyConsultants) {
                    for (Member member : members) {
                        if(member.getUserCode().equals(String.valueOf(userMap.get("userCode")))) {
                            TeamMember teamMember = new TeamMember(String.valueOf(userMap.get("userName")),
                                    String.valueOf(userMap.get("userCode")), String.valueOf(userMap.get("teamName")),
                                    member);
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
     * Lists teams with their members for a role in a tenant; for role 0001003 with a team code the
     * query is narrowed to that team. Returns null when nothing is found.
     */
    public List<Map<String, Object>> queryTeamAndMember(String roleCode,String tenantCode,String teamCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.queryTeamAndMember");
        Map<String, Object> param = new HashMap<>();
        param.put("roleCode",roleCode);
        param.put("tenantCode",tenantCode);
        if(roleCode.equals("0001003") && StringUtils.isNotBlank(teamCode)) {
            if(teamCode != null && !"".equals(teamCode)) {
                param.put("relationBillno", teamCode);
            }
            param.put("companyCode" , getCompany(new ArrayList<Map<String,Object>>(){{
                add(new HashedMap(){{put("teamCode",teamCode);}});
            }}));

        }
        pmap.putParamToJson("map",param);
        List<Map<String,Object>> listMaps = (List) htmlIBaseService.senReObject(pmap,List.class);
        if(listMaps !=null && listMaps.size() > 0) {
            return listMaps;
        }
        return null;
    }

    /**
     * Returns companyCode from the first map with a non-empty teamCode, or "" when none has one.
     */
    public String getCompany(List<Map<String,Object>> teams) {
        String companyCode = "";
        for (Map<String,Object> team : teams) {
            if(team.get("teamCode") == null || "".equals(team.get("teamCode"))) continue;
            companyCode = (String) team.get("companyCode");
            break;
        }
        return companyCode;
    }

    /**
     * Returns the user codes in a team, or null when the team has none.
     */
    public List<String> queryTeamAndMember(String teamCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserCodeByTeamCode");
        Map<String, Object> param = new HashMap<>();
        param.put("teamCode",teamCode);
        pmap.putParamToJson("map",param);
        List<String> listStrList = (List) htmlIBaseService.senReObject(pmap,List.class);
        if(listStrList !=null && listStrList.size() > 0) {
            return listStrList;
        }
        return null;
    }

    /**
     * 查询 被关注报备
     * @param reportR
     * @return
     */
    public int isFocusCollReport(ReportReBean reportR) {
        // Same follow check as isFocusCollReport(memberCode, userCode), taking both codes from the
        // report.
        BsCollBean coll = (BsCollBean) htmlIBaseService.senReObject(new PostParamMap<String, Object>("bs.coll.getCollByCode") {{
            putParamToJson("map", new HashMap<String, Object>() {{
                put("memberCode", reportR.getMemberCode());
                put("opBillno", reportR.getUserCode());
            }});
        }}, BsCollBean.class);
        return coll != null ? 1 : 0;
    }

    /**
     * 查询 被关注报备
     * @param
     * @return
     */
    public void forIsFocusCollReport(List<ReportReBean> reBeanList) {
        // Sets isFocus to 1 on every report whose member and owner appear in the follow records,
        // using one batch query for the whole list; reports without a match keep their current
        // isFocus.
        if(reBeanList==null || reBeanList.size() == 0) return;
        List<Map<String, Object>> listMap = new ArrayList<>();
        for (ReportReBean reportR : reBeanList) {
            listMap.add(new HashedMap(){{
                put("memberCode",reportR.getMemberCode());
                put("opBillno",reportR.getUserCode());
            }});
        }
        List<BsCollBean> collLists = (List) htmlIBaseService.senReList(new PostParamMap<String, Object>("bs.coll.queryCollListByCodes") {{
            putParamToJson("map", new HashMap<String, Object>() {{
                put("listMap", listMap);
            }});
        }}, BsCollBean.class);

        if(collLists != null && collLists.size() > 0) {
            for (ReportReBean report : reBeanList) {
                for (BsCollBean coll : collLists) {
                    if(report.getMemberCode().equals(coll.getMemberCode())
                            && report.getUserCode().equals(coll.getOpBillno())) {
                        report.setIsFocus(coll != null ? 1 : 0);
                    }
                }
            }
        }
    }

    /**
     * Pages the session user's own reports in their project, optionally by electricPin and date,
     * and adds each report's sign-in address as taskAddr.
     */
    @RequestMapping("my/history.json")
    @ResponseBody
    public HtmlJsonReBean tokerHistory(HttpServletRequest request, @RequestParam(required = false) Boolean electricPin,
                                       @RequestParam(required = false) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) String queryDate) {
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("userCode", getUserSession(request).getUserCode());
        param.put("projectCode", UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request)));
        if(electricPin !=null) {
            param.put("electricPin", electricPin);
        }
        if(StringUtils.isNotBlank(queryDate)) {
            param.put("reportDate", queryDate);
        }
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        if(supQueryResult!=null && supQueryResult.getRows() != null&& supQueryResult.getRows().size() > 0) {
            // Phones must be filled first, because the sign lookup below matches on the report's
            // customer phone.
            getReportMemberPhone(supQueryResult);
            for (ReportReBean report : supQueryResult.getRows()) {
                // One sign query per row, with the reporter's userCode and the customer phone that
                // signReportAddress stored.
                SignReBean sign = getSign(report.getUserCode(), report.getMerberPhone());
                if(sign == null) continue;
                report.setTaskAddr(sign.getSignAddr());
            }
        }
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * First sign record of type 3 for this user and phone in the request tenant, or null when
     * there is none.
     */
    private SignReBean getSign(String userCode, String userPhone) {
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.querySignPage");
        Map<String, Object> param = new HashedMap();
        param.put("userCode", userCode);
        param.put("userPhone", userPhone);
        param.put("signType",3);
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<SignReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, SignReBean.class);
        if(supQueryResult != null && supQueryResult.getRows().size() > 0) {
            for (SignReBean reportR : supQueryResult.getList()) return reportR;
        }
        return null;
    }

    /**
     * Fetches addresses for a list of task codes from the task service, cast to a map.
     */
    private Map<String, String> getTaskAddrByCodes(List<String> taskCodes) {
        Map<String, String> taskAddrMaps = (Map<String, String>) htmlIBaseService.senReObject(new PostParamMap<String, Object>("tk.task.getTasksAddrByCodes") {{
            putParamToJson("list", taskCodes);
        }}, Object.class);
        return taskAddrMaps;
    }


    /**
     * Pages the session user's reports in their project with no state filter and fills the
     * customer phones.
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
        param.put("projectCode", UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request)));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(supQueryResult);
    }




    /**
     * Fills customer phones on a page using the request tenant.
     */
    public void getReportMemberPhone(SupQueryResult<ReportReBean> supQueryResult) {
        getReportMemberPhone(supQueryResult.getRows(),getTenantCode(request));
    }

    public void getReportMemberPhone(SupQueryResult<ReportReBean> supQueryResult,String tenantCode) {
        getReportMemberPhone(supQueryResult.getRows(),tenantCode);
    }

    /**
     * Loads all members of the listed reports in one query and copies each member's phone onto
     * every report with that member code; reports without a match keep their phone.
     */
    public void getReportMemberPhone(List<ReportReBean> reBeanList,String tenantCode) {
        if(reBeanList==null || reBeanList.size() == 0) return;
        MmMerberCon mmMerberCon = new MmMerberCon(htmlIBaseService);
        List<String> merberCodes = new ArrayList<>();
        for (ReportReBean reportR : reBeanList) {
            merberCodes.add(reportR.getMemberCode());
        }
        List<MmMerberBean> merberList = mmMerberCon.forGetMemberListByCodes(merberCodes,tenantCode);
        if(merberList != null && merberList.size() > 0) {
            for (ReportReBean reportR : reBeanList) {
                for (MmMerberBean merber : merberList) {
                    if(merber != null && merber.getMerberCode().equals(reportR.getMemberCode())) {
                        reportR.setMerberPhone(merber.getMerberPhone());
                    }
                }
            }
        }
    }

    /**
     * Always answers with an error saying the re-report feature has been removed.
     */
    @RequestMapping("re/submit.json")
    @ResponseBody
    public HtmlJsonReBean reSubmitReport(HttpServletRequest request,String reportCode) {
        return new RestError("重新报备功能已被移除");
    }

    /**
     * Sends the whole report bean to the updateReport operation and returns the service's
     * response.
     */
    public HtmlJsonReBean updateReport(ReportReBean reportReBean) {
        logger.info(CODE + ".updateReport:",reportReBean.getReportCode());
        return htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("est.estate.updateReport") {{
            putParamToJson("estReportDomain",reportReBean);
        }});
    }

    /**
     * Lists invalid (state "0") consultant (0001003) reports. A projectCode parameter must be
     * present, but the query uses the session user's project in its place.
     */
    @RequestMapping(value = "invalid/list.json")
    @ResponseBody
    public HtmlJsonReBean invalidReport(HttpServletRequest request,@RequestParam(required = false) String projectCode) {
        if(StringUtils.isBlank(projectCode)) return new HtmlJsonReBean("error","projectCode not is null");
        projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(),getTenantCode(request));
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.queryReportPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("roleCode","0001003");
        param.put("dataState","0");
        param.put("projectCode",projectCode);
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        getReportMemberPhone(supQueryResult);

        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Lists the session user's owned (state 1) consultant reports in their project through the
     * newlyAssignedList operation.
     */
    @RequestMapping(value = "newly/assigned/list.json")
    @ResponseBody
    public HtmlJsonReBean newlyAssignedList(HttpServletRequest request) {
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService,getUserSession(request).getUserCode(),getTenantCode(request));

        PostParamMap<String,Object> pmap = new PostParamMap("est.estate.newlyAssignedList");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("userCode",getUserSession(request).getUserCode());
        param.put("projectCode",projectCode);
        param.put("dataState",1);
        param.put("roleCode","0001003");
        param.put("tenantCode",getTenantCode(request));
        pmap.putParamToJson("map", param);
        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Lists pool reports (state 2) in the session user's project; without a non-blank
     * publicPoolCode parameter the list is limited to the session user.
     */
    @RequestMapping("public/customers/list.json")
    @ResponseBody
    public HtmlJsonReBean publicCustomersPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(),getTenantCode(request));
        PostParamMap<String, Object> pmap = null;
        pmap = new PostParamMap("est.estate.publicCustomersPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 2);
        param.put("projectCode", projectCode);
        param.put("tenantCode",getTenantCode(request));
        if(!param.containsKey("publicPoolCode")
                || !StringUtils.isNotBlank(String.valueOf(param.get("publicPoolCode")))) {
            param.put("userCode", userSession.getUserCode());
        }
        pmap.putParamToJson("map", param);

        SupQueryResult<ReportReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReportReBean.class);
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Returns project info for the user within a team, with dataState "0"; callers read index 0 as
     * the project code.
     */
    private String[] getProjectInfo(UserSession userSession, String teamCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", userSession.getUserCode());
        param.put("tenantCode",userSession.getTenantCode());
        param.put("dataState","0");
        param.put("teamCode",teamCode);
        String[] projectInfo = ptProjectRepository.getProjectInfoByUserCode(param);
        return projectInfo;
    }
    /**
     * 查询用户的报备客户数量
     * @param request
     * @return
     */
    @RequestMapping(value = "get/count.json")
    @ResponseBody
    public HtmlJsonReBean checkUserReportCount(HttpServletRequest request,@RequestParam String userCode){
        // Counts the given user's owned (state 1) reports in the session user's first team's first
        // project. Each result map yields a userCode key and its count, the last map winning.
        // Example: {"U1":"3"} gives userCode "U1", reportCount "3", existFlag true.
        UserSession user=getUserSession(request);

        Map<String, Object> param = new HashMap<>();
        param.put("userCode", user.getUserCode());
        String[] teamInfo = teamRepository.getTeamInfo(param);
        String[] projectInfo = getProjectInfo(user, teamInfo[0]);
        List<String> userCodes=new ArrayList<>();
        userCodes.add(userCode);
       Map<String,Object> reportCountObj=new HashMap<>();
        List<Map<String,Object>> resultMap=reportRepository.getReportTotalByCode(userCodes,getTenantCode(request),1,projectInfo[0],null, "");

        for(Map<String,Object> map: resultMap){
            if(map.size()>0){
                Set set = map.keySet();
                Iterator iter = set.iterator();
                while(iter.hasNext()) {
                    String key = (String)iter.next();
                    reportCountObj.put("userCode",key);
                }
                reportCountObj.put("reportCount", map.get(reportCountObj.get("userCode")));
                // The count must be a String here, because it is cast before parsing.
                if(Integer.parseInt((String) map.get(reportCountObj.get("userCode"))) > 0)
                    reportCountObj.put("existFlag", true);
                else
                    reportCountObj.put("existFlag", false);
            }
        }
        return new HtmlJsonReBean(reportCountObj);
    }






    /**
     * Returns the dictionary entries for EstReport.cognitiveChannel, wrapped in a JsonResult.
     */
    @RequestMapping(value = "cognitive/channel/list.json")
    @ResponseBody
    public Object queryCognitiveChannelByDdList() {
        return new JsonResult(ddCacheRepository.queryDdList("EstReport", "cognitiveChannel", null, "up"));
    }
}
