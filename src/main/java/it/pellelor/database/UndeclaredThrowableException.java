/*
 * Unchecked wrapper that keeps the wrapped throwable in its own field rather than the standard
 * cause chain, so getCause stays null. The printStackTrace overrides print this class's name
 * followed by the wrapped throwable's trace, which hides the wrapper's own frames. Without a
 * wrapped throwable, they fall back to the normal trace.
 */
package it.pellelor.database;

import java.io.PrintStream;
import java.io.PrintWriter;

public class UndeclaredThrowableException extends RuntimeException {
	private Throwable undeclaredThrowable;
	
	public UndeclaredThrowableException(Throwable undeclaredThrowable) {
		super();
		this.undeclaredThrowable = undeclaredThrowable;
	}
	
	public UndeclaredThrowableException(Throwable undeclaredThrowable, String s) {
		super(s);
		this.undeclaredThrowable = undeclaredThrowable;
	}
	
	public Throwable getUndeclaredThrowable() {
		return undeclaredThrowable;
	}
	
	public void printStackTrace() {
		printStackTrace(System.err);
	}
	
	public void printStackTrace(PrintStream ps) {
		// Locking the stream keeps the prefix and the wrapped trace together when other threads
		// print to it.
		synchronized (ps) {
			if(undeclaredThrowable != null) {
				ps.print("it.pellelor.database.UndeclaredThrowableException: ");
				undeclaredThrowable.printStackTrace(ps);
			} else {
				super.printStackTrace(ps);
			}
		}
	}
	public void printStackTrace(PrintWriter pw) {
		synchronized (pw) {
			if(undeclaredThrowable != null) {
				pw.print("it.pellelor.database.UndeclaredThrowableException: ");
				undeclaredThrowable.printStackTrace(pw);
			} else {
				super.printStackTrace(pw);
			}
		}
	}
}
