/*
 * Provides create, read, update, state-change, delete and paged-query operations for channel send
 * API records, converting request domain objects into model rows and delegating storage to an
 * injected mapper. Public methods check their arguments first and then call private helpers that
 * each wrap a single mapper call. Read helpers log failures and return null or zero. Write helpers
 * wrap failures in ApiException and also throw when the affected row count is not what they
 * expect. Saving runs validate, copy, fill defaults, insert; updating loads the stored row, copies
 * the domain onto it, refreshes the modified time and updates it by primary key.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecChannelSendApiMapper;
import com.talvibex.laser.service.recruit.domain.RecChannelSendApiDomain;
import com.talvibex.laser.service.recruit.domain.RecChannelSendApiReDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendApi;
import com.talvibex.laser.service.recruit.service.RecChannelSendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * RecChannelSendApiServiceImpl
 * 渠道接口
 */
public class RecChannelSendApiServiceImpl extends BaseServiceImpl implements RecChannelSendApiService {
	/**
	 * Prefix for every log message and ApiException code raised in this class; the suffix names
	 * the failing helper and case, e.g. ".deleteChannelSendApiModel.num" for a wrong row count.
	 */
	private static final String SYS_CODE ="rec.RecChannelSendApiServiceImpl";
    /**
     * The mapper must be set through this setter before any data method runs, since every helper
     * uses it without a null check.
     */
    public void setRecChannelSendApiMapper(RecChannelSendApiMapper recChannelSendApiMapper) {
        this.recChannelSendApiMapper = recChannelSendApiMapper;
    }

    private RecChannelSendApiMapper recChannelSendApiMapper;

    /**
     * Reads the current time from the database rather than the JVM clock, so create and modified
     * stamps follow the database; on failure it logs and returns null, and callers then store a
     * null time.
     */
    private Date getSysDate() {
        try {
            Date d = this.recChannelSendApiMapper.selectSysDate();
            return d;
        } catch ( Exception e ) {
            this.logger.error( SYS_CODE+".getSysDate", e );
            return null;
        }
    }
    /**
     * Returns an accumulated error text in which an empty string means valid, and callers reject
     * any non-blank result. A null domain gives "参数为空" at once; a blank tenant code appends
     * "TenantCode为空;", so further checks would chain their messages with ";".
     */
    private String checkChannelSendApi( RecChannelSendApiDomain recChannelSendApiDomain ) {
        if ( null == recChannelSendApiDomain ) {
            return "参数为空";
        }
        String str = "";
        if(StringUtils.isBlank(recChannelSendApiDomain.getTenantCode())){
			str += "TenantCode为空;";
		}
		
        return str;
    }
    /**
     * dataState defaults to 0 and gmtCreate is kept if the caller supplied it, but gmtModified is
     * always overwritten with the database time. A blank code is generated through the inherited
     * getNo, keyed by the tenant code; this is the code the save methods return.
     */
    private void setChannelSendApiDefault( RecChannelSendApi recChannelSendApi ) {
        if ( null == recChannelSendApi ) {
            return;
        }
        if ( null == recChannelSendApi.getDataState() ) {
            recChannelSendApi.setDataState( 0 );
        }
        Date sysDate = this.getSysDate();
        if ( null == recChannelSendApi.getGmtCreate() ) {
            recChannelSendApi.setGmtCreate( sysDate );
        }
        recChannelSendApi.setGmtModified( sysDate );
        if(StringUtils.isBlank(recChannelSendApi.getChannelsendApiCode())){
        	recChannelSendApi.setChannelsendApiCode(getNo(null,"RecChannelSendApi", "recChannelSendApi", recChannelSendApi.getTenantCode()));
        }
    }
    private int getChannelSendApiMaxCode() {
        try {
            return this.recChannelSendApiMapper.getMaxCode();
        } catch ( Exception e ) {
            this.logger.error( SYS_CODE+".getChannelSendApiMaxCode", e );
        }
        return 0;
    }
    /**
     * Unlike the insert defaults, only gmtModified is refreshed, so gmtCreate, dataState and the
     * code keep the values from the loaded row and the domain copy.
     */
    private void setChannelSendApiUpdataDefault( RecChannelSendApi recChannelSendApi ) {
        if ( null == recChannelSendApi ) {
            return;
        }
        recChannelSendApi.setGmtModified( this.getSysDate() );
    }
    /**
     * A null model is a silent no-op; a mapper error becomes an ApiException carrying the original
     * cause, so the caller sees the failure.
     */
    private void saveChannelSendApiModel( RecChannelSendApi recChannelSendApi ) throws ApiException {
        if ( null == recChannelSendApi ) {
            return;
        }
        try {
            recChannelSendApiMapper.insert( recChannelSendApi );
        } catch ( Exception e ) {
            throw new ApiException( SYS_CODE+".saveChannelSendApiModel.ex", e );
        }
    }
    /**
     * The whole list goes to the mapper in one insertBatch call, so a failure on any row is
     * reported as one ApiException for the batch.
     */
    private void saveChannelSendApiBatchModel( List<RecChannelSendApi> recChannelSendApiList ) throws ApiException {
        if ( null == recChannelSendApiList || recChannelSendApiList.isEmpty() ) {
            return;
        }
        try {
            recChannelSendApiMapper.insertBatch( recChannelSendApiList );
        } catch ( Exception e ) {
            throw new ApiException( SYS_CODE+".saveChannelSendApiBatchModel.ex", e );
        }
    }
    /**
     * Exceptions are logged and turned into null, so callers cannot tell a missing row from a
     * database error.
     */
    private RecChannelSendApi getChannelSendApiModelById( Integer channelsendApiId ) {
        if ( null == channelsendApiId ) {
            return null;
        }
        RecChannelSendApi recChannelSendApi = null;
        try {
            recChannelSendApi = recChannelSendApiMapper.selectByPrimaryKey( channelsendApiId );
        } catch ( Exception e ) {
            this.logger.error( SYS_CODE+".getChannelSendApiModelById", e );
            return null;
        }
        return recChannelSendApi;
    }

    /**
     * Expects a map holding tenantCode and channelsendApiCode; an empty or null map returns null
     * without querying.
     */
    private RecChannelSendApi getChannelSendApiModelByCode( Map<String, Object> map ) {
        if ( null == map || map.isEmpty() ) {
            return null;
        }
        RecChannelSendApi recChannelSendApi = null;
        try {
            recChannelSendApi = recChannelSendApiMapper.getByCode( map );
        } catch ( Exception e ) {
            this.logger.error( SYS_CODE+".getChannelSendApiModelByCode", e );
            return null;
        }
        return recChannelSendApi;
    }

    /**
     * Exactly one row must be deleted: zero rows (no match) and more than one (code not unique
     * within the tenant) both raise the ".num" error.
     */
    private void delChannelSendApiModelByCode( Map<String, Object> map ) {
        if ( null == map || map.isEmpty() ) {
            return;
        }
        int num = 0;
        try {
            num = recChannelSendApiMapper.delByCode( map );
        } catch ( Exception e ) {
            throw new ApiException( SYS_CODE+".delChannelSendApiModelByCode.ex", e );
        }
        if ( 1 != num ) {
            throw new ApiException( SYS_CODE+".delChannelSendApiModelByCode.num" );
        }
    }
    /**
     * Same single-row rule as the delete by code, here keyed by primary key.
     */
    private void deleteChannelSendApiModel( Integer channelsendApiId ) throws ApiException {
        if ( null == channelsendApiId ) {
            return;
        }
        int num = 0;
        try {
            num = recChannelSendApiMapper.deleteByPrimaryKey( channelsendApiId );
        } catch ( Exception e ) {
            throw new ApiException( SYS_CODE+".deleteChannelSendApiModel.ex", e );
        }
        if ( 1 != num ) {
            throw new ApiException( SYS_CODE+".deleteChannelSendApiModel.num" );
        }
    }
    /**
     * The update must touch exactly one row; a missing id or no match raises
     * ".updateChannelSendApiModel.num".
     */
    private void updateChannelSendApiModel( RecChannelSendApi recChannelSendApi ) throws ApiException {
        if ( null == recChannelSendApi ) {
            return;
        }
        int num = 0;
        try {
            num = recChannelSendApiMapper.updateByPrimaryKey( recChannelSendApi );
        } catch ( Exception e ) {
            throw new ApiException( SYS_CODE+".updateChannelSendApiModel.ex", e );
        }
        if ( 1 != num ) {
            throw new ApiException( SYS_CODE+".updateChannelSendApiModel.num" );
        }
    }
    /**
     * oldDataState is put into the map even when null, and expmap is merged last, so its entries
     * can overwrite the standard keys, e.g. an expmap holding "dataState" replaces the given
     * state. Any positive count is accepted here; zero matched rows raise ".null".
     */
    private void updateStateChannelSendApiModel( Integer channelsendApiId,Integer dataState,Integer oldDataState,Map<String,Object> expmap ) throws ApiException {
        if ( null == channelsendApiId || null == dataState ) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("channelsendApiId", channelsendApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try {
            num = recChannelSendApiMapper.updateStateByPrimaryKey( map );
        } catch ( Exception e ) {
            throw new ApiException( SYS_CODE+".updateStateChannelSendApiModel.ex", e );
        }
        if ( num <= 0 ) {
            throw new ApiException( SYS_CODE+".updateStateChannelSendApiModel.null" );
        }
    }
    /**
     * tenantCode is not checked here; the public caller rejects a blank one before this point.
     */
    private void updateStateChannelSendApiModelByCode( String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState,Map<String,Object> expmap ) throws ApiException {
        if ( StringUtils.isBlank(channelsendApiCode) || null == dataState ) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int num = 0;
        try {
            num = recChannelSendApiMapper.updateStateByCode( map );
        } catch ( Exception e ) {
            throw new ApiException( SYS_CODE+".updateStateChannelSendApiModelByCode.ex", e );
        }
        if ( num <= 0 ) {
            throw new ApiException( SYS_CODE+".updateStateChannelSendApiModelByCode.null" );
        }
    }
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given;
     * on a copy failure it logs and returns null, and the null-tolerant helpers downstream then do
     * nothing.
     */
    private RecChannelSendApi makeChannelSendApi( RecChannelSendApiDomain recChannelSendApiDomain ,RecChannelSendApi recChannelSendApi) {
        if ( null == recChannelSendApiDomain ) {
            return null;
        }
        if(null == recChannelSendApi){
            recChannelSendApi = new RecChannelSendApi();
        }
        try {
                BeanUtils.copyAllPropertys(recChannelSendApi, recChannelSendApiDomain);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".makeChannelSendApi", e);
            return null;
        }
        return recChannelSendApi;
    }
    
    /**
     * Builds the response domain from a stored model, returning null for a null model or a failed
     * copy.
     */
    private RecChannelSendApiReDomain makeRecChannelSendApiReDomain(RecChannelSendApi recChannelSendApi ) {
        if ( null == recChannelSendApi ) {
            return null;
        }
        RecChannelSendApiReDomain channelSendApiReDomain=new RecChannelSendApiReDomain();

        try {
                BeanUtils.copyAllPropertys(channelSendApiReDomain, recChannelSendApi);
        } catch ( Exception e ) {
            this.logger.error(SYS_CODE+".makeRecChannelSendApiReDomain", e);
            return null;
        }
        return channelSendApiReDomain;
    }

    /**
     * Returns null rather than an empty list on a query failure, so the page result may hold a
     * null list.
     */
    private List<RecChannelSendApi> queryChannelSendApiModelPage( Map<String, Object> parammap ) {
        try {
            List<RecChannelSendApi> list = recChannelSendApiMapper.query( parammap );
            return list;
        } catch ( Exception e ) {
            this.logger.error( SYS_CODE+".queryChannelSendApiModel", e );
            return null;
        }
    }
    /**
     * A failed count is logged and reported as 0.
     */
    private int countChannelSendApi( Map<String, Object> parammap ) {
        int count = 0;
        try {
            count = recChannelSendApiMapper.count( parammap );
        } catch ( Exception e ) {
            this.logger.error( SYS_CODE+".countChannelSendApi", e );
        }
        return count;
    }
    /**
     * Shared by the single and batch saves; a validation failure throws with the error text as
     * message, before any copying or code generation.
     */
    private RecChannelSendApi createRecChannelSendApi(RecChannelSendApiDomain recChannelSendApiDomain){
    	String errMsg = this.checkChannelSendApi( recChannelSendApiDomain );
        if ( StringUtils.isNotBlank( errMsg ) ) {
            throw new ApiException( SYS_CODE+".saveChannelSendApi.checkChannelSendApi", errMsg );
        }
        RecChannelSendApi recChannelSendApi = this.makeChannelSendApi( recChannelSendApiDomain ,null);
        this.setChannelSendApiDefault( recChannelSendApi );
        return recChannelSendApi;
    }
    /**
     * Returns the code of the inserted row, which may have been generated in
     * setChannelSendApiDefault.
     */
    @Override
    public String saveChannelSendApi( RecChannelSendApiDomain recChannelSendApiDomain) throws ApiException {
    	RecChannelSendApi recChannelSendApi=createRecChannelSendApi(recChannelSendApiDomain);
        this.saveChannelSendApiModel( recChannelSendApi );
        return recChannelSendApi.getChannelsendApiCode();
    }

    /**
     * Each element is validated and defaulted in order, and the first invalid element throws
     * before anything is inserted. Only the last element's code is returned, e.g. for three
     * domains the third one's code; null or empty input returns null.
     */
    @Override
    public String saveChannelSendApiBatch( List<RecChannelSendApiDomain> recChannelSendApiDomainList ) throws ApiException {
        if ( null == recChannelSendApiDomainList || recChannelSendApiDomainList.isEmpty() ) {
            return null;
        }
        List<RecChannelSendApi> recChannelSendApiList = new ArrayList<RecChannelSendApi>();
        String recChannelSendApicode = "";
        for ( RecChannelSendApiDomain recChannelSendApiDomain : recChannelSendApiDomainList ) {
        	RecChannelSendApi recChannelSendApi=createRecChannelSendApi(recChannelSendApiDomain);
        	recChannelSendApicode = recChannelSendApi.getChannelsendApiCode();
            recChannelSendApiList.add( recChannelSendApi );
        }
        this.saveChannelSendApiBatchModel( recChannelSendApiList );
        return recChannelSendApicode;
    }
    /**
     * A null dataState passes this check but makes the helper return silently without updating.
     */
    @Override
    public void updateChannelSendApiState( Integer channelsendApiId,Integer dataState,Integer oldDataState,Map<String,Object> map ) throws ApiException {
        if ( null == channelsendApiId ) {
            return;
        }
        this.updateStateChannelSendApiModel(channelsendApiId,dataState,oldDataState,map);
    }
    /**
     * A blank tenant code or record code makes this a silent no-op rather than an error.
     */
    @Override
    public void updateChannelSendApiStateByCode(String tenantCode,  String channelsendApiCode,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
        if ( StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        this.updateStateChannelSendApiModelByCode(tenantCode,channelsendApiCode,dataState,oldDataState,map);
    }

    /**
     * Validation only checks the tenant code; the primary key comes from the domain, and a null id
     * or a load error both end as the "数据为空" exception, because the lookup helper turns both into
     * null.
     */
    @Override
    public void updateChannelSendApi( RecChannelSendApiDomain recChannelSendApiDomain ) throws ApiException {
    	String errMsg = this.checkChannelSendApi( recChannelSendApiDomain );
        if ( StringUtils.isNotBlank( errMsg ) ) {
            throw new ApiException( SYS_CODE+".updateChannelSendApi.checkChannelSendApi", errMsg );
        }
        RecChannelSendApi uprecChannelSendApi=getChannelSendApiModelById(recChannelSendApiDomain.getChannelsendApiId());
        if(null == uprecChannelSendApi){
        	throw new ApiException( SYS_CODE+".updateChannelSendApi.null","数据为空");
        }
        // Copying onto the loaded row means fields the copy leaves unchanged keep their stored
        // values before the full-row update.
        RecChannelSendApi recChannelSendApi = this.makeChannelSendApi( recChannelSendApiDomain,uprecChannelSendApi );
        this.setChannelSendApiUpdataDefault( recChannelSendApi );
        this.updateChannelSendApiModel( recChannelSendApi );
    }

    /**
     * Returns null for a null id, for a missing row and for a database error alike.
     */
    @Override
    public RecChannelSendApi getChannelSendApi( Integer channelsendApiId ) {
        if ( null == channelsendApiId ) {
            return null;
        }
        return this.getChannelSendApiModelById( channelsendApiId );
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deleteChannelSendApi( Integer channelsendApiId ) throws ApiException {
        if ( null == channelsendApiId ) {
            return;
        }
        this.deleteChannelSendApiModel( channelsendApiId );
    }

    /**
     * The list and the count run as separate queries on the same map, and PageTools gets only the
     * record count here. On failures the result holds a null list and a count of 0 instead of an
     * exception.
     */
    @Override
    public QueryResult<RecChannelSendApi> queryChannelSendApiPage( Map<String, Object> map ) {
        List<RecChannelSendApi> list=this.queryChannelSendApiModelPage( map);
        QueryResult<RecChannelSendApi> result = new QueryResult<RecChannelSendApi>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countChannelSendApi( map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    /**
     * A blank code or tenant returns null without querying; both keys go into the map so lookups
     * stay within one tenant.
     */
    @Override
    public RecChannelSendApi getChannelSendApiByCode( String tenantCode,String channelsendApiCode ) throws ApiException {
        if ( StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode) ) {
            return null;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        return this.getChannelSendApiModelByCode(map);
    }
    /**
     * A blank code or tenant is a silent no-op; otherwise the delete must remove exactly one row
     * within that tenant.
     */
    @Override
    public void deleteChannelSendApiByCode( String tenantCode,String channelsendApiCode ) throws ApiException {
        if ( StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiCode", channelsendApiCode);
        this.delChannelSendApiModelByCode(map);
    }
    

}
