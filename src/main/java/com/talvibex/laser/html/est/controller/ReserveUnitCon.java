/*
 * Serves the pages and JSON endpoints that create, edit, change, transfer, withdraw and invalidate
 * reservation applications of the registration, subscription and deal flow types, and that list
 * these applications and the workflow approvals attached to them. Each write takes the same path:
 * checkReserveUnitCon validates the posted ReserveUnitReBean, the customer, project and house are
 * resolved, the change is sent to the estate service through htmlIBaseService, and
 * flowLinkRepository.addSave then records a flow link under review. Reads use the same service and
 * the repositories, and their rows are reshaped for the pages into TradeCustomers rows or into
 * WfApproveAppBean rows filled from workflow instances. Helpers without a request argument read
 * the current request through the injected request field, so they only work while a request is
 * being served.
 */
package com.talvibex.laser.html.est.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.FlowLinkReBean;
import com.talvibex.laser.html.est.bean.PaymentDetails;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.est.bean.ReserveUnitBean;
import com.talvibex.laser.html.est.bean.ReserveUnitMemberBean;
import com.talvibex.laser.html.est.bean.ReserveUnitReBean;
import com.talvibex.laser.html.est.bean.SfDdBean;
import com.talvibex.laser.html.est.bean.vo.TradeCustomers;
import com.talvibex.laser.html.est.config.handler.RestError;
import com.talvibex.laser.html.est.constants.EstateConstants;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;
import com.talvibex.laser.html.est.merber.controller.MmMerberCon;
import com.talvibex.laser.html.est.project.bean.ProjectBean;
import com.talvibex.laser.html.facade.bm.datadictionary.bean.DdFalgSettingReBean;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.bm.workflow.bean.WfApproveAppBean;
import com.talvibex.laser.html.facade.bm.workflow.bean.WfApproveBean;
import com.talvibex.laser.html.facade.bm.workflow.bean.WfApproveReBean;
import com.talvibex.laser.html.facade.bm.workflow.bean.WfInstanceBean;
import com.talvibex.laser.html.facade.bm.workflow.repository.WFApproveRepository;
import com.talvibex.laser.html.facade.bm.workflow.repository.WFInstanceRepository;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkBean;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.bean.SfDdReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.DdCacheRepository;
import com.talvibex.laser.html.facade.est.repository.FlowLinkRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 认筹 、认购、 成交
 */
@Controller
@RequestMapping("/web/est/reserv-unit")
public class ReserveUnitCon extends SpringmvcController {

    /**
     * Prefix for log entries; each log call appends the method or endpoint name to it.
     */
    private static String CODE = "est.reserveUnit.con";

    /**
     * These four keys are read from the business map that resolveBusiness decodes out of a
     * workflow instance's opRemark. setApproveInfo copies each value that is present and not empty
     * onto the approval row.
     */
    private static final String memberNameKey = "memberName";

    private static final String memberPhoneKey = "memberPhone";

    private static final String flowLinkCodeKey = "flowLinkCode";

    private static final String flowLinkTypeKey = "flowLinkType";

    /**
     * Spring injects a proxy that resolves to the request being served. Helpers such as
     * setReserveUnitMemberDefault, getReserveUnitByMemberCode and getReportMemberPhone use it to
     * read the tenant and the request parameters without taking a request argument.
     */
    @Autowired
    private HttpServletRequest request;

    @Autowired
    private ReserveUnitRepository reserveUnitRepository;

    @Autowired
    private FlowLinkRepository flowLinkRepository;

    @Autowired
    private WFApproveRepository wfApproveRepository;

    @Autowired
    private WFInstanceRepository wfInstanceRepository;

    @Autowired
    private DdFalgSettingRepository ddFalgSettingRepository;

    @Autowired
    private DdCacheRepository ddCacheRepository;
    @Autowired
    private PtProjectRepository ptProjectRepository;
    @Autowired
    private TeamRepository teamRepository;

    @Autowired
    private ReportRepository reportRepository;

    @Autowired
    private ReserveUnitMemberRepository reserveUnitMemberRepository;

    @Override
    protected String getContext() {
        return "reserveUnit";
    }

    @RequestMapping(value = "add")
    public String add(HttpServletRequest request){
        return getFtlTempPath(request)+"add";
    }

    /**
     * 认筹保存
     * @param request
     * @param reserveUnitReBean
     * @return
     */
    @RequestMapping(value = "registration.json", method = RequestMethod.POST)
    @ResponseBody
    public Object addSaveRegistrationOrder(HttpServletRequest request, @RequestBody ReserveUnitReBean reserveUnitReBean){
        if (null == reserveUnitReBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Validation runs before any lookup. Passing the registration type also makes
        // checkReserveUnitCon refuse a second registration with data state 1 for the same customer
        // and house.
        String msg = checkReserveUnitCon(reserveUnitReBean, EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType());
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean("ConfessToRaiseCon.checkReserveUnitReAttributes", msg);
        }

        // checkReserveUnitCon returns a message for a blank report code or a blank project code,
        // so both are set here and the lookup always runs. It looks for the report with data state
        // 1 in the posted project, and a missing report ends the request; the report's channel
        // becomes the application's channel. As a result report is never null further down.
        ReportReBean report = null;
        if (StringUtils.isNotBlank(reserveUnitReBean.getReportCode()) && StringUtils.isNotBlank(reserveUnitReBean.getProjectCode())) {
            report = getReportByCode("reportCode", reserveUnitReBean.getReportCode(),reserveUnitReBean.getProjectCode(), 1);
            if (report == null) {
                return new RestError("没有录入此客户信息");
            }
            reserveUnitReBean.setChannel(report.getReportChannel());
        }

        // The user's own project is looked up here. With a report code present, the posted project
        // must exist for the tenant or its error is returned, and the members still receive the
        // user's project code below, not the posted one.
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        if (StringUtils.isBlank(reserveUnitReBean.getReportCode())) {
            reserveUnitReBean.setProjectCode(projectCode);
        } else {
            HtmlJsonReBean checkReJson = checkExistsProject(reserveUnitReBean.getProjectCode(), getTenantCode(request));
            if (checkReJson != null) {
                return checkReJson;
            }
        }


        // Stamps type, project and tenant on every posted member before saveReserveUnit serializes
        // the bean.
        setReserveUnitMemberDefault(reserveUnitReBean.getReserveUnitMembers(), projectCode);
        // Only the registration flow stamps a booking date; the subscription flow stamps
        // subscribeToDate instead and the deal flow stamps neither.
        reserveUnitReBean.setBookingDate(DateUtils.parseDateTime(new Date()));
        reserveUnitReBean.setUserCode(getUserSession(request).getUserCode());
        reserveUnitReBean.setTenantCode(getTenantCode(request));
        // The customer code is taken from the report, replacing the posted one, so the application
        // belongs to the reported customer.
        reserveUnitReBean.setMemberCode(report.getMemberCode());

        // The type is set last; saveReserveUnit uses it both for the save and for reading the
        // saved application back.
        reserveUnitReBean.setReserveUnitType(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType());
        return saveReserveUnit(reserveUnitReBean);
    }

    /**
     * 申请单保存
     * @param reserveUnitReBean
     * @return
     */
    private HtmlJsonReBean saveReserveUnit(ReserveUnitReBean reserveUnitReBean) {

        // A chosen house must exist with data state 0, as checkLockHouseUpdate tests, before
        // anything is sent. Its unit, building, house type and total area are then copied onto the
        // application; contractArea is built with String.valueOf, so a null total area becomes the
        // text "null".
        if (StringUtils.isNotBlank(reserveUnitReBean.getHouseCode())) {
            HtmlJsonReBean restError = checkLockHouseUpdate(reserveUnitReBean.getHouseCode(),reserveUnitReBean.getTenantCode());
            if (restError != null) {
                return restError;
            }

            HouseReBean houseReBean = reserveUnitRepository.getHouse(reserveUnitReBean.getHouseCode(), null, reserveUnitReBean.getTenantCode());
            if (houseReBean != null) {
                reserveUnitReBean.setUnitCode(houseReBean.getUnitCode());
                reserveUnitReBean.setBuildingCode(houseReBean.getBuildingCode());
                reserveUnitReBean.setHouseType(houseReBean.getHouseType());
                reserveUnitReBean.setContractArea(String.valueOf(houseReBean.getTotalArea()));
            }
        }

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveReserveUnit");
        pmap.putParamToJson("estReserveUnitDomain", reserveUnitReBean);
        reserveUnitReBean.setDataExamState(-1);

        // The answer of est.estate.saveReserveUnit only tells success or failure; any failure
        // gives the generic submit error.
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        if (htmlJsonReBean.isSuccess()) {
            // The save answer carries no application code, so the saved application is read back
            // by customer, report, project, house, type and tenant. Its code, type, project and
            // tenant feed the flow link; a null read-back ends the request with a save error even
            // though the save itself succeeded.
            EstReserveUnitReBean reserveUnit = reserveUnitRepository.getReserveUnit(reserveUnitReBean.getMemberCode(), reserveUnitReBean.getReportCode(), reserveUnitReBean.getProjectCode(), reserveUnitReBean.getHouseCode(), reserveUnitReBean.getReserveUnitType(), reserveUnitReBean.getTenantCode());
            if (reserveUnit == null) {
                return new RestError("申请单保存失败");
            }
            // The flow link records the main buyer's name and phone, which come from the member
            // the read-back application carries; without it the request ends with an error.
            EstReserveUnitMemberBean reserveUnitMemberBean = reserveUnit.getEstReserveUnitMember();
            if (reserveUnitMemberBean == null) {
                return new RestError("主客户信息效验失败");
            }
            // Records the new application's flow link in the under-review state. The application
            // type is passed as the type, as the flow link type and as the last argument, and the
            // flag argument is true.
            return flowLinkRepository.addSave(reserveUnit.getReserveUnitCode(), reserveUnit.getReserveUnitType(), reserveUnitMemberBean.getMemberName(), reserveUnitMemberBean.getMemberPhone(), reserveUnitReBean.getHouseCode(), reserveUnit.getProjectCode(), reserveUnit.getTenantCode(), reserveUnit.getReserveUnitType(), getUserSession(request), EstateConstants.FlowLinkApprovalStatusEnum.UNDER_REVIEW.getApprovalStatus(), true, reserveUnit.getReserveUnitType());
        }
        return new RestError("提交申请失败");
    }

    /**
     * 校验房号是否存在且未锁定
     * @param houseCode
     * @return
     */
    HtmlJsonReBean checkLockHouseUpdate(String houseCode, String tenantCode) {
        // Returns null when the house exists for the tenant and its data state is 0; any other
        // data state counts as locked. Callers treat every non-null answer as a refusal and return
        // it unchanged.
        HouseReBean houseReBean = reserveUnitRepository.getHouse(houseCode, null, tenantCode);
        if (houseReBean == null) {
            return new RestError("所选房号不存在");
        } else {
            if (!houseReBean.getDataState().equals(0)) {
                return new RestError("所选房号已被锁定状态");
            }
        }
        return null;
    }

    /**
     * Overwrites, in place, each member's type with 2, its project code with the given one and its
     * tenant with the current request's tenant. checkReserveUnitCon has already refused a null
     * member list before any caller gets here.
     */
    void setReserveUnitMemberDefault(List<ReserveUnitMemberBean> reserveUnitMemberList, String projectCode) {
        for (ReserveUnitMemberBean resMember : reserveUnitMemberList) {
            resMember.setMemberType(2);
            resMember.setProjectCode(projectCode);
            resMember.setTenantCode(getTenantCode(request));
        }
    }

    /**
     * 认购保存
     * @param request
     * @param reserveUnitReBean
     * @return
     */
    @RequestMapping(value = "subscription.json", method = RequestMethod.POST)
    @ResponseBody
    public Object addSaveSubscriptionOrder(HttpServletRequest request, @RequestBody ReserveUnitReBean reserveUnitReBean){
        if (null == reserveUnitReBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same validation as registration, with the subscription type for the duplicate check.
        String msg = checkReserveUnitCon(reserveUnitReBean, EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType());
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean("ConfessToRaiseCon.checkReserveUnitReAttributes", msg);
        }

        // As in the registration flow, validation has refused a blank report or project code, so
        // the report is looked up on every request that gets here and is non-null afterwards.
        ReportReBean report = null;
        if (StringUtils.isNotBlank(reserveUnitReBean.getReportCode()) && StringUtils.isNotBlank(reserveUnitReBean.getProjectCode())) {
            report = getReportByCode("reportCode", reserveUnitReBean.getReportCode(),reserveUnitReBean.getProjectCode(), 1);
            if (report == null) {
                return new RestError("没有录入此客户信息");
            }
            reserveUnitReBean.setChannel(report.getReportChannel());
        }

        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        if (StringUtils.isBlank(reserveUnitReBean.getReportCode())) {
            reserveUnitReBean.setProjectCode(projectCode);
        } else {
            HtmlJsonReBean checkReJson = checkExistsProject(reserveUnitReBean.getProjectCode(), getTenantCode(request));
            if (checkReJson != null) {
                return checkReJson;
            }
        }

        setReserveUnitMemberDefault(reserveUnitReBean.getReserveUnitMembers(), projectCode);
        // Subscription stamps the current time as subscribeToDate; the booking date is left as
        // posted.
        reserveUnitReBean.setSubscribeToDate(DateUtils.parseDateTime(new Date()));
        reserveUnitReBean.setUserCode(getUserSession(request).getUserCode());
        reserveUnitReBean.setTenantCode(getTenantCode(request));
        // The customer code comes from the report, replacing the posted one.
        reserveUnitReBean.setMemberCode(report.getMemberCode());

        reserveUnitReBean.setReserveUnitType(EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType());
        return saveReserveUnit(reserveUnitReBean);
    }

    /**
     * 成交保存
     * @param request
     * @param reserveUnitReBean
     * @return
     */
    @RequestMapping(value = "deal.json", method = RequestMethod.POST)
    @ResponseBody
    public Object addSaveDealOrder(HttpServletRequest request, @RequestBody ReserveUnitReBean reserveUnitReBean){
        if (null == reserveUnitReBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The payment-details check runs before the validation message is tested, so a deal
        // without payment details gets the payment message even when other fields are invalid too.
        String msg = checkReserveUnitCon(reserveUnitReBean, EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType());
        if (reserveUnitReBean.getPaymentDetails() == null) {
            return new RestError("付款明细不能为空");
        }
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean("ConfessToRaiseCon.checkReserveUnitReAttributes", msg);
        }

        ReportReBean report = null;
        if (StringUtils.isNotBlank(reserveUnitReBean.getReportCode()) && StringUtils.isNotBlank(reserveUnitReBean.getProjectCode())) {
            report = getReportByCode("reportCode", reserveUnitReBean.getReportCode(),reserveUnitReBean.getProjectCode(), 1);
            if (report == null) {
                return new RestError("没有录入此客户信息");
            }
            reserveUnitReBean.setChannel(report.getReportChannel());
        }

        PaymentDetails paymentDetails = reserveUnitReBean.getPaymentDetails();
        // paymentDetailsType is unboxed for the comparison. Type 1 requires a loan way: type 1
        // with a blank loanWay returns the loan-way message, while type 2 passes without one.
        if (paymentDetails != null && paymentDetails.getPaymentDetailsType() == 1 && StringUtils.isBlank(paymentDetails.getLoanWay())) {
            return new RestError("请选择贷款方式");
        }

        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        if (StringUtils.isBlank(reserveUnitReBean.getReportCode())) {
            reserveUnitReBean.setProjectCode(projectCode);
        } else {
            HtmlJsonReBean checkReJson = checkExistsProject(reserveUnitReBean.getProjectCode(), getTenantCode(request));
            if (checkReJson != null) {
                return checkReJson;
            }
        }

        setReserveUnitMemberDefault(reserveUnitReBean.getReserveUnitMembers(), projectCode);
        reserveUnitReBean.setUserCode(getUserSession(request).getUserCode());
        reserveUnitReBean.setTenantCode(getTenantCode(request));
        // No date is stamped for a deal; the customer code again comes from the report.
        reserveUnitReBean.setMemberCode(report.getMemberCode());

        reserveUnitReBean.setReserveUnitType(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType());
        return saveReserveUnit(reserveUnitReBean);
    }

    /**
     * 验证
     * @param reserveUnitReBean
     * @param reserveUnitType 0 其他提交 其他
     * @return
     */
    private String checkReserveUnitCon(ReserveUnitReBean reserveUnitReBean, int reserveUnitType){
        // The first failures return at once. After the duplicate check, messages are appended to
        // one string, several without any separator, and the empty string means the bean passed.
        if (null == reserveUnitReBean || reserveUnitReBean.getReserveUnitMembers() == null) {
            return "参数为空";
        }

        String msg = "";
        if (StringUtils.isBlank(reserveUnitReBean.getMemberCode())) {
            return "客户编号为空";
        }

        // A reserveUnitType of 0, used by edit, change and the two transfers, skips the duplicate
        // check. A positive type with a house looks for an application of the same customer, type
        // and house with data state 1, and refuses when its house matches.
        if (reserveUnitType > 0 && StringUtils.isNotBlank(reserveUnitReBean.getHouseCode())) {
            ReserveUnitBean reserveUnit = getReserveUnitByMemberCode(reserveUnitReBean.getMemberCode(), reserveUnitType, reserveUnitReBean.getHouseCode());
            if (reserveUnit != null && reserveUnit.getHouseCode().equals(reserveUnitReBean.getHouseCode())) {
                // The type name stays null for a type other than the three, which gives a message
                // containing the text "null".
                String reserveUnitTypeName = null;
                if (reserveUnit.getReserveUnitType().intValue() == EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType()) {
                    reserveUnitTypeName = "认筹";
                }
                if (reserveUnit.getReserveUnitType().intValue() == EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType()) {
                    reserveUnitTypeName = "认购";
                }
                if (reserveUnit.getReserveUnitType().intValue() == EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType()) {
                    reserveUnitTypeName = "成交";
                }
                return msg += "已有"+reserveUnitTypeName+"申请单,不能再次提交";
            }
        }

        if (StringUtils.isBlank(reserveUnitReBean.getMemberCode())) {
            msg += "memberCode为空;";
        }
        if (StringUtils.isBlank(reserveUnitReBean.getProjectCode())) {
            msg += "projectCode为空;";
        }
        if (StringUtils.isBlank(reserveUnitReBean.getReportCode())) {
            msg += "reportCode为空;";
        }
        // A deposit is optional, but when given it must be above zero; BigDecimal.compareTo
        // ignores scale, so 0.00 is refused as well.
        if (reserveUnitReBean.getDeposit() != null && reserveUnitReBean.getDeposit().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "认筹金额必须大于0;";
        }
        int membership = 0;
        List<ReserveUnitMemberBean> reserveUnitMembers = ReserveUnitMemberCon.getReserveUnitMemberList(reserveUnitReBean.getMemberCode(), 2, htmlIBaseService);

        for (ReserveUnitMemberBean resMember : reserveUnitReBean.getReserveUnitMembers()) {
            if (reserveUnitMembers != null && reserveUnitMembers.size() > 0) {
            }
            if (StringUtils.isNotBlank(resMember.getIdentityCardNumber())) {
                // The pattern accepts 15 digits, 18 digits, or 17 digits followed by a digit, X or
                // x. isCorrect returns true when the number does not match, which adds the message
                // once for each member with a bad number.
                String rgx = "^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$";
                if (isCorrect(rgx, resMember.getIdentityCardNumber())) {
                    msg += "请输入正确的身份证号码";
                }
            }
            // A member with membership 0 counts as the main buyer; a missing membership adds a
            // message instead of being counted.
            if (resMember.getMembership() != null) {
                if (resMember.getMembership() == 0) {
                    membership++;
                }
            } else {
                msg += "客户主次身份错误";
            }

            // A blank ID number adds its own message; the format check above only runs for numbers
            // that are not blank.
            if (StringUtils.isBlank(resMember.getIdentityCardNumber())) {
                msg += "身份证号为空";
            }

            if (StringUtils.isBlank(resMember.getMemberName())) {
                msg += "客户姓名为空";
            }
        }

        // Exactly one main buyer is required. Memberships 0, 1, 0 give a count of 2 and the second
        // message; memberships 1, 1 give a count of 0 and the first message.
        if (membership == 0) {
            msg += "请选择主购房人";
        }
        if (membership > 1) {
            msg += "主购房人只能选择一个";
        }
        return msg;
    }

    /**
     * Compiles the pattern on every call and returns the negation of a full match, so the result
     * is true for a value that fails the pattern, and false for one that fits it.
     */
    public static boolean isCorrect(String rgx, String res) {
        Pattern p = Pattern.compile(rgx);
        Matcher m = p.matcher(res);
        return !m.matches();
    }

    /**
     * Returns null when the project exists for the tenant, otherwise an error answer that callers
     * return directly.
     */
    public HtmlJsonReBean checkExistsProject(String projectCode, String tenantCode) {
        ProjectBean projectBean = getProjectByCode(projectCode, tenantCode);
        if (projectBean == null) {
            return new HtmlJsonReBean("error", "项目不存在或关联错误");
        }
        return null;
    }

    /**
     * Looks the project up by code and tenant through pt.project.getProjectByCode; the answer is
     * mapped to ProjectBean, and callers take null as a missing project.
     */
    public ProjectBean getProjectByCode(String projectCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getProjectByCode");
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", projectCode);
        map.put("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        ProjectBean projectBean = htmlIBaseService.senReObject(pmap, ProjectBean.class);
        return projectBean;
    }

    /**
     * 编辑通用方法
     * @param request
     * @param reserveUnitReBean
     * @return
     */
    @RequestMapping(value = "edit.json")
    @ResponseBody
    public Object editReserveUnit(HttpServletRequest request, @RequestBody ReserveUnitReBean reserveUnitReBean){
        if (null == reserveUnitReBean || reserveUnitReBean.getReserveUnitCode() == null) {
            logger.error(CODE + ".editReserveUnit", "param is null");
            return new RestError("param is null");
        }

        // Loads the stored application by the posted code. The stored record later supplies the
        // type, the tenant and the old house that the edit compares against.
        ReserveUnitBean reserveUnit = getReserveUnitByCode(reserveUnitReBean.getReserveUnitCode());
        if (reserveUnit == null) {
            return new RestError("未查到申请单");
        }

        //查询申请单的流程信息
        EstFlowLinkBean estFlowLinkBean = getEstFlowLinkBean(reserveUnitReBean);
        // getEstFlowLinkBean uses the code and the type the posted bean carries at this point,
        // because the stored type is copied onto the bean only further down. Without such a flow
        // link the edit is refused.
        if (estFlowLinkBean == null) {
            return new RestError("申请单没有流程信息");
        }


        // Type 0 skips the duplicate check; all other validation rules still apply to the posted
        // bean.
        String msg = checkReserveUnitCon(reserveUnitReBean, 0);
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean("ReserveUnitCon.checkReserveUnitReAttributes", msg);
        }

        MmMerberCon merberCon = new MmMerberCon(htmlIBaseService);
        // The customer must exist for the tenant; its code, not the posted one, is written onto
        // the application below.
        MmMerberBean merberBean = merberCon.getMmMerberBean(reserveUnitReBean.getMemberCode(), getTenantCode(request));
        if (merberBean == null) {
            return new RestError("没有录入此客户信息");
        }

        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        if (StringUtils.isBlank(reserveUnitReBean.getReportCode())) {
            reserveUnitReBean.setProjectCode(projectCode);
        } else {
            HtmlJsonReBean checkReJson = checkExistsProject(reserveUnitReBean.getProjectCode(), getTenantCode(request));
            if (checkReJson != null) {
                return checkReJson;
            }
        }

        setReserveUnitMemberDefault(reserveUnitReBean.getReserveUnitMembers(),projectCode);

        reserveUnitReBean.setMemberCode(merberBean.getMerberCode());
        // Type and tenant always come from the stored application, so an edit cannot change either
        // of them.
        reserveUnitReBean.setReserveUnitType(reserveUnit.getReserveUnitType());
        reserveUnitReBean.setTenantCode(reserveUnit.getTenantCode());
        // Unlike changeReserveUnit, an edit refreshes unit and building from the chosen house and
        // refuses a house code that does not exist.
        if(StringUtils.isNotBlank(reserveUnitReBean.getHouseCode())){
            HouseReBean houseReBean = reserveUnitRepository.getHouse(reserveUnitReBean.getHouseCode(),
                    null, reserveUnitReBean.getTenantCode());
            if (houseReBean == null) {
                return new RestError("所选房号不存在");
            }
            reserveUnitReBean.setUnitCode(houseReBean.getUnitCode());
            reserveUnitReBean.setBuildingCode(houseReBean.getBuildingCode());
        }
        // The lock check runs only when the house differs from the stored one, so keeping the same
        // house passes even though that house is already locked.
        if (StringUtils.isNotBlank(reserveUnitReBean.getHouseCode()) && !reserveUnitReBean.getHouseCode().equals(reserveUnit.getHouseCode())) {
            HtmlJsonReBean restError = checkLockHouseUpdate(reserveUnitReBean.getHouseCode(),reserveUnitReBean.getTenantCode());
            if (restError != null) {
                return restError;
            }
        }
        // est.estate.updateCopyReserveUnit receives the edited bean and the old code. The
        // reserveUnitCode in its answer replaces the bean's code for every later step; an empty or
        // null answer ends the edit before the old house is touched.
        Map<String, Object> mapResult = updateCopyReserveUnitRe(reserveUnitReBean, reserveUnit.getReserveUnitCode());
        if (mapResult != null && mapResult.size() > 0) {
            String reserveUnitCode = (String) mapResult.get("reserveUnitCode");
            reserveUnitReBean.setReserveUnitCode(reserveUnitCode);
        } else {
            return new RestError("编辑失败");
        }

        // The old house is unlocked only after the copy succeeded and only when the house changed.
        if (StringUtils.isNotBlank(reserveUnitReBean.getHouseCode()) && !reserveUnitReBean.getHouseCode().equals(reserveUnit.getHouseCode())) {
            //解锁原来房号
            reserveUnitRepository.unlockHouseUpdate(reserveUnit.getHouseCode(), reserveUnit.getReserveUnitType(),reserveUnit.getTenantCode());
        }

        // Picks the main buyer from the posted members; the flow link needs that member's name and
        // phone.
        saveGetReserveUnitMember(reserveUnitReBean);
        // Records a flow link under review for the code returned by the copy, with the flag false
        // and the application type as the operation type.
        return flowLinkRepository.addSave(reserveUnitReBean.getReserveUnitCode(), reserveUnitReBean.getReserveUnitType(),
                reserveUnitReBean.getEstReserveUnitMember().getMemberName(),reserveUnitReBean.getEstReserveUnitMember().getMemberPhone(),
                reserveUnitReBean.getHouseCode(), reserveUnitReBean.getProjectCode(), reserveUnitReBean.getTenantCode(),
                reserveUnitReBean.getReserveUnitType(), getUserSession(request), EstateConstants.FlowLinkApprovalStatusEnum.UNDER_REVIEW.getApprovalStatus(),false, reserveUnitReBean.getReserveUnitType());
    }

    /**
     * 变更申请单
     * @param request
     * @param reserveUnitReBean
     * @return
     */
    @RequestMapping(value = "application/change.json")
    @ResponseBody
    public Object changeReserveUnit(HttpServletRequest request, @RequestBody ReserveUnitReBean reserveUnitReBean){
        if (null == reserveUnitReBean || reserveUnitReBean.getReserveUnitCode() == null) {
            logger.error(CODE + ".editReserveUnit", "param is null");
            return new RestError("param is null");
        }

        // Same preparation as editReserveUnit: stored application, its flow link for the posted
        // type, validation with type 0 and the customer lookup.
        ReserveUnitBean reserveUnit = getReserveUnitByCode(reserveUnitReBean.getReserveUnitCode());
        if (reserveUnit == null) {
            return new RestError("未查到申请单");
        }

        //查询申请单的流程信息
        EstFlowLinkBean estFlowLinkBean = getEstFlowLinkBean(reserveUnitReBean);
        if (estFlowLinkBean == null) {
            return new RestError("申请单没有流程信息");
        }

        String msg = checkReserveUnitCon(reserveUnitReBean, 0);
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean("ReserveUnitCon.checkReserveUnitReAttributes", msg);
        }

        MmMerberCon merberCon = new MmMerberCon(htmlIBaseService);
        MmMerberBean merberBean = merberCon.getMmMerberBean(reserveUnitReBean.getMemberCode(), getTenantCode(request));
        if (merberBean == null) {
            return new RestError("没有录入此客户信息");
        }

        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        if (StringUtils.isBlank(reserveUnitReBean.getReportCode())) {
            reserveUnitReBean.setProjectCode(projectCode);
        } else {
            HtmlJsonReBean checkReJson = checkExistsProject(reserveUnitReBean.getProjectCode(), getTenantCode(request));
            if (checkReJson != null) {
                return checkReJson;
            }
        }

        setReserveUnitMemberDefault(reserveUnitReBean.getReserveUnitMembers(),projectCode);

        reserveUnitReBean.setMemberCode(merberBean.getMerberCode());
        reserveUnitReBean.setReserveUnitType(reserveUnit.getReserveUnitType());
        reserveUnitReBean.setTenantCode(reserveUnit.getTenantCode());

        // Two differences from editReserveUnit: a changed house is only lock-checked, its unit and
        // building are not refreshed, and the flow link is recorded as a change application.
        if (StringUtils.isNotBlank(reserveUnitReBean.getHouseCode()) && !reserveUnitReBean.getHouseCode().equals(reserveUnit.getHouseCode())) {
            HtmlJsonReBean restError = checkLockHouseUpdate(reserveUnitReBean.getHouseCode(),reserveUnitReBean.getTenantCode());
            if (restError != null) {
                return restError;
            }
        }
        Map<String, Object> mapResult = updateCopyReserveUnitRe(reserveUnitReBean, reserveUnit.getReserveUnitCode());
        if (mapResult != null && mapResult.size() > 0) {
            String reserveUnitCode = (String) mapResult.get("reserveUnitCode");
            reserveUnitReBean.setReserveUnitCode(reserveUnitCode);
        } else {
            return new RestError("编辑失败");
        }

        // flagUpdate is true only when the house changed and the old house was unlocked; it is
        // passed to addSave as the flag argument.
        boolean flagUpdate = false;
        if (StringUtils.isNotBlank(reserveUnitReBean.getHouseCode()) && !reserveUnitReBean.getHouseCode().equals(reserveUnit.getHouseCode())) {

            //解锁原来房号
            reserveUnitRepository.unlockHouseUpdate(reserveUnit.getHouseCode(), reserveUnit.getReserveUnitType(),reserveUnit.getTenantCode());
            flagUpdate = true;
        }
        saveGetReserveUnitMember(reserveUnitReBean);
        // The operation type is CHANGE_APPLICATION, while the flow link type stays the
        // application's type.
        return flowLinkRepository.addSave(reserveUnitReBean.getReserveUnitCode(), reserveUnitReBean.getReserveUnitType(),
                reserveUnitReBean.getEstReserveUnitMember().getMemberName(),reserveUnitReBean.getEstReserveUnitMember().getMemberPhone(),
                reserveUnitReBean.getHouseCode(), reserveUnitReBean.getProjectCode(), reserveUnitReBean.getTenantCode(),
                reserveUnitReBean.getReserveUnitType(), getUserSession(request), EstateConstants.FlowLinkApprovalStatusEnum.UNDER_REVIEW.getApprovalStatus(), flagUpdate, EstateConstants.FlowLinkOperationTypeEnum.CHANGE_APPLICATION.getOperationType());
    }

    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request,ReserveUnitBean reserveUnitBean){
        if(null==reserveUnitBean){
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.updateReserveUnit");
        pmap.putParamToJson("estReserveUnitDomain", reserveUnitBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String reserveUnitId){
        if(StringUtils.isBlank(reserveUnitId)){
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.deleteReserveUnit");
        // The id is passed on as text, without parsing.
        pmap.putParam("reserveUnitId", reserveUnitId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request,String reserveUnitId,String dataState,String oldDataState){
        if(StringUtils.isBlank(reserveUnitId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)){
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.updateReserveUnitState");
        // All three values are parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException before the service is called.
        pmap.putParam("reserveUnitId", Integer.valueOf(reserveUnitId));
        pmap.putParam("dataState", Integer.valueOf(dataState));
        pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request,String reserveUnitId,ModelMap modelMap){
        // The raw JSON text from the service is placed in the model, not a mapped bean.
        modelMap.put("reserveUnitReBean",getReserveUnit(reserveUnitId, null));
        return getFtlTempPath(request)+"view";
    }

    /**
     * Returns the service's raw JSON text, or "{}" when both keys are blank. When both are given
     * the code lookup wins, because its parameter map replaces the one built for the id.
     */
    private Object getReserveUnit(String reserveUnitId,String reserveUnitCode) {
        String rs="{}";
        if(StringUtils.isBlank(reserveUnitId)&&StringUtils.isBlank(reserveUnitCode)){
            logger.error(CODE + ".getReserveUnit", "reserveUnitId is null");
        }else{
            PostParamMap<String,Object> pmap=null;
            if(StringUtils.isNotBlank(reserveUnitId)){
                pmap=new PostParamMap<String,Object>("est.estate.getReserveUnit");
                pmap.putParam("reserveUnitId", reserveUnitId);
            }
            if(StringUtils.isNotBlank(reserveUnitCode)){
                pmap=new PostParamMap<String,Object>("est.estate.getReserveUnitByCode");
                Map<String,Object>parmMap=new HashMap<String, Object>();
                parmMap.put("reserveUnitCode", reserveUnitCode);
                pmap.putParamToJson("map", parmMap);
            }
            rs=htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }

    /**
     * Returns null for a blank code, otherwise the service's answer mapped to ReserveUnitReBean;
     * callers read null as not found.
     */
    private ReserveUnitReBean getReserveUnitByCode(String reserveUnitCode) {
        ReserveUnitReBean reserveUnitReBean = null;
        if(StringUtils.isBlank(reserveUnitCode)){
            logger.error(CODE + ".getReserveUnit", "reserveUnitId is null");
        }else{
            PostParamMap<String,Object> pmap=null;
            pmap=new PostParamMap<String,Object>("est.estate.getReserveUnitByCode");
            Map<String,Object>parmMap=new HashMap<String, Object>();
            parmMap.put("reserveUnitCode", reserveUnitCode);
            pmap.putParamToJson("map", parmMap);
            reserveUnitReBean = htmlIBaseService.senReObject(pmap, ReserveUnitReBean.class);
        }
        return reserveUnitReBean;
    }

    @RequestMapping(value = "list")
    public String list(HttpServletRequest request){
        return getFtlTempPath(request)+"list";
    }

    @RequestMapping(value = "list/query.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request){
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.queryReserveUnitPage");
        // The request parameters become the query map, and ordering by modification time newest
        // first and fuzzy matching are added on top of them.
        Map<String,Object> param=HtmlUtil.tranMap(request.getParameterMap());
        if(null!=param){
            param.put("order", true);
            param.put("orderStr", "GMT_MODIFIED DESC");
            param.put("fuzzy", true);
        }
        // The list is always narrowed to the current user, the user's own project and the tenant,
        // overwriting any such keys the request carried.
        param.put("userCode", getUserSession(request).getUserCode());
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        param.put("projectCode",projectCode);
        param.put("tenantCode", getTenantCode(request));
        param.put("greaterThan1", true);
        pmap.putParamToJson("map", param);
        SupQueryResult<ReserveUnitReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReserveUnitReBean.class);
        // Fills each row's phone from the customer records before the rows are turned into
        // TradeCustomers.
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(ssignmentaReserveUnitTradingClient(supQueryResult));
    }

    @RequestMapping(value = "h/page/query.json")
    @ResponseBody
    public Object hPageListQuery(HttpServletRequest request, @RequestParam Integer reserveUnitType){
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        UserSession userSession = getUserSession(request);
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.queryAuditReserveUnitPage");
        Map<String,Object> param=HtmlUtil.tranMap(request.getParameterMap());
        param.put("order", true);
        // For users with either of these two role codes, rptUserCode is set to their own user
        // code; other roles get no such filter.
        if (userSession.getRoleCode().equals("0001001") || userSession.getRoleCode().equals("0001003")) {
            param.put("rptUserCode", getUserSession(request).getUserCode());
        }
        // Fixed filters: the requested flow type, approval status 2, and data state 1 on both the
        // application and its report, within the user's project and tenant.
        param.put("flowLinkType", reserveUnitType);
        param.put("approvalStatus", 2);
        param.put("projectCode", projectCode);
        param.put("dataState", 1);
        param.put("rptDataState", 1);
        param.put("tenantCode", getTenantCode(request));
        param.put("greaterThan1", true);
        pmap.putParamToJson("map", param);
        SupQueryResult<ReserveUnitReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReserveUnitReBean.class);
        getReportMemberPhone(supQueryResult);
        return new HtmlJsonReBean(ssignmentaReserveUnitTradingClient(supQueryResult));
    }


    /**
     * 查询状态
     * @param request
     * @return
     */
    @RequestMapping(value = "audit/approvedatastate.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean approvedatastate(HttpServletRequest request) {
        Map<String,Object> param=HtmlUtil.tranMap(request.getParameterMap());
        if (param == null || param.get("approveId") == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询错误");
        }
        // approveId must be a numeric string; the answer carries only the approval's bill state.
        WfApproveBean wfApproveBean = wfApproveRepository.getWfApproveById(Integer.valueOf((String) param.get("approveId")));
        Map<String, Object> retMap = new HashMap<>();
        retMap.put("dataBillstate", wfApproveBean.getDataBillstate());
        return new HtmlJsonReBean(retMap);
    }


    /**
     * Finds the user's team first, then the projects of that team for the user with data state "0"
     * and the user's tenant. teamInfo must have at least one entry; the caller puts element 0 of
     * the result into opBillcode2.
     */
    private String[] getProjectInfo(UserSession userSession) {
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", userSession.getUserCode());
        //查询用户所在的团队
        String[] teamInfo = teamRepository.getTeamInfo(param);
        //查询用户所在的项目
        param.clear();
        param.put("userCode", userSession.getUserCode());
        param.put("dataState","0");
        param.put("teamCode", teamInfo[0]);
        param.put("tenantCode", userSession.getTenantCode());
        return ptProjectRepository.getProjectInfoByUserCode(param);
    }


    /**
     * 处理指定流程编码
     * @param param
     */
    private void putNodeCodes(Map<String, Object> param, String tenantCode){
        // Collects the workflow node codes the approval query is limited to. Flag settings of type
        // workflow and scope estate with data state "1" are read for the tenant; when the tenant
        // has none, those of the tenantCode configured under the laser resource are used instead.
        Map<String, Object> map = new HashMap<>();
        String flagSettingTypeKey = "flagSettingType";
        String flagSettingScopeKey = "flagSettingScope";
        map.put(flagSettingTypeKey, "workflow");
        map.put(flagSettingScopeKey, "estate");
        map.put("dataState", "1");
        map.put("tenantCode", tenantCode);
        // 第一次查询当前租户下的是不是配置的有流程打标
        List<DdFalgSettingReBean> nodes = getNodes(map);
        if (ListUtil.isEmpty(nodes)) {
            map.put("tenantCode", ResourceUtil.getOut("laser", "", "tenantCode"));
            nodes = getNodes(map);
        }
        Set<String> nodeCodes = new HashSet<>();
        // Each setting's info holds the node code before the first "|": info "N01|x" contributes
        // "N01". Duplicates collapse in the set.
        for (DdFalgSettingReBean ddFalgSettingReBean : nodes) {
            String nodeInfo = ddFalgSettingReBean.getFlagSettingInfo();
            // A flowLinkType of "1", "2" or "3" keeps only its pair of setting codes: rcNode and
            // trcNode, rgNode and trgNode, or cjNode and tcjNode. Without flowLinkType, all six
            // are kept only when stateType is present and queryType is "sell"; otherwise none are.
            if (param.get("flowLinkType") != null) {
                if ("1".equals(param.get("flowLinkType"))) {
                    if ("rcNode".equals(ddFalgSettingReBean.getFlagSettingCode())
                            || ("trcNode").equals(ddFalgSettingReBean.getFlagSettingCode())) {
                        nodeCodes.add(nodeInfo.split("\\|")[0]);
                    }
                } else if ("2".equals(param.get("flowLinkType"))) {
                    if ("rgNode".equals(ddFalgSettingReBean.getFlagSettingCode())
                            || ("trgNode").equals(ddFalgSettingReBean.getFlagSettingCode())) {
                        nodeCodes.add(nodeInfo.split("\\|")[0]);
                    }
                } else if ("3".equals(param.get("flowLinkType"))){
                    if ("cjNode".equals(ddFalgSettingReBean.getFlagSettingCode())
                            || ("tcjNode").equals(ddFalgSettingReBean.getFlagSettingCode())) {
                        nodeCodes.add(nodeInfo.split("\\|")[0]);
                    }
                }
            } else {
                // 查询所有
                if (param.get("stateType") != null && param.get("queryType") != null && "sell".equals(param.get("queryType"))) {
                    if ("rcNode".equals(ddFalgSettingReBean.getFlagSettingCode())
                            || ("trcNode").equals(ddFalgSettingReBean.getFlagSettingCode())
                            || "rgNode".equals(ddFalgSettingReBean.getFlagSettingCode())
                            || ("trgNode").equals(ddFalgSettingReBean.getFlagSettingCode())
                            || "cjNode".equals(ddFalgSettingReBean.getFlagSettingCode())
                            || ("tcjNode").equals(ddFalgSettingReBean.getFlagSettingCode())
                            ) {
                        nodeCodes.add(nodeInfo.split("\\|")[0]);
                    }
                }
            }
        }
        // When nothing matched, the set holds "-", so nodeCodes is never empty when it reaches the
        // approval query.
        if (ListUtil.isEmpty(nodeCodes)) {
            nodeCodes.add("-");
        }
        param.put("nodeCodes", nodeCodes);
    }

    /**
     * 待处理
     * @param request
     */
    @RequestMapping(value = "audit/list.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean auditListQuery(HttpServletRequest request){
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            logger.error(CODE + ".audit/list.json", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入查询条件");
        }
        param.put("tenantCode", user.getTenantCode());


        // The first entry of the user's project info becomes the opBillcode2 filter; a user
        // without a project gets an error.
        String[] projectInfo = getProjectInfo(user);
        if (projectInfo == null || projectInfo.length == 0) {
            logger.error(CODE + ".audit/list.json", "projectCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查到您所在的项目");
        }
        param.put("opBillcode2", projectInfo[0]);


        // Only queryType "sell" returns data; any other value falls through to the error at the
        // end.
        if ("sell".equals(param.get("queryType"))) {
            // Node codes, bill states, approver and tenant are added to the map before the
            // approval page query; setApproveInfo then converts and fills the rows.
            putNodeCodes(param, user.getTenantCode());
            // 处理单据状态
            assembleDataBillState(param);
            // 查询审核人
            param.put("userAcode", user.getUserCode());
            param.put("tenantCode",user.getTenantCode());
            // The repository's untyped answer is cast to a page of WfApproveReBean.
            SupQueryResult<WfApproveReBean> supQueryResult = (SupQueryResult<WfApproveReBean>) supQueryResult(param);
            SupQueryResult<WfApproveAppBean> sus = setApproveInfo(supQueryResult);
            return new HtmlJsonReBean(sus);
        }
        logger.error(CODE + ".audit/list.json", "param is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入查询条件");
    }

    /**
     * 已处理
     * @param request
     * @return
     */
    @RequestMapping(value = "audit/myselfhandlelist.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean myselfhandlelist(HttpServletRequest request){
        UserSession user = getUserSession(request);
        Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param == null) {
            logger.error(CODE + ".audit/myselfhandlelist.json", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未传入查询条件");
        }
        // Applies the same node-code, bill-state and approver filters as the pending list, but
        // without the project filter or the queryType check.
        putNodeCodes(param, user.getTenantCode());
        // 处理单据状态
        assembleDataBillState(param);
        param.put("userAcode", user.getUserCode());
        param.put("tenantCode",user.getTenantCode());
        SupQueryResult<WfApproveReBean> supQueryResult = (SupQueryResult<WfApproveReBean>) supQueryResult(param);
        SupQueryResult<WfApproveAppBean> sus = setApproveInfo(supQueryResult);
        return new HtmlJsonReBean(sus);
    }

    private List<DdFalgSettingReBean> getNodes(Map<String, Object> param){
        List<DdFalgSettingReBean> falgSettings = queryNodeByTenantCode(param);
        return falgSettings;
    }

    /**
     * 根据租户或系统查询流程
     * @param param
     * @return
     */
    private List<DdFalgSettingReBean> queryNodeByTenantCode(Map<String, Object> param){
        // Returns the list of the settings page; the two boolean arguments are passed to the
        // repository as given.
        SupQueryResult<DdFalgSettingReBean> falgSettings = ddFalgSettingRepository.queryDdFalgSettingPage(param,true,false);
        return falgSettings.getList();
    }

    /**
     * 查询审核记录
     * @param param
     * @return
     */
    private Object supQueryResult(Map<String,Object> param){
        // Returns the repository's approval page untyped; callers cast it to a page of
        // WfApproveReBean.
        return wfApproveRepository.queryApprovePage(param,true,false);
    }

    /**
     * Turns stateType into the bill states to query: "unDone" gives [0], "alreadyDone" gives [1,
     * 2], and no stateType gives [0, 1, 2]. Any other stateType leaves the list empty, and then
     * dataBillStates is not put at all.
     */
    private void assembleDataBillState(Map<String, Object> param) {
        List<Integer> dataBillStates = new ArrayList<>();
        if (param.get("stateType") != null) {
            // stateType is cast to String, so a value of another type throws ClassCastException.
            String examType = (String) param.get("stateType");
            if ("unDone".equals(examType)) {
                dataBillStates.add(0);
            } else if ("alreadyDone".equals(examType)) {
                dataBillStates.add(1);
                dataBillStates.add(2);
            }
        } else {
            dataBillStates.add(0);
            dataBillStates.add(1);
            dataBillStates.add(2);
        }

        if (ListUtil.isNotEmpty(dataBillStates)) {
            param.put("dataBillStates", dataBillStates);
        }
    }

    /**
     * 审核的数量
     * @param request
     * @return
     */
    @RequestMapping(value = "audit/countAuditByDataBillState.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean countAuditByDataBillState(HttpServletRequest request){
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            logger.error(CODE + ".audit/countAuditByDataBillState.json", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入查询条件");
        }
        // The counts always belong to the current user and tenant; other request parameters pass
        // through to the repository as given.
        param.put("userAcode", user.getUserCode());
        param.put("tenantCode",user.getTenantCode());

        Map<String, String> countDone = wfApproveRepository.getApproveYbdb(param,false,false);
            return new HtmlJsonReBean(countDone);
    }


    /**
     * 审核处理
     * @param request
     * @return
     */
    @RequestMapping(value = "audit/examHandleProcess.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean examHandleProcess(HttpServletRequest request) {
        Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param || param.get("approveId") == null || param.get("dataBillstate") == null) {
            logger.error(CODE + ".audit/examHandleProcess.json", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }
        // Both values must be numeric strings.
        Integer approveId = Integer.valueOf((String) param.get("approveId"));
        Integer dataBillstate = Integer.valueOf((String) param.get("dataBillstate"));

        WfApproveBean wfApproveBean = new WfApproveBean();
        wfApproveBean.setApproveId(approveId);
        wfApproveBean.setDataBillstate(dataBillstate);
        // The stored approval is read first, and only an approval still in bill state 0 is
        // executed, so a second submit of the same approval is refused instead of being run twice.
        WfApproveBean approve = wfApproveRepository.getWfApproveById(approveId);
        if (approve.getDataBillstate() == 0) {
            // approveState "1" and the requested bill state go to executeWFApproveSync, whose
            // answer is returned as is.
            wfApproveBean.setApproveState("1");
            return wfApproveRepository.executeWFApproveSync(wfApproveBean);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此申请已经审核，请刷新后重试");
        }
    }


    /**
     * Converts a page of approvals into WfApproveAppBean rows and fills them from their workflow
     * instances; paging data and total are copied unchanged.
     */
    private SupQueryResult<WfApproveAppBean> setApproveInfo(SupQueryResult<WfApproveReBean> supQueryResult){
        SupQueryResult<WfApproveAppBean> appResult = new SupQueryResult<>();
        List<WfApproveReBean> approves = supQueryResult.getList();
        List<WfApproveAppBean> approvesApp = new ArrayList<WfApproveAppBean>();
        try {
            for (int i=0; i<approves.size(); i++) {
                WfApproveReBean reBean = approves.get(i);
                WfApproveAppBean approveApps = new WfApproveAppBean();
                // Non-null properties are copied. hasSystem becomes 1 only when the remark is
                // "system execute" and nodeBeginType is "1", and 0 otherwise.
                BeanUtils.copyAllPropertysNotNull(approveApps, reBean);
                if (reBean.getApproveRemark() != null &&
                        "system execute".equals(reBean.getApproveRemark()) &&
                        "1".equals(reBean.getNodeBeginType())) {
                    approveApps.setHasSystem(1);
                } else {
                    approveApps.setHasSystem(0);
                }
                approvesApp.add(approveApps);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appResult.setList(approvesApp);
        appResult.setRows(approvesApp);
        appResult.setPageTools(supQueryResult.getPageTools());
        appResult.setTotal(supQueryResult.getTotal());
        if (ListUtil.isNotEmpty(approvesApp)) {
            for (WfApproveAppBean wfApproveAppBean : approvesApp) {
                if (StringUtils.isNotBlank(wfApproveAppBean.getInstanceCode())) {
                    // One instance lookup per row that has an instance code. The instance's
                    // opRemark carries the business data, and each of the four keys is copied only
                    // when present and not empty, otherwise the value copied from the approval
                    // stays.
                    WfInstanceBean wfInstanceBean = wfInstanceRepository.getInstanceByCode(wfApproveAppBean.getInstanceCode(), wfApproveAppBean.getTenantCode());
                    if (wfInstanceBean != null && StringUtils.isNotBlank(wfInstanceBean.getOpRemark())) {
                        Map<String , Object> businessMap = resolveBusiness(wfInstanceBean.getOpRemark());
                        if (businessMap.get(memberNameKey) != null && !"".equals(businessMap.get(memberNameKey))) {
                            wfApproveAppBean.setMemberName((String) businessMap.get(memberNameKey));
                        }
                        if (businessMap.get(memberPhoneKey) != null && !"".equals(businessMap.get(memberPhoneKey))) {
                            wfApproveAppBean.setMemberPhone((String) businessMap.get(memberPhoneKey));
                        }
                        if (businessMap.get(flowLinkCodeKey) != null && !"".equals(businessMap.get(flowLinkCodeKey))) {
                            wfApproveAppBean.setFlowLinkCode((String) businessMap.get(flowLinkCodeKey));
                        }
                        if (businessMap.get(flowLinkTypeKey) != null && !"".equals(businessMap.get(flowLinkTypeKey))) {
                            wfApproveAppBean.setFlowLinkType((String) businessMap.get(flowLinkTypeKey));
                        }

                        // The instance's opLink replaces the row's only when it is not blank.
                        if (StringUtils.isNotBlank(wfInstanceBean.getOpLink())) {
                            wfApproveAppBean.setOpLink(wfInstanceBean.getOpLink());
                        }
                    }
                }
            }
        }
        return appResult;
    }

    /**
     * Decodes the business map out of an instance remark: the remark is JSON whose "map" entry is
     * itself JSON text. For a remark whose map text holds memberName and memberPhone, the result
     * is a map with those two keys.
     */
    public Map<String , Object> resolveBusiness(String opRemark) {
        if (StringUtils.isEmpty(opRemark)) {
            return new HashMap<>();
        }
        // Both tokens become double quotes before the outer JSON is parsed.
        opRemark = opRemark.replace("#26#", "\"").replace("#34#", "\"");
        try {
            Map<String , Object> param = JsonUtil.buildNormalBinder().getJsonToMap(opRemark, String.class, Object.class);
            // transferParam restores escaped characters in each top-level value, including the
            // "map" text, before that text is parsed in turn.
            transferParam(param);
            String map = (String) param.get("map");
            Map<String , Object> businessMap = JsonUtil.buildNormalBinder().getJsonToMap(map, String.class,Object.class);
            return businessMap;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    /**
     * Rewrites every non-null value in place as a String. Map values are first serialized to JSON;
     * any other value must already be a String or a ClassCastException is thrown.
     */
    public static void transferParam(Map<String, Object> param) {
        if (param == null) {
            return;
        }

        for (String key : param.keySet()) {
            if (param.get(key) == null) {
                continue;
            }
            String pstr = "";

            if (param.get(key) instanceof Map) {
                pstr = JsonUtil.buildNormalBinder().toJson(param.get(key));
            } else {
                pstr = (String) param.get(key);
            }

            // The tokens and percent codes are replaced in this fixed order, each by the text
            // shown, so for example "#39#" becomes ",". Putting new values under existing keys
            // does not change the key set, so the loop over keySet can go on.
            pstr = pstr.replace("#34#", "\"")
                    .replace("%22", "\"")
                    .replace("#35#", "'")
                    .replace("%27", "\"")
                    .replace("#36#", "\\")
                    .replace("%5C", "\"")
                    .replace("#37#", "|=|")
                    .replace("#38#", "|,|")
                    .replace("#39#", ",")
                    .replace("%2C", "\"");
            param.put(key, pstr);

        }

    }

    /**
     * Maps each application row to a TradeCustomers row for the lists; a null result or null rows
     * give an empty page.
     */
    public SupQueryResult<TradeCustomers> ssignmentaReserveUnitTradingClient(SupQueryResult<ReserveUnitReBean> supQueryResult){
        if (supQueryResult != null && supQueryResult.getRows() != null) {
            List<TradeCustomers> tradeCustomerss = new ArrayList<>();
            for (ReserveUnitReBean reserveUnitReBean : supQueryResult.getRows()) {
                TradeCustomers tradeCustomers = new TradeCustomers();
                tradeCustomers.setReserveUnitCode(reserveUnitReBean.getReserveUnitCode());
                // Name and phone are set only when the application carries its main member; the
                // phone is the one getReportMemberPhone copied from the customer record.
                if (reserveUnitReBean.getEstReserveUnitMember() != null) {
                    tradeCustomers.setMemberName(reserveUnitReBean.getEstReserveUnitMember().getMemberName());
                    tradeCustomers.setMemberPhone(reserveUnitReBean.getMemberPhone());
                }

                // The last flow link sets both the first-state and the current-state type, plus
                // approval status, code and operation type.
                if (reserveUnitReBean.getEstFlowLinkLast() != null) {
                    tradeCustomers.setFlowLinkTypeLast(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkType());
                    tradeCustomers.setFlowLinkType(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkType());
                    tradeCustomers.setApprovalStatus(reserveUnitReBean.getEstFlowLinkLast().getApprovalStatus());
                    tradeCustomers.setFlowLinkCode(reserveUnitReBean.getEstFlowLinkLast().getFlowLinkCode());
                    tradeCustomers.setOperationType(reserveUnitReBean.getEstFlowLinkLast().getOperationType());
                }
                // The application's own flow link supplies the type only when there is no last
                // flow link, and always supplies the audit date. Its operation type replaces the
                // last link's: last link with operation type 1 and own link with 3 give 3.
                if (reserveUnitReBean.getEstFlowLink() != null) {
                    if (reserveUnitReBean.getEstFlowLinkLast() == null) {
                        tradeCustomers.setFlowLinkType(reserveUnitReBean.getEstFlowLink().getFlowLinkType());
                    }
                    tradeCustomers.setAuditDate(DateUtils.parseDateTime(reserveUnitReBean.getEstFlowLink().getAuditDate()));
                    tradeCustomers.setOperationType(reserveUnitReBean.getEstFlowLink().getOperationType());
                }
                tradeCustomers.setHouseTag(getHouseTag(reserveUnitReBean));
                tradeCustomers.setReserveUnitType(reserveUnitReBean.getReserveUnitType());
                // forCloseOrderBool makes two repository calls for each row.
                tradeCustomers.setCloseOrderBool(forCloseOrderBool(reserveUnitReBean));
                tradeCustomerss.add(tradeCustomers);
                tradeCustomers.setGmtCreate(reserveUnitReBean.getGmtCreate());
                tradeCustomers.setGmtModified(reserveUnitReBean.getGmtModified());
                tradeCustomers.setDataState(reserveUnitReBean.getDataState());
                tradeCustomers.setProjectCode(reserveUnitReBean.getProjectCode());
                tradeCustomers.setRemark(reserveUnitReBean.getRemark());
            }
            SupQueryResult<TradeCustomers> tradeCustomersSupQueryResult = new SupQueryResult<>();
            tradeCustomersSupQueryResult.setRows(tradeCustomerss);
            tradeCustomersSupQueryResult.setList(tradeCustomerss);
            tradeCustomersSupQueryResult.setPageTools(supQueryResult.getPageTools());
            tradeCustomersSupQueryResult.setTotal(supQueryResult.getTotal());
            return tradeCustomersSupQueryResult;
        }
        return new SupQueryResult<>();
    }

    /**
     * Joins building, unit and room numbers with no separator, skipping blank parts: building "3",
     * unit "2" and room "1201" give "321201", and all blank gives "".
     */
    private String getHouseTag(ReserveUnitReBean reserveUnitReBean){
        String houseTag = "";
        if (StringUtils.isNotBlank(reserveUnitReBean.getBuildingNumber())) {
            houseTag += reserveUnitReBean.getBuildingNumber();
        }
        if (StringUtils.isNotBlank(reserveUnitReBean.getUnitNumber())) {
            houseTag += reserveUnitReBean.getUnitNumber();
        }
        if (StringUtils.isNotBlank(reserveUnitReBean.getRoomNumber())) {
            houseTag += reserveUnitReBean.getRoomNumber();
        }
        return houseTag;
    }

    @RequestMapping(value = "get.json")
    @ResponseBody
    public Object getReserveUnit(HttpServletRequest request,@RequestParam String reserveUnitCode){
        ReserveUnitReBean reserveUnit = getReserveUnitByCode(reserveUnitCode);
        if (reserveUnit == null) {
            return new RestError("未找到此申请单");
        }
        // The buyer list comes from the service by application code; null is an error, while an
        // empty list is accepted.
        List<ReserveUnitMemberBean> reserveUnitMembers = ReserveUnitMemberCon.getReserveUnitMemberList(reserveUnit.getReserveUnitCode(), htmlIBaseService);
        if (reserveUnitMembers == null) {
            return new RestError("申请单购买人关联错误");
        }
        reserveUnit.setReserveUnitMembers(reserveUnitMembers);

        // The payment details the service returned under estPaymentDetails are copied to the field
        // the pages read.
        reserveUnit.setPaymentDetails(reserveUnit.getEstPaymentDetails());
        if (StringUtils.isNotBlank(reserveUnit.getHouseCode())) {
            HouseBean houseBean = null;
            // A failing house lookup is logged and the application is returned without a house
            // instead of failing.
            try {
                HouseReBean houseReBean = reserveUnitRepository.getHouse(reserveUnit.getHouseCode(), null, reserveUnit.getTenantCode());
                if (houseReBean != null) {
                    houseBean = new HouseBean();
                    BeanUtils.copyAllPropertysNotNull(houseBean, houseReBean);
                }
            } catch (Exception e) {
                houseBean = null;
                logger.error(CODE + ".getReserveUnit", e);
            }

            if (houseBean != null ) {
                reserveUnit.setHouse(houseBean);
            }
        }

        // The discount tag is set only when the code has a dictionary entry.
        if (StringUtils.isNotBlank(reserveUnit.getDiscountTypeCode())) {
            String discountTypeTag = getDiscountTypeTag(reserveUnit.getDiscountTypeCode());
            if (discountTypeTag != null) {
                reserveUnit.setDiscountTypeTag(discountTypeTag);
            }
        }
        return new HtmlJsonReBean(reserveUnit);
    }

    public ReserveUnitReBean getReserveUnitByMemberCode(String memberCode, int reserveUnitType, String houseCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitPage");
        // The query starts from the current request's own parameters, so filters the page sent
        // also apply. memberCode, type and data state 1 are then set, houseCode only when given,
        // and the first row or null is returned.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("memberCode", memberCode);
        param.put("reserveUnitType", reserveUnitType);
        param.put("dataState", 1);
        if (StringUtils.isNotBlank(houseCode)) {
            param.put("houseCode", houseCode);
        }
        pmap.putParamToJson("map", param);
        SupQueryResult<ReserveUnitReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, ReserveUnitReBean.class);
        if (supQueryResult != null && supQueryResult.getRows() != null && supQueryResult.getRows().size() > 0) {
            return supQueryResult.getRows().get(0);
        }
        return null;
    }

    /**
     * Fills the phone of each row on the page; see the list overload below.
     */
    public  void getReportMemberPhone(SupQueryResult<ReserveUnitReBean> supQueryResult){
        getReportMemberPhone(supQueryResult.getRows());
    }

    /**
     * Sets the main member from the posted members, taking the last one with membership 0 when
     * several have it; every membership must be set, as checkReserveUnitCon requires.
     */
    private void saveGetReserveUnitMember(ReserveUnitReBean reserveUnit) {
        if (reserveUnit == null) {
            return;
        }
        List<ReserveUnitMemberBean> reserveUnitMembers = reserveUnit.getReserveUnitMembers();
        if (reserveUnitMembers != null && reserveUnitMembers.size() > 0) {
            for (ReserveUnitMemberBean reserveUnitMember : reserveUnitMembers) {
                if (reserveUnitMember.getMembership().equals(0)) {
                    reserveUnit.setEstReserveUnitMember(reserveUnitMember);
                }
            }
        }
    }

    /**
     * Same rule as saveGetReserveUnitMember, but reads the members the service stores for the
     * application's code.
     */
    private void getReserveUnitMember(ReserveUnitReBean reserveUnit) {
        if (reserveUnit == null) {
            return;
        }
        List<ReserveUnitMemberBean> reserveUnitMembers = ReserveUnitMemberCon.getReserveUnitMemberList(reserveUnit.getReserveUnitCode(), htmlIBaseService);
        if (reserveUnitMembers != null && reserveUnitMembers.size() > 0) {
            for (ReserveUnitMemberBean reserveUnitMember : reserveUnitMembers) {
                if (reserveUnitMember.getMembership().equals(0)) {
                    reserveUnit.setEstReserveUnitMember(reserveUnitMember);
                }
            }
        }
    }

    /**
     * Fetches the customers of all listed applications in one call, then matches each row to
     * customers by code; a row without a match keeps its phone. With n rows and m customers the
     * match takes n times m comparisons.
     */
    public void getReportMemberPhone(List<ReserveUnitReBean> reBeanList) {
        if (reBeanList == null || reBeanList.size() == 0) {
            return;
        }

        MmMerberCon mmMerberCon = new MmMerberCon(htmlIBaseService);
        List<String> merberCodes = new ArrayList<>();
        for (ReserveUnitReBean reportR : reBeanList) {
            merberCodes.add(reportR.getMemberCode());
        }

        String tenantCode = getTenantCode(request);
        List<MmMerberBean> merberList = mmMerberCon.forGetMemberListByCodes(merberCodes, tenantCode);
        if (merberList != null && merberList.size() > 0) {
            for (ReserveUnitReBean reserveUnitReBean : reBeanList) {
                for (MmMerberBean merber : merberList) {
                    if (merber != null && merber.getMerberCode().equals(reserveUnitReBean.getMemberCode())) {
                        reserveUnitReBean.setMemberPhone(merber.getMerberPhone());
                    }
                }
            }
        }
    }

    public ReportReBean getReportByCode(final String columnName, final Object obj, final String projectCode) {
        return getReportByCode(columnName, obj, projectCode, 1);
    }

    /**
     * Builds the parameters with anonymous subclasses that capture the final arguments. The first
     * argument is the column key, so any report column can be matched, together with the data
     * state and the project.
     */
    public ReportReBean getReportByCode(final String columnName,final Object obj,final String projectCode,final Integer dataState) {
        ReportReBean reportReBean = htmlIBaseService.senReObject(new PostParamMap<String, Object>("est.estate.getReportByCode") {
            {
                putParamToJson("map", new HashMap<String,Object>() {
                    {
                        put(columnName, obj);
                        put("dataState", dataState);
                        put("projectCode", projectCode);
                    }
                });
            }
        }, ReportReBean.class);
        return reportReBean;
    }

    @RequestMapping(value = "transaction/details/{reserveUnitCode}")
    public String transactionDetails(HttpServletRequest request, @PathVariable String reserveUnitCode, Integer reserveUnitType, ModelMap modelMap){
        // A blank code or an unknown application returns an empty view name.
        if (StringUtils.isBlank(reserveUnitCode)) {
            logger.error(CODE + ".transactionDetails", "param reserveUnitCode is null");
            return "";
        }

        ReserveUnitReBean reserveUnitReBean = getReserveUnitByCode(reserveUnitCode);
        if (reserveUnitReBean == null) {
            return "";
        }

        // 报备信息
        String reportCode = reserveUnitReBean.getReportCode();
        String projectCode = reserveUnitReBean.getProjectCode();
        if (StringUtils.isNotBlank(reportCode) && StringUtils.isNotBlank(projectCode)) {
            // The report is added to the model only when one with data state 1 is found in the
            // application's project.
            ReportReBean report = getReportByCode("reportCode", reportCode, projectCode, 1);
            if (report != null) {
                modelMap.put("report", report);
            }
        }

        // 流程记录
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("reserveUnitCode", reserveUnitReBean.getReserveUnitCode());
        parmMap.put("order", true);
        // The flow links are read with order true. The first element supplies the title from its
        // operation and approval tags, so the title follows the order the repository returns.
        List<EstFlowLinkBean> flowLinkList = flowLinkRepository.getFlowLinkList(parmMap, true);
        if (ListUtil.isNotEmpty(flowLinkList)) {
            List<FlowLinkReBean> flowLinkBeanList = new ArrayList<>();
            // A failed copy prints the trace and keeps the links copied so far.
            try {
                for (int i = 0; i < flowLinkList.size(); i++) {
                    FlowLinkReBean flowLinkReBean = new FlowLinkReBean();
                    BeanUtils.copyAllPropertysNotNull(flowLinkReBean, flowLinkList.get(i));
                    flowLinkBeanList.add(flowLinkReBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FlowLinkReBean estFlowLinkLast = flowLinkBeanList.get(0) ;
            if (estFlowLinkLast != null) {
                modelMap.put("flowLinkLastTitle", estFlowLinkLast.getOperationTypeTag()+estFlowLinkLast.getApprovalStatusTag());
            }
            modelMap.put("flowLinkList", flowLinkBeanList);

        }


        // 客户信息
        getReserveUnitMember(reserveUnitReBean);
        // 优惠类型
        if (StringUtils.isNotBlank(reserveUnitReBean.getDiscountTypeCode())) {
            // getReserveUnitMember above has already set the main member; the discount tag is
            // filled only when the code has a dictionary entry.
            String discountTypeTag = getDiscountTypeTag(reserveUnitReBean.getDiscountTypeCode());
            if (discountTypeTag != null) {
                reserveUnitReBean.setDiscountTypeTag(discountTypeTag);
            }
        }

        // 房套类型
        getHouseTypeTag(reserveUnitReBean);

        // The application goes into the model before the view is chosen; detailsPackage adds
        // buyers and the broker afterwards.
        modelMap.put("reserveUnit", reserveUnitReBean);
        String registration = "transaction_renchou";
        String subscription = "transaction_rengou";
        String deal = "transaction_chengjiao";
        String url = "";
        // The view is the first type, in the order registration, subscription, deal, that matches
        // either the requested reserveUnitType or the stored type. Because && binds tighter than
        // ||, a stored registration type picks the registration view even when the request asks
        // for a deal.
        if (reserveUnitType != null && reserveUnitType.equals(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType())
                || reserveUnitReBean.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType())) {
            url = registration;
        }
        if ((reserveUnitType != null && reserveUnitType.equals(EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType())
                || reserveUnitReBean.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType()))
                && StringUtils.isBlank(url)) {
            url = subscription;
        }
        if ((reserveUnitType != null && reserveUnitType.equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType())
                || reserveUnitReBean.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType()))
                && StringUtils.isBlank(url)) {
            url = deal;
            // Only the deal view loads payment details, by application code.
            PaymentDetails paymentDetails = htmlIBaseService.senReObject(new PostParamMap<String, Object>("est.estate.getPaymentDetailsByCode") {
                {
                    putParamToJson("map", new HashMap<String,Object>() {
                        {
                            put("reserveUnitCode", reserveUnitReBean.getReserveUnitCode());
                        }
                    });
                }
            }, PaymentDetails.class);
            if (paymentDetails != null) {
                modelMap.put("paymentDetails", paymentDetails);
            }
        }

        // No type matched, so the fallback view is used.
        if (StringUtils.isBlank(url)) {
            url = "transaction_nolist";
        }

        detailsPackage(request, reserveUnitReBean, modelMap);

        return getFtlTempPath(request)+url;
    }

    /**
     * Looks up the house-type dictionary entries of PtHouse; the entry whose value equals the
     * house type as text gives its code as the tag, the reverse of getDiscountTypeTag. A null
     * house type becomes "null" and matches only an entry with that value.
     */
    private void getHouseTypeTag(ReserveUnitReBean reserveUnitReBean) {
        List<SfDdReBean> ddReBeanList = ddCacheRepository.queryDdList("PtHouse", "houseType", null, null);
        if (ListUtil.isEmpty(ddReBeanList)) {
            return;
        }
        for (SfDdReBean dd : ddReBeanList) {
            if (StringUtils.isNotBlank(String.valueOf(reserveUnitReBean.getHouseType())) && dd.getDdValue().equals(String.valueOf(reserveUnitReBean.getHouseType()))) {
                reserveUnitReBean.setHouseTypeTag(dd.getDdCode());
            }
        }
    }

    private void detailsPackage(HttpServletRequest request, ReserveUnitReBean reserveUnitReBean, ModelMap modelMap) {
        // 客户信息
        Map<String, Object> param = new HashMap<>();
        param.put("reserveUnitCode", reserveUnitReBean.getReserveUnitCode());
        List<EstReserveUnitMemberBean> reserveUnitMemberList = reserveUnitMemberRepository.getReserveUnitMemberList(param);
        if (ListUtil.isNotEmpty(reserveUnitMemberList)) {
            // Members are sorted by membership ascending, so the main buyer with 0 comes first;
            // membership must be set on each for the unboxing.
            Collections.sort(reserveUnitMemberList, new Comparator<EstReserveUnitMemberBean>() {
                @Override
                public int compare(EstReserveUnitMemberBean o1, EstReserveUnitMemberBean o2) {
                    return Integer.compare(o1.getMembership(), o2.getMembership());
                }
            });

            modelMap.put("reserveUnitMemberList", reserveUnitMemberList);
            // Names are joined with "&": A, B and C give "A&B&C".
            String memberNames = "";
            for (int i = 0; i < reserveUnitMemberList.size(); i++) {
                memberNames += reserveUnitMemberList.get(i).getMemberName();
                if (i < reserveUnitMemberList.size() -1) {
                    memberNames += "&";
                }
            }
            modelMap.put("memberNames", memberNames);
        }

        // 置业顾问
        param.clear();
        // Looks for reports of the customer with role code BK00001 and data state 1; the first
        // report's reporter name becomes brokerUName, and no report leaves it unset.
        param.put("memberCode", reserveUnitReBean.getMemberCode());
        param.put("roleCode", "BK00001");
        param.put("dataState", 1);
        List<EstReport> reportList = reportRepository.getReportList(param);
        if (ListUtil.isEmpty(reportList)) {
            return ;
        }
        EstReport estReport = reportList.get(0);
        modelMap.put("brokerUName", estReport.getReportUname());
    }

    /**
     * Matches the discount code against dictionary codes and returns the first matching entry's
     * value, or null when none matches; null entries are skipped.
     */
    private String getDiscountTypeTag(String discountTypeCode) {
        List<SfDdReBean> ddReBeanList = ddCacheRepository.queryDdList("EstReserveUnit", "discountTypeCode", "", "up");
        if (ddReBeanList != null && ddReBeanList.size() > 0) {
            for (Iterator<SfDdReBean> ddReBeanIterator = ddReBeanList.iterator(); ddReBeanIterator.hasNext(); ) {
                SfDdReBean sfDdReBean = ddReBeanIterator.next();
                if (sfDdReBean != null && sfDdReBean.getDdCode().equals(discountTypeCode)) {
                    return sfDdReBean.getDdValue();
                }
            }
        }
        return null;
    }

    /**
     * 申请退认筹、退认购、退成交
     * @param request
     * @param reserveUnitCode
     * @return
     */
    @RequestMapping(value = "withdrawal/application.json", method = RequestMethod.POST)
    @ResponseBody
    public Object withdrawalApplication(HttpServletRequest request, @RequestParam String reserveUnitCode){
        if (StringUtils.isBlank(reserveUnitCode)) {
            logger.error(CODE + ".withdrawalApplication", "param reserveUnitCode is null");
            return new RestError("param reserveUnitCode is null");
        }
        ReserveUnitReBean reserveUnitReBean = getReserveUnitByCode(reserveUnitCode);
        if (reserveUnitReBean == null) {
            return new RestError("未查到此申请单");
        }
        // Two flow links are compared: the one for the application's own type and the latest one.
        EstFlowLinkBean flowLinkBean = getEstFlowLinkBean(reserveUnitReBean);
        EstFlowLinkBean lastFlowLinkBean = flowLinkRepository.getFlowLinkLast(reserveUnitCode);

        if (flowLinkBean == null || lastFlowLinkBean == null) {
            return new RestError("无法退审");
        }
        // Withdrawal needs the own-type link approved and the latest link not under review. An
        // approved own link with a rejected latest link passes; an approved own link with a latest
        // link under review is refused.
        if (!(flowLinkBean.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus()))
                ||
                lastFlowLinkBean.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.UNDER_REVIEW.getApprovalStatus())) {
            return new RestError("申请单状态暂时不可用");
        }


        // The withdrawal type follows the application type. For subscription and deal, the
        // application type is lowered one step before saveFlowLink, which passes it as the second
        // addSave argument, while the retreat type becomes both flow link type and operation type.
        if (reserveUnitReBean.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType())) {
            return saveFlowLink(reserveUnitReBean, EstateConstants.FlowLinkTypeEnum.RETREAT_REGISTRATION.getFlowLinkType());

        } else if (reserveUnitReBean.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType())) {
            // 退认购
            reserveUnitReBean.setReserveUnitType(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType());
            return saveFlowLink(reserveUnitReBean, EstateConstants.FlowLinkTypeEnum.RETREAT_SUBSCRIPTION.getFlowLinkType());

        } else if (reserveUnitReBean.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType())) {
            // 退成交
            reserveUnitReBean.setReserveUnitType(EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType());
            return saveFlowLink(reserveUnitReBean, EstateConstants.FlowLinkTypeEnum.RETREAT_DEAL.getFlowLinkType());
        } else {
            return new RestError("无法退审");
        }
    }



    private boolean forIfWithdrawalUpdate(ReserveUnitReBean reserveUnitReBean) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("reserveUnitCode", reserveUnitReBean.getReserveUnitCode());
        List<EstFlowLinkBean> estFlowLinkList = flowLinkRepository.getFlowLinkList(parmMap, true);
        if (estFlowLinkList != null ) {
            try {
                for (int i = 0; i < estFlowLinkList.size(); i++) {
                    if (estFlowLinkList.get(i).getFlowLinkType() < reserveUnitReBean.getReserveUnitType()) {
                        return true;
                    }
                }
                return false;
            } catch (Exception ex) {
                logger.error("forIfWithdrawalUpdate.", ex);
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true when the first flow link in the ordered list has the application's type and the
     * latest link is rejected and of that same type. A deal whose only link is a rejected deal
     * link gives true; one whose latest link has a different type gives false.
     */
    private boolean forCloseOrderBool (ReserveUnitReBean reserveUnitReBean) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("order", true);
        parmMap.put("reserveUnitCode", reserveUnitReBean.getReserveUnitCode());
        List<EstFlowLinkBean> list = flowLinkRepository.getFlowLinkList(parmMap, true);
        EstFlowLinkBean minFlowLink = null;
        if (list != null && list.size() > 0) {
            minFlowLink = list.get(0);
        }

        if (minFlowLink != null) {
            EstFlowLinkBean estFlowLinkBean = flowLinkRepository.getFlowLinkLast(reserveUnitReBean.getReserveUnitCode());
            // 首条流程类型等于申请单类型
            if (minFlowLink.getFlowLinkType().equals(reserveUnitReBean.getReserveUnitType())
                    // 现在是审核失败
                    && estFlowLinkBean.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_REJECT.getApprovalStatus())
                    && minFlowLink.getFlowLinkType().equals(estFlowLinkBean.getFlowLinkType())
            ) {
                return true;
            }

        }
        return false;
    }


    /**
     * Finds the flow link by application code and the bean's current type, so a caller that
     * changes the type first gets a different link.
     */
    private EstFlowLinkBean getEstFlowLinkBean(ReserveUnitReBean reserveUnitReBean) {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("reserveUnitCode", reserveUnitReBean.getReserveUnitCode());
        parmMap.put("flowLinkType", reserveUnitReBean.getReserveUnitType());

        return flowLinkRepository.getFlowLink(parmMap, true);
    }

    /**
     * 设为无效
     * @param request
     * @param reserveUnitCode
     * @return
     */
    @RequestMapping(value = "set/to/invalid.json", method = RequestMethod.POST)
    @ResponseBody
    public Object setToInvalidStatus(HttpServletRequest request,@RequestParam String reserveUnitCode){
        if (StringUtils.isBlank(reserveUnitCode)) {
            logger.error(CODE + ".setToInvalidStatus", "param reserveUnitCode is null");
            return new RestError("param reserveUnitCode is null");
        }

        ReserveUnitReBean reserveUnitReBean = getReserveUnitByCode(reserveUnitCode);
        if (reserveUnitReBean == null) {
            return new RestError("未查到此申请单");
        }

        // An application can be set invalid when it has no flow link of its type or that link is
        // rejected, and only while its data state is 1.
        EstFlowLinkBean flowLinkBean = getEstFlowLinkBean(reserveUnitReBean);
        if (flowLinkBean != null && !flowLinkBean.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_REJECT.getApprovalStatus())) {
            return new RestError("当前无法设为无效");
        }
        if (reserveUnitReBean.getDataState().equals(1)) {
            reserveUnitReBean.setDataState(0);
            return updateReserveUnitStatus(reserveUnitReBean);
        }
        return new RestError("无法设为无效");
    }

    private Object updateReserveUnitStatus(ReserveUnitReBean reserveUnitReBean) {
        // 更改reserveUnit状态
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.updateReserveUnitState");
        // Sends 1 as oldDataState, matching the data state the caller checked before setting 0.
        pmap.putParam("reserveUnitId", reserveUnitReBean.getReserveUnitId());
        pmap.putParam("dataState", reserveUnitReBean.getDataState());
        pmap.putParam("oldDataState", 1);

        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateFlowLink(FlowLinkReBean flowLinkReBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateFlowLink");
        pmap.putParamToJson("estFlowLinkDomain", flowLinkReBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Loads the stored main member first, since the flow link records the main buyer's name and
     * phone. flowLinkType is both the flow link type and the operation type, and the flag is
     * false.
     */
    public HtmlJsonReBean saveFlowLink(ReserveUnitReBean reserveUnitReBean, int flowLinkType) {
        getReserveUnitMember(reserveUnitReBean);
        return flowLinkRepository.addSave(reserveUnitReBean.getReserveUnitCode(), reserveUnitReBean.getReserveUnitType(),
                reserveUnitReBean.getEstReserveUnitMember().getMemberName(), reserveUnitReBean.getEstReserveUnitMember().getMemberPhone(),
                reserveUnitReBean.getHouseCode(), reserveUnitReBean.getProjectCode(), reserveUnitReBean.getTenantCode(),
                flowLinkType, getUserSession(request), EstateConstants.FlowLinkApprovalStatusEnum.UNDER_REVIEW.getApprovalStatus(), false, flowLinkType);
    }

    /**
     * 认筹转认购申请单
     * @param request
     * @param reserveUnitReBean
     * @return
     */
    @RequestMapping(value = "transfer/applyfor/subscription.json", method = RequestMethod.POST)
    @ResponseBody
    public Object transferApplyForSubscription(HttpServletRequest request, @RequestBody ReserveUnitReBean reserveUnitReBean){
        if (null == reserveUnitReBean  || reserveUnitReBean.getReserveUnitCode() == null) {
            logger.error(CODE + ".transferApplyFor", "param is null");
            return new RestError("param is null");
        }
        ReserveUnitReBean oldReserveReUnit = getReserveUnitByCode(reserveUnitReBean.getReserveUnitCode());
        if (oldReserveReUnit == null) {
            return new RestError("未查到申请单");
        }
        String errorMsg = "无法转认购";
        // Type 0 skips the duplicate check; other validation rules apply to the posted bean.
        String msg = checkReserveUnitCon(reserveUnitReBean, 0);
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean("ReserveUnitCon.checkReserveUnitReAttributes", msg);
        }

        // Only a registration can become a subscription, and only once its registration flow link
        // is approved.
        if (!oldReserveReUnit.getReserveUnitType().equals(EstateConstants.FlowLinkTypeEnum.REGISTRATION.getFlowLinkType())) {
            return new RestError(errorMsg);
        }

        //查询原申请单的流程信息
        EstFlowLinkBean flowLinkBean = getEstFlowLinkBean(oldReserveReUnit);
        if (flowLinkBean == null) {
            return new RestError(errorMsg);
        }


        if (flowLinkBean.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus())) {
            // The posted bean takes the subscription type and today's date, and transferApplyfor
            // then saves it over the same application code.
            reserveUnitReBean.setReserveUnitType(EstateConstants.FlowLinkTypeEnum.SUBSCRIPTION.getFlowLinkType());
            reserveUnitReBean.setSubscribeToDate(DateUtils.parseDateTime(new Date()));
            return transferApplyfor(request, reserveUnitReBean, oldReserveReUnit, EstateConstants.FlowLinkOperationTypeEnum.TRANSFER_SUBSCRIPTION);
        } else {
            return new RestError("申请单未审核通过，无法转认购");
        }
    }

    /**
     * 认购转成交申请单
     * @param request
     * @param reserveUnitReBean
     * @return
     */
    @RequestMapping(value = "transfer/applyfor/deal.json", method = RequestMethod.POST)
    @ResponseBody
    public Object transferApplyForDeal(HttpServletRequest request, @RequestBody ReserveUnitReBean reserveUnitReBean){
        if (null == reserveUnitReBean  || reserveUnitReBean.getReserveUnitCode() == null) {
            logger.error(CODE + ".transferApplyFor", "param is null");
            return new RestError("param is null");
        }
        ReserveUnitReBean oldReserveReUnit = getReserveUnitByCode(reserveUnitReBean.getReserveUnitCode());
        if (oldReserveReUnit == null) {
            return new RestError("未查到申请单");
        }
        String errorMsg = "无法转成交";
        String msg = checkReserveUnitCon(reserveUnitReBean, 0);
        // As in deal.json, the payment checks run before the validation message is tested; type 1
        // needs a loan way.
        if (reserveUnitReBean.getPaymentDetails() == null) {
            return new RestError("付款明细不能为空");
        }
        PaymentDetails paymentDetails = reserveUnitReBean.getPaymentDetails();
        if (paymentDetails != null && paymentDetails.getPaymentDetailsType() == 1 && StringUtils.isBlank(paymentDetails.getLoanWay())) {
            return new RestError("请选择贷款方式");
        }
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean("ReserveUnitCon.checkReserveUnitReAttributes", msg);
        }

        //查询原申请单的流程信息
        EstFlowLinkBean flowLinkBean = getEstFlowLinkBean(oldReserveReUnit);
        // Unlike the subscription transfer, the old application's type is not checked; only its
        // own-type flow link must be approved.
        if (flowLinkBean == null) {
            return new RestError(errorMsg);
        }

        if (flowLinkBean.getApprovalStatus().equals(EstateConstants.FlowLinkApprovalStatusEnum.APPROVAL_THROUGH.getApprovalStatus())) {
            reserveUnitReBean.setReserveUnitType(EstateConstants.FlowLinkTypeEnum.DEAL.getFlowLinkType());
            return transferApplyfor(request, reserveUnitReBean, oldReserveReUnit, EstateConstants.FlowLinkOperationTypeEnum.TRANSFER_DEAL);
        } else {
            return new RestError("申请单未审核通过，无法转成交");
        }
    }

    // 查询审核状态
    @RequestMapping(value = "approval/status/dd.json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getApprovalStatusDd() {
        // Returns the approval-status dictionary list as the repository gives it.
        List sfDds = flowLinkRepository.getApprovalStatusDdList();
        return new HtmlJsonReBean(sfDds);
    }

    // 付款明细类型
    @RequestMapping(value = "payment/details/dd.json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getPaymentDetailsTypeDd(@RequestParam String listRek) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.queryDdList");

        // Reads the dictionary of table PaymentDetails for the column the page names, then sorts
        // it by ddOrder ascending, which must be set on each entry.
        pmap.putParam("ddTable", "PaymentDetails");
        pmap.putParam("ddColumn", listRek);
        List<SfDdBean> sfDds = JsonUtil.buildNormalBinder().getJsonToList(htmlIBaseService.sendMesReJson(pmap),SfDdBean.class);
        sfDds.iterator();
        Collections.sort(sfDds, new Comparator<SfDdBean>() {
            @Override
            public int compare(SfDdBean b1, SfDdBean b2) {
                // 按排序号升序
                return b1.getDdOrder().compareTo(b2.getDdOrder());
            }
        });
        return new HtmlJsonReBean(sfDds);
    }


    /**
     * 转认购/转成交申请
     * @param request
     * @param reserveUnitReBean
     * @param oldReserveUnit
     * @param operationTypeEnum
     * @return
     */
    private Object transferApplyfor(HttpServletRequest request, ReserveUnitReBean reserveUnitReBean, ReserveUnitReBean oldReserveUnit, EstateConstants.FlowLinkOperationTypeEnum operationTypeEnum) {
        MmMerberCon merberCon = new MmMerberCon(htmlIBaseService);
        // The customer must exist for the tenant; its code replaces the posted one below.
        MmMerberBean merberBean = merberCon.getMmMerberBean(reserveUnitReBean.getMemberCode(), getTenantCode(request));
        if (merberBean == null) {
            return new RestError("没有录入此客户信息");
        }

        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        if (StringUtils.isBlank(reserveUnitReBean.getReportCode())) {
            reserveUnitReBean.setProjectCode(projectCode);
        } else {
            HtmlJsonReBean checkReJson = checkExistsProject(reserveUnitReBean.getProjectCode(), getTenantCode(request));
            if (checkReJson != null) {
                return checkReJson;
            }
        }

        setReserveUnitMemberDefault(reserveUnitReBean.getReserveUnitMembers(), projectCode);
        reserveUnitReBean.setUserCode(getUserSession(request).getUserCode());
        reserveUnitReBean.setTenantCode(getTenantCode(request));
        reserveUnitReBean.setMemberCode(merberBean.getMerberCode());


        if(StringUtils.isNotBlank(reserveUnitReBean.getHouseCode())){
            HouseReBean houseReBean = reserveUnitRepository.getHouse(reserveUnitReBean.getHouseCode(),
                    null, reserveUnitReBean.getTenantCode());
            if (houseReBean == null) {
                return new RestError("所选房号不存在");
            }
            reserveUnitReBean.setUnitCode(houseReBean.getUnitCode());
            reserveUnitReBean.setBuildingCode(houseReBean.getBuildingCode());
        }

        // Unlike edit, a transfer updates the application in place with updateReserveUnit, so its
        // code stays the same; a null or failed answer stops before any flow link is recorded.
        HtmlJsonReBean updateResult = (HtmlJsonReBean) updateReserveUnitRe(reserveUnitReBean);
        if (updateResult == null || !updateResult.isSuccess()) {
            return new RestError("提交申请失败");
        }

        // The main buyer is read from the members the service stores, not from the posted list.
        getReserveUnitMember(reserveUnitReBean);
        // Records the flow link under review with the new type, the flag true and the transfer's
        // operation type.
        return flowLinkRepository.addSave(reserveUnitReBean.getReserveUnitCode(), reserveUnitReBean.getReserveUnitType(),
                reserveUnitReBean.getEstReserveUnitMember().getMemberName(), reserveUnitReBean.getEstReserveUnitMember().getMemberPhone(),
                reserveUnitReBean.getHouseCode(), reserveUnitReBean.getProjectCode(), reserveUnitReBean.getTenantCode(),
                reserveUnitReBean.getReserveUnitType(), getUserSession(request), EstateConstants.FlowLinkApprovalStatusEnum.UNDER_REVIEW.getApprovalStatus(), true, operationTypeEnum.getOperationType());
    }

    private Object updateReserveUnitRe(ReserveUnitReBean reserveUnitReBean) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.updateReserveUnit");
        pmap.putParamToJson("estReserveUnitDomain", reserveUnitReBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The edited bean is serialized with the non-default binder into the reserveUnitDomain text,
     * next to the old code. The service's answer is read into a HashMap, and callers take its
     * reserveUnitCode as the resulting application code.
     */
    private HashMap<String, Object> updateCopyReserveUnitRe(ReserveUnitReBean reserveUnitReBean,String oldReserveUnitCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("est.estate.updateCopyReserveUnit");
        Map<String,Object>parmMap=new HashMap<String, Object>();
        parmMap.put("reserveUnitDomain", JsonUtil.buildNonDefaultBinder().toJson(reserveUnitReBean));
        parmMap.put("reserveUnitCode", oldReserveUnitCode);
        pmap.putParamToJson("map", parmMap);
        HashMap<String, Object> resultMap = (HashMap<String, Object>) htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
        return  resultMap;
    }

    private void withdrawalApplicationReset(ReserveUnitReBean reserveUnitReBean) {

    }

}
