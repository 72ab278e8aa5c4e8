<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>state: view</title></head>
<body>
<h1>state: view</h1>
<pre id="state">${stateReBean!}</pre>
</body>
</html>
