package com.peldetia.cuecent.dms.ejb.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Declared as an application exception with rollback, so the container marks the transaction for
 * rollback and passes it to the client unwrapped.
 */
@javax.ejb.ApplicationException(rollback = true)
public class ApplicationException extends Exception {

	private static final long serialVersionUID = 1L;
	
	private String messages = null;
	private String errorCode = null;
	
	/**
	 * Source exception kept in its own field, not as the Throwable cause, so getCause() stays null
	 * for these constructors.
	 */
	private Exception dmsApplicationException = null;
	
	public ApplicationException() {

	}

	/**
	 * Constructor for ApplicationException
	 * @param message
	 */
	public ApplicationException(String message) {
		super(message);
		this.messages = message;

	}
	
	/**
	 * Constructor for ApplicationException
	 * @param errorCode
	 * @param message
	 */
	public ApplicationException(String errorCode, String message) {
		super(message);
		this.messages = message;
		this.errorCode = errorCode;

	}

	/**
	 * Only this and the (String, Throwable) constructor set the standard cause; messages and
	 * errorCode stay null here.
	 */
	public ApplicationException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor for ApplicationException to prepare exception message
	 * @param message
	 * @param sourceException
	 */
	public ApplicationException(String message, Exception sourceException) {
		// Delegates to the message constructor, so getMessage() and getMessages() return the same
		// text.
		this(message);
		this.messages = message;
		setDmsApplicationException(sourceException);
	}

	/**
	 * Constructor for ApplicationException to prepare exception message
	 * @param errorCode
	 * @param message
	 * @param sourceException
	 */
	public ApplicationException(String errorCode, String message, Exception sourceException) {
		this(message);
		this.messages = message;
		this.errorCode = errorCode;
		setDmsApplicationException(sourceException);
	}

	/**
	 * Sets the standard cause but leaves messages null, so getMessages() returns null for this
	 * form.
	 */
	public ApplicationException(String message, Throwable cause) {
		super(message, cause);

	}

	/**
	 * This method is use to get messages
	 * @return String
	 */
	public String getMessages() {
		return messages;
	}

	/**
	 * This method is use to set messages
	 * @param messages
	 */
	public void setMessages(String messages) {
		this.messages = messages;
	}

	/**
	 * This method is use to get errorCode
	 * @return String
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * This method is use to set errorCode
	 * @param errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	/**
	 * This method is use to get Exception
	 * @return Exception
	 */
	public Exception getDmsApplicationException() {
		return dmsApplicationException;
	}

	/**
	 * This method is use to set Exception
	 * @param dmsApplicationException
	 */
	public void setDmsApplicationException(Exception dmsApplicationException) {
		this.dmsApplicationException = dmsApplicationException;
	}

	/**
	 * Reports only the custom fields; a standard cause set by the Throwable constructors is not
	 * printed.
	 */
	@Override
	public String toString() {
		String text = "ApplicationException [messages=" + this.messages + ", errorCode=" + this.errorCode ;
		if(this.dmsApplicationException != null)
		{
			text += ", sourceException=" + this.dmsApplicationException;
			text += ", StackTrace=" + getStackTrace(this.dmsApplicationException);
		} 
		text += "]";
		return text;
	}
	

	/**
	 * Returns an empty string instead of throwing if printing the trace fails.
	 */
	public String getStackTrace(Throwable aThrowable) {
		String resultStr = "";
		try{
			Writer result = new StringWriter();
			PrintWriter printWriter = new PrintWriter(result);
			aThrowable.printStackTrace(printWriter);
			resultStr = result.toString();
		}catch (Exception e){
			resultStr = "";
		}
		return resultStr;
	  }
	
}
