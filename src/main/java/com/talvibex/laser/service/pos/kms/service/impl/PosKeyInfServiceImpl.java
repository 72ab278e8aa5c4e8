/*
 * Stores and reads POS key records through an injected mapper, with the same save, update, state
 * change, fetch, delete and paged-query flow as the institution key service. Domain-bean save and
 * update validate, copy properties onto a new or loaded model, stamp database timestamps and
 * write. Extra methods take an already built model and go straight to stamping and writing, and a
 * lookup finds a key by terminal and merchant with an optional state. Write failures become
 * ApiException; read failures are logged and yield null or 0.
 */
package com.talvibex.laser.service.pos.kms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.kms.dao.PosKeyInfMapper;
import com.talvibex.laser.service.pos.kms.domain.PosKeyInfDomainBean;
import com.talvibex.laser.service.pos.kms.model.PosKeyInf;
import com.talvibex.laser.service.pos.kms.service.PosKeyInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosKeyInfServiceImpl extends BaseServiceImpl   implements PosKeyInfService{

    /**
     * Prefix for every log entry and ApiException code in this class.
     */
    public static final String SYS_CODE = "VFIN.POS.KMS.PosKeyInfServiceImpl";

	private PosKeyInfMapper posKeyInfMapper;

	public void setPosKeyInfMapper(PosKeyInfMapper posKeyInfMapper) {
		this.posKeyInfMapper = posKeyInfMapper;
	}
	
    /**
     * Reads the timestamp from the database; a failure returns null and leaves that timestamp
     * unset on the written record.
     */
    private Date getSysDate() {
        try {
            return this.posKeyInfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

	/**
	 * Returns a message only for a null bean; the empty string means the bean passes.
	 */
	private String checkKeyInf(PosKeyInfDomainBean posKeyInfDomainBean) {
		if (null == posKeyInfDomainBean) {
			return "参数为空";
		}
		String str = "";
		return str;
	}

	/**
	 * On insert, dataState defaults to 0 and gmtCreate is set only when absent; gmtModified is
	 * always replaced.
	 */
	private void setKeyInfDefault(PosKeyInf posKeyInf) {
		if (null == posKeyInf) {
			return;
		}
		if (null == posKeyInf.getDataState()) {
			posKeyInf.setDataState(0);
		}
		if (null == posKeyInf.getGmtCreate()) {
			posKeyInf.setGmtCreate(getSysDate());
		}
		posKeyInf.setGmtModified(getSysDate());
	}

	private int getMaxCode() {
		int code=0;
		try{
			return posKeyInfMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getMaxCode",e);
		}
		return code;
	} 
	
	/**
	 * Only gmtModified is refreshed on update.
	 */
	private void setKeyInfUpdataDefault(PosKeyInf posKeyInf) {
		if (null == posKeyInf) {
			return;
		}
		posKeyInf.setGmtModified(getSysDate());
	}

	private void saveKeyInfModel(PosKeyInf posKeyInf) throws ApiException {
		if (null == posKeyInf) {
			return;
		}
		try {
			posKeyInfMapper.insert(posKeyInf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex", e);
		}
	}

	/**
	 * A database error and a missing row both give null.
	 */
	private PosKeyInf getKeyInfModelById(Integer keyInfId) {
		if (null == keyInfId) {
			return null;
		}
		PosKeyInf reslut = null;
		try {
			reslut = posKeyInfMapper.selectByPrimaryKey(keyInfId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getKeyInfModelById", e);
		}
		return reslut;
	}

	/**
	 * Requires exactly one deleted row, so an unknown id throws the .num error.
	 */
	private void deleteKeyInfModel(Integer keyInfId)
			throws ApiException {
		if (null == keyInfId) {
			return;
		}
		int result = 0;
		try {
			result = posKeyInfMapper.deleteByPrimaryKey(keyInfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteKeyInfModel.ex", e);
		}
		if (1 != result) {
			throw new ApiException(SYS_CODE + ".deleteKeyInfModel.num");
		}
	}

	/**
	 * Rows affected are not checked here.
	 */
	private void updateKeyInfModel(PosKeyInf posKeyInf) throws ApiException {
		if (null == posKeyInf) {
			return;
		}
		try {
			posKeyInfMapper.updateByPrimaryKeySelective(posKeyInf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateKeyInfModel.ex", e);
		}
	}

	/**
	 * The id is sent under the key posKeyInfId, which is the name the mapper receives; a null id
	 * or state is a silent no-op.
	 */
	private void updateStateKeyInfModel(Integer keyInfId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == keyInfId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("posKeyInfId", keyInfId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int result = 0;
		try {
			result = posKeyInfMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateKeyInfModel.ex", e);
		}
		// No matching row yields an ApiException instead of a silent return.
		if (result <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateKeyInfModel.null");
		}
	}

	/**
	 * Copy errors are only logged, so a partly copied model can still be saved.
	 */
	private PosKeyInf makeKeyInf(PosKeyInfDomainBean bean, PosKeyInf model) {
		if (null == bean) {
			return null;
		}
		if (null == model) {
			model = new PosKeyInf();
		}
		try {
			BeanUtils.copyAllPropertys(model, bean);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeKeyInf", e);
		}
		return model;
	}

	private List<PosKeyInf> queryKeyInfModelPage(Map<String, Object> map) {
		try {
			return posKeyInfMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryKeyInfModel", e);
		}
		return null;
	}

	private int countKeyInf(Map<String, Object> map) {
		int count = 0;
		try {
			count = posKeyInfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countKeyInf", e);
		}
		return count;
	}

	public void saveKeyInf(PosKeyInfDomainBean posKeyInfDomainBean)
			throws ApiException {
		String checkStr = this.checkKeyInf(posKeyInfDomainBean);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveKeyInf.checkKeyInf", checkStr);
		}
		// The null check has already run, so makeKeyInf receives a non-null bean here.
		PosKeyInf posKeyInf = makeKeyInf(posKeyInfDomainBean,
				null);
		setKeyInfDefault(posKeyInf);
		saveKeyInfModel(posKeyInf);
	}

	@Override
	public void updateKeyInfState(Integer keyInfId, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateKeyInfModel(keyInfId, dataState, oldDataState);
	}

	public void updateKeyInf(PosKeyInfDomainBean posKeyInfDomainBean)
			throws ApiException {
		String checkStr = this.checkKeyInf(posKeyInfDomainBean);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateKeyInf.checkKeyInf", checkStr);
		}
		// The current row is loaded first so that the bean's properties overlay it.
		PosKeyInf oldPosKeyInf = getKeyInfModelById(posKeyInfDomainBean
				.getPosKeyInfId());
		if (null == oldPosKeyInf) {
			// The message text is part of the code string rather than a separate argument.
			throw new ApiException(SYS_CODE + ".updateKeyInf.null, 数据为空");
		}
		PosKeyInf posKeyInf;
		posKeyInf = makeKeyInf(posKeyInfDomainBean,
					oldPosKeyInf);
		setKeyInfUpdataDefault(posKeyInf);

		updateKeyInfModel(posKeyInf);
	}

	@Override
	public PosKeyInf getKeyInf(Integer keyInfId) {
		return getKeyInfModelById(keyInfId);
	}

	@Override
	public void deleteKeyInf(Integer keyInfId) throws ApiException {
		deleteKeyInfModel(keyInfId);
	}

	/**
	 * PageTools receives only the record count from a second query; a failed list query leaves the
	 * list null.
	 */
	public QueryResult<PosKeyInf> queryKeyInfPage(Map<String, Object> map) {
		List<PosKeyInf> list = queryKeyInfModelPage(map);
		QueryResult<PosKeyInf> result = new QueryResult<PosKeyInf>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countKeyInf(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Override
	public PosKeyInf getPosKeyInf(String termId, String merchId, Integer dataState) {
		// A null termId or an empty merchId returns null without querying.
		if(termId==null || StringUtils.isEmpty(merchId)){
			return null;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("termId", termId);
		map.put("merchId", merchId);
		// Without a state the lookup matches rows in any state; the first row in the mapper's
		// order wins.
		if(dataState!=null){
			map.put("dataState", dataState);
		}
		List<PosKeyInf> list=queryKeyInfModelPage(map);
		if(list!=null &&list.size()>0){
			return list.get(0);
		}
		return null;
	}

	@Override
	public void updatePosKeyInf(PosKeyInf posKeyInf)throws ApiException {
		if (null == posKeyInf) {
			throw new ApiException(SYS_CODE + ".updateKeyInf.null, 数据为空");
		}
		setKeyInfUpdataDefault(posKeyInf);
		updateKeyInfModel(posKeyInf);
	}

	@Override
	public void savePosKeyInf(PosKeyInf posKeyInf) throws ApiException {
		if (null == posKeyInf) {
			throw new ApiException(SYS_CODE + ".saveKeyInf.null, 数据为空");
		}
		setKeyInfDefault(posKeyInf);
		saveKeyInfModel(posKeyInf);
	}
	
}
