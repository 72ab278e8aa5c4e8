/*
 * Provides create, read, update, state-change, delete and paged query for PosTermTxnLimit records
 * through a PosTermTxnLimitMapper injected by its setter. Each public method checks or converts
 * the incoming domain object, fills in defaults, and passes the model to a private helper that
 * makes one mapper call. Timestamps come from the database clock via selectSysDate, not the JVM
 * clock. Write helpers turn mapper failures into ApiException codes prefixed with SYS_CODE, while
 * reads and counts log the failure and fall back to null or 0.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosTermTxnLimitMapper;
import com.talvibex.laser.service.pos.term.domain.PosTermTxnLimitDomain;
import com.talvibex.laser.service.pos.term.model.PosTermTxnLimit;
import com.talvibex.laser.service.pos.term.service.PosTermTxnLimitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *  POS_TERM:(POS_TERM)数据服务接口实现
 *
 */
public class PosTermTxnLimitServiceImpl extends BaseServiceImpl implements PosTermTxnLimitService {
	/**
	 * Prefix for every error code and log tag here; codes append the method name and a suffix: .ex
	 * for a mapper failure, .num for a wrong deleted-row count, .null for no matching row.
	 */
	public static final String SYS_CODE = "post.POS.TERM.PosTermTxnLimitServiceImpl";

    /**
     * Must be set before any other method runs, since every helper dereferences it without a null
     * check.
     */
    private PosTermTxnLimitMapper posTermTxnLimitMapper;

    public void setPosTermTxnLimitMapper(PosTermTxnLimitMapper posTermTxnLimitMapper) {
        this.posTermTxnLimitMapper = posTermTxnLimitMapper;
    }

    /**
     * Asks the database for the current time so both timestamps follow one clock; on failure it
     * logs and returns null, and that null is written into the timestamp field as is.
     */
    private Date getSysDate() {
        try {
            return this.posTermTxnLimitMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string for a usable domain object and a fixed message for null; callers
     * reject any non-blank result, so any further check added here must return non-blank text to
     * block the call.
     */
    private String checkPosTermTxnLimit(PosTermTxnLimitDomain posTermTxnLimitDomain) {
        String errorMsg = "";
        if (null == posTermTxnLimitDomain) {
            return "参数为空";
        }
        return errorMsg;
    }

    /**
     * Applied only on insert: dataState defaults to 0 and a caller-supplied gmtCreate is kept, but
     * gmtModified is always replaced; each getSysDate call is a separate query, so the two stamps
     * can differ slightly.
     */
    private void setPosTermTxnLimitDefault(PosTermTxnLimit posTermTxnLimit) {
        if (null == posTermTxnLimit) {
            return;
        }
        if (null == posTermTxnLimit.getDataState()) {
            posTermTxnLimit.setDataState(0);
        }
        if (null == posTermTxnLimit.getGmtCreate()) {
            posTermTxnLimit.setGmtCreate(getSysDate());
        }
        posTermTxnLimit.setGmtModified(getSysDate());
    }

    /**
     * Applied on update: only gmtModified is refreshed, so gmtCreate and dataState keep what the
     * loaded row and the copied domain values hold.
     */
    private void setPosTermTxnLimitUpdataDefault(PosTermTxnLimit posTermTxnLimit) {
        if (null == posTermTxnLimit) {
            return;
        }
        posTermTxnLimit.setGmtModified(getSysDate());
    }

	/**
	 * A null model returns without inserting; the caught exception is neither logged nor chained,
	 * so the caller receives only the code.
	 */
	private void savePosTermTxnLimitModel(PosTermTxnLimit posTermTxnLimit) throws ApiException {
        if (null == posTermTxnLimit) {
            return;
        }
        try {
            this.posTermTxnLimitMapper.insertSelective(posTermTxnLimit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePosTermTxnLimitModel.ex"+":");
        }
    }

    /**
     * Returns null for a null id, for no matching row and for a failed query after logging, so
     * callers cannot tell these cases apart.
     */
    private PosTermTxnLimit getPosTermTxnLimitModelById(Integer cstTermFeeInfId) {
        if (null == cstTermFeeInfId) {
            return null;
        }
        PosTermTxnLimit rsp = null;
        try {
            rsp=this.posTermTxnLimitMapper.selectByPrimaryKey(cstTermFeeInfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPosTermTxnLimitModelById", e);
            return null;
        }
        return rsp;
    }

    /**
     * Requires exactly one deleted row: 0 rows (id not found) or more than one both raise the .num
     * code, while a null id returns quietly.
     */
    private void deletePosTermTxnLimitModel(Integer cstTermFeeInfId)throws ApiException  {
        if (null == cstTermFeeInfId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.posTermTxnLimitMapper.deleteByPrimaryKey(cstTermFeeInfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePosTermTxnLimitModel.ex");
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePosTermTxnLimitModel.num");
        }
    }

	/**
	 * Unlike delete and state change, the affected row count is not checked, so an update that
	 * matches no row raises no error here.
	 */
	private void updatePosTermTxnLimitModel(PosTermTxnLimit posTermTxnLimit) throws ApiException {
        if (null == posTermTxnLimit) {
            return;
        }
        try {
           this.posTermTxnLimitMapper.updateByPrimaryKeySelective(posTermTxnLimit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePosTermTxnLimitModel.ex");
        }
    }

    /**
     * Sends the id, the new state and the expected old state to the mapper in one map;
     * oldDataState may be null and is still passed. A null id or dataState returns without error,
     * and 0 affected rows raises the .null code.
     */
    private void updateStatePosTermTxnLimitModel(Integer cstTermFeeInfId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == cstTermFeeInfId || null == dataState) {
            return;
        }
        Map<String,Object> paraMap= new HashMap<String, Object>();
        paraMap.put("cstTermFeeInfId", cstTermFeeInfId);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows =this.posTermTxnLimitMapper.updateStateByPrimaryKey(paraMap);
        } catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePosTermTxnLimitModel.ex");
        }
        if(rows<=0){
        	throw new ApiException(SYS_CODE + ".updateStatePosTermTxnLimitModel.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when null is passed; a copy
     * failure is only logged, and the model is returned in whatever state the copy left it.
     */
    private PosTermTxnLimit makePosTermTxnLimit(PosTermTxnLimitDomain posTermTxnLimitDomain, PosTermTxnLimit posTermTxnLimit) {
        if (null == posTermTxnLimitDomain) {
            return null;
        }
        if(null == posTermTxnLimit){
            posTermTxnLimit = new PosTermTxnLimit();
        }
        try {
            BeanUtils.copyAllPropertys(posTermTxnLimit, posTermTxnLimitDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".makePosTermTxnLimit", e);
        }
        return posTermTxnLimit;
    }

    /**
     * Passes the caller's map straight to the mapper; a failure is logged and yields null, which
     * becomes the page's list.
     */
    private List<PosTermTxnLimit> queryPosTermTxnLimitModelPage(Map<String, Object> parammap) {
    	List<PosTermTxnLimit> list=null;
        try {
            list=this.posTermTxnLimitMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPosTermTxnLimitModel", e);
            return null;
        }
        return list;
    }

    /**
     * Returns 0 when the count query fails, so an error looks the same as no matching rows.
     */
    private int countPosTermTxnLimit(Map<String,Object> map) {
        int count=0;
        try {
            count = this.posTermTxnLimitMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPosTermTxnLimit", e);
        }
        return count;
    }

	/**
	 * Order matters: check, copy onto a fresh model, then fill defaults so they only fill fields
	 * the domain left null (gmtModified excepted), then insert.
	 */
	@Override
	public void savePosTermTxnLimit(PosTermTxnLimitDomain posTermTxnLimitDomain) throws ApiException {
        String checkStr= this.checkPosTermTxnLimit(posTermTxnLimitDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".savePosTermTxnLimit.checkPosTermTxnLimit", checkStr);
        }
        PosTermTxnLimit posTermTxnLimit=this.makePosTermTxnLimit(posTermTxnLimitDomain,null);
        this.setPosTermTxnLimitDefault(posTermTxnLimit);
        this.savePosTermTxnLimitModel(posTermTxnLimit);
    }

	/**
	 * Delegates directly, so a null id or state is a no-op rather than an error.
	 */
	@Override
    public void updatePosTermTxnLimitState(Integer cstTermFeeInfId ,Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStatePosTermTxnLimitModel(cstTermFeeInfId,dataState,oldDataState);
    }

	/**
	 * Copies the domain onto the row loaded from the database, so properties the copy sets replace
	 * stored values and the rest keep their database values.
	 */
	@Override
    public void updatePosTermTxnLimit(PosTermTxnLimitDomain posTermTxnLimitDomain) throws ApiException {
        String checkStr= this.checkPosTermTxnLimit(posTermTxnLimitDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updatePosTermTxnLimit.checkPosTermTxnLimit", checkStr);
        }
        // The id comes from the domain object, so a domain without an id gets null here and fails
        // with the .null code.
        PosTermTxnLimit oldPosTermTxnLimit=this.getPosTermTxnLimitModelById(posTermTxnLimitDomain.getCstTermFeeInfId());
        if(null == oldPosTermTxnLimit){
            throw new ApiException(SYS_CODE + ".updatePosTermTxnLimit.null", "数据为空");
        }
        PosTermTxnLimit posTermTxnLimit=this.makePosTermTxnLimit(posTermTxnLimitDomain, oldPosTermTxnLimit);
        this.setPosTermTxnLimitUpdataDefault(posTermTxnLimit);
        this.updatePosTermTxnLimitModel(posTermTxnLimit);
    }

	@Override
    public PosTermTxnLimit getPosTermTxnLimit(Integer cstTermFeeInfId) {
        return this.getPosTermTxnLimitModelById(cstTermFeeInfId);
    }

    @Override
    public void deletePosTermTxnLimit(Integer cstTermFeeInfId) throws ApiException {
        this.deletePosTermTxnLimitModel(cstTermFeeInfId);
    }

	/**
	 * Runs the list query and a separate count with the same map; only recordCount is set on
	 * PageTools, and a failed list query leaves the list null while the count may still be filled.
	 */
	@Override
    public QueryResult<PosTermTxnLimit> queryPosTermTxnLimitPage(Map<String, Object> map) {
        List<PosTermTxnLimit> list = this.queryPosTermTxnLimitModelPage(map);
        QueryResult<PosTermTxnLimit> qr =new QueryResult<PosTermTxnLimit>();
        PageTools p=new PageTools();
        p.setRecordCount(this.countPosTermTxnLimit(map));
        qr.setPageTools(p);
        qr.setList(list);
        return qr;
    }
}
