function lastvisitedmodule()
{
  this.LAST_VISITED_JS = "Last visited";
  return this;
}

var  LASTVISITEDMODULE = lastvisitedmodule();
