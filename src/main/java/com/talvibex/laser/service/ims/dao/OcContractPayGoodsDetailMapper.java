package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.model.OcContractPayDetail;
import com.talvibex.laser.service.ims.model.OcContractPayGoodsDetail;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;

/**
 * The payments of POS order lines, one a goods sku (oc_contract_pay_goods_detail).
 */
public interface OcContractPayGoodsDetailMapper extends BaseSupportDao {

	int insert(OcContractPayGoodsDetail ocContractPayGoodsDetail);

	int insertBatch(List<OcContractPayDetail> list);
}
