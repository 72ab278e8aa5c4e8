/*
 * Stores, updates, deletes and queries approval records through IfbApprovalMapper. Query results
 * are enriched with the linked request from IfbRequestService, and page and export queries are
 * narrowed to the caller's region found through IfbUserRegionMapper. Public methods validate or
 * null-check their input and return early on blank keys, then hand off to private helpers that
 * wrap each mapper call. Writes turn mapper exceptions and unexpected row counts into
 * ApiException, while single-record reads log failures and return null. The three collaborators
 * are injected through setters and must all be set before the public methods that use them run.
 */
package com.talvibex.laser.service.ifb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.dao.IfbApprovalMapper;
import com.talvibex.laser.service.ifb.dao.IfbUserRegionMapper;
import com.talvibex.laser.service.ifb.domain.BiddingStatistics;
import com.talvibex.laser.service.ifb.domain.IfbApprovalDomain;
import com.talvibex.laser.service.ifb.domain.IfbApprovalReDomain;
import com.talvibex.laser.service.ifb.domain.IfbRequestOrFileDomain;
import com.talvibex.laser.service.ifb.domain.IfbRequestReDomain;
import com.talvibex.laser.service.ifb.model.IfbApproval;
import com.talvibex.laser.service.ifb.model.IfbRequest;
import com.talvibex.laser.service.ifb.model.IfbUserRegion;
import com.talvibex.laser.service.ifb.service.IfbApprovalService;
import com.talvibex.laser.service.ifb.service.IfbRequestService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfbApprovalServiceImpl extends BaseServiceImpl implements IfbApprovalService {
    private static final String SYS_CODE = "ifb.PICK.IfbApprovalServiceImpl";
    /**
     * Injected through setIfbApprovalMapper; every insert, update, delete, read, count and the
     * database clock lookup goes through it.
     */
    private IfbApprovalMapper ifbApprovalMapper;
    /**
     * Used only by makeRequest, once per returned approval, to look up the linked request by
     * tenant code and request code.
     */
    private IfbRequestService ifbRequestService;
    /**
     * Read only by querybUserRegionModelPage to find the region that the page and export queries
     * are narrowed to.
     */
    private IfbUserRegionMapper ifbUserRegionMapper;

    public void setIfbUserRegionMapper(IfbUserRegionMapper ifbUserRegionMapper) {
        this.ifbUserRegionMapper = ifbUserRegionMapper;
    }

    public void setIfbRequestService(IfbRequestService ifbRequestService) {
        this.ifbRequestService = ifbRequestService;
    }

    public void setIfbApprovalMapper(IfbApprovalMapper ifbApprovalMapper) {
        this.ifbApprovalMapper = ifbApprovalMapper;
    }

    /**
     * Reads the current time from the database, so created and modified stamps follow the database
     * clock rather than this JVM's clock. A failing query is logged and yields null, and the
     * default setters then store that null as the timestamp.
     */
    private Date getSysDate() {
        try {
            return ifbApprovalMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a semicolon-terminated message otherwise,
     * and callers treat any non-blank result as failure. Only a null domain or a blank tenant code
     * is rejected, so a domain with, for example, no request code passes.
     */
    private String checkbApproval(IfbApprovalDomain ifbApprovalDomain) {
        if (null == ifbApprovalDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ifbApprovalDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults in place before insert. dataState becomes 0 when unset, and one selectSysDate
     * result serves both gmtCreate (only if absent) and gmtModified, so a new record's two stamps
     * match. A supplied approval code is kept, and a blank one is replaced by a number from the
     * inherited getNo, keyed on "IfbApproval", "ifbApproval" and the record's tenant code.
     */
    private void setbApprovalDefault(IfbApproval ifbApproval) {
        if (null == ifbApproval) {
            return;
        }
        if (null == ifbApproval.getDataState()) {
            ifbApproval.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == ifbApproval.getGmtCreate()) {
            ifbApproval.setGmtCreate(date);
        }
        ifbApproval.setGmtModified(date);
        if (StringUtils.isBlank(ifbApproval.getApprovalCode())) {
            ifbApproval.setApprovalCode(getNo(null, "IfbApproval", "ifbApproval", ifbApproval.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getbApprovalMaxCode() {
        int code = 0;
        try {
            return this.ifbApprovalMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.getbApprovalMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and the code keep whatever the merged
     * record already holds.
     */
    private void setbApprovalUpdataDefault(IfbApproval ifbApproval) {
        if (null == ifbApproval) {
            return;
        }
        ifbApproval.setGmtModified(getSysDate());
    }

    /**
     * A null record is skipped without error; a mapper failure becomes an ApiException so the
     * insert error reaches the caller.
     */
    private void savebApprovalModel(IfbApproval ifbApproval) throws ApiException {
        if (null == ifbApproval) {
            return;
        }
        try {
            this.ifbApprovalMapper.insertSelective(ifbApproval);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.savebApprovalModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper, so no empty batch statement is issued.
     */
    private void savebApprovalBatchModel(List<IfbApproval> ifbApprovalList) throws ApiException {
        if ((null == ifbApprovalList) || (ifbApprovalList.isEmpty())) {
            return;
        }
        try {
            this.ifbApprovalMapper.insertBatch(ifbApprovalList);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.savebApprovalBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; a mapper exception is logged and also yields null.
     */
    private IfbApproval getbApprovalModelById(Integer bApprovalId) {
        if (null == bApprovalId) {
            return null;
        }
        try {
            return this.ifbApprovalMapper.selectByPrimaryKey(bApprovalId);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.getbApprovalModelById", e);
        }
        return null;
    }

    /**
     * An empty map returns null; getbApprovalByCode fills the map with tenantCode and
     * approvalCode.
     */
    private IfbApproval getbApprovalModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.ifbApprovalMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.getbApprovalModelByCode", e);
        }
        return null;
    }

    /**
     * The delete by tenant and code must remove exactly one row. Zero rows or several rows both
     * raise the ".num" ApiException, and a mapper exception raises the ".ex" one.
     */
    private void delbApprovalModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.ifbApprovalMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.delbApprovalModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.delbApprovalModelByCode.num");
        }
    }

    /**
     * Same contract as the delete by code, keyed on the primary key: any count other than one
     * deleted row is an error.
     */
    private void deletebApprovalModel(Integer bApprovalId) throws ApiException {
        if (null == bApprovalId) {
            return;
        }
        int i = 0;
        try {
            i = this.ifbApprovalMapper.deleteByPrimaryKey(bApprovalId);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.deletebApprovalModel.ex", e);
        }

        if (1 != i) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.deletebApprovalModel.num");
        }
    }

    /**
     * Selective update by primary key, so the merged record must carry its id; a count other than
     * one raises ApiException.
     */
    private void updatebApprovalModel(IfbApproval ifbApproval) throws ApiException {
        if (null == ifbApproval) {
            return;
        }
        int i = 0;
        try {
            i = this.ifbApprovalMapper.updateByPrimaryKeySelective(ifbApproval);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.updatebApprovalModel.ex", e);
        }

        if (1 != i) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.updatebApprovalModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change: approvalId, the new dataState and oldDataState,
     * then any extra entries. The extra entries are added last, so they replace a fixed key of the
     * same name. Unlike deletes and full updates, any positive row count is accepted, and only
     * zero affected rows raises the ".null" error. A null id or a null dataState returns without
     * touching the database.
     */
    private void updateStatebApprovalModel(Integer bApprovalId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == bApprovalId) || (null == dataState)) {
            return;
        }
        Map map = new HashMap();
        map.put("approvalId", bApprovalId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }

        int i = 0;
        try {
            i = this.ifbApprovalMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.updateStatebApprovalModel.ex", e);
        }

        if (i <= 0) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.updateStatebApprovalModel.null");
        }
    }

    /**
     * Same as updateStatebApprovalModel but keyed on tenantCode and approvalCode. Only the public
     * wrapper rejects a blank tenant code; this helper puts whatever it receives into the map.
     */
    private void updateStatebApprovalModelByCode(String tenantCode, String bApprovalCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(bApprovalCode)) || (null == dataState)) {
            return;
        }
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("approvalCode", bApprovalCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }

        int i = 0;
        try {
            i = this.ifbApprovalMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.updateStatebApprovalModelByCode.ex", e);
        }

        if (i <= 0) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.updateStatebApprovalModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given record, or onto a new one when none is given. Reusing the
     * stored record lets updatebApproval merge the changes into it. A copy failure is logged and
     * returns null.
     */
    private IfbApproval makebApproval(IfbApprovalDomain ifbApprovalDomain, IfbApproval ifbApproval) {
        if (null == ifbApprovalDomain) {
            return null;
        }
        if (null == ifbApproval) {
            ifbApproval = new IfbApproval();
        }
        try {
            BeanUtils.copyAllPropertys(ifbApproval, ifbApprovalDomain);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.makebApproval", e);
            return null;
        }

        return ifbApproval;
    }

    /**
     * Converts a stored record into the response type; a null input or a copy failure gives null.
     */
    private IfbApprovalReDomain makeIfbApprovalReDomain(IfbApproval ifbApproval) {
        if (null == ifbApproval) {
            return null;
        }
        IfbApprovalReDomain ifbApprovalReDomain = new IfbApprovalReDomain();
        try {
            BeanUtils.copyAllPropertys(ifbApprovalReDomain, ifbApproval);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.makeIfbApprovalReDomain", e);
            return null;
        }
        return ifbApprovalReDomain;
    }

    /**
     * Runs the row query with the same parameter map used for the count, and converts each row
     * through makeRequest.
     */
    private List<IfbApprovalReDomain> querybApprovalModelPage(Map<String, Object> parammap) {
        List<IfbApproval> approvalList = this.ifbApprovalMapper.query(parammap);
        return makeRequest(approvalList);
    }

    /**
     * Shared by querybApprovalPage and exprotApprovalContext; its result becomes the page's record
     * count and decides whether the row query runs at all.
     */
    private int countbApproval(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ifbApprovalMapper.count(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.countbApproval.ex", e);
        }
        return i;
    }

    /**
     * Validates first, so an invalid domain throws with the checkbApproval message before any
     * approval code is drawn; then copies the domain and applies defaults. Nothing is written
     * here.
     */
    private IfbApproval createIfbApproval(IfbApprovalDomain ifbApprovalDomain) {
        String msg = checkbApproval(ifbApprovalDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.savebApproval.checkbApproval", msg);
        }
        IfbApproval ifbApproval = makebApproval(ifbApprovalDomain, null);
        setbApprovalDefault(ifbApproval);
        return ifbApproval;
    }

    @Override
    public String savebApproval(IfbApprovalDomain ifbApprovalDomain) throws ApiException {
        this.logger.error("saveapprpval", JsonUtil.buildNormalBinder().toJson(ifbApprovalDomain));
        // The returned code is either the one supplied in the domain or the one generated by
        // setbApprovalDefault.
        IfbApproval ifbApproval = createIfbApproval(ifbApprovalDomain);
        savebApprovalModel(ifbApproval);
        return ifbApproval.getApprovalCode();
    }

    @Override
    public String savebApprovalBatch(List<IfbApprovalDomain> ifbApprovalDomainList) throws ApiException {
        // Null or empty input returns null.
        if ((null == ifbApprovalDomainList) || (ifbApprovalDomainList.isEmpty())) {
            return null;
        }
        List ifbApprovalList = new ArrayList();
        String code = "";
        // Every element is validated and converted before the single batch insert, so one invalid
        // element aborts the whole batch with nothing written. Only the last element's code is
        // returned: for three domains, the first two codes are generated but not reported.
        for (IfbApprovalDomain ifbApprovalDomain : ifbApprovalDomainList) {
            IfbApproval ifbApproval = createIfbApproval(ifbApprovalDomain);
            code = ifbApproval.getApprovalCode();
            ifbApprovalList.add(ifbApproval);
        }
        savebApprovalBatchModel(ifbApprovalList);
        return code;
    }

    @Override
    public void updatebApprovalState(Integer bApprovalId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns early; a null dataState is dropped without error further down, in
        // updateStatebApprovalModel.
        if (null == bApprovalId) {
            return;
        }
        updateStatebApprovalModel(bApprovalId, dataState, oldDataState, map);
    }

    @Override
    public void updatebApprovalStateByCode(String tenantCode, String bApprovalCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant code and the approval code must be non-blank; otherwise nothing happens
        // and no error is raised.
        if ((StringUtils.isBlank(bApprovalCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStatebApprovalModelByCode(tenantCode, bApprovalCode, dataState, oldDataState, map);
    }

    @Override
    public void updatebApproval(IfbApprovalDomain ifbApprovalDomain) throws ApiException {
        String msg = checkbApproval(ifbApprovalDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.updatebApproval.checkbApproval", msg);
        }
        // The stored record is loaded by the domain's approvalId and the domain is merged onto it,
        // so the update targets that id. A missing record raises the ".null" ApiException instead
        // of inserting.
        IfbApproval oldIfbApproval = getbApprovalModelById(ifbApprovalDomain.getApprovalId());
        if (null == oldIfbApproval) {
            throw new ApiException("ifb.PICK.IfbApprovalServiceImpl.updatebApproval.null", "数据为空");
        }
        IfbApproval ifbApproval = makebApproval(ifbApprovalDomain, oldIfbApproval);
        setbApprovalUpdataDefault(ifbApproval);
        updatebApprovalModel(ifbApproval);
    }

    @Override
    public IfbApproval getbApproval(Integer bApprovalId) {
        if (null == bApprovalId) {
            return null;
        }
        return getbApprovalModelById(bApprovalId);
    }

    @Override
    public void deletebApproval(Integer bApprovalId) throws ApiException {
        if (null == bApprovalId) {
            return;
        }
        deletebApprovalModel(bApprovalId);
    }

    @Override
    public QueryResult<IfbApprovalReDomain> querybApprovalPage(Map<String, Object> map) {
        // Restrict the query to the region assigned to the user, passed via "memo"
        if ((!EmptyUtil.isEmpty(map)) && (!EmptyUtil.isEmpty(map.get("userCode"))) && (!EmptyUtil.isEmpty(map.get("tenantCode")))) {
            String userCode = String.valueOf(map.get("userCode"));
            String tenantCode = String.valueOf(map.get("tenantCode"));
            // When the user has several region rows, only the first is used. The region code is
            // written into the caller's own map under memo, so the caller sees that key
            // afterwards. A failed region lookup is logged and returns null instead of throwing.
            List ifbUserRegions = querybUserRegionModelPage(new HashMap<String, Object>() {
                {
                    put("userCode", userCode);
                    put("tenantCode", tenantCode);
                }
            });
            if (ListUtil.isNotEmpty(ifbUserRegions)) {
                String regionCode = ((IfbUserRegion) ifbUserRegions.get(0)).getRegionCode();
                map.put("memo", regionCode);
            }
        }
        // The count runs first, and the page query is skipped when the count is 0. A failing count
        // raises an ApiException rather than returning an empty list.
        int count = countbApproval(map);
        List ifbApprovalReDomainList = new ArrayList();
        if (count > 0) {
            ifbApprovalReDomainList = querybApprovalModelPage(map);
        }
        // Only the record count is set on the page tools; the list holds whatever rows the mapper
        // returned for the paging keys in the map.
        QueryResult queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ifbApprovalReDomainList);
        return queryResult;
    }

    /**
     * Each approval triggers its own request lookup by tenant code and request code, so a page of
     * 20 rows makes 20 request-service calls. When no request is found, the nested request is null
     * and reRdCode is not taken from a request. A null list from the mapper is passed through as
     * null.
     */
    private List<IfbApprovalReDomain> makeRequest(List<IfbApproval> ifbApprovalList) {
        if (null == ifbApprovalList) {
            return null;
        }
        List ifbApprovalReDomainList = new ArrayList();
        for (IfbApproval ifbApproval : ifbApprovalList) {
            IfbApprovalReDomain ifbApprovalReDomain = makeIfbApprovalReDomain(ifbApproval);
            IfbRequest ifbRequest = this.ifbRequestService.getbRequestByCode(ifbApproval.getTenantCode(), ifbApproval.getRequestCode());
            ifbApprovalReDomain.setIfbRequestReDomain(makeIfbRequestReDomain(ifbRequest));
            if (null != ifbRequest) {
                ifbApprovalReDomain.setReRdCode(ifbRequest.getReRdCode());
            }
            ifbApprovalReDomainList.add(ifbApprovalReDomain);
        }
        return ifbApprovalReDomainList;
    }

    /**
     * A null request or a failed copy gives null, which makeRequest stores as the nested request.
     */
    private IfbRequestReDomain makeIfbRequestReDomain(IfbRequest ifbRequest) {
        if (null == ifbRequest) {
            return null;
        }
        IfbRequestReDomain ifbRequestReDomain = new IfbRequestReDomain();
        try {
            BeanUtils.copyAllPropertys(ifbRequestReDomain, ifbRequest);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.makeIfbRequestReDomain", e);
            return null;
        }
        return ifbRequestReDomain;
    }

    @Override
    public IfbApproval getbApprovalByCode(String tenantCode, String bApprovalCode) throws ApiException {
        // A blank tenant code or approval code returns null without a query. A lookup failure is
        // also logged and returned as null, so both cases look like "not found" to the caller.
        if ((StringUtils.isBlank(bApprovalCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("approvalCode", bApprovalCode);
        return getbApprovalModelByCode(map);
    }

    @Override
    public void deletebApprovalByCode(String tenantCode, String bApprovalCode) throws ApiException {
        // Blank keys return without error; otherwise exactly one row must be deleted.
        if ((StringUtils.isBlank(bApprovalCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("approvalCode", bApprovalCode);
        delbApprovalModelByCode(map);
    }

    @Override
    public BiddingStatistics getBiddingStatistics(Map<String, Object> map) {
        // Requires a tenant code in the map; without one, null is returned and no statistics query
        // runs.
        if (EmptyUtil.isEmpty(map.get("tenantCode"))) {
            return null;
        }
        return getBiddingStatisticsModel(map);
    }

    @Override
    public QueryResult<IfbRequestOrFileDomain> exprotApprovalContext(Map<String, Object> map) {
        // Applies the same region narrowing and the same count gate as querybApprovalPage, but the
        // rows come from the export query as request-or-file records.
        if ((!EmptyUtil.isEmpty(map)) && (!EmptyUtil.isEmpty(map.get("userCode"))) && (!EmptyUtil.isEmpty(map.get("tenantCode")))) {
            String userCode = String.valueOf(map.get("userCode"));
            String tenantCode = String.valueOf(map.get("tenantCode"));
            List ifbUserRegions = querybUserRegionModelPage(new HashMap<String, Object>() {
                {
                    put("userCode", userCode);
                    put("tenantCode", tenantCode);
                }
            });
            if (ListUtil.isNotEmpty(ifbUserRegions)) {
                String regionCode = ((IfbUserRegion) ifbUserRegions.get(0)).getRegionCode();
                map.put("memo", regionCode);
            }
        }
        int count = countbApproval(map);
        List<IfbRequestOrFileDomain> ifbApprovalReDomainList = new ArrayList<>();
        if (count > 0) {
            ifbApprovalReDomainList = queryexprotApprovalContext(map);
            // Authorizations spanning more than three months are flagged "False"
            ifbApprovalReDomainList.forEach(item -> {
                // Rows missing either authorization time keep their overTime untouched.
                // getMonthDiff is called with the start first: for a start and end on the same day
                // in month indexes 1 and 3 of one year, it returns 2, so the row gets "True".
                if ((!EmptyUtil.isEmpty(item.getAuthStartTime())) && (!EmptyUtil.isEmpty(item.getAuthEndTime()))) {
                    if (getMonthDiff(item.getAuthStartTime(), item.getAuthEndTime()) > 3) {
                        item.setOverTime("False");
                    } else {
                        item.setOverTime("True");
                    }
                }
            });
        }
        QueryResult queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ifbApprovalReDomainList);
        return queryResult;
    }

    private List<IfbRequestOrFileDomain> queryexprotApprovalContext(Map<String, Object> map) {
        return this.ifbApprovalMapper.queryexprotApprovalContext(map);
    }

    private BiddingStatistics getBiddingStatisticsModel(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.ifbApprovalMapper.getBiddingStatistics(map);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.getBiddingStatisticsModel", e);
        }
        return null;
    }

    /**
     * Counts whole calendar months between two non-null dates, using their year, zero-based month
     * and day-of-month Calendar fields in the default time zone. The year gap drops by one when
     * d1's month and day come before d2's. The month gap is taken modulo 12 and drops by one when
     * d1's day is earlier, and the absolute total is returned. For d1 on day 10 of month index 5
     * and d2 on day 15 of month index 1 in the same year: yearInterval stays 0, monthInterval is
     * 5+12-1-1 = 15, 15 % 12 = 3, giving 3.
     */
    public static int getMonthDiff(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);
        int year1 = c1.get(1);
        int year2 = c2.get(1);
        int month1 = c1.get(2);
        int month2 = c2.get(2);
        int day1 = c1.get(5);
        int day2 = c2.get(5);

        int yearInterval = year1 - year2;

        if ((month1 < month2) || ((month1 == month2) && (day1 < day2))) {
            yearInterval--;
        }

        int monthInterval = month1 + 12 - month2;
        if (day1 < day2) {
            monthInterval--;
        }
        monthInterval %= 12;
        int monthsDiff = Math.abs(yearInterval * 12 + monthInterval);
        return monthsDiff;
    }

    /**
     * Returns the region rows for the given userCode and tenantCode; a mapper exception is logged
     * and turned into null.
     */
    private List<IfbUserRegion> querybUserRegionModelPage(Map<String, Object> parammap) {
        try {
            return this.ifbUserRegionMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbApprovalServiceImpl.querybUserRegionModel", e);
        }
        return null;
    }
}
