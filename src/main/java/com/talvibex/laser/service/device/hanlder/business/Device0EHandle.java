/*
 * Answers whether a device is still online, using the last-seen time cached under "dev.device-"
 * plus its code. If that time is inside the window read from the DdFalgSetting-key map, the
 * timestamp is refreshed and "1" is returned; otherwise "2" is returned. A blank device code
 * returns null.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.business.response.DeviceResponse;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.DisCache;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class Device0EHandle implements DeviceServiceHandle {
	public static final String SYS_CODE = "device.Device0EHandle";

	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg) {

		// 判断设备是否在线
		if (StringUtils.isBlank(deviceMsg.getDeviceCode())) {
			return null;

		}

		// The same key that Device12Handle writes on activation.
		String cacheKey = "dev.device-" + deviceMsg.getDeviceCode();
		String lastDate = SupDisUtil.getDisCache().get(cacheKey);

		// 定时任务执行配置节点
		String host = "50000018";
		String mapName = "DdFalgSetting-key";
		String subName = "device-batchOnlineDeviceScan";
		// Integer.valueOf throws NumberFormatException if the setting is missing or not numeric,
		// and nothing here catches it.
		Integer period = Integer.valueOf(DisUtil.getMap(mapName, host + "-" + subName));

		if (StringUtils.isNotBlank(lastDate) && checkLastDate(Long.parseLong(lastDate), period)) {

			DisCache disCache = SupDisUtil.getDisCache();

			// The entry is refreshed only while the device counts as online, so an expired or
			// stale entry stays expired. The expiry argument is 20 * 60 * 1000 = 1,200,000.
			disCache.set(cacheKey, String.valueOf(System.currentTimeMillis()), 20 * 60 * 1000);
			return DeviceResponse.responseMsg("1");

		}

		return DeviceResponse.responseMsg("2");

	}

	/**
	 * Returns true when lastDate is later than now plus period seconds, so period is expected to
	 * be negative. With period -600, a device last seen 5 minutes ago passes and one seen 15
	 * minutes ago fails. A null period is treated as -1 second.
	 */
	private boolean checkLastDate(long lastDate, Integer period) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		if (period == null) {
			period = -1;
		}

		calendar.add(Calendar.SECOND, period);
		long date = calendar.getTimeInMillis();
		if (lastDate > date) {
			return true;
		}
		return false;
	}

}
