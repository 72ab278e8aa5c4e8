/*
 * Stores, updates, looks up and deletes price records kept per tenant code and requestid, through
 * an injected mapper. Public methods validate the incoming domain object, copy it onto a model
 * with BeanUtils, fill in defaults such as data state, timestamps and id, and then call one
 * private helper per mapper operation. Read helpers log failures and return null or 0. Write
 * helpers turn failures into ApiException, and most of them also throw when the affected row count
 * is not exactly one. sendSaveOrUpdateProjectpriceOne joins these paths into an insert-or-update
 * keyed by tenant code and requestid.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksRespriceProjectpriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceProjectpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceProjectpriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceProjectprice;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceProjectpriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksRespriceProjectpriceServiceImpl extends BaseServiceImpl implements SksRespriceProjectpriceService {

	/**
	 * Prefix for every log entry and ApiException code here, followed by the method name and a
	 * suffix such as ".ex" for a mapper failure, ".num" for a wrong row count or ".null" for no
	 * rows.
	 */
	private static final String SYS_CODE = "SKS.SksRespriceProjectpriceServiceImpl";

	/**
	 * Null until the setter runs, so the setter must be called before any service method.
	 */
	private SksRespriceProjectpriceMapper sksRespriceProjectpriceMapper;

    public void setSksRespriceProjectpriceMapper(SksRespriceProjectpriceMapper sksRespriceProjectpriceMapper) {
        this.sksRespriceProjectpriceMapper = sksRespriceProjectpriceMapper;
    }

	/**
	 * Takes the time from the database through the mapper rather than the JVM clock; on failure it
	 * logs and returns null, so timestamps set from it may be null.
	 */
	private Date getSysDate() {
		try {
			return sksRespriceProjectpriceMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when valid, otherwise the messages joined with ';'. Only tenantCode
	 * is checked. A null domain yields a message, so callers throw an ApiException instead of
	 * failing later.
	 */
	private String checkrespriceProjectprice(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain) {
		if (null == sksRespriceProjectpriceDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(sksRespriceProjectpriceDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	


	/**
	 * Prepares a new record for insert: dataState becomes 0 only when unset, and gmtCreate keeps
	 * any caller value.
	 */
	private void setrespriceProjectpriceDefault(SksRespriceProjectprice sksRespriceProjectprice) {
		if (null == sksRespriceProjectprice) {
			return;
		}
		if(null == sksRespriceProjectprice.getDataState()){
			sksRespriceProjectprice.setDataState(0);
		}
		// One date feeds both timestamps, so a fresh record has gmtCreate equal to gmtModified.
		Date date = getSysDate();
		if(null == sksRespriceProjectprice.getGmtCreate()){
			sksRespriceProjectprice.setGmtCreate(date);
		}
		sksRespriceProjectprice.setGmtModified(date);
		// Any id from the domain is discarded: requestid "R1" gives id "R1", and a blank requestid
		// falls through to a number from getNo for this tenant.
		sksRespriceProjectprice.setId(sksRespriceProjectprice.getRequestid());
		if (StringUtils.isBlank(sksRespriceProjectprice.getId())) {
			sksRespriceProjectprice.setId(
					getNo(null, "SksRespriceProjectprice", "sksRespriceProjectprice", sksRespriceProjectprice.getTenantCode()));
		}
	}
		
	private int getrespriceProjectpriceMaxCode() {
		int code = 0;
		try {
			return sksRespriceProjectpriceMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getrespriceProjectpriceMaxCode", e);
		}
		return code;
	}
	
	/**
	 * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copy onto
	 * the loaded record left.
	 */
	private void setrespriceProjectpriceUpdataDefault(SksRespriceProjectprice sksRespriceProjectprice) {
		if (null == sksRespriceProjectprice) {
			return;
		}
		sksRespriceProjectprice.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently, and a mapper exception is wrapped with the ".ex" code.
	 */
	private void saverespriceProjectpriceModel(SksRespriceProjectprice sksRespriceProjectprice) throws ApiException {
		if (null == sksRespriceProjectprice) {
			return;
		}
		try {
			sksRespriceProjectpriceMapper.insert(sksRespriceProjectprice);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saverespriceProjectpriceModel.ex", e);
		}
	}

	private void saverespriceProjectpriceBatchModel(List<SksRespriceProjectprice> sksRespriceProjectpriceList) throws ApiException {
		if (null == sksRespriceProjectpriceList || sksRespriceProjectpriceList.isEmpty()) {
			return;
		}
		try {
			sksRespriceProjectpriceMapper.insertBatch(sksRespriceProjectpriceList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saverespriceProjectpriceBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both when no row matches and when the query fails, so callers cannot tell the
	 * two apart.
	 */
	private SksRespriceProjectprice getrespriceProjectpriceModelById(String id) {
		if (null == id) {
			return null;
		}
		try {
			return sksRespriceProjectpriceMapper.selectByPrimaryKey(id);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getrespriceProjectpriceModelById", e);
			return null;
		}
	}

	private SksRespriceProjectprice getrespriceProjectpriceModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return sksRespriceProjectpriceMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getrespriceProjectpriceModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted: 0 (not found) or 2 or more both throw with the ".num" code.
	 */
	private void delrespriceProjectpriceModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = sksRespriceProjectpriceMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delrespriceProjectpriceModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delrespriceProjectpriceModelByCode.num");
		}
	}
	
	/**
	 * Same one-row rule as the delete by code; a null id is a no-op.
	 */
	private void deleterespriceProjectpriceModel(String id) throws ApiException {
		if (null == id) {
			return;
		}
		int num = 0;
		try {
			num = sksRespriceProjectpriceMapper.deleteByPrimaryKey(id);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleterespriceProjectpriceModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleterespriceProjectpriceModel.num");
		}
	}

	/**
	 * The update must touch exactly one row, otherwise ".num" is thrown.
	 */
	private void updaterespriceProjectpriceModel(SksRespriceProjectprice sksRespriceProjectprice) throws ApiException {
		if (null == sksRespriceProjectprice) {
			return;
		}
		int num = 0;
		try {
			num = sksRespriceProjectpriceMapper.updateByPrimaryKey(sksRespriceProjectprice);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updaterespriceProjectpriceModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updaterespriceProjectpriceModel.num");
		}
	}

	/**
	 * A null id or null dataState makes this a no-op. oldDataState is passed even when null,
	 * letting the mapper match on the current state.
	 */
	private void updateStaterespriceProjectpriceModel(String id, Integer dataState, Integer oldDataState,
			Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// expmap is merged last, so a key it shares with the fixed entries, for example
		// "dataState", replaces that entry.
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = sksRespriceProjectpriceMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStaterespriceProjectpriceModel.ex", e);
		}
		// Unlike the delete and update helpers, any positive count is accepted here; only 0 rows
		// throws ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStaterespriceProjectpriceModel.null");
		}
	}

	/**
	 * Same as the id-based state change but matched on tenantCode and requestid. tenantCode is not
	 * checked here; the public caller rejects a blank one first.
	 */
	private void updateStaterespriceProjectpriceModelByCode(String tenantCode, String requestid, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(requestid) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = sksRespriceProjectpriceMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStaterespriceProjectpriceModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStaterespriceProjectpriceModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model (the loaded row on update) or onto a new one (on
	 * create). A copy failure is logged and null is returned.
	 */
	private SksRespriceProjectprice makerespriceProjectprice(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain,
			SksRespriceProjectprice sksRespriceProjectprice) {
		if (null == sksRespriceProjectpriceDomain) {
			return null;
		}
		if(null == sksRespriceProjectprice){
			sksRespriceProjectprice = new SksRespriceProjectprice();
		}
		try {
			BeanUtils.copyAllPropertys(sksRespriceProjectprice, sksRespriceProjectpriceDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makerespriceProjectprice", e);
			return null;
		}
		return sksRespriceProjectprice;
	}

	private SksRespriceProjectpriceReDomain makeSksRespriceProjectpriceReDomain(SksRespriceProjectprice sksRespriceProjectprice) {
		if (null == sksRespriceProjectprice) {
			return null;
		}
		SksRespriceProjectpriceReDomain sksRespriceProjectpriceReDomain = new SksRespriceProjectpriceReDomain();
		try {
			BeanUtils.copyAllPropertys(sksRespriceProjectpriceReDomain, sksRespriceProjectprice);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSksRespriceProjectpriceReDomain", e);
			return null;
		}
		return sksRespriceProjectpriceReDomain;
	}

	/**
	 * Same map goes to both query and count, so filter keys apply to the list and the total alike.
	 * A failure returns a null list.
	 */
	private List<SksRespriceProjectprice> queryrespriceProjectpriceModelPage(Map<String, Object> map) {
		try {
			return sksRespriceProjectpriceMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryrespriceProjectpriceModel", e);
			return null;
		}
	}

	/**
	 * A count failure is logged and reported as 0.
	 */
	private int countrespriceProjectprice(Map<String, Object> map) {
		int count = 0;
		try {
			count = sksRespriceProjectpriceMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countrespriceProjectprice", e);
		}
		return count;
	}
			
	
	/**
	 * Builds the model in order: validation, then copy, then defaults. Nothing is inserted here;
	 * callers choose single or batch insert.
	 */
	private SksRespriceProjectprice createSksRespriceProjectprice(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain){
		String checkrespriceProjectprice = checkrespriceProjectprice(sksRespriceProjectpriceDomain);
		if (StringUtils.isNotBlank(checkrespriceProjectprice)) {
			throw new ApiException(SYS_CODE + ".saverespriceProjectprice.checkrespriceProjectprice", checkrespriceProjectprice);
		}
		SksRespriceProjectprice sksRespriceProjectprice = makerespriceProjectprice(sksRespriceProjectpriceDomain, null);
		setrespriceProjectpriceDefault(sksRespriceProjectprice);
		return sksRespriceProjectprice;
	}
	@Override
	public String saverespriceProjectprice(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain) throws ApiException {
		SksRespriceProjectprice sksRespriceProjectprice=createSksRespriceProjectprice(sksRespriceProjectpriceDomain);
		saverespriceProjectpriceModel(sksRespriceProjectprice);
		// Returns the stored id: the requestid when one was given, else the number from getNo.
		return sksRespriceProjectprice.getId();
	}

	/**
	 * Every element is validated and built before the single insertBatch call, so a bad element
	 * throws before any row is stored. The return value is the last element's requestid, not a
	 * generated id: inputs with requestids R1 and R2 return "R2", and a last element without one
	 * returns null.
	 */
	@Override
	public String saverespriceProjectpriceBatch(List<SksRespriceProjectpriceDomain> sksRespriceProjectpriceDomainList) throws ApiException {	
		if (null == sksRespriceProjectpriceDomainList || sksRespriceProjectpriceDomainList.isEmpty()) {
			return null;
		}
		List<SksRespriceProjectprice> sksRespriceProjectpriceList = new ArrayList<SksRespriceProjectprice>();
		String code = "";
		for (SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain : sksRespriceProjectpriceDomainList) {
			SksRespriceProjectprice sksRespriceProjectprice=createSksRespriceProjectprice(sksRespriceProjectpriceDomain);
			code = sksRespriceProjectprice.getRequestid();
			sksRespriceProjectpriceList.add(sksRespriceProjectprice);
		}
		saverespriceProjectpriceBatchModel(sksRespriceProjectpriceList);
		return code;
	}

	/**
	 * A null id returns without error. A null dataState is likewise dropped inside the helper.
	 */
	@Override
	public void updaterespriceProjectpriceState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (null == id) {
			return;
		}
		updateStaterespriceProjectpriceModel(id, dataState, oldDataState, map);
	}

	

	/**
	 * A blank tenantCode or requestid returns quietly instead of throwing.
	 */
	@Override
	public void updaterespriceProjectpriceStateByCode(String tenantCode, String requestid, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStaterespriceProjectpriceModelByCode(tenantCode, requestid, dataState, oldDataState, map);
	}

	/**
	 * The domain must carry the id of an existing row. A null id makes the lookup return null, and
	 * this method then throws with the ".null" code.
	 */
	@Override
	public void updaterespriceProjectprice(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain) throws ApiException {
		String checkrespriceProjectprice = checkrespriceProjectprice(sksRespriceProjectpriceDomain);
		if (StringUtils.isNotBlank(checkrespriceProjectprice)) {
			throw new ApiException(SYS_CODE + ".updaterespriceProjectprice.checkrespriceProjectprice", checkrespriceProjectprice);
		}
		SksRespriceProjectprice oldSksRespriceProjectprice = getrespriceProjectpriceModelById(sksRespriceProjectpriceDomain.getId());
		if(null==oldSksRespriceProjectprice){
			throw new ApiException(SYS_CODE + ".updaterespriceProjectprice.null", "数据为空");
		}

		// The loaded record is passed in, so the copy lands on the existing row and
		// updateByPrimaryKey writes the merged result.
		SksRespriceProjectprice sksRespriceProjectprice = makerespriceProjectprice(sksRespriceProjectpriceDomain,
				oldSksRespriceProjectprice);        
		setrespriceProjectpriceUpdataDefault(sksRespriceProjectprice);
		updaterespriceProjectpriceModel(sksRespriceProjectprice);
	}

	/**
	 * A null id returns null without querying.
	 */
	@Override
	public SksRespriceProjectprice getrespriceProjectprice(String id) {
		if (null == id) {
			return null;
		}
		return getrespriceProjectpriceModelById(id);
	}

	@Override
	public void deleterespriceProjectprice(String id) throws ApiException {
		if (null == id) {
			return;
		}
		deleterespriceProjectpriceModel(id);
	}

	/**
	 * List and total come from two separate mapper calls. Only recordCount is set on PageTools;
	 * paging keys in the map are whatever the mapper reads.
	 */
	@Override
	public QueryResult<SksRespriceProjectprice> queryrespriceProjectpricePage(Map<String, Object> map) {
		List<SksRespriceProjectprice> list = queryrespriceProjectpriceModelPage(map);
		QueryResult<SksRespriceProjectprice> result = new QueryResult<SksRespriceProjectprice>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countrespriceProjectprice(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	
	/**
	 * A blank tenantCode or requestid returns null without a query.
	 */
	@Override
	public SksRespriceProjectprice getrespriceProjectpriceByCode(String tenantCode, String requestid) throws ApiException {
		if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		return getrespriceProjectpriceModelByCode(map);
	}

	/**
	 * A blank key is a no-op; otherwise exactly one row must match or ApiException is thrown.
	 */
	@Override
	public void deleterespriceProjectpriceByCode(String tenantCode, String requestid) throws ApiException {
		if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		delrespriceProjectpriceModelByCode(map);
	}

	/**
	 * Upsert by tenantCode and requestid. The domain must be non-null, and an exception from the
	 * direct getByCode call reaches the caller unwrapped, unlike the helper-based paths.
	 */
	@Override
	public void sendSaveOrUpdateProjectpriceOne(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", sksRespriceProjectpriceDomain.getTenantCode());
		map.put("requestid", sksRespriceProjectpriceDomain.getRequestid());
		// The lookup is by tenantCode and requestid, so a record with the same requestid under
		// another tenant is not updated.
		SksRespriceProjectprice sksRespriceProjectprice = sksRespriceProjectpriceMapper.getByCode(map);
		if(sksRespriceProjectprice==null){
			// On insert the stored id becomes the requestid, or a generated number when requestid
			// is blank.
			saverespriceProjectprice(sksRespriceProjectpriceDomain);
		}else {
			// updaterespriceProjectprice loads the row by the domain id, so the found id must be
			// copied onto the domain first.
			sksRespriceProjectpriceDomain.setId(sksRespriceProjectprice.getId());
			this.updaterespriceProjectprice(sksRespriceProjectpriceDomain);
		}
	}

}
