/*
 * Writes the script half of a calendar picker: JavaScript that the browser runs to lay out and
 * label a month grid. _jspService writes the fixed text blocks in order through _writeText and
 * prints locale-specific values between them. Those values come from the session's AustinContext,
 * which is created on first use. Its locale drives ICU DateFormatSymbols, Calendar and
 * NumberFormat to produce the messages, the arrow image paths, the weekend test, weekday headers
 * in the locale's week order, the first-column offset, localized numbers 0 to 59 and month names.
 */
package jsp_servlet._editors;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.Calendar;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * 日期选择对话框 javascript doc
 *
 */
public final class __calendar_include extends JspBase implements StaleIndicator {
	/**
	 * Declared before the byte arrays so that it is already true when _getBytes runs during static
	 * initialization. Once any encoding fails it stays false, and every write then falls back to
	 * string output.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
	private static final String _wl_block0 = "\n";
	private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

	private static final String _wl_block1 = "\n";
	private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

	private static final String _wl_block2 = "\n";
	private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

	private static final String _wl_block3 = "\n\n\n";
	private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

	private static final String _wl_block4 = "\n";
	private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

	private static final String _wl_block5 = "\n";
	private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

	private static final String _wl_block6 = "\n\n";
	private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

	private static final String _wl_block7 = "\n\n";
	private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

	/**
	 * Blocks 8 to 13 open and close JavaScript string literals; each localized message or image
	 * source is printed between a closing and an opening quote.
	 */
	private static final String _wl_block8 = "\n\nvar GENERAL_INFO_OK_MESSAGE = \"";
	private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

	private static final String _wl_block9 = "\";\n\nvar MSG_HOUR_INVALID = \"";
	private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

	private static final String _wl_block10 = "\";\nvar MSG_MIN_INVALID = \"";
	private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

	private static final String _wl_block11 = "\";\nvar MSG_SEC_INVALID = \"";
	private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

	private static final String _wl_block12 = "\";\n\n\n\nvar COMMON_IMAGE_UP_ARROW_SRC =\"";
	private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

	private static final String _wl_block13 = "\" ;\n\nvar COMMON_IMAGE_DOWN_ARROW_SRC =\"";
	private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

	/**
	 * Opens isWeekends; its body, a return expression over grid column indexes, is printed between
	 * this block and block 15.
	 */
	private static final String _wl_block14 = "\" ;\n\n\nfunction isWeekends(week) {\n";
	private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

	/**
	 * getDaysInMonth takes a 1-based month, so day 0 of JavaScript month iMonth is the last day of
	 * that month. buildCalendar returns a 7 by 7 array whose row 0 holds day names and rows 1 to 6
	 * hold day numbers by column.
	 */
	private static final String _wl_block15 = "\n;\n}\n\nfunction getDaysInMonth(iMonth, iYear)\n{\n    var prevDate = new Date(iYear, iMonth, 0);\n    return prevDate.getDate();\n}\n\nfunction buildCalendar(iYear, iMonth, iDate, iDayStyle)\n{\n    var aMonth = new Array();\n    aMonth[0] = new Array(7);\n    aMonth[1] = new Array(7);\n    aMonth[2] = new Array(7);\n    aMonth[3] = new Array(7);\n    aMonth[4] = new Array(7);\n    aMonth[5] = new Array(7);\n    aMonth[6] = new Array(7);\n    var calendarDate = new Date(iYear, iMonth - 1, 1);\n    var iDayOfFirst = calendarDate.getDay();\n    var iDaysInMonth = getDaysInMonth(iMonth, iYear);\n    var iVarDate = 1;\n    var dayofweek = 0;\n    var i, d, w;\n";
	private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

	/**
	 * The script uses full weekday names when iDayStyle is 2 and short names otherwise; each Java
	 * loop below prints seven assignments into one branch.
	 */
	private static final String _wl_block16 = "\n    if (iDayStyle == 2)\n    {\n    ";
	private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

	private static final String _wl_block17 = "\n        aMonth[0][dayofweek++] = \"";
	private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

	private static final String _wl_block18 = "\";\n    ";
	private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

	private static final String _wl_block19 = "\n    }\n    else\n    {\n    ";
	private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

	private static final String _wl_block20 = "\n        aMonth[0][dayofweek++] = \"";
	private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

	private static final String _wl_block21 = "\";\n    ";
	private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

	/**
	 * The number printed between this block and the next shifts the first day's column to match
	 * the locale's first day of week; later rows fill until the month's last day.
	 */
	private static final String _wl_block22 = "\n    }\n    for (d = (iDayOfFirst +";
	private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

	private static final String _wl_block23 = ") % 7; d < 7; d++)\n    {\n        aMonth[1][d] = iVarDate;\n        iVarDate++;\n    }\n    for (w = 2; w < 7; w++)\n    {\n        for (d = 0; d < 7; d++)\n        {\n            if (iVarDate <= iDaysInMonth)\n            {\n                aMonth[w][d] = iVarDate;\n                iVarDate++;\n            }\n        }\n    }\n    return aMonth;\n}\n\n\n";
	private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

	private static final String _wl_block24 = "\n\nvar localNumbers = new Array ( ";
	private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

	private static final String _wl_block25 = " );\n\n";
	private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

	private static final String _wl_block26 = "\nvar iVarMonths =new Array (";
	private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

	private static final String _wl_block27 = ");\n\n";
	private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

	
	/**
	 * 获取指定日历中属于周末的星期序号
	 * @param cal 用户语言环境对应的日历
	 * @return 周末对应的数值
	 */
	public static List getWeekends(Calendar cal){
		// Lists the seven ICU day constants, Sunday as 1 through Saturday as 7, so each can be
		// tested for its weekend type.
		int[] els = {Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY
				, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY};
		List newDays = new ArrayList();
		for (int i=0; i<els.length; i++) {
			int el = els[i];
			int result = cal.getDayOfWeekType(el);
			// All three weekend types count, so a day on which the weekend starts or ends part way
			// through is still treated as a weekend day.
			if (Calendar.WEEKEND ==result || Calendar.WEEKEND_ONSET ==result ||Calendar.WEEKEND_CEASE ==result)  {
				// Example: a locale whose weekend is Saturday and Sunday yields "0" and "6". If no
				// day qualifies, the list is empty.
				newDays.add(String.valueOf(el-1)); // 转换为从0(周日)开始的星期序号
			}
		}
		return newDays;
	}

    /**
     * Asks the container whether the page resource is newer than the stamp recorded here; a true
     * result tells the container to reload the page.
     */
    public boolean _isStale() {
		final ServletContext application = this.getServletConfig()
				.getServletContext();
		final StaleChecker checker = (StaleChecker) application;
		javax.servlet.jsp.PageContext page = null;
		long staletime = 0;
		if (checker.isResourceStale("/editors/calendar_include.jsp",
				1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	/**
	 * Makes the same check as _isStale but through a supplied checker, so no servlet instance is
	 * needed.
	 */
	public static boolean _staticIsStale(final StaleChecker checker) {
		javax.servlet.jsp.PageContext page = null;
		long staletime = 0;
		if (checker.isResourceStale("/editors/calendar_include.jsp",
				1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	/**
	 * Writes the pre-encoded UTF-8 bytes only when every block encoded successfully and the
	 * response still uses UTF-8. Otherwise it prints the string and lets the writer encode it.
	 */
	private static void _writeText(final ServletResponse response,
			final JspWriter out, final String text, final byte[] textBytes) throws IOException {
		if (!_WL_ENCODED_BYTES_OK || _hasEncodingChanged(response)) {
			out.print(text);
		} else {
			((ByteWriter) out).write(textBytes, text);
		}
	}

	private static boolean _hasEncodingChanged(final ServletResponse response) {
		// The comparison is exact, so any other charset name counts as a change and selects string
		// output.
		final String encoding = response.getCharacterEncoding();
		if (_WL_ORIGINAL_ENCODING.equals(encoding))
			return false;
		return true;
	}

	/**
	 * Returns null on failure and clears the shared flag, so _writeText never reaches these null
	 * arrays.
	 */
	private static byte[] _getBytes(final String text) {
		try {
			return text.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (final UnsupportedEncodingException ex) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	public void _jspService(final HttpServletRequest request,
			final HttpServletResponse response) throws IOException,
			ServletException {
		final ServletConfig config = this.getServletConfig();
		final ServletContext application = config.getServletContext();
		Object page = this;
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
		// Requests a session, an 8192-byte buffer and autoflush. Until that buffer flushes, the
		// headers set later in this method still take effect.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
				null, true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");
		JspWriter out = pageContext.getOut();
		JspWriter _originalOut = out;
		HttpSession session = request.getSession(true);
		Object page_saved = page;
		try {
			response.setContentType("text/html;charset=UTF-8");
			_writeText(response, out, _wl_block0, _wl_block0Bytes);
			_writeText(response, out, _wl_block1, _wl_block1Bytes);
			_writeText(response, out, _wl_block2, _wl_block2Bytes);
			_writeText(response, out, _wl_block3, _wl_block3Bytes);
			_writeText(response, out, _wl_block4, _wl_block4Bytes);
            
            final AustinContext ctx =null;
            AustinContext ctx_current =  null;
            // Reads the context without locking first and then rechecks inside the session lock,
            // so concurrent requests in one session store only a single AustinContext.
            ctx_current = (AustinContext) session.getAttribute("ctx");
	  		if(ctx_current == null){
	  			synchronized (session) {
	  				ctx_current =(AustinContext) session.getAttribute("ctx");
	  				if(ctx_current==null){
	  					ctx_current = new AustinContext();
	  					session.setAttribute("ctx",ctx_current);
	  				}
	  			}
	  		}
			_writeText(response, out, _wl_block5, _wl_block5Bytes);
			_writeText(response, out, _wl_block6, _wl_block6Bytes);
			
			//设置js文件的缓存时间
			if (! (Configuration.getValue("max_js_timeout", "0")).equals("0")) {
				// Example: a max_js_timeout of 3600 sends "max-age=3600, must-revalidate". The
				// default "0" leaves caching to the container.
				response.setHeader("Cache-Control", "max-age=" + Configuration.getValue("max_js_timeout", "0") + ", must-revalidate");
			}
			
			_writeText(response, out, _wl_block7, _wl_block7Bytes);
			
			
			
			
Locale l = ctx_current.getLocaleContext().getLocale();
DateFormatSymbols dfs = new DateFormatSymbols(l);

//Get first day of week
Calendar cal = Calendar.getInstance(l);
// ICU numbers days from 1 for Sunday to 7 for Saturday. lastDayOfWeek is an exclusive bound, so
// each weekday loop below runs exactly seven times.
int firstDayOfWeek = cal.getFirstDayOfWeek();
int lastDayOfWeek = firstDayOfWeek + 7;

			_writeText(response, out, _wl_block8, _wl_block8Bytes);
			out.print(String.valueOf(ctx_current.getMessage(ResourceList.GENERAL_INFO_OK).toString()));
			_writeText(response, out, _wl_block9, _wl_block9Bytes);
			out.print(String.valueOf(ctx_current.getMessage(ResourceList.GENERAL_INFO_INVALID_HOUR).toString()));
			_writeText(response, out, _wl_block10, _wl_block10Bytes);
			out.print(String.valueOf(ctx_current.getMessage(ResourceList.GENERAL_INFO_INVALID_MINUTE).toString()));
			_writeText(response, out, _wl_block11, _wl_block11Bytes);
			out.print(String.valueOf(ctx_current.getMessage(ResourceList.GENERAL_INFO_INVALID_SECOND).toString()));
			_writeText(response, out, _wl_block12, _wl_block12Bytes);
			out.print(String.valueOf(ctx_current.getImage(ResourceList.COMMON_IMAGE_UP_ARROW).getSrc()));
			_writeText(response, out, _wl_block13, _wl_block13Bytes);
			out.print(String.valueOf(ctx_current.getImage(ResourceList.COMMON_IMAGE_DOWN_ARROW).getSrc()));
			_writeText(response, out, _wl_block14, _wl_block14Bytes);


	List weekendDays = getWeekends(cal);
	//mould:  return week=='0'||week=='6'
	out.print("return ");
	// Turns each 0-based weekday into its grid column as (8 - firstDayOfWeek + day) % 7. Example:
	// with a Monday start (2), Saturday 6 gives 12 % 7 = 5 and Sunday 0 gives 6. With an empty
	// list only "return " is printed, so isWeekends returns undefined.
	for (int i = 0; i < weekendDays.size(); i++) {
		int point = (8-firstDayOfWeek + Integer.parseInt((String)weekendDays.get(i)))%7;
		out.print("week=='" + String.valueOf(point) + "'");
		
		if ( i != weekendDays.size() - 1)
		{
	      out.print("||");
		}
	}

			_writeText(response, out, _wl_block15, _wl_block15Bytes);
			_writeText(response, out, _wl_block16, _wl_block16Bytes);


String[] weekDaysFull = dfs.getWeekdays();
// Full names are indexed 1 (Sunday) to 7 (Saturday), so each loop index must become one of those
// values.
for (int i = firstDayOfWeek; i < lastDayOfWeek; i++)
{

	// Traced for a Sunday start (1): i runs 1 to 7 and loc equals i. For a Monday start: i = 8
	// gives i % 8 = 0, so loc is 1 (Sunday) in the last column. For a Saturday start: i = 7 takes
	// the else branch and gives 7, i = 8 gives 1, and i = 13 gives 6 (Friday).
	int loc = 0;
	// map the loop index to Java's day number, 1 (Sunday) to 7 (Saturday)
	if (firstDayOfWeek == 7  && i!= 7)
	{
	    //if locale week starts on saturday
	    
	    if(i%8 == 7)
		loc = 7;
	    else
		loc = i%8 +1;
	}
	else
	{	
	    if(i%8 == 0)
		loc=1;
	    else
	      loc=i%8;
	}

	String dayName = weekDaysFull[loc];

			_writeText(response, out, _wl_block17, _wl_block17Bytes);
			out.print(String.valueOf(dayName));
			_writeText(response, out, _wl_block18, _wl_block18Bytes);
}

			_writeText(response, out, _wl_block19, _wl_block19Bytes);


String[] weekDaysShort = dfs.getShortWeekdays();
// Repeats the same index mapping for the short weekday names used when iDayStyle is not 2.
for (int i = firstDayOfWeek; i < lastDayOfWeek; i++)
{
	int loc = 0;
	// map the loop index to Java's day number, 1 (Sunday) to 7 (Saturday)
	if (firstDayOfWeek == 7 && i!= 7)
	{
	    //if locale week starts on saturday
	   
	    if(i%8 == 7)
		loc = 7;
	    else
		loc = i%8 +1;
	}
	else
	{	
	    if(i%8 == 0)
		loc=1;
	    else
	      loc=i%8;
	}

	String dayName = weekDaysShort[loc];

			_writeText(response, out, _wl_block20, _wl_block20Bytes);
			out.print(String.valueOf(dayName));
			_writeText(response, out, _wl_block21, _wl_block21Bytes);
}

			_writeText(response, out, _wl_block22, _wl_block22Bytes);
			// The JavaScript adds this value to the first day's weekday and takes the result mod
			// 7. Example: a Sunday start prints 0 and keeps the column. A Monday start prints 6,
			// which moves every day back one column. A Saturday start prints 36, and since 36 % 7
			// = 1, Saturday (6) lands in column 0.
			out.print(String.valueOf((firstDayOfWeek-1)*6));
			_writeText(response, out, _wl_block23, _wl_block23Bytes);

// To add locale specific code when displaying minutes, hours, seconds etc.

// Create a NumberFormat object with the current locale
NumberFormat numberFormat = NumberFormat.getInstance(l);

// Add the numbers 0 to 59
StringBuffer buffer = new StringBuffer(250);
// Formats 0 to 59 with the locale's NumberFormat, so pickers for hours, minutes and seconds show
// the locale's digits and grouping.
for (int i = 0; i <= 59; i++)
{
	buffer.append("\"").append(numberFormat.format(i)).append("\",");
}

// Drops the trailing comma after the last quoted number, so the JavaScript array has exactly 60
// entries.
String minutes = buffer.toString().substring(0, buffer.length()-1);

			_writeText(response, out, _wl_block24, _wl_block24Bytes);
			out.print(String.valueOf(minutes));
			_writeText(response, out, _wl_block25, _wl_block25Bytes);

// Add months
String[] display_month = dfs.getMonths();

StringBuffer buf_month = new StringBuffer(250);
// Builds a quoted, comma-separated list with one entry for each name that DateFormatSymbols
// returns; the final comma is cut off afterwards.
for (int i = 0; i < display_month.length; i++) {
	String month = display_month[i];
	buf_month.append("\"").append(month).append("\",");
}

String display_month_join = buf_month.toString().substring(0, buf_month.length()-1);


			_writeText(response, out, _wl_block26, _wl_block26Bytes);
			out.print(String.valueOf(display_month_join));
			_writeText(response, out, _wl_block27, _wl_block27Bytes);

		} catch (final Throwable e) {
			// Pops any nested body writers until the page's own writer is back, so the error
			// handler writes to the page's output.
			while (out != null && out != _originalOut) {
				out = pageContext.popBody();
			}
			((PageContextImpl) pageContext).handlePageException(e);
		}
	}
}
