/*
 * Stores, updates and queries distribution log records through the log mapper, and fans each log
 * out to its channels. Single and batch saves check the tenant code and copy the domain object
 * into a model. They then fill defaults (state 0, parent code "-1", timestamps from the database
 * clock, a UUID code) before inserting. The fan-out methods parse a log's JSON payload, map each
 * parent channel code to its child channels, call the goods service once per child channel, and
 * write one child log per channel, queuing the logs on two lazily created static send services. A
 * scheduled job hands pending logs older than ten minutes to the distribution service page by
 * page, then closes parent logs that have no child left in state 0 or 1.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSenddataLogMapper;
import com.talvibex.laser.service.resources.domain.Channel;
import com.talvibex.laser.service.resources.domain.Goods;
import com.talvibex.laser.service.resources.domain.RsSenddataLogDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataLogReDomain;
import com.talvibex.laser.service.resources.domain.SendData;
import com.talvibex.laser.service.resources.domain.SendLog;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.resources.send.OpSendLogPollThread;
import com.talvibex.laser.service.resources.send.OpSendLogPutThread;
import com.talvibex.laser.service.resources.send.OpSendLogService;
import com.talvibex.laser.service.resources.send.OpSenddataLogPollThread;
import com.talvibex.laser.service.resources.send.OpSenddataLogPutThread;
import com.talvibex.laser.service.resources.send.OpSenddataLogService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsSenddataLogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分发日志表服务实现类
 */
public class RsSenddataLogServiceImpl extends BaseServiceImpl implements RsSenddataLogService {
	
	/**
	 * Prefix for the error log keys written by the channel and goods lookups and the parent-code
	 * fan-out.
	 */
	private static final String SYS_CODE = "rs.RsSenddataLogServiceImpl";
	
    private RsSenddataLogMapper rsSenddataLogMapper;

    
    public void setRsSenddataLogMapper(RsSenddataLogMapper rsSenddataLogMapper) {
        this.rsSenddataLogMapper = rsSenddataLogMapper;
    }
    
    /**
     * Performs the per-channel goods send used by both fan-out paths; it must be injected before
     * sendsavedataLogByPcode or sendGoodsByLog runs.
     */
    private RsResourceGoodsNewService rsResourceGoodsNewService;
    
	public RsResourceGoodsNewService getRsResourceGoodsNewService() {
		return rsResourceGoodsNewService;
	}
	public void setRsResourceGoodsNewService(RsResourceGoodsNewService rsResourceGoodsNewService) {
		this.rsResourceGoodsNewService = rsResourceGoodsNewService;
	}
    /**
     * Timestamps come from the database clock, not the JVM clock. If the query fails the error is
     * logged and null is returned, so the gmtCreate and gmtModified fields set from it stay null.
     */
    private Date getSysDate() {
        try {
            return this.rsSenddataLogMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid. A null domain, or one with a blank tenant
     * code, gives a non-blank message, and callers turn that message into an ApiException.
     */
    private String checksenddataLog(RsSenddataLogDomain rsSenddataLogDomain) {
        if (null == rsSenddataLogDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(rsSenddataLogDomain.getTenantCode())){
			msg+="TenantCode为空;";
		}
        return msg;
    }
    
    /**
     * Fills only the fields still unset, so callers that set a parent code or state before calling
     * keep their values. Callers that need a fresh code null it first, and a new UUID is then
     * generated here.
     */
    private void setsenddataLogDefault(RsSenddataLog rsSenddataLog) {
        if (null == rsSenddataLog) {
            return;
        }
        if (null == rsSenddataLog.getDataState()) {
        	rsSenddataLog.setDataState(0);
        }
        if (StringUtils.isBlank(rsSenddataLog.getSenddataParentcode())) {
        	rsSenddataLog.setSenddataParentcode("-1");
        }
        // One database time is read and used for both gmtCreate (when empty) and gmtModified, so a
        // new record gets equal create and modify times.
        Date date = getSysDate();
        if(null==rsSenddataLog.getGmtCreate()){
        	rsSenddataLog.setGmtCreate(date);
        }
        rsSenddataLog.setGmtModified(date);
        
        if (StringUtils.isBlank(rsSenddataLog.getSenddataLogCode())) {
        	rsSenddataLog.setSenddataLogCode(createUUIDString());
        }
    }

    private int getsenddataLogMaxCode() {
        int code = 0;
        try {
            return rsSenddataLogMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.getsenddataLogMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modified time is refreshed on update; the create time and code loaded with the old
     * record are kept.
     */
    private void setsenddataLogUpdataDefault(RsSenddataLog rsSenddataLog) {
        if (null == rsSenddataLog) {
            return;
        }
        rsSenddataLog.setGmtModified(getSysDate());
    }

    /**
     * Insert failures are thrown as ApiException, so callers do not return a code for a log that
     * was not stored.
     */
    private void savesenddataLogModel(RsSenddataLog rsSenddataLog) throws ApiException {
        // A null model is skipped without error. This means a caller whose model copy failed
        // inserts nothing and gets no exception here.
        if (null == rsSenddataLog) {
            return;
        }
        try {
            this.rsSenddataLogMapper.insert(rsSenddataLog);
        } catch (Exception e) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.savesenddataLogModel.ex", e);
        }
    }

    /**
     * Like the single insert, a batch failure throws. The whole batch is then reported as
     * failed.
     */
    private void savesenddataLogBatchModel(List<RsSenddataLog> rsSenddataLogList) throws ApiException {
        // A null or empty list returns before any database call.
        if (null == rsSenddataLogList || rsSenddataLogList.isEmpty()) {
            return;
        }
        try {
            this.rsSenddataLogMapper.insertBatch(rsSenddataLogList);
        } catch (Exception e) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.savesenddataLogBatchModel.ex", e);
        }
    }

    /**
     * Mapper errors are logged and reported as null, the same as a missing record, so callers
     * cannot tell the two apart.
     */
    private RsSenddataLog getsenddataLogModelById(Integer senddataLogId) {
        if (null == senddataLogId) {
            return null;
        }
        RsSenddataLog rsSenddataLog = null;
        try {
            rsSenddataLog = rsSenddataLogMapper.selectByPrimaryKey(senddataLogId);
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.getsenddataLogModelById", e);
            return null;
        }
        return rsSenddataLog;
    }

    /**
     * An empty map returns null without a query; lookup errors are logged and also give null.
     */
    private RsSenddataLog getsenddataLogModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsSenddataLogMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.getsenddataLogModelByCode", e);
        }
        return null;
    }

    /**
     * Unlike the lookups, deletion errors throw. A delete that removes zero rows or more than one
     * row also throws, so only an exact single-row match succeeds.
     */
    private void delsenddataLogModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = rsSenddataLogMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.delsenddataLogModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.delsenddataLogModelByCode.num");
        }
    }

    /**
     * The same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deletesenddataLogModel(Integer senddataLogId) throws ApiException {
        if (null == senddataLogId) {
            return;
        }
        int num = 0;
        try {
            num = rsSenddataLogMapper.deleteByPrimaryKey(senddataLogId);
        } catch (Exception e) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.deletesenddataLogModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.deletesenddataLogModel.num");
        }
    }

    /**
     * Throws if the mapper reports any count other than one, so an update against a vanished row
     * fails loudly.
     */
    private void updatesenddataLogModel(RsSenddataLog rsSenddataLog) throws ApiException {
        if (null == rsSenddataLog) {
            return;
        }
        int num = 0;
        try {
            num = rsSenddataLogMapper.updateByPrimaryKey(rsSenddataLog);
        } catch (Exception e) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.updatesenddataLogModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.updatesenddataLogModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. A null id or null target state makes this a
     * silent no-op.
     */
    private void updateStatesenddataLogModel(Integer senddataLogId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == senddataLogId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("senddataLogId", senddataLogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra map is merged after the fixed keys, so an entry named dataState or
        // oldDataState in it replaces the value put above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = rsSenddataLogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.updateStatesenddataLogModel.ex", e);
        }
        // Here any positive count is accepted, so a state change touching several rows still
        // succeeds; only zero rows throws.
        if (num <= 0) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.updateStatesenddataLogModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and log code. It is used by the job to
     * close parent logs.
     */
    private void updateStatesenddataLogModelByCode(String tenantCode,String senddataLogCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(senddataLogCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("senddataLogCode", senddataLogCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = rsSenddataLogMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.updateStatesenddataLogModelByCode.ex", e);
        }
        // The exception carries the parameter map as JSON, so the log shows which tenant, code and
        // states failed to match.
        if (num <= 0) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.updateStatesenddataLogModelByCode.null",JsonUtil.buildNonDefaultBinder().toJson(map));
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * updates pass the loaded record here. A copy failure is logged and returns null.
     */
    private RsSenddataLog makesenddataLog(RsSenddataLogDomain rsSenddataLogDomain, RsSenddataLog rsSenddataLog) {
        if (null == rsSenddataLogDomain) {
            return null;
        }
        if (null == rsSenddataLog) {
            rsSenddataLog = new RsSenddataLog();
        }
        try {
            BeanUtils.copyAllPropertys(rsSenddataLog, rsSenddataLogDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.makesenddataLog", e);
            return null;
        }
        return rsSenddataLog;
    }

    /**
     * Converts a stored model into the return domain type; a copy failure gives null rather than
     * throwing.
     */
    private RsSenddataLogReDomain makeRsSenddataLogReDomain(RsSenddataLog rsSenddataLog) {
        if (null == rsSenddataLog) {
            return null;
        }
        RsSenddataLogReDomain rsSenddataLogReDomain = new RsSenddataLogReDomain();
        try {
            BeanUtils.copyAllPropertys(rsSenddataLogReDomain, rsSenddataLog);
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.makeRsSenddataLogReDomain", e);
            return null;
        }
        return rsSenddataLogReDomain;
    }

        /**
         * Query errors are logged and yield null; querysenddataLogPage passes that null through as
         * its list.
         */
        private List<RsSenddataLog> querysenddataLogModelPage(Map<String, Object> parammap) {
        try {
            return rsSenddataLogMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.querysenddataLogModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as zero.
     */
    private int countsenddataLog(Map<String, Object> map) {
        int count = 0;
        try {
            count = rsSenddataLogMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.countsenddataLog", e);
        }
        return count;
    }

	/**
	 * Validation runs before any copy, so an invalid domain throws without touching the database.
	 * The returned model has its defaults and code filled but is not yet stored.
	 */
	private RsSenddataLog createRsSenddataLog(RsSenddataLogDomain rsSenddataLogDomain) {
		String checkMsg = checksenddataLog(rsSenddataLogDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.savesenddataLog.checksenddataLog", checkMsg);
        }
        RsSenddataLog rsSenddataLog = makesenddataLog(rsSenddataLogDomain, null);
        
        setsenddataLogDefault(rsSenddataLog);
		return rsSenddataLog;
	}
	
    /**
     * Returns the generated or supplied log code only after the insert succeeds, because an insert
     * failure throws first.
     */
    @Override
	public String savesenddataLog(RsSenddataLogDomain rsSenddataLogDomain) throws ApiException {
        RsSenddataLog rsSenddataLog = createRsSenddataLog(rsSenddataLogDomain);
        savesenddataLogModel(rsSenddataLog);
        return rsSenddataLog.getSenddataLogCode();
    }
	
    /**
     * Saves the log, then queues it alone on the push service. The code is returned as soon as the
     * put thread is queued.
     */
    @Override
	public String senddataLog(RsSenddataLogDomain rsSenddataLogDomain) throws ApiException {
        RsSenddataLog rsSenddataLog = createRsSenddataLog(rsSenddataLogDomain);
        
        savesenddataLogModel(rsSenddataLog);
        List<RsSenddataLog> rsSenddataLogList=new ArrayList<RsSenddataLog>();
        rsSenddataLogList.add(rsSenddataLog);
        
        getOpSendService().addPutPool(new OpSendLogPutThread(getOpSendService(), rsSenddataLogList));
        
        return rsSenddataLog.getSenddataLogCode();
    }
    
    /**
     * Saves the model exactly as given, with no validation or default filling, so the caller must
     * already have set its code, state and timestamps; sendsavedataLogByPcode does this.
     */
    @Override
	public String sendRsSenddataLog(RsSenddataLog rsSenddataLog) throws ApiException {
		
		savesenddataLogModel(rsSenddataLog);
        List<RsSenddataLog> rsSenddataLogList=new ArrayList<RsSenddataLog>();
        rsSenddataLogList.add(rsSenddataLog);
        
        getOpSendService().addPutPool(new OpSendLogPutThread(getOpSendService(), rsSenddataLogList));
        
        return rsSenddataLog.getSenddataLogCode();
	}
    
    /**
     * Guards the lazy creation in getOpSendService. Being static, it and the service are shared by
     * every instance of this class.
     */
    private static Object oplock = new Object();
    /**
     * Builds the OpSendLogService and its poll thread on the first call and reuses them
     * afterwards. The lock keeps two callers from creating it twice.
     */
    public static OpSendLogService getOpSendService() {
    	synchronized (oplock) {
    		if (null == opSendLogService) {
			// The service is given the Spring bean named rsSenddataLogService, not this instance.
			opSendLogService = new OpSendLogService((RsSenddataLogService)SpringApplicationContextUtil.getBean("rsSenddataLogService"));
			// The poll thread is added only once, when the service is first built.
			opSendLogService.addPollPool(new OpSendLogPollThread(opSendLogService));
    		}
	    	return opSendLogService;
		}
    }
	/**推送服务*/
    private static OpSendLogService opSendLogService;
	/**分发服务*/
    private static OpSenddataLogService opSenddataLogService;
    /**
     * Monitor for the lazy creation of the distribution service, separate from the push service
     * lock.
     */
    private static Object dataoplock = new Object();
    /**
     * Follows the same pattern as getOpSendService. The first call makes the
     * OpSenddataLogService and starts its poll thread; later calls reuse it.
     */
    public static OpSenddataLogService getOpSenddataService() {
    	synchronized (dataoplock) {
    		if (null == opSenddataLogService) {
    		opSenddataLogService = new OpSenddataLogService((RsSenddataLogService)SpringApplicationContextUtil.getBean("rsSenddataLogService"));
			opSenddataLogService.addPollPool(new OpSenddataLogPollThread(opSenddataLogService));
    		}
	    	return opSenddataLogService;
		}
    }
    
	/**
	 * Fans a top-level log out to child logs. Each channel in the payload is resolved. A map from
	 * each parent channel code to its child channels is built. Then, for every goods item, one
	 * child log is written for each child of the goods' source channel. A child channel with
	 * children of its own is saved and queued in state 1; a leaf channel is saved in state 2; a
	 * failed goods send is saved in state -1. Returning early on a lookup failure keeps any child
	 * logs already inserted.
	 */
	@Override
	public String sendsavedataLogByPcode(RsSenddataLog senddataLog) throws ApiException {
		// The log's fdBizcodestr holds a JSON SendLog carrying the channel list, goods list and
		// send data.
		SendLog sendLog=JsonUtil.buildNormalBinder().getJsonToObject(senddataLog.getFdBizcodestr(), SendLog.class);
		if(null==sendLog||ListUtil.isEmpty(sendLog.getChannelList())||ListUtil.isEmpty(sendLog.getGoodsList())){
			return "参数错误！";
		}
    	List<Channel> disChannelList=new ArrayList<Channel>();
		Map<String, Channel> channelMap=new HashMap<String, Channel>();
		Map<String, Channel> sendChannelMap=new HashMap<String, Channel>();
		Map<String, List<Channel>>  getListToPcode=new HashMap<String, List<Channel>>();
		// A channel code that cannot be resolved stops the whole call with an error message before
		// any goods are processed.
		for (Channel channel : sendLog.getChannelList()) {
			Channel dischannel=getChannel(channel.getChannelCode(),senddataLog.getTenantCode());
			if(null==dischannel){
				logger.error(SYS_CODE+".savesenddataLogByPcode.channelCode"+channel.getChannelCode());
				return "推送渠道获取失败！channelCode"+channel.getChannelCode();
			}
			// Adds the channel, and through recursion its missing ancestors, to the parent-code
			// map.
			makechannel(channelMap, getListToPcode, dischannel,senddataLog.getTenantCode());
			sendChannelMap.put(dischannel.getChannelCode(), dischannel);
		}
		logger.error(SYS_CODE+".savesenddataLogByPcode.getListToPcode",JsonUtil.buildNormalBinder().toJson(getListToPcode));
		// A goods code with no resource record stops the call. Goods handled earlier in this loop
		// already have their child logs stored.
		for (Goods goods : sendLog.getGoodsList()) {
			RsResourceGoods resourceGoods=getResourceGoodsModelByCode(goods.getGoodsCode(),senddataLog.getTenantCode());
			if(null==resourceGoods){
				logger.error(SYS_CODE+".savesenddataLogByPcode.resourceGoods is null",goods.getGoodsCode());
				return "商品数据为空！goodsCode"+goods.getGoodsCode();
			}
			// The children of the goods' own channel are the targets. For example, goods from
			// channel A, with map entries A to [B, C], yield one child log for B and one for C.
			List<Channel> channels=getListToPcode.get(resourceGoods.getChannelCode());
			if(ListUtil.isEmpty(channels)){
				return "推送商品渠道数据为空！goodsCode"+goods.getGoodsCode();
				
			}
			// The same sendLog object is reused for every target, so each serialized payload
			// reflects the changes made to it in this loop.
			for (Channel disChannel : channels) {
				RsSenddataLog rsSenddataLog=new RsSenddataLog();
				rsSenddataLog.setGoodsCode(senddataLog.getGoodsCode());
		        rsSenddataLog.setTenantCode(senddataLog.getTenantCode());
		        rsSenddataLog.setMemberCode(senddataLog.getMemberCode());
		        rsSenddataLog.setMemberName(senddataLog.getMemberName());
		        rsSenddataLog.setUserCode(senddataLog.getUserCode());
		        rsSenddataLog.setUserName(senddataLog.getUserName());
		        rsSenddataLog.setGoodsNo(goods.getGoodsNo());
		        rsSenddataLog.setGoodsName(goods.getGoodsName());
		        SendLog send=new SendLog();
		        send.setSendData(sendLog.getSendData());
		        // The parent link is this log's code. It is set before the defaults so the "-1"
		        // default does not apply.
		        rsSenddataLog.setSenddataParentcode(senddataLog.getSenddataLogCode());
		        // Nulling the code makes setsenddataLogDefault generate a new UUID for each child.
		        rsSenddataLog.setSenddataLogCode(null);
		        rsSenddataLog.setSenddataLogId(null);
		        rsSenddataLog.setChannelCode(disChannel.getChannelCode());
		        rsSenddataLog.setChannelName(disChannel.getChannelName());
		        rsSenddataLog.setChannelType(disChannel.getChannelType());
		        rsSenddataLog.setGoodsClass(disChannel.getGoodsClass());
		        // Sends the goods to this child channel through the goods service; a null result
		        // marks this target as failed.
		        RsResourceGoods sendResourceGoods=sendGoods(resourceGoods, disChannel, sendLog.getSendData());
		        if(null==sendResourceGoods){
		        	rsSenddataLog.setSenddataLogCode(null);
		        	rsSenddataLog.setSenddataLogId(null);
		        	rsSenddataLog.setMemo("推送商品数据为空！goodsCode"+goods.getGoodsCode()+disChannel.getChannelCode());
					setsenddataLogDefault(rsSenddataLog);
					// State -1 is set after the defaults; the failed record is stored, and the
					// loop goes on to the next channel.
					rsSenddataLog.setDataState(-1);
					savesenddataLogModel(rsSenddataLog);
					continue;
		        }
		        rsSenddataLog.setGoodsOldcode(sendResourceGoods.getGoodsOldcode());
		        rsSenddataLog.setGoodsCode(sendResourceGoods.getGoodsCode());
		        rsSenddataLog.setChannelSourceCode(sendResourceGoods.getChannelCode());
		        rsSenddataLog.setChannelSourceName(sendResourceGoods.getChannelName());
		        
		        List<Channel> channels1=getListToPcode.get(disChannel.getChannelCode());
		        // The payload stored on the child carries the full parent-code map, which
		        // sendGoodsByLog later reads instead of rebuilding it.
		        sendLog.setGetListToPcode(getListToPcode);
		        // The channel list is cleared before serializing. It is no longer needed, because
		        // the goods loop relies only on the parent-code map built above.
		        sendLog.setChannelList(null);
		        rsSenddataLog.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(sendLog));
	        	rsSenddataLog.setSenddataLogCode(null);
	        	rsSenddataLog.setSenddataLogId(null);
		        setsenddataLogDefault(rsSenddataLog);
		        // Whether the target channel itself has children decides the branch: a leaf is
		        // finished on save, and a parent must fan out again.
		        if(ListUtil.isEmpty(channels1)) {
					logger.error("rs.RsSenddataLogServiceImpl.savesenddataLogByPcode.savesenddataLogModel channels1 is null"+rsSenddataLog.getSenddataLogCode());
					// Leaf channels are stored as already completed (state 2) and are never
					// queued.
					rsSenddataLog.setDataState(2);
					savesenddataLogModel(rsSenddataLog);
				} else {
					logger.error("rs.RsSenddataLogServiceImpl.savesenddataLogByPcode.savesenddataLogModel channels1 is not null"+rsSenddataLog.getSenddataLogCode());
					// State 1 is set before sendRsSenddataLog, which inserts the record as is and
					// queues it on the push service.
					rsSenddataLog.setDataState(1);
					sendRsSenddataLog(rsSenddataLog);
				}
			}
		}
		return "success";
	}

    private RsResourceGoods sendGoods(RsResourceGoods resourceGoods ,Channel sendChannel, SendData sendData){
    	return rsResourceGoodsNewService.sendGoods(resourceGoods, sendChannel, sendData);
    }
	/**
	 * Records dischannel under its parent code in getListToPcode. If no list exists yet for that
	 * parent code, the parent is fetched and registered first, recursively, up to a parent code of
	 * "-1". For example, B and C both under A, with A under "-1", give "-1" to [A] and A to [B,
	 * C]. The method returns false only for a null channel or a blank parent code.
	 */
	private boolean makechannel(Map<String, Channel> channelMap, Map<String, List<Channel>> getListToPcode,
			Channel dischannel,String tenantCode) {
		if(null==dischannel||StringUtils.isBlank(dischannel.getChannelPcode())){
			logger.error(SYS_CODE+".获取渠道失败."+"makechannel is null");
			return false;
		}
		// A missing list means this parent code has not been seen, so ancestors are resolved
		// before the new list is created.
		List<Channel> channels=getListToPcode.get(dischannel.getChannelPcode());
		if(ListUtil.isEmpty(channels)){
			// The "-1" parent code ends the recursion: no further ancestor is fetched.
			if("-1".equals(dischannel.getChannelPcode())){
				
			}else{
				Channel pchannel=getChannel(dischannel.getChannelPcode(),tenantCode);
				makechannel(channelMap,getListToPcode,pchannel,tenantCode);
			}
			List<Channel> disChannelList=new ArrayList<Channel>();
			disChannelList.add(dischannel);
			getListToPcode.put(dischannel.getChannelPcode(), disChannelList);
		}else if(!channelMap.containsKey(dischannel.getChannelCode())){
			// The channelMap check stops a channel listed twice, or already added as an ancestor,
			// from appearing twice under its parent.
			channels.add(dischannel);
			getListToPcode.put(dischannel.getChannelPcode(), channels);
		}
		// Each handled channel is remembered here, which is what the duplicate check above reads.
		channelMap.put(dischannel.getChannelCode(), dischannel);
		return true;
	}

	/**
	 * Tries the shared cache first, then falls back to the getForObject lookup; null comes back
	 * for a blank argument or when both miss.
	 */
	private Channel getChannel(String channelCode,String tenantCode) {
		if(StringUtils.isBlank(channelCode)||StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	// Cache entries live in the DisChannel-channelCode map under the field
    	// channelCode-tenantCode, for example C01-T1 for channel C01 of tenant T1.
    	Channel memchannel=(Channel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, Channel.class);
		
		if(null==memchannel){
			logger.error(SYS_CODE+".getChannel.channelCode"+channelCode+".tenantCode"+tenantCode);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode", tenantCode);
			map.put("channelCode", channelCode);
			memchannel = (Channel) getForObject("dis.channel.getChannelByCode", Channel.class, map);
		}
		if(null==memchannel){
			logger.error(SYS_CODE+".getChannel.channelCode"+"."+"dis.channel.getChannelByCode"+channelCode+".tenantCode"+tenantCode);
		}
		return memchannel;
	}
	
    public RsResourceGoodsMapper getRsResourceGoodsMapper() {
		return rsResourceGoodsMapper;
	}
	public void setRsResourceGoodsMapper(RsResourceGoodsMapper rsResourceGoodsMapper) {
		this.rsResourceGoodsMapper = rsResourceGoodsMapper;
	}

	private RsResourceGoodsMapper rsResourceGoodsMapper;
	/**
	 * Looks up a resource goods record by goods code and tenant. Blank arguments return null, and
	 * so does a mapper error after logging, so a lookup error looks the same as a missing record.
	 */
	public RsResourceGoods getResourceGoodsModelByCode(String goodsCode,String tenantCode) {
		if(StringUtils.isBlank(goodsCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
        try {
        	map.put("goodsCode", goodsCode);
    		map.put("tenantCode", tenantCode);
        	return rsResourceGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsSenddataLogServiceImpl.getResourceGoodsModelByCode", e);
        }
        return null;
    }

    /**
     * Every domain is validated and given a code before the single batch insert, so one invalid
     * entry throws before anything is stored. The returned code is the code of the last entry; a
     * null or empty list returns null.
     */
    @Override
	public String savesenddataLogBatch(List<RsSenddataLogDomain> rsSenddataLogDomainList) throws ApiException {
		if (null != rsSenddataLogDomainList && !rsSenddataLogDomainList.isEmpty()) {
            List<RsSenddataLog> rsSenddataLogList = new ArrayList<RsSenddataLog>();
            String code = "";
            for (RsSenddataLogDomain rsSenddataLogDomain : rsSenddataLogDomainList) {
                RsSenddataLog rsSenddataLog = createRsSenddataLog(rsSenddataLogDomain);
                code = rsSenddataLog.getSenddataLogCode();
                rsSenddataLogList.add(rsSenddataLog);
            }
            savesenddataLogBatchModel(rsSenddataLogList);
            return code;
        } else {
            return null;
        }
	}

	/**
	 * A null id returns at once. A null target state is ignored silently further down, and a
	 * zero-row update throws.
	 */
	@Override
    public void updatesenddataLogState(Integer senddataLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == senddataLogId) {
            return;
        }
        updateStatesenddataLogModel(senddataLogId, dataState, oldDataState, map);
    }

    @Override
    public void updatesenddataLogStateByCode(String tenantCode,String senddataLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code are required here, even though the underlying update only checks
        // the code.
        if (StringUtils.isBlank(senddataLogCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatesenddataLogModelByCode(tenantCode,senddataLogCode, dataState, oldDataState, map);
    }

	/**
	 * Loads the current record by id, copies the domain's properties onto it, refreshes
	 * gmtModified and writes the whole row back. A missing record throws before any write.
	 */
	@Override
	public void updatesenddataLog(RsSenddataLogDomain rsSenddataLogDomain) throws ApiException {
        String checkMsg = checksenddataLog(rsSenddataLogDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.updatesenddataLog.checksenddataLog", checkMsg);
        }
        // The lookup returns null for a null id, for a missing row and for a query error, and any
        // of these gives the same missing-data exception.
        RsSenddataLog oldRsSenddataLog = getsenddataLogModelById(rsSenddataLogDomain.getSenddataLogId());
        if (null == oldRsSenddataLog) {
            throw new ApiException("rs.RsSenddataLogServiceImpl.updatesenddataLog.null", "数据为空");
        }
        RsSenddataLog rsSenddataLog = makesenddataLog(rsSenddataLogDomain, oldRsSenddataLog);
        
        setsenddataLogUpdataDefault(rsSenddataLog);
        updatesenddataLogModel(rsSenddataLog);
	}
	
	@Override
	public RsSenddataLog getsenddataLog(Integer senddataLogId) {
		if (null == senddataLogId) {
            return null;
        }
        return getsenddataLogModelById(senddataLogId);
	}

    /**
     * A null id is ignored; any other id must delete exactly one row or an ApiException is thrown.
     */
    @Override
    public void deletesenddataLog(Integer senddataLogId) throws ApiException {
        if (null == senddataLogId) {
            return;
        }
        deletesenddataLogModel(senddataLogId);
    }

	/**
	 * The list and the record count are read with the same parameter map. A failing list query
	 * gives a null list, and a failing count gives zero.
	 */
	@Override
	public QueryResult<RsSenddataLog> querysenddataLogPage(Map<String, Object> map) {
		List<RsSenddataLog> rsSenddataLogList = querysenddataLogModelPage(map);
        QueryResult<RsSenddataLog> queryResult = new QueryResult<RsSenddataLog>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countsenddataLog(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSenddataLogList);
        return queryResult;
	}
	
    /**
     * Blank tenant or code returns null without a query, and lookup errors are logged and also
     * return null.
     */
    @Override
    public RsSenddataLog getsenddataLogByCode(String tenantCode,String senddataLogCode) throws ApiException {
        if (StringUtils.isBlank(senddataLogCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("senddataLogCode", senddataLogCode);
        return getsenddataLogModelByCode(map);
    }

    /**
     * Blank arguments return without deleting; otherwise exactly one matching row must be removed
     * or an ApiException is thrown.
     */
    @Override
    public void deletesenddataLogByCode(String tenantCode,String senddataLogCode) throws ApiException {
        if (StringUtils.isBlank(senddataLogCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("senddataLogCode", senddataLogCode);
        delsenddataLogModelByCode(map);
    }

	/**
	 * Dispatches pending logs first and then closes finished parents. Parents whose last children
	 * were handled on this pass can therefore be closed in the same run.
	 */
	@Override
	public void senddataLogByJob() throws ApiException {
		//分发待处理日志
		senddataLogByJob0();
		//父单完成处理
		senddataLogByJob1();
	}
	
	/**
	 * Closes top-level logs: every log with parent code "-1" in state 1 whose children include
	 * none in state 0 or 1 is moved to state 2. A failed state update throws and ends the loop for
	 * the remaining parents.
	 */
	private void senddataLogByJob1() throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order", true);
		map.put("orderStr", "GMT_CREATE asc");
		map.put("senddataParentcode", "-1");
		map.put("dataState", 1);
        List<RsSenddataLog> rsSenddataLogList = querysenddataLogModelPage(map);
        if (ListUtil.isNotEmpty(rsSenddataLogList)) {
        	for (RsSenddataLog rsSenddataLog2 : rsSenddataLogList) {
        		// Reuses the query map, so the order keys stay in place. dataState is dropped, and
        		// the parent code and dataStateStr are replaced for each parent before counting its
        		// children.
        		map.remove("dataState");
        		map.put("senddataParentcode", rsSenddataLog2.getSenddataLogCode());
        		map.put("dataStateStr", "0,1");
        		int i=countsenddataLog(map);
        		// Zero open children means every child is done or failed, so the parent is marked
        		// complete, with its current state passed as the expected old state.
        		if(0==i){
        			updatesenddataLogStateByCode(rsSenddataLog2.getTenantCode(),rsSenddataLog2.getSenddataLogCode(), 2, rsSenddataLog2.getDataState(), null);
        		}
				
			}
        }
		
	}
	
	/**
	 * Hands pending logs (state 0 or 1) to the distribution service in pages, oldest first. Each
	 * pass queries one page from the service's start row and queues the rows on a put thread. The
	 * loop continues only while a full page comes back, and stops after at most 11 passes. The
	 * start row is reset afterwards, whether the loop ends normally or is interrupted.
	 */
	private void senddataLogByJob0() throws ApiException {
		try {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order", true);
		map.put("orderStr", "GMT_CREATE asc");
		map.put("dataStateStr", "0,1");
		
		Date currentDateTime = new Date();
        // Only logs created more than ten minutes ago are picked up; a run at 12:30:00 queries up
        // to 12:20:00.
        Date tenMinutesAgo = DateUtils.addMinutes(currentDateTime, -10);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedTime = sdf.format(tenMinutesAgo);
		map.put("gmtCreateQend", formattedTime);

		
		// 分页查询所有数据
		int i = 0;
		// Despite its name, this flag keeps the loop running; it turns false on a short page, an
		// empty result or the pass limit.
		boolean onlyFirstPage = true;
		QueryResult<RsSenddataLog> result = null;
		int xh=0;
		do {
			// The start row comes from the distribution service, not from a local counter. The
			// service instance is shared, so the start row it holds carries across passes.
			i = getOpSenddataService().getStartRow();
			map.put("startRow", i);
			map.put("rows", getOpSenddataService().getPage());
			result = querysenddataLogPage(map);
			if (null != result && null != result.getPageTools() && null != result.getRows()
					&& !result.getRows().isEmpty()) {
				i = result.getPageTools().getRecordCountNo();
				getOpSenddataService().addPutPool(new OpSenddataLogPutThread(getOpSenddataService(), result.getRows()));
				// A page shorter than the configured size is taken as the last page.
				if (result.getRows().size() != getOpSenddataService().getPage()) {
					onlyFirstPage = false;
				}
			} else {
				onlyFirstPage = false;
			}
			
			// Each pass waits three seconds, so a full run of 11 passes takes at least 33 seconds.
			Thread.sleep(3000);
			
			xh++;
			// xh counts passes, so the loop stops after the 11th pass even while full pages keep
			// arriving.
			if(xh>10){
				onlyFirstPage = false;
			}

		} while (onlyFirstPage);
		getOpSenddataService().initStartRow();
		} catch (InterruptedException e) {
			e.printStackTrace();
			// The interrupt flag is restored so callers up the stack can still see the
			// interruption.
			Thread.currentThread().interrupt();
			getOpSenddataService().initStartRow();
		}
        
		
	}

	/**
	 * Second-level fan-out for a log whose channel has children. It reuses the parent-code map
	 * stored in the payload, looks up this log's goods and writes a child log for each child of
	 * the goods' source channel. Leaf targets are stored in state 2, failed sends in state -1. The
	 * rest are stored in state 0 and queued together on the push service after the loop.
	 */
	@Override
	public String sendGoodsByLog(RsSenddataLog senddataLog) throws ApiException {
		SendLog sendLog=JsonUtil.buildNormalBinder().getJsonToObject(senddataLog.getFdBizcodestr(), SendLog.class);
		if(null==sendLog||ListUtil.isEmpty(sendLog.getGoodsList())){
			return "参数错误！";
		}
		
		List<RsSenddataLog> rsSenddataLogList=new ArrayList<RsSenddataLog>();
		// This map was serialized into the payload by the first-level fan-out, so channels are not
		// looked up again here.
		Map<String, List<Channel>>  getListToPcode=sendLog.getGetListToPcode();
		RsResourceGoods resourceGoods=getResourceGoodsModelByCode(senddataLog.getGoodsCode(),senddataLog.getTenantCode());
		if(null==resourceGoods){
			logger.error(SYS_CODE+".savesenddataLogByPcode.resourceGoods is null",senddataLog.getGoodsCode());
			return "商品数据为空！goodsCode"+senddataLog.getGoodsCode();
		}
		// As in the first level, the targets are the children of the goods' source channel, looked
		// up in the saved map.
		List<Channel> channels=getListToPcode.get(resourceGoods.getChannelCode());
		if(ListUtil.isEmpty(channels)){
			return "推送商品渠道数据为空！goodsCode"+senddataLog.getGoodsCode();
		}
		for (Channel disChannel : channels) {
			RsSenddataLog rsSenddataLog=new RsSenddataLog();
			SendLog send=new SendLog();
	        send.setSendData(sendLog.getSendData());
	        rsSenddataLog.setGoodsCode(senddataLog.getGoodsCode());
	        rsSenddataLog.setTenantCode(senddataLog.getTenantCode());
	        // Children inherit this log's parent code, so every generation stays linked to the
	        // same top-level log the job checks.
	        rsSenddataLog.setSenddataParentcode(senddataLog.getSenddataParentcode());
	        rsSenddataLog.setMemberCode(senddataLog.getMemberCode());
	        rsSenddataLog.setMemberName(senddataLog.getMemberName());
	        rsSenddataLog.setUserCode(senddataLog.getUserCode());
	        rsSenddataLog.setUserName(senddataLog.getUserName());
	        rsSenddataLog.setSenddataLogCode(null);
	        rsSenddataLog.setSenddataLogId(null);
	        rsSenddataLog.setGoodsNo(senddataLog.getGoodsNo());
	        rsSenddataLog.setGoodsName(senddataLog.getGoodsName());
	        // Queued children stay in state 0 when saved, unlike the first level, which stores
	        // queued children in state 1.
	        rsSenddataLog.setDataState(0);
	        rsSenddataLog.setChannelCode(disChannel.getChannelCode());
	        rsSenddataLog.setChannelName(disChannel.getChannelName());
	        rsSenddataLog.setChannelType(disChannel.getChannelType());
	        rsSenddataLog.setGoodsClass(disChannel.getGoodsClass());
	        RsResourceGoods sendResourceGoods=sendGoods(resourceGoods, disChannel, sendLog.getSendData());
	        // A failed send is stored in state -1 with a memo naming the goods and channel, and is
	        // not queued.
	        if(null==sendResourceGoods){
	        	rsSenddataLog.setSenddataLogCode(null);
	        	rsSenddataLog.setSenddataLogId(null);
				setsenddataLogDefault(rsSenddataLog);
				rsSenddataLog.setDataState(-1);
				rsSenddataLog.setMemo("推送商品数据为空！goodsCode"+rsSenddataLog.getGoodsCode()+disChannel.getChannelCode());
				savesenddataLogModel(rsSenddataLog);
				continue;
	        }
	        rsSenddataLog.setGoodsOldcode(sendResourceGoods.getGoodsOldcode());
	        rsSenddataLog.setGoodsCode(sendResourceGoods.getGoodsCode());
	        rsSenddataLog.setChannelSourceCode(sendResourceGoods.getChannelCode());
	        rsSenddataLog.setChannelSourceName(sendResourceGoods.getChannelName());

	        sendLog.setGetListToPcode(getListToPcode);
	        rsSenddataLog.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(sendLog));
        	rsSenddataLog.setSenddataLogCode(null);
        	rsSenddataLog.setSenddataLogId(null);
	        setsenddataLogDefault(rsSenddataLog);
	        List<Channel> channels1=getListToPcode.get(disChannel.getChannelCode());
	        // A target with no children of its own is finished on save and is not queued.
	        if(ListUtil.isEmpty(channels1)) {
				logger.error("rs.RsSenddataLogServiceImpl.sendGoodsByLog.savesenddataLogModel channels1 is null"+rsSenddataLog.getSenddataLogCode());
				rsSenddataLog.setDataState(2);
				savesenddataLogModel(rsSenddataLog);
			} else {
				logger.error("rs.RsSenddataLogServiceImpl.sendGoodsByLog.savesenddataLogModel channels1 is not null"+rsSenddataLog.getSenddataLogCode());
				// The record is inserted before it is collected, so a failed insert throws before
				// anything from this call is queued.
				savesenddataLogModel(rsSenddataLog);
				rsSenddataLogList.add(rsSenddataLog);
			}
	        
		}
		
		// All queued children from this call go onto one put thread; nothing is queued if every
		// target was a leaf or failed.
		if(ListUtil.isNotEmpty(rsSenddataLogList)){
			 getOpSendService().addPutPool(new OpSendLogPutThread(getOpSendService(), rsSenddataLogList));
		}
		logger.error(SYS_CODE+".savesenddataLogByPcode.rsSenddataLog.getSenddataLogCode()",senddataLog.getSenddataLogCode());
		return "success";
	}
}
