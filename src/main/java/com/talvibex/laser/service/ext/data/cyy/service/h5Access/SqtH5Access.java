/*
 * Builds signed H5 entry parameters. getH5AccessUrl joins fixed query keys with a fresh
 * 36-character nonce and a second-resolution timestamp, signs that text with an RSA key loaded by
 * RsaUtil, and appends the URL-encoded signature. h5Params and the private mtWaimai fill a
 * parameter object from the same nonce and timestamp helpers and pass it to ProductTypeSortMap.
 * h5Params takes its app key and enterprise id from getDdFalgSetting. No state is shared beyond
 * the logger, so calls need no order.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5Access;

import com.talvibex.laser.service.ext.data.cyy.service.h5model.H5Params;
import com.talvibex.laser.service.ext.data.cyy.service.h5model.MtWaimai;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLEncoder;
import java.security.interfaces.RSAPrivateKey;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqtH5Access{
	
	private static Logger logger = LoggerFactory.getLogger(SqtH5Access.class);

	/**
	 * Returns null instead of throwing when loading the key, signing or encoding fails; the
	 * exception is only logged, so callers must test for null. The signature covers exactly the
	 * params text that goes into the query, with keys in alphabetical order, and those values are
	 * appended without URL encoding.
	 */
	public static String getH5AccessUrl(String url, String privateKey,String appkey,Integer entId, String productType, String staffNo) {

		try {
			//请求的业务的参数
			String params = "appKey=" + appkey + "&entId=" + entId + "&nounce=" + getNounce() +
			 	"&productType=" + productType + "&requestTime=" + 
				getRequestTime() + "&staffNo=" + staffNo;
			//获得私钥
			RSAPrivateKey rsaPrivateKey = RsaUtil.loadPrivateKey(privateKey);
			//获得签名
			String signature = RsaUtil.sign(params.getBytes(),rsaPrivateKey);
			//将请求参数和签名加到url上
			String h5AccessUrl = url + "?" + params + "&signature=" + URLEncoder.encode(signature,"utf-8");
			// Only the signature is URL-encoded, so characters such as '+', '/' and '=' in it
			// become %2B, %2F and %3D.
			return h5AccessUrl;
		} catch (Exception e){
            logger.error("获取h5AccessUrl失败",e);
		}
		return null;
	}

	//请求的时间，精确到秒
	private static String getRequestTime(){
		// A new formatter on each call means no SimpleDateFormat instance, which is not
		// thread-safe, is shared between callers; it formats in the JVM default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String time = formatter.format(curDate);
		// The result has 14 digits, which callers parse with Long.valueOf; an int could not hold
		// it, since its largest value, 2147483647, has 10 digits.
		return time;
	}

	//请求的随机数  36位长度
	private static String getNounce(){
		//只取字母和数字
		String nounce = RandomStringUtils.random(36, true, true);
		// Letters and digits only, so the nonce can sit in the query string unencoded.
		return nounce;
	}
	/*
	美团外卖参数拼接
	 */
	private static String mtWaimai(String appkey,Integer entid,String staffNo){
		// Sets productType to mt_waimai and sceneType to 1, leaves restaurantId null, and sets the
		// other optional strings to empty rather than null.
		MtWaimai mtWaimai = new MtWaimai();
		mtWaimai.setAppKey(appkey);
		mtWaimai.setEntId(entid);
		mtWaimai.setNounce(getNounce());
		mtWaimai.setProductType("mt_waimai");
		mtWaimai.setRequestTime(Long.valueOf(getRequestTime()));
		mtWaimai.setStaffNo(staffNo);
		mtWaimai.setStaffPhoneNo("");
		mtWaimai.setLongitude("");
		mtWaimai.setLatitude("");
		mtWaimai.setGeotype("");
		mtWaimai.setAddress("");
		mtWaimai.setSceneType(1);
		mtWaimai.setSsoUser("");
		mtWaimai.setSqtOrderId("");
		String mtWaimaiSortMap = ProductTypeSortMap.mtWaimaiSortMap(mtWaimai);
		return mtWaimaiSortMap;
	}
	/*
	H5参数拼接，未指定产品类别时默认美团外卖
	 */
	public static String h5Params(String staffNo,String productType){
		String appkey = getDdFalgSetting("00000000","meituan","appkey","");
		String entid = getDdFalgSetting("00000000","meituan","entid","");
		H5Params h5Params = new H5Params();
		h5Params.setAppKey(appkey);
		// A missing or non-numeric entid setting makes parseInt throw NumberFormatException out of
		// h5Params, which has no catch.
		h5Params.setEntId(Integer.parseInt(entid));
		h5Params.setNounce(getNounce());
		h5Params.setRequestTime(Long.valueOf(getRequestTime()));
		// productType falls back to mt_waimai when StringUtils.isBlank reports it blank.
		h5Params.setProductType(StringUtils.isBlank(productType)?"mt_waimai":productType);
		h5Params.setStaffNo(staffNo);

		// From here, channelType is fixed at -1 and sceneType at 4, the boxed numeric fields are
		// set to null, and the string fields are set to empty.
		h5Params.setStaffPhoneNo("");
		h5Params.setStaffName("");
		h5Params.setEntToken("");
		h5Params.setTargetUrl("");
		h5Params.setThirdOrderId("");
		h5Params.setChannelType(-1);
		h5Params.setLongitude("");
		h5Params.setLatitude("");
		h5Params.setGeotype("");
		h5Params.setAddress("");
		h5Params.setWmExtraJson("");
		h5Params.setSceneType(4);
		h5Params.setBudgetKey("");
		h5Params.setRestaurantType(null);
		h5Params.setRestaurantId(null);
		h5Params.setActivityRuleId("");
		h5Params.setLockCityType(null);
		h5Params.setDeptExtraJson("");
		h5Params.setInvoiceExtraJson("");
		h5Params.setTmcTripExtraJson("");
		h5Params.setRepastApplyExtraJson("");
		h5Params.setSsoUser("");
		h5Params.setSqtOrderId("");
		String h5 = ProductTypeSortMap.h5ParamsSortMap(h5Params);
		return h5;
	}
	/**
	 * 获取全局标示配置
	 * @param tenantCode
	 * @param flagSettingType
	 * @param flagSettingCode
	 * @param appmanageIcode
	 * @return java.lang.String
	 */
	public static String getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode,String appmanageIcode) {
		// Returns null without a lookup if any of the first three arguments is blank.
		// appmanageIcode is appended to both the type and the code, e.g. T1, type, code and X give
		// the key T1-typeX-codeX.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String keykey = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
		String Setting = SupDisUtil.getMap("DdFalgSetting-key", keykey);
		return Setting;
	}
}
