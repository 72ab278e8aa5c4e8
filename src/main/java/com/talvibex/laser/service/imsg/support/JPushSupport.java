package com.talvibex.laser.service.imsg.support;

import cn.jiguang.common.ClientConfig;
import cn.jpush.api.JPushClient;
import cn.jpush.api.device.AliasDeviceListResult;
import cn.jpush.api.push.PushResult;
import cn.jpush.api.push.model.Message;
import cn.jpush.api.push.model.Options;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.notification.AndroidNotification;
import cn.jpush.api.push.model.notification.IosNotification;
import cn.jpush.api.push.model.notification.Notification;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The push messages' way out (ImsgPushmsgServiceImpl): builds the JPush payload for the receivers'
 * aliases and sends it with the JPush client. The account (imsg.jpush.appKey, imsg.jpush.masterSecret),
 * the hosts (imsg.jpush.pushHost, imsg.jpush.deviceHost) and the alias prefix (imsg.jpush.aliasPrefix)
 * are settings, set on this class by its bean in applicationContext.xml. Without an account nothing is
 * sent and push answers false.
 */
public class JPushSupport {

	private static final SupperLogUtil logger = new SupperLogUtil(JPushSupport.class);
	public static final String SYS_CODE = "imsg.JPushSupport";

	private static String appKey;
	private static String masterSecret;
	private static String pushHost;
	private static String deviceHost;
	private static String aliasPrefix;
	private static boolean apnsProduction;

	public void setAppKey(String appKey) {
		JPushSupport.appKey = appKey;
	}

	public void setMasterSecret(String masterSecret) {
		JPushSupport.masterSecret = masterSecret;
	}

	public void setPushHost(String pushHost) {
		JPushSupport.pushHost = pushHost;
	}

	public void setDeviceHost(String deviceHost) {
		JPushSupport.deviceHost = deviceHost;
	}

	public void setAliasPrefix(String aliasPrefix) {
		JPushSupport.aliasPrefix = aliasPrefix;
	}

	public void setApnsProduction(boolean apnsProduction) {
		JPushSupport.apnsProduction = apnsProduction;
	}

	/** True when aliases carry a prefix; the plain user code is then sent as an alias too. */
	public static boolean getOptions() {
		return StringUtils.isNotBlank(aliasPrefix);
	}

	/** The receiver's alias: the user code behind the alias prefix. */
	public static String addOptionProperty(String consumer) {
		return StringUtils.isBlank(aliasPrefix) ? consumer : aliasPrefix + consumer;
	}

	/**
	 * The payload to all platforms for the aliases: messageType "1" a custom message, "2" a
	 * notification and a custom message, anything else a notification; the extras go with both.
	 * jpushType "1" sends to the production APNs, "0" to the development one, anything else as
	 * the setting says.
	 */
	public static PushPayload buildPushByFull(List<String> aliases, String content, Map<String, String> extras,
			String messageType, String jpushType) {
		PushPayload.Builder builder = PushPayload.newBuilder().setPlatform(Platform.all())
				.setAudience(Audience.alias(aliases));
		boolean production = "1".equals(jpushType) ? true : "0".equals(jpushType) ? false : apnsProduction;
		builder.setOptions(Options.newBuilder().setApnsProduction(production).build());
		if (!"1".equals(messageType)) {
			builder.setNotification(Notification.newBuilder()
					.addPlatformNotification(AndroidNotification.newBuilder().setAlert(content).addExtras(extras).build())
					.addPlatformNotification(IosNotification.newBuilder().setAlert(content).addExtras(extras).build())
					.build());
		}
		if ("1".equals(messageType) || "2".equals(messageType)) {
			builder.setMessage(Message.newBuilder().setMsgContent(content).addExtras(extras).build());
		}
		return builder.build();
	}

	/**
	 * Sends the payload; true when JPush accepted it. No account set: false, nothing sent. A refused
	 * or unreachable push throws.
	 */
	public static boolean push(PushPayload payload, String appmanageIcode) throws Exception {
		JPushClient client = getClient();
		if (null == client || null == payload) {
			logger.error(SYS_CODE + ".push.noclient", appmanageIcode);
			return false;
		}
		PushResult result = client.sendPush(payload);
		logger.info(SYS_CODE + ".push", appmanageIcode + "=" + result);
		return null != result && result.isResultOK();
	}

	/** Takes the user's alias off every device but the given one (one device per user). */
	public static void clearOtherRegistrationID(String registrationID, String userCode, String appmanageIcode) {
		JPushClient client = getClient();
		if (null == client) {
			logger.error(SYS_CODE + ".clearOtherRegistrationID.noclient", appmanageIcode);
			return;
		}
		String alias = addOptionProperty(userCode);
		try {
			AliasDeviceListResult devices = client.getAliasDeviceList(alias, null);
			if (null == devices || null == devices.registration_ids) {
				return;
			}
			Set<String> others = new HashSet<String>();
			for (String id : devices.registration_ids) {
				if (!id.equals(registrationID)) {
					others.add(id);
				}
			}
			if (!others.isEmpty()) {
				client.removeDevicesFromAlias(alias, others);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".clearOtherRegistrationID.e", userCode, e);
		}
	}

	private static JPushClient getClient() {
		if (StringUtils.isBlank(appKey) || StringUtils.isBlank(masterSecret)) {
			return null;
		}
		ClientConfig config = ClientConfig.getInstance();
		if (StringUtils.isNotBlank(pushHost)) {
			config.setPushHostName(pushHost);
		}
		if (StringUtils.isNotBlank(deviceHost)) {
			config.setDeviceHostName(deviceHost);
		}
		return new JPushClient(masterSecret, appKey, null, config);
	}
}
