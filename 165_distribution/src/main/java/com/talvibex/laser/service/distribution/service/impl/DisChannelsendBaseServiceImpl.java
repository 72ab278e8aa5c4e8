/*
 * Saves distribution records through the injected services and hands each saved batch to a static
 * send pool by wrapping it in a put-thread object. The saved records include channel sends, send
 * lists, contract and statement logs, contracts, refunds, price changes, goods-scope changes and
 * channels. The pools belong to DisChannelsendServiceImpl, DisChannelsendlistServiceImpl,
 * DisContractlogServiceImpl and DisStatementlogServiceImpl, and a batch's pool is chosen from the
 * channelsendType of its first record. Channels for a user are built in one of two ways:
 * saveTempByConf walks configured templates recursively, filtering each level through structureApi
 * and cond, and makeChannel builds fixed channel shapes from the user's quality string when no
 * template applies. Every collaborator is a package-private field filled by a setter, so all of
 * them must be wired before a send method runs.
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
 * Holds no state of its own beyond the injected services; each public method saves, then queues
 * the result on a pool reached through static getters on other implementation classes.
 */
public class DisChannelsendBaseServiceImpl extends BaseServiceImpl implements DisChannelsendBaseService {

	/**
	 * Prefix for log keys and ApiException codes; most call sites append ".method.detail" to it.
	 */
	private static final String SYS_CODE = "dis.DisChannelsendBaseServiceImpl";
	/**
	 * Saves channel-send records, singly or in batches, and expands a single send into its
	 * send-list rows.
	 */
	DisChannelsendService disChannelsendService;
	public void setDisChannelsendService(DisChannelsendService disChannelsendService) {
        this.disChannelsendService = disChannelsendService;
    }
	
	
    /**
     * Saves send-list rows for sendChannelsendlistBatch.
     */
    DisChannelsendlistService disChannelsendlistService;
	public void setDisChannelsendlistService(DisChannelsendlistService disChannelsendlistService) {
        this.disChannelsendlistService = disChannelsendlistService;
    }
	
	
    /**
     * Saves contract logs and turns a single contract log into channel sends.
     */
    DisContractlogService disContractlogService;
	public void setDisContractlogService(DisContractlogService disContractlogService) {
        this.disContractlogService = disContractlogService;
    }
	
	
    /**
     * Saves contracts and updates contract state, returning the channel sends to queue.
     */
    DisContractService disContractService;
	public void setDisContractService(DisContractService disContractService) {
        this.disContractService = disContractService;
    }
	
	
    /**
     * Saves statement logs and turns a single statement log into channel sends.
     */
    DisStatementlogService disStatementlogService;
	public void setDisStatementlogService(DisStatementlogService disStatementlogService) {
        this.disStatementlogService = disStatementlogService;
    }
	
	
    /**
     * Saves refunds and updates refund state, returning the channel sends to queue.
     */
    DisOcRefundService disOcRefundService;
	public void setDisOcRefundService(DisOcRefundService disOcRefundService) {
        this.disOcRefundService = disOcRefundService;
    }
	
	
    /**
     * Source of channel templates for saveTempByConf, queried by parent template code and tenant.
     */
    DisChanneltempService disChanneltempService;
	public void setDisChanneltempService(DisChanneltempService disChanneltempService) {
        this.disChanneltempService = disChanneltempService;
    }
	
	
    /**
     * Saves and deletes goods-scope lists, returning one channel send per call.
     */
    DisDgoodsService disDgoodsService;
	public void setDisDgoodsService(DisDgoodsService disDgoodsService) {
        this.disDgoodsService = disDgoodsService;
    }
	
	
    /**
     * Used only by sendUpdateDpriceLoadCacheDataState.
     */
    DisDpriceService disDpriceService;
	public void setDisDpriceService(DisDpriceService disDpriceService) {
        this.disDpriceService = disDpriceService;
    }


	/**
	 * Saves the domains first, then queues the whole saved list on one pool picked from the first
	 * saved record's type. If the first record is PmPromotion, for example, the entire list goes
	 * to the pm pool even when later records carry other types, so callers should send one type
	 * per batch. Returns "success" whenever no exception is thrown, including when nothing was
	 * saved.
	 */
	@Override
	public String sendChannelsendBatch(List<DisChannelsendDomain> disChannelsendDomainList) throws ApiException {
		List<DisChannelsend> disChannelsendList=disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		
		// A null or empty save result queues nothing.
		if (ListUtil.isNotEmpty(disChannelsendList)) {
			// Only element 0 is inspected; the rest of the list follows it.
			String type=disChannelsendList.get(0).getChannelsendType();
			if (DistributionConstants.channelsendType_DisChannel.equals(type)
					||DistributionConstants.channelsendType_UmUserinfo.equals(type)){
				// DisChannel and UmUserinfo sends share the dis pool.
				DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
			}else if (DistributionConstants.channelsendType_DisRsGoodsClass.equals(type)
					||DistributionConstants.channelsendType_RsGoodsClass.equals(type)
					||DistributionConstants.channelsendType_RsResourceGoods.equals(type)
					||DistributionConstants.channelsendType_RsSku.equals(type)){
				// Goods-class, resource-goods and SKU types share the rs pool.
				DisChannelsendServiceImpl.getSendrsService().addPutPool(new SendrsPutThread( DisChannelsendServiceImpl.getSendrsService(),disChannelsendList));
			}else if (DistributionConstants.channelsendType_OcRefund.equals(type)
					||DistributionConstants.channelsendType_ResEvaluateReply.equals(type)
					||DistributionConstants.channelsendType_DisRefund.equals(type)){
				// Refund and evaluate-reply types share the re pool.
				DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread( DisChannelsendServiceImpl.getSendreService(), disChannelsendList));
			}else if (DistributionConstants.channelsendType_PmPromotion.equals(type)){
				DisChannelsendServiceImpl.getSendpmService().addPutPool(new SendpmPutThread( DisChannelsendServiceImpl.getSendpmService(), disChannelsendList));
			}else if (DistributionConstants.channelsendType_SgOccontract.equals(type)
					||DistributionConstants.channelsendType_SgSendgoods.equals(type)){
				// Both Sg types share the sg pool.
				DisChannelsendServiceImpl.getSendsgService().addPutPool(new SendsgPutThread( DisChannelsendServiceImpl.getSendsgService(),disChannelsendList));
			}else if (DistributionConstants.channelsendType_DisContract.equals(type)){
				DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread( DisChannelsendServiceImpl.getSendocService(),  disChannelsendList));
			}else{
			    // Any other type, including a null type, falls through to the general send pool,
			    // because constant.equals(null) is false.
			    DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread( DisChannelsendServiceImpl.getSendService(),disChannelsendList));	
			}
		}
		return "success";
	}
	/**
	 * Only saves and returns the rows; nothing is queued here, so a caller that wants them indexed
	 * passes the result to sendChannelsendlistAuto.
	 */
	@Override
	public List<DisChannelsendlist> sendChannelsendlistBatch(List<DisChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException {
		return disChannelsendlistService.saveChannelsendlistBatch(disChannelsendlistDomainList);
	}
	/**
	 * Uses the same type-to-group table as sendChannelsendBatch but queues on the send-engine
	 * pools of DisChannelsendlistServiceImpl. The two tables must change together when a type is
	 * added, or the send and send-list stages will route it differently. Routing again looks only
	 * at the first element. Returns null in every case.
	 */
	@Override
	public String sendChannelsendlistAuto(List<DisChannelsendlist> disChannelsendlistList) throws ApiException {
		if (ListUtil.isNotEmpty(disChannelsendlistList)) {
			String type=disChannelsendlistList.get(0).getChannelsendType();
			// Logs the full batch as JSON before queueing, so large batches produce large log
			// lines.
			logger.info(SYS_CODE + "sendChannelsendlistAuto,类型"+type+"保存商品到ES", JSONObject.toJSONString(disChannelsendlistList));
			if (DistributionConstants.channelsendType_DisChannel.equals(type)
					||DistributionConstants.channelsendType_UmUserinfo.equals(type)){
				DisChannelsendlistServiceImpl.getEsdisSendEngineService().addPutPool(new EsdisSendEnginePutThread( DisChannelsendlistServiceImpl.getEsdisSendEngineService(), disChannelsendlistList));
			}else if (DistributionConstants.channelsendType_DisRsGoodsClass.equals(type)
					||DistributionConstants.channelsendType_RsGoodsClass.equals(type)
					||DistributionConstants.channelsendType_RsResourceGoods.equals(type)
					||DistributionConstants.channelsendType_RsSku.equals(type)){
				DisChannelsendlistServiceImpl.getEsrsSendEngineService().addPutPool(new EsrsSendEnginePutThread( DisChannelsendlistServiceImpl.getEsrsSendEngineService(),disChannelsendlistList));
			}else if (DistributionConstants.channelsendType_OcRefund.equals(type)
					||DistributionConstants.channelsendType_ResEvaluateReply.equals(type)
					||DistributionConstants.channelsendType_DisRefund.equals(type)){
				DisChannelsendlistServiceImpl.getEsreSendEngineService().addPutPool(new EsreSendEnginePutThread( DisChannelsendlistServiceImpl.getEsreSendEngineService(), disChannelsendlistList));
			}else if (DistributionConstants.channelsendType_PmPromotion.equals(type)){
				DisChannelsendlistServiceImpl.getEspmSendEngineService().addPutPool(new EspmSendEnginePutThread( DisChannelsendlistServiceImpl.getEspmSendEngineService(), disChannelsendlistList));
			}else if (DistributionConstants.channelsendType_SgOccontract.equals(type)
					||DistributionConstants.channelsendType_SgSendgoods.equals(type)){
				DisChannelsendlistServiceImpl.getEssgSendEngineService().addPutPool(new EssgSendEnginePutThread( DisChannelsendlistServiceImpl.getEssgSendEngineService(),disChannelsendlistList));
			}else if (DistributionConstants.channelsendType_DisContract.equals(type)){
				DisChannelsendlistServiceImpl.getEsocSendEngineService().addPutPool(new EsocSendEnginePutThread( DisChannelsendlistServiceImpl.getEsocSendEngineService(),disChannelsendlistList));
			}else{
				// Unmatched or null types go to the general engine pool.
				DisChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread( DisChannelsendlistServiceImpl.getEsSendEngineService(), disChannelsendlistList));
			}
		}
		return null;
	}
	DisChannelService disChannelService;
	public void setDisChannelService(DisChannelService disChannelService) {
        this.disChannelService = disChannelService;
    }

	/**
	 * Saving one send yields its send-list rows, which then take the same routing as
	 * sendChannelsendlistAuto; an empty or null row list queues nothing.
	 */
	@Override
	public void sendSaveSendChannelsend(DisChannelsend disChannelsend) {
		List<DisChannelsendlist> disChannelsendlistList=disChannelsendService.saveSendChannelsend(disChannelsend);
		sendChannelsendlistAuto(disChannelsendlistList);
	}
	@Override
	public String sendSaveUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if(null==umUserinfo){
			return null;
		}
		List<DisChannelsendDomain> disChannelsendDomainList=new ArrayList<DisChannelsendDomain>();
		 // getQueryMapParam pairs the comma-separated names with the array values by position, so
		 // the order of both must match.
		 QueryResult<DisChannel> qdisList=disChannelService.queryChannelPage(getQueryMapParam("tenantCode,channelType,channelSort", new Object[]{umUserinfo.getTenantCode(),"2","0"}));
		 
		 if(null!=qdisList&&!ListUtil.isEmpty(qdisList.getList())){
			for (DisChannel disChannel : qdisList.getList()) {
				
				DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
				// A fresh bean is built per channel, although every bean holds the same userinfo
				// and user.
				UserinfoBean userinfoBean=new UserinfoBean();
				userinfoBean.setUmUserinfo(umUserinfo);
				userinfoBean.setUmUser(umUser);
				
				disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
				disChannelsendDomain.setChannelsendDir(optype);
				disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(userinfoBean));
				// The pool this batch reaches in sendChannelsendBatch depends on how this literal
				// compares with the type constants tested there.
				disChannelsendDomain.setChannelsendType("UmUserinfo");
				disChannelsendDomain.setTenantCode(umUserinfo.getTenantCode());
				disChannelsendDomainList.add(disChannelsendDomain);
			}
			// The return value of sendChannelsendBatch is ignored; this method reports its own
			// "success".
			sendChannelsendBatch(disChannelsendDomainList);
			 return "success";
		}
		 return "error";
		 
	}
	
	@Override
	public String sendSaveContractlogBatch(List<DisContractlogDomain> disContractlogDomainList) throws ApiException {
		List<DisContractlog> disContractlogList=disContractlogService.saveContractlogBatch(disContractlogDomainList);
		if(ListUtil.isNotEmpty(disContractlogList)){
			DisContractlogServiceImpl.getSendService().addPutPool(new com.talvibex.laser.service.distribution.loges.SendPutThread( DisContractlogServiceImpl.getSendService(), disContractlogList));
		}
		return null;
	}
	@Override
	public void sendSaveSendLog(DisContractlog disContractlog) {
		List<DisChannelsend> disChannelsendList=disContractlogService.saveSendLog(disContractlog);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread( DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
	}
	
	/**
	 * Walks the template tree below channeltempPcode ("-1" means the top level) and builds or
	 * links channels for the user at each level. ptmap collects every template code visited and is
	 * shared and mutated across all recursive calls. channelCode is the channel that child
	 * templates attach to. Returns the channel sends created, or null when the user is null or no
	 * template exists at this level. Callers read null as "no template configuration" and an empty
	 * list as "templates exist but created nothing".
	 */
	private List<DisChannelsend> saveTempByConf(UmUserinfo umUserinfo,UmUser umUser, String channeltempPcode,Map<String, String> ptmap,String channelCode) {
		// Sends from this level and from every deeper level are merged into this list.
		List<DisChannelsend> disChannelsendListAll=new ArrayList<DisChannelsend>();
		if(null==umUserinfo){
			logger.error(SYS_CODE + ".saveTempByConf.umUserinfo", "umUserinfo is null");
			return null;
		}
		
		// A blank parent code is treated the same as the root marker "-1".
		if(StringUtils.isBlank(channeltempPcode)){
			channeltempPcode="-1";
		}
		// Created only on the outermost call; deeper calls receive this same map.
		if(null==ptmap){
			ptmap=new HashMap<String,String>();
		}
		// Records the parent so a Pcode rule that evaluates to it is recognised below as "attach
		// to an existing parent".
		if(!"-1".equals(channeltempPcode)){
			ptmap.put(channeltempPcode, channeltempPcode);
		}
		QueryResult<DisChanneltempReDomain> qlist=disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempPcode,tenantCode", new Object[]{channeltempPcode,umUserinfo.getTenantCode()}));
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			// Templates are looked up for the user's tenant first, then for
			// DistributionConstants.tenantCode when the tenant has none at this level.
			qlist=disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempPcode,tenantCode", new Object[]{channeltempPcode,DistributionConstants.tenantCode}));
		}
		if(null!=qlist&&!ListUtil.isEmpty(qlist.getList())){
			
			// Script context for every rule evaluation at this level; saveNewChannel also writes a
			// "disChannel" key into it.
			Map<String, Object> objectMap = new HashMap<String, Object>();
			objectMap.put("umUserinfo", umUserinfo);
			objectMap.put("umUser", umUser);
			//判断是否配置了模板范围
			List<DisChanneltempReDomain> relist=structureApi(qlist.getList(),objectMap);
			// Empty means no template at this level passed its scope check. No channel is made
			// here, but each template's children are still searched with the inherited
			// channelCode. A root template that excludes the user can therefore still have a child
			// template that creates a channel for them.
			if(ListUtil.isEmpty(relist)){
				for (DisChanneltempReDomain disChanneltempReDomain : qlist.getList()) {
					ptmap.put(disChanneltempReDomain.getChanneltempCode(), disChanneltempReDomain.getChanneltempCode());
					//判断是否有子渠道，循环迭代
					List<DisChannelsend> disChannelsendList1=saveTempByConf(umUserinfo, umUser,disChanneltempReDomain.getChanneltempCode(),ptmap,channelCode);
					if(ListUtil.isNotEmpty(disChannelsendList1)){
						disChannelsendListAll.addAll(disChannelsendList1);
					}
				}
				return disChannelsendListAll;
			}
			
			// These holders are declared once and reassigned on each pass of the loop below.
			String channelPcode = "";
			String memberMcode ="";
			String memberCode ="";
			String memberPcode = "";
			QueryResult<DisChannel> qdischannel = null;
			for (DisChanneltempReDomain disChanneltempReDomain : relist) {
				// Starts as the inherited parent channel and is replaced only when a new channel
				// is created for this template.
				String subChannelCode = channelCode;
				// Marked visited before its rule is evaluated, so a Pcode rule naming this
				// template itself also takes the link branch.
				ptmap.put(disChanneltempReDomain.getChanneltempCode(), disChanneltempReDomain.getChanneltempCode());
				
				// The evaluated Pcode decides the branch: a code already in ptmap means link an
				// existing channel; anything else means create one.
				channelPcode = (String)ScriptUtil.evel(disChanneltempReDomain.getChannelPcoderule(), objectMap);
				
				// The link branch is never taken on the root call, even if the Pcode matches a
				// visited code.
				if(ptmap.containsKey(channelPcode)&&!"-1".equals(channeltempPcode)){//上级渠道定义上级模板
					memberMcode = (String)ScriptUtil.evel(disChanneltempReDomain.getMemberMcoderule(), objectMap);
					memberCode = (String)ScriptUtil.evel(disChanneltempReDomain.getMemberCoderule(), objectMap);
					memberPcode = umUserinfo.getUserinfoParentCode();
					DisChannel oldDisChannel;
					// With no channel passed in from the caller, the parent channel is found by
					// parent template code and member code. The user's parent code is tried first
					// and memberMcode second, and an ApiException is thrown when neither matches.
					if(StringUtils.isBlank(channelCode)){
						if(!"-1".equals(disChanneltempReDomain.getChanneltempPcode())&&StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempPcode())){
							qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(),memberPcode,disChanneltempReDomain.getTenantCode()}));
							if(null==qdischannel||!ListUtil.isNotEmpty(qdischannel.getList())){
								qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(),memberMcode,disChanneltempReDomain.getTenantCode()}));
								if(null==qdischannel||ListUtil.isEmpty(qdischannel.getList())){
									throw new ApiException(SYS_CODE + ".saveTempByConf.qdischannel1", disChanneltempReDomain.getChanneltempPcode()+"="+memberMcode+"="+disChanneltempReDomain.getTenantCode()+ "-" + memberPcode + "-" + memberCode);
								}
							}
						}
						// Also reached when the template's own parent code is "-1" or blank, since
						// no lookup ran; the exception then names the Pname rule instead of the
						// parent template code.
						if(null==qdischannel||ListUtil.isEmpty(qdischannel.getList())){
							throw new ApiException(SYS_CODE + ".saveTempByConf.qdischannel", disChanneltempReDomain.getChannelPnamerule()+"="+memberMcode+"="+disChanneltempReDomain.getTenantCode()+ "-" + memberPcode + "-" + memberCode);
						}
						oldDisChannel = qdischannel.getList().get(0);
					}else{
						// With a channelCode from the caller, that channel is the parent.
						oldDisChannel = disChannelService.getChannelByCode(disChanneltempReDomain.getTenantCode(), channelCode);
					}
					if(null==oldDisChannel){
						throw new ApiException(SYS_CODE + ".saveTempByConf.oldDisChannel", disChanneltempReDomain.getChanneltempPcode()+"="+memberMcode+"="+disChanneltempReDomain.getTenantCode()+ "-" + memberPcode + "-" + memberCode);
					}
					// The child channel is fetched using the raw ChannelPnamerule string as its
					// code, not a script result.
					DisChannel disChannel = disChannelService.getChannelByCode(disChanneltempReDomain.getTenantCode(), disChanneltempReDomain.getChannelPnamerule());
					if(null==disChannel){
						throw new ApiException(SYS_CODE + ".saveTempByConf.disChannel", disChanneltempReDomain.getChannelPnamerule()+"="+memberMcode+"="+disChanneltempReDomain.getTenantCode()+ "-" + memberPcode + "-" + memberCode);
					}
					// Parent-list entry: disChannel is the child and oldDisChannel the parent.
					DisChannelPlistDomain disChannelPlistDomain=new DisChannelPlistDomain();
					disChannelPlistDomain.setChannelCode(disChannel.getChannelCode());
					disChannelPlistDomain.setChannelName(disChannel.getChannelName());
					disChannelPlistDomain.setChannelPcode(oldDisChannel.getChannelCode());
					disChannelPlistDomain.setChannelPname(oldDisChannel.getChannelName());
					disChannelPlistDomain.setChannelSort(disChannel.getChannelSort());
					disChannelPlistDomain.setChannelType(disChannel.getChannelType());
					disChannelPlistDomain.setTenantCode(disChannel.getTenantCode());
					disChannelService.saveChannelPlist(disChannel, disChannelPlistDomain);
				}else{

					// The new channel's code becomes the channel code for the recursive call. Child
					// templates then attach to it.
					subChannelCode=saveNewChannel(umUserinfo, disChannelsendListAll, objectMap, disChanneltempReDomain);
				}
				//判断是否有子渠道，循环迭代
				List<DisChannelsend> disChannelsendList1=saveTempByConf(umUserinfo, umUser,disChanneltempReDomain.getChanneltempCode(),ptmap,subChannelCode);
				// Sends made by descendants are merged whether this template linked or created.
				if(ListUtil.isNotEmpty(disChannelsendList1)){
					disChannelsendListAll.addAll(disChannelsendList1);
				}
			}
			return disChannelsendListAll;
		}else{
			// Reached when neither the user's tenant nor the default tenant has templates under
			// this parent; the null return is what makes sendSaveChannleUserinfo fall back to
			// makeChannel.
			logger.error(SYS_CODE + ".saveTempByConf.qlist", channeltempPcode + "=" + umUserinfo.getTenantCode());
			return null;
		}
	}
	/**
	 * Builds one channel from a template, saves it and appends the resulting sends to the caller's
	 * disChannelsendListAll, which acts as an output parameter. Most rule fields are evaluated as
	 * scripts against objectMap, while ChannelCcoderule, ChannelMcoderule, ChannelSortrule,
	 * ChannelTyperule, GoodsClassrule and ChannelMaintype are copied as stored. Returns the first
	 * saved send's channel code, "" when nothing was saved, or null for null inputs; that value
	 * becomes the parent channelCode for the child templates.
	 */
	private String saveNewChannel(UmUserinfo umUserinfo, List<DisChannelsend> disChannelsendListAll,
			Map<String, Object> objectMap, DisChanneltempReDomain disChanneltempReDomain) {
		if(null==umUserinfo||null==disChanneltempReDomain){
			return null;
		}
		DisChannelDomain disChannelDomain=new DisChannelDomain();
		//生成渠道
		String memberMcode = (String)ScriptUtil.evel(disChanneltempReDomain.getMemberMcoderule(), objectMap);
		String memberCode = (String)ScriptUtil.evel(disChanneltempReDomain.getMemberCoderule(), objectMap);
		// Used only for the parent-channel lookup below.
		String memberPcode = umUserinfo.getUserinfoParentCode();
		// For a quality containing company, depart or dealer whose dischannel code is set and not
		// "-1", the lookup key switches to that code. For example, quality "dealer" with
		// dischannel code "D01" looks up the parent channel by member code "D01".
		// sendSaveCtCustrel fills this field from the department before calling in.
		if((umUserinfo.getUserinfoQuality().indexOf("company")>=0||umUserinfo.getUserinfoQuality().indexOf("depart")>=0||umUserinfo.getUserinfoQuality().indexOf("dealer")>=0)&&StringUtils.isNotBlank(umUserinfo.getUserinfoDischannelcode())&&!"-1".equals(umUserinfo.getUserinfoDischannelcode())){
			memberPcode=umUserinfo.getUserinfoDischannelcode();
		}
		QueryResult<DisChannel> qdischannel =null;
		// objectMap is shared by every template in the caller's loop, so the previous template's
		// parent channel is cleared before this template's rules run.
		objectMap.put("disChannel", null);
		// The parent channel is needed only when the template has a real parent code. It is found
		// by memberPcode, then by memberMcode, and an ApiException is thrown when both miss.
		if(!"-1".equals(disChanneltempReDomain.getChanneltempPcode())&&StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempPcode())){
			qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(),memberPcode,umUserinfo.getTenantCode()}));
			if(null!=qdischannel && ListUtil.isNotEmpty(qdischannel.getList())){
				// Stored so the code and name rules below can refer to the parent channel.
				objectMap.put("disChannel",qdischannel.getList().get(0));
			}else{
				qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(),memberMcode,umUserinfo.getTenantCode()}));
				if(null==qdischannel||ListUtil.isEmpty(qdischannel.getList())){
					throw new ApiException(SYS_CODE + ".queryTempByConf1.qdischannel", disChanneltempReDomain.getChanneltempPcode()+"="+memberMcode+"="+disChanneltempReDomain.getTenantCode()+ "-" + memberPcode + "-" + memberCode);
				}else{
					objectMap.put("disChannel",qdischannel.getList().get(0));//查询出上级渠道，可以用在上级渠道做编码
				}
				
			}
		}
		// Without a code rule the channel code stays unset on the domain.
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempCoderule())){
			disChannelDomain.setChannelCode((String)ScriptUtil.evel(disChanneltempReDomain.getChanneltempCoderule(), objectMap));
		}
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempNamerule())){
			disChannelDomain.setChannelName((String)ScriptUtil.evel(disChanneltempReDomain.getChanneltempNamerule(), objectMap));
		}
		disChannelDomain.setChannelCcode(disChanneltempReDomain.getChannelCcoderule());
		disChannelDomain.setChannelGoodstype((String)ScriptUtil.evel(disChanneltempReDomain.getChannelGoodstype(), objectMap));
		disChannelDomain.setChannelMcode(disChanneltempReDomain.getChannelMcoderule());
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelMemcode())){
			disChannelDomain.setChannelMemcode((String)ScriptUtil.evel(disChanneltempReDomain.getChannelMemcode(), objectMap));
		}
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelMemname())){
			disChannelDomain.setChannelMemname((String)ScriptUtil.evel(disChanneltempReDomain.getChannelMemname(), objectMap));
		}
		// Pcode and Pname are always evaluated, with no blank check, unlike the optional rules
		// around them.
		disChannelDomain.setChannelPcode((String)ScriptUtil.evel(disChanneltempReDomain.getChannelPcoderule(), objectMap));
		disChannelDomain.setChannelPname((String)ScriptUtil.evel(disChanneltempReDomain.getChannelPnamerule(), objectMap));
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelSortrule())){
			disChannelDomain.setChannelSort(disChanneltempReDomain.getChannelSortrule());
		}
		disChannelDomain.setChanneltempCode(disChanneltempReDomain.getChanneltempCode());
		disChannelDomain.setChannelType(disChanneltempReDomain.getChannelTyperule());
		disChannelDomain.setGoodsClass(disChanneltempReDomain.getGoodsClassrule());
		if(StringUtils.isNotBlank(disChanneltempReDomain.getMemberCcoderule())){
			disChannelDomain.setMemberCcode((String)ScriptUtil.evel(disChanneltempReDomain.getMemberCcoderule(), objectMap));
		}
		disChannelDomain.setMemberCname((String)ScriptUtil.evel(disChanneltempReDomain.getMemberCnamerule(), objectMap));
		disChannelDomain.setMemberCode(memberCode);
		disChannelDomain.setMemberMcode(memberMcode);
		if(StringUtils.isNotBlank(disChanneltempReDomain.getMemberMnamerule())){
			disChannelDomain.setMemberMname((String)ScriptUtil.evel(disChanneltempReDomain.getMemberMnamerule(), objectMap));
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
		disChannelDomain.setTenantCode(umUserinfo.getTenantCode());

		//增加渠道商品
		List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
		DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
		disDgoodsDomainList.add(disDgoodsDomain);
		disDgoodsDomain.setDgoodsPut("1");// 普通商品是否自动上下架 0:否 1:是
		disDgoodsDomain.setDgoodsSync("1");// 是否开启同步 0:否 1:是
		disDgoodsDomain.setDgoodsType("1");// 商品类型 0:专属商品1:共享商品
		disDgoodsDomain.setTenantCode(umUserinfo.getTenantCode());
		// A user flagged for test sync gets sync turned off.
		if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoTestsync()){
			disDgoodsDomain.setDgoodsSync("0");
		}
		// This branch tests getUserinfoTestsync for null but compares getUserinfoFeestatus; when
		// it holds, the unit price and unit number settings become "0".
		if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoFeestatus()){
			disDgoodsDomain.setDgoodsUprice("0");
			disDgoodsDomain.setDgoodsUnum("0");
		}
		// A template with a stored conf replaces the default goods list entirely with the parsed
		// conf, so the test-sync and fee adjustments above are dropped. The conf's Cl and Bm
		// values are also copied onto the channel.
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempConf())){
			disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
			 disDgoodsDomain = (DisDgoodsDomain)JsonUtil.buildNormalBinder().getJsonToObject(disChanneltempReDomain.getChanneltempConf() , DisDgoodsDomain.class);
			disChannelDomain.setDgoodsCl(disDgoodsDomain.getDgoodsCl());
			disChannelDomain.setDgoodsBm(disDgoodsDomain.getDgoodsBm());
			
			disDgoodsDomainList.add(disDgoodsDomain);
		}
		// A new channel with sort "1" adopts existing channels of the same memberMcode and tenant
		// as its children. Sort "0"/type "0" channels are tried first, and sort "10"/type "10"
		// channels only when there are none. The entries use the code and name already set on the
		// domain, because the new channel itself is saved only further down.
		if("1".equals(disChannelDomain.getChannelSort())){
			QueryResult<DisChannel> clist = disChannelService.queryChannelPage(getQueryMapParam("channelSort,channelType,memberMcode,tenantCode", new Object[]{"0","0",disChannelDomain.getMemberMcode(),disChannelDomain.getTenantCode()}));
       	 	
			if(null!=clist&&ListUtil.isNotEmpty(clist.getList())){
        		for(DisChannel disChannel1:clist.getList()){
        			DisChannelPlistDomain disChannelPlistDomain=new DisChannelPlistDomain();
        			disChannelPlistDomain.setChannelCode(disChannel1.getChannelCode());
        			disChannelPlistDomain.setChannelName(disChannel1.getChannelName());
        			disChannelPlistDomain.setChannelPcode(disChannelDomain.getChannelCode());
        			disChannelPlistDomain.setChannelPname(disChannelDomain.getChannelName());
        			disChannelPlistDomain.setChannelSort(disChannel1.getChannelSort());
        			disChannelPlistDomain.setChannelType(disChannel1.getChannelType());
        			disChannelPlistDomain.setTenantCode(disChannel1.getTenantCode());
                	disChannelService.saveChannelPlist(disChannel1, disChannelPlistDomain);
                	
        		}
        		
        	}else{
        		 clist = disChannelService.queryChannelPage(getQueryMapParam("channelSort,channelType,memberMcode,tenantCode", new Object[]{"10","10",disChannelDomain.getMemberMcode(),disChannelDomain.getTenantCode()}));
       	    	 	
        		 if(null!=clist&&ListUtil.isNotEmpty(clist.getList())){
             		for(DisChannel disChannel1:clist.getList()){
             			DisChannelPlistDomain disChannelPlistDomain=new DisChannelPlistDomain();
                		disChannelPlistDomain.setChannelCode(disChannel1.getChannelCode());
                		disChannelPlistDomain.setChannelName(disChannel1.getChannelName());
                		disChannelPlistDomain.setChannelPcode(disChannelDomain.getChannelCode());
                		disChannelPlistDomain.setChannelPname(disChannelDomain.getChannelName());
                		disChannelPlistDomain.setChannelSort(disChannel1.getChannelSort());
                		disChannelPlistDomain.setChannelType(disChannel1.getChannelType());
                		disChannelPlistDomain.setTenantCode(disChannel1.getTenantCode());
                    	disChannelService.saveChannelPlist(disChannel1, disChannelPlistDomain);
                    	
                		}
                	}
        	}
        }
		// Unlike the makeChannel shapes, template channels carry the user's web site URL in their
		// own field.
		disChannelDomain.setWebSiteUrl(umUserinfo.getWebSiteUrl());
		disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
		List<DisChannelDomain> disChannelDomainList=new ArrayList<DisChannelDomain>();
		disChannelDomainList.add(disChannelDomain);
		
		// Persists the channel together with its goods list; the returned sends are what the
		// callers queue.
		List<DisChannelsend> disChannelsendList=disChannelService.saveChannelBatch(disChannelDomainList);

		if(ListUtil.isNotEmpty(disChannelsendList)){
			disChannelsendListAll.addAll(disChannelsendList);
			return disChannelsendList.get(0).getChannelCode();
		}
		return "";
	}

	/**
	 * Groups scope confs by "type|term" and collects their op values per group. A blank term
	 * becomes "=" and a blank op becomes "", both written back onto the conf objects. For example,
	 * (userinfoQuality,=,store), (userinfoQuality,=,dealer) and (level,>,3) give
	 * {"userinfoQuality|=":[store,dealer], "level|>":[3]}. Returns null for an empty list.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<DisChanneltempConfReDomain> apiconfList) {
		if(ListUtil.isEmpty(apiconfList)){
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (DisChanneltempConfReDomain disChannelsendApiconf: apiconfList) {
			
			if(StringUtils.isBlank(disChannelsendApiconf.getChanneltempConfTerm())){
				disChannelsendApiconf.setChanneltempConfTerm("=");
			}
			List<String> list = map.get(disChannelsendApiconf.getChanneltempConfType() + "|"+disChannelsendApiconf.getChanneltempConfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(disChannelsendApiconf.getChanneltempConfType() + "|"+disChannelsendApiconf.getChanneltempConfTerm(), list);
			}
			if(StringUtils.isBlank(disChannelsendApiconf.getChanneltempConfOp())){
				disChannelsendApiconf.setChanneltempConfOp("");
			}
			list.add(disChannelsendApiconf.getChanneltempConfOp());
		}
		return map;
	}

	/**
	 * Keeps the templates whose scope conditions match the context map and keeps conf-less
	 * templates unconditionally. Each "type|term" group must pass (AND across groups), while an
	 * "=" group passes when the value equals any listed op (OR within a group). Returns null and
	 * logs when the list is empty or the context is null; callers at this point always pass a
	 * non-empty list.
	 */
	private List<DisChanneltempReDomain> structureApi(List<DisChanneltempReDomain> disChannelApiList,Map<String, Object> obj) {
		if(ListUtil.isEmpty(disChannelApiList)||null==obj){
			logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		List<DisChanneltempReDomain> usersendApiList = new ArrayList<DisChanneltempReDomain>();
		for (DisChanneltempReDomain disChannelsendApi : disChannelApiList) {
			List<DisChanneltempConfReDomain> apiconfList = disChannelsendApi.getDisChanneltempConfReDomainList();
			if(ListUtil.isEmpty(apiconfList)){
				usersendApiList.add(disChannelsendApi);
				continue;
			}
			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			if (null == map || map.isEmpty()) {
				// A template whose confs produce no groups is dropped, not kept.
				continue;
			}
			boolean flag = true;
			// term is declared outside the key loop, so a key with no second part reuses the
			// previous key's term; keys built by makeScopeApiconflist always have one.
			String term="";
			String key = "";
			for (String keys : map.keySet()) {
				// The pipe is escaped because String.split takes a regular expression.
				String[] keyStr=keys.split("\\|");
				if(null==keyStr||keyStr.length==0){
					continue;
				}
				key=keyStr[0];
				if(keyStr.length>1){
					term=keyStr[1];
				}
				
				// The conf type is used as the property name read from the context map holding
				// umUserinfo and umUser.
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);
				// A String property containing a comma after its first character is split, and
				// each part is tested on its own. The loop stops at the first part that matches;
				// with no match the API is rejected.
				if(objValue instanceof String&&null!=objValue&&objValue.toString().indexOf(",")>0){
					// With ops [dealer] and term "=", the value "store,dealer" splits into "store"
					// (fails) and "dealer" (passes), so the group passes.
					String[] otrs=objValue.toString().split("\\,");
					flag = false;
					for (String o : otrs) {
						if(cond(valueList,term,o)){
							flag = true;
							break;
						}
					}
					if(!flag){
						// One failed group rejects the template; the remaining groups are not
						// checked.
						break;
					}
				}else{
					// Values that are not strings, have no comma, or are null are tested whole.
					if(!cond(valueList,term,objValue)){
						flag = false;
						break;
					}
				}
				
			}
			// The contains check keeps a template from being listed twice when the input holds it
			// more than once.
			if (flag && !usersendApiList.contains(disChannelsendApi)) {
				usersendApiList.add(disChannelsendApi);
			} 

		}
		return usersendApiList;
	}
	
  /**
   * Tests one property value against a conf group. The numeric terms compare only the first op and
   * read the comparison as "op term value": "<" passes when op < value and ">" when op > value.
   * ">=" passes when op >= value and "=<" when op <= value. For example, op "3" with "<" passes
   * for value 5 and fails for 2. "!=" passes when the value is absent from all ops; any other
   * term, "=" included, passes when it is present. An empty op list always fails.
   */
  private boolean cond(List<String> valueList,String term,Object objValue){
	  
	  if(ListUtil.isEmpty(valueList)){
		  return false;
	  }
	  if(StringUtils.isBlank(term)){
		  // A blank term is treated as equality.
		  term="=";
	  }
	  boolean flag = true;
		String value = valueList.get(0);
		if ("<".equals(term)) {
			// A blank op and a null value both count as 0 in numeric terms; a non-numeric string
			// makes Integer.valueOf throw NumberFormatException.
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		}  else if("!=".equals(term)) {
			if(null==objValue){
				// For the list terms a null value is compared as the empty string, so an op of ""
				// matches a missing property.
				objValue="";
			}
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		}else {
			if(null==objValue){
				objValue="";
			}
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}
		return flag;
  }
  
  /**
   * Returns null unless both codes are non-blank; otherwise passes the API code, the parameter map
   * and the UmUserinfo class to the inherited readObj and casts its result.
   */
  private UmUserinfo getUmUserinfoByCode(String userinfoCode, String tenantCode) {
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)  ) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userinfoCode", userinfoCode);
		paramMap.put("tenantCode", tenantCode);
		return (UmUserinfo) readObj("um.user.getUserinfoByCode", paramMap, "object",
				new Object[] { UmUserinfo.class });
	}
  /**
   * Same pattern as getUmUserinfoByCode, for a department looked up by department code and tenant.
   */
  private OrgDepartDomain getDepartByCode(String departCode, String tenantCode) {
		if (StringUtils.isBlank(departCode) || StringUtils.isBlank(tenantCode)  ) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("departCode", departCode);
		paramMap.put("tenantCode", tenantCode);
		return (OrgDepartDomain) readObj("org.depart.getDepartByCode", paramMap, "object",
				new Object[] { OrgDepartDomain.class });
	}
	
	@Override
	public String sendSaveCtCustrel(CtCustrelDomain ctCustrel) throws ApiException {
		if(null==ctCustrel){
			return null;
		}
		
		QueryResult<DisChannel> memcdis=disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCcode,tenantCode", new Object[]{"0","2",ctCustrel.getUserinfoCode(),ctCustrel.getTenantCode()}));
		if(null!=memcdis&&ListUtil.isNotEmpty(memcdis.getList())){
			return "success";
		}
		UmUserinfo umUserinfo=getUmUserinfoByCode(ctCustrel.getUserinfoCode(),ctCustrel.getTenantCode());
		if(null==umUserinfo){
			return null;
		}
		
		//判断商家、部门是否存在
		
		OrgDepartDomain orgDepartDomain=getDepartByCode(ctCustrel.getDepartCode(), ctCustrel.getTenantCode());
		if(null==orgDepartDomain){
			return null;
		}
		// These two fields feed saveNewChannel, which uses the dischannel code as the
		// parent-lookup key for company, depart and dealer qualities.
		umUserinfo.setUserinfoDischannelcode(orgDepartDomain.getUserinfoCode());
		umUserinfo.setUserinfoDischannelname(orgDepartDomain.getDepartName());
		
		
		QueryResult<DisChannel> qdepartdis=disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCode,tenantCode", new Object[]{"5","5",orgDepartDomain.getUserinfoCode(),umUserinfo.getTenantCode()}));
		if(null==qdepartdis||ListUtil.isEmpty(qdepartdis.getList())){
			throw new ApiException(SYS_CODE + ".sendSaveCtCustrel.qdepartdis", ctCustrel.getDepartCode()+"="+orgDepartDomain.getUserinfoCode());
		}else{
			QueryResult<DisChannel> qdis=disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCode,tenantCode", new Object[]{"5","5",umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode()}));
			// An empty result falls through to the template build below.
			if(null==qdis||ListUtil.isEmpty(qdis.getList())){
				// 不存在时按部门渠道模板创建
			}else{
				DisChannelPlistDomain disChannelPlistDomain=new DisChannelPlistDomain();
				disChannelPlistDomain.setChannelCode(qdis.getList().get(0).getChannelCode());
				disChannelPlistDomain.setChannelName(qdis.getList().get(0).getChannelName());
				// The department channel becomes the parent of the customer's existing channel.
				disChannelPlistDomain.setChannelPcode(qdepartdis.getList().get(0).getChannelCode());
				disChannelPlistDomain.setChannelPname(qdepartdis.getList().get(0).getChannelName());
				disChannelPlistDomain.setChannelSort(qdis.getList().get(0).getChannelSort());
				disChannelPlistDomain.setChannelType(qdis.getList().get(0).getChannelType());
				disChannelPlistDomain.setTenantCode(qdis.getList().get(0).getTenantCode());
            	disChannelService.saveChannelPlist(qdis.getList().get(0), disChannelPlistDomain);
				return "success";
			}
		}
		// The department channel's template code is the starting parent, so only its child
		// templates are walked; ptmap and channelCode start empty. The department list is
		// non-empty here because the empty case threw above.
		List<DisChannelsend> disChannelsendList1=saveTempByConf(umUserinfo, null,qdepartdis.getList().get(0).getChanneltempCode(),null,null);
		
		// A null result means no templates were found; it returns "success" the same as a non-null
		// one, and nothing is queued.
		if(null!=disChannelsendList1){
			if(ListUtil.isNotEmpty(disChannelsendList1)){
				DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread( DisChannelsendServiceImpl.getSendService(), disChannelsendList1));
			}
			return "success";
		}
		return "success";
	}
	@Override
	public String sendSaveChannleUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if(null==umUserinfo){
			return null;
		}
		if(!("insert".equals(optype)||"start".equals(optype)||"disinsert".equals(optype))){
			return "success";
		}
		Map<String, Object> map=new HashMap<>();
		map.put("tenantCode",umUserinfo.getTenantCode());
		map.put("memberCcode",umUserinfo.getUserinfoCode());
		// The map holds only tenant and memberCcode, so a channel of any type or sort counts as
		// existing.
		QueryResult<DisChannel> disChannelQueryResult=disChannelService.queryChannelPage(map);
		if (ListUtil.isNotEmpty(disChannelQueryResult.getList())){
			// An existing channel is logged at error level and treated as success.
			logger.error(SYS_CODE + ".sendSaveChannleUserinfo.umUserinfo", map);		
			return "success";
		}
		
		
		
		String userinfoQuality = umUserinfo.getUserinfoQuality();
		if(StringUtils.isBlank(userinfoQuality)){
			return "success";
		}
		
		//判断模板，如果有模板按模板创建渠道
		List<DisChannelsend> disChannelsendList1=saveTempByConf(umUserinfo, umUser,"-1",null,null);
		// A non-null result, even an empty one, ends here without the quality-based fallback;
		// templates that match nobody therefore create nothing.
		if(null!=disChannelsendList1){
			if(ListUtil.isNotEmpty(disChannelsendList1)){
				DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread( DisChannelsendServiceImpl.getSendService(), disChannelsendList1));
			}
			return "success";
		}
		// optype reaches makeChannel only to decide the merchant channel.
		List<DisChannelDomain> disChannelDomainList=makeChannel(umUserinfo,userinfoQuality,optype);
		List<DisChannelsend> disChannelsendList=disChannelService.saveChannelBatch(disChannelDomainList);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			// 供应商添加平台渠道关系
			if (userinfoQuality.indexOf("supplier") >= 0){
				for (DisChannelsend channelsend : disChannelsendList) {
					DisChannelPlistDomain disChannelPlistDomain=new DisChannelPlistDomain();
					DisChannel disChannel = disChannelService.getChannelByCode(channelsend.getTenantCode(), channelsend.getChannelCode());
					// Here the fixed "plat" code is the channel and the new channel is its Pcode.
					disChannelPlistDomain.setChannelCode("plat");
					disChannelPlistDomain.setChannelName("平台");
					disChannelPlistDomain.setChannelPcode(disChannel.getChannelCode());
					disChannelPlistDomain.setChannelPname(disChannel.getChannelName());
					disChannelPlistDomain.setChannelSort("0");
					disChannelPlistDomain.setChannelType("0");
					disChannelPlistDomain.setTenantCode(disChannel.getTenantCode());
					disChannelService.saveChannelPlist(disChannel, disChannelPlistDomain);
				}

			}
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread( DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
		return "success";
	}
	
	
	@Override
	public String sendSaveChannleTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException {
		List<DisChannelDomain> disChannelDomains=makeDisChannel(cmsTginfoDomain);
		List<DisChannelsend> disChannelsendList=disChannelService.saveChannelBatch(disChannelDomains);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread( DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
		if(ListUtil.isNotEmpty(disChannelsendList)){
			return disChannelsendList.get(0).getChannelCode();
		}
		return "";
	}


	/**
	 * Builds one channel of type "0" and sort "0" at version 1 from the tginfo, with a single
	 * goods entry whose flags are all "1" and whose channelId is 0. The member name prefers the
	 * tginfo name and falls back to the member name. Expects a non-null cmsTginfoDomain, since its
	 * getters are called directly.
	 */
	private List<DisChannelDomain> makeDisChannel(CmsTginfoDomain cmsTginfoDomain) {
		List<DisChannelDomain> disChannelDomainList=new ArrayList<DisChannelDomain>();
		List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
		DisChannelDomain disChannelDomain=new DisChannelDomain();
		disChannelDomain.setChannelName(cmsTginfoDomain.getTginfoName());
		disChannelDomain.setChannelType("0");
		disChannelDomain.setChannelSort("0");
		if(StringUtils.isNotBlank(cmsTginfoDomain.getTginfoName())){
			disChannelDomain.setMemberName(cmsTginfoDomain.getTginfoName());
		}else{
			disChannelDomain.setMemberName(cmsTginfoDomain.getMemberName());
		}
		
		disChannelDomain.setMemberCode(cmsTginfoDomain.getMemberCode());
		disChannelDomain.setMemberMcode(cmsTginfoDomain.getMemberMcode());
		disChannelDomain.setMemberMname(cmsTginfoDomain.getMemberMname());
		disChannelDomain.setTenantCode(cmsTginfoDomain.getTenantCode());
		disChannelDomain.setChannelVer(1);
		
		DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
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
	 * Builds one channel domain for each role found in the quality string by substring match, so a
	 * quality can yield several channels and one role name can match inside another. Each domain
	 * gets one goods entry with the same test-sync and fee-status adjustments. A quality with no
	 * known role returns an empty list, and a null userinfo returns null.
	 */
	private List<DisChannelDomain> makeChannel(UmUserinfo umUserinfo, String userinfoQuality,String optype) {
		if(null==umUserinfo){
			return null;
		}
		List<DisChannelDomain> disChannelDomainList=new ArrayList<DisChannelDomain>();
		// Store channels hang under the platform member taken from DisUtil for the tenant.
		if(userinfoQuality.indexOf("store")>=0){
			DisChannelDomain disChannelDomain=new DisChannelDomain();
			disChannelDomain.setChannelSort("2");
			disChannelDomain.setChannelType("1");
			disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
			disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
			disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
			disChannelDomain.setMemberCode(umUserinfo.getUserinfoCode());
			disChannelDomain.setMemberName(umUserinfo.getUserinfoCompname());
			disChannelDomain.setMemberMcode(DisUtil.getMap("tmtenant-user-code", umUserinfo.getTenantCode()));
			disChannelDomain.setMemberMname("平台");
			disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
			List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
			DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
			disDgoodsDomainList.add(disDgoodsDomain);
			disDgoodsDomain.setDgoodsPut("1");//普通商品是否自动上下架 0:否 1:是
			disDgoodsDomain.setDgoodsSync("1");//是否开启同步  0:否 1:是
			disDgoodsDomain.setDgoodsType("1");//商品类型 0:专属商品1:共享商品
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoTestsync()){
				disDgoodsDomain.setDgoodsSync("0");
			}
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoFeestatus()){
				disDgoodsDomain.setDgoodsUprice("0");
				disDgoodsDomain.setDgoodsUnum("0");
			}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		// Supplier channels use sort "1" and type "0", with the parent code and name as both
		// member and Mmember.
		if(userinfoQuality.indexOf("supplier")>=0){
			DisChannelDomain disChannelDomain=new DisChannelDomain();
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
			List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
			DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
			disDgoodsDomain.setDgoodsPut("1");//普通商品是否自动上下架 0:否 1:是
			disDgoodsDomain.setDgoodsSync("1");//是否开启同步  0:否 1:是
			disDgoodsDomain.setDgoodsType("1");//商品类型 0:专属商品1:共享商品
			disDgoodsDomainList.add(disDgoodsDomain);
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoTestsync()){
				disDgoodsDomain.setDgoodsSync("0");
			}
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoFeestatus()){
				disDgoodsDomain.setDgoodsUprice("0");
				disDgoodsDomain.setDgoodsUnum("0");
			}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		// Company channels are given Pcode "plat" directly and carry the web site URL as their
		// tginfo code.
		if(userinfoQuality.indexOf("company")>=0){
			DisChannelDomain disChannelDomain=new DisChannelDomain();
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
			disChannelDomain.setChannelPcode("plat");
			disChannelDomain.setChannelPname("平台");

			List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
			DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
			disDgoodsDomainList.add(disDgoodsDomain);
			disDgoodsDomain.setDgoodsPut("1");//普通商品是否自动上下架 0:否 1:是
			disDgoodsDomain.setDgoodsSync("1");//是否开启同步  0:否 1:是
			disDgoodsDomain.setDgoodsType("1");//商品类型 0:专属商品1:共享商品
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoTestsync()){
				disDgoodsDomain.setDgoodsSync("0");
			}
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoFeestatus()){
				disDgoodsDomain.setDgoodsUprice("0");
				disDgoodsDomain.setDgoodsUnum("0");
			}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		// Dealer goods start with sync "0", unlike store, supplier, company and retailer, which
		// start at "1".
		if(userinfoQuality.indexOf("dealer")>=0){
			DisChannelDomain disChannelDomain=new DisChannelDomain();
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

			List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
			DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
			disDgoodsDomain.setDgoodsPut("1");//普通商品是否自动上下架 0:否 1:是
			disDgoodsDomain.setDgoodsSync("0");//是否开启同步  0:否 1:是
			disDgoodsDomain.setDgoodsType("1");//商品类型 0:专属商品1:共享商品
			disDgoodsDomainList.add(disDgoodsDomain);
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoTestsync()){
				disDgoodsDomain.setDgoodsSync("0");
			}
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoFeestatus()){
				disDgoodsDomain.setDgoodsUprice("0");
				disDgoodsDomain.setDgoodsUnum("0");
			}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		// "bus" also matches inside "busB2C", so a "busB2C" user passes this check as well as the
		// busB2C one below.
		if(userinfoQuality.indexOf("retailer")>=0||userinfoQuality.indexOf("school")>=0||userinfoQuality.indexOf("bus")>=0){
			DisChannelDomain disChannelDomain=new DisChannelDomain();
			if(userinfoQuality.indexOf("bus")>=0){//把 bus 特殊处理
				// The quality string becomes the channel code only when it holds a single role.
				// "bus" gives code "bus", "busB2C" gives code "busB2C", and "bus,store" leaves the
				// code unset.
				if(userinfoQuality.indexOf(",")<0){
					disChannelDomain.setChannelCode(userinfoQuality);
				}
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

			List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
			DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
			disDgoodsDomain.setDgoodsPut("1");//普通商品是否自动上下架 0:否 1:是
			disDgoodsDomain.setDgoodsSync("1");//是否开启同步  0:否 1:是
			disDgoodsDomain.setDgoodsType("1");//商品类型 0:专属商品1:共享商品
			disDgoodsDomainList.add(disDgoodsDomain);
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoTestsync()){
				disDgoodsDomain.setDgoodsSync("0");
			}
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoFeestatus()){
				disDgoodsDomain.setDgoodsUprice("0");
				disDgoodsDomain.setDgoodsUnum("0");
			}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		// Adds a channel with the fixed code "B2Cchannel" alongside the one from the
		// retailer/school/bus block.
		if(userinfoQuality.indexOf("busB2C")>=0){
			DisChannelDomain disChannelDomain=new DisChannelDomain();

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
			List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
			DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
			disDgoodsDomain.setDgoodsPut("1");//普通商品是否自动上下架 0:否 1:是
			disDgoodsDomain.setDgoodsSync("0");//是否开启同步  0:否 1:是
			disDgoodsDomain.setDgoodsType("1");//商品类型 0:专属商品1:共享商品
			disDgoodsDomainList.add(disDgoodsDomain);
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoTestsync()){
				disDgoodsDomain.setDgoodsSync("0");
			}
			if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoFeestatus()){
				disDgoodsDomain.setDgoodsUprice("0");
				disDgoodsDomain.setDgoodsUnum("0");
			}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		//对商户自动生成客户渠道;
		if (userinfoQuality.contains("merchant")){
			// A merchant channel is made only for "disinsert"; "insert" and "start" skip it even
			// when the quality contains "merchant".
			if ("disinsert".equals(optype)){
				DisChannelDomain disChannelDomain=new DisChannelDomain();
				disChannelDomain.setChannelSort("0");
				disChannelDomain.setTginfoCode(umUserinfo.getWebSiteUrl());
				disChannelDomain.setChannelType("0");
				// The channel code is set to null explicitly, so none is carried over.
				disChannelDomain.setChannelCode(null);
				disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
				disChannelDomain.setMemberCode(umUserinfo.getUserinfoCode());
				disChannelDomain.setMemberName(umUserinfo.getUserinfoCompname());
				disChannelDomain.setMemberMcode(DisUtil.getMap("tmtenant-user-code", umUserinfo.getTenantCode()));
				disChannelDomain.setMemberMname("平台");
				disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
				disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
				disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
				List<DisDgoodsDomain> disDgoodsDomainList=new ArrayList<DisDgoodsDomain>();
				DisDgoodsDomain disDgoodsDomain=new DisDgoodsDomain();
				disDgoodsDomain.setDgoodsPut("1");//普通商品是否自动上下架 0:否 1:是
				disDgoodsDomain.setDgoodsSync("0");//是否开启同步  0:否 1:是
				disDgoodsDomain.setDgoodsType("1");//商品类型 0:专属商品1:共享商品
				disDgoodsDomainList.add(disDgoodsDomain);
				if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoTestsync()){
					disDgoodsDomain.setDgoodsSync("0");
				}
				if(null!=umUserinfo.getUserinfoTestsync()&&1==umUserinfo.getUserinfoFeestatus()){
					disDgoodsDomain.setDgoodsUprice("0");
					disDgoodsDomain.setDgoodsUnum("0");
				}
				disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
				disChannelDomainList.add(disChannelDomain);
			}
		}
		return disChannelDomainList;
	}
	@Override
	public void sendSaveDpriceUpdate(DisDprice disDprice) {
		if(null==disDprice){
			return ;
		}
		DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disDprice));
		disChannelsendDomain.setChannelCode(disDprice.getChannelCode());
		disChannelsendDomain.setChannelsendDir("price");
		disChannelsendDomain.setChannelsendType("DisChannel");

		disChannelsendDomain.setTenantCode(disDprice.getTenantCode());
		DisChannelsend disChannelsend=disChannelsendService.saveChannelsend(disChannelsendDomain);
		if(null==disChannelsend){
			return ;
		}
		List<DisChannelsend> disChannelsendList=new ArrayList<DisChannelsend>();
		disChannelsendList.add(disChannelsend);
		
		
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
	}
	
	@Override
	public void sendUpdateDpriceLoadCacheDataState() {
		List<DisChannelsend> disChannelsendList=disDpriceService.updateDpriceLoadCacheDataState();
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
		}
		
	}
	
	@Override
	public String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList,boolean flag) throws ApiException {
		if(ListUtil.isEmpty(disDgoodsScopelistDomainList)){
			return null;
		}
		DisChannelsend disChannelsend=disDgoodsService.saveOrUpdateDgoodsScopelistBatchType(disDgoodsScopelistDomainList,flag, "skuNo");
		if(null==disChannelsend){
			return null;
		}
		List<DisChannelsend> disChannelsendList=new ArrayList<DisChannelsend>();
		disChannelsendList.add(disChannelsend);
		
		
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
		return null;
	}
	
	@Override
	public void sendSaveDgoodsUpdate(String channelCode, String tenantCode) {
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		DisChannel disChannel=disChannelService.getChannelByCode(tenantCode, channelCode);
		if(null==disChannel){
			throw new ApiException(SYS_CODE+".sendSaveDgoodsUpdate.disChannel");
		}
		DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
		disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
		disChannelsendDomain.setChannelsendDir("ex");
		disChannelsendDomain.setChannelsendType("DisChannel");
		disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
		DisChannelsend disChannelsend=disChannelsendService.saveChannelsend(disChannelsendDomain);
		if(null==disChannelsend){
			return ;
		}
		List<DisChannelsend> disChannelsendList=new ArrayList<DisChannelsend>();
		disChannelsendList.add(disChannelsend);
		
		
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
	
	}
	
	@Override
	public void sendSaveDgoodsUpdateSku(String channelCode, String tenantCode) {
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
			return ;
		}
		DisChannel disChannel=disChannelService.getChannelByCode(tenantCode, channelCode);
		if(null==disChannel){
			throw new ApiException(SYS_CODE+".sendSaveDgoodsUpdateSku.disChannel");
		}
		DisChannelsendDomain disChannelsendDomain=new DisChannelsendDomain();
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disChannel));
		disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
		disChannelsendDomain.setChannelsendDir("skuNo");
		disChannelsendDomain.setChannelsendType("DisChannel");
		disChannelsendDomain.setTenantCode(disChannel.getTenantCode());
		DisChannelsend disChannelsend=disChannelsendService.saveChannelsend(disChannelsendDomain);
		if(null==disChannelsend){
			return ;
		}
		List<DisChannelsend> disChannelsendList=new ArrayList<DisChannelsend>();
		disChannelsendList.add(disChannelsend);
		
		
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
	
	}
	@Override
	public void sendSaveContractBatch(List<DisContractDomain> disContractDomainList) throws ApiException {
		List<DisChannelsend> disChannelsendList=disContractService.saveContractBatch(disContractDomainList);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread( DisChannelsendServiceImpl.getSendocService(),  disChannelsendList));
		}
	}
	@Override
	public void sendSaveRefundBatch(List<DisRefundDomain> disRefundDomainList) throws ApiException {
		List<DisChannelsend> disChannelsendList=disOcRefundService.saveRefundBatch(disRefundDomainList);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread( DisChannelsendServiceImpl.getSendreService(), disChannelsendList));
		}
	}
	@Override
	public void sendUpdateContractStateByNbCode(String tenantCode, String contractNbillcode, String channelCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		List<DisChannelsend> disChannelsendList=disContractService.updateContractStateByNbCode(tenantCode, contractNbillcode, channelCode, dataState, oldDataState, map);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread( DisChannelsendServiceImpl.getSendocService(),  disChannelsendList));
		}
	}
	@Override
	public void sendUpdateRefundStateByOcode(String tenantCode, String refundOcode, String channelCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		List<DisChannelsend> disChannelsendList=disOcRefundService.updateRefundStateByOcode(tenantCode, refundOcode, channelCode, dataState, oldDataState, map);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread( DisChannelsendServiceImpl.getSendreService(), disChannelsendList));
		}
		
	}
	@Override
	public void sendUpdateRefundStateByCode(String tenantCode, String refundCode, String channelCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		List<DisChannelsend> disChannelsendList=disOcRefundService.updateRefundStateByCode(tenantCode, refundCode, channelCode, dataState, oldDataState, map);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread( DisChannelsendServiceImpl.getSendreService(), disChannelsendList));
		}
	}
	@Override
	public String sendSaveStatementlogBatch(List<DisStatementlogDomain> disStatementlogDomainList) throws ApiException {
		List<DisStatementlog> disStatementlogList=disStatementlogService.saveStatementlogBatch(disStatementlogDomainList);
		if(ListUtil.isNotEmpty(disStatementlogList)){
			DisStatementlogServiceImpl.getSendService().addPutPool(new com.talvibex.laser.service.distribution.statementlog.SendPutThread( DisStatementlogServiceImpl.getSendService(), disStatementlogList));
		}
		return null;
	}
	@Override
	public void sendSaveSendStatementlog(DisStatementlog disStatementlog) {
		List<DisChannelsend> disChannelsendList=disStatementlogService.saveSendLog(disStatementlog);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread( DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
	}

    /**
     * Standalone entry point that parses a fixed goods-settings JSON, of the same shape
     * saveNewChannel reads from a template conf, into DisDgoodsDomain and prints it re-serialised.
     */
    public static void main(String[] args) {
        String str="{\"dgoodsUprice\":\"1\",\"dgoodsUnum\":\"1\",\"dgoodsType\":\"1\",\"dgoodsSync\":\"0\",\"dgoodsPut\":\"1\",\"dgoodsEdit\":\"1\",\"dgoodsBm\":\"0\",\"dgoodsCl\":\"0\",\"dgoodsGcl\":\"0\"}";
        DisDgoodsDomain disDgoodsDomain=(DisDgoodsDomain)JsonUtil.buildNormalBinder().getJsonToObject(str, DisDgoodsDomain.class);
        System.out.println(JsonUtil.buildNormalBinder().toJson(disDgoodsDomain));



    }

	@Override
	public String sendSaveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList,boolean flag) throws ApiException {
		if(ListUtil.isEmpty(disDgoodsScopelistDomainList)){
			return null;
		}
		DisChannelsend disChannelsend=disDgoodsService.saveOrUpdateDgoodsScopelistBatchType(disDgoodsScopelistDomainList,flag, "skuNo");
		if(null==disChannelsend){
			logger.info("sendSaveOrUpdateDgoodsScopelistBatch","disChannelsend is null");
			return null;
		}
		logger.info("sendSaveOrUpdateDgoodsScopelistBatch","disChannelsend==="+JsonUtil.buildNormalBinder().toJson(disChannelsend));
		
		List<DisChannelsend> disChannelsendList=new ArrayList<DisChannelsend>();
		disChannelsendList.add(disChannelsend);
		
		
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
		return "success";
	}

	@Override
	public String sendDeleteDgoodsScopelist(Integer dgoodsScopelistId) throws ApiException {
		if(null==dgoodsScopelistId){
			return null;
		}
		DisChannelsend disChannelsend=disDgoodsService.deleteDgoodsScopelist(dgoodsScopelistId);
		if(null==disChannelsend){
			return null;
		}
		List<DisChannelsend> disChannelsendList=new ArrayList<DisChannelsend>();
		disChannelsendList.add(disChannelsend);
		
		
        DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
		return "success";
	}

	@Override
	public String sendDeleteDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) throws ApiException {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(dgoodsScopelistCode)){
			return null;
		}
		DisChannelsend disChannelsend=disDgoodsService.deleteDgoodsScopelistByCode(tenantCode,dgoodsScopelistCode);
		if(null==disChannelsend){
			return null;
		}
		List<DisChannelsend> disChannelsendList=new ArrayList<DisChannelsend>();
		disChannelsendList.add(disChannelsend);
		DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread( DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
		return "success";
	}
}
