/*
 * Manages POS sign-in terminal records through PosTermSignInfMapper: inserts, updates, state
 * changes, deletes, lookup by id or by institution, merchant and terminal ids, and paged queries.
 * Writes follow one path: check the domain, copy it onto a new or loaded PosTermSignInf, stamp
 * audit fields with the database time formatted as a string, then call the mapper. Failed writes
 * throw ApiException with SYS_CODE-prefixed codes, while failed reads are logged and give null or
 * zero. The mapper setter must run before use.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosTermSignInfMapper;
import com.talvibex.laser.service.pos.term.domain.PosTermSignInfDomain;
import com.talvibex.laser.service.pos.term.model.PosTermSignInf;
import com.talvibex.laser.service.pos.term.service.PosTermSignInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POS签到终端信息服务实现
 */ 
public class PosTermSignInfServiceImpl extends BaseServiceImpl implements PosTermSignInfService {

	/**
	 * Prefix shared by every error code and log tag this class produces.
	 */
	public static final String SYS_CODE = "post.POS.TERM.PosTermSignInfServiceImpl";

	private PosTermSignInfMapper posTermSignInfMapper;

	public void setPosTermSignInfMapper(PosTermSignInfMapper posTermSignInfMapper) {
		this.posTermSignInfMapper = posTermSignInfMapper;
	}

	/**
	 * Timestamps here are strings: the database time is formatted with the dash-and-colon pattern.
	 * Any failure is logged and a blank string is returned, and that blank value then lands in the
	 * audit fields.
	 */
	private String getSysDate() {
		try {
			return  DateUtil.getDateString(this.posTermSignInfMapper.selectSysDate(),"yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return "";
		}
	}

	/**
	 * Rejects only a null domain; every non-null one passes.
	 */
	private String checkPosTermSignInf(PosTermSignInfDomain posTermSignInfDomain) {
		if (null == posTermSignInfDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Sets dataState to 0 and gmtCreate to the formatted database time only if they are missing.
	 * gmtModified is always refreshed, each stamp through its own query.
	 */
	private void setPosTermSignInfDefault(PosTermSignInf posTermSignInf) {
		if (null == posTermSignInf) {
			return;
		}
		if (null == posTermSignInf.getDataState()) {
			posTermSignInf.setDataState(0);
		}
		if (null == posTermSignInf.getGmtCreate()) {
			posTermSignInf.setGmtCreate(getSysDate());
		}
		posTermSignInf.setGmtModified(getSysDate());
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 when the query throws.
	 */
	private int getMaxCode(){
		int maxCode=0;
        try{
        	return this.posTermSignInfMapper.getMaxCode();
        }catch(Exception e){
        	 this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return maxCode;
	}

	private void setPosTermSignInfUpdataDefault(PosTermSignInf posTermSignInf) {
		if (null == posTermSignInf) {
			return;
		}
		posTermSignInf.setGmtModified(getSysDate());
	}

	/**
	 * A null model is ignored; a mapper exception is rethrown as ApiException without its cause.
	 */
	private void savePosTermSignInfModel(PosTermSignInf posTermSignInf) throws ApiException {
		if (null == posTermSignInf) {
			return;
		}
		try {
			this.posTermSignInfMapper.insert(posTermSignInf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	/**
	 * A null id returns null without querying, and lookup errors are logged and also give null, so
	 * a missing row and a failed read look alike.
	 */
	private PosTermSignInf getPosTermSignInfModelById(Integer termSignInfId) {
		if (null == termSignInfId) {
			return null;
		}
		try {
			return this.posTermSignInfMapper.selectByPrimaryKey(termSignInfId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPosTermSignInfModelById", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted row: 0 or more than 1 throws the .num error, and a null id does
	 * nothing.
	 */
	private void deletePosTermSignInfModel(Integer termSignInfId) throws ApiException {
		if (null == termSignInfId) {
			return;
		}

		int i = 0;
		try {
			i = this.posTermSignInfMapper.deleteByPrimaryKey(termSignInfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePosTermSignInfModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deletePosTermSignInfModel.num");
		}
	}

	private void updatePosTermSignInfModel(PosTermSignInf posTermSignInf) throws ApiException {
		if (null == posTermSignInf) {
			return;
		}
		try {
			this.posTermSignInfMapper.updateByPrimaryKeySelective(posTermSignInf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePosTermSignInfModel.ex");
		}
	}

	/**
	 * Sends the id, the new state and the expected old state to the mapper in one map. A null id
	 * or null new state returns without error, and zero updated rows throws the .null error.
	 */
	private void updateStatePosTermSignInfModel(Integer termSignInfId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == termSignInfId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("termSignInfId", termSignInfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.posTermSignInfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePosTermSignInfModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePosTermSignInfModel.null");
		}
	}

	/**
	 * Copies the domain into the passed model, or into a new one if none is given, so updates
	 * overlay the stored row. Copy failures are logged and the model is returned as it stands.
	 */
	private PosTermSignInf makePosTermSignInf(PosTermSignInfDomain posTermSignInfDomain, PosTermSignInf posTermSignInf) {
		if (null == posTermSignInfDomain) {
			return null;
		}
		if (null == posTermSignInf) {
			posTermSignInf = new PosTermSignInf();
		}
		try {
			BeanUtils.copyAllPropertys(posTermSignInf, posTermSignInfDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePosTermSignInf", e);
		}
		return posTermSignInf;
	}

	/**
	 * Query failures give null instead of a list.
	 */
	private List<PosTermSignInf> queryPosTermSignInfModelPage(Map<String, Object> parammap) {
		try {
			return this.posTermSignInfMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPosTermSignInfModel", e);
			return null;
		}
	}

	/**
	 * Count failures give 0, which callers cannot tell apart from an empty table.
	 */
	private int countPosTermSignInf(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.posTermSignInfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPosTermSignInf", e);
		}
		return count;
	}

	/**
	 * Checks the domain, builds a fresh model, applies insert defaults, then inserts.
	 */
	public void savePosTermSignInf(PosTermSignInfDomain posTermSignInfDomain) throws ApiException {
		String msg = checkPosTermSignInf(posTermSignInfDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".savePosTermSignInf.checkPosTermSignInf", msg);
		}
		PosTermSignInf posTermSignInf = makePosTermSignInf(posTermSignInfDomain, null);
		setPosTermSignInfDefault(posTermSignInf);

		savePosTermSignInfModel(posTermSignInf);
	}

	public void updatePosTermSignInfState(Integer termSignInfId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStatePosTermSignInfModel(termSignInfId, dataState, oldDataState);
	}

	/**
	 * Looks up the stored row by the domain's getSignInfId value and throws the .null error if
	 * none is found. It then merges the domain into that row, refreshes gmtModified and writes
	 * through the selective update; no time field is reformatted on this path.
	 */
	public void updatePosTermSignInf(PosTermSignInfDomain posTermSignInfDomain) throws ApiException {
		String msg = checkPosTermSignInf(posTermSignInfDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updatePosTermSignInf.checkPosTermSignInf", msg);
		}
		PosTermSignInf oldPosTermSignInf = getPosTermSignInfModelById(posTermSignInfDomain.getSignInfId());
		if (null == oldPosTermSignInf) {
			throw new ApiException(SYS_CODE + ".updatePosTermSignInf.null", "数据为空");
		}
		PosTermSignInf posTermSignInf = makePosTermSignInf(posTermSignInfDomain, oldPosTermSignInf);
		setPosTermSignInfUpdataDefault(posTermSignInf);
		updatePosTermSignInfModel(posTermSignInf);
	}

	public PosTermSignInf getPosTermSignInf(Integer termSignInfId) {
		return getPosTermSignInfModelById(termSignInfId);
	}

	/**
	 * Finds a record by institution, merchant and terminal id passed together in one map. Null is
	 * returned both when nothing matches and when the mapper throws, which is only logged. Null
	 * arguments are still put into the map.
	 */
	@SuppressWarnings("rawtypes")
	public PosTermSignInf getPosTermSignInfByInstIdMidTid(String instId, String merchId, String termId) {
		PosTermSignInf pti = null;
		Map<String, Object> map = new HashMap();
		map.put("instId", instId);
		map.put("merchId", merchId);
		map.put("termId", termId);
		try {
			pti = posTermSignInfMapper.selectByInstIdMidTid(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPosTermSignInfByMidTid", e);
		}
		return pti;
	}
	
	public void deletePosTermSignInf(Integer termSignInfId) throws ApiException {
		deletePosTermSignInfModel(termSignInfId);
	}

	/**
	 * Issues the list query and the count separately with the same map, and PageTools gets only
	 * the record count. A failed query leaves the list null, while a failed count reports 0.
	 */
	@SuppressWarnings("rawtypes")
	public QueryResult<PosTermSignInf> queryPosTermSignInfPage(Map<String, Object> map) {
		List<PosTermSignInf> posTermSignInfList = queryPosTermSignInfModelPage(map);
		QueryResult<PosTermSignInf> queryResult = new QueryResult<PosTermSignInf>();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(countPosTermSignInf(map));
		queryResult.setPageTools(pageTool);
		queryResult.setList(posTermSignInfList);
		return queryResult;
	}

}
