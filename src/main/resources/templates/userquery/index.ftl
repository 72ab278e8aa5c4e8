<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>member users</title></head>
<body>
<h1>member users</h1>
<form action="index">
<p><label>mbuserName <input name="mbuserName" value="${mbuserName!}"/></label> <label>mbuserPhone <input name="mbuserPhone" value="${mbuserPhone!}"/></label>
<label>merberCode <input name="merberCode" value="${merberCode!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>mbuserCode</th><th>mbuserName</th><th>mbuserPhone</th><th>merberCode</th><th>dataState</th></tr>
<#list mbuserlist![] as u>
<tr><td>${u.mbuserCode!}</td><td>${u.mbuserName!}</td><td>${u.mbuserPhone!}</td><td>${u.merberCode!}</td><td>${u.dataState!}</td></tr>
</#list>
</table>
</body>
</html>
