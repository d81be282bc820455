/*
 * Forwards a throwable and thread name to a crash-reporting class that is looked up by name at run
 * time, so that class need only exist when the call is made. Failures to find the class or to
 * invoke the method are printed, not rethrown.
 */
package com.instabug.library.crashreport;

import com.instabug.library.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CrashReporter {
	public static void report(Throwable exception, String threadName) {
		try  {
			Class managerClass = getCrashReportingClass();
			Method invokeMethod = ReflectionHelper.getMethod(managerClass, "reportException", Throwable.class, String.class);
			if (invokeMethod != null) {
				// The null target means reportException must be static; a null method from the
				// helper skips the call.
				invokeMethod.invoke(null, exception, threadName);
			}
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	private static Class getCrashReportingClass() throws ClassNotFoundException {
		Class name = Class.forName("com.instabug.crash.CrashReporting");
		return name;
	}
}
