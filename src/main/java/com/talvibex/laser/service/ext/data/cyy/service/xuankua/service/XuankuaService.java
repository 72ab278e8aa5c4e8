/*
 * Wraps a movie-ticket HTTP api. Each public method hands its api method constant and name/value
 * pairs to call, which reads the settings from the injected Environment, adds the system fields,
 * signs everything with sign, posts it through HttpUtils and turns the JSON answer into a
 * ResultCode. isValidSign uses the same sign to check an incoming notice. setEnvironment must have
 * run before any call or check, because both read the shared environment field.
 */
package com.talvibex.laser.service.ext.data.cyy.service.xuankua.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.ext.data.cyy.service.Util.HttpUtils;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.constant.XkConstant;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.support.ResultCode;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.XkMovieOrderVo;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.XkMovieSeatVo;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.drama.AuthCodeDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * The movie-ticket api's client (MovieController's routes, DataXuankuaServiceImpl): each call posts
 * the api's method name (XkConstant) with its fields and the system fields appkey, method,
 * timestamp, v, format, signmethod and sign (MD5 of the secret, the fields sorted by name as
 * name+value, and the secret, upper case) to the address of the setting xuankua.url, with the
 * settings xuankua.appkey and xuankua.secret; its answer {success, error {code, desp}, data} (the shape
 * 315_service's client of the same api reads) becomes a ResultCode.
 */
public class XuankuaService implements EnvironmentAware {

	private static final SupperLogUtil logger = new SupperLogUtil(XuankuaService.class);

	/**
	 * Prefix of this class's log keys, as in "XuankuaService.call.noanswer".
	 */
	private static final String SYS_CODE = "XuankuaService";

	/**
	 * Stays null until Spring calls setEnvironment; call and isValidSign dereference it unguarded.
	 */
	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	public ResultCode<Object> getCityList() {
		return call(XkConstant.CITY_LIST, Object.class);
	}

	public ResultCode<Object> getCountyList(Integer cityCode) {
		return call(XkConstant.COUNTY_LIST, Object.class, "citycode", cityCode);
	}

	public ResultCode<Object> getHotMovie(Integer cityCode) {
		return call(XkConstant.MOVIE_HOT_LIST, Object.class, "citycode", cityCode);
	}

	public ResultCode<Object> getFutureMovie(Integer cityCode) {
		return call(XkConstant.MOVIE_FUTURE_LIST, Object.class, "citycode", cityCode);
	}

	public ResultCode<Object> getMovieDetail(Integer movieId, Integer cityCode) {
		return call(XkConstant.MOVIE_DETAIL, Object.class, "movieid", movieId, "citycode", cityCode);
	}

	public ResultCode<Object> getCinemaList(Integer cityCode, Integer pageNo) {
		return call(XkConstant.CINEMA_LIST, Object.class, "citycode", cityCode, "pageno", pageNo);
	}

	public ResultCode<Object> getCinemaDetail(Integer cinemaId) {
		return call(XkConstant.CINEMA_DETAIL, Object.class, "cinemaid", cinemaId);
	}

	public ResultCode<Object> getMoviePlayCinemaList(Integer cityCode, Integer movieId, String playdate) {
		return call(XkConstant.MOVIE_PLAY_CINEMA_LIST, Object.class, "citycode", cityCode, "movieid", movieId, "playdate", playdate);
	}

	public ResultCode<Object> getOpiList(Integer cinemaId) {
		return call(XkConstant.OPI_LIST_V2, Object.class, "cinemaid", cinemaId);
	}

	public ResultCode<Object> getOpiV3List(Integer cinemaId) {
		return call(XkConstant.OPI_LIST_V3, Object.class, "cinemaid", cinemaId);
	}

	/**
	 * Unlike the Object-typed queries, the data here is read into XkMovieSeatVo.
	 */
	public ResultCode<XkMovieSeatVo> getSeatMap(String opiId) {
		return call(XkConstant.OPI_SEAT, XkMovieSeatVo.class, "opiid", opiId);
	}

	public ResultCode<Object> lockSeat(String opiId, String seatids, String seatnames, String mobile) {
		return call(XkConstant.ORDER_CREATE, Object.class, "opiid", opiId, "seatids", seatids, "seatnames", seatnames, "mobile", mobile);
	}

	public ResultCode<Object> cancelOrder(String xkTradeno) {
		return call(XkConstant.ORDER_CANCEL, Object.class, "tradeno", xkTradeno);
	}

	public ResultCode<XkMovieOrderVo> getOrderDetail(String xkTradeno) {
		return call(XkConstant.ORDER_DETAIL_DETAIL_V2, XkMovieOrderVo.class, "tradeno", xkTradeno);
	}

	/**
	 * Asking for String makes call hand back the data as raw JSON text rather than a parsed
	 * object.
	 */
	public ResultCode<String> sellSeat(String xkTradeno, String partnerTradeno) {
		return call(XkConstant.ORDER_PAY_NOTIFY_URL, String.class, "tradeno", xkTradeno, "partnerTradeno", partnerTradeno);
	}

	public ResultCode<AuthCodeDomain> getAuthcode(String mobile) {
		return call(XkConstant.GET_AUTHCODE, AuthCodeDomain.class, "mobile", mobile);
	}

	/** whether the api's notice carries the sign of its other fields under this program's secret */
	public boolean isValidSign(Map<String, String> params) {
		// A missing or blank sign is rejected before any digest is computed.
		if (null == params || StringUtils.isBlank(params.get("sign"))) {
			return false;
		}
		// The copy keeps the caller's map unchanged when sign is removed, so only the other fields
		// are signed.
		Map<String, Object> fields = new TreeMap<String, Object>(params);
		fields.remove("sign");
		// The comparison is case-sensitive, and sign yields upper-case hex, so a lower-case
		// signature never matches.
		return params.get("sign").equals(sign(fields, environment.getProperty("xuankua.secret")));
	}

	private <T> ResultCode<T> call(String method, Class<T> type, Object... nameValues) {
		String url = environment.getProperty("xuankua.url");
		String appkey = environment.getProperty("xuankua.appkey");
		String secret = environment.getProperty("xuankua.secret");
		// If any one setting is blank, the call fails with code 9999 and nothing is posted.
		if (StringUtils.isBlank(url) || StringUtils.isBlank(appkey) || StringUtils.isBlank(secret)) {
			return ResultCode.getFailure("9999", "xuankua.url, xuankua.appkey, xuankua.secret not set");
		}
		Map<String, Object> fields = new TreeMap<String, Object>();
		// Reads the varargs as name/value pairs; a trailing name without a value is ignored. A
		// pair with a null value is neither sent nor signed, so ("citycode", null) simply drops
		// citycode.
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			if (null != nameValues[i + 1]) {
				fields.put(String.valueOf(nameValues[i]), nameValues[i + 1]);
			}
		}
		// The system fields go in after the caller's, so they overwrite any caller field of the
		// same name.
		fields.put("appkey", appkey);
		fields.put("method", method);
		fields.put("timestamp", String.valueOf(System.currentTimeMillis()));
		fields.put("v", "1.0");
		fields.put("format", "json");
		fields.put("signmethod", "MD5");
		// The signature covers every field above, system fields included, and is added last so it
		// does not sign itself.
		fields.put("sign", sign(fields, secret));
		String answer = HttpUtils.doPost(url, null, fields);
		if (StringUtils.isBlank(answer)) {
			logger.error(SYS_CODE + ".call.noanswer", method);
			return ResultCode.getFailure("9998", "no answer of " + method);
		}
		JSONObject json = JSON.parseObject(answer);
		// An answer with no success flag reads as false and is handled as a failure.
		if (!json.getBooleanValue("success")) {
			JSONObject error = json.getJSONObject("error");
			// Without an error object the failure falls back to code 9999 and a generic message.
			return null == error ? ResultCode.<T>getFailure("服务接口异常") : ResultCode.<T>getFailure(error.getString("code"), error.getString("desp"));
		}
		Object data = json.get("data");
		// Null data still gives a success. For String the data is taken as text. For any other
		// type it is serialised again and parsed into that type, for example into XkMovieOrderVo.
		return ResultCode.getSuccessReturn(null == data ? null
				: String.class == type ? type.cast(json.getString("data")) : JSON.parseObject(JSON.toJSONString(data), type));
	}

	/**
	 * Builds secret + each name and value in name order + secret, then takes the MD5 of its UTF-8
	 * bytes as upper-case hex. For fields {b=2, a=1} and secret S, the text is "Sa1b2S". A null
	 * secret adds nothing at either end.
	 */
	private static String sign(Map<String, Object> fields, String secret) {
		StringBuilder text = new StringBuilder(null == secret ? "" : secret);
		for (Map.Entry<String, Object> field : new TreeMap<String, Object>(fields).entrySet()) {
			text.append(field.getKey()).append(field.getValue());
		}
		text.append(null == secret ? "" : secret);
		try {
			return Hex.encodeHexString(MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))).toUpperCase();
		} catch (Exception e) {
			// Turns the checked exceptions from the MD5 lookup and the UTF-8 encoding into an
			// unchecked one, so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
