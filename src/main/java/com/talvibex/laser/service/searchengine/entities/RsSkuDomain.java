/*
 * Holds one record's identifiers, seven BigDecimal price values, ten BigDecimal goods amounts and
 * weights, tenant and application codes, a state code, and two lists of property and spec value
 * objects, as a mutable bean that extends BaseDomain. Callers fill it through the setters and read
 * it back through the getters, and no field is validated, defaulted or derived from another.
 * equals, hashCode and toString all read the same fields through the getters, in declaration
 * order. A new field must be added to all three for value comparison, hashing and printing to stay
 * in step.
 */
package com.talvibex.laser.service.searchengine.entities;

import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Declares Serializable itself as well as extending BaseDomain. Java serialization walks every
 * non-transient field, so both lists and each element in them must be serializable at runtime, or
 * writing an instance fails with NotSerializableException.
 */
public class RsSkuDomain extends BaseDomain implements Serializable {

    /**
     * Fixed stream version. Changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException, even if no field changed.
     */
    private static final long serialVersionUID = -8158188971928988900L;

    /**
     * Boxed Integer, so an id that was never set stays null rather than 0. equals compares it by
     * value, which holds for Integer values outside the small cached range where == would fail.
     */
    private Integer skuId;
    private String skuCode;
    private String skuName;
    private String spuCode;
    private String skuRemark;
    private String goodsCode;
    /**
     * Start of the seven price fields. All of them are BigDecimal, so equality and hashing below
     * depend on scale as well as numeric value.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetMakeprice;
    private BigDecimal pricesetBaseprice;
    private BigDecimal pricesetAsprice;
    private BigDecimal pricesetRefrice;
    private BigDecimal pricesetPrefprice;
    private BigDecimal pricesetInsideprice;
    private String appmanageIcode;
    private String tenantCode;
    /**
     * Start of the goods amount and weight fields. Like the prices, each is nullable, and no
     * setter checks its sign or its relation to any other field.
     */
    private BigDecimal goodsWeight;
    private BigDecimal goodsNum;
    private BigDecimal goodsSupplynum;
    private BigDecimal goodsSupplyweight;
    private BigDecimal goodsAhnum;
    private BigDecimal goodsAhweight;
    private BigDecimal goodsHangnum;
    private BigDecimal goodsHangweight;
    private BigDecimal goodsOrdnum;
    private BigDecimal goodsOrdweight;
    /**
     * Holds whatever list the setter was given, not a copy. The list's own equals and hashCode
     * take part in this object's equals and hashCode.
     */
    private List<RsPropertiesValueDomain> propertiesList;
    private List<RsSpecValueDomain> specList;
    /**
     * Boxed like skuId, so null means the value was never set and is kept apart from any real
     * state number.
     */
    private Integer dataOpbillstate;


    /**
     * Each getter returns its field exactly as stored, null included. equals, hashCode and
     * toString read fields through these getters, so a subclass that overrides one also changes
     * how instances compare, hash and print.
     */
    public Integer getSkuId() {
        return skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public String getSkuRemark() {
        return skuRemark;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public BigDecimal getGoodsAhweight() {
        return goodsAhweight;
    }

    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public BigDecimal getGoodsHangweight() {
        return goodsHangweight;
    }

    public BigDecimal getGoodsOrdnum() {
        return goodsOrdnum;
    }

    public BigDecimal getGoodsOrdweight() {
        return goodsOrdweight;
    }

    /**
     * Returns the stored list itself. Adding or removing elements through this reference changes
     * this object's hashCode, so an instance already used as a HashMap key or HashSet element can
     * no longer be found after such a change.
     */
    public List<RsPropertiesValueDomain> getPropertiesList() {
        return propertiesList;
    }

    /**
     * Same sharing as the properties list: the caller and this object see one list, and changes
     * through either side affect equality and hashing.
     */
    public List<RsSpecValueDomain> getSpecList() {
        return specList;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    /**
     * Setters store the argument unchanged and accept null. A null field later counts as equal
     * only to another null in equals and hashes to the constant 43.
     */
    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setSkuRemark(String skuRemark) {
        this.skuRemark = skuRemark;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public void setGoodsAhweight(BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public void setGoodsHangweight(BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    /**
     * Keeps the caller's list by reference. Later changes the caller makes to that list show up
     * here without another call.
     */
    public void setPropertiesList(List<RsPropertiesValueDomain> propertiesList) {
        this.propertiesList = propertiesList;
    }

    public void setSpecList(List<RsSpecValueDomain> specList) {
        this.specList = specList;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    /**
     * Value equality over all 28 fields declared here. Each pair is compared null-safely, and the
     * method returns false at the first pair that differs, so the order of checks affects only
     * speed, not the result.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object is always equal to itself, even when some fields hold
        // values whose own equals would be slow, such as long lists.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof RsSkuDomain)) return false;
        RsSkuDomain other = (RsSkuDomain) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to require its own type then makes the comparison fail in both directions, which keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$skuId = this.getSkuId();
        Object other$skuId = other.getSkuId();
        // Null-safe check. Both null counts as a match, one null and one set counts as a mismatch,
        // and otherwise the value's own equals decides. For example, skuId 5 and 5 match, while
        // null and 5 return false.
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        Object this$skuCode = this.getSkuCode();
        Object other$skuCode = other.getSkuCode();
        if (this$skuCode == null ? other$skuCode != null : !this$skuCode.equals(other$skuCode)) return false;
        Object this$skuName = this.getSkuName();
        Object other$skuName = other.getSkuName();
        if (this$skuName == null ? other$skuName != null : !this$skuName.equals(other$skuName)) return false;
        Object this$spuCode = this.getSpuCode();
        Object other$spuCode = other.getSpuCode();
        if (this$spuCode == null ? other$spuCode != null : !this$spuCode.equals(other$spuCode)) return false;
        Object this$skuRemark = this.getSkuRemark();
        Object other$skuRemark = other.getSkuRemark();
        if (this$skuRemark == null ? other$skuRemark != null : !this$skuRemark.equals(other$skuRemark)) return false;
        Object this$goodsCode = this.getGoodsCode();
        Object other$goodsCode = other.getGoodsCode();
        if (this$goodsCode == null ? other$goodsCode != null : !this$goodsCode.equals(other$goodsCode)) return false;
        Object this$pricesetNprice = this.getPricesetNprice();
        Object other$pricesetNprice = other.getPricesetNprice();
        // BigDecimal.equals also compares scale. A price of 10.0 on one side and 10.00 on the
        // other returns false here even though compareTo would report them equal.
        if (this$pricesetNprice == null ? other$pricesetNprice != null : !this$pricesetNprice.equals(other$pricesetNprice))
            return false;
        Object this$pricesetMakeprice = this.getPricesetMakeprice();
        Object other$pricesetMakeprice = other.getPricesetMakeprice();
        if (this$pricesetMakeprice == null ? other$pricesetMakeprice != null : !this$pricesetMakeprice.equals(other$pricesetMakeprice))
            return false;
        Object this$pricesetBaseprice = this.getPricesetBaseprice();
        Object other$pricesetBaseprice = other.getPricesetBaseprice();
        if (this$pricesetBaseprice == null ? other$pricesetBaseprice != null : !this$pricesetBaseprice.equals(other$pricesetBaseprice))
            return false;
        Object this$pricesetAsprice = this.getPricesetAsprice();
        Object other$pricesetAsprice = other.getPricesetAsprice();
        if (this$pricesetAsprice == null ? other$pricesetAsprice != null : !this$pricesetAsprice.equals(other$pricesetAsprice))
            return false;
        Object this$pricesetRefrice = this.getPricesetRefrice();
        Object other$pricesetRefrice = other.getPricesetRefrice();
        if (this$pricesetRefrice == null ? other$pricesetRefrice != null : !this$pricesetRefrice.equals(other$pricesetRefrice))
            return false;
        Object this$pricesetPrefprice = this.getPricesetPrefprice();
        Object other$pricesetPrefprice = other.getPricesetPrefprice();
        if (this$pricesetPrefprice == null ? other$pricesetPrefprice != null : !this$pricesetPrefprice.equals(other$pricesetPrefprice))
            return false;
        Object this$pricesetInsideprice = this.getPricesetInsideprice();
        Object other$pricesetInsideprice = other.getPricesetInsideprice();
        if (this$pricesetInsideprice == null ? other$pricesetInsideprice != null : !this$pricesetInsideprice.equals(other$pricesetInsideprice))
            return false;
        Object this$appmanageIcode = this.getAppmanageIcode();
        Object other$appmanageIcode = other.getAppmanageIcode();
        if (this$appmanageIcode == null ? other$appmanageIcode != null : !this$appmanageIcode.equals(other$appmanageIcode))
            return false;
        Object this$tenantCode = this.getTenantCode();
        Object other$tenantCode = other.getTenantCode();
        // Plain String equality, so tenant codes that differ only in letter case or surrounding
        // spaces are unequal.
        if (this$tenantCode == null ? other$tenantCode != null : !this$tenantCode.equals(other$tenantCode))
            return false;
        Object this$goodsWeight = this.getGoodsWeight();
        Object other$goodsWeight = other.getGoodsWeight();
        if (this$goodsWeight == null ? other$goodsWeight != null : !this$goodsWeight.equals(other$goodsWeight))
            return false;
        Object this$goodsNum = this.getGoodsNum();
        Object other$goodsNum = other.getGoodsNum();
        if (this$goodsNum == null ? other$goodsNum != null : !this$goodsNum.equals(other$goodsNum)) return false;
        Object this$goodsSupplynum = this.getGoodsSupplynum();
        Object other$goodsSupplynum = other.getGoodsSupplynum();
        if (this$goodsSupplynum == null ? other$goodsSupplynum != null : !this$goodsSupplynum.equals(other$goodsSupplynum))
            return false;
        Object this$goodsSupplyweight = this.getGoodsSupplyweight();
        Object other$goodsSupplyweight = other.getGoodsSupplyweight();
        if (this$goodsSupplyweight == null ? other$goodsSupplyweight != null : !this$goodsSupplyweight.equals(other$goodsSupplyweight))
            return false;
        Object this$goodsAhnum = this.getGoodsAhnum();
        Object other$goodsAhnum = other.getGoodsAhnum();
        if (this$goodsAhnum == null ? other$goodsAhnum != null : !this$goodsAhnum.equals(other$goodsAhnum))
            return false;
        Object this$goodsAhweight = this.getGoodsAhweight();
        Object other$goodsAhweight = other.getGoodsAhweight();
        if (this$goodsAhweight == null ? other$goodsAhweight != null : !this$goodsAhweight.equals(other$goodsAhweight))
            return false;
        Object this$goodsHangnum = this.getGoodsHangnum();
        Object other$goodsHangnum = other.getGoodsHangnum();
        if (this$goodsHangnum == null ? other$goodsHangnum != null : !this$goodsHangnum.equals(other$goodsHangnum))
            return false;
        Object this$goodsHangweight = this.getGoodsHangweight();
        Object other$goodsHangweight = other.getGoodsHangweight();
        if (this$goodsHangweight == null ? other$goodsHangweight != null : !this$goodsHangweight.equals(other$goodsHangweight))
            return false;
        Object this$goodsOrdnum = this.getGoodsOrdnum();
        Object other$goodsOrdnum = other.getGoodsOrdnum();
        if (this$goodsOrdnum == null ? other$goodsOrdnum != null : !this$goodsOrdnum.equals(other$goodsOrdnum))
            return false;
        Object this$goodsOrdweight = this.getGoodsOrdweight();
        Object other$goodsOrdweight = other.getGoodsOrdweight();
        if (this$goodsOrdweight == null ? other$goodsOrdweight != null : !this$goodsOrdweight.equals(other$goodsOrdweight))
            return false;
        Object this$propertiesList = this.getPropertiesList();
        Object other$propertiesList = other.getPropertiesList();
        // List.equals needs the same size and pairwise equal elements in the same order. Two lists
        // holding the same property values in a different order make the objects unequal.
        if (this$propertiesList == null ? other$propertiesList != null : !this$propertiesList.equals(other$propertiesList))
            return false;
        Object this$specList = this.getSpecList();
        Object other$specList = other.getSpecList();
        // Compares spec lists the same way as properties, relying on the element type's equals. An
        // element type without its own equals falls back to identity.
        if (this$specList == null ? other$specList != null : !this$specList.equals(other$specList)) return false;
        Object this$dataOpbillstate = this.getDataOpbillstate();
        Object other$dataOpbillstate = other.getDataOpbillstate();
        if (this$dataOpbillstate == null ? other$dataOpbillstate != null : !this$dataOpbillstate.equals(other$dataOpbillstate))
            return false;
        // Reached only when all 28 pairs matched.
        return true;
    }

    /**
     * Hook used by equals on the other object. It returns true for any instance of this type or a
     * subclass, unless a subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RsSkuDomain;
    }

    /**
     * Combines the same 28 fields that equals checks, so objects that equals reports as equal
     * always get the same hash, as hash-based collections require.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash, so the
        // position of a field affects the outcome and swapped values usually give different
        // hashes.
        final int PRIME = 59;
        // Seed of 1. With skuId null, the first step gives 1 * 59 + 43 = 102, and a null skuCode
        // next gives 102 * 59 + 43 = 6061.
        int result = 1;
        Object $skuId = this.getSkuId();
        // A null field contributes the constant 43 instead of calling hashCode, which would throw
        // on null.
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
        Object $skuCode = this.getSkuCode();
        result = result * PRIME + ($skuCode == null ? 43 : $skuCode.hashCode());
        Object $skuName = this.getSkuName();
        result = result * PRIME + ($skuName == null ? 43 : $skuName.hashCode());
        Object $spuCode = this.getSpuCode();
        result = result * PRIME + ($spuCode == null ? 43 : $spuCode.hashCode());
        Object $skuRemark = this.getSkuRemark();
        result = result * PRIME + ($skuRemark == null ? 43 : $skuRemark.hashCode());
        Object $goodsCode = this.getGoodsCode();
        result = result * PRIME + ($goodsCode == null ? 43 : $goodsCode.hashCode());
        Object $pricesetNprice = this.getPricesetNprice();
        // BigDecimal.hashCode also depends on scale. 10.0 and 10.00 can hash differently, which
        // matches equals treating them as unequal.
        result = result * PRIME + ($pricesetNprice == null ? 43 : $pricesetNprice.hashCode());
        Object $pricesetMakeprice = this.getPricesetMakeprice();
        result = result * PRIME + ($pricesetMakeprice == null ? 43 : $pricesetMakeprice.hashCode());
        Object $pricesetBaseprice = this.getPricesetBaseprice();
        result = result * PRIME + ($pricesetBaseprice == null ? 43 : $pricesetBaseprice.hashCode());
        Object $pricesetAsprice = this.getPricesetAsprice();
        result = result * PRIME + ($pricesetAsprice == null ? 43 : $pricesetAsprice.hashCode());
        Object $pricesetRefrice = this.getPricesetRefrice();
        result = result * PRIME + ($pricesetRefrice == null ? 43 : $pricesetRefrice.hashCode());
        Object $pricesetPrefprice = this.getPricesetPrefprice();
        result = result * PRIME + ($pricesetPrefprice == null ? 43 : $pricesetPrefprice.hashCode());
        Object $pricesetInsideprice = this.getPricesetInsideprice();
        result = result * PRIME + ($pricesetInsideprice == null ? 43 : $pricesetInsideprice.hashCode());
        Object $appmanageIcode = this.getAppmanageIcode();
        result = result * PRIME + ($appmanageIcode == null ? 43 : $appmanageIcode.hashCode());
        Object $tenantCode = this.getTenantCode();
        result = result * PRIME + ($tenantCode == null ? 43 : $tenantCode.hashCode());
        Object $goodsWeight = this.getGoodsWeight();
        result = result * PRIME + ($goodsWeight == null ? 43 : $goodsWeight.hashCode());
        Object $goodsNum = this.getGoodsNum();
        result = result * PRIME + ($goodsNum == null ? 43 : $goodsNum.hashCode());
        Object $goodsSupplynum = this.getGoodsSupplynum();
        result = result * PRIME + ($goodsSupplynum == null ? 43 : $goodsSupplynum.hashCode());
        Object $goodsSupplyweight = this.getGoodsSupplyweight();
        result = result * PRIME + ($goodsSupplyweight == null ? 43 : $goodsSupplyweight.hashCode());
        Object $goodsAhnum = this.getGoodsAhnum();
        result = result * PRIME + ($goodsAhnum == null ? 43 : $goodsAhnum.hashCode());
        Object $goodsAhweight = this.getGoodsAhweight();
        result = result * PRIME + ($goodsAhweight == null ? 43 : $goodsAhweight.hashCode());
        Object $goodsHangnum = this.getGoodsHangnum();
        result = result * PRIME + ($goodsHangnum == null ? 43 : $goodsHangnum.hashCode());
        Object $goodsHangweight = this.getGoodsHangweight();
        result = result * PRIME + ($goodsHangweight == null ? 43 : $goodsHangweight.hashCode());
        Object $goodsOrdnum = this.getGoodsOrdnum();
        result = result * PRIME + ($goodsOrdnum == null ? 43 : $goodsOrdnum.hashCode());
        Object $goodsOrdweight = this.getGoodsOrdweight();
        result = result * PRIME + ($goodsOrdweight == null ? 43 : $goodsOrdweight.hashCode());
        Object $propertiesList = this.getPropertiesList();
        // A list's hash comes from its elements in order, so it changes whenever the list contents
        // change after the object was stored in a hash-based collection.
        result = result * PRIME + ($propertiesList == null ? 43 : $propertiesList.hashCode());
        Object $specList = this.getSpecList();
        result = result * PRIME + ($specList == null ? 43 : $specList.hashCode());
        Object $dataOpbillstate = this.getDataOpbillstate();
        // dataOpbillstate is the last field combined. Integer.hashCode is the int value itself, so
        // a state of 3 adds 3 after the final multiply.
        result = result * PRIME + ($dataOpbillstate == null ? 43 : $dataOpbillstate.hashCode());
        // Multiplying 28 times by 59 overflows int. Java wraps the result silently, so negative
        // hashes are normal and no exception is raised.
        return result;
    }

    /**
     * Builds a one-line text of every field through its getter, for logs and debugging rather than
     * parsing.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the word null and BigDecimal values through
        // their toString, which may use exponent notation. The two lists print through their own
        // toString, so long lists produce long lines.
        return "RsSkuDomain(skuId=" + this.getSkuId() + ", skuCode=" + this.getSkuCode() + ", skuName=" + this.getSkuName() + ", spuCode=" + this.getSpuCode() + ", skuRemark=" + this.getSkuRemark() + ", goodsCode=" + this.getGoodsCode() + ", pricesetNprice=" + this.getPricesetNprice() + ", pricesetMakeprice=" + this.getPricesetMakeprice() + ", pricesetBaseprice=" + this.getPricesetBaseprice() + ", pricesetAsprice=" + this.getPricesetAsprice() + ", pricesetRefrice=" + this.getPricesetRefrice() + ", pricesetPrefprice=" + this.getPricesetPrefprice() + ", pricesetInsideprice=" + this.getPricesetInsideprice() + ", appmanageIcode=" + this.getAppmanageIcode() + ", tenantCode=" + this.getTenantCode() + ", goodsWeight=" + this.getGoodsWeight() + ", goodsNum=" + this.getGoodsNum() + ", goodsSupplynum=" + this.getGoodsSupplynum() + ", goodsSupplyweight=" + this.getGoodsSupplyweight() + ", goodsAhnum=" + this.getGoodsAhnum() + ", goodsAhweight=" + this.getGoodsAhweight() + ", goodsHangnum=" + this.getGoodsHangnum() + ", goodsHangweight=" + this.getGoodsHangweight() + ", goodsOrdnum=" + this.getGoodsOrdnum() + ", goodsOrdweight=" + this.getGoodsOrdweight() + ", propertiesList=" + this.getPropertiesList() + ", specList=" + this.getSpecList() + ", dataOpbillstate=" + this.getDataOpbillstate() + ")";
    }
}
