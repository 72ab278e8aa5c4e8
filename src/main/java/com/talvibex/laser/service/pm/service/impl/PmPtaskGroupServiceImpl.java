/*
 * Implements create, read, update, delete, state-change and paged-query operations for task-group
 * records by passing each one to a PmPtaskGroupMapper that must be injected through its setter
 * first. Public methods check their arguments and then call one private helper per mapper call.
 * Creating a record runs checkPtaskGroup, then makePtaskGroup (a property copy from the domain
 * object), then setPtaskGroupDefault, and only then inserts. Failed writes and unexpected
 * affected-row counts raise ApiException, while failed reads are logged and come back as null or
 * zero. Records are addressed either by numeric ID or by the pair tenantCode plus ptaskCode.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskGroupMapper;
import com.talvibex.laser.service.pm.domain.PmPtaskGroupDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskGroupReDomain;
import com.talvibex.laser.service.pm.model.PmPtaskGroup;
import com.talvibex.laser.service.pm.service.PmPtaskGroupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PmPtaskGroup 表服务实现类
 **/
public class PmPtaskGroupServiceImpl extends BaseServiceImpl implements PmPtaskGroupService {

    /**
     * Prefix for every logged error and every ApiException code raised here, so a code such as
     * ".updatePtaskGroup.null" points to the method and the check that failed.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPtaskGroupServiceImpl";

    /**
     * Set only through the setter below; every database call in this class goes through it.
     */
    private PmPtaskGroupMapper pmPtaskGroupMapper;

    public void setPmPtaskGroupMapper(PmPtaskGroupMapper pmPtaskGroupMapper) {
        this.pmPtaskGroupMapper = pmPtaskGroupMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on any exception it logs
     * and returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return pmPtaskGroupMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise one or more messages each ending in ";";
     * callers treat any non-blank result as a rejection. A null domain returns its own message at
     * once, and only the tenant code is checked.
     */
    private String checkPtaskGroup(PmPtaskGroupDomain pmPtaskGroupDomain) {
        if (null == pmPtaskGroupDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmPtaskGroupDomain.getTenantCode())) {
            msg += "TenantCode为空;" ;
        }
        return msg;
    }

    /**
     * Fills insert defaults: dataState becomes 0 when absent, gmtCreate is set only when absent,
     * gmtModified is always overwritten, and a blank ptaskCode is replaced by a value from the
     * inherited getNo, scoped by the record's tenant code.
     */
    private void setPtaskGroupDefault(PmPtaskGroup pmPtaskGroup) {
        if (null == pmPtaskGroup) {
            return;
        }
            if (null == pmPtaskGroup.getDataState()) {
                pmPtaskGroup.setDataState(0);
            }
                // One database time is used for both fields, so a new row gets equal created and
                // modified times unless gmtCreate was supplied.
                Date date = getSysDate();
                if (null == pmPtaskGroup.getGmtCreate()) {
                    pmPtaskGroup.setGmtCreate(date);
                }
                pmPtaskGroup.setGmtModified(date);
            if (StringUtils.isBlank(pmPtaskGroup.getPtaskCode())) {
                pmPtaskGroup.setPtaskCode(getNo(null, "PmPtaskGroup", "pmPtaskGroup", pmPtaskGroup.getTenantCode()));
            }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getPtaskGroupMaxCode() {
        int code = 0;
        try {
            code = pmPtaskGroupMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtaskGroupMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and ptaskCode keep whatever
     * the merged object holds.
     */
    private void setPtaskGroupUpdataDefault(PmPtaskGroup pmPtaskGroup) {
        if (null == pmPtaskGroup) {
            return;
        }
            pmPtaskGroup.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op; any mapper exception is rethrown as ApiException with the
     * cause attached.
     */
    private void savePtaskGroupModel(PmPtaskGroup pmPtaskGroup) throws ApiException {
        if (null == pmPtaskGroup) {
            return;
        }
        try {
            pmPtaskGroupMapper.insert(pmPtaskGroup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtaskGroupModel.ex", e);
        }

    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list writes nothing.
     */
    private void savePtaskGroupBatchModel(List<PmPtaskGroup> pmPtaskGroupList) throws ApiException {
        if (null == pmPtaskGroupList || pmPtaskGroupList.isEmpty()) {
            return;
        }
        try {
            pmPtaskGroupMapper.insertBatch(pmPtaskGroupList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtaskGroupBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null ID, a missing row and a failed query alike, so callers cannot tell
     * these cases apart.
     */
    private PmPtaskGroup getPtaskGroupModelById(Integer ptaskId) {
        if (null == ptaskId) {
            return null;
        }
        PmPtaskGroup pmPtaskGroup = null;
        try {
            pmPtaskGroup = pmPtaskGroupMapper.selectByPrimaryKey(ptaskId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtaskGroupModelById", e);
            return null;
        }
        return pmPtaskGroup;
    }

    /**
     * The map carries the tenantCode and ptaskCode keys built by getPtaskGroupByCode.
     */
    private PmPtaskGroup getPtaskGroupModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
            return  pmPtaskGroupMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPtaskGroupModelByCode", e);
            return null;
        }
    }

    /**
     * There is no throws clause, yet ApiException is thrown, so ApiException is unchecked. Exactly
     * one row must be deleted: zero or several rows raise the ".num" error.
     */
    private void delPtaskGroupModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int num = 0;
        try {
            num = pmPtaskGroupMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtaskGroupModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPtaskGroupModelByCode.num");
        }
    }

    /**
     * Like the code-based delete, anything other than exactly one deleted row is an error.
     */
    private void deletePtaskGroupModel(Integer ptaskId) throws ApiException {
        if (null == ptaskId) {
            return;
        }
        int num = 0;
        try {
            num = pmPtaskGroupMapper.deleteByPrimaryKey(ptaskId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtaskGroupModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePtaskGroupModel.num");
        }
    }

    /**
     * Requires exactly one updated row; zero means the ID in the merged object matched nothing.
     */
    private void updatePtaskGroupModel(PmPtaskGroup pmPtaskGroup) throws ApiException {
        if (null == pmPtaskGroup) {
            return;
        }
        int num = 0;
        try {
            num = pmPtaskGroupMapper.updateByPrimaryKey(pmPtaskGroup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtaskGroupModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePtaskGroupModel.num");
        }
    }

    /**
     * Unlike the single-row checks above, any positive count is accepted here and only zero fails.
     * oldDataState is put in the map even when null.
     */
    private void updateStatePtaskGroupModel(Integer ptaskId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ptaskId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptaskId", ptaskId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra entries are added after the fixed keys and so replace them: an expmap holding
        // "dataState"=2 overrides the dataState argument.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = pmPtaskGroupMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskGroupModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskGroupModel.null");
        }
    }
    /**
     * A blank tenantCode is not rejected here; the public caller checks it before calling.
     */
    private void updateStatePtaskGroupModelByCode(String tenantCode, String ptaskCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ptaskCode)|| null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskCode", ptaskCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = pmPtaskGroupMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskGroupModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtaskGroupModelByCode.null");
        }
    }
    /**
     * Copies the domain's properties onto the given target or onto a new model; for updates the
     * target is the stored row, so the copied values are merged over it. Returns null if the copy
     * throws.
     */
    private PmPtaskGroup makePtaskGroup(PmPtaskGroupDomain pmPtaskGroupDomain, PmPtaskGroup pmPtaskGroup) {
        if (null == pmPtaskGroupDomain) {
            return null;
        }
        if(null == pmPtaskGroup){
            pmPtaskGroup = new PmPtaskGroup();
        }
        try {
            BeanUtils.copyAllPropertys(pmPtaskGroup, pmPtaskGroupDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePtaskGroup", e);
            return null;
        }
        return pmPtaskGroup;
    }

    /**
     * Builds a fresh return object by property copy, or returns null when the copy fails.
     */
    private PmPtaskGroupReDomain makePmPtaskGroupReDomain(PmPtaskGroup pmPtaskGroup) {
        if (null == pmPtaskGroup) {
            return null;
        }
        PmPtaskGroupReDomain pmPtaskGroupReDomain = new PmPtaskGroupReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPtaskGroupReDomain, pmPtaskGroup);
            return pmPtaskGroupReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePmPtaskGroupReDomain", e);
            return null;
        }
    }

    /**
     * The map goes to the mapper unchanged, so any filter and paging keys must already be in it;
     * returns null when the query fails.
     */
    private List<PmPtaskGroup> queryPtaskGroupModelPage(Map<String, Object> parammap) {
        try {
            return pmPtaskGroupMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPtaskGroupModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, which looks the same as no matches.
     */
    private int countPtaskGroup(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmPtaskGroupMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPtaskGroup", e);
        }
        return count;
    }

    /**
     * Rejects invalid input with the joined check messages before any copy or default is applied.
     */
    private PmPtaskGroup createPmPtaskGroup(PmPtaskGroupDomain pmPtaskGroupDomain) {
        String msg = checkPtaskGroup(pmPtaskGroupDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePtaskGroup.checkPtaskGroup", msg);
        }
        PmPtaskGroup pmPtaskGroup = makePtaskGroup(pmPtaskGroupDomain, null);
        setPtaskGroupDefault(pmPtaskGroup);
        return pmPtaskGroup;
    }

    /**
     * Returns the stored code, which is the generated one when the domain supplied none.
     */
    @Override
    public String savePtaskGroup(PmPtaskGroupDomain pmPtaskGroupDomain) throws ApiException {
        PmPtaskGroup pmPtaskGroup = createPmPtaskGroup(pmPtaskGroupDomain);
        savePtaskGroupModel(pmPtaskGroup);
        return pmPtaskGroup.getPtaskCode();
    }

    /**
     * Every item is checked and given defaults before anything is written, so if the third item
     * fails validation, nothing is inserted. Only the last item's code is returned: for items A, B
     * and C the result is C's code.
     */
    @Override
    public String savePtaskGroupBatch(List<PmPtaskGroupDomain> pmPtaskGroupDomainList) throws ApiException {
        if (null == pmPtaskGroupDomainList || pmPtaskGroupDomainList.isEmpty()) {
            return null;
        }
        List<PmPtaskGroup> pmPtaskGroupList = new ArrayList<PmPtaskGroup>();
        PmPtaskGroup pmPtaskGroup = null;
        String code = "";
        for (PmPtaskGroupDomain pmPtaskGroupDomain : pmPtaskGroupDomainList) {
            pmPtaskGroup = createPmPtaskGroup(pmPtaskGroupDomain);
            code = pmPtaskGroup.getPtaskCode();
            pmPtaskGroupList.add(pmPtaskGroup);
        }
        savePtaskGroupBatchModel(pmPtaskGroupList);
        return code;
    }

    /**
     * A null dataState passes this guard but is then ignored by the helper without an error.
     */
    @Override
    public void updatePtaskGroupState(Integer ptaskId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ptaskId) {
            return;
        }
        updateStatePtaskGroupModel(ptaskId, dataState, oldDataState, map);
    }


    /**
     * Both tenantCode and ptaskCode must be non-blank, otherwise the call returns silently.
     */
    @Override
    public void updatePtaskGroupStateByCode(String tenantCode, String ptaskCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtaskGroupModelByCode(tenantCode, ptaskCode, dataState, oldDataState, map);
    }
    /**
     * Loads the stored row by ptaskGroupId, merges the domain over it, refreshes gmtModified and
     * writes it back; a missing row raises the ".null" error.
     */
    @Override
    public void updatePtaskGroup(PmPtaskGroupDomain pmPtaskGroupDomain) throws ApiException {
        String msg = checkPtaskGroup(pmPtaskGroupDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePtaskGroup.checkPtaskGroup", msg);
        }
        PmPtaskGroup oldPmPtaskGroup = getPtaskGroupModelById(pmPtaskGroupDomain.getPtaskGroupId());
        if (null == oldPmPtaskGroup) {
            throw new ApiException(SYS_CODE + ".updatePtaskGroup.null", "数据为空");
        }
        PmPtaskGroup pmPtaskGroup = makePtaskGroup(pmPtaskGroupDomain, oldPmPtaskGroup);
        setPtaskGroupUpdataDefault(pmPtaskGroup);
        updatePtaskGroupModel(pmPtaskGroup);
    }

    @Override
    public PmPtaskGroup getPtaskGroup(Integer ptaskId) {
        if (null == ptaskId) {
            return null;
        }
        return getPtaskGroupModelById(ptaskId);
    }

    @Override
    public void deletePtaskGroup(Integer ptaskId) throws ApiException {
        if (null == ptaskId) {
            return;
        }
        deletePtaskGroupModel(ptaskId);
    }

    /**
     * The list query and the count receive the same map, so the same filters apply to both.
     * PageTools gets only the record count, the list is null if the query failed, and the count is
     * 0 if the count failed.
     */
    @Override
    public QueryResult<PmPtaskGroup> queryPtaskGroupPage(Map<String, Object> map) {
        List<PmPtaskGroup> list = queryPtaskGroupModelPage(map);
        QueryResult<PmPtaskGroup> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtaskGroup(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * If either key is blank, null is returned without querying.
     */
    @Override
    public PmPtaskGroup getPtaskGroupByCode(String tenantCode, String ptaskCode) throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskCode", ptaskCode);
        return getPtaskGroupModelByCode(map);
    }

    /**
     * Deletes by tenant and code; anything other than exactly one deleted row raises ApiException.
     */
    @Override
    public void deletePtaskGroupByCode(String tenantCode, String ptaskCode) throws ApiException {
        if (StringUtils.isBlank(ptaskCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskCode", ptaskCode);
        delPtaskGroupModelByCode(map);
    }


}
