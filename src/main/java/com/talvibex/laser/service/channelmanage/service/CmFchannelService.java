/*
 * Declares the payment-channel API exposed through the ESB annotations, where each @ApiMethod code
 * is the external name of its method and paramStr lists the parameter names in signature order.
 * Four entity groups (channel, classify, info and type) share the same save, state update, update,
 * get, delete and paged query shape. After them come cache loading, the account-opening push and
 * its callback, batch and single external pushes, and initialization calls. The id getters, page
 * queries, getFchannelByCode, queryFchannelCache, sendOpenFaccount and udateCallFaccount declare
 * no ApiException.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmFchannelClassifyDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelInfoDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelReDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelTypeDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannel;
import com.talvibex.laser.service.channelmanage.model.CmFchannelClassify;
import com.talvibex.laser.service.channelmanage.model.CmFchannelInfo;
import com.talvibex.laser.service.channelmanage.model.CmFchannelType;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 支付渠道接口
 *
 */
@ApiService(id="cmFchannelService", name="支付渠道", description="支付渠道服务")
public interface CmFchannelService extends BaseService  {
	
	@ApiMethod(code = "cm.fchannel.saveFchannel", name = "渠道信息新增", paramStr = "cmFchannelDomain", description = "")
	void saveFchannel(CmFchannelDomain cmFchannelDomain) throws ApiException ;
	/**
	 * Each state change takes the record id, the new dataState and a second value, oldDataState,
	 * for the previous state. The same three-argument shape repeats for classify, info and type.
	 */
	@ApiMethod(code = "cm.fchannel.updateFchannelState", name = "渠道信息状态更新", paramStr = "fchannelId,dataState,oldDataState", description = "")
	void updateFchannelState(Integer fchannelId, Integer dataState, Integer oldDataState) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.updateFchannel", name = "渠道信息修改", paramStr = "cmFchannelDomain", description = "")
	void updateFchannel(CmFchannelDomain cmFchannelDomain) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.getFchannel", name = "根据ID获取渠道信息", paramStr = "fchannelId", description = "")
	CmFchannel getFchannel(Integer fchannelId);
	@ApiMethod(code = "cm.fchannel.deleteFchannel", name = "根据ID删除渠道信息", paramStr = "fchannelId", description = "")
	void deleteFchannel(Integer fchannelId) throws ApiException ;
	/**
	 * Paged queries take an untyped map of entries and return a QueryResult; this signature does
	 * not fix which keys are read.
	 */
	@ApiMethod(code = "cm.fchannel.queryFchannelPage", name = "渠道信息分页查询", paramStr = "map", description = "渠道信息分页查询")
	QueryResult<CmFchannel>  queryFchannelPage(Map<String, Object> maps);
	
	
	/**
	 * The classify group mirrors the channel group method for method and is keyed by
	 * fchannelClassifyId.
	 */
	@ApiMethod(code = "cm.fchannel.saveFchannelClassify", name = "渠道分类新增", paramStr = "cmFchannelClassifyDomain", description = "")
	void saveFchannelClassify(CmFchannelClassifyDomain cmFchannelClassifyDomain) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.updateFchannelClassifyState", name = "渠道分类状态更新", paramStr = "fchannelClassifyId,dataState,oldDataState", description = "")
	void updateFchannelClassifyState(Integer fchannelClassifyId, Integer dataState, Integer oldDataState) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.updateFchannelClassify", name = "渠道分类修改", paramStr = "cmFchannelClassifyDomain", description = "")
	void updateFchannelClassify(CmFchannelClassifyDomain cmFchannelClassifyDomain) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.getFchannelClassify", name = "根据ID获取渠道分类", paramStr = "fchannelClassifyId", description = "")
	CmFchannelClassify getFchannelClassify(Integer fchannelClassifyId);
	@ApiMethod(code = "cm.fchannel.deleteFchannelClassify", name = "根据ID删除渠道分类", paramStr = "fchannelClassifyId", description = "")
	void deleteFchannelClassify(Integer fchannelClassifyId) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.queryFchannelClassifyPage", name = "渠道分类分页查询", paramStr = "map", description = "渠道分类分页查询")
	QueryResult<CmFchannelClassify>  queryFchannelClassifyPage(Map<String, Object> maps);
	
	
	/**
	 * Channel info configuration follows the same six-operation pattern and is keyed by
	 * fchannelInfoId.
	 */
	@ApiMethod(code = "cm.fchannel.saveFchannelInfo", name = "渠道信息配置新增", paramStr = "cmFchannelInfoDomain", description = "")
	void saveFchannelInfo(CmFchannelInfoDomain cmFchannelInfoDomain) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.updateFchannelInfoState", name = "渠道信息配置状态更新", paramStr = "fchannelInfoId,dataState,oldDataState", description = "")
	void updateFchannelInfoState(Integer fchannelInfoId, Integer dataState, Integer oldDataState) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.updateFchannelInfo", name = "渠道信息配置修改", paramStr = "cmFchannelInfoDomain", description = "")
	void updateFchannelInfo(CmFchannelInfoDomain cmFchannelInfoDomain) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.getFchannelInfo", name = "根据ID获取渠道信息配置", paramStr = "fchannelInfoId", description = "")
	CmFchannelInfo getFchannelInfo(Integer fchannelInfoId);
	@ApiMethod(code = "cm.fchannel.deleteFchannelInfo", name = "根据ID删除渠道信息配置", paramStr = "fchannelInfoId", description = "")
	void deleteFchannelInfo(Integer fchannelInfoId) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.queryFchannelInfoPage", name = "渠道信息配置分页查询", paramStr = "map", description = "渠道信息配置分页查询")
	QueryResult<CmFchannelInfo>  queryFchannelInfoPage(Map<String, Object> maps);
	
	
	/**
	 * Channel type follows the same six-operation pattern and is keyed by fchannelTypeId.
	 */
	@ApiMethod(code = "cm.fchannel.saveFchannelType", name = "渠道类型新增", paramStr = "cmFchannelTypeDomain", description = "")
	void saveFchannelType(CmFchannelTypeDomain cmFchannelTypeDomain) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.updateFchannelTypeState", name = "渠道类型状态更新", paramStr = "fchannelTypeId,dataState,oldDataState", description = "")
	void updateFchannelTypeState(Integer fchannelTypeId, Integer dataState, Integer oldDataState) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.updateFchannelType", name = "渠道类型修改", paramStr = "cmFchannelTypeDomain", description = "")
	void updateFchannelType(CmFchannelTypeDomain cmFchannelTypeDomain) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.getFchannelType", name = "根据ID获取渠道类型", paramStr = "fchannelTypeId", description = "")
	CmFchannelType getFchannelType(Integer fchannelTypeId);
	@ApiMethod(code = "cm.fchannel.deleteFchannelType", name = "根据ID删除渠道类型", paramStr = "fchannelTypeId", description = "")
	void deleteFchannelType(Integer fchannelTypeId) throws ApiException ;
	@ApiMethod(code = "cm.fchannel.queryFchannelTypePage", name = "渠道类型分页查询", paramStr = "map", description = "渠道类型分页查询")
	QueryResult<CmFchannelType>  queryFchannelTypePage(Map<String, Object> maps);
	
	
	
	/**
	 * Unlike the id-based getters, this lookup uses the business code plus the tenant code and
	 * returns a CmFchannelReDomain rather than the CmFchannel model.
	 */
	@ApiMethod(code = "cm.fchannel.getFchannelByCode", name = "根据代码获取渠道信息", paramStr = "fchannelCode,tenantCode", description = "")
	public CmFchannelReDomain getFchannelByCode(String fchannelCode,String tenantCode);
	
	/**
	 * Takes no parameters, which is why its paramStr is empty.
	 */
	@ApiMethod(code = "cm.fchannel.queryFchannelCache", name = "加载CACHE", paramStr = "", description = "渠道加载缓存")
	public void queryFchannelCache();

	/**
	 * Starts the process behind account-opening pushes. It takes no parameters and may throw
	 * ApiException.
	 */
	@ApiMethod(code = "cm.fchannel.loadFchannelProcess", name = "推送开户启动进程", paramStr = "", description = "推送开户启动进程")
	public void loadFchannelProcess() throws ApiException;
	
	/**
	 * Pushes account opening for a single CmFchannel model rather than a domain object.
	 */
	@ApiMethod(code = "cm.fchannel.sendOpenFaccount", name = "开户推送", paramStr = "cmFchannel", description = "开户推送")
	public  void sendOpenFaccount(CmFchannel cmFchannel) ;
	
	/**
	 * Callback for a successful account opening, identified by the external account number, the
	 * callback value and the tenant code. The code string uses the same udateCallFaccount spelling
	 * as the method name.
	 */
	@ApiMethod(code = "cm.fchannel.udateCallFaccount", name = "开户成功回调", paramStr = "faccountExno,faccountCall,tenantCode", description = "开户成功回调")
	 public void udateCallFaccount(String faccountExno,String faccountCall,String tenantCode);
	
	
	/**
	 * The batch and single external pushes take domain objects, unlike saveFchannelInit, which
	 * takes a model.
	 */
	@ApiMethod(code = "cm.fchannel.sendFchannelBatch", name = "渠道信息批量新增", paramStr = "cmFchannelDomainList", description = "外部推送开户")
	void sendFchannelBatch(List<CmFchannelDomain> cmFchannelDomainList) throws ApiException;
	
	@ApiMethod(code = "cm.fchannel.sendFchannel", name = "渠道信息新增,外部渠道推送开户", paramStr = "cmFchannelDomain", description = "外部推送开户")
	void sendFchannel(CmFchannelDomain cmFchannelDomain) throws ApiException;
	
	/**
	 * The parameter order here is tenant code first, then channel code, which is the reverse of
	 * getFchannelByCode.
	 */
	@ApiMethod(code = "cm.fchannel.sendFchannelInit", name = "初始化渠道信息", paramStr = "tenantCode,fchannelCode", description = "")
	void sendFchannelInit(String tenantCode,String fchannelCode) throws ApiException ;
	
	/**
	 * Shares its display name with sendFchannelInit but takes a CmFchannel model instead of the
	 * two codes.
	 */
	@ApiMethod(code = "cm.fchannel.saveFchannelInit", name = "初始化渠道信息", paramStr = "cmFchannel", description = "")
	public void saveFchannelInit(CmFchannel cmFchannel) throws ApiException ;
	
}
