/*
 * Manages records that link a card to a member. It creates, updates, changes the state of,
 * deletes, looks up and pages these records through the mapper, and it can also bind available
 * card list entries to a member by code. Private helpers wrap each mapper call: read helpers log
 * and return null or 0 when they fail, while write helpers raise ApiException, and most of them
 * require exactly one affected row. Saving a record inserts it, builds a message from the member's
 * user info and the card list entry's number and decrypted password, and sends it through an
 * asynchronous service call; when the card's operation type is "3" it also changes the card list
 * entry's state. Binding by code takes the first N available entries sorted on CARDP_END and saves
 * one record for each; when that uses up every listed entry, it removes the matching resource-pool
 * goods and changes the card's state.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.AESUtil;
import com.talvibex.laser.service.cd.dao.CdCardpUserMapper;
import com.talvibex.laser.service.cd.domain.CdCardpUserBean;
import com.talvibex.laser.service.cd.domain.CdCardpUserDomain;
import com.talvibex.laser.service.cd.domain.CdCardpUserReDomain;
import com.talvibex.laser.service.cd.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.cd.domain.UmUserinfoDomain;
import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.cd.model.CdCardpUser;
import com.talvibex.laser.service.cd.model.CdCardplist;
import com.talvibex.laser.service.cd.service.CdCardpCardService;
import com.talvibex.laser.service.cd.service.CdCardpUserService;
import com.talvibex.laser.service.cd.service.CdCardplistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CdCardpUserServiceImpl extends BaseServiceImpl implements CdCardpUserService {
	/**
	 * Prefix for every log entry and ApiException code raised here; each use appends the method
	 * name and often a suffix such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "cd.CARDP.CdCardpUserServiceImpl";

    /**
     * Every read and write of card user rows goes through this mapper, so the setter must run
     * before any public method.
     */
    private CdCardpUserMapper cdCardpUserMapper;
    /**
     * Used to list available card list entries, to load one entry by code for the message, and to
     * change an entry's state after a save.
     */
    private CdCardplistService cdCardplistService;    
    /**
     * Used to load a card by tenant and code for its operation type, and to change the card's
     * state once its stock is used up.
     */
    private CdCardpCardService cdCardpCardService;    
    
	public void setCdCardpCardService(CdCardpCardService cdCardpCardService) {
		this.cdCardpCardService = cdCardpCardService;
	}

	public void setCdCardplistService(CdCardplistService cdCardplistService) {
		this.cdCardplistService = cdCardplistService;
	}


    public void setCdCardpUserMapper(CdCardpUserMapper cdCardpUserMapper) {
        this.cdCardpUserMapper = cdCardpUserMapper;
    }
    
    /**
     * Takes the current time from the database so that the created and modified stamps follow the
     * database clock; if the query fails it returns null, and those stamps are then left null.
     */
    private Date getSysDate() {
        try {
            return this.cdCardpUserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Collects one message for each blank required field instead of stopping at the first: blank
     * MemberCode and TenantCode give "MemberCode为空;TenantCode为空;". An empty string means the
     * domain passed, and a null domain yields only the single null message.
     */
    private String checkCardpUser(CdCardpUserDomain cdCardpUserDomain) {
        String err = "";
        if (null == cdCardpUserDomain) {
            return "参数为空";
        }
        
		if (StringUtils.isBlank(cdCardpUserDomain.getCardpCode())){
			err += "CardpCode为空;";
		}
		if (StringUtils.isBlank(cdCardpUserDomain.getMemberCode())){
			err += "MemberCode为空;";
		}
		if (StringUtils.isBlank(cdCardpUserDomain.getTenantCode())){
			err += "TenantCode为空;";
		}
        return err;
    }
    
    /**
     * Same three checks as checkCardpUser, applied to the bean used when binding by code.
     */
    private String checkCardpUserBean(CdCardpUserBean cdCardpUserBean) {
        String err = "";
        if (null == cdCardpUserBean) {
            return "参数为空";
        }
        
		if (StringUtils.isBlank(cdCardpUserBean.getCardpCode())){
			err += "CardpCode为空;";
		}
		if (StringUtils.isBlank(cdCardpUserBean.getMemberCode())){
			err += "MemberCode为空;";
		}
		if (StringUtils.isBlank(cdCardpUserBean.getTenantCode())){
			err += "TenantCode为空;";
		}
        return err;
    }

    /**
     * Fills insert defaults without overwriting values the caller set, except gmtModified, which
     * is always reset. A blank card user code gets a fresh UUID, so the code that a save returns
     * is known before the insert.
     */
    private void setCardpUserDefault(CdCardpUser cdCardpUser) {
        if (null == cdCardpUser) {
            return;
        }
        if (null == cdCardpUser.getDataState()) {
        	cdCardpUser.setDataState(0);
        }
        if (null == cdCardpUser.getGmtCreate()) {
        	cdCardpUser.setGmtCreate(this.getSysDate());
        }
        cdCardpUser.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(cdCardpUser.getCardpUserCode())){
        	cdCardpUser.setCardpUserCode(createUUIDString());
        }
    }
    
    /**
     * Returns 0 when the mapper throws; a null from the mapper also ends as 0, because unboxing it
     * throws inside the try.
     */
    private int getCardpUserMaxCode() {
        Integer code = 0;
        try {
            return this.cdCardpUserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCardpUserMaxCode", e);
        }
        return code;
    }

    private void setCardpUserUpdataDefault(CdCardpUser cdCardpUser) {
        if (null == cdCardpUser) {
            return;
        }
        cdCardpUser.setGmtModified(this.getSysDate());
    }

    /**
     * Null input is ignored; any mapper failure is rethrown as ApiException, which stops the
     * calling save.
     */
    private void saveCardpUserModel(CdCardpUser cdCardpUser)
    		throws ApiException {
        if (null == cdCardpUser) {
            return;
        }
        try{
        	cdCardpUserMapper.insert(cdCardpUser);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCardpUserModel.ex", e);
        }
		return;
    }
    /**
     * A null or empty list is ignored; the whole list goes to the mapper in a single batch insert
     * call.
     */
    private void saveCardpUserBatchModel(List<CdCardpUser> cdCardpUserList)
    		throws ApiException {
        if (null == cdCardpUserList || cdCardpUserList.isEmpty() ) {
            return;
        }
        try{
        	cdCardpUserMapper.insertBatch(cdCardpUserList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCardpUserBatchModel.ex", e);
        }
		return;
    }

    /**
     * Failures are logged and turned into null, so a caller cannot tell a missing row from a
     * failed query.
     */
    private CdCardpUser getCardpUserModelById(Integer cardpUserId) {
        if (null == cardpUserId) {
            return null;
        }
        try {
            return this.cdCardpUserMapper.selectByPrimaryKey(cardpUserId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCardpUserModelById", e);
            return null;
        }
    }

    /**
     * Same null-on-failure rule as the lookup by id; the map must carry the tenant and card user
     * code keys the mapper expects.
     */
    private CdCardpUser getCardpUserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cdCardpUserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCardpUserModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row; zero or several rows raise the .num ApiException, and
     * mapper errors raise .ex.
     */
    private void delCardpUserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = cdCardpUserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardpUserModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE + ".delCardpUserModelByCode.num");
        }
    }

    /**
     * A null id is ignored; otherwise the call succeeds only when exactly one row is deleted.
     */
    private void deleteCardpUserModel(Integer cardpUserId)
    		throws ApiException {
        if (null == cardpUserId) {
            return;
        }
        int delCount = 0;
        try {
	        delCount = this.cdCardpUserMapper.deleteByPrimaryKey(cardpUserId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteCardpUserModel.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".deleteCardpUserModel.num");
        }
        return;
    }

    /**
     * Selective update by primary key that raises ApiException unless exactly one row changes.
     */
    private void updateCardpUserModel(CdCardpUser cdCardpUser)
    		throws ApiException {
        if (null == cdCardpUser) {
            return;
        }
        int updateCount = 0;
        try {
        	updateCount = cdCardpUserMapper.updateByPrimaryKeySelective(cdCardpUser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCardpUserModel.ex", e);
        }
        if (1 != updateCount) {
            throw new ApiException(SYS_CODE+".updateCardpUserModel.num");
        }
        return;
    }

    /**
     * The old state goes to the mapper together with the new one. Unlike the other writes, any
     * positive count succeeds and only zero rows raise .null. It returns silently when the id or
     * the new state is null.
     */
    private void updateStateCardpUserModel(Integer cardpUserId, Integer dataState, Integer oldDataState)
    		throws ApiException {
        if (null == cardpUserId || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("cardpUserId", cardpUserId);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState",oldDataState);
        int updateCount = 0;
        try {
        	updateCount = cdCardpUserMapper.updateStateByPrimaryKey(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCardpUserModel.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE+".updateStateCardpUserModel.null");
        }
        return;
    }

    /**
     * Works like updateStateCardpUserModel but is keyed by tenant and card user code; only the
     * code and the new state are checked, so a null tenant code still reaches the mapper.
     */
    private void updateStateCardpUserModelByCode(String tenantCode,String cardpUserCode, Integer dataState, Integer oldDataState)
    		throws ApiException {
        if (StringUtils.isBlank(cardpUserCode) || null == dataState) {
            return;
        }
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("tenantCode", tenantCode);
        paraMap.put("cardpUserCode", cardpUserCode);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState",oldDataState);
        int updateCount = 0;
        try {
        	updateCount = cdCardpUserMapper.updateStateByCode(paraMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCardpUserModelByCode.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE+".updateStateCardpUserModelByCode.null");
        }
        return;
    }


    /**
     * Copies the domain onto the given record, or onto a new one when none is given;
     * updateCardpUser passes the loaded row so that the domain's fields are laid over it. Returns
     * null if the copy fails.
     */
    private CdCardpUser makeCardpUser(CdCardpUserDomain cdCardpUserDomain, CdCardpUser cdCardpUser) {
        if (null == cdCardpUserDomain) {
            return null;
        }
        if (null == cdCardpUser) {
            cdCardpUser = new CdCardpUser();
        }
        try {
            BeanUtils.copyAllPropertys(cdCardpUser, cdCardpUserDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCardpUser", e);
            return null;
        }
        return cdCardpUser;
    }

    private CdCardpUserReDomain makeCdCardpUserReDomain(CdCardpUser cdCardpUser) {
        if (null == cdCardpUser){
            return null;
        }
        CdCardpUserReDomain reDomain = new CdCardpUserReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cdCardpUser);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCdCardpUserReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper and returns null on failure, so a page result
     * can carry a null list.
     */
    private List<CdCardpUser> queryCardpUserModelPage(Map<String, Object> map) {
    	try{
    		return cdCardpUserMapper.query(map);
    	}catch (Exception e) {
            this.logger.error(SYS_CODE+".queryCardpUserModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failure looks like an empty result.
     */
    private int countCardpUser(Map<String, Object> map) {
        int count = 0;
        try {
            return cdCardpUserMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countCardpUser", e);
        }
        return count;
    }
    
    /**
     * Validation runs first, so an invalid domain throws before anything is built; the returned
     * record carries its defaults and a card user code but is not yet stored.
     */
    private CdCardpUser createCdCardpUser(CdCardpUserDomain cdCardpUserDomain){
    	    String errMsg = this.checkCardpUser(cdCardpUserDomain);
	        if (StringUtils.isNotBlank(errMsg)) {
	            throw new ApiException(SYS_CODE+".saveCardpUser.checkCardpUser", errMsg);
	        }
	        CdCardpUser cdCardpUser = this.makeCardpUser(cdCardpUserDomain, null);
	        this.setCardpUserDefault(cdCardpUser);
	        return cdCardpUser;
    }
	@Override
	public String saveCardpUser(CdCardpUserDomain cdCardpUserDomain) throws ApiException {	

		 // sendCaedpUserMsg reloads the row just inserted by its code, so the insert has to come
		 // before it.
		 CdCardpUser cdCardpUser = createCdCardpUser(cdCardpUserDomain);
	     this.saveCardpUserModel(cdCardpUser);
	     sendCaedpUserMsg(cdCardpUser.getCardpUserCode(),cdCardpUser.getTenantCode());
	     //卡券操作类型为3时，修改卡券明细状态
	     CdCardp cardpByCode = cdCardpCardService.getCardpByCode(cdCardpUser.getTenantCode(), cdCardpUser.getCardpCode());
	     // The card is looked up after the insert and the message; the single save moves the card
	     // list entry to state 2 and passes 0 as the old state.
	     if("3".equals(cardpByCode.getCardpOptype())){
	    	 cdCardplistService.updateCardplistStateByCode(cdCardpUser.getTenantCode(), cdCardpUser.getCardplistCode(), 2, 0);
	     }
	     return cdCardpUser.getCardpUserCode();
	}
	@Override
	public String saveCardpUserBatch(List<CdCardpUserDomain> cdCardpUserDomainList) throws ApiException {
		 // A null or empty list returns null rather than a code.
		 if (null == cdCardpUserDomainList || cdCardpUserDomainList.isEmpty() ) {
	            return null;
	     }
		 List<CdCardpUser> cdCardpUserList=new ArrayList<CdCardpUser>();
		 String code="";
		 // Every domain is validated and built before anything is inserted, so one invalid entry
		 // throws and nothing from the list is stored.
		 for (CdCardpUserDomain cdCardpUserDomain : cdCardpUserDomainList) {
			 CdCardpUser cdCardpUser = createCdCardpUser(cdCardpUserDomain);
			 // Only the last item's code is kept: for three domains the returned code is the third
			 // one's.
			 code = cdCardpUser.getCardpUserCode();
			 cdCardpUserList.add(cdCardpUser);
		 }
		 saveCardpUserBatchModel(cdCardpUserList);
		 // Messages go out from the built records through sendMns without reloading them, and the
		 // card list state change here passes 1 as the old state instead of the 0 that
		 // saveCardpUser uses.
		 for (CdCardpUser cdCardpUser : cdCardpUserList) {
			//发短信
			 sendMns(cdCardpUser);
			//卡券操作类型为3时，修改卡券明细状态
			 CdCardp cardpByCode = cdCardpCardService.getCardpByCode(cdCardpUser.getTenantCode(), cdCardpUser.getCardpCode());
			 if("3".equals(cardpByCode.getCardpOptype())){
				 cdCardplistService.updateCardplistStateByCode(cdCardpUser.getTenantCode(), cdCardpUser.getCardplistCode(), 2, 1);
			 }
		}
	     return code;
	}

	@Override
	public void updateCardpUserState(Integer cardpUserId, Integer dataState, Integer oldDataState)throws ApiException {
		// Delegates directly; null id or state makes the call a silent no-op.
		this.updateStateCardpUserModel(cardpUserId,dataState,oldDataState);		
	}
	

	@Override
	public void updateCardpUserStateByCode(String tenantCode,String cardpUserCode, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateCardpUserModelByCode(tenantCode,cardpUserCode,dataState,oldDataState);		
	}

	@Override
	public void updateCardpUser(CdCardpUserDomain cdCardpUserDomain) throws ApiException {
		String errMsg = this.checkCardpUser(cdCardpUserDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateCardpUser.checkCardpUser", errMsg);
        }
	    // A null cardpUserId also ends in the "数据为空" ApiException, because the lookup returns null
	    // for it.
	    CdCardpUser oldCdCardpUser = this.getCardpUserModelById(cdCardpUserDomain.getCardpUserId());
    	if(null == oldCdCardpUser){
    	    throw new ApiException(SYS_CODE+".updateCardpUser.null", "数据为空");
    	}
    	// Fields present in the domain overwrite the loaded row; only gmtModified is then reset
    	// before the selective update.
    	CdCardpUser cdCardpUser = this.makeCardpUser(cdCardpUserDomain, oldCdCardpUser);
        this.setCardpUserUpdataDefault(cdCardpUser);
        this.updateCardpUserModel(cdCardpUser);
	}

	@Override
	public CdCardpUser getCardpUser(Integer cardpUserId) {
		return this.getCardpUserModelById(cardpUserId);
	}

	@Override
	public void deleteCardpUser(Integer cardpUserId) throws ApiException {
		this.deleteCardpUserModel(cardpUserId);
	}

	@Override
	public QueryResult<CdCardpUser> queryCardpUserPage(Map<String, Object> map) {
		// The list and the record count come from two separate mapper calls on the same map; a
		// failed count gives 0 and a failed query gives a null list.
		List<CdCardpUser> list = queryCardpUserModelPage(map);
        QueryResult<CdCardpUser> result = new QueryResult<CdCardpUser>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countCardpUser(map));
        result.setPageTools(pageTools);
        result.setList(list);   
        return result;
	}

	@Override
	public CdCardpUser getCardpUserByCode(String tenantCode, String cardpUserCode) throws ApiException {
		     Map<String, Object> map = new HashMap<String, Object>();
		     // Null values still go into the map, so the map is never empty here and the lookup
		     // always reaches the mapper.
		     map.put("tenantCode", tenantCode);
		     map.put("cardpUserCode", cardpUserCode);
		     return this.getCardpUserModelByCode(map);
	}

	@Override
	public void deleteCardpUserByCode(String tenantCode, String cardpUserCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
	     // Throws unless exactly one row matches the tenant and code.
	     map.put("tenantCode", tenantCode);
	     map.put("cardpUserCode", cardpUserCode);
	     this.delCardpUserModelByCode(map);		
	}
	@Override
	public String saveCardpUserListByCode(List<CdCardpUserBean> cdCardpUserBeanList) throws ApiException{
			// An empty list is reported as "error" rather than as success.
			if(ListUtil.isEmpty(cdCardpUserBeanList)){
				logger.error(SYS_CODE+".saveCardpUserListByCode.cdCardpUserBeanList");
				return "error";
			}
			String res="";
			// Beans are bound in order and the loop stops at the first "error"; records already
			// saved for earlier beans are not undone here, and the method returns the last bean's
			// result.
			for (CdCardpUserBean cdCardpUserBean : cdCardpUserBeanList) {
				res = saveCardpUserByCode(cdCardpUserBean);
				if("error".equals(res)){
					return res;
				}
			}
		return res;
	}
	@Override
	public String saveCardpUserByCode(CdCardpUserBean cdCardpUserBean) throws ApiException {
		// An invalid bean throws ApiException, while a lack of stock comes back as the string
		// "error", so callers must handle both.
		String errMsg = this.checkCardpUserBean(cdCardpUserBean);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveCardpUserByCode.checkCardpUserBean", errMsg);
        }

        Map<String, Object> map=new HashMap<String, Object>();
        
        // The filter selects entries of this card with state type 0 and data state 0, sorted on
        // CARDP_END so that entries are bound in that order.
        map.put("cardpCode", cdCardpUserBean.getCardpCode());
        map.put("tenantCode", cdCardpUserBean.getTenantCode());
        map.put("stateType", 0);
        map.put("dataState", 0);
        //按CARDP_END排序
        map.put("order", true);
        map.put("orderStr", "CARDP_END");
        QueryResult<CdCardplist> qlist = cdCardplistService.queryCardplistPage(map);
        // If no entry is available, the method returns "error" before anything is saved.
        if(null == qlist || ListUtil.isEmpty(qlist.getList())){
        	logger.error(SYS_CODE+".saveCardpUserByCode.qlist");
        	return "error";
        }
        // A null num counts as 1, and intValue drops any fraction: num 2.7 binds 2 entries, while
        // zero or a negative num binds nothing and still returns "success".
        BigDecimal num = cdCardpUserBean.getNum(); 
		if(null == num){
			num=new BigDecimal("1");
		}
		int cnum=num.intValue();
		// Asking for more entries than are listed returns "error" before any save: with 3 listed,
		// num 5 fails and num 3 binds all three.
		if(cnum > qlist.getList().size()){
			logger.error(SYS_CODE+".saveCardpUserByCode.num", cnum);
			return "error";
		}
		for(int i=0;i<cnum;i++){
			CdCardplist cdCardplist = qlist.getList().get(i);
			CdCardpUserDomain cdCardpUserDomain=new CdCardpUserDomain();
			try {
				// The card list fields are copied first and the bean's second, so the bean's copy
				// is applied last; copy failures are ignored, and the domain is saved with
				// whatever was copied.
				BeanUtils.copyAllPropertys(cdCardpUserDomain, cdCardplist);
				BeanUtils.copyAllPropertys(cdCardpUserDomain, cdCardpUserBean);
			} catch (Exception e) {
			}
			// Each save validates, inserts, sends a message and may change the entry's state; a
			// failure throws, ends the loop and leaves earlier entries saved.
			this.saveCardpUser(cdCardpUserDomain);
		}
		//可用卡券记录数不多于请求绑定数量时，删除资源池商品并修改卡券状态
		if(qlist.getList().size()<=cnum){
			updateCardpStock(cdCardpUserBean);
		}
		return "success";
	}
	
	@Override
	public void sendCaedpUserMsg(String cardpUserCode, String tenantCode) {
		// A blank code or tenant, or a record that is not found, ends silently without a message.
		if (StringUtils.isBlank(cardpUserCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		CdCardpUser cdCardpUser = getCardpUserByCode(tenantCode, cardpUserCode);
		if(null == cdCardpUser){
			return;
		}
		sendMns(cdCardpUser);
	}
	
	/**
	 * Public because the batch save calls it directly with records it has just built.
	 */
	public void sendMns(CdCardpUser cdCardpUser){
		if(null == cdCardpUser){
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("userinfoCode", cdCardpUser.getMemberCode());
		paramMap.put("tenantCode", cdCardpUser.getTenantCode());
		UmUserinfoDomain umUserinfo = (UmUserinfoDomain) readObj("um.user.getUserinfoByUserCode", paramMap, "object", new Object[] {UmUserinfoDomain.class });
		String phone="";
		// A phone in the member's user info is required even though a card phone, when one is set,
		// replaces it, so a member without a user-info phone gets no message.
		if(null==umUserinfo){
			return;
		}
		phone=umUserinfo.getUserinfoPhone();
		if(StringUtils.isBlank(phone)){
			return;
		}
		if(StringUtils.isNotBlank(cdCardpUser.getCardpPhone())){
			phone=cdCardpUser.getCardpPhone();
		}
		// Envelope with an empty subject, source "0" and business type "cd"; the receiver name is
		// the user info company name.
		Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
		mnsMap.put("mnslistSubject", "");
		mnsMap.put("mnslistSource", "0");
		mnsMap.put("mnslistBusType", "cd");
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("telphone", phone);
		map.put("name",umUserinfo.getUserinfoCompname());
		receiverList.add(map);
		Map<String, Object> contentMap = new HashMap<String, Object>();
		contentMap.put("memberName", cdCardpUser.getMemberName());
		contentMap.put("cardpName", cdCardpUser.getCardpName());
		contentMap.put("name",umUserinfo.getUserinfoCompname());
		// The card list entry supplies the number, the password and the validity dates; if it is
		// not found, no message is sent.
		CdCardplist cardplistByCode = cdCardplistService.getCardplistByCode(cdCardpUser.getTenantCode(), cdCardpUser.getCardplistCode());
		if(null == cardplistByCode){
			return;
		}
		contentMap.put("cardpNumber", cardplistByCode.getCardpNumber());
		// The stored password is decrypted with the entry's cardpRtype as the second argument
		// before it goes into the message content.
		String pass = AESUtil.decrypt(cardplistByCode.getCardpPass(),cardplistByCode.getCardpRtype());
		contentMap.put("cardpPass", pass);
		contentMap.put("cardpStart", cardplistByCode.getCardpStart());
		contentMap.put("cardpEnd", cardplistByCode.getCardpEnd());
		mnsMap.put("mnslistExp", getMnslistExp(contentMap, receiverList));
		mnsMap.put("tenantCode", cdCardpUser.getTenantCode());
		Map<String, Object> paramMap1 = new HashMap<String, Object>();
		paramMap1.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
		// Sent through an asynchronous call; this method neither waits for nor checks the result.
		inAsyncInvoke("mns.mns.sendMnslist", paramMap1);
	}
	
	// 私有方法，获取短信表达式
	private String getMnslistExp(final Map<String, Object> contentMap, final List<Map<String, String>> receiverList) {
		// Builds nested JSON: the sender, the receiver list and the parameters are each serialized
		// to a JSON string first, and those strings become values of the outer object, so a reader
		// has to parse twice. The sender is fixed to code and name "sys", and the content is
		// copied so the caller's map stays unchanged.
		Map<String, Object> expMap = new HashMap<String, Object>();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.putAll(contentMap);
		Map<String, String> mapSender = new HashMap<String, String>();
		mapSender.put("code", "sys");
		mapSender.put("name", "sys");
		expMap.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
		expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		expMap.put("theme", "");
		expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		return JsonUtil.buildNonDefaultBinder().toJson(expMap);
	}

	// 删除资源池中对应的商品，并修改卡券状态
	private void updateCardpStock(CdCardpUserBean cdCardpUserBean) {
		// Both remote method names are built from this provider prefix.
		final String providerName = "rs.resourceGoods.";
		final String serviceMethodSaveRsResourceGoods = providerName + "delResourceGoodsByCode";
		final String serviceMethodQueryRsResourceGoods = providerName + "queryResourceGoodsPage";
		String RsResourceGoodsStr = null;
		Map<String, Object> map_rs = new HashMap<String, Object>();
		Map<String, Object> map1 = new HashMap<String, Object>();
		// Resource goods are found by origin "14", goodsNo equal to the card code, and tenant; the
		// filter travels as a JSON string under the key map.
		map1.put("goodsOrigin", "14");
		map1.put("goodsNo", cdCardpUserBean.getCardpCode());
		map1.put("tenantCode", cdCardpUserBean.getTenantCode());
		map_rs.put("map", JsonUtil.buildNormalBinder().toJson(map1));
		RsResourceGoodsStr = (String)getInternalRouter().inInvoke(serviceMethodQueryRsResourceGoods, map_rs);
		// A blank reply is logged and the method returns before the card state change, so the card
		// keeps its state.
		if (StringUtils.isBlank(RsResourceGoodsStr)) {
			logger.error(SYS_CODE+"saveCardpUserByCode.RsResourceGoodsStr1", RsResourceGoodsStr);
	    	return;
		}
		@SuppressWarnings("unchecked")
		SupQueryResult<RsResourceGoodsReDomain> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(RsResourceGoodsStr, SupQueryResult.class);
		// The list is round-tripped through JSON to turn generic entries into
		// RsResourceGoodsReDomain objects.
		List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList =JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsResourceGoodsReDomain.class);
		Map<String, Object> params=new HashMap<String, Object>();
		// Only the first matching goods is deleted, by its own goodsCode and tenant; map_rs is
		// reused with its map entry replaced by the delete filter, and the delete reply is not
		// checked.
		if(null != rsResourceGoodsReDomainList && rsResourceGoodsReDomainList.size() != 0){
			RsResourceGoodsReDomain rsResourceGoodsReDomain=rsResourceGoodsReDomainList.get(0);
	        // 删除资源池商品
	        params.put("goodsOrigin", "14");
	        params.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
	        params.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
	        map_rs.put("map", JsonUtil.buildNormalBinder().toJson(params));
	        getInternalRouter().inInvoke(serviceMethodSaveRsResourceGoods, map_rs);
	    }
		//修改卡券状态
		cdCardpCardService.updateCardpStateByCode(cdCardpUserBean.getTenantCode(), cdCardpUserBean.getCardpCode(), 0, 1);
	}

}
