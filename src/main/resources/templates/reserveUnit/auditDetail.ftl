<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>reserveUnit: auditDetail</title></head>
<body>
<h1>reserveUnit: auditDetail</h1>
<#if estFlowLink??><p>flow link <span>${(estFlowLink.flowLinkCode)!}</span> status <span>${(estFlowLink.approvalStatusDesc)!}</span></p></#if>
<#if reserveUnit??><p>reservation <span>${(reserveUnit.reserveUnitCode)!}</span> house <span>${(reserveUnit.houseCode)!}</span> discount <span>${(reserveUnit.discountTypeCode)!}</span></p></#if>
<#if estMember??><p>buyer <span>${(estMember.memberName)!}</span> <span>${(estMember.memberPhone)!}</span></p></#if>
<#if paymentDetails??><p>payment <span>${(paymentDetails.paymentDetailsCode)!}</span> <span>${(paymentDetails.paymentDetailsTypeDesc)!}</span></p></#if>
<#if report??><p>report <span>${(report.reportCode)!}</span> <span>${(report.reportUname)!}</span></p></#if>
</body>
</html>
