/*
 * Holds one product price record as a flat set of String properties, each marked with an @Excel
 * annotation, and exposes them through plain getters and setters. No value is parsed, validated or
 * derived: prices, tax rates, counts, barcodes, flags and dates all stay text exactly as set, and
 * a property never set is null. equals, hashCode and toString each read every property through its
 * getter in declaration order, so two records are equal only when every property matches as text.
 * The class is Serializable with a fixed serialVersionUID, and since every property is mutable the
 * hash code changes whenever a setter is called.
 */
package com.talvibex.laser.service.cdl.domain;

import java.io.Serializable;

/**
 * Plain mutable bean: with no constructor declared, Java supplies a public no-argument one that
 * leaves every property null, and a property only gets a value through its setter.
 */
public class PgProductPriceCdl  implements Serializable {
	 
	 /**
	  * Held at 1 so the serialized form keeps the same version id when properties are added or
	  * removed; standard Java serialization then leaves properties absent from an older stream as
	  * null and skips stream values the class no longer declares.
	  */
	 private static final  long serialVersionUID = 1L;
	/**
	    * FPC CODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String fpcCode;

	   /**
	    * PRICE_LIST_SOURCE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String priceListSource;

	   /**
	    * NATIONAL_OR_REGIONAL
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String nationalOrRegional;

	   /**
	    * LAUNCH AREA
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String launchArea;

	   /**
	    * LINE ID
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String lineId;

	   /**
	    * APP REASON
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String appReason;

	   /**
	    * TAX_RATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String taxRate;

	   /**
	    * SRC_EFFECTIVE_FROM
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String srcEffectiveFrom;

	   /**
	    * EFFECTIVE FROM DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String effectiveFromDate;

	   /**
	    * SAP EFFECTIVE FROM DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String sapEffectiveFromDate;

	   /**
	    * EFFECTIVE TO DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String effectiveToDate;

	   /**
	    * EFFECTIVE FLAG
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String effectiveFlag;

	   /**
	    * ITEM BARCODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String itemBarcode;

	   /**
	    * INNER BARCODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String innerBarcode;

	   /**
	    * SHIPPER BARCODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String shipperBarcode;

	   /**
	    * BUNDLE PACK CODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String bundlePackCode;

	   /**
	    * BUNDLE PACK BARCODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String bundlePackBarcode;

	   /**
	    * CASE_CNT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String caseCnt;

	   /**
	    * BUNDLE PACK/CASE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String bundlePackCase;

	   /**
	    * ITEM/BUNDLE PACK
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String itemBundlePack;

	   /**
	    * ITEM/INNER
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String itemInner;

	   /**
	    * INNER/CASE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String innerCase;

	   /**
	    * SuPerSellUnit Single Item/Inner/Case/Bundle Pack
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String suPerSellUnit;

	   /**
	    * SAP_PRICE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String sapPrice;

	   /**
	    * LSR_Local Single Retail
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String lsr;

	   /**
	    * TPR_Trade Promotion Reference Price
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String tpr;

	   /**
	    * (CASE100/HL1)CASE VAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case100IncludeTax;

	   /**
	    * (CASE100/HL1)CASE NOVAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case100ExcludeTax;

	   /**
	    * (CASE200/HL2)CASE VAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case200IncludeTax;

	   /**
	    * (CASE200/HL2)CASE NOVAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case200ExcludeTax;

	   /**
	    * (CASE800/HL3) CASE VAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case800IncludeTax;

	   /**
	    * (CASE800/HL3) CASE NOVAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case800ExcludeTax;

	   /**
	    * (CASE2000/HL4)CASE VAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case2000IncludeTax;

	   /**
	    * (CASE2000/HL4)CASE NOVAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case2000ExcludeTax;

	   /**
	    * (CASE3500/HL5) CASE VAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case3500IncludeTax;

	   /**
	    * (CASE3500/HL5) CASE NOVAT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String case3500ExcludeTax;

	   /**
	    * Braunlist price by Case 8.5(VAT)
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String braunlistPriceByCs85Tax;

	   /**
	    * Braunlist price by Case 8.5
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String braunlistPriceByCs85NoTax;

	   /**
	    * Braunlist price by Case 6.4(VAT)
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String braunlistPriceByCs64Tax;

	   /**
	    * Braunlist price by Case 6.4
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String braunlistPriceByCs64NoTax;

	   /**
	    * Braunlist price by Inner 8.5(VAT)
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String braunlistPriceByInner85Tax;

	   /**
	    * Braunlist price by Inner 8.5
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String braunlistPriceByInner85NoTax;

	   /**
	    * Braunlist price by Inner 6.4(VAT)
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String braunlistPriceByInner64Tax;

	   /**
	    * Braunlist price by Inner 6.4
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String braunlistPriceByInner64NoTax;

	   /**
	    * SRP_Suggest Retail Price
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String srp;

	   /**
	    * PRODUCT_SPECIFICATION
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String productSpecification;

	   /**
	    * DMC_KBD1_RATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dmcKbd1Rate;

	   /**
	    * HSC_KBD1_RATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String hscKbd1Rate;

	   /**
	    * DMC_QDD_RATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dmcQddRate;

	   /**
	    * CANCEL_LAUNCH_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String cancelLaunchDate;

	   /**
	    * NRO_PRICE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String nroPrice;

	   /**
	    * DISCONTINUE DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String discontinueDate;

	   /**
	    * ISSUE TYPE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String issueType;

	   /**
	    * DISPLAY DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String displayDate;

	   /**
	    * IMPORT DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String importDate;

	   /**
	    * REPEAT_FLAG
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String repeatFlag;

	   /**
	    * PREVIOUS_LAUNCH_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String previousLaunchDate;

	   /**
	    * JP_CODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String jpCode;

	   /**
	    * OLD_FPC_CODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String oldFpcCode;

	   /**
	    * QUALITY_GUARANTEED
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String qualityGuaranteed;

	   /**
	    * MANUFACTURE_CITY
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String manufactureCity;

	   /**
	    * ITEM UNIT PRICE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String itemUnitPrice;

	   /**
	    * ORIGINAL PRICE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String originalPrice;

	   /**
	    * ITEM UNIT PRICE (VAT)
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String itemUnitPriceTax;

	   /**
	    * ORIGINAL PRICE (VAT)
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String originalPriceTax;

	   /**
	    * UNIT QTY FACTOR
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String unitQtyFactor;

	   /**
	    * SHIPMENT SALE PRICE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String shipmentSalePrice;

	   /**
	    * SALE UNIT TO CONSUMER TYPE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String saleUnitToConsumerType;

	   /**
	    * RETAIL UNIT PRICE (VAT)
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String retailUnitPriceTax;

	   /**
	    * DW_START_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dwStartDate;

	   /**
	    * DW_END_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dwEndDate;

	   /**
	    * DW_IS_CURRENT_FLAG
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dwIsCurrentFlag;

	   /**
	    * DW_BATCH_NUM
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dwBatchNum;

	   /**
	    * DW_CREATE_TIME
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dwCreateTime;

	   /**
	    * DW_LAST_UPDATE_TIME
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dwLastUpdateTime;

	   /**
	    * DW_SOURCE_SYS
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dwSourceSys;

	   /**
	    * DW_SOURCE_TABLE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String dwSourceTable;

	   /**
	    * SELLING_BARCODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String sellingBarcode;

	   /**
	    * SALE UNIT TO CUSTOMER TYPE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String saleUnitToCustomerType;

	   /**
	    * NORMAL_DM_SPP_TAX
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String normalDmSppTax;

	   /**
	    * TOP_DM_SPP_TAX
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String topDmSppTax;

	   /**
	    * SPP_SRP_EFFECTIVE_FROM_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String sppSrpEffectiveFromDate;

	   /**
	    * SPP_SRP_EFFECTIVE_TO_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String sppSrpEffectiveToDate;

	   /**
	    * LIST_PRICE_FOR_SALES_UNIT_VAT_200
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String listPriceForSalesUnitVat200;

	   /**
	    * LIST_PRICE_FOR_SALES_UNIT_NO_VAT_200
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String listPriceForSalesUnitNoVat200;

	   /**
	    * PRE_SELL_STATUS
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String preSellStatus;

	   /**
	    * LAUNCH_AREA_CHANNEL_NAME
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String launchAreaChannelName;

	   /**
	    * PRODUCT_NATURE_1
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String productNature1;

	   /**
	    * PRODUCT_NATURE_2
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String productNature2;

	   /**
	    * PRODUCT_TYPE_1
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String productType1;

	   /**
	    * PROMOTION_PACK_TYPE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String promotionPackType;

	   /**
	    * PROMOTION_PACK_DETAIL
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String promotionPackDetail;

	   /**
	    * CYCLE_NAME
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String cycleName;

	   /**
	    * OFFICIAL_SOS_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String officialSosDate;

	   /**
	    * OLD_ITEM_CODE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String oldItemCode;

	   /**
	    * EARLIEST_CONVERSION_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String earliestConversionDate;

	   /**
	    * ALLOCATION_REQUIRE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String allocationRequire;

	   /**
	    * ALLOCATION_EFFECTIVE_DATE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String allocationEffectiveDate;

	   /**
	    * PACK_CNT
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String packCnt;

	   /**
	    * NI_PROJECT_NAME
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String niProjectName;

	   /**
	    * RELAUNCH_WHETHER_WITH_PRICE_CHANGE
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String relaunchWhetherWithPriceChange;

	   /**
	    * ITEM_STATUS
	    */
	   @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
	   private String itemStatus;
	  
	   /**
	    * Returns the stored reference, or null if never set. equals and hashCode read this
	    * property first, so records that differ here are separated after a single String
	    * comparison, and its hash is the one multiplied by 59 the most times.
	    */
	   public String getFpcCode() {
		        return this.fpcCode;
		    }

	   /**
	    * Any text is accepted; since equals uses case-sensitive String.equals, two values that
	    * differ only in letter case make two records unequal.
	    */
	   public String getPriceListSource() {
		        return this.priceListSource;
		    }

	   /**
	    * No check against a fixed set of choices is made anywhere in this class, so an unexpected
	    * spelling passes unchanged into equals, hashCode and toString.
	    */
	   public String getNationalOrRegional() {
		        return this.nationalOrRegional;
		    }

	   /**
	    * Independent of launchAreaChannelName further down: setting one never changes the other,
	    * and each takes part in equality on its own.
	    */
	   public String getLaunchArea() {
		        return this.launchArea;
		    }

	   /**
	    * Kept as text even when it looks numeric, so "007" and "7" are different values here and
	    * in equals.
	    */
	   public String getLineId() {
		        return this.lineId;
		    }

	   /**
	    * Free text returned as set. An empty string and null are different to equals, and toString
	    * prints an empty value as nothing after the equals sign but null as the word null.
	    */
	   public String getAppReason() {
		        return this.appReason;
		    }

	   /**
	    * The rate is text, so a caller computing a price with or without tax must parse it first;
	    * "0.13" and "0.130" are both stored unchanged and compare unequal in equals even though
	    * they parse to the same number.
	    */
	   public String getTaxRate() {
		        return this.taxRate;
		    }

	   /**
	    * Stored separately from effectiveFromDate and sapEffectiveFromDate; the class copies
	    * nothing between these three, so changing one leaves the others as they were.
	    */
	   public String getSrcEffectiveFrom() {
		        return this.srcEffectiveFrom;
		    }

	   /**
	    * Dates are plain text in no format enforced here, so sorting them with String.compareTo
	    * matches calendar order only when every value uses the same zero-padded layout; a month
	    * written as 9 sorts after one written as 10 because the character '9' is greater than '1'.
	    */
	   public String getEffectiveFromDate() {
		        return this.effectiveFromDate;
		    }

	   /**
	    * Returned as set; it is a separate property from effectiveFromDate and is never filled
	    * from it.
	    */
	   public String getSapEffectiveFromDate() {
		        return this.sapEffectiveFromDate;
		    }

	   /**
	    * Nothing here checks that this is not earlier than effectiveFromDate; both are text, so
	    * any such check needs parsing outside this class.
	    */
	   public String getEffectiveToDate() {
		        return this.effectiveToDate;
		    }

	   /**
	    * Any string is accepted as the flag; "Y" and "y" are different values to equals and give
	    * different hash codes.
	    */
	   public String getEffectiveFlag() {
		        return this.effectiveFlag;
		    }

	   /**
	    * Barcodes are text, so leading zeros survive: "0123" and "123" are distinct values here
	    * and in equals, which would not be true if the value were parsed into a number.
	    */
	   public String getItemBarcode() {
		        return this.itemBarcode;
		    }

	   /**
	    * Each packing level has its own barcode property; none is derived from another, and
	    * sellingBarcode further down is a separate property again.
	    */
	   public String getInnerBarcode() {
		        return this.innerBarcode;
		    }

	   /**
	    * Returned as set with no length or check-digit test applied anywhere in this class.
	    */
	   public String getShipperBarcode() {
		        return this.shipperBarcode;
		    }

	   /**
	    * Independent of bundlePackBarcode; setting the code does not look up or fill the barcode.
	    */
	   public String getBundlePackCode() {
		        return this.bundlePackCode;
		    }

	   /**
	    * Returned as set; a null here and a null bundlePackCode are unrelated states to this
	    * class.
	    */
	   public String getBundlePackBarcode() {
		        return this.bundlePackBarcode;
		    }

	   /**
	    * Text, so any arithmetic needs parsing; a blank or non-numeric value is stored without
	    * error and only fails where a caller parses it, e.g. Integer.parseInt(" 12") throws
	    * NumberFormatException because parseInt does not trim the space.
	    */
	   public String getCaseCnt() {
		        return this.caseCnt;
		    }

	   /**
	    * bundlePackCase, itemBundlePack, itemInner and innerCase are independent text values; the
	    * class keeps no relation between them, so an itemInner of 6 and innerCase of 4 can sit
	    * beside a caseCnt of 30 without complaint.
	    */
	   public String getBundlePackCase() {
		        return this.bundlePackCase;
		    }

	   /**
	    * Returned as set; not derived from bundlePackCase or caseCnt.
	    */
	   public String getItemBundlePack() {
		        return this.itemBundlePack;
		    }

	   /**
	    * Returned as set; a caller multiplying it by innerCase must parse both values itself.
	    */
	   public String getItemInner() {
		        return this.itemInner;
		    }

	   /**
	    * Returned as set; nothing recomputes it when itemInner or caseCnt change.
	    */
	   public String getInnerCase() {
		        return this.innerCase;
		    }

	   /**
	    * Returned as set; no fixed list of unit kinds is checked anywhere in this class.
	    */
	   public String getSuPerSellUnit() {
		        return this.suPerSellUnit;
		    }

	   /**
	    * Prices are text, so "12.50" and "12.5" are unequal to equals and hash differently,
	    * although they parse to the same amount.
	    */
	   public String getSapPrice() {
		        return this.sapPrice;
		    }

	   /**
	    * Returned as set; not computed from sapPrice or any other price property.
	    */
	   public String getLsr() {
		        return this.lsr;
		    }

	   /**
	    * Returned as set; independent of every other price property.
	    */
	   public String getTpr() {
		        return this.tpr;
		    }

	   /**
	    * Each case tier has an including-tax and excluding-tax pair held as two unrelated strings;
	    * nothing computes one from the other or from taxRate, so the two can disagree.
	    */
	   public String getCase100IncludeTax() {
		        return this.case100IncludeTax;
		    }

	   /**
	    * Excluding-tax value of the first tier pair; set and read on its own.
	    */
	   public String getCase100ExcludeTax() {
		        return this.case100ExcludeTax;
		    }

	   public String getCase200IncludeTax() {
		        return this.case200IncludeTax;
		    }

	   public String getCase200ExcludeTax() {
		        return this.case200ExcludeTax;
		    }

	   /**
	    * Same pattern as the other tiers: the including-tax value is never derived from
	    * case800ExcludeTax.
	    */
	   public String getCase800IncludeTax() {
		        return this.case800IncludeTax;
		    }

	   public String getCase800ExcludeTax() {
		        return this.case800ExcludeTax;
		    }

	   public String getCase2000IncludeTax() {
		        return this.case2000IncludeTax;
		    }

	   public String getCase2000ExcludeTax() {
		        return this.case2000ExcludeTax;
		    }

	   public String getCase3500IncludeTax() {
		        return this.case3500IncludeTax;
		    }

	   public String getCase3500ExcludeTax() {
		        return this.case3500ExcludeTax;
		    }

	   /**
	    * The eight list-price properties by case and by inner follow the same pattern as the case
	    * tiers: each is set and read on its own, and the with-tax and without-tax values of a pair
	    * are never reconciled here.
	    */
	   public String getBraunlistPriceByCs85Tax() {
		        return this.braunlistPriceByCs85Tax;
		    }

	   public String getBraunlistPriceByCs85NoTax() {
		        return this.braunlistPriceByCs85NoTax;
		    }

	   public String getBraunlistPriceByCs64Tax() {
		        return this.braunlistPriceByCs64Tax;
		    }

	   public String getBraunlistPriceByCs64NoTax() {
		        return this.braunlistPriceByCs64NoTax;
		    }

	   /**
	    * Inner-level counterpart of the case-level list prices; returned as set.
	    */
	   public String getBraunlistPriceByInner85Tax() {
		        return this.braunlistPriceByInner85Tax;
		    }

	   public String getBraunlistPriceByInner85NoTax() {
		        return this.braunlistPriceByInner85NoTax;
		    }

	   public String getBraunlistPriceByInner64Tax() {
		        return this.braunlistPriceByInner64Tax;
		    }

	   public String getBraunlistPriceByInner64NoTax() {
		        return this.braunlistPriceByInner64NoTax;
		    }

	   /**
	    * Returned as set; no comparison with lsr, tpr or any list price is made in this class.
	    */
	   public String getSrp() {
		        return this.srp;
		    }

	   /**
	    * Free text returned unchanged.
	    */
	   public String getProductSpecification() {
		        return this.productSpecification;
		    }

	   /**
	    * Rates are stored as text like every other property; a caller needing a number must parse
	    * it.
	    */
	   public String getDmcKbd1Rate() {
		        return this.dmcKbd1Rate;
		    }

	   public String getHscKbd1Rate() {
		        return this.hscKbd1Rate;
		    }

	   /**
	    * Returned as set; independent of the other two rate properties above.
	    */
	   public String getDmcQddRate() {
		        return this.dmcQddRate;
		    }

	   /**
	    * Text date with the same ordering caveat as the other dates.
	    */
	   public String getCancelLaunchDate() {
		        return this.cancelLaunchDate;
		    }

	   /**
	    * Price kept as text; returned unchanged.
	    */
	   public String getNroPrice() {
		        return this.nroPrice;
		    }

	   /**
	    * Text date; nothing here compares it with effectiveToDate or any other date property.
	    */
	   public String getDiscontinueDate() {
		        return this.discontinueDate;
		    }

	   public String getIssueType() {
		        return this.issueType;
		    }

	   public String getDisplayDate() {
		        return this.displayDate;
		    }

	   /**
	    * Returned as set; the class does not stamp it when the object is created or filled.
	    */
	   public String getImportDate() {
		        return this.importDate;
		    }

	   /**
	    * Any string is accepted as the flag; case and surrounding spaces matter for equality.
	    */
	   public String getRepeatFlag() {
		        return this.repeatFlag;
		    }

	   /**
	    * Returned as set; not compared with the current launch date by this class.
	    */
	   public String getPreviousLaunchDate() {
		        return this.previousLaunchDate;
		    }

	   public String getJpCode() {
		        return this.jpCode;
		    }

	   /**
	    * Separate from fpcCode; nothing links the old and the current code, and equality compares
	    * both independently.
	    */
	   public String getOldFpcCode() {
		        return this.oldFpcCode;
		    }

	   public String getQualityGuaranteed() {
		        return this.qualityGuaranteed;
		    }

	   public String getManufactureCity() {
		        return this.manufactureCity;
		    }

	   /**
	    * itemUnitPrice, originalPrice and their tax variants are four independent strings; none is
	    * computed from another or from taxRate.
	    */
	   public String getItemUnitPrice() {
		        return this.itemUnitPrice;
		    }

	   public String getOriginalPrice() {
		        return this.originalPrice;
		    }

	   /**
	    * With-tax counterpart of itemUnitPrice, returned exactly as set.
	    */
	   public String getItemUnitPriceTax() {
		        return this.itemUnitPriceTax;
		    }

	   public String getOriginalPriceTax() {
		        return this.originalPriceTax;
		    }

	   /**
	    * Text factor; a caller applying it to a quantity must parse it and handle a null or blank
	    * value itself.
	    */
	   public String getUnitQtyFactor() {
		        return this.unitQtyFactor;
		    }

	   /**
	    * Returned as set; not derived from any other price.
	    */
	   public String getShipmentSalePrice() {
		        return this.shipmentSalePrice;
		    }

	   /**
	    * Near-identical in name to saleUnitToCustomerType further down; they are distinct fields
	    * with separate accessors, and calling the wrong one silently yields the other value.
	    */
	   public String getSaleUnitToConsumerType() {
		        return this.saleUnitToConsumerType;
		    }

	   /**
	    * Returned as set; independent of itemUnitPriceTax and originalPriceTax.
	    */
	   public String getRetailUnitPriceTax() {
		        return this.retailUnitPriceTax;
		    }

	   /**
	    * The dw-prefixed properties are ordinary text values: the class neither stamps times nor
	    * maintains the current flag itself.
	    */
	   public String getDwStartDate() {
		        return this.dwStartDate;
		    }

	   public String getDwEndDate() {
		        return this.dwEndDate;
		    }

	   /**
	    * Any string is accepted as the flag, so two records for the same fpcCode may both carry a
	    * current-looking value; nothing here prevents it.
	    */
	   public String getDwIsCurrentFlag() {
		        return this.dwIsCurrentFlag;
		    }

	   /**
	    * Text, so String ordering puts "10" before "9"; compare batch numbers as numbers only
	    * after parsing.
	    */
	   public String getDwBatchNum() {
		        return this.dwBatchNum;
		    }

	   /**
	    * Returned as set; not filled when the object is constructed.
	    */
	   public String getDwCreateTime() {
		        return this.dwCreateTime;
		    }

	   /**
	    * Returned as set; calling a setter does not update it.
	    */
	   public String getDwLastUpdateTime() {
		        return this.dwLastUpdateTime;
		    }

	   public String getDwSourceSys() {
		        return this.dwSourceSys;
		    }

	   public String getDwSourceTable() {
		        return this.dwSourceTable;
		    }

	   /**
	    * Separate from itemBarcode, innerBarcode and shipperBarcode; no property is copied into
	    * it.
	    */
	   public String getSellingBarcode() {
		        return this.sellingBarcode;
		    }

	   /**
	    * The customer variant; see the consumer variant above for the same-looking name.
	    */
	   public String getSaleUnitToCustomerType() {
		        return this.saleUnitToCustomerType;
		    }

	   /**
	    * Returned as set; independent of topDmSppTax.
	    */
	   public String getNormalDmSppTax() {
		        return this.normalDmSppTax;
		    }

	   public String getTopDmSppTax() {
		        return this.topDmSppTax;
		    }

	   /**
	    * Text date; no ordering against sppSrpEffectiveToDate is checked here.
	    */
	   public String getSppSrpEffectiveFromDate() {
		        return this.sppSrpEffectiveFromDate;
		    }

	   public String getSppSrpEffectiveToDate() {
		        return this.sppSrpEffectiveToDate;
		    }

	   /**
	    * The VAT and no-VAT values are two unrelated strings; neither is computed from the other.
	    */
	   public String getListPriceForSalesUnitVat200() {
		        return this.listPriceForSalesUnitVat200;
		    }

	   public String getListPriceForSalesUnitNoVat200() {
		        return this.listPriceForSalesUnitNoVat200;
		    }

	   /**
	    * Any status text is accepted; no fixed set of values is checked here.
	    */
	   public String getPreSellStatus() {
		        return this.preSellStatus;
		    }

	   /**
	    * Independent of launchArea; both may be set to unrelated values.
	    */
	   public String getLaunchAreaChannelName() {
		        return this.launchAreaChannelName;
		    }

	   /**
	    * Returned as set; productNature1, productNature2 and productType1 are independent of each
	    * other.
	    */
	   public String getProductNature1() {
		        return this.productNature1;
		    }

	   public String getProductNature2() {
		        return this.productNature2;
		    }

	   public String getProductType1() {
		        return this.productType1;
		    }

	   /**
	    * Returned as set; promotionPackDetail is not checked against it.
	    */
	   public String getPromotionPackType() {
		        return this.promotionPackType;
		    }

	   public String getPromotionPackDetail() {
		        return this.promotionPackDetail;
		    }

	   public String getCycleName() {
		        return this.cycleName;
		    }

	   /**
	    * Text date returned as set.
	    */
	   public String getOfficialSosDate() {
		        return this.officialSosDate;
		    }

	   /**
	    * Separate from oldFpcCode and fpcCode; nothing links them.
	    */
	   public String getOldItemCode() {
		        return this.oldItemCode;
		    }

	   public String getEarliestConversionDate() {
		        return this.earliestConversionDate;
		    }

	   /**
	    * Any text is accepted; no link to allocationEffectiveDate is kept.
	    */
	   public String getAllocationRequire() {
		        return this.allocationRequire;
		    }

	   public String getAllocationEffectiveDate() {
		        return this.allocationEffectiveDate;
		    }

	   /**
	    * Distinct from caseCnt; the two counts are stored and compared separately.
	    */
	   public String getPackCnt() {
		        return this.packCnt;
		    }

	   public String getNiProjectName() {
		        return this.niProjectName;
		    }

	   /**
	    * Any text is accepted; not compared with any price property.
	    */
	   public String getRelaunchWhetherWithPriceChange() {
		        return this.relaunchWhetherWithPriceChange;
		    }

	   /**
	    * Last property declared, so it is also the last compared in equals, the last mixed into
	    * hashCode and the last printed by toString.
	    */
	   public String getItemStatus() {
		        return this.itemStatus;
		    }
	   /**
	    * Stores the reference as given, null included, with no trimming or validation. Changing
	    * any property of an instance already used as a HashMap key or held in a HashSet changes
	    * its hashCode, so later lookups miss it until it is removed and added back.
	    */
	   public void setFpcCode(String fpcCode) {
		        this.fpcCode = fpcCode;
		    }

	   public void setPriceListSource(String priceListSource) {
		        this.priceListSource = priceListSource;
		    }

	   public void setNationalOrRegional(String nationalOrRegional) {
		        this.nationalOrRegional = nationalOrRegional;
		    }

	   public void setLaunchArea(String launchArea) {
		        this.launchArea = launchArea;
		    }

	   /**
	    * Stored as text, so a value like "007" keeps its leading zeros.
	    */
	   public void setLineId(String lineId) {
		        this.lineId = lineId;
		    }

	   public void setAppReason(String appReason) {
		        this.appReason = appReason;
		    }

	   /**
	    * Only this property changes; the tax-inclusive and tax-exclusive prices held in other
	    * properties are not recalculated.
	    */
	   public void setTaxRate(String taxRate) {
		        this.taxRate = taxRate;
		    }

	   public void setSrcEffectiveFrom(String srcEffectiveFrom) {
		        this.srcEffectiveFrom = srcEffectiveFrom;
		    }

	   /**
	    * Accepts any text; no check against effectiveToDate or any date format is made.
	    */
	   public void setEffectiveFromDate(String effectiveFromDate) {
		        this.effectiveFromDate = effectiveFromDate;
		    }

	   public void setSapEffectiveFromDate(String sapEffectiveFromDate) {
		        this.sapEffectiveFromDate = sapEffectiveFromDate;
		    }

	   public void setEffectiveToDate(String effectiveToDate) {
		        this.effectiveToDate = effectiveToDate;
		    }

	   /**
	    * Any string is stored; surrounding spaces are kept and count in equality.
	    */
	   public void setEffectiveFlag(String effectiveFlag) {
		        this.effectiveFlag = effectiveFlag;
		    }

	   /**
	    * No check-digit or length test is applied; an empty string is stored as empty, not turned
	    * into null.
	    */
	   public void setItemBarcode(String itemBarcode) {
		        this.itemBarcode = itemBarcode;
		    }

	   public void setInnerBarcode(String innerBarcode) {
		        this.innerBarcode = innerBarcode;
		    }

	   public void setShipperBarcode(String shipperBarcode) {
		        this.shipperBarcode = shipperBarcode;
		    }

	   public void setBundlePackCode(String bundlePackCode) {
		        this.bundlePackCode = bundlePackCode;
		    }

	   public void setBundlePackBarcode(String bundlePackBarcode) {
		        this.bundlePackBarcode = bundlePackBarcode;
		    }

	   /**
	    * No numeric check: "abc" or a blank string is accepted and only fails where a caller later
	    * parses it.
	    */
	   public void setCaseCnt(String caseCnt) {
		        this.caseCnt = caseCnt;
		    }

	   public void setBundlePackCase(String bundlePackCase) {
		        this.bundlePackCase = bundlePackCase;
		    }

	   public void setItemBundlePack(String itemBundlePack) {
		        this.itemBundlePack = itemBundlePack;
		    }

	   public void setItemInner(String itemInner) {
		        this.itemInner = itemInner;
		    }

	   /**
	    * Updates this count alone; related pack counts are left as they were.
	    */
	   public void setInnerCase(String innerCase) {
		        this.innerCase = innerCase;
		    }

	   public void setSuPerSellUnit(String suPerSellUnit) {
		        this.suPerSellUnit = suPerSellUnit;
		    }

	   /**
	    * Stores the price text as given; String values are immutable, so sharing the caller's
	    * reference cannot let later changes leak in.
	    */
	   public void setSapPrice(String sapPrice) {
		        this.sapPrice = sapPrice;
		    }

	   public void setLsr(String lsr) {
		        this.lsr = lsr;
		    }

	   public void setTpr(String tpr) {
		        this.tpr = tpr;
		    }

	   /**
	    * Sets only the including-tax value of this tier; the matching excluding-tax property keeps
	    * its old value.
	    */
	   public void setCase100IncludeTax(String case100IncludeTax) {
		        this.case100IncludeTax = case100IncludeTax;
		    }

	   public void setCase100ExcludeTax(String case100ExcludeTax) {
		        this.case100ExcludeTax = case100ExcludeTax;
		    }

	   public void setCase200IncludeTax(String case200IncludeTax) {
		        this.case200IncludeTax = case200IncludeTax;
		    }

	   public void setCase200ExcludeTax(String case200ExcludeTax) {
		        this.case200ExcludeTax = case200ExcludeTax;
		    }

	   public void setCase800IncludeTax(String case800IncludeTax) {
		        this.case800IncludeTax = case800IncludeTax;
		    }

	   public void setCase800ExcludeTax(String case800ExcludeTax) {
		        this.case800ExcludeTax = case800ExcludeTax;
		    }

	   public void setCase2000IncludeTax(String case2000IncludeTax) {
		        this.case2000IncludeTax = case2000IncludeTax;
		    }

	   public void setCase2000ExcludeTax(String case2000ExcludeTax) {
		        this.case2000ExcludeTax = case2000ExcludeTax;
		    }

	   public void setCase3500IncludeTax(String case3500IncludeTax) {
		        this.case3500IncludeTax = case3500IncludeTax;
		    }

	   public void setCase3500ExcludeTax(String case3500ExcludeTax) {
		        this.case3500ExcludeTax = case3500ExcludeTax;
		    }

	   /**
	    * Sets one list price only; the without-tax and inner-level counterparts are untouched.
	    */
	   public void setBraunlistPriceByCs85Tax(String braunlistPriceByCs85Tax) {
		        this.braunlistPriceByCs85Tax = braunlistPriceByCs85Tax;
		    }

	   public void setBraunlistPriceByCs85NoTax(String braunlistPriceByCs85NoTax) {
		        this.braunlistPriceByCs85NoTax = braunlistPriceByCs85NoTax;
		    }

	   public void setBraunlistPriceByCs64Tax(String braunlistPriceByCs64Tax) {
		        this.braunlistPriceByCs64Tax = braunlistPriceByCs64Tax;
		    }

	   public void setBraunlistPriceByCs64NoTax(String braunlistPriceByCs64NoTax) {
		        this.braunlistPriceByCs64NoTax = braunlistPriceByCs64NoTax;
		    }

	   public void setBraunlistPriceByInner85Tax(String braunlistPriceByInner85Tax) {
		        this.braunlistPriceByInner85Tax = braunlistPriceByInner85Tax;
		    }

	   public void setBraunlistPriceByInner85NoTax(String braunlistPriceByInner85NoTax) {
		        this.braunlistPriceByInner85NoTax = braunlistPriceByInner85NoTax;
		    }

	   public void setBraunlistPriceByInner64Tax(String braunlistPriceByInner64Tax) {
		        this.braunlistPriceByInner64Tax = braunlistPriceByInner64Tax;
		    }

	   public void setBraunlistPriceByInner64NoTax(String braunlistPriceByInner64NoTax) {
		        this.braunlistPriceByInner64NoTax = braunlistPriceByInner64NoTax;
		    }

	   /**
	    * Stores the text as given; no other price is compared or adjusted.
	    */
	   public void setSrp(String srp) {
		        this.srp = srp;
		    }

	   public void setProductSpecification(String productSpecification) {
		        this.productSpecification = productSpecification;
		    }

	   public void setDmcKbd1Rate(String dmcKbd1Rate) {
		        this.dmcKbd1Rate = dmcKbd1Rate;
		    }

	   public void setHscKbd1Rate(String hscKbd1Rate) {
		        this.hscKbd1Rate = hscKbd1Rate;
		    }

	   public void setDmcQddRate(String dmcQddRate) {
		        this.dmcQddRate = dmcQddRate;
		    }

	   public void setCancelLaunchDate(String cancelLaunchDate) {
		        this.cancelLaunchDate = cancelLaunchDate;
		    }

	   public void setNroPrice(String nroPrice) {
		        this.nroPrice = nroPrice;
		    }

	   public void setDiscontinueDate(String discontinueDate) {
		        this.discontinueDate = discontinueDate;
		    }

	   public void setIssueType(String issueType) {
		        this.issueType = issueType;
		    }

	   public void setDisplayDate(String displayDate) {
		        this.displayDate = displayDate;
		    }

	   /**
	    * Stored as given; passing null clears the property back to its initial state.
	    */
	   public void setImportDate(String importDate) {
		        this.importDate = importDate;
		    }

	   public void setRepeatFlag(String repeatFlag) {
		        this.repeatFlag = repeatFlag;
		    }

	   public void setPreviousLaunchDate(String previousLaunchDate) {
		        this.previousLaunchDate = previousLaunchDate;
		    }

	   public void setJpCode(String jpCode) {
		        this.jpCode = jpCode;
		    }

	   /**
	    * Does not touch fpcCode; the old and current codes are maintained independently.
	    */
	   public void setOldFpcCode(String oldFpcCode) {
		        this.oldFpcCode = oldFpcCode;
		    }

	   public void setQualityGuaranteed(String qualityGuaranteed) {
		        this.qualityGuaranteed = qualityGuaranteed;
		    }

	   public void setManufactureCity(String manufactureCity) {
		        this.manufactureCity = manufactureCity;
		    }

	   /**
	    * Does not update itemUnitPriceTax; the with-tax and without-tax values must be set
	    * separately.
	    */
	   public void setItemUnitPrice(String itemUnitPrice) {
		        this.itemUnitPrice = itemUnitPrice;
		    }

	   public void setOriginalPrice(String originalPrice) {
		        this.originalPrice = originalPrice;
		    }

	   public void setItemUnitPriceTax(String itemUnitPriceTax) {
		        this.itemUnitPriceTax = itemUnitPriceTax;
		    }

	   public void setOriginalPriceTax(String originalPriceTax) {
		        this.originalPriceTax = originalPriceTax;
		    }

	   /**
	    * Accepts any text, including a zero or blank factor; nothing here guards division or
	    * multiplication done with it elsewhere.
	    */
	   public void setUnitQtyFactor(String unitQtyFactor) {
		        this.unitQtyFactor = unitQtyFactor;
		    }

	   public void setShipmentSalePrice(String shipmentSalePrice) {
		        this.shipmentSalePrice = shipmentSalePrice;
		    }

	   /**
	    * Sets the consumer variant only; the customer variant keeps its own value.
	    */
	   public void setSaleUnitToConsumerType(String saleUnitToConsumerType) {
		        this.saleUnitToConsumerType = saleUnitToConsumerType;
		    }

	   public void setRetailUnitPriceTax(String retailUnitPriceTax) {
		        this.retailUnitPriceTax = retailUnitPriceTax;
		    }

	   public void setDwStartDate(String dwStartDate) {
		        this.dwStartDate = dwStartDate;
		    }

	   public void setDwEndDate(String dwEndDate) {
		        this.dwEndDate = dwEndDate;
		    }

	   /**
	    * Any string is stored; the class does not clear this flag on other records.
	    */
	   public void setDwIsCurrentFlag(String dwIsCurrentFlag) {
		        this.dwIsCurrentFlag = dwIsCurrentFlag;
		    }

	   /**
	    * Stored as text; numeric ordering of batches needs parsing outside this class.
	    */
	   public void setDwBatchNum(String dwBatchNum) {
		        this.dwBatchNum = dwBatchNum;
		    }

	   public void setDwCreateTime(String dwCreateTime) {
		        this.dwCreateTime = dwCreateTime;
		    }

	   /**
	    * Set only by calling this method; no other setter updates it.
	    */
	   public void setDwLastUpdateTime(String dwLastUpdateTime) {
		        this.dwLastUpdateTime = dwLastUpdateTime;
		    }

	   public void setDwSourceSys(String dwSourceSys) {
		        this.dwSourceSys = dwSourceSys;
		    }

	   public void setDwSourceTable(String dwSourceTable) {
		        this.dwSourceTable = dwSourceTable;
		    }

	   public void setSellingBarcode(String sellingBarcode) {
		        this.sellingBarcode = sellingBarcode;
		    }

	   /**
	    * Sets the customer variant only; the consumer variant is a different field.
	    */
	   public void setSaleUnitToCustomerType(String saleUnitToCustomerType) {
		        this.saleUnitToCustomerType = saleUnitToCustomerType;
		    }

	   public void setNormalDmSppTax(String normalDmSppTax) {
		        this.normalDmSppTax = normalDmSppTax;
		    }

	   public void setTopDmSppTax(String topDmSppTax) {
		        this.topDmSppTax = topDmSppTax;
		    }

	   public void setSppSrpEffectiveFromDate(String sppSrpEffectiveFromDate) {
		        this.sppSrpEffectiveFromDate = sppSrpEffectiveFromDate;
		    }

	   public void setSppSrpEffectiveToDate(String sppSrpEffectiveToDate) {
		        this.sppSrpEffectiveToDate = sppSrpEffectiveToDate;
		    }

	   /**
	    * Sets the VAT value alone; the no-VAT counterpart is unchanged.
	    */
	   public void setListPriceForSalesUnitVat200(String listPriceForSalesUnitVat200) {
		        this.listPriceForSalesUnitVat200 = listPriceForSalesUnitVat200;
		    }

	   public void setListPriceForSalesUnitNoVat200(String listPriceForSalesUnitNoVat200) {
		        this.listPriceForSalesUnitNoVat200 = listPriceForSalesUnitNoVat200;
		    }

	   public void setPreSellStatus(String preSellStatus) {
		        this.preSellStatus = preSellStatus;
		    }

	   public void setLaunchAreaChannelName(String launchAreaChannelName) {
		        this.launchAreaChannelName = launchAreaChannelName;
		    }

	   public void setProductNature1(String productNature1) {
		        this.productNature1 = productNature1;
		    }

	   public void setProductNature2(String productNature2) {
		        this.productNature2 = productNature2;
		    }

	   public void setProductType1(String productType1) {
		        this.productType1 = productType1;
		    }

	   public void setPromotionPackType(String promotionPackType) {
		        this.promotionPackType = promotionPackType;
		    }

	   public void setPromotionPackDetail(String promotionPackDetail) {
		        this.promotionPackDetail = promotionPackDetail;
		    }

	   public void setCycleName(String cycleName) {
		        this.cycleName = cycleName;
		    }

	   public void setOfficialSosDate(String officialSosDate) {
		        this.officialSosDate = officialSosDate;
		    }

	   public void setOldItemCode(String oldItemCode) {
		        this.oldItemCode = oldItemCode;
		    }

	   public void setEarliestConversionDate(String earliestConversionDate) {
		        this.earliestConversionDate = earliestConversionDate;
		    }

	   public void setAllocationRequire(String allocationRequire) {
		        this.allocationRequire = allocationRequire;
		    }

	   public void setAllocationEffectiveDate(String allocationEffectiveDate) {
		        this.allocationEffectiveDate = allocationEffectiveDate;
		    }

	   /**
	    * Separate from setCaseCnt; neither setter affects the other count.
	    */
	   public void setPackCnt(String packCnt) {
		        this.packCnt = packCnt;
		    }

	   public void setNiProjectName(String niProjectName) {
		        this.niProjectName = niProjectName;
		    }

	   public void setRelaunchWhetherWithPriceChange(String relaunchWhetherWithPriceChange) {
		        this.relaunchWhetherWithPriceChange = relaunchWhetherWithPriceChange;
		    }

	   /**
	    * Like every setter here, changes the result of hashCode and possibly of equals for this
	    * instance.
	    */
	   public void setItemStatus(String itemStatus) {
		        this.itemStatus = itemStatus;
		    }

	   /**
	    * Equality is value-based over every property, compared through the getters in declaration
	    * order; two fresh instances with every property null are equal. Because the getters are
	    * used, a subclass that overrides a getter changes what is compared.
	    */
	   @Override
	   public boolean equals(final Object o) {
		        // Identity shortcut: the same instance is equal to itself without reading any
		        // property.
		        if (o == this) 
		return true;
		        // instanceof is false for null, so equals(null) returns false here instead of
		        // throwing; it also rejects any object that is neither this class nor a subclass.
		        if (!(o instanceof PgProductPriceCdl)) 
		return false;
		        // The cast cannot fail because the instanceof test above has passed.
		        final PgProductPriceCdl other = (PgProductPriceCdl) o;
		        // Asks the other object whether it accepts this one; a subclass that overrides
		        // canEqual to require its own type makes both base.equals(sub) and
		        // sub.equals(base) false, keeping equality symmetric.
		        if (!other.canEqual((Object) this)) 
		return false;
		        // Each property follows the same pattern: both null is a match, exactly one null
		        // is a mismatch, otherwise String.equals decides. The method returns false at the
		        // first mismatch, so later properties are not read.
		        final Object this$fpcCode = this.getFpcCode();
		        final Object other$fpcCode = other.getFpcCode();
		        // For example this = "A" and other = null: the value is not null, so
		        // "A".equals(null) is false, the negation is true, and equals returns false.
		        if (this$fpcCode == null ? other$fpcCode != null : !this$fpcCode.equals((Object) other$fpcCode)) 
		return false;
		        final Object this$priceListSource = this.getPriceListSource();
		        final Object other$priceListSource = other.getPriceListSource();
		        // With this null and other "A" the conditional takes its first branch, other !=
		        // null is true, and equals returns false without calling any method on the null
		        // value.
		        if (this$priceListSource == null ? other$priceListSource != null : !this$priceListSource.equals((Object) other$priceListSource)) 
		return false;
		        final Object this$nationalOrRegional = this.getNationalOrRegional();
		        final Object other$nationalOrRegional = other.getNationalOrRegional();
		        if (this$nationalOrRegional == null ? other$nationalOrRegional != null : !this$nationalOrRegional.equals((Object) other$nationalOrRegional)) 
		return false;
		        final Object this$launchArea = this.getLaunchArea();
		        final Object other$launchArea = other.getLaunchArea();
		        if (this$launchArea == null ? other$launchArea != null : !this$launchArea.equals((Object) other$launchArea)) 
		return false;
		        final Object this$lineId = this.getLineId();
		        final Object other$lineId = other.getLineId();
		        // Text comparison only: a line id of "7" does not equal "07".
		        if (this$lineId == null ? other$lineId != null : !this$lineId.equals((Object) other$lineId)) 
		return false;
		        final Object this$appReason = this.getAppReason();
		        final Object other$appReason = other.getAppReason();
		        if (this$appReason == null ? other$appReason != null : !this$appReason.equals((Object) other$appReason)) 
		return false;
		        final Object this$taxRate = this.getTaxRate();
		        final Object other$taxRate = other.getTaxRate();
		        // "0.13" and "0.130" are unequal here even though they parse to the same number.
		        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals((Object) other$taxRate)) 
		return false;
		        final Object this$srcEffectiveFrom = this.getSrcEffectiveFrom();
		        final Object other$srcEffectiveFrom = other.getSrcEffectiveFrom();
		        if (this$srcEffectiveFrom == null ? other$srcEffectiveFrom != null : !this$srcEffectiveFrom.equals((Object) other$srcEffectiveFrom)) 
		return false;
		        final Object this$effectiveFromDate = this.getEffectiveFromDate();
		        final Object other$effectiveFromDate = other.getEffectiveFromDate();
		        // Dates are compared as exact text, so the same day written in two layouts counts
		        // as a difference.
		        if (this$effectiveFromDate == null ? other$effectiveFromDate != null : !this$effectiveFromDate.equals((Object) other$effectiveFromDate)) 
		return false;
		        final Object this$sapEffectiveFromDate = this.getSapEffectiveFromDate();
		        final Object other$sapEffectiveFromDate = other.getSapEffectiveFromDate();
		        if (this$sapEffectiveFromDate == null ? other$sapEffectiveFromDate != null : !this$sapEffectiveFromDate.equals((Object) other$sapEffectiveFromDate)) 
		return false;
		        final Object this$effectiveToDate = this.getEffectiveToDate();
		        final Object other$effectiveToDate = other.getEffectiveToDate();
		        if (this$effectiveToDate == null ? other$effectiveToDate != null : !this$effectiveToDate.equals((Object) other$effectiveToDate)) 
		return false;
		        final Object this$effectiveFlag = this.getEffectiveFlag();
		        final Object other$effectiveFlag = other.getEffectiveFlag();
		        // Case-sensitive: "Y" and "y" make the records unequal.
		        if (this$effectiveFlag == null ? other$effectiveFlag != null : !this$effectiveFlag.equals((Object) other$effectiveFlag)) 
		return false;
		        final Object this$itemBarcode = this.getItemBarcode();
		        final Object other$itemBarcode = other.getItemBarcode();
		        // Leading zeros matter: "0123" and "123" are different barcodes to this test.
		        if (this$itemBarcode == null ? other$itemBarcode != null : !this$itemBarcode.equals((Object) other$itemBarcode)) 
		return false;
		        final Object this$innerBarcode = this.getInnerBarcode();
		        final Object other$innerBarcode = other.getInnerBarcode();
		        if (this$innerBarcode == null ? other$innerBarcode != null : !this$innerBarcode.equals((Object) other$innerBarcode)) 
		return false;
		        final Object this$shipperBarcode = this.getShipperBarcode();
		        final Object other$shipperBarcode = other.getShipperBarcode();
		        if (this$shipperBarcode == null ? other$shipperBarcode != null : !this$shipperBarcode.equals((Object) other$shipperBarcode)) 
		return false;
		        final Object this$bundlePackCode = this.getBundlePackCode();
		        final Object other$bundlePackCode = other.getBundlePackCode();
		        if (this$bundlePackCode == null ? other$bundlePackCode != null : !this$bundlePackCode.equals((Object) other$bundlePackCode)) 
		return false;
		        final Object this$bundlePackBarcode = this.getBundlePackBarcode();
		        final Object other$bundlePackBarcode = other.getBundlePackBarcode();
		        if (this$bundlePackBarcode == null ? other$bundlePackBarcode != null : !this$bundlePackBarcode.equals((Object) other$bundlePackBarcode)) 
		return false;
		        final Object this$caseCnt = this.getCaseCnt();
		        final Object other$caseCnt = other.getCaseCnt();
		        // Counts compare as text, so "12" and "12 " with a trailing space are unequal.
		        if (this$caseCnt == null ? other$caseCnt != null : !this$caseCnt.equals((Object) other$caseCnt)) 
		return false;
		        final Object this$bundlePackCase = this.getBundlePackCase();
		        final Object other$bundlePackCase = other.getBundlePackCase();
		        if (this$bundlePackCase == null ? other$bundlePackCase != null : !this$bundlePackCase.equals((Object) other$bundlePackCase)) 
		return false;
		        final Object this$itemBundlePack = this.getItemBundlePack();
		        final Object other$itemBundlePack = other.getItemBundlePack();
		        if (this$itemBundlePack == null ? other$itemBundlePack != null : !this$itemBundlePack.equals((Object) other$itemBundlePack)) 
		return false;
		        final Object this$itemInner = this.getItemInner();
		        final Object other$itemInner = other.getItemInner();
		        if (this$itemInner == null ? other$itemInner != null : !this$itemInner.equals((Object) other$itemInner)) 
		return false;
		        final Object this$innerCase = this.getInnerCase();
		        final Object other$innerCase = other.getInnerCase();
		        if (this$innerCase == null ? other$innerCase != null : !this$innerCase.equals((Object) other$innerCase)) 
		return false;
		        final Object this$suPerSellUnit = this.getSuPerSellUnit();
		        final Object other$suPerSellUnit = other.getSuPerSellUnit();
		        if (this$suPerSellUnit == null ? other$suPerSellUnit != null : !this$suPerSellUnit.equals((Object) other$suPerSellUnit)) 
		return false;
		        final Object this$sapPrice = this.getSapPrice();
		        final Object other$sapPrice = other.getSapPrice();
		        // Prices compare as text, so "12.50" against "12.5" returns false here.
		        if (this$sapPrice == null ? other$sapPrice != null : !this$sapPrice.equals((Object) other$sapPrice)) 
		return false;
		        final Object this$lsr = this.getLsr();
		        final Object other$lsr = other.getLsr();
		        if (this$lsr == null ? other$lsr != null : !this$lsr.equals((Object) other$lsr)) 
		return false;
		        final Object this$tpr = this.getTpr();
		        final Object other$tpr = other.getTpr();
		        if (this$tpr == null ? other$tpr != null : !this$tpr.equals((Object) other$tpr)) 
		return false;
		        final Object this$case100IncludeTax = this.getCase100IncludeTax();
		        final Object other$case100IncludeTax = other.getCase100IncludeTax();
		        // Each tier's two tax variants are compared separately; a record differing only in
		        // one of them is unequal.
		        if (this$case100IncludeTax == null ? other$case100IncludeTax != null : !this$case100IncludeTax.equals((Object) other$case100IncludeTax)) 
		return false;
		        final Object this$case100ExcludeTax = this.getCase100ExcludeTax();
		        final Object other$case100ExcludeTax = other.getCase100ExcludeTax();
		        if (this$case100ExcludeTax == null ? other$case100ExcludeTax != null : !this$case100ExcludeTax.equals((Object) other$case100ExcludeTax)) 
		return false;
		        final Object this$case200IncludeTax = this.getCase200IncludeTax();
		        final Object other$case200IncludeTax = other.getCase200IncludeTax();
		        if (this$case200IncludeTax == null ? other$case200IncludeTax != null : !this$case200IncludeTax.equals((Object) other$case200IncludeTax)) 
		return false;
		        final Object this$case200ExcludeTax = this.getCase200ExcludeTax();
		        final Object other$case200ExcludeTax = other.getCase200ExcludeTax();
		        if (this$case200ExcludeTax == null ? other$case200ExcludeTax != null : !this$case200ExcludeTax.equals((Object) other$case200ExcludeTax)) 
		return false;
		        final Object this$case800IncludeTax = this.getCase800IncludeTax();
		        final Object other$case800IncludeTax = other.getCase800IncludeTax();
		        if (this$case800IncludeTax == null ? other$case800IncludeTax != null : !this$case800IncludeTax.equals((Object) other$case800IncludeTax)) 
		return false;
		        final Object this$case800ExcludeTax = this.getCase800ExcludeTax();
		        final Object other$case800ExcludeTax = other.getCase800ExcludeTax();
		        if (this$case800ExcludeTax == null ? other$case800ExcludeTax != null : !this$case800ExcludeTax.equals((Object) other$case800ExcludeTax)) 
		return false;
		        final Object this$case2000IncludeTax = this.getCase2000IncludeTax();
		        final Object other$case2000IncludeTax = other.getCase2000IncludeTax();
		        if (this$case2000IncludeTax == null ? other$case2000IncludeTax != null : !this$case2000IncludeTax.equals((Object) other$case2000IncludeTax)) 
		return false;
		        final Object this$case2000ExcludeTax = this.getCase2000ExcludeTax();
		        final Object other$case2000ExcludeTax = other.getCase2000ExcludeTax();
		        if (this$case2000ExcludeTax == null ? other$case2000ExcludeTax != null : !this$case2000ExcludeTax.equals((Object) other$case2000ExcludeTax)) 
		return false;
		        final Object this$case3500IncludeTax = this.getCase3500IncludeTax();
		        final Object other$case3500IncludeTax = other.getCase3500IncludeTax();
		        if (this$case3500IncludeTax == null ? other$case3500IncludeTax != null : !this$case3500IncludeTax.equals((Object) other$case3500IncludeTax)) 
		return false;
		        final Object this$case3500ExcludeTax = this.getCase3500ExcludeTax();
		        final Object other$case3500ExcludeTax = other.getCase3500ExcludeTax();
		        if (this$case3500ExcludeTax == null ? other$case3500ExcludeTax != null : !this$case3500ExcludeTax.equals((Object) other$case3500ExcludeTax)) 
		return false;
		        final Object this$braunlistPriceByCs85Tax = this.getBraunlistPriceByCs85Tax();
		        final Object other$braunlistPriceByCs85Tax = other.getBraunlistPriceByCs85Tax();
		        if (this$braunlistPriceByCs85Tax == null ? other$braunlistPriceByCs85Tax != null : !this$braunlistPriceByCs85Tax.equals((Object) other$braunlistPriceByCs85Tax)) 
		return false;
		        final Object this$braunlistPriceByCs85NoTax = this.getBraunlistPriceByCs85NoTax();
		        final Object other$braunlistPriceByCs85NoTax = other.getBraunlistPriceByCs85NoTax();
		        if (this$braunlistPriceByCs85NoTax == null ? other$braunlistPriceByCs85NoTax != null : !this$braunlistPriceByCs85NoTax.equals((Object) other$braunlistPriceByCs85NoTax)) 
		return false;
		        final Object this$braunlistPriceByCs64Tax = this.getBraunlistPriceByCs64Tax();
		        final Object other$braunlistPriceByCs64Tax = other.getBraunlistPriceByCs64Tax();
		        if (this$braunlistPriceByCs64Tax == null ? other$braunlistPriceByCs64Tax != null : !this$braunlistPriceByCs64Tax.equals((Object) other$braunlistPriceByCs64Tax)) 
		return false;
		        final Object this$braunlistPriceByCs64NoTax = this.getBraunlistPriceByCs64NoTax();
		        final Object other$braunlistPriceByCs64NoTax = other.getBraunlistPriceByCs64NoTax();
		        if (this$braunlistPriceByCs64NoTax == null ? other$braunlistPriceByCs64NoTax != null : !this$braunlistPriceByCs64NoTax.equals((Object) other$braunlistPriceByCs64NoTax)) 
		return false;
		        final Object this$braunlistPriceByInner85Tax = this.getBraunlistPriceByInner85Tax();
		        final Object other$braunlistPriceByInner85Tax = other.getBraunlistPriceByInner85Tax();
		        if (this$braunlistPriceByInner85Tax == null ? other$braunlistPriceByInner85Tax != null : !this$braunlistPriceByInner85Tax.equals((Object) other$braunlistPriceByInner85Tax)) 
		return false;
		        final Object this$braunlistPriceByInner85NoTax = this.getBraunlistPriceByInner85NoTax();
		        final Object other$braunlistPriceByInner85NoTax = other.getBraunlistPriceByInner85NoTax();
		        if (this$braunlistPriceByInner85NoTax == null ? other$braunlistPriceByInner85NoTax != null : !this$braunlistPriceByInner85NoTax.equals((Object) other$braunlistPriceByInner85NoTax)) 
		return false;
		        final Object this$braunlistPriceByInner64Tax = this.getBraunlistPriceByInner64Tax();
		        final Object other$braunlistPriceByInner64Tax = other.getBraunlistPriceByInner64Tax();
		        if (this$braunlistPriceByInner64Tax == null ? other$braunlistPriceByInner64Tax != null : !this$braunlistPriceByInner64Tax.equals((Object) other$braunlistPriceByInner64Tax)) 
		return false;
		        final Object this$braunlistPriceByInner64NoTax = this.getBraunlistPriceByInner64NoTax();
		        final Object other$braunlistPriceByInner64NoTax = other.getBraunlistPriceByInner64NoTax();
		        if (this$braunlistPriceByInner64NoTax == null ? other$braunlistPriceByInner64NoTax != null : !this$braunlistPriceByInner64NoTax.equals((Object) other$braunlistPriceByInner64NoTax)) 
		return false;
		        final Object this$srp = this.getSrp();
		        final Object other$srp = other.getSrp();
		        if (this$srp == null ? other$srp != null : !this$srp.equals((Object) other$srp)) 
		return false;
		        final Object this$productSpecification = this.getProductSpecification();
		        final Object other$productSpecification = other.getProductSpecification();
		        if (this$productSpecification == null ? other$productSpecification != null : !this$productSpecification.equals((Object) other$productSpecification)) 
		return false;
		        final Object this$dmcKbd1Rate = this.getDmcKbd1Rate();
		        final Object other$dmcKbd1Rate = other.getDmcKbd1Rate();
		        if (this$dmcKbd1Rate == null ? other$dmcKbd1Rate != null : !this$dmcKbd1Rate.equals((Object) other$dmcKbd1Rate)) 
		return false;
		        final Object this$hscKbd1Rate = this.getHscKbd1Rate();
		        final Object other$hscKbd1Rate = other.getHscKbd1Rate();
		        if (this$hscKbd1Rate == null ? other$hscKbd1Rate != null : !this$hscKbd1Rate.equals((Object) other$hscKbd1Rate)) 
		return false;
		        final Object this$dmcQddRate = this.getDmcQddRate();
		        final Object other$dmcQddRate = other.getDmcQddRate();
		        if (this$dmcQddRate == null ? other$dmcQddRate != null : !this$dmcQddRate.equals((Object) other$dmcQddRate)) 
		return false;
		        final Object this$cancelLaunchDate = this.getCancelLaunchDate();
		        final Object other$cancelLaunchDate = other.getCancelLaunchDate();
		        if (this$cancelLaunchDate == null ? other$cancelLaunchDate != null : !this$cancelLaunchDate.equals((Object) other$cancelLaunchDate)) 
		return false;
		        final Object this$nroPrice = this.getNroPrice();
		        final Object other$nroPrice = other.getNroPrice();
		        if (this$nroPrice == null ? other$nroPrice != null : !this$nroPrice.equals((Object) other$nroPrice)) 
		return false;
		        final Object this$discontinueDate = this.getDiscontinueDate();
		        final Object other$discontinueDate = other.getDiscontinueDate();
		        if (this$discontinueDate == null ? other$discontinueDate != null : !this$discontinueDate.equals((Object) other$discontinueDate)) 
		return false;
		        final Object this$issueType = this.getIssueType();
		        final Object other$issueType = other.getIssueType();
		        if (this$issueType == null ? other$issueType != null : !this$issueType.equals((Object) other$issueType)) 
		return false;
		        final Object this$displayDate = this.getDisplayDate();
		        final Object other$displayDate = other.getDisplayDate();
		        if (this$displayDate == null ? other$displayDate != null : !this$displayDate.equals((Object) other$displayDate)) 
		return false;
		        final Object this$importDate = this.getImportDate();
		        final Object other$importDate = other.getImportDate();
		        if (this$importDate == null ? other$importDate != null : !this$importDate.equals((Object) other$importDate)) 
		return false;
		        final Object this$repeatFlag = this.getRepeatFlag();
		        final Object other$repeatFlag = other.getRepeatFlag();
		        if (this$repeatFlag == null ? other$repeatFlag != null : !this$repeatFlag.equals((Object) other$repeatFlag)) 
		return false;
		        final Object this$previousLaunchDate = this.getPreviousLaunchDate();
		        final Object other$previousLaunchDate = other.getPreviousLaunchDate();
		        if (this$previousLaunchDate == null ? other$previousLaunchDate != null : !this$previousLaunchDate.equals((Object) other$previousLaunchDate)) 
		return false;
		        final Object this$jpCode = this.getJpCode();
		        final Object other$jpCode = other.getJpCode();
		        if (this$jpCode == null ? other$jpCode != null : !this$jpCode.equals((Object) other$jpCode)) 
		return false;
		        final Object this$oldFpcCode = this.getOldFpcCode();
		        final Object other$oldFpcCode = other.getOldFpcCode();
		        // oldFpcCode is compared on its own, after fpcCode and independent of it.
		        if (this$oldFpcCode == null ? other$oldFpcCode != null : !this$oldFpcCode.equals((Object) other$oldFpcCode)) 
		return false;
		        final Object this$qualityGuaranteed = this.getQualityGuaranteed();
		        final Object other$qualityGuaranteed = other.getQualityGuaranteed();
		        if (this$qualityGuaranteed == null ? other$qualityGuaranteed != null : !this$qualityGuaranteed.equals((Object) other$qualityGuaranteed)) 
		return false;
		        final Object this$manufactureCity = this.getManufactureCity();
		        final Object other$manufactureCity = other.getManufactureCity();
		        if (this$manufactureCity == null ? other$manufactureCity != null : !this$manufactureCity.equals((Object) other$manufactureCity)) 
		return false;
		        final Object this$itemUnitPrice = this.getItemUnitPrice();
		        final Object other$itemUnitPrice = other.getItemUnitPrice();
		        if (this$itemUnitPrice == null ? other$itemUnitPrice != null : !this$itemUnitPrice.equals((Object) other$itemUnitPrice)) 
		return false;
		        final Object this$originalPrice = this.getOriginalPrice();
		        final Object other$originalPrice = other.getOriginalPrice();
		        if (this$originalPrice == null ? other$originalPrice != null : !this$originalPrice.equals((Object) other$originalPrice)) 
		return false;
		        final Object this$itemUnitPriceTax = this.getItemUnitPriceTax();
		        final Object other$itemUnitPriceTax = other.getItemUnitPriceTax();
		        if (this$itemUnitPriceTax == null ? other$itemUnitPriceTax != null : !this$itemUnitPriceTax.equals((Object) other$itemUnitPriceTax)) 
		return false;
		        final Object this$originalPriceTax = this.getOriginalPriceTax();
		        final Object other$originalPriceTax = other.getOriginalPriceTax();
		        if (this$originalPriceTax == null ? other$originalPriceTax != null : !this$originalPriceTax.equals((Object) other$originalPriceTax)) 
		return false;
		        final Object this$unitQtyFactor = this.getUnitQtyFactor();
		        final Object other$unitQtyFactor = other.getUnitQtyFactor();
		        if (this$unitQtyFactor == null ? other$unitQtyFactor != null : !this$unitQtyFactor.equals((Object) other$unitQtyFactor)) 
		return false;
		        final Object this$shipmentSalePrice = this.getShipmentSalePrice();
		        final Object other$shipmentSalePrice = other.getShipmentSalePrice();
		        if (this$shipmentSalePrice == null ? other$shipmentSalePrice != null : !this$shipmentSalePrice.equals((Object) other$shipmentSalePrice)) 
		return false;
		        // The consumer and customer sale-unit properties are each compared against their
		        // own counterpart, never against each other.
		        final Object this$saleUnitToConsumerType = this.getSaleUnitToConsumerType();
		        final Object other$saleUnitToConsumerType = other.getSaleUnitToConsumerType();
		        if (this$saleUnitToConsumerType == null ? other$saleUnitToConsumerType != null : !this$saleUnitToConsumerType.equals((Object) other$saleUnitToConsumerType)) 
		return false;
		        final Object this$retailUnitPriceTax = this.getRetailUnitPriceTax();
		        final Object other$retailUnitPriceTax = other.getRetailUnitPriceTax();
		        if (this$retailUnitPriceTax == null ? other$retailUnitPriceTax != null : !this$retailUnitPriceTax.equals((Object) other$retailUnitPriceTax)) 
		return false;
		        final Object this$dwStartDate = this.getDwStartDate();
		        final Object other$dwStartDate = other.getDwStartDate();
		        // The dw-prefixed properties take part in equality like the business ones, so
		        // otherwise identical records with a different batch number or update time are
		        // unequal.
		        if (this$dwStartDate == null ? other$dwStartDate != null : !this$dwStartDate.equals((Object) other$dwStartDate)) 
		return false;
		        final Object this$dwEndDate = this.getDwEndDate();
		        final Object other$dwEndDate = other.getDwEndDate();
		        if (this$dwEndDate == null ? other$dwEndDate != null : !this$dwEndDate.equals((Object) other$dwEndDate)) 
		return false;
		        final Object this$dwIsCurrentFlag = this.getDwIsCurrentFlag();
		        final Object other$dwIsCurrentFlag = other.getDwIsCurrentFlag();
		        if (this$dwIsCurrentFlag == null ? other$dwIsCurrentFlag != null : !this$dwIsCurrentFlag.equals((Object) other$dwIsCurrentFlag)) 
		return false;
		        final Object this$dwBatchNum = this.getDwBatchNum();
		        final Object other$dwBatchNum = other.getDwBatchNum();
		        if (this$dwBatchNum == null ? other$dwBatchNum != null : !this$dwBatchNum.equals((Object) other$dwBatchNum)) 
		return false;
		        final Object this$dwCreateTime = this.getDwCreateTime();
		        final Object other$dwCreateTime = other.getDwCreateTime();
		        if (this$dwCreateTime == null ? other$dwCreateTime != null : !this$dwCreateTime.equals((Object) other$dwCreateTime)) 
		return false;
		        final Object this$dwLastUpdateTime = this.getDwLastUpdateTime();
		        final Object other$dwLastUpdateTime = other.getDwLastUpdateTime();
		        if (this$dwLastUpdateTime == null ? other$dwLastUpdateTime != null : !this$dwLastUpdateTime.equals((Object) other$dwLastUpdateTime)) 
		return false;
		        final Object this$dwSourceSys = this.getDwSourceSys();
		        final Object other$dwSourceSys = other.getDwSourceSys();
		        if (this$dwSourceSys == null ? other$dwSourceSys != null : !this$dwSourceSys.equals((Object) other$dwSourceSys)) 
		return false;
		        final Object this$dwSourceTable = this.getDwSourceTable();
		        final Object other$dwSourceTable = other.getDwSourceTable();
		        if (this$dwSourceTable == null ? other$dwSourceTable != null : !this$dwSourceTable.equals((Object) other$dwSourceTable)) 
		return false;
		        final Object this$sellingBarcode = this.getSellingBarcode();
		        final Object other$sellingBarcode = other.getSellingBarcode();
		        if (this$sellingBarcode == null ? other$sellingBarcode != null : !this$sellingBarcode.equals((Object) other$sellingBarcode)) 
		return false;
		        final Object this$saleUnitToCustomerType = this.getSaleUnitToCustomerType();
		        final Object other$saleUnitToCustomerType = other.getSaleUnitToCustomerType();
		        if (this$saleUnitToCustomerType == null ? other$saleUnitToCustomerType != null : !this$saleUnitToCustomerType.equals((Object) other$saleUnitToCustomerType)) 
		return false;
		        final Object this$normalDmSppTax = this.getNormalDmSppTax();
		        final Object other$normalDmSppTax = other.getNormalDmSppTax();
		        if (this$normalDmSppTax == null ? other$normalDmSppTax != null : !this$normalDmSppTax.equals((Object) other$normalDmSppTax)) 
		return false;
		        final Object this$topDmSppTax = this.getTopDmSppTax();
		        final Object other$topDmSppTax = other.getTopDmSppTax();
		        if (this$topDmSppTax == null ? other$topDmSppTax != null : !this$topDmSppTax.equals((Object) other$topDmSppTax)) 
		return false;
		        final Object this$sppSrpEffectiveFromDate = this.getSppSrpEffectiveFromDate();
		        final Object other$sppSrpEffectiveFromDate = other.getSppSrpEffectiveFromDate();
		        if (this$sppSrpEffectiveFromDate == null ? other$sppSrpEffectiveFromDate != null : !this$sppSrpEffectiveFromDate.equals((Object) other$sppSrpEffectiveFromDate)) 
		return false;
		        final Object this$sppSrpEffectiveToDate = this.getSppSrpEffectiveToDate();
		        final Object other$sppSrpEffectiveToDate = other.getSppSrpEffectiveToDate();
		        if (this$sppSrpEffectiveToDate == null ? other$sppSrpEffectiveToDate != null : !this$sppSrpEffectiveToDate.equals((Object) other$sppSrpEffectiveToDate)) 
		return false;
		        final Object this$listPriceForSalesUnitVat200 = this.getListPriceForSalesUnitVat200();
		        final Object other$listPriceForSalesUnitVat200 = other.getListPriceForSalesUnitVat200();
		        if (this$listPriceForSalesUnitVat200 == null ? other$listPriceForSalesUnitVat200 != null : !this$listPriceForSalesUnitVat200.equals((Object) other$listPriceForSalesUnitVat200)) 
		return false;
		        final Object this$listPriceForSalesUnitNoVat200 = this.getListPriceForSalesUnitNoVat200();
		        final Object other$listPriceForSalesUnitNoVat200 = other.getListPriceForSalesUnitNoVat200();
		        if (this$listPriceForSalesUnitNoVat200 == null ? other$listPriceForSalesUnitNoVat200 != null : !this$listPriceForSalesUnitNoVat200.equals((Object) other$listPriceForSalesUnitNoVat200)) 
		return false;
		        final Object this$preSellStatus = this.getPreSellStatus();
		        final Object other$preSellStatus = other.getPreSellStatus();
		        if (this$preSellStatus == null ? other$preSellStatus != null : !this$preSellStatus.equals((Object) other$preSellStatus)) 
		return false;
		        final Object this$launchAreaChannelName = this.getLaunchAreaChannelName();
		        final Object other$launchAreaChannelName = other.getLaunchAreaChannelName();
		        if (this$launchAreaChannelName == null ? other$launchAreaChannelName != null : !this$launchAreaChannelName.equals((Object) other$launchAreaChannelName)) 
		return false;
		        final Object this$productNature1 = this.getProductNature1();
		        final Object other$productNature1 = other.getProductNature1();
		        if (this$productNature1 == null ? other$productNature1 != null : !this$productNature1.equals((Object) other$productNature1)) 
		return false;
		        final Object this$productNature2 = this.getProductNature2();
		        final Object other$productNature2 = other.getProductNature2();
		        if (this$productNature2 == null ? other$productNature2 != null : !this$productNature2.equals((Object) other$productNature2)) 
		return false;
		        final Object this$productType1 = this.getProductType1();
		        final Object other$productType1 = other.getProductType1();
		        if (this$productType1 == null ? other$productType1 != null : !this$productType1.equals((Object) other$productType1)) 
		return false;
		        final Object this$promotionPackType = this.getPromotionPackType();
		        final Object other$promotionPackType = other.getPromotionPackType();
		        if (this$promotionPackType == null ? other$promotionPackType != null : !this$promotionPackType.equals((Object) other$promotionPackType)) 
		return false;
		        final Object this$promotionPackDetail = this.getPromotionPackDetail();
		        final Object other$promotionPackDetail = other.getPromotionPackDetail();
		        if (this$promotionPackDetail == null ? other$promotionPackDetail != null : !this$promotionPackDetail.equals((Object) other$promotionPackDetail)) 
		return false;
		        final Object this$cycleName = this.getCycleName();
		        final Object other$cycleName = other.getCycleName();
		        if (this$cycleName == null ? other$cycleName != null : !this$cycleName.equals((Object) other$cycleName)) 
		return false;
		        final Object this$officialSosDate = this.getOfficialSosDate();
		        final Object other$officialSosDate = other.getOfficialSosDate();
		        if (this$officialSosDate == null ? other$officialSosDate != null : !this$officialSosDate.equals((Object) other$officialSosDate)) 
		return false;
		        final Object this$oldItemCode = this.getOldItemCode();
		        final Object other$oldItemCode = other.getOldItemCode();
		        if (this$oldItemCode == null ? other$oldItemCode != null : !this$oldItemCode.equals((Object) other$oldItemCode)) 
		return false;
		        final Object this$earliestConversionDate = this.getEarliestConversionDate();
		        final Object other$earliestConversionDate = other.getEarliestConversionDate();
		        if (this$earliestConversionDate == null ? other$earliestConversionDate != null : !this$earliestConversionDate.equals((Object) other$earliestConversionDate)) 
		return false;
		        final Object this$allocationRequire = this.getAllocationRequire();
		        final Object other$allocationRequire = other.getAllocationRequire();
		        if (this$allocationRequire == null ? other$allocationRequire != null : !this$allocationRequire.equals((Object) other$allocationRequire)) 
		return false;
		        final Object this$allocationEffectiveDate = this.getAllocationEffectiveDate();
		        final Object other$allocationEffectiveDate = other.getAllocationEffectiveDate();
		        if (this$allocationEffectiveDate == null ? other$allocationEffectiveDate != null : !this$allocationEffectiveDate.equals((Object) other$allocationEffectiveDate)) 
		return false;
		        final Object this$packCnt = this.getPackCnt();
		        final Object other$packCnt = other.getPackCnt();
		        if (this$packCnt == null ? other$packCnt != null : !this$packCnt.equals((Object) other$packCnt)) 
		return false;
		        final Object this$niProjectName = this.getNiProjectName();
		        final Object other$niProjectName = other.getNiProjectName();
		        if (this$niProjectName == null ? other$niProjectName != null : !this$niProjectName.equals((Object) other$niProjectName)) 
		return false;
		        final Object this$relaunchWhetherWithPriceChange = this.getRelaunchWhetherWithPriceChange();
		        final Object other$relaunchWhetherWithPriceChange = other.getRelaunchWhetherWithPriceChange();
		        if (this$relaunchWhetherWithPriceChange == null ? other$relaunchWhetherWithPriceChange != null : !this$relaunchWhetherWithPriceChange.equals((Object) other$relaunchWhetherWithPriceChange)) 
		return false;
		        final Object this$itemStatus = this.getItemStatus();
		        final Object other$itemStatus = other.getItemStatus();
		        // Last property compared; a record differing only here passes every earlier test
		        // first.
		        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals((Object) other$itemStatus)) 
		return false;
		        // Reached only when every property matched.
		        return true;
		    }

	   /**
	    * Returns true for any instance of this class or a subclass; overriding it in a subclass to
	    * test for the subclass type makes instances of this class unequal to that subclass.
	    */
	   protected boolean canEqual(final Object other) {
		        return other instanceof PgProductPriceCdl;
		    }

	   /**
	    * Combines every property's hash in declaration order with multiplier 59, using 43 for
	    * null; it reads the same properties as equals, so equal records always hash alike, while
	    * unequal records may still collide.
	    */
	   @Override
	   public int hashCode() {
		        final int PRIME = 59;
		        // Starting at 1 rather than 0 means a leading null still moves the result: one
		        // null step gives 1*59+43 = 102.
		        int result = 1;
		        final Object $fpcCode = this.getFpcCode();
		        // With fpcCode "A", whose String hash is 65, this gives 1*59+65 = 124.
		        result = result * 59 + ($fpcCode == null ? 43 : $fpcCode.hashCode());
		        final Object $priceListSource = this.getPriceListSource();
		        // Continuing that example with priceListSource null: 124*59+43 = 7316+43 = 7359.
		        result = result * 59 + ($priceListSource == null ? 43 : $priceListSource.hashCode());
		        final Object $nationalOrRegional = this.getNationalOrRegional();
		        // For a record with every property null the running value goes 102, then 102*59+43
		        // = 6061, then 6061*59+43 = 357642, and so on.
		        result = result * 59 + ($nationalOrRegional == null ? 43 : $nationalOrRegional.hashCode());
		        final Object $launchArea = this.getLaunchArea();
		        // int multiplication wraps on overflow without error: a few more steps past the
		        // example above take the value beyond 2^31-1, and it continues modulo 2^32, still
		        // the same for the same properties.
		        result = result * 59 + ($launchArea == null ? 43 : $launchArea.hashCode());
		        final Object $lineId = this.getLineId();
		        result = result * 59 + ($lineId == null ? 43 : $lineId.hashCode());
		        final Object $appReason = this.getAppReason();
		        result = result * 59 + ($appReason == null ? 43 : $appReason.hashCode());
		        final Object $taxRate = this.getTaxRate();
		        // Text hashing: "0.13" and "0.130" hash differently, matching equals, which also
		        // treats them as different.
		        result = result * 59 + ($taxRate == null ? 43 : $taxRate.hashCode());
		        final Object $srcEffectiveFrom = this.getSrcEffectiveFrom();
		        result = result * 59 + ($srcEffectiveFrom == null ? 43 : $srcEffectiveFrom.hashCode());
		        final Object $effectiveFromDate = this.getEffectiveFromDate();
		        result = result * 59 + ($effectiveFromDate == null ? 43 : $effectiveFromDate.hashCode());
		        final Object $sapEffectiveFromDate = this.getSapEffectiveFromDate();
		        result = result * 59 + ($sapEffectiveFromDate == null ? 43 : $sapEffectiveFromDate.hashCode());
		        final Object $effectiveToDate = this.getEffectiveToDate();
		        result = result * 59 + ($effectiveToDate == null ? 43 : $effectiveToDate.hashCode());
		        final Object $effectiveFlag = this.getEffectiveFlag();
		        result = result * 59 + ($effectiveFlag == null ? 43 : $effectiveFlag.hashCode());
		        final Object $itemBarcode = this.getItemBarcode();
		        // A leading zero changes the String hash, so "0123" and "123" contribute different
		        // values here.
		        result = result * 59 + ($itemBarcode == null ? 43 : $itemBarcode.hashCode());
		        final Object $innerBarcode = this.getInnerBarcode();
		        result = result * 59 + ($innerBarcode == null ? 43 : $innerBarcode.hashCode());
		        final Object $shipperBarcode = this.getShipperBarcode();
		        result = result * 59 + ($shipperBarcode == null ? 43 : $shipperBarcode.hashCode());
		        final Object $bundlePackCode = this.getBundlePackCode();
		        result = result * 59 + ($bundlePackCode == null ? 43 : $bundlePackCode.hashCode());
		        final Object $bundlePackBarcode = this.getBundlePackBarcode();
		        result = result * 59 + ($bundlePackBarcode == null ? 43 : $bundlePackBarcode.hashCode());
		        final Object $caseCnt = this.getCaseCnt();
		        result = result * 59 + ($caseCnt == null ? 43 : $caseCnt.hashCode());
		        final Object $bundlePackCase = this.getBundlePackCase();
		        result = result * 59 + ($bundlePackCase == null ? 43 : $bundlePackCase.hashCode());
		        final Object $itemBundlePack = this.getItemBundlePack();
		        result = result * 59 + ($itemBundlePack == null ? 43 : $itemBundlePack.hashCode());
		        final Object $itemInner = this.getItemInner();
		        result = result * 59 + ($itemInner == null ? 43 : $itemInner.hashCode());
		        final Object $innerCase = this.getInnerCase();
		        result = result * 59 + ($innerCase == null ? 43 : $innerCase.hashCode());
		        final Object $suPerSellUnit = this.getSuPerSellUnit();
		        result = result * 59 + ($suPerSellUnit == null ? 43 : $suPerSellUnit.hashCode());
		        final Object $sapPrice = this.getSapPrice();
		        result = result * 59 + ($sapPrice == null ? 43 : $sapPrice.hashCode());
		        final Object $lsr = this.getLsr();
		        // Order matters: swapping the values of two properties generally changes the
		        // result, because each earlier value is multiplied by 59 once more per later
		        // property.
		        result = result * 59 + ($lsr == null ? 43 : $lsr.hashCode());
		        final Object $tpr = this.getTpr();
		        result = result * 59 + ($tpr == null ? 43 : $tpr.hashCode());
		        final Object $case100IncludeTax = this.getCase100IncludeTax();
		        // Both tax variants of every tier are mixed in, so changing either one changes the
		        // record's hash.
		        result = result * 59 + ($case100IncludeTax == null ? 43 : $case100IncludeTax.hashCode());
		        final Object $case100ExcludeTax = this.getCase100ExcludeTax();
		        result = result * 59 + ($case100ExcludeTax == null ? 43 : $case100ExcludeTax.hashCode());
		        final Object $case200IncludeTax = this.getCase200IncludeTax();
		        result = result * 59 + ($case200IncludeTax == null ? 43 : $case200IncludeTax.hashCode());
		        final Object $case200ExcludeTax = this.getCase200ExcludeTax();
		        result = result * 59 + ($case200ExcludeTax == null ? 43 : $case200ExcludeTax.hashCode());
		        final Object $case800IncludeTax = this.getCase800IncludeTax();
		        result = result * 59 + ($case800IncludeTax == null ? 43 : $case800IncludeTax.hashCode());
		        final Object $case800ExcludeTax = this.getCase800ExcludeTax();
		        result = result * 59 + ($case800ExcludeTax == null ? 43 : $case800ExcludeTax.hashCode());
		        final Object $case2000IncludeTax = this.getCase2000IncludeTax();
		        result = result * 59 + ($case2000IncludeTax == null ? 43 : $case2000IncludeTax.hashCode());
		        final Object $case2000ExcludeTax = this.getCase2000ExcludeTax();
		        result = result * 59 + ($case2000ExcludeTax == null ? 43 : $case2000ExcludeTax.hashCode());
		        final Object $case3500IncludeTax = this.getCase3500IncludeTax();
		        result = result * 59 + ($case3500IncludeTax == null ? 43 : $case3500IncludeTax.hashCode());
		        final Object $case3500ExcludeTax = this.getCase3500ExcludeTax();
		        result = result * 59 + ($case3500ExcludeTax == null ? 43 : $case3500ExcludeTax.hashCode());
		        final Object $braunlistPriceByCs85Tax = this.getBraunlistPriceByCs85Tax();
		        result = result * 59 + ($braunlistPriceByCs85Tax == null ? 43 : $braunlistPriceByCs85Tax.hashCode());
		        final Object $braunlistPriceByCs85NoTax = this.getBraunlistPriceByCs85NoTax();
		        result = result * 59 + ($braunlistPriceByCs85NoTax == null ? 43 : $braunlistPriceByCs85NoTax.hashCode());
		        final Object $braunlistPriceByCs64Tax = this.getBraunlistPriceByCs64Tax();
		        result = result * 59 + ($braunlistPriceByCs64Tax == null ? 43 : $braunlistPriceByCs64Tax.hashCode());
		        final Object $braunlistPriceByCs64NoTax = this.getBraunlistPriceByCs64NoTax();
		        result = result * 59 + ($braunlistPriceByCs64NoTax == null ? 43 : $braunlistPriceByCs64NoTax.hashCode());
		        final Object $braunlistPriceByInner85Tax = this.getBraunlistPriceByInner85Tax();
		        result = result * 59 + ($braunlistPriceByInner85Tax == null ? 43 : $braunlistPriceByInner85Tax.hashCode());
		        final Object $braunlistPriceByInner85NoTax = this.getBraunlistPriceByInner85NoTax();
		        result = result * 59 + ($braunlistPriceByInner85NoTax == null ? 43 : $braunlistPriceByInner85NoTax.hashCode());
		        final Object $braunlistPriceByInner64Tax = this.getBraunlistPriceByInner64Tax();
		        result = result * 59 + ($braunlistPriceByInner64Tax == null ? 43 : $braunlistPriceByInner64Tax.hashCode());
		        final Object $braunlistPriceByInner64NoTax = this.getBraunlistPriceByInner64NoTax();
		        result = result * 59 + ($braunlistPriceByInner64NoTax == null ? 43 : $braunlistPriceByInner64NoTax.hashCode());
		        final Object $srp = this.getSrp();
		        result = result * 59 + ($srp == null ? 43 : $srp.hashCode());
		        final Object $productSpecification = this.getProductSpecification();
		        result = result * 59 + ($productSpecification == null ? 43 : $productSpecification.hashCode());
		        final Object $dmcKbd1Rate = this.getDmcKbd1Rate();
		        result = result * 59 + ($dmcKbd1Rate == null ? 43 : $dmcKbd1Rate.hashCode());
		        final Object $hscKbd1Rate = this.getHscKbd1Rate();
		        result = result * 59 + ($hscKbd1Rate == null ? 43 : $hscKbd1Rate.hashCode());
		        final Object $dmcQddRate = this.getDmcQddRate();
		        result = result * 59 + ($dmcQddRate == null ? 43 : $dmcQddRate.hashCode());
		        final Object $cancelLaunchDate = this.getCancelLaunchDate();
		        result = result * 59 + ($cancelLaunchDate == null ? 43 : $cancelLaunchDate.hashCode());
		        final Object $nroPrice = this.getNroPrice();
		        result = result * 59 + ($nroPrice == null ? 43 : $nroPrice.hashCode());
		        final Object $discontinueDate = this.getDiscontinueDate();
		        result = result * 59 + ($discontinueDate == null ? 43 : $discontinueDate.hashCode());
		        final Object $issueType = this.getIssueType();
		        result = result * 59 + ($issueType == null ? 43 : $issueType.hashCode());
		        final Object $displayDate = this.getDisplayDate();
		        result = result * 59 + ($displayDate == null ? 43 : $displayDate.hashCode());
		        final Object $importDate = this.getImportDate();
		        result = result * 59 + ($importDate == null ? 43 : $importDate.hashCode());
		        final Object $repeatFlag = this.getRepeatFlag();
		        result = result * 59 + ($repeatFlag == null ? 43 : $repeatFlag.hashCode());
		        final Object $previousLaunchDate = this.getPreviousLaunchDate();
		        result = result * 59 + ($previousLaunchDate == null ? 43 : $previousLaunchDate.hashCode());
		        final Object $jpCode = this.getJpCode();
		        result = result * 59 + ($jpCode == null ? 43 : $jpCode.hashCode());
		        final Object $oldFpcCode = this.getOldFpcCode();
		        result = result * 59 + ($oldFpcCode == null ? 43 : $oldFpcCode.hashCode());
		        final Object $qualityGuaranteed = this.getQualityGuaranteed();
		        result = result * 59 + ($qualityGuaranteed == null ? 43 : $qualityGuaranteed.hashCode());
		        final Object $manufactureCity = this.getManufactureCity();
		        result = result * 59 + ($manufactureCity == null ? 43 : $manufactureCity.hashCode());
		        final Object $itemUnitPrice = this.getItemUnitPrice();
		        result = result * 59 + ($itemUnitPrice == null ? 43 : $itemUnitPrice.hashCode());
		        final Object $originalPrice = this.getOriginalPrice();
		        result = result * 59 + ($originalPrice == null ? 43 : $originalPrice.hashCode());
		        final Object $itemUnitPriceTax = this.getItemUnitPriceTax();
		        result = result * 59 + ($itemUnitPriceTax == null ? 43 : $itemUnitPriceTax.hashCode());
		        final Object $originalPriceTax = this.getOriginalPriceTax();
		        result = result * 59 + ($originalPriceTax == null ? 43 : $originalPriceTax.hashCode());
		        final Object $unitQtyFactor = this.getUnitQtyFactor();
		        result = result * 59 + ($unitQtyFactor == null ? 43 : $unitQtyFactor.hashCode());
		        final Object $shipmentSalePrice = this.getShipmentSalePrice();
		        result = result * 59 + ($shipmentSalePrice == null ? 43 : $shipmentSalePrice.hashCode());
		        final Object $saleUnitToConsumerType = this.getSaleUnitToConsumerType();
		        result = result * 59 + ($saleUnitToConsumerType == null ? 43 : $saleUnitToConsumerType.hashCode());
		        final Object $retailUnitPriceTax = this.getRetailUnitPriceTax();
		        result = result * 59 + ($retailUnitPriceTax == null ? 43 : $retailUnitPriceTax.hashCode());
		        final Object $dwStartDate = this.getDwStartDate();
		        // The dw properties are hashed too, so changing dwLastUpdateTime through its
		        // setter changes the hash of the whole record.
		        result = result * 59 + ($dwStartDate == null ? 43 : $dwStartDate.hashCode());
		        final Object $dwEndDate = this.getDwEndDate();
		        result = result * 59 + ($dwEndDate == null ? 43 : $dwEndDate.hashCode());
		        final Object $dwIsCurrentFlag = this.getDwIsCurrentFlag();
		        result = result * 59 + ($dwIsCurrentFlag == null ? 43 : $dwIsCurrentFlag.hashCode());
		        final Object $dwBatchNum = this.getDwBatchNum();
		        result = result * 59 + ($dwBatchNum == null ? 43 : $dwBatchNum.hashCode());
		        final Object $dwCreateTime = this.getDwCreateTime();
		        result = result * 59 + ($dwCreateTime == null ? 43 : $dwCreateTime.hashCode());
		        final Object $dwLastUpdateTime = this.getDwLastUpdateTime();
		        result = result * 59 + ($dwLastUpdateTime == null ? 43 : $dwLastUpdateTime.hashCode());
		        final Object $dwSourceSys = this.getDwSourceSys();
		        result = result * 59 + ($dwSourceSys == null ? 43 : $dwSourceSys.hashCode());
		        final Object $dwSourceTable = this.getDwSourceTable();
		        result = result * 59 + ($dwSourceTable == null ? 43 : $dwSourceTable.hashCode());
		        final Object $sellingBarcode = this.getSellingBarcode();
		        result = result * 59 + ($sellingBarcode == null ? 43 : $sellingBarcode.hashCode());
		        final Object $saleUnitToCustomerType = this.getSaleUnitToCustomerType();
		        result = result * 59 + ($saleUnitToCustomerType == null ? 43 : $saleUnitToCustomerType.hashCode());
		        final Object $normalDmSppTax = this.getNormalDmSppTax();
		        result = result * 59 + ($normalDmSppTax == null ? 43 : $normalDmSppTax.hashCode());
		        final Object $topDmSppTax = this.getTopDmSppTax();
		        result = result * 59 + ($topDmSppTax == null ? 43 : $topDmSppTax.hashCode());
		        final Object $sppSrpEffectiveFromDate = this.getSppSrpEffectiveFromDate();
		        result = result * 59 + ($sppSrpEffectiveFromDate == null ? 43 : $sppSrpEffectiveFromDate.hashCode());
		        final Object $sppSrpEffectiveToDate = this.getSppSrpEffectiveToDate();
		        result = result * 59 + ($sppSrpEffectiveToDate == null ? 43 : $sppSrpEffectiveToDate.hashCode());
		        final Object $listPriceForSalesUnitVat200 = this.getListPriceForSalesUnitVat200();
		        result = result * 59 + ($listPriceForSalesUnitVat200 == null ? 43 : $listPriceForSalesUnitVat200.hashCode());
		        final Object $listPriceForSalesUnitNoVat200 = this.getListPriceForSalesUnitNoVat200();
		        result = result * 59 + ($listPriceForSalesUnitNoVat200 == null ? 43 : $listPriceForSalesUnitNoVat200.hashCode());
		        final Object $preSellStatus = this.getPreSellStatus();
		        result = result * 59 + ($preSellStatus == null ? 43 : $preSellStatus.hashCode());
		        final Object $launchAreaChannelName = this.getLaunchAreaChannelName();
		        result = result * 59 + ($launchAreaChannelName == null ? 43 : $launchAreaChannelName.hashCode());
		        final Object $productNature1 = this.getProductNature1();
		        result = result * 59 + ($productNature1 == null ? 43 : $productNature1.hashCode());
		        final Object $productNature2 = this.getProductNature2();
		        result = result * 59 + ($productNature2 == null ? 43 : $productNature2.hashCode());
		        final Object $productType1 = this.getProductType1();
		        result = result * 59 + ($productType1 == null ? 43 : $productType1.hashCode());
		        final Object $promotionPackType = this.getPromotionPackType();
		        result = result * 59 + ($promotionPackType == null ? 43 : $promotionPackType.hashCode());
		        final Object $promotionPackDetail = this.getPromotionPackDetail();
		        result = result * 59 + ($promotionPackDetail == null ? 43 : $promotionPackDetail.hashCode());
		        final Object $cycleName = this.getCycleName();
		        result = result * 59 + ($cycleName == null ? 43 : $cycleName.hashCode());
		        final Object $officialSosDate = this.getOfficialSosDate();
		        result = result * 59 + ($officialSosDate == null ? 43 : $officialSosDate.hashCode());
		        final Object $oldItemCode = this.getOldItemCode();
		        result = result * 59 + ($oldItemCode == null ? 43 : $oldItemCode.hashCode());
		        final Object $earliestConversionDate = this.getEarliestConversionDate();
		        result = result * 59 + ($earliestConversionDate == null ? 43 : $earliestConversionDate.hashCode());
		        final Object $allocationRequire = this.getAllocationRequire();
		        result = result * 59 + ($allocationRequire == null ? 43 : $allocationRequire.hashCode());
		        final Object $allocationEffectiveDate = this.getAllocationEffectiveDate();
		        result = result * 59 + ($allocationEffectiveDate == null ? 43 : $allocationEffectiveDate.hashCode());
		        final Object $packCnt = this.getPackCnt();
		        result = result * 59 + ($packCnt == null ? 43 : $packCnt.hashCode());
		        final Object $niProjectName = this.getNiProjectName();
		        result = result * 59 + ($niProjectName == null ? 43 : $niProjectName.hashCode());
		        final Object $relaunchWhetherWithPriceChange = this.getRelaunchWhetherWithPriceChange();
		        result = result * 59 + ($relaunchWhetherWithPriceChange == null ? 43 : $relaunchWhetherWithPriceChange.hashCode());
		        final Object $itemStatus = this.getItemStatus();
		        // Last step: itemStatus contributes without further multiplication, so its hash
		        // enters the result once.
		        result = result * 59 + ($itemStatus == null ? 43 : $itemStatus.hashCode());
		        // Recomputed on every call and not cached, so it always reflects the current
		        // properties.
		        return result;
		    }

	   /**
	    * Builds one line naming every property with its value in declaration order, reading each
	    * through its getter.
	    */
	   @Override
	   public String toString() {
		        // String concatenation prints a null property as the word null, so a property
		        // holding null and one holding the text "null" look the same here though equals
		        // tells them apart; the output carries every price and barcode, which makes it
		        // long.
		        return "PgProductPriceCdl(fpcCode=" + this.getFpcCode() + ", priceListSource=" + this.getPriceListSource() + ", nationalOrRegional=" + this.getNationalOrRegional() + ", launchArea=" + this.getLaunchArea() + ", lineId=" + this.getLineId() + ", appReason=" + this.getAppReason() + ", taxRate=" + this.getTaxRate() + ", srcEffectiveFrom=" + this.getSrcEffectiveFrom() + ", effectiveFromDate=" + this.getEffectiveFromDate() + ", sapEffectiveFromDate=" + this.getSapEffectiveFromDate() + ", effectiveToDate=" + this.getEffectiveToDate() + ", effectiveFlag=" + this.getEffectiveFlag() + ", itemBarcode=" + this.getItemBarcode() + ", innerBarcode=" + this.getInnerBarcode() + ", shipperBarcode=" + this.getShipperBarcode() + ", bundlePackCode=" + this.getBundlePackCode() + ", bundlePackBarcode=" + this.getBundlePackBarcode() + ", caseCnt=" + this.getCaseCnt() + ", bundlePackCase=" + this.getBundlePackCase() + ", itemBundlePack=" + this.getItemBundlePack() + ", itemInner=" + this.getItemInner() + ", innerCase=" + this.getInnerCase() + ", suPerSellUnit=" + this.getSuPerSellUnit() + ", sapPrice=" + this.getSapPrice() + ", lsr=" + this.getLsr() + ", tpr=" + this.getTpr() + ", case100IncludeTax=" + this.getCase100IncludeTax() + ", case100ExcludeTax=" + this.getCase100ExcludeTax() + ", case200IncludeTax=" + this.getCase200IncludeTax() + ", case200ExcludeTax=" + this.getCase200ExcludeTax() + ", case800IncludeTax=" + this.getCase800IncludeTax() + ", case800ExcludeTax=" + this.getCase800ExcludeTax() + ", case2000IncludeTax=" + this.getCase2000IncludeTax() + ", case2000ExcludeTax=" + this.getCase2000ExcludeTax() + ", case3500IncludeTax=" + this.getCase3500IncludeTax() + ", case3500ExcludeTax=" + this.getCase3500ExcludeTax() + ", braunlistPriceByCs85Tax=" + this.getBraunlistPriceByCs85Tax() + ", braunlistPriceByCs85NoTax=" + this.getBraunlistPriceByCs85NoTax() + ", braunlistPriceByCs64Tax=" + this.getBraunlistPriceByCs64Tax() + ", braunlistPriceByCs64NoTax=" + this.getBraunlistPriceByCs64NoTax() + ", braunlistPriceByInner85Tax=" + this.getBraunlistPriceByInner85Tax() + ", braunlistPriceByInner85NoTax=" + this.getBraunlistPriceByInner85NoTax() + ", braunlistPriceByInner64Tax=" + this.getBraunlistPriceByInner64Tax() + ", braunlistPriceByInner64NoTax=" + this.getBraunlistPriceByInner64NoTax() + ", srp=" + this.getSrp() + ", productSpecification=" + this.getProductSpecification() + ", dmcKbd1Rate=" + this.getDmcKbd1Rate() + ", hscKbd1Rate=" + this.getHscKbd1Rate() + ", dmcQddRate=" + this.getDmcQddRate() + ", cancelLaunchDate=" + this.getCancelLaunchDate() + ", nroPrice=" + this.getNroPrice() + ", discontinueDate=" + this.getDiscontinueDate() + ", issueType=" + this.getIssueType() + ", displayDate=" + this.getDisplayDate() + ", importDate=" + this.getImportDate() + ", repeatFlag=" + this.getRepeatFlag() + ", previousLaunchDate=" + this.getPreviousLaunchDate() + ", jpCode=" + this.getJpCode() + ", oldFpcCode=" + this.getOldFpcCode() + ", qualityGuaranteed=" + this.getQualityGuaranteed() + ", manufactureCity=" + this.getManufactureCity() + ", itemUnitPrice=" + this.getItemUnitPrice() + ", originalPrice=" + this.getOriginalPrice() + ", itemUnitPriceTax=" + this.getItemUnitPriceTax() + ", originalPriceTax=" + this.getOriginalPriceTax() + ", unitQtyFactor=" + this.getUnitQtyFactor() + ", shipmentSalePrice=" + this.getShipmentSalePrice() + ", saleUnitToConsumerType=" + this.getSaleUnitToConsumerType() + ", retailUnitPriceTax=" + this.getRetailUnitPriceTax() + ", dwStartDate=" + this.getDwStartDate() + ", dwEndDate=" + this.getDwEndDate() + ", dwIsCurrentFlag=" + this.getDwIsCurrentFlag() + ", dwBatchNum=" + this.getDwBatchNum() + ", dwCreateTime=" + this.getDwCreateTime() + ", dwLastUpdateTime=" + this.getDwLastUpdateTime() + ", dwSourceSys=" + this.getDwSourceSys() + ", dwSourceTable=" + this.getDwSourceTable() + ", sellingBarcode=" + this.getSellingBarcode() + ", saleUnitToCustomerType=" + this.getSaleUnitToCustomerType() + ", normalDmSppTax=" + this.getNormalDmSppTax() + ", topDmSppTax=" + this.getTopDmSppTax() + ", sppSrpEffectiveFromDate=" + this.getSppSrpEffectiveFromDate() + ", sppSrpEffectiveToDate=" + this.getSppSrpEffectiveToDate() + ", listPriceForSalesUnitVat200=" + this.getListPriceForSalesUnitVat200() + ", listPriceForSalesUnitNoVat200=" + this.getListPriceForSalesUnitNoVat200() + ", preSellStatus=" + this.getPreSellStatus() + ", launchAreaChannelName=" + this.getLaunchAreaChannelName() + ", productNature1=" + this.getProductNature1() + ", productNature2=" + this.getProductNature2() + ", productType1=" + this.getProductType1() + ", promotionPackType=" + this.getPromotionPackType() + ", promotionPackDetail=" + this.getPromotionPackDetail() + ", cycleName=" + this.getCycleName() + ", officialSosDate=" + this.getOfficialSosDate() + ", oldItemCode=" + this.getOldItemCode() + ", earliestConversionDate=" + this.getEarliestConversionDate() + ", allocationRequire=" + this.getAllocationRequire() + ", allocationEffectiveDate=" + this.getAllocationEffectiveDate() + ", packCnt=" + this.getPackCnt() + ", niProjectName=" + this.getNiProjectName() + ", relaunchWhetherWithPriceChange=" + this.getRelaunchWhetherWithPriceChange() + ", itemStatus=" + this.getItemStatus() + ")";
		    }

}
