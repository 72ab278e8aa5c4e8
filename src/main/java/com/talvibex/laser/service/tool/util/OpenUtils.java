package com.talvibex.laser.service.tool.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

import org.springframework.util.ClassUtils;

/**
 * Host and class helpers of the gateway.
 */
public class OpenUtils {

	private static volatile String localNetWorkIp;

	private OpenUtils() {
	}

	/**
	 * The IPv4 address of this host on its network: the first site-local address of an
	 * interface that is up (not loopback, not virtual), else any such non-loopback address, else
	 * the address of the host name, else "127.0.0.1". Found once and kept.
	 */
	public static String getLocalNetWorkIp() {
		String ip = localNetWorkIp;
		if (null == ip) {
			ip = findLocalNetWorkIp();
			localNetWorkIp = ip;
		}
		return ip;
	}

	private static String findLocalNetWorkIp() {
		String candidate = null;
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (null != interfaces && interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				if (!ni.isUp() || ni.isLoopback() || ni.isVirtual()) {
					continue;
				}
				Enumeration<InetAddress> addresses = ni.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!(address instanceof Inet4Address) || address.isLoopbackAddress()
							|| address.isLinkLocalAddress()) {
						continue;
					}
					if (address.isSiteLocalAddress()) {
						return address.getHostAddress();
					}
					if (null == candidate) {
						candidate = address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// fall back below
		}
		if (null != candidate) {
			return candidate;
		}
		try {
			InetAddress local = InetAddress.getLocalHost();
			if (local instanceof Inet4Address) {
				return local.getHostAddress();
			}
		} catch (UnknownHostException e) {
			// fall back below
		}
		return "127.0.0.1";
	}

	/**
	 * Loads a class by name: also primitive names ("int", "long"...), arrays ("java.lang.String[]",
	 * "int[]") and nested classes written with "." or "$".
	 */
	public static Class<?> classForName(String className) throws ClassNotFoundException {
		if (StringUtils.isBlank(className)) {
			throw new ClassNotFoundException(String.valueOf(className));
		}
		try {
			return ClassUtils.forName(className.trim(), ClassUtils.getDefaultClassLoader());
		} catch (LinkageError e) {
			throw new ClassNotFoundException(className, e);
		}
	}
}
