package com.talvibex.laser.service.potential.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.potential.domain.PtPotentialSendDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListDomain;
import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.potential.model.PtPotentialSendList;

import java.util.List;

/**
 * PtPotentialsendBaseService 接口
 * 数据发送服务
 */
@ApiService(id = "ptPotentialsendBaseService", name = "数据发送", description = "数据发送服务")
public interface PtPotentialsendBaseService extends BaseService {


    /**
     * 渠道数据发送批量新增
     *
     * @param ptPotentialsendDomains
     */
    @ApiMethod(code = "pt.potentialsendBase.sendChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "ptPotentialsendDomains", description = "渠道数据发送批量新增")
    public String sendChannelsendBatch(List<PtPotentialSendDomain> ptPotentialsendDomains) throws ApiException;

    /**
     * 发送批量新增
     *
     * @param ptPotentialSendListDomainList
     */
    @ApiMethod(code = "pt.potentialsendBase.sendChannelsendlistBatch", name = "发送批量新增", paramStr = "ptPotentialSendListDomainList", description = "发送批量新增")
    public List<PtPotentialSendList> sendChannelsendlistBatch(List<PtPotentialSendListDomain> ptPotentialSendListDomainList) throws ApiException;


    /**
     * 渠道数据发送批量新增
     *
     * @param disChannelsendlistDomainList
     */
    @ApiMethod(code = "pt.potentialsendBase.sendChannelsendlistAuto", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
    public String sendChannelsendlistAuto(List<PtPotentialSendList> disChannelsendlistDomainList)
            throws ApiException;

    /**
     * 发送数据
     *
     * @param Potentialsend
     */
    @ApiMethod(code = "pt.potentialsendBase.sendSaveSendPotentialsend", name = "发送数据", paramStr = "Potentialsend", description = "发送数据")
    public void sendSaveSendPotentialsend(PtPotentialSend Potentialsend);

    /**
     * 推送
     *
     * @param ptPotentialsendlist
     */
    @ApiMethod(code = "pt.potentialsendBase.sendSavePotential", name = "推送", paramStr = "ptPotentialsendlist", description = "新增")
    public String sendSavePotential(PtPotentialSendList ptPotentialsendlist) throws ApiException;

}
