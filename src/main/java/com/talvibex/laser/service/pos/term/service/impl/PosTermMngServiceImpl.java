/*
 * Updates a terminal from a parameter map through PosTermService, then records the matching
 * management-command transaction through MngTxnService. Both collaborators are injected through
 * the setters below and must be set before updateTermMngTxn is called.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.term.domain.PosMngTxnDomain;
import com.talvibex.laser.service.pos.term.service.MngTxnService;
import com.talvibex.laser.service.pos.term.service.PosTermMngService;
import com.talvibex.laser.service.pos.term.service.PosTermService;

import java.util.Map;

/**
 * 
 * 管理指令事物处理类
 * 
 *
 */
public class PosTermMngServiceImpl extends BaseServiceImpl implements PosTermMngService {
    
	private MngTxnService mngTxnService;
	
	private PosTermService posTermService;
	
    /**
     * 修改终端状态和记录指令交易记录
     */
    @Override
    public void updateTermMngTxn(Map<String,Object> termParams, PosMngTxnDomain posMngTxnDomain) throws ApiException{
    	// The terminal update runs first, so if it throws, saveMngTxn is never reached.
    	posTermService.updateTermByKey(termParams);
    	mngTxnService.saveMngTxn(posMngTxnDomain);
    }

	public MngTxnService getMngTxnService() {
		return mngTxnService;
	}

	public void setMngTxnService(MngTxnService mngTxnService) {
		this.mngTxnService = mngTxnService;
	}

	public PosTermService getPosTermService() {
		return posTermService;
	}

	public void setPosTermService(PosTermService posTermService) {
		this.posTermService = posTermService;
	}

    
}
