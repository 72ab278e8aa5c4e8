package com.talvibex.laser.service.ats.service;

import com.talvibex.laser.service.ats.domain.AtAuctionruleDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuctionrule;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 竞价规则服务
 *
 */
@ApiService(id="atsAuctionruleService",name="竞价规则",description="竞价规则服务")
public interface AtsAuctionruleService extends BaseService{

    /**
    * 竞价规则新增
    * @param atAuctionruleDomain 输入参数
    * @return 新增成功的竞价规则
    */
    @ApiMethod(code = "ats.atAuctionrule.saveatAuctionrule", name = "竞价规则新增", paramStr = "atAuctionruleDomain", description = "竞价规则新增")
    String saveatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) throws ApiException;

    /**
    * 竞价规则批量新增
    * @param atAuctionruleDomainList 输入参数
    * @return 竞价规则集合返回信息
    */
    @ApiMethod(code = "ats.atAuctionrule.saveatAuctionruleBatch", name = "竞价规则批量新增", paramStr = "atAuctionruleDomainList", description = "竞价规则批量新增")
    String saveatAuctionruleBatch(List<AtAuctionruleDomain> atAuctionruleDomainList) throws ApiException;

    /**
    * 竞价规则状态更新ID
    * @param auctionruleId 主键ID
    * @param dataState 状态
    * @param oldDataState 旧状态
    */
    @ApiMethod(code = "ats.atAuctionrule.updateatAuctionruleState", name = "竞价规则状态更新ID", paramStr = "auctionruleId,dataState,oldDataState,map", description = "竞价规则状态更新ID")
    void updateatAuctionruleState(Integer auctionruleId ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
    * 竞价规则状态更新CODE
    * @param tenantCode 租户
    * @param auctionruleCode 竞价规则编码
    * @param dataState 状态
    * @param oldDataState 旧状态
    */
    @ApiMethod(code = "ats.atAuctionrule.updateatAuctionruleStateByCode", name = "竞价规则状态更新CODE", paramStr = "tenantCode,auctionruleCode,dataState,oldDataState,map", description = "竞价规则状态更新CODE")
    void updateatAuctionruleStateByCode(String tenantCode, String auctionruleCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

    /**
    * 竞价规则修改
    * @param atAuctionruleDomain 输入参数
    */
    @ApiMethod(code = "ats.atAuctionrule.updateatAuctionrule", name = "竞价规则修改", paramStr = "atAuctionruleDomain", description = "竞价规则修改")
    void updateatAuctionrule(AtAuctionruleDomain atAuctionruleDomain) throws ApiException;

    /**
    * 根据ID获取竞价规则
    * @param auctionruleId 主键ID
    * @return 返回单条数据
    */
    @ApiMethod(code = "ats.atAuctionrule.getatAuctionrule", name = "根据ID获取竞价规则", paramStr = "auctionruleId", description = "根据ID获取竞价规则")
    AtSingleAuctionrule getatAuctionrule(Integer auctionruleId);

    /**
    * 根据ID删除竞价规则
    * @param auctionruleId 主键ID
    */
    @ApiMethod(code = "ats.atAuctionrule.deleteatAuctionrule", name = "根据ID删除竞价规则", paramStr = "auctionruleId", description = "根据ID删除竞价规则")
    void deleteatAuctionrule(Integer auctionruleId) throws ApiException;
	
    /**
    * 竞价规则分页查询
    * @param paramMap 查询条件
    * @return 竞价规则分页数据
    */
    @ApiMethod(code = "ats.atAuctionrule.queryatAuctionrulePage", name = "竞价规则分页查询", paramStr = "map", description = "竞价规则分页查询")
    QueryResult<AtSingleAuctionrule> queryatAuctionrulePage(Map<String, Object> paramMap);
	
    /**
    * 根据code获取竞价规则
    * @param tenantCode 租户
    * @param auctionruleCode 竞价规则编码
    * @return 返回单条数据
    */
    @ApiMethod(code = "ats.atAuctionrule.getatAuctionruleByCode", name = "根据code获取竞价规则", paramStr = "tenantCode,auctionruleCode", description = "根据code获取竞价规则")
    AtSingleAuctionrule getatAuctionruleByCode(String tenantCode, String auctionruleCode) throws ApiException;

    /**
    * 根据code删除竞价规则
    * @param tenantCode 租户
    * @param auctionruleCode 竞价规则编码
    */
    @ApiMethod(code = "ats.atAuctionrule.deleteatAuctionruleByCode", name = "根据code删除竞价规则", paramStr = "tenantCode,auctionruleCode", description = "根据code删除竞价规则")
    void deleteatAuctionruleByCode(String tenantCode, String auctionruleCode) throws ApiException;

}
