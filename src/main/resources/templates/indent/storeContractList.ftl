<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>indent: storeContractList</title></head>
<body>
<h1>indent: storeContractList</h1>
<p>contractBillcode: ${contractBillcode!} contractRemark: ${contractRemark!} dataState: ${dataState!}</p>
<table id="list"><#if list??><#list list as c><tr><td>${(c.contractBillcode)!}</td><td>${(c.memberBname)!}</td><td>${(c.memberName)!}</td><td>${(c.contractMoney)!}</td><td>${(c.dataState)!}</td><td>${(c.contractRemark)!}</td></tr></#list></#if></table>
</body>
</html>
