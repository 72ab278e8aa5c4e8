/*
 * Channel service whose working method, sendSaveExDisChannel, stores an external code on a
 * member's existing distribution channel. It validates the input with checkDisChannel and looks up
 * the channel by member and tenant code. It then sets the input's channelCode as that channel's
 * external code and sends the update. Each outcome is wrapped with makeErrorReturn or
 * makeSuccessReturn. The scope-list and price methods return null.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.api.ExDischannelService;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.DisBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

/**
 * 渠道服务实现
 *
 */
public class ExDisChannelServiceImpl extends DisBaseService implements ExDischannelService {

    private String SYS_CODE = "busdataweibo.ExStoreServiceImpl";
    private final static SupperLogUtil logger = new SupperLogUtil(ExDisChannelServiceImpl.class);


    @Override
    public String sendSaveDisScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException {
        return null;
    }

    @Override
    public String sendSaveDisScopelistAndPrice(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException {
        return null;
    }

    @Override
    public String sendSaveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) throws ApiException {
        return null;
    }


    /**
     * Appends a message for each blank required field, and an empty result means the input is
     * valid; blank tenantCode and memberCode give " tenantCode is null memberCode is null".
     */
    private String checkDisChannel(DisChannelDomain disChannelDomain){

        if(null == disChannelDomain){
            return "参数为空";
        }
        String msg = "";

        if(StringUtils.isBlank(disChannelDomain.getTenantCode())){
            msg = msg + " tenantCode is null";
        }

        if(StringUtils.isBlank(disChannelDomain.getMemberCode())){
            msg = msg + " memberCode is null";
        }
        if(StringUtils.isBlank(disChannelDomain.getChannelCode())){
            msg = msg + " channelCode is null";
        }
        return msg;
    }

    //更新渠道外部编码
    @Override
    public String sendSaveExDisChannel(DisChannelDomain disChannelDomain) throws ApiException{

        // Null is caught here before checkDisChannel so that it is logged and wrapped with this
        // method's own error code.
        if(null == disChannelDomain){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.disChannelDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.disChannelDomain", "参数为空");

        }
        String msg = checkDisChannel(disChannelDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.msg");
            return  makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.msg", msg);

        }
        String tenantCode = disChannelDomain.getTenantCode();
        String memberCode = disChannelDomain.getMemberCode();
        //根据会员编码,获取渠道信息

        DisChannelReDomain oldDisChannelReDomain = getDisChannelByMemberCode(memberCode,tenantCode);
        // A member without a channel gets an error result instead of an update.
        if (null == oldDisChannelReDomain){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.oldDisChannelReDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.oldDisChannelReDomain","disChannel is null");
        }
        // The input's channelCode is stored as the external code while the stored channel code
        // stays as it was, which is why the success result carries the looked-up channel's code.
        oldDisChannelReDomain.setChannelOcode(disChannelDomain.getChannelCode()); //更新渠道外部编码
        try {
            sendUpdateDisChannel(oldDisChannelReDomain);
            return makeSuccessReturn(oldDisChannelReDomain.getChannelCode()); //成功时 返回的是渠道编码
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.e",   e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.e", e.getErrMsg());
        }catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.e1",   e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.e1", e.getMessage());
        }
    }
}
