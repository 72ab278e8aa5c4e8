/*
 * Turns one payment order into clearing orders by applying configured rules read as JSON from
 * cached maps through DisUtil. exRule finds the rule set by trying keys from the most specific to
 * the widest, then hands each rule entry to createOrder, which builds a base order with make,
 * matches participants by actor code and passes each order to ctreateClearOrder. That method runs
 * excuteRule for amount, channel and account (excuteRule in turn runs excuteRuleEx for the Ex
 * account fields), then looks up channel properties, builds the protEtc seqno and applies
 * excuteClearag's settlement account and cycle. Amounts and some codes come from scripts run by
 * ScriptUtil against the order and the participants keyed by actor code. Entries that fail are
 * logged and yield no order, and exRule throws when no rule set is found or no order results.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.payengine.domain.CmFchannel;
import com.talvibex.laser.service.payengine.domain.CmFchannelClassify;
import com.talvibex.laser.service.payengine.domain.CmFchannelInfo;
import com.talvibex.laser.service.payengine.domain.PayClearInfoQ;
import com.talvibex.laser.service.payengine.domain.PeClearOrderDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentDomain;
import com.talvibex.laser.service.payengine.domain.PePaymentOrderDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagCycleReDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagFaReDomain;
import com.talvibex.laser.service.payengine.domain.PeProtClearagReDomain;
import com.talvibex.laser.service.payengine.domain.PeProtCruleInfoReDomain;
import com.talvibex.laser.service.payengine.domain.PeProtCruleReDomain;
import com.talvibex.laser.service.payengine.enumc.ClearagType;
import com.talvibex.laser.service.payengine.enumc.FaccountIdType;
import com.talvibex.laser.service.payengine.enumc.ProtCruleType;
import com.talvibex.laser.service.payengine.model.PePaymentParticipant;
import com.talvibex.laser.service.payengine.model.PeProtClearinfo;
import com.talvibex.laser.service.payengine.transformer.ExpBean;
import com.talvibex.laser.service.payengine.transformer.ExpEnum;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state: each exRule call builds its own maps and lists, and only
 * internalRouter is held between calls.
 */
public class RuleService {
	/**
	 * Prefix of every log and exception code raised here, e.g. pe.RuleService.exRule.json when no
	 * rule set is found.
	 */
	public static final String SYS_CODE = "pe.RuleService";
	protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());
	
	/**
	 * Must be injected through setInternalRouter before any SYSID rule runs, because
	 * getInnerFaccount calls it with no null check.
	 */
	private InternalRouter internalRouter;

    public InternalRouter getInternalRouter() {
		return internalRouter;
	}

	public void setInternalRouter(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}

    /** 
     * @Title: exRule 
     * @Description: 约定规则
     */
    public List<PeClearOrderDomain> exRule(PayClearInfoQ payClearInfoQ){
    	// Missing input yields null rather than an exception; these four objects are the ones the
    	// lookup keys are built from.
    	if(null==payClearInfoQ||null==payClearInfoQ.getPeProtClearinfo()||null==payClearInfoQ.getPeProtEtc()||null==payClearInfoQ.getPePaymentOrderDomain()){
    		return null;
    	}
    	// Start time for the elapsed-milliseconds log written just before returning.
    	long start=System.currentTimeMillis();
		PeProtClearinfo peProtClearinfo=payClearInfoQ.getPeProtClearinfo();
		PePaymentOrderDomain pePaymentOrderDomain=payClearInfoQ.getPePaymentOrderDomain();
    	String supkey=peProtClearinfo.getTenantCode();
		// Key parts are tenant, pay product, pay type, clear code and clear request code joined by
		// hyphens; the first and most specific lookup appends the protEtc type as a sixth part.
		supkey=supkey+"-"+pePaymentOrderDomain.getDicPaypdCode()+"-"+peProtClearinfo.getDicPayType()+"-"+peProtClearinfo.getDicClearCode()+"-"+peProtClearinfo.getDicClearreqCode();
		String key=supkey+"-"+payClearInfoQ.getPeProtEtc().getProtEtcType();
		// Reads the rule set from the cache map peProtCrule; each following block runs only while
		// nothing has been found, widening one part at a time to *.
		PeProtCruleReDomain peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);
		if(null==peProtCruleReDomain){
			logger.debug(SYS_CODE+".exRule.rule", "统配规则key:"+key);
			// Second try: the same five parts with the protEtc type replaced by *. The chained
			// assignment keeps key and supkey equal, so the error thrown below reports the last
			// key tried.
			key=supkey=supkey+"-*";
			peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);
		}
		if(null==peProtCruleReDomain){
			supkey=peProtClearinfo.getTenantCode();
			supkey=supkey+"-"+pePaymentOrderDomain.getDicPaypdCode()+"-"+peProtClearinfo.getDicPayType()+"-"+peProtClearinfo.getDicClearCode()+"-"+peProtClearinfo.getDicClearreqCode();	
			key=supkey=supkey+"-*";
			peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);
		}
		
		
		if(null==peProtCruleReDomain){
			supkey=peProtClearinfo.getTenantCode();
			// Third try widens the pay product as well, giving tenant-*-payType-clear-clearreq-*.
			supkey=supkey+"-*-"+peProtClearinfo.getDicPayType()+"-"+peProtClearinfo.getDicClearCode()+"-"+peProtClearinfo.getDicClearreqCode();
			key=supkey=supkey+"-*";
			peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);
		}
		if(null==peProtCruleReDomain){
			supkey="00000000";
			// From here the tenant part is replaced by the fixed code 00000000 and the same
			// widening order is repeated: full key with protEtc type, then protEtc type *, then
			// pay product *.
			supkey=supkey+"-"+pePaymentOrderDomain.getDicPaypdCode()+"-"+peProtClearinfo.getDicPayType()+"-"+peProtClearinfo.getDicClearCode()+"-"+peProtClearinfo.getDicClearreqCode();
			key=supkey+"-"+payClearInfoQ.getPeProtEtc().getProtEtcType();
			peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);
		}
		if(null==peProtCruleReDomain){
			// supkey still holds the 00000000 form built in the block above, so this appends * in
			// place of the protEtc type.
			key=supkey=supkey+"-*";
			peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);	
		}
		if(null==peProtCruleReDomain){
			supkey="00000000";
			supkey=supkey+"-"+pePaymentOrderDomain.getDicPaypdCode()+"-"+peProtClearinfo.getDicPayType()+"-"+peProtClearinfo.getDicClearCode()+"-"+peProtClearinfo.getDicClearreqCode();
			key=supkey=supkey+"-*";
			peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);	
		}
		if(null==peProtCruleReDomain){
			supkey="00000000";
			supkey=supkey+"-*-"+peProtClearinfo.getDicPayType()+"-"+peProtClearinfo.getDicClearCode()+"-"+peProtClearinfo.getDicClearreqCode();
			key=supkey=supkey+"-*";
			peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);	
		}
		if(null==peProtCruleReDomain){
			supkey="00000000";
			supkey=supkey+"-*-"+peProtClearinfo.getDicPayType()+"-"+peProtClearinfo.getDicClearCode()+"-"+peProtClearinfo.getDicClearreqCode();
			key=supkey=supkey+"-*";
			peProtCruleReDomain=DisUtil.getMapJson("peProtCrule", key, PeProtCruleReDomain.class);
		}
		
		// A rule set without an info list counts as missing; the message carries the last key
		// tried.
		if(null==peProtCruleReDomain||null==peProtCruleReDomain.getInfoReDomainList()){
			throw new ApiException(SYS_CODE+".exRule.json", "key:"+key);
		}
		List<PeClearOrderDomain> orderList=new ArrayList<PeClearOrderDomain>();
		// Shared by every createOrder call of this request: excuteRule and excuteRuleEx record
		// each wildcard actor code they resolve, and it is read only for the error message below.
		Map<String ,String> actorCode=new HashMap<String, String>();		
		// One rule entry may give zero, one or several orders (one per matching participant); a
		// failing entry is logged and skipped, not thrown.
		for(PeProtCruleInfoReDomain peProtCruleInfoReDomain:peProtCruleReDomain.getInfoReDomainList()){
			createOrder(payClearInfoQ, peProtCruleInfoReDomain, actorCode, orderList);
		}
		
		// orderList cannot be null here; the throw fires when every entry was skipped, e.g. when
		// all amounts came out null or zero.
		if(null==orderList||orderList.isEmpty()){
			throw new ApiException(SYS_CODE+".exRule.orderList", "key:"+key+"="+actorCode+payClearInfoQ.getPePaymentOrderDomain().getPaymentOrderSeqno());
		}
		
		// Logs the elapsed time with the payment seqno.
		OpenPerfLogUtil.debug("RuleService exRule end time consuming:{}ms,paymentSeqno="+payClearInfoQ.getPePaymentDomain().getPaymentSeqno(),System.currentTimeMillis() - start);
		return orderList;
    }

    
    /**
     * Builds the order or orders for one rule entry and appends them to orderList; adds nothing
     * when inputs are missing, make fails or the participant list is empty.
     */
    private void createOrder(PayClearInfoQ payClearInfoQ,PeProtCruleInfoReDomain peProtCruleInfoReDomain,Map<String ,String> actorCode,List<PeClearOrderDomain> orderList){
    	if(null==payClearInfoQ||null==payClearInfoQ.getParticipantList()||null==payClearInfoQ.getPeProtClearinfo()||null==peProtCruleInfoReDomain||null==payClearInfoQ.getPePaymentOrderDomain()){
        	logger.error(SYS_CODE+".createOrder.null1");
        	return;
        }
    	if(null==orderList){
        	logger.error(SYS_CODE+".createOrder.orderList.null");
        	return;
        }
    	PeClearOrderDomain peClearOrderDomain=make(payClearInfoQ);
    	if(null==peClearOrderDomain){
        	logger.error(SYS_CODE+".createOrder.peClearOrderDomain.null");
        	return;
        }
    	
    	// Actor code as copied onto the base order by make; null becomes empty so indexOf below
    	// cannot throw.
    	String dicActorCode=peClearOrderDomain.getDicActorCode();
        if(null==dicActorCode){
        	dicActorCode="";
        }
        
        
    	String cruleDicActorCode="";    	
    	String oldcruleDicActorCode=peProtCruleInfoReDomain.getDicActorCode();
    	// A rule actor code with * after its first character is a pattern: AB* drops the * to give
    	// AB, and if the order's actor code contains AB anywhere (say XABY) the order's own code
    	// is used. A code starting with * is kept as written, and a blank rule code leaves an
    	// empty string, which matches only participants whose actor code equals the empty string.
    	if(StringUtils.isNotBlank(oldcruleDicActorCode)){
    		if(oldcruleDicActorCode.indexOf("*")>0){
    			cruleDicActorCode=oldcruleDicActorCode.replace("*", "");
    			if(dicActorCode.indexOf(cruleDicActorCode)>=0){
    				cruleDicActorCode=dicActorCode;
    		    }    			
    		}else{
    			cruleDicActorCode=oldcruleDicActorCode;
    		}
    	}
        
    	
        
        List<PePaymentParticipant> participantList=payClearInfoQ.getParticipantList();
        // Stops for an empty list as well, since ctreateClearOrder and excuteRule both reject an
        // empty participant map.
        if(null==participantList||participantList.isEmpty()){
        	logger.error(SYS_CODE+".createOrder.participantList.null");
        	return;
        }
        List<PePaymentParticipant> actparticipantList=new ArrayList<PePaymentParticipant>();
        Map<String,PePaymentParticipant> map=new HashMap<String,PePaymentParticipant>();

        // map indexes every participant by actor code, a later duplicate replacing an earlier one,
        // while actparticipantList keeps every participant whose code equals the resolved rule
        // code.
        for(PePaymentParticipant pePaymentParticipant:participantList){
            map.put(pePaymentParticipant.getDicActorCode(),pePaymentParticipant);
			if(cruleDicActorCode.equals(pePaymentParticipant.getDicActorCode())){
				actparticipantList.add(pePaymentParticipant);
			}
        }
        
        // Several participants share the rule's actor code: one order per participant, each a
        // property copy of the base order so the orders do not share one object.
        if(actparticipantList.size()>1){
        	
        	for(PePaymentParticipant pePaymentParticipant:actparticipantList){
        		// Re-putting the current participant makes map.get(code) inside excuteRule return
        		// this participant rather than the last one listed with that code.
        		map.put(pePaymentParticipant.getDicActorCode(),pePaymentParticipant);
        		
        		PeClearOrderDomain newpeClearOrderDomain=new PeClearOrderDomain();
        		try {
        			BeanUtils.copyAllPropertys(newpeClearOrderDomain, peClearOrderDomain);            		
				} catch (Exception e) {
					// A copy failure aborts the whole request, unlike a failure in make, which
					// only skips this entry.
					throw new ApiException(SYS_CODE+".exRule.orderList",e);
				}
        		newpeClearOrderDomain=ctreateClearOrder(payClearInfoQ, peProtCruleInfoReDomain, actorCode, newpeClearOrderDomain, map);
        		// A null result returns at once: participants after it get no order, while orders
        		// already added stay in the list.
        		if(null==newpeClearOrderDomain){
        			logger.error(SYS_CODE+".createOrder.newpeClearOrderDomain.null");
                	return;
        		}
            	orderList.add(newpeClearOrderDomain);
        	}
        }else{
        	// With zero or one match the base order itself is used; map still holds all
        	// participants, so the rule-type branches can look them up.
        	peClearOrderDomain=ctreateClearOrder(payClearInfoQ, peProtCruleInfoReDomain, actorCode, peClearOrderDomain, map);
        	if(null==peClearOrderDomain){
        		logger.error(SYS_CODE+".createOrder.ctreateClearOrder.null");
            	return;
        	}
        	orderList.add(peClearOrderDomain);
        }
    }
    
    /**
     * Runs the amount rule, channel properties, the protEtc seqno and the settlement rules on the
     * given order in that order; returns null, and the caller drops the order, when a step fails
     * or the amount is null or zero.
     */
    private PeClearOrderDomain ctreateClearOrder(PayClearInfoQ payClearInfoQ,PeProtCruleInfoReDomain peProtCruleInfoReDomain,Map<String ,String> actorCode,PeClearOrderDomain peClearOrderDomain,Map<String,PePaymentParticipant> map){
    	if(null==payClearInfoQ||null==map||map.isEmpty()||null==payClearInfoQ.getPeProtClearinfo()||null==peProtCruleInfoReDomain||null==payClearInfoQ.getPePaymentOrderDomain()){
        	return null;
        }
		
        // excuteRule also runs excuteRuleEx, so a null here covers a failure in either.
        peClearOrderDomain=excuteRule(peProtCruleInfoReDomain, peClearOrderDomain, map, actorCode);
        if(null==peClearOrderDomain){
        	logger.error(SYS_CODE+".ctreateClearOrder.excuteRule");
        	return null;
        }
        // compareTo is used so 0, 0.00 and 0E-8 all count as zero whatever their scale.
        if(null==peClearOrderDomain.getOrderAmount()||peClearOrderDomain.getOrderAmount().compareTo(BigDecimal.ZERO)==0){
        	logger.error(SYS_CODE+".ctreateClearOrder.0",peClearOrderDomain.getBusinessOrderno()+"-"+peClearOrderDomain.getPaymentOrderSeqno());
        	return null;
        }
		
        //计算业务类型		
		if(StringUtils.isNotBlank(peClearOrderDomain.getFchannelCode())){
			// Channel properties are looked up by channel code and tenant, then with 00000000 in
			// place of the tenant; a miss is only logged and the order goes on without type,
			// location and name.
			CmFchannel cmFchannel = DisUtil.getMapJson("Fchannel_pro", peClearOrderDomain.getFchannelCode()+"-"+peClearOrderDomain.getTenantCode(), CmFchannel.class);
			if(null==cmFchannel){
				cmFchannel = DisUtil.getMapJson("Fchannel_pro", peClearOrderDomain.getFchannelCode()+"-"+"00000000", CmFchannel.class);
			}
			if(null!=cmFchannel){
				peClearOrderDomain.setClearOrderCtype(cmFchannel.getFchannelPro());
				peClearOrderDomain.setFaccountLocation(cmFchannel.getFchannelLocation());
				peClearOrderDomain.setFchannelName(cmFchannel.getFchannelName());
			}else{
				logger.error(SYS_CODE+".ctreateClearOrder.proStr",peClearOrderDomain.getFchannelCode()+"-"+peClearOrderDomain.getTenantCode() );
			}

		}
		//合同表达式
		peClearOrderDomain.setProtEtcSeqno(createProtEtcSeqno(payClearInfoQ.getPeProtEtc().getProtEtcSeqno(),peClearOrderDomain));
		
		//结算规则
		peClearOrderDomain=excuteClearag(payClearInfoQ.getPePaymentDomain(),payClearInfoQ.getPePaymentOrderDomain(),peClearOrderDomain);
		// The seqno built above reads the order before createFa may replace faccountId, fund type
		// or classify code, so it reflects the values set by the rule entry.
		if(null==peClearOrderDomain){
        	logger.error(SYS_CODE+".ctreateClearOrder.excuteClearag");
        	return null;
        }
        return peClearOrderDomain;
    }

    /**
     * Expands a seqno pattern against the order: parts split on + are joined with -, plain parts
     * are copied and parts containing $ name an order property, e.g. PE+${fchannelCode} with
     * fchannelCode X1 gives PE-X1. A null order gives an empty string, a blank or - pattern gives
     * -.
     */
    public String createProtEtcSeqno(String protEtcSeqnoEx,PeClearOrderDomain peClearOrde){
    	if(null==peClearOrde){
    		return "";
    	}
    	if(StringUtils.isBlank(protEtcSeqnoEx)||"-".equals(protEtcSeqnoEx)){
    		return "-";
    	}
    	String[] paStr=protEtcSeqnoEx.split("\\+");
    	if(null==paStr){
    		return protEtcSeqnoEx;
    	}
    	String protEtcSeqno="";
    	String proName="";
    	for(int i=0; i<paStr.length; i++){
    		proName=paStr[i];
    		// The hyphen is added only once something non-blank has been built, so a leading part
    		// that yields an empty value adds no leading hyphen.
    		if(StringUtils.isNotBlank(protEtcSeqno)){
				protEtcSeqno=protEtcSeqno+"-";
    		}
    		if(proName.indexOf("$")>=0){
    			// Every $, { and } is removed and the rest trimmed to give the property name.
    			proName=proName.replace("$", "").replace("{", "").replace("}", "").trim();
				// A null property value is appended as the text null by string concatenation; a
				// non-String value fails the cast.
				protEtcSeqno=protEtcSeqno+(String) BeanUtils.forceGetProperty(peClearOrde, proName);
    		}else{
    			protEtcSeqno=protEtcSeqno+proName;
    		}
		}
    	return protEtcSeqno;
    }
    /** 
     * @Title: excuteClearag 
     * @Description: 结算规则
     */
    private PeClearOrderDomain excuteClearag(PePaymentDomain pePaymentDomain,PePaymentOrderDomain pePaymentOrderDomain,PeClearOrderDomain peClearOrderDomain){
    	// Chooses the settlement rule per merchant first, then per partner, then tenant-wide;
    	// missing inputs return null, which ctreateClearOrder treats as failure.
    	if(null==peClearOrderDomain||null==pePaymentOrderDomain||null==pePaymentDomain){
    		return null;
    	}
		String key=peClearOrderDomain.getTenantCode();
		// Merchant key: tenant, the MERCHANT clearag type code and the merchant code of the
		// payment order.
		key=key+"-"+ClearagType.MERCHANT.getCode()+"-"+pePaymentOrderDomain.getMerchantCode();
		PeProtClearagReDomain peProtClearagReDomain=DisUtil.getMapJson("PeProtClearag", key, PeProtClearagReDomain.class);
		if(null==peProtClearagReDomain){
			key=peClearOrderDomain.getTenantCode();
			key=key+"-"+ClearagType.PARTNER.getCode()+"-"+pePaymentDomain.getPartnerCode();
			peProtClearagReDomain=DisUtil.getMapJson("PeProtClearag", key, PeProtClearagReDomain.class);
		}
		if(null==peProtClearagReDomain){
			key=peClearOrderDomain.getTenantCode();
			// Tenant-wide fallback key tenant-*-*; unlike the rule and channel lookups there is no
			// 00000000 fallback here.
			key=key+"-*-*";
			peProtClearagReDomain=DisUtil.getMapJson("PeProtClearag", key, PeProtClearagReDomain.class);
		}
		if(null==peProtClearagReDomain){
			// Without any settlement rule the order clears now and keeps its account and fund
			// type.
			peClearOrderDomain.setClearOrderTime(new Date());
			return peClearOrderDomain;
		}
		//计算出款账号
		createFa(peClearOrderDomain,peProtClearagReDomain.getFaReDomainList());
		//出款周期
		createCycle(pePaymentDomain.getGmtCreate(),peClearOrderDomain, peProtClearagReDomain.getCycleReDomainList());
		// Fills the clear time with now when no cycle entry matched.
		missClear(peClearOrderDomain);
		return peClearOrderDomain;
    }

    /**
     * Keeps a time set by createCycle and only fills a missing one.
     */
    private void missClear(PeClearOrderDomain peClearOrderDomain){
    	if(peClearOrderDomain.getClearOrderTime()==null){
    		peClearOrderDomain.setClearOrderTime(new Date());
    	}
    }
    
    /** 
     * @Title: createCycle 
     * @Description: 出款周期
     */
    private void createCycle(Date createDate,PeClearOrderDomain peClearOrderDomain,List<PeProtClearagCycleReDomain> cycleReDomainList){
    	// No cycle entries leave clearOrderTime unset here; missClear fills it afterwards.
    	if(null==peClearOrderDomain||null==cycleReDomainList||cycleReDomainList.isEmpty()){
    		return;
    	}
    	// Every matching entry is applied, with no break, so when several match the last one in
    	// the list sets the time.
    	for(PeProtClearagCycleReDomain peProtClearagCycleReDomain:cycleReDomainList){
    		if(equalsCycle(peProtClearagCycleReDomain, peClearOrderDomain)){
    			String t=peProtClearagCycleReDomain.getProtClearagCycleT();
    	    	// A blank cycle length defaults to 1; a non-numeric value makes Integer.valueOf
    	    	// throw.
    	    	if(StringUtils.isBlank(t)){
    	    		t="1";
    	    	}
    	    	// getAfterDate gets the payment creation time, the cycle length and a pattern
    	    	// whose time part is the literal 00:00:00, so the string carries midnight; it is
    	    	// then turned back into a Date with the full time pattern.
    	    	String time=DateUtils.getAfterDate(createDate,Integer.valueOf(t), "yyyy-MM-dd 00:00:00");
    	    	peClearOrderDomain.setClearOrderTime(DateUtils.getDateToString(time, "yyyy-MM-dd HH:mm:ss"));
    		}
    		
    	}
    }
    
    /** 
     * @Title: equalsCycle 
     * @Description: 验证出款周期 
     */
    private boolean equalsCycle(PeProtClearagCycleReDomain peProtClearagCycleReDomain,PeClearOrderDomain peClearOrderDomain){
    	// Each non-blank field of the cycle entry must equal the order's field and a blank field
    	// matches anything, so an entry with every field blank and no condition matches every
    	// order.
    	if(null==peClearOrderDomain||null==peProtClearagCycleReDomain){
    		return false;
    	}
    	
    	if(StringUtils.isNotBlank(peProtClearagCycleReDomain.getDicPaypdCode())){
    		if(!peProtClearagCycleReDomain.getDicPaypdCode().equals(peClearOrderDomain.getDicPaypdCode())){
    			return false;
    		}
    	}
    	if(StringUtils.isNotBlank(peProtClearagCycleReDomain.getProtClearagCycleType())){
    		// The cycle type field is compared with the order's actor code.
    		if(!peProtClearagCycleReDomain.getProtClearagCycleType().equals(peClearOrderDomain.getDicActorCode())){
    			return false;
    		}
    	}
    	if(StringUtils.isNotBlank(peProtClearagCycleReDomain.getDicClearCode())){
    		if(!peProtClearagCycleReDomain.getDicClearCode().equals(peClearOrderDomain.getDicClearCode())){
    			return false;
    		}
    	}
    	if(StringUtils.isNotBlank(peProtClearagCycleReDomain.getDicClearreqCode())){
    		if(!peProtClearagCycleReDomain.getDicClearreqCode().equals(peClearOrderDomain.getDicClearreqCode())){
    			return false;
    		}
    	}
    	if(StringUtils.isNotBlank(peProtClearagCycleReDomain.getProtClearagCycleTid())){
    		// The target id is compared with faccountId, which createFa may have just set; this is
    		// why excuteClearag runs createFa before createCycle.
    		if(!peProtClearagCycleReDomain.getProtClearagCycleTid().equals(peClearOrderDomain.getFaccountId())){
    			return false;
    		}
    	}
    	if(StringUtils.isNotBlank(peProtClearagCycleReDomain.getProtClearagCycleCondition())){
    		// The condition is a script run with the order under peClearOrderDomain; only the
    		// string ok matches, null or any other text rejects the entry, and a non-String result
    		// fails the cast.
    		Map<String ,Object> map=new HashMap<String ,Object>();
    		map.put("peClearOrderDomain", peClearOrderDomain);
    		String res=(String) ScriptUtil.evel(peProtClearagCycleReDomain.getProtClearagCycleCondition(), map);
    		if(!"ok".equals(res)){
    			return false;
    		}
    	}
    	
    	return true;
    }
    
    
    /** 
     * @Title: createFa 
     * @Description: 计算出款信息
     */
    private void createFa(PeClearOrderDomain peClearOrderDomain,List<PeProtClearagFaReDomain> faReDomainList){
    	// The first matching entry wins (break below); its non-blank classify code, account id and
    	// fund type overwrite the order's, blank ones leave the order's values.
    	if(null==peClearOrderDomain||null==faReDomainList||faReDomainList.isEmpty()){
    		return;
    	}
    	for(PeProtClearagFaReDomain peProtClearagFaReDomain:faReDomainList){
    		if(equalsFa(peProtClearagFaReDomain, peClearOrderDomain)){
    			if(StringUtils.isNotBlank(peProtClearagFaReDomain.getFchannelClassifyCode())){
    				peClearOrderDomain.setFchannelClassifyCode(peProtClearagFaReDomain.getFchannelClassifyCode());
    			}
    			if(StringUtils.isNotBlank(peProtClearagFaReDomain.getFaccountId())){
    				peClearOrderDomain.setFaccountId(peProtClearagFaReDomain.getFaccountId());
    			}
    			if(StringUtils.isNotBlank(peProtClearagFaReDomain.getFundType())){
    				peClearOrderDomain.setFundType(peProtClearagFaReDomain.getFundType());
    			}
    			break;
    		}
    	}
    }
    

    
    /** 
     * @Title: equalsFa 
     * @Description: 验证出款类型 
     */
    private boolean equalsFa(PeProtClearagFaReDomain peProtClearagFaReDomain,PeClearOrderDomain peClearOrderDomain){
    	// Same blank-matches-anything rule as equalsCycle over pay product, actor code, clear code
    	// and clear request code, without a script condition.
    	if(null==peProtClearagFaReDomain||null==peClearOrderDomain){
    		return false;
    	}
    	if(StringUtils.isNotBlank(peProtClearagFaReDomain.getDicPaypdCode())){
    		if(!peProtClearagFaReDomain.getDicPaypdCode().equals(peClearOrderDomain.getDicPaypdCode())){
    			return false;
    		}
    	}
    	if(StringUtils.isNotBlank(peProtClearagFaReDomain.getDicActorCode())){
    		if(!peProtClearagFaReDomain.getDicActorCode().equals(peClearOrderDomain.getDicActorCode())){
    			return false;
    		}
    	}
    	if(StringUtils.isNotBlank(peProtClearagFaReDomain.getDicClearCode())){
    		if(!peProtClearagFaReDomain.getDicClearCode().equals(peClearOrderDomain.getDicClearCode())){
    			return false;
    		}
    	}
    	if(StringUtils.isNotBlank(peProtClearagFaReDomain.getDicClearreqCode())){
    		if(!peProtClearagFaReDomain.getDicClearreqCode().equals(peClearOrderDomain.getDicClearreqCode())){
    			return false;
    		}
    	}
    	return true;
    }
    
	/** 
	 * @Title: excuteRule 
	 * @Description: 根据规则执行金额(执行表达式)
	 */
    private PeClearOrderDomain excuteRule(PeProtCruleInfoReDomain peProtCruleInfoReDomain,PeClearOrderDomain peClearOrderDomain,Map<String,PePaymentParticipant> map,Map<String ,String> actorCode){
        // Fills amount, channel and account of the order from one rule entry according to its rule
        // type, then hands over to excuteRuleEx; returns null when a required participant, id type
        // or channel info is missing.
        if(null==peProtCruleInfoReDomain||null==peClearOrderDomain||null==map||map.isEmpty()){
        	return null;
        }
        String type=peProtCruleInfoReDomain.getProtCruleType();
        // Only non-blank rule values overwrite the copied fund type and orderlDc; the suit number
        // is always copied, even when null.
        if(StringUtils.isNotBlank(peProtCruleInfoReDomain.getFundType())){
        	peClearOrderDomain.setFundType(peProtCruleInfoReDomain.getFundType());
        }
        if(StringUtils.isNotBlank(peProtCruleInfoReDomain.getOrderlDc())){
        	peClearOrderDomain.setOrderDc(peProtCruleInfoReDomain.getOrderlDc());
        }
        peClearOrderDomain.setClearOrderSuitno(peProtCruleInfoReDomain.getProtCruleInfoSuitno());
        
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Amount scripts see the order under peClearOrderDomain and each participant under its
        // actor code; the order is put by reference, so fields set before a script runs are
        // visible to it.
        paramMap.put("peClearOrderDomain", peClearOrderDomain);
        paramMap.putAll(map);
        //actorCode 可能是*符号 * 转换成对于的值
        String dicActorCode=peClearOrderDomain.getDicActorCode();
        if(StringUtils.isBlank(dicActorCode)){
        	dicActorCode="";
        }
        
        
    	String cruleDicActorCode="";    	
    	String oldcruleDicActorCode=peProtCruleInfoReDomain.getDicActorCode();
    	if(StringUtils.isNotBlank(oldcruleDicActorCode)){
    		if(oldcruleDicActorCode.indexOf("*")>0){
    			cruleDicActorCode=oldcruleDicActorCode.replace("*", "");
    			if(dicActorCode.indexOf(cruleDicActorCode)>=0){
    				cruleDicActorCode=dicActorCode;
        			// Records pattern to resolved code, e.g. AB* to XABY, in the request-wide
        			// actorCode map; a later entry with the same pattern overwrites it.
        			actorCode.put(oldcruleDicActorCode, cruleDicActorCode);
    		    }
    		}else{
    			cruleDicActorCode=oldcruleDicActorCode;
    		}
    	}
        
        
        // The expression list is applied before the type branch, so any field it sets, such as
        // channel code, account or amount, can still be overwritten by the branch.
        String exp=peProtCruleInfoReDomain.getProtCruleExp();
        //表达式执行
        setpeClearOrderDomainExp(exp, peClearOrderDomain, map);
        
        
        
        //如果是SYSID类型规格的
        if(ProtCruleType.SYSID.getCode().equals(type)){
        	// SYSID: the id type must be three hyphen-separated parts; the first gives the channel
        	// code and the third serves both as the inner account type and as the classify code,
        	// while the middle part is not read in this branch.
        	peClearOrderDomain.setDicActorCode(cruleDicActorCode);
        	peClearOrderDomain.setFaccountIdType(FaccountIdType.ACCOUNT.getCode());
        	
        	//寻找渠道的账号
            if(StringUtils.isBlank(peProtCruleInfoReDomain.getProtCruleIdType())){
            	logger.error(SYS_CODE+".excuteRule.getProtCruleIdType", peClearOrderDomain.getPaymentOrderSeqno()+":"+peProtCruleInfoReDomain.getDicActorCode()+" is null");
            	peClearOrderDomain=null;
            	return null;
            }
            // When the order has an actor code, a participant with that code must exist and is
            // passed to the script as pePaymentParticipant; with a blank code the script runs
            // without one.
            if(StringUtils.isNotBlank(dicActorCode)){
            	PePaymentParticipant pePaymentParticipant=map.get(dicActorCode);
            	if(null==pePaymentParticipant){
            		logger.error(SYS_CODE+".excuteRule.dicActorCode",peClearOrderDomain.getPaymentOrderSeqno()+":"+dicActorCode+" is null");
                	peClearOrderDomain=null;
                	return null;
            	}
            	paramMap.put("pePaymentParticipant", pePaymentParticipant);
    		}
        	
            // split drops trailing empty strings, so A-B- gives two parts and is rejected, as is
            // A-B-C-D.
            String[] s=peProtCruleInfoReDomain.getProtCruleIdType().split("-");
            if(null==s||s.length!=3){
            	logger.error(SYS_CODE+".excuteRule.s",peClearOrderDomain.getPaymentOrderSeqno()+":"+peProtCruleInfoReDomain.getDicActorCode()+" is "+peProtCruleInfoReDomain.getProtCruleIdType());
            	peClearOrderDomain=null;
            	return null;
            }
            peClearOrderDomain.setFchannelCode(s[0]);
            // A null from getInnerFaccount, when no inner account is found, is stored as the
            // account id as it is.
            peClearOrderDomain.setFaccountId(getInnerFaccount(peClearOrderDomain.getTenantCode(),s[2]));
            peClearOrderDomain.setFchannelClassifyCode(s[2]);
            
        	String am=(String) ScriptUtil.evel(peProtCruleInfoReDomain.getProtCruleInfoExp(), paramMap);
        	// A blank script result becomes 0, which ctreateClearOrder rejects, so this entry then
        	// gives no order.
        	if(StringUtils.isBlank(am)){
        		am="0";
        	}
        	peClearOrderDomain.setOrderAmount(new BigDecimal(am));
        }
        //如果是SYSFC类型的规格的
        else if(ProtCruleType.SYSFC.getCode().equals(type)){
        	// SYSFC: the channel code comes from the rule; if an id type is given, its three parts
        	// override channel code, account id (middle part) and classify code.
        	peClearOrderDomain.setDicActorCode(cruleDicActorCode);
        	peClearOrderDomain.setFaccountIdType(FaccountIdType.ACCOUNT.getCode());
            if(StringUtils.isNotBlank(dicActorCode)){
            	PePaymentParticipant pePaymentParticipant=map.get(dicActorCode);
            	if(null==pePaymentParticipant){
            		logger.error(SYS_CODE+".excuteRule.dicActorCode",peClearOrderDomain.getPaymentOrderSeqno()+":"+dicActorCode+" is null");
                	peClearOrderDomain=null;
                	return null;
            	}
            	paramMap.put("pePaymentParticipant", pePaymentParticipant);
    		}
        	peClearOrderDomain.setFchannelCode(peProtCruleInfoReDomain.getFchannelCode());
        	if(StringUtils.isNotBlank(peProtCruleInfoReDomain.getProtCruleIdType())){
        		String[] s=peProtCruleInfoReDomain.getProtCruleIdType().split("-");
        		if(null==s||s.length!=3){
        			logger.error(SYS_CODE+".excuteRule.s",peClearOrderDomain.getPaymentOrderSeqno()+":"+peProtCruleInfoReDomain.getDicActorCode()+" is "+peProtCruleInfoReDomain.getProtCruleIdType());
        			peClearOrderDomain=null;
        			return null;
        		}
        		peClearOrderDomain.setFchannelCode(s[0]);
        		peClearOrderDomain.setFaccountId(s[1]);
        		peClearOrderDomain.setFchannelClassifyCode(s[2]);
        	}
        	// Unlike SYSID, a blank result is not defaulted: a null or non-numeric script result
        	// makes new BigDecimal throw, and the exception leaves exRule.
        	String am=(String) ScriptUtil.evel(peProtCruleInfoReDomain.getProtCruleInfoExp(), paramMap);
        	peClearOrderDomain.setOrderAmount(new BigDecimal(am));
        }
        else if(ProtCruleType.FACCOUNTID.getCode().equals(type)){
        	// FACCOUNTID: the participant is found by the resolved rule actor code, not the
        	// order's, and is required; its opuserCode replaces the merchant code set by make, and
        	// its account, channel and location fields are copied onto the order.
        	peClearOrderDomain.setDicActorCode(cruleDicActorCode);
        	peClearOrderDomain.setFaccountIdType(FaccountIdType.ACCOUNT.getCode());
        	PePaymentParticipant pePaymentParticipant=map.get(cruleDicActorCode);
        	if(null==pePaymentParticipant){
        		logger.error(SYS_CODE+".excuteRule.pePaymentParticipant",peClearOrderDomain.getPaymentOrderSeqno()+":"+peProtCruleInfoReDomain.getDicActorCode()+" is null");
        		peClearOrderDomain=null;
        		return null;
        	}
        	paramMap.put("pePaymentParticipant", pePaymentParticipant);       	
        	
        	String am=(String) ScriptUtil.evel(peProtCruleInfoReDomain.getProtCruleInfoExp(), paramMap);        	
        	// The amount is read directly from the script's string, so "0.01" is held exactly as
        	// the decimal value it names.
        	peClearOrderDomain.setOrderAmount(new BigDecimal(am));
        	
        	peClearOrderDomain.setOpuserCode(pePaymentParticipant.getOpuserCode());
        	peClearOrderDomain.setFaccountId(pePaymentParticipant.getFaccountId());
        	peClearOrderDomain.setFchannelCode(pePaymentParticipant.getFchannelCode());
        	
        	peClearOrderDomain.setFaccountName(pePaymentParticipant.getFaccountName());
        	peClearOrderDomain.setFaccountAname(pePaymentParticipant.getFaccountAname());
        	peClearOrderDomain.setFaccountBranch((pePaymentParticipant.getFaccountBranch()));
        	peClearOrderDomain.setFaccountCity(pePaymentParticipant.getFaccountCity());
        	peClearOrderDomain.setFaccountLocation(pePaymentParticipant.getFaccountLocation());
        	peClearOrderDomain.setFaccountProvince(pePaymentParticipant.getFaccountProvince());
        	// Fund type and currency come from the participant only when non-blank, otherwise the
        	// rule's or copied values stay.
        	if(StringUtils.isNotBlank(pePaymentParticipant.getFundType())){
        		peClearOrderDomain.setFundType(pePaymentParticipant.getFundType());
        	}
        	if(StringUtils.isNotBlank(pePaymentParticipant.getOrderCurrency())){
        		peClearOrderDomain.setOrderCurrency(pePaymentParticipant.getOrderCurrency());
        	}
        	
        	// Here the id type is a script, not a three-part code: it gets the participant and
        	// memberType, the first character of the participant's opuserCode (M for M1001), and
        	// returns the classify code.
        	if(StringUtils.isNotBlank(peProtCruleInfoReDomain.getProtCruleIdType())){
        		Map<String ,Object> cparamMap=new HashMap<String ,Object>();
				String memeber=pePaymentParticipant.getOpuserCode();
				if(StringUtils.isNotBlank(memeber)){
					cparamMap.put("memberType", memeber.subSequence(0, 1));
				}				
        		cparamMap.put("pePaymentParticipant", pePaymentParticipant);
        		peClearOrderDomain.setFchannelClassifyCode((String) ScriptUtil.evel(peProtCruleInfoReDomain.getProtCruleIdType(), cparamMap));
        	}
        	// A classify code on the participant itself takes precedence over the script result.
        	if(StringUtils.isNotBlank(pePaymentParticipant.getFchannelClassifyCode())){
        		peClearOrderDomain.setFchannelClassifyCode(pePaymentParticipant.getFchannelClassifyCode());
        	}
        }
		else if (ProtCruleType.FCHANNELCID.getCode().equals(type)) {
			
		}
        else if(ProtCruleType.FCHANNELID.getCode().equals(type)){
        	// FCHANNELID: the participant is optional; when present it fills owner and location
        	// fields, and the channel code only if none is set yet. The account id comes from
        	// channel info below.
        	peClearOrderDomain.setDicActorCode(cruleDicActorCode);
        	PePaymentParticipant pePaymentParticipant=map.get(cruleDicActorCode);
        	if(null!=pePaymentParticipant){
        		paramMap.put("pePaymentParticipant", pePaymentParticipant);
        		if(StringUtils.isBlank(peClearOrderDomain.getFchannelCode())){
        			peClearOrderDomain.setFchannelCode(pePaymentParticipant.getFchannelCode());
        		}
        		peClearOrderDomain.setFaccountName(pePaymentParticipant.getFaccountName());
        		peClearOrderDomain.setFaccountAname(pePaymentParticipant.getFaccountAname());
        		peClearOrderDomain.setFaccountBranch((pePaymentParticipant.getFaccountBranch()));
        		peClearOrderDomain.setFaccountCity(pePaymentParticipant.getFaccountCity());
        		peClearOrderDomain.setFaccountLocation(pePaymentParticipant.getFaccountLocation());
        		peClearOrderDomain.setFaccountProvince(pePaymentParticipant.getFaccountProvince());
        		if(StringUtils.isNotBlank(pePaymentParticipant.getOrderCurrency())){
        			peClearOrderDomain.setOrderCurrency(pePaymentParticipant.getOrderCurrency());
        		}
        	}
        	String am=(String) ScriptUtil.evel(peProtCruleInfoReDomain.getProtCruleInfoExp(), paramMap);
        	peClearOrderDomain.setOrderAmount(new BigDecimal(am));
        	peClearOrderDomain.setFaccountIdType(FaccountIdType.ACCOUNT.getCode());
        	
        	//计算出款账号
        	String infokey=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+peClearOrderDomain.getDicClearCode()+"-"+peClearOrderDomain.getDicClearreqCode()+"-"+peClearOrderDomain.getTenantCode();
        	String infokeycom=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+peClearOrderDomain.getDicClearCode()+"-"+peClearOrderDomain.getDicClearreqCode()+"-00000000";
        	CmFchannelInfo cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokey, CmFchannelInfo.class);
        	if(null==cmFchannelInfo){
        		cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokeycom, CmFchannelInfo.class);
        	}
        	if(null==cmFchannelInfo){
        		// Widening on a miss: clear request code *, then clear code and clear request code
        		// *, then pay type too, e.g. CH-T1-*-*-*-tenant; eight lookups at most.
        		infokey=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+peClearOrderDomain.getDicClearCode()+"-"+"*-"+peClearOrderDomain.getTenantCode();
            	infokeycom=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+peClearOrderDomain.getDicClearCode()+"-"+"*-00000000";
            	cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokey, CmFchannelInfo.class);
            	if(null==cmFchannelInfo){
            		cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokeycom, CmFchannelInfo.class);
            	}
        		if(null==cmFchannelInfo){
        			infokey=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+"*-"+"*-"+peClearOrderDomain.getTenantCode();
                	infokeycom=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+"*-"+"*-00000000";
                	cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokey, CmFchannelInfo.class);
                	if(null==cmFchannelInfo){
                		cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokeycom, CmFchannelInfo.class);
                	}
        		}
        		if(null==cmFchannelInfo){
        			infokey=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-*-*-"+"*-"+peClearOrderDomain.getTenantCode();
                	infokeycom=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-*-*-"+"*-00000000";
                	cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokey, CmFchannelInfo.class);
                	if(null==cmFchannelInfo){
                		cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokeycom, CmFchannelInfo.class);
                	}
        		}        		
        	}
        	if(null==cmFchannelInfo){
        		logger.error(SYS_CODE+".excuteRule.fidStr",peClearOrderDomain.getPaymentOrderSeqno()+":"+peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getProtCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+peClearOrderDomain.getDicClearCode()+"-"+peClearOrderDomain.getDicClearreqCode()+"-"+peClearOrderDomain.getTenantCode() +" is null");
            	peClearOrderDomain=null;
            	return null;
        	}

        	// The info's target id becomes the account id and its fund type replaces the order's,
        	// even when blank; the check below then falls back to the rule's fund type.
        	peClearOrderDomain.setFaccountId(cmFchannelInfo.getFchannelInfoTid());
        	peClearOrderDomain.setFundType(cmFchannelInfo.getFundType());
        	if(StringUtils.isNotBlank(cmFchannelInfo.getDicActorCode())){
        		// A non-blank actor code on the channel info overrides the resolved rule code;
        		// excuteRuleEx later matches its Ex pattern against this value.
        		peClearOrderDomain.setDicActorCode(cmFchannelInfo.getDicActorCode());
        	}
			//渠道分类代码
        	if(StringUtils.isNotBlank(peProtCruleInfoReDomain.getProtCruleIdType())){
        		// The id type is used as the classify code itself, whereas SYSID and SYSFC split
        		// it into parts.
        		peClearOrderDomain.setFchannelClassifyCode(peProtCruleInfoReDomain.getProtCruleIdType());
        	}
        	if(StringUtils.isBlank(peClearOrderDomain.getFundType())){
            	peClearOrderDomain.setFundType(peProtCruleInfoReDomain.getFundType());
            }
            // The rule's own channel code is applied last, after the info lookup has used the
            // earlier value in its keys.
            if(StringUtils.isNotBlank(peProtCruleInfoReDomain.getFchannelCode())){
            	peClearOrderDomain.setFchannelCode(peProtCruleInfoReDomain.getFchannelCode());
            }
        }
        else if(ProtCruleType.MEMBERID.getCode().equals(type)){
        }

       
		// For every rule type, a classify code on the order brings its name from the cache, tenant
		// first then 00000000; the classify's channel code fills the order only when it has none.
		if(StringUtils.isNotBlank(peClearOrderDomain.getFchannelClassifyCode())){
			CmFchannelClassify cmFchannelClassify = DisUtil.getMapJson("Fchannel_classify", peClearOrderDomain.getFchannelClassifyCode()+"-"+peClearOrderDomain.getTenantCode(), CmFchannelClassify.class);
			if(null==cmFchannelClassify){
				cmFchannelClassify = DisUtil.getMapJson("Fchannel_classify", peClearOrderDomain.getFchannelClassifyCode()+"-00000000", CmFchannelClassify.class);
			}
			if(null!=cmFchannelClassify){
				if(StringUtils.isBlank(peClearOrderDomain.getFchannelCode())){
					peClearOrderDomain.setFchannelCode(cmFchannelClassify.getFchannelCode());
				}
				peClearOrderDomain.setFchannelClassifyName(cmFchannelClassify.getFchannelClassifyName());
			}

		}
		// A null or zero amount is only logged here with type, script and parameters;
		// ctreateClearOrder is where such an order is dropped.
		if(null==peClearOrderDomain.getOrderAmount()||peClearOrderDomain.getOrderAmount().compareTo(BigDecimal.ZERO)==0){
			logger.error("==",type+"="+peProtCruleInfoReDomain.getProtCruleInfoExp()+"="+paramMap);
		}
		//执行特殊交易
		peClearOrderDomain=excuteRuleEx(peProtCruleInfoReDomain, peClearOrderDomain, map, actorCode);
        // Carries the result of excuteRuleEx, null when a required Ex participant, id type or
        // channel info is missing.
        return peClearOrderDomain;

    }
    /**
     * Prints to standard output whether zero equals a BigDecimal built from the double value of a
     * fixed string; BigDecimal.equals compares scale as well as value, and here the values differ,
     * so it prints false.
     */
    public static void main(String args[]){
    	 String am="0.01000000";
         BigDecimal amount = new BigDecimal(Double.valueOf(am).doubleValue());
         System.out.println(new BigDecimal("0").equals(amount));
    }
    
    /**
     * Fills the Ex account fields of the order from the rule's Exprot fields and leaves the amount
     * untouched; missing inputs or a blank Ex type return the order unchanged.
     */
    private PeClearOrderDomain excuteRuleEx(PeProtCruleInfoReDomain peProtCruleInfoReDomain,PeClearOrderDomain peClearOrderDomain,Map<String,PePaymentParticipant> map,Map<String ,String> actorCode){
        if(null==peProtCruleInfoReDomain||null==peClearOrderDomain||null==map||map.isEmpty()){
        	return peClearOrderDomain;
        }
        String type=peProtCruleInfoReDomain.getExprotCruleType();
        if(StringUtils.isBlank(type)){
        	return peClearOrderDomain;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("peClearOrderDomain", peClearOrderDomain);
        paramMap.putAll(map);
        //actorCode 可能是*符号 * 转换成对于的值
        String dicActorCode=peClearOrderDomain.getDicActorCode();
        if(StringUtils.isBlank(dicActorCode)){
        	dicActorCode="";
        }
        
        
    	String cruleDicActorCode="";    	
    	// The Ex pattern is matched against the order's actor code as left by excuteRule, which
    	// may already be the resolved rule code or a channel info code.
    	String oldcruleDicActorCode=peProtCruleInfoReDomain.getExdicActorCode();
    	if(StringUtils.isNotBlank(oldcruleDicActorCode)){
    		if(oldcruleDicActorCode.indexOf("*")>0){
    			cruleDicActorCode=oldcruleDicActorCode.replace("*", "");
    			if(dicActorCode.indexOf(cruleDicActorCode)>=0){
    				cruleDicActorCode=dicActorCode;
        			actorCode.put(oldcruleDicActorCode, cruleDicActorCode);
    		    }
    		}else{
    			cruleDicActorCode=oldcruleDicActorCode;
    		}
    	}
        
        
        // The Ex expression list goes through the same setter as the main one and may overwrite
        // any order field, including those excuteRule just set.
        String exp=peProtCruleInfoReDomain.getExprotCruleExp();
        //表达式执行
        setpeClearOrderDomainExp(exp, peClearOrderDomain, map);
        
        
        
        //如果是SYSID类型规格的
        if(ProtCruleType.SYSID.getCode().equals(type)){

        	// SYSID: the inner account for the third part of the Ex id type is set first; a
        	// participant with the resolved Ex actor code, if present, replaces it with its own
        	// account and location fields.
        	peClearOrderDomain.setExfaccountIdType(FaccountIdType.ACCOUNT.getCode());
        	
        	//寻找渠道的账号
            if(StringUtils.isBlank(peProtCruleInfoReDomain.getExprotCruleIdType())){
            	logger.error(SYS_CODE+".excuteRuleEx.getProtCruleIdType", peClearOrderDomain.getPaymentOrderSeqno()+":"+peProtCruleInfoReDomain.getDicActorCode()+" is null");
            	peClearOrderDomain=null;
            	return null;
            }
        	
            String[] s=peProtCruleInfoReDomain.getExprotCruleIdType().split("-");
            if(null==s||s.length!=3){
            	logger.error(SYS_CODE+".excuteRuleEx.s",peClearOrderDomain.getPaymentOrderSeqno()+":"+peProtCruleInfoReDomain.getDicActorCode()+" is "+peProtCruleInfoReDomain.getProtCruleIdType());
            	peClearOrderDomain=null;
            	return null;
            }
            peClearOrderDomain.setExfaccountId(getInnerFaccount(peClearOrderDomain.getTenantCode(),s[2]));
            
            PePaymentParticipant pePaymentParticipant=map.get(cruleDicActorCode);
            if(null!=pePaymentParticipant){
            	peClearOrderDomain.setExfaccountId(pePaymentParticipant.getFaccountId());
            	peClearOrderDomain.setExfaccountBranch(pePaymentParticipant.getFaccountBranch());
            	peClearOrderDomain.setExfaccountCity(pePaymentParticipant.getFaccountCity());
            	peClearOrderDomain.setExfaccountLocation(pePaymentParticipant.getFaccountLocation());
            	peClearOrderDomain.setExfaccountName(pePaymentParticipant.getFaccountName());
            	peClearOrderDomain.setExfaccountAname(pePaymentParticipant.getFaccountAname());
            	peClearOrderDomain.setExfaccountProvince(pePaymentParticipant.getFaccountProvince());
            }        	
        	

        }

        else if(ProtCruleType.FACCOUNTID.getCode().equals(type)){

        	// FACCOUNTID: a participant with the resolved Ex actor code is required, and every Ex
        	// account field is copied from it.
        	peClearOrderDomain.setExfaccountIdType(FaccountIdType.ACCOUNT.getCode());
        	PePaymentParticipant pePaymentParticipant=map.get(cruleDicActorCode);
        	if(null==pePaymentParticipant){
        		logger.error(SYS_CODE+".excuteRuleEx.pePaymentParticipant",peClearOrderDomain.getPaymentOrderSeqno()+":"+peProtCruleInfoReDomain.getDicActorCode()+" is null");
        		peClearOrderDomain=null;
        		return null;
        	}   	
        	peClearOrderDomain.setExfaccountId(pePaymentParticipant.getFaccountId());
        	peClearOrderDomain.setExfaccountBranch(pePaymentParticipant.getFaccountBranch());
        	peClearOrderDomain.setExfaccountCity(pePaymentParticipant.getFaccountCity());
        	peClearOrderDomain.setExfaccountLocation(pePaymentParticipant.getFaccountLocation());
        	peClearOrderDomain.setExfaccountName(pePaymentParticipant.getFaccountName());
        	peClearOrderDomain.setExfaccountAname(pePaymentParticipant.getFaccountAname());
        	peClearOrderDomain.setExfaccountProvince(pePaymentParticipant.getFaccountProvince());

        }
		else if (ProtCruleType.FCHANNELCID.getCode().equals(type)) {
			
		}
        else if(ProtCruleType.FCHANNELID.getCode().equals(type)){
        	// FCHANNELID: the participant is required for owner and location fields, but the Ex
        	// account id comes from channel info rather than from the participant.
        	peClearOrderDomain.setExfaccountIdType(FaccountIdType.ACCOUNT.getCode());
        	PePaymentParticipant pePaymentParticipant=map.get(cruleDicActorCode);
        	if(null==pePaymentParticipant){
        		logger.error(SYS_CODE+".excuteRuleEx.pePaymentParticipant",peClearOrderDomain.getPaymentOrderSeqno()+":"+peProtCruleInfoReDomain.getDicActorCode()+" is null");
        		peClearOrderDomain=null;
        		return null;
        	}   
        	peClearOrderDomain.setExfaccountBranch(pePaymentParticipant.getFaccountBranch());
        	peClearOrderDomain.setExfaccountCity(pePaymentParticipant.getFaccountCity());
        	peClearOrderDomain.setExfaccountLocation(pePaymentParticipant.getFaccountLocation());
        	peClearOrderDomain.setExfaccountName(pePaymentParticipant.getFaccountName());
        	peClearOrderDomain.setExfaccountAname(pePaymentParticipant.getFaccountAname());
        	peClearOrderDomain.setExfaccountProvince(pePaymentParticipant.getFaccountProvince());

        	//计算出款账号
        	String infokey=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getExprotCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+peClearOrderDomain.getDicClearCode()+"-"+peClearOrderDomain.getDicClearreqCode()+"-"+peClearOrderDomain.getTenantCode();
        	CmFchannelInfo cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokey, CmFchannelInfo.class);

        	if(null==cmFchannelInfo){
        		infokey=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getExprotCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+peClearOrderDomain.getDicClearCode()+"-"+"*-"+peClearOrderDomain.getTenantCode();
            	cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokey, CmFchannelInfo.class);
        		if(null==cmFchannelInfo){
        			infokey=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getExprotCruleIdType()+"-"+peClearOrderDomain.getDicPayType()+"-"+"*-"+"*-"+peClearOrderDomain.getTenantCode();
                	cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokey, CmFchannelInfo.class);
        		}
        		if(null==cmFchannelInfo){
        			infokey=peClearOrderDomain.getFchannelCode()+"-"+peProtCruleInfoReDomain.getExprotCruleIdType()+"-*-*-"+"*-"+peClearOrderDomain.getTenantCode();
                	cmFchannelInfo = DisUtil.getMapJson("Fchannel_info", infokey, CmFchannelInfo.class);
        		}        		
        	}
        	if(null==cmFchannelInfo){
        		logger.error(SYS_CODE+".excuteRuleEx.fidStr",peClearOrderDomain.getPaymentOrderSeqno()+":"+infokey +" is null");
            	peClearOrderDomain=null;
            	return null;
        	}

        	peClearOrderDomain.setExfaccountId(cmFchannelInfo.getFchannelInfoTid());

         
        }
        else if(ProtCruleType.MEMBERID.getCode().equals(type)){

        }
		
        return peClearOrderDomain;
        
    }    
    
    /**
     * exp is a JSON list of ExpBean entries, each naming an order property as key with a type and
     * a value; entries run in list order, so a later one overwrites an earlier one and later
     * scripts see earlier results.
     */
    private void setpeClearOrderDomainExp(String exp, PeClearOrderDomain peClearOrderDomain,Map<String,PePaymentParticipant> partMap){
    	if(StringUtils.isBlank(exp) || null == peClearOrderDomain){
    		return ;
    	}
    	List<ExpBean> expBeans = JsonUtil.buildNormalBinder().getJsonToList(exp, ExpBean.class);
    	if(null == expBeans || expBeans.isEmpty()){
    		logger.error(SYS_CODE+".setpeClearOrderDomainExp.exp",exp);
    		return ;
    	}
		for (ExpBean bean : expBeans) {
			String key = bean.getKey();
			Object setValue = null;
			Map<String, Object> objectMap = new HashMap<String, Object>();
			objectMap.putAll(partMap);
			// Scripts here see the order under PeClearOrderDomain, the simple class name, whereas
			// the amount scripts in excuteRule use peClearOrderDomain.
			objectMap.put(PeClearOrderDomain.class.getSimpleName(), peClearOrderDomain);
			if(StringUtils.isBlank(bean.getType())){
				// A blank type is treated as CST and the value is set as given; only VAR values
				// are run as scripts.
				bean.setType(ExpEnum.CST.getType());
			}
			if(ExpEnum.VAR.getType().equals(bean.getType())){
				String script = (String) bean.getValue();
				// A VAR entry with a blank script is skipped and leaves the property unchanged.
				if(StringUtils.isBlank(script))continue;
				setValue = ScriptUtil.evel(script, objectMap);
			}else{
				setValue = bean.getValue();
			}
			BeanUtils.forceSetProperty(peClearOrderDomain, key, setValue);
		}
    }
    /**
     * Builds the base order for one rule entry; returns null on missing inputs or a copy failure,
     * which createOrder logs before skipping the entry.
     */
    private PeClearOrderDomain make(PayClearInfoQ payClearInfoQ){
    	if(null==payClearInfoQ||null==payClearInfoQ.getParticipantList()||null==payClearInfoQ.getPeProtClearinfo()||null==payClearInfoQ.getPePaymentOrderDomain()){
    		return null;
    	}
		PeClearOrderDomain peClearOrderDomain=new PeClearOrderDomain();
		try {
			// Copied in the fixed order payment order, payment, protocol clear info; opuserCode is
			// set after all three, so the merchant code wins over any copied value.
			BeanUtils.copyAllPropertys(peClearOrderDomain, payClearInfoQ.getPePaymentOrderDomain());
			BeanUtils.copyAllPropertys(peClearOrderDomain, payClearInfoQ.getPePaymentDomain());
			BeanUtils.copyAllPropertys(peClearOrderDomain, payClearInfoQ.getPeProtClearinfo());
			peClearOrderDomain.setOpuserCode(payClearInfoQ.getPePaymentOrderDomain().getMerchantCode());//opuserCode=merchantCode
		} catch (Exception e) {
			logger.error(SYS_CODE+".make.e",e);
			return null;
		}
		return peClearOrderDomain;
    }
    /**
     * Asks the internal route vd.faccountInner.queryFaccountInnerPage for inner accounts of a
     * tenant and account type, passing both as a JSON string under map, and returns
     * faccountInnerNo of the first row.
     */
    private String getInnerFaccount(String tenantCode,String faccountType){
    	Map<String, String> pmap=new HashMap<>();
    	pmap.put("tenantCode", tenantCode);
    	pmap.put("faccountType", faccountType);
    	Map<String, Object> paramap=new HashMap<>();
    	paramap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
    	String rs=(String) internalRouter.inInvoke("vd.faccountInner.queryFaccountInnerPage", paramap);
    	// A blank response or no rows returns null, which the callers store as the account id.
    	if(StringUtils.isBlank(rs)){
    		logger.error(SYS_CODE+".getInnerFaccount", "查询为空");
    		return null;
    	}
    	Map<String, Object> kmap=JsonUtil.buildNormalBinder().getJsonToMap(rs, String.class, Object.class);
    	// The response must be a JSON object whose rows is a list of objects; another shape fails
    	// the casts with ClassCastException.
    	List<Object>  list=(List<Object> ) kmap.get("rows");
    	if(list==null||list.isEmpty()){
    		logger.error(SYS_CODE+".getInnerFaccount", "未查询到账号信息【tenantCode】："+tenantCode+"【faccountType】:"+faccountType);
    		return null;
    	}
    	// Only the first row is read when several accounts match.
    	Map<String, String> mp= (Map<String, String>) list.get(0);
		return mp.get("faccountInnerNo");

    }
}
