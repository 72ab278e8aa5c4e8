<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>trade participants</title></head>
<body>
<h1>trade participants</h1>
<form action="list">
<p><label>queryUserName <input name="queryUserName" value="${queryUserName!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>ptradeSeqno</th><th>dicActorCode</th><th>userCode</th><th>userName</th><th>fchannelCode</th><th>ptradpdeMoney</th></tr>
<#list ptradeParticipantList![] as p>
<tr><td>${p.ptradeSeqno!}</td><td>${p.dicActorCode!}</td><td>${p.userCode!}</td><td>${p.userName!}</td><td>${p.fchannelCode!}</td><td>${p.ptradpdeMoney!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
