/*
 * Provides create, read, update, state-change, delete and paged query for PosTermVerCtl records
 * through a PosTermVerCtlMapper injected by its setter. Public methods check the domain object,
 * copy it onto a model, stamp dates from the database clock, and pass the model to private helpers
 * that each make one mapper call. Write failures become ApiException codes prefixed with SYS_CODE;
 * reading by id and listing also raise ApiException when the mapper fails, while the count, the
 * date lookup and getMaxCode log and fall back to 0 or null.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosTermVerCtlMapper;
import com.talvibex.laser.service.pos.term.domain.PosTermVerCtlDomain;
import com.talvibex.laser.service.pos.term.model.PosTermVerCtl;
import com.talvibex.laser.service.pos.term.service.PosTermVerCtlService;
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
public class PosTermVerCtlServiceImpl extends BaseServiceImpl implements PosTermVerCtlService {
	/**
	 * Prefix for error codes and log tags; suffix .ex marks a mapper failure, .num a wrong
	 * deleted-row count and .null no affected or found row.
	 */
	public static final String SYS_CODE = "post.POS.TERM.PosTermVerCtlServiceImpl";

	/**
	 * Must be set before any other method runs; no helper checks it for null.
	 */
	private PosTermVerCtlMapper posTermVerCtlMapper;

	public void setPosTermVerCtlMapper(PosTermVerCtlMapper posTermVerCtlMapper) {
		this.posTermVerCtlMapper = posTermVerCtlMapper;
	}

	/**
	 * Database time keeps create and modified stamps on one clock; a failure is logged and null is
	 * stored in the stamp.
	 */
	private Date getSysDate() {
		try {
			return this.posTermVerCtlMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only null is rejected; callers treat any non-blank return as an error message.
	 */
	private String checkPosTermVerCtl(PosTermVerCtlDomain posTermVerCtlDomain) {
		String errorMsg = "";
		if (null == posTermVerCtlDomain) {
			return "参数为空";
		}
		return errorMsg;
	}

	/**
	 * Insert-time defaults: dataState 0 and a database gmtCreate only when missing, while
	 * gmtModified is always overwritten.
	 */
	private void setPosTermVerCtlDefault(PosTermVerCtl posTermVerCtl) {
		if (null == posTermVerCtl) {
			return;
		}
		if (null == posTermVerCtl.getDataState()) {
			posTermVerCtl.setDataState(0);
		}
		if (null == posTermVerCtl.getGmtCreate()) {
			posTermVerCtl.setGmtCreate(getSysDate());
		}
		posTermVerCtl.setGmtModified(getSysDate());
	}

	/**
	 * Returns the mapper's maximum code, or 0 after logging when the query throws, so a failure
	 * reads as 0.
	 */
	private int getMaxCode() {
		int code =0;
		try {
			return this.posTermVerCtlMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
		}
		return code;
	}


	/**
	 * On update only gmtModified changes; gmtCreate and dataState come from the loaded row or the
	 * copied domain.
	 */
	private void setPosTermVerCtlUpdataDefault(PosTermVerCtl posTermVerCtl) {
		if (null == posTermVerCtl) {
			return;
		}
		posTermVerCtl.setGmtModified(getSysDate());
	}

	/**
	 * A null model returns without inserting; the caught exception is not chained, so callers see
	 * only the code.
	 */
	private void savePosTermVerCtlModel(PosTermVerCtl posTermVerCtl) throws ApiException {
		if (null == posTermVerCtl) {
			return;
		}
		try {
			this.posTermVerCtlMapper.insert(posTermVerCtl);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	/**
	 * Returns null when no row matches; a failing query is rethrown as an ApiException.
	 */
	private PosTermVerCtl getPosTermVerCtlModelById(Integer termVerCtlId) {
		// A null id returns null without querying.
		if (null == termVerCtlId) {
			return null;
		}
		PosTermVerCtl rsp = null;
		try {
			rsp = this.posTermVerCtlMapper.selectByPrimaryKey(termVerCtlId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPosTermVerCtlModelById", e);
			throw new ApiException(SYS_CODE + ".getPosTermVerCtlModelById.ex", e);
		}
		return rsp;
	}

	/**
	 * Exactly one row must be deleted; 0 or several raise the .num code, and a null id returns
	 * quietly.
	 */
	private void deletePosTermVerCtlModel(Integer termVerCtlId)throws ApiException  {
		if (null == termVerCtlId) {
			return;
		}
		int rows = 0;
		try {
			rows = this.posTermVerCtlMapper.deleteByPrimaryKey(termVerCtlId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePosTermVerCtlModel.ex");
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deletePosTermVerCtlModel.num");
		}
	}

	/**
	 * The affected row count is not checked, so an update matching no row passes silently.
	 */
	private void updatePosTermVerCtlModel(PosTermVerCtl posTermVerCtl) throws ApiException {
		if (null == posTermVerCtl) {
			return;
		}
		try {
			this.posTermVerCtlMapper.updateByPrimaryKeySelective(posTermVerCtl);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePosTermVerCtlModel.ex");
		}
	}

	/**
	 * The new and expected old state travel in one map; a null id or dataState is a no-op, and 0
	 * affected rows raises the .null code.
	 */
	private void updateStatePosTermVerCtlModel(Integer termVerCtlId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == termVerCtlId || null == dataState) {
			return;
		}
		Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("termVerCtlId", termVerCtlId);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		int rows = 0;
		try {
			rows = this.posTermVerCtlMapper.updateStateByPrimaryKey(paraMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePosTermVerCtlModel.ex");
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePosTermVerCtlModel.null");
		}
	}

	/**
	 * Copies onto the given model or a new one; a copy failure is only logged and the model is
	 * returned as the copy left it.
	 */
	private PosTermVerCtl makePosTermVerCtl(PosTermVerCtlDomain posTermVerCtlDomain, PosTermVerCtl posTermVerCtl) {
		if (null == posTermVerCtlDomain) {
			return null;
		}
		if (null == posTermVerCtl) {
			posTermVerCtl = new PosTermVerCtl();
		}
		try {
			BeanUtils.copyAllPropertys(posTermVerCtl, posTermVerCtlDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePosTermVerCtl", e);
		}
		return posTermVerCtl;
	}

	/**
	 * Chains the mapper exception into the ApiException, so a failed list query aborts the page
	 * request instead of yielding a null list.
	 */
	private List<PosTermVerCtl> queryPosTermVerCtlModelPage(Map<String, Object> parammap) {
		List<PosTermVerCtl> list = null;
		try {
			list = this.posTermVerCtlMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPosTermVerCtlModel", e);
			throw new ApiException(SYS_CODE + ".queryPosTermVerCtlModel.ex", e);
		}
		return list;
	}

	/**
	 * A failed count is logged and returns 0.
	 */
	private int countPosTermVerCtl(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.posTermVerCtlMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPosTermVerCtl", e);
		}
		return count;
	}

	/**
	 * Check, copy onto a fresh model, fill defaults for fields the domain left null, then insert.
	 */
	@Override
	public void savePosTermVerCtl(PosTermVerCtlDomain posTermVerCtlDomain) throws ApiException {
		String checkStr = this.checkPosTermVerCtl(posTermVerCtlDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".savePosTermVerCtl.checkPosTermVerCtl", checkStr);
		}
		PosTermVerCtl posTermVerCtl = this.makePosTermVerCtl(posTermVerCtlDomain, null);
		this.setPosTermVerCtlDefault(posTermVerCtl);
		this.savePosTermVerCtlModel(posTermVerCtl);
	}

	/**
	 * Delegates directly; null id or state does nothing.
	 */
	@Override
	public void updatePosTermVerCtlState(Integer termVerCtlId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStatePosTermVerCtlModel(termVerCtlId, dataState, oldDataState);
	}

	/**
	 * Loads the stored row and copies the domain onto it, so only properties the copy sets change,
	 * then refreshes gmtModified and writes it back.
	 */
	@Override
	public void updatePosTermVerCtl(PosTermVerCtlDomain posTermVerCtlDomain) throws ApiException {
		String checkStr = this.checkPosTermVerCtl(posTermVerCtlDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updatePosTermVerCtl.checkPosTermVerCtl", checkStr);
		}
		// Because the lookup throws on a query failure, only a null id or a missing row reaches
		// the .null code.
		PosTermVerCtl oldPosTermVerCtl = this.getPosTermVerCtlModelById(posTermVerCtlDomain.getTermVerCtlId());
		if (null == oldPosTermVerCtl) {
			throw new ApiException(SYS_CODE + ".updatePosTermVerCtl.null", "数据为空");
		}
		PosTermVerCtl posTermVerCtl = this.makePosTermVerCtl(posTermVerCtlDomain, oldPosTermVerCtl);
		this.setPosTermVerCtlUpdataDefault(posTermVerCtl);
		this.updatePosTermVerCtlModel(posTermVerCtl);
	}

	/**
	 * Null for a null id or missing row; a failing query surfaces as ApiException.
	 */
	@Override
	public PosTermVerCtl getPosTermVerCtl(Integer termVerCtlId) {
		return this.getPosTermVerCtlModelById(termVerCtlId);
	}

	@Override
	public void deletePosTermVerCtl(Integer termVerCtlId) throws ApiException {
		this.deletePosTermVerCtlModel(termVerCtlId);
	}

	/**
	 * The record count comes from a separate query on the same map, so it can disagree with the
	 * list.
	 */
	@Override
	public QueryResult<PosTermVerCtl> queryPosTermVerCtlPage(Map<String, Object> map) {
		// A failed list query throws before the count runs, while a failed count still returns a
		// result with recordCount 0.
		List<PosTermVerCtl> list = this.queryPosTermVerCtlModelPage(map);
		QueryResult<PosTermVerCtl> qr = new QueryResult<PosTermVerCtl>();
		PageTools p = new PageTools();
		p.setRecordCount(this.countPosTermVerCtl(map));
		qr.setPageTools(p);
		qr.setList(list);
		return qr;
	}
}
