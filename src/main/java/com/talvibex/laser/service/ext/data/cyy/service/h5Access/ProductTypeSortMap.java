/*
 * Turns an MtWaimai or H5Params object into a signed URL query string. Each method copies the set
 * fields into a fresh map keyed by the parameter names the object itself supplies.
 * Utils.ergodicMap then turns that map into the ordered key list. Both go to SpellParams, which
 * joins them as key=value pairs and appends a signature. The methods share no state, and because a
 * HashMap has no order, the output order comes only from the key list.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5Access;

import com.talvibex.laser.service.ext.data.cyy.service.h5model.H5Params;
import com.talvibex.laser.service.ext.data.cyy.service.h5model.MtWaimai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static builders, so callers never need an instance.
 */
public class ProductTypeSortMap {
	/**
	 * 美团外卖参数排序封装
	 * @param mtWaimai
	 * @return
	 */
	public static String mtWaimaiSortMap(MtWaimai mtWaimai) {

		// Parameter name to value. A field left out of this map is left out of both the query
		// string and the signed string, so these checks decide what gets signed.
		Map<String, Object> map = new HashMap<String, Object>();
		//所有参数参数入map，然后遍历map，参数值为null或""的都先不要。
		// 获取所有参数
		List<String> keyList = new ArrayList<String>();
		// appKey and nounce are compared with equals, so both a null value and an empty string
		// keep them out.
		if (mtWaimai.getAppKey() != null && !"".equals(mtWaimai.getAppKey())) {
			map.put(mtWaimai.appKey(), mtWaimai.getAppKey());
		}
		if (mtWaimai.getNounce() != null && !"".equals(mtWaimai.getNounce())) {
			map.put(mtWaimai.nounce(), mtWaimai.getNounce());
		}
		// entId, requestTime and restaurantId are only checked for null, so any non-null value,
		// zero included, is sent.
		if (mtWaimai.getEntId() != null) {
			map.put(mtWaimai.entId(), mtWaimai.getEntId());
		}
		if (mtWaimai.getProductType() != null && mtWaimai.getProductType() != "") {
			map.put(mtWaimai.productType(), mtWaimai.getProductType());
		}
		if (mtWaimai.getRequestTime() != null) {
			map.put(mtWaimai.requestTime(), mtWaimai.getRequestTime());
		}
		if (mtWaimai.getStaffNo() != null && mtWaimai.getStaffNo() != "") {
			map.put(mtWaimai.staffNo(), mtWaimai.getStaffNo());
		}
		if (mtWaimai.getStaffPhoneNo() != null && mtWaimai.getStaffPhoneNo() != "") {
			map.put(mtWaimai.staffPhoneNo(), mtWaimai.getStaffPhoneNo());
		}
		if (mtWaimai.getLongitude() != null && mtWaimai.getLongitude() != "") {
			map.put(mtWaimai.longitude(), mtWaimai.getLongitude());
		}
		if (mtWaimai.getLatitude() != null && mtWaimai.getLatitude() != "") {
			map.put(mtWaimai.latitude(), mtWaimai.getLatitude());
		}
		if (mtWaimai.getGeotype() != null && mtWaimai.getGeotype() != "") {
			map.put(mtWaimai.geotype(), mtWaimai.getGeotype());
		}
		if (mtWaimai.getAddress() != null && mtWaimai.getAddress() != "") {
			map.put(mtWaimai.address(), mtWaimai.getAddress());
		}

		if (String.valueOf(mtWaimai.getSceneType()) != "0") {
			map.put(mtWaimai.sceneType(), mtWaimai.getSceneType());
		}
		if (mtWaimai.getRestaurantId() != null) {
			map.put(mtWaimai.restaurantId(), mtWaimai.getRestaurantId());
		}

		if (mtWaimai.getSsoUser() != null && mtWaimai.getSsoUser() != "") {
			map.put(mtWaimai.ssoUser(), mtWaimai.getSsoUser());
		}
		if (mtWaimai.getSqtOrderId() != null && mtWaimai.getSqtOrderId() != "") {
			map.put(mtWaimai.sqtOrderId(), mtWaimai.getSqtOrderId());
		}
		//遍历后得到参数名称并排序,最后请根据场景参数对入参和出参进行拼接
		keyList = Utils.ergodicMap(map);

		// 根据规定的参数顺序封装字符串
		SpellParams spellParams = new SpellParams();
		// For example, a map of appKey=k1 and nounce=n1 with key list [appKey, nounce] gives
		// "appKey=k1&nounce=n1&signature=" followed by the URL-encoded signature.
		String mtWaimaiParams = spellParams.spellMTWaimaiParams(keyList, map);

		// The string comes back exactly as SpellParams built it, with no further encoding here.
		return mtWaimaiParams;
	}

	/**
	 * H5参数排序封装
	 * @param h5Params
	 * @return
	 */
	public static String h5ParamsSortMap(H5Params h5Params) {

		// Same pattern as the waimai builder over a larger field set that also includes the token,
		// target URL, channel and scene types, and the JSON extras.
		Map<String, Object> map = new HashMap<String, Object>();
		//所有参数参数入map，然后遍历map，参数值为null或""的都先不要。

		if (h5Params.getAppKey() != null && !"".equals(h5Params.getAppKey())) {
			map.put(h5Params.appKey(), h5Params.getAppKey());
		}
		if (h5Params.getNounce() != null && !"".equals(h5Params.getNounce())) {
			map.put(h5Params.nounce(), h5Params.getNounce());
		}
		if (Integer.valueOf(h5Params.getEntId()) != null) {
			map.put(h5Params.entId(), h5Params.getEntId());
		}
		if (h5Params.getProductType() != null && h5Params.getProductType() != "") {
			map.put(h5Params.productType(), h5Params.getProductType());
		}
		// requestTime, restaurantType, restaurantId and lockCityType are only checked for null, so
		// zero or false still goes in.
		if (h5Params.getRequestTime() != null) {
			map.put(h5Params.requestTime(), h5Params.getRequestTime());
		}
		if (h5Params.getStaffNo() != null && h5Params.getStaffNo() != "") {
			map.put(h5Params.staffNo(), h5Params.getStaffNo());
		}
		if (h5Params.getStaffPhoneNo() != null && h5Params.getStaffPhoneNo() != "") {
			map.put(h5Params.staffPhoneNo(), h5Params.getStaffPhoneNo());
		}
		if (h5Params.getStaffName() != null && h5Params.getStaffName() != "") {
			map.put(h5Params.staffName(), h5Params.getStaffName());
		}
		if (h5Params.getEntToken() != null && h5Params.getEntToken() != "") {
			map.put(h5Params.entToken(), h5Params.getEntToken());
		}
		if (h5Params.getTargetUrl() != null && h5Params.getTargetUrl() != "") {
			map.put(h5Params.targetUrl(), h5Params.getTargetUrl());
		}
		if (h5Params.getThirdOrderId() != null && h5Params.getThirdOrderId() != "") {
			map.put(h5Params.thirdOrderId(), h5Params.getThirdOrderId());
		}
		// channelType uses -1 to mean unset, so any other value, 0 included, is added.
		if (h5Params.getChannelType() != -1) {
			map.put(h5Params.channelType(), h5Params.getChannelType());
		}
		if (h5Params.getLongitude() != null && h5Params.getLongitude() != "") {
			map.put(h5Params.longitude(), h5Params.getLongitude());
		}
		if (h5Params.getLatitude() != null && h5Params.getLatitude() != "") {
			map.put(h5Params.latitude(), h5Params.getLatitude());
		}
		if (h5Params.getGeotype() != null && h5Params.getGeotype() != "") {
			map.put(h5Params.geotype(), h5Params.getGeotype());
		}
		if (h5Params.getAddress() != null && h5Params.getAddress() != "") {
			map.put(h5Params.address(), h5Params.getAddress());
		}
		if (h5Params.getWmExtraJson() != null && h5Params.getWmExtraJson() != "") {
			map.put(h5Params.wmExtraJson(), h5Params.getWmExtraJson());
		}
		// sceneType is likewise left out only when it equals -1.
		if (String.valueOf(h5Params.getSceneType()) != null && h5Params.getSceneType() != -1) {
			map.put(h5Params.sceneType(), h5Params.getSceneType());
		}
		if (String.valueOf(h5Params.getBudgetKey()) != null && h5Params.getBudgetKey() != "") {
			map.put(h5Params.budgetKey(), h5Params.getBudgetKey());
		}
		if (h5Params.getBudgetKey() != null && h5Params.getBudgetKey() != "") {
			map.put(h5Params.budgetKey(), h5Params.getBudgetKey());
		}
		if (h5Params.getBudgetKey() != null && h5Params.getBudgetKey() != "") {
			map.put(h5Params.budgetKey(), h5Params.getBudgetKey());
		}
		if (h5Params.getRestaurantType() != null) {
			map.put(h5Params.restaurantType(), h5Params.getRestaurantType());
		}
		if (h5Params.getRestaurantId() != null) {
			map.put(h5Params.restaurantId(), h5Params.getRestaurantId());
		}
		if (h5Params.getActivityRuleId() != null && h5Params.getActivityRuleId() != "") {
			map.put(h5Params.activityRuleId(), h5Params.getActivityRuleId());
		}
		if (h5Params.getLockCityType() != null) {
			map.put(h5Params.lockCityType(), h5Params.getLockCityType());
		}
		// The JSON extras arrive here as ready-made strings. SpellParams URL-encodes them when
		// they are not the first key.
		if (h5Params.getDeptExtraJson() != null && h5Params.getDeptExtraJson() != "") {
			map.put(h5Params.deptExtraJson(), h5Params.getDeptExtraJson());
		}
		if (h5Params.getInvoiceExtraJson() != null && h5Params.getInvoiceExtraJson() != "") {
			map.put(h5Params.invoiceExtraJson(), h5Params.getInvoiceExtraJson());
		}
		if (h5Params.getTmcTripExtraJson() != null && h5Params.getTmcTripExtraJson() != "") {
			map.put(h5Params.tmcTripExtraJson(), h5Params.getTmcTripExtraJson());
		}
		if (h5Params.getRepastApplyExtraJson() != null && h5Params.getRepastApplyExtraJson() != "") {
			map.put(h5Params.repastApplyExtraJson(), h5Params.getRepastApplyExtraJson());
		}
		if (h5Params.getSsoUser() != null && h5Params.getSsoUser() != "") {
			map.put(h5Params.ssoUser(), h5Params.getSsoUser());
		}
		if (h5Params.getSqtOrderId() != null && h5Params.getSqtOrderId() != "") {
			map.put(h5Params.sqtOrderId(), h5Params.getSqtOrderId());
		}

		//遍历后得到参数名称并排序,最后请根据场景参数对入参和出参进行拼接
		List<String> keyList = Utils.ergodicMap(map);

		// 根据规定的参数顺序封装字符串
		SpellParams spellParams = new SpellParams();
		// spellH5Params URL-encodes ssoUser, targetUrl and the *ExtraJson values, then appends the
		// signature computed over the unencoded pairs.
		String mtWaimaiParams = spellParams.spellH5Params(keyList, map);

		// One string that holds both the parameters and the signature.
		return mtWaimaiParams;
	}


}
