<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>publicPoolOp: view</title></head>
<body>
<h1>publicPoolOp: view</h1>
<pre id="publicPoolOp">${publicPoolOpReBean!}</pre>
</body>
</html>
