<#setting number_format="computer">
<h1>order: orderQuery</h1>
<form action=""><p><input name="contractBillcode" value="${(contractBillcode)!}"/> <input name="dataState" value="${(dataState)!}"/> <input name="startDate" value="${(startDate)!}"/> <input name="endDate" value="${(endDate)!}"/> <button>find</button></p></form>
<p>total <span id="allmoney">${(allmoney)!}</span></p>
<table id="list"><#if list??><#list list as c><tr><td>${(c.contractId)!}</td><td>${(c.contractBillcode)!}</td><td>${(c.dataState)!}</td><td>${(c.memberBname)!}</td><td>${(c.goodsNum)!}</td><td>${(c.contractMoney)!}</td></tr></#list></#if></table>
