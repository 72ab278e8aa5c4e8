<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>poster: view</title></head>
<body>
<h1>poster: view</h1>
<pre id="poster">${posterReBean!}</pre>
</body>
</html>
