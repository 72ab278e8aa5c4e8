/*
 * Saves a distribution channel's outside code. sendSaveExDisChannel validates the incoming domain
 * with checkDisChannel and loads the existing channel by member code and tenant. It then copies
 * the incoming channelCode into the record's channelOcode and sends the update through
 * sendUpdateDisChannel. Results are built with makeSuccessReturn and makeErrorReturn, while the
 * three scope-list and price methods return null without doing anything.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.maihe.api.ExDischannelService;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.ext.maihe.supbase.DisBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

public class ExDisChannelServiceImpl extends DisBaseService implements ExDischannelService {
    private String SYS_CODE = "maihe.ExStoreServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(ExDisChannelServiceImpl.class);

    @Override
    public String sendSaveDisScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains) throws ApiException {
        return null;
    }

    @Override
    public String sendSaveDisScopelistAndPrice(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains) throws ApiException {
        return null;
    }

    @Override
    public String sendSaveDpriceBatch(List<DisDpriceDomain> disDpriceDomains) throws ApiException {
        return null;
    }

    /**
     * Returns an empty string when the tenant, member and channel codes are all non-blank, and
     * otherwise one space-prefixed phrase per blank field. For example, blank tenant and channel
     * codes give " tenantCode is null channelCode is null". The caller treats any non-blank result
     * as a failure.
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
        if (null == disChannelDomain) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.disChannelDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.disChannelDomain", "参数为空");
        }
        String msg = checkDisChannel(disChannelDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.msg", msg);
        }
        String tenantCode = disChannelDomain.getTenantCode();
        String memberCode = disChannelDomain.getMemberCode();
        // The existing channel is looked up by member code; a member without a channel gets an
        // error result instead of an update.
        DisChannelReDomain oldDisChannelReDomain = getDisChannelByMemberCode(memberCode, tenantCode);
        if (null == oldDisChannelReDomain){
            logger.error(SYS_CODE + ".sendSaveExDisChannel.oldDisChannelReDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.oldDisChannelReDomain","disChannel is null");
        }
        // The incoming channelCode goes into channelOcode, not channelCode, so the record keeps
        // its own channelCode, and that stored code is what the success result returns.
        oldDisChannelReDomain.setChannelOcode(disChannelDomain.getChannelCode());
        try {
            sendUpdateDisChannel(oldDisChannelReDomain);
            return makeSuccessReturn(oldDisChannelReDomain.getChannelCode());
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExDisChannel.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExDisChannel.e1", e.getMessage());
        }
    }

}
