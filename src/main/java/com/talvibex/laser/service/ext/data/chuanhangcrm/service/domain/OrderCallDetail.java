/*
 * Holds one order's payment and settlement amounts, goods count and price, receiver contact
 * details and a remark, with its goods lines and its shipment records as two lists. Lombok
 * generates the getters, setters, equals, hashCode, toString and both constructors at compile
 * time, so the class body is only fields.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrderCallDetail {
    private BigDecimal pricesetRefrice;             //定金褒贬
    private BigDecimal pricesetRefrice2;            //尾款褒贬
    private BigDecimal pricesetRefrice3;            //促销褒贬需减去
    private BigDecimal contractInmoney;            //实收金额
    private BigDecimal dataBmoney;                 //更名费
    private BigDecimal goodsPmoney;                //运费金额
    private String contractPmode;                  //支付方式
    private BigDecimal goodsLogmoney;              //日志金额
    private String contractSettlBlance;            //差额说明
    private String contractSettlOpemo;             //经手人
    private BigDecimal price;                       //商品金额
    private Integer packageNum;                     //商品数量
    private String goodsReceiptMem;                 //收货人姓名
    private String goodsReceiptPhone;               //收货人电话
    private String goodsReceiptArrdess;             //收货人地址
    private String extraField1;                     //预留字段1
    private String extraField2;                     //预留字段2
    private String extraField3;                     //预留字段3
    private String contractRemark;
    
    private List<OrderCallGoods> orderCallGoodsList;        //商品集合，一对多
    private List<OrderCallSend> orderCallSendList;          //发货物流信息
}
