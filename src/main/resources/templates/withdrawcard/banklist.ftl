<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawcard: banklist</title></head>
<body>
<h1>withdrawcard: banklist</h1>
<table id="banklist"><#if banklist??><#list banklist as r><tr><td>${r.userbankCode!}</td><td>${r.userbankName!}</td><td>${r.userbankNo!}</td><td>${r.userbankMemname!}</td></tr></#list></#if></table>
</body>
</html>
