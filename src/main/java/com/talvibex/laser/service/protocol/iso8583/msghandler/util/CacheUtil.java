/*
 * Keeps one GenericPackager per interface code in a process-wide concurrent map, so a packager
 * built once can be shared by any thread.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import java.util.concurrent.ConcurrentHashMap;

import org.jpos.iso.packager.GenericPackager;

/***
 * 用于缓存Packager
 *
 */
public class CacheUtil {
	private static ConcurrentHashMap<String, GenericPackager> genericPackagerMap =new ConcurrentHashMap<>();

	public static GenericPackager getGenericPackager(String interFacecode) {
		// Returns null when nothing has been stored for the code. A null code throws, because
		// ConcurrentHashMap rejects null keys.
		return genericPackagerMap.get(interFacecode);
	}
	public static void putGenericPackager(String interFacecode,GenericPackager genericPackager) {
		genericPackagerMap.put(interFacecode, genericPackager);
	}
}
