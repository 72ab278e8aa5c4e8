/*
 * Gives create, read, update, state change, delete and paged query for additional field
 * definitions attached to event notifications, each public method delegating to a private step
 * around the injected mapper. Saves validate, copy the domain into a new model, fill defaults and
 * insert. Updates load the stored row, copy onto it and refresh the modified time. A failed
 * property copy aborts both paths with an ApiException, and a failed list query stops the page
 * query with an unchecked exception.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMFieldDefMapper;
import com.talvibex.laser.service.monitor.domain.AmmMFieldDefDomain;
import com.talvibex.laser.service.monitor.model.AmmMFieldDef;
import com.talvibex.laser.service.monitor.service.AmmMFieldDefService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件通知公共字段附加：单表默认服务实现
 *
 */
public class AmmMFieldDefServiceImpl extends BaseServiceImpl implements AmmMFieldDefService {
    /**
     * Prefix for every log message and ApiException code in this class.
     */
    public static final String SYS_CODE = "amm.MConstants.AmmMFieldDefServiceImpl";

    /**
     * Injected through the setter below; every data method dereferences it, so it must be set
     * first.
     */
    private AmmMFieldDefMapper ammMFieldDefMapper;

    public void setAmmMFieldDefMapper(AmmMFieldDefMapper ammMFieldDefMapper) {
        this.ammMFieldDefMapper = ammMFieldDefMapper;
    }

    /**
     * Database time, not JVM time; a failure is logged and yields null, which is then stored as
     * the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.ammMFieldDefMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain fails; any other input returns an empty string, which callers accept.
     */
    private String checkMFieldDef(AmmMFieldDefDomain ammMFieldDefDomain) {
        if (null == ammMFieldDefDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * dataState defaults to 0 and gmtCreate to database time only when null, while gmtModified is
     * always replaced; each date is a separate mapper call.
     */
    private void setMFieldDefDefault(AmmMFieldDef ammMFieldDef) {
        if (null == ammMFieldDef) {
            return;
        }
        if (null == ammMFieldDef.getDataState()) {
            ammMFieldDef.setDataState(0);
        }
        if (null == ammMFieldDef.getGmtCreate()) {
            ammMFieldDef.setGmtCreate(this.getSysDate());
        }
        ammMFieldDef.setGmtModified(this.getSysDate());
    }

    /**
     * Yields 0 if the mapper throws.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            return this.ammMFieldDefMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }

    }

    /**
     * Touches only gmtModified, leaving creation time and state as copied.
     */
    private void setMFieldDefUpdataDefault(AmmMFieldDef ammMFieldDef) {
        if (null == ammMFieldDef) {
            return;
        }
        ammMFieldDef.setGmtModified(this.getSysDate());
    }

    /**
     * Null is a silent no-op; insert errors become ".saveMFieldDefModel.ex".
     */
    private void saveMFieldDefModel(AmmMFieldDef ammMFieldDef) throws ApiException {
        if (null == ammMFieldDef) {
            return;
        }
        try {
            this.ammMFieldDefMapper.insert(ammMFieldDef);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMFieldDefModel.ex", e);
        }
    }

    /**
     * Errors are logged and returned as null, the same as a missing row.
     */
    private AmmMFieldDef getMFieldDefModelById(Integer fieldDefId) {
        if (null == fieldDefId) {
            return null;
        }
        AmmMFieldDef ammMFieldDef = null;
        try {
            ammMFieldDef = this.ammMFieldDefMapper.selectByPrimaryKey(fieldDefId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMFieldDefModelById", e);
            return null;
        }
        return ammMFieldDef;
    }

    /**
     * Success requires exactly one deleted row; 0 or several raise ".num". A null id does nothing.
     */
    private void deleteMFieldDefModel(Integer fieldDefId) throws ApiException {
        if (null == fieldDefId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ammMFieldDefMapper.deleteByPrimaryKey(fieldDefId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMFieldDefModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteMFieldDefModel.num");
        }
    }

    private void updateMFieldDefModel(AmmMFieldDef ammMFieldDef) throws ApiException {
        if (null == ammMFieldDef) {
            return;
        }
        try {
            this.ammMFieldDefMapper.updateByPrimaryKeySelective(ammMFieldDef);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMFieldDefModel.ex", e);
        }
    }

    /**
     * The map keys are the mapper's parameter names; a null oldDataState is still passed. No
     * affected rows raises ".null".
     */
    private void updateStateMFieldDefModel(Integer fieldDefId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == fieldDefId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fieldDefId", fieldDefId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows=0;
        try {
            rows = this.ammMFieldDefMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMFieldDefModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMFieldDefModel.null");
        }
    }

    /**
     * Copies the domain onto the stored row on update, or onto a new model on insert. A copy
     * failure is logged and yields null.
     */
    private AmmMFieldDef makeMFieldDef(AmmMFieldDefDomain ammMFieldDefDomain, AmmMFieldDef ammMFieldDef) {
        if (null == ammMFieldDefDomain) {
            return null;
        }
        if (null == ammMFieldDef) {
            ammMFieldDef = new AmmMFieldDef();
        }
        try {
            BeanUtils.copyAllPropertys(ammMFieldDef, ammMFieldDefDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMFieldDef", e);
            return null;
        }
        return ammMFieldDef;
    }

    /**
     * A mapper error is logged and rethrown unchecked, since the page method declares no exception.
     */
    private List<AmmMFieldDef> queryMFieldDefModelPage(Map<String, Object> map) {
        try {
            return ammMFieldDefMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMFieldDefModel", e);
            throw new IllegalStateException(SYS_CODE + ".queryMFieldDefModel", e);
        }
    }

    /**
     * Returns 0 if the count query fails, so recordCount can read 0 even when rows exist.
     */
    private int countMFieldDef(Map<String, Object> map) {
        int count = 0;
        try {
            count = ammMFieldDefMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMFieldDef", e);
        }
        return count;
    }

    /**
     * Steps run in order: validate, copy, apply defaults, insert; a null from the copy step stops
     * the insert with ".makeMFieldDef".
     */
    public void saveMFieldDef(AmmMFieldDefDomain ammMFieldDefDomain) throws ApiException {
        String checkStr = this.checkMFieldDef(ammMFieldDefDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveMFieldDef.checkMFieldDef", checkStr);
        }
        AmmMFieldDef ammMFieldDef = this.makeMFieldDef(ammMFieldDefDomain, null);
        if (null == ammMFieldDef) {
            throw new ApiException(SYS_CODE + ".saveMFieldDef.makeMFieldDef");
        }
        this.setMFieldDefDefault(ammMFieldDef);
        this.saveMFieldDefModel(ammMFieldDef);
    }

    /**
     * Null id or state makes this a silent no-op, since the model step returns early.
     */
    public void updateMFieldDefState(Integer fieldDefId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateMFieldDefModel(fieldDefId, dataState, oldDataState);
    }

    /**
     * Validation must precede getFieldDefId so a null domain fails with the check code, not a
     * NullPointerException. A missing row and a failed read both end as ".updateMFieldDef.null".
     */
    public void updateMFieldDef(AmmMFieldDefDomain ammMFieldDefDomain) throws ApiException {
        String checkStr = this.checkMFieldDef(ammMFieldDefDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateMFieldDef.checkMFieldDef", checkStr);
        }
        AmmMFieldDef oldAmmMFieldDef = this.getMFieldDefModelById(ammMFieldDefDomain.getFieldDefId());
        if (null == oldAmmMFieldDef) {
            throw new ApiException(SYS_CODE + ".updateMFieldDef.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the update sends the stored values merged
        // with the new ones.
        AmmMFieldDef ammMFieldDef = this.makeMFieldDef(ammMFieldDefDomain, oldAmmMFieldDef);
        if (null == ammMFieldDef) {
            throw new ApiException(SYS_CODE + ".updateMFieldDef.makeMFieldDef");
        }
        this.setMFieldDefUpdataDefault(ammMFieldDef);
        this.updateMFieldDefModel(ammMFieldDef);
    }

    /**
     * Null id, missing row and read error all return null.
     */
    public AmmMFieldDef getMFieldDef(Integer fieldDefId) {
        return this.getMFieldDefModelById(fieldDefId);
    }

    public void deleteMFieldDef(Integer fieldDefId) throws ApiException {
        this.deleteMFieldDefModel(fieldDefId);
    }

    /**
     * A failed list query throws before the count runs, so no partial result is returned. A failed
     * count alone still yields the list with recordCount 0, and only recordCount is filled in
     * PageTools.
     */
    public QueryResult<AmmMFieldDef> queryMFieldDefPage(Map<String, Object> map) {
        List<AmmMFieldDef> list = this.queryMFieldDefModelPage(map);
        QueryResult<AmmMFieldDef> result = new QueryResult<AmmMFieldDef>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countMFieldDef(map));
        result.setPageTools( pt);
        result.setList(list);
        return result;
    }




}
