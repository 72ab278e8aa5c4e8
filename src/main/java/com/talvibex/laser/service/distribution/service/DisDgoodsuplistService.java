package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistFileDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsuplist;
import com.talvibex.laser.service.distribution.model.DisDgoodsuplistFile;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道显示信息设置
 *
 */
@ApiService(id="disDgoodsuplistService", name="渠道显示信息设置", description="渠道显示信息设置服务")
public interface DisDgoodsuplistService extends BaseService{

    /**
     * 渠道显示信息设置新增
     * @param disDgoodsuplistDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.saveDgoodsuplist", name="渠道显示信息设置新增", paramStr="disDgoodsuplistDomain", description="渠道显示信息设置新增")
    public String saveDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) throws ApiException;

    /**
     * 渠道显示信息设置批量新增
     * @param disDgoodsuplistDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoodsuplist.saveDgoodsuplistBatch", name = "渠道显示信息设置批量新增", paramStr = "disDgoodsuplistDomainList", description = "渠道显示信息设置批量新增")
    public String saveDgoodsuplistBatch(List<DisDgoodsuplistDomain> disDgoodsuplistDomainList) throws ApiException;

    /**
     * 渠道显示信息设置状态更新ID
     * @param dgoodsuplistId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.updateDgoodsuplistState", name="渠道显示信息设置状态更新ID", paramStr="dgoodsuplistId,dataState,oldDataState,map", description="渠道显示信息设置状态更新ID")
    public void updateDgoodsuplistState(Integer dgoodsuplistId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 渠道显示信息设置状态更新CODE
     * @param tenantCode
     * @param dgoodsuplistCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.updateDgoodsuplistStateByCode", name="渠道显示信息设置状态更新CODE", paramStr="tenantCode,dgoodsuplistCode,dataState,oldDataState,map", description="渠道显示信息设置状态更新CODE")
    public void updateDgoodsuplistStateByCode(String tenantCode, String dgoodsuplistCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 渠道显示信息设置修改
     * @param disDgoodsuplistDomain
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.updateDgoodsuplist", name="渠道显示信息设置修改", paramStr="disDgoodsuplistDomain", description="渠道显示信息设置修改")
    public void updateDgoodsuplist(DisDgoodsuplistDomain disDgoodsuplistDomain) throws ApiException;

    /**
     * 根据ID获取渠道显示信息设置
     * @param dgoodsuplistId
     * @return
     */
    @ApiMethod(code="dis.dgoodsuplist.getDgoodsuplist", name="根据ID获取渠道显示信息设置", paramStr="dgoodsuplistId", description="根据ID获取渠道显示信息设置")
    public DisDgoodsuplist getDgoodsuplist(Integer dgoodsuplistId);

    /**
     * 根据ID删除渠道显示信息设置
     * @param dgoodsuplistId
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.deleteDgoodsuplist", name="根据ID删除渠道显示信息设置", paramStr="dgoodsuplistId", description="根据ID删除渠道显示信息设置")
    public void deleteDgoodsuplist(Integer dgoodsuplistId) throws ApiException;

    /**
     * 渠道显示信息设置分页查询
     * @param map
     * @return
     */
    @ApiMethod(code="dis.dgoodsuplist.queryDgoodsuplistPage", name="渠道显示信息设置分页查询", paramStr="map", description="渠道显示信息设置分页查询")
    public QueryResult<DisDgoodsuplist> queryDgoodsuplistPage(Map<String,Object> map);

    /**
     * 根据code获取渠道显示信息设置
     * @param tenantCode
     * @param dgoodsuplistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.getDgoodsuplistByCode", name="根据code获取渠道显示信息设置", paramStr="tenantCode,dgoodsuplistCode", description="根据code获取渠道显示信息设置")
    public DisDgoodsuplist getDgoodsuplistByCode(String tenantCode, String dgoodsuplistCode) throws ApiException;

    /**
     * 根据code删除渠道显示信息设置
     * @param tenantCode
     * @param dgoodsuplistCode
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.deleteDgoodsuplistByCode", name="根据code删除渠道显示信息设置", paramStr="tenantCode,dgoodsuplistCode", description="根据code删除渠道显示信息设置")
    public void deleteDgoodsuplistByCode(String tenantCode, String dgoodsuplistCode) throws ApiException;
    /**
     * 加载
     */
    @ApiMethod(code="dis.dgoodsuplist.queryDgoodsuplistLoadCache", name="加载", paramStr="", description="加载")
    public void queryDgoodsuplistLoadCache();




    /**
     * 渠道附件设置新增
     * @param disDgoodsuplistFileDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.saveDgoodsuplistFile", name="渠道附件设置新增", paramStr="disDgoodsuplistFileDomain", description="渠道附件设置新增")
    public String saveDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) throws ApiException;

    /**
     * 渠道附件设置批量新增
     * @param disDgoodsuplistFileDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoodsuplist.saveDgoodsuplistFileBatch", name = "渠道附件设置批量新增", paramStr = "disDgoodsuplistFileDomainList", description = "渠道附件设置批量新增")
    public String saveDgoodsuplistFileBatch(List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList) throws ApiException;

    /**
     * 渠道附件设置状态更新ID
     * @param dgoodsuplistFileId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.updateDgoodsuplistFileState", name="渠道附件设置状态更新ID", paramStr="dgoodsuplistFileId,dataState,oldDataState,map", description="渠道附件设置状态更新ID")
    public void updateDgoodsuplistFileState(Integer dgoodsuplistFileId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 渠道附件设置状态更新CODE
     * @param tenantCode
     * @param dgoodsuplistFileCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.updateDgoodsuplistFileStateByCode", name="渠道附件设置状态更新CODE", paramStr="tenantCode,dgoodsuplistFileCode,dataState,oldDataState,map", description="渠道附件设置状态更新CODE")
    public void updateDgoodsuplistFileStateByCode(String tenantCode, String dgoodsuplistFileCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 渠道附件设置修改
     * @param disDgoodsuplistFileDomain
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.updateDgoodsuplistFile", name="渠道附件设置修改", paramStr="disDgoodsuplistFileDomain", description="渠道附件设置修改")
    public void updateDgoodsuplistFile(DisDgoodsuplistFileDomain disDgoodsuplistFileDomain) throws ApiException;

    /**
     * 根据ID获取渠道附件设置
     * @param dgoodsuplistFileId
     * @return
     */
    @ApiMethod(code="dis.dgoodsuplist.getDgoodsuplistFile", name="根据ID获取渠道附件设置", paramStr="dgoodsuplistFileId", description="根据ID获取渠道附件设置")
    public DisDgoodsuplistFile getDgoodsuplistFile(Integer dgoodsuplistFileId);

    /**
     * 根据ID删除渠道附件设置
     * @param dgoodsuplistFileId
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.deleteDgoodsuplistFile", name="根据ID删除渠道附件设置", paramStr="dgoodsuplistFileId", description="根据ID删除渠道附件设置")
    public void deleteDgoodsuplistFile(Integer dgoodsuplistFileId) throws ApiException;

    /**
     * 渠道附件设置分页查询
     * @param map
     * @return
     */
    @ApiMethod(code="dis.dgoodsuplist.queryDgoodsuplistFilePage", name="渠道附件设置分页查询", paramStr="map", description="渠道附件设置分页查询")
    public QueryResult<DisDgoodsuplistFile> queryDgoodsuplistFilePage(Map<String,Object> map);

    /**
     * 根据code获取渠道附件设置
     * @param tenantCode
     * @param dgoodsuplistFileCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.getDgoodsuplistFileByCode", name="根据code获取渠道附件设置", paramStr="tenantCode,dgoodsuplistFileCode", description="根据code获取渠道附件设置")
    public DisDgoodsuplistFile getDgoodsuplistFileByCode(String tenantCode, String dgoodsuplistFileCode) throws ApiException;

    /**
     * 根据code删除渠道附件设置
     * @param tenantCode
     * @param dgoodsuplistFileCode
     * @throws ApiException
     */
    @ApiMethod(code="dis.dgoodsuplist.deleteDgoodsuplistFileByCode", name="根据code删除渠道附件设置", paramStr="tenantCode,dgoodsuplistFileCode", description="根据code删除渠道附件设置")
    public void deleteDgoodsuplistFileByCode(String tenantCode, String dgoodsuplistFileCode) throws ApiException;

    /**
     * 根据货号删除渠道附件设置
     * @param tenantCode
     * @param skuNo
     * @param channelCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoodsuplist.deleteDgoodsuplistFileBySkuNo", name = "根据货号删除渠道附件设置", paramStr = "tenantCode,skuNo,channelCode", description = "根据货号删除渠道附件设置")
    public void deleteDgoodsuplistFileBySkuNo(String tenantCode, String skuNo, String channelCode) throws ApiException;

    /**
     * 根据商品编号删除渠道附件设置
     * @param tenantCode
     * @param goodsNo
     * @param channelCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoodsuplist.deleteDgoodsuplistFileByGoodsNo", name = "根据商品编号删除渠道附件设置", paramStr = "tenantCode,goodsNo,channelCode", description = "根据商品编号删除渠道附件设置")
    public void deleteDgoodsuplistFileByGoodsNo(String tenantCode, String goodsNo, String channelCode) throws ApiException;

    /**
     * 根据货号删除渠道显示信息设置
     * @param tenantCode
     * @param skuNo
     * @param channelCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoodsuplist.deleteDgoodsuplistBySkuNo", name = "根据货号删除渠道显示信息设置", paramStr = "tenantCode,skuNo,channelCode", description = "根据货号删除渠道显示信息设置")
    public void deleteDgoodsuplistBySkuNo(String tenantCode, String skuNo, String channelCode) throws ApiException;

    /**
     * 根据商品编号删除渠道显示信息设置
     * @param tenantCode
     * @param goodsNo
     * @param channelCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoodsuplist.deleteDgoodsuplistByGoodsNo", name = "根据商品编号删除渠道显示信息设置", paramStr = "tenantCode,goodsNo,channelCode", description = "根据商品编号删除渠道显示信息设置")
    public void deleteDgoodsuplistByGoodsNo(String tenantCode, String goodsNo, String channelCode) throws ApiException;
}
