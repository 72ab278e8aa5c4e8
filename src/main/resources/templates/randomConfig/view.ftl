<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>randomConfig: view</title></head>
<body>
<h1>randomConfig: view</h1>
<pre id="view"></pre>
</body>
</html>
