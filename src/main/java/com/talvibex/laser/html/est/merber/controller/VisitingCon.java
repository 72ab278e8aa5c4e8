/*
 * Spring MVC controller for a member's visit records. The add, edit, view and list pages only
 * return template paths. The JSON endpoints build a PostParamMap with an mm.merber.* method code
 * and send it through the inherited htmlIBaseService. addSave first looks up two reports for the
 * member, for roles "0001001" and "0001003". It copies their users, name and tenant onto the
 * visit, saves it, and only then records a state through estStateRepository. Every list query goes
 * through getVisitingReBeanSupQueryResult, which merges the request's parameters with fixed
 * filters. setUserNameMmVisiting then fills the rows' user names with one um.user.queryUserList
 * call.
 */
package com.talvibex.laser.html.est.merber.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.bean.ReportReBean;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.est.config.handler.RestError;
import com.talvibex.laser.html.est.constants.StateContent;
import com.talvibex.laser.html.est.controller.ReportCon;
import com.talvibex.laser.html.est.controller.UserProjectCon;
import com.talvibex.laser.html.est.merber.bean.MmMerberBean;
import com.talvibex.laser.html.est.merber.bean.VisitingBean;
import com.talvibex.laser.html.facade.mm.bean.VisitingReBean;
import com.talvibex.laser.html.facade.est.repository.EstStateRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every mapping below is relative to /web/mm/visiting, so "add.json" is served at
 * /web/mm/visiting/add.json.
 */
@Controller
@RequestMapping("/web/mm/visiting")
public class VisitingCon extends SpringmvcController {
    /**
     * Used only by getSonUserCodesByUserCode, to expand a manager-type session user into the codes
     * below it.
     */
    @Autowired
    private TeamRepository teamRepository;
    /**
     * Used only after a successful addSave, to record the member's state against the report's
     * project.
     */
    @Autowired
    private EstStateRepository estStateRepository;

    public VisitingCon() {
    }

    /**
     * Sets the inherited htmlIBaseService directly; the two autowired repositories are not set by
     * this constructor.
     */
    public VisitingCon(HtmlIBaseService htmlIBaseService) {
        this.htmlIBaseService = htmlIBaseService;
    }

    /**
     * Prefix of the log keys, e.g. "mm.visiting.con.addSave".
     */
    private static String CODE = "mm.visiting.con";



    protected String getContext() {
        return "visiting";
    }

    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
        // The add, edit, view and list pages all resolve their template the same way:
        // getFtlTempPath(request) plus the page name.
        return getFtlTempPath(request) + "add";
    }

    /**
     * 保存
     *
     * @param request
     * @param visitingBean
     * @param result
     */
    @RequestMapping(value = "add.json", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean addSave(HttpServletRequest request, @RequestBody @Validated VisitingBean visitingBean, BindingResult result) {
        // The body is bound from JSON and validated; any binding error falls to the else branch,
        // which returns the first field error's text.
        if(null != visitingBean && ! result.hasErrors()){
            UserSession userSession = getUserSession(request);

            // Both lookups below use the posted member code, the posted opCode and the request's
            // tenant; they differ only in the role code passed.
            String memberCode = visitingBean.getMemberCode();
            //根据会员代码 获取置业顾问
            ReportReBean reportRe  = new ReportCon(htmlIBaseService).getReportByMemberCode(memberCode, visitingBean.getOpCode(),"0001001", null, getTenantCode(request));
            //根据会员代码 获取业务员 获取业务员信息
            ReportReBean reportReBean  = new ReportCon(htmlIBaseService).getReportByMemberCode(memberCode, visitingBean.getOpCode(),"0001003", null, getTenantCode(request));
            // Only the "0001003" report decides success. A missing "0001001" report just leaves
            // opRelative as posted, but a missing "0001003" report returns the RestError.
            if(reportReBean !=null && reportReBean.getRoleCode().equals("0001003")){
                // The phone is overwritten only when the member record has a non-blank one, so a
                // blank stored phone keeps whatever the page posted.
                MmMerberBean mmMerberBean = new MmMerberCon(htmlIBaseService).getMmMerberBean(reportReBean.getMemberCode(), reportReBean.getTenantCode());
                if(mmMerberBean !=null && StringUtils.isNotBlank(mmMerberBean.getMerberPhone())){
                    visitingBean.setMemberPhone(mmMerberBean.getMerberPhone());
                }
                // The name always comes from the report, replacing any posted name.
                visitingBean.setMemberName(reportReBean.getMemberName());
                if(reportRe != null){
                    visitingBean.setOpRelative(reportRe.getUserCode());
                }
                // The tenant is taken from the report rather than the request, so the saved visit
                // carries the report's tenant.
                visitingBean.setOpBillno(reportReBean.getUserCode());
                visitingBean.setTenantCode(reportReBean.getTenantCode());

                // saveVisiting also forces visitingType to 0 before sending.
                HtmlJsonReBean htmlJsonReBean = saveVisiting(visitingBean);

                // 当前客户状态更新为【客户到访】
                if (htmlJsonReBean != null && htmlJsonReBean.isSuccess()) {
                    // The state is written only when the save reports success, so a failed save
                    // leaves the member's state unchanged. Its return value is not checked, and
                    // the save result is returned either way.
                    estStateRepository.sysSaveState(memberCode, reportReBean.getProjectCode(), "客户到访", userSession.getUserCode(),
                            userSession.getUserRelname(), StateContent.STATE_TYPE_2, reportReBean.getTenantCode());
                }

                return htmlJsonReBean;
            }else{
                return new RestError("没有置业顾问");
            }
        }else{
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,result.getFieldError().toString());
        }
    }

    /**
     * Not mapped to a URL, so its annotations do nothing here. The visit is always sent with
     * visitingType 0, whatever the caller set, under the key "mmVisitingDomain".
     */
    public HtmlJsonReBean saveVisiting(@RequestBody @Validated VisitingBean visitingBean) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.saveVisiting");
        visitingBean.setVisitingType(0);
        pmap.putParamToJson("mmVisitingDomain", visitingBean);

        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String visitingId, ModelMap modelMap) {
        // getVisiting returns the raw JSON string from the service, or "{}" for a blank id, so the
        // template receives JSON text rather than a bean.
        modelMap.put("visitingReBean",getVisiting(visitingId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, VisitingBean visitingBean){
        if(null == visitingBean){
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.updateVisiting");
        pmap.putParamToJson("mmVisitingDomain", visitingBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String visitingId) {
        if(StringUtils.isBlank(visitingId)){
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.deleteVisiting");
        // The id is sent as the string it arrived as; stateSave converts its ids to Integer
        // instead.
        pmap.putParam("visitingId",visitingId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String visitingId, String dataState, String oldDataState) {
        // All three values are required. Each is then parsed with Integer.valueOf, so a
        // non-numeric value throws NumberFormatException out of the handler.
        if(StringUtils.isBlank(visitingId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.updateVisitingState");
        pmap.putParam("visitingId",Integer.valueOf(visitingId));
        pmap.putParam("dataState",Integer.valueOf(dataState));
        // The current state is sent alongside the new one.
        pmap.putParam("oldDataState",Integer.valueOf(oldDataState));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String visitingId, ModelMap modelMap) {
        modelMap.put("visitingReBean",getVisiting(visitingId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Falls back to "{}" so the edit and view templates always get a JSON object, even for a
     * missing id.
     */
    private String getVisiting(String visitingId){
        String rs="{}";
        if(StringUtils.isBlank(visitingId)){
            logger.error(CODE + ".getVisiting", "visitingId is null");
        }else{
            PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.getVisiting");
            pmap.putParam("visitingId",visitingId);
            rs=htmlIBaseService.sendMesReJson(pmap);
        }
        return rs;
    }

    @RequestMapping(value = "list")
    public String list(HttpServletRequest request) {
        return getFtlTempPath(request) + "list";
    }

    @RequestMapping(value = "list/query.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request, @RequestParam(required = false) @DateTimeFormat(iso= DateTimeFormat.ISO.DATE) String queryDate, @RequestParam(required = false) String memberCode, @RequestParam(required = false) String projectCode) {
        // Every request parameter is copied into the query map. The named arguments then override
        // their keys only when non-blank.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        SupQueryResult<VisitingReBean> supQueryResult = getVisitingReBeanSupQueryResult(param, queryDate, memberCode, projectCode, null, null, false);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * 用户维度查看每日到访
     * @param request
     * @param memberCode
     * @param queryDate
     */
    @RequestMapping(value = "{memberCode}/member.json")
    @ResponseBody
    public Object listQueryByUser(HttpServletRequest request, @PathVariable String memberCode, @RequestParam(required = false) @DateTimeFormat(iso= DateTimeFormat.ISO.DATE) String queryDate){
        UserSession userSession = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // The member comes from the path, and the session user filters the rows as opBillno. No
        // project filter is applied.
        SupQueryResult<VisitingReBean> supQueryResult = getVisitingReBeanSupQueryResult(param, queryDate, memberCode, null, userSession.getUserCode(), null, false);
        return new HtmlJsonReBean(supQueryResult);
    }

    @RequestMapping(value = "h/page/query.json")
    @ResponseBody
    public Object hPageListQuery(HttpServletRequest request, @RequestParam(required = false) @DateTimeFormat(iso= DateTimeFormat.ISO.DATE) String queryDate) {
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        UserSession userSession = getUserSession(request);
        // 获取项目code
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, userSession.getUserCode(), getTenantCode(request));
        String userCode = null;
        String opRelative = null;
        // For role "0001001" the user's own code filters opRelative. For "0001003" it filters
        // opBillno through the userCode argument.
        if(userSession.getRoleCode().equals("0001001")) {
            opRelative = userSession.getUserCode();
        }
        if(userSession.getRoleCode().equals("0001003")) {
            userCode = userSession.getUserCode();
        }
        // 按置业顾问筛选：指定用户或其下级
        if(userSession.getRoleCode().equals("0001002") || userSession.getRoleCode().equals("0001007")) {
            // A posted userCode narrows the query to that one user. Without it, every code under
            // the session user is sent as a list. The opRelative argument below is null for this
            // role, so this map entry is not overridden.
            if(param.containsKey("userCode")){
                param.put("opRelative", param.get("userCode"));
            }else{
                param.put("opRelatives", getSonUserCodesByUserCode(userSession));
            }
        }
        // 按业务员筛选：指定用户或其下级
        if(userSession.getRoleCode().equals("0001004") || userSession.getRoleCode().equals("0001006")){
            // Same pattern on the other field: one posted user goes to opBillno, otherwise the
            // subordinate list goes to userCodes. A role matching none of these codes is filtered
            // only by project and date.
            if(param.containsKey("userCode")){
                param.put("opBillno", param.get("userCode"));
            }else{
                param.put("userCodes", getSonUserCodesByUserCode(userSession));
            }
        }
        param.put("opType", true);

        // Without a date, the query defaults to today as DateUtils.parseDate formats it, so this
        // page never lists all dates at once.
        if(StringUtils.isBlank(queryDate)) {
            queryDate = DateUtils.parseDate(new Date());
        }
        SupQueryResult<VisitingReBean> supQueryResult = getVisitingReBeanSupQueryResult(param, queryDate, null, projectCode, userCode, opRelative, false);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * 根据用户代码获取下级代码
     *
     * @param user
     */
    private List<String> getSonUserCodesByUserCode(UserSession user) {
        // The query starts from the user's own code inside inUserCodes, with queryManager false,
        // in the user's tenant. The repository returns a raw List, read here as user codes.
        Map<String, Object> param = new HashMap<>();
        List<String> inUserCodes = new ArrayList<>();
        inUserCodes.add(user.getUserCode());
        param.put("queryManager", false);
        param.put("inUserCodes", inUserCodes);
        param.put("tenantCode", user.getTenantCode());
        List<String> userCodes = teamRepository.getSonUserCodeByTeamCode(param, List.class);

        return userCodes;
    }


    @RequestMapping(value = "my/list.json")
    @ResponseBody
    public Object listQueryByUser(HttpServletRequest request, @RequestParam(required = false) @DateTimeFormat(iso= DateTimeFormat.ISO.DATE) String queryDate){
        UserSession userSession = getUserSession(request);
        // 获取项目code
        String projectCode = UserProjectCon.getUserProjectCode(htmlIBaseService, getUserSession(request).getUserCode(), getTenantCode(request));
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        SupQueryResult<VisitingReBean> supQueryResult = getVisitingReBeanSupQueryResult(param, queryDate, null, projectCode, userSession.getUserCode(), null, false);
        return new HtmlJsonReBean(supQueryResult);
    }

    /**
     * Mutates the caller's map in place. order and fuzzy are always set true, and groupBy is
     * always written; every caller shown passes false.
     */
    public SupQueryResult<VisitingReBean> getVisitingReBeanSupQueryResult(Map<String, Object> param, String queryDate, String memberCode, String projectCode, String userCode, String opRelative, boolean groupBy) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.queryVisitingPage");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // queryDate, memberCode, projectCode, userCode and opRelative map to gmtCreate,
        // memberCode, opCode, opBillno and opRelative. A blank argument leaves any same-named
        // value from the request untouched.
        if (StringUtils.isNotBlank(queryDate)) {
            //申请时间
            param.put("gmtCreate", queryDate);
        }
        //会员code
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        //项目code
        if (StringUtils.isNotBlank(projectCode)) {
            param.put("opCode", projectCode);
        }
        //用户code
        if (StringUtils.isNotBlank(userCode)) {
            param.put("opBillno", userCode);
        }
        //置业顾问
        if (StringUtils.isNotBlank(opRelative)) {
            param.put("opRelative", opRelative);
        }
        param.put("groupBy", groupBy);

        // The whole map is sent as JSON under "map"; the returned rows then get their user names
        // filled before returning.
        pmap.putParamToJson("map", param);
        SupQueryResult<VisitingReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, VisitingReBean.class);
        setUserNameMmVisiting(supQueryResult.getRows());

        return supQueryResult;
    }


    /**
     * Same filters as the map-taking overload, except that the map is built here from the
     * request's parameters.
     */
    public SupQueryResult<VisitingReBean> getVisitingReBeanSupQueryResult(HttpServletRequest request, String queryDate, String memberCode, String projectCode, String userCode, String opRelative, boolean groupBy) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mm.merber.queryVisitingPage");
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        if (StringUtils.isNotBlank(queryDate)) {
            //申请时间
            param.put("gmtCreate", queryDate);
        }
        //会员code
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        //项目code
        if (StringUtils.isNotBlank(projectCode)) {
            param.put("opCode", projectCode);
        }
        //用户code
        if (StringUtils.isNotBlank(userCode)) {
            param.put("opBillno", userCode);
        }
        //置业顾问
        if (StringUtils.isNotBlank(opRelative)) {
            param.put("opRelative", opRelative);
        }
        param.put("groupBy", groupBy);

        pmap.putParamToJson("map", param);
        SupQueryResult<VisitingReBean> supQueryResult = htmlIBaseService.sendReSupObject(pmap, VisitingReBean.class);
        setUserNameMmVisiting(supQueryResult.getRows());

        return supQueryResult;
    }


    /**
     * Fills userName from opBillno and opRelativeName from opRelative, using one user query for
     * all rows.
     */
    private void setUserNameMmVisiting(List<VisitingReBean> visitingList){
        if(visitingList == null) return;
        List<String> userCodes = new ArrayList<>();
        for (VisitingReBean visiting:visitingList) {
            // opBillno is collected even when blank, while opRelative is skipped when blank.
            // Duplicate codes are kept in the list.
            userCodes.add(visiting.getOpBillno());
            //防止置业顾问为空
            if(StringUtils.isNotBlank(visiting.getOpRelative())){
                userCodes.add(visiting.getOpRelative());
            }
        }

        // An empty page returns before any user query is sent.
        if(userCodes.size()<=0) return;
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserList");
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userCodes", userCodes);
        pmap.putParamToJson("map", parmMap);
        List<UserBean> users = (List<UserBean>)htmlIBaseService.senReList(pmap, UserBean.class);

        // If the user query returns nothing usable, the rows keep their names unset.
        if(users == null) return;
        for (VisitingReBean visiting:visitingList) {
            for (UserBean user : users) {
                //如果置业顾问与业务人员相同，只赋值业务人员名称
                if (StringUtils.isNotBlank(visiting.getOpBillno())&& StringUtils.isNotBlank(visiting.getOpRelative())&&visiting.getOpBillno().equals(visiting.getOpRelative())&&user.getUserCode().equals(visiting.getOpBillno())) {
                    visiting.setUserName(user.getUserRelname());
                    break;
                }
                if (user.getUserCode().equals(visiting.getOpBillno())) {
                    visiting.setUserName(user.getUserRelname());
                }
                if (user.getUserCode().equals(visiting.getOpRelative())) {
                    visiting.setOpRelativeName(user.getUserRelname());
                }
            }

        }
    }
}
