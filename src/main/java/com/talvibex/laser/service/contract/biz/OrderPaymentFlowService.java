/*
 * A thin service over BizPaymentFlowMapper that creates payment and refund flow rows, updates
 * their status, and reads flows and paid or refunded totals by order number. Creation fills in
 * default status and type before inserting. Lookups pass straight through, except
 * getProcessingPaymentFlow, which falls back to a successful flow for one channel.
 */
package com.talvibex.laser.service.contract.biz;

import com.talvibex.laser.service.contract.dao.BizPaymentFlowMapper;
import com.talvibex.laser.service.contract.domain.BizPaymentFlow;
import com.talvibex.laser.service.contract.enums.PayChannelsEnum;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 订单支付流水表 服务实现类
 * </p>
 */
@Service
public class OrderPaymentFlowService{

	private static final Logger log=LoggerFactory.getLogger(OrderPaymentFlowService.class);

	private final BizPaymentFlowMapper orderPaymentFlowMapper;

	public BizPaymentFlow createPaymentFlow(BizPaymentFlow flow){
		// Keeps a status the caller set and defaults only a null status to INIT.
		if(flow.getStatus()==null){
			flow.setStatus(BizPaymentFlow.FlowStatus.INIT);
		}
		orderPaymentFlowMapper.insert(flow);
		log.info("[PaymentFlow] 创建支付流水: {}",flow);
		return flow;
	}

	public BizPaymentFlow createRefundFlow(BizPaymentFlow flow){
		// Overrides whatever type and status the caller set, so every refund flow starts as REFUND
		// in INIT.
		flow.setFlowType(BizPaymentFlow.FlowType.REFUND);
		flow.setStatus(BizPaymentFlow.FlowStatus.INIT);
		orderPaymentFlowMapper.insert(flow);
		log.info("[PaymentFlow] 创建退款流水: {}",flow);
		return flow;
	}

	public void updateStatus(Long flowId,String status,String traceId){
		// 1. 生成/获取本次请求的 traceId
		String tid=Optional.ofNullable(traceId).orElse(UUID.randomUUID().toString());
		// 2. 输出日志时加上 [tid]
		log.info("[{}] 更新支付/退款流水状态: flowId={}, status={}",tid,flowId,status);
		// 3. 更新流水状态
		orderPaymentFlowMapper.updateStatus(flowId,status);
	}

	public List<BizPaymentFlow> getFlowsByOrderNo(String orderNo){
		return orderPaymentFlowMapper.selectByOrderNo(orderNo);
	}

	public BizPaymentFlow getProcessingPaymentFlow(String orderNo,String channel){
		// An in-progress flow for the order and channel wins. For the CBS_OFFLINE channel, a
		// successful flow is returned when none is in progress; any other channel gets null.
		BizPaymentFlow processing=orderPaymentFlowMapper.selectProcessingPayByOrderNo(orderNo,channel);
		if(processing!=null){
			return processing;
		}
		if(PayChannelsEnum.CBS_OFFLINE.getCode().equals(channel)){
			return orderPaymentFlowMapper.selectSuccessFlowByOrderNo(orderNo,channel);
		}
		return null;
	}

	public Long getTotalPaidAmount(String orderNo){
		return orderPaymentFlowMapper.selectTotalPaidAmountByOrderNo(orderNo);
	}

	public Long getTotalRefundedAmount(String orderNo){
		return orderPaymentFlowMapper.selectTotalRefundedAmountByOrderNo(orderNo);
	}

	public void update(BizPaymentFlow flow){
		orderPaymentFlowMapper.update(flow);
	}

	public BizPaymentFlow getPaymentFlowByNo(String flowNo){
		return orderPaymentFlowMapper.selectByFlowNo(flowNo);
	}

	public OrderPaymentFlowService(final BizPaymentFlowMapper orderPaymentFlowMapper){
		this.orderPaymentFlowMapper=orderPaymentFlowMapper;
	}
}
