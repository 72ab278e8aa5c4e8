/*
 * Stores and manages goods-class configuration records through an injected mapper, covering
 * create, batch create, read, update, state change, query and delete. Public methods validate the
 * domain object with checkGoodsClassconf, copy it onto a model with BeanUtils and fill default
 * fields, then pass it to private helpers that each wrap one mapper call. Read helpers log
 * failures and return null or zero. Write helpers turn failures into ApiException. Single-row
 * update and delete also throw when the affected count is not exactly one. The mapper must be set
 * through its setter before use, since the helpers never check it for null.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsClassconfMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsClassconfDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassconfReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClassconf;
import com.talvibex.laser.service.resources.service.RsGoodsClassconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类业务集合(RsGoodsClassconf)表服务实现类
 */
public class RsGoodsClassconfServiceImpl extends BaseServiceImpl  implements RsGoodsClassconfService {
	/**
	 * Prefix for every ApiException code in this class, for example
	 * "rs.RsGoodsClassconfServiceImpl.saveGoodsClassconfModel.ex".
	 */
	private static final String SYS_CODE = "rs.RsGoodsClassconfServiceImpl";

    /**
     * Injected through the setter below; every helper that reaches the database calls it directly.
     */
    private RsGoodsClassconfMapper rsGoodsClassconfMapper;
    public void setRsGoodsClassconfMapper(RsGoodsClassconfMapper rsGoodsClassconfMapper) {
        this.rsGoodsClassconfMapper = rsGoodsClassconfMapper;
    }

    /**
     * Reads the current time from the database, not the JVM clock; on failure it logs and returns
     * null, so timestamps set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return this.rsGoodsClassconfMapper.selectSysDate();
        }catch(Exception e){
            logger.error("rs.RsGoodsClassconfServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input is valid, otherwise one or more messages each ending
     * in ";"; a null domain yields a fixed non-blank message, so callers still throw. Only the
     * tenant code is checked.
     */
    private String checkGoodsClassconf(RsGoodsClassconfDomain rsGoodsClassconfDomain) {
        if(null == rsGoodsClassconfDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(rsGoodsClassconfDomain.getTenantCode())){
        	errorMsg = errorMsg + "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Fills defaults on a new model: dataState 0 and gmtCreate only when unset, while gmtModified
     * is always overwritten.
     */
    private void setGoodsClassconfDefault(RsGoodsClassconf rsGoodsClassconf) {
        if(null == rsGoodsClassconf){
            return ;
        }
        if(null == rsGoodsClassconf.getDataState()){
        	rsGoodsClassconf.setDataState(0);
        }
        if(null == rsGoodsClassconf.getGmtCreate()){
        	rsGoodsClassconf.setGmtCreate(getSysDate());
        }
        rsGoodsClassconf.setGmtModified(getSysDate());

	      // A blank code is replaced by one from the inherited getNo, which receives the tenant
	      // code, so the domain must already be copied onto the model before this runs.
	      if(StringUtils.isBlank(rsGoodsClassconf.getGoodsClassconfCode())){
				rsGoodsClassconf.setGoodsClassconfCode(getNo(null, "RsGoodsClassconf", "rsGoodsClassconf", rsGoodsClassconf.getTenantCode()));
	      }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query fails, so a failure looks the same as
     * a zero result.
     */
    private int getGoodsClassconfMaxCode(){
        try{
            return this.rsGoodsClassconfMapper.getMaxCode();
        }catch(Exception e){
            logger.error("rs.RsGoodsClassconfServiceImpl.getGoodsClassconfMaxCode", e);
        }
        return 0;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and the code keep whatever the copied
     * object holds.
     */
    private void setGoodsClassconfUpdataDefault(RsGoodsClassconf rsGoodsClassconf) {
        if(null == rsGoodsClassconf){
            return ;
        }
        rsGoodsClassconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped; mapper errors are wrapped with the ".ex" suffix.
     */
    private void saveGoodsClassconfModel(RsGoodsClassconf rsGoodsClassconf) throws ApiException {
        if(null == rsGoodsClassconf){
            return ;
        }
        try{
        	rsGoodsClassconfMapper.insert(rsGoodsClassconf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsClassconfModel.ex" ,e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveGoodsClassconfBatchModel(List<RsGoodsClassconf> rsGoodsClassconfList) throws ApiException {
        if(null == rsGoodsClassconfList || rsGoodsClassconfList.isEmpty()){
            return ;
        }
        try{
        	rsGoodsClassconfMapper.insertBatch(rsGoodsClassconfList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsClassconfBatchModel.ex" ,e);
        }
    }

    /**
     * Returns null for a null id, a missing row and a failed query alike (the last one is logged),
     * so callers cannot tell these cases apart.
     */
    private RsGoodsClassconf getGoodsClassconfModelById(Integer goodsClassconfId) {
        if(null == goodsClassconfId){
            return null;
        }
        RsGoodsClassconf rsGoodsClassconf = null;
        try{
        	rsGoodsClassconf = rsGoodsClassconfMapper.selectByPrimaryKey(goodsClassconfId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getGoodsClassconfModelById", e);
        }
        return rsGoodsClassconf;
    }

    /**
     * Same null-on-miss-or-failure behaviour as the id lookup, keyed by whatever entries the map
     * holds.
     */
    private RsGoodsClassconf getGoodsClassconfModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        RsGoodsClassconf rsGoodsClassconf = null;
        try{
        	rsGoodsClassconf = rsGoodsClassconfMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getGoodsClassconfModelByCode", e);
        }
        return rsGoodsClassconf;
    }
    

    /**
     * Returns null, not an empty list, for an empty map or a failed query.
     */
    private List<RsGoodsClassconf> queryGoodsClassconfModelByClassCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        List<RsGoodsClassconf> rsGoodsClassconfList = null;
        try{
        	rsGoodsClassconfList = rsGoodsClassconfMapper.queryByClassCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getGoodsClassconfModelByClassCode", e);
        }
        return rsGoodsClassconfList;
    }

    /**
     * Exactly one row must be deleted; zero or several affected rows raise the ".num"
     * ApiException.
     */
    private void delGoodsClassconfModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
            return ;
        }
        int flag = 0;
        try{
        	flag = rsGoodsClassconfMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delGoodsClassconfModelByCode.ex" ,e);
        }
        if(1 != flag){
            throw new ApiException(SYS_CODE+".delGoodsClassconfModelByCode.num");
        }		
	}
    
    /**
     * Same exactly-one-row rule as the code-based delete; a null id returns without touching the
     * database.
     */
    private void deleteGoodsClassconfModel(Integer goodsClassconfId) throws ApiException {
        if(null == goodsClassconfId){
            return ;
        }
        int flag = 0;
        try{
        	flag = rsGoodsClassconfMapper.deleteByPrimaryKey(goodsClassconfId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteGoodsClassconfModel.ex" ,e);
        }
        if(1 != flag){
            throw new ApiException(SYS_CODE+".deleteGoodsClassconfModel.num");
        }
    }

    /**
     * Updates the whole row by primary key and throws unless exactly one row changed.
     */
    private void updateGoodsClassconfModel(RsGoodsClassconf rsGoodsClassconf) throws ApiException {
        if(null == rsGoodsClassconf){
            return ;
        }
        int flag = 0;
        try{
            flag = rsGoodsClassconfMapper.updateByPrimaryKey(rsGoodsClassconf);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateGoodsClassconfModel.ex" ,e);
        }
        if(1 != flag){
            throw new ApiException(SYS_CODE+".updateGoodsClassconfModel.num");
        }
    }

    /**
     * Null id or target state returns silently. oldDataState is passed on as given, even when
     * null.
     */
    private void updateStateGoodsClassconfModel(Integer goodsClassconfId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if(null == goodsClassconfId || null == dataState){
            return ;
        }
        Map<String ,Object> map = new HashMap<String ,Object>();
        map.put("goodsClassconfId", goodsClassconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged last, so a key such as "dataState" in expmap overrides the
        // value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int flag = 0;
        try{
        	flag = rsGoodsClassconfMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsClassconfModel.ex" ,e);
        }
        // Unlike the single-row update, any positive count is accepted; only zero affected rows
        // raise ".null".
        if(flag <= 0){
            throw new ApiException(SYS_CODE+".updateStateGoodsClassconfModel.null");
        }
    }
    /**
     * Only the code and the target state are required; tenantCode goes into the map even when
     * blank or null.
     */
    private void updateStateGoodsClassconfModelByCode(String tenantCode, String goodsClassconfCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if(StringUtils.isBlank(goodsClassconfCode) || null == dataState){
            return ;
        }
        Map<String ,Object> map = new HashMap<String ,Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsClassconfCode", goodsClassconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int flag = 0;
        try{
        	flag = rsGoodsClassconfMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsClassconfModelByCode.ex" ,e);
        }
        if(flag <= 0){
            throw new ApiException(SYS_CODE+".updateStateGoodsClassconfModelByCode.null");
        }
    }
    /**
     * When a target is passed, as in updateGoodsClassconf, the domain's properties are copied onto
     * the loaded row; otherwise a fresh model is filled. A copy failure is logged and yields null.
     */
    private RsGoodsClassconf makeGoodsClassconf(RsGoodsClassconfDomain rsGoodsClassconfDomain, RsGoodsClassconf rsGoodsClassconf) {
        if(null == rsGoodsClassconfDomain){
            return null;
        }
        if(null == rsGoodsClassconf){
            rsGoodsClassconf = new RsGoodsClassconf();
        }
        try{
            BeanUtils.copyAllPropertys(rsGoodsClassconf, rsGoodsClassconfDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeGoodsClassconf", e);
            return null;
        }
        return rsGoodsClassconf;
    }

    /**
     * Builds a return domain from a model by property copy, returning null for a null model or a
     * failed copy.
     */
    private RsGoodsClassconfReDomain makeRsGoodsClassconfReDomain(RsGoodsClassconf rsGoodsClassconf) {
        if(null == rsGoodsClassconf){
            return null;
        }
        RsGoodsClassconfReDomain reDomain = new RsGoodsClassconfReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, rsGoodsClassconf);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeRsGoodsClassconfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map reaches the mapper unchanged, so its keys alone decide filtering and paging; a
     * failure gives null instead of a list.
     */
    private List<RsGoodsClassconf> queryGoodsClassconfModelPage(Map<String, Object> map){
         try {
			return rsGoodsClassconfMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryGoodsClassconfModel", e);
			return null;
		}
    }

    /**
     * Returns 0 when the count query fails.
     */
    private int countGoodsClassconf(Map<String, Object> map) {
        int count =0;
        try {
			count = rsGoodsClassconfMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countGoodsClassconf", e);
		}
        return count;
    }

    /**
     * Order matters: validate, copy, then set defaults, because the generated code depends on the
     * tenant code already being on the model. Validation failures throw with the joined message
     * text.
     */
    private RsGoodsClassconf createRsGoodsClassconf(RsGoodsClassconfDomain rsGoodsClassconfDomain) {
    	String errorMsg = checkGoodsClassconf(rsGoodsClassconfDomain);
        if(StringUtils.isNotBlank(errorMsg)){
        	throw new ApiException(SYS_CODE+".saveGoodsClassconf.checkGoodsClassconf", errorMsg);
        }
    	RsGoodsClassconf rsGoodsClassconf = makeGoodsClassconf(rsGoodsClassconfDomain, null);

        setGoodsClassconfDefault(rsGoodsClassconf);
		return rsGoodsClassconf;
	}

	@Override
    public String saveGoodsClassconf(RsGoodsClassconfDomain rsGoodsClassconfDomain) throws ApiException {
		RsGoodsClassconf rsGoodsClassconf = createRsGoodsClassconf(rsGoodsClassconfDomain);
		saveGoodsClassconfModel(rsGoodsClassconf);
        // Returns the stored code, which is the generated one when the domain left it blank.
        return rsGoodsClassconf.getGoodsClassconfCode();
    }

    @Override
    public String saveGoodsClassconfBatch(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) throws ApiException {
        // Each element is validated and defaulted before the single batch insert, so one invalid
        // element aborts the call before anything is written. For three domains the result is the
        // third element's code. A null or empty list returns null.
        if(null != rsGoodsClassconfDomainList && !rsGoodsClassconfDomainList.isEmpty()){
        	List<RsGoodsClassconf> rsGoodsClassconfList = new ArrayList<RsGoodsClassconf>();
        	String code = "";
           for(RsGoodsClassconfDomain rsGoodsClassconfDomain: rsGoodsClassconfDomainList){
        	   RsGoodsClassconf rsGoodsClassconf = createRsGoodsClassconf(rsGoodsClassconfDomain);
        	   code = rsGoodsClassconf.getGoodsClassconfCode();
        	   rsGoodsClassconfList.add(rsGoodsClassconf);
           }
           saveGoodsClassconfBatchModel(rsGoodsClassconfList);
           return code;
        }
        return null;
    }

    @Override
    public void updateGoodsClassconfState(Integer goodsClassconfId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // Delegates directly; the helper's rules on null arguments and zero affected rows apply.
        updateStateGoodsClassconfModel(goodsClassconfId, dataState, oldDataState, map);
    }
    @Override
    public void updateGoodsClassconfStateByCode(String tenantCode, String goodsClassconfCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        // Delegates directly; the helper's rules on a blank code and zero affected rows apply.
        updateStateGoodsClassconfModelByCode(tenantCode, goodsClassconfCode, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsClassconf(RsGoodsClassconfDomain rsGoodsClassconfDomain) throws ApiException {
    	String errorMsg = checkGoodsClassconf(rsGoodsClassconfDomain);
        if(StringUtils.isNotBlank(errorMsg)){
        	throw new ApiException(SYS_CODE+".updateGoodsClassconf.checkGoodsClassconf", errorMsg);
        }
        // A null id also loads nothing, so it ends in the "数据为空" exception rather than an update.
        RsGoodsClassconf oldRsGoodsClassconf = getGoodsClassconfModelById(rsGoodsClassconfDomain.getGoodsClassconfId());
        if(null == oldRsGoodsClassconf){
            throw new ApiException(SYS_CODE+".updateGoodsClassconf.null", "数据为空");
        }
        // Copies the new values onto the loaded row, so the update writes the merged object back
        // by primary key.
        RsGoodsClassconf rsGoodsClassconf = makeGoodsClassconf(rsGoodsClassconfDomain, oldRsGoodsClassconf);
        setGoodsClassconfUpdataDefault(rsGoodsClassconf);
        updateGoodsClassconfModel(rsGoodsClassconf);
    }

    @Override
    public RsGoodsClassconf getGoodsClassconf(Integer goodsClassconfId) {
    	return getGoodsClassconfModelById(goodsClassconfId);
    }

    @Override
    public void deleteGoodsClassconf(Integer goodsClassconfId) throws ApiException {
        deleteGoodsClassconfModel(goodsClassconfId);
    }

    @Override
	public QueryResult<RsGoodsClassconf> queryGoodsClassconfPage(Map<String, Object> map) {
		// The list and the total count use the same map; the count fills PageTools.recordCount. If
		// the list query fails, the list is null while the count may still be non-zero.
		List<RsGoodsClassconf> list=queryGoodsClassconfModelPage(map);
		QueryResult<RsGoodsClassconf> result = new QueryResult<RsGoodsClassconf>();
		PageTools pt=new PageTools();
		pt.setRecordCount(countGoodsClassconf(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Override
	public RsGoodsClassconf getGoodsClassconfByCode(String tenantCode, String goodsClassconfCode) throws ApiException{
		// Both keys are always put, even with null values, so the map is never empty and the
		// helper's empty guard never stops the lookup.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsClassconfCode", goodsClassconfCode);
		return getGoodsClassconfModelByCode(map);
	}

	@Override
	public void deleteGoodsClassconfByCode(String tenantCode, String goodsClassconfCode) throws ApiException{
		
		// The map always holds two keys, so the call reaches the mapper and must delete exactly
		// one row or throw.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsClassconfCode", goodsClassconfCode);
		delGoodsClassconfModelByCode(map);		
		
	}


	
	@Override
	public List<RsGoodsClassconfDomain> queryGoodsClassconfByClasscode(String tenantCode, String goodsClassCode) throws ApiException {
		// Fetches every configuration for one goods class and converts each model into a domain
		// object.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsClassCode", goodsClassCode); 
		List<RsGoodsClassconf> list=queryGoodsClassconfModelByClassCode(map);
		List<RsGoodsClassconfDomain> relist=null;
		if (ListUtil.isNotEmpty(list)) {
			relist=new ArrayList<RsGoodsClassconfDomain>();
			for (RsGoodsClassconf rsGoodsClassconf : list) {
				RsGoodsClassconfDomain rsGoodsClassconfDomain=new RsGoodsClassconfDomain();
				// A failed copy is swallowed and the domain is still added, so the list length
				// always matches the number of rows found.
				try {
					BeanUtils.copyAllPropertys(rsGoodsClassconfDomain, rsGoodsClassconf);
				} catch (Exception e) {
					
				}
				relist.add(rsGoodsClassconfDomain);
			}
		}	
		// Null, not an empty list, when nothing matched or the query failed.
		return relist;
	}

	@Override
	public void deleteByGoodsClassCode(String tenantCode, String goodsClassCode) throws ApiException {
		// A blank tenant or class code makes this a no-op, so the mapper is never called without
		// both filters.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(goodsClassCode)) {
			return;
		}
		
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsClassCode", goodsClassCode);
		deleteByGoodsClassCodeModel(map);
	}

	/**
	 * Unlike the other deletes, the affected count is not checked, so deleting zero rows succeeds;
	 * only mapper exceptions are wrapped.
	 */
	private void deleteByGoodsClassCodeModel(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		try {
			rsGoodsClassconfMapper.deleteByGoodsClassCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteByGoodsClassCodeModel.ex", e);
		}
	}
	
}
