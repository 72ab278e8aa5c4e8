<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>publicPool: view</title></head>
<body>
<h1>publicPool: view</h1>
<pre id="publicPool">${publicPoolReBean!}</pre>
</body>
</html>
