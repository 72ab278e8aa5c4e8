package com.talvibex.laser.service.jindie.util.tongshangyun;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * The TLS socket factory of the settlement platform client: the JVM's default trust (no
 * certificate check is switched off).
 */
public class OpTrustManager {

	private static final OpTrustManager INSTANCE = new OpTrustManager();

	public static OpTrustManager instance() {
		return INSTANCE;
	}

	public SSLSocketFactory getSSLSocketFactory() {
		try {
			return SSLContext.getDefault().getSocketFactory();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
