package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsClaimsFileDomain;
import com.talvibex.laser.service.cls.model.ClsClaimsFile;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 退款附件信息
 */
@ApiService(id = "clsClaimsFileService", name = "退款附件信息", description = "退款附件信息服务")
public interface ClsClaimsFileService extends BaseService{

    
    /**
     * 保存退款附件信息信息
     * @param clsClaimsFileDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsfile.saveclaimsfile", name = "退款附件信息新增", paramStr = "clsClaimsFileDomain", description = "退款附件信息新增")
    public String saveclaimsfile(ClsClaimsFileDomain clsClaimsFileDomain) throws ApiException;

    /**
     * 保存退款附件信息信息（集合）
     * @param clsClaimsFileDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsfile.saveclaimsfileBatch", name = "退款附件信息批量新增", paramStr = "clsClaimsFileDomainList", description = "退款附件信息批量新增")
    public String saveclaimsfileBatch(List<ClsClaimsFileDomain> clsClaimsFileDomainList) throws ApiException;

    /**
     * 根据退款附件信息ID更改退款附件信息状态
     * @param claimsfileId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsfile.updateclaimsfileState", name = "退款附件信息状态更新ID", paramStr = "claimsfileId,dataState,oldDataState,map", description = "退款附件信息状态更新ID")
    public void updateclaimsfileState(Integer claimsfileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据退款附件信息编号更改退款附件信息状态
     * @param tenantCode
     * @param claimsfileCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsfile.updateclaimsfileStateByCode", name = "退款附件信息状态更新CODE", paramStr = "tenantCode,claimsfileCode,dataState,oldDataState,map", description = "退款附件信息状态更新CODE")
    public void updateclaimsfileStateByCode(String tenantCode, String claimsfileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改退款附件信息信息
     */
    @ApiMethod(code = "cls.claimsfile.updateclaimsfile", name = "退款附件信息修改", paramStr = "clsClaimsFileDomain", description = "退款附件信息修改")
    public void updateclaimsfile(ClsClaimsFileDomain clsClaimsFileDomain) throws ApiException;

    /**
     * 获取退款附件信息信息
     * @param claimsfileId
     * @return
     */
    @ApiMethod(code = "cls.claimsfile.getclaimsfile", name = "根据ID获取退款附件信息", paramStr = "claimsfileId", description = "根据ID获取退款附件信息")
    public ClsClaimsFile getclaimsfile(Integer claimsfileId);

    /**
     * 删除退款附件信息信息
     * @param claimsfileId
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsfile.deleteclaimsfile", name = "根据ID删除退款附件信息", paramStr = "claimsfileId", description = "根据ID删除退款附件信息")
    public void deleteclaimsfile(Integer claimsfileId) throws ApiException;

    /**
     * 查询退款附件信息信息列表分页
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cls.claimsfile.queryclaimsfilePage", name = "退款附件信息分页查询", paramStr = "map", description = "退款附件信息分页查询")
    public QueryResult<ClsClaimsFile> queryclaimsfilePage(Map<String, Object> paramMap);

    /**
     * 获取退款附件信息信息
     * @param tenantCode
     * @param claimsfileCode
     * @return
     */
    @ApiMethod(code = "cls.claimsfile.getclaimsfileByCode", name = "根据code获取退款附件信息", paramStr = "tenantCode,claimsfileCode", description = "根据code获取退款附件信息")
    public ClsClaimsFile getclaimsfileByCode(String tenantCode, String claimsfileCode) throws ApiException;

    /**
     * 删除退款附件信息信息
     * @param tenantCode
     * @param claimsfileCode
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsfile.deleteclaimsfileByCode", name = "根据code删除退款附件信息", paramStr = "tenantCode,claimsfileCode", description = "根据code删除退款附件信息")
    public void deleteclaimsfileByCode(String tenantCode, String claimsfileCode) throws ApiException;
}
