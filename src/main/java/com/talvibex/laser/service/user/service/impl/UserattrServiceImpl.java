/*
 * Implements the user-attribute service on top of UmUserattrMapper. Public methods check or build
 * a UmUserattr model from a domain bean, fill in defaults, and hand it to private helpers that
 * each wrap one mapper call. Write helpers turn mapper failures into ApiException, while most read
 * helpers log the failure and return null or zero. A save sets state 0, timestamps from the
 * database clock and a generated code. An update loads the stored row by id, or by code plus
 * tenant, and overlays the bean onto it. A scheduled pass moves rows matching state 0 and type
 * 10086 to state 1.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserattrMapper;
import com.talvibex.laser.service.user.domain.UmUserattrDomainBean;
import com.talvibex.laser.service.user.model.UmUserattr;
import com.talvibex.laser.service.user.service.UserattrService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method uses the mapper injected through the setter below, and none of them checks it for
 * null, so it must be set before any call.
 */
public class UserattrServiceImpl extends BaseServiceImpl implements UserattrService {
	/**
	 * Prefix for the ApiException codes and for most log tags raised here, followed by the method
	 * or step name.
	 */
	public static final String SYS_CODE = "um.USER.UserattrServiceImpl";

	private    UmUserattrMapper umUserattrMapper;
	public void setUmUserattrMapper(UmUserattrMapper umUserattrMapper) {
		this.umUserattrMapper = umUserattrMapper;
	}
	/**
	 * Reads the current time from the database rather than the JVM. On failure it logs and returns
	 * null, and that null is then stored in gmtCreate or gmtModified.
	 */
	private Date getSysDate(){
		try{
			return this.umUserattrMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	/**
	 * Only a null bean fails. Any other input returns an empty string, which callers treat as
	 * passing because they test for blank.
	 */
	private String checkUserattr(UmUserattrDomainBean umUserattr) {
		if (null == umUserattr) {
			return "参数为空";
		}
		String errorMsg = "";
		return errorMsg;
	}
	/**
	 * Used only on insert. State defaults to 0, a gmtCreate supplied by the caller is kept,
	 * gmtModified is always reset, and a blank code gets the next number.
	 */
	private void setUserattrDefault(UmUserattr umUserattr) {
		if (null == umUserattr) {
			return;
		}
		if(null == umUserattr.getDataState()){
			umUserattr.setDataState(0);
		}
		if (null  == umUserattr.getGmtCreate()) {
			umUserattr.setGmtCreate(getSysDate());
		}
		// This is a second getSysDate call, so gmtCreate and gmtModified come from separate
		// database reads.
		umUserattr.setGmtModified(getSysDate());
		if(StringUtils.isBlank(umUserattr.getUserattrCode())){
			// The code is max plus one, read outside any lock or transaction, so two concurrent
			// saves can get the same code. When the max query fails, getMaxCode throws and the
			// save stops.
			int maxCode = getMaxCode();
			++maxCode;
			// For example, a stored max of 41 becomes 42 here, which makeMaxCode8 then turns into
			// the code text.
			umUserattr.setUserattrCode(makeMaxCode8(maxCode));
		}
	}
	/**
	 * Unlike the other read helpers, a failure here is thrown rather than defaulted to 0.
	 */
	private int getMaxCode(){
		int maxCode=0;
		try{
			maxCode=this.umUserattrMapper.getMaxCode();
		}catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
			throw new ApiException(SYS_CODE+".getMaxCode.ex", e);
		}
		return maxCode;
	}
	/**
	 * Refreshes only gmtModified. State, code and gmtCreate keep the loaded values or whatever the
	 * bean supplied.
	 */
	private void setUserattrUpdataDefault(UmUserattr umUserattr) {
		if (null == umUserattr) {
			return;
		}
		umUserattr.setGmtModified(getSysDate());
	}
	/**
	 * A null model is skipped without error. A mapper error becomes an ApiException that carries
	 * no cause.
	 */
	private void saveUserattrModel(UmUserattr umUserattr) throws ApiException {
		if (null == umUserattr) {
			return;
		}
		try {
			umUserattrMapper.insert(umUserattr);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
		return;
	}
	private UmUserattr getUserattrModelById(Integer userattrId) {
		if (null == userattrId) {
			return null;
		}
		UmUserattr umUserattr = null;
		try {
			umUserattr = umUserattrMapper.selectByPrimaryKey(userattrId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserattrModelById", e);
			return null;
		}
		return umUserattr;
	}
	  /**
	   * Exactly one deleted row is required. Zero rows, for an unknown id, throws the .num code.
	   */
	  private void deleteUserattrModel(Integer userattrId) throws ApiException {
	        if (null == userattrId) {
	            return;
	        }
	        int num =0;
	        try {
	        	num = umUserattrMapper.deleteByPrimaryKey(userattrId);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteUserattrModel.ex");
	        }
	        if(1 != num) {
	        	throw new ApiException(SYS_CODE + ".deleteUserattrModel.num");
	        }
	    }
	private void updateUserattrModel(UmUserattr umUserattr) throws ApiException {
		if (null == umUserattr) {
			return;
		}
		try {
			umUserattrMapper.updateByPrimaryKeySelective(umUserattr);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserattrModel.ex");

		}
		return;
	}
	/**
	 * The map holds the id, the new state and the expected old state; oldDataState may be null and
	 * is still added. A null id or null new state makes this a no-op, and zero affected rows
	 * throws the .null code.
	 */
	private void updateStateUserattrModel(Integer userattrId, Integer dataState,Integer oldDataState) throws ApiException {
		if (null == userattrId || null == dataState) {
			return;
		}
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("userattrId", userattrId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int num=0;
		try {
			num= umUserattrMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUserattrModel.ex");
		}
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateUserattrModel.null");
		}
	}
	/**
	 * With a null target a new model is built, which is the save path. With a loaded row the
	 * bean's properties are copied onto that same object, which is the update path.
	 */
	private UmUserattr makeUserattr(UmUserattrDomainBean umUserattrDomain, UmUserattr umUserattr) {
		if (null == umUserattrDomain) {
			return null;
		}
		if (null == umUserattr) {
			umUserattr = new UmUserattr();
		}
		try {
			// Copy errors are logged and thrown, so the caller never gets a partly filled or
			// empty model.
			BeanUtils.copyAllPropertysNotNull(umUserattr, umUserattrDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUserattr", e);
			throw new ApiException(SYS_CODE + ".makeUserattr.ex", e);
		}
		return umUserattr;
	}
	// 按条件查询Userattr 对象
	private List<UmUserattr> queryUserattrModelPage(Map<String, Object> paramMap) {
		// A failure yields null, not an empty list, so callers receive null.
		List<UmUserattr> list = null;
		try{
			list = umUserattrMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUserattrModel", e);
			return null;
		}
		return list;
	}

	// 按条件查询Userattr 对象个数
	private int countUserattr(Map<String, Object> paramMap) {
		// A failure yields 0, independently of whether the list query succeeded.
		int count = 0;
		try {
			count=umUserattrMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserattr", e);
			return count;
		}
		return count;
	}
	@Override
    public UmUserattr saveUserattr(UmUserattrDomainBean umUserattrDomain) throws ApiException {
		String checkStr=checkUserattr(umUserattrDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".saveUserattr.checkUserattr" ,checkStr);
		}
		// This cannot return null here, because checkUserattr has already rejected a null bean.
		UmUserattr umUserattr= makeUserattr(umUserattrDomain,null);
        setUserattrDefault(umUserattr);
        // For type 10086 the memo is replaced by the URL, or by an empty string when the URL is
        // null, overriding any memo sent in the bean.
        if(null!= umUserattr.getUserattrType() && 10086==umUserattr.getUserattrType().intValue()){
        	umUserattr.setMemo(null != umUserattr.getUserattrUrl() ? umUserattr.getUserattrUrl():"");
        }
        saveUserattrModel(umUserattr);
        return umUserattr;
    }

    @Override
    public void updateUserattrState(Integer userattrId, Integer dataState,Integer oldDataState) throws ApiException {
        updateStateUserattrModel(userattrId, dataState,oldDataState);
    }

    @Override
    public void updateUserattr(UmUserattrDomainBean umUserattrDomain) throws ApiException {
    	String checkStr=checkUserattr(umUserattrDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE+".updateUserattr.checkUserattr" ,checkStr);
    	}
    	UmUserattr umUserattrl =null;

    	 // The id takes priority. Code plus tenant is used only when the id is null and the code
    	 // is not blank; with neither, nothing is loaded and the .null exception follows.
    	 if (umUserattrDomain.getUserattrId() != null) {
             umUserattrl = this.getUserattrModelById(umUserattrDomain.getUserattrId());
         }else if (StringUtils.isNotBlank(umUserattrDomain.getUserattrCode())) {
    		 Map<String,Object> map= new HashMap<String,Object>();
    		 map.put("userattrCode", umUserattrDomain.getUserattrCode());
    		 // tenantCode is added even when null, so the map is never empty and the lookup always
    		 // reaches the mapper.
    		 map.put("tenantCode", umUserattrDomain.getTenantCode());
    		 umUserattrl = this.getUserattrModelByCode(map);
    	 }
    	if(null == umUserattrl){
    		throw new ApiException(SYS_CODE+".updateUserattr.null", "数据为空");
    	}
    	// The loaded row is the target, so the selective update writes its stored fields together
    	// with the bean's.
    	UmUserattr umUserattr =makeUserattr(umUserattrDomain,umUserattrl);
    	setUserattrUpdataDefault(umUserattr);
        updateUserattrModel(umUserattr);
    }
    /**
     * Public but not an interface override. It returns null for a null or empty map and on a
     * mapper failure.
     */
    public UmUserattr getUserattrModelByCode(Map<String,Object> map) {
    	if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			UmUserattr mmMberextend = umUserattrMapper.getByCode(map);
			return mmMberextend;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUserattrModelByCode", e);
			return null;
		}
	}

    @Override
    public UmUserattr getUserattr(Integer userattrId) {
        return getUserattrModelById(userattrId);
    }

    @Override
    public UmUserattr getUserattrByUnique(UmUserattr domain) {
        // A null argument is logged as a warning and returns null instead of throwing.
        if (domain == null) {
            this.logger.warn("IllegalAgrement", "query params can`t be null");
            return null;
        }
        try {
            return umUserattrMapper.selectByUnique(domain);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".getUserattrByUnique", e);
            return null;
        }
    }

    @Override
    public void deleteUserattr(Integer userattrId) throws ApiException {
    	deleteUserattrModel(userattrId);
    }

    @Override
    public QueryResult<UmUserattr> queryUserattrPage(Map<String, Object> paramMap) {
    	// The list and the count come from two separate queries on the same map. The list may be
    	// null on failure while the count falls back to 0.
    	List<UmUserattr> Userattrs = queryUserattrModelPage(paramMap);
        QueryResult<UmUserattr> qr = new QueryResult<UmUserattr>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countUserattr(paramMap));
        qr.setPageTools(pageTools);
        qr.setList(Userattrs);
        return qr;
    }

    @Override
    public List<UmUserattr> queryUserattrList(Map<String, Object> paramMap) {
    	List<UmUserattr> umUserattrs= queryUserattrModelPage(paramMap);
        return umUserattrs;
    }

    @Override
    public void saveUserattrList(List<UmUserattrDomainBean> umUserattrDomains) throws ApiException {
        // A null or empty list does nothing.
        if(umUserattrDomains==null || umUserattrDomains.isEmpty()){
            return;
        }
        // Beans are saved one at a time and the first failure throws. Rows inserted before it stay
        // saved unless an enclosing transaction rolls them back.
        for (UmUserattrDomainBean umUserattrDomainBean : umUserattrDomains) {
        	saveUserattr(umUserattrDomainBean);
        }
    }
	/**
	 * Passes the map through unchanged. Failures are logged and then thrown.
	 */
	public void invalidateUserattrModel(Map<String, Object> map) throws ApiException {
		try {
			umUserattrMapper.invalidateUserattr(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOverdueModel", e);
			throw new ApiException(SYS_CODE + ".invalidateUserattrModel.ex");
		}
	}
	
	/**
	 * A failure returns null, so updateInvalidateUserattr can return null even after a successful
	 * invalidation.
	 */
	public List<UmUserattr> queryOverdueModel(Map<String, Object> param) throws ApiException {
		try {
			return umUserattrMapper.queryOverdue(param);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryOverdueModel", e);
			return null;
		}
	}
	@Override
	public List<UmUserattr> updateInvalidateUserattr(Map<String, Object> param) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		// The state moves from 1 to 0 on rows the mapper selects as invalid. Failures are
		// thrown, so the overdue query below does not run when the invalidation fails.
		map.put("dataState", 0);
		map.put("oldDataState", 1);
		invalidateUserattrModel(map);
		List<UmUserattr> list = queryOverdueModel(param);
		return list;
	}
	
	@Override
	public void automaticConfirmation(){
	    logger.info("automaticConfirmation 定时任务开始执行");
	    Map<String, Object> paramMap = new HashMap<>();
	    paramMap.put("dataState",0);  //确认中的
	    paramMap.put("userattrType",10086);
	    paramMap.put("userPattrendDate","true");
        List<UmUserattr> userattrList = umUserattrMapper.query(paramMap);
        // Logs the whole selected list as JSON before any update runs.
        if(null!=userattrList&&userattrList.size()!=0){
            logger.info("automaticConfirmation.data 定时任务执行中 " +JsonUtil.buildNormalBinder().toJson(userattrList));
            for(UmUserattr userattr :userattrList){
                // The new model sets only id, state 1, remark and end date, so the selective
                // update leaves every other column as stored. The end date comes from the JVM
                // clock, not from getSysDate.
                UmUserattr updata = new UmUserattr();
                updata.setUserattrId(userattr.getUserattrId());
                updata.setDataState(1);
                updata.setUserattrRemark("自动确认");
                updata.setUserattrEdate(new Date());
                umUserattrMapper.updateByPrimaryKeySelective(updata);
            }
        }
        logger.info("automaticConfirmation 定时任务执行结束");
	}
}
