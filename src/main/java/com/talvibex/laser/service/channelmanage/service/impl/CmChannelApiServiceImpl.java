/*
 * Stores and reads CmChannelApi rows through CmChannelApiMapper and publishes the active rows to a
 * DisUtil cache. The public save and update methods follow one pattern: validate the domain, copy
 * it onto a model, stamp dates taken from the database clock, then write. Failed reads are logged
 * and return null or 0, while failed writes are wrapped in ApiException. queryChannelApiresCache
 * builds the cache map, keyed by tenant and six codes with "*" for blanks. saveChannelApiInit
 * copies the rows of template tenant 00000000 to another tenant and queues them on a
 * ChannelService that is created once and shared.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelApiMapper;
import com.talvibex.laser.service.channelmanage.domain.CmChannelApiDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelApi;
import com.talvibex.laser.service.channelmanage.service.CmChannelApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class CmChannelApiServiceImpl extends BaseServiceImpl  implements CmChannelApiService{
	/**
	 * Prefix for the log and ApiException codes raised here; the method name and a reason are
	 * appended to it.
	 */
	public static final String SYS_CODE = "cm.CmChannelApiServiceImpl";
	
	private  CmChannelApiMapper cmChannelApiMapper;
	/**
	 * Static, so all instances of this class share one ChannelService. getChannelService creates
	 * it lazily while holding the lock.
	 */
	private static ChannelService  channelService;
	/**
	 * Must be called before any other method, since all database access goes through this mapper.
	 */
	public void setCmChannelApiMapper(CmChannelApiMapper cmChannelApiMapper) {
		this.cmChannelApiMapper = cmChannelApiMapper;
	}
	/**
	 * Takes the time from the database rather than the JVM clock. On failure it logs and returns
	 * null, so date fields may end up null.
	 */
	private Date getSysDate() {
    	try{
    		return cmChannelApiMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain is valid and a message otherwise. Callers treat any
     * non-blank result as a rejection, and only a null domain is rejected.
     */
    private String checkchannelApi(CmChannelApiDomain cmChannelApiDomain){
    	String rs = "";

    	if (null == cmChannelApiDomain) {
    		return "参数为空";
        }
    	return rs;
    }


    /**
     * Applies insert defaults: dataState becomes 0 and gmtCreate becomes the database time when
     * they are absent. gmtModified is always overwritten. Each date comes from its own database
     * query, so the two can differ slightly.
     */
    private void  setchannelApiDefault(CmChannelApi cmChannelApi) {
    	if (null == cmChannelApi) {
            return;
        }
        if (null == cmChannelApi.getDataState()) {
        	cmChannelApi.setDataState(0);
        }
        if (null == cmChannelApi.getGmtCreate()) {
        	cmChannelApi.setGmtCreate(this.getSysDate());
        }
        cmChannelApi.setGmtModified(this.getSysDate());
    }

	/**
	 * Returns the mapper's max code, or 0 when the query throws.
	 */
	private int getchannelApiMaxCode(){
		int code=0;
	   	try {
	   		return cmChannelApiMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getchannelApiMaxCode", e);
		}
		return code;
	}

    /**
     * Only gmtModified is refreshed for updates. gmtCreate and dataState keep whatever the copied
     * model holds.
     */
    private void  setchannelApiUpdataDefault(CmChannelApi cmChannelApi) {
    	if (null == cmChannelApi) {
            return;
        }
        cmChannelApi.setGmtModified(this.getSysDate());
    }

    private void savechannelApiModel(CmChannelApi cmChannelApi) throws ApiException {
    	if (null == cmChannelApi) {
            return;
        }
        try{
        	cmChannelApiMapper.insert(cmChannelApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savechannelApiModel.ex", e);
        }
    }

    private CmChannelApi getchannelApiModelById(Integer fchannelApiId) {
    	if(null == fchannelApiId){
    		return null;
    	}
    	try{
    		return cmChannelApiMapper.selectByPrimaryKey(fchannelApiId);
    	}catch(Exception e){
    		logger.error(SYS_CODE + ".getchannelApiModelById", e);
    		return null;
    	}
    }

    /**
     * A null or empty map returns null instead of querying without filters. A mapper failure also
     * returns null.
     */
    public CmChannelApi getchannelApiModelByCode(Map<String, Object> map){
    	if(null == map || map.isEmpty()){
    		return null;
    	}
    	try{
    		return cmChannelApiMapper.getByCode(map);
    	}catch(Exception e){
    		logger.error(SYS_CODE + ".getchannelApiModelByCode", e);
    		return null;
    	}
    }

    /**
     * Exactly one row must be deleted. The count check runs after the delete, so a count of 0 or 2
     * still throws.
     */
    public void delchannelApiModelByCode(Map<String, Object> map){
    	if(null == map || map.isEmpty()){
    		return;
    	}
    	int num=0;
    	try{
    		num=cmChannelApiMapper.delByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".delchannelApiModelByCode.ex", e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delchannelApiModelByCode.num");
    	}
    }

    /**
     * A null id does nothing. deleteByPrimaryKey must report exactly one row, or ApiException is
     * raised.
     */
    private void deletechannelApiModel(Integer fchannelApiId) throws ApiException {
    	if(null == fchannelApiId){
    		return ;
    	}
    	int num=0;
    	try{
    		num=cmChannelApiMapper.deleteByPrimaryKey(fchannelApiId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".deletechannelApiModel.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".deletechannelApiModel.num");
    	}

    }

    private void updatechannelApiModel(CmChannelApi cmChannelApi) throws ApiException {
    	if(null == cmChannelApi){
    		return ;
    	}
    	try{
    		cmChannelApiMapper.updateByPrimaryKeySelective(cmChannelApi);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE + ".updatechannelApiModel.ex",e);
    	}
    }

    /**
     * A null id or new state makes this a no-op. The mapper receives the id, the new state and
     * oldDataState (possibly null) in one map. An affected count of 0 or less raises ApiException.
     */
    private void updateStatechannelApiModel(Integer fchannelApiId, Integer dataState ,Integer oldDataState) throws ApiException {
    	if(null == fchannelApiId || null == dataState){
    		return ;
    	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fchannelApiId", fchannelApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num=0;
		try{
			num=cmChannelApiMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStatechannelApiModel.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStatechannelApiModel.null");
		}
    }

	/**
	 * Copies the domain onto the given model, or onto a new one when none is passed. Updates
	 * therefore write over the stored row. A copy failure is logged and rethrown as ApiException.
	 */
	private CmChannelApi makechannelApi(CmChannelApiDomain cmChannelApiDomain, CmChannelApi cmChannelApi){
    	if(null == cmChannelApiDomain){
    		return null;
    	}
    	if(null == cmChannelApi){
    		cmChannelApi = new CmChannelApi();
    	}
    	try {
			BeanUtils.copyAllPropertys(cmChannelApi, cmChannelApiDomain); 
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makechannelApi", e);
			throw new ApiException(SYS_CODE + ".makechannelApi.ex", e);
		}
        return cmChannelApi;

    }

    /**
     * The same map drives both this list query and countchannelApi. Returns null when the mapper
     * throws.
     */
    private List<CmChannelApi> querychannelApiModelPage(Map<String, Object> parammap){
    	try {
    		return cmChannelApiMapper.query(parammap);
        }catch(Exception e){
        	logger.error(SYS_CODE+".querychannelApiModel", e);
        	return null;
        }
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countchannelApi(Map<String, Object> map){
    	int count=0;
		try {
    		count=cmChannelApiMapper.count(map);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".countchannelApi", e);
    	}
		return count;
    }

	/**
	 * Flow: check, copy onto a fresh model, apply insert defaults, insert.
	 */
	public void savechannelApi(CmChannelApiDomain cmChannelApiDomain) throws ApiException {
		String checkmsg = this.checkchannelApi(cmChannelApiDomain);
    	if(StringUtils.isNotBlank(checkmsg)){
    		throw new ApiException(SYS_CODE + ".savechannelApi.checkchannelApi",checkmsg);
    	}
    	// If the copy fails, makechannelApi throws and nothing is saved.
    	CmChannelApi cmChannelApi = this.makechannelApi(cmChannelApiDomain, null);
        this.setchannelApiDefault(cmChannelApi);
        this.savechannelApiModel(cmChannelApi);
    }

	public void updatechannelApiState(Integer fchannelApiId, Integer dataState, Integer oldDataState) throws ApiException {
    	this.updateStatechannelApiModel(fchannelApiId, dataState, oldDataState);
    }

	public void updatechannelApi(CmChannelApiDomain cmChannelApiDomain) throws ApiException {
		String checkmsg = this.checkchannelApi(cmChannelApiDomain);
    	if(StringUtils.isNotBlank(checkmsg)){
    		throw new ApiException(SYS_CODE + ".updatechannelApi.checkchannelApi",checkmsg);
    	}
    	// The domain is non-null here because checkchannelApi rejects null. If no stored row
    	// exists for the id, the update is aborted.
    	CmChannelApi oldCmChannelApi = this.getchannelApiModelById(cmChannelApiDomain.getChannelApiId());
    	if(null == oldCmChannelApi){
    		throw new ApiException(SYS_CODE + ".updatechannelApi.null", "数据为空");
    	}
        CmChannelApi cmChannelApi = this.makechannelApi(cmChannelApiDomain, oldCmChannelApi);
        this.setchannelApiUpdataDefault(cmChannelApi);
        this.updatechannelApiModel(cmChannelApi);
    }

	public CmChannelApi getchannelApi(Integer fchannelApiId) {
        return this.getchannelApiModelById(fchannelApiId);
    }

    public void deletechannelApi(Integer fchannelApiId) throws ApiException {
        this.deletechannelApiModel(fchannelApiId);
    }

    /**
     * The record count comes from a separate count query with the same map. If the list query
     * fails, the result holds a null list while the count still runs.
     */
    public QueryResult<CmChannelApi> querychannelApiPage(Map<String, Object> map) {
        List<CmChannelApi> list=this.querychannelApiModelPage(map);
        QueryResult<CmChannelApi> result = new QueryResult<CmChannelApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countchannelApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	public CmChannelApi getchannelApiByCode(Map<String, Object> map) {
		return this.getchannelApiModelByCode(map);
	}

	public void delchannelApiByCode(Map<String, Object> map) throws ApiException {
		 this.delchannelApiModelByCode(map);
	}


	/**
	 * Rebuilds the channel_api cache from the rows matching dataStates 1. An empty or failed query
	 * calls DisUtil.delVer for channel_api instead of writing an empty map.
	 */
	public void queryChannelApiresCache() {
		info(SYS_CODE+".queryChannelApiresCache.start","=======调度start=======");
		Map<String, Object> params =new HashMap<String, Object>();
		params.put("dataStates", 1l);
		List<CmChannelApi> cmChannelApiList=querychannelApiModelPage(params);
		if(CollectionUtils.isEmpty(cmChannelApiList)){
			DisUtil.delVer("channel_api");
			info(SYS_CODE+".queryChannelApiresCache.null","=======调度end=======");
			return ;
		}

		Map<String,String> apimmap=new HashMap<String, String>();
		String key="";
		// Blank codes are replaced by "*" so each key has seven parts. The replacement is made on
		// the object itself, so the cached JSON also shows "*".
		for (CmChannelApi cmChannelApi : cmChannelApiList) {

			if(StringUtils.isBlank(cmChannelApi.getFchannelCode())){
				cmChannelApi.setFchannelCode("*");
			}
			if(StringUtils.isBlank(cmChannelApi.getDicActorCode())){
				cmChannelApi.setDicActorCode("*");
			}
			if(StringUtils.isBlank(cmChannelApi.getDicClearCode())){
				cmChannelApi.setDicClearCode("*");
			}
			if(StringUtils.isBlank(cmChannelApi.getDicClearreqCode())){
				cmChannelApi.setDicClearreqCode("*");
			}
			if(StringUtils.isBlank(cmChannelApi.getDicPaypdCode())){
				cmChannelApi.setDicPaypdCode("*");
			}
			if(StringUtils.isBlank(cmChannelApi.getDicPayType())){
				cmChannelApi.setDicPayType("*");
			}

			/**
			 * 水单类型
			 * 清算类型
			 * 支付类型
			 * 渠道
			 * 支付产品
			 * 渠道主体
			 *
			 * */
			key=cmChannelApi.getTenantCode()+
            		"-"+cmChannelApi.getDicClearCode()+
            		"-"+cmChannelApi.getDicClearreqCode()+
            		"-"+cmChannelApi.getDicPayType()+
            		"-"+cmChannelApi.getFchannelCode()+
            		"-"+cmChannelApi.getDicPaypdCode()+
            		"-"+cmChannelApi.getDicActorCode();
			 // For tenant T1 with clear code C and all other codes blank, the key is
			 // "T1-C-*-*-*-*-*". Rows with the same key overwrite each other, so the last one in
			 // list order wins.
			 apimmap.put(key, JsonUtil.buildNormalBinder().toJson(cmChannelApi));
		}

		// The whole map is written in one call after the loop.
		DisUtil.setMap("channel_api", apimmap);
		info(SYS_CODE+".queryChannelApiresCache.end","=======调度end=======");
	}


	/**
	 * Reads the template rows (tenant 00000000, dataState 1) and retargets them to tenantCode.
	 * Their ids are nulled and the list is handed to the channel service queue rather than saved
	 * here. Only a null list, from a failed query, throws; an empty list is still queued.
	 */
	public void saveChannelApiInit(String tenantCode) {
		List<CmChannelApi>	list=querychannelApiModelPage(getQueryParamMap("tenantCode,dataState", new Object[]{"00000000",1}));
		if (null == list) {
			throw new ApiException(SYS_CODE + ".saveChannelApiInit.null");
		}
		for (CmChannelApi cmChannelApi : list) {
			cmChannelApi.setTenantCode(tenantCode);
			cmChannelApi.setChannelApiId(null);
		}

		getChannelService().putQueue(list);
	}


	/**
	 * Inserts each row and then rebuilds the cache once. An insert failure throws and stops the
	 * loop, so earlier rows stay inserted and the cache is not refreshed.
	 */
	public void saveChannelApiByList(List<CmChannelApi> cmChannelApi) {
		for (CmChannelApi c : cmChannelApi) {
			savechannelApiModel(c);
		}
		queryChannelApiresCache();
	}

	   	/**
	   	 * Shared guard for the lazy creation of the static channelService.
	   	 */
	   	private static Object lock = new Object();
	    /**
	     * The service wraps the cmChannelApiService bean fetched from the Spring context. Later
	     * calls return the same instance.
	     */
	    private ChannelService getChannelService(){
			  synchronized (lock) {
									// The service is created once, and its ChannelPollThread is
									// registered on its poll pool at that time.
									if(null==channelService){
											channelService = new ChannelService((CmChannelApiService) SpringApplicationContextUtil.getBean("cmChannelApiService"));
											channelService.addPollPool(new ChannelPollThread(channelService));
									}
									return channelService;
							}
			  }



}
