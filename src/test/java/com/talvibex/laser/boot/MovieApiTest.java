package com.talvibex.laser.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.esb.cache.DisCacheImpl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * Issue 31, 310_data: the movie web api (MovieController at /) over the ticket api's stand-in
 * /stubs/xuankua/, and the meal platform's order bridge through the router
 * (data.dataCyyMeituanService.*: its settings are those of tenant 00000000, type meituan).
 */
class MovieApiTest extends RouterCall {

	/** the meal platform's settings (00000000-meituan-<code>), fresh for each test */
	private String[] meituan() throws Exception {
		String accesskey = "ak" + System.nanoTime();
		String secretkey = String.valueOf(System.nanoTime()).substring(0, 8) + "12345678";
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		String privatekey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
		DisUtil.setMap("synctimer", "DdFalgSetting-key", "-1");
		((DisCacheImpl) DisUtil.getDisCache()).getTimeValueMap().remove("DdFalgSetting-key");
		String[] settings = { "accesskey", accesskey, "secretkey", secretkey, "entid", "1001", "appkey", "app-mt",
				"privatekey", privatekey, "h5url", "http://127.0.0.1/h5/" + accesskey };
		for (int i = 0; i + 1 < settings.length; i += 2)
			SupDisUtil.setMapVer("DdFalgSetting-key", "00000000-meituan-" + settings[i], settings[i + 1]);
		return new String[] { accesskey, secretkey };
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> answer(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	@Test
	void aMovieRouteAnswersTheCountiesTheApiKeepsForTheCity() {
		int city = (int) (System.nanoTime() % 100000000);
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		rest.postForObject("/stubs/xuankua/data/xuankua.county.list?key=" + city,
				new HttpEntity<>("[{\"countycode\":\"1\",\"countyname\":\"C-" + city + "\"}]", headers), String.class);
		String counties = rest.getForObject("/countyList?cityCode=" + city, String.class);
		assertTrue(counties.contains("C-" + city) && counties.contains("\"success\":true"), counties);
		assertTrue(rest.getForObject("/countyList?cityCode=" + (city + 1), String.class).contains("\"success\":false"));
	}

	@Test
	void theMealPlatformsH5LinkIsSignedForTheStaffMember() throws Exception {
		String accesskey = meituan()[0];
		String link = call("data.dataCyyMeituanService.getH5AccessUrl", "staffNo", "S-" + accesskey, "tenantCode", "t1",
				"productType", "mt_waimai");
		assertTrue(link.contains("/h5/" + accesskey + "?") && link.contains("S-" + accesskey), link);
		assertTrue(link.contains("signature="), link);
	}

	@Test
	void aPayQueryOfAnOrderThePlatformHasNotIsAnsweredFailedAndAForeignTokenRefused() throws Exception {
		String[] keys = meituan();
		long tradeNo = System.nanoTime();
		String content = EncryptUtil.aesEncrypt("{\"tradeNo\":" + tradeNo + "}", keys[1]);
		Map<String, Object> answer = answer(call("data.dataCyyMeituanService.payQuery", "token", keys[0], "version", "1.0",
				"content", content, "tenantCode", "mt" + tradeNo));
		assertEquals(0, answer.get("status"), String.valueOf(answer));
		String body = EncryptUtil.aesDecrypt((String) answer.get("data"), keys[1]);
		assertTrue(body.contains("\"tradeNo\":" + tradeNo) && body.contains("\"payStatus\":2"), body);
		Map<String, Object> foreign = answer(call("data.dataCyyMeituanService.payQuery", "token", "other", "version", "1.0",
				"content", content, "tenantCode", "mt" + tradeNo));
		assertEquals(1, foreign.get("status"));
		assertTrue(String.valueOf(foreign.get("msg")).contains("token"), String.valueOf(foreign));
	}

	@Test
	void anOrderWithoutItsStaffMemberIsRefused() throws Exception {
		String[] keys = meituan();
		String content = EncryptUtil.aesEncrypt("{\"tradeNo\":1,\"sqtBizOrderId\":2,\"tradeAmount\":\"10\",\"extInfoMap\":{}}", keys[1]);
		Map<String, Object> answer = answer(call("data.dataCyyMeituanService.saveOrder", "token", keys[0], "version", "1.0",
				"content", content, "tenantCode", "t1"));
		assertEquals(1, answer.get("status"));
		assertEquals("用户为空", answer.get("msg"));
	}
}
