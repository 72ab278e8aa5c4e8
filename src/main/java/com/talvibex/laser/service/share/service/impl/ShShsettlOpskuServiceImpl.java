/*
 * Stores and manages ShShsettlOpsku records through ShShsettlOpskuMapper. It checks incoming
 * domain objects and copies them into model objects. It fills in defaults such as state,
 * timestamps and a generated code. It then inserts, updates, changes state, deletes or looks up
 * records by id or by tenant code plus record code. Public methods guard their arguments and
 * delegate to private helpers that each wrap one mapper call. Read helpers log mapper failures and
 * return null or zero, write helpers rethrow them as ApiException, and the mapper must be set
 * through its setter before any call.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShShsettlOpskuMapper;
import com.talvibex.laser.service.share.domain.ShShsettlOpskuDomain;
import com.talvibex.laser.service.share.domain.ShShsettlOpskuReDomain;
import com.talvibex.laser.service.share.model.ShShsettlOpsku;
import com.talvibex.laser.service.share.service.ShShsettlOpskuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShShsettlOpskuServiceImpl extends BaseServiceImpl implements ShShsettlOpskuService {
    private static final String SYS_CODE = "sh.ShShsettlOpskuServiceImpl";

    /**
     * Every database access in this class goes through this mapper, so it must be injected before
     * any public method is used.
     */
    private ShShsettlOpskuMapper shShsettlOpskuMapper;

    public void setShShsettlOpskuMapper(ShShsettlOpskuMapper shShsettlOpskuMapper) {
        this.shShsettlOpskuMapper = shShsettlOpskuMapper;
    }

    /**
     * Takes the current time from the database so created and modified stamps share one clock; on
     * a mapper error it logs and returns null, and callers pass that null on unchanged.
     */
    private Date getSysDate() {
        try {
            return this.shShsettlOpskuMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOpskuServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Gathers validation messages into one string, each ending with a semicolon, so an empty
     * string means the domain passed. A null domain returns a fixed message at once, which makes
     * callers that throw on a non-blank result stop before reading a null domain. Only the tenant
     * code is checked.
     */
    private String checkShsettlOpsku(ShShsettlOpskuDomain shShsettlOpskuDomain) {
        String str = "";
        
        if (null == shShsettlOpskuDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(shShsettlOpskuDomain.getTenantCode()))
            str = str + "TenantCode为空;";

        return str;
    }

    /**
     * Prepares a new record: dataState defaults to 0 and gmtCreate to the database time only when
     * unset, while gmtModified is always overwritten. A code is generated through getNo with the
     * record's tenant code only when the caller left it blank, so a supplied code is kept as
     * given.
     */
    private void setShsettlOpskuDefault(ShShsettlOpsku shShsettlOpsku) {
        if (null == shShsettlOpsku) {
            return;
        }
        if (null == shShsettlOpsku.getDataState()) {
            shShsettlOpsku.setDataState(0);
        }
        // One time value is fetched and reused, so a new record without a preset gmtCreate gets
        // equal gmtCreate and gmtModified.
        Date date = getSysDate();
        if (null == shShsettlOpsku.getGmtCreate()) {
            shShsettlOpsku.setGmtCreate(date);
        }
        shShsettlOpsku.setGmtModified(date);

        if (StringUtils.isBlank(shShsettlOpsku.getShsettlOpskuCode()))
            shShsettlOpsku.setShsettlOpskuCode(getNo(null, "ShShsettlOpsku", "shShsettlOpsku", shShsettlOpsku.getTenantCode()));
    }

    @SuppressWarnings("unused")
    private int getShsettlOpskuMaxCode() {
        int i = 0;
        
        try
        {
            return this.shShsettlOpskuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOpskuServiceImpl.getShsettlOpskuMaxCode", e);
        }
        return i;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
     * copied model holds.
     */
    private void setShsettlOpskuUpdataDefault(ShShsettlOpsku shShsettlOpsku) {
        if (null == shShsettlOpsku) {
            return;
        }

        shShsettlOpsku.setGmtModified(getSysDate());
    }

    /**
     * Null input is ignored without error, and a mapper failure becomes an ApiException carrying
     * the original cause. The inserted row count is not checked.
     */
    private void saveShsettlOpskuModel(ShShsettlOpsku shShsettlOpsku) throws ApiException {
        if (null == shShsettlOpsku) {
            return;
        }
        try {
            this.shShsettlOpskuMapper.insert(shShsettlOpsku);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.saveShsettlOpskuModel.ex", e);
        }
    }

    /**
     * A null or empty list returns before the mapper is called, so an empty batch issues no
     * insert.
     */
    private void saveShsettlOpskuBatchModel(List<ShShsettlOpsku> shShsettlOpskuList) throws ApiException {
        if ((null == shShsettlOpskuList) || (shShsettlOpskuList.isEmpty())) {
            return;
        }
        try {
            this.shShsettlOpskuMapper.insertBatch(shShsettlOpskuList);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.saveShsettlOpskuBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper error all give null, so callers cannot tell them
     * apart.
     */
    private ShShsettlOpsku getShsettlOpskuModelById(Integer shsettlOpskuId) {
        if (null == shsettlOpskuId) {
            return null;
        }
        try {
            return this.shShsettlOpskuMapper.selectByPrimaryKey(shsettlOpskuId);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOpskuServiceImpl.getShsettlOpskuModelById", e);
        }
        return null;
    }

    private ShShsettlOpsku getShsettlOpskuModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.shShsettlOpskuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOpskuServiceImpl.getShsettlOpskuModelByCode", e);
        }
        return null;
    }

    /**
     * Deletes by the tenant and record code in the map and requires exactly one affected row. Zero
     * rows, for example for an unknown code, throws the .num error. ApiException is thrown here
     * without a throws clause, so it is unchecked.
     */
    private void delShsettlOpskuModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.shShsettlOpskuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.delShsettlOpskuModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.delShsettlOpskuModelByCode.num");
    }

    /**
     * Same rule as the delete by code: a mapper error throws .ex, and any row count other than one
     * throws .num.
     */
    private void deleteShsettlOpskuModel(Integer shsettlOpskuId) throws ApiException {
        if (null == shsettlOpskuId) {
            return;
        }
        int i = 0;
        try {
            i = this.shShsettlOpskuMapper.deleteByPrimaryKey(shsettlOpskuId);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.deleteShsettlOpskuModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.deleteShsettlOpskuModel.num");
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row was updated.
     */
    private void updateShsettlOpskuModel(ShShsettlOpsku shShsettlOpsku) throws ApiException {
        if (null == shShsettlOpsku) {
            return;
        }
        int i = 0;
        try {
            i = this.shShsettlOpskuMapper.updateByPrimaryKey(shShsettlOpsku);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateShsettlOpskuModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateShsettlOpskuModel.num");
    }

    /**
     * Builds the parameter map for a state change by id; oldDataState is put in even when null.
     * Entries from expmap are added last, so an expmap key such as dataState replaces the value
     * set above. Unlike update and delete, any positive row count is accepted and only zero or
     * less throws.
     */
    private void updateStateShsettlOpskuModel(Integer shsettlOpskuId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == shsettlOpskuId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shsettlOpskuId", shsettlOpskuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.shShsettlOpskuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateStateShsettlOpskuModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateStateShsettlOpskuModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and record code. Here only the record
     * code and new state are required, and a blank tenant code is passed through, though the
     * public wrapper rejects it first.
     */
    private void updateStateShsettlOpskuModelByCode(String tenantCode, String shsettlOpskuCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(shsettlOpskuCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlOpskuCode", shsettlOpskuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.shShsettlOpskuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateStateShsettlOpskuModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateStateShsettlOpskuModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is given. Passing
     * the loaded row, as updateShsettlOpsku does, means fields the copy leaves untouched keep
     * their stored values. A copy failure is logged and gives null, which callers turn into an
     * ApiException.
     */
    private ShShsettlOpsku makeShsettlOpsku(ShShsettlOpskuDomain shShsettlOpskuDomain, ShShsettlOpsku shShsettlOpsku) {
        if (null == shShsettlOpskuDomain) {
            return null;
        }
        if (null == shShsettlOpsku) {
            shShsettlOpsku = new ShShsettlOpsku();
        }
        try {
            BeanUtils.copyAllPropertys(shShsettlOpsku, shShsettlOpskuDomain);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOpskuServiceImpl.makeShsettlOpsku", e);
            return null;
        }
        return shShsettlOpsku;
    }

    /**
     * Builds a fresh return domain from a model by property copy; null input or a copy failure
     * gives null.
     */
    private ShShsettlOpskuReDomain makeShShsettlOpskuReDomain(ShShsettlOpsku shShsettlOpsku) {
        if (null == shShsettlOpsku) {
            return null;
        }
        ShShsettlOpskuReDomain shShsettlOpskuReDomain = new ShShsettlOpskuReDomain();
        try {
            BeanUtils.copyAllPropertys(shShsettlOpskuReDomain, shShsettlOpsku);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOpskuServiceImpl.makeShShsettlOpskuReDomain", e);
            return null;
        }
        return shShsettlOpskuReDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged, so any filter or paging keys must already be
     * in it. Errors are logged and give a null list.
     */
    private List<ShShsettlOpsku> queryShsettlOpskuModelPage(Map<String, Object> parammap) {
        try {
            return this.shShsettlOpskuMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOpskuServiceImpl.queryShsettlOpskuModel", e);
        }
        return null;
    }

    /**
     * A mapper error gives 0, so a failed count looks the same as an empty result.
     */
    private int countShsettlOpsku(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.shShsettlOpskuMapper.count(map);
        } catch (Exception e) {
            this.logger.error("sh.ShShsettlOpskuServiceImpl.countShsettlOpsku", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save: validate, copy into a new model, then fill defaults. Each
     * failure throws, so the returned model is never null.
     */
    private ShShsettlOpsku createShShsettlOpsku(ShShsettlOpskuDomain shShsettlOpskuDomain) {
        String str = checkShsettlOpsku(shShsettlOpskuDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.saveShsettlOpsku.checkShsettlOpsku", str);
        }

        ShShsettlOpsku shShsettlOpsku = makeShsettlOpsku(shShsettlOpskuDomain, null);
        if (null == shShsettlOpsku) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.saveShsettlOpsku.makeShsettlOpsku");
        }

        setShsettlOpskuDefault(shShsettlOpsku);
        return shShsettlOpsku;
    }

    /**
     * Returns the record code, which is the generated one when the domain carried none.
     */
    public String saveShsettlOpsku(ShShsettlOpskuDomain shShsettlOpskuDomain) throws ApiException {
        ShShsettlOpsku shShsettlOpsku = createShShsettlOpsku(shShsettlOpskuDomain);
        saveShsettlOpskuModel(shShsettlOpsku);
        return shShsettlOpsku.getShsettlOpskuCode();
    }

    /**
     * All models are built and checked before the single batch insert, so one invalid element
     * throws before anything is written. The returned string is the code of the last element only;
     * for three domains it is the third record's code. A null element fails the check and throws.
     */
    public String saveShsettlOpskuBatch(List<ShShsettlOpskuDomain> shShsettlOpskuDomainList) throws ApiException {
        if ((null == shShsettlOpskuDomainList) || (shShsettlOpskuDomainList.isEmpty())) {
            return null;
        }
        List<ShShsettlOpsku> shShsettlOpskuList = new ArrayList<ShShsettlOpsku>();
        String str = "";
        for (ShShsettlOpskuDomain shShsettlOpskuDomain : shShsettlOpskuDomainList) {
            ShShsettlOpsku shShsettlOpsku = createShShsettlOpsku(shShsettlOpskuDomain);
            str = shShsettlOpsku.getShsettlOpskuCode();
            shShsettlOpskuList.add(shShsettlOpsku);
        }
        saveShsettlOpskuBatchModel(shShsettlOpskuList);
        return str;
    }

    /**
     * dataState is not checked here; when it is null the helper returns without any update.
     */
    public void updateShsettlOpskuState(Integer shsettlOpskuId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == shsettlOpskuId) {
            return;
        }
        updateStateShsettlOpskuModel(shsettlOpskuId, dataState, oldDataState, map);
    }

    /**
     * Both codes are required; if either is blank the call returns silently without touching the
     * database.
     */
    public void updateShsettlOpskuStateByCode(String tenantCode, String shsettlOpskuCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if ((StringUtils.isBlank(shsettlOpskuCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        updateStateShsettlOpskuModelByCode(tenantCode, shsettlOpskuCode, dataState, oldDataState, map);
    }

    /**
     * Load, copy, save: the stored row is fetched by the domain's id, overwritten with the
     * domain's properties, given a new modified time and written back by primary key. A null id, a
     * missing row or a read error all end in the .null exception.
     */
    public void updateShsettlOpsku(ShShsettlOpskuDomain shShsettlOpskuDomain) throws ApiException {
        String str = checkShsettlOpsku(shShsettlOpskuDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateShsettlOpsku.checkShsettlOpsku", str);
        }

        ShShsettlOpsku oldShShsettlOpsku = getShsettlOpskuModelById(shShsettlOpskuDomain.getShsettlOpskuId());
        if (null == oldShShsettlOpsku) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateShsettlOpsku.null", "数据为空");
        }

        ShShsettlOpsku shShsettlOpsku = makeShsettlOpsku(shShsettlOpskuDomain, oldShShsettlOpsku);
        if (null == shShsettlOpsku) {
            throw new ApiException("sh.ShShsettlOpskuServiceImpl.updateShsettlOpsku.makeShsettlOpsku");
        }

        setShsettlOpskuUpdataDefault(shShsettlOpsku);
        updateShsettlOpskuModel(shShsettlOpsku);
    }

    public ShShsettlOpsku getShsettlOpsku(Integer shsettlOpskuId) {
        if (null == shsettlOpskuId) {
            return null;
        }

        return getShsettlOpskuModelById(shsettlOpskuId);
    }

    /**
     * A null id is ignored, while an id that matches no row throws from the model delete.
     */
    public void deleteShsettlOpsku(Integer shsettlOpskuId) throws ApiException {
        if (null == shsettlOpskuId) {
            return;
        }
        deleteShsettlOpskuModel(shsettlOpskuId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map, and
     * PageTools is given only the total count. If the query fails the list is null while the count
     * may still be set, and a failed count shows 0.
     */
    public QueryResult<ShShsettlOpsku> queryShsettlOpskuPage(Map<String, Object> map) {
        List<ShShsettlOpsku> shShsettlOpskuList = queryShsettlOpskuModelPage(map);
        QueryResult<ShShsettlOpsku> queryResult = new QueryResult<ShShsettlOpsku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShsettlOpsku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(shShsettlOpskuList);
        return queryResult;
    }

    /**
     * Blank arguments, a missing row and a mapper error all return null.
     */
    public ShShsettlOpsku getShsettlOpskuByCode(String tenantCode, String shsettlOpskuCode) throws ApiException {
        if ((StringUtils.isBlank(shsettlOpskuCode)) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlOpskuCode", shsettlOpskuCode);
        return getShsettlOpskuModelByCode(map);
    }

    /**
     * Blank arguments are ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    public void deleteShsettlOpskuByCode(String tenantCode, String shsettlOpskuCode) throws ApiException {
        if ((StringUtils.isBlank(shsettlOpskuCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shsettlOpskuCode", shsettlOpskuCode);
        delShsettlOpskuModelByCode(map);
    }
}
