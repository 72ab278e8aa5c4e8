/*
 * Sends HSM command bytes over a new TCP connection for each call and returns the reply. Both
 * public send methods go through sendImpl: send converts the reply to hex text, and sendByte
 * returns the bytes unchanged. The host and port come from the "hsm" resource bundle unless they
 * are given or set. The timeouts and buffer size are read on every call, so setter changes apply
 * to the next send.
 */
package com.talvibex.laser.service.pos.hsm.sender;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.BCDASCIIUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class RacalSenderImpl implements RacalSender {

	private Logger logger = Logger.getLogger(RacalSenderImpl.class);
	/**
	 * 太极服务器IP
	 */
	private String hostName = ResourceBundle.getBundle("hsm").getString("hsm.hostName");
	/**
	 * 太极服务器端口
	 */
	private int port = Integer.parseInt(ResourceBundle.getBundle("hsm").getString("hsm.port"));
	/**
	 * 连接超时,单位s
	 */
	private int connectTimeout = 10;
	/**
	 * 读取超时,单位s
	 */
	private int readTimeout = 40;
	/**
	 * 接收socket缓存大小
	 */
	private int recvBufferSize = 2048;

	public RacalSenderImpl() {

	}

	public RacalSenderImpl(String hostName, int port) {
		this.hostName = hostName;
		this.port = port;
	}

	@Override
	public String send(byte[] request) throws ApiException {
		byte[] temp = sendImpl(request);
		// Each reply byte becomes two hex characters, so a 9-byte reply gives an 18-character
		// string.
		return BCDASCIIUtil.fromBCDToASCIIString(temp, 0, temp.length * 2, false);
	}

	@Override
	public byte[] sendByte(byte[] request) throws ApiException {
		byte[] temp = sendImpl(request);
		return temp;
	}
	private byte[] sendImpl(byte[] request) throws ApiException {
		InetSocketAddress addr = new InetSocketAddress(hostName, port);
		// No connection is kept between calls; every request opens and closes its own socket.
		Socket socket = new Socket();
		InputStream is = null;
		OutputStream os = null;
		try {
			logger.debug("start connect hsm server[hostName='" + hostName + "', port='" + port + "]...");
			socket.connect(addr, connectTimeout * 1000);
			socket.setSoTimeout(readTimeout * 1000);
			os = socket.getOutputStream();
			logger.info("Send Msg to HSM[hostName='" + hostName + "', port='" + port + "'], command length:" + request.length);
			os.write(request);
			os.flush();
			is = socket.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] receiveBuffer = new byte[recvBufferSize];
			// Only one read is made, so the result holds just the bytes that arrive in that read,
			// up to recvBufferSize.
			int readBytesSize = is.read(receiveBuffer);
			logger.debug("receiveBuffer: " + readBytesSize);
			bos.write(receiveBuffer, 0, readBytesSize);
			byte[] resp = bos.toByteArray();
			logger.info("Hsm response length:" + resp.length);
			return resp;
		} catch (Exception e) {
			logger.error("Error when talking to HSM[hostName='" + hostName + "', port='" + port + "'], errmsg:"
					+ e.getMessage(), e);
			// Any failure, including a timeout, is logged and rethrown as ApiException with the
			// original message and cause.
			throw new ApiException(e.getMessage(),e);
		} finally {
			// Close errors are swallowed so they cannot replace the result or an exception that is
			// already propagating.
			try {
				socket.close();
				logger.debug("close connect hsm server[hostName='" + hostName + "', port='" + port + "].");
			} catch (Exception e) {

			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {

				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {

				}
			}
		}
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public int getRecvBufferSize() {
		return recvBufferSize;
	}

	public void setRecvBufferSize(int recvBufferSize) {
		this.recvBufferSize = recvBufferSize;
	}
}
