<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>dd: view</title></head>
<body>
<h1>dd: view</h1>
<pre id="dd">${ddReBean!}</pre>
</body>
</html>
