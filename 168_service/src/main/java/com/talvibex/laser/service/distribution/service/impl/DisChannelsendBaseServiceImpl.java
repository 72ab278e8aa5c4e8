/*
 * Persists distribution records through the injected services, then hands the saved records to
 * static send pools. Each hand-off wraps the records in a put-thread object and calls addPutPool
 * on a pool obtained from a static getter of DisChannelsendServiceImpl,
 * DisChannelsendlistServiceImpl, DisContractlogServiceImpl or DisStatementlogServiceImpl. For
 * batches, the channelsendType of the first record picks the pool. A second path builds a user's
 * distribution channels: saveTempByConf and getDisChannelsends walk channel templates down from
 * the root code "-1", filter them with structureApi and cond, and either create channels through
 * saveNewChannel or link existing ones. Along the way they share a ptmap of template codes and an
 * objectMap script context; when no root template applies, makeChannel supplies fixed channel
 * shapes chosen by substrings of the user's quality.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.bean.UmUser;
import com.talvibex.laser.service.distribution.bean.UmUserinfo;
import com.talvibex.laser.service.distribution.bean.UserinfoBean;
import com.talvibex.laser.service.distribution.domain.CmsTginfoDomain;
import com.talvibex.laser.service.distribution.domain.CtCustrelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelPlistDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendlistDomain;
import com.talvibex.laser.service.distribution.domain.DisChanneltempConfReDomain;
import com.talvibex.laser.service.distribution.domain.DisChanneltempReDomain;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractlogDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementlogDomain;
import com.talvibex.laser.service.distribution.domain.OrgDepartDomain;
import com.talvibex.laser.service.distribution.es.EsSendEnginePutThread;
import com.talvibex.laser.service.distribution.es.SendPutThread;
import com.talvibex.laser.service.distribution.esdis.EsdisSendEnginePutThread;
import com.talvibex.laser.service.distribution.esdis.SenddisPutThread;
import com.talvibex.laser.service.distribution.esoc.EsocSendEnginePutThread;
import com.talvibex.laser.service.distribution.esoc.SendocPutThread;
import com.talvibex.laser.service.distribution.espm.EspmSendEnginePutThread;
import com.talvibex.laser.service.distribution.espm.SendpmPutThread;
import com.talvibex.laser.service.distribution.esre.EsreSendEnginePutThread;
import com.talvibex.laser.service.distribution.esre.SendrePutThread;
import com.talvibex.laser.service.distribution.esrs.EsrsSendEnginePutThread;
import com.talvibex.laser.service.distribution.esrs.SendrsPutThread;
import com.talvibex.laser.service.distribution.essg.EssgSendEnginePutThread;
import com.talvibex.laser.service.distribution.essg.SendsgPutThread;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisChannelsendlistService;
import com.talvibex.laser.service.distribution.service.DisChanneltempService;
import com.talvibex.laser.service.distribution.service.DisContractService;
import com.talvibex.laser.service.distribution.service.DisContractlogService;
import com.talvibex.laser.service.distribution.service.DisDgoodsService;
import com.talvibex.laser.service.distribution.service.DisDpriceService;
import com.talvibex.laser.service.distribution.service.DisOcRefundService;
import com.talvibex.laser.service.distribution.service.DisStatementlogService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state beyond the injected services. Each public method either delegates persistence to
 * one of them and queues what it returns, or builds channel domains and saves them through
 * disChannelService. The fields start as null, so every setter must run before the methods that
 * use its service.
 */
public class DisChannelsendBaseServiceImpl extends BaseServiceImpl implements DisChannelsendBaseService {

    /**
     * Prefix of the log keys and ApiException codes raised here; each use appends a step such as
     * ".saveTempByConf.qlist", so a failure can be traced to the exact lookup that came back
     * empty.
     */
    private static final String SYS_CODE = "dis.DisChannelsendBaseServiceImpl";

    /**
     * Collaborators injected through the public setters; the setter for disChannelService sits
     * further down among the methods. A method called before its service is set throws
     * NullPointerException on the first call to that service.
     */
    DisChannelsendService disChannelsendService;
    DisChannelsendlistService disChannelsendlistService;
    DisContractlogService disContractlogService;
    DisContractService disContractService;
    DisStatementlogService disStatementlogService;
    DisOcRefundService disOcRefundService;
    DisChanneltempService disChanneltempService;
    DisDgoodsService disDgoodsService;
    DisDpriceService disDpriceService;
    DisChannelService disChannelService;

    public void setDisDpriceService(DisDpriceService disDpriceService) {
        this.disDpriceService = disDpriceService;
    }

    public void setDisDgoodsService(DisDgoodsService disDgoodsService) {
        this.disDgoodsService = disDgoodsService;
    }

    public void setDisChanneltempService(DisChanneltempService disChanneltempService) {
        this.disChanneltempService = disChanneltempService;
    }

    public void setDisOcRefundService(DisOcRefundService disOcRefundService) {
        this.disOcRefundService = disOcRefundService;
    }

    public void setDisStatementlogService(DisStatementlogService disStatementlogService) {
        this.disStatementlogService = disStatementlogService;
    }

    public void setDisContractService(DisContractService disContractService) {
        this.disContractService = disContractService;
    }

    public void setDisContractlogService(DisContractlogService disContractlogService) {
        this.disContractlogService = disContractlogService;
    }

    public void setDisChannelsendService(DisChannelsendService disChannelsendService) {
        this.disChannelsendService = disChannelsendService;
    }

    public void setDisChannelsendlistService(DisChannelsendlistService disChannelsendlistService) {
        this.disChannelsendlistService = disChannelsendlistService;
    }

    /**
     * Saves the batch through disChannelsendService, then queues all saved records on one pool
     * chosen from the channelsendType of the first saved record. The whole list follows that first
     * type, so a batch mixing a DisContract record with a PmPromotion record would all land in the
     * sendoc pool. Returns "success" whether or not anything was saved or queued.
     */
    @Override
    public String sendChannelsendBatch(List<DisChannelsendDomain> disChannelsendDomainList) throws ApiException {
        List<DisChannelsend> disChannelsendList = disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
        // A null or empty save result queues nothing, and the method still reports success.
        if(ListUtil.isNotEmpty(disChannelsendList)){
            String type = disChannelsendList.get(0).getChannelsendType();
            // Channel and user-info records share the senddis pool; sendChannelsendlistAuto
            // mirrors the same type groups for the list pools.
            if(DistributionConstants.channelsendType_DisChannel.equals(type)
                    ||DistributionConstants.channelsendType_UmUserinfo.equals(type)){
                DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
            }else if(DistributionConstants.channelsendType_DisRsGoodsClass.equals(type)
                    ||DistributionConstants.channelsendType_RsGoodsClass.equals(type)
                    ||DistributionConstants.channelsendType_RsResourceGoods.equals(type)
                    ||DistributionConstants.channelsendType_RsSku.equals(type)){
                DisChannelsendServiceImpl.getSendrsService().addPutPool(new SendrsPutThread(DisChannelsendServiceImpl.getSendrsService(),disChannelsendList));
            }else if(DistributionConstants.channelsendType_OcRefund.equals(type) || DistributionConstants.channelsendType_ResEvaluateReply.equals(type)
                    || DistributionConstants.channelsendType_DisRefund.equals(type)){
                // Order refunds, evaluation replies and distribution refunds share the sendre
                // pool; sendSaveRefundBatch and the refund state updates below publish there too.
                DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread(DisChannelsendServiceImpl.getSendreService(),disChannelsendList));
            }else if(DistributionConstants.channelsendType_PmPromotion.equals(type)){
                DisChannelsendServiceImpl.getSendpmService().addPutPool(new SendpmPutThread(DisChannelsendServiceImpl.getSendpmService(),disChannelsendList));

            }else if(DistributionConstants.channelsendType_SgOccontract.equals(type)|| DistributionConstants.channelsendType_SgSendgoods.equals(type)){
                DisChannelsendServiceImpl.getSendsgService().addPutPool(new SendsgPutThread(DisChannelsendServiceImpl.getSendsgService(),disChannelsendList));
            } else if(DistributionConstants.channelsendType_DisContract.equals(type)){
                DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread(DisChannelsendServiceImpl.getSendocService(),disChannelsendList));
            }else {
                // Any type not matched above falls through to the general send pool, including a
                // null type, since equals on a constant returns false for null.
                DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(),disChannelsendList));
            }
        }
        return "success";
    }

    /**
     * Only persists the list records and returns them; nothing here queues them.
     * sendChannelsendlistAuto is the method that pushes such records to the send-engine pools, as
     * sendSaveSendChannelsend does.
     */
    @Override
    public List<DisChannelsendlist> sendChannelsendlistBatch(List<DisChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException {
        return disChannelsendlistService.saveChannelsendlistBatch(disChannelsendlistDomainList);
    }

    /**
     * Queues already-saved list records on the send-engine pools held by
     * DisChannelsendlistServiceImpl, using the same type groups as sendChannelsendBatch. For
     * example, a list whose first record has type PmPromotion goes wholly to the Espm pool. A null
     * or empty list does nothing, and the method returns null in every case.
     */
    @Override
    public String sendChannelsendlistAuto(List<DisChannelsendlist> disChannelsendlistList) throws ApiException {
        if(ListUtil.isNotEmpty(disChannelsendlistList)){
            String type = disChannelsendlistList.get(0).getChannelsendType();
            // Logs the full list as JSON before routing, so the log line grows with the batch
            // size.
            logger.info(SYS_CODE + "sendChannelsendlistAuto,类型"+type+"保存商品到ES", JSONObject.toJSONString(disChannelsendlistList));
            if(DistributionConstants.channelsendType_DisChannel.equals(type)
                    ||DistributionConstants.channelsendType_UmUserinfo.equals(type)){
                DisChannelsendlistServiceImpl.getEsdisSendEngineService().addPutPool(new EsdisSendEnginePutThread(DisChannelsendlistServiceImpl.getEsdisSendEngineService(),disChannelsendlistList));
            }else if(DistributionConstants.channelsendType_DisRsGoodsClass.equals(type)
                    ||DistributionConstants.channelsendType_RsGoodsClass.equals(type)
                    ||DistributionConstants.channelsendType_RsResourceGoods.equals(type)
                    ||DistributionConstants.channelsendType_RsSku.equals(type)){
                DisChannelsendlistServiceImpl.getEsrsSendEngineService().addPutPool(new EsrsSendEnginePutThread(DisChannelsendlistServiceImpl.getEsrsSendEngineService(),disChannelsendlistList));
            }else if(DistributionConstants.channelsendType_OcRefund.equals(type) || DistributionConstants.channelsendType_ResEvaluateReply.equals(type)
                    || DistributionConstants.channelsendType_DisRefund.equals(type)){
                DisChannelsendlistServiceImpl.getEsreSendEngineService().addPutPool(new EsreSendEnginePutThread(DisChannelsendlistServiceImpl.getEsreSendEngineService(),disChannelsendlistList));
            }else if(DistributionConstants.channelsendType_PmPromotion.equals(type)){
                DisChannelsendlistServiceImpl.getEspmSendEngineService().addPutPool(new EspmSendEnginePutThread(DisChannelsendlistServiceImpl.getEspmSendEngineService(),disChannelsendlistList));

            }else if(DistributionConstants.channelsendType_SgOccontract.equals(type)|| DistributionConstants.channelsendType_SgSendgoods.equals(type)){
                DisChannelsendlistServiceImpl.getEssgSendEngineService().addPutPool(new EssgSendEnginePutThread(DisChannelsendlistServiceImpl.getEssgSendEngineService(),disChannelsendlistList));
            } else if(DistributionConstants.channelsendType_DisContract.equals(type)){
                DisChannelsendlistServiceImpl.getEsocSendEngineService().addPutPool(new EsocSendEnginePutThread(DisChannelsendlistServiceImpl.getEsocSendEngineService(),disChannelsendlistList));
            }else {
                // Unmatched or null types go to the general Es send-engine pool.
                DisChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(DisChannelsendlistServiceImpl.getEsSendEngineService(),disChannelsendlistList));
            }
        }
        return null;
    }

    public void setDisChannelService(DisChannelService disChannelService) {
        this.disChannelService = disChannelService;
    }

    /**
     * Persists the send through saveSendChannelsend and pushes the list records it yields straight
     * to the send-engine pools; sendChannelsendlistAuto ignores a null or empty result.
     */
    @Override
    public void sendSaveSendChannelsend(DisChannelsend disChannelsend) {
        List<DisChannelsendlist> disChannelsendlistList = disChannelsendService.saveSendChannelsend(disChannelsend);
        sendChannelsendlistAuto(disChannelsendlistList);
    }

    /**
     * Fans one user change out to every channel of the user's tenant with channelType "2" and
     * channelSort "0". Each such channel gets its own send record, with optype as the direction
     * and, as text, the JSON of a UserinfoBean holding both user objects. Returns null for a null
     * umUserinfo, "error" when the tenant has no such channel, and "success" after queuing
     * otherwise.
     */
    @Override
    public String sendSaveUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
        if(null==umUserinfo){
            return null;
        }
        List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
        QueryResult<DisChannel> qdisList = disChannelService.queryChannelPage(getQueryMapParam("tenantCode,channelType,channelSort", new Object[]{umUserinfo.getTenantCode(),"2","0"}));
        if(null!=qdisList&&!ListUtil.isEmpty(qdisList.getList())){
            for(DisChannel disChannel:qdisList.getList()) {
                DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
                // A fresh bean is built per channel; every record carries the same user content,
                // but each is serialised on its own.
                UserinfoBean userinfoBean = new UserinfoBean();
                userinfoBean.setUmUserinfo(umUserinfo);
                userinfoBean.setUmUser(umUser);

                disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
                disChannelsendDomain.setChannelsendDir(optype);
                disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(userinfoBean));
                // The literal "UmUserinfo" type makes sendChannelsendBatch route the whole batch
                // to the senddis pool.
                disChannelsendDomain.setChannelsendType("UmUserinfo");
                disChannelsendDomain.setTenantCode(umUserinfo.getTenantCode());
                disChannelsendDomainList.add(disChannelsendDomain);
            }
            // Every record here carries the same type, so routing by the first record covers the
            // batch uniformly.
            sendChannelsendBatch(disChannelsendDomainList);
            return "success";
        }else{
            return "error";
        }
    }

    /**
     * Saves the contract logs and queues them on the log pool of DisContractlogServiceImpl, using
     * the SendPutThread from the loges package rather than the imported one. Returns null whether
     * or not anything was queued.
     */
    @Override
    public String sendSaveContractlogBatch(List<DisContractlogDomain> disContractlogDomainList) throws ApiException {
         List<DisContractlog> disContractlogList = disContractlogService.saveContractlogBatch(disContractlogDomainList);
        if(ListUtil.isNotEmpty(disContractlogList)){
            DisContractlogServiceImpl.getSendService().addPutPool(new com.talvibex.laser.service.distribution.loges.SendPutThread(DisContractlogServiceImpl.getSendService(),disContractlogList));
        }
        return null;
    }

    /**
     * The log service turns one contract log into channel send records, which go to the general
     * send pool; a null or empty result queues nothing.
     */
    @Override
    public void sendSaveSendLog(DisContractlog disContractlog) {
        List<DisChannelsend> disChannelsendList = disContractlogService.saveSendLog(disContractlog);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(),disChannelsendList));
        }
    }

    /**
     * Entry point of the template walk. It loads the templates whose parent code is
     * channeltempPcode and passes them to getDisChannelsends, which recurses back here for each
     * child level. Returns null when umUserinfo is null or no template exists for the code;
     * otherwise returns the send records of every channel created on this level and below.
     */
    private List<DisChannelsend> saveTempByConf(UmUserinfo umUserinfo, UmUser umUser, String channeltempPcode, Map<String,String> ptmap, String channelCode){

        if(null==umUserinfo){
            logger.error(SYS_CODE + ".saveTempByConf.umUserinfo", "umUserinfo is null");
            return null;
        }

        // A blank parent code is treated as the root marker "-1", the same value
        // sendSaveChannleUserinfo starts the walk with.
        if(StringUtils.isBlank(channeltempPcode)){
            channeltempPcode="-1";
        }
        // ptmap is created once at the top of a walk and then passed down every recursive call, so
        // a code recorded in one branch is visible to all later branches of the same walk.
        if(null==ptmap){
            ptmap=new HashMap<>();
        }
        // Recording every non-root parent code here is what lets getDisChannelsends pass its ptmap
        // check one level down; the root marker itself is never recorded.
        if(!"-1".equals(channeltempPcode)){
            ptmap.put(channeltempPcode,channeltempPcode);
        }
        // Templates of the user's tenant take precedence. Only when the tenant has none for this
        // parent code are those of DistributionConstants.tenantCode used, so a tenant that defines
        // one child template hides all shared ones for that parent.
        QueryResult<DisChanneltempReDomain> qlist= disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempPcode,tenantCode", new Object[]{channeltempPcode,umUserinfo.getTenantCode()}));
        if(qlist == null||ListUtil.isEmpty(qlist.getList())){
            qlist= disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempPcode,tenantCode", new Object[]{channeltempPcode,DistributionConstants.tenantCode}));
        }

        return getDisChannelsends(umUserinfo, umUser, channeltempPcode, ptmap, channelCode, qlist);




    }

    /**
     * Handles one level of templates. structureApi keeps the templates whose conditions the user
     * meets; each of those gets a new channel through saveNewChannel, and its children are walked
     * with that channel's code as fixed parent. If none pass, no channel is created at this level:
     * the walk still descends (when no parent channel is fixed), then ties each template to an
     * already existing channel as a child of its parent channel. Each template's comma-separated
     * channeltempNcode list is also processed as further template groups by this same method.
     */
    private List<DisChannelsend> getDisChannelsends(UmUserinfo umUserinfo, UmUser umUser, String channeltempPcode, Map<String,String> ptmap, String channelCode, QueryResult<DisChanneltempReDomain> qlist) {

        // An empty level is logged with the parent code and tenant and yields null, which callers
        // treat as nothing produced.
        if(null==qlist||ListUtil.isEmpty(qlist.getList())){
            logger.error(SYS_CODE + ".saveTempByConf.qlist", channeltempPcode+"="+ umUserinfo.getTenantCode());
            return null;
        }

        List<DisChannelsend> disChannelsendListAll=new ArrayList<>();
        // Script context for every rule evaluated below. saveNewChannel writes a "disChannel"
        // entry into this same map before evaluating its own rules.
        Map<String,Object> objectMap=new HashMap<>();
        objectMap.put("umUserinfo", umUserinfo);
        objectMap.put("umUser", umUser);
        // A template without conditions always passes. The result is never null here, because
        // qlist has been checked non-empty and objectMap is set.
        List<DisChanneltempReDomain> relist = structureApi(qlist.getList(),objectMap );
        // No template matched, so the whole level is used to link existing channels rather than
        // create new ones.
        if(ListUtil.isEmpty(relist)){
            relist=qlist.getList();
            // With no fixed parent channel, the children are walked first, each template's code
            // becoming their parent code. If neither they nor the channeltempNcode groups yield
            // any send record, the level returns null without linking anything.
            if(StringUtils.isBlank(channelCode)){
                for (DisChanneltempReDomain disChanneltempReDomain:relist){
                    List<DisChannelsend> disChannelsendList1=saveTempByConf(umUserinfo, umUser, disChanneltempReDomain.getChanneltempCode(), ptmap, channelCode);
                    if(ListUtil.isNotEmpty(disChannelsendList1)){
                        disChannelsendListAll.addAll(disChannelsendList1);
                    }
                    String ncode=disChanneltempReDomain.getChanneltempNcode();
                    if(StringUtils.isNotBlank(ncode)){
                        String[] ncodestr=ncode.split(",");
                        for (String nc:ncodestr){
                            // Each comma-separated code is looked up as a template code, tenant
                            // first and shared tenant second, and its templates are processed with
                            // the outer channeltempPcode as parent code.
                            QueryResult<DisChanneltempReDomain> ncqlist= disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempCode,tenantCode", new Object[]{nc,umUserinfo.getTenantCode()}));
                            if(ncqlist == null||ListUtil.isEmpty(ncqlist.getList())){
                                ncqlist= disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempCode,tenantCode", new Object[]{nc,DistributionConstants.tenantCode}));
                            }
                            disChannelsendList1 = getDisChannelsends(umUserinfo, umUser, channeltempPcode, ptmap, channelCode, ncqlist);
                            if(ListUtil.isNotEmpty(disChannelsendList1)){
                                disChannelsendListAll.addAll(disChannelsendList1);
                            }
                        }

                    }
                }
                if(ListUtil.isEmpty(disChannelsendListAll)){
                    return null;
                }
            }

            // These holders are declared outside the loop and keep their last value between
            // iterations.
            String nowchanneltempPcode="";
            String memberMcode="";
            String memberCode="";
            String memberPcode="";
            QueryResult<DisChannel> qdischannel=null;
            for (DisChanneltempReDomain disChanneltempReDomain:relist){
                // Each template's own code is recorded before the check, so its children one level
                // down find it as their parent.
                ptmap.put(disChanneltempReDomain.getChanneltempCode(),disChanneltempReDomain.getChanneltempCode());
                //上一级模板
                nowchanneltempPcode= channeltempPcode;
                // Only the current parent code is checked. At the root ("-1") every template is
                // skipped, so existing channels are linked only from the second level down; deeper
                // levels pass once saveTempByConf has recorded their parent code.
                if(!ptmap.containsKey(nowchanneltempPcode)||"-1".equals(channeltempPcode)){
                    logger.error(SYS_CODE + ".saveTempByConf.check", channeltempPcode+"="+ nowchanneltempPcode+"="+ ptmap.toString());
                    continue;
                }
                //要生成分销商品的对象
                memberMcode=(String)ScriptUtil.evel(disChanneltempReDomain.getMemberMcoderule(),objectMap);

                //生成分销商品的结点编码
                memberCode=(String)ScriptUtil.evel(disChanneltempReDomain.getMemberCoderule(),objectMap);
                //要生成分销商品的上级
                memberPcode=umUserinfo.getUserinfoParentCode();


                //查找要生成分销商品的对象的上级渠道
                DisChannel oldDisChannel;
                //上级渠道按固定，查找
                if(StringUtils.isBlank(channelCode)){
                    //上级渠道的模板不固定，查找
                    if(!"-1".equals(disChanneltempReDomain.getChanneltempPcode())&&StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempPcode())) {
                        // First lookup: a channel built from the parent template, whose member is
                        // the user's parent code, within the user's tenant.
                        qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(), memberPcode, umUserinfo.getTenantCode()}));
                        //上级渠道没找到，按主要关系查找
                        if (null == qdischannel || !ListUtil.isNotEmpty(qdischannel.getList())) {
                            // The second lookup keys on the evaluated memberMcode instead and uses
                            // the template's tenant. That tenant is the shared one when the
                            // template came from the fallback query.
                            qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(), memberMcode, disChanneltempReDomain.getTenantCode()}));
                            //还没找到报错
                            if (null == qdischannel || ListUtil.isEmpty(qdischannel.getList())) {
                                throw new ApiException(SYS_CODE + ".saveTempByConf.qdischannel1", disChanneltempReDomain.getChanneltempPcode() + "=" + memberMcode + "=" + disChanneltempReDomain.getTenantCode() + "-" + memberPcode + "-" + memberCode);
                            }
                        }
                    }
                    //上级模板找不到，报错
                    if (null == qdischannel || ListUtil.isEmpty(qdischannel.getList())) {
                        throw new ApiException(SYS_CODE + ".saveTempByConf.qdischannel", disChanneltempReDomain.getChannelPnamerule() + "=" + memberMcode + "=" + disChanneltempReDomain.getTenantCode() + "-" + memberPcode + "-" + memberCode);
                    }
                    // When several channels match, the first one returned is taken as the parent.
                    oldDisChannel = qdischannel.getList().get(0);
                }else{
                    // With a fixed parent code (the channel created one level up, or one passed by
                    // the caller), the parent is read directly instead of being searched for.
                    oldDisChannel = disChannelService.getChannelByCode(umUserinfo.getTenantCode(),channelCode);
                }
                // A null here aborts the whole walk with an ApiException; this method does not
                // remove channels already saved on earlier levels.
                if(null==oldDisChannel){
                    throw new ApiException(SYS_CODE + ".saveTempByConf.oldDisChannel", channelCode+"="+ disChanneltempReDomain.getChanneltempPcode()+"="+ memberMcode+"="+ disChanneltempReDomain.getTenantCode()+"-"+memberPcode+"-"+memberCode);
                }
                //查找该模板是否被生成过

                qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempCode(),oldDisChannel.getMemberCode(),  oldDisChannel.getTenantCode()}));
                // The existing child channel is searched under the parent's member code, first in
                // the parent's tenant and then in the template's tenant.
                if (null == qdischannel || !ListUtil.isNotEmpty(qdischannel.getList())) {
                    qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempCode(),oldDisChannel.getMemberCode(), disChanneltempReDomain.getTenantCode()}));
                }

                //未被生成过
                if(qdischannel==null|| ListUtil.isEmpty(qdischannel.getList())){
                    // Linking requires the child channel to exist already, so its absence aborts
                    // the walk with the template, member and tenant codes in the message.
                    throw new ApiException(SYS_CODE + ".saveTempByConf.disChannel", disChanneltempReDomain.getChanneltempCode() + "=" + oldDisChannel.getMemberCode() + "=" + oldDisChannel.getTenantCode()+"="+ disChanneltempReDomain.getChannelPnamerule()+"="+ memberMcode+"="+ disChanneltempReDomain.getTenantCode()+"-"+memberPcode+"-"+memberCode);
                }else{
                    //被生成过，与上级渠道建立关系。
                    DisChannel disChannel=qdischannel.getList().get(0);
                    // The plist row names the found channel as child and oldDisChannel as parent;
                    // sort, type and tenant come from the child.
                    DisChannelPlistDomain disChannelPlistDomain = new DisChannelPlistDomain();
                    disChannelPlistDomain.setChannelCode(disChannel.getChannelCode());
                    disChannelPlistDomain.setChannelName(disChannel.getChannelName());
                    disChannelPlistDomain.setChannelPcode(oldDisChannel.getChannelCode());
                    disChannelPlistDomain.setChannelPname(oldDisChannel.getChannelName());
                    disChannelPlistDomain.setChannelSort(disChannel.getChannelSort());
                    disChannelPlistDomain.setChannelType(disChannel.getChannelType());
                    disChannelPlistDomain.setTenantCode(disChannel.getTenantCode());
                    // Linking produces no send record, so a level handled this way adds nothing to
                    // the returned list by itself.
                    disChannelService.saveChannelPlist(disChannel,disChannelPlistDomain);
                }


            }
        }else{
            // At least one template matched. Each gets a newly created channel, whose send records
            // saveNewChannel adds to disChannelsendListAll itself.
            for (DisChanneltempReDomain disChanneltempReDomain:relist){
                // channelCode is overwritten per template, so the children of each template
                // receive that template's new channel as fixed parent. If nothing was saved the
                // code is "", which isBlank treats as no fixed parent, and the child level then
                // searches for parents by member codes.
                channelCode=saveNewChannel( umUserinfo,  disChannelsendListAll, objectMap,disChanneltempReDomain);
                if(StringUtils.isNotBlank(channelCode)){
                    ptmap.put(disChanneltempReDomain.getChanneltempCode(),disChanneltempReDomain.getChanneltempCode());
                }
                List<DisChannelsend> disChannelsendList1=saveTempByConf(umUserinfo, umUser, disChanneltempReDomain.getChanneltempCode(), ptmap, channelCode);
                if(ListUtil.isNotEmpty(disChannelsendList1)){
                    disChannelsendListAll.addAll(disChannelsendList1);
                }
                String ncode=disChanneltempReDomain.getChanneltempNcode();
                if(StringUtils.isNotBlank(ncode)){
                    String[] ncodestr=ncode.split(",");
                    for (String nc:ncodestr){
                        QueryResult<DisChanneltempReDomain> ncqlist= disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempCode,tenantCode", new Object[]{nc,umUserinfo.getTenantCode()}));
                        if(ncqlist == null||ListUtil.isEmpty(ncqlist.getList())){
                            ncqlist= disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempCode,tenantCode", new Object[]{nc,DistributionConstants.tenantCode}));
                        }

                        // Unlike the no-match branch, the channeltempNcode groups here take this
                        // template's code as their parent code and inherit its new channel as
                        // fixed parent.
                        disChannelsendList1 = getDisChannelsends(umUserinfo, umUser, disChanneltempReDomain.getChanneltempCode(), ptmap, channelCode, ncqlist);
                        if(ListUtil.isNotEmpty(disChannelsendList1)){
                            disChannelsendListAll.addAll(disChannelsendList1);
                        }
                    }

                }



            }
        }
        // In the matching branch this is never null, though it may be empty when saveChannelBatch
        // returned nothing. sendSaveChannleUserinfo treats empty as done and null as the cue to
        // fall back to makeChannel.
        return disChannelsendListAll;

    }

    /**
     * Builds and saves one channel for a matched template. The parent channel is first resolved
     * into objectMap under "disChannel", so the template's script rules can read it when they
     * produce codes and names. Goods settings come either from defaults or from the template's
     * channeltempConf JSON. Appends the saved send records to disChannelsendListAll and returns
     * the channel code of the first one, or "" when nothing was saved.
     */
    private String saveNewChannel(UmUserinfo umUserinfo, List<DisChannelsend> disChannelsendListAll, Map<String, Object> objectMap, DisChanneltempReDomain disChanneltempReDomain) {



        // Returns null for missing inputs; getDisChannelsends treats a blank code as no new
        // channel either way.
        if(null==umUserinfo||null==disChanneltempReDomain){
            return null;
        }
        DisChannelDomain disChannelDomain=new DisChannelDomain();

        //要生成分销商品的对象
        String memberMcode=(String)ScriptUtil.evel(disChanneltempReDomain.getMemberMcoderule(),objectMap);

        //生成分销商品的结点编码
        String memberCode=(String)ScriptUtil.evel(disChanneltempReDomain.getMemberCoderule(),objectMap);
        //要生成分销商品的上级
        String memberPcode=umUserinfo.getUserinfoParentCode();



        // For company, depart and dealer qualities, the parent member code comes from the user's
        // distribution channel code when one is set and not "-1"; sendSaveCtCustrel fills that
        // field from the department before calling in. getUserinfoQuality() is dereferenced
        // directly, so it must not be null here. Example: quality "dealer" with channel code "D1"
        // searches for the parent under member "D1" instead of the user's parent code.
        if(umUserinfo.getUserinfoQuality().indexOf("company")>=0
                || umUserinfo.getUserinfoQuality().indexOf("depart")>=0 || umUserinfo.getUserinfoQuality().indexOf("dealer")>=0){
            if (StringUtils.isNotBlank(umUserinfo.getUserinfoDischannelcode()) && !"-1".equals(umUserinfo.getUserinfoDischannelcode())){
                memberPcode = umUserinfo.getUserinfoDischannelcode();
            }
        }

        // objectMap is shared by every template of the level, so the previous template's parent
        // channel is cleared before this one's rules run. A template without a parent code
        // therefore sees "disChannel" as null.
        objectMap.put("disChannel",null);

        // The parent lookup tries memberPcode, then memberMcode, both in the user's tenant. If
        // neither finds a channel of the parent template, no channel is built and an ApiException
        // ends the walk.
        if(!"-1".equals(disChanneltempReDomain.getChanneltempPcode()) && StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempPcode())) {
            QueryResult<DisChannel> qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(), memberPcode, umUserinfo.getTenantCode()}));
            if (null != qdischannel && ListUtil.isNotEmpty(qdischannel.getList())) {
                objectMap.put("disChannel", qdischannel.getList().get(0));
            } else {
                qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(), memberMcode, umUserinfo.getTenantCode()}));
                if (null == qdischannel || ListUtil.isEmpty(qdischannel.getList())) {
                    throw new ApiException(SYS_CODE + ".queryTempByConf1.qdischannel", disChanneltempReDomain.getChanneltempPcode() + "=" + memberMcode + "=" + disChanneltempReDomain.getTenantCode() + "-" + memberPcode + "-" + memberCode);
                }
                objectMap.put("disChannel", qdischannel.getList().get(0));
            }
        }


        // Rules guarded by isNotBlank are evaluated only when set; otherwise the field stays
        // unset. Goods type, parent code and name, and member parent name are always passed to
        // ScriptUtil.evel. Ccode, mcode, sort, type, goods class and main type are copied from the
        // template as literal values, not scripts.
        if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempCoderule())) {
            disChannelDomain.setChannelCode((String) ScriptUtil.evel(disChanneltempReDomain.getChanneltempCoderule(), objectMap));
        }
        if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempNamerule())) {
            disChannelDomain.setChannelName((String) ScriptUtil.evel(disChanneltempReDomain.getChanneltempNamerule(), objectMap));
        }
        disChannelDomain.setChannelCcode(disChanneltempReDomain.getChannelCcoderule());
        disChannelDomain.setChannelGoodstype((String)ScriptUtil.evel(disChanneltempReDomain.getChannelGoodstype(),objectMap));
        disChannelDomain.setChannelMcode(disChanneltempReDomain.getChannelMcoderule());
        if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelMemcode())) {
            disChannelDomain.setChannelMemcode((String) ScriptUtil.evel(disChanneltempReDomain.getChannelMemcode(), objectMap));
        }
        if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelMemname())){
            disChannelDomain.setChannelMemname((String)ScriptUtil.evel(disChanneltempReDomain.getChannelMemname(), objectMap));
        }
        disChannelDomain.setChannelPcode((String)ScriptUtil.evel(disChanneltempReDomain.getChannelPcoderule(), objectMap));
        disChannelDomain.setChannelPname((String)ScriptUtil.evel(disChanneltempReDomain.getChannelPnamerule(), objectMap));
        if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelSortrule())) {
            disChannelDomain.setChannelSort(disChanneltempReDomain.getChannelSortrule());
        }
        // The template code stored on the channel is what the linking branch of getDisChannelsends
        // queries by when it looks for channels built from a given template.
        disChannelDomain.setChanneltempCode(disChanneltempReDomain.getChanneltempCode());
        disChannelDomain.setChannelType(disChanneltempReDomain.getChannelTyperule());
        disChannelDomain.setGoodsClass(disChanneltempReDomain.getGoodsClassrule());
        if(StringUtils.isNotBlank(disChanneltempReDomain.getMemberCcoderule())) {
            disChannelDomain.setMemberCcode((String) ScriptUtil.evel(disChanneltempReDomain.getMemberCcoderule(), objectMap));
        }
        disChannelDomain.setMemberCname((String)ScriptUtil.evel(disChanneltempReDomain.getMemberCnamerule(), objectMap));
        disChannelDomain.setMemberCode(memberCode);
        // memberMcode is the same value used in the parent fallback search above.
        disChannelDomain.setMemberMcode(memberMcode);
        if(StringUtils.isNotBlank(disChanneltempReDomain.getMemberMnamerule())) {
            disChannelDomain.setMemberMname((String) ScriptUtil.evel(disChanneltempReDomain.getMemberMnamerule(), objectMap));
        }
        if(StringUtils.isNotBlank(disChanneltempReDomain.getMemberNamerule())){
            disChannelDomain.setMemberName((String)ScriptUtil.evel(disChanneltempReDomain.getMemberNamerule(), objectMap));
        }
        if(StringUtils.isNotBlank(disChanneltempReDomain.getProappCoderule())){
            disChannelDomain.setProappCode((String)ScriptUtil.evel(disChanneltempReDomain.getProappCoderule(), objectMap));
        }
        if(StringUtils.isNotBlank(disChanneltempReDomain.getTginfoCoderule())){
            disChannelDomain.setTginfoCode((String)ScriptUtil.evel(disChanneltempReDomain.getTginfoCoderule(), objectMap));
        }
        disChannelDomain.setChannelMaintype(disChanneltempReDomain.getChannelMaintype());

        // The channel always belongs to the user's tenant, even when the template came from the
        // shared tenant.
        disChannelDomain.setTenantCode(umUserinfo.getTenantCode());

        // Default goods settings: one entry with put, sync and type all set to "1"; a user with
        // testsync 1 gets sync "0".
        List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
        DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
        disDgoodsDomainList.add(disDgoodsDomain);
        disDgoodsDomain.setDgoodsPut("1");
        disDgoodsDomain.setDgoodsSync("1");
        disDgoodsDomain.setDgoodsType("1");
        disDgoodsDomain.setTenantCode(umUserinfo.getTenantCode());
        if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoTestsync()){
            disDgoodsDomain.setDgoodsSync("0");
        }
        if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoFeestatus()){
            disDgoodsDomain.setDgoodsUprice("0");
            disDgoodsDomain.setDgoodsUnum("0");
        }
        // A non-blank channeltempConf replaces the default entry entirely, so the testsync
        // adjustment above does not apply to it; its dgoodsCl and dgoodsBm are also copied onto
        // the channel. Example: a conf of {"dgoodsSync":"0","dgoodsCl":"0"} yields one goods entry
        // with sync "0" and a channel dgoodsCl of "0".
        if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempConf())){
            disDgoodsDomainList = new ArrayList<>();
            disDgoodsDomain= (DisDgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(disChanneltempReDomain.getChanneltempConf(),DisDgoodsDomain.class);
            disChannelDomain.setDgoodsCl(disDgoodsDomain.getDgoodsCl());
            disChannelDomain.setDgoodsBm(disDgoodsDomain.getDgoodsBm());
            disDgoodsDomainList.add(disDgoodsDomain);
        }

        disChannelDomain.setWebSiteUrl(umUserinfo.getWebSiteUrl());
        disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
        List<DisChannelDomain> disChannelDomainList = new ArrayList<>();
        disChannelDomainList.add(disChannelDomain);
        // saveChannelBatch turns the channel domain into send records; these are collected for the
        // caller to queue, not queued here.
        List<DisChannelsend> disChannelsendList = disChannelService.saveChannelBatch(disChannelDomainList);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            disChannelsendListAll.addAll(disChannelsendList);
            return disChannelsendList.get(0).getChannelCode();
        }
        return "";
    }

    /**
     * Groups a template's condition rows into a map keyed by "type|term", each key holding the
     * list of op values. A blank term becomes "=" and a blank op becomes "", and both are written
     * back onto the row objects. Example: rows (A, "=", "x"), (A, "", "y") and (B, ">", "3") give
     * {"A|=": ["x","y"], "B|>": ["3"]}. Returns null for a null or empty list.
     */
    private Map<String, List<String>> makeScopeApiconflist(List<DisChanneltempConfReDomain> apiconfList) {

        if(ListUtil.isEmpty(apiconfList)){
            return null;
        }
        Map<String,List<String>> map=new HashMap<>();
        for(DisChanneltempConfReDomain  disChannelsendApiconf:apiconfList){
            if(StringUtils.isBlank(disChannelsendApiconf.getChanneltempConfTerm())){
                disChannelsendApiconf.setChanneltempConfTerm("=");
            }
            List<String> list=map.get(disChannelsendApiconf.getChanneltempConfType()+"|"+disChannelsendApiconf.getChanneltempConfTerm());
            if(null==list){
                list=new ArrayList<>();
                map.put(disChannelsendApiconf.getChanneltempConfType()+"|"+disChannelsendApiconf.getChanneltempConfTerm(),list);
            }
            if(StringUtils.isBlank(disChannelsendApiconf.getChanneltempConfOp())){
                disChannelsendApiconf.setChanneltempConfOp("");
            }
            list.add(disChannelsendApiconf.getChanneltempConfOp());

        }
        return map;
    }

    /**
     * Filters one level of templates against the user objects in obj. A template without condition
     * rows always passes; one with rows passes only when every "type|term" group passes cond, so
     * groups combine with AND while the values of an "=" group act as alternatives. Keeps input
     * order and adds each template at most once. Returns null, not an empty list, when the input
     * is empty or obj is null.
     */
    private List<DisChanneltempReDomain> structureApi(List<DisChanneltempReDomain> disChannelApiList,Map<String, Object> obj){
        if(ListUtil.isEmpty(disChannelApiList)||null==obj){
            logger.error(SYS_CODE + ".structureApi.param");
            return null;
        }
        List<DisChanneltempReDomain> usersendApiList=new ArrayList<>();
        for(DisChanneltempReDomain  disChannelsendApi:disChannelApiList){

            List<DisChanneltempConfReDomain> apiconfList=disChannelsendApi.getDisChanneltempConfReDomainList();
            if(ListUtil.isEmpty(apiconfList) ){
                usersendApiList.add(disChannelsendApi);
                continue;
            }
            Map<String, List<String>> map=makeScopeApiconflist(apiconfList);

            // makeScopeApiconflist returns at least one group for a non-empty row list, so this
            // skip only covers a null or empty map.
            if(null==map||map.isEmpty()){
                continue;
            }
            boolean flag=true;
            String term="";
            String key="";
            for(String keys:map.keySet()){
                // The group key is split back into the property name read from obj and the
                // comparison term.
                String[] keyStr=keys.split("\\|");
                if(null==keyStr||keyStr.length==0){
                    continue;
                }
                key=keyStr[0];
                if(keyStr.length>1){
                    term=keyStr[1];
                }
                // BeanUtils.newForceGetProperty reads the value named by the group's type from the
                // context map; the value may be null, which cond handles per term.
                Object objValue = BeanUtils.newForceGetProperty(obj, key);

                List<String> valueList=map.get(keys);

                // A string value holding a comma after its first character is tested part by part
                // until one part passes; if none passes, flag is set to false. A value starting with
                // a comma is tested whole.
                if(objValue instanceof String && null!=objValue && objValue.toString().indexOf(",")>0){
                    // Example: the value "store,dealer" is tested as "store" and then "dealer";
                    // against an "=" group ["dealer"], the second part passes and the group holds.
                    String[] otrs = objValue.toString().split("\\,");
                    boolean matched = false;
                    for (String o : otrs){
                        if (cond(valueList, term, o)){
                            matched = true;
                            break;
                        }
                    }
                    if(!matched){
                        flag=false;
                        break;
                    }
                }else if(!cond(valueList, term, objValue)){
                    flag=false;
                    break;
                }
            }
            if(flag){
                // The contains check keeps a template from being added twice.
                if(!usersendApiList.contains(disChannelsendApi)) {
                    usersendApiList.add(disChannelsendApi);
                }
            }

        }
        return usersendApiList;
    }

    /**
     * Tests one condition group. Numeric terms compare only the first configured value with the
     * object value as integers, treating a blank value or a null object as 0. "!=" and the
     * equality default compare the object's string form against the whole list. Any term other
     * than "<", ">", ">=", "=<" and "!=" falls into equality, including "=" itself.
     */
    private boolean cond(List<String> valueList,String term,Object objValue){
        // An empty value list never passes, whatever the term.
        if(ListUtil.isEmpty(valueList))
            return false;

        if(StringUtils.isBlank(term)){
            term = "=";
        }
        boolean flag=true;
        String value=valueList.get(0);
        // For "<", the configured value must be smaller than the object value: value "3" passes
        // with object 5 (3 >= 5 is false) and fails with object 3 or 2. Non-numeric strings make
        // Integer.valueOf throw NumberFormatException.
        if("<".equals(term)){
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
                flag=false;
            }

        }else if(">".equals(term)){
            // For ">", the configured value must be larger: value "3" passes with object 2 and
            // fails with 3 or 5.
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
                flag=false;
            }
        }else if(">=".equals(term)){

            // For ">=", the value must be at least the object value: value "3" passes with objects
            // 3 and 2 and fails with 4.
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
                flag=false;
            }
        }else if("=<".equals(term)){
            // For "=<", the value must be at most the object value: value "3" passes with 3 and 5
            // and fails with 2.
            if(StringUtils.isBlank(value)){
                value="0";
            }
            if(null==objValue){
                objValue="0";
            }
            if(Integer.valueOf(value)> Integer.valueOf(objValue.toString())){
                flag=false;
            }
        }else if ("!=".equals(term)){
            // Passes when the object's string form equals none of the listed values. A null object
            // becomes "", so a list containing "" rejects a missing property.
            if(null==objValue){
                objValue="";
            }
            if(valueList.contains(objValue.toString())){
                flag=false;
            }

        }else{
            // Passes when the object's string form equals any listed value. Because blank ops were
            // stored as "", a condition with no op matches a null property: null becomes "", and
            // "" is in the list.
            if(null==objValue){
                objValue="";
            }
            if(!valueList.contains(objValue.toString())){
                flag=false;
            }
        }

        return flag;

    }



    /**
     * Fetches a user-info record through readObj with the "um.user.getUserinfoByCode" route and
     * both codes as parameters; returns null without calling it when either code is blank.
     */
    private UmUserinfo getUmUserinfoByCode(String userinfoCode, String tenantCode){
        if(StringUtils.isBlank(userinfoCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("userinfoCode",userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        return (UmUserinfo) readObj("um.user.getUserinfoByCode", paramMap, "object", new Object[]{UmUserinfo.class});
    }

    /**
     * Same pattern for a department record, via the "org.depart.getDepartByCode" route.
     */
    private OrgDepartDomain getDepartByCode(String departCode, String tenantCode){
        if(StringUtils.isBlank(departCode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("departCode",departCode);
        paramMap.put("tenantCode", tenantCode);
        return (OrgDepartDomain) readObj("org.depart.getDepartByCode", paramMap, "object", new Object[]{OrgDepartDomain.class});
    }



    /**
     * Attaches a customer to a department's channel. Returns "success" at once when a channel with
     * type "0", sort "2" and this user as memberCcode already exists. Otherwise it fills the
     * user's distribution channel fields from the department. It then either links the user's
     * existing type-"5", sort-"5" channel under the department's, or runs the template walk from
     * the department channel's template to create the user's channels. Returns null when the
     * relation, user or department is missing.
     */
    @Override
    public String sendSaveCtCustrel(CtCustrelDomain ctCustrel) throws ApiException {
        if(null==ctCustrel){
            return null;
        }

        QueryResult<DisChannel> memcdis = disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCcode,tenantCode", new Object[]{"0","2",ctCustrel.getUserinfoCode(),ctCustrel.getTenantCode()}));
        if(null!=memcdis&&ListUtil.isNotEmpty(memcdis.getList())){
            return "success";
        }

        UmUserinfo umUserinfo = getUmUserinfoByCode(ctCustrel.getUserinfoCode(),ctCustrel.getTenantCode());
        if(null==umUserinfo){
            return null;
        }
        // A missing department ends the call with null before anything is changed.
        OrgDepartDomain orgDepartDomain = getDepartByCode(ctCustrel.getDepartCode(),ctCustrel.getTenantCode());
        if(null==orgDepartDomain){
            return null;
        }
        // These values live only on the loaded object and feed saveNewChannel, where a company,
        // depart or dealer user takes its parent member code from userinfoDischannelcode.
        umUserinfo.setUserinfoDischannelcode(orgDepartDomain.getUserinfoCode());
        umUserinfo.setUserinfoDischannelname(orgDepartDomain.getDepartName());
        // The department's own channel is identified by type "5", sort "5" and the department's
        // user-info code as member. Without it there is no parent to attach to, so the call
        // throws.
        QueryResult<DisChannel> qdepartdis=disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCode,tenantCode", new Object[]{"5","5",orgDepartDomain.getUserinfoCode(),umUserinfo.getTenantCode()}));
        if(null==qdepartdis||ListUtil.isEmpty(qdepartdis.getList())){
            throw new ApiException(SYS_CODE + ".sendSaveCtCustrel.qdepartdis", ctCustrel.getDepartCode()+"="+ orgDepartDomain.getUserinfoCode());
        }
        QueryResult<DisChannel> qdis=disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCode,tenantCode", new Object[]{"5","5",umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode()}));

        // The user already has such a channel, so only the parent relation is added and no send
        // record is produced.
        if(null!=qdis&&!ListUtil.isEmpty(qdis.getList())){
            DisChannelPlistDomain disChannelPlistDomain = new DisChannelPlistDomain();

            disChannelPlistDomain.setChannelCode(qdis.getList().get(0).getChannelCode());
            disChannelPlistDomain.setChannelName(qdis.getList().get(0).getChannelName());
            disChannelPlistDomain.setChannelPcode(qdepartdis.getList().get(0).getChannelCode());
            disChannelPlistDomain.setChannelPname(qdepartdis.getList().get(0).getChannelName());
            disChannelPlistDomain.setChannelSort(qdis.getList().get(0).getChannelSort());
            disChannelPlistDomain.setChannelType(qdis.getList().get(0).getChannelType());
            disChannelPlistDomain.setTenantCode(qdis.getList().get(0).getTenantCode());
            disChannelService.saveChannelPlist(qdis.getList().get(0),disChannelPlistDomain);
            return "success";
        }
        // The walk starts below the department channel's template, whose code is passed as the
        // parent code. It runs with no umUser, a fresh ptmap and no fixed parent channel, so
        // parents are searched by member codes.
        List<DisChannelsend> disChannelsendList1=saveTempByConf(umUserinfo, null, qdepartdis.getList().get(0).getChanneltempCode(), null, null);
        // null means no template below the department's applied; nothing is queued, but the result
        // is still "success".
        if(null!=disChannelsendList1){
            if(ListUtil.isNotEmpty(disChannelsendList1)){
                DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(),disChannelsendList1));
            }
        }
        return "success";

    }

    /**
     * Creates the distribution channels of a newly added or started user. Only optype "insert",
     * "start" or "disinsert" proceeds. Other optypes, an existing channel with this user as
     * memberCcode, or a blank quality all end with "success" and no change. The template walk from
     * the root is tried first; fixed channels are built by makeChannel only when it returns null.
     */
    @Override
    public String sendSaveChannleUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {

        // Inputs are logged at error level on every call, before any check runs.
        logger.error(SYS_CODE+".sendSaveChannleUserinfo.umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfo));
        logger.error(SYS_CODE+".sendSaveChannleUserinfo.umUser", JsonUtil.buildNormalBinder().toJson(umUser));
        logger.error(SYS_CODE+".sendSaveChannleUserinfo.optype", optype);

        if(null==umUserinfo){
            logger.error(SYS_CODE+".sendSaveChannleUserinfo.umUserinfo");
             return null;
        }

        if(!"insert".equals(optype)&&!"start".equals(optype)&&!"disinsert".equals(optype)){
            logger.error(SYS_CODE+".sendSaveChannleUserinfo.optype", optype);
            return "success";
        }

        Map<String ,Object> map=new HashMap<>();
        map.put("tenantCode",umUserinfo.getTenantCode());
        map.put("memberCcode",umUserinfo.getUserinfoCode());

        // Only tenant and memberCcode are filtered, so a channel of any type or sort carrying this
        // user's code as memberCcode counts as already done.
        QueryResult<DisChannel> disChannelQueryResult =  disChannelService.queryChannelPage(map);
        if(ListUtil.isNotEmpty(disChannelQueryResult.getList())){
            logger.error(SYS_CODE+".sendSaveChannleUserinfo.map", map);
            return "success";
        }

        String userinfoQuality = umUserinfo.getUserinfoQuality();
        if(StringUtils.isBlank(userinfoQuality)){
            logger.error(SYS_CODE+".sendSaveChannleUserinfo.userinfoQuality", userinfoQuality);
            return "success";

        }
        // Root walk. A non-null result, even an empty list, is final. null comes from having no
        // root template in the tenant or shared tenant, or from nothing being produced below a
        // level where no template matched, and leads on to makeChannel.
        List<DisChannelsend> disChannelsendList1=saveTempByConf(umUserinfo, umUser, "-1", null, null);
        logger.debug(SYS_CODE+".sendSaveChannleUserinfo.disChannelsendList1", JsonUtil.buildNormalBinder().toJson(disChannelsendList1));
        if(null!=disChannelsendList1){
            if(ListUtil.isNotEmpty(disChannelsendList1)){
                DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(),disChannelsendList1));
            }else{
                logger.error(SYS_CODE+".sendSaveChannleUserinfo.disChannelsendList1");
            }
            return "success";

        }
        logger.error(SYS_CODE+".sendSaveChannleUserinfo.disChannelsendList2");
        // The fallback builds channels purely from the quality keywords; optype matters only for
        // the "merchant" case.
        List<DisChannelDomain> disChannelDomainList = makeChannel(umUserinfo,  userinfoQuality, optype);


        if(null==disChannelDomainList||disChannelDomainList.isEmpty()){
            logger.error(SYS_CODE+".sendSaveChannleUserinfo.disChannelDomainList");
            return "success";
         }

        List<DisChannelsend> disChannelsendList = disChannelService.saveChannelBatch(disChannelDomainList);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(),disChannelsendList));
        }
        return "success";
    }

    /**
     * Creates one channel for a promotion info record via makeDisChannel, queues its send records
     * on the general pool, and returns the first record's channel code, or "" when nothing was
     * saved.
     */
    @Override
    public String sendSaveChannleTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException {

        List<DisChannelDomain> disChannelDomains = makeDisChannel(cmsTginfoDomain);
        List<DisChannelsend> disChannelsendList = disChannelService.saveChannelBatch(disChannelDomains);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(),disChannelsendList));
        }
        if(ListUtil.isNotEmpty(disChannelsendList)){
            return disChannelsendList.get(0).getChannelCode();
        }
        return "";
    }

    /**
     * Builds a single channel with type "0", sort "0" and version 1, holding one goods entry whose
     * uprice, unum, edit, type, sync and put flags are all "1". cmsTginfoDomain is dereferenced
     * without a check. The channel's member name falls back to memberName when tginfoName is
     * blank, while the goods entry always uses memberName.
     */
    private List<DisChannelDomain> makeDisChannel(CmsTginfoDomain cmsTginfoDomain) {

        List<DisChannelDomain> disChannelDomainList = new ArrayList<>();
        List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
        DisChannelDomain disChannelDomain = new DisChannelDomain();
        disChannelDomain.setChannelName(cmsTginfoDomain.getTginfoName());
        disChannelDomain.setChannelType("0");
        disChannelDomain.setChannelSort("0");
        if(StringUtils.isNotBlank(cmsTginfoDomain.getTginfoName())){
            disChannelDomain.setMemberName(cmsTginfoDomain.getTginfoName());
        }else {
            disChannelDomain.setMemberName(cmsTginfoDomain.getMemberName());
        }
        disChannelDomain.setMemberCode(cmsTginfoDomain.getMemberCode());
        disChannelDomain.setMemberMcode(cmsTginfoDomain.getMemberMcode());
        disChannelDomain.setMemberMname(cmsTginfoDomain.getMemberMname());
        disChannelDomain.setTenantCode(cmsTginfoDomain.getTenantCode());
        disChannelDomain.setChannelVer(1);

        DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
        disDgoodsDomain.setChannelId(0);
        disDgoodsDomain.setChannelSort("0");
        disDgoodsDomain.setChannelType("0");
        disDgoodsDomain.setMemberCode(cmsTginfoDomain.getMemberCode());
        disDgoodsDomain.setMemberName(cmsTginfoDomain.getMemberName());
        disDgoodsDomain.setMemberMcode(cmsTginfoDomain.getMemberMcode());
        disDgoodsDomain.setMemberMname(cmsTginfoDomain.getMemberMname());
        disDgoodsDomain.setDgoodsUprice("1");
        disDgoodsDomain.setDgoodsUnum("1");
        disDgoodsDomain.setDgoodsEdit("1");
        disDgoodsDomain.setDgoodsType("1");
        disDgoodsDomain.setDgoodsSync("1");
        disDgoodsDomain.setDgoodsPut("1");
        disDgoodsDomain.setChannelVer(1);
        disDgoodsDomain.setTenantCode(cmsTginfoDomain.getTenantCode());
        disDgoodsDomainList.add(disDgoodsDomain);
        disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
        disChannelDomainList.add(disChannelDomain);


        return disChannelDomainList;
    }

    /**
     * Builds fixed channel shapes by substring tests on the quality string; each matching keyword
     * adds its own channel, so combined qualities yield several. Example: "busB2C" contains both
     * "bus" and "busB2C", so it produces a sort-"0" channel coded "busB2C" and a sort-"2" channel
     * coded "B2Cchannel". A quality with no known keyword yields an empty list. userinfoQuality
     * must be non-null; the caller has already checked that it is not blank.
     */
    private List<DisChannelDomain> makeChannel(UmUserinfo umUserinfo, String userinfoQuality, String optype){

        if(null==umUserinfo){
            return null;
        }
        List<DisChannelDomain> disChannelDomainList = new ArrayList<>();

        // Store: sort "2", type "1". The user's own code is the member code, and the member parent
        // is the tenant's user code read from DisUtil.getMap under "tmtenant-user-code", named
        // "平台".
        if(userinfoQuality.indexOf("store")>=0){
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            disChannelDomain.setChannelSort("2");
            disChannelDomain.setChannelType("1");
            disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberMcode(DisUtil.getMap("tmtenant-user-code",umUserinfo.getTenantCode()));
            disChannelDomain.setMemberMname("平台");
            disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
            List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
            DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
            disDgoodsDomainList.add(disDgoodsDomain);
            disDgoodsDomain.setDgoodsPut("1");
            disDgoodsDomain.setDgoodsSync("1");
            disDgoodsDomain.setDgoodsType("1");
            // Shared goods rule across the shapes: testsync 1 switches sync to "0".
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoTestsync()){
                disDgoodsDomain.setDgoodsSync("0");
            }
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoFeestatus()){
                disDgoodsDomain.setDgoodsUprice("0");
                disDgoodsDomain.setDgoodsUnum("0");
            }

            disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
            disChannelDomainList.add(disChannelDomain);
        }
        // Supplier: sort "1", type "0". Member and member parent are both the user's parent; the
        // user appears only as memberCcode and memberCname.
        if(userinfoQuality.indexOf("supplier")>=0){
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            disChannelDomain.setChannelSort("1");
            disChannelDomain.setChannelType("0");
            disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCode(umUserinfo.getUserinfoParentCode());
            disChannelDomain.setMemberName(umUserinfo.getUserinfoParentName());
            disChannelDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            disChannelDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
            List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
            DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
            disDgoodsDomain.setDgoodsPut("1");
            disDgoodsDomain.setDgoodsSync("1");
            disDgoodsDomain.setDgoodsType("1");
            disDgoodsDomainList.add(disDgoodsDomain);
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoTestsync()){
                disDgoodsDomain.setDgoodsSync("0");
            }
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoFeestatus()){
                disDgoodsDomain.setDgoodsUprice("0");
                disDgoodsDomain.setDgoodsUnum("0");
            }
            disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
            disChannelDomainList.add(disChannelDomain);
        }

        // Company: sort "2", type "0", with the same member layout as supplier and the website URL
        // stored as tginfoCode.
        if(userinfoQuality.indexOf("company")>=0 ){
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            disChannelDomain.setChannelSort("2");
            disChannelDomain.setTginfoCode(umUserinfo.getWebSiteUrl());
            disChannelDomain.setChannelType("0");
            disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCode(umUserinfo.getUserinfoParentCode());
            disChannelDomain.setMemberName(umUserinfo.getUserinfoParentName());
            disChannelDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            disChannelDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
            List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
            DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
            disDgoodsDomainList.add(disDgoodsDomain);
            disDgoodsDomain.setDgoodsPut("1");
            disDgoodsDomain.setDgoodsSync("1");
            disDgoodsDomain.setDgoodsType("1");
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoTestsync()){
                disDgoodsDomain.setDgoodsSync("0");
            }
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoFeestatus()){
                disDgoodsDomain.setDgoodsUprice("0");
                disDgoodsDomain.setDgoodsUnum("0");
            }
            disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
            disChannelDomainList.add(disChannelDomain);

        }
        // Dealer: the same shape as company, except that goods sync starts at "0", so the testsync
        // rule changes nothing.
        if(userinfoQuality.indexOf("dealer")>=0 ){
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            disChannelDomain.setChannelSort("2");
            disChannelDomain.setTginfoCode(umUserinfo.getWebSiteUrl());
            disChannelDomain.setChannelType("0");
            disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCode(umUserinfo.getUserinfoParentCode());
            disChannelDomain.setMemberName(umUserinfo.getUserinfoParentName());
            disChannelDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            disChannelDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
            disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
            List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
            DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
            disDgoodsDomain.setDgoodsPut("1");
            disDgoodsDomain.setDgoodsSync("0");
            disDgoodsDomain.setDgoodsType("1");
            disDgoodsDomainList.add(disDgoodsDomain);
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoTestsync()){
                disDgoodsDomain.setDgoodsSync("0");
            }
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoFeestatus()){
                disDgoodsDomain.setDgoodsUprice("0");
                disDgoodsDomain.setDgoodsUnum("0");
            }
            disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
            disChannelDomainList.add(disChannelDomain);

        }

        // Retailer, school or bus: sort "0". The user is the member and the user's parent is the
        // member parent.
        if(userinfoQuality.indexOf("retailer")>=0 || userinfoQuality.indexOf("school")>=0 || userinfoQuality.indexOf("bus")>=0){
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            // A bus quality without a comma becomes the channel code itself; with a comma, meaning
            // several keywords, the code is left unset.
            if(userinfoQuality.indexOf("bus")>=0 && userinfoQuality.indexOf(",")<0){
                disChannelDomain.setChannelCode(userinfoQuality);
            }
            disChannelDomain.setChannelSort("0");
            disChannelDomain.setTginfoCode(umUserinfo.getWebSiteUrl());
            disChannelDomain.setChannelType("0");
            disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            disChannelDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
            List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
            DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
            disDgoodsDomain.setDgoodsPut("1");
            disDgoodsDomain.setDgoodsSync("1");
            disDgoodsDomain.setDgoodsType("1");
            disDgoodsDomainList.add(disDgoodsDomain);
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoTestsync()){
                disDgoodsDomain.setDgoodsSync("0");
            }
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoFeestatus()){
                disDgoodsDomain.setDgoodsUprice("0");
                disDgoodsDomain.setDgoodsUnum("0");
            }
            disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
            disChannelDomainList.add(disChannelDomain);
        }

        // B2C: fixed channel code "B2Cchannel" with sort "2". Every quality containing "busB2C"
        // also hits the bus branch above.
        if(userinfoQuality.indexOf("busB2C")>=0 ){
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            disChannelDomain.setChannelSort("2");
            disChannelDomain.setTginfoCode(umUserinfo.getWebSiteUrl());
            disChannelDomain.setChannelType("0");
            disChannelDomain.setChannelCode("B2Cchannel");
            disChannelDomain.setChannelName("B2C渠道");
            disChannelDomain.setMemberCode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberMcode(umUserinfo.getUserinfoParentCode());
            disChannelDomain.setMemberMname(umUserinfo.getUserinfoParentName());
            disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
            disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
            List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
            DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
            disDgoodsDomain.setDgoodsPut("1");
            disDgoodsDomain.setDgoodsSync("0");
            disDgoodsDomain.setDgoodsType("1");
            disDgoodsDomainList.add(disDgoodsDomain);
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoTestsync()){
                disDgoodsDomain.setDgoodsSync("0");
            }
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoFeestatus()){
                disDgoodsDomain.setDgoodsUprice("0");
                disDgoodsDomain.setDgoodsUnum("0");
            }
            disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
            disChannelDomainList.add(disChannelDomain);

        }
        // Merchant channels are made only for optype "disinsert". Like the store shape, they use
        // the platform user as member parent, and they carry an explicitly null channel code.
        if(userinfoQuality.contains("merchant") && "disinsert".equals(optype)){
            DisChannelDomain disChannelDomain = new DisChannelDomain();
            disChannelDomain.setChannelSort("0");
            disChannelDomain.setTginfoCode(umUserinfo.getWebSiteUrl());
            disChannelDomain.setChannelType("0");
            disChannelDomain.setChannelCode(null);
            disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberCode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberName(umUserinfo.getUserinfoCompname());
            disChannelDomain.setMemberMcode(DisUtil.getMap("tmtenant-user-code",umUserinfo.getTenantCode()));
            disChannelDomain.setMemberMname("平台");
            disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
            disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
            disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
            List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
            DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
            disDgoodsDomain.setDgoodsPut("1");
           disDgoodsDomain.setDgoodsSync("0");
            disDgoodsDomain.setDgoodsType("1");
            disDgoodsDomainList.add(disDgoodsDomain);
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoTestsync()){
                disDgoodsDomain.setDgoodsSync("0");
            }
            if(null!=umUserinfo.getUserinfoTestsync() && 1==umUserinfo.getUserinfoFeestatus()){
                disDgoodsDomain.setDgoodsUprice("0");
                disDgoodsDomain.setDgoodsUnum("0");
            }

            disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
            disChannelDomainList.add(disChannelDomain);

        }

        // The caller treats an empty list as nothing to create.
        return disChannelDomainList;
    }

    /**
     * Records a price change as a single DisChannel send, with direction "price" and the price as
     * JSON text, and queues it directly on the senddis pool without going through
     * sendChannelsendBatch. A null price or a null save result does nothing.
     */
    @Override
    public void sendSaveDpriceUpdate(DisDprice disDprice) {
        if(null==disDprice){
            return ;
        }
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disDprice));
        disChannelsendDomain.setChannelCode(disDprice.getChannelCode());
        disChannelsendDomain.setChannelsendDir("price");
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disDprice.getTenantCode());

        DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
        if(null==disChannelsend){
            return ;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
    }


    @Override
    public void sendUpdateDpriceLoadCacheDataState() {

        // The price service updates the cache-load state and returns the send records to publish;
        // these go to the senddis pool.
        List<DisChannelsend> disChannelsendList = disDpriceService.updateDpriceLoadCacheDataState();
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
        }
    }

    /**
     * Saves scope-list rows with the "skuNo" type through disDgoodsService and queues the single
     * send record it returns on the senddis pool. Returns null in every case, unlike
     * sendSaveOrUpdateDgoodsScopelistBatch, which returns "success" once queued.
     */
    @Override
    public String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag) throws ApiException {
        if (ListUtil.isEmpty(disDgoodsScopelistDomainList)){
            return null;
        }
        DisChannelsend disChannelsend = disDgoodsService.saveOrUpdateDgoodsScopelistBatchType(disDgoodsScopelistDomainList,flag,"skuNo");
        if(null == disChannelsend){
            return null;
        }
        List<DisChannelsend> disChannelsendList=new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
        return null;
    }

    /**
     * Publishes the whole channel as JSON with direction "ex". Blank codes return silently, while
     * an unknown channel throws ApiException; the release methods below split the two cases the
     * same way.
     */
    @Override
    public void sendSaveDgoodsUpdate(String channelCode, String tenantCode) {
        if(StringUtils.isBlank(channelCode) ||StringUtils.isBlank(tenantCode)){
            return ;
        }
        DisChannel disChannel = disChannelService.getChannelByCode(tenantCode,channelCode);
        if(null==disChannel){
            throw new ApiException(SYS_CODE+ ".sendSaveDgoodsUpdate.disChannel");
        }
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("ex");
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());

        DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
        if(null==disChannelsend){
            return ;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
    }

    /**
     * Release request with direction "release": the send text is the request body, passed through
     * the JSON binder.
     */
    @Override
    public void sendDgoodsRelease(String channelCode, String tenantCode, String reqBody) {
        logger.info("=======sendDgoodsRelease=======>："+"channelCode = "+channelCode+"；tenantCode = "+tenantCode+"；reqBody = "+reqBody);
        if(StringUtils.isBlank(channelCode) ||StringUtils.isBlank(tenantCode)){
            return ;
        }
        DisChannel disChannel = disChannelService.getChannelByCode(tenantCode,channelCode);
        if(null==disChannel){
            throw new ApiException(SYS_CODE+ ".sendDgoodsRelease.disChannel");
        }
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(reqBody));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("release");
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());

        DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
        if(null==disChannelsend){
            return ;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
    }

    /**
     * Direction "release-buy"; otherwise the same flow as sendDgoodsRelease.
     */
    @Override
    public void sendDgoodsBuyRelease(String channelCode, String tenantCode, String reqBody) {
        logger.info("=======sendDgoodsBuyRelease=======>："+"channelCode = "+channelCode+"；tenantCode = "+tenantCode+"；reqBody = "+reqBody);
        if(StringUtils.isBlank(channelCode) ||StringUtils.isBlank(tenantCode)){
            return ;
        }
        DisChannel disChannel = disChannelService.getChannelByCode(tenantCode,channelCode);
        if(null==disChannel){
            throw new ApiException(SYS_CODE+ ".sendDgoodsRelease.disChannel");
        }
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(reqBody));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("release-buy");
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());

        DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
        if(null==disChannelsend){
            return ;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
    }

    /**
     * Direction "release-price"; same flow as the other release methods.
     */
    @Override
    public void sendDpriceRelease(String channelCode, String tenantCode, String reqBody) {
        logger.info("=======sendDpriceRelease=======>："+"channelCode = "+channelCode+"；tenantCode = "+tenantCode+"；reqBody = "+reqBody);
        if(StringUtils.isBlank(channelCode) ||StringUtils.isBlank(tenantCode)){
            return ;
        }
        DisChannel disChannel = disChannelService.getChannelByCode(tenantCode,channelCode);
        if(null==disChannel){
            throw new ApiException(SYS_CODE+ ".sendDpriceRelease.disChannel");
        }
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(reqBody));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("release-price");
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());

        DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
        if(null==disChannelsend){
            return ;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
    }

    /**
     * Direction "release-num"; same flow as the other release methods.
     */
    @Override
    public void sendDnumRelease(String channelCode, String tenantCode, String reqBody) {
        logger.info("=======sendDnumRelease=======>："+"channelCode = "+channelCode+"；tenantCode = "+tenantCode+"；reqBody = "+reqBody);
        if(StringUtils.isBlank(channelCode) ||StringUtils.isBlank(tenantCode)){
            return ;
        }
        DisChannel disChannel = disChannelService.getChannelByCode(tenantCode,channelCode);
        if(null==disChannel){
            throw new ApiException(SYS_CODE+ ".sendDnumRelease.disChannel");
        }
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(reqBody));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("release-num");
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());

        DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
        if(null==disChannelsend){
            return ;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
    }

    /**
     * Like sendSaveDgoodsUpdate, carrying the channel JSON, but with direction "skuNo".
     */
    @Override
    public void sendSaveDgoodsUpdateSku(String channelCode, String tenantCode) {
        if(StringUtils.isBlank(channelCode) ||StringUtils.isBlank(tenantCode)){
            return ;
        }
        DisChannel disChannel = disChannelService.getChannelByCode(tenantCode,channelCode);
        if(null==disChannel){
            throw new ApiException(SYS_CODE+ ".sendSaveDgoodsUpdateSku.disChannel");
        }
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
        disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
        disChannelsendDomain.setChannelsendDir("skuNo");
        disChannelsendDomain.setChannelsendType("DisChannel");
        disChannelsendDomain.setTenantCode(disChannel.getTenantCode());

        DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
        if(null==disChannelsend){
            return ;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(),disChannelsendList));
    }



    @Override
    public void sendSaveContractBatch(List<DisContractDomain> disContractDomainList) throws ApiException {
        // Contract saves yield send records that go to the sendoc pool, the same pool
        // sendChannelsendBatch uses for the DisContract type.
        List<DisChannelsend> disChannelsendList =   disContractService.saveContractBatch(disContractDomainList);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread(DisChannelsendServiceImpl.getSendocService(),disChannelsendList));
        }
    }

    @Override
    public void sendSaveRefundBatch(List<DisRefundDomain> disRefundDomainList) throws ApiException {

        // Refund saves go to the sendre pool, matching the routing for the OcRefund and DisRefund
        // types.
        List<DisChannelsend> disChannelsendList =   disOcRefundService.saveRefundBatch(disRefundDomainList);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread(DisChannelsendServiceImpl.getSendreService(),disChannelsendList));
        }

    }

    @Override
    public void sendUpdateContractStateByNbCode(String tenantCode, String contractNbillcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Updates contract state by bill code; the service returns the send records to publish on
        // the sendoc pool.
        List<DisChannelsend> disChannelsendList =   disContractService.updateContractStateByNbCode( tenantCode,  contractNbillcode,  channelCode,  dataState,  oldDataState,  map);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread(DisChannelsendServiceImpl.getSendocService(),disChannelsendList));
        }
    }

    @Override
    public void sendUpdateRefundStateByOcode(String tenantCode, String refundOcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Updates refund state by ocode and publishes the resulting records on the sendre pool.
        List<DisChannelsend> disChannelsendList =   disOcRefundService.updateRefundStateByOcode( tenantCode,  refundOcode,  channelCode,  dataState,  oldDataState,  map);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread(DisChannelsendServiceImpl.getSendreService(),disChannelsendList));
        }
    }

    @Override
    public void sendUpdateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Same as the ocode variant, keyed by refund code instead.
        List<DisChannelsend> disChannelsendList =   disOcRefundService.updateRefundStateByCode( tenantCode,  refundCode,  channelCode,  dataState,  oldDataState,  map);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread(DisChannelsendServiceImpl.getSendreService(),disChannelsendList));
        }
    }

    @Override
    public String sendSaveStatementlogBatch(List<DisStatementlogDomain> disStatementlogDomainList) throws ApiException {
        // Statement logs go to the pool of DisStatementlogServiceImpl, using the statementlog
        // package's SendPutThread; the method returns null.
        List<DisStatementlog> disStatementlogList = disStatementlogService.saveStatementlogBatch(disStatementlogDomainList);
        if(ListUtil.isNotEmpty(disStatementlogList)){
            DisStatementlogServiceImpl.getSendService().addPutPool(new com.talvibex.laser.service.distribution.statementlog.SendPutThread(DisStatementlogServiceImpl.getSendService(),disStatementlogList));
        }
        return null;
    }

    @Override
    public void sendSaveSendStatementlog(DisStatementlog disStatementlog) {
        // One statement log is expanded into channel send records for the general send pool.
        List<DisChannelsend> disChannelsendList = disStatementlogService.saveSendLog(disStatementlog);
        if(ListUtil.isNotEmpty(disChannelsendList)){
            DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(),disChannelsendList));
        }
    }

    /**
     * Parses a sample goods-settings JSON into DisDgoodsDomain and prints it back; saveNewChannel
     * applies the same conversion to channeltempConf.
     */
    public static void main(String[] args) {
        String str = "{\"dgoodsUprice\":\"1\",\"dgoodsUnum\":\"1\",\"dgoodsType\":\"1\",\"dgoodsSync\":\"0\",\"dgoodsPut\":\"1\",\"dgoodsEdit\":\"1\",\"dgoodsBm\":\"0\",\"dgoodsCl\":\"0\",\"dgoodsGcl\":\"0\"}";
        DisDgoodsDomain disDgoodsDomain = (DisDgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(str,DisDgoodsDomain.class);
        System.out.println(JsonUtil.buildNormalBinder().toJson(disDgoodsDomain));
    }

    /**
     * The same save as saveOrUpdateDgoodsScopelistBatch, with logging. Returns "success" once the
     * record is queued, and null when the list is empty or nothing was saved.
     */
    @Override
    public String sendSaveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag) throws ApiException {
        if (ListUtil.isEmpty(disDgoodsScopelistDomainList)) {
            return null;
        }
        DisChannelsend disChannelsend = disDgoodsService.saveOrUpdateDgoodsScopelistBatchType(disDgoodsScopelistDomainList, flag, "skuNo");
        if (null == disChannelsend) {
            logger.info("sendSaveOrUpdateDgoodsScopelistBatch", "disChannelsend is null");
            return null;
        }
        logger.info("sendSaveOrUpdateDgoodsScopelistBatch", "disChannelsend===" + JsonUtil.buildNormalBinder().toJson(disChannelsend));
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
        return "success";
    }

    /**
     * Deletes one scope-list row by id and publishes the send record the goods service returns; a
     * null id or a null result returns null.
     */
    @Override
    public String sendDeleteDgoodsScopelist(Integer dgoodsScopelistId) throws ApiException {
        if (null == dgoodsScopelistId) {
            return null;
        }
        DisChannelsend disChannelsend = disDgoodsService.deleteDgoodsScopelist(dgoodsScopelistId);
        if (null == disChannelsend) {
            return null;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
        return "success";
    }

    /**
     * Deletes by tenant and scope-list code with the same publish flow; either code being blank
     * returns null.
     */
    @Override
    public String sendDeleteDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) throws ApiException {

        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(dgoodsScopelistCode)) {
            return null;
        }
        DisChannelsend disChannelsend = disDgoodsService.deleteDgoodsScopelistByCode(tenantCode, dgoodsScopelistCode);
        if (null == disChannelsend) {
            return null;
        }
        List<DisChannelsend> disChannelsendList = new ArrayList<>();
        disChannelsendList.add(disChannelsend);
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
        return "success";

    }
}
