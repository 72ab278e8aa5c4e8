package com.talvibex.laser.service.logistics.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {

	/**
	 * Groups rules by "property|operator", with a blank operator counted as "=", so duplicate
	 * rules collect their values in one list. This fills in the blank operator and value on the
	 * passed objects. Returns null for an empty list.
	 */
	private static Map<String, List<String>> makeDislist(List<WlFreightExpdisDomain> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (WlFreightExpdisDomain atChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpdisOp())) {
				atChannelsendApiconf.setFreightExpdisOp("=");
			}
			List<String> list = map.get(atChannelsendApiconf.getFreightExpdisPro() + "|" + atChannelsendApiconf.getFreightExpdisOp());// 重复现象处理
			if (null == list) {
				list = new ArrayList<String>();
				map.put(atChannelsendApiconf.getFreightExpdisPro() + "|" + atChannelsendApiconf.getFreightExpdisOp(), list);
			}
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpdisValue())) {
				atChannelsendApiconf.setFreightExpdisValue("");
			}
			list.add(atChannelsendApiconf.getFreightExpdisValue());
		}
		return map;
	}

	private boolean checkGoods(List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList,
			List<Map<String, Object>> goodsBeanMap) {
		if (ListUtil.isEmpty(wlFreightExpgoodsDomainList) && ListUtil.isEmpty(goodsBeanMap)) {
			return false;
		}
		if (ListUtil.isEmpty(wlFreightExpgoodsDomainList) && ListUtil.isNotEmpty(goodsBeanMap)) {
			return false;
		}
		if (ListUtil.isNotEmpty(wlFreightExpgoodsDomainList) && ListUtil.isEmpty(goodsBeanMap)) {
			return false;
		}

		// Returns true only when every goods map matches every rule; empty rules or empty goods on
		// either side give false. The rule map is built again for each goods entry.
		for (Map<String, Object> objmap : goodsBeanMap) {
			Map<String, List<String>> map = makeScopeApiconflist(wlFreightExpgoodsDomainList);
			if (null == map || map.isEmpty()) {
				continue;
			}
			boolean flag = true;
			String term = "";
			String key = "";
			for (String keys : map.keySet()) {
				String[] keyStr = keys.split("\\|");
				 if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}
				Object objValue = BeanUtils.newForceGetProperty(objmap, key);
				List<String> valueList = map.get(keys);
				// A comma-separated property such as "3,5" is checked one part at a time, and its
				// result never sets flag, so such a property never fails the goods check. The
				// check indexOf(",") > 0 skips values that start with a comma.
				if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
					String[] otrs = objValue.toString().split("\\,");
					for (String o : otrs) {
						if (cond(valueList, term, o)) {
							break;
						}
					}
					continue;
				}
				if (!cond(valueList, term, objValue)) {
					flag = false;
					break;
				}
			}
			if (!flag) {
				return false;
			}
		}
		return true;

	}

	/**
	 * Checks one rule: the numeric operators compare only the first entry of valueList, while
	 * "!=", "in", "datein" and the default branch use every entry. Returns false at once when no
	 * rule values exist.
	 */
	private static boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}

		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		// For the numeric operators a true result means the rule is not met; for example "<" with
		// value "10" gives false for 5 and true for 10 or 12. Blank values and a null property
		// count as "0".
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) > -1) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) < 1) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == -1
					|| new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 0) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 1
					|| new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 0) {
				flag = false;
			}
		} else if ("=".equals(term)) {// 等于比较数字
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			// Under "=" a null property becomes "1", not "0", so a null property never equals a
			// blank or "0" rule value.
			if (null == objValue) {
				objValue = "1";
			}
			if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) == 0) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue) {
				objValue = "";
			}
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else if("datein".equals(term)){
			if (null == objValue) {
				objValue = null;		
			} 
			 String d1 = "";
			 String d2 = "";
			for (String string : valueList) {
				d1 = string.split("=")[0];
				d2 = string.split("=")[1];
				Date d = (Date)objValue;
				
				Date d11 = DateUtil.getDateToString(d1, "yyyy-MM-dd HH:mm:ss");
				Date d21 = DateUtil.getDateToString(d2, "yyyy-MM-dd HH:mm:ss");
				if (d.getTime()>=d11.getTime()&&d.getTime()<=d21.getTime()) {
					return false;
				}
			}
			
			
		}else if ("in".equals(term)) {//在dl1=dl2中
			if (null == objValue) {
				objValue = "0";
			}
			 String d1 = "";
			 String d2 = "";
			for (String string : valueList) {
				d1 = string.split("=")[0];
				d2 = string.split("=")[1];
				BigDecimal d = new BigDecimal(objValue.toString());
				BigDecimal d11 = new BigDecimal(d1);
				BigDecimal d12 = new BigDecimal(d2);
				if (d.compareTo(d11)>=0&&d.compareTo(d12)<=0) {
					return true;
				}
			}
		} else if ("into".equals(term)) {// 不在x1和x2之间x1<y1,x2>y2
			if (ListUtil.isEmpty(valueList) || null == objValue) {
				return flag;
			}
			String value0 = "0";
			String value1 = "0";
			String value2 = "0";
			String[] objVa = objValue.toString().split(",");
			String objVa0 = "0";
			String objVa1 = "0";
			if (objVa.length > 0) {
				objVa0 = objVa[0];
			}
			if (objVa.length > 1) {
				objVa1 = objVa[1];
			}
			String[] values = value.split(",");
			if (values.length > 0) {
				value0 = values[0];
			}
			if (values.length > 1) {
				value1 = values[1];
			}
			if (values.length > 2) {
				value2 = values[2];
			}
			BigDecimal bigDecObjVa0 = new BigDecimal(objVa0);
			BigDecimal bigDecObjVa1 = new BigDecimal(objVa1);
			BigDecimal bigDecValue0 = new BigDecimal(value0);
			BigDecimal bigDecValue1 = new BigDecimal(value1);
			BigDecimal bigDecValue2 = new BigDecimal(value2);
			if (bigDecObjVa0.compareTo(bigDecValue2) == -1 && bigDecObjVa1.compareTo(bigDecValue0) > -1 && bigDecObjVa1.compareTo(bigDecValue1) == -1) {
				flag = false;
			}
		} else {
			if (null == objValue) {
				objValue = "";
			}
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}

		return flag;
	}

	/**
	 * Same grouping as makeDislist, but for goods rules; the split on "|" in checkGoods depends on
	 * this key shape.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<WlFreightExpgoodsDomain> apiconfList) {
		if (ListUtil.isEmpty(apiconfList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (WlFreightExpgoodsDomain atChannelsendApiconf : apiconfList) {
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpgoodsOp())) {
				atChannelsendApiconf.setFreightExpgoodsOp("=");
			}
			List<String> list = map.get(atChannelsendApiconf.getFreightExpgoodsPro() + "|" + atChannelsendApiconf.getFreightExpgoodsOp());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(atChannelsendApiconf.getFreightExpgoodsPro() + "|" + atChannelsendApiconf.getFreightExpgoodsOp(), list);
			}
			if (StringUtils.isBlank(atChannelsendApiconf.getFreightExpgoodsValue())) {
				atChannelsendApiconf.setFreightExpgoodsValue("");
			}
			list.add(atChannelsendApiconf.getFreightExpgoodsValue());
		}
		return map;
	}

	/**
	 * <p>
	 * 计算运费，租户配置了orderFreight时按新规则计算
	 * </p>
	 */
	@Override
	public BigDecimal getFreightFare(Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.map.null", "map is null");

		}
		// The tenant switch picks the pricing rules: only the exact value "orderFreight" uses the
		// amount-based calculation, and both paths use template type "0".
		String tenantCode = (String) map.get("tenantCode");
		String orderFreight = getOrderFreight(tenantCode, "orderFreight", "orderFreight");
		logger.error("wl.LOGISTICS.WlFreightTemServiceImpl", "orderFreight+++tenantCode===========" + orderFreight + "+++" + tenantCode);
		if (StringUtils.isNotBlank(orderFreight) && orderFreight.equals("orderFreight")) {
			return getNewFreightFareByType("0", map);
		}

		return getFreightFareByType("0", map);
	}

	/**
	 * <p>
	 * 根据模板类型计算运费
	 * </p>
	 * 
	 * @param freightTemType
	 *            模板类型
	 * @param map
	 *            code freightExpCode 运费模板id areaCode 收货地址 quantity 数量 weight 重量
	 *            price 总金额
	 */
	public BigDecimal getFreightFareByType(String freightTemType, Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.map.null", "map is null");
		}

		// Puts the current time into the caller's map, so the map is changed in place.
		map.put("nowDate", getSysDate());
		String freightExpCode = (String) map.get("freightExpCode");
		String areaCode = (String) map.get("areaCode");
		Object quantityMap = map.get("quantity");
		Object weightMap = map.get("weight");
		String tenantCode = (String) map.get("tenantCode");
		BigDecimal price = map.get("price") == null ? BigDecimal.ZERO : new BigDecimal(map.get("price").toString());
		BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
		List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");
		// 地址编码判空
		if (StringUtils.isBlank(areaCode)) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.areaCode.null", "收货地址编号不存在");
		}
		// 校验运费模板信息
		WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);

		logger.error("wlFreightExp.result", JsonUtil.buildNormalBinder().toJson(wlFreightExp));
		if (wlFreightExp == null) {
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "未匹配到物流模板   code=" + freightExpCode);
			return DEFAULT_FARE;
		}
		if ("shop".equals(wlFreightExp.getFreightExpPayer())) {
			return BigDecimal.ZERO;
		}
		// 默认运费模板类别
		WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();
		// When no default area rule is set, the rule whose comma-separated area list holds
		// areaCode is used; if several match, the last one wins. Otherwise the rule for area
		// "100000" is used, and with neither the fare is zero.
		if (Objects.isNull(expall) && StringUtils.isNotBlank(areaCode) && ListUtil.isNotEmpty(wlFreightExp.getFreightExpallList())) {
			for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExp.getFreightExpallList()) {
				String[] arealist = wlFreightExpallDomain.getFreightExpallArea().split(",");
				for (String wlArea : arealist) {
					if (areaCode.equals(wlArea)) {
						expall = wlFreightExpallDomain;
					}
				}
			}
			if (Objects.isNull(expall)) {
				expall = wlFreightExp.getFreightExpallList().stream().filter(x -> x.getFreightExpallArea().equals("100000")).findFirst().orElse(null);
				if (Objects.isNull(expall)) {
					return DEFAULT_FARE;
				}
			}
		}

		BigDecimal buynums = BigDecimal.ZERO;
		if ("quantity".equals(wlFreightExp.getFreightExpValuation())) {
			if (quantityMap == null) {
				throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.quantity.null", "未获取到数量信息");
			}
			buynums = new BigDecimal(quantityMap.toString());
		} else if ("g".equals(wlFreightExp.getFreightExpValuation())) {
			if (weightMap == null) {
				throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.weight.null", "未获取到重量信息");
			}
			buynums = new BigDecimal(weightMap.toString());
		} else if ("price".equals(wlFreightExp.getFreightExpValuation())) {// 暂用处理

		} else {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.null", "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
			return DEFAULT_FARE;
		}

		// 计算运费
		BigDecimal fare = BigDecimal.ZERO;
		// Errors if no area rule was found, since expall is dereferenced here; this also holds
		// when the area list is empty.
		BigDecimal vstart = new BigDecimal(expall.getFreightExpallStart());
		// Under "price" valuation buynums stays zero, so only the amount branch below can apply.
		if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {
			// 既无数量也没重量
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
		} else if (buynums.compareTo(BigDecimal.ZERO) == 1) {
			// 重量/数量
			// 邮费
			fare = expall.getFreightExpallPostage();
			if (vstart.compareTo(buynums) < 0) {
				// 续费
				BigDecimal numu = buynums.subtract(vstart).divide(new BigDecimal(expall.getFreightExpallPlus()), 0, RoundingMode.CEILING);
				fare = fare.add(numu.multiply(expall.getFreightExpallPostageplus()));
			}
		} else if (price.compareTo(BigDecimal.ZERO) == 1 && vstart.compareTo(price) < 1) {
			// 金额
			if (expall.getFreightExpallPostage().compareTo(price) == 1) {
				fare = new BigDecimal(expall.getFreightExpallPlus());
			}
		}
		return fare;
	}

	/**
	 * 读取运费模板，按金额计算运费
	 *
	 * @param freightTemType 模板类型
	 */
	public BigDecimal getNewFreightFareByType(String freightTemType, Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.map.null", "map is null");
		}
		logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.map----getNewFreightFareByType" + map.toString() + "freightTemType:" + freightTemType);
		Map<String, Object> resultMap= new HashMap<String, Object>();
		String freightExpCode = (String) map.get("freightExpCode");
		String tenantCode = (String) map.get("tenantCode");
		BigDecimal price = map.get("price") == null ? BigDecimal.ZERO : new BigDecimal(map.get("price").toString());
		BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
		List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");

		// 校验运费模板信息
		WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);

		// 物流模板判空
		logger.error("物流模板数据====", JsonUtil.buildNormalBinder().toJson(wlFreightExp));
		if (wlFreightExp == null) {
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "未匹配到物流模板   code=" + freightExpCode);
			return DEFAULT_FARE;
		}
		if ("shop".equals(wlFreightExp.getFreightExpPayer())) {
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "卖家承担   code=" + wlFreightExp.getFreightExpPayer());
			return DEFAULT_FARE;
		}
		// Any configured free-shipping condition makes the fare zero here, without the conditions
		// being checked.
		if (ListUtil.isNotEmpty(wlFreightExp.getWlFreightExpdisDomainList())) {
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "包邮条件   code=");
			return DEFAULT_FARE;
		}
		// 默认运费模板类别
		WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();

		if (null == expall) {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFareByType.expall.null", "expall is null");
			return DEFAULT_FARE;
		}

		BigDecimal buynums = BigDecimal.ZERO;
		if ("price".equals(wlFreightExp.getFreightExpValuation())) {// 暂用处理
			buynums = price;
		} else {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.null", "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
			return DEFAULT_FARE;
		}

		// 计算运费
		BigDecimal fare = BigDecimal.ZERO;
		if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {
			// 既无数量也没重量
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
		} else if (buynums.compareTo(BigDecimal.ZERO) == 1) {
			// 邮费
			if ("0".equals(wlFreightExp.getExpressCode())) {
				fare = expall.getFreightExpallPostage();
			}
			if ("1".equals(wlFreightExp.getExpressCode())) {
				fare = buynums.multiply(expall.getFreightExpallPostage().divide(BigDecimal.valueOf(100)));
			}
		}
		return fare;
	}

	/**
	 * <p>
	 * 获取包装费用 逻辑同运费
	 * </p>
	 */
	@Override
	public BigDecimal getPackingFee(Map<String, Object> map) {
		return getFreightFareByType("2", map);
	}

	@Override
	public Map<String, Object> getPackingFeeMark(Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getPackingFeeMark.map.null", "map is null");

		}
		String freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_3;
		Object goodsClass = map.get("goodsClass");
		// Goods class "mini" uses template type 2 and everything else uses type 3.
		if (null != goodsClass && "mini".equals(goodsClass.toString())) {
			freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_2;
		}
		return getFreightFareMarkByType(freightTemType, map);
	}

	@Override
	public Map<String, Object> getFreightFareMark(Map<String, Object> map) {
		if (map == null || map.isEmpty()) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFareMark.map.null", "map is null");

		}
		String freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_0;

		Object goodsClass = map.get("goodsClass");
		// Only "o2o" goods use the distance-based type 1, and the distance is stored in the
		// caller's map before the lookup.
		if (null != goodsClass && "o2o".equals(goodsClass.toString())) {
			double stance = makeDistance(map);
			map.put(LogisticsConstants.DISTANCE, stance);
			freightTemType = LogisticsConstants.FREIGHT_TEM_TYPE_1;
		}

		return getFreightFareMarkByType(freightTemType, map);
	}

}
