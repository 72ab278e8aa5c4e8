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
 * RsPntree接口
 * 
 */
@ApiService(id = "rsPntreeService", name = "商品类型", description = "商品类型服务")
public  interface RsPntreeService extends BaseService {

	
    /**
     * 商品类型新增
     *
     * @param rsPntreeDomain
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.pntree.savePntree", name = "商品类型新增", paramStr = "rsPntreeDomain", description = "")
    String savePntree(RsPntreeDomain rsPntreeDomain) throws ApiException;
    /**
     * 商品类型修改
     *
     * @param rsPntreeDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.pntree.updatePntree", name = "商品类型修改", paramStr = "rsPntreeDomain", description = "")
    void updatePntree(RsPntreeDomain rsPntreeDomain) throws ApiException;
    /**
     * 商品类型状态更新
     *
     * @param pntreeId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "rs.pntree.updatePntreeState", name = "商品类型状态更新", paramStr = "pntreeId,dataState,oldDataState", description = "")
	void updatePntreeState(Integer pntreeId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 根据ID获取商品类型
     *
     * @param pntreeId
     * @return
     */
	@ApiMethod(code = "rs.pntree.getPntree", name = "根据ID获取商品类型", paramStr = "pntreeId", description = "")
	RsPntree getPntree(Integer pntreeId);
    /**
     * 根据ID删除商品类型
     *
     * @param pntreeId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.pntree.deletePntree", name = "根据ID删除商品类型", paramStr = "pntreeId", description = "")
	void deletePntree(Integer pntreeId) throws ApiException;
	/**
     * 商品类型分页查询
     *
     * @param paramMap
     * @return QueryResult<RsPntree>
     */
	@ApiMethod(code = "rs.pntree.queryPntreePage", name = "商品类型分页查询" ,paramStr = "map" ,description = "商品类型分页查询")
	QueryResult<RsPntree> queryPntreePage(Map<String, Object> paramMap);
    /**
     * 根据code获取商品类型
     *
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "rs.pntree.getPntreeByCode", name = "根据code获取商品类型", paramStr = "map", description = "根据code获取商品类型")
	RsPntree getPntreeByCode(Map<String, Object> paramMap);
	
    /**
     * 根据code删除商品类型
     *
     * @param paramMap
     */
	@ApiMethod(code = "rs.pntree.delPntreeByCode", name = "根据code删除商品类型", paramStr = "map", description = "根据code删除商品类型")
	void delPntreeByCode(Map<String, Object> paramMap);
	/**
     * 根据appid查询分类树
     *
     * @param appmanageIcode
     * @param pntreeType
     * @return
     */
	@ApiMethod(code = "rs.pntree.queryPntreeList", name = "根据appid查询分类树", paramStr = "appmanageIcode,pntreeType", description = "")
	List<RsPntree> queryPntreeList(String appmanageIcode,String pntreeType);
	
	/**
     * 查询分类树
     *
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "rs.pntree.queryPntreeTree", name = "查询分类树", paramStr = "map", description = "")
	List<RsPntree> queryPntreeTree(Map<String, Object> paramMap);
	/**
     * 根据类型名称获取
     *
     * @param pntreeName
     * @param tenantCode
     * @return
     */
	@ApiMethod(code = "rs.pntree.getPntreeByName", name = "根据类型名称获取", paramStr = "pntreeName,tenantCode", description = "")
	RsPntree getPntreeByName(String pntreeName,String tenantCode);
	/**
     * 根据类型获取子集
     *
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "rs.pntree.getChildByPntree", name = "根据类型获取子集", paramStr = "map", description = "")
	List<RsPntree> getChildByPntree(Map<String, Object> paramMap);
	/**
     * 商品类型初始化
     *
     * @param tenantCode
     * @throws ApiException
     */
	@ApiMethod(code = "rs.pntree.savePntreeInit", name = "商品类型初始化", paramStr = "tenantCode", description = "")
	void savePntreeInit(String tenantCode) throws ApiException;
}
