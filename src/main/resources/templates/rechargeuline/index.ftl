<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>rechargeuline: index</title></head>
<body>
<h1>rechargeuline: index</h1>
<p id="merberPhone">${merberPhone!}</p>
<p id="merberCode">${merberCode!}</p>
<p id="startDate">${startDate!}</p>
<p id="endDate">${endDate!}</p>
<table id="list"><#if list??><#list list as r><tr><td>${r.rechargeCode!}</td><td>${r.userCode!}</td><td>${r.merberPhone!}</td><td>${r.userbankName!}</td><td>${r.userbankNo!}</td><td>${r.rechargeMoney!}</td><td>${r.dataState!}</td></tr></#list></#if></table>
</body>
</html>
