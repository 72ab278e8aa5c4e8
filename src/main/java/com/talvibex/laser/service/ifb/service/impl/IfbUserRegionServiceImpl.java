/*
 * Manages user region records: it turns incoming domain objects into IfbUserRegion models, fills
 * in defaults and hands all reads and writes to the injected mapper. Each create or update runs in
 * this order: validate, copy the domain fields onto a model, set defaults, then call the mapper.
 * Write helpers wrap mapper exceptions in ApiException and reject unexpected affected-row counts.
 * Read helpers log the failure and return null or 0 instead. The mapper must be set through its
 * setter before any method runs, because every database call goes through that one field.
 */
package com.talvibex.laser.service.ifb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.dao.IfbUserRegionMapper;
import com.talvibex.laser.service.ifb.domain.IfbUserRegionDomain;
import com.talvibex.laser.service.ifb.domain.IfbUserRegionReDomain;
import com.talvibex.laser.service.ifb.model.IfbUserRegion;
import com.talvibex.laser.service.ifb.service.IfbUserRegionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfbUserRegionServiceImpl extends BaseServiceImpl implements IfbUserRegionService {
    private static final String SYS_CODE = "ifb.PICK.IfbUserRegionServiceImpl";

    /**
     * Set only through the setter below; every query, insert, update and delete in this class uses
     * this mapper.
     */
    private IfbUserRegionMapper ifbUserRegionMapper;

    public void setIfbUserRegionMapper(IfbUserRegionMapper ifbUserRegionMapper) {
        this.ifbUserRegionMapper = ifbUserRegionMapper;
    }

    /**
     * Takes the current time from the database through the mapper, not from the local clock; on
     * any exception it logs and returns null, so timestamps set from it are then null.
     */
    private Date getSysDate() {
        try {
            return this.ifbUserRegionMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbUserRegionServiceImpl.getSysDate", e);
        }
        return null;
    }

    private String checkbUserRegion(IfbUserRegionDomain ifbUserRegionDomain) {
        // An empty result means the input passed; each failed check appends a message ending in a
        // semicolon, so several failures join into one string.
        String err = "";
        if (null == ifbUserRegionDomain) {
            return "参数为空";
        }
        // A tenant code is the only field checked, so a blank one gives exactly one entry,
        // "TenantCode为空;".
        if (StringUtils.isBlank(ifbUserRegionDomain.getTenantCode())) {
            err = err + "TenantCode为空;";
        }
        return err;
    }

    /**
     * Runs only on the create path; the update path uses setbUserRegionUpdataDefault instead.
     */
    private void setbUserRegionDefault(IfbUserRegion ifbUserRegion) {
        if (null == ifbUserRegion) {
            return;
        }
        // A caller-supplied data state is kept; only a missing one becomes 0.
        if (null == ifbUserRegion.getDataState()) {
            ifbUserRegion.setDataState(Integer.valueOf(0));
        }
        // One database time is fetched and reused, so a new record gets the same value in
        // gmtCreate and gmtModified unless the caller already set gmtCreate.
        Date sysDate = getSysDate();
        if (null == ifbUserRegion.getGmtCreate()) {
            ifbUserRegion.setGmtCreate(sysDate);
        }
        ifbUserRegion.setGmtModified(sysDate);
        // A caller-supplied region code is kept; only a blank one is replaced by the inherited
        // getNo result, which is passed the record's tenant code.
        if (StringUtils.isBlank(ifbUserRegion.getRegionCode())) {
            ifbUserRegion.setRegionCode(getNo(null, "IfbUserRegion", "ifbUserRegion", ifbUserRegion.getTenantCode()));
        }
    }

    private int getbUserRegionMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.ifbUserRegionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbUserRegionServiceImpl.getbUserRegionMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Leaves every other field as the copy set it and only stamps the modification time.
     */
    private void setbUserRegionUpdataDefault(IfbUserRegion ifbUserRegion) {
        if (null == ifbUserRegion) {
            return;
        }
        ifbUserRegion.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without a database call; any insert failure comes back as an
     * ApiException carrying the cause.
     */
    private void savebUserRegionModel(IfbUserRegion ifbUserRegion) throws ApiException {
        if (null == ifbUserRegion) {
            return;
        }
        try {
            this.ifbUserRegionMapper.insert(ifbUserRegion);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.savebUserRegionModel.ex", e);
        }
    }

    private void savebUserRegionBatchModel(List<IfbUserRegion> ifbUserRegionList) throws ApiException {
        // A null or empty list returns before the mapper is called, so no empty batch insert is
        // issued.
        if (null == ifbUserRegionList || ifbUserRegionList.isEmpty()) {
            return;
        }
        try {
            this.ifbUserRegionMapper.insertBatch(ifbUserRegionList);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.savebUserRegionBatchModel.ex", e);
        }
    }

    /**
     * Both a missing row and a failed query yield null, so callers cannot tell a failed lookup
     * from a row that does not exist.
     */
    private IfbUserRegion getbUserRegionModelById(Integer ifbUserRegionId) {
        if (null == ifbUserRegionId) {
            return null;
        }
        IfbUserRegion ifbUserRegion = null;
        try {
            ifbUserRegion = this.ifbUserRegionMapper.selectByPrimaryKey(ifbUserRegionId);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbUserRegionServiceImpl.getbUserRegionModelById", e);
            return null;
        }
        return ifbUserRegion;
    }

    /**
     * The map comes from getbUserRegionByCode and holds the tenantCode and usreCode keys.
     */
    private IfbUserRegion getbUserRegionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ifbUserRegionMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbUserRegionServiceImpl.getbUserRegionModelByCode", e);
            return null;
        }
    }

    private void delbUserRegionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ifbUserRegionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.delbUserRegionModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success; zero (no match) and more than one both throw.
        if (1 != num) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.delbUserRegionModelByCode.num");
        }
    }

    private void deletebUserRegionModel(Integer ifbUserRegionId) throws ApiException {
        if (null == ifbUserRegionId) {
            return;
        }
        int num = 0;
        try {
            num = this.ifbUserRegionMapper.deleteByPrimaryKey(ifbUserRegionId);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.deletebUserRegionModel.ex", e);
        }
        // As with deletion by code, any count other than one throws, including zero for an id that
        // does not exist.
        if (1 != num) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.deletebUserRegionModel.num");
        }
    }

    private void updatebUserRegionModel(IfbUserRegion ifbUserRegion) throws ApiException {
        if (null == ifbUserRegion) {
            return;
        }
        int num = 0;
        try {
            num = this.ifbUserRegionMapper.updateByPrimaryKey(ifbUserRegion);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.updatebUserRegionModel.ex", e);
        }
        // Zero rows updated, for example when the row was removed after it was loaded, throws the
        // ".num" exception.
        if (1 != num) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.updatebUserRegionModel.num");
        }
    }

    private void updateStatebUserRegionModel(Integer ifbUserRegionId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == ifbUserRegionId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("usreId", ifbUserRegionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The caller's extra parameters are merged after the fixed keys, so a paramMap entry such
        // as "dataState" replaces the argument of the same name.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ifbUserRegionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.updateStatebUserRegionModel.ex", e);
        }
        // Unlike the delete and full-update helpers, any positive count is accepted here; only
        // zero rows throws.
        if (num <= 0) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.updateStatebUserRegionModel.null");
        }
    }

    private void updateStatebUserRegionModelByCode(String tenantCode, String bUserRegionCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Only the region code is checked here; the public caller rejects a blank tenant code
        // before this point.
        if (StringUtils.isBlank(bUserRegionCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("usreCode", bUserRegionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.ifbUserRegionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.updateStatebUserRegionModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.updateStatebUserRegionModelByCode.null");
        }
    }

    /**
     * With a null target a new entity is created. On a copy failure the error is logged and an
     * ApiException is thrown, so neither save nor update goes on without data.
     */
    private IfbUserRegion makebUserRegion(IfbUserRegionDomain ifbUserRegionDomain, IfbUserRegion ifbUserRegion) {
        // A null domain yields null, but createIfbUserRegion and updatebUserRegion both validate
        // first, so neither reaches this method with null.
        if (null == ifbUserRegionDomain) {
            return null;
        }
        // The update path passes the row it has just loaded, so the domain fields are copied onto
        // that existing object and not onto a fresh one.
        if (null == ifbUserRegion) {
            ifbUserRegion = new IfbUserRegion();
        }
        try {
            BeanUtils.copyAllPropertys(ifbUserRegion, ifbUserRegionDomain);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbUserRegionServiceImpl.makebUserRegion", e);
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.makebUserRegion.ex", e);
        }
        return ifbUserRegion;
    }

    private IfbUserRegionReDomain makeIfbUserRegionReDomain(IfbUserRegion ifbUserRegion) {
        if (null == ifbUserRegion) {
            return null;
        }
        IfbUserRegionReDomain reDomain = new IfbUserRegionReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ifbUserRegion);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbUserRegionServiceImpl.makeIfbUserRegionReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null and not an empty list when the query fails.
     */
    private List<IfbUserRegion> querybUserRegionModelPage(Map<String, Object> paramMap) {
        try {
            return this.ifbUserRegionMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbUserRegionServiceImpl.querybUserRegionModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countbUserRegion(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ifbUserRegionMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("ifb.PICK.IfbUserRegionServiceImpl.countbUserRegion", e);
        }
        return count;
    }

    private IfbUserRegion createIfbUserRegion(IfbUserRegionDomain ifbUserRegionDomain) {
        // Validation comes first, so a rejected domain throws with the joined error text before
        // any copy, ID generation or database call.
        String checkStr = checkbUserRegion(ifbUserRegionDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.savebUserRegion.checkbUserRegion", checkStr);
        }
        IfbUserRegion ifbUserRegion = makebUserRegion(ifbUserRegionDomain, null);
        setbUserRegionDefault(ifbUserRegion);
        return ifbUserRegion;
    }

    @Override
    public String savebUserRegion(IfbUserRegionDomain ifbUserRegionDomain) throws ApiException {
        // Returns the stored record's region code, which setbUserRegionDefault generated if the
        // caller left it blank.
        IfbUserRegion ifbUserRegion = createIfbUserRegion(ifbUserRegionDomain);
        savebUserRegionModel(ifbUserRegion);
        return ifbUserRegion.getRegionCode();
    }

    @Override
    public String savebUserRegionBatch(List<IfbUserRegionDomain> ifbUserRegionDomainList) throws ApiException {
        // Null or empty input returns null and does nothing.
        if (null == ifbUserRegionDomainList || ifbUserRegionDomainList.isEmpty()) {
            return null;
        }
        List<IfbUserRegion> ifbUserRegionList = new ArrayList<>();
        String uscode = "";
        // Every item is validated and prepared before anything is written, so one invalid item
        // aborts the whole batch with no rows inserted; the code returned is the last item's, e.g.
        // items coded A, B, C return C.
        for (IfbUserRegionDomain ifbUserRegionDomain : ifbUserRegionDomainList) {
            IfbUserRegion ifbUserRegion = createIfbUserRegion(ifbUserRegionDomain);
            uscode = ifbUserRegion.getRegionCode();
            ifbUserRegionList.add(ifbUserRegion);
        }
        // All prepared models go to the database in a single batch insert call.
        savebUserRegionBatchModel(ifbUserRegionList);
        return uscode;
    }

    @Override
    public void updatebUserRegionState(Integer ifbUserRegionId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState also returns quietly in the helper below.
        if (null == ifbUserRegionId) {
            return;
        }
        updateStatebUserRegionModel(ifbUserRegionId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatebUserRegionStateByCode(String tenantCode, String bUserRegionCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Unlike the helper, this method also requires a tenant code; either value blank returns
        // without error.
        if (StringUtils.isBlank(bUserRegionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatebUserRegionModelByCode(tenantCode, bUserRegionCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatebUserRegion(IfbUserRegionDomain ifbUserRegionDomain) throws ApiException {
        // The check runs before getUsreId is called, so a null domain throws the validation
        // message and never reaches a null dereference.
        String checkStr = checkbUserRegion(ifbUserRegionDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.updatebUserRegion.checkbUserRegion", checkStr);
        }
        // A null usreId also makes the lookup return null, so it ends in the same "null" exception
        // as an unknown id.
        IfbUserRegion oldIfbUserRegion = getbUserRegionModelById(ifbUserRegionDomain.getUsreId());
        if (null == oldIfbUserRegion) {
            throw new ApiException("ifb.PICK.IfbUserRegionServiceImpl.updatebUserRegion.null", "数据为空");
        }
        // The copied result keeps the loaded object, so updateByPrimaryKey targets the row that
        // was read.
        IfbUserRegion ifbUserRegion = makebUserRegion(ifbUserRegionDomain, oldIfbUserRegion);
        setbUserRegionUpdataDefault(ifbUserRegion);
        updatebUserRegionModel(ifbUserRegion);
    }

    @Override
    public IfbUserRegion getbUserRegion(Integer usreId) {
        if (null == usreId) {
            return null;
        }
        // Same null-on-failure behaviour as the private lookup.
        return getbUserRegionModelById(usreId);
    }

    @Override
    public void deletebUserRegion(Integer usreId) throws ApiException {
        if (null == usreId) {
            return;
        }
        // A non-null id that matches no row throws from the helper because the delete count is not
        // one.
        deletebUserRegionModel(usreId);
    }

    @Override
    public QueryResult<IfbUserRegion> querybUserRegionPage(Map<String, Object> paramMap) {
        // The list and the count use the same paramMap, but a failed query gives a null list next
        // to whatever the separate count returns.
        List<IfbUserRegion> list = querybUserRegionModelPage(paramMap);
        QueryResult<IfbUserRegion> result = new QueryResult();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; the list holds whatever rows the mapper's
        // query returned.
        pageTools.setRecordCount(countbUserRegion(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public IfbUserRegion getbUserRegionByCode(String tenantCode, String bUserRegionCode) throws ApiException {
        if (StringUtils.isBlank(bUserRegionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The key names here must match those used by updateStatebUserRegionModelByCode, since the
        // mapper reads "tenantCode" and "usreCode" in both.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("usreCode", bUserRegionCode);
        return getbUserRegionModelByCode(map);
    }

    @Override
    public void deletebUserRegionByCode(String tenantCode, String bUserRegionCode) throws ApiException {
        if (StringUtils.isBlank(bUserRegionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("usreCode", bUserRegionCode);
        // Throws if the tenant and code pair matches no row or more than one row.
        delbUserRegionModelByCode(map);
    }
}
