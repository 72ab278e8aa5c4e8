/*
 * Checks the device pages and the elevator device callback through MockMvc, acting as a signed-in
 * member. Before each test, the tag's role is granted the listed URL patterns, the permission
 * reload must report success, and then the member "M"+tag signs in; that order means the session
 * already holds the new rights. Every code and phone is derived from the tag, so repeated runs
 * against the same store don't collide. sendJson posts a JSON body, while the inherited send posts
 * plain parameters; both hand back the parsed answer map.
 */
package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * The device pages (027: /web/devdevice/*, 024: /web/dev/*, dev.device.*) opened by a signed-in
 * member with the permissions, and the elevator devices' callback /laserDirect/elevator/device/callback (012).
 */
class WebDevicePagesTest extends WebPagesCall {

	/**
	 * System.nanoTime is read once per instance, and JUnit makes a new instance for each test
	 * method by default, so each test gets its own prefix.
	 */
	private final String tag = "V" + System.nanoTime();

	@BeforeEach
	void permissionsAndSession() throws Exception {
		// These patterns must be granted before reload, because the reload result is asserted to
		// be true before the member signs in.
		permit(tag, "device pages", "/web/devdevice/deviceManage/*", "/web/devdevice/deviceManage/property/*",
				"/web/devdevice/alarmMessage/*", "/web/devdevice/upgradeManage/*", "/web/dev/device/*", "/web/dev/control/*",
				"/web/dev/control/controller/param/*");
		assertEquals(true, reload().get("success"));
		login(tag, "M" + tag);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> sendJson(String url, Object body) throws Exception {
		// request(true, url) builds the POST; the answer body is decoded as UTF-8 so the Chinese
		// messages compare exactly, then parsed and cast to a map.
		return (Map<String, Object>) read(mvc.perform(request(true, url).contentType(MediaType.APPLICATION_JSON).content(json(body)))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	void aMembersDevicesAreSavedListedAndARepeatedCodeOrUnknownPhoneRefused() throws Exception {
		// The phone is "1" followed by the tag's last ten characters, e.g. tag "V1234567890123"
		// gives "14567890123", so it is unique per run.
		String phone = "1" + tag.substring(tag.length() - 10);
		// The member must exist before any device is saved, since a device is tied to a member
		// through its phone.
		call("mm.merber.saveMbuser", "mmMbuserDomain", bean("mbuserName", "d" + tag, "mbuserPhone", phone, "merberCode", "M" + tag,
				"tenantCode", "00000000"));
		// Both devices share one phone, so both belong to the one member.
		for (String code : new String[] { "D1" + tag, "D2" + tag }) {
			Map<String, Object> saved = sendJson("/web/devdevice/deviceManage/save.json",
					bean("deviceCode", code, "devicePhone", phone, "deviceVersion", "1.0"));
			assertEquals(true, saved.get("success"), String.valueOf(saved));
		}
		String list = page("/web/devdevice/deviceManage/list?memberCode=M" + tag);
		assertTrue(list.contains("D1" + tag) && list.contains("D2" + tag) && list.contains("M" + tag), list);
		// the device app's list: the member's two devices with their greenhouses
		Map<String, Object> mine = send("/web/dev/device/list.json");
		assertTrue(String.valueOf(mine.get("dataObj")).contains("D2" + tag), String.valueOf(mine));

		// Saving D1 again under the same phone must be refused with the existing-code message.
		Map<String, Object> again = sendJson("/web/devdevice/deviceManage/save.json",
				bean("deviceCode", "D1" + tag, "devicePhone", phone, "deviceVersion", "1.0"));
		assertEquals(false, again.get("success"));
		assertTrue(String.valueOf(again.get("msg")).contains("设备号已存在"), String.valueOf(again));
		// Prefixing the phone with "0" makes a number that matches no member.
		Map<String, Object> nobody = sendJson("/web/devdevice/deviceManage/save.json",
				bean("deviceCode", "D3" + tag, "devicePhone", "0" + phone, "deviceVersion", "1.0"));
		assertEquals("未找到该会员", nobody.get("msg"));
	}

	@Test
	void alarmsAndParameterSettingsAreShownAndSettingsGoToTheController() throws Exception {
		call("dev.device.saveAlarmMessage", "devAlarmMessageDomain", bean("deviceCode", "D" + tag, "alarmCode", "A" + tag,
				"tenantCode", "00000000"));
		assertTrue(page("/web/devdevice/alarmMessage/list?deviceCode=D" + tag).contains("A" + tag));
		call("dev.device.savePropertyHistory", "devPropertyHistoryDomain", bean("deviceCode", "P" + tag, "relevantType", 1,
				"tempMax", 31, "tenantCode", "00000000"));
		assertTrue(page("/web/devdevice/deviceManage/property/list?deviceCode=P" + tag).contains("P" + tag));
		assertTrue(page("/web/devdevice/deviceManage/property/set?deviceCode=P" + tag).contains("31"));
		assertTrue(page("/web/devdevice/upgradeManage/upgrade").contains("device upgrade"));

		assertEquals("参数为空", send("/web/dev/control/controller/param/setting.json", "controllerCode", "C" + tag, "dataPackets", "")
				.get("msg"));
		// a settings message to a controller the platform does not know (dev.device.autoDeviceMsg, online check)
		Map<String, Object> unknown = send("/web/dev/control/controller/param/setting.json", "controllerCode", "C" + tag, "dataPackets",
				"{\"tempMax\":30}");
		assertTrue(String.valueOf(unknown.get("msg")).contains("控制器不存在"), String.valueOf(unknown));
	}

	@Test
	void theElevatorDeviceCallbackIsAnswered() throws Exception {
		// This is posted with MockMvc's post directly rather than through request(...).
		String body = mvc.perform(post("/laserDirect/elevator/device/callback").contentType(MediaType.APPLICATION_JSON)
				.content(json(bean("callbacktype", "1", "data", bean("regCode", "R" + tag, "eventData", "1A")))))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// The whole answer must equal this map exactly, so extra keys would fail it.
		assertEquals(Map.of("errorCode", 0, "errorMsg", "OK"), read(body));
	}
}
