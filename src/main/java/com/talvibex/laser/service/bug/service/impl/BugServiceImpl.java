/*
 * Provides create, read, update, delete and paged query operations for bug records and their reply
 * records (QaBuglist), plus review and appraisal flows that move both through data-state values.
 * Public methods validate input with the overloaded check methods, build models from domain beans
 * with makeBug or makeBuglist, fill defaults, and hand the models to private wrappers around
 * QaBugMapper and QaBuglistMapper. The write wrappers turn mapper exceptions into
 * SupperApiException codes prefixed with SYS_CODE, while most read wrappers log and return null.
 * Both mappers are injected through setters and must be set before any call. The review methods
 * change a reply's state first and then, depending on the result, its bug's state.
 */
package com.talvibex.laser.service.bug.service.impl;

import com.talvibex.laser.service.bug.dao.QaBugMapper;
import com.talvibex.laser.service.bug.dao.QaBuglistMapper;
import com.talvibex.laser.service.bug.domain.QaBugDomainBean;
import com.talvibex.laser.service.bug.domain.QaBuglistDomainBean;
import com.talvibex.laser.service.bug.model.QaBug;
import com.talvibex.laser.service.bug.model.QaBuglist;
import com.talvibex.laser.service.bug.service.BugService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BugServiceImpl extends BaseServiceImpl implements BugService {
	
	/**
	 * Prefix of every error code this class throws or logs, joined with a dotted suffix such as
	 * ".saveBug.check".
	 */
	public static final String SYS_CODE = "qa.BUG.BugServiceImpl";
	
	/**
	 * Mapper for the bug table; it also supplies the database time used for default gmtCreate
	 * values.
	 */
	private QaBugMapper qaBugMapper;
	private QaBuglistMapper qaBuglistMapper;
	public void setQaBugMapper(QaBugMapper qaBugMapper) {
		this.qaBugMapper = qaBugMapper;
	}
	public void setQaBuglistMapper(QaBuglistMapper qaBuglistMapper) {
		this.qaBuglistMapper = qaBuglistMapper;
	}
	
	/**
	 * 校验QaBugDomainBean
	 * @param qaBugDomainBean
	 * @return
	 */
	private String check(QaBugDomainBean qaBugDomainBean){
        // Returns an empty string when the bean passes, otherwise the concatenated messages, so
        // callers test the result with isNotBlank. Only a non-blank userCode is required; bugId is
        // not checked here.
        if(null == qaBugDomainBean){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(qaBugDomainBean.getUserCode())){
            msg += "UserCode为空;";
        }
        return msg;
	}
	
	/**
	 * 设置QaBug默认值
	 * @param qaBug
	 */
	private void setDefault(QaBug qaBug){
        if(null == qaBug){
            return;
        }
        // Only null fields are filled, so on an update the values loaded from the existing row are
        // kept; gmtCreate stays null if getSysDate fails and returns null.
        if(null == qaBug.getDataState()){
            qaBug.setDataState(0);
        }
        if(null == qaBug.getGmtCreate()){
            qaBug.setGmtCreate(this.getSysDate());
        }
	}
	
	/**
	 * 设置QaBug默认值
	 * @param qaBug
	 */
	private void setAppUDefault(QaBug qaBug){
        // Same defaults as setDefault(QaBug); used only by saveAppUBug.
        if(null == qaBug){
            return;
        }
        if(null == qaBug.getDataState()){
            qaBug.setDataState(0);
        }
        if(null == qaBug.getGmtCreate()){
            qaBug.setGmtCreate(this.getSysDate());
        }
	}
	
	/**
	 * 保存QaBug
	 * @param qaBug
	 */
	private void saveBugModel(QaBug qaBug)throws SupperApiException{
        if (null == qaBug) {
            return;
        }
        try{
        	// insert() returns the row count; the generated bug id is set on qaBug by the mapper.
        	qaBugMapper.insert(qaBug);
	    } catch (Exception e) {
	        e.printStackTrace();
	        throw new SupperApiException(SYS_CODE+".saveBugMode.ex");
	    }
	}
	
	/**
	 * 根据传入字段查找QaBug表记录
	 * @param bugId
	 * @return
	 */
	private QaBug getBugModelById(Integer bugId) {
        // A null id, a missing row and a mapper failure all yield null, so callers cannot tell
        // them apart.
        if (null == bugId) {
            return null;
        }
        try {
            return qaBugMapper.selectByPrimaryKey(bugId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getBugModeById", e);
            return null;
        }
	}
	

	/**
	 * 更新QaBug表记录
	 * @param qaBug
	 */
	private void updateBugModel(QaBug qaBug)throws SupperApiException{
        if (null == qaBug) {
            return;
        }
        try {
            // Writes the full model including its large-object columns; unlike deleteBugModel, the
            // affected-row count is not checked.
            qaBugMapper.updateByPrimaryKeyWithBLOBs(qaBug);
        } catch (Exception e) {
            throw new SupperApiException(SYS_CODE+".saveBugMode.ex");
        }
	}
	
	/**
	 * 根据传入字段删除QaBug表记录
	 * @param bugId
	 */
	private void deleteBugModel(Integer bugId)throws SupperApiException{
        if (null == bugId) {
            return;
        }
        int i = 0;
        try {
            i = qaBugMapper.deleteByPrimaryKey(bugId);
        } catch (Exception e) {
            throw new SupperApiException(SYS_CODE+".deleteBugModel.ex");
        }
        // The delete must remove exactly one row; an unknown id removes zero rows and throws the
        // ".num" code.
        if (1 != i) {
            throw new SupperApiException(SYS_CODE+".deleteBugModel.num");
        }

	}
	
	
	/**
	 * 校验QaBuglistDomainBean
	 * @param qaBuglistDomainBean
	 * @return
	 */
	private String check(QaBuglistDomainBean qaBuglistDomainBean){
        if(null == qaBuglistDomainBean){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(qaBuglistDomainBean.getUserCode())){
            msg += "UserCode为空;";
        }
        // Replies also need the bugId they belong to; for example, a bean with a blank userCode
        // and a null bugId yields "UserCode为空;BugId为空;".
        if(null == qaBuglistDomainBean.getBugId()){
            msg += "BugId为空;";
        }
        return msg;
	}
	
	/**
	 * 设置QaBuglist默认值
	 * @param qaBuglist
	 */
	private void setDefault(QaBuglist qaBuglist){
        if(null == qaBuglist){
            return;
        }
        if(null == qaBuglist.getDataState()){
            qaBuglist.setDataState(0);
        }
        if(null == qaBuglist.getGmtCreate()){
            qaBuglist.setGmtCreate(this.getSysDate());
        }
	}
	
	/**
	 * 保存QaBuglist
	 * @param qaBuglist
	 */
	private void saveBuglistModel(QaBuglist qaBuglist)throws SupperApiException{
        if (null == qaBuglist) {
            return;
        }
        try{
	        qaBuglistMapper.insert(qaBuglist);
	    } catch (Exception e) {
	        throw new SupperApiException(SYS_CODE+".saveBuglistMode.ex");
	    }
	}
	
	/**
	 * 根据传入字段查找QaBuglist表记录
	 * @param buglistId
	 * @return
	 */
	private QaBuglist getBuglistModelById(Integer buglistId) {
        if (null == buglistId) {
            return null;
        }
        try {
            return qaBuglistMapper.selectByPrimaryKey(buglistId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getBuglistModeById", e);
            return null;
        }
	}
	
	/**
	 * 更新QaBuglist表记录
	 * @param qaBuglist
	 */
	private void updateBuglistModel(QaBuglist qaBuglist)throws SupperApiException{
        if (null == qaBuglist) {
            return;
        }
        try{
            qaBuglistMapper.updateByPrimaryKeyWithBLOBs(qaBuglist);
        } catch (Exception e) {
            throw new SupperApiException(SYS_CODE+".saveBuglistMode.ex");
        }

	}
	
	/**
	 * 根据传入字段删除QaBuglist表记录
	 * @param buglistId
	 */
	private void deleteBuglistModel(Integer buglistId)throws SupperApiException{
        if (null == buglistId) {
            return;
        }
        int i = 0;
        try {
            i = qaBuglistMapper.deleteByPrimaryKey(buglistId);
        } catch (Exception e) {
            throw new SupperApiException(SYS_CODE+".deleteBuglistModel.ex");
        }
        // Exactly one reply row must be removed, otherwise the ".num" code is thrown.
        if (1 != i) {
            throw new SupperApiException(SYS_CODE+".deleteBuglistModel.num");
        }
	}
	
	/**
	 * Removes replies by their bugId; the row count is not checked, so a bug with no replies
	 * passes without error.
	 */
	private void deleteByBugId(Integer bugId)throws SupperApiException{
        if (null == bugId) {
            return;
        }
        try {
            qaBuglistMapper.deleteByBugId(bugId);
        } catch (Exception e) {
            throw new SupperApiException(SYS_CODE+".deleteBuglistModel.ex");
        }
	}
	
	/**
	 * 获取系统时间
	 * @return
	 */
	private Date getSysDate(){
		// Reads the current time from the database through the bug mapper and returns null on
		// failure, which leaves default gmtCreate values unset.
		try{
			return qaBugMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	/**
	 * 更新状态
	 * @param bugId,dataState
	 */
	private void updateStateBugMode(Integer bugId,Integer dataState,Integer oldDataState)throws SupperApiException{
        // Both the id and the new state must be present, or the call does nothing. oldDataState
        // goes to the mapper alongside the new state. The affected-row count is not read, unlike
        // updateStateBuglistMode, which throws on zero rows.
        if ((null == bugId) || (null == dataState)) {
            return;
        }
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("bugId", bugId);
            map.put("dataState", dataState);
            map.put("oldDataState", oldDataState);
            qaBugMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new SupperApiException(SYS_CODE+".updateStateBugMode.ex");
        }
	}
	
	private void updateStateBuglistMode(Integer buglistId,Integer dataState,Integer oldDataState)throws SupperApiException{
		if ((null == buglistId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("buglistId", buglistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try{
        	i = qaBuglistMapper.updateStateByPrimaryKey(map);
	    } catch (Exception e) {
	        throw new SupperApiException(SYS_CODE+".updateStateBuglistMode.ex");
	    }
        // Zero affected rows is reported with the ".null" code.
        if (i <= 0) {
        	throw new SupperApiException(SYS_CODE+".updateStateBuglistMode.null");
        } 
	}
	
	/**
	 * The three query wrappers return null on any mapper failure, and the public query methods
	 * pass that null on as the list.
	 */
	private List<QaBug> queryBugModel(Map<String, Object> parammap) {
        try {
            return qaBugMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryBug", e);
            return null;
        }

	}
	private List<QaBug> queryBugModelFuzzy(Map<String, Object> parammap) {
        try {
            return qaBugMapper.queryFuzzy(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryBug", e);
            return null;
        }

	}
	private List<QaBuglist> queryBuglistModel(Map<String, Object> parammap) {
        try {
            return qaBuglistMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryBuglist", e);
            return null;
        }
	}
	
	/**
	 * 利用QaBugDomainBean 生成/更新 QaBug
	 * @param qaBugDomainBean
	 * @param qaBug
	 * @return
	 */
	private QaBug makeBug(QaBugDomainBean qaBugDomainBean, QaBug qaBug){
        // With qaBug null, a new model is built for the save path; with a loaded row, the bean is
        // copied onto it for the update path. A copy failure is only logged, so the returned model
        // may be partly filled.
        if (null == qaBugDomainBean) {
            return null;
        }
        if(null == qaBug) {
        	qaBug = new QaBug();
        }
        try {
            BeanUtils.copyAllPropertys(qaBug, qaBugDomainBean);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeBug", e);
        }
        return qaBug;
	}
	
	private QaBuglist makeBuglist(QaBuglistDomainBean qaBuglistDomainBean, QaBuglist qaBuglist){
        if (null == qaBuglistDomainBean) {
            return null;
        }
        if(null == qaBuglist) {
        	qaBuglist = new QaBuglist();
        }
        try {
            BeanUtils.copyAllPropertys(qaBuglist, qaBuglistDomainBean);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeBuglist", e);
        }
        return qaBuglist;
	}
	
	/**
	 * Returns 0 when the count fails, so a page then reports no records.
	 */
	private int countBug(Map<String, Object> map){
		int i = 0;
		try{
	        i = qaBugMapper.count(map);
	    } catch (Exception e) {
	        logger.error(SYS_CODE + ".countBug", e);
	    }
	    return i;
	}
	
	public String saveBug(QaBugDomainBean qaBugDomainBean) throws SupperApiException {
        // check rejects a null bean, so makeBug cannot return null here; the returned id is read
        // from the model after the insert.
        String msg = check(qaBugDomainBean);
        if(StringUtils.isNotBlank(msg)){
            throw new SupperApiException(SYS_CODE+".saveBug.check",msg);
        }
        QaBug qaBug = makeBug(qaBugDomainBean, null);
        setDefault(qaBug);
        saveBugModel(qaBug);
        return qaBug.getBugId().toString();
	}

	public void updateBugState(Integer bugId, Integer dataState,Integer oldDataState)
			throws SupperApiException {
		
		updateStateBugMode(bugId, dataState,oldDataState);
	
	}

	public void updateBug(QaBugDomainBean qaBugDomainBean)
			throws SupperApiException {
				
        // Because check does not require bugId, a missing id reaches getBugModelById, comes back
        // as null and fails with ".updateBug.null".
        String msg = check(qaBugDomainBean);
        if(StringUtils.isNotBlank(msg)){
            throw new SupperApiException(SYS_CODE+".updateBug.check",msg);
        }
        QaBug oldQaBug = this.getBugModelById(qaBugDomainBean.getBugId());
        if(null == oldQaBug){
            throw new SupperApiException(SYS_CODE+".updateBug.null","数据为空");
        }
        QaBug qaBug = makeBug(qaBugDomainBean, oldQaBug);
        setDefault(qaBug);
        updateBugModel(qaBug);

	}
	
	
	public QaBug getBug(Integer bugId) {

       return this.getBugModelById(bugId);
	}

	/**
	 * The bug row is deleted first; if that does not remove exactly one row, the exception stops
	 * the call before its replies are deleted.
	 */
	public void deleteBug(Integer bugId) throws SupperApiException {
		this.deleteBugModel(bugId);
		this.deleteByBugId(bugId);
	}

	public QueryResult<QaBug> queryBugPage(Map<String, Object> map) {

		List<QaBug> qaBugList = this.queryBugModel(map);
		// queryBugModel returns null when the query throws, and this loop is then skipped.
		// Each bug also costs one further reply query, so a page of 20 bugs
		// runs 22 queries counting the count.
		if (null != qaBugList)
		for (QaBug aaa:qaBugList){
			Map<String, Object> maps = new HashMap<String, Object>();
			maps.put("bugId", aaa.getBugId());
			aaa.setBugList(this.queryBuglist(maps));
		}
		
		QueryResult<QaBug> queryResult = new QueryResult<QaBug>();
		PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(countBug(map));
    	queryResult.setPageTools(pageTools);
    	queryResult.setList(qaBugList);
       return queryResult;
	}
	
	/**
	 * Same as queryBugPage, but uses the fuzzy query and does not attach replies; the record count
	 * comes from the same countBug call with the same map.
	 */
	public QueryResult<QaBug> queryBugPageFuzzy(Map<String, Object> map) {

		List<QaBug> qaBugList = this.queryBugModelFuzzy(map);
		QueryResult<QaBug> queryResult = new QueryResult<QaBug>();
		PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(countBug(map));
    	queryResult.setPageTools(pageTools);
    	queryResult.setList(qaBugList);
       return queryResult;
	}
	
	/**
	 * Returns the fuzzy query result alone, with no replies and no count; the result is null on
	 * failure.
	 */
	public List<QaBug> queryBugListNew(Map<String, Object> map) {
		List<QaBug> qaBugList = this.queryBugModelFuzzy(map);
		 
       return qaBugList;
	}

	//问题回复相关
	public void saveBuglist(QaBuglistDomainBean qaBuglistDomainBean)
			throws SupperApiException {

        String msg = check(qaBuglistDomainBean);
        if(StringUtils.isNotBlank(msg)){
            throw new SupperApiException(SYS_CODE+".saveBuglist.check",msg);
        }
        QaBuglist qaBuglist = makeBuglist(qaBuglistDomainBean, null);
        setDefault(qaBuglist);
        saveBuglistModel(qaBuglist);
        
	}

	public void updateBuglistState(Integer buglistId, Integer dataState,Integer oldDataState)
			throws SupperApiException {

		updateStateBuglistMode(buglistId, dataState,oldDataState);
		
	}

	public void updateBuglist(QaBuglistDomainBean qaBuglistDomainBean)
			throws SupperApiException {
				
        String msg = check(qaBuglistDomainBean);
        if(StringUtils.isNotBlank(msg)){
            throw new SupperApiException(SYS_CODE+".updateBuglist.check",msg);
        }
        // The reply is looked up by buglistId, which check does not require, so a null id ends in
        // ".updateBuglist.null".
        QaBuglist oldQaBuglist = this.getBuglistModelById(qaBuglistDomainBean.getBuglistId());
        if(null == oldQaBuglist){
            throw new SupperApiException(SYS_CODE+".updateBuglist.null","数据为空");
        }
        QaBuglist qaBuglist = makeBuglist(qaBuglistDomainBean, oldQaBuglist);
        setDefault(qaBuglist);
        updateBuglistModel(qaBuglist);

	}

	public QaBuglist getBuglist(Integer buglistId) {

		return this.getBuglistModelById(buglistId);
	}

	public void deleteBuglist(Integer buglistId) throws SupperApiException {
		
		this.deleteBuglistModel(buglistId);
	}

	public List<QaBuglist> queryBuglist(Map<String, Object> map) {
		
		return this.queryBuglistModel(map);
	}

	public void replyBug(QaBuglistDomainBean qaBuglistDomainBean,Integer dataState,Integer oldDataState)
			throws SupperApiException {
		// The reply is saved before the bug state changes, so a failed validation or insert leaves
		// the bug state untouched. check rejects a null bugId, so the state update always receives
		// an id.
		this.saveBuglist(qaBuglistDomainBean);//问题回复，根据用户输入
		this.updateStateBugMode(qaBuglistDomainBean.getBugId(), dataState,oldDataState);//问题表状态根据回复修改
		
	}

	/**
	 * Unlike the other read helpers, a mapper failure here is rethrown rather than logged. The
	 * method compiles without a throws clause because SupperApiException is unchecked.
	 */
	public QaBuglist selectOneRecord(Map<String, Object> map) {

		QaBuglist bugList = null;

		try{
	        bugList =  qaBuglistMapper.selectOneRecord(map);
	    } catch (Exception e) {
	        throw new SupperApiException(SYS_CODE + ".selectOneRecord.error","审核公告异常");
	    }
	    return bugList;
	
	}

	public void updateForCheckBuglist(Map<String, Object> map)
			throws SupperApiException {
		Map<String, Object> params = null;
		int buglistResult = 0;
		// checkFlag, bugId, buglistId and memo must all be present in the map, because toString()
		// is called on each before the blank check; memo may still be blank.
		String checkFlag = (String)map.get("checkFlag").toString();
		String bugId = (String)map.get("bugId").toString();
		String buglistId = (String)map.get("buglistId").toString();
		String memo = (String)map.get("memo").toString();
		if(StringUtils.isBlank(checkFlag) || StringUtils.isBlank(bugId) || StringUtils.isBlank(buglistId)){
			throw new SupperApiException(SYS_CODE+".checkBugListPost.check","审核问题回复失败-要素为空");
		}
		// Flag "0" rejects the reply: a memo is required, and the reply moves from state 0 to 1.
		// Only if exactly one reply row changed does the bug go from state 1 back to 0.
		if("0".equals(checkFlag)){
			if(StringUtils.isBlank(memo)){
				throw new SupperApiException(SYS_CODE+".checkBugListPost.check","审核问题回复失败-审核附言为空");
			}else {
				params = new HashMap<String, Object>();
				params.put("buglistId", buglistId);
				params.put("memo", memo);
				params.put("dataState", "1");
				params.put("oldDataState", "0");
				// The states are passed as strings here, while updateStateBugMode passes Integers.
				buglistResult = qaBuglistMapper.updateForCheckBuglist(params);
				if(1==buglistResult){ //如果修改buglist表数据一行,修改对应的bug表数据
					updateStateBugMode(Integer.parseInt(bugId), 0,1);
				}
			}
		}
		
		else if("1".equals(checkFlag)){
			// Flag "1" approves the reply: the memo is optional, and the reply goes from state 0
			// to 2. On exactly one changed row, the bug goes from state 1 to 4. Any other flag
			// value changes nothing.
			params = new HashMap<String, Object>();
			params.put("buglistId", buglistId);
			params.put("memo", memo);
			params.put("dataState", "2");
			params.put("oldDataState", "0");
			buglistResult = qaBuglistMapper.updateForCheckBuglist(params);
			if(1==buglistResult){ //如果修改buglist表数据一行,修改对应的bug表数据
				updateStateBugMode(Integer.parseInt(bugId), 4,1);
			}
		}
			
		
	}

	public void updateForCheckNotice(Map<String, Object> map)
			throws SupperApiException {

		int bugResult = 0;
		String checkFlag = (String)map.get("checkFlag").toString();
		String bugId = (String)map.get("bugId").toString();
		String memo = (String)map.get("memo").toString();
		if(StringUtils.isBlank(checkFlag) || StringUtils.isBlank(bugId)){
			throw new SupperApiException(SYS_CODE+".checkBugListPost.check","审核公告失败-要素为空");
		}
		// bugId must parse as an integer, or parseInt throws NumberFormatException. The bug must
		// exist and be in state 1 before either review branch runs.
		QaBug oldqaBug = this.getBug(Integer.parseInt(bugId));
		if(null == oldqaBug || 1 != oldqaBug.getDataState()){	//只允许状态为1的记录进行审核
			throw new SupperApiException(SYS_CODE + ".updateForCheckNotice.null", "数据为空或状态非法");
		}
		// Flag "0" requires a memo and sets state 3. The whole loaded record is written back with
		// updateByPrimaryKey, and exactly one row must change.
		if("0".equals(checkFlag)){
			if(StringUtils.isBlank(memo)){
				throw new SupperApiException(SYS_CODE+".checkBugListPost.check","审核公告失败-审核附言为空");
			}else{
				oldqaBug.setMemo(memo);
				oldqaBug.setDataState(3);
				bugResult = qaBugMapper.updateByPrimaryKey(oldqaBug);
				if(1!=bugResult){
					throw new SupperApiException(SYS_CODE + ".updateForCheckNotice.error", "审核公告异常");
				}
			}
		}
		
		else if("1".equals(checkFlag)){
			if(!StringUtils.isBlank(memo)){
				oldqaBug.setMemo(memo);
			}
			// Flag "1" keeps the memo only if it is non-blank and sets state 2, with the same
			// one-row check; any other flag does nothing.
			oldqaBug.setDataState(2);
			bugResult = qaBugMapper.updateByPrimaryKey(oldqaBug);
			if(1!=bugResult){
				throw new SupperApiException(SYS_CODE + ".updateForCheckNotice.error", "审核公告异常");
			}
		}
	}

	public void userAppraise(Map<String, Object> map)
			throws SupperApiException {

		Map<String, Object> params = null;
		String checkFlag = (String)map.get("checkFlag").toString();
		String bugId = (String)map.get("bugId").toString();
		String buglistId = (String)map.get("buglistId").toString();

		if(StringUtils.isBlank(checkFlag) || StringUtils.isBlank(bugId) || StringUtils.isBlank(buglistId)){
			throw new SupperApiException(SYS_CODE+".checkBugListPost.check","评价失败-要素为空");
		}
		// Only bugId and dataState are set on this model before the selective update, which moves
		// the bug to state 2 whatever its previous state and must change exactly one row.
		QaBug qaBug = new QaBug();
		qaBug.setBugId(Integer.parseInt(bugId));
		qaBug.setDataState(2); //先将bug表状态置为2
		int bugResult = qaBugMapper.updateByPrimaryKeySelective(qaBug);//更改bug主表状态
		if(1!=bugResult){
			throw new SupperApiException(SYS_CODE + ".userAppraise.error", "评价异常");
		}
		else{
			// Flag "0" then moves the reply from state 2 to 1 and the bug from state 2 to 5,
			// without checking the reply update's row count. Any other flag leaves the bug in
			// state 2.
			if("0".equals(checkFlag)){
				params = new HashMap<String, Object>();
				params.put("buglistId", buglistId);
				params.put("dataState", "1");
				params.put("oldDataState", "2");
				qaBuglistMapper.updateForCheckBuglist(params);//当前回复状态由2改为1
				updateStateBugMode(Integer.parseInt(bugId), 5,2);//bug状态由2改为5
			}
		}
		
	}

	/**
	 * Like saveBug, but applies setAppUDefault and returns no id.
	 */
	public void saveAppUBug(QaBugDomainBean qaBugDomainBean)
			throws SupperApiException {
		 String msg = check(qaBugDomainBean);
	        if(StringUtils.isNotBlank(msg)){
	            throw new SupperApiException(SYS_CODE+".saveBug.check",msg);
	        }
	        QaBug qaBug = makeBug(qaBugDomainBean, null);
	        setAppUDefault(qaBug);
	        saveBugModel(qaBug);
	}

	public void updateBugShowById(Integer bugId, Integer bugShow,
			Integer oldDataState) {
		// No throws clause is declared, yet a SupperApiException from updateBugShowBugMode still
		// reaches the caller because it is unchecked.
		updateBugShowBugMode(bugId, bugShow,oldDataState);
	}


	private void updateBugShowBugMode(Integer bugId, Integer bugShow,
			Integer oldDataState) throws SupperApiException {
		 // A null bugId or bugShow makes the call a no-op; oldDataState is passed to the mapper
		 // with the new value, and the affected-row count is not read.
		 if ((null == bugId) || (null == bugShow)) {
	            return;
	        }
	        try {
	            Map<String, Object> map = new HashMap<String, Object>();
	            map.put("bugId", bugId);
	            map.put("bugShow", bugShow);
	            map.put("oldDataState", oldDataState);
	            qaBugMapper.updateBugShowByPrimaryKey(map);
	        } catch (Exception e) {
	            throw new SupperApiException(SYS_CODE+".updateBugShowBugMode.ex");
	        }
	}

	

}
