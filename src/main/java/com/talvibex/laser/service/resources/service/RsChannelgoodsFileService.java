package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsFileDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsFile;

import java.util.List;
import java.util.Map;

/**
 * 渠道商品附件信息
 *
 */
@ApiService(id = "rsChannelgoodsFileService", name = "渠道商品附件信息", description = "渠道商品附件信息服务")
public interface RsChannelgoodsFileService extends BaseService {

    /**
     * 渠道商品附件信息新增
     *
     * @param rsChannelgoodsFileDomain 渠道商品附件信息信息
     * @return 渠道商品附件信息ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.savechannelgoodsFile", name = "渠道商品附件信息新增", paramStr = "rsChannelgoodsFileDomain", description = "渠道商品附件信息新增")
    String savechannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) throws ApiException;

    /**
     * 渠道商品附件信息批量新增
     *
     * @param rsChannelgoodsFileDomainList 渠道商品附件信息列表对象
     * @return 渠道商品附件信息结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.savechannelgoodsFileBatch", name = "渠道商品附件信息批量新增", paramStr = "rsChannelgoodsFileDomainList", description = "渠道商品附件信息批量新增")
    String savechannelgoodsFileBatch(List<RsChannelgoodsFileDomain> rsChannelgoodsFileDomainList) throws ApiException;

    /**
     * 渠道商品附件信息状态更新ID
     *
     * @param channelgoodsFileId   渠道商品附件信息ID
     * @param dataState            修改后状态
     * @param oldDataState         修改前状态
     * @param paramMap             入参
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.updatechannelgoodsFileState", name = "渠道商品附件信息状态更新ID", paramStr = "channelgoodsFileId,dataState,oldDataState,map", description = "渠道商品附件信息状态更新ID")
    void updatechannelgoodsFileState(Integer channelgoodsFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道商品附件信息状态更新CODE
     *
     * @param tenantCode            租户
     * @param channelgoodsFileCode  渠道商品附件信息
     * @param dataState             修改后状态
     * @param oldDataState          修改前状态
     * @param paramMap              入参
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.updatechannelgoodsFileStateByCode", name = "渠道商品附件信息状态更新CODE", paramStr = "tenantCode,channelgoodsFileCode,dataState,oldDataState,map", description = "渠道商品附件信息状态更新CODE")
    void updatechannelgoodsFileStateByCode(String tenantCode, String channelgoodsFileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道商品附件信息修改
     *
     * @param rsChannelgoodsFileDomain 渠道商品附件信息信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.updatechannelgoodsFile", name = "渠道商品附件信息修改", paramStr = "rsChannelgoodsFileDomain", description = "渠道商品附件信息修改")
    void updatechannelgoodsFile(RsChannelgoodsFileDomain rsChannelgoodsFileDomain) throws ApiException;

    /**
     * 根据ID获取渠道商品附件信息
     *
     * @param channelgoodsFileId 渠道商品附件信息ID
     * @return 渠道商品附件信息信息
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.getchannelgoodsFile", name = "根据ID获取渠道商品附件信息", paramStr = "channelgoodsFileId", description = "根据ID获取渠道商品附件信息")
    RsChannelgoodsFile getchannelgoodsFile(Integer channelgoodsFileId);

    /**
     * 根据ID删除渠道商品附件信息
     *
     * @param channelgoodsFileId 渠道商品附件信息ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.deletechannelgoodsFile", name = "根据ID删除渠道商品附件信息", paramStr = "channelgoodsFileId", description = "根据ID删除渠道商品附件信息")
    void deletechannelgoodsFile(Integer channelgoodsFileId) throws ApiException;

    /**
     * 渠道商品附件信息分页查询
     *
     * @param map 渠道商品附件信息查询条件参数
     * @return 渠道商品附件信息分页结果
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.querychannelgoodsFilePage", name = "渠道商品附件信息分页查询", paramStr = "map", description = "渠道商品附件信息分页查询")
    QueryResult<RsChannelgoodsFile> querychannelgoodsFilePage(Map<String, Object> map);

    /**
     * 根据code获取渠道商品附件信息
     *
     * @param tenantCode           租户
     * @param channelgoodsFileCode 渠道商品附件信息
     * @return 渠道商品附件信息信息
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.getchannelgoodsFileByCode", name = "根据code获取渠道商品附件信息", paramStr = "tenantCode,channelgoodsFileCode", description = "根据code获取渠道商品附件信息")
    RsChannelgoodsFile getchannelgoodsFileByCode(String tenantCode, String channelgoodsFileCode) throws ApiException;

    /**
     * 根据code删除渠道商品附件信息
     *
     * @param tenantCode           租户
     * @param channelgoodsFileCode 渠道商品附件信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsFile.deletechannelgoodsFileByCode", name = "根据code删除渠道商品附件信息", paramStr = "tenantCode,channelgoodsFileCode", description = "根据code删除渠道商品附件信息")
    void deletechannelgoodsFileByCode(String tenantCode, String channelgoodsFileCode) throws ApiException;

}
