/*
 * Maps each business type name to three storage settings: index, indexType and id field. getInfo
 * is the lookup entry point that returns them as a map.
 */
package com.talvibex.laser.service.searchengine.enums;

import java.util.HashMap;
import java.util.Map;

public enum BizType {

    /**
     * The constructor order is (index, indexType, id, type). For example, PRODUCT yields index
     * "good", indexType "goods", id "goodsCode" and type "Goods". Several constants share index
     * "good", so only type is unique here.
     */
    PRODUCT("good","goods","goodsCode","Goods"), Merber("good","merber","merberCode","Merber"),Doc("doc","docs","doclistCode","Doc") ,Demand("good","demand","goodsCode","Demand"),Stundet("lol","lol","id","Student"),Company("company","companys","mbextendId","Company"),Sku("sku","sku","skuCode","sku");
    
    // 业务id ：比如商品,证件，用户
    private String id;
    // 业务名
    private String type;
    // es库名称
    private String index;
    // es库类型
    private String indexType;

    /**
     * This parameter order differs from the field declaration order. New constants must follow
     * this order, not the field order.
     */
    private BizType(String index, String indexType, String id, String type) {
        this.index = index;
        this.indexType = indexType;
        this.id = id;
        this.type = type;
    }

    /**
     * Scans values() and matches type by case-sensitive equals, so "Sku" finds nothing because Sku
     * uses "sku". On a match it builds a new map with keys index, indexType and id. With no match,
     * or a null type, it returns null.
     */
    public static Map<String, String> getInfo(String type) {
        for (BizType types : BizType.values()) {
            if (types.getType().equals(type)) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("index", types.getIndex());
                map.put("indexType", types.getIndexType());
                map.put("id", types.getId());
                return map;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    /**
     * The setters change the enum constant itself, so every later getInfo call sees the new value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndexType() {
        return indexType;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

   
}
