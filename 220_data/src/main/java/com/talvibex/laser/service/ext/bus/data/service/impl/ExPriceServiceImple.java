/*
 * Accepts a channel price as a loose map plus a tenant code, turns the map into a DisDpriceDomain
 * and checks its required fields. sendChannePrice does the conversion and hands checking to
 * checkDisPriceParameterOuter, which calls checkDisPriceConfParameterOuter for each configuration
 * line. The first message found becomes an error result from makeErrorReturn, and a record that
 * passes every check gets null back.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.ext.bus.data.api.ExPriceService;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.ExPriceBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class ExPriceServiceImple extends ExPriceBaseService implements ExPriceService{
private String SYS_CODE = "busdata.ExPriceBaseService";
    
	@Override
	public String sendChannePrice(Map<String, Object> resStream, String tenantCode) {
		logger.error(SYS_CODE + ".sendChannePrice.resStream.tenantCode", resStream + "|" + tenantCode);
        // Rejecting a null or empty map here means the JSON conversion below never runs on missing
        // input.
        if(resStream==null||resStream.size()==0||StringUtils.isBlank(tenantCode)){ //数据为空  或 租户号为空
            return makeErrorReturn("resStream or tenantCode is null");
        }
        // The map is serialised to JSON and bound back as a DisDpriceDomain, so its keys must
        // match the domain's property names for their values to be carried over.
        DisDpriceDomain disDpriceDomain = (DisDpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), DisDpriceDomain.class);
        String msg = checkDisPriceParameterOuter(disDpriceDomain);
        if (StringUtils.isNotBlank(msg)) {// 有非法数据
            logger.error(SYS_CODE + ".sendChannePrice.msg", msg);
            return makeErrorReturn(msg);
        }
		return null;
	}
	
	 /**
	  * Checks run in a fixed order and only the first failure is reported: if both dpriceName and
	  * channelCode are blank, the result is "dpriceName is null". Text fields fail when blank,
	  * while the two dates and the price fail only on null.
	  */
	 private String checkDisPriceParameterOuter(DisDpriceDomain disDpriceDomain) {
		if (StringUtils.isBlank(disDpriceDomain.getDpriceCode())) {
            return "dpriceCode is null ";
        } else if (StringUtils.isBlank(disDpriceDomain.getDpriceName())) {
            return "dpriceName is null";
        } else if (StringUtils.isBlank(disDpriceDomain.getChannelCode())) {
            return "channelCode is null";
        } else if (StringUtils.isBlank(disDpriceDomain.getChannelName())) {
            return "channelName is null";
        }else if (null==disDpriceDomain.getDpriceEydate()) {
            return "dpriceEydate is null";
        }else if (null==disDpriceDomain.getDpriceSydate()) {
            return "dpriceSydate is null";
        }else if (null==disDpriceDomain.getDpricePrice()) {
            return "dpricePrice is null";
        }else if(ListUtil.isEmpty(disDpriceDomain.getDisDpriceConfDomainList())){
        	return "disDpriceConfDomainList is null";
        }else{
        	List<DisDpriceConfDomain> disDpriceConfDomainList = disDpriceDomain.getDisDpriceConfDomainList();
        	for(DisDpriceConfDomain disDpriceConfDomain:disDpriceConfDomainList){
        		String msg = checkDisPriceConfParameterOuter(disDpriceConfDomain);
        		if(StringUtils.isNotBlank(msg)){
        			return msg;
        		}
        	}
        }
		return null;
	}
	 /**
	  * The name is checked before the number, so a line missing both reports only the name.
	  */
	 private String checkDisPriceConfParameterOuter(DisDpriceConfDomain disDpriceConfDomain) {
		 if (StringUtils.isBlank(disDpriceConfDomain.getDpriceConfValuename())) {
	            return "dpriceConfValuename is null";
	        } else if (StringUtils.isBlank(disDpriceConfDomain.getDpriceConfValueno())) {
	            return "dpriceConfValueno is null";
	        }
		return null;
	}
	

    
}
