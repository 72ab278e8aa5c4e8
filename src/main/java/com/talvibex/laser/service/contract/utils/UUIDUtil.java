package com.talvibex.laser.service.contract.utils;

import java.util.UUID;

/**
 * Random ids for new contract rows (callers strip the dashes).
 */
public class UUIDUtil {

	public static UUID randomUUID() {
		return UUID.randomUUID();
	}
}
