/*
 * Updates the external channel code of an existing distribution channel and reports the outcome as
 * a string built by makeSuccessReturn or makeErrorReturn. sendSaveExDisChannel validates the input
 * with checkDisChannel, then loads the current channel by member and tenant. It writes the given
 * channel code into channelOcode and sends the updated record through sendUpdateDisChannel.
 * Exceptions are caught and turned into error strings, so callers must inspect the returned text.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.api.ExDischannelService;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.ext.channel.yz.supbase.DisBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

public class ExDisChannelServiceImpl extends DisBaseService implements ExDischannelService {
    /**
     * Prefix for the log keys and error codes of this class.
     */
    private String SYS_CODE = "yzdata.ExStoreServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExDisChannelServiceImpl.class);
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
     * Returns "" when all of tenantCode, memberCode and channelCode are present. Otherwise each
     * missing field appends its own text, so several errors appear in one message.
     */
    private String checkDisChannel(DisChannelDomain disChannelDomain){
        // A null domain gets one fixed message instead of the per-field messages.
        if (null == disChannelDomain){
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disChannelDomain.getTenantCode())){
            // Every message part begins with a space. For example, missing memberCode and
            // channelCode give " memberCode is null channelCode is null". That text is non-blank,
            // so the caller treats it as a failure.
            msg =  msg + " tenantCode is null";
        }
        if (StringUtils.isBlank(disChannelDomain.getMemberCode())){
            msg =  msg + " memberCode is null";
        }
        if (StringUtils.isBlank(disChannelDomain.getChannelCode())){
            msg =  msg + " channelCode is null";
        }
        return msg;
    }

    @Override
    public String sendSaveExDisChannel(DisChannelDomain disChannelDomain) throws ApiException {
        if (null == disChannelDomain){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.disChannelDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.disChannelDomain","参数为空");
        }
        String msg = checkDisChannel(disChannelDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.msg",msg);
        }
        String tenantCode = disChannelDomain.getTenantCode();
        String memberCode = disChannelDomain.getMemberCode();
        // Only memberCode and tenantCode are used to find the channel. The incoming channelCode is
        // not part of the lookup.
        DisChannelReDomain oldDisChannelReDomain = getDisChannelByMemberCode(memberCode,tenantCode);
        // A member without a channel gets an error result instead of an update.
        if (null == oldDisChannelReDomain){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.oldDisChannelReDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.oldDisChannelReDomain","disChannel is null");
        }
        // The input channelCode goes into channelOcode. The stored record's own channelCode stays
        // as loaded.
        oldDisChannelReDomain.setChannelOcode(disChannelDomain.getChannelCode());
        try {
            sendUpdateDisChannel(oldDisChannelReDomain);
            // The success payload is the stored channel's channelCode, not the value that was just
            // written.
            return makeSuccessReturn(oldDisChannelReDomain.getChannelCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.e",e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.e",e.getErrMsg());
        }catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.e1",e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.e1",e.getMessage());
        }

    }
}
