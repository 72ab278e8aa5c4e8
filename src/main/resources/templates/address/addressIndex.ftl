<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>address: addressIndex</title></head>
<body>
<h1>address: addressIndex</h1>
<form action="addAddress.json" method="post">
<p><label>userCode <select name="userCode"><#list merberList![] as m><option value="${m.merberCode!}">${m.merberCompname!} ${m.merberCode!}</option></#list></select></label></p>
<p><label>addressMember <input name="addressMember"/></label> <label>addressPhone <input name="addressPhone"/></label></p>
<p><label>provinceCode <select name="provinceCode"><#list province![] as p><option value="${p.provinceCode!}">${p.provinceName!}</option></#list></select></label>
<label>cityCode <input name="cityCode"/></label> <label>areaCode <input name="areaCode"/></label></p>
<p><label>addressDetail <input name="addressDetail"/></label> <label>addressAttribute <select name="addressAttribute"><#list ddList![] as d><option value="${d.ddCode!}">${d.ddValue!}</option></#list></select></label></p>
<p><button>save</button></p>
</form>
</body>
</html>
