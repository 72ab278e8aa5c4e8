/*
 * Holds one product master record as a plain mutable bean in which every attribute is kept as a
 * String with no parsing, trimming or checks. That covers codes, Chinese and English names, sizes,
 * weights, dimensions, flags, eight report hierarchy levels and the dw load metadata. Values go in
 * through the setters and come out through the getters. equals, hashCode and toString read the
 * fields only through those getters, in declaration order and over the same full field set. Two
 * instances therefore match only when every field matches, load metadata included. Each field
 * carries the same literal @Excel attribute strings.
 */
package com.talvibex.laser.service.cdl.domain;

import java.io.Serializable;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and every field starts
 * as null until its setter runs. The class is not final and exposes a protected canEqual, so a
 * subclass can join the equality checks below without breaking symmetry, as long as it overrides
 * canEqual and equals together.
 */
public class PgProductCdl implements Serializable {
    /**
     * Kept at 1L so the serialized form stays tied to this fixed number rather than to a computed
     * one. Under Java serialization, adding a String field later still reads older streams, with
     * the new field coming back null. Removing or retyping a field is an incompatible change for
     * streams written before it.
     */
    private static final long serialVersionUID = 1L;

    /** ZCDL-PROD表-FPC_PROD编号 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fpcCode;

    /** ZCDL-PROD表-FPC_PROD唯一码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fpcSkey;

    /** ZCDL-PROD表-产品来源 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productSource;

    /** ZCDL-PROD表-物料状态码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String itemStatus;

    /** ZCDL-PROD表-主数据状态 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String status;

    /** ZCDL-PROD表-物料性能 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String itemNature;

    /** ZCDL-PROD表-销售条形码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String sellBarcode;

    /** ZCDL-PROD表-运输条形码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String shipperBarcode;

    /** ZCDL-PROD表-**预留** */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String itemBarcode;

    /** ZCDL-PROD表-箱规 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String innerBarcode;

    /** ZCDL-PROD表-产品名称-中文 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productNameCn;

    /** ZCDL-PROD表-产品规格 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productSpecification;

    /** ZCDL-PROD表-产品名称-英文 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productNameEn;

    /** ZCDL-PROD表-产品大类 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String sector;

    /** ZCDL-PROD表-产品小类 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subSector;

    /** ZCDL-PROD表-品类 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String category;

    /** ZCDL-PROD表-品牌 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brand;

    /** ZCDL-PROD表-子品牌 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subBrand;

    /** ZCDL-PROD表-品牌细分群 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brandSegment;

    /** ZCDL-PROD表-品牌形式 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brandForm;

    /** ZCDL-PROD表-品牌元素 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brandElement;

    /** ZCDL-PROD表-品类编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String categoryCode;

    /** ZCDL-PROD表-品类名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String categoryEn;

    /** ZCDL-PROD表-品类全路径(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fullCategoryEn;

    /** ZCDL-PROD表-品类名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String categoryCn;

    /** ZCDL-PROD表-品牌编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brandCode;

    /** ZCDL-PROD表-品牌名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brandEn;

    /** ZCDL-PROD表-品牌全路径(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fullBrandEn;

    /** ZCDL-PROD表-品牌名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brandCn;

    /** ZCDL-PROD表-子品牌编号 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subBrandCode;

    /** ZCDL-PROD表-子品牌名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subBrandEn;

    /** ZCDL-PROD表-子品牌名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subBrandCn;

    /** ZCDL-PROD表-产品形式编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productFormCode;

    /** ZCDL-PROD表-产品形式名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productFormEn;

    /** ZCDL-PROD表-产品形式名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productFormCn;

    /** ZCDL-PROD表-品牌/产品形式名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brandProductFormEn;

    /** ZCDL-PROD表-品牌/产品形式名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String brandProductFormCn;

    /** ZCDL-PROD表-规格编号 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String variantCode;

    /** ZCDL-PROD表-规格名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String variantEn;

    /** ZCDL-PROD表-规格全路径(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fullVariantEn;

    /** ZCDL-PROD表-规格名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String variantCn;

    /** ZCDL-PROD表-规格全路径(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fullVariantCn;

    /** ZCDL-PROD表-单品档位 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String priceTier;

    /** ZCDL-PROD表-新品形式 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String newForm;

    /** ZCDL-PROD表-特殊属性 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String flag;

    /** ZCDL-PROD表-基地单独管控表形 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fundedProductForm;

    /** ZCDL-PROD表-ERP产品总尺寸 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String sapSizeTotal;

    /** ZCDL-PROD表-ERP主件尺寸 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String sapSizeMainProduct;

    /** ZCDL-PROD表-ERP组合尺寸 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String sapSizeCombined;

    /** ZCDL-PROD表-标准产品总尺寸 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String cnSizeTotal;

    /** ZCDL-PROD表-标准产品主件尺寸 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String cnSizeMainProduct;

    /** ZCDL-PROD表-标准产品组合尺寸 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String cnSizeCombined;

    /** ZCDL-PROD表-标准产品工型码尺寸 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String cnSizeUnit;

    /** ZCDL-PROD表-标准产品通用码尺寸 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String diaperSize;

    /** ZCDL-PROD表-尺寸细分群(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String sizeSegment;

    /** ZCDL-PROD表-尺寸细分群(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String sizeSegmentCn;

    /** ZCDL-PROD表-箱内带件数 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String caseCnt;

    /** ZCDL-PROD表-SU系数 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String suFactor;

    /** ZCDL-PROD表-净重 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String netWeight;

    /** ZCDL-PROD表-毛重 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String grossWeight;

    /** ZCDL-PROD表-重量单位 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String weightUnit;

    /** ZCDL-PROD表-箱内材积 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String caseVolume;

    /** ZCDL-PROD表-材积单位 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String volumeUnit;

    /** ZCDL-PROD表-成份 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String components;

    /** ZCDL-PROD表-创建时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String sosDate;

    /** ZCDL-PROD表-长 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String length;

    /** ZCDL-PROD表-宽 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String width;

    /** ZCDL-PROD表-高 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String height;

    /** ZCDL-PROD表-箱长 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String caseLength;

    /** ZCDL-PROD表-箱宽 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String caseWidth;

    /** ZCDL-PROD表-箱高 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String caseHeight;

    /** ZCDL-PROD表-尺寸单位 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dimUnit;

    /** ZCDL-PROD表-NEXT INNOVATION标识 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String niFlag;

    /** ZCDL-PROD表-NEXT INNOVATION项目名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String niProjectName;

    /** ZCDL-PROD表-NI上市时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String niSosDate;

    /** ZCDL-PROD表-单独管控标识 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String localHierarchyFlag;

    /** ZCDL-PROD表-最后出货时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String lastShipmentDate;

    /** ZCDL-PROD表-下市时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String inactiveDate;

    /** ZCDL-PROD表-事业部数据源标签 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String buAttr;

    /** ZCDL-PROD表-更新类型 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String updateType;

    /** ZCDL-PROD表-进口类别 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String importItemTypeCode;

    /** ZCDL-PROD表-进口类别NAME */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String importItemTypeName;

    /** ZCDL-PROD表-二级品类编号 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String category2Code;

    /** ZCDL-PROD表-二级品类名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String category2NameEn;

    /** ZCDL-PROD表-二级品类全路径(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fullCategory2NameEn;

    /** ZCDL-PROD表-二级品类名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String category2NameCn;

    /** ZCDL-PROD表-brand+产品形式(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String demandPlanLevel3NameEn;

    /** ZCDL-PROD表-brand+产品形式(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String demandPlanLevel3NameCn;

    /** ZCDL-PROD表-基地单独管控表形编号 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String fundedProductFormCode;

    /** ZCDL-PROD表-阿里主数据层级标识 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String hierarchyStatus;

    /** ZCDL-PROD表-国际编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String aliSpmVariableAttrCode;

    /** ZCDL-PROD表-国际名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String aliSpmVariableAttrNameEn;

    /** ZCDL-PROD表-在中国销售标志 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String soldInCn;

    /** ZCDL-PROD表-在香港销售标志 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String soldInHk;

    /** ZCDL-PROD表-在跨境购销售标志 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String soldInXBorder;

    /** ZCDL-PROD表-细分产品形式名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subFormEn;

    /** ZCDL-PROD表-细分产品形式名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subFormCn;

    /** ZCDL-PROD表-产品线(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productLineEn;

    /** ZCDL-PROD表-产品线(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productLineCn;

    /** ZCDL-PROD表-最终产品档位 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String buPriceTier;

    /** ZCDL-PROD表-最终Demand Plan Level 3 Name */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String tempDemandPlanLevel3Name;

    /** ZCDL-PROD表-子规格名称(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subVariantNameEn;

    /** ZCDL-PROD表-子规格名称(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String subVariantNameCn;

    /** ZCDL-PROD表-品牌/产品形式 group(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productFormGroupNameEn;

    /** ZCDL-PROD表-品牌/产品形式 group(中文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String productFormGroupNameCn;

    /** ZCDL-PROD表-BU-ATTR2 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String buAttr2;

    /** ZCDL-PROD表-刀片数量 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String bladeQty;

    /** ZCDL-PROD表-包装类型(英文) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String packageTypeNameEn;

    /** ZCDL-PROD表-管控行SKU Description */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String keySkuDesc;

    /** ZCDL-PROD表-限量版标识 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String isLimitEditionFlag;

    /** ZCDL-PROD表-报表1级中文名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel1Name;

    /** ZCDL-PROD表-报表1级编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel1Code;

    /** ZCDL-PROD表-报表1级英文名 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel1Value;

    /** ZCDL-PROD表-报表2级中文名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel2Name;

    /** ZCDL-PROD表-报表2级编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel2Code;

    /** ZCDL-PROD表-报表2级英文名 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel2Value;

    /** ZCDL-PROD表-报表3级中文名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel3Name;

    /** ZCDL-PROD表-报表3级编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel3Code;

    /** ZCDL-PROD表-报表3级英文名 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel3Value;

    /** ZCDL-PROD表-报表4级中文名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel4Name;

    /** ZCDL-PROD表-报表4级编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel4Code;

    /** ZCDL-PROD表-报表4级英文名 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel4Value;

    /** ZCDL-PROD表-报表5级中文名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel5Name;

    /** ZCDL-PROD表-报表5级编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel5Code;

    /** ZCDL-PROD表-报表5级英文名 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel5Value;

    /** ZCDL-PROD表-报表6级中文名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel6Name;

    /** ZCDL-PROD表-报表6级编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel6Code;

    /** ZCDL-PROD表-报表6级英文名 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel6Value;

    /** ZCDL-PROD表-报表7级中文名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel7Name;

    /** ZCDL-PROD表-报表7级编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel7Code;

    /** ZCDL-PROD表-报表7级英文名 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel7Value;

    /** ZCDL-PROD表-报表8级中文名称 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel8Name;

    /** ZCDL-PROD表-报表8级编码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel8Code;

    /** ZCDL-PROD表-报表8级英文名 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String reportLevel8Value;

    /** ZCDL-PROD表-源数据更新时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String effectiveFromDate;

    /** ZCDL-PROD表-暂不使用 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String effectiveToDate;

    /** ZCDL-PROD表-ZCDL数据生效时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dwStartDate;

    /** ZCDL-PROD表-ZCDL数据失效时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dwEndDate;

    /** ZCDL-PROD表-有效标识符(Y=当前有效、N=已失效) */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dwIsCurrentFlag;

    /** ZCDL-PROD表-批次号 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dwBatchNum;

    /** ZCDL-PROD表-ZCDL数据插入时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dwCreateTime;

    /** ZCDL-PROD表-ZCDL数据更新时间 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dwLastUpdateTime;

    /** ZCDL-PROD表-源系统 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dwSourceSys;

    /** ZCDL-PROD表-源表 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String dwSourceTable;

    /** ZCDL-PROD表-BU扩展字段1 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String buTag1;

    /** ZCDL-PROD表-BU扩展字段2 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String buTag2;

    /** ZCDL-PROD表-BU扩展字段3 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String buTag3;

    /** ZCDL-PROD表-BU扩展字段4 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String buTag4;

/**
 * Getters return the stored reference unchanged, with no trimming, defaulting or copying, and a
 * field that was never set reads as null. equals, hashCode and toString all call these getters
 * instead of touching the fields. A subclass that overrides one of them therefore also changes how
 * that field is compared, hashed and printed.
 */
public String getFpcCode(){
	return fpcCode;
}

/**
 * fpcSkey and fpcCode are the first two values that equals compares and hashCode folds in, but
 * nothing here treats them as a key. Two records with the same fpcCode and fpcSkey still count as
 * unequal if any other field differs, for example dwBatchNum. Callers that want to match records
 * by product must compare these getters themselves.
 */
public String getFpcSkey(){
	return fpcSkey;
}

public String getProductSource(){
	return productSource;
}

/**
 * itemStatus and status are separate fields and are compared independently. String comparison is
 * exact, so "A" and "a", or "A" and "A " with a trailing space, make two otherwise identical
 * records unequal.
 */
public String getItemStatus(){
	return itemStatus;
}

public String getStatus(){
	return status;
}

public String getItemNature(){
	return itemNature;
}

/**
 * Barcodes are held as text, so a value such as "0123" keeps its leading zero. Converting it to a
 * number would give 123, and that would no longer match the stored text in equals or hash the same
 * way.
 */
public String getSellBarcode(){
	return sellBarcode;
}

public String getShipperBarcode(){
	return shipperBarcode;
}

public String getItemBarcode(){
	return itemBarcode;
}

public String getInnerBarcode(){
	return innerBarcode;
}

/**
 * The Chinese and English product names are independent fields with no link between them. Setting
 * one leaves the other as it was, and each is compared on its own in equals.
 */
public String getProductNameCn(){
	return productNameCn;
}

public String getProductSpecification(){
	return productSpecification;
}

public String getProductNameEn(){
	return productNameEn;
}

/**
 * sector, subSector and category are free text. No check ties a subSector to its sector or a
 * category to either, so whatever combination the caller sets is stored, compared and printed as
 * given.
 */
public String getSector(){
	return sector;
}

public String getSubSector(){
	return subSector;
}

public String getCategory(){
	return category;
}

public String getBrand(){
	return brand;
}

public String getSubBrand(){
	return subBrand;
}

public String getBrandSegment(){
	return brandSegment;
}

public String getBrandForm(){
	return brandForm;
}

public String getBrandElement(){
	return brandElement;
}

/**
 * The category code, English name, full English path and Chinese name are four separate strings.
 * The full path is stored as supplied rather than built from the other parts, so changing
 * categoryEn does not update fullCategoryEn.
 */
public String getCategoryCode(){
	return categoryCode;
}

public String getCategoryEn(){
	return categoryEn;
}

public String getFullCategoryEn(){
	return fullCategoryEn;
}

public String getCategoryCn(){
	return categoryCn;
}

/**
 * brandCode, brandEn, fullBrandEn and brandCn follow the same pattern as the category fields. Each
 * getter returns only its own field, and none of them is derived from another or kept in step with
 * the brand, subBrand or brandSegment text above.
 */
public String getBrandCode(){
	return brandCode;
}

public String getBrandEn(){
	return brandEn;
}

public String getFullBrandEn(){
	return fullBrandEn;
}

public String getBrandCn(){
	return brandCn;
}

public String getSubBrandCode(){
	return subBrandCode;
}

public String getSubBrandEn(){
	return subBrandEn;
}

public String getSubBrandCn(){
	return subBrandCn;
}

/**
 * The product form code and its English and Chinese names are stored independently of the combined
 * brand/product form fields. Updating productFormEn does not touch brandProductFormEn, and the two
 * can disagree without any error.
 */
public String getProductFormCode(){
	return productFormCode;
}

public String getProductFormEn(){
	return productFormEn;
}

public String getProductFormCn(){
	return productFormCn;
}

public String getBrandProductFormEn(){
	return brandProductFormEn;
}

public String getBrandProductFormCn(){
	return brandProductFormCn;
}

/**
 * The variant code sits beside short and full names in both languages. Here fullVariantCn exists
 * alongside fullVariantEn, unlike the category and brand groups, which carry a full path only in
 * English.
 */
public String getVariantCode(){
	return variantCode;
}

public String getVariantEn(){
	return variantEn;
}

public String getFullVariantEn(){
	return fullVariantEn;
}

public String getVariantCn(){
	return variantCn;
}

public String getFullVariantCn(){
	return fullVariantCn;
}

/**
 * priceTier here and buPriceTier further down are two distinct fields, and neither getter falls
 * back to the other. A record can hold different values in each, and both take part in equality.
 */
public String getPriceTier(){
	return priceTier;
}

public String getNewForm(){
	return newForm;
}

public String getFlag(){
	return flag;
}

public String getFundedProductForm(){
	return fundedProductForm;
}

/**
 * The ERP and standard size values are text, so "7" and "7.0" are different values to equals and
 * hashCode even if they mean the same size. Any numeric comparison has to parse them first.
 */
public String getSapSizeTotal(){
	return sapSizeTotal;
}

public String getSapSizeMainProduct(){
	return sapSizeMainProduct;
}

public String getSapSizeCombined(){
	return sapSizeCombined;
}

public String getCnSizeTotal(){
	return cnSizeTotal;
}

public String getCnSizeMainProduct(){
	return cnSizeMainProduct;
}

public String getCnSizeCombined(){
	return cnSizeCombined;
}

public String getCnSizeUnit(){
	return cnSizeUnit;
}

public String getDiaperSize(){
	return diaperSize;
}

public String getSizeSegment(){
	return sizeSegment;
}

public String getSizeSegmentCn(){
	return sizeSegmentCn;
}

/**
 * Counts such as caseCnt and suFactor come back as text. A caller doing arithmetic must parse them
 * and decide what to do with null, an empty string or a non-numeric value, because this getter
 * never converts or checks anything.
 */
public String getCaseCnt(){
	return caseCnt;
}

public String getSuFactor(){
	return suFactor;
}

/**
 * Weights are raw text, and the unit lives apart in weightUnit; nothing here combines the number
 * with its unit. Two records holding "1.0" and "1.00" compare as unequal even though the numbers
 * match.
 */
public String getNetWeight(){
	return netWeight;
}

public String getGrossWeight(){
	return grossWeight;
}

public String getWeightUnit(){
	return weightUnit;
}

/**
 * caseVolume pairs with volumeUnit in the same way that weights pair with weightUnit. The volume
 * text is returned without any unit attached or conversion applied.
 */
public String getCaseVolume(){
	return caseVolume;
}

public String getVolumeUnit(){
	return volumeUnit;
}

public String getComponents(){
	return components;
}

/**
 * sosDate is returned as whatever text was stored. No format is enforced, so two records with the
 * same moment written in different formats compare as unequal.
 */
public String getSosDate(){
	return sosDate;
}

/**
 * getLength returns the stored length field, not the character count of a String. width and height
 * follow it, and the case dimensions after them share the single dimUnit field for their unit.
 */
public String getLength(){
	return length;
}

public String getWidth(){
	return width;
}

public String getHeight(){
	return height;
}

public String getCaseLength(){
	return caseLength;
}

public String getCaseWidth(){
	return caseWidth;
}

public String getCaseHeight(){
	return caseHeight;
}

/**
 * dimUnit is one field shared by length, width, height and the three case dimensions. The code
 * cannot record different units for the item and its case.
 */
public String getDimUnit(){
	return dimUnit;
}

/**
 * niFlag, niProjectName and niSosDate are independent. A project name or date can be present while
 * the flag is null or empty, since no setter cross-checks them.
 */
public String getNiFlag(){
	return niFlag;
}

public String getNiProjectName(){
	return niProjectName;
}

public String getNiSosDate(){
	return niSosDate;
}

/**
 * localHierarchyFlag is held as text like the other flags, so its meaning depends entirely on the
 * values the source writes. Equality on it is an exact, case-sensitive String match.
 */
public String getLocalHierarchyFlag(){
	return localHierarchyFlag;
}

public String getLastShipmentDate(){
	return lastShipmentDate;
}

public String getInactiveDate(){
	return inactiveDate;
}

/**
 * buAttr and buAttr2, further down, are separate fields with no relation enforced between them.
 * Both are compared and hashed like every other field.
 */
public String getBuAttr(){
	return buAttr;
}

public String getUpdateType(){
	return updateType;
}

public String getImportItemTypeCode(){
	return importItemTypeCode;
}

public String getImportItemTypeName(){
	return importItemTypeName;
}

/**
 * The category2 fields repeat the code, English name, full English path and Chinese name layout of
 * the first category group. They are stored separately and are not derived from categoryCode.
 */
public String getCategory2Code(){
	return category2Code;
}

public String getCategory2NameEn(){
	return category2NameEn;
}

public String getFullCategory2NameEn(){
	return fullCategory2NameEn;
}

public String getCategory2NameCn(){
	return category2NameCn;
}

/**
 * demandPlanLevel3NameEn, demandPlanLevel3NameCn and the later tempDemandPlanLevel3Name are three
 * separate fields. No getter chooses between them, so a caller that wants the final name has to
 * pick the field itself.
 */
public String getDemandPlanLevel3NameEn(){
	return demandPlanLevel3NameEn;
}

public String getDemandPlanLevel3NameCn(){
	return demandPlanLevel3NameCn;
}

public String getFundedProductFormCode(){
	return fundedProductFormCode;
}

public String getHierarchyStatus(){
	return hierarchyStatus;
}

public String getAliSpmVariableAttrCode(){
	return aliSpmVariableAttrCode;
}

public String getAliSpmVariableAttrNameEn(){
	return aliSpmVariableAttrNameEn;
}

/**
 * soldInCn, soldInHk and soldInXBorder are text flags, not booleans. Any test on them must compare
 * against the exact string the source uses and handle null.
 */
public String getSoldInCn(){
	return soldInCn;
}

public String getSoldInHk(){
	return soldInHk;
}

public String getSoldInXBorder(){
	return soldInXBorder;
}

public String getSubFormEn(){
	return subFormEn;
}

public String getSubFormCn(){
	return subFormCn;
}

public String getProductLineEn(){
	return productLineEn;
}

public String getProductLineCn(){
	return productLineCn;
}

public String getBuPriceTier(){
	return buPriceTier;
}

public String getTempDemandPlanLevel3Name(){
	return tempDemandPlanLevel3Name;
}

public String getSubVariantNameEn(){
	return subVariantNameEn;
}

public String getSubVariantNameCn(){
	return subVariantNameCn;
}

public String getProductFormGroupNameEn(){
	return productFormGroupNameEn;
}

public String getProductFormGroupNameCn(){
	return productFormGroupNameCn;
}

public String getBuAttr2(){
	return buAttr2;
}

public String getBladeQty(){
	return bladeQty;
}

public String getPackageTypeNameEn(){
	return packageTypeNameEn;
}

public String getKeySkuDesc(){
	return keySkuDesc;
}

/**
 * The getter is named getIsLimitEditionFlag and returns a String. JavaBeans introspection
 * therefore sees a property called isLimitEditionFlag, not a boolean limitEditionFlag. Tools that
 * map by property name must use that name.
 */
public String getIsLimitEditionFlag(){
	return isLimitEditionFlag;
}

/**
 * The report hierarchy comes as eight levels, each with Name, Code and Value getters. Nothing
 * requires a lower level to be filled when a higher one is, so gaps between levels are possible
 * and are compared as they stand.
 */
public String getReportLevel1Name(){
	return reportLevel1Name;
}

public String getReportLevel1Code(){
	return reportLevel1Code;
}

public String getReportLevel1Value(){
	return reportLevel1Value;
}

public String getReportLevel2Name(){
	return reportLevel2Name;
}

public String getReportLevel2Code(){
	return reportLevel2Code;
}

public String getReportLevel2Value(){
	return reportLevel2Value;
}

public String getReportLevel3Name(){
	return reportLevel3Name;
}

public String getReportLevel3Code(){
	return reportLevel3Code;
}

public String getReportLevel3Value(){
	return reportLevel3Value;
}

public String getReportLevel4Name(){
	return reportLevel4Name;
}

public String getReportLevel4Code(){
	return reportLevel4Code;
}

public String getReportLevel4Value(){
	return reportLevel4Value;
}

public String getReportLevel5Name(){
	return reportLevel5Name;
}

public String getReportLevel5Code(){
	return reportLevel5Code;
}

public String getReportLevel5Value(){
	return reportLevel5Value;
}

public String getReportLevel6Name(){
	return reportLevel6Name;
}

public String getReportLevel6Code(){
	return reportLevel6Code;
}

public String getReportLevel6Value(){
	return reportLevel6Value;
}

public String getReportLevel7Name(){
	return reportLevel7Name;
}

public String getReportLevel7Code(){
	return reportLevel7Code;
}

public String getReportLevel7Value(){
	return reportLevel7Value;
}

public String getReportLevel8Name(){
	return reportLevel8Name;
}

public String getReportLevel8Code(){
	return reportLevel8Code;
}

public String getReportLevel8Value(){
	return reportLevel8Value;
}

/**
 * effectiveFromDate and effectiveToDate are plain text with no ordering check between them. A
 * record can hold a "to" value earlier than its "from" value without complaint.
 */
public String getEffectiveFromDate(){
	return effectiveFromDate;
}

public String getEffectiveToDate(){
	return effectiveToDate;
}

/**
 * dwStartDate, dwEndDate and dwIsCurrentFlag all take part in equality. A current record and an
 * expired copy of the same product are therefore unequal even when every product attribute
 * matches.
 */
public String getDwStartDate(){
	return dwStartDate;
}

public String getDwEndDate(){
	return dwEndDate;
}

public String getDwIsCurrentFlag(){
	return dwIsCurrentFlag;
}

/**
 * dwBatchNum is text and part of equality and hashing. The same product loaded in two different
 * batches yields two unequal instances, and both can sit side by side in a HashSet.
 */
public String getDwBatchNum(){
	return dwBatchNum;
}

/**
 * dwCreateTime and dwLastUpdateTime are returned as stored. They are not refreshed by any setter
 * here, so they reflect only what the loader or caller wrote.
 */
public String getDwCreateTime(){
	return dwCreateTime;
}

public String getDwLastUpdateTime(){
	return dwLastUpdateTime;
}

/**
 * dwSourceSys and dwSourceTable are plain text, and nothing here dispatches on them. They are
 * compared and hashed like the product fields.
 */
public String getDwSourceSys(){
	return dwSourceSys;
}

public String getDwSourceTable(){
	return dwSourceTable;
}

/**
 * buTag1 through buTag4 are generic text slots with no fixed meaning in this code. They are the
 * last fields folded into equals, hashCode and toString.
 */
public String getBuTag1(){
	return buTag1;
}

public String getBuTag2(){
	return buTag2;
}

public String getBuTag3(){
	return buTag3;
}

public String getBuTag4(){
	return buTag4;
}


/**
 * Setters store the argument as given, including null and the empty string, with no trimming,
 * validation or change notification. Every field feeds hashCode, so calling any setter on an
 * instance already used as a HashMap key or held in a HashSet changes its hash. The collection may
 * then no longer find it.
 */
public void setFpcCode(final String fpcCode) {
this.fpcCode = fpcCode;
}


/**
 * Setting fpcSkey does not make the record unique by that value, because equals still compares all
 * other fields. Two records with the same fpcSkey and one differing field stay distinct.
 */
public void setFpcSkey(final String fpcSkey) {
this.fpcSkey = fpcSkey;
}


/**
 * No field is volatile and no setter is synchronized. If one thread sets values on an instance and
 * another thread reads it, the reader needs outside synchronization or safe publication to see the
 * new values.
 */
public void setProductSource(final String productSource) {
this.productSource = productSource;
}


public void setItemStatus(final String itemStatus) {
this.itemStatus = itemStatus;
}


public void setStatus(final String status) {
this.status = status;
}


public void setItemNature(final String itemNature) {
this.itemNature = itemNature;
}


/**
 * Pass barcodes as the exact text to keep. A value built from a number such as 123 loses a leading
 * zero that a source string "0123" would have kept, and the two then compare as unequal.
 */
public void setSellBarcode(final String sellBarcode) {
this.sellBarcode = sellBarcode;
}


public void setShipperBarcode(final String shipperBarcode) {
this.shipperBarcode = shipperBarcode;
}


public void setItemBarcode(final String itemBarcode) {
this.itemBarcode = itemBarcode;
}


public void setInnerBarcode(final String innerBarcode) {
this.innerBarcode = innerBarcode;
}


/**
 * Each language's name is set independently. Updating productNameCn leaves productNameEn
 * untouched, so callers that change one name should decide whether the other needs the same
 * change.
 */
public void setProductNameCn(final String productNameCn) {
this.productNameCn = productNameCn;
}


public void setProductSpecification(final String productSpecification) {
this.productSpecification = productSpecification;
}


public void setProductNameEn(final String productNameEn) {
this.productNameEn = productNameEn;
}


/**
 * Hierarchy setters accept any text. The code does not check that the subSector belongs to the
 * sector, or that a category belongs to either.
 */
public void setSector(final String sector) {
this.sector = sector;
}


public void setSubSector(final String subSector) {
this.subSector = subSector;
}


public void setCategory(final String category) {
this.category = category;
}


public void setBrand(final String brand) {
this.brand = brand;
}


public void setSubBrand(final String subBrand) {
this.subBrand = subBrand;
}


public void setBrandSegment(final String brandSegment) {
this.brandSegment = brandSegment;
}


public void setBrandForm(final String brandForm) {
this.brandForm = brandForm;
}


public void setBrandElement(final String brandElement) {
this.brandElement = brandElement;
}


/**
 * Setting a code does not refresh the matching names. After setCategoryCode, the categoryEn,
 * fullCategoryEn and categoryCn fields still hold whatever they held before.
 */
public void setCategoryCode(final String categoryCode) {
this.categoryCode = categoryCode;
}


public void setCategoryEn(final String categoryEn) {
this.categoryEn = categoryEn;
}


public void setFullCategoryEn(final String fullCategoryEn) {
this.fullCategoryEn = fullCategoryEn;
}


public void setCategoryCn(final String categoryCn) {
this.categoryCn = categoryCn;
}


public void setBrandCode(final String brandCode) {
this.brandCode = brandCode;
}


public void setBrandEn(final String brandEn) {
this.brandEn = brandEn;
}


public void setFullBrandEn(final String fullBrandEn) {
this.fullBrandEn = fullBrandEn;
}


public void setBrandCn(final String brandCn) {
this.brandCn = brandCn;
}


public void setSubBrandCode(final String subBrandCode) {
this.subBrandCode = subBrandCode;
}


public void setSubBrandEn(final String subBrandEn) {
this.subBrandEn = subBrandEn;
}


public void setSubBrandCn(final String subBrandCn) {
this.subBrandCn = subBrandCn;
}


public void setProductFormCode(final String productFormCode) {
this.productFormCode = productFormCode;
}


public void setProductFormEn(final String productFormEn) {
this.productFormEn = productFormEn;
}


public void setProductFormCn(final String productFormCn) {
this.productFormCn = productFormCn;
}


public void setBrandProductFormEn(final String brandProductFormEn) {
this.brandProductFormEn = brandProductFormEn;
}


public void setBrandProductFormCn(final String brandProductFormCn) {
this.brandProductFormCn = brandProductFormCn;
}


/**
 * The variant code and its names are set one by one. A caller replacing a variant should set all
 * five variant fields, because any field left alone keeps its old text and still counts in
 * equality.
 */
public void setVariantCode(final String variantCode) {
this.variantCode = variantCode;
}


public void setVariantEn(final String variantEn) {
this.variantEn = variantEn;
}


public void setFullVariantEn(final String fullVariantEn) {
this.fullVariantEn = fullVariantEn;
}


public void setVariantCn(final String variantCn) {
this.variantCn = variantCn;
}


public void setFullVariantCn(final String fullVariantCn) {
this.fullVariantCn = fullVariantCn;
}


public void setPriceTier(final String priceTier) {
this.priceTier = priceTier;
}


public void setNewForm(final String newForm) {
this.newForm = newForm;
}


public void setFlag(final String flag) {
this.flag = flag;
}


public void setFundedProductForm(final String fundedProductForm) {
this.fundedProductForm = fundedProductForm;
}


/**
 * Size values are stored as text exactly as passed. "7" and "7.0" become different stored values,
 * which affects equality and hashing.
 */
public void setSapSizeTotal(final String sapSizeTotal) {
this.sapSizeTotal = sapSizeTotal;
}


public void setSapSizeMainProduct(final String sapSizeMainProduct) {
this.sapSizeMainProduct = sapSizeMainProduct;
}


public void setSapSizeCombined(final String sapSizeCombined) {
this.sapSizeCombined = sapSizeCombined;
}


public void setCnSizeTotal(final String cnSizeTotal) {
this.cnSizeTotal = cnSizeTotal;
}


public void setCnSizeMainProduct(final String cnSizeMainProduct) {
this.cnSizeMainProduct = cnSizeMainProduct;
}


public void setCnSizeCombined(final String cnSizeCombined) {
this.cnSizeCombined = cnSizeCombined;
}


public void setCnSizeUnit(final String cnSizeUnit) {
this.cnSizeUnit = cnSizeUnit;
}


public void setDiaperSize(final String diaperSize) {
this.diaperSize = diaperSize;
}


public void setSizeSegment(final String sizeSegment) {
this.sizeSegment = sizeSegment;
}


public void setSizeSegmentCn(final String sizeSegmentCn) {
this.sizeSegmentCn = sizeSegmentCn;
}


/**
 * Any string is accepted for caseCnt, including "abc" or "". The first arithmetic use of the value
 * is where a bad entry surfaces, not here.
 */
public void setCaseCnt(final String caseCnt) {
this.caseCnt = caseCnt;
}


public void setSuFactor(final String suFactor) {
this.suFactor = suFactor;
}


/**
 * A weight and its unit are set separately. Setting netWeight without weightUnit leaves whichever
 * unit was stored before, or null on a fresh instance.
 */
public void setNetWeight(final String netWeight) {
this.netWeight = netWeight;
}


public void setGrossWeight(final String grossWeight) {
this.grossWeight = grossWeight;
}


public void setWeightUnit(final String weightUnit) {
this.weightUnit = weightUnit;
}


public void setCaseVolume(final String caseVolume) {
this.caseVolume = caseVolume;
}


public void setVolumeUnit(final String volumeUnit) {
this.volumeUnit = volumeUnit;
}


public void setComponents(final String components) {
this.components = components;
}


/**
 * sosDate is stored without parsing, so an invalid or differently formatted value is kept as is,
 * and later comparisons are plain text comparisons.
 */
public void setSosDate(final String sosDate) {
this.sosDate = sosDate;
}


/**
 * Dimension setters take text with no unit attached. The single dimUnit field applies to all six
 * dimensions, so it should be set consistently with them.
 */
public void setLength(final String length) {
this.length = length;
}


public void setWidth(final String width) {
this.width = width;
}


public void setHeight(final String height) {
this.height = height;
}


public void setCaseLength(final String caseLength) {
this.caseLength = caseLength;
}


public void setCaseWidth(final String caseWidth) {
this.caseWidth = caseWidth;
}


public void setCaseHeight(final String caseHeight) {
this.caseHeight = caseHeight;
}


public void setDimUnit(final String dimUnit) {
this.dimUnit = dimUnit;
}


/**
 * niFlag can be set without niProjectName or niSosDate, and the reverse is also allowed. No setter
 * enforces that they go together.
 */
public void setNiFlag(final String niFlag) {
this.niFlag = niFlag;
}


public void setNiProjectName(final String niProjectName) {
this.niProjectName = niProjectName;
}


public void setNiSosDate(final String niSosDate) {
this.niSosDate = niSosDate;
}


public void setLocalHierarchyFlag(final String localHierarchyFlag) {
this.localHierarchyFlag = localHierarchyFlag;
}


public void setLastShipmentDate(final String lastShipmentDate) {
this.lastShipmentDate = lastShipmentDate;
}


public void setInactiveDate(final String inactiveDate) {
this.inactiveDate = inactiveDate;
}


public void setBuAttr(final String buAttr) {
this.buAttr = buAttr;
}


public void setUpdateType(final String updateType) {
this.updateType = updateType;
}


/**
 * The import item type code and its name are set independently. The name is not looked up from the
 * code.
 */
public void setImportItemTypeCode(final String importItemTypeCode) {
this.importItemTypeCode = importItemTypeCode;
}


public void setImportItemTypeName(final String importItemTypeName) {
this.importItemTypeName = importItemTypeName;
}


public void setCategory2Code(final String category2Code) {
this.category2Code = category2Code;
}


public void setCategory2NameEn(final String category2NameEn) {
this.category2NameEn = category2NameEn;
}


public void setFullCategory2NameEn(final String fullCategory2NameEn) {
this.fullCategory2NameEn = fullCategory2NameEn;
}


public void setCategory2NameCn(final String category2NameCn) {
this.category2NameCn = category2NameCn;
}


public void setDemandPlanLevel3NameEn(final String demandPlanLevel3NameEn) {
this.demandPlanLevel3NameEn = demandPlanLevel3NameEn;
}


public void setDemandPlanLevel3NameCn(final String demandPlanLevel3NameCn) {
this.demandPlanLevel3NameCn = demandPlanLevel3NameCn;
}


public void setFundedProductFormCode(final String fundedProductFormCode) {
this.fundedProductFormCode = fundedProductFormCode;
}


public void setHierarchyStatus(final String hierarchyStatus) {
this.hierarchyStatus = hierarchyStatus;
}


public void setAliSpmVariableAttrCode(final String aliSpmVariableAttrCode) {
this.aliSpmVariableAttrCode = aliSpmVariableAttrCode;
}


public void setAliSpmVariableAttrNameEn(final String aliSpmVariableAttrNameEn) {
this.aliSpmVariableAttrNameEn = aliSpmVariableAttrNameEn;
}


/**
 * The sold-in flags take any text. A caller mixing "Y", "y" and "1" gets records that look alike
 * but compare as unequal.
 */
public void setSoldInCn(final String soldInCn) {
this.soldInCn = soldInCn;
}


public void setSoldInHk(final String soldInHk) {
this.soldInHk = soldInHk;
}


public void setSoldInXBorder(final String soldInXBorder) {
this.soldInXBorder = soldInXBorder;
}


public void setSubFormEn(final String subFormEn) {
this.subFormEn = subFormEn;
}


public void setSubFormCn(final String subFormCn) {
this.subFormCn = subFormCn;
}


public void setProductLineEn(final String productLineEn) {
this.productLineEn = productLineEn;
}


public void setProductLineCn(final String productLineCn) {
this.productLineCn = productLineCn;
}


public void setBuPriceTier(final String buPriceTier) {
this.buPriceTier = buPriceTier;
}


public void setTempDemandPlanLevel3Name(final String tempDemandPlanLevel3Name) {
this.tempDemandPlanLevel3Name = tempDemandPlanLevel3Name;
}


public void setSubVariantNameEn(final String subVariantNameEn) {
this.subVariantNameEn = subVariantNameEn;
}


public void setSubVariantNameCn(final String subVariantNameCn) {
this.subVariantNameCn = subVariantNameCn;
}


public void setProductFormGroupNameEn(final String productFormGroupNameEn) {
this.productFormGroupNameEn = productFormGroupNameEn;
}


public void setProductFormGroupNameCn(final String productFormGroupNameCn) {
this.productFormGroupNameCn = productFormGroupNameCn;
}


public void setBuAttr2(final String buAttr2) {
this.buAttr2 = buAttr2;
}


public void setBladeQty(final String bladeQty) {
this.bladeQty = bladeQty;
}


public void setPackageTypeNameEn(final String packageTypeNameEn) {
this.packageTypeNameEn = packageTypeNameEn;
}


public void setKeySkuDesc(final String keySkuDesc) {
this.keySkuDesc = keySkuDesc;
}


/**
 * The setter matches the getter naming, so JavaBeans tools pair setIsLimitEditionFlag with
 * getIsLimitEditionFlag under the property name isLimitEditionFlag.
 */
public void setIsLimitEditionFlag(final String isLimitEditionFlag) {
this.isLimitEditionFlag = isLimitEditionFlag;
}


/**
 * Each report level has three setters: Name, Code and Value. Setting a code does not fill its name
 * or value, and levels can be set in any order or left empty.
 */
public void setReportLevel1Name(final String reportLevel1Name) {
this.reportLevel1Name = reportLevel1Name;
}


public void setReportLevel1Code(final String reportLevel1Code) {
this.reportLevel1Code = reportLevel1Code;
}


public void setReportLevel1Value(final String reportLevel1Value) {
this.reportLevel1Value = reportLevel1Value;
}


public void setReportLevel2Name(final String reportLevel2Name) {
this.reportLevel2Name = reportLevel2Name;
}


public void setReportLevel2Code(final String reportLevel2Code) {
this.reportLevel2Code = reportLevel2Code;
}


public void setReportLevel2Value(final String reportLevel2Value) {
this.reportLevel2Value = reportLevel2Value;
}


public void setReportLevel3Name(final String reportLevel3Name) {
this.reportLevel3Name = reportLevel3Name;
}


public void setReportLevel3Code(final String reportLevel3Code) {
this.reportLevel3Code = reportLevel3Code;
}


public void setReportLevel3Value(final String reportLevel3Value) {
this.reportLevel3Value = reportLevel3Value;
}


public void setReportLevel4Name(final String reportLevel4Name) {
this.reportLevel4Name = reportLevel4Name;
}


public void setReportLevel4Code(final String reportLevel4Code) {
this.reportLevel4Code = reportLevel4Code;
}


public void setReportLevel4Value(final String reportLevel4Value) {
this.reportLevel4Value = reportLevel4Value;
}


public void setReportLevel5Name(final String reportLevel5Name) {
this.reportLevel5Name = reportLevel5Name;
}


public void setReportLevel5Code(final String reportLevel5Code) {
this.reportLevel5Code = reportLevel5Code;
}


public void setReportLevel5Value(final String reportLevel5Value) {
this.reportLevel5Value = reportLevel5Value;
}


public void setReportLevel6Name(final String reportLevel6Name) {
this.reportLevel6Name = reportLevel6Name;
}


public void setReportLevel6Code(final String reportLevel6Code) {
this.reportLevel6Code = reportLevel6Code;
}


public void setReportLevel6Value(final String reportLevel6Value) {
this.reportLevel6Value = reportLevel6Value;
}


public void setReportLevel7Name(final String reportLevel7Name) {
this.reportLevel7Name = reportLevel7Name;
}


public void setReportLevel7Code(final String reportLevel7Code) {
this.reportLevel7Code = reportLevel7Code;
}


public void setReportLevel7Value(final String reportLevel7Value) {
this.reportLevel7Value = reportLevel7Value;
}


public void setReportLevel8Name(final String reportLevel8Name) {
this.reportLevel8Name = reportLevel8Name;
}


public void setReportLevel8Code(final String reportLevel8Code) {
this.reportLevel8Code = reportLevel8Code;
}


public void setReportLevel8Value(final String reportLevel8Value) {
this.reportLevel8Value = reportLevel8Value;
}


/**
 * Effective dates are stored as text without any check that the from value comes before the to
 * value.
 */
public void setEffectiveFromDate(final String effectiveFromDate) {
this.effectiveFromDate = effectiveFromDate;
}


public void setEffectiveToDate(final String effectiveToDate) {
this.effectiveToDate = effectiveToDate;
}


public void setDwStartDate(final String dwStartDate) {
this.dwStartDate = dwStartDate;
}


public void setDwEndDate(final String dwEndDate) {
this.dwEndDate = dwEndDate;
}


/**
 * dwIsCurrentFlag is stored as any text. An instance carrying a value other than the two described
 * forms is kept and compared exactly as set.
 */
public void setDwIsCurrentFlag(final String dwIsCurrentFlag) {
this.dwIsCurrentFlag = dwIsCurrentFlag;
}


/**
 * Changing dwBatchNum on an instance that is already hashed in a collection changes its hashCode,
 * the same as for product fields.
 */
public void setDwBatchNum(final String dwBatchNum) {
this.dwBatchNum = dwBatchNum;
}


/**
 * dwCreateTime is not filled automatically on construction. A new instance leaves it null until
 * this setter runs.
 */
public void setDwCreateTime(final String dwCreateTime) {
this.dwCreateTime = dwCreateTime;
}


public void setDwLastUpdateTime(final String dwLastUpdateTime) {
this.dwLastUpdateTime = dwLastUpdateTime;
}


public void setDwSourceSys(final String dwSourceSys) {
this.dwSourceSys = dwSourceSys;
}


public void setDwSourceTable(final String dwSourceTable) {
this.dwSourceTable = dwSourceTable;
}


/**
 * The buTag setters take any text and impose no meaning. Values set here still count in equality
 * and hashing like every other field.
 */
public void setBuTag1(final String buTag1) {
this.buTag1 = buTag1;
}


public void setBuTag2(final String buTag2) {
this.buTag2 = buTag2;
}


public void setBuTag3(final String buTag3) {
this.buTag3 = buTag3;
}


/**
 * This is the last setter. All setters only assign, so the order in which a caller sets fields
 * does not matter to the final state.
 */
public void setBuTag4(final String buTag4) {
this.buTag4 = buTag4;
}

    /**
     * Value equality over every field in declaration order, using the getters on both sides. It
     * returns false at the first difference, so comparing records that differ early, for example
     * in fpcCode, costs one comparison, while near-identical records walk the whole list.
     */
    @Override
    public boolean equals(final Object o) {
        // A reference to itself is equal without reading any field. This also keeps x.equals(x)
        // true even if a getter is overridden to return something that varies.
        if (o == this) return true;
        // instanceof is false for null and for unrelated types, so equals(null) returns false
        // rather than throwing. Any subclass instance passes this test and moves on to canEqual.
        if (!(o instanceof PgProductCdl)) return false;
        // The cast is safe because the instanceof check has just passed. Fields are then read
        // through the other object's getters, so a subclass override of a getter applies on that
        // side too.
        final PgProductCdl other = (PgProductCdl) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // accept only its own type, a base instance compared with it gets false here, and the
        // subclass's own equals rejects the base instance. The result is then false in both
        // directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Each field is fetched into an Object local from both sides, and equality is decided by
        // the null-safe test on the next line.
        final Object this$fpcCode = this.getFpcCode();
        final Object other$fpcCode = other.getFpcCode();
        // Null-safe test: if both values are null, the field matches; if only one is null, the
        // method returns false; otherwise String.equals decides. Null and "" are unequal, so a
        // record with fpcCode null and one with fpcCode "" are not equal.
        if (this$fpcCode == null ? other$fpcCode != null : !this$fpcCode.equals(other$fpcCode)) return false;
        final Object this$fpcSkey = this.getFpcSkey();
        final Object other$fpcSkey = other.getFpcSkey();
        // fpcSkey is checked right after fpcCode. Two records with the same fpcCode but different
        // fpcSkey fail here, after two comparisons.
        if (this$fpcSkey == null ? other$fpcSkey != null : !this$fpcSkey.equals(other$fpcSkey)) return false;
        final Object this$productSource = this.getProductSource();
        final Object other$productSource = other.getProductSource();
        if (this$productSource == null ? other$productSource != null : !this$productSource.equals(other$productSource))
            return false;
        final Object this$itemStatus = this.getItemStatus();
        final Object other$itemStatus = other.getItemStatus();
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$itemNature = this.getItemNature();
        final Object other$itemNature = other.getItemNature();
        if (this$itemNature == null ? other$itemNature != null : !this$itemNature.equals(other$itemNature))
            return false;
        final Object this$sellBarcode = this.getSellBarcode();
        final Object other$sellBarcode = other.getSellBarcode();
        if (this$sellBarcode == null ? other$sellBarcode != null : !this$sellBarcode.equals(other$sellBarcode))
            return false;
        final Object this$shipperBarcode = this.getShipperBarcode();
        final Object other$shipperBarcode = other.getShipperBarcode();
        if (this$shipperBarcode == null ? other$shipperBarcode != null : !this$shipperBarcode.equals(other$shipperBarcode))
            return false;
        final Object this$itemBarcode = this.getItemBarcode();
        final Object other$itemBarcode = other.getItemBarcode();
        if (this$itemBarcode == null ? other$itemBarcode != null : !this$itemBarcode.equals(other$itemBarcode))
            return false;
        final Object this$innerBarcode = this.getInnerBarcode();
        final Object other$innerBarcode = other.getInnerBarcode();
        if (this$innerBarcode == null ? other$innerBarcode != null : !this$innerBarcode.equals(other$innerBarcode))
            return false;
        final Object this$productNameCn = this.getProductNameCn();
        final Object other$productNameCn = other.getProductNameCn();
        if (this$productNameCn == null ? other$productNameCn != null : !this$productNameCn.equals(other$productNameCn))
            return false;
        final Object this$productSpecification = this.getProductSpecification();
        final Object other$productSpecification = other.getProductSpecification();
        if (this$productSpecification == null ? other$productSpecification != null : !this$productSpecification.equals(other$productSpecification))
            return false;
        final Object this$productNameEn = this.getProductNameEn();
        final Object other$productNameEn = other.getProductNameEn();
        if (this$productNameEn == null ? other$productNameEn != null : !this$productNameEn.equals(other$productNameEn))
            return false;
        // sector, subSector and category are compared as exact text, with no case folding, so
        // "Hair" and "hair" make records unequal.
        final Object this$sector = this.getSector();
        final Object other$sector = other.getSector();
        if (this$sector == null ? other$sector != null : !this$sector.equals(other$sector)) return false;
        final Object this$subSector = this.getSubSector();
        final Object other$subSector = other.getSubSector();
        if (this$subSector == null ? other$subSector != null : !this$subSector.equals(other$subSector)) return false;
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final Object this$subBrand = this.getSubBrand();
        final Object other$subBrand = other.getSubBrand();
        if (this$subBrand == null ? other$subBrand != null : !this$subBrand.equals(other$subBrand)) return false;
        final Object this$brandSegment = this.getBrandSegment();
        final Object other$brandSegment = other.getBrandSegment();
        if (this$brandSegment == null ? other$brandSegment != null : !this$brandSegment.equals(other$brandSegment))
            return false;
        final Object this$brandForm = this.getBrandForm();
        final Object other$brandForm = other.getBrandForm();
        if (this$brandForm == null ? other$brandForm != null : !this$brandForm.equals(other$brandForm)) return false;
        final Object this$brandElement = this.getBrandElement();
        final Object other$brandElement = other.getBrandElement();
        if (this$brandElement == null ? other$brandElement != null : !this$brandElement.equals(other$brandElement))
            return false;
        final Object this$categoryCode = this.getCategoryCode();
        final Object other$categoryCode = other.getCategoryCode();
        if (this$categoryCode == null ? other$categoryCode != null : !this$categoryCode.equals(other$categoryCode))
            return false;
        final Object this$categoryEn = this.getCategoryEn();
        final Object other$categoryEn = other.getCategoryEn();
        if (this$categoryEn == null ? other$categoryEn != null : !this$categoryEn.equals(other$categoryEn))
            return false;
        final Object this$fullCategoryEn = this.getFullCategoryEn();
        final Object other$fullCategoryEn = other.getFullCategoryEn();
        if (this$fullCategoryEn == null ? other$fullCategoryEn != null : !this$fullCategoryEn.equals(other$fullCategoryEn))
            return false;
        final Object this$categoryCn = this.getCategoryCn();
        final Object other$categoryCn = other.getCategoryCn();
        if (this$categoryCn == null ? other$categoryCn != null : !this$categoryCn.equals(other$categoryCn))
            return false;
        final Object this$brandCode = this.getBrandCode();
        final Object other$brandCode = other.getBrandCode();
        if (this$brandCode == null ? other$brandCode != null : !this$brandCode.equals(other$brandCode)) return false;
        final Object this$brandEn = this.getBrandEn();
        final Object other$brandEn = other.getBrandEn();
        if (this$brandEn == null ? other$brandEn != null : !this$brandEn.equals(other$brandEn)) return false;
        final Object this$fullBrandEn = this.getFullBrandEn();
        final Object other$fullBrandEn = other.getFullBrandEn();
        if (this$fullBrandEn == null ? other$fullBrandEn != null : !this$fullBrandEn.equals(other$fullBrandEn))
            return false;
        final Object this$brandCn = this.getBrandCn();
        final Object other$brandCn = other.getBrandCn();
        if (this$brandCn == null ? other$brandCn != null : !this$brandCn.equals(other$brandCn)) return false;
        final Object this$subBrandCode = this.getSubBrandCode();
        final Object other$subBrandCode = other.getSubBrandCode();
        if (this$subBrandCode == null ? other$subBrandCode != null : !this$subBrandCode.equals(other$subBrandCode))
            return false;
        final Object this$subBrandEn = this.getSubBrandEn();
        final Object other$subBrandEn = other.getSubBrandEn();
        if (this$subBrandEn == null ? other$subBrandEn != null : !this$subBrandEn.equals(other$subBrandEn))
            return false;
        final Object this$subBrandCn = this.getSubBrandCn();
        final Object other$subBrandCn = other.getSubBrandCn();
        if (this$subBrandCn == null ? other$subBrandCn != null : !this$subBrandCn.equals(other$subBrandCn))
            return false;
        final Object this$productFormCode = this.getProductFormCode();
        final Object other$productFormCode = other.getProductFormCode();
        if (this$productFormCode == null ? other$productFormCode != null : !this$productFormCode.equals(other$productFormCode))
            return false;
        final Object this$productFormEn = this.getProductFormEn();
        final Object other$productFormEn = other.getProductFormEn();
        if (this$productFormEn == null ? other$productFormEn != null : !this$productFormEn.equals(other$productFormEn))
            return false;
        final Object this$productFormCn = this.getProductFormCn();
        final Object other$productFormCn = other.getProductFormCn();
        if (this$productFormCn == null ? other$productFormCn != null : !this$productFormCn.equals(other$productFormCn))
            return false;
        final Object this$brandProductFormEn = this.getBrandProductFormEn();
        final Object other$brandProductFormEn = other.getBrandProductFormEn();
        if (this$brandProductFormEn == null ? other$brandProductFormEn != null : !this$brandProductFormEn.equals(other$brandProductFormEn))
            return false;
        final Object this$brandProductFormCn = this.getBrandProductFormCn();
        final Object other$brandProductFormCn = other.getBrandProductFormCn();
        if (this$brandProductFormCn == null ? other$brandProductFormCn != null : !this$brandProductFormCn.equals(other$brandProductFormCn))
            return false;
        final Object this$variantCode = this.getVariantCode();
        final Object other$variantCode = other.getVariantCode();
        if (this$variantCode == null ? other$variantCode != null : !this$variantCode.equals(other$variantCode))
            return false;
        final Object this$variantEn = this.getVariantEn();
        final Object other$variantEn = other.getVariantEn();
        if (this$variantEn == null ? other$variantEn != null : !this$variantEn.equals(other$variantEn))
            return false;
        final Object this$fullVariantEn = this.getFullVariantEn();
        final Object other$fullVariantEn = other.getFullVariantEn();
        if (this$fullVariantEn == null ? other$fullVariantEn != null : !this$fullVariantEn.equals(other$fullVariantEn))
            return false;
        final Object this$variantCn = this.getVariantCn();
        final Object other$variantCn = other.getVariantCn();
        if (this$variantCn == null ? other$variantCn != null : !this$variantCn.equals(other$variantCn))
            return false;
        final Object this$fullVariantCn = this.getFullVariantCn();
        final Object other$fullVariantCn = other.getFullVariantCn();
        if (this$fullVariantCn == null ? other$fullVariantCn != null : !this$fullVariantCn.equals(other$fullVariantCn))
            return false;
        // priceTier here and buPriceTier later are checked separately. A match on one does not
        // excuse a mismatch on the other.
        final Object this$priceTier = this.getPriceTier();
        final Object other$priceTier = other.getPriceTier();
        if (this$priceTier == null ? other$priceTier != null : !this$priceTier.equals(other$priceTier)) return false;
        final Object this$newForm = this.getNewForm();
        final Object other$newForm = other.getNewForm();
        if (this$newForm == null ? other$newForm != null : !this$newForm.equals(other$newForm)) return false;
        // flag is compared like any other field; an empty string and null here are different
        // values.
        final Object this$flag = this.getFlag();
        final Object other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) return false;
        final Object this$fundedProductForm = this.getFundedProductForm();
        final Object other$fundedProductForm = other.getFundedProductForm();
        if (this$fundedProductForm == null ? other$fundedProductForm != null : !this$fundedProductForm.equals(other$fundedProductForm))
            return false;
        final Object this$sapSizeTotal = this.getSapSizeTotal();
        final Object other$sapSizeTotal = other.getSapSizeTotal();
        if (this$sapSizeTotal == null ? other$sapSizeTotal != null : !this$sapSizeTotal.equals(other$sapSizeTotal))
            return false;
        final Object this$sapSizeMainProduct = this.getSapSizeMainProduct();
        final Object other$sapSizeMainProduct = other.getSapSizeMainProduct();
        if (this$sapSizeMainProduct == null ? other$sapSizeMainProduct != null : !this$sapSizeMainProduct.equals(other$sapSizeMainProduct))
            return false;
        final Object this$sapSizeCombined = this.getSapSizeCombined();
        final Object other$sapSizeCombined = other.getSapSizeCombined();
        if (this$sapSizeCombined == null ? other$sapSizeCombined != null : !this$sapSizeCombined.equals(other$sapSizeCombined))
            return false;
        final Object this$cnSizeTotal = this.getCnSizeTotal();
        final Object other$cnSizeTotal = other.getCnSizeTotal();
        if (this$cnSizeTotal == null ? other$cnSizeTotal != null : !this$cnSizeTotal.equals(other$cnSizeTotal))
            return false;
        final Object this$cnSizeMainProduct = this.getCnSizeMainProduct();
        final Object other$cnSizeMainProduct = other.getCnSizeMainProduct();
        if (this$cnSizeMainProduct == null ? other$cnSizeMainProduct != null : !this$cnSizeMainProduct.equals(other$cnSizeMainProduct))
            return false;
        final Object this$cnSizeCombined = this.getCnSizeCombined();
        final Object other$cnSizeCombined = other.getCnSizeCombined();
        if (this$cnSizeCombined == null ? other$cnSizeCombined != null : !this$cnSizeCombined.equals(other$cnSizeCombined))
            return false;
        final Object this$cnSizeUnit = this.getCnSizeUnit();
        final Object other$cnSizeUnit = other.getCnSizeUnit();
        if (this$cnSizeUnit == null ? other$cnSizeUnit != null : !this$cnSizeUnit.equals(other$cnSizeUnit))
            return false;
        final Object this$diaperSize = this.getDiaperSize();
        final Object other$diaperSize = other.getDiaperSize();
        if (this$diaperSize == null ? other$diaperSize != null : !this$diaperSize.equals(other$diaperSize))
            return false;
        final Object this$sizeSegment = this.getSizeSegment();
        final Object other$sizeSegment = other.getSizeSegment();
        if (this$sizeSegment == null ? other$sizeSegment != null : !this$sizeSegment.equals(other$sizeSegment))
            return false;
        final Object this$sizeSegmentCn = this.getSizeSegmentCn();
        final Object other$sizeSegmentCn = other.getSizeSegmentCn();
        if (this$sizeSegmentCn == null ? other$sizeSegmentCn != null : !this$sizeSegmentCn.equals(other$sizeSegmentCn))
            return false;
        // caseCnt is compared as text: "12" and "012" are unequal even though they parse to the
        // same number.
        final Object this$caseCnt = this.getCaseCnt();
        final Object other$caseCnt = other.getCaseCnt();
        if (this$caseCnt == null ? other$caseCnt != null : !this$caseCnt.equals(other$caseCnt)) return false;
        final Object this$suFactor = this.getSuFactor();
        final Object other$suFactor = other.getSuFactor();
        if (this$suFactor == null ? other$suFactor != null : !this$suFactor.equals(other$suFactor)) return false;
        // Weights compare as text: with netWeight "1.0" on one side and "1.00" on the other,
        // String.equals returns false and the whole method returns false here.
        final Object this$netWeight = this.getNetWeight();
        final Object other$netWeight = other.getNetWeight();
        if (this$netWeight == null ? other$netWeight != null : !this$netWeight.equals(other$netWeight)) return false;
        final Object this$grossWeight = this.getGrossWeight();
        final Object other$grossWeight = other.getGrossWeight();
        if (this$grossWeight == null ? other$grossWeight != null : !this$grossWeight.equals(other$grossWeight))
            return false;
        final Object this$weightUnit = this.getWeightUnit();
        final Object other$weightUnit = other.getWeightUnit();
        if (this$weightUnit == null ? other$weightUnit != null : !this$weightUnit.equals(other$weightUnit))
            return false;
        final Object this$caseVolume = this.getCaseVolume();
        final Object other$caseVolume = other.getCaseVolume();
        if (this$caseVolume == null ? other$caseVolume != null : !this$caseVolume.equals(other$caseVolume))
            return false;
        final Object this$volumeUnit = this.getVolumeUnit();
        final Object other$volumeUnit = other.getVolumeUnit();
        if (this$volumeUnit == null ? other$volumeUnit != null : !this$volumeUnit.equals(other$volumeUnit))
            return false;
        final Object this$components = this.getComponents();
        final Object other$components = other.getComponents();
        if (this$components == null ? other$components != null : !this$components.equals(other$components))
            return false;
        final Object this$sosDate = this.getSosDate();
        final Object other$sosDate = other.getSosDate();
        if (this$sosDate == null ? other$sosDate != null : !this$sosDate.equals(other$sosDate)) return false;
        // length, width and height are compared as text. Only the strings matter here; the shared
        // dimUnit is checked later on its own.
        final Object this$length = this.getLength();
        final Object other$length = other.getLength();
        if (this$length == null ? other$length != null : !this$length.equals(other$length)) return false;
        final Object this$width = this.getWidth();
        final Object other$width = other.getWidth();
        if (this$width == null ? other$width != null : !this$width.equals(other$width)) return false;
        final Object this$height = this.getHeight();
        final Object other$height = other.getHeight();
        if (this$height == null ? other$height != null : !this$height.equals(other$height)) return false;
        final Object this$caseLength = this.getCaseLength();
        final Object other$caseLength = other.getCaseLength();
        if (this$caseLength == null ? other$caseLength != null : !this$caseLength.equals(other$caseLength))
            return false;
        final Object this$caseWidth = this.getCaseWidth();
        final Object other$caseWidth = other.getCaseWidth();
        if (this$caseWidth == null ? other$caseWidth != null : !this$caseWidth.equals(other$caseWidth)) return false;
        final Object this$caseHeight = this.getCaseHeight();
        final Object other$caseHeight = other.getCaseHeight();
        if (this$caseHeight == null ? other$caseHeight != null : !this$caseHeight.equals(other$caseHeight))
            return false;
        final Object this$dimUnit = this.getDimUnit();
        final Object other$dimUnit = other.getDimUnit();
        if (this$dimUnit == null ? other$dimUnit != null : !this$dimUnit.equals(other$dimUnit)) return false;
        final Object this$niFlag = this.getNiFlag();
        final Object other$niFlag = other.getNiFlag();
        if (this$niFlag == null ? other$niFlag != null : !this$niFlag.equals(other$niFlag)) return false;
        final Object this$niProjectName = this.getNiProjectName();
        final Object other$niProjectName = other.getNiProjectName();
        // niProjectName follows the same null-safe rule: a missing project name on one record and
        // an empty one on the other make them unequal.
        if (this$niProjectName == null ? other$niProjectName != null : !this$niProjectName.equals(other$niProjectName))
            return false;
        final Object this$niSosDate = this.getNiSosDate();
        final Object other$niSosDate = other.getNiSosDate();
        if (this$niSosDate == null ? other$niSosDate != null : !this$niSosDate.equals(other$niSosDate)) return false;
        final Object this$localHierarchyFlag = this.getLocalHierarchyFlag();
        final Object other$localHierarchyFlag = other.getLocalHierarchyFlag();
        if (this$localHierarchyFlag == null ? other$localHierarchyFlag != null : !this$localHierarchyFlag.equals(other$localHierarchyFlag))
            return false;
        final Object this$lastShipmentDate = this.getLastShipmentDate();
        final Object other$lastShipmentDate = other.getLastShipmentDate();
        if (this$lastShipmentDate == null ? other$lastShipmentDate != null : !this$lastShipmentDate.equals(other$lastShipmentDate))
            return false;
        final Object this$inactiveDate = this.getInactiveDate();
        final Object other$inactiveDate = other.getInactiveDate();
        if (this$inactiveDate == null ? other$inactiveDate != null : !this$inactiveDate.equals(other$inactiveDate))
            return false;
        final Object this$buAttr = this.getBuAttr();
        final Object other$buAttr = other.getBuAttr();
        if (this$buAttr == null ? other$buAttr != null : !this$buAttr.equals(other$buAttr)) return false;
        final Object this$updateType = this.getUpdateType();
        final Object other$updateType = other.getUpdateType();
        if (this$updateType == null ? other$updateType != null : !this$updateType.equals(other$updateType))
            return false;
        final Object this$importItemTypeCode = this.getImportItemTypeCode();
        final Object other$importItemTypeCode = other.getImportItemTypeCode();
        if (this$importItemTypeCode == null ? other$importItemTypeCode != null : !this$importItemTypeCode.equals(other$importItemTypeCode))
            return false;
        final Object this$importItemTypeName = this.getImportItemTypeName();
        final Object other$importItemTypeName = other.getImportItemTypeName();
        if (this$importItemTypeName == null ? other$importItemTypeName != null : !this$importItemTypeName.equals(other$importItemTypeName))
            return false;
        final Object this$category2Code = this.getCategory2Code();
        final Object other$category2Code = other.getCategory2Code();
        if (this$category2Code == null ? other$category2Code != null : !this$category2Code.equals(other$category2Code))
            return false;
        final Object this$category2NameEn = this.getCategory2NameEn();
        final Object other$category2NameEn = other.getCategory2NameEn();
        if (this$category2NameEn == null ? other$category2NameEn != null : !this$category2NameEn.equals(other$category2NameEn))
            return false;
        final Object this$fullCategory2NameEn = this.getFullCategory2NameEn();
        final Object other$fullCategory2NameEn = other.getFullCategory2NameEn();
        if (this$fullCategory2NameEn == null ? other$fullCategory2NameEn != null : !this$fullCategory2NameEn.equals(other$fullCategory2NameEn))
            return false;
        final Object this$category2NameCn = this.getCategory2NameCn();
        final Object other$category2NameCn = other.getCategory2NameCn();
        if (this$category2NameCn == null ? other$category2NameCn != null : !this$category2NameCn.equals(other$category2NameCn))
            return false;
        final Object this$demandPlanLevel3NameEn = this.getDemandPlanLevel3NameEn();
        final Object other$demandPlanLevel3NameEn = other.getDemandPlanLevel3NameEn();
        if (this$demandPlanLevel3NameEn == null ? other$demandPlanLevel3NameEn != null : !this$demandPlanLevel3NameEn.equals(other$demandPlanLevel3NameEn))
            return false;
        final Object this$demandPlanLevel3NameCn = this.getDemandPlanLevel3NameCn();
        final Object other$demandPlanLevel3NameCn = other.getDemandPlanLevel3NameCn();
        if (this$demandPlanLevel3NameCn == null ? other$demandPlanLevel3NameCn != null : !this$demandPlanLevel3NameCn.equals(other$demandPlanLevel3NameCn))
            return false;
        final Object this$fundedProductFormCode = this.getFundedProductFormCode();
        final Object other$fundedProductFormCode = other.getFundedProductFormCode();
        if (this$fundedProductFormCode == null ? other$fundedProductFormCode != null : !this$fundedProductFormCode.equals(other$fundedProductFormCode))
            return false;
        final Object this$hierarchyStatus = this.getHierarchyStatus();
        final Object other$hierarchyStatus = other.getHierarchyStatus();
        if (this$hierarchyStatus == null ? other$hierarchyStatus != null : !this$hierarchyStatus.equals(other$hierarchyStatus))
            return false;
        final Object this$aliSpmVariableAttrCode = this.getAliSpmVariableAttrCode();
        final Object other$aliSpmVariableAttrCode = other.getAliSpmVariableAttrCode();
        if (this$aliSpmVariableAttrCode == null ? other$aliSpmVariableAttrCode != null : !this$aliSpmVariableAttrCode.equals(other$aliSpmVariableAttrCode))
            return false;
        final Object this$aliSpmVariableAttrNameEn = this.getAliSpmVariableAttrNameEn();
        final Object other$aliSpmVariableAttrNameEn = other.getAliSpmVariableAttrNameEn();
        if (this$aliSpmVariableAttrNameEn == null ? other$aliSpmVariableAttrNameEn != null : !this$aliSpmVariableAttrNameEn.equals(other$aliSpmVariableAttrNameEn))
            return false;
        // The sold-in flags compare case-sensitively, so "Y" against "y" returns false here.
        final Object this$soldInCn = this.getSoldInCn();
        final Object other$soldInCn = other.getSoldInCn();
        if (this$soldInCn == null ? other$soldInCn != null : !this$soldInCn.equals(other$soldInCn)) return false;
        final Object this$soldInHk = this.getSoldInHk();
        final Object other$soldInHk = other.getSoldInHk();
        if (this$soldInHk == null ? other$soldInHk != null : !this$soldInHk.equals(other$soldInHk)) return false;
        final Object this$soldInXBorder = this.getSoldInXBorder();
        final Object other$soldInXBorder = other.getSoldInXBorder();
        if (this$soldInXBorder == null ? other$soldInXBorder != null : !this$soldInXBorder.equals(other$soldInXBorder))
            return false;
        final Object this$subFormEn = this.getSubFormEn();
        final Object other$subFormEn = other.getSubFormEn();
        if (this$subFormEn == null ? other$subFormEn != null : !this$subFormEn.equals(other$subFormEn)) return false;
        final Object this$subFormCn = this.getSubFormCn();
        final Object other$subFormCn = other.getSubFormCn();
        if (this$subFormCn == null ? other$subFormCn != null : !this$subFormCn.equals(other$subFormCn)) return false;
        final Object this$productLineEn = this.getProductLineEn();
        final Object other$productLineEn = other.getProductLineEn();
        if (this$productLineEn == null ? other$productLineEn != null : !this$productLineEn.equals(other$productLineEn))
            return false;
        final Object this$productLineCn = this.getProductLineCn();
        final Object other$productLineCn = other.getProductLineCn();
        if (this$productLineCn == null ? other$productLineCn != null : !this$productLineCn.equals(other$productLineCn))
            return false;
        final Object this$buPriceTier = this.getBuPriceTier();
        final Object other$buPriceTier = other.getBuPriceTier();
        if (this$buPriceTier == null ? other$buPriceTier != null : !this$buPriceTier.equals(other$buPriceTier))
            return false;
        final Object this$tempDemandPlanLevel3Name = this.getTempDemandPlanLevel3Name();
        final Object other$tempDemandPlanLevel3Name = other.getTempDemandPlanLevel3Name();
        if (this$tempDemandPlanLevel3Name == null ? other$tempDemandPlanLevel3Name != null : !this$tempDemandPlanLevel3Name.equals(other$tempDemandPlanLevel3Name))
            return false;
        final Object this$subVariantNameEn = this.getSubVariantNameEn();
        final Object other$subVariantNameEn = other.getSubVariantNameEn();
        if (this$subVariantNameEn == null ? other$subVariantNameEn != null : !this$subVariantNameEn.equals(other$subVariantNameEn))
            return false;
        final Object this$subVariantNameCn = this.getSubVariantNameCn();
        final Object other$subVariantNameCn = other.getSubVariantNameCn();
        if (this$subVariantNameCn == null ? other$subVariantNameCn != null : !this$subVariantNameCn.equals(other$subVariantNameCn))
            return false;
        final Object this$productFormGroupNameEn = this.getProductFormGroupNameEn();
        final Object other$productFormGroupNameEn = other.getProductFormGroupNameEn();
        if (this$productFormGroupNameEn == null ? other$productFormGroupNameEn != null : !this$productFormGroupNameEn.equals(other$productFormGroupNameEn))
            return false;
        final Object this$productFormGroupNameCn = this.getProductFormGroupNameCn();
        final Object other$productFormGroupNameCn = other.getProductFormGroupNameCn();
        if (this$productFormGroupNameCn == null ? other$productFormGroupNameCn != null : !this$productFormGroupNameCn.equals(other$productFormGroupNameCn))
            return false;
        final Object this$buAttr2 = this.getBuAttr2();
        final Object other$buAttr2 = other.getBuAttr2();
        if (this$buAttr2 == null ? other$buAttr2 != null : !this$buAttr2.equals(other$buAttr2)) return false;
        final Object this$bladeQty = this.getBladeQty();
        final Object other$bladeQty = other.getBladeQty();
        if (this$bladeQty == null ? other$bladeQty != null : !this$bladeQty.equals(other$bladeQty)) return false;
        final Object this$packageTypeNameEn = this.getPackageTypeNameEn();
        final Object other$packageTypeNameEn = other.getPackageTypeNameEn();
        if (this$packageTypeNameEn == null ? other$packageTypeNameEn != null : !this$packageTypeNameEn.equals(other$packageTypeNameEn))
            return false;
        final Object this$keySkuDesc = this.getKeySkuDesc();
        final Object other$keySkuDesc = other.getKeySkuDesc();
        if (this$keySkuDesc == null ? other$keySkuDesc != null : !this$keySkuDesc.equals(other$keySkuDesc))
            return false;
        // isLimitEditionFlag is compared as a String, not as a boolean, so "true" and "Y" do not
        // match.
        final Object this$isLimitEditionFlag = this.getIsLimitEditionFlag();
        final Object other$isLimitEditionFlag = other.getIsLimitEditionFlag();
        if (this$isLimitEditionFlag == null ? other$isLimitEditionFlag != null : !this$isLimitEditionFlag.equals(other$isLimitEditionFlag))
            return false;
        // The report levels are compared level by level in Name, Code, Value order. A difference
        // at any of the eight levels ends the comparison.
        final Object this$reportLevel1Name = this.getReportLevel1Name();
        final Object other$reportLevel1Name = other.getReportLevel1Name();
        if (this$reportLevel1Name == null ? other$reportLevel1Name != null : !this$reportLevel1Name.equals(other$reportLevel1Name))
            return false;
        final Object this$reportLevel1Code = this.getReportLevel1Code();
        final Object other$reportLevel1Code = other.getReportLevel1Code();
        if (this$reportLevel1Code == null ? other$reportLevel1Code != null : !this$reportLevel1Code.equals(other$reportLevel1Code))
            return false;
        final Object this$reportLevel1Value = this.getReportLevel1Value();
        final Object other$reportLevel1Value = other.getReportLevel1Value();
        if (this$reportLevel1Value == null ? other$reportLevel1Value != null : !this$reportLevel1Value.equals(other$reportLevel1Value))
            return false;
        final Object this$reportLevel2Name = this.getReportLevel2Name();
        final Object other$reportLevel2Name = other.getReportLevel2Name();
        if (this$reportLevel2Name == null ? other$reportLevel2Name != null : !this$reportLevel2Name.equals(other$reportLevel2Name))
            return false;
        final Object this$reportLevel2Code = this.getReportLevel2Code();
        final Object other$reportLevel2Code = other.getReportLevel2Code();
        if (this$reportLevel2Code == null ? other$reportLevel2Code != null : !this$reportLevel2Code.equals(other$reportLevel2Code))
            return false;
        final Object this$reportLevel2Value = this.getReportLevel2Value();
        final Object other$reportLevel2Value = other.getReportLevel2Value();
        if (this$reportLevel2Value == null ? other$reportLevel2Value != null : !this$reportLevel2Value.equals(other$reportLevel2Value))
            return false;
        final Object this$reportLevel3Name = this.getReportLevel3Name();
        final Object other$reportLevel3Name = other.getReportLevel3Name();
        if (this$reportLevel3Name == null ? other$reportLevel3Name != null : !this$reportLevel3Name.equals(other$reportLevel3Name))
            return false;
        final Object this$reportLevel3Code = this.getReportLevel3Code();
        final Object other$reportLevel3Code = other.getReportLevel3Code();
        if (this$reportLevel3Code == null ? other$reportLevel3Code != null : !this$reportLevel3Code.equals(other$reportLevel3Code))
            return false;
        final Object this$reportLevel3Value = this.getReportLevel3Value();
        final Object other$reportLevel3Value = other.getReportLevel3Value();
        if (this$reportLevel3Value == null ? other$reportLevel3Value != null : !this$reportLevel3Value.equals(other$reportLevel3Value))
            return false;
        final Object this$reportLevel4Name = this.getReportLevel4Name();
        final Object other$reportLevel4Name = other.getReportLevel4Name();
        if (this$reportLevel4Name == null ? other$reportLevel4Name != null : !this$reportLevel4Name.equals(other$reportLevel4Name))
            return false;
        final Object this$reportLevel4Code = this.getReportLevel4Code();
        final Object other$reportLevel4Code = other.getReportLevel4Code();
        if (this$reportLevel4Code == null ? other$reportLevel4Code != null : !this$reportLevel4Code.equals(other$reportLevel4Code))
            return false;
        final Object this$reportLevel4Value = this.getReportLevel4Value();
        final Object other$reportLevel4Value = other.getReportLevel4Value();
        if (this$reportLevel4Value == null ? other$reportLevel4Value != null : !this$reportLevel4Value.equals(other$reportLevel4Value))
            return false;
        final Object this$reportLevel5Name = this.getReportLevel5Name();
        final Object other$reportLevel5Name = other.getReportLevel5Name();
        if (this$reportLevel5Name == null ? other$reportLevel5Name != null : !this$reportLevel5Name.equals(other$reportLevel5Name))
            return false;
        final Object this$reportLevel5Code = this.getReportLevel5Code();
        final Object other$reportLevel5Code = other.getReportLevel5Code();
        if (this$reportLevel5Code == null ? other$reportLevel5Code != null : !this$reportLevel5Code.equals(other$reportLevel5Code))
            return false;
        final Object this$reportLevel5Value = this.getReportLevel5Value();
        final Object other$reportLevel5Value = other.getReportLevel5Value();
        if (this$reportLevel5Value == null ? other$reportLevel5Value != null : !this$reportLevel5Value.equals(other$reportLevel5Value))
            return false;
        final Object this$reportLevel6Name = this.getReportLevel6Name();
        final Object other$reportLevel6Name = other.getReportLevel6Name();
        if (this$reportLevel6Name == null ? other$reportLevel6Name != null : !this$reportLevel6Name.equals(other$reportLevel6Name))
            return false;
        final Object this$reportLevel6Code = this.getReportLevel6Code();
        final Object other$reportLevel6Code = other.getReportLevel6Code();
        if (this$reportLevel6Code == null ? other$reportLevel6Code != null : !this$reportLevel6Code.equals(other$reportLevel6Code))
            return false;
        final Object this$reportLevel6Value = this.getReportLevel6Value();
        final Object other$reportLevel6Value = other.getReportLevel6Value();
        if (this$reportLevel6Value == null ? other$reportLevel6Value != null : !this$reportLevel6Value.equals(other$reportLevel6Value))
            return false;
        final Object this$reportLevel7Name = this.getReportLevel7Name();
        final Object other$reportLevel7Name = other.getReportLevel7Name();
        if (this$reportLevel7Name == null ? other$reportLevel7Name != null : !this$reportLevel7Name.equals(other$reportLevel7Name))
            return false;
        final Object this$reportLevel7Code = this.getReportLevel7Code();
        final Object other$reportLevel7Code = other.getReportLevel7Code();
        if (this$reportLevel7Code == null ? other$reportLevel7Code != null : !this$reportLevel7Code.equals(other$reportLevel7Code))
            return false;
        final Object this$reportLevel7Value = this.getReportLevel7Value();
        final Object other$reportLevel7Value = other.getReportLevel7Value();
        if (this$reportLevel7Value == null ? other$reportLevel7Value != null : !this$reportLevel7Value.equals(other$reportLevel7Value))
            return false;
        final Object this$reportLevel8Name = this.getReportLevel8Name();
        final Object other$reportLevel8Name = other.getReportLevel8Name();
        if (this$reportLevel8Name == null ? other$reportLevel8Name != null : !this$reportLevel8Name.equals(other$reportLevel8Name))
            return false;
        final Object this$reportLevel8Code = this.getReportLevel8Code();
        final Object other$reportLevel8Code = other.getReportLevel8Code();
        if (this$reportLevel8Code == null ? other$reportLevel8Code != null : !this$reportLevel8Code.equals(other$reportLevel8Code))
            return false;
        final Object this$reportLevel8Value = this.getReportLevel8Value();
        final Object other$reportLevel8Value = other.getReportLevel8Value();
        if (this$reportLevel8Value == null ? other$reportLevel8Value != null : !this$reportLevel8Value.equals(other$reportLevel8Value))
            return false;
        // Effective dates compare as text, so the same date written in two formats counts as a
        // mismatch.
        final Object this$effectiveFromDate = this.getEffectiveFromDate();
        final Object other$effectiveFromDate = other.getEffectiveFromDate();
        if (this$effectiveFromDate == null ? other$effectiveFromDate != null : !this$effectiveFromDate.equals(other$effectiveFromDate))
            return false;
        final Object this$effectiveToDate = this.getEffectiveToDate();
        final Object other$effectiveToDate = other.getEffectiveToDate();
        if (this$effectiveToDate == null ? other$effectiveToDate != null : !this$effectiveToDate.equals(other$effectiveToDate))
            return false;
        final Object this$dwStartDate = this.getDwStartDate();
        final Object other$dwStartDate = other.getDwStartDate();
        if (this$dwStartDate == null ? other$dwStartDate != null : !this$dwStartDate.equals(other$dwStartDate))
            return false;
        final Object this$dwEndDate = this.getDwEndDate();
        final Object other$dwEndDate = other.getDwEndDate();
        if (this$dwEndDate == null ? other$dwEndDate != null : !this$dwEndDate.equals(other$dwEndDate)) return false;
        // Because dwIsCurrentFlag is compared, a current row and its expired copy are unequal even
        // with identical product data.
        final Object this$dwIsCurrentFlag = this.getDwIsCurrentFlag();
        final Object other$dwIsCurrentFlag = other.getDwIsCurrentFlag();
        if (this$dwIsCurrentFlag == null ? other$dwIsCurrentFlag != null : !this$dwIsCurrentFlag.equals(other$dwIsCurrentFlag))
            return false;
        // The batch number is included, so reloading the same product in a new batch produces an
        // instance that is unequal to the old one.
        final Object this$dwBatchNum = this.getDwBatchNum();
        final Object other$dwBatchNum = other.getDwBatchNum();
        if (this$dwBatchNum == null ? other$dwBatchNum != null : !this$dwBatchNum.equals(other$dwBatchNum))
            return false;
        // The create and update times are included too, so two loads of the same row at different
        // moments never compare equal.
        final Object this$dwCreateTime = this.getDwCreateTime();
        final Object other$dwCreateTime = other.getDwCreateTime();
        if (this$dwCreateTime == null ? other$dwCreateTime != null : !this$dwCreateTime.equals(other$dwCreateTime))
            return false;
        final Object this$dwLastUpdateTime = this.getDwLastUpdateTime();
        final Object other$dwLastUpdateTime = other.getDwLastUpdateTime();
        if (this$dwLastUpdateTime == null ? other$dwLastUpdateTime != null : !this$dwLastUpdateTime.equals(other$dwLastUpdateTime))
            return false;
        final Object this$dwSourceSys = this.getDwSourceSys();
        final Object other$dwSourceSys = other.getDwSourceSys();
        if (this$dwSourceSys == null ? other$dwSourceSys != null : !this$dwSourceSys.equals(other$dwSourceSys))
            return false;
        final Object this$dwSourceTable = this.getDwSourceTable();
        final Object other$dwSourceTable = other.getDwSourceTable();
        if (this$dwSourceTable == null ? other$dwSourceTable != null : !this$dwSourceTable.equals(other$dwSourceTable))
            return false;
        // The buTag fields are the last four checks. A mismatch only in buTag4 is found only after
        // every earlier field has matched.
        final Object this$buTag1 = this.getBuTag1();
        final Object other$buTag1 = other.getBuTag1();
        if (this$buTag1 == null ? other$buTag1 != null : !this$buTag1.equals(other$buTag1)) return false;
        final Object this$buTag2 = this.getBuTag2();
        final Object other$buTag2 = other.getBuTag2();
        if (this$buTag2 == null ? other$buTag2 != null : !this$buTag2.equals(other$buTag2)) return false;
        final Object this$buTag3 = this.getBuTag3();
        final Object other$buTag3 = other.getBuTag3();
        if (this$buTag3 == null ? other$buTag3 != null : !this$buTag3.equals(other$buTag3)) return false;
        final Object this$buTag4 = this.getBuTag4();
        final Object other$buTag4 = other.getBuTag4();
        if (this$buTag4 == null ? other$buTag4 != null : !this$buTag4.equals(other$buTag4)) return false;
        // Reached only when all fields matched, either both null or equal by String.equals.
        return true;
    }

    /**
     * True for this class and any subclass. A subclass that adds fields overrides this to accept
     * only its own type, together with equals, so base and subclass instances are not treated as
     * equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PgProductCdl;
    }

    /**
     * Folds every field into one int in the same order that equals checks them. Objects that are
     * equal therefore always get the same hash, and changing any field changes the input to this
     * computation.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field's hash, so the
        // position of a value matters. With fpcCode "A" (hash 65) and fpcSkey null, the first two
        // steps give 124, then 124*59+43 = 7359. With the two values swapped they give 102, then
        // 102*59+65 = 6083.
        final int PRIME = 59;
        // Starting at 1 rather than 0 keeps leading null fields from cancelling out: the first
        // step yields 1*59+43 = 102 instead of 43.
        int result = 1;
        final Object $fpcCode = this.getFpcCode();
        // A null field adds 43 and a non-null field adds its String hash. A null fpcCode gives
        // 1*59+43 = 102, and fpcCode "A" gives 1*59+65 = 124.
        result = result * PRIME + ($fpcCode == null ? 43 : $fpcCode.hashCode());
        final Object $fpcSkey = this.getFpcSkey();
        // Continuing with nulls, 102*59+43 = 6061 after fpcSkey.
        result = result * PRIME + ($fpcSkey == null ? 43 : $fpcSkey.hashCode());
        final Object $productSource = this.getProductSource();
        // After a null productSource: 6061*59+43 = 357642.
        result = result * PRIME + ($productSource == null ? 43 : $productSource.hashCode());
        final Object $itemStatus = this.getItemStatus();
        // After a null itemStatus: 357642*59+43 = 21100921.
        result = result * PRIME + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        final Object $status = this.getStatus();
        // After a null status: 21100921*59+43 = 1244954382, still below the int maximum of
        // 2147483647.
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $itemNature = this.getItemNature();
        // After a null itemNature the product is 73452308581, which overflows. Java int arithmetic
        // wraps silently, subtracting 17*4294967296 to leave 437864549. Later steps keep wrapping
        // in the same way.
        result = result * PRIME + ($itemNature == null ? 43 : $itemNature.hashCode());
        final Object $sellBarcode = this.getSellBarcode();
        result = result * PRIME + ($sellBarcode == null ? 43 : $sellBarcode.hashCode());
        final Object $shipperBarcode = this.getShipperBarcode();
        result = result * PRIME + ($shipperBarcode == null ? 43 : $shipperBarcode.hashCode());
        final Object $itemBarcode = this.getItemBarcode();
        result = result * PRIME + ($itemBarcode == null ? 43 : $itemBarcode.hashCode());
        final Object $innerBarcode = this.getInnerBarcode();
        result = result * PRIME + ($innerBarcode == null ? 43 : $innerBarcode.hashCode());
        final Object $productNameCn = this.getProductNameCn();
        result = result * PRIME + ($productNameCn == null ? 43 : $productNameCn.hashCode());
        final Object $productSpecification = this.getProductSpecification();
        result = result * PRIME + ($productSpecification == null ? 43 : $productSpecification.hashCode());
        final Object $productNameEn = this.getProductNameEn();
        result = result * PRIME + ($productNameEn == null ? 43 : $productNameEn.hashCode());
        final Object $sector = this.getSector();
        result = result * PRIME + ($sector == null ? 43 : $sector.hashCode());
        final Object $subSector = this.getSubSector();
        result = result * PRIME + ($subSector == null ? 43 : $subSector.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $subBrand = this.getSubBrand();
        result = result * PRIME + ($subBrand == null ? 43 : $subBrand.hashCode());
        final Object $brandSegment = this.getBrandSegment();
        result = result * PRIME + ($brandSegment == null ? 43 : $brandSegment.hashCode());
        final Object $brandForm = this.getBrandForm();
        result = result * PRIME + ($brandForm == null ? 43 : $brandForm.hashCode());
        final Object $brandElement = this.getBrandElement();
        result = result * PRIME + ($brandElement == null ? 43 : $brandElement.hashCode());
        final Object $categoryCode = this.getCategoryCode();
        result = result * PRIME + ($categoryCode == null ? 43 : $categoryCode.hashCode());
        final Object $categoryEn = this.getCategoryEn();
        result = result * PRIME + ($categoryEn == null ? 43 : $categoryEn.hashCode());
        final Object $fullCategoryEn = this.getFullCategoryEn();
        result = result * PRIME + ($fullCategoryEn == null ? 43 : $fullCategoryEn.hashCode());
        final Object $categoryCn = this.getCategoryCn();
        result = result * PRIME + ($categoryCn == null ? 43 : $categoryCn.hashCode());
        final Object $brandCode = this.getBrandCode();
        result = result * PRIME + ($brandCode == null ? 43 : $brandCode.hashCode());
        final Object $brandEn = this.getBrandEn();
        result = result * PRIME + ($brandEn == null ? 43 : $brandEn.hashCode());
        final Object $fullBrandEn = this.getFullBrandEn();
        result = result * PRIME + ($fullBrandEn == null ? 43 : $fullBrandEn.hashCode());
        final Object $brandCn = this.getBrandCn();
        result = result * PRIME + ($brandCn == null ? 43 : $brandCn.hashCode());
        final Object $subBrandCode = this.getSubBrandCode();
        result = result * PRIME + ($subBrandCode == null ? 43 : $subBrandCode.hashCode());
        final Object $subBrandEn = this.getSubBrandEn();
        result = result * PRIME + ($subBrandEn == null ? 43 : $subBrandEn.hashCode());
        final Object $subBrandCn = this.getSubBrandCn();
        result = result * PRIME + ($subBrandCn == null ? 43 : $subBrandCn.hashCode());
        final Object $productFormCode = this.getProductFormCode();
        result = result * PRIME + ($productFormCode == null ? 43 : $productFormCode.hashCode());
        final Object $productFormEn = this.getProductFormEn();
        result = result * PRIME + ($productFormEn == null ? 43 : $productFormEn.hashCode());
        final Object $productFormCn = this.getProductFormCn();
        result = result * PRIME + ($productFormCn == null ? 43 : $productFormCn.hashCode());
        final Object $brandProductFormEn = this.getBrandProductFormEn();
        result = result * PRIME + ($brandProductFormEn == null ? 43 : $brandProductFormEn.hashCode());
        final Object $brandProductFormCn = this.getBrandProductFormCn();
        result = result * PRIME + ($brandProductFormCn == null ? 43 : $brandProductFormCn.hashCode());
        final Object $variantCode = this.getVariantCode();
        result = result * PRIME + ($variantCode == null ? 43 : $variantCode.hashCode());
        final Object $variantEn = this.getVariantEn();
        result = result * PRIME + ($variantEn == null ? 43 : $variantEn.hashCode());
        final Object $fullVariantEn = this.getFullVariantEn();
        result = result * PRIME + ($fullVariantEn == null ? 43 : $fullVariantEn.hashCode());
        final Object $variantCn = this.getVariantCn();
        result = result * PRIME + ($variantCn == null ? 43 : $variantCn.hashCode());
        final Object $fullVariantCn = this.getFullVariantCn();
        result = result * PRIME + ($fullVariantCn == null ? 43 : $fullVariantCn.hashCode());
        final Object $priceTier = this.getPriceTier();
        result = result * PRIME + ($priceTier == null ? 43 : $priceTier.hashCode());
        final Object $newForm = this.getNewForm();
        result = result * PRIME + ($newForm == null ? 43 : $newForm.hashCode());
        final Object $flag = this.getFlag();
        result = result * PRIME + ($flag == null ? 43 : $flag.hashCode());
        final Object $fundedProductForm = this.getFundedProductForm();
        result = result * PRIME + ($fundedProductForm == null ? 43 : $fundedProductForm.hashCode());
        final Object $sapSizeTotal = this.getSapSizeTotal();
        result = result * PRIME + ($sapSizeTotal == null ? 43 : $sapSizeTotal.hashCode());
        final Object $sapSizeMainProduct = this.getSapSizeMainProduct();
        result = result * PRIME + ($sapSizeMainProduct == null ? 43 : $sapSizeMainProduct.hashCode());
        // Sizes are hashed as text, matching equals: "7" and "7.0" feed different String hashes.
        final Object $sapSizeCombined = this.getSapSizeCombined();
        result = result * PRIME + ($sapSizeCombined == null ? 43 : $sapSizeCombined.hashCode());
        final Object $cnSizeTotal = this.getCnSizeTotal();
        result = result * PRIME + ($cnSizeTotal == null ? 43 : $cnSizeTotal.hashCode());
        final Object $cnSizeMainProduct = this.getCnSizeMainProduct();
        result = result * PRIME + ($cnSizeMainProduct == null ? 43 : $cnSizeMainProduct.hashCode());
        final Object $cnSizeCombined = this.getCnSizeCombined();
        result = result * PRIME + ($cnSizeCombined == null ? 43 : $cnSizeCombined.hashCode());
        final Object $cnSizeUnit = this.getCnSizeUnit();
        result = result * PRIME + ($cnSizeUnit == null ? 43 : $cnSizeUnit.hashCode());
        final Object $diaperSize = this.getDiaperSize();
        result = result * PRIME + ($diaperSize == null ? 43 : $diaperSize.hashCode());
        final Object $sizeSegment = this.getSizeSegment();
        result = result * PRIME + ($sizeSegment == null ? 43 : $sizeSegment.hashCode());
        final Object $sizeSegmentCn = this.getSizeSegmentCn();
        result = result * PRIME + ($sizeSegmentCn == null ? 43 : $sizeSegmentCn.hashCode());
        final Object $caseCnt = this.getCaseCnt();
        result = result * PRIME + ($caseCnt == null ? 43 : $caseCnt.hashCode());
        final Object $suFactor = this.getSuFactor();
        result = result * PRIME + ($suFactor == null ? 43 : $suFactor.hashCode());
        final Object $netWeight = this.getNetWeight();
        result = result * PRIME + ($netWeight == null ? 43 : $netWeight.hashCode());
        final Object $grossWeight = this.getGrossWeight();
        result = result * PRIME + ($grossWeight == null ? 43 : $grossWeight.hashCode());
        final Object $weightUnit = this.getWeightUnit();
        result = result * PRIME + ($weightUnit == null ? 43 : $weightUnit.hashCode());
        final Object $caseVolume = this.getCaseVolume();
        result = result * PRIME + ($caseVolume == null ? 43 : $caseVolume.hashCode());
        final Object $volumeUnit = this.getVolumeUnit();
        result = result * PRIME + ($volumeUnit == null ? 43 : $volumeUnit.hashCode());
        final Object $components = this.getComponents();
        result = result * PRIME + ($components == null ? 43 : $components.hashCode());
        final Object $sosDate = this.getSosDate();
        result = result * PRIME + ($sosDate == null ? 43 : $sosDate.hashCode());
        final Object $length = this.getLength();
        result = result * PRIME + ($length == null ? 43 : $length.hashCode());
        final Object $width = this.getWidth();
        result = result * PRIME + ($width == null ? 43 : $width.hashCode());
        final Object $height = this.getHeight();
        result = result * PRIME + ($height == null ? 43 : $height.hashCode());
        final Object $caseLength = this.getCaseLength();
        result = result * PRIME + ($caseLength == null ? 43 : $caseLength.hashCode());
        final Object $caseWidth = this.getCaseWidth();
        result = result * PRIME + ($caseWidth == null ? 43 : $caseWidth.hashCode());
        final Object $caseHeight = this.getCaseHeight();
        result = result * PRIME + ($caseHeight == null ? 43 : $caseHeight.hashCode());
        final Object $dimUnit = this.getDimUnit();
        result = result * PRIME + ($dimUnit == null ? 43 : $dimUnit.hashCode());
        final Object $niFlag = this.getNiFlag();
        result = result * PRIME + ($niFlag == null ? 43 : $niFlag.hashCode());
        final Object $niProjectName = this.getNiProjectName();
        result = result * PRIME + ($niProjectName == null ? 43 : $niProjectName.hashCode());
        final Object $niSosDate = this.getNiSosDate();
        result = result * PRIME + ($niSosDate == null ? 43 : $niSosDate.hashCode());
        final Object $localHierarchyFlag = this.getLocalHierarchyFlag();
        result = result * PRIME + ($localHierarchyFlag == null ? 43 : $localHierarchyFlag.hashCode());
        final Object $lastShipmentDate = this.getLastShipmentDate();
        result = result * PRIME + ($lastShipmentDate == null ? 43 : $lastShipmentDate.hashCode());
        final Object $inactiveDate = this.getInactiveDate();
        result = result * PRIME + ($inactiveDate == null ? 43 : $inactiveDate.hashCode());
        final Object $buAttr = this.getBuAttr();
        result = result * PRIME + ($buAttr == null ? 43 : $buAttr.hashCode());
        final Object $updateType = this.getUpdateType();
        result = result * PRIME + ($updateType == null ? 43 : $updateType.hashCode());
        final Object $importItemTypeCode = this.getImportItemTypeCode();
        result = result * PRIME + ($importItemTypeCode == null ? 43 : $importItemTypeCode.hashCode());
        final Object $importItemTypeName = this.getImportItemTypeName();
        result = result * PRIME + ($importItemTypeName == null ? 43 : $importItemTypeName.hashCode());
        final Object $category2Code = this.getCategory2Code();
        result = result * PRIME + ($category2Code == null ? 43 : $category2Code.hashCode());
        final Object $category2NameEn = this.getCategory2NameEn();
        result = result * PRIME + ($category2NameEn == null ? 43 : $category2NameEn.hashCode());
        final Object $fullCategory2NameEn = this.getFullCategory2NameEn();
        result = result * PRIME + ($fullCategory2NameEn == null ? 43 : $fullCategory2NameEn.hashCode());
        final Object $category2NameCn = this.getCategory2NameCn();
        result = result * PRIME + ($category2NameCn == null ? 43 : $category2NameCn.hashCode());
        final Object $demandPlanLevel3NameEn = this.getDemandPlanLevel3NameEn();
        result = result * PRIME + ($demandPlanLevel3NameEn == null ? 43 : $demandPlanLevel3NameEn.hashCode());
        final Object $demandPlanLevel3NameCn = this.getDemandPlanLevel3NameCn();
        result = result * PRIME + ($demandPlanLevel3NameCn == null ? 43 : $demandPlanLevel3NameCn.hashCode());
        final Object $fundedProductFormCode = this.getFundedProductFormCode();
        result = result * PRIME + ($fundedProductFormCode == null ? 43 : $fundedProductFormCode.hashCode());
        final Object $hierarchyStatus = this.getHierarchyStatus();
        result = result * PRIME + ($hierarchyStatus == null ? 43 : $hierarchyStatus.hashCode());
        final Object $aliSpmVariableAttrCode = this.getAliSpmVariableAttrCode();
        result = result * PRIME + ($aliSpmVariableAttrCode == null ? 43 : $aliSpmVariableAttrCode.hashCode());
        final Object $aliSpmVariableAttrNameEn = this.getAliSpmVariableAttrNameEn();
        result = result * PRIME + ($aliSpmVariableAttrNameEn == null ? 43 : $aliSpmVariableAttrNameEn.hashCode());
        final Object $soldInCn = this.getSoldInCn();
        result = result * PRIME + ($soldInCn == null ? 43 : $soldInCn.hashCode());
        final Object $soldInHk = this.getSoldInHk();
        result = result * PRIME + ($soldInHk == null ? 43 : $soldInHk.hashCode());
        final Object $soldInXBorder = this.getSoldInXBorder();
        result = result * PRIME + ($soldInXBorder == null ? 43 : $soldInXBorder.hashCode());
        final Object $subFormEn = this.getSubFormEn();
        result = result * PRIME + ($subFormEn == null ? 43 : $subFormEn.hashCode());
        final Object $subFormCn = this.getSubFormCn();
        result = result * PRIME + ($subFormCn == null ? 43 : $subFormCn.hashCode());
        final Object $productLineEn = this.getProductLineEn();
        result = result * PRIME + ($productLineEn == null ? 43 : $productLineEn.hashCode());
        final Object $productLineCn = this.getProductLineCn();
        result = result * PRIME + ($productLineCn == null ? 43 : $productLineCn.hashCode());
        final Object $buPriceTier = this.getBuPriceTier();
        result = result * PRIME + ($buPriceTier == null ? 43 : $buPriceTier.hashCode());
        final Object $tempDemandPlanLevel3Name = this.getTempDemandPlanLevel3Name();
        result = result * PRIME + ($tempDemandPlanLevel3Name == null ? 43 : $tempDemandPlanLevel3Name.hashCode());
        final Object $subVariantNameEn = this.getSubVariantNameEn();
        result = result * PRIME + ($subVariantNameEn == null ? 43 : $subVariantNameEn.hashCode());
        final Object $subVariantNameCn = this.getSubVariantNameCn();
        result = result * PRIME + ($subVariantNameCn == null ? 43 : $subVariantNameCn.hashCode());
        final Object $productFormGroupNameEn = this.getProductFormGroupNameEn();
        result = result * PRIME + ($productFormGroupNameEn == null ? 43 : $productFormGroupNameEn.hashCode());
        final Object $productFormGroupNameCn = this.getProductFormGroupNameCn();
        result = result * PRIME + ($productFormGroupNameCn == null ? 43 : $productFormGroupNameCn.hashCode());
        final Object $buAttr2 = this.getBuAttr2();
        result = result * PRIME + ($buAttr2 == null ? 43 : $buAttr2.hashCode());
        final Object $bladeQty = this.getBladeQty();
        result = result * PRIME + ($bladeQty == null ? 43 : $bladeQty.hashCode());
        final Object $packageTypeNameEn = this.getPackageTypeNameEn();
        result = result * PRIME + ($packageTypeNameEn == null ? 43 : $packageTypeNameEn.hashCode());
        final Object $keySkuDesc = this.getKeySkuDesc();
        result = result * PRIME + ($keySkuDesc == null ? 43 : $keySkuDesc.hashCode());
        final Object $isLimitEditionFlag = this.getIsLimitEditionFlag();
        result = result * PRIME + ($isLimitEditionFlag == null ? 43 : $isLimitEditionFlag.hashCode());
        // The report levels are hashed in the same Name, Code, Value order that equals compares
        // them.
        final Object $reportLevel1Name = this.getReportLevel1Name();
        result = result * PRIME + ($reportLevel1Name == null ? 43 : $reportLevel1Name.hashCode());
        final Object $reportLevel1Code = this.getReportLevel1Code();
        result = result * PRIME + ($reportLevel1Code == null ? 43 : $reportLevel1Code.hashCode());
        final Object $reportLevel1Value = this.getReportLevel1Value();
        result = result * PRIME + ($reportLevel1Value == null ? 43 : $reportLevel1Value.hashCode());
        final Object $reportLevel2Name = this.getReportLevel2Name();
        result = result * PRIME + ($reportLevel2Name == null ? 43 : $reportLevel2Name.hashCode());
        final Object $reportLevel2Code = this.getReportLevel2Code();
        result = result * PRIME + ($reportLevel2Code == null ? 43 : $reportLevel2Code.hashCode());
        final Object $reportLevel2Value = this.getReportLevel2Value();
        result = result * PRIME + ($reportLevel2Value == null ? 43 : $reportLevel2Value.hashCode());
        final Object $reportLevel3Name = this.getReportLevel3Name();
        result = result * PRIME + ($reportLevel3Name == null ? 43 : $reportLevel3Name.hashCode());
        final Object $reportLevel3Code = this.getReportLevel3Code();
        result = result * PRIME + ($reportLevel3Code == null ? 43 : $reportLevel3Code.hashCode());
        final Object $reportLevel3Value = this.getReportLevel3Value();
        result = result * PRIME + ($reportLevel3Value == null ? 43 : $reportLevel3Value.hashCode());
        final Object $reportLevel4Name = this.getReportLevel4Name();
        result = result * PRIME + ($reportLevel4Name == null ? 43 : $reportLevel4Name.hashCode());
        final Object $reportLevel4Code = this.getReportLevel4Code();
        result = result * PRIME + ($reportLevel4Code == null ? 43 : $reportLevel4Code.hashCode());
        final Object $reportLevel4Value = this.getReportLevel4Value();
        result = result * PRIME + ($reportLevel4Value == null ? 43 : $reportLevel4Value.hashCode());
        final Object $reportLevel5Name = this.getReportLevel5Name();
        result = result * PRIME + ($reportLevel5Name == null ? 43 : $reportLevel5Name.hashCode());
        final Object $reportLevel5Code = this.getReportLevel5Code();
        result = result * PRIME + ($reportLevel5Code == null ? 43 : $reportLevel5Code.hashCode());
        final Object $reportLevel5Value = this.getReportLevel5Value();
        result = result * PRIME + ($reportLevel5Value == null ? 43 : $reportLevel5Value.hashCode());
        final Object $reportLevel6Name = this.getReportLevel6Name();
        result = result * PRIME + ($reportLevel6Name == null ? 43 : $reportLevel6Name.hashCode());
        final Object $reportLevel6Code = this.getReportLevel6Code();
        result = result * PRIME + ($reportLevel6Code == null ? 43 : $reportLevel6Code.hashCode());
        final Object $reportLevel6Value = this.getReportLevel6Value();
        result = result * PRIME + ($reportLevel6Value == null ? 43 : $reportLevel6Value.hashCode());
        final Object $reportLevel7Name = this.getReportLevel7Name();
        result = result * PRIME + ($reportLevel7Name == null ? 43 : $reportLevel7Name.hashCode());
        final Object $reportLevel7Code = this.getReportLevel7Code();
        result = result * PRIME + ($reportLevel7Code == null ? 43 : $reportLevel7Code.hashCode());
        final Object $reportLevel7Value = this.getReportLevel7Value();
        result = result * PRIME + ($reportLevel7Value == null ? 43 : $reportLevel7Value.hashCode());
        final Object $reportLevel8Name = this.getReportLevel8Name();
        result = result * PRIME + ($reportLevel8Name == null ? 43 : $reportLevel8Name.hashCode());
        final Object $reportLevel8Code = this.getReportLevel8Code();
        result = result * PRIME + ($reportLevel8Code == null ? 43 : $reportLevel8Code.hashCode());
        final Object $reportLevel8Value = this.getReportLevel8Value();
        result = result * PRIME + ($reportLevel8Value == null ? 43 : $reportLevel8Value.hashCode());
        final Object $effectiveFromDate = this.getEffectiveFromDate();
        result = result * PRIME + ($effectiveFromDate == null ? 43 : $effectiveFromDate.hashCode());
        final Object $effectiveToDate = this.getEffectiveToDate();
        result = result * PRIME + ($effectiveToDate == null ? 43 : $effectiveToDate.hashCode());
        final Object $dwStartDate = this.getDwStartDate();
        result = result * PRIME + ($dwStartDate == null ? 43 : $dwStartDate.hashCode());
        final Object $dwEndDate = this.getDwEndDate();
        result = result * PRIME + ($dwEndDate == null ? 43 : $dwEndDate.hashCode());
        // The load metadata fields are hashed like product fields, so two loads of one product
        // usually land in different hash buckets.
        final Object $dwIsCurrentFlag = this.getDwIsCurrentFlag();
        result = result * PRIME + ($dwIsCurrentFlag == null ? 43 : $dwIsCurrentFlag.hashCode());
        final Object $dwBatchNum = this.getDwBatchNum();
        result = result * PRIME + ($dwBatchNum == null ? 43 : $dwBatchNum.hashCode());
        final Object $dwCreateTime = this.getDwCreateTime();
        result = result * PRIME + ($dwCreateTime == null ? 43 : $dwCreateTime.hashCode());
        final Object $dwLastUpdateTime = this.getDwLastUpdateTime();
        result = result * PRIME + ($dwLastUpdateTime == null ? 43 : $dwLastUpdateTime.hashCode());
        final Object $dwSourceSys = this.getDwSourceSys();
        result = result * PRIME + ($dwSourceSys == null ? 43 : $dwSourceSys.hashCode());
        final Object $dwSourceTable = this.getDwSourceTable();
        result = result * PRIME + ($dwSourceTable == null ? 43 : $dwSourceTable.hashCode());
        final Object $buTag1 = this.getBuTag1();
        result = result * PRIME + ($buTag1 == null ? 43 : $buTag1.hashCode());
        final Object $buTag2 = this.getBuTag2();
        result = result * PRIME + ($buTag2 == null ? 43 : $buTag2.hashCode());
        final Object $buTag3 = this.getBuTag3();
        result = result * PRIME + ($buTag3 == null ? 43 : $buTag3.hashCode());
        final Object $buTag4 = this.getBuTag4();
        result = result * PRIME + ($buTag4 == null ? 43 : $buTag4.hashCode());
        // The result can be any int, negative included, because of wrapping. Code that turns it
        // into an array index must mask or use floorMod rather than a plain remainder.
        return result;
    }

    /**
     * Prints every field in declaration order through the getters, using the same field order as
     * equals and hashCode.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null and an empty field as nothing
        // after the equals sign, so "fpcCode=null" and "fpcCode=" tell the two cases apart. All
        // fields are included, so the result is long and contains every stored value.
        return "PgProductCdl(fpcCode=" + this.getFpcCode() + ", fpcSkey=" + this.getFpcSkey() + ", productSource=" + this.getProductSource() + ", itemStatus=" + this.getItemStatus() + ", status=" + this.getStatus() + ", itemNature=" + this.getItemNature() + ", sellBarcode=" + this.getSellBarcode() + ", shipperBarcode=" + this.getShipperBarcode() + ", itemBarcode=" + this.getItemBarcode() + ", innerBarcode=" + this.getInnerBarcode() + ", productNameCn=" + this.getProductNameCn() + ", productSpecification=" + this.getProductSpecification() + ", productNameEn=" + this.getProductNameEn() + ", sector=" + this.getSector() + ", subSector=" + this.getSubSector() + ", category=" + this.getCategory() + ", brand=" + this.getBrand() + ", subBrand=" + this.getSubBrand() + ", brandSegment=" + this.getBrandSegment() + ", brandForm=" + this.getBrandForm() + ", brandElement=" + this.getBrandElement() + ", categoryCode=" + this.getCategoryCode() + ", categoryEn=" + this.getCategoryEn() + ", fullCategoryEn=" + this.getFullCategoryEn() + ", categoryCn=" + this.getCategoryCn() + ", brandCode=" + this.getBrandCode() + ", brandEn=" + this.getBrandEn() + ", fullBrandEn=" + this.getFullBrandEn() + ", brandCn=" + this.getBrandCn() + ", subBrandCode=" + this.getSubBrandCode() + ", subBrandEn=" + this.getSubBrandEn() + ", subBrandCn=" + this.getSubBrandCn() + ", productFormCode=" + this.getProductFormCode() + ", productFormEn=" + this.getProductFormEn() + ", productFormCn=" + this.getProductFormCn() + ", brandProductFormEn=" + this.getBrandProductFormEn() + ", brandProductFormCn=" + this.getBrandProductFormCn() + ", variantCode=" + this.getVariantCode() + ", variantEn=" + this.getVariantEn() + ", fullVariantEn=" + this.getFullVariantEn() + ", variantCn=" + this.getVariantCn() + ", fullVariantCn=" + this.getFullVariantCn() + ", priceTier=" + this.getPriceTier() + ", newForm=" + this.getNewForm() + ", flag=" + this.getFlag() + ", fundedProductForm=" + this.getFundedProductForm() + ", sapSizeTotal=" + this.getSapSizeTotal() + ", sapSizeMainProduct=" + this.getSapSizeMainProduct() + ", sapSizeCombined=" + this.getSapSizeCombined() + ", cnSizeTotal=" + this.getCnSizeTotal() + ", cnSizeMainProduct=" + this.getCnSizeMainProduct() + ", cnSizeCombined=" + this.getCnSizeCombined() + ", cnSizeUnit=" + this.getCnSizeUnit() + ", diaperSize=" + this.getDiaperSize() + ", sizeSegment=" + this.getSizeSegment() + ", sizeSegmentCn=" + this.getSizeSegmentCn() + ", caseCnt=" + this.getCaseCnt() + ", suFactor=" + this.getSuFactor() + ", netWeight=" + this.getNetWeight() + ", grossWeight=" + this.getGrossWeight() + ", weightUnit=" + this.getWeightUnit() + ", caseVolume=" + this.getCaseVolume() + ", volumeUnit=" + this.getVolumeUnit() + ", components=" + this.getComponents() + ", sosDate=" + this.getSosDate() + ", length=" + this.getLength() + ", width=" + this.getWidth() + ", height=" + this.getHeight() + ", caseLength=" + this.getCaseLength() + ", caseWidth=" + this.getCaseWidth() + ", caseHeight=" + this.getCaseHeight() + ", dimUnit=" + this.getDimUnit() + ", niFlag=" + this.getNiFlag() + ", niProjectName=" + this.getNiProjectName() + ", niSosDate=" + this.getNiSosDate() + ", localHierarchyFlag=" + this.getLocalHierarchyFlag() + ", lastShipmentDate=" + this.getLastShipmentDate() + ", inactiveDate=" + this.getInactiveDate() + ", buAttr=" + this.getBuAttr() + ", updateType=" + this.getUpdateType() + ", importItemTypeCode=" + this.getImportItemTypeCode() + ", importItemTypeName=" + this.getImportItemTypeName() + ", category2Code=" + this.getCategory2Code() + ", category2NameEn=" + this.getCategory2NameEn() + ", fullCategory2NameEn=" + this.getFullCategory2NameEn() + ", category2NameCn=" + this.getCategory2NameCn() + ", demandPlanLevel3NameEn=" + this.getDemandPlanLevel3NameEn() + ", demandPlanLevel3NameCn=" + this.getDemandPlanLevel3NameCn() + ", fundedProductFormCode=" + this.getFundedProductFormCode() + ", hierarchyStatus=" + this.getHierarchyStatus() + ", aliSpmVariableAttrCode=" + this.getAliSpmVariableAttrCode() + ", aliSpmVariableAttrNameEn=" + this.getAliSpmVariableAttrNameEn() + ", soldInCn=" + this.getSoldInCn() + ", soldInHk=" + this.getSoldInHk() + ", soldInXBorder=" + this.getSoldInXBorder() + ", subFormEn=" + this.getSubFormEn() + ", subFormCn=" + this.getSubFormCn() + ", productLineEn=" + this.getProductLineEn() + ", productLineCn=" + this.getProductLineCn() + ", buPriceTier=" + this.getBuPriceTier() + ", tempDemandPlanLevel3Name=" + this.getTempDemandPlanLevel3Name() + ", subVariantNameEn=" + this.getSubVariantNameEn() + ", subVariantNameCn=" + this.getSubVariantNameCn() + ", productFormGroupNameEn=" + this.getProductFormGroupNameEn() + ", productFormGroupNameCn=" + this.getProductFormGroupNameCn() + ", buAttr2=" + this.getBuAttr2() + ", bladeQty=" + this.getBladeQty() + ", packageTypeNameEn=" + this.getPackageTypeNameEn() + ", keySkuDesc=" + this.getKeySkuDesc() + ", isLimitEditionFlag=" + this.getIsLimitEditionFlag() + ", reportLevel1Name=" + this.getReportLevel1Name() + ", reportLevel1Code=" + this.getReportLevel1Code() + ", reportLevel1Value=" + this.getReportLevel1Value() + ", reportLevel2Name=" + this.getReportLevel2Name() + ", reportLevel2Code=" + this.getReportLevel2Code() + ", reportLevel2Value=" + this.getReportLevel2Value() + ", reportLevel3Name=" + this.getReportLevel3Name() + ", reportLevel3Code=" + this.getReportLevel3Code() + ", reportLevel3Value=" + this.getReportLevel3Value() + ", reportLevel4Name=" + this.getReportLevel4Name() + ", reportLevel4Code=" + this.getReportLevel4Code() + ", reportLevel4Value=" + this.getReportLevel4Value() + ", reportLevel5Name=" + this.getReportLevel5Name() + ", reportLevel5Code=" + this.getReportLevel5Code() + ", reportLevel5Value=" + this.getReportLevel5Value() + ", reportLevel6Name=" + this.getReportLevel6Name() + ", reportLevel6Code=" + this.getReportLevel6Code() + ", reportLevel6Value=" + this.getReportLevel6Value() + ", reportLevel7Name=" + this.getReportLevel7Name() + ", reportLevel7Code=" + this.getReportLevel7Code() + ", reportLevel7Value=" + this.getReportLevel7Value() + ", reportLevel8Name=" + this.getReportLevel8Name() + ", reportLevel8Code=" + this.getReportLevel8Code() + ", reportLevel8Value=" + this.getReportLevel8Value() + ", effectiveFromDate=" + this.getEffectiveFromDate() + ", effectiveToDate=" + this.getEffectiveToDate() + ", dwStartDate=" + this.getDwStartDate() + ", dwEndDate=" + this.getDwEndDate() + ", dwIsCurrentFlag=" + this.getDwIsCurrentFlag() + ", dwBatchNum=" + this.getDwBatchNum() + ", dwCreateTime=" + this.getDwCreateTime() + ", dwLastUpdateTime=" + this.getDwLastUpdateTime() + ", dwSourceSys=" + this.getDwSourceSys() + ", dwSourceTable=" + this.getDwSourceTable() + ", buTag1=" + this.getBuTag1() + ", buTag2=" + this.getBuTag2() + ", buTag3=" + this.getBuTag3() + ", buTag4=" + this.getBuTag4() + ")";
    }
}
