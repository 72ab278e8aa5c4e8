<#setting number_format="computer">
<h1>order: h5checkOut</h1>
<#if mmUser??><p id="user">${(mmUser.mbuserName)!} ${(mmUser.mbuserPhone)!}</p></#if>
<#if oc??><p id="oc">${(oc.contractBillcode)!} ${(oc.contractMoney)!}</p></#if>
