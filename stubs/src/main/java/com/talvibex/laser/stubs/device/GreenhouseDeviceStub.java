// Stands in for the greenhouse controller hardware (the device side of 164_device): a plain sender of
// the device messages the code receives at api dev.device.autoDeviceMsg (base-station registration
// "12", heartbeat "02", greenhouse data "04", high-temperature alarm "05"), posted to the router's
// HTTP entry of a program on this machine. It computes nothing the code should.
package com.talvibex.laser.stubs.device;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GreenhouseDeviceStub {

	/** the salt the registration handler signs with */
	static final String SIGN_SALT = "YOUR_SIGN_SALT";

	private final String baseUrl;
	private final String deviceCode;
	private final HttpClient client = HttpClient.newHttpClient();

	/** baseUrl: e.g. http://localhost:8180 */
	public GreenhouseDeviceStub(String baseUrl, String deviceCode) {
		this.baseUrl = baseUrl;
		this.deviceCode = deviceCode;
	}

	/** "12": registration, signed MD5(deviceDate + salt + deviceCode + "F") (or the given sign) */
	public String register(String sign) throws Exception {
		String deviceDate = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
		if (null == sign) {
			sign = md5(deviceDate + SIGN_SALT + deviceCode + "F");
		}
		return send("{\"msgType\":\"12\",\"deviceCode\":\"" + deviceCode + "\",\"deviceDate\":\"" + deviceDate
				+ "\",\"signMD5\":\"" + sign + "\"}");
	}

	/** "02": heartbeat */
	public String heartbeat() throws Exception {
		return send("{\"msgType\":\"02\",\"deviceCode\":\"" + deviceCode + "\"}");
	}

	/** "04": one data packet of the controller, zone 1 temperature and humidity */
	public String report(String tenantCode, String controllerCode, int temp, int humidity) throws Exception {
		return send("{\"msgType\":\"04\",\"deviceCode\":\"" + deviceCode + "\",\"tenantCode\":\"" + tenantCode
				+ "\",\"dataPackets\":[{\"controllerCode\":\"" + controllerCode + "\",\"zone1Temp\":" + temp
				+ ",\"zone1Humidity\":" + humidity + "}]}");
	}

	/** "05": high-temperature alarm of the controller */
	public String alarm(String tenantCode, String controllerCode, int temp) throws Exception {
		String opDate = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
		return send("{\"msgType\":\"05\",\"deviceCode\":\"" + deviceCode + "\",\"tenantCode\":\"" + tenantCode
				+ "\",\"controllerCode\":\"" + controllerCode + "\",\"opDate\":\"" + opDate + "\",\"tempAlarm\":" + temp
				+ ",\"callState\":1}");
	}

	/** posts one message as the form field "map"; the answer's text */
	public String send(String messageJson) throws Exception {
		String form = "version=1.0&map=" + URLEncoder.encode(messageJson, StandardCharsets.UTF_8);
		HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl + "/laserEr/http/post?method=dev.device.autoDeviceMsg"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build();
		return client.send(request, HttpResponse.BodyHandlers.ofString()).body();
	}

	static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
