/*
 * Holds one product record as a flat, mutable bean. Jackson, or any caller, creates it with the
 * no-argument constructor, fills it through the setters, and reads it back through the getters. No
 * method derives one field from another or checks a value, so each field keeps exactly what was
 * last set, or its type's default. equals, hashCode and toString all walk the same full field list
 * through the getters in declaration order, which keeps equality and hashing consistent. Because
 * every field stays writable, an instance must not be changed while it is a key in a hashed
 * collection.
 */
package com.talvibex.laser.service.cdl.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Extends nothing and overrides only equals, hashCode and toString from Object. The protected
 * canEqual hook lets a subclass that adds state narrow equality without breaking symmetry with
 * plain instances.
 */
public class ProductJsonDo {
    /**
     * This is the only long field. When JSON leaves it out it stays 0, so a record whose key is
     * really 0 cannot be told apart from one where the key was never set. equals compares it with
     * != and hashCode folds its 64 bits into 32.
     */
    private long gtinSkey;
    /**
     * Held as text, like most identifiers here. equals compares it with String.equals, so the
     * match is case-sensitive and exact: "abc" and "ABC" make two unequal records.
     */
    private String gtinCode;
    /**
     * Stored verbatim with no check against the code held in gtinCode; the two fields can disagree
     * and nothing here notices.
     */
    private String barcodeType;
    private String fpcCode;
    /**
     * productSource, itemStatus, status and itemNature are independent strings. Setting one never
     * updates another, and each takes part in equality on its own.
     */
    private String productSource;
    private String itemStatus;
    private String status;
    private String itemNature;
    /**
     * The four barcode fields are Strings rather than numbers, so leading zeros survive: "0123"
     * stays "0123", where a numeric type would turn it into 123. They are also compared as exact
     * text.
     */
    private String shipperBarcode;
    private String itemBarcode;
    private String innerBarcode;
    private String sellBarcode;
    /**
     * The Cn and En name variants are separate fields with no fallback between them. A null
     * productNameCn is returned as null even when productNameEn is set.
     */
    private String productNameCn;
    private String productSpecification;
    private String productNameEn;
    /**
     * sector through brandElement are plain labels. Nothing ties a subSector to its sector or a
     * subBrand to its brand, so inconsistent combinations are stored as given.
     */
    private String sector;
    private String subSector;
    private String category;
    private String brand;
    private String subBrand;
    private String brandSegment;
    private String brandForm;
    private String brandElement;
    /**
     * Each hierarchy level from here on keeps a code, an English label, sometimes a full English
     * label, and a Cn label side by side. No method keeps these in step when one of them changes.
     */
    private String categoryCode;
    private String categoryEn;
    private String fullCategoryEn;
    private String categoryCn;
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
    /**
     * The variant group follows the same code, English, full English and Cn pattern. fullVariantCn
     * has a full counterpart for the Cn side too, unlike the category and brand groups above it.
     */
    private String variantCode;
    private String variantEn;
    private String fullVariantEn;
    private String variantCn;
    private String fullVariantCn;
    /**
     * priceTier is text. Tier ordering is not modelled, so any comparison beyond equality has to
     * be done by the caller.
     */
    private String priceTier;
    private String newForm;
    private String flag;
    private String fundedProductForm;
    /**
     * The three sapSize fields are Strings even when they look numeric, so equals compares them as
     * text. "1.0" and "1" make two records unequal, although as numbers they would be the same.
     */
    private String sapSizeTotal;
    private String sapSizeMainProduct;
    private String sapSizeCombined;
    /**
     * The cnSize values are text as well, and their unit is kept apart in cnSizeUnit. A size read
     * without its unit has no scale, and no conversion happens here.
     */
    private String cnSizeTotal;
    private String cnSizeMainProduct;
    private String cnSizeCombined;
    private String cnSizeUnit;
    /**
     * diaperSize, sizeSegment and sizeSegmentCn are free text with no mapping between the segment
     * and its Cn form.
     */
    private String diaperSize;
    private String sizeSegment;
    private String sizeSegmentCn;
    /**
     * A primitive int, so an absent value reads as 0. equals compares it with != and hashCode adds
     * it directly without folding.
     */
    private int caseCnt;
    /**
     * The first of the double fields. They default to 0.0, are compared with Double.compare, and
     * are hashed from their exact bit pattern, so 0.0 and -0.0 count as different values.
     */
    private double suFactor;
    /**
     * netWeight and grossWeight carry no unit of their own; weightUnit applies to both. Nothing
     * enforces that gross is at least net.
     */
    private double netWeight;
    private double grossWeight;
    private String weightUnit;
    /**
     * caseVolume goes with volumeUnit in the same way weights go with weightUnit. The number alone
     * has no fixed scale.
     */
    private double caseVolume;
    private String volumeUnit;
    /**
     * components is one opaque string. Any inner structure is left to whoever reads it; nothing
     * here parses it.
     */
    private String components;
    /**
     * A mutable java.util.Date held by reference. Whatever Date the setter receives is the same
     * one the getter hands back, so changing it outside alters this record and its hash code.
     */
    private Date sosDate;
    /**
     * length and height are doubles, while width is an int. So width can hold only whole numbers,
     * but length and height keep fractions.
     */
    private double length;
    private int width;
    private double height;
    /**
     * The case dimensions repeat that mix: caseLength and caseWidth are ints and caseHeight is a
     * double. All are in the unit named by dimUnit, and none is checked for being positive.
     */
    private int caseLength;
    private int caseWidth;
    private double caseHeight;
    private String dimUnit;
    private String niFlag;
    private String niProjectName;
    /**
     * Unlike sosDate, niSosDate is a String, so it is compared as text. The same day written in
     * two formats makes two records unequal.
     */
    private String niSosDate;
    private String localHierarchyFlag;
    /**
     * lastShipmentDate is also text, not a Date. The class neither parses nor validates it.
     */
    private String lastShipmentDate;
    /**
     * A Date like sosDate, shared by reference. It is null until set, and two nulls compare equal
     * in equals.
     */
    private Date inactiveDate;
    /**
     * buAttr and buAttr2 further down are independent fields. Setting one leaves the other
     * untouched.
     */
    private String buAttr;
    private String updateType;
    private String importItemTypeCode;
    private String importItemTypeName;
    /**
     * The category2 group mirrors the category group: code, English, full English and Cn, with the
     * same lack of cross-checks.
     */
    private String category2Code;
    private String category2NameEn;
    private String fullCategory2NameEn;
    private String category2NameCn;
    /**
     * The En and Cn demand-plan names are separate. tempDemandPlanLevel3Name, further down, is a
     * third and unrelated field.
     */
    private String demandPlanLevel3NameEn;
    private String demandPlanLevel3NameCn;
    private String fundedProductFormCode;
    private String hierarchyStatus;
    /**
     * Kept under the names as given. The code and English name pair is stored and compared like
     * every other string pair.
     */
    private String aliSpmVariableAttrCode;
    private String aliSpmVariableAttrNameEn;
    /**
     * The three soldIn fields are Strings, not booleans, so any text is accepted. equals treats
     * "Y", "y" and "1" as three different values.
     */
    private String soldInCn;
    private String soldInHk;
    private String soldInXBorder;
    private String subFormEn;
    private String subFormCn;
    private String productLineEn;
    private String productLineCn;
    /**
     * buPriceTier is separate from priceTier, and the two are not reconciled.
     */
    private String buPriceTier;
    private String tempDemandPlanLevel3Name;
    private String subVariantNameEn;
    private String subVariantNameCn;
    private String productFormGroupNameEn;
    private String productFormGroupNameCn;
    private String buAttr2;
    /**
     * bladeQty is a quantity stored as text. No arithmetic happens on it here, and "02" and "2"
     * are unequal.
     */
    private String bladeQty;
    private String packageTypeNameEn;
    private String keySkuDesc;
    /**
     * A String despite the "is" prefix. Jackson's boolean naming rule does not apply, so the
     * property keeps the name isLimitEditionFlag from setIsLimitEditionFlag.
     */
    private String isLimitEditionFlag;
    /**
     * Eight report levels, each a name, code and value triple, follow as independent fields rather
     * than a list. Adding a ninth level means adding fields, accessors, and entries in equals,
     * hashCode and toString by hand.
     */
    private String reportLevel1Name;
    private String reportLevel1Code;
    private String reportLevel1Value;
    private String reportLevel2Name;
    private String reportLevel2Code;
    private String reportLevel2Value;
    private String reportLevel3Name;
    private String reportLevel3Code;
    private String reportLevel3Value;
    private String reportLevel4Name;
    private String reportLevel4Code;
    private String reportLevel4Value;
    private String reportLevel5Name;
    private String reportLevel5Code;
    private String reportLevel5Value;
    private String reportLevel6Name;
    private String reportLevel6Code;
    private String reportLevel6Value;
    private String reportLevel7Name;
    private String reportLevel7Code;
    private String reportLevel7Value;
    private String reportLevel8Name;
    private String reportLevel8Code;
    private String reportLevel8Value;
    /**
     * The effective range is text, so equals compares it character by character. Nothing here
     * checks that the from value comes before the to value.
     */
    private String effectiveFromDate;
    private String effectiveToDate;
    /**
     * The dw start, end, create and last-update values are mutable Dates held by reference. They
     * take part in equality, so the same product loaded in two batches gives two unequal objects.
     */
    private Date dwStartDate;
    private Date dwEndDate;
    /**
     * dwIsCurrentFlag is text, not a boolean, and is compared exactly like the other flags.
     */
    private String dwIsCurrentFlag;
    private String dwBatchNum;
    private Date dwCreateTime;
    private Date dwLastUpdateTime;
    /**
     * dwSourceSys and dwSourceTable are the last two strings before ROWNUM, and both take part in
     * equality and hashing.
     */
    private String dwSourceSys;
    private String dwSourceTable;
    /**
     * Fixes the JSON key for this field to the upper-case "ROWNUM". The setter carries the same
     * annotation, so both map to that key rather than to a lower-case name derived from the
     * accessor.
     */
    @JsonProperty("ROWNUM")
    private int ROWNUM;

    /**
     * Leaves every reference field null and every numeric field 0 or 0.0. Jackson needs a
     * no-argument constructor like this one to create the object before calling the setters.
     */
    public ProductJsonDo() {
    }

    /**
     * Returns 0 when the value was never set; see the field comment on why that is ambiguous.
     */
    public long getGtinSkey() {
        return this.gtinSkey;
    }

    /**
     * Returns null until setGtinCode runs. equals and hashCode both read through this getter, as
     * they do for every field.
     */
    public String getGtinCode() {
        return this.gtinCode;
    }

    public String getBarcodeType() {
        return this.barcodeType;
    }

    public String getFpcCode() {
        return this.fpcCode;
    }

    public String getProductSource() {
        return this.productSource;
    }

    public String getItemStatus() {
        return this.itemStatus;
    }

    /**
     * status and itemStatus, above, are read through separate getters and never merged.
     */
    public String getStatus() {
        return this.status;
    }

    public String getItemNature() {
        return this.itemNature;
    }

    public String getShipperBarcode() {
        return this.shipperBarcode;
    }

    public String getItemBarcode() {
        return this.itemBarcode;
    }

    public String getInnerBarcode() {
        return this.innerBarcode;
    }

    public String getSellBarcode() {
        return this.sellBarcode;
    }

    /**
     * Returns only the Cn name; no En value is substituted when this is null.
     */
    public String getProductNameCn() {
        return this.productNameCn;
    }

    public String getProductSpecification() {
        return this.productSpecification;
    }

    public String getProductNameEn() {
        return this.productNameEn;
    }

    public String getSector() {
        return this.sector;
    }

    public String getSubSector() {
        return this.subSector;
    }

    public String getCategory() {
        return this.category;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getSubBrand() {
        return this.subBrand;
    }

    public String getBrandSegment() {
        return this.brandSegment;
    }

    public String getBrandForm() {
        return this.brandForm;
    }

    public String getBrandElement() {
        return this.brandElement;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public String getCategoryEn() {
        return this.categoryEn;
    }

    public String getFullCategoryEn() {
        return this.fullCategoryEn;
    }

    public String getCategoryCn() {
        return this.categoryCn;
    }

    public String getBrandCode() {
        return this.brandCode;
    }

    public String getBrandEn() {
        return this.brandEn;
    }

    public String getFullBrandEn() {
        return this.fullBrandEn;
    }

    public String getBrandCn() {
        return this.brandCn;
    }

    public String getSubBrandCode() {
        return this.subBrandCode;
    }

    public String getSubBrandEn() {
        return this.subBrandEn;
    }

    public String getSubBrandCn() {
        return this.subBrandCn;
    }

    public String getProductFormCode() {
        return this.productFormCode;
    }

    public String getProductFormEn() {
        return this.productFormEn;
    }

    public String getProductFormCn() {
        return this.productFormCn;
    }

    public String getBrandProductFormEn() {
        return this.brandProductFormEn;
    }

    public String getBrandProductFormCn() {
        return this.brandProductFormCn;
    }

    public String getVariantCode() {
        return this.variantCode;
    }

    public String getVariantEn() {
        return this.variantEn;
    }

    public String getFullVariantEn() {
        return this.fullVariantEn;
    }

    public String getVariantCn() {
        return this.variantCn;
    }

    public String getFullVariantCn() {
        return this.fullVariantCn;
    }

    public String getPriceTier() {
        return this.priceTier;
    }

    public String getNewForm() {
        return this.newForm;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getFundedProductForm() {
        return this.fundedProductForm;
    }

    /**
     * Hands back the raw text, with no numeric parsing done here.
     */
    public String getSapSizeTotal() {
        return this.sapSizeTotal;
    }

    public String getSapSizeMainProduct() {
        return this.sapSizeMainProduct;
    }

    public String getSapSizeCombined() {
        return this.sapSizeCombined;
    }

    public String getCnSizeTotal() {
        return this.cnSizeTotal;
    }

    public String getCnSizeMainProduct() {
        return this.cnSizeMainProduct;
    }

    public String getCnSizeCombined() {
        return this.cnSizeCombined;
    }

    public String getCnSizeUnit() {
        return this.cnSizeUnit;
    }

    public String getDiaperSize() {
        return this.diaperSize;
    }

    public String getSizeSegment() {
        return this.sizeSegment;
    }

    public String getSizeSegmentCn() {
        return this.sizeSegmentCn;
    }

    /**
     * Reads 0 both when the count was never set and when it really is zero.
     */
    public int getCaseCnt() {
        return this.caseCnt;
    }

    /**
     * Returns 0.0 when unset. Any NaN stored through the setter comes back unchanged.
     */
    public double getSuFactor() {
        return this.suFactor;
    }

    public double getNetWeight() {
        return this.netWeight;
    }

    public double getGrossWeight() {
        return this.grossWeight;
    }

    public String getWeightUnit() {
        return this.weightUnit;
    }

    public double getCaseVolume() {
        return this.caseVolume;
    }

    public String getVolumeUnit() {
        return this.volumeUnit;
    }

    public String getComponents() {
        return this.components;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that changes it changes this record.
     */
    public Date getSosDate() {
        return this.sosDate;
    }

    public double getLength() {
        return this.length;
    }

    /**
     * Returns an int; a fractional width cannot be represented by this field.
     */
    public int getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }

    public int getCaseLength() {
        return this.caseLength;
    }

    public int getCaseWidth() {
        return this.caseWidth;
    }

    public double getCaseHeight() {
        return this.caseHeight;
    }

    public String getDimUnit() {
        return this.dimUnit;
    }

    public String getNiFlag() {
        return this.niFlag;
    }

    public String getNiProjectName() {
        return this.niProjectName;
    }

    /**
     * Returns the raw text; a caller that needs a date must parse it and handle bad formats
     * itself.
     */
    public String getNiSosDate() {
        return this.niSosDate;
    }

    public String getLocalHierarchyFlag() {
        return this.localHierarchyFlag;
    }

    public String getLastShipmentDate() {
        return this.lastShipmentDate;
    }

    /**
     * Returns the shared Date reference, or null when none was set.
     */
    public Date getInactiveDate() {
        return this.inactiveDate;
    }

    public String getBuAttr() {
        return this.buAttr;
    }

    public String getUpdateType() {
        return this.updateType;
    }

    public String getImportItemTypeCode() {
        return this.importItemTypeCode;
    }

    public String getImportItemTypeName() {
        return this.importItemTypeName;
    }

    public String getCategory2Code() {
        return this.category2Code;
    }

    public String getCategory2NameEn() {
        return this.category2NameEn;
    }

    public String getFullCategory2NameEn() {
        return this.fullCategory2NameEn;
    }

    public String getCategory2NameCn() {
        return this.category2NameCn;
    }

    public String getDemandPlanLevel3NameEn() {
        return this.demandPlanLevel3NameEn;
    }

    public String getDemandPlanLevel3NameCn() {
        return this.demandPlanLevel3NameCn;
    }

    public String getFundedProductFormCode() {
        return this.fundedProductFormCode;
    }

    public String getHierarchyStatus() {
        return this.hierarchyStatus;
    }

    public String getAliSpmVariableAttrCode() {
        return this.aliSpmVariableAttrCode;
    }

    public String getAliSpmVariableAttrNameEn() {
        return this.aliSpmVariableAttrNameEn;
    }

    public String getSoldInCn() {
        return this.soldInCn;
    }

    public String getSoldInHk() {
        return this.soldInHk;
    }

    public String getSoldInXBorder() {
        return this.soldInXBorder;
    }

    public String getSubFormEn() {
        return this.subFormEn;
    }

    public String getSubFormCn() {
        return this.subFormCn;
    }

    public String getProductLineEn() {
        return this.productLineEn;
    }

    public String getProductLineCn() {
        return this.productLineCn;
    }

    public String getBuPriceTier() {
        return this.buPriceTier;
    }

    public String getTempDemandPlanLevel3Name() {
        return this.tempDemandPlanLevel3Name;
    }

    public String getSubVariantNameEn() {
        return this.subVariantNameEn;
    }

    public String getSubVariantNameCn() {
        return this.subVariantNameCn;
    }

    public String getProductFormGroupNameEn() {
        return this.productFormGroupNameEn;
    }

    public String getProductFormGroupNameCn() {
        return this.productFormGroupNameCn;
    }

    public String getBuAttr2() {
        return this.buAttr2;
    }

    public String getBladeQty() {
        return this.bladeQty;
    }

    public String getPackageTypeNameEn() {
        return this.packageTypeNameEn;
    }

    public String getKeySkuDesc() {
        return this.keySkuDesc;
    }

    /**
     * The only accessor with an "is" prefix, but it returns a String, so callers must test the
     * text rather than a boolean.
     */
    public String getIsLimitEditionFlag() {
        return this.isLimitEditionFlag;
    }

    /**
     * The report-level getters follow one pattern: each returns its own field and does not fall
     * back to a neighbouring level.
     */
    public String getReportLevel1Name() {
        return this.reportLevel1Name;
    }

    public String getReportLevel1Code() {
        return this.reportLevel1Code;
    }

    public String getReportLevel1Value() {
        return this.reportLevel1Value;
    }

    public String getReportLevel2Name() {
        return this.reportLevel2Name;
    }

    public String getReportLevel2Code() {
        return this.reportLevel2Code;
    }

    public String getReportLevel2Value() {
        return this.reportLevel2Value;
    }

    public String getReportLevel3Name() {
        return this.reportLevel3Name;
    }

    public String getReportLevel3Code() {
        return this.reportLevel3Code;
    }

    public String getReportLevel3Value() {
        return this.reportLevel3Value;
    }

    public String getReportLevel4Name() {
        return this.reportLevel4Name;
    }

    public String getReportLevel4Code() {
        return this.reportLevel4Code;
    }

    public String getReportLevel4Value() {
        return this.reportLevel4Value;
    }

    public String getReportLevel5Name() {
        return this.reportLevel5Name;
    }

    public String getReportLevel5Code() {
        return this.reportLevel5Code;
    }

    public String getReportLevel5Value() {
        return this.reportLevel5Value;
    }

    public String getReportLevel6Name() {
        return this.reportLevel6Name;
    }

    public String getReportLevel6Code() {
        return this.reportLevel6Code;
    }

    public String getReportLevel6Value() {
        return this.reportLevel6Value;
    }

    public String getReportLevel7Name() {
        return this.reportLevel7Name;
    }

    public String getReportLevel7Code() {
        return this.reportLevel7Code;
    }

    public String getReportLevel7Value() {
        return this.reportLevel7Value;
    }

    public String getReportLevel8Name() {
        return this.reportLevel8Name;
    }

    public String getReportLevel8Code() {
        return this.reportLevel8Code;
    }

    public String getReportLevel8Value() {
        return this.reportLevel8Value;
    }

    /**
     * Returns the raw effective-from text with no parsing.
     */
    public String getEffectiveFromDate() {
        return this.effectiveFromDate;
    }

    public String getEffectiveToDate() {
        return this.effectiveToDate;
    }

    /**
     * The dw Date getters return stored references, so callers who want to change a date should
     * copy it first.
     */
    public Date getDwStartDate() {
        return this.dwStartDate;
    }

    public Date getDwEndDate() {
        return this.dwEndDate;
    }

    public String getDwIsCurrentFlag() {
        return this.dwIsCurrentFlag;
    }

    public String getDwBatchNum() {
        return this.dwBatchNum;
    }

    public Date getDwCreateTime() {
        return this.dwCreateTime;
    }

    public Date getDwLastUpdateTime() {
        return this.dwLastUpdateTime;
    }

    public String getDwSourceSys() {
        return this.dwSourceSys;
    }

    public String getDwSourceTable() {
        return this.dwSourceTable;
    }

    /**
     * Like the other numeric getters it returns 0 until the value is set; equals reads it last and
     * hashCode adds it last.
     */
    public int getROWNUM() {
        return this.ROWNUM;
    }

    /**
     * Takes a primitive, so it cannot receive null. By default Jackson passes 0 when the JSON
     * value is null rather than failing, unless the mapper is set to reject nulls for primitives.
     */
    public void setGtinSkey(final long gtinSkey) {
        this.gtinSkey = gtinSkey;
    }

    /**
     * Stores the value as is, with no trimming or validation. An empty string and null remain
     * distinct, and records holding them compare unequal.
     */
    public void setGtinCode(final String gtinCode) {
        this.gtinCode = gtinCode;
    }

    public void setBarcodeType(final String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setFpcCode(final String fpcCode) {
        this.fpcCode = fpcCode;
    }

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

    public void setShipperBarcode(final String shipperBarcode) {
        this.shipperBarcode = shipperBarcode;
    }

    /**
     * The barcode setters keep whatever text they receive; leading zeros and spaces are kept too.
     */
    public void setItemBarcode(final String itemBarcode) {
        this.itemBarcode = itemBarcode;
    }

    public void setInnerBarcode(final String innerBarcode) {
        this.innerBarcode = innerBarcode;
    }

    public void setSellBarcode(final String sellBarcode) {
        this.sellBarcode = sellBarcode;
    }

    public void setProductNameCn(final String productNameCn) {
        this.productNameCn = productNameCn;
    }

    public void setProductSpecification(final String productSpecification) {
        this.productSpecification = productSpecification;
    }

    public void setProductNameEn(final String productNameEn) {
        this.productNameEn = productNameEn;
    }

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
     * Accepts any string, including non-numeric text; nothing checks it against the cnSize fields.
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
     * Negative or zero counts are stored without complaint; nothing here checks the range.
     */
    public void setCaseCnt(final int caseCnt) {
        this.caseCnt = caseCnt;
    }

    /**
     * The double setters accept NaN and infinities unchanged. Double.compare in equals treats two
     * NaN values as equal.
     */
    public void setSuFactor(final double suFactor) {
        this.suFactor = suFactor;
    }

    public void setNetWeight(final double netWeight) {
        this.netWeight = netWeight;
    }

    public void setGrossWeight(final double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setWeightUnit(final String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setCaseVolume(final double caseVolume) {
        this.caseVolume = caseVolume;
    }

    public void setVolumeUnit(final String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public void setComponents(final String components) {
        this.components = components;
    }

    /**
     * Stores the caller's Date reference directly, so the caller and this object share one mutable
     * instance from then on.
     */
    public void setSosDate(final Date sosDate) {
        this.sosDate = sosDate;
    }

    public void setLength(final double length) {
        this.length = length;
    }

    /**
     * Takes an int, so width cannot carry fractions the way length and height can.
     */
    public void setWidth(final int width) {
        this.width = width;
    }

    public void setHeight(final double height) {
        this.height = height;
    }

    public void setCaseLength(final int caseLength) {
        this.caseLength = caseLength;
    }

    public void setCaseWidth(final int caseWidth) {
        this.caseWidth = caseWidth;
    }

    public void setCaseHeight(final double caseHeight) {
        this.caseHeight = caseHeight;
    }

    public void setDimUnit(final String dimUnit) {
        this.dimUnit = dimUnit;
    }

    public void setNiFlag(final String niFlag) {
        this.niFlag = niFlag;
    }

    public void setNiProjectName(final String niProjectName) {
        this.niProjectName = niProjectName;
    }

    /**
     * Stores the text as given; no date parsing or format check happens.
     */
    public void setNiSosDate(final String niSosDate) {
        this.niSosDate = niSosDate;
    }

    public void setLocalHierarchyFlag(final String localHierarchyFlag) {
        this.localHierarchyFlag = localHierarchyFlag;
    }

    public void setLastShipmentDate(final String lastShipmentDate) {
        this.lastShipmentDate = lastShipmentDate;
    }

    /**
     * Shares the caller's Date reference like setSosDate; passing null clears the value.
     */
    public void setInactiveDate(final Date inactiveDate) {
        this.inactiveDate = inactiveDate;
    }

    public void setBuAttr(final String buAttr) {
        this.buAttr = buAttr;
    }

    public void setUpdateType(final String updateType) {
        this.updateType = updateType;
    }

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
     * Jackson binds the JSON key isLimitEditionFlag to this setter, because the "is" prefix stays
     * part of the name for non-boolean properties.
     */
    public void setIsLimitEditionFlag(final String isLimitEditionFlag) {
        this.isLimitEditionFlag = isLimitEditionFlag;
    }

    /**
     * The report-level setters each write one field; setting level 1 does not clear or shift any
     * other level.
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
     * Stored as text; callers must keep effectiveFromDate and effectiveToDate in a comparable
     * format themselves.
     */
    public void setEffectiveFromDate(final String effectiveFromDate) {
        this.effectiveFromDate = effectiveFromDate;
    }

    public void setEffectiveToDate(final String effectiveToDate) {
        this.effectiveToDate = effectiveToDate;
    }

    /**
     * The dw Date setters store references. Changing a stored Date later changes this object's
     * hash code as well.
     */
    public void setDwStartDate(final Date dwStartDate) {
        this.dwStartDate = dwStartDate;
    }

    public void setDwEndDate(final Date dwEndDate) {
        this.dwEndDate = dwEndDate;
    }

    public void setDwIsCurrentFlag(final String dwIsCurrentFlag) {
        this.dwIsCurrentFlag = dwIsCurrentFlag;
    }

    public void setDwBatchNum(final String dwBatchNum) {
        this.dwBatchNum = dwBatchNum;
    }

    public void setDwCreateTime(final Date dwCreateTime) {
        this.dwCreateTime = dwCreateTime;
    }

    public void setDwLastUpdateTime(final Date dwLastUpdateTime) {
        this.dwLastUpdateTime = dwLastUpdateTime;
    }

    public void setDwSourceSys(final String dwSourceSys) {
        this.dwSourceSys = dwSourceSys;
    }

    public void setDwSourceTable(final String dwSourceTable) {
        this.dwSourceTable = dwSourceTable;
    }

    /**
     * Carries the same explicit name as the field, so incoming JSON with the key "ROWNUM" reaches
     * this setter.
     */
    @JsonProperty("ROWNUM")
    public void setROWNUM(final int ROWNUM) {
        this.ROWNUM = ROWNUM;
    }

    /**
     * Compares the two objects field by field in declaration order and stops at the first
     * difference. Every field counts, so two rows that differ only in ROWNUM or a dw timestamp are
     * unequal.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity shortcut returns before any getter runs, so an object always equals itself,
        // even with NaN in a double field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof ProductJsonDo)) {
            return false;
        }
        final ProductJsonDo other = (ProductJsonDo) o;
        // Asks the other side whether it accepts this type. A subclass that overrides canEqual to
        // need its own type will refuse a plain instance, keeping a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        // Values come through the getters, not the fields, so a subclass that overrides a getter
        // changes what equals compares. The cheap primitive key check runs before any string
        // comparison.
        if (this.getGtinSkey() != other.getGtinSkey()) {
            return false;
        }
        // The null-safe pattern: if this side is null, the other must also be null; otherwise
        // String.equals decides. Example: null against null passes, null against "" fails, and "A"
        // against "A" passes.
        final Object this$gtinCode = this.getGtinCode();
        final Object other$gtinCode = other.getGtinCode();
        if (this$gtinCode == null ? other$gtinCode != null : !this$gtinCode.equals(other$gtinCode)) {
            return false;
        }
        final Object this$barcodeType = this.getBarcodeType();
        final Object other$barcodeType = other.getBarcodeType();
        if (this$barcodeType == null ? other$barcodeType != null : !this$barcodeType.equals(other$barcodeType)) {
            return false;
        }
        final Object this$fpcCode = this.getFpcCode();
        final Object other$fpcCode = other.getFpcCode();
        if (this$fpcCode == null ? other$fpcCode != null : !this$fpcCode.equals(other$fpcCode)) {
            return false;
        }
        final Object this$productSource = this.getProductSource();
        final Object other$productSource = other.getProductSource();
        if (this$productSource == null ? other$productSource != null : !this$productSource.equals(other$productSource)) {
            return false;
        }
        final Object this$itemStatus = this.getItemStatus();
        final Object other$itemStatus = other.getItemStatus();
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus)) {
            return false;
        }
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        final Object this$itemNature = this.getItemNature();
        final Object other$itemNature = other.getItemNature();
        if (this$itemNature == null ? other$itemNature != null : !this$itemNature.equals(other$itemNature)) {
            return false;
        }
        final Object this$shipperBarcode = this.getShipperBarcode();
        final Object other$shipperBarcode = other.getShipperBarcode();
        if (this$shipperBarcode == null ? other$shipperBarcode != null : !this$shipperBarcode.equals(other$shipperBarcode)) {
            return false;
        }
        final Object this$itemBarcode = this.getItemBarcode();
        final Object other$itemBarcode = other.getItemBarcode();
        if (this$itemBarcode == null ? other$itemBarcode != null : !this$itemBarcode.equals(other$itemBarcode)) {
            return false;
        }
        final Object this$innerBarcode = this.getInnerBarcode();
        final Object other$innerBarcode = other.getInnerBarcode();
        if (this$innerBarcode == null ? other$innerBarcode != null : !this$innerBarcode.equals(other$innerBarcode)) {
            return false;
        }
        final Object this$sellBarcode = this.getSellBarcode();
        final Object other$sellBarcode = other.getSellBarcode();
        if (this$sellBarcode == null ? other$sellBarcode != null : !this$sellBarcode.equals(other$sellBarcode)) {
            return false;
        }
        final Object this$productNameCn = this.getProductNameCn();
        final Object other$productNameCn = other.getProductNameCn();
        if (this$productNameCn == null ? other$productNameCn != null : !this$productNameCn.equals(other$productNameCn)) {
            return false;
        }
        final Object this$productSpecification = this.getProductSpecification();
        final Object other$productSpecification = other.getProductSpecification();
        if (this$productSpecification == null ? other$productSpecification != null : !this$productSpecification.equals(other$productSpecification)) {
            return false;
        }
        final Object this$productNameEn = this.getProductNameEn();
        final Object other$productNameEn = other.getProductNameEn();
        if (this$productNameEn == null ? other$productNameEn != null : !this$productNameEn.equals(other$productNameEn)) {
            return false;
        }
        final Object this$sector = this.getSector();
        final Object other$sector = other.getSector();
        if (this$sector == null ? other$sector != null : !this$sector.equals(other$sector)) {
            return false;
        }
        final Object this$subSector = this.getSubSector();
        final Object other$subSector = other.getSubSector();
        if (this$subSector == null ? other$subSector != null : !this$subSector.equals(other$subSector)) {
            return false;
        }
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            return false;
        }
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) {
            return false;
        }
        final Object this$subBrand = this.getSubBrand();
        final Object other$subBrand = other.getSubBrand();
        if (this$subBrand == null ? other$subBrand != null : !this$subBrand.equals(other$subBrand)) {
            return false;
        }
        final Object this$brandSegment = this.getBrandSegment();
        final Object other$brandSegment = other.getBrandSegment();
        if (this$brandSegment == null ? other$brandSegment != null : !this$brandSegment.equals(other$brandSegment)) {
            return false;
        }
        final Object this$brandForm = this.getBrandForm();
        final Object other$brandForm = other.getBrandForm();
        if (this$brandForm == null ? other$brandForm != null : !this$brandForm.equals(other$brandForm)) {
            return false;
        }
        final Object this$brandElement = this.getBrandElement();
        final Object other$brandElement = other.getBrandElement();
        if (this$brandElement == null ? other$brandElement != null : !this$brandElement.equals(other$brandElement)) {
            return false;
        }
        final Object this$categoryCode = this.getCategoryCode();
        final Object other$categoryCode = other.getCategoryCode();
        if (this$categoryCode == null ? other$categoryCode != null : !this$categoryCode.equals(other$categoryCode)) {
            return false;
        }
        final Object this$categoryEn = this.getCategoryEn();
        final Object other$categoryEn = other.getCategoryEn();
        if (this$categoryEn == null ? other$categoryEn != null : !this$categoryEn.equals(other$categoryEn)) {
            return false;
        }
        final Object this$fullCategoryEn = this.getFullCategoryEn();
        final Object other$fullCategoryEn = other.getFullCategoryEn();
        if (this$fullCategoryEn == null ? other$fullCategoryEn != null : !this$fullCategoryEn.equals(other$fullCategoryEn)) {
            return false;
        }
        final Object this$categoryCn = this.getCategoryCn();
        final Object other$categoryCn = other.getCategoryCn();
        if (this$categoryCn == null ? other$categoryCn != null : !this$categoryCn.equals(other$categoryCn)) {
            return false;
        }
        final Object this$brandCode = this.getBrandCode();
        final Object other$brandCode = other.getBrandCode();
        if (this$brandCode == null ? other$brandCode != null : !this$brandCode.equals(other$brandCode)) {
            return false;
        }
        final Object this$brandEn = this.getBrandEn();
        final Object other$brandEn = other.getBrandEn();
        if (this$brandEn == null ? other$brandEn != null : !this$brandEn.equals(other$brandEn)) {
            return false;
        }
        final Object this$fullBrandEn = this.getFullBrandEn();
        final Object other$fullBrandEn = other.getFullBrandEn();
        if (this$fullBrandEn == null ? other$fullBrandEn != null : !this$fullBrandEn.equals(other$fullBrandEn)) {
            return false;
        }
        final Object this$brandCn = this.getBrandCn();
        final Object other$brandCn = other.getBrandCn();
        if (this$brandCn == null ? other$brandCn != null : !this$brandCn.equals(other$brandCn)) {
            return false;
        }
        final Object this$subBrandCode = this.getSubBrandCode();
        final Object other$subBrandCode = other.getSubBrandCode();
        if (this$subBrandCode == null ? other$subBrandCode != null : !this$subBrandCode.equals(other$subBrandCode)) {
            return false;
        }
        final Object this$subBrandEn = this.getSubBrandEn();
        final Object other$subBrandEn = other.getSubBrandEn();
        if (this$subBrandEn == null ? other$subBrandEn != null : !this$subBrandEn.equals(other$subBrandEn)) {
            return false;
        }
        final Object this$subBrandCn = this.getSubBrandCn();
        final Object other$subBrandCn = other.getSubBrandCn();
        if (this$subBrandCn == null ? other$subBrandCn != null : !this$subBrandCn.equals(other$subBrandCn)) {
            return false;
        }
        final Object this$productFormCode = this.getProductFormCode();
        final Object other$productFormCode = other.getProductFormCode();
        if (this$productFormCode == null ? other$productFormCode != null : !this$productFormCode.equals(other$productFormCode)) {
            return false;
        }
        final Object this$productFormEn = this.getProductFormEn();
        final Object other$productFormEn = other.getProductFormEn();
        if (this$productFormEn == null ? other$productFormEn != null : !this$productFormEn.equals(other$productFormEn)) {
            return false;
        }
        final Object this$productFormCn = this.getProductFormCn();
        final Object other$productFormCn = other.getProductFormCn();
        if (this$productFormCn == null ? other$productFormCn != null : !this$productFormCn.equals(other$productFormCn)) {
            return false;
        }
        final Object this$brandProductFormEn = this.getBrandProductFormEn();
        final Object other$brandProductFormEn = other.getBrandProductFormEn();
        if (this$brandProductFormEn == null ? other$brandProductFormEn != null : !this$brandProductFormEn.equals(other$brandProductFormEn)) {
            return false;
        }
        final Object this$brandProductFormCn = this.getBrandProductFormCn();
        final Object other$brandProductFormCn = other.getBrandProductFormCn();
        if (this$brandProductFormCn == null ? other$brandProductFormCn != null : !this$brandProductFormCn.equals(other$brandProductFormCn)) {
            return false;
        }
        final Object this$variantCode = this.getVariantCode();
        final Object other$variantCode = other.getVariantCode();
        if (this$variantCode == null ? other$variantCode != null : !this$variantCode.equals(other$variantCode)) {
            return false;
        }
        final Object this$variantEn = this.getVariantEn();
        final Object other$variantEn = other.getVariantEn();
        if (this$variantEn == null ? other$variantEn != null : !this$variantEn.equals(other$variantEn)) {
            return false;
        }
        final Object this$fullVariantEn = this.getFullVariantEn();
        final Object other$fullVariantEn = other.getFullVariantEn();
        if (this$fullVariantEn == null ? other$fullVariantEn != null : !this$fullVariantEn.equals(other$fullVariantEn)) {
            return false;
        }
        final Object this$variantCn = this.getVariantCn();
        final Object other$variantCn = other.getVariantCn();
        if (this$variantCn == null ? other$variantCn != null : !this$variantCn.equals(other$variantCn)) {
            return false;
        }
        final Object this$fullVariantCn = this.getFullVariantCn();
        final Object other$fullVariantCn = other.getFullVariantCn();
        if (this$fullVariantCn == null ? other$fullVariantCn != null : !this$fullVariantCn.equals(other$fullVariantCn)) {
            return false;
        }
        final Object this$priceTier = this.getPriceTier();
        final Object other$priceTier = other.getPriceTier();
        if (this$priceTier == null ? other$priceTier != null : !this$priceTier.equals(other$priceTier)) {
            return false;
        }
        final Object this$newForm = this.getNewForm();
        final Object other$newForm = other.getNewForm();
        if (this$newForm == null ? other$newForm != null : !this$newForm.equals(other$newForm)) {
            return false;
        }
        final Object this$flag = this.getFlag();
        final Object other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) {
            return false;
        }
        final Object this$fundedProductForm = this.getFundedProductForm();
        final Object other$fundedProductForm = other.getFundedProductForm();
        if (this$fundedProductForm == null ? other$fundedProductForm != null : !this$fundedProductForm.equals(other$fundedProductForm)) {
            return false;
        }
        final Object this$sapSizeTotal = this.getSapSizeTotal();
        final Object other$sapSizeTotal = other.getSapSizeTotal();
        if (this$sapSizeTotal == null ? other$sapSizeTotal != null : !this$sapSizeTotal.equals(other$sapSizeTotal)) {
            return false;
        }
        final Object this$sapSizeMainProduct = this.getSapSizeMainProduct();
        final Object other$sapSizeMainProduct = other.getSapSizeMainProduct();
        if (this$sapSizeMainProduct == null ? other$sapSizeMainProduct != null : !this$sapSizeMainProduct.equals(other$sapSizeMainProduct)) {
            return false;
        }
        final Object this$sapSizeCombined = this.getSapSizeCombined();
        final Object other$sapSizeCombined = other.getSapSizeCombined();
        if (this$sapSizeCombined == null ? other$sapSizeCombined != null : !this$sapSizeCombined.equals(other$sapSizeCombined)) {
            return false;
        }
        final Object this$cnSizeTotal = this.getCnSizeTotal();
        final Object other$cnSizeTotal = other.getCnSizeTotal();
        if (this$cnSizeTotal == null ? other$cnSizeTotal != null : !this$cnSizeTotal.equals(other$cnSizeTotal)) {
            return false;
        }
        final Object this$cnSizeMainProduct = this.getCnSizeMainProduct();
        final Object other$cnSizeMainProduct = other.getCnSizeMainProduct();
        if (this$cnSizeMainProduct == null ? other$cnSizeMainProduct != null : !this$cnSizeMainProduct.equals(other$cnSizeMainProduct)) {
            return false;
        }
        final Object this$cnSizeCombined = this.getCnSizeCombined();
        final Object other$cnSizeCombined = other.getCnSizeCombined();
        if (this$cnSizeCombined == null ? other$cnSizeCombined != null : !this$cnSizeCombined.equals(other$cnSizeCombined)) {
            return false;
        }
        final Object this$cnSizeUnit = this.getCnSizeUnit();
        final Object other$cnSizeUnit = other.getCnSizeUnit();
        if (this$cnSizeUnit == null ? other$cnSizeUnit != null : !this$cnSizeUnit.equals(other$cnSizeUnit)) {
            return false;
        }
        final Object this$diaperSize = this.getDiaperSize();
        final Object other$diaperSize = other.getDiaperSize();
        if (this$diaperSize == null ? other$diaperSize != null : !this$diaperSize.equals(other$diaperSize)) {
            return false;
        }
        final Object this$sizeSegment = this.getSizeSegment();
        final Object other$sizeSegment = other.getSizeSegment();
        if (this$sizeSegment == null ? other$sizeSegment != null : !this$sizeSegment.equals(other$sizeSegment)) {
            return false;
        }
        final Object this$sizeSegmentCn = this.getSizeSegmentCn();
        final Object other$sizeSegmentCn = other.getSizeSegmentCn();
        if (this$sizeSegmentCn == null ? other$sizeSegmentCn != null : !this$sizeSegmentCn.equals(other$sizeSegmentCn)) {
            return false;
        }
        // Plain int comparison; a caseCnt of 0 set on purpose equals one never set.
        if (this.getCaseCnt() != other.getCaseCnt()) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN matches NaN and 0.0 does not match -0.0.
        // This is exactly how hashCode's bit-pattern folding treats these values, which keeps the
        // two methods consistent.
        if (Double.compare(this.getSuFactor(), other.getSuFactor()) != 0) {
            return false;
        }
        if (Double.compare(this.getNetWeight(), other.getNetWeight()) != 0) {
            return false;
        }
        if (Double.compare(this.getGrossWeight(), other.getGrossWeight()) != 0) {
            return false;
        }
        final Object this$weightUnit = this.getWeightUnit();
        final Object other$weightUnit = other.getWeightUnit();
        if (this$weightUnit == null ? other$weightUnit != null : !this$weightUnit.equals(other$weightUnit)) {
            return false;
        }
        if (Double.compare(this.getCaseVolume(), other.getCaseVolume()) != 0) {
            return false;
        }
        final Object this$volumeUnit = this.getVolumeUnit();
        final Object other$volumeUnit = other.getVolumeUnit();
        if (this$volumeUnit == null ? other$volumeUnit != null : !this$volumeUnit.equals(other$volumeUnit)) {
            return false;
        }
        final Object this$components = this.getComponents();
        final Object other$components = other.getComponents();
        if (this$components == null ? other$components != null : !this$components.equals(other$components)) {
            return false;
        }
        // Date.equals compares the millisecond instants, so two Date objects for the same instant
        // are equal even when they are different instances.
        final Object this$sosDate = this.getSosDate();
        final Object other$sosDate = other.getSosDate();
        if (this$sosDate == null ? other$sosDate != null : !this$sosDate.equals(other$sosDate)) {
            return false;
        }
        if (Double.compare(this.getLength(), other.getLength()) != 0) {
            return false;
        }
        // width and the case sides are ints, so they use != where the double dimensions need
        // Double.compare.
        if (this.getWidth() != other.getWidth()) {
            return false;
        }
        if (Double.compare(this.getHeight(), other.getHeight()) != 0) {
            return false;
        }
        if (this.getCaseLength() != other.getCaseLength()) {
            return false;
        }
        if (this.getCaseWidth() != other.getCaseWidth()) {
            return false;
        }
        if (Double.compare(this.getCaseHeight(), other.getCaseHeight()) != 0) {
            return false;
        }
        final Object this$dimUnit = this.getDimUnit();
        final Object other$dimUnit = other.getDimUnit();
        if (this$dimUnit == null ? other$dimUnit != null : !this$dimUnit.equals(other$dimUnit)) {
            return false;
        }
        final Object this$niFlag = this.getNiFlag();
        final Object other$niFlag = other.getNiFlag();
        if (this$niFlag == null ? other$niFlag != null : !this$niFlag.equals(other$niFlag)) {
            return false;
        }
        final Object this$niProjectName = this.getNiProjectName();
        final Object other$niProjectName = other.getNiProjectName();
        if (this$niProjectName == null ? other$niProjectName != null : !this$niProjectName.equals(other$niProjectName)) {
            return false;
        }
        // niSosDate goes through the string branch, not the Date branch, because it is stored as
        // text.
        final Object this$niSosDate = this.getNiSosDate();
        final Object other$niSosDate = other.getNiSosDate();
        if (this$niSosDate == null ? other$niSosDate != null : !this$niSosDate.equals(other$niSosDate)) {
            return false;
        }
        final Object this$localHierarchyFlag = this.getLocalHierarchyFlag();
        final Object other$localHierarchyFlag = other.getLocalHierarchyFlag();
        if (this$localHierarchyFlag == null ? other$localHierarchyFlag != null : !this$localHierarchyFlag.equals(other$localHierarchyFlag)) {
            return false;
        }
        final Object this$lastShipmentDate = this.getLastShipmentDate();
        final Object other$lastShipmentDate = other.getLastShipmentDate();
        if (this$lastShipmentDate == null ? other$lastShipmentDate != null : !this$lastShipmentDate.equals(other$lastShipmentDate)) {
            return false;
        }
        final Object this$inactiveDate = this.getInactiveDate();
        final Object other$inactiveDate = other.getInactiveDate();
        if (this$inactiveDate == null ? other$inactiveDate != null : !this$inactiveDate.equals(other$inactiveDate)) {
            return false;
        }
        final Object this$buAttr = this.getBuAttr();
        final Object other$buAttr = other.getBuAttr();
        if (this$buAttr == null ? other$buAttr != null : !this$buAttr.equals(other$buAttr)) {
            return false;
        }
        final Object this$updateType = this.getUpdateType();
        final Object other$updateType = other.getUpdateType();
        if (this$updateType == null ? other$updateType != null : !this$updateType.equals(other$updateType)) {
            return false;
        }
        final Object this$importItemTypeCode = this.getImportItemTypeCode();
        final Object other$importItemTypeCode = other.getImportItemTypeCode();
        if (this$importItemTypeCode == null ? other$importItemTypeCode != null : !this$importItemTypeCode.equals(other$importItemTypeCode)) {
            return false;
        }
        final Object this$importItemTypeName = this.getImportItemTypeName();
        final Object other$importItemTypeName = other.getImportItemTypeName();
        if (this$importItemTypeName == null ? other$importItemTypeName != null : !this$importItemTypeName.equals(other$importItemTypeName)) {
            return false;
        }
        final Object this$category2Code = this.getCategory2Code();
        final Object other$category2Code = other.getCategory2Code();
        if (this$category2Code == null ? other$category2Code != null : !this$category2Code.equals(other$category2Code)) {
            return false;
        }
        final Object this$category2NameEn = this.getCategory2NameEn();
        final Object other$category2NameEn = other.getCategory2NameEn();
        if (this$category2NameEn == null ? other$category2NameEn != null : !this$category2NameEn.equals(other$category2NameEn)) {
            return false;
        }
        final Object this$fullCategory2NameEn = this.getFullCategory2NameEn();
        final Object other$fullCategory2NameEn = other.getFullCategory2NameEn();
        if (this$fullCategory2NameEn == null ? other$fullCategory2NameEn != null : !this$fullCategory2NameEn.equals(other$fullCategory2NameEn)) {
            return false;
        }
        final Object this$category2NameCn = this.getCategory2NameCn();
        final Object other$category2NameCn = other.getCategory2NameCn();
        if (this$category2NameCn == null ? other$category2NameCn != null : !this$category2NameCn.equals(other$category2NameCn)) {
            return false;
        }
        final Object this$demandPlanLevel3NameEn = this.getDemandPlanLevel3NameEn();
        final Object other$demandPlanLevel3NameEn = other.getDemandPlanLevel3NameEn();
        if (this$demandPlanLevel3NameEn == null ? other$demandPlanLevel3NameEn != null : !this$demandPlanLevel3NameEn.equals(other$demandPlanLevel3NameEn)) {
            return false;
        }
        final Object this$demandPlanLevel3NameCn = this.getDemandPlanLevel3NameCn();
        final Object other$demandPlanLevel3NameCn = other.getDemandPlanLevel3NameCn();
        if (this$demandPlanLevel3NameCn == null ? other$demandPlanLevel3NameCn != null : !this$demandPlanLevel3NameCn.equals(other$demandPlanLevel3NameCn)) {
            return false;
        }
        final Object this$fundedProductFormCode = this.getFundedProductFormCode();
        final Object other$fundedProductFormCode = other.getFundedProductFormCode();
        if (this$fundedProductFormCode == null ? other$fundedProductFormCode != null : !this$fundedProductFormCode.equals(other$fundedProductFormCode)) {
            return false;
        }
        final Object this$hierarchyStatus = this.getHierarchyStatus();
        final Object other$hierarchyStatus = other.getHierarchyStatus();
        if (this$hierarchyStatus == null ? other$hierarchyStatus != null : !this$hierarchyStatus.equals(other$hierarchyStatus)) {
            return false;
        }
        final Object this$aliSpmVariableAttrCode = this.getAliSpmVariableAttrCode();
        final Object other$aliSpmVariableAttrCode = other.getAliSpmVariableAttrCode();
        if (this$aliSpmVariableAttrCode == null ? other$aliSpmVariableAttrCode != null : !this$aliSpmVariableAttrCode.equals(other$aliSpmVariableAttrCode)) {
            return false;
        }
        final Object this$aliSpmVariableAttrNameEn = this.getAliSpmVariableAttrNameEn();
        final Object other$aliSpmVariableAttrNameEn = other.getAliSpmVariableAttrNameEn();
        // This check and the few other brace-less ifs below behave exactly like the braced ones: a
        // mismatch returns false at once.
        if (this$aliSpmVariableAttrNameEn == null ? other$aliSpmVariableAttrNameEn != null : !this$aliSpmVariableAttrNameEn.equals(
                        other$aliSpmVariableAttrNameEn))
            return false;
        final Object this$soldInCn = this.getSoldInCn();
        final Object other$soldInCn = other.getSoldInCn();
        if (this$soldInCn == null ? other$soldInCn != null : !this$soldInCn.equals(other$soldInCn)) {
            return false;
        }
        final Object this$soldInHk = this.getSoldInHk();
        final Object other$soldInHk = other.getSoldInHk();
        if (this$soldInHk == null ? other$soldInHk != null : !this$soldInHk.equals(other$soldInHk)) {
            return false;
        }
        final Object this$soldInXBorder = this.getSoldInXBorder();
        final Object other$soldInXBorder = other.getSoldInXBorder();
        if (this$soldInXBorder == null ? other$soldInXBorder != null : !this$soldInXBorder.equals(other$soldInXBorder)) {
            return false;
        }
        final Object this$subFormEn = this.getSubFormEn();
        final Object other$subFormEn = other.getSubFormEn();
        if (this$subFormEn == null ? other$subFormEn != null : !this$subFormEn.equals(other$subFormEn)) {
            return false;
        }
        final Object this$subFormCn = this.getSubFormCn();
        final Object other$subFormCn = other.getSubFormCn();
        if (this$subFormCn == null ? other$subFormCn != null : !this$subFormCn.equals(other$subFormCn)) {
            return false;
        }
        final Object this$productLineEn = this.getProductLineEn();
        final Object other$productLineEn = other.getProductLineEn();
        if (this$productLineEn == null ? other$productLineEn != null : !this$productLineEn.equals(other$productLineEn)) {
            return false;
        }
        final Object this$productLineCn = this.getProductLineCn();
        final Object other$productLineCn = other.getProductLineCn();
        if (this$productLineCn == null ? other$productLineCn != null : !this$productLineCn.equals(other$productLineCn)) {
            return false;
        }
        final Object this$buPriceTier = this.getBuPriceTier();
        final Object other$buPriceTier = other.getBuPriceTier();
        if (this$buPriceTier == null ? other$buPriceTier != null : !this$buPriceTier.equals(other$buPriceTier)) {
            return false;
        }
        final Object this$tempDemandPlanLevel3Name = this.getTempDemandPlanLevel3Name();
        final Object other$tempDemandPlanLevel3Name = other.getTempDemandPlanLevel3Name();
        if (this$tempDemandPlanLevel3Name == null ? other$tempDemandPlanLevel3Name != null : !this$tempDemandPlanLevel3Name.equals(
                        other$tempDemandPlanLevel3Name))
            return false;
        final Object this$subVariantNameEn = this.getSubVariantNameEn();
        final Object other$subVariantNameEn = other.getSubVariantNameEn();
        if (this$subVariantNameEn == null ? other$subVariantNameEn != null : !this$subVariantNameEn.equals(other$subVariantNameEn)) {
            return false;
        }
        final Object this$subVariantNameCn = this.getSubVariantNameCn();
        final Object other$subVariantNameCn = other.getSubVariantNameCn();
        if (this$subVariantNameCn == null ? other$subVariantNameCn != null : !this$subVariantNameCn.equals(other$subVariantNameCn)) {
            return false;
        }
        final Object this$productFormGroupNameEn = this.getProductFormGroupNameEn();
        final Object other$productFormGroupNameEn = other.getProductFormGroupNameEn();
        if (this$productFormGroupNameEn == null ? other$productFormGroupNameEn != null : !this$productFormGroupNameEn.equals(
                        other$productFormGroupNameEn))
            return false;
        final Object this$productFormGroupNameCn = this.getProductFormGroupNameCn();
        final Object other$productFormGroupNameCn = other.getProductFormGroupNameCn();
        if (this$productFormGroupNameCn == null ? other$productFormGroupNameCn != null : !this$productFormGroupNameCn.equals(
                        other$productFormGroupNameCn))
            return false;
        final Object this$buAttr2 = this.getBuAttr2();
        final Object other$buAttr2 = other.getBuAttr2();
        if (this$buAttr2 == null ? other$buAttr2 != null : !this$buAttr2.equals(other$buAttr2)) {
            return false;
        }
        final Object this$bladeQty = this.getBladeQty();
        final Object other$bladeQty = other.getBladeQty();
        if (this$bladeQty == null ? other$bladeQty != null : !this$bladeQty.equals(other$bladeQty)) {
            return false;
        }
        final Object this$packageTypeNameEn = this.getPackageTypeNameEn();
        final Object other$packageTypeNameEn = other.getPackageTypeNameEn();
        if (this$packageTypeNameEn == null ? other$packageTypeNameEn != null : !this$packageTypeNameEn.equals(other$packageTypeNameEn))
            return false;
        final Object this$keySkuDesc = this.getKeySkuDesc();
        final Object other$keySkuDesc = other.getKeySkuDesc();
        if (this$keySkuDesc == null ? other$keySkuDesc != null : !this$keySkuDesc.equals(other$keySkuDesc)) {
            return false;
        }
        final Object this$isLimitEditionFlag = this.getIsLimitEditionFlag();
        final Object other$isLimitEditionFlag = other.getIsLimitEditionFlag();
        if (this$isLimitEditionFlag == null ? other$isLimitEditionFlag != null : !this$isLimitEditionFlag.equals(other$isLimitEditionFlag))
            return false;
        // The twenty-four report-level checks run in level order. A mismatch at level 1 returns
        // before levels 2 to 8 are read.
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
        final Object this$effectiveFromDate = this.getEffectiveFromDate();
        final Object other$effectiveFromDate = other.getEffectiveFromDate();
        if (this$effectiveFromDate == null ? other$effectiveFromDate != null : !this$effectiveFromDate.equals(other$effectiveFromDate))
            return false;
        final Object this$effectiveToDate = this.getEffectiveToDate();
        final Object other$effectiveToDate = other.getEffectiveToDate();
        if (this$effectiveToDate == null ? other$effectiveToDate != null : !this$effectiveToDate.equals(other$effectiveToDate))
            return false;
        // The dw Dates are compared by instant, in the same way as sosDate and inactiveDate.
        final Object this$dwStartDate = this.getDwStartDate();
        final Object other$dwStartDate = other.getDwStartDate();
        if (this$dwStartDate == null ? other$dwStartDate != null : !this$dwStartDate.equals(other$dwStartDate)) {
            return false;
        }
        final Object this$dwEndDate = this.getDwEndDate();
        final Object other$dwEndDate = other.getDwEndDate();
        if (this$dwEndDate == null ? other$dwEndDate != null : !this$dwEndDate.equals(other$dwEndDate)) {
            return false;
        }
        final Object this$dwIsCurrentFlag = this.getDwIsCurrentFlag();
        final Object other$dwIsCurrentFlag = other.getDwIsCurrentFlag();
        if (this$dwIsCurrentFlag == null ? other$dwIsCurrentFlag != null : !this$dwIsCurrentFlag.equals(other$dwIsCurrentFlag))
            return false;
        final Object this$dwBatchNum = this.getDwBatchNum();
        final Object other$dwBatchNum = other.getDwBatchNum();
        if (this$dwBatchNum == null ? other$dwBatchNum != null : !this$dwBatchNum.equals(other$dwBatchNum)) {
            return false;
        }
        final Object this$dwCreateTime = this.getDwCreateTime();
        final Object other$dwCreateTime = other.getDwCreateTime();
        if (this$dwCreateTime == null ? other$dwCreateTime != null : !this$dwCreateTime.equals(other$dwCreateTime)) {
            return false;
        }
        final Object this$dwLastUpdateTime = this.getDwLastUpdateTime();
        final Object other$dwLastUpdateTime = other.getDwLastUpdateTime();
        if (this$dwLastUpdateTime == null ? other$dwLastUpdateTime != null : !this$dwLastUpdateTime.equals(other$dwLastUpdateTime))
            return false;
        final Object this$dwSourceSys = this.getDwSourceSys();
        final Object other$dwSourceSys = other.getDwSourceSys();
        if (this$dwSourceSys == null ? other$dwSourceSys != null : !this$dwSourceSys.equals(other$dwSourceSys)) {
            return false;
        }
        final Object this$dwSourceTable = this.getDwSourceTable();
        final Object other$dwSourceTable = other.getDwSourceTable();
        if (this$dwSourceTable == null ? other$dwSourceTable != null : !this$dwSourceTable.equals(other$dwSourceTable)) {
            return false;
        }
        // ROWNUM is the last check, and its result is the return value once every other field has
        // matched.
        return this.getROWNUM() == other.getROWNUM();
    }

    /**
     * Returns true for this class and any subclass. A subclass adding fields should override it to
     * require its own type, so that a base instance and a subclass instance are never equal in
     * only one direction.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProductJsonDo;
    }

    /**
     * Combines every field in the same order equals checks them, so objects that are equal always
     * produce the same hash. A setter called after insertion into a HashSet or HashMap key leaves
     * the entry in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // This constant is not used below; the multiplier 59 is written out directly in each step.
        final int PRIME = 59;
        // Starting from 1 rather than 0 keeps the leading fields from vanishing when they
        // contribute 0.
        int result = 1;
        final long $gtinSkey = this.getGtinSkey();
        // Folds the long into an int by XORing its high and low halves. Example: with gtinSkey 5,
        // result = 1*59 + 5 = 64. With gtinSkey 4294967296, the high half is 1 and the low half is
        // 0, so the folded value is 1.
        result = result * 59 + (int) ($gtinSkey >>> 32 ^ $gtinSkey);
        final Object $gtinCode = this.getGtinCode();
        // A null field adds the fixed value 43 instead of calling hashCode. Example: from 64, a
        // null gtinCode gives 64*59 + 43 = 3819.
        result = result * 59 + ($gtinCode == null ? 43 : $gtinCode.hashCode());
        final Object $barcodeType = this.getBarcodeType();
        result = result * 59 + ($barcodeType == null ? 43 : $barcodeType.hashCode());
        final Object $fpcCode = this.getFpcCode();
        result = result * 59 + ($fpcCode == null ? 43 : $fpcCode.hashCode());
        final Object $productSource = this.getProductSource();
        result = result * 59 + ($productSource == null ? 43 : $productSource.hashCode());
        final Object $itemStatus = this.getItemStatus();
        result = result * 59 + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        final Object $status = this.getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        final Object $itemNature = this.getItemNature();
        result = result * 59 + ($itemNature == null ? 43 : $itemNature.hashCode());
        final Object $shipperBarcode = this.getShipperBarcode();
        result = result * 59 + ($shipperBarcode == null ? 43 : $shipperBarcode.hashCode());
        final Object $itemBarcode = this.getItemBarcode();
        result = result * 59 + ($itemBarcode == null ? 43 : $itemBarcode.hashCode());
        final Object $innerBarcode = this.getInnerBarcode();
        result = result * 59 + ($innerBarcode == null ? 43 : $innerBarcode.hashCode());
        final Object $sellBarcode = this.getSellBarcode();
        result = result * 59 + ($sellBarcode == null ? 43 : $sellBarcode.hashCode());
        final Object $productNameCn = this.getProductNameCn();
        result = result * 59 + ($productNameCn == null ? 43 : $productNameCn.hashCode());
        final Object $productSpecification = this.getProductSpecification();
        result = result * 59 + ($productSpecification == null ? 43 : $productSpecification.hashCode());
        final Object $productNameEn = this.getProductNameEn();
        result = result * 59 + ($productNameEn == null ? 43 : $productNameEn.hashCode());
        final Object $sector = this.getSector();
        result = result * 59 + ($sector == null ? 43 : $sector.hashCode());
        final Object $subSector = this.getSubSector();
        result = result * 59 + ($subSector == null ? 43 : $subSector.hashCode());
        final Object $category = this.getCategory();
        result = result * 59 + ($category == null ? 43 : $category.hashCode());
        final Object $brand = this.getBrand();
        result = result * 59 + ($brand == null ? 43 : $brand.hashCode());
        final Object $subBrand = this.getSubBrand();
        result = result * 59 + ($subBrand == null ? 43 : $subBrand.hashCode());
        final Object $brandSegment = this.getBrandSegment();
        result = result * 59 + ($brandSegment == null ? 43 : $brandSegment.hashCode());
        final Object $brandForm = this.getBrandForm();
        result = result * 59 + ($brandForm == null ? 43 : $brandForm.hashCode());
        final Object $brandElement = this.getBrandElement();
        result = result * 59 + ($brandElement == null ? 43 : $brandElement.hashCode());
        final Object $categoryCode = this.getCategoryCode();
        result = result * 59 + ($categoryCode == null ? 43 : $categoryCode.hashCode());
        final Object $categoryEn = this.getCategoryEn();
        result = result * 59 + ($categoryEn == null ? 43 : $categoryEn.hashCode());
        final Object $fullCategoryEn = this.getFullCategoryEn();
        result = result * 59 + ($fullCategoryEn == null ? 43 : $fullCategoryEn.hashCode());
        final Object $categoryCn = this.getCategoryCn();
        result = result * 59 + ($categoryCn == null ? 43 : $categoryCn.hashCode());
        final Object $brandCode = this.getBrandCode();
        result = result * 59 + ($brandCode == null ? 43 : $brandCode.hashCode());
        final Object $brandEn = this.getBrandEn();
        result = result * 59 + ($brandEn == null ? 43 : $brandEn.hashCode());
        final Object $fullBrandEn = this.getFullBrandEn();
        result = result * 59 + ($fullBrandEn == null ? 43 : $fullBrandEn.hashCode());
        final Object $brandCn = this.getBrandCn();
        result = result * 59 + ($brandCn == null ? 43 : $brandCn.hashCode());
        final Object $subBrandCode = this.getSubBrandCode();
        result = result * 59 + ($subBrandCode == null ? 43 : $subBrandCode.hashCode());
        final Object $subBrandEn = this.getSubBrandEn();
        result = result * 59 + ($subBrandEn == null ? 43 : $subBrandEn.hashCode());
        final Object $subBrandCn = this.getSubBrandCn();
        result = result * 59 + ($subBrandCn == null ? 43 : $subBrandCn.hashCode());
        final Object $productFormCode = this.getProductFormCode();
        result = result * 59 + ($productFormCode == null ? 43 : $productFormCode.hashCode());
        final Object $productFormEn = this.getProductFormEn();
        result = result * 59 + ($productFormEn == null ? 43 : $productFormEn.hashCode());
        final Object $productFormCn = this.getProductFormCn();
        result = result * 59 + ($productFormCn == null ? 43 : $productFormCn.hashCode());
        final Object $brandProductFormEn = this.getBrandProductFormEn();
        result = result * 59 + ($brandProductFormEn == null ? 43 : $brandProductFormEn.hashCode());
        final Object $brandProductFormCn = this.getBrandProductFormCn();
        result = result * 59 + ($brandProductFormCn == null ? 43 : $brandProductFormCn.hashCode());
        final Object $variantCode = this.getVariantCode();
        result = result * 59 + ($variantCode == null ? 43 : $variantCode.hashCode());
        final Object $variantEn = this.getVariantEn();
        result = result * 59 + ($variantEn == null ? 43 : $variantEn.hashCode());
        final Object $fullVariantEn = this.getFullVariantEn();
        result = result * 59 + ($fullVariantEn == null ? 43 : $fullVariantEn.hashCode());
        final Object $variantCn = this.getVariantCn();
        result = result * 59 + ($variantCn == null ? 43 : $variantCn.hashCode());
        final Object $fullVariantCn = this.getFullVariantCn();
        result = result * 59 + ($fullVariantCn == null ? 43 : $fullVariantCn.hashCode());
        final Object $priceTier = this.getPriceTier();
        result = result * 59 + ($priceTier == null ? 43 : $priceTier.hashCode());
        final Object $newForm = this.getNewForm();
        result = result * 59 + ($newForm == null ? 43 : $newForm.hashCode());
        final Object $flag = this.getFlag();
        result = result * 59 + ($flag == null ? 43 : $flag.hashCode());
        final Object $fundedProductForm = this.getFundedProductForm();
        result = result * 59 + ($fundedProductForm == null ? 43 : $fundedProductForm.hashCode());
        final Object $sapSizeTotal = this.getSapSizeTotal();
        result = result * 59 + ($sapSizeTotal == null ? 43 : $sapSizeTotal.hashCode());
        final Object $sapSizeMainProduct = this.getSapSizeMainProduct();
        result = result * 59 + ($sapSizeMainProduct == null ? 43 : $sapSizeMainProduct.hashCode());
        final Object $sapSizeCombined = this.getSapSizeCombined();
        result = result * 59 + ($sapSizeCombined == null ? 43 : $sapSizeCombined.hashCode());
        final Object $cnSizeTotal = this.getCnSizeTotal();
        result = result * 59 + ($cnSizeTotal == null ? 43 : $cnSizeTotal.hashCode());
        final Object $cnSizeMainProduct = this.getCnSizeMainProduct();
        result = result * 59 + ($cnSizeMainProduct == null ? 43 : $cnSizeMainProduct.hashCode());
        final Object $cnSizeCombined = this.getCnSizeCombined();
        result = result * 59 + ($cnSizeCombined == null ? 43 : $cnSizeCombined.hashCode());
        final Object $cnSizeUnit = this.getCnSizeUnit();
        result = result * 59 + ($cnSizeUnit == null ? 43 : $cnSizeUnit.hashCode());
        final Object $diaperSize = this.getDiaperSize();
        result = result * 59 + ($diaperSize == null ? 43 : $diaperSize.hashCode());
        final Object $sizeSegment = this.getSizeSegment();
        result = result * 59 + ($sizeSegment == null ? 43 : $sizeSegment.hashCode());
        final Object $sizeSegmentCn = this.getSizeSegmentCn();
        result = result * 59 + ($sizeSegmentCn == null ? 43 : $sizeSegmentCn.hashCode());
        // An int field is added as is; negative values are fine, because the int arithmetic wraps
        // on overflow and only consistency with equals matters.
        result = result * 59 + this.getCaseCnt();
        // A double is first turned into its raw bits, then folded like a long. Example: 1.0 has
        // bits 0x3FF0000000000000; XOR of the halves gives 0x3FF00000, or 1072693248. NaN hashes
        // the same as NaN, matching Double.compare.
        final long $suFactor = Double.doubleToLongBits(this.getSuFactor());
        result = result * 59 + (int) ($suFactor >>> 32 ^ $suFactor);
        final long $netWeight = Double.doubleToLongBits(this.getNetWeight());
        result = result * 59 + (int) ($netWeight >>> 32 ^ $netWeight);
        final long $grossWeight = Double.doubleToLongBits(this.getGrossWeight());
        result = result * 59 + (int) ($grossWeight >>> 32 ^ $grossWeight);
        final Object $weightUnit = this.getWeightUnit();
        result = result * 59 + ($weightUnit == null ? 43 : $weightUnit.hashCode());
        final long $caseVolume = Double.doubleToLongBits(this.getCaseVolume());
        result = result * 59 + (int) ($caseVolume >>> 32 ^ $caseVolume);
        final Object $volumeUnit = this.getVolumeUnit();
        result = result * 59 + ($volumeUnit == null ? 43 : $volumeUnit.hashCode());
        final Object $components = this.getComponents();
        result = result * 59 + ($components == null ? 43 : $components.hashCode());
        final Object $sosDate = this.getSosDate();
        // Date.hashCode is derived from the millisecond instant, so Dates that are equal by
        // instant hash the same, as equals requires.
        result = result * 59 + ($sosDate == null ? 43 : $sosDate.hashCode());
        final long $length = Double.doubleToLongBits(this.getLength());
        result = result * 59 + (int) ($length >>> 32 ^ $length);
        // width goes in without bit conversion because it is an int, while its neighbours length
        // and height go through doubleToLongBits.
        result = result * 59 + this.getWidth();
        final long $height = Double.doubleToLongBits(this.getHeight());
        result = result * 59 + (int) ($height >>> 32 ^ $height);
        result = result * 59 + this.getCaseLength();
        result = result * 59 + this.getCaseWidth();
        final long $caseHeight = Double.doubleToLongBits(this.getCaseHeight());
        result = result * 59 + (int) ($caseHeight >>> 32 ^ $caseHeight);
        final Object $dimUnit = this.getDimUnit();
        result = result * 59 + ($dimUnit == null ? 43 : $dimUnit.hashCode());
        final Object $niFlag = this.getNiFlag();
        result = result * 59 + ($niFlag == null ? 43 : $niFlag.hashCode());
        final Object $niProjectName = this.getNiProjectName();
        result = result * 59 + ($niProjectName == null ? 43 : $niProjectName.hashCode());
        final Object $niSosDate = this.getNiSosDate();
        result = result * 59 + ($niSosDate == null ? 43 : $niSosDate.hashCode());
        final Object $localHierarchyFlag = this.getLocalHierarchyFlag();
        result = result * 59 + ($localHierarchyFlag == null ? 43 : $localHierarchyFlag.hashCode());
        final Object $lastShipmentDate = this.getLastShipmentDate();
        result = result * 59 + ($lastShipmentDate == null ? 43 : $lastShipmentDate.hashCode());
        final Object $inactiveDate = this.getInactiveDate();
        result = result * 59 + ($inactiveDate == null ? 43 : $inactiveDate.hashCode());
        final Object $buAttr = this.getBuAttr();
        result = result * 59 + ($buAttr == null ? 43 : $buAttr.hashCode());
        final Object $updateType = this.getUpdateType();
        result = result * 59 + ($updateType == null ? 43 : $updateType.hashCode());
        final Object $importItemTypeCode = this.getImportItemTypeCode();
        result = result * 59 + ($importItemTypeCode == null ? 43 : $importItemTypeCode.hashCode());
        final Object $importItemTypeName = this.getImportItemTypeName();
        result = result * 59 + ($importItemTypeName == null ? 43 : $importItemTypeName.hashCode());
        final Object $category2Code = this.getCategory2Code();
        result = result * 59 + ($category2Code == null ? 43 : $category2Code.hashCode());
        final Object $category2NameEn = this.getCategory2NameEn();
        result = result * 59 + ($category2NameEn == null ? 43 : $category2NameEn.hashCode());
        final Object $fullCategory2NameEn = this.getFullCategory2NameEn();
        result = result * 59 + ($fullCategory2NameEn == null ? 43 : $fullCategory2NameEn.hashCode());
        final Object $category2NameCn = this.getCategory2NameCn();
        result = result * 59 + ($category2NameCn == null ? 43 : $category2NameCn.hashCode());
        final Object $demandPlanLevel3NameEn = this.getDemandPlanLevel3NameEn();
        result = result * 59 + ($demandPlanLevel3NameEn == null ? 43 : $demandPlanLevel3NameEn.hashCode());
        final Object $demandPlanLevel3NameCn = this.getDemandPlanLevel3NameCn();
        result = result * 59 + ($demandPlanLevel3NameCn == null ? 43 : $demandPlanLevel3NameCn.hashCode());
        final Object $fundedProductFormCode = this.getFundedProductFormCode();
        result = result * 59 + ($fundedProductFormCode == null ? 43 : $fundedProductFormCode.hashCode());
        final Object $hierarchyStatus = this.getHierarchyStatus();
        result = result * 59 + ($hierarchyStatus == null ? 43 : $hierarchyStatus.hashCode());
        final Object $aliSpmVariableAttrCode = this.getAliSpmVariableAttrCode();
        result = result * 59 + ($aliSpmVariableAttrCode == null ? 43 : $aliSpmVariableAttrCode.hashCode());
        final Object $aliSpmVariableAttrNameEn = this.getAliSpmVariableAttrNameEn();
        result = result * 59 + ($aliSpmVariableAttrNameEn == null ? 43 : $aliSpmVariableAttrNameEn.hashCode());
        final Object $soldInCn = this.getSoldInCn();
        result = result * 59 + ($soldInCn == null ? 43 : $soldInCn.hashCode());
        final Object $soldInHk = this.getSoldInHk();
        result = result * 59 + ($soldInHk == null ? 43 : $soldInHk.hashCode());
        final Object $soldInXBorder = this.getSoldInXBorder();
        result = result * 59 + ($soldInXBorder == null ? 43 : $soldInXBorder.hashCode());
        final Object $subFormEn = this.getSubFormEn();
        result = result * 59 + ($subFormEn == null ? 43 : $subFormEn.hashCode());
        final Object $subFormCn = this.getSubFormCn();
        result = result * 59 + ($subFormCn == null ? 43 : $subFormCn.hashCode());
        final Object $productLineEn = this.getProductLineEn();
        result = result * 59 + ($productLineEn == null ? 43 : $productLineEn.hashCode());
        final Object $productLineCn = this.getProductLineCn();
        result = result * 59 + ($productLineCn == null ? 43 : $productLineCn.hashCode());
        final Object $buPriceTier = this.getBuPriceTier();
        result = result * 59 + ($buPriceTier == null ? 43 : $buPriceTier.hashCode());
        final Object $tempDemandPlanLevel3Name = this.getTempDemandPlanLevel3Name();
        result = result * 59 + ($tempDemandPlanLevel3Name == null ? 43 : $tempDemandPlanLevel3Name.hashCode());
        final Object $subVariantNameEn = this.getSubVariantNameEn();
        result = result * 59 + ($subVariantNameEn == null ? 43 : $subVariantNameEn.hashCode());
        final Object $subVariantNameCn = this.getSubVariantNameCn();
        result = result * 59 + ($subVariantNameCn == null ? 43 : $subVariantNameCn.hashCode());
        final Object $productFormGroupNameEn = this.getProductFormGroupNameEn();
        result = result * 59 + ($productFormGroupNameEn == null ? 43 : $productFormGroupNameEn.hashCode());
        final Object $productFormGroupNameCn = this.getProductFormGroupNameCn();
        result = result * 59 + ($productFormGroupNameCn == null ? 43 : $productFormGroupNameCn.hashCode());
        final Object $buAttr2 = this.getBuAttr2();
        result = result * 59 + ($buAttr2 == null ? 43 : $buAttr2.hashCode());
        final Object $bladeQty = this.getBladeQty();
        result = result * 59 + ($bladeQty == null ? 43 : $bladeQty.hashCode());
        final Object $packageTypeNameEn = this.getPackageTypeNameEn();
        result = result * 59 + ($packageTypeNameEn == null ? 43 : $packageTypeNameEn.hashCode());
        final Object $keySkuDesc = this.getKeySkuDesc();
        result = result * 59 + ($keySkuDesc == null ? 43 : $keySkuDesc.hashCode());
        final Object $isLimitEditionFlag = this.getIsLimitEditionFlag();
        // The string fields from here to the end use the same null-or-hashCode step, so renaming a
        // field changes nothing, but reordering these lines changes every stored hash value.
        result = result * 59 + ($isLimitEditionFlag == null ? 43 : $isLimitEditionFlag.hashCode());
        final Object $reportLevel1Name = this.getReportLevel1Name();
        result = result * 59 + ($reportLevel1Name == null ? 43 : $reportLevel1Name.hashCode());
        final Object $reportLevel1Code = this.getReportLevel1Code();
        result = result * 59 + ($reportLevel1Code == null ? 43 : $reportLevel1Code.hashCode());
        final Object $reportLevel1Value = this.getReportLevel1Value();
        result = result * 59 + ($reportLevel1Value == null ? 43 : $reportLevel1Value.hashCode());
        final Object $reportLevel2Name = this.getReportLevel2Name();
        result = result * 59 + ($reportLevel2Name == null ? 43 : $reportLevel2Name.hashCode());
        final Object $reportLevel2Code = this.getReportLevel2Code();
        result = result * 59 + ($reportLevel2Code == null ? 43 : $reportLevel2Code.hashCode());
        final Object $reportLevel2Value = this.getReportLevel2Value();
        result = result * 59 + ($reportLevel2Value == null ? 43 : $reportLevel2Value.hashCode());
        final Object $reportLevel3Name = this.getReportLevel3Name();
        result = result * 59 + ($reportLevel3Name == null ? 43 : $reportLevel3Name.hashCode());
        final Object $reportLevel3Code = this.getReportLevel3Code();
        result = result * 59 + ($reportLevel3Code == null ? 43 : $reportLevel3Code.hashCode());
        final Object $reportLevel3Value = this.getReportLevel3Value();
        result = result * 59 + ($reportLevel3Value == null ? 43 : $reportLevel3Value.hashCode());
        final Object $reportLevel4Name = this.getReportLevel4Name();
        result = result * 59 + ($reportLevel4Name == null ? 43 : $reportLevel4Name.hashCode());
        final Object $reportLevel4Code = this.getReportLevel4Code();
        result = result * 59 + ($reportLevel4Code == null ? 43 : $reportLevel4Code.hashCode());
        final Object $reportLevel4Value = this.getReportLevel4Value();
        result = result * 59 + ($reportLevel4Value == null ? 43 : $reportLevel4Value.hashCode());
        final Object $reportLevel5Name = this.getReportLevel5Name();
        result = result * 59 + ($reportLevel5Name == null ? 43 : $reportLevel5Name.hashCode());
        final Object $reportLevel5Code = this.getReportLevel5Code();
        result = result * 59 + ($reportLevel5Code == null ? 43 : $reportLevel5Code.hashCode());
        final Object $reportLevel5Value = this.getReportLevel5Value();
        result = result * 59 + ($reportLevel5Value == null ? 43 : $reportLevel5Value.hashCode());
        final Object $reportLevel6Name = this.getReportLevel6Name();
        result = result * 59 + ($reportLevel6Name == null ? 43 : $reportLevel6Name.hashCode());
        final Object $reportLevel6Code = this.getReportLevel6Code();
        result = result * 59 + ($reportLevel6Code == null ? 43 : $reportLevel6Code.hashCode());
        final Object $reportLevel6Value = this.getReportLevel6Value();
        result = result * 59 + ($reportLevel6Value == null ? 43 : $reportLevel6Value.hashCode());
        final Object $reportLevel7Name = this.getReportLevel7Name();
        result = result * 59 + ($reportLevel7Name == null ? 43 : $reportLevel7Name.hashCode());
        final Object $reportLevel7Code = this.getReportLevel7Code();
        result = result * 59 + ($reportLevel7Code == null ? 43 : $reportLevel7Code.hashCode());
        final Object $reportLevel7Value = this.getReportLevel7Value();
        result = result * 59 + ($reportLevel7Value == null ? 43 : $reportLevel7Value.hashCode());
        final Object $reportLevel8Name = this.getReportLevel8Name();
        result = result * 59 + ($reportLevel8Name == null ? 43 : $reportLevel8Name.hashCode());
        final Object $reportLevel8Code = this.getReportLevel8Code();
        result = result * 59 + ($reportLevel8Code == null ? 43 : $reportLevel8Code.hashCode());
        final Object $reportLevel8Value = this.getReportLevel8Value();
        result = result * 59 + ($reportLevel8Value == null ? 43 : $reportLevel8Value.hashCode());
        final Object $effectiveFromDate = this.getEffectiveFromDate();
        result = result * 59 + ($effectiveFromDate == null ? 43 : $effectiveFromDate.hashCode());
        final Object $effectiveToDate = this.getEffectiveToDate();
        result = result * 59 + ($effectiveToDate == null ? 43 : $effectiveToDate.hashCode());
        final Object $dwStartDate = this.getDwStartDate();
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
        // ROWNUM is mixed in last, so rows that differ only in ROWNUM usually hash differently,
        // just as equals tells them apart.
        result = result * 59 + this.getROWNUM();
        // The running value wraps freely past Integer.MAX_VALUE. The result is only a bucket
        // spread, never an identifier, so collisions between unequal records are possible and
        // allowed.
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field through its getter. Null references print as "null", Dates use
        // Date.toString in the default time zone, and doubles print like "1.0". The output is long
        // and contains every value, including the barcode and name fields, so it goes verbatim
        // into any log line that uses it.
        return "ProductJsonDo(gtinSkey=" + this.getGtinSkey() + ", gtinCode=" + this.getGtinCode() + ", barcodeType=" + this.getBarcodeType() + ", fpcCode=" + this.getFpcCode() + ", productSource=" + this.getProductSource() + ", itemStatus=" + this.getItemStatus() + ", status=" + this.getStatus() + ", itemNature=" + this.getItemNature() + ", shipperBarcode=" + this.getShipperBarcode() + ", itemBarcode=" + this.getItemBarcode() + ", innerBarcode=" + this.getInnerBarcode() + ", sellBarcode=" + this.getSellBarcode() + ", productNameCn=" + this.getProductNameCn() + ", productSpecification=" + this.getProductSpecification() + ", productNameEn=" + this.getProductNameEn() + ", sector=" + this.getSector() + ", subSector=" + this.getSubSector() + ", category=" + this.getCategory() + ", brand=" + this.getBrand() + ", subBrand=" + this.getSubBrand() + ", brandSegment=" + this.getBrandSegment() + ", brandForm=" + this.getBrandForm() + ", brandElement=" + this.getBrandElement() + ", categoryCode=" + this.getCategoryCode() + ", categoryEn=" + this.getCategoryEn() + ", fullCategoryEn=" + this.getFullCategoryEn() + ", categoryCn=" + this.getCategoryCn() + ", brandCode=" + this.getBrandCode() + ", brandEn=" + this.getBrandEn() + ", fullBrandEn=" + this.getFullBrandEn() + ", brandCn=" + this.getBrandCn() + ", subBrandCode=" + this.getSubBrandCode() + ", subBrandEn=" + this.getSubBrandEn() + ", subBrandCn=" + this.getSubBrandCn() + ", productFormCode=" + this.getProductFormCode() + ", productFormEn=" + this.getProductFormEn() + ", productFormCn=" + this.getProductFormCn() + ", brandProductFormEn=" + this.getBrandProductFormEn() + ", brandProductFormCn=" + this.getBrandProductFormCn() + ", variantCode=" + this.getVariantCode() + ", variantEn=" + this.getVariantEn() + ", fullVariantEn=" + this.getFullVariantEn() + ", variantCn=" + this.getVariantCn() + ", fullVariantCn=" + this.getFullVariantCn() + ", priceTier=" + this.getPriceTier() + ", newForm=" + this.getNewForm() + ", flag=" + this.getFlag() + ", fundedProductForm=" + this.getFundedProductForm() + ", sapSizeTotal=" + this.getSapSizeTotal() + ", sapSizeMainProduct=" + this.getSapSizeMainProduct() + ", sapSizeCombined=" + this.getSapSizeCombined() + ", cnSizeTotal=" + this.getCnSizeTotal() + ", cnSizeMainProduct=" + this.getCnSizeMainProduct() + ", cnSizeCombined=" + this.getCnSizeCombined() + ", cnSizeUnit=" + this.getCnSizeUnit() + ", diaperSize=" + this.getDiaperSize() + ", sizeSegment=" + this.getSizeSegment() + ", sizeSegmentCn=" + this.getSizeSegmentCn() + ", caseCnt=" + this.getCaseCnt() + ", suFactor=" + this.getSuFactor() + ", netWeight=" + this.getNetWeight() + ", grossWeight=" + this.getGrossWeight() + ", weightUnit=" + this.getWeightUnit() + ", caseVolume=" + this.getCaseVolume() + ", volumeUnit=" + this.getVolumeUnit() + ", components=" + this.getComponents() + ", sosDate=" + this.getSosDate() + ", length=" + this.getLength() + ", width=" + this.getWidth() + ", height=" + this.getHeight() + ", caseLength=" + this.getCaseLength() + ", caseWidth=" + this.getCaseWidth() + ", caseHeight=" + this.getCaseHeight() + ", dimUnit=" + this.getDimUnit() + ", niFlag=" + this.getNiFlag() + ", niProjectName=" + this.getNiProjectName() + ", niSosDate=" + this.getNiSosDate() + ", localHierarchyFlag=" + this.getLocalHierarchyFlag() + ", lastShipmentDate=" + this.getLastShipmentDate() + ", inactiveDate=" + this.getInactiveDate() + ", buAttr=" + this.getBuAttr() + ", updateType=" + this.getUpdateType() + ", importItemTypeCode=" + this.getImportItemTypeCode() + ", importItemTypeName=" + this.getImportItemTypeName() + ", category2Code=" + this.getCategory2Code() + ", category2NameEn=" + this.getCategory2NameEn() + ", fullCategory2NameEn=" + this.getFullCategory2NameEn() + ", category2NameCn=" + this.getCategory2NameCn() + ", demandPlanLevel3NameEn=" + this.getDemandPlanLevel3NameEn() + ", demandPlanLevel3NameCn=" + this.getDemandPlanLevel3NameCn() + ", fundedProductFormCode=" + this.getFundedProductFormCode() + ", hierarchyStatus=" + this.getHierarchyStatus() + ", aliSpmVariableAttrCode=" + this.getAliSpmVariableAttrCode() + ", aliSpmVariableAttrNameEn=" + this.getAliSpmVariableAttrNameEn() + ", soldInCn=" + this.getSoldInCn() + ", soldInHk=" + this.getSoldInHk() + ", soldInXBorder=" + this.getSoldInXBorder() + ", subFormEn=" + this.getSubFormEn() + ", subFormCn=" + this.getSubFormCn() + ", productLineEn=" + this.getProductLineEn() + ", productLineCn=" + this.getProductLineCn() + ", buPriceTier=" + this.getBuPriceTier() + ", tempDemandPlanLevel3Name=" + this.getTempDemandPlanLevel3Name() + ", subVariantNameEn=" + this.getSubVariantNameEn() + ", subVariantNameCn=" + this.getSubVariantNameCn() + ", productFormGroupNameEn=" + this.getProductFormGroupNameEn() + ", productFormGroupNameCn=" + this.getProductFormGroupNameCn() + ", buAttr2=" + this.getBuAttr2() + ", bladeQty=" + this.getBladeQty() + ", packageTypeNameEn=" + this.getPackageTypeNameEn() + ", keySkuDesc=" + this.getKeySkuDesc() + ", isLimitEditionFlag=" + this.getIsLimitEditionFlag() + ", reportLevel1Name=" + this.getReportLevel1Name() + ", reportLevel1Code=" + this.getReportLevel1Code() + ", reportLevel1Value=" + this.getReportLevel1Value() + ", reportLevel2Name=" + this.getReportLevel2Name() + ", reportLevel2Code=" + this.getReportLevel2Code() + ", reportLevel2Value=" + this.getReportLevel2Value() + ", reportLevel3Name=" + this.getReportLevel3Name() + ", reportLevel3Code=" + this.getReportLevel3Code() + ", reportLevel3Value=" + this.getReportLevel3Value() + ", reportLevel4Name=" + this.getReportLevel4Name() + ", reportLevel4Code=" + this.getReportLevel4Code() + ", reportLevel4Value=" + this.getReportLevel4Value() + ", reportLevel5Name=" + this.getReportLevel5Name() + ", reportLevel5Code=" + this.getReportLevel5Code() + ", reportLevel5Value=" + this.getReportLevel5Value() + ", reportLevel6Name=" + this.getReportLevel6Name() + ", reportLevel6Code=" + this.getReportLevel6Code() + ", reportLevel6Value=" + this.getReportLevel6Value() + ", reportLevel7Name=" + this.getReportLevel7Name() + ", reportLevel7Code=" + this.getReportLevel7Code() + ", reportLevel7Value=" + this.getReportLevel7Value() + ", reportLevel8Name=" + this.getReportLevel8Name() + ", reportLevel8Code=" + this.getReportLevel8Code() + ", reportLevel8Value=" + this.getReportLevel8Value() + ", effectiveFromDate=" + this.getEffectiveFromDate() + ", effectiveToDate=" + this.getEffectiveToDate() + ", dwStartDate=" + this.getDwStartDate() + ", dwEndDate=" + this.getDwEndDate() + ", dwIsCurrentFlag=" + this.getDwIsCurrentFlag() + ", dwBatchNum=" + this.getDwBatchNum() + ", dwCreateTime=" + this.getDwCreateTime() + ", dwLastUpdateTime=" + this.getDwLastUpdateTime() + ", dwSourceSys=" + this.getDwSourceSys() + ", dwSourceTable=" + this.getDwSourceTable() + ", ROWNUM=" + this.getROWNUM() + ")";
    }
}
