/*
 * Static helpers for contract flow nodes that read node settings from JSON, check node execution
 * states in the distributed cache, and pair asynchronous replies with waiting futures. makeMnNode
 * turns a node's cflowNodeAsyn JSON into MnNode entries under the keys MN and MB, and the four
 * getters read node or main from those entries. The check methods read DisUtil hashes keyed by the
 * node or main code and by contract bill code plus tenant code. putSync registers a
 * SyncTradeFuture in an in-memory BeanRepository under a correlation id. call later stores the
 * reply in DisUtil and completes that future if the reply matches its condition list.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.contract.domain.MnNode;
import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.enumc.FlowStartCon;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.suppercore.cache.repository.BeanRepository;
import com.talvibex.laser.service.suppercore.cache.repository.CacheBean;
import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 同步异步通用同步工具
 * 
 *
 */
public class ContractQueryCall {
	

		/**
		 * Prefix for the log keys written by call.
		 */
		private static final String sys_code = "oc.CONTRACT.call";

	    protected static final OpenLogUtil logger = new OpenLogUtil(ContractQueryCall.class);

	    /**
	     * Prefixes for DisUtil keys: "<prefix>-main-<main>" is a hash of a main's member nodes,
	     * "OC_FLOW_NODEMN-node-<cflowCode>" holds a node's main, and
	     * "<prefix>-<billcode>-<tenant>" is a hash of node code to execution state.
	     */
	    public static final String OC_FLOW_NODEMN = "OC_FLOW_NODEMN";
	    public static final String OC_FLOW_NODEMB = "OC_FLOW_NODEMB";
	    public static final String PTEQUERY_CALL = "ocContract-state";
	    /**
	     * Added to a caller's timeout in putSync so the registered bean outlives the wait; e.g.
	     * timeout 30000 gives expire 35000.
	     */
	    public static final long DEFAULT_TIME = 5000;
		public static final String OC_BBILLCODESTR="OC_BBILLCODESTR";
		public static final int OC_BBILLCODESTR_TIME=3600000;
	    
	    
	    
	    private boolean synFlag = false;
	    /**
	     * 同步跟踪
	     */
	    private String correlationId;
	    
	    public String getCorrelationId() {
			return correlationId;
		}

		public void setCorrelationId(String correlationId) {
			this.correlationId = correlationId;
		}
	    
	    
	    
	    
	    /***
	     * 默认
	     */
	    public static final String OC_MNNODEMN="MN";
	    /**
	     * Keys of the two entries in the parsed node JSON, used by makeMnNode and the four
	     * getters.
	     */
	    public static final String OC_MNNODEMB="MB";
	    
	    /**
	     * 得到所有结点信息
	     * @param ocCflowNodeReDomain
	     * @return
	     */
	    public static Map<String,MnNode> makeMnNode(OcCflowNodeReDomain ocCflowNodeReDomain) {
	    	// A null domain or blank JSON gives null, which the getters treat as "no node".
	    	if(null==ocCflowNodeReDomain||StringUtils.isBlank(ocCflowNodeReDomain.getCflowNodeAsyn())){
	    		return null;
	    	}
	    	
	    	// A map already set on the domain is returned as is, without the default-node filling
	    	// below.
	    	if(null!=ocCflowNodeReDomain.getMap()){
	    		return ocCflowNodeReDomain.getMap();
	    	}
	    	String js = ocCflowNodeReDomain.getCflowNodeAsyn().trim();
	    	// Only text starting with "{" is parsed; e.g. "[...]" or "abc" returns null.
	    	if(js.indexOf("{")!=0){
	    		return null;
	    	}
	    	// The parsed map is not stored back on the domain, so each getter call parses the JSON
	    	// again.
	    	Map<String,MnNode>  map=(Map) JsonUtil.buildNormalBinder().getJsonToMap(js, String.class, MnNode.class);
	    	MnNode node=map.get(OC_MNNODEMN);
	    	// An entry with a blank node falls back to the domain's own cflowCode; e.g.
	    	// {"MN":{"main":"A"}} with cflowCode "C1" gives MN node "C1" and main "A".
	    	if(null!=node&&StringUtils.isBlank(node.getNode())){
	    		node.setNode(ocCflowNodeReDomain.getCflowCode());
	    	}
	    	node=map.get(OC_MNNODEMB);
	    	if(null!=node&&StringUtils.isBlank(node.getNode())){
	    		node.setNode(ocCflowNodeReDomain.getCflowCode());
	    	}
	    	return map;
	    }
	    /**
	     * 内部回调结点
	     * @param ocCflowNodeDomain
	     * @return
	     */
	    public static String getMnNodeMnNode(OcCflowNodeReDomain ocCflowNodeDomain) {
	    	Map<String,MnNode> map=makeMnNode(ocCflowNodeDomain);
	    	if(!MapUtil.isEmpty(map)&&null!=map.get(OC_MNNODEMN)){
	    		return map.get(OC_MNNODEMN).getNode();
	    	}
	    	return null;
	    }
	    
	    /**
	     * 内部回调级别
	     * @param ocCflowNodeDomain
	     * @return
	     */
	    public static String getMnNodeMnMain(OcCflowNodeReDomain ocCflowNodeDomain) {
	    	Map<String,MnNode> map=makeMnNode(ocCflowNodeDomain);
	    	if(!MapUtil.isEmpty(map)&&null!=map.get(OC_MNNODEMN)){
	    		return map.get(OC_MNNODEMN).getMain();
	    	}
	    	return null;
	    }
	    /**
	     * 结点异步调用回调结点
	     * @param ocCflowNodeReDomain
	     * @return
	     */
	    public static String getMbNodeMnNode(OcCflowNodeReDomain ocCflowNodeReDomain) {
	    	Map<String,MnNode> map=makeMnNode(ocCflowNodeReDomain);
	    	
	    	if(!MapUtil.isEmpty(map)&&null!=map.get(OC_MNNODEMB)){
	    		
	    		return map.get(OC_MNNODEMB).getNode();
	    	}
	    	return null;
	    }
	    
	    /**
	     * 结点异步调用回调级别
	     * @param ocCflowNodeReDomain
	     * @return
	     */
	    public static String getMbNodeMnMain(OcCflowNodeReDomain ocCflowNodeReDomain) {
	    	Map<String,MnNode> map=makeMnNode(ocCflowNodeReDomain);
	    	
	    	if(!MapUtil.isEmpty(map)&&null!=map.get(OC_MNNODEMB)){
	    		
	    		return map.get(OC_MNNODEMB).getMain();
	    	}
	    	return null;
	    }
	    
	    /**
	     * 检查是否一级结点
	     * @param cflowCode
	     * @return
	     */
	    public static boolean checkMNode(String cflowCode) {
	    	if(StringUtils.isBlank(cflowCode)){
	    		return false;
	    	}
	    	// A node counts as first level when a non-empty member hash exists under its "-main-"
	    	// key.
	    	Map<String,String> map=DisUtil.getMapAll(OC_FLOW_NODEMN+"-main-"+cflowCode);
	    	
	    	if(MapUtil.isEmpty(map)){
	    		return false;
	    	}
	    	return true;
	    }
	    
	    
	    /**
	     * 检查当前结点是否已有执行状态
	     * @param contractBillcode
	     * @param tenantCode
	     * @param cflowCode
	     * @return
	     */
	    public static boolean checkNowNodeEx(String contractBillcode,String tenantCode,String cflowCode) {
	    	if(StringUtils.isBlank(cflowCode)){
	    		return false;
	    	}
	    	// The node must first resolve to a main through its "-node-" key, or the answer is
	    	// false.
	    	String main=DisUtil.get(OC_FLOW_NODEMN+"-node-"+cflowCode);
    		if(StringUtils.isBlank(main)){
    			return false;
    		}
    		
    	
    		// The node has a state if its code is a field in either the MN or MB state hash for
    		// this bill and tenant.
    		Map<String,String> mnmap=DisUtil.getMapAll(OC_FLOW_NODEMN+"-"+contractBillcode+"-"+tenantCode);
    		Map<String,String> mbmap=DisUtil.getMapAll(OC_FLOW_NODEMB+"-"+contractBillcode+"-"+tenantCode);
    	
    		if(MapUtil.isEmpty(mnmap)&&MapUtil.isEmpty(mbmap)){
    			return false;
    		}
    		if(MapUtil.isNotEmpty(mnmap)&&mnmap.containsKey(cflowCode)){
    			
    		    	return true;
    		    	
    		    }
    		if(MapUtil.isNotEmpty(mbmap)&&mbmap.containsKey(cflowCode)){
    			
    		    	return true;
    		    	
    		    }
	    	
	    	return false;
	    }
	    
	    /**
	     * 检查是否改变下一个判断结点
	     * @param contractBillcode 合同编号
	     * @param tenantCode
	     * @param main 一级结点
	     * @return 0未启动1启动中,2成功,3失败
	     */
	    public static int checkMNodeEx(String contractBillcode,String tenantCode,String main) {
	    	if(StringUtils.isBlank(main)){
	    		return 0;
	    	}
	    	// Without a registered member hash for this main, nothing has started, so 0 is
	    	// returned.
	    	Map<String,String> map=DisUtil.getMapAll(OC_FLOW_NODEMN+"-main-"+main);
	    	
	    	if(MapUtil.isEmpty(map)){
	    		return 0;
	    	}
	    	
	    	Map<String,String> mnmap=DisUtil.getMapAll(OC_FLOW_NODEMN+"-"+contractBillcode+"-"+tenantCode);
	    	Map<String,String> mbmap=DisUtil.getMapAll(OC_FLOW_NODEMB+"-"+contractBillcode+"-"+tenantCode);
	    	
	    	if(MapUtil.isEmpty(mnmap)&&MapUtil.isEmpty(mbmap)){
	    		return 0;
	    	}
	    	String exState="";
	    	// Each member node is checked in the MN hash, then the MB hash, and the first decisive
	    	// result wins: a missing state in a non-empty hash or EE gives 3, CE gives 1. 2 comes
	    	// back only if every member passes both non-empty hashes; e.g. members {n1,n2} with MN
	    	// {n1:X} gives 3 for n2.
	    	for(String key:map.keySet()){
	    		if(MapUtil.isNotEmpty(mnmap)){
	    			exState=mnmap.get(key);
	        		
	        		if(!StringUtils.isNotBlank(exState)){
	            		return 3;
	        		}
	        		if(FlowStartCon.CE.getCode().equals(exState)){
	            		return 1;
	        		}
	        		if(FlowStartCon.EE.getCode().equals(exState)){
	        			return 3;
	        		}
	    		}
	    		if(MapUtil.isNotEmpty(mbmap)){
	    			 exState=mbmap.get(key);
	        		if(StringUtils.isNotBlank(exState)){
	            		if(FlowStartCon.CE.getCode().equals(exState)){
	                		return 1;
	            		}
	            		if(FlowStartCon.EE.getCode().equals(exState)){
	            			return 3;
	            		}
	            	}else{
	            		return 3;
	            	}
	    		}
	    		
	    	}
	    	return 2;
	    }
	    
	    
	    /**
	     * 检查是否改变下一个判断结点
	     * @param contractBillcode 合同编号
	     * @param tenantCode
	     * @param cflowCode 下一个结点code
	     * @return 0未启动1启动中,2成功,3失败
	     */
	    public static int checkMex(String contractBillcode,String tenantCode,String cflowCode) {
	    	if(StringUtils.isBlank(cflowCode)){
	    		return 0;
	    	}
    		// Maps the next node to its main, then judges the whole main group through
    		// checkMNodeEx.
    		String main=DisUtil.get(OC_FLOW_NODEMN+"-node-"+cflowCode);
    		if(StringUtils.isBlank(main)){
    			return 0;
    		}
    		return checkMNodeEx(contractBillcode,tenantCode,main);
	    }
	    
	    /**
	     * con is a comma-separated list of replies that may complete the future in call; a blank
	     * correlationId or null future registers nothing.
	     */
	    public static void putSync(String type,String correlationId,SyncTradeFuture syncInvokeFuture,String con,long timeout){
	    	if(StringUtils.isBlank(correlationId)||null==syncInvokeFuture){
	    		return ;
	    	}
	        CacheBean bean=new CacheBean();
	        bean.setValue(correlationId);
	        // -1 is passed through unchanged instead of being extended by DEFAULT_TIME.
	        if(timeout==-1){
	        	bean.setExpire(-1);
	        }else{
	        	bean.setExpire(timeout+DEFAULT_TIME);// 比正常多5秒，得到产生清理
	        }
	        bean.setCon(con);
	        bean.setFuture(syncInvokeFuture);
	        bean.setCacheKey(type);
	        // The repository is looked up by type + "rep", so put, get and remove calls must use
	        // the same type.
	        BeanRepository.newInstance(type+"rep", "MEM", 1).put(correlationId, bean);
	    }
	    
	    static Object obj=new Object();
	    /**
	     * Removes the bean while reading it, so only the first call for an id gets the future and
	     * later calls get null.
	     */
	    public static InvokeFuture getSync(String type,String correlationId){
	    	if(StringUtils.isBlank(correlationId)){
	    		return null;
	    	}
	    	CacheBean bean=(CacheBean) BeanRepository.newInstance(type+"rep", "MEM", 1).remove(correlationId);

	        return bean!=null?bean.getFuture():null;
	    }
	 
		/**
		 * Reads without removing, so call can test the condition list and leave the bean
		 * registered if nothing matches.
		 */
		public static CacheBean getCacheBean(String type,String correlationId){
	    	if(StringUtils.isBlank(correlationId)){
	    		return null;
	    	}
	    	CacheBean bean=(CacheBean) BeanRepository.newInstance(type+"rep", "MEM", 1).get(correlationId);

	        return bean;
	    }
		
	    /**
	     * Drops the registration once its future has been completed.
	     */
	    public static void delSync(String type,String correlationId){
	    	if(StringUtils.isBlank(correlationId)){
	    		return ;
	    	}
	    	BeanRepository.newInstance(type+"rep", "MEM", 1).remove(correlationId);

	    }
	    
		public boolean isSynFlag() {
			return synFlag;
		}

		public void setSynFlag(boolean synFlag) {
			this.synFlag = synFlag;
		}
		/**
	     * 同步超时时间
	     */
	    private long timeout = 0;
		public long getTimeout() {
			return timeout;
		}

		public void setTimeout(long timeout) {
			this.timeout = timeout;
		}
	 
	    /**
	     * 当响应信息到达后调用该方法标示同步请求已经完成
	     * @param correlationId 同步跟踪标识
	     * @param obj           响应信息
	     */
	    public static void call(String type,String correlationId, String obj) {
	    	// Without a correlation id the reply can't be matched, so it is only logged.
	    	if(StringUtils.isBlank(correlationId)){
	    		logger.error(sys_code+".call","correlationId is null");
	    		return ;
	    	}
	    	
	    	try {
	    		
	    		logger.error(sys_code+".call.set","key"+type+"-"+correlationId+"obj"+obj);
	    		// The reply is stored under two keys, type-id and type-id-reply, so readers can
	    		// fetch the last reply or check a specific one; the second log line reads both
	    		// back.
	    		DisUtil.set(type+"-"+correlationId, obj, 60*100);
	    		DisUtil.set(type+"-"+correlationId+"-"+obj, obj, 60*100);
	    		logger.error(sys_code+".call.get","key"+type+"-"+correlationId+"-"+obj+"obj"+DisUtil.getRemot(type+"-"+correlationId)+"==="+DisUtil.getRemot(type+"-"+correlationId+"-"+obj));

				CacheBean bean = getCacheBean(type, correlationId);
				// If no future is registered, for example already completed, removed or expired,
				// the reply stays only in DisUtil.
				if(null==bean||null==bean.getFuture()){
					return ;
				}
				// With a condition list, only an exact match completes the future; e.g. con "2,3"
				// is completed by "2", while "1" leaves it waiting for a later call.
				if(StringUtils.isNotBlank(bean.getCon())){
					String[] d = bean.getCon().split(",");
					for(String string:d){
						// obj is dereferenced here, so a null obj with a non-empty con throws and
						// is logged by the catch below.
						if(obj.equals(string) ){
							bean.getFuture().setDone(obj);
							delSync(type, correlationId);
							return ;
						}
					}
				}else{
					// With no condition list, any reply completes the future.
					bean.getFuture().setDone(obj);
					delSync(type, correlationId);
					return ;
				}
			} catch (Exception e) {
				// 异常记录
				logger.error(sys_code+".call.e","key"+type+"-"+correlationId+"obj"+obj, e);
			}
	    }
	    
	    
	    

}
