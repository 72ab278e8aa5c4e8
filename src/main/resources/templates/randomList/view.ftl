<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>randomList: view</title></head>
<body>
<h1>randomList: view</h1>
<pre id="view"></pre>
</body>
</html>
