<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capital: customercapitallist</title></head>
<body>
<h1>capital: customercapitallist</h1>
<p>project <span>${(paramMap.projectCode)!}</span> handle <span>${(paramMap.handleType)!}</span> type <span>${(paramMap.reserveUnitType)!}</span></p>
<#if projects??><p><#list projects as p>${(p.projectName)!} </#list></p></#if>
<#if buildings??><p><#list buildings as b>${(b.buildingName)!} </#list></p></#if>
<table>
<tr><th>customerCapitalCode</th><th>reserveUnitCode</th><th>memberName</th><th>shouldReceivables</th><th>alreadyReceivables</th><th>paymentDetailsTypeDesc</th><th>waitPaymentCount</th></tr>
<#if paymentDetails??><#list paymentDetails as c>
<tr><td>${(c.customerCapitalCode)!}</td><td>${(c.reserveUnitCode)!}</td><td>${(c.memberName)!}</td><td>${(c.shouldReceivables)!}</td><td>${(c.alreadyReceivables)!}</td><td>${(c.paymentDetailsTypeDesc)!}</td><td>${(c.waitPaymentCount)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
