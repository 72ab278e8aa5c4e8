package com.talvibex.laser.service.potential.message;

import com.talvibex.laser.service.potential.enums.MessageCategory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * 消息发送临时封装类
 * <p>
 * 使用说明：
 * 1. 注入本类后，调用 send() 方法发送业务消息。
 * 2. 模板内容中的占位符使用 ${key} 格式，由本类在发送前替换。
 * 3. 模板编码与模板服务返回模板的 templateCode 对应。
 */
@Component
@Slf4j
@RequiredArgsConstructor
public class MessageSenderTemp {

    /**
     * Final fields are filled by the Lombok-generated constructor, so Spring injects both services
     * through it.
     */
    private final MessageService messageService;
    private final TemplateService templateService;
    // 占位符格式：${key}
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.+?)\\}");

    /**
     * 发送业务消息（通用方法，所有预设业务消息均通过此方法发送）
     *
     * @param templateCode 消息模板编码，对应模板的 templateCode
     * @param params       模板参数，key 为 ${} 中的变量名
     * @param receivers    收件人列表
     * @param channels     投递渠道列表，如 INBOX、EMAIL
     * @param bizCategory  业务分类
     * @param bizCode      业务单据编号（如订单号、合同号）
     * @return 发送响应（包含 messageId 与 deliveryIds）
     */
    public SendMessageResponse send(String templateCode,
                                    Map<String, String> params,
                                    List<SimpleUserDTO> receivers,
                                    List<String> channels,
                                    MessageCategory bizCategory,
                                    String bizCode) {
        // 从模板服务获取模板内容并渲染
        MessageTemplateDomain template = templateService.getTemplates().stream()
                .filter(t -> t.getTemplateCode().equals(templateCode))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("模板不存在: " + templateCode));
        // Rendering happens before the request is built, so the logged content and the sent
        // content are the same string.
        String content = replacePlaceholders(template.getContent(), params);

        SendMessageRequest request = new SendMessageRequest();
        request.setBizCode(bizCode);
        // Sender is fixed to SYSTEM for every message; no caller can override it.
        request.setSenderId("SYSTEM");
        request.setSenderName("SYSTEM");
        request.setTemplateCode(templateCode);
        request.setContent(content);
        // Throws NullPointerException if bizCategory is null, after the template lookup has
        // already run.
        request.setBizCategory(bizCategory.name());
        // A "subject" entry in params overrides the template name, and the same entry is also sent
        // along in params.
        request.setSubject(params.getOrDefault("subject", template.getName()));
        // The raw params map is passed on as well, so the receiving service sees both the rendered
        // text and the values.
        request.setParams(params);
        request.setChannels(channels);
        request.setReceivers(receivers);

        // Logs the full rendered content and receiver list at info level on every send.
        log.info("发送消息 => 模板:{}, 分类:{}, 业务编码:{}, 接收人:{}, 渠道:{}, 内容:{}",
                templateCode, bizCategory, bizCode, receivers, channels, content);

        // Any failure from the remote call propagates to the caller; the convenience methods below
        // do not catch it.
        return messageService.sendMessage(request);
    }

    /**
     * 替换模板占位符
     * 占位符格式：${key}，即使 value 包含 $ 或 \ 也能安全替换
     *
     * @param template 模板字符串，如 "订单${orderNo}已发货"
     * @param params   参数映射，key 为占位符变量名
     * @return 替换后的字符串，未找到参数的占位符替换为空字符串
     */
    private String replacePlaceholders(String template, Map<String, String> params) {
        // The lazy (.+?) stops at the first closing brace, so "${a}${b}" yields keys "a" and "b",
        // not one key "a}${b".
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(template);
        // StringBuffer is required because appendReplacement on Matcher accepts it on all
        // supported Java versions.
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String key = matcher.group(1);
            // A missing key renders as empty text, so "订单${orderNo}已发货" with no orderNo becomes
            // "订单已发货". A key mapped to null also renders as empty text.
            String value = params.get(key) == null ? "" : params.get(key);
            // Quoting keeps $ and \ in values literal; without it "$1" would be read as a group
            // reference and could throw.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        // Copies the text after the last placeholder; a template with no placeholders is returned
        // unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

    // ============================================================
    //  预设常用业务消息（便捷方法，内部均调用 send()）
    // ============================================================

    /**
     * 订单已发货通知
     *
     * @param orderNo    订单编号
     * @param trackingNo 物流单号
     * @param user       收货人
     */
    public void notifyOrderShipped(String orderNo, String trackingNo, SimpleUserDTO user) {
        // Keys must match the ${} names in the ORDER_SHIPPED template exactly, or those slots
        // render empty.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("trackingNo", trackingNo);
        // Delivered to the inbox only; the order number doubles as the business code.
        send("ORDER_SHIPPED", params,
                Collections.singletonList(user),
                Collections.singletonList("INBOX"),
                MessageCategory.ORDER, orderNo);
    }

    /**
     * 合同到期预警通知
     * 同时发送站内信和邮件
     *
     * @param customerName 客户名称
     * @param contractNo   合同编号
     * @param endDate      到期日期
     * @param user         通知对象
     */
    public void notifyContractExpiring(String customerName, String contractNo, String endDate, SimpleUserDTO user) {
        Map<String, String> params = new HashMap<>();
        params.put("customerName", customerName);
        params.put("contractNo", contractNo);
        params.put("endDate", endDate);
        // Goes to both inbox and email; the contract number is the business code.
        send("CONTRACT_EXPIRING", params,
                Collections.singletonList(user),
                Arrays.asList("INBOX", "EMAIL"),
                MessageCategory.CONTRACT, contractNo);
    }

    /**
     * 审批待办通知（通知审批人）
     *
     * @param approvalNo    审批单编号 / 流程实例编号
     * @param approvalTitle 审批标题
     * @param approver      审批人
     */
    public void notifyApprovalPending(String approvalNo, String approvalTitle, SimpleUserDTO approver) {
        Map<String, String> params = new HashMap<>();
        params.put("approvalNo", approvalNo);
        params.put("approvalTitle", approvalTitle);
        // Approval messages use category OTHER; the approval number is the business code.
        send("APPROVAL_PENDING", params,
                Collections.singletonList(approver),
                Arrays.asList("INBOX", "EMAIL"),
                MessageCategory.OTHER, approvalNo);
    }

    /**
     * 审批提交成功通知（审批已提交，通知发起人）
     *
     * @param approvalNo    审批单编号 / 流程实例编号
     * @param approvalTitle 审批标题
     * @param initiator     审批发起人
     */
    public void notifyApprovalSubmitted(String approvalNo, String approvalTitle, SimpleUserDTO initiator) {
        Map<String, String> params = new HashMap<>();
        params.put("approvalNo", approvalNo);
        params.put("approvalTitle", approvalTitle);
        // Only the inbox is used for the submission notice, unlike the other approval notices.
        send("APPROVAL_SUBMITTED", params,
                Collections.singletonList(initiator),
                Collections.singletonList("INBOX"),
                MessageCategory.OTHER, approvalNo);
    }

    /**
     * 审批通过通知（通知发起人，仅站内信+邮件，不发短信）
     *
     * @param approvalNo    审批单编号 / 流程实例编号
     * @param approvalTitle 审批标题
     * @param approverName  审批人姓名
     * @param initiator     审批发起人
     */
    public void notifyApprovalApproved(String approvalNo, String approvalTitle, String approverName, SimpleUserDTO initiator) {
        Map<String, String> params = new HashMap<>();
        params.put("approvalNo", approvalNo);
        params.put("approvalTitle", approvalTitle);
        params.put("approverName", approverName);
        // Approver name is passed as a parameter; the receiver is the initiator, not the approver.
        send("APPROVAL_APPROVED", params,
                Collections.singletonList(initiator),
                Arrays.asList("INBOX", "EMAIL"),
                MessageCategory.OTHER, approvalNo);
    }

    /**
     * 审批驳回通知（审批被驳回，通知发起人，仅站内信+邮件，不发短信）
     *
     * @param approvalNo    审批单编号 / 流程实例编号
     * @param approvalTitle 审批标题
     * @param reason        驳回原因
     * @param initiator     审批发起人
     */
    public void notifyApprovalRejected(String approvalNo, String approvalTitle, String reason, SimpleUserDTO initiator) {
        Map<String, String> params = new HashMap<>();
        params.put("approvalNo", approvalNo);
        params.put("approvalTitle", approvalTitle);
        params.put("reason", reason);
        // The rejection reason is inserted verbatim; a null reason renders as empty text if the
        // template uses it.
        send("APPROVAL_REJECTED", params,
                Collections.singletonList(initiator),
                Arrays.asList("INBOX", "EMAIL"),
                MessageCategory.OTHER, approvalNo);
    }

    /**
     * 保证金待缴通知（站内信+邮件）
     *
     * @param orderNo       订单编号
     * @param depositAmount 保证金金额
     * @param user          通知对象
     */
    public void notifyDepositPending(String orderNo, String depositAmount, SimpleUserDTO user) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("depositAmount", depositAmount);
        // The amount travels as preformatted text, so any formatting must be done by the caller.
        send("DEPOSIT_PENDING", params,
                Collections.singletonList(user),
                Arrays.asList("INBOX", "EMAIL"),
                MessageCategory.ORDER, orderNo);
    }
}
