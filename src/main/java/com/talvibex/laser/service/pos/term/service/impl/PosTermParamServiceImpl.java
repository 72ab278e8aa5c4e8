/*
 * Manages terminal parameter records as a service over PosTermParamMapper. It follows the same
 * layout as the key service: public methods delegate to private helpers that each wrap one mapper
 * call. Write failures become ApiException codes prefixed with SYS_CODE, and read failures are
 * logged and reduced to null or 0. Save builds a new model from the domain object, while update
 * first loads the stored row and overlays the domain values on it. Both paths stamp dates from the
 * database clock before writing, and the mapper must be set through its setter before use.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosTermParamMapper;
import com.talvibex.laser.service.pos.term.domain.PosTermParamDomain;
import com.talvibex.laser.service.pos.term.model.PosTermParam;
import com.talvibex.laser.service.pos.term.service.PosTermParamService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosTermParamServiceImpl extends BaseServiceImpl implements PosTermParamService {
	/**
	 * Prefix for every error code and log tag in this class, for example SYS_CODE +
	 * ".updateStatePosTermParamModel.null".
	 */
	public static final String SYS_CODE = "post.POS.TERM.PosTermParamServiceImpl";
    
    /**
     * Injected only through the setter below, and no helper checks it for null.
     */
    private PosTermParamMapper posTermParamMapper;
    public void setPosTermParamMapper(PosTermParamMapper posTermParamMapper) {
        this.posTermParamMapper = posTermParamMapper;
    }

    /**
     * The timestamp is read from the database through the mapper. If that fails, the error is
     * logged and null is returned, so date fields set from it may stay null.
     */
    private Date getSysDate(){
        try{
            return posTermParamMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means the input passes, and callers reject any non-blank message. Only a
     * null domain object fails this check.
     */
    private String checkPosTermParam(PosTermParamDomain posTermParamDomain) {
        String err = "";
        if(null == posTermParamDomain){
            return "参数为空";
        }
        return err;
    }

    /**
     * Insert defaults: data state becomes 0 and creation time is set only when missing, while
     * modification time is always replaced. Each stamp makes its own getSysDate query.
     */
    private void setPosTermParamDefault(PosTermParam posTermParam) {
        if (null == posTermParam) {
            return;
        }
        if (null == posTermParam.getDataState()) {
            posTermParam.setDataState(0);
        }
        if (null == posTermParam.getGmtCreate()) {
            posTermParam.setGmtCreate(getSysDate());
        }
        posTermParam.setGmtModified(getSysDate());
    }

    /**
     * Returns the mapper's maximum code, falling back to 0 when the call throws.
     */
    private int getMaxCode() {
        int i = 0;
        try {
            return posTermParamMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getMaxCode", e);
        }
        return i;

    }

    /**
     * Update path: only the modification time changes, and the creation time keeps whatever the
     * loaded row held.
     */
    private void setPosTermParamUpdataDefault(PosTermParam posTermParam) {
        if (null == posTermParam) {
            return;
        }
        posTermParam.setGmtModified(getSysDate());
    }

    /**
     * A null model does nothing. A mapper exception is replaced by an ApiException holding only an
     * error code.
     */
    private void savePosTermParamModel(PosTermParam posTermParam)
            throws ApiException {
        if (null == posTermParam) {
            return;
        }
        try {
            posTermParamMapper.insert(posTermParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
        return;
    }

    /**
     * Null is returned for a null id, for a lookup that throws, and for a missing row alike.
     */
    private PosTermParam getPosTermParamModelById(Integer termParamId) {
        if (null == termParamId) {
            return null;
        }
        try {
            return posTermParamMapper.selectByPrimaryKey(termParamId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getPosTermParamModelById", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row. For example, an id with no stored row gives count 0
     * and raises ".num". A null id returns without a mapper call.
     */
    private void deletePosTermParamModel(Integer termParamId) throws ApiException {
        if (null == termParamId) {
            return;
        }
        int count = 0;
        try {
            count = posTermParamMapper.deleteByPrimaryKey(termParamId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePosTermParamModel.ex");
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePosTermParamModel.num");
        }
        return;
    }

    /**
     * Unlike delete and the state update, this does not look at how many rows changed.
     */
    private void updatePosTermParamModel(PosTermParam posTermParam)
            throws ApiException {
        if (null == posTermParam) {
            return;
        }
        try {
            posTermParamMapper.updateByPrimaryKeySelective(posTermParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePosTermParamModel.ex");
        }
    }

    /**
     * Wraps the id, the new state and the expected old state in a map under termParamId, dataState
     * and oldDataState for the mapper. A null oldDataState is passed through unchanged. The call
     * is skipped when the id or new state is null, and a count of zero or less raises ".null".
     */
    private void updateStatePosTermParamModel(Integer termParamId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == termParamId || null == dataState) {
            return;
        }
        Map<String,Object> updateStateMap=new HashMap<String,Object>();
        updateStateMap.put("termParamId",termParamId);
        updateStateMap.put("dataState",dataState);
        updateStateMap.put("oldDataState",oldDataState);
        int count = 0;
        try {
            count = posTermParamMapper.updateStateByPrimaryKey(updateStateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePosTermParamModel.ex");
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePosTermParamModel.null");
        }
        return;
    }

    /**
     * Copies the domain fields onto the given model, or onto a new one if it is null. A failed
     * copy is logged and null is returned.
     */
    private PosTermParam makePosTermParam(PosTermParamDomain posTermParamDomain, PosTermParam posTermParam) {
        if (null == posTermParamDomain) {
            return null;
        }
        if (null == posTermParam) {
            posTermParam = new PosTermParam();
        }
        try {
            BeanUtils.copyAllPropertys(posTermParam, posTermParamDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePosTermParam", e);
            return null;
        }
        return posTermParam;
    }

    /**
     * Query failure is logged and returns null, so callers may receive a null list.
     */
    private List<PosTermParam> queryPosTermParamModelPage(Map<String, Object> map) {
        List<PosTermParam> list = null;
        try {
			list=posTermParamMapper.query(map);
		} catch (Exception e) {
			  logger.error(SYS_CODE+".queryPosTermParamModel", e);
		}
        return list;
    }

    /**
     * Count failure is logged and returns 0.
     */
    private int countPosTermParam(Map<String, Object> map) {
        int countNum=0;
		try {
			countNum=posTermParamMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countPosTermParam", e);
		}
        return countNum;
    }

    /**
     * Save path: validate, copy onto a new model, fill defaults, then insert.
     */
    @Override
    public void savePosTermParam(PosTermParamDomain posTermParamDomain) throws ApiException {
        String err=checkPosTermParam(posTermParamDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".savePosTermParam.checkPosTermParam", err);
        }
        PosTermParam posTermParam = makePosTermParam(posTermParamDomain, null);
        if(null == posTermParam){
            throw new ApiException(SYS_CODE+".savePosTermParam.makePosTermParam");
        }
        // Called after the copy so defaults apply only where the domain object supplied null.
        setPosTermParamDefault(posTermParam);
        savePosTermParamModel(posTermParam);
    }

    /**
     * Plain delegation, with all null handling and the row-count rule in the helper.
     */
    @Override
    public void updatePosTermParamState(Integer termParamId, Integer dataState,Integer oldDataState) throws ApiException {
    	updateStatePosTermParamModel(termParamId, dataState,oldDataState);
    }

    @Override
    public void updatePosTermParam(PosTermParamDomain posTermParamDomain) throws ApiException {
        String err=checkPosTermParam(posTermParamDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updatePosTermParam.checkPosTermParam", err);
        }
        // The stored row is required. The copy then writes the domain values into this same
        // object, so unset domain fields leave stored values in place.
        PosTermParam posTermParamOld = this.getPosTermParamModelById(posTermParamDomain.getTermParamId());
        if(null == posTermParamOld){
            throw new ApiException(SYS_CODE+".updatePosTermParam.null", "数据为空");
        }
        PosTermParam posTermParam = makePosTermParam(posTermParamDomain, posTermParamOld);
        if(null == posTermParam){
            throw new ApiException(SYS_CODE+".updatePosTermParam.makePosTermParam");
        }
        setPosTermParamUpdataDefault(posTermParam);
        updatePosTermParamModel(posTermParam);
    }

    @Override
    public PosTermParam getPosTermParam(Integer termParamId) {
        return getPosTermParamModelById(termParamId);
    }

    @Override
    public void deletePosTermParam(Integer termParamId) throws ApiException {
        deletePosTermParamModel(termParamId);
    }

    /**
     * The list and the total come from separate query and count calls over the same map.
     */
    @Override
    public QueryResult<PosTermParam> queryPosTermParamPage(Map<String, Object> map) {
        List<PosTermParam> list = queryPosTermParamModelPage(map);
        QueryResult<PosTermParam> result = new QueryResult<PosTermParam>();
        PageTools pageTools = new PageTools();
        // The record count is taken from count, not from the list's size, and is 0 if counting
        // fails even when rows came back.
        pageTools.setRecordCount(countPosTermParam(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
