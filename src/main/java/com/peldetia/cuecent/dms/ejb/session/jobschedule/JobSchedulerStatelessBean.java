package com.peldetia.cuecent.dms.ejb.session.jobschedule;

import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;
import com.peldetia.cuecent.dms.ejb.util.FileStore;

import javax.ejb.Stateless;

/**
 * The housekeeping job: purges the files that no updateMetadata ever linked (no LINK_ID), left
 * behind by callers whose transaction did not finish.
 */
@Stateless
public class JobSchedulerStatelessBean implements JobSchedulerStatelessBeanRemote {

	@Override
	public boolean runJobScheduler() throws ApplicationException {
		// containsKey, not a null check, so a file linked with a null LINK_ID is kept. Every other
		// file goes, however recently stored. Removing through the view removes it from the store.
		FileStore.files().removeIf(file -> !file.containsKey(ApplicationConstants.LINK_ID));
		return true;
	}
}
