<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>dispatch repair</title></head>
<body>
<h1>dispatch repair</h1>
<#if errorCode??><p>error ${errorCode}</p></#if>
<form action="dispatchCommit.json" method="post">
<input type="hidden" name="tenantCode" value="${tenantCode1!}"/>
<input type="hidden" name="elevatorCode" value="${elevatorCode!}"/>
<input type="hidden" name="elevatorBadCode" value="${elevatorBadCode!}"/>
<p>orderType <select name="orderType"><option value="1">rescue</option><option value="2">upkeep</option><option value="3">yearly check</option></select></p>
<table>
<#list results![] as u>
<tr><td>${u.userCode!}</td><td>${u.userName!}</td></tr>
</#list>
</table>
<p><label>userCodeStr <input name="userCodeStr"/></label> <label>userNameStr <input name="userNameStr"/></label> <button>dispatch</button></p>
</form>
</body>
</html>
