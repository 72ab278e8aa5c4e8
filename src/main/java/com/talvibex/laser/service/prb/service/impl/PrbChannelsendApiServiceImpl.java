/*
 * Provides create, read, update, delete, state-change and paged-query operations for two record
 * types, PrbChannelsendApiconf and PrbChannelsendApi, each backed by its own mapper. Every public
 * method validates its input, converts the incoming domain object into a model with
 * BeanUtils.copyAllPropertys, fills in defaults, and then calls a private helper that talks to the
 * mapper. Reads and counts log mapper errors and return null or 0. Writes wrap mapper errors in
 * ApiException. Deletes and full updates also throw unless exactly one row changes, while state
 * updates only require at least one row. The two record types share no state apart from the
 * database clock, which getSysDate reads through the PrbChannelsendApi mapper.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.dao.PrbChannelsendApiMapper;
import com.talvibex.laser.service.prb.dao.PrbChannelsendApiconfMapper;
import com.talvibex.laser.service.prb.domain.PrbChannelsendApiDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendApiReDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendApiconfDomain;
import com.talvibex.laser.service.prb.domain.PrbChannelsendApiconfReDomain;
import com.talvibex.laser.service.prb.model.PrbChannelsendApi;
import com.talvibex.laser.service.prb.model.PrbChannelsendApiconf;
import com.talvibex.laser.service.prb.service.PrbChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both mappers are set only through the setters below, so they must be injected before any public
 * method runs; each data access goes through one of these two fields.
 */
public class PrbChannelsendApiServiceImpl extends BaseServiceImpl implements PrbChannelsendApiService {
	
    /**
     * Prefix for every log entry and ApiException code raised here, e.g. SYS_CODE +
     * ".saveChannelsendApiModel.ex" gives
     * "at.PrbChannelsendApiServiceImpl.saveChannelsendApiModel.ex".
     */
    private static final String SYS_CODE = "at.PrbChannelsendApiServiceImpl";
	
	private PrbChannelsendApiconfMapper prbChannelsendApiconfMapper;

	public void setPrbChannelsendApiconfMapper(PrbChannelsendApiconfMapper prbChannelsendApiconfMapper){
		this.prbChannelsendApiconfMapper = prbChannelsendApiconfMapper;
	}

	private PrbChannelsendApiMapper prbChannelsendApiMapper;

	public void setPrbChannelsendApiMapper(PrbChannelsendApiMapper prbChannelsendApiMapper){
		this.prbChannelsendApiMapper = prbChannelsendApiMapper;
	}

	/**
	 * Reads the timestamp from the database through the PrbChannelsendApi mapper, so both record
	 * types are stamped with the same clock. On any error it logs and returns null, and the
	 * callers then store null into their gmt fields instead of failing.
	 */
	private Date getSysDate(){
		try{
			return this.prbChannelsendApiMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * An empty result means valid; callers reject the input when the result is not blank. A null
	 * domain returns a fixed message at once, and each failed field check appends its own message
	 * ending in ";", so several failures concatenate into one string.
	 */
	private String checkChannelsendApiconf(PrbChannelsendApiconfDomain prbChannelsendApiconfDomain) {
		if( null == prbChannelsendApiconfDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank( prbChannelsendApiconfDomain.getTenantCode() )){
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Prepares a new model for insert: dataState becomes 0 only when it is absent, a gmtCreate
	 * supplied by the caller is kept, gmtModified is always overwritten, and a blank code is
	 * replaced by one from getNo, keyed by this type's names and the record's tenant code.
	 */
	private void setChannelsendApiconfDefault(PrbChannelsendApiconf prbChannelsendApiconf) {
		if( null == prbChannelsendApiconf){
			return;
		}
		if(null ==  prbChannelsendApiconf.getDataState()){
			prbChannelsendApiconf.setDataState(0);
		}
		// The clock is read only once, so a freshly created record gets identical gmtCreate and
		// gmtModified values.
		Date date = getSysDate();
		if(null ==  prbChannelsendApiconf.getGmtCreate()){
			prbChannelsendApiconf.setGmtCreate(date);
		}
		prbChannelsendApiconf.setGmtModified(date);
		if(StringUtils.isBlank(prbChannelsendApiconf.getChannelsendApiconfCode())){
			prbChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "PrbChannelsendApiconf", "prbChannelsendApiconf", prbChannelsendApiconf.getTenantCode()));
		}
	}

	private int getChannelsendApiconfMaxCode() {
		int code = 0;
		try {
			code = this.prbChannelsendApiconfMapper.getMaxCode();
		} catch (Exception e) {
	        logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
		}
		return code;
	}

	/**
	 * For updates only gmtModified is refreshed; gmtCreate, dataState and the code stay whatever
	 * the merged model already holds.
	 */
	private void setChannelsendApiconfUpdataDefault(PrbChannelsendApiconf prbChannelsendApiconf) {
		if( null == prbChannelsendApiconf){
			return;
		}
		prbChannelsendApiconf.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped silently. Any mapper failure is rethrown as ApiException with the
	 * cause attached, so the caller sees the insert failure.
	 */
	private void saveChannelsendApiconfModel(PrbChannelsendApiconf prbChannelsendApiconf) throws ApiException {
		if (null == prbChannelsendApiconf) {
			return;
		}
		try {
			prbChannelsendApiconfMapper.insert(prbChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
		}
	}

	/**
	 * The whole list goes to the mapper in a single insertBatch call. A null or empty list does
	 * nothing.
	 */
	private void saveChannelsendApiconfBatchModel(List<PrbChannelsendApiconf> prbChannelsendApiconfList) throws ApiException {
		if (null == prbChannelsendApiconfList || prbChannelsendApiconfList.isEmpty()) {
			return;
		}
		try {
			prbChannelsendApiconfMapper.insertBatch(prbChannelsendApiconfList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
		}
	}

	/**
	 * Returns null in three cases the caller cannot tell apart: a null id, no matching row, or a
	 * mapper error, which is only logged.
	 */
	private PrbChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
		if (null == channelsendApiconfId) {
			return null;
		}
		PrbChannelsendApiconf prbChannelsendApiconf = null;
		try {
			prbChannelsendApiconf = prbChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
		}
		return prbChannelsendApiconf;
	}

	/**
	 * The map carries tenantCode plus the record code, as built by getChannelsendApiconfByCode. A
	 * null or empty map returns null without querying.
	 */
	private PrbChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		   return null;
		}
		PrbChannelsendApiconf prbChannelsendApiconf = null;
		try {
			prbChannelsendApiconf = prbChannelsendApiconfMapper.getByCode(map);
		} catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
		}
		return prbChannelsendApiconf;
	}

	/**
	 * Unlike the read helpers, a failure here throws instead of returning quietly. Exactly one row
	 * must be removed: zero rows (nothing matched) and more than one row both raise the ".num"
	 * exception.
	 */
	private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = prbChannelsendApiconfMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
		}
	}

	/**
	 * Exactly one row must be deleted, so an id with no row fails with ".num" rather than passing
	 * silently. A null id is a no-op.
	 */
	private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
		if (null == channelsendApiconfId) {
			return;
		}
		int num = 0;
		try {
			num = prbChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
		}
	}

	/**
	 * Writes the whole model by primary key and requires a row count of exactly 1; otherwise it
	 * throws ".num".
	 */
	private void updateChannelsendApiconfModel(PrbChannelsendApiconf prbChannelsendApiconf) throws ApiException {
		if (null == prbChannelsendApiconf) {
			return;
		}
		int num = 0;
		try {
			num = prbChannelsendApiconfMapper.updateByPrimaryKey(prbChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
		}
	}

	/**
	 * Builds the parameter map for a state change by id. The exp entries are added after the fixed
	 * keys, so an exp key of the same name wins: with dataState 1 and exp {"dataState": 2}, the
	 * mapper receives 2.
	 */
	private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> exp) throws ApiException {
		// A null target state turns the call into a silent no-op, even when the public wrapper was
		// given a valid id.
		if (null == channelsendApiconfId|| null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiconfId", channelsendApiconfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != exp && !exp.isEmpty()){
			map.putAll(exp);
		}
		int num = 0;
		try {
			num = prbChannelsendApiconfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
		}
		// Any positive row count is accepted, unlike the delete and full update paths, which
		// require exactly one. Zero rows fail with ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
		}
	}

	/**
	 * Same as the by-id state change, but the target is chosen by tenantCode plus code. tenantCode
	 * is not checked here; the public wrapper rejects a blank one before calling.
	 */
	private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> exp) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode)|| null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != exp && !exp.isEmpty()){
			map.putAll(exp);
		}
		int num = 0;
		try {
			num = prbChannelsendApiconfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
		}		
	}

	/**
	 * Serves both paths. With no target it builds a fresh model for insert. With an existing
	 * model, as on the update path, it copies the domain values onto that same instance. If the
	 * copy fails, it logs and returns null, so callers must check for null.
	 */
	private PrbChannelsendApiconf makeChannelsendApiconf(PrbChannelsendApiconfDomain prbChannelsendApiconfDomain, PrbChannelsendApiconf prbChannelsendApiconf) {
		if (null == prbChannelsendApiconfDomain) {
			return null;
		}
		if(null == prbChannelsendApiconf){
			prbChannelsendApiconf = new PrbChannelsendApiconf();
		}
		try {
			BeanUtils.copyAllPropertys(prbChannelsendApiconf, prbChannelsendApiconfDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
			return null;
		}
		return prbChannelsendApiconf;
	}

	/**
	 * Converts a stored model into its return-domain form with the same property copy. A null
	 * model or a copy failure yields null.
	 */
	private PrbChannelsendApiconfReDomain makePrbChannelsendApiconfReDomain(PrbChannelsendApiconf prbChannelsendApiconf) {
		PrbChannelsendApiconfReDomain prbChannelsendApiconfReDomain = null;
		if(null == prbChannelsendApiconf){
			return null;
		}else{
			prbChannelsendApiconfReDomain = new PrbChannelsendApiconfReDomain();
		}
		try {
			BeanUtils.copyAllPropertys(prbChannelsendApiconfReDomain, prbChannelsendApiconf);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makePrbChannelsendApiconfReDomain", e);
			return null;
		}
		return prbChannelsendApiconfReDomain;
	}

	/**
	 * Passes the caller's filter map straight to the mapper. A mapper error is logged and leaves
	 * the result null rather than an empty list.
	 */
	private List<PrbChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
		List<PrbChannelsendApiconf> list = null;
		try {
			list = prbChannelsendApiconfMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
		}
		return list;
	}

	/**
	 * Uses the same filter map as the list query. A mapper error is logged and counts as 0.
	 */
	private int countChannelsendApiconf(Map<String, Object> map) {
		int count = 0;
		try {
			count = prbChannelsendApiconfMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countChannelsendApiconf", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save: it validates first, so invalid input throws before any
	 * model is built, then converts the domain and applies the insert defaults.
	 */
	private PrbChannelsendApiconf createPrbChannelsendApiconf(PrbChannelsendApiconfDomain prbChannelsendApiconfDomain) {
		String errMsg = this.checkChannelsendApiconf(prbChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE + ".saveChannelsendApiconf.checkChannelsendApiconf", errMsg);
		}
		PrbChannelsendApiconf prbChannelsendApiconf = makeChannelsendApiconf(prbChannelsendApiconfDomain, null);
		this.setChannelsendApiconfDefault(prbChannelsendApiconf);		
		return prbChannelsendApiconf;
	}

	/**
	 * Same validation rules as the conf check: a fixed message for null input, then one
	 * ";"-terminated message for each blank required field.
	 */
	private String checkChannelsendApi(PrbChannelsendApiDomain prbChannelsendApiDomain) {
		if( null == prbChannelsendApiDomain){
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank( prbChannelsendApiDomain.getTenantCode() )){
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Same insert defaults as the conf type (dataState 0, one clock read for both timestamps), but
	 * the generated code is requested with this type's names.
	 */
	private void setChannelsendApiDefault(PrbChannelsendApi prbChannelsendApi) {
		if( null == prbChannelsendApi){
			return;
		}
		if(null ==  prbChannelsendApi.getDataState()){
			prbChannelsendApi.setDataState(0);
		}
		Date date = getSysDate();
		if(null ==  prbChannelsendApi.getGmtCreate()){
			prbChannelsendApi.setGmtCreate(date);
		}
		prbChannelsendApi.setGmtModified(date);
		if(StringUtils.isBlank(prbChannelsendApi.getChannelsendApiCode())){
			prbChannelsendApi.setChannelsendApiCode(getNo(null, "PrbChannelsendApi", "prbChannelsendApi", prbChannelsendApi.getTenantCode()));
		}
	}

	private int getChannelsendApiMaxCode() {
		int code = 0;
		try {
			code = this.prbChannelsendApiMapper.getMaxCode();
		} catch (Exception e) {
	        logger.error(SYS_CODE + ".getChannelsendApiMaxCode", e);
		}
		return code;
	}

	private void setChannelsendApiUpdataDefault(PrbChannelsendApi prbChannelsendApi) {
		if( null == prbChannelsendApi){
			return;
		}
		prbChannelsendApi.setGmtModified(this.getSysDate());
	}

	/**
	 * Wraps any insert failure in ApiException; a null model is skipped.
	 */
	private void saveChannelsendApiModel(PrbChannelsendApi prbChannelsendApi) throws ApiException {
		if (null == prbChannelsendApi) {
			return;
		}
		try {
			prbChannelsendApiMapper.insert(prbChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApiModel.ex", e);
		}
	}

	/**
	 * Sends all models in one insertBatch call; an empty or null list never reaches the mapper.
	 */
	private void saveChannelsendApiBatchModel(List<PrbChannelsendApi> prbChannelsendApiList) throws ApiException {
		if (null == prbChannelsendApiList || prbChannelsendApiList.isEmpty()) {
			return;
		}
		try {
			prbChannelsendApiMapper.insertBatch(prbChannelsendApiList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApiBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row or a logged mapper error alike.
	 */
	private PrbChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
		if (null == channelsendApiId) {
			return null;
		}
		PrbChannelsendApi prbChannelsendApi = null;
		try {
			prbChannelsendApi = prbChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiModelById", e);
		}
		return prbChannelsendApi;
	}

	private PrbChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		   return null;
		}
		PrbChannelsendApi prbChannelsendApi = null;
		try {
			prbChannelsendApi = prbChannelsendApiMapper.getByCode(map);
		} catch (Exception e) {
            logger.error(SYS_CODE + ".getChannelsendApiModelByCode", e);
		}
		return prbChannelsendApi;
	}

	/**
	 * Exactly one row must match the tenantCode and code pair; zero or several both throw ".num".
	 */
	private void delChannelsendApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = prbChannelsendApiMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
		}
	}

	/**
	 * Throws unless exactly one row is deleted, so deleting an unknown id fails.
	 */
	private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		int num = 0;
		try {
			num = prbChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
		}
	}

	/**
	 * Full update by primary key that must change exactly one row.
	 */
	private void updateChannelsendApiModel(PrbChannelsendApi prbChannelsendApi) throws ApiException {
		if (null == prbChannelsendApi) {
			return;
		}
		int num = 0;
		try {
			num = prbChannelsendApiMapper.updateByPrimaryKey(prbChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
		}
	}

	/**
	 * Entries from exp override the fixed keys because putAll runs last. Any positive count
	 * succeeds.
	 */
	private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> exp) throws ApiException {
		if (null == channelsendApiId|| null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiId", channelsendApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != exp && !exp.isEmpty()){
			map.putAll(exp);
		}
		int num = 0;
		try {
			num = prbChannelsendApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
		}
	}

	/**
	 * tenantCode may be blank here; only the public wrapper enforces it.
	 */
	private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> exp) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode)|| null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != exp && !exp.isEmpty()){
			map.putAll(exp);
		}
		int num = 0;
		try {
			num = prbChannelsendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.null");
		}		
	}

	/**
	 * Creates a new model or fills the given one in place; a copy failure returns null after
	 * logging.
	 */
	private PrbChannelsendApi makeChannelsendApi(PrbChannelsendApiDomain prbChannelsendApiDomain, PrbChannelsendApi prbChannelsendApi) {
		if (null == prbChannelsendApiDomain) {
			return null;
		}
		if(null == prbChannelsendApi){
			prbChannelsendApi = new PrbChannelsendApi();
		}
		try {
			BeanUtils.copyAllPropertys(prbChannelsendApi, prbChannelsendApiDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeChannelsendApi", e);
			return null;
		}
		return prbChannelsendApi;
	}

	/**
	 * Model-to-return-domain copy; null in, or a failed copy, gives null.
	 */
	private PrbChannelsendApiReDomain makePrbChannelsendApiReDomain(PrbChannelsendApi prbChannelsendApi) {
		PrbChannelsendApiReDomain prbChannelsendApiReDomain = null;
		if(null == prbChannelsendApi){
			return null;
		}else{
			prbChannelsendApiReDomain = new PrbChannelsendApiReDomain();
		}
		try {
			BeanUtils.copyAllPropertys(prbChannelsendApiReDomain, prbChannelsendApi);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makePrbChannelsendApiReDomain", e);
			return null;
		}
		return prbChannelsendApiReDomain;
	}

	/**
	 * A logged mapper error leaves null, not an empty list.
	 */
	private List<PrbChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
		List<PrbChannelsendApi> list = null;
		try {
			list = prbChannelsendApiMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
		}
		return list;
	}

	private int countChannelsendApi(Map<String, Object> map) {
		int count = 0;
		try {
			count = prbChannelsendApiMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countChannelsendApi", e);
		}
		return count;
	}

	/**
	 * Validation runs before conversion, so a rejected domain never reaches getNo or the database
	 * clock.
	 */
	private PrbChannelsendApi createPrbChannelsendApi(PrbChannelsendApiDomain prbChannelsendApiDomain) {
		String errMsg = this.checkChannelsendApi(prbChannelsendApiDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE + ".saveChannelsendApi.checkChannelsendApi", errMsg);
		}
		PrbChannelsendApi prbChannelsendApi = makeChannelsendApi(prbChannelsendApiDomain, null);
		this.setChannelsendApiDefault(prbChannelsendApi);		
		return prbChannelsendApi;
	}

	/**
	 * Returns the record's code, either the caller's own or the one set by
	 * setChannelsendApiconfDefault.
	 */
	public String saveChannelsendApiconf(PrbChannelsendApiconfDomain prbChannelsendApiconfDomain) throws ApiException {
		PrbChannelsendApiconf prbChannelsendApiconf = this.createPrbChannelsendApiconf(prbChannelsendApiconfDomain);
		this.saveChannelsendApiconfModel(prbChannelsendApiconf);
		return prbChannelsendApiconf.getChannelsendApiconfCode();
	}

	/**
	 * Every domain is validated and converted before the single batch insert, so one invalid entry
	 * throws and nothing is saved. The returned code is the last entry's: for three domains it is
	 * the third record's code. A null or empty list returns null.
	 */
	public String saveChannelsendApiconfBatch(List<PrbChannelsendApiconfDomain> prbChannelsendApiconfDomainList) throws ApiException {
		if (null == prbChannelsendApiconfDomainList || prbChannelsendApiconfDomainList.isEmpty()) {
			return null;
		}
		List<PrbChannelsendApiconf> prbChannelsendApiconfList = new ArrayList<PrbChannelsendApiconf>();
		String code = "";
		for (PrbChannelsendApiconfDomain prbChannelsendApiconfDomain : prbChannelsendApiconfDomainList) {
			PrbChannelsendApiconf prbChannelsendApiconf = this.createPrbChannelsendApiconf(prbChannelsendApiconfDomain);
			code = prbChannelsendApiconf.getChannelsendApiconfCode();
			prbChannelsendApiconfList.add(prbChannelsendApiconf);
		}
		this.saveChannelsendApiconfBatchModel(prbChannelsendApiconfList);
		return code;
	}

	/**
	 * A null id returns at once; a null dataState is dropped silently one level down.
	 */
	public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendApiconfId) {
			return;
		}
		this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, map);
	}

	/**
	 * Both tenantCode and code must be non-blank, otherwise the call does nothing and raises no
	 * error.
	 */
	public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, map);
	}

	/**
	 * Update flow: validate, load the current row by the domain's id, copy the domain values onto
	 * that loaded model, refresh gmtModified, then write it back by primary key. Fields are taken
	 * from the stored row before the copy, so the copy decides which stored values survive.
	 */
	public void updateChannelsendApiconf(PrbChannelsendApiconfDomain prbChannelsendApiconfDomain) throws ApiException {
		String errMsg = this.checkChannelsendApiconf(prbChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", errMsg);
		}
		// A missing id, a missing row or a read error all end in the "数据为空" exception on the next
		// check.
		PrbChannelsendApiconf oldPrbChannelsendApiconf = this.getChannelsendApiconfModelById(prbChannelsendApiconfDomain.getChannelsendApiconfId());
		if(null == oldPrbChannelsendApiconf){
			throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
		}
		// Copies onto the loaded instance, so the stored row's values form the starting point of
		// the update.
		PrbChannelsendApiconf prbChannelsendApiconf = this.makeChannelsendApiconf(prbChannelsendApiconfDomain, oldPrbChannelsendApiconf);
		if(null == prbChannelsendApiconf){
			throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.makeChannelsendApiconf");
		}
		this.setChannelsendApiconfUpdataDefault(prbChannelsendApiconf);
		this.updateChannelsendApiconfModel(prbChannelsendApiconf);
	}

	/**
	 * Returns the stored model directly rather than its return-domain form; null covers an absent
	 * id, a missing row or a read error.
	 */
	public PrbChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
		if (null == channelsendApiconfId) {
			return null;
		}
		return this.getChannelsendApiconfModelById(channelsendApiconfId);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted or ApiException is thrown.
	 */
	public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
		if (null == channelsendApiconfId) {
			return;
		}
		this.deleteChannelsendApiconfModel(channelsendApiconfId);
	}

	/**
	 * The list and the total come from two separate mapper calls with the same filter map. Only
	 * recordCount is set on PageTools here. If either call fails, the result carries a null list
	 * or a count of 0 rather than an error.
	 */
	public QueryResult<PrbChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
		List<PrbChannelsendApiconf> list = this.queryChannelsendApiconfModelPage(map);
		QueryResult<PrbChannelsendApiconf> result = new QueryResult<PrbChannelsendApiconf>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsendApiconf(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Lookup key is the tenantCode and code pair; a blank value in either returns null without
	 * querying.
	 */
	public PrbChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		return this.getChannelsendApiconfModelByCode(map);
	}

	/**
	 * Blank inputs return quietly, but a pair that matches no row, or more than one, throws.
	 */
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		this.delChannelsendApiconfModelByCode(map);
	}

	/**
	 * Returns the stored code, generated by getNo when the domain left it blank.
	 */
	public String saveChannelsendApi(PrbChannelsendApiDomain prbChannelsendApiDomain) throws ApiException {
		PrbChannelsendApi prbChannelsendApi = this.createPrbChannelsendApi(prbChannelsendApiDomain);
		this.saveChannelsendApiModel(prbChannelsendApi);
		return prbChannelsendApi.getChannelsendApiCode();
	}

	/**
	 * All entries are validated before anything is inserted; the code of the last entry is
	 * returned, and null for a null or empty list.
	 */
	public String saveChannelsendApiBatch(List<PrbChannelsendApiDomain> prbChannelsendApiDomainList) throws ApiException {
		if (null == prbChannelsendApiDomainList || prbChannelsendApiDomainList.isEmpty()) {
			return null;
		}
		List<PrbChannelsendApi> prbChannelsendApiList = new ArrayList<PrbChannelsendApi>();
		String code = "";
		for (PrbChannelsendApiDomain prbChannelsendApiDomain : prbChannelsendApiDomainList) {
			PrbChannelsendApi prbChannelsendApi = this.createPrbChannelsendApi(prbChannelsendApiDomain);
			code = prbChannelsendApi.getChannelsendApiCode();
			prbChannelsendApiList.add(prbChannelsendApi);
		}
		this.saveChannelsendApiBatchModel(prbChannelsendApiList);
		return code;
	}

	/**
	 * A null id is a no-op; a null target state is also ignored by the helper.
	 */
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, map);
	}

	/**
	 * Requires both tenantCode and code; a blank value in either makes the call a silent no-op.
	 */
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
	}

	/**
	 * Loads the current row by id, copies the domain onto it in place, refreshes gmtModified and
	 * writes it back; the write must change exactly one row.
	 */
	public void updateChannelsendApi(PrbChannelsendApiDomain prbChannelsendApiDomain) throws ApiException {
		String errMsg = this.checkChannelsendApi(prbChannelsendApiDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE + ".updateChannelsendApi.checkChannelsendApi", errMsg);
		}
		PrbChannelsendApi oldPrbChannelsendApi = this.getChannelsendApiModelById(prbChannelsendApiDomain.getChannelsendApiId());
		if(null == oldPrbChannelsendApi){
			throw new ApiException(SYS_CODE + ".updateChannelsendApi.null", "数据为空");
		}
		PrbChannelsendApi prbChannelsendApi = this.makeChannelsendApi(prbChannelsendApiDomain, oldPrbChannelsendApi);
		if(null == prbChannelsendApi){
			throw new ApiException(SYS_CODE + ".updateChannelsendApi.makeChannelsendApi");
		}
		this.setChannelsendApiUpdataDefault(prbChannelsendApi);
		this.updateChannelsendApiModel(prbChannelsendApi);
	}

	/**
	 * Returns the model itself; null for a null id, a missing row or a logged read error.
	 */
	public PrbChannelsendApi getChannelsendApi(Integer channelsendApiId) {
		if (null == channelsendApiId) {
			return null;
		}
		return this.getChannelsendApiModelById(channelsendApiId);
	}

	/**
	 * Throws unless exactly one row is removed for a non-null id.
	 */
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		this.deleteChannelsendApiModel(channelsendApiId);
	}

	/**
	 * The list and the record count are read separately with the same filter; on failure the list
	 * is null and the count is 0.
	 */
	public QueryResult<PrbChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
		List<PrbChannelsendApi> list = this.queryChannelsendApiModelPage(map);
		QueryResult<PrbChannelsendApi> result = new QueryResult<PrbChannelsendApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsendApi(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Builds the tenantCode and code lookup map; blank input returns null.
	 */
	public PrbChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		return this.getChannelsendApiModelByCode(map);
	}

	/**
	 * Exactly one row must match the pair, or ApiException is thrown; blank input is ignored.
	 */
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		this.delChannelsendApiModelByCode(map);
	}

}
