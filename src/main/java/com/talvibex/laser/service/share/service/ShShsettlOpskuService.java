package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlOpskuDomain;
import com.talvibex.laser.service.share.model.ShShsettlOpsku;

import java.util.List;
import java.util.Map;

/**
 * 分销商品
 */
@ApiService(id = "shShsettlOpskuService", name = "分销商品", description = "分销商品服务")
public interface ShShsettlOpskuService extends BaseService {

    /**
     * 保存 分销商品
     *
     */
    @ApiMethod(code = "sh.shsettlOpsku.saveShsettlOpsku", name = "分销商品新增", paramStr = "shShsettlOpskuDomain", description = "分销商品新增")
    public String saveShsettlOpsku(ShShsettlOpskuDomain shShsettlOpskuDomain) throws ApiException;

    /**
     * 保存批量 分销商品
     *
     */
    @ApiMethod(code = "sh.shsettlOpsku.saveShsettlOpskuBatch", name = "分销商品批量新增", paramStr = "shShsettlOpskuDomainList", description = "分销商品批量新增")
    public String saveShsettlOpskuBatch(List<ShShsettlOpskuDomain> shShsettlOpskuDomainList) throws ApiException;

    /**
     * 分销商品状态更新ID
     * shsettlOpskuId    分销商品ID
     */
    @ApiMethod(code = "sh.shsettlOpsku.updateShsettlOpskuState", name = "分销商品状态更新ID", paramStr = "shsettlOpskuId,dataState,oldDataState,map", description = "分销商品状态更新ID")
    public void updateShsettlOpskuState(Integer shsettlOpskuId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;


    /**
     * 分销商品状态更新CODE
     * shsettlOpskuCode    分销商品CODE
     */
    @ApiMethod(code = "sh.shsettlOpsku.updateShsettlOpskuStateByCode", name = "分销商品状态更新CODE", paramStr = "tenantCode,shsettlOpskuCode,dataState,oldDataState,map", description = "分销商品状态更新CODE")
    public void updateShsettlOpskuStateByCode(String tenantCode, String shsettlOpskuCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 修改 分销商品
     *
     */
    @ApiMethod(code = "sh.shsettlOpsku.updateShsettlOpsku", name = "分销商品修改", paramStr = "shShsettlOpskuDomain", description = "分销商品修改")
    public void updateShsettlOpsku(ShShsettlOpskuDomain shShsettlOpskuDomain) throws ApiException;

    /**
     * 根据ID获取 分销商品
     *
     */
    @ApiMethod(code = "sh.shsettlOpsku.getShsettlOpsku", name = "根据ID获取分销商品", paramStr = "shsettlOpskuId", description = "根据ID获取分销商品")
    public ShShsettlOpsku getShsettlOpsku(Integer shsettlOpskuId);


    /**
     * 根据ID删除 分销商品
     *
     */
    @ApiMethod(code = "sh.shsettlOpsku.deleteShsettlOpsku", name = "根据ID删除分销商品", paramStr = "shsettlOpskuId", description = "根据ID删除分销商品")
    public void deleteShsettlOpsku(Integer shsettlOpskuId) throws ApiException;

    /**
     * 查询 分销商品
     *
     */
    @ApiMethod(code = "sh.shsettlOpsku.queryShsettlOpskuPage", name = "分销商品分页查询", paramStr = "map", description = "分销商品分页查询")
    public QueryResult<ShShsettlOpsku> queryShsettlOpskuPage(Map<String,Object> paramMap);

    /**
     * 根据CODE获取 分销商品
     *
     */
    @ApiMethod(code = "sh.shsettlOpsku.getShsettlOpskuByCode", name = "根据code获取分销商品", paramStr = "tenantCode,shsettlOpskuCode", description = "根据code获取分销商品")
    public ShShsettlOpsku getShsettlOpskuByCode(String tenantCode, String shsettlOpskuCode) throws ApiException;

    /**
     * 根据CODE删除 分销商品
     *
     */
    @ApiMethod(code = "sh.shsettlOpsku.deleteShsettlOpskuByCode", name = "根据code删除分销商品", paramStr = "tenantCode,shsettlOpskuCode", description = "根据code删除分销商品")
    public void deleteShsettlOpskuByCode(String tenantCode, String shsettlOpskuCode) throws ApiException;

}
