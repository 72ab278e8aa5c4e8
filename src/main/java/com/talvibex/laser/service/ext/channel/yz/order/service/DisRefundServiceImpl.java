/*
 * Fetches refund data from the yz channel's HTTP API and turns it into DisRefundDomain objects
 * with refund goods lines, and handles refund status callbacks. buildComRefundParam adds app_id
 * and a timestamp to the request parameters, and sendComRefund sends them as a GET request and
 * reads the JSON "data" list. For cmc.disRefund.getSendRefund, the entry whose refund_id matches
 * the caller's refundOcode flows through createRefund, makeRefund, getDisContract, makeRefundInfo
 * and createRefundGoods. Goods lines come from the entry's part-refund list when it has one;
 * otherwise allRefundInformation builds them from the contract's goods, reducing quantities
 * already refunded by earlier refunds through dealRefundGoods. saveRefundParam either saves a
 * newly fetched refund or moves an existing refund's state forward.
 */
package com.talvibex.laser.service.ext.channel.yz.order.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisRefundBaseService;
import com.talvibex.laser.service.ext.channel.discom.util.EmojiUtil;
import com.talvibex.laser.service.ext.channel.yz.YzConstants;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisRefundServiceImpl extends DisRefundBaseService {

    /**
     * Prefix for every log key in this class and for the ApiException code thrown by
     * sendComRefund.
     */
    private String SYS_CODE = "yz.DisRefundrServiceImpl";

    @Override
    protected String getChannelCode() {
        return YzConstants.channelCode;
    }

    /**
     * Mutates sendParam in place and returns that same map; callers must handle null, which comes
     * back when any of the four inputs is null or empty. The timestamp is in whole seconds, so
     * 123456789 ms since the epoch becomes 123456.
     */
    public Map<String, Object> buildComRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel || MapUtil.isEmpty(param)){
            logger.error(SYS_CODE + " buildComRefundParam  ", channelApiCode);
            return null;
        }
        sendParam.put("app_id", configMap.get("app_id"));
        sendParam.put("timestamp", new Date().getTime() / 1000);

        return sendParam;
    }

    /**
     * Builds the GET query parameters; each value goes through String.valueOf, so a null value is
     * kept as the text "null" instead of being dropped. The input map itself must not be null.
     */
    public Map<String, String> convert(Map<String, Object> map) {
        Map<String, String> strMap = new HashMap<>();
        for (String key : map.keySet()) {
            strMap.put( key, String.valueOf( map.get( key ) ) );
        }
        return strMap;
    }

    /**
     * Return contract: "ERROR" for missing inputs, a blank URL, a failed request or a blank body;
     * null for an empty JSON map, a missing "data" key, an unmatched refund or an unhandled api
     * code; an ApiException when the response carries "error". Otherwise the result is a
     * DisRefundDomain or the raw data list.
     */
    public Object sendComRefund(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        logger.error( SYS_CODE + " sendComRefund ", param+ "=:=" + channelApiCode + " == " + sendhttpParam + " == " + configMap + " === " + disChannel  );
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }

        // The endpoint always comes from configMap; channelApiCode is not sent and only selects
        // how the response below is interpreted.
        String url = configMap.get( YzConstants.serviceUrl );
        if (StringUtils.isBlank( url )){
            logger.error( SYS_CODE + ".sendComRefund.url", url+ ":" + sendhttpParam.toString() + ":" + configMap.toString() );
            return  "ERROR";
        }

        Map<String, String> mapStr = convert( sendhttpParam );
        String json = null;
        try {
            json = WebUtils.doGet( url, mapStr, null );
            logger.error( SYS_CODE + " =channelApiCode : ",  channelApiCode + " == " + json + "url:" + url + "=:=" + mapStr +"=:=" + sendhttpParam );

        }catch (Exception e){
            logger.error( SYS_CODE + ".sendComRefund.e", url+ ":" + sendhttpParam.toString() + ":" + configMap.toString(), e );
            return  "ERROR";
        }

        if (StringUtils.isBlank( json )){
            logger.error( SYS_CODE + ".sendComRefund.json", url+ ":" + sendhttpParam.toString() + ":" + configMap.toString() );
            return  "ERROR";
        }

        Map<String,Object> mtOrderMap = (Map ) JsonUtil.buildNormalBinder().getJsonToMap( json, String.class, Object.class );
        if (MapUtil.isEmpty( mtOrderMap )){
            return null;
        }

        // Any non-null "error" value aborts with an exception carrying that value as JSON, unlike
        // every other failure path here, which returns a marker or null.
        if (null !=  mtOrderMap.get( "error" )){
            throw new ApiException( SYS_CODE + ".sendComRefund.mtResultListOrder", JsonUtil.buildNormalBinder().toJson( mtOrderMap.get( "error" ) ) );
        }

        if (null ==  mtOrderMap.get( "data" )){
            return  null;
        }

        // param must contain refundOcode, or this loop throws NullPointerException. When no
        // entry's refund_id matches, control falls past the next branch to the final return null.
        if ("cmc.disRefund.getSendRefund".equals( channelApiCode )){
            List<Map<String,Object>> mapList = (List)mtOrderMap.get( "data" );
            if (ListUtil.isEmpty( mapList )){
                logger.error( SYS_CODE + ".cmc.disRefund.getSendRefund", mtOrderMap );
                return null;
            }

            for (Map<String, Object> map : mapList) {
                String refund_id = null == map.get( "refund_id" ) ? "" : String.valueOf( map.get( "refund_id" ) );
                if (param.get( "refundOcode" ).equals( refund_id )) {
                    // The part-refund goods list is re-serialised under "food" because
                    // makeRefundInfo parses goods only from that key; without it the refund would
                    // take the full-refund path.
                    Object goodsList = null == map.get( "wmAppRetailForOrderPartRefundList" ) ? null : map.get( "wmAppRetailForOrderPartRefundList" );
                    if (null != goodsList) {
                        map.put( "food", JsonUtil.buildNormalBinder().toJson( goodsList ) );
                    }
                    return createRefund( map, disChannel );
                }
            }
        }

        // Returns the data list untouched, with no conversion into domain objects.
        if ("cmc.disRefund.getRefundByOrderId".equals( channelApiCode )){
            List<Map<String,Object>> mapList = (List)mtOrderMap.get( "data" );
            logger.error( SYS_CODE + " mapList :", mapList );
            return  mapList;
        }

        return  null;
    }

    /**
     * Always returns null and ignores its arguments.
     */
    public Object sendComRefundCom(String channelApiCode, DisChannel disChannel , Map<String, String> configMap, Map<String, Object> param) {

        return null;
    }


    /**
     * Any exception thrown while building the refund, such as a bad number format or a class cast
     * on a goods field, is logged here and becomes null, so it never reaches sendComRefund's
     * caller.
     */
    private DisRefundDomain createRefund(Map<String, Object> param, DisChannel disChannel) {
        if (MapUtil.isEmpty( param )) {
            return null;
        }

        try {
            return makeRefund( param, disChannel );
        } catch (Exception e) {
            logger.error( SYS_CODE + ".createRefund.e", e );
        }

        return null;
    }


    /**
     * new Date(long) accepts any long, so the catch only matters for a null argument, whose
     * unboxing throws; null therefore maps to null.
     */
    private Date transferLongToDate(Long millSec){
        try {
            Date date = new Date(millSec);
            return date;
        }catch (Exception e){
            return  null;
        }

    }

    /**
     * 实体类转换/数据处理
     * @param map
     * @param disChannel
     * @return
     */
    private DisRefundDomain makeRefund(Map<String, Object> map, DisChannel disChannel) {
        // The contract lookup and the property copy run before makeRefundInfo, so the refund
        // fields set there are the final values. The copy is called with the refund first and the
        // contract second.
        if (MapUtil.isEmpty( map ) || null == disChannel) {
            return null;
        }
        String tenantCode = disChannel.getTenantCode();
        // 初始化退单信息
        DisRefundDomain disRefundDomain = new DisRefundDomain();
        disRefundDomain.setChannelCode( disChannel.getChannelCode() );
        disRefundDomain.setChannelName( disChannel.getChannelName() );
        disRefundDomain.setTenantCode( tenantCode );
        disRefundDomain.setGoodsWeight( BigDecimal.ZERO );

        DisContractDomain disContractDomain = getDisContract( map, disChannel, tenantCode );

        try {
            BeanUtils.copyAllPropertys( disRefundDomain, disContractDomain );

        } catch (Exception e) {
            logger.error( SYS_CODE + ".makeRefund.copyAllPropertys", e );
            return null;
        }

        makeRefundInfo( disRefundDomain, map, disContractDomain );

        return disRefundDomain;
    }

    private DisContractDomain getDisContract(Map<String, Object> map, DisChannel disChannel, String tenantCode) {
        // A missing order_id becomes an empty string for the first lookup, while a missing
        // wm_order_id_view becomes null for the fallback lookup. The contract found by external
        // code is then reloaded by its bill code, and that reloaded domain is the one returned.
        String order_id = null == map.get( "order_id" ) ? "" : String.valueOf( map.get( "order_id" ) );

        // ========================通过外部单号查询订单
        DisContractDomain disContractDomain = getContractByNbCode( tenantCode, order_id, disChannel );
        if (null == disContractDomain) {
            Object ob = map.get( "wm_order_id_view" );
            order_id = null == ob ? null : String.valueOf( map.get( "wm_order_id_view" ) );
            disContractDomain = getContractByNbCode( tenantCode, order_id, disChannel );
            if (null == disContractDomain){
                logger.error( SYS_CODE + ".makeRefund.getContractByNbCode..", order_id );
                return null;
            }
        }

        disContractDomain = getContractDomainByCode( tenantCode, disContractDomain.getContractBillcode() );
        if (null == disContractDomain){
            logger.error( SYS_CODE + ".makeRefund.getContractDomainByCode", order_id );
            return null;
        }

        return disContractDomain;
    }


    private void makeRefundInfo(DisRefundDomain disRefundDomain, Map<String, Object> map, DisContractDomain disContractDomain) {
        String refund_id = null == map.get( "refund_id" ) ? "" : String.valueOf( map.get( "refund_id" ) );

        disRefundDomain.setRefundOcode( refund_id );

        // The refund's creation value is taken from the contract's validate value, not from the
        // channel data.
        disRefundDomain.setRefundCreate( disContractDomain.getContractValidate() );

        // ctime is in seconds; appending "000" turns it into milliseconds, so ctime 1600000
        // becomes 1600000000 ms. Without ctime the current time is used, and a non-numeric ctime
        // throws, which createRefund turns into null.
        Date sendTime = new Date();
        Object ctimeStr = map.get( "ctime" );
        if (null != ctimeStr) {
            sendTime = transferLongToDate( Long.valueOf( String.valueOf( ctimeStr )+"000" ) );
        }

        disRefundDomain.setRefundDate( sendTime );
        // The audit time from configuration must parse as an integer; a non-numeric value throws
        // and the whole refund becomes null in createRefund.
        String time = getRefundAuditTime( disContractDomain.getTenantCode(), disContractDomain.getChannelCode() );
        if (null != time && StringUtils.isNotBlank( time )){
            disRefundDomain.setRefundInvstate( Integer.parseInt(time) );
        }

        // reason is preferred and apply_reason is the fallback; the emoji-filtered text goes to
        // both RefundEx and RefundMeo, and an empty string is used when both are blank.
        String refundEx = null == map.get( "reason" ) ? null : String.valueOf( map.get( "reason" ) );
        if (StringUtils.isBlank( refundEx )){
            refundEx = null == map.get( "apply_reason" ) ? null : String.valueOf( map.get( "apply_reason" ) );
        }

        refundEx = StringUtils.isBlank( refundEx ) ? "" : EmojiUtil.filterEmoji( refundEx );
        disRefundDomain.setRefundEx( refundEx );

        disRefundDomain.setRefundUsertype( "0" );

        disRefundDomain.setRefundMeo( refundEx );//退单原因

        // This stored res_type is the baseline that saveRefundParam later compares incoming
        // res_type values against numerically.
        disRefundDomain.setDataStatestr( null == map.get( "res_type" ) ? "" : map.get( "res_type" ).toString() );

        // money is parsed from its text form, so 12.5 becomes BigDecimal 12.5; a missing value
        // gives zero, which allRefundInformation treats as a signal to recompute the amount.
        disRefundDomain.setRefundMoney( null == map.get( "money" ) ? BigDecimal.ZERO : new BigDecimal( map.get( "money" ).toString() ) );

        // pictures must be a String, or the cast throws; it is split on commas and each piece
        // becomes a file entry through createFile.
        if (null != map.get( "pictures" )) {
            String pictures = (String)map.get( "pictures" );
            if (StringUtils.isNotBlank( pictures )){
                String[] s=pictures.split("\\,");
                List<String> listStr = Arrays.asList(s);
                disRefundDomain.setOcRefundFileDomainList( createFile(listStr,disRefundDomain) );
            }
        }

        // When "food" was never set, the text "null" is handed to the parser; the emptiness check
        // below then decides between the partial and full-refund paths.
        List<Map<String, Object>> goodlist = (List) JsonUtil.buildNormalBinder().getJsonToList(String.valueOf( map.get( "food" ) ), Map.class);

        // 处理商品
        logger.error( SYS_CODE + ".makeRefundInfo.", JsonUtil.buildNormalBinder().toJson(map)+"=:="+ JsonUtil.buildNormalBinder().toJson(goodlist) );
        // The refund type is "mt1" when a goods list is present and "mt2" when it is empty,
        // matching the path createRefundGoods takes.
        disRefundDomain.setRefundType( "mt1" );
        if (ListUtil.isEmpty( goodlist )) {
            disRefundDomain.setRefundType( "mt2" );
        }
        disRefundDomain.setOcRefundGoodsDomainList( createRefundGoods( goodlist, disRefundDomain, disContractDomain ) );
    }



    /**
     * The contract goods map is keyed the same way the channel's sku_id values are looked up, so
     * those must match for any line to resolve. An empty goods list selects the full-refund path.
     */
    private List<DisRefundGoodsDomain> createRefundGoods(List<Map<String, Object>> goodlist, DisRefundDomain disRefundDomain, DisContractDomain disContractDomain) {
        if (null == disRefundDomain || null == disContractDomain) {
            logger.error( SYS_CODE + " createRefundGoods.null" );
            return null;
        }

        Map<String, DisContractGoodsDomain> map = getMap( disContractDomain );

        if (MapUtil.isEmpty( map )) {
            logger.error( SYS_CODE + " createRefundGoods.map", "map is null" );
            return null;
        }

        if (ListUtil.isEmpty( goodlist )) {
            return allRefundInformation( disRefundDomain, map, disContractDomain );
        }

        return partRefundInformation( disRefundDomain, goodlist, map );
    }


    private List<DisRefundGoodsDomain> partRefundInformation(DisRefundDomain disRefundDomain, List<Map<String, Object>> goodlist, Map<String, DisContractGoodsDomain> map){
        List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<>();

        for (Map<String, Object> gmap : goodlist) {
            // remove rather than get means each contract line can be matched at most once: a
            // repeated sku_id, like an unknown one, makes the whole goods list null.
            DisContractGoodsDomain disContractGoodsDomain = map.remove( gmap.get( "sku_id" ) );
            if (null == disContractGoodsDomain) {
                logger.error( SYS_CODE + " createRefundGoods.remove", gmap.get( "sku_id" ) );
                return null;
            }

            // PackageCode is overwritten on each iteration, so the refund ends up with the package
            // code of the last matched line.
            disRefundDomain.setPackageCode( disContractGoodsDomain.getPackageCode() );

            DisRefundGoodsDomain disRefundGoodsDomain = create( disContractGoodsDomain );

            // count, refund_price and refunded_weight are read as whatever Number type the JSON
            // binder produced; a non-numeric value throws ClassCastException here. createRefund
            // catches it and returns null.
            disRefundGoodsDomain.setRefundGoodsNum( BigDecimal.valueOf( ((Number) gmap.get( "count" )).intValue() ) );
            // Without refund_price the price stays whatever create copied from the contract line;
            // likewise for weight below.
            if (null != gmap.get( "refund_price" )) {
                disRefundGoodsDomain.setRefundGoodsPrice( BigDecimal.valueOf( ((Number) gmap.get( "refund_price" )).doubleValue() ) );
            }

            if (null != gmap.get( "refunded_weight" )) {
                disRefundGoodsDomain.setRefundGoodsWeight( BigDecimal.valueOf( ((Number) gmap.get( "refunded_weight" )).doubleValue() ) );
            }

            // The amount is price times count, e.g. a price of 3.5 and a count of 2 give 7.0. This
            // needs a non-null price from either refund_price or create.
            disRefundGoodsDomain.setRefundGoodsAmt( disRefundGoodsDomain.getRefundGoodsPrice().multiply( disRefundGoodsDomain.getRefundGoodsNum() ) );

            refundGoodsList.add( disRefundGoodsDomain );
        }

        return refundGoodsList;
    }

    /**
     * 全退情况
     * 第一步：获取退单金额公式为<获取所有已退货的商品 - <总订单商品数 - 该退单商品数>
     * 第二步：遍历剩余的订单商品列表填入退单
     * @param disRefundDomain
     * @param map
     * @param disContractDomain
     * @return
     */
    private List<DisRefundGoodsDomain> allRefundInformation(DisRefundDomain disRefundDomain, Map<String, DisContractGoodsDomain> map, DisContractDomain disContractDomain) {
        // With earlier refunds for the order, quantities are reduced first, and the refund money
        // is recomputed from the remaining lines only when it is zero. With no earlier refunds,
        // every contract line is refunded and the money becomes the sum of their amounts.
        BigDecimal amt = BigDecimal.ZERO;
        List<DisRefundGoodsDomain> refundGoodsList = new ArrayList<>();

        boolean changeAmtFlag = false;

        // The order key comes from the refund's ContractNbillcode, which it gets from the property
        // copy in makeRefund, while the member and tenant come from the contract.
        List<Map<String, Object>> listmap = getRefundByOrderId( disRefundDomain.getContractNbillcode(), disContractDomain.getMemberCode(), disContractDomain.getTenantCode() );
        if (ListUtil.isNotEmpty( listmap )){
            map = dealRefundGoods(listmap, map, disRefundDomain);

            logger.error( SYS_CODE + ".allRefundInformation.map","当前退款金额RefundMoney："+disRefundDomain.getRefundMoney()+",退货商品处理后的数据！"+map );
            // The check runs after dealRefundGoods, which may already have replaced RefundMoney
            // with an earlier refund's money. Only a zero value triggers recomputation, e.g. two
            // remaining lines worth 4 and 6 give RefundMoney 10.
            if (disRefundDomain.getRefundMoney().compareTo(amt) == 0){
                changeAmtFlag = true;
            }

            // Null from dealRefundGoods (an unknown sku) or a map emptied because every line was
            // already fully refunded both yield a null goods list.
            if (MapUtil.isEmpty( map )) {
                return null;
            }
            for (String key : map.keySet()) {
                DisContractGoodsDomain disContractGoodsDomain = map.get( key );
                if (null == disContractGoodsDomain) {
                    logger.error( SYS_CODE + " createRefundGoods.disContractGoodsDomain", key );
                    return null;
                }

                // As in partRefundInformation, the last line's package code is the one left on the
                // refund.
                disRefundDomain.setPackageCode( disContractGoodsDomain.getPackageCode() );

                DisRefundGoodsDomain disRefundGoodsDomain = create( disContractGoodsDomain );

                if (changeAmtFlag){
                    amt = amt.add( disRefundGoodsDomain.getRefundGoodsAmt() );
                }

                refundGoodsList.add( disRefundGoodsDomain );
            }

            if (changeAmtFlag){
                disRefundDomain.setRefundMoney( amt );
            }

        }else {
            // This branch overwrites the channel-reported money unconditionally with the sum of
            // all contract line amounts.
            for (String key : map.keySet()) {
                DisContractGoodsDomain disContractGoodsDomain = map.get( key );
                if (null == disContractGoodsDomain) {
                    logger.error( SYS_CODE + " createRefundGoods.disContractGoodsDomain1", key );
                    return null;
                }
                disRefundDomain.setPackageCode( disContractGoodsDomain.getPackageCode() );
                DisRefundGoodsDomain disRefundGoodsDomain = create( disContractGoodsDomain );
                amt = amt.add( disRefundGoodsDomain.getRefundGoodsAmt() );
                refundGoodsList.add( disRefundGoodsDomain );
            }
            disRefundDomain.setRefundMoney( amt );
        }
        return refundGoodsList;
    }

    /**
     * Mutates both the passed map and the contract goods objects inside it. remainMap carries each
     * sku's remaining quantity across several refund records, e.g. contract quantity 5, first
     * refund count 2 leaves 3 with money 3 × unit price, and a second refund count 3 then equals
     * the remainder and removes the line.
     */
    private Map<String, DisContractGoodsDomain> dealRefundGoods(List<Map<String, Object>> listmap, Map<String, DisContractGoodsDomain> map, DisRefundDomain disRefundDomain) {

        Map<String, Integer> remainMap = new HashMap<>();
        for (Map<String, Object> mapRefund : listmap) {
            List<Map<String, Object>> refundGoods = (List) mapRefund.get( "wmAppRetailForOrderPartRefundList" );
            // A record without a goods list only contributes its money: a sole record returns the
            // map unchanged, while among several records the last goods-less one's money is what
            // remains set.
            if (ListUtil.isEmpty( refundGoods )) {
                if (listmap.size() == 1){
                    disRefundDomain.setRefundMoney( new BigDecimal(  null == mapRefund.get( "money" ) ? "0" : mapRefund.get( "money" ).toString() )  );
                    logger.error( SYS_CODE + ".dealRefundGoods.money", disRefundDomain.getRefundMoney()+"|"+mapRefund.get( "money" )  );
                    return map;
                }else {
                    disRefundDomain.setRefundMoney( new BigDecimal(  null == mapRefund.get( "money" ) ? "0" : mapRefund.get( "money" ).toString() )  );
                    continue;
                }
            }
            for (Map<String, Object> mapGoods : refundGoods) {
                String skuNo = null == mapGoods.get( "sku_id" ) ? null : mapGoods.get( "sku_id" ).toString();
                Integer count = null == mapGoods.get( "count" ) ? null : Integer.valueOf( mapGoods.get( "count" ).toString() );
                // A blank sku or one not in the contract goods aborts the whole reduction with
                // null, which allRefundInformation turns into a null goods list.
                if (StringUtils.isBlank( skuNo ) || !map.containsKey( skuNo )){
                    logger.error( SYS_CODE + ".dealRefundGoods.skuNo", skuNo+"(result:skuNo is null or skuNo not exit ordergoods)===:==="+mapRefund  );
                    return null;
                }

                DisContractGoodsDomain disContractGoodsDomain = map.get( skuNo );
               BigDecimal num = disContractGoodsDomain.getGoodsNum();
                // Lines whose contract quantity is null are skipped and stay in the map at full
                // value.
                if (null == num ) continue;
                    // Rounding mode 1 is ROUND_DOWN, so a fractional contract quantity like 2.7
                    // starts as 2. Later records for the same sku use the remainder stored
                    // earlier.
                    Integer disCount = remainMap.containsKey( skuNo ) ? remainMap.get( skuNo ) : Integer.valueOf( String.valueOf( num.setScale(0,1) ) );
                if (disCount.equals( count )) {
                    map.remove( skuNo );
                } else {
                    Integer val = disCount - count;
                    remainMap.put( skuNo, val );
                    BigDecimal newNum = new BigDecimal( val.toString() );
                    // The line's money is recomputed from the remaining quantity times the unit
                    // price, and the same mutated object is stored back under its sku.
                    BigDecimal bmoney = newNum.multiply( disContractGoodsDomain.getPricesetNprice() );
                    disContractGoodsDomain.setContractGoodsMoney( bmoney );
                    map.put( skuNo, disContractGoodsDomain );
                }
            }
        }
        return map;
    }

    /**
     * Passes the map through unchanged.
     */
    @Override
    public Map<String, Object> buildRefundParam(Map<String, Object> map) {
        return map;
    }

    @Override
    public String saveRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        logger.error( SYS_CODE + ".saveRefundParam.intoparam",sendhttpParam  );

        if (null == sendhttpParam){
            return""+"{"+"\"data\":\"ok\""+"}"+"";
        }
        String order_id = (String) sendhttpParam.get( "order_id" );
        if (StringUtils.isBlank(order_id)) {
            return""+"{"+"\"data\":\"ok\""+"}"+"";
        }
        String refund_id = (String) sendhttpParam.get( "refund_id" );
        if (StringUtils.isBlank( refund_id )){
            return""+"{"+"\"data\":\"ok\""+"}"+"";
        }
        String res_type = (String) sendhttpParam.get( "res_type" );

        // An existing refund is found by refund_id. If there is none, one is fetched with
        // getSendRefund and saved as a single-element list; param must then contain memberCode, or
        // a NullPointerException is thrown.
        DisRefundDomain disRefundDomain = getRefundByOCode( disChannel.getTenantCode(), refund_id, disChannel );
        logger.error( SYS_CODE + ".disRefundDomain.2.", order_id+"=:="+refund_id + "=:=" + disChannel.getTenantCode() +"=:="+param+"=:="+ (null == disRefundDomain));
        if (null == disRefundDomain){
            // 查询退单
            disRefundDomain = getSendRefund( order_id, refund_id, param.get( "memberCode" ).toString(), disChannel.getTenantCode() );
            if (null == disRefundDomain){
                logger.error( SYS_CODE + ".disRefundDomain", order_id + "=:=" + refund_id + "=:=" + disChannel.getTenantCode() +"=:="+param );
                return""+"{"+"\"data\":\"退单为空\""+"}"+"";
            }

            List<DisRefundDomain> disRefundDomainList = new ArrayList<>();
            disRefundDomainList.add( disRefundDomain );
            saveRefund( disRefundDomainList, disChannel );

            return ""+"{"+"\"data\":\"ok\""+"}"+"";
        }

        // States only move forward: with stored state 2, an incoming res_type of 1 or 2 is ignored
        // and 3 proceeds. res_type must be numeric here, or parseInt throws out of this method.
        String stateOld = disRefundDomain.getDataStatestr();
        if (StringUtils.isEmpty(stateOld)){
            return""+"{"+"\"data\":\"ok\""+"}"+"";
        }

        if (Integer.parseInt( res_type ) <= Integer.parseInt( stateOld ) ){
            return""+"{"+"\"data\":\"ok\""+"}"+"";
        }

        // The channel's res_type is mapped to an internal state string; a blank or literal "null"
        // result falls back to res_type itself. The update receives the parsed res_type, the
        // stored DataState and a map carrying the new dataStatestr.
        String dataStateStr = getOrderState( disChannel.getTenantCode(), disChannel.getChannelCode(), res_type );
        logger.error( SYS_CODE + ".saveRefundParam.updateDataStateStr", dataStateStr+"-"+res_type );
        if (StringUtils.isBlank( dataStateStr ) || "null".equals(dataStateStr))   dataStateStr = res_type;
        Integer dataState = Integer.valueOf( dataStateStr );
        Map<String, Object> map = new HashMap<>();
        map.put( "dataStatestr", dataStateStr );
        logger.error( SYS_CODE + ".saveRefundParam.updateRefund", disChannel.getTenantCode() + "-" + refund_id + "-" +dataState +"-"+map+"-"+disChannel );
        sendUpdateRefundStateByCode( disChannel.getTenantCode(), disRefundDomain.getRefundCode(), disChannel.getChannelCode(), Integer.parseInt( res_type ), disRefundDomain.getDataState(), map );

        return""+"{"+"\"data\":\"ok\""+"}"+"";
    }
}
