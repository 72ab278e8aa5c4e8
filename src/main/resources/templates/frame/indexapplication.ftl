<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>laser</title></head>
<body>
${fragmentData}
</body>
</html>
