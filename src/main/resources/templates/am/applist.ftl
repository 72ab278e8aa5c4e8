<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>am: applist</title></head>
<body>
<h1>am: applist</h1>
<table id="applist"><#if applist??><#list applist as a><tr><td>${a.appmanageAppkey!}</td><td>${a.appmanageName!}</td><td>${a.dataState!}</td></tr></#list></#if></table>
</body>
</html>
