package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlUrateconDomain;
import com.talvibex.laser.service.share.model.ShShsettlUratecon;

import java.util.List;
import java.util.Map;

/**
 * 返佣用户比例设置接口
 *
 */
@ApiService(id = "shShsettlUrateconService", name = "返佣用户比例设置", description = "返佣用户比例设置服务")
public interface ShShsettlUrateconService extends BaseService{

    
    /**
    * 保存返佣用户比例设置
    * 
    * @param shShsettlUrateconDomain
    * @return String
    */
    @ApiMethod(code = "sh.shsettlUratecon.saveShsettlUratecon", name = "返佣用户比例设置新增", paramStr = "shShsettlUrateconDomain", description = "返佣用户比例设置新增")
    public String saveShsettlUratecon(ShShsettlUrateconDomain shShsettlUrateconDomain) throws ApiException;
    
    /**
    * 保存返佣用户比例设置（批量）
    * 
    * @param shShsettlUrateconDomainList
    * @return String
    */
    @ApiMethod(code = "sh.shsettlUratecon.saveShsettlUrateconBatch", name = "返佣用户比例设置批量新增", paramStr = "shShsettlUrateconDomainList", description = "返佣用户比例设置批量新增")
    public String saveShsettlUrateconBatch(List<ShShsettlUrateconDomain> shShsettlUrateconDomainList) throws ApiException;
    
    /**
    * 返佣用户比例设置状态修改--ID
    * 
    * @param shsettlUrateconId,dataState,oldDataState,map
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUratecon.updateShsettlUrateconState", name = "返佣用户比例设置状态更新ID", paramStr = "shsettlUrateconId,dataState,oldDataState,map", description = "返佣用户比例设置状态更新ID")
    public void updateShsettlUrateconState(Integer shsettlUrateconId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
    * 返佣用户比例设置状态修改--CODE
    * 
    * @param tenantCode,shsettlUrateconCode,dataState,oldDataState,map
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUratecon.updateShsettlUrateconStateByCode", name = "返佣用户比例设置状态更新CODE", paramStr = "tenantCode,shsettlUrateconCode,dataState,oldDataState,map", description = "返佣用户比例设置状态更新CODE")
    public void updateShsettlUrateconStateByCode(String tenantCode,String shsettlUrateconCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
    * 修改返佣用户比例设置
    * 
    * @param shShsettlUrateconDomain
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUratecon.updateShsettlUratecon", name = "返佣用户比例设置修改", paramStr = "shShsettlUrateconDomain", description = "返佣用户比例设置修改")
    public void updateShsettlUratecon(ShShsettlUrateconDomain shShsettlUrateconDomain) throws ApiException;
    
    /**
    * 通过id获取返佣用户比例设置
    * 
    * @param shsettlUrateconId
    * @return ShShsettlUratecon
    */
    @ApiMethod(code = "sh.shsettlUratecon.getShsettlUratecon", name = "根据ID获取返佣用户比例设置", paramStr = "shsettlUrateconId", description = "根据ID获取返佣用户比例设置")
    public ShShsettlUratecon getShsettlUratecon(Integer shsettlUrateconId);

    /**
    * 通过id删除返佣用户比例设置
    * 
    * @param shsettlUrateconId
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUratecon.deleteShsettlUratecon", name = "根据ID删除返佣用户比例设置", paramStr = "shsettlUrateconId", description = "根据ID删除返佣用户比例设置")
    public void deleteShsettlUratecon(Integer shsettlUrateconId) throws ApiException;
    
    /**
    * 查询返佣用户比例设置信息（分页）
    * 
    * @param map
    * @return QueryResult<ShShsettlUratecon>
    */
    @ApiMethod(code = "sh.shsettlUratecon.queryShsettlUrateconPage", name = "返佣用户比例设置分页查询", paramStr = "map", description = "返佣用户比例设置分页查询")
    public QueryResult<ShShsettlUratecon> queryShsettlUrateconPage(Map<String, Object> map);
    
    /**
    * 通过code获取返佣用户比例设置
    * 
    * @param tenantCode,shsettlUrateconCode
    * @return ShShsettlUratecon
    */
    @ApiMethod(code = "sh.shsettlUratecon.getShsettlUrateconByCode", name = "根据code获取返佣用户比例设置", paramStr = "tenantCode,shsettlUrateconCode", description = "根据code获取返佣用户比例设置")
    public ShShsettlUratecon getShsettlUrateconByCode(String tenantCode, String shsettlUrateconCode) throws ApiException;

    /**
    * 通过code删除返佣用户比例设置
    * 
    * @param tenantCode,shsettlUrateconCode
    * @return void
    */
    @ApiMethod(code = "sh.shsettlUratecon.deleteShsettlUrateconByCode", name = "根据code删除返佣用户比例设置", paramStr = "tenantCode,shsettlUrateconCode", description = "根据code删除返佣用户比例设置")
    public void deleteShsettlUrateconByCode(String tenantCode, String shsettlUrateconCode) throws ApiException;

}
