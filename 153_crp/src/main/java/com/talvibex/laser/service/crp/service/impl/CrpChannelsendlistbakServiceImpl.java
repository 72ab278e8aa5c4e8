/*
 * Manages stored channel send list backup records by turning domain objects into persistence
 * models, filling in defaults and passing create, read, update, delete and state-change calls to
 * the mapper. Each public method checks its input first, then calls a private helper that wraps
 * one mapper call. Read helpers log failures and return null or 0. Write helpers wrap failures in
 * ApiException, and single-row delete and update also require exactly one affected row. Creating a
 * record runs checkCrp, then makeCrp, then setCrpDefault, then the insert. The mapper must be
 * injected through its setter before any call.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendlistbakMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistbakDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendlistbakReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendlistbak;
import com.talvibex.laser.service.crp.service.CrpChannelsendlistbakService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpChannelsendlistbakServiceImpl extends BaseServiceImpl implements CrpChannelsendlistbakService{
	/**
	 * Prefix for every ApiException code raised here, with the operation name and failure kind
	 * appended.
	 */
	private static final String SYS_CODE = "service.crp.CrpChannelsendlistbakServiceImpl";
	
	/**
	 * Stays null until the setter runs, and every helper dereferences it without a check.
	 */
	private CrpChannelsendlistbakMapper crpChannelsendlistbakMapper;
	public void setCrpChannelsendlistbakMapper(CrpChannelsendlistbakMapper crpChannelsendlistbakMapper) {
        this.crpChannelsendlistbakMapper = crpChannelsendlistbakMapper;
    }

	/**
	 * Takes the time from the database rather than the JVM clock. If that query fails, the error
	 * is logged and null is returned, so callers may store null timestamps.
	 */
	private Date getSysDate(){
        try {
            return this.crpChannelsendlistbakMapper.selectSysDate();
        } catch (Exception e) {
            logger.error("service.crp.CrpChannelsendlistbakServiceImpl.getSysDate", e);
        }
        return null;
    }

	/**
	 * Returns an empty string when the input is valid, otherwise messages joined with ";". Callers
	 * treat any non-blank result as a failure. Only tenantCode is checked here.
	 */
	private String checkCrp(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) {
		if (null == crpChannelsendlistbakDomain) {
			return "参数为空";
		}
		String info = "";
		if (StringUtils.isBlank(crpChannelsendlistbakDomain.getTenantCode())){
			info += "TenantCode为空;";
		}
		return info;
	}
	
	/**
	 * Fills defaults in place: dataState becomes 0 only when it is null, and an existing gmtCreate
	 * is kept. On a new record, gmtCreate and gmtModified receive the same database time.
	 */
	private void setCrpDefault(CrpChannelsendlistbak crpChannelsendlistbak) {
		if (null == crpChannelsendlistbak) {
			return;
		}if (null == crpChannelsendlistbak.getDataState()) {
			crpChannelsendlistbak.setDataState(0);
		}
		Date sysdate = getSysDate();
		if (null == crpChannelsendlistbak.getGmtCreate()) {
			crpChannelsendlistbak.setGmtCreate(sysdate);
		}
		   // gmtModified is overwritten even when the caller supplied one.
		   crpChannelsendlistbak.setGmtModified(sysdate);
		// A blank code is replaced with one from getNo, scoped by the record's tenant, so saves
		// always return some code.
		if (StringUtils.isBlank(crpChannelsendlistbak.getChannelsendlistCode())){
			crpChannelsendlistbak.setChannelsendlistCode(getNo(null, "CrpChannelsendlistbak", "crpChannelsendlistbak", crpChannelsendlistbak.getTenantCode()));
		}
		
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 if the query throws.
	 */
	private int getCrpMaxCode() {
		int maxCode = 0;
		try {
			return this.crpChannelsendlistbakMapper.getMaxCode();
		} catch (Exception e) {
			logger.error("service.crp.CrpChannelsendlistbakServiceImpl.getCrpMaxCode", e);
		}
		return maxCode;
	}
	
	/**
	 * Update path: only gmtModified is refreshed, so gmtCreate and dataState keep the values from
	 * the merged model.
	 */
	private void setCrpUpdataDefault(CrpChannelsendlistbak crpChannelsendlistbak) {
		if (null == crpChannelsendlistbak) {
			return;
		}
	    crpChannelsendlistbak.setGmtModified(getSysDate());
	}
	
	/**
	 * A null model is ignored without error. Mapper failures are rethrown with the
	 * ".saveCrpModel.ex" code.
	 */
	private void saveCrpModel(CrpChannelsendlistbak crpChannelsendlistbak) throws ApiException {
		if (null == crpChannelsendlistbak) {
			return;
		}
		try{
			crpChannelsendlistbakMapper.insert(crpChannelsendlistbak);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveCrpModel.ex", e);
		}
	}
	/**
	 * The whole list goes to the database in one insertBatch call. A null or empty list returns
	 * without touching the database.
	 */
	private void saveCrpBatchModel(List<CrpChannelsendlistbak> crpChannelsendlistbakList) throws ApiException {
		if (null == crpChannelsendlistbakList || crpChannelsendlistbakList.isEmpty()) {
			return;
		}
		try{
			this.crpChannelsendlistbakMapper.insertBatch(crpChannelsendlistbakList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveCrpBatchModel.ex", e);
		}
	}
	
	/**
	 * A lookup failure is logged and returns null, the same as "not found", so callers cannot tell
	 * the two apart.
	 */
	private CrpChannelsendlistbak getCrpModelById(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
			return null;
		}
		try {
			return this.crpChannelsendlistbakMapper.selectByPrimaryKey(channelsendlistbakId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getCrpModelById", e);
			return null;
		}
	}

	private CrpChannelsendlistbak getCrpModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return  this.crpChannelsendlistbakMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getCrpModelByCode", e);
			return null;
		}
	}

	/**
	 * Succeeds only when exactly one row is deleted: 0 rows or 2 rows both raise ".num".
	 * ApiException is thrown here without a throws clause, so it is unchecked.
	 */
	private void delCrpModelByCode(Map<String, Object>map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num =0;
		try {
			num= this.crpChannelsendlistbakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delCrpModelByCode.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delCrpModelByCode.num");
		}
	}
	
	private void deleteCrpModel(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		int num = 0;
		try{
			num = this.crpChannelsendlistbakMapper.deleteByPrimaryKey(channelsendlistbakId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteCrpModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deleteCrpModel.num");
		}
	}
	private void updateCrpModel(CrpChannelsendlistbak crpChannelsendlistbak) throws ApiException {
		if (null == crpChannelsendlistbak) {
			return;
		}
		int num = 0;
		try{
			num = this.crpChannelsendlistbakMapper.updateByPrimaryKey(crpChannelsendlistbak);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateCrpModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateCrpModel.num");
		}
	}
	/**
	 * Builds the mapper parameters from the id, the new state and the expected old state, which
	 * may be null. expmap is merged last, so a key such as "dataState" in it overwrites the
	 * explicit argument. Unlike the full update, any positive row count counts as success.
	 */
	private void updateStateCrpModel(Integer channelsendlistbakId,Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == channelsendlistbakId || null == dataState) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("channelsendlistbakId", channelsendlistbakId);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramap.putAll(expmap);
		}
		int num = 0;
		try{
			num = this.crpChannelsendlistbakMapper.updateStateByPrimaryKey(paramap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateCrpModel.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateCrpModel.null");
		}
	}
	/**
	 * Same as the id-based state change but keyed by tenant and code. The tenant is not checked
	 * here; the public wrapper checks it.
	 */
	private void updateStateCrpModelByCode(String tenantCode, String channelsendlistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode)|| null == dataState) {
			return;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("channelsendlistCode", channelsendlistCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			paramap.putAll(expmap);
		}
		int num = 0;
		try{
			num = this.crpChannelsendlistbakMapper.updateStateByCode(paramap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.ex", e);
		}
		if(num<=0){	
			throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.null");
		}
	}
	
	/**
	 * With an existing model, the domain's properties are copied onto it (update path); otherwise
	 * a new model is created first (create path). A copy failure is logged and returns null.
	 */
	private CrpChannelsendlistbak makeCrp(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain, CrpChannelsendlistbak crpChannelsendlistbak) {
		if (null == crpChannelsendlistbakDomain) {
			return null;
		}
		if(null == crpChannelsendlistbak){
			crpChannelsendlistbak = new CrpChannelsendlistbak();
		}
		try {
			BeanUtils.copyAllPropertys(crpChannelsendlistbak, crpChannelsendlistbakDomain);
			return crpChannelsendlistbak;
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeCrp", e);
			return null;
		}
	}
	
	/**
	 * Builds the outward-facing return object by copying every property from the model; a copy
	 * failure is logged and returns null.
	 */
	private CrpChannelsendlistbakReDomain makeCrpChannelsendlistbakReDomain(CrpChannelsendlistbak crpChannelsendlistbak) {
		if (null == crpChannelsendlistbak) {
			return null;
		}
		CrpChannelsendlistbakReDomain reDomain = new CrpChannelsendlistbakReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, crpChannelsendlistbak);
			return reDomain;
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeCrpChannelsendlistbakReDomain", e);
			return null;
		}
	}
	
	/**
	 * The query map is passed through unchanged. On failure this returns null while countCrp may
	 * still return 0.
	 */
	private List<CrpChannelsendlistbak> queryCrpModelPage(Map<String, Object> map) {
		try {
			return this.crpChannelsendlistbakMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryCrpModel", e);
			return null;
		}
	}
	
	/**
	 * Returns 0 when counting fails, so a failed count looks like an empty result.
	 */
	private int countCrp(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.crpChannelsendlistbakMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countCrp", e);
		}
		return count;
	}
	
	/**
	 * Shared by the single and batch saves, so both apply the same validation and defaults. A
	 * validation failure throws an ApiException carrying the collected messages.
	 */
	private CrpChannelsendlistbak createCrpChannelsendlistbak(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) {
	String info = checkCrp(crpChannelsendlistbakDomain);
		if (StringUtils.isNotBlank(info)) {
	    throw new ApiException(SYS_CODE+".saveCrp.checkCrp",info);
		}
		CrpChannelsendlistbak crpChannelsendlistbak = makeCrp(crpChannelsendlistbakDomain, null);
		setCrpDefault(crpChannelsendlistbak);
		return crpChannelsendlistbak;
	}
	
	@Override
	public String saveCrpsendlistbak(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) throws ApiException {
	CrpChannelsendlistbak crpChannelsendlistbak = createCrpChannelsendlistbak(crpChannelsendlistbakDomain);
		saveCrpModel(crpChannelsendlistbak);
		// Returns the stored code, which setCrpDefault generated if the caller left it blank.
		return crpChannelsendlistbak.getChannelsendlistCode();
	}
	
	/**
	 * Every element is validated and given defaults before anything is written, so one invalid
	 * element aborts the whole batch with nothing inserted. Returns null for a null or empty list.
	 */
	@Override
	public String saveCrpsendlistbakBatch(List<CrpChannelsendlistbakDomain> crpChannelsendlistbakDomainList) throws ApiException {
		if (null != crpChannelsendlistbakDomainList && !crpChannelsendlistbakDomainList.isEmpty()) {
			List<CrpChannelsendlistbak> crpChannelsendlistbakList = new ArrayList<CrpChannelsendlistbak>();
			String channelsendlistbakCode = "";
			for (CrpChannelsendlistbakDomain crpChannelsendlistbakDomain : crpChannelsendlistbakDomainList) {
				CrpChannelsendlistbak crpChannelsendlistbak = createCrpChannelsendlistbak(crpChannelsendlistbakDomain);
				// This is overwritten on each pass, so only the last element's code is returned:
				// with three elements, the third one's code.
				channelsendlistbakCode = crpChannelsendlistbak.getChannelsendlistCode();
				crpChannelsendlistbakList.add(crpChannelsendlistbak);
			}
			saveCrpBatchModel(crpChannelsendlistbakList);
			return channelsendlistbakCode;
		}
		return null;
	}
	
	/**
	 * A null id returns silently. A null dataState also returns silently, inside the helper.
	 */
	@Override
	public void updateCrpsendlistbakState(Integer channelsendlistbakId,Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		updateStateCrpModel(channelsendlistbakId, dataState, oldDataState, map);
	}
	
	@Override
	public void updateCrpsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		 updateStateCrpModelByCode(tenantCode,channelsendlistCode, dataState, oldDataState, map);
	}
	
	/**
	 * Validation runs before the lookup because checkCrp rejects a null domain, which protects the
	 * getChannelsendlistbakId call below from dereferencing null.
	 */
	@Override
	public void updateCrpsendlistbak(CrpChannelsendlistbakDomain crpChannelsendlistbakDomain) throws ApiException {
		String info = checkCrp(crpChannelsendlistbakDomain);
		if (StringUtils.isNotBlank(info)) {
			throw new ApiException(SYS_CODE+".updateCrp.checkCrp",info);
		}
		CrpChannelsendlistbak oldcrpChannelsendlistbak = getCrpModelById(crpChannelsendlistbakDomain.getChannelsendlistbakId());
		if (null == oldcrpChannelsendlistbak) {
			throw new ApiException(SYS_CODE+".updateCrp.null","数据为空");
		}
		// The domain's fields are merged onto the stored row, then the full row is written, which
		// must affect exactly one row.
		CrpChannelsendlistbak crpChannelsendlistbak = makeCrp(crpChannelsendlistbakDomain, oldcrpChannelsendlistbak);
		setCrpUpdataDefault(crpChannelsendlistbak);
		updateCrpModel(crpChannelsendlistbak);
	}
	
	@Override
	public CrpChannelsendlistbak getCrpsendlistbak(Integer channelsendlistbakId) {
		if (null == channelsendlistbakId) {
			return null;
		}
		return getCrpModelById(channelsendlistbakId);
	}

	@Override
	public void deleteCrpsendlistbak(Integer channelsendlistbakId) throws ApiException {
		if (null == channelsendlistbakId) {
			return;
		}
		deleteCrpModel(channelsendlistbakId);
	}
	
	/**
	 * The same map drives both the list query and the count. Only the record count is set on
	 * PageTools.
	 */
	@Override
	public QueryResult<CrpChannelsendlistbak> queryCrpsendlistbakPage(Map<String, Object> map){
		List<CrpChannelsendlistbak> list = queryCrpModelPage(map);
		QueryResult<CrpChannelsendlistbak> result = new QueryResult<CrpChannelsendlistbak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countCrp(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
	
	/**
	 * Both the tenant and the code are required. A blank value returns null without querying.
	 */
	@Override
	public CrpChannelsendlistbak getCrpsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		 map.put( "tenantCode",  tenantCode);
		 map.put( "channelsendlistCode",  channelsendlistCode);
		return getCrpModelByCode(map);
	}
	
	/**
	 * Deletes by tenant and code, and requires exactly one row to be removed, otherwise an
	 * ApiException is raised.
	 */
	@Override
	public void deleteCrpsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException {
		if (StringUtils.isBlank(channelsendlistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		 map.put( "tenantCode",  tenantCode);
		 map.put( "channelsendlistCode",  channelsendlistCode);
		delCrpModelByCode(map);
	}
	
}
