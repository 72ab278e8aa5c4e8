/*
 * Stores goods-to-channel sync records through the injected mapper, converting incoming domain
 * objects into models, filling defaults and turning row counts into ApiException failures. Public
 * methods validate the domain, build or load a model, stamp timestamps and then call a private
 * wrapper around one mapper method. Read wrappers log mapper errors and return null or zero, while
 * write wrappers wrap errors in ApiException and also throw when the affected row count is not the
 * expected one. The mapper is supplied through its setter and must be set before any call.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsGoodsChannelSynMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsChannelSynDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsChannelSynReDomain;
import com.talvibex.laser.service.resources.model.RsGoodsChannelSyn;
import com.talvibex.laser.service.resources.service.RsGoodsChannelSynService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道商品对应关系
 * 
 */
public class RsGoodsChannelSynServiceImpl extends BaseServiceImpl implements RsGoodsChannelSynService {
    /**
     * Prefix for log messages and ApiException codes; each method appends its own name and a
     * suffix, giving codes such as "rs.RsGoodsChannelSynServiceImpl.savegoodsChannelSynModel.ex".
     */
    private static final String SYS_CODE = "rs.RsGoodsChannelSynServiceImpl";

    /**
     * Set only through the setter below; every read and write in this class goes through it.
     */
    private RsGoodsChannelSynMapper rsGoodsChannelSynMapper;

    public void setRsGoodsChannelSynMapper(RsGoodsChannelSynMapper rsGoodsChannelSynMapper) {
        this.rsGoodsChannelSynMapper = rsGoodsChannelSynMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, and callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return rsGoodsChannelSynMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise a message that callers turn into
     * an ApiException. Field problems are appended with a trailing semicolon so several could be
     * joined; a null domain returns at once with its own message.
     */
    private String checkgoodsChannelSyn(RsGoodsChannelSynDomain rsGoodsChannelSynDomain) {
    	String info = "";
        if (null == rsGoodsChannelSynDomain) {
            return "参数为空";
        }
        String msg = info;
        if (StringUtils.isBlank(rsGoodsChannelSynDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

	/**
	 * Fills defaults for a new row: dataState becomes 0 only when unset, and gmtCreate keeps a
	 * supplied value, but gmtModified is always overwritten with the database time.
	 */
	private void setgoodsChannelSynDefault(RsGoodsChannelSyn rsGoodsChannelSyn){
        if (null == rsGoodsChannelSyn) {
            return ;
        }
		if (null == rsGoodsChannelSyn.getDataState()) {
			rsGoodsChannelSyn.setDataState(0);
		}
		Date date = getSysDate();
		if(null == rsGoodsChannelSyn.getGmtCreate() ){
			rsGoodsChannelSyn.setGmtCreate(date);
		}
		rsGoodsChannelSyn.setGmtModified(date);
        // A blank sync code is drawn from getNo with the tenant code passed in; this is the code
        // savegoodsChannelSyn hands back to its caller.
        if (StringUtils.isBlank(rsGoodsChannelSyn.getSynCode())) {
       		rsGoodsChannelSyn.setSynCode(getNo(null, "RsGoodsChannelSyn", "rsGoodsChannelSyn", rsGoodsChannelSyn.getTenantCode()));
        }
	}
	/**
	 * Returns 0 when the mapper call fails.
	 */
	private int getgoodsChannelSynMaxCode() {
        int code = 0;
        try {
            return rsGoodsChannelSynMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getgoodsChannelSynMaxCode", e);
            return code;
        }
    } 	  	

	/**
	 * For updates only the modified time is refreshed; gmtCreate and dataState keep whatever the
	 * model already holds.
	 */
	private void setgoodsChannelSynUpdataDefault(RsGoodsChannelSyn rsGoodsChannelSyn){
        if (null == rsGoodsChannelSyn) {
            return ;
        }
		rsGoodsChannelSyn.setGmtModified(getSysDate());
	}

    /**
     * A null model returns without a write; mapper errors are rethrown under the ".ex" code.
     */
    private void savegoodsChannelSynModel(RsGoodsChannelSyn rsGoodsChannelSyn) throws ApiException {
        if (null == rsGoodsChannelSyn) {
            return ;
        }
        try{
            rsGoodsChannelSynMapper.insert(rsGoodsChannelSyn);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savegoodsChannelSynModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one call; a null or empty list is skipped, so the
     * mapper never receives an empty batch.
     */
    private void savegoodsChannelSynBatchModel(List<RsGoodsChannelSyn> rsGoodsChannelSynList) throws ApiException {
        if (null == rsGoodsChannelSynList || rsGoodsChannelSynList.isEmpty()) {
            return ;
        }
        try{
            rsGoodsChannelSynMapper.insertBatch(rsGoodsChannelSynList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savegoodsChannelSynBatchModel.ex", e);
        }
    }

   /**
    * Errors are logged and reported as null, so a caller cannot tell a missing row from a failed
    * query.
    */
   private RsGoodsChannelSyn getgoodsChannelSynModelById(Integer goodsChannelSynId) {
        if (null == goodsChannelSynId) {
            return null;
        }
        try {
            return rsGoodsChannelSynMapper.selectByPrimaryKey(goodsChannelSynId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getgoodsChannelSynModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and goodsChannelSynCode keys built by getgoodsChannelSynByCode; a
     * null or empty map returns null without a query.
     */
    private RsGoodsChannelSyn getgoodsChannelSynModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsGoodsChannelSynMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getgoodsChannelSynModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: no match (0) and several matches (2 or more) both raise
     * the ".num" error after the delete call.
     */
    private void delgoodsChannelSynModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int delNum=0;
        try {
            delNum=rsGoodsChannelSynMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delgoodsChannelSynModelByCode.ex", e);
        }
        
        if(1!=delNum){
            throw new ApiException(SYS_CODE + ".delgoodsChannelSynModelByCode.num");
           
        }
        return;
    }
    
    /**
     * Same one-row rule as the code-based delete, keyed by primary key.
     */
    private void deletegoodsChannelSynModel(Integer goodsChannelSynId) throws ApiException {
        if (null == goodsChannelSynId) {
            return ;
        }
        int delNum = 0 ;
        try {
            delNum=rsGoodsChannelSynMapper.deleteByPrimaryKey(goodsChannelSynId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletegoodsChannelSynModel.ex", e);
        }
        if(1!=delNum){
            throw new ApiException(SYS_CODE + ".deletegoodsChannelSynModel.num");
           
        } 
    }

    /**
     * Selective update by primary key, so the model must carry its id; any count other than 1
     * throws.
     */
    private void updategoodsChannelSynModel(RsGoodsChannelSyn rsGoodsChannelSyn) throws ApiException {
        if (null == rsGoodsChannelSyn) {
            return ;
        }
        int updateNum=0;
        try {
            updateNum=rsGoodsChannelSynMapper.updateByPrimaryKeySelective(rsGoodsChannelSyn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updategoodsChannelSynModel.ex", e);
        }
        if(1!=updateNum){
            throw new ApiException(SYS_CODE + ".updategoodsChannelSynModel.num");
           
        } 
    }
    
    /**
     * Builds the parameter map for a state change; oldDataState is put even when null.
     */
    private void updateStategoodsChannelSynModel(Integer goodsChannelSynId, Integer dataState, Integer oldDataState, 
    		Map<String, Object> expmap) throws ApiException {
        if (null == goodsChannelSynId || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("goodsChannelSynId", goodsChannelSynId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an expmap key such as "dataState"
        // replaces the value set above.
        if(null!= expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int updateNum=0;
        try {
            updateNum=rsGoodsChannelSynMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStategoodsChannelSynModel.ex", e);
        } 
        // Unlike delete, any positive count is accepted; only zero rows raises the ".null" error.
        if(updateNum<=0){
            throw new ApiException(SYS_CODE + ".updateStategoodsChannelSynModel.null");
           
        }
    }
    
    /**
     * Code-keyed variant of the state change; here only the code and dataState are checked, and
     * the public wrapper adds the tenant check.
     */
    private void updateStategoodsChannelSynModelByCode(String tenantCode, String goodsChannelSynCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(goodsChannelSynCode) || null == dataState) {
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsChannelSynCode", goodsChannelSynCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Same override order as above: expmap entries win over tenantCode, code and both states.
        if(null!= expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int updateNum=0;
        try {
            updateNum=rsGoodsChannelSynMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStategoodsChannelSynModelByCode.ex", e);
        } 
        if(updateNum<=0){
            throw new ApiException(SYS_CODE + ".updateStategoodsChannelSynModelByCode.null");
           
        }
    }
    
    /**
     * Copies the domain onto the given model, or onto a new one when none is passed, which lets
     * update reuse the loaded row; a copy failure is logged and gives null.
     */
    private RsGoodsChannelSyn makegoodsChannelSyn (RsGoodsChannelSynDomain rsGoodsChannelSynDomain,RsGoodsChannelSyn rsGoodsChannelSyn) {
       if(null==rsGoodsChannelSynDomain){
            return null;
       }
       if(null==rsGoodsChannelSyn){
            rsGoodsChannelSyn=new RsGoodsChannelSyn();
       }
       try {
			BeanUtils.copyAllPropertys(rsGoodsChannelSyn, rsGoodsChannelSynDomain);
           return rsGoodsChannelSyn;
       } catch (Exception e) {
           logger.error(SYS_CODE + ".makegoodsChannelSyn", e);
           return null;
       }
	}
	
    /**
     * Builds a response domain from a model; null input or a copy failure returns null.
     */
    private RsGoodsChannelSynReDomain makeRsGoodsChannelSynReDomain(RsGoodsChannelSyn rsGoodsChannelSyn) {
        if(null==rsGoodsChannelSyn){
               return null;
        }
        RsGoodsChannelSynReDomain rsGoodsChannelSynReDomain = new RsGoodsChannelSynReDomain();
        try {
    		BeanUtils.copyAllPropertys(rsGoodsChannelSynReDomain, rsGoodsChannelSyn);
            return rsGoodsChannelSynReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRsGoodsChannelSynReDomain", e);
        }
        return null;
    }
    /**
     * Query and count each catch their own errors: a failed query yields a null list, a failed
     * count yields 0.
     */
    private List<RsGoodsChannelSyn> querygoodsChannelSynModelPage(Map<String, Object> parammap){
        try {
             return rsGoodsChannelSynMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querygoodsChannelSynModel", e);
            return null;
        }
    }                

           
	private int countgoodsChannelSyn(Map<String, Object> map) {
		        int recordCount = 0;
		        try {
		            recordCount = rsGoodsChannelSynMapper.count(map);
		        } catch (Exception e) {
		            logger.error(SYS_CODE + ".countgoodsChannelSyn", e);
		        }
		        return recordCount;
		    }


 	/**
 	 * Shared by the single and batch saves: validation fails before any model is built, so nothing
 	 * reaches the mapper.
 	 */
 	private RsGoodsChannelSyn createRsGoodsChannelSyn(RsGoodsChannelSynDomain rsGoodsChannelSynDomain){
 		
        String checkgoodsChannelSyn = checkgoodsChannelSyn(rsGoodsChannelSynDomain);
        if(StringUtils.isNotBlank(checkgoodsChannelSyn)){
            throw new ApiException(SYS_CODE+".savegoodsChannelSyn.checkgoodsChannelSyn", checkgoodsChannelSyn);
        }
        RsGoodsChannelSyn rsGoodsChannelSyn=makegoodsChannelSyn(rsGoodsChannelSynDomain,null);
        setgoodsChannelSynDefault(rsGoodsChannelSyn);
        return rsGoodsChannelSyn;
    }
	
    @Override
    public String savegoodsChannelSyn(RsGoodsChannelSynDomain rsGoodsChannelSynDomain) throws ApiException {
    	// The generated or supplied sync code is read after the insert and returned.
    	RsGoodsChannelSyn rsGoodsChannelSyn = createRsGoodsChannelSyn(rsGoodsChannelSynDomain);
        savegoodsChannelSynModel(rsGoodsChannelSyn); 
        return rsGoodsChannelSyn.getSynCode();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * aborts the whole batch with no rows written. Only the last element's sync code is returned;
     * for a list of three, the first two codes are not reported. A null or empty list returns
     * null.
     */
    @Override
    public String savegoodsChannelSynBatch(List<RsGoodsChannelSynDomain> rsGoodsChannelSynDomainList) throws ApiException {
        if (null == rsGoodsChannelSynDomainList || rsGoodsChannelSynDomainList.isEmpty()) {
            return null;
        }
        List<RsGoodsChannelSyn> rsGoodsChannelSynList = new ArrayList<RsGoodsChannelSyn>();
        String code= "";
        for(RsGoodsChannelSynDomain rsGoodsChannelSynDomain : rsGoodsChannelSynDomainList){
        	RsGoodsChannelSyn rsGoodsChannelSyn = createRsGoodsChannelSyn(rsGoodsChannelSynDomain);
            code = rsGoodsChannelSyn.getSynCode();
            rsGoodsChannelSynList.add(rsGoodsChannelSyn);
        }
        savegoodsChannelSynBatchModel(rsGoodsChannelSynList);
        return code;
    } 

    @Override
    public void updategoodsChannelSynState(Integer goodsChannelSynId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// dataState is not checked here; a null dataState makes the private method return without
    	// an update.
    	if (null == goodsChannelSynId) {
    	    return ;
    	}
    	updateStategoodsChannelSynModel(goodsChannelSynId, dataState, oldDataState,map);
    }

    @Override
    public void updategoodsChannelSynStateByCode(String tenantCode, String goodsChannelSynCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank; missing keys return silently rather than
        // throwing.
        if (StringUtils.isBlank(goodsChannelSynCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStategoodsChannelSynModelByCode(tenantCode, goodsChannelSynCode, dataState, oldDataState,map);
   }

    @Override
    public void updategoodsChannelSyn(RsGoodsChannelSynDomain rsGoodsChannelSynDomain) throws ApiException {
        String checkgoodsChannelSyn = checkgoodsChannelSyn(rsGoodsChannelSynDomain);
        if(StringUtils.isNotBlank(checkgoodsChannelSyn)){
            throw new ApiException(SYS_CODE+".updategoodsChannelSyn.checkgoodsChannelSyn", checkgoodsChannelSyn);
        }
        // The existing row is loaded by synId and the domain copied over it, so the update targets
        // that id; a missing row throws the ".updategoodsChannelSyn.null" error.
        RsGoodsChannelSyn oldRsGoodsChannelSyn=getgoodsChannelSynModelById(rsGoodsChannelSynDomain.getSynId());
        if(null==oldRsGoodsChannelSyn){
       		throw new ApiException(SYS_CODE + ".updategoodsChannelSyn.null","数据为空");
        }
        RsGoodsChannelSyn rsGoodsChannelSyn=makegoodsChannelSyn(rsGoodsChannelSynDomain,oldRsGoodsChannelSyn);
        setgoodsChannelSynUpdataDefault(rsGoodsChannelSyn);
        updategoodsChannelSynModel(rsGoodsChannelSyn);
    }

    @Override
    public RsGoodsChannelSyn getgoodsChannelSyn(Integer goodsChannelSynId) {
        if(null == goodsChannelSynId){
            return null;
        }
        return getgoodsChannelSynModelById(goodsChannelSynId);
    }

    @Override
    public void deletegoodsChannelSyn(Integer goodsChannelSynId) throws ApiException {
        if(null == goodsChannelSynId){
            return ;
        }
        deletegoodsChannelSynModel(goodsChannelSynId);
    }

    /**
     * Both calls use the same map, so filters apply to the list and the record count alike; only
     * the record count is set on PageTools here.
     */
    @Override
    public QueryResult<RsGoodsChannelSyn> querygoodsChannelSynPage(Map<String, Object> map) {
        List<RsGoodsChannelSyn> list=querygoodsChannelSynModelPage(map);
        QueryResult<RsGoodsChannelSyn> result=new QueryResult<RsGoodsChannelSyn>();
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(countgoodsChannelSyn(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;

    }

    /**
     * A blank tenant or code returns null rather than throwing.
     */
    @Override
    public RsGoodsChannelSyn getgoodsChannelSynByCode(String tenantCode, String goodsChannelSynCode) throws ApiException {       
        if (StringUtils.isBlank(goodsChannelSynCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsChannelSynCode", goodsChannelSynCode);
        return getgoodsChannelSynModelByCode(map);
    }

    /**
     * Blank keys are ignored silently; a match count other than one throws from the private
     * delete.
     */
    @Override
    public void deletegoodsChannelSynByCode(String tenantCode, String goodsChannelSynCode) throws ApiException {
        if (StringUtils.isBlank(goodsChannelSynCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("goodsChannelSynCode", goodsChannelSynCode);
        delgoodsChannelSynModelByCode(map);
    }

}
