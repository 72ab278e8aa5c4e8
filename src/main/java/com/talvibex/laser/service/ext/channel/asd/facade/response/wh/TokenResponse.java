/*
 * Rejects an empty body first, then parses it once into a map and decides from errcode and
 * access_token together; dataObj is set only on success.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.wh;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * The POS's answer to a token request (TokenRequest): errcode "0" succeeds and its access_token is
 * the data BusStoreServiceImpl.updateToken caches; any other answer fails with its errmsg.
 */
public class TokenResponse extends SupperResponse {

	private static String SYS_CODE = "TokenResponse";

	private static final SupperLogUtil logger = new SupperLogUtil(TokenResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		// errcode goes through String.valueOf, so both numeric 0 and string "0" pass, while a
		// missing one becomes "null" and fails; access_token must also be present.
		if (MapUtil.isEmpty(map) || !"0".equals(String.valueOf(map.get("errcode"))) || null == map.get("access_token")) {
			logger.error(SYS_CODE + ".makeDomain.error", body);
			setSuccess(false);
			// An unparsed body becomes the message itself; an absent errmsg yields the text
			// "null".
			setMsg(null == map ? body : String.valueOf(map.get("errmsg")));
			return;
		}
		setDataObj(String.valueOf(map.get("access_token")));
		setSuccess(true);
	}
}
