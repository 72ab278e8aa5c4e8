<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>merber: initMberextendBatchAdd</title></head>
<body>
<h1>merber: initMberextendBatchAdd</h1>
<form action="initializeMberextendInfo" method="post" enctype="multipart/form-data">
<p><label>file <input type="file" name="file"/></label></p>
<p><label>tenantCode <input name="tenantCode"/></label> <label>projectCode <input name="projectCode"/></label></p>
<p><button>import</button></p>
</form>
</body>
</html>
