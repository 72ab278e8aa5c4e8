/*
 * Provides create, read, update, state-change, delete and paged-query operations for
 * upload-refusal records on top of PosTermRefuseMapper. Public methods delegate to private
 * helpers. Saves and updates check the domain object, copy it into a PosTermRefuse model, stamp
 * audit fields with the database clock, then write through the mapper. Failed mapper writes are
 * rethrown as ApiException with a SYS_CODE-prefixed code, while failed reads are logged and give
 * null or zero. The mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosTermRefuseMapper;
import com.talvibex.laser.service.pos.term.domain.PosTermRefuseDomain;
import com.talvibex.laser.service.pos.term.model.PosTermRefuse;
import com.talvibex.laser.service.pos.term.service.PosTermRefuseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传拒绝信息记录表实现
 */ 
public class PosTermRefuseServiceImpl extends BaseServiceImpl implements PosTermRefuseService {

	/**
	 * Prefix for every error code and log tag raised here, so a failure can be traced back to this
	 * class.
	 */
	public static final String SYS_CODE = "post.POS.TERM.PosTermRefuseServiceImpl";

	private PosTermRefuseMapper posTermRefuseMapper;

	public void setPosTermRefuseMapper(PosTermRefuseMapper posTermRefuseMapper) {
		this.posTermRefuseMapper = posTermRefuseMapper;
	}

	/**
	 * Reads the current time from the database rather than the JVM clock; on any failure it logs
	 * and returns null, so callers may end up storing a null timestamp.
	 */
	private Date getSysDate() {
		try {
			return this.posTermRefuseMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Only a null domain yields a non-blank message; any other input passes, so callers throw only
	 * in that case.
	 */
	private String checkPosTermRefuse(PosTermRefuseDomain posTermRefuseDomain) {
		if (null == posTermRefuseDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Insert defaults: dataState becomes 0 and gmtCreate the database time only when they are
	 * unset, while gmtModified is always overwritten. Each getSysDate call is a separate query, so
	 * the two stamps can differ slightly.
	 */
	private void setPosTermRefuseDefault(PosTermRefuse posTermRefuse) {
		if (null == posTermRefuse) {
			return;
		}
		if (null == posTermRefuse.getDataState()) {
			posTermRefuse.setDataState(0);
		}
		if (null == posTermRefuse.getGmtCreate()) {
			posTermRefuse.setGmtCreate(getSysDate());
		}
		posTermRefuse.setGmtModified(getSysDate());
	}

	private void setPosTermRefuseUpdataDefault(PosTermRefuse posTermRefuse) {
		if (null == posTermRefuse) {
			return;
		}
		posTermRefuse.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently; any mapper exception becomes an ApiException that does not
	 * carry the underlying cause.
	 */
	private void savePosTermRefuseModel(PosTermRefuse posTermRefuse) throws ApiException {
		if (null == posTermRefuse) {
			return;
		}
		try {
			this.posTermRefuseMapper.insert(posTermRefuse);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	/**
	 * A null id returns null without querying, and lookup errors are logged and also give null, so
	 * callers cannot tell a missing row from a failed read.
	 */
	private PosTermRefuse getPosTermRefuseModelById(Integer termRefuseId) {
		if (null == termRefuseId) {
			return null;
		}
		try {
			return this.posTermRefuseMapper.selectByPrimaryKey(termRefuseId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPosTermRefuseModelById", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be removed: a count of 0, as for an absent id, or a count above 1 ends
	 * in the .num error. A null id returns without error.
	 */
	private void deletePosTermRefuseModel(Integer termRefuseId) throws ApiException {
		if (null == termRefuseId) {
			return;
		}

		int i = 0;
		try {
			i = this.posTermRefuseMapper.deleteByPrimaryKey(termRefuseId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePosTermRefuseModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deletePosTermRefuseModel.num");
		}
	}

	private void updatePosTermRefuseModel(PosTermRefuse posTermRefuse) throws ApiException {
		if (null == posTermRefuse) {
			return;
		}
		try {
			// Any exception from convertTime, like one from the mapper, surfaces as the
			// .updatePosTermRefuseModel.ex error.
			convertTime(posTermRefuse);
			this.posTermRefuseMapper.updateByPrimaryKeySelective(posTermRefuse);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePosTermRefuseModel.ex");
		}
	}

	/**
	 * Passes the new state and the expected old state to the mapper in one map. A null id or null
	 * new state skips the call, while a null oldDataState is still sent. A result of zero rows is
	 * reported as the .null error.
	 */
	private void updateStatePosTermRefuseModel(Integer termRefuseId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == termRefuseId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("termRefuseId", termRefuseId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.posTermRefuseMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePosTermRefuseModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePosTermRefuseModel.null");
		}
	}

	/**
	 * Copies the domain's properties into the given model, or into a fresh one when none is
	 * passed, which lets update reuse the loaded row. A copy failure is only logged, so a partly
	 * filled model may still be returned.
	 */
	private PosTermRefuse makePosTermRefuse(PosTermRefuseDomain posTermRefuseDomain, PosTermRefuse posTermRefuse) {
		if (null == posTermRefuseDomain) {
			return null;
		}
		if (null == posTermRefuse) {
			posTermRefuse = new PosTermRefuse();
		}
		try {
			BeanUtils.copyAllPropertys(posTermRefuse, posTermRefuseDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePosTermRefuse", e);
		}
		return posTermRefuse;
	}

	/**
	 * Returns null, not an empty list, when the query fails.
	 */
	private List<PosTermRefuse> queryPosTermRefuseModelPage(Map<String, Object> parammap) {
		try {
			return this.posTermRefuseMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPosTermRefuseModel", e);
			return null;
		}
	}

	/**
	 * Falls back to 0 on failure, so a failed count reads the same as an empty result set.
	 */
	private int countPosTermRefuse(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.posTermRefuseMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPosTermRefuse", e);
		}
		return count;
	}

	/**
	 * Insert path: check the domain, build a new model, apply defaults, then insert.
	 */
	public void savePosTermRefuse(PosTermRefuseDomain posTermRefuseDomain) throws ApiException {
		String msg = checkPosTermRefuse(posTermRefuseDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".savePosTermRefuse.checkPosTermRefuse", msg);
		}
		PosTermRefuse posTermRefuse = makePosTermRefuse(posTermRefuseDomain, null);
		setPosTermRefuseDefault(posTermRefuse);

		savePosTermRefuseModel(posTermRefuse);
	}

	public void updatePosTermRefuseState(Integer termRefuseId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStatePosTermRefuseModel(termRefuseId, dataState, oldDataState);
	}

	/**
	 * Loads the stored row by the domain's termRefuseId and throws if it is absent. The domain is
	 * then copied over that row, gmtModified is refreshed, and the merged model is written with a
	 * selective update.
	 */
	public void updatePosTermRefuse(PosTermRefuseDomain posTermRefuseDomain) throws ApiException {
		String msg = checkPosTermRefuse(posTermRefuseDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updatePosTermRefuse.checkPosTermRefuse", msg);
		}
		PosTermRefuse oldPosTermRefuse = getPosTermRefuseModelById(posTermRefuseDomain.getTermRefuseId());
		if (null == oldPosTermRefuse) {
			throw new ApiException(SYS_CODE + ".updatePosTermRefuse.null", "数据为空");
		}
		PosTermRefuse posTermRefuse = makePosTermRefuse(posTermRefuseDomain, oldPosTermRefuse);
		setPosTermRefuseUpdataDefault(posTermRefuse);
		updatePosTermRefuseModel(posTermRefuse);
	}

	public PosTermRefuse getPosTermRefuse(Integer termRefuseId) {
		return getPosTermRefuseModelById(termRefuseId);
	}

	public void deletePosTermRefuse(Integer termRefuseId) throws ApiException {
		deletePosTermRefuseModel(termRefuseId);
	}

	/**
	 * Runs the page query and the count as two separate mapper calls with the same map. Only the
	 * record count is set on PageTools, and the list may be null if the query failed.
	 */
	public QueryResult<PosTermRefuse> queryPosTermRefusePage(Map<String, Object> map) {
		List<PosTermRefuse> posTermRefuseList = queryPosTermRefuseModelPage(map);
		QueryResult<PosTermRefuse> queryResult = new QueryResult();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(countPosTermRefuse(map));
		queryResult.setPageTools(pageTool);
		queryResult.setList(posTermRefuseList);
		return queryResult;
	}

	/**
	 * Rewrites txnTime from the dash-and-colon pattern to the compact fourteen-digit pattern by
	 * parsing it and then reformatting it through DateUtil; empty values are left unchanged. Only
	 * the update path calls this, so saved records keep their incoming format.
	 */
	private  void convertTime(PosTermRefuse posTermRefuse) {
		if (!StringUtils.isEmpty(posTermRefuse.getTxnTime())) {
			posTermRefuse.setTxnTime(DateUtil.getDateString(DateUtil.getDateToString(posTermRefuse.getTxnTime(),"yyyy-MM-dd HH:mm:ss"), "yyyyMMddHHmmss"));
		}
	}
}
