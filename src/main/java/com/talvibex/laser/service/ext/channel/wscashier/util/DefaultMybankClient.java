package com.talvibex.laser.service.ext.channel.wscashier.util;

import com.norriria.api.manage.CommomRequstHandle;

/**
 * The MYbank client of the cashier channel: made with the gateway address and the keys, it gives the
 * notification handler the merchant key its answers are signed with.
 */
public class DefaultMybankClient {

	public DefaultMybankClient(String serverUrl, String privateKey, String bankPublicKey) {
		CommomRequstHandle.setPrivateKey(privateKey);
	}
}
