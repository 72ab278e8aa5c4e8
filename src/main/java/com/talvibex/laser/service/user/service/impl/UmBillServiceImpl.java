/*
 * Saves and pages bill records through the injected mapper. saveBill validates the required
 * fields, copies the domain onto a new model, stamps its times and inserts it. queryBillPage runs
 * the list query and then the count with the same map and wraps both in one QueryResult. Mapper
 * failures surface to callers as ApiException, apart from the time lookup, which falls back to
 * local time.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmBillMapper;
import com.talvibex.laser.service.user.domain.UmBillDomain;
import com.talvibex.laser.service.user.model.UmBill;
import com.talvibex.laser.service.user.service.UmBillService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 发票信息
 */
public class UmBillServiceImpl extends BaseServiceImpl implements UmBillService{

	 /**
	  * Prefix for the log names and exception codes raised here; each code appends the method and
	  * step, e.g. ".saveBill.checkBill".
	  */
	 public static final String SYS_CODE = "um.USER.UmAddressServiceImpl";
	    private UmBillMapper umBillMapper;
	    /**
	     * Setter injection. Saves and queries can only succeed once the mapper is set.
	     */
	    public void setUmBillMapper(UmBillMapper umBillMapper) {
			this.umBillMapper = umBillMapper;
		}
	    /**
	     * Returns "参数为空" for a null domain. Otherwise it joins one ";"-ended message per blank
	     * required field, so a blank tenant code and phone give "租户代码为空;电话为空;". With all six
	     * fields present nothing is appended.
	     */
	    private String checkBill(UmBillDomain umBillDomain) {
	        if (null == umBillDomain) {
	            return "参数为空";
	        }
	        String msg = "";
	        if (StringUtils.isBlank(umBillDomain.getTenantCode())) {
	            msg += "租户代码为空;";
	        }
	        if (StringUtils.isBlank(umBillDomain.getUserCode())) {
	            msg += "会员代码为空;";
	        }
	        if (StringUtils.isBlank(umBillDomain.getBillTo())) {
	            msg += "开票抬头为空;";
	        }
	        if (StringUtils.isBlank(umBillDomain.getBillAddress())) {
	            msg += "开票地址为空;";
	        }
	        if (StringUtils.isBlank(umBillDomain.getBillContact())) {
	            msg += "联系人为空;";
	        }
	        if (StringUtils.isBlank(umBillDomain.getBillTel())) {
	            msg += "电话为空;";
	        }
	
	
	
	        // saveBill treats any non-blank result as a validation failure and uses it as the
	        // exception message.
	        return msg;
	
	    }
	
	    /**
	     * Returns the local time if the database time cannot be read, so the timestamps set from it
	     * are never null.
	     */
	    private Date getSysDate() {
	        try {
	            return umBillMapper.selectSysDate();
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".getSysDate", e);
	            return new Date();
	        }
	    }
	
	    private void setBillDefault(UmBill umBill) {
	        if (null == umBill) {
	            return;
	        }
	        // A creation time already copied from the domain is kept. The modification time is
	        // always overwritten, from a separate getSysDate call.
	        if(null == umBill.getGmtCreate()) {
	        	umBill.setGmtCreate(getSysDate());
	        }
	        umBill.setGmtModified(getSysDate());
	    }
	
	    private void saveBillModel(UmBill umBill) throws ApiException {
	        if (null == umBill) {
	            return;
	        }
	        try {
	            umBillMapper.insert(umBill);
	        } catch (Exception e) {
	            // Insert failures are wrapped, not logged, so the cause reaches the caller inside
	            // the ApiException.
	            throw new ApiException(SYS_CODE + ".saveBillModel.ex", e);
	        }
	
	    }

    /**
     * Copies the domain fields onto the model. If the copy fails it logs and returns null, and the
     * caller then reports the failure.
     */
    private UmBill makeBill(UmBill umBill, UmBillDomain umBillDomain) {
        if (null == umBillDomain) {
            return null;
        }
        // saveBill always passes null here, so every save copies onto a fresh model.
        if (null == umBill) {
            umBill = new UmBill();
        }
        try {
            BeanUtils.copyAllPropertys(umBill, umBillDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeBill", e);
            return null;
        }
        return umBill;
    }

    private List<UmBill> queryBillModelPage(Map<String,Object> parammap) {
        try {
            return umBillMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryBillModel", e);
            // Logged and rethrown, so a failed query never yields an empty page.
            throw new ApiException(SYS_CODE + ".queryBillModel.ex", e);
        }
    }
    
    /**
     * Any count failure is logged and raised.
     */
    private int countBill(Map<String, Object> map) {
		int i=0;
		try {
        	 i=umBillMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countBill", e);
			throw new ApiException(SYS_CODE + ".countBill.ex", e);
		}
		return i;
	}

	public void saveBill(UmBillDomain umBillDomain) throws ApiException {
        // Validation runs first, so a bill missing a required field never reaches conversion or
        // the database.
        String msg = checkBill(umBillDomain);

        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveBill.checkBill", msg);
        }
        UmBill umBill = makeBill(null, umBillDomain);
        if (null == umBill) {
            throw new ApiException(SYS_CODE + ".saveBill.makeBill", "数据转换失败");
        }
        // Timestamps are set after the copy, so any modification time sent in the domain is
        // replaced.
        setBillDefault(umBill);
        saveBillModel(umBill);
    }
	public QueryResult<UmBill> queryBillPage(Map<String, Object> map) {
		// If the query or the count fails, an exception is raised to the caller.
		List<UmBill> umBillList = queryBillModelPage(map);

        QueryResult<UmBill> queryResult = new QueryResult<UmBill>();
        PageTools pt = new PageTools();
        // The count reuses the query's map, so both see the same filters. Only the record count is
        // filled in on PageTools.
        pt.setRecordCount(countBill(map));
        queryResult.setPageTools(pt);
        queryResult.setList(umBillList);
        return queryResult;
	}


}
