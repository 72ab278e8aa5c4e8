/*
 * Extends the goods record with audit times, a memo, a state, and the nested SKU, spec-value and
 * property-value lists used when goods are edited. The two Boolean flags mark whether the SKUs or
 * the goods themselves changed. Because they are wrapper types, they stay null until set, so code
 * that unboxes them must handle null. The class overrides the parent's state accessors so that
 * they use its own field.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;

public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable{


    /**
     * Fixed serial id for this subclass; changing it breaks deserialization of earlier serialized
     * forms.
     */
    private static final long serialVersionUID = 1874811924383011416L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private Date gmtCreate;
    /** 修改时间 */
    @ColumnName("修改时间")
    private Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    //修改sku使用，sku是否修改了
    private Boolean skuEdit;

    //修改商品使用，商品是否修改了
    private Boolean goodsEdit;

    //商品sku
    private List<RsSkuReDomain> skuList;

    //商品规格值 修改商品时使用
    private List<RsSpecValueDomain> rsSpecValueList;

    //商品用户属性值  修改商品时使用
    private List<RsPropertiesValueDomain> propertiesValueList;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;

    public Boolean getGoodsEdit() {
        return goodsEdit;
    }

    public void setGoodsEdit(Boolean goodsEdit) {
        this.goodsEdit = goodsEdit;
    }

    public Boolean getSkuEdit() {
        return skuEdit;
    }

    public void setSkuEdit(Boolean skuEdit) {
        this.skuEdit = skuEdit;
    }

    public List<RsSkuReDomain> getSkuList() {
        return skuList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getSkuList.
     */
    public void setSkuList(List<RsSkuReDomain> skuList) {
        this.skuList = skuList;
    }

    public List<RsSpecValueDomain> getRsSpecValueList() {
        return rsSpecValueList;
    }

    public void setRsSpecValueList(List<RsSpecValueDomain> rsSpecValueList) {
        this.rsSpecValueList = rsSpecValueList;
    }

    public List<RsPropertiesValueDomain> getPropertiesValueList() {
        return propertiesValueList;
    }

    public void setPropertiesValueList(List<RsPropertiesValueDomain> propertiesValueList) {
        this.propertiesValueList = propertiesValueList;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Reads this class's own dataState field without calling the parent implementation, so a state
     * held by the parent is not seen here.
     */
    @Override
    public Integer getDataState() {
        return dataState;
    }

    /**
     * Writes only this class's field; the parent implementation is not called, so the two states
     * stay apart.
     */
    @Override
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
