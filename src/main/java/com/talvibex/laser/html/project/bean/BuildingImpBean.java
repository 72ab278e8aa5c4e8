/*
 * Holds one imported house row: its place in the building (unit, floor, room), its area figures,
 * pricing, layout type, a minimum price and a free remark. Every value is a String reached through
 * a getter and setter, and nothing here parses, converts or checks it.
 */
package com.talvibex.laser.html.project.bean;

/**
 * No constructor is declared, so a new instance starts with every field null until its setters are
 * called.
 */
public  class BuildingImpBean {
    private String unitName; //单元
    private String floorName; //楼层
    private String houseName; //房间
    private String privateArea;//建筑面积
    /**
     * Stored as given; the class does not work out publicArea from this coefficient or from any
     * other area.
     */
    private String publicCoefficient; //公摊系数
    private String publicArea; //公摊面积
    private String balconyArea; //阳台面积
    /**
     * Set on its own; no sum of the other area fields is computed into it.
     */
    private String totalArea; //套内面积
    private String functionalAreas; //使用面积
    private String averagePrice; //折扣均价表
    private String totalPrice; //房源总价
    private String houseType; //户型
    /**
     * Free-text remark with no existing label; it plays no part in any other field.
     */
    private String comment;
    private String minPrice;//最低价


    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getFunctionalAreas() {
        return functionalAreas;
    }

    public void setFunctionalAreas(String functionalAreas) {
        this.functionalAreas = functionalAreas;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPrivateArea() {
        return privateArea;
    }

    public void setPrivateArea(String privateArea) {
        this.privateArea = privateArea;
    }

    public String getPublicCoefficient() {
        return publicCoefficient;
    }

    public void setPublicCoefficient(String publicCoefficient) {
        this.publicCoefficient = publicCoefficient;
    }

    public String getPublicArea() {
        return publicArea;
    }

    public void setPublicArea(String publicArea) {
        this.publicArea = publicArea;
    }

    public String getBalconyArea() {
        return balconyArea;
    }

    public void setBalconyArea(String balconyArea) {
        this.balconyArea = balconyArea;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }
}
