/*
 * Manages recharge-list records: public methods validate an incoming domain object, copy its
 * properties onto the persisted model, fill in defaults, and then call CrmsURechargeListMapper to
 * insert, update, change state, delete, look up or page through rows. Each mapper call is wrapped
 * in a private helper. Read helpers log failures and return null or 0. Write helpers turn failures
 * into ApiException, and most also throw when the affected-row count is not what they expect. The
 * mapper must be injected through its setter before any public method runs, and timestamps come
 * from the database clock.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsURechargeListMapper;
import com.talvibex.laser.service.crms.domain.CrmsURechargeListDomain;
import com.talvibex.laser.service.crms.domain.CrmsURechargeListReDomain;
import com.talvibex.laser.service.crms.model.CrmsURechargeList;
import com.talvibex.laser.service.crms.service.CrmsURechargeListService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值单列表处理实现类
 *
 */
public class CrmsURechargeListServiceImpl extends BaseServiceImpl implements CrmsURechargeListService {
    /**
     * Prefixes every logged message and ApiException code, producing codes such as
     * "service.crms.CrmsURechargeListServiceImpl.updateURechargeListModel.num".
     */
    private static final String SYS_CODE = "service.crms.CrmsURechargeListServiceImpl";

    /**
     * Every database access in this class goes through this mapper, which is only ever assigned by
     * the setter below.
     */
    private CrmsURechargeListMapper crmsURechargeListMapper;

    public void setCrmsURechargeListMapper(CrmsURechargeListMapper crmsURechargeListMapper) {
        this.crmsURechargeListMapper = crmsURechargeListMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM. On failure it logs and returns
     * null, and callers then store that null as gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.crmsURechargeListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查数据
     *
     * @param crmsURechargeListDomain
     * @return
     */
    private String checkURechargeList(CrmsURechargeListDomain crmsURechargeListDomain) {
        // Collects problems as semicolon-terminated messages; an empty string means valid, which
        // is what callers test with isNotBlank. A null domain returns "参数为空" at once.
        if (null == crmsURechargeListDomain) { return "参数为空"; }
        String msg = "";
        if (StringUtils.isBlank(crmsURechargeListDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 设置默认值
     *
     * @param crmsURechargeList
     */
    private void setURechargeListDefault(CrmsURechargeList crmsURechargeList) {
        if (null == crmsURechargeList) { return; }
        // A dataState the caller left unset defaults to 0; any value the caller supplied,
        // including non-zero, is kept.
        if (null == crmsURechargeList.getDataState()) {
            crmsURechargeList.setDataState(0);
        }
        // One sysDate is fetched for both fields, so a new record gets equal gmtCreate and
        // gmtModified. A preset gmtCreate is kept, but gmtModified is always overwritten.
        Date sysDate = this.getSysDate();
        if (null == crmsURechargeList.getGmtCreate()) {
            crmsURechargeList.setGmtCreate(sysDate);
        }
        crmsURechargeList.setGmtModified(sysDate);
        // A code is requested from the inherited getNo only when none was supplied, passing the
        // record's tenant code; a caller-supplied code is stored as given.
        if (StringUtils.isBlank(crmsURechargeList.getUrechargelistCode())) {
            crmsURechargeList.setUrechargelistCode(getNo(null, "CrmsURechargeList", "crmsURechargeList", crmsURechargeList.getTenantCode()));
        }
    }

    /**
     * 查询 最大短码
     *
     * @return
     */
    private int getURechargeListMaxCode() {
        // Yields the mapper's maximum code, or 0 when the query throws.
        int code = 0;
        try {
            return crmsURechargeListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getURechargeListMaxCode", e);
            return code;
        }
    }

    private void setURechargeListUpdataDefault(CrmsURechargeList crmsURechargeList) {
        if (null == crmsURechargeList) { return; }

        // On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the merge
        // in makeURechargeList produced.
        crmsURechargeList.setGmtModified(this.getSysDate());
    }

    private void saveURechargeListModel(CrmsURechargeList crmsURechargeList)
            throws ApiException {
        if (null == crmsURechargeList) { return; }
        try {
            crmsURechargeListMapper.insert(crmsURechargeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveURechargeListModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without calling insertBatch.
     */
    private void saveURechargeListBatchModel(List<CrmsURechargeList> crmsURechargeListList) throws ApiException {
        if (null == crmsURechargeListList || crmsURechargeListList.isEmpty()) { return; }
        try {
            crmsURechargeListMapper.insertBatch(crmsURechargeListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveURechargeListBatchModel.ex", e);
        }
    }

    /**
     * A query failure is logged and returns null, so callers cannot tell "no such id" from "query
     * failed".
     */
    private CrmsURechargeList getURechargeListModelById(Integer urechargelistId) {
        if (null == urechargelistId) { return null; }
        try {
            return crmsURechargeListMapper.selectByPrimaryKey(urechargelistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getURechargeListModelById", e);
            return null;
        }
    }

    private CrmsURechargeList getURechargeListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) { return null; }
        try {
            return crmsURechargeListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getURechargeListModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) and more than one row both throw the
     * ".num" code.
     */
    private void delURechargeListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) { return; }
        int delNum = 0;
        try {
            delNum = crmsURechargeListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delURechargeListModelByCode.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delURechargeListModelByCode.num");
        }

    }

    /**
     * As with delete by code, an affected count other than 1 throws ".num".
     */
    private void deleteURechargeListModel(Integer urechargelistId)
            throws ApiException {
        if (null == urechargelistId) { return; }
        int delNum = 0;
        try {
            delNum = crmsURechargeListMapper.deleteByPrimaryKey(urechargelistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteURechargeListModel.ex", e);
        }
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".deleteURechargeListModel.num");
        }
    }

    /**
     * updateByPrimaryKey must affect exactly one row, or ".num" is thrown.
     */
    private void updateURechargeListModel(CrmsURechargeList crmsURechargeList)
            throws ApiException {
        if (null == crmsURechargeList) { return; }
        int num = 0;
        try {
            num = crmsURechargeListMapper.updateByPrimaryKey(crmsURechargeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateURechargeListModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateURechargeListModel.num");
        }
    }

    /**
     * Unlike the update and delete helpers, any positive row count is accepted here, and 0 throws
     * ".null". A null id or null dataState returns without touching the database.
     */
    private void updateStateURechargeListModel(Integer urechargelistId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap)
            throws ApiException {
        if (null == urechargelistId || null == dataState) { return; }
        Map<String, Object> map = new HashMap<>();
        map.put("urechargelistId", urechargelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        // paramMap is merged after the fixed keys, so an entry such as "dataState" in paramMap
        // replaces the value set above.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }

        int num = 0;
        try {
            num = crmsURechargeListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateURechargeListModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateURechargeListModel.null");
        }
    }

    /**
     * This mirrors the id-based state change, keyed by tenant code and record code; only a blank
     * code or null dataState skips the call.
     */
    private void updateStateURechargeListModelByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDateState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(urechargelistCode) || null == dataState) { return; }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }

        int num = 0;
        try {
            num = crmsURechargeListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateURechargeListModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateURechargeListModelByCode.null");
        }
    }

    /**
     * On the update path an existing row is passed in, so domain properties are copied over the
     * stored values; otherwise a fresh model is filled. The target is the first argument and the
     * source the second. A copy failure is logged and yields null.
     */
    private CrmsURechargeList makeURechargeList(CrmsURechargeListDomain crmsURechargeListDomain, CrmsURechargeList crmsURechargeList) {
        if (null == crmsURechargeListDomain) { return null; }
        if (null == crmsURechargeList) {
            crmsURechargeList = new CrmsURechargeList();
        }
        try {
            BeanUtils.copyAllPropertys(crmsURechargeList, crmsURechargeListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeURechargeList", e);
            return null;
        }
        return crmsURechargeList;
    }

    /**
     * The model's properties are copied into a new return domain; a copy failure is logged and
     * yields null.
     */
    private CrmsURechargeListReDomain makeCrmsURechargeListReDomain(CrmsURechargeList crmsURechargeList) {
        if (null == crmsURechargeList) { return null; }
        CrmsURechargeListReDomain reDomain = new CrmsURechargeListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, crmsURechargeList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrmsURechargeListReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The same map is passed to query and, separately, to count, so any filter or paging keys in
     * it apply to both.
     */
    private List<CrmsURechargeList> queryURechargeListModelPage(Map<String, Object> map) {
        try {
            return crmsURechargeListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryURechargeListModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and leaves the result at 0.
     */
    private int countURechargeList(Map<String, Object> map) {
        int countNum = 0;
        try {
            countNum = crmsURechargeListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countURechargeList", e);
        }
        return countNum;
    }

    /**
     * Shared by single and batch save. Validation errors throw before any copying, with the
     * collected message as detail.
     */
    private CrmsURechargeList createCrmsURechargeList(CrmsURechargeListDomain crmsURechargeListDomain) {
        String checkStr = this.checkURechargeList(crmsURechargeListDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveURechargeList.checkURechargeList", checkStr);
        }
        CrmsURechargeList crmsURechargeList = this.makeURechargeList(crmsURechargeListDomain, null);
        this.setURechargeListDefault(crmsURechargeList);
        return crmsURechargeList;
    }

    @Override
    public String saveURechargeList(CrmsURechargeListDomain crmsURechargeListDomain) throws ApiException {
        CrmsURechargeList crmsURechargeList = this.createCrmsURechargeList(crmsURechargeListDomain);
        this.saveURechargeListModel(crmsURechargeList);
        // Returns the stored code, which is the generated one when the domain had none.
        return crmsURechargeList.getUrechargelistCode();
    }

    @Override
    public String saveURechargeListBatch(List<CrmsURechargeListDomain> crmsURechargeListDomainList) throws ApiException {
        // Every item is validated and converted before the single batch insert, so one invalid
        // item throws and nothing is inserted. Only the last item's code is returned; for items
        // coded A, B, C the result is C.
        if (null == crmsURechargeListDomainList || crmsURechargeListDomainList.isEmpty()) { return null; }
        CrmsURechargeList crmsURechargeList = null;
        List<CrmsURechargeList> crmsURechargeListList = new ArrayList<CrmsURechargeList>();
        String urechargelistCode = "";
        for (CrmsURechargeListDomain crmsURechargeListDomain : crmsURechargeListDomainList) {
            crmsURechargeList = this.createCrmsURechargeList(crmsURechargeListDomain);
            urechargelistCode = crmsURechargeList.getUrechargelistCode();
            crmsURechargeListList.add(crmsURechargeList);
        }
        this.saveURechargeListBatchModel(crmsURechargeListList);
        return urechargelistCode;
    }

    @Override
    public void updateURechargeListState(Integer urechargelistId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // A null id is a silent no-op, and a null dataState is likewise skipped inside the helper.
        if (null == urechargelistId) { return; }
        this.updateStateURechargeListModel(urechargelistId, dataState, oldDataState, map);
    }

    @Override
    public void updateURechargeListStateByCode(String tenantCode, String urechargelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code are required here, while the helper itself only checks the code.
        if (StringUtils.isBlank(urechargelistCode) || StringUtils.isBlank(tenantCode)) { return; }
        this.updateStateURechargeListModelByCode(tenantCode, urechargelistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateURechargeList(CrmsURechargeListDomain crmsURechargeListDomain)
            throws ApiException {
        // The row to update is located by the domain's urechargelistId; a missing row throws with
        // "数据为空".
        String checkStr = checkURechargeList(crmsURechargeListDomain);
        if (StringUtils.isNotBlank(checkStr)) {
        throw new ApiException(SYS_CODE + ".updateURechargeList.checkURechargeList", checkStr);
        }
        CrmsURechargeList oldCrmsURechargeList = this.getURechargeListModelById(crmsURechargeListDomain.getUrechargelistId());
        if (null == oldCrmsURechargeList) {
        throw new ApiException(SYS_CODE + ".updateURechargeList.null", "数据为空");
        }
        // The domain is merged onto the loaded row, so updateByPrimaryKey writes the full merged
        // row.
        CrmsURechargeList crmsURechargeList = this.makeURechargeList(crmsURechargeListDomain, oldCrmsURechargeList);
        this.setURechargeListUpdataDefault(crmsURechargeList);
        this.updateURechargeListModel(crmsURechargeList);
    }

    @Override
    public CrmsURechargeList getURechargeList(Integer urechargelistId) {
        if (null == urechargelistId) { return null; }
        return this.getURechargeListModelById(urechargelistId);
    }

    @Override
    public void deleteURechargeList(Integer urechargelistId) throws ApiException {
        if (null == urechargelistId) { return; }
        this.deleteURechargeListModel(urechargelistId);
    }

    @Override
    public QueryResult<CrmsURechargeList> queryURechargeListPage(Map<String, Object> map) {
        // List and count are separate queries. If the list query fails the result carries a null
        // list, yet the count may still be set. Only the record count is put into PageTools.
        List<CrmsURechargeList> list = this.queryURechargeListModelPage(map);
        QueryResult<CrmsURechargeList> result = new QueryResult<CrmsURechargeList>();
        PageTools pageTools = new PageTools();
        int countNum = this.countURechargeList(map);
        pageTools.setRecordCount(countNum);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CrmsURechargeList getURechargeListByCode(String tenantCode, String urechargelistCode) throws ApiException {
        // A blank tenant or code returns null without querying.
        if (StringUtils.isBlank(urechargelistCode) || StringUtils.isBlank(tenantCode)) { return null; }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        return this.getURechargeListModelByCode(map);
    }

    @Override
    public void deleteURechargeListByCode(String tenantCode, String urechargelistCode) throws ApiException {
        // Blank arguments return silently; otherwise exactly one matching row must be deleted or
        // ApiException is thrown.
        if (StringUtils.isBlank(urechargelistCode) || StringUtils.isBlank(tenantCode)) { return; }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("urechargelistCode", urechargelistCode);
        this.delURechargeListModelByCode(map);
    }

}
