<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>summary</title></head>
<body>
<h1>summary: payments by channel</h1>
<form action="index">
<p><label>startDate <input name="startDate" value="${startDate!}"/></label> <label>endDate <input name="endDate" value="${endDate!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>fchannelCode</th><th>fchannelName</th><th>fchannelFee</th><th>ptradeCount</th><th>ptradePayCount</th><th>paymentRate</th><th>ptradeAmount</th><th>ptradePayAmount</th></tr>
<#list summaryList![] as s>
<tr><td>${s.fchannelCode!}</td><td>${s.fchannelName!}</td><td>${s.fchannelFee!}</td><td>${s.ptradeCount!}</td><td>${s.ptradePayCount!}</td><td>${s.paymentRate!}</td><td>${s.ptradeAmount!}</td><td>${s.ptradePayAmount!}</td></tr>
</#list>
</table>
</body>
</html>
