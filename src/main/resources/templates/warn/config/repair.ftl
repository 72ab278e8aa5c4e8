<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>alarm receivers</title></head>
<body>
<h1>alarm receivers of ${elevatorCode!}</h1>
<#if errorCode??><p>no faults chosen</p></#if>
<form action="commit.json" method="post">
<input type="hidden" name="elevatorCode" value="${elevatorCode!}"/>
<input type="hidden" name="tenantCode" value="${tenantCode!}"/>
<input type="hidden" name="badCodes" value="${badCodes!}"/>
<input type="hidden" name="badDescs" value="${badDescs!}"/>
<p>faults ${badDescs!}</p>
<table>
<tr><th>userCode</th><th>userName</th><th>userPhone</th><th>role</th></tr>
<#list results![] as u>
<tr><td>${u.userCode!}</td><td>${u.userName!}</td><td>${u.userPhone!}</td><td>${u.roleCode!}</td></tr>
</#list>
</table>
<p><label>userCodeStr <input name="userCodeStr"/></label> <label>userNameStr <input name="userNameStr"/></label>
<label>userPhoneStr <input name="userPhoneStr"/></label> <button>save</button></p>
</form>
</body>
</html>
