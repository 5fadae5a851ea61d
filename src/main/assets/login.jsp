<!DOCTYPE html>
<!-- Stand-in for the game's login page, which lies outside the app: setAppReq gives its form's action. -->
<html>
<head><meta charset="utf-8"></head>
<body onload="itcast.setAppContextReq()">
<form id="login" method="post"><input type="submit" value="登录"></form>
<script>
function setAppReq(url) {
	document.getElementById('login').action = url;
}
</script>
</body>
</html>
