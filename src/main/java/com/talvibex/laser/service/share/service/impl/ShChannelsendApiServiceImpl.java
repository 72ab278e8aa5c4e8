/*
 * Stores, reads, changes and deletes channel send API records through the injected mapper, and
 * copies one template tenant's rows to a new tenant. Public methods guard or validate their input
 * and convert between domain and model by property copying. They fill defaults such as state,
 * timestamps and a generated code, then call one private wrapper per mapper operation. Write
 * wrappers turn mapper errors and wrong row counts into ApiException, while read wrappers log the
 * error and return null or zero. The mapper must be set through its setter before any method runs,
 * since every path reaches it.
 */
package com.talvibex.laser.service.share.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.dao.ShChannelsendApiMapper;
import com.talvibex.laser.service.share.domain.ShChannelsendApiDomain;
import com.talvibex.laser.service.share.domain.ShChannelsendApiReDomain;
import com.talvibex.laser.service.share.model.ShChannelsendApi;
import com.talvibex.laser.service.share.service.ShChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class ShChannelsendApiServiceImpl extends BaseServiceImpl implements ShChannelsendApiService{
   
	 /**
	  * Prefix for every log entry and ApiException code raised here; each site appends its method
	  * name and a suffix such as .ex, .num or .null.
	  */
	 private static final String SYS_CODE = "sh.ShChannelsendApiServiceImpl";
    
    /**
     * Single data access point for all reads and writes in this class; it is set only through the
     * setter below and is never checked for null.
     */
    private  ShChannelsendApiMapper shChannelsendApiMapper;
    public void setShChannelsendApiMapper(ShChannelsendApiMapper shChannelsendApiMapper) {
        this.shChannelsendApiMapper = shChannelsendApiMapper;
    }
	/**
	 * Reads the current time from the database so created and modified stamps follow the database
	 * clock. On any failure the error is logged and null is returned, which leaves those stamps
	 * null rather than stopping the save.
	 */
	private Date getSysDate() {
    	try {
			return shChannelsendApiMapper.selectSysDate();	
    	}catch (Exception e){
    		this.logger.error(SYS_CODE +".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain is valid and a non-empty message otherwise, and
     * callers treat any non-blank result as a failure. Messages end with a semicolon so further
     * checks can be appended. A null domain is reported before the tenant code is read.
     */
    private String checkChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain) {
		if (null == shChannelsendApiDomain) {
			return "参数为空";
		}
		String info = "";
		if(StringUtils.isBlank(shChannelsendApiDomain.getTenantCode())) {
			info = info+"TenantCode为空;";
		}
		
		return info;
    }
    
    /**
     * Fills defaults on a new row before insert. Data state becomes 0 and created time is set only
     * when unset, modified time is always overwritten, and getNo supplies a code only when the
     * code is blank. One database time read feeds both stamps, so a new row gets equal created and
     * modified times.
     */
    private void setChannelsendApiDefault(ShChannelsendApi shChannelsendApi) {
        if(null == shChannelsendApi){
            return; 
        }
		if(null == shChannelsendApi.getDataState()) {
			shChannelsendApi.setDataState(0);
		}
		Date date = getSysDate();
		if(null == shChannelsendApi.getGmtCreate()) {
			shChannelsendApi.setGmtCreate(date);
		}
		shChannelsendApi.setGmtModified(date);
        if(StringUtils.isBlank(shChannelsendApi.getChannelsendApiCode())){
            shChannelsendApi.setChannelsendApiCode(getNo(null,"ShChannelsendApi","shChannelsendApi",shChannelsendApi.getTenantCode()));
        }
    }

  /**
   * Returns the mapper's maximum code, or 0 when the query fails; the failure is only logged, so 0
   * cannot be told apart from a real result of 0.
   */
  private int getChannelsendApiMaxCode() {
        int code = 0;
        try {
            code = shChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
        }
        return code;
  }

    /**
     * Only the modified time is refreshed on update; created time, state and code stay as they are
     * after the stored row and the domain are merged.
     */
    private void setChannelsendApiUpdataDefault(ShChannelsendApi shChannelsendApi) {
        if(null == shChannelsendApi){
            return; 
        } 
        shChannelsendApi.setGmtModified(getSysDate());
    }

    /**
     * A null row is ignored; any mapper exception is wrapped in an ApiException so the caller sees
     * a single exception type.
     */
    private void saveChannelsendApiModel(ShChannelsendApi shChannelsendApi) throws ApiException {
        if (null == shChannelsendApi) {
            return;
        }
        try{
        	shChannelsendApiMapper.insert(shChannelsendApi);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database; otherwise the whole list goes to
     * one batch insert call.
     */
    private void saveChannelsendApiBatchModel(List<ShChannelsendApi> shChannelsendApiList) throws ApiException {
        if (null == shChannelsendApiList || shChannelsendApiList.isEmpty()) {
            return;
        }
        try{

        	shChannelsendApiMapper.insertBatch(shChannelsendApiList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for no matching row and for a failed query, which is only
     * logged; callers cannot tell these cases apart.
     */
    private ShChannelsendApi getChannelsendApiModelById(Integer channelsendApiId){
        if(null == channelsendApiId){
            return null;
        }
        ShChannelsendApi reData = null;
        try {
           reData = shChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);  
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
        }
        return reData;
    }
    /**
     * The map carries tenantCode and channelsendApiCode. A null or empty map returns null without
     * a query, and query errors are logged and yield null.
     */
    private ShChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        ShChannelsendApi reData = null;
        try {

            reData = shChannelsendApiMapper.getByCode(map);

        }catch (Exception e){
            this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
        }
        return reData;
    }
    /**
     * Unlike the lookups, failures here raise. A mapper error becomes .ex, and any row count other
     * than exactly one becomes .num, so deleting a code that does not exist (0 rows) is an error.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) { 
        if(null == map || map.isEmpty()){
            return ;
        }
    	int rows = 0;
        try {
        			
      		rows = shChannelsendApiMapper.delByCode(map);

        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
        }

    }

    /**
     * Same rule as the code-based delete: exactly one row must be removed, else .num is raised; a
     * null id does nothing.
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
    	int rows = 0;
        try {

        	rows = shChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
        }
    }
    /**
     * Writes the full row by primary key. Zero rows, for example when the row was removed between
     * load and write, raises .num.
     */
    private void updateChannelsendApiModel(ShChannelsendApi shChannelsendApi) throws ApiException {
        if (null == shChannelsendApi) {
            return;
        }
    	int rows = 0;
        try {
        	
        	rows = shChannelsendApiMapper.updateByPrimaryKey(shChannelsendApi);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex", e);
        }
        if(1!=rows){
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
        }
    }
    /**
     * Builds the parameter map for a state change. expmap is merged last, so any key it shares
     * with channelsendApiId, dataState or oldDataState replaces that value; for example, expmap
     * {dataState=2} with dataState 1 sends 2. Unlike the other writes, any positive row count
     * passes and only zero raises .null.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiId ||  null == dataState ) {
            return;   
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        
    	int rows = 0;
        try {
        	
        	rows = shChannelsendApiMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex", e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
        }   
    }

    /**
     * Same as the id-based state change but keyed by tenant and code. Only a blank code or a null
     * state is guarded here, while the public caller also rejects a blank tenant.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) ||  null == dataState ) {
            return;   
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        
    	int rows = 0;
        try {
        	
        	rows = shChannelsendApiMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
        }   
    }


    /**
     * Properties are copied onto the given row when one is passed, so an update keeps fields the
     * domain leaves unset. A copy failure is logged and raised as an ApiException.
     */
    private ShChannelsendApi makeChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain, ShChannelsendApi shChannelsendApi) {
        if (null == shChannelsendApiDomain) {
            return null;
        }
        if(null == shChannelsendApi){
            shChannelsendApi = new ShChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(shChannelsendApi,shChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendApi", e);
            throw new ApiException(SYS_CODE+".makeChannelsendApi.ex", e);
        }
        return shChannelsendApi;
    }
    
    /**
     * Copies a model into the returned domain. Unlike makeChannelsendApi, a copy failure is logged
     * and yields null instead of raising.
     */
    private ShChannelsendApiReDomain makeShChannelsendApiReDomain(ShChannelsendApi shChannelsendApi) {
        if (null == shChannelsendApi) {
            return null;
        }
	    ShChannelsendApiReDomain reDomain = new ShChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, shChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeShChannelsendApiReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query fails, so page results can carry a null
     * list.
     */
    private List<ShChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try {
            return shChannelsendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, so a failed count looks the same as an empty result.
     */
    private int countChannelsendApi(Map<String, Object> map) {
		int count = 0;
        try {
           count = shChannelsendApiMapper.count(map);
		} catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApi", e);
		}
		return count;
    }
    /**
     * Validates the domain, copies it into a new row and fills defaults; the single and batch
     * saves both build rows here. An invalid domain raises an ApiException that carries the check
     * message.
     */
    private ShChannelsendApi createShChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain) {
		String checkStr = this.checkChannelsendApi(shChannelsendApiDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".saveChannelsendApi.checkChannelsendApi", checkStr);
		}
        // If the copy fails, an ApiException is raised and nothing is saved.
        ShChannelsendApi shChannelsendApi = makeChannelsendApi(shChannelsendApiDomain, null);        
        this.setChannelsendApiDefault(shChannelsendApi);
        return shChannelsendApi;
    }
    
    @Override
    public String saveChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain) throws ApiException {
		// The returned code is the one present after defaults are filled: either given by the
		// caller or generated.
		ShChannelsendApi shChannelsendApi = createShChannelsendApi(shChannelsendApiDomain);            
        this.saveChannelsendApiModel(shChannelsendApi);
        return shChannelsendApi.getChannelsendApiCode();
    }

    @Override
    public String saveChannelsendApiBatch(List<ShChannelsendApiDomain> shChannelsendApiDomainList) throws ApiException {
        // Every domain is validated and converted before the batch insert, so one invalid item
        // raises before any row is written. Only the last item's code is returned; for a list of
        // three, the third item's code comes back.
        if(null == shChannelsendApiDomainList || shChannelsendApiDomainList.isEmpty()){
            return null;
        }
        List<ShChannelsendApi> shChannelsendApiList = new ArrayList<ShChannelsendApi>();
        String code = "";
        for(ShChannelsendApiDomain shChannelsendApiDomain : shChannelsendApiDomainList){
            ShChannelsendApi shChannelsendApi = createShChannelsendApi(shChannelsendApiDomain);
            code = shChannelsendApi.getChannelsendApiCode();
            shChannelsendApiList.add(shChannelsendApi);
        }
        this.saveChannelsendApiBatchModel(shChannelsendApiList);
        return code;
    }

    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id returns here, and a null dataState returns silently in the wrapper, so neither
        // case raises.
        if (null == channelsendApiId) {
            return;   
        }   
        this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, expmap);
    }
    
    @Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {	
    	// Both tenant and code must be non-blank, a stricter guard than the wrapper's, which
    	// checks the code only.
    	if (StringUtils.isBlank(channelsendApiCode)|| StringUtils.isBlank(tenantCode)) {
    		return;
    	}
    	this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, expmap);
    }

    @Override
    public void updateChannelsendApi(ShChannelsendApiDomain shChannelsendApiDomain) throws ApiException {
        // A null domain fails this check, so the id is never read from null below. A domain with
        // no id loads nothing and raises .null.
        String checkStr = this.checkChannelsendApi(shChannelsendApiDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", checkStr);
        }
        ShChannelsendApi oldShChannelsendApi = this.getChannelsendApiModelById(shChannelsendApiDomain.getChannelsendApiId());
        if(null == oldShChannelsendApi){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }   
        // Domain properties are copied onto the loaded row, so fields the domain carries overwrite
        // the stored ones. If that copy fails, an ApiException is raised and nothing is written.
        ShChannelsendApi shChannelsendApi = this.makeChannelsendApi(shChannelsendApiDomain, oldShChannelsendApi);
        this.setChannelsendApiUpdataDefault(shChannelsendApi);
        this.updateChannelsendApiModel(shChannelsendApi);
    }
    @Override
    public ShChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if(null == channelsendApiId){
            return null;
        }
        return  this.getChannelsendApiModelById(channelsendApiId);
    }

    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted.
        if(null != channelsendApiId){
            this.deleteChannelsendApiModel(channelsendApiId);
        }
    }
    
    @Override
    public QueryResult<ShChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        // The list and the count come from two separate queries on the same map, and only the
        // record count is set on the page tools. If either query fails, the result holds a null
        // list or a count of 0 rather than raising.
        List<ShChannelsendApi> list=this.queryChannelsendApiModelPage(map);
        QueryResult<ShChannelsendApi> qr=new QueryResult<ShChannelsendApi>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countChannelsendApi(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }
	@Override
	public ShChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode)
			throws ApiException {
        // A blank tenant or code returns null without running a query.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        return this.getChannelsendApiModelByCode(map);
	}
	@Override
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
        // A blank tenant or code returns without deleting anything; otherwise the delete must hit
        // exactly one row.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
		this.delChannelsendApiModelByCode(map);
	}


	@Override
	public String saveChannelsendApiInit(String tenantCode) throws ApiException {
		
		logger.error(SYS_CODE+".saveChannelsendApiInit.in",tenantCode);
		// A blank tenant code raises before any query runs.
		if(StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE+".saveChannelsendApiInit.ex","param is null");
		}
		Map<String,Object> conMap=new HashMap<>();
		// Rows stored under tenant code 00000000 are the template copied to the new tenant; if
		// there are none, initialisation raises rather than silently creating nothing.
		conMap.put("tenantCode","00000000");
		// Mapper calls in this method are made directly, without the logging wrappers, so a
		// database error propagates as the mapper's own exception.
		List<ShChannelsendApi> apiList=shChannelsendApiMapper.query(conMap);
		if(ListUtil.isEmpty(apiList)){
			throw new ApiException(SYS_CODE+".saveChannelsendApiInit.apiList","apiList is null");
		}
		
		List<ShChannelsendApi> newApiList=new ArrayList<>();
		// Each copied row becomes a new record: the id is cleared so the insert creates a fresh
		// key, the tenant code is replaced and both timestamps are reset to the local clock rather
		// than the database date. A row whose property copy throws is logged and aborts the
		// initialisation before anything is inserted.
		apiList.forEach(x->{
			ShChannelsendApi sendApi=new ShChannelsendApi();
			try {
				// A new Date is taken for each row, so the copied rows may differ slightly in
				// their stamps.
				Date data=new Date();
				BeanUtils.copyAllPropertys(sendApi,x);
				sendApi.setTenantCode(tenantCode);
				sendApi.setChannelsendApiId(null);
				sendApi.setGmtCreate(data);
				sendApi.setGmtModified(data);
				newApiList.add(sendApi);
			} catch (Exception e) {
				logger.error(SYS_CODE+".saveChannelsendApiInit.copy", e);
				throw new ApiException(SYS_CODE+".saveChannelsendApiInit.copy", e);
			}
			
		});
		Map<String,Object> param=new HashMap<>();
		param.put("tenantCode",tenantCode);
		//条件查一下，如果没有就添加
		List<ShChannelsendApi> query = shChannelsendApiMapper.query(param);
		// Copying is all or nothing per tenant: if the tenant already has any row, no template row
		// is inserted, yet the method still returns success. Rows are inserted one at a time with
		// no row-count check.
		if (CollectionUtils.isEmpty(query)) {
			for (ShChannelsendApi shChannelsendApi : newApiList) {
				shChannelsendApiMapper.insert(shChannelsendApi);
			}
		}
		return "success";	
	}
  

}
