package com.talvibex.laser.service.adapter.ucc.service;

import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 *法大大接口对接
 */
@ApiService(id = "uccToFddService", name = "电子合同", description = "电子合同")
public interface UccToFddService {
	
	
	
	/**
	 * 申请CA
	 * @param umUser
	 * @param umUserinfo
	 * @return
	 */
	@ApiMethod(code = "omns.ucc.applyCA", name = "申请CA", paramStr = "umUser,umUserinfo", description = "申请CA")
	String applyCA(UmUser umUser,UmUserinfo umUserinfo)throws ApiException;
	/**
	 * 合同模板
	 * @return
	 */
	@ApiMethod(code = "omns.ucc.contractTemplate", name = "合同模板", paramStr = "", description = "合同模板")
	String sendContractTemplate()throws ApiException;
	/**
	 * 签署电子合同
	 * @param contractBillcode
	 * @param userCode
	 * @param return_url
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.sign", name = "签署电子合同", paramStr = "contractBillcode,userCode,return_url,tenantCode", description = "签署电子合同")
	String sign(String contractBillcode,String userCode,String return_url,String tenantCode)throws ApiException;
	/**
	 * 电子合同生成
	 * @param ocContractReDomain
	 * @param clientRole
	 * @return
	 */
	@ApiMethod(code = "omns.ucc.createContract", name = "生成合同", paramStr = "ocContractReDomain,userCode", description = "生成合同")
	String creatContract(OcContractReDomain ocContractReDomain,String clientRole)throws ApiException;
	
	
	/**
	 * 手动签署合同
	 * @param ocContractReDomain
	 * @param clientRole
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.signcontract", name = "手动签署合同", paramStr = "ocContractReDomain,userCode,compName,url", description = "手动签署合同")
	String signContract(OcContractReDomain ocContractReDomain,String clientRole,String compName,String url)throws ApiException;
	
	
	
	/**
	 * 合同查询
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.contractQuery", name = "合同查询", paramStr = "", description = "合同查询")
	String  contractQuery(String clientRole,String userCode)throws ApiException;

	
	
	/**
	 * 法大大通知ucc
	 * @param transaction_id
	 * @param contract_id
	 * @param result_code
	 * @param result_desc
	 * @param download_url
	 * @param viewpdf_url
	 * @param timestamp
	 * @param msg_digest
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.fdd.contractSignNotice", name = "合同签署状态异步通知", paramStr = "transaction_id,contract_id,result_code,result_desc,download_url,viewpdf_url,timestamp,msg_digest,tenantCode", description = "合同签署状态异步通知")
	String fddtouccNotice(String transaction_id,String contract_id,String result_code,String result_desc,String download_url,String viewpdf_url,String timestamp,String msg_digest,String tenantCode)throws ApiException;
	
	

}
