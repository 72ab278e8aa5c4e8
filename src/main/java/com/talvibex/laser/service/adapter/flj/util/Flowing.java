package com.talvibex.laser.service.adapter.flj.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Serial numbers (request_id) of the requests to the welfare platform: the time to the
 * millisecond and four random digits.
 */
public class Flowing {

	public String Flow() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date())
				+ String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
	}
}
