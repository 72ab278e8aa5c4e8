<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>building: imp</title></head>
<body>
<h1>building: imp</h1>
<#if projects??><ul>
<#list projects as p><li>${p.projectCode!} ${p.projectName!}</li>
</#list></ul></#if>
<form action="dev/sellControl/imp/initializeBuilding" method="post" enctype="multipart/form-data">
<p><label>projectCode <input name="projectCode"/></label></p>
<p><label>handleType <input name="handleType"/></label></p>
<p><input type="file" name="file"/></p>
<p><button>import</button></p>
</form>
</body>
</html>
