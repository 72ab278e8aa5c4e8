/*
 * Validates resource goods, SKU, brand and category domains before they are sent on. Each check
 * walks its fields in a fixed order and returns the message for the first blank or empty one, or
 * an empty string when all pass. Callers must therefore test for an empty result, not null. None
 * of the methods throw, and a null argument gives 参数为空.
 */
package com.talvibex.laser.service.ext.channel.yz.util;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * @Description: 资源商品工具类
 */
public class GoodsParamCheckUtils {

    /**
     * 校验资源商品参数
     * @param rsResourceGoodsDomain
     * @return
     */
    public static String checkGoodsParam(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return "参数为空";
        }
        // Order decides which message is reported: a goods with a name and outer code but a blank
        // tenant code and blank class returns 租户号不能为空, never the class message.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())) {
            return "商品名称不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsEocode())) {
            return "商品外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())) {
            return "租户号不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass())) {
            return "商品资源类别不能为空";
        }
        // The SKU list is checked with ListUtil.isEmpty first, so the loop below only runs after
        // the list has passed that test.
        if(ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            return "商品sku数据不能为空";
        }
        // Spec values are only checked for presence; none of their fields are inspected.
        if(ListUtil.isEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
            return "商品规格值数据不能为空";
        }
        // Every SKU must carry an outer code; the first one without it ends the check, and later
        // SKUs are not looked at.
        for(RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()){
            if (StringUtils.isBlank(rsSkuDomain.getSkuEocode())) {
                return "sku外系统代码不能为空";
            }
        }
        // An empty string, not null, means the goods passed every rule.
        return "";
    }

    /**
     * 校验资源商品SKU参数
     * @param rsSkuDomain
     * @return
     */
    public static String checkSkuParam(RsSkuDomain rsSkuDomain){
        // Checks the SKU's own name and outer code plus the same goods outer code, tenant and
        // class fields that checkGoodsParam requires of a goods.
        if (null == rsSkuDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsSkuDomain.getSkuName())) {
            return "sku名称不能为空";
        }
        if (StringUtils.isBlank(rsSkuDomain.getGoodsEocode())) {
            return "商品外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsSkuDomain.getSkuEocode())) {
            return "sku外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsSkuDomain.getTenantCode())) {
            return "租户号不能为空";
        }
        if (StringUtils.isBlank(rsSkuDomain.getGoodsClass())) {
            return "商品资源类别不能为空";
        }
        return "";
    }

    /**
     * 校验资源商品品牌参数
     * @param rsBrandDomain
     * @return
     */
    public static String checkBrandParam(RsBrandDomain rsBrandDomain){
        if (null == rsBrandDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsBrandDomain.getBrandName())) {
            return "品牌名称不能为空";
        }
        // Name, outer code and tenant are the only brand fields required.
        if (StringUtils.isBlank(rsBrandDomain.getBrandEocode())) {
            return "品牌外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsBrandDomain.getTenantCode())) {
            return "租户号不能为空";
        }
        return "";
    }


    /**
     * 校验资源商品分类参数
     * @param rsClasstreeDomain
     * @return
     */
    public static String checkClasstreeParam(RsClasstreeDomain rsClasstreeDomain){
        if (null == rsClasstreeDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsClasstreeDomain.getClasstreeName())) {
            return "分类名称不能为空";
        }
        if (StringUtils.isBlank(rsClasstreeDomain.getClasstreeEocode())) {
            return "分类外系统编码不能为空";
        }
        // The parent outer code is required too, so a category with a blank parent code fails here
        // even if every other field is filled.
        if (StringUtils.isBlank(rsClasstreeDomain.getClasstreeParentcode())) {
            return "分类上级外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsClasstreeDomain.getTenantCode())) {
            return "租户号不能为空";
        }
        return "";
    }

    /**
     * 校验资源商品分类参数
     * @param rsGoodsClassDomain
     * @return
     */
    public static String checkClasstreeShopParam(RsGoodsClassDomain rsGoodsClassDomain){
        // Same four rules and messages as checkClasstreeParam, read from the goods-class fields of
        // RsGoodsClassDomain.
        if (null == rsGoodsClassDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsGoodsClassDomain.getGoodsClassName())) {
            return "分类名称不能为空";
        }
        if (StringUtils.isBlank(rsGoodsClassDomain.getGoodsClassEocode())) {
            return "分类外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsGoodsClassDomain.getGoodsClassParentcode())) {
            return "分类上级外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsGoodsClassDomain.getTenantCode())) {
            return "租户号不能为空";
        }
        return "";
    }
}
