/*
 * Implements the marketing-set service by turning CopMarketingSetDomain objects into
 * CopMarketingSet models and handing them to CopMarketingSetMapper for insert, lookup, update,
 * state change, delete and paged query. Each public method runs a private wrapper around one or
 * two mapper calls. Save and update check input with checkMarketingSet, build the model with
 * makeMarketingSet and stamp times taken from the database through getSysDate. Read wrappers log
 * mapper exceptions and return null or zero, while write wrappers rethrow them as ApiException.
 * The mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.dao.CopMarketingSetMapper;
import com.talvibex.laser.service.coupon.domain.CopMarketingSetDomain;
import com.talvibex.laser.service.coupon.model.CopMarketingSet;
import com.talvibex.laser.service.coupon.service.CopMarketingSetService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CopMarketingSetServiceImpl extends BaseServiceImpl implements CopMarketingSetService {
    private static final String SYS_CODE = "cop.CopMarketingSetServiceImpl";

    /**
     * Backs every data access in this class and stays null until setCopMarketingSetMapper is
     * called.
     */
    private CopMarketingSetMapper copMarketingSetMapper;

    public void setCopMarketingSetMapper(CopMarketingSetMapper copMarketingSetMapper) {
        this.copMarketingSetMapper = copMarketingSetMapper;
    }

    /**
     * Takes the current time from the database so stored timestamps follow its clock; on any
     * exception it logs and returns null.
     */
    private Date getSysDate() {
        try {
            return this.copMarketingSetMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cop.CopMarketingSetServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a blank string when the domain may be used and a non-blank message otherwise; save
     * and update throw an ApiException carrying that message when it is not blank. Only a null
     * domain produces a message.
     */
    private String checkMarketingSet(CopMarketingSetDomain copMarketingSetDomain) {
        if (null == copMarketingSetDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Sets defaults for a new row: dataState 0 and creation time only when unset, modification
     * time always, and a code from createUUIDString only when the code is blank, so a
     * caller-supplied code is kept.
     */
    private void setMarketingSetDefault(CopMarketingSet copMarketingSet){
        if (null == copMarketingSet) {
            return;
        }
        if (null == copMarketingSet.getDataState()) {
            copMarketingSet.setDataState(0);
        }
        if (null == copMarketingSet.getGmtCreate()) {
            copMarketingSet.setGmtCreate(this.getSysDate());
        }
        copMarketingSet.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(copMarketingSet.getMarketingSetCode())) {
            copMarketingSet.setMarketingSetCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the mapper throws.
     */
    private int getMarketingSetMaxCode() {
        int code = 0;
        try {
            return this.copMarketingSetMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("cop.CopMarketingSetServiceImpl.getMarketingSetMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modification time is set on update; every other field keeps what makeMarketingSet
     * left on the model.
     */
    private void setMarketingSetUpdataDefault(CopMarketingSet copMarketingSet) {
        if (null == copMarketingSet) {
            return;
        }
        copMarketingSet.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts the model and wraps any mapper exception in an ApiException with the cause attached;
     * a null model is skipped without error.
     */
    private void saveMarketingSetModel(CopMarketingSet copMarketingSet) throws ApiException{
        if (null == copMarketingSet) {
            return;
        }
        try {
            this.copMarketingSetMapper.insert(copMarketingSet);
        } catch (Exception e) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.saveMarketingSetModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper exception all give null, so callers cannot tell these
     * cases apart.
     */
    private CopMarketingSet getMarketingSetModelById(Integer marketingSetId) {
        if (null == marketingSetId) {
            return null;
        }
        try {
            return this.copMarketingSetMapper.selectByPrimaryKey(marketingSetId);
        } catch (Exception e) {
            this.logger.error("cop.CopMarketingSetServiceImpl.getMarketingSetModelById", e);
            return null;
        }
    }

    /**
     * The map's entries are passed as they are to the mapper's getByCode; a null or empty map
     * returns null without running a query.
     */
    public CopMarketingSet getMarketingSetModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.copMarketingSetMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cop.CopMarketingSetServiceImpl.getMarketingSetModelByCode", e);
            return null;
        }
    }

    /**
     * Needs exactly one affected row: both 0 and 2 rows throw the ".num" ApiException, a mapper
     * exception throws the ".ex" one, and a null or empty map does nothing.
     */
    public void delMarketingSetModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.copMarketingSetMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.delMarketingSetModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.delMarketingSetModelByCode.num");
        }
    }

    /**
     * Applies the same one-row rule as the delete by code, keyed by primary key instead of a
     * criteria map.
     */
    private void deleteMarketingSetModel(Integer marketingSetId) throws ApiException {
        if (null == marketingSetId) {
            return;
        }
        int i = 0;
        try {
            i = this.copMarketingSetMapper.deleteByPrimaryKey(marketingSetId);
        } catch (Exception e) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.deleteMarketingSetModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.deleteMarketingSetModel.num");
        }
    }

    /**
     * Runs a selective update by primary key; unlike the deletes, the affected row count is not
     * checked here.
     */
    private void updateMarketingSetModel(CopMarketingSet copMarketingSet) throws ApiException{
        if (null == copMarketingSet) {
            return;
        }
        try {
            this.copMarketingSetMapper.updateByPrimaryKeySelective(copMarketingSet);
        } catch (Exception e) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.updateMarketingSetModel.ex", e);
        }
    }

    /**
     * Passes the id, the new state and oldDataState to the mapper in one map; oldDataState may be
     * null and is still put in. A null id or new state skips the call. Zero affected rows throws
     * the ".null" ApiException, while any positive count is accepted.
     */
    private void updateStateMarketingSetModel(Integer marketingSetId, Integer dataState, Integer oldDataState) throws ApiException{
        if (null == marketingSetId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("marketingSetId", marketingSetId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.copMarketingSetMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.updateStateMarketingSetModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.updateStateMarketingSetModel.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given,
     * so an update starts from the stored row; a null domain or a failed copy returns null after
     * logging.
     */
    private CopMarketingSet makeMarketingSet(CopMarketingSetDomain copMarketingSetDomain, CopMarketingSet copMarketingSet) {
        if (null == copMarketingSetDomain) {
            return null;
        }
        if (null == copMarketingSet) {
            copMarketingSet = new CopMarketingSet();
        }
        try {
            BeanUtils.copyAllPropertys(copMarketingSet, copMarketingSetDomain);
        } catch (Exception e) {
            this.logger.error("cop.CopMarketingSetServiceImpl.makeMarketingSet", e);
            return null;
        }
        return copMarketingSet;
    }

    /**
     * A mapper exception is logged and gives a null list instead of an error.
     */
    private List<CopMarketingSet> queryMarketingSetModelPage(Map<String, Object> parammap) {
        try {
            return this.copMarketingSetMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cop.CopMarketingSetServiceImpl.queryMarketingSetModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws, the same value as an empty result.
     */
    private int countMarketingSet(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.copMarketingSetMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cop.CopMarketingSetServiceImpl.countMarketingSet", e);
        }
        return i;
    }

    /**
     * Validates, builds a fresh model, applies the insert defaults and inserts, then returns the
     * stored code, which is the generated one when the domain carried none.
     */
    @Override
    public String saveMarketingSet(CopMarketingSetDomain copMarketingSetDomain) throws ApiException {
        String msg = this.checkMarketingSet(copMarketingSetDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.saveMarketingSet.checkMarketingSet", msg);
        }
        CopMarketingSet copMarketingSet = this.makeMarketingSet(copMarketingSetDomain, null);

        this.setMarketingSetDefault(copMarketingSet);
        this.saveMarketingSetModel(copMarketingSet);
        return copMarketingSet.getMarketingSetCode();
    }

    /**
     * Delegates straight to the state wrapper, so its null-argument skip and zero-row exception
     * apply.
     */
    @Override
    public void updateMarketingSetState(Integer marketingSetId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateMarketingSetModel(marketingSetId, dataState, oldDataState);
    }

    /**
     * Loads the existing row by the domain's id and throws when it is missing, then lays the
     * domain over it, refreshes the modification time and writes. A failed property copy also
     * throws.
     */
    @Override
    public void updateMarketingSet(CopMarketingSetDomain copMarketingSetDomain) throws ApiException {
        String msg = this.checkMarketingSet(copMarketingSetDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.updateMarketingSet.checkMarketingSet", msg);
        }
        CopMarketingSet oldCopMarketingSet = this.getMarketingSetModelById(copMarketingSetDomain.getMarketingSetId());
        if (null == oldCopMarketingSet) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.updateMarketingSet.null", "数据为空");
        }
        CopMarketingSet copMarketingSet = this.makeMarketingSet(copMarketingSetDomain, oldCopMarketingSet);
        if (null == copMarketingSet) {
            throw new ApiException("cop.CopMarketingSetServiceImpl.updateMarketingSet.makeMarketingSet");
        }
        this.setMarketingSetUpdataDefault(copMarketingSet);
        this.updateMarketingSetModel(copMarketingSet);
    }

    /**
     * Returns null both for a missing row and for a lookup failure.
     */
    @Override
    public CopMarketingSet getMarketingSet(Integer marketingSetId) {
        return this.getMarketingSetModelById(marketingSetId);
    }

    /**
     * Throws unless exactly one row is deleted; a null id is skipped.
     */
    @Override
    public void deleteMarketingSet(Integer marketingSetId) throws ApiException {
        this.deleteMarketingSetModel(marketingSetId);
    }

    /**
     * Both the list and the total come from the same map, and only the record count is set on
     * PageTools. If either query fails, the list is null or the count is 0.
     */
    @Override
    public QueryResult<CopMarketingSet> queryMarketingSetPage(Map<String, Object> map) {
        List<CopMarketingSet> copMarketingSetList = queryMarketingSetModelPage(map);
        QueryResult<CopMarketingSet> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMarketingSet(map));

        queryResult.setPageTools(pageTools);
        queryResult.setList(copMarketingSetList);
        return queryResult;
    }

    /**
     * Delegates to the lookup by code, so an empty map returns null.
     */
    @Override
    public CopMarketingSet getMarketingSetByCode(Map<String, Object> map) {
        return this.getMarketingSetModelByCode(map);
    }

    /**
     * Delegates to the delete by code, so it throws unless exactly one row matches.
     */
    @Override
    public void delMarketingSetByCode(Map<String, Object> map) throws ApiException {
        this.delMarketingSetModelByCode(map);
    }
}
