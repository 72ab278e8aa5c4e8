/*
 * Keeps sm_seclist records in the database and, through DisUtil under the key "SmSeclist-pro", a
 * JSON map of active records. Each save and update also writes an audit row to sm_seclog. Public
 * methods build an SmSeclist from the domain object, fill defaults and call private *Model
 * helpers, which wrap the mappers and turn their failures into ApiException. Each cache change
 * then goes through refreshCache, which reads the whole map, adds or removes one record and writes
 * the whole map back. querySeclistCache rebuilds the map from every record whose dataState is 1.
 * Both mappers must be injected through their setters before any call.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.Seclist;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmSeclistMapper;
import com.talvibex.laser.service.security.dao.SmSeclogMapper;
import com.talvibex.laser.service.security.domain.SmSeclistDomain;
import com.talvibex.laser.service.security.model.SmSeclist;
import com.talvibex.laser.service.security.model.SmSeclog;
import com.talvibex.laser.service.security.service.SeclistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户端安全控制业务对象（sm_seclist）服务实现类
 */
public class SeclistServiceImpl extends BaseServiceImpl implements SeclistService {

	

    /**
     * Prefix for log messages and ApiException codes; each method appends its own name, e.g.
     * SYS_CODE + ".saveSeclist.checkSeclist".
     */
    public static final String SYS_CODE = "sm.SECURITY.SeclistServiceImpl";
    
    
    /**
     * Every sm_seclist read and write goes through this mapper, including the database time and
     * the highest code.
     */
    private SmSeclistMapper smSeclistMapper;
    /**
     * Used only by saveSeclog to insert audit rows.
     */
    private SmSeclogMapper smSeclogMapper;

    public void setSmSeclistMapper(SmSeclistMapper smSeclistMapper) {
        this.smSeclistMapper = smSeclistMapper;
    }

    public void setSmSeclogMapper(SmSeclogMapper smSeclogMapper) {
        this.smSeclogMapper = smSeclogMapper;
    }

    private Date getSysDate() {
        // Timestamps come from the database via selectSysDate. On failure the error is logged and
        // null is returned, so a gmtCreate or gmtModified default may stay null.
        try {
            return smSeclistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）数据合法性校验
    *
    * @param SmSeclistDomain
    *            客户端安全控制业务对象（sm_seclist）信息
    * @return: String 数据合法性校验错误时，返回错误信息
    */
    private String checkSeclist(SmSeclistDomain smSeclistDomain) {
        // Only a null argument fails. Any non-null domain yields the empty string, which callers
        // treat as valid through isNotBlank.
        if (null == smSeclistDomain) {
            return "参数为空";
        }
        String msg = "";
        
        return msg;
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）数据填充
    *
    * @param SmSeclist
    *            客户端安全控制业务对象（sm_seclist）信息
    * @return:  无
    */
    private void setSeclistDefault(SmSeclist smSeclist) {
        if (null == smSeclist) {
            return;
        }
        // Defaults fill only null fields, so values copied from the domain win. A new row with
        // state 0 is not put in the cache by saveSeclist; refreshCache adds only for state 1.
        if (null == smSeclist.getDataState()) {
            smSeclist.setDataState(0);
        }
        if (null == smSeclist.getGmtCreate()) {
            smSeclist.setGmtCreate(getSysDate());
        }
        // The code is the current maximum plus 1. For example, a maximum of 41 gives
        // makeMaxCode8(42). When the query fails, getMaxCode throws and no code is built.
        // Concurrent saves can read the same maximum.
        if(StringUtils.isBlank(smSeclist.getSeclistCode())){
        	int code = getMaxCode();
        	code++;
        	smSeclist.setSeclistCode(makeMaxCode8(code));
        }
    }
    /**
	*
	* 客户端安全控制业务对象（sm_seclist）获得最大编号
	*
	* @return:  int 最大编号
	 */
	private int getMaxCode(){
		int code = 0;
		// Unlike the other readers, a failure here is rethrown as an unchecked
		// IllegalStateException, so the save stops instead of building a code from 0.
		try {
			code=smSeclistMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
			throw new IllegalStateException(SYS_CODE + ".getMaxCode", e);
		}
       return code;
	}

    /**
	*
	* 客户端安全控制日志表对象（sm_seclog）数据填充
	*
	* @param SmSeclog
	*            客户端安全控制日志表对象（sm_seclog）信息
	* @return:  无
	 */
	private void setSeclogDefault(SmSeclog smSeclog) {
		  // Same rules as the sm_seclist defaults: null state becomes 0, and a null gmtCreate
		  // takes the database time, which is itself null if that query fails.
		  if(null == smSeclog){
			   return;
		  }
		  if(null == smSeclog.getDataState()){
			  smSeclog.setDataState(0);
		  }
		  if(null == smSeclog.getGmtCreate()){
			  smSeclog.setGmtCreate(this.getSysDate());
		  }
	}

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）数据填充
    *
    * @param SmSeclist
    *            客户端安全控制业务对象（sm_seclist）信息
    * @return: 无
    */
    private void setSeclistUpdataDefault(SmSeclist smSeclist) {
        if (null == smSeclist) {
            return;
        }
        // A gmtModified already present on the object is kept. Only a null one gets the database
        // time.
        if (null == smSeclist.getGmtModified()) {
            smSeclist.setGmtModified(getSysDate());
        }
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）保存
    *
    * @param SmSeclist
    *            客户端安全控制业务对象（sm_seclist）信息
    * @return: int 影响行数
    */
    private int saveSeclistModel(SmSeclist smSeclist) throws ApiException {
        // A null model returns 0 without touching the database. saveSeclist later reads seclistId
        // from this same object, so the id must be set on it by the insert.
        if (null == smSeclist) {
            return 0;
        }
        // The mapper exception is replaced by an ApiException that carries only the code string.
        try {
            return smSeclistMapper.insert(smSeclist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSeclistModel.ex");
        }
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）根据主键查询
    *
    * @param seclistId
    *            客户端安全控制业务对象（sm_seclist）主键
    * @return: SmSeclist 客户端安全控制业务对象（sm_seclist）信息
    */
    private SmSeclist getSeclistModelById(Integer seclistId) {
        // A null id and a failed query both give null, so callers cannot tell a missing row from
        // an error.
        if (null == seclistId) {
            return null;
        }
        try {
            return smSeclistMapper.selectByPrimaryKey(seclistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSeclistModelById", e);
            return null;
        }
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）根据主键删除
    *
    * @param seclistId
    *            客户端安全控制业务对象（sm_seclist）主键
    * @return: void
    */
    private void deleteSeclistModel(Integer seclistId) throws ApiException {
        if (null == seclistId) {
            return;
        }
        // Exactly one row must be deleted. A count of 0 (id not present) or more than 1 raises the
        // ".num" ApiException.
        int i = 0;
        try {
            i = smSeclistMapper.deleteByPrimaryKey(seclistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSeclistModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteSeclistModel.num");
        }
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）根据对象类型、对象编号等条件批量删除
    *
    * @param seclistOtype, seclistOcode, seclistType, seclistUtype
    *            删除条件
    * @return: void
    */
    private void deleteSeclistBatchModel(Integer seclistOtype, String seclistOcode, Integer seclistType, Integer seclistUtype) throws ApiException {
        // Otype and ocode are required; type and utype go into the map as given, null included.
        // The deleted row count is not checked, so a filter matching nothing passes.
        if (null == seclistOtype || null == seclistOcode) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("seclistOtype", seclistOtype);
        map.put("seclistOcode", seclistOcode);
        map.put("seclistType", seclistType);
        map.put("seclistUtype", seclistUtype);
        try {
        	smSeclistMapper.deleteBatch(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSeclistBatchModel.ex");
        }
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）修改
    *
    * @param SmSeclist
    *            客户端安全控制业务对象（sm_seclist）信息
    * @return: void
    */
    private void updateSeclistModel(SmSeclist smSeclist) throws ApiException {
        if (null == smSeclist) {
            return;
        }
        // The row count is not checked here. Unlike most wrappers, this one keeps the cause in the
        // ApiException.
        try {
            smSeclistMapper.updateByPrimaryKeySelective(smSeclist);
            return;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSeclistModel.ex",e);
        }
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）根据主键修改状态
    *
    * @param seclistId,dataState,oldDataState
    *            客户端安全控制业务对象（sm_seclist）主键、新状态、原状态
    * @return: void
    */
    private void updateStateSeclistModel(Integer seclistId, Integer dataState, Integer oldDataState) throws ApiException {
        // oldDataState may be null and is passed through in the map.
        if (null == seclistId || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("seclistId", seclistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
        	i = smSeclistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSeclistModel.ex");
        }
        // A count of 0 means no row changed, for example an id that is not present, and raises the
        // ".null" ApiException.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSeclistModel.null");
        }
    }
    
    /**
     *
     * 客户端安全控制业务对象（sm_seclist）根据主键修改值信息
     *
     * @param seclistId, seclistOvalue1, seclistOvalue2, seclistValue1
     *            客户端安全控制业务对象（sm_seclist）主键及要修改的值
     * @return: void
     */
     private void updateSeclistMesModel(Integer seclistId, String seclistOvalue1, String seclistOvalue2, String seclistValue1) throws ApiException {
         if (null == seclistId) {
             return;
         }
         // The update runs only if ovalue1 or value1 is non-null. A call such as (5, null, "x",
         // null) returns without updating, even though ovalue2 is set.
         if (null == seclistOvalue1 && null == seclistValue1) {
             return;
         }
         Map<String,Object> map=new HashMap<String, Object>();
         map.put("seclistId", seclistId);
         map.put("seclistOvalue1", seclistOvalue1);
         map.put("seclistOvalue2", seclistOvalue2);
         map.put("seclistValue1", seclistValue1);
         int i = 0;
         try {
         	i = smSeclistMapper.updateMesByPrimaryKey(map);
         } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".updateSeclistMesModel.ex");
         }
         // As with the state update, zero changed rows is an error.
         if (i <= 0) {
             throw new ApiException(SYS_CODE + ".updateSeclistMesModel.null");
         }
     }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）构建
    *
    * @param SmSeclistDomain
    *            客户端安全控制业务对象（sm_seclist）信息
    * @return: SmSeclist 客户端安全控制业务对象（sm_seclist）信息
    */
    private SmSeclist makeSeclist(SmSeclistDomain smSeclistDomain, SmSeclist smSeclist) {
        // Copies the domain onto the given model. updateSeclist passes the stored row so domain
        // values are merged onto it; null means a fresh model. A failed copy is only logged, and
        // the object returned may be partly filled.
        if (null == smSeclistDomain) {
            return null;
        }
        if (null == smSeclist) {
            smSeclist = new SmSeclist();
        }
        try {
            BeanUtils.copyAllPropertys(smSeclist, smSeclistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSeclist", e);
        }
        return smSeclist;
    }

    /**
     *
     * 客户端安全控制业务对象（sm_seclist）分页查询
     * 
     * @param Map<String,Object>
     *            客户端安全控制业务对象（sm_seclist）信息
     * @return: List<SmSeclist> 客户端安全控制业务对象（sm_seclist）信息集合
     */
    private List<SmSeclist> querySeclistModelPage(Map<String,Object> parammap) {
        // Shared by the page query, the batch-delete lookup and the cache reload. On failure it
        // returns null: querySeclistPage passes that on as the list, querySeclistCache treats it
        // like an empty result, and deleteSeclistBatch throws.
        try {
            return smSeclistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySeclistModel", e);
            return null;
        }
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）数据统计
    *
    * @param map
    *            客户端安全控制业务对象（sm_seclist）信息
    * @return: int 记录数
    */
    private int countSeclist(Map<String,Object> map) {
        int i = 0;
        // A failed count is logged and reported as 0 records.
        try {
            i = smSeclistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSeclist", e);
        }
        return i;
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）保存
    *
    * @param smSeclistDomain
    *            客户端安全控制业务对象domain（sm_seclist）信息
    * @return: int 主键
    */
    @Override
    public int saveSeclist(SmSeclistDomain smSeclistDomain) throws ApiException {
        String msg = checkSeclist(smSeclistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveSeclist.checkSeclist", msg);
        }
        // Order matters: defaults (including the generated code) must be set before the insert.
        // The id is read from the same object after the insert.
        SmSeclist smSeclist = makeSeclist(smSeclistDomain, null);
        setSeclistDefault(smSeclist);
        saveSeclistModel(smSeclist);
        int seclistId = smSeclist.getSeclistId();
        //记log
        if(seclistId != 0) {
        	String seclogNewcontent = getSmSeclistModContent(smSeclist);;
        	SmSeclog smSeclog = new SmSeclog();
        	smSeclog.setSeclogNewcontent(seclogNewcontent);
        	smSeclog.setSeclogType("0");
        	smSeclog.setSeclistId(seclistId);
        	setSeclogDefault(smSeclog);
        	saveSeclog(smSeclog);
        }
        return seclistId;
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）批量保存
    *
    * @param smSeclistDomainList
    *            客户端安全控制业务对象domain（sm_seclist）信息
    *            cacheFlag-是否刷缓存（0-否，1-是）
    * @return: List<Integer> 主键
    */
    @Override
	public List<Integer> saveSeclistLot(List<SmSeclistDomain> smSeclistDomainList,String cacheFlag) throws ApiException {
    	List<Integer> seclistIdList= new ArrayList<Integer>();
    	// A null or empty list returns null, not an empty list.
    	if(smSeclistDomainList == null || smSeclistDomainList.size() < 1) {
    		return null;
    	}
    	int seclistId;
    	// Items are saved one at a time through saveSeclist. An ApiException on one item ends the
    	// loop, and no id list is returned.
    	for(SmSeclistDomain smSeclistDomain : smSeclistDomainList) {
    		seclistId = saveSeclist(smSeclistDomain);
    		seclistIdList.add(seclistId);
    		// With cacheFlag "1", each new row is moved from state 0 to 1, which also adds it to
    		// the cache. Any other flag leaves the new rows out of the cache.
    		if(StringUtils.isNotBlank(cacheFlag)&& "1".equals(cacheFlag)) {
    			updateSeclistState(seclistId, 1, 0);
    		}
    	}
    	return seclistIdList;
    }

    /**
     *
     * 客户端安全控制业务对象（sm_seclist）保存并刷新缓存
     *
     * @param smSeclistDomain
     *            客户端安全控制业务对象domain（sm_seclist）信息
     * @return: int 主键
     */
     @Override
     public int saveSeclistBatch(SmSeclistDomain smSeclistDomain) throws ApiException {
         String msg = checkSeclist(smSeclistDomain);
         if (StringUtils.isNotBlank(msg)) {
             throw new ApiException(SYS_CODE + ".saveSeclist.checkSeclist", msg);
         }
         SmSeclist smSeclist = makeSeclist(smSeclistDomain, null);
         setSeclistDefault(smSeclist);
         saveSeclistModel(smSeclist);
         // Unlike saveSeclist, the new row is put in the cache at once with flag 1, whatever
         // dataState the defaults stored (0 unless the domain gave one).
         refreshCache(smSeclist, 1);
         int seclistId = smSeclist.getSeclistId();
         //记log
         if(seclistId != 0) {
         	String seclogNewcontent = getSmSeclistModContent(smSeclist);;
         	SmSeclog smSeclog = new SmSeclog();
         	smSeclog.setSeclogNewcontent(seclogNewcontent);
         	smSeclog.setSeclogType("0");
         	smSeclog.setSeclistId(seclistId);
         	setSeclogDefault(smSeclog);
         	saveSeclog(smSeclog);
         }
         return seclistId;
     }

	/**
	 * Public helper; a null log does nothing, and an insert failure becomes an ApiException
	 * without the cause.
	 */
	public void saveSeclog(SmSeclog smSeclog) throws ApiException {
		 if (null == smSeclog) {
	            return;
	        }
	        try {
	        	smSeclogMapper.insert(smSeclog);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".saveSeclog.ex");
	        }
		
	}

	/**
	 * Fields come in a fixed order, and null fields print as "null". The domain overload below
	 * uses the same format, so old and new content in an update log line up field by field.
	 */
	public String getSmSeclistModContent(SmSeclist smSeclist) {
		StringBuffer sb = new StringBuffer();
		sb.append("CODE:"+smSeclist.getSeclistCode())
		.append(",Otype:"+smSeclist.getSeclistOtype())
		.append(",Ocode:"+smSeclist.getSeclistOcode())
		.append(",Oname:"+smSeclist.getSeclistOname())
		.append(",Type:"+smSeclist.getSeclistType())
		.append(",Rtype:"+smSeclist.getSeclistRtype())
		.append(",Proxy:"+smSeclist.getSeclistProxy())
		.append(",Dire:"+smSeclist.getSeclistDire())
		.append(",Dateflag:"+smSeclist.getSeclistDateflag())
		.append(",Sdate:"+smSeclist.getSeclistSdate())
		.append(",Edate:"+smSeclist.getSeclistEdate())
		.append(",Value1:"+smSeclist.getSeclistValue1())
		.append(",Value2:"+smSeclist.getSeclistValue2())
		.append(",Ovalue1:"+smSeclist.getSeclistOvalue1())
		.append(",Ovalue2:"+smSeclist.getSeclistOvalue2());
		return sb.toString();
	}

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）日志内容拼装
    *
    * @param smSeclistDomain
    *            客户端安全控制业务对象domain（sm_seclist）信息
    * @return: String 日志内容
    */
	public String getSmSeclistModContent(SmSeclistDomain smSeclistDomain) {
		StringBuffer sb = new StringBuffer();
		sb.append("CODE:"+smSeclistDomain.getSeclistCode())
		.append(",Otype:"+smSeclistDomain.getSeclistOtype())
		.append(",Ocode:"+smSeclistDomain.getSeclistOcode())
		.append(",Oname:"+smSeclistDomain.getSeclistOname())
		.append(",Type:"+smSeclistDomain.getSeclistType())
		.append(",Rtype:"+smSeclistDomain.getSeclistRtype())
		.append(",Proxy:"+smSeclistDomain.getSeclistProxy())
		.append(",Dire:"+smSeclistDomain.getSeclistDire())
		.append(",Dateflag:"+smSeclistDomain.getSeclistDateflag())
		.append(",Sdate:"+smSeclistDomain.getSeclistSdate())
		.append(",Edate:"+smSeclistDomain.getSeclistEdate())
		.append(",Value1:"+smSeclistDomain.getSeclistValue1())
		.append(",Value2:"+smSeclistDomain.getSeclistValue2())
		.append(",Ovalue1:"+smSeclistDomain.getSeclistOvalue1())
		.append(",Ovalue2:"+smSeclistDomain.getSeclistOvalue2());
		return sb.toString();
	}
    @Override
    public void updateSeclistState(Integer seclistId, Integer dataState, Integer oldDataState) throws ApiException {
        // The state changes first. The row is then reloaded so the cache gets its stored fields:
        // state 1 adds or replaces the entry, any other state removes it.
        updateStateSeclistModel(seclistId, dataState, oldDataState);
        refreshCache(getSeclist(seclistId), dataState);
    }
    /**
     *
     * 客户端安全控制业务对象（sm_seclist）更新值信息并刷新缓存
     *
     * @param seclistId, seclistOvalue1, seclistOvalue2, seclistValue1
     * @return: void
     */
    @Override
  	public void updateSeclistMes(Integer seclistId, String seclistOvalue1,String seclistOvalue2, String seclistValue1) throws ApiException {
      	updateSeclistMesModel(seclistId, seclistOvalue1, seclistOvalue2, seclistValue1);
          // The record is cached according to its stored dataState.
          SmSeclist smSeclist = getSeclist(seclistId);
          refreshCache(smSeclist, Integer.valueOf(1).equals(smSeclist.getDataState()) ? 1 : 0);
      }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）修改
    *
    * @param smSeclistDomain
    *            客户端安全控制业务对象domain（sm_seclist）信息
    * @return: void
    */
    @Override
    public void updateSeclist(SmSeclistDomain smSeclistDomain) throws ApiException {
        String msg = checkSeclist(smSeclistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateSeclist.checkSeclist", msg);
        }
        // The row is loaded twice. The first copy stays unchanged, for the log and for removing
        // the old cache entry; the second is the merge target.
        SmSeclist oldSmSeclist = getSeclistModelById(smSeclistDomain.getSeclistId());
        if(null == oldSmSeclist){
            throw new ApiException(SYS_CODE + ".updateSeclist.null", "数据为空");
        }
        SmSeclist smSeclist = makeSeclist(smSeclistDomain, getSeclistModelById(smSeclistDomain.getSeclistId()));
        setSeclistUpdataDefault(smSeclist);
        updateSeclistModel(smSeclist);
        // The old entry is removed under the old key first, because proxy, utype, otype, ocode or
        // dire may change. For example, a proxy that changes from A to B is removed from the list
        // under the "A-..." key and re-added under "B-...". It is re-added only if the reloaded
        // row has state 1.
        refreshCache(oldSmSeclist, 0);
        SmSeclist newSmSeclist = getSeclist(smSeclist.getSeclistId());
        if (null != newSmSeclist) {
            refreshCache(newSmSeclist, Integer.valueOf(1).equals(newSmSeclist.getDataState()) ? 1 : 0);
        }
        //记log
        String seclogOlecontent = getSmSeclistModContent(oldSmSeclist);
        String seclogNewcontent = getSmSeclistModContent(smSeclistDomain);;
        SmSeclog smSeclog = new SmSeclog();
        smSeclog.setSeclogOlecontent(seclogOlecontent);
        smSeclog.setSeclogNewcontent(seclogNewcontent);
        smSeclog.setSeclogType("1");
        smSeclog.setSeclistId(smSeclist.getSeclistId());
        setSeclogDefault(smSeclog);
        saveSeclog(smSeclog);
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）根据主键获取
    *
    * @param seclistId
    *            客户端安全控制业务对象主键
    * @return: SmSeclist 客户端安全控制业务对象信息
    */
    @Override
    public SmSeclist getSeclist(Integer seclistId) {
        // Same null-on-missing or null-on-error behaviour as getSeclistModelById.
        return getSeclistModelById(seclistId);
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）根据主键删除
    *
    * @param seclistId
    *            客户端安全控制业务对象主键
    * @return: void
    */
    @Override
    public void deleteSeclist(Integer seclistId) throws ApiException{
        // The row is read before the delete so its cache key can still be built. If the delete
        // throws, the cache is left as it was; if the row was not found, only the database delete
        // is tried.
        SmSeclist smSeclist = getSeclist(seclistId);
        deleteSeclistModel(seclistId);
        if (null != smSeclist) {
            refreshCache(smSeclist, 0);
        }
    }
    /**
     *
     * 客户端安全控制业务对象（sm_seclist）根据条件批量删除并清除缓存
     *
     * @param seclistOtype, seclistOcode, seclistType, seclistUtype
     *            删除条件
     * @return: void
     */
    @Override
    public void deleteSeclistBatch(Integer seclistOtype, String seclistOcode, Integer seclistType, Integer seclistUtype) throws ApiException {
    	Map<String,Object> map=new HashMap<String, Object>();
        map.put("seclistOtype", seclistOtype);
        map.put("seclistOcode", seclistOcode);
        map.put("seclistType", seclistType);
        map.put("seclistUtype", seclistUtype);
        // Cache entries are removed before the rows are deleted, while they can still be queried.
        // If querySeclistModelPage fails, it returns null, and an ApiException is thrown.
        List<SmSeclist> smSeclistList = querySeclistModelPage(map);
        if (null == smSeclistList) {
            throw new ApiException(SYS_CODE + ".deleteSeclistBatch.query");
        }
        for (SmSeclist smSeclist : smSeclistList) {
            refreshCache(smSeclist, 0);
        }
        deleteSeclistBatchModel(seclistOtype, seclistOcode, seclistType, seclistUtype);
    }

    /**
    *
    * 客户端安全控制业务对象（sm_seclist）分页查询
    *
    * @param map
    *            查询条件
    * @return: QueryResult<SmSeclist> 客户端安全控制业务对象集合
    */
    @Override
    public QueryResult<SmSeclist> querySeclistPage(Map<String, Object> map) {
        // The list and the count use the same filter map. Only the record count is set on
        // PageTools here. A failed query gives a null list, and a failed count gives 0.
        List<SmSeclist> smSeclistList = querySeclistModelPage(map);
        QueryResult<SmSeclist> queryResult = new QueryResult<SmSeclist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSeclist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(smSeclistList);
        return queryResult;
    }
        
	/**
	 *
	 * 客户端安全控制业务对象（sm_seclist）缓存加载：有效数据写入缓存，无数据时删除缓存
	 *
	 * @return: void
	 */
	@Override
	public void querySeclistCache() {
		this.info(SYS_CODE + ".querySeclistCache", "=======querySeclistCache调度start=======");
		// Only rows with dataState 1 are loaded. With none, or on a query failure, the whole
		// "SmSeclist-pro" entry is deleted.
		List<SmSeclist> smSeclistList = querySeclistModelPage(getQueryParamMap("dataState", 1));
		if (smSeclistList == null || smSeclistList.isEmpty()) {
			DisUtil.delVer("SmSeclist-pro");
			this.info(SYS_CODE + ".querySeclistCache", "=======querySeclistCache调度end-del=======");
			return;
		}
		// The map is built from scratch and replaces the stored one, so entries for records no
		// longer active are dropped.
		Map<String, List<Seclist>> smap = new HashMap<String, List<Seclist>>();
		for (SmSeclist smSeclist : smSeclistList) {
			saveCache(smSeclist, smap);
		}
		DisUtil.setVer("SmSeclist-pro", JsonUtil.buildNormalBinder().toJson(smap));
		this.info(SYS_CODE + ".querySeclistCache", "=======querySeclistCache调度end=======");
	}

	/**
	 * Builds the cache form of a record. A failed copy is only logged, so the Seclist may be
	 * partly filled.
	 */
	private Seclist makeSeclist(SmSeclist smSeclist) {
		if (null == smSeclist) {
			return null;
		}
		Seclist seclist = new Seclist();
		try {
			BeanUtils.copyAllPropertys(seclist, smSeclist);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSeclist", e);
		}
		return seclist;
	}

	/**
	 * 功能:刷新客户端安全控制业务对象（sm_seclist）缓存数据
	 * 
	 * @param smSeclist
	 *            SmSeclist 客户端安全控制业务对象（sm_seclist）信息
	 * @param dataState
	 *            数据状态
	 * @return: void
	 */
	private void refreshCache(SmSeclist smSeclist, Integer dataState) {
		// Only state 1 adds or replaces; 0 or any other value removes. The whole map is read,
		// changed in memory and written back as JSON, and a missing or unreadable entry starts as
		// an empty map.
		boolean addflag = (dataState == 1);
		Map<String, List<Seclist>> map = DisUtil.getMapByListJson("SmSeclist-pro", String.class, Seclist.class);
		if (map == null) {
			map = new HashMap<String, List<Seclist>>();
		}
		if (addflag) {
			saveCache(smSeclist, map);
		} else {
			deleteCache(smSeclist, map);
		}
		DisUtil.setVer("SmSeclist-pro", JsonUtil.buildNormalBinder().toJson(map));
	}

	private void deleteCache(SmSeclist seclist, Map<String, List<Seclist>> map) {
		if (map == null) {
			return;
		}
		// The key must match saveCache's format exactly: the same five fields, in the same order,
		// joined by hyphens. For example, proxy "P", utype 1, otype 2, ocode "C01" and dire 0 give
		// "P-1-2-C01-0".
		String key = seclist.getSeclistProxy() + "-" + seclist.getSeclistUtype() + "-" + seclist.getSeclistOtype()
				+ "-" + seclist.getSeclistOcode() + "-" + seclist.getSeclistDire();
		List<Seclist> list = map.get(key);
		if (list == null || list.isEmpty()) {
			return;
		}
		Integer index = null;
		// Entries are matched by seclistId and only the first match is removed. A list left empty
		// stays in the map.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getSeclistId().equals(seclist.getSeclistId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			list.remove(index.intValue());
		}
	}

	private void saveCache(SmSeclist smSeclist, Map<String, List<Seclist>> map) {
		Seclist seclist = makeSeclist(smSeclist);
		// The key is built from the Seclist copy, in the same format deleteCache builds from the
		// SmSeclist.
		String key = seclist.getSeclistProxy() + "-" + seclist.getSeclistUtype() + "-" + seclist.getSeclistOtype() + "-"
				+ seclist.getSeclistOcode() + "-" + seclist.getSeclistDire();
		List<Seclist> list = map.get(key);
		if (list == null) {
			list = new ArrayList<Seclist>();
			map.put(key, list);
		}
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getSeclistId().equals(smSeclist.getSeclistId())) {
				index = i;
				break;
			}
		}
		// Upsert: an entry with the same seclistId is replaced in place, otherwise the record is
		// appended. Each id therefore appears at most once in a list built only through this
		// method.
		if (index != null) {
			list.set(index, seclist);
		} else {
			list.add(seclist);
		}
	}

}
