/*
 * Manages terminal key records as a thin service over PosTermKeyMapper. Each public method hands
 * off to a private helper that wraps one mapper call. Write failures become ApiException codes
 * built from SYS_CODE, while read failures are logged and turned into null or 0. Save and update
 * follow the same pipeline: check the domain object, copy it onto a model (a fresh one for save,
 * the loaded row for update), stamp dates from the database clock, and then write. The mapper must
 * be injected through its setter before any call.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosTermKeyMapper;
import com.talvibex.laser.service.pos.term.domain.PosTermKeyDomain;
import com.talvibex.laser.service.pos.term.model.PosTermKey;
import com.talvibex.laser.service.pos.term.service.PosTermKeyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosTermKeyServiceImpl extends BaseServiceImpl implements PosTermKeyService {
	/**
	 * Prefix for every error code and log tag in this class, for example SYS_CODE +
	 * ".deletePosTermKeyModel.num".
	 */
	public static final String SYS_CODE = "post.POS.TERM.PosTermKeyServiceImpl";
    
    /**
     * Set only through the setter below, and every helper dereferences it without a null check.
     */
    private PosTermKeyMapper posTermKeyMapper;
    public void setPosTermKeyMapper(PosTermKeyMapper posTermKeyMapper) {
        this.posTermKeyMapper = posTermKeyMapper;
    }

    /**
     * Takes the timestamp from the database through the mapper rather than from the JVM clock. On
     * failure it logs and returns null, so a date field set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return posTermKeyMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes, and callers treat any non-blank result as a
     * failure. Only a null domain object is rejected here.
     */
    private String checkPosTermKey(PosTermKeyDomain posTermKeyDomain) {
        String err = "";
        if(null == posTermKeyDomain){
            return "参数为空";
        }
        return err;
    }

    /**
     * Fills insert defaults: data state 0 and creation time only where absent, while modification
     * time is always overwritten. It calls getSysDate separately for each stamp, so the two times
     * come from two queries.
     */
    private void setPosTermKeyDefault(PosTermKey posTermKey) {
        if (null == posTermKey) {
            return;
        }
        if (null == posTermKey.getDataState()) {
            posTermKey.setDataState(0);
        }
        if (null == posTermKey.getGmtCreate()) {
            posTermKey.setGmtCreate(getSysDate());
        }
        posTermKey.setGmtModified(getSysDate());
    }

    /**
     * Returns the mapper's maximum code, or the fallback 0 when that call throws.
     */
    private int getMaxCode() {
        int i = 0;
        try {
            return posTermKeyMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getMaxCode", e);
        }
        return i;

    }

    /**
     * Stamps only the modification time, so the creation time keeps the value already on the
     * model.
     */
    private void setPosTermKeyUpdataDefault(PosTermKey posTermKey) {
        if (null == posTermKey) {
            return;
        }
        posTermKey.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored. Any mapper exception is replaced by an ApiException that carries
     * only a code.
     */
    private void savePosTermKeyModel(PosTermKey posTermKey)
            throws ApiException {
        if (null == posTermKey) {
            return;
        }
        try {
            posTermKeyMapper.insert(posTermKey);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
        return;
    }

    /**
     * A null id and a lookup that throws both give null, the same result as a missing row.
     */
    private PosTermKey getPosTermKeyModelById(Integer termKeyId) {
        if (null == termKeyId) {
            return null;
        }
        try {
            return posTermKeyMapper.selectByPrimaryKey(termKeyId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getPosTermKeyModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. Deleting an id with no row returns count 0, and that raises
     * the ".num" error. A null id does nothing.
     */
    private void deletePosTermKeyModel(Integer termKeyId) throws ApiException {
        if (null == termKeyId) {
            return;
        }
        int count = 0;
        try {
            count = posTermKeyMapper.deleteByPrimaryKey(termKeyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePosTermKeyModel.ex");
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePosTermKeyModel.num");
        }
        return;
    }

    /**
     * The affected-row count is not checked here, unlike in delete and the state update.
     */
    private void updatePosTermKeyModel(PosTermKey posTermKey)
            throws ApiException {
        if (null == posTermKey) {
            return;
        }
        try {
            posTermKeyMapper.updateByPrimaryKeySelective(posTermKey);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePosTermKeyModel.ex");
        }
    }

    /**
     * Passes the id, the new state and the expected old state to the mapper as a map under the
     * keys termKeyId, dataState and oldDataState. oldDataState may be null and is passed as is. A
     * null id or null new state makes this a no-op. Zero or fewer updated rows raises the ".null"
     * error.
     */
    private void updateStatePosTermKeyModel(Integer termKeyId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == termKeyId || null == dataState) {
            return;
        }
        Map<String,Object> updateStateMap=new HashMap<String,Object>();
        updateStateMap.put("termKeyId",termKeyId);
        updateStateMap.put("dataState",dataState);
        updateStateMap.put("oldDataState",oldDataState);
        int count = 0;
        try {
            count = posTermKeyMapper.updateStateByPrimaryKey(updateStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePosTermKeyModel.ex");
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePosTermKeyModel.null");
        }
        return;
    }

    /**
     * Copies the domain fields onto the given model, or onto a new one if it is null. A failed
     * copy is logged and null is returned.
     */
    private PosTermKey makePosTermKey(PosTermKeyDomain posTermKeyDomain, PosTermKey posTermKey) {
        if (null == posTermKeyDomain) {
            return null;
        }
        if (null == posTermKey) {
            posTermKey = new PosTermKey();
        }
        try {
            BeanUtils.copyAllPropertys(posTermKey, posTermKeyDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePosTermKey", e);
            return null;
        }
        return posTermKey;
    }

    /**
     * A failed query is logged and gives null, so the page list may be null.
     */
    private List<PosTermKey> queryPosTermKeyModelPage(Map<String, Object> map) {
        List<PosTermKey> list = null;
        try {
			list=posTermKeyMapper.query(map);
		} catch (Exception e) {
			  logger.error(SYS_CODE+".queryPosTermKeyModel", e);
		}
        return list;
    }

    /**
     * A failed count is logged and gives 0.
     */
    private int countPosTermKey(Map<String, Object> map) {
        int countNum=0;
		try {
			countNum=posTermKeyMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countPosTermKey", e);
		}
        return countNum;
    }

    /**
     * Save path: validate, copy onto a new model, apply defaults, then insert.
     */
    @Override
    public void savePosTermKey(PosTermKeyDomain posTermKeyDomain) throws ApiException {
        String err=checkPosTermKey(posTermKeyDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".savePosTermKey.checkPosTermKey", err);
        }
        PosTermKey posTermKey = makePosTermKey(posTermKeyDomain, null);
        if (null == posTermKey) {
            throw new ApiException(SYS_CODE + ".savePosTermKey.makePosTermKey");
        }
        // Runs after the copy, so defaults fill only the fields the domain object left null.
        setPosTermKeyDefault(posTermKey);
        savePosTermKeyModel(posTermKey);
    }

    /**
     * Delegates directly, and the null checks and row-count rule live in the helper.
     */
    @Override
    public void updatePosTermKeyState(Integer termKeyId, Integer dataState,Integer oldDataState) throws ApiException {
    	updateStatePosTermKeyModel(termKeyId, dataState,oldDataState);
    }

    @Override
    public void updatePosTermKey(PosTermKeyDomain posTermKeyDomain) throws ApiException {
        String err=checkPosTermKey(posTermKeyDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updatePosTermKey.checkPosTermKey", err);
        }
        // The current row must exist before the update. The copy then overlays domain values onto
        // this loaded model, so fields absent from the domain keep their stored values.
        PosTermKey posTermKeyOld = this.getPosTermKeyModelById(posTermKeyDomain.getTermKeyId());
        if(null == posTermKeyOld){
            throw new ApiException(SYS_CODE+".updatePosTermKey.null", "数据为空");
        }
        PosTermKey posTermKey = makePosTermKey(posTermKeyDomain, posTermKeyOld);
        if (null == posTermKey) {
            throw new ApiException(SYS_CODE + ".updatePosTermKey.makePosTermKey");
        }
        setPosTermKeyUpdataDefault(posTermKey);
        updatePosTermKeyModel(posTermKey);
    }

    @Override
    public PosTermKey getPosTermKey(Integer termKeyId) {
        return getPosTermKeyModelById(termKeyId);
    }

    @Override
    public void deletePosTermKey(Integer termKeyId) throws ApiException {
        deletePosTermKeyModel(termKeyId);
    }

    /**
     * Rows and total come from two separate mapper calls that use the same filter map.
     */
    @Override
    public QueryResult<PosTermKey> queryPosTermKeyPage(Map<String, Object> map) {
        List<PosTermKey> list = queryPosTermKeyModelPage(map);
        QueryResult<PosTermKey> result = new QueryResult<PosTermKey>();
        PageTools pageTools = new PageTools();
        // The record count comes from count, not from the list's size. If count fails it is 0 even
        // when rows were returned.
        pageTools.setRecordCount(countPosTermKey(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
