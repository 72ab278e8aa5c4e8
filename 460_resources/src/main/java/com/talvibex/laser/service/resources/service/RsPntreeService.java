/*
 * Declares the product-type (pntree) service contract, registered through ApiService under the id
 * rsPntreeService and extending BaseService, with no implementation here. Each method carries an
 * ApiMethod code under the rs.pntree prefix. Single records are saved from an RsPntreeDomain,
 * which returns a String; they are changed, fetched or deleted by integer id, and a state change
 * passes both the new and the old data state. Code lookups, tree queries and paged queries take
 * their criteria as a map. Initialization runs either for one tenant code or, in the channel form,
 * from a parameter map.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.model.RsPntree;

import java.util.List;
import java.util.Map;

/**
 * 商品类型 服务类
 * 
 */
@ApiService(id = "rsPntreeService", name = "商品类型", description = "商品类型服务")
public interface RsPntreeService extends BaseService {
	/**
	 * 
	 * 商品类型新增
	 *
	 * @param domain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.pntree.savePntree", name = "商品类型新增", paramStr = "rsPntreeDomain", description = "")
	public String savePntree(RsPntreeDomain domain) throws ApiException;

	/**
	 * 
	 * 商品类型状态更新
	 *
	 * @param pntreeId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.pntree.updatePntreeState", name = "商品类型状态更新", paramStr = "pntreeId,dataState,oldDataState", description = "")
	public void updatePntreeState(Integer pntreeId, Integer dataState,
			Integer oldDataState) throws ApiException;

	/**
	 * 
	 * 商品类型修改
	 *
	 * @param domain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.pntree.updatePntree", name = "商品类型修改", paramStr = "rsPntreeDomain", description = "")
	public void updatePntree(RsPntreeDomain domain) throws ApiException;

	/**
	 * 
	 * 根据ID获取商品类型
	 *
	 * @param pntreeId
	 */
	@ApiMethod(code = "rs.pntree.getPntree", name = "根据ID获取商品类型", paramStr = "pntreeId", description = "")
	public RsPntree getPntree(Integer pntreeId);

	/**
	 * 
	 * 根据ID删除商品类型
	 *
	 * @param pntreeId
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.pntree.deletePntree", name = "根据ID删除商品类型", paramStr = "pntreeId", description = "")
	public void deletePntree(Integer pntreeId) throws ApiException;

	/**
	 * 
	 * 商品类型分页查询
	 *
	 * @param map
	 */
	@ApiMethod(code = "rs.pntree.queryPntreePage", name = "商品类型分页查询", paramStr = "map", description = "商品类型分页查询")
	public QueryResult<RsPntree> queryPntreePage(Map<String, Object> map);

	/**
	 * Unlike getPntree, which takes the integer id directly, the code lookup takes its criteria as
	 * map entries and returns a single RsPntree.
	 */
	@ApiMethod(code = "rs.pntree.getPntreeByCode", name = "根据code获取商品类型", paramStr = "map", description = "根据code获取商品类型")
	public RsPntree getPntreeByCode(Map<String, Object> map);

	/**
	 * Unlike deletePntree by id, this code-based delete takes a map and declares no ApiException.
	 */
	@ApiMethod(code = "rs.pntree.delPntreeByCode", name = "根据code删除商品类型", paramStr = "map", description = "根据code删除商品类型")
	public void delPntreeByCode(Map<String, Object> map);

	/**
	 * 获取 分类列表
	 * @param appmanageIcode
	 * @param pntreeType
	 */
	@ApiMethod(code = "rs.pntree.queryPntreeList", name = "根据appid查询分类树", paramStr = "appmanageIcode,pntreeType", description = "")
	public List<RsPntree> queryPntreeList(String appmanageIcode, String pntreeType);

	/**
	 * Returns a plain List rather than a QueryResult, so the result carries no paging wrapper.
	 */
	@ApiMethod(code = "rs.pntree.queryPntreeTree", name = "查询分类树", paramStr = "map", description = "")
	public List<RsPntree> queryPntreeTree(Map<String, Object> map);

	/**
	 * Takes the type name and the tenant code as two strings, in the order paramStr lists them.
	 */
	@ApiMethod(code = "rs.pntree.getPntreeByName", name = "根据类型名称获取", paramStr = "pntreeName,tenantCode", description = "")
	public RsPntree getPntreeByName(String pntreeName, String tenantCode);


	/**
	 * Returns a list of RsPntree children chosen by the criteria in the map.
	 */
	@ApiMethod(code = "rs.pntree.getChildByPntree", name = "根据类型获取子集", paramStr = "map", description = "")
	public List<RsPntree> getChildByPntree(Map<String, Object> param);

	/**
	 * 
	 * 商品类型初始化
	 *
	 * @param tenantCode
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.pntree.savePntreeInit", name = "商品类型初始化", paramStr = "tenantCode", description = "")
	public void savePntreeInit(String tenantCode) throws ApiException;
	
	/**
	 * Channel form of savePntreeInit: it takes a parameter map instead of a tenant code string and
	 * also declares ApiException.
	 */
	@ApiMethod(code = "rs.pntree.savePntreeByChannelInit", name = "商品类型初始化分渠道", paramStr = "param", description = "")
    public void savePntreeByChannelInit(Map<String, Object> param) throws ApiException;
}
