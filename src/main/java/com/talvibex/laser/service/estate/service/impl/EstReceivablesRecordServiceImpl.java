/*
 * Stores and reads receivables record rows through a mapper, turning every mapper failure into
 * either an ApiException or a logged fallback value. A save copies the domain onto a new record
 * with makeReceivablesRecord, fills defaults in setReceivablesRecordDefault and inserts it. An
 * update loads the stored row, overlays the domain, refreshes the modified time and does a
 * selective update. Timestamps come from the database clock through selectSysDate. Most readers
 * throw on failure, but the by-code lookup, both counts and the max-code read log the error and
 * return null or 0, while all writers throw.
 */
package com.talvibex.laser.service.estate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstReceivablesRecordMapper;
import com.talvibex.laser.service.estate.domain.EstReceivablesRecordDomain;
import com.talvibex.laser.service.estate.domain.EstReceivablesRecordReDomain;
import com.talvibex.laser.service.estate.model.EstReceivablesRecord;
import com.talvibex.laser.service.estate.service.EstReceivablesRecordService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应收对账明细参数默认实现类
 * 
 *
 */
public class EstReceivablesRecordServiceImpl extends BaseServiceImpl implements EstReceivablesRecordService{

	/**
	 * Prefix for every log tag and ApiException code in this class, for example
	 * "estate.EstReceivablesRecordServiceImpl.getSysDate.ex".
	 */
	public static final String SYS_CODE = "estate.EstReceivablesRecordServiceImpl";

	private EstReceivablesRecordMapper estReceivablesRecordMapper;

	public void setEstReceivablesRecordMapper(EstReceivablesRecordMapper estReceivablesRecordMapper) {
		this.estReceivablesRecordMapper = estReceivablesRecordMapper;
	}

	/**
	 * Takes the time from the database rather than the JVM, so stored timestamps follow the
	 * database server's clock; a failed query throws instead of returning null.
	 */
	private Date getSysDate() {
		try {
			return this.estReceivablesRecordMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
		}
	}

	/**
	 * Only a null domain yields a non-blank message; any non-null domain gets the empty string,
	 * which callers treat as valid.
	 */
	private String checkReceivablesRecord(EstReceivablesRecordDomain estReceivablesRecordDomain) {
		if (null == estReceivablesRecordDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * A null dataState becomes 0 and a missing gmtCreate is filled, but caller-supplied values for
	 * these are kept; getSysDate is queried separately for each timestamp, so the two can differ
	 * slightly.
	 */
	private void setReceivablesRecordDefault(EstReceivablesRecord estReceivablesRecord) {
		if (null == estReceivablesRecord) {
			return;
		}
		if (null == estReceivablesRecord.getDataState()) {
			estReceivablesRecord.setDataState(0);
		}
		if (null == estReceivablesRecord.getGmtCreate()) {
			// If the database clock query fails, getSysDate throws, so neither timestamp is left
			// null here.
			estReceivablesRecord.setGmtCreate(this.getSysDate());
		}
	    // Always overwritten, even when the caller supplied a modified time.
	    estReceivablesRecord.setGmtModified(this.getSysDate());
	    // A blank code is replaced with a generated UUID string, so every inserted row gets a
	    // code.
	    if (StringUtils.isBlank(estReceivablesRecord.getReceivablesRecordCode())){
			estReceivablesRecord.setReceivablesRecordCode(this.createUUIDString());
	    }
	}

	/**
	 * A failed query is logged and yields 0, so a caller cannot tell a failure from a real maximum
	 * of 0.
	 */
	private int getReceivablesRecordMaxCode() {
		int code = 0;
		try {
			return this.estReceivablesRecordMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getReceivablesRecordMaxCode", e);
		}
		return code;
	}

	private void setReceivablesRecordUpdataDefault(EstReceivablesRecord estReceivablesRecord) {
		if (null == estReceivablesRecord) {
			return;
		}
	    estReceivablesRecord.setGmtModified(this.getSysDate());
	}

	/**
	 * A null record is skipped silently rather than rejected.
	 */
	private void saveReceivablesRecordModel(EstReceivablesRecord estReceivablesRecord) throws ApiException {
		if (null == estReceivablesRecord) {
			return;
		}
		try {
			this.estReceivablesRecordMapper.insert(estReceivablesRecord);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveReceivablesRecordModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id or a missing row; a failed query throws an ApiException, so a
	 * caller can tell a failure apart from a missing row.
	 */
	private EstReceivablesRecord getReceivablesRecordModelById(Integer receivablesRecordId) {
		if (null == receivablesRecordId) {
			return null;
		}
		EstReceivablesRecord estReceivablesRecord = null;
		try {
			estReceivablesRecord = this.estReceivablesRecordMapper.selectByPrimaryKey(receivablesRecordId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getReceivablesRecordModelById", e);
			throw new ApiException(SYS_CODE + ".getReceivablesRecordModelById.ex", e);
		}
		return estReceivablesRecord;
	}

	/**
	 * A null or empty map returns null without querying, and a failed query is logged and also
	 * returns null, so here a failure looks the same as a missing row.
	 */
	public EstReceivablesRecord getReceivablesRecordModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		EstReceivablesRecord estReceivablesRecord = null;
		try {
			estReceivablesRecord = this.estReceivablesRecordMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getReceivablesRecordModelByCode", e);
			return null;
		}
		return estReceivablesRecord;
	}

	/**
	 * An empty map deletes nothing and returns 0; otherwise the mapper must report exactly one
	 * deleted row, and 0 or several rows throw the ".num" error.
	 */
	public int delReceivablesRecordModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return 0;
		}
		int count = 0;
		try {
			count = this.estReceivablesRecordMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delReceivablesRecordModelByCode.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".delReceivablesRecordModelByCode.num");
		}
		return count;
	}

	/**
	 * Same one-row rule as the delete by code: a null id is ignored, and a count other than 1
	 * throws.
	 */
	private void deleteReceivablesRecordModel(Integer receivablesRecordId) throws ApiException {
		if (null == receivablesRecordId) {
			return;
		}
		int count = 0;
		try {
			count = this.estReceivablesRecordMapper.deleteByPrimaryKey(receivablesRecordId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteReceivablesRecordModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteReceivablesRecordModel.num");
		}
	}

	/**
	 * The row count is not checked, so updating an id with no row completes without error.
	 */
	private void updateReceivablesRecordModel(EstReceivablesRecord estReceivablesRecord) throws ApiException {
		if (null == estReceivablesRecord) {
			return;
		}
		try {
			this.estReceivablesRecordMapper.updateByPrimaryKeySelective(estReceivablesRecord);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateReceivablesRecordModel.ex", e);
		}
	}

	/**
	 * oldDataState is passed to the mapper together with the new state (a null old state is still
	 * put in the map); a count of zero updated rows throws the ".null" error.
	 */
	private void updateStateReceivablesRecordModel(Integer receivablesRecordId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == receivablesRecordId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("receivablesRecordId", receivablesRecordId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int count = 0;
		try {
			count = this.estReceivablesRecordMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateReceivablesRecordModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateReceivablesRecordModel.null");
		}
	}

	/**
	 * For a save the target is null and a fresh record is built; for an update the stored row is
	 * passed in and modified in place.
	 */
	private EstReceivablesRecord makeReceivablesRecord(EstReceivablesRecordDomain estReceivablesRecordDomain, EstReceivablesRecord estReceivablesRecord) {
		if (null == estReceivablesRecordDomain) {
			return null;
		}
		if(null == estReceivablesRecord){
			estReceivablesRecord = new EstReceivablesRecord();
		}
		try {
			// Copies the domain's properties onto the target record. On update the target is the
			// stored row, so the result is the stored values overlaid with those from the domain.
			// If the copy fails, an ApiException is thrown and nothing is written.
			BeanUtils.copyAllPropertys(estReceivablesRecord, estReceivablesRecordDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeReceivablesRecord", e);
			throw new ApiException(SYS_CODE + ".makeReceivablesRecord.ex", e);
		}
		return estReceivablesRecord;
	}

	/**
	 * Shared by the page and list queries; unlike the count, a failure here throws.
	 */
	private List<EstReceivablesRecord> queryReceivablesRecordModelPage(Map<String, Object> parammap) {
		try {
			return this.estReceivablesRecordMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryReceivablesRecordModel", e);
			throw new ApiException(SYS_CODE + ".queryReceivablesRecordModel.ex", e);
		}
	}

	/**
	 * A failed count is logged and reported as 0 records.
	 */
	private int countReceivablesRecord(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = this.estReceivablesRecordMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countReceivablesRecord", e);
		}
		return count;
	}

	/**
	 * Validates, builds a new record, applies defaults and inserts it; the returned record carries
	 * the defaulted state, timestamps and code.
	 */
	public EstReceivablesRecord saveReceivablesRecord(EstReceivablesRecordDomain estReceivablesRecordDomain) throws ApiException {
		String flag = this.checkReceivablesRecord(estReceivablesRecordDomain);
		if (StringUtils.isNotBlank(flag))
			throw new ApiException(SYS_CODE+".saveReceivablesRecord.checkReceivablesRecord",flag);
	
		EstReceivablesRecord estReceivablesRecord = this.makeReceivablesRecord(estReceivablesRecordDomain, null);
		this.saveReceivablesRecordWrraper(estReceivablesRecord);

		return estReceivablesRecord;
	}

	private void saveReceivablesRecordWrraper(EstReceivablesRecord estReceivablesRecord){
		this.setReceivablesRecordDefault(estReceivablesRecord);
		this.saveReceivablesRecordModel(estReceivablesRecord);
	}

	public void updateReceivablesRecordState(Integer receivablesRecordId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateReceivablesRecordModel(receivablesRecordId,dataState,oldDataState);
	}

	/**
	 * The stored row must exist: a null id makes the lookup return null, which throws
	 * ".updateReceivablesRecord.null".
	 */
	public void updateReceivablesRecord(EstReceivablesRecordDomain estReceivablesRecordDomain) throws ApiException {
		String flag = this.checkReceivablesRecord(estReceivablesRecordDomain);
		if (StringUtils.isNotBlank(flag))
			throw new ApiException(SYS_CODE+".updateReceivablesRecord.checkReceivablesRecord",flag);
		
		EstReceivablesRecord oldEstReceivablesRecord = this.getReceivablesRecordModelById(estReceivablesRecordDomain.getReceivablesRecordId());
		if(null == oldEstReceivablesRecord){
			throw new ApiException(SYS_CODE+".updateReceivablesRecord.null","数据为空");
		}
		EstReceivablesRecord estReceivablesRecord = this.makeReceivablesRecord(estReceivablesRecordDomain, oldEstReceivablesRecord);
		// Only gmtModified is refreshed here; gmtCreate, dataState and the code keep their stored
		// values unless the domain's copy overwrote them.
		this.setReceivablesRecordUpdataDefault(estReceivablesRecord);
		this.updateReceivablesRecordModel(estReceivablesRecord);
	}

	public EstReceivablesRecord getReceivablesRecord(Integer receivablesRecordId) {
		return this.getReceivablesRecordModelById(receivablesRecordId);
	}

	public void deleteReceivablesRecord(Integer receivablesRecordId) throws ApiException {
		this.deleteReceivablesRecordModel(receivablesRecordId);
	}

	/**
	 * The list query and the count query run separately with the same map. If the list query fails
	 * an ApiException is thrown; the record count is 0 when counting fails.
	 */
	public QueryResult<EstReceivablesRecord> queryReceivablesRecordPage(Map<String, Object> map) {
		List<EstReceivablesRecord> list = this.queryReceivablesRecordModelPage(map);
		QueryResult<EstReceivablesRecord> result = new QueryResult();
		// Only the record count is set on the page tools.
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countReceivablesRecord(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	public EstReceivablesRecord getReceivablesRecordByCode(Map<String, Object> map) {
		return this.getReceivablesRecordModelByCode(map);
	}

	/**
	 * A null map gives false, and an empty map gives false because no delete runs; otherwise the
	 * delete must remove exactly one row or throw, so true means one row was removed.
	 */
	public Boolean delReceivablesRecordByCode(Map<String, Object> map) throws ApiException {
		if (null == map){
			return false;
		}
		int i = this.delReceivablesRecordModelByCode(map);
		if(i>0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * True when the mapper reports at least one updated row; a mapper failure throws rather than
	 * returning false.
	 */
	public Boolean updateReceivablesRecordMap(Map<String, Object> map) throws ApiException {
		if (null == map){
			return false;
		}
		int i = this.updateReceivablesRecordMapModel(map);
		if(i>0){
			return true;
		}else{
			return false;
		}
	}

	private int updateReceivablesRecordMapModel(Map<String, Object> map) {
		try {
			return this.estReceivablesRecordMapper.updateReceivablesRecordMap(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateReceivablesRecordMapModel.ex", e);
		}
	}

	@Override
	public List<EstReceivablesRecord> queryReceivablesRecordList(Map<String, Object> map) {
		List<EstReceivablesRecord> list = this.queryReceivablesRecordModelPage(map);
		return list;
	}

	/**
	 * Same flow as saveReceivablesRecord; the Re domain is passed where an
	 * EstReceivablesRecordDomain is expected, so it goes through the same null check and property
	 * copy.
	 */
	@Override
	public EstReceivablesRecord saveReceivablesRecordRe(EstReceivablesRecordReDomain estReceivablesRecordReDomain)
			throws ApiException {
		String flag = this.checkReceivablesRecord(estReceivablesRecordReDomain);
		if (StringUtils.isNotBlank(flag))
			throw new ApiException(SYS_CODE+".saveReceivablesRecordRe.checkReceivablesRecord",flag);
	
		EstReceivablesRecord estReceivablesRecord = this.makeReceivablesRecord(estReceivablesRecordReDomain, null);
		this.saveReceivablesRecordWrraper(estReceivablesRecord);

		return estReceivablesRecord;
	}

	/**
	 * Turns the rows the mapper returns into customerCapitalCode → countNum; rows
	 * {customerCapitalCode "A", countNum 3} and {customerCapitalCode "B", countNum 5} give {A=3,
	 * B=5}. An empty or null result, including a failed query, returns null rather than an empty
	 * map.
	 */
	@Override
	public Map<String, Integer> countWaitPaymentRecord(Map<String, Object> param) throws ApiException {
		String COUNTNUM_KEY="countNum";
		//客户资金
		String CUSTOMERCAPITALCODE_KEY="customerCapitalCode";
		List<Map<String, Object>> waitMaps=countWaitPaymentRecordModel(param);
		if(ListUtil.isEmpty(waitMaps)){
			return null;
		}
		Map<String, Integer> map=new HashMap<>();
		for (Map<String, Object> waitMap : waitMaps) {
			String code="";
			// A row without countNum maps to 0, and a row without customerCapitalCode uses the key
			// ""; a later row with the same code overwrites an earlier one.
			Integer count=0;
			for (Map.Entry<String,Object> wait : waitMap.entrySet()) {
				if(COUNTNUM_KEY.equals(wait.getKey())){
					// The value goes through its string form, so a countNum that does not print as
					// a whole number, such as a null value printed as "null", throws
					// NumberFormatException.
					count=Integer.valueOf(String.valueOf(wait.getValue()));
				}else if(CUSTOMERCAPITALCODE_KEY.equals(wait.getKey())) {
					code=String.valueOf(wait.getValue());
				}
			}
			map.put(code, count);			
		}
		return map;
	}
	
	/**
	 * A failed query is logged under the countReceivablesRecord tag and returns null, which makes
	 * countWaitPaymentRecord return null.
	 */
	private List<Map<String,Object>> countWaitPaymentRecordModel(Map<String, Object> map){
		try {
			return this.estReceivablesRecordMapper.countWaitPaymentRecord(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countReceivablesRecord", e);
			return null;
		}
	}
}
