// Messages of the scripts of /ccd_perf/adm_perf_profile.jsp.


function adm_perf_profile()
{
  this.WANT_DEL_PROFILE_JS = "Do you want to delete the profiles of this list?";
  return this;
}

var ADM_PERF_PROFILE = adm_perf_profile();
