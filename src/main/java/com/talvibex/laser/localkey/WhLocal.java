/*
 * Declares one public static final key string that callers read without creating an instance.
 */
package com.talvibex.laser.localkey;

/**
 * 库存信息 缓存key如现在有WhDgnumList-memberCode会员商品库存信息
 * 
 */
public class WhLocal {

	public static final String WHDGNUMLIST = "WhDgnumList-memberCode";// 返回单品库存集合
}
