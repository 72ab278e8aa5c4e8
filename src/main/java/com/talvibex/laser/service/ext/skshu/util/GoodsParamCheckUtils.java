/*
 * Checks the fields of resource, sku, brand and category domains before they are used. Each static
 * method returns a message for the first rule that fails, or an empty string when every rule
 * passes. Rules run in a fixed order, so only the earliest missing field is reported even if
 * several are blank. Nothing is changed or sent.
 */
package com.talvibex.laser.service.ext.skshu.util;

import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class GoodsParamCheckUtils {

    /**
     * Example: a domain with a goods name but a blank skuEocode and a blank tenantCode returns
     * only the external-code message, because that check comes first.
     */
    public static String checkGoodsParam(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())) {
            return "商品名称不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getSkuEocode())) {
            return "商品外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())) {
            return "租户号不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass())) {
            return "商品资源类别不能为空";
        }
        // Goods also fail when ListUtil reports the spec list empty, a rule the sku check lacks.
        if (ListUtil.isEmpty(rsResourceGoodsDomain.getRsSpecDomainList())) {
            return "商品规格值数据不能为空";
        }
        // Success is the empty string, not null, so callers must test for emptiness; a null check
        // alone never sees a pass.
        return "";
    }

    /**
     * A sku needs both the goods external code and its own sku external code, checked in that
     * order.
     */
    public static String checkSkuParam(RsSkuDomain rsSkuDomain) {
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
     * Brands have only three rules: name, external code and tenant, with no resource class check.
     */
    public static String checkBrandParam(RsBrandDomain rsBrandDomain) {
        if (null == rsBrandDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsBrandDomain.getBrandName())) {
            return "品牌名称不能为空";
        }
        if (StringUtils.isBlank(rsBrandDomain.getBrandEocode())) {
            return "品牌外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsBrandDomain.getTenantCode())) {
            return "租户号不能为空";
        }
        return "";
    }

    public static String checkClasstreeParam(RsClasstreeDomain rsClasstreeDomain) {
        if (null == rsClasstreeDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rsClasstreeDomain.getClasstreeName())) {
            return "分类名称不能为空";
        }
        if (StringUtils.isBlank(rsClasstreeDomain.getClasstreeEocode())) {
            return "分类外系统编码不能为空";
        }
        // A parent code is required, so a node with a blank parent code is rejected even at the
        // top of a tree.
        if (StringUtils.isBlank(rsClasstreeDomain.getClasstreeParentcode())) {
            return "分类上级外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsClasstreeDomain.getTenantCode())) {
            return "租户号不能为空";
        }
        return "";
    }

    /**
     * Same order of rules as checkClasstreeParam, applied to goods-class field names.
     */
    public static String checkClasstreeShopParam(RsGoodsClassDomain rsGoodsClassDomain) {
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

    public static void main(String[] args) {


    }


}
