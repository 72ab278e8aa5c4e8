/*
 * Serves a contract print preview for one reserve unit code. getContractForm reads an HTML
 * template from the classpath and asks getReserveUnit for contract values. getReserveUnit gathers
 * those values from the reserve-unit, user, member and house repositories into a key-sorted map.
 * forSetKeyValueByString then puts each value in place of its "#key#" placeholder. digitUppercase
 * and ttPriceMap turn amounts into Chinese uppercase text. A blank code, a missing template or any
 * failure while gathering data yields an empty body, while an IOException from reading the
 * template propagates.
 */
package com.talvibex.laser.html.transaction.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.bean.SfDdReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtHouseReDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.repository.DdCacheRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitMemberRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.HtmlUtils;

@Controller
@RequestMapping("/web/devest/print-preview")
public class PrintPreviewCon extends SpringmvcController {

    @Autowired
    private ReserveUnitRepository reserveUnitRepository;
    @Autowired
    private ReserveUnitMemberRepository reserveUnitMemberRepository;
    @Autowired
    private DdCacheRepository ddCacheRepository;
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private PtHouseRepository ptHouseRepository;


    protected String getContext() {
        return null;
    }


    /**
     * Returns the filled template as the response body with an XML content type in UTF-8. A blank
     * code returns at once, before the template or any data is read.
     */
    @ResponseBody
    @RequestMapping(value = "contract/form", produces = "application/xml;charset=utf-8")
    public String getContractForm(HttpServletRequest request, String reserveUnitCode) throws IOException {

        if (StringUtils.isBlank(reserveUnitCode)) {
            return "";
        }
        String tempTxt = "";
        String filePath = "/META-INF/templet/contract_form.html";
        // The resource is checked first, so a missing template returns the empty string instead of
        // opening a null stream.
        URL fileURL = PrintPreviewCon.class.getResource(filePath);
        if (fileURL != null) {
            try (InputStream inputStream = PrintPreviewCon.class.getResourceAsStream(filePath)) {
                tempTxt = IOUtils.toString(inputStream, "UTF-8");
            }
            // The template text is loaded before the data lookup. Any lookup failure yields
            // an empty map.
            Map<String, Object> resultMap = getReserveUnit(request, reserveUnitCode);
            // The filled text replaces the raw template, so an empty data map leaves the response
            // empty, not a page with placeholders.
            tempTxt = forSetKeyValueByString(tempTxt, resultMap);
        }
        return tempTxt;
    }

    /**
     * A null or empty map returns "" at once, so the caller never gets the template back unfilled.
     */
    private String forSetKeyValueByString(String context, Map<String, Object> resultMap) {
        if (resultMap != null && resultMap.size() > 0) {
            try {
                // Each key is placed unquoted inside a regex. Every key getReserveUnit puts is
                // made of word characters only. Values are escaped to decimal character
                // references, and quoteReplacement keeps "$" and "\" in values literal.
                for (Map.Entry<String, Object> entry : resultMap.entrySet()) {
                    // Writes every key and value to standard output on each request.
                    System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
                    // A failure on one entry aborts the remaining replacements and returns an
                    // empty string.
                    context = context.replaceAll("#" + entry.getKey() + "#", Matcher.quoteReplacement(HtmlUtils.htmlEscapeDecimal(String.valueOf(entry.getValue()))));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
            // 去掉未被替换的「#...#」占位符，非贪婪匹配只取两个#之间最短的部分
            context = context.replaceAll("\\#(\\w*?)\\#", "");
            // Placeholders for keys never put are gone here. For example, "#memberName3#" is blank
            // when fewer than two non-primary members exist.
            return context;
        } else {
            return "";
        }

    }

    /**
     * 获取合同模板参数
     *
     * @param reserveUnitCode
     * @param request
     */
    private Map<String, Object> getReserveUnit(HttpServletRequest request, String reserveUnitCode) {

        UserSession userSession = getUserSession(request);
        // TreeMap keeps keys sorted, so replacements run in key order.
        Map<String, Object> resultMap = new TreeMap<>();
        Map<String, Object> stringObjectMap = new HashMap<>();
        try {
            // Any exception from here on stops filling and returns an empty map.
            EstReserveUnitReBean reserveUnit = reserveUnitRepository.getReserveUnitByCode(reserveUnitCode, userSession.getTenantCode());

            // A unit that is not found skips this block. The member lookup after it still reads
            // reserveUnit, so that case ends in the catch below with an empty map.
            if (reserveUnit != null) {
                //置业顾问信息
                UmUserReDomainBean userReDomainBean = userRepository.getUserByCode(reserveUnit.getUserCode());
                if (userReDomainBean != null) {
                    resultMap.put("propConsultantName", userReDomainBean.getUserRelname());
                }
                if (reserveUnit.getDeposit() != null) {
                    // The displayed deposit and its uppercase text both use the value rounded to
                    // whole units.
                    resultMap.put("deposit", reserveUnit.getDeposit().setScale(0, BigDecimal.ROUND_HALF_UP));

                    // Uses the same rounded value as "deposit". For example, 5000.40 rounds to
                    // 5000, which digitUppercase renders as "伍仟元".
                    resultMap.put("depositUppercase", digitUppercase(String.valueOf(reserveUnit.getDeposit().setScale(0, BigDecimal.ROUND_HALF_UP))));
                }

                if (reserveUnit.getClinchDealUnitPrice() != null) {
                    resultMap.put("clinchDealUnitPrice", reserveUnit.getClinchDealUnitPrice().setScale(0, BigDecimal.ROUND_HALF_UP));
                }

                if (StringUtils.isNotBlank(reserveUnit.getContractNo())) {
                    resultMap.put("contractNo", reserveUnit.getContractNo());
                }
                if (StringUtils.isNotBlank(reserveUnit.getSigningDate())) {
                    resultMap.put("signingDate", reserveUnit.getSigningDate());
                }

                if (reserveUnit.getTotalTransactionPrice() != null) {
                    resultMap.put("totalTransactionPrice", reserveUnit.getTotalTransactionPrice().setScale(0, BigDecimal.ROUND_HALF_UP));

                    String ttPriceStr = "";
                    // The rounded total becomes one uppercase character per decimal digit. For
                    // example, 3499.6 rounds to 3500 and gives "叁伍零零".
                    char[] priceStrArray = String.valueOf(reserveUnit.getTotalTransactionPrice().setScale(0, BigDecimal.ROUND_HALF_UP).intValue()).toCharArray();
                    for (char pint : priceStrArray) {
                        // A negative total puts '-' here, which Integer.valueOf rejects, so the
                        // catch below empties the whole map.
                        ttPriceStr += ttPriceMap.get(Integer.valueOf(String.valueOf(pint)));
                    }
                    // Each ttPriceMap value is one character, so character i of ttPriceStr matches
                    // digit i of the total.
                    priceStrArray = ttPriceStr.toCharArray();
                    int j = 0;
                    int k = 0;
                    // 从个位起依次填入 ttPrice0、ttPrice1 ...
                    for (int i = ttPriceStr.length(); i > 0; i--) {
                        String ttPrice = "ttPrice" + k;
                        resultMap.put(ttPrice, priceStrArray[i - 1]);
                        k++;
                    }

                    // Positions up to ttPrice6 that the total did not reach are set to 零. With
                    // 3500, ttPrice0 to ttPrice3 get 零零伍叁 and ttPrice4 to ttPrice6 get 零. A total
                    // of eight or more digits writes ttPrice7 and beyond, and this loop adds
                    // nothing.
                    for (int i = k; i < 7; i++) {
                        String ttPrice = "ttPrice" + i;
                        resultMap.put(ttPrice, "零");
                    }

                }
                if (StringUtils.isNotBlank(reserveUnit.getContractArea())) {
                    DecimalFormat df = new DecimalFormat("#.00");
                    // "#.00" always gives two decimals and drops a leading zero. So "88.5" becomes
                    // "88.50" and "0.5" becomes ".50". Non-numeric text throws and empties the
                    // map.
                    resultMap.put("contractArea", df.format(Double.valueOf(reserveUnit.getContractArea())));
                }
                // Preset to empty and overwritten only when a handover date is found below.
                resultMap.put("roomYear", "");
                resultMap.put("roomMon", "");
                resultMap.put("roomDay", "");

                if (StringUtils.isNotBlank(reserveUnit.getHouseCode())) {
                    // The house is looked up with the unit's own tenant code, not the session's.
                    PtHouseReDomain ptHouseReDomain = ptHouseRepository.getHouseByCode(reserveUnit.getHouseCode(), reserveUnit.getTenantCode());
                    if (ptHouseReDomain != null && ptHouseReDomain.getHouseHandoverDate() != null) {
                        String handoverDateStr = DateUtil.getDateString(ptHouseReDomain.getHouseHandoverDate(), "yyyy-MM-dd");
                        if (StringUtils.isNotBlank(handoverDateStr)) {
                            // The yyyy-MM-dd text always splits into three parts. The month and
                            // day keep their leading zeros.
                            String[] dateStrs = handoverDateStr.split("-");
                            resultMap.put("roomYear", dateStrs[0]);
                            resultMap.put("roomMon", dateStrs[1]);
                            resultMap.put("roomDay", dateStrs[2]);
                        }
                    }
                }
            }

            //签约人信息 member
            List<EstReserveUnitMemberBean> reserveUnitMembers = reserveUnitMemberRepository.getReserveUnitMemberList(reserveUnit.getReserveUnitCode());
            if (ListUtil.isNotEmpty(reserveUnitMembers)) {
                // Non-primary members get numbered keys from 2: memberName2, identityCardNumber2,
                // then memberName3, and so on, in list order.
                int k = 2;
                for (int i = 0; i < reserveUnitMembers.size(); i++) {
                    // Membership 0 fills the unsuffixed keys, so a later member with 0 overwrites
                    // an earlier one. A null membership throws here and empties the map.
                    if (reserveUnitMembers.get(i).getMembership().equals(0)) {
                        resultMap.put("memberName", reserveUnitMembers.get(i).getMemberName());
                        resultMap.put("memberAddr", reserveUnitMembers.get(i).getMemberAddr());
                        resultMap.put("memberPhone", reserveUnitMembers.get(i).getMemberPhone());
                        resultMap.put("identityCardNumber", reserveUnitMembers.get(i).getIdentityCardNumber());
                    } else {
                        resultMap.put("memberName" + k, reserveUnitMembers.get(i).getMemberName());
                        resultMap.put("identityCardNumber" + k, reserveUnitMembers.get(i).getIdentityCardNumber());
                        k++;
                    }
                }
            }

            //认筹单元价格计算明细
            reserveUnit.setPaymentDetails(reserveUnit.getEstPaymentDetails());

            //房源面积及房屋描述
            if (StringUtils.isNotBlank(reserveUnit.getHouseCode())) {
                //获取客户房源信息
                HouseReBean houseReBean = reserveUnitRepository.getHouse(reserveUnit.getHouseCode(), null, reserveUnit.getTenantCode());
                if (houseReBean != null) {
                    //套内面积
                    if (houseReBean.getPrivateArea() != null) {
                        // Two decimals plus a trailing space. For example, 89.456 gives "89.46 ".
                        resultMap.put("privateArea", String.format("%.2f ", houseReBean.getPrivateArea()));
                    }
                    //公共部分面积
                    if (houseReBean.getPublicArea() != null) {
                        resultMap.put("publicArea", String.format("%.2f ", houseReBean.getPublicArea()));
                    }
                }
                String houseTag = getHouseTag(reserveUnit);
                resultMap.put("houseTag", houseTag);
            }

            if (StringUtils.isNotBlank(reserveUnit.getDiscountTypeCode())) {
                String discountTypeTag = getDiscountTypeTag(reserveUnit.getDiscountTypeCode());
                if (discountTypeTag != null) {
                    reserveUnit.setDiscountTypeTag(discountTypeTag);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Values already put are dropped, and forSetKeyValueByString then returns "" for the
            // empty map.
            resultMap.clear();
        }
        return resultMap;
    }

    /**
     * 获取房屋描述
     *
     * @param reserveUnitReBean 认筹单元
     */
    private String getHouseTag(EstReserveUnitReBean reserveUnitReBean) {
        // Building, unit and room numbers are joined with no separator. Blank parts are skipped,
        // and all blank gives "".
        String houseTag = "";
        if (StringUtils.isNotBlank(reserveUnitReBean.getBuildingNumber())) {
            houseTag += reserveUnitReBean.getBuildingNumber();
        }
        if (StringUtils.isNotBlank(reserveUnitReBean.getUnitNumber())) {
            houseTag += reserveUnitReBean.getUnitNumber();
        }
        if (StringUtils.isNotBlank(reserveUnitReBean.getRoomNumber())) {
            houseTag += reserveUnitReBean.getRoomNumber();
        }
        return houseTag;
    }

    /**
     * 获取优惠类型描述
     *
     * @param discountTypeCode 优惠类型标识
     * @return 优惠类型描述
     */
    private String getDiscountTypeTag(String discountTypeCode) {
        // Returns the value of the first cached dictionary entry whose code equals
        // discountTypeCode. It returns null when nothing matches or the list is empty.
        List<SfDdReBean> ddReBeanList = ddCacheRepository.queryDdList("EstReserveUnit", "discountTypeCode", "", "up");

        if (ddReBeanList != null && ddReBeanList.size() > 0) {
            for (SfDdReBean sfDdReBean : ddReBeanList) {
                if (sfDdReBean != null && sfDdReBean.getDdCode().equals(discountTypeCode)) {
                    return sfDdReBean.getDdValue();
                }
            }
        }
        return null;
    }


    /**
     * Filled once at class load. It maps each decimal digit to the uppercase character used for
     * the per-digit total fields.
     */
    private static final Map<Integer, String> ttPriceMap = new HashMap<>();

    static {
        ttPriceMap.put(0, "零");
        ttPriceMap.put(1, "壹");
        ttPriceMap.put(2, "贰");
        ttPriceMap.put(3, "叁");
        ttPriceMap.put(4, "肆");
        ttPriceMap.put(5, "伍");
        ttPriceMap.put(6, "陆");
        ttPriceMap.put(7, "柒");
        ttPriceMap.put(8, "捌");
        ttPriceMap.put(9, "玖");
    }

    /**
     * 将数字金额转换为中文大写金额
     *
     * <pre>例子：
     * 17.7 大写为"壹拾柒元柒角"。
     * </pre>
     *
     * @param num 数字金额
     * @return 中文大写金额
     */
    public static String digitUppercase(String num) throws Exception {
        String[] fraction = new String[]{"角", "分"};
        String[] digit = new String[]{"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
        // unit1 holds the places inside a group of four digits, and unit2 holds the unit for each
        // group of four, counted from the right.
        String[] unit1 = new String[]{"", "拾", "佰", "仟"};
        String[] unit2 = new String[]{"元", "万", "亿", "万亿"};

        // Multiplying by 100 and truncating with toBigInteger drops anything below one fen. For
        // example, 1.239 becomes 123.
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.multiply(new BigDecimal(100));
        String strVal = String.format("%02d", bigDecimal.toBigInteger());
        // The last two digits are jiao and fen; the rest is the yuan part. Example: 17.7 becomes
        // 1770, with head "17" and end "70". Inputs below 0.10 are zero-padded to two digits.
        String head = strVal.substring(0, strVal.length() - 2);
        String end = strVal.substring(strVal.length() - 2);

        String endMoney = ""; // 以角和分结尾的人民币大写
        String headMoney = ""; // 以元结尾的人民币大写

        // A nonzero jiao gives digit+角, and a zero jiao before a nonzero fen gives 零. A nonzero
        // fen then adds digit+分. So 10.05 ends in "零伍分".
        if ("00".equals(end)) {
            endMoney = "";
        } else {
            // 角
            if (!end.substring(0, 1).equals("0")) {
                endMoney += digit[Integer.valueOf(end.substring(0, 1))] + fraction[0];
            } else if (end.substring(0, 1).equals("0") && !end.substring(1, 2).equals("0")) {
                endMoney += "零";
            }
            // 分
            if (!end.substring(1, 2).equals("0")) {
                endMoney += digit[Integer.valueOf(end.substring(1, 2))] + fraction[1];
            }
        }

        char[] chars = head.toCharArray();
        Map<String, Boolean> map = new HashMap<>();
        boolean zeroKeepFlag = false; // 是否保留了零
        // vidxtemp stays 0, so the unit block below runs for every digit in the 万 group or higher
        // and for the last digit.
        int vidxtemp = 0;
        for (int i = 0; i < chars.length; i++) {
            // idx: 单位的下角标;
            int idx = ((chars.length - 1) - i) % 4;
            // vidx: 元、万、亿及以上单位的下角标;
            int vidx = ((chars.length - 1) - i) / 4;

            // chars[i]对应的数字大写的人民币值
            String s = digit[Integer.valueOf(String.valueOf(chars[i]))];
            // Only the first zero of each group is written, tracked by the "zero"+vidx key. A zero
            // in the last digit is never written. For 10.05, the head "10" gives "壹拾元".
            if (!"零".equals(s)) {
                headMoney += s + unit1[idx] + unit2[vidx];
                zeroKeepFlag = false;
            } else if (i != (chars.length - 1) && (map.get("zero" + vidx)) == null) {
                headMoney += s;
                zeroKeepFlag = true;
                map.put("zero" + vidx, true);
            }
            else {
                headMoney += "";
            }

            // 元、万、亿等段单位只保留一个
            if (vidxtemp != vidx || i == (chars.length - 1)) {
                // 重复判断
                headMoney = headMoney.replaceAll(unit2[vidx], "");
                // Each digit in a higher group strips that group's unit and appends one. So 120000
                // goes from "壹拾万" to "壹拾贰万", not "壹拾万贰万".
                headMoney += unit2[vidx];
            }

            // At a group boundary after a kept zero, the trailing "零" of this group is removed.
            if (zeroKeepFlag && ((chars.length - 1) - i) % 4 == 0) {
                // For example, 5000 reaches "伍仟零元" and becomes "伍仟元".
                headMoney = headMoney.replaceAll("零" + unit2[vidx] + "$", unit2[vidx]);
            }

        }

        // Yuan text comes first, then jiao and fen. Below one yuan the head is empty, so 0.05
        // gives "零伍分" and 0 gives an empty string.
        return headMoney + endMoney;
    }


}
