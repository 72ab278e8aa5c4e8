/*
 * Lists store operation kinds, each pairing a type code with a description.
 */
package com.talvibex.laser.service.searchengine.index;

public enum StoreEnum {

    /**
     * Descriptions repeat across constants; EDIT, ESUPDATE and UPDATE are all "更新". Only the type
     * string is unique.
     */
    INSERT("insert","新增"), EDIT("edit","更新"), ESUPDATE("esupdate","更新"),UPDATE("update","更新"), DELETE("delete","删除"),DELETEOP("deleteop","物理删除"),DOWN("down","删除"),SKUDOWN("skudown","物理删除"),SKUINSERT("skuinsert","新增"),SKUADD("skuadd","新增"),SKUDELETE("skudelete","删除"),SKUDELETEOP("skudeleteop","物理删除");

    private String type;
    private String desc;

    private StoreEnum(String type,String desc) {
        this.type = type;
        this.desc = desc;
    }

    
    
    public String getDesc() {
        return desc;
    }



    public void setDesc(String desc) {
        this.desc = desc;
    }



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
