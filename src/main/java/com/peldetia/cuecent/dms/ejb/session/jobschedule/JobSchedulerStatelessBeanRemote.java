/*
 * Declares a remote contract, bound at ServiceConstants.JOB_SCHEDULER_BEAN, that triggers a
 * scheduler run and returns a boolean.
 */
package com.peldetia.cuecent.dms.ejb.session.jobschedule;

import com.peldetia.cuecent.dms.ejb.util.ApplicationException;

import javax.ejb.Remote;

@Remote
public interface JobSchedulerStatelessBeanRemote {

	public boolean runJobScheduler() throws ApplicationException;

}
