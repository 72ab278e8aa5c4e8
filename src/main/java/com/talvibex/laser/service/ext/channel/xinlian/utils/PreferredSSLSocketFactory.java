/*
 * Wraps a given SSLSocketFactory and forwards each call to it unchanged, so the sockets and cipher
 * suite lists are exactly those of the wrapped factory. Its only state is that factory, fixed at
 * construction. CryptoUtils.buildPreferredSSLSocketFactory creates one from an SSL context that
 * trusts one given certificate, or uses the default trust when no certificate is given.
 */
package com.talvibex.laser.service.ext.channel.xinlian.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * The TLS socket factory of the pay center's calls: the one of the SSL context CryptoUtils built
 * (trusting the pay center's certificate).
 */
public class PreferredSSLSocketFactory extends SSLSocketFactory {

	/**
	 * Every overridden method reads this field, so a null delegate makes each of them throw a
	 * NullPointerException on first use.
	 */
	private final SSLSocketFactory delegate;

	public PreferredSSLSocketFactory(SSLSocketFactory delegate) {
		this.delegate = delegate;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		return delegate.createSocket(s, host, port, autoClose);
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return delegate.createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return delegate.createSocket(address, port, localAddress, localPort);
	}
}
