/*
 * Keeps the mall's users, user-info records and employee links in step with an HR employee
 * service, and writes every employee it cannot reconcile into a spreadsheet saved to the file
 * service. updateStaffInfoJob and updateStaffInfoByCompany build an update-time window, plus an
 * optional company filter, and pass it to updateStaffInfo. That method pages HR changes and, per
 * employee, either updates existing mall records through updateOrgInfo then updateUserInfo, or
 * creates them through saveEmpUpdateUser or saveUserAndOrg. updateStaffInfoPage works the other
 * way, paging the mall's employees and asking HR about each one. Helpers return small negative
 * codes that the loops turn into error rows of employeeId, errorDate and message, while a
 * company-name cache and a set of renamed companies live for one run and are passed down as
 * arguments.
 */
package com.talvibex.laser.service.ext.bus.haihang.service.impl;

import com.hnair.opcnet.api.complextype.PageParam;
import com.hnair.opcnet.api.ods.hr.HrOrg;
import com.hnair.opcnet.api.ods.hr.HrOrgRequest;
import com.hnair.opcnet.api.ods.hr.HrOrgResponse;
import com.hnair.opcnet.api.v2.ApiResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeReDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.haihang.Util.ErrorFileUtil;
import com.talvibex.laser.service.ext.bus.haihang.Util.ExportExcelUtlis;
import com.talvibex.laser.service.file.domain.FmFileDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserReDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.bus.haihang.request.HrOrgAndEmpApiV1Impl;
import com.talvibex.laser.service.ext.bus.haihang.request.HrOrgAndEmpApiV2Impl;
import com.talvibex.laser.service.ext.bus.haihang.service.DataHaihangHrService;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The static fields hold the two HR clients, the password random source and fixed strings. Per-run
 * caches and error lists are locals of the entry methods, passed down to the helpers.
 */
public class DataHaihangHrServiceImpl extends BaseServiceImpl implements DataHaihangHrService {

    private static final String SYS_CODE = "hh.DataHaihangHrServiceImpl";

    /**
     * Used by getCompanyName and findOrgs for HR org lookups. One instance is shared by every call
     * into this class.
     */
    private static final HrOrgAndEmpApiV1Impl hrOrgAndEmpApiV1 = new HrOrgAndEmpApiV1Impl();

    /**
     * Serves the HR employee query findEmpsV3, called from both sync loops and from the public
     * findEmpsV3. It is shared in the same way as the org client.
     */
    private static final HrOrgAndEmpApiV2Impl hrOrgAndEmpApiV2 = new HrOrgAndEmpApiV2Impl();

    /**
     * One shared generator for all initial passwords. SecureRandom gives unpredictable draws,
     * unlike java.util.Random.
     */
    private static final SecureRandom PASSWORD_RANDOM = new SecureRandom();

    /**
     * Leaves out I, O, l, o, 0 and 1, so no generated password holds characters that look alike.
     * Changing this string changes the alphabet size and so the strength of every password made
     * from it.
     */
    private static final String PASSWORD_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    /**
     * Builds a 16-character initial password from PASSWORD_CHARS with SecureRandom. That alphabet
     * has 56 symbols (24 upper-case, 24 lower-case, digits 2-9), so one password carries about 16
     * × log2(56) ≈ 93 bits.
     */
    private static String generateInitialPassword() {
        StringBuilder sb = new StringBuilder(16);
        // Each of the 16 positions is drawn independently and uniformly, so characters can repeat.
        for (int i = 0; i < 16; i++) {
            sb.append(PASSWORD_CHARS.charAt(PASSWORD_RANDOM.nextInt(PASSWORD_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Reconciles from the mall side: it pages the tenant's employees, resolves each to its mall
     * user by userinfoCode, fetches that user's HR record by the employee number in userOcode, and
     * applies it. Unlike updateStaffInfo it creates no users or employees; it only updates them
     * or, for departed staff, deletes the employee. Returns "success", or "error" when the error
     * file cannot be built or saved.
     */
    @Override
    public String updateStaffInfoPage(String tenantCode,Map<String, Object> map) throws Exception {
        // A null or empty map is replaced. Otherwise the caller's own map gains tenantCode and is
        // sent as the employee filter on every page.
        if(MapUtil.isEmpty(map)){
            map = new HashMap<>();
        }
        map.put("tenantCode",tenantCode);

        logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.map",map);

        // Starts at 0 and is incremented at the top of the loop, so the first request asks for
        // page 1.
        Integer page = 0;
        int rows = 100;

        // One map is reused for every HR lookup in this run. employeeId is overwritten per
        // employee and flag stays the same.
        Map<String, String> hrOrgMap = new HashMap<>();

        List<Map<String, Object>> errorDataList = new ArrayList<>();


        // Shared with getCompanyName, which overwrites only its nodeId. Page 1 with size 20 goes
        // out on every org lookup.
        HrOrgRequest hrOrgRequest = new HrOrgRequest();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(1);
        pageParam.setPageSize(20);
        hrOrgRequest.setPageParam(pageParam);

        // Per-run cache from HR node id to company full name, filled by getCompanyName.
        Map<String, String> companyNameMap = new HashMap<>();
        // Company codes already renamed in this run, so updateCompanyName sends at most one rename
        // per company.
        Set<String> updateComFlagSet = new HashSet<>();

        long total = 0L;
        // Pages through the mall's employees 100 at a time until page × rows reaches the reported
        // total. For example, a total of 250 runs pages 1, 2 and 3. An empty page ends the whole
        // method with "success" at once, and no error file is written for errors gathered so far.
        do{
            page++;
            QueryResult<OrgEmployeeReDomain> employeePage = queryEmployeePage(page, rows, map);
            // total is read again from each page, so a change in the mall's count while paging
            // moves the stopping point.
            total = employeePage.getTotal();
            // The page was parsed with the raw QueryResult class. Its rows are turned into
            // OrgEmployeeReDomain by writing them back to JSON and reading them as that type, and
            // the same round trip follows every page query in this class.
            List<OrgEmployeeReDomain> employeeList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(employeePage.getRows()), OrgEmployeeReDomain.class);
            if (ListUtil.isEmpty(employeeList)) {
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.employeePage", JsonUtil.buildNormalBinder().toJson(employeePage));
                return "success";
            }

            for (OrgEmployeeReDomain orgEmployeeReDomain : employeeList) {
                // Waits 100 ms before each employee, so one full page of 100 adds at least 10
                // seconds of waiting.
                Thread.sleep(100);

                //修改用户标志：1只修改用户，2同时修改用户详细信息
                int updateUserFlag=0;
                //修改员工标志：1需修改员工信息，0员工信息不变
                int updateEmpFlag=0;

                // Looks up the mall user by the employee's userinfoCode as pcode. Only a user with
                // a non-blank userOcode (the HR employee number) can be matched against HR.
                UmUserReDomainBean userByPcode = getUserByPcode(orgEmployeeReDomain.getUserinfoCode(),tenantCode);//当前用户ocode为员工编号
                if (null == userByPcode || StringUtils.isBlank(userByPcode.getUserOcode())) {
                    logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.userByPcode", JsonUtil.buildNormalBinder().toJson(userByPcode));
                    Map<String, Object> errorData = new HashMap<>();
                    // There is no HR number to report here, so the row is keyed by "s_" plus the
                    // employee phone.
                    errorData.put("employeeId", "s_"+orgEmployeeReDomain.getEmployeePhone());
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","该用户在商城不存在或没有HR员工编号");
                    errorDataList.add(errorData);
                    continue;
                }

                // userOcode holds the HR employee number, so it is the key sent to HR.
                String employeeId = userByPcode.getUserOcode();
                hrOrgMap.put("employeeId", employeeId);
                // Every HR employee query in this class sends flag "-1". The per-record flag that
                // comes back is then read to decide between in-service and departed.
                hrOrgMap.put("flag","-1");
                // Queries HR for this one employee. The response may hold several records.
                ApiResponse apiResponse = hrOrgAndEmpApiV2.findEmpsV3(hrOrgMap);
                List<Map<String, Object>> data = apiResponse.getData();
                // An employee number HR does not know is reported and skipped.
                if(ListUtil.isEmpty(data)){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeId);
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","HR系统未返回用户信息");
                    errorDataList.add(errorData);
                    continue;
                }

                // When HR returns several records for one employee number, only the last one is
                // used.
                Map<String, Object> employeeMap = data.get(data.size()-1);
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.employeeMap", JsonUtil.buildNormalBinder().toJson(employeeMap));
                // An empty record is skipped without an error row.
                if(MapUtil.isEmpty(employeeMap)){
                    continue;
                }else if(null == employeeMap.get("mobile") || null == employeeMap.get("sex") || null == employeeMap.get("name") || null == employeeMap.get("birthday")
                        || null == employeeMap.get("employeeId") || null == employeeMap.get("companyNodeId") || null == employeeMap.get("flag")) {
                    // Reached when any of the seven fields is missing. The toString calls below
                    // need all of them and would throw NullPointerException on a null.
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeId);
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","HR系统返回的员工数据不全");
                    errorDataList.add(errorData);
                    continue;
                }

                String mobile = employeeMap.get("mobile").toString();
                // Only exactly 11 characters is accepted as a mobile number. Anything else is
                // reported and the employee is skipped.
                if(StringUtils.isBlank(mobile) || mobile.length() != 11){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeMap.get("employeeId"));
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","HR系统返回的手机号异常");
                    errorDataList.add(errorData);
                    continue;
                }

                String sex = employeeMap.get("sex").toString();
                // HR sex "0" is stored as "2" in the mall. Every other value passes through
                // unchanged.
                if("0".equals(sex)){
                    sex = "2";
                }

                String name = employeeMap.get("name").toString();
                // In this paged path a name longer than 20 characters is rejected. updateStaffInfo
                // cuts it to 20 instead.
                if(StringUtils.isBlank(name) || name.length()>20){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeMap.get("employeeId"));
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","HR系统名称为空或者大于20字符");
                    errorDataList.add(errorData);
                    continue;
                }

                // Birthday, node id and flag are passed on as the strings HR sent, with no format
                // check.
                String birthday = employeeMap.get("birthday").toString();
                String companyNodeId = employeeMap.get("companyNodeId").toString();
                // flag is parsed with Integer.parseInt in updateOrgInfo and below. A non-numeric
                // value throws and ends the whole run, because nothing in this loop catches it.
                String flag = employeeMap.get("flag").toString();

                // Company and employee records are updated first, because updateOrgInfo also sets
                // the user's parent company that updateUserInfo saves. A negative result is an
                // error code and skips updateUserInfo.
                updateUserFlag = updateOrgInfo(updateUserFlag,tenantCode,hrOrgRequest,companyNameMap,updateComFlagSet,updateEmpFlag,orgEmployeeReDomain,userByPcode,flag,mobile,name,companyNodeId);

                // updateUserInfo runs only when updateOrgInfo returns 0 or more. For -5, -2, -3
                // and -4 the error row is added and the loop body simply ends, which has the same
                // effect as the continue after -1.
                if(updateUserFlag==-5){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeId);
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","修改员工信息失败");
                    errorDataList.add(errorData);
                }else  if(updateUserFlag==-1){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeId);
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","公司不存在或者没有公司编号");
                    errorDataList.add(errorData);
                    continue;
                } else if(updateUserFlag==-2){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeId);
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","新公司不存在或者没有公司编号");
                    errorDataList.add(errorData);
                }else  if(updateUserFlag==-3){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeId);
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","HR系统未返回该员工的公司信息");
                    errorDataList.add(errorData);
                }else if(updateUserFlag==-4){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeId);
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","该员工手机号已被商城其他用户使用");
                    errorDataList.add(errorData);
                }else {
                    // A departed employee (flag 0 or 9) gets "" here, matching the blank ocode
                    // updateOrgInfo already set, so no ocode change is detected. A serving one
                    // gets the HR number. Example: flag "9" passes "", flag "1" passes employeeId.
                    updateUserFlag = updateUserInfo((0 != Integer.parseInt(flag) && 9 != Integer.parseInt(flag)) ? employeeId : "",tenantCode,updateUserFlag,mobile,sex,name,birthday,userByPcode);
                    // -3 means the user row was saved but no user-info record was found. -4 means
                    // the HR phone belongs to another mall user and nothing was saved.
                    if(updateUserFlag == -3){
                        Map<String, Object> errorData = new HashMap<>();
                        errorData.put("employeeId", employeeId);
                        errorData.put("errorDate",Calendar.getInstance().getTime());
                        errorData.put("message","商城中找不到用户信息");
                        errorDataList.add(errorData);
                    }
                    if(updateUserFlag == -4){
                        Map<String, Object> errorData = new HashMap<>();
                        errorData.put("employeeId", employeeId);
                        errorData.put("errorDate",Calendar.getInstance().getTime());
                        errorData.put("message","该员工手机号已被商城其他用户使用");
                        errorDataList.add(errorData);
                    }
                }
            }
        } while (total>(long) page.intValue()* rows);

        // The error rows are written to one spreadsheet and saved only after every page has run. A
        // failed save returns "error" even though the updates themselves were already sent.
        if(ListUtil.isNotEmpty(errorDataList)){
            // makeFmFile turns the rows into a spreadsheet whose fileUrl saveFile reads back.
            ErrorFileUtil errorFileUtil = new ErrorFileUtil();
            FmFileDomainBean fmFileDomainBean = errorFileUtil.makeFmFile(errorDataList);
            if(fmFileDomainBean==null ){
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.fmFileDomainBean is null");
                return "error";
            }else {
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.fmFileDomainBean file_export_error", JsonUtil.buildNormalBinder().toJson(fmFileDomainBean));
            }

            // saveFile gives null on any failure and "success" otherwise.
            String saveFileResult = saveFile(fmFileDomainBean, tenantCode);
            if(saveFileResult==null){
                return "error";
            }
        }

        return "success";
    }

    /**
     * Copies the caller's map, so the caller's map is not changed, adds an update-time window and
     * runs updateStaffInfo. Any exception becomes a single error row naming the exception class.
     * The method then returns "error" only if that row cannot be written, and "success" otherwise.
     */
    @Override
    public String updateStaffInfoJob(String tenantCode,Map<String, String> map) {
        Map<String, String> param = new HashMap<>();
        if(MapUtil.isNotEmpty(map)){
            param.putAll(map);
        }
        // Both window bounds use this pattern. A configured startDate is sent unparsed, exactly as
        // stored.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Looks for a startDate setting for the tenant, then for the default tenant. A blank
        // result means none is configured.
        String startDate = getDdFalgSetting(tenantCode, "haihang", "startDate");
        if(StringUtils.isNotBlank(startDate)){
            param.put("startUpdatedTime", startDate);
        }else {
            // Without a configured start, the window reaches back 25 hours: one day plus one hour
            // before now.
            calendar.add(Calendar.DATE, -1);
            calendar.add(Calendar.HOUR_OF_DAY, -1);
            // Example: a run at 10:00 gives a start of 09:00 on the previous day.
            param.put("startUpdatedTime", formatter.format(calendar.getTime()));
        }
        // The window ends at the instant captured above, the same one the default start is counted
        // back from.
        param.put("endUpdatedTime", formatter.format(date));
        try {
            // When nothing is thrown, updateStaffInfo's "success" or "error" is returned directly.
            return updateStaffInfo(tenantCode,param);
        }catch (Exception e){
            logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfoJob.e",e);
            List<Map<String, Object>> errorDataList = new ArrayList<>();
            Map<String, Object> errorData = new HashMap<>();
            // The employee column carries a fixed failure marker instead of an id, since the
            // failure covers the whole run.
            errorData.put("employeeId", "同步失败");
            // Here errorDate is epoch milliseconds, while the per-employee rows store a Date.
            errorData.put("errorDate",new Date().getTime());
            // The message column holds the exception's Class object, not its message text.
            errorData.put("message",e.getClass());
            errorDataList.add(errorData);

            ErrorFileUtil errorFileUtil = new ErrorFileUtil();
            FmFileDomainBean fmFileDomainBean = errorFileUtil.makeFmFile(errorDataList);
            if(fmFileDomainBean==null ){
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.fmFileDomainBean is null");
                return "error";
            }else {
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.fmFileDomainBean file_export_error", JsonUtil.buildNormalBinder().toJson(fmFileDomainBean));
            }

            String saveFileResult = saveFile(fmFileDomainBean, tenantCode);
            if(saveFileResult==null){
                return "error";
            }
        }
        return "success";
    }

    /**
     * Same as updateStaffInfoJob but limited to one company and taking no caller parameters. The
     * window comes from the same setting, or from the 25-hour default.
     */
    @Override
    public String updateStaffInfoByCompany(String tenantCode, String companyOcode) {
        Map<String, String> param = new HashMap<>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String startDate = getDdFalgSetting(tenantCode, "haihang", "startDate");
        if(StringUtils.isNotBlank(startDate)){
            param.put("startUpdatedTime", startDate);
        }else {
            calendar.add(Calendar.DATE, -1);
            calendar.add(Calendar.HOUR_OF_DAY, -1);
            param.put("startUpdatedTime", formatter.format(calendar.getTime()));
        }
        param.put("endUpdatedTime", formatter.format(date));
        // The mall company ocode is sent as HR's companyNodeId filter, matching how updateOrgInfo
        // treats a mall company's ocode as the HR node id.
        param.put("companyNodeId",companyOcode);
        try {
            return updateStaffInfo(tenantCode,param);
        }catch (Exception e){
            // Exceptions are handled as in updateStaffInfoJob: one error row, then "error" only if
            // that row cannot be saved.
            logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfoJob.e",e);
            List<Map<String, Object>> errorDataList = new ArrayList<>();
            Map<String, Object> errorData = new HashMap<>();
            errorData.put("employeeId", "同步失败");
            errorData.put("errorDate",new Date().getTime());
            errorData.put("message",e.getClass());
            errorDataList.add(errorData);

            ErrorFileUtil errorFileUtil = new ErrorFileUtil();
            FmFileDomainBean fmFileDomainBean = errorFileUtil.makeFmFile(errorDataList);
            if(fmFileDomainBean==null ){
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.fmFileDomainBean is null");
                return "error";
            }else {
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.fmFileDomainBean file_export_error", JsonUtil.buildNormalBinder().toJson(fmFileDomainBean));
            }

            String saveFileResult = saveFile(fmFileDomainBean, tenantCode);
            if(saveFileResult==null){
                return "error";
            }
        }
        return "success";
    }

    /**
     * Pulls changed employees from HR 30 per page and, for each one, creates or updates the mall
     * user, user info and employee link. Outcomes by case: no mall user and in service means link
     * by phone or create a new user; mall user but no employee record means add the employee; both
     * present means update them.
     */
    private String updateStaffInfo(String tenantCode,Map<String, String> param) throws Exception {
        // Per-run caches shared with getCompanyName and updateCompanyName, as in
        // updateStaffInfoPage.
        Map<String, String> companyNameMap = new HashMap<>();
        // Filter map reused for every employee-page lookup below. Only userinfoCode is ever set in
        // it.
        Map<String, Object> map = new HashMap<>();
        // One row per employee that could not be synced, saved as a spreadsheet after the last
        // page.
        List<Map<String, Object>> errorDataList = new ArrayList<>();

        Set<String> updateComFlagSet = new HashSet<>();

        // Shared org request whose nodeId getCompanyName overwrites on each cache miss.
        HrOrgRequest hrOrgRequest = new HrOrgRequest();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(1);
        pageParam.setPageSize(20);
        hrOrgRequest.setPageParam(pageParam);

        int page = 0;
        // 30 HR records per page. With the 100 ms wait per record, a full page takes at least 3
        // seconds.
        int rows = 30;

        long total = 0L;
        // The caller's param map is changed in place, and page is overwritten on each pass.
        param.put("rows",String.valueOf(rows));
        // flag -1 is sent with every page. Each record's own flag then says whether the employee
        // is serving.
        param.put("flag","-1");
        do {
            // Example: 70 HR records at 30 per page run pages 1 to 3. After page 3 the test 70 >
            // 90 fails.
            page++;
            // Sent as a string because param is a Map<String, String>.
            param.put("page",String.valueOf(page));
            ApiResponse apiResponse = hrOrgAndEmpApiV2.findEmpsV3(param);
            // The total is cut to int before it is widened back to long. The loop stops once page
            // × 30 reaches it.
            total = apiResponse.getPageResult().getTotalRecords().intValue();
            List<Map<String, Object>> data = apiResponse.getData();
            // An empty page returns "success" right away, and errors collected on earlier pages
            // are not written to a file.
            if(ListUtil.isEmpty(data)){
                return "success";
            }

            for (Map<String, Object> datum : data) {
                Thread.sleep(100);

                //修改用户标志：1只修改用户，2同时修改用户详细信息
                int updateUserFlag=0;
                //修改员工标志：1需修改员工信息，0员工信息不变
                int updateEmpFlag=0;

                // A missing field skips the employee before any mall lookup, because the toString
                // calls below need all seven fields.
                if(null == datum.get("mobile") || null == datum.get("sex") || null == datum.get("name") || null == datum.get("birthday")
                        || null == datum.get("employeeId") || null == datum.get("companyNodeId") || null == datum.get("flag")) {
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", datum.get("employeeId"));
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","HR系统返回的员工数据不全");
                    errorDataList.add(errorData);
                    continue;
                }

                String mobile = datum.get("mobile").toString();
                // Only an 11-character value is taken as a mobile. This checks the length, not the
                // digits.
                if(StringUtils.isBlank(mobile) || mobile.length() != 11){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", datum.get("employeeId"));
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","HR系统返回的手机号异常");
                    errorDataList.add(errorData);
                    continue;
                }

                String sex = datum.get("sex").toString();
                // HR's 0 becomes the mall's 2. Other codes pass through.
                if("0".equals(sex)){
                    sex = "2";
                }

                String name = datum.get("name").toString();
                // Names over 20 characters are cut to their first 20 characters rather than
                // rejected.
                if(StringUtils.isNotBlank(name) && name.length()>20){
                    name = name.substring(0,20);
                }

                String birthday = datum.get("birthday").toString();
                // Unlike updateStaffInfoPage, the employee number comes from HR here, not from a
                // mall user.
                String employeeId = datum.get("employeeId").toString();
                String companyNodeId = datum.get("companyNodeId").toString();
                String flag = datum.get("flag").toString();

                // Company names are cached per node id for this run. A node HR does not know skips
                // the employee before any mall lookup.
                String companyName = getCompanyName(companyNameMap, hrOrgRequest, companyNodeId);
                if(companyName==null){
                    Map<String, Object> errorData = new HashMap<>();
                    errorData.put("employeeId", employeeId);
                    errorData.put("errorDate",Calendar.getInstance().getTime());
                    errorData.put("message","HR系统未返回该员工的公司信息");
                    errorDataList.add(errorData);
                    continue;
                }

                UmUserReDomainBean userByOcode = null;
                // Looks up the mall users whose userOcode equals the HR employee number.
                List<UmUserReDomainBean> umUserReDomainBeanList = getUserListByUserOcode(employeeId, tenantCode);
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.umUserReDomainBeanList111", JsonUtil.buildNormalBinder().toJson(umUserReDomainBeanList));
                // An empty result is asked for once more after 100 ms before the employee is
                // treated as absent from the mall.
                if(ListUtil.isEmpty(umUserReDomainBeanList)){
                    Thread.sleep(100);
                    umUserReDomainBeanList = getUserListByUserOcode(employeeId, tenantCode);
                    logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.umUserReDomainBeanList222", JsonUtil.buildNormalBinder().toJson(umUserReDomainBeanList));
                }
                if(ListUtil.isNotEmpty(umUserReDomainBeanList)){
                    // More than one mall user with the same employee number is ambiguous, so none
                    // of them is touched.
                    if(umUserReDomainBeanList.size()>1){
                        Map<String, Object> errorData = new HashMap<>();
                        errorData.put("employeeId", employeeId);
                        errorData.put("errorDate",Calendar.getInstance().getTime());
                        errorData.put("message","该员工编号对应多个商城用户");
                        errorDataList.add(errorData);
                        continue;
                    }
                    // With exactly one match, that user is updated below.
                    userByOcode = umUserReDomainBeanList.get(0);
                }

                // No mall user holds this employee number. A serving employee is linked to a user
                // found by phone or is created; a departed one is only reported.
                if(userByOcode == null){
                    logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.case 1",employeeId);
                    // Flag 0 or 9 means the employee has left. Integer.parseInt throws on a
                    // non-numeric flag, which aborts the whole run into the caller's catch.
                    if(0 != Integer.parseInt(flag) && 9 != Integer.parseInt(flag)){//1.1在商城不存在并且在HR在职
                        // A mall user with the same phone may exist without an HR number, and it
                        // is taken over here.
                        UmUserReDomainBean umUserReDomainBean = getUserByUserPhone(mobile, tenantCode);
                        if(null != umUserReDomainBean){//1.1.1在商城不存在但是商城存在相同手机号码的用户
                            logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.case 1.1",employeeId);
                            // The user found by phone already carries an HR number, which may be
                            // another employee's, so it is not taken over.
                            if(StringUtils.isNotBlank(umUserReDomainBean.getUserOcode())){
                                Map<String, Object> errorData = new HashMap<>();
                                errorData.put("employeeId", employeeId);
                                errorData.put("errorDate",Calendar.getInstance().getTime());
                                errorData.put("message","该员工手机号已被示例企业其他用户使用");
                                errorDataList.add(errorData);
                                continue;
                            }

                            // The shared map is reused, and userinfoCode is overwritten for each
                            // employee looked up this way.
                            map.put("userinfoCode", umUserReDomainBean.getUserPcode());
                            // Asks for the first page of up to 10 employee records for that user.
                            // Only the first record is used.
                            QueryResult<OrgEmployeeReDomain> employeePage = queryEmployeePage(1, 10,  map);
                            List<OrgEmployeeReDomain> employeeList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(employeePage.getRows()), OrgEmployeeReDomain.class);
                            logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.employeeList1", JsonUtil.buildNormalBinder().toJson(employeeList));

                            if(ListUtil.isNotEmpty(employeeList)){
                                //更新员工数据
                                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.case 1.1.1",employeeId);
                                OrgEmployeeReDomain orgEmployeeReDomain = employeeList.get(0);
                                // Company and employee are updated first. The returned flag feeds
                                // updateUserInfo, which also writes the HR number onto this
                                // phone-matched user.
                                updateUserFlag = updateOrgInfo(updateUserFlag,tenantCode,hrOrgRequest,companyNameMap,updateComFlagSet,updateEmpFlag,orgEmployeeReDomain,umUserReDomainBean,flag,mobile,name,companyNodeId);
                                if(updateUserFlag==-5){
                                    Map<String, Object> errorData = new HashMap<>();
                                    errorData.put("employeeId", employeeId);
                                    errorData.put("errorDate",Calendar.getInstance().getTime());
                                    errorData.put("message","修改员工信息失败");
                                    errorDataList.add(errorData);
                                    continue;
                                }else if(updateUserFlag==-1){
                                    Map<String, Object> errorData = new HashMap<>();
                                    errorData.put("employeeId", employeeId);
                                    errorData.put("errorDate",Calendar.getInstance().getTime());
                                    errorData.put("message","公司不存在或者没有公司编号");
                                    errorDataList.add(errorData);
                                    continue;
                                } else if(updateUserFlag==-2){
                                    Map<String, Object> errorData = new HashMap<>();
                                    errorData.put("employeeId", employeeId);
                                    errorData.put("errorDate",Calendar.getInstance().getTime());
                                    errorData.put("message","新公司不存在或者没有公司编号");
                                    errorDataList.add(errorData);
                                    continue;
                                }else  if(updateUserFlag==-3){
                                    Map<String, Object> errorData = new HashMap<>();
                                    errorData.put("employeeId", employeeId);
                                    errorData.put("errorDate",Calendar.getInstance().getTime());
                                    errorData.put("message","HR系统未返回该员工的公司信息");
                                    errorDataList.add(errorData);
                                    continue;
                                }
                                if(updateUserFlag==-4){
                                    Map<String, Object> errorData = new HashMap<>();
                                    errorData.put("employeeId", employeeId);
                                    errorData.put("errorDate",Calendar.getInstance().getTime());
                                    errorData.put("message","该员工手机号已被商城其他用户使用");
                                    errorDataList.add(errorData);
                                    continue;
                                }else {
                                    logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.case 1.1.2",employeeId);
                                    // The employee is known to be serving here, so the HR number
                                    // is passed as is and becomes the user's ocode.
                                    updateUserFlag = updateUserInfo(employeeId,tenantCode,updateUserFlag,mobile,sex,name,birthday,umUserReDomainBean);
                                    if(updateUserFlag == -3){
                                        Map<String, Object> errorData = new HashMap<>();
                                        errorData.put("employeeId", employeeId);
                                        errorData.put("errorDate",Calendar.getInstance().getTime());
                                        errorData.put("message","商城中找不到用户信息");
                                        errorDataList.add(errorData);
                                    }
                                    if(updateUserFlag == -4){
                                        Map<String, Object> errorData = new HashMap<>();
                                        errorData.put("employeeId", employeeId);
                                        errorData.put("errorDate",Calendar.getInstance().getTime());
                                        errorData.put("message","该员工手机号已被商城其他用户使用");
                                        errorDataList.add(errorData);
                                    }
                                }
                            }else {
                                //更新用户并新增员工
                                Integer saveEmpResult = saveEmpUpdateUser(employeeId, tenantCode, mobile, sex, name, birthday, companyNodeId, companyName, umUserReDomainBean);
                                // The user had no employee record. saveEmpUpdateUser stores the HR
                                // number as ocode, saves the user and user info, and adds the
                                // employee. Only codes -1 and -2 are checked here.
                                if(saveEmpResult == -1){
                                    Map<String, Object> errorData = new HashMap<>();
                                    errorData.put("employeeId", employeeId);
                                    errorData.put("errorDate",Calendar.getInstance().getTime());
                                    errorData.put("message","公司不存在或者没有公司编号");
                                    errorDataList.add(errorData);
                                }
                                if(saveEmpResult == -2){
                                    Map<String, Object> errorData = new HashMap<>();
                                    errorData.put("employeeId", employeeId);
                                    errorData.put("errorDate",Calendar.getInstance().getTime());
                                    errorData.put("message","商城中找不到用户信息");
                                    errorDataList.add(errorData);
                                }
                            }
                        }else {
                            //新增用户及员工
                            logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.case 1.2",employeeId);
                            // This creates both the user and the employee. -1 means the mall has
                            // no company with this node id; -2 means no user-info code could be
                            // obtained.
                            int org = saveUserAndOrg(tenantCode, birthday, employeeId, mobile, sex, name, companyName, companyNodeId);
                            if(org == -1){
                                Map<String, Object> errorData = new HashMap<>();
                                errorData.put("employeeId", employeeId);
                                errorData.put("errorDate",Calendar.getInstance().getTime());
                                errorData.put("message","公司不存在或者没有公司编号");
                                errorDataList.add(errorData);
                            } else if(org == -2){
                                Map<String, Object> errorData = new HashMap<>();
                                errorData.put("employeeId", employeeId);
                                errorData.put("errorDate",Calendar.getInstance().getTime());
                                errorData.put("message","商城用户编码生成异常");
                                errorDataList.add(errorData);
                            }
                        }
                    }else {
                        // A departed employee who is absent from the mall gets nothing created,
                        // only an error row.
                        Map<String, Object> errorData = new HashMap<>();
                        errorData.put("employeeId", employeeId);
                        errorData.put("errorDate",Calendar.getInstance().getTime());
                        errorData.put("message","该员工不在商城中，并且在HR系统中不在职");
                        errorDataList.add(errorData);
                        continue;
                    }
                }else{
                    //商城存在该员工编号的用户
                    logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.case 2",employeeId);
                    // A single mall user holds this employee number, and its userPcode finds its
                    // employee record.
                    map.put("userinfoCode",userByOcode.getUserPcode());
                    // First page of up to 10 records. Case 2.2 uses only the first one.
                    QueryResult<OrgEmployeeReDomain> employeePage = queryEmployeePage(1, 10,  map);
                    List<OrgEmployeeReDomain> employeeList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(employeePage.getRows()), OrgEmployeeReDomain.class);
                    logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.employeeList2", JsonUtil.buildNormalBinder().toJson(employeeList));
                    if (ListUtil.isEmpty(employeeList)) {
                        logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.case 2.1",employeeId);//更新联系表
                        logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.employeePage", JsonUtil.buildNormalBinder().toJson(employeePage));
                        // A null employeeId tells saveEmpUpdateUser to keep the ocode and to
                        // update the phone instead, checking first that no other user holds it.
                        Integer saveEmpResult = saveEmpUpdateUser(null, tenantCode, mobile, sex, name, birthday, companyNodeId, companyName, userByOcode);
                        if(saveEmpResult == -1){
                            Map<String, Object> errorData = new HashMap<>();
                            errorData.put("employeeId", employeeId);
                            errorData.put("errorDate",Calendar.getInstance().getTime());
                            errorData.put("message","公司不存在或者没有公司编号");
                            errorDataList.add(errorData);
                        }
                        if(saveEmpResult == -2){
                            Map<String, Object> errorData = new HashMap<>();
                            errorData.put("employeeId", employeeId);
                            errorData.put("errorDate",Calendar.getInstance().getTime());
                            errorData.put("message","商城中找不到用户信息");
                            errorDataList.add(errorData);
                        }
                        if(saveEmpResult == -4){
                            Map<String, Object> errorData = new HashMap<>();
                            errorData.put("employeeId", employeeId);
                            errorData.put("errorDate",Calendar.getInstance().getTime());
                            errorData.put("message","该员工手机号已被商城其他用户使用");
                            errorDataList.add(errorData);
                        }
                    }else {
                        logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.case 2.2",employeeId);
                        // Only the first employee record for this user is updated.
                        OrgEmployeeReDomain orgEmployeeReDomain = employeeList.get(0);
                        // Same order as the other paths: company and employee first, then the
                        // user.
                        updateUserFlag = updateOrgInfo(updateUserFlag,tenantCode,hrOrgRequest,companyNameMap,updateComFlagSet,updateEmpFlag,orgEmployeeReDomain,userByOcode,flag,mobile,name,companyNodeId);
                        if(updateUserFlag==-5){
                            Map<String, Object> errorData = new HashMap<>();
                            errorData.put("employeeId", employeeId);
                            errorData.put("errorDate",Calendar.getInstance().getTime());
                            errorData.put("message","修改员工信息失败");
                            errorDataList.add(errorData);
                            continue;
                        }else if(updateUserFlag==-1){
                            Map<String, Object> errorData = new HashMap<>();
                            errorData.put("employeeId", employeeId);
                            errorData.put("errorDate",Calendar.getInstance().getTime());
                            errorData.put("message","公司不存在或者没有公司编号");
                            errorDataList.add(errorData);
                            continue;
                        } else if(updateUserFlag==-2){
                            Map<String, Object> errorData = new HashMap<>();
                            errorData.put("employeeId", employeeId);
                            errorData.put("errorDate",Calendar.getInstance().getTime());
                            errorData.put("message","新公司不存在或者没有公司编号");
                            errorDataList.add(errorData);
                            continue;
                        }else  if(updateUserFlag==-3){
                            Map<String, Object> errorData = new HashMap<>();
                            errorData.put("employeeId", employeeId);
                            errorData.put("errorDate",Calendar.getInstance().getTime());
                            errorData.put("message","HR系统未返回该员工的公司信息");
                            errorDataList.add(errorData);
                            continue;
                        }
                        if(updateUserFlag==-4){
                            Map<String, Object> errorData = new HashMap<>();
                            errorData.put("employeeId", employeeId);
                            errorData.put("errorDate",Calendar.getInstance().getTime());
                            errorData.put("message","该员工手机号已被商城其他用户使用");
                            errorDataList.add(errorData);
                            continue;
                        }else {
                            // As in updateStaffInfoPage, a departed employee passes "", so the
                            // ocode cleared by updateOrgInfo stays blank.
                            updateUserFlag = updateUserInfo((0 != Integer.parseInt(flag) && 9 != Integer.parseInt(flag)) ? employeeId : "",tenantCode,updateUserFlag,mobile,sex,name,birthday,userByOcode);
                            if(updateUserFlag == -3){
                                Map<String, Object> errorData = new HashMap<>();
                                errorData.put("employeeId", employeeId);
                                errorData.put("errorDate",Calendar.getInstance().getTime());
                                errorData.put("message","商城中找不到用户信息");
                                errorDataList.add(errorData);
                            }
                            if(updateUserFlag == -4){
                                Map<String, Object> errorData = new HashMap<>();
                                errorData.put("employeeId", employeeId);
                                errorData.put("errorDate",Calendar.getInstance().getTime());
                                errorData.put("message","该员工手机号已被商城其他用户使用");
                                errorDataList.add(errorData);
                            }
                        }
                    }
                }
            }
        }while (total>(long) page * rows);

        // Errors from all pages are written together in one file. With no errors, no file is made.
        if(ListUtil.isNotEmpty(errorDataList)){
            ErrorFileUtil errorFileUtil = new ErrorFileUtil();
            FmFileDomainBean fmFileDomainBean = errorFileUtil.makeFmFile(errorDataList);
            if(fmFileDomainBean==null ){
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.fmFileDomainBean is null");
                return "error";
            }else {
                logger.error("hh.DataHaihangHrServiceImpl.updateStaffInfo.fmFileDomainBean file_export_error", JsonUtil.buildNormalBinder().toJson(fmFileDomainBean));
            }

            String saveFileResult = saveFile(fmFileDomainBean, tenantCode);
            if(saveFileResult==null){
                return "error";
            }
        }

        return "success";
    }

    /**
     * Renames a mall company at most once per run. Its code is added to the set after the update
     * is sent, so later employees of the same company do not resend it.
     */
    private void updateCompanyName(Set<String> updateComFlagSet, String companyName, OrgCompanyReDomain companyByCode) throws Exception {
        if(!updateComFlagSet.contains(companyByCode.getCompanyCode())){
            // The object the caller holds is renamed, so the caller sees the new name as well.
            companyByCode.setCompanyName(companyName);
            // updateCompany takes an OrgCompanyDomain. The looked-up OrgCompanyReDomain is passed
            // as that type and serialized whole.
            updateCompany(companyByCode);
            updateComFlagSet.add(companyByCode.getCompanyCode());
        }
    }

    /**
     * Updates an existing user's profile and user info, then adds the employee record. Returns -1
     * when no mall company matches companyNodeId, -2 when the user info is missing, -4 when the
     * new phone belongs to another user, and 0 otherwise.
     */
    private Integer saveEmpUpdateUser(String employeeId, String tenantCode, String mobile, String sex, String name, String birthday, String companyNodeId, String companyName, UmUserReDomainBean umUserReDomainBean) throws Exception {
        // The mall company is found by the ocode that equals the HR node id. The first match is
        // used.
        QueryResult<OrgCompanyReDomain> companyPage = queryCompanyPage(companyNodeId,tenantCode);
        List<OrgCompanyReDomain> orgCompanyReDomainList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(companyPage.getRows()), OrgCompanyReDomain.class);
        if(ListUtil.isEmpty(orgCompanyReDomainList)){
            return -1;
        }
        OrgCompanyReDomain orgCompanyReDomain = orgCompanyReDomainList.get(0);

        // The passed user object is changed in place with the HR values.
        umUserReDomainBean.setUserSex(sex);
        umUserReDomainBean.setUserRelname(name);
        umUserReDomainBean.setUserBirthday(birthday);
        // With an employeeId the phone is left as it is. Without one the phone and login name are
        // moved to mobile, but only if no other user holds that number.
        if(StringUtils.isNotBlank(employeeId)){
            umUserReDomainBean.setUserOcode(employeeId);
        }else if(!Objects.equals(umUserReDomainBean.getUserPhone(), mobile)){
            UmUserReDomainBean userByUserPhone = getUserByUserPhone(mobile, tenantCode);
            if(userByUserPhone!=null){
                return -4;
            }
            umUserReDomainBean.setUserPhone(mobile);
            umUserReDomainBean.setUserName(mobile);
        }
        // The user's parent company becomes the mall company code found above, with the HR company
        // name.
        umUserReDomainBean.setUserinfoParentCode(orgCompanyReDomain.getCompanyCode());
        umUserReDomainBean.setUserinfoParentName(companyName);
        // The user is saved before the user info is read, so a -2 return still leaves this update
        // in place.
        updateUser(umUserReDomainBean);

        // The user-info record is keyed by the user's pcode.
        UmUserinfoReDomain userinfoReDomain = getUserinfo(umUserReDomainBean.getUserPcode(), tenantCode);
        if(null == userinfoReDomain){
            return -2;
        }

        // The changed values are set on the fetched record and then copied, non-null fields only,
        // into a fresh bean for the update call.
        UmUserinfoDomainBean  umUserinfoDomainBean =new UmUserinfoDomainBean();
        userinfoReDomain.setUserinfoPhone(mobile);
        userinfoReDomain.setUserinfoCompname(name);
        userinfoReDomain.setUserinfoParentCode(orgCompanyReDomain.getCompanyCode());
        userinfoReDomain.setUserinfoParentName(companyName);
        try{
            // A failed property copy is only printed, and updateUserinfo still runs with whatever
            // was copied.
            BeanUtils.copyAllPropertysNotNull(umUserinfoDomainBean,userinfoReDomain);
        }catch (Exception e){
            e.printStackTrace();
        }
        updateUserinfo(umUserinfoDomainBean);

        // The user is fetched again by phone to get the userCode for the employee record, so the
        // phone saved above must match mobile.
        umUserReDomainBean = getUserByUserPhone(mobile, tenantCode);
        // The new employee record links the company, the user's code and the user-info code.
        OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
        orgEmployeeDomain.setTenantCode(tenantCode);
        orgEmployeeDomain.setCompanyCode(orgCompanyReDomain.getCompanyCode());
        orgEmployeeDomain.setCompanyShortname(companyName);
        orgEmployeeDomain.setEmployeeName(name);
        orgEmployeeDomain.setEmployeePhone(mobile);
        orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
        orgEmployeeDomain.setUserinfoCode(userinfoReDomain.getUserinfoCode());
        sendSaveEmployee(orgEmployeeDomain);
        // 0 is returned once the save has been sent. The text that sendSaveEmployee returns is not
        // inspected.
        return 0;
    }

    /**
     * Leaving the company deletes the employee record by its numeric id.
     */
    private void resignation(OrgEmployeeReDomain orgEmployeeReDomain) throws Exception {
        deleteEmployee(orgEmployeeReDomain.getEmployeeId());
    }

    /**
     * @param updateUserFlag 用户表修改标识 1只修改用户 2同时修改用户详细信息
     * @return 用户表修改标识，-3找不到用户详细信息，-4手机号已被其他用户使用
     */
    private int updateUserInfo(String employeeId, String tenantCode, int updateUserFlag, String mobile, String sex, String name, String birthday, UmUserReDomainBean userByOcode) throws Exception {
        //判断信息是否有改变
        if(!Objects.equals(userByOcode.getUserSex(), sex)){
            userByOcode.setUserSex(sex);
            // Math.max keeps a 2 already set by updateOrgInfo. Example: after a department change
            // the flag arrives as 2, and a new birthday gives max(2, 1) = 2, so the user info is
            // still saved.
            updateUserFlag = Math.max(updateUserFlag, 1);
        }
        if(!Objects.equals(userByOcode.getUserBirthday(), birthday)){
            userByOcode.setUserBirthday(birthday);
            updateUserFlag = Math.max(updateUserFlag, 1);
        }
        // For a departed employee the caller passes "", and updateOrgInfo has already set the
        // ocode to "", so this check finds no change.
        if(!Objects.equals(userByOcode.getUserOcode(), employeeId)){
            userByOcode.setUserOcode(employeeId);
            updateUserFlag = Math.max(updateUserFlag, 1);
        }
        if(!Objects.equals(userByOcode.getUserRelname(), name)){
            userByOcode.setUserRelname(name);
            // A new name also changes the user-info company name, so the user info must be saved
            // too.
            updateUserFlag = 2;
        }
        // The clash check below uses the user's own tenant code, not the tenantCode argument.
        if(!Objects.equals(userByOcode.getUserPhone(), mobile)){
            // Stops with -4 before anything is saved. The setters above have already changed the
            // passed object, but nothing has been written.
            if(null!=getUserByUserPhone(mobile,userByOcode.getTenantCode())){
                return -4;
            }
            userByOcode.setUserPhone(mobile);
            // The login name follows the phone, so both change together.
            userByOcode.setUserName(mobile);
            updateUserFlag = 2;
        }

        //更新用户信息
        if(updateUserFlag==1){
            updateUser(userByOcode);
        }
        if(updateUserFlag==2){
            updateUser(userByOcode);

            // The user is already saved when a missing user info returns -3.
            UmUserinfoReDomain userinfoReDomain = getUserinfo(userByOcode.getUserPcode(), tenantCode);
            if(null == userinfoReDomain){
                return -3;
            }
            userinfoReDomain.setUserinfoPhone(mobile);
            userinfoReDomain.setUserinfoCompname(name);
            // The parent company comes from the user object, which updateOrgInfo set from the mall
            // company.
            userinfoReDomain.setUserinfoParentCode(userByOcode.getUserinfoParentCode());
            userinfoReDomain.setUserinfoParentName(userByOcode.getUserinfoParentName());
            updateUserinfoModel(userinfoReDomain);
        }
        // Returns 0, 1 or 2 on success. Callers look only for -3 and -4.
        return updateUserFlag;
    }

    /**
     * Copies the non-null fields of the read-back record into a fresh domain bean and saves it. A
     * copy failure is printed, and the update still runs.
     */
    private void updateUserinfoModel(UmUserinfoReDomain userinfoReDomain) throws Exception {
        UmUserinfoDomainBean  umUserinfoDomainBean =new UmUserinfoDomainBean();
        try{
            BeanUtils.copyAllPropertysNotNull(umUserinfoDomainBean,userinfoReDomain);
        }catch (Exception e){
            e.printStackTrace();
        }
        updateUserinfo(umUserinfoDomainBean);
    }

    /**
     * Creates a mall user with user info for a serving HR employee who has no mall account, then
     * links it as an employee of the mall company whose ocode is the HR node id. Returns -1 when
     * that company is missing, -2 when no user-info code could be made, and 0 once both saves have
     * been sent.
     */
    private int saveUserAndOrg(String tenantCode, String birthday, String employeeId, String mobile, String sex, String name, String companyName, String companyNodeId) throws Exception {
        QueryResult<OrgCompanyReDomain> companyPage = queryCompanyPage(companyNodeId,tenantCode);
        List<OrgCompanyReDomain> orgCompanyReDomainList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(companyPage.getRows()), OrgCompanyReDomain.class);
        if(ListUtil.isEmpty(orgCompanyReDomainList)){
            return -1;
        }
        OrgCompanyReDomain orgCompanyReDomain = orgCompanyReDomainList.get(0);

        // 创建用户
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        // Login name and phone are both the HR mobile, so the user can be found by phone
        // afterwards.
        umUserDomainBean.setUserSex(sex);
        umUserDomainBean.setTenantCode(tenantCode);
        umUserDomainBean.setUserName(mobile);
        umUserDomainBean.setUserRelname(name);
        umUserDomainBean.setUserPhone(mobile);

        umUserDomainBean.setUserinfoCompname(name);
        umUserDomainBean.setUserinfoParentCode(orgCompanyReDomain.getCompanyCode());
        umUserDomainBean.setUserinfoParentName(companyName);
        // Type 1 and this area code form the prefix of the user-info code built next.
        umUserDomainBean.setUserinfoType(1);
        umUserDomainBean.setAreaCode("000021");
        umUserDomainBean.setUserOcode(employeeId);
        umUserDomainBean.setUserBirthday(birthday);

        // A null code means all five tries were taken or the number service gave nothing.
        String userinfoCode = getUserinfoCode(umUserDomainBean);
        if(userinfoCode==null){
            return -2;
        }
        umUserDomainBean.setUserinfoCode(userinfoCode);
        // sendOpenUserinfo also sets the user type, a random initial password and the quality
        // before it sends.
        sendOpenUserinfo(umUserDomainBean);

        //查询
        UmUserReDomainBean umUserReDomainBean = getUserByUserPhone(mobile, tenantCode);
        //创建组织员工关系
        OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
        orgEmployeeDomain.setTenantCode(tenantCode);
        orgEmployeeDomain.setCompanyCode(orgCompanyReDomain.getCompanyCode());
        orgEmployeeDomain.setCompanyShortname(companyName);
        orgEmployeeDomain.setEmployeeName(name);
        orgEmployeeDomain.setEmployeePhone(mobile);
        // The userCode comes from the new user, read back by phone just above.
        orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
        // Here the user's pcode is stored as the employee's userinfoCode.
        orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
        sendSaveEmployee(orgEmployeeDomain);
        return 0;
    }

    /**
     * hrOrgRequest is shared across calls and its nodeId is overwritten on each cache miss. When
     * several orgs come back, the last one's full name is cached for this run.
     */
    private String getCompanyName(Map<String, String> companyNameMap, HrOrgRequest hrOrgRequest, String companyNodeId) throws Exception {
        String companyName= null;
        // A cache hit skips the HR call.
        if(companyNameMap.get(companyNodeId) == null){//缓存中没有
            hrOrgRequest.setNodeId(companyNodeId);
            HrOrgResponse hrOrgResponse = hrOrgAndEmpApiV1.findOrgs(hrOrgRequest);
            // A null response or empty org list returns null without caching anything, so the next
            // employee with that node id asks HR again.
            if(hrOrgResponse == null || ListUtil.isEmpty(hrOrgResponse.getOrgs())){
                return null;
            }
            // The last org in the list is the one used and cached.
            HrOrg hrOrg = (HrOrg) hrOrgResponse.getOrgs().get(hrOrgResponse.getOrgs().size()-1);
            companyName = hrOrg.getFullName();
            companyNameMap.put(companyNodeId, hrOrg.getFullName());
        }else {
            companyName = companyNameMap.get(companyNodeId);
        }
        logger.error("hh.DataHaihangHrServiceImpl.getCompanyName.companyName",companyName);
        return companyName;
    }

    /**
     * 更新组织信息
     * @return 用户表修改标识，负数为错误码
     */
    private int updateOrgInfo(int updateUserFlag,String tenantCode, HrOrgRequest hrOrgRequest, Map<String, String> companyNameMap, Set<String> updateComFlagSet,int updateEmpFlag, OrgEmployeeReDomain orgEmployeeReDomain, UmUserReDomainBean userByPcode, String flag, String mobile, String name, String companyNodeId) throws Exception {
        // The employee's current mall company is the starting point. Without it, or without an
        // ocode to compare with HR, nothing changes and -1 is returned.
        OrgCompanyReDomain companyByCode = getCompanyByCode(orgEmployeeReDomain.getCompanyCode(),tenantCode);
        if(companyByCode==null || StringUtils.isBlank(companyByCode.getCompanyOcode())){
            return -1;
        }

        //无论是否变化，更新用户中的公司
        userByPcode.setUserinfoParentCode(companyByCode.getCompanyCode());
        userByPcode.setUserinfoParentName(companyByCode.getCompanyName());
        // Flags other than 0 and 9 mean serving. 0 and 9 take the departure branch.
        if(0 != Integer.parseInt(flag) && 9 != Integer.parseInt(flag)){
            //更新员工信息
            if(!Objects.equals(orgEmployeeReDomain.getEmployeeName(), name)){
                // Only name, phone and company-name changes mark the employee for update.
                orgEmployeeReDomain.setEmployeeName(name);
                updateEmpFlag = 1;
            }
            if(!Objects.equals(orgEmployeeReDomain.getEmployeePhone(), mobile)){
                // The phone clash is checked against any mall user, including this employee's own
                // user when that user already has this number.
                if(null!=getUserByUserPhone(mobile,orgEmployeeReDomain.getTenantCode())){
                    return -4;
                }
                orgEmployeeReDomain.setEmployeePhone(mobile);
                updateEmpFlag = 1;
            }
            // The HR company name comes from the per-run cache, or from HR on a miss.
            String companyName = getCompanyName(companyNameMap, hrOrgRequest, companyNodeId);
            if(StringUtils.isBlank(companyName)){
                return -3;
            }
            // The company ocode equals the HR node id, so the employee stays in the same
            // department. Only the name and phone are compared here.
            if(companyByCode.getCompanyOcode().equals(companyNodeId)){
                //判断公司名称是否有变化
                if(!companyByCode.getCompanyName().equals(companyName)){
                    // A changed HR company name updates both the employee's short name and the
                    // mall company's name.
                    orgEmployeeReDomain.setCompanyShortname(companyName);
                    updateCompanyName(updateComFlagSet,companyName,companyByCode);
                    updateEmpFlag = 1;
                }
                //修改员工信息
                if(updateEmpFlag == 1){
                    try{
                        // Any exception from the update becomes -5. The exception itself is not
                        // logged.
                        updateEmployee(orgEmployeeReDomain);
                    }catch (Exception e){
                        return -5;
                    }
                }
            }else {
                //部门变更,查询商城中的新部门
                QueryResult<OrgCompanyReDomain> queryCompanyPage = queryCompanyPage(companyNodeId, tenantCode);
                List<OrgCompanyReDomain> companyReDomainList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryCompanyPage.getRows()), OrgCompanyReDomain.class);
                if(ListUtil.isEmpty(companyReDomainList)){
                    return -2;
                }else {
                    OrgCompanyReDomain orgCompanyReDomain = companyReDomainList.get(0);
                    orgEmployeeReDomain.setCompanyShortname(companyName);
                    // The employee moves to the new company's code and is saved at once.
                    orgEmployeeReDomain.setCompanyCode(orgCompanyReDomain.getCompanyCode());
                    try{
                        updateEmployee(orgEmployeeReDomain);
                    }catch (Exception e){
                        return -5;
                    }
                    // The new company is renamed to the HR name, at most once per run.
                    updateCompanyName(updateComFlagSet,companyName,orgCompanyReDomain);

                    userByPcode.setUserinfoParentCode(orgCompanyReDomain.getCompanyCode());
                    userByPcode.setUserinfoParentName(companyName);
                    // Returning 2 makes updateUserInfo save both the user and its user info with
                    // the new parent company.
                    updateUserFlag = 2;
                }
            }
        }else {
            //用户离职
            resignation(orgEmployeeReDomain);
            //商城用户置空员工编号及公司
            userByPcode.setUserOcode("");
            userByPcode.setUserinfoParentCode("");
            userByPcode.setUserinfoParentName("");
            updateUserFlag = 2;
        }
        // In the same-company case the incoming flag comes back unchanged, and callers pass 0.
        return updateUserFlag;
    }

    /**
     * Public pass-through to the HR employee query. A null or empty map is replaced; otherwise the
     * caller's map is changed.
     */
    @Override
    public ApiResponse findEmpsV3(Map<String, String> map) throws ApiException {
        if(MapUtil.isEmpty(map)){
            map = new HashMap<>();
        }
        // Any flag the caller passed is replaced with "-1".
        map.put("flag","-1");
        return hrOrgAndEmpApiV2.findEmpsV3(map);
    }

    /**
     * Builds a one-off org request from the map's page, rows and nodeId and sends it to HR.
     */
    @Override
    public HrOrgResponse findOrgs(Map<String, String> map) throws ApiException {
        HrOrgRequest hrOrgRequest = new HrOrgRequest();
        PageParam pageParam = new PageParam();
        // Expects "page" and "rows" as numeric strings. A missing value makes Integer.valueOf
        // throw NumberFormatException.
        pageParam.setPageIndex(Integer.valueOf(map.get("page")));
        pageParam.setPageSize(Integer.valueOf(map.get("rows")));
        hrOrgRequest.setPageParam(pageParam);
        // A missing nodeId is sent as null.
        hrOrgRequest.setNodeId(map.get("nodeId"));
        return hrOrgAndEmpApiV1.findOrgs(hrOrgRequest);
    }

    /**
     * 员工分页信息
     */
    protected QueryResult<OrgEmployeeReDomain> queryEmployeePage(Integer page, Integer rows, Map<String, Object> map) throws Exception {
        Map<String, Object> param = new HashMap<>();//入参
        final String apiCode = "org.employee.queryEmployeePage";
        if(MapUtil.isNotEmpty(map)){
            param.putAll(map);
        }
        // Every employee page query adds these fixed filters and asks for sorted results. The
        // entries in map are copied first, so the keys set here win over a caller's page, rows,
        // employeePhoneNot or order.
        param.put("employeePhoneNot","true");
        param.put("page",String.valueOf(page));
        param.put("rows",String.valueOf(rows));
        param.put("order",true);

        // Adds startRow/endRow from the page and rows strings set just above.
        makePage(param);

        // Page and list queries send their whole filter as one JSON string under "map". The
        // single-record lookups below send their parameters directly.
        Map<String, Object> params = new HashMap<>(1);
        params.put("map",JsonUtil.buildNormalBinder().toJson(param));

        logger.error("hh.DataHaihangHrServiceImpl.queryEmployeePage.param", params);
        String queryEmployeeStr = internalInvoke(apiCode, params);
        // Parsed with the raw QueryResult class, so the rows come back untyped and callers convert
        // them.
        return JsonUtil.buildNormalBinder().getJsonToObject(queryEmployeeStr,QueryResult.class);
    }

    /**
     * 用户信息
     */
    protected UmUserReDomainBean getUserByPcode(String userinfoCode,String tenantCode) throws Exception {
        Map<String, Object> param = new HashMap<>(2);//入参
        final String apiCode = "um.user.getUserByPcode";
        // The employee's userinfoCode is matched against the user's pcode.
        param.put("userPcode",userinfoCode);
        param.put("tenantCode",tenantCode);

        logger.error("hh.DataHaihangHrServiceImpl.getUserByPcode.param", param);
        String umUserStr = internalInvoke(apiCode, param);
        // Returns null when the service gives no body. The other lookups hand the string straight
        // to the JSON binder.
        if(umUserStr==null){
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToObject(umUserStr,UmUserReDomainBean.class);
    }

    /**
     * Returns one raw page of users whose userOcode matches. As with the other page queries, the
     * rows are untyped.
     */
    protected QueryResult<UmUserReDomainBean> getUserByUserOcode(String userOcode, String tenantCode) throws Exception {
        Map<String, Object> param = new HashMap<>(2);//入参
        final String apiCode = "um.userbase.queryUserPage";
        param.put("userOcode",userOcode);
        param.put("tenantCode",tenantCode);

        Map<String, Object> params = new HashMap<>(1);
        params.put("map",JsonUtil.buildNormalBinder().toJson(param));

        logger.error("hh.DataHaihangHrServiceImpl.getUserByUserOcode.params", params);
        String umUserStr = internalInvoke(apiCode, params);
        return JsonUtil.buildNormalBinder().getJsonToObject(umUserStr,QueryResult.class);
    }

    /**
     * Returns all users whose userOcode matches, with no paging. updateStaffInfo treats more than
     * one as ambiguous.
     */
    protected List<UmUserReDomainBean> getUserListByUserOcode(String userOcode, String tenantCode) throws Exception {
        Map<String, Object> param = new HashMap<>();//入参
        final String apiCode = "um.userbase.queryUserList";
        param.put("userOcode",userOcode);
        param.put("tenantCode",tenantCode);

        Map<String, Object> params = new HashMap<>();
        params.put("map",JsonUtil.buildNormalBinder().toJson(param));

        logger.error("hh.DataHaihangHrServiceImpl.getUserListByUserOcode.params", params);
        String umUserStr = internalInvoke(apiCode, params);
        logger.error("hh.DataHaihangHrServiceImpl.getUserListByUserOcode.umUserStr", umUserStr);
        return JsonUtil.buildNormalBinder().getJsonToList(umUserStr,UmUserReDomainBean.class);
    }

    /**
     * Callers read a non-null result as the phone being held by a mall user in that tenant.
     */
    protected UmUserReDomainBean getUserByUserPhone(String userPhone,String tenantCode) throws Exception {
        Map<String, Object> param = new HashMap<>(2);//入参
        final String apiCode = "um.userbase.getUserByUserPhone";
        param.put("userPhone",userPhone);
        param.put("tenantCode",tenantCode);

        logger.error("hh.DataHaihangHrServiceImpl.getUserByUserPhone.param", JsonUtil.buildNormalBinder().toJson(param));
        String umUserStr = internalInvoke(apiCode, param);
        return JsonUtil.buildNormalBinder().getJsonToObject(umUserStr,UmUserReDomainBean.class);
    }

    /**
     * 用户详细信息
     */
    protected UmUserinfoReDomain getUserinfo(String userinfoCode, String tenantCode) throws Exception {
        // A null result means no record. getUserinfoCode relies on this to find an unused code.
        Map<String, Object> param = new HashMap<>(2);//入参
        final String apiCode = "um.user.getUserinfoByCode";
        param.put("userinfoCode",userinfoCode);
        param.put("tenantCode",tenantCode);

        logger.error("hh.DataHaihangHrServiceImpl.getUserinfo.param", param);
        String userinfoStr = internalInvoke(apiCode, param);
        return JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr,UmUserinfoReDomain.class);
    }

    /**
     * 公司信息
     */
    protected OrgCompanyReDomain getCompanyByCode(String companyCode,String tenantCode) throws Exception {
        // Looks up a company by its mall code, not by its ocode.
        Map<String, Object> param = new HashMap<>(2);//入参
        final String apiCode = "org.company.getCompanyByCode";
        param.put("companyCode",companyCode);
        param.put("tenantCode",tenantCode);

        logger.error("hh.DataHaihangHrServiceImpl.getCompanyByCode.param", param);
        String companyStr = internalInvoke(apiCode, param);
        logger.error("hh.DataHaihangHrServiceImpl.getCompanyByCode.companyStr", companyStr);
        return JsonUtil.buildNormalBinder().getJsonToObject(companyStr,OrgCompanyReDomain.class);
    }

    /**
     * Matches on companyOcode. Callers pass the HR node id and use only the first row.
     */
    protected QueryResult<OrgCompanyReDomain> queryCompanyPage(String companyOcode, String tenantCode) throws Exception {
        Map<String, Object> param = new HashMap<>();//入参
        final String apiCode = "org.company.queryCompanyPage";
        param.put("companyOcode",companyOcode);
        param.put("tenantCode",tenantCode);

        Map<String, Object> params = new HashMap<>(1);
        params.put("map",JsonUtil.buildNormalBinder().toJson(param));

        logger.error("hh.DataHaihangHrServiceImpl.queryCompanyPage.param", params);
        String queryCompanyStr = internalInvoke(apiCode, params);
        return JsonUtil.buildNormalBinder().getJsonToObject(queryCompanyStr,QueryResult.class);
    }

    /**
     * 生成用户编码所用的编号参数
     * PARAMS_NO[1] :表名
     * PARAMS_NO[2] :字段名
     */
    public static final String[] PARAMS_NO = { "0", "UmUserinfo", "userinfoCode","00000000" };
    /**
     * Builds a user-info code as userinfoType + areaCode + next number from
     * "nm.no.createMaxBillNumber" + one random digit. For type 1 and area "000021" every code
     * starts "1000021". It makes up to five attempts and returns the first candidate that
     * getUserinfo does not find.
     */
    private String getUserinfoCode(UmUserDomainBean umUserDomainBean) throws Exception {
        //构建用户信息编码
        String userinfoCode = "";
        userinfoCode += umUserDomainBean.getUserinfoType();
        userinfoCode += umUserDomainBean.getAreaCode();
        String tenantCode = umUserDomainBean.getTenantCode();
        String[] params = PARAMS_NO;

        Map<String, Object> map = new HashMap<>();
        // These entries tell the number service which table and column to number, within the
        // tenant.
        map.put("type", params[0]);
        map.put("tableName", params[1]);
        map.put("columnName", params[2]);
        map.put("tenantCode", tenantCode);

        // If all five candidates are already taken, or the number service returns null, the loop
        // ends and null is returned.
        int i = 0;
        do{
            i++;
            // Reset on each pass so a failed candidate's suffix is not carried into the next
            // attempt.
            userinfoCode = "";
            userinfoCode += umUserDomainBean.getUserinfoType();
            userinfoCode += umUserDomainBean.getAreaCode();

            // Asks the number service, version 1.0, for the next number. A null result gives no
            // candidate on this try.
            Object object = this.getInternalRouter().inInvoke("nm.no.createMaxBillNumber", "1.0", "0", map);
            if(object!=null){
                userinfoCode += object.toString();
                // Example: type 1, area 000021, number 42 and digit 7 give 1000021427.
                userinfoCode += RandomUtils.generateRandom(1,0);
                // A candidate is free only if no user info already has that code.
                UmUserinfoReDomain userinfo = getUserinfo(userinfoCode, tenantCode);
                if(userinfo==null){
                    return userinfoCode;
                }
            }
        }while (i<5);

        return null;
    }

    /**
     * 商城新增用户
     */
    protected String sendOpenUserinfo(UmUserDomainBean umUserDomainBean) throws Exception {
        // These three fields are set on the caller's bean before it is serialized, replacing any
        // values it had.
        umUserDomainBean.setUserType(1);
        // Each new user gets its own password from generateInitialPassword.
        umUserDomainBean.setUserPwsswd(generateInitialPassword());
        umUserDomainBean.setUserinfoQuality("buy");

        Map<String, Object> param = new HashMap<>(1);//入参
        final String apiCode = "um.user.sendOpenUserinfo";
        param.put("umUserDomainBean",JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        logger.error("hh.DataHaihangHrServiceImpl.sendOpenUserinfo.param", param);

        String result = internalInvoke(apiCode, param);
        logger.error("hh.DataHaihangHrServiceImpl.sendOpenUserinfo.result", result);
        // The raw result string is returned. saveUserAndOrg does not read it.
        return result;
    }

    /**
     * 新增员工信息
     */
    protected String sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws Exception {

        Map<String, Object> param = new HashMap<>(1);//入参
        // Adds an employee record through the channel API. The result string is only logged and
        // returned.
        final String apiCode = "org.ChannelsendBase.sendSaveEmployee";
        param.put("orgEmployeeDomain",JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
        logger.error("hh.DataHaihangHrServiceImpl.sendSaveEmployee.param", param);

        String result = internalInvoke(apiCode, param);
        logger.error("hh.DataHaihangHrServiceImpl.sendSaveEmployee.result", result);
        return result;
    }

    /**
     * 修改用户
     */
    protected void updateUser(UmUserDomainBean umUserDomainBean) throws Exception {

        // Callers pass UmUserReDomainBean objects, a subtype here, and the whole object is
        // serialized.
        Map<String, Object> param = new HashMap<>();//入参
        final String apiCode = "um.user.updateUserByCode";
        param.put("umUserDomainBean",JsonUtil.buildNormalBinder().toJson(umUserDomainBean));

        logger.error("hh.DataHaihangHrServiceImpl.updateUser.param", param);
        String result = internalInvoke(apiCode, param);
        logger.error("hh.DataHaihangHrServiceImpl.updateUser.result", result);

    }

    /**
     * 修改用户详细信息
     */
    protected void updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) throws Exception {
        // Takes the domain bean produced by copying a read-back user-info record.
        Map<String, Object> param = new HashMap<>(1);//入参
        final String apiCode = "um.user.updateUserinfo";
        param.put("umUserinfoDomainBean",JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));

        logger.error("hh.DataHaihangHrServiceImpl.updateUserinfo.param", param);
        String result = internalInvoke(apiCode, param);
        logger.error("hh.DataHaihangHrServiceImpl.updateUserinfo.result", result);
    }

    /**
     * 员工删除
     */
    protected void deleteEmployee( Integer employeeId) throws Exception {
        // Deletes by the numeric employee id, not by any code.
        Map<String, Object> param = new HashMap<>(1);//入参
        final String apiCode = "org.employee.deleteEmployee";
        param.put("employeeId",employeeId);

        logger.error("hh.DataHaihangHrServiceImpl.deleteEmployee.param", param);
        String result = internalInvoke(apiCode, param);
        logger.error("hh.DataHaihangHrServiceImpl.deleteEmployee.result", result);
    }

    /**
     * 员工修改
     */
    protected void updateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws Exception {
        // OrgEmployeeReDomain objects from the page queries are passed here as OrgEmployeeDomain
        // and serialized in full.
        Map<String, Object> param = new HashMap<>(1);//入参
        final String apiCode = "org.employee.updateEmployee";
        param.put("orgEmployeeDomain",JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));

        logger.error("hh.DataHaihangHrServiceImpl.updateEmployee.param", param);
        String result = internalInvoke(apiCode, param);
        logger.error("hh.DataHaihangHrServiceImpl.updateEmployee.result",result);

    }

    /**
     * 修改公司名称
     */
    protected void updateCompany(OrgCompanyDomain orgCompanyDomain) throws Exception {
        // Receives the looked-up company object with only its name changed.
        Map<String, Object> param = new HashMap<>(1);//入参
        final String apiCode = "org.company.updateCompany";
        param.put("orgCompanyDomain",JsonUtil.buildNormalBinder().toJson(orgCompanyDomain));

        logger.error("hh.DataHaihangHrServiceImpl.updateCompany.param", param);
        String result = internalInvoke(apiCode, param);
        logger.error("hh.DataHaihangHrServiceImpl.updateCompany.result", result);

    }

    /**
     * Reads back the generated spreadsheet from its file URL and saves it through
     * "fm.file.saveFile" under the tenant's root path. Returns null on any failure and "success"
     * otherwise.
     */
    private String saveFile(FmFileDomainBean fmFileReDomainBean,String tenantCode) {
        // A missing bean or blank tenant gives null, which callers turn into "error".
        if(fmFileReDomainBean==null || StringUtils.isBlank(tenantCode)){
            return null;
        }

        byte[] bytes = null;
        try {
            // The spreadsheet bytes are read back from the URL the file bean carries.
            bytes = ExportExcelUtlis.InputStreamByteArray(fmFileReDomainBean.getFileUrl());
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
            return null;
        }

        fmFileReDomainBean.setTenantCode(tenantCode);
        // Example: tenant code T1 is stored under root path T1/.
        fmFileReDomainBean.setRootPath(tenantCode+"/");
        fmFileReDomainBean.setFileOwner(tenantCode);
        fmFileReDomainBean.setFileContext(bytes);
        // The bytes are already in fileContext and in the Base64 file bean, so the URL is cleared
        // before sending.
        fmFileReDomainBean.setFileUrl(null);

        FileBean fileBean = new FileBean();
        // The same bytes are sent again, Base64-encoded, in the FileBean list.
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType("xls");
        fileBean.setOriginalFilename(fmFileReDomainBean.getFileName());
        // The size is always sent as 1, whatever the real byte count.
        fileBean.setSize(1L);

        try {
        List<FileBean> fileBeanList=new ArrayList<>();
        fileBeanList.add(fileBean);
            Map<String, Object> param = new HashMap<>(2);//入参
            final String apiCode = "fm.file.saveFile";
            param.put("fmFileDomainBean",JsonUtil.buildNormalBinder().toJson(fmFileReDomainBean));
            param.put("fileBeanList",JsonUtil.buildNormalBinder().toJson(fileBeanList));

            // The result is only logged. A call that returns without throwing counts as saved.
            String result = internalInvoke(apiCode, param);
            logger.error("hh.DataHaihangHrServiceImpl.saveFile.result", result);
        } catch (Exception e) {
            logger.error("hh.DataHaihangHrServiceImpl.saveFile.Exception", e);
            return null;
        }

        return "success";
    }

    /**
     * Keys that makePage reads from and writes to the query map.
     */
    private static String ui_page = "page";
    private static String ui_rows = "rows";

    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";
    /**
     * Turns the string "page" and "rows" entries into startRow/endRow bounds and rewrites page and
     * rows as ints. For example page "2" with rows "30" gives startRow 30 and endRow 60. A missing
     * page leaves the map untouched, a blank page becomes 1, and a blank or "0" rows becomes 10.
     */
    public static void makePage(Map<String, Object> map) throws Exception {
        // A null or empty map is left alone.
        if (null == map || map.isEmpty()) {
            return;
        }
        // The cast expects a String. queryEmployeePage stores page and rows through String.valueOf
        // for this reason.
        String page = (String) map.get(ui_page);
        if (null == page) {
            return;
        }
        if (StringUtils.isBlank(page)) {
            page = "1";
        }
        String rows = (String) map.get(ui_rows);
        // Example: rows "0" becomes 10, so page "3" then gives startRow 20 and endRow 30.
        if (StringUtils.isBlank(rows) || "0".equals(rows)) {
            rows = "10";
        }
        // startRow is (page - 1) × rows, so page 1 starts at row 0.
        map.put(
                dao_startRow,
                Long.valueOf(
                        (Long.valueOf(rows).intValue()) * (Long.valueOf(page).intValue() - 1))
                        .intValue()); // (page-1)*rows
        map.put(dao_endRow,
                Long.valueOf(Long.valueOf(rows).intValue() * Long.valueOf(page).intValue())
                        .intValue());

        // page and rows are stored back as Integers. A second makePage on the same map would then
        // fail the String casts with ClassCastException.
        map.put(ui_rows, Long.valueOf(rows).intValue());
        map.put(ui_page, Long.valueOf(page).intValue());
    }

    /**
     * Reads a flag setting from the remote map under "tenant-type-code". When the tenant's own
     * value is blank, it reads the same key again under the fixed tenant code below. It returns
     * null when any argument is blank.
     */
    public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode) {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode))return null;
        // Example: tenant T1, type t and code c give the key T1-t-c.
        String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        // Reads from the remote map named DdFalgSetting-key.
        String value = DisUtil.getRemotMap("DdFalgSetting-key",key);
        if(StringUtils.isBlank(value)){
            tenantCode = "00000000";
            key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            // A blank value from the default tenant is returned as it is. Callers test the result
            // with isNotBlank.
            value = DisUtil.getRemotMap("DdFalgSetting-key",key);
        }
        return value;
    }
}
