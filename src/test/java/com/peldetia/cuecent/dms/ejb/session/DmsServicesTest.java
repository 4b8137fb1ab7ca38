/*
 * Exercises the beans end to end through remote lookups against one embedded container shared by
 * all tests. Stored files live in FileStore's static map, which no test clears, so each test
 * uploads its own files and works only with the keys it gets back. upload and view form the common
 * round trip: store a text as bytes under a new key, then fetch it by key and decode the Base64
 * view back to the same text.
 */
package com.peldetia.cuecent.dms.ejb.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.peldetia.cuecent.dms.ejb.session.filespec.FileSpecValidationStatelessBeanRemote;
import com.peldetia.cuecent.dms.ejb.session.filekey.FileKeyShareStatelessBeanRemote;
import com.peldetia.cuecent.dms.ejb.session.filepurge.PurgeFileStatelessBeanRemote;
import com.peldetia.cuecent.dms.ejb.session.fileupload.FileUploaderStatelessBeanRemote;
import com.peldetia.cuecent.dms.ejb.session.jobschedule.JobSchedulerStatelessBeanRemote;
import com.peldetia.cuecent.dms.ejb.session.metadata.MetadataUpdateStatelessBeanRemote;
import com.peldetia.cuecent.dms.ejb.session.view.FileViewStatelessBeanRemote;
import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;
import com.peldetia.cuecent.dms.ejb.util.ServiceConstants;
import com.peldetia.cuecent.dms.ejb.util.ServiceLocator;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the container once and calls the beans remotely through ServiceLocator, as a caller would.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DmsServicesTest {

	private static EJBContainer container;

	@BeforeClass
	public static void start() {
		Properties properties = new Properties();
		// Asks the OpenEJB embedded container to make the beans remotable, matching the remote
		// interfaces the tests call.
		properties.put("openejb.embedded.remotable", "true");
		container = EJBContainer.createEJBContainer(properties);
	}

	@AfterClass
	public static void stop() {
		container.close();
	}

	private static <T> T bean(String jndiName) throws Exception {
		return (T) ServiceLocator.lookupBean(jndiName);
	}

	// Pairs up alternating keys and values, e.g. map("a", 1, "b", 2) gives {a=1, b=2}; an odd
	// count fails on the missing last value.
	private static <K, V> HashMap<K, V> map(Object... keysAndValues) {
		HashMap<K, V> map = new HashMap<K, V>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
		}
		return map;
	}

	private static Integer upload(String content, String applicationCode) throws Exception {
		FileUploaderStatelessBeanRemote uploader = bean(ServiceConstants.FILE_UPLOAD_BEAN);
		// The path "docs/<content>.txt" is never read, because the content bytes are passed
		// directly.
		return (Integer) uploader.fileUpload("document", "docs/" + content + ".txt", "txt", content.getBytes(),
				applicationCode).get(ApplicationConstants.FILE_KEY);
	}

	private static String view(Object fileKey, String applicationCode) throws Exception {
		FileViewStatelessBeanRemote viewer = bean(ServiceConstants.FILE_VIEW_BEAN);
		// The key goes over as a String, which FileStore.getFile parses back to an Integer.
		return new String(Base64.getDecoder().decode(viewer.fileView(String.valueOf(fileKey), applicationCode)));
	}

	@Test
	public void uploadsAndFindsTheNewestKey() throws Exception {
		FileUploaderStatelessBeanRemote uploader = bean(ServiceConstants.FILE_UPLOAD_BEAN);
		Integer first = upload("first", "APP1");
		File file = File.createTempFile("upload", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "second".getBytes());
		// The four-argument upload reads "second" from the temporary file on disk.
		Integer second = (Integer) uploader.fileUpload("document", file.getPath(), "txt", "APP1")
				.get(ApplicationConstants.FILE_KEY);
		HashMap input = map(ApplicationConstants.FILE_PATH, file.getPath(), ApplicationConstants.APPLICATION_CODE, "APP1");
		// The input map has no FILE_CONTENT, so this upload reads the same temporary file again.
		Integer third = (Integer) uploader.fileUpload(input).get(ApplicationConstants.FILE_KEY);
		// Keys come from an incrementing counter, so later uploads always get larger keys.
		assertTrue(first < second && second < third);
		// The same map serves as the lookup: second and third both match its path and APP1, and
		// the larger, third, is returned.
		assertEquals(third, uploader.getFileKey(input).get(ApplicationConstants.FILE_KEY));
		assertEquals("second", view(third, "APP1"));
	}

	@Test
	public void uploadRejectsUnreadableAndUnknownPaths() throws Exception {
		FileUploaderStatelessBeanRemote uploader = bean(ServiceConstants.FILE_UPLOAD_BEAN);
		// Nothing exists at the relative path, so reading fails and is wrapped in
		// ApplicationException.
		assertThrows(ApplicationException.class, () -> uploader.fileUpload("document", "no/such.txt", "txt", "APP1"));
		// No stored record has this path, so getFileKey finds no match and throws.
		assertThrows(ApplicationException.class, () -> uploader.getFileKey(
				map(ApplicationConstants.FILE_PATH, "no/such.txt", ApplicationConstants.APPLICATION_CODE, "APP1")));
	}

	@Test
	public void viewsEachFileByAllThreeMethods() throws Exception {
		FileViewStatelessBeanRemote viewer = bean(ServiceConstants.FILE_VIEW_BEAN);
		for (String content : new String[] { "alpha", "beta" }) {
			// The key is passed as a String to all three view methods.
			String fileKey = String.valueOf(upload(content, "APP1"));
			assertEquals(content, view(fileKey, "APP1"));
			assertEquals(content, new String(Base64.getDecoder().decode(viewer.fileView(
					map(ApplicationConstants.FILE_KEY, fileKey, ApplicationConstants.APPLICATION_CODE, "APP1")))));
			HashMap<String, Object> file = viewer.fileAsbyteArray(fileKey, "APP1");
			assertArrayEquals(content.getBytes(), (byte[]) file.get(ApplicationConstants.FILE_CONTENT));
			assertEquals("docs/" + content + ".txt", file.get(ApplicationConstants.FILE_PATH));
		}
	}

	@Test
	public void viewRejectsAnotherApplicationAndANonNumericKey() throws Exception {
		Integer fileKey = upload("private", "APP1");
		// The file belongs to APP1, so naming APP2 fails the ownership check.
		assertThrows(ApplicationException.class, () -> view(fileKey, "APP2"));
		// "abc" cannot be parsed as an Integer; FileStore wraps the NumberFormatException.
		assertThrows(ApplicationException.class, () -> view("abc", "APP1"));
	}

	@Test
	public void sharesFilesUnderNewKeys() throws Exception {
		FileKeyShareStatelessBeanRemote sharer = bean(ServiceConstants.FILE_SHAREKEY_BEAN);
		String report = String.valueOf(upload("report", "APP1"));
		String invoice = String.valueOf(upload("invoice", "APP1"));
		// The report gets one new key per listed application, in list order, so index 0 belongs to
		// APP2 and index 1 to APP3.
		List<Integer> reportKeys = sharer.shareKeys(map(report, Arrays.asList("APP2", "APP3"))).get(report);
		assertEquals(2, reportKeys.size());
		assertEquals("report", view(reportKeys.get(0), "APP2"));
		assertEquals("report", view(reportKeys.get(1), "APP3"));
		// The list form shares each file with its own application, here APP1, giving exactly one
		// new key.
		List<Integer> invoiceKeys = sharer.shareKeys(Arrays.asList(invoice)).get(invoice);
		assertEquals(1, invoiceKeys.size());
		assertEquals("invoice", view(invoiceKeys.get(0), "APP1"));
	}

	@Test
	public void shareRejectsAnUnknownKey() throws Exception {
		FileKeyShareStatelessBeanRemote sharer = bean(ServiceConstants.FILE_SHAREKEY_BEAN);
		// Relies on fewer than 999999 files having been stored, since keys count up from 1.
		assertThrows(ApplicationException.class, () -> sharer.shareKeys(Arrays.asList("999999")));
	}

	@Test
	public void purgesFilesByKeyAndByMap() throws Exception {
		PurgeFileStatelessBeanRemote purger = bean(ServiceConstants.FILE_PURGE_BEAN);
		Integer first = upload("old", "APP1");
		Integer second = upload("older", "APP1");
		Integer kept = upload("kept", "APP1");
		assertTrue(purger.purgeFile(first));
		// The map form takes the key as a numeric String.
		assertTrue(purger.purgeFile(map(ApplicationConstants.FILE_KEY, String.valueOf(second))));
		assertThrows(ApplicationException.class, () -> view(first, "APP1"));
		assertThrows(ApplicationException.class, () -> view(second, "APP1"));
		assertEquals("kept", view(kept, "APP1"));
		// A second purge of the same key finds no stored file and throws.
		assertThrows(ApplicationException.class, () -> purger.purgeFile(first));
	}

	@Test
	public void linksFilesToTheirMetadata() throws Exception {
		MetadataUpdateStatelessBeanRemote updater = bean(ServiceConstants.FILE_METADATA_BEAN);
		FileViewStatelessBeanRemote viewer = bean(ServiceConstants.FILE_VIEW_BEAN);
		Integer first = upload("contract", "APP1");
		Integer second = upload("annex", "APP1");
		assertTrue(updater.updateMetadata("M1", first, "L1"));
		assertTrue(updater.updateMetadata(map(ApplicationConstants.METADATA_ID, "M2",
				ApplicationConstants.FILE_KEY, String.valueOf(second), ApplicationConstants.LINK_ID, "L2")));
		HashMap<String, Object> file = viewer.fileAsbyteArray(String.valueOf(first), "APP1");
		assertEquals("M1", file.get(ApplicationConstants.METADATA_ID));
		assertEquals("L1", file.get(ApplicationConstants.LINK_ID));
		file = viewer.fileAsbyteArray(String.valueOf(second), "APP1");
		assertEquals("M2", file.get(ApplicationConstants.METADATA_ID));
		assertEquals("L2", file.get(ApplicationConstants.LINK_ID));
		// An unknown key throws before any field is written.
		assertThrows(ApplicationException.class, () -> updater.updateMetadata("M3", 999999, "L3"));
	}

	@Test
	public void validatesTheFileAgainstItsDocumentType() throws Exception {
		FileSpecValidationStatelessBeanRemote validator = bean(ServiceConstants.FILE_SPEC_VALIDATION_BEAN);
		HashMap<String, Object> status = validator.getFileValidationStatus(
				map(ApplicationConstants.FILE_PATH, "docs/Report.PDF", ApplicationConstants.DOCUMENT_TYPE, "pdf"));
		assertEquals(Boolean.TRUE, status.get(ApplicationConstants.VALIDATION_STATUS));
		// The result is a copy of the input plus VALIDATION_STATUS, so the path is still there.
		assertEquals("docs/Report.PDF", status.get(ApplicationConstants.FILE_PATH));
		assertFalse((Boolean) validator.getFileValidationStatus(map(ApplicationConstants.FILE_PATH, "docs/Report.PDF",
				ApplicationConstants.DOCUMENT_TYPE, "doc")).get(ApplicationConstants.VALIDATION_STATUS));
		// Without a DOCUMENT_TYPE the status is false, even though the path is "pdf".
		assertFalse((Boolean) validator.getFileValidationStatus(map(ApplicationConstants.FILE_PATH, "pdf"))
				.get(ApplicationConstants.VALIDATION_STATUS));
	}

	@Test
	public void jobPurgesTheUnlinkedFiles() throws Exception {
		MetadataUpdateStatelessBeanRemote updater = bean(ServiceConstants.FILE_METADATA_BEAN);
		JobSchedulerStatelessBeanRemote scheduler = bean(ServiceConstants.JOB_SCHEDULER_BEAN);
		Integer linked = upload("linked", "APP1");
		Integer unlinked = upload("unlinked", "APP1");
		updater.updateMetadata("M1", linked, "L1");
		// The job removes every stored record lacking LINK_ID, not only this one; the assertions
		// check just these two keys.
		assertTrue(scheduler.runJobScheduler());
		assertEquals("linked", view(linked, "APP1"));
		// Only the unlinked upload is gone, so viewing it fails.
		assertThrows(ApplicationException.class, () -> view(unlinked, "APP1"));
	}
}
