/*
 * Manages reports through a report mapper. Single reports are validated, given defaults, then
 * inserted, updated, moved between states or deleted, and list queries run either directly or
 * paged through the base class's startPage and getPageInfo into a PageHelper PageInfo. Many
 * queries first pass their parameter map through getMemberCodeByPhoneNumber, which turns a phone
 * filter into member-code filters using the remote member service and the reserve-unit member
 * service. Paged results are then given per-report dictionary labels, follow and state counts,
 * intention data or member phones, and are wrapped with a record count in a QueryResult.
 * Assignment spreads one user's reports round-robin over target users and updates each share, and
 * a failed report phone update triggers a compensating call to the user service. Read helpers
 * mostly log and return null or 0 on failure, while write helpers wrap failures in ApiException.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstFollowMapper;
import com.talvibex.laser.service.estate.dao.EstPublicPoolRptMapper;
import com.talvibex.laser.service.estate.dao.EstReportMapper;
import com.talvibex.laser.service.estate.dao.EstStateMapper;
import com.talvibex.laser.service.estate.domain.EstReportDomain;
import com.talvibex.laser.service.estate.domain.EstReportReDomain;
import com.talvibex.laser.service.estate.domain.EstReserveUnitMemberDomain;
import com.talvibex.laser.service.estate.model.EstIntention;
import com.talvibex.laser.service.estate.model.EstPublicPool;
import com.talvibex.laser.service.estate.model.EstPublicPoolRpt;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstIntentionService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.estate.service.EstReserveUnitMemberService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds no mutable state of its own beyond the injected collaborators below. Each method works on
 * the map or domain object it is given, and several methods add keys to the caller's map.
 */
public class EstReportServiceImpl extends BaseServiceImpl implements EstReportService {
    /**
     * Prefix for every log entry and ApiException code raised here. The method name and a suffix
     * such as .ex, .num or .null are appended to it.
     */
    public static final String SYS_CODE = "estate.EstReportServiceImpl";

    private EstReportMapper estReportMapper;

    /**
     * Saves reserve-unit members in saveReport and is searched by phone when the member service
     * finds no match for a phone filter.
     */
    @Autowired
    private EstReserveUnitMemberService estReserveUnitMemberService;

    @Autowired
    private EstPublicPoolRptMapper estPublicPoolRptMapper;

    /**
     * Counts follow records for the per-report follow total in setAppertainByRpt.
     */
    @Autowired
    private EstFollowMapper estFollowMapper;

    /**
     * Counts state records for getCountState.
     */
    @Autowired
    private EstStateMapper estStateMapper;

    /**
     * Called once per report on a page by setIntentionOpType to read that report's intention.
     */
    @Autowired
    private EstIntentionService estIntentionService;

    public void setEstReportMapper(EstReportMapper estReportMapper) {
        this.estReportMapper = estReportMapper;
    }

    /**
     * Takes the timestamp from the database rather than from the JVM clock, so created and
     * modified times follow the database server. A failure is logged and yields null, and callers
     * store that null as is.
     */
    private Date getSysDate() {
        try {
            return estReportMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise, and callers throw
     * when the message is not blank. A null domain gets its own fixed message. The only field
     * check is a blank member name, which appends a MemberName message.
     */
    private String checkReport( EstReportDomain estReportDomain) {
        if (null == estReportDomain) {
            return "参数为空";
        }
        String str ="";
        if (StringUtils.isBlank(estReportDomain.getMemberName())) {
            str = str + "MemberName为空;";
        }
        return str;
    }

    /**
     * Fills defaults before insert: dataState 1 and a creation time when they are absent, and a
     * UUID report code when it is blank. The modified time is always overwritten. getSysDate
     * returns null if the DB time query fails.
     */
    private void setReportDefault(EstReport estReport) {
        if (estReport == null) {
            return;
        }
        if (estReport.getDataState() == null) {
            estReport.setDataState(1);
        }
        if (estReport.getGmtCreate() == null) {
            estReport.setGmtCreate(getSysDate());
        }
        estReport.setGmtModified(getSysDate());
        if (StringUtils.isBlank(estReport.getReportCode())) {
            estReport.setReportCode(createUUIDString());
        }
    }

    private int getReportMaxCode() {
        int code = 0;
        try {
            return estReportMapper.getMaxCode();
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getReportMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modified time is refreshed on update. Creation time, state and report code keep
     * whatever the stored row held, because makeReport copied the incoming fields onto that row.
     */
    private void setReportUpdataDefault(EstReport estReport) {
        if (estReport == null) {
            return;
        }
        estReport.setGmtModified(getSysDate());
    }

    /**
     * Any insert failure is wrapped in an ApiException with its cause attached. The insert row
     * count is not inspected.
     */
    private void saveReportModel(EstReport estReport)
            throws ApiException {
        if (estReport == null) {
            return;
        }
        try {
            this.estReportMapper.insert(estReport);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveReportModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a query failure all return null, so callers cannot tell these
     * cases apart. updateReport turns that null into an ApiException, while getReport passes it
     * straight through.
     */
    private EstReport getReportModelById(Integer reportId) {
        if (null == reportId) {
            return null;
        }
        try {
            return this.estReportMapper.selectByPrimaryKey(reportId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getReportModelById", e);
            return null;
        }
    }

    /**
     * Returns null unless at least one of reportCode or memberCode is present and non-blank.
     * String.valueOf turns an absent value into "null", which is why that literal is rejected too.
     */
    public EstReport getReportModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            String reportCode = String.valueOf(map.get("reportCode"));
            String memberCode = String.valueOf(map.get("memberCode"));
            // Both values have already been read through String.valueOf, so an absent key gives
            // the string "null" rather than a null reference. This guard catches the case where
            // neither key exists at all.
            if ((!map.containsKey("reportCode"))&&(!map.containsKey("memberCode"))){
                return null;
            }
            if ((StringUtils.isBlank(reportCode)||"null".equals(reportCode))&&(StringUtils.isBlank(memberCode)||"null".equals(memberCode))) {
                return null;
            }
            // The whole map goes to the mapper unchanged, so extra keys such as projectCode,
            // tenantCode or roleCode travel with it. Example: saveReportBatchReDomain passes
            // memberCode, projectCode, tenantCode and roleCode without reportCode, and the
            // memberCode alone satisfies the check above.
            return this.estReportMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getReportModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted, or an ApiException is thrown. Zero rows and several rows
     * are both treated as failures.
     */
    public void delReportModelByCode(Map<String, Object> map) {
        // A null or empty map returns without deleting anything and without raising an error. The
        // single-row rule applies only once a delete has actually run.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.estReportMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delReportModelByCode.ex", e);
        }
        // The row-count check sits outside the try, so a wrong count gets its own .num code rather
        // than being reported as a mapper exception.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delReportModelByCode.num");
        }
    }

    /**
     * Same single-row rule as delete by code. A null id is ignored quietly.
     */
    private void deleteReportModel(Integer reportId)
            throws ApiException {
        if (null == reportId) {
            return;
        }
        int i = 0;
        try {
            i = this.estReportMapper.deleteByPrimaryKey(reportId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteReportModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteReportModel.num");
        }
    }

    /**
     * The number of rows affected is not read here. A selective update that matches no row
     * therefore completes without an exception, unlike the delete and state helpers.
     */
    private void updateReportModel(EstReport estReport) throws ApiException {
        if (estReport == null) {
            return;
        }
        try {
            this.estReportMapper.updateByPrimaryKeySelective(estReport);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateReportModel.ex", e);
        }
    }

    /**
     * Passes oldDataState so the mapper can make the change conditional. Zero rows updated, for
     * example when the state has already moved on, raises an ApiException.
     */
    private void updateStateReportModel(Integer reportId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // With no id or no target state, nothing runs and no error is raised. oldDataState may be
        // null and is still put on the map for the mapper.
        if ((null == reportId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.estReportMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateReportModel.ex", e);
        }
        // The test is i <= 0 rather than 1 != i, so a state update that touches several rows is
        // accepted, unlike the delete helpers that demand exactly one.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateReportModel.null");
        }
    }

    /**
     * Copies the domain fields onto the given report, or onto a new one. When updating, this
     * overlays the stored row. A copy failure returns null, and the callers then skip the write
     * quietly because the model helpers ignore null.
     */
    private EstReport makeReport(EstReportDomain estReportDomain, EstReport estReport) {
        if (null == estReportDomain) {
            return null;
        }

        // A null target means the caller is inserting, so a fresh model receives the domain
        // fields. For updates the caller passes the stored row instead.
        if (null == estReport) {
            estReport = new EstReport();
        }
        try {
            BeanUtils.copyAllPropertys(estReport, estReportDomain);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".makeReport", e);
            return null;
        }
        return estReport;
    }

    /**
     * No startPage call precedes this query, unlike the PageInfo helpers further down. The mapper
     * returns whatever its query selects for the map, and a failure is logged and returns null.
     */
    private List<EstReport> queryReportModelPage(Map<String, Object> parammap) {
        try {
            return estReportMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryReportModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0 instead of being thrown, so callers show an empty
     * total rather than an error.
     */
    private int countReport(Map<String, Object> map) {
        int i = 0;
        try {
            i = estReportMapper.count(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".countReport", e);
        }
        return i;
    }

    /**
     * When "userCodes" holds more than 50 entries, the count is run in slices of 50 and the
     * results are summed. Example: 120 codes run three queries over [0,50), [50,100) and
     * [100,120). After the loop the caller's map holds the last slice, not the full list. Any
     * failure is logged and the partial or zero sum is returned.
     */
    public int getCountReportModel(Map<String, Object> map) {
        int i = 0;
        try {
            if (map.containsKey("userCodes")) {
                // The cast is unchecked. A value under userCodes that is not a List throws
                // ClassCastException here, and the catch below logs it and returns 0.
                List<String> userCodes = (List<String>) map.get("userCodes");
                if (ListUtil.isNotEmpty(userCodes)&&userCodes.size()>50){
                    int length = userCodes.size();
                       // The loop runs while k*50 < length, so the last, shorter slice is still
                       // queried. The check num > length keeps subList inside the list's bounds.
                       for (int k=0;k*50<length;k++){
                           int  num = (k+1)*50;
                           if (num>length){
                               map.put("userCodes", userCodes.subList(k*50,length));}else {
                               map.put("userCodes",userCodes.subList(k*50,num));
                           }
                           // The caller's map is rewritten in place before each call, so the
                           // mapper sees one slice of at most 50 codes at a time, and the counts
                           // are added together.
                           i += estReportMapper.getReportCount(map);
                       }
                    return i;
                }

            }

            // With no userCodes key, or with 50 codes or fewer, the whole map goes through as a
            // single count.
            i = estReportMapper.getReportCount(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCountReport", e);
        }
        return i;
    }

    /**
     * Public entry for the sliced count. Failures come back as 0, not as an exception.
     */
    @Override
    public int getCountReport(Map<String, Object> map) {
        int i = getCountReportModel(map);
        return i;
    }

    /**
     * Validates the domain, inserts the report, and then saves each reserve-unit member tagged
     * with memberType 1. Because saveReportModel throws on failure, the member saves run only
     * after a successful insert.
     */
    @Override
    public void saveReport(EstReportDomain estReportDomain) throws ApiException {
        String msg = checkReport(estReportDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveReport.checkReport", msg);
        }
        // estReport is non-null here, because checkReport rejected a null domain. The reserve-unit
        // members use the saved report's memberCode as opBillno.
        EstReport estReport = makeReport(estReportDomain, null);
        setReportDefault(estReport);
        saveReportModel(estReport);

        // An absent or empty member list skips the loop, so only the report row is written.
        if(estReportDomain.getReserveUnitMembers() != null && estReportDomain.getReserveUnitMembers().size() > 0){
            for(EstReserveUnitMemberDomain reserveUnitMember : estReportDomain.getReserveUnitMembers()){
                // memberCode comes from the domain through makeReport. setReportDefault generates
                // only reportCode, so a report saved without a memberCode passes null as opBillno
                // to each member.
                reserveUnitMember.setOpBillno(estReport.getMemberCode());
                reserveUnitMember.setMemberType(1);
                this.estReserveUnitMemberService.saveReserveUnitMember(reserveUnitMember);
            }

        }
    }

    /**
     * Pass-through. The guarded state change and its zero-row error live in
     * updateStateReportModel.
     */
    @Override
    public void updateReportState(Integer reportId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateReportModel(reportId, dataState, oldDataState);
    }

    /**
     * Sends the caller's map straight to the same mapper statement that updateStateReportModel
     * uses, without its null checks. The caller must therefore supply the keys that
     * updateStateReportModel would build itself: reportId, dataState and oldDataState. Zero rows
     * throws with the same .null code.
     */
    @Override
    public void updateReportStateByCode(Map<String, Object> map)
            throws ApiException {
        int i = 0;
        try {
            i = this.estReportMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateReportModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateReportModel.null");
        }
    }

    /**
     * The domain must carry reportId. A null id makes the lookup below return null, which becomes
     * the .null ApiException, so an update never turns into an insert.
     */
    @Override
    public void updateReport(EstReportDomain estReportDomain) throws ApiException {
        String msg = checkReport(estReportDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateReport.checkReport", msg);
        }
        // The existing row is loaded first so that makeReport overlays the incoming fields onto
        // the stored values.
        EstReport oldEstReport = getReportModelById(estReportDomain.getReportId());
        if (null == oldEstReport) {
            throw new ApiException(SYS_CODE + ".updateReport.null", "数据为空");
        }
        EstReport estReport = makeReport(estReportDomain, oldEstReport);
        setReportUpdataDefault(estReport);
        updateReportModel(estReport);
    }

    /**
     * Returns the bare row. Unlike getReportByCode, no member phone is fetched.
     */
    @Override
    public EstReport getReport(Integer reportId) {
        return getReportModelById(reportId);
    }

    @Override
    public void deleteReport(Integer reportId) throws ApiException {
        deleteReportModel(reportId);
    }

    /**
     * The total comes from a separate count query on the same map, so it can differ from the list
     * if the data changes in between. A failed list query yields a null list.
     */
    @Override
    public QueryResult<EstReport> queryReportPage(Map<String, Object> map) {
        // The phone filter is resolved first, so the list query and the count below both see the
        // same memberCode or memberCodes keys.
        map=getMemberCodeByPhoneNumber(map);
        List<EstReport> estReportList   = queryReportModelPage(map);

        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countReport(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReportList);
        return queryResult;
    }

    /**
     * Failures are logged under the same .countReport code as countReport and return 0.
     */
    public int queryReportPageCount(Map<String, Object> map) {
        int i = 0;
        try {
            i = estReportMapper.queryReportPageCount(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countReport", e);
        }
        return i;
    }

    /**
     * Same 0-on-failure pattern. The map is not passed through phone resolution, so a phoneNo key
     * reaches the mapper unchanged.
     */
    public  int  getScreeningQueryCount(Map<String, Object> map) {
        int i = 0;
        try {
            i = estReportMapper.getScreeningQueryCount(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countReport", e);
        }
        return i;
    }


    /**
     * A found report also gets its member phone from the remote member service, and a null result
     * skips that remote call. Callers that need only dataState, such as checkReportState, still
     * pay for the call.
     */
    @Override
    public EstReport getReportByCode(Map<String, Object> map) {
        EstReport estReport = getReportModelByCode(map);
        if(estReport != null){
            setReportInfo(estReport);
        }
        return estReport;
    }

    @Override
    public void delReportByCode(Map<String, Object> map) throws ApiException {
        delReportModelByCode(map);
    }

    /**
     * Only memberPhone is changed on the report. It is read from the "merberPhone" key of the
     * member-service reply, and an empty reply leaves the field as it was.
     */
    private void setReportInfo(EstReport estReport){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("reportCode", estReport.getReportCode());
        paramMap.put("projectCode", estReport.getProjectCode());
        paramMap.put("tenantCode", estReport.getTenantCode());

        Map<String, Object> memberJson = this.getMemberInfo(estReport.getMemberCode(), estReport.getTenantCode());
        if(MapUtil.isNotEmpty(memberJson)){
            estReport.setMemberPhone((String) memberJson.get("merberPhone"));
        }
    }
    /**
     * The member service expects its parameters as JSON under "map". Its keys are spelled
     * "merber".
     */
    private Map<String, Object> getMemberInfo(String memberCode, String tenantCode){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("merberCode", memberCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> paramPost = new HashMap<>();
        paramPost.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        // internalInvoke comes from the base class and returns the raw JSON reply. The reply is
        // parsed into a String-to-Object map that the callers read merberPhone from.
        String resultJson = this.internalInvoke("mm.merber.getMerberByCode", paramPost);
        return JsonUtil.buildNormalBinder().getJsonToMap(resultJson,String.class,Object.class);
    }

    @Override
    public void transfer(EstReportDomain estReportDomain) {
    }

    /**
     * The map needs userCodes and at least one of otherDay, startDate or endDate. A null map
     * throws NullPointerException before any check.
     */
    @Override
    public Integer getReportTotalByDate(Map<String, Object> map) {
        // The date checks accept any one of the three keys. For example, a lone startDate without
        // endDate passes on to the mapper.
        if(map.size() <= 0){
            throw new ApiException(SYS_CODE + ".getOtherDayReportTotal.date", "参数不能为空");
        }
        if(map.get("userCodes") == null){
            throw new ApiException(SYS_CODE + ".getReportTotalByDate", "userCodes为空");
        }
        if(map.get("otherDay") == null && map.get("startDate") == null && map.get("endDate") == null){
            throw new ApiException(SYS_CODE + ".getReportTotalByDate", "otherDay为空, startDate and endDate");
        }
        // Mapper failures are not caught here, so they propagate to the caller as thrown.
        return this.estReportMapper.getReportTotalByDate(map);
    }

    /**
     * Only one row is read. The result maps its TASK_CODE to the total as a string. With no row
     * the map is empty. A row without TASK_CODE yields a null key.
     */
    @Override
    public Map<String, Object> getReportTotalByTask(Map<String, Object> map) {
        if(map.size() <= 0){
            throw new ApiException(SYS_CODE + ".getReportTotalByTask", "map. 参数为空");
        }
        Map<String, Object> taskTotalList = this.estReportMapper.getReportTotalByTask(map);
        Map<String, Object> resultMap = new HashMap<>();
        String region = null;
        String vid = null;
        if(taskTotalList != null && taskTotalList.size() > 0){
            // Keys are compared case-sensitively, so only an upper-case TASK_CODE and a lower-case
            // total are recognised. Any other column in the row is ignored.
            for(Map.Entry<String,Object> entry:  taskTotalList.entrySet()){
                if("TASK_CODE".equals(entry.getKey())){
                    region = (String) entry.getValue();
                    continue;
                }
                if("total".equals(entry.getKey())){
                    // String.valueOf turns a present but null total into the string "null" instead
                    // of a null value.
                    vid = String.valueOf(entry.getValue());
                }
            }
            resultMap.put(region, vid);
            return resultMap;
        }
        return resultMap;
    }

    @Override
    public List<EstReport> queryReportListByLike(Map<String, Object> map) {
        // Unpaged variant. queryReportListByLikePage runs the same mapper statement under
        // startPage.
        if(map.size() <= 0){
            throw new ApiException(SYS_CODE + ".queryReportListByLike", "map. 参数为空");
        }
        return this.estReportMapper.queryReportListByLike(map);

    }

    /**
     * startPage has to come immediately before the mapper query, because PageHelper applies the
     * paging to the next query it sees. A failure is logged and returns null.
     */
    private PageInfo<EstReport> queryReportListByLikeModel(Map<String, Object> map) {
        try {
            this.startPage(map);
            List<EstReport> reportList =  estReportMapper.queryReportListByLike(map);
            return this.getPageInfo(reportList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryReportModel", e);
            return null;
        }
    }

    /**
     * If the paged query fails, the helper returns null and getTotal then throws.
     */
    @Override
    public QueryResult<EstReport> queryReportListByLikePage(Map<String, Object> map) {
        if(map.size() <= 0){
            throw new ApiException(SYS_CODE + ".queryReportListByLikePage", "map. 参数为空");
        }
        PageInfo<EstReport> estReportList = queryReportListByLikeModel(map);
        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        // getTotal is a long, and it becomes an Integer through its decimal string. Example: a
        // total of 42L becomes the record count 42.
        pageTools.setRecordCount(Integer.valueOf(String.valueOf(estReportList.getTotal())));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReportList.getList());
        return queryResult;
    }

    /**
     * Unpaged list with intention-grade and cognitive-channel labels added. Any failure, including
     * one during phone resolution or labelling, is logged and returns null.
     */
    @Override
    public List<EstReport> getReportList(Map<String, Object> map) {
        try {
            map=getMemberCodeByPhoneNumber(map);
            List<EstReport> reportList = estReportMapper.query(map);
            querySetAppertainByMyRpt(reportList);
            return reportList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryReportModel", e);
            return null;
        }
    }

    private PageInfo<EstReport> queryScreeningQueryListListModel(Map<String, Object> map) {
        try {
            logger.info(SYS_CODE + ".queryScreeningQueryListListModel map.toJson: ", map);
            // Paging applies to the screeningQueryList call that follows. The info log passes the
            // map as an argument next to the message.
            startPage(map);
            List<EstReport> estReportList = estReportMapper.screeningQueryList(map);
            return this.getPageInfo(estReportList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getReportByCondForeachModel", e);
            return null;
        }
    }

    /**
     * The intention and visiting-count enrichment runs only when opType parses as "true". It makes
     * one remote call per report on the page.
     */
    @Override
    public QueryResult<EstReport> screeningQueryList(Map<String, Object> map) {
        map=getMemberCodeByPhoneNumber(map);
        PageInfo<EstReport> estReportPage = queryScreeningQueryListListModel(map);

        // String.valueOf followed by parseBoolean enables enrichment only for a Boolean true or
        // the string "true" in any case. An absent key gives "null", which parses as false.
        if(Boolean.parseBoolean(String.valueOf(map.get("opType")))){
            // 设置报备的意向操作类型
            setIntentionOpType(estReportPage);
            // 设置报备带看次数
            setVisitingCount(estReportPage);
        }

        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(Integer.valueOf(String.valueOf(estReportPage.getTotal())));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReportPage.getList());
        return queryResult;
    }

    /**
     * A blank reply leaves visitingCount unset. A non-numeric reply throws NumberFormatException.
     */
    private void setVisitingCount(PageInfo<EstReport> reportPageInfo) {
        // The page object itself must be non-null here. ListUtil then handles an empty page.
        if (ListUtil.isEmpty(reportPageInfo.getList())) {
            return;
        }
        List<EstReport> estReportList =  reportPageInfo.getList();
        for (EstReport estReport : estReportList) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("memberCode",estReport.getMemberCode());
            // The project code is sent to the member service under the key opCode, not
            // projectCode.
            paramMap.put("opCode",estReport.getProjectCode());
            // 根据客户编号获取带看数量
            String visitingCount = internalInvoke("mm.merber.countVisiting", paramMap);
            if (StringUtils.isNotBlank(visitingCount)){
                // Integer.valueOf expects a plain decimal reply. Example: "3" sets a visiting
                // count of 3.
                estReport.setVisitingCount(Integer.valueOf(visitingCount));
            }
        }
    }

    /**
     * Runs one getIntentionByCode lookup per report, keyed by member, project and tenant. Reports
     * without an intention keep their existing intentionOpType.
     */
    private void setIntentionOpType(PageInfo<EstReport> reportPageInfo) {
        if (ListUtil.isEmpty(reportPageInfo.getList())) {
            return;
        }
        List<EstReport> estReportList =  reportPageInfo.getList();
        for (EstReport estReport : estReportList) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("memberCode",estReport.getMemberCode());
            paramMap.put("projectCode",estReport.getProjectCode());
            paramMap.put("tenantCode",estReport.getTenantCode());
            // 根据客户编号获取意向状态
            EstIntention estIntention = estIntentionService.getIntentionByCode(paramMap);
            if (estIntention==null){
                continue;
            }
            estReport.setIntentionOpType(estIntention.getIntentionOpType());
        }
    }

    private PageInfo<EstReport> queryMyReportScreeningListModel(Map<String, Object> map) {
        try {
            logger.info(SYS_CODE + ".queryMyReportScreeningListModel map.toJson: ", map);
            // Paging applies to queryMyReportScreeningList. A failure is logged and returns null.
            this.startPage(map);
            List<EstReport> estReportList = estReportMapper.queryMyReportScreeningList(map);
            return this.getPageInfo(estReportList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getReportByCondForeachModel", e);
            return null;
        }
    }

    private PageInfo<EstReport> queryReportScreeningListModel(Map<String, Object> map) {
        try {
            logger.info(SYS_CODE + ".queryReportScreeningListModel map.toJson: ", map);
            this.startPage(map);
            List<EstReport> estReportList = estReportMapper.queryReportScreeningList(map);
            return this.getPageInfo(estReportList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryReportScreeningListModel", e);
            return null;
        }
    }

    /**
     * Adds only the grade and channel labels to the page. Unlike queryReportScreeningPage, it
     * makes no per-report follow, state or member lookups.
     */
    @Override
    public QueryResult<EstReport> queryMyReportScreeningPage(Map<String, Object> map) {
        System.currentTimeMillis();
        map=getMemberCodeByPhoneNumber(map);
        PageInfo<EstReport> reportPageInfo = queryMyReportScreeningListModel(map);
        querySetAppertainByMyRpt(reportPageInfo);

        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(Integer.parseInt(String.valueOf(reportPageInfo.getTotal())));
        queryResult.setPageTools(pageTools);
        queryResult.setList(reportPageInfo.getList());

        return queryResult;
    }

    /**
     * Same flow as queryReportPage: resolve the phone filter, run the unpaged query, then run a
     * separate count on the same map.
     */
    @Override
    public QueryResult<EstReport> queryReportListPageByCode(Map<String, Object> map) {
        map=getMemberCodeByPhoneNumber(map);
        List<EstReport> estReportList   = queryReportModelPage(map);
        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countReport(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReportList);
        return queryResult;
    }

    /**
     * Each report on the page gets follow and state counts and a member phone through
     * setAppertainByRpt, followed by an intention tag taken from the dictionary.
     */
    @Override
    public QueryResult<EstReport> queryReportScreeningPage(Map<String, Object> map) {
        System.currentTimeMillis();
        map=getMemberCodeByPhoneNumber(map);
        PageInfo<EstReport> reportPageInfo = queryReportScreeningListModel(map);
        querySetAppertainByRpt(reportPageInfo);
        setIntentionTag(reportPageInfo);

        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(Integer.parseInt(String.valueOf(reportPageInfo.getTotal())));
        queryResult.setPageTools(pageTools);
        queryResult.setList(reportPageInfo.getList());

        return queryResult;
    }

    /**
     * Returns -1 for missing input, 1 when the report exists with dataState 1, and 0 otherwise.
     */
    @Override
    public Integer checkReportState(Map<String, Object> map) {
        // A null or empty map yields the -1 error code without touching the database.
        if(MapUtil.isEmpty(map)){
            return -1;
        }
        String code = (String) map.get("code");
        String userCode = (String) map.get("acceptCode");
        String tenantCode = (String) map.get("tenantCode");
        if(StringUtils.isBlankLoop(new String[]{code, userCode, tenantCode})){
            return -1; //错误代码
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The incoming keys code, acceptCode and tenantCode are renamed to reportCode, userCode
        // and tenantCode for the lookup.
        paramMap.put("reportCode", code);
        paramMap.put("userCode", userCode);
        paramMap.put("tenantCode", tenantCode);
        EstReport estReport = getReportByCode(paramMap);
        // Any dataState other than 1 counts as not normal. Example: a found report with dataState
        // 2 returns 0, the same as no report.
        if(estReport != null && estReport.getDataState().equals(1)){
            return 1; //状态正常
        }
        return 0;
    }

    private PageInfo<EstReport> queryReportByAssigningModel(Map<String, Object> map) {
        try {
            logger.info(SYS_CODE + ".queryReportByAssigningModel map.toJson: ", map);
            // Paging applies to queryReportAssigningList. A failure is logged and returns null.
            this.startPage(map);
            List<EstReport> estReportList = estReportMapper.queryReportAssigningList(map);
            return this.getPageInfo(estReportList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryReportByAssigningModel", e);
            return null;
        }
    }

    /**
     * The paged assignment list is passed straight through, with no phone resolution and no
     * enrichment.
     */
    @Override
    public QueryResult<EstReport> queryReportListByAssigning(Map<String, Object> map) {
        PageInfo<EstReport> reportPageInfo = queryReportByAssigningModel(map);
        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(Integer.parseInt(String.valueOf(reportPageInfo.getTotal())));
        queryResult.setPageTools(pageTools);
        queryResult.setList(reportPageInfo.getList());
        return queryResult;
    }

    /**
     * The dictionary is keyed by intentionContent, and the lookup only runs for reports whose
     * intentionContent is set.
     */
    private void setIntentionTag(PageInfo<EstReport> reportPageInfo) {
        if (ListUtil.isEmpty(reportPageInfo.getList())) {
            return;
        }
        List<EstReport> estReportList = reportPageInfo.getList();
        // A null dictionary leaves every intention tag unset and returns early.
        List<DdEntity> ddEntities = DdTransUtil.getDdList("EstIntention-intentionContent");
        if (ddEntities == null) {
            return;
        }
        Map<String,String> ddICListMap = new HashMap<String,String>();
        // 数据字典以Map键值对方式保存
        for (DdEntity dd : ddEntities){
            // Duplicate dictionary codes keep the last value, because HashMap.put overwrites the
            // earlier one.
            ddICListMap.put(dd.getDdCode(),dd.getDdValue());
        }

        for (EstReport report : estReportList) {
            if (report.getIntentionContent() != null) {
                // The tag is set only when the report's intentionContent appears in the dictionary
                // exactly. An unknown content value leaves the tag untouched.
                if (ddICListMap.containsKey(report.getIntentionContent())) {
                    report.setIntentionTag(ddICListMap.get(report.getIntentionContent()));
                }
            }
        }
    }

    /**
     * The check throws only when the map is empty. A map with entries but no projectCodes passes.
     */
    @Override
    public List<EstReport> publicCustomers(Map<String, Object> map) {
        if(map.size() <= 0
                &&  map.get("projectCodes") == null){
            throw new ApiException(SYS_CODE + ".publicCustomers", "map. 参数为空");
        }
        map=getMemberCodeByPhoneNumber(map);
        return this.estReportMapper.publicCustomers(map);
    }

    private PageInfo<EstReport> publicCustomersModel(Map<String, Object> map) {
        try {
            // Paging applies to the publicCustomers mapper call that follows. A failure is logged
            // and returns null.
            this.startPage(map);
            List<EstReport> list =  estReportMapper.publicCustomers(map);
            return this.getPageInfo(list);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".publicCustomersModel", e);
            return null;
        }
    }

    /**
     * Paged twin of publicCustomers. It has no empty-map check, and the phone filter is resolved
     * before paging starts.
     */
    @Override
    public QueryResult<EstReport> publicCustomersPage(Map<String, Object> map) {
        map=getMemberCodeByPhoneNumber(map);
        PageInfo<EstReport> estReportList = publicCustomersModel(map);
        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(Integer.valueOf(String.valueOf(estReportList.getTotal())));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReportList.getList());
        return queryResult;
    }

    private int getPublicCustomersCount(Map<String, Object> map) {
        int i = 0;
        try {
            i = estReportMapper.getPublicCustomersCount(map);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".countReport", e);
        }
        return i;
    }

    private void setPublicPoolRptCount(QueryResult<EstPublicPool> queryResult, String projectCode) {
        if (queryResult == null || queryResult.getRows() == null || queryResult.getRows().size()<=0) {
            return;
        }
        for (EstPublicPool estPublicPool : queryResult.getRows()) {
            Map<String, Object> map = new HashMap<>();
            map.put("publicPoolCode",estPublicPool.getPublicPoolCode());
            map.put("projectCode",projectCode);
            map.put("fuzzy", true);
            int publicPoolCount = this.estPublicPoolRptMapper.count(map);
            estPublicPool.setPublicPoolCount(publicPoolCount);
        }
    }

    /**
     * Sets "reportCodes" from public-pool links. With a publicPoolCode it filters by pool and
     * project. Otherwise it filters by the user's links through opBillno. An empty result stores
     * the "###########" placeholder so nothing matches.
     */
    private Map<String, Object> getReportCodeByPublicPoolRpt(Map<String, Object> map) {
        if(map.containsKey("publicPoolCode") && StringUtils.isNotBlank(String.valueOf(map.get("publicPoolCode")))) {
            Map<String, Object> parmMap = new HashMap<>();
            parmMap.put("publicPoolCode", map.get("publicPoolCode"));
            parmMap.put("projectCode", map.get("projectCode"));
            List<EstPublicPoolRpt> estPublicPoolRptList = estPublicPoolRptMapper.query(parmMap);
            if (estPublicPoolRptList != null && estPublicPoolRptList.size() > 0) {
                List<String> reportCodes = new ArrayList<>();
                for (EstPublicPoolRpt estPublicPoolRpt : estPublicPoolRptList) {
                    reportCodes.add(estPublicPoolRpt.getReportCode());
                }
                map.put("reportCodes", reportCodes);
                return map;
            }else {
                List<String> list = new ArrayList<>();
                list.add("###########");
                map.put("reportCodes", list);
            }
        }else {
            Map<String, Object> parmMap = new HashMap<>();
            parmMap.put("opBillno", map.get("userCode"));
            parmMap.put("projectCode", map.get("projectCode"));
            List<EstPublicPoolRpt> estPublicPoolRptList = estPublicPoolRptMapper.queryPublicPoolRptByOpPage(parmMap);
            if (estPublicPoolRptList != null && estPublicPoolRptList.size() > 0) {
                List<String> reportCodes = new ArrayList<>();
                for (EstPublicPoolRpt estPublicPoolRpt : estPublicPoolRptList) {
                    reportCodes.add(estPublicPoolRpt.getReportCode());
                }
                map.put("reportCodes", reportCodes);
                return map;
            }else {
                List<String> list = new ArrayList<>();
                list.add("###########");
                map.put("reportCodes", list);
            }
        }
        return map;
    }

    /**
     * The list comes from newlyAssignedList, but the total is taken from countReport over the same
     * map, not from a count of that list.
     */
    @Override
    public QueryResult<EstReport> newlyAssignedList(Map<String, Object> map) {
        map=getMemberCodeByPhoneNumber(map);
        List<EstReport> estReportList   = this.estReportMapper.newlyAssignedList(map);
        QueryResult<EstReport> queryResult = new QueryResult<EstReport>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countReport(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(estReportList);
        return queryResult;
    }

    /**
     * checkReport and makeReport accept this argument, so EstReportReDomain is an EstReportDomain.
     * Unlike saveReport, no reserve-unit members are saved.
     */
    @Override
    public void saveReportReDomain(EstReportReDomain estReportReDomain) throws ApiException {
        String msg = checkReport(estReportReDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveReportReDomain.checkReport", msg);
        }
        EstReport estReport = makeReport(estReportReDomain, null);
        setReportDefault(estReport);
        saveReportModel(estReport);
    }

    private List<EstReport> getReportByCondForeachModel(Map<String, Object> map) {
        try {
            return this.estReportMapper.getReportByCondForeach(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getReportByCondForeachModel", e);
            return null;
        }
    }

    /**
     * Declared to throw ApiException, but a failed query is logged and returns null instead.
     */
    @Override
    public List<EstReport> getReportByCondForeach(Map<String, Object> map) throws ApiException {
        return getReportByCondForeachModel(map);
    }

    /**
     * Returns null only for a null list. Otherwise it returns an empty list, because retVals is
     * never filled. Items whose member/project/tenant/role already has a report are logged and
     * skipped. The rest are inserted in one batch.
     */
    @Override
    public List<Map<String, String>> saveReportBatchReDomain(List<EstReportReDomain> list) throws ApiException {
        if(list == null){
            return null;
        }
        List<Map<String, String>> retVals = new ArrayList<>();
        List<EstReport> estReports = new ArrayList<>();
        Map<String,Object> map = new HashMap<>();
        String  memberCode = "memberCode";
        String tenantCode = "tenantCode";
        String projectCode = "projectCode";
        String roleCode = "roleCode";
        for (EstReportReDomain estReportReDomain : list) {
            // A null roleCode is sent as "-" so the lookup still carries a role key. The shared
            // map is cleared after each lookup so no values carry over to the next item.
            if(estReportReDomain.getRoleCode() == null){
                map.put(roleCode,"-");
            }else {
                map.put(roleCode,estReportReDomain.getRoleCode());
            }
            map.put(memberCode,estReportReDomain.getMemberCode());
            map.put(projectCode,estReportReDomain.getProjectCode());
            map.put(tenantCode,estReportReDomain.getTenantCode());
            // The memberCode key satisfies getReportModelByCode's check, so the lookup runs even
            // without a reportCode. A found report also triggers the remote member-phone call.
            EstReport hasEstReport=  getReportByCode(map);
            map.clear();
            if (hasEstReport == null) {
                // Each new report gets its own UUID reportCode and database timestamps before it
                // joins the batch. Example: three items, one of which already exists, lead to two
                // reports in a single insertBatch.
                EstReport estReport = makeReport(estReportReDomain,null);
                setReportDefault(estReport);
                estReports.add(estReport);
            }else {
                this.logger.error(SYS_CODE + ".已经存在的报备MemberCode" + hasEstReport.getMemberCode());
            }

        }
        // When every item already exists, the batch insert is skipped entirely.
        if(estReports.size() > 0){
            insertBatchModel(estReports);
        }
        return retVals;
    }

    /**
     * Turns rows of USER_CODE/total into single-entry maps. It then appends one extra map that
     * gives "0" for each requested userCode that has no row. Returns null when the mapper gives no
     * rows.
     */
    @Override
    public List<Map<String, String>> getReportTotalByCode(Map<String, Object> map) {
        // Example: userCodes [a, b, c] with rows a=5 and b=2 gives [{a=5}, {b=2}, {c=0}]. Each row
        // becomes its own single-entry map, and all missing codes share the final map.
        List<Map<String, Object>> totalListMap = estReportMapper.getReportTotalByCode(map);
        List<Map<String, String>> resultArrayMap = new ArrayList<>();
        if(totalListMap != null && totalListMap.size() > 0){
            for (Iterator<Map<String, Object>> iterator = totalListMap.iterator(); iterator.hasNext();) {
                String region = null;
                String vid = null;
                Map<String, Object> entryMap = iterator.next();
                for(Map.Entry<String,Object> entry:  entryMap.entrySet()){
                    if("USER_CODE".equals(entry.getKey())){
                        region = (String) entry.getValue();
                        continue;
                    }
                    if("total".equals(entry.getKey())){
                        vid = String.valueOf(entry.getValue());
                    }
                }
                // Rows without a USER_CODE are dropped. A row that lacks total maps its code to
                // null.
                if(StringUtils.isNotBlank(region)){
                    Map<String, String> resultMap = new HashMap<>();
                    resultMap.put(region, vid);
                    resultArrayMap.add(resultMap);
                }
            }
            // "userCodes" must be present when rows exist, or the loop below throws.
            List<String> userCodes = (List<String>) map.get("userCodes");
            Map<String, String> nextMapAdd = new HashMap<>();
            for(String userCode : userCodes){
                boolean hasData = false;
                // Each requested code is checked against every result map, so the work grows as
                // the number of codes times the number of rows.
                for(Map<String, String> nextMap : resultArrayMap){
                    if(nextMap.containsKey(userCode)){
                        hasData = true;
                    }
                }
                if(!hasData){
                    nextMapAdd.put(userCode, "0");
                }
            }
            // The extra map is appended even when empty, so a result in which every code has a row
            // ends with an empty map.
            resultArrayMap.add(nextMapAdd);
            return resultArrayMap;
        }
        return null;
    }

    @Override
    public void updateAssigningReport(Map<String, Object> map) {
        // The estReport value is sent through JSON to turn whatever object or map the caller
        // supplied into an EstReportDomain. Below, only its non-null status and its tenantCode are
        // used.
        String reportJson = JsonUtil.buildNonEmptyBinder().toJson(map.get("estReport"));
        EstReport estReport = makeReport((EstReportDomain) JsonUtil.buildNonEmptyBinder().getJsonToObject(reportJson, EstReportDomain.class), null);
        String userCode = (String) map.get("userCode");
        List<String> reUserCodes = (List<String>) map.get("reUserCodes");
        // reUserCodes is dereferenced below without a null check, so callers must supply a list.
        if(estReport == null || StringUtils.isBlank(userCode)){
            throw new ApiException(SYS_CODE + ".assigningReportAllByUser.ex", "estReport or userCode is null");
        }else {
            if(reUserCodes.size() <= 0){
                throw new ApiException(SYS_CODE + ".updateAssigningReport error", "分配对象列表空");
            }else {
                Map<String,Object> parmMap2 = new HashMap<>();
                parmMap2.put("userCode",userCode);
                // userCode is the only filter sent, so every report code the query links to that
                // user is collected for redistribution.
                List<String> reportCodes = queryAssigningRptCodeListModel(parmMap2);
                // Every report currently assigned to userCode is spread round-robin over
                // reUserCodes. Each target user is looked up and one update runs per target.
                Map<String, List<String>> calculateResultRptCodes = allotOfAverageByAssigningRpt(reUserCodes,reportCodes);
                Set<Map.Entry<String, List<String>>> entries = calculateResultRptCodes.entrySet();
                for (Map.Entry<String, List<String>> rptResultMap : entries) {
                    // A target that received no reports, for example more targets than reports,
                    // aborts the whole assignment. Updates already issued for earlier entries are
                    // not undone here.
                    if (StringUtils.isBlank(rptResultMap.getKey()) || ListUtil.isEmpty(rptResultMap.getValue())){
                        throw new ApiException(SYS_CODE + ".updateAssigningReport error", "分配失败 数据为空");
                    }
                    System.out.println(rptResultMap.getKey() + ":" + rptResultMap.getValue());
                    String reUCode = rptResultMap.getKey();
                    // The tenant comes from the submitted report, so each target user is looked up
                    // within that tenant.
                    UserBean userBean = getUser(reUCode,estReport.getTenantCode());
                    if (userBean == null) {
                        throw new ApiException(SYS_CODE + ".updateAssigningReport error", "分配失败,指定人用户不存在");
                    }
                    Map<String, Object> parmMap = new HashMap<>();
                    // The target's code, real name, phone and role are taken from the user-service
                    // reply rather than from the request.
                    parmMap.put("reUserCode", userBean.getUserCode());
                    parmMap.put("userCode", userCode);
                    parmMap.put("reportUname", userBean.getUserRelname());
                    parmMap.put("reportUphone", userBean.getUserPhone());
                    parmMap.put("roleCode", userBean.getRoleCode());
                    // With a single target the codes are passed as null rather than as the list.
                    // The mapper then receives no per-report restriction for that case.
                    if (entries.size() > 1) {
                        parmMap.put("reportCodes", rptResultMap.getValue());
                    } else {
                        parmMap.put("reportCodes", null);
                    }
                    estReportMapper.updateAssigningReport(parmMap);

                }

            }
        }

    }

    /**
     * Returns whatever the user service's JSON maps to. The caller treats null as "user not
     * found".
     */
    private UserBean getUser(String userCode, String tenantCode){
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("userCode", userCode);
        parmMap.put("tenantCode", tenantCode);
        // The parameters are sent as plain entries, not as a JSON string under "map" as the
        // member-service calls are.
        String resultJson = this.internalInvoke("um.user.getUserByCode", parmMap);
        UserBean user = (UserBean) JsonUtil.buildNormalBinder().getJsonToObject(resultJson, UserBean.class);
        return user;
    }

    /**
     * Unlike the other read helpers, a failure here is thrown as an ApiException instead of being
     * logged. The assignment therefore aborts before any update runs.
     */
    private List<String> queryAssigningRptCodeListModel(Map<String, Object> map) {
        try {
            List<String> reportCodes = estReportMapper.queryAssigningRptCodeList(map);
            return reportCodes;
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".queryAssigningRptCodeListModel error", "被分配用户的没有客户");
        }
    }

    Map<String, Integer> calculateAssigningAlgorithm(String[] reUserCodes, Integer reportTotal) {
        return null;
    }

    /**
     * Round-robin split: report i goes to users[i % users.size()]. Example: 5 codes and 2 users
     * give user0 codes 0,2,4 and user1 codes 1,3. Returns an empty map when either list is null or
     * empty, and a user who gets no report never appears as a key.
     */
    public Map<String, List<String>> allotOfAverageByAssigningRpt(List<String> users, List<String> reportCodes) {
        // ConcurrentHashMap rejects null keys, so every entry in users must be non-null.
        Map<String, List<String>> allot = new ConcurrentHashMap<String, List<String>>();
        if (users == null || users.size() <= 0 || reportCodes == null || reportCodes.size() <= 0) {
            return allot;
        }
        for (int i = 0; i < reportCodes.size(); i++) { 
            int j = i % users.size();
            // The list fetched is the one already stored, so adding to it updates the map, and the
            // put stores the same list again. A user listed twice merges both slots: users [a, b,
            // a] with three codes give a the codes 0 and 2.
            if (allot.containsKey(users.get(j))) {
                List<String> list = allot.get(users.get(j));
                list.add(reportCodes.get(i));
                allot.put(users.get(j), list);
            } else {
                List<String> list = new ArrayList<String>();
                list.add(reportCodes.get(i));
                allot.put(users.get(j), list);
            }
        }
        return allot;
    }

    /**
     * The ApiException code is named for a member batch, but this inserts reports.
     */
    private void insertBatchModel(List<EstReport> estReports)throws ApiException {
        // An empty list still reaches the mapper, but saveReportBatchReDomain calls this only when
        // the batch holds at least one report.
        if(estReports == null){
            return;
        }
        try {
            this.estReportMapper.insertBatch(estReports);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBatchMerberModel.ex", e);
        }

    }

    /**
     * Turns a "phoneNo" filter into member-code filters on the same map and returns that map. A
     * blank phone number or a blank tenantCode only removes "phoneNo", and the map then passes
     * through unchanged otherwise.
     */
    private Map<String, Object> getMemberCodeByPhoneNumber( Map<String, Object> map){
        String likeVal = null;
        String tenantCode = null;
        // Filters are read only from a non-empty map. Otherwise both stay null and the early
        // return below is taken.
        if(map!=null&&map.size()>0){
            likeVal = (String)map.get("phoneNo");
            tenantCode = (String)map.get("tenantCode");
        }
        if (StringUtils.isBlank(likeVal)||StringUtils.isBlank(tenantCode)){
            // The map may be null here, so remove can throw. The catch swallows that, and null is
            // returned as is.
            try {
                map.remove("phoneNo");
            }catch (Exception e){

            }
            return map;
        }
        // Whitespace and hyphens are removed before the length test, so "12-34" counts as the
        // 4-digit case.
        likeVal = likeVal.replaceAll("\\s*", "");
        likeVal = likeVal.replaceAll("-", "");
        Integer likeValLength =likeVal.length();
        // Stays null for any length other than four, and a null value later selects the full-match
        // lookup.
        Integer regexLastLength = null;
        // Exactly 4 digits are treated as a last-four match and fill "memberCodes". Any other
        // length falls through to the full-number lookup, which sets "memberCode" instead.
        if (likeValLength.equals(4)){
            regexLastLength = 4;
            List<String> memberCodes = new ArrayList<>();
            Map<String, Object> param = new HashMap<>();
            // merberPhone carries the four digits and regexLast their count, both sent to the
            // member service as JSON under "map".
            param.put("merberPhone", likeVal);
            param.put("regexLast",regexLastLength);
            param.put("tenantCode",tenantCode);
            Map<String, Object> paramPost = new HashMap<>();
            paramPost.put("map", JsonUtil.buildNormalBinder().toJson(param));
            String jsonObj = this.internalInvoke("mm.merber.queryMerberByAllPhoneByLike", paramPost);
            List<Map<String, Object>> memberMap = (List<Map<String, Object>>) JsonUtil.getAllJsonUtil().getJsonToList(jsonObj,Map.class);
            // Member-service hits take priority. Reserve-unit members are searched only when the
            // member service returns nothing.
            if(memberMap != null && memberMap.size() > 0){
                for (Map<String, Object> member : memberMap){
                    String memberCode = (String) member.get("merberCode");
                    if(StringUtils.isNotBlank(memberCode)){
                        memberCodes.add(memberCode);
                    }
                }
            }else {
                // 成员电话未找到客户情况
                param = new HashMap<>();
                param.put("memberPhone", likeVal);
                param.put("memberType",1);
                param.put("regexLast",regexLastLength);
                param.put("tenantCode",tenantCode);

                String memberCode = "";
                List<EstReserveUnitMember> estReserveUnitMemberList = estReserveUnitMemberService.queryReserveUnitMemberByPhoneLike(param);
                if (ListUtil.isNotEmpty(estReserveUnitMemberList)){
                    for (EstReserveUnitMember reserveUnitMember : estReserveUnitMemberList) {
                        // opBillno holds the member code here, because saveReport stores the
                        // report's memberCode as opBillno on its reserve-unit members.
                        if (StringUtils.isNotBlank(reserveUnitMember.getOpBillno())){
                            memberCodes.add(reserveUnitMember.getOpBillno());
                        }
                    }
                }
            }
            // The "###########" placeholder keeps the list non-empty, so the filter matches
            // nothing instead of being dropped.
            if (memberCodes.size()<=0){
                memberCodes.add("###########");
            }
            map.put("memberCodes",memberCodes);
        }
        // For a 4-digit input the || short-circuits and skips the full-match lookup. For every
        // other input that lookup runs for its side effect on the map. Both branches return the
        // same map.
        if  ((regexLastLength != null && regexLastLength== 4)||getMemberCodeByFullMatchPhone(map, likeVal, tenantCode)==false){
            return map;
        }
        return map;
    }

    /**
     * Puts "memberCode" on the map from an exact phone match in the member service. Failing that,
     * it uses the opBillno of the first reserve-unit member (type 1) with that phone. Failing
     * both, it writes "###########" so the query matches nothing. Returns true only on the
     * member-service hit.
     */
    private boolean getMemberCodeByFullMatchPhone(Map<String, Object> map, String likeVal, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("merberPhone", likeVal);
        param.put("tenantCode",tenantCode);
        // Unlike the last-four call, this request sends its parameters directly instead of as a
        // JSON string under "map".
        String jsonObj = this.internalInvoke("mm.merber.getMerberByAllPhone", param);
        Map<String, String> memberMap = (Map<String, String>) JsonUtil.getAllJsonUtil().getJsonToMap(jsonObj);
        // Any non-empty reply counts as a hit, and its merberCode value is stored as it is, even
        // when that key is absent.
        if (memberMap != null && memberMap.size() > 0){
            String  memberCode =  memberMap.get("merberCode");
            map.put("memberCode",memberCode);
            return true;
        }
        param = new HashMap<>();
        param.put("memberPhone", likeVal);
        param.put("memberType",1);
        param.put("tenantCode",tenantCode);
        String memberCode = "";
        // Only the first reserve-unit row is used, so when several members share the phone, the
        // others are ignored.
        QueryResult<EstReserveUnitMember> estReserveUnitMemberQueryResult = this.estReserveUnitMemberService.queryReserveUnitMemberPage(param);
        if (estReserveUnitMemberQueryResult.getRows() != null && estReserveUnitMemberQueryResult.getRows().size() > 0) {
            memberCode = estReserveUnitMemberQueryResult.getRows().get(0).getOpBillno();
        }

        map.put("memberCode",memberCode);
        // A blank opBillno falls back to the same no-match placeholder as finding no row at all.
        if (StringUtils.isBlank(memberCode))
        {
            map.put("memberCode","###########");
        }
        return  false ;
    }

    /**
     * A null map does nothing and returns 0. Otherwise the number of updated rows is logged
     * together with the old and new phones.
     */
    @Override
    public Integer updateReportUphone(Map<String, Object> map) {
        if (map == null) {
            return 0;
        }
        int index = updateReportUphoneModel(map);
        logger.info("已修改报备人手机号数据" + index + "行，旧手机号为：" + map.get("oldUserPhone") + "，新手机号为：" + map.get("newUserPhone"));
        return index;
    }

    /**
     * If the report update throws, the user-phone change is reversed by swapping old and new phone
     * numbers in the user service. An ApiException is thrown either way.
     */
    private int updateReportUphoneModel(Map<String, Object> map) {
        try {
            return this.estReportMapper.updateReportUphone(map);
        } catch (Exception e) {

            // The outcome of the compensating call only chooses the log message. The caller
            // receives the same ApiException in both cases.
            if (updateUserPhone(map)) {
                logger.error(SYS_CODE + ".updateReportUphoneModel.ex", "报备人手机号同步失败,用户表回滚成功");
            }  else logger.error(SYS_CODE + ".updateReportUphoneModel.ex", "报备人手机号同步失败,用户表回滚失败");

            throw new ApiException(SYS_CODE + ".updateReportUphoneModel.ex", "报备人手机号同步失败,请重新操作");
        }
    }

    /**
     * The old and new phones are deliberately swapped so the user-service call restores the
     * previous number. The result is read from "successFlag".
     */
    private boolean updateUserPhone(Map<String, Object> map) {
        Map<String, Object> map2 =new HashMap<>();
        // Example: oldUserPhone A and newUserPhone B become old B and new A here, so the user
        // service changes B back to A.
        map2.put("oldUserPhone",map.get("newUserPhone"));
        map2.put("tenantCode",map.get("tenantCode"));
        map2.put("newUserPhone",map.get("oldUserPhone"));
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map2));
        String jsonObj = this.internalInvoke("um.user.updateUserPhoneByUserPhone", param);
        Map<String,Object> resultMap = (Map<String,Object>)JsonUtil.buildNonNullBinder().getJsonToObject(jsonObj, Map.class);
        Boolean success = (Boolean) resultMap.get("successFlag");
        return success;
    }

    /**
     * A failed count is logged and returns 0, so it looks the same as having no follow records.
     */
    private int countFollow(Map<String, Object> map) {
        int i = 0;
        try {
            i = estFollowMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFollow", e);
        }
        return i;
    }

    /**
     * Null-safe entry for paged results. It hands the page's list to the overload below.
     */
    private void querySetAppertainByMyRpt( PageInfo<EstReport> reportPageInfo ){
        if (reportPageInfo == null || ListUtil.isEmpty(reportPageInfo.getList())) {
            return;
        }
        querySetAppertainByMyRpt(reportPageInfo.getList());
    }

    /* 设置意向等级和认知渠道标签 */
    private void querySetAppertainByMyRpt(List<EstReport> reportList){
        // Any exception is printed and swallowed, so the list is returned with whatever labels
        // were already assigned.
        try {

            if (ListUtil.isEmpty(reportList)) {
                return;
            }
            List<EstReport> estReportList = reportList;
            List<DdEntity> ddIGList = DdTransUtil.getDdList("EstIntention-intentionGrade");
            List<DdEntity> ddCCList = DdTransUtil.getDdList("EstReport-cognitiveChannel");


            Map<Integer,String> ddIGListMap = new HashMap<Integer, String>();
            Map<Integer,String> ddCCListMap = new HashMap<Integer, String>();

            for (DdEntity dd : ddIGList ){
                // Dictionary codes are parsed as integers, so a lookup matches only when the
                // report's value is an Integer with the same number. Example: dictionary code "3"
                // labels a report whose grade is 3.
                ddIGListMap.put(Integer.valueOf(dd.getDdCode()),dd.getDdValue());
            }
            for (DdEntity dd : ddCCList ){
                ddCCListMap.put(Integer.valueOf(dd.getDdCode()),dd.getDdValue());
            }
            for (EstReport estReport : estReportList){
                // Reports with no grade or no channel, or whose value is missing from the
                // dictionary, keep their existing tag.
                if (MapUtil.isNotEmpty(ddIGListMap) && estReport.getReportGrade() != null){
                    if (ddIGListMap.containsKey(estReport.getReportGrade())) {
                        estReport.setIntentionGradeTag(ddIGListMap.get(estReport.getReportGrade()));
                    }
                }
                if (MapUtil.isNotEmpty(ddCCListMap) && estReport.getCognitiveChannel() != null){
                    if (ddCCListMap.containsKey(estReport.getCognitiveChannel())) {
                        estReport.setCognitiveChannelTag(ddCCListMap.get(estReport.getCognitiveChannel()));
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void querySetAppertainByRpt( PageInfo<EstReport> reportPageInfo ){
        System.currentTimeMillis();
        if (ListUtil.isEmpty(reportPageInfo.getList())) {
            return;
        }
        // Every report on the page is enriched in sequence, so the remote and database calls add
        // up with the page size.
        List<EstReport> estReportList =  reportPageInfo.getList();
        for (EstReport estReport : estReportList){
            setAppertainByRpt(estReport);
        }
    }

    /**
     * Three lookups per report: follow count, state count and member phone, the last by a remote
     * call. Total cost grows with the page size.
     */
    private void setAppertainByRpt(EstReport estReport) {
        // 设置跟进数
        Map<String, Object> paramMap = new HashMap<>();
        // The follow count is keyed by report code, project and tenant.
        paramMap.put("reportCode", estReport.getReportCode());
        paramMap.put("projectCode", estReport.getProjectCode());
        paramMap.put("tenantCode", estReport.getTenantCode());
        System.currentTimeMillis();
        estReport.setFollowTotal(countFollow(paramMap));


        // 设置状态数
        paramMap = new HashMap<>();
        // The state count is keyed by member and project only, with no tenant key.
        paramMap.put("memberCode", estReport.getMemberCode());
        paramMap.put("projectCode", estReport.getProjectCode());
        System.currentTimeMillis();
        estReport.setStateTotal(this.getCountState(paramMap));

        System.currentTimeMillis();
        // Uses the same member-service lookup as getReportByCode, copying only the merberPhone
        // value.
        Map<String, Object> memberJson = getMemberInfo(estReport.getMemberCode(), estReport.getTenantCode());
        if(MapUtil.isNotEmpty(memberJson)){
            estReport.setMemberPhone((String) memberJson.get("merberPhone"));
        }

    }

    /**
     * Returns null for an empty map. Otherwise it widens the count to Long, and a failed count
     * gives 0.
     */
    public Long getCountState(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        Integer count =  this.countState(map);
        // The int count is widened through its string form. Example: a count of 7 becomes 7L.
        return Long.parseLong(String.valueOf(count));

    }
    /**
     * A failed count is logged and returns 0 rather than throwing.
     */
    private int countState(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.estStateMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countState", e);
        }
        return i;
    }
}
