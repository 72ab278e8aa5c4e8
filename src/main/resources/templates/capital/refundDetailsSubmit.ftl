<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capital: refundDetailsSubmit</title></head>
<body>
<h1>capital: refundDetailsSubmit</h1>
<p>capital <span>${customerCapitalCode!}</span> arrived <span>${listCount!}</span> amount <span>${amountCount!}</span></p>
<table>
<tr><th>receivablesRecordCode</th><th>receivablesAmount</th><th>receivablesType</th><th>receivablesMethod</th><th>memo</th></tr>
<#if receivablesRecords??><#list receivablesRecords as r>
<tr><td>${(r.receivablesRecordCode)!}</td><td>${(r.receivablesAmount)!}</td><td>${(r.receivablesType)!}</td><td>${(r.receivablesMethod)!}</td><td>${(r.memo)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
