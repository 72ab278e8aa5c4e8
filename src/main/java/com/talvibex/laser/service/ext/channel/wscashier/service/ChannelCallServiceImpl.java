/*
 * Handles the cashier channel's incoming notification. retrunParam takes the raw body stored under
 * "resStream", puts the configured merchant private key on the shared CommomRequstHandle, and
 * returns that handler's answer string. getFchannelCode binds the service to
 * wsCashierPayPcConstants.CHANNEL_CODE.
 */
package com.talvibex.laser.service.ext.channel.wscashier.service;

import com.norriria.api.MybankApiException;
import com.norriria.api.manage.CommomRequstHandle;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.wscashier.util.DefaultMybankClient;
import com.talvibex.laser.service.ext.channel.wscashier.util.MybankConfig;
import com.talvibex.laser.service.ext.channel.wscashier.wsCashierPayPcConstants;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ChannelCallServiceImpl extends ChannelBaseCallService {
	
	@Autowired
	private CommomRequstHandle commomRequstHandle;
	
	@Override
	public String getFchannelCode() {
		return wsCashierPayPcConstants.CHANNEL_CODE;
	}
	

	@Override
	protected Object retrunParam(ChannelRest rest, Map<String, String> map) {
		logger.error("retrunParam.retrunParam",map.get("resStream"));

		// The object is built only for its constructor, which hands MybankConfig.privateKey to
		// CommomRequstHandle.setPrivateKey; this has to happen before the notify call below.
		new DefaultMybankClient(MybankConfig.bkServerUrl,MybankConfig.privateKey, MybankConfig.mybankPublicKey);
		String result = null;
		try {
			result = commomRequstHandle.notifyRequstHandle(map.get("resStream"));
		} catch (MybankApiException e) {
			// The checked MybankApiException is rethrown unchecked, so the caller gets an
			// exception instead of a null result.
			throw new RuntimeException(e);
		}

		return result; 
				
	}
	
	
}
