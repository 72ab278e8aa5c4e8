/*
 * Implements the PtePtfchannelInfo service. Each public method checks or converts its input, then
 * calls private helpers, and every helper reaches the database through the injected mapper. Read
 * helpers log failures and return null or 0. Write helpers wrap mapper failures in ApiException,
 * using keys built from SYS_CODE. Inserts copy domain fields into a new model and fill defaults
 * before writing, while updates load the stored row by id, overlay the domain fields and write it
 * back. getPtfchannelInfoByCache reloads every row into a cache map keyed by four codes.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtfchannelInfoMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtfchannelInfoDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtfchannelInfo;
import com.talvibex.laser.service.paytradeengine.service.PtePtfchannelInfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtfchannelInfoServiceImpl   extends BaseServiceImpl  implements PtePtfchannelInfoService {
	/**
	 * Used as the prefix for each log message and exception key in this class, e.g.
	 * "pte.PtePtfchannelInfoServiceImpl.deletePtfchannelInfoModel.num".
	 */
	public static final String SYS_CODE = "pte.PtePtfchannelInfoServiceImpl";

	private PtePtfchannelInfoMapper ptePtfchannelInfoMapper;

	/**
	 * Setter injection: every data access here goes through this mapper, so it must be set before
	 * any other method is used.
	 */
	public void setPtePtfchannelInfoMapper(PtePtfchannelInfoMapper ptePtfchannelInfoMapper) {
		this.ptePtfchannelInfoMapper = ptePtfchannelInfoMapper;
	}

	/**
	 * Takes the time from the database, not the JVM clock. On any failure it logs and returns
	 * null, so callers may store a null timestamp.
	 */
	private Date getSysDate() {
		try {
			return  ptePtfchannelInfoMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Rejects only a null domain, returning a non-blank message. Any non-null domain gets an empty
	 * string, which callers treat as valid.
	 */
	private String checkPtfchannelInfo(PtePtfchannelInfoDomain ptePtfchannelInfoDomain) {
		String msg = "";
		if (null == ptePtfchannelInfoDomain) {
			return "参数为空";
		}
		return msg;

	}

	/**
	 * Fills gaps before an insert: dataState becomes 0 and gmtCreate the database time, but only
	 * when they are null. gmtModified is always overwritten, and a blank code gets a UUID string.
	 * getSysDate is called separately for the two timestamps.
	 */
	private void setPtfchannelInfoDefault(PtePtfchannelInfo ptePtfchannelInfo) {
		if (null == ptePtfchannelInfo) {
			return;
		}
		if (null == ptePtfchannelInfo.getDataState()) {
			ptePtfchannelInfo.setDataState(0);
		}
		if (null == ptePtfchannelInfo.getGmtCreate()) {
			ptePtfchannelInfo.setGmtCreate(getSysDate());
		}
			ptePtfchannelInfo.setGmtModified(getSysDate());
			if (StringUtils.isBlank(ptePtfchannelInfo.getPtfchannelInfoCode())) {
			ptePtfchannelInfo.setPtfchannelInfoCode(createUUIDString());
		}

	}
	/**
	 * Returns the mapper's maximum code, or 0 if that query throws, so a failure looks the same as
	 * an empty table.
	 */
	private int getPtfchannelInfoMaxCode() {
		int code= 0;
		try {
			code= ptePtfchannelInfoMapper.getMaxCode();
			return code;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPtfchannelInfoMaxCode", e);
			return code;
		}
	}

	/**
	 * Only gmtModified is refreshed on update. The create time and state keep whatever the loaded
	 * row and the domain copy left.
	 */
	private void setPtfchannelInfoUpdataDefault(PtePtfchannelInfo ptePtfchannelInfo) {
		if (null == ptePtfchannelInfo) {
			return;
		}
			ptePtfchannelInfo.setGmtModified(getSysDate());

	}

	/**
	 * A null model is skipped silently. The inserted row count is not checked; only an exception
	 * from the mapper becomes an ApiException.
	 */
	private void savePtfchannelInfoModel(PtePtfchannelInfo ptePtfchannelInfo)
			throws ApiException {
		if (null == ptePtfchannelInfo) {
			return;
		}
		try {
			ptePtfchannelInfoMapper.insert(ptePtfchannelInfo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePtfchannelInfoModel.ex", e);
		}
	}

	/**
	 * A null id returns null without querying. Errors also return null, so callers cannot tell a
	 * missing row from a failed read.
	 */
	private PtePtfchannelInfo getPtfchannelInfoModelById(Integer ptfchannelInfoId) {
		if (null == ptfchannelInfoId) {
			return null;
		}
		PtePtfchannelInfo ptePtfchannelInfo = null;
		try {
			ptePtfchannelInfo = ptePtfchannelInfoMapper.selectByPrimaryKey(ptfchannelInfoId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPtfchannelInfoModelById", e);
			return null;
		}
		return ptePtfchannelInfo;
	}

	/**
	 * A null or empty map returns null before the mapper is called, so a lookup without criteria
	 * never runs.
	 */
	public PtePtfchannelInfo getPtfchannelInfoModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
	        return null;
	    }
		PtePtfchannelInfo ptePtfchannelInfo  = null;
	    try {
	    	ptePtfchannelInfo = ptePtfchannelInfoMapper.getByCode(map);
	    } catch (Exception e) {
	        this.logger.error(SYS_CODE + ".getPtfchannelInfoModelByCode", e);
	        return null;
	    }
	    return ptePtfchannelInfo;
	}
	
	/**
	 * A null or empty map returns without deleting. The delete must affect exactly one row: 0 or 2
	 * rows both throw the ".num" exception.
	 */
	public void delPtfchannelInfoModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
	         return;
	    }
		int rows = 0;
		try {
			rows = ptePtfchannelInfoMapper.delByCode(map);
	    } catch (Exception e) {
	    	throw new ApiException(SYS_CODE + ".delPtfchannelInfoModelByCode.ex", e);
	    }
	    if (1!=rows) {
	    	throw new ApiException(SYS_CODE + ".delPtfchannelInfoModelByCode.num");
	    }
	}

	/**
	 * A null id is ignored. Otherwise the same exactly-one-row rule applies, so deleting an id
	 * that does not exist throws ".num".
	 */
	private void deletePtfchannelInfoModel(Integer ptfchannelInfoId)
			throws ApiException {
		if (null == ptfchannelInfoId) {
			return;
		}
		int rows = 0;
		try {
			rows = ptePtfchannelInfoMapper.deleteByPrimaryKey(ptfchannelInfoId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePtfchannelInfoModel.ex", e);
		}
		if (rows != 1) {
				throw new ApiException(SYS_CODE + ".deletePtfchannelInfoModel.num");
		}
	}

	/**
	 * Unlike the state update and the deletes, this does not check the affected row count.
	 */
	private void updatePtfchannelInfoModel( PtePtfchannelInfo ptePtfchannelInfo)
			throws ApiException {
		if (null == ptePtfchannelInfo) {
			return;
		}

		try {
			ptePtfchannelInfoMapper.updateByPrimaryKeySelective(ptePtfchannelInfo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePtfchannelInfoModel.ex", e);
		}

	}

	/**
	 * Sends the id, the new state and the expected old state to the mapper in one map;
	 * oldDataState may be null and is still passed. If no row is affected, the ".null" exception
	 * is thrown.
	 */
	private void updateStatePtfchannelInfoModel(Integer ptfchannelInfoId, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (null == ptfchannelInfoId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ptfchannelInfoId", ptfchannelInfoId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int rows = 0;
		try {
			rows = ptePtfchannelInfoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePtfchannelInfoModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePtfchannelInfoModel.null");
		}	
	}

	/**
	 * Copies domain fields onto the given model, or onto a new one when none is given. On a copy
	 * failure it throws ApiException.
	 */
	private PtePtfchannelInfo makePtfchannelInfo(
			PtePtfchannelInfoDomain ptePtfchannelInfoDomain, PtePtfchannelInfo ptePtfchannelInfo) {
		if (null == ptePtfchannelInfoDomain) {
			return null;
		}
		if (null == ptePtfchannelInfo) {
			ptePtfchannelInfo = new PtePtfchannelInfo();
		}
		try {
			BeanUtils.copyAllPropertys(ptePtfchannelInfo, ptePtfchannelInfoDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePtfchannelInfo", e);
			throw new ApiException(SYS_CODE + ".makePtfchannelInfo.ex", e);
		}
		return ptePtfchannelInfo;
	}

	/**
	 * The caller's map goes to the mapper unchanged as filter or paging parameters. A failure
	 * yields null rather than an empty list.
	 */
	private List<PtePtfchannelInfo> queryPtfchannelInfoModelPage(Map<String, Object> parammap) {
		try {
			return ptePtfchannelInfoMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPtfchannelInfoModel", e);
			return null;
		}
	}

	/**
	 * A failure is logged and reported as 0 records.
	 */
	private int countPtfchannelInfo(Map<String, Object> map) {
		int count = 0;
		try {
			count=ptePtfchannelInfoMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPtfchannelInfo", e);
		}
		return count;
	}



	/**
	 * Order matters: defaults run after the copy, so values given in the domain are kept and only
	 * missing ones are filled before the insert.
	 */
	@Override
	public void savePtfchannelInfo(PtePtfchannelInfoDomain ptePtfchannelInfoDomain) throws ApiException {
		String msg = checkPtfchannelInfo(ptePtfchannelInfoDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".savePtfchannelInfo.checkPtfchannelInfo", msg);
		}
		PtePtfchannelInfo ptePtfchannelInfo = makePtfchannelInfo( ptePtfchannelInfoDomain, null);
		setPtfchannelInfoDefault(ptePtfchannelInfo);
		savePtfchannelInfoModel(ptePtfchannelInfo);
	}

	@Override
	public void updatePtfchannelInfoState(Integer ptfchannelInfoId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStatePtfchannelInfoModel(ptfchannelInfoId, dataState, oldDataState);
	}
	/**
	 * The check rejects a null domain before getPtfchannelInfoId is called on it. The row is
	 * loaded first, so a missing id throws ".null" before anything is written.
	 */
	@Override
	public void updatePtfchannelInfo(PtePtfchannelInfoDomain ptePtfchannelInfoDomain) throws ApiException {
		String msg = checkPtfchannelInfo(ptePtfchannelInfoDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updatePtfchannelInfo.checkPtfchannelInfo", msg);
		}
		PtePtfchannelInfo ptePtfchannelInfo= getPtfchannelInfoModelById(ptePtfchannelInfoDomain.getPtfchannelInfoId());
		if (null == ptePtfchannelInfo) {
			throw new ApiException(SYS_CODE + ".updatePtfchannelInfo.null", "数据为空");
		}
		ptePtfchannelInfo = makePtfchannelInfo( ptePtfchannelInfoDomain, ptePtfchannelInfo);
		setPtfchannelInfoUpdataDefault(ptePtfchannelInfo);
		updatePtfchannelInfoModel(ptePtfchannelInfo);
	}
	@Override
	public PtePtfchannelInfo getPtfchannelInfo(Integer ptfchannelInfoId) {
		return getPtfchannelInfoModelById(ptfchannelInfoId);
	}

	@Override
	public void deletePtfchannelInfo(Integer ptfchannelInfoId) throws ApiException {
		deletePtfchannelInfoModel(ptfchannelInfoId);
	}

	/**
	 * The list and the count come from two separate queries on the same map. If the list query
	 * fails, the result holds a null list while the record count may still be above 0.
	 */
	@Override
	public QueryResult<PtePtfchannelInfo> queryPtfchannelInfoPage(Map<String, Object> map) {
		List<PtePtfchannelInfo> ptePtfchannelInfoList =  queryPtfchannelInfoModelPage(map);
		QueryResult<PtePtfchannelInfo> queryResult = new QueryResult<PtePtfchannelInfo>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPtfchannelInfo(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(ptePtfchannelInfoList);
		return queryResult;
	}
	@Override
	public PtePtfchannelInfo getPtfchannelInfoByCode(Map<String, Object> map) {
		return getPtfchannelInfoModelByCode(map);
	}
	@Override
	public void delPtfchannelInfoByCode(Map<String, Object> map) throws ApiException {
		delPtfchannelInfoModelByCode( map);
		
	}
	/**
	 * Reloads all rows using empty parameters. A null result (query failure) leaves the cache
	 * untouched, and an empty result deletes the cache key. For tenant T1, partner P1, merchant M1
	 * and channel C1 the key is "T1-P1-M1-C1", and null codes appear as "null". Rows that share
	 * all four codes overwrite each other, so the last one wins.
	 */
	@Override
	public void getPtfchannelInfoByCache() {
		Map<String, String> map ;
		List<PtePtfchannelInfo> list =queryPtfchannelInfoModelPage(new HashMap<>());
		if (null == list) {
			return;
		}
		if (ListUtil.isEmpty(list)) {
				DisUtil.delVer("ptePtfchannelInfo_key");
		} else {
			map= new HashMap<>();
			for (PtePtfchannelInfo v : list) {
				if (v == null) {
					continue;
				}
				String key=v.getTenantCode()+"-"+v.getPartnerCode()+"-"+v.getMerchantCode()+"-"+v.getFchannelCode();
				String json=JsonUtil.buildNormalBinder().toJson(v);
				map.put(key,json);
			}
			DisUtil.setMap("ptePtfchannelInfo_key", map);
		}
	}
}
