package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppmanageDomain;
import com.talvibex.laser.service.esb.appmanage.domain.DisChannelDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppmanage;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * app注册管理，接口
 */
@ApiService(id = "appmanageService", name = "app注册管理", description = "app新增、修改、删除，查询")
public interface AppmanageService extends BaseService {

	/**
	 * 新增APP
	 */
	@ApiMethod(code = "am.appmanage.saveAppmanage", name = "APP新增", paramStr = "amAppmanageDomain", description = "")
	void saveAppmanage(AmAppmanageDomain amAppmanageDomain) throws ApiException;

	/**
	 * 修改APP
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanage", name = "APP修改", paramStr = "amAppmanageDomain", description = "")
	void updateAppmanage(AmAppmanageDomain amAppmanageDomain) throws ApiException;

	/**
	 * APP查询
	 */
	@ApiMethod(code = "am.appmanage.queryAppmanageList", name = "APP查询", paramStr = "map", description = "")
	QueryResult<AmAppmanage> queryAppmanageList(Map<String, Object> param);

	/**
	 * APP列表查询
	 */
	@ApiMethod(code = "am.appmanage.queryAppmanageListNopage", name = "APP列表查询", paramStr = "map", description = "")
	List<AmAppmanage> queryAppmanageListNopage(Map<String, Object> param);
	
	/**
	 * 可上线APP信息查询
	 */
	@ApiMethod(code = "am.appmanage.queryOnlineAppmanageList", name = "可上线APP信息查询", paramStr = "map", description = "")
	QueryResult<AmAppmanage> queryOnlineAppmanageList(Map<String, Object> param);
	
	/**
	 * 可下架APP信息查询
	 */
	@ApiMethod(code = "am.appmanage.queryOfflineAppmanageList", name = "可下架APP信息查询", paramStr = "map", description = "")
	QueryResult<AmAppmanage> queryOfflineAppmanageList(Map<String, Object> param);

	/**
	 * APP查询
	 */
	@ApiMethod(code = "am.appmanage.getAppmanage", name = "APP查询", paramStr = "appmanageId", description = "")
	AmAppmanage getAppmanage(Integer appmanageId);

	/**
	 * 根据appmanageAppkey获得app信息
	 */
	@ApiMethod(code = "am.appmanage.getAppmanageByAppmanageAppkey", name = "根据appmanageAppkey获得app信息", paramStr = "appmanageAppkey", description = "")
	AmAppmanage getAppmanageByAppmanageAppkey(String appmanageAppkey);
	
	/**
	 * APP删除
	 */
	@ApiMethod(code = "am.appmanage.deleteAppmanage", name = "APP删除", paramStr = "appmanageId", description = "")
	void deleteAppmanage(Integer appmanageId) throws ApiException;
	

	/**
	 * 生成appKey
	 */
	@ApiMethod(code = "am.appmanage.generateAppKey", name = "生成appKey", paramStr = "", description = "")
	String generateAppKey() throws ApiException;
	
	/**
	 * APP加载CACHE
	 */
	@ApiMethod(code = "am.appmanage.queryAppmanageLoadCache", name = "APP加载CACHE", paramStr = "", description = "APP注册信息加载到缓存中，所有的应用都加载")
	void queryAppmanageLoadCache();
	/**
	 * 状态更新
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageState", name = "状态更新", paramStr = "appmanageId,dataState,oldDataState", description = "")
	void updateAppmanageState(Integer appmanageId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 根据appmanageAppkey更新分润信息
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageRoyaltype", name = "根据appmanageAppkey更新分润信息", paramStr = "appmanageAppkey,royaltyType,royaltyValue,memo", description = "")
	void updateAppmanageRoyaltype(String appmanageAppkey, Integer royaltyType, String royaltyValue, String memo) throws ApiException;
	
	
	/**
	 * 状态恢复
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageStateRecover", name = "状态恢复", paramStr = "appmanageId,dataState,oldDataState", description = "")
	void updateAppmanageStateRecover(Integer appmanageId, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 根据appmanageAppkey更新状态
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageStateByAppkey", name = "根据appmanageAppkey更新状态", paramStr = "appmanageAppkey,appDataState,appOldDataState,appupdateId,dataState,oldDataState,memo", description = "")
	void updateAppmanageStateByAppkey(String appmanageAppkey ,Integer appDataState, Integer appOldDataState,Integer appupdateId,Integer dataState,Integer oldDataState,String memo) throws ApiException;
	
	/**
	 * 根据appmanageAppkey更新状态
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageStateBykey", name = "根据appmanageAppkey更新状态", paramStr = "appmanageAppkey,appDataState,appOldDataState", description = "")
	void updateAppmanageStateBykey(String appmanageAppkey, Integer appDataState, Integer appOldDataState) throws ApiException;
	
	/**
	 * 更新APP相关信息
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageMes", name = "更新APP相关信息", paramStr = "appmanageId,appmanageApiouturl,appmanageUrlsuffix,appmanageTesturl", description = "")
	void updateAppmanageMes(Integer appmanageId,String appmanageApiouturl, String appmanageUrlsuffix, String appmanageTesturl) throws ApiException;
	
	/**
	 * 更新APP图片url
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanagePicurl", name = "更新APP图片url", paramStr = "appmanageId,appmanagePicurl", description = "")
	void updateAppmanagePicurl(Integer appmanageId, String appmanagePicurl) throws ApiException;
	
	
	/**
	 * APP审核
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageStateCheck", name = "APP审核", paramStr = "appmanageId,dataState,oldDataState,memo,appmanageExtappcode,uid", description = "")
	void updateAppmanageStateCheck(Integer appmanageId, Integer dataState, Integer oldDataState, String memo, String AppmanageExtappcode, String uid) throws ApiException;
	
	/**
	 * 根据appmanageAppkey在线
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageOnLineByAppkey", name = "根据appmanageAppkey在线", paramStr = "appmanageAppkey", description = "")
	void updateAppmanageOnLineByAppkey(String appmanageAppkey) throws ApiException;
	/**
	 * 根据appmanageAppkey离线
	 */
	@ApiMethod(code = "am.appmanage.updateAppmanageOffLineByAppkey", name = "根据appmanageAppkey离线", paramStr = "appmanageAppkey", description = "")
	void updateAppmanageOffLineByAppkey(String appmanageAppkey) throws ApiException;
	

	/**
	 * 更新最新包名
	 */
	@ApiMethod(code = "am.appmanage.updateNewVersion", name = "更新最新包名", paramStr = "map", description = "更新最新包名")
	void updateNewVersion(Map<String,Object> params) throws ApiException;
	
	/**
	 * 根据Extappcode获取
	 */
	@ApiMethod(code = "am.appmanage.getAppmanageByExtappcode", name = "根据Extappcode获取", paramStr = "map", description = "根据Extappcode获取")
	AmAppmanage getAppmanageByExtappcode(Map<String, Object> param)  throws ApiException;

	/**
	 * 分销渠道开通应用：为渠道生成应用（appKey、secretKey），返回 state 与 appKey
	 */
	@ApiMethod(code = "am.appmanage.saveAppmanageByDis", name = "分销渠道开通应用", paramStr = "disChannelDomain", description = "分销渠道开通应用")
	Map<String, String> saveAppmanageByDis(DisChannelDomain disChannelDomain) throws ApiException;
}
