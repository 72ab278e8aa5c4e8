/*
 * Stores and queries message list records through MnsMnsblistMapper, wrapping mapper errors in
 * ApiException or logging them. A save checks the bean, copies it into a new model, fills the
 * create time from the database clock and inserts it. An update loads the existing row by id,
 * copies the bean onto it and writes it back. Reads and counts return null or zero on error
 * instead of throwing. getsendMnsBlistService lazily builds one shared SendMnsBlistService with
 * twenty poll threads, guarded by a static lock.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsMnsblistMapper;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnsblist;
import com.talvibex.laser.service.mns.send.SendMnsBlistPollThread;
import com.talvibex.laser.service.mns.send.SendMnsBlistService;
import com.talvibex.laser.service.mns.service.MnsblistService;
import com.talvibex.laser.service.mns.service.MnslistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MnsblistServiceImpl extends BaseServiceImpl implements MnsblistService {
	public static final String SYS_CODE = "mns.MNS.MnsblistServiceImpl";
	
	/**
	 * Injected through the setter; every data method below calls it.
	 */
	private MnsMnsblistMapper mnsMnsblistMapper;
	
	/**
	 * Static, so it guards creation of the shared sender across all instances of this class.
	 */
	private static Object lock = new Object();
	
	public void setMnsMnsblistMapper(MnsMnsblistMapper mnsMnsblistMapper) {
		this.mnsMnsblistMapper = mnsMnsblistMapper;
	}

	/**
	 * Takes the time from the database rather than the JVM clock; on error it returns null, so the
	 * create time can remain null.
	 */
	private Date getSysDate(){
		try {
			return mnsMnsblistMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * 检查Mnsblist参数
	 * 
	 */
	private String checkMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean) {
		// Only a null bean fails the check; any non-null bean passes with an empty message.
		String msg = "";
		
		if (null == mnsMnsblistDomainBean) {
			return "参数为空";
		}
		
		return msg;
	}
	
	/**
	 * 设置Mnsblist默认值
	 * 
	 */
	private void setMnsblistDefault(MnsMnsblist mnsMnsblist) {
		if (null == mnsMnsblist) {
			return;
		}
		
		// A create time already on the bean is kept; only a missing one is filled.
		if (null == mnsMnsblist.getGmtCreate()) {
			mnsMnsblist.setGmtCreate(getSysDate());
		}
		
	}
	
	/**
	 * 设置Mnsblist修改默认值
	 * 
	 */
	private void setMnsblistUpdataDefault(MnsMnsblist mnsMnsblist) {
		if (null == mnsMnsblist) {
			return;
		}
		
	}
	
	/**
	 * 保存Mnsblist信息
	 * 
	 */
	private void saveMnsblistModel(MnsMnsblist mnsMnsblist) throws ApiException {
		logger.error(SYS_CODE+"getUserinfoList", "内容为5进来了");
		System.out.println("成功啦");
		if (null == mnsMnsblist) {
			return;
		}
		try {
			logger.error(SYS_CODE+"getUserinfoList","内容为5"+ JsonUtil.buildNonDefaultBinder().toJson(mnsMnsblist));

			mnsMnsblistMapper.insert(mnsMnsblist);
			System.out.println("添加完成");
		} catch (Exception e) {
			// Insert errors are wrapped with their cause; the delete and update paths below throw
			// a new ApiException carrying only a code.
			throw new ApiException(SYS_CODE + ".saveMnsblistModel.ex", e);
		}
		
	}

	/**
	 * 根据id取得Mnsblist信息
	 * 
	 */
	private MnsMnsblist getMnsblistModelById(Integer mnsblistId) {
		if (null == mnsblistId) {
			return null;
		}
		MnsMnsblist mnsMnsblist = null;
		try {
			mnsMnsblist = mnsMnsblistMapper.selectByPrimaryKey(mnsblistId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getMnsblistModelById", e);
			return null;
		}
		return mnsMnsblist;
	}

	/**
	 * 根据对象删除Mnsblist信息
	 * 
	 */
	private void deleteMnsblistModel(Integer mnsblistId) throws ApiException {
		if (null == mnsblistId) {
			return;
		}
		int i = 0;
		try {
			i = mnsMnsblistMapper.deleteByPrimaryKey(mnsblistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMnsblistModel.ex");
		}
		// Exactly one row must be deleted; zero rows, for example for an unknown id, raises the
		// ".num" error.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteMnsblistModel.num");
		}
		
	}

	/**
	 * 更新Mnsblist信息
	 * 
	 */
	private void updateMnsblistModel(MnsMnsblist mnsMnsblist) throws ApiException {
		if (null == mnsMnsblist) {
			return;
		}
		try {
			mnsMnsblistMapper.updateByPrimaryKeyWithBLOBs(mnsMnsblist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMnsblistModel.ex");
		}
		
	}

	/**
	 * 更新Mnsblist状态信息
	 * 
	 */
	private void updateStateMnsblistModel(Integer mnsblistId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or state is ignored without error, while oldDataState may be null and is
		// passed on in the map as is.
		if (null == mnsblistId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mnsblistId", mnsblistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = mnsMnsblistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMnsblistModel.ex");
		}
		// Zero updated rows raises the ".null" error, so callers see an exception rather than a
		// silent no-op.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMnsblistModel.null");
		}
		
	}

	/**
	 * 生成Mnsblist信息
	 * 
	 */
	private MnsMnsblist makeMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean, MnsMnsblist oldMnsMnsblist) {
		if (null == mnsMnsblistDomainBean) {
			return null;
		}
		MnsMnsblist mnsMnsblist = null;
		// For an update the loaded record is the copy target, so the returned object is that same
		// record with the bean's properties applied.
		if(null==oldMnsMnsblist) {
			mnsMnsblist = new MnsMnsblist();
		}else{
			mnsMnsblist = oldMnsMnsblist;
		}
		try {
			// A copy failure is logged and null is returned, so no partly filled record is used.
			BeanUtils.copyAllPropertys(mnsMnsblist, mnsMnsblistDomainBean);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeMnsblist", e);
			return null;
		}
		
		return mnsMnsblist;
	}

	/**
	 * 更具条件查询Mnsblist信息
	 * 
	 */
	private List<MnsMnsblist> queryMnsblistModelPage(Map<String, Object> mnsMnsblistMap) {
		List<MnsMnsblist> mnsMnsblistList = null;
		try{
			mnsMnsblistList = mnsMnsblistMapper.query(mnsMnsblistMap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryMnsblistModel", e);
			return null;
		}
		return mnsMnsblistList;
	}
	
	/**
	 * 根据条件查询Mnsblist数量
	 * 
	 */
	private int countMnsblist(Map<String, Object> mnsMnsblistMap) {
		// A count error is logged and reads as zero, so a failed count and an empty result look
		// alike.
		int count = 0;
		try {
			count = mnsMnsblistMapper.count(mnsMnsblistMap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countMnsblist", e);
		}
		return count;
	}
	
	@Override
	public void saveMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean) throws ApiException {
		String checkMsg = checkMnsblist(mnsMnsblistDomainBean);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE+".saveMnsblist.checkMnsblist", checkMsg);
		}
		
		MnsMnsblist mnsMnsblist = makeMnsblist(mnsMnsblistDomainBean, null);
		if (null == mnsMnsblist) {
			throw new ApiException(SYS_CODE+".saveMnsblist.makeMnsblist");
		}
		
		setMnsblistDefault(mnsMnsblist);
		
		saveMnsblistModel(mnsMnsblist);
	}

	@Override
	public void updateMnsblistState(Integer mnsblistId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateMnsblistModel(mnsblistId, dataState, oldDataState);
		
	}

	@Override
	public void updateMnsblist(MnsMnsblistDomainBean mnsMnsblistDomainBean) throws ApiException {
		String checkMsg = checkMnsblist(mnsMnsblistDomainBean);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE+".updateMnsblist.checkMnsblist", checkMsg);
		}
		// The id comes from the bean; a null id makes the lookup return null, and the update then
		// fails with ".null".
		MnsMnsblist oldMnsMnsblist = getMnsblistModelById(mnsMnsblistDomainBean.getMnsblistId());
		if (null == oldMnsMnsblist) {
			throw new ApiException(SYS_CODE+".updateMnsblist.null", "数据为空");
		}
		
		MnsMnsblist mnsMnsblist = makeMnsblist(mnsMnsblistDomainBean, oldMnsMnsblist);
		if (null == mnsMnsblist) {
			throw new ApiException(SYS_CODE+".updateMnsblist.makeMnsblist");
		}
		setMnsblistUpdataDefault(mnsMnsblist);
		updateMnsblistModel(mnsMnsblist);
		
	}

	@Override
	public MnsMnsblist getMnsblist(Integer mnsblistId) {
		return getMnsblistModelById(mnsblistId);
	}

	@Override
	public void deleteMnsblist(Integer mnsblistId) throws ApiException {
		deleteMnsblistModel(mnsblistId);
		
	}

	@Override
	public QueryResult<MnsMnsblist> queryMnsblistPage(Map<String, Object> mnsMnsblistMap) {
		// A failed query leaves the list null, while the count below is still run and set.
		List<MnsMnsblist> list = queryMnsblistModelPage(mnsMnsblistMap);
		QueryResult<MnsMnsblist> result = new QueryResult<MnsMnsblist>();
		PageTools pageTools=new PageTools();
		// List and count are separate queries on the same map; only the record count is put on the
		// PageTools.
		pageTools.setRecordCount(countMnsblist(mnsMnsblistMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
	

	/**
	 * 更新Mnsblist信息
	 * 
	 */
	private void updateMnsblistOcodeModle(String mnslistCode,String mnsblistOCode,String tenantCode){
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("mnslistCode", mnslistCode);
		map.put("mnslistOcode", mnsblistOCode);
		map.put("tenantCode", tenantCode);
		
		try {
			mnsMnsblistMapper.updateMnsblistOcode(map);
		} catch (ApiException e) {
			logger.error(SYS_CODE+"updateMnsblistOcodeModle.e", map.toString(), e);
		}
	}
	@Override
	public void updateMnsblistOcode(String mnslistCode,String mnsblistOCode,String tenantCode) throws ApiException {
		updateMnsblistOcodeModle(mnslistCode,mnsblistOCode,tenantCode);
		
	}

	/**
	 * 自动发送消息
	 */
	@Override
	public void autosendMns() throws ApiException{
		
	}
	/**
	 * One instance shared by the whole class, created on first request and guarded by lock.
	 */
	private static SendMnsBlistService sendMnsBlistService;
	/**
	 * 池提交代码
	 * 
	 */
	public SendMnsBlistService getsendMnsBlistService() {
		// The null check and the creation both run under the lock, so concurrent first calls build
		// only one service.
		synchronized (lock) {
			if (null == sendMnsBlistService) {
				// The MnslistService is looked up by the name "mnslistService" in the Spring
				// context, so this needs the context to be running.
				sendMnsBlistService = new SendMnsBlistService((MnslistService) SpringApplicationContextUtil.getBean("mnslistService"));
				// Twenty poll threads are registered only when the service is first created; later
				// calls return the same instance without adding more.
				for(int i=0;i<20;i++){
					sendMnsBlistService.addPollPool(new SendMnsBlistPollThread(sendMnsBlistService));
				}
			}
			return sendMnsBlistService;
		}
	}
	
}
