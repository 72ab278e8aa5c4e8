/*
 * Implements the error transaction service over PosBthCupErrTxnMapper, which must be set through
 * its setter before any call. Public methods check the input, copy the domain onto a model, fill
 * defaults and then call private helpers, each wrapping one mapper call. Write helpers turn mapper
 * exceptions into ApiException codes built from SYS_CODE. Read helpers log and fall back to null
 * or 0, so a failed read looks the same as an empty one. Updates load the stored row first and lay
 * the domain values over it.
 */
package com.talvibex.laser.service.pos.statistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.statistics.dao.PosBthCupErrTxnMapper;
import com.talvibex.laser.service.pos.statistics.domain.PosBthCupErrTxnDomain;
import com.talvibex.laser.service.pos.statistics.model.PosBthCupErrTxn;
import com.talvibex.laser.service.pos.statistics.service.BthCupErrTxnService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BthCupErrTxnServiceImpl  extends BaseServiceImpl implements BthCupErrTxnService{
	public static final String SYS_CODE = "poss.POS.STATISTICS.BthCupErrTxnServiceImpl";
	private PosBthCupErrTxnMapper posBthCupErrTxnMapper;
	
	public void setPosBthCupErrTxnMapper(PosBthCupErrTxnMapper posBthCupErrTxnMapper) {
		this.posBthCupErrTxnMapper = posBthCupErrTxnMapper;
	}

	/**
	 * Reads the current date through the mapper's selectSysDate; on failure it logs and returns
	 * null, so the timestamps set from it can end up null.
	 */
	private Date getSysDate() {
		try {
			return posBthCupErrTxnMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Only a null domain is rejected, with a non-blank message; any other input yields "" and
	 * passes the isNotBlank check.
	 */
	private String checkBthCupErrTxn(PosBthCupErrTxnDomain posBthCupErrTxnDomain) {

		if (null == posBthCupErrTxnDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}
	
	/**
	 * Each getSysDate call is its own mapper query, so gmtCreate and gmtModified on a new row can
	 * differ slightly. A row with no dataState starts at 0, and a gmtCreate given by the caller is
	 * kept.
	 */
	private void setBthCupErrTxnDefault(PosBthCupErrTxn posBthCupErrTxn) {
		if (null == posBthCupErrTxn) {
			return;
		}
		if (null == posBthCupErrTxn.getDataState()) {
			posBthCupErrTxn.setDataState(0);
		}
		if(null == posBthCupErrTxn.getGmtCreate()) {
			posBthCupErrTxn.setGmtCreate(getSysDate());
		}
		posBthCupErrTxn.setGmtModified(getSysDate());
	}
	
	/**
	 * Falls back to 0 if the mapper call throws, so 0 also stands for "lookup failed".
	 */
	private int getMaxCode(){
		int code =0;
		try{
			return posBthCupErrTxnMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
			return code;
		}
	}
	
	private void setBthCupErrTxnUpdataDefault(PosBthCupErrTxn posBthCupErrTxn){
		if (null == posBthCupErrTxn) {
			return;
		}
		posBthCupErrTxn.setGmtModified(getSysDate());
	}
	/**
	 * A null model is skipped without error; any insert exception becomes an ApiException.
	 */
	private void saveBthCupErrTxnModel(PosBthCupErrTxn posBthCupErrTxn) throws ApiException {
		if (null == posBthCupErrTxn) {
			return;
		}
		try {
			posBthCupErrTxnMapper.insert(posBthCupErrTxn);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
		}
	}
	
	private PosBthCupErrTxn getBthCupErrTxnModelById(Integer bookkeepingId) {
		if (null == bookkeepingId) {
			return null;
		}
		try {
			return posBthCupErrTxnMapper.selectByPrimaryKey(bookkeepingId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getBthCupErrTxnModelById", e);
			return null;
		}
	}

	/**
	 * A null id returns silently. Exactly one deleted row counts as success; a missing row gives 0
	 * and raises the ".num" code.
	 */
	private void deleteBthCupErrTxnModel(Integer bthCupErrTxnId) throws ApiException {
		if (null == bthCupErrTxnId) {
			return;
		}
		int i = 0;
		try {
			i = posBthCupErrTxnMapper.deleteByPrimaryKey(bthCupErrTxnId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteBthCupErrTxnModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE+".deleteBthCupErrTxnModel.num");
		}
	}
	
	private void updateBthCupErrTxnModel(PosBthCupErrTxn posBthCupErrTxn) throws ApiException {
		if (null == posBthCupErrTxn) {
			return;
		}
		try {
			posBthCupErrTxnMapper.updateByPrimaryKeySelective(posBthCupErrTxn);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateBthCupErrTxnModel.ex");
		}
	}
	
	/**
	 * A null id or null new state returns without touching the database, while a null oldDataState
	 * is still sent to the mapper. If no row changes, for example the id does not exist, the
	 * ".null" code is thrown.
	 */
	private void updateStateBthCupErrTxnModel(Integer bthCupErrTxnId,Integer dataState,Integer oldDataState) throws ApiException {
		if (null == bthCupErrTxnId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("bthCupErrTxnId", bthCupErrTxnId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = posBthCupErrTxnMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateBthCupErrTxnModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE+".updateStateBthCupErrTxnModel.null");
		}
	}

	/**
	 * Passing null as the model creates a new one for inserts, while passing a loaded row overlays
	 * the domain on it for updates. A copy failure is only logged, so a model with some fields
	 * missing can still be returned.
	 */
	private PosBthCupErrTxn makeBthCupErrTxn(PosBthCupErrTxnDomain posBthCupErrTxnDomain, PosBthCupErrTxn posBthCupErrTxn) {
		if (null == posBthCupErrTxnDomain) {
			return null;
		}
		if (null == posBthCupErrTxn) {
			posBthCupErrTxn = new PosBthCupErrTxn();
		}
		try {
			BeanUtils.copyAllPropertys(posBthCupErrTxn, posBthCupErrTxnDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeBthCupErrTxn", e);
		}
		return posBthCupErrTxn;
	}
	/**
	 * Returns null, not an empty list, when the query throws.
	 */
	private List<PosBthCupErrTxn> queryBthCupErrTxnModelPage(Map<String, Object> parammap) {
		try {
			List<PosBthCupErrTxn> bthCupErrTxnList = posBthCupErrTxnMapper.query(parammap);
			return bthCupErrTxnList;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryBthCupErrTxnModel", e);
			return null;
		}
	}
	private int countBthCupErrTxn(Map<String, Object> map) {
		int count = 0;
		try {
			count = posBthCupErrTxnMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countBthCupErrTxn", e);
		}
		return count;
	}
	
	/**
	 * Order matters: defaults are filled after the copy, so a dataState or gmtCreate carried by
	 * the domain wins over the defaults.
	 */
	@Override
	public void saveBthCupErrTxn(PosBthCupErrTxnDomain posBthCupErrTxnDomain) throws ApiException {
		String msg =  checkBthCupErrTxn(posBthCupErrTxnDomain);
		if (StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveBthCupErrTxn.checkBthCupErrTxn", msg);
		}
		PosBthCupErrTxn posBthCupErrTxn = makeBthCupErrTxn(posBthCupErrTxnDomain, null);
		setBthCupErrTxnDefault(posBthCupErrTxn);
		saveBthCupErrTxnModel(posBthCupErrTxn);
	}

	@Override
	public void updateBthCupErrTxnState(Integer bthCupErrTxnId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateBthCupErrTxnModel(bthCupErrTxnId, dataState,oldDataState);
	}

	@Override
	public void updateBthCupErrTxn(PosBthCupErrTxnDomain posBthCupErrTxnDomain) throws ApiException {

		String msg =  checkBthCupErrTxn(posBthCupErrTxnDomain);
		if (StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateBthCupErrTxn.checkBthCupErrTxn", msg);
		}
		// A null id makes the lookup return null, so it is reported through the same "数据为空" error
		// as a missing row.
		PosBthCupErrTxn oldPosBthCupErrTxn = getBthCupErrTxnModelById(posBthCupErrTxnDomain.getBthCupErrTxnId());
		if (null == oldPosBthCupErrTxn) {
			throw new ApiException(SYS_CODE+".updateBthCupErrTxn.null", "数据为空");
		}
		PosBthCupErrTxn posBthCupErrTxn = makeBthCupErrTxn(posBthCupErrTxnDomain, oldPosBthCupErrTxn);
		// Only gmtModified is refreshed here; gmtCreate and dataState keep the stored row's values
		// unless the domain carried new ones.
		setBthCupErrTxnUpdataDefault(posBthCupErrTxn);
		updateBthCupErrTxnModel(posBthCupErrTxn);

	}

	@Override
	public PosBthCupErrTxn getBthCupErrTxn(Integer bthCupErrTxnId) {
		return getBthCupErrTxnModelById(bthCupErrTxnId);
	}

	@Override
	public void deleteBthCupErrTxn(Integer bthCupErrTxnId) throws ApiException {
		deleteBthCupErrTxnModel(bthCupErrTxnId);

	}


	/**
	 * Runs the list query and then the count with the same map; the two are separate calls, so
	 * rows written in between can make the count and the page disagree. On failure the list is
	 * null and the count is 0, and PageTools gets only the record count.
	 */
	@Override
	public QueryResult<PosBthCupErrTxn> queryBthCupErrTxnPage(Map<String, Object> map) {
		List<PosBthCupErrTxn> posBthCupErrTxnList = queryBthCupErrTxnModelPage(map);
		QueryResult<PosBthCupErrTxn> queryResult = new QueryResult<PosBthCupErrTxn>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countBthCupErrTxn(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(posBthCupErrTxnList);
		return queryResult;
	}

}
