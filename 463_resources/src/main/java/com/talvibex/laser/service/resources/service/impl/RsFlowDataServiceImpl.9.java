package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgoods;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends BaseServiceImpl implements RsFlowDataService {
    
    public static String DISCHANNEL_TYPE_THRID = "2";
    
    private RsFlowDataAssistService rsFlowDataAssistService;

    /**
     * Fans one flow record out to the target distribution channels and appends the resulting send
     * records to rsSenddataList, which the caller owns and must be non-null. Returns false only on
     * bad input, an unknown source channel, or goods data that cannot be found; an empty channel
     * list or a blocked channel chain returns true, so the record counts as handled with nothing
     * sent.
     */
    private boolean sendDisGoods(RsFlowdata rsFlowData, List<RsSenddata> rsSenddataList){
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        if(null==rsFlowData||null==rsSenddataList){
            logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsFlowData");
                  return false;
             }
        
        if(StringUtils.isNotBlank(rsFlowData.getChannelCode())){
            DisChannel disChannel= getChannel(rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
            if (null==disChannel) {
                   logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.disChannel",rsFlowData.getChannelCode()+"-"+rsFlowData.getTenantCode()+"-"+rsFlowData.getFdCode());
                  return false;
             }
           // A source channel of type "2" is routed to the three-argument overload, and none of
           // the lookup or fan-out below runs for it.
           if(DISCHANNEL_TYPE_THRID.equals(disChannel.getChannelType())){ //第三方
               return sendDisGoods(rsFlowData,disChannel,false);
            }
        }
        // Goods data is loaded early only for an insert with no source channel, because the
        // fallback channel query below needs the goods' memberMcode. In every other case
        // rsResourceGoodsReDomain is still null at this point.
        if(StringUtils.isBlank(rsFlowData.getChannelCode())&&"insert".equals(rsFlowData.getEsrequestType())){            //没有指定渠道，且是新增
               Map<String, Object> map = new HashMap<String, Object>();
               map.put("goodsCode", rsFlowData.getFdBizcode());
               map.put("tenantCode", rsFlowData.getTenantCode());
               if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                   // The JSON carried in fdBizcodestr takes priority over a lookup; the lookup by
                   // goodsCode and tenantCode runs only when the string is blank or parses to
                   // null.
                   rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
                          }
               if(null==rsResourceGoodsReDomain){
                   rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
                          }
               if(null==rsResourceGoodsReDomain){            //没有商品资料
                   logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain",
                          map.toString());
                   return false;         
                                  }
                 }
           String toChannelCode = rsFlowData.getAppmanageIcode();
           DisChannel toDisChannel = null;
           // An explicit target channel replaces the member-based query entirely. If the code does
           // not resolve to a channel, the code falls back to queryChannel rather than failing.
           if(StringUtils.isNotBlank(toChannelCode)){
               toDisChannel = getChannel(toChannelCode, rsFlowData.getTenantCode());
                 }
           
          List<DisChannel> channelList = null;
          if(null!=toDisChannel){           //指定目标渠道
              channelList=new ArrayList();
              channelList.add(toDisChannel);
                 }else{
               channelList=queryChannel(rsFlowData.getMemberCode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());
                   }
          // This condition repeats the blank-channel insert test from above, which guarantees that
          // rsResourceGoodsReDomain was loaded and is non-null here. Changing only one of the two
          // tests could cause a NullPointerException. rsFlowData.getMemberCode() must also be
          // non-null once the earlier checks pass.
          if(ListUtil.isEmpty(channelList)
                  && StringUtils.isBlank(rsFlowData.getChannelCode())&&"insert".equals(rsFlowData.getEsrequestType())
                  &&StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberMcode())&&!rsFlowData.getMemberCode().equals(rsResourceGoodsReDomain.getMemberMcode())){//会员单位下不存在渠道,发货会员渠道
              channelList=queryChannel(rsResourceGoodsReDomain.getMemberMcode(), rsFlowData.getChannelCode(), rsFlowData.getTenantCode());        //以货品会员查渠道
                 }
           if (ListUtil.isEmpty(channelList)) {
               logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.channelList",
                       ":"+rsFlowData.getMemberCode()+"=:="+rsFlowData.getChannelCode()+"=:="+rsFlowData.getTenantCode());
               // Returning true means a missing channel is logged but not treated as a failure, so
               // the record is not retried.
               return true;
             }
           // This runs before any request-type branch, so a blocked channel chain also suppresses
           // delete, down and state updates, not just new publications.
           if (!checkChannelEnd(rsFlowData.getChannelCode(), rsFlowData.getTenantCode(),
                  channelList)) {
               logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.checkChannelEnd");
              return true;
             }
           String goodsOldcode = rsFlowData.getFdBizcode();
          String tenantCode = rsFlowData.getTenantCode();
           List<RsSenddata> goodsrsSenddataList = null;
           // 处理后的商商品
           List<DisRsResourceGoodsDomain> disRsResourceGoodsList = null;
           if("delete".equals(rsFlowData.getEsrequestType())){
               // Delete and down pass null for the second argument and act on all channels for the
               // goods code and tenant, not only on channelList.
               goodsrsSenddataList = getRsResourceGoodsService().deleteDisGoods(goodsOldcode, null,rsFlowData.getTenantCode());
           }else if("insert".equals(rsFlowData.getEsrequestType())){
               // The load-or-fail block is repeated for insert, edit and deleteop/add. Each copy
               // must return false when no goods data is found, because makeDisGoods and the state
               // update both need it.
               if(null==rsResourceGoodsReDomain){
                 Map<String, Object> map = new HashMap<String, Object>();
                 map.put("goodsCode", rsFlowData.getFdBizcode());
                 map.put("tenantCode", rsFlowData.getTenantCode());
                 if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                     rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
                }
                 if(null==rsResourceGoodsReDomain){
                     rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
                }
                if(null==rsResourceGoodsReDomain){
                    logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain", map.toString());
                    return false;
                }
            }
              disRsResourceGoodsList = makeDisGoods(rsResourceGoodsReDomain, channelList, rsFlowData.getEsrequestType());
              if(ListUtil.isNotEmpty(disRsResourceGoodsList)){
                  goodsrsSenddataList = getRsResourceGoodsService().saveDisResourceGoods(disRsResourceGoodsList);
              }else{
                  // An empty build result is only logged, and the method still returns true with
                  // nothing appended.
                  logger.error("rs.RsFlowdataServiceImpl.sendDisGoods", "disRsResourceGoodsList is null");
              }
          }else if("edit".equals(rsFlowData.getEsrequestType())){
              if(null==rsResourceGoodsReDomain){
                  Map<String, Object> map = new HashMap<String, Object>();
                  map.put("goodsCode", rsFlowData.getFdBizcode());
                  map.put("tenantCode", rsFlowData.getTenantCode());
                  if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                      rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
                 }
                  if(null==rsResourceGoodsReDomain){
                      rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
                 }
                 if(null==rsResourceGoodsReDomain){
                     logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain", map.toString());
                     return false;
                 }
             }
              // 编辑 》 更新
               disRsResourceGoodsList = makeDisGoods(rsResourceGoodsReDomain, channelList, rsFlowData.getEsrequestType());
               if(ListUtil.isNotEmpty(disRsResourceGoodsList)){
                   goodsrsSenddataList = getRsResourceGoodsService().updateDisResourceGoods(disRsResourceGoodsList);
               }else{
                   logger.error("rs.RsFlowdataServiceImpl.sendDisGoods", "disRsResourceGoodsList is null");
                    }
               }else if("deleteop".equals(rsFlowData.getEsrequestType())||"add".equals(rsFlowData.getEsrequestType())){
                   Map<String, Object> map = new HashMap<String, Object>();
                   map.put("goodsCode", rsFlowData.getFdBizcode());
                   map.put("tenantCode", rsFlowData.getTenantCode());
                   // Reset so that deleteop/add always resolves the goods again, even if an
                   // earlier step set the variable.
                   rsResourceGoodsReDomain=null;
                   if(StringUtils.isNotBlank(rsFlowData.getFdBizcodestr())){
                    rsResourceGoodsReDomain=(RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject(rsFlowData.getFdBizcodestr(), RsResourceGoodsReDomain.class);
                   }
                   if(null==rsResourceGoodsReDomain){
                       rsResourceGoodsReDomain = rsFlowDataAssistService.getResourceGoodsByCodeAssist(map);
                   }
                   if(null==rsResourceGoodsReDomain){
                     logger.error("rs.RsFlowdataServiceImpl.sendDisGoods.rsResourceGoodsReDomain", map.toString());
                    return false;
                 }
                   // "add" forces the data state to GOODS_DATA_STATE_3, while "deleteop" takes the
                   // state carried on the flow record.
                   if ("add".equals(rsFlowData.getEsrequestType())) {
                       // 修改数据状态
                       map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
                   } else {
                       map.put("dataState", rsFlowData.getFdState());
                   }
                   goodsrsSenddataList = getRsResourceGoodsService().updateDisCannelGoodsState(map);
                   
                }else if("down".equals(rsFlowData.getEsrequestType())){          //下架
                goodsrsSenddataList = getRsResourceGoodsService().updateDisCannelGoods(goodsOldcode, null,tenantCode);
            }
           // Unrecognized request types fall through to here with an empty result and still return
           // true.
           if(ListUtil.isNotEmpty(goodsrsSenddataList)){
               rsSenddataList.addAll(goodsrsSenddataList);
                 }
           return true;
           }
    /**
     * Returns false when publishing from channelCode to any channel in channelList would form a
     * forbidden hop. Blank inputs, an uncached source channel, or a source that has a parent other
     * than "-1" all pass.
     */
    private boolean checkChannelEnd(String channelCode, String tenantCode,
            List<DisChannel> channelList) {
          if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)||ListUtil.isEmpty(channelList)){
              return true;
                 }
           // The source channel is read from the DisUtil cache under the key
           // "channelCode-tenantCode", for example "C01-T1", not from the database.
           DisChannel oldDisChannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode",
                  channelCode + "-" + tenantCode,DisChannel.class);
          if(null==oldDisChannel){
              return true;
                 }
          if(StringUtils.isNotBlank(oldDisChannel.getChannelPcode())&&!"-1".equals(oldDisChannel.getChannelPcode())){
              return true;
                 }
           // A source channel of type "0" with sort "2" is blocked for every target, before any
           // per-channel comparison.
           if (null != oldDisChannel && "0".equals(oldDisChannel.getChannelType()) && "2".equals(oldDisChannel.getChannelSort())) {
              logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.oldDisChannel", JsonUtil
                      .buildNormalBinder().toJson(oldDisChannel));
              return false;
             }
           // Null member codes are normalized to "" so the equals calls below cannot throw. Note
           // that this mutates the caller's channel objects and the cached source object in place.
           // memberMcode is not normalized, so a null value on the source channel would still
           // throw.
           for (DisChannel toDisChannel : channelList) {
               if(null==toDisChannel.getMemberCcode()){
                  toDisChannel.setMemberCcode("");
               }
               if(null==oldDisChannel.getMemberCcode()){
                  oldDisChannel.setMemberCcode("");
               }
               if(null==toDisChannel.getMemberCode()){
                  toDisChannel.setMemberCode("");
               }
               if(null==oldDisChannel.getMemberCode()){
                  oldDisChannel.setMemberCode("");
               }
               // A source of type "0" may not publish to a sort-"0" target that has the same
               // manufacturer, customer and member codes. Any single match rejects the whole list.
               if ("0".equals(oldDisChannel.getChannelType()) && "0".equals(toDisChannel.getChannelSort()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberMcode())) {
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.oldDisChannel1",
                          JsonUtil.buildNormalBinder().toJson(oldDisChannel));
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.channelList1",
                          JsonUtil.buildNormalBinder().toJson(channelList));
                   return false;
               }
               // A source of type "1" may not publish to a sort-"1" target whose member code
               // equals the source's memberMcode and that has the same customer code.
               if ("1".equals(oldDisChannel.getChannelType()) && "1".equals(toDisChannel.getChannelSort()) && oldDisChannel.getMemberMcode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())) {
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.oldDisChannel2",
                          JsonUtil.buildNormalBinder().toJson(oldDisChannel));
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.channelList2",
                          JsonUtil.buildNormalBinder().toJson(channelList));
                   return false;
               }
               // A source of type "0" may not publish to sort "1" or "2" targets that have the
               // same member and customer codes.
               if ("0".equals(oldDisChannel.getChannelType()) && ("1".equals(toDisChannel.getChannelSort()) || "2".equals(toDisChannel.getChannelSort()))
                      && oldDisChannel.getMemberCode().equals(toDisChannel.getMemberCode()) && oldDisChannel.getMemberCcode().equals(toDisChannel.getMemberCcode())) {
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.oldDisChannel3",
                          JsonUtil.buildNormalBinder().toJson(oldDisChannel));
                   logger.error("rs.RsFlowdataServiceImpl.checkChannelEnd.channelList3",
                          JsonUtil.buildNormalBinder().toJson(channelList));
                   return false;
               }
                 }
           return true;
           }
    /**
     * Builds one SKU distribution record per channel that accepts it. Channels that fail
     * validation or building are skipped with a log entry, so the result may be shorter than
     * channelList or empty. Returns null only on bad input or a blocked channel chain.
     */
    private List<DisRsSkuDomain> makeDisSku(RsResourceGoodsReDomain rsResourceGoodsReDomain,
            RsSkuDomain rsSkuDomain, List<DisChannel> channelList, String esrequestType) {
          if(null==rsResourceGoodsReDomain||null==rsSkuDomain||ListUtil.isEmpty(channelList)){
              logger.error("rs.RsFlowdataServiceImpl.makeDisSku.makeDisSku");
              return null;
                 }
           if (!checkChannelEnd(rsResourceGoodsReDomain.getChannelCode(),
                  rsResourceGoodsReDomain.getTenantCode(), channelList)) {
              logger.error("rs.RsFlowdataServiceImpl.makeDisSku.checkChannelEnd");
              return null;
             }
           List<DisRsSkuDomain> disList = new ArrayList<DisRsSkuDomain>();
           for (DisChannel disChannel : channelList) {
               DisDgoods disDgoods = null;
               // Goods with goodsPro "5" are related-goods bundles and are validated against their
               // related-goods list. All other goods are validated against the SKU itself.
               if("5".equals(rsSkuDomain.getGoodsPro())&&ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())){        //5:关联商品
                   disDgoods =  checkDisGoodsChannel(rsResourceGoodsReDomain,rsSkuDomain.getRsGoodsRelDomainList(),disChannel,esrequestType);
                   if(null==disDgoods){
                       logger.error("rs.RsFlowdataServiceImpl.makeDisSku.disDgoodspro5",
                              rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
                       continue;
                          }
                 }else{
               disDgoods = checkDisGoodsChannel(rsResourceGoodsReDomain, rsSkuDomain, disChannel, esrequestType);
               if(null==disDgoods){      //验证是否可发布的渠道
                   logger.error("rs.RsFlowdataServiceImpl.makeDisSku.disDgoods", "disDgoods:"
                           +rsSkuDomain.getSkuCode()+"="+disChannel.getChannelCode()+"="+disChannel.getChannelName());
                   continue;
                }
                }
               DisRsResourceGoodsDomain disRsResourceGoodsDomain = null;
               disRsResourceGoodsDomain = makeDisGoods(rsResourceGoodsReDomain, disChannel,
                      disDgoods,false);
              if(null==disRsResourceGoodsDomain){
                  logger.error("rs.RsFlowdataServiceImpl.makeDisSku.disRsResourceGoodsDomain");
                  continue;
                 }
               DisRsSkuDomain disRsSkuDomain = null;
               disRsSkuDomain = makeDisSku(rsResourceGoodsReDomain, rsSkuDomain, disChannel,
                      disDgoods, disRsResourceGoodsDomain);
              if(null==disRsSkuDomain){
                  logger.error("rs.RsFlowdataServiceImpl.makeDisSku.disRsSkuDomain");
                  continue;
                 }
               // The record is added to the list before its fields are filled in. Because the
               // setters mutate the same object, the list entry still ends up complete.
               disList.add(disRsSkuDomain);
              if(StringUtils.isNotBlank(disChannel.getGoodsClass())){
                  disRsSkuDomain.setGoodsClass(disChannel.getGoodsClass());
                 }
              // channelMcode selects where the SKU's manufacturer comes from: "0" takes it from
              // the channel, and "1" takes it from the goods' own member. For any other value, the
              // fields keep whatever makeDisSku set.
              if("0".equals(disChannel.getChannelMcode())){
                  disRsSkuDomain.setMemberMcode(disChannel.getMemberMcode());
                  disRsSkuDomain.setMemberMname(disChannel.getMemberMname());
              }else if("1".equals(disChannel.getChannelMcode())){
                  disRsSkuDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberCode());
                  disRsSkuDomain.setMemberMname(rsResourceGoodsReDomain.getMemberName());
              }
              disRsSkuDomain.setGoodsOrigin(disRsResourceGoodsDomain.getGoodsOrigin());
              disRsSkuDomain.setMemberCcode(disRsResourceGoodsDomain.getMemberCcode());
              disRsSkuDomain.setMemberCname(disRsResourceGoodsDomain.getMemberCname());
              disRsSkuDomain.setDisRsResourceGoodsDomain(disRsResourceGoodsDomain);
              // editflag is reset on every record and set to true only for "edit", so downstream
              // code can tell an update from a fresh save.
              disRsSkuDomain.setEditflag(false);
              if("edit".equals(esrequestType)){
                  disRsSkuDomain.setEditflag(true);
                 }
             }
           return disList;
           }
    
}
