/*
 * Starts the app fresh through TestApp and checks what MainActivity sets up: the home tab first,
 * the folders made by prepareAppFiles, and a projects file copied from the bundled asset that
 * holds an empty list. It also checks that the toggle opens the menu list, that a menu row
 * switches the tab and closes the list, and that the tab host switches pages on its own.
 */
package com.mimeza.sayfco;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startOpensHomePageWithAppFolders() throws Exception {
		MainActivity ma = TestApp.start();
		assertTrue(TestApp.page(ma) instanceof HomeFragment);
		assertTrue(new File(Constants.thumbsPath).isDirectory());
		assertTrue(new File(Constants.logosPath).isDirectory());
		assertTrue(new File(Constants.projectsPath).isDirectory());
		assertEquals("[]", Constants.readProjectsFile(ma, Constants.kProjectsFileName));
		assertEquals(0, Constants.projectsList.size());
	}

	@Test
	public void menuRowsAndTabsShowTheirPages() throws Exception {
		MainActivity ma = TestApp.start();
		ListView lv_menu = (ListView) ma.findViewById(R.id.lv_menu);
		assertEquals(View.GONE, lv_menu.getVisibility());
		ma.findViewById(R.id.tb_menu).performClick();
		assertEquals(View.VISIBLE, lv_menu.getVisibility());
		assertEquals(Constants.menuList.length, lv_menu.getAdapter().getCount());

		// Row 1 goes through showView, which unchecks the toggle, so the list must be hidden again
		// afterwards.
		lv_menu.performItemClick(null, 1, 1);
		TestApp.idle();
		assertTrue(TestApp.page(ma) instanceof OverviewFragment);
		assertEquals(View.GONE, lv_menu.getVisibility());

		ma.mTabHost.setCurrentTab(4);
		TestApp.idle();
		assertTrue(TestApp.page(ma) instanceof ContactFragment);
	}
}
