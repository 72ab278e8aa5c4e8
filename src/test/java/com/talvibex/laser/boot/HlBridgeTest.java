package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.talvibex.laser.bus.ext.data.gst.util.AES256ECB;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * 217_laser's hl bridge - the school platform's students queried through dataUserInfoService
 * (exthl.user.*, the stand-in /stubs/hl/ at the tenant's settings hlPrefixUrl + synXfStu), and the outside
 * calls of dataHlApiService (exthl.api.*Plus) decrypted and checked by its DecryptAndVerify aspect with the
 * appid's secret key and channel; 221_data's goods bridge (busdata.exRsGoods.*) checking an outside goods message.
 */
class HlBridgeTest extends HlBridgeCall {

	private void student(String name, String parentTelephone) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("id", "S" + System.nanoTime());
		record.put("name", name);
		record.put("parentTelephone", parentTelephone);
		rest.postForObject("/stubs/hl/students/add", record, String.class);
	}

	@Test
	void aParentsStudentsAreReadFromTheSchoolPlatformAndAQueryWithoutTelephoneIsNot() {
		String t = "hl" + System.nanoTime();
		SupDisUtil.setMapVer(DD, t + "-hlPrefixUrl-hlPrefixUrl", "http://127.0.0.1:" + port + "/stubs/hl");
		SupDisUtil.setMapVer(DD, t + "-synXfStu-synXfStu", "/students");
		String phone = "139" + (System.nanoTime() % 100000000);
		student("Ann-" + t, phone);
		student("Bob-" + t, "137" + phone.substring(3));
		String answer = call("exthl.user.querySynXfStu", "map", Map.of("tenantCode", t, "pageNum", 1, "pageSize", 10, "parentTelephone", phone));
		assertTrue(answer.contains("Ann-" + t) && !answer.contains("Bob-" + t), answer);
		answer = call("exthl.user.querySynXfStu", "map", Map.of("tenantCode", t, "pageNum", 1, "pageSize", 10));
		assertFalse(answer.contains("-" + t), answer);
	}

	/** tenant t's app appid with its secret key and channel; the aspect's tenant is t */
	private String app(String t, String appid, String key) {
		SupDisUtil.setMapVer(DD, "00000000-tenantCode-tenantCode", t);
		SupDisUtil.setMapVer(DD, t + "-hlapi_" + appid + "-secretkey_" + appid, key);
		SupDisUtil.setMapVer(CHANNEL, appid + "-1-" + t, "{\"channelCode\":\"C" + t + "\",\"tenantCode\":\"" + t + "\"}");
		return appid;
	}

	@Test
	void anAppsCallIsDecryptedWithItsKeyAndItsRequiredFieldsChecked() throws Exception {
		String t = "hl" + System.nanoTime();
		String key = (t + "00000000000000000000000000000000").substring(0, 32);
		String appid = app(t, "a" + t, key);
		String content = AES256ECB.Encrypt("{\"skuNo\":\"N" + t + "\"}", key);
		String answer = call("exthl.api.decryptedContentPlus", "appid", appid, "content", content);
		assertTrue(answer.contains("操作成功"), answer);
		// the stock call without its quantity is refused after decryption
		answer = call("exthl.api.updateSkuEditsPlus", "appid", appid, "content", content);
		assertTrue(answer.contains("存在必填参数为空"), answer);
		// another key's text, an unknown app
		answer = call("exthl.api.decryptedContentPlus", "appid", appid, "content", AES256ECB.Encrypt("{\"a\":1}", key.replace('0', '1')));
		assertTrue(answer.contains("签名错误"), answer);
		answer = call("exthl.api.decryptedContentPlus", "appid", "x" + appid, "content", content);
		assertTrue(answer.contains("供应商不存在"), answer);
	}

	@Test
	void aGoodsMessageWithoutEventOrBodyIsRefusedByTheGoodsBridge() {
		String t = "rs" + System.nanoTime();
		String answer = call("busdata.exRsGoods.sendMess", "map", Map.of("tenantCode", t, "msgBody", Map.of("vid", "v1")));
		assertTrue(answer.contains("event is null"), answer);
		answer = call("busdata.exRsGoods.sendMess", "map", Map.of("tenantCode", t, "event", "create"));
		assertTrue(answer.contains("msgBody is null"), answer);
	}
}
