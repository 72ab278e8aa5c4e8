/*
 * Manages manual-return records for the point-of-sale module by turning a domain object into the
 * persisted model and handing it to the mapper. Save and update first run the same check, then
 * copy domain properties onto a model and stamp it with database time before writing. Save starts
 * from a new model, while update first loads the stored row by id and copies onto that. Write
 * failures become ApiException codes prefixed with SYS_CODE. Read failures are logged and turned
 * into null or zero.
 */
package com.talvibex.laser.service.pos.customization.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.customization.dao.PosManualReturnMapper;
import com.talvibex.laser.service.pos.customization.domain.PosManualReturnDomain;
import com.talvibex.laser.service.pos.customization.model.PosManualReturn;
import com.talvibex.laser.service.pos.customization.service.ManualReturnService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: ManualReturnServiceImpl.java</p>
 * <p>Description : 服务 ManualReturnServiceImpl</p>
 */
public class ManualReturnServiceImpl extends BaseServiceImpl implements ManualReturnService {
/**
 * Prefix for every log message and ApiException code raised in this class, e.g. SYS_CODE +
 * ".deleteManualReturnModel.num".
 */
public static final String SYS_CODE = "cut.POS.CUSTOMIZATION.ManualReturnServiceImpl";

    /**
     * Must be set through the setter before any call, since every read, write and clock lookup
     * goes through it.
     */
    private PosManualReturnMapper posManualReturnMapper;

    public void setPosManualReturnMapper(PosManualReturnMapper posManualReturnMapper) {
        this.posManualReturnMapper = posManualReturnMapper;
    }

    /**
     * Time is read from the database, not the JVM, so stamps follow the server clock; on failure
     * the JVM clock is used instead.
     */
    private Date getSysDate() {
        try {
            return this.posManualReturnMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return new Date();
        }
    }

    /**
     * A blank result means the domain passed, and any non-blank text makes the caller throw with
     * it as the message. As written, only a null domain yields a message.
     */
    private String checkManualReturn(PosManualReturnDomain posManualReturnDomain) {
        if (null == posManualReturnDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Used for new rows. It keeps a caller-supplied dataState and creation time, defaulting them
     * to 0 and database time, but always overwrites the modification time. Each getSysDate call is
     * a separate lookup, so the two stamps can differ slightly.
     */
    private void setManualReturnDefault(PosManualReturn posManualReturn) {
        if (null == posManualReturn) {
            return;
        }
        if (null == posManualReturn.getDataState()) {
            posManualReturn.setDataState(0);
        }
        if (null == posManualReturn.getGmtCreate()) {
            posManualReturn.setGmtCreate(getSysDate());
        }
        posManualReturn.setGmtModified(getSysDate());
    }
    
    /**
     * A failed lookup is logged and yields 0, the same value as the starting code.
     */
    private int getMaxCode(){
    	int code = 0;
    	try {
            return this.posManualReturnMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * Used for updates. Only the modification time is refreshed, so creation time and state stay
     * as loaded from the stored row.
     */
    private void setManualReturnUpdataDefault(PosManualReturn posManualReturn) {
        if (null == posManualReturn) {
            return;
        }
        posManualReturn.setGmtModified(getSysDate());
    }

    /**
     * Any mapper exception is replaced by an ApiException carrying only an error code. A null
     * model is skipped without error.
     */
    private void saveManualReturnModel(PosManualReturn posManualReturn) throws ApiException {
        if (null == posManualReturn) {
            return;
        }
        try {
            this.posManualReturnMapper.insert(posManualReturn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        } 
    }

    private PosManualReturn getManualReturnModelById(Integer manualReturnId) {
        if (null == manualReturnId) {
            return null;
        }
        try {
            return this.posManualReturnMapper.selectByPrimaryKey(manualReturnId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getManualReturnModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. A missing id (0 rows) or several matches both throw the
     * ".num" code, which keeps them apart from the ".ex" code for a mapper exception. A null id
     * returns without doing anything.
     */
    private void deleteManualReturnModel(Integer manualReturnId) throws ApiException {
        if (null == manualReturnId) {
            return;
        }
        int i = 0;
        try {
            i = this.posManualReturnMapper.deleteByPrimaryKey(manualReturnId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteManualReturnModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteManualReturnModel.num");
        }
    }

    private void updateManualReturnModel(PosManualReturn posManualReturn) throws ApiException {
        if (null == posManualReturn) {
            return;
        }
        try {
            this.posManualReturnMapper.updateByPrimaryKeySelective(posManualReturn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateManualReturnModel.ex");
        } 
    }

    private void updateStateManualReturnModel(Integer manualReturnId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == manualReturnId || null == dataState) {
            return;
        }
        // The map keys are the parameter names the mapper statement reads. oldDataState is passed
        // even when null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("manualReturnId", manualReturnId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.posManualReturnMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateManualReturnModel.ex");
        } 
        // Zero affected rows, for example an unknown id, throws the ".null" code. A null id or
        // dataState never reaches this point, because the method returns silently before it.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateManualReturnModel.null");
        }
    }

    /**
     * With an existing model, properties are copied onto that same instance and it is returned, so
     * the loaded object itself is changed. Without one, a fresh model is filled.
     */
    private PosManualReturn makeManualReturn(PosManualReturnDomain posManualReturnDomain, PosManualReturn oldPosManualReturn) {
        if (null == posManualReturnDomain) {
            return null;
        }
        PosManualReturn posManualReturn = null;
        if (null == oldPosManualReturn) {
            posManualReturn = new PosManualReturn();
        } else {
            posManualReturn = oldPosManualReturn;
        }
        // A failed property copy is logged and null is returned, so the caller can reject it.
        try {
            BeanUtils.copyAllPropertys(posManualReturn,posManualReturnDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeManualReturn", e);
            return null;
        }
        return posManualReturn;
    }

    /**
     * On failure this returns null rather than an empty list, and that null is passed unchanged
     * into the QueryResult.
     */
    private List<PosManualReturn> queryManualReturnModelPage(Map<String, Object> map) {
        try {
            return this.posManualReturnMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryManualReturnModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countManualReturn(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.posManualReturnMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countManualReturn", e);
            count = 0;
        }
        return count;
    }

    @Override
    public void saveManualReturn(PosManualReturnDomain posManualReturnDomain)
            throws ApiException {
        // The order is check, convert, default, then insert, so defaults only fill fields the copy
        // left null.
        String msg = checkManualReturn(posManualReturnDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveManualReturn.checkManualReturn", msg);
        }
        PosManualReturn posManualReturn = makeManualReturn(posManualReturnDomain, null);
        if (null == posManualReturn) {
            throw new ApiException(SYS_CODE+".saveManualReturn.makeManualReturn", "数据转换失败");
        }
        setManualReturnDefault(posManualReturn);
        saveManualReturnModel(posManualReturn);
        return;
    }

    @Override
    public void updateManualReturnState(Integer manualReturnId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateManualReturnModel(manualReturnId, dataState, oldDataState);
        return;
    }

    @Override
    public void updateManualReturn(PosManualReturnDomain posManualReturnDomain)
            throws ApiException {
        String msg = checkManualReturn(posManualReturnDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateManualReturn.checkManualReturn", msg);
        }
        // The domain is known to be non-null here, because the check above rejects null. A missing
        // row and a failed read both return null, so both surface as ".updateManualReturn.null".
        PosManualReturn oldPosManualReturn = getManualReturnModelById(posManualReturnDomain.getManualReturnId());
        if(null == oldPosManualReturn){
            throw new ApiException(SYS_CODE+".updateManualReturn.null", "数据为空");
        }
        // The domain values are copied over the loaded row, so the selective update below writes
        // the merged result.
        PosManualReturn posManualReturn = makeManualReturn(posManualReturnDomain, oldPosManualReturn);
        if (null == posManualReturn) {
            throw new ApiException(SYS_CODE+".updateManualReturn.makeManualReturn", "数据转换失败");
        }
        setManualReturnUpdataDefault(posManualReturn);
        // The update's affected-row count is not checked, unlike delete and the state change.
        updateManualReturnModel(posManualReturn);
        return;
    }

    @Override
    public PosManualReturn getManualReturn(Integer manualReturnId) {
        // Returns null for a null id, an unknown id or a read failure alike.
        return getManualReturnModelById(manualReturnId);
    }

    @Override
    public void deleteManualReturn(Integer manualReturnId) throws ApiException {
        deleteManualReturnModel(manualReturnId);
        return;
    }

    @Override
    public QueryResult<PosManualReturn> queryManualReturnPage(Map<String, Object> map) {
        List<PosManualReturn> list = queryManualReturnModelPage(map);
        QueryResult<PosManualReturn> result = new QueryResult<PosManualReturn>();
        // Only the record count is set on the page info. The list and the count are two separate
        // queries using the same filter map.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countManualReturn(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
