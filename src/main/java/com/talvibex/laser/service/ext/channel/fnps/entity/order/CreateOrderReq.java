/*
 * Holds the fields of a create-order request, each bound by fastjson's @JSONField to a snake_case
 * JSON key, so partnerOrderCode is read and written as partner_order_code. The class has no logic
 * of its own. Callers fill it through the generated setters and fastjson maps it to or from JSON
 * using the annotation names instead of the Java names. Money fields are whole cents per their own
 * comments, so an amount of 12.50 travels as 1250. Goods details nest as a list of
 * OrderItemOpenapiDTO.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class CreateOrderReq {
    /**
     * 合作方订单号 partnerOrderCode
     * 合作方下单时填写的订单号
     **/
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * 发货坐标经度 transportLongitude
     **/
    @JSONField(name = "transport_longitude")
    private String transportLongitude;

    /**
     * 发货坐标纬度 transportLatitude
     **/
    @JSONField(name = "transport_latitude")
    private String transportLatitude;

    /**
     * 发货地联系电话 transportTel
     **/
    @JSONField(name = "transport_tel")
    private String transportTel;

    /**
     * 商户门店编号 outShopCode
     **/
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    /**
     * 连锁商户门店 Id chainStoreId
     **/
    @JSONField(name = "chain_store_id")
    private String chainStoreId;

    /**
     * 订单来源 orderSource
     **/
    @JSONField(name = "order_source")
    private String orderSource;

    /**
     * 	服务商商品ID   serviceGoodsId
     */
    @JSONField(name="service_goods_id")
    private String serviceGoodsId;

    /**
     * 	基础商品ID  baseGoodsId
     */
    @JSONField(name="base_goods_id")
    private String baseGoodsId;


    /**
     * 	订单类型   orderType
     */
    @JSONField(name="order_type")
    private int orderType;
    /**
     * 	预约订单要求送达时间 requireReceiveTime
     */
    @JSONField(name="require_receive_time")
    private long requireReceiveTime;
    
    
    /**
     * 	订单提交时间  orderAddTime
     */
    @JSONField(name="order_add_time")
    private long orderAddTime;
    
    
    
    /**
     * 	是否使用红包 useCoupon
     */
    @JSONField(name="use_coupon")
    private int useCoupon;
    
    
    /**
     * 	期望取货时间 expectFetchTime
     */
    @JSONField(name="expect_fetch_time")
    private long expectFetchTime;
    
    
    
    /**
     * 	商户门店地址 transportAddress
     */
    @JSONField(name="transport_address")
    private String transportAddress;
    
    
    
    /**
     * 	地址来源 positionSource
     */
    @JSONField(name="position_source")
    private int positionSource;
    
    
    
    /**
     * 	收货地址 receiverAddress
     */
    @JSONField(name="receiver_address")
    private String receiverAddress;
    
    
    
    /**
     * 	收货人经度 receiverLongitude
     */
    @JSONField(name="receiver_longitude")
    private double receiverLongitude;
    
    
    /**
     * 	收货人纬度 receiverLatitude
     */
    @JSONField(name="receiver_latitude")
    private double receiverLatitude;
    

    /**
     * 	商品总金额：分 goodsTotalAmountCent
     */
    @JSONField(name="goods_total_amount_cent")
    private long goodsTotalAmountCent;
    
    
    
    /**
     * 	商品实付金额：分 goodsActualAmountCent
     */
    @JSONField(name="goods_actual_amount_cent")
    private long goodsActualAmountCent;
    
    /**
     * 	骑手小费金额：分 orderTipAmountCent
     */
    @JSONField(name="order_tip_amount_cent")
    private long orderTipAmountCent;
    
    /**
     * 	配送物品重量 goodsWeight
     */
    @JSONField(name="goods_weight")
    private double goodsWeight;
    
    
    /**
     * 	订单商品数量 goodsCount
     */
    @JSONField(name="goods_count")
    private int goodsCount;
    
    
    /**
     * 	订单商品列表 goodsItemList
     */
    @JSONField(name="goods_item_list")
    private List<OrderItemOpenapiDTO> goodsItemList;
    
    
    /**
     * 	订单流水号 serialNumber
     */
    @JSONField(name="serial_number")
    private String serialNumber;
    
    
    /**
     * 	平台方订单编号 orderSourceOrderId
     */
    @JSONField(name="order_source_order_id")
    private String orderSourceOrderId;
    
    
    /**
     * 	收货人姓名 receiverName
     */
    @JSONField(name="receiver_name")
    private String receiverName;
    
    
    /**
     * 	收件人主电话 receiverPrimaryPhone
     */
    @JSONField(name="receiver_primary_phone")
    private String receiverPrimaryPhone;
    
    /**
     * 	收件人备用电话 receiverSecondPhone
     */
    @JSONField(name="receiver_second_phone")
    private String receiverSecondPhone;
    
    /**
     * 	分机号 customerExtTel
     */
    @JSONField(name="customer_ext_tel")
    private String customerExtTel;
    /**
     * 	订单备注  orderRemark
     */
    @JSONField(name="order_remark")
    private String orderRemark;
    /**
     * 	订单预创建返回的 Id  preCreateOrderTIndexId
     */
    @JSONField(name="pre_create_order_t_index_id")
    private String preCreateOrderTIndexId;
    /**
     * 	仓 Id warehouseId
     */
    @JSONField(name="warehouse_id")
    private String warehouseId;
    /**
     * 	实际配送费用：分  actualDeliveryAmountCent
     */
    @JSONField(name="actual_delivery_amount_cent")
    private String actualDeliveryAmountCent;
    
    /**
     * 	取货核销码  writeOffCode
     */
    @JSONField(name="write_off_code")
    private String writeOffCode;
    
    /**
     * 	取消码  cancelCode
     */
    @JSONField(name="cancel_code")
    private String cancelCode;
    
    /**
     * 	取货码  fetchCode
     */
    @JSONField(name="fetch_code")
    private String fetchCode;
}
