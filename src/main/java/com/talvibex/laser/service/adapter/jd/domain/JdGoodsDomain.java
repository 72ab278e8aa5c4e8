/*
 * Holds one goods record as a flat set of text attributes, each read and written through its own
 * getter and setter with no checks, defaults or conversion. Every field starts null and accepts
 * null or empty strings, so callers decide what a missing attribute means. It extends BaseDomain
 * and is Serializable without a declared serialVersionUID, so the runtime derives that id from the
 * class shape, and adding, removing or retyping a field changes it for any stored serialized form.
 */
package com.talvibex.laser.service.adapter.jd.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 京东商品domain
 */
@SuppressWarnings("serial")
public class JdGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Its accessors sit at the end of the class, next to those of param, rather than in field
     * order.
     */
    private String wareQD;    //商品QD

    /**
     * Several fields, this one included, start with a capital letter while their accessors follow
     * bean casing, so reflection over fields sees Brand but JavaBeans introspection of getBrand
     * reports the property brand; a mapper keyed on either form depends on that spelling staying
     * as it is.
     */
    private String Brand;    //品牌
    private String saleUnit;    //销售单位，每件商品的销售单位，如斤、箱、套
    private String Sheet;    //印张
    private String relatedProducts;    //关联产品
    /**
     * Weight, page count, pack count and print number are all kept as text, so nothing is parsed
     * here and a malformed number only fails where a caller converts it.
     */
    private String weight;    //重量
    private String imagePath;    //图片路径
    private String ISBN;    //ISBN
    private String Editer;    //责任编辑
    private String PrintNo;    //印次
    private String Author;    //作者
    private String state;    //状态
    private String PackNum;    //包装件数
    private String brandName;    //品牌名称
    private String Publishers;    //出版社
    private String contentDesc;    //内容简介
    private String PrintTime;    //印刷时间
    private String skuType;    //sku类型
    private String Papers;    //用纸
    private String name;    //商品名称
    private String Package;    //包装
    private String Proofreader;    //责任校对
    private String editerDesc;    //编辑推荐
    private String bookAbstract;    //文摘
    private String catalogue;    //目录
    private String productArea;    //产地
    private String PublishTime;    //出版时间
    private String Pages;    //页数
    private String authorDesc;    //作者简介
    private String image;    //主图
    /**
     * The sku id stays a string, so leading zeros or non-numeric ids pass through unchanged.
     */
    private String sku;    //商品sku id
    private String upc;    //upc编码
    private String Transfer;    //译者
    private String category;    //分类
    private String Drawer;    //绘图
    private String Language;    //正文语种
    private String BatchNo;    //印刷批次
    private String introduction;    //商品介绍
    private String comments;    //备注


    /**
     * Attributes are held as a single string whose internal layout is not interpreted anywhere in
     * this class.
     */
    private String param;    //属性

    public String getBrand() {
        return Brand;
    }

    /**
     * Assigning without this works because the parameter brand differs in case from the field
     * Brand; a parameter spelled Brand would shadow the field and the assignment would leave it
     * untouched.
     */
    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getSheet() {
        return Sheet;
    }

    public void setSheet(String sheet) {
        Sheet = sheet;
    }

    public String getRelatedProducts() {
        return relatedProducts;
    }

    public void setRelatedProducts(String relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * With two leading capitals, JavaBeans introspection keeps the property name as ISBN rather
     * than lowering it to iSBN, unlike getBrand, which yields brand.
     */
    public String getISBN() {
        return ISBN;
    }

    public void setISBN(String ISBN) {
        this.ISBN = ISBN;
    }

    public String getEditer() {
        return Editer;
    }

    public void setEditer(String editer) {
        Editer = editer;
    }

    public String getPrintNo() {
        return PrintNo;
    }

    public void setPrintNo(String printNo) {
        PrintNo = printNo;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPackNum() {
        return PackNum;
    }

    public void setPackNum(String packNum) {
        PackNum = packNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPublishers() {
        return Publishers;
    }

    public void setPublishers(String publishers) {
        Publishers = publishers;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getPrintTime() {
        return PrintTime;
    }

    public void setPrintTime(String printTime) {
        PrintTime = printTime;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getPapers() {
        return Papers;
    }

    public void setPapers(String papers) {
        Papers = papers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackage() {
        return Package;
    }

    /**
     * The field compiles as Package only because of its capital letter; the lowercase word is
     * reserved in Java, which is why the parameter here is named aPackage.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getProofreader() {
        return Proofreader;
    }

    public void setProofreader(String proofreader) {
        Proofreader = proofreader;
    }

    public String getEditerDesc() {
        return editerDesc;
    }

    public void setEditerDesc(String editerDesc) {
        this.editerDesc = editerDesc;
    }

    public String getBookAbstract() {
        return bookAbstract;
    }

    public void setBookAbstract(String bookAbstract) {
        this.bookAbstract = bookAbstract;
    }

    public String getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(String catalogue) {
        this.catalogue = catalogue;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public String getPages() {
        return Pages;
    }

    public void setPages(String pages) {
        Pages = pages;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    public void setAuthorDesc(String authorDesc) {
        this.authorDesc = authorDesc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Like every getter here, this returns the stored reference directly, which is null until the
     * matching setter has been called.
     */
    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getTransfer() {
        return Transfer;
    }

    public void setTransfer(String transfer) {
        Transfer = transfer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDrawer() {
        return Drawer;
    }

    public void setDrawer(String drawer) {
        Drawer = drawer;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getWareQD() {
        return wareQD;
    }

    /**
     * Each setter simply replaces the stored reference, so the last call wins and no earlier value
     * or validation state is kept.
     */
    public void setWareQD(String wareQD) {
        this.wareQD = wareQD;
    }

    public String getParam() {
        return param;
    }

    /**
     * Passing null here, as with any setter in this class, puts the attribute back to its initial
     * unset state.
     */
    public void setParam(String param) {
        this.param = param;
    }
}
