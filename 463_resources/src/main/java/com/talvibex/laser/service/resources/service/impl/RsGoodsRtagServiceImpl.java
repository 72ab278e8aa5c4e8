/*
 * Provides the service operations for goods-tag records. Incoming domain objects are validated,
 * copied into RsGoodsRtag models, given defaults, and handed to the injected mapper for
 * persistence. The public methods are thin wrappers over private helpers, and every one of them
 * needs the mapper set through the setter first. Write helpers turn mapper exceptions into
 * ApiException and check affected rows: exactly one for single-record update or delete, at least
 * one for state changes. Read helpers instead log failures and fall back to null or 0, so a failed
 * read looks like "no data".
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsRtagMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRtag;
import com.talvibex.laser.service.resources.service.RsGoodsRtagService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明： 商品标签
 * 
 */
public class RsGoodsRtagServiceImpl extends BaseServiceImpl implements RsGoodsRtagService {

    /**
     * Prefix for every log entry and ApiException code raised here, so each error names this class
     * and the failing helper, e.g. "rs.RsGoodsRtagServiceImpl.deleteGoodsRtagModel.num".
     */
    private static final String SYS_CODE = "rs.RsGoodsRtagServiceImpl";
    
    /**
     * Assigned only through the setter below, yet every helper dereferences it without a null
     * check, so it must be injected before any service call.
     */
    private RsGoodsRtagMapper rsGoodsRtagMapper;
  
    public void setRsGoodsRtagMapper(RsGoodsRtagMapper rsGoodsRtagMapper) {
        this.rsGoodsRtagMapper = rsGoodsRtagMapper;
    }

    /**
     * Takes the current time from the database via the mapper; on failure it logs and returns
     * null, so timestamps filled from it can end up null instead of aborting the save.
     */
    private Date getSysDate() {
        try{
            return this.rsGoodsRtagMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain passes and error text otherwise; callers treat any
     * non-blank result as failure. Messages end with ";" so that further checks can be appended
     * into one string.
     */
    private String checkGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) {
        String errorMsg = "";
        if(null == rsGoodsRtagDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsGoodsRtagDomain.getTenantCode())) {
        	errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when absent, gmtModified always, and a
     * code from getNo only when the code is blank, so a caller-supplied code is kept. getSysDate
     * is called separately for create and modified time, so the two values may differ.
     */
    private void setGoodsRtagDefault(RsGoodsRtag rsGoodsRtag) {
        if(null == rsGoodsRtag){
            return;
        }
        if (null == rsGoodsRtag.getDataState()) {
        	rsGoodsRtag.setDataState(0);
        }
        if (null == rsGoodsRtag.getGmtCreate()) {
        	rsGoodsRtag.setGmtCreate(this.getSysDate());
        }
        rsGoodsRtag.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(rsGoodsRtag.getGoodsRtagCode())) {
            rsGoodsRtag.setGoodsRtagCode(this.getNo(null, "RsGoodsRtag", "rsGoodsRtag", rsGoodsRtag.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call fails, logging the error instead of throwing.
     */
    private int getGoodsRtagMaxCode() {
        int maxCode = 0;
        try{
        	maxCode = this.rsGoodsRtagMapper.getMaxCode();
       }catch(Exception e){
           this.logger.error(SYS_CODE+".getGoodsRtagMaxCode", e);
       }
        return maxCode;
    }
    
    /**
     * The update path refreshes only gmtModified; gmtCreate and dataState keep whatever the loaded
     * row or the domain supplied.
     */
    private void setGoodsRtagUpdataDefault(RsGoodsRtag rsGoodsRtag) {
        if (null == rsGoodsRtag) {
            return;
        }
        rsGoodsRtag.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is skipped without error; any mapper failure becomes an ApiException that
     * carries the cause.
     */
    private void saveGoodsRtagModel(RsGoodsRtag rsGoodsRtag) throws ApiException {
        if (null == rsGoodsRtag) {
            return;
        }
        try{
            rsGoodsRtagMapper.insert(rsGoodsRtag);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsRtagModel.ex",e);
        }
    }

    /**
     * A null or empty list returns early, so insertBatch never receives an empty list; all rows go
     * in one mapper call, so one failure fails the whole call.
     */
    private void saveGoodsRtagBatchModel(List<RsGoodsRtag> rsGoodsRtagList)  throws ApiException{
        if(null == rsGoodsRtagList || rsGoodsRtagList.isEmpty()){
            return;
        }
        try{
            rsGoodsRtagMapper.insertBatch(rsGoodsRtagList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsRtagBatchModel.ex",e);
        }
    }

    /**
     * Returns null when the id is null, when no row exists, and when the mapper throws, so callers
     * cannot tell these cases apart.
     */
    private RsGoodsRtag getGoodsRtagModelById(Integer goodsRtagId) {
        if(null == goodsRtagId){
            return null;
        }
        RsGoodsRtag rsGoodsRtag = null;
        try{
            rsGoodsRtag = rsGoodsRtagMapper.selectByPrimaryKey(goodsRtagId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getGoodsRtagModelById",e);
        }
        return rsGoodsRtag;
    }

    /**
     * Same null-on-failure behaviour as the id lookup, keyed by whatever entries the map holds.
     */
    private RsGoodsRtag getGoodsRtagModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        RsGoodsRtag rsGoodsRtag = null;
        try{
            rsGoodsRtag = rsGoodsRtagMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getGoodsRtagModelByCode",e);
        }
        return rsGoodsRtag;
    }

    /**
     * Unlike the lookups, failures here throw. The affected-row count must be exactly 1, so both
     * zero matches and a duplicate tenant/code pair raise the ".num" error.
     */
    private void delGoodsRtagModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int rows = 0 ;
        try{
             rows = rsGoodsRtagMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delGoodsRtagModelByCode.ex",e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delGoodsRtagModelByCode.num");
        }
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted, or ".num" is thrown.
     */
    private void deleteGoodsRtagModel(Integer goodsRtagId) throws ApiException{
        if(null == goodsRtagId){
            return;
        }
        int rows = 0;
        try{
            rows = rsGoodsRtagMapper.deleteByPrimaryKey(goodsRtagId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteGoodsRtagModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".deleteGoodsRtagModel.num");
        }
    }

    /**
     * updateByPrimaryKey must touch exactly one row; a stale or missing key raises ".num".
     */
    private void updateGoodsRtagModel(RsGoodsRtag rsGoodsRtag) throws ApiException{
        if(null == rsGoodsRtag){
            return;
        }
        int rows = 0;
        try{
            rows = rsGoodsRtagMapper.updateByPrimaryKey(rsGoodsRtag);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateGoodsRtagModel.ex",e);
        }
        if(1 != rows){
            throw new ApiException(SYS_CODE+".updateGoodsRtagModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change, passing oldDataState even when it
     * is null. expmap is merged last with putAll, so a key like "dataState" in expmap overrides
     * the explicit argument. Any positive row count passes; zero raises ".null".
     */
    private void updateStateGoodsRtagModel(Integer goodsRtagId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(null == goodsRtagId || null == dataState){
            return ;
        }
        Map<String ,Object> map = new HashMap<String ,Object>();
        map.put("goodsRtagId",goodsRtagId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0 ;
        try{
            rows = rsGoodsRtagMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsRtagModel.ex",e);
        }
        if(rows <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateGoodsRtagModel.null");
        }
    }

    /**
     * Skips silently when the code is blank or dataState is null. tenantCode is not checked, so a
     * null tenant is passed to the mapper as is; overriding keys from expmap behave as in the id
     * variant.
     */
    private void updateStateGoodsRtagModelByCode(String tenantCode,String goodsRtagCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException{
        if(StringUtils.isBlank(goodsRtagCode) || null == dataState){
            return ;
        }
        Map<String ,Object> map = new HashMap<String ,Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsRtagCode",goodsRtagCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int rows = 0 ;
        try{
            rows = rsGoodsRtagMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsRtagModelByCode.ex",e);
        }
        if(rows <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateGoodsRtagModelByCode.null");
        }
    }

    /**
     * When an existing model is passed it is filled in place, so fields of the loaded row stay
     * where the copy does not replace them; otherwise a new model is created. A copy failure is
     * logged and yields null.
     */
    private RsGoodsRtag makeGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain, RsGoodsRtag rsGoodsRtag) {
        if(null == rsGoodsRtagDomain){
            return null;
        }
        if(null == rsGoodsRtag){
            rsGoodsRtag = new RsGoodsRtag();
        }
        try {
            BeanUtils.copyAllPropertys(rsGoodsRtag, rsGoodsRtagDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeGoodsRtag", e);
            return null;
        }
        return rsGoodsRtag;
    }
    
    /**
     * Builds the response domain from a model; returns null for a null model or when the property
     * copy fails.
     */
    private RsGoodsRtagReDomain makeRsGoodsRtagReDomain(RsGoodsRtag rsGoodsRtag) {
        if(null == rsGoodsRtag){
            return null;
        }
        RsGoodsRtagReDomain rsGoodsRtagReDomain = new RsGoodsRtagReDomain();
        try {
            BeanUtils.copyAllPropertys(rsGoodsRtagReDomain, rsGoodsRtag);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeRsGoodsRtagReDomain", e);
            return null;
        }
        return rsGoodsRtagReDomain;
    }
    
    /**
     * On error it logs and returns null, so a page result can carry a null list alongside a
     * nonzero count.
     */
    private List<RsGoodsRtag> queryGoodsRtagModelPage(Map<String, Object> map) {
        try{
            return this.rsGoodsRtagMapper.query(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryGoodsRtagModel",e);
        }
        return null;
    }
    
    /**
     * Returns 0 when the mapper throws, which is indistinguishable from an empty result.
     */
    private int countGoodsRtag(Map<String, Object> map) {
        int count = 0;
        try{
        	count = this.rsGoodsRtagMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countGoodsRtag",e);
        }
        return count;
    }
    
    /**
     * Validation runs before anything is built, and a failure throws with the check text as its
     * message. Both the single save and the batch save report this under the "saveGoodsRtag" code.
     */
    private RsGoodsRtag createRsGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) {
        String checkStr = this.checkGoodsRtag(rsGoodsRtagDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveGoodsRtag.checkGoodsRtag",checkStr);
        }
        RsGoodsRtag rsGoodsRtag = this.makeGoodsRtag(rsGoodsRtagDomain, null);
        this.setGoodsRtagDefault(rsGoodsRtag);
        return rsGoodsRtag;
    }

    @Override
    public String saveGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException {
        // The returned code is either the caller's own or the one generated in
        // setGoodsRtagDefault.
        RsGoodsRtag rsGoodsRtag = this.createRsGoodsRtag(rsGoodsRtagDomain);
        saveGoodsRtagModel(rsGoodsRtag);
        return rsGoodsRtag.getGoodsRtagCode();
    }

    @Override
    public String saveGoodsRtagBatch(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException {
        // Null or empty input returns null and inserts nothing.
        if(null == rsGoodsRtagDomainList || rsGoodsRtagDomainList.isEmpty()){
            return null;
        }
        RsGoodsRtag rsGoodsRtag = null;
        List<RsGoodsRtag> rsGoodsRtagList = new ArrayList<RsGoodsRtag>();
        String saveNo = "";
        // Every entry is validated and converted before the single batch insert, so one invalid
        // entry throws before any row is written.
        for(RsGoodsRtagDomain rsGoodsRtagDomain : rsGoodsRtagDomainList){
        	rsGoodsRtag = this.createRsGoodsRtag(rsGoodsRtagDomain);
        	saveNo = rsGoodsRtag.getGoodsRtagCode();
        	rsGoodsRtagList.add(rsGoodsRtag);
        }
        this.saveGoodsRtagBatchModel(rsGoodsRtagList);			
        // Only the last entry's code is returned; for three entries, the third one's code.
        return saveNo;
    }

    @Override
    public void updateGoodsRtagState(Integer goodsRtagId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateGoodsRtagModel(goodsRtagId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateGoodsRtagStateByCode(String tenantCode,String goodsRtagCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        this.updateStateGoodsRtagModelByCode(tenantCode,goodsRtagCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateGoodsRtag(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException {
        // Validation happens before the lookup, so a missing tenantCode fails even if the id
        // exists.
        String checkStr = this.checkGoodsRtag(rsGoodsRtagDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateGoodsRtag.checkGoodsRtag",checkStr);
        }
        // A null goodsRtagId makes the lookup return null, which is reported here as "数据为空" like a
        // missing row.
        RsGoodsRtag oldRsGoodsRtag = this.getGoodsRtagModelById(rsGoodsRtagDomain.getGoodsRtagId());
        if(null == oldRsGoodsRtag){
            throw new ApiException(SYS_CODE+".updateGoodsRtag.null","数据为空");
        }
        // The domain is copied over the loaded row, so the full merged record is written back by
        // primary key.
        RsGoodsRtag rsGoodsRtag = this.makeGoodsRtag(rsGoodsRtagDomain, oldRsGoodsRtag);
        this.setGoodsRtagUpdataDefault(rsGoodsRtag);
        this.updateGoodsRtagModel(rsGoodsRtag);
    }

    @Override
    public RsGoodsRtag getGoodsRtag(Integer goodsRtagId) {
        return this.getGoodsRtagModelById(goodsRtagId);
    }

    @Override
    public void deleteGoodsRtag(Integer goodsRtagId) throws ApiException {
        this.deleteGoodsRtagModel(goodsRtagId);
    }

    @Override
    public QueryResult<RsGoodsRtag> queryGoodsRtagPage(Map<String, Object> map) {
        // The list query and the count use the same map, so filters apply to both; only the record
        // count is set on PageTools here.
        List<RsGoodsRtag> list = this.queryGoodsRtagModelPage(map);
        QueryResult<RsGoodsRtag> queryResult = new QueryResult<RsGoodsRtag>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGoodsRtag(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

	@Override
	public RsGoodsRtag getGoodsRtagByCode(String tenantCode, String goodsRtagCode) throws ApiException {
		// The map always holds both keys, even with null values, so the empty-map guard in
		// getGoodsRtagModelByCode never fires and nulls reach the mapper.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsRtagCode", goodsRtagCode);
		return this.getGoodsRtagModelByCode(map);
	}

	@Override
	public void deleteGoodsRtagByCode(String tenantCode, String goodsRtagCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsRtagCode", goodsRtagCode);
		// Deletion must remove exactly one row, otherwise ".num" is thrown.
		this.delGoodsRtagModelByCode(map);
	}

	@Override
	public void updateByRtagCode(RsGoodsRtagDomain rsGoodsRtagDomain) throws ApiException {
		if(null == rsGoodsRtagDomain){
            return;
        }
        // This path skips checkGoodsRtag and the update defaults, so gmtModified is not refreshed
        // here; the mapper decides which columns are matched and set.
        RsGoodsRtag rsGoodsRtag = this.makeGoodsRtag(rsGoodsRtagDomain, null);
        
        int rows = 0;
        try{
            rows = rsGoodsRtagMapper.updateByRtagCode(rsGoodsRtag);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateByRtagCode.ex",e);
        }
        // Exactly one row must change, as in the id-based update.
        if(1 != rows){
            throw new ApiException(SYS_CODE+".updateByRtagCode.num");
        }
	}

	@Override
	public void deleteGoodsRtagList(List<RsGoodsRtagDomain> rsGoodsRtagDomainList) throws ApiException {
		if (ListUtil.isEmpty(rsGoodsRtagDomainList)) {
			return;
		}
		for (RsGoodsRtagDomain rsGoodsRtagDomain : rsGoodsRtagDomainList) {
			// Entries lacking goodsCode, rtagCode or tenantCode are skipped without any error.
			if (StringUtils.isBlank(rsGoodsRtagDomain.getGoodsCode()) || StringUtils.isBlank(rsGoodsRtagDomain.getRtagCode())
					|| StringUtils.isBlank(rsGoodsRtagDomain.getTenantCode())) {
				continue;
			}
			RsGoodsRtag rsGoodsRtag = this.makeGoodsRtag(rsGoodsRtagDomain, null);
			// Field names are given as one comma-separated string, with the values array in the
			// same order.
			Map<String, Object> deleteMap = getQueryParamMap("goodsCode,rtagCode,tenantCode", 
					new Object[] {rsGoodsRtag.getGoodsCode(), rsGoodsRtag.getRtagCode(), rsGoodsRtag.getTenantCode()});
			// No row-count check, so an entry that matches nothing is accepted.
			deleteGoodsRtagBatchModel(deleteMap);
		}
	}

	@Override
	public void updateStateList(String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		// All three arguments are required; any null returns without changing anything.
		if(null == tenantCode || null == dataState || null == oldDataState){
            return ;
        }
        Map<String ,Object> map = new HashMap<String ,Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int rows = 0 ;
        try{
            rows = rsGoodsRtagMapper.updateStateBatch(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateList.ex",e);
        }
        // The state change runs as one mapper call for the tenant; if no row is affected it raises
        // ".null" rather than treating this as a no-op.
        if(rows <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateList.null");
        }
	}

	/**
	 * A null or empty map is ignored. The affected-row count is not checked, so a delete matching
	 * nothing succeeds, while mapper failures become ApiException.
	 */
	public void deleteGoodsRtagBatchModel(Map<String, Object> deleteMap) {
		if (null != deleteMap && !deleteMap.isEmpty()) {
            try{
            	rsGoodsRtagMapper.deleteByGoodsCodeAndRtagCode(deleteMap);
            }catch(Exception e){
                throw new ApiException(SYS_CODE+".deleteGoodsRtagBatchModel.ex",e);
            }
		}
	}

}
