package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.logistics.domain.PmCheckBean;
import com.talvibex.laser.service.logistics.domain.UserBean;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {

    /**
     * 校验运费模板释义
     */
    public boolean checkWlFreightExptag(OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String, String> exptagTitleMap, PmCheckBean pmCheckBean) {

        if (null == pmCheckBean) {
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.isnull");
            return false;
        }
        boolean contype = true;
        boolean falg = false;
        if (!contype) {
            return falg;
        }

        //校验模板释义
        if (null == pmCheckBean.getUserBean()) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.1", "is null");
            return false;
        }
        UserBean userBean = pmCheckBean.getUserBean();
        Map<String, Object> userMap = null;
        if (null != userBean)
            userMap = userBean.getUserMap();
        if (MapUtil.isEmpty(exptagTitleMap)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.2", "1");
            return false;
        }
        String scontractCode = String.valueOf(exptagTitleMap.get("scontractCode-="));
        String notscontractCode = String.valueOf(exptagTitleMap.get("notscontractCode-!="));


        String userinfoCode = String.valueOf(exptagTitleMap.get("userinfoCode-="));
        String notuserinfoCode = String.valueOf(exptagTitleMap.get("userinfoCode-!="));
        String custrelCert2No = String.valueOf(exptagTitleMap.get("custrelCert2No-="));
        String notcustrelCert2No = String.valueOf(exptagTitleMap.get("custrelCert2No-!="));

        String provinceCode = String.valueOf(exptagTitleMap.get("provinceCode-="));
        String notprovinceCode = String.valueOf(exptagTitleMap.get("provinceCode-!="));

        String departCode = String.valueOf(exptagTitleMap.get("departCode-="));
        String notdepartCode = String.valueOf(exptagTitleMap.get("departCode-!="));


        String cityCode = String.valueOf(exptagTitleMap.get("cityCode-="));
        String notcityCode = String.valueOf(exptagTitleMap.get("cityCode-!="));

        String areaCode = String.valueOf(exptagTitleMap.get("areaCode-="));
        String notareaCode = String.valueOf(exptagTitleMap.get("areaCode-!="));


        // At least one inclusion key must be present. A rule set made only of exclusions never
        // passes.
        if (null == exptagTitleMap.get("scontractCode-=") && null == exptagTitleMap.get("userinfoCode-=") && null == exptagTitleMap.get("custrelCert2No-=") && null == exptagTitleMap.get("provinceCode-=")
                && null == exptagTitleMap.get("cityCode-=") && null == exptagTitleMap.get("areaCode-=") && null == exptagTitleMap.get("departCode-=")) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.3", "1");
            return false;
        }
        // Exclusions are checked before inclusions, so a user hit by any "!=" rule is rejected
        // even when an "=" rule also matches. Each list is pipe-delimited, such as "|A|B|", and
        // the value is wrapped in pipes so that "A" cannot match inside "AB". Region codes are
        // matched as region-depart pairs, such as "|P1-D9|". A missing key becomes the text "null"
        // through String.valueOf, which matches nothing unless a list holds "|null|". If the user
        // bean carries no user map, these lookups throw a NullPointerException.
        if (
                //不包括
                notdepartCode.indexOf("|" + userMap.get("departCode") + "|") >= 0
                        ||
                        notprovinceCode.indexOf("|" + userMap.get("provinceCode") + "-" + userMap.get("departCode") + "|") >= 0
                        ||
                        notcityCode.indexOf("|" + userMap.get("cityCode") + "-" + userMap.get("departCode") + "|") >= 0
                        ||
                        notareaCode.indexOf("|" + userMap.get("areaCode") + "-" + userMap.get("departCode") + "|") >= 0

                        ||
                        notcustrelCert2No.indexOf("|" + userMap.get("custrelCert2No") + "|") >= 0
                        ||
                        notuserinfoCode.indexOf("|" + userMap.get("userinfoCode") + "|") >= 0
                        ||
                        notscontractCode.indexOf("|" + userMap.get("scontractCode") + "|") >= 0

        ) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.2", "1");
            return false;
        } else if (
                //包括
                departCode.indexOf("|" + userMap.get("departCode") + "|") >= 0
                        ||
                        provinceCode.indexOf("|" + userMap.get("provinceCode") + "-" + userMap.get("departCode") + "|") >= 0
                        ||
                        cityCode.indexOf("|" + userMap.get("cityCode") + "-" + userMap.get("departCode") + "|") >= 0
                        ||
                        areaCode.indexOf("|" + userMap.get("areaCode") + "-" + userMap.get("departCode") + "|") >= 0

                        ||
                        custrelCert2No.indexOf("|" + userMap.get("custrelCert2No") + "|") >= 0
                        ||
                        userinfoCode.indexOf("|" + userMap.get("userinfoCode") + "|") >= 0
                        ||
                        scontractCode.indexOf("|" + userMap.get("scontractCode") + "|") >= 0) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkWlFreightExptag.3", "1");
            return true;
        }

        return falg;
    }

    public static void main2222(String[] args) {
        BigDecimal a = BigDecimal.ZERO;
        a.divide(new BigDecimal("1000"));
        List<WlFreightExpReDomain> all = new ArrayList<>();
        WlFreightExpReDomain wl = new WlFreightExpReDomain();
        wl.setFreightExpId(2);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, -1);
        System.out.println(cal.getTime());
        wl.setFreightDate(cal.getTime());
        all.add(wl);
        WlFreightExpReDomain wl1 = new WlFreightExpReDomain();
        wl1.setFreightExpId(1);
        wl1.setFreightDate(new Date());
        all.add(wl1);

        List<WlFreightExpReDomain> sortedList = all.stream().sorted(Comparator.comparing(WlFreightExpDomain::getFreightDate).reversed()).collect(Collectors.toList());
        System.out.println(JsonUtil.buildNonNullBinder().toJson(sortedList));

    }

    /**
     * 通过经纬度计算距离
     *
     * @param map
     * @return
     */
    public double makeDistance(Map<String, Object> map) {
        // All four coordinates must be present and non-empty; otherwise an ApiException is raised.
        // Values that are not numeric throw a NumberFormatException from Double.valueOf.
        Object lat1 = map.get(LogisticsConstants.LAT1);
        Object lng1 = map.get(LogisticsConstants.LNG1);
        Object lat2 = map.get(LogisticsConstants.LAT2);
        Object lng2 = map.get(LogisticsConstants.LNG2);
        if (null == lat1 || null == lng1 || null == lat2 || null == lng2 || "".equals(lat1) || "".equals(lng1) || "".equals(lat2) || "".equals(lng2)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFareMark.map.null", "用户或门店经纬度为空");
        }
        return getDistance(Double.valueOf(lat1.toString()), Double.valueOf(lng1.toString()), Double.valueOf(lat2.toString()), Double.valueOf(lng2.toString()));
    }


    // 按模板类型匹配运费模板并计算运费
    public Map<String, Object> getFreightFareMarkByType(String freightTemType, Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.map.null", "map is null");
        }
        logger.info("map----" + map.toString() + "freightTemType:" + freightTemType);
        Map<String, Object> hashMap = new HashMap<>();

        // The current system date is written into the caller's map as nowDate. It is read from
        // there by checkFreightExp.
        map.put("nowDate", getSysDate());
        String freightExpCode = (String) map.get("freightExpCode");
        String areaCode = (String) map.get("areaCode");
        Object quantityMap = map.get("quantity");
        String unit = (String) map.get("unit");
        // A weight given in kg is scaled by LogisticsConstants.KG before use. The weight read
        // after this block is therefore the converted value.
        if (StringUtils.isNotBlank(unit) && "kg".equals(unit)) {
            Object weightKg = map.get("weight");
            if (!"".equals(weightKg) && null != weightKg) {
                BigDecimal bigDecWeight = new BigDecimal(weightKg.toString());
                BigDecimal newWeight = bigDecWeight.multiply(new BigDecimal(LogisticsConstants.KG));
                map.put("weight", newWeight);
            }
        }

        Object weightMap = map.get("weight");
        logger.info("weightMap=====" + weightMap);
        //计算运费可能用到的数量，重量，金额
        String tenantCode = (String) map.get("tenantCode");
        BigDecimal price = (map.get("price") == null) ? BigDecimal.ZERO : new BigDecimal(map.get("price").toString());

        //默认运费
        BigDecimal DEFAULT_FARE = BigDecimal.ZERO;
        List<Map<String, Object>> goodsBeanMap = (List<Map<String, Object>>) map.get("goods");
        // A receiving area code is required only for template type 0. The other types may go on
        // without one.
        if (StringUtils.isBlank(areaCode) && LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(freightTemType)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.areaCode.null", "收货地址编号不存在");
        }
        WlFreightExpReDomain wlFreightExp = checkFreightExp(freightTemType, freightExpCode, tenantCode, goodsBeanMap, map);

        if (wlFreightExp == null) {
            hashMap.put("fare", DEFAULT_FARE);
            hashMap.put("reMark", "");
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl", "未匹配到物流模板   code=" + freightExpCode);
            return hashMap;
        }
        // When the seller pays, or when the template carries a discount list, the fare is zero and
        // no measure is read. These checks therefore come before the quantity, weight and distance
        // validations.
        if ("shop".equals(wlFreightExp.getFreightExpPayer())) {//卖家承担
            hashMap.put("fare", BigDecimal.ZERO);
            hashMap.put("reMark", "卖家承担");
            return hashMap;
        }

        if (ListUtil.isNotEmpty(wlFreightExp.getWlFreightExpdisDomainList())) {
            hashMap.put("fare", BigDecimal.ZERO);
            hashMap.put("reMark", wlFreightExp.getFreightExpRemark());
            return hashMap;
        }
        WlFreightExpallDomain expall = wlFreightExp.getWlFreightExpallDomain();
        if (null == expall) {
            hashMap.put("fare", DEFAULT_FARE);
            hashMap.put("reMark", "");
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFareByType.expall.null", "expall is null");
            return hashMap;
        }
        BigDecimal buynums = BigDecimal.ZERO;
        // The valuation mode picks which input is billed: quantity, weight in g, the order price,
        // or distance. An unknown mode gives the default zero fare rather than an error.
        if ("quantity".equals(wlFreightExp.getFreightExpValuation())) {//按件
            if (quantityMap == null) {
                throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.quantity.null", "未获取到数量信息");
            }
            buynums = new BigDecimal(quantityMap.toString());
        } else if ("g".equals(wlFreightExp.getFreightExpValuation())) {//重量
            if (weightMap == null) {
                throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.weight.null", "未获取到重量信息");
            }

            buynums = new BigDecimal(weightMap.toString());
        } else if ("price".equals(wlFreightExp.getFreightExpValuation())) {//消费金额
            buynums = price;//钱数
        } else if (LogisticsConstants.DISTANCE.equals(wlFreightExp.getFreightExpValuation())) {//距离
            Object obj = map.get(LogisticsConstants.DISTANCE);
            if (obj == null) {
                throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.weight.null", "未获取到实际距离");
            }
            buynums = new BigDecimal(obj.toString());
        } else {
            hashMap.put("fare", DEFAULT_FARE);
            hashMap.put("reMark", "");
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.null", "运费模板计量未匹配成功" + wlFreightExp.getFreightExpValuation());
            return hashMap;
        }
        // Template types 2 and 3 charge the step amount as a flat fare. They return before the
        // positive-measure check, so a zero measure is not rejected for these types.
        if (LogisticsConstants.FREIGHT_TEM_TYPE_2.equals(wlFreightExp.getFreightTemType())
                || LogisticsConstants.FREIGHT_TEM_TYPE_3.equals(wlFreightExp.getFreightTemType())) {
            hashMap.put("fare", expall.getFreightExpallPlus());
            hashMap.put("reMark", wlFreightExp.getFreightExpRemark());
            return hashMap;
        }


        BigDecimal fare = BigDecimal.ZERO;
        BigDecimal vstart = new BigDecimal(expall.getFreightExpallStart());

        // The calculation needs a positive measure or a positive price. It stops here only when
        // both are zero or below, so a zero measure with a positive price falls through to the
        // price branch.
        if (buynums.compareTo(BigDecimal.ZERO) < 1 && price.compareTo(BigDecimal.ZERO) < 1) {//数量重量有问题
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.getFreightFare.buynums.no", "数量/重量/金额有误" + buynums + price);
        }

        if (buynums.compareTo(BigDecimal.ZERO) == 1) {//按计量计算：首费加续费
            fare = expall.getFreightExpallPostage();//运费

            // Continuation units are rounded up: with a start of 1, a step of 2 and 4.5 bought,
            // (4.5 - 1) / 2 = 1.75 rounds to 2, so the fare is postage plus 2 times the
            // continuation price. A zero step value makes this divide throw.
            if (vstart.compareTo(buynums) < 0) {//起始计量小于实际计量
                BigDecimal numu = (buynums.subtract(vstart)).divide(new BigDecimal(expall.getFreightExpallPlus()), 0, RoundingMode.CEILING);
                fare = fare.add(numu.multiply(expall.getFreightExpallPostageplus()));
            }
        } else if (price.compareTo(BigDecimal.ZERO) == 1) {//按价格
            // In the price branch the fee is the step amount, and only when the price is at least
            // the start value and below the first postage. Outside that band the fare stays zero.
            if (vstart.compareTo(price) < 1 && expall.getFreightExpallPostage().compareTo(price) == 1) {
                fare = new BigDecimal(expall.getFreightExpallPlus());
            }
        }

        hashMap.put("fare", fare);
        hashMap.put("reMark", wlFreightExp.getFreightExpRemark());


        //叠加释义中的扩展运费
        if (LogisticsConstants.FREIGHT_TEM_TYPE_1.equals(wlFreightExp.getFreightTemType()) &&
                ListUtil.isNotEmpty(wlFreightExp.getWlFreightExptagDomainList())) {
            WlFreightExptagDomain wlFreightExptagDomain = wlFreightExp.getWlFreightExptagDomainList().get(0);

            String moneyValue = wlFreightExptagDomain.getFreightExptagValue2();
            if (StringUtils.isNotBlank(moneyValue)) {//运费扩展释义是扩展钱数

                fare = fare.add(new BigDecimal(moneyValue));
            }

            hashMap.put("fare", fare);
        }

        return hashMap;
    }


    private static double EARTH_RADIUS = 6378.137;//赤道半径(单位km)

    /**
     * 转化为弧度(rad)
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 求两经纬度之间的距离
     *
     * @param lat1 第一点的纬度
     * @param lng1 第一点的经度
     * @param lat2 第二点的纬度
     * @param lng2 第二点的经度
     * @return 返回的距离，单位m
     */
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounding happens in km before the metre conversion, so the returned value has a
        // resolution of 0.1 m.
        s = Math.round(s * 10000.0) / 10000.0;
        s = s * 1000;

        return s;
    }


    public static void main(String[] args) {


        List<WlFreightExpReDomain> wlFreightExpReDomains1 = new ArrayList<>();
        if (ListUtil.isEmpty(wlFreightExpReDomains1)) {
            System.out.println("===");
        }
        double distance = getDistance(29.490295, 106.486654, 29.615467, 106.581515);

        System.out.println(distance);
        String departCode = "8a8ad0a038d53d3a0138d58b16cf006b";
        List<WlFreightExpReDomain> wlFreightExpReDomainList = new ArrayList<>();


        List<WlFreightExpReDomain> wlFreightExpReDomainList1 = new ArrayList<>();
        WlFreightExpReDomain WlFreightExpReDomain1 = new WlFreightExpReDomain();
        WlFreightExpReDomain1.setFreightTemName("8a8ad0de70e53dc30170ecd2b14e3b1d");
        wlFreightExpReDomainList1.add(WlFreightExpReDomain1);
        WlFreightExpReDomain WlFreightExpReDomain11 = new WlFreightExpReDomain();
        WlFreightExpReDomain11.setFreightTemName("8a8ad0a038d53d3a0138d58b16cf006b,8a8ad0c34e04f52b014e1a8330dc6416,8a8ad0de5dd4cee0015e0e70e50f0f52,8a8ad0c3622e3496016247e9264b1c83,8a8ad09d3e0e0141013e1256df331bb6,8a8ad0a038fb30300138ffe353ac0027,8a8ad0de64eeb12b016540bf0f17609e,8a8ad0de6628dc2c0166aef42e5e38cf,8a8ad0de70e53dc30170ecd2b14e3b1d");
        wlFreightExpReDomainList1.add(WlFreightExpReDomain11);


        if (ListUtil.isNotEmpty(wlFreightExpReDomainList1)) {
            for (WlFreightExpReDomain wlFreightExpall : wlFreightExpReDomainList1) {
                String departCode1 = wlFreightExpall.getFreightTemName();
                if (StringUtils.isNotBlank(departCode1)) {
                    // A blank name list accepts every depart code. The contains check is a
                    // substring match on the comma-joined list.
                    if (!departCode1.contains(departCode)) {
                        continue;
                    }
                }
                boolean falg = true;

                //重新组装
                if (falg && ListUtil.isNotEmpty(wlFreightExpall.getWlFreightExptagList())) {
                    String targetStr = "|";
                    Map<String, String> rmap = new HashMap<>();
                    String key = "";
                    for (WlFreightExptag wlFreightExptag : wlFreightExpall.getWlFreightExptagList()) {
                        if (StringUtils.isBlank(wlFreightExptag.getFreightExptagOp())) {
                            wlFreightExptag.setFreightExptagOp("=");
                        }
                        key = wlFreightExptag.getFreightExptagName() + "-" + wlFreightExptag.getFreightExptagOp();

                        targetStr = rmap.get(key);
                        if (StringUtils.isBlank(targetStr)) {
                            targetStr = "|";
                        }
                        targetStr = targetStr + wlFreightExptag.getFreightExptagPro() + "|";
                        rmap.put(key, targetStr);
                    }
                }
                wlFreightExpReDomainList.add(wlFreightExpall);

            }
            System.out.println(wlFreightExpReDomainList);
        }


    }
}
