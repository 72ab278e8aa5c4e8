package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecRelationDomain;
import com.talvibex.laser.service.resources.model.RsSpecRelation;

import java.util.List;
import java.util.Map;

/**
 * 描述：规格SPU关联信息 服务接口
 */
@ApiService(id = "rsSpecRelationService", name = "规格SPU关联信息", description = "规格SPU关联信息服务")
public interface RsSpecRelationService extends BaseService{
    /**
     * 规格SPU关联信息新增
     * @param rsSpecRelationDomain 新增信息
     * @throws ApiException
     */
    @ApiMethod(code = "rs.specRelation.saveSpecRelation", name = "规格SPU关联信息新增", paramStr = "rsSpecRelationDomain", description = "")
    void saveSpecRelation(RsSpecRelationDomain rsSpecRelationDomain) throws ApiException;
     
    /**
     * 规格SPU关联信息状态更新
     * @param specRelationId 序号
     * @param dataState 状态
     * @param oldDataState 原状态
     * @throws ApiException
     */
    @ApiMethod(code = "rs.specRelation.updateSpecRelationState", name = "规格SPU关联信息状态更新", paramStr = "specRelationId,dataState,oldDataState", description = "")
    void updateSpecRelationState(Integer specRelationId, Integer dataState, Integer oldDataState) throws ApiException;
     
     /**
       * 规格SPU关联信息修改
     * @param rsSpecRelationDomain 修改信息
     * @throws ApiException
     */
    @ApiMethod(code = "rs.specRelation.updateSpecRelation", name = "规格SPU关联信息修改", paramStr = "rsSpecRelationDomain", description = "")
    void updateSpecRelation(RsSpecRelationDomain rsSpecRelationDomain) throws ApiException;
    
    /**
     * 根据ID获取规格SPU关联信息
     * @param specRelationId ID
     * @return RsSpecRelation
     */
    @ApiMethod(code = "rs.specRelation.getSpecRelation", name = "根据ID获取规格SPU关联信息", paramStr = "specRelationId", description = "")
    RsSpecRelation getSpecRelation(Integer specRelationId);
    
    /**
     * 根据ID删除规格SPU关联信息
     * @param specRelationId ID
     * @throws ApiException
     */
    @ApiMethod(code = "rs.specRelation.deleteSpecRelation", name = "根据ID删除规格SPU关联信息", paramStr = "specRelationId", description = "")
    void deleteSpecRelation(Integer specRelationId) throws ApiException;
    
    /**
     * 规格SPU关联信息分页查询
     * @param map 参数
     * @return QueryResult<RsSpecRelation>
     */
    @ApiMethod(code = "rs.specRelation.querySpecRelationPage", name = "规格SPU关联信息分页查询", paramStr="map", description = "规格SPU关联信息分页查询")
	QueryResult<RsSpecRelation> querySpecRelationPage(Map<String, Object> map);

    /**
     * 根据code获取规格SPU关联信息
     * @param map 参数
     * @return RsSpecRelation
     */
    @ApiMethod(code = "rs.specRelation.getSpecRelationByCode", name = "根据code获取规格SPU关联信息", paramStr="map", description = "根据code获取规格SPU关联信息")
    RsSpecRelation getSpecRelationByCode(Map<String, Object> map);

    /**
     * 根据code删除规格SPU关联信息
     * @param map 参数
     */
    @ApiMethod(code = "rs.specRelation.delSpecRelationByCode", name = "根据code删除规格SPU关联信息", paramStr="map", description = "根据code删除规格SPU关联信息")
    void delSpecRelationByCode(Map<String, Object> map);

    /**
     * 批量规格SPU关联信息新增
     * @param rsSpecRelationList 参数
     */
    @ApiMethod(code = "rs.specRelation.saveSpecRelationList", name = "批量规格SPU关联信息新增", paramStr="rsSpecRelationList", description = "")
    void saveSpecRelationList(List<RsSpecRelationDomain> rsSpecRelationList) throws ApiException;

    /**
     * 规格SPU关联信息查询
     *
     * @param map 参数
     * @return List<RsSpecDomain>
     */
    @ApiMethod(code = "rs.specRelation.querySpecRelation", name = "规格SPU关联信息查询", paramStr="map", description = "")
    List<RsSpecDomain> querySpecRelation(Map<String, Object> map) throws ApiException;

}
