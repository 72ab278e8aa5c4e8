/*
 * Reads cached values by key and turns their JSON text into lists or objects for subclasses. Each
 * reader fetches a raw string from DisUtil or SupDisUtil, returns null when that string is blank,
 * and otherwise parses it with a new JSON binder. Only getCacheList depends on the pmRemotCache
 * setting. Only getremotPmCacheObject tries a typed DisUtil lookup before the raw remote read.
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

@Configuration
@EnableCaching
public abstract class PmCacheBaseImpl extends BaseServiceImpl {

	public static final String PM_PROMOTIONINCODE = "pm-promotionin-code";
	/** 远程 */
	@Value("${spring.pm.cache.pmRemotCache:true}")
	private boolean pmRemotCache;
	protected List<String> getCacheList(String key) {
		String remot = "";
		// With the flag off, DisUtil parses the list itself, and the blank check below is skipped.
		if(!pmRemotCache){
			return DisUtil.getListJson(key, String.class);
		}
		remot = DisUtil.getRemot(key);
		// A missing or blank entry gives null, not an empty list, so callers must check for null.
		if(StringUtils.isBlank(remot)){
			return null;
		}
		return JsonUtil.buildNormalBinder().getJsonToList(remot, String.class);
	}
	
	/**
	 * Unlike getCacheList, this always reads through SupDisUtil and ignores pmRemotCache.
	 */
	protected <T> List<T> getRemotCacheList(String key,Class<T> tClass) {
		long startTime = System.currentTimeMillis(); 
		String remot = SupDisUtil.getRemot(key);
		long endTime = System.currentTimeMillis();
		logger.debug("PmCacheBaseImpl.getRemotCacheList getremot key time ",key+"="+(endTime-startTime));
		if(StringUtils.isBlank(remot)){
			return null;
		}
		return JsonUtil.buildNormalBinder().getJsonToList(remot, tClass);
	}
	
	protected PmPromotionInDomain getremotPmCacheObject(String key) {
		long startTime = System.currentTimeMillis(); 
		// A hit here returns at once without logging. The measured time covers both lookups only
		// when this one misses.
		PmPromotionInDomain pmPromotionInDomain=(PmPromotionInDomain) DisUtil.getObjectJson(key, PmPromotionInDomain.class);
		if(null!=pmPromotionInDomain){
			return pmPromotionInDomain;
		}
		String remot = "";
		remot = SupDisUtil.getRemot(key);
		long endTime = System.currentTimeMillis();
		logger.debug("PmCacheBaseImpl.getremotCacheObject getremot key time ",key+"="+(endTime-startTime));
		if(StringUtils.isBlank(remot)){
			return null;
		}
		return (PmPromotionInDomain)JsonUtil.buildNormalBinder().getJsonToObject(remot, PmPromotionInDomain.class);
	}
	
	/**
	 * The cast to T is unchecked. Its result depends on the binder returning an instance of
	 * tClass.
	 */
	protected <T> T getremotCacheObject(String key,Class<T> tClass) {
		long startTime = System.currentTimeMillis(); 
		String remot = "";
		remot = SupDisUtil.getRemot(key);
		long endTime = System.currentTimeMillis();
		logger.debug("PmCacheBaseImpl.getremotCacheObject getremot key time ",key+"="+(endTime-startTime));
		if(StringUtils.isBlank(remot)){
			return null;
		}
		return (T)JsonUtil.buildNormalBinder().getJsonToObject(remot, tClass);
	}
	/**
	 * Looks up a value by both key and field through SupDisUtil.getRemotMap, then parses it as a
	 * list.
	 */
	protected <T> List<T> getRemotCacheMapList(String key,String field,Class<T> tClass) {
		long startTime = System.currentTimeMillis(); 
		String remot = SupDisUtil.getRemotMap(key,field);
		long endTime = System.currentTimeMillis();
		logger.debug("PmCacheBaseImpl.getRemotCacheMapList getremot key time ",key+"="+(endTime-startTime));
		if(StringUtils.isBlank(remot)){
			return null;
		}
		return JsonUtil.buildNormalBinder().getJsonToList(remot, tClass);
	}
	
	/**
	 * Same lookup as getRemotCacheMapList, but parses the text as a single object of tClass.
	 */
	protected <T> T getRemotCacheMap(String key,String field,Class<T> tClass) {
		long startTime = System.currentTimeMillis(); 
		String remot = SupDisUtil.getRemotMap(key,field);
		long endTime = System.currentTimeMillis();
		logger.debug("PmCacheBaseImpl.getRemotCacheMapList getremot key time ",key+"="+(endTime-startTime));
		if(StringUtils.isBlank(remot)){
			return null;
		}
		return (T)JsonUtil.buildNormalBinder().getJsonToObject(remot, tClass);
	}
	
}
