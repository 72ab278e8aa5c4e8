/*
 * Holds one goods record as a mutable set of text values, each a String reached through a plain
 * getter and setter pair. The only behaviour beyond storage is toString, which joins the values
 * into one labelled line. Nothing is computed, validated or converted on the way in or out, so
 * whatever a caller sets is exactly what later getters and toString give back. No call order is
 * required, and any field not yet set reads as null.
 */
package com.talvibex.laser.service.ext.bus.data.domain.u9;

/**
 * No constructor is declared, so Java supplies the public no-argument one and every field starts
 * as null. The class overrides neither equals nor hashCode, so two instances holding the same
 * values are still unequal and count as distinct keys in a HashSet or HashMap.
 */
public class ResourceGoodsU9 {
    /**
     * Each value is kept as a String, including ones whose names suggest numbers, flags or
     * timestamps, so no parsing happens here and a malformed value is stored without error.
     */
    private String itemCode ;
    private String itemName ;
    private String prv18Code ;
    private String prv18Name ;
    private String priceCategoryCode  ;
    private String priceCategoryName  ;
    private String prv10Code ;
    private String prv10Name ;
    private String priceUOMCode  ;
    private String priceUOMName  ;
    /**
     * weight and itemBulk are text, not numbers. A caller doing arithmetic must parse them itself
     * and handle null or non-numeric input; a weight of "1,5", for example, is stored unchanged
     * and only fails when that caller parses it.
     */
    private String weight ;
    private String weightUOMCode  ;
    private String weightUOMName  ;
    private String bulkUOMName  ;
    private String bulkUOMCode  ;
    private String itemBulk  ;
    private String prv14Name  ;
    private String prv26Name  ;
    private String prv24Name  ;
    private String prv27Name  ;
    private String prv25Name  ;
    private String prv28Name  ;
    private String prv8Code ;
    private String prv8Name ;
    private String specs  ;
    private String prv12Name ;
    private String prv9Name ;
    private String prv16Name;
    /**
     * The underscore stays in the accessor names, so JavaBeans introspection sees a property named
     * effective_IsEffective. Renaming the field alone does not change that property name, but
     * renaming the getter or setter does.
     */
    private String effective_IsEffective;
    private String prv1Name;
    /**
     * createdOn and modifiedOn are stored as the text they arrive as, with no date type or format
     * enforced. Comparing them as strings orders them correctly only if every value shares one
     * fixed-width format.
     */
    private String createdOn;
    private String modifiedOn ;
    /**
     * The three category levels are each held as a separate code and name pair. Nothing here
     * checks that a code matches its name, or that a lower level is set only when the level above
     * it is.
     */
    private String firstCategoryCode;
    private String firstCategoryName;
    private String secondCategoryCode;
    private String secondCategoryName;
    private String threeCategoryCode;
    private String threeCategoryName;
    private String prv11Code;
    private String prv11Name;


    /**
     * Getters return the stored reference directly. Because String is immutable, a caller cannot
     * change this object's state through the returned value.
     */
    public String getPrv1Name() {
        return prv1Name;
    }

    /**
     * Setters assign the argument as given, with no null check or trimming, and a later call
     * overwrites the earlier value. The object has no synchronization, so threads sharing one
     * instance need their own coordination.
     */
    public void setPrv1Name(String prv1Name) {
        this.prv1Name = prv1Name;
    }

    public String getThreeCategoryName() {
        return threeCategoryName;
    }

    public void setThreeCategoryName(String threeCategoryName) {
        this.threeCategoryName = threeCategoryName;
    }

    public String getThreeCategoryCode() {
        return threeCategoryCode;
    }

    public void setThreeCategoryCode(String threeCategoryCode) {
        this.threeCategoryCode = threeCategoryCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrv18Code() {
        return prv18Code;
    }

    public void setPrv18Code(String prv18Code) {
        this.prv18Code = prv18Code;
    }

    public String getPrv18Name() {
        return prv18Name;
    }

    public void setPrv18Name(String prv18Name) {
        this.prv18Name = prv18Name;
    }

    public String getPriceCategoryCode() {
        return priceCategoryCode;
    }

    public void setPriceCategoryCode(String priceCategoryCode) {
        this.priceCategoryCode = priceCategoryCode;
    }

    public String getPriceCategoryName() {
        return priceCategoryName;
    }

    public void setPriceCategoryName(String priceCategoryName) {
        this.priceCategoryName = priceCategoryName;
    }

    public String getPrv10Code() {
        return prv10Code;
    }

    public void setPrv10Code(String prv10Code) {
        this.prv10Code = prv10Code;
    }

    public String getPrv10Name() {
        return prv10Name;
    }

    public void setPrv10Name(String prv10Name) {
        this.prv10Name = prv10Name;
    }

    public String getPriceUOMCode() {
        return priceUOMCode;
    }

    public void setPriceUOMCode(String priceUOMCode) {
        this.priceUOMCode = priceUOMCode;
    }

    public String getPriceUOMName() {
        return priceUOMName;
    }

    public void setPriceUOMName(String priceUOMName) {
        this.priceUOMName = priceUOMName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeightUOMCode() {
        return weightUOMCode;
    }

    public void setWeightUOMCode(String weightUOMCode) {
        this.weightUOMCode = weightUOMCode;
    }

    public String getWeightUOMName() {
        return weightUOMName;
    }

    public void setWeightUOMName(String weightUOMName) {
        this.weightUOMName = weightUOMName;
    }

    public String getBulkUOMName() {
        return bulkUOMName;
    }

    public void setBulkUOMName(String bulkUOMName) {
        this.bulkUOMName = bulkUOMName;
    }

    public String getBulkUOMCode() {
        return bulkUOMCode;
    }

    public void setBulkUOMCode(String bulkUOMCode) {
        this.bulkUOMCode = bulkUOMCode;
    }

    public String getItemBulk() {
        return itemBulk;
    }

    public void setItemBulk(String itemBulk) {
        this.itemBulk = itemBulk;
    }

    public String getPrv14Name() {
        return prv14Name;
    }

    public void setPrv14Name(String prv14Name) {
        this.prv14Name = prv14Name;
    }

    public String getPrv26Name() {
        return prv26Name;
    }

    public void setPrv26Name(String prv26Name) {
        this.prv26Name = prv26Name;
    }

    public String getPrv24Name() {
        return prv24Name;
    }

    public void setPrv24Name(String prv24Name) {
        this.prv24Name = prv24Name;
    }

    public String getPrv27Name() {
        return prv27Name;
    }

    public void setPrv27Name(String prv27Name) {
        this.prv27Name = prv27Name;
    }

    public String getPrv25Name() {
        return prv25Name;
    }

    public void setPrv25Name(String prv25Name) {
        this.prv25Name = prv25Name;
    }

    public String getPrv28Name() {
        return prv28Name;
    }

    public void setPrv28Name(String prv28Name) {
        this.prv28Name = prv28Name;
    }

    public String getPrv8Code() {
        return prv8Code;
    }

    public void setPrv8Code(String prv8Code) {
        this.prv8Code = prv8Code;
    }

    public String getPrv8Name() {
        return prv8Name;
    }

    public void setPrv8Name(String prv8Name) {
        this.prv8Name = prv8Name;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getPrv12Name() {
        return prv12Name;
    }

    public void setPrv12Name(String prv12Name) {
        this.prv12Name = prv12Name;
    }

    public String getPrv9Name() {
        return prv9Name;
    }

    public void setPrv9Name(String prv9Name) {
        this.prv9Name = prv9Name;
    }

    public String getPrv16Name() {
        return prv16Name;
    }

    public void setPrv16Name(String prv16Name) {
        this.prv16Name = prv16Name;
    }

    public String getEffective_IsEffective() {
        return effective_IsEffective;
    }

    public void setEffective_IsEffective(String effective_IsEffective) {
        this.effective_IsEffective = effective_IsEffective;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getFirstCategoryCode() {
        return firstCategoryCode;
    }

    public void setFirstCategoryCode(String firstCategoryCode) {
        this.firstCategoryCode = firstCategoryCode;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public String getSecondCategoryCode() {
        return secondCategoryCode;
    }

    public void setSecondCategoryCode(String secondCategoryCode) {
        this.secondCategoryCode = secondCategoryCode;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getPrv11Code() {
        return prv11Code;
    }

    public void setPrv11Code(String prv11Code) {
        this.prv11Code = prv11Code;
    }

    public String getPrv11Name() {
        return prv11Name;
    }

    public void setPrv11Name(String prv11Name) {
        this.prv11Name = prv11Name;
    }

    /**
     * Builds a single-line description for logs and debugging. It is not a format to parse back,
     * because values are not escaped, so a value containing a quote or a comma makes the line
     * ambiguous.
     */
    @Override
    public String toString() {
        // Each quoted field is written as name='value', and a null field is concatenated as the
        // text null. So a null prv8Code prints as prv8Code='null', the same as a field holding the
        // string "null". effective_IsEffective is appended without quotes, so an empty value there
        // shows nothing after the equals sign, as in effective_IsEffective=, createdOn='...'.
        return "ResourceGoodsU9{" +
                "itemcode='" + itemCode + '\'' +
                ", itemName='" + itemName + '\'' +
                ", prv18Code='" + prv18Code + '\'' +
                ", prv18Name='" + prv18Name + '\'' +
                ", priceCategoryCode='" + priceCategoryCode + '\'' +
                ", priceCategoryName='" + priceCategoryName + '\'' +
                ", prv10Code='" + prv10Code + '\'' +
                ", prv10Name='" + prv10Name + '\'' +
                ", priceUOMCode='" + priceUOMCode + '\'' +
                ", priceUOMName='" + priceUOMName + '\'' +
                ", weight='" + weight + '\'' +
                ", weightUOMCode='" + weightUOMCode + '\'' +
                ", weightUOMName='" + weightUOMName + '\'' +
                ", bulkUOMName='" + bulkUOMName + '\'' +
                ", bulkUOMCode='" + bulkUOMCode + '\'' +
                ", itemBulk='" + itemBulk + '\'' +
                ", prv14Name='" + prv14Name + '\'' +
                ", prv26Name='" + prv26Name + '\'' +
                ", prv24Name='" + prv24Name + '\'' +
                ", prv27Name='" + prv27Name + '\'' +
                ", prv25Name='" + prv25Name + '\'' +
                ", prv28Name='" + prv28Name + '\'' +
                ", prv8Code='" + prv8Code + '\'' +
                ", prv8Name='" + prv8Name + '\'' +
                ", specs='" + specs + '\'' +
                ", prv12Name='" + prv12Name + '\'' +
                ", prv9Name='" + prv9Name + '\'' +
                ", prv16Name='" + prv16Name + '\'' +
                ", effective_IsEffective=" + effective_IsEffective +
                ", createdOn='" + createdOn + '\'' +
                ", modifiedOn='" + modifiedOn + '\'' +
                ", firstCategoryCode='" + firstCategoryCode + '\'' +
                ", firstCategoryName='" + firstCategoryName + '\'' +
                ", secondCategoryCode='" + secondCategoryCode + '\'' +
                ", secondCategoryName='" + secondCategoryName + '\'' +
                ", prv11Code='" + prv11Code + '\'' +
                ", prv11Name='" + prv11Name + '\'' +
                '}';
    }

}
