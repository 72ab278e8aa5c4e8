<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>address: addressUpdate</title></head>
<body>
<h1>address: addressUpdate</h1>
<#if address??>
<form action="updateAddress.json" method="post">
<input type="hidden" name="addressId" value="${address.addressId!}"/>
<p><label>userCode <select name="userCode"><#list merberList![] as m><option value="${m.merberCode!}"<#if m.merberCode?? && m.merberCode == (address.userCode!"")> selected</#if>>${m.merberCompname!} ${m.merberCode!}</option></#list></select></label></p>
<p><label>addressMember <input name="addressMember" value="${address.addressMember!}"/></label> <label>addressPhone <input name="addressPhone" value="${address.addressPhone!}"/></label></p>
<p><label>addressDetail <input name="addressDetail" value="${address.addressDetail!}"/></label></p>
<p><button>save</button></p>
</form>
</#if>
</body>
</html>
