/*
 * Declares the pricing operations exposed through the esb annotations: area price adjustments,
 * special tint sale prices, tint base prices, tint placement prices, freight templates and their
 * configuration, factory-specific pricing, and shipping-plan splitting. The operations come in
 * pairs of a sync and a delete. Each sync takes a Map named resStream plus a tenantCode. Each
 * delete takes only a String requestid plus a tenantCode, so a delete names a record by request id
 * instead of sending its payload. Every method returns a String, and the interface itself holds no
 * state and sets no call order.
 */
package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * The id exPrice is the middle part of most method codes, and each code ends with its Java method
 * name, so renaming a method leaves its code unchanged unless the string is edited too. The two
 * shipping-plan split methods use the skshu.sg prefix instead. Each paramStr repeats the parameter
 * names in declaration order, for example resStream,tenantCode for a sync and requestid,tenantCode
 * for a delete, and has to be kept in step with the signature. The name values repeat the Javadoc
 * text, except on the freight template sync, whose Javadoc reads esb运费模板 while its name reads
 * 运费模板同步.
 */
@ApiService(id = "exPrice", name = "价格", description = "")
public interface ExPriceService {
	/**
	 * 区域调价同步
	 */
	@ApiMethod(code = "skshu.exPrice.sendSaveRespriceAreaprice", name = "区域调价同步", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveRespriceAreaprice(Map<String, Object> resStream, String tenantCode);

	/**
	 * 区域调价删除
	 */
	@ApiMethod(code = "skshu.exPrice.sendDeleteRespriceAreaprice", name = "区域调价删除", paramStr = "requestid,tenantCode", description = "")
	public String sendDeleteRespriceAreaprice(String requestid, String tenantCode);

	/**
	 * 同步特价调色价（根据客户申请特价调色价）
	 */
	@ApiMethod(code = "skshu.exPrice.sendSaveRespriceColorsaleprice", name = "同步特价调色价（根据客户申请特价调色价）", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveRespriceColorsaleprice(Map<String, Object> resStream, String tenantCode);

	/**
	 * 删除特价调色价（根据客户申请特价调色价）
	 */
	@ApiMethod(code = "skshu.exPrice.sendDeleteRespriceColorsaleprice", name = "删除特价调色价（根据客户申请特价调色价）", paramStr = "requestid,tenantCode", description = "")
	public String sendDeleteRespriceColorsaleprice(String requestid, String tenantCode);

	/**
	 * 同步调色号价格库（基准价）
	 */
	@ApiMethod(code = "skshu.exPrice.sendSaveRespriceColorprice", name = "同步调色号价格库（基准价）", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveRespriceColorprice(Map<String, Object> resStream, String tenantCode);

	/**
	 * 删除调色号价格库（基准价）
	 */
	@ApiMethod(code = "skshu.exPrice.sendDeleteRespriceColorprice", name = "删除调色号价格库（基准价）", paramStr = "requestid,tenantCode", description = "")
	public String sendDeleteRespriceColorprice(String requestid, String tenantCode);

	/**
	 * 同步调色号投放信息(调色号价)
	 */
	@ApiMethod(code = "skshu.exPrice.sendSaveRespriceColor", name = "同步调色号投放信息(调色号价)", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveRespriceColor(Map<String, Object> resStream, String tenantCode);

	/**
	 * 删除调色号投放信息(调色号价)
	 */
	@ApiMethod(code = "skshu.exPrice.sendDeleteRespriceColor", name = "删除调色号投放信息(调色号价)", paramStr = "requestid,tenantCode", description = "")
	public String sendDeleteRespriceColor(String requestid, String tenantCode);

	/**
	 * esb运费模板
	 */
	@ApiMethod(code = "skshu.exPrice.sendSaveSourceFreight", name = "运费模板同步", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveSourceFreight(Map<String,Object > resStream, String tenantCode);

	/**
	 * 运费模板删除
	 */
	@ApiMethod(code = "skshu.exPrice.sendDeleteSourceFreight", name = "运费模板删除", paramStr = "requestid,tenantCode", description = "")
	public String sendDeleteSourceFreight(String requestid, String tenantCode);

	/**
	 * 运费模板配置同步
	 */
	@ApiMethod(code = "skshu.exPrice.sendSaveSourceConfiguration", name = "运费模板配置同步", paramStr = "resStream,tenantCode", description = "")
	public String sendSaveSourceConfiguration(Map<String,Object > resStream, String tenantCode);

	/**
	 * 运费模板配置删除
	 */
	@ApiMethod(code = "skshu.exPrice.sendDeleteSourceConfiguration", name = "运费模板配置删除", paramStr = "requestid,tenantCode", description = "")
	public String sendDeleteSourceConfiguration(String requestid, String tenantCode);

	/**
	 * 指定工厂定价同步
	 */
	@ApiMethod(code = "skshu.exPrice.sendFactoryPriceSync", name = "指定工厂定价同步", paramStr = "resStream,tenantCode", description = "")
	public String sendFactoryPriceSync(Map<String,Object > resStream, String tenantCode);

	/**
	 * 指定工厂定价删除
	 */
	@ApiMethod(code = "skshu.exPrice.sendDeleteFactoryPriceSync", name = "指定工厂定价删除", paramStr = "requestid,tenantCode", description = "")
	public String sendDeleteFactoryPriceSync(String requestid, String tenantCode);

	/**
	 * 发货计划拆分同步
	 */
	@ApiMethod(code = "skshu.sg.sendSgconfigSync", name = "发货计划拆分同步", paramStr = "resStream,tenantCode", description = "")
	public String sendSgconfigSync(Map<String,Object > resStream, String tenantCode);

	/**
	 * 发货计划拆分删除
	 */
	@ApiMethod(code = "skshu.sg.sendDeleteSgconfigSync", name = "发货计划拆分删除", paramStr = "requestid,tenantCode", description = "")
	public String sendDeleteSgconfigSync(String requestid, String tenantCode);

}
