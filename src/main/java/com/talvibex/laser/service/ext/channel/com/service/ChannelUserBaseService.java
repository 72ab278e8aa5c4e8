/*
 * Exposes each user-side channel operation as one method that fixes a channel API code and runs
 * the shared pipeline. buildSend builds the request from the caller's map and passes it to send,
 * then retrunParam turns the sent request into the returned object. Every method reads tenantCode
 * from the same map it forwards, so the map must carry it. The result is null only when buildSend
 * returns null; in every other case, failed builds included, it is whatever retrunParam produces.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelUserService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;

import java.util.Map;

/**
 * <p>Title:户端接口base</p>
 *
 */
public abstract class ChannelUserBaseService extends ChannelRelBaseService implements ChannelUserService {
    
    /**
     * Public constant separate from the parent's private SYS_CODE; the parent's log lines keep
     * using their own value.
     */
    public static final String SYS_CODE = "cmc.ChannelOauthBaseService";

    /**
     * Deletes under API code cmc.channelUser.channelUserDel. Like every method below, it needs the
     * API and its IN parameters configured for that code and the tenant, or the build fails with a
     * bmsg reason.
     */
    @Override
    public Object channelUserDel(Map<String, Object> map) {
        // A null map throws NullPointerException here and a non-String tenantCode throws
        // ClassCastException. A blank tenantCode is not rejected here but makes the build fail
        // with 参数为空.
        String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.channelUserDel", tenantCode, map);
        // buildSend returns whatever send returns, so this check covers a send implementation that
        // gives back null; a failed build still reaches retrunParam.
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
        
    }

    /**
     * Runs under API code cmc.channelUser.channelUserInsert.
     */
    @Override
    public Object channelUserInsert(Map<String, Object> map) {
        String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.channelUserInsert", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
    }

    /**
     * Runs under API code cmc.channelUser.channelUserUpdate.
     */
    @Override
    public Object channelUserUpdate(Map<String, Object> map) {
        String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.channelUserUpdate", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
    }
    
    /**
     * Runs under API code cmc.channelUser.channelUserBlocking.
     */
    @Override
    public Object channelUserBlocking(Map<String, Object> map) {
        String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.channelUserBlocking", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
    }
    /**
     * Runs under API code cmc.channelUser.channelUserUnfreeze.
     */
    @Override
    public Object channelUserUnfreeze(Map<String, Object> map) {
        String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.channelUserUnfreeze", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
    }

    /**
     * Runs under API code cmc.channelUser.channelPlatPayAndTake.
     */
    @Override
    public Object channelPlatPayAndTake(Map<String, Object> map) {
        String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.channelPlatPayAndTake", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
    }

	/**
	 * Runs under API code cmc.channelUser.partnerfoCreate, which differs from the method name, so
	 * the API and parameter configuration must be keyed by that code.
	 */
	@Override
	public Object partnerCreate(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.partnerfoCreate", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.merchantCreate.
	 */
	@Override
	public Object merchantCreate(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.merchantCreate", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.customerinfo.
	 */
	@Override
	public Object customerinfo(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.customerinfo", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.settleCreate.
	 */
	@Override
	public Object settleCreate(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.settleCreate", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.settleinfo.
	 */
	@Override
	public Object settleinfo(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.settleinfo", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.shopCreate.
	 */
	@Override
	public Object shopCreate(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.shopCreate", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.shopList.
	 */
	@Override
	public Object shopList(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.shopList", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.fileUpload; the map is bound through the same
	 * string-valued parameter definitions as every other operation.
	 */
	@Override
	public Object fileUpload(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.fileUpload", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.attachList.
	 */
	@Override
	public Object attachList(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.attachList", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.industryList.
	 */
	@Override
	public Object industryList(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.industryList", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.secondListCode.
	 */
	@Override
	public Object secondListCode(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.secondListCode", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.declareComplete.
	 */
	@Override
	public Object declareComplete(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.declareComplete", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.declareList.
	 */
	@Override
	public Object declareList(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.declareList", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.provinceList.
	 */
	@Override
	public Object provinceList(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.provinceList", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.cityListCode.
	 */
	@Override
	public Object cityListCode(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.cityListCode", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.districtListCode.
	 */
	@Override
	public Object districtListCode(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.districtListCode", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.refundPart.
	 */
	@Override
	public Object refundPart(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.refundPart", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

	/**
	 * Runs under API code cmc.channelUser.signAgreement.
	 */
	@Override
	public Object signAgreement(Map<String, Object> map) {
		String tenantCode = (String) map.get("tenantCode");
        ChannelRlRequest channelRlRequest = buildSend("cmc.channelUser.signAgreement", tenantCode, map);
        if(null == channelRlRequest){
            return null;
        }
        Object result = retrunParam(channelRlRequest,map);
        return result;
	}

}
