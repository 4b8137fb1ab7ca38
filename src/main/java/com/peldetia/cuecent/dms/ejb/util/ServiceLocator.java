package com.peldetia.cuecent.dms.ejb.util;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This is a utility Class, which provides methods for finding EJB in other applications.
 *
 */
public class ServiceLocator {

	/**
	 * Used only when context is null at lookup time.
	 */
	private static final String PKG_INTERFACES = "org.jboss.ejb.client.naming";
	private static Context context;
	private static Properties properties = new Properties();
	static {
		initialize();
	}
	
	public static void initialize(){
		try {
			
			System.out.println(PropertyManager.getProperty("INITIAL_CONTEXT_FACTORY"));
			System.out.println(PropertyManager.getProperty("PROVIDER_URL"));
			System.out.println(PropertyManager.getProperty("URL_PKG_PREFIXES"));
			// A missing key gives a null value, and Properties.put rejects null with
			// NullPointerException, which the catch below reports, leaving context null.
			properties.put(Context.INITIAL_CONTEXT_FACTORY,PropertyManager.getProperty("INITIAL_CONTEXT_FACTORY"));
			properties.put(Context.PROVIDER_URL, PropertyManager.getProperty("PROVIDER_URL"));
			properties.put(Context.URL_PKG_PREFIXES,PropertyManager.getProperty("URL_PKG_PREFIXES") );
			
			context = new InitialContext(properties);
			System.out.println(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ServiceLocator() {
	}

	public static Object lookupBean(String jndiName) throws NamingException {
		if (null == context) {
			// Falls back to the default environment with the JBoss client's URL package prefixes.
			Properties props = new Properties();
			props.put(Context.URL_PKG_PREFIXES, PKG_INTERFACES);
			context = new InitialContext(props);
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+context);
		}else{
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+context.toString());
		}
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+jndiName);
		// Names must be full global JNDI names such as those in ServiceConstants.
		return context.lookup(jndiName);

	}
}
