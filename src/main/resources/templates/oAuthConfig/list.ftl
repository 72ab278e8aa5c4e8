<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>oAuthConfig: list</title></head>
<body>
<h1>oAuthConfig: list</h1>
<table id="list"></table>
<script>/* rows from listQuery.json */</script>
</body>
</html>
