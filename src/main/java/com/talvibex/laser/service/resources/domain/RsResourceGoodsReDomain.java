/*
 * Extends the goods domain so one object can carry a goods record together with its related rows.
 * Beyond the goods fields it adds audit timestamps, a memo, two edit flags and a state value, plus
 * four child lists for SKUs, channel publications, spec values and extended property values. Each
 * member is a plain accessor pair with no validation.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.resources.model.RsDisGoods;
import com.talvibex.laser.service.resources.model.RsSku;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {
    private static final long serialVersionUID = 1874811924383011416L;

    //创建时间
    @ColumnName("创建时间")
    private Date gmtCreate;

    //修改时间
    @ColumnName("修改时间")
    private Date gmtModified;

    //备注
    @ColumnName("备注")
    private String memo;
    //sku是否可编辑
    private Boolean skuEdit;
    //商品是否可编辑
    private Boolean goodsEdit;


    //SKU信息
    private List<RsSku> skuList;

    //渠道发布信息
    private List<RsDisGoods> disGoodsList;

    //规格值信息
    private List<RsSpecValueDomain> rsSpecValueList;

    //商品扩展属性
    private List<RsPropertiesValueDomain> propertiesValueList;

    public Boolean getGoodsEdit() {
        return goodsEdit;
    }

    public void setGoodsEdit(Boolean goodsEdit) {
        this.goodsEdit = goodsEdit;
    }

    /**
     * skuEdit and goodsEdit are Boolean objects rather than primitives, so they can be null. Using
     * an unset flag directly in an if condition unboxes null and throws NullPointerException.
     */
    public Boolean getSkuEdit() {
        return skuEdit;
    }

    public void setSkuEdit(Boolean skuEdit) {
        this.skuEdit = skuEdit;
    }

    /**
     * The four lists are stored and returned by reference. Java serialization of this object
     * succeeds only if each list and every element in it is itself serializable.
     */
    public List<RsSku> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<RsSku> skuList) {
        this.skuList = skuList;
    }

    public List<RsDisGoods> getDisGoodsList() {
        return disGoodsList;
    }

    public void setDisGoodsList(List<RsDisGoods> disGoodsList) {
        this.disGoodsList = disGoodsList;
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

    //状态
    @ColumnName("状态")
    private Integer dataState;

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
     * These accessors override the parent's and use this class's own dataState field. Callers
     * holding an RsResourceGoodsDomain reference therefore also read and write this field.
     */
    @Override
    public Integer getDataState() {
        return dataState;
    }

    @Override
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
