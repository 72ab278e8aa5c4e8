/*
 * Declares the sending contract for channel data and sales forecasts, with each method bound to a
 * dotted ESB code under the st.channelsendBase prefix through @ApiMethod. Channel-send work
 * arrives either as one StChannelsend model, as a list of StChannelsendlist detail rows, or as a
 * batch of StChannelsendDomain objects. The sales forecast operations cover create, batch create,
 * update, state change and delete, and each can be addressed by numeric id or by tenantCode plus
 * business code. The interface holds no state and requires no call order between its methods.
 */
package com.talvibex.laser.service.saleforecast.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendDomain;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastDomain;
import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id stChannelsendBaseService with the name "data sending".
 * Unlike StChannelsendApiService, it does not extend BaseService, so it inherits no shared members
 * from it.
 */
@ApiService(id = "stChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface StChannelsendBaseService {

    /**
     * Takes a persisted StChannelsend model instead of a domain object. It returns nothing and
     * declares no checked ApiException, so a caller gets no result back and is not forced to
     * handle ApiException.
     */
    @ApiMethod(code = "st.channelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "stChannelsend", description = "发送数据")
    void sendSaveChannelSend(StChannelsend stChannelsend);

    /**
     * Takes the StChannelsendlist detail rows as model objects and reports its outcome as a
     * String. Like sendSaveChannelSend above, it declares no ApiException, unlike the batch and
     * sales forecast methods that follow.
     */
    @ApiMethod(code = "st.channelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "stChannelsendList", description = "发送数据")
    String sendSaveChannelSendLists(List<StChannelsendlist> stChannelsendList);

    /**
     * 
     * 渠道数据发送批量新增
     * 
     * @param stChannelsendDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "stChannelsendDomain", description = "渠道数据发送批量新增")
    String sendChannelSendBatch(List<StChannelsendDomain> stChannelsendDomainList) throws ApiException;

    /**
     * 
     * 销售预测新增
     * 
     * @param stSaleforecastDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsendBase.sendSaveSaleforecast", name = "销售预测新增", paramStr = "stSaleforecastDomain", description = "销售预测新增")
    String sendSaveSaleforecast(StSaleforecastDomain stSaleforecastDomain) throws ApiException;

    /**
     * 
     * 销售预测批量新增
     * 
     * @param stSaleforecastDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "st.channelsendBase.sendSaveSaleforecastBatch", name = "销售预测批量新增", paramStr = "stSaleforecastDomainList", description = "销售预测批量新增")
    String sendSaveSaleforecastBatch(List<StSaleforecastDomain> stSaleforecastDomainList) throws ApiException;

    /**
     * 
     * 销售预测状态更新ID
     * 
     * @param saleforecastId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "st.channelsendBase.sendUpdateSaleforecastState", name = "销售预测状态更新ID", paramStr = "saleforecastId,dataState,oldDataState,map", description = "销售预测状态更新ID")
    void sendUpdateSaleforecastState(Integer saleforecastId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 
     * 销售预测状态更新CODE
     * 
     * @param tenantCode
     * @param saleforecastCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "st.channelsendBase.sendUpdateSaleforecastStateByCode", name = "销售预测状态更新CODE", paramStr = "tenantCode,saleforecastCode,dataState,oldDataState,map", description = "销售预测状态更新CODE")
    void sendUpdateSaleforecastStateByCode(String tenantCode, String saleforecastCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 
     * 销售预测修改
     * 
     * @param stSaleforecastDomain
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "st.channelsendBase.sendUpdateSaleforecast", name = "销售预测修改", paramStr = "stSaleforecastDomain", description = "销售预测修改")
    void sendUpdateSaleforecast(StSaleforecastDomain stSaleforecastDomain) throws ApiException;

    /**
     * 
     * 根据ID删除销售预测
     * 
     * @param saleforecastId
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "st.channelsendBase.sendDeleteSaleforecast", name = "根据ID删除销售预测", paramStr = "saleforecastId", description = "根据ID删除销售预测")
    void sendDeleteSaleforecast(Integer saleforecastId) throws ApiException;

    /**
     * 
     * 根据code删除销售预测
     * 
     * @param tenantCode
     * @param saleforecastCode
     * @throws ApiException
     *             void
     */
    @ApiMethod(code = "st.channelsendBase.sendDeleteSaleforecastByCode", name = "根据code删除销售预测", paramStr = "tenantCode,saleforecastCode", description = "根据code删除销售预测")
    void sendDeleteSaleforecastByCode(String tenantCode, String saleforecastCode) throws ApiException;
}
