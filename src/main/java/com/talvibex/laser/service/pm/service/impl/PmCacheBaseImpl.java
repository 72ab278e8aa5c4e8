/*
 * Reads promotion-related cache entries stored as JSON strings and turns them into typed lists or
 * objects for subclasses. DisUtil serves local or default reads and SupDisUtil serves remote
 * reads, either by plain key or by key plus field. The pmRemotCache flag decides only which source
 * getCacheList reads. getremotPmCacheObject tries the local copy first and falls back to remote.
 * Every remote path turns a blank value into null rather than an empty result, and most log how
 * long the fetch took.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Configuration;

/**
 *  cache 工具列
 */
@Configuration
@EnableCaching
public abstract class PmCacheBaseImpl  extends BaseServiceImpl{
	
	public static final String PM_PROMOTIONINCODE = "pm-promotionin-code"; //入参code前缀  pm-promotionin-code,tenantCode
	
	
	/**
	 * The default is true when the property is absent, so getCacheList goes remote unless the
	 * property is set to false.
	 */
	@Value("${spring.pm.cache.pmRemotCache:true}")
	private boolean pmRemotCache;

	// 获取缓存的list<String>，未开启远程缓存时读本地
	 protected List<String> getCacheList(String key)  {
	        String remot = "";
	        // With remote caching off, DisUtil's local list is returned as it comes, and the
	        // blank-to-null check below is skipped.
	        if(!pmRemotCache){
	        	return DisUtil.getListJson(key, String.class);
	        }
	        remot = DisUtil.getRemot(key);
	        // A missing or blank value gives null, not an empty list, so callers must null-check.
	        if (StringUtils.isBlank(remot)) {
	            return null;
	        }
	        return (List) JsonUtil.buildNormalBinder().getJsonToList(remot, String.class);
	    }
	 
	
	// 从远程获取缓存的list
    protected <T> List<T> getRemotCacheList(String key, Class<T> clazz)  {
        // The timing wraps only the SupDisUtil fetch, so JSON parsing time is not included.
        long startTime = System.currentTimeMillis();
        String remot = SupDisUtil.getRemot(key);
        long endTime = System.currentTimeMillis();
        logger.debug("PmCacheBaseImpl.getRemotCacheList getremot key time ", key + "=" + (endTime - startTime));
        if (StringUtils.isBlank(remot)) {
            return null;
        }
        return (List) JsonUtil.buildNormalBinder().getJsonToList(remot, clazz);
    }

    // 获取缓存的参数，先读本地，没有再读远程
    protected PmPromotionInDomain getremotPmCacheObject(String key)  {
    	long startTime = System.currentTimeMillis();
    	// A non-null local object returns at once, and nothing is logged on that path.
    	PmPromotionInDomain pmPromotionInDomain=(PmPromotionInDomain) DisUtil.getObjectJson(key, PmPromotionInDomain.class);
    	if(null!=pmPromotionInDomain){
    		return pmPromotionInDomain;
    	}
        String remot = "";
        remot = SupDisUtil.getRemot(key);
        // startTime was taken before the local lookup, so on a local miss the logged time covers
        // both lookups.
        long endTime = System.currentTimeMillis();
        logger.debug("PmCacheBaseImpl.getremotCacheObject getremot key time ", key + "=" + (endTime - startTime));
        if (StringUtils.isBlank(remot)) {
            return null;
        }
        return (PmPromotionInDomain) JsonUtil.buildNormalBinder().getJsonToObject(remot, PmPromotionInDomain.class);
    }
	
	 
	 
	// 从远程获取缓存的参数
    protected <T> T getremotCacheObject(String key, Class<T> tClass)  {
        long startTime = System.currentTimeMillis();
        String remot = "";
        // Unlike getremotPmCacheObject, this reads remote only and never consults the local copy.
        remot = SupDisUtil.getRemot(key);
        long endTime = System.currentTimeMillis();
        logger.debug("PmCacheBaseImpl.getremotCacheObject getremot key time ", key + "=" + (endTime - startTime));
        if (StringUtils.isBlank(remot)) {
            return null;
        }
        return (T) JsonUtil.buildNormalBinder().getJsonToObject(remot, tClass);
    }
	
	// 从远程获取缓存的list
    protected <T> List<T> getRemotCacheMapList(String key,String field, Class<T> clazz)  {
        long startTime = System.currentTimeMillis();
        // This reads the value held under field inside key's remote map, so one key can hold
        // several separately parsed lists.
        String remot = SupDisUtil.getRemotMap(key,field);
        long endTime = System.currentTimeMillis();
        logger.debug("PmCacheBaseImpl.getRemotCacheMapList getremot key time ", key + "=" + (endTime - startTime));
        if (StringUtils.isBlank(remot)) {
            return null;
        }
        return (List) JsonUtil.buildNormalBinder().getJsonToList(remot, clazz);
    }
    
    // 从远程获取缓存的参数
    protected <T> T getRemotCacheMap(String key,String field, Class<T> tClass)  {
        long startTime = System.currentTimeMillis();
        String remot = SupDisUtil.getRemotMap(key,field);
        long endTime = System.currentTimeMillis();
        // This uses the same log label as getRemotCacheMapList, so the two calls cannot be told
        // apart in the debug log.
        logger.debug("PmCacheBaseImpl.getRemotCacheMapList getremot key time ", key + "=" + (endTime - startTime));
        if (StringUtils.isBlank(remot)) {
            return null;
        }
        return (T) JsonUtil.buildNormalBinder().getJsonToObject(remot, tClass);
    }
}
