<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>reserveUnit: registrationDetail</title></head>
<body>
<h1>reserveUnit: registrationDetail</h1>
<#if reserveUnit??><p>reservation <span>${(reserveUnit.reserveUnitCode)!}</span> house <span>${(reserveUnit.houseCode)!}</span> buyer <span>${(reserveUnit.estReserveUnitMember.memberName)!}</span></p></#if>
<#if report??><p>report <span>${(report.reportCode)!}</span> <span>${(report.reportUname)!}</span></p></#if>
<#if paymentDetails??><p>payment <span>${(paymentDetails.paymentDetailsCode)!}</span></p></#if>
</body>
</html>
