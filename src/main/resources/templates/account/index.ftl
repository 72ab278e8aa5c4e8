<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account: index</title></head>
<body>
<h1>account: index</h1>
<p id="userName">${userName!}</p>
<p id="total">${total!}</p>
<p id="faccountAmount">${(userAccount.faccountAmount)!}</p>
<table id="list"><#if list??><#list list as r><tr><td>${r.faccountOuterNo!}</td><td>${r.orderAmount!}</td><td>${r.gmtCreate!}</td></tr></#list></#if></table>
</body>
</html>
