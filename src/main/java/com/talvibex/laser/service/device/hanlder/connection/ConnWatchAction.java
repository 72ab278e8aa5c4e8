/*
 * Runs as a background task that finds devices stored with deviceState 1, ten per page. For each
 * device it reads a last-seen timestamp from a cache and a per-tenant period setting. It sets the
 * device to offline when the timestamp is blank or not newer than the cutoff. Setting a device
 * offline updates its record, calls a callback with signalingCode "et", looks up the member's user
 * and queues a push notification. A failure on one device is logged and the scan moves on to the
 * next device.
 */
package com.talvibex.laser.service.device.hanlder.connection;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.device.DeviceConstants;
import com.talvibex.laser.service.device.domain.DevDeviceDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.mns.support.PushMsgSupport;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConnWatchAction extends DeviceServiceSupport implements Runnable {

	private static final String SYS_CODE = "ConnWatchAction";

	Map<String, Object> param = new HashMap<String, Object>();

	public ConnWatchAction() {
	}

	public ConnWatchAction(Map<String, Object> param) {
		this.param = param;
	}

	@Override
	public void run() {
		try {
			// Only the page count of this first query is used; if the service returns null,
			// getPages throws and the outer catch logs and ends the scan.
			PageInfo<DevDevice> devicePageInfo = queryDevicePageInfoByOnline();
			// Walks every page from the last to the first, so devices set offline do not shift
			// pages that are still to be read.
			for(int i=devicePageInfo.getPages(); i>=1; --i){
				// The size of 10 must match the size of the counting query, or pages would be
				// skipped or read past the end.
				List<DevDevice> deviceList = queryPageOnlineDevice(i, 10);
				if (deviceList == null) continue;
				for(DevDevice devDevice : deviceList){
				try {
					// The cached value is compared as epoch milliseconds, and a non-numeric value
					// throws, which skips only this device.
					String lastDate = SupDisUtil.getDisCache().get("dev.device-" + devDevice.getDeviceCode());
					// A missing setting makes Integer.valueOf throw, which skips this device only.
					Integer period = Integer.valueOf(DisUtil.getMap("DdFalgSetting-key", devDevice.getTenantCode() + "-device-" + "batchOnlineDeviceScan"));
					logger.info("ConnWatchAction / execute batchOnlineDeviceScan period:" + period);
					// devices seen within the configured period stay online
					if(StringUtils.isBlank(lastDate) || !checkLastDate(Long.parseLong(lastDate), period)){
						logger.info("ConnWatchAction / execute batchOnlineDeviceScan deviceCode :" + devDevice.getDeviceCode() + "/ " + lastDate + " - " + System.currentTimeMillis());
						// A blank cache entry also lands here, so a device with no recorded
						// timestamp is set offline.
						overThis(devDevice);
					}
				} catch (Exception e) {
					logger.error("ConnWatchAction / execute batchOnlineDeviceScan failed for deviceCode :" + devDevice.getDeviceCode(), e);
				}
				}
			}
		} catch (Exception e) {
			logger.error("ConnWatchAction / execute batchOnlineDeviceScan failed", e);
		}
	}

	/**
	 * Returns null when the service gives no page, and the caller then skips that page.
	 */
	private List<DevDevice> queryPageOnlineDevice(int page, int size){
		Map<String,Object> param = new HashMap<>();
		param.put("deviceState", 1);
		param.put("page"		, page);
		param.put("size"		, size);
		PageInfo<DevDevice> devicePageInfo = devDeviceService.queryDeviceListPage(param);
		if (devicePageInfo != null)
			return devicePageInfo.getList();
		return null;
	}
	private PageInfo queryDevicePageInfoByOnline() {
		Map<String,Object> param = new HashMap<>();
		param.put("deviceState", 1);
		param.put("page"		, 0);
		param.put("size"		, 10);
		PageInfo<DevDevice> devicePageInfo = devDeviceService.queryDeviceListPage(param);
		return devicePageInfo;
	}

	/**
	 * Adds period seconds to now and returns true when lastDate is later. With period -300 and now
	 * at 1,000,000 ms the cutoff is 700,000, so 800,000 passes and 600,000 fails. A null period
	 * counts as -1.
	 */
	private boolean checkLastDate(long lastDate, Integer period) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		if (period == null) period = -1;
		calendar.add(Calendar.SECOND, period);
		long date = calendar.getTimeInMillis();
		if (lastDate > date) {
			return true;
		}
		return false;
	}

	private void overThis(DevDevice devDevice) {
		try {
			// The state is changed on the passed object before the update, and any failure is only
			// printed, so the offline notice is then skipped.
			devDevice.setDeviceState(DeviceConstants.DEVICE_STATE_0);
			DevDeviceDomain devDeviceDomain = new DevDeviceDomain();
			BeanUtils.copyAllPropertys(devDeviceDomain, devDevice);
			devDeviceService.updateDevice(devDeviceDomain);
			deviceOfflineExit(devDevice.getDeviceCode(), devDevice.getGreenhouseCode() , devDevice.getMemberCode(), devDevice.getTenantCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void deviceOfflineExit(String deviceCode, String greenhouseCode, String memberCode, String tenantCode){
		Map<String, Object> param = new HashMap<>();
		param.put("signalingCode", "et");
		param.put("deviceCode", deviceCode);
		// The callback runs before the user lookup, so it still fires when no user is found.
		invokeCallBack(param);

		// The map is cleared so that only the member code key reaches the lookup.
		param.clear();
		param.put("merberCode", memberCode);
		Map<String, Object> mbUserMap = devDeviceService.getMbUserInfoByCode(param);
		if(MapUtil.isEmpty(mbUserMap)) {
			logger.error("ConnWatchAction / execute pushAlarmMsgBySys getMbUserMap is null.");
			return;
		}
		String mbUserCode=(String)mbUserMap.get("mbuserCode");
		
		Map<String,String> contentMap = new HashMap<>();
		contentMap.put("deviceCode", deviceCode);
		contentMap.put("greenhouseCode", greenhouseCode);
		
		Map<String, Object> sendMap = new ConcurrentHashMap<>();
		// The notice carries the device and greenhouse codes and the current time, and it is
		// serialized to JSON before being handed to the async invoke.
		Map<String, Object> mnsMap = PushMsgSupport.pushAlisasNotificationBySystem(mbUserCode, "", "离线提醒", "dn", tenantCode, contentMap, DateUtil.parseDateTime(new Date()));
		sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
		devDeviceService.inAsyncInvokeI("mns.mns.saveSendMnslist", sendMap);
	}

}
