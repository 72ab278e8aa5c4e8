<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdraw</title></head>
<body>
<h1>withdraw</h1>
<form action="withdraw">
<p><label>merberCode <input name="merberCode" value="${merberCode!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>faccountOuterNo</th><th>faccountType</th><th>faccountAmount</th></tr>
<#list faccountOuter![] as a>
<tr><td>${a.faccountOuterNo!}</td><td>${a.faccountType!}</td><td>${a.faccountAmount!}</td></tr>
</#list>
</table>
<table>
<tr><th>fchannelCode</th><th>fchannelName</th></tr>
<#list ptfchannelList![] as c>
<tr><td>${c.fchannelCode!}</td><td>${c.fchannelName!}</td></tr>
</#list>
</table>
<form action="withdrawCommit.json" method="post">
<input type="hidden" name="merberCode" value="${merberCode!}"/>
<p><label>faccountType <input name="faccountType"/></label> <label>money <input name="money"/></label> <label>verCode <input name="verCode"/></label></p>
<p><label>userbankNo <input name="userbankNo"/></label> <label>userbankName <input name="userbankName"/></label></p>
<p><button>withdraw</button></p>
</form>
</body>
</html>
