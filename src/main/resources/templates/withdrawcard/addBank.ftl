<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>withdrawcard: addBank</title></head>
<body>
<h1>withdrawcard: addBank</h1>
<p id="backurl">${backurl!}</p>
</body>
</html>
