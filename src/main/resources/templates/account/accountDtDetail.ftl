<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account: accountDtDetail</title></head>
<body>
<h1>account: accountDtDetail</h1>
<p id="total">${total!}</p>
<table id="list"><#if list??><#list list as r><tr><td>${r.faccountOuterNo!}</td><td>${r.orderAmount!}</td><td>${r.gmtCreate!}</td></tr></#list></#if></table>
</body>
</html>
