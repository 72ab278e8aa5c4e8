/*
 * Holds the shared string and number codes for the warehouse module: the system code, codes for
 * stock-movement kinds, codes for stock-change reasons, and the prefixes and keys for cached data.
 * Callers compare or store these values, so changing any value changes what existing records and
 * cache entries match.
 */
package com.talvibex.laser.service.warehouse;

public class WhStoreConstants {
    
	public static final String SYS_CODE="wh";//项目编码
	
    /**
     * Inbound movement codes begin with "0" (00, 01, 02, 03) and outbound codes begin with "1"
     * (10, 11, 12), so the first character tells the direction.
     */
    public static final String WH_PROCUREMENT_IN="00"; //采购入库
    
    public static final String WH_SALES_OUT="10"; //销售出库
    
    public static final String WH_TRANSFERS_OUT="11"; //调拨出库
    
    public static final String WH_TRANSFERS_IN="01"; //调拨入库
    
    public static final String WH_PROCUREMENT_RETURN_OUT="12"; //采购退货出库
    
    public static final String WH_SALES_RETURN_IN="02";	//销售退货入库
    
    public static final String WH_CHANGE_IN="03"; //变更入库
    
    /**
     * These reason codes reuse the same strings as movement codes, for example "10" here and in
     * WH_SALES_OUT, so a bare value cannot say which set it belongs to.
     */
    public static final String RS_GOODS_PRO = "10"; // 商品扣库存
    public static final String RS_DELI_GOODS = "15"; // 商品订单超时，处理库存
    public static final String RS_ADD_GOODS = "16"; // 商品加库存 
    
    public static final String CACHE_KEY_CONFIG = "Um_uconfig";//用户变量缓存key前缀
    
    public static final String CACHE_KEY_SAFESKU = "wh_store_skusafe";//安全库存特殊sku
    
    /**
     * This field is not final, so an assignment anywhere changes the value that every later reader
     * sees; it starts at 2.
     */
    public static Integer dataState_start =2; //状态 0未处理，1已处理,2处理中
    
    
    /**
     * These cache keys and key prefixes are plain strings, so two entries clash only if the
     * strings are equal.
     */
    public static final String USERTENAMTWHCODE = "userwhCode-TenantCode";
	
	public static final String WHUSERWHCONF = "whuserwhconf-userwhCode"; //缓存
	public static final String WHUSERWHCONFKEY = "whuserwhconf-userwhCode-key"; //管理缓存key
	public static final String WHUSERWHCONFVALUE = "whuserwhconf-userwhCode-value"; //缓存
	
	
	public static final String WHUSERWHMEMKEY = "whuserwhmem-userwhCode-key"; //管理缓存key
	public static final String WHUSERWHMEMVALUE = "whuserwhmem-userwhCode-value"; //缓存
}
