/*
 * Forwards a distribution-channel save to an outside API over REST and reports the outcome as a
 * string. The caller's channel domain is adjusted (member code, tenant code), serialized to JSON
 * into the request's send map, and sent through the injected RestTempfacade. Channel and tenant
 * settings come from DisBaseService helpers.
 */
package com.talvibex.laser.service.ext.bus.app.service.impl;

import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.app.facade.http.RestTempfacade;
import com.talvibex.laser.service.ext.bus.app.facade.request.dis.DisChannelRequest;
import com.talvibex.laser.service.ext.bus.app.facade.response.dis.DisChannelResponse;
import com.talvibex.laser.service.ext.bus.app.service.BusDisService;
import com.talvibex.laser.service.ext.bus.app.supbase.DisBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public  class BusDisServiceImpl  extends DisBaseService implements BusDisService {
	private String SYS_CODE = "app.BusUserServiceImpl";
	private static final SupperLogUtil logger = new SupperLogUtil(BusDisServiceImpl.class);
	
	private String ddcode = "dis";
	
	@Autowired
	RestTempfacade restTempfacade;

	/**
	 * Returns "error" for null input or a null response, the response message when the call fails,
	 * and "success" otherwise; the passed domain is changed in place.
	 */
	@Override
	public String sendSaveBusDis(DisChannelReDomain disChannelDomain) {
        if (null == disChannelDomain) {
            logger.error(SYS_CODE + ".sendSaveBusDis.disChannelDomain");
            return "error";
        }
        String tenantCode = disChannelDomain.getTenantCode();
        
        DisChannelRequest disChannelRequest = new DisChannelRequest();
        disChannelRequest.setOrgTenantCode(tenantCode);
        Map<String,Object> initmap = getAppmanger(disChannelDomain.getChannelCode(), tenantCode);
        	// Added before init so the request is built with this outside API target.
        	initmap.put("outsideApiUrl", "busdata.exDis.sendSaveExDisChannel");
    		disChannelRequest.init(initmap);
    		String memberCode = (String)initmap.get("memberCode");
    		// A member code in the channel settings is swapped for the matching user's
    		// userinfoOcode; if no user is found, the domain's own member code is kept.
    		if(StringUtils.isNotBlank(memberCode)){
    			UmUserinfoReDomain umUserinfoReDomain = getUserinfoByCode(memberCode,tenantCode);
    			if(null != umUserinfoReDomain){
    				disChannelDomain.setMemberCode(umUserinfoReDomain.getUserinfoOcode());
    			}
    		}
        // Runs before the tenant override below, so the request keeps the caller's original tenant
        // code.
        disChannelRequest.setOrgTenantCode(disChannelDomain.getTenantCode());
       

        
        
        // A non-blank tenant code derived from the request host replaces the domain's tenant code,
        // so only the JSON payload carries it.
        String t = getTenantCodeBuUrl(disChannelRequest.getHost());
        if(StringUtils.isNotBlank(t)){
        	disChannelDomain.setTenantCode(t);
        }


        
        
        // Serialized last so both the member and tenant changes above reach the payload.
        disChannelRequest.getSendMap().put("disChannelDomain", JsonUtil.buildNormalBinder().toJson(disChannelDomain));
        DisChannelResponse disChannelResponse  = restTempfacade.execute(disChannelRequest);
        if (null == disChannelResponse) {
            logger.error(SYS_CODE + ".sendSaveBusDis.disChannelResponse");
            return "error";
        }
        if (!disChannelResponse.getSuccess()) {
            logger.error(SYS_CODE + ".sendSaveBusDis.umUserinfoResponse", disChannelResponse.getMsg());
            return disChannelResponse.getMsg();
        }
		return "success";
	}
	
	
  
}
