<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>summary</title></head>
<body>
<h1>summary: receipts by merchant</h1>
<form action="index">
<p><label>startDate <input name="startDate" value="${startDate!}"/></label> <label>endDate <input name="endDate" value="${endDate!}"/></label>
<label>merchantCode <input name="merchantCode" value="${merchantCode!}"/></label> <label>merberCompname <input name="merberCompname" value="${merberCompname!}"/></label>
<button>query</button></p>
</form>
<table>
<tr><th>merchantCode</th><th>merchantName</th><th>ptradeCount</th><th>ptradePayCount</th><th>ptradeAmount</th><th>ptradePayAmount</th><th>fchannelCharges</th></tr>
<#list summaryList![] as s>
<tr><td>${s.merchantCode!}</td><td>${s.merchantName!}</td><td>${s.ptradeCount!}</td><td>${s.ptradePayCount!}</td><td>${s.ptradeAmount!}</td><td>${s.ptradePayAmount!}</td><td>${s.fchannelCharges!}</td></tr>
</#list>
</table>
</body>
</html>
