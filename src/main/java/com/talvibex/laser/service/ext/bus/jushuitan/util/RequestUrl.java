/*
 * Holds settings for calling a remote HTTP API: each instance carries its own app key, secret and
 * base URLs, while static constants give relative endpoint paths.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestUrl {
   
   private static final Logger logger = LoggerFactory.getLogger(RequestUrl.class);
   /**
    * Public and non-final, so callers must set these; they stay null otherwise.
    */
   public String jstappkey;
   public String jstsecret;
   
   public  String jstSerUrl;
   public  String jstUrl;
   /**
    * Has no trailing slash, so the paths below, which start with "/", join without a doubled
    * slash.
    */
   public final static String devUrl = "https://dev-api.jushuitan.com";
   /**
    * Same path as skumapUpload; editing one does not change the other.
    */
   public final static String goodsUploadUrl = "/open/jushuitan/skumap/upload";
   public final static String itemskuUpload = "/open/jushuitan/itemsku/upload";
   public final static String skumapUpload = "/open/jushuitan/skumap/upload";
   public final static String inventoryQuery = "/open/inventory/query";//获取商品库存信息接口
   public final static String ordersUpload = "/open/jushuitan/orders/upload";
   public final static String orderbyoidCancel = "/open/jushuitan/orderbyoid/cancel";//订单取消接口  
   public final static String queryOrder = "/open/orders/single/query";//订单单笔查询接口
   public final static String saveRefund = "/open/aftersale/upload";  //售后单上传接口   
   public final static String querShopUrl = "/open/shops/query";
   public final static String accessToken  = "/openWebIsv/auth/accessToken";
	   
}
