/*
 * Three static builders turn send-goods and refund records into plain HashMaps for an order
 * system: a sale order, a batch cancel and a return order. Each call makes fresh maps and keeps no
 * state between calls. The sale and return builders fill a flat header map and then attach a list
 * of per-line child maps under "order_detail". The sale builder also appends one extra placeholder
 * line after the real goods lines.
 */
package com.talvibex.laser.service.ext.channel.dms.utils;

import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.ext.channel.dms.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds request maps for the order system; these map keys are its field names.
 */
public class BuildOrderUtil {

    /**
     * 创建订单组装参数
     * @param sgSendgoodsReDomain
     * @param orgNum
     * @param code
     * @param areaCodes
     * @param storeCode
     * @return
     */
    public static Map<String, Object> builSendParam(SgSendgoodsReDomain sgSendgoodsReDomain, String orgNum, String code,String areaCodes,String storeCode, String userwhRprovalue) {
        Map paramMap = new HashMap();
        paramMap.put("Customer_order_num",sgSendgoodsReDomain.getSendgoodsCode());
        paramMap.put("Org_num",orgNum);
        paramMap.put("Customer_num",storeCode);
        paramMap.put("Pda_order_flag","EORDER");
        paramMap.put("Salesperson_num",sgSendgoodsReDomain.getEmployeeCode());
        // Both dates come from the same gmtCreate in yyyy-MM-dd form; Arrive_date is
        // DateUtil.getAfterDate with offset 1, so Sale_date and Arrive_date always differ by that
        // one step and never come from the current clock.
        String dateString = DateUtil.getDateString(sgSendgoodsReDomain.getGmtCreate(), "yyyy-MM-dd");
        String afterDate = DateUtil.getAfterDate(sgSendgoodsReDomain.getGmtCreate(), 1, "yyyy-MM-dd");
        paramMap.put("Sale_date",dateString);
        paramMap.put("Arrive_date",afterDate);
        paramMap.put("Inventory_num",code);
        paramMap.put("Bill_address",areaCodes);
        paramMap.put("Tc_ti",sgSendgoodsReDomain.getGoodsMoney());
        // Comments carries the goods money, the same value as Tc_ti.
        paramMap.put("Comments",sgSendgoodsReDomain.getGoodsMoney());
        // DMS_ID is the same fixed literal on every sale order, whatever the input.
        paramMap.put("DMS_ID","20028660860111");

        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();
        // Lines are added in the iteration order of the goods list, and the placeholder line
        // always goes last.
        List ordDeList = new ArrayList();
        // A null goods list throws NullPointerException here. Order_quantity is truncated to an
        // int, so 2.7 becomes 2.
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            Map ordDeChild = new HashMap();
            ordDeChild.put("item_num",sgSendgoodsGoodsDomain.getSkuNo());
            ordDeChild.put("Order_quantity",sgSendgoodsGoodsDomain.getGoodsCamount().intValue());
            ordDeChild.put("Uom","IT");
            ordDeChild.put("Real_uc_ti",sgSendgoodsGoodsDomain.getPricesetNprice());
            ordDeChild.put("Order_tc_ti",sgSendgoodsGoodsDomain.getContractGoodsInmoney());
            // Real lines take Line_index from the goods line code, while the placeholder below
            // uses the send-goods id, so the two come from different sources.
            ordDeChild.put("Line_index",sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
            ordDeChild.put("promotion_flag","0");
            ordDeList.add(ordDeChild);
        }

        //0元占位商品
        Map fictitiousMap = new HashMap();
        // The placeholder is added even when the goods list is empty, so order_detail always has
        // at least one entry. Its item_num is whatever the caller passes as userwhRprovalue, with
        // quantity 0 and -0.01 as both unit price and line total.
        fictitiousMap.put("item_num",userwhRprovalue);
        fictitiousMap.put("Order_quantity",0);
        fictitiousMap.put("Uom","IT");
        fictitiousMap.put("Real_uc_ti",-0.01);
        fictitiousMap.put("Order_tc_ti",-0.01);
        fictitiousMap.put("Line_index",sgSendgoodsReDomain.getSendgoodsId());
        fictitiousMap.put("promotion_flag","0");
        ordDeList.add(fictitiousMap);

        paramMap.put("order_detail",ordDeList);
        return paramMap;
    }

    /**
     * 构建订单取消请求参数
     * @param sgSendgoodsDomainList
     * @return
     */
    public static Map<String, Object> buildSosalecancleParam(List<SgSendgoodsReDomain> sgSendgoodsDomainList) {
        // paramMap is replaced with a new map on each pass, so each list entry is a separate map
        // holding only customer_order_num. An empty input list gives an empty
        // customer_order_num_list, and a null list throws NullPointerException.
        Map paramMap = null;
        List sosalecancleList = new ArrayList();
        // Elements are read through the SgSendgoodsDomain type, and only the send-goods code is
        // used.
        for (SgSendgoodsDomain sgSendgoodsDomain : sgSendgoodsDomainList) {
            paramMap = new HashMap();
            paramMap.put("customer_order_num",sgSendgoodsDomain.getSendgoodsCode());
            sosalecancleList.add(paramMap);
        }
        Map returnMap = new HashMap();
        returnMap.put("customer_order_num_list",sosalecancleList);
        return returnMap;
    }

    /**
     * 构建退货单请求参数
     * @param ocRefundReDomain
     * @param itemMap
     * @param orgNum
     * @param storeCode
     * @param sgSendCode
     * @param tripartiteOrderCode
     * @param warehouseCode
     * @param employeeCode
     * @return
     */
    public static Map<String, Object> builrefundParam(OcRefundReDomain ocRefundReDomain, Map itemMap, String orgNum, String storeCode, String sgSendCode, String tripartiteOrderCode, String warehouseCode,String employeeCode) {
        Map paramMap = new HashMap();

        // The order number, warehouse and salesperson come from the caller's arguments, not from
        // ocRefundReDomain.
        paramMap.put("Customer_order_num",sgSendCode);
        paramMap.put("Org_num",orgNum);
        paramMap.put("From_bill_num",tripartiteOrderCode);
        paramMap.put("Customer_num",storeCode);
        paramMap.put("Pda_order_flag","EORDER");
        paramMap.put("Salesperson_num",employeeCode);
        paramMap.put("Inventory_num",warehouseCode);
        // Only the date part of the refund's creation time is sent, and no arrival date is set.
        String dateString = DateUtil.getDateString(ocRefundReDomain.getGmtCreate(), "yyyy-MM-dd");
        paramMap.put("Return_date",dateString);
        paramMap.put("Return_reason",ocRefundReDomain.getRefundEx());
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsDomainList();
        List ordDeList = new ArrayList();
        // A null refund goods list throws NullPointerException; an empty one gives an empty
        // order_detail.
        for (OcRefundGoodsDomain ocContractGoodsDomain : ocRefundGoodsDomainList) {
            Map ordDeChild = new HashMap();
            // Goods numbers missing from itemMap give a null item_num instead of failing.
            ordDeChild.put("item_num",itemMap.get(ocContractGoodsDomain.getGoodsNo()));
            ordDeChild.put("Uom","IT");
            // The refund quantity is passed through unchanged, with no int truncation as in the
            // sale order lines.
            ordDeChild.put("Order_quantity",ocContractGoodsDomain.getRefundGoodsNum());
            ordDeChild.put("Uc_ti",ocContractGoodsDomain.getRefundGoodsPrice());
            ordDeChild.put("Tc_ti",ocContractGoodsDomain.getRefundGoodsAmt());
            ordDeChild.put("Line_index",ocContractGoodsDomain.getRefundGoodsCode());
            ordDeList.add(ordDeChild);
        }
        paramMap.put("order_detail",ordDeList);
        return paramMap;
    }
}
