/*
 * Lets the logged-in member edit its own online store: its member record and one distribution
 * channel of type WD. The member is always found by the session user's code and tenant, never by a
 * submitted code. The edit page loads the member with its extension and the channel. Saving
 * creates or renames the channel, updates the member's contact fields, then updates the
 * extension's address. The query maps carry both "merberCode" for the member lookups and
 * "memberCode" for the channel lookup.
 */
package com.talvibex.laser.html.mmber.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelEnum;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelType;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.exchange.repository.DispenseChannelRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/mm/onlineStore" )
public class OnLineStoreCon extends SpringmvcController {
	@Autowired
	private MmUserRepository			mmUserRepository;
	@Autowired
	private MmMerberRepository	merberRepository;
	@Autowired
	private DispenseChannelRepository		dispenseChannelRepository;	
	
	@Autowired
	protected String getContext() {
		return "store";
	}
	
	//线上门店编辑
	@RequestMapping(value="editStore")
	public String eidtStore(HttpServletRequest request, ModelMap map) {
		// No code is taken from the request, so users can only open their own store.
		UserSession user = getUserSession(request);
		Map<String, Object> querymap = new HashMap<String, Object>();
		querymap.put("merberCode", user.getUserPcode());
		querymap.put("tenantCode", user.getTenantCode());
		MmMerber mm = merberRepository.queryMerberAndExtend(querymap);
		if(mm!=null){
			map.addAttribute("mm", mm);
		}
		
		// The same map is reused: the member keys stay in it and the channel keys are added.
		querymap.put("memberCode", user.getUserPcode());
		querymap.put("channelType",DisChannelType.Type_WD.getCode());
		SupQueryResult<DisChannelDomain> rs = dispenseChannelRepository.getDispenseChannelByMerberCode(querymap);
		// The channel is shown only when exactly one matches; zero or several leave "disChannel"
		// unset.
		if(rs!=null&&rs.getList()!=null&&rs.getList().size()==1){
			map.addAttribute("disChannel", rs.getList().get(0));
		}

		List<BsProvince> list =	SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		map.addAttribute("province", list);
		return getFtlTempPath(request)+"editonLinestore";
	}
	
		
	/** 保存门店 */
	@RequestMapping(value="saveStore.json")
	@ResponseBody
	public HtmlJsonReBean personalinfo(HttpServletRequest request, MmMberextend mberextend,MmMerberDomain mmMerberDomain) {
		UserSession user = getUserSession(request);
		// One map serves the member lookup, the channel lookup and the extension query that
		// follows.
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("merberCode", user.getUserPcode());
		pmap.put("memberCode", user.getUserPcode());
		pmap.put("tenantCode", user.getTenantCode());
		pmap.put("channelType",DisChannelType.Type_WD.getCode());
		MmMerberDomain odl = merberRepository.getMerberByCode(pmap);
		SupQueryResult<DisChannelDomain> rs = dispenseChannelRepository.getDispenseChannelByMerberCode(pmap);
		// With no WD channel yet, one is created with the PLATFORM_GOODS code; otherwise the first
		// one found is renamed.
		if(rs==null||rs.getList()==null||rs.getList().size()==0){
			DisChannelDomain disChannel = new DisChannelDomain();
			disChannel.setChannelCode(DisChannelEnum.PLATFORM_GOODS.getCode());
			disChannel.setChannelName(mmMerberDomain.getMerberCompname());
			disChannel.setChannelType(DisChannelType.Type_WD.getCode());
			disChannel.setMemberCode(user.getUserPcode());
			// The channel name comes from the submitted company name, while the member name comes
			// from the stored record.
			disChannel.setMemberName(odl.getMerberCompname());
			// The merchant is the member's parent code, or the user's own code when the parent is
			// blank, for example for a top-level member.
			disChannel.setMerchantCode(StringUtils.isBlank(odl.getParentMerberCode())?user.getUserPcode():odl.getParentMerberCode());
			disChannel.setTenantCode(user.getTenantCode());
			dispenseChannelRepository.saveDisChannel(disChannel);
		}else{
			DisChannelDomain disChannel = rs.getList().get(0);
			disChannel.setChannelName(mmMerberDomain.getMerberCompname());
			dispenseChannelRepository.updateDisChannel(disChannel);
		}

		// Only phone, email and contact person are copied from the form; other submitted member
		// fields are ignored.
		odl.setMerberConPhone(mmMerberDomain.getMerberConPhone());
		odl.setMerberEmail(mmMerberDomain.getMerberEmail());
		odl.setMerberCon(mmMerberDomain.getMerberCon());
		HtmlJsonReBean rebean =  merberRepository.updateMerber(odl);
		
		// The channel was already saved, so a failed member update returns here with the channel
		// change kept.
		if(!rebean.isSuccess()){
			return rebean;
		}
		List<MmMberextend> list = merberRepository.queryMerberExtend(pmap);
		// As in saving, the address applies only when exactly one extension row exists.
		if(list!=null&&list.size()==1){
			MmMberextend mmMberextend = list.get(0);
			mmMberextend.setMbextendProvince(mberextend.getMbextendProvince());
			mmMberextend.setMbextendCity(mberextend.getMbextendCity());
			mmMberextend.setMbextendAddr(mberextend.getMbextendAddr());
			return  merberRepository.updateMerberExtend(mmMberextend);
		}
		return rebean;
	}
}
