<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>summary</title></head>
<body>
<h1>summary: merchants and channels</h1>
<form action="query">
<p><label>startDate <input name="startDate"/></label> <label>endDate <input name="endDate"/></label> <button>query</button></p>
</form>
</body>
</html>
