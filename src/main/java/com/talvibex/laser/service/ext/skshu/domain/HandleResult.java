/*
 * Plain holder that lets one handling step hand back several values at once: the goods record and
 * SKU number list as they stood before the step, plus a flag. It has no logic; getters return the
 * very references the setters stored, so mutating a returned list changes the holder's own state.
 */
package com.talvibex.laser.service.ext.skshu.domain;

import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;

import java.util.List;

/**
 * SKU商品信息处理结果
 */
public class HandleResult
{

    /**
     * 原商品信息
     */
    private RsResourceGoodsReDomain oldRsResourceGoodsDomain;
    /**
     * 原SKU编号集合
     */
    private List<String> oldSkuNoList;

    /**
     * Starts as true, so a holder whose flag is never set reads true; as a boxed Boolean it can
     * still be set to null, which throws if unboxed in a condition.
     */
    private Boolean tshflag = true;

    public RsResourceGoodsReDomain getOldRsResourceGoodsDomain() {
        return oldRsResourceGoodsDomain;
    }

    public void setOldRsResourceGoodsDomain(RsResourceGoodsReDomain oldRsResourceGoodsDomain) {
        this.oldRsResourceGoodsDomain = oldRsResourceGoodsDomain;
    }

    public List<String> getOldSkuNoList() {
        return oldSkuNoList;
    }

    public void setOldSkuNoList(List<String> oldSkuNoList) {
        this.oldSkuNoList = oldSkuNoList;
    }

    public Boolean getTshflag() {
        return tshflag;
    }

    public void setTshflag(Boolean tshflag) {
        this.tshflag = tshflag;
    }
}
