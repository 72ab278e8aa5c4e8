<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>randomConfig: list</title></head>
<body>
<h1>randomConfig: list</h1>
<table id="list"></table>
<script>/* rows from listQuery.json */</script>
</body>
</html>
