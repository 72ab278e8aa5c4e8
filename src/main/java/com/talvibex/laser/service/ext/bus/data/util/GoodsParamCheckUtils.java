/*
 * Checks the required fields of goods, sku, brand, category and shop-category objects before they
 * are used. Each method tests the rules in a fixed order and returns the message of the first one
 * that fails. It returns an empty string when all pass. Only one problem is reported per call.
 * None of the methods returns null, so callers should test the result for emptiness.
 */
package com.talvibex.laser.service.ext.bus.data.util;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * @Description 商品相关对象参数校验工具类
 */
public class GoodsParamCheckUtils {
    //校验商品参数
    public static String checkGoodsParam(RsResourceGoodsDomain goodsDomain){
        // A null object is the first rule in every method and returns the generic empty-parameter
        // message.
        if(null==goodsDomain){
            return "参数为空";
        }
        // The order matters for the reported message: a goods with a blank name and a blank tenant
        // code reports only the name.
        if(StringUtils.isBlank(goodsDomain.getGoodsName())){
            return "商品名称不能为空";
        }
        if(StringUtils.isBlank(goodsDomain.getGoodsEocode())){
            return "商品外系统编码不能为空";
        }
        if(StringUtils.isBlank(goodsDomain.getTenantCode())){
            return "租户号不能为空";
        }
        if(StringUtils.isBlank(goodsDomain.getGoodsClass())){
            return "商品资源类别不能为空";
        }
        // Both the sku list and the spec-value list must be non-empty as judged by
        // ListUtil.isEmpty.
        if(ListUtil.isEmpty(goodsDomain.getRsSkuDomainList())){
            return "商品sku数据不能为空";
        }
        if(ListUtil.isEmpty(goodsDomain.getRsSpecValueDomainList())){
            return "商品规格值数据不能为空";
        }
        // This loop runs only after the sku list has passed the empty check. It checks just each
        // sku's external code, not the full checkSkuParam rules.
        for(RsSkuDomain rsSkuDomain:goodsDomain.getRsSkuDomainList()){
            if(StringUtils.isBlank(rsSkuDomain.getSkuEocode())){
                return "sku外系统代码不能为空";
            }
        }
        // An empty string means every rule passed.
        return "";
    }
    //校验sku参数
    public static String checkSkuParam(RsSkuDomain skuDomain){
        if(null==skuDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(skuDomain.getSkuName())){
            return "sku名称不能为空";
        }
        // A standalone sku must also carry its goods' external code and resource class, so it can
        // be tied to its goods.
        if(StringUtils.isBlank(skuDomain.getGoodsEocode())){
            return "商品外系统编码不能为空";
        }
        if(StringUtils.isBlank(skuDomain.getSkuEocode())){
            return "sku外系统编码不能为空";
        }
        if(StringUtils.isBlank(skuDomain.getTenantCode())){
            return "租户号不能为空";
        }
        if(StringUtils.isBlank(skuDomain.getGoodsClass())){
            return "商品资源类别不能为空";
        }
        return "";
    }
    //校验品牌参数
    public static String checkBrandParam(RsBrandDomain brandDomain){
        if(null==brandDomain){
            return "参数为空";
        }
        // Brands need only a name, an external code and a tenant code.
        if(StringUtils.isBlank(brandDomain.getBrandName())){
            return "品牌名称不能为空";
        }
        if(StringUtils.isBlank(brandDomain.getBrandEocode())){
            return "品牌外系统编码不能为空";
        }
        if(StringUtils.isBlank(brandDomain.getTenantCode())){
            return "租户号不能为空";
        }
        return "";
    }
    //校验分类参数
    public static String checkClasstreeParam(RsClasstreeDomain ClasstreeDomain){
        if(null==ClasstreeDomain){
            return "参数为空";
        }
        if(StringUtils.isBlank(ClasstreeDomain.getClasstreeName())){
            return "分类名称不能为空";
        }
        if(StringUtils.isBlank(ClasstreeDomain.getClasstreeEocode())){
            return "分类外系统编码不能为空";
        }
        // A parent external code is required, so even a top-level category must supply a non-blank
        // parent code.
        if(StringUtils.isBlank(ClasstreeDomain.getClasstreeParentcode())){
            return "分类上级外系统编码不能为空";
        }
        if(StringUtils.isBlank(ClasstreeDomain.getTenantCode())){
            return "租户号不能为空";
        }
        return "";
    }
    
    //校验店铺分类参数
    public static String checkClasstreeShopParam(RsGoodsClassDomain rsGoodsClassDomain){
        if(null==rsGoodsClassDomain){
            return "参数为空";
        }
        // These are the same four rules as checkClasstreeParam with the same messages, applied to
        // RsGoodsClassDomain fields. The message alone does not show which checker failed.
        if(StringUtils.isBlank(rsGoodsClassDomain.getGoodsClassName())){
            return "分类名称不能为空";
        }
        if(StringUtils.isBlank(rsGoodsClassDomain.getGoodsClassEocode())){
            return "分类外系统编码不能为空";
        }
        if(StringUtils.isBlank(rsGoodsClassDomain.getGoodsClassParentcode())){
            return "分类上级外系统编码不能为空";
        }
        if(StringUtils.isBlank(rsGoodsClassDomain.getTenantCode())){
            return "租户号不能为空";
        }
        return "";
    }
}
