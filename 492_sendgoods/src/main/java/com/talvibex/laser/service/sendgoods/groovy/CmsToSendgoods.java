/*
 * Turns the contracts passed in the map under "sgOccontractReDomainList" into one waybill per
 * contract, with one waybill goods line for each contract goods line. makeSgSendgoods drives the
 * loop, and makeSgSendgoodsDomain does the copying and field mapping for a single contract. The
 * result is all or nothing: a missing map, an empty list, or any contract that cannot be converted
 * makes the whole call return null instead of a partial list.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsGroovy;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 类描述：跨境购业务创建运单
 *
 */
public class CmsToSendgoods extends GroovyBaseServiceImpl implements SgSendgoodsGroovy {

    private static final String SYS_CODE = "sg.CmsToSendgoods";

    @Override
    public List<SgSendgoodsReDomain> makeSgSendgoods(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".makeSgSendgoods.map");
            return null;
        }
        // Unchecked cast: a value under this key that is not a List fails here with
        // ClassCastException.
        List<SgOccontractReDomain> sgOccontractReDomainList = (List<SgOccontractReDomain>) map.get("sgOccontractReDomainList");
        if (ListUtil.isEmpty(sgOccontractReDomainList)) {
            logger.error(SYS_CODE + ".makeSgSendgoods.sgOccontractReDomainList", map);
            return null;
        }

        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<SgSendgoodsReDomain>();
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();
        for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {

            SgSendgoodsReDomain sgSendgoodsDomain = makeSgSendgoodsDomain(sgOccontractReDomain);
            // One contract that cannot be converted aborts the batch, and the waybills already
            // built for earlier contracts are discarded.
            if (null == sgSendgoodsDomain) {
                logger.error(SYS_CODE + ".makeSgSendgoods.sgSendgoodsDomain");
                return null;
            }

            sgSendgoodsReDomainList.add(sgSendgoodsDomain);
        }
        logger.info(SYS_CODE + ".makeSgSendgoods.return", sgSendgoodsReDomainList.size());
        return sgSendgoodsReDomainList;
    }

    private SgSendgoodsReDomain makeSgSendgoodsDomain(SgOccontractReDomain sgOccontractReDomain) {
        // A contract without goods lines is rejected, so every waybill built here has at least one
        // goods line.
        if (null == sgOccontractReDomain || ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) return null;
        SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
        try {
            // The header is copied first by matching properties; the setters below then fill or
            // override the fields that this plain copy does not map.
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgOccontractReDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSgSendgoodsDomain.e", e);
            return null;
        }
        sgSendgoodsDomain.setSendgoodsRemark(sgOccontractReDomain.getContractRemark());

        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = new ArrayList<SgSendgoodsGoodsDomain>();
        // The list is attached before it is filled, so the lines added in the loop below are
        // already on the waybill when it is returned.
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomainList);

        sgSendgoodsDomain.setWarehouseCode(sgOccontractReDomain.getFchannelCode());//客户代码
        sgSendgoodsDomain.setWarehouseName(sgOccontractReDomain.getFaccountName());//客户名称

        sgSendgoodsDomain.setGmtModified(null);
        sgSendgoodsDomain.setGmtModified(null);

        SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = null;
        List<SgOccontractGoodsDomain> ocContractGoodsDomainList = sgOccontractReDomain.getSgOccontractGoodsDomainList();
        for (SgOccontractGoodsDomain sgOccontractGoodsDomain : ocContractGoodsDomainList) {
            sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            sgSendgoodsGoodsDomainList.add(sgSendgoodsGoodsDomain);
            try {
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sgOccontractGoodsDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeSgSendgoodsDomain.sgOccontractGoodsDomain", e);
                return null;
            }
            // This fallback applies only while the waybill's warehouse code is still blank. The
            // first goods line with a non-blank warehouse code supplies both code and name, and
            // later lines cannot change them. Example: an empty channel code and lines with
            // warehouse codes "", "W2" and "W3" give warehouse W2.
            if(StringUtils.isBlank(sgSendgoodsDomain.getWarehouseCode()) && StringUtils.isNotBlank(sgOccontractGoodsDomain.getWarehouseCode())){
                sgSendgoodsDomain.setWarehouseCode(sgOccontractGoodsDomain.getWarehouseCode());//客户代码
                sgSendgoodsDomain.setWarehouseName(sgOccontractGoodsDomain.getWarehouseName());//客户名称
            }
            // Quantity, weight and old code are mapped by hand from goodsNum, goodsWeight and
            // contractGoodsOldcode, because the waybill line uses other field names.
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgOccontractGoodsDomain.getGoodsNum());
            sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgOccontractGoodsDomain.getGoodsWeight());
            sgSendgoodsGoodsDomain.setSendgoodsGoodsOldcode(sgOccontractGoodsDomain.getContractGoodsOldcode());

        }

        return sgSendgoodsDomain;
    }
}
