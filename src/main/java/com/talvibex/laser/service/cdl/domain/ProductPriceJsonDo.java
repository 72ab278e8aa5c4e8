package com.talvibex.laser.service.cdl.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * 产品价格信息json
 */
@Data
public class ProductPriceJsonDo {
	
	private String gtinCode;//条码
	private String barcodeType;//类型
	private String priceListSource;//价格来源
	private String nationalOrRegional;//国家/区域
	private String launchArea;//发布地区
	private String lineId;//流水号识别行
	private String appReason;//申请原因
	private String taxRate;//比率税率
	private String srcEffectiveFrom;//从原始的E有效
	private String effectiveFromDate;//有效起始日
	private String sapEffectiveFromDate;//有效起始日
	private String effectiveToDate;//到有效日
	private String effectiveFlag;//有效件标记
	private String fpcCode;//FPC码
	private String itemBarcode;//商品条码
	private String innerBarcode;//内条码
	private String shipperBarcode;//外条码
	private String bundlePackCode;//捆包代码
	private String bundlePackBarcode;//捆包条码
	private String caseCnt;//货件CNT
	/**
	 * The explicit null initialisers here and on similar fields match the Java default for an
	 * object field and change nothing; removing them has no effect.
	 */
	private String bundlePackCase = null;//装运箱/捆包
	private String itemBundlePack = null;//品/捆包
	private String itemInner = null;//品/Inner
	private String innerCase = null;//内箱

	private String suPerSellUnit;//单位
	private String sapPrice;//SAP_price
	private String lsr;//LSR
	private String tpr = null;//TPR

	private String case100IncludeTax;//含税Case (100)
	private String case100ExcludeTax;//不含税Case (100)

	private String case200IncludeTax;//含税Case (200)
	private String case200ExcludeTax;//不含税Case (200)

	
	private String case800IncludeTax;//含税Case (800)
	private String case800ExcludeTax;//未税Case (800)
	private String case2000IncludeTax;//含税Case (2000)
	private String case2000ExcludeTax;//未税Case (2000)
	private String case3500IncludeTax;//含税Case (3500)
	private String case3500ExcludeTax;//未税Case (3500)

	private String braunlistPriceByCs85Tax = null;//Braun批发价（CS）含税
	private String braunlistPriceByCs85NoTax = null;//Braun批发价（CS）未税
	private String braunlistPriceByCs64Tax = null;//Braun批发价（CS）含税
	private String braunlistPriceByCs64NoTax = null;//Braun批发价（CS）未税
	private String braunlistPriceByInner85Tax = null;//Braun批发价（Inner）含税
	private String braunlistPriceByInner85NoTax = null;//Braun批发价（Inner）未税
	private String braunlistPriceByInner64Tax = null;//Braun批发价（Inner）含税
	private String braunlistPriceByInner64NoTax = null;//Braun批发价（Inner）未税

	private String srp;//推荐零售价
	private String productSpecification;//品规
	private String dmcKbd1Rate;//DMC KBD-1 Rate
	private String hscKbd1Rate;//HSC KBD-1 Rate

	private String dmcQddRate;//DMC QDD Rate
	private String cancelLaunchDate = null;//取消上市日期
	private String nroPrice;//NRO 价格
	private String discontinueDate = null;//停止销售日期
	private String issueType;//发行类型
	private String displayDate;//显示日期
	private String importDate;//导入日期
	private String repeatFlag;//Repeat 旗帜
	private String previousLaunchDate;//最初上市日期
	private String jpCode;//JPcode (01)
	private String oldFpcCode;//旧FPC码
	private String qualityGuaranteed;//质量保证
	private String manufactureCity;//生产城市

	/**
	 * These price fields are primitive float, so a missing JSON value leaves 0.0 rather than null,
	 * and callers cannot tell an absent price from a zero price; the string price fields above
	 * keep null for absence instead.
	 */
	private float itemUnitPrice;//品/单位零售 含税
	private float originalPrice;//最初零售价格
	private float itemUnitPriceTax;//品/单位零售 Tax
	private float originalPriceTax;//最初零售价格（Tax）
	private float unitQtyFactor;//单位数量因子
	private float case100ItemUnitPrice;//Item应收价格(ECP） Incl Tax(100)
	private float case100OriginalPrice;//Item应收价格(ECP）不含税(100)
	private float case100ItemUnitPriceTax;//Item应收价格(ECP） Incl Tax(100)
	private float case100OriginalPriceTax;//Item应收价格(ECP）不含税(100)
	private float case800ItemUnitPrice;//Item应收价格(ECP）含税(800)
	private float case800OriginalPrice;//Item应收价格(ECP）未税(800)
	private float case800ItemUnitPriceTax;//Item应收价格(ECP）含税(800)
	private float case800OriginalPriceTax;//Item应收价格(ECP）未税(800)
	private float case2000ItemUnitPrice;//Item应收价格(ECP）含税(2000)
	private float case2000OriginalPrice;//Item应收价格(ECP）未税(2000)
	private float case2000ItemUnitPriceTax;//Item应收价格(ECP）含税(2000)
	private float case2000OriginalPriceTax;//Item应收价格(ECP）未税(2000)
	private float case3500ItemUnitPrice;//Item应收价格(ECP）含税(3500)
	private float case3500OriginalPrice;//Item应收价格(ECP）未税(3500)
	private float case3500ItemUnitPriceTax;//Item应收价格(ECP）含税(3500)
	private float case3500OriginalPriceTax;//Item应收价格(ECP）未税(3500)
	private float shipmentSalePrice;//出货/销售价格
	private String saleUnitToConsumerType;//出售单位给消费者的类型
	private String retailUnitPriceTax = null;//零售单位价Tax

    /**
     * The dw-prefixed fields carry batch and load metadata alongside the price record, all kept as
     * strings, so any date or number parsing happens wherever they are read.
     */
    private String dwStartDate;//dw_start_date
    private String dwEndDate;//dw_end_date
    private String dwIsCurrentFlag;//dw_is_current_flag
    private String dwBatchNum;//dw_batch_num
    private String dwCreateTime;//dw_create_time
    private String dwLastUpdateTime;//dw_last_update_time
    private String dwSourceSys;//dw_source_sys
    private String dwSourceTable;//dw_source_table


    @JsonProperty("ROWNUM")
    private String ROWNUM;


}
