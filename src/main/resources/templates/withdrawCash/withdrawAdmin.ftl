<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawals to pay</title></head>
<body>
<h1>withdrawals to pay</h1>
<form action="withdrawAdmin">
<p><label>merberPhone <input name="merberPhone" value="${merberPhone!}"/></label> <label>withdrawCode <input name="withdrawCode" value="${withdrawCode!}"/></label>
<label>selectTime <input name="selectTime" value="${selectTime!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>withdrawId</th><th>withdrawCode</th><th>userCode</th><th>userPhone</th><th>withdrawName</th><th>userbankName</th><th>userbankNo</th><th>withdrawMoney</th><th>dataState</th><th>gmtCreate</th></tr>
<#list withdrawList![] as r>
<tr><td>${r.withdrawId!}</td><td>${r.withdrawCode!}</td><td>${r.userCode!}</td><td>${r.userPhone!}</td><td>${r.withdrawName!}</td><td>${r.userbankName!}</td><td>${r.userbankNo!}</td><td>${r.withdrawMoney!}</td><td>${r.dataState!}</td><td>${(r.gmtCreate?string("yyyy-MM-dd HH:mm:ss"))!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
