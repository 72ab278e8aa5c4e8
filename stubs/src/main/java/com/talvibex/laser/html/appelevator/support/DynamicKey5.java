// Stands in for the video calling service's key generator (its "DynamicKey5" sample class, which the elevator app's
// DynamicKeyCon calls; no Maven Central package holds it): the four calls DynamicKeyCon makes. A key is the
// version "005", the key's kind and an HMAC-SHA1 (appCertificate) of the call's fields, hex, as text; it is not the
// service's own signature and no video service checks it here.
package com.talvibex.laser.html.appelevator.support;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DynamicKey5 {

	public static String generateMediaChannelKey(String appID, String appCertificate, String channelName, int unixTs,
			int randomInt, long uid, int expiredTs) throws Exception {
		return key("1", appCertificate, appID, channelName, unixTs, randomInt, uid, expiredTs);
	}

	public static String generateRecordingKey(String appID, String appCertificate, String channelName, int unixTs,
			int randomInt, long uid, int expiredTs) throws Exception {
		return key("2", appCertificate, appID, channelName, unixTs, randomInt, uid, expiredTs);
	}

	public static String genernateSignKey(String appID, String appCertificate, String account, int expiredTs)
			throws Exception {
		return key("3", appCertificate, appID, account, expiredTs);
	}

	public static String generateInChannelPermissionKey(String appID, String appCertificate, String channelName,
			int unixTs, int randomInt, long uid, int expiredTs, String permission) throws Exception {
		return key("4", appCertificate, appID, channelName, unixTs, randomInt, uid, expiredTs, permission);
	}

	private static String key(String kind, String appCertificate, Object... fields) throws Exception {
		StringBuilder text = new StringBuilder();
		for (Object field : fields) {
			text.append(field).append('|');
		}
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(String.valueOf(appCertificate).getBytes("UTF-8"), "HmacSHA1"));
		StringBuilder key = new StringBuilder("005").append(kind);
		for (byte b : mac.doFinal(text.toString().getBytes("UTF-8"))) {
			key.append(String.format("%02x", b));
		}
		return key.toString();
	}
}
