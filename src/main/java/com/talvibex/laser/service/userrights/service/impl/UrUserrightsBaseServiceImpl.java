/*
 * Turns a member's user-info record into a user-rights operation list and passes it to a shared
 * send service, skipping the work when a list for that member code, level and tenant already
 * exists. It first queries existing oplists by those three values. Otherwise it asks the
 * user-rights service to build an oplist domain, saves it through the oplist service and queues
 * the saved row on the send service obtained from UrUserrightsOplistServiceImpl.
 */
package com.talvibex.laser.service.userrights.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.userrights.domain.UmUserinfoDomain;
import com.talvibex.laser.service.userrights.domain.UrUserrightsOplistDomain;
import com.talvibex.laser.service.userrights.es.SendPutThread;
import com.talvibex.laser.service.userrights.model.UrUserrightsOplist;
import com.talvibex.laser.service.userrights.service.UrUserrightsBaseService;
import com.talvibex.laser.service.userrights.service.UrUserrightsOplistService;
import com.talvibex.laser.service.userrights.service.UrUserrightsService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class UrUserrightsBaseServiceImpl extends BaseServiceImpl implements UrUserrightsBaseService{
    /**
     * Prefix for this class's error log entries.
     */
    private static final String SYS_CODE = "ur.UrUserrightsBaseServiceImpl";

    @Autowired
    UrUserrightsOplistService urUserrightsOplistService;

    @Autowired
    UrUserrightsService urUserrightsService;
    @Override
    public String sendUserrightsOplist(UmUserinfoDomain umUserinfoDomain) throws ApiException {
        // A null input is the only case that returns "error"; every other path, including the
        // skips, returns "success".
        if(null==umUserinfoDomain) {
            return "error";
        }
        logger.error("umUserinfoDomain--1",JsonUtil.buildNonNullBinder().toJson(umUserinfoDomain));
        // The three query keys are listed in the same order as the three values, and the level is
        // converted to text, so level 3 is matched as "3".
        QueryResult<UrUserrightsOplist> qlist = urUserrightsOplistService.queryUserrightsOplistPage(getQueryMapParam("memberBcode,userrightsOplistOp,tenantCode,",new Object[]{ umUserinfoDomain.getUserinfoCode(),String.valueOf(umUserinfoDomain.getUserinfoLevel()),umUserinfoDomain.getTenantCode()}));
        // An oplist for this member, level and tenant already exists
        if(null!=qlist&&ListUtil.isNotEmpty(qlist.getList())){
            return "success";
        }
        UrUserrightsOplistDomain urUserrightsOplistDomain = urUserrightsService.queryUserinfo(umUserinfoDomain);
        // With no domain built there is nothing to save or send, yet the caller still gets
        // "success" and only a log entry marks it.
        if(null==urUserrightsOplistDomain){
            logger.error(SYS_CODE+".sendUserrightsOplist.urUserrightsOplistDomain");
            return "success";
        }
        UrUserrightsOplist urUserrightsOplist=urUserrightsOplistService.saveUserrightsOplistRe(urUserrightsOplistDomain);
        // The send thread takes a list, so the single saved row is wrapped in a one-element list.
        List<UrUserrightsOplist> urUserrightsOplistDomainList=new ArrayList<>();
        urUserrightsOplistDomainList.add(urUserrightsOplist);
        // The thread is built with the same static send service whose put pool it is added to.
        UrUserrightsOplistServiceImpl.getSendService().addPutPool(new SendPutThread(UrUserrightsOplistServiceImpl.getSendService(), urUserrightsOplistDomainList));
        return "success";
    }
}
