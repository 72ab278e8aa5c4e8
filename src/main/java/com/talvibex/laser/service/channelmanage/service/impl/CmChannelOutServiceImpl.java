/*
 * Manages channel-out records through a mapper and builds each write on top of a read. Saves,
 * updates and deletes validate input, build or load a CmChannelOut, fill timestamps from the
 * database clock and call the mapper. Write failures become ApiException, while read failures are
 * logged and return null or 0. Batch state updates and load() push matching records into one
 * static queue service that is created lazily and shared by every instance.
 * updateSendBalanceaClear looks up the matching clear record, moves the out record from state 1 to
 * 2 and forwards a JSON ChannelRest through internalInvoke; both injected services must be set
 * before use.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelOutMapper;
import com.talvibex.laser.service.channelmanage.domain.ChannelRest;
import com.talvibex.laser.service.channelmanage.domain.CmChannelOutDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.channelmanage.model.CmChannelOut;
import com.talvibex.laser.service.channelmanage.model.CmChannelOutSum;
import com.talvibex.laser.service.channelmanage.service.CmChannelClearService;
import com.talvibex.laser.service.channelmanage.service.CmChannelOutService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmChannelOutServiceImpl extends BaseServiceImpl implements CmChannelOutService {

    /**
     * Prefix for every log tag and ApiException code, so an error names the method that raised it.
     */
    public static final String SYS_CODE = "cm.CmChannelOutServiceImpl";

    private CmChannelOutMapper cmChannelOutMapper;

    public void setCmChannelOutMapper(CmChannelOutMapper cmChannelOutMapper) {
        this.cmChannelOutMapper = cmChannelOutMapper;
    }
	/**
	 * Used only by updateSendBalanceaClear, to find the clear record that matches a channel-out's
	 * channelClearSeqno.
	 */
	private CmChannelClearService cmChannelClearService;
	public void setCmChannelClearService(CmChannelClearService cmChannelClearService){
		this.cmChannelClearService = cmChannelClearService;
	}

    /**
     * Takes the time from the database instead of the JVM; on failure it logs and returns null, so
     * gmtCreate or gmtModified can be stored as null.
     */
    private Date getSysDate() {
        try {
            return this.cmChannelOutMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null argument; a valid domain yields an empty string, which callers test with
     * isNotBlank.
     */
    private String checkChannelOut(CmChannelOutDomain cmChannelOutDomain) {
        String msg = "";
        if (null == cmChannelOutDomain) {
            return "参数为空";
        }

        return msg;
    }

    /**
     * Insert defaults fill only what is missing: dataState becomes 0, a supplied gmtCreate is
     * kept, and a blank seqno gets a fresh createUUIDString value, while gmtModified is always
     * overwritten.
     */
    private void setChannelOutDefault(CmChannelOut cmChannelOut) {
        if (null == cmChannelOut) {
            return;
        }
        if (null == cmChannelOut.getDataState()) {
            cmChannelOut.setDataState(0);
        }
        if (null == cmChannelOut.getGmtCreate()) {
            cmChannelOut.setGmtCreate(getSysDate());
        }
        cmChannelOut.setGmtModified(getSysDate());
        if(StringUtils.isBlank(cmChannelOut.getChannelOutSeqno())){
        	cmChannelOut.setChannelOutSeqno(createUUIDString());
        }
    }

    /**
     * A mapper exception is logged and leaves code at 0, so a failed query returns the same value
     * as a real 0.
     */
    private int getChannelOutMaxCode(){
        int code = 0;
        try {
            code =  cmChannelOutMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelOutMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; creation time and state come from the loaded row or
     * the domain copy.
     */
    private void setChannelOutUpdataDefault(CmChannelOut cmChannelOut) {
        if (null == cmChannelOut) {
            return;
        }
        cmChannelOut.setGmtModified(getSysDate());
    }

    /**
     * Unlike the read helpers, insert failures are rethrown as ApiException so the caller sees
     * them.
     */
    private void saveChannelOutModel(CmChannelOut cmChannelOut) throws ApiException {
        if (null == cmChannelOut) {
            return;
        }
        try {
            cmChannelOutMapper.insert(cmChannelOut);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelOutModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper exception all give null, so callers cannot tell them
     * apart.
     */
    private CmChannelOut getChannelOutModelById(Integer channelOutId) {
        if (null == channelOutId) {
            return null;
        }
        try {
            return cmChannelOutMapper.selectByPrimaryKey(channelOutId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelOutModelById", e);
            return null;
        }
    }

    /**
     * A null or empty filter returns null without querying, so an empty map never reaches
     * getByCode.
     */
    public CmChannelOut getChannelOutModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmChannelOutMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelOutModelByCode", e);
            return null;
        }
    }

    public void delChannelOutModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = cmChannelOutMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelOutModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero matches or several both throw the ".num" error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelOutModelByCode.num");
        }
    }

    /**
     * A null id is ignored silently instead of being rejected.
     */
    private void deleteChannelOutModel(Integer channelOutId) throws ApiException {
        if (null == channelOutId) {
            return;
        }
        int num = 0;
        try {
            num = cmChannelOutMapper.deleteByPrimaryKey(channelOutId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelOutModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelOutModel.num");
        }
    }

    private void updateChannelOutModel(CmChannelOut cmChannelOut) throws ApiException {
        if (null == cmChannelOut) {
            return;
        }
        try {
            cmChannelOutMapper.updateByPrimaryKeySelective(cmChannelOut);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelOutModel.ex", e);
        }
    }

    /**
     * Passes the expected old state along with the new one, and treats zero affected rows as
     * failure: updateSendBalanceaClear calls this with (id, 2, 1), and if nothing is updated num
     * stays 0 and an ApiException is thrown.
     */
    private void updateStateChannelOutModel(Integer channelOutId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == channelOutId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelOutId", channelOutId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = cmChannelOutMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelOutModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelOutModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when null, so an update merges
     * onto the loaded row; if the copy throws it returns null, and the later null checks make the
     * save a silent no-op.
     */
    private CmChannelOut makeChannelOut(CmChannelOutDomain cmChannelOutDomain, CmChannelOut cmChannelOut) {
        if (null == cmChannelOutDomain) {
            return null;
        }
        if (null == cmChannelOut) {
            cmChannelOut = new CmChannelOut();
        }
        try {
            BeanUtils.copyAllPropertys(cmChannelOut, cmChannelOutDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelOut", e);
            return null;
        }
        return cmChannelOut;
    }

    /**
     * Query failures are logged and yield null, which callers handle differently: saveChannelOut
     * goes on to insert, updateChannelOutByBitch throws, and load returns.
     */
    private List<CmChannelOut> queryChannelOutModelPage(Map<String, Object> parammap) {
        List<CmChannelOut> list = null;
        try {
            list = cmChannelOutMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelOutModel", e);
        }
        return list;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countChannelOut(Map<String, Object> map) {
        int count = 0;
        try {
            count = cmChannelOutMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelOut", e);
        }
        return count;
    }

    @Override
    public void saveChannelOut(CmChannelOutDomain cmChannelOutDomain) throws ApiException {
        String msg = checkChannelOut(cmChannelOutDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveChannelOut.checkChannelOut", msg);
        }
        // Duplicate guard: if any record already exists for this channelClearSeqno and tenantCode,
        // the save is logged and skipped. For example, if one row comes back, nothing is inserted
        // and the caller gets no exception.
        Map<String, Object> map =  new HashMap<String, Object>();
        map.put("channelClearSeqno",cmChannelOutDomain.getChannelClearSeqno());
        map.put("tenantCode",cmChannelOutDomain.getTenantCode());
        List<CmChannelOut> list =queryChannelOutModelPage( map);
        if(null!=list&&!list.isEmpty()){
        	logger.error(SYS_CODE + ".saveChannelOut.list", map.toString());
        	return;
        }
        CmChannelOut cmChannelOut = makeChannelOut(cmChannelOutDomain, null);
        setChannelOutDefault(cmChannelOut);
        saveChannelOutModel(cmChannelOut);

    }

    @Override
    public void updateChannelOutState(Integer channelOutId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateChannelOutModel(channelOutId, dataState,oldDataState);
    }

    @Override
    public void updateChannelOut(CmChannelOutDomain cmChannelOutDomain) throws ApiException {
        String msg = checkChannelOut(cmChannelOutDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateChannelOut.checkChannelOut", msg);
        }
        // Loads the existing row so the domain values merge onto it; a null id or a missing row
        // both end in the "null" ApiException.
        CmChannelOut oldCmChannelOut = getChannelOutModelById(cmChannelOutDomain.getChannelOutId());
        if (null == oldCmChannelOut) {
            throw new ApiException(SYS_CODE + ".updateChannelOut.null", "数据为空");
        }
        CmChannelOut cmChannelOut = makeChannelOut(cmChannelOutDomain, oldCmChannelOut);
        setChannelOutUpdataDefault(cmChannelOut);
        updateChannelOutModel(cmChannelOut);
    }

    @Override
    public CmChannelOut getChannelOut(Integer channelOutId) {
        return getChannelOutModelById(channelOutId);
    }

    @Override
    public void deleteChannelOut(Integer channelOutId) throws ApiException {
        deleteChannelOutModel(channelOutId);
    }

    /**
     * The list and the record count come from two separate mapper calls on the same map, so the
     * total does not depend on how many rows the list holds.
     */
    @Override
    public QueryResult<CmChannelOut> queryChannelOutPage(Map<String, Object> map) {
        List<CmChannelOut> list = queryChannelOutModelPage(map);
        QueryResult<CmChannelOut> result = new QueryResult<CmChannelOut>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelOut(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CmChannelOut getChannelOutByCode(Map<String, Object> map) {
        return getChannelOutModelByCode(map);
    }

    @Override
    public void delChannelOutByCode(Map<String, Object> map)  throws ApiException{
        delChannelOutModelByCode(map);
    }
    @Override
    public List<CmChannelOutSum> queryChannelOutSum(Map<String, Object> map) {
    	// tenantCode is required: a null map or a blank tenantCode returns null instead of
    	// throwing; a non-String value under that key makes the cast throw.
    	if(map==null) return null;
    	if(StringUtils.isBlank((String)map.get("tenantCode"))) return null;
    	return querySum(map);
    }

	private List<CmChannelOutSum> querySum(Map<String, Object> map) {
		if(map==null) return null;
		try {
			return this.cmChannelOutMapper.querySum(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySum", e);
		}
		return null;
	}

	@Override
	public void updateChannelOutBitch(Map<String, Object> map) {
		// All four keys must hold non-empty Strings; if any is missing, empty or null, nothing is
		// written.
		if(map==null
				||StringUtils.isEmpty((String)map.get("tenantCode"))
				||StringUtils.isEmpty((String)map.get("date"))
				||StringUtils.isEmpty((String)map.get("fchannelClassifyCode"))
				||StringUtils.isEmpty((String)map.get("batchNumber"))
				) {
			throw new ApiException(SYS_CODE + ".updateChannelOut.null", "参数为空");
			
		}
		updateChannelOut(map);
	}

	/**
	 * A mapper exception is logged and leaves num at 0, so it surfaces as the same ApiException as
	 * an update that matched no rows.
	 */
	private void updateChannelOut(Map<String, Object> map) {
		if(map==null)return ;
		int num=0;
		try {
			num=this.cmChannelOutMapper.updateChannelOutBitch(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querySum", e);
		}
		if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelOutModel.null");
        }
		
	}

	@Override
	public void updateChannelOutByBitch(Map<String, Object> map) {
		// States are updated before the query that reuses the same map; if the update matches
		// nothing it throws, and nothing is queued.
		updateChannelOutStateByBitch(map);
		List<CmChannelOut> list = queryChannelOutModelPage(map);
		if (null == list) {
			throw new ApiException(SYS_CODE + ".updateChannelOutByBitch.null");
		}
						// Each returned row is handed to the shared queue service, whose creation
						// starts on the first call.
						for (CmChannelOut channelOut : list) {
							getClearCallService().putQueue(channelOut);
						}
	}

	/**
	 * Same pattern as updateChannelOut(Map): a mapper exception and zero affected rows both end in
	 * one ApiException.
	 */
	private void updateChannelOutStateByBitch(Map<String, Object> map) {
		if(map==null)return ;
		int num=0;
				try {
					num=this.cmChannelOutMapper.updateChannelOutStateByBitch(map);
				} catch (Exception e) {
					this.logger.error(SYS_CODE + ".querySum", e);
				}
				if (num <= 0) {
		            throw new ApiException(SYS_CODE + ".updateChannelOutStateByBitch.null");
		        }
		
	}
	
	@Override
	public void updateSendBalanceaClear(CmChannelOut cmChannelOut){
		System.out.println("updateSendBalanceaClear.cmChannelOut==="+cmChannelOut);
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("channelClearSeqno",cmChannelOut.getChannelClearSeqno());
        // Without a matching clear record the method returns without changing the state or calling
        // out.
        CmChannelClear cmChannelClear=cmChannelClearService.getchannelClearByCode(map);
        if(cmChannelClear==null){
            return ;
        }
        // The state moves from 1 to 2 before the notification is built; if the row is not updated,
        // the exception means internalInvoke is never reached.
        updateChannelOutState(cmChannelOut.getChannelOutId(),2,1);
        ChannelRest channelRest = new ChannelRest();
        channelRest.setTenantCode(cmChannelClear.getTenantCode());
        channelRest.setDataState(2);
        channelRest.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
        channelRest.setChannelAcceptDate(new Date());
        channelRest.setChannelClearFchannel(cmChannelClear.getChannelClearFchannel());
        // The JSON ChannelRest is added to the same map, which still holds channelClearSeqno, and
        // both are sent to "cm.channelClear.saveBack".
        map.put("channelRest", JsonUtil.buildNormalBinder().toJson(channelRest));
        System.out.println("updateSendBalanceaClear.map"+map);
        internalInvoke("cm.channelClear.saveBack", map);
	}
	
	
	/**
	 * Static fields, so a single queue service and poll thread exist for the class, whichever
	 * instance calls first; lockCall serializes the lazy creation.
	 */
	private static Object lockCall=new Object();
	private static ChannelOutService channelOutService=null;
	// Lazily creates the shared queue service and its polling thread once
	private ChannelOutService getClearCallService(){
		synchronized (lockCall) {
			if(null == channelOutService){
				// The queue service is built around the Spring bean "cmChannelOutService" looked
				// up by name, not around this instance.
				channelOutService=new ChannelOutService((CmChannelOutService)SpringApplicationContextUtil.getBean("cmChannelOutService"));
				channelOutService.addPollPool(new ChannelOutPollThread(channelOutService));
				
			}
			return channelOutService;
		}
	}

	@Override
	public void load() {
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("dataState", 1);
		List<CmChannelOut> lstouts = queryChannelOutModelPage(map);
		if (null == lstouts) {
			return;
		}
		for (CmChannelOut cmChannelOut : lstouts) {
			getClearCallService().putQueue(cmChannelOut);
		}

		
	}
}
