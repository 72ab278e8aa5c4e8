<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mrole: view</title></head>
<body>
<h1>mrole: view</h1>
<pre id="view"></pre>
</body>
</html>
