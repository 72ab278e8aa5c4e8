/*
 * Extends the resource-goods domain object with audit timestamps, a memo, a data state and two
 * edit flags, and can be serialized for transfer. Each audited field carries a ColumnName label,
 * while skuEdit and goodsEdit carry none.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {
    private static final long serialVersionUID = 1874811924383011416L;

    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("备注")
    private String memo;
    
    /**
     * Boolean wrapper, so the flag is true, false or null when never set. Callers that unbox it
     * must check for null first.
     */
    private Boolean skuEdit;
    
    private Boolean goodsEdit;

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
     * Overrides the parent's accessor, so the state is read from and written to this class's own
     * labelled dataState field.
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
