/*
 * A flat data holder with no logic of its own. Lombok's @Data generates a getter and setter for
 * every field, plus equals, hashCode and toString over all of them, so two instances are equal
 * only when every field matches. Instances are filled field by field or by Jackson. The row-number
 * field at the end is pinned to the JSON key ROWNUM, so its name does not follow Jackson's default
 * naming from the generated accessor. Implementing Serializable lets the whole record pass through
 * Java serialization.
 */
package com.talvibex.laser.service.cdl.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

/**
 *	商品主数据
 */
@Data
public class PgProductMasterCdl implements Serializable{
	/**
	 * Java serialization checks this value when reading a stream, so bump it when a change to the
	 * fields should stop older serialized records from loading.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A whole-number surrogate key, kept as a long (as ProductJsonDo's gtinSkey) so that every key
	 * reads back exactly, e.g. 16,777,217 stays 16,777,217.
	 */
	private long custProductNskey;
    /**
     * Stored as text beside the numeric key above, so no numeric parsing or range check applies to
     * it here.
     */
    private String custProductBkey;

    /**
     * Like every String field without an initializer, this starts as null, and the generated
     * equals and hashCode treat null as a value in its own right.
     */
    private String custId;

    private String storeId;
    private String storeNskey;

    /**
     * The rpc-prefixed and fpc-prefixed groups sit side by side in one record, and nothing in this
     * class links or checks one group against the other.
     */
    private String rpcCode;
    private String rpcName;
    private String accountId;
    private String gtinCode;
    private String fpcCode;
    private String rpcProductName;
    private String rpcIsBundleFlag;
    private String fpcIsGlobalFlag;
    private String fpcIsCouponFlag;
    private String fpcIsFreeGoodFlag;
    private String fpcIsFreightFlag;
    private String rpcSkuId;
    private String rpcNumIid;
    private String rpcFirstDeptName;
    private String rpcSecondDeptId;
    private String rpcSecondDeptName;
    private String rpcThridDeptName;
    private String rpcFirstCategoryId;
    private String rpcFirstCategoryNameEn;
    private String rpcFirstCategoryNameCn;
    private String rpcSecondCategoryId;
    private String rpcSecondCategoryNameCn;
    private String rpcThridCategoryId;
    private String rpcThridCategoryNameCn;
    private String rpcFourCategoryId;
    private String rpcFourCategoryNameCn;
    private String rpcBrandId;
    private String rpcBrandNameEn;
    private String rpcBrandNameCn;
    /**
     * Primitive long (a surrogate key, exact like custProductNskey), so a value missing from the
     * source arrives as 0 and cannot be told apart from a real zero; the same holds for the float
     * fields below, which arrive as 0.0.
     */
    private long fpcSkey;
    private String fpcProductSource;
    private String fpcItemStatus;
    private String fpcStatus;
    private String fpcItemNature;
    private String fpcGtinCode;
    private String fpcShipperBarcode;
    private String fpcItemBarcode;
    private String fpcInnerBarcode;
    private String fpcMinGtinCode;
    private String productNameCn;
    private String productSpecification;
    private String productNameEn;
    private String sector;
    private String subSector;
    private String category;
    private String brand;
    private String subBrand;
    private String brandSegment;
    private String brandForm;
    private String brandElement;
    private String categoryCode;
    private String categoryEn;
    private String fullCategoryEn;
    private String categoryCn;
    private String category2Code;
    private String category2En;
    private String fullCategory2En;
    private String category2Cn;
    private String brandCode;
    private String brandEn;
    private String fullBrandEn;
    private String brandCn;
    private String subBrandCode;
    private String subBrandEn;
    private String subBrandCn;
    private String productFormCode;
    private String productFormEn;
    private String productFormCn;
    private String brandProductFormEn;
    private String brandProductFormCn;
    private String variantCode;
    private String variantEn;
    private String fullVariantEn;
    private String variantCn;
    private String fullVariantCn;
    private String fpcPriceTier;
    private String fpcNewForm;
    private String fpcFlag;
    private String fpcFundedProductForm;
    private String fpcSapSizeTotal;
    private String fpcSapSizeMainProduct;
    private String fpcSapSizeCombined;
    private String fpcCnSizeTotal;
    private String fpcCnSizeMainProduct;
    private String fpcCnSizeCombined;
    private String fpcCnSizeUnit;
    private String fpcDiaperSize;
    private String fpcSizeSegment;
    private String fpcSizeSegmentCn;
    /**
     * The generated equals compares float fields with Float.compare, so 0.0 and -0.0 count as
     * different values. Each of these measures holds only about seven significant digits.
     */
    private float fpcCaseCnt;
    private float fpcSuFactor;
    private float fpcNetWeight;
    private float fpcGrossWeight;
    private String fpcWeightUnit;
    private float fpcCaseVolume;
    private String fpcVolumeUnit;
    private String fpcComponents;
    /**
     * Dates and timestamps in this class are plain strings, so no parsing or format check happens
     * on set, and whatever text the source supplies is kept unchanged.
     */
    private String fpcSosDate;
    private float fpcLength;
    private float fpcWidth;
    private float fpcHeight;
    private float fpcCaseLength;
    private float fpcCaseWidth;
    private float fpcCaseHeight;
    private String fpcDimUnit;
    private String fpcNiFlag;
    private String fpcNiProjectName;
    /**
     * The explicit null is the same as the default, so this field behaves exactly like its
     * uninitialized neighbours.
     */
    private String fpcNiSosDate=null;
    private String fpcLocalHierarchyFlag;
    private String fpcLastShipmentDate ;
    private String fpcInactiveDate;
    private String fpcBuAttr;
    private String fpcUpdateType;
    private String productSrc;
    private String importItemTypeCode;
    private String importItemTypeName;
    private String demandPlanLevel3NameEn;
    private String demandPlanLevel3NameCn;
    private String fundedProductFormCode;
    private String hierarchyStatus;
    /**
     * Flags like these are text rather than boolean, so any value the source sends is kept as is,
     * and callers decide what counts as set.
     */
    private String soldInCn ;
    private String soldInHk ;
    private String soldInXBorder;
    private String subFormEn ;
    private String subFormCn ;
    private String productLineEn;
    private String productLineCn ;
    private String buPriceTier;
    private String demandPlanLevel3Name;
    private String subVariantNameEn;
    private String subVariantNameCn;
    private String productFormGroupNameEn;
    private String productFormGroupNameCn;
    private String buAttr2;
    private String bladeQty;
    private String packageTypeNameEn;
    private String keySkuDesc;
    private String isLimitEditionFlag;
    /**
     * These dw-prefixed fields carry load bookkeeping alongside the product data. They take part
     * in equals and hashCode, so two records with identical product values but a different batch
     * number or timestamp are not equal.
     */
    private String dwBatchNum;
    private String dwCreateTime;
    private String dwLastUpdateTime;
    private String dwIsInsertFlag;
    private String dwSourceSys;
    private String dwSourceTable;
    /* 序号	*/
    @JsonProperty("ROWNUM")
    private float ROWNUM;

}
