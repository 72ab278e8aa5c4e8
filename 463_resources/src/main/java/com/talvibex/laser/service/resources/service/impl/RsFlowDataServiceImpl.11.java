package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.List;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {
    public static String DISCHANNEL_TYPE_THRID="2";
    public static String DISCHANNEL_TYPE_STORE="1";
    public static String DISCHANNEL_SALE="0";
    public static String DISCHANNEL_CON="1";
    public static String DISCHANNEL_BUS="2";

    //初始化商品
    private DisRsResourceGoodsDomain makeDisGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain,DisChannel disChannel,DisDgoods disDgoods,boolean allFlag){
        if(null==rsResourceGoodsReDomain || null==disChannel || null==disDgoods ){
            logger.error("rs.RsFlowdataServiceImpl,makeDisGoods.param is null");
            return null;
        }
        String nowChannelCode=rsResourceGoodsReDomain.getChannelCode();
        if(null==nowChannelCode){
            nowChannelCode="";
        }
        // Distributing goods into the channel they already belong to is refused; a null source
        // channel code is compared as empty, so it only matches a channel whose code is empty.
        if(nowChannelCode.equals(disChannel.getChannelCode())){
            logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.nowChannelCode",disChannel.getChannelCode()+"="+disChannel.getChannelName());
            return null;
        }
        DisRsResourceGoodsDomain disRsResourceGoodsDomain=new DisRsResourceGoodsDomain();
        try{
            BeanUtils.copyAllPropertys(disRsResourceGoodsDomain, rsResourceGoodsReDomain);
            disRsResourceGoodsDomain.setGoodsShowname(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowname())?rsResourceGoodsReDomain.getGoodsShowname(): rsResourceGoodsReDomain.getGoodsName());
            disRsResourceGoodsDomain.setGoodsShowno(StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsShowno())? rsResourceGoodsReDomain.getGoodsShowno(): rsResourceGoodsReDomain.getGoodsNo());
            disRsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
            disRsResourceGoodsDomain.setGoodsOldcode(rsResourceGoodsReDomain.getGoodsCode());
            disRsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
            disRsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
            disRsResourceGoodsDomain.setMemberCode(disChannel.getMemberCode());
            disRsResourceGoodsDomain.setMemberName(disChannel.getMemberName());
            disRsResourceGoodsDomain.setPricesetOldNprice(rsResourceGoodsReDomain.getPricesetNprice());
            disRsResourceGoodsDomain.setPricesetOldMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
            disRsResourceGoodsDomain.setPricesetOldRefrice(rsResourceGoodsReDomain.getPricesetRefrice());
            disRsResourceGoodsDomain.setGoodsOldnum(rsResourceGoodsReDomain.getGoodsNum());
            disRsResourceGoodsDomain.setGoodsOldweight(rsResourceGoodsReDomain.getGoodsWeight());
            if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
                disRsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
            }
            // ChannelMcode picks where the M member comes from: "0" from the channel, "1" and "3"
            // from the goods' member, "2" from the goods' M member. Any other value leaves
            // whatever the bean copy brought over.
            if("0".equals(disChannel.getChannelMcode())){
                disRsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
                disRsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
            }else if("1".equals(disChannel.getChannelMcode())){
                disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
                disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());
            }else if("2".equals(disChannel.getChannelMcode())){
                disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberMcode());
                disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberMname());
            }else if("3".equals(disChannel.getChannelMcode())){
                disRsResourceGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
                disRsResourceGoodsDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());
            }

            // Same rule for the C member: "0" channel, "1" goods' C member, "2" goods' M member,
            // "3" goods' member; other values keep the copied fields.
            if("0".equals(disChannel.getChannelCcode())){
                disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
                disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
            }else if("1".equals(disChannel.getChannelCcode())){
                disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCcode());
                disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberCname());
            }else if("2".equals(disChannel.getChannelCcode())){
                disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberMcode());
                disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberMname());
            }else if("3".equals(disChannel.getChannelCcode())){
                disRsResourceGoodsDomain.setMemberCcode(rsResourceGoodsReDomain.getMemberCode());
                disRsResourceGoodsDomain.setMemberCname(rsResourceGoodsReDomain.getMemberName());
            }
            // Order matters: channel type is checked before channel sort, so a store or
            // third-party channel gets origin 17 or 18 and the sort branches never run for it.
            // Only the consignment and business branches override member codes.
            if(DISCHANNEL_TYPE_STORE.equals(disChannel.getChannelType())){
                disRsResourceGoodsDomain.setGoodsOrigin("17");
            }else if(DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())){
                disRsResourceGoodsDomain.setGoodsOrigin("18");
            }else if(DISCHANNEL_CON.equals(disChannel.getChannelSort())){
                disRsResourceGoodsDomain.setGoodsOrigin("12");
                // This overwrites whatever the ChannelCcode switch above chose, so for sort "1"
                // the channel's own C member always wins.
                disRsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
                disRsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
            }else if(DISCHANNEL_SALE.equals(disChannel.getChannelSort())){
                disRsResourceGoodsDomain.setGoodsOrigin("11");
            }else if(DISCHANNEL_BUS.equals(disChannel.getChannelSort())){
                disRsResourceGoodsDomain.setGoodsOrigin("13");
                // The business branch fills the B member from the channel's C member fields, not
                // from any B field.
                disRsResourceGoodsDomain.setMemberBcode(disChannel.getMemberCcode());
                disRsResourceGoodsDomain.setMemberBname(disChannel.getMemberCname());
            }

            // Nulls are set to 0 before the subtraction, because unboxing a null Integer in the
            // comparison would throw. This writes 0 back onto the caller's channel object.
            if(null==disChannel.getChannelVer()){
                disChannel.setChannelVer(0);
            }
            if(null==disRsResourceGoodsDomain.getChannelVer()){
                disRsResourceGoodsDomain.setChannelVer(0);
            }
            // The copy carries the source goods' channel version, so the channel's version
            // replaces it only when higher; the goods never move to a lower version. Example:
            // channel 3, goods 5 keeps 5; channel 7, goods 5 becomes 7.
            if(disChannel.getChannelVer() - disRsResourceGoodsDomain.getChannelVer() >0){
                disRsResourceGoodsDomain.setChannelVer(disChannel.getChannelVer());
            }
            // The shop class is looked up only when the copy has none, and is taken only when
            // exactly one class matches the tree code and tenant; zero or several matches leave it
            // blank.
            if(StringUtils.isBlank(disRsResourceGoodsDomain.getClasstreeShopcode())){
                QueryResult<RsGoodsClass> qglist=getRsGoodsClassService().queryGoodsClassPage(getQueryMapParam("classtreeCode,tenantCode",new Object[]{disRsResourceGoodsDomain.getClasstreeCode(),disRsResourceGoodsDomain.getTenantCode()}));
                if(null!=qglist && ListUtil.isNotEmpty(qglist.getList()) && qglist.getList().size()==1){
                    disRsResourceGoodsDomain.setClasstreeShopcode(qglist.getList().get(0).getGoodsClassCode());
                    disRsResourceGoodsDomain.setClasstreeShopname(qglist.getList().get(0).getGoodsClassName());
                }
            }

            // Each child list is rebuilt with its id cleared and a fresh UUID code, so the new
            // goods get their own rows instead of sharing keys with the source. An empty or null
            // source list leaves the copied list on the target as it was.
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSpecValueDomainList())){
                List<RsSpecValueDomain>  rsSpecValueDomainList=new ArrayList<RsSpecValueDomain>();
                for(RsSpecValueDomain rsSpecValueDomainDe:rsResourceGoodsReDomain.getRsSpecValueDomainList()){
                    RsSpecValueDomain rsSpecValueDomain=new RsSpecValueDomain();
                    BeanUtils.copyAllPropertys(rsSpecValueDomain, rsSpecValueDomainDe);
                    rsSpecValueDomain.setSpecValueId(null);
                    rsSpecValueDomain.setSpecValueCode(createUUIDString());
                    rsSpecValueDomainList.add(rsSpecValueDomain);
                }
                disRsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())){
                List<RsGoodsFileDomain> rsGoodsFileDomainList=new ArrayList<RsGoodsFileDomain>();
                for(RsGoodsFileDomain rsGoodsFileDomainDe:rsResourceGoodsReDomain.getRsGoodsFileDomainList()){
                    RsGoodsFileDomain rsGoodsFileDomain=new RsGoodsFileDomain();
                    BeanUtils.copyAllPropertys(rsGoodsFileDomain, rsGoodsFileDomainDe);
                    rsGoodsFileDomain.setGoodsFileId(null);
                    rsGoodsFileDomain.setGoodsFileCode(createUUIDString());
                    // File rows also drop their goods and SKU codes, since those still point at
                    // the source goods.
                    rsGoodsFileDomain.setGoodsCode(null);
                    rsGoodsFileDomain.setSkuCode(null);
                    rsGoodsFileDomainList.add(rsGoodsFileDomain);
                }
                disRsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())){
                List<RsGoodsWhDomain> rsGoodsWhDomainList=new ArrayList<RsGoodsWhDomain>();
                for(RsGoodsWhDomain rsGoodsWhDomainDe:rsResourceGoodsReDomain.getRsGoodsWhDomainList()){
                    RsGoodsWhDomain rsGoodsWhDomain=new RsGoodsWhDomain();
                    BeanUtils.copyAllPropertys(rsGoodsWhDomain, rsGoodsWhDomainDe);
                    rsGoodsWhDomain.setGoodsWhId(null);
                    rsGoodsWhDomain.setGoodsWhCode(createUUIDString());
                    rsGoodsWhDomainList.add(rsGoodsWhDomain);
                }
                disRsResourceGoodsDomain.setRsGoodsWhDomainList(rsGoodsWhDomainList);
            }

            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsShopDomainList())){
                List<RsGoodsShopDomain> rsGoodsShopDomainList=new ArrayList<RsGoodsShopDomain>();
                for(RsGoodsShopDomain rsGoodsShopDomainDe:rsResourceGoodsReDomain.getRsGoodsShopDomainList()){
                    RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                    BeanUtils.copyAllPropertys(rsGoodsShopDomain, rsGoodsShopDomainDe);
                    rsGoodsShopDomain.setGoodsShopId(null);
                    rsGoodsShopDomain.setGoodsShopCode(createUUIDString());
                    rsGoodsShopDomainList.add(rsGoodsShopDomain);
                }
                disRsResourceGoodsDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
            }

            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())){
                List<RsGoodsRelDomain> rsGoodsRelDomainList=new ArrayList<RsGoodsRelDomain>();
                for(RsGoodsRelDomain rsGoodsRelDomainDe:rsResourceGoodsReDomain.getRsGoodsRelDomainList()){
                    RsGoodsRelDomain rsGoodsRelDomain=new RsGoodsRelDomain();
                    BeanUtils.copyAllPropertys(rsGoodsRelDomain, rsGoodsRelDomainDe);
                    rsGoodsRelDomain.setGoodsRelId(null);
                    rsGoodsRelDomain.setGoodsRelCode(createUUIDString());
                    rsGoodsRelDomainList.add(rsGoodsRelDomain);
                }
                disRsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomainList);
            }

            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsPropertiesValueDomainList())){
                List<RsPropertiesValueDomain> rsPropertiesValueDomainList=new ArrayList<RsPropertiesValueDomain>();
                for(RsPropertiesValueDomain rsPropertiesValueDomainDe:rsResourceGoodsReDomain.getRsPropertiesValueDomainList()){
                    RsPropertiesValueDomain rsPropertiesValueDomain=new RsPropertiesValueDomain();
                    BeanUtils.copyAllPropertys(rsPropertiesValueDomain, rsPropertiesValueDomainDe);
                    rsPropertiesValueDomain.setPropertiesValueId(null);
                    rsPropertiesValueDomain.setPropertiesValueCode(createUUIDString());
                    rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                }
                disRsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
            }
            // The sale price defaults to the copied current price; type "41" goods keep the
            // source's own sale price instead.
            disRsResourceGoodsDomain.setPricesetAsprice(disRsResourceGoodsDomain.getPricesetNprice()); //加入价格
            if("41".equals(rsResourceGoodsReDomain.getGoodsType())){
                disRsResourceGoodsDomain.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
            }
            disRsResourceGoodsDomain.setPricesetInsideprice(disRsResourceGoodsDomain.getPricesetRefrice()); //内购价
            // When this tenant setting is off, the "old" prices recorded earlier are replaced: old
            // current price takes the source sale price and old make price takes the source base
            // price.
            Boolean getddflagsetting=getddflagsetting( rsResourceGoodsReDomain.getTenantCode(),"PricesetAsprice"+ disRsResourceGoodsDomain.getGoodsType(), "PricesetAsprice" );//吊牌价取值
            if(!getddflagsetting){
                disRsResourceGoodsDomain.setPricesetOldNprice(rsResourceGoodsReDomain.getPricesetAsprice());
                disRsResourceGoodsDomain.setPricesetOldRefrice(rsResourceGoodsReDomain.getPricesetRefrice());
                disRsResourceGoodsDomain.setPricesetOldMakeprice(rsResourceGoodsReDomain.getPricesetBaseprice());
            }
            // A blank put flag is treated as "1" and written back onto the caller's DisDgoods, so
            // later calls with the same object see "1".
            if(StringUtils.isBlank(disDgoods.getDgoodsPut())){
                disDgoods.setDgoodsPut("1");
            }
            // Any put value other than "0" or "1" leaves the operation state as copied from the
            // source.
            if("1".equals(disDgoods.getDgoodsPut())){ //如果添加就直接让上架
                disRsResourceGoodsDomain.setDataOpbillstate(1);
            }else if("0".equals(disDgoods.getDgoodsPut())){ //如果没添加，先下架
                disRsResourceGoodsDomain.setDataOpbillstate(0);
            }
            disRsResourceGoodsDomain.setDgoodsPut(disDgoods.getDgoodsPut());
            disRsResourceGoodsDomain.setDgoodsPic(disDgoods.getDgoodsPic());
            disRsResourceGoodsDomain.setDgoodsRemark(disDgoods.getDgoodsRemark());
            // SKUs are built only with allFlag, and after all goods fields are set, because each
            // SKU is made from the finished goods object.
            if(allFlag){
                disRsResourceGoodsDomain.setDisRsSkuDomainList(makeDisSkuList(rsResourceGoodsReDomain.getRsSkuDomainList(),rsResourceGoodsReDomain,disChannel,disDgoods,disRsResourceGoodsDomain));   //sku
            }
            return disRsResourceGoodsDomain;
        }catch(Exception e){
            logger.error("rs.RsFlowdataServiceImpl.makeDisGoods.e",rsResourceGoodsReDomain.getGoodsCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName(), e);
            return null;
        }

    }

    /**
     * Returns null, not an empty list, when there are no SKUs or a required argument is missing;
     * SKUs that come back null are dropped, so the result can be shorter than the input.
     */
    private List<DisRsSkuDomain> makeDisSkuList(List<RsSkuDomain>  rsSkuDomainList,RsResourceGoodsReDomain rsResourceGoodsReDomain,DisChannel disChannel,DisDgoods disDgoods,DisRsResourceGoodsDomain disRsResourceGoodsDomain){
        if(ListUtil.isEmpty(rsSkuDomainList) || null==disChannel || null==disRsResourceGoodsDomain ||null==disDgoods){
            return null;
        }
        List<DisRsSkuDomain> disRsSkuDomainList=new ArrayList<DisRsSkuDomain>();
        for(RsSkuDomain rsSkuDomain:rsSkuDomainList){
            DisRsSkuDomain disRsSkuDomain=makeDisSku(rsResourceGoodsReDomain,rsSkuDomain,disChannel,disDgoods,disRsResourceGoodsDomain);
            if(null !=disRsSkuDomain){
                disRsSkuDomainList.add(disRsSkuDomain);
            }
        }
        return disRsSkuDomainList;

    }

    /**
     * False when no distribution settings exist for the channel and tenant, or when their Bm flag
     * is "0"; any other value, including null, passes.
     */
    private boolean checkDgoodsBm(String channelCode,String tenantCode){
        DisDgoods disDgoods=getDgoods(channelCode,tenantCode);
        if(null==disDgoods){
            return false;
        }
        if("0".equals(disDgoods.getDgoodsBm())){
            logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsBm",channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    /**
     * Same rule as the Bm check, applied to the Cl flag.
     */
    private boolean checkDgoodsCl(String channelCode,String tenantCode){
        DisDgoods disDgoods=getDgoods(channelCode,tenantCode);
        if(null==disDgoods){
            return false;
        }
        if("0".equals(disDgoods.getDgoodsCl())){
            logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsCl",channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    /**
     * Same rule as the Bm check, applied to the Gcl flag.
     */
    private boolean checkDgoodsGcl(String channelCode,String tenantCode){
        DisDgoods disDgoods=getDgoods(channelCode,tenantCode);
        if(null==disDgoods){
            return false;
        }
        if("0".equals(disDgoods.getDgoodsGcl())){
            logger.error("rs.RsFlowdataServiceImpl.checkDgoods.checkDgoodsGcl",channelCode+"-"+tenantCode);
            return false;
        }
        return true;
    }
    /**
     * Unlike the flag checks above, sync must be exactly "1"; null or any other value returns null
     * and is logged.
     */
    private DisDgoods checkDgoods(String channelCode,String tenantCode){
        DisDgoods disDgoods=getDgoods(channelCode,tenantCode);
        if(null==disDgoods){
            return null;
        }
        if(!"1".equals(disDgoods.getDgoodsSync())){
            logger.error("rs.RsFlowdataServiceImpl.checkDgoods.dgoodsSync",channelCode+"-"+tenantCode);
            return null;
        }
        return disDgoods;
    }

}
