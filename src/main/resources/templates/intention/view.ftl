<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>intention: view</title></head>
<body>
<h1>intention: view</h1>
<pre id="intention">${intentionReBean!}</pre>
</body>
</html>
