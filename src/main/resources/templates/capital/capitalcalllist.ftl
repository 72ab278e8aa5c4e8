<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capital: capitalcalllist</title></head>
<body>
<h1>capital: capitalcalllist</h1>
<table>
<tr><th>customerCapitalCode</th><th>reserveUnitCode</th><th>shouldReceivables</th><th>alreadyReceivables</th><th>hasArrivalDesc</th><th>loanWay</th></tr>
<#if paymentDetails??><#list paymentDetails as c>
<tr><td>${(c.customerCapitalCode)!}</td><td>${(c.reserveUnitCode)!}</td><td>${(c.shouldReceivables)!}</td><td>${(c.alreadyReceivables)!}</td><td>${(c.hasArrivalDesc)!}</td><td>${(c.loanWay)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
