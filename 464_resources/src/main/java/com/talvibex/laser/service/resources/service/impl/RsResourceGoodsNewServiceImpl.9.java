package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.Channel;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds channel copies of goods data from the source goods and SKU records.
 */
public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl  implements RsResourceGoodsNewService{



    /**
     * 组织Sku信息.
     * @param rsResourceGoodsReDomain json 原始sku数据.
     * @param rsSkuDomain 已经解析过的Sku.
     * @param disChannel 渠道数据.
     * @param disRsResourceGoodsDomain 渠道商品数据.
     * @param ifUpdate 判断是否更新Sku.
     * @return 渠道Sku，失败时返回null.
     */
    private RsSkuDomain makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain,RsSkuDomain rsSkuDomain, Channel disChannel, RsResourceGoodsDomain disRsResourceGoodsDomain,Boolean ifUpdate) {
        if(null==rsResourceGoodsReDomain||null==disChannel||null==disRsResourceGoodsDomain){
            this.logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisSku.param.");
            return null;
        }

        // This writes buyer and seller member fields onto the caller's rsSkuDomain itself, before
        // the copy, so the caller sees the change even when null is returned later. rsSkuDomain is
        // not null-checked, so a null value fails here with an exception instead of returning
        // null.
        rsSkuDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
        rsSkuDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
        rsSkuDomain.setMemberMcode(disRsResourceGoodsDomain.getMemberMcode());
        rsSkuDomain.setMemberMname(disRsResourceGoodsDomain.getMemberMname());
        rsSkuDomain.setGoodsOrigin(rsResourceGoodsReDomain.getGoodsOrigin());

        RsSkuDomain disRsSkuDomain = new RsSkuDomain();
        try {
            BeanUtils.copyAllPropertys(disRsSkuDomain, rsResourceGoodsReDomain);
            // Copy order matters: the parsed SKU is copied after the raw goods data, so where both
            // set a property, the SKU value wins.
            BeanUtils.copyAllPropertys(disRsSkuDomain, rsSkuDomain);
            disRsSkuDomain.setMemberBcode(disRsResourceGoodsDomain.getMemberBcode());
            disRsSkuDomain.setMemberBname(disRsResourceGoodsDomain.getMemberBname());
            // Only a new channel SKU records the source goods and SKU codes as its old codes. An
            // update keeps whatever old codes the copied source already carries.
            if (!ifUpdate){
                disRsSkuDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
                disRsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
                disRsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
            }
            // Channel code, name and member are set after both copies, so they always override any
            // value from the source. The goods class is replaced only when the channel gives a
            // non-blank one.
            disRsSkuDomain.setChannelCode(disChannel.getChannelCode());
            disRsSkuDomain.setChannelName(disChannel.getChannelName());
            disRsSkuDomain.setMemberCode(disChannel.getMemberCode());
            disRsSkuDomain.setMemberName(disChannel.getMemberName());
            if (StringUtils.isNotBlank(disChannel.getGoodsClass())){
                disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
            }
        }catch (Exception e){
            this.logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisSku.e",e);
            return null;
        }
        // The price setting comes straight from the parsed SKU, after the try block, whatever was
        // copied before.
        disRsSkuDomain.setPricesetPro(rsSkuDomain.getPricesetPro());
        try{
            List<RsPropertiesValueDomain> rsPropertiesValueDomains = new ArrayList<>();
            if (null != rsSkuDomain.getPropertiesList() && rsSkuDomain.getPropertiesList().size() > 0) {
                for (RsPropertiesValueDomain rsPropertiesValueDomain : rsSkuDomain.getPropertiesList()) {
                    RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
                    BeanUtils.copyAllPropertys(rsPropertiesValueDomain1,rsPropertiesValueDomain);
                    // Each property value is a new row. Its id is cleared and a fresh code is
                    // generated so that the channel SKU never shares rows with the source SKU.
                    rsPropertiesValueDomain1.setPropertiesValueId(null);
                    rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
                    rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
                }

            }
            // An empty list is set even when the source list is null or empty, so the result never
            // carries a null child list.
            disRsSkuDomain.setPropertiesList(rsPropertiesValueDomains);

            List<RsSpecValueDomain> rsSpecValueDomains = new ArrayList<>();
            if (null != rsSkuDomain.getSpecList() && rsSkuDomain.getSpecList().size() > 0) {
                for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
                    RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
                    BeanUtils.copyAllPropertys(rsSpecValueDomain1,rsSpecValueDomain);
                    rsSpecValueDomain1.setSpecValueId(null);
                    rsSpecValueDomain1.setSpecValueCode(createUUIDString());
                    rsSpecValueDomains.add(rsSpecValueDomain1);
                }
            }
            disRsSkuDomain.setSpecList(rsSpecValueDomains);

            List<RsGoodsFileDomain> rsGoodsFileDomains = new ArrayList<>();
            if (null != rsSkuDomain.getRsGoodsFileDomainList() && rsSkuDomain.getRsGoodsFileDomainList().size() > 0) {
                for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
                    RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain1,rsGoodsFileDomain);
                    rsGoodsFileDomain1.setGoodsFileId(null);
                    rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
                    // File rows also drop their goods and SKU codes, so they are no longer tied to
                    // the source; the owning goods and SKU must fill these in again.
                    rsGoodsFileDomain1.setGoodsCode(null);
                    rsGoodsFileDomain1.setSkuCode(null);
                    rsGoodsFileDomains.add(rsGoodsFileDomain1);
                }
            }
            disRsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);

            List<RsGoodsRelDomain> rsGoodsRelDomains = new ArrayList<>();
            if (null != rsSkuDomain.getRsGoodsRelDomainList() && rsSkuDomain.getRsGoodsRelDomainList().size() > 0) {
                for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                    RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
                    BeanUtils.copyAllPropertys(rsGoodsRelDomain1,rsGoodsRelDomain);
                    rsGoodsRelDomain1.setGoodsRelId(null);
                    rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
                    rsGoodsRelDomains.add(rsGoodsRelDomain1);
                }
            }
            disRsSkuDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);
        }catch (Exception e){
            this.logger.error("rs.RsResourceGoodsNewServiceImpl.makeDisSku.e",disChannel.getChannelCode()+"="+disChannel.getChannelName(),e);
            return null;
        }

    return disRsSkuDomain;
    }



}
