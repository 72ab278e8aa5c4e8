/*
 * MyBatis mapper for contract reads. It lists member orders and refund orders filtered by a
 * MemberOrdersDto plus memberBcode, fetches one OcContract by order code, reads payment and guide
 * lists per bill code, and runs a CdpQueryMemberOrdersDto query. Every argument is named with
 * @Param, so statements reach DTO fields as dto.x or dao.x and scalar values by their given names.
 */
package com.talvibex.laser.service.openapi.dao.oc;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.openapi.domain.oc.OcContractGuidesDomain;
import com.talvibex.laser.service.openapi.domain.oc.OcContractPayInfoDomain;
import com.talvibex.laser.service.openapi.dto.order.CdpQueryMemberOrdersDto;
import com.talvibex.laser.service.openapi.dto.order.MemberOrdersDto;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.openapi.vo.CdpQueryMemberOrdersVo;
import com.talvibex.laser.service.openapi.vo.MembrOcContractVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The three refund-order methods share one signature, so callers choose among them only by method
 * name, and each is bound to its own statement.
 */
public interface OcContractMapper extends BaseSupportDao{

    /**
     * 根据会员memberCode获取会员的订单信息相关信息
     * @param dto
     * @param memberBcode 商家编码
     * @return
     */
    List<MembrOcContractVo> cdpGetMemberOrders(@Param("dto") MemberOrdersDto dto, @Param("memberBcode") String memberBcode);

    /**
     * 根据会员memberCode获取会员的退单信息相关信息
     * @param dto
     * @param memberBcode 商家编码
     * @return
     */
    List<MembrOcContractVo> cdpGetMemberRefundOrders(@Param("dto") MemberOrdersDto dto, @Param("memberBcode") String memberBcode);

    /**
     * 根据会员memberCode获取会员的退单信息相关信息
     * @param dto
     * @param memberBcode 商家编码
     * @return
     */
    List<MembrOcContractVo> cdpGetMemberRefundOrders2(@Param("dto") MemberOrdersDto dto, @Param("memberBcode") String memberBcode);

    /**
     * 根据会员memberCode获取会员的退单信息相关信息
     * @param dto
     * @param memberBcode 商家编码
     * @return
     */
    List<MembrOcContractVo> cdpGetMemberRefundOrders3(@Param("dto") MemberOrdersDto dto, @Param("memberBcode") String memberBcode);

    /**
     *根据订单号获取订单信息
     * @param orderCode
     * @return
     */
    OcContract getOcContractByContract(@Param("orderCode") String orderCode);

    /**
     * Returns every payment row stored under that bill code, or an empty list when none exist.
     */
    List<OcContractPayInfoDomain> getPayInfo(@Param("contractBillcode") String contractBillcode);

    /**
     *查询导购
     * @param contractBillcode
     * @return
     */
    List<OcContractGuidesDomain> queryOcContractGuide(@Param("contractBillcode") String contractBillcode);

    /**
     * 查询订单信息
     * @param dao
     * @return
     */
    List<CdpQueryMemberOrdersVo> getCdpQueryMemberOrders(@Param("dao")CdpQueryMemberOrdersDto dao);
}
