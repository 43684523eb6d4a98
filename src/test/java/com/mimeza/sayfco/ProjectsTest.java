/*
 * Tests how the projects page syncs with the server. The first opening lists the served projects
 * and saves the images they flag, and a refresh after one project's version changes fetches only
 * that project's images. Failed or refused fetches end in a dialog, and an unreadable projects
 * file ends in a toast. saved() returns the files, from a fixed list of image paths, that exist
 * under Constants.appPath.
 */
package com.mimeza.sayfco;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
	@Rule
	public TestApp.StandIn standIn = new TestApp.StandIn();

	private static String[] saved() {
		String[] files = { "thumbs/p1_th.png", "logos/p1_logo.png", "p1.png", "project_photos/1/p1_a.png", "project_photos/1/p1_c.png",
				"thumbs/p2_th.png", "logos/p2_logo.png", "p2.png", "project_photos/2/p2_a.png", "thumbs/p3_th.png", "p3.png" };
		java.util.List<String> found = new java.util.ArrayList<String>();
		for (String f : files) if (new File(Constants.appPath + f).exists()) found.add(f);
		return found.toArray(new String[0]);
	}

	@Test
	public void firstOpeningListsProjectsAndSavesFlaggedImages() throws Exception {
		standIn.start();
		MainActivity ma = TestApp.startWithProjects();
		assertTrue(TestApp.synced());
		// All 11 paths that saved() knows must be on disk.
		assertEquals(11, saved().length);

		ListView lv = (ListView) ma.findViewById(R.id.lv_projects);
		assertEquals(3, lv.getAdapter().getCount());
		android.view.View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("Cedar Residence", ((TextView) row.findViewById(R.id.projectListItem_title)).getText().toString());
		assertEquals("Jounieh", ((TextView) row.findViewById(R.id.projectListItem_location)).getText().toString());
		assertEquals("$180,000", ((TextView) row.findViewById(R.id.projectListItem_startPrice)).getText().toString());
		assertEquals("Sold out", ((TextView) row.findViewById(R.id.projectListItem_description2)).getText().toString());
	}

	@Test
	public void refreshButtonDownloadsOnlyTheChangedProject() throws Exception {
		standIn.start();
		MainActivity ma = TestApp.startWithProjects();
		// Deleting every saved image means saved() afterwards shows exactly what the refresh
		// fetched.
		for (String f : saved()) new File(Constants.appPath + f).delete();

		File data = new File(standIn.getRoot(), "projects.json");
		String json = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
		// Raises project 2's v from 1 to 2 in the served list. The replacement only matches an
		// entry that starts with its id followed by v.
		Files.write(data.toPath(), json.replace("{\"id\":\"2\",\"v\":\"1\"", "{\"id\":\"2\",\"v\":\"2\"").getBytes(StandardCharsets.UTF_8));
		// Leaving for the home page first checks that the refresh button itself brings back the
		// projects page.
		ma.showView(0);
		TestApp.idle();
		ma.findViewById(R.id.ib_refresh).performClick();
		assertTrue(TestApp.page(ma) instanceof ProjectsFragment);
		// Project 2's four files back plus a synced file mean the refresh is done. Projects 1 and
		// 3 kept their versions and must not be fetched.
		TestApp.waitFor(() -> saved().length == 4 && TestApp.synced());
		assertArrayEquals(new String[] { "thumbs/p2_th.png", "logos/p2_logo.png", "p2.png", "project_photos/2/p2_a.png" }, saved());
		assertTrue(TestApp.synced());
	}

	@Test
	public void refreshFailureShowsTheMessageInADialog() throws Exception {
		MainActivity ma = TestApp.start();
		ma.showView(2);
		// No server is started in this test, so the fetch on opening the page fails, and its
		// dialog must say so.
		TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertTrue(message().startsWith("Could not retrieve Projects"));

		// This server answers every request with status false, and the dialog must show its msg
		// field as it stands.
		HttpServer refusing = TestApp.refusingServer();
		try {
			ShadowDialog.reset();
			ma.findViewById(R.id.ib_refresh).performClick();
			TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
			assertEquals("Wrong hash", message());
		} finally {
			refusing.stop(0);
		}
	}

	private static String message() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void invalidProjectsFileShowsParseErrorToast() throws Exception {
		TestApp.clearAppFolder();
		new File(Constants.appPath).mkdirs();
		try (FileWriter w = new FileWriter(Constants.appPath + Constants.kProjectsFileName)) {
			w.write("not json");
		}
		// The garbage file stays in place, because prepareAppFiles only copies the bundled file
		// when none exists.
		TestApp.start(new android.content.Intent(android.content.Intent.ACTION_MAIN));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("JSON Parse Error!"));
	}
}
