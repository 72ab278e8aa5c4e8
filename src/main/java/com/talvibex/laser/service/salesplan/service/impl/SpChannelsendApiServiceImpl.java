/*
 * Implements the channel-send record service on top of a mapper that is injected through a setter,
 * wrapping each mapper call in a private helper. Writes go through a check-build-default-persist
 * chain: a domain is validated, its properties are copied into a model, and timestamps, state and
 * code are filled in. Only then is the model inserted or updated. Mapper failures on writes, and
 * row counts other than the expected number, become ApiExceptions carrying a SYS_CODE-prefixed
 * key. Failures on reads are logged and reported as null, 0 or an empty outcome instead.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpChannelsendApiMapper;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendApiDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendApiReDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendApi;
import com.talvibex.laser.service.salesplan.service.SpChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpChannelsendApiServiceImpl extends BaseServiceImpl implements SpChannelsendApiService {
    /**
     * Prefix for every log entry and ApiException key raised in this class.
     */
    private static final String SYS_CODE = "sp.SpChannelsendApiServiceImpl";
    
    private SpChannelsendApiMapper spChannelsendApiMapper;
    public void setSpChannelsendApiMapper(SpChannelsendApiMapper spChannelsendApiMapper) {
        this.spChannelsendApiMapper = spChannelsendApiMapper;
    }
    /**
     * Takes the time from the database rather than the JVM clock; on failure it logs and returns
     * null, so the timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.spChannelsendApiMapper.selectSysDate();
    	} catch(Exception e) {
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    	}
        return null;
    }
    
    /**
     * An empty string means the domain passed; callers treat any non-blank result as a rejection
     * message. The only rule checked is a non-blank tenant code.
     */
    private String checkChannelsendApi(SpChannelsendApiDomain spChannelsendApiDomain) {
        if (null == spChannelsendApiDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(spChannelsendApiDomain.getTenantCode())){
	      return "TenantCode为空;";
	    }

        return errorMsg;
    }
    /**
     * Fills defaults only where the caller left gaps: dataState becomes 0 and gmtCreate the
     * database time, while gmtModified is always overwritten. A blank code is replaced by a number
     * from the inherited getNo, keyed by this entity and the record's tenant.
     */
    private void setChannelsendApiDefault(SpChannelsendApi spChannelsendApi) {
        if (null == spChannelsendApi) {
            return;
        }
        if (null == spChannelsendApi.getDataState()) {
            spChannelsendApi.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == spChannelsendApi.getGmtCreate()) {
            spChannelsendApi.setGmtCreate(sysDate);
        }
        spChannelsendApi.setGmtModified(sysDate);
        
       
        if(StringUtils.isBlank(spChannelsendApi.getChannelsendApiCode())) {
    		spChannelsendApi.setChannelsendApiCode(getNo(null, "SpChannelsendApi", "spChannelsendApi", spChannelsendApi.getTenantCode()));   			
    	}
        
    }
    
    /**
     * Returns 0 when the mapper call fails, so a 0 cannot be told apart from a failed lookup.
     */
    private int getChannelsendApiMaxCode() {
        try {
	        return this.spChannelsendApiMapper.getMaxCode();
    	} catch(Exception e) {
    		this.logger.error(SYS_CODE + ".getChannelsendApiMaxCode", e);
    	}
        return 0;
    }

    private void setChannelsendApiUpdataDefault(SpChannelsendApi spChannelsendApi) {
        if (null == spChannelsendApi) {
            return;
        }
        spChannelsendApi.setGmtModified(this.getSysDate());
        
        
    }
    private void saveChannelsendApiModel(SpChannelsendApi spChannelsendApi) throws ApiException {
        if (null == spChannelsendApi) {
            return;
        }
        try{
            this.spChannelsendApiMapper.insert(spChannelsendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiModel.ex", e);
        }
    }
    
    /**
     * A null or empty list does nothing; otherwise every row goes to the mapper in a single
     * insertBatch call.
     */
    private void saveChannelsendApiBatchModel(List<SpChannelsendApi> spChannelsendApiList) throws ApiException {
        if (null == spChannelsendApiList || spChannelsendApiList.isEmpty()) {
            return;
        }
        try{
            this.spChannelsendApiMapper.insertBatch(spChannelsendApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiBatchModel.ex", e);
        }
    }
    
    /**
     * Returns null both for a missing row and for a mapper failure.
     */
    private SpChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
        if(null == channelsendApiId) {
            return null;
        }
        SpChannelsendApi spChannelsendApi = null;
        try{
            spChannelsendApi = this.spChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiModelById", e);
            return null;
        }
        return spChannelsendApi;
    }

    private SpChannelsendApi getChannelsendApiModelByCode(Map<String,Object> map) {
    	if (null == map || map.isEmpty()){
            return null;
   	 	}
    	SpChannelsendApi spChannelsendApi = null;
    	try{
            spChannelsendApi = this.spChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiModelByCode", e);
            return null;
        }
        return spChannelsendApi;
    }
    
    /**
     * Exactly one row must be deleted: a count of 0, or of 2 or more, raises the ".num" exception.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
   	 	}
    	int count = 0;
   	 	try{
    		count=this.spChannelsendApiMapper.delByCode(map);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.ex", e);
    	}
    	if(1!=count)
    		throw new ApiException(SYS_CODE + ".delChannelsendApiModelByCode.num");
    }
    
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int count = 0;
    	try{
    		count=this.spChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.ex", e);
    	}
    	// Ids are unique keys, so anything other than one deleted row is reported as a failure.
    	if(1!=count)
    		throw new ApiException(SYS_CODE + ".deleteChannelsendApiModel.num");
    }

    private void updateChannelsendApiModel(SpChannelsendApi spChannelsendApi) throws ApiException {
        if (null == spChannelsendApi) {
            return;
        }
        int count = 0;
        try{
    		count=this.spChannelsendApiMapper.updateByPrimaryKey(spChannelsendApi);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.ex", e);
    	}
    	if(1!=count)
    		throw new ApiException(SYS_CODE + ".updateChannelsendApiModel.num");
    }

    /**
     * Returns silently when the id or the new state is null. The oldDataState is placed in the
     * parameters even when it is null.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId , Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
        if(null == channelsendApiId || null == dataState){
            return ;
   	 	}
    	Map<String, Object> paramap = new HashMap<String, Object>();
    	paramap.put("channelsendApiId", channelsendApiId);
    	paramap.put("dataState", dataState);
    	paramap.put("oldDataState", oldDataState);
   	 	// The caller's map is merged last, so its entries overwrite same-named keys already set;
   	 	// for example, a "dataState" entry in map replaces the argument.
   	 	if (null != map && !map.isEmpty()) {
   	 		paramap.putAll(map);
   	 	}
    	int count = 0;
    	try{
    		count=this.spChannelsendApiMapper.updateStateByPrimaryKey(paramap);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.ex", e);
    	}
    	// Unlike update and delete, any positive count is accepted here; only zero matched rows,
    	// for example when the current state differs from oldDataState, raises the ".null"
    	// exception.
    	if(count <= 0)
    		throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModel.null");
    }
    
    /**
     * Only the code and the new state are checked here; the public caller also rejects a blank
     * tenant code.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(channelsendApiCode) || null == dataState){
            return ;
   	 	}
    	Map<String, Object> paramap = new HashMap<String, Object>();
    	paramap.put("tenantCode", tenantCode);
    	paramap.put("channelsendApiCode", channelsendApiCode);
    	paramap.put("dataState", dataState);
    	paramap.put("oldDataState", oldDataState);
   	 	if (null != map && !map.isEmpty()) {
   	 		paramap.putAll(map);
   	 	}
    	int count = 0;
    	try{
    		count=this.spChannelsendApiMapper.updateStateByCode(paramap);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.ex", e);
    	}
    	if(count <= 0)
    		throw new ApiException(SYS_CODE + ".updateStateChannelsendApiModelByCode.null");
    }
    
    /**
     * When an existing row is passed in, the domain's properties are copied over it, so the update
     * starts from stored values; a copy failure throws an ApiException.
     */
    private SpChannelsendApi makeChannelsendApi(SpChannelsendApiDomain spChannelsendApiDomain, SpChannelsendApi spChannelsendApi) {
        if (null == spChannelsendApiDomain) {
            return null;
        }
        if(null == spChannelsendApi){
            spChannelsendApi = new SpChannelsendApi();
        }
        try {
			BeanUtils.copyAllPropertys(spChannelsendApi, spChannelsendApiDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApi", e);
			throw new ApiException(SYS_CODE + ".makeChannelsendApi.ex", e);
		}
        return spChannelsendApi;
        
    }
    
    /**
     * Returns null when the copy fails, whereas makeChannelsendApi throws in that case.
     */
    private SpChannelsendApiReDomain makeSpChannelsendApiReDomain(SpChannelsendApi spChannelsendApi) {
        if (null == spChannelsendApi) {
            return null;
        }
        SpChannelsendApiReDomain reChannelsendApiDomain = new SpChannelsendApiReDomain();
        try {
			BeanUtils.copyAllPropertys(reChannelsendApiDomain, spChannelsendApi);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSpChannelsendApiReDomain", e);
			return null;
		}
        return reChannelsendApiDomain;
    }

    /**
     * Returns null rather than an empty list when the mapper fails.
     */
    private List<SpChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try {
	        return this.spChannelsendApiMapper.query(map);
    	} catch(Exception e) {
    		this.logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
    	}
        return null;
    }
    /**
     * Yields 0 on failure, so a paged result can report zero records while its list is null.
     */
    private int countChannelsendApi(Map<String, Object> map) {
    	int countnum =0;
		try {
			countnum = this.spChannelsendApiMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsendApi", e);
		}
		return countnum;
	}
    
    
    /**
     * Shared by the single and batch saves. The check runs first, so a rejected domain throws
     * before any copying, defaulting or code generation happens.
     */
    private SpChannelsendApi createSpChannelsendApi(SpChannelsendApiDomain spChannelsendApiDomain) {
        String errorMsg = this.checkChannelsendApi(spChannelsendApiDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE + ".saveChannelsendApi.checkChannelsendApi",errorMsg);
        }
        SpChannelsendApi spChannelsendApi = this.makeChannelsendApi(spChannelsendApiDomain, null);
        this.setChannelsendApiDefault(spChannelsendApi);
        return spChannelsendApi;
    }
   
    @Override
    public String saveChannelsendApi(SpChannelsendApiDomain spChannelsendApiDomain) throws ApiException {
        // The code is read after defaulting, so a code generated for a blank input is the one
        // returned.
        SpChannelsendApi spChannelsendApi = createSpChannelsendApi(spChannelsendApiDomain);
        this.saveChannelsendApiModel(spChannelsendApi);
        return spChannelsendApi.getChannelsendApiCode();
    }

    @Override
    public String saveChannelsendApiBatch(List<SpChannelsendApiDomain> spChannelsendApiDomainList) throws ApiException {
        if (null == spChannelsendApiDomainList || spChannelsendApiDomainList.isEmpty()){
            return null;
        }
    	// Every element is built and validated before anything is written. A bad element therefore
    	// aborts the batch with no rows inserted, although codes may already have been drawn for
    	// earlier elements.
    	List<SpChannelsendApi> spChannelsendApiList = new ArrayList<SpChannelsendApi>();
    	String code = "";
    	SpChannelsendApi spChannelsendApi;
    	for(SpChannelsendApiDomain spChannelsendApiDomain : spChannelsendApiDomainList){
    		spChannelsendApi = createSpChannelsendApi(spChannelsendApiDomain);
    		code = spChannelsendApi.getChannelsendApiCode();
    		spChannelsendApiList.add(spChannelsendApi);
    	}
        this.saveChannelsendApiBatchModel(spChannelsendApiList);
        // Only the last element's code is returned; for a list of three domains, the caller gets
        // the third code.
        return code;
    }
    
    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns without any update; a null dataState is also ignored, inside the
        // helper.
        if(null == channelsendApiId) {
            return;
   	 	}
        this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState,map);
    }
    
    
    @Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant and the code must be non-blank; otherwise the call returns without
        // updating anything.
        if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
   	 	}
        this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendApi(SpChannelsendApiDomain spChannelsendApiDomain) throws ApiException {
        String errorMsg = this.checkChannelsendApi(spChannelsendApiDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE + ".updateChannelsendApi.checkChannelsendApi",errorMsg);
        }
        // The stored row is loaded first so that the copied domain overlays it. A null id, a
        // missing row and a failed lookup all end in the "数据为空" exception.
        SpChannelsendApi oldSpChannelsendApi = this.getChannelsendApiModelById(spChannelsendApiDomain.getChannelsendApiId());
        if(null == oldSpChannelsendApi){
            throw new ApiException(SYS_CODE + ".updateChannelsendApi.null","数据为空");
        }
        SpChannelsendApi spChannelsendApi = this.makeChannelsendApi(spChannelsendApiDomain, oldSpChannelsendApi);
        // Only gmtModified is refreshed; gmtCreate and the code are kept from the stored row,
        // unless the domain supplied its own values.
        this.setChannelsendApiUpdataDefault(spChannelsendApi);
        // Exactly one row must be updated, or the ".num" exception is raised.
        this.updateChannelsendApiModel(spChannelsendApi);

    }

    @Override
    public SpChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if(null == channelsendApiId) {
            return null;
        }
        return this.getChannelsendApiModelById(channelsendApiId);
    }

    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if(null == channelsendApiId) {
            return;
   	 	}
        this.deleteChannelsendApiModel(channelsendApiId);
    }

    @Override
    public QueryResult<SpChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        // The same map drives both the row query and the count, so the record count reflects the
        // whole filter, not just one page.
        List<SpChannelsendApi> list = this.queryChannelsendApiModelPage(map);
        QueryResult<SpChannelsendApi> result = new QueryResult<SpChannelsendApi>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countChannelsendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public SpChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode)throws ApiException {
		// Blank input yields null, just as a missing row or a failed lookup does.
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
   	 	}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		return this.getChannelsendApiModelByCode(map);
	}

	@Override
	public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode)throws ApiException {
		// Blank input is ignored silently; otherwise exactly one row must match, or the helper
		// throws.
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return ;
   	 	}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		this.delChannelsendApiModelByCode(map);
	}

}
