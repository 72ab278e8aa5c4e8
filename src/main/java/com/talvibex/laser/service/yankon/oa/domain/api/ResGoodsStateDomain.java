/*
 * Reports goods lock states for one process: processCode identifies the process, and goodsInfo
 * holds a list of GoodsInfo entries, each with a goods code, state and customer code. Both levels
 * are plain beans whose setters store values as given.
 */
package com.talvibex.laser.service.yankon.oa.domain.api;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * @描述商品锁定信息反馈实体
 */
public class ResGoodsStateDomain extends BaseDomain implements Serializable {
    /**    
     * 流程代码
     */
    private String processCode;


    /**    
     * 商品集合
     */
    private List<GoodsInfo> goodsInfo;

    /**
     * The nested class is static, so it can be created without an outer instance; unlike the outer
     * class it does not extend BaseDomain.
     */
    public static class GoodsInfo implements Serializable {
        /**    
         * 商品代码
         */
        private String goodsCode;

        /**    
         * 商品状态
         */
        private Integer goodsState;

        /**    
         * 客户代码
         */
        private String custCode;

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        /**
         * goodsState is an Integer, and no state values are defined for it here; it is null until
         * set.
         */
        public Integer getGoodsState() {
            return goodsState;
        }

        public void setGoodsState(Integer goodsState) {
            this.goodsState = goodsState;
        }

        public String getCustCode() {
            return custCode;
        }

        public void setCustCode(String custCode) {
            this.custCode = custCode;
        }
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    /**
     * The list is returned as the same reference that was set, so edits through either side are
     * shared. It is null until setGoodsInfo is called.
     */
    public List<GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfo> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }
}
