/*
 * Stores, loads, updates and deletes extend records through a mapper, turning domain objects into
 * models before each write. Saves and updates both validate the domain first, then copy it onto a
 * new or loaded model, then fill timestamps and a code, and finally call the mapper. Timestamps
 * come from the database through the mapper, not from the JVM clock. The mapper must be injected
 * through the setter before any call, because every data method uses it.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmExtendMapper;
import com.talvibex.laser.service.user.domain.UmExtendDomain;
import com.talvibex.laser.service.user.model.UmExtend;
import com.talvibex.laser.service.user.service.UmExtendService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for extend records. Reads log errors and return null or 0, while writes raise
 * ApiException.
 */
public class UmExtendServiceImpl extends BaseServiceImpl implements UmExtendService {
    public static final String SYS_CODE = "um.USER.UmExtendServiceImpl";

    /**
     * Injection point for the mapper. An unset mapper makes every call fail with a
     * NullPointerException: reads catch it, log it and return null or 0, while writes wrap it in
     * ApiException.
     */
    public void setUmExtendMapper(UmExtendMapper umExtendMapper) {
        this.umExtendMapper = umExtendMapper;
    }

    private UmExtendMapper umExtendMapper;

    /**
     * Asks the database for its current time, so all stored timestamps follow the database clock.
     * A failure yields null, and callers then store null timestamps without noticing.
     */
    private Date getSysDate() {
        try {
            return this.umExtendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("um.USER.UmExtendServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null argument fails validation. Any non-null domain yields an empty message and
     * passes.
     */
    private String checkExtend(UmExtendDomain umExtendDomain) {
        String err;
        if (null == umExtendDomain) {
            return "参数为空";
        }
        err = "";
        return err;
    }

    /**
     * Fills defaults for a new record. Unlike the department service, each timestamp makes its own
     * database call, so create and modify times can differ slightly. A blank code is replaced by a
     * generated UUID string.
     */
    private void setExtendDefault(UmExtend  umExtend) {
        if (null == umExtend) {
            return;
        }
        // A dataState supplied by the caller is kept. Only a missing one becomes 0.
        if (null == umExtend.getDataState()) {
            umExtend.setDataState(0);
        }
        // A creation time supplied by the caller survives. Only the modified time below is always
        // overwritten.
        if (null == umExtend.getGmtCreate()) {
            umExtend.setGmtCreate(getSysDate());
        }
        umExtend.setGmtModified(getSysDate());
        // The generated code is what saveExtend returns, so callers that leave the code blank
        // learn the stored code from the return value.
        if (StringUtils.isBlank(umExtend.getExtendCode())) {
            umExtend.setExtendCode(createUUIDString());
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the query throws, so callers cannot tell
     * the two cases apart.
     */
    private int getExtendMaxCode() {
        int code=0;
        try {
            return this.umExtendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("um.USER.UmExtendServiceImpl.getExtendMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modified time is touched here. The creation time comes from the record loaded in
     * updateExtend.
     */
    private void setExtendUpdataDefault(UmExtend  umExtend) {
        if (null == umExtend) {
            return;
        }
        umExtend.setGmtModified(getSysDate());
    }

    /**
     * A null model skips the insert silently instead of raising an error.
     */
    private void saveExtendModel(UmExtend umExtend) throws ApiException {
        if (null == umExtend) {
            return;
        }
        try {
            umExtendMapper.insert(umExtend);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmExtendServiceImpl.saveExtendModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying. updateExtend turns that null into its "data empty"
     * ApiException, so a domain without an id fails there.
     */
    private  UmExtend getExtendModelById(Integer ExtendId) {
        if (null == ExtendId) {
            return null;
        }
        try {
            return umExtendMapper.selectByPrimaryKey(ExtendId);
        } catch (Exception e) {
            this.logger.error("um.USER.UmExtendServiceImpl.getExtendModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying.
     */
    public UmExtend getExtendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return umExtendMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmExtendServiceImpl.getExtendModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one row. A zero or multi-row result raises an ApiException.
     */
    public void delExtendModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = umExtendMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmExtendServiceImpl.delExtendModelByCode.ex", e);
        }
        // A code that matches no row gives 0 here and raises the ".num" error. Two matching rows
        // would also raise it, but only after both rows are deleted.
        if(1 !=i ){
            throw new ApiException("um.USER.UmExtendServiceImpl.delExtendModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delExtendModelByCode, keyed by primary key. A null id is a
     * silent no-op.
     */
    private void deleteExtendModel(Integer ExtendId) throws ApiException {
        if (null == ExtendId) {
            return;
        }
        int i = 0;
        try {
            i = umExtendMapper.deleteByPrimaryKey(ExtendId);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmExtendServiceImpl.deleteExtendModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("um.USER.UmExtendServiceImpl.deleteExtendModel.num");
        }
    }

    /**
     * The affected-row count is not checked, so an update that matches no row passes silently.
     */
    private void updateExtendModel(UmExtend umExtend) throws ApiException {
        if (null == umExtend) {
            return;
        }
        try {
            umExtendMapper.updateByPrimaryKeySelective(umExtend);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmExtendServiceImpl.updateExtendModel.ex", e);
        }
    }

    /**
     * The id goes into the map under the key "ExtendId". The update is conditional on
     * oldDataState, and zero affected rows raises an ApiException.
     */
    private void updateStateExtendModel(Integer ExtendId, Integer dataState,Integer oldDataState) throws ApiException {
        // A null id or new state returns without error. oldDataState may be null and is still put
        // in the map.
        if (null == ExtendId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ExtendId", ExtendId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = umExtendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmExtendServiceImpl.updateStateExtendModel.ex", e);
        }
        // Unlike the deletes, more than one affected row is accepted. Only zero rows fails.
        if (i <= 0) {
            throw new ApiException("um.USER.UmExtendServiceImpl.updateStateExtendModel.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one. Returns null if copying
     * fails.
     */
    private UmExtend makeExtend(UmExtendDomain umExtendDomain, UmExtend umExtend) {
        if (null == umExtendDomain) {
            return null;
        }
        // When a loaded model is passed in, that same instance is changed in place and returned.
        if(null == umExtend){
            umExtend = new UmExtend();
        }
        try {
            BeanUtils.copyAllPropertys(umExtend, umExtendDomain);
        } catch (Exception e) {
            this.logger.error("um.USER.UmExtendServiceImpl.makeExtend", e);
            return null;
        }
        return umExtend;
    }


    /**
     * The parameter map goes to the mapper unchanged, so any paging or filter keys must use the
     * names the mapper's query expects.
     */
    private List<UmExtend> queryExtendModelPage(Map<String, Object> parammap) {
        try {
            return umExtendMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmExtendServiceImpl.queryExtendModel", e);
            return null;
        }
    }

    /**
     * A failed count leaves i at 0, so a broken count reads as "no records".
     */
    private int countExtend(Map<String, Object> map) {
        int i = 0;
        try {
            i = umExtendMapper.count(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmExtendServiceImpl.countExtend", e);
        }
        return i;
    }


    @Override
    public String saveExtend(UmExtendDomain umExtendDomain) throws ApiException {
        // checkExtend only fails for a null domain, so this throw fires only in that case.
        String msg = checkExtend(umExtendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UmExtendServiceImpl.saveExtend.checkExtend", msg);
        }
        // Passing null makes makeExtend build a fresh model, so nothing from an existing row
        // carries over into the insert.
        UmExtend umExtend = makeExtend(umExtendDomain, null);
        if (null == umExtend) {
            throw new ApiException("um.USER.UmExtendServiceImpl.saveExtend.makeExtend", "数据转换失败");
        }
        // Defaults must be filled before the insert so the stored row gets its timestamps, its
        // state and a non-blank code.
        setExtendDefault(umExtend);
        saveExtendModel(umExtend);
        return umExtend.getExtendCode();
    }



    @Override
    public void updateExtendState(Integer ExtendId, Integer dataState,Integer oldDataState) throws ApiException {
           updateStateExtendModel(ExtendId, dataState,oldDataState);
    }

    @Override
    public void updateExtend(UmExtendDomain umExtendDomain) throws ApiException {
        String msg = checkExtend(umExtendDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UmExtendServiceImpl.updateExtend.checkExtend", msg);
        }
        // The earlier check ensures the domain is non-null, so calling getExtendId here cannot
        // throw a NullPointerException.
        UmExtend  oldUmExtend = getExtendModelById(umExtendDomain.getExtendId());
        if (null == oldUmExtend){
            throw new ApiException("um.USER.UmExtendServiceImpl.updateExtend.null", "数据为空");
        }
        // The loaded record is the copy target, so its stored values stay in place unless the copy
        // overwrites them.
        UmExtend umExtend = makeExtend(umExtendDomain, oldUmExtend);
        if (null == umExtend) {
            throw new ApiException("um.USER.UmExtendServiceImpl.updateExtend.makeExtend", "数据转换失败");
        }
        // This runs after the copy, so any gmtModified carried by the domain is replaced with the
        // database time.
        setExtendUpdataDefault(umExtend);
        updateExtendModel(umExtend);
    }

    @Override
    public UmExtend getExtend(Integer ExtendId) {
        return getExtendModelById(ExtendId);
    }

    @Override
    public void deleteExtend(Integer ExtendId) throws ApiException {
        deleteExtendModel(ExtendId);
    }

    @Override
    public QueryResult<UmExtend> queryExtendPage(Map<String, Object> map) {
        // The same map drives both the list and the count. On errors the list is null and the
        // count is 0, but the returned QueryResult itself is never null.
        List<UmExtend> umExtendList = queryExtendModelPage(map);
        QueryResult<UmExtend> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countExtend(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umExtendList);
        return queryResult;
    }

    @Override
    public UmExtend getExtendByCode(Map<String, Object> map) {
        // Same empty-map and error handling as getExtendModelByCode, since it delegates there.
        return getExtendModelByCode(map);
    }

    @Override
    public void delExtendByCode(Map<String, Object> map) throws ApiException {
        // Inherits the exactly-one-row rule, and a null or empty map is a silent no-op.
        delExtendModelByCode(map);
    }

    @Override
    public UmExtend getByUserOrCertCode(Map<String, Object> map) {
        // Delegates to the public model method, so both entry points behave the same.
        return getByUserOrCertCodeModel(map);
    }

    /**
     * A null or empty map returns null. Query errors are logged and also return null.
     */
    public UmExtend getByUserOrCertCodeModel(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return umExtendMapper.getByUserOrCertCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmExtendServiceImpl.getByUserOrCertCodeModel", e);
            return null;
        }
    }


}
