/*
 * Declares the remote service contract for three kinds of user draw records, LtLtuser,
 * LtLtuserList and LtLtuserGoods, plus a few operations on top of them. Each kind gets the same
 * set of calls: single and batch save, state change by id or by tenant code plus record code, full
 * update, fetch by id or code, delete by id or code, and a paged query driven by a map. The later
 * calls cover redeeming and exchanging goods records, saving a record from an order, running a
 * draw, and two yes/no checks. The interface holds no state and fixes no call order.
 */
package com.talvibex.laser.service.lt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.lt.domain.LtLtinfoReDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserGoodsDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserListDomain;
import com.talvibex.laser.service.lt.model.LtLtuser;
import com.talvibex.laser.service.lt.model.LtLtuserGoods;
import com.talvibex.laser.service.lt.model.LtLtuserList;

import java.util.List;
import java.util.Map;

/**
 * The ApiService id registers the whole interface under one service name. Each ApiMethod code is
 * the name callers invoke, always in the form lt.ltuser plus the method name, and every code here
 * is distinct. The name attribute repeats across the three record kinds: saveLtuser,
 * saveLtuserList and saveLtuserGoods all carry the same name, so only the code tells them apart.
 * paramStr spells out the Java parameter names in declaration order, so keep it in step when a
 * signature is renamed or reordered.
 */
@ApiService(id = "ltLtuserService",name = "用户抽奖记录",description = "用户抽奖记录服务")
public interface LtLtuserService extends BaseService{

	/**
	 * 新增
	 *
	 * @param ltLtuserDomain
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.saveLtuser", name = "用户抽奖记录新增", paramStr = "ltLtuserDomain",description = "用户抽奖记录新增")
	String saveLtuser(LtLtuserDomain ltLtuserDomain) throws ApiException;

    /**
	 * 批量新增
	 *
	 * @param ltLtuserDomainList
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.saveLtuserBatch", name = "用户抽奖记录批量新增", paramStr = "ltLtuserDomainList",description = "用户抽奖记录批量新增")
    String saveLtuserBatch(List<LtLtuserDomain> ltLtuserDomainList) throws ApiException;

	/**
	 * 根据ID更新状态
	 *
	 * @param ltuserId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuserState", name = "用户抽奖记录状态更新ID", paramStr = "ltuserId,dataState,oldDataState,map",description = "用户抽奖记录状态更新ID")
	void updateLtuserState(Integer ltuserId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 根据CODE更新状态
	 *
	 * @param tenantCode
	 * @param ltuserCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuserStateByCode", name = "用户抽奖记录状态更新CODE", paramStr = "tenantCode,ltuserCode,dataState,oldDataState,map",description = "用户抽奖记录状态更新CODE")
	void updateLtuserStateByCode(String tenantCode, String ltuserCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
	 * 更新
	 *
	 * @param ltLtuserDomain
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuser", name = "用户抽奖记录修改", paramStr = "ltLtuserDomain",description = "用户抽奖记录修改")
	void updateLtuser(LtLtuserDomain ltLtuserDomain) throws ApiException;

    /**
	 * 根据ID查询
	 *
	 * @param ltuserId
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.getLtuser", name = "根据ID获取用户抽奖记录", paramStr = "ltuserId",description = "根据ID获取用户抽奖记录")
	LtLtuser getLtuser(Integer ltuserId);

	/**
	 * 根据ID删除
	 *
	 * @param ltuserId
	*/
	@ApiMethod(code = "lt.ltuser.deleteLtuser", name = "根据ID删除用户抽奖记录", paramStr = "ltuserId",description = "根据ID删除用户抽奖记录")
	 void deleteLtuser(Integer ltuserId) throws ApiException;

	/**
	 * 分页查询
	 *
	 * @param map
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.queryLtuserPage", name = "用户抽奖记录分页查询", paramStr = "map",description = "用户抽奖记录分页查询")
	QueryResult<LtLtuser> queryLtuserPage(Map<String, Object> map);

	/**
	 * 根据CODE查询
	 *
	 * @param tenantCode
	 * @param ltuserCode
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.getLtuserByCode", name = "根据code获取用户抽奖记录", paramStr = "tenantCode,ltuserCode",description = "根据code获取用户抽奖记录")
	LtLtuser getLtuserByCode(String tenantCode, String ltuserCode) throws ApiException;

	/**
	 * 根据CODE删除
	 *
	 * @param tenantCode
	 * @param ltuserCode
	*/
	@ApiMethod(code = "lt.ltuser.deleteLtuserByCode", name = "根据code删除用户抽奖记录", paramStr = "tenantCode,ltuserCode",description = "根据code删除用户抽奖记录")
	void deleteLtuserByCode(String tenantCode, String ltuserCode) throws ApiException;

	/**
	 * 新增
	 *
	 * @param ltLtuserListDomain
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.saveLtuserList", name = "用户抽奖记录新增", paramStr = "ltLtuserListDomain",description = "用户抽奖记录新增")
	String saveLtuserList(LtLtuserListDomain ltLtuserListDomain) throws ApiException;

    /**
	 * 批量新增
	 *
	 * @param ltLtuserListDomainList
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.saveLtuserListBatch", name = "用户抽奖记录批量新增", paramStr = "ltLtuserListDomainList",description = "用户抽奖记录批量新增")
    String saveLtuserListBatch(List<LtLtuserListDomain> ltLtuserListDomainList) throws ApiException;

	/**
	 * 根据ID更新状态
	 *
	 * @param ltuserListId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuserListState", name = "用户抽奖记录状态更新ID", paramStr = "ltuserListId,dataState,oldDataState,map",description = "用户抽奖记录状态更新ID")
	void updateLtuserListState(Integer ltuserListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 根据CODE更新状态
	 *
	 * @param tenantCode
	 * @param ltuserListCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuserListStateByCode", name = "用户抽奖记录状态更新CODE", paramStr = "tenantCode,ltuserListCode,dataState,oldDataState,map",description = "用户抽奖记录状态更新CODE")
	void updateLtuserListStateByCode(String tenantCode, String ltuserListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
	 * 更新
	 *
	 * @param ltLtuserListDomain
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuserList", name = "用户抽奖记录修改", paramStr = "ltLtuserListDomain",description = "用户抽奖记录修改")
	void updateLtuserList(LtLtuserListDomain ltLtuserListDomain) throws ApiException;

    /**
	 * 根据ID查询
	 *
	 * @param ltuserListId
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.getLtuserList", name = "根据ID获取用户抽奖记录", paramStr = "ltuserListId",description = "根据ID获取用户抽奖记录")
	LtLtuserList getLtuserList(Integer ltuserListId);

	/**
	 * 根据ID删除
	 *
	 * @param ltuserListId
	*/
	@ApiMethod(code = "lt.ltuser.deleteLtuserList", name = "根据ID删除用户抽奖记录", paramStr = "ltuserListId",description = "根据ID删除用户抽奖记录")
	 void deleteLtuserList(Integer ltuserListId) throws ApiException;

	/**
	 * 分页查询
	 *
	 * @param map
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.queryLtuserListPage", name = "用户抽奖记录分页查询", paramStr = "map",description = "用户抽奖记录分页查询")
	QueryResult<LtLtuserList> queryLtuserListPage(Map<String, Object> map);

	/**
	 * 根据CODE查询
	 *
	 * @param tenantCode
	 * @param ltuserListCode
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.getLtuserListByCode", name = "根据code获取用户抽奖记录", paramStr = "tenantCode,ltuserListCode",description = "根据code获取用户抽奖记录")
	LtLtuserList getLtuserListByCode(String tenantCode, String ltuserListCode) throws ApiException;

	/**
	 * 根据CODE删除
	 *
	 * @param tenantCode
	 * @param ltuserListCode
	*/
	@ApiMethod(code = "lt.ltuser.deleteLtuserListByCode", name = "根据code删除用户抽奖记录", paramStr = "tenantCode,ltuserListCode",description = "根据code删除用户抽奖记录")
	void deleteLtuserListByCode(String tenantCode, String ltuserListCode) throws ApiException;

    	/**
	 * 新增
	 *
	 * @param ltLtuserGoodsDomain
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.saveLtuserGoods", name = "用户抽奖记录新增", paramStr = "ltLtuserGoodsDomain",description = "用户抽奖记录新增")
	String saveLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) throws ApiException;

    /**
	 * 批量新增
	 *
	 * @param ltLtuserGoodsDomainList
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.saveLtuserGoodsBatch", name = "用户抽奖记录批量新增", paramStr = "ltLtuserGoodsDomainList",description = "用户抽奖记录批量新增")
    String saveLtuserGoodsBatch(List<LtLtuserGoodsDomain> ltLtuserGoodsDomainList) throws ApiException;

	/**
	 * 根据ID更新状态
	 *
	 * @param ltuserGoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuserGoodsState", name = "用户抽奖记录状态更新ID", paramStr = "ltuserGoodsId,dataState,oldDataState,map",description = "用户抽奖记录状态更新ID")
	void updateLtuserGoodsState(Integer ltuserGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 根据CODE更新状态
	 *
	 * @param tenantCode
	 * @param ltuserGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuserGoodsStateByCode", name = "用户抽奖记录状态更新CODE", paramStr = "tenantCode,ltuserGoodsCode,dataState,oldDataState,map",description = "用户抽奖记录状态更新CODE")
	void updateLtuserGoodsStateByCode(String tenantCode, String ltuserGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
	 * 更新
	 *
	 * @param ltLtuserGoodsDomain
	*/
	@ApiMethod(code = "lt.ltuser.updateLtuserGoods", name = "用户抽奖记录修改", paramStr = "ltLtuserGoodsDomain",description = "用户抽奖记录修改")
	void updateLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) throws ApiException;

    /**
	 * 根据ID查询
	 *
	 * @param ltuserGoodsId
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.getLtuserGoods", name = "根据ID获取用户抽奖记录", paramStr = "ltuserGoodsId",description = "根据ID获取用户抽奖记录")
	LtLtuserGoods getLtuserGoods(Integer ltuserGoodsId);

	/**
	 * 根据ID删除
	 *
	 * @param ltuserGoodsId
	*/
	@ApiMethod(code = "lt.ltuser.deleteLtuserGoods", name = "根据ID删除用户抽奖记录", paramStr = "ltuserGoodsId",description = "根据ID删除用户抽奖记录")
	 void deleteLtuserGoods(Integer ltuserGoodsId) throws ApiException;

	/**
	 * 分页查询
	 *
	 * @param map
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.queryLtuserGoodsPage", name = "用户抽奖记录分页查询", paramStr = "map",description = "用户抽奖记录分页查询")
	QueryResult<LtLtuserGoods> queryLtuserGoodsPage(Map<String, Object> map);

	/**
	 * 根据CODE查询
	 *
	 * @param tenantCode
	 * @param ltuserGoodsCode
	 * @return
	*/
	@ApiMethod(code = "lt.ltuser.getLtuserGoodsByCode", name = "根据code获取用户抽奖记录", paramStr = "tenantCode,ltuserGoodsCode",description = "根据code获取用户抽奖记录")
	LtLtuserGoods getLtuserGoodsByCode(String tenantCode, String ltuserGoodsCode) throws ApiException;

	/**
	 * 根据CODE删除
	 *
	 * @param tenantCode
	 * @param ltuserGoodsCode
	*/
	@ApiMethod(code = "lt.ltuser.deleteLtuserGoodsByCode", name = "根据code删除用户抽奖记录", paramStr = "tenantCode,ltuserGoodsCode",description = "根据code删除用户抽奖记录")
	void deleteLtuserGoodsByCode(String tenantCode, String ltuserGoodsCode) throws ApiException;

	/**
	 * Takes the same tenant code and goods record code pair that getLtuserGoodsByCode and
	 * deleteLtuserGoodsByCode use. Its annotation describes write-off of a user draw record by
	 * code. Unlike the void state updaters above, it returns a String, so callers get a value back
	 * from the write-off rather than nothing.
	 */
	@ApiMethod(code = "lt.ltuser.updateGoodsUser", name = "根据code核销用户抽奖记录", paramStr = "tenantCode,ltuserGoodsCode",description = "根据code核销用户抽奖记录")
	String updateGoodsUser(String tenantCode, String ltuserGoodsCode) throws ApiException;
	
	/**
	 * Takes the same LtLtuserDomain as saveLtuser and, like it, returns a String, but it is
	 * registered under its own code. Its annotation marks it as the creation path used when an
	 * order writes back to the user draw record. Callers choose between the two by code, not by
	 * argument type.
	 */
	@ApiMethod(code = "lt.ltuser.saveLtuserByOrder", name = "订单回写用户抽奖记录新增", paramStr = "ltLtuserDomain",description = "订单回写用户抽奖记录新增")
	String saveLtuserByOrder(LtLtuserDomain ltLtuserDomain) throws ApiException;

	/**
	 * Shares its exact signature, tenant code plus goods record code, with updateGoodsUser. Only
	 * the code and the annotation text set them apart: this one is described as prize exchange,
	 * while updateGoodsUser is described as write-off. A caller that passes the right codes to the
	 * wrong method gets no type error, so pick the code with care.
	 */
	@ApiMethod(code = "lt.ltuser.updateLtuserGoodsEx", name = "用户抽奖奖品兑换", paramStr = "tenantCode,ltuserGoodsCode",description = "用户抽奖奖品兑换")
	String updateLtuserGoodsEx(String tenantCode, String ltuserGoodsCode) throws ApiException;
	
	/**
	 * Its annotation names it the draw algorithm. It takes five plain strings: the tenant code,
	 * the ltinfoCode of the draw, membrtBcode and membrtBname for the member, and a channel code,
	 * and returns a String. Unlike most write calls here, it declares no ApiException, so any
	 * failure must reach the caller by some other route.
	 */
	@ApiMethod(code = "lt.ltuser.updatePrize", name = "抽奖算法", paramStr = "tenantCode,ltinfoCode,membrtBcode,membrtBname,channelCode",description = "抽奖算法")
	String updatePrize(String tenantCode, String ltinfoCode, String membrtBcode, String membrtBname, String channelCode);
	
	/**
	 * Takes an LtLtinfoReDomain object rather than a code, together with the user's info code, and
	 * answers with a plain boolean. Its annotation describes user draw permission settings. Like
	 * updatePrize, it declares no ApiException.
	 */
	@ApiMethod(code = "lt.ltuser.checkUserAuthority", name = "用户抽奖权限设置", paramStr = "ltLtinfoReDomain,userInfoCode,",description = "用户抽奖权限设置")
	boolean checkUserAuthority(LtLtinfoReDomain ltLtinfoReDomain, String userInfoCode);
	
	/**
	 * Has the same inputs as checkUserAuthority and also returns a boolean. Its annotation
	 * describes it as checking a user's draw count. It declares no ApiException.
	 */
	@ApiMethod(code = "lt.ltuser.checkUserCount", name = "核验用户抽奖次数", paramStr = "ltLtinfoReDomain,userInfoCode,",description = "核验用户抽奖次数")
	boolean checkUserCount(LtLtinfoReDomain ltLtinfoReDomain, String userInfoCode);

}
