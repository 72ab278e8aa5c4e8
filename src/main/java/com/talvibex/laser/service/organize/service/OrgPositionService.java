package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgPositionDomain;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgPosition;

import java.util.List;
import java.util.Map;

/**
 * 职位服务接口
 */
@ApiService(id = "orgPositionService", name = "职位", description = "职位服务")
public interface OrgPositionService extends BaseService {

    /**
     * 保存职位信息
     *
     * @param orgPositionDomain 职位信息
     */
    @ApiMethod(code="org.position.savePosition", name="职位新增", paramStr="orgPositionDomain", description="职位新增")
    public String savePosition(OrgPositionDomain orgPositionDomain) throws ApiException;
    
    /**
     * 批量保存职位信息
     *
     * @param orgPositionDomainList 信息组
     */
    @ApiMethod(code="org.position.savePositionBatch", name="职位批量新增", paramStr="orgPositionDomainList", description="职位批量新增")
    public String savePositionBatch(List<OrgPositionDomain> orgPositionDomainList) throws ApiException;

    /**
     * 根据职位ID更改数据状态
     *
     * @param positionId 职位ID
     */
    @ApiMethod(code="org.position.updatePositionState", name="职位状态更新ID", paramStr="positionId,dataState,oldDataState", description="职位状态更新ID")
    public void updatePositionState(Integer positionId,Integer dataState,Integer oldDataState) throws ApiException;
    
    /**
     * 根据职位编号更改数据状态
     *
     * @param positionCode 职位编号
     */
    @ApiMethod(code="org.position.updatePositionStateByCode", name="职位状态更新CODE", paramStr="tenantCode,positionCode,dataState,oldDataState", description="职位状态更新CODE")
    public void updatePositionStateByCode(String tenantCode,String positionCode,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 更新职位信息
     *
     * @param orgPositionDomain 职位信息
     */
    @ApiMethod(code="org.position.updatePosition", name="职位修改", paramStr="orgPositionDomain", description="职位修改")
    public void updatePosition(OrgPositionDomain orgPositionDomain) throws ApiException;

    /**
     * 根据职位ID获取职位信息
     *
     * @param positionId 职位ID
     */
    @ApiMethod(code="org.position.getPosition", name="根据ID获取职位", paramStr="positionId", description="根据ID获取职位")
    public OrgPosition getPosition(Integer positionId);
    
    /**
         * 根据ID删除职位
     *
     * @param positionId 职位ID
     */
    @ApiMethod(code="org.position.deletePosition", name="根据ID删除职位", paramStr="positionId", description="根据ID删除职位")
    public void deletePosition(Integer positionId) throws ApiException;
    
    /**
     * 分页查询职位信息
     *
     * @param map 查询参数
     */
    @ApiMethod(code="org.position.queryPositionPage", name="职位分页查询", paramStr="map", description="职位分页查询")
    public QueryResult<OrgPosition> queryPositionPage(Map<String, Object> map);
    
    /**
     * 根据职位编号获取职位
     *
     * @param tenantCode 租户编码
     * @param positionCode 职位编号
     */
    @ApiMethod(code="org.position.getPositionByCode", name="根据code获取职位", paramStr="tenantCode,positionCode", description="根据code获取职位")
    public OrgPosition getPositionByCode(String tenantCode,String positionCode) throws ApiException;
    
    /**
     * 根据职位编号删除职位
     *
     * @param tenantCode 租户编号
     * @param positionCode 职位编号
     */
    @ApiMethod(code="org.position.deletePositionByCode", name="根据code删除职位", paramStr="tenantCode,positionCode", description="根据code删除职位")
    public void deletePositionByCode(String tenantCode,String positionCode) throws ApiException;
    
    /**
     * 职位批量修改
     *
     * @param orgPositionDomainList 职位列表
     */
    @ApiMethod(code="org.position.updatePositions", name="职位批量修改", paramStr="goodsList", description="")
    public void updatePositions(List<OrgPositionDomain> orgPositionDomainList) throws ApiException;
    
    /**
     * 职位批量添加
     *
     * @param orgPositionDomainList 职位列表
     */
    @ApiMethod(code="org.position.savePositions", name="职位批量添加", paramStr="goodsList", description="")
    public void savePositions(List<OrgPositionDomain> orgPositionDomainList) throws ApiException;
    
    
    /**
     * 新增公司初始化默认职位
     *
     * @param channelCode 渠道
     * @param tenantCode 租户
     * @param memberCode 用户
     * @param orgCompany 公司
     */
    @ApiMethod(code="org.position.savePositionyByCompany", name="新增公司初始化默认职位", paramStr="channelCode,tenantCode,memberCode,orgCompany", description="")
    public String savePositionyByCompany(String channelCode,String tenantCode,String memberCode,OrgCompany orgCompany)  throws ApiException ;
}
