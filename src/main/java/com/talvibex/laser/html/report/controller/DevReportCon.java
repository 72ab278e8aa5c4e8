/*
 * Spring MVC controller for report (customer registration) pages under /web/devest/report:
 * filtered report lists, the public pool, follow-up and state-change lists, and a detail view,
 * each returned as a template path. It also has JSON endpoints that add a follow-up, mark a report
 * deleted, and recycle reports into the public pool. Each list handler builds a paged parameter
 * map from the request and sets the order and fuzzy flags. It narrows the map to subordinates
 * through findHandler and fills in a project through switchProject, then puts the rows and
 * pageTools into the ModelMap. Report rows are copied into ReportVo and given intention grades and
 * member phones. Writes go out as named PostParamMap messages through htmlIBaseService.
 */
package com.talvibex.laser.html.report.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.PushImsgHandler;
import com.talvibex.laser.html.facade.est.bean.EstFollow;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.bean.EstState;
import com.talvibex.laser.html.facade.est.bean.SfDdReBean;
import com.talvibex.laser.html.facade.est.domain.EstReportReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.DdCacheRepository;
import com.talvibex.laser.html.facade.est.repository.EstStateRepository;
import com.talvibex.laser.html.facade.est.repository.FollowRepository;
import com.talvibex.laser.html.facade.est.repository.PublicPoolRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMberextendReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.handler.config.SubordinateCodeHandler;
import com.talvibex.laser.html.report.bean.ReportVo;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 客户管理
 */
@Controller
@RequestMapping("/web/devest/report")
public class DevReportCon extends SpringmvcController {

    /**
     * Injected request, used by getRoleCodes because that method receives no request argument;
     * Spring resolves it per call to the current request.
     */
    @Autowired
    private HttpServletRequest request;
    @Autowired
    private PtProjectRepository ptProjectRepository;
    @Autowired
    private ReportRepository reportRepository;
    @Autowired
    private MmMerberRepository mmMerberRepository;
    @Autowired
    private MmMberextendRepository mmMberextendRepository;
    @Autowired private FollowRepository							followRepository;
    @Autowired private EstStateRepository						estStateRepository;
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private DdCacheRepository ddCacheRepository;
    @Resource
    private PushImsgHandler pushImsgHandler;

    @Autowired
    private PublicPoolRepository publicPoolRepository;
    @Autowired
    private SubordinateCodeHandler subordinateCodeHandler;

    /**
     * Gives the base controller a null context.
     */
    @Override
    protected String getContext() {
        return null;
    }

    /**
     * 处理"下属员工"、"下属团队"
     * @param modelMap
     * @param findType
     * @param userCode
     * @param tenantCode
     * @param param
     */
    private void findHandler(ModelMap modelMap, String findType,String userCode,String tenantCode, Map<String, Object> param){
        // A blank findType leaves param untouched. Otherwise param goes to
        // wrapperSubordinateUserCode with the user and tenant, and findType is echoed to the view
        // when a ModelMap is given; queryFollowList-style callers without a ModelMap can pass
        // null.
        if(StringUtils.isNotBlank(findType)){
            subordinateCodeHandler.wrapperSubordinateUserCode(userCode,tenantCode,findType,param);
            if (modelMap != null) {
                modelMap.put("findType", findType);
            }
        }
    }
    /**
     * 筛选查询所有报备信息
     * @param request
     * @param intentionType 意向类型
     * @param rptDateSort 时间排序
     * @param rptDateTypeSort 时间类型排序
     * @param likeVal 搜索框中输入的值
     * @param dataState 数据状态：1有效；0无效；2公共池；
     * @param modelMap
     * @param findType
     * @return
     */
    @RequestMapping("list")
    public String screeningQueryList(
            HttpServletRequest request,
            @RequestParam(required = false) Integer intentionType,
            @RequestParam(required = false, defaultValue = "0") Integer rptDateSort,
            Integer rptDateTypeSort,
            @RequestParam(required = false) String likeVal,
            @RequestParam(required = false, defaultValue = "1") Integer dataState,
            ModelMap modelMap,
            String findType
    ){
        // Dictionary of follow methods for the list page; it is added to the model only when the
        // cache returns a list.
        List<SfDdReBean> sfDdReBeanList = this.ddCacheRepository.queryDdList("EstFollow", "followMethod", "FollowUp", "up");
        if(sfDdReBeanList != null) {
            modelMap.put("followMethods", sfDdReBeanList);
        }
        //添加报备 回调地址
        String requestUrl = getRequestservice(request);
        // Callback address for adding a report, built from the request's service base followed by
        // "/devestate".
        modelMap.put("addReportUrl", requestUrl + "/devestate");

        //意向等级-数据信息
        List<SfDdReBean> intentionList = this.ddCacheRepository.queryDdList("EstIntention", "intentionContent", "member", "up");
        modelMap.put("intentionList", intentionList);

        // Shared query path with the "reportList" template; dataState defaults to 1 here and to 2
        // in the public-pool handler.
        return screeningQuery(request, intentionType, rptDateSort, rptDateTypeSort, likeVal, dataState, modelMap,"reportList",findType);
    }

    /**
     * 验证手机号
     * @param mobiles
     * @return
     */
    public static boolean isPhoneNo(String mobiles) {
        // Accepts exactly 11 digits: 13 followed by any digit, 15 followed by a digit other than
        // 4, or 18 followed by 0 or 5 to 9, then 8 more digits. For example "13812345678" matches,
        // while "15412345678" and "1381234567" (10 digits) do not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        // matches() runs once for the console output and again for the return value; for the same
        // input both give the same result.
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    /**
     * 公共池 - 筛选查询所有报备信息
     * @param request
     * @param intentionType 意向类型
     * @param rptDateSort 时间排序
     * @param rptDateTypeSort 时间类型排序
     * @param likeVal 搜索框中输入的值
     * @param dataState 数据状态；
     * @return
     */
    @RequestMapping("publicPool/list")
    public String screeningQueryPublicPoolList(
            HttpServletRequest request,
            @RequestParam(required = false) Integer intentionType,
            @RequestParam(required = false, defaultValue = "0") Integer rptDateSort,
            Integer rptDateTypeSort,
            @RequestParam(required = false) String likeVal,
            @RequestParam(required = false, defaultValue = "2") Integer dataState,
            ModelMap modelMap,
            String findType
    ){
        // Same query as the list page but defaults dataState to 2 and renders "rptPublicPoolList",
        // without the follow-method, intention and addReportUrl model entries.
        return screeningQuery(request, intentionType, rptDateSort, rptDateTypeSort, likeVal, dataState, modelMap,"rptPublicPoolList",findType);
    }

    /**
     * 跟进记录列表
     * @param request
     * @param intentionType 意向类型
     * @param rptDateSort 时间排序
     * @param rptDateTypeSort 时间类型排序
     * @param likeVal 搜索框中输入的值
     * @param dataState 数据状态；
     * @return
     */
    @RequestMapping("follow/list")
    public String screeningQueryFollowList(
            HttpServletRequest request,
            @RequestParam(required = false) Integer intentionType,
            @RequestParam(required = false, defaultValue = "2") Integer rptDateSort,
            @RequestParam(required = false, defaultValue = "2") Integer rptDateTypeSort,
            @RequestParam(required = false) String likeVal,
            @RequestParam(required = false, defaultValue = "1") Integer dataState,
            ModelMap modelMap,
            String findType
    ){
        // The follow-up sort parameters default to 2 here, unlike the report list, where
        // rptDateSort defaults to 0.
        UserSession user = this.getUserSession(request);
        Map<String, Object> param = HtmlUtil.buildPage(request);
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //群组操作
        String userCode=user.getUserCode();
        String tenantCode=user.getTenantCode();
        // Subordinate filtering runs before switchProject so both write into the same param map.
        findHandler(modelMap, findType,userCode,tenantCode, param);
        switchProject(request, modelMap, param);
        // When no project could be chosen, String.valueOf turns the missing value into the text
        // "null", and that text is written back as the filter.
        String projectCode = String.valueOf(param.get("projectCode"));
        param.put("projectCode", projectCode);
        param.put("tenantCode", getTenantCode(request));
        // appertainBool is set on this query and on the state-list query, but not on the popup
        // follow list.
        param.put("appertainBool", true);
        SupQueryResult<EstFollow> supQueryResult = followRepository.listQueryPage(param);
        // Rows and pageTools are added only for a non-empty page, so an empty result leaves
        // followList absent from the model.
        if(supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())){
            modelMap.put("followList", supQueryResult.getRows());
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "followList";
    }

    /**
     * 弹出跟进记录 根据客户code查询
     * @param request
     * @param reportCode
     * @param modelMap
     * @return
     */
    @RequestMapping("follow/list/{reportCode}")
    public String queryFollowList(
            HttpServletRequest request,
            @PathVariable String reportCode,
            ModelMap modelMap
    ){
        // Popup list for one report: filtered only by reportCode and tenant, with no findType,
        // project or appertainBool narrowing.
        Map<String, Object> param = HtmlUtil.buildPage(request);
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("reportCode", reportCode);
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<EstFollow> supQueryResult = followRepository.listQueryPage(param);
        if(supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())){
            modelMap.put("followList", supQueryResult.getRows());
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "alertFollowList";
    }

    /**
     * 新增跟进记录-归属跟进页
     * @param request
     * @param followBean
     * @return
     */
    @RequestMapping(value = "follow/add.json")
    @ResponseBody
    public HtmlJsonReBean addSave(HttpServletRequest request, @RequestBody EstFollow followBean) {
        // A missing JSON body returns an error before anything is read or sent.
        if(followBean == null){
            logger.error("devest->.addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
        }
        // projectCode comes from the query string, not from the JSON body.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        String projectCode = (String) param.get("projectCode");
        UserSession userSession = getUserSession(request);
        //查询报备信息
        EstReport estReport = this.reportRepository.getReportByCode("reportCode", followBean.getReportCode(), projectCode, 1);

        // The lookup passes 1 as its last argument, where getDetail passes null; an unmatched code
        // stops the save with an error.
        if(estReport == null){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到报备code数据");
        }
        // Project, author and tenant are overwritten from the stored report and the session, so
        // values the client put in the body for these fields are not kept.
        followBean.setProjectCode(estReport.getProjectCode());
        followBean.setUserCode(userSession.getUserCode());
        followBean.setUserName(userSession.getUserRelname());
        followBean.setTenantCode(getTenantCode(request));

        // The save message is prepared here but sent only at the end, after the report update has
        // succeeded.
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.saveFollow");
        pmap.putParamToJson("estFollowDomain", followBean);
        //推送信息
        if(followBean.isIfSendMsg() && followBean.getFollowNextdate() != null){
            // The reminder goes to followBean's userCode, which was just set to the session user,
            // with business object "2" and the follow's next date as the send date. It is pushed
            // before the report update, so it can go out even if the save is later refused.
            this.pushMessageJumpCustomerPage(userSession, followBean.getUserCode(), estReport.getReportCode(), getTenantCode(request), "2",DateUtils.parseDateTime(followBean.getFollowNextdate()));
        }
        //修改报备信息
        if (this.reEDateSubmitReport(estReport) == null) {
            // A failed report update returns an error without sending the follow-up save message.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
        }

        // The result of the remote save is returned to the browser as is.
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 提交报备
     *
     * @param reportReBean 报备信息
     */
    public HtmlJsonReBean reEDateSubmitReport(EstReport reportReBean) {
        //提交日期
        reportReBean.setReportEdate(new Date());
        //计算报备失效日期
        setReportEdate(reportReBean);
        // The entity is copied into a domain bean because updateReport takes the domain type.
        EstReportReDomain estReportReDomain = new EstReportReDomain();
        try {
            BeanUtils.copyAllPropertys(estReportReDomain, reportReBean);
            return reportRepository.updateReport(estReportReDomain);
        } catch (Exception e) {
            // Any copy or update exception is printed and the method falls through to null, which
            // addSave treats as a failure. An exception thrown earlier by setReportEdate is
            // outside this try and propagates to the caller.
            e.printStackTrace();
        }
        return null;
    }
    private void setReportEdate(EstReport reportBean){
        PostParamMap<String, Object> pmap = new PostParamMap("sf.serviceflow.queryDdList");
        pmap.putParam("ddTable", "EstReport");
        pmap.putParam("ddColumn", "roleCode");
        // Dictionary entries for EstReport.roleCode, read from the cache; each entry maps a role
        // code to a number of days.
        List<SfDdReBean> sfDds = ddCacheRepository.queryDdList("EstReport", "roleCode", null, null);
        Iterator<SfDdReBean> i = sfDds.iterator();
        while (i.hasNext()) {
            SfDdReBean sfd = i.next();

            // Requires the report to carry a roleCode; a report whose role matches no entry keeps
            // the submit time unchanged as its end date.
            if (reportBean.getRoleCode().equals(sfd.getDdCode())) {
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTime(reportBean.getReportEdate());
                // ddValue is parsed as whole days, and a non-numeric value throws
                // NumberFormatException.
                rightNow.add(Calendar.DATE, Integer.parseInt(sfd.getDdValue()));
                // The updated date feeds the next match, so offsets add up. If two entries share
                // the report's role with values 3 and 4, the end date becomes now plus 7 days.
                reportBean.setReportEdate(rightNow.getTime());
            }
        }
    }

    /**
     * 推送个人消息
     *
     * @param userCode       用户编号（必填）
     * @param tenantCode     所属租户（必填）
     * @param businessObject 业务对象（必填）
     * @param contentMap     消息内容（必填）
     */
    public void pushPersonal(UserSession userSession, String userCode, String tenantCode, String businessObject, Map<String, String> contentMap, String pushSendDate) {
        // The sender, title and other leading arguments are fixed constants; only the recipient,
        // tenant, business object, content and send date vary per call.
        pushImsgHandler.pushPersonal("sys", "sys", "0", "提醒消息", "0", "", userCode, tenantCode, businessObject, contentMap, pushSendDate);
    }

    /**
     * 推送带跳转页面的消息
     *
     * @param userCode
     * @param tenantCode
     */
    public void pushMessageJumpCustomerPage(UserSession userSession, String userCode, String code, String tenantCode, String businessObject, String pushSendDate) {
        // Content for a message that links to the customer page: type "1", redirectMark
        // "customer", and the report code the link opens.
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("type", "1");
        parmMap.put("redirectMark", "customer"); // 报备
        parmMap.put("code",code);
        pushPersonal(userSession, userCode, tenantCode, businessObject, parmMap, pushSendDate);
    }
    /**
     * 推送带文本的消息
     *
     * @param userCode
     * @param tenantCode
     */
    public void pushMessageText(UserSession userSession, String userCode, String code, String tenantCode, Map<String, String> contentMap, String businessObject, String pushSendDate) {
        // The caller's map is copied first and type, redirectMark and code are put afterwards, so
        // those three keys always override caller values; a null contentMap throws from putAll.
        Map<String, String> parmMap = new HashMap<>();
        parmMap.putAll(contentMap);
        parmMap.put("type", "3");
        parmMap.put("redirectMark", "customer"); // 报备
        parmMap.put("code",code);

        pushPersonal(userSession, userCode, tenantCode, businessObject, parmMap, pushSendDate);
    }

    /**
     * 客户详情
     * @param request
     * @param modelMap
     * @return
     */
    @RequestMapping("detail")
    public String getDetail(HttpServletRequest request, ModelMap modelMap){
        // The tenant for member lookups comes from the session, not from the request parameters.
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // switchProject fills in a default projectCode when the request has none, before the
        // report lookup uses it.
        switchProject(request, modelMap, param);
        String reportCode = (String) param.get("reportCode");
        String projectCode = (String) param.get("projectCode");
        EstReport estReport = this.reportRepository.getReportByCode("reportCode", reportCode, projectCode, null);
        if(estReport != null){
            Map<String, Object> map = new HashMap<>();
            // The report is flattened to a map so fields from other tables can be added next to
            // its own properties.
            map.putAll(MapUtil.castMapByObject(estReport));
            // Owner name and phone come from the user who holds the report; they are left out when
            // that user isn't found.
            UmUserReDomainBean umUser = this.userRepository.getUserByCode(estReport.getUserCode());
            if(umUser != null){
                map.put("userName", umUser.getUserRelname());
                map.put("userPhone", umUser.getUserPhone());
            }
            //客户
            Map<String, Object> paramMap = new HashMap<>();
            // The same paramMap, keyed by merberCode and tenantCode, serves both the member and
            // the member-extension lookup.
            paramMap.put("merberCode", estReport.getMemberCode());
            paramMap.put("tenantCode", tenantCode);
            MmMerberDomain mmMerber = this.mmMerberRepository.getMerberByCode(paramMap);
            if(mmMerber != null){
                map.put("memberPhone", mmMerber.getMerberPhone());
            }
            //客户扩展数据
            MmMberextendReDomain mmMberextendReDomain = this.mmMberextendRepository.getMberextendByCode(paramMap);
            // The intention grade comes from the member extension record.
            if(mmMberextendReDomain != null){
                map.put("intentionGrade", mmMberextendReDomain.getMbextendIntLevel());
            }
            // With no matching report, the template renders without a "report" entry.
            modelMap.put("report", map);
        }
        return getFtlTempPath(request) + "reportDetail";
    }

    /**
     * 状态变更列表
     * @param request
     * @param modelMap
     * @param findType
     * @return
     */
    @RequestMapping(value = "state/list")
    public String stateQueryList(HttpServletRequest request, ModelMap modelMap,String findType) {
        // Follows the same build, subordinate, project and page steps as the follow-up list, but
        // without setting projectCode or tenantCode explicitly.
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();
        Map<String, Object> param = HtmlUtil.buildPage(request);
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //群组操作
        String userCode=userSession.getUserCode();
        findHandler(modelMap, findType,userCode,tenantCode, param);
        switchProject(request, modelMap, param);
        param.put("appertainBool", true);
        SupQueryResult<EstState> supQueryResult = this.estStateRepository.listQueryPage(param);
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows()) ) {
            modelMap.put("stateList", supQueryResult.getRows());
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "stateList";
    }
    /**
     * 根据客户编码获取第一条报备信息
     */
    public EstReport getOneReportByMemberCode(String memberCode, String projectCode, String tenantCode) {
        // Looks up reports by member, project and tenant and returns the first row in whatever
        // order the repository gives, or null when there are none.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("memberCode", memberCode);
        paramMap.put("projectCode", projectCode);
        paramMap.put("tenantCode", tenantCode);
        List<EstReport> estReportList = this.reportRepository.getReportList(paramMap);
        if (ListUtil.isNotEmpty(estReportList)) {
            return estReportList.get(0);
        }
        return null;
    }
    /**
     * 筛选查询所有报备信息
     * @param request
     * @param intentionType 意向类型
     * @param rptDateSort 时间排序
     * @param rptDateTypeSort 时间类型排序
     * @param likeVal 搜索框中输入的值
     * @param dataState 数据状态：1有效；0无效；2公共池；
     * @param modelMap
     * @return
     */
    public String screeningQuery(
            HttpServletRequest request,
            Integer intentionType,
            Integer rptDateSort,
            Integer rptDateTypeSort,
            String likeVal,
            Integer dataState,
            ModelMap modelMap,
            String path,
            String findType
    ){
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();
        // Uses buildPageMap, whereas the follow and state lists use buildPage.
        Map<String, Object> param = HtmlUtil.buildPageMap(request);
        if (param != null) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //群组操作
        String userCode=userSession.getUserCode();
        findHandler(modelMap, findType,userCode,tenantCode, param);
        switchProject(request, modelMap, param);
        // Read after switchProject so a defaulted project is used; a missing project becomes the
        // text "null" here too.
        String projectCode = String.valueOf(param.get("projectCode"));
        // Puts the role choices and the selected role into the view.
        switchRoleCode(param,modelMap);

        // A search-box value takes a separate path that ignores intentionType, dataState and both
        // sorts, and always passes "1" to the repository with its own parameter map.
        if(StringUtils.isNotBlank(likeVal)){
            Map<String, Object> paramMap = new HashMap<>();
            //置业客户的模糊查询只查当前用户的客户
            if("0001003".equals(userSession.getRoleCode())){
                // Restricts the search to the current user's own reports for the role code labeled
                // "置业客户" in getRoleCodes.
                paramMap.put("userCode", getUserSession(request).getUserCode());
            }
            SupQueryResult<ReportVo> reBeanSupQueryResult = convertSupQueryResultRptVo(this.reportRepository.queryReportScreeningPage(paramMap, likeVal, projectCode, userSession.getRoleCode(),"1",tenantCode));
            // Here the check is only for non-null rows, so an empty page still sets reportList and
            // pageTools, unlike the filtered path below.
            if(reBeanSupQueryResult != null && reBeanSupQueryResult.getRows() != null){
                getReportMemberPhone(reBeanSupQueryResult,tenantCode);
                modelMap.put("reportList", reBeanSupQueryResult.getRows());
                modelMap.addAttribute("pageTools", buildPage(reBeanSupQueryResult.getPageTools(), request));
            }
            // Returns early, so none of the filtered-query steps below run for a search.
            return getFtlTempPath(request) + path;
        }
        // Drops any intentionType key in param when the request parameter was not bound.
        if(intentionType == null){
            param.remove("intentionType");
        }
        // Only a null likeVal removes the key; a whitespace-only likeVal reaches this point and is
        // left as is.
        if(likeVal == null){
            param.remove("likeVal");
        }
        // Explicit parameters override anything buildPageMap put under the same keys.
        if(dataState != null){
            param.put("dataState", dataState);
        }
        if(rptDateSort != null){
            param.put("rptDateSort", rptDateSort);
        }
        if(rptDateTypeSort != null){
            param.put("rptDateTypeSort", rptDateTypeSort);
        }
        param.put("tenantCode", getTenantCode(request));
        // A phoneNo that is not a full valid number moves to likeVal for a fuzzy match. For
        // example "138" fails isPhoneNo and becomes likeVal, while "13812345678" stays as phoneNo.
        if(param.containsKey("phoneNo") && !isPhoneNo(String.valueOf(param.get("phoneNo")))){
            param.put("likeVal", param.get("phoneNo"));
            param.remove("phoneNo");
        }
        // Each EstReport row is converted to ReportVo, which also attaches intention grades.
        SupQueryResult<ReportVo> supQueryResult = convertSupQueryResultRptVo(this.reportRepository.queryReportScreeningPage(param));
        if(supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())){
            //获取客户电话
            this.getReportMemberPhone(supQueryResult, tenantCode);
            // Member phones are filled in before the rows reach the model.
            modelMap.put("reportList", supQueryResult.getRows());
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }

        return getFtlTempPath(request) + path;
    }
    private void switchRoleCode(Map<String, Object> param, ModelMap modelMap) {
        // The role choices depend on the session role, so each role sees only its allowed tabs.
        LinkedHashMap<String, String> roleMap = getRoleCodes();
        modelMap.put("roleMap", roleMap);

        // The role in the request is echoed back. Without one, the first key of the ordered map is
        // used, and only in the view: param gets no roleCode, so the query is not filtered by it.
        if(param.containsKey("roleCode")){
            modelMap.put("roleCode", param.get("roleCode"));
        }else {
            // The loop exits after the first entry, which for a LinkedHashMap is the first one
            // inserted; a user with neither listed role gets "0001001".
            for (Map.Entry<String, String> entry : roleMap.entrySet()) {
                modelMap.put("roleCode", entry.getKey());
                break;
            }
        }
    }
    private LinkedHashMap<String, String> getRoleCodes() {
        // Reads the session through the injected request field, since this method is called
        // without a request.
        UserSession userSession = getUserSession(request);
        LinkedHashMap<String, String> roleMap = new LinkedHashMap<>();
        // Each known role gets its own tabs; any other role gets all three, in insertion order.
        if("0001001".equals(userSession.getRoleCode())){
            roleMap.put("0001001", "拓客客户");
            return roleMap;
        }else if("0001003".equals(userSession.getRoleCode())){
            roleMap.put("0001003", "置业客户");
            roleMap.put("BK00001", "经纪人客户");
            return roleMap;
        }else{
            roleMap.put("0001001", "拓客客户");
            roleMap.put("0001003", "置业客户");
            roleMap.put("BK00001", "经纪人客户");
            return roleMap;
        }


    }
    public void getFirstProjectCode(HttpServletRequest request,Map<String, Object> parmMap) {
        // An existing non-blank projectCode is kept, so an explicit choice always wins over the
        // default.
        UserSession user = getUserSession(request);
        String  projectCode=(String)parmMap.get("projectCode");
        if(StringUtils.isNotBlank(projectCode))
        {
        	return ;
        }
        // The same project query used by queryProjects; its first non-empty map supplies the
        // default.
        List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
        if(list != null && list.size()>0)
        { 
            // Takes the value of the first entry of the first non-empty map: an empty map is
            // skipped and the next one tried. With no projects, param gets no projectCode.
            for (Map<String, String> map : list) {
                for (Map.Entry entry : map.entrySet()) {
                	parmMap.put("projectCode", entry.getValue());
                	return ;
                }
            }
        }
    }

    /**
     * SupQueryResult<EstReport> 2 SupQueryResult<ReportVo>
     * @param supQueryResult
     * @return
     */
    private SupQueryResult<ReportVo> convertSupQueryResultRptVo(SupQueryResult<EstReport> supQueryResult) {
        // A null repository result stays null, and callers check for it.
        if(supQueryResult == null) {
            return null;
        }
        SupQueryResult<ReportVo> reportVoSupQueryResult = new SupQueryResult<>();
        // Paging data and total are copied from the source, so they still describe the original
        // query.
        reportVoSupQueryResult.setPageTools(supQueryResult.getPageTools());
        reportVoSupQueryResult.setTotal(supQueryResult.getTotal());
        if (ListUtil.isNotEmpty(supQueryResult.getRows())) {
            for (EstReport estRpt : supQueryResult.getRows()) {
                try {
                    ReportVo reportVo = new ReportVo();
                    // A row whose copy fails is printed and skipped, so rows can then be fewer
                    // than the page total suggests.
                    BeanUtils.copyAllPropertys(reportVo, estRpt);
                    reportVoSupQueryResult.getRows().add(reportVo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Passing null for param and projectCode makes wrapperMbextendInfo build the query from
        // the rows themselves.
        wrapperMbextendInfo(null, reportVoSupQueryResult.getRows(), null);

        return reportVoSupQueryResult;
    }


    private void assemblyUserRelname(SupQueryResult<ReportVo> reportVoSupQueryResult) {
        if(reportVoSupQueryResult == null || ListUtil.isNotEmpty(reportVoSupQueryResult.getRows())){
            return;
        }
        Map<String, String> userRelnameMap = new HashMap<>();
        for (ReportVo reportVo : reportVoSupQueryResult.getRows()) {
            userRelnameMap.put(reportVo.getUserCode(), "");
        }
        this.userRepository.assemblyUserRelname(userRelnameMap);

        Iterator<String> iter = userRelnameMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            for (ReportVo reportVo : reportVoSupQueryResult.getRows()) {
                if(key.equals(reportVo.getUserCode())){

                }
            }
        }
    }

    private void countFollowList(List<ReportVo> reportVos) {
        if(ListUtil.isEmpty(reportVos)){
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        List<String> reportCodes = new ArrayList<>();
        for (ReportVo reportVo : reportVos) {
            reportCodes.add(reportVo.getReportCode());
            if(paramMap.size() <= 0){
                paramMap.put("projectCode", reportVo.getProjectCode());
                paramMap.put("tenantCode", reportVo.getTenantCode());
            }
        }
        if(reportCodes.size() > 0){
            paramMap.put("reportCodes", reportCodes);
            Map<String, Object> resultCountFollow = this.followRepository.getCountFollowList(paramMap);
            if(MapUtil.isEmpty(resultCountFollow)){
                return;
            }
            for (ReportVo reportVo : reportVos) {
                Boolean flag = MapUtil.getBoolean(resultCountFollow, reportVo.getReportCode());
                if (flag == null) {
                    flag = false;
                }
                if (flag) {
                    reportVo.setFollowTotal(Long.parseLong(String.valueOf(resultCountFollow.get(reportVo.getReportCode()))));
                } else {
                    reportVo.setFollowTotal(0L);
                }
            }
        }
    }

    private void countStateTotal(List<ReportVo> reportVos) {
        if(ListUtil.isEmpty(reportVos)){
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        for (ReportVo reportVo : reportVos) {
            if(StringUtils.isNotBlankLoop(reportVo.getMemberCode(), reportVo.getUserCode())){
                paramMap.put(reportVo.getMemberCode(), reportVo.getUserCode());
            }
        }
        Map<String, Object> resultCountFollow = this.estStateRepository.getCountStateList(paramMap);
        if(MapUtil.isEmpty(resultCountFollow)){
            return;
        }
        for (ReportVo reportVo : reportVos) {
            Boolean flag = MapUtil.getBoolean(resultCountFollow, reportVo.getMemberCode());
            if(flag == null){
                flag = false;
            }
            if(flag){
                reportVo.setStateTotal(Long.parseLong(String.valueOf(resultCountFollow.get(reportVo.getMemberCode()))));
            }else{
                reportVo.setStateTotal(0L);
            }
        }
    }

    public void wrapperMbextendInfo(Map<String, Object> param, List<ReportVo> reportVoList, String projectCode) {
        // With no rows there is nothing to tag and no query is made.
        if(ListUtil.isEmpty(reportVoList)){
            return;
        }
        // The set removes duplicate member codes, since several reports can share one member.
        Set<String> memberCodes = new HashSet<>();
        for (ReportVo reportVo : reportVoList) {
            memberCodes.add(reportVo.getMemberCode());
            // projectCode stays as given when non-blank; otherwise it becomes the first non-blank
            // project code among the rows.
            if(StringUtils.isBlank(projectCode)) {
                projectCode = reportVo.getProjectCode();
            }
        }
        // A non-empty map from the caller is used as is, without the collected memberCodes or
        // projectCode added.
        if(MapUtil.isEmpty(param)) {
            param = new HashMap<>();
            param.put("memberCodes",memberCodes);
            param.put("projectCode",projectCode);
        }

        List<MmMberextend> mmMberextends = queryMberextendByMemberCodes(param);
        if(mmMberextends == null) {
            return;
        }
        for (MmMberextend mberextend : mmMberextends) {
            for (ReportVo reportVo : reportVoList) {
                // Each report whose member matches gets the extension's intention level; when
                // several extensions share a member, the last one in the list wins.
                if(mberextend.getMerberCode().equals(reportVo.getMemberCode())) {
                    reportVo.setIntentionGradeTag(mberextend.getMbextendIntLevel());
                }
            }
        }
    }


    public List<MmMberextend> queryMberextendByMemberCodes(Map<String,Object> param) {
        // fuzzy is forced to false on the caller's own map, overriding any value it held.
        param.put("fuzzy",false);
        SupQueryResult<MmMberextend> supQueryResult = mmMberextendRepository.queryMberextendPage(param);
        if(supQueryResult!=null){
            List<MmMberextend> list = supQueryResult.getList();
            return  list;
        }
        return null;
    }

    /**
     * 客户页面--根据客户code查询客户电话号码
     *
     * @param supQueryResult
     */
    public void getReportMemberPhone(SupQueryResult<ReportVo> supQueryResult, String tenantCode) {
        // Delegates to the list overload; supQueryResult must be non-null, and screeningQuery only
        // calls this after a null check.
        getReportMemberPhone(supQueryResult.getRows(),tenantCode);
    }
    /**
     * 客户页面--根据客户code查询客户电话号码
     *
     * @param reBeanList
     */
    public void getReportMemberPhone(List<ReportVo> reBeanList, String tenantCode) {
        // Empty or null lists return before any member lookup.
        if (reBeanList == null || reBeanList.size() == 0) {
            return;
        }
        List<String> merberCodes = new ArrayList<>();
        // ReportVo rows are iterated as EstReport here, which compiles because ReportVo is an
        // EstReport.
        for (EstReport reportR : reBeanList) {
            merberCodes.add(reportR.getMemberCode());
        }
        //需要查这个客户的电话号码
        List<MmMerber> merberList = this.mmMerberRepository.forGetMemberListByCodes(merberCodes,tenantCode);
        //串客户手机号
        if (merberList != null && merberList.size() > 0) {
            // Nested scan over reports and members; a report whose member isn't returned keeps its
            // previous phone value.
            for (ReportVo reportR : reBeanList) {
                for(MmMerber merber:merberList) {
                    // Null entries in the member list are skipped.
                    if(merber != null && merber.getMerberCode().equals(reportR.getMemberCode())){
                        reportR.setMemberPhone(merber.getMerberPhone());
                    }
                }
            }
        }
    }

    public List<Map<String, String>> queryProjects(HttpServletRequest request){
        UserSession user = this.getUserSession(request);
        // Projects the session user may see, by role; the arguments 0 and false are passed as
        // given.
        List<Map<String, String>> list = ptProjectRepository.getProjectByRole(user, 0, false);
        return list;
    }
    private void switchProject(HttpServletRequest request, ModelMap modelMap, Map<String, Object> param){
        // Fills the default project first so the view and the caller both see the same chosen
        // projectCode.
        getFirstProjectCode(request, param);
        modelMap.put("projects", queryProjects(request));
        modelMap.put("projectCode", param.get("projectCode"));
    }

    /**
     * 用户删除此客户--其他跟进记录和其他成员的跟进记录不变，不影响
     * @param reportCode 报备code
     * @return
     */
    @RequestMapping("unbundling.json")
    @ResponseBody
    public HtmlJsonReBean unbundlingReportByUser(
            HttpServletRequest request,
            @RequestParam String reportCode
    ){
        // A blank code returns an error before any lookup.
        if(StringUtils.isBlank(reportCode)){
            logger.error(".unbundlingReportByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选中需要删除的客户");
        }
        // projectCode is taken from the query string for the report lookup.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        String projectCode = (String) param.get("projectCode");
        // Passes null as the last lookup argument, like getDetail.
        EstReport report = this.reportRepository.getReportByCode("reportCode", reportCode, projectCode, null);
        if(report == null){
            return new HtmlJsonReBean("error", "未找到报备信息");
        }
        // A report from another tenant gets the same "not found" reply as a missing one.
        // String.valueOf turns a null tenant into the text "null", which then fails to match.
        if(!String.valueOf(getTenantCode(request)).equals(report.getTenantCode())){
            return new HtmlJsonReBean("error", "未找到报备信息");
        }
        //解绑接报备 数据状态：0无效 1已报备 2公共池 3：删除
        if(report.getDataState() == 0){
            // Reports with dataState 0 or 2 are refused; any other state passes on to the update
            // below.
            return new HtmlJsonReBean("error", "已是无效客户，无法进行操作");
        }else if(report.getDataState() == 2){
            return new HtmlJsonReBean("error", "公共客户，无法进行操作");
        }
        //数据状态：0无效 1已报备 2公共池 3：删除
        PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReportState");
        pmap.putParam("reportId", report.getReportId());
        pmap.putParam("dataState", 3);
        pmap.putParam("oldDataState", 1);
        // The state-change result is kept so it can be returned after the unfollow step.
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
        //取消关注
        unfollowMember(report.getMemberCode(),report.getUserCode());
        // The unfollow result is not part of the reply; only the state change decides what the
        // client sees.
        return htmlJsonReBean;
    }

    /**
     * 有效/无效客户回收 多个客户-reportCode
     * 或
     * 用户所有客户回收 userCode->回收客户为标准
     * @param reportCode 客户报备code
     * @return
     */
    @RequestMapping("recycling/customers.json")
    @ResponseBody
    public HtmlJsonReBean recyclingCustomers(
            HttpServletRequest request,
            String reportCode,
            String userCode
    ){
        // At least one of reportCode or userCode is required.
        if(StringUtils.isBlank(reportCode) && StringUtils.isBlank(userCode)){
            logger.error(".recyclingCustomers", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // reportCode may hold one code or several separated by commas.
        if(StringUtils.isNotBlank(reportCode)){
            //是否为多个客户回收
            if(reportCode.contains(",")){
                //多个客户回收
                String[] repCodes = reportCode.split(",");
                // Every code is looked up and tenant-checked before any is changed, so one bad
                // code aborts the request with nothing recycled.
                List<EstReport> reports = new ArrayList<>();
                for (String repCode : repCodes){
                    // The lookup has no project restriction, so a report from any project of the
                    // tenant can be recycled.
                    EstReport report = this.reportRepository.getReportByCode("reportCode", repCode, null, null);
                    if(report == null || !String.valueOf(getTenantCode(request)).equals(report.getTenantCode())){
                        return new HtmlJsonReBean("error", "未找到报备信息, reportCode: " + repCode);
                    }
                    reports.add(report);
                }
                // For each report: state 2 with no expected old state, then the public-pool
                // recycle, then unfollow; their results are not checked and a failure does not
                // stop the loop.
                for (EstReport report : reports){
                    //回收接报备 数据状态：0无效 1已报备 2公共池 3：删除
                    this.updateState(request, report.getReportId(), 2, null);
                    //回收客户
                    this.publicPoolRepository.customerRecyclingMember(report.getReportCode(), report.getUserCode(), report.getProjectCode(), report.getTenantCode());
                    //取消关注
                    unfollowMember(report.getMemberCode(), report.getUserCode());
                }
            }else{
                //单个客户回收
                EstReport report = this.reportRepository.getReportByCode("reportCode", reportCode, null, null);
                // Same tenant check as the multi-code path.
                if(report == null || !String.valueOf(getTenantCode(request)).equals(report.getTenantCode())){
                    return new HtmlJsonReBean("error", "未找到报备信息");
                }
                //回收接报备 数据状态：0无效 1已报备 2公共池 3：删除
                this.updateState(request, report.getReportId(), 2, null);
                //回收客户
                this.publicPoolRepository.customerRecyclingMember(report.getReportCode(), report.getUserCode(), report.getProjectCode(), report.getTenantCode());
                //取消关注
                unfollowMember(report.getMemberCode(), report.getUserCode());
            }
        }
        // Runs after the reportCode branch when both are given, and its result replaces the
        // otherwise empty success reply. For example, reportCode "A" and userCode "u1" recycle
        // report A, then return the result of updating u1's reports.
        if(StringUtils.isNotBlank(userCode)){
            return this.reportRepository.updateReportStateByCode(userCode,getTenantCode(request));
        }
        // A default bean is the reply when only reportCodes were handled.
        return new HtmlJsonReBean();
    }

    /**
     * 修改报备数据状态
     * @param reportId
     * @param dataState 数据状态：0无效 1已报备 2公共池 3删除
     * @return
     */
    public HtmlJsonReBean updateState(HttpServletRequest request, Integer reportId,Integer dataState, Integer oldDataState){
        // Both reportId and dataState are needed; otherwise nothing is sent and an error bean
        // comes back.
        if(reportId != null && dataState != null){
            PostParamMap<String, Object> pmap = new PostParamMap("est.estate.updateReportState");
            pmap.putParam("reportId", reportId);
            pmap.putParam("dataState", dataState);
            // oldDataState is added only when given; recyclingCustomers omits it, while the
            // unbinding endpoint builds its own message with 1.
            if(oldDataState != null){
                pmap.putParam("oldDataState", oldDataState);
            }
            return htmlIBaseService.sendMesReBean(pmap);
        }
        // Logged and answered with ERRORCODE and "null" as the message.
        logger.error(".updateState", "param is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }

    /**
     * 取消关注-回收或这删除用户某客户时
     * @param memberCode     取消关注客户信息
     * @param opBillno 操作人编号
     */
    public HtmlJsonReBean unfollowMember(String memberCode,String opBillno){
        // The && short-circuits, so the lookup in isFocusCollReport runs only when both codes are
        // non-blank, and the delete runs only when it reports 1.
        if(StringUtils.isNotBlank(memberCode)&&StringUtils.isNotBlank(opBillno)&&this.isFocusCollReport(memberCode, opBillno)==1) {
            // The anonymous PostParamMap subclass fills its parameters in an instance initializer;
            // memberCode and opBillno are captured, which works because neither is reassigned in
            // the method.
            return htmlIBaseService.sendMesReBean(new PostParamMap<String, Object>("bs.coll.delCollByCode") {
                {
                    this.putParamToJson("map", new HashMap<String, Object>() {
                        {
                            put("memberCode", memberCode);
                            put("opBillno", opBillno);
                        }
                    });
                }
            });
        }
        // null means nothing was sent, because an argument was blank or the member was not
        // followed.
        return null;
    }

    /**
     * 关注判断
     *
     * @param memberCode     客户编号（必填）
     * @param opBillno   操作人编号
     * @return 已关注返回1，否则返回0
     */
    public int isFocusCollReport(String memberCode,String opBillno) {
        // Queries the follow record for this member and operator and takes the raw JSON reply.
        String coll = htmlIBaseService.sendMesReJson(new PostParamMap<String, Object>("bs.coll.getCollByCode") {
            {
                this.putParamToJson("map", new HashMap<String, Object>() {
                    {
                        put("memberCode", memberCode);
                        put("opBillno", opBillno);
                    }
                });
            }
        });
        // Any non-blank reply counts as followed (1); an empty or null reply gives 0.
        return StringUtils.isNotBlank(coll) ? 1 : 0;
    }

}
