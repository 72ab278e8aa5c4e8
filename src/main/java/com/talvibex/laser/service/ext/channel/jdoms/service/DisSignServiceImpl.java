package com.talvibex.laser.service.ext.channel.jdoms.service;

/**
 * The JD logistics (ECLP) channel's signing (the framework's sendCall signs every request through its channel's
 * disSignService): the JD open platform's, as jdjos' (a request is ready when the config holds its key and secret;
 * a pushed after-sale message is verified by its sign).
 */
public class DisSignServiceImpl extends com.talvibex.laser.service.ext.channel.jdjos.service.DisSignServiceImpl {

	{
		SYS_CODE = "jdoms.DisSignServiceImpl";
	}
}
