/*
 * Serves encrypted query requests for a tenant and app. Each public handler first looks up that
 * pair's AES key through getDdFalgSetting. Each query handler then decrypts content into a JSON
 * map, adds tenantCode and paging bounds with makePage, runs a mapper query and wraps the rows in
 * an HtmlJsonReBean. A decryption failure in these handlers returns an error bean instead of
 * throwing. querySupplierOrder and querySettlementOrder first refuse the request when a count
 * query finds matching rows, then total the third amount column and send the BigDecimal amounts as
 * plain strings. The three mapper setters must run before any query handler, since the mapper
 * fields start out null.
 */
package com.talvibex.laser.service.ext.data.cyy.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.data.api.DataCyyYouXiangService;
import com.talvibex.laser.service.ext.data.bo.YouXiangRsResourceGoodsBo;
import com.talvibex.laser.service.ext.data.bo.YouXiangRsResourceGoodsStringBo;
import com.talvibex.laser.service.ext.data.bo.YouXiangSettlementOrderBo;
import com.talvibex.laser.service.ext.data.bo.YouXiangSettlementOrderStringBo;
import com.talvibex.laser.service.ext.data.bo.YouXiangSupplierDaOrderTotalBo;
import com.talvibex.laser.service.ext.data.bo.YouXiangSupplierDaOrderTotalBoPlus;
import com.talvibex.laser.service.ext.data.bo.YouXiangSupplierDaOrderTotalStringBo;
import com.talvibex.laser.service.ext.data.bo.YouXiangUmUserinfoBo;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.ext.data.cyy.service.mapper.YouXiangDaOrderTotalMapper;
import com.talvibex.laser.service.ext.data.cyy.service.mapper.YouXiangRsResourceGoodsMapper;
import com.talvibex.laser.service.ext.data.cyy.service.mapper.YouXiangUmUserInfoMapper;
import com.talvibex.laser.service.ext.data.cyy.service.thread.UpdateSupplierAllGoodsStockRunnableImpl;
import com.talvibex.laser.service.ext.data.vo.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

public class DataCyyYouXiangServiceImpl extends BaseServiceImpl implements DataCyyYouXiangService {

    /**
     * Neither this constant nor the FUNC_NAME locals in the handlers is read anywhere in the
     * class.
     */
    private static final String SYS_CODE = "DataCyyYouXiangServiceImpl";

    /**
     * These four names are both the request JSON keys and the keys the mapper queries read, so
     * renaming one changes the request contract and the query input together.
     */
    private static String ui_page = "page";
    private static String ui_rows = "rows";
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";

    /**
     * Set only through the setters at the end of the class; a handler called before injection
     * fails with a NullPointerException when it reaches its mapper call.
     */
    private YouXiangDaOrderTotalMapper youXiangDaOrderTotalMapper;

    private YouXiangUmUserInfoMapper youXiangUmUserInfoMapper;

    private YouXiangRsResourceGoodsMapper youXiangRsResourceGoodsMapper;

    /**
     * Normalises paging in place: page and rows become Integers, and startRow and endRow become
     * Integer row bounds. For page 2 and rows 10 it stores startRow 10 and endRow 20. A null or
     * empty map is left untouched, so it gets no bounds at all.
     */
    public static void makePage(Map<String, Object> mapparam) {
        if (null != mapparam && !mapparam.isEmpty()) {
            // Numbers parsed from JSON arrive as non-String objects, so they are turned into text
            // first; this lets the String casts below succeed.
            if (null != mapparam.get(ui_page) && !(mapparam.get(ui_page) instanceof String)) {
                mapparam.put(ui_page, String.valueOf(mapparam.get(ui_page)));
            }
            if (null != mapparam.get(ui_rows) && !(mapparam.get(ui_rows) instanceof String)) {
                mapparam.put(ui_rows, String.valueOf(mapparam.get(ui_rows)));
            }
            String page = (String) mapparam.get(ui_page);
            // Blank or absent values fall back to page 1 and rows 10. A value that is not an
            // integer, such as "abc", makes Long.valueOf throw NumberFormatException out to the
            // caller.
            if (StringUtils.isBlank(page)) {
                page = "1";
            }
            String rows = (String) mapparam.get(ui_rows);
            if (StringUtils.isBlank(rows)) {
                rows = "10";
            }
            // The products are computed as long values and then cut to int with intValue, so a
            // product above Integer.MAX_VALUE wraps around instead of failing.
            mapparam.put(dao_startRow, Long.valueOf(Long.valueOf(rows) * (Long.valueOf(page) - 1)).intValue() );
            mapparam.put(dao_endRow, Long.valueOf(Long.valueOf(rows) * Long.valueOf(page)).intValue());
            // This overwrites the String forms stored above with Integers, so a second call sees
            // non-String values and converts them again. That makes repeated calls give the same
            // result.
            mapparam.put(ui_rows, Long.valueOf(rows).intValue());
            mapparam.put(ui_page, Long.valueOf(page).intValue());
        }
    }

    /**
     * Null passes through as null, so a missing amount becomes a missing field rather than the
     * text "null".
     */
    public static String BigDecimalToString(BigDecimal bigDecimal) {
        if (bigDecimal == null)
            return null;
        // toPlainString avoids exponent form: a BigDecimal of 1E+3 becomes "1000", where toString
        // would give "1E+3".
        return bigDecimal.toPlainString();
    }

    @Override
    public HtmlJsonReBean queryUmUserInfoSupplierList(String appId, String content, String tenantCode) {
        String FUNC_NAME = ".queryUmUserInfoSupplierList";
        logger.error("DataCyyYouXiangServiceImpl.queryUmUserInfoSupplierList.appId",appId);
        logger.error("DataCyyYouXiangServiceImpl.queryUmUserInfoSupplierList.content",content);
        logger.error("DataCyyYouXiangServiceImpl.queryUmUserInfoSupplierList.tenantCode",tenantCode);
        // The key is looked up by tenant and appId. If the tenant is blank, the lookup returns
        // null and the decrypt call below gets a null key.
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey", appId);
        String decryptContent;
        try {
            // Any exception from decryption, whether from a wrong key, bad input or a null key,
            // ends the call here with an error bean. The exception does not propagate.
            decryptContent = EncryptUtil.aesDecrypt(content, secretkey);
        } catch (Exception e) {
            logger.error("DataCyyYouXiangServiceImpl.queryUmUserInfoSupplierList.e",e);
            return new HtmlJsonReBean("error", "签名错误");
        }
        Map<String,Object> bodyParams = JsonUtil.buildNormalBinder().getJsonToMap(decryptContent, String.class, Object.class);
        // Added after parsing, so the server-side tenantCode replaces any tenantCode sent inside
        // the encrypted body.
        bodyParams.put("tenantCode",tenantCode);
        logger.error("DataCyyYouXiangServiceImpl.queryUmUserInfoSupplierList.bodyParams",bodyParams);
        // Must run before the mapper call, because the query reads the startRow and endRow values
        // that this step adds.
        makePage(bodyParams);
        List<YouXiangUmUserinfoBo> umUserInfoList = youXiangUmUserInfoMapper.getUmUserInfoSupplierList(bodyParams);
        logger.error("DataCyyYouXiangServiceImpl.queryUmUserInfoSupplierList.umUserInfoList",umUserInfoList);
        return new HtmlJsonReBean(umUserInfoList);
    }

    @Override
    public HtmlJsonReBean queryDaOrderTotalCheckCodeList(String appId, String content, String tenantCode) {
        String FUNC_NAME = ".queryDaOrderTotalCheckCodeList";
        logger.error("DataCyyYouXiangServiceImpl.queryDaOrderTotalCheckCodeList.appId",appId);
        logger.error("DataCyyYouXiangServiceImpl.queryDaOrderTotalCheckCodeList.content",content);
        logger.error("DataCyyYouXiangServiceImpl.queryDaOrderTotalCheckCodeList.tenantCode",tenantCode);
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey", appId);
        String decryptContent;
        try {
            decryptContent = EncryptUtil.aesDecrypt(content, secretkey);
        } catch (Exception e) {
            logger.error("DataCyyYouXiangServiceImpl.queryDaOrderTotalCheckCodeList.e",e);
            return new HtmlJsonReBean("error", "签名错误");
        }

        Map<String,Object> bodyParams = JsonUtil.buildNormalBinder().getJsonToMap(decryptContent, String.class, Object.class);
        bodyParams.put("tenantCode",tenantCode);
        logger.error("DataCyyYouXiangServiceImpl.queryDaOrderTotalCheckCodeList.bodyParams",bodyParams);
        makePage(bodyParams);
        // The mapper returns plain strings here, so no conversion step is needed before wrapping
        // them.
        List<String> checkCodeList = youXiangDaOrderTotalMapper.getCheckCodeList(bodyParams);
        logger.error("DataCyyYouXiangServiceImpl.queryDaOrderTotalCheckCodeList.checkCodeList",checkCodeList);
        return new HtmlJsonReBean(checkCodeList);
    }

    @Override
    public HtmlJsonReBean queryProductConfirmation(String appId, String content, String tenantCode) {
        String FUNC_NAME = ".queryProductConfirmation";
        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.appId",appId);
        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.content",content);
        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.tenantCode",tenantCode);
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey", appId);
        String decryptContent;
        try {
            decryptContent = EncryptUtil.aesDecrypt(content, secretkey);
        } catch (Exception e) {
            logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.e",e);
            return new HtmlJsonReBean("error", "签名错误");
        }

        Map<String,Object> bodyParams = JsonUtil.buildNormalBinder().getJsonToMap(decryptContent, String.class, Object.class);
        bodyParams.put("tenantCode",tenantCode);
        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.bodyParams",bodyParams);
        makePage(bodyParams);
        List<YouXiangRsResourceGoodsBo> rsResourceGoodsBoList = youXiangRsResourceGoodsMapper.queryProductConfirmation(bodyParams);
        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.rsResourceGoodsBoList",rsResourceGoodsBoList);
        List<YouXiangRsResourceGoodsStringBo> result = new ArrayList<>();

        // BeanUtils.copyProperties copies only properties whose types are assignable. The
        // BigDecimal price fields are therefore not copied into the String-typed target, and the
        // two setters after this step fill them in.
        for (YouXiangRsResourceGoodsBo source : rsResourceGoodsBoList) {
            YouXiangRsResourceGoodsStringBo target= new YouXiangRsResourceGoodsStringBo();
            BeanUtils.copyProperties(source, target);
            target.setPricesetAsprice(BigDecimalToString(source.getPricesetAsprice()));
            target.setPricesetMakeprice(BigDecimalToString(source.getPricesetMakeprice()));
            result.add(target);
        }


        return new HtmlJsonReBean(result);
    }


    /**
     * Returns the day-of-month number of the last day of the month after the given "yyyy-MM" text.
     * For "2023-01" it sets 1 February, moves to 1 March, steps back one day and returns "28".
     * Input without a "-" separator throws ArrayIndexOutOfBoundsException.
     */
    public static String getNextMonth(String gmtCreateTimeMonth) throws ParseException {


        // 获取下月的最后一天
        String[] split = gmtCreateTimeMonth.split("-");
        // Calendar.getInstance keeps the current time of day; only the date fields are changed
        // below, and only the date is read.
        Calendar calendar = Calendar.getInstance();
        // 月份从0开始，设置到下月一日
        calendar.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]),1);
        // 下月,最后一天
        calendar.add(Calendar.MONTH, 1);
        // Stepping back one day from the first of a month lands on the last day of the month
        // before, whatever its length.
        calendar.add(Calendar.DAY_OF_MONTH,-1);
        return String.valueOf(calendar.get(Calendar.DATE));
    }

    @Override
    public HtmlJsonReBean querySupplierOrder(String appId, String content, String tenantCode) {
        // The log tags in this method read queryProductConfirmation, so entries for this handler
        // appear under that name.
        String FUNC_NAME = ".queryProductConfirmation";
        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.appId",appId);
        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.content",content);
        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.tenantCode",tenantCode);
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey", appId);
        String decryptContent;
        try {
            decryptContent = EncryptUtil.aesDecrypt(content, secretkey);
        } catch (Exception e) {
            logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.e",e);
            return new HtmlJsonReBean("error", "签名错误");
        }
        Map<String,Object> bodyParams = JsonUtil.buildNormalBinder().getJsonToMap(decryptContent, String.class, Object.class);
        bodyParams.put("tenantCode",tenantCode);

        makePage(bodyParams);
        // The cast assumes the month arrives as JSON text; a numeric value would throw
        // ClassCastException here. makePage has already run, so paging keys are set even when the
        // request is rejected.
        String gmtCreateTimeMonth = (String) bodyParams.get("gmtCreateTimeMonth");
        if (StringUtils.isBlank(gmtCreateTimeMonth)) {
            return new HtmlJsonReBean("error", "参数为空");
        }
        // The month "2023-05" becomes start "2023-05-01", while the end key keeps the bare
        // "2023-05".
        bodyParams.put("gmtCreateTimeMonth",gmtCreateTimeMonth+"-01");
        bodyParams.put("gmtCreateTimeMonthEnd",gmtCreateTimeMonth);


        // The copy keeps dataOcStateExclude out of bodyParams, so the list query below does not
        // receive the extra key.
        HashMap<String, Object> countParam = new HashMap<>(bodyParams);
        countParam.put("dataOcStateExclude", "-1,5");

        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.countParam",countParam);

        // Any row counted with dataOcStateExclude "-1,5" rejects the whole month, so a partial
        // statement is never returned.
        if (youXiangDaOrderTotalMapper.getCountOf(countParam) > 0) {
            return new HtmlJsonReBean("error", "查询数据中存在未完成订单");
        }
        // This is added only after the copy, so the count query above never sees the dataOcState
        // filter.
        bodyParams.put("dataOcState", "5");

        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.bodyParams",bodyParams);

        List<YouXiangSupplierDaOrderTotalBo> supplierOrderList = youXiangDaOrderTotalMapper.getSupplierDaOrderTotal(bodyParams);

        logger.error("DataCyyYouXiangServiceImpl.queryProductConfirmation.supplierOrderList",supplierOrderList);

        Map<String, Object> rst = new HashMap<>();
        rst.put("arr", supplierOrderList);
        BigDecimal total = BigDecimal.ZERO;
        // Null third amounts are skipped rather than treated as zero. Two rows of 10.50 and null
        // give a total of 10.50.
        for (YouXiangSupplierDaOrderTotalBo supplierOrder : supplierOrderList) {
            if (supplierOrder.getOrderTotalNum3() != null) {
                total = total.add(supplierOrder.getOrderTotalNum3());
            }
        }
        rst.put("total", total);


        List<YouXiangSupplierDaOrderTotalStringBo> arrString = new ArrayList<>();

        for (YouXiangSupplierDaOrderTotalBo source : supplierOrderList) {
            YouXiangSupplierDaOrderTotalStringBo target= new YouXiangSupplierDaOrderTotalStringBo();
            BeanUtils.copyProperties(source, target);
            target.setOrderTotalNum(BigDecimalToString(source.getOrderTotalNum()));
            target.setOrderTotalNum2(BigDecimalToString(source.getOrderTotalNum2()));
            target.setOrderTotalNum3(BigDecimalToString(source.getOrderTotalNum3()));
            arrString.add(target);
        }
        // This replaces the BigDecimal list and total stored earlier under the same keys, so the
        // response carries only the string forms.
        rst.put("arr", arrString);
        rst.put("total", BigDecimalToString(total));

        return new HtmlJsonReBean(rst);
    }

    /**
     * 查询供应商对账单(全部订单状态): querySupplierOrder's bills of every order state, one line an order
     */
    @Override
    public HtmlJsonReBean querySupplierOrderPlus(String appId, String content, String tenantCode) {
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey", appId);
        String decryptContent;
        try {
            decryptContent = EncryptUtil.aesDecrypt(content, secretkey);
        } catch (Exception e) {
            logger.error("DataCyyYouXiangServiceImpl.querySupplierOrderPlus.e",e);
            return new HtmlJsonReBean("error", "签名错误");
        }
        Map<String,Object> bodyParams = JsonUtil.buildNormalBinder().getJsonToMap(decryptContent, String.class, Object.class);
        bodyParams.put("tenantCode",tenantCode);

        makePage(bodyParams);
        String gmtCreateTimeMonth = (String) bodyParams.get("gmtCreateTimeMonth");
        if (StringUtils.isBlank(gmtCreateTimeMonth)) {
            return new HtmlJsonReBean("error", "参数为空");
        }
        bodyParams.put("gmtCreateTimeMonth",gmtCreateTimeMonth+"-01");
        bodyParams.put("gmtCreateTimeMonthEnd",gmtCreateTimeMonth);

        // Unlike querySupplierOrder, this handler has no count check and no dataOcState filter, so
        // rows of every state are included.
        List<YouXiangSupplierDaOrderTotalBoPlus> supplierOrderList = youXiangDaOrderTotalMapper.getSupplierDaOrderTotalPlus(bodyParams);
        BigDecimal total = BigDecimal.ZERO;
        List<YouXiangSupplierDaOrderTotalStringBo> arrString = new ArrayList<>();
        // The total and the string conversion are done in one pass. The total adds only non-null
        // third amounts.
        for (YouXiangSupplierDaOrderTotalBoPlus source : supplierOrderList) {
            if (source.getOrderTotalNum3() != null) {
                total = total.add(source.getOrderTotalNum3());
            }
            YouXiangSupplierDaOrderTotalStringBo target= new YouXiangSupplierDaOrderTotalStringBo();
            BeanUtils.copyProperties(source, target);
            target.setOrderTotalNum(BigDecimalToString(source.getOrderTotalNum()));
            target.setOrderTotalNum2(BigDecimalToString(source.getOrderTotalNum2()));
            target.setOrderTotalNum3(BigDecimalToString(source.getOrderTotalNum3()));
            arrString.add(target);
        }
        Map<String, Object> rst = new HashMap<>();
        rst.put("arr", arrString);
        rst.put("total", BigDecimalToString(total));
        return new HtmlJsonReBean(rst);
    }

    /**
     * 修改指定供应商所有商品库存: content's userinfoCode and goodsSupplynum, run by
     * UpdateSupplierAllGoodsStockRunnableImpl on a thread of its own
     */
    @Override
    public HtmlJsonReBean updateSupplierAllGoodsStock(String appId, String content, String tenantCode) {
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey", appId);
        String decryptContent;
        try {
            decryptContent = EncryptUtil.aesDecrypt(content, secretkey);
        } catch (Exception e) {
            logger.error("DataCyyYouXiangServiceImpl.updateSupplierAllGoodsStock.e",e);
            return new HtmlJsonReBean("error", "签名错误");
        }
        Map<String,Object> bodyParams = JsonUtil.buildNormalBinder().getJsonToMap(decryptContent, String.class, Object.class);
        // A null parse result is allowed here; the other handlers would fail with a
        // NullPointerException when adding tenantCode to it.
        String userinfoCode = null == bodyParams ? null : (String) bodyParams.get("userinfoCode");
        Object goodsSupplynum = null == bodyParams ? null : bodyParams.get("goodsSupplynum");
        // The stock value may be any non-null JSON value; String.valueOf turns it into text, so
        // both 100 and "100" are accepted.
        if (StringUtils.isBlank(userinfoCode) || null == goodsSupplynum) {
            return new HtmlJsonReBean("error", "参数为空");
        }
        // Only userinfoCode, the stock text and the internal router are handed over. tenantCode is
        // not passed to the worker.
        new Thread(new UpdateSupplierAllGoodsStockRunnableImpl(userinfoCode, String.valueOf(goodsSupplynum), getInternalRouter())).start();
        // Success is returned as soon as the thread starts, before any stock has changed; failures
        // inside the worker do not reach the caller.
        return new HtmlJsonReBean("success");
    }

    @Override
    public HtmlJsonReBean querySettlementOrder(String appId, String content, String tenantCode) {
        String FUNC_NAME = ".querySettlementOrder";
        logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.appId",appId);
        logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.content",content);
        logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.tenantCode",tenantCode);
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey", appId);
        String decryptContent;
        try {
            decryptContent = EncryptUtil.aesDecrypt(content, secretkey);
        } catch (Exception e) {
            logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.e",e);
            return new HtmlJsonReBean("error", "签名错误");
        }
        Map<String,Object> bodyParams = JsonUtil.buildNormalBinder().getJsonToMap(decryptContent, String.class, Object.class);
        bodyParams.put("tenantCode",tenantCode);

        makePage(bodyParams);
        String gmtCreateTimeMonth = (String) bodyParams.get("gmtCreateTimeMonth");
        if (StringUtils.isBlank(gmtCreateTimeMonth)) {
            return new HtmlJsonReBean("error", "参数为空");
        }
        bodyParams.put("gmtCreateTimeMonth",gmtCreateTimeMonth+"-01");
        // This copies the value just stored with "-01" appended, so both keys carry "2023-05-01"
        // where querySupplierOrder passes the bare month as the end.
        bodyParams.put("gmtCreateTimeMonthEnd",bodyParams.get("gmtCreateTimeMonth"));


        // This is a separate copy so that dataOcStateExclude stays out of the list query.
        // dataOcState "5" is added to bodyParams only after the count.
        HashMap<String, Object> countParam = new HashMap<>(bodyParams);

        countParam.put("dataOcStateExclude", "-1,5");

        logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.countParam",countParam);
        logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.countParam.bodyParams1",JsonUtil.buildNormalBinder().toJson(countParam));
        logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.countParam.bodyParams2",JsonUtil.buildNormalBinder().toJson(bodyParams));

        // Any counted row rejects the request before the settlement list is read.
        if (youXiangDaOrderTotalMapper.getCountOf(countParam) > 0) {
            return new HtmlJsonReBean("error", "查询数据中存在未完成订单");
        }
        bodyParams.put("dataOcState", "5");

        logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.bodyParams",bodyParams);

        List<YouXiangSettlementOrderBo> settlementOrderList = youXiangDaOrderTotalMapper.getSettlementOrderList(bodyParams);

        logger.error("DataCyyYouXiangServiceImpl.querySettlementOrder.settlementOrderList",settlementOrderList);

        Map<String, Object> rst = new HashMap<>();
        rst.put("arr", settlementOrderList);
        BigDecimal total = BigDecimal.ZERO;
        // Null third amounts are skipped, so the total covers only rows that have that amount.
        for (YouXiangSettlementOrderBo settlementOrderBo : settlementOrderList) {
            if (settlementOrderBo.getOrderTotalNum3() != null) {
                total = total.add(settlementOrderBo.getOrderTotalNum3());
            }
        }
        rst.put("total", total);


        List<YouXiangSettlementOrderStringBo> arrString = new ArrayList<>();

        for (YouXiangSettlementOrderBo source : settlementOrderList) {
            YouXiangSettlementOrderStringBo target= new YouXiangSettlementOrderStringBo();
            BeanUtils.copyProperties(source, target);
            target.setOrderTotalNum(BigDecimalToString(source.getOrderTotalNum()));
            target.setOrderTotalNum2(BigDecimalToString(source.getOrderTotalNum2()));
            target.setOrderTotalNum3(BigDecimalToString(source.getOrderTotalNum3()));
            arrString.add(target);
        }
        // This replaces the raw list and BigDecimal total stored above, so callers receive only
        // the string forms of the amounts.
        rst.put("arr", arrString);
        rst.put("total", BigDecimalToString(total));

        return new HtmlJsonReBean(rst);
    }

    @Override
    public HtmlJsonReBean encryptContent(String appId, String content, String tenantCode) {
        String FUNC_NAME = ".encryptContent";
        logger.error("DataCyyYouXiangServiceImpl.encryptContent.appId",appId);
        logger.error("DataCyyYouXiangServiceImpl.encryptContent.content",content);
        logger.error("DataCyyYouXiangServiceImpl.encryptContent.tenantCode",tenantCode);
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey", appId);
        // Parsing and then serialising again sends the body in JsonUtil's own formatting to the
        // cipher, not the raw input text.
        HashMap<String, Object> body = (HashMap<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(content, String.class, Object.class);

        String encryptContent;
        try {
            // This runs the request path in reverse with the same tenant and app key, so its
            // output can be passed back as content to the query handlers.
            encryptContent = EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(body), secretkey);
        } catch (Exception e) {
            logger.error("DataCyyYouXiangServiceImpl.encryptContent.e",e);
            // On failure the bean wraps null instead of an error message, unlike the decrypt
            // handlers.
            encryptContent = null;
        }

        logger.error("DataCyyYouXiangServiceImpl.encryptContent.encryptContent",encryptContent);

        return new HtmlJsonReBean(encryptContent);
    }

    public  String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode,
                                          String appmanageIcode) {
        // appmanageIcode is not checked. A null value joins as the text "null" through the +
        // operator, giving a field such as "T1-cyyapinull-secretkeynull".
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)
                || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // For tenant "T1", type "cyyapi", code "secretkey" and appId "A9", the field is
        // "T1-cyyapiA9-secretkeyA9".
        String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-")
                .concat(flagSettingCode + appmanageIcode);
        // Reads that field from the map stored under "DdFalgSetting-key" through SupDisUtil; a
        // missing entry yields whatever getMap returns for it.
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value;
    }


    /**
     * 生成加密字符
     */
    private static String generateContent(HashMap<String, Object> body) {
        String appkey;
        try {

            appkey = "<AES_KEY_PLACEHOLDER>";
            // Encrypts with a key fixed in the code, not the per-tenant key from getDdFalgSetting,
            // so its output only decrypts where that same key is configured.
            return EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(body), appkey);
        } catch (Exception e) {
            // Errors are printed and null is returned, so the printing helpers below print "null"
            // when encryption fails.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 打印输出企业客户加密参数
     */
    public static void createContent1Main() {
        // 1. 构建应用级参数
        HashMap<String, Object> body = new HashMap<>();
        // Integers are used on purpose: makePage turns them into text and then back into Integers,
        // and it adds startRow 0 and endRow 10 before encryption.
        body.put("rows", 10);
        body.put("page", 1);
        makePage(body);
        System.out.println(generateContent(body));
    }

    /**
     * 打印输出企业客户加密参数
     */
    public static void createContent2Main() {
        // 1. 构建应用级参数
        HashMap<String, Object> body = new HashMap<>();
        body.put("rows", 10);
        body.put("page", 1);
        body.put("memberCode","20000210365967");  //客户ICode
        body.put("gmtCreateTimeStart","2021-02-19");// 创建查询开始时间
        body.put("gmtCreateTimeEnd","2025-02-20");//创建查询结束时间
        makePage(body);

        System.out.println(generateContent(body));
    }
    /**
     * 打印输出企业客户加密参数
     */
    public static void createContent3Main() {
        // 1. 构建应用级参数
        HashMap<String, Object> body = new HashMap<>();
        body.put("rows", 10);
        body.put("page", 1);
        body.put("memberCCode","20000210560623");//客户编码
        body.put("goodsHdateStart","2022-01-12");//订货日期开始时间 字符串
        body.put("goodsHdateEnd","2022-01-13");	//订货日期结束时间 字符串
        body.put("dataOpbillstate",1);//打印状态 数值
        makePage(body);
        System.out.println(generateContent(body));
    }

    /**
     * 打印输出企业客户加密参数
     */
    public static void createContent4Main() {
        // 1. 构建应用级参数
        HashMap<String, Object> body = new HashMap<>();
        body.put("rows", 10);
        body.put("page", 1);
        body.put("memberCode","20000210559263");//创建者ICode
        body.put("gmtCreateTimeStart","2022-09-07");//查询时间开始 字符串
        body.put("gmtCreateTimeEnd","2025-09-08");//查询时间结束
        body.put("checkCode","1702456394813, 1699596207506"); //订货编号（多个逗号隔开）
        makePage(body);
        System.out.println(generateContent(body));
    }

    /**
     * 打印输出企业客户加密参数
     */
    public static void createContent5Main() {
        // 1. 构建应用级参数
        HashMap<String, Object> body = new HashMap<>();
        body.put("rows", 10);
        body.put("page", 1);
        body.put("memberCode","20000210559263");//创建者ICode
        body.put("gmtCreateTimeStart","2022-09-07");//查询时间开始 字符串
        body.put("gmtCreateTimeEnd","2025-09-08");//查询时间结束 字符串
        body.put("checkCode","1702456394813, 1699596207506"); //订货编号（多个逗号隔开）
        makePage(body);
        System.out.println(generateContent(body));
    }
    public static void main(String[] args) {
    }

    /**
     * This setter and the two below are the only way the mappers get set; each must be called once
     * before the handlers that use that mapper.
     */
    public void setYouXiangDaOrderTotalMapper(YouXiangDaOrderTotalMapper youXiangDaOrderTotalMapper) {
        this.youXiangDaOrderTotalMapper = youXiangDaOrderTotalMapper;
    }

    public void setYouXiangUmUserInfoMapper(YouXiangUmUserInfoMapper youXiangUmUserInfoMapper) {
        this.youXiangUmUserInfoMapper = youXiangUmUserInfoMapper;
    }

    public void setYouXiangRsResourceGoodsMapper(YouXiangRsResourceGoodsMapper youXiangRsResourceGoodsMapper) {
        this.youXiangRsResourceGoodsMapper = youXiangRsResourceGoodsMapper;
    }
}
