/*
 * Stores and reads institution key records through an injected mapper, offering save, full update,
 * state change, fetch by id, delete, a paged query and a lookup by terminal, merchant and
 * institution ids. Save and update check the domain bean, copy its properties onto a new or
 * freshly loaded model, stamp timestamps taken from the database clock, then call the mapper. The
 * mapper must be set through its setter before any call. Write failures become ApiException, while
 * read failures are logged and return null or 0.
 */
package com.talvibex.laser.service.pos.kms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.kms.dao.PosInstKeyInfMapper;
import com.talvibex.laser.service.pos.kms.domain.PosInstKeyInfDomainBean;
import com.talvibex.laser.service.pos.kms.model.PosInstKeyInf;
import com.talvibex.laser.service.pos.kms.service.PosInstKeyInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosInstKeyInfServiceImpl extends BaseServiceImpl   implements PosInstKeyInfService{

    /**
     * Prefix for every log entry and ApiException code raised in this class.
     */
    public static final String SYS_CODE = "VFIN.POS.KMS.PosInstKeyInfServiceImpl";

	/**
	 * Set only through the setter; every mapper call sits inside a try that catches Exception, so
	 * if it was never set reads log and return null or 0 while writes throw ApiException.
	 */
	private PosInstKeyInfMapper posInstKeyInfMapper;

	public void setPosInstKeyInfMapper(PosInstKeyInfMapper posInstKeyInfMapper) {
		this.posInstKeyInfMapper = posInstKeyInfMapper;
	}
	
    /**
     * Timestamps come from the database rather than the JVM clock; on failure this returns null
     * and the record is written without that timestamp.
     */
    private Date getSysDate() {
        try {
            return this.posInstKeyInfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

	/**
	 * Only a null bean yields a message; any other bean returns the empty string, which callers
	 * treat as valid because they test isNotBlank.
	 */
	private String checkInstKeyInf(PosInstKeyInfDomainBean posInstKeyInfDomainBean) {
		if (null == posInstKeyInfDomainBean) {
			return "参数为空";
		}
		String str = "";
		return str;
	}

	/**
	 * Insert defaults: dataState becomes 0 and gmtCreate the database time only when unset, while
	 * gmtModified is always overwritten, so up to two date queries run.
	 */
	private void setInstKeyInfDefault(PosInstKeyInf posInstKeyInf) {
		if (null == posInstKeyInf) {
			return;
		}
		if (null == posInstKeyInf.getDataState()) {
			posInstKeyInf.setDataState(0);
		}
		if (null == posInstKeyInf.getGmtCreate()) {
			posInstKeyInf.setGmtCreate(getSysDate());
		}
		posInstKeyInf.setGmtModified(getSysDate());
	}

	/**
	 * Returns 0 when the mapper call fails.
	 */
	private int getMaxCode() {
		int code=0;
		try{
			return posInstKeyInfMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getMaxCode",e);
		}
		return code;
	} 
	
	/**
	 * Update stamping touches only gmtModified, so gmtCreate and dataState keep the values of the
	 * loaded row.
	 */
	private void setInstKeyInfUpdataDefault(PosInstKeyInf posInstKeyInf) {
		if (null == posInstKeyInf) {
			return;
		}
		posInstKeyInf.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently; any mapper failure is wrapped with its cause.
	 */
	private void saveInstKeyInfModel(PosInstKeyInf posInstKeyInf) throws ApiException {
		if (null == posInstKeyInf) {
			return;
		}
		try {
			posInstKeyInfMapper.insert(posInstKeyInf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex", e);
		}
	}

	/**
	 * Both a null id and a failed query return null, so callers cannot tell a missing row from a
	 * database error.
	 */
	private PosInstKeyInf getInstKeyInfModelById(Integer instKeyInfId) {
		if (null == instKeyInfId) {
			return null;
		}
		PosInstKeyInf reslut = null;
		try {
			reslut = posInstKeyInfMapper.selectByPrimaryKey(instKeyInfId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getInstKeyInfModelById", e);
		}
		return reslut;
	}

	/**
	 * Exactly one row must be deleted: an unknown id (0 rows) or more than one row throws the .num
	 * error.
	 */
	private void deleteInstKeyInfModel(Integer instKeyInfId) throws ApiException {
		if (null == instKeyInfId) {
			return;
		}
		int result = 0;
		try {
			result = posInstKeyInfMapper.deleteByPrimaryKey(instKeyInfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteInstKeyInfModel.ex", e);
		}
		if (1 != result) {
			throw new ApiException(SYS_CODE + ".deleteInstKeyInfModel.num");
		}
	}

	/**
	 * The affected-row count is not checked, so updating a row that has since vanished raises no
	 * error.
	 */
	private void updateInstKeyInfModel(PosInstKeyInf posInstKeyInf) throws ApiException {
		if (null == posInstKeyInf) {
			return;
		}
		try {
			posInstKeyInfMapper.updateByPrimaryKeySelective(posInstKeyInf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateInstKeyInfModel.ex", e);
		}
	}

	/**
	 * A null id or dataState returns without touching the database; the map keys are the parameter
	 * names the mapper receives, and oldDataState is passed even when null.
	 */
	private void updateStateInstKeyInfModel(Integer instKeyInfId,
			Integer dataState, Integer oldDataState) throws ApiException {
		if (null == instKeyInfId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("instKeyInfId", instKeyInfId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int result = 0;
		try {
			result = posInstKeyInfMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateInstKeyInfModel.ex", e);
		}
		// Zero affected rows is reported as an ApiException rather than ignored.
		if (result <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateInstKeyInfModel.null");
		}
	}

	/**
	 * For updates the model is the loaded row, so bean properties are copied over it; if copying
	 * fails the error is logged and the model is still returned and written.
	 */
	private PosInstKeyInf makeInstKeyInf(PosInstKeyInfDomainBean bean, PosInstKeyInf model) {
		if (null == bean) {
			return null;
		}
		if (null == model) {
			model = new PosInstKeyInf();
		}
		try {
			BeanUtils.copyAllPropertys(model, bean);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeInstKeyInf", e);
		}
		return model;
	}

	private List<PosInstKeyInf> queryInstKeyInfModelPage(Map<String, Object> map) {
		try {
			return posInstKeyInfMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryInstKeyInfModel", e);
		}
		return null;
	}

	private int countInstKeyInf(Map<String, Object> map) {
		int count = 0;
		try {
			count = posInstKeyInfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countInstKeyInf", e);
		}
		return count;
	}

	/**
	 * Order matters: the check rejects a null bean before makeInstKeyInf could return null, and
	 * defaults are applied before the insert.
	 */
	public void saveInstKeyInf(PosInstKeyInfDomainBean posInstKeyInfDomainBean)
			throws ApiException {
		String checkStr = this.checkInstKeyInf(posInstKeyInfDomainBean);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveInstKeyInf.checkInstKeyInf", checkStr);
		}
		PosInstKeyInf posInstKeyInf = makeInstKeyInf(posInstKeyInfDomainBean,
				null);
		setInstKeyInfDefault(posInstKeyInf);
		saveInstKeyInfModel(posInstKeyInf);
	}

	@Override
	public void updateInstKeyInfState(Integer instKeyInfId, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateInstKeyInfModel(instKeyInfId, dataState, oldDataState);
	}

	public void updateInstKeyInf(PosInstKeyInfDomainBean posInstKeyInfDomainBean)
			throws ApiException {
		String checkStr = this.checkInstKeyInf(posInstKeyInfDomainBean);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateInstKeyInf.checkInstKeyInf", checkStr);
		}
		// A null id on the bean also ends here as null and so throws the .null error.
		PosInstKeyInf oldPosInstKeyInf = getInstKeyInfModelById(posInstKeyInfDomainBean
				.getInstKeyInfId());
		if (null == oldPosInstKeyInf) {
			throw new ApiException(SYS_CODE + ".updateInstKeyInf.null","数据为空");
		}
		PosInstKeyInf posInstKeyInf;
		posInstKeyInf = makeInstKeyInf(posInstKeyInfDomainBean,
					oldPosInstKeyInf);
		setInstKeyInfUpdataDefault(posInstKeyInf);

		updateInstKeyInfModel(posInstKeyInf);
	}

	@Override
	public PosInstKeyInf getInstKeyInf(Integer instKeyInfId) {
		return getInstKeyInfModelById(instKeyInfId);
	}

	@Override
	public void deleteInstKeyInf(Integer instKeyInfId) throws ApiException {
		deleteInstKeyInfModel(instKeyInfId);
	}

	/**
	 * List and count are two separate queries on the same map; if the list query fails the result
	 * carries a null list beside a possibly nonzero count.
	 */
	public QueryResult<PosInstKeyInf> queryInstKeyInfPage(Map<String, Object> map) {
		List<PosInstKeyInf> list = queryInstKeyInfModelPage(map);
		QueryResult<PosInstKeyInf> result = new QueryResult<PosInstKeyInf>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countInstKeyInf(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Deprecated
	public PosInstKeyInf getInstKeyInfByKey(String termId, String merchId) {
		// Same lookup with no institution id, passed to the mapper as a null entry.
		return getInstKeyInfByKeys(termId, merchId, null);
	}

	@Override
	public PosInstKeyInf getInstKeyInfByKeys(String termId, String merchId,
			String instId) {
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("termId", termId);
		map.put("merchId", merchId);
		map.put("instId", instId);
		// Only rows with dataState 1 are matched, and the first row in the mapper's order is
		// returned.
		map.put("dataState", 1);
		List<PosInstKeyInf> list=queryInstKeyInfModelPage(map);
		if(list!=null &&list.size()>0){
			return list.get(0);
		}
		return null;
	}
}
