/*
 * Defines the channel data sending contract. It has two batch inserts, one for lists of
 * PteChannelsendDomain and one for lists of PteChannelsendlistDomain detail records, each
 * returning a String, plus sendSaveChannelsend, which takes a single PteChannelsend model.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistDomain;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;

import java.util.List;

/**
 * Registered as pteChannelsendBaseService. Both batch methods share one name attribute and differ
 * only in code. sendSaveChannelsend returns nothing and has no throws clause, so callers get no
 * result string from it.
 */
@ApiService(id = "pteChannelsendBaseService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface PteChannelsendBaseService extends BaseService {

     /**
     * 渠道数据发送批量新增
     *
     * @param  pteChannelsendDomainList   渠道数据发送
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendBase.sendChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "pteChannelsendDomainList", description = "渠道数据发送批量新增")
    public String sendChannelsendBatch(List<PteChannelsendDomain> pteChannelsendDomainList) throws ApiException;

    /**
     * 渠道数据发送详情批量新增
     *
     * @param  pteChannelsendlistDomainList   渠道数据发送详情
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.channelsendBase.sendChannelsendlistBatch", name = "渠道数据发送批量新增", paramStr = "pteChannelsendlistDomainList", description = "渠道数据发送批量新增")
    public String sendChannelsendlistBatch(List<PteChannelsendlistDomain> pteChannelsendlistDomainList) throws ApiException;

    /**
     * 发送数据
     * @param pteChannelsend
     */
    @ApiMethod(code = "pte.channelsendBase.sendSaveChannelsend", name = "发送数据", paramStr = "pteChannelsend", description = "发送数据")
     void sendSaveChannelsend(PteChannelsend pteChannelsend) ;


}
