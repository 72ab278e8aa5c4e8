<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capital overview</title></head>
<body>
<h1>capital flow: overview</h1>
<p>income and spending: <a href="../overview/info">overview/info</a>, per day: <a href="../overview/byday/info">overview/byday/info</a></p>
</body>
</html>
