package com.peldetia.cuecent.dms.ejb.util;

/**
 * This interface holds various Services constants
 * 
 *
 */
public interface ServiceConstants {

	// ************** FILE_SPEC_VALIDATION ****************
	public static final String FILE_SPEC_VALIDATION_BEAN = "java:global/DMSGalaxyEJB/FileSpecValidationStatelessBean!com.peldetia.cuecent.dms.ejb.session.filespec.FileSpecValidationStatelessBeanRemote";

	// ************** FILE_UPLOAD ****************
	public static final String FILE_UPLOAD_BEAN = "java:global/DMSGalaxyEJB/FileUploaderStatelessBean!com.peldetia.cuecent.dms.ejb.session.fileupload.FileUploaderStatelessBeanRemote";

	// ************** FILE_KEY_SHARE ****************
	public static final String FILE_SHAREKEY_BEAN = "java:global/DMSGalaxyEJB/FileKeyShareStatelessBean!com.peldetia.cuecent.dms.ejb.session.filekey.FileKeyShareStatelessBeanRemote";

	// ************** FILE_VIEW ****************
	public static final String FILE_VIEW_BEAN = "java:global/DMSGalaxyEJB/FileViewStatelessBean!com.peldetia.cuecent.dms.ejb.session.view.FileViewStatelessBeanRemote";

	// ************** FILE_PURGE ****************
	public static final String FILE_PURGE_BEAN = "java:global/DMSGalaxyEJB/PurgeFileStatelessBean!com.peldetia.cuecent.dms.ejb.session.filepurge.PurgeFileStatelessBeanRemote";

	// ************** FILE_METADATA ****************
	public static final String FILE_METADATA_BEAN = "java:global/DMSGalaxyEJB/MetadataUpdateStatelessBean!com.peldetia.cuecent.dms.ejb.session.metadata.MetadataUpdateStatelessBeanRemote";

	// ************** JOB_SCHEDULER *****************
	public static final String JOB_SCHEDULER_BEAN = "java:global/DMSGalaxyEJB/JobSchedulerStatelessBean!com.peldetia.cuecent.dms.ejb.session.jobschedule.JobSchedulerStatelessBeanRemote";

}
