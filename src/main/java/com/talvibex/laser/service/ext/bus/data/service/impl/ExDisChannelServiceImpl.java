/*
 * Links an external channel code to an existing distribution channel found by member code.
 * sendSaveExDisChannel validates the input with checkDisChannel and fetches the member's current
 * channel with getDisChannelByMemberCode. It then stores the incoming channel code as that
 * record's channel ocode and saves the record through sendUpdateDisChannel. The results of
 * validation, lookup and update are returned as strings built by makeErrorReturn or
 * makeSuccessReturn.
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

public class ExDisChannelServiceImpl extends DisBaseService implements ExDischannelService {
    private String SYS_CODE = "busdata.ExStoreServiceImpl";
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
     * Returns "" when tenantCode, memberCode and channelCode are all non-blank. Otherwise it
     * appends one space-led note per missing field, e.g. missing tenant and channel gives "
     * tenantCode is null channelCode is null". A null domain gets a fixed message.
     */
    private String checkDisChannel(DisChannelDomain disChannelDomain) {
        if (null == disChannelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disChannelDomain.getTenantCode())) {
            msg += " tenantCode is null";
        }
        if (StringUtils.isBlank(disChannelDomain.getMemberCode())) {
            msg += " memberCode is null";
        }
        if (StringUtils.isBlank(disChannelDomain.getChannelCode())) {
            msg += " channelCode is null";
        }
        return msg;
    }

    @Override
    public String sendSaveExDisChannel(DisChannelDomain disChannelDomain) throws ApiException {
        // This null check runs before checkDisChannel, so that method's own null branch is never
        // reached from here.
        if (null == disChannelDomain) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.disChannelDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.disChannelDomain", "参数为空");
        }
        String msg = checkDisChannel(disChannelDomain);
        // Each appended note contains text after its leading space, so any missing field makes msg
        // non-blank.
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.msg", msg);
        }
        String tenantCode = disChannelDomain.getTenantCode();
        String memberCode = disChannelDomain.getMemberCode();
        DisChannelReDomain oldDisChannelReDomain = getDisChannelByMemberCode(memberCode, tenantCode);
        // A member without a channel gets an error result instead of an update.
        if (null == oldDisChannelReDomain){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.oldDisChannelReDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.oldDisChannelReDomain","disChannel is null");
        }
        // Only the ocode changes. With an incoming "C9" and a record whose channelCode is "CH1",
        // the ocode becomes "C9" and the success return wraps "CH1".
        oldDisChannelReDomain.setChannelOcode(disChannelDomain.getChannelCode());
        try {
            sendUpdateDisChannel(oldDisChannelReDomain);
            return makeSuccessReturn(oldDisChannelReDomain.getChannelCode());
        }catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.e", e.getErrMsg());
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.e1", e.getMessage());
        }
    }

}
