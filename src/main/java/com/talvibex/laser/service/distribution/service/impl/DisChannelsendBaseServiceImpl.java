/*
 * Persists distribution records (channel sends, contract and statement logs, refunds and goods
 * scope lists) through the injected services. Each saved batch is then queued as one put-thread
 * task on a background send service, chosen by its channelsendType. It also builds distribution
 * channels for a user, either by walking a tree of channel templates whose conditions and script
 * rules are evaluated against the user, or from fixed per-userinfoQuality defaults when no
 * template exists. A goods sync marks a DisDgoods row as state 1, then on a shared 10-thread pool
 * pages through its pending scope-list backup rows, calls the internal router once per row and
 * records each row's outcome state. The paging loops filter on dataState, so each row's state
 * update has to land before the next page query.
 */
package com.talvibex.laser.service.distribution.service.impl;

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
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistbakDomain;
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
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbak;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.distribution.model.SendSku;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisChannelsendService;
import com.talvibex.laser.service.distribution.service.DisChannelsendlistService;
import com.talvibex.laser.service.distribution.service.DisChanneltempService;
import com.talvibex.laser.service.distribution.service.DisContractService;
import com.talvibex.laser.service.distribution.service.DisContractlogService;
import com.talvibex.laser.service.distribution.service.DisDgoodsScopelistbakService;
import com.talvibex.laser.service.distribution.service.DisDgoodsService;
import com.talvibex.laser.service.distribution.service.DisDgoodsuplistService;
import com.talvibex.laser.service.distribution.service.DisOcRefundService;
import com.talvibex.laser.service.distribution.service.DisStatementlogService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DisChannelsendBaseServiceImpl extends BaseServiceImpl implements DisChannelsendBaseService {
	/**
	 * Prefix for logger keys and ApiException codes; each use appends the method name and a step
	 * tag, as in SYS_CODE + ".saveTempByConf.qlist".
	 */
	private static final String SYS_CODE = "dis.DisChannelsendBaseServiceImpl";
	 /**
	  * Collaborator services, assigned through setters; a method that reaches a service left
	  * unassigned fails with a NullPointerException.
	  */
	 DisChannelsendService disChannelsendService;
	 DisChannelsendlistService disChannelsendlistService;
	 DisContractlogService disContractlogService;
	 DisContractService disContractService;
	 DisStatementlogService disStatementlogService;
	 DisOcRefundService disOcRefundService;
	 DisChanneltempService disChanneltempService;
	 DisDgoodsService disDgoodsService;


	 private DisDgoodsScopelistbakService disDgoodsScopelistbakService;

	 DisDgoodsuplistService disDgoodsuplistService;
	 DisChannelService disChannelService;

	 public DisDgoodsScopelistbakService getDisDgoodsScopelistbakService() {
		  return disDgoodsScopelistbakService;
	 }

	 public void setDisDgoodsScopelistbakService(DisDgoodsScopelistbakService disDgoodsScopelistbakService) {
		  this.disDgoodsScopelistbakService = disDgoodsScopelistbakService;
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
	 * Saves the domains through disChannelsendService, then queues the whole saved list as one
	 * put-thread task on a static send service held by DisChannelsendServiceImpl. Only the first
	 * saved record's channelsendType selects the service, so a batch is expected to share one
	 * type. Types outside the six listed groups go to the default send service. Returns "success"
	 * whether or not anything was saved; an empty or null save result queues nothing.
	 */
	@Override
	public String sendChannelsendBatch(List<DisChannelsendDomain> disChannelsendDomainList) throws ApiException {
		List<DisChannelsend> disChannelsendList = disChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		if (ListUtil.isNotEmpty(disChannelsendList)) {

			String type = disChannelsendList.get(0).getChannelsendType();
			if(DistributionConstants.channelsendType_DisChannel.equals(type) || DistributionConstants.channelsendType_UmUserinfo.equals(type)){
				DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
				return "success";
			}

			if(DistributionConstants.channelsendType_DisRsGoodsClass.equals(type) || DistributionConstants.channelsendType_RsGoodsClass.equals(type)
					|| DistributionConstants.channelsendType_RsResourceGoods.equals(type) || DistributionConstants.channelsendType_RsSku.equals(type)){
				DisChannelsendServiceImpl.getSendrsService().addPutPool(new SendrsPutThread(DisChannelsendServiceImpl.getSendrsService(), disChannelsendList));
				return "success";
			}

			if(DistributionConstants.channelsendType_OcRefund.equals(type) || DistributionConstants.channelsendType_ResEvaluateReply.equals(type) || DistributionConstants.channelsendType_DisRefund.equals(type)){
				DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread(DisChannelsendServiceImpl.getSendreService(), disChannelsendList));
				return "success";
			}

			if(DistributionConstants.channelsendType_PmPromotion.equals(type)){
				DisChannelsendServiceImpl.getSendpmService().addPutPool(new SendpmPutThread(DisChannelsendServiceImpl.getSendpmService(), disChannelsendList));
				return "success";
			}

			if(DistributionConstants.channelsendType_SgOccontract.equals(type) || DistributionConstants.channelsendType_SgSendgoods.equals(type)){
				DisChannelsendServiceImpl.getSendsgService().addPutPool(new SendsgPutThread(DisChannelsendServiceImpl.getSendsgService(), disChannelsendList));
				return "success";
			}

			if(DistributionConstants.channelsendType_DisContract.equals(type)){
                DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread(DisChannelsendServiceImpl.getSendocService(), disChannelsendList));
                return "success";
            }

			// Fallback for any type not matched above, a null type included, because every check
			// calls equals on the constant rather than on the type.
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
		return "success";
	}

	/**
	 * Only persists the list items and returns them; unlike sendChannelsendBatch it queues
	 * nothing, so dispatching the result is left to sendChannelsendlistAuto.
	 */
	@Override
	public List<DisChannelsendlist> sendChannelsendlistBatch(List<DisChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException {
		return disChannelsendlistService.saveChannelsendlistBatch(disChannelsendlistDomainList);

	}



	/**
	 * Routes already saved list items to the engine services on DisChannelsendlistServiceImpl
	 * using the same type groups as sendChannelsendBatch, again judging the whole list by its
	 * first item. Every path returns null, and an empty or null list queues nothing.
	 */
	@Override
	public String sendChannelsendlistAuto(List<DisChannelsendlist> disChannelsendlistList) throws ApiException {
		if (ListUtil.isNotEmpty(disChannelsendlistList)) {
			String type = disChannelsendlistList.get(0).getChannelsendType();

			if(DistributionConstants.channelsendType_DisChannel.equals(type) || DistributionConstants.channelsendType_UmUserinfo.equals(type)){
				DisChannelsendlistServiceImpl.getEsdisSendEngineService().addPutPool(new EsdisSendEnginePutThread(DisChannelsendlistServiceImpl.getEsdisSendEngineService(), disChannelsendlistList));
				return null;
			}

			if(DistributionConstants.channelsendType_DisRsGoodsClass.equals(type) || DistributionConstants.channelsendType_RsGoodsClass.equals(type)
					|| DistributionConstants.channelsendType_RsResourceGoods.equals(type) || DistributionConstants.channelsendType_RsSku.equals(type)){
				DisChannelsendlistServiceImpl.getEsrsSendEngineService().addPutPool(new EsrsSendEnginePutThread(DisChannelsendlistServiceImpl.getEsrsSendEngineService(), disChannelsendlistList));
				return null;
			}

			if(DistributionConstants.channelsendType_OcRefund.equals(type) || DistributionConstants.channelsendType_ResEvaluateReply.equals(type) || DistributionConstants.channelsendType_DisRefund.equals(type)){
				DisChannelsendlistServiceImpl.getEsreSendEngineService().addPutPool(new EsreSendEnginePutThread(DisChannelsendlistServiceImpl.getEsreSendEngineService(), disChannelsendlistList));
				return null;
			}
			if(DistributionConstants.channelsendType_PmPromotion.equals(type)){
				DisChannelsendlistServiceImpl.getEspmSendEngineService().addPutPool(new EspmSendEnginePutThread(DisChannelsendlistServiceImpl.getEspmSendEngineService(), disChannelsendlistList));
				return null;
			}

			if(DistributionConstants.channelsendType_SgOccontract.equals(type) || DistributionConstants.channelsendType_SgSendgoods.equals(type)){
				DisChannelsendlistServiceImpl.getEssgSendEngineService().addPutPool(new EssgSendEnginePutThread(DisChannelsendlistServiceImpl.getEssgSendEngineService(), disChannelsendlistList));
				return null;
			}

			if(DistributionConstants.channelsendType_DisContract.equals(type)){
                DisChannelsendlistServiceImpl.getEsocSendEngineService().addPutPool(new EsocSendEnginePutThread(DisChannelsendlistServiceImpl.getEsocSendEngineService(), disChannelsendlistList));
                return null;
            }

			DisChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(DisChannelsendlistServiceImpl.getEsSendEngineService(), disChannelsendlistList));
		}
		return null;
	}


	public void setDisChannelService(DisChannelService disChannelService) {
		this.disChannelService = disChannelService;
	}

	/**
	 * Lets disChannelsendService expand one send into its list items, then dispatches them through
	 * sendChannelsendlistAuto; an empty or null expansion dispatches nothing.
	 */
	@Override
	public void sendSaveSendChannelsend(DisChannelsend disChannelsend) {

		List<DisChannelsendlist> disChannelsendlistList = disChannelsendService.saveSendChannelsend(disChannelsend);
		sendChannelsendlistAuto(disChannelsendlistList);
	}

	/**
	 * Fans one user change out to every channel of the user's tenant with channelType "2" and
	 * channelSort "0". Each channel gets its own send record carrying the same JSON of user and
	 * account, with optype as direction; for example three matching channels give three records
	 * saved and queued as one batch. Returns null for a null user, "error" when no such channel
	 * exists, else "success" after sendChannelsendBatch, where the literal type "UmUserinfo" is
	 * compared against the constants for routing.
	 */
	@Override
	public String sendSaveUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if (null == umUserinfo) {
			return null;
		}
		List<DisChannelsendDomain> disChannelsendDomainList = new ArrayList<DisChannelsendDomain>();
		QueryResult<DisChannel> qdisList = disChannelService.queryChannelPage(getQueryMapParam("tenantCode,channelType,channelSort", new Object[]{umUserinfo.getTenantCode(),"2","0"}));
		if(null == qdisList || ListUtil.isEmpty(qdisList.getList())){
			return "error";
		}
		for(DisChannel disChannel : qdisList.getList()){
			DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
			UserinfoBean userinfoBean = new UserinfoBean();
			userinfoBean.setUmUserinfo(umUserinfo);
			userinfoBean.setUmUser(umUser);
			disChannelsendDomain.setChannelCode(disChannel.getChannelCode());
			disChannelsendDomain.setChannelsendDir(optype);
			disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(userinfoBean));
			disChannelsendDomain.setChannelsendType("UmUserinfo");
			disChannelsendDomain.setTenantCode(umUserinfo.getTenantCode());
			disChannelsendDomainList.add(disChannelsendDomain);
		}
		sendChannelsendBatch(disChannelsendDomainList);
		return "success";
	}

	/**
	 * Saves the contract logs and queues the saved list on the send service of
	 * DisContractlogServiceImpl, using the SendPutThread of the loges package rather than the
	 * imported one. Always returns null.
	 */
	@Override
	public String sendSaveContractlogBatch(List<DisContractlogDomain> disContractlogDomainList) throws ApiException {
		List<DisContractlog> disContractlogList = disContractlogService.saveContractlogBatch(disContractlogDomainList);
		if (ListUtil.isNotEmpty(disContractlogList)) {
			DisContractlogServiceImpl.getSendService().addPutPool(new com.talvibex.laser.service.distribution.loges.SendPutThread(DisContractlogServiceImpl.getSendService(), disContractlogList));
		}
		return null;
	}

	/**
	 * Turns one contract log into channel sends through disContractlogService and queues them on
	 * the default send service, without the type routing of sendChannelsendBatch.
	 */
	@Override
	public void sendSaveSendLog(DisContractlog disContractlog) {
		List<DisChannelsend> disChannelsendList = disContractlogService.saveSendLog(disContractlog);
		if (ListUtil.isNotEmpty(disChannelsendList)) {
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}

	}

	/**
	 * Walks the channel template tree depth-first from the templates whose parent code is
	 * channeltempPcode, and returns every channel send produced by channels created on the way.
	 * Templates are read under the user's tenant first, then under
	 * DistributionConstants.tenantCode; a level with none returns null, which ends that branch.
	 * ptmap is one mutable map shared by the whole recursion, holding visited template codes;
	 * channelCode is the channel created or reused by the parent level. ApiException is thrown
	 * here without a throws clause, so it is unchecked and aborts the entire walk.
	 */
	private List<DisChannelsend> saveTempByConf(UmUserinfo umUserinfo, UmUser umUser,String channeltempPcode,Map<String, String> ptmap,String channelCode){
		if(null == umUserinfo){
			logger.error(SYS_CODE+".saveTempByConf.umUserinfo", "umUserinfo is null");
			return null;
		}
		// A blank parent code is the root marker "-1", so a caller passing null starts at the top
		// of the tree.
		if(StringUtils.isBlank(channeltempPcode)){
			channeltempPcode = "-1";
		}
		if(null == ptmap){
			ptmap = new HashMap<>();
		}
		// The root marker itself is never recorded, so only real template codes count as visited.
		if(!"-1".equals(channeltempPcode)){
			ptmap.put(channeltempPcode, channeltempPcode);
		}

		QueryResult<DisChanneltempReDomain> qlist = disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempPcode,tenantCode", new Object[]{channeltempPcode,umUserinfo.getTenantCode()}));
		// Falls back to the templates of the shared tenant in DistributionConstants.tenantCode
		// when the user's tenant defines none at this level.
		if(null == qlist || ListUtil.isEmpty(qlist.getList())) {
			qlist = disChanneltempService.queryChanneltempPage(getQueryMapParam("channeltempPcode,tenantCode", new Object[]{channeltempPcode, DistributionConstants.tenantCode}));
		}
		if(null == qlist || ListUtil.isEmpty(qlist.getList())){
			logger.error(SYS_CODE+".saveTempByConf.qlist", channeltempPcode+"="+umUserinfo.getTenantCode());
			return null;
		}
		List<DisChannelsend> disChannelsendListAll = new ArrayList<>();
		// Script context for every rule evaluated here and in saveNewChannel; saveNewChannel also
		// writes a "disChannel" entry into this same map, and that entry stays visible to later
		// rules at this level.
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("umUserinfo",umUserinfo );
		objectMap.put("umUser", umUser);
		// Keeps only the templates whose conditions the user meets; when none qualify the result
		// is empty.
		List<DisChanneltempReDomain> relist = structureApi(qlist.getList(), objectMap);

		// When no template at this level matches, none of them creates a channel, but each is
		// still used as a parent and its children are searched with the same channelCode. This
		// branch returns a list that may be empty but is never null, so sendSaveChannleUserinfo
		// treats it as handled and skips its fallback.
		if(ListUtil.isEmpty(relist)){
			for(DisChanneltempReDomain disChanneltempReDomain : qlist.getList()){
				ptmap.put(disChanneltempReDomain.getChanneltempCode(), disChanneltempReDomain.getChanneltempCode());
				List<DisChannelsend> disChannelsendList1 = saveTempByConf(umUserinfo, umUser,disChanneltempReDomain.getChanneltempCode(),ptmap,channelCode);
				if(ListUtil.isNotEmpty(disChannelsendList1)){
					disChannelsendListAll.addAll(disChannelsendList1);
				}
			}
			logger.error(SYS_CODE+".saveTempByConf.relist", "relist is null "+channeltempPcode);
			return disChannelsendListAll;
		}else{
			// Working values kept across iterations; qdischannel in particular still holds an
			// earlier template's query result when the current template has no parent template
			// code to query with.
			String channelPcode = "";
			String memberMcode = "";
			String memberCode = "";
			String memberPcode = "";
			QueryResult<DisChannel>qdischannel = null;
			for(DisChanneltempReDomain disChanneltempReDomain : relist){
				// Each template starts from the parent level's channel; only the create branch
				// replaces it, so children of a linked template inherit the parent's channel.
				String subChannelCode = channelCode;
				logger.error(SYS_CODE+".saveTempByConf.channelCode", channeltempPcode+"="+channelCode+"="+ptmap.toString());
				ptmap.put(disChanneltempReDomain.getChanneltempCode(), disChanneltempReDomain.getChanneltempCode());
				// The parent-code rule is evaluated against user and account. At the root level,
				// or when the result is not a template code already recorded in ptmap, a new
				// channel is created and its code passed to the children. Otherwise an existing
				// channel is linked under a parent. Example: at root the create branch is always
				// taken; one level down, a rule yielding a code already in ptmap takes the link
				// branch.
				channelPcode = (String) ScriptUtil.evel(disChanneltempReDomain.getChannelPcoderule(), objectMap);
				if(!ptmap.containsKey(channelPcode) || "-1".equals(channeltempPcode) ){
					subChannelCode = saveNewChannel(umUserinfo, disChannelsendListAll, objectMap, disChanneltempReDomain);
				}else{
					memberMcode = (String)ScriptUtil.evel(disChanneltempReDomain.getMemberMcoderule(), objectMap);
					memberCode = (String)ScriptUtil.evel(disChanneltempReDomain.getMemberCoderule(), objectMap);
					memberPcode = umUserinfo.getUserinfoParentCode();
					DisChannel oldDisChannel;
					// With no channel from the parent level, the parent channel is sought by the
					// template's parent template code and the user's parent code, then by the
					// evaluated memberMcode, and ApiException is thrown if both miss.
					if(StringUtils.isBlank(channelCode)){
						if(!"-1".equals(disChanneltempReDomain.getChanneltempPcode()) && StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempPcode())){
							qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(),memberPcode,disChanneltempReDomain.getTenantCode()}));
							if(null == qdischannel || !ListUtil.isNotEmpty(qdischannel.getList())){
								qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(),memberMcode,disChanneltempReDomain.getTenantCode()}));
								if(null == qdischannel || ListUtil.isEmpty(qdischannel.getList())){
									throw  new ApiException(SYS_CODE + ".saveTempByConf.qdischannel1", disChanneltempReDomain.getChanneltempPcode() + "=" + memberMcode + "=" + disChanneltempReDomain.getTenantCode() + "-" + memberPcode + "-" + memberCode);
								}
							}
						}
						// Also reached when the template has no parent template code; the check
						// then relies on qdischannel left by an earlier iteration and throws when
						// there is none.
						if(null == qdischannel || ListUtil.isEmpty(qdischannel.getList())){
							throw  new ApiException(SYS_CODE + ".saveTempByConf.qdischannel", disChanneltempReDomain.getChannelPnamerule() + "=" + memberMcode + "=" + disChanneltempReDomain.getTenantCode() + "-" + memberPcode + "-" + memberCode);
						}
						 oldDisChannel = qdischannel.getList().get(0);

					}else{
						 // With a channel from the parent level, that channel is the parent, read
						 // by its code within the template's tenant.
						 oldDisChannel = disChannelService.getChannelByCode(disChanneltempReDomain.getTenantCode(),channelCode);
					}
					if(null == oldDisChannel){
						throw  new ApiException(SYS_CODE + ".saveTempByConf.oldDisChannel", disChanneltempReDomain.getChanneltempPcode()+"="+memberMcode+"="+disChanneltempReDomain.getTenantCode()+"-"+memberPcode+"-"+memberCode);
					}
					// The child channel is read with the raw channelPnamerule text used directly
					// as a channel code, not with a script result.
					DisChannel disChannel = disChannelService.getChannelByCode(disChanneltempReDomain.getTenantCode(),disChanneltempReDomain.getChannelPnamerule());
					if(null == disChannel){
						throw  new ApiException(SYS_CODE + ".saveTempByConf.disChannel", disChanneltempReDomain.getChannelPnamerule()+"="+memberMcode+"="+disChanneltempReDomain.getTenantCode()+"-"+memberPcode+"-"+memberCode);
					}
					// Records disChannel under oldDisChannel as parent through saveChannelPlist;
					// this branch creates no channel and so adds no sends to the result.
					DisChannelPlistDomain disChannelPlistDomain = new DisChannelPlistDomain();
					disChannelPlistDomain.setChannelCode(disChannel.getChannelCode());
					disChannelPlistDomain.setChannelName(disChannel.getChannelName());
					disChannelPlistDomain.setChannelPcode(oldDisChannel.getChannelCode());
					disChannelPlistDomain.setChannelPname(oldDisChannel.getChannelName());
					disChannelPlistDomain.setChannelSort(disChannel.getChannelSort());
					disChannelPlistDomain.setChannelType(disChannel.getChannelType());
					disChannelPlistDomain.setTenantCode(disChannel.getTenantCode());
					disChannelService.saveChannelPlist(disChannel,disChannelPlistDomain);
				}
				// Both branches recurse with this template as parent. A "" code from
				// saveNewChannel is blank to StringUtils.isBlank, so the child level falls back to
				// the member-code lookup rather than getChannelByCode.
				List<DisChannelsend> disChannelsendList1 = saveTempByConf(umUserinfo, umUser,disChanneltempReDomain.getChanneltempCode(),ptmap,subChannelCode);
				if(ListUtil.isNotEmpty(disChannelsendList1)){
					disChannelsendListAll.addAll(disChannelsendList1);
				}
			}

			return disChannelsendListAll;
		}
	}

	/**
	 * Builds and saves one channel from a template's rules, appends the sends returned by the save
	 * to the caller's accumulator and returns the new channel code. Returns null for a null user
	 * or template and "" when the save returns no sends. userinfoQuality must be non-null, since
	 * indexOf is called on it directly.
	 */
	private String saveNewChannel(UmUserinfo umUserinfo, List<DisChannelsend> disChannelsendListAll, Map<String, Object> objectMap, DisChanneltempReDomain disChanneltempReDomain) {
		if(null == umUserinfo || null == disChanneltempReDomain){
			return null;
		}
		DisChannelDomain disChannelDomain = new DisChannelDomain();
		String memberMcode = (String)ScriptUtil.evel(disChanneltempReDomain.getMemberMcoderule(), objectMap);
		String memberCode = (String)ScriptUtil.evel(disChanneltempReDomain.getMemberCoderule(), objectMap);
		String memberPcode = umUserinfo.getUserinfoParentCode();
		// For a userinfoQuality containing "company", "depart" or "dealer", a
		// userinfoDischannelcode other than blank or "-1" replaces the parent code used to find
		// the parent channel; sendSaveCtCustrel sets that code before starting a walk.
		if( (umUserinfo.getUserinfoQuality().indexOf("company") >= 0 || umUserinfo.getUserinfoQuality().indexOf("depart") >= 0 || umUserinfo.getUserinfoQuality().indexOf("dealer") >= 0 ) &&
				StringUtils.isNotBlank(umUserinfo.getUserinfoDischannelcode()) && !"-1".equals(umUserinfo.getUserinfoDischannelcode())){
			memberPcode = umUserinfo.getUserinfoDischannelcode();
		}
		// Reset first so a parent channel found for an earlier template cannot leak into this
		// template's rules.
		objectMap.put("disChannel",null );
		// For a non-root template the parent channel is sought by parent template code and
		// memberPcode, then by memberMcode, and exposed to the rules below as "disChannel"; if
		// both queries miss, the ApiException stops the whole template walk.
		if(!"-1".equals(disChanneltempReDomain.getChanneltempPcode()) && StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempPcode())){
			QueryResult<DisChannel>qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(),memberPcode,disChanneltempReDomain.getTenantCode()}));
			if(null != qdischannel && ListUtil.isNotEmpty(qdischannel.getList())){
				objectMap.put("disChannel",qdischannel.getList().get(0) );
			}else{
				qdischannel = disChannelService.queryChannelPage(getQueryMapParam("channeltempCode,memberCode,tenantCode", new Object[]{disChanneltempReDomain.getChanneltempPcode(),memberMcode,disChanneltempReDomain.getTenantCode()}));
				if(null == qdischannel || ListUtil.isEmpty(qdischannel.getList())){
					throw  new ApiException(SYS_CODE + ".queryTempByConf1.qdischannel", disChanneltempReDomain.getChanneltempPcode() + "=" + memberMcode + "=" + disChanneltempReDomain.getTenantCode() + "-" + memberPcode + "-" + memberCode);
				}
				objectMap.put("disChannel",qdischannel.getList().get(0) );
			}
		}
		// Rules guarded by isNotBlank are evaluated only when present and otherwise leave the
		// field unset. Goods type, parent code and name, and member Cname are always evaluated.
		// Channel Ccode, Mcode, sort, type and goods class are copied as literal text without
		// evaluation.
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempCoderule())){
			disChannelDomain.setChannelCode((String) ScriptUtil.evel(disChanneltempReDomain.getChanneltempCoderule(), objectMap));
		}
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempNamerule())){
			disChannelDomain.setChannelName((String) ScriptUtil.evel(disChanneltempReDomain.getChanneltempNamerule(), objectMap) );
		}
		disChannelDomain.setChannelCcode(disChanneltempReDomain.getChannelCcoderule());
		disChannelDomain.setChannelGoodstype((String) ScriptUtil.evel(disChanneltempReDomain.getChannelGoodstype(), objectMap));
		disChannelDomain.setChannelMcode(disChanneltempReDomain.getChannelMcoderule());

		if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelMemcode())){
			disChannelDomain.setChannelMemcode((String) ScriptUtil.evel(disChanneltempReDomain.getChannelMemcode(), objectMap));
		}
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelMemname())){
			disChannelDomain.setChannelMemname((String) ScriptUtil.evel(disChanneltempReDomain.getChannelMemname(), objectMap));
		}
		disChannelDomain.setChannelPcode((String) ScriptUtil.evel(disChanneltempReDomain.getChannelPcoderule(), objectMap));
		disChannelDomain.setChannelPname((String)ScriptUtil.evel(disChanneltempReDomain.getChannelPnamerule(), objectMap));
		if(StringUtils.isNotBlank(disChanneltempReDomain.getChannelSortrule())){
			disChannelDomain.setChannelSort(disChanneltempReDomain.getChannelSortrule());
		}
		disChannelDomain.setChanneltempCode(disChanneltempReDomain.getChanneltempCode());
		disChannelDomain.setChannelType(disChanneltempReDomain.getChannelTyperule());
		disChannelDomain.setGoodsClass(disChanneltempReDomain.getGoodsClassrule());
		if(StringUtils.isNotBlank(disChanneltempReDomain.getMemberCcoderule())){
			disChannelDomain.setMemberCcode((String)ScriptUtil.evel( disChanneltempReDomain.getMemberCcoderule(), objectMap));
		}
		disChannelDomain.setMemberCname( (String)ScriptUtil.evel( disChanneltempReDomain.getMemberCnamerule(), objectMap));
		disChannelDomain.setMemberCode(memberCode);
		disChannelDomain.setMemberMcode(memberMcode);
		if(StringUtils.isNotBlank(disChanneltempReDomain.getMemberMnamerule())){
			disChannelDomain.setMemberMname((String)ScriptUtil.evel(disChanneltempReDomain.getMemberMnamerule(), objectMap));
		}
		if(StringUtils.isNotBlank(disChanneltempReDomain.getMemberNamerule())){
			disChannelDomain.setMemberName((String) ScriptUtil.evel(disChanneltempReDomain.getMemberNamerule(), objectMap));
		}
		if(StringUtils.isNotBlank(disChanneltempReDomain.getProappCoderule())){
			disChannelDomain.setProappCode((String) ScriptUtil.evel(disChanneltempReDomain.getProappCoderule(), objectMap));
		}
		if(StringUtils.isNotBlank(disChanneltempReDomain.getTginfoCoderule())){
			disChannelDomain.setTginfoCode((String) ScriptUtil.evel(disChanneltempReDomain.getTginfoCoderule(), objectMap));
		}
		disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
		// Default goods settings: put, sync and type "1"; userinfoTestsync 1 turns sync to "0",
		// and userinfoFeestatus 1 sets unit price and unit count to "0".
		List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
			DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
			disDgoodsDomainList.add(disDgoodsDomain);
			disDgoodsDomain.setDgoodsPut("1");
			disDgoodsDomain.setDgoodsSync("1");
			disDgoodsDomain.setDgoodsType("1");
			disDgoodsDomain.setTenantCode(umUserinfo.getTenantCode());
			if(null != umUserinfo.getUserinfoTestsync() && 1 == umUserinfo.getUserinfoTestsync()){
				disDgoodsDomain.setDgoodsSync("0");
			}
			if(null != umUserinfo.getUserinfoFeestatus() && 1 == umUserinfo.getUserinfoFeestatus()){
				disDgoodsDomain.setDgoodsUprice("0");
				disDgoodsDomain.setDgoodsUnum("0");
			}
			// A template goods configuration, when present, replaces the defaults entirely, so the
			// adjustments above are dropped; its dgoodsCl and dgoodsBm are also copied onto the
			// channel.
			if(StringUtils.isNotBlank(disChanneltempReDomain.getChanneltempConf())) {
				disDgoodsDomainList = new ArrayList<>();
				disDgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChanneltempReDomain.getChanneltempConf(), DisDgoodsDomain.class);
				disChannelDomain.setDgoodsCl(disDgoodsDomain.getDgoodsCl());
				disChannelDomain.setDgoodsBm(disDgoodsDomain.getDgoodsBm());
				disDgoodsDomainList.add(disDgoodsDomain);
			}
		disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);

		List<DisChannelDomain> disChannelDomainList = new ArrayList<>();
		disChannelDomainList.add(disChannelDomain);

		// Every returned send is added to disChannelsendListAll for the caller to queue, but only
		// the first send's channel code is returned.
		List<DisChannelsend> disChannelsendList = disChannelService.saveChannelBatch(disChannelDomainList);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			disChannelsendListAll.addAll(disChannelsendList);
			return disChannelsendList.get(0).getChannelCode();
		}else{
			return "";
		}
	}

	/**
	 * Groups a template's conditions into keys of the form "type|term", each holding its list of
	 * operand values. A blank term becomes "=" and a blank operand becomes "", and both defaults
	 * are written back into the condition objects. Example: conditions (A, blank, "x") and (A,
	 * "=", "y") give {"A|=": ["x", "y"]}; adding (B, ">", "5") adds {"B|>": ["5"]}. Returns null
	 * for an empty list.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<DisChanneltempConfReDomain> apiconfList) {
		if(ListUtil.isEmpty(apiconfList)){
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (DisChanneltempConfReDomain disChannelsendApiconf : apiconfList) {
			if(StringUtils.isBlank(disChannelsendApiconf.getChanneltempConfTerm())){
				disChannelsendApiconf.setChanneltempConfTerm("=");
			}
			List<String> list = map.get(disChannelsendApiconf.getChanneltempConfType()+ "|" + disChannelsendApiconf.getChanneltempConfTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(disChannelsendApiconf.getChanneltempConfType() + "|" + disChannelsendApiconf.getChanneltempConfTerm(), list);
			}
			if(StringUtils.isBlank(disChannelsendApiconf.getChanneltempConfOp())){
				disChannelsendApiconf.setChanneltempConfOp("");
			}
			list.add(disChannelsendApiconf.getChanneltempConfOp());
		}
		return map;
	}

	/**
	 * Filters templates against the context map. A template with no conditions always passes;
	 * otherwise every "type|term" group must hold, and cond combines the values inside one group.
	 * The property named by type is read from the map with BeanUtils.newForceGetProperty. Input
	 * order is kept, and a template already in the result is not added again. Returns null for an
	 * empty template list or a null context.
	 */
	private List<DisChanneltempReDomain> structureApi(List<DisChanneltempReDomain> disChannelApiList, Map<String, Object> obj) {
		if (ListUtil.isEmpty(disChannelApiList) || null == obj) {
			logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		List<DisChanneltempReDomain> usersendApiList = new ArrayList<>();
		for (DisChanneltempReDomain disChannelsendApi : disChannelApiList) {
			List<DisChanneltempConfReDomain> apiconfList = disChannelsendApi.getDisChanneltempConfReDomainList();
			if (ListUtil.isEmpty(apiconfList)) {
				usersendApiList.add(disChannelsendApi);
				continue;
			}
			Map<String, List<String>> map = makeScopeApiconflist(apiconfList);
			if (null == map || map.isEmpty()) {
				continue;
			}
			boolean flag = true;
			String term = "";
			String key = "";
			// term lives outside this loop and would carry over from the previous group if a key
			// lacked a term part; makeScopeApiconflist always writes a non-blank term, so each key
			// splits into exactly two parts.
			for (String keys : map.keySet()) {
				String[] keyStr = keys.split("\\|");
				if (null == keyStr || keyStr.length == 0) {
					continue;
				}
				key = keyStr[0];
				if (keyStr.length > 1) {
					term = keyStr[1];
				}
				Object objValue = BeanUtils.newForceGetProperty(obj, key);
				List<String> valueList = map.get(keys);
				// For a comma-separated property value, such as "store,dealer", each part is
				// tested in turn and the loop stops at the first match; with no match the
				// template is rejected. A value whose only comma is at index 0 is tested as a
				// whole string.
				if(objValue instanceof String && null != objValue  && objValue.toString().indexOf(",") > 0 ){
					String []otrs = objValue.toString().split("\\,");
					flag = false;
					for(String o : otrs){
						if(cond(valueList,term,o)){
							flag = true;
							break;
						}
					}
					if (!flag) {
						break;
					}
				}else {
					if (!cond(valueList, term, objValue)) {
						flag = false;
						break;
					}
				}
			}
			if (flag && !usersendApiList.contains(disChannelsendApi)) {
				usersendApiList.add(disChannelsendApi);
			}
		}
		return usersendApiList;
	}

	/**
	 * Tests one property value against a condition group. Numeric terms compare only the first
	 * configured value, with that value on the left: "<" passes when value < property, ">" when
	 * value > property, ">=" when value >= property and "=<" when value <= property. Blanks and
	 * nulls count as 0, and non-numeric text raises NumberFormatException. "!=" passes when no
	 * value equals the property's text; any other term, "=" included, passes when one does.
	 * Example: "<" with ["10"] and property 15 passes. An empty value list fails.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) <= Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) < Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value = "0";
			}
			if(null == objValue){
				objValue = "0";
			}
			if(Integer.valueOf(value) > Integer.valueOf(objValue.toString())){
				flag = false;
			}
		}else if("!=".equals(term)){
			// A null property compares as "", so a "!=" group listing "" rejects a user lacking
			// the property, and an "=" group listing "" accepts one.
			if(null == objValue){
				objValue = "";
			}
			if(valueList.contains(objValue.toString())){
				flag = false;
			}
		}else{
			if(null == objValue){
				objValue = "";
			}
			if(!valueList.contains(objValue.toString())){
				flag = false;
			}
		}
		return flag;
	}




	/**
	 * Reads a user by code and tenant through the inherited readObj with
	 * "um.user.getUserinfoByCode" and the UmUserinfo type; blank arguments return null without a
	 * call.
	 */
	private UmUserinfo getUmUserinfoByCode(String userinfoCode, String tenantCode) {
		if (StringUtils.isBlank(userinfoCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userinfoCode", userinfoCode);
		paramMap.put("tenantCode", tenantCode);
		return (UmUserinfo) readObj("um.user.getUserinfoByCode", paramMap,"object",new Object[]{UmUserinfo.class});
	}

	/**
	 * Same pattern for a depart record through "org.depart.getDepartByCode"; blank arguments
	 * return null.
	 */
	private OrgDepartDomain getDepartByCode(String departCode, String tenantCode) {
		if (StringUtils.isBlank(departCode)
				|| StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("departCode", departCode);
		paramMap.put("tenantCode", tenantCode);
		return (OrgDepartDomain) readObj("org.depart.getDepartByCode", paramMap,"object",new Object[]{OrgDepartDomain.class});
	}
	/**
	 * Attaches a CtCustrelDomain's user under its depart's channel. Returns "success" at once if
	 * the user is already memberCcode of a channel with channelType "0" and channelSort "2", and
	 * null if the user or depart cannot be read. The depart's own channel, with type and sort "5",
	 * must exist, else ApiException. A user with a type-5 channel gets that channel linked under
	 * the depart's channel; otherwise a template walk starts from the depart channel's template
	 * and its sends are queued.
	 */
	@Override
	public String sendSaveCtCustrel(CtCustrelDomain ctCustrel) throws ApiException {
		if (null == ctCustrel) {
			return null;
		}
		QueryResult<DisChannel> memcdis = disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCcode,tenantCode",
				new Object[]{"0","2",ctCustrel.getUserinfoCode(),ctCustrel.getTenantCode()}));
		if(null != memcdis  && ListUtil.isNotEmpty(memcdis.getList())){
			return "success";
		}
		UmUserinfo umUserinfo = getUmUserinfoByCode(ctCustrel.getUserinfoCode() ,ctCustrel.getTenantCode());
		if (null == umUserinfo) {
			return null;
		}
		OrgDepartDomain orgDepartDomain = getDepartByCode(ctCustrel.getDepartCode() ,ctCustrel.getTenantCode());
		if (null == orgDepartDomain) {
			return null;
		}
		// Copying the depart's user code and name onto the user makes saveNewChannel use that code
		// as the parent member code for the qualities it checks.
		umUserinfo.setUserinfoDischannelcode(orgDepartDomain.getUserinfoCode());
		umUserinfo.setUserinfoDischannelname(orgDepartDomain.getDepartName());
		QueryResult<DisChannel> qdepartdis = disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCode,tenantCode",
				new Object[]{"5","5",orgDepartDomain.getUserinfoCode(),umUserinfo.getTenantCode()}));
		if(null == qdepartdis || ListUtil.isEmpty(qdepartdis.getList())){
			throw new ApiException(SYS_CODE+".sendSaveCtCustrel.qdepartdis", ctCustrel.getDepartCode()+"="+orgDepartDomain.getUserinfoCode());
		}
		QueryResult<DisChannel> qdis = disChannelService.queryChannelPage(getQueryMapParam("channelType,channelSort,memberCode,tenantCode",
				new Object[]{"5","5",umUserinfo.getUserinfoCode(),umUserinfo.getTenantCode()}));
		if(null != qdis  && !ListUtil.isEmpty(qdis.getList())){
			DisChannelPlistDomain disChannelPlistDomain = new DisChannelPlistDomain();
			disChannelPlistDomain.setChannelCode(qdis.getList().get(0).getChannelCode());
			disChannelPlistDomain.setChannelName(qdis.getList().get(0).getChannelName());
			disChannelPlistDomain.setChannelPcode(qdepartdis.getList().get(0).getChannelCode());
			disChannelPlistDomain.setChannelPname(qdepartdis.getList().get(0).getChannelName());
			disChannelPlistDomain.setChannelSort(qdis.getList().get(0).getChannelSort());
			disChannelPlistDomain.setChannelType(qdis.getList().get(0).getChannelType());
			disChannelPlistDomain.setTenantCode(qdis.getList().get(0).getTenantCode());
			disChannelService.saveChannelPlist(qdis.getList().get(0),disChannelPlistDomain);
		}else{
			// No account, ptmap or channelCode is passed, so account rules see null and the first
			// level created finds its parent by member codes. A null result, meaning no templates
			// under that code, still ends in "success".
			List<DisChannelsend>disChannelsendList1 = saveTempByConf(umUserinfo,null,qdepartdis.getList().get(0).getChanneltempCode(),null,null);
			if(null != disChannelsendList1){
				if(ListUtil.isNotEmpty(disChannelsendList1)){
					DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(), disChannelsendList1));
				}
				return "success";
			}
		}
		return "success";

	}
	/**
	 * Creates channels for a user only on optype "insert" or "start" and only when userinfoQuality
	 * is set; other cases return "success" with no work, and a null user returns null. A template
	 * walk from the root is tried first, and a non-null result counts as done even when it is
	 * empty because no root template matched. Only when neither the tenant nor the shared tenant
	 * has root templates does it fall back to the fixed channels of makeChannel.
	 */
	@Override
	public String sendSaveChannleUserinfo(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException {
		if (null == umUserinfo) {
			return null;
		}
		if(!"insert".equals(optype) && !"start".equals(optype)){
			return "success";
		}
		String userinfoQuality = umUserinfo.getUserinfoQuality();
		if (StringUtils.isBlank(userinfoQuality)) {
			return "success";
		}

		List<DisChannelsend>disChannelsendList1 = saveTempByConf(umUserinfo,umUser,"-1",null,null);
		if(null != disChannelsendList1){
			if(ListUtil.isNotEmpty(disChannelsendList1)){
				DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(), disChannelsendList1));
			}
			return "success";
		}
		// makeChannel returns an empty list when userinfoQuality names none of its keywords, and
		// that empty list is still passed to saveChannelBatch.
		List<DisChannelDomain>disChannelDomainList = makeChannel(umUserinfo,userinfoQuality);
		List<DisChannelsend>disChannelsendList = disChannelService.saveChannelBatch(disChannelDomainList);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
		return "success";
	}

	/**
	 * Creates one channel for a CmsTginfoDomain, queues its sends on the default send service and
	 * returns the first send's channel code, or "" when the save returned none.
	 */
	@Override
	public String sendSaveChannleTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException {
		List<DisChannelDomain> disChannelDomains = makeDisChannel(cmsTginfoDomain);
		List<DisChannelsend>disChannelsendList = disChannelService.saveChannelBatch(disChannelDomains);
		if(ListUtil.isNotEmpty(disChannelsendList)){
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
		if(ListUtil.isNotEmpty(disChannelsendList)){
			return disChannelsendList.get(0).getChannelCode();
		}else{
			return "";
		}
	}

	/**
	 * Builds the single channel for sendSaveChannleTginfo with channelType and channelSort "0" and
	 * version 1. It carries one goods row with channelId 0 and uprice, unum, edit, type, sync and
	 * put all set to "1". The channel's member name prefers tginfoName and falls back to
	 * memberName, while the goods row always takes memberName. The argument must be non-null.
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
		}else{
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
	 * Builds one channel per keyword found in userinfoQuality by substring search, so
	 * "store,supplier" yields two, in the order store, supplier, company, dealer, then one shared
	 * channel for retailer, school or bus. Each carries one goods row with put, sync and type "1",
	 * except dealer, whose sync starts at "0". userinfoTestsync 1 forces sync "0" and
	 * userinfoFeestatus 1 zeroes unit price and count. A null user returns null; userinfoQuality
	 * must be non-null.
	 */
	private List<DisChannelDomain> makeChannel(UmUserinfo umUserinfo, String userinfoQuality) {
		if(null == umUserinfo){
			return null;
		}
		List<DisChannelDomain> disChannelDomainList = new ArrayList<>();
		// The store channel has the user as member and, as Mcode, the value the SupDisUtil map
		// "tmtenant-user-code" holds for the tenant, with a fixed literal as Mname.
		if (userinfoQuality.indexOf("store") >= 0) {
			DisChannelDomain disChannelDomain = new DisChannelDomain();
			disChannelDomain.setChannelSort("2");
			disChannelDomain.setChannelType("1");
			disChannelDomain.setChannelName(umUserinfo.getUserinfoCompname());
			disChannelDomain.setMemberCcode(umUserinfo.getUserinfoCode());
			disChannelDomain.setMemberCname(umUserinfo.getUserinfoCompname());
			disChannelDomain.setMemberCode(umUserinfo.getUserinfoCode());
			disChannelDomain.setMemberName(umUserinfo.getUserinfoCompname());
			disChannelDomain.setMemberMcode(SupDisUtil.getMap("tmtenant-user-code",umUserinfo.getTenantCode()));
			disChannelDomain.setMemberMname("平台");
			disChannelDomain.setTenantCode(umUserinfo.getTenantCode());
			List<DisDgoodsDomain> disDgoodsDomainList = new ArrayList<>();
				DisDgoodsDomain disDgoodsDomain = new DisDgoodsDomain();
				disDgoodsDomainList.add(disDgoodsDomain);
				disDgoodsDomain.setDgoodsPut("1");
				disDgoodsDomain.setDgoodsSync("1");
				disDgoodsDomain.setDgoodsType("1");
				if(null != umUserinfo.getUserinfoTestsync() && 1 == umUserinfo.getUserinfoTestsync()){
					disDgoodsDomain.setDgoodsSync("0");
				}
				if(null != umUserinfo.getUserinfoFeestatus() && 1 == umUserinfo.getUserinfoFeestatus()){
					disDgoodsDomain.setDgoodsUprice("0");
					disDgoodsDomain.setDgoodsUnum("0");
				}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		// Member and Mcode both come from the user's parent, while the user itself appears only as
		// Ccode and Cname.
		if (userinfoQuality.indexOf("supplier") >= 0) {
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
				if(null != umUserinfo.getUserinfoTestsync() && 1 == umUserinfo.getUserinfoTestsync()){
					disDgoodsDomain.setDgoodsSync("0");
				}
				if(null != umUserinfo.getUserinfoFeestatus() && 1 == umUserinfo.getUserinfoFeestatus()){
					disDgoodsDomain.setDgoodsUprice("0");
					disDgoodsDomain.setDgoodsUnum("0");
				}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		// Same member layout as supplier, but with channelSort "2" and the user's webSiteUrl
		// stored as tginfoCode.
		if (userinfoQuality.indexOf("company") >= 0) {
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
				if(null != umUserinfo.getUserinfoTestsync() && 1 == umUserinfo.getUserinfoTestsync()){
					disDgoodsDomain.setDgoodsSync("0");
				}
				if(null != umUserinfo.getUserinfoFeestatus() && 1 == umUserinfo.getUserinfoFeestatus()){
					disDgoodsDomain.setDgoodsUprice("0");
					disDgoodsDomain.setDgoodsUnum("0");
				}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		if (userinfoQuality.indexOf("dealer") >= 0) {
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
				if(null != umUserinfo.getUserinfoTestsync() && 1 == umUserinfo.getUserinfoTestsync()){
					disDgoodsDomain.setDgoodsSync("0");
				}
				if(null != umUserinfo.getUserinfoFeestatus() && 1 == umUserinfo.getUserinfoFeestatus()){
					disDgoodsDomain.setDgoodsUprice("0");
					disDgoodsDomain.setDgoodsUnum("0");
				}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		// retailer, school and bus share one channel owned by the user as member with the parent
		// as Mcode, even when userinfoQuality names more than one of them.
		if (userinfoQuality.indexOf("retailer") >= 0 || userinfoQuality.indexOf("school") >= 0 || userinfoQuality.indexOf("bus") >= 0) {
			DisChannelDomain disChannelDomain = new DisChannelDomain();
			// A userinfoQuality containing "bus" and no comma becomes the channel code itself,
			// e.g. "bus" gives channel code "bus"; with a comma, as in "bus,store", the code stays
			// unset here.
			if(userinfoQuality.indexOf("bus") >= 0 && userinfoQuality.indexOf(",") < 0){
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
			if (null != umUserinfo.getUserinfoTestsync() && 1 == umUserinfo.getUserinfoTestsync()) {
				disDgoodsDomain.setDgoodsSync("0");
			}
			if (null != umUserinfo.getUserinfoFeestatus() && 1 == umUserinfo.getUserinfoFeestatus()) {
				disDgoodsDomain.setDgoodsUprice("0");
				disDgoodsDomain.setDgoodsUnum("0");
			}
			disChannelDomain.setDisDgoodsDomainList(disDgoodsDomainList);
			disChannelDomainList.add(disChannelDomain);
		}
		return disChannelDomainList;
	}

	/**
	 * Wraps one price change in a send record of type "DisChannel" and direction "price" for the
	 * price's channel and queues it directly on the distribution send service, without type
	 * routing. Nothing is queued for a null input or a null save result.
	 */
	@Override
	public void sendSaveDpriceUpdate(DisDprice disDprice) {
		if(null == disDprice){
			return ;
		}
		DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
		disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disDprice));
		disChannelsendDomain.setChannelCode(disDprice.getChannelCode());
		disChannelsendDomain.setChannelsendDir("price");
		disChannelsendDomain.setChannelsendType("DisChannel");
		disChannelsendDomain.setTenantCode(disDprice.getTenantCode());
		DisChannelsend disChannelsend = disChannelsendService.saveChannelsend(disChannelsendDomain);
		if(null == disChannelsend){
			return ;
		}
		List<DisChannelsend> disChannelsendList = new ArrayList<>();
		disChannelsendList.add(disChannelsend);
		DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));

	}

	/**
	 * Delegates the scope-list save to disDgoodsService with flag unchanged and queues the single
	 * send it returns on the distribution send service; every path returns null.
	 */
	@Override
	public String saveOrUpdateDgoodsScopelistBatch(final List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList,boolean flag) throws ApiException {
		if(ListUtil.isEmpty(disDgoodsScopelistDomainList)){
			return null;
		}
		DisChannelsend disChannelsend = disDgoodsService.saveOrUpdateDgoodsScopelistBatch(disDgoodsScopelistDomainList,flag);
		if(null != disChannelsend){
			List<DisChannelsend> disChannelsendList = new ArrayList<>();
			disChannelsendList.add(disChannelsend);
			DisChannelsendServiceImpl.getSenddisService().addPutPool(new SenddisPutThread(DisChannelsendServiceImpl.getSenddisService(), disChannelsendList));
		}
		return null;
	}

	/**
	 * Like saveOrUpdateDgoodsScopelistBatch but saves through the "skuNo" variant, logs the send,
	 * and returns "success" only when a send was produced, null otherwise.
	 */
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

	/**
	 * Starts a goods sync for each goods row of the channel and tenant. Emptiness is tested on
	 * getList() while the loop runs over getRows(). sendGoodsByDisDgoods throws for a row not in
	 * state 0, so one busy row stops the rows after it.
	 */
	@Override
	public  void sendSaveDgoodsUpdate(String channelCode,String tenantCode) {
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelCode", channelCode);
		map.put("tenantCode", tenantCode);
		QueryResult<DisDgoods> disDgoodsQueryResult = disDgoodsService.queryDgoodsPage(map);
		if(ListUtil.isEmpty(disDgoodsQueryResult.getList())){
			logger.error(SYS_CODE+".sendSaveDgoodsUpdate");
			return ;
		}
		for(DisDgoods disDgoods : disDgoodsQueryResult.getRows()){
			sendGoodsByDisDgoods(disDgoods);
		}
	}


	/**
	 * Saves contracts and queues the resulting sends on the contract send service.
	 */
	@Override
    public void sendSaveContractBatch(List<DisContractDomain> disContractDomainList) throws ApiException {
        List<DisChannelsend> disChannelsendList = disContractService.saveContractBatch(disContractDomainList);
        if (ListUtil.isNotEmpty(disChannelsendList)) {
            DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread(DisChannelsendServiceImpl.getSendocService(), disChannelsendList));
        }
    }
	/**
	 * Saves refunds and queues the resulting sends on the refund send service.
	 */
	@Override
	public void sendSaveRefundBatch(List<DisRefundDomain> disRefundDomainList) throws ApiException {
		List<DisChannelsend> disChannelsendList = disOcRefundService.saveRefundBatch(disRefundDomainList);
		if (ListUtil.isNotEmpty(disChannelsendList)) {
			DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread(DisChannelsendServiceImpl.getSendreService(), disChannelsendList));
		}
	}

	/**
	 * The contract state change returns the sends it caused, which are queued like those of new
	 * contracts.
	 */
	@Override
	public void sendUpdateContractStateByNbCode(String tenantCode, String contractNbillcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		List<DisChannelsend> disChannelsendList = disContractService.updateContractStateByNbCode(tenantCode,  contractNbillcode, channelCode, dataState,oldDataState, map);
		if (ListUtil.isNotEmpty(disChannelsendList)) {
			DisChannelsendServiceImpl.getSendocService().addPutPool(new SendocPutThread(DisChannelsendServiceImpl.getSendocService(), disChannelsendList));
		}

	}

	/**
	 * Refund state change by refundOcode; its sends go to the refund send service, as in
	 * sendSaveRefundBatch.
	 */
	@Override
	public void sendUpdateRefundStateByOcode(String tenantCode, String refundOcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		List<DisChannelsend> disChannelsendList = disOcRefundService.updateRefundStateByOcode(tenantCode,  refundOcode, channelCode, dataState,oldDataState, map);
		if (ListUtil.isNotEmpty(disChannelsendList)) {
			DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread(DisChannelsendServiceImpl.getSendreService(), disChannelsendList));
		}

	}

	/**
	 * Same as sendUpdateRefundStateByOcode, with the refund identified by refundCode.
	 */
	@Override
	public void sendUpdateRefundStateByCode(String tenantCode,
			String refundCode, String channelCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		List<DisChannelsend> disChannelsendList = disOcRefundService.updateRefundStateByCode(tenantCode,  refundCode, channelCode, dataState,oldDataState, map);
		if (ListUtil.isNotEmpty(disChannelsendList)) {
			DisChannelsendServiceImpl.getSendreService().addPutPool(new SendrePutThread(DisChannelsendServiceImpl.getSendreService(), disChannelsendList));
		}
	}


	/**
	 * Saves statement logs and queues them on the send service of DisStatementlogServiceImpl using
	 * the SendPutThread of the statementlog package; always returns null.
	 */
	@Override
	public String sendSaveStatementlogBatch(List<DisStatementlogDomain> disStatementlogDomainList) throws ApiException {
		List<DisStatementlog> disStatementlogList = disStatementlogService.saveStatementlogBatch(disStatementlogDomainList);
		if (ListUtil.isNotEmpty(disStatementlogList)) {
			DisStatementlogServiceImpl.getSendService().addPutPool(new com.talvibex.laser.service.distribution.statementlog.SendPutThread(DisStatementlogServiceImpl.getSendService(), disStatementlogList));
		}
		return null;
	}


	/**
	 * Turns one statement log into channel sends and queues them on the default send service.
	 */
	@Override
	public void sendSaveSendStatementlog(DisStatementlog disStatementlog) {
		List<DisChannelsend> disChannelsendList = disStatementlogService.saveSendLog(disStatementlog);
		if (ListUtil.isNotEmpty(disChannelsendList)) {
			DisChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(DisChannelsendServiceImpl.getSendService(), disChannelsendList));
		}
	}

	/**
	 * Parses a sample goods configuration in the JSON form saveNewChannel reads from
	 * channeltempConf, then prints it back.
	 */
	public static void main(String[] args) {
		String str = "{\"dgoodsUprice\":\"1\",\"dgoodsUnum\":\"1\",\"dgoodsType\":\"1\",\"dgoodsSync\":\"0\",\"dgoodsPut\":\"1\",\"dgoodsEdit\":\"1\",\"dgoodsBm\":\"0\",\"dgoodsCl\":\"0\",\"dgoodsGcl\":\"0\"}";
		DisDgoodsDomain disDgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(str, DisDgoodsDomain.class);
		System.out.println(JsonUtil.buildNormalBinder().toJson(disDgoodsDomain));
	}


	/**
	 * Only a goods row in dataState 0 may start a sync; any other state throws ApiException.
	 * updateDgoodsState is called with 1 and 0 before the work goes to the shared pool, so the
	 * caller returns at once, and a second call for the same row is refused until the state
	 * returns to 0. sendDisDgoodsState releases rows left in state 1.
	 */
	@Override
	public void sendGoodsByDisDgoods(DisDgoods disDgoods) throws ApiException {
		if (0 != disDgoods.getDataState()){
			throw new ApiException(SYS_CODE+".sendGoodsByDisDgoods.ex", "商品同步中");
		}
		disDgoodsService.updateDgoodsState(disDgoods.getDgoodsId(),1, 0);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				loadSendLog(disDgoods);
			}
		});
	}
	/**
	 * Reads the channel from the DisUtil cache, not the database, keyed by code and tenant joined
	 * with "-", e.g. "C1" and "T1" give "C1-T1"; blank arguments return null.
	 */
	private DisChannel getChannel(String channelCode, String tenantCode) {
		if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		DisChannel memchannel = DisUtil.getMapJson("DisChannel-channelCode",channelCode + "-" +  tenantCode,DisChannel.class);
		return memchannel;
	}
	/**
	 * Runs on a pool thread. A goods row whose channel is not in the cache returns here and stays
	 * in state 1 until sendDisDgoodsState releases it. With dgoodsSync "1" the channel and goods
	 * are sent asynchronously to "rs.sku.updateGoodsChannel" and the state is not reset here.
	 * Otherwise countDgoodsScopelistType picks the full resend or the per-SKU path of skuloadDb.
	 */
	private void loadSendLog(DisDgoods disDgoods) {
		DisChannel disChannel = getChannel(disDgoods.getChannelCode(),disDgoods.getTenantCode());
		if(null == disChannel){
			return ;
		}

		if("1".equals(disDgoods.getDgoodsSync())){
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("disChannel", JsonUtil.buildNormalBinder().toJson(disChannel));
			paramMap.put("disDgoods", JsonUtil.buildNormalBinder().toJson(disDgoods));
			paramMap.put("dgoodsType", "insert");
			logger.error("disDgoods===>.DgoodsSync.1",JsonUtil.buildNormalBinder().toJson(disDgoods));
			getInternalRouter().inAsyncInvoke("rs.sku.updateGoodsChannel", "1.0",
					"0", paramMap);
		}else{
			Map<String, Object> rsMap = new HashMap<String, Object>();
			rsMap.put("channelCode",disChannel.getChannelCode());
			rsMap.put("tenantCode",disChannel.getTenantCode());
			Boolean aBoolean = disDgoodsService.countDgoodsScopelistType(rsMap);
			if (aBoolean){
				//加全量
				logger.error("disDgoods===>.DgoodsSync.2",JsonUtil.buildNormalBinder().toJson(disDgoods));
				// Full resend order: write a delete backup row for every SKU the channel holds,
				// mark pending insert rows as state 2 so loadDbPlus skips them, and send the
				// remaining pending rows, the deletes, one pool task each. The whole scope-list
				// map then goes synchronously to "rs.resourceGoods.sendGoodsChannel".
				remvoerDisSku(disDgoods,disChannel);
				Map<String, Object> map = disDgoodsService.queryDgoodsScopelistWhereCode(rsMap);
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("disChannel", JsonUtil.buildNormalBinder().toJson(disChannel));
				paramMap.put("dgoodsType", "insert");
				paramMap.put("mapMsg", JsonUtil.buildNormalBinder().toJson(map));
				logger.error(SYS_CODE+".sendGoodsChannel.paramMap",JsonUtil.buildNormalBinder().toJson(paramMap));
				loadDbPlusMax(disDgoods,disChannel,2);
				logger.error(SYS_CODE+".sendGoodsChannel.更新同步状态完成");
				loadDbPlus(disDgoods,disChannel);
				//发送明细
				getInternalRouter().inInvoke("rs.resourceGoods.sendGoodsChannel", "1.0", "0", paramMap);

				logger.error(SYS_CODE+".sendGoodsChannel.state.更新渠道同步状态");
				// State 0 makes the row eligible for the next sendGoodsByDisDgoods.
				disDgoodsService.updateDgoodsState(disDgoods.getDgoodsId(),0,1);
			}else{
				//增量
				logger.error("disDgoods===>.DgoodsSync.3",JsonUtil.buildNormalBinder().toJson(disDgoods));
				// Per-SKU path: skuloadDb writes delete rows for the channel's SKUs, then sends
				// every pending row through loadDb.
				skuloadDb(disDgoods, disChannel);
			}
		}
	}

	/**
	 * Sends every pending backup row of the goods row through loadDb; the private overload below
	 * sends a single backup row.
	 */
	@Override
	public void sendGoods(DisDgoods disDgoods, DisChannel disChannel) {
		loadDb(disDgoods,disChannel);
	}

	/**
	 * Sweep for goods rows in state 1: for each, it probes for one backup row of the same goods
	 * code and tenant still in dataState 0, using a page of one row. The goods row is reset to 0
	 * only when none remains, so rows with sends still pending keep state 1.
	 */
	@Override
	public void sendDisDgoodsState() throws ApiException {
		Map<String, Object> dMap = new HashMap<String, Object>();
		dMap.put("dataState", 1);
		QueryResult<DisDgoods> disDgoodsQueryResult = disDgoodsService.queryDgoodsPage(dMap);
		if (ListUtil.isEmpty(disDgoodsQueryResult.getList())) {
			return;
		}
		for (DisDgoods disDgoods : disDgoodsQueryResult.getList()) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("startRow",0);
			map.put("rows",1);
			map.put("order",true);
			map.put("dgoodsCode",disDgoods.getDgoodsCode());
			map.put("tenantCode",disDgoods.getTenantCode());
			map.put("dataState",0);
			map.put("orderStr","DGOODS_SCOPELISTBAK_ID asc");
			QueryResult<DisDgoodsScopelistbak> queryResult = disDgoodsScopelistbakService.queryDgoodsScopelistbakPage(map);
			if(ListUtil.isEmpty(queryResult.getList())){
				disDgoodsService.updateDgoodsState(disDgoods.getDgoodsId(),0,1);
			}
		}
	}


	/**
	 * Dispatches every pending (dataState 0) backup row of the goods code to the pool, 500 per
	 * page. startRow stays 0 because each row is set to state 1 before the next query, which drops
	 * it out of the filter; e.g. 1,234 pending rows take pages of 500, 500 and 234. The goods row
	 * is reset to 0 in finally even when a page fails.
	 */
	private void loadDbPlus(DisDgoods disDgoods, DisChannel disChannel) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("startRow",0);

			int rows = 500;
			map.put("rows",rows);
			map.put("order",true);
			map.put("dgoodsCode",disDgoods.getDgoodsCode());
			map.put("tenantCode",disDgoods.getTenantCode());
			map.put("dataState",0);
			map.put("orderStr","DGOODS_SCOPELISTBAK_ID asc");
			boolean flag = true;
			do {
				QueryResult<DisDgoodsScopelistbak> result = null;
				result = disDgoodsScopelistbakService.queryDgoodsScopelistbakPage(map);
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					for(final DisDgoodsScopelistbak disDgoodsScopelistbak : result.getRows()){
						// Marking state 1 synchronously, before submitting, keeps the next page
						// query from returning this row again; the task later sets it to 2 or -1.
						disDgoodsScopelistbakService.updateDgoodsScopelistbakState(disDgoodsScopelistbak.getDgoodsScopelistbakId(), 1,disDgoodsScopelistbak.getDataState(), null);
						pool.execute(new Runnable() {
							@Override
							public void run() {
								sendGoods(disDgoodsScopelistbak,disChannel);
							}
						});
					}
					// A page shorter than 500 is the last; when the count is an exact multiple of
					// 500, the loop ends on one extra empty query instead.
					if(result.getRows().size()!=rows){
						flag = false;
					}
				} else {
					flag = false;
				}
			} while (flag);
			// The fixed 3-second pause follows dispatch; it does not wait for the submitted tasks,
			// so the reset in finally can come before their results.
			Thread.sleep(3000);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		} finally {
			disDgoodsService.updateDgoodsState(disDgoods.getDgoodsId(),0, 1);
		}
	}


	/**
	 * Marks every pending backup row of dgoodsType "insert" for the goods code as state 2 without
	 * sending it, so the loadDbPlus that follows leaves those rows alone. Paging works as in
	 * loadDbPlus, since marked rows leave the dataState 0 filter. The goods row's own state is not
	 * changed here.
	 */
	private void loadDbPlusMax(DisDgoods disDgoods, DisChannel disChannel, Integer dataState) {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("startRow",0);
			int rows = 500;
			map.put("rows", rows);
			map.put("order", true);
			map.put("dgoodsCode", disDgoods.getDgoodsCode());
			map.put("dgoodsType", "insert");
			map.put("tenantCode", disDgoods.getTenantCode());
			map.put("dataState", 0);
			map.put("orderStr","DGOODS_SCOPELISTBAK_ID asc");
			boolean flag = true;
			do {
				QueryResult<DisDgoodsScopelistbak> result = null;
                result = disDgoodsScopelistbakService.queryDgoodsScopelistbakPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    for(final DisDgoodsScopelistbak disDgoodsScopelistbak : result.getRows()){
                        disDgoodsScopelistbakService.updateDgoodsScopelistbakState(disDgoodsScopelistbak.getDgoodsScopelistbakId(), 2, disDgoodsScopelistbak.getDataState(), null);
                    }
                    if(result.getRows().size()!=rows){
                        flag = false;
                    }
                } else {
                    flag = false;
                }
			} while (flag);
			Thread.sleep(3000);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}



	/**
	 * Same paging and dispatch as loadDbPlus, but the goods row is reset to 0 only when every
	 * dispatched row has scope-list type "skuNo". A single row of another type leaves the goods in
	 * state 1 for sendDisDgoodsState to release once no pending rows remain.
	 */
	private void loadDb(DisDgoods disDgoods, DisChannel disChannel) {
		Boolean updateFlag = true;
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("startRow",0);
			int rows = 500;
			map.put("rows",rows);
			map.put("order",true);
			map.put("dgoodsCode",disDgoods.getDgoodsCode());
			map.put("tenantCode",disDgoods.getTenantCode());
			map.put("dataState",0);
			map.put("orderStr","DGOODS_SCOPELISTBAK_ID asc");
            boolean flag = true;
            do {
                QueryResult<DisDgoodsScopelistbak> result = null;
                result = disDgoodsScopelistbakService.queryDgoodsScopelistbakPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    for(final DisDgoodsScopelistbak disDgoodsScopelistbak : result.getRows()){
                        if(!"skuNo".equals( disDgoodsScopelistbak.getDgoodsScopelistType())){
							updateFlag = false;
						}
                        disDgoodsScopelistbakService.updateDgoodsScopelistbakState(disDgoodsScopelistbak.getDgoodsScopelistbakId(), 1,disDgoodsScopelistbak.getDataState(), null);
                        pool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    sendGoods(disDgoodsScopelistbak,disChannel);
                                }
                            });
                    }
                    if(result.getRows().size()!=rows){
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } while (flag);
            Thread.sleep(3000);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }finally {
			if(updateFlag){
				disDgoodsService.updateDgoodsState(disDgoods.getDgoodsId(),0, 1);
			}
        }
	}
	/**
	 * Writes one "delete" backup row, with type "skuNo", term "=" and the SKU number as value, for
	 * every SKU the channel holds, then sends all pending rows through loadDb. The inserts do not
	 * change the SKU query, so startRow advances by 500 per page, as 0, 500, 1000, with a 3-second
	 * pause after each page. Any failure, an interrupted pause included, is rethrown as
	 * ApiException before anything is sent.
	 */
	private void skuloadDb(DisDgoods disDgoods, DisChannel disChannel){
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			int rows = 500;
			int startRow = 0;
			map.put("rows",rows);
			map.put("order",true);
			map.put("dgoodsCode",disDgoods.getDgoodsCode());
			map.put("tenantCode",disDgoods.getTenantCode());
			map.put("channelCode",disDgoods.getChannelCode());
			boolean flag = true;
			do {
				map.put("startRow",startRow);
				QueryResult<SendSku> result = null;
				result = disDgoodsService.querySkuChannelPage(map);
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					for(SendSku sendSku : result.getRows()){
						DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain = new DisDgoodsScopelistbakDomain();
						disDgoodsScopelistbakDomain.setChannelCode(disChannel.getChannelCode());
						disDgoodsScopelistbakDomain.setChannelName(disChannel.getChannelName());
						disDgoodsScopelistbakDomain.setMemberCode(disChannel.getMemberCode());
						disDgoodsScopelistbakDomain.setMemberName(disChannel.getMemberName());
						disDgoodsScopelistbakDomain.setMemberMcode(disChannel.getMemberMcode());
						disDgoodsScopelistbakDomain.setMemberMname(disChannel.getMemberMname());
						disDgoodsScopelistbakDomain.setChannelType(disChannel.getChannelType());
						disDgoodsScopelistbakDomain.setChannelSort(disChannel.getChannelSort());
						disDgoodsScopelistbakDomain.setDgoodsType("delete");
						disDgoodsScopelistbakDomain.setTenantCode(disDgoods.getTenantCode());
						disDgoodsScopelistbakDomain.setDgoodsCode(disDgoods.getDgoodsCode());
						disDgoodsScopelistbakDomain.setDgoodsScopelistType("skuNo");
						disDgoodsScopelistbakDomain.setDgoodsScopelistTerm("=");
						disDgoodsScopelistbakDomain.setDgoodsScopelistValue(sendSku.getSkuNo());
						disDgoodsScopelistbakDomain.setDgoodsScopelistValuen(sendSku.getGoodsName());
						disDgoodsScopelistbakDomain.setDgoodsScopelistDes(sendSku.getSkuName());
						disDgoodsScopelistbakService.saveDgoodsScopelistbak(disDgoodsScopelistbakDomain);
					}
					startRow += rows;
					if(result.getRows().size()!=rows){
						flag = false;
					}
				} else {
					flag = false;
				}
				Thread.sleep(3000);
			} while (flag);
			Thread.sleep(3000);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
		sendGoods(disDgoods,disChannel);
	}
	/**
	 * Writes the same delete backup rows as skuloadDb but sends nothing; the full-resend path in
	 * loadSendLog sends them itself through loadDbPlus.
	 */
	private void remvoerDisSku(DisDgoods disDgoods, DisChannel disChannel){
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			int rows = 500;
			int startRow = 0;
			map.put("rows",rows);
			map.put("order",true);
			map.put("dgoodsCode",disDgoods.getDgoodsCode());
			map.put("tenantCode",disDgoods.getTenantCode());
			map.put("channelCode",disDgoods.getChannelCode());
			boolean flag = true;
			do {
				map.put("startRow",startRow);
				QueryResult<SendSku> result = null;
				result = disDgoodsService.querySkuChannelPage(map);
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					for(SendSku sendSku : result.getRows()){
						DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain = new DisDgoodsScopelistbakDomain();
						disDgoodsScopelistbakDomain.setChannelCode(disChannel.getChannelCode());
						disDgoodsScopelistbakDomain.setChannelName(disChannel.getChannelName());
						disDgoodsScopelistbakDomain.setMemberCode(disChannel.getMemberCode());
						disDgoodsScopelistbakDomain.setMemberName(disChannel.getMemberName());
						disDgoodsScopelistbakDomain.setMemberMcode(disChannel.getMemberMcode());
						disDgoodsScopelistbakDomain.setMemberMname(disChannel.getMemberMname());
						disDgoodsScopelistbakDomain.setChannelType(disChannel.getChannelType());
						disDgoodsScopelistbakDomain.setChannelSort(disChannel.getChannelSort());
						disDgoodsScopelistbakDomain.setDgoodsType("delete");
						disDgoodsScopelistbakDomain.setTenantCode(disDgoods.getTenantCode());
						disDgoodsScopelistbakDomain.setDgoodsCode(disDgoods.getDgoodsCode());
						disDgoodsScopelistbakDomain.setDgoodsScopelistType("skuNo");
						disDgoodsScopelistbakDomain.setDgoodsScopelistTerm("=");
						disDgoodsScopelistbakDomain.setDgoodsScopelistValue(sendSku.getSkuNo());
						disDgoodsScopelistbakDomain.setDgoodsScopelistValuen(sendSku.getGoodsName());
						disDgoodsScopelistbakDomain.setDgoodsScopelistDes(sendSku.getSkuName());
						disDgoodsScopelistbakService.saveDgoodsScopelistbak(disDgoodsScopelistbakDomain);
					}
					startRow += rows;
					if(result.getRows().size()!=rows){
						flag = false;
					}
				} else {
					flag = false;
				}
				Thread.sleep(3000);
			} while (flag);
			Thread.sleep(3000);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	/**
	 * Sends one backup row through the synchronous router call
	 * "rs.resourceGoods.updateGoodsChannel", with dgoodsType built as type and scope-list type
	 * joined by a comma, e.g. "delete,skuNo". A "success" reply in any letter case updates the row
	 * to 2 from 1. Any other non-blank reply or an exception updates it to -1, with the text, cut
	 * to 200 characters, as memo. A blank reply leaves the row at state 1.
	 */
	private void sendGoods(DisDgoodsScopelistbak disDgoodsScopelistbak, DisChannel disChannel) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("skuNo", disDgoodsScopelistbak.getDgoodsScopelistValue());
		paramMap.put("disChannel", JsonUtil.buildNormalBinder().toJson(disChannel));
		paramMap.put("dgoodsType", disDgoodsScopelistbak.getDgoodsType()+","+disDgoodsScopelistbak.getDgoodsScopelistType());
		try {

			String msg = (String)getInternalRouter().inInvoke("rs.resourceGoods.updateGoodsChannel", "1.0", "0", paramMap);
			if(StringUtils.isNotBlank(msg)){
				if(!"success".equals(msg.toLowerCase())){
					// Example: a 350-character reply is stored as its first 200 characters.
					if(msg.length()>200){
						msg = msg.substring(0,200);
					}
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("memo",msg);
					disDgoodsScopelistbakService.updateDgoodsScopelistbakState(disDgoodsScopelistbak.getDgoodsScopelistbakId(), -1, 1, map);
				}else{
					disDgoodsScopelistbakService.updateDgoodsScopelistbakState(disDgoodsScopelistbak.getDgoodsScopelistbakId(), 2,  1, null);
				}
			}

		} catch (Exception e) {
			logger.error(SYS_CODE+".saveApiSendChannelsendlist.ex", e);
			Map<String, Object> map = new HashMap<String, Object>();
			String msg = e.toString();
			if(msg.length()>200){
				msg = msg.substring(0,200);
			}
			map.put("memo",msg);
			disDgoodsScopelistbakService.updateDgoodsScopelistbakState(disDgoodsScopelistbak.getDgoodsScopelistbakId(), -1, 1, map);
		}
	}



	/**
	 * Queries insert backup rows of type "skuNo" whose value matches the given scope-list value,
	 * passed as dgoodsScopelistValueno, paging by the "page" key rather than the startRow key used
	 * by the loops above.
	 */
	public QueryResult<DisDgoodsScopelistbak> fetchDataByPage(int pageNumber, int pageSize, DisDgoodsScopelist disDgoodsScopelist)  throws Exception{
		Map<String, Object> psMap=new HashMap<>();
		psMap.put("dgoodsScopelistType","skuNo");
		psMap.put("dgoodsType","insert");
		psMap.put("dgoodsScopelistValueno",disDgoodsScopelist.getDgoodsScopelistValue());
		psMap.put("page",pageNumber);
		psMap.put("rows",pageSize);
		QueryResult<DisDgoodsScopelistbak> scopelistbakPage = disDgoodsScopelistbakService.queryDgoodsScopelistbakPage(psMap);
		return scopelistbakPage;
	}
	/**
	 * Writes one delete backup row per given row, copying its SKU value, name and description and
	 * taking channel and member fields from the channel; a null or empty list writes nothing.
	 */
	private void processData(List<DisDgoodsScopelistbak> disDgoodsScopelistbaks,DisChannel disChannel,DisDgoods disDgoods) throws Exception{
		if (ListUtil.isNotEmpty(disDgoodsScopelistbaks)) {
			for(DisDgoodsScopelistbak disDgoodsScopelistbak : disDgoodsScopelistbaks){
				DisDgoodsScopelistbakDomain disDgoodsScopelistbakDomain = new DisDgoodsScopelistbakDomain();
				disDgoodsScopelistbakDomain.setChannelCode(disChannel.getChannelCode());
				disDgoodsScopelistbakDomain.setChannelName(disChannel.getChannelName());
				disDgoodsScopelistbakDomain.setMemberCode(disChannel.getMemberCode());
				disDgoodsScopelistbakDomain.setMemberName(disChannel.getMemberName());
				disDgoodsScopelistbakDomain.setMemberMcode(disChannel.getMemberMcode());
				disDgoodsScopelistbakDomain.setMemberMname(disChannel.getMemberMname());
				disDgoodsScopelistbakDomain.setChannelType(disChannel.getChannelType());
				disDgoodsScopelistbakDomain.setChannelSort(disChannel.getChannelSort());
				disDgoodsScopelistbakDomain.setDgoodsType("delete");
				disDgoodsScopelistbakDomain.setTenantCode(disDgoods.getTenantCode());
				disDgoodsScopelistbakDomain.setDgoodsCode(disDgoods.getDgoodsCode());
				disDgoodsScopelistbakDomain.setDgoodsScopelistType("skuNo");
				disDgoodsScopelistbakDomain.setDgoodsScopelistTerm("=");
				disDgoodsScopelistbakDomain.setDgoodsScopelistValue(disDgoodsScopelistbak.getDgoodsScopelistValue());
				disDgoodsScopelistbakDomain.setDgoodsScopelistValuen(disDgoodsScopelistbak.getDgoodsScopelistValuen());
				disDgoodsScopelistbakDomain.setDgoodsScopelistDes(disDgoodsScopelistbak.getDgoodsScopelistDes());
				disDgoodsScopelistbakService.saveDgoodsScopelistbak(disDgoodsScopelistbakDomain);
			}
		}
	}


	/**
	 * Static fixed pool of 10 threads shared by every instance. sendGoodsByDisDgoods, loadDbPlus
	 * and loadDb submit to it. loadSendLog runs on a pool thread and submits further tasks to the
	 * same pool, so those tasks wait in the executor's unbounded queue while all 10 threads are
	 * busy.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(10);
	private static final ExecutorService pool2 = Executors.newFixedThreadPool(2);
	private static final int PAGE_SIZE = 1;
}
