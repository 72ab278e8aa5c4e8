/*
 * Validates goods-monitor evaluation domain objects, copies them onto persistence models and
 * passes them to the injected mapper for inserts, updates, state changes, lookups, deletes and
 * paged queries. Each public method delegates to a private helper that wraps a single mapper call.
 * Write helpers turn mapper exceptions into ApiException with a SYS_CODE-prefixed code, and delete
 * and full update also demand exactly one affected row. Read helpers instead log and return null
 * or 0, so callers see failure as "not found" or "empty". The mapper must be set through its
 * setter before any method is called.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsMonitorEvaluteMapper;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorEvaluteDomain;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorEvaluteReDomain;
import com.talvibex.laser.service.suyang.model.GoodsMonitorEvalute;
import com.talvibex.laser.service.suyang.service.GoodsMonitorEvaluteService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsMonitorEvaluteServiceImpl extends BaseServiceImpl implements GoodsMonitorEvaluteService {
	/**
	 * Prefix for every logged error and ApiException code, so a failure can be traced to this
	 * class and the helper that raised it.
	 */
	private static final String SYS_CODE = "suyang.GoodsMonitorEvaluteServiceImpl";
	
	/**
	 * Set through the setter below. Before it is set, calls hit a NullPointerException inside the
	 * try blocks, which read helpers log and swallow and write helpers wrap in ApiException.
	 */
	private GoodsMonitorEvaluteMapper goodsMonitorEvaluteMapper;

    public void setGoodsMonitorEvaluteMapper(GoodsMonitorEvaluteMapper goodsMonitorEvaluteMapper) {
        this.goodsMonitorEvaluteMapper = goodsMonitorEvaluteMapper;
    }

	
	/**
	 * Reads the current time from the database through the mapper and returns null rather than
	 * throwing when that read fails.
	 */
	private Date getSysDate() {
		try{
			return goodsMonitorEvaluteMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when valid and a non-empty message otherwise; callers treat any
	 * non-blank result as failure. A null domain returns a fixed message at once. Otherwise each
	 * failed check appends a message ending in ';', and the only check is for a blank dimCode.
	 */
	private String checkGoodsMonitorEvalute(GoodsMonitorEvaluteDomain goodsMonitorEvaluteDomain) {
		if (null == goodsMonitorEvaluteDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(goodsMonitorEvaluteDomain.getDimCode())) {
			msg += "TenantCode为空;";
		}

		return msg;
	}

	private void setGoodsMonitorEvaluteDefault(GoodsMonitorEvalute goodsMonitorEvalute) {
		if (null == goodsMonitorEvalute) {
			return;
		}
	}

	/**
	 * A mapper exception leaves code at 0, so a failure looks the same as a maximum of 0.
	 */
	private int getGoodsMonitorEvaluteMaxCode() {
		int code = 0;
		try {
			code = goodsMonitorEvaluteMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGoodsMonitorEvaluteMaxCode", e);
		}
		return code;
	}

	private void setGoodsMonitorEvaluteUpdataDefault(GoodsMonitorEvalute goodsMonitorEvalute) {
		if (null == goodsMonitorEvalute) {
			return;
		}
	}

	/**
	 * A null model is skipped silently; a mapper exception becomes an ApiException carrying the
	 * cause.
	 */
	private void saveGoodsMonitorEvaluteModel(GoodsMonitorEvalute goodsMonitorEvalute) throws ApiException {
		if (null == goodsMonitorEvalute) {
			return;
		}
		try {
			goodsMonitorEvaluteMapper.insert(goodsMonitorEvalute);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGoodsMonitorEvaluteModel.ex", e);
		}
		return;
	}

	/**
	 * A null or empty list returns without a mapper call; otherwise the whole list goes to the
	 * mapper in one insertBatch call.
	 */
	private void saveGoodsMonitorEvaluteBatchModel(List<GoodsMonitorEvalute> goodsMonitorEvaluteList) throws ApiException {
		if(null == goodsMonitorEvaluteList || goodsMonitorEvaluteList.isEmpty()){
			return;
		}
		try{
			goodsMonitorEvaluteMapper.insertBatch(goodsMonitorEvaluteList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveGoodsMonitorEvaluteBatchModel.ex",e);
		}
		return ;
	}
	
	/**
	 * Both a null id and a mapper exception yield null, which callers read as a missing row.
	 */
	private GoodsMonitorEvalute getGoodsMonitorEvaluteModelById(Integer GoodsMonitorEvaluteId) {
		if (null == GoodsMonitorEvaluteId) {
			return null;
		}
		try {
			return goodsMonitorEvaluteMapper.selectByPrimaryKey(GoodsMonitorEvaluteId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGoodsMonitorEvaluteModelById", e);
			return null;
		}
	}

	/**
	 * Expects the tenantCode and GoodsMonitorEvaluteCode keys built by
	 * getGoodsMonitorEvaluteByCode; a null or empty map returns null without a query.
	 */
	private GoodsMonitorEvalute getGoodsMonitorEvaluteModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return goodsMonitorEvaluteMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getGoodsMonitorEvaluteModelByCode", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted row. Both 0 and 2 rows throw the ".num" code, so a code that
	 * matches several rows is reported as an error after the mapper has run.
	 */
	private void delGoodsMonitorEvaluteModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int num = 0;
		try {
			num = goodsMonitorEvaluteMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delGoodsMonitorEvaluteModelByCode.ex",e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".delGoodsMonitorEvaluteModelByCode.num");
		}
		return;
	}

	/**
	 * A null id is ignored. Otherwise the mapper must report exactly one deleted row, or the
	 * ".num" ApiException is thrown.
	 */
	private void deleteGoodsMonitorEvaluteModel(Integer GoodsMonitorEvaluteId) throws ApiException {
		if (null == GoodsMonitorEvaluteId) {
			return;
		}
		int num = 0;
		try {
			num = goodsMonitorEvaluteMapper.deleteByPrimaryKey(GoodsMonitorEvaluteId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGoodsMonitorEvaluteModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".deleteGoodsMonitorEvaluteModel.num");
		}
		return;
	}

	/**
	 * updateByPrimaryKey must report exactly one row; any other count throws the ".num" code.
	 */
	private void updateGoodsMonitorEvaluteModel(GoodsMonitorEvalute goodsMonitorEvalute) throws ApiException {
		if (null == goodsMonitorEvalute) {
			return;
		}
		int num = 0;
		try {
			num = goodsMonitorEvaluteMapper.updateByPrimaryKey(goodsMonitorEvalute);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGoodsMonitorEvaluteModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".updateGoodsMonitorEvaluteModel.num");
		}
		return;
	}

	/**
	 * expmap is merged after the fixed keys, so an entry such as "dataState" in expmap replaces
	 * the argument of the same name. Any count of 1 or more is accepted and only 0 throws the
	 * ".null" code, unlike the exactly-one rule for delete and full update.
	 */
	private void updateStateGoodsMonitorEvaluteModel(Integer GoodsMonitorEvaluteId, Integer dataState,Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == GoodsMonitorEvaluteId || null == dataState) {
			return;
		}
		Map<String ,Object> map = new HashMap<String ,Object>();
		map.put("GoodsMonitorEvaluteId", GoodsMonitorEvaluteId);
		map.put("dataState", dataState);
		map.put("oldDataState",oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int upCount = 0;
		try {
			upCount = goodsMonitorEvaluteMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsMonitorEvaluteModel.ex", e);
		}
		if (upCount <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsMonitorEvaluteModel.null");
		}
		return;
	}

	/**
	 * Skipped when the code is blank or dataState is null. tenantCode is not checked and may go to
	 * the mapper as null. Merge order and the rule that only 0 rows fails match the by-id variant.
	 */
	private void updateStateGoodsMonitorEvaluteModelByCode(String tenantCode, String GoodsMonitorEvaluteCode, Integer dataState,Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(GoodsMonitorEvaluteCode) || null == dataState) {
			return;
		}
		Map<String ,Object> map = new HashMap<String ,Object>();
		map.put("tenantCode",tenantCode);
		map.put("GoodsMonitorEvaluteCode", GoodsMonitorEvaluteCode);
		map.put("dataState", dataState);
		map.put("oldDataState",oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int upCount = 0;
		try {
			upCount = goodsMonitorEvaluteMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsMonitorEvaluteModelByCode.ex", e);
		}
		if (upCount <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateGoodsMonitorEvaluteModelByCode.null");
		}
		return;
	}

	/**
	 * With a stored model passed in, the domain's properties are copied onto it, so an update
	 * merges onto the loaded row. With null, a fresh model is filled. A copy failure is logged and
	 * returns null.
	 */
	private GoodsMonitorEvalute makeGoodsMonitorEvalute(GoodsMonitorEvaluteDomain goodsMonitorEvaluteDomain, GoodsMonitorEvalute goodsMonitorEvalute) {
		if (null == goodsMonitorEvaluteDomain) {
			return null;
		}
		if (null == goodsMonitorEvalute) {
			goodsMonitorEvalute = new GoodsMonitorEvalute();
		}
		try {
			BeanUtils.copyAllPropertys(goodsMonitorEvalute, goodsMonitorEvaluteDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGoodsMonitorEvalute", e);
			return null;
		}
		return goodsMonitorEvalute;
	}

	/**
	 * Copies the model's properties into a new ReDomain; a null model or a copy failure returns
	 * null.
	 */
	private GoodsMonitorEvaluteReDomain makeGoodsMonitorEvaluteReDomain(GoodsMonitorEvalute goodsMonitorEvalute) {
		if (null == goodsMonitorEvalute) {
			return null;
		}
		GoodsMonitorEvaluteReDomain reDomain = new GoodsMonitorEvaluteReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, goodsMonitorEvalute);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGoodsMonitorEvaluteReDomain", e);
			return null;
		}
		return reDomain;

	}

	/**
	 * Passes the caller's map to the mapper unchanged, so filter and paging keys must already be
	 * in it. Returns null on failure.
	 */
	private List<GoodsMonitorEvalute> queryGoodsMonitorEvaluteModelPage(Map<String, Object> map) {
		try {
			return goodsMonitorEvaluteMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryGoodsMonitorEvaluteModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 when the mapper throws, the same value as no matches.
	 */
	private int countGoodsMonitorEvalute(Map<String, Object> map) {
		int count = 0;
		try {
			count = goodsMonitorEvaluteMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countGoodsMonitorEvalute", e);
		}
		return count;
	}

	/**
	 * Validation runs before conversion, so an invalid domain throws before any model is built.
	 * The result can still be null if the property copy fails.
	 */
	private GoodsMonitorEvalute createGoodsMonitorEvalute(GoodsMonitorEvaluteDomain goodsMonitorEvaluteDomain) {
		String checkMsg = checkGoodsMonitorEvalute(goodsMonitorEvaluteDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".saveGoodsMonitorEvalute.checkGoodsMonitorEvalute", checkMsg);
		}
		GoodsMonitorEvalute goodsMonitorEvalute = makeGoodsMonitorEvalute(goodsMonitorEvaluteDomain, null);
		setGoodsMonitorEvaluteDefault(goodsMonitorEvalute);
		return goodsMonitorEvalute;
	}

	/**
	 * Returns the dimCode of the model that was just inserted.
	 */
	@Override
	public String saveGoodsMonitorEvalute(GoodsMonitorEvaluteDomain goodsMonitorEvaluteDomain) throws ApiException {
		GoodsMonitorEvalute goodsMonitorEvalute = createGoodsMonitorEvalute(goodsMonitorEvaluteDomain);
		saveGoodsMonitorEvaluteModel(goodsMonitorEvalute);
		return goodsMonitorEvalute.getDimCode();
	}

	/**
	 * Every domain is validated and converted before the single batch insert, so one invalid entry
	 * throws before anything is stored. Null or empty input returns null.
	 */
	@Override
	public String saveGoodsMonitorEvaluteBatch(List<GoodsMonitorEvaluteDomain> goodsMonitorEvaluteDomainList) throws ApiException {
		if(null == goodsMonitorEvaluteDomainList || goodsMonitorEvaluteDomainList.isEmpty()){
			return null;
		}
		List<GoodsMonitorEvalute> goodsMonitorEvaluteList = new ArrayList<GoodsMonitorEvalute>();
		String dimCode = "";
		for(GoodsMonitorEvaluteDomain goodsMonitorEvaluteDomain : goodsMonitorEvaluteDomainList){
			GoodsMonitorEvalute goodsMonitorEvalute = createGoodsMonitorEvalute(goodsMonitorEvaluteDomain);
			goodsMonitorEvaluteList.add(goodsMonitorEvalute);
		}
		saveGoodsMonitorEvaluteBatchModel(goodsMonitorEvaluteList);
		return dimCode;
	}

	@Override
	public void updateGoodsMonitorEvaluteState(Integer GoodsMonitorEvaluteId, Integer dataState,Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		updateStateGoodsMonitorEvaluteModel(GoodsMonitorEvaluteId, dataState,oldDataState, map);
	}

	@Override
	public void updateGoodsMonitorEvaluteStateByCode(String tenantCode, String GoodsMonitorEvaluteCode, Integer dataState,Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		updateStateGoodsMonitorEvaluteModelByCode(tenantCode,GoodsMonitorEvaluteCode, dataState,oldDataState, map);
	}

	/**
	 * Validates first, then loads the stored row by the domain's id. A missing row throws the
	 * ".null" code, and the final write must touch exactly one row.
	 */
	@Override
	public void updateGoodsMonitorEvalute(GoodsMonitorEvaluteDomain goodsMonitorEvaluteDomain) throws ApiException {
		String checkMsg = checkGoodsMonitorEvalute(goodsMonitorEvaluteDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".updateGoodsMonitorEvalute.checkGoodsMonitorEvalute", checkMsg);
		}
		// The domain is known to be non-null here, because a null domain already failed the check
		// above.
		GoodsMonitorEvalute oldGoodsMonitorEvalute = getGoodsMonitorEvaluteModelById(goodsMonitorEvaluteDomain.getId());
		if (null == oldGoodsMonitorEvalute) {
			throw new ApiException(SYS_CODE + ".updateGoodsMonitorEvalute.null", "数据为空");
		}
		GoodsMonitorEvalute goodsMonitorEvalute = makeGoodsMonitorEvalute(goodsMonitorEvaluteDomain,oldGoodsMonitorEvalute);
		setGoodsMonitorEvaluteUpdataDefault(goodsMonitorEvalute);
		updateGoodsMonitorEvaluteModel(goodsMonitorEvalute);
	}

	@Override
	public GoodsMonitorEvalute getGoodsMonitorEvalute(Integer GoodsMonitorEvaluteId) {
		return getGoodsMonitorEvaluteModelById(GoodsMonitorEvaluteId);
	}

	@Override
	public void deleteGoodsMonitorEvalute(Integer GoodsMonitorEvaluteId) throws ApiException {
		deleteGoodsMonitorEvaluteModel(GoodsMonitorEvaluteId);
	}

	/**
	 * List and count are two separate mapper calls with the same map. On failure the list is null
	 * while the count is 0, and the page result is still returned rather than thrown.
	 */
	@Override
	public QueryResult<GoodsMonitorEvalute> queryGoodsMonitorEvalutePage(Map<String, Object> map) {
		List<GoodsMonitorEvalute> list = queryGoodsMonitorEvaluteModelPage(map);
		QueryResult<GoodsMonitorEvalute> result = new QueryResult<GoodsMonitorEvalute>();
		PageTools pageTool = new PageTools();
		pageTool.setRecordCount(countGoodsMonitorEvalute(map));
		result.setPageTools(pageTool);
		result.setList(list);
		return result;
	}

	/**
	 * Both keys are always put, even when their values are null, so the map is never empty and the
	 * lookup always reaches the mapper.
	 */
	@Override
	public GoodsMonitorEvalute getGoodsMonitorEvaluteByCode(String tenantCode, String GoodsMonitorEvaluteCode) throws ApiException {
		Map<String ,Object> map = new HashMap<String ,Object>();
		map.put("tenantCode", tenantCode);
		map.put("GoodsMonitorEvaluteCode", GoodsMonitorEvaluteCode);
		return getGoodsMonitorEvaluteModelByCode(map);
	}

	/**
	 * Both keys are always present, so the delete always reaches the mapper, and the helper then
	 * requires exactly one matching row.
	 */
	@Override
	public void deleteGoodsMonitorEvaluteByCode(String tenantCode, String GoodsMonitorEvaluteCode) throws ApiException {
		Map<String ,Object> map = new HashMap<String ,Object>();
		map.put("tenantCode", tenantCode);
		map.put("GoodsMonitorEvaluteCode", GoodsMonitorEvaluteCode);
		delGoodsMonitorEvaluteModelByCode(map);
	}
}
