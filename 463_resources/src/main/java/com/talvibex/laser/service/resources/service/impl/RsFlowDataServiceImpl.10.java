package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {



    /**
     * Builds one channel-level SKU from the source goods, its SKU and the channel. Returns null
     * when a required argument is null or any copy step throws, so callers must treat null as
     * "skip this channel". rsSkuDomain is not null-checked and is modified in place.
     */
    private DisRsSkuDomain makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuDomain, DisChannel disChannel, DisDgoods disDgoods, DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
        if (null == rsResourceGoodsReDomain || null == disChannel || null == disDgoods || null==disRsResourceGoodsDomain) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisSku.param.");
            return null;
        }

        // These setters change the caller's rsSkuDomain before the copy below, so the member and
        // origin values reach the new SKU through that copy.
        rsSkuDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
        rsSkuDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
        rsSkuDomain.setMemberMcode(disRsResourceGoodsDomain.getMemberMcode());
        rsSkuDomain.setMemberMname(disRsResourceGoodsDomain.getMemberMname());
        rsSkuDomain.setGoodsOrigin(rsResourceGoodsReDomain.getGoodsOrigin());

        DisRsSkuDomain disRsSkuDomain = new DisRsSkuDomain();
        String dgoodsPut = disDgoods.getDgoodsPut();
        try {
            // Order matters: SKU fields are copied second and overwrite any same-named goods
            // fields.
            BeanUtils.copyAllPropertys(disRsSkuDomain, rsResourceGoodsReDomain);
            BeanUtils.copyAllPropertys(disRsSkuDomain, rsSkuDomain);

            if (StringUtils.isNotBlank(dgoodsPut)) {
                disRsSkuDomain.setDgoodsPut(dgoodsPut);
            }

            disRsSkuDomain.setDgoodsPic(disDgoods.getDgoodsPic());
            disRsSkuDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());

            // Writes the dgoods picture and remark back onto the goods object passed in, so the
            // goods and its SKUs carry the same values.
            disRsResourceGoodsDomain.setDgoodsPic(disRsSkuDomain.getDgoodsPic());
            disRsResourceGoodsDomain.setDgoodsRemark(disRsSkuDomain.getDgoodsRemark());

            disRsSkuDomain.setMemberBcode(disRsResourceGoodsDomain.getMemberBcode());
            disRsSkuDomain.setMemberBname(disRsResourceGoodsDomain.getMemberBname());
            // The "old" prices and quantities keep the source SKU values before makePice or
            // makeNum can change the new ones.
            disRsSkuDomain.setPricesetOldMakeprice(rsSkuDomain.getPricesetMakeprice());
            disRsSkuDomain.setPricesetOldNprice(rsSkuDomain.getPricesetNprice());
            disRsSkuDomain.setPricesetOldRefrice(rsSkuDomain.getPricesetRefrice());
            disRsSkuDomain.setGoodsOldnum(rsSkuDomain.getGoodsNum());
            disRsSkuDomain.setGoodsOldweight(rsSkuDomain.getGoodsWeight());
            disRsSkuDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname())? rsResourceGoodsReDomain.getGoodsShowname() : rsResourceGoodsReDomain.getGoodsName());
            disRsSkuDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno())? rsResourceGoodsReDomain.getGoodsShowno() : rsResourceGoodsReDomain.getGoodsNo());
            disRsSkuDomain.setSkuShowno(StringUtils.isNotBlank(rsSkuDomain.getSkuShowno())? rsSkuDomain.getSkuShowno() : rsSkuDomain.getSkuNo());
            disRsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
            disRsSkuDomain.setSkuOldcode(rsSkuDomain.getSkuCode());
            disRsSkuDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
            disRsSkuDomain.setChannelCode(disChannel.getChannelCode());
            disRsSkuDomain.setChannelName(disChannel.getChannelName());
            disRsSkuDomain.setMemberCode(disChannel.getMemberCode());

            if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
                disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
            }
            disRsSkuDomain.setMemberName(disChannel.getMemberName());
            disRsSkuDomain.setDgoodsUprice(disDgoods.getDgoodsUprice());
            disRsSkuDomain.setDgoodsUnum(disDgoods.getDgoodsUnum());
            // A missing channel version is stored as 0 on the channel itself, so later SKUs for
            // the same channel see 0 too.
            if(null == disChannel.getChannelVer()){
                disChannel.setChannelVer(0);
            }
            disRsSkuDomain.setChannelVer(disChannel.getChannelVer());

            if (null != disRsResourceGoodsDomain){
                if(null == disRsResourceGoodsDomain.getChannelVer()){
                    disRsResourceGoodsDomain.setChannelVer(0);
                }
                // The goods version only moves up: channel 3 against goods 1 sets goods to 3,
                // while channel 1 against goods 3 leaves it at 3.
                if (disChannel.getChannelVer() - disRsResourceGoodsDomain.getChannelVer()>0){
                    disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
                }
            }

            // Goods types 24, 26 and 06 keep the copied prices. Only quantities are recalculated
            // for them.
            if(!"24".equals(disRsResourceGoodsDomain.getGoodsType()) &&!"26".equals(disRsResourceGoodsDomain.getGoodsType())&&!"06".equals(disRsResourceGoodsDomain.getGoodsType())) {
                makePice(disRsResourceGoodsDomain, disRsSkuDomain, disChannel);
            }
            makeNum(disRsResourceGoodsDomain, disRsSkuDomain, disChannel);

        } catch (Exception e) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisSku.e", e);
            return null;
        }

        // Set after the try block, so this value is not affected by makePice. Type 41 keeps its
        // own aftersale price instead.
        disRsSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetNprice());

        if("41".equals(rsSkuDomain.getGoodsType())){
            disRsSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
        }

        disRsSkuDomain.setPricesetInsideprice(rsSkuDomain.getPricesetRefrice());//内供价格
        // When the setting for this goods type is off, the old prices are taken again from the
        // aftersale, settlement and base prices. This replaces the values set earlier.
        Boolean getddflagsetting = getddflagsetting(rsResourceGoodsReDomain.getTenantCode(), "PricesetAsprice" + disRsSkuDomain.getGoodsType(), "PricesetAsprice");
        if (!getddflagsetting) {
            disRsSkuDomain.setPricesetOldNprice(rsSkuDomain.getPricesetAsprice());//原销售价
            disRsSkuDomain.setPricesetOldRefrice(rsSkuDomain.getPricesetRefrice());//原结算价
            disRsSkuDomain.setPricesetOldMakeprice(rsSkuDomain.getPricesetBaseprice());//原厂商价
        }
        try{
            // Each child list is copied item by item with the id cleared and a new code, so the
            // channel SKU gets new rows and does not share records with the source. A null or
            // empty source gives an empty list, never null.
            List<RsPropertiesValueDomain> rsPropertiesValueDomains=new ArrayList<RsPropertiesValueDomain>();
            if(null!=rsSkuDomain.getPropertiesList()&&rsSkuDomain.getPropertiesList().size()>0){
                for(RsPropertiesValueDomain rsPropertiesValueDomain:rsSkuDomain.getPropertiesList()){
                    RsPropertiesValueDomain rsPropertiesValueDomain1 = new RsPropertiesValueDomain();
                    BeanUtils.copyAllPropertys(rsPropertiesValueDomain1, rsPropertiesValueDomain);
                    rsPropertiesValueDomain1.setPropertiesValueId(null);
                    rsPropertiesValueDomain1.setPropertiesValueCode(createUUIDString());
                    rsPropertiesValueDomains.add(rsPropertiesValueDomain1);
                }
            }
            disRsSkuDomain.setPropertiesList(rsPropertiesValueDomains);

            List<RsSpecValueDomain> rsSpecValueDomains=new ArrayList<RsSpecValueDomain>();
            if(null!=rsSkuDomain.getSpecList()&&rsSkuDomain.getSpecList().size()>0){
                for(RsSpecValueDomain rsSpecValueDomain:rsSkuDomain.getSpecList()){
                    RsSpecValueDomain rsSpecValueDomain1 = new RsSpecValueDomain();
                    BeanUtils.copyAllPropertys(rsSpecValueDomain1, rsSpecValueDomain);
                    rsSpecValueDomain1.setSpecValueId(null);
                    rsSpecValueDomain1.setSpecValueCode(createUUIDString());
                    rsSpecValueDomains.add(rsSpecValueDomain1);
                }
            }
            disRsSkuDomain.setSpecList(rsSpecValueDomains);

            //针对单品多图 复制图片信息
            List<RsGoodsFileDomain> rsGoodsFileDomains=new ArrayList<RsGoodsFileDomain>();
            if(null!=rsSkuDomain.getRsGoodsFileDomainList()&&rsSkuDomain.getRsGoodsFileDomainList().size()>0){
                for(RsGoodsFileDomain rsGoodsFileDomain:rsSkuDomain.getRsGoodsFileDomainList()){
                    RsGoodsFileDomain rsGoodsFileDomain1 = new RsGoodsFileDomain();
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain1, rsGoodsFileDomain);
                    rsGoodsFileDomain1.setGoodsFileId(null);
                    rsGoodsFileDomain1.setGoodsFileCode(createUUIDString());
                    // File copies also lose their goods and SKU codes. These have to be filled in
                    // for the new SKU before saving.
                    rsGoodsFileDomain1.setGoodsCode(null);
                    rsGoodsFileDomain1.setSkuCode(null);
                    rsGoodsFileDomains.add(rsGoodsFileDomain1);
                }
            }
            disRsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomains);

            List<RsGoodsRelDomain> rsGoodsRelDomains=new ArrayList<RsGoodsRelDomain>();
            if(null!=rsSkuDomain.getRsGoodsRelDomainList()&&rsSkuDomain.getRsGoodsRelDomainList().size()>0){
                for(RsGoodsRelDomain rsGoodsRelDomain:rsSkuDomain.getRsGoodsRelDomainList()){
                    RsGoodsRelDomain rsGoodsRelDomain1 = new RsGoodsRelDomain();
                    BeanUtils.copyAllPropertys(rsGoodsRelDomain1, rsGoodsRelDomain);
                    rsGoodsRelDomain1.setGoodsRelId(null);
                    rsGoodsRelDomain1.setGoodsRelCode(createUUIDString());
                    rsGoodsRelDomains.add(rsGoodsRelDomain1);
                }
            }
            disRsSkuDomain.setRsGoodsRelDomainList(rsGoodsRelDomains);

        }catch (Exception e) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisSku.e", disChannel.getChannelCode() + "=" + disChannel.getChannelName(), e);
            return null;
        }

        return disRsSkuDomain;
    }




    /**
     * Builds one distributed goods per channel. Returns null on missing input or a failed channel
     * check. Otherwise it returns a list that can be empty when every channel is skipped.
     */
    private List<DisRsResourceGoodsDomain> makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain, List<DisChannel> channelList, String esrequestType) {
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.param.", "param is null");
            return null;
        }

        // The whole call is rejected if the goods' own channel fails the check against the target
        // channels. No partial list is built.
        if (!checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode(), channelList)) {
            logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.checkChannelEnd.", rsResourceGoodsReDomain.getChannelCode() + "=:=" + rsResourceGoodsReDomain.getTenantCode() + "=:=" + JsonUtil.buildNormalBinder().toJson(channelList));
            return null;
        }

        List<DisRsResourceGoodsDomain> disList = new ArrayList<DisRsResourceGoodsDomain>();

        for (DisChannel disChannel : channelList) {
            DisRsResourceGoodsDomain disRsResourceGoodsDomain = checkDisGoods(rsResourceGoodsReDomain,disChannel,esrequestType);
            // A channel with no result is logged and left out, and the loop goes on with the rest.
            if (null != disRsResourceGoodsDomain) {
                disList.add(disRsResourceGoodsDomain);
            } else {
                logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.disList",disChannel.getChannelCode());
            }
        }
        return disList;

    }


}
