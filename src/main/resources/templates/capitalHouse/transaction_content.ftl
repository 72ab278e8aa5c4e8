<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capitalHouse: transaction_content</title></head>
<body>
<h1>capitalHouse: transaction_content</h1>
<#if house??><p>house <span>${(house.houseCode)!}</span> <span>${(house.houseName)!}</span> state <span>${(house.dataState)!}</span></p></#if>
<#if transaction??><p>reservation <span>${(transaction.reserveUnitCode)!}</span> adviser <span>${(transaction.userCode)!}</span> buyer <span>${(transaction.estReserveUnitMember.memberName)!}</span></p></#if>
<table>
<tr><th>customerCapitalCode</th><th>shouldReceivables</th><th>alreadyReceivables</th></tr>
<#if capitals??><#list capitals as c>
<tr><td>${(c.customerCapitalCode)!}</td><td>${(c.shouldReceivables)!}</td><td>${(c.alreadyReceivables)!}</td></tr>
</#list></#if>
</table>
<table>
<tr><th>receivablesRecordCode</th><th>receivablesAmount</th><th>memo</th></tr>
<#if receivablesRecords??><#list receivablesRecords as r>
<tr><td>${(r.receivablesRecordCode)!}</td><td>${(r.receivablesAmount)!}</td><td>${(r.memo)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
