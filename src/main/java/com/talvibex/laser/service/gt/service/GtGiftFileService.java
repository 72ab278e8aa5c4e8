package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftFileDomain;
import com.talvibex.laser.service.gt.model.GtGiftFile;

import java.util.List;
import java.util.Map;

/**
 * 礼品附件信息
 */
@ApiService(id = "gtGiftFileService", name = "礼品附件信息", description = "礼品附件信息服务")
public interface GtGiftFileService extends BaseService {
    /**
     * 礼品附件信息新增
     */
    @ApiMethod(code = "gt.gtgiftfile.saveGiftFile", name = "礼品附件信息新增", paramStr = "gtGiftFileDomain", description = "礼品附件信息新增")
    public String saveGiftFile(GtGiftFileDomain gtGiftFileDomain) throws ApiException;

    /**
     * 礼品附件信息批量新增
     */
    @ApiMethod(code = "gt.gtgiftfile.saveGiftFileBatch", name = "礼品附件信息批量新增", paramStr = "gtGiftFileDomainList", description = "礼品附件信息批量新增")
    public String saveGiftFileBatch(List<GtGiftFileDomain> gtGiftFileDomainList) throws ApiException;
    /**
     * 礼品附件信息状态更新ID
     */
    @ApiMethod(code = "gt.gtgiftfile.updateGiftFileState", name = "礼品附件信息状态更新ID", paramStr = "giftFileId,dataState,oldDataState", description = "礼品附件信息状态更新ID")
    public void updateGiftFileState(Integer giftFileId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 礼品附件信息状态更新CODE
     */
    @ApiMethod(code = "gt.gtgiftfile.updateGiftFileStateByCode", name = "礼品附件信息状态更新CODE", paramStr = "tenantCode,giftFileCode,dataState,oldDataState", description = "礼品附件信息状态更新CODE")
    public void updateGiftFileStateByCode(String tenantCode,String giftFileCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 礼品附件信息修改
     */
    @ApiMethod(code = "gt.gtgiftfile.updateGiftFile", name = "礼品附件信息修改", paramStr = "gtGiftFileDomain", description = "礼品附件信息修改")
    public void updateGiftFile(GtGiftFileDomain gtGiftFileDomain) throws ApiException;

    /**
     * 礼品附件信息查询
     */
    @ApiMethod(code = "gt.gtgiftfile.getGiftFile", name = "根据ID获取礼品附件信息", paramStr = "giftFileId", description = "根据ID获取礼品附件信息")
    public GtGiftFile getGiftFile(Integer giftFileId);

    /**
     * 礼品附件信息删除
     */
    @ApiMethod(code = "gt.gtgiftfile.deleteGiftFile", name = "根据ID删除礼品附件信息", paramStr = "giftFileId", description = "根据ID删除礼品附件信息")
    public void deleteGiftFile(Integer giftFileId) throws ApiException;

    /**
     * 礼品附件信息查询带分页
     */
    @ApiMethod(code = "gt.gtgiftfile.queryGiftFilePage", name = "礼品附件信息分页查询", paramStr = "map", description = "礼品附件信息分页查询")
    public QueryResult<GtGiftFile> queryGiftFilePage(Map<String, Object> map);

    /**
     * 礼品附件信息查询
     */
    @ApiMethod(code = "gt.gtgiftfile.getGiftFileByCode", name = "根据code获取礼品附件信息", paramStr = "tenantCode,giftFileCode", description = "根据code获取礼品附件信息")
    public GtGiftFile getGiftFileByCode(String tenantCode, String giftFileCode)throws ApiException;

    /**
     * 礼品附件信息删除
     */
    @ApiMethod(code = "gt.gtgiftfile.deleteGiftFileByCode", name = "根据code删除礼品附件信息", paramStr = "tenantCode,giftFileCode", description = "根据code删除礼品附件信息")
    public void deleteGiftFileByCode(String tenantCode, String giftFileCode)throws ApiException;

    /**
     * 礼品附件
     * @param tenantCode
     * @param giftCode 礼品code
     * @throws ApiException
     */
    @ApiMethod(code = "gt.gtgiftfile.deleteGiftFileByGiftCode", name = "根据code删除礼品附件信息", paramStr = "tenantCode,giftCode", description = "根据礼品code删除礼品附件信息")
    public void deleteGiftFileByGiftCode(String tenantCode, String giftCode)throws ApiException;
}
