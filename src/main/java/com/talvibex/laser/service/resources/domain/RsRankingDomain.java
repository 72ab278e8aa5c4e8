/*
 * Carries one ranking to and from the API layer. It holds an Integer id and a code labelled as the
 * business key, a name, and the inputs and results of link generation. It also holds tenant and
 * channel data, six free extension strings and a nested list of sku ranking domains.
 * RsRankingService takes it for save and update but returns the RsRanking model on reads, and
 * every accessor is a plain get or set with no checks.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsRankingDomain extends BaseDomain implements Serializable{

    private Integer rankingId;

    /**
     * Labelled as the business primary key, and the code-based service calls always take it
     * together with tenantCode.
     */
    @ColumnName("榜单编码(业务主键)")
    private String rankingCode;

    @ColumnName("榜单名称")
    private String rankingName;

    /**
     * Per its label, the parameters needed to build the links; it is one String, so any inner
     * structure is up to whoever fills it.
     */
    @ColumnName("生成链接所需参数")
    private String params;

    /**
     * Labelled as the mini-program page path. With params it forms the input side, while
     * shortLink, urlScheme, urlLink and qrCodeUrl hold the generated forms, each set
     * independently.
     */
    @ColumnName("小程序页面路径")
    private String pagePath;

    @ColumnName("短链接")
    private String shortLink;

    @ColumnName("URLScheme")
    private String urlScheme;

    @ColumnName("URLLink")
    private String urlLink;

    /**
     * Labelled as the URL of a sun-code or QR-code image, so it stores a link to the image, not
     * the image itself.
     */
    @ColumnName("太阳码/二维码图片URL")
    private String qrCodeUrl;

    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    /**
     * The label names a channel category although the field and its accessors are called
     * goodsClass.
     */
    @ColumnName("渠道类别")
    private String goodsClass;

    /**
     * ext1 to ext6 are String slots labelled only as extension fields; nothing in this class gives
     * them meaning.
     */
    @ColumnName("扩展字段1")
    private String ext1;

    @ColumnName("扩展字段2")
    private String ext2;

    @ColumnName("扩展字段3")
    private String ext3;

    @ColumnName("扩展字段4")
    private String ext4;

    @ColumnName("扩展字段5")
    private String ext5;

    @ColumnName("扩展字段6")
    private String ext6;


    /**
     * Child sku rankings nested under this ranking, with no label; it starts null and is stored
     * and returned as the same list reference.
     */
    private List<RsSkuRankingDomain> rsSkuRankingDomainList;
    

    public Integer getRankingId() {
        return rankingId;
    }

  
    public void setRankingId(Integer rankingId) {
        this.rankingId = rankingId;
    }

  
    public String getRankingCode() {
        return rankingCode;
    }

  
    public void setRankingCode(String rankingCode) {
        this.rankingCode = rankingCode;
    }

  
    public String getRankingName() {
        return rankingName;
    }

   
    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

   
    public String getParams() {
        return params;
    }

  
    public void setParams(String params) {
        this.params = params;
    }

  
    public String getPagePath() {
        return pagePath;
    }

   
    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

  
    public String getShortLink() {
        return shortLink;
    }

  
    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

  
    public String getUrlScheme() {
        return urlScheme;
    }

  
    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

   
    public String getUrlLink() {
        return urlLink;
    }

   
    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

   
    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

 
    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

 
    public String getTenantCode() {
        return tenantCode;
    }

 
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

   
    public String getChannelCode() {
        return channelCode;
    }

    
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

  
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    
    public String getGoodsClass() {
        return goodsClass;
    }

  
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

   
    public String getExt1() {
        return ext1;
    }

   
    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    
    public String getExt2() {
        return ext2;
    }

   
    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

   
    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

  
    public String getExt4() {
        return ext4;
    }

   
    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

   
    public String getExt5() {
        return ext5;
    }

    
    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

   
    public String getExt6() {
        return ext6;
    }

    
    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public List<RsSkuRankingDomain> getRsSkuRankingDomainList() {
        return rsSkuRankingDomainList;
    }

    public void setRsSkuRankingDomainList(List<RsSkuRankingDomain> rsSkuRankingDomainList) {
        this.rsSkuRankingDomainList = rsSkuRankingDomainList;
    }
}
